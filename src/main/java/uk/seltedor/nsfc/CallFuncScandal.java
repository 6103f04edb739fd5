/*
 * Applies one of four responses to a reporter's scandal question about player pp. Each option
 * changes pp: happiness -50 for options 1 and 2, energy -49 for option 3, happiness +25 for option
 * 4. Each option also takes 10% off two or three of the manager's relationships and sends an
 * instant message from character type 3, built from a news key specific to that response. Options
 * 1, 2 and 4 stamp pp's last complaint date, and option 3 does not. The relationship and message
 * steps run even when pp is null.
 */
package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncScandal extends CallFuncBase
{
	c_Person_Player pp = null;

	//---------------------------------------------------------------------------------------
	public final CallFuncScandal init(c_Person_Player p)
	{
		super.init();
		this.pp = p;
		return this;
	}
	//---------------------------------------------------------------------------------------
	public final CallFuncScandal init2()
	{
		super.init();
		return this;
	}

	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onAccept()
	{
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption1()
	{
		// bad for player
		if (this.pp != null)
		{
			this.pp.m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate;
			this.pp.p_AffectHappiness(-50);
		}

		// each affected relationship loses 10% of its current value
		bb_gamestate.g_player.p_UpdateRelationship(2, -bb_gamestate.g_player.p_GetRelationship(2) * .1f, bb_empty.g_emptyString, true);
		bb_gamestate.g_player.p_UpdateRelationship(3, -bb_gamestate.g_player.p_GetRelationship(3) * .1f, bb_empty.g_emptyString, true);

		String text = bb_class_message.g_ParseNews( "MSGINSTANT_REPORTER_SCANDAL_RESPONSE_CRITICISE", bb_gamestate.g_player.m_myclub, null, 0, 0, this.pp );
		c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3), text, this.pp, bb_empty.g_emptyString, 4, null, 15);
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption2() 
	{
		if (this.pp != null)
		{
			this.pp.m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate;
			this.pp.p_AffectHappiness(-50);
		}

		// This option spares relationship 2 and cuts relationships 1 and 3 instead.
		bb_gamestate.g_player.p_UpdateRelationship(1, -bb_gamestate.g_player.p_GetRelationship(1) * .1f, bb_empty.g_emptyString, true);
		bb_gamestate.g_player.p_UpdateRelationship(3, -bb_gamestate.g_player.p_GetRelationship(3) * .1f, bb_empty.g_emptyString, true);

		String text = bb_class_message.g_ParseNews( "MSGINSTANT_REPORTER_SCANDAL_RESPONSE_FINE", bb_gamestate.g_player.m_myclub, null, 0, 0, this.pp );
		c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3), text, this.pp, bb_empty.g_emptyString, 4, null, 15);
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption3() 
	{
		if (this.pp != null)
		{
			// Here energy, not happiness, is reduced, and the complaint date is left untouched.
			this.pp.p_UpdateEnergy(-49);
		}

		// Relationship 3 is spared in this option.
		bb_gamestate.g_player.p_UpdateRelationship(2, -bb_gamestate.g_player.p_GetRelationship(2) * .1f, bb_empty.g_emptyString, true);
		bb_gamestate.g_player.p_UpdateRelationship(1, -bb_gamestate.g_player.p_GetRelationship(1) * .1f, bb_empty.g_emptyString, true);

		String text = bb_class_message.g_ParseNews( "MSGINSTANT_REPORTER_SCANDAL_RESPONSE_TRAINING", bb_gamestate.g_player.m_myclub, null, 0, 0, this.pp );
		c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3), text, this.pp, bb_empty.g_emptyString, 4, null, 15);
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption4() 
	{
		if (this.pp != null)
		{
			this.pp.m_lastcomplaint_date = bb_gamestate.g_player.m_date.m_sdate;
			// The only option that raises pp's happiness; in exchange, all three relationships
			// below each lose 10%.
			this.pp.p_AffectHappiness(25);
		}

		bb_gamestate.g_player.p_UpdateRelationship(2, -bb_gamestate.g_player.p_GetRelationship(2) * .1f, bb_empty.g_emptyString, true);
		bb_gamestate.g_player.p_UpdateRelationship(1, -bb_gamestate.g_player.p_GetRelationship(1) * .1f, bb_empty.g_emptyString, true);
		bb_gamestate.g_player.p_UpdateRelationship(3, -bb_gamestate.g_player.p_GetRelationship(3) * .1f, bb_empty.g_emptyString, true);

		String text = bb_class_message.g_ParseNews( "MSGINSTANT_REPORTER_SCANDAL_FILL_IGNORE", bb_gamestate.g_player.m_myclub, null, 0, 0, this.pp );
		c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3), text, this.pp, bb_empty.g_emptyString, 4, null, 15);
	}
};
