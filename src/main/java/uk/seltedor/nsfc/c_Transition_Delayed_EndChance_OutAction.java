/*
 * The constructor switches the match to state 15 and plays a crowd sound unless the human team
 * scored. Run then hides the HUD and tears down the match engine. After that it posts the
 * chance-ended message, reports first-time analytics, and pops the match shell, keeping the popped
 * screen in a cache.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_EndChance_OutAction extends c_Transition_Delayed_Action
{
	/**
	 * True only when the ball's scorer belongs to the human team. It is reported in the
	 * scripted-chance analytics.
	 */
	boolean m_humanTeamScored=false;
	public final c_Transition_Delayed_EndChance_OutAction m_Transition_Delayed_EndChance_OutAction_new(){
		super.m_Transition_Delayed_Action_new();
		c_TMatch.m_SetMatchState(15,false);
		if(bb_class_matchenginesoccer.g_activeball.m_goalscoredby!=null){
			if(bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam){
				m_humanTeamScored=true;
			}
			else{
				bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_OH);
			}
		}
		else{
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_OH);
		}
		return this;
	}
	@Override
	public final void p_Run(){
		c_TScreen_MatchHUD.m_Hide();
		c_TMatchTeam.m_ReleaseAll();
		c_CRomSpline.m_Shelve();
		c_MatchEngine.m_gmatchengine.p_CleanUp();
		// The engine is cleaned up before its static reference is cleared.
		c_MatchEngine.m_gmatchengine=null;
		bb_generated.g_tMatch_ChanceSting.m_value=0.0f;
		c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_MATCH_CHANCEENDED,bb_empty.g_emptyString);
		if(c_FTUE.m_Get().p_IsEnabled()){
			// When chance-failure tracking is active it is stopped and no scripted-chance event is
			// sent. The event is sent only when tracking is off and scripted chances exist.
			if(TScreenFtue.trackChanceFailCounts!=null){
				TScreenFtue.stopTrackingChanceFails((int)(c_FTUE.m_Get().p_GetCurrentStep()+1.0f));
			}
			else{
				if(c_TMatch.m_scriptedChances!=null){
					AnalyticsHelper.getInstance().sendFTUEScriptedChanceEnd((int)c_FTUE.m_Get().p_GetCurrentStep(),c_TMatch.m_scriptedChanceCount,m_humanTeamScored);
				}
			}
		}
		c_MatchEngine.m_cachedPopScreen=c_GShell.m_PopKeepScreen(c_MatchEngine.m_SHELL);
	}
}
