/*
 * Sets up a delayed side-menu transition. After the base setup runs, it queues two out components
 * on the previous screen: a zoom from scale 1 to a tweaked target, and a fade. It queues two in
 * components on the next screen: a zoom from a tweaked starting scale to 1, and a fade. All speeds
 * and scales come from the TransitionSideMenu tweak category.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_SideMenuPop extends c_Transition_Delayed_Base
{
    public final c_Transition_Delayed_SideMenuPop m_Transition_Delayed_SideMenuPop_new(c_Transition_Delayed_Action t_outAction,c_Transition_Delayed_Action t_inAction) {
        super.m_Transition_Delayed_Base_new(t_outAction,t_inAction);
        return this;
    }
    public final c_Transition_Delayed_SideMenuPop m_Transition_Delayed_SideMenuPop_new2() {
        super.m_Transition_Delayed_Base_new2();
        return this;
    }
    public final c_GScreen p_Setup5(String t_screenName,boolean t_push,int t_popCount){
        // The base setup runs first, and m_prevScreen and m_nextScreen are read only after it
        // returns.
        c_GScreen t_scrn=super.p_Setup5(t_screenName,t_push,t_popCount);
        c_TweakCategory t_transTweaks=c_Tweaks.getCategory("TransitionSideMenu");
        p_AddOutTransition((new c_Transition_ZoomComponent().m_Transition_ZoomComponent_new(m_prevScreen,1.0f,t_transTweaks.p_Get("ZoomOutTargetScale"),t_transTweaks.p_Get("ZoomOutSpeed"),false)));
        // The fade takes the previous screen from alpha 1 to 0. The start alpha is applied at once
        // because the fifth argument is true.
        p_AddOutTransition((new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_prevScreen,1.0f,0.0f,t_transTweaks.p_Get("FadeOutSpeed"),true,false)));
        p_AddInTransition((new c_Transition_ZoomComponent().m_Transition_ZoomComponent_new(m_nextScreen,t_transTweaks.p_Get("ZoomInStartingScale"),1.0f,t_transTweaks.p_Get("ZoomInSpeed"),false)));
        p_AddInTransition((new c_Transition_FadeComponent().m_Transition_FadeComponent_new(m_nextScreen,0.0f,1.0f,t_transTweaks.p_Get("FadeInSpeed"),true,false)));
        // Called with both flags false, once all four components are queued.
        c_NewGUI.m_SetGameScreenVis(false,false);
        return t_scrn;
    }
}
