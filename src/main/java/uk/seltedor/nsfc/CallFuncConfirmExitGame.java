/*
 * On accept, closes all screens and clears session state, including the player, before showing the
 * main menu.
 */
package uk.seltedor.nsfc;

class CallFuncConfirmExitGame
	extends CallFuncBase
{
	public final CallFuncConfirmExitGame callFuncConfirmExitGameNew()
	{
		super.init();

		

		return this;
	}

	@Override
	public final void onAccept()
	{
		// Cleanup runs before the menu set-up so the menu starts with no player or history.
		c_DynamicOverlayLayers.m_CloseAllScreens(true);
		FacilityScreen.forceClose();
		bb_generated.g_tHeader_DialogState.m_value = 0.0f;
		c_TScreen_Club.m_history = null;
		c_TScreen_Home.m_messageQueue.p_Clear();
		bb_gamestate.g_player = null;
		MainMenuScreen.setUpScreen(( new c_Transition_TODO()).m_Transition_TODO_new(),false);
	}
}
