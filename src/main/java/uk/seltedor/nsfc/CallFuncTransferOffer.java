/*
 * On accept, moves from a transfer offer to the player's profile. It sets up the formation menu
 * for the player's own club in its idle mode. It then opens person p's profile, passing the
 * formation menu's id, and switches the profile to tab 4.
 */
package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncTransferOffer extends CallFuncBase
{
	c_Person_Player p = null;

	//---------------------------------------------------------------------------------------
	public final CallFuncTransferOffer init(c_Person_Player person)
	{
		super.init();
		this.p = person;
		return this;
	}
	//---------------------------------------------------------------------------------------
	public final CallFuncTransferOffer init2()
	{
		super.init();
		return this;
	}

	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onAccept()
	{
		c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, null, true, 0, true, c_TScreen_FormationMenu.m_IDLE);

		// show the profile
		ProfilePlayerScreen.setUpScreen(this.p, null, c_TScreen_FormationMenu.m_ID, null, bb_empty.g_emptyString, true);
		c_UIScreen_ProfilePlayer.m_SetTab(4);
	}
};
