package uk.seltedor.nsfc;

class CallFuncEnableNotifications
	extends CallFuncBase
{
	public final CallFuncEnableNotifications callFuncEnableNotificationsNew()
	{
		super.callFuncBaseNew();

		

		return this;
	}

	@Override
	public final void onAccept()
	{
		// Requires a player. State 2 is saved before push permission is requested.
		Generated.tNotificationsDataState.value = 2.0f;
		GameState.player.quickSave(false);
		SocialHub.instance2().requestPushPermissions();
	}

	@Override
	public final void onCancel()
	{
		

		
	}
}
