/*
 * Sends game analytics to a list of registered components. Each reporting method first queues
 * named parameters on every component through the p_AddParam variants. It then calls sendEvent,
 * which registers the event on each component and clears their queued parameters. When
 * getCohortFor matches the event against the configured cohort list, sendEvent also registers a
 * copy whose name ends in the cohort suffix. Lifecycle hooks (onStart, onPause, onResume,
 * onConsentGiven, update) forward to the components and drive the session events and the play-time
 * counter held in lastSecond. Parameters must be queued before sendEvent, because sendEvent resets
 * them once the event is registered.
 */
package uk.seltedor.nsfc;

class AnalyticsHelper
{
	/**
	 * Shared instance; getInstance creates it on the first call and returns the same object on
	 * every later call.
	 */
	static AnalyticsHelper instance = null;
	/**
	 * Every broadcast loop walks this list from index 0 upward, so components receive calls in the
	 * order they were added; addComponent refuses null.
	 */
	c_ArrayList7 components = new c_ArrayList7().m_ArrayList_new();
	
	/**
	 * Will return a cohort of a certain event.
	 * @param eventName The event.
	 * @return an empty string for no cohort, or if the event is registered within the tEconomyBalanceCohortEvents
	 * it will return the string within the tEconomyBalanceCohort<br>
	 */
	public static String getCohortFor( String eventName )
	{
		// An empty configured cohort returns at once, so sendEvent never adds a cohort-suffixed
		// event and the cohort list is never scanned.
		String cohortToTest = bb_generated.g_tEconomyBalance_Cohort.p_OutputString();
		
		if (cohortToTest.length()==0)
		{
			
			return cohortToTest;
		}
		
		// The list holds event names separated by ';'. Inside a name, '#' matches any one event
		// character and '*' accepts the event as soon as it is reached.
		String cohorts = bb_generated.g_tEconomyBalance_CohortEvents.p_OutputString();
		
		char c; // cohort char
		char e; // event string char
		int len =  eventName.length();
		int ei = 0; // event string index
		int co = 0; // cohort index
		int colen = cohorts.length();
		// Walks the cohort list one character at a time while ei tracks the matching position in
		// eventName; ei is reset to 0 at each new list entry and always stays below len when
		// charAt is read.
		while (co < colen)
		{
			c = cohorts.charAt(co);
			e = eventName.charAt(ei);
			switch (c)
			{
				// '*' returns a match whatever follows, but it is only reached while the event
				// still has characters left. So "Card*" matches "CardUsed", yet not "Card",
				// because "Card" ends on the 'd' with '*' still ahead.
				case '*' :
					bb_lang.g_DebugPrint("Event "+eventName+" found in cohort list.");
					return cohortToTest; // event match
				default :
					if (c != e && c != '#') // no match; '#' matches any character
					{
						// no match, search for ';'
						
						// skip to the next cohort event, if any 
						// meaning : scan cohort events till we find matching event names or end
						// of cohort
						while ((co < colen) && (cohorts.charAt(co) != ';'))
						{
							// Stops on the ';' of the current entry or at the end of the list;
							// entries cannot be partly matched across a ';'.
							co++;
						}
						ei = 0; // reset search of event name
						// Steps past the ';'. At the end of the list this pushes co past colen and
						// the outer loop exits.
						co++;
					}
					else // chars equal
					{
						// we have matched, now how long is the event
						ei++; 
						// Every character of eventName has matched, so the entry must also end
						// here for a full-name match.
						if (ei == len) // end of event?
						{
							co++;
							// Rejects entries that are longer than the event. With list
							// "Win;Card*", event "Wi" stops on 'n', skips to the next entry and
							// finally returns empty, while "Win" stops on ';' and matches.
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
								bb_lang.g_DebugPrint("Event "+eventName+" found in cohort list.");
								return cohortToTest; // event matched in the cohorts
							}
						}
						else // still have to test event string, skip to next iteration
						{
							// Both indices advance together. With list "Win;Card*" and event
							// "Winner", the ';' meets 'n' and fails, so that entry is rejected
							// rather than treated as a prefix match.
							co++;
							continue;
						}
					}
			}
		} // while char of cohort
		
