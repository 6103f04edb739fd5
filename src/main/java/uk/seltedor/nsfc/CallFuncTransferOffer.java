package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncTransferOffer extends CallFuncBase
{
	PersonPlayer p = null;

	//---------------------------------------------------------------------------------------
	public final CallFuncTransferOffer init(PersonPlayer person)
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
		// The formation menu is set up first. The profile is then opened with its id and switched
		// to tab 4.
		TScreenFormationMenu.setUpScreen(GameState.player.myclub, null, true, 0, true, TScreenFormationMenu.idle);

		// show the profile
		TScreenProfilePlayer.setUpScreen(this.p, null, TScreenFormationMenu.id, null, Empty.emptyString, true);
		UIScreenProfilePlayer.setTab(4);
	}
};
