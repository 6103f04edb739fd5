package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncScandal extends CallFuncBase
{
	/**
	 * Player at the centre of the scandal. If null, only relationships and the message change.
	 */
	PersonPlayer pp = null;

	//---------------------------------------------------------------------------------------
	public final CallFuncScandal init(PersonPlayer p)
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
			// Criticising costs the player 50 happiness and records the complaint date.
			this.pp.lastcomplaintDate = GameState.player.date.sdate;
			this.pp.affectHappiness(-50);
		}

		// each affected relationship loses 10% of its current value
		GameState.player.updateRelationship(2, -GameState.player.getRelationship(2) * .1f, Empty.emptyString, true);
		GameState.player.updateRelationship(3, -GameState.player.getRelationship(3) * .1f, Empty.emptyString, true);

		// Every option sends its message from character type 3 with pp attached.
		String text = ClassMessage.parseNews( "MSGINSTANT_REPORTER_SCANDAL_RESPONSE_CRITICISE", GameState.player.myclub, null, 0, 0, this.pp );
		Messages.instantMessage(GameState.player.getCharacterByType(3), text, this.pp, Empty.emptyString, 4, null, 15);
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption2() 
	{
		if (this.pp != null)
		{
			this.pp.lastcomplaintDate = GameState.player.date.sdate;
			this.pp.affectHappiness(-50);
		}

		// The fine option cuts relationships 1 and 3 by 10% of their current value, for example 60
		// drops to 54.
		GameState.player.updateRelationship(1, -GameState.player.getRelationship(1) * .1f, Empty.emptyString, true);
		GameState.player.updateRelationship(3, -GameState.player.getRelationship(3) * .1f, Empty.emptyString, true);

		String text = ClassMessage.parseNews( "MSGINSTANT_REPORTER_SCANDAL_RESPONSE_FINE", GameState.player.myclub, null, 0, 0, this.pp );
		Messages.instantMessage(GameState.player.getCharacterByType(3), text, this.pp, Empty.emptyString, 4, null, 15);
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption3() 
	{
		if (this.pp != null)
		{
			// Extra training costs energy instead of happiness and leaves lastcomplaintDate
			// unchanged.
			this.pp.updateEnergy(-49);
		}

		// Training cuts relationships 2 and 1 by 10% each.
		GameState.player.updateRelationship(2, -GameState.player.getRelationship(2) * .1f, Empty.emptyString, true);
		GameState.player.updateRelationship(1, -GameState.player.getRelationship(1) * .1f, Empty.emptyString, true);

		String text = ClassMessage.parseNews( "MSGINSTANT_REPORTER_SCANDAL_RESPONSE_TRAINING", GameState.player.myclub, null, 0, 0, this.pp );
		Messages.instantMessage(GameState.player.getCharacterByType(3), text, this.pp, Empty.emptyString, 4, null, 15);
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onOption4() 
	{
		if (this.pp != null)
		{
			this.pp.lastcomplaintDate = GameState.player.date.sdate;
			// Ignoring pleases the player by 25 but still records the complaint date.
			this.pp.affectHappiness(25);
		}

		// Ignoring is the only option that cuts all three relationships.
		GameState.player.updateRelationship(2, -GameState.player.getRelationship(2) * .1f, Empty.emptyString, true);
		GameState.player.updateRelationship(1, -GameState.player.getRelationship(1) * .1f, Empty.emptyString, true);
		GameState.player.updateRelationship(3, -GameState.player.getRelationship(3) * .1f, Empty.emptyString, true);

		String text = ClassMessage.parseNews( "MSGINSTANT_REPORTER_SCANDAL_FILL_IGNORE", GameState.player.myclub, null, 0, 0, this.pp );
		Messages.instantMessage(GameState.player.getCharacterByType(3), text, this.pp, Empty.emptyString, 4, null, 15);
	}
};
