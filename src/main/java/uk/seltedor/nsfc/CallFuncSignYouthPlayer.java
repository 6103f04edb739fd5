package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncSignYouthPlayer extends CallFuncBase
{
	/**
	 * Youth player to sign. onAccept reads its contract, so it must come from init(PersonPlayer).
	 */
	PersonPlayer plyr = null;

	//---------------------------------------------------------------------------------------
	public final CallFuncSignYouthPlayer init(PersonPlayer p)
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
		GameState.player.signPlayer(this.plyr, this.plyr.contract, 0, false);

		//so close screen
		TScreenProfilePlayer.onButtonClose(1, false);

		//refresh our squad if it's open
		String screenName;

		// The current screen name decides what gets refreshed after signing.
		screenName = GShell.getCurrent("GameScreen").name;

		LayoutControllerFormationCommon formCommon = null;
		if (screenName.compareTo(TScreenFormationMatch.id) == 0)
			formCommon = TScreenFormationMatch.formationCommon;
		else if (screenName.compareTo(TScreenFormationMenu.id) == 0)
			formCommon = TScreenFormationMenu.formationCommon;
		else
		{
			// Other than the squad screen, no other screen needs a refresh.
			if (screenName.compareTo("squad") == 0)
				TScreenSquad.setupList(true);
			return;
		}

		// Reached only from the two formation screens, so formCommon is set at this point.
		formCommon.setUpPlayers();
	}
};
