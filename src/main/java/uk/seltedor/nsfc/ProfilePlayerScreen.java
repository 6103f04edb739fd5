package uk.seltedor.nsfc;

class ProfilePlayerScreen {
	static String profilePlayer;
	static String returnToScreen;
	static Club returnToTeam;
	static String shirtColour;
	static PlayerPerson person;
	static int fixturesPlayed;
	static Screen screen;
	static String shell;
	static PersonList playerList;
	static int playerListIndex;
	static boolean allowPlayerNavLooping;

	static String btnPrev;
	static String btnNext;
	static String btnClose;
	static String btnRelease;
	static String btnSign;
	static String btnSell;
	static String btnNegotiate;
	static String btnShortList;
	static String btnViewSquad;
	static String btnCompare;
	static String btnTransferContinue;
	static String btnRejectTransferOffer;
	static String btnAcceptTransferOffer;
	static String btnRewardedEnergy;
	static String actionSell;
	static String actionContract;

	static c_NegotiationController negotiationController;
	static c_ProfileTransferController transferController;
	static ProfilePlayerDolController dolController;

	
	// Builds a "|"-separated list of the last (up to 20) played fixtures' values
	public static String getChartData(int[] dataArray){
		int fixtureIndex = 0;
		int numGames  = fixturesPlayed;
		String chartData = bb_empty.g_emptyString;
		// Shows at most the last 20 fixtures: with 25 played, indices 5 to 24 are joined.
		// dataArray must hold at least fixturesPlayed entries, and zero fixtures gives an empty
		// string.
		if(numGames > 20){
			fixtureIndex = numGames - 20;
			numGames = 20;
			
		} else if(numGames >= 20){
			numGames = 20; 
		} 
		int lastArrayIndex = numGames + fixtureIndex - 1;


		for(int i = fixtureIndex; i < numGames+fixtureIndex; i++){

			chartData+= String.valueOf(dataArray[i]);
			// Separators go only between values, so "3|5|7" has no trailing "|".
			if(i < lastArrayIndex){
				chartData+="|";
			} 	
		}
		return chartData;
	}

	
	public static int updateProfile(PlayerPerson _person) {
		// Returns without doing anything until createScreen has built the screen. A null argument
		// keeps the current person.
		if (screen == null) { 
			return 0; 
		}

		if (_person != null) { 
			person = _person; 
		}

		if (person == null) {
			bb_std_lang.error("ProfilePlayer does not have a player to set up");
		}
		
		c_GameCards.get().setPlayer("ProfilePlayer", person, shell, true, shirtColour);

		Club team = Club.selectById(person.clubId, false);
		
		c_UIScreen_ProfilePlayer.fillPlayerData(person);
		c_UIScreen_ProfilePlayer.fillPlayerStats(person);
		c_UIScreen_ProfilePlayer.fillTeamData(team);
		c_UIScreen_ProfilePlayer.setChartData("ChartSkillRating", getChartData(person.historySkillRating)); 
		c_UIScreen_ProfilePlayer.setChartData("ChartHappiness", getChartData(person.historyHappiness)); 
		c_UIScreen_ProfilePlayer.setChartData("ChartValue", getChartData(person.historyValue));

		// Prospect 3 (free agent) also counts as scouted, alongside prospect 2. Prospect 1 marks a
		// youth player.
		c_UIScreen_ProfilePlayer.setScoutedPlayer(person.prospect == 2 || person.prospect == 3);
		c_UIScreen_ProfilePlayer.setFreeAgent(person.prospect == 3);
		c_UIScreen_ProfilePlayer.setYouthPlayer(person.prospect == 1);
		c_UIScreen_ProfilePlayer.setRetiredPlayer(person.isRetired());
		c_UIScreen_ProfilePlayer.setShortlistedPlayer(bb_gamestate.g_player.isShortlisted(person.id));
		
		c_UIScreen_ProfilePlayer.m_ResetStates();

		// Whether a rewarded ad is available
		c_UIScreen_ProfilePlayer.m_SetRewardedAdAvailable(c_SocialHub.m_Instance2().p_IsRewardedAdAvailable());

		c_BadgeController badgeController = new c_BadgeController().badgeControllerNew(ProfilePlayerScreen.shell, "TeamBadge", null);
		badgeController.generateBadge2(team);
		badgeController.p_Refresh();

		negotiationController.setUp11(person, 40, "profileplayer");

		if (playerList == null || playerList.size() <= 1) {
			c_UIScreen_ProfilePlayer.m_SetPagingEnabled(false, false);
		} else {
			// Prev is enabled when looping is allowed or when not on the first entry. Next is
			// enabled when looping is allowed or when not on the last entry.
			c_UIScreen_ProfilePlayer.setPagingEnabled(allowPlayerNavLooping || playerListIndex > 0,  
					allowPlayerNavLooping || playerListIndex < playerList.size() - 1);
		}
		return 0;
	}
	
