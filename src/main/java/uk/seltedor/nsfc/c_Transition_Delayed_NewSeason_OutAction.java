/*
 * Starts the new season and sets up every competition from an empty id array. It then saves the
 * career, reloads it and opens the home screen, in that order, so the home screen follows the
 * reload.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_NewSeason_OutAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_NewSeason_OutAction m_Transition_Delayed_NewSeason_OutAction_new()
	{
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		bb_gamestate.g_player.p_NewSeason( false );
		int[] sCompIds = new int[0];
		c_TCompetition.m_SetUpCompetitionsAll( sCompIds );
		// quick save
		bb_gamestate.g_player.p_SaveCareer();
		//reload
		c_TPlayer.m_LoadCareer( false,true );
		
		c_TScreen_Home.m_SetUpScreen( null,false,false );
	}
}
