package uk.seltedor.nsfc;

// Static match state, plus the match commentary and chance logic that builds on it.
class c_TMatch extends Object{
	static int m_matchstate=0;
	static int m_laststate=0;
	static int m_textspeed;
	static int m_matchmin=0;
	static int m_matchsecs=0;
	static int m_half;
	static int m_actiontype;
	static int m_lastgoaltime=0;
	static c_TMatchPlayer m_lastgoalby=null;
	static int m_commstage=0;
	static boolean m_formationBackedUp=false;
	static int m_commtime=0;
	static c_TMatchPlayer m_motm=null;
	static boolean m_motmSet=false;
	static c_TMatchPlayer m_traitplayer=null;
	static c_TMatchPlayer m_youngmotm=null;
	static boolean m_tutorial_dribblestarted=false;
	static int m_leg1scr1=0;
	static int m_leg1scr2=0;
	static int m_pitchlevel=0;
	static c_TBase_Team m_team1=null;
	static c_TBase_Team m_team2=null;
	static c_TBase_Team m_attackingteam=null;
	static c_TBase_Team m_defendingteam=null;
	static c_TBase_Team m_myteam=null;
	static c_TBase_Team m_oppteam=null;
	static c_TFixture m_fixture=null;
	static int m_penshootoutnumber=0;
	static int[] m_penshootoutrecord;
	static c_MatchIncident[] m_incident;
	static boolean m_doubleUpdate=false;
	static int m_televised=0;
	static int m_humanwinning_75mins;
	static int m_humanwinning_halftime;
	static int m_humanwinning_halfextratime;
	static int m_humanwinning_fulltime;
	static int m_humanwinning_fullextratime;
	static int m_humanwinning_penalties;
	static int m_assistantadvicecount=0;
	static c_ManOfTheMatch m_motmGenerator=null;
	static int m_training_level=0;
	static c_Person_Player m_training_player=null;
	static int m_training_result=0;
	static int m_training_attempt=0;
	static int m_training_max_attempts=0;
	static boolean m_isScriptedChance=false;
	static String m_scriptedChancesFilename;
	static c_ScriptedChanceContainer m_scriptedChances=null;
	static int m_scriptedChanceCount=0;
	static int m_retries_remainingSlot0=0;
	static int m_retries_offeredSlot0=0;
	static int m_retries_offeredSlot1=0;
	static int m_retries_remainingSlot1=0;
	public static int m_ActionOutcome(String t_txt,c_Person_Player t_p){
		c_MatchComment t_cmt=null;
		// Tutorial and training sessions have no commentary, so neither the teams nor the
		// commentary stage change here.
		if(m_IsTutorial()!=0 || m_IsTraining()!=0){
			return 0;
		}
		m_commstage=0;
		// Opponent set-piece endings make the opponent the attacking side and set the commentary
		// stage. The player's own endings only set m_actiontype, using the same numbers: corner 5,
		// free kick 4, penalty 6. The opponent foul ending changes neither.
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
		// Commentary is queued only for non-empty text, but m_commtime below is stamped either
		// way.
		if(t_txt.compareTo(bb_empty.g_emptyString)!=0){
			c_TMatchPlayer t_pl=null;
			if(t_p!=null){
				t_pl=c_TMatchPlayer.m_SelectById(t_p.m_id);
			}
			t_cmt=m_MatchText(t_txt,t_pl,null,null,null);
			c_TScreen_Match.m_QueueMatchCommentary(bb_empty.g_emptyString,t_cmt);
		}
		m_commtime=bb_app.g_Millisecs();
		return 0;
	}
	public static int m_ApplyTrainingReward(){
		c_AchievementManager t_achMgrInstance=null;
		bb_various.g_Applog("ApplyTrainingReward");
		m_training_result=1;
		m_training_player.m_missedtraining=0.0f;
		// The reward is granted only while attempts remain. Otherwise the result is reset to 0,
		// even though it was set to 1 above.
		if(m_training_attempt<m_training_max_attempts){
			m_training_player.p_UpdateSkill2(m_ccard.m_skillboost,m_ccard.m_attributetype,true);
			c_TQuickMessage.m_Create(0,0,c_TLocale.m_ToUpper(bb_various.g_GetStringSkill(m_ccard.m_attributetype,false,false),c_TPlayer.m_opLanguage)+" +"+String.valueOf(m_ccard.m_skillboost),2000,2,null,1.0f,"FFFFFF");
			// Attribute types 0, 1 and 2 count as skill cards and types 3 and 4 as fitness cards.
			// Any other type still gets the skill boost but advances no board target or
			// achievement.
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
		// Histories are updated and a save is queued on both success and failure.
		GameState.g_player.p_UpdatePlayerHistories();
		GameState.g_player.p_QueueQuickSave(true);
		return 0;
	}
	public static boolean m_CanGoToTactics(){
		c_GScreen t_gs=c_GShell.m_GetCurrent("GameScreen");
		if(t_gs==null){
			return false;
		}
		// Tactics need the match screen to be current and a tactics request to be pending.
		boolean t_ok=t_gs.m_name.compareTo("match")==0 && c_TScreen_Match.m_requestedTactics;
		if(t_ok){
			// Tactics are only reachable in these match states
			if(m_matchstate!=0 && m_matchstate!=2 && m_matchstate!=13){
				t_ok=false;
			}
		}
		return t_ok;
	}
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
					// Only ability codes 0, 3 and 4 have blocked text. For any other code the
					// timer and stage have still been reset before null is returned.
					return null;
				}
			}
		}
		return m_MatchText(t_abilityName,null,null,t_defender,t_attacker);
	}
	public static c_MatchComment m_ChanceCorner(){
		c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).m_corners+=1;
		m_commtime=bb_app.g_Millisecs();
		m_commstage=5;
		return m_MatchText("CMATCHTEXT_ACTIONTYPECORNER",null,null,null,null);
	}
	public static c_MatchComment m_ChanceExtra(){
		c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).m_shots+=1;
		m_commtime=bb_app.g_Millisecs();
		m_commstage=15;
		return m_MatchText("CMATCHTEXT_ACTIONTYPEEXTRA",null,null,null,null);
	}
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
		// These two overrides run after the focus switch and replace its pick. The penalty check
		// comes last, so it wins when both fire.
		if(bb_various.g_MyRand(6)==1){
			m_actiontype=4;
		}
		if(bb_various.g_MyRand(99)==1){
			m_actiontype=6;
		}
		if(m_IsFTUEMatch()){
			// The scripted chance is applied after the random free-kick and penalty overrides, so
			// in an FTUE match a chance scripted for the current minute always sets the action
			// type. It is keyed by the minute as a string, for example "23".
			c_ScriptedMatchChance t_scriptedChance=bb_std_lang.as(c_ScriptedMatchChance.class,m_scriptedChances.p_GetChance(String.valueOf(m_matchmin)));
			if(t_scriptedChance!=null){
				m_scriptedChances.p_SetCurrentKey(String.valueOf(m_matchmin));
				m_actiontype=t_scriptedChance.m_chanceType;
				m_isScriptedChance=true;
				m_scriptedChanceCount++;
				bb_generated.g_tFtueNoLocal_MatchChanceFailCount.m_value=0.0f;
			}else{
				// With no chance scripted for this minute, the key is cleared so a later lookup
				// cannot reuse the previous minute's chance.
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
			if((int)bb_generated.g_tMatch_Focus.m_value==4){
				return m_MatchText("CMATCHTEXT_ACTIONTYPEATTACK_DIRECT",null,null,null,null);
			}
			// A direct focus takes precedence over the pressing text. Pressing text needs a work
			// rate strictly above 0.9.
			if(c_TMatchTeam.m_GetTeam(true).m_workrate>0.9f){
				return m_MatchText("CMATCHTEXT_ACTIONTYPEATTACK_PRESS",null,null,null,null);
			}
			return m_MatchText("CMATCHTEXT_ACTIONTYPEATTACK",null,null,null,null);
		}
		if(m_actiontype==4){
			return m_MatchText("CMATCHTEXT_ACTIONTYPEFREEKICK",null,null,m_GetUnhappyOrTiredPlayer(c_TMatchTeam.m_GetTeam(false)),null);
		}
		if(m_actiontype==5){
			return m_MatchText("CMATCHTEXT_ACTIONTYPECORNER",null,null,null,null);
		}
		if(m_actiontype==6){
			return m_MatchText("CMATCHTEXT_ACTIONTYPEPENALTY",null,null,m_GetUnhappyOrTiredPlayer(c_TMatchTeam.m_GetTeam(false)),null);
		}
		// Reached only when m_actiontype is none of 1 to 6 or 8, which a scripted chance type can
		// cause. Callers must handle null.
		return null;
	}
	public static c_MatchComment m_ChanceFreeKick(){
		// The foul is charged to the defending team and the free kick is credited to the attacking
		// team.
		c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).m_fouls+=1;
		c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).m_freekicks+=1;
		m_commtime=bb_app.g_Millisecs();
		m_commstage=4;
		return m_MatchText("CMATCHTEXT_ACTIONTYPEFREEKICK",null,null,null,null);
	}
	public static c_MatchComment m_ChanceGoal(boolean t_fromcorner,boolean t_fromfreekick,c_TMatchPlayer t_scorer){
		m_commtime=bb_app.g_Millisecs();
		m_commstage=0;
		String t_goalText="CMATCHTEXT_GOAL";
		// A corner goal takes precedence when both flags are set.
		if(t_fromcorner){
			t_goalText="CMATCHTEXT_CORNERGOAL";
		}else{
			if(t_fromfreekick){
				t_goalText="CMATCHTEXT_FREEKICKGOAL";
			}
		}
		c_MatchComment t_cmt=m_MatchText(t_goalText,null,null,null,null);
		// The scorer is attached after the text is built. m_MatchText must therefore return a
		// non-null comment for goal texts.
		t_cmt.p_AddPlayer(t_scorer);
		return t_cmt;
	}
	public static c_MatchComment m_ChanceGoal_KeeperFail(int t_ability,c_TMatchPlayer t_keeper,c_TMatchPlayer t_attacker){
		m_commtime=bb_app.g_Millisecs();
		m_commstage=0;
		String t_abilityName="";
		// An ability of -1 means the keeper had no chance of saving it.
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
	public static c_MatchComment m_ChanceMiss(boolean t_fromcorner,boolean t_fromfreekick,boolean t_offside,c_TMatchPlayer t_attacker){
		m_commtime=bb_app.g_Millisecs();
		m_commstage=0;
		String t_missText="CMATCHTEXT_MISS";
		// Corner and offside misses add no shot. Free-kick and open-play misses add one only when
		// an attacker is given.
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
	public static c_MatchComment m_ChancePenalty(){
		c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).m_fouls+=1;
		c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).m_penalties+=1;
		m_commtime=bb_app.g_Millisecs();
		m_commstage=6;
		return m_MatchText("CMATCHTEXT_PENALTY",null,null,null,null);
	}
	public static c_MatchComment m_ChanceSaved(int t_ability,c_TMatchPlayer t_keeper,c_TMatchPlayer t_attacker){
		m_commtime=bb_app.g_Millisecs();
		m_commstage=0;
		// Keeper and attacker must both be non-null. The save and shot stats are counted before
		// the ability is checked, so an unknown ability still counts them even though it returns
		// null.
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
		return m_MatchText(t_abilityName,null,null,null,t_keeper);
	}
	public static c_MatchComment m_ChanceShoot(){
		c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).m_shots+=1;
		// The match state moves to 3 before the shot text is built.
		m_SetMatchState(3,false);
		m_commtime=bb_app.g_Millisecs();
		m_commstage=2;
		return m_MatchText("CMATCHTEXT_SHOOT",null,null,null,null);
	}
	public static void m_CheckForInMatchRetriesPurchase(){
		// Slot 1 retries are set up only while none have been offered in it.
		if(m_retries_offeredSlot1==0){
			m_SetUpRetriesSlot1();
		}
	}
	static int[] m_training_success;
	static int m_training_pole_count=0;
	static int m_training_pole_distance=0;
	static int m_training_pole_direction=0;
	static int m_training_pole_max_angle=0;
	static int m_training_zone_size=0;
	static int m_training_zone_distance=0;
	static int m_training_zone_type=0;
	static int m_training_num_teammates=0;
	static int m_training_num_defenders=0;
	static int m_training_keeper=0;
	static int m_training_time_limit;
	static int m_training_passes_made=0;
	static int m_training_passes_required=0;
	static int m_training_start_x=0;
	static int m_training_start_y=0;
	static int m_training_start_dist=0;
	static int m_training_pole_start_x=0;
	static int m_training_pole_start_y=0;
	static c_CoachingCard m_ccard=null;
	static c_TLabel m_lbl;
	static int m_matchtick;
	static c_List8 m_lst_recenttext;
	static int m_recenttext_count;
	static int m_crowdambience1;
	static int m_crowdambience2;
	static float m_skillDifficultyMod;
	static float m_skillsClampHuman;
	static float m_skillsClampOpp;
	static int m_CachedMillisecs;
	static c_TLabel m_lbl_Tutorial1;
	static c_TLabel m_lbl_Tutorial2;
	static int m_LastUpdateTime;
}