	public static void refresh() {
		if (playerList == null || playerList.size() <= 1) {
			playerListIndex = 0;
		} else {
			// A negative index from indexOf2 is clamped to 0, so paging starts from the first
			// entry.
			playerListIndex = bb_math2.g_Max(0, playerList.indexOf2(person));
		}
		updateProfile(person);

		// History is hidden only when facility 9 is below level 2 and not locked from
		// construction. A locked facility leaves history enabled.
		if ((bb_gamestate.g_player.m_facilities[9] < 2) && !bb_gamestate.g_player.p_LockedFromConstruction(9)) {
			c_UIScreen_ProfilePlayer.m_SetHistoryEnabled(false);
		} else {
			c_UIScreen_ProfilePlayer.m_SetHistoryEnabled(true);
		}
		
		c_CardEngine.m_Get().p_GetSlot("PlayerProfileCardsArea").p_SetShell(shell);
	}
	
	public static void update() {
		if(transferController != null) { transferController.p_Update2(); }
	}
	
	public static int onButtonClose(int result, boolean buttonPress) {
		// Highlighting on the return screen happens only on a real button press. Programmatic
		// closes just close the dol controller.
		if (buttonPress && person != null) {

			if (returnToScreen.compareTo(c_TScreen_FormationMenu.m_ID) == 0) {
				c_TScreen_FormationMenu.highlightPlayer(person);
			} else if (returnToScreen.compareTo(FormationMatchScreen.id) == 0) {
				FormationMatchScreen.highlightPlayer(person);
			} else if (returnToScreen.compareTo("squad") == 0) {
				c_TScreen_Squad.highlightPlayer(person);
			} else if (returnToScreen.compareTo("search") == 0) {
				TScreenSearch.returnFromProfilePlayer(person);
			}
		}

		dolController.close(buttonPress);
		return 0;
	}
	
	public static void returnFromNegotiation(PlayerPerson player, boolean offerSucceed) {
		if(offerSucceed) { 
			if ( returnToScreen.compareTo(ClubProfileScreen.id) == 0 ) {
				// The club profile's player list is rebuilt only when it shows a club other than
				// the player's own.
				if ( returnToTeam != null && returnToTeam.id != bb_gamestate.g_player.m_clubid ) {
					ClubProfileScreen.setUpPlayers(true);
				}
			} else if ( returnToScreen.compareTo("search") == 0 ) {
				TScreenSearch.profilePlayerNegotiation(player, offerSucceed);
			}
			updateProfile(player);
		} else {
			// A failed offer closes the profile without highlighting the player.
			onButtonClose(1, false); 
		} 
	}

	public static void onAndroidButtonBack() {
		// Back first cancels a running negotiation, then a running transfer. A transfer that can't
		// be cancelled swallows the press, and otherwise the screen closes.
		if (negotiationController != null && negotiationController.p_InProgress()) {
			negotiationController.p_ButtonCancel();
		} else if (transferController != null && transferController.p_InProgress()) {
			if (transferController.p_CanCancel()) {
				transferController.p_OnButtonCancel("profileplayer");
			}
		} else {
			onButtonClose(1, false);
		}
	}

