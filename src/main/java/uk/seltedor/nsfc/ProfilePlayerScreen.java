/*
 * Runs a player profile screen: static fields hold the shown player, the list being paged, the
 * screen to return to and the controllers, and c_UIScreen_ProfilePlayer is filled from them.
 * createScreen builds the screen once. setUpScreen then stores the return target, creates fresh
 * negotiation and transfer controllers, sets the player and list, and calls refresh, which syncs
 * the list index and calls updateProfile to redraw. hitGadget sends identifiers that start with
 * profilePlayer to the button handlers, then passes every identifier to whichever controllers
 * exist. Closing highlights the player on the screen named by returnToScreen and asks
 * dolController to close.
 */
package uk.seltedor.nsfc;

class ProfilePlayerScreen {
	/**
	 * Prefix an identifier must start with before hitGadget matches it against the button fields
	 * below.
	 */
	static String profilePlayer;
	/**
	 * Name of the screen that opened this profile. It is compared with screen IDs and with
	 * "squad", "search", "match" and "social" when closing, after a negotiation and when
	 * returning.
	 */
	static String returnToScreen;
	/**
	 * Club passed in by the caller, checked only after a successful negotiation.
	 */
	static c_TClub returnToTeam;
	static String shirtColour;
	static c_Person_Player person;
	/**
	 * Number of fixtures the user's club has played, captured in setUpScreen; getChartData uses it
	 * to decide which history entries to chart.
	 */
	static int fixturesPlayed;
	static c_TScreen screen;
	static String shell;
	/**
	 * The list being paged and the position of person in it. refresh keeps the index in step with
	 * person; prev and next move it, wrapping at the ends only when allowPlayerNavLooping is set.
	 */
	static c_ArrayList10 playerList;
	static int playerListIndex;
	static boolean allowPlayerNavLooping;

	/**
	 * Gadget identifiers matched exactly in hitGadget; actionSell and actionContract trigger the
	 * same handlers as btnSell and btnNegotiate.
	 */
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

