package uk.seltedor.nsfc;

class CallFuncNegotiationAgreed extends CallFuncBase
{
    Person person = null;
    String from = Empty.emptyString;
    int stage = 0;
	
    /**
     * Shared by onAccept; the deal terms are read from NegotiationController, which is reset at
     * the end.
     */
    public static void staticOnAccept(Person argPerson, String argFrom, int argStage)
    {
		Generated.tNegotiateInProgress.value = 0.0f;
		
		// The agreed fee is charged first; the same figure feeds the transfer stats below.
		GameState.player.updateBank(-NegotiationController.demands, "negotiatedContract", true, true);
		
		argPerson.contractattemptcount = 0;
		argPerson.contractsigneddate = GameState.player.date.sdate;
		if(argStage == 5)
		{
			AchievementManager.getInstance().updateAchievementTweak2("FullyConcludeNegotiation", 1.0f, false);
		}
		
		PersonPlayer playerCheck = StdLang.as(PersonPlayer.class, argPerson);
		// Prospects and players from other clubs are signed; own-club players only get a new
		// contract.
		if(playerCheck != null && (playerCheck.prospect != 0 || argPerson.clubid != GameState.player.myclub.id))
		{
			if(argPerson.clubid != GameState.player.myclub.id)
			{
				if(GameState.player.isShortlisted(argPerson.id))
				{
					GameState.player.removeFromShortlist(String.valueOf(argPerson.id));
				}
			}
			
			GameState.player.signPlayer(playerCheck, NegotiationController.matches, NegotiationController.demands, false);
			
			GameState.player.statsTransfersInTotal[0] += NegotiationController.demands;		
			GameState.player.statsTransfersInTotal[1] += NegotiationController.demands;		
	
			// Indexes 0 and 1 keep separate records, and each is replaced if this fee is larger.
			for(int i = 0; i <= 1; i++)
			{
				if(GameState.player.statsBiggestSign[i].price < NegotiationController.demands)
				{
					GameState.player.statsBiggestSign[i] = new SaleInfoData().init(String.valueOf(playerCheck.id), NegotiationController.demands);
				}
			}
			
			// Progress is total spend in millions, e.g. 250,000,000 spent gives 250.
			AchievementManager.getInstance().updateAchievementTweak2("Spend100MillionOnTransferFees", GameState.player.statsTransfersInTotal[1]/1000000, false);
	
			GShell.clearShell("OverlayLayer3");
		}
		else
		{
			// Staff without a contract are signed; anyone else only gets a contract update.
			if(StdLang.as(PersonStaff.class, argPerson) != null && !(StdLang.as(PersonStaff.class, argPerson).contract != 0))
			{
				GameState.player.signStaff(StdLang.as(PersonStaff.class, argPerson), NegotiationController.matches);
			}
			else
			{
				argPerson.updateContract(NegotiationController.matches);
			}
		}
		
		if(argFrom.compareTo("profileplayer") == 0)
		{
			TScreenProfilePlayer.returnFromNegotiation(StdLang.as(PersonPlayer.class, argPerson), true);
		}
		else if(argFrom.compareTo("profilestaff") == 0)
		{
			TScreenProfileStaff.returnFromNegotiation(StdLang.as(PersonStaff.class, argPerson), true);
		}
		else if(argFrom.compareTo("squad") == 0)
		{
			TScreenSquad.setupList(false);
		}
		else if(argFrom.compareTo("search") == 0)
		{
			//If we just signed a player, remove him from the list
			if(playerCheck != null)
			{
				TScreenSearch.removeFromLists(playerCheck);
			}
		}
		else if(argFrom.compareTo(TScreenClubProfile.ID) == 0)
		{
			TScreenClubProfile.setUpPlayers(true);
		}
		
		//Reset my state
		NegotiationController.reset();
		
		GameState.player.queueQuickSave(true);
    }

	public final CallFuncNegotiationAgreed init(Person argPerson, String argFrom, int argStage)
	{
		super.init();
		
		person = argPerson;
		from = argFrom;
		stage = argStage;
		
		return this;
	}
	
	public final CallFuncNegotiationAgreed init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
    {
		staticOnAccept(person, from, stage);
    }
}