	public static int createScreen() {
		// Repeat calls are no-ops once the screen exists.
		if (screen != null) { return 0; }

		screen = Screen.createScreen("profileplayer", bb_empty.g_emptyString);
		c_CardEngine.m_Get().addListener2("profileplayer", new PlayerProfileCardsListener().playerProfileCardsListenerNew());
		c_CardEngine.m_Get().p_AddShellOnlyScreen(shell, "profileplayer", 1);
		return 0;
	}

	public static int setUpScreen(PlayerPerson _person, PersonList playerArray, String _returnToScreen, Club _returnToTeam,
			String _shirtColour, boolean _allowPlayerNavLooping) {

		// If the dol screen can't initialise, none of the state below is touched.
		if (!dolController.initializeDolScreen()) {
			return 0;
		}
		
		// store the return stuff
		if (_returnToScreen.compareTo(bb_empty.g_emptyString) == 0) {
			_returnToScreen = c_Shell.getCurrent2().name;
		}
		returnToScreen = _returnToScreen;
		returnToTeam = _returnToTeam;

		// Must be set before refresh(), because getChartData reads fixturesPlayed when the charts
		// are filled.
		fixturesPlayed = bb_gamestate.g_player.m_myclub.p_CountFixturesPlayed();

		shirtColour = _shirtColour;

		// Both controllers are created fresh before refresh(), since updateProfile calls
		// negotiationController.setUp11 for the new person.
		negotiationController = new c_NegotiationController().negotiationControllerNew();
		transferController = new c_ProfileTransferController().profileTransferControllerNew();

		person = _person;
		allowPlayerNavLooping = _allowPlayerNavLooping;
		playerList = playerArray;
		refresh();
		// The actions tab is enabled only while no match is in progress, meaning the tweak output
		// is exactly 0.
		c_UIScreen_ProfilePlayer.m_SetActionsTabEnabled(bb_generated.g_tMatch_InProgress.p_Output()==0f ? 1 : 0); 
		return 0;
	}

	public static void onButtonPrev() {
		// With a single entry there is nowhere to page to. Without looping, the index is clamped
		// at the ends and the same player is reloaded.
		if (playerList == null || playerList.size() == 1) {
			return;
		}

		playerListIndex--;
		if (playerListIndex < 0) {
			if (allowPlayerNavLooping) {
				playerListIndex = playerList.size() - 1;
			} else {
				playerListIndex = 0;
			}
		}
		updateProfile(playerList.get6(playerListIndex));
	}

	public static void onButtonNext() {
		if (playerList == null || playerList.size() == 1) {
			return;
		}

		playerListIndex++;
		if (playerListIndex >= playerList.size()) {
			if (allowPlayerNavLooping) {
				playerListIndex = 0;
			} else {
				playerListIndex = playerList.size() - 1;
			}
		}
		updateProfile(playerList.get6(playerListIndex));
	}
	
	public static int onButtonViewSquad() {
		dolController.close(true);
		return 0;
	}
	
	public static int onButtonRelease() {
		
		bb_gamestate.g_player.releasePlayerMessage(person, "MSGINSTANT_ASSISTANT_YOUTHPROSPECTRELEASE");
		return 0;
	}
	
	
	public static int onButtonSign() {
		
		String np;

		// pop assistant message up to bug you to sign them

		np = c_Messages.m_GetFormattedMessageString(
			"MSGINSTANT_ASSISTANT_YOUTHPROSPECTSIGN",
			new String[] {"$playername", person.getName3(true, false),
			"$num", c_TextLTR.ltr2(person.contract)}
		);

		c_Messages.m_InstantMessage(bb_gamestate.g_assistant, np, person, bb_empty.g_emptyString, 0, 
				new SignYouthPlayerCallFunc().signYouthPlayerCallFuncNew(person), 3);

		return 0;
	}

	
	public static int onButtonSell() {
		bb_std_lang.print("ON BUTTON SELL.....");
		// Does nothing when person.sell() returns 0. A closed transfer window shows a message
		// instead of opening the transfer flow.
		if (person.sell() == 0) { return 0; }
		
		if (bb_gamestate.g_player.p_TransferWindowIsOpen(false)) {  
			transferController.setUp12(shell, person); 
		} else {
			bb_gamestate.g_player.releasePlayerMessage(person, "MSGINSTANT_ASSISTANT_SELLFAIL_WINDOWCLOSED");
		}

		return 0;
	}
	

