/*
 * Holds one static c_TweakValueFloat field, which is null until something assigns it.
 */
package uk.seltedor.nsfc;

class bb_networkstate {
    static c_TweakValueFloat g_tInt_Network_Status;
}
