/*
 * When run, posts the weather-stop sound and returns the match to the state saved in
 * c_MatchEngine.m_prevMatchState.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_EndChance_InAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_EndChance_InAction m_Transition_Delayed_EndChance_InAction_new(){
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_WEATHER_STOP);
		c_TMatch.m_SetMatchState(c_MatchEngine.m_prevMatchState,true);
	}
}
