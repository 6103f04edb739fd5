/*
 * On accept, signs the stored youth player on his current contract and closes his profile. It then
 * refreshes whichever squad view is now current. The match and menu formation screens rebuild
 * their players through their formation helper, and the squad screen reloads its list. Any other
 * screen is left alone.
 */
package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncSignYouthPlayer extends CallFuncBase
{
	c_Person_Player plyr = null;

	//---------------------------------------------------------------------------------------
	public final CallFuncSignYouthPlayer init(c_Person_Player p)
	{
		super.init();
		this.plyr = p;
		return this;
	}
	//---------------------------------------------------------------------------------------
	public final CallFuncSignYouthPlayer init2()
	{
		super.init();
		return this;
	}

	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onAccept() 
	{
		//Sign the youth player
		bb_gamestate.g_player.p_SignPlayer(this.plyr, this.plyr.m_contract, 0, false);

		//so close screen
		ProfilePlayerScreen.onButtonClose(1, false);

		//refresh our squad if it's open
		String screenName;

		screenName = c_GShell.m_GetCurrent("GameScreen").name;

		c_LayoutController_FormationCommon formCommon = null;
		// Only the two formation screens assign formCommon, and every other screen returns early,
		// so formCommon is never null at p_SetUpPlayers.
		if (screenName.compareTo(FormationMatchScreen.id) == 0)
			formCommon = FormationMatchScreen.formationCommon;
		else if (screenName.compareTo(c_TScreen_FormationMenu.m_ID) == 0)
			formCommon = c_TScreen_FormationMenu.m_FormationCommon;
		else
		{
			if (screenName.compareTo("squad") == 0)
				c_TScreen_Squad.m_SetupList(true);
			return;
		}

		formCommon.p_SetUpPlayers();
	}
};
