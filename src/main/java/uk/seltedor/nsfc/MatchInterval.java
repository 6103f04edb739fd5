package uk.seltedor.nsfc;

class MatchInterval
{
	static TClub homeTeam;
	static TClub awayTeam;
	static Person_Player[] starPlayers;
	static Person_Player[] topScorers;
	static Person_Player[] topAssisters;
	static TScreen screen;

	/* GADGET MESSAGES: */
	static String sBtnConfirm;
	static String sBtnToggleKit;
	static String sBtnEshop;
	static String sBtnTitle;
	static String sUpgradePurchased;
	
	static boolean canOfferRewarded;

	public static void createScreen()
	{
		screen = TScreen.createScreen("match_interval", Empty.emptyString);
		CardEngine.get().addListener("match_interval",(new MatchIntervalFaceListener()).matchIntervalFaceListenerNew());
	}

	public static int showDemoEndScreen(Transition_Base transition)
	{
		GScreen screen2;

		screen2 = TScreen.setActive("demo_end", Empty.emptyString, true, 1, transition);
		new BadgeController().badgeControllerNew("GameScreen", "TeamBadge", null).generateBadge(Game.player.myclub);
        
        String strHeadline = Locale.getLocaleText("demo_main_HEADLINE");
        String strBody = Locale.getLocaleText("demo_main_BODY");
        
        strHeadline = StdLang.replace(strHeadline, "$managername", TLocale.toUpper(Game.player.getName(false), TPlayer.opLanguage));
        strBody = StdLang.replace(strBody, "$clubname", Game.player.clubName);        
        strBody = StdLang.replace(strBody, "$matches", String.valueOf(Game.player.getMatchesPlayed(1)));        
        // With no wins, the biggest loss fills the same placeholders.
        if (Game.player.stats_Won[1] > 0)
        {
			strBody = StdLang.replace(strBody, "$score1", String.valueOf(Game.player.stats_BiggestWinScr1[1]));
			strBody = StdLang.replace(strBody, "$score2", String.valueOf(Game.player.stats_BiggestWinScr2[1]));
			strBody = StdLang.replace(strBody, "$otherclubname", Game.player.stats_BiggestWinOpp[1]);
		}
		else
		{
			strBody = StdLang.replace(strBody, "$score1", String.valueOf(Game.player.stats_BiggestLossScr1[1]));
			strBody = StdLang.replace(strBody, "$score2", String.valueOf(Game.player.stats_BiggestLossScr2[1]));
			strBody = StdLang.replace(strBody, "$otherclubname", Game.player.stats_BiggestLossOpp[1]);
		}
        
        PlayerList scorers;
        
        scorers = Game.player.getListTopScorer();
        // With no scorers, the goal and player placeholders are left in the text.
        if (scorers.count() > 0)
        {
	        Person_Player topscorer = scorers.first();
	        
	        strBody = StdLang.replace(strBody, "$numgoals", String.valueOf(topscorer.goals));
	        strBody = StdLang.replace(strBody, "$playername", topscorer.getName(false, false));
        }

		StdLang.print("Demo end strings:");
		StdLang.print(strHeadline);
		StdLang.print(strBody);
		StdLang.print("=================");
		
		GGadget.createDisposable(screen2, "HEADLINE", 0, 0).setText(strHeadline);
		GGadget.createDisposable(screen2, "BODY", 0, 0).setText(strBody);
		
		return 0;
	}

	public static TFormation getFormation(TClub club)
	{
		return club.getCachedFormation(false);
	}

	public static PlayerList getTopScorersAndAssisters(TClub club)
	{
		/* Return a list where the items before the NULL entry are scorers and the items after it
		are assisters: */
		PlayerList scorers;

		if (club.id == Game.player.myclub.id)
		{
			scorers = Game.player.getListTopScorer();
			// The null entry separates scorers from assisters; setUpTeamFaces relies on it.
			scorers.addLast(null);
			scorers.absorb(Game.player.getListTopAssister());
			return scorers;
		}
		else
		{
			return club.getListTopScorersAndAssisters();
		}
	}

	public static Person_Player getStarPlayer(TClub club)
	{
		if (club.id == Game.player.myclub.id)
		{
			return Game.player.getStarPlayer();
		}
		else
		{
			return club.getStarPlayer();
		}
	}

	public static void setPerson(String face, Person_Player person, TBase_Team team)
	{
		GameCards.get().setPlayer(face, person, "GameScreen", true, team.getShirtColour1());
		// A null person clears the stored name.
		if (person != null)
		{
			TweakValueString.set("MatchInterval", face, person.lname);
		}
		else
		{
			TweakValueString.set("MatchInterval", face, Empty.emptyString);
		}
	}

