/*
 * At the start of a new season, asks the current player to try to create the friendlies news
 * message.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_NewSeason_InAction extends c_Transition_Delayed_Action
{
	public final c_Transition_Delayed_NewSeason_InAction m_Transition_Delayed_NewSeason_InAction_new()
	{
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		//news report - applying for friendlies
		bb_gamestate.g_player.p_TryCreateNewSeasonFriendliesMessage();
	}
}
