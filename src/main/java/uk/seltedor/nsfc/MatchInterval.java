/*
 * Runs the pre-match interval screen. setUpScreen sends a demo player with no demo matches left to
 * a demo-end screen and stops there. Otherwise it activates the interval screen, prepares the next
 * fixture, stores the two clubs in homeTeam and awayTeam, and fills in formations, kits, team info
 * and player faces. hitGadget matches a gadget name against the static message strings and calls
 * the handler for it. The kit and confirm handlers need setUpScreen to have run first.
 * canOfferRewarded carries state from one confirm press to the next.
 */
package uk.seltedor.nsfc;

class MatchInterval
{
	static c_TClub homeTeam;
	static c_TClub awayTeam;
	/**
	 * Indexed 0 for the home club and 1 for the away club by setUpTeamFaces, as are topScorers and
	 * topAssisters, so each needs at least two slots before it runs.
	 */
	static c_Person_Player[] starPlayers;
	static c_Person_Player[] topScorers;
	static c_Person_Player[] topAssisters;
	static c_TScreen screen;

	/* GADGET MESSAGES: */
	static String sBtnConfirm;
	static String sBtnToggleKit;
	static String sBtnEshop;
	static String sBtnTitle;
	static String sUpgradePurchased;
	
	/**
	 * Starts false, so the first confirm never offers the ad; it is re-armed only after a confirm
	 * that goes straight to the match.
	 */
	static boolean canOfferRewarded;

	public static void createScreen()
	{
		// Built once; setUpScreen calls this only while screen is still null.
		screen = c_TScreen.m_CreateScreen("match_interval", bb_empty.g_emptyString);
		// The face listener is registered under the same "match_interval" key as the screen.
		c_CardEngine.m_Get().p_AddListener2("match_interval",(new c_MatchIntervalFaceListener()).m_MatchIntervalFaceListener_new());
	}

	public static int showDemoEndScreen(c_Transition_Base transition)
	{
		c_GScreen screen2;

		screen2 = c_TScreen.m_SetActive("demo_end", bb_empty.g_emptyString, true, 1, transition);
		// The badge is generated for the player's own club, not an opponent.
		new c_BadgeController().m_BadgeController_new("GameScreen", "TeamBadge", null).p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
        
        String strHeadline = bb_class_locale.g_GetLocaleText("demo_main_HEADLINE");
        String strBody = bb_class_locale.g_GetLocaleText("demo_main_BODY");
        
        strHeadline = bb_std_lang.replace(strHeadline, "$managername", c_TLocale.m_ToUpper(bb_gamestate.g_player.p_GetName(false), c_TPlayer.m_opLanguage));
        strBody = bb_std_lang.replace(strBody, "$clubname", bb_gamestate.g_player.m_clubName);        
        strBody = bb_std_lang.replace(strBody, "$matches", String.valueOf(bb_gamestate.g_player.p_GetMatchesPlayed(1)));        
        // Quotes the biggest win when the player has any wins, otherwise the biggest loss; each
        // stats array is read at the same index 1 passed to p_GetMatchesPlayed.
        if (bb_gamestate.g_player.m_stats_Won[1] > 0)
        {
			strBody = bb_std_lang.replace(strBody, "$score1", String.valueOf(bb_gamestate.g_player.m_stats_BiggestWinScr1[1]));
			strBody = bb_std_lang.replace(strBody, "$score2", String.valueOf(bb_gamestate.g_player.m_stats_BiggestWinScr2[1]));
			strBody = bb_std_lang.replace(strBody, "$otherclubname", bb_gamestate.g_player.m_stats_BiggestWinOpp[1]);
		}
		else
		{
			strBody = bb_std_lang.replace(strBody, "$score1", String.valueOf(bb_gamestate.g_player.m_stats_BiggestLossScr1[1]));
			strBody = bb_std_lang.replace(strBody, "$score2", String.valueOf(bb_gamestate.g_player.m_stats_BiggestLossScr2[1]));
			strBody = bb_std_lang.replace(strBody, "$otherclubname", bb_gamestate.g_player.m_stats_BiggestLossOpp[1]);
		}
        
        c_List16 scorers;
        
        scorers = bb_gamestate.g_player.p_GetListTopScorer();
        // With no scorers, the $numgoals and $playername placeholders stay in the body text as
        // they are.
        if (scorers.p_Count() > 0)
        {
	        c_Person_Player topscorer = scorers.p_First();
	        
	        strBody = bb_std_lang.replace(strBody, "$numgoals", String.valueOf(topscorer.m_goals));
	        strBody = bb_std_lang.replace(strBody, "$playername", topscorer.p_GetName3(false, false));
        }

		bb_std_lang.print("Demo end strings:");
		bb_std_lang.print(strHeadline);
		bb_std_lang.print(strBody);
		bb_std_lang.print("=================");
		
		c_GGadget.m_CreateDisposable(screen2, "HEADLINE", 0, 0).p_SetText(strHeadline);
		c_GGadget.m_CreateDisposable(screen2, "BODY", 0, 0).p_SetText(strBody);
		
		return 0;
	}