	public static void setUpTeamFaces(TClub team, String prefix, int index)
	{
		PlayerList top_scorers_and_assisters;
		PlayerListNode node;
		boolean scorer;

		top_scorers_and_assisters = getTopScorersAndAssisters(team);
		// Index 0 is home and 1 is away, so the three arrays must have at least two slots.
		starPlayers[index] = getStarPlayer(team);
		MatchInterval.topScorers[index] = null;
		MatchInterval.topAssisters[index] = null;

		scorer = true;
		node = top_scorers_and_assisters.firstNode();
		// Only the first player before the null marker is kept as top scorer and the first after
		// it as top assister. Without a marker, every entry counts as a scorer.
		while (node != null)
		{
			if (node.value() == null)
			{
				scorer = false;
			}
			else
			if (scorer)
			{
				if (MatchInterval.topScorers[index] == null)
				{
					MatchInterval.topScorers[index] = node.value();
				}
			}
			else
			{
				if (MatchInterval.topAssisters[index] == null)
				{
					MatchInterval.topAssisters[index] = node.value();
				}
			}

			node = node.nextNode();
		}
		setPerson(prefix + "TopScorer", MatchInterval.topScorers[index], team);
		setPerson(prefix + "TopAssister", MatchInterval.topAssisters[index], team);
		setPerson(prefix + "StarPlayer", starPlayers[index], team);
	}

	public static void setUpScreen(Transition_Base transition)
	{
		if (screen == null)
		{
			createScreen();
		}

		if (!Eshop.hasFullLicense())
		{
			StdLang.print(String.valueOf(Globals.tPlayerSaved_DemoMatchesRemaining.value));
			StdLang.print(String.valueOf(Game.player.stats_Seasons));
			// Once no demo matches remain, the end screen replaces the match setup entirely.
			if (Globals.tPlayerSaved_DemoMatchesRemaining.value <= 0)
			{
				showDemoEndScreen(transition);
				return;
			}
			// A demo match is used up only after the first season, and every call uses one up,
			// including the reload done after an upgrade.
			if (Game.player.stats_Seasons > 0)
			{
				StdLang.print("DECREMENTING DEMO MATCHES (was " + String.valueOf(Globals.tPlayerSaved_DemoMatchesRemaining.value) + ")");
				Globals.tPlayerSaved_DemoMatchesRemaining.value--;
			}
		}

		TScreen.setActive("match_interval", Empty.emptyString, true, 1, transition);

		/* Now set up data behind the screen: */
		TFixture fixture = Game.player.getNextFixture();
		TCompetition competition = TCompetition.selectById(fixture.compid);

		Globals.tMatch_Prestige.value = competition.getCompetitionPrestige();
		Globals.tMatch_InProgress.value = 1;

		TMatch.setUpFixture(competition, fixture);

		homeTeam = TClub.selectById(fixture.getHomeTeamId(null), false);
		awayTeam = TClub.selectById(fixture.getAwayTeamId(null), false);
		TBase_Team.setUpLabelColoursForMatch(homeTeam, awayTeam, true);

		homeTeam.generateSquad(true, true);
		awayTeam.generateSquad(true, true);

		UIScreen_MatchInterval.showFixtureInfo(fixture, homeTeam, awayTeam);

		BadgeController.showMatchBadgeEmbeds(homeTeam, awayTeam);

		// The team category is filled from the preset matching the formation number. Example:
		// preset 3 copies "Preset3".
		Tweaks.getCategory("Team1Formation").cloneFrom(Tweaks.getCategory("Preset" + String.valueOf(getFormation(homeTeam).t_formationpreset)));
		Tweaks.getCategory("Team2Formation").cloneFrom(Tweaks.getCategory("Preset" + String.valueOf(getFormation(awayTeam).t_formationpreset)));

		setUpTeamFaces(homeTeam, "Home", 0);
		setUpTeamFaces(awayTeam, "Away", 1);

		UIScreen_MatchInterval.setKitInfo(1, homeTeam);
		UIScreen_MatchInterval.setKitInfo(2, awayTeam);

		UIScreen_MatchInterval.setTeamInfo(1, homeTeam);
		UIScreen_MatchInterval.setTeamInfo(2, awayTeam);
	}

