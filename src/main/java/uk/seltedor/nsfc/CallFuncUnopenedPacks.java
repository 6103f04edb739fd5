/*
 * Callback that, once accepted, tells the game-state player to open its unopened packs through
 * p_OpenUnopenedPacks. It keeps no state of its own.
 */
package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncUnopenedPacks extends CallFuncBase
{
	//---------------------------------------------------------------------------------------
	public final CallFuncUnopenedPacks init()
	{
		super.init();
		return this;
	}

	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onAccept()
	{
		bb_gamestate.g_player.p_OpenUnopenedPacks();
	}
};
