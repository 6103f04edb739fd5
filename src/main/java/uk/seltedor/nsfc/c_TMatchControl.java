/*
 * Selects and drives the active match input scheme. m_type is 0 when no scheme is chosen, 1 when
 * c_TMatchTouch is active and 2 when c_TMatchJoy is active, and each entry point forwards to the
 * current one. m_Update picks the scheme each frame from the g_tControllerInput_Enabled tweak. It
 * switches mid-match by calling m_Reset(false) and then enabling the other scheme, and it falls
 * back to 0 while an FTUE context hint is active. The static fields hold the touched player and
 * the force_ and disable_ settings, and m_Reset clears those settings only when asked.
 */
package uk.seltedor.nsfc;

class c_TMatchControl {
    static int m_type;
    static c_TMatchPlayer m_touchplayer;
    static c_TMyPoint m_path_waypoint;
    static float m_dragdist;
    static int m_force_taponplayer;
    static c_TMyPoint m_force_taponspot;
    static boolean m_force_manualkick;
    static c_TMyPoint m_force_dragtopoint;
    static boolean m_disable_drag;
    static boolean m_disable_dribbling;
    static boolean m_disable_manualkicks;
    static boolean m_disable_taponplayer;
    static boolean m_disable_taponspot;
    static boolean m_disable_camerarotate;
    static boolean m_disable_camerazoom;
    /**
     * Does nothing unless a match is in action. It clears the touch player's shot power and run
     * target and sets the touch-state tweak to 1. In match state 9 with play running and the touch
     * player holding the ball, it posts the return-to-touch-radius FTUE message and freezes play.
     * In state 14 with play stopped, it unfreezes at speed 1. The current scheme resumes last.
     */
    public static void m_OnResume(){
        if(!c_TMatch.m_MatchInAction()){
            return;
        }
        if(c_TMatchControl.m_touchplayer!=null){
            c_TMatchControl.m_touchplayer.m_shootpow=0.0f;
            c_TMatchControl.m_touchplayer.m_runtopoint=null;
        }
        bb_generated.g_tMatch_ControllerTouchState.m_value=1.0f;
        if(c_TMatch.m_matchstate==9 && c_MatchEngine.m_gamespeed>0.0f){
            if(c_TMatchControl.m_touchplayer!=null && c_TMatchControl.m_touchplayer==bb_class_matchenginesoccer.g_activeball.m_controlledby){
            	c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_RETURNTOTOUCHRADIUS, bb_empty.g_emptyString);
                c_MatchEngine.m_FreezeGameplay();
            }
        }
        if(c_TMatch.m_matchstate==14 && c_MatchEngine.m_gamespeed<=0.0f){
            c_MatchEngine.m_UnFreezeGameplay(1.0f);
        }
        if(c_TMatchControl.m_type==1){
            c_TMatchTouch.m_OnResume();
        }else{
            if(c_TMatchControl.m_type==2){
                c_TMatchJoy.m_OnResume();
            }
        }
    }
    /**
     * The current scheme is reset and disabled before m_type becomes 0, because after that it can
     * no longer be found by type.
     */
    public static void m_Reset(boolean t_resetControlBlocks){
        if(c_TMatchControl.m_type==1){
            c_TMatchTouch.m_Reset();
            c_TMatchTouch.m_Disable();
        }else{
            if(c_TMatchControl.m_type==2){
                c_TMatchJoy.m_Reset();
                c_TMatchJoy.m_Disable();
            }
        }
        c_TMatchControl.m_dragdist=0.0f;
        c_TMatchControl.m_type=0;
        m_ResetTouchPlayer(true);
        c_TMatchTeam.m_ClearNewPath();
        // When a human-team player holds the ball, that player's state is cleared. Play is also
        // frozen if it is running, the state is not 14 and the ball is alive.
        if(bb_class_matchenginesoccer.g_activeball!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam){
            m_ResetPlayer(bb_class_matchenginesoccer.g_activeball.m_controlledby,true);
            if(c_MatchEngine.m_gamespeed>0.0f && c_TMatch.m_matchstate!=14 && bb_class_matchenginesoccer.g_activeball.m_alive){
                c_MatchEngine.m_FreezeGameplay();
            }
        }
        // Passing true restores every force_ and disable_ field: tap-on-player goes back to -1 and
        // the rest to null or false.
        if(t_resetControlBlocks){
            c_TMatchControl.m_force_taponplayer=-1;
            c_TMatchControl.m_force_taponspot=null;
            c_TMatchControl.m_force_manualkick=false;
            c_TMatchControl.m_force_dragtopoint=null;
            c_TMatchControl.m_disable_drag=false;
            c_TMatchControl.m_disable_dribbling=false;
            c_TMatchControl.m_disable_manualkicks=false;
            c_TMatchControl.m_disable_taponplayer=false;
            c_TMatchControl.m_disable_taponspot=false;
            c_TMatchControl.m_disable_camerarotate=false;
            c_TMatchControl.m_disable_camerazoom=false;
        }
    }
    public static void m_ResetPlayer(c_TMatchPlayer t_p,boolean t_resetRunToPoint){
        t_p.m_shootpow=0.0f;
        t_p.m_defensiveCanSlide=false;
        t_p.m_stopPlayerMovement=false;
        if(t_resetRunToPoint){
            t_p.m_runtopoint=null;
        }
    }
    /**
     * The player's state is cleared before the reference is dropped. The touch-state tweak goes to
     * 0, and the active scheme then clears its own copy; with m_type 0 that last step is skipped.
     */
    public static void m_ResetTouchPlayer(boolean t_resetRunToPoint){
        if(c_TMatchControl.m_touchplayer!=null){
            m_ResetPlayer(c_TMatchControl.m_touchplayer,t_resetRunToPoint);
        }
        c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_RESETTOUCHPLAYER, bb_empty.g_emptyString);
        bb_generated.g_tMatch_ControllerTouchState.m_value=0.0f;
        c_TMatchControl.m_touchplayer=null;
        if(c_TMatchControl.m_type==1){
            c_TMatchTouch.m_ResetTouchPlayer();
        }else{
            if(c_TMatchControl.m_type==2){
                c_TMatchJoy.m_ResetTouchPlayer();
            }
        }
    }
    /**
     * Sets the show-names tweak to 1 and passes the shoot direction on. When filtering, the active
     * ball has a nonzero m_ingoal and a known scorer, the filter becomes that scorer's last name
     * wrapped in pipes, so a last name X gives "|X|"; otherwise it is emptied.
     */
    public static void m_ShowPlayerNames(int t_showShootDirection,boolean t_filterNames){
        bb_generated.g_tPitch_ShowPlayerNames.m_value=1.0f;
        c_TMatch.m_TrySetShowShootDirection(t_showShootDirection,false);
        if(t_filterNames && bb_class_matchenginesoccer.g_activeball.m_ingoal!=0 && bb_class_matchenginesoccer.g_activeball.m_goalscoredby!=null){
            c_TweakValueString tmp_ = bb_generated.g_tPitch_FilteredPlayerNames;
            tmp_.m_value="|"+bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_pp.p_GetLastName(true)+"|";
        }else{
            c_TweakValueString tmp2_ = bb_generated.g_tPitch_FilteredPlayerNames;
            tmp2_.m_value=bb_empty.g_emptyString;
        }
    }
    public static void m_Update(){
        // While a context hint shows, the active scheme is disabled and m_type is set to 0, so the
        // first update after the hint enables a scheme afresh.
        if(c_FTUE.m_Get().p_IsContextHintActive()){
            if(c_TMatchControl.m_type==1){
                c_TMatchTouch.m_Disable();
            }else{
                if(c_TMatchControl.m_type==2){
                    c_TMatchJoy.m_Disable();
                }
            }
            c_TMatchControl.m_type=0;
            return;
        }
        if(c_TMatchControl.m_type==0){
            // With no scheme chosen, a tweak value of exactly 0 picks touch and any other value
            // picks the controller.
            if(bb_generated.g_tControllerInput_Enabled.m_value==0.0f){
                c_TMatchControl.m_type=1;
                c_TMatchTouch.m_Enable();
            }else{
                c_TMatchControl.m_type=2;
                c_TMatchJoy.m_Enable();
            }
        }else{
            // Switching needs exactly 1 to go from touch to controller and exactly 0 to go back;
            // other values keep the current scheme. m_Reset(false) runs while m_type still names
            // the old scheme, so the old one is disabled and the force_ and disable_ settings
            // survive.
            if(c_TMatchControl.m_type==1 && bb_generated.g_tControllerInput_Enabled.m_value==1.0f){
                m_Reset(false);
                c_TMatchJoy.m_Enable();
                c_TMatchControl.m_type=2;
            }else{
                if(c_TMatchControl.m_type==2 && bb_generated.g_tControllerInput_Enabled.m_value==0.0f){
                    m_Reset(false);
                    c_TMatchTouch.m_Enable();
                    c_TMatchControl.m_type=1;
                }
            }
        }
        if(c_TMatchControl.m_type==1){
            c_TMatchTouch.m_Update();
        }else{
            if(c_TMatchControl.m_type==2){
                c_TMatchJoy.m_Update();
            }
        }
    }
    /**
     * Only the touch scheme waits for a release; with the controller or no scheme this does
     * nothing.
     */
    public static void m_WaitForRelease(){
        if(c_TMatchControl.m_type==1){
            c_TMatchTouch.m_WaitForRelease();
        }
    }
}