	public static c_TFormation getFormation(c_TClub club)
	{
		return club.p_GetCachedFormation(false);
	}

	public static c_List16 getTopScorersAndAssisters(c_TClub club)
	{
		/* Return a list where the items before the NULL entry are scorers and the items after it
		are assisters: */
		c_List16 scorers;

		// The player's own club takes its lists from the player object; any other club builds the
		// combined list itself.
		if (club.m_id == bb_gamestate.g_player.m_myclub.m_id)
		{
			scorers = bb_gamestate.g_player.p_GetListTopScorer();
			// The null entry is the separator setUpTeamFaces uses to tell scorers from assisters.
			scorers.p_AddLast19(null);
			scorers.p_Absorb2(bb_gamestate.g_player.p_GetListTopAssister());
			return scorers;
		}
		else
		{
			return club.p_GetListTopScorersAndAssisters();
		}
	}

	public static c_Person_Player getStarPlayer(c_TClub club)
	{
		if (club.m_id == bb_gamestate.g_player.m_myclub.m_id)
		{
			return bb_gamestate.g_player.p_GetStarPlayer();
		}
		else
		{
			return club.p_GetStarPlayer();
		}
	}

	public static void setPerson(String face, c_Person_Player person, c_TBase_Team team)
	{
		// The card is tinted with the team's primary shirt colour.
		c_GameCards.get().setPlayer(face, person, "GameScreen", true, team.p_GetShirtColour12());
		// A null person clears the tweak value, so no name from an earlier fixture stays on the
		// face.
		if (person != null)
		{
			c_TweakValueString.m_Set("MatchInterval", face, person.m_lname);
		}
		else
		{
			c_TweakValueString.m_Set("MatchInterval", face, bb_empty.g_emptyString);
		}
	}

	public static void setUpTeamFaces(c_TClub team, String prefix, int index)
	{
		c_List16 top_scorers_and_assisters;
		c_Node42 node;
		boolean scorer;

		top_scorers_and_assisters = getTopScorersAndAssisters(team);
		starPlayers[index] = getStarPlayer(team);
		// Reset before the scan, so a list without scorers or assisters leaves null rather than
		// the last fixture's player.
		MatchInterval.topScorers[index] = null;
		MatchInterval.topAssisters[index] = null;

		scorer = true;
		node = top_scorers_and_assisters.p_FirstNode();
		// Keeps the first entry before the null separator as scorer and the first after it as
		// assister. For [A, B, null, C], the scorer is A and the assister C. With no separator,
		// every entry counts as a scorer and the assister stays null.
		while (node != null)
		{
			if (node.p_Value() == null)
			{
				scorer = false;
			}
			else
			if (scorer)
			{
				if (MatchInterval.topScorers[index] == null)
				{
					MatchInterval.topScorers[index] = node.p_Value();
				}
			}
			else
			{
				if (MatchInterval.topAssisters[index] == null)
				{
					MatchInterval.topAssisters[index] = node.p_Value();
				}
			}

			node = node.p_NextNode();
		}
		// The prefix builds face names such as "HomeTopScorer" or "AwayStarPlayer".
		setPerson(prefix + "TopScorer", MatchInterval.topScorers[index], team);
		setPerson(prefix + "TopAssister", MatchInterval.topAssisters[index], team);
		setPerson(prefix + "StarPlayer", starPlayers[index], team);
	}

