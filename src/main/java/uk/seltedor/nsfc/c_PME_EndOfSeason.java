/*
 * Pre-match event for the season's end. It triggers when the player's end-of-season state is 1 or
 * 3. Processing starts a delayed fade named "loading" that runs the season-end out and in actions
 * at the career fade speeds.
 */
package uk.seltedor.nsfc;

class c_PME_EndOfSeason extends PreMatchEvent{
	public final c_PME_EndOfSeason m_PME_EndOfSeason_new(String t_continue_btn_name){
		super.m_PreMatchEvent_new();
		super.m__Home_Continue_Btn_Name=t_continue_btn_name;
		// This call runs before m_endSeasonState is read for the trigger decision.
		bb_gamestate.g_player.p_CheckEndOfSeason();
		super.p_SetWillTrigger(bb_gamestate.g_player.m_endSeasonState==1 || bb_gamestate.g_player.m_endSeasonState==3);
		return this;
	}
	/**
	 * This constructor sets neither the continue button name nor the trigger flag.
	 */
	public final c_PME_EndOfSeason m_PME_EndOfSeason_new2(){
		super.m_PreMatchEvent_new();
		return this;
	}
	@Override
	public final boolean p_Display(){
		return true;
	}
	@Override
	public final void p_Process2(){
		c_TransitionManager.m_Get().p_Transition_Delayed(new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new(new c_Transition_Delayed_SeasonEnd_OutAction().m_Transition_Delayed_SeasonEnd_OutAction_new(),new c_Transition_Delayed_SeasonEnd_InAction().m_Transition_Delayed_SeasonEnd_InAction_new(),bb_generated.g_tTransitionFade_CareerFadeInSpeed.m_value,bb_generated.g_tTransitionFade_CareerFadeOutSpeed.m_value),"loading",false,0);
	}
}