	public static int onButtonNegotiate() {
		// This branch covers a non-scouted player at another club (prospect 0) or a scouted player
		// (prospect 2). The squad limit is checked before any willingness test.
		if((person.prospect == 0 && person.clubId != bb_gamestate.g_player.m_myclub.m_id) || person.prospect == 2) {
			if (bb_gamestate.g_player.p_ReachedRegularSquadLimit()) {
				c_Messages.m_InstantMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_REACHEDREGULARSQUADLIMIT_SEARCH", new String[]{"$cap", c_TextLTR.m_LTR2(bb_gamestate.g_player.p_GetRegularSquadLimit())}), null, bb_empty.g_emptyString, 1, null, 0);
				return 0;
			}
			if(person.isWillingToNegotiate(true, false)) {
				if(person.isWillingToTransfer(true, true)) {
					// show contract bloke
					negotiationController.p_Start();
				} else {
					// When the player won't transfer, they are added to the shortlist only if the
					// window is closed and they aren't already shortlisted.
					if ( !(bb_gamestate.g_player.p_TransferWindowIsOpen(false) || bb_gamestate.g_player.isShortlisted(person.id)) ) {
						bb_gamestate.g_player.addToShortlist(String.valueOf(person.id), String.valueOf(person.clubId));
						c_UIScreen_ProfilePlayer.m_SetShortlistedPlayer(true);
					}
				}
			}
		}
		else {
			// Players at this club, youth prospects and free agents skip the squad-limit check and
			// need only willingness to negotiate.
			if(person.isWillingToNegotiate(true, false)) {
				negotiationController.p_Start();
			}
		}
		
		return 0;
		
	}
	
	public static int onButtonShortList() {
		bb_std_lang.print("ON BUTTON SHORTLIST.....");
		if(bb_gamestate.g_player.isShortlisted(person.id)) {
			bb_gamestate.g_player.removeFromShortlist(String.valueOf(person.id));
			c_UIScreen_ProfilePlayer.m_SetShortlistedPlayer(false);
		} else {
			bb_gamestate.g_player.addToShortlist(String.valueOf(person.id), String.valueOf(person.clubId)); 
			c_UIScreen_ProfilePlayer.m_SetShortlistedPlayer(true);
		}
		
		if ( returnToScreen.compareTo("search") == 0 ) {
			TScreenSearch.profilePlayerShortlist(person);
		}

		return 0;
	}

	public static void onButtonCompare() {
		ProfileCompareScreen.setUpScreen(person);
	}
	
	
	public static void onButtonRejectTransferOffer() {
		if (person.transferBid != null) {
			person.transferRejectedBid();
			updateProfile(null);
		}
	}

	
	public static void onButtonAcceptTransferOffer() {
		// The sale needs both a pending bid and a non-zero sell(). After selling, the screen
		// closes without a highlight.
		if ( person.transferBid != null && person.sell() != 0) {
			if(bb_gamestate.g_player.p_TransferWindowIsOpen(false)) {
				bb_gamestate.g_player.sellPlayer(person, person.transferBid);
				onButtonClose(1, false);
			} else {
				bb_gamestate.g_player.releasePlayerMessage(person, "MSGINSTANT_ASSISTANT_SELLFAIL_WINDOWCLOSED");
			}
		}
	}
	