	public static void setUpScreen(c_Transition_Base transition)
	{
		if (screen == null)
		{
			createScreen();
		}

		if (!bb_eshop.g_HasFullLicense())
		{
			bb_std_lang.print(String.valueOf(bb_generated.g_tPlayerSaved_DemoMatchesRemaining.m_value));
			bb_std_lang.print(String.valueOf(bb_gamestate.g_player.m_stats_Seasons));
			// The check comes before the decrement. With 1 match left, this visit shows the
			// interval and drops the count to 0; the next visit shows the demo-end screen.
			if (bb_generated.g_tPlayerSaved_DemoMatchesRemaining.m_value <= 0)
			{
				showDemoEndScreen(transition);
				return;
			}
			// The demo count drops only once stats_Seasons is above zero.
			if (bb_gamestate.g_player.m_stats_Seasons > 0)
			{
				bb_std_lang.print("DECREMENTING DEMO MATCHES (was " + String.valueOf(bb_generated.g_tPlayerSaved_DemoMatchesRemaining.m_value) + ")");
				bb_generated.g_tPlayerSaved_DemoMatchesRemaining.m_value--;
			}
		}

		c_TScreen.m_SetActive("match_interval", bb_empty.g_emptyString, true, 1, transition);

		/* Now set up data behind the screen: */
		c_TFixture fixture = bb_gamestate.g_player.p_GetNextFixture();
		// The competition comes from the fixture's compid and also sets the match prestige below.
		c_TCompetition competition = c_TCompetition.m_SelectById(fixture.m_compid);

		bb_generated.g_tMatch_Prestige.m_value = competition.getCompetitionPrestige();
		bb_generated.g_tMatch_InProgress.m_value = 1;

		c_TMatch.m_SetUpFixture(competition, fixture);

		homeTeam = c_TClub.m_SelectById(fixture.p_GetHomeTeamId(null), false);
		awayTeam = c_TClub.m_SelectById(fixture.p_GetAwayTeamId(null), false);
		// Label colours are set from both clubs before their squads are generated.
		c_TBase_Team.m_SetUpLabelColoursForMatch(homeTeam, awayTeam, true);

		homeTeam.p_GenerateSquad(true, true);
		awayTeam.p_GenerateSquad(true, true);

		c_UIScreen_MatchInterval.m_ShowFixtureInfo(fixture, homeTeam, awayTeam);

		c_BadgeController.m_ShowMatchBadgeEmbeds(homeTeam, awayTeam);

		// Copies a preset tweak category chosen by the formation preset number; for example,
		// preset 3 copies "Preset3" into "Team1Formation".
		c_Tweaks.getCategory("Team1Formation").p_CloneFrom(c_Tweaks.getCategory("Preset" + String.valueOf(getFormation(homeTeam).m_t_formationpreset)));
		c_Tweaks.getCategory("Team2Formation").p_CloneFrom(c_Tweaks.getCategory("Preset" + String.valueOf(getFormation(awayTeam).m_t_formationpreset)));

		// The indexes 0 and 1 here fix the home and away slots in the static arrays.
		setUpTeamFaces(homeTeam, "Home", 0);
		setUpTeamFaces(awayTeam, "Away", 1);

		c_UIScreen_MatchInterval.m_SetKitInfo(1, homeTeam);
		c_UIScreen_MatchInterval.m_SetKitInfo(2, awayTeam);

		c_UIScreen_MatchInterval.m_SetTeamInfo(1, homeTeam);
		c_UIScreen_MatchInterval.m_SetTeamInfo(2, awayTeam);
	}

	public static void onButtonConfirm()
	{
        bb_std_lang.print("MatchInterval OnButtonConfirm");
        
        boolean offerRewarded = false;
        
        // Eligible only if the offer is armed, rewarded ads are on and available,
        // ShowRewardedAfterIAP outputs 1, and both slot1 retry counters are zero.
        if (canOfferRewarded && c_TPlayer.m_AreRewardedAdsEnabled() && bb_generated.g_tAdConfig_ShowRewardedAfterIAP.p_Output() == 1 && c_SocialHub.m_Instance2().p_IsRewardedAdAvailable() &&
        	bb_gamestate.g_player.m_slot1RetryPerMatch == 0 && bb_gamestate.g_player.m_slot1RetryManyInMatch == 0)
        {
       		// If FTUE is enabled but not complete, don't offer the rewarded ad:
			if (c_TweakValueFloat.m_Get("Ftue", "Enabled").m_value == 0 || (c_TweakValueFloat.m_Get("Ftue", "Enabled").m_value == 1 && c_TweakValueFloat.m_Get("Ftue", "Complete").m_value == 1))
			{
				float chance = c_TweakValueFloat.m_Get("AdConfig", "RewardedRetryChance").m_value;
				
				// With a chance of 0.25, about a quarter of eligible presses show the offer.
				if (bb_various.g_RandFloat(0.0f, 1.0f) < chance)
				{
					offerRewarded = true;
					canOfferRewarded = false;
				}
			}
        }        
        
        if (offerRewarded)
        {
	    	// In this branch the match is not started; the instant message carries the rewarded-ad
	    	// callback.
	    	c_Messages.m_InstantMessage(null, "MSGINSTANT_SIMONREAD_REWARDEDAD", null, bb_empty.g_emptyString, 14, (new CallFuncRewardedAd()).init(c_SocialHub.m_REWARDED_AD_RETRY), 0);
	    	canOfferRewarded = false;
        }
        else
        {
			c_TCompetition competition = c_TCompetition.m_SelectById(bb_gamestate.g_player.p_GetNextFixture().m_compid);
			
			// Retries are set up before the match screen is built from the teams prepared by
			// setUpScreen.
			c_TMatch.m_SetUpRetries();
			
			c_TScreen_Match.m_SetUpScreen(
				competition,
				c_TMatch.m_team1,
				c_TMatch.m_team2);
				
			canOfferRewarded = true;
		}
	}

