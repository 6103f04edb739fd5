/*
 * On accept, injects board funds sized from the club's average player value. In return it adds 2
 * to the player's shareholder percentage and drops relationship 2 by 30. It then sends an instant
 * message from character type 1 quoting the amount. Cancel does nothing.
 */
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
		// The amount is the average player value plus 1000, rounded by g_RoundAmount. The same
		// rounded t is both banked and inserted into the news text, so the message matches the
		// bank change.
		int t = (bb_gamestate.g_player.m_myclub.p_GetAveragePlayerValueByLeagueId() + 1000);
		t = bb_various.g_RoundAmount(t);

		bb_gamestate.g_player.m_shareholderPercentage += 2;
		bb_gamestate.g_player.p_UpdateBank(t, "RequestFunds", true, true);
		bb_gamestate.g_player.p_UpdateRelationship(2, -30.f, "FUND REQUEST: SUCCESS", true);
		{
			String text = bb_class_message.g_ParseNews( "MSGINSTANT_BOARD_REQUESTFUNDS_YES", null, null, 0, t, null );
			c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(1), text, null, bb_empty.g_emptyString, 4, null, 15);
		}
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onCancel()
	{
	}
};
