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
		// Accepting opens the formation menu for the player's own club in the idle state.
		TScreenFormationMenu.setUpScreen(GameState.player.myclub, null, false, 0, true, TScreenFormationMenu.IDLE);
	}
}
