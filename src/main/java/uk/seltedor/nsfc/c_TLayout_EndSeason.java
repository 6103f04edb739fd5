/*
 * The methods a screen layout supplies: activate, set up, name, gadget hits, refresh.
 */
package uk.seltedor.nsfc;

interface c_TLayout_EndSeason{
    void p_Activate2();
    void p_SetUp5();
    String p_GetScreenName();
    void p_HitGadget(String t_id,String t_msg);
    void p_Refresh();
}
