package uk.seltedor.nsfc;

class c_TMatch {

	//Variables
	static c_TBase_Team m_team1;
	static c_TBase_Team m_team2;
	static c_TFixture m_fixture;
	static int m_half;
	static int m_actiontype;
	static int m_matchmin;
	static int m_matchsecs;
	static int m_matchtick;
	static int m_matchstate;
    static c_TBase_Team m_myteam, m_oppteam;
    static int m_assistantadvicecount;
    static int m_lastgoaltime;
    static c_TMatchPlayer m_lastgoalby;
    static boolean m_formationBackedUp;
    static int m_leg1scr1, m_leg1scr2;
	static c_TLabel m_lbl_Tutorial1;
    static c_TLabel m_lbl_Tutorial2;
	static int m_CachedMillisecs, m_LastUpdateTime;
	static boolean m_doubleUpdate;
    static int m_televised;
    static c_ManOfTheMatch m_motmGenerator;
    static boolean m_motmSet;
    static c_TMatchPlayer m_motm;
    static c_TMatchPlayer m_youngmotm;
    static c_ScriptedChanceContainer m_scriptedChances;
    static int m_scriptedChanceCount;
    static int m_pitchlevel;
    static int m_textspeed;
    static boolean m_isScriptedChance;
    static float m_skillsClampHuman;
	static float m_skillsClampOpp;
	static float m_skillDifficultyMod;
	/**
	 * Indexed by incident time slot 0 to 119, so it must hold at least 120 entries.
	 */
	static c_MatchIncident[] m_incident;
	static int m_retries_offeredSlot0, m_retries_offeredSlot1, m_retries_remainingSlot0, m_retries_remainingSlot1;
	static int m_crowdambience1, m_crowdambience2;
	/**
	 * Cleared for indices 0 to 98 in SetUpFixture, so it must hold at least 99 entries.
	 */
	static int[] m_penshootoutrecord;
	static int m_penshootoutnumber;
	
	/**
	 * A forced call always applies the state. An unforced call made while in state 2 or 15 is
	 * ignored without any signal.
	 */
	public static void m_SetMatchState(int t_state, boolean t_force){
	    //States 2 and 15 can only be left when forced
	    if(m_matchstate == 2 || m_matchstate == 15) {
	        if(t_force == true) {
	            m_matchstate = t_state;
	        }
	    } else {
	        m_matchstate = t_state;
	    }
	}
	
	public static int m_SetUp(){
		bb_various.g_Applog("TMatch.SetUp");
		m_CachedMillisecs = bb_app.g_Millisecs();
	    
	    m_crowdambience1		=	0;
	    m_crowdambience2		=	0;
	    c_TScreen.m_ResetMouse();
		m_lbl_Tutorial1 = c_TLabel.m_CreateLabel("match.lbl_Tutorial1", bb_empty.g_emptyString, -1000, 20, 1112, 120, 0, "E9ECF1", "FFFFFF", 0, 2, null, 1.0f, 0, 0, 0, 0.0f, 1, 1.0f, 1.0f);				
		m_lbl_Tutorial2 = c_TLabel.m_CreateLabel("match.lbl_Tutorial2", bb_empty.g_emptyString, -1000, 20, 1112, 120, 0, "E9ECF1", "FFFFFF", 0, 2, null, 1.0f, 0, 0, 0, 0.0f, 1, 1.0f, 1.0f);
		m_lbl_Tutorial1.p_SetAlph(0.5f, 1.0f, 1.0f);
		m_lbl_Tutorial2.p_SetAlph(0.5f, 1.0f, 1.0f);
	    return 0;
	}
	

