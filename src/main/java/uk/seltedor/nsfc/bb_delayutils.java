/*
 * Holds one package-wide static c_DelayedActions reference for shared use.
 */
package uk.seltedor.nsfc;

class bb_delayutils{

	static c_DelayedActions g_Delayed;

}
