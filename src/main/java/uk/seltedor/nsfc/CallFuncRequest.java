/*
 * Handles the two answers to a player's request. Option 1 stamps the player's complaint date and
 * takes 25 happiness. Option 2 gives the player 25 happiness and charges each person he dislikes
 * 5, with the first of them tweeting about favouritism. Both paths end in onSelected2. That method
 * publishes the player's happiness and energy to two shared message variables and queues a delayed
 * close, because autoClose returns false for this callback.
 */
package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncRequest extends CallFuncBase
{
	c_Person_Player pp = null;

	//---------------------------------------------------------------------------------------
	public final CallFuncRequest init(c_Person_Player p)
	{
		super.init();
		this.pp = p;
		return this;
	}
	//---------------------------------------------------------------------------------------
	public final CallFuncRequest init2()
	{
		super.init();
		return this;
	}

	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final boolean autoClose() { return false; }

	//---------------------------------------------------------------------------------------
	@Override public final void onAccept()
	{
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption1()
	{
		// bad
		if (this.pp != null)
		{
			// Record the current game date as this player's last complaint before applying the
			// happiness penalty.
			this.pp.m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate;
			this.pp.p_AffectHappiness(-25);
		}

		onSelected2();
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption2()
	{
		// favouritism response; good for this guy, bad for others
		if (this.pp != null)
		{
			this.pp.p_AffectHappiness(25);

			// The flag makes only the first enumerated disliker tweet, while every disliker still
			// loses happiness.
			boolean messageAdded = false; // only want one disliker to comment
			// The list comes from p_GetListDislikePeople(5), and each person in it costs 5
			// happiness. For example, three dislikers lose 15 in total against this player's gain
			// of 25. An empty list means only the player is affected.
			c_IDepEnumerator6 enumerator = this.pp.p_GetListDislikePeople(5).p_ObjectEnumerator();
			while(enumerator.p_HasNext())
			{
				c_Person_Player p = enumerator.p_NextObject();
				if(!messageAdded)
				{
					p.p_Tweet_UnhappyFavouritism(this.pp);
					messageAdded = true;
				}

				p.p_AffectHappiness(-5);	// 20 % of the 25%
			}
		}

		onSelected2();
	}
	//---------------------------------------------------------------------------------------
	public final void onSelected2()
	{
		if( this.pp != null )
		{
			// These globals are written only when pp is set; with a null pp they keep whatever
			// values they last held.
			bb_generated.g_tMessage_ExtraVar1.m_value = this.pp.p_GetHappiness();
			bb_generated.g_tMessage_ExtraVar2.m_value = this.pp.m_energy;
		}

		// Since autoClose returns false, this action, which g_Delayed runs after 2000, is what
		// closes the message.
		bb_delayutils.g_Delayed.p_Add42(new c_MessageManualCloseDelayedAction().m_MessageManualCloseDelayedAction_new(), 2000.0f);
	}
};
