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
		DynamicOverlayLayers.closeAllScreens(true);
		TScreenFacility.forceClose();
		Generated.tHeaderDialogState.value = 0.0f;
		TScreenClub.history = null;
		TScreenHome.messageQueue.clear();
		GameState.player = null;
		TScreenMainMenu.setUpScreen(( new TransitionTodo()).transitionTodoNew(),false);
	}
}