	public static int m_SetUpFixture(c_TCompetition t_comp, c_TFixture t_fix){

		// SetUp resets m_crowdambience1 to 0, so it only reruns here while that value is negative.
		if(m_crowdambience1 < 0){
			m_SetUp();
		}
		
		c_GameEngine.m_gamestate = 3;
		if(m_textspeed == 0){ m_textspeed = 1250; }
		
		m_half = 1;
		m_matchmin = 0;
		m_matchsecs = 0;
		m_matchtick = 0;
		m_fixture = t_fix;
		m_actiontype = 0;
		m_fixture.m_score1 = 0;
		m_fixture.m_score2 = 0;
		m_lastgoaltime = 0;
		m_lastgoalby = null;
		
		
		m_LastUpdateTime = bb_app.g_Millisecs();
		
		m_doubleUpdate = false;
		
		bb_various.g_Applog("SetUpFixture");
		
		c_TBase_Team t_team1 = c_TClub.m_SelectById(t_fix.p_GetHomeTeamId(null), false);
		c_TBase_Team t_team2 = c_TClub.m_SelectById(t_fix.p_GetAwayTeamId(null), false);
		m_team1 = t_team1;
		m_team2 = t_team2;
		// If neither team matches the player's club id, team2 is taken as my team.
		if(m_team1.m_id == GameState.g_player.m_myclub.m_id){
			m_myteam = m_team1;
			m_oppteam = m_team2;
		}else{
			m_myteam = m_team2;
			m_oppteam = m_team1;
		}
		
		m_motmGenerator = (new c_ManOfTheMatch()).m_ManOfTheMatch_new();
		m_motmSet = false;
		m_motm = null;
		m_youngmotm = null;
		
		//A non league opponent plays at half of our team's strength.
		if(bb_std_lang.as(c_TClub.class, m_oppteam).p_IsNonLeague()){
			// The result is truncated to an int, for example strength 75 gives 37.
			m_oppteam.m_strength = (int)(m_myteam.m_strength * 0.5f);
		}
		
		m_leg1scr1 = t_fix.p_GetFirstLegScore(true);
		m_leg1scr2 = t_fix.p_GetFirstLegScore(false);
		m_UpdateScore();
		
		c_TBase_Team.m_SetUpLabelColoursForMatch(m_team1, m_team2, true);
		
		m_penshootoutnumber = 0;
		for(int i = 0; i <= 98; i = i + 1){
			m_penshootoutrecord[i] = 0;
		}
		// Forced so that a fixture can start even when the previous match left the state at 2 or
		// 15.
		m_SetMatchState(0, true);
		
	    m_formationBackedUp = false;
		m_pitchlevel = 0;

		if(m_myteam == m_team1){
	    	bb_generated.g_tMatch_PlayerAtHome.m_value = 1.0f;
			if(!GameState.g_player.p_LockedFromConstruction(0)){
				m_pitchlevel = GameState.g_player.m_facilities[0];
			}
	        bb_generated.g_tMatch_StadiumSize.m_value = GameState.g_player.m_facilities[1] + GameState.g_player.m_facilities[2] + GameState.g_player.m_facilities[3] + GameState.g_player.m_facilities[4] + GameState.g_player.m_facilities[5];
	    	GameState.g_player.m_tweaks.p_UpdateFacilitiesTweaks();
	    }else{
	    	bb_generated.g_tMatch_PlayerAtHome.m_value = 0.0f;
	    	m_pitchlevel = m_SetFacilitiesFromTeam(m_team1);
		}
		// Only levels 1 to 4 drop, and only in weather season 3. A pitch at level 2 drops to 1,
		// which then triggers the poor pitch comment below.
		if(m_pitchlevel > 0 && m_pitchlevel < 5 && GameState.g_player.p_GetWeatherSeason() == 3){
			m_pitchlevel -= 1;
		}
	    //If we have a bad pitch make an assistant comment
	    if(m_pitchlevel < 2){
	        int t_selector = bb_various.g_MyRand(2);
	        if(t_selector == 1){
	            c_AssistantComment.m_Create("ASSISTANTCOMMENT_PITCH_ENERGY", false, null, null, 0, 0);
	        }else if(t_selector == 2){
	            c_AssistantComment.m_Create("ASSISTANTCOMMENT_PITCH_POOR", false, null, null, 0, 0);
	        }
	    }
	    m_televised = m_fixture.p_GetTelevised();
	    m_assistantadvicecount = 0;
		GameState.g_player.m_injuredInMatch.p_Clear();
		
		// Equals 1 plus the clamped streak times the modifier. For example, a clamped streak of 3
		// with modifier 0.05 gives 1.15.
		m_skillDifficultyMod = bb_math2.g_Clamp2(bb_generated.g_tPlayerSaved_CurrentStreak.p_Output(), bb_generated.g_tStreakDifficulty_LowerStreakClamp.p_Output(), bb_generated.g_tStreakDifficulty_UpperStreakClamp.p_Output())*bb_generated.g_tStreakDifficulty_SkillModifier.p_Output() + 1.0f;
		m_skillsClampHuman = 100.0f;
		m_skillsClampOpp = 100.0f;

		c_MatchEngine.m_SetUp_Normal();

		if (c_FTUE.m_Get().p_IsEnabled() || c_FTUE.m_Get().p_IsTrainingEnabled()){
			m_LoadScriptedMatchChances();
		}else{
			m_scriptedChances = null;
			m_isScriptedChance = false;
		}
		// Reset even when scripted chances were just loaded, so each fixture counts them from
		// zero.
		m_scriptedChanceCount = 0;
	    c_AssistantComment.m_ClearList();
		
	    // Must run last, because incident setup reads m_scriptedChances and m_pitchlevel, which
	    // are set above.
	    m_SetUpMatchIncidents();
	    bb_various.g_Applog("SetUpFixtureDone");
	    return 0;
		
	}
	
