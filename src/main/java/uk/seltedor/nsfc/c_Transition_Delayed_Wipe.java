/*
 * Runs a wipe transition whose progress is judged by a tweak value rather than by moving screens.
 * Setup marks the screen transition active, resets the wipe state to 0 and shows transition_wipe
 * in the Transition shell. It then queues checks that finish the out phase once that state lies
 * between 1 and 2, and the in phase once it equals 2. When the in phase finishes, the Transition
 * shell is cleared before the base logic runs.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_Wipe extends c_Transition_Delayed_Base
{
    public final c_Transition_Delayed_Wipe m_Transition_Delayed_Wipe_new(c_Transition_Delayed_Action t_outAction,c_Transition_Delayed_Action t_inAction) {
        super.m_Transition_Delayed_Base_new(t_outAction,t_inAction);
        return this;
    }
    public final c_Transition_Delayed_Wipe m_Transition_Delayed_Wipe_new2() {
        super.m_Transition_Delayed_Base_new2();
        return this;
    }
    public final boolean p_FinishedInTransitions(){
        // The shell is cleared before delegating, so it happens whatever the base returns.
        c_GShell.m_ClearShell("Transition");
        return super.p_FinishedInTransitions();
    }
    public final boolean p_FinishedOutTransitions(){
        return super.p_FinishedOutTransitions();
    }
    public final boolean p_PumpInTransitions(){
        return super.p_PumpInTransitions();
    }
    public final boolean p_PumpOutTransitions(){
        return super.p_PumpOutTransitions();
    }
    public final c_GScreen p_Setup5(String t_screenName,boolean t_push,int t_popCount){
        bb_generated.g_tScreenTransition_Active.m_value=1.0f;
        bb_generated.g_tTransitionWipe_ScreenState.m_value=0.0f;
        // The base setup is not called here, so the push flag and pop count are stored directly.
        m_pushGScreen=t_push;
        m_popGScreenCount=t_popCount;
        c_GScreen t_scrn=c_GShell.m_SetActive("Transition","transition_wipe",false,true);
        // The out phase completes while the wipe state lies in the inclusive range 1 to 2.
        p_AddOutTransition((new c_Transition_TweakComponent().m_Transition_TweakComponent_new(t_scrn,bb_generated.g_tTransitionWipe_ScreenState,1.0f,2.0f)));
        // Min and max are both 2, so the in phase completes only when the state is exactly 2.
        p_AddInTransition((new c_Transition_TweakComponent().m_Transition_TweakComponent_new(t_scrn,bb_generated.g_tTransitionWipe_ScreenState,2.0f,2.0f)));
        return t_scrn;
    }
}
