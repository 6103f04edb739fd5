/*
 * Holds two static boolean flags, each starting false.
 */
package uk.seltedor.nsfc;

class ImageUsageDepot {
	static boolean m_creatingPreloadScreen=false;
	static boolean m_generateImageUsageData=false;
}