	public static int m_SetUpMatchIncidents(){
		// Each slot is a time slot in the match. An empty slot means no incident at that time.
		for(int i = 0; i <= 119; i = i + 1){
			m_incident[i] = null;
		}
		
		if(bb_input.g_KeyDown(32) != 0){
			m_fixture.m_score1 = 1;
			return 0;
		}

		c_Person_Player.m_sortby = 25;
		GameState.g_player.m_list_squad.p_Sort2(false, null);
		
		//In the FTUE match an incident is placed at the minute of each scripted chance
		if(m_IsFTUEMatch() == true){
			c_KeyEnumerator10 keys = m_scriptedChances.m_chances.p_Keys().p_ObjectEnumerator();
			while(keys.p_HasNext()){
				String key = keys.p_NextObject();
				// Keys are 1-based minutes, so key "12" fills slot 11. A key that is not a number
				// throws NumberFormatException.
				m_incident[Integer.parseInt(key.trim()) - 1] = c_MatchIncident.m_Create(1, 0, 0);
			}
		}else{
			// Outside the FTUE match, the human squad gets player incidents instead of scripted
			// ones. The opposition squad below always gets them.
			m_SetUpPlayerIncidents(c_TMatchTeam.m_GetTeam(true).m_list_squad);
		}
		m_SetUpPlayerIncidents(c_TMatchTeam.m_GetTeam(false).m_list_squad);
		
		if(!m_IsFTUEMatch()){
			// These fixed incidents are written straight into a slot without GetFreeIncidentTime,
			// so they can replace a player incident already placed there.
			m_incident[bb_various.g_MyRand2(0, 44)] = c_MatchIncident.m_Create(1, 0, 0);
			// The higher the relationship value, the likelier a type 14 incident is placed between
			// slots 9 and 89.
			if(GameState.g_player.p_GetRelationship(1) > bb_various.g_MyRand2(60,140)){
				m_incident[bb_various.g_MyRand2(9,89)] = c_MatchIncident.m_Create(14, 0, 0);
			}
			m_incident[bb_various.g_MyRand2(45,89)] = c_MatchIncident.m_Create(1, 0, 0);
			m_incident[bb_various.g_MyRand2(90, 119)] = c_MatchIncident.m_Create(1, 0, 0);
		}
	    return 0;
	}
	
