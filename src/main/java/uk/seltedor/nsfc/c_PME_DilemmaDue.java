/*
 * Pre-match event that shows the dilemma screen once at least three league matches have passed
 * since the last dilemma, and on processing records the current count.
 */
package uk.seltedor.nsfc;

class c_PME_DilemmaDue extends PreMatchEvent{
	public final c_PME_DilemmaDue m_PME_DilemmaDue_new(String t_continue_btn_name){
		super.m_PreMatchEvent_new();
		super.m__Home_Continue_Btn_Name=t_continue_btn_name;
		// For example, with m_lastdilemma at 5 it triggers once 8 matches are played.
		super.p_SetWillTrigger(bb_gamestate.g_player.p_GetMatchesPlayed(1)>bb_gamestate.g_player.m_lastdilemma+2);
		return this;
	}
	public final c_PME_DilemmaDue m_PME_DilemmaDue_new2(){
		super.m_PreMatchEvent_new();
		return this;
	}
	@Override
	public final boolean p_Display(){
		TScreenDilemma.setUpScreen(new c_Transition_HomeFadeOut().m_Transition_HomeFadeOut_new(),new String[]{bb_empty.g_emptyString,bb_empty.g_emptyString,bb_empty.g_emptyString});
		return true;
	}
	@Override
	public final void p_Process2(){
		// The same test guards the update, so a process call when no dilemma is due leaves the
		// marker unchanged.
		if(bb_gamestate.g_player.p_GetMatchesPlayed(1)>bb_gamestate.g_player.m_lastdilemma+2){
			bb_gamestate.g_player.m_lastdilemma=bb_gamestate.g_player.p_GetMatchesPlayed(1);
		}
	}
}
