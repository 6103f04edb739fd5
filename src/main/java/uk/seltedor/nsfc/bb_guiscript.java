/*
 * Declares two static boolean switches, both false until something assigns them.
 */
package uk.seltedor.nsfc;

class bb_guiscript{
	//Global
	static boolean g_forceFileCache;
	static boolean g_logGelsUnderPointer;
}