	public static int m_SetUpPlayerIncidents(c_TMatchPlayerStack t_lst){
		c_TMatchPlayer t_player;
		float t_happiness;
		int t_injuredPlayerSelNo = -1;
		//On a poor pitch, one time in five a random selection number is marked for a pitch injury
		if(m_pitchlevel < 3 && bb_various.g_MyRand(5) == 1){
			t_injuredPlayerSelNo = bb_various.g_MyRand2(0, 10);
		}
		
		boolean t_isFTUEMatch = c_FTUE.m_Get().p_IsEnabled();
		
		int count = t_lst.p_Length2();
		for(int i1 = 0; i1 < count; i1 = i1 + 1){
			t_player = t_lst.p_Get6(i1);
			//Check for morale related incidents
			t_happiness = t_player.m_pp.p_GetHappiness();
			//Players with trait 3 count as fully happy
			if(t_player.m_pp.p_GetTrait(true) == 3){
				t_happiness = 100.0f;
			}
			// In the FTUE match only opposition players enter this chain. Only the first branch
			// whose test passes runs, so a player gets at most one outcome from it.
			if(!t_isFTUEMatch || (t_isFTUEMatch && !t_player.m_humanteam)){
				if((t_happiness < 35.0f || t_player.m_pp.p_GetTrait(true) == 11) && bb_various.g_MyRand(15) == 1){
					// In the FTUE match a passing morale roll still ends the chain without
					// creating anything, so that player also skips the injury checks.
					if(!t_isFTUEMatch){
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(2, t_player.m_pp.m_id, 0);
					}
				}else if((t_happiness < 35.0f || t_player.m_pp.p_GetTrait(true) == 12) && bb_various.g_MyRand(10) == 1){
					if(!t_isFTUEMatch){
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(3, t_player.m_pp.m_id, 0);
						// Trait 11 raises the chance of a second type 3 incident from 1 in 4 to 1
						// in 2.
						if(bb_various.g_MyRand(t_player.m_pp.p_GetTrait(true) == 11 ? 2 : 4) == 1){
							m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(3, t_player.m_pp.m_id, 0);
						}
					}
				}else if((t_happiness < 55.0f || t_player.m_pp.p_GetTrait(true) == 12) && bb_various.g_MyRand(15) == 1){
					if(!t_isFTUEMatch){
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(3, t_player.m_pp.m_id, 0);
					}
				}else if(bb_various.g_MyRand((int)(5 + t_happiness)) == 1){
					if(!t_isFTUEMatch){
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(3, t_player.m_pp.m_id, 0);
					}
				}else{
					//injury check
					if(t_player.m_pp.p_GetTrait(true) == 10 && bb_various.g_MyRand((int)(t_player.m_pp.m_energy * 0.4f)) == 1){
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(4/*CINCIDENT_INJURY*/, t_player.m_pp.m_id, 0);
						bb_various.g_Applog("Create(CINCIDENT_INJURY) " + t_player.m_pp.m_lname);
					}else if(t_player.m_pp.m_selno == t_injuredPlayerSelNo){
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(11/*CINCIDENT_INJURYPITCH*/, t_player.m_pp.m_id, 0);
						bb_various.g_Applog("Create(CINCIDENT_INJURYPITCH) " + t_player.m_pp.m_lname);
					}else if(t_happiness < 50.0f && bb_various.g_MyRand(8) == 1 && t_player.m_humanteam){
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(16/*CINCIDENT_INJURYHAPPINESS*/, t_player.m_pp.m_id, 0);
						bb_various.g_Applog("Create(CINCIDENT_INJURYHAPPINESS) " + t_player.m_pp.m_lname);
					}else if(bb_various.g_MyRand(40) == 1 && t_player.m_humanteam){
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(4/*CINCIDENT_INJURY*/, t_player.m_pp.m_id, 0);
						bb_various.g_Applog("Create(CINCIDENT_INJURY) " + t_player.m_pp.m_lname);
					}
				}
			}
			
			//The remaining incidents only apply to the human team
			if(t_player.m_humanteam){
				//Check for energy and happiness related incidents
				if(t_player.m_pp.m_energy <= 35.0f){
					m_incident[m_GetFreeIncidentTime(10, 44)] = c_MatchIncident.m_Create(5, t_player.m_pp.m_id, 0);
				}
				// The lower the happiness, the likelier. Happiness 20 needs a roll above 20.
				if(bb_various.g_MyRand(50) > t_happiness){
					m_incident[m_GetFreeIncidentTime(0, 89)] = c_MatchIncident.m_Create(6, t_player.m_pp.m_id, 0);
				}
			
				//Check for age specific incidents
				if(t_player.m_pp.p_IsRookie()){//rookie
					if(t_player.m_pp.m_position == 0){
						if(bb_various.g_MyRand(8) == 1){
							if(!t_isFTUEMatch){
								m_incident[m_GetFreeIncidentTime(0, 89)] = c_MatchIncident.m_Create(2, t_player.m_pp.m_id, 0);
							}
						}else{
							// The type 12 fallback is placed even in the FTUE match, while the
							// rarer outcome above is skipped there.
							m_incident[m_GetFreeIncidentTime(0, 89)] = c_MatchIncident.m_Create(12, t_player.m_pp.m_id, 0);
						}
					}else{
						if(bb_various.g_MyRand(6) == 1){
							if(!t_isFTUEMatch){
								m_incident[m_GetFreeIncidentTime(0, 89)] = c_MatchIncident.m_Create(3, t_player.m_pp.m_id, 0);
							}
						}else{
							m_incident[m_GetFreeIncidentTime(0, 89)] = c_MatchIncident.m_Create(12, t_player.m_pp.m_id, 0);
						}
					}
					// Every rookie always gets a type 12 incident between slots 90 and 119.
					m_incident[m_GetFreeIncidentTime(90, 119)] = c_MatchIncident.m_Create(12, t_player.m_pp.m_id, 0);
					if(t_player.m_pp.p_IsRaw() && t_player.m_pp.m_selno < 11){
						m_incident[m_GetFreeIncidentTime(10, 44)] = c_MatchIncident.m_Create(17, t_player.m_pp.m_id, 0);
					}
				}else if(t_player.m_pp.m_position != 0 && t_player.m_pp.p_GetAge() > 30){
					// Together with the inner roll this gives a 1 in 16 chance. It never happens
					// in the FTUE match.
					if(bb_various.g_MyRand(4) == 1){
						if(!t_isFTUEMatch && bb_various.g_MyRand(4) == 1){
							m_incident[m_GetFreeIncidentTime(0, 89)] = c_MatchIncident.m_Create(13, t_player.m_pp.m_id, 0);
						}
					}
				}
				
				//Check for relationship related incidents
				c_ArrayList10 t_rvlist = t_player.m_pp.p_GetListDislikePeople(2);
				if(t_rvlist != null && !t_rvlist.p_IsEmpty()){
					c_IDepEnumerator6 it1 = t_rvlist.p_ObjectEnumerator();
					while(it1.p_HasNext()){
						c_Person_Player t_person2 = it1.p_NextObject();
						// Each disliked person adds a separate type 8 incident.
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(8, t_player.m_pp.m_id, t_person2.m_id);
					}
				}		
				//Check for role moments
				if(!t_isFTUEMatch){
					if(bb_various.g_MyRand(2) == 1 && t_player.m_posok && t_player.m_sideok){
						int t_role = t_player.m_pp.p_GetTrait(true);
						if(t_role == 13){
							m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(9, t_player.m_pp.m_id, 0);
						}else if(t_role == 16){
							m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(9, t_player.m_pp.m_id, 0);
						}else if(t_role == 17){
							if(t_player.m_myteam.m_formation.p_GetPosFromSelectionNo(t_player.m_pp.m_selno, true) == 3 && t_player.m_myteam.m_formation.p_GetSideFromSelectionNo(t_player.m_pp.m_selno) == 1){
								m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(9, t_player.m_pp.m_id, 0);
							}
						}else if(t_role == 18){
							m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(10, t_player.m_pp.m_id, 0);
						}else if(t_role == 8){
							//Only for substitutes (selection number above 10), late in the match
							if(t_player.m_pp.m_selno > 10){
								m_incident[m_GetFreeIncidentTime(70, 100)] = c_MatchIncident.m_Create(9, t_player.m_pp.m_id, 0);
							}
						}else if(t_role == 19){
							if(t_player.m_myteam.m_formation.p_GetPosFromSelectionNo(t_player.m_pp.m_selno, true) == 3 && t_player.m_myteam.m_formation.p_GetSideFromSelectionNo(t_player.m_pp.m_selno) == 1){
								m_incident[m_GetFreeIncidentTime(0, 89)] = c_MatchIncident.m_Create(9, t_player.m_pp.m_id, 0);
							}
						}else if(t_role == 4){
							m_incident[m_GetFreeIncidentTime(49, 79)] = c_MatchIncident.m_Create(15, t_player.m_pp.m_id, 0);
						}
					}				
				}
			}
		}
		return 0;
	}
	
