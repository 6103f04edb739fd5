package uk.seltedor.nsfc;

class AnalyticsHelper
{
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	static AnalyticsHelper instance = null;
	/**
	 * Every event and param is passed to each component in the order they were added.
	 */
	ArrayList7 components = new ArrayList7().create();
	
	/**
	 * Will return a cohort of a certain event.
	 * @param eventName The event.
	 * @return an empty string for no cohort, or if the event is registered within the tEconomyBalanceCohortEvents
	 * it will return the string within the tEconomyBalanceCohort<br>
	 */
	public static String getCohortFor( String eventName )
	{
		// The event list is scanned only when a cohort is set. With no cohort, the empty value is
		// returned straight away.
		String cohortToTest = Generated.tEconomyBalanceCohort.outputString();
		
		if (cohortToTest.length()==0)
		{
			
			return cohortToTest;
		}
		
		// The event list holds names separated by ';'. In a name, '#' matches any one character of
		// the event and '*' matches whatever remains. With the list "Foo;Bar*", the events "Foo"
		// and "Barx" match, while "Fo" and "Food" do not.
		String cohorts = Generated.tEconomyBalanceCohortEvents.outputString();
		
		char c; // cohort char
		char e; // event string char
		int len =  eventName.length();
		int ei = 0; // event string index
		int co = 0; // cohort index
		int colen = cohorts.length();
		while (co < colen)
		{
			c = cohorts.charAt(co);
			// eventName must not be empty, because a character of it is read before the list
			// character is looked at.
			e = eventName.charAt(ei);
			switch (c)
			{
				case '#' :
					ei++;
					co++;
					break;
					
				case '*' :
					Lang.debugPrint("Event "+eventName+" found in cohort list.");
					return cohortToTest; // event match
				default :
					// On a mismatch, the rest of this list name is skipped past its ';' and
					// matching restarts at the first character of the event.
					if (c != e) // no match
					{
						// no match, search for ';'
						
						// skip to the next cohort event, if any 
						// meaning : scan cohort events till we find matching event names or end
						// of cohort
						while ((co < colen) && (cohorts.charAt(co) != ';'))
						{
							co++;
						}
						ei = 0; // reset search of event name
						co++;
					}
					else // chars equal
					{
						// we have matched, now how long is the event
						ei++; 
						// A match needs the event to end exactly where the list name ends, at a
						// ';' or at the end of the list. For event "Foo", a longer list name such
						// as "Food" falls through to the next name.
						if (ei == len) // end of event?
						{
							co++;
							if (co != colen && cohorts.charAt(co) != ';')
							{
								// event is not full name... skipping the next name in cohort
								// and resetting index
								while ((co < colen) && (cohorts.charAt(co) != ';'))
								{
									co++;
								}
								ei = 0; // reset search of event name
								co++;
							}
							else // end of cohort or end of this cohort event
							{
								Lang.debugPrint("Event "+eventName+" found in cohort list.");
								return cohortToTest; // event matched in the cohorts
							}
						}
						else // still have to test event string, skip to next iteration
						{
							co++;
							continue;
						}
					}
			}
		} // while char of cohort
		
		// No list name matched, so no cohort applies to this event.
		return Empty.emptyString;
	}
	
	
	// event name polled in update() for failed native purchases
	static String NATIVE_PURCHASE_FAILED_EVENT;
	/**
	 * This is -1 until resetStartCareerTime sets it from the clock, in setup or onResume.
	 */
	int lastSecond = -1;
	
	public static AnalyticsHelper getInstance()
	{
		if (instance == null)
		{
			instance = new AnalyticsHelper().create();
		}
		return instance;
	}
	
	public AnalyticsHelper create()
	{
		return this;
	}
	
	public void addComponent(AnalyticsComponent comp)
	{
		// Null components are rejected, so none of the per-component loops meets a null added
		// here.
		if (comp != null)
		{
			components.add(comp);
		}
		else
		{
			Lang.debugPrint("Analytics Helper: Will not Add Component, It is null" );
		}
	}
	