	public static void onButtonConfirm()
	{
        StdLang.print("MatchInterval OnButtonConfirm");
        
        boolean offerRewarded = false;
        
        // A rewarded-retry offer needs all these flags plus no retries held.
        if (canOfferRewarded && TPlayer.areRewardedAdsEnabled() && Globals.tAdConfig_ShowRewardedAfterIAP.output() == 1 && SocialHub.instance().isRewardedAdAvailable() &&
        	Game.player.slot1RetryPerMatch == 0 && Game.player.slot1RetryManyInMatch == 0)
        {
       		// If FTUE is enabled but not complete, don't offer the rewarded ad:
			if (TweakValueFloat.get("Ftue", "Enabled").value == 0 || (TweakValueFloat.get("Ftue", "Enabled").value == 1 && TweakValueFloat.get("Ftue", "Complete").value == 1))
			{
				float chance = TweakValueFloat.get("AdConfig", "RewardedRetryChance").value;
				
				// A chance of 0.25 offers the ad on about one press in four.
				if (Various.randFloat(0.0f, 1.0f) < chance)
				{
					offerRewarded = true;
					canOfferRewarded = false;
				}
			}
        }        
        
        // After an offer, the flag stays down, so the next press goes straight to the match; it
        // rises again only once a match has been set up.
        if (offerRewarded)
        {
	    	Messages.instantMessage(null, "MSGINSTANT_SIMONREAD_REWARDEDAD", null, Empty.emptyString, 14, (new CallFunc_RewardedAd()).callFuncRewardedAdNew(SocialHub.REWARDED_AD_RETRY), 0);
	    	canOfferRewarded = false;
        }
        else
        {
			TCompetition competition = TCompetition.selectById(Game.player.getNextFixture().compid);
			
			TMatch.setUpRetries();
			
			TScreen_Match.setUpScreen(
				competition,
				TMatch.team1,
				TMatch.team2);
				
			canOfferRewarded = true;
		}
	}

	public static int getCurrentToggleKitId()
	{
		if (homeTeam.awaykit == 0)
		{
			if (awayTeam.awaykit == 0)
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
			if (awayTeam.awaykit == 0)
			{
				return 2;
			}
			else
			{
				return 3;
			}
		}
	}

	public static int selectKit(int which)
	{
		if (which == 0)
		{
			homeTeam.awaykit = 0;
			awayTeam.awaykit = 0;
		}
		else
		if (which == 1)
		{
			homeTeam.awaykit = 0;
			awayTeam.awaykit = 1;
		}
		else
		if (which == 2)
		{
			homeTeam.awaykit = 1;
			awayTeam.awaykit = 0;
		}
		else
		if (which == 3)
		{
			homeTeam.awaykit = 1;
			awayTeam.awaykit = 1;
		}
		// Keepers always follow the outfield choice, even when which is outside 0..3 and the
		// outfield kits are left as they were.
		homeTeam.keeperawaykit = homeTeam.awaykit;
		awayTeam.keeperawaykit = awayTeam.awaykit;
		return 0;
	}

	public static void onButtonToggleKit()
	{
		int which;

		// The kit id encodes the home away-kit as the 2s bit and the away away-kit as the 1s bit,
		// so pressing the button cycles 0, 1, 2, 3 and back to 0.
		which = (getCurrentToggleKitId() + 1) % 4;
		selectKit(which);
		// On a clash, the kits step once more and are not checked again, so the result can still
		// clash. A clash means equal primary shirt colours and either equal secondary colours or
		// both kit styles being 0 or 1. Example: from 1 the kits step to 2, and if 2 clashes they
		// go to 3.
		if ((homeTeam.getShirtColour1().compareTo(awayTeam.getShirtColour1()) == 0) &&
			((homeTeam.getShirtColour2().compareTo(awayTeam.getShirtColour2()) == 0) ||
			((((homeTeam.getKitStyle() == 0) || (homeTeam.getKitStyle() == 1)) &&
			((awayTeam.getKitStyle() == 0) || (awayTeam.getKitStyle() == 1))))))
		{
			which = (getCurrentToggleKitId() + 1) % 4;
			selectKit(which);
		}

		TMatchTeam.updateTeamColoursAll();

		UIScreen_MatchInterval.setKitInfo(1, homeTeam);
		UIScreen_MatchInterval.setKitInfo(2, awayTeam);
	}

	public static int onButtonEShop()
	{
		Eshop.openEShop();
		return 0;
	}

	public static int onButtonTitle()
	{
		(new CallFunc_ConfirmExitGame()).callFuncConfirmExitGameNew().onAccept();
		return 0;
	}

	public static int onUpgradePurchased()
	{
		// Just reload the match interval:
		MatchInterval.setUpScreen((new Transition_SlideFromRight()).transitionSlideFromRightNew());
		return 0;
	}

	public static void hitGadget(String name, String value)
	{
		// The button names must be set before any gadget message arrives.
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