		// No entry matched; sendEvent compares against this same empty string to decide whether to
		// add the cohort copy.
		return bb_empty.g_emptyString;
	}
	
	
	// event name polled in update() for failed native purchases
	static String NATIVE_PURCHASE_FAILED_EVENT;
	/**
	 * Whole-second timestamp of the last play-time accumulation; it stays -1 until setup or
	 * onResume stamps it through resetStartCareerTime.
	 */
	int lastSecond = -1;
	
	public static AnalyticsHelper getInstance()
	{
		if (instance == null)
		{
			// create returns the same object, so construction and first use happen in one step.
			instance = new AnalyticsHelper().create();
		}
		return instance;
	}
	
	/**
	 * Does no setup and simply returns this, so it can be chained after new.
	 */
	public AnalyticsHelper create()
	{
		return this;
	}
	
	/**
	 * Null components are logged and dropped, which keeps every later p_Get6 loop free of null
	 * entries.
	 */
	public void addComponent(AnalyticsComponent comp)
	{
		if (comp != null)
		{
			components.p_Add(comp);
		}
		else
		{
			bb_lang.g_DebugPrint("Analytics Helper: Will not Add Component, It is null" );
		}
	}
	
	/**
	 * Forwards the denial reason to each component; the return value is always 0.
	 */
	public int onConsentDenied(String r)
	{
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_OnConsentDenied(r);
		}
		return 0;
	}
	
	/**
	 * Components learn of consent before sessionLaunch runs, so the SessionLaunch event is
	 * registered only after every component has been told.
	 */
	public int onConsentGiven(String r)
	{
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_OnConsentGiven(r);
		}
		// Sends SessionLaunch with global totals each time consent is given.
		sessionLaunch(); 
		return 0;
	}
	
	/**
	 * sessionExit runs before the components pause, so the SessionExit event reaches them while
	 * they are still active.
	 */
	public void onPause()
	{
		sessionExit();
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_OnPause();
		}
	}
	
	public void onStart()
	{
		// Stamps lastSecond before components start, so the first updateTimePlayedEvents measures
		// from this moment.
		setup();
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_OnStart();
		}
	}
	
	public void onEnd()
	{
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_OnEnd();
		}
	}
	
	
	/**
	 * Forwards the update to components, then reports at most one failed native purchase, then
	 * accumulates play time.
	 */
	public void update()
	{
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_Update2();
		}
		
		// The event is consumed after sendIAPFailed has used its value, so one failure is reported
		// only once.
		if ( EventListener.GetInstance().WasEventTriggered(NATIVE_PURCHASE_FAILED_EVENT)==true)
		{
			sendIAPFailed( EventListener.GetInstance().GetStringValue(NATIVE_PURCHASE_FAILED_EVENT) );
			EventListener.GetInstance().ConsumeEvent(NATIVE_PURCHASE_FAILED_EVENT);
		}
		
		updateTimePlayedEvents();
	}
	/**
	 * Components resume first; lastSecond is then restamped so time spent paused is not added to
	 * total play time.
	 */
	public void onResume()
	{
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_OnResume();
		}
		
		// Without this, the first update after resuming would count the whole pause as played
		// seconds.
		resetStartCareerTime();
	}
	
	/**
	 * Queues a string parameter on every component; it is sent with, and cleared by, the next
	 * sendEvent.
	 */
	public void addCustomParam(String key, String value)
	{
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_AddParam(key, value);
		}
	}
	/**
	 * Integer variant of addCustomParam, fanned out to each component through p_AddParam2.
	 */
	public void addCustomParam2(String key, int value)
	{
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_AddParam2(key, value);
		}
	}
	
	/**
	 * Float variant, fanned out through p_AddParam3.
	 */
	public void addCustomParam3(String key, float value)
	{
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_AddParam3(key, value);
		}
	}
	
	
	/**
	 * Boolean variant, fanned out through p_AddParam4.
	 */
	public void addCustomParam4(String key, boolean value)
	{
		for (int i = 0 ; i < components.p_Size();i++)
		{
			components.p_Get6(i).p_AddParam4(key, value);
		}
	}
	
	/**
	 * Central send path. It looks the cohort up once, then for each component registers the event,
	 * optionally registers the cohort copy, and resets that component's parameters. It always
	 * returns 0.
	 */
	public int sendEvent( String event,boolean withParams )
	{
		String cohort = getCohortFor(event);
		int count = components.p_Size();
		AnalyticsComponent ac;
		for (int i = 0 ; i < count; i++)
		{
			ac = components.p_Get6(i);
			ac.p_RegisterEvent7(event, withParams);
			// A non-empty cohort, for example "B", makes a component register both "CardUsed" and
			// "CardUsed_B" with the same queued parameters.
			if (cohort.compareTo( bb_empty.g_emptyString) != 0)
			{
				// send cohort information as a separate event
					ac.p_RegisterEvent7(event+"_"+cohort, withParams);
			}
			// The reset comes after both registrations so the cohort copy carries the same
			// parameters; parameters queued for one event never leak into the next.
			ac.p_ResetEventParams(); // sent : clear any params for next
		}
		
		return 0;
	}
	
	public void resetStartCareerTime()
	{
		// Restarts play-time measurement from now; called by setup and onResume.
		lastSecond = secondsCoarse();
   }
	public int secondsCoarse()
	{
        // Integer division drops the milliseconds, so 12345 ms gives 12; play time is counted only
        // in whole seconds.
        return bb_app.g_Millisecs()/1000;
    }
	
	public void cardUsed( c_Card cardRef )
	{
		// also the label for manager card type 100 and staff boost type 4
		String inputString = "Physio";
		// Turns the card's type id into a text label sent as the "cardType" parameter; unknown ids
		// give "?".
		int cardtype = cardRef.getType();
		switch (cardtype)
		{
			case 1: inputString = "Staff"; break;
			case 2: inputString = "Player"; break;
			case 3: 
			{
				// The cast relies on type id 3 always belonging to a c_ManagerCard; any other
				// class would throw ClassCastException here.
				c_ManagerCard card = (c_ManagerCard)cardRef;
				int skillType = card.m_cardtype;
				switch (skillType)
				{
					// Keeps the default label set above rather than assigning one.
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
				// Type id 4 must be a c_CoachingCard for this cast to succeed.
				c_CoachingCard card = (c_CoachingCard)cardRef;
				int skillType = card.m_attributetype;
				switch (skillType)
				{
					// For attributes 0 to 2 the goalie flag picks a different label, so attribute
					// 0 gives "Handling" for a goalie card and "Tackling" otherwise.
					case 0 : inputString = card.m_goaliecard?"Handling":"Tackling"; break;
					case 1 : inputString = card.m_goaliecard?"Agility":"Technique"; break;
					case 2 : inputString = card.m_goaliecard?"Reflexes":"Dribbling"; break;
					case 3: inputString = "Pace"; break;
					case 4: inputString = "Strength"; break;
					case 10: inputString = "AddSide"; break;
					default: inputString = "?"; break;
				}
			}break;
			case 5: inputString = "MatchPlayer"; break;
			case 6: 
			{
				// Type id 6 must be a StaffBoostCard for this cast to succeed.
				StaffBoostCard card = (StaffBoostCard)cardRef;
				int skillType = card.m_attributetype;
				switch (skillType)
				{
					case 0: inputString = "Skill"; break;
					case 1: inputString = "Fitness"; break;
					case 2: inputString = "Youth"; break;
					case 3: inputString = "Scout"; break; 
					// Like manager skill 100, attribute 4 keeps the default label.
					case 4: break;
					default: inputString = "?"; break;
				}
			}break;
			default: inputString = "?"; break;
		}
		
		for (int i = 0; i< components.p_Size();i++)
		{
			// Queued before sendEvent, which clears it after registering "CardUsed".
			components.p_Get6(i).p_AddParam("cardType",inputString);
		}
		sendEvent("CardUsed", true);
	}
	
	public void timePlayedEvent(int secsPlayed)
	{
		// Integer division of the global match total, for example 47 matches gives 4.
		int tenthOfMatches = ((int)bb_generated.g_tGlobalAnalyticsData_TotalMatchesInAllCareers.m_value)/10;
        // The name carries whole minutes, for example 1805 seconds gives "TimePlayed_30".
        String eventName = "TimePlayed_"+String.valueOf(secsPlayed/60);
        bb_lang.g_DebugPrint("++++ TimePlayedEvent: ["+eventName+"]");
        bb_lang.g_DebugPrint("+ tenthOfMatches: "+String.valueOf( tenthOfMatches ));
        
        for (int i = 0; i< components.p_Size();i++)
		{
			components.p_Get6(i).p_AddParam2("tenthOfMatches",tenthOfMatches);
		}
        
        sendEvent(eventName, true);
	}
	
	/**
	 * Adds the whole seconds elapsed since lastSecond to the stored total play time, then fires a
	 * TimePlayed event when the total crosses a 30-minute mark. It does nothing unless a player
	 * with an opened career exists.
	 */
	public void updateTimePlayedEvents()
	{
		if (bb_gamestate.g_player == null) return;
		
		if (bb_gamestate.g_player.m_openedCareerDateTime == null) return;
		
      int secondsFine = secondsCoarse();
        // Zero when called again within the same whole second; lastSecond then stays put, so no
        // time is lost.
        int play = secondsFine -lastSecond;
        if (play > 0)
        {
        	lastSecond = secondsFine;
            // The total before adding is kept so a crossing can be detected by comparing the old
            // and new values.
            int currentPlayed2 = (int)bb_generated.g_tGlobalAnalyticsData_TotalPlayTime.m_value;
            bb_generated.g_tGlobalAnalyticsData_TotalPlayTime.m_value += play;
            
            // Above 144000 seconds (40 hours) the total still grows, but no more events are sent.
            if (bb_generated.g_tGlobalAnalyticsData_TotalPlayTime.m_value > 60 * 60 * 40) return;
            
            int newPlayed2 = (int)bb_generated.g_tGlobalAnalyticsData_TotalPlayTime.m_value;
            
            // one event per 30 minute boundary crossed, at most 40 boundaries
            int checking = 0;
            boolean wasEvent = false;
            // Checks boundaries 1800, 3600 and so on in order and stops after the first one
            // crossed. For example, 1790 rising to 1805 crosses 1800 and sends "TimePlayed_30". A
            // jump across two boundaries reports only the lower one.
            while (   ((checking < 40) && (wasEvent == false)) )
            {
            	checking++;
            	
                int boundary = checking * 60 *30;
                
                if (currentPlayed2 < boundary && newPlayed2 >= boundary)
                {
                    timePlayedEvent( newPlayed2);
                    wasEvent = true;
                }
                
                
            }
        }
	}
	
	public void managerLevelIncreased()
	{
		// Reads bb_gamestate.g_player directly, so it must be non-null when this is called.
		int newLevel = bb_gamestate.g_player.p_GetAdjustedStarLevel();
        int totalMatches = bb_gamestate.g_player.p_GetMatchesPlayed(1);
        // The bank balance is passed with 100 to g_RoundToNearestAmount before being sent.
        int currentBux_p = bb_various.g_RoundToNearestAmount(bb_gamestate.g_player.m_bank,100);
        int averageSquadSkill_p = (int)bb_gamestate.g_player.p_GetAveragePlayerRating();
        
        bb_lang.g_DebugPrint("++++ ManagerLevelIncreased: " );
        bb_lang.g_DebugPrint("+ newLevel: "+String.valueOf( newLevel ));
        bb_lang.g_DebugPrint("+ totalMatches: "+String.valueOf( totalMatches ));
        bb_lang.g_DebugPrint("+ currentBux: "+String.valueOf( currentBux_p ));
        bb_lang.g_DebugPrint("+ averageSquadSkill: "+String.valueOf( averageSquadSkill_p ));
        
        for (int i = 0; i< components.p_Size();i++)
		{
			components.p_Get6(i).p_AddParam2("newLevel",newLevel);
			components.p_Get6(i).p_AddParam2("totalMatches",totalMatches);
			components.p_Get6(i).p_AddParam2("currentBux",currentBux_p);
			components.p_Get6(i).p_AddParam2("averageSquadSkill",averageSquadSkill_p);
		}
        
        
        // All four values are queued on each component first, so they travel together in this one
        // event.
        sendEvent("ManagerLevelIncreased", true);
	}
	
	public void purchasedIAP(String iapsku)
	{
		int currentBux_p = bb_various.g_RoundToNearestAmount(bb_gamestate.g_player.m_bank,100);
        int averageSquadSkill_p = (int)bb_gamestate.g_player.p_GetAveragePlayerRating();
        int currentLevel = bb_gamestate.g_player.p_GetAdjustedStarLevel();
        // Stored seconds divided by 60 and truncated to whole minutes, for example 5430 gives 90.
        int totalTimePlaying_p = (int)(bb_generated.g_tGlobalAnalyticsData_TotalPlayTime.p_Output()/60.0F);
        
        int totalMatchesInCurrentCareer = bb_gamestate.g_player.p_GetMatchesPlayed(1);
        
        bb_lang.g_DebugPrint("++++ PurchasedIAP: " );
        bb_lang.g_DebugPrint("+ SKU : "+iapsku);
        bb_lang.g_DebugPrint("+ currentBux : "+String.valueOf( currentBux_p ));
        bb_lang.g_DebugPrint("+ averageSquadSkill : "+String.valueOf( averageSquadSkill_p ));
        bb_lang.g_DebugPrint("+ currentLevel : "+String.valueOf( currentLevel ));
        
        for (int i = 0; i< components.p_Size();i++)
		{
        	AnalyticsComponent ac = components.p_Get6(i);
        	ac.p_AddParam("SKU",iapsku);
        	ac.p_AddParam2("currentBux",currentBux_p);
        	ac.p_AddParam2("averageSquadSkill",averageSquadSkill_p);
        	ac.p_AddParam2("currentLevel",currentLevel);
        	ac.p_AddParam2("totalTimePlaying",totalTimePlaying_p);
        	ac.p_AddParam2("totalMatchesInCurrentCareer",totalMatchesInCurrentCareer);
		}
        
        
        // The SKU and the five player figures are cleared by sendEvent once registered.
        sendEvent("IAPPurchased", true);
	}
	
	public void purchasedIAPStaff(String iapsku,
			int staffLevel,
			int staffAge,
			int staffContractLength)
	{
		// Whole minutes of total play time, worked out the same way as in purchasedIAP.
		int totalTimePlaying = (int)(bb_generated.g_tGlobalAnalyticsData_TotalPlayTime.p_Output()/60.0F);
        
        int totalMatchesInCurrentCareer = bb_gamestate.g_player.p_GetMatchesPlayed(1);
        
        for (int i = 0; i< components.p_Size();i++)
		{
        	AnalyticsComponent ac = components.p_Get6(i);
        	ac.p_AddParam("SKU",iapsku);
        	ac.p_AddParam2("staffLevel",staffLevel);
        	ac.p_AddParam2("staffAge",staffAge);
        	ac.p_AddParam2("staffContractLength",staffContractLength);
        	ac.p_AddParam2("totalTimePlaying",totalTimePlaying);
        	ac.p_AddParam2("totalMatchesInCurrentCareer",totalMatchesInCurrentCareer);
        	
		}
        
        // The staff level, age and contract length arrive from the caller and are sent unchanged.
        sendEvent("IAPStaffPurchased", true);
	}
	
	public void matchCompletedStart(c_TFixture fixture,c_TMatchTeam team1,c_TMatchTeam team2)
	{
		// Cleared first, so an abort below leaves an empty chances string for
		// matchCompletedComplete to send.
		bb_generated.g_tCareerAnalyticsData_MatchCompletedGameplayChances.m_value = bb_empty.g_emptyString;
		
		// The player's side is found by comparing each team id with the player's club id; if
		// neither matches, nothing is stored.
		c_TMatchTeam playerTeam = null;
		if (team1.m_id == bb_gamestate.g_player.m_clubid)
		{
			playerTeam = team1;
		}
		else if (team2.m_id == bb_gamestate.g_player.m_clubid)
		{
			playerTeam = team2;
		}
		else
		{
			bb_lang.g_DebugPrint("Analytics_MatchCompleted abort. No player team");
			return;
		}
		// Formatted as goals then chances that were not goals, for example 2 goals from 5 chances
		// gives "[2]:[3]".
		String chances = "["+playerTeam.m_goals+"]:["+(playerTeam.m_chances - playerTeam.m_goals)+"]";
		// Stored in shared career data and read back as "gameplayChances" by
		// matchCompletedComplete, so matchCompletedStart must run first for the same match.
		bb_generated.g_tCareerAnalyticsData_MatchCompletedGameplayChances.m_value = chances;
	}
	
	
	public void matchCompletedComplete( c_TFixture lastFix,int teamEarnings)
	{
		c_TCompetition competition = c_TCompetition.m_SelectById(lastFix.m_compid);
		int homeTeamId = lastFix.p_GetHomeTeamId(competition);
		int awayTeamId = lastFix.p_GetAwayTeamId(competition);
		
		// Result codes 1, 2 and 3 become Win, Drawn and Lose; any other value leaves "?".
		int result = lastFix.getResultForTeamId(bb_gamestate.g_player.m_clubid);
		String outcome_p = "?";
		if (result == 2) outcome_p = "Drawn";
		if (result == 1) outcome_p = "Win";
		if (result == 3) outcome_p = "Lose";
		
		String score_p = "[";
		// The score is always written with the player's goals first. As the away side with
		// m_score1 3 and m_score2 1, the player gets "[1]:[3]".
		if (homeTeamId == bb_gamestate.g_player.m_clubid)
		{
			score_p += lastFix.m_score1+"]:["+lastFix.m_score2+"]";
		}
		else
		{
			score_p += lastFix.m_score2+"]:["+lastFix.m_score1+"]";
		}
		
		// Picks whichever fixture team is not the player's club.
		int opponentTeam_p = (homeTeamId == bb_gamestate.g_player.m_clubid)?awayTeamId:homeTeamId;
		String competition_p = String.valueOf(lastFix.m_compid);
		int currentManagerLevel_p =  bb_gamestate.g_player.p_GetAdjustedStarLevel();
		int totalMatches_p = bb_gamestate.g_player.p_GetMatchesPlayed(1);
		int currentBux_p = bb_various.g_RoundToNearestAmount(bb_gamestate.g_player.m_bank,100);
		int averageSquadSkill_p = (int)bb_gamestate.g_player.p_GetAveragePlayerRating();
		int earnings_p = bb_various.g_RoundToNearestAmount(teamEarnings,100);
		
		
		// The size is read once; the other loops re-read p_Size on every pass.
		int max  = components.p_Size();
        for (int i = 0; i< max ;i++)
		{
        	AnalyticsComponent ac = components.p_Get6(i);
        	ac.p_AddParam("outcome", outcome_p);
        	ac.p_AddParam("score", score_p);
        	ac.p_AddParam2("opponentTeam", opponentTeam_p);
        	ac.p_AddParam("competition", competition_p);
        	ac.p_AddParam("gameplayChances", bb_generated.g_tCareerAnalyticsData_MatchCompletedGameplayChances.p_OutputString());
        	ac.p_AddParam2("currentManagerLevel", currentManagerLevel_p);
        	ac.p_AddParam2("totalMatches", totalMatches_p);
        	ac.p_AddParam2("currentBux", currentBux_p);
        	ac.p_AddParam2("averageSquadSkill", averageSquadSkill_p);
        	ac.p_AddParam2("earnings", earnings_p);
		}
        
        sendEvent("MatchCompleted", true);
		
	}
	
	/**
	 * Sends "SessionExit(NC)" with global totals only when no career is loaded; otherwise it sends
	 * "SessionExit" with player and session figures as well.
	 */
	public void sessionExit()
    {
        // Whole minutes of total play time, truncated.
        int moveTime = (int)(bb_generated.g_tGlobalAnalyticsData_TotalPlayTime.p_Output() / 60.0F);
        String suffix = "";
        if (null == bb_gamestate.g_player)
        {
            suffix = "(NC)"; // no career
            for (int i = 0 ; i < components.p_Size() ;i++)
            {
            	AnalyticsComponent ac = components.p_Get6(i);
                ac.p_AddParam2("totalIAPPurchased", (int)bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.p_Output());
                ac.p_AddParam2("totalTimePlaying", moveTime);
                // getTimeDifference returns seconds, and two integer divisions turn them into
                // whole hours, for example 7300 gives 2.
                ac.p_AddParam2("totalTimeSinceInstall", getTimeDifference(bb_generated.g_tGlobalAnalyticsData_InstallTime.m_value) / 60 / 60);
                ac.p_AddParam2("totalMatchesInAllCareers", (int)bb_generated.g_tGlobalAnalyticsData_TotalMatchesInAllCareers.p_Output());
                ac.p_AddParam("installVersionNumber", bb_generated.g_tGlobalAnalyticsData_InstallVersion.p_OutputString());
            }
        }
        else
        {
            int currentBux_p = bb_various.g_RoundToNearestAmount(bb_gamestate.g_player.m_bank,100);
            int starRating2_p = bb_gamestate.g_player.p_GetAdjustedStarLevel();
            
            for (int i = 0 ; i < components.p_Size() ;i++)
            {
            	AnalyticsComponent ac = components.p_Get6(i);
            	ac.p_AddParam2("bux", currentBux_p);
                ac.p_AddParam2("starRating", starRating2_p);
                ac.p_AddParam2("totalIAPPurchasedInSession", (int)bb_generated.g_tSessionAnalyticsData_TotalIAPPurchasedInSession.p_Output());
                ac.p_AddParam2("totalIAPPurchased", (int)bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.p_Output());
                ac.p_AddParam2("totalMatchesInSession", (int)bb_generated.g_tSessionAnalyticsData_TotalMatchesInSession.p_Output());
                ac.p_AddParam2("totalTimePlaying", moveTime);
                ac.p_AddParam2("totalTimeSinceInstall", getTimeDifference(bb_generated.g_tGlobalAnalyticsData_InstallTime.m_value) / 60 / 60);
                ac.p_AddParam2("totalMatchesInCurrentCareer", bb_gamestate.g_player.p_GetMatchesPlayed(1));
                ac.p_AddParam2("totalMatchesInAllCareers", (int)bb_generated.g_tGlobalAnalyticsData_TotalMatchesInAllCareers.p_Output());
                ac.p_AddParam("installVersionNumber", bb_generated.g_tGlobalAnalyticsData_InstallVersion.p_OutputString());
            }
        }
        // The suffix is appended to the name, so the no-career and career cases arrive as two
        // separate events.
        sendEvent("SessionExit" + suffix, true);
    }
	
	public void setup()
    {
        // Stamps lastSecond; called from onStart.
        resetStartCareerTime();
    }
	
	
	
	
	
	
	/**
	 * Queues the global totals, including the save slot count and careers created, on each
	 * component, then sends "SessionLaunch"; it needs no loaded player.
	 */
	public void sessionLaunch()
	{
		int moveTime = (int)(bb_generated.g_tGlobalAnalyticsData_TotalPlayTime.p_Output() / 60.0F);
        
        for (int i = 0 ; i < components.p_Size() ;i++)
        {
        	AnalyticsComponent ac = components.p_Get6(i);
        	
            ac.p_AddParam2("totalIAPPurchased", (int)bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.p_Output());
            ac.p_AddParam2("currentCareerSlots", (int)bb_generated.g_tSaveSlots_SlotCount.p_Output());
            ac.p_AddParam2("totalCareersCreated", c_TPlayer.m_totalCareersCreated);
            ac.p_AddParam2("totalTimePlaying", moveTime);
            ac.p_AddParam2("totalTimeSinceInstall", getTimeDifference(bb_generated.g_tGlobalAnalyticsData_InstallTime.m_value) / 60 / 60);
            ac.p_AddParam2("totalMatchesInAllCareers", (int)bb_generated.g_tGlobalAnalyticsData_TotalMatchesInAllCareers.p_Output());
            ac.p_AddParam("installVersionNumber", bb_generated.g_tGlobalAnalyticsData_InstallVersion.p_OutputString());
            
        }
        
        sendEvent("SessionLaunch", true);
	}
	
	/**
	 * Requires a loaded player and sends its bank and star rating along with global totals, region
	 * and cloud cohort; the player values are re-read for each component.
	 */
	public void careerLoad( ) {
		int moveTime = (int)(bb_generated.g_tGlobalAnalyticsData_TotalPlayTime.p_Output() / 60.0F);
		
		for (int i = 0 ; i < components.p_Size() ;i++)
        {
        	AnalyticsComponent ac = components.p_Get6(i);
        	
        	int currentBux_p = bb_various.g_RoundToNearestAmount(bb_gamestate.g_player.m_bank,100);
            // Uses p_GetAdjustedStarRating truncated to int, whereas sessionExit sends
            // p_GetAdjustedStarLevel under the same "starRating" key.
            int starRating2_p = (int)bb_gamestate.g_player.p_GetAdjustedStarRating();
            ac.p_AddParam2("bux", currentBux_p);
            ac.p_AddParam2("starRating", starRating2_p);
            ac.p_AddParam2("totalIAPPurchased", (int)bb_generated.g_tGlobalAnalyticsData_TotalIAPPurchased.p_Output());
            ac.p_AddParam2("totalTimePlaying", moveTime);
            ac.p_AddParam2("totalTimeSinceInstall", getTimeDifference(bb_generated.g_tGlobalAnalyticsData_InstallTime.m_value) / 60 / 60);
            ac.p_AddParam2("totalMatchesInAllCareers", (int)bb_generated.g_tGlobalAnalyticsData_TotalMatchesInAllCareers.p_Output());
            ac.p_AddParam("installVersionNumber", bb_generated.g_tGlobalAnalyticsData_InstallVersion.p_OutputString());
            ac.p_AddParam("DeviceRegion", bb_generated.g_tSettingsGlobal_DeviceRegion.p_OutputString());
            ac.p_AddParam("Cohort", bb_generated.g_tCloudCache_Cohort.p_OutputString());
            
            
        }
        
        sendEvent("CareerLoad", true);
		
	}
	
	
	/**
	 * Works on the shared bb_gamestate.g_workingDateTime object, so each call overwrites what the
	 * previous call parsed.
	 */
	public int getTimeDifference(String dateTimeString)
    {
        // Zeroes every field before parsing, so any field the string does not set starts from
        // zero.
        bb_gamestate.g_workingDateTime.set(0, 0, 0, 0, 0, 0, 0, false);
        bb_gamestate.g_workingDateTime.p_FromString(dateTimeString);
        // Seconds between the current game date-time and the parsed value, as given by
        // differenceSeconds.
        return bb_gamestate.g_currentDateTime.differenceSeconds(bb_gamestate.g_workingDateTime);
    }
	
	/**
	 * Sends stadium capacity, stadium average level, six m_facilities entries (indices 6 to 11),
	 * bank and star level. The event name carries the checkpoint number, for example 3 gives
	 * "BuildCheckpoint3".
	 */
	public void sendBuildCheckpoint(int number){
        int currentStadiumCapacity_p = bb_gamestate.g_player.p_GetStadiumCapacity();
        int currentStadiumAvLevel_p = bb_gamestate.g_player.p_GetStadiumAverageLevel(true);
        int currentTrainingGrounds_p = bb_gamestate.g_player.m_facilities[6];
        int currentFitnessCentre_p = bb_gamestate.g_player.m_facilities[7];
        int currentYouthAcademy_p = bb_gamestate.g_player.m_facilities[8];
        int currentScoutOffice_p = bb_gamestate.g_player.m_facilities[11];
        int currentMedical_p = bb_gamestate.g_player.m_facilities[9];
        int currentClubShop_p = bb_gamestate.g_player.m_facilities[10];
        int currentBux_p = bb_various.g_RoundToNearestAmount(bb_gamestate.g_player.m_bank,100);
        int currentLevel_p = bb_gamestate.g_player.p_GetAdjustedStarLevel();
        
        for (int i = 0; i< components.p_Size();i++)
        {
        	AnalyticsComponent ac = components.p_Get6(i);
        	ac.p_AddParam2("stadiumCapacity",currentStadiumCapacity_p);
        	ac.p_AddParam2("stadiumAveragelevel",currentStadiumAvLevel_p);
        	ac.p_AddParam2("medicalCentreLevel",currentMedical_p);
        	ac.p_AddParam2("clupShopLevel",currentClubShop_p);
        	ac.p_AddParam2("fitnessCentreLevel",currentFitnessCentre_p);
        	ac.p_AddParam2("trainingGroundLevel",currentTrainingGrounds_p);
        	ac.p_AddParam2("youthAcademyLevel",currentYouthAcademy_p);
        	ac.p_AddParam2("scoutOfficeLevel",currentScoutOffice_p);
        	ac.p_AddParam2("currentBux",currentBux_p);
        	ac.p_AddParam2("currentLevel",currentLevel_p);
        }
        
        String eventName_p = "BuildCheckpoint" + String.valueOf(number);
        sendEvent(eventName_p, true);
	}
	
	public void sendCoachingScreenEvent(int coachSlot,int cardsReceived) {
		String cardsReceivedString = bb_empty.g_emptyString;
		// Slots 0 to 5 add a suffix to the card count, for example slot 2 with 3 cards gives
		// "3_Youth". Slot -1 gives "None" and any other slot an empty string; the event is sent in
		// every case.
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
		
		for (int i = 0; i< components.p_Size();i++)
		{
			
			components.p_Get6(i).p_AddParam("cardsReceived", cardsReceivedString );
		}
		sendEvent("CoachingScreen", true);
	}
	
	public void sendMovedLeagueEvent(int oldLeague,int newLeague,int numPrestiges)
	{
        // Whole minutes of total play time, truncated.
        int totalTime_p =           (int)(bb_generated.g_tGlobalAnalyticsData_TotalPlayTime.p_Output() / 60.0F);
        
        for (int i = 0 ; i < components.p_Size();i++ )
        {
        	AnalyticsComponent ac = components.p_Get6(i);
        	ac.p_AddParam2("leagueLeft", oldLeague );
        	ac.p_AddParam2("destinationLeague", newLeague);
        	ac.p_AddParam2("timesPrestiged", numPrestiges);
			ac.p_AddParam2("totalTimePlayed", totalTime_p);
			
        }        
        sendEvent("MovedLeague", true);
	}
	
	public void sendYouthPlayerReceived(boolean shortagePlayer,int playerLevel,int playerValue)
	{
		String source_p = "Facility";
		// Reports "Emergency" when a shortage player was handed out, otherwise "Facility".
		if (shortagePlayer) source_p = "Emergency";
		 
		for (int i = 0; i < components.p_Size() ; i++)
		{
			AnalyticsComponent ac = components.p_Get6(i);
			ac.p_AddParam("source",source_p);
			ac.p_AddParam2("playerLevel",playerLevel);
			ac.p_AddParam2("playerValue",playerValue);
		}
		sendEvent("YouthPlayerReceived", true);
	}
	
	public void sendPlayerReceivedFromPack(String packID,
	        int playerLevel,
	        int playerValue){
	        
	        // The pack id and player level and value are sent as given, without rounding.
	        for (int i = 0; i< components.p_Size();i++)
	        {
	        	AnalyticsComponent ac = components.p_Get6(i);
	        	ac.p_AddParam("packID",packID);
	        	ac.p_AddParam2("playerLevel",playerLevel);
	        	ac.p_AddParam2("playerValue",playerValue);
	        	
	        }
	        
	        
	        sendEvent("PlayerReceivedFromPack", true);
	}
	
	public void sendCardsReceived(String packType, int numCards){
        
        // Joins count and pack type, for example 5 cards from "Shop" gives "5_Shop".
        String source_p = String.valueOf(numCards) + "_" + packType;
        
        for (int i = 0; i< components.p_Size();i++)
        {
        	AnalyticsComponent ac = components.p_Get6(i);
			ac.p_AddParam("source",source_p);
        }
        sendEvent("CardsReceived", true);
	}
	
	public void sendCardsReceivedShop(int numCards){
        // Shortcut that fixes the pack type to "Shop".
        sendCardsReceived("Shop", numCards);
	}
	
	public void sendRescuedCorruptSave(){
		for( int i = 0 ; i < components.p_Size() ; i++)
		{
			AnalyticsComponent ac = components.p_Get6(i);
			// Dereferences the player's club and date, so a loaded career is required.
			ac.p_AddParam2("leagueId",bb_gamestate.g_player.m_myclub.m_leagueid);
			ac.p_AddParam2("year", bb_gamestate.g_player.m_date.p_GetYear());
			ac.p_AddParam("currentVersion", bb_gamestate.g_gVersion);
			ac.p_AddParam("installVersionNumber", bb_generated.g_tGlobalAnalyticsData_InstallVersion.p_OutputString());
			
		}
		sendEvent("RescuedCorruptSave", true);
	}
	
	public void sendRewardedOfferClosed(boolean accepted){
        String result_p = "Decline";
        // Maps the flag to "Accept" or "Decline" for the "Result" parameter.
        if (accepted) result_p = "Accept";
        
        for (int i = 0; i < components.p_Size(); i++){
        	AnalyticsComponent ac = components.p_Get6(i);
        	ac.p_AddParam("Result",result_p);
        }
        sendEvent("RewardedOfferClosed", true);
	}
	public void sendFakeOnlineAdClicked(int index,String imageURL,String destURL)
	{
		for (int i = 0; i < components.p_Size();i++)
		{
			AnalyticsComponent ac = components.p_Get6(i);
			// The advert index and both URLs are queued as given.
			ac.p_AddParam2("advertIndex", index);
			ac.p_AddParam("imageURL",imageURL);
			ac.p_AddParam("destinationURL",destURL);
		}
		sendEvent("FakeOnlineAdClicked",true);
	}
	
	public void sendFakeOnlineAdSeen(int index,String imageURL,String destURL)
	{
		for (int i = 0; i < components.p_Size();i++)
		{
			AnalyticsComponent ac = components.p_Get6(i);
			// Same parameters as sendFakeOnlineAdClicked, sent under a different event name.
			ac.p_AddParam2("advertIndex",index);
			ac.p_AddParam("imageURL",imageURL);
			ac.p_AddParam("destinationURL",destURL);
		}
		sendEvent("FakeOnlineAdSeen",true);
	}
	
	public void rateAppResponse(String response)
	{
		bb_lang.g_DebugPrint("AnalyticsHelper RateAppResponse ["+response+"]");
		for (int i = 0 ; i < components.p_Size();i++)
		{
			// The caller's response string is sent unchanged as "Outcome".
			components.p_Get6(i).p_AddParam("Outcome", response);
		}
		sendEvent("RateTheApp",true );
	}
	
	public void sendSoldPlayer(c_Person_Player pp,int transferFee)
	{
		// Star rating computed with all three flags false and both ints at -1.
		int playerLevel = pp.p_GetStarRating2(false, false, false, -1, -1);
		int playerValue = bb_various.g_RoundToNearestAmount(pp.p_GetValue(),100);
		int saleProceeds = bb_various.g_RoundToNearestAmount(transferFee,100);
		String bidPlayerSale =  "N";
		// "Y" whenever the player still has a transfer bid attached at the time of sale.
		if (pp.m_transferbid != null)
		{
			bidPlayerSale =  "Y";
		}
		for (int i =0 ; i < components.p_Size(); i++)
		{
			AnalyticsComponent ac = components.p_Get6(i);
			ac.p_AddParam2("playerLevel", playerLevel);
			ac.p_AddParam2("playerValue",playerValue);
			ac.p_AddParam2("saleProceeds",saleProceeds);
			ac.p_AddParam("soldDueToBid", bidPlayerSale);
		}
		
		sendEvent("SoldPlayer", true );
	}
	
	public void sendPlayerSigned(String source,
            int playerLevel,
            int playerValue,
            int purchaseCost)
	{
		// The parameters are overwritten with values rounded with 100 before being queued.
		playerValue = bb_various.g_RoundToNearestAmount(playerValue,100);
		purchaseCost = bb_various.g_RoundToNearestAmount(purchaseCost,100);
		for (int i = 0; i< components.p_Size();i++)
		{
			AnalyticsComponent ac = components.p_Get6(i);
			ac.p_AddParam( "source",source );
			ac.p_AddParam2( "playerLevel",playerLevel );
			ac.p_AddParam2( "playerValue",playerValue );
			ac.p_AddParam2( "purchaseCost",purchaseCost );
			
		}
		
		sendEvent("PlayerSigned", true);
	}
	
	
	public void sendBuxSpent(String spentOn,int bux)
	{
		// The category itself becomes the parameter name and the amount its value, for example key
		// "Stadium" with value 500.
		addCustomParam2(spentOn, bux);
		sendEvent("buxSpent", true);
	}
	
	public void sendBuxEarned(String receivedFrom,int bux)
	{
		// Same layout as sendBuxSpent, with the source as the key.
		addCustomParam2(receivedFrom, bux);
		sendEvent("buxEarned", true);
	}
	
	public void sendFTUEStepComplete( int ftueStep ) {
		String event = bb_empty.g_emptyString; 
		// Steps 1, 5, 9, 13 and so on are always reported. Other steps are reported only when
		// listed below, so 14 is sent and 18 is not. A negative step gives a non-positive
		// remainder in Java and can only pass through the switch.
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
		// An empty name means the step is not tracked; nothing is queued and nothing is sent.
		if (event.compareTo(bb_empty.g_emptyString) != 0 ) {
			sendEvent(event, true);
		}	
	}
	
	public void sendFTUEScriptedChanceEnd( int ftueStep, int chanceNumber, boolean humanScored ) {
		// The chance number is placed after a dot, for example step 20, chance 3 gives
		// "ftueStep20.3Complete".
		String event = "ftueStep"+String.valueOf(ftueStep)+"."+String.valueOf(chanceNumber)+"Complete";
		addCustomParam("endedInGoal", humanScored ? "Y" : "N");
		sendEvent(event, true);
	}
	
	public void sendFTUEChanceFailCounts( int ftueStep, IntMap14 failCounts, int failStartStep ) {
		// Queues one "failsStepN" count for each step from failStartStep up to ftueStep - 1. If
		// failStartStep is not below ftueStep, no counts are queued but the event is still sent.
		for (int i = failStartStep; i < ftueStep; i++) {
			String key = "failsStep"+String.valueOf(i);
			int failCount = failCounts.p_Get6(i);
			addCustomParam2(key, failCount);
		}
		sendEvent("ftueStep"+String.valueOf(ftueStep)+".1Complete", true);
	}
	
	public void sendIAPStarted(String sku)
	{
		// addCustomParam already queues the SKU on every component, and this loop repeats that
		// call once per component with the same key and value.
		for (int i = 0; i<components.p_Size(); i++)
		{
			addCustomParam("SKU",sku);
		}
		sendEvent("IAPStarted", true);
	}
	
	/**
	 * Also called from update when the native purchase-failed event has been triggered, passing
	 * that event's string value as the SKU.
	 */
	public void sendIAPFailed(String sku)
	{
		for (int i = 0; i<components.p_Size(); i++)
		{
			addCustomParam("SKU",sku);
		}
		sendEvent("IAPFailed", true);
	}
	
}
