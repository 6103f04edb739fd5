/*
 * Runs controller input as a flow of states held in m_flow. m_Enable picks the first state: replay
 * in match state 11, attack when a human-team player controls the active ball, and defend
 * otherwise. Each m_Update pumps the flow and keeps whatever state p_Pump3 returns as the next
 * one. m_Disable and m_Reset both drop the flow and the highlighted player and clear the
 * input-pressed tweak; m_Disable also clears the controlling team's pass-point visual. The camera
 * queries read flags from the current state's common object.
 */
package uk.seltedor.nsfc;

class c_TMatchJoy {
    static c_TMatchPlayer m_highlightplayer;
    static c_Flow m_flow;
    public static void m_Disable(){
        c_TMatchJoy.m_flow=null;
        c_TMatchJoy.m_highlightplayer=null;
        if(bb_class_matchenginesoccer.g_activeball!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby!=null){
            bb_class_matchenginesoccer.g_activeball.m_controlledby.m_myteam.m_joyPassPointVisual=null;
        }
        m_SetInputPressedTweak(0);
    }
    public static void m_Enable(){
        c_Flow t_1st=null;
        if(c_TMatch.m_matchstate==11){
            t_1st=new c_F_MatchJoy_Replay().m_F_MatchJoy_Replay_new(new c_MatchJoyCommon_Base().m_MatchJoyCommon_Base_new());
        }else{
            if(bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam){
                t_1st=new c_F_MatchJoy_Attack_Idle().m_F_MatchJoy_Attack_Idle_new(new c_MatchJoyCommon_Attack().m_MatchJoyCommon_Attack_new());
            }else{
                t_1st=new c_F_MatchJoy_Defend_Idle().m_F_MatchJoy_Defend_Idle_new(new c_MatchJoyCommon_Defend().m_MatchJoyCommon_Defend_new());
            }
        }
        c_TMatchJoy.m_flow=t_1st;
        m_SetInputPressedTweak(0);
    }
    public static void m_OnResume(){
        m_Enable();
    }
    public static void m_Reset(){
        c_TMatchJoy.m_flow=null;
        c_TMatchJoy.m_highlightplayer=null;
        m_SetInputPressedTweak(0);
    }
    public static void m_ResetTouchPlayer(){
    }
    /**
     * The cast relies on the current state extending c_F_MatchJoy_Base. With no flow this returns
     * false.
     */
    public static boolean m_RotatingCamera(){
        if(c_TMatchJoy.m_flow!=null){
            return ((c_F_MatchJoy_Base)(c_TMatchJoy.m_flow)).m_common.m_rotatingCamera;
        }
        return false;
    }
    public static void m_SetInputPressedTweak(int t_value){
        bb_generated.g_tMatch_CTRLInputPressed.m_value=t_value;
    }
    public static void m_SetTouchStateTweak(int t_value){
        bb_generated.g_tMatch_ControllerTouchState.m_value=t_value;
    }
    public static void m_Update(){
        // The input-pressed tweak is cleared before each pump, so a nonzero value lasts only if it
        // is set during this pump.
        m_SetInputPressedTweak(0);
        c_TMatchJoy.m_flow=c_TMatchJoy.m_flow.p_Pump3();
    }
    public static boolean m_ZoomingCamera(){
        if(c_TMatchJoy.m_flow!=null){
            return ((c_F_MatchJoy_Base)(c_TMatchJoy.m_flow)).m_common.m_zoomingCamera;
        }
        return false;
    }
}