	/**
	 * setUpScreen replaces the negotiation and transfer controllers on each setup, while
	 * dolController is called there with no null check, so it must already be set.
	 */
	static c_NegotiationController negotiationController;
	static c_ProfileTransferController transferController;
	static c_DOLController_ProfilePlayer dolController;

	
	// Builds a "|"-separated list of the last (up to 20) played fixtures' values
	public static String getChartData(int[] dataArray){
		int fixtureIndex = 0;
		int numGames  = fixturesPlayed;
		String chartData = bb_empty.g_emptyString;
		// Example: with 25 fixtures played, the start is 5 and the count 20, so entries 5 to 24
		// are joined; with 12 played, entries 0 to 11 are joined. dataArray must hold at least
		// fixturesPlayed entries.
		if(numGames > 20){
			fixtureIndex = numGames - 20;
			numGames = 20;
			
		} else if(numGames >= 20){
			numGames = 20; 
		} 
		// Index of the final entry joined, so no "|" follows it. With no fixtures the loop does
		// not run and the empty string is returned.
		int lastArrayIndex = numGames + fixtureIndex - 1;


		for(int i = fixtureIndex; i < numGames+fixtureIndex; i++){

			chartData+= String.valueOf(dataArray[i]);
			if(i < lastArrayIndex){
				chartData+="|";
			} 	
		}
		return chartData;
	}

	
	public static int updateProfile(c_Person_Player _person) {
		// Does nothing until createScreen has built the screen.
		if (screen == null) { 
			return 0; 
		}

		// A null argument keeps the current player, so card play and bid rejection pass null to
		// redraw the same one.
		if (_person != null) { 
			person = _person; 
		}

		if (person == null) {
			bb_std_lang.error("ProfilePlayer does not have a player to set up");
		}
		
		c_GameCards.get().setPlayer("ProfilePlayer", person, shell, true, shirtColour);

		c_TClub team = c_TClub.m_SelectById(person.m_clubid, false);
		
		c_UIScreen_ProfilePlayer.m_FillPlayerData(person);
		c_UIScreen_ProfilePlayer.m_FillPlayerStats(person);
		c_UIScreen_ProfilePlayer.m_FillTeamData(team);
		c_UIScreen_ProfilePlayer.m_SetChartData("ChartSkillRating", getChartData(person.m_history_SkillRating)); 
		c_UIScreen_ProfilePlayer.m_SetChartData("ChartHappiness", getChartData(person.m_history_Happiness)); 
		c_UIScreen_ProfilePlayer.m_SetChartData("ChartValue", getChartData(person.m_history_Value));

		// Prospect 2 or 3 counts as scouted, 3 also as a free agent, and 1 as youth; any other
		// value clears all three flags.
		c_UIScreen_ProfilePlayer.m_SetScoutedPlayer(person.m_prospect == 2 || person.m_prospect == 3);
		c_UIScreen_ProfilePlayer.m_SetFreeAgent(person.m_prospect == 3);
		c_UIScreen_ProfilePlayer.m_SetYouthPlayer(person.m_prospect == 1);
		c_UIScreen_ProfilePlayer.m_SetRetiredPlayer(person.p_IsRetired());
		c_UIScreen_ProfilePlayer.m_SetShortlistedPlayer(bb_gamestate.g_player.p_IsShortlisted(person.m_id));
		
		c_UIScreen_ProfilePlayer.m_ResetStates();

		// Whether a rewarded ad is available
		c_UIScreen_ProfilePlayer.m_SetRewardedAdAvailable(c_SocialHub.m_Instance2().p_IsRewardedAdAvailable());

		c_BadgeController badgeController = new c_BadgeController().m_BadgeController_new(ProfilePlayerScreen.shell, "TeamBadge", null);
		badgeController.p_GenerateBadge2(team);
		badgeController.p_Refresh();

		negotiationController.p_SetUp11(person, 40, "profileplayer");

		// With two or more players, Prev is enabled unless at index 0 and Next unless at the last
		// index, and looping enables both. Example: index 0 of 5 without looping gives Prev off
		// and Next on.
		if (playerList == null || playerList.p_Size() <= 1) {
			c_UIScreen_ProfilePlayer.m_SetPagingEnabled(false, false);
		} else {
			c_UIScreen_ProfilePlayer.m_SetPagingEnabled(allowPlayerNavLooping || playerListIndex > 0,  
					allowPlayerNavLooping || playerListIndex < playerList.p_Size() - 1);
		}
		return 0;
	}
	
	public static void refresh() {
		// A negative result from p_IndexOf is clamped to 0 before the redraw, so the paging state
		// is worked out from index 0.
		if (playerList == null || playerList.p_Size() <= 1) {
			playerListIndex = 0;
		} else {
			playerListIndex = bb_math2.g_Max(0, playerList.p_IndexOf(person));
		}
		updateProfile(person);

		// History is disabled only when facilities[9] is below 2 and there is no construction lock
		// on it; a value of 1 with a lock still enables it.
		if ((bb_gamestate.g_player.m_facilities[9] < 2) && !bb_gamestate.g_player.p_LockedFromConstruction(9)) {
			c_UIScreen_ProfilePlayer.m_SetHistoryEnabled(false);
		} else {
			c_UIScreen_ProfilePlayer.m_SetHistoryEnabled(true);
		}
		
		c_CardEngine.m_Get().p_GetSlot("PlayerProfileCardsArea").p_SetShell(shell);
	}
	
	public static void update() {
		// Does nothing until setUpScreen has created the transfer controller.
		if(transferController != null) { transferController.p_Update2(); }
	}
	
	public static int onButtonClose(int result, boolean buttonPress) {
		// Only a real button press highlights the player on the calling screen; internal closes
		// pass false and go straight to the DOL close.
		if (buttonPress && person != null) {

			if (returnToScreen.compareTo(c_TScreen_FormationMenu.m_ID) == 0) {
				c_TScreen_FormationMenu.m_HighlightPlayer(person);
			} else if (returnToScreen.compareTo(FormationMatchScreen.id) == 0) {
				FormationMatchScreen.highlightPlayer(person);
			} else if (returnToScreen.compareTo("squad") == 0) {
				c_TScreen_Squad.m_HighlightPlayer(person);
			} else if (returnToScreen.compareTo("search") == 0) {
				TScreenSearch.returnFromProfilePlayer(person);
			}
		}

		dolController.p_Close(buttonPress);
		return 0;
	}
	
