/*
 * Side-menu variant that keeps the parent's components but swaps in the pop tweaks for the
 * zoom-out target and the zoom-in starting scale.
 */
package uk.seltedor.nsfc;

class c_Transition_SideMenu_Pop extends c_Transition_SideMenu
{
    public final c_Transition_SideMenu_Pop m_Transition_SideMenu_Pop_new() {
        super.m_Transition_SideMenu_new();
        return this;
    }
    public final c_GScreen p_Setup5(String t_screenName,boolean t_push,int t_popCount){
        c_GScreen t_scrn=super.p_Setup5(t_screenName,t_push,t_popCount);
        // Index 0 is the zoom the parent added first. The out zoom is changed only when a previous
        // screen exists.
        if(m_prevScreen!=null){
            bb_std_lang.as(c_Transition_ZoomComponent.class,m_outTransitions.p_Get6(0)).m_targetScale=bb_generated.g_tTransitionSideMenuPop_ZoomOutTargetScale.p_Output();
        }
        // Only m_scale changes, which is what the eased mode the parent uses starts from;
        // m_startScale is read only in constant-rate mode.
        bb_std_lang.as(c_Transition_ZoomComponent.class,m_inTransitions.p_Get6(0)).m_scale=bb_generated.g_tTransitionSideMenuPop_ZoomInStartingScale.p_Output();
        return t_scrn;
    }
}
