/*
 * On accept, stores notifications state 2, quick-saves the player and requests push permission;
 * cancelling does nothing.
 */
package uk.seltedor.nsfc;

class CallFuncEnableNotifications
	extends CallFuncBase
{
	public final CallFuncEnableNotifications callFuncEnableNotificationsNew()
	{
		super.init();

		

		return this;
	}

	@Override
	public final void onAccept()
	{
		bb_generated.g_tNotificationsData_State.m_value = 2.0f;
		bb_gamestate.g_player.p_QuickSave(false);
		c_SocialHub.m_Instance2().p_RequestPushPermissions();
	}

	@Override
	public final void onCancel()
	{
		

		
	}
}
