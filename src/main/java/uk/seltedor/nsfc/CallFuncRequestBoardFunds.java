package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncRequestBoardFunds extends CallFuncBase
{
	//---------------------------------------------------------------------------------------
	public final CallFuncRequestBoardFunds init()
	{
		super.init();
		return this;
	}

	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onAccept()
	{
		// The grant is the average player value plus 1000, then rounded. For example, an average
		// of 49000 gives 50000 before rounding.
		int t = (GameState.player.myclub.getAveragePlayerValueByLeagueId() + 1000);
		t = Various.roundAmount(t);

		// Accepting also raises shareholderPercentage by 2 and lowers relationship 2 by 30.
		GameState.player.shareholderPercentage += 2;
		GameState.player.updateBank(t, "RequestFunds", true, true);
		GameState.player.updateRelationship(2, -30.f, "FUND REQUEST: SUCCESS", true);
		{
			// The rounded amount t is passed into the message text.
			String text = ClassMessage.parseNews( "MSGINSTANT_BOARD_REQUESTFUNDS_YES", null, null, 0, t, null );
			Messages.instantMessage(GameState.player.getCharacterByType(1), text, null, Empty.emptyString, 4, null, 15);
		}
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onCancel()
	{
	}
};