	public static void returnFromNegotiation(c_Person_Player player, boolean offerSucceed) {
		// On success, the club profile rebuilds its players only when the team that opened this
		// profile is not the user's club, and search is told; the profile is then redrawn for the
		// returned player. Failure closes with no highlight.
		if(offerSucceed) { 
			if ( returnToScreen.compareTo(c_TScreen_ClubProfile.m_ID) == 0 ) {
				if ( returnToTeam != null && returnToTeam.m_id != bb_gamestate.g_player.m_clubid ) {
					c_TScreen_ClubProfile.m_SetUpPlayers(true);
				}
			} else if ( returnToScreen.compareTo("search") == 0 ) {
				TScreenSearch.profilePlayerNegotiation(player, offerSucceed);
			}
			updateProfile(player);
		} else {
			onButtonClose(1, false); 
		} 
	}

	public static void onAndroidButtonBack() {
		// The back button cancels an active negotiation first, then an active transfer, but only
		// if it can be cancelled; otherwise the press is ignored. With neither active, it closes
		// the screen.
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
		// Repeated calls return early, so the listener and shell are registered once; shell must
		// be set before the first call.
		if (screen != null) { return 0; }

		screen = c_TScreen.m_CreateScreen("profileplayer", bb_empty.g_emptyString);
		c_CardEngine.m_Get().p_AddListener2("profileplayer", new PlayerProfileCardsListener().playerProfileCardsListenerNew());
		c_CardEngine.m_Get().p_AddShellOnlyScreen(shell, "profileplayer", 1);
		return 0;
	}

	public static int setUpScreen(c_Person_Player _person, c_ArrayList10 playerArray, String _returnToScreen, c_TClub _returnToTeam,
			String _shirtColour, boolean _allowPlayerNavLooping) {

		// If DOL setup fails, nothing below runs and the previous profile state stays.
		if (!dolController.p_InitializeDOLScreen()) {
			return 0;
		}
		
		// store the return stuff
		if (_returnToScreen.compareTo(bb_empty.g_emptyString) == 0) {
			// An empty return name falls back to the name of the current shell.
			_returnToScreen = c_GShell.m_GetCurrent2().name;
		}
		returnToScreen = _returnToScreen;
		returnToTeam = _returnToTeam;

		// Captured before refresh, since updateProfile builds the charts from it.
		fixturesPlayed = bb_gamestate.g_player.m_myclub.p_CountFixturesPlayed();

		shirtColour = _shirtColour;

		// Both must exist before refresh, because updateProfile calls
		// negotiationController.p_SetUp11.
		negotiationController = new c_NegotiationController().m_NegotiationController_new();
		transferController = new c_ProfileTransferController().m_ProfileTransferController_new();

		person = _person;
		allowPlayerNavLooping = _allowPlayerNavLooping;
		// Assigned before refresh so the index and paging state use the new list.
		playerList = playerArray;
		refresh();
		// The actions tab is enabled (1) only when g_tMatch_InProgress outputs exactly 0.
		c_UIScreen_ProfilePlayer.m_SetActionsTabEnabled(bb_generated.g_tMatch_InProgress.p_Output()==0f ? 1 : 0); 
		return 0;
	}

	public static void onButtonPrev() {
		// Returns when there is no list or just one player.
		if (playerList == null || playerList.p_Size() == 1) {
			return;
		}

		// Example: at index 0 of 4, looping moves to 3; otherwise it stays at 0 and the same
		// player is redrawn.
		playerListIndex--;
		if (playerListIndex < 0) {
			if (allowPlayerNavLooping) {
				playerListIndex = playerList.p_Size() - 1;
			} else {
				playerListIndex = 0;
			}
		}
		updateProfile(playerList.p_Get6(playerListIndex));
	}

