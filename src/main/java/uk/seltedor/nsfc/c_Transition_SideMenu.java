/*
 * Out-then-in side-menu transition. First the previous screen zooms from scale 1 to a tweaked
 * target while fading from alpha 1 to 0. Then the next screen zooms from a tweaked starting scale
 * to 1 while fading in from 0. All speeds and scales come from the TransitionSideMenu tweak
 * category.
 */
package uk.seltedor.nsfc;

class c_Transition_SideMenu extends c_Transition_OutThenIn
{
    public final c_Transition_SideMenu m_Transition_SideMenu_new() {
        super.m_Transition_OutThenIn_new();
        return this;
    }
    public c_GScreen p_Setup5(String t_screenName,boolean t_push,int t_popCount){
        c_GScreen t_scrn=super.p_Setup5(t_screenName,t_push,t_popCount);
        c_TweakCategory t_transTweaks=c_Tweaks.getCategory("TransitionSideMenu");
        // The zoom is added first in each list, and the subclasses rely on reading it back at
        // index 0.
        p_AddOutTransition((new c_Transition_ZoomComponent().m_Transition_ZoomComponent_new(m_prevScreen,1.0f,t_transTweaks.p_Get("ZoomOutTargetScale"),t_transTweaks.p_Get("ZoomOutSpeed"),false)));
        p_AddOutTransition((new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_prevScreen,1.0f,0.0f,t_transTweaks.p_Get("FadeOutSpeed"),true,false)));
        p_AddInTransition((new c_Transition_ZoomComponent().m_Transition_ZoomComponent_new(m_nextScreen,t_transTweaks.p_Get("ZoomInStartingScale"),1.0f,t_transTweaks.p_Get("ZoomInSpeed"),false)));
        p_AddInTransition((new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_nextScreen,0.0f,1.0f,t_transTweaks.p_Get("FadeInSpeed"),true,false)));
        // Called after the components are queued, with both flags false, as the base setup also
        // does.
        c_NewGUI.m_SetGameScreenVis(false,false);
        return t_scrn;
    }
}