	public static int getCurrentToggleKitId()
	{
		// Packs the two away-kit flags into 0 to 3: home adds 2 and away adds 1, and any nonzero
		// flag counts. Home 0 and away 1 gives 1.
		if (homeTeam.m_awaykit == 0)
		{
			if (awayTeam.m_awaykit == 0)
			{
				return 0;
			}
			else
			{
				return 1;
			}
		}
		else
		{
			if (awayTeam.m_awaykit == 0)
			{
				return 2;
			}
			else
			{
				return 3;
			}
		}
	}

	/**
	 * Inverse of getCurrentToggleKitId. A value outside 0 to 3 leaves the kits as they are, but
	 * the keeper kits are still copied from the outfield choice.
	 */
	public static int selectKit(int which)
	{
		if (which == 0)
		{
			homeTeam.m_awaykit = 0;
			awayTeam.m_awaykit = 0;
		}
		else
		if (which == 1)
		{
			homeTeam.m_awaykit = 0;
			awayTeam.m_awaykit = 1;
		}
		else
		if (which == 2)
		{
			homeTeam.m_awaykit = 1;
			awayTeam.m_awaykit = 0;
		}
		else
		if (which == 3)
		{
			homeTeam.m_awaykit = 1;
			awayTeam.m_awaykit = 1;
		}
		homeTeam.m_keeperawaykit = homeTeam.m_awaykit;
		awayTeam.m_keeperawaykit = awayTeam.m_awaykit;
		return 0;
	}

	public static void onButtonToggleKit()
	{
		int which;

		// Cycles through the combinations 0, 1, 2, 3 and back to 0.
		which = (getCurrentToggleKitId() + 1) % 4;
		selectKit(which);
		// On a clash it moves on exactly one more combination: equal primary colours, plus either
		// equal secondary colours or both kit styles at 0 or 1. The second choice is not checked
		// again.
		if ((homeTeam.p_GetShirtColour12().compareTo(awayTeam.p_GetShirtColour12()) == 0) &&
			((homeTeam.p_GetShirtColour22().compareTo(awayTeam.p_GetShirtColour22()) == 0) ||
			((((homeTeam.p_GetKitStyle2() == 0) || (homeTeam.p_GetKitStyle2() == 1)) &&
			((awayTeam.p_GetKitStyle2() == 0) || (awayTeam.p_GetKitStyle2() == 1))))))
		{
			which = (getCurrentToggleKitId() + 1) % 4;
			selectKit(which);
		}

		// Match team colours are refreshed before the kit panels are redrawn.
		c_TMatchTeam.m_UpdateTeamColoursAll();

		c_UIScreen_MatchInterval.m_SetKitInfo(1, homeTeam);
		c_UIScreen_MatchInterval.m_SetKitInfo(2, awayTeam);
	}

	public static int onButtonEShop()
	{
		bb_eshop.g_OpenEShop();
		return 0;
	}

	/**
	 * Calls onAccept directly, so the exit goes ahead with no confirmation prompt shown here.
	 */
	public static int onButtonTitle()
	{
		(new CallFuncConfirmExitGame()).callFuncConfirmExitGameNew().onAccept();
		return 0;
	}

	/**
	 * Going back through setUpScreen repeats the demo check and the whole fixture setup.
	 */
	public static int onUpgradePurchased()
	{
		// Just reload the match interval:
		MatchInterval.setUpScreen((new c_Transition_SlideFromRight()).m_Transition_SlideFromRight_new());
		return 0;
	}

	public static void hitGadget(String name, String value)
	{
		// A name that matches none of the message strings is ignored.
		if (name.compareTo(sBtnConfirm) == 0)
		{
			onButtonConfirm();
		}
		else
		if (name.compareTo(sBtnToggleKit) == 0)
		{
			onButtonToggleKit();
		}
		else
		if (name.compareTo(sBtnEshop) == 0)
		{
			onButtonEShop();
		}
		else
		if (name.compareTo(sBtnTitle) == 0)
		{
			onButtonTitle();
		}
		else
		if (name.compareTo(sUpgradePurchased) == 0)
		{
			onUpgradePurchased();
		}
	}
}
