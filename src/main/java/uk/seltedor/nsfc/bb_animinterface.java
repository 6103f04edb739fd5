/*
 * Holds one shared static reference, g_currentAnimInterface, and has no methods.
 */
package uk.seltedor.nsfc;

class bb_animinterface {
	static c_AnimInterface g_currentAnimInterface;
}