	public static void onButtonNext() {
		if (playerList == null || playerList.p_Size() == 1) {
			return;
		}

		// Example: at index 3 of 4, looping moves to 0; otherwise it stays at 3.
		playerListIndex++;
		if (playerListIndex >= playerList.p_Size()) {
			if (allowPlayerNavLooping) {
				playerListIndex = 0;
			} else {
				playerListIndex = playerList.p_Size() - 1;
			}
		}
		updateProfile(playerList.p_Get6(playerListIndex));
	}
	
	public static int onButtonViewSquad() {
		// Closes as a button press but with no highlighting on the calling screen.
		dolController.p_Close(true);
		return 0;
	}
	
	public static int onButtonRelease() {
		
		bb_gamestate.g_player.p_ReleasePlayerMessage(person, "MSGINSTANT_ASSISTANT_YOUTHPROSPECTRELEASE");
		return 0;
	}
	
	
	public static int onButtonSign() {
		
		// Builds the youth-signing prompt from the player's name and contract value, then shows it
		// from the assistant with a CallFuncSignYouthPlayer callback bound to this player.
		String np;

		// pop assistant message up to bug you to sign them

		np = c_Messages.m_GetFormattedMessageString(
			"MSGINSTANT_ASSISTANT_YOUTHPROSPECTSIGN",
			new String[] {"$playername", person.p_GetName3(true, false),
			"$num", c_TextLTR.m_LTR2(person.m_contract)}
		);

		c_Messages.m_InstantMessage(bb_gamestate.g_assistant, np, person, bb_empty.g_emptyString, 0, 
				new CallFuncSignYouthPlayer().init(person), 3);

		return 0;
	}

	
	public static int onButtonSell() {
		bb_std_lang.print("ON BUTTON SELL.....");
		// Stops when p_Sell returns 0. A sale starts through the transfer controller only while
		// the window is open; otherwise a failure message is shown.
		if (person.p_Sell() == 0) { return 0; }
		
		if (bb_gamestate.g_player.p_TransferWindowIsOpen(false)) {  
			transferController.p_SetUp12(shell, person); 
		} else {
			bb_gamestate.g_player.p_ReleasePlayerMessage(person, "MSGINSTANT_ASSISTANT_SELLFAIL_WINDOWCLOSED");
		}

		return 0;
	}
	

	public static int onButtonNegotiate() {
		// This branch covers a prospect-0 player at another club or a scouted player (prospect 2).
		// A full regular squad blocks it with a message. A player willing to negotiate and
		// transfer starts a negotiation; one who will negotiate but not transfer is shortlisted
		// only when the window is closed and they are not already on the list.
		if((person.m_prospect == 0 && person.m_clubid != bb_gamestate.g_player.m_myclub.m_id) || person.m_prospect == 2) {
			if (bb_gamestate.g_player.p_ReachedRegularSquadLimit()) {
				c_Messages.m_InstantMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_REACHEDREGULARSQUADLIMIT_SEARCH", new String[]{"$cap", c_TextLTR.m_LTR2(bb_gamestate.g_player.p_GetRegularSquadLimit())}), null, bb_empty.g_emptyString, 1, null, 0);
				return 0;
			}
			if(person.p_IsWillingToNegotiate(true, false)) {
				if(person.p_IsWillingToTransfer(true, true)) {
					// show contract bloke
					negotiationController.p_Start();
				} else {
					if ( !(bb_gamestate.g_player.p_TransferWindowIsOpen(false) || bb_gamestate.g_player.p_IsShortlisted(person.m_id)) ) {
						bb_gamestate.g_player.p_AddToShortlist(String.valueOf(person.m_id), String.valueOf(person.m_clubid));
						c_UIScreen_ProfilePlayer.m_SetShortlistedPlayer(true);
					}
				}
			}
		}
		else {
			// Every other case, such as the user's own players or prospects 1 and 3, starts a
			// negotiation whenever the player is willing.
			if(person.p_IsWillingToNegotiate(true, false)) {
				negotiationController.p_Start();
			}
		}
		
		return 0;
		
	}
	
