/*
 * Declares two static float fields and no methods.
 */
package uk.seltedor.nsfc;

class bb_class_matchfootball {
	static float g_DEFLECTVEL;
	static float g_manualkickmodifier;
}