	public static int onOfferRewarded() {
		bb_std_lang.print("OnOfferRewarded - Energy for " + person.lastName + " person.id [" + String.valueOf(person.id) + "]  ?");
		// The player id is stored in the AdConfig tweak before the rewarded-ad message is shown.
		c_TweakValueInt.set("AdConfig", "PlyNRGPlayer", person.id);
		bb_std_lang.print("tAdConfig_PlyNRGPlayer.value [" + String.valueOf(c_TweakValueInt.m_Get("AdConfig", "PlyNRGPlayer").m_value) + "]");
		
		c_Messages.m_InstantMessage(null, "MSGINSTANT_SIMONREAD_REWARDEDAD_PLYNRG", null, bb_empty.g_emptyString, 14, 
			new CallFuncRewardedAd().init(c_SocialHub.m_REWARDED_AD_PLYNRG),	0);
		
		return 0;
	}

	public static int hitGadget(String ident, String subIdent) {
		// Only idents with the profilePlayer prefix reach this screen's own buttons. Every ident
		// is still passed to the three controllers below.
		if(ident.startsWith(profilePlayer)) {
			if(ident.compareTo(btnPrev) == 0) {
				onButtonPrev();
			} else if(ident.compareTo(btnNext) == 0) {
				onButtonNext();
			} else if(ident.compareTo(btnClose) == 0) {
				onButtonClose(1, true);
			} else if(ident.compareTo(btnViewSquad) == 0) {
				onButtonViewSquad();
			} else if(ident.compareTo(btnRelease) == 0) {
				onButtonRelease();
			} else if(ident.compareTo(btnSign) == 0) {
				onButtonSign();

			} else if(ident.compareTo(btnSell) == 0 || ident.compareTo(actionSell) == 0) {
				onButtonSell();
			
			} else if(ident.compareTo(btnNegotiate) == 0 || ident.compareTo(actionContract) == 0) {
				onButtonNegotiate();
			
			} else if(ident.compareTo(btnShortList) == 0) {
				onButtonShortList();

			} else if(ident.compareTo(btnCompare) == 0) {
				onButtonCompare();

			} else if(ident.compareTo(btnTransferContinue) == 0) {
				// Continue closes the screen only while a best offer exists. Otherwise the press
				// does nothing here.
				if (Bid.getBestOffer() != null) {
					onButtonClose(1, false);
				}

			} else if(ident.compareTo(btnRejectTransferOffer) == 0) {
				onButtonRejectTransferOffer();

			} else if(ident.compareTo(btnAcceptTransferOffer) == 0) {
				onButtonAcceptTransferOffer();

			} else if(ident.compareTo(btnRewardedEnergy) == 0) {
				onOfferRewarded();
			}
		}
		
		if(negotiationController != null) {
			negotiationController.p_HitGadget2(ident, subIdent, "profileplayer");
		}
		if(transferController != null) {
			transferController.p_HitGadget2("profileplayer", ident, subIdent);
		}
		if(dolController != null) {
			dolController.processMessage(ident, subIdent);
		}
	
		return 0;
	}
	
	public static boolean onActionPlayCard(String slotIdent) {
		c_CardSlot slot = c_CardEngine.m_Get().p_GetSlot(slotIdent);
		c_Card card = slot.getCard();
		AnalyticsHelper.getInstance().cardUsed(card);
		boolean success = bb_gamestate.g_player.applyCardToPlayer(person, card, "ProfilePlayer");
		// The profile and negotiation details are refreshed whether or not the card applied.
		c_TScreen_CardActionMessage.m_FocusLost();
		updateProfile(null);
		negotiationController.p_UpdateDetails();
		return success;
	}
	
	public static void returnToPreviousScreen() {
		if ( returnToScreen.compareTo(c_TScreen_FormationMenu.m_ID) == 0 ){
			c_TScreen_FormationMenu.m_Init(c_TScreen_FormationMenu.m_currentep, false);
		} else if ( returnToScreen.compareTo("match") == 0 ) {
			// nothing to restore when returning to the match
		} else if ( returnToScreen.compareTo("squad") == 0 ) {
			c_TScreen_Squad.m_SetupList(false);
		} else if ( returnToScreen.compareTo("search") == 0 ) {
			TScreenSearch.returnFromProfilePlayer(person);
		} else if ( returnToScreen.compareTo("social") == 0 ) {
			c_TScreen_Social.m_ReturnFromProfile();
		}
		
	}



}