	public static int onButtonShortList() {
		bb_std_lang.print("ON BUTTON SHORTLIST.....");
		// Toggles the shortlist entry and its UI flag; the search screen is told either way.
		if(bb_gamestate.g_player.p_IsShortlisted(person.m_id)) {
			bb_gamestate.g_player.p_RemoveFromShortlist(String.valueOf(person.m_id));
			c_UIScreen_ProfilePlayer.m_SetShortlistedPlayer(false);
		} else {
			bb_gamestate.g_player.p_AddToShortlist(String.valueOf(person.m_id), String.valueOf(person.m_clubid)); 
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
		// Acts only on a pending bid, then redraws the same player.
		if (person.m_transferbid != null) {
			person.p_Transfer_RejectedBid();
			updateProfile(null);
		}
	}

	
	public static void onButtonAcceptTransferOffer() {
		// Needs a pending bid and a non-zero p_Sell. With the window open it sells and closes with
		// no highlight; with it closed it shows a failure message and the screen stays.
		if ( person.m_transferbid != null && person.p_Sell() != 0) {
			if(bb_gamestate.g_player.p_TransferWindowIsOpen(false)) {
				bb_gamestate.g_player.p_SellPlayer(person, person.m_transferbid);
				onButtonClose(1, false);
			} else {
				bb_gamestate.g_player.p_ReleasePlayerMessage(person, "MSGINSTANT_ASSISTANT_SELLFAIL_WINDOWCLOSED");
			}
		}
	}
	
	public static int onOfferRewarded() {
		bb_std_lang.print("OnOfferRewarded - Energy for " + person.m_lname + " person.id [" + String.valueOf(person.m_id) + "]  ?");
		// Stores the player's id in the AdConfig PlyNRGPlayer tweak before showing the rewarded-ad
		// message, whose callback carries c_SocialHub.m_REWARDED_AD_PLYNRG.
		c_TweakValueInt.m_Set("AdConfig", "PlyNRGPlayer", person.m_id);
		bb_std_lang.print("tAdConfig_PlyNRGPlayer.value [" + String.valueOf(c_TweakValueInt.m_Get("AdConfig", "PlyNRGPlayer").m_value) + "]");
		
		c_Messages.m_InstantMessage(null, "MSGINSTANT_SIMONREAD_REWARDEDAD_PLYNRG", null, bb_empty.g_emptyString, 14, 
			new CallFuncRewardedAd().init(c_SocialHub.m_REWARDED_AD_PLYNRG),	0);
		
		return 0;
	}

	public static int hitGadget(String ident, String subIdent) {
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
				// Continue closes only when c_TBid.m_GetBestOffer returns an offer.
				if (c_TBid.m_GetBestOffer() != null) {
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
		
		// Every identifier, matched above or not, then goes to each controller that exists.
		if(negotiationController != null) {
			negotiationController.p_HitGadget2(ident, subIdent, "profileplayer");
		}
		if(transferController != null) {
			transferController.p_HitGadget2("profileplayer", ident, subIdent);
		}
		if(dolController != null) {
			dolController.p_ProcessMessage(ident, subIdent);
		}
	
		return 0;
	}
	
	public static boolean onActionPlayCard(String slotIdent) {
		c_CardSlotData slot = c_CardEngine.m_Get().p_GetSlot(slotIdent);
		c_Card card = slot.p_GetCard();
		// The card is logged to analytics before it is applied, whether or not applying succeeds.
		AnalyticsHelper.getInstance().cardUsed(card);
		boolean success = bb_gamestate.g_player.p_ApplyCardToPlayer(person, card, "ProfilePlayer");
		// After applying, it clears the card message focus, redraws the same player and refreshes
		// the negotiation details; the return value reports whether the card applied.
		c_TScreen_CardActionMessage.m_FocusLost();
		updateProfile(null);
		negotiationController.p_UpdateDetails();
		return success;
	}
	
	public static void returnToPreviousScreen() {
		// Restores the calling screen's state; "match" and unrecognised names do nothing.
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
