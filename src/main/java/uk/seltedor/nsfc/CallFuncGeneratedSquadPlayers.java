/*
 * On accept, sets up the formation menu for the manager's own club in the m_IDLE mode.
 */
package uk.seltedor.nsfc;

class CallFuncGeneratedSquadPlayers extends CallFuncBase
{	
	public final CallFuncGeneratedSquadPlayers init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
	{
		c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, null, false, 0, true, c_TScreen_FormationMenu.m_IDLE);
	}
}
