/*
 * Handles the new-season friendlies prompt: options 2 to 4 create 1, 2 or 3 friendly fixtures,
 * while option 1, accept and cancel create none. Every path then calls onOptionSelected. That
 * method skips the career to the next fixture's date, clears the end-season state, saves the
 * career and sends the assistant's window-open message.
 */
package uk.seltedor.nsfc;

class CallFuncNewSeasonFriendlies extends CallFuncBase
{
    int matchCount = 0;
	
	public final CallFuncNewSeasonFriendlies init(int argMatchCount)
	{
		super.init();
		
		matchCount = argMatchCount;
		
		return this;
	}
	
	public final CallFuncNewSeasonFriendlies init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
    {
		this.onOptionSelected();
    }
	
	@Override
	public final void onCancel()
    {
		this.onOptionSelected();
	}

	@Override
	public final void onOption1()
    {
		//No games
		this.onOptionSelected();
    }
	
	@Override
	public final void onOption2()
    {
		c_TCompetition.m_CreateFriendlyFixture(1);
		this.onOptionSelected();
    }

	@Override
	public final void onOption3()
    {
		c_TCompetition.m_CreateFriendlyFixture(2);
		this.onOptionSelected();
    }
	
	@Override
	public final void onOption4()
    {
		c_TCompetition.m_CreateFriendlyFixture(3);
		this.onOptionSelected();
    }
	
	public final void onOptionSelected()
	{
		//Now advance career to next match date
		c_TFixture fixture = bb_gamestate.g_player.p_GetNextFixture();
		// With no next fixture the date is left as it is, but the state reset, save and message
		// still happen.
		if(fixture != null)
		{
			bb_gamestate.g_player.p_SkipToDate(fixture.m_sdate, 0, 1);
		}
		
		//Leave the end season state
		bb_gamestate.g_player.m_endSeasonState = 0;
		
		bb_gamestate.g_player.p_SaveCareer();
		
		// When the transfer upsell is active the message gets screen 18 and a
		// CallFuncTransferUpsell callback; otherwise it gets screen 1 and no callback.
		int screenToReturnTo = 1;
		CallFuncTransferUpsell callFunc = null;
		if(c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_TRANSFERUPSELL))
		{
			screenToReturnTo = 18;
			callFunc = new CallFuncTransferUpsell().init();
		}
		
		c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_WINDOWOPEN", null, bb_empty.g_emptyString, screenToReturnTo, callFunc, 0);	
	}
}