	public static void m_SetUpRetries(){
		//Slot 0 always offers one retry per match
	    m_retries_offeredSlot0 = 1;
	    m_retries_remainingSlot0 = m_retries_offeredSlot0;
	    bb_generated.g_tMatchHUD_RetriesRemainingSlot0.m_value = (float)m_retries_remainingSlot0;
	    bb_generated.g_tMatchHUD_RetriesOfferedSlot0.m_value = (float)m_retries_offeredSlot0;
	    m_SetUpRetriesSlot1();
	}
	
	public static void m_SetUpRetriesSlot1(){
	    int t_retriesOffered = GameState.g_player.m_slot1RetryPerMatch;
	    if(t_retriesOffered > 0){
	    	//A per match retry is used up here and gives one retry
	    	GameState.g_player.m_slot1RetryPerMatch -= 1;
	    	t_retriesOffered = 1;
	    	m_retries_offeredSlot1 = t_retriesOffered;
	    	m_retries_remainingSlot1 = t_retriesOffered;
	    	bb_generated.g_tMatch_RetriesType.m_value = 1.0f;
	    }else{
	    	// The many-in-match count is offered in full and is not reduced here.
	    	t_retriesOffered = GameState.g_player.m_slot1RetryManyInMatch;
	    	if(t_retriesOffered > 0){
	    		m_retries_offeredSlot1 = t_retriesOffered;
	    		m_retries_remainingSlot1 = t_retriesOffered;
	    		bb_generated.g_tMatch_RetriesType.m_value = 2.0f;
	    	}else{
		    	//No retries held; the type depends on what the store offers
		    	m_retries_offeredSlot1 = 0;
		    	m_retries_remainingSlot1 = 0;
		    	// When both products exist, "Retries" wins and sets type 1.
		    	if(c_Store.m_Inst2().p_GetProduct("Retries") != null){
		    		bb_generated.g_tMatch_RetriesType.m_value = 1.0f;
		    	}else if(c_Store.m_Inst2().p_GetProduct("RetriesManyInMatch") != null){
		    		bb_generated.g_tMatch_RetriesType.m_value = 2.0f;
		    	}else{
		    		bb_generated.g_tMatch_RetriesType.m_value = 0.0f;
		    	}
	    	}    	
	    }    
	    bb_generated.g_tMatchHUD_RetriesRemainingSlot1.m_value = (float)m_retries_remainingSlot1;
	    bb_generated.g_tMatchHUD_RetriesOfferedSlot1.m_value = (float)m_retries_offeredSlot1;
	}

}
