/*
 * Side-menu variant whose out phase is only a fade. It replaces the parent's out list with a
 * single fade from 1 to 0 at the home-screen-out speed. The parent's in zoom and fade are kept.
 */
package uk.seltedor.nsfc;

class c_Transition_SideMenu_HomeOut extends c_Transition_SideMenu
{
    public final c_Transition_SideMenu_HomeOut m_Transition_SideMenu_HomeOut_new() {
        super.m_Transition_SideMenu_new();
        return this;
    }
    public final c_GScreen p_Setup5(String t_screenName,boolean t_push,int t_popCount){
        c_GScreen t_scrn=super.p_Setup5(t_screenName,t_push,t_popCount);
        m_outTransitions.p_Clear();
        p_AddOutTransition((new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_prevScreen,1.0f,0.0f,bb_generated.g_tTransitionHomeScreenOut_FadeSpeed.p_Output(),true,false)));
        return t_scrn;
    }
}
