package uk.seltedor.nsfc;

class CallFuncConfirmExitGame
	extends CallFuncBase
{
	/**
	 * Screens close before the header, history, message queue and player are reset, and only then
	 * does the main menu open.
	 */
	public final CallFuncConfirmExitGame callFuncConfirmExitGameNew()
	{
		super.callFuncBaseNew();

		

		return this;
	}

	@Override
	public final void onAccept()
	{
		c_DynamicOverlayLayers.m_CloseAllScreens(true);
		FacilityScreen.forceClose();
		bb_generated.g_tHeader_DialogState.m_value = 0.0f;
		c_TScreen_Club.m_history = null;
		TScreenHome.messageQueue.clear();
		bb_gamestate.g_player = null;
		MainMenuScreen.setUpScreen(( new c_Transition_TODO()).transitionTodoNew(),false);
	}
}
