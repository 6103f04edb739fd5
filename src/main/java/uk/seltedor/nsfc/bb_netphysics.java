/*
 * Holds four static c_TweakValueFloat fields shared in the package; each is null until assigned.
 */
package uk.seltedor.nsfc;

class bb_netphysics {
    static c_TweakValueFloat g_tInt_NetPhysics_ShrinkStrong;
    static c_TweakValueFloat g_tInt_NetPhysics_ShrinkWeak;
    static c_TweakValueFloat g_tInt_NetPhysics_StretchStrong;
    static c_TweakValueFloat g_tInt_NetPhysics_StretchWeak;
}
