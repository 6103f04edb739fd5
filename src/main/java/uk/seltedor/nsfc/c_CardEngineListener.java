/*
 * Callback contract for card slot interactions: drag, tap, end of a drop, combine and swap, plus
 * checks on whether two slots may be switched or combined.
 */
package uk.seltedor.nsfc;

interface c_CardEngineListener {

    boolean p_OnDrag(c_CardSlotData d);

    boolean p_OnTap(c_CardSlotData d);

    void p_OnDropEnded(c_CardSlotData d);

    boolean p_OnCombine(c_CardSlotData a, c_CardSlotData b);

    boolean p_OnSwap(c_CardSlotData a, c_CardSlotData b);

    boolean p_CheckSwitchable(c_CardSlotData a, c_CardSlotData b);

    boolean p_CheckCombinable(c_CardSlotData a, c_CardSlotData b);

}
