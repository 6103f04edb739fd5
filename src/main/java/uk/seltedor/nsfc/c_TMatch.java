/*
 * Holds the state of one match, tutorial step or training drill, and runs it frame by frame.
 * m_SetUpFixture or m_SetUpTraining fills the fields and schedules incidents into m_incident.
 * m_Update then dispatches on m_matchstate: the clock advances minutes and fires scheduled or
 * random incidents, chance and incident methods set the attacking side, m_commstage and
 * m_commtime, and m_UpdateChance plays the stages out until stage 0 hands control back to the
 * clock. Half ends go through m_UpdateHalf, m_DoHalfEnds and m_MatchOver, and may lead to the
 * shootout in m_UpdatePenalties and m_DoShootOut. m_EndEngine writes the results and clears
 * everything, and m_CreateTraining with m_UpdateTraining drive action types 10 to 33.
 */
package uk.seltedor.nsfc;

// Static match state, plus the match commentary and chance logic that builds on it.
/**
 * All match state is static, so this class holds one match at a time and every method reads and
 * writes the same fields.
 *
 * All state is static and shared by the single active training session or tutorial.
 */
class c_TMatch extends Object{
	/**
	 * Changed only through m_SetMatchState. m_Update dispatches on it: 1 runs the clock, 3 plays
	 * out a chance, 5 runs the shootout, 7, 9, 12 and 14 step the match engine, 10 steps the 3D
	 * kick, 11 a replay and 15 a transition. States 2 and 15 can only be left with the force flag.
	 */
	static int m_matchstate=0;
	/**
	 * Copy of m_matchstate taken at the start of each m_Update, before any handler in that call
	 * can change the state.
	 */
	static int m_laststate=0;
	/**
	 * Milliseconds per commentary step; m_SetUpFixture sets 1250 when it is zero. A match minute
	 * lasts a quarter of it, shootout steps twice it, and goals push m_matchtick three to five
	 * times it ahead so their text can play.
	 */
	static int m_textspeed;
	/**
	 * Current match minute. m_DoHalfEnds snaps it back to 45, 90, 105 or 120 after a half runs one
	 * minute over. It is also the text key for scripted chances, and each tick reads the
	 * m_incident slot at minute minus one.
	 */
	static int m_matchmin=0;
	/**
	 * Seconds within the minute for the HUD. m_UpdateTime derives it from elapsed tick time;
	 * m_UpdateChance nudges it forward by 1 to 10 while it is under 60.
	 */
	static int m_matchsecs=0;
	/**
	 * Halves 1 and 2 are normal time and 3 and 4 extra time. m_DoHalfEnds increments it at each
	 * half end, so it holds 3 after normal time and 5 after extra time, the values m_MatchOver
	 * tests.
	 */
	static int m_half;
	/**
	 * Kind of play in progress: 1 to 8 are match chances (4 free kick, 5 corner, 6 penalty, 7
	 * shootout kick), 10 to 19 tutorial steps, 20 a finished tutorial and 21 to 33 training
	 * drills. m_IsMatch, m_IsSetPiece, m_IsPenalty and m_GetNextTrainingTarget read it.
	 */
	static int m_actiontype;
	/**
	 * Minute of the last goal from a simulated shot. m_DoAttackerVersusKeeperOutcome widens its
	 * random bound within five minutes of it, which makes goals rarer.
	 */
	static int m_lastgoaltime=0;
	static c_TMatchPlayer m_lastgoalby=null;
	/**
	 * Next step for m_UpdateChance; 0 ends the chance and returns to the clock. Chance builders
	 * set it: 2 shot, 3 player chance, 4 free kick, 5 corner, 6 penalty, 8 injury, 9 card, 10
	 * keeper red, 11 trait, 15 extra. The shootout reuses 6, 7, 12, 13 and 14.
	 */
	static int m_commstage=0;
	static boolean m_formationBackedUp=false;
	/**
	 * Time of the last commentary. m_UpdateChance waits m_textspeed after it and m_UpdatePenalties
	 * twice that, so each builder stamps it.
	 */
	static int m_commtime=0;
	static c_TMatchPlayer m_motm=null;
	/**
	 * Set when the man of the match is picked at minute 80 or later, so m_UpdateClock picks only
	 * once per match.
	 */
	static boolean m_motmSet=false;
	/**
	 * Player whose trait, wise-player or game-changer chance is pending. Stage 11 in
	 * m_UpdateChance hands it to the engine incident.
	 */
	static c_TMatchPlayer m_traitplayer=null;
	static c_TMatchPlayer m_youngmotm=null;
	static boolean m_tutorial_dribblestarted=false;
	/**
	 * First-leg scores from the fixture. m_MatchOver adds them to the current score only for match
	 * type 5, the two-legged tie.
	 */
	static int m_leg1scr1=0;
	static int m_leg1scr2=0;
	/**
	 * Pitch quality for this match: below 2 gives an assistant comment, and below 3 allows pitch
	 * injuries in m_SetUpPlayerIncidents.
	 */
	static int m_pitchlevel=0;
	static c_TBase_Team m_team1=null;
	static c_TBase_Team m_team2=null;
	/**
	 * Side credited in the current chance or incident. m_ParseText fills the attacking-team tags
	 * from it and scoring code compares its id with m_team1. Incident methods set it just before
	 * building their text.
	 */
	static c_TBase_Team m_attackingteam=null;
	static c_TBase_Team m_defendingteam=null;
	// the team the human player manages
	static c_TBase_Team m_myteam=null;
	// their opponents
	static c_TBase_Team m_oppteam=null;
	static c_TFixture m_fixture=null;
	/**
	 * Number of shootout kicks so far and the index into m_penshootoutrecord. m_DoShootOut
	 * increments it, and its parity picks the next kicker: odd for team 1, even for team 2.
	 */
	static int m_penshootoutnumber=0;
	/**
	 * Indexed by m_penshootoutnumber: 1 for a scored kick, 0 for a miss.
	 * Cleared for indices 0 to 98 in SetUpFixture, so it must hold at least 99 entries.
	 */
	static int[] m_penshootoutrecord;
	// indexed by match minute
	static c_MatchIncident[] m_incident;
	/**
	 * Set by m_Update when a frame took 27 ms or more; the engine, kick and replay handlers then
	 * step twice.
	 */
	static boolean m_doubleUpdate=false;
	static int m_televised=0;
	/**
	 * Human goal lead sampled at set points: minute 75, half time, end of normal time and its
	 * half, end of extra time, and the shootout result (1 won, -1 lost). m_DoFanTweets reads the
	 * last four to choose a tweet suffix.
	 */
	static int m_humanwinning_75mins;
	static int m_humanwinning_halftime;
	static int m_humanwinning_halfextratime;
	static int m_humanwinning_fulltime;
	static int m_humanwinning_fullextratime;
	static int m_humanwinning_penalties;
	/**
	 * Number of mid-match advice calls. m_UpdateClock allows the first in minutes 26 to 39 and a
	 * second in minutes 56 to 88.
	 */
	static int m_assistantadvicecount=0;
	static c_ManOfTheMatch m_motmGenerator=null;
	/**
	 * Drill level. It selects the LEVEL block in the training file, and m_CreateTraining copies it
	 * into every opponent's skill slots 0 to 4.
	 */
	static int m_training_level=0;
	static c_Person_Player m_training_player=null;
	/**
	 * -1 while a drill runs, 0 failed, 1 passed. Once it is not -1, m_UpdateTraining ends the
	 * session as soon as no quick message is left.
	 */
	static int m_training_result=0;
	/**
	 * Failed attempts so far; m_ApplyTrainingReward grants the boost only while it is below
	 * m_training_max_attempts.
	 */
	static int m_training_attempt=0;
	static int m_training_max_attempts=0;
	/**
	 * True while the current player chance comes from the FTUE script for this minute;
	 * m_ChanceForPlayer sets and clears it.
	 */
	static boolean m_isScriptedChance=false;
	static String m_scriptedChancesFilename;
	/**
	 * Scripted chances keyed by minute text, loaded by m_LoadScriptedMatchChances. When null,
	 * m_IsFTUEMatch and m_IsTutorial both report false.
	 */
	static c_ScriptedChanceContainer m_scriptedChances=null;
	static int m_scriptedChanceCount=0;
	/**
	 * Retry counters mirrored into HUD tweaks. Slot 0 gets one retry per match in m_SetUpRetries;
	 * slot 1 comes from the player's purchased retries.
	 */
	static int m_retries_remainingSlot0=0;
	static int m_retries_offeredSlot0=0;
	static int m_retries_offeredSlot1=0;
	static int m_retries_remainingSlot1=0;
	/**
	 * Handles how a player chance ended, identified by its text key. Opponent corner, free kick
	 * and penalty keys hand the attack to the opponent and set stage 5, 4 or 6 for m_UpdateChance
	 * to play out. The player's own corner, free kick and penalty keys only set m_actiontype. Any
	 * non-empty key is also queued as commentary naming t_p. It returns at once in a tutorial.
	 */
	public static int m_ActionOutcome(String t_txt,c_Person_Player t_p){
		c_MatchComment t_cmt=null;
		if(m_IsTutorial()!=0 || m_IsTraining()!=0){
			return 0;
		}
		// Defaults to no follow-up step; only the three opponent set-piece keys below replace it.
		m_commstage=0;
		if(t_txt.compareTo("CMATCHTEXT_ENDCORNEROPP")==0){
			m_attackingteam=m_oppteam;
			m_defendingteam=m_myteam;
			m_commstage=5;
		}else{
			if(t_txt.compareTo("CMATCHTEXT_ENDFREEKICKOPP")==0){
				m_attackingteam=m_oppteam;
				m_defendingteam=m_myteam;
				m_commstage=4;
			}else{
				if(t_txt.compareTo("CMATCHTEXT_ENDPENALTYOPP")==0){
					m_attackingteam=m_oppteam;
					m_defendingteam=m_myteam;
					m_commstage=6;
				}else{
					// CMATCHTEXT_ENDFOULOPP leaves the teams and m_actiontype unchanged and only
					// gets the commentary below.
					if(t_txt.compareTo("CMATCHTEXT_ENDFOULOPP")!=0){
						if(t_txt.compareTo("CMATCHTEXT_ENDCORNER")==0){
							m_actiontype=5;
						}else{
							if(t_txt.compareTo("CMATCHTEXT_ENDFREEKICK")==0){
								m_actiontype=4;
							}else{
								if(t_txt.compareTo("CMATCHTEXT_ENDPENALTY")==0){
									m_actiontype=6;
								}
							}
						}
					}
				}
			}
		}
		// An empty key queues nothing. t_p may be null, in which case the text gets no named
		// player.
		if(t_txt.compareTo(bb_empty.g_emptyString)!=0){
			c_TMatchPlayer t_pl=null;
			if(t_p!=null){
				t_pl=c_TMatchPlayer.m_SelectById(t_p.m_id);
			}
			t_cmt=m_MatchText(t_txt,t_pl,null,null,null);
			c_TScreen_Match.m_QueueMatchCommentary(bb_empty.g_emptyString,t_cmt);
		}
		// Stamped even when nothing was queued, so the next m_UpdateChance step waits a full
		// m_textspeed.
		m_commtime=bb_app.g_Millisecs();
		return 0;
	}
	/**
	 * Settles a drill. While attempts remain, the coaching card's skill boost is applied, a quick
	 * message shows the skill and amount, and achievements are counted by attribute type: 0, 1 and
	 * 2 as skill card (board target 11), 3 and 4 as fitness card (target 12). Otherwise it shows
	 * Fail, plays the crowd sound and sets the result to 0. Player histories and a quick save
	 * follow in both cases.
	 */
	public static int m_ApplyTrainingReward(){
		c_AchievementManager t_achMgrInstance=null;
		bb_various.g_Applog("ApplyTrainingReward");
		// Set to passed first; the fail branch below lowers it to 0.
		m_training_result=1;
		m_training_player.m_missedtraining=0.0f;
		// m_UpdateTrainingAttempt calls here after the last failed try, with the attempt count
		// equal to the maximum, so that path always lands in the fail branch.
		if(m_training_attempt<m_training_max_attempts){
			m_training_player.p_UpdateSkill2(m_ccard.m_skillboost,m_ccard.m_attributetype,true);
			c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(m_ccard.m_attributetype,false,false),c_TPlayer.m_opLanguage)+" +"+String.valueOf(m_ccard.m_skillboost),2000,2,null,1.0f,"FFFFFF");
			if(m_ccard.m_attributetype==1 || m_ccard.m_attributetype==2){
				c_BoardTarget.m_IncrementCompleted(11,0,0,false);
				t_achMgrInstance=c_AchievementManager.m_GetInstance();
				t_achMgrInstance.p_UpdateAchievementTweak2("UseSkillCard",1.0f,false);
			}else{
				if(m_ccard.m_attributetype==3 || m_ccard.m_attributetype==4){
					c_BoardTarget.m_IncrementCompleted(12,0,0,false);
					t_achMgrInstance=c_AchievementManager.m_GetInstance();
					t_achMgrInstance.p_UpdateAchievementTweak2("UseFitnessCard",1.0f,false);
				}else{
					if(m_ccard.m_attributetype==0){
						c_BoardTarget.m_IncrementCompleted(11,0,0,false);
						t_achMgrInstance=c_AchievementManager.m_GetInstance();
						t_achMgrInstance.p_UpdateAchievementTweak2("UseSkillCard",1.0f,false);
					}
				}
			}
		}else{
			c_TQuickMessage.m_Create(0,0,bb_class_locale.g_LText("Fail",false,bb_class_locale.g_LLCODE_NONE),2000,2,null,1.0f,"FFFFFF");
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_OH);
			m_training_result=0;
		}
		bb_gamestate.g_player.p_UpdatePlayerHistories();
		bb_gamestate.g_player.p_QueueQuickSave(true);
		return 0;
	}
	/**
	 * True only when the current GameScreen is the match screen, tactics were requested, and the
	 * state is 0, 2 or 13. m_Update calls m_GoToTactics when it holds. A missing GameScreen
	 * returns false.
	 */
	public static boolean m_CanGoToTactics(){
		c_GScreen t_gs=c_GShell.m_GetCurrent("GameScreen");
		if(t_gs==null){
			return false;
		}
		boolean t_ok=t_gs.name.compareTo("match")==0 && c_TScreen_Match.m_requestedTactics;
		if(t_ok){
			// Tactics are only reachable in these match states
			if(m_matchstate!=0 && m_matchstate!=2 && m_matchstate!=13){
				t_ok=false;
			}
		}
		return t_ok;
	}
	/**
	 * Commentary for my defender stopping an opponent attack, in m_UpdateChance stage 2. Ability 0
	 * gives the tackle text, 3 pace and 4 strength; any other value returns null after time and
	 * stage are already set. Stage 0 ends the chance.
	 */
	public static c_MatchComment m_ChanceBlocked(int t_ability,c_TMatchPlayer t_defender,c_TMatchPlayer t_attacker){
		m_commtime=bb_app.g_Millisecs();
		m_commstage=0;
		String t_abilityName="";
		if(t_ability==0){
			t_abilityName="CMATCHTEXT_BLOCK_TACKLE";
		}else{
			if(t_ability==3){
				t_abilityName="CMATCHTEXT_BLOCK_PACE";
			}else{
				if(t_ability==4){
					t_abilityName="CMATCHTEXT_BLOCK_STRENGTH";
				}else{
					// m_UpdateChance maps rolls of 1 and 2 to 0, so it only ever passes 0, 3 or 4
					// here.
					return null;
				}
			}
		}
		return m_MatchText(t_abilityName,null,null,t_defender,t_attacker);
	}
	/**
	 * Opponent corner: counts it for the attacking team and sets stage 5, where m_UpdateChance
	 * plays out the cross.
	 */
	public static c_MatchComment m_ChanceCorner(){
		c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).m_corners+=1;
		m_commtime=bb_app.g_Millisecs();
		m_commstage=5;
		return m_MatchText("CMATCHTEXT_ACTIONTYPECORNER",null,null,null,null);
	}
	/**
	 * Counts a shot and sets stage 15, which m_UpdateChance plays exactly like a stage 4 free
	 * kick.
	 */
	public static c_MatchComment m_ChanceExtra(){
		c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).m_shots+=1;
		m_commtime=bb_app.g_Millisecs();
		m_commstage=15;
		return m_MatchText("CMATCHTEXT_ACTIONTYPEEXTRA",null,null,null,null);
	}
	/**
	 * Chooses the kind of chance the human side gets from the match focus tweak and returns its
	 * opening commentary, leaving m_actiontype for the engine to use at stage 3. A one-in-six free
	 * kick and a one-in-ninety-nine penalty can override the focus roll, and in the FTUE match a
	 * scripted chance for the minute overrides everything.
	 */
	public static c_MatchComment m_ChanceForPlayer(){
		int t_mt=0;
		m_commtime=bb_app.g_Millisecs();
		m_commstage=3;
		// Pick the kind of chance from the team's tactical focus
		switch((int)bb_generated.g_tMatch_Focus.m_value){
		case 4:
			m_actiontype=3;
			if(bb_various.g_MyRand(5)==1){
				m_actiontype=2;
			}
			break;
		case 2:
			t_mt=bb_various.g_MyRand(8);
			if(t_mt==1){
				m_actiontype=1;
			}else{
				if(t_mt==2){
					m_actiontype=8;
				}else{
					if(t_mt==3){
						m_actiontype=2;
					}else{
						m_actiontype=3;
					}
				}
			}
			break;
		case 0:
			t_mt=bb_various.g_MyRand(6);
			if(t_mt==1){
				m_actiontype=8;
			}else{
				if(t_mt==2){
					m_actiontype=2;
				}else{
					m_actiontype=1;
				}
			}
			break;
		case 3:
			t_mt=bb_various.g_MyRand(8);
			if(t_mt==1){
				m_actiontype=8;
			}else{
				if(t_mt==2){
					m_actiontype=2;
				}else{
					m_actiontype=3;
				}
			}
			break;
		case 1:
			t_mt=bb_various.g_MyRand(6);
			if(t_mt==1){
				m_actiontype=3;
			}else{
				if(t_mt==2){
					m_actiontype=2;
				}else{
					m_actiontype=8;
				}
			}
			break;
		}
		// Checked after the focus roll, so a free kick can replace any kind of chance; the penalty
		// check comes last and wins over both.
		if(bb_various.g_MyRand(6)==1){
			m_actiontype=4;
		}
		if(bb_various.g_MyRand(99)==1){
			m_actiontype=6;
		}
		// Scripts are keyed by the minute as text, e.g. "23" for minute 23. A hit sets the action
		// type from the script, counts the chance and clears the fail counter tweak. A miss clears
		// the current key so no stale script entry is used.
		if(m_IsFTUEMatch()){
			c_ScriptedMatchChance t_scriptedChance=bb_std_lang.as(c_ScriptedMatchChance.class,m_scriptedChances.p_GetChance(String.valueOf(m_matchmin)));
			if(t_scriptedChance!=null){
				m_scriptedChances.p_SetCurrentKey(String.valueOf(m_matchmin));
				m_actiontype=t_scriptedChance.m_chanceType;
				m_isScriptedChance=true;
				m_scriptedChanceCount++;
				bb_generated.g_tFtueNoLocal_MatchChanceFailCount.m_value=0.0f;
			}else{
				m_scriptedChances.p_SetCurrentKey(bb_empty.g_emptyString);
				m_isScriptedChance=false;
			}
		}
		if(m_actiontype==1){
			return m_MatchText("CMATCHTEXT_ACTIONTYPEDEFENCE",null,null,null,null);
		}
		if(m_actiontype==8){
			return m_MatchText("CMATCHTEXT_ACTIONTYPECOUNTERATTACK",null,null,null,null);
		}
		if(m_actiontype==2){
			return m_MatchText("CMATCHTEXT_ACTIONTYPEMIDFIELD",null,null,null,null);
		}
		if(m_actiontype==3){
			// Focus 4 uses the direct-attack wording; otherwise a team work rate above 0.9 picks
			// the pressing text.
			if((int)bb_generated.g_tMatch_Focus.m_value==4){
				return m_MatchText("CMATCHTEXT_ACTIONTYPEATTACK_DIRECT",null,null,null,null);
			}
			if(c_TMatchTeam.m_GetTeam(true).m_workrate>0.9f){
				return m_MatchText("CMATCHTEXT_ACTIONTYPEATTACK_PRESS",null,null,null,null);
			}
			return m_MatchText("CMATCHTEXT_ACTIONTYPEATTACK",null,null,null,null);
		}
		if(m_actiontype==4){
			// The non-human side's unhappy or tired player, if one is found, fills the defender
			// tags of the text; null leaves the random names from m_ParseText.
			return m_MatchText("CMATCHTEXT_ACTIONTYPEFREEKICK",null,null,m_GetUnhappyOrTiredPlayer(c_TMatchTeam.m_GetTeam(false)),null);
		}
		if(m_actiontype==5){
			return m_MatchText("CMATCHTEXT_ACTIONTYPECORNER",null,null,null,null);
		}
		if(m_actiontype==6){
			return m_MatchText("CMATCHTEXT_ACTIONTYPEPENALTY",null,null,m_GetUnhappyOrTiredPlayer(c_TMatchTeam.m_GetTeam(false)),null);
		}
		// Reached when m_actiontype ends outside 1 to 6 and 8, for example from a scripted chance
		// type; the caller then gets a null comment.
		return null;
	}
	/**
	 * Gives a foul to the defending side and a free kick to the attacking side, then sets stage 4.
	 * m_UpdateChance takes that stage with the opponent's best free-kick player against my keeper.
	 */
	public static c_MatchComment m_ChanceFreeKick(){
		c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).m_fouls+=1;
		c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).m_freekicks+=1;
		m_commtime=bb_app.g_Millisecs();
		m_commstage=4;
		return m_MatchText("CMATCHTEXT_ACTIONTYPEFREEKICK",null,null,null,null);
	}
	/**
	 * Goal commentary. A corner wins over a free kick when picking the key, and the scorer is
	 * added to the comment after parsing. Scores and stats are updated by the caller.
	 */
	public static c_MatchComment m_ChanceGoal(boolean t_fromcorner,boolean t_fromfreekick,c_TMatchPlayer t_scorer){
		m_commtime=bb_app.g_Millisecs();
		m_commstage=0;
		String t_goalText="CMATCHTEXT_GOAL";
		if(t_fromcorner){
			t_goalText="CMATCHTEXT_CORNERGOAL";
		}else{
			if(t_fromfreekick){
				t_goalText="CMATCHTEXT_FREEKICKGOAL";
			}
		}
		c_MatchComment t_cmt=m_MatchText(t_goalText,null,null,null,null);
		t_cmt.p_AddPlayer(t_scorer);
		return t_cmt;
	}
	/**
	 * Goal text naming the keeper's failing ability: -1 no chance, 0 handling, 1 agility, 2
	 * reflexes, 3 pace. Other values return null.
	 */
	public static c_MatchComment m_ChanceGoal_KeeperFail(int t_ability,c_TMatchPlayer t_keeper,c_TMatchPlayer t_attacker){
		m_commtime=bb_app.g_Millisecs();
		m_commstage=0;
		String t_abilityName="";
		if(t_ability==-1){
			t_abilityName="CMATCHTEXT_GOAL_NOCHANCE";
		}else{
			if(t_ability==0){
				t_abilityName="CMATCHTEXT_GOAL_HANDLING";
			}else{
				if(t_ability==1){
					t_abilityName="CMATCHTEXT_GOAL_AGILITY";
				}else{
					if(t_ability==2){
						t_abilityName="CMATCHTEXT_GOAL_REFLEXES";
					}else{
						if(t_ability==3){
							t_abilityName="CMATCHTEXT_GOAL_PACE";
						}else{
							return null;
						}
					}
				}
			}
		}
		return m_MatchText(t_abilityName,null,null,t_keeper,t_attacker);
	}
	/**
	 * Miss commentary. A corner miss or an offside miss adds no shot. A free-kick miss or a plain
	 * miss adds one shot to the attacker's team when the attacker is known. A null attacker is
	 * allowed.
	 */
	public static c_MatchComment m_ChanceMiss(boolean t_fromcorner,boolean t_fromfreekick,boolean t_offside,c_TMatchPlayer t_attacker){
		m_commtime=bb_app.g_Millisecs();
		m_commstage=0;
		String t_missText="CMATCHTEXT_MISS";
		if(t_fromcorner){
			t_missText="CMATCHTEXT_MISS_CORNER";
		}else{
			if(t_fromfreekick){
				if(t_attacker!=null){
					t_attacker.m_myteam.m_shots+=1;
				}
				t_missText="CMATCHTEXT_MISS_FREEKICK";
			}else{
				if(t_offside){
					t_missText="CMATCHTEXT_MISS_OFFSIDE";
				}else{
					if(t_attacker!=null){
						t_attacker.m_myteam.m_shots+=1;
					}
				}
			}
		}
		return m_MatchText(t_missText,null,null,null,t_attacker);
	}
	/**
	 * Counterpart of m_ChanceBlocked. It leaves m_commstage alone because the shot still goes on
	 * to m_DoAttackerVersusKeeperOutcome, whose text builders end the stage.
	 */
	public static c_MatchComment m_ChanceNotBlocked(int t_ability,c_TMatchPlayer t_defender,c_TMatchPlayer t_attacker){
		m_commtime=bb_app.g_Millisecs();
		String t_abilityName="";
		if(t_ability==0){
			t_abilityName="CMATCHTEXT_NOTBLOCKED_TACKLE";
		}else{
			if(t_ability==3){
				t_abilityName="CMATCHTEXT_NOTBLOCKED_PACE";
			}else{
				if(t_ability==4){
					t_abilityName="CMATCHTEXT_NOTBLOCKED_STRENGTH";
				}else{
					return null;
				}
			}
		}
		return m_MatchText(t_abilityName,null,null,t_defender,t_attacker);
	}
	/**
	 * Gives a foul to the defending side and a penalty to the attacking side, then sets stage 6,
	 * where m_UpdateChance scores three kicks in four.
	 */
	public static c_MatchComment m_ChancePenalty(){
		c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).m_fouls+=1;
		c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).m_penalties+=1;
		m_commtime=bb_app.g_Millisecs();
		m_commstage=6;
		return m_MatchText("CMATCHTEXT_PENALTY",null,null,null,null);
	}
	/**
	 * Save commentary. Both players must be non-null, since their save and shot stats are updated
	 * before the ability check. Ability keys are as for goals without -1; other values return null
	 * after the stats change.
	 */
	public static c_MatchComment m_ChanceSaved(int t_ability,c_TMatchPlayer t_keeper,c_TMatchPlayer t_attacker){
		m_commtime=bb_app.g_Millisecs();
		m_commstage=0;
		t_keeper.m_stat_saves++;
		t_keeper.m_stat_saveattempts++;
		t_attacker.m_myteam.m_shots+=1;
		t_attacker.m_myteam.m_ontarget+=1;
		bb_std_lang.print("Chance saved");
		bb_std_lang.print("Shots = "+String.valueOf(t_attacker.m_myteam.m_shots));
		bb_std_lang.print("OnTarget = "+String.valueOf(t_attacker.m_myteam.m_ontarget));
		String t_abilityName="";
		if(t_ability==0){
			t_abilityName="CMATCHTEXT_SAVE_HANDLING";
		}else{
			if(t_ability==1){
				t_abilityName="CMATCHTEXT_SAVE_AGILITY";
			}else{
				if(t_ability==2){
					t_abilityName="CMATCHTEXT_SAVE_REFLEXES";
				}else{
					if(t_ability==3){
						t_abilityName="CMATCHTEXT_SAVE_PACE";
					}else{
						return null;
					}
				}
			}
		}
		return m_MatchText(t_abilityName,null,null,t_keeper,t_attacker);
	}
	/**
	 * Counts a shot for the attacking side, enters state 3 and sets stage 2. There m_UpdateChance
	 * always matches an opponent attacker against my defence and keeper. Incident methods call it
	 * after their own text to give the other side a shot.
	 */
	public static c_MatchComment m_ChanceShoot(){
		c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).m_shots+=1;
		m_SetMatchState(3,false);
		m_commtime=bb_app.g_Millisecs();
		m_commstage=2;
		return m_MatchText("CMATCHTEXT_SHOOT",null,null,null,null);
	}
	/**
	 * Runs every clock tick. While slot 1 has nothing offered, it re-reads the player's retries,
	 * so a purchase made during the match appears on the HUD.
	 */
	public static void m_CheckForInMatchRetriesPurchase(){
		if(m_retries_offeredSlot1==0){
			m_SetUpRetriesSlot1();
		}
	}
	/**
	 * Per-attempt results indexed by m_training_attempt; m_UpdateTrainingAttempt writes 0 for each
	 * failure and m_ResetTrainingValues zeroes all entries.
	 */
	static int[] m_training_success;
	/**
	 * Slalom layout from the training file: POLE_COUNT+1 poles, POLE_DISTANCE yards apart, each
	 * turned up to POLE_MAX_ANGLE degrees off POLE_DIRECTION. Headers and passes reuse the
	 * distance.
	 */
	static int m_training_pole_count=0;
	static int m_training_pole_distance=0;
	static int m_training_pole_direction=0;
	static int m_training_pole_max_angle=0;
	/**
	 * Zone drill layout: size in yards, ZONE_DISTANCE yards from the start for
	 * m_CreateTrainingObjects_SetPiece_Pass2, and the zone type, which also picks the stop or
	 * bounce text.
	 */
	static int m_training_zone_size=0;
	static int m_training_zone_distance=0;
	static int m_training_zone_type=0;
	/**
	 * Counts of teammates and opposing defenders brought onto the pitch for a drill; set pieces
	 * also create one dummy per defender or teammate.
	 */
	static int m_training_num_teammates=0;
	static int m_training_num_defenders=0;
	/**
	 * Non-zero when the file asks for a keeper; read by drills 21 and 23.
	 */
	static int m_training_keeper=0;
	/**
	 * Seconds left, or -1 for no limit. m_UpdateTraining counts it down once per second and fails
	 * the drill at 0.
	 */
	static int m_training_time_limit;
	static int m_training_passes_made=0;
	static int m_training_passes_required=0;
	/**
	 * Start point in pitch pixels, used as given for the set-piece and header targets; the pole
	 * start below is in yards and is converted with YardsToPixels.
	 */
	static int m_training_start_x=0;
	static int m_training_start_y=0;
	static int m_training_start_dist=0;
	static int m_training_pole_start_x=0;
	static int m_training_pole_start_y=0;
	/**
	 * Coaching card for the current drill; its attempts replace MAX_ATTEMPTS from the file, and
	 * its boost and attribute type are used on success.
	 */
	static c_CoachingCard m_ccard=null;
	/**
	 * The tutorial label currently shown, either m_lbl_Tutorial1 or m_lbl_Tutorial2.
	 */
	static c_TLabel m_lbl;
	/**
	 * Time stamp of the last minute tick. Goals push it forward to pause the clock, and drills
	 * reuse it as the one-second timer.
	 */
	static int m_matchtick;
	/**
	 * Last ten commentary keys used; m_RecentText consults it so m_MatchText avoids repeats.
	 */
	static c_List8 m_lst_recenttext;
	static int m_recenttext_count;
	/**
	 * -1 after m_Clear. m_SetUpFixture and m_SetUpTraining call m_SetUp while it is negative,
	 * which recreates the tutorial labels and sets it to 0.
	 */
	static int m_crowdambience1;
	static int m_crowdambience2;
	/**
	 * Skill multiplier for the match: 1 plus the clamped win streak times the skill modifier
	 * tweak. Training uses 1.
	 */
	static float m_skillDifficultyMod;
	/**
	 * Skill caps for each side, 100 by default; a loaded FTUE script can lower them.
	 */
	static float m_skillsClampHuman;
	static float m_skillsClampOpp;
	/**
	 * Millisecond time read at the start of each m_Update; its previous value goes to
	 * m_LastUpdateTime to measure the frame.
	 */
	static int m_CachedMillisecs;
	static c_TLabel m_lbl_Tutorial1;
	static c_TLabel m_lbl_Tutorial2;
	static int m_LastUpdateTime;

	/**
	 * Posts end-of-match achievements for the human side. Scores are read from the human's side of
	 * the fixture, goal-distance achievements come from the values stored per goal in each squad
	 * player's m_stat_goals, and win-only achievements and trophies follow. Last-minute goals are
	 * judged from the top of the human team's goal-time stack. It runs once per match, from
	 * m_DoHalfEnds or m_DoShootOut.
	 */
	public static int m_CheckMatchAchievements() {
		c_TCompetition competition = c_TCompetition.m_SelectById(m_fixture.m_compid);
		int myScore = m_fixture.m_score1;
		int myPenScore = m_fixture.m_penscore1;
		int oppScore = m_fixture.m_score2;
		int oppPenScore = m_fixture.m_penscore2;
		// The fixture stores home then away, so an away human side swaps both the goal and
		// shootout scores.
		if (m_myteam == m_team2) {
			myScore = m_fixture.m_score2;
			myPenScore = m_fixture.m_penscore2;
			oppScore = m_fixture.m_score1;
			oppPenScore = m_fixture.m_penscore1;
		}
		// Cumulative achievement: the whole goal count goes in with true, unlike the one-off
		// achievements below, which pass 1 with false.
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score1000Goals", myScore, true);
		if (myScore >= 1) {
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score1GoalMatch", 1.0f, false);
		}
		if (myScore >= 3) {
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score3GoalsMatch", 1.0f, false);
		}
		if (myScore >= 5) {
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score5GoalsInMatch", 1.0f, false);
		}
		if (myScore >= 10) {
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score10GoalsInMatch", 1.0f, false);
		}
		m_fixture.p_GetWinningTeamId();
		int clubId = bb_gamestate.g_player.m_clubid;
		// A win means more goals or more shootout goals: 1-1 with pens 4-3 passes, 2-1 with no
		// shootout passes, 1-1 with pens 3-3 does not.
		if ((myScore <= oppScore && myPenScore <= oppPenScore) ? false : true) {
			int goalDifference = myScore - oppScore;
			if (goalDifference >= 5) {
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinMatchBy5Goals", 1.0f, false);
			}
			// m_biggestGoalLoss is kept up to date through m_UpdateScore; a deficit of three or
			// more at any point followed by this win gives the comeback achievement.
			if (c_TMatchTeam.m_GetTeam(true).m_biggestGoalLoss >= 3) {
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ComeBackFrom3DownWin", 1.0f, false);
			}
			c_FeelGood.m_RequestRate_WonWithGoals(goalDifference);
			// In cup competitions (type 1) the underdog check is made against whichever team is
			// not the player's club.
			if (competition.compType == 1) {
				int opponentId = m_fixture.p_GetLosingTeamId();
				if (m_fixture.p_GetLosingTeamId() == bb_gamestate.g_player.m_clubid) {
					opponentId = m_fixture.p_GetWinningTeamId();
				}
				c_FeelGood.m_RequestRate_UnderdogWins(bb_gamestate.g_player.m_clubid, opponentId);
			}
		}
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayMatch", 1.0f, false);
		c_TMatchPlayerStack squad = c_TMatchTeam.m_GetTeam(true).m_list_squad;
		int squadSize = squad.p_Length2();
		int goals40Yards = 0;
		int passes = 0;
		int goals6Yards = 0;
		int goals20Yards = 0;
		int goals30Yards = 0;
		for (int playerIndex = 0; playerIndex < squadSize; playerIndex++) {
			c_TMatchPlayer player = squad.p_Get6(playerIndex);
			passes += player.m_stat_passes;
			int goalCount = player.m_stat_goals.p_Length2();
			for (int goalIndex = 0; goalIndex < goalCount; goalIndex++) {
				float distance = player.m_stat_goals.p_Get6(goalIndex);
				// Each stored value is compared as a distance in pixels, so one goal can count for
				// several bands; a value of 600 counts for 20 and 30 yards but not 40.
				if (distance <= c_TPitch.m_YardsToPixels(6.0f)) {
					goals6Yards++;
				}
				// 20, 30 and 40 yards in pixels
				if (distance >= 384.0f) {
					goals20Yards++;
				}
				if (distance >= 576.0f) {
					goals30Yards++;
				}
				if (distance >= 768.0f) {
					goals40Yards++;
				}
			}
		}
		if (passes >= 10) {
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Make10PassesIn1Match", 1.0f, false);
		}
		if (passes >= 20) {
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Make20PassesIn1Match", 1.0f, false);
		}
		if (goals6Yards > 0) {
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreGoal6Yards", 1.0f, false);
		}
		if (goals20Yards > 0) {
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreGoal20Yards", 1.0f, false);
		}
		if (goals30Yards > 0) {
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreGoal30Yards", 1.0f, false);
		}
		if (goals40Yards > 0) {
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreGoal40Yards", 1.0f, false);
		}
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Make10000Passes", passes, true);
		// Only competitive wins for the player's club count here; league (type 0) and cup (type 1)
		// games are split by locale 0 and 1.
		if (m_fixture.p_GetWinningTeamId() == bb_gamestate.g_player.m_clubid && !competition.isFriendly()) {
			if (competition.compType == 0) {
				if (competition.locale == 0) {
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinLeagueGame", 1.0f, false);
				} else if (competition.locale == 1) {
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinContClubMatch", 1.0f, false);
				}
			} else if (competition.compType == 1) {
				if (competition.locale == 0) {
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinCupGame", 1.0f, false);
					// A cup final win adds a trophy log entry, except when the fixture's match
					// type is 4.
					if (competition.isCupFinal(false) && m_fixture.m_matchtype != 4) {
						c_TrophyLog.m_AddNewTrophy(bb_gamestate.g_player.m_date.p_GetYear(), bb_gamestate.g_player.m_myclub.m_tla, competition.m_tla + " " + c_TLocale.m_ToUpper(bb_class_locale.g_LText("Winner", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), competition.id, 3, 0);
					}
				} else if (competition.locale == 1) {
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinContClubMatch", 1.0f, false);
					if (competition.isCupFinal(false) && m_fixture.m_matchtype != 4) {
						c_TrophyLog.m_AddNewTrophy(bb_gamestate.g_player.m_date.p_GetYear(), bb_gamestate.g_player.m_myclub.m_tla, competition.m_tla + " " + c_TLocale.m_ToUpper(bb_class_locale.g_LText("Winner", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), competition.id, 4, 0);
					}
				}
				bb_gamestate.g_player.p_CheckTrophyAchievements();
			}
			int playersOnPitch = c_TMatchTeam.m_GetTeam(true).p_CountPlayersOnPitch();
			// Counts the human side's players still on the pitch, so a win after one sending-off
			// gives the ten-man achievement and after two the nine-man one.
			if (playersOnPitch == 10) {
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinMatchWith10Men", 1.0f, false);
			} else if (playersOnPitch == 9) {
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinMatchWith9Men", 1.0f, false);
			}
		}
		// p_Top gives the last minute pushed, which is the human side's latest goal since minutes
		// are pushed as goals happen.
		c_IntStack goalTimes = c_TMatchTeam.m_GetTeam(true).m_goalTimes;
		int lastGoalTime = -1;
		if (goalTimes.p_Length2() > 0) {
			lastGoalTime = goalTimes.p_Top();
		}
		// A latest goal in minute 90 counts only while the match minute is under 100, and minute
		// 120 covers extra time. Level afterwards is an equaliser and one goal ahead a winner; a
		// final 2-1 with the human goal in minute 90 gives the winner achievement.
		if (lastGoalTime == 90 && m_matchmin < 100) {
			if (myScore == oppScore) {
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreLastMinuteEqualiser", 1.0f, false);
				return 0;
			} else if (myScore != oppScore + 1) {
				return 0;
			} else {
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreLastMinuteWinner", 1.0f, false);
				return 0;
			}
		} else if (lastGoalTime != 120) {
			return 0;
		} else {
			if (myScore == oppScore) {
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreLastMinuteEqualiser", 1.0f, false);
				return 0;
			} else if (myScore != oppScore + 1) {
				return 0;
			} else {
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreLastMinuteWinner", 1.0f, false);
				return 0;
			}
		}
	}

	/**
	 * Says whether the shootout is over after m_penshootoutnumber kicks, from the fixture's
	 * penalty scores. With t_incrementgoal the human side's score is raised by one first, as a
	 * preview of a scored kick. Nothing is decided before kick 6. Kicks 6 to 10 finish it once one
	 * side's lead passes a set gap, and after kick 10 it ends only on an even-numbered kick with
	 * the scores unequal.
	 */
	public static boolean m_CheckShootOutComplete(boolean t_incrementgoal) {
		boolean complete = false;
		int penScore1 = m_fixture.m_penscore1;
		int penScore2 = m_fixture.m_penscore2;
		int shootoutNumber = m_penshootoutnumber;
		if (t_incrementgoal) {
			if (m_myteam == m_team1) {
				penScore1++;
			} else {
				penScore2++;
			}
		}
		int turn = 0;
		// Even kick counts are turn 2 and odd ones turn 1; only the sudden-death branch reads it.
		int parity = shootoutNumber % 2;
		if (parity == 0) {
			turn = 2;
		} else if (parity == 1) {
			turn = 1;
		}
		if (!(shootoutNumber == 0 || shootoutNumber == 1 || shootoutNumber == 2 || shootoutNumber == 3 || shootoutNumber == 4 || shootoutNumber == 5)) {
			if (shootoutNumber == 6) {
				// Kick 6 with pens 4-1: the difference 3 is over 2, so the shootout is complete.
				if (penScore1 - penScore2 > 2) {
					complete = true;
				}
				if (penScore2 - penScore1 > 2) {
					complete = true;
				}
			} else if (shootoutNumber == 7) {
				// Kick 7 is uneven: team 1 needs a lead over 2, team 2 only a lead over 1.
				if (penScore1 - penScore2 > 2) {
					complete = true;
				}
				if (penScore2 - penScore1 > 1) {
					complete = true;
				}
			} else if (shootoutNumber == 8) {
				if (penScore1 - penScore2 > 1) {
					complete = true;
				}
				if (penScore2 - penScore1 > 1) {
					complete = true;
				}
			} else if (shootoutNumber == 9) {
				if (penScore1 - penScore2 > 1) {
					complete = true;
				}
				// At kick 9 team 2 finishes it with any lead, team 1 needs more than one.
				if (penScore2 - penScore1 > 0) {
					complete = true;
				}
			} else if (shootoutNumber == 10) {
				// At kick 10 any difference ends it.
				if (penScore1 != penScore2) {
					complete = true;
				}
			} else if (turn != 1 && turn == 2 && penScore1 != penScore2) {
				// sudden death is only decided after both sides have taken their kick
				complete = true;
			}
		}
		return complete;
	}

	/**
	 * Marks the match as torn down. Ambience -1 makes the next setup call m_SetUp again, and the
	 * fixture reference is dropped.
	 */
	public static int m_Clear() {
		bb_various.g_Applog("TMatch.Clear");
		m_crowdambience1 = -1;
		m_crowdambience2 = -1;
		m_fixture = null;
		return 0;
	}

	/**
	 * Picks one of two block texts by MyRand(2): 1 gives the header text and 2 the plain block;
	 * any other roll gives null.
	 */
	public static c_MatchComment m_CornerBlocked(c_TMatchPlayer t_defender) {
		m_commtime = bb_app.g_Millisecs();
		m_commstage = 0;
		int roll = bb_various.g_MyRand(2);
		return roll != 1 ? roll != 2 ? null : m_MatchText("CMATCHTEXT_CORNERBLOCK", null, null, t_defender, null) : m_MatchText("CMATCHTEXT_CORNERBLOCK_HEAD", null, null, t_defender, null);
	}

	/**
	 * Text for my keeper holding a corner cross; stage 0 ends the chance.
	 */
	public static c_MatchComment m_CornerHeld(c_TMatchPlayer t_defender) {
		m_commtime = bb_app.g_Millisecs();
		m_commstage = 0;
		return m_MatchText("CMATCHTEXT_CORNERBLOCK_HANDLING", null, null, t_defender, null);
	}

	/**
	 * Starts a chance in state 3 and posts its opening commentary. A non-zero t_playerchance gives
	 * the human side a chance through m_ChanceForPlayer. Otherwise the opponent attacks: one in 99
	 * or the force flag gives a penalty, then one in six a free kick or extra chance by MyRand(2),
	 * then one in eight a corner, else a plain shot.
	 */
	public static int m_CreateChance(int t_playerchance, boolean t_forcecompenalty) {
		String minute;
		c_MatchComment comment;
		bb_various.g_Applog("CreateChance: " + String.valueOf(t_playerchance));
		m_SetMatchState(3, false);
		// Stage 1 only holds; every builder below replaces it, e.g. 3 for the player's chance or 2
		// for a shot.
		m_commstage = 1;
		if (t_playerchance != 0) {
			m_attackingteam = m_myteam;
			m_defendingteam = m_oppteam;
			minute = String.valueOf(m_matchmin);
			comment = m_ChanceForPlayer();
		} else {
			m_attackingteam = m_oppteam;
			m_defendingteam = m_myteam;
			if (bb_various.g_MyRand(99) == 1 || t_forcecompenalty) {
				minute = String.valueOf(m_matchmin);
				comment = m_ChancePenalty();
			} else if (bb_various.g_MyRand(6) == 1) {
				int roll = bb_various.g_MyRand(2);
				if (roll != 1) {
					if (roll != 2) {
						// A roll other than 1 or 2 leaves with no commentary, with state 3 and
						// stage 1 already set.
						return 0;
					}
					minute = String.valueOf(m_matchmin);
					comment = m_ChanceExtra();
				} else {
					minute = String.valueOf(m_matchmin);
					comment = m_ChanceFreeKick();
				}
			} else if (bb_various.g_MyRand(8) == 1) {
				minute = String.valueOf(m_matchmin);
				comment = m_ChanceCorner();
			} else {
				minute = String.valueOf(m_matchmin);
				comment = m_ChanceShoot();
			}
		}
		// UpdateCommentary shows the text at once; follow-up lines elsewhere use the queue.
		c_TScreen_Match.m_UpdateCommentary(minute, comment);
		return 0;
	}

	/**
	 * Fan-driven human attack (incident 14) at stage 3 with an attack action. The assistant
	 * comment depends on whether the human club is the home side m_team1.
	 */
	public static int m_CreateChanceFans() {
		bb_various.g_Applog("CreateChanceFans");
		m_SetMatchState(3, false);
		m_attackingteam = m_myteam;
		m_defendingteam = m_oppteam;
		m_commtime = bb_app.g_Millisecs();
		m_commstage = 3;
		m_actiontype = 3;
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), m_MatchText("CMATCHTEXT_ACTIONTYPEATTACK_FANS", null, null, null, null));
		if (m_team1.m_id == bb_gamestate.g_player.m_myclub.m_id) {
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_FANS", true, null, null, 1, 0);
			return 0;
		}
		c_AssistantComment.m_Create("ASSISTANTCOMMENT_FANSAWAY", true, null, null, 1, 0);
		return 0;
	}

	/**
	 * Raises the player's rating by 0.2 and starts an attack built around him; stage 11 passes
	 * m_traitplayer to the engine. Called only when his side is behind.
	 */
	public static int m_CreateChanceGameChanger(c_TMatchPlayer t_p) {
		bb_various.g_Applog("CreateChanceGameChanger:" + t_p.m_pp.m_lname);
		t_p.m_rating += 0.2f;
		m_attackingteam = m_myteam;
		m_defendingteam = m_oppteam;
		m_commtime = bb_app.g_Millisecs();
		m_SetMatchState(3, false);
		m_commstage = 11;
		m_traitplayer = t_p;
		m_actiontype = 3;
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), m_MatchText("CMATCHTEXT_GAMECHANGER", null, null, null, null).p_ReplaceText2("$playername", t_p, false, bb_empty.g_emptyString));
		return 0;
	}

	/**
	 * Trait chance (incident 9) for the human side. Traits 13, 16, 17, 8 and 19 each have their
	 * own text and assistant comment, and trait 16 starts the attack without a named trait player.
	 * Trait 8 applies only to a player subbed on at minute 45 or later and only after that minute.
	 * Any other trait posts an empty comment while the state and stage are still set.
	 */
	public static int m_CreateChanceTrait(c_TMatchPlayer t_p) {
		bb_various.g_Applog("CreateChanceTrait: " + t_p.m_pp.p_GetStringTrait2(false, false));
		m_attackingteam = m_myteam;
		m_defendingteam = m_oppteam;
		m_commtime = bb_app.g_Millisecs();
		m_SetMatchState(3, false);
		m_commstage = 11;
		c_MatchComment comment = new c_MatchComment().m_MatchComment_new(bb_empty.g_emptyString, -1);
		int trait = t_p.m_pp.p_GetTrait(true);
		if (trait == 13) {
			comment.p_Update6(m_MatchText("CMATCHTEXT_TRAITBOXTOBOX", null, null, null, null));
			comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
			m_actiontype = 3;
			m_traitplayer = t_p;
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_BOXTOBOX", true, t_p, null, 1, 0);
		} else if (trait == 16) {
			comment.p_Update6(m_MatchText("CMATCHTEXT_TRAITPLAYMAKER", null, null, null, null));
			comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
			m_actiontype = 3;
			m_traitplayer = null;
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_PLAYMAKER", true, t_p, null, 1, 0);
		} else if (trait == 17) {
			comment.p_Update6(m_MatchText("CMATCHTEXT_TRAITFOXINTHEBOX", null, null, null, null));
			comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
			m_actiontype = 3;
			m_traitplayer = t_p;
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_FOXINTHEBOX", true, t_p, null, 1, 0);
		} else if (trait == 8) {
			// The state and stage above are already set when this check returns early.
			if (t_p.m_subbedon < 45 || m_matchmin <= t_p.m_subbedon) {
				return 0;
			}
			comment.p_Update6(m_MatchText("CMATCHTEXT_TRAITSUPERSUB", null, null, null, null));
			comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
			m_actiontype = 3;
			m_traitplayer = t_p;
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_SUPERSUB", true, t_p, null, 1, 0);
		} else if (trait == 19) {
			comment.p_Update6(m_MatchText("CMATCHTEXT_TRAITTARGETMAN", null, null, null, null));
			comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
			m_actiontype = 3;
			m_traitplayer = t_p;
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_TARGETMAN", true, t_p, null, 1, 0);
		}
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
		return 0;
	}

	/**
	 * Raises the player's rating by 0.2 and starts his chance: one time in four a free kick (type
	 * 4), otherwise an attack (type 3).
	 */
	public static int m_CreateChanceWisePlayer(c_TMatchPlayer t_p) {
		bb_various.g_Applog("CreateChanceWisePlayer:" + t_p.m_pp.m_lname);
		t_p.m_rating += 0.2f;
		m_attackingteam = m_myteam;
		m_defendingteam = m_oppteam;
		m_commtime = bb_app.g_Millisecs();
		m_SetMatchState(3, false);
		m_commstage = 11;
		m_traitplayer = t_p;
		c_MatchComment comment;
		if (bb_various.g_MyRand(4) == 1) {
			comment = m_MatchText("CMATCHTEXT_WISEPLAYERFK", null, null, null, null);
			comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
			m_actiontype = 4;
		} else {
			comment = m_MatchText("CMATCHTEXT_WISEPLAYER", null, null, null, null);
			comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
			m_actiontype = 3;
		}
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
		c_AssistantComment.m_Create("ASSISTANTCOMMENT_WISEPLAYER", true, t_p, null, 1, 0);
		return 0;
	}

	/**
	 * Sets up one tutorial step (10 to 19) or training drill (21 to 33). It clears training
	 * objects, takes every opponent off with skills 0 to 4 set to the drill level, and resets the
	 * pass and knock counts. Each branch then chooses who plays through m_subbedoff (0 on, 1 off),
	 * sets the control switches and picks the instruction text. The text goes on the free tutorial
	 * label only when it differs from the current one.
	 */
	public static int m_CreateTraining(int t_typ) {
		String t_txt;
		bb_various.g_Applog("CreateTraining:" + String.valueOf(t_typ));
		m_actiontype = t_typ;
		c_TTrainingObject.m_ClearAll();
		c_TMatchTeam t_team1 = c_TMatchTeam.m_GetTeam(true);
		c_TMatchTeam t_team2 = c_TMatchTeam.m_GetTeam(false);
		c_Enumerator19 it = t_team2.m_list_squad.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_TMatchPlayer obj = it.p_NextObject();
			obj.m_subbedoff = 1;
			for (int t_i = 0; t_i <= 4; t_i++) {
				obj.m_pp.m_skill[t_i] = m_training_level;
			}
		}
		t_team1.m_passcount = 0;
		t_team1.m_knockcount = 0;
		m_tutorial_dribblestarted = false;
		t_txt = "";
		if (m_actiontype >= 10 && m_actiontype <= 19) {
			// Steps 10 and 18 leave only the ball holder of the human side on the pitch.
			if (m_actiontype == 10) {
				t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_DRIBBLE1", false, bb_class_locale.g_LLCODE_NONE);
				c_Enumerator19 it2 = t_team1.m_list_squad.p_ObjectEnumerator();
				while (it2.p_HasNext()) {
					c_TMatchPlayer obj2 = it2.p_NextObject();
					if (obj2 != bb_class_matchenginesoccer.g_activeball.m_controlledby) {
						obj2.m_subbedoff = 1;
					}
				}
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_disable_drag = true;
				c_TMatchControl.m_disable_manualkicks = true;
				c_TMatchControl.m_force_manualkick = false;
			} else if (m_actiontype == 11) {
				t_txt = bb_std_lang.replace(bb_class_locale.g_LText("CMESSAGE_TUTORIAL_DRIBBLE2", false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR2(2));
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_disable_drag = true;
				c_TMatchControl.m_disable_manualkicks = true;
			} else if (m_actiontype == 12) {
				// Pass steps bring back starters with selection numbers 1 to 10, leaving out
				// selection 0.
				c_Enumerator19 it3 = t_team1.m_list_squad.p_ObjectEnumerator();
				while (it3.p_HasNext()) {
					c_TMatchPlayer obj3 = it3.p_NextObject();
					if (obj3.m_pp.m_selno > 0 && obj3.m_pp.m_selno < 11) {
						obj3.m_subbedoff = 0;
					}
				}
				t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_PASS1", false, bb_class_locale.g_LLCODE_NONE);
				c_TMatchControl.m_force_taponplayer = 0;
				c_TMatchControl.m_disable_drag = true;
				c_TMatchControl.m_disable_manualkicks = true;
			} else if (m_actiontype == 13) {
				t_txt = bb_std_lang.replace(bb_class_locale.g_LText("CMESSAGE_TUTORIAL_PASS2", false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR2(2));
				c_TMatchControl.m_force_taponplayer = 0;
				c_TMatchControl.m_disable_drag = true;
				c_TMatchControl.m_disable_manualkicks = true;
			} else if (m_actiontype == 14) {
				c_Enumerator19 it4 = t_team1.m_list_squad.p_ObjectEnumerator();
				while (it4.p_HasNext()) {
					c_TMatchPlayer obj4 = it4.p_NextObject();
					if (obj4.m_pp.m_selno > 0 && obj4.m_pp.m_selno < 11) {
						obj4.m_subbedoff = 0;
					}
				}
				t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_THROUGHPASS", false, bb_class_locale.g_LLCODE_NONE);
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_disable_drag = true;
				c_TMatchControl.m_disable_manualkicks = true;
			} else if (m_actiontype == 15) {
				t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_SETRUN1", false, bb_class_locale.g_LLCODE_NONE);
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_disable_drag = false;
				c_TMatchControl.m_disable_manualkicks = true;
			} else if (m_actiontype == 16) {
				t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_SETRUN2", false, bb_class_locale.g_LLCODE_NONE);
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_disable_drag = false;
				c_TMatchControl.m_disable_manualkicks = true;
			} else if (m_actiontype == 17) {
				t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_KICK1", false, bb_class_locale.g_LLCODE_NONE);
				c_TMatchControl.m_force_taponplayer = 0;
				c_TMatchControl.m_disable_drag = true;
				c_TMatchControl.m_disable_manualkicks = false;
			} else if (m_actiontype == 18) {
				t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_PAN", false, bb_class_locale.g_LLCODE_NONE);
				c_Enumerator19 it5 = t_team1.m_list_squad.p_ObjectEnumerator();
				while (it5.p_HasNext()) {
					c_TMatchPlayer obj5 = it5.p_NextObject();
					if (obj5 != bb_class_matchenginesoccer.g_activeball.m_controlledby) {
						obj5.m_subbedoff = 1;
					}
				}
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_disable_drag = false;
				c_TMatchControl.m_disable_manualkicks = true;
				c_TMatchControl.m_force_manualkick = true;
			} else if (m_actiontype == 19) {
				t_txt = bb_class_locale.g_LText("CMESSAGE_TUTORIAL_ZOOM", false, bb_class_locale.g_LLCODE_NONE);
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_disable_drag = false;
				c_TMatchControl.m_disable_manualkicks = false;
			}
			// the second set-run step keeps the existing paths and waypoints
			if (m_actiontype != 16) {
				c_TMatchPlayer.m_ClearPathsAndWaypointsAll();
			}
		} else if (m_actiontype == 21) {
			// The drill title appears only on the first attempt, not on retries.
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
			}
			t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SHOOTING1", false, bb_class_locale.g_LLCODE_NONE);
			c_TMatchControl.m_force_manualkick = true;
			c_Enumerator19 it6 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it6.p_HasNext()) {
				c_TMatchPlayer obj6 = it6.p_NextObject();
				if (obj6.m_pp != m_training_player) {
					obj6.m_subbedoff = 1;
				}
			}
			if (m_training_keeper != 0) {
				c_Enumerator19 it7 = t_team2.m_list_squad.p_ObjectEnumerator();
				while (true) {
					if (!it7.p_HasNext()) {
						break;
					}
					c_TMatchPlayer obj7 = it7.p_NextObject();
					if (obj7.m_pp.m_selno == 0) {
						obj7.m_subbedoff = 0;
						break;
					}
				}
			}
			c_Enumerator19 it8 = t_team2.m_list_squad.p_ObjectEnumerator();
			while (it8.p_HasNext()) {
				c_TMatchPlayer obj8 = it8.p_NextObject();
				// Defender choice: one defender is selection 2, two are selections 2 and 3, and
				// any other count takes selections 1 up to the count, so 4 gives 1 to 4.
				if (m_training_num_defenders == 1 ? obj8.m_pp.m_selno == 2 : m_training_num_defenders == 2 ? obj8.m_pp.m_selno == 2 || obj8.m_pp.m_selno == 3 : obj8.m_pp.m_selno > 0 && obj8.m_pp.m_selno <= m_training_num_defenders) {
					obj8.m_subbedoff = 0;
				}
			}
		} else if (m_actiontype == 22) {
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Pace", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
			}
			t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_PACE", false, bb_class_locale.g_LLCODE_NONE);
			c_TMatchControl.m_disable_manualkicks = true;
			c_Enumerator19 it9 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it9.p_HasNext()) {
				c_TMatchPlayer obj9 = it9.p_NextObject();
				if (obj9.m_pp != m_training_player) {
					obj9.m_subbedoff = 1;
				}
			}
			m_CreateTrainingObjects_Dribbling();
		} else if (m_actiontype == 23) {
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
			}
			t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_SHOOT", false, bb_class_locale.g_LLCODE_NONE);
			c_TMatchControl.m_force_manualkick = true;
			c_Enumerator19 it10 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it10.p_HasNext()) {
				c_TMatchPlayer obj10 = it10.p_NextObject();
				obj10.m_subbedoff = 1;
			}
			// Up to m_training_num_teammates players other than selection 0 join, in squad order.
			int t_numplayers = 0;
			c_Enumerator19 it12 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it12.p_HasNext()) {
				c_TMatchPlayer obj12 = it12.p_NextObject();
				if (obj12.m_pp == m_training_player) {
					obj12.m_subbedoff = 0;
				} else if (obj12.m_pp.m_selno != 0 && t_numplayers < m_training_num_teammates) {
					obj12.m_subbedoff = 0;
					t_numplayers++;
				}
			}
			// The keeper joins only when the file set KEEPER to non-zero.
			c_Enumerator19 it13 = t_team2.p_GetSortedSquad(25, true, false, true).p_ObjectEnumerator();
			while (it13.p_HasNext()) {
				c_TMatchPlayer obj13 = it13.p_NextObject();
				if (obj13.p_IsInGoal() && m_training_keeper != 0) {
					obj13.m_subbedoff = 0;
				}
			}
			m_CreateTrainingObjects_SetPiece_Shoot();
		} else if (m_actiontype == 24) {
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Power", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
				// On retries t_txt stays empty, and the label code below then replaces the old
				// instruction with the empty text.
				t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_PASS1", false, bb_class_locale.g_LLCODE_NONE);
			}
			c_TMatchControl.m_force_manualkick = true;
			c_Enumerator19 it14 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it14.p_HasNext()) {
				c_TMatchPlayer obj14 = it14.p_NextObject();
				if (obj14.m_pp != m_training_player) {
					obj14.m_subbedoff = 1;
				}
			}
			m_CreateTrainingObjects_SetPiece_Pass1();
		} else if (m_actiontype == 25) {
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
				if (m_training_zone_type == 0) {
					t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_PASS2_STOP", false, bb_class_locale.g_LLCODE_NONE);
				} else if (m_training_zone_type == 1) {
					t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_PASS2_BOUNCE", false, bb_class_locale.g_LLCODE_NONE);
				}
			}
			c_TMatchControl.m_force_manualkick = true;
			c_Enumerator19 it15 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it15.p_HasNext()) {
				c_TMatchPlayer obj15 = it15.p_NextObject();
				if (obj15.m_pp != m_training_player) {
					obj15.m_subbedoff = 1;
				}
			}
			m_CreateTrainingObjects_SetPiece_Pass2();
		} else if (m_actiontype == 26) {
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
			}
			t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_PENALTY", false, bb_class_locale.g_LLCODE_NONE);
			c_Enumerator19 it27 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it27.p_HasNext()) {
				c_TMatchPlayer obj27 = it27.p_NextObject();
				if (obj27.m_pp != m_training_player) {
					obj27.m_subbedoff = 1;
				}
			}
			// only the first keeper found takes part
			c_Enumerator19 it28 = t_team2.m_list_squad.p_ObjectEnumerator();
			while (it28.p_HasNext()) {
				c_TMatchPlayer obj28 = it28.p_NextObject();
				if (obj28.p_IsInGoal()) {
					obj28.m_subbedoff = 0;
					break;
				}
			}
		} else if (m_actiontype == 27) {
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
				t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_SETPIECE_CORNER", false, bb_class_locale.g_LLCODE_NONE);
			}
			c_TMatchControl.m_force_manualkick = true;
			c_Enumerator19 it16 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it16.p_HasNext()) {
				c_TMatchPlayer obj16 = it16.p_NextObject();
				if (obj16.m_pp != m_training_player) {
					obj16.m_subbedoff = 1;
				}
			}
			m_CreateTrainingObjects_SetPiece_Corner();
		} else if (m_actiontype == 28) {
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
			}
			// The text names the drill player and the pass count; with PASSES_REQUIRED=5, $num
			// becomes 5.
			t_txt = bb_std_lang.replace(bb_class_locale.g_LText("CMESSAGE_TRAINING_SHORTPASSING1", false, bb_class_locale.g_LLCODE_NONE), "$playername", m_training_player.m_lname);
			t_txt = bb_std_lang.replace(t_txt, "$num", c_TextLTR.m_LTR2(m_training_passes_required));
			int t_numplayers2 = 0;
			// Two passes over the squad fill the teammate count: first starters with higher
			// selection numbers than the drill player in one sort order, then lower ones in the
			// reversed order. Selections 11 and up never join.
			c_Enumerator19 it17 = t_team1.p_GetSortedSquad(25, false, false, true).p_ObjectEnumerator();
			while (it17.p_HasNext()) {
				c_TMatchPlayer obj17 = it17.p_NextObject();
				obj17.m_subbedoff = 1;
				if (obj17.m_pp == m_training_player) {
					obj17.m_subbedoff = 0;
				} else if (obj17.m_pp.m_selno < 11 && t_numplayers2 < m_training_num_teammates && obj17.m_pp.m_selno > m_training_player.m_selno) {
					obj17.m_subbedoff = 0;
					t_numplayers2++;
				}
			}
			c_Enumerator19 it18 = t_team1.p_GetSortedSquad(25, true, false, true).p_ObjectEnumerator();
			while (it18.p_HasNext()) {
				c_TMatchPlayer obj18 = it18.p_NextObject();
				if (t_numplayers2 < m_training_num_teammates && obj18.m_pp != m_training_player && obj18.m_pp.m_selno < 11 && obj18.m_pp.m_selno < m_training_player.m_selno) {
					obj18.m_subbedoff = 0;
					t_numplayers2++;
				}
			}
			c_Enumerator19 it19 = t_team2.m_list_squad.p_ObjectEnumerator();
			while (it19.p_HasNext()) {
				c_TMatchPlayer obj19 = it19.p_NextObject();
				if (m_training_num_defenders == 1 ? obj19.m_pp.m_selno == 2 : m_training_num_defenders == 2 ? obj19.m_pp.m_selno == 2 || obj19.m_pp.m_selno == 3 : obj19.m_pp.m_selno > 0 && obj19.m_pp.m_selno <= m_training_num_defenders) {
					obj19.m_subbedoff = 0;
				}
			}
		} else if (m_actiontype == 29) {
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
				t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_HEADING_PASS", false, bb_class_locale.g_LLCODE_NONE);
			}
			c_TMatchControl.m_force_manualkick = true;
			c_Enumerator19 it20 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it20.p_HasNext()) {
				c_TMatchPlayer obj20 = it20.p_NextObject();
				if (obj20.m_pp != m_training_player) {
					obj20.m_subbedoff = 1;
				}
			}
			m_CreateTrainingObjects_Heading();
		} else if (m_actiontype == 30) {
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Technique", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
			}
			t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_HEADING_SHOOT", false, bb_class_locale.g_LLCODE_NONE);
			c_TMatchControl.m_force_manualkick = true;
			c_Enumerator19 it21 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it21.p_HasNext()) {
				c_TMatchPlayer obj21 = it21.p_NextObject();
				if (obj21.m_pp != m_training_player) {
					obj21.m_subbedoff = 1;
				}
			}
			// only the first keeper found takes part
			c_Enumerator19 it22 = t_team2.m_list_squad.p_ObjectEnumerator();
			while (it22.p_HasNext()) {
				c_TMatchPlayer obj22 = it22.p_NextObject();
				if (obj22.p_IsInGoal()) {
					obj22.m_subbedoff = 0;
					break;
				}
			}
		} else if (m_actiontype == 31) {
			if (m_training_attempt == 0) {
				c_TQuickMessage.m_Create(0, 0, c_TLocale.m_ToUpper(bb_class_locale.g_LText("training_Strength", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), 2000, 2, null, 1.0f, "FFFFFF");
			}
			t_txt = bb_class_locale.g_LText("CMESSAGE_TRAINING_STRENGTH1", false, bb_class_locale.g_LLCODE_NONE);
			c_TMatchControl.m_force_manualkick = true;
			c_Enumerator19 it23 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it23.p_HasNext()) {
				c_TMatchPlayer obj23 = it23.p_NextObject();
				if (obj23.m_pp != m_training_player) {
					obj23.m_subbedoff = 1;
				}
			}
		} else if (m_actiontype == 32) {
			// Tackling drill: the opponents attack, with up to the defender count of their
			// outfield starters brought on, while teammates are picked below then above the drill
			// player's selection number.
			m_attackingteam = m_team2;
			int t_numplayers3 = 0;
			c_TMatchPlayerStack t_teamplayers = t_team1.p_GetSortedSquad(25, false, false, true);
			c_Enumerator19 it24 = t_team2.p_GetSortedSquad(25, false, false, true).p_ObjectEnumerator();
			while (it24.p_HasNext()) {
				c_TMatchPlayer obj24 = it24.p_NextObject();
				if (t_numplayers3 < m_training_num_defenders && obj24.m_pp.m_selno > 0 && obj24.m_pp.m_selno < 11) {
					obj24.m_subbedoff = 0;
					t_numplayers3++;
				}
			}
			int t_numplayers4 = 0;
			c_Enumerator19 it25 = t_teamplayers.p_ObjectEnumerator();
			while (it25.p_HasNext()) {
				c_TMatchPlayer obj25 = it25.p_NextObject();
				obj25.m_subbedoff = 1;
				if (obj25.m_pp == m_training_player) {
					obj25.m_subbedoff = 0;
				} else if (obj25.m_pp.m_selno < 11 && t_numplayers4 < m_training_num_teammates && obj25.m_pp.m_selno < m_training_player.m_selno) {
					obj25.m_subbedoff = 0;
					t_numplayers4++;
				}
			}
			c_Enumerator19 it26 = t_team1.p_GetSortedSquad(25, true, false, true).p_ObjectEnumerator();
			while (it26.p_HasNext()) {
				c_TMatchPlayer obj26 = it26.p_NextObject();
				if (t_numplayers4 < m_training_num_teammates && obj26.m_pp != m_training_player && obj26.m_pp.m_selno < 11 && obj26.m_pp.m_selno > m_training_player.m_selno) {
					obj26.m_subbedoff = 0;
					t_numplayers4++;
				}
			}
		} else if (m_actiontype == 33) {
			c_TMatchControl.m_disable_manualkicks = true;
			c_Enumerator19 it29 = t_team1.m_list_squad.p_ObjectEnumerator();
			while (it29.p_HasNext()) {
				c_TMatchPlayer obj29 = it29.p_NextObject();
				if (obj29.m_pp != m_training_player) {
					obj29.m_subbedoff = 1;
				}
			}
			c_Enumerator19 it30 = t_team2.m_list_squad.p_ObjectEnumerator();
			while (it30.p_HasNext()) {
				c_TMatchPlayer obj30 = it30.p_NextObject();
				if (m_training_num_defenders == 1 ? obj30.m_pp.m_selno == 2 : m_training_num_defenders == 2 ? obj30.m_pp.m_selno == 2 || obj30.m_pp.m_selno == 3 : obj30.m_pp.m_selno > 0 && obj30.m_pp.m_selno <= m_training_num_defenders) {
					obj30.m_subbedoff = 0;
				}
			}
			m_CreateTrainingObjects_Dribbling_Zone();
		}
		// Compares the upper-case forms, so a change of case alone does not slide the label again.
		// The first call, with no label yet, always shows the text.
		if (m_lbl == null || m_lbl.m_txt.toUpperCase().compareTo(t_txt.toUpperCase()) != 0) {
			if (m_lbl != null) {
				bb_various.g_Applog(m_lbl.m_txt + " : " + t_txt);
			}
			// The label parked off the left edge is the free one. It takes the text, is placed at
			// the right edge, then given the centred x, while the other label is sent off to the
			// left. The centre x is half the screen width minus half the label width; a 1152-pixel
			// screen and a 600-pixel label give 276.
			if (m_lbl_Tutorial1.m_x < 0.0f) {
				m_lbl = m_lbl_Tutorial1;
				m_lbl.p_SetText2(t_txt, bb_empty.g_emptyString, -1, -1, 1.0f, -1.0f, -1);
				m_lbl.p_SetPosition4(c_TScreen_Match.m_dwidth, (int) m_lbl.m_y, true);
				m_lbl.p_SetPosition4((int) ((((float) (c_TScreen_Match.m_dwidth / 2)) - (m_lbl.m_w / 2.0f)) + 0.0f), (int) m_lbl.m_y, false);
				m_lbl_Tutorial2.p_SetPosition4(-c_TScreen_Match.m_dwidth, (int) m_lbl.m_y, false);
			} else {
				m_lbl = m_lbl_Tutorial2;
				m_lbl.p_SetText2(t_txt, bb_empty.g_emptyString, -1, -1, 1.0f, -1.0f, -1);
				m_lbl.p_SetPosition4(c_TScreen_Match.m_dwidth, (int) m_lbl.m_y, true);
				m_lbl.p_SetPosition4((int) ((((float) (c_TScreen_Match.m_dwidth / 2)) - (m_lbl.m_w / 2.0f)) + 0.0f), (int) m_lbl.m_y, false);
				m_lbl_Tutorial1.p_SetPosition4(-c_TScreen_Match.m_dwidth, (int) m_lbl.m_y, false);
			}
		}
		bb_various.g_Applog(t_txt);
		return 0;
	}

	/**
	 * Lays out a slalom of POLE_COUNT+1 poles from the pole start (in yards), with a green line
	 * between each pair. Each step turns from POLE_DIRECTION by half a random angle within
	 * ±POLE_MAX_ANGLE and moves POLE_DISTANCE yards. Direction 270, maximum 20 and a roll of 15
	 * give t_b 7 and a heading of 277 degrees. The first line is then activated.
	 */
	public static int m_CreateTrainingObjects_Dribbling() {
		int t_startx = (int) c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_start_x);
		int t_starty = (int) c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_start_y);
		for (int t_i = 0; t_i <= c_TMatch.m_training_pole_count; t_i = t_i + 1) {
			c_TPole.m_Create(t_startx, t_starty, "FFFF00");
			int t_a = bb_various.g_MyRand2(-c_TMatch.m_training_pole_max_angle, c_TMatch.m_training_pole_max_angle);
			int t_b = (int)((float)((int)((float)t_a * 0.5f)));
			int t_next_x = (int)(t_startx + (float)Math.cos((c_TMatch.m_training_pole_direction + t_b) * bb_std_lang.D2R) * c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_distance));
			int t_next_y = (int)(t_starty + (float)Math.sin((c_TMatch.m_training_pole_direction + t_b) * bb_std_lang.D2R) * c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_distance));
			// The last pole gets no line after it, so there is one line fewer than poles.
			if (t_i < c_TMatch.m_training_pole_count) {
				c_TTrainingLine.m_Create(t_startx, t_starty, t_next_x, t_next_y, "00FF00", false);
			}
			t_startx = t_next_x;
			t_starty = t_next_y;
		}
		c_TTrainingLine.m_ActivateNextLine();
		return 0;
	}

	/**
	 * Places one zone at a random x within 12 yards either side of centre, and a random y between
	 * -1310 plus one zone size and -1310 plus two zone sizes, sizes converted from yards.
	 */
	public static int m_CreateTrainingObjects_Dribbling_Zone() {
		c_TZone.m_Create(bb_various.g_MyRand2((int)-c_TPitch.m_YardsToPixels((float)12), (int)c_TPitch.m_YardsToPixels((float)12)), bb_various.g_MyRand2((int)(-1310.0f + c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_zone_size)), (int)(-1310.0f + c_TPitch.m_YardsToPixels((float)((int)((float)c_TMatch.m_training_zone_size * 2.0f))))), c_TMatch.m_training_zone_size, c_TMatch.m_training_zone_type);
		return 0;
	}

	/**
	 * Finds the header target. It starts at a random angle of 200 to 340 degrees and steps up one
	 * degree at a time until the point POLE_DISTANCE yards from the start lies within x ±846, at
	 * least 50 pixels above the start (smaller y) and at y 1260 or less. A dummy goes there, and
	 * the loop runs until some angle fits.
	 */
	public static int m_CreateTrainingObjects_Heading() {
		int t_tryangle = bb_various.g_MyRand2(200, 340);
		boolean t_rangecorrect = false;
		float t_dist = c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_distance);
		while (!t_rangecorrect) {
			int t_ncx = (int)((float)c_TMatch.m_training_start_x + (float)Math.cos((float)t_tryangle * bb_std_lang.D2R) * t_dist);
			int t_ncy = (int)((float)c_TMatch.m_training_start_y + (float)Math.sin((float)t_tryangle * bb_std_lang.D2R) * t_dist);
			if (((float)t_ncx >= -846.0f && (float)t_ncx <= 846.0f) && t_ncy <= c_TMatch.m_training_start_y - 50 && (float)t_ncy <= 1260.0f) {
				t_rangecorrect = true;
				c_TDummy.m_Create(t_ncx, t_ncy);
			} else {
				t_tryangle += 1;
			}
		}
		return 0;
	}

	/**
	 * Places one dummy per teammate from the file at positions drawn by MyRand2 over x from -446
	 * to 446 and the y bounds given.
	 */
	public static int m_CreateTrainingObjects_SetPiece_Corner() {
		bb_various.g_Applog("CreateTrainingObjects_SetPiece_Corner");
		for (int t_tim = 1; t_tim <= c_TMatch.m_training_num_teammates; t_tim = t_tim + 1) {
			c_TDummy.m_Create(bb_various.g_MyRand2(-446, ((int)(446.0f))), bb_various.g_MyRand2(-943, ((int)(-1290.0f))));
		}
		return 0;
	}

	/**
	 * Same search as the header target, but starting between 240 and 300 degrees, so the first
	 * tries point roughly along the start's upward direction.
	 */
	public static int m_CreateTrainingObjects_SetPiece_Pass1() {
		int t_tryangle = bb_various.g_MyRand2(240, 300);
		boolean t_rangecorrect = false;
		float t_dist = c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_distance);
		while (!t_rangecorrect) {
			int t_ncx = (int)((float)c_TMatch.m_training_start_x + (float)Math.cos((float)t_tryangle * bb_std_lang.D2R) * t_dist);
			int t_ncy = (int)((float)c_TMatch.m_training_start_y + (float)Math.sin((float)t_tryangle * bb_std_lang.D2R) * t_dist);
			if (((float)t_ncx >= -846.0f && (float)t_ncx <= 846.0f) && t_ncy <= c_TMatch.m_training_start_y - 50 && (float)t_ncy <= 1260.0f) {
				t_rangecorrect = true;
				c_TDummy.m_Create(t_ncx, t_ncy);
			} else {
				t_tryangle += 1;
			}
		}
		return 0;
	}

	/**
	 * Same angle search for a zone ZONE_DISTANCE yards away, inside tighter bounds: x within ±746,
	 * at least 150 pixels above the start and at y 1160 or less.
	 */
	public static int m_CreateTrainingObjects_SetPiece_Pass2() {
		bb_various.g_Applog("CreateTrainingObjects_SetPiece_Pass2");
		int t_tryangle = bb_various.g_MyRand2(200, 340);
		boolean t_rangecorrect = false;
		float t_dist = c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_zone_distance);
		while (!t_rangecorrect) {
			int t_ncx = (int)((float)c_TMatch.m_training_start_x + (float)Math.cos((float)t_tryangle * bb_std_lang.D2R) * t_dist);
			int t_ncy = (int)((float)c_TMatch.m_training_start_y + (float)Math.sin((float)t_tryangle * bb_std_lang.D2R) * t_dist);
			if (((float)t_ncx >= -746.0f && (float)t_ncx <= 746.0f) && t_ncy <= c_TMatch.m_training_start_y - 150 && (float)t_ncy <= 1160.0f) {
				t_rangecorrect = true;
				c_TZone.m_Create(t_ncx, t_ncy, c_TMatch.m_training_zone_size, c_TMatch.m_training_zone_type);
			} else {
				t_tryangle += 1;
			}
		}
		return 0;
	}

	/**
	 * Stacks one dummy per defender at the start point; UpdateWallLocations then spreads them out
	 * from that point.
	 */
	public static int m_CreateTrainingObjects_SetPiece_Shoot() {
		for (int t_tim = 1; t_tim <= c_TMatch.m_training_num_defenders; t_tim = t_tim + 1) {
			c_TDummy.m_Create(c_TMatch.m_training_start_x, c_TMatch.m_training_start_y);
		}
		c_TDummy.m_UpdateWallLocations(c_TMatch.m_training_start_x, c_TMatch.m_training_start_y);
		return 0;
	}

	/**
	 * Posts at most one advice line. A losing side gets line advice from comparing formation
	 * strengths (1 defence, 2 midfield, 3 attack) with the opponent's. Otherwise it turns to
	 * energy: a team talk at kick-off or at breaks, an energy card for the most tired starter, a
	 * retries upsell, or tired-player and rest-players advice. It does nothing while FTUE is
	 * enabled.
	 */
	public static int m_DoAssistantAdvice() {
		if (c_FTUE.m_Get().p_IsEnabled()) {
			return 0;
		}
		bb_std_lang.print("DoAssistantAdvice");
		c_MatchComment t_com = null;
		c_TMatchTeam t_myteam = c_TMatchTeam.m_GetTeam(true);
		c_TMatchTeam t_opteam = c_TMatchTeam.m_GetTeam(false);
		int t_selection = (int)bb_generated.g_tMatch_Focus.m_value;
		float t_defense = t_myteam.p_GetFormationStrength(1);
		float t_midfield = t_myteam.p_GetFormationStrength(2);
		float t_attack = t_myteam.p_GetFormationStrength(3);
		bb_std_lang.print("myteam = D:" + String.valueOf(t_defense));
		bb_std_lang.print("myteam = M:" + String.valueOf(t_midfield));
		bb_std_lang.print("myteam = F:" + String.valueOf(t_attack));
		float t_defense2 = t_opteam.p_GetFormationStrength(1);
		float t_midfield2 = t_opteam.p_GetFormationStrength(2);
		float t_attack2 = t_opteam.p_GetFormationStrength(3);
		bb_std_lang.print("opteam = D:" + String.valueOf(t_defense2));
		bb_std_lang.print("opteam = M:" + String.valueOf(t_midfield2));
		bb_std_lang.print("opteam = F:" + String.valueOf(t_attack2));
		int t_diff = c_TMatchTeam.m_GetHumanWinningBy();
		// Only a losing side gets line advice, checked in order: weaker midfield, then a defence
		// under twice the opponent's attack, then attack plus midfield under the opponent's
		// defence plus midfield.
		if (t_diff < 0) {
			if (t_midfield < t_midfield2) {
				String t_s = "";
				// A side with energy above 70 and a work rate under 1 gets the work-rate key
				// before any focus or formation key.
				if (t_myteam.p_GetTeamEnergy() > 70.0f && t_myteam.m_workrate < 1.0f) {
					t_s = "CMATCHADVICE_MIDFIELD_WORKRATE";
				} else if (t_selection == 0 || t_selection == 3) {
					t_s = "CMATCHADVICE_MIDFIELD_FOCUS";
				} else {
					t_s = "CMATCHADVICE_MIDFIELD_FORMATION";
				}
				t_com = m_MatchText(t_s, null, null, null, null);
			} else if (t_defense < t_attack2 * 2.0f) {
				String t_s2 = "";
				if (t_myteam.p_GetTeamEnergy() > 70.0f && t_myteam.m_workrate < 1.0f) {
					t_s2 = "CMATCHADVICE_DEFENCE_WORKRATE";
				} else if (t_selection == 0 || t_selection == 1) {
					t_s2 = "CMATCHADVICE_DEFENCE_FORMATION";
				} else {
					t_s2 = "CMATCHADVICE_DEFENCE_FOCUS";
				}
				t_com = m_MatchText(t_s2, null, null, null, null);
			} else if (t_attack + t_midfield < t_defense2 + t_midfield2) {
				String t_s3 = "";
				if (t_myteam.p_GetTeamEnergy() > 70.0f && t_myteam.m_workrate < 1.0f) {
					t_s3 = "CMATCHADVICE_ATTACK_WORKRATE";
				} else if (t_selection == 3 || t_selection == 4) {
					t_s3 = "CMATCHADVICE_ATTACK_FORMATION";
				} else {
					t_s3 = "CMATCHADVICE_ATTACK_FOCUS";
				}
				t_com = m_MatchText(t_s3, null, null, null, null);
			}
		}
		if (t_com == null) {
			// Starts at the upsell energy cutoff and lowers it to each starter found below it, so
			// the loop ends with the lowest-energy starter under the cutoff, or null. With cutoff
			// 30 and starters at 25 and 18, 25 becomes the cutoff and then 18 is kept.
			int t_nrgcutoff = (int)bb_generated.g_tUpsell_MatchNRGCardsEnergy.p_Output();
			c_TMatchPlayer t_worstlastent = null;
			c_Enumerator19 it = t_myteam.m_list_squad.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_TMatchPlayer mp = it.p_NextObject();
				if (mp.p_InFirst11(true)) {
					if (mp.m_pp.m_energy < (float)t_nrgcutoff) {
						t_nrgcutoff = (int)mp.m_pp.m_energy;
						t_worstlastent = mp;
					}
				}
			}
			// At kick-off the team-talk text is posted directly with the upsell rather than
			// returned through t_com.
			if (c_TMatch.m_matchmin == 0) {
				if (t_myteam.p_GetTeamEnergy() < bb_generated.g_tUpsell_MatchTeamTalkEnergy.p_Output()
					&& c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_TACTICSUPSELL)) {
					c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_MatchText("CMATCHADVICE_TEAMTALKPREMATCH", null, null, null, null));
					c_TScreen_Match.m_ShowNRGUpsell();
				}
			} else {
				// Break minutes are 45 always, and 90 and 105 unless the fixture's match type is
				// 1.
				if (c_TMatch.m_matchmin == 45 || ((c_TMatch.m_matchmin == 90 || c_TMatch.m_matchmin == 105) && c_TMatch.m_fixture.m_matchtype != 1)) {
					if (t_myteam.p_GetTeamEnergy() < bb_generated.g_tUpsell_MatchTeamTalkEnergy.p_Output()) {
						boolean t_isUpsellValid = c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_TACTICSUPSELL);
						if (t_isUpsellValid) {
							t_com = m_MatchText("CMATCHADVICE_TEAMTALK", null, null, null, null);
							c_TScreen_Match.m_ShowNRGUpsell();
						}
					} else if (t_worstlastent == null) {
						// The retries upsell needs nothing offered in slot 1, no retries left, and
						// a random draw under the chance tweak; it counts only if the screen
						// manages to show it.
						boolean t_isUpsellValid2 = m_retries_offeredSlot1 == 0 && !c_TScreen_MatchHUD.m_HasRetriesLeft();
						if (t_isUpsellValid2 && bb_random.g_Rnd() < bb_generated.g_tUpsell_RetryUpsellChance.p_Output()) {
							t_isUpsellValid2 = c_TScreen_Match.m_TryShowRetriesUpsell();
						} else {
							t_isUpsellValid2 = false;
						}
						if (t_isUpsellValid2) {
							t_com = m_MatchText(bb_generated.g_tUpsell_RetryUpsellMatchComment.p_OutputString(), null, null, null, null);
						}
					} else {
						boolean t_isUpsellValid3 = c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_TACTICSUPSELL);
						if (t_isUpsellValid3) {
							t_com = m_MatchText("CMATCHADVICE_NRGCARD", t_worstlastent, null, null, null);
							c_TScreen_Match.m_ShowNRGUpsell();
						}
					}
				} else if (t_myteam.p_SubsLeft() != 0) {
					if (t_worstlastent != null) {
						t_com = m_MatchText("CMATCHADVICE_TIREDPLAYER", t_worstlastent, null, null, null);
					} else if (c_TMatch.m_half > 1 && c_TMatchTeam.m_GetHumanWinningBy() > 1) {
						t_com = m_MatchText("CMATCHADVICE_RESTPLAYERS", t_worstlastent, null, null, null);
					}
				}
			}
		}
		if (t_com != null) {
			c_TScreen_Match.m_UpdateCommentary(String.valueOf(c_TMatch.m_matchmin), t_com);
		}
		return 0;
	}

	/**
	 * Resolves a simulated shot. A random keeper ability 0 to 3 is compared with the attacker's
	 * skill 1, and a higher keeper skill is a save. The range starts at -1 when the keeper's star
	 * rating beats the non-human side's rating by the tweak margin. Otherwise a streak-adjusted
	 * roll decides goal or miss. Goals update the fixture, stats, score and clock; one miss in
	 * twenty is flagged offside. Each result is queued as commentary.
	 */
	public static int m_DoAttackerVersusKeeperOutcome(c_TMatchPlayer t_attacker, c_TMatchPlayer t_keeper, boolean t_fromcorner, boolean t_fromfreekick) {
		int t_save = 0;
		int t_maxrandom = 3;
		if (t_keeper != null) {
			boolean t_overpowered = t_keeper.m_pp.p_StarRating() > c_TMatchTeam.m_GetTeam(false).p_GetTeamRating(false) + bb_generated.g_tEconomyBalance_OverpoweredKeeperCheck.p_Output();
			if (t_overpowered) {
				t_save = -1;
			}
		}
		// A roll of -1 skips the save check and, if a goal follows, leads to the no-chance goal
		// text.
		t_save = bb_various.g_MyRand2(t_save, t_maxrandom);
		// A save needs both players present; a null keeper or attacker goes straight to the goal
		// roll.
		if (t_keeper != null && t_attacker != null && t_save > -1 && t_keeper.m_pp.m_skill[t_save] > t_attacker.m_pp.m_skill[1]) {
			c_MatchComment t_com = m_ChanceSaved(t_save, t_keeper, t_attacker);
			c_TScreen_Match.m_AddToQueue(t_com, bb_empty.g_emptyString);
			return 0;
		} else {
			float t_lower_clamp = bb_generated.g_tStreakDifficulty_LowerStreakClamp.p_Output();
			float t_upper_clamp = bb_generated.g_tStreakDifficulty_UpperStreakClamp.p_Output();
			float t_streak_modifier = bb_math2.g_Clamp2(bb_generated.g_tPlayerSaved_CurrentStreak.p_Output(), t_lower_clamp, t_upper_clamp);
			// The bound shrinks as the streak tweak grows, and grows by the extra modifier for a
			// goal in the last five minutes, for more than 3 goals and again for more than 5. A
			// goal needs a roll at or below the maximum tweak, so a larger bound means fewer
			// goals. Base 10, modifier 1, streak 2 and one extra of 2 give a bound of 10.
			int t_random = (int)(bb_generated.g_tStreakDifficulty_KeeperOutcomeBaseRandom.p_Output() - t_streak_modifier * bb_generated.g_tStreakDifficulty_KeeperOutcomeStreakModifier.p_Output());
			if (c_TMatch.m_matchmin < c_TMatch.m_lastgoaltime + 5) {
				t_random = (int)(t_random + bb_generated.g_tStreakDifficulty_KeeperOutcomeExtraModifier.p_Output());
			}
			if (c_TMatch.m_fixture.m_score1 + c_TMatch.m_fixture.m_score2 > 3) {
				t_random = (int)(t_random + bb_generated.g_tStreakDifficulty_KeeperOutcomeExtraModifier.p_Output());
			}
			if (c_TMatch.m_fixture.m_score1 + c_TMatch.m_fixture.m_score2 > 5) {
				t_random = (int)(t_random + bb_generated.g_tStreakDifficulty_KeeperOutcomeExtraModifier.p_Output());
			}
			int t_result = bb_various.g_MyRand(t_random);
			if (t_result <= bb_generated.g_tStreakDifficulty_KeeperOutcomeMaxRandom.p_Output()) {
				m_lastgoaltime = c_TMatch.m_matchmin;
				m_lastgoalby = t_attacker;
				t_attacker.p_GoalScored2(-1.0f);
				// The first argument is true when the attacking side is the home team m_team1.
				m_fixture.p_GoalScored(m_attackingteam.m_id == m_team1.m_id, true, t_attacker.m_pp.m_id, false, -1, m_matchmin);
				if (m_attackingteam.m_id == m_team1.m_id) {
					bb_generated.g_tMatch_HomeTeamScored.m_value = 1.0f;
				} else {
					bb_generated.g_tMatch_AwayTeamScored.m_value = 1.0f;
				}
				if (!m_fixture.p_IsFriendly()) {
					if (c_TMatch.m_myteam.m_id == c_TMatch.m_attackingteam.m_id) {
						bb_gamestate.g_player.p_IncreaseStatGoalsFor(1, true);
					} else {
						bb_gamestate.g_player.p_IncreaseStatGoalsAgainst(1);
					}
				}
				// Holds the clock for three commentary steps so the goal text can play.
				m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
				t_attacker.m_myteam.m_shots++;
				t_attacker.m_myteam.m_ontarget++;
				t_attacker.m_myteam.m_goals++;
				t_attacker.m_myteam.m_goalTimes.p_Push45(m_matchmin);
				m_UpdateScore();
				bb_std_lang.print("DoAttackerVersusKeeperOutcome");
				bb_std_lang.print("Shots = " + String.valueOf(t_attacker.m_myteam.m_shots));
				bb_std_lang.print("OnTarget = " + String.valueOf(t_attacker.m_myteam.m_ontarget));
				// The keeper-fail text applies for -1 and 0 always, for 1 except from corners, and
				// for 2 and 3 only from open play; other goals use the plain goal text.
				boolean t_keeper_ability_check = t_keeper != null && (t_save == -1 || t_save == 0 || t_save == 1 && !t_fromcorner || t_save == 2 && !t_fromcorner && !t_fromfreekick || t_save == 3 && !t_fromcorner && !t_fromfreekick);
				if (t_keeper_ability_check) {
					c_MatchComment t_com2 = m_ChanceGoal_KeeperFail(t_save, t_keeper, t_attacker);
					c_TScreen_Match.m_AddToQueue(t_com2, bb_empty.g_emptyString);
					return 0;
				}
				c_MatchComment t_com3 = m_ChanceGoal(t_fromcorner, t_fromfreekick, t_attacker);
				c_TScreen_Match.m_AddToQueue(t_com3, bb_empty.g_emptyString);
				return 0;
			}
			// One missed shot in twenty is counted as offside and uses the offside text.
			boolean t_missedbad = bb_random.g_Rnd2(0.0f, 100.0f) < 5.0f;
			if (t_missedbad) {
				t_attacker.m_myteam.m_offsides++;
			}
			c_MatchComment t_com4 = m_ChanceMiss(t_fromcorner, t_fromfreekick, t_missedbad, t_attacker);
			c_TScreen_Match.m_AddToQueue(t_com4, bb_empty.g_emptyString);
			return 0;
		}
	}

	/**
	 * Posts one fan tweet about a competitive result. A cup final with prestige, a shock result
	 * from a squad-rating gap over 10, or a one-in-five bet tweet give a special key. Otherwise a
	 * base win or loss key gets a suffix from the penalty, extra-time and full-time leads and the
	 * half-time lead. Draws always get a key, and with no suffix no tweet is sent.
	 */
	public static int m_DoFanTweets() {
		if(m_fixture.p_IsFriendly()) {
			return 0;
		}
		c_TCompetition p_comp=c_TCompetition.m_SelectById(m_fixture.m_compid);
		c_TMatchTeam p_myteam=c_TMatchTeam.m_GetTeam(true);
		c_TMatchTeam p_oppteam=c_TMatchTeam.m_GetTeam(false);

		// 1 = human won, 0 = draw, -1 = human lost
		int p_result=0;
		if(m_fixture.p_GetWinningTeamId()==bb_gamestate.g_player.m_myclub.m_id) {
			p_result=1;
		}
		if(m_fixture.p_GetLosingTeamId()==bb_gamestate.g_player.m_myclub.m_id) {
			p_result=-1;
		}

		// Ratings are read home then away and swapped below when the human club is the away side.
		int p_myrating=(int)m_team1.p_GetSquadRating2(false,false,false,false,true);
		int p_opprating=(int)m_team2.p_GetSquadRating2(false,false,false,false,true);
		boolean p_highscoring=m_fixture.m_score1+m_fixture.m_score2>4;
		int p_redcards=c_TMatchTeam.m_GetTeam(true).p_CountRedCards();
		if(m_team2.m_id==bb_gamestate.g_player.m_myclub.m_id) {
			p_myrating=(int)m_team2.p_GetSquadRating2(false,false,false,false,true);
			p_opprating=(int)m_team1.p_GetSquadRating2(false,false,false,false,true);
		}

		c_Person_Character p_fan=bb_gamestate.g_player.p_GetRandomFan();
		String p_tweet;
		String p_basetweet;
		if(p_result==1) {
			if(m_fixture.p_IsCupFinal(false) && p_comp.m_prestige>0) {
				p_tweet="TWEET_FAN_WIN_CUP";
			} else if(p_myrating+10<p_opprating) {
				p_tweet="TWEET_FAN_WIN_SHOCK";
			} else if(bb_various.g_MyRand(5)==1) {
				p_tweet="TWEET_FAN_WIN_BET";
			} else {
				p_tweet=null;
			}
			p_basetweet="TWEET_FAN_WIN";
		} else if(p_result==0) {
			// A draw is positive when the human side was not much stronger (within 5) yet had more
			// possession and more shots.
			if(p_myrating<p_opprating+5 && p_myteam.m_possession>p_oppteam.m_possession && p_myteam.m_shots>p_oppteam.m_shots) {
				p_tweet="TWEET_FAN_DRAW_POS";
			} else {
				p_tweet="TWEET_FAN_DRAW_NEG";
			}
			p_basetweet=null;
		} else {
			if(m_fixture.p_IsCupFinal(false) && p_comp.m_prestige>0) {
				p_tweet="TWEET_FAN_LOSS_CUP";
			} else if(p_myrating>p_opprating+10) {
				p_tweet="TWEET_FAN_LOSS_SHOCK";
			} else if(p_myrating+10<p_opprating) {
				p_tweet="TWEET_FAN_LOSS_NOSHOCK";
			} else if(bb_various.g_MyRand(5)==1) {
				p_tweet="TWEET_FAN_LOSS_BET";
			} else {
				p_tweet=null;
			}
			p_basetweet="TWEET_FAN_LOSS";
		}

		// No special tweet yet, so add one describing how the match went.
		if(p_tweet==null) {
			String p_extra="";
			// Suffix priority is penalties, then extra time, then full time. A full-time win from
			// behind at half time is a turnaround, else high scoring (over 4 goals), else a single
			// red card. The suffix starts with a space, so for example TWEET_FAN_WIN plus "
			// TWEET_FAN_WIN_TURNAROUND" is passed as one key string. Draws always set a key above,
			// so the null base is never joined.
			if(m_humanwinning_penalties>0) {
				p_extra=" TWEET_FAN_WIN_PENALTIES";
			} else if(m_humanwinning_penalties<0) {
				p_extra=" TWEET_FAN_LOSS_PENALTIES";
			} else if(m_humanwinning_fullextratime>0) {
				p_extra=" TWEET_FAN_WIN_EXTRATIME";
			} else if(m_humanwinning_fullextratime<0) {
				p_extra=" TWEET_FAN_LOSS_EXTRATIME";
			} else if(m_humanwinning_fulltime>0) {
				if(m_humanwinning_halftime<0) {
					p_extra=" TWEET_FAN_WIN_TURNAROUND";
				} else if(p_highscoring) {
					p_extra=" TWEET_FAN_HIGHSCORING";
				} else if(p_redcards==1) {
					p_extra=" TWEET_FAN_WIN_REDCARD";
				}
			} else if(m_humanwinning_fulltime<0) {
				if(m_humanwinning_halftime>0) {
					p_extra=" TWEET_FAN_LOSS_TURNAROUND";
				} else if(p_redcards==1) {
					p_extra=" TWEET_FAN_LOSS_REDCARD";
				}
			}
			if(p_extra.length()==0) {
				return 0;
			}
			p_tweet=p_basetweet+p_extra;
		}

		c_Messages.m_CreateTweet(p_fan,p_fan.p_TweetRand(p_tweet,null,null,null,0),0,0.0f,null,true);
		return 0;
	}

	/**
	 * Closes a half. Each branch increments m_half, snaps the minute back to 45, 90, 105 or 120
	 * (m_UpdateHalf calls one minute over), records the human lead and trait recovery, and pauses
	 * in state 13 when commentary has a speed. After normal time and after extra time it asks
	 * m_MatchOver: a finished match checks achievements and moves to state 2, while a draw after
	 * extra time moves to state 4 with tactics closed. Then the stadium rotation flips, the screen
	 * and scores update, advice may follow and the whistle sounds.
	 */
	public static int m_DoHalfEnds() {
		boolean p_gameover=false;
		boolean p_assistantsecondhalf=false;
		if(m_half==1) {
			m_half+=1;
			m_matchmin=45;
			m_matchsecs=0;
			m_humanwinning_halftime=c_TMatchTeam.m_GetHumanWinningBy();

			c_TMatchTeam.m_DoTraitRecoveryAll(10.0f);

			if (m_textspeed>0){m_SetMatchState(13,false);}

			p_gameover=false;
			p_assistantsecondhalf=true;


		} else if(m_half==2) {
			//Second half complete
			m_half+=1;

			m_matchmin=90;
			m_matchsecs=0;

			// m_MatchOver also writes the result type and may create a replay fixture, so it is
			// asked once here.
			p_gameover=m_MatchOver();

			if(!p_gameover) {
				c_TMatchTeam.m_DoTraitRecoveryAll(5.0f);

				if (m_textspeed>0){m_SetMatchState(13,false);}
				p_assistantsecondhalf=true;
			} else {
				m_CheckMatchAchievements();

				// Skip the 'half time' pause and proceed directly to the end of the game processing.
				m_SetMatchState(2,false);

				// Sampled after the move to state 2; m_DoFanTweets reads it.
				m_humanwinning_fulltime=c_TMatchTeam.m_GetHumanWinningBy();
			}


		} else if(m_half==3) {
			m_half+=1;

			m_matchmin=105;
			m_matchsecs=0;

			m_humanwinning_halfextratime=c_TMatchTeam.m_GetHumanWinningBy();

			c_TMatchTeam.m_DoTraitRecoveryAll(5.0f);

			if (m_textspeed>0){m_SetMatchState(13,false);}

			p_assistantsecondhalf=true;

		} else if(m_half==4) {
			m_half+=1;

			m_matchmin=120;
			m_matchsecs=0;

			p_gameover=m_MatchOver();

			if(p_gameover) {
				m_CheckMatchAchievements();

				// Skip the last 'half time' pause and proceed directly to the end of the game processing.
				m_SetMatchState(2,false);

				m_humanwinning_fullextratime=c_TMatchTeam.m_GetHumanWinningBy();

			} else {
				// We reached the end of extra time so if the teams are still tied then proceed to penalties.
				if (m_textspeed>0){m_SetMatchState(13,false);}
				c_UIScreen_Match.m_SetTacticsButtonState(false);
				c_TScreen_Match.m_requestedTactics=false;
				// State 4 follows when the teams are still level after extra time; m_DoShootOut
				// later moves the match to state 5.
				m_SetMatchState(4,false);
			}

		}
		// Flips at every half end.
		c_MatchEngine.m_rotateStadium = !c_MatchEngine.m_rotateStadium;
		// Receives the half just finished.
		c_TScreen_Match.m_DoHalfEnds(m_half-1,p_gameover);

		c_TScreen_Match.m_UpdateTeamScores();

		if(p_assistantsecondhalf) {
			m_DoAssistantAdvice();
		}
		// Full-time sound when the match is over, half-time sound otherwise.
		bb_data_sounds.g_PostSound(p_gameover ? c_AudioData_Match.m_FULLTIME : c_AudioData_Match.m_HALFTIME);
		return 0;
	}

	/**
	 * Runs between shootout kicks. If m_CheckShootOutComplete says the shootout is over, it posts
	 * the winner by penalty score, checks achievements, ends in state 2 and records whether the
	 * human side won (1) or lost (-1). Otherwise it counts the next kick and sets the kicking
	 * side: an odd count sends team 1, an even count team 2, so after kick 3 the count of 4 sends
	 * team 2.
	 */
	public static int m_DoShootOut() {
		bb_various.g_Applog("DoShootOut");

		c_TScreen_Match.m_UpdatePlayButton();

		m_SetMatchState(5,false);

		// Stage 6 makes m_UpdatePenalties announce the next taker after a pause.
		m_commstage=6;
		//Penalty shoot out

		bb_generated.g_tMatch_PenaltyShootout.m_value=1;

		if(m_CheckShootOutComplete(false)) {
			String p_winningteamtla=m_team1.m_tla;
			String p_winningteamcolour=m_team1.m_labelcolour;
			int p_overridetype=13;
			// Completion needs unequal scores, so only penscore1 below penscore2 makes team 2 the
			// winner.
			if(m_fixture.m_penscore1<m_fixture.m_penscore2) {
				p_winningteamtla=m_team2.m_tla;
				p_winningteamcolour=m_team2.m_labelcolour;
				p_overridetype=14;
			}
			c_MatchComment p_tempcom;
			p_tempcom=m_MatchText("CMATCHTEXT_PENRESULT",null,null,null,null);
			p_tempcom.p_ReplaceText("$teamname",c_TextLTR.m_LTR(p_winningteamtla),p_winningteamcolour);
			p_tempcom.p_SetOverrideType(p_overridetype);
			c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),p_tempcom);

			c_TScreen_Match.m_AddVictoryDefeatComment(true);

			m_CheckMatchAchievements();

			m_SetMatchState(2,false);

			// Counted on completion too, moving the record index past the last kick.
			m_penshootoutnumber+=1;
			c_TScreen_Match.m_UpdatePlayButton();

			bb_generated.g_tMatch_PenaltyShootout.m_value=0;

			m_humanwinning_penalties=-1;
			if (m_team1.m_id==bb_gamestate.g_player.m_myclub.m_id && m_fixture.m_penscore1 > m_fixture.m_penscore2) {m_humanwinning_penalties= 1;}
			if (m_team2.m_id==bb_gamestate.g_player.m_myclub.m_id && m_fixture.m_penscore2 > m_fixture.m_penscore1) {m_humanwinning_penalties= 1;}


			if (m_humanwinning_penalties==1) {
				c_AssistantComment.m_Create("ASSISTANTCOMMENT_PENALTIES_WIN",true,null,null,1,0);
			}else{
				c_AssistantComment.m_Create("ASSISTANTCOMMENT_PENALTIES_LOSS",false,null,null,1,0);
			}
			c_AssistantComment.m_MatchEnd();
		}else{
			m_penshootoutnumber+=1;

			int p_teamnumber=m_penshootoutnumber % 2;

			// Is the next kicker from team 1 or team 2?
			if(p_teamnumber == 0) {
				m_attackingteam=m_team2;
				m_defendingteam=m_team1;
			} else if(p_teamnumber==1) {
				m_attackingteam=m_team1;
				m_defendingteam=m_team2;
			}
		}
		return 0;
	}

	/**
	 * After the match, each human squad player rated under 4 has a one-in-three chance of drawing
	 * tweets from the players in his dislike list (type 1) whose selection number is above 10.
	 */
	public static int m_DoTeamMateDigs() {
		c_TMatchTeam p_team=c_TMatchTeam.m_GetTeam(true);
		//Check team mates that dislike players who got a low rating
		c_Enumerator19 p_it=p_team.m_list_squad.p_ObjectEnumerator();
		while(p_it.p_HasNext()) {
			c_TMatchPlayer p_matchplayer=p_it.p_NextObject();
			//check rating
			if(p_matchplayer.m_rating<4 && bb_various.g_MyRand(3)==1) {
				//check that players don't like
				c_IDepEnumerator6 p_itit=p_matchplayer.m_pp.p_GetListDislikePeople(1).p_ObjectEnumerator();
				while(p_itit.p_HasNext()) {
					c_Person_Player p_teammate=p_itit.p_NextObject();
					if(p_teammate.m_selno>10) {
						c_Messages.m_CreateTweet(p_teammate,
							p_teammate.p_TweetRand("TWEET_PLAYER_UNHAPPY_TEAMMATE_MATCHRATING",null,p_matchplayer.m_pp,null,0),
							6,-bb_various.g_MyRand(3),p_matchplayer.m_pp,true);
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Tears down a match or drill. It clears messages and cached screens, restores zoom, stops
	 * sounds, resets skill caps and kit flags, and returns to game state 2. If a fixture is set,
	 * it then records man of the match, streak, form, points, formations and stats, starts the
	 * fade back, restores the formation backup, updates analytics and sends tweets. Finally it
	 * stops the engine and clears every match object, team and player.
	 */
	public static int m_EndEngine() {
		bb_various.g_Applog("EndEngine");
		// Clear all quick messages.
		c_TQuickMessage.m_ClearAll(true);

		if(c_MatchEngine.m_cachedPopScreen!=null) {
			c_MatchEngine.m_cachedPopScreen.p_Shelve();
			c_MatchEngine.m_cachedPopScreen=null;
		}

		if(TapBall3D.cachedPopScreen!=null) {
			TapBall3D.cachedPopScreen.p_Shelve();
			TapBall3D.cachedPopScreen=null;
		}

		// Restore the engine zoom from the match zoom.
		if(m_actiontype==22) {
			// Drill 22 saved this zoom in m_SetUpTraining before switching to maximum zoom.
			c_MatchEngine.m_zoom=c_MatchEngine.m_matchzoom;
		}

		bb_audio.g_StopChannel(9);
		bb_audio.g_StopChannel(10);

		bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_FILL_STOP);

		m_skillsClampHuman=100.0f;
		m_skillsClampOpp=100.0f;

		m_team1.m_awaykit=0;
		m_team2.m_awaykit=0;

		// Set the game back to the player career
		c_GameEngine.m_gamestate=2;

		// The results block runs only when a fixture is set.
		if(m_fixture!=null) {
			m_fixture.m_result=-1;
			m_fixture.m_extraDataValid=1;

			bb_disclog.g_DiscLog("Played a match "+String.valueOf(bb_gamestate.g_player.p_GetMatchesPlayed(1)));
			HomeBrew.reportStatus();


			bb_generated.g_tDebug_PostMatchSquadEnergy.m_value = bb_gamestate.g_player.p_GetTotalSquadEnergy();

			bb_generated.g_tNotificationsData_MatchCount.m_value++;
			bb_generated.g_tRateAppData_MatchCount.m_value++;

			if(!m_fixture.p_IsFriendly()) {
				if(m_motm!=null) {
					m_fixture.p_SetManOfTheMatch(m_motm.m_pp,false);
				}

				if(m_youngmotm!=null) {
					m_fixture.p_SetManOfTheMatch(m_youngmotm.m_pp,true);
				}

				//Determine streak
				if((m_fixture.m_score1>m_fixture.m_score2 && m_team1.m_id==bb_gamestate.g_player.m_clubid) ||
					(m_fixture.m_score2>m_fixture.m_score1 && m_team2.m_id==bb_gamestate.g_player.m_clubid)) {
					// A win adds one to the streak and a loss takes one away; a draw leaves it,
					// and only normal goals count here, not shootout goals.
					bb_generated.g_tPlayerSaved_CurrentStreak.m_value++;
				}
				else if((m_fixture.m_score1>m_fixture.m_score2 && m_team2.m_id==bb_gamestate.g_player.m_clubid) ||
					(m_fixture.m_score2>m_fixture.m_score1 && m_team1.m_id==bb_gamestate.g_player.m_clubid)) {
					bb_generated.g_tPlayerSaved_CurrentStreak.m_value--;
				}

				// Update League tables
				m_fixture.p_UpdateClubLeagueForm2(
					bb_std_lang.as(c_TClub.class,m_team1),bb_std_lang.as(c_TClub.class,m_team2)
					);
			}

			// Update season league tables
			m_fixture.p_UpdatePoints(null,null);

			//Record the tactics
			m_fixture.formation1=c_TMatchTeam.m_GetTeamById(m_team1.m_id).m_formation.m_t_formationpreset;
			m_fixture.formation2=c_TMatchTeam.m_GetTeamById(m_team2.m_id).m_formation.m_t_formationpreset;

			// Update player appearance stats
			c_TMatchTeam.m_GetTeam(true).p_UpdatePlayerStats_Appearances(m_fixture,m_motm);

			if (m_fixture.p_IsFriendly()) {
				bb_gamestate.g_player.p_UpdateMyFriendlyStats(m_fixture);
			} else {
				bb_gamestate.g_player.p_UpdateMyStats(m_fixture);
			}

			c_TransitionManager.m_Get().p_Transition_Delayed(
				new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new(
				new c_Transition_Delayed_Match_OutAction().m_Transition_Delayed_Match_OutAction_new(m_fixture,c_TMatchTeam.m_team1,c_TMatchTeam.m_team2),null,bb_generated.g_tTransitionFade_MatchFadeInSpeed.m_value,bb_generated.g_tTransitionFade_MatchFadeOutSpeed.m_value),
				bb_empty.g_emptyString,false,0);

			// Restores the human side's backed-up formation once results are written.
			c_TMatchTeam.m_GetTeam(true).p_RestoreBackup(true);

			// For analytics.
			bb_generated.g_tSessionAnalyticsData_TotalMatchesInSession.m_value++;

			bb_generated.g_tGlobalAnalyticsData_TotalMatchesInAllCareers.m_value++;

			AnalyticsHelper.getInstance().matchCompletedStart(m_fixture, c_TMatchTeam.m_team1, c_TMatchTeam.m_team2);

			// Encourage some players to talk if they didn't get a good mark:
			m_DoTeamMateDigs();

			// Do tweets that are connected with the result:
			m_DoFanTweets();
		}

		// Clear out memory heavy match objects.
		c_MatchEngine.m_Stop();

		// Runs after the engine stops; ambience -1 then forces m_SetUp on the next setup.
		m_Clear();

		c_ATrainingObject.m_ShelveAll();

		c_TMatchTeam.m_ClearAll();

		c_TMatchPlayer.m_Clear();

		c_TexturePrep.m_Reset();

		bb_class_matchenginesoccer.g_activeball=null;

		// Reset the attacking and defending teams.
		m_attackingteam=null;
		m_defendingteam=null;
		return 0;
	}

	/**
	 * Ends a drill: full teardown, back to the formation screen, then training values cleared with
	 * a null player.
	 */
	public static int m_EndTraining() {
		bb_various.g_Applog("EndTraining");
		m_EndEngine();

		// Move the user back to the formation configuration screen.
		c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, new c_Transition_TODO().m_Transition_TODO_new(), false, 0, false, c_TScreen_FormationMenu.m_IDLE);

		// Reset all training values.
		m_ResetTrainingValues(null);

		return 0;
	}

	/**
	 * Marks the tutorial finished (type 20); m_UpdateTraining quits once the Success message is
	 * gone.
	 */
	public static int m_EndTutorial() {
		m_actiontype=20;

		// Display overlaid text in the center menu.
		c_TQuickMessage.m_Create(0,0,bb_class_locale.g_LText("Success",false,bb_class_locale.g_LLCODE_NONE),1500,2,null,1,"FFFFFF");
		return 0;
	}

	/**
	 * Lighter teardown than m_EndEngine, with no results, sounds or screen work. State 2 is forced
	 * so it is set even when the current state is 2 or 15.
	 */
	public static void m_EndTutorialEngine() {
		m_Clear();

		c_ATrainingObject.m_ShelveAll();

		c_TMatchTeam.m_ClearAll();

		c_TMatchPlayer.m_Clear();

		c_TexturePrep.m_Reset();

		// Set the game back to the player career
		c_GameEngine.m_gamestate=2;

		m_SetMatchState(2,true);

	}

	/**
	 * Picks a random minute from t_startmin to t_endmin whose m_incident slot is empty. Once 100
	 * picks have been made without an earlier success, it returns 120.
	 */
	public static int m_GetFreeIncidentTime(int t_startmin,int t_endmin) {
		int incidentchecks=0;
		int minute=0;
		do {
			minute=bb_various.g_MyRand2(t_startmin,t_endmin);
			incidentchecks+=1;
		} while (!(m_incident[minute]==null || incidentchecks>99));

		if(incidentchecks>99) {
			minute=120;
		}

		return minute;
	}

	//***** Attempt to get the 'Man Of The Match' *****
	public static c_TMatchPlayer m_GetMOTM(boolean t_young) {
		// Hands the generator the match team for the home club first, whichever side is human.
		if(c_TMatchTeam.m_team1.m_id==m_team1.m_id) {
			return m_motmGenerator.p_GenerateFromMatch(t_young,c_TMatchTeam.m_team1,c_TMatchTeam.m_team2);
		} else {
			return m_motmGenerator.p_GenerateFromMatch(t_young,c_TMatchTeam.m_team2, c_TMatchTeam.m_team1);
		}
	}

	/**
	 * Target point for the current drill in pitch pixels, or null: the fixed point (0, -1310) for
	 * 21, 23, 26, 30 and 31, the first live line for 22, the first dummy for 24 and 29, the first
	 * zone for 25, (0, -1073) for 27 and the centre for 32. A missing object list also gives null.
	 */
	public static c_TMyPoint m_GetNextTrainingTarget() {
		switch (m_actiontype) {
			case 21:
			return c_TMyPoint.m_Create(0, -1310);
			case 22:
			if (c_TTrainingObject.m_glist == null) {
				return null;
			}
			c_Enumerator20 en = c_TTrainingObject.m_glist.p_ObjectEnumerator();
			while (en.p_HasNext()){
				c_TTrainingObject to = en.p_NextObject();
				c_TTrainingLine tl = bb_std_lang.as(c_TTrainingLine.class, to);
				if (tl != null){
					if (tl.m_alive != 0){
						return c_TMyPoint.m_Create(to.m_x, to.m_y);
					}
				}
			}
			return null;
			case 23:
			return  c_TMyPoint.m_Create(0, -1310);
			case 26:
			return c_TMyPoint.m_Create(0, -1310);
			case 24:
			if (c_TTrainingObject.m_glist == null){
				return null;
			}
			en = c_TTrainingObject.m_glist.p_ObjectEnumerator();
			while (en.p_HasNext()){
				c_TTrainingObject to = en.p_NextObject();
				c_TDummy dum = bb_std_lang.as(c_TDummy.class, to);
				if (dum != null){
					return c_TMyPoint.m_Create(to.m_x, to.m_y);
				}
			}
			return null;
			case 25:
			if (c_TTrainingObject.m_glist == null){
				return null;
			}
			en = c_TTrainingObject.m_glist.p_ObjectEnumerator();
			while(en.p_HasNext()){
				c_TTrainingObject to = en.p_NextObject();
				c_TZone zone = bb_std_lang.as(c_TZone.class, to);
				if (zone != null){
					return c_TMyPoint.m_Create(to.m_x, to.m_y);
				}
			}
			return null;
			case 27:
			return c_TMyPoint.m_Create(0, -1073);
			case 29:
			if (c_TTrainingObject.m_glist == null){
				return null;
			}
			en = c_TTrainingObject.m_glist.p_ObjectEnumerator();
			while(en.p_HasNext()){
				c_TTrainingObject to = en.p_NextObject();
				c_TDummy dum = bb_std_lang.as(c_TDummy.class, to);
				if (dum != null){
					return c_TMyPoint.m_Create(to.m_x, to.m_y);
				}
			}
			return null;
			case 30:
			case 31:
			return c_TMyPoint.m_Create(0, -1310);
			case 32:
			return c_TMyPoint.m_Create(0, 0);
			default:
			return null;
		}
	}

	/**
	 * Walks the squad in sort order 4 and returns the first starter still on the pitch who, on a
	 * one-in-three roll, has happiness under 10, or energy under 10 with a separate one-in-three
	 * roll. Returns null if none qualifies.
	 */
	public static c_TMatchPlayer m_GetUnhappyOrTiredPlayer(c_TMatchTeam t_mteam) {
		c_TMatchPlayerStack plstak = t_mteam.p_GetSortedSquad(4, false, false, true);
		for (int n = 0, cnt = plstak.p_Length2(); n < cnt; n = n + 1) {
			c_TMatchPlayer mp = plstak.p_Get6(n);
			if (mp.m_pp.m_selno < 11 && mp.m_subbedoff == 0) {
				if ((bb_various.g_MyRand(3) == 1 && mp.m_pp.p_GetHappiness() < 10) || (mp.m_pp.m_energy < 10 && bb_various.g_MyRand(3) == 1)) {
					return mp;
				}
			}
		}
		return null;
	}

	/**
	 * Opens the match formation screen for the human side in game state 2 and clears the tactics
	 * request, so m_CanGoToTactics stops firing.
	 */
	public static int m_GoToTactics() {
		bb_std_lang.print("GO TO TACTICS -------------------------");
		c_GameEngine.m_gamestate = 2;
		FormationMatchScreen.setUpScreen(c_TMatchTeam.m_GetTeam(true), FormationMatchScreen.MATCH, new c_Transition_SideMenu_Push().m_Transition_SideMenu_Push_new(), true);
		c_TScreen_Match.m_requestedTactics = false;
		c_UIScreen_Match.m_SetState(m_matchstate);
		c_UIScreen_Match.m_SetTacticsButtonState(true);
		return 0;
	}

	/**
	 * Both players must start, and their formation rows and columns must each be within 2 of each
	 * other, or the incident is cancelled. Both then lose 0.2 rating and the other side gets a
	 * shot.
	 */
	public static int m_IncidentDislikeTeammate(c_Person_Player t_p1, c_Person_Player t_p2) {
		c_TMatchPlayer mp1 = c_TMatchPlayer.m_GetPlayerById(t_p1.m_id);
		c_TMatchPlayer mp2 = c_TMatchPlayer.m_GetPlayerById(t_p2.m_id);
		if (!mp1.p_InFirst11(true)) {
			return 0;
		}
		if (!mp2.p_InFirst11(true)) {
			return 0;
		}
		// Rows 3 and 6 differ by 3 and cancel the incident; rows 3 and 5 pass.
		int r1 = c_TMatchTeam.m_GetTeam(mp1.m_humanteam).m_formation.p_GetRowFromSelectionNo(t_p1.m_selno);
		int r2 = c_TMatchTeam.m_GetTeam(mp2.m_humanteam).m_formation.p_GetRowFromSelectionNo(t_p2.m_selno);
		if (r1 > r2 + 2 || r2 > r1 + 2) { // make sure they are in the same area
			bb_various.g_Applog("Dislike Incident Cancelled");
			return 0;
		}
		int col1 = c_TMatchTeam.m_GetTeam(mp1.m_humanteam).m_formation.p_GetColFromSelectionNo(t_p1.m_selno);
		int col2 = c_TMatchTeam.m_GetTeam(mp2.m_humanteam).m_formation.p_GetColFromSelectionNo(t_p2.m_selno);
		if (col1 > col2 + 2 || col2 > col1 + 2) { // make sure they are in the same area
			bb_various.g_Applog("Dislike Incident Cancelled");
			return 0;
		}
		mp1.m_rating -= 0.2f;
		mp2.m_rating -= 0.2f;
		if (mp1.m_humanteam) {
			m_attackingteam = m_oppteam;
			m_defendingteam = m_myteam;
		} else {
			m_attackingteam = m_myteam;
			m_defendingteam = m_oppteam;
		}
		c_MatchComment comment = m_MatchText("CMATCHTEXT_PLAYERDISLIKE", mp1, mp2, null, null);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
		comment = m_ChanceShoot();
		c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		c_AssistantComment.m_Create("ASSISTANTCOMMENT_CHEMISTRY", false, mp1, mp2, 1, 0);
		return 0;
	}

	/**
	 * Injures a starter. The human side is limited by the guards below, while the opponent runs
	 * its AI substitution. The length is rolled, energy is drained, and the human side's length is
	 * then adjusted and capped. A trait 21 player only gets the unbreakable text and is not hurt.
	 */
	public static int m_IncidentInjury(c_Person_Player t_p, boolean t_pitchrelated, boolean t_happinessrelated) {
		c_TMatchPlayer plr = c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (!plr.p_InFirst11(true)) {
			return 0; // no longer in the first eleven
		}
		bb_various.g_Applog("IncidentInjury: " + t_p.m_lname);
		if (t_p.p_GetTrait(true) == 21) {
			c_MatchComment comment = m_MatchText("CMATCHTEXT_INJURY_UNBREAKABLE", plr, null, null, null);
			c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
			return 0;
		}
		if (plr.m_humanteam) {
			// With three players already injured, a new human injury is cancelled.
			if (bb_gamestate.g_player.p_GetInjuredPlayersCount() > 2) {
				bb_various.g_Applog("Cancel injury! (No more than 3 at a time)");
				return 0;
			}
			// Cancels when CountPlayersByPosition(0, true, false) is under 2 in the first year, or
			// CountPlayersByPosition(0, false, true) is over 1.
			int cnt = bb_gamestate.g_player.p_CountPlayersByPosition(0, true, false, -1);
			int cnt2 = bb_gamestate.g_player.p_CountPlayersByPosition(0, false, true, -1);
			if ((bb_gamestate.g_player.m_date.p_GetYear() == 1 && cnt < 2) || cnt2 > 1) {
				return 0;
			}
			// A keeper injury is refused when no substitutions are left.
			if (plr.p_IsInGoal() && plr.m_myteam.p_SubsLeft() < 1) {
				return 0;
			}
			m_attackingteam = m_myteam;
			m_defendingteam = m_oppteam;
		} else {
			m_attackingteam = m_oppteam;
			m_defendingteam = m_myteam;
		}
		plr.m_myteam.m_injuries++;
		m_SetMatchState(3, false);
		m_commstage = 0;
		m_commtime = bb_app.g_Millisecs();
		String s = "CMATCHTEXT_INJURY";
		c_MatchComment comment = m_MatchText(s, plr, null, null, null);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
		if (t_pitchrelated) {
			s = "CMATCHTEXT_INJURYPITCH";
			comment = m_MatchText(s, null, null, null, null);
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		} else if (t_happinessrelated) {
			s = "CMATCHTEXT_INJURYHAPPINESS";
			comment = m_MatchText(s, null, null, null, null);
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
			if (plr.m_humanteam) {
				c_AssistantComment.m_Create("ASSISTANTCOMMENT_INJURYHAPPINESS", false, plr, null, 1, 0);
			}
		}
		// A length of 1 to 6 from MyRand(6) drains 12.5 energy per unit, so 4 takes 50 energy;
		// energy never drops below 1.
		t_p.m_injured = bb_various.g_MyRand(6);
		t_p.m_stat_injuries++;
		t_p.m_energy = t_p.m_energy - (t_p.m_injured * 12.5f);  // injury also drains energy
		if (t_p.m_energy < 1) {
			t_p.m_energy = 1;
		}
		if (plr.m_humanteam && (t_p.m_selno == 0)) {  // injured GK: keep the injury short if fewer than 2 keepers are available
			if (bb_gamestate.g_player.p_CountAvailableKeepers() < 2) {
				t_p.m_injured = 1;
			}
		}
		// queue the text for the injury seriousness
		comment = m_ParseText(bb_class_locale.g_LText("CMATCHTEXT_INJURYSERIOUSNESS" + String.valueOf(t_p.m_injured), false, bb_class_locale.g_LLCODE_NONE), null, null, null, null);
		c_TScreen_Match.m_AddToQueue(comment.p_AppendText(",imgInjury"), bb_empty.g_emptyString);
		// The cap starts at 15 and facility 9 scales it: above 5 gives 10 (15 × 0.7 = 10.5,
		// truncated), above 3 gives 12.
		int maxsuboffs = 15;
		if (plr.m_humanteam) {
			m_commstage = 8;
			if (bb_gamestate.g_player.m_facilities[9] > 5) {
				maxsuboffs = (int) (maxsuboffs * 0.7f);
			} else if (bb_gamestate.g_player.m_facilities[9] > 3) {
				maxsuboffs = (int) (maxsuboffs * 0.85f);
			}
			// A length of 5 on a tired (under 20) or trait 10 player is re-rolled between 5 and
			// the cap; trait 9 adds MyRand(4), and the cap is applied last.
			if ((plr.m_pp.m_energy < 20 ||
				t_p.p_GetTrait(true) == 10) && t_p.m_injured == 5) { // can reroll
				t_p.m_injured = bb_various.g_MyRand2(5, maxsuboffs);
			}
			if (t_p.p_GetTrait(true) == 9) { // can reroll
				t_p.m_injured = t_p.m_injured + bb_various.g_MyRand(4);
			}
			if (t_p.m_injured > maxsuboffs) { // cap injury length
				t_p.m_injured = maxsuboffs;
			}
			bb_gamestate.g_player.m_injuredInMatch.p_Push122(t_p);
		} else { // computer team
			c_TMatchTeam.m_GetTeam(false).p_DoSubstitutionAI();
		}
		if (plr.m_humanteam && t_pitchrelated) {
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_PITCH_INJURY", false, plr, null, 1, 0);
		}
		return 0;
	}

	/**
	 * Fired by incident 7 after a human keeper's red: posts the penalty text and sets stage 6, so
	 * m_UpdateChance takes the penalty for the side m_IncidentKeeperRed set as attacking.
	 */
	public static int m_IncidentKeeperOffPenalty() {
		c_MatchComment comment = m_MatchText("CMATCHTEXT_KEEPERCHALLENGE_PENALTY", null, null, null, null);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
		m_SetMatchState(3, false);
		m_commstage = 6;
		m_commtime = bb_app.g_Millisecs();
		return 0;
	}

	/**
	 * Keeper challenge for a starter. The human keeper's side defends at stage 10, which opens
	 * tactics; the opponent keeper's side gives the human side a penalty chance at stage 3. An
	 * even roll decides the sending-off, with ban, card, red text and either a scheduled penalty
	 * plus tactics request or an AI substitution.
	 */
	public static int m_IncidentKeeperRed(c_Person_Player t_p) {
		c_MatchComment comment;
		c_TMatchPlayer plr = c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (!plr.p_InFirst11(true)) {
			return 0;
		}
		plr.m_myteam.m_fouls++;
		m_SetMatchState(3, false);
		m_commtime = bb_app.g_Millisecs();
		if (plr.m_humanteam) {
			m_attackingteam = m_oppteam;
			m_defendingteam = m_myteam;
			m_commstage = 10;
		} else {
			m_attackingteam = m_myteam;
			m_defendingteam = m_oppteam;
			m_commstage = 3;
			m_actiontype = 6;
		}
		c_MatchComment comment3 = m_MatchText("CMATCHTEXT_KEEPERCHALLENGE", null, null, null, null);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment3);
		// Even chance of a sending-off; a human side with fewer than two available keepers is
		// always spared.
		int sendoff = bb_various.g_MyRand2(0, 1);
		if (sendoff == 1 && plr.m_humanteam && bb_gamestate.g_player.p_CountAvailableKeepers() < 2) {
			sendoff = 0;  // if human only has one available GK, they must avoid punishment
		}
		if (sendoff != 0) {
			comment = m_MatchText("CMATCHTEXT_KEEPERCHALLENGE_YES", plr, null, null, null);
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
			c_MatchComment comment4 = m_MatchText("CMATCHTEXT_KEEPERCHALLENGE_OFF", plr, null, null, null);
			c_TScreen_Match.m_AddToQueue(comment4.p_AppendText(",imgRedCard"), bb_empty.g_emptyString);
			plr.m_yellowcard = 3;
			if (!m_fixture.p_IsFriendly()) {
				plr.m_pp.m_reds++;
				plr.m_pp.m_careerreds++;
				// A competitive red adds 4 ban matches and the red counts; a friendly red adds 1
				// ban match.
				plr.m_pp.m_ban = plr.m_pp.m_ban + 4;
				if (plr.m_humanteam) {
					c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNEDRED", new String[]{"$playername", t_p.p_GetName3(true, false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, 1);
				}
			} else {
				plr.m_pp.m_ban = plr.m_pp.m_ban + 1;
			}
			m_fixture.p_CardAwarded(plr.m_pp.m_clubid == m_team1.m_id, plr.m_pp.m_id, true, m_matchmin);
			if (plr.m_humanteam) {
				// Schedules incident 7 in the current minute's slot, which m_UpdateClock reads on
				// the next tick after incrementing the minute. At 45, 90, 105 and 120 m_matchmin
				// itself is lowered by one first; a tick that crosses a half end returns before
				// incidents are read.
				int minnow = m_matchmin;
				if (minnow == 45 || minnow == 90 || minnow == 105 || minnow == 120) {
					m_matchmin = m_matchmin - 1;
				}
				m_incident[m_matchmin] = c_MatchIncident.m_Create(7, 0, 0);
				c_TScreen_Match.m_RequestTactics();
			} else {
				c_TMatchTeam.m_GetTeam(false).p_DoSubstitutionAI();
			}
		} else {
			comment = m_MatchText("CMATCHTEXT_KEEPERCHALLENGE_NO", plr, null, null, null);
			c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
			m_commstage = 0;
		}
		return 0;
	}

	/**
	 * A starter out of position loses 0.2 rating and the other side gets a shot. The keeper slot
	 * filled by a non-keeper (selection 0, position not 0) uses the in-goal text; a keeper in an
	 * outfield slot uses the goalie text.
	 */
	public static int m_IncidentOutOfPosition(c_Person_Player t_p) {
		c_MatchComment comment;
		c_TMatchPlayer plr = c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (!plr.p_InFirst11(true)) {
			return 0;
		}
		plr.m_rating -= 0.2f;
		if (plr.m_humanteam) {
			m_attackingteam = m_oppteam;
			m_defendingteam = m_myteam;
		} else {
			m_attackingteam = m_myteam;
			m_defendingteam = m_oppteam;
		}
		String s = "CMATCHTEXT_OUTOFPOSITION";
		if (t_p.m_selno == 0 && t_p.m_position != 0) {
			s = "CMATCHTEXT_OUTOFPOSITION_INGOAL";
		} else if (t_p.m_selno > 0 && t_p.m_position == 0) {
			s = "CMATCHTEXT_OUTOFPOSITION_GOALIE";
		}
		comment = m_MatchText(s, plr, null, null, null);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
		comment = m_ChanceShoot();
		c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		c_AssistantComment.m_Create("ASSISTANTCOMMENT_OUTOFPOSITION", false, plr, null, 1, 0);
		return 0;
	}

	/**
	 * Sends off an outfield starter at stage 9. Keepers go to m_IncidentKeeperRed instead. Bans
	 * follow m_IncidentKeeperRed, and the human side then gets a tactics request while the
	 * opponent makes an AI substitution.
	 */
	public static int m_IncidentStraightRed(c_Person_Player t_p) {
		c_MatchComment comment;
		c_TMatchPlayer plr = c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (!plr.p_InFirst11(true)) {
			return 0; // not in the first eleven, so ignore
		}
		if (t_p.m_selno == 0) { // defer to keeper off function
			m_IncidentKeeperRed(t_p);
			return 0;
		}
		plr.m_myteam.m_fouls++;
		if (plr.m_humanteam) {
			m_attackingteam = m_oppteam;
			m_defendingteam = m_myteam;
		} else {
			m_attackingteam = m_myteam;
			m_defendingteam = m_oppteam;
		}
		m_SetMatchState(3, false);
		m_commstage = 9;
		m_commtime = bb_app.g_Millisecs();
		c_MatchComment comment3 = m_MatchText("CMATCHTEXT_CARD", null, null, null, null);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment3);
		plr.m_yellowcard = 3;
		if (!m_fixture.p_IsFriendly()) {
			plr.m_pp.m_reds++;
			plr.m_pp.m_careerreds++;
			plr.m_pp.m_ban = plr.m_pp.m_ban + 4;
			if (plr.m_humanteam) {
				c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNEDRED", new String[]{"$playername", t_p.p_GetName3(true, false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, 1);
			}
		} else {
			plr.m_pp.m_ban = plr.m_pp.m_ban + 1;
		}
		comment = m_MatchText("CMATCHTEXT_STRAIGHTRED", plr, null, null, null);
		c_TScreen_Match.m_AddToQueue(comment.p_AppendText(",imgRedCard"), bb_empty.g_emptyString);
		// Before minute 85 a short-handed note is added when the team now has fewer players on the
		// pitch than the opponents.
		if (m_matchmin < 85) { // note when the team is now a player down
			int cnt1 = plr.m_myteam.p_CountPlayersOnPitch();
			int cnt2 = plr.p_GetOppTeam().p_CountPlayersOnPitch();
			if (cnt1 < cnt2) {
				comment = m_MatchText("CMATCHTEXT_LESSPLAYERS", null, null, null, null);
				c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
			}
		}
		m_fixture.p_CardAwarded(plr.m_pp.m_clubid == m_team1.m_id, plr.m_pp.m_id, true, m_matchmin);
		if (plr.m_humanteam) {
			c_TScreen_Match.m_RequestTactics();
		} else { // computer team
			c_TMatchTeam.m_GetTeam(false).p_DoSubstitutionAI();
		}
		return 0;
	}

	/**
	 * A tired starter loses 0.2 rating and the other side gets a shot; the keeper has his own
	 * text, and the assistant remarks only on players who started.
	 */
	public static int m_IncidentTiredPlayer(c_Person_Player t_p) {
		c_MatchComment comment;
		c_TMatchPlayer plr = c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (!plr.p_InFirst11(true)) {
			return 0;
		}
		plr.m_rating -= 0.2f;
		if (plr.m_humanteam) {
			m_attackingteam = m_oppteam;
			m_defendingteam = m_myteam;
		} else {
			m_attackingteam = m_myteam;
			m_defendingteam = m_oppteam;
		}
		String s = "CMATCHTEXT_PLAYERTIRED";
		if (t_p.m_selno == 0) {
			s = "CMATCHTEXT_KEEPERTIRED";
		}
		comment = m_MatchText(s, plr, null, null, null);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
		comment = m_ChanceShoot();
		c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
		if (plr.m_subbedon == 0) {
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_TIREDSTARTER", false, plr, null, 1, 0);
		}
		return 0;
	}

	/**
	 * Match penalty (6), penalty drill (26) or shootout kick (7).
	 */
	public static boolean m_IsPenalty(){
		if (m_actiontype==6) return true;
		if (m_actiontype==26) return true;
		if (m_IsPenaltyShootout()==true) return true;
		return false;
	}

	public static boolean m_IsPenaltyShootout(){
		if (m_actiontype==7) return true;
		return false;
	}

	/**
	 * Corners, free kicks, set-piece drills 23 to 27 and penalties.
	 */
	public static boolean m_IsSetPiece(){
		if (m_actiontype==5) return true;
		if (m_actiontype==4) return true;
		if (m_actiontype==23) return true;
		if (m_actiontype==24) return true;
		if (m_actiontype==25)return true;
		if (m_actiontype==26)return true;
		if (m_actiontype==27) return true;
		if (m_actiontype==6)return true;
		return false;
	}

	/**
	 * From minute 85, true when the named side is level or one goal ahead. For the human side 2-1
	 * gives 2 < 1+2, true; 3-1 gives 3 < 3, false; a side that is behind gives false.
	 */
	public static boolean m_LateWinner(boolean t_forhumanteam){	// bool determines whether player team is gaining or opp team is gaining
		if (m_matchmin<85) return false;
		int scr1=m_fixture.m_score1;
		int scr2=m_fixture.m_score2;
		if (m_myteam==m_team2){
			scr1=m_fixture.m_score2;
			scr2=m_fixture.m_score1;
		}
		// scr1 is now always the human team's score
		if (t_forhumanteam==true){
			if (scr1<scr2) return false;
			scr2+=2;
			if (scr1<scr2) return true;
		}else{
			if (t_forhumanteam==false){
				if (scr2<scr1) return false;
				scr1+=2;
				if (scr2<scr1) return true;
			}
		}
		return false;
	}

	/**
	 * Dive by a starter: he loses 0.2 rating and his side a foul. MyRand(4) gives 1 a penalty to
	 * the human side, 2 no penalty, and 3 or 4 a card; rolls above 2 also swap the trait tag in
	 * the text from positive to negative.
	 */
	public static int m_IncidentTraitDive(c_Person_Player t_p){

		c_TMatchPlayer p=c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (p.p_InFirst11(true)==false) return 0;

		p.m_rating-=0.2F;

		m_SetMatchState(3,false);
		m_commtime=bb_app.g_Millisecs();

		// temp switch attacker/defender for match text
		m_attackingteam=m_oppteam;
		m_defendingteam=m_myteam;

		p.m_myteam.m_fouls++;
		// The diver's commentary is built with the opponent attacking; only the penalty branch
		// hands the attack back to the human side.
		int decision=bb_various.g_MyRand(4);
		c_MatchComment comm=m_MatchText("CMATCHTEXT_TRAITDIVE",p,null,null,null);
		if (decision>2) comm.p_ReplaceText(c_CommentData.m_TAG_TRAITPOS,c_CommentData.m_TAG_TRAITNEG,bb_empty.g_emptyString);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),comm);

		if (decision==1){
			// penalty
			c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_TRAITDIVE_PEN",null,null,null,null),bb_empty.g_emptyString);
			m_attackingteam=m_myteam;
			m_defendingteam=m_oppteam;
			m_commstage=3;
			m_actiontype=6;
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_DIVER_PEN",true,p,null,1,0);
		}else{
			if (decision==2){
				// no penalty
				c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_TRAITDIVE_NOPEN",null,null,null,null),bb_empty.g_emptyString);
				m_commstage=0;
				c_AssistantComment.m_Create("ASSISTANTCOMMENT_DIVER_NOPEN",false,p,null,1,0);
			}else{
				// yellow/red
				int bantemp=t_p.m_ban;

				m_commstage=9;
				p.m_yellowcard++;
				if (m_fixture.p_IsFriendly()==false) {
					t_p.m_yellows++;
					t_p.m_careeryellows++;
				}

				if (p.m_yellowcard==1){
					// one yellow
					String appendString="";

					comm=m_MatchText("CMATCHTEXT_TRAITDIVE_YELLOW",p,null,null,null);

					appendString+=",imgYellowCard";

					c_TScreen_Match.m_AddToQueue(comm.p_AppendText(appendString),bb_empty.g_emptyString);

					m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,false,m_matchmin);
					c_AssistantComment.m_Create("ASSISTANTCOMMENT_DIVER_YELLOW",false,p,null,1,0);
				}else
				{
					if (p.m_yellowcard==2){
						// double yellows
						c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_TRAITDIVE_YELLOW",p,null,null,null),bb_empty.g_emptyString);

						c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_TRAITDIVE_2NDYELLOW",p,null,null,null).p_AppendText(",imgSecondYellow"),bb_empty.g_emptyString);
						if (m_fixture.p_IsFriendly()==true) t_p.m_ban+=1;
						else {
							t_p.m_ban+=3;
							int socialTeam=1;
							c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNED2YELLOWS",new String[]{"$playername", t_p.p_GetName3(true,false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, socialTeam);
						}
						m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,true,m_matchmin);
						c_TScreen_Match.m_RequestTactics();
						c_AssistantComment.m_Create("ASSISTANTCOMMENT_DIVER_2NDYELLOW",false,p,null,1,0);
					}
				}

				// Yellows going from 4 to 5 add a ban match, and with no ban before, the rule
				// below adds one more outside friendlies.
				if ((t_p.m_yellows>0) && ((p.m_pp.m_yellows) % 5 ==0)) {
					// every fifth yellow brings a ban
					p.m_pp.m_ban+=1;
					m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,true,m_matchmin);

					// only inform the human team, outside friendlies
					if ((p.m_humanteam==true)&&(m_fixture.p_IsFriendly()==false)){
						int socialTeam=1;
						c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNED5YELLOWS",new String[]{"$playername", t_p.p_GetName3(true,false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, socialTeam);
					}
				}

				// a ban that starts here lasts one more match outside friendlies
				if ((bantemp==0) && (t_p.m_ban>0)){
					if (m_fixture.p_IsFriendly()==false) t_p.m_ban++;
				}

			}
		}

		return 0;

	}

	/**
	 * An unhappy starter loses 0.2 rating and the other side gets a shot; keepers have their own
	 * text.
	 */
	public static int m_IncidentUnhappyPlayer(c_Person_Player t_p){

		c_TMatchPlayer p=c_TMatchPlayer.m_GetPlayerById(t_p.m_id);

		// only happens if 1st team player on pitch
		if (p.p_InFirst11(true)==false) return 0;

		p.m_rating -= 0.2F;

		if (p.m_humanteam==true){
			// oppteam (cpu) attacking/scorer
			m_attackingteam=m_oppteam;
			m_defendingteam=m_myteam;
		}else{
			// my team scorer
			m_attackingteam=m_myteam;
			m_defendingteam=m_oppteam;
		}

		c_MatchComment comm;
		if (t_p.m_selno==0) comm=m_MatchText("CMATCHTEXT_KEEPERUNHAPPY",p,null,null,null);
		else comm=m_MatchText("CMATCHTEXT_PLAYERUNHAPPY",p,null,null,null);
		c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),comm);
		c_TScreen_Match.m_AddToQueue(m_ChanceShoot(),bb_empty.g_emptyString);

		c_AssistantComment.m_Create("ASSISTANTCOMMENT_UNHAPPYPLAYER",false,p,null,1,0);
		return 0;
	}

	/**
	 * Cautions an outfield starter. Keepers go to the keeper challenge in m_IncidentKeeperRed
	 * instead. Yellow counts, the fifth-yellow ban and the ban extension follow the card.
	 */
	public static int m_IncidentYellow(c_Person_Player t_p){

		c_TMatchPlayer p=c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (p.p_InFirst11(true)==false) return 0;

		// temp switch attacker/defender for match text
		if (p.m_humanteam==true){
			// player attacking oppoenents
			m_attackingteam=m_oppteam;
			m_defendingteam=m_myteam;
		}else{
			// opponents attacking player
			m_attackingteam=m_myteam;
			m_defendingteam=m_oppteam;
		}

		if (t_p.m_selno==0){
			m_IncidentKeeperRed(t_p);
			return 0;
		}else{
			p.m_myteam.m_fouls++;
			int bantemp=t_p.m_ban;

			m_SetMatchState(3,false);
			m_commtime=bb_app.g_Millisecs();

			c_MatchComment playcomm=null;
			c_MatchComment cardcomm=m_MatchText("CMATCHTEXT_CARD",null,null,null,null);
			// First caution: yellow text, stage 0. A player already cautioned gets the
			// second-yellow text, stage 9, one ban match and, for the human side, a tactics
			// request.
			if (p.m_yellowcard==0){
				c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),cardcomm);
				playcomm=m_MatchText("CMATCHTEXT_YELLOW",p,null,null,null);
				playcomm.p_AppendText(",imgYellowCard");
				m_commstage=0;
				m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,false,m_matchmin);
			}else{
				c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),cardcomm);
				playcomm=m_MatchText("CMATCHTEXT_SECONDYELLOW",p,null,null,null);
				playcomm.p_AppendText(",imgSecondYellow");
				m_commstage=9;

				p.m_pp.m_ban ++;
				m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,true,m_matchmin);
				if (p.m_humanteam==true){
					if (m_fixture.p_IsFriendly()==false) c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNED2YELLOWS",new String[]{"$playername", t_p.p_GetName3(true,false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, 1);
					c_TScreen_Match.m_RequestTactics();
				}
			}
			c_TScreen_Match.m_AddToQueue(playcomm,bb_empty.g_emptyString);
			p.m_yellowcard++;
			if (m_fixture.p_IsFriendly()==false){
				p.m_pp.m_yellows++;
				p.m_pp.m_careeryellows++;
			}

			// m_yellowcard is now 2 or more after a second caution.
			if ((m_matchmin < 85) && (p.m_yellowcard > 1)) {
				if (p.m_myteam.p_CountPlayersOnPitch() < p.p_GetOppTeam().p_CountPlayersOnPitch())
					c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_LESSPLAYERS",null,null,null,null),bb_empty.g_emptyString);
			}

			// check for 5 cautions
			if ((p.m_pp.m_yellows>0) && ((p.m_pp.m_yellows) % 5 ==0)) {
				p.m_pp.m_ban+=1;
				m_fixture.p_CardAwarded(p.m_pp.m_clubid==m_team1.m_id,p.m_pp.m_id,true,m_matchmin);

				// only inform the human team, outside friendlies
				if ((p.m_humanteam==true) && (m_fixture.p_IsFriendly()==false)){
					c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNED5YELLOWS",new String[]{"$playername", t_p.p_GetName3(true,false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, 1);
				}
			}

			// a ban that starts here lasts one more match outside friendlies
			if ((bantemp==0) && (t_p.m_ban>0)){
				if (m_fixture.p_IsFriendly()==false) t_p.m_ban++;
			}

		}
		return 0;
	}

	/**
	 * Rookie incident for a starter rated 6.5 or lower: rating -0.2 and the other side gets a
	 * shot, or one time in five a free kick for a non-raw outfield player.
	 */
	public static int m_IncidentYoungPlayer(c_Person_Player t_p,boolean t_raw){

		c_TMatchPlayer p=c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
		if (p.p_InFirst11(true)==false) return 0;

		if (p.m_rating>6.5) return 0;

		p.m_rating-=0.2F;

		// temp switch attacker/defender for match text
		if (p.m_humanteam==true){
			// oppteam (cpu) attacking/scorer
			m_attackingteam=m_oppteam;
			m_defendingteam=m_myteam;
		}else{
			// my team scorer
			m_attackingteam=m_myteam;
			m_defendingteam=m_oppteam;
		}

		m_SetMatchState(3,false);
		c_MatchComment comm;
		if (p.p_IsInGoal()==true){
			if (t_raw==true) c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),m_MatchText("CMATCHTEXT_YOUNGPLAYER_RAW_GK",p,null,null,null));
			else c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),m_MatchText("CMATCHTEXT_YOUNGPLAYER_GK",p,null,null,null));
			comm=m_ChanceShoot();
		}else{
			if (t_raw==true){
				c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),m_MatchText("CMATCHTEXT_YOUNGPLAYER_RAW",p,null,null,null));
				comm=m_ChanceShoot();
			}else{
				int decision=bb_various.g_MyRand(5);
				if (decision==1) {
					c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),m_MatchText("CMATCHTEXT_YOUNGPLAYERFK",p,null,null,null));
					comm=m_ChanceFreeKick();
				} else {
					c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin),m_MatchText("CMATCHTEXT_YOUNGPLAYER",p,null,null,null));
					comm=m_ChanceShoot();
				}
			}
		}
		c_TScreen_Match.m_AddToQueue(comm,bb_empty.g_emptyString);

		// The assistant speaks only about players who started: raw players under 4 career
		// appearances, others under 9.
		if (p.m_subbedon==0) {
			if ((t_raw == true) && (t_p.m_careerapps < 4)){
				c_AssistantComment.m_Create("ASSISTANTCOMMENT_RAWPLAYER",false,p,null,1,0);
			}else if (t_p.m_careerapps < 9){
				c_AssistantComment.m_Create("ASSISTANTCOMMENT_ROOKIEPLAYER",false,p,null,1,0);
			}
		}
		return 0;
	}

	/**
	 * Loads match<N>.json with N = matches played + 1, so match3.json for the third match, and
	 * copies its skill caps. A null load leaves m_scriptedChances null, so both m_IsFTUEMatch and
	 * m_IsTutorial report false.
	 */
	public static void m_LoadScriptedMatchChances(){

		int matchnum=bb_gamestate.g_player.p_GetMatchesPlayed(1)+1;
		m_scriptedChancesFilename="match"+String.valueOf(matchnum)+".json";
		c_ScriptedMatchChanceContainer ptr=c_ScriptedMatchChanceContainer.m_Load(c_FTUE.m_Get().p_GetScriptedChancesPathStack(),m_scriptedChancesFilename);
		m_scriptedChances=ptr;
		if (ptr==null) return;
		m_skillsClampHuman=ptr.m_skillsClampHuman;
		m_skillsClampOpp=ptr.m_skillsClampOpp;

	}

	/**
	 * Reads the training file for the current m_actiontype (the argument is only logged), split
	 * into lines. From the first line containing LEVEL=<m_training_level>, each line is parsed
	 * until the parser returns false at /LEVEL. A type with no file leaves every value untouched.
	 */
	public static int m_LoadTrainingData(int t_typ){
		bb_various.g_Applog("LoadTrainingData:"+String.valueOf(t_typ));
		String filename=null;
		String[] lines=bb_std_lang.emptyStringArray;
		// the file follows the current action type
		if (m_actiontype==33) filename="MyData/Training/Dribble_Zone.txt";
		else {
			if (m_actiontype==22) filename="MyData/Training/Dribble_Poles.txt";
			else {
				if (m_actiontype==21) filename="MyData/Training/Shooting.txt";
				else {
					if (m_actiontype==23) filename="MyData/Training/SetPiece_Shoot.txt";
					else {
						if (m_actiontype==24) filename="MyData/Training/SetPiece_Pass.txt";
						else{
							if (m_actiontype==25) filename="MyData/Training/SetPiece_Pass2.txt";
							else{
								if (m_actiontype==26) filename="MyData/Training/SetPiece_Penalty.txt";
								else{
									if (m_actiontype==27) filename="MyData/Training/SetPiece_Corner.txt";	// Corner
									else{
										if (m_actiontype==28) filename="MyData/Training/Passing.txt";
										else{
											if (m_actiontype==29) filename="MyData/Training/Heading_Pass.txt";
											else{
												if (m_actiontype==30) filename="MyData/Training/Heading_Shoot.txt";
												else{
													if (m_actiontype==31) filename="MyData/Training/Strength.txt";
													else{
														if (m_actiontype==32) filename="MyData/Training/Tackling.txt";
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// load training data
		if (filename!=null){
			String data=bb_app.g_LoadString(filename);
			lines=bb_std_lang.split(data,"\n");
		}

		boolean foundlevel=false;
		for(int n=0;n<lines.length;n++){
			String ln=lines[n];
			if (ln.indexOf("LEVEL="+String.valueOf(m_training_level))!=-1) foundlevel=true;
			if (foundlevel==true){
				boolean found=m_ParseTrainingData(ln);
				if (found==false) break;		// stop once the parser rejects a line
			}
		}
		return 0;
	}

	/**
	 * Returns m_actiontype when it is below 10, else 0, so type 0 also reads as not a match.
	 */
	public static int m_IsMatch(){
		if (m_actiontype<10) return m_actiontype;
		return 0;
	}

	/**
	 * Returns 0 in every case, so each check that calls it takes its non-training side.
	 */
	public static int m_IsTraining(){
		return 0;
	}

	/**
	 * 1 only when a script is loaded and its type is 1.
	 */
	public static int m_IsTutorial(){
		if (m_scriptedChances==null) return 0;
		if (m_scriptedChances.p_GetType()==1) return 1;
		return 0;
	}

	public static boolean m_IsCorner(){
		if (m_actiontype==5) return true;
		if (m_actiontype==27) return true;
		return false;
	}

	public static boolean m_IsFreeKick(){
		if (m_actiontype==4) return true;
		if (m_actiontype==23) return true;
		if (m_actiontype==24) return true;
		if (m_actiontype==25) return true;
		return false;
	}

	/**
	 * True only when a script is loaded and its type is 2.
	 */
	public static boolean m_IsFTUEMatch(){
		if (m_scriptedChances==null) return false;
		if (m_scriptedChances.p_GetType()==2) return true;
		return false;
	}

	/**
	 * States in which the engine, the kick or a replay is running.
	 */
	public static boolean m_MatchInAction(){
		if (m_matchstate==7) return true;
		if (m_matchstate==9) return true;
		if (m_matchstate==10) return true;
		if (m_matchstate==11) return true;
		if (m_matchstate==12) return true;
		if (m_matchstate==14) return true;
		return false;
	}

	/**
	 * Decides after normal time (half 3) or extra time (half 5) whether the match is over, and
	 * writes the fixture's result type. Type 1 and type 4 end after normal time; type 2 also
	 * creates a replay when drawn; type 3 plays extra time and then penalties; type 5 adds the
	 * first leg. It changes fixture data, so it is called once per half end.
	 */
	public static boolean m_MatchOver(){
		if (m_fixture.m_matchtype==1){
			if (m_half==3) {
				m_fixture.m_resulttype=1;
				return true;
			}
		}else if (m_fixture.m_matchtype==2){
			if (m_half==3) {
				m_fixture.m_resulttype=1;
				// Type 2: a draw after normal time creates a replay fixture but still ends this
				// match.
				if (m_fixture.m_score1==m_fixture.m_score2) m_fixture.p_CreateReplayFixture();
				return true;
			}
		}else if (m_fixture.m_matchtype==3){
			// Type 3: a draw after normal time or extra time sets result type 3 and returns false,
			// leading to extra time or penalties.
			if (m_half==3){
				if (m_fixture.m_score1!=m_fixture.m_score2){
					m_fixture.m_resulttype=1;
					return true;
				}
			}else if (m_half==5){
				if (m_fixture.m_score1!=m_fixture.m_score2){
					m_fixture.m_resulttype=2;
					return true;
				}
			}
			m_fixture.m_resulttype=3;
			return false;
		}else if (m_fixture.m_matchtype==4){
			if (m_half==3) {
				m_fixture.m_resulttype=1;
				return true;
			}
			return false;
		}else if (m_fixture.m_matchtype==5){
			if (m_half==3){
				// Two-legged tie: m_leg1scr1 is paired with the current score2 and m_leg1scr2 with
				// score1. If the aggregate is level, the goals in score2 and m_leg1scr2 count
				// twice. First leg 1-0 and now 2-1 gives 2 against 2, then 1+2 = 3 against 0+2 =
				// 2, so result type 4.
				if ((m_leg1scr1+m_fixture.m_score2) > (m_leg1scr2+m_fixture.m_score1)){
					m_fixture.m_resulttype=5;
					return true;
				}else if ((m_leg1scr1+m_fixture.m_score2) < (m_leg1scr2+m_fixture.m_score1)){
					m_fixture.m_resulttype=5;
					return true;
				}else{
					if ((m_leg1scr1+(m_fixture.m_score2*2)) > ((m_leg1scr2*2)+m_fixture.m_score1)){
						m_fixture.m_resulttype=4;
						return true;
					}else if ((m_leg1scr1+(m_fixture.m_score2*2)) < ((m_leg1scr2*2)+m_fixture.m_score1)){
						m_fixture.m_resulttype=4;
						return true;
					}else{
						// tie after 2nd leg, so extra time
						return false;
					}
				}

			}else if (m_half==5){
				// After extra time a level aggregate gives result type 3 and returns false, with
				// no doubled-goal rule.
				if ((m_leg1scr1+m_fixture.m_score2) > (m_leg1scr2+m_fixture.m_score1)){
					m_fixture.m_resulttype=2;
					return true;
				}else if ((m_leg1scr1+m_fixture.m_score2) < (m_leg1scr2+m_fixture.m_score1)){
					m_fixture.m_resulttype=2;
					return true;
				}else{
					m_fixture.m_resulttype=3;
					return false;
				}
			}
		}
		return false;
	}

	/**
	 * Picks a text variant for key t_txt by appending a random number, then fills in names through
	 * m_ParseText.
	 */
	public static c_MatchComment m_MatchText(String t_txt, c_TMatchPlayer t_p1, c_TMatchPlayer t_p2, c_TMatchPlayer t_defender, c_TMatchPlayer t_attacker) {
		int t_l = 100;
		int t_rand = 0;
		String t_text = "";
		// Pick a random text variant that has no unresolved marker and was not used recently
		do {
			// The range shrinks each try (100, 99, and so on). Variants still containing "@", or
			// used recently, are skipped, and after 100 tries the last pick is used anyway.
			t_rand = bb_various.g_MyRand(t_l);
			t_text = bb_class_locale.g_LText(t_txt + String.valueOf(t_rand), false, bb_class_locale.g_LLCODE_NONE);
			t_l--;
			if (t_text.indexOf("@") == -1) {
				if (m_RecentText(t_txt + String.valueOf(t_rand)) == 0) {
					break;
				}
			}
		} while (!(t_l == 0));
		return m_ParseText(bb_class_locale.g_LText(t_txt + String.valueOf(t_rand), false, bb_class_locale.g_LLCODE_NONE), t_p1, t_p2, t_defender, t_attacker);
	}

	/**
	 * Fills the tags in order: team names first, then the named defender and attacker, then random
	 * players for any remaining position tags, then the two named players and the age.
	 */
	public static c_MatchComment m_ParseText(String t_txt, c_TMatchPlayer t_p1, c_TMatchPlayer t_p2, c_TMatchPlayer t_defender, c_TMatchPlayer t_attacker) {
		c_MatchComment t_ret = new c_MatchComment().m_MatchComment_new(t_txt, -1);
		if (m_attackingteam != null) {
			t_ret.p_ReplaceText("$attackingteamname", c_TextLTR.m_LTR(m_attackingteam.m_tla), m_attackingteam.m_labelcolour);
		}
		if (m_defendingteam != null) {
			t_ret.p_ReplaceText("$defendingteamname", c_TextLTR.m_LTR(m_defendingteam.m_tla), m_defendingteam.m_labelcolour);
		}
		if (t_defender != null) {
			// Named players go in before the random fill, so they take precedence over random
			// names for the same tags.
			t_ret.p_ReplaceText2("$defendingdefendername", t_defender, true, bb_empty.g_emptyString);
		}
		if (t_attacker != null) {
			t_ret.p_ReplaceText2("$attackingforwardname", t_attacker, true, bb_empty.g_emptyString);
		}
		if (m_attackingteam != null) {
			t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_ReplaceRandomPlayerName(0, t_ret.p_GetText3(), "$attackingkeepername"));
			t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_ReplaceRandomPlayerName(1, t_ret.p_GetText3(), "$attackingdefendername"));
			t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_ReplaceRandomPlayerName(2, t_ret.p_GetText3(), "$attackingmidfieldername"));
			t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_ReplaceRandomPlayerName(3, t_ret.p_GetText3(), "$attackingforwardname"));
		}
		if (m_defendingteam != null) {
			t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).p_ReplaceRandomPlayerName(0, t_ret.p_GetText3(), "$defendingkeepername"));
			t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).p_ReplaceRandomPlayerName(1, t_ret.p_GetText3(), "$defendingdefendername"));
			t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).p_ReplaceRandomPlayerName(2, t_ret.p_GetText3(), "$defendingmidfieldername"));
			t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).p_ReplaceRandomPlayerName(3, t_ret.p_GetText3(), "$defendingforwardname"));
		}
		// $playername2 is handled before $playername, whose text is a prefix of it.
		if (t_p2 != null) {
			t_ret.p_ReplaceText2("$playername2", t_p2, true, bb_empty.g_emptyString);
		}
		if (t_p1 != null) {
			t_ret.p_ReplaceText2("$playername", t_p1, true, bb_empty.g_emptyString);
			t_ret.p_ReplaceText("$age", c_TextLTR.m_LTR2(t_p1.m_pp.p_GetAge()), bb_empty.g_emptyString);
		}
		return t_ret;
	}

	/**
	 * Reads one "KEY=value" line. It returns false only at /LEVEL, which ends the block, and true
	 * for lines with no known key, such as the LEVEL header. Keys are found by substring, and a
	 * later match wins.
	 */
	public static boolean m_ParseTrainingData(String t_str) {
		boolean t_ret = true;
		if (t_str.indexOf("/LEVEL") != -1) {
			return false;
		}
		String t_val = "NONE";
		if (t_str.indexOf("MAX_ATTEMPTS") != -1) {
			t_val = "MAX_ATTEMPTS";
		}
		if (t_str.indexOf("START_DIST") != -1) {
			t_val = "START_DIST";
		}
		if (t_str.indexOf("KEEPER") != -1) {
			t_val = "KEEPER";
		}
		if (t_str.indexOf("NUM_DEFENDERS") != -1) {
			t_val = "NUM_DEFENDERS";
		}
		if (t_str.indexOf("NUM_TEAMMATES") != -1) {
			t_val = "NUM_TEAMMATES";
		}
		if (t_str.indexOf("TIME_LIMIT") != -1) {
			t_val = "TIME_LIMIT";
		}
		if (t_str.indexOf("START_X") != -1) {
			t_val = "START_X";
		}
		if (t_str.indexOf("START_Y") != -1) {
			t_val = "START_Y";
		}
		// POLE_START_X also contains START_X, so this later check overrides it; "POLE_START_X=12"
		// sets only m_training_pole_start_x to 12.
		if (t_str.indexOf("POLE_START_X") != -1) {
			t_val = "POLE_START_X";
		}
		if (t_str.indexOf("POLE_START_Y") != -1) {
			t_val = "POLE_START_Y";
		}
		if (t_str.indexOf("POLE_COUNT") != -1) {
			t_val = "POLE_COUNT";
		}
		if (t_str.indexOf("POLE_DIRECTION") != -1) {
			t_val = "POLE_DIRECTION";
		}
		if (t_str.indexOf("POLE_MAX_ANGLE") != -1) {
			t_val = "POLE_MAX_ANGLE";
		}
		if (t_str.indexOf("POLE_DISTANCE") != -1) {
			t_val = "POLE_DISTANCE";
		}
		if (t_str.indexOf("ZONE_SIZE") != -1) {
			t_val = "ZONE_SIZE";
		}
		if (t_str.indexOf("ZONE_DISTANCE") != -1) {
			t_val = "ZONE_DISTANCE";
		}
		if (t_str.indexOf("ZONE_TYPE") != -1) {
			t_val = "ZONE_TYPE";
		}
		if (t_str.indexOf("PASSES_REQUIRED") != -1) {
			t_val = "PASSES_REQUIRED";
		}
		if (t_val.compareTo("NONE") == 0) {
			return true;
		}
		// Removes "KEY=" and parses the rest as an integer; text that is not an integer throws
		// NumberFormatException.
		float t_processed = (float)Integer.parseInt(bb_std_lang.replace(t_str.trim(), t_val + "=", bb_empty.g_emptyString).trim());
		bb_various.g_Applog(t_val + " = " + String.valueOf(t_processed));
		if (t_val.compareTo("MAX_ATTEMPTS") == 0) {
			m_training_max_attempts = (int)t_processed;
		} else {
			if (t_val.compareTo("START_DIST") == 0) {
				m_training_start_dist = (int)t_processed;
			} else {
				if (t_val.compareTo("KEEPER") == 0) {
					m_training_keeper = (int)t_processed;
				} else {
					if (t_val.compareTo("NUM_DEFENDERS") == 0) {
						m_training_num_defenders = (int)t_processed;
					} else {
						if (t_val.compareTo("NUM_TEAMMATES") == 0) {
							m_training_num_teammates = (int)t_processed;
						} else {
							if (t_val.compareTo("TIME_LIMIT") == 0) {
								m_training_time_limit = (int)t_processed;
							} else {
								if (t_val.compareTo("START_X") == 0) {
									m_training_start_x = (int)t_processed;
								} else {
									if (t_val.compareTo("START_Y") == 0) {
										m_training_start_y = (int)t_processed;
									} else {
										if (t_val.compareTo("POLE_START_X") == 0) {
											m_training_pole_start_x = (int)t_processed;
										} else {
											if (t_val.compareTo("POLE_START_Y") == 0) {
												m_training_pole_start_y = (int)t_processed;
											} else {
												if (t_val.compareTo("POLE_COUNT") == 0) {
													m_training_pole_count = (int)t_processed;
												} else {
													if (t_val.compareTo("POLE_DIRECTION") == 0) {
														m_training_pole_direction = (int)t_processed;
													} else {
														if (t_val.compareTo("POLE_MAX_ANGLE") == 0) {
															m_training_pole_max_angle = (int)t_processed;
														} else {
															if (t_val.compareTo("POLE_DISTANCE") == 0) {
																m_training_pole_distance = (int)t_processed;
															} else {
																if (t_val.compareTo("ZONE_SIZE") == 0) {
																	m_training_zone_size = (int)t_processed;
																} else {
																	if (t_val.compareTo("ZONE_DISTANCE") == 0) {
																		m_training_zone_distance = (int)t_processed;
																	} else {
																		if (t_val.compareTo("ZONE_TYPE") == 0) {
																			m_training_zone_type = (int)t_processed;
																		} else {
																			if (t_val.compareTo("PASSES_REQUIRED") == 0) {
																				m_training_passes_required = (int)t_processed;
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return t_ret;
	}

	/**
	 * Records a scored kick at the current kick index; the human flag picks the shootout goal
	 * text.
	 */
	public static c_MatchComment m_PenaltyGoal(boolean t_human) {
		m_commtime = bb_app.g_Millisecs();
		m_penshootoutrecord[m_penshootoutnumber] = 1;
		c_MatchComment t_mc = null;
		String t_text = "CMATCHTEXT_PENALTYGOAL";
		if (t_human) {
			t_text = "CMATCHTEXT_PENALTYSHOOTOUT_GOAL";
		}
		t_mc = m_MatchText(t_text, null, null, null, null);
		return t_mc;
	}

	/**
	 * Records a missed kick at the current kick index.
	 */
	public static c_MatchComment m_PenaltyMiss() {
		m_commtime = bb_app.g_Millisecs();
		m_penshootoutrecord[m_penshootoutnumber] = 0;
		c_MatchComment t_mc = null;
		String t_text = "CMATCHTEXT_PENALTYMISS";
		t_mc = m_MatchText(t_text, null, null, null, null);
		return t_mc;
	}

	/**
	 * Announces the next taker and sets the next shootout stage: 12 when the kicking side is the
	 * player's club (taken in the engine), 7 for a simulated kick.
	 */
	public static c_MatchComment m_PenaltyStepUp(c_TBase_Team t_attackingteam) {
		m_commtime = bb_app.g_Millisecs();
		int t_playercolou = -1;
		if (t_attackingteam.m_id == bb_gamestate.g_player.m_clubid) {
			t_playercolou = 12;
		} else {
			t_playercolou = 7;
		}
		m_commstage = t_playercolou;
		c_MatchComment t_mc = null;
		String t_text = "CMATCHTEXT_PENALTYSTEPUP";
		// Kicks 1 to 5 get the plain text; kick 6 uses WIN when team 2 leads by 2 or more and STAY
		// when team 1 leads by 3 or more. After kick 10, even kicks use WIN when level and STAY
		// otherwise.
		if (m_penshootoutnumber == 1 || m_penshootoutnumber == 2 || m_penshootoutnumber == 3 || m_penshootoutnumber == 4 || m_penshootoutnumber == 5) {
			t_text = "CMATCHTEXT_PENALTYSTEPUP";
		} else {
			if (m_penshootoutnumber == 6) {
				if (m_fixture.m_penscore2 - m_fixture.m_penscore1 >= 2) {
					t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
				} else {
					if (m_fixture.m_penscore1 - m_fixture.m_penscore2 >= 3) {
						t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
					} else {
						t_text = "CMATCHTEXT_PENALTYSTEPUP";
					}
				}
			} else {
				if (m_penshootoutnumber == 7) {
					if (m_fixture.m_penscore1 - m_fixture.m_penscore2 >= 2) {
						t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
					} else {
						if (m_fixture.m_penscore2 - m_fixture.m_penscore1 >= 2) {
							t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
						} else {
							t_text = "CMATCHTEXT_PENALTYSTEPUP";
						}
					}
				} else {
					if (m_penshootoutnumber == 8) {
						if (m_fixture.m_penscore2 - m_fixture.m_penscore1 >= 1) {
							t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
						} else {
							if (m_fixture.m_penscore1 - m_fixture.m_penscore2 >= 2) {
								t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
							} else {
								t_text = "CMATCHTEXT_PENALTYSTEPUP";
							}
						}
					} else {
						if (m_penshootoutnumber == 9) {
							if (m_fixture.m_penscore1 - m_fixture.m_penscore2 >= 1) {
								t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
							} else {
								if (m_fixture.m_penscore2 - m_fixture.m_penscore1 >= 1) {
									t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
								} else {
									t_text = "CMATCHTEXT_PENALTYSTEPUP";
								}
							}
						} else {
							if (m_penshootoutnumber == 10) {
								if (m_fixture.m_penscore2 - m_fixture.m_penscore1 >= 0) {
									t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
								} else {
									if (m_fixture.m_penscore1 - m_fixture.m_penscore2 >= 1) {
										t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
									} else {
										t_text = "CMATCHTEXT_PENALTYSTEPUP";
									}
								}
							} else {
								if (m_penshootoutnumber % 2 == 0) {
									if (m_fixture.m_penscore1 == m_fixture.m_penscore2) {
										t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
									} else {
										t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
									}
								} else {
									t_text = "CMATCHTEXT_PENALTYSTEPUP";
								}
							}
						}
					}
				}
			}
		}
		t_mc = m_MatchText(t_text, null, null, null, null);
		return t_mc;
	}

	/**
	 * Engine goal against the human side: credits the opponent in the fixture, pushes the minute,
	 * holds the clock for four commentary steps, clears forced corners and free kicks, and counts
	 * against the player's stats outside friendlies. It does nothing in a tutorial.
	 */
	public static int m_PlayerConceded() {
		if (m_IsTutorial() != 0) {
			return 0;
		}
		m_lastgoalby = bb_class_matchenginesoccer.g_activeball.m_goalscoredby;
		// The first argument is true when the human side is away, i.e. the scoring opponent is
		// home.
		m_fixture.p_GoalScored(m_myteam != m_team1, false, -1, false, -1, m_matchmin);
		if (m_myteam.m_id != m_team1.m_id) {
			bb_generated.g_tMatch_HomeTeamScored.m_value = 1.0f;
		} else {
			bb_generated.g_tMatch_AwayTeamScored.m_value = 1.0f;
		}
		c_TMatchTeam t_matchteam = c_TMatchTeam.m_GetTeam(false);
		t_matchteam.m_goals = t_matchteam.m_goals + 1;
		t_matchteam.m_goalTimes.p_Push45(m_matchmin);
		m_matchtick = bb_app.g_Millisecs() + (m_textspeed * 4);
		m_UpdateScore();
		c_MatchEngine.m_forcecorner = 0;
		c_MatchEngine.m_forcefreekick = null;
		c_TScreen_Match.m_UpdateTeamScores();
		if (!m_fixture.p_IsFriendly()) {
			bb_gamestate.g_player.p_IncreaseStatGoalsAgainst(1);
		}
		return 0;
	}

	/**
	 * Engine goal by the human side. The assist goes to the scorer's m_passedtoby when set; the
	 * rest mirrors m_PlayerConceded for the other side.
	 */
	public static int m_PlayerScored() {
		c_TQuickMessage.m_Enqueue(new c_QuickScoreMessage().m_QuickScoreMessage_new(1), 2500);
		int t_assistid = -1;
		boolean t_hasassist = false;
		if (bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_passedtoby != null) {
			t_hasassist = true;
			t_assistid = bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_passedtoby.m_pp.m_id;
		}
		m_lastgoalby = bb_class_matchenginesoccer.g_activeball.m_goalscoredby;
		m_fixture.p_GoalScored(m_myteam == m_team1, true, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_pp.m_id, t_hasassist, t_assistid, m_matchmin);
		if (m_myteam.m_id == m_team1.m_id) {
			bb_generated.g_tMatch_HomeTeamScored.m_value = 1.0f;
		} else {
			bb_generated.g_tMatch_AwayTeamScored.m_value = 1.0f;
		}
		c_TMatchTeam t_matchteam = c_TMatchTeam.m_GetTeam(true);
		t_matchteam.m_goals = t_matchteam.m_goals + 1;
		t_matchteam.m_goalTimes.p_Push45(m_matchmin);
		m_matchtick = bb_app.g_Millisecs() + (m_textspeed * 4);
		m_UpdateScore();
		c_MatchEngine.m_forcecorner = 0;
		c_MatchEngine.m_forcefreekick = null;
		c_TScreen_Match.m_UpdateTeamScores();
		if (!m_fixture.p_IsFriendly()) {
			bb_gamestate.g_player.p_IncreaseStatGoalsFor(1, true);
		}
		return 0;
	}

	/**
	 * Sends the message only while FTUE or training FTUE is enabled.
	 */
	public static void m_PostFTUEMessage(String t_message, String t_param) {
		if (!c_FTUE.m_Get().p_IsEnabled()) {
			if (!c_FTUE.m_Get().p_IsTrainingEnabled()) {
				return;
			}
		}
		Post.send(t_message, t_param);
	}

	public static int m_QuitTutorial() {
		m_EndEngine();
		return 0;
	}

	/**
	 * Returns 1 when the key is among the last ten used, 0 after recording it. Each repeat found
	 * bumps a counter; once 100 repeats in a row have been counted, the lookup is skipped and the
	 * key accepted. An accepted key resets the counter and is added, and the list is trimmed to
	 * ten.
	 */
	public static int m_RecentText(String t_txt) {
		boolean t_found = false;
		if (m_lst_recenttext == null) {
			m_lst_recenttext = new c_List8().m_List_new();
		}
		if (m_recenttext_count < 100) {
			c_Node18 t_node = m_lst_recenttext.p_FirstNode();
			while (t_node != null) {
				String t_str = t_node.p_Value();
				t_node = t_node.p_NextNode();
				if (t_str.compareTo(t_txt) == 0) {
					t_found = true;
					break;
				}
			}
			if (t_found) {
				m_recenttext_count = m_recenttext_count + 1;
				return 1;
			}
		}
		m_recenttext_count = 0;
		m_lst_recenttext.p_AddLast9(t_txt);
		while (m_lst_recenttext.p_Count() > 10) {
			m_lst_recenttext.p_RemoveFirst2();
		}
		return 0;
	}

	/**
	 * Restarts the drill incident in the engine with a new placeholder player. Because
	 * m_IsTraining returns 0, the attempt check never blocks it.
	 */
	public static int m_ResetTraining() {
		bb_various.g_Applog("ResetTraining");
		if (m_IsTraining() == 0 || m_training_attempt < m_training_max_attempts) {
			c_MatchEngine.m_CreateIncident(m_actiontype, new c_TMatchPlayer().m_TMatchPlayer_new(false), true);
		}
		return 0;
	}

	/**
	 * Clears attempts, results, the time limit (-1) and the layout values before a drill file is
	 * read.
	 */
	public static int m_ResetTrainingValues(c_Person_Player t_p) {
		m_training_player = t_p;
		m_training_result = -1;
		m_training_max_attempts = 0;
		m_training_attempt = 0;
		for (int t = 0; t <= bb_std_lang.length(m_training_success) - 1; t = t + 1) {
			m_training_success[t] = 0;
		}
		m_training_time_limit = -1;
		m_training_start_dist = 0;
		m_training_keeper = 0;
		m_training_num_defenders = 0;
		m_training_num_teammates = 0;
		m_training_start_x = 0;
		m_training_start_y = 0;
		m_training_pole_start_x = 0;
		m_training_pole_start_y = 0;
		m_training_pole_direction = 0;
		m_training_pole_max_angle = 0;
		m_training_pole_count = 0;
		m_training_pole_distance = 0;
		m_training_passes_required = 0;
		m_training_passes_made = 0;
		return 0;
	}

	/**
	 * Sets the new state; resuming into state 1 at minute 0 also posts the kick-off text and
	 * sound.
	 */
	public static void m_ResumeMatch(int t_newstate) {
		m_SetMatchState(t_newstate, false);
		if (m_matchmin == 0 && m_matchstate == 1) {
			c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, new c_MatchComment().m_MatchComment_new(bb_class_locale.g_LText("match_KickOff", false, bb_class_locale.g_LLCODE_NONE), 0));
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICKOFF);
		}
	}

	/**
	 * Sets the stadium for an away match. The size and pitch quality come from m_team1's strength:
	 * over 85 gives size 25 and quality 5, down to 30 or less giving 0 and 1. The size is spread
	 * over five stands with a seed from t_team's id, and t_team's seat colours are applied.
	 * Returns the quality.
	 */
	public static int m_SetFacilitiesFromTeam(c_TBase_Team t_team) {
		int t_quality = 1;
		if (m_team1.m_strength > 85) {
			bb_generated.g_tMatch_StadiumSize.m_value = 25.0f;
			t_quality = 5;
		} else if (m_team1.m_strength > 75) {
			bb_generated.g_tMatch_StadiumSize.m_value = 20.0f;
			t_quality = 4;
		} else if (m_team1.m_strength > 60) {
			bb_generated.g_tMatch_StadiumSize.m_value = 15.0f;
			t_quality = 3;
		} else if (m_team1.m_strength > 45) {
			bb_generated.g_tMatch_StadiumSize.m_value = 10.0f;
			t_quality = 2;
		} else if (m_team1.m_strength > 30) {
			bb_generated.g_tMatch_StadiumSize.m_value = 5.0f;
			t_quality = 1;
		} else {
			bb_generated.g_tMatch_StadiumSize.m_value = 0.0f;
			t_quality = 1;
		}
		// Seed from the team id so the same team always gets the same stadium layout
		bb_random.g_Seed = t_team.m_id * 12347;
		// Strength 70 gives size 15 and three per stand; strength 20 gives 0 per stand, then stand
		// 3 is raised to 1.
		int[] t_stands = new int[5];
		int t_assigned = 0;
		int t_Left = (int)bb_generated.g_tMatch_StadiumSize.m_value;
		for (int t = 0; t <= 4; t = t + 1) {
			t_stands[t] = t_Left / 5;
			t_assigned += t_stands[t];
		}
		if (t_stands[3] == 0) {
			t_stands[3] = 1;
			t_assigned += 1;
		}
		// Leftovers go one each to shuffled stands 0 to 3 only when the total is not a multiple of
		// five; every size above is a multiple of five.
		if (t_assigned < t_Left) {
			int[] t_standarray = new int[4];
			t_standarray[0] = 0;
			t_standarray[1] = 1;
			t_standarray[2] = 2;
			t_standarray[3] = 3;
			bb_various.g_Shuffle(t_standarray, 10);
			int t_p = 0;
			for (int t2 = t_assigned; t2 <= t_Left - 1; t2 = t2 + 1) {
				t_stands[t_standarray[t_p]] += 1;
				t_p += 1;
			}
		}
		bb_gamestate.g_player.m_tweaks.p_SetFacilityLevel(FacilityRef.m_Pitch, t_quality);
		bb_gamestate.g_player.m_tweaks.p_SetFacilityLevel(FacilityRef.m_StandN, t_stands[0]);
		bb_gamestate.g_player.m_tweaks.p_SetFacilityLevel(FacilityRef.m_StandS, t_stands[1]);
		bb_gamestate.g_player.m_tweaks.p_SetFacilityLevel(FacilityRef.m_StandW, t_stands[2]);
		bb_gamestate.g_player.m_tweaks.p_SetFacilityLevel(FacilityRef.m_StandE, t_stands[3]);
		bb_gamestate.g_player.m_tweaks.p_SetFacilityLevel(FacilityRef.m_Corners, t_stands[4]);
		bb_generated.g_tStadiumCol_SeatCol1.m_col.p_SetFromString(t_team.p_GetStadiumColour(1), 0, -1);
		bb_generated.g_tStadiumCol_SeatCol2.m_col.p_SetFromString(t_team.p_GetStadiumColour(2), 0, -1);
		bb_generated.g_tStadiumCol_SeatCol3.m_col.p_SetFromString(t_team.p_GetStadiumColour(3), 0, -1);
		return t_quality;
	}

	/**
	 * Every state change in this class goes through here.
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

	/**
	 * Creates the two tutorial labels parked at x -1000 and sets crowd ambience to 0;
	 * m_CreateTraining slides text between the labels.
	 */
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

	/**
	 * Prepares a fixture: resets clock, scores and sampled leads, picks the home and away teams
	 * and which one is human, halves a non-league opponent's strength, reads first-leg scores,
	 * clears the shootout record, sets the stadium and pitch, the skill multiplier and caps,
	 * engine setup, scripts and assistant comments. Incidents are scheduled last.
	 */
	public static int m_SetUpFixture(c_TCompetition t_comp, c_TFixture t_fix){

		// -1 after m_Clear, so the labels are recreated after every teardown.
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
		m_humanwinning_75mins = 0;
		m_humanwinning_halftime = 0;
		m_humanwinning_halfextratime = 0;
		m_humanwinning_fulltime = 0;
		m_humanwinning_fullextratime = 0;
		m_humanwinning_penalties = 0;


		m_LastUpdateTime = bb_app.g_Millisecs();

		m_doubleUpdate = false;

		bb_various.g_Applog("SetUpFixture");

		c_TBase_Team t_team1 = c_TClub.m_SelectById(t_fix.p_GetHomeTeamId(null), false);
		c_TBase_Team t_team2 = c_TClub.m_SelectById(t_fix.p_GetAwayTeamId(null), false);
		m_team1 = t_team1;
		m_team2 = t_team2;
		if(m_team1.m_id == bb_gamestate.g_player.m_myclub.m_id){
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
		// Forced so that a previous match's state 2 or 15 cannot block the reset.
		m_SetMatchState(0, true);

		m_formationBackedUp = false;
		m_pitchlevel = 0;

		if(m_myteam == m_team1){
			bb_generated.g_tMatch_PlayerAtHome.m_value = 1.0f;
			if(!bb_gamestate.g_player.p_LockedFromConstruction(0)){
				m_pitchlevel = bb_gamestate.g_player.m_facilities[0];
			}
			// At home the stadium size is the sum of facilities 1 to 5; away,
			// m_SetFacilitiesFromTeam derives it from the home side.
			bb_generated.g_tMatch_StadiumSize.m_value = bb_gamestate.g_player.m_facilities[1] + bb_gamestate.g_player.m_facilities[2] + bb_gamestate.g_player.m_facilities[3] + bb_gamestate.g_player.m_facilities[4] + bb_gamestate.g_player.m_facilities[5];
			bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();
		}else{
			bb_generated.g_tMatch_PlayerAtHome.m_value = 0.0f;
			m_pitchlevel = m_SetFacilitiesFromTeam(m_team1);
		}
		// In weather season 3 a pitch level of 1 to 4 drops by one; 0 and 5 stay.
		if(m_pitchlevel > 0 && m_pitchlevel < 5 && bb_gamestate.g_player.p_GetWeatherSeason() == 3){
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
		bb_gamestate.g_player.m_injuredInMatch.p_Clear();

		// A streak of 2 inside the clamps with a modifier of 0.05 gives 1.1.
		m_skillDifficultyMod = bb_math2.g_Clamp2(bb_generated.g_tPlayerSaved_CurrentStreak.p_Output(), bb_generated.g_tStreakDifficulty_LowerStreakClamp.p_Output(), bb_generated.g_tStreakDifficulty_UpperStreakClamp.p_Output())*bb_generated.g_tStreakDifficulty_SkillModifier.p_Output() + 1.0f;
		m_skillsClampHuman = 100.0f;
		m_skillsClampOpp = 100.0f;

		c_MatchEngine.m_SetUp_Normal();

		// Scripts load when FTUE or training FTUE is enabled; otherwise they are cleared so the
		// FTUE checks fail.
		if (c_FTUE.m_Get().p_IsEnabled() || c_FTUE.m_Get().p_IsTrainingEnabled()){
			m_LoadScriptedMatchChances();
		}else{
			m_scriptedChances = null;
			m_isScriptedChance = false;
		}
		m_scriptedChanceCount = 0;
		c_AssistantComment.m_ClearList();

		// Incidents come last because they read the squads, pitch level and scripts set above.
		m_SetUpMatchIncidents();
		bb_various.g_Applog("SetUpFixtureDone");
		return 0;

	}

	/**
	 * Clears the 120 minute slots and schedules incidents. In the FTUE match the human side gets
	 * only scripted chances; otherwise it gets player incidents. The opponents always get player
	 * incidents, and non-FTUE matches add four fixed chances. Holding key code 32 instead sets the
	 * home score to 1 and schedules nothing.
	 */
	public static int m_SetUpMatchIncidents(){
		for(int i = 0; i <= 119; i = i + 1){
			m_incident[i] = null;
		}

		if(bb_input.g_KeyDown(32) != 0){
			m_fixture.m_score1 = 1;
			return 0;
		}

		c_Person_Player.m_sortby = 25;
		bb_gamestate.g_player.m_list_squad.p_Sort2(false, null);

		//In the FTUE match an incident is placed at the minute of each scripted chance
		if(m_IsFTUEMatch() == true){
			c_KeyEnumerator10 keys = m_scriptedChances.m_chances.p_Keys().p_ObjectEnumerator();
			while(keys.p_HasNext()){
				String key = keys.p_NextObject();
				// Script minute k goes into slot k-1, which m_UpdateClock reads when the minute
				// reaches k, matching the key m_ChanceForPlayer looks up; "23" fills slot 22.
				m_incident[Integer.parseInt(key.trim()) - 1] = c_MatchIncident.m_Create(1, 0, 0);
			}
		}else{
			m_SetUpPlayerIncidents(c_TMatchTeam.m_GetTeam(true).m_list_squad);
		}
		m_SetUpPlayerIncidents(c_TMatchTeam.m_GetTeam(false).m_list_squad);

		if(!m_IsFTUEMatch()){
			// These chances are written straight into their slots and replace any player incident
			// already there.
			m_incident[bb_various.g_MyRand2(0, 44)] = c_MatchIncident.m_Create(1, 0, 0);
			// Relationship 1 above a random 60 to 140 adds a fans chance (incident 14) between
			// minutes 9 and 89.
			if(bb_gamestate.g_player.p_GetRelationship(1) > bb_various.g_MyRand2(60,140)){
				m_incident[bb_various.g_MyRand2(9,89)] = c_MatchIncident.m_Create(14, 0, 0);
			}
			m_incident[bb_various.g_MyRand2(45,89)] = c_MatchIncident.m_Create(1, 0, 0);
			m_incident[bb_various.g_MyRand2(90, 119)] = c_MatchIncident.m_Create(1, 0, 0);
		}
		return 0;
	}

	/**
	 * Schedules incidents for each player in t_lst through m_GetFreeIncidentTime. Types: 2 red, 3
	 * yellow, 4 injury, 5 tired, 6 unhappy, 8 dislike, 9 and 10 trait moments, 11 pitch injury, 12
	 * young player, 13 wise player, 15 game changer, 16 happiness injury, 17 raw player. Only the
	 * human side gets the energy, age, relationship and role incidents.
	 */
	public static int m_SetUpPlayerIncidents(c_TMatchPlayerStack t_lst){
		c_TMatchPlayer t_player;
		float t_happiness;
		int t_injuredPlayerSelNo = -1;
		//On a poor pitch, one time in five a random selection number is marked for a pitch injury
		if(m_pitchlevel < 3 && bb_various.g_MyRand(5) == 1){
			t_injuredPlayerSelNo = bb_various.g_MyRand2(0, 10);
		}

		// Read from the FTUE flag itself, not m_IsFTUEMatch, so it holds even when no script
		// loaded.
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
			// Morale and injury rolls run for everyone outside FTUE and only for the opponents in
			// FTUE; red and yellow incidents are still held back in FTUE, while injuries are not.
			if(!t_isFTUEMatch || (t_isFTUEMatch && !t_player.m_humanteam)){
				// The chain stops at the first roll that passes, so a player gets at most one of
				// red, yellows or injury here. Trait 11 makes a second yellow more likely:
				// MyRand(2) instead of MyRand(4).
				if((t_happiness < 35.0f || t_player.m_pp.p_GetTrait(true) == 11) && bb_various.g_MyRand(15) == 1){
					if(!t_isFTUEMatch){
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(2, t_player.m_pp.m_id, 0);
					}
				}else if((t_happiness < 35.0f || t_player.m_pp.p_GetTrait(true) == 12) && bb_various.g_MyRand(10) == 1){
					if(!t_isFTUEMatch){
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(3, t_player.m_pp.m_id, 0);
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
					// Tired incident between minutes 10 and 44; m_UpdateClock fires it only if
					// energy is still 35 or less.
					m_incident[m_GetFreeIncidentTime(10, 44)] = c_MatchIncident.m_Create(5, t_player.m_pp.m_id, 0);
				}
				// MyRand(50) above happiness: a player at 20 happiness gets an unhappy incident on
				// 30 rolls in 50, and one at 50 or more never does.
				if(bb_various.g_MyRand(50) > t_happiness){
					m_incident[m_GetFreeIncidentTime(0, 89)] = c_MatchIncident.m_Create(6, t_player.m_pp.m_id, 0);
				}

				//Check for age specific incidents
				if(t_player.m_pp.p_IsRookie()){//rookie
					// Rookie keeper: one in eight a red (held back in FTUE), otherwise a
					// young-player incident. Outfield rookie: one in six a yellow, otherwise the
					// same. Each rookie also gets one in minutes 90 to 119, and raw starters a raw
					// incident.
					if(t_player.m_pp.m_position == 0){
						if(bb_various.g_MyRand(8) == 1){
							if(!t_isFTUEMatch){
								m_incident[m_GetFreeIncidentTime(0, 89)] = c_MatchIncident.m_Create(2, t_player.m_pp.m_id, 0);
							}
						}else{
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
					m_incident[m_GetFreeIncidentTime(90, 119)] = c_MatchIncident.m_Create(12, t_player.m_pp.m_id, 0);
					if(t_player.m_pp.p_IsRaw() && t_player.m_pp.m_selno < 11){
						m_incident[m_GetFreeIncidentTime(10, 44)] = c_MatchIncident.m_Create(17, t_player.m_pp.m_id, 0);
					}
				}else if(t_player.m_pp.m_position != 0 && t_player.m_pp.p_GetAge() > 30){
					// A veteran outfield player gets a wise-player chance one time in sixteen,
					// outside FTUE.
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
						m_incident[m_GetFreeIncidentTime(0, 119)] = c_MatchIncident.m_Create(8, t_player.m_pp.m_id, t_person2.m_id);
					}
				}
				//Check for role moments
				if(!t_isFTUEMatch){
					// Role moments need a one-in-two roll and the player in the right position and
					// side.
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

	/**
	 * Slot 0 always offers one retry; slot 1 is read from the player's holdings, and both are
	 * mirrored into the HUD tweaks.
	 */
	public static void m_SetUpRetries(){
		//Slot 0 always offers one retry per match
		m_retries_offeredSlot0 = 1;
		m_retries_remainingSlot0 = m_retries_offeredSlot0;
		bb_generated.g_tMatchHUD_RetriesRemainingSlot0.m_value = (float)m_retries_remainingSlot0;
		bb_generated.g_tMatchHUD_RetriesOfferedSlot0.m_value = (float)m_retries_offeredSlot0;
		m_SetUpRetriesSlot1();
	}

	/**
	 * A per-match retry is spent and gives one retry of type 1. Failing that, in-match retries
	 * give their count as type 2. With neither, the type shows which product the store offers, or
	 * 0.
	 */
	public static void m_SetUpRetriesSlot1(){
		int t_retriesOffered = bb_gamestate.g_player.m_slot1RetryPerMatch;
		if(t_retriesOffered > 0){
			//A per match retry is used up here and gives one retry
			bb_gamestate.g_player.m_slot1RetryPerMatch -= 1;
			t_retriesOffered = 1;
			m_retries_offeredSlot1 = t_retriesOffered;
			m_retries_remainingSlot1 = t_retriesOffered;
			bb_generated.g_tMatch_RetriesType.m_value = 1.0f;
		}else{
			t_retriesOffered = bb_gamestate.g_player.m_slot1RetryManyInMatch;
			if(t_retriesOffered > 0){
				m_retries_offeredSlot1 = t_retriesOffered;
				m_retries_remainingSlot1 = t_retriesOffered;
				bb_generated.g_tMatch_RetriesType.m_value = 2.0f;
			}else{
				//No retries held; the type depends on what the store offers
				m_retries_offeredSlot1 = 0;
				m_retries_remainingSlot1 = 0;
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

	/**
	 * Sets up a drill: picks the player's club and a random nearby club, settles label colours,
	 * enters state 7, loads the level's values, starts the drill incident in the engine and
	 * applies the card's attempts. Drill 22 also zooms the camera out fully.
	 */
	public static int m_SetUpTraining(int t_ttype, int t_lvl, c_Person_Player t_p, c_CoachingCard t_cc) {
		bb_std_lang.print("------------------->SetUpTraining:" + String.valueOf(t_ttype) + " Lvl:" + String.valueOf(t_lvl));
		m_ccard = t_cc;
		if (m_crowdambience1 < 0) {
			m_SetUp();
		}
		c_GameEngine.m_gamestate = 3;
		m_half = 1;
		m_matchmin = 0;
		m_matchtick = 0;
		m_skillDifficultyMod = 1.0f;
		c_TBase_Team t_t = null;
		c_TBase_Team t_ot = null;
		t_t = c_TClub.m_SelectById(bb_gamestate.g_player.m_myclub.m_id, false);
		m_team1 = t_t;
		// pick a random existing club near the player's own as the opponent
		do {
			t_ot = c_TClub.m_SelectById(bb_gamestate.g_player.m_myclub.m_id + bb_various.g_MyRand2(-100, 100), false);
			m_team2 = t_ot;
		} while (!(t_ot != null));
		m_myteam = t_t;
		m_oppteam = t_ot;
		m_attackingteam = t_t;
		m_myteam.m_labelcolour = m_myteam.p_GetShirtColour12();
		// Settles label colour clashes step by step: white is swapped for the second shirt colour,
		// then while the two still match, team 2 switches to the away kit and each later check
		// tries another colour, ending with fixed white or dark grey.
		String t_cl = m_team1.m_labelcolour;
		if (t_cl.compareTo("FFFFFF") == 0) {
			m_team1.m_labelcolour = m_team1.p_GetShirtColour22();
		}
		m_team2.m_labelcolour = m_team2.p_GetShirtColour12();
		if (m_team2.m_labelcolour.compareTo("FFFFFF") == 0) {
			m_team2.m_labelcolour = m_team2.p_GetShirtColour22();
		}
		if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
			m_team2.m_awaykit = 1;
		}
		if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
			m_team2.m_labelcolour = m_team2.p_GetShirtColour22();
		}
		if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
			m_team2.m_labelcolour = m_team2.p_GetShortsColour2();
		}
		if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
			m_team1.m_labelcolour = m_team2.p_GetShirtColour22();
		}
		if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
			m_team1.m_labelcolour = m_team1.p_GetShortsColour2();
		}
		if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
			m_team2.m_labelcolour = "FFFFFF";
		}
		if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
			m_team2.m_labelcolour = "333333";
		}

		m_SetMatchState(7, false);
		m_actiontype = t_ttype;
		m_training_level = t_lvl;
		m_ResetTrainingValues(t_p);
		m_LoadTrainingData(m_actiontype);
		c_MatchEngine.m_SetUp_Normal();
		// A coaching card's attempts replace MAX_ATTEMPTS read from the file.
		c_MatchEngine.m_CreateIncident(m_actiontype, new c_TMatchPlayer().m_TMatchPlayer_new(false), true);
		if (t_cc != null) {
			m_training_max_attempts = t_cc.m_attempts;
		}
		// Saves the match zoom for m_EndEngine to restore.
		if (m_actiontype == 22) {
			c_MatchEngine.m_matchzoom = c_MatchEngine.m_zoom;
			c_MatchEngine.m_zoom = bb_generated.g_tMatch_MaxCameraZoom.p_Output();
		}
		c_TScreen_TrainingHUD.m_ShowTimeLimit(m_training_time_limit > 0);
		return 0;
	}

	/**
	 * Enters state 1 and updates the play button; at minute 0 also posts kick-off text and sound.
	 */
	public static int m_StartMatch() {
		m_SetMatchState(1, false);
		c_TScreen_Match.m_UpdatePlayButton();
		if (m_matchmin == 0) {
			c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, new c_MatchComment().m_MatchComment_new(bb_class_locale.g_LText("match_KickOff", false, bb_class_locale.g_LLCODE_NONE), 0));
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICKOFF);
		}
		return 0;
	}

	/**
	 * Ball in goal during a drill, ignored once the drill is decided. Step 17 ends the tutorial;
	 * shooting drills 21, 23, 26, 30 and 31 count it as success; other drills count a failed
	 * attempt unless in a tutorial.
	 */
	public static int m_Training_InGoal() {
		if (m_training_result != -1) {
			return 0;
		}
		int i = m_actiontype;

		if (i == 17) {
			m_EndTutorial();
		} else if (i == 21 || i == 23 || i == 26 || i == 30 || i == 31) {
			m_UpdateTrainingAttempt(true);
		} else if (m_IsTutorial() == 0) {
			m_UpdateTrainingAttempt(false);
		}
		return 0;
	}

	/**
	 * Ball off the pitch: step 17 ends the tutorial; otherwise a failed attempt while the drill is
	 * undecided and has attempts.
	 */
	public static int m_Training_OffPitch() {
		if (m_actiontype == 17) {
			m_EndTutorial();
		} else {
			if (m_training_result != -1 || m_training_max_attempts == 0) {
			} else {
				m_UpdateTrainingAttempt(false);
			}
		}

		return 0;
	}

	/**
	 * Unless forced, sets the tweak only in a match action type and outside the replay state 11.
	 */
	public static void m_TrySetShowShootDirection(int t_value, boolean t_force) {
		if (t_force || (m_IsMatch() != 0 && m_matchstate != 11)) {
			bb_generated.g_tPitch_ShowShootDirection.m_value = t_value;
		}
	}

	/**
	 * Per-frame driver: measures the frame, runs the handler for the current state, opens tactics
	 * when allowed and updates the HUD.
	 */
	public static int m_Update() {
		m_LastUpdateTime = m_CachedMillisecs;
		m_CachedMillisecs = bb_app.g_Millisecs();
		int t_state = m_matchstate;
		m_laststate = t_state;
		// a slow frame gets a second update step to keep pace
		if (m_CachedMillisecs - m_LastUpdateTime >= 27) {
			m_doubleUpdate = true;
		} else {
			m_doubleUpdate = false;
		}
		if (t_state == 1) {
			m_UpdateClock();
		} else if (t_state == 3) {
			m_UpdateChance();
		} else if (t_state == 5) {
			m_UpdatePenalties();
		} else if (t_state == 7 || t_state == 9 || t_state == 12 || t_state == 14) {
			c_MatchEngine.m_UpdateMatch();
			if (m_doubleUpdate) {
				c_MatchEngine.m_UpdateMatch();
			}
		} else if (t_state == 10) {
			TapBall3D.update();
			// The second kick step runs only if the first left the state at 10.
			if (m_doubleUpdate && m_matchstate == 10) {
				TapBall3D.update();
			}
		} else if (t_state == 11) {
			c_MatchEngine.m_UpdateReplay();
			if (m_doubleUpdate) {
				c_MatchEngine.m_UpdateReplay();
			}
		} else if (t_state == 15) {
			c_MatchEngine.m_UpdateTransition();
		}
		// Checked after the state handler, so a tactics request made this frame is acted on in the
		// same call.
		if (m_CanGoToTactics()) {
			m_GoToTactics();
		}
		c_TScreen_MatchHUD.m_Update();
		return 0;
	}

	/**
	 * Plays out the current chance one stage at a time. It waits m_textspeed after the last
	 * comment, adds possession, moves the seconds, and lets queued comments play first. Then it
	 * acts on m_commstage, handing shots to m_DoAttackerVersusKeeperOutcome or the engine. Stages
	 * that fall through to the end are reset to 0, and stage 0 returns to the clock.
	 */
	public static int m_UpdateChance() {
		if (bb_app.g_Millisecs() <= m_commtime + m_textspeed) {
			return 0;
		}
		if (m_attackingteam != null) {
			c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_IncreasePossession(0.11f);
		}
		if (m_matchsecs < 60) {
			m_matchsecs = (int) (m_matchsecs + bb_random.g_Rnd2(1.0f, 10.0f));
			c_UIScreen_Match.m_SetTime(m_matchmin, m_matchsecs);
		}
		// While UpdateQueue returns true the stage waits and the timer restarts.
		if (c_TScreen_Match.m_UpdateQueue()) {
			m_commtime = bb_app.g_Millisecs();
			return 0;
		}
		int t_stage = m_commstage;
		if (t_stage == 0) {
			bb_std_lang.print("CCOMMSTAGE_OVER");
			m_SetMatchState(1, false);
			c_TScreen_Match.m_UpdatePlayButton();
			return 0;
		}
		if (t_stage == 1) {
			bb_various.g_Applog("CCOMMSTAGE_SHOOT");
			return 0;
		}
		if (t_stage == 2) {
			// opponent chance: one of my defenders tries to block before the shot on goal
			bb_various.g_Applog("CCOMMSTAGE_COMCHANCE");
			c_TMatchPlayer t_attacker;
			// The attacker is a defender one time in ten, then a midfielder one in five, else a
			// forward, with any player as a fallback.
			if (bb_various.g_MyRand(10) == 1) {
				t_attacker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(1);
			} else if (bb_various.g_MyRand(5) == 1) {
				t_attacker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(2);
			} else {
				t_attacker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(3);
			}
			if (t_attacker == null) {
				t_attacker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(-1);
			}
			c_TMatchPlayer t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(1);
			if (bb_various.g_MyRand(c_TMatchTeam.m_GetTeamById(m_myteam.m_id).m_formation.p_CountDefenders() + 1) == 1) {
				t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(2);
			}
			if (t_defender == null) {
				t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(-1);
			}
			if (t_defender != null && t_attacker != null) {
				int t_defenceSkill = bb_various.g_MyRand2(0, 4);
				// Roll 2 compares the defender's skill 0 with the attacker's skill 2 and uses the
				// tackle text; roll 3 compares skill 3 with skill 3 and uses the pace text.
				int t_attackSkill = t_defenceSkill == 0 ? 1 : t_defenceSkill;
				if (t_defenceSkill == 2 || t_defenceSkill == 1) {
					t_defenceSkill = 0;
				}
				if (t_defender.m_pp.m_skill[t_defenceSkill] > t_attacker.m_pp.m_skill[t_attackSkill]) {
					c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_ChanceBlocked(t_defenceSkill, t_defender, t_attacker));
					t_defender.m_stat_tackles++;
					t_defender.m_stat_tackleattempts++;
					return 0;
				}
				t_defender.m_stat_tackleattempts++;
				c_TScreen_Match.m_AddToQueue(m_ChanceNotBlocked(t_defenceSkill, t_defender, t_attacker), bb_empty.g_emptyString);
			}
			m_DoAttackerVersusKeeperOutcome(t_attacker, c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(0), false, false);
			return 0;
		}
		if (t_stage == 6) {
			// penalty: three in four are scored
			if (bb_various.g_MyRand(4) != 1) {
				// The taker comes from whichever match team belongs to the attacking club.
				boolean t_mine = m_attackingteam.m_id == bb_gamestate.g_player.m_myclub.m_id;
				c_TMatchPlayer t_taker = c_TMatchTeam.m_GetTeam(t_mine).p_GetPenaltyTaker();
				m_lastgoalby = t_taker;
				t_taker.p_GoalScored2(-1.0f);
				t_taker.m_myteam.m_ontarget++;
				t_taker.m_myteam.m_shots++;
				bb_std_lang.print("CCOMSTAGE_PENALTY goal");
				bb_std_lang.print("Shots = " + String.valueOf(t_taker.m_myteam.m_shots));
				bb_std_lang.print("OnTarget = " + String.valueOf(t_taker.m_myteam.m_ontarget));
				m_fixture.p_GoalScored(m_attackingteam.m_id == m_team1.m_id, true, t_taker.m_pp.m_id, false, -1, m_matchmin);
				bb_std_lang.print("TAKER:" + t_taker.m_pp.p_GetFullName(false));
				if (t_mine) {
					c_TScreen_Match.m_CheckRichComment(c_RichCommentTrigger.m_MyTeamGoal);
					if (!m_fixture.p_IsFriendly()) {
						bb_gamestate.g_player.p_IncreaseStatGoalsFor(1, true);
					}
				} else {
					c_TScreen_Match.m_CheckRichComment(c_RichCommentTrigger.m_OppTeamGoal);
					if (!m_fixture.p_IsFriendly()) {
						bb_gamestate.g_player.p_IncreaseStatGoalsAgainst(1);
					}
				}
				if (m_attackingteam.m_id == m_team1.m_id) {
					bb_generated.g_tMatch_HomeTeamScored.m_value = 1.0f;
				} else {
					bb_generated.g_tMatch_AwayTeamScored.m_value = 1.0f;
				}
				c_TMatchTeam t_scoringTeam = c_TMatchTeam.m_GetTeam(t_mine);
				t_scoringTeam.m_goals++;
				t_scoringTeam.m_goalTimes.p_Push45(m_matchmin);
				c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_MatchText("CMATCHTEXT_PENALTYGOAL", null, null, null, t_taker));
				m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
				m_commtime = bb_app.g_Millisecs();
				m_commstage = 0;
				m_UpdateScore();
				return 0;
			}
			c_TMatchPlayer t_keeper = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(0);
			if (t_keeper != null) {
				t_keeper.p_Saved();
			}
			c_TMatchPlayer t_taker = c_TMatchTeam.m_GetTeam(m_attackingteam.m_id == bb_gamestate.g_player.m_myclub.m_id).p_GetPenaltyTaker();
			bb_std_lang.print("CCOMSTAGE_PENALTY miss");
			if (t_taker != null) {
				t_taker.m_myteam.m_ontarget++;
				t_taker.m_myteam.m_shots++;
				bb_std_lang.print("Shots = " + String.valueOf(t_taker.m_myteam.m_shots));
				bb_std_lang.print("OnTarget = " + String.valueOf(t_taker.m_myteam.m_ontarget));
			}
			c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_MatchText("CMATCHTEXT_PENALTYMISS", null, null, null, null));
			m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
			m_commtime = bb_app.g_Millisecs();
		} else if (t_stage == 4 || t_stage == 15) {
			// free kick taken by the opponent's best player for it
			c_TMatchPlayer t_taker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetBestPlayerByAbility(1, 1, 4, false);
			if (t_taker == null) {
				t_taker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(-1);
			}
			m_DoAttackerVersusKeeperOutcome(t_taker, c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(0), false, true);
			return 0;
		} else if (t_stage == 5) {
			// corner: a random defender or the keeper may deal with the cross
			c_TMatchPlayer t_crosser = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetBestPlayerByAbility(4, 4, 1, false);
			int t_pick = bb_various.g_MyRand(4);
			c_TMatchPlayer t_defender = null;
			c_TMatchPlayer t_keeper = null;
			if (t_pick == 1) {
				t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(1);
			} else if (t_pick == 2) {
				t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(2);
			} else if (t_pick == 3) {
				t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(3);
			} else if (t_pick == 4) {
				t_keeper = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(0);
			}
			if (t_crosser != null) {
				if (t_keeper != null) {
					if (t_keeper.m_pp.m_skill[0] + t_keeper.m_pp.m_skill[4] > t_crosser.m_pp.m_skill[1] + t_crosser.m_pp.m_skill[4]) {
						c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_CornerHeld(t_keeper));
						t_keeper.m_stat_saves++;
						t_keeper.m_stat_saveattempts++;
						return 0;
					}
				} else if (t_defender != null && t_defender.m_pp.m_skill[0] + t_defender.m_pp.m_skill[4] > t_crosser.m_pp.m_skill[1] + t_crosser.m_pp.m_skill[4]) {
					c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_CornerBlocked(t_defender));
					t_defender.m_stat_tackles++;
					t_defender.m_stat_tackleattempts++;
					return 0;
				}
			}
			c_TMatchPlayer t_header = null;
			int t_headerPick = bb_various.g_MyRand(3);
			if (t_headerPick == 1) {
				t_header = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(1);
			} else if (t_headerPick == 2) {
				t_header = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(2);
			} else if (t_headerPick == 3) {
				t_header = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(3);
			}
			c_TMatchPlayer t_myKeeper = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(0);
			if (t_header != null && t_myKeeper != null) {
				m_DoAttackerVersusKeeperOutcome(t_header, t_myKeeper, true, false);
			}
			return 0;
		} else if (t_stage == 3) {
			bb_various.g_Applog("CCOMMSTAGE_PLAYER");
			// The engine plays the human side's chance for the current m_actiontype.
			c_MatchEngine.m_CreateIncident(m_actiontype, null, true);
		} else if (t_stage == 8) {
			bb_various.g_Applog("CCOMMSTAGE_INJURY");
			// With no substitutions left the side is noted as short; otherwise tactics open for a
			// change.
			if (c_TMatchTeam.m_GetTeam(true).p_SubsLeft() < 1) {
				c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_INJURYSERIOUSNOSUBS", null, null, null, null).p_ReplaceText("$teamname", c_TextLTR.m_LTR(m_attackingteam.m_tla), m_attackingteam.m_labelcolour), bb_empty.g_emptyString);
			} else {
				c_TScreen_Match.m_RequestTactics();
			}
			m_commtime = bb_app.g_Millisecs();
		} else if (t_stage == 9) {
			m_commtime = bb_app.g_Millisecs();
		} else if (t_stage == 10) {
			c_TScreen_Match.m_RequestTactics();
			m_commtime = bb_app.g_Millisecs();
		} else if (t_stage == 11) {
			bb_various.g_Applog("CCOMMSTAGE_PLAYER_TRAIT");
			c_MatchEngine.m_CreateIncident(m_actiontype, m_traitplayer, true);
		} else {
			return 0;
		}
		// Every stage that falls through here ends the chance on the next pass.
		m_commstage = 0;
		return 0;
	}

	/**
	 * Runs in state 1. Each time more than a quarter of m_textspeed has passed (312 ms at the
	 * default 1250), the minute advances and energy, happiness and ratings update. Man of the
	 * match is picked from minute 80, and half ends are checked. Then the scheduled incident for
	 * the minute fires, or failing that a random event.
	 */
	public static int m_UpdateClock() {
		m_CheckForInMatchRetriesPurchase();
		if (m_attackingteam != null) {
			c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_IncreasePossession(0.05f);
		}
		if (c_TScreen_Match.m_requestedTactics) {
			m_SetMatchState(13, false);
			m_GoToTactics();
			return 0;
		}
		// When the FF tweak outputs 1 the tick time is zeroed, so every call advances a minute and
		// the incident and event block below is skipped.
		if (1.0f == bb_generated.g_tMatch_FF.p_Output()) {
			m_matchtick = 0;
		}
		if (bb_app.g_Millisecs() > m_matchtick + (m_textspeed / 4)) {
			m_matchsecs = 0;
			m_matchmin++;
			m_matchtick = bb_app.g_Millisecs();
			c_TMatchTeam.m_DepletePlayerEnergyAll();
			c_TMatchTeam.m_UpdatePlayerPositionHappinessAll();
			c_TMatchTeam.m_FluctuateMatchRatingAll();
			if (m_matchmin >= 80 && !m_motmSet) {
				m_motmSet = true;
				m_motm = m_GetMOTM(false);
				m_youngmotm = m_GetMOTM(true);
			}
			// A half end returns before incidents, so the tick that crosses it fires nothing.
			if (m_UpdateHalf()) {
				return 0;
			}
			int t_humanwinning = c_TMatchTeam.m_GetHumanWinningBy();
			if (1.0f != bb_generated.g_tMatch_FF.p_Output()) {
				// A scheduled incident for this minute takes precedence over random events
				if (m_incident[m_matchmin - 1] != null) {
					bb_various.g_Applog("CINCIDENT_" + String.valueOf(m_incident[m_matchmin - 1].m_type));
					int t_2 = m_incident[m_matchmin - 1].m_type;
					if (t_2 == 1) {
						// A chance incident gives the human side a chance when a script exists for
						// the minute, the human lead is under 2, or one time in the lead; a lead
						// of 3 gives one in three.
						if (m_scriptedChances != null && m_scriptedChances.p_GetChance(String.valueOf(m_matchmin)) != null || t_humanwinning < 2 || bb_various.g_MyRand(t_humanwinning) == 1) {
							m_CreateChance(1, false);
						}
					} else {
						if (t_2 == 2) {
							c_TMatchPlayer t_p = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
							if (t_p != null) {
								m_IncidentStraightRed(t_p.m_pp);
							}
						} else {
							if (t_2 == 3) {
								c_TMatchPlayer t_p2 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
								if (t_p2 != null) {
									m_IncidentYellow(t_p2.m_pp);
								}
							} else {
								if (t_2 == 4) {
									c_TMatchPlayer t_p3 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
									// Injuries fire only while the team has had none this match.
									if (t_p3 != null && t_p3.m_myteam.m_injuries == 0) {
										m_IncidentInjury(t_p3.m_pp, false, false);
									}
								} else {
									if (t_2 == 5) {
										c_TMatchPlayer t_p4 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
										if (t_p4 != null && t_p4.m_pp.m_energy <= 35.0f) {
											m_IncidentTiredPlayer(t_p4.m_pp);
										}
									} else {
										if (t_2 == 6) {
											c_TMatchPlayer t_p5 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
											if (t_p5 != null) {
												m_IncidentUnhappyPlayer(t_p5.m_pp);
											}
										} else {
											if (t_2 == 7) {
												m_IncidentKeeperOffPenalty();
											} else {
												if (t_2 == 8) {
													c_TMatchPlayer t_p6 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
													c_TMatchPlayer t_p4B = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid2);
													if (t_p6 != null && t_p4B != null) {
														m_IncidentDislikeTeammate(t_p6.m_pp, t_p4B.m_pp);
													}
												} else {
													if (t_2 == 9) {
														c_TMatchPlayer t_p7 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
														if (t_p7 != null && t_p7.p_InFirst11(true)) {
															m_CreateChanceTrait(t_p7);
														}
													} else {
														if (t_2 == 10) {
															c_TMatchPlayer t_p8 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
															if (t_p8 != null) {
																m_IncidentTraitDive(t_p8.m_pp);
															}
														} else {
															if (t_2 == 11) {
																c_TMatchPlayer t_p9 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
																if (t_p9 != null && t_p9.m_myteam.m_injuries == 0) {
																	m_IncidentInjury(t_p9.m_pp, true, false);
																}
															} else {
																if (t_2 == 12) {
																	c_TMatchPlayer t_p10 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
																	if (t_p10 != null) {
																		m_IncidentYoungPlayer(t_p10.m_pp, false);
																	}
																} else {
																	if (t_2 == 13) {
																		c_TMatchPlayer t_p11 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
																		if (t_p11 != null && t_p11.p_InFirst11(true)) {
																			m_CreateChanceWisePlayer(t_p11);
																		}
																	} else {
																		if (t_2 == 15) {
																			c_TMatchPlayer t_p12 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
																			if (t_p12 != null && t_p12.p_InFirst11(true) && t_p12.m_myteam.m_goals < t_p12.p_GetOppTeam().m_goals) {
																				m_CreateChanceGameChanger(t_p12);
																			}
																		} else {
																			if (t_2 == 16) {
																				c_TMatchPlayer t_p14 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
																				if (t_p14 != null && t_p14.m_myteam.m_injuries == 0) {
																					m_IncidentInjury(t_p14.m_pp, false, true);
																				}
																			} else {
																				if (t_2 == 17) {
																					c_TMatchPlayer t_p13 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
																					if (t_p13 != null) {
																						m_IncidentYoungPlayer(t_p13.m_pp, true);
																					}
																				} else {
																					if (t_2 == 14) {
																						m_CreateChanceFans();
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				} else {
					// Otherwise one minute in three may bring an event: a debug forced chance, an
					// opponent chance when both their midfield and attack rolls beat mine, a human
					// chance by the same test (also damped by a lead), or else a human-side
					// injury, tiredness or position incident.
					if (bb_various.g_MyRand(3) == 1) {
						if (bb_generated.g_tDebug_ForceChances.m_value == 1.0f) {
							if (!m_IsFTUEMatch()) {
								m_CreateChance(1, false);
							}
						} else {
							c_TMatchTeam t_myteam = c_TMatchTeam.m_GetTeam(true);
							float t_myDefStrength = t_myteam.p_GetFormationStrength(1);
							float t_myMidStrength = t_myteam.p_GetFormationStrength(2);
							float t_myAttStrength = t_myteam.p_GetFormationStrength(3);
							c_TMatchTeam t_oppTeam = c_TMatchTeam.m_GetTeam(false);
							float t_oppDefStrength = t_oppTeam.p_GetFormationStrength(1);
							float t_oppMidStrength = t_oppTeam.p_GetFormationStrength(2);
							float t_oppAttStrength = t_oppTeam.p_GetFormationStrength(3);
							if (bb_random.g_Rnd3(t_oppMidStrength) > bb_random.g_Rnd3(t_myMidStrength) && bb_random.g_Rnd3(t_oppAttStrength) > bb_random.g_Rnd3(t_myDefStrength)) {
								bb_std_lang.print("Opp Chance");
								bb_std_lang.print("Opp Mid:" + String.valueOf(t_oppMidStrength));
								bb_std_lang.print(" My Mid:" + String.valueOf(t_myMidStrength));
								bb_std_lang.print("Opp Att:" + String.valueOf(t_oppAttStrength));
								bb_std_lang.print(" My Def:" + String.valueOf(t_myDefStrength));
								m_CreateChance(0, false);
							} else {
								if (bb_random.g_Rnd3(t_myMidStrength) > bb_random.g_Rnd3(t_oppMidStrength) && bb_random.g_Rnd3(t_myAttStrength) > bb_random.g_Rnd3(t_oppDefStrength) && (t_humanwinning < 1 || bb_various.g_MyRand(t_humanwinning) == 1)) {
									bb_std_lang.print("My Chance");
									bb_std_lang.print(" My Mid:" + String.valueOf(t_myMidStrength));
									bb_std_lang.print("Opp Mid:" + String.valueOf(t_oppMidStrength));
									bb_std_lang.print(" My Att:" + String.valueOf(t_myAttStrength));
									bb_std_lang.print("Opp Def:" + String.valueOf(t_oppDefStrength));
									if (!m_IsFTUEMatch()) {
										m_CreateChance(1, false);
									}
								} else {
									c_TMatchPlayer t_randPlayer = c_TMatchTeam.m_GetTeam(true).p_GetPlayerBySelNo(bb_various.g_MyRand2(0, 10));
									if (t_randPlayer != null) {
										if (!m_IsFTUEMatch() && t_randPlayer.m_pp.m_energy < 2.0f && t_myteam.m_injuries == 0) {
											m_IncidentInjury(t_randPlayer.m_pp, false, false);
										} else {
											// A player at energy 10 tires one time in ten.
											if (t_randPlayer.m_pp.m_energy < 20.0f && bb_various.g_MyRand(((int)t_randPlayer.m_pp.m_energy)) == 1) {
												m_IncidentTiredPlayer(t_randPlayer.m_pp);
											} else {
												c_TMatchPlayer t_aKpPlayer = c_TMatchTeam.m_GetTeam(true).p_CheckPlayerOutOfPosition(0);
												if (t_aKpPlayer != null && bb_various.g_MyRand(8) == 1) {
													bb_std_lang.print("Check for non-keeper in goal:" + t_aKpPlayer.m_pp.m_lname + " Posok=" + String.valueOf(t_aKpPlayer.m_posok ? 1 : 0) + " SideOk=" + String.valueOf(t_aKpPlayer.m_sideok ? 1 : 0));
													m_IncidentOutOfPosition(t_aKpPlayer.m_pp);
												} else {
													c_TMatchPlayer t_aPlayer = c_TMatchTeam.m_GetTeam(true).p_CheckPlayerOutOfPosition(bb_various.g_MyRand2(0, 10));
													if (t_aPlayer != null && t_aPlayer.m_pp.p_GetTrait(true) != 6 && bb_various.g_MyRand(2) == 1) {
														bb_std_lang.print("Check for outfield players out of position:" + t_aPlayer.m_pp.m_lname + " Posok=" + String.valueOf(t_aPlayer.m_posok ? 1 : 0) + " SideOk=" + String.valueOf(t_aPlayer.m_sideok ? 1 : 0));
														m_IncidentOutOfPosition(t_aPlayer.m_pp);
													}
												}
											}
										}
									}
								}
							}
						}
					} else {
						// Quiet minutes add crowd noise and may give advice.
						bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_FILL_START);
						if (m_assistantadvicecount == 0 && m_matchmin > 25 && m_matchmin < 40) {
							m_DoAssistantAdvice();
							m_assistantadvicecount++;
						} else {
							if (m_assistantadvicecount < 2 && m_matchmin > 55 && m_matchmin < 89) {
								m_DoAssistantAdvice();
								m_assistantadvicecount++;
							}
						}
					}
				}
			}
		}
		// Updates the HUD seconds from the time since the last minute tick.
		m_UpdateTime(((float)(bb_app.g_Millisecs() - m_matchtick)), ((float)(m_textspeed / 4)));
		return 0;
	}

	/**
	 * Records the human lead at minute 75 and ends a half once the minute passes its end: 46, 91,
	 * 106 or 121.
	 */
	public static boolean m_UpdateHalf() {
		if (m_matchmin == 75) {
			m_humanwinning_75mins = c_TMatchTeam.m_GetHumanWinningBy();
		}
		if (m_half == 1 && m_matchmin > 45) {
			m_DoHalfEnds();
			return true;
		}
		if (m_half == 2 && m_matchmin > 90) {
			m_DoHalfEnds();
			return true;
		}
		if (m_half == 3 && m_matchmin > 105) {
			m_DoHalfEnds();
			return true;
		}
		if (m_half == 4 && m_matchmin > 120) {
			m_DoHalfEnds();
			return true;
		}
		return false;
	}

	/**
	 * Shootout driver in state 5, waiting twice m_textspeed per step. Stage 6 announces the taker
	 * and sets 12 or 7; 12 runs the human side's kick in the engine; 7 simulates a kick scored
	 * three times in four; 13 records a human miss and 14 a human goal. After any kick result
	 * m_DoShootOut checks completion and sets the next side.
	 */
	public static int m_UpdatePenalties() {
		if (bb_app.g_Millisecs() > m_commtime + (m_textspeed * 2)) {
			if (m_commstage == 6) {
				c_MatchComment t_comm = m_PenaltyStepUp(m_attackingteam);
				c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, t_comm);
			} else if (m_commstage == 12) {
				m_actiontype = 7;
				c_MatchEngine.m_CreateIncident(7, null, true);
			} else {
				if (m_commstage == 13) {
					m_commtime = bb_app.g_Millisecs();
					m_penshootoutrecord[m_penshootoutnumber] = 0;
				} else {
					if (m_commstage == 14) {
						if (m_attackingteam.m_id == m_fixture.p_GetHomeTeamId(null)) {
							// The penalty goes to the home column when the attacking side is the
							// fixture's home team.
							m_fixture.m_penscore1++;
						} else {
							m_fixture.m_penscore2++;
						}
						c_MatchComment t_comm2 = m_PenaltyGoal(true);
						c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, t_comm2);
						// Holds the tick five commentary steps after a goal.
						m_matchtick = bb_app.g_Millisecs() + (m_textspeed * 5);
					} else {
						if (m_commstage == 7) {
							if (bb_various.g_MyRand(4) == 1) {
								c_MatchComment t_comm3 = m_PenaltyMiss();
								c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, t_comm3);
							} else {
								if (m_attackingteam.m_id == m_fixture.p_GetHomeTeamId(null)) {
									m_fixture.m_penscore1++;
								} else {
									m_fixture.m_penscore2++;
								}
								c_MatchComment t_comm4 = m_PenaltyGoal(false);
								c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, t_comm4);
								m_matchtick = bb_app.g_Millisecs() + (m_textspeed * 5);
							}
						} else {
							return 0;
						}
					}
				}
				m_DoShootOut();
			}
		}
		return 0;
	}

	public static int m_UpdateScore() {
		c_TMatchTeam.m_UpdateBiggestGoalAll();
		return 0;
	}

	/**
	 * 156 ms of 312 gives 30 seconds; the value is never negative.
	 */
	public static int m_UpdateTime(float t_current, float t_total) {
		m_matchsecs = ((int)((t_current / t_total) * 60.0f));
		if (m_matchsecs < 0) {
			m_matchsecs = 0;
		}
		c_UIScreen_Match.m_SetTime(m_matchmin, m_matchsecs);
		return 0;
	}

	/**
	 * Per-frame drill and tutorial update. It clears the instruction once play starts, ends the
	 * session after a result, counts down any time limit, moves tutorial steps forward on pass and
	 * knock counts, and checks each drill's success and failure conditions.
	 */
	public static int m_UpdateTraining(){
		c_TScreen_TrainingHUD.m_Update();
		// The instruction clears once the ball is kicked in training, or the holder is charging a
		// shot or moving.
		if(m_IsTraining()!=0 && bb_class_matchenginesoccer.g_activeball.m_kicktime>0 || bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_shootpow>.0f || bb_class_matchenginesoccer.g_activeball.m_controlledby!=null && bb_class_matchenginesoccer.g_activeball.m_controlledby.p_GetVelocitySqrd()>.0f){
			m_lbl.p_SetText2(bb_empty.g_emptyString,bb_empty.g_emptyString,-1,-1,1.0f,-1.0f,-1);
		}
		int state=m_training_result;
		if(state==-1){
			c_TTrainingObject.m_UpdateAll();
		}else{
			if(state==0){
				if(c_TQuickMessage.m_Count()==0){
					m_EndTraining();
				}
				return 0;
			}else{
				if(state==1){
					if(c_TQuickMessage.m_Count()==0){
						m_EndTraining();
					}
					return 0;
				}
			}
		}
		// The time limit ticks once per second only while no instruction is shown; reaching 0
		// fails the drill.
		if(m_training_time_limit>0 && m_lbl.m_txt.compareTo(bb_empty.g_emptyString)==0 && bb_app.g_Millisecs()>m_matchtick+1000){
			m_training_time_limit-=1;
			m_matchtick=bb_app.g_Millisecs();
			if(m_training_time_limit==0){
				c_TQuickMessage.m_Create(0,0,bb_class_locale.g_LText("Fail",false,bb_class_locale.g_LLCODE_NONE),2000,2,null,1.0f,"FFFFFF");
				bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_OH);
				m_training_result=0;
			}else{
				bb_data_sounds.g_PostSound(c_AudioData_Match.m_CLOCK_TICK);
			}
		}
		state=m_actiontype;
		if(state==10){
			if(c_TMatchTeam.m_GetTeam(true).m_knockcount==1){
				c_TMatchPlayer t_it=bb_class_matchenginesoccer.g_activeball.m_controlledby;
				// A positive CompareDistance result from the kick point against the player's
				// position with 192 repeats step 10 with the follow-up text; otherwise step 11
				// starts.
				if(bb_math3.g_CompareDistance(t_it.m_kickx,t_it.m_kicky,t_it.m_x,t_it.m_y,192.0f)>0.0f){
					m_CreateTraining(10);
					m_lbl.p_SetText2(bb_class_locale.g_LText("CMESSAGE_TUTORIAL_DRIBBLE1b",false,bb_class_locale.g_LLCODE_NONE),bb_empty.g_emptyString,-1,-1,1.0f,-1.0f,-1);
					c_TMatchTeam.m_GetTeam(true).m_knockcount=0;
				}else{
					m_CreateTraining(11);
				}
			}
		}else{
			if(state==11){
				if(c_TMatchTeam.m_GetTeam(true).m_knockcount==2){
					m_CreateTraining(12);
				}
			}else{
				if(state==12){
					if(c_TMatchTeam.m_GetTeam(true).m_passcount==1){
						m_CreateTraining(13);
					}
				}else{
					if(state==13){
						if(c_TMatchTeam.m_GetTeam(true).m_passcount==2){
							m_CreateTraining(14);
						}
					}else{
						if(state==14){
							if(c_TMatchTeam.m_GetTeam(true).m_passcount==1){
								m_CreateTraining(15);
							}
						}else{
							if(state==15){
								c_Enumerator19 enumerator=c_TMatchTeam.m_GetTeam(true).m_list_squad.p_ObjectEnumerator();
								while(enumerator.p_HasNext()){
									c_TMatchPlayer t_p=enumerator.p_NextObject();
									// Step 16 starts once any teammate other than the ball holder
									// has waypoints.
									if(t_p!=bb_class_matchenginesoccer.g_activeball.m_controlledby && t_p.m_waypoints!=null && t_p.m_waypoints.p_Count()>0){
										m_CreateTraining(16);
									}
								}
							}else{
								if(state==16){
									if(c_TMatchTeam.m_GetTeam(true).m_passcount==1){
										m_CreateTraining(17);
									}
								}else{
									if(state==17){
										if(m_matchstate==10){
											m_lbl.p_SetText2(bb_class_locale.g_LText("CMESSAGE_TUTORIAL_KICK2",false,bb_class_locale.g_LLCODE_NONE),bb_empty.g_emptyString,-1,-1,1.0f,-1.0f,-1);
											// The text is centred at x 576 minus half the label
											// width.
											m_lbl.p_SetPosition4((int)(576.0f-m_lbl.m_w/2.0f),(int)m_lbl.m_y,true);
										}else{
											if(bb_class_matchenginesoccer.g_activeball.m_kicktype==2){
												m_lbl.p_SetText2(bb_empty.g_emptyString,bb_empty.g_emptyString,-1,-1,1.0f,-1.0f,-1);
												// A kick of type 2 that is then held or slowed below
												// power 0.5 ends the tutorial.
												if(bb_class_matchenginesoccer.g_activeball.m_controlledby!=null || bb_class_matchenginesoccer.g_activeball.m_power<.5f){
													m_EndTutorial();
												}
											}
										}
									}else{
										if(state==20){
											if(c_TQuickMessage.m_Count()==0){
												m_QuitTutorial();
											}
										}else{
											if(state!=18 && state!=19){
												if(state==33){
													if(c_TZone.m_CountAlive()==0){
														bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
														m_training_result=1;
														m_ApplyTrainingReward();
													}else{
														// Step 33 costs an attempt whenever the last touch
														// was by a non-human-team player. The last touch is
														// then cleared, so one touch costs one attempt.
														if(bb_class_matchenginesoccer.g_activeball.m_lasttouchedby!=null && !(bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.m_humanteam)){
															m_UpdateTrainingAttempt(false);
															bb_class_matchenginesoccer.g_activeball.m_lasttouchedby=null;
														}
													}
												}else{
													if(state==22){
														// Each pole hit beyond the attempts already counted
														// costs one attempt, keeping the attempt count equal
														// to the hits; the drill passes once all lines are
														// gone.
														if(m_training_max_attempts!=0 && m_training_pole_count>0){
															if(c_TPole.m_CountHits()<=m_training_attempt){
																if(c_TTrainingLine.m_Count()==0){
																	bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
																	m_training_result=1;
																	m_ApplyTrainingReward();
																}
															}else{
																m_UpdateTrainingAttempt(false);
															}
														}
													}else{
														if(state==23){
															// A kicked ball that is not in goal, still on the
															// pitch and slowed below power 0.5 is a failed try,
															// and the drill resets.
															if(bb_class_matchenginesoccer.g_activeball.m_ingoal==0 && bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
																m_UpdateTrainingAttempt(false);
																m_ResetTraining();
															}
														}else{
															if(state==26){
																if(bb_class_matchenginesoccer.g_activeball.m_ingoal==0 && bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
																	m_UpdateTrainingAttempt(false);
																	m_ResetTraining();
																}
															}else{
																if(state==24){
																	if(c_TDummy.m_CountAlive()==0){
																		bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
																		m_training_result=1;
																		m_ApplyTrainingReward();
																	}else{
																		if(bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
																			m_UpdateTrainingAttempt(false);
																			m_ResetTraining();
																		}
																	}
																}else{
																	if(state==25){
																		if(c_TZone.m_CountAlive()==0){
																			bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
																			m_training_result=1;
																			m_ApplyTrainingReward();
																		}else{
																			if(bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
																				m_UpdateTrainingAttempt(false);
																				m_ResetTraining();
																			}
																		}
																	}else{
																		if(state==27){
																			// The corner drill passes as soon as any dummy is
																			// gone.
																			if(c_TDummy.m_CountAlive()!=c_TDummy.m_Count()){
																				bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
																				m_training_result=1;
																				m_ApplyTrainingReward();
																			}else{
																				if(bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
																					m_UpdateTrainingAttempt(false);
																					m_ResetTraining();
																				}
																			}
																		}else{
																			if(state==28){
																				// Passes once the pass count reaches the file's
																				// PASSES_REQUIRED exactly.
																				if(m_training_passes_made==m_training_passes_required){
																					bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
																					m_training_result=1;
																					m_ApplyTrainingReward();
																				}
																			}else{
																				if(state==29){
																					if(c_TDummy.m_CountAlive()==0){
																						bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
																						m_training_result=1;
																						m_ApplyTrainingReward();
																					}else{
																						if(bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
																							m_UpdateTrainingAttempt(false);
																							m_ResetTraining();
																						}
																					}
																				}else{
																					if(state==30){
																						if(bb_class_matchenginesoccer.g_activeball.m_ingoal==0 && bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
																							m_UpdateTrainingAttempt(false);
																							m_ResetTraining();
																						}
																					}else{
																						if(state==31){
																							if(bb_class_matchenginesoccer.g_activeball.m_ingoal==0 && bb_class_matchenginesoccer.g_activeball.m_kicktime!=0 && bb_class_matchenginesoccer.g_activeball.p_OnPitch(true)!=0 && bb_class_matchenginesoccer.g_activeball.m_power<.5f){
																								m_UpdateTrainingAttempt(false);
																								m_ResetTraining();
																							}
																						}else{
																							if(state==32){
																								// The tackling drill passes when the last touch
																								// belongs to a human-side player other than the
																								// keeper.
																								if(bb_class_matchenginesoccer.g_activeball.m_lasttouchedby!=null && bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.m_humanteam && !bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.p_IsInGoal()){
																									bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
																									m_training_result=1;
																									m_ApplyTrainingReward();
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		m_lbl_Tutorial1.p_Update2();
		m_lbl_Tutorial2.p_Update2();
		return 0;
	}

	/**
	 * Records one attempt. Success posts the clap and applies the reward with attempts left.
	 */
	public static int m_UpdateTrainingAttempt(boolean t_success){
		bb_various.g_Applog("UpdateTrainingAttempt:"+String.valueOf((t_success?1:0)));
		if(t_success){
			bb_data_sounds.g_PostSound(c_AudioData_Match.m_TRAINING_CLAP);
			m_training_result=1;
			m_ApplyTrainingReward();
		}else{
			if(!t_success){
				// A failure stores 0 for this attempt and advances the count; when it reaches the
				// maximum, m_ApplyTrainingReward runs with no attempts left and records a fail.
				m_training_success[m_training_attempt]=0;
				m_training_attempt+=1;
				bb_data_sounds.g_PostSound(c_AudioData_General.m_ERROR);
				if(m_training_attempt>=m_training_max_attempts){
					m_ApplyTrainingReward();
				}
			}
		}
		return 0;
	}
}
