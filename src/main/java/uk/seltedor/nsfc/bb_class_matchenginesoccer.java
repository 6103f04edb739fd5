/*
 * Declares two static fields, a c_TFootball reference and a float.
 */
package uk.seltedor.nsfc;

class bb_class_matchenginesoccer {
	static c_TFootball g_activeball;
	static float g_CGAMESPEED_ACCEL;
}