	public int onConsentDenied(String r)
	{
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).onConsentDenied(r);
		}
		return 0;
	}
	
	public int onConsentGiven(String r)
	{
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).onConsentGiven(r);
		}
		// SessionLaunch is sent only after every component has been told consent was given.
		sessionLaunch(); 
		return 0;
	}
	
	public void onPause()
	{
		// SessionExit is registered before any component receives onPause.
		sessionExit();
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).onPause();
		}
	}
	
	public void onStart()
	{
		// The play-time clock is reset before components start, so time before the start is not
		// counted as play.
		setup();
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).onStart();
		}
	}
	
	public void onEnd()
	{
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).onEnd();
		}
	}
	
	
	public void update()
	{
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).update();
		}
		
		if ( EventListener.GetInstance().WasEventTriggered(NATIVE_PURCHASE_FAILED_EVENT)==true)
		{
			// The SKU is read before the event is consumed.
			sendIAPFailed( EventListener.GetInstance().GetStringValue(NATIVE_PURCHASE_FAILED_EVENT) );
			EventListener.GetInstance().ConsumeEvent(NATIVE_PURCHASE_FAILED_EVENT);
		}
		
		updateTimePlayedEvents();
	}
	public void onResume()
	{
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).onResume();
		}
		
		// Moving lastSecond to now keeps time spent paused out of the total play time.
		resetStartCareerTime();
	}
	
	public void addCustomParam(String key, String value)
	{
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).addParam(key, value);
		}
	}
	public void addCustomParam2(String key, int value)
	{
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).addParam2(key, value);
		}
	}
	
	public void addCustomParam3(String key, float value)
	{
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).addParam3(key, value);
		}
	}
	
	
	public void addCustomParam4(String key, boolean value)
	{
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).addParam4(key, value);
		}
	}
	
	public int sendEvent( String event,boolean withParams )
	{
		// The cohort is looked up once per event, not once per component.
		String cohort = getCohortFor(event);
		int count = components.size();
		AnalyticsComponent ac;
		for (int i = 0 ; i < count; i++)
		{
			ac = components.get(i);
			ac.registerEvent7(event, withParams);
			// With a cohort, each component registers the event twice, the second time as event +
			// "_" + cohort (for example "CardUsed_B"). Both registrations carry the same params,
			// because the params are reset only after both.
			if (cohort.compareTo( Empty.emptyString) != 0)
			{
				// send cohort information as a separate event
					ac.registerEvent7(event+"_"+cohort, withParams);
			}
			ac.resetEventParams(); // sent : clear any params for next
		}
		
		return 0;
	}
	
	public void resetStartCareerTime()
	{
		lastSecond = secondsCoarse();
   }
	public int secondsCoarse()
	{
        // Integer division truncates, so 12999 ms gives 12 s.
        int secondsFine = App.millisecs()/1000;
        return secondsFine;
    }
	
	public void cardUsed( Card cardRef )
	{
		// also the label for manager card type 100 and staff boost type 4
		String inputString = "Physio";
		// Types 3, 4 and 6 cast cardRef to a subclass, so getType must agree with the concrete
		// class. Unknown types and sub-types are labelled "?".
		int cardtype = cardRef.getType();
		switch (cardtype)
		{
			case 1: inputString = "Staff"; break;
			case 2: inputString = "Player"; break;
			case 3: 
			{
				ManagerCard card = (ManagerCard)cardRef;
				int skillType = card.cardType;
				switch (skillType)
				{
					case 100: break;
					case 101: inputString = "TeamTalk"; break;
					case 102: inputString = "Appeal"; break;
					case 103: inputString = "Meeting"; break; 
					case 104: inputString = "Contract"; break;
					case 105: inputString = "NRG"; break; 
					default: inputString = "?"; break;
				}
				
			}break;
			case 4:
			{
				CoachingCard card = (CoachingCard)cardRef;
				int skillType = card.attributeType;
				switch (skillType)
				{
					// For goalie cards, attributes 0 to 2 get goalkeeper labels; 3, 4 and 10 share
					// one label.
					case 0 : inputString = card.goalieCard?"Handling":"Tackling"; break;
					case 1 : inputString = card.goalieCard?"Agility":"Technique"; break;
					case 2 : inputString = card.goalieCard?"Reflexes":"Dribbling"; break;
					case 3: inputString = "Pace"; break;
					case 4: inputString = "Strength"; break;
					case 10: inputString = "AddSide"; break;
					default: inputString = "?"; break;
				}
			}break;
			case 5: inputString = "MatchPlayer"; break;
			case 6: 
			{
				StaffBoostCard card = (StaffBoostCard)cardRef;
				int skillType = card.attributeType;
				switch (skillType)
				{
					case 0: inputString = "Skill"; break;
					case 1: inputString = "Fitness"; break;
					case 2: inputString = "Youth"; break;
					case 3: inputString = "Scout"; break; 
					case 4: break;
					default: inputString = "?"; break;
				}
			}break;
			default: inputString = "?"; break;
		}
		
		for (int i = 0; i< components.size();i++)
		{
			// The label goes out as the "cardType" param of the "CardUsed" event.
			components.get(i).addParam("cardType",inputString);
		}
		sendEvent("CardUsed", true);
	}
	
	public void timePlayedEvent(int secsPlayed)
	{
		// Total matches in whole tens, so 37 matches give 3.
		int tenthOfMatches = ((int)Generated.tGlobalAnalyticsDataTotalMatchesInAllCareers.value)/10;
        // Seconds become whole minutes, so 1800 s gives "TimePlayed_30".
        String eventName = "TimePlayed_"+String.valueOf(secsPlayed/60);
        Lang.debugPrint("++++ TimePlayedEvent: ["+eventName+"]");
        Lang.debugPrint("+ tenthOfMatches: "+String.valueOf( tenthOfMatches ));
        
        for (int i = 0; i< components.size();i++)
		{
			components.get(i).addParam2("tenthOfMatches",tenthOfMatches);
		}
        
        sendEvent(eventName, true);
	}
	
	public void updateTimePlayedEvents()
	{
		// Play time is only counted while a career is open.
		if (Game.player == null) return;
		
		if (Game.player.openedCareerDateTime == null) return;
		
      int secondsFine = secondsCoarse();
        // Only a positive gap is added. If the clock reads at or before lastSecond, lastSecond
        // stays where it was.
        int play = secondsFine -lastSecond;
        if (play > 0)
        {
        	lastSecond = secondsFine;
            // This is taken before the addition so the loop below can tell which boundary this
            // step crossed.
            int currentPlayed2 = (int)Generated.tGlobalAnalyticsDataTotalPlayTime.value;
            Generated.tGlobalAnalyticsDataTotalPlayTime.value += play;
            
            // Past 40 hours (144000 s) the total is still accumulated, but no boundary is checked.
            if (Generated.tGlobalAnalyticsDataTotalPlayTime.value > 60 * 60 * 40) return;
            
            int newPlayed2 = (int)Generated.tGlobalAnalyticsDataTotalPlayTime.value;
            
            // one event per 30 minute boundary crossed, at most 40 boundaries
            int checking = 0;
            boolean wasEvent = false;
            // The loop stops at the first boundary crossed, so one call sends at most one event
            // even if a long gap spans several boundaries. Boundaries are 1800 s apart, up to 40 ×
            // 1800 = 72000 s. Going from 1790 to 1810 crosses 1800 and sends "TimePlayed_30".
            while (   ((checking < 40) && (wasEvent == false)) )
            {
            	checking++;
            	
                int boundary = checking * 60 *30;
                
                if (currentPlayed2 < boundary && newPlayed2 >= boundary)
                {
                    // The event is named from the new total, not from the boundary crossed.
                    timePlayedEvent( newPlayed2);
                    wasEvent = true;
                }
                
                
            }
        }
	}
	
	public void managerLevelIncreased()
	{
		int newLevel = Game.player.getAdjustedStarLevel();
        int totalMatches = Game.player.getMatchesPlayed(1);
        int currentBux_p = Various.roundToNearestAmount(Game.player.bank,100);
        int averageSquadSkill_p = (int)Game.player.getAveragePlayerRating();
        
        Lang.debugPrint("++++ ManagerLevelIncreased: " );
        Lang.debugPrint("+ newLevel: "+String.valueOf( newLevel ));
        Lang.debugPrint("+ totalMatches: "+String.valueOf( totalMatches ));
        Lang.debugPrint("+ currentBux: "+String.valueOf( currentBux_p ));
        Lang.debugPrint("+ averageSquadSkill: "+String.valueOf( averageSquadSkill_p ));
        
        for (int i = 0; i< components.size();i++)
		{
			components.get(i).addParam2("newLevel",newLevel);
			components.get(i).addParam2("totalMatches",totalMatches);
			components.get(i).addParam2("currentBux",currentBux_p);
			components.get(i).addParam2("averageSquadSkill",averageSquadSkill_p);
		}
        
        
        sendEvent("ManagerLevelIncreased", true);
	}
	
	public void purchasedIAP(String iapsku)
	{
		int currentBux_p = Various.roundToNearestAmount(Game.player.bank,100);
        int averageSquadSkill_p = (int)Game.player.getAveragePlayerRating();
        int currentLevel = Game.player.getAdjustedStarLevel();
        int totalTimePlaying_p = (int)(Generated.tGlobalAnalyticsDataTotalPlayTime.output()/60.0F);
        
        int totalMatchesInCurrentCareer = Game.player.getMatchesPlayed(1);
        
        Lang.debugPrint("++++ PurchasedIAP: " );
        Lang.debugPrint("+ SKU : "+iapsku);
        Lang.debugPrint("+ currentBux : "+String.valueOf( currentBux_p ));
        Lang.debugPrint("+ averageSquadSkill : "+String.valueOf( averageSquadSkill_p ));
        Lang.debugPrint("+ currentLevel : "+String.valueOf( currentLevel ));
        
        for (int i = 0; i< components.size();i++)
		{
        	AnalyticsComponent ac = components.get(i);
        	ac.addParam("SKU",iapsku);
        	ac.addParam2("currentBux",currentBux_p);
        	ac.addParam2("averageSquadSkill",averageSquadSkill_p);
        	ac.addParam2("currentLevel",currentLevel);
        	ac.addParam2("totalTimePlaying",totalTimePlaying_p);
        	ac.addParam2("totalMatchesInCurrentCareer",totalMatchesInCurrentCareer);
		}
        
        
        sendEvent("IAPPurchased", true);
	}
	
	public void purchasedIAPStaff(String iapsku,
			int staffLevel,
			int staffAge,
			int staffContractLength)
	{
		int totalTimePlaying = (int)(Generated.tGlobalAnalyticsDataTotalPlayTime.output()/60.0F);
        
        int totalMatchesInCurrentCareer = Game.player.getMatchesPlayed(1);
        
        for (int i = 0; i< components.size();i++)
		{
        	AnalyticsComponent ac = components.get(i);
        	ac.addParam("SKU",iapsku);
        	ac.addParam2("staffLevel",staffLevel);
        	ac.addParam2("staffAge",staffAge);
        	ac.addParam2("staffContractLength",staffContractLength);
        	ac.addParam2("totalTimePlaying",totalTimePlaying);
        	ac.addParam2("totalMatchesInCurrentCareer",totalMatchesInCurrentCareer);
        	
		}
        
        sendEvent("IAPStaffPurchased", true);
	}
	
	public void matchCompletedStart(Fixture fixture,MatchTeam team1,MatchTeam team2)
	{
		// This is cleared first, so an abort below leaves an empty value instead of the previous
		// match's.
		Generated.tCareerAnalyticsDataMatchCompletedGameplayChances.value = Empty.emptyString;
		
		MatchTeam playerTeam = null;
		if (team1.id == Game.player.clubId)
		{
			playerTeam = team1;
		}
		else if (team2.id == Game.player.clubId)
		{
			playerTeam = team2;
		}
		else
		{
			Lang.debugPrint("Analytics_MatchCompleted abort. No player team");
			return;
		}
		// Goals come first, then chances not scored: 2 goals from 5 chances gives "[2]:[3]". The
		// value is kept for matchCompletedComplete to send.
		String chances = "["+playerTeam.goals+"]:["+(playerTeam.chances - playerTeam.goals)+"]";
		Generated.tCareerAnalyticsDataMatchCompletedGameplayChances.value = chances;
	}
	
	
	public void matchCompletedComplete( Fixture lastFix,int teamEarnings)
	{
		Competition competition = Competition.selectById(lastFix.compId);
		int homeTeamId = lastFix.getHomeTeamId(competition);
		int awayTeamId = lastFix.getAwayTeamId(competition);
		
		// 1 is a win, 2 a draw and 3 a loss; any other value is sent as "?".
		int result = lastFix.getResultForTeamId(Game.player.clubId);
		String outcome_p = "?";
		if (result == 2) outcome_p = "Drawn";
		if (result == 1) outcome_p = "Win";
		if (result == 3) outcome_p = "Lose";
		
		// The player's score always comes first. Playing away with score1 1 and score2 3 gives
		// "[3]:[1]".
		String score_p = "[";
		if (homeTeamId == Game.player.clubId)
		{
			score_p += lastFix.score1+"]:["+lastFix.score2+"]";
		}
		else
		{
			score_p += lastFix.score2+"]:["+lastFix.score1+"]";
		}
		
		// The opponent is whichever side the player's club is not.
		int opponentTeam_p = (homeTeamId == Game.player.clubId)?awayTeamId:homeTeamId;
		String competition_p = String.valueOf(lastFix.compId);
		int currentManagerLevel_p =  Game.player.getAdjustedStarLevel();
		int totalMatches_p = Game.player.getMatchesPlayed(1);
		int currentBux_p = (int)Various.roundToNearestAmount(Game.player.bank,100);
		int averageSquadSkill_p = (int)Game.player.getAveragePlayerRating();
		int earnings_p = Various.roundToNearestAmount(teamEarnings,100);
		
		
		int max  = components.size();
        for (int i = 0; i< max ;i++)
		{
        	AnalyticsComponent ac = components.get(i);
        	ac.addParam("outcome", outcome_p);
        	ac.addParam("score", score_p);
        	ac.addParam2("opponentTeam", opponentTeam_p);
        	ac.addParam("competition", competition_p);
        	ac.addParam("gameplayChances", Generated.tCareerAnalyticsDataMatchCompletedGameplayChances.outputString());
        	ac.addParam2("currentManagerLevel", currentManagerLevel_p);
        	ac.addParam2("totalMatches", totalMatches_p);
        	ac.addParam2("currentBux", currentBux_p);
        	ac.addParam2("averageSquadSkill", averageSquadSkill_p);
        	ac.addParam2("earnings", earnings_p);
		}
        
        sendEvent("MatchCompleted", true);
		
	}
	
	public void sessionExit()
    {
        // Total play time in seconds is sent as whole minutes.
        int moveTime = (int)(Generated.tGlobalAnalyticsDataTotalPlayTime.output() / 60.0F);
        String suffix = "";
        // Without a career, only global totals are sent and the event is named "SessionExit(NC)".
        if (null == Game.player)
        {
            suffix = "(NC)"; // no career
            for (int i = 0 ; i < components.size() ;i++)
            {
            	AnalyticsComponent ac = components.get(i);
                ac.addParam2("totalIAPPurchased", (int)Generated.tGlobalAnalyticsDataTotalIAPPurchased.output());
                ac.addParam2("totalTimePlaying", moveTime);
                // Seconds since install are divided down to whole hours, so 7200 s gives 2.
                ac.addParam2("totalTimeSinceInstall", getTimeDifference(Generated.tGlobalAnalyticsDataInstallTime.value) / 60 / 60);
                ac.addParam2("totalMatchesInAllCareers", (int)Generated.tGlobalAnalyticsDataTotalMatchesInAllCareers.output());
                ac.addParam("installVersionNumber", Generated.tGlobalAnalyticsDataInstallVersion.outputString());
            }
        }
        else
        {
            int currentBux_p = Various.roundToNearestAmount(Game.player.bank,100);
            int starRating2_p = Game.player.getAdjustedStarLevel();
            
            for (int i = 0 ; i < components.size() ;i++)
            {
            	AnalyticsComponent ac = components.get(i);
            	ac.addParam2("bux", currentBux_p);
                ac.addParam2("starRating", starRating2_p);
                ac.addParam2("totalIAPPurchasedInSession", (int)Generated.tSessionAnalyticsDataTotalIAPPurchasedInSession.output());
                ac.addParam2("totalIAPPurchased", (int)Generated.tGlobalAnalyticsDataTotalIAPPurchased.output());
                ac.addParam2("totalMatchesInSession", (int)Generated.tSessionAnalyticsDataTotalMatchesInSession.output());
                ac.addParam2("totalTimePlaying", moveTime);
                ac.addParam2("totalTimeSinceInstall", getTimeDifference(Generated.tGlobalAnalyticsDataInstallTime.value) / 60 / 60);
                ac.addParam2("totalMatchesInCurrentCareer", Game.player.getMatchesPlayed(1));
                ac.addParam2("totalMatchesInAllCareers", (int)Generated.tGlobalAnalyticsDataTotalMatchesInAllCareers.output());
                ac.addParam("installVersionNumber", Generated.tGlobalAnalyticsDataInstallVersion.outputString());
            }
        }
        sendEvent("SessionExit" + suffix, true);
    }
	
	public void setup()
    {
        resetStartCareerTime();
    }
	
	
	
	
	
	
	public void sessionLaunch()
	{
		int moveTime = (int)(Generated.tGlobalAnalyticsDataTotalPlayTime.output() / 60.0F);
        
        for (int i = 0 ; i < components.size() ;i++)
        {
        	AnalyticsComponent ac = components.get(i);
        	
            ac.addParam2("totalIAPPurchased", (int)Generated.tGlobalAnalyticsDataTotalIAPPurchased.output());
            ac.addParam2("currentCareerSlots", (int)Generated.tSaveSlotsSlotCount.output());
            ac.addParam2("totalCareersCreated", Player.totalCareersCreated);
            ac.addParam2("totalTimePlaying", moveTime);
            ac.addParam2("totalTimeSinceInstall", getTimeDifference(Generated.tGlobalAnalyticsDataInstallTime.value) / 60 / 60);
            ac.addParam2("totalMatchesInAllCareers", (int)Generated.tGlobalAnalyticsDataTotalMatchesInAllCareers.output());
            ac.addParam("installVersionNumber", Generated.tGlobalAnalyticsDataInstallVersion.outputString());
            
        }
        
        sendEvent("SessionLaunch", true);
	}
	
	public void careerLoad( ) {
		int moveTime = (int)(Generated.tGlobalAnalyticsDataTotalPlayTime.output() / 60.0F);
		
		for (int i = 0 ; i < components.size() ;i++)
        {
        	AnalyticsComponent ac = components.get(i);
        	
        	// Bux and star rating are read again for each component, but they hold the same values
        	// within one call.
        	int currentBux_p = Various.roundToNearestAmount(Game.player.bank,100);
            int starRating2_p = (int)Game.player.getAdjustedStarRating();
            ac.addParam2("bux", currentBux_p);
            ac.addParam2("starRating", starRating2_p);
            ac.addParam2("totalIAPPurchased", (int)Generated.tGlobalAnalyticsDataTotalIAPPurchased.output());
            ac.addParam2("totalTimePlaying", moveTime);
            ac.addParam2("totalTimeSinceInstall", getTimeDifference(Generated.tGlobalAnalyticsDataInstallTime.value) / 60 / 60);
            ac.addParam2("totalMatchesInAllCareers", (int)Generated.tGlobalAnalyticsDataTotalMatchesInAllCareers.output());
            ac.addParam("installVersionNumber", Generated.tGlobalAnalyticsDataInstallVersion.outputString());
            ac.addParam("DeviceRegion", Generated.tSettingsGlobalDeviceRegion.outputString());
            ac.addParam("Cohort", Generated.tCloudCacheCohort.outputString());
            
            
        }
        
        sendEvent("CareerLoad", true);
		
	}
	
	
	public int getTimeDifference(String dateTimeString)
    {
        // The shared working date is reset first, so fields missing from the string do not keep
        // values from an earlier use. The result is in seconds.
        Game.workingDateTime.set(0, 0, 0, 0, 0, 0, 0, false);
        Game.workingDateTime.fromString(dateTimeString);
        return Game.currentDateTime.differenceSeconds(Game.workingDateTime);
    }
	
	public void sendBuildCheckpoint(int number){
        int currentStadiumCapacity_p = Game.player.getStadiumCapacity();
        int currentStadiumAvLevel_p = Game.player.getStadiumAverageLevel(true);
        int currentTrainingGrounds_p = Game.player.facilities[6];
        int currentFitnessCentre_p = Game.player.facilities[7];
        int currentYouthAcademy_p = Game.player.facilities[8];
        int currentScoutOffice_p = Game.player.facilities[11];
        int currentMedical_p = Game.player.facilities[9];
        int currentClubShop_p = Game.player.facilities[10];
        int currentBux_p = (int)Various.roundToNearestAmount(Game.player.bank,100);
        int currentLevel_p = Game.player.getAdjustedStarLevel();
        
        for (int i = 0; i< components.size();i++)
        {
        	AnalyticsComponent ac = components.get(i);
        	ac.addParam2("stadiumCapacity",currentStadiumCapacity_p);
        	ac.addParam2("stadiumAveragelevel",currentStadiumAvLevel_p);
        	ac.addParam2("medicalCentreLevel",currentMedical_p);
        	ac.addParam2("clupShopLevel",currentClubShop_p);
        	ac.addParam2("fitnessCentreLevel",currentFitnessCentre_p);
        	ac.addParam2("trainingGroundLevel",currentTrainingGrounds_p);
        	ac.addParam2("youthAcademyLevel",currentYouthAcademy_p);
        	ac.addParam2("scoutOfficeLevel",currentScoutOffice_p);
        	ac.addParam2("currentBux",currentBux_p);
        	ac.addParam2("currentLevel",currentLevel_p);
        }
        
        // Number 3 gives "BuildCheckpoint3".
        String eventName_p = "BuildCheckpoint" + String.valueOf(number);
        sendEvent(eventName_p, true);
	}
	
	public void sendCoachingScreenEvent(int coachSlot,int cardsReceived) {
		String cardsReceivedString = Empty.emptyString;
		// cardsReceived 3 in slot 1 gives "3_Fitness". Slot -1 gives "None" and any other unlisted
		// slot gives an empty string.
		if( coachSlot == 0)
		{
			
			cardsReceivedString = String.valueOf(cardsReceived) + "_Coaching";
		}
		else if( coachSlot == 1)
		{
			
			cardsReceivedString = String.valueOf(cardsReceived) + "_Fitness";
		}
		else if( coachSlot == 2)
		{
			
			cardsReceivedString = String.valueOf(cardsReceived) + "_Youth";
		} 
		else if( coachSlot == 3)
		{
		
			cardsReceivedString = String.valueOf(cardsReceived) + "_Scouted";
	    }
		else if( coachSlot == 4)
		{
		
			cardsReceivedString = String.valueOf(cardsReceived) + "_Treatment";
	    }
		else if( coachSlot == 5)
		{
		
			cardsReceivedString = String.valueOf(cardsReceived) + "_NRG";
	    }
		else if(coachSlot == -1)
		{
			cardsReceivedString = "None";
		}
		else{
			cardsReceivedString = "";
		}
		
		for (int i = 0; i< components.size();i++)
		{
			
			components.get(i).addParam("cardsReceived", cardsReceivedString );
		}
		sendEvent("CoachingScreen", true);
	}
	
	public void sendMovedLeagueEvent(int oldLeague,int newLeague,int numPrestiges)
	{
        int totalTime_p =           (int)(Generated.tGlobalAnalyticsDataTotalPlayTime.output() / 60.0F);
        
        for (int i = 0 ; i < components.size();i++ )
        {
        	AnalyticsComponent ac = components.get(i);
        	ac.addParam2("leagueLeft", oldLeague );
        	ac.addParam2("destinationLeague", newLeague);
        	ac.addParam2("timesPrestiged", numPrestiges);
			ac.addParam2("totalTimePlayed", totalTime_p);
			
        }        
        sendEvent("MovedLeague", true);
	}
	
	public void sendYouthPlayerReceived(boolean shortagePlayer,int playerLevel,int playerValue)
	{
		String source_p = "Facility";
		if (shortagePlayer) source_p = "Emergency";
		 
		for (int i = 0; i < components.size() ; i++)
		{
			AnalyticsComponent ac = components.get(i);
			ac.addParam("source",source_p);
			ac.addParam2("playerLevel",playerLevel);
			ac.addParam2("playerValue",playerValue);
		}
		sendEvent("YouthPlayerReceived", true);
	}
	
	public void sendPlayerReceivedFromPack(String packID,
	        int playerLevel,
	        int playerValue){
	        
	        for (int i = 0; i< components.size();i++)
	        {
	        	AnalyticsComponent ac = components.get(i);
	        	ac.addParam("packID",packID);
	        	ac.addParam2("playerLevel",playerLevel);
	        	ac.addParam2("playerValue",playerValue);
	        	
	        }
	        
	        
	        sendEvent("PlayerReceivedFromPack", true);
	}
	
	public void sendCardsReceived(String packType, int numCards){
        
        String source_p = String.valueOf(numCards) + "_" + packType;
        
        for (int i = 0; i< components.size();i++)
        {
        	AnalyticsComponent ac = components.get(i);
			ac.addParam("source",source_p);
        }
        sendEvent("CardsReceived", true);
	}
	
	public void sendCardsReceivedShop(int numCards){
        sendCardsReceived("Shop", numCards);
	}
	
	public void sendRescuedCorruptSave(){
		for( int i = 0 ; i < components.size() ; i++)
		{
			AnalyticsComponent ac = components.get(i);
			ac.addParam2("leagueId",Game.player.myclub.leagueid);
			ac.addParam2("year", Game.player.date.getYear());
			ac.addParam("currentVersion", Game.version);
			ac.addParam("installVersionNumber", Generated.tGlobalAnalyticsDataInstallVersion.outputString());
			
		}
		sendEvent("RescuedCorruptSave", true);
	}
	
	public void sendRewardedOfferClosed(boolean accepted){
        String result_p = "Decline";
        if (accepted) result_p = "Accept";
        
        for (int i = 0; i < components.size(); i++){
        	AnalyticsComponent ac = components.get(i);
        	ac.addParam("Result",result_p);
        }
        sendEvent("RewardedOfferClosed", true);
	}
	public void sendFakeOnlineAdClicked(int index,String imageURL,String destURL)
	{
		for (int i = 0; i < components.size();i++)
		{
			AnalyticsComponent ac = components.get(i);
			ac.addParam2("advertIndex", index);
			ac.addParam("imageURL",imageURL);
			ac.addParam("destinationURL",destURL);
		}
		sendEvent("FakeOnlineAdClicked",true);
	}
	
	public void sendFakeOnlineAdSeen(int index,String imageURL,String destURL)
	{
		for (int i = 0; i < components.size();i++)
		{
			AnalyticsComponent ac = components.get(i);
			ac.addParam2("advertIndex",index);
			ac.addParam("imageURL",imageURL);
			ac.addParam("destinationURL",destURL);
		}
		sendEvent("FakeOnlineAdSeen",true);
	}
	
	public void rateAppResponse(String response)
	{
		Lang.debugPrint("AnalyticsHelper RateAppResponse ["+response+"]");
		for (int i = 0 ; i < components.size();i++)
		{
			components.get(i).addParam("Outcome", response);
		}
		sendEvent("RateTheApp",true );
	}
	
	public void sendSoldPlayer(PersonPlayer pp,int transferFee)
	{
		int playerLevel = pp.getStarRating2(false, false, false, -1, -1);
		int playerValue = Various.roundToNearestAmount(pp.getValue(),100);
		int saleProceeds = Various.roundToNearestAmount(transferFee,100);
		String bidPlayerSale =  "N";
		// This is "Y" only when pp has a transfer bid.
		if (pp.transferbid != null)
		{
			bidPlayerSale =  "Y";
		}
		for (int i =0 ; i < components.size(); i++)
		{
			AnalyticsComponent ac = components.get(i);
			ac.addParam2("playerLevel", playerLevel);
			ac.addParam2("playerValue",playerValue);
			ac.addParam2("saleProceeds",saleProceeds);
			ac.addParam("soldDueToBid", bidPlayerSale);
		}
		
		sendEvent("SoldPlayer", true );
	}
	
	public void sendPlayerSigned(String source,
            int playerLevel,
            int playerValue,
            int purchaseCost)
	{
		// The value and cost are rounded before sending; the level is sent as given.
		playerValue = Various.roundToNearestAmount(playerValue,100);
		purchaseCost = Various.roundToNearestAmount(purchaseCost,100);
		for (int i = 0; i< components.size();i++)
		{
			AnalyticsComponent ac = components.get(i);
			ac.addParam( "source",source );
			ac.addParam2( "playerLevel",playerLevel );
			ac.addParam2( "playerValue",playerValue );
			ac.addParam2( "purchaseCost",purchaseCost );
			
		}
		
		sendEvent("PlayerSigned", true);
	}
	
	
	public void sendBuxSpent(String spentOn,int bux)
	{
		// The source name is the param key and the amount is its value.
		addCustomParam2(spentOn, bux);
		sendEvent("buxSpent", true);
	}
	
	public void sendBuxEarned(String receivedFrom,int bux)
	{
		// As with spending, the source name is the key and the amount the value.
		addCustomParam2(receivedFrom, bux);
		sendEvent("buxEarned", true);
	}
	
	public void sendFTUEStepComplete( int ftueStep ) {
		String event = Empty.emptyString; 
		// Steps 1, 5, 9, 13 and so on are always reported; other steps only if listed below. For a
		// negative step, Java's % gives a non-positive remainder, so no negative step matches
		// here.
		if (ftueStep % 4 == 1) {
			event = "ftueStep"+String.valueOf(ftueStep)+"Complete";
		} else {
			switch (ftueStep) {
				case 14:
				case 15:
				case 16:
				case 82:
				case 83:
				case 84:
				case 110:
				case 111:
				case 112:
				case 114:
				case 115:
				case 116:
					event = "ftueStep"+String.valueOf(ftueStep)+"Complete";
					break;
				default:
					break;
			}
		}
		// A step that maps to no event sends nothing.
		if (event.compareTo(Empty.emptyString) != 0 ) {
			sendEvent(event, true);
		}	
	}
	
	public void sendFTUEScriptedChanceEnd( int ftueStep, int chanceNumber, boolean humanScored ) {
		String event = "ftueStep"+String.valueOf(ftueStep)+"."+String.valueOf(chanceNumber)+"Complete";
		addCustomParam("endedInGoal", humanScored ? "Y" : "N");
		sendEvent(event, true);
	}
	
	public void sendFTUEChanceFailCounts( int ftueStep, IntMap failCounts, int failStartStep ) {
		// One "failsStep" param is added per step from failStartStep up to ftueStep - 1. None is
		// added when failStartStep >= ftueStep.
		for (int i = failStartStep; i < ftueStep; i++) {
			String key = "failsStep"+String.valueOf(i);
			int failCount = failCounts.get(i);
			addCustomParam2(key, failCount);
		}
		// The event always uses sub-step ".1", whatever steps were counted.
		sendEvent("ftueStep"+String.valueOf(ftueStep)+".1Complete", true);
	}
	
	public void sendIAPStarted(String sku)
	{
		for (int i = 0; i<components.size(); i++)
		{
			addCustomParam("SKU",sku);
		}
		sendEvent("IAPStarted", true);
	}
	
	public void sendIAPFailed(String sku)
	{
		for (int i = 0; i<components.size(); i++)
		{
			addCustomParam("SKU",sku);
		}
		sendEvent("IAPFailed", true);
	}
	
}
