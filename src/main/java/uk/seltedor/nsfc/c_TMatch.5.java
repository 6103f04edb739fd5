package uk.seltedor.nsfc;

//***** c_TMatch *****
class c_TMatch{
	static c_MatchIncident[] m_incident;
	static int m_commstage;
	static int m_matchmin;
	static int m_matchsecs;
	static int m_penshootoutnumber;
	static int m_textspeed;
	static float m_skillsClampOpp;
	static float m_skillsClampHuman;
	static int m_half;
	static int m_humanwinning_halftime;
	static int m_humanwinning_fulltime;
	static int m_humanwinning_halfextratime;
	static int m_humanwinning_fullextratime;
	static int m_humanwinning_penalties;
	static int m_actiontype;
	static c_TBase_Team m_attackingteam;
	static c_TBase_Team m_defendingteam;
	static c_TFixture m_fixture;
	static c_TBase_Team m_team1;
	static c_TBase_Team m_team2;
	static c_TMatchPlayer m_motm;
	static c_TMatchPlayer m_youngmotm;
	static c_ManOfTheMatch m_motmGenerator;

	public static int m_DoFanTweets() {
		if(m_fixture.p_IsFriendly()) {
			return 0;
		}
		c_TCompetition p_comp=c_TCompetition.m_SelectById(m_fixture.m_compid);
		c_TMatchTeam p_myteam=c_TMatchTeam.m_GetTeam(true);
		c_TMatchTeam p_oppteam=c_TMatchTeam.m_GetTeam(false);
		
		// 1 = human won, 0 = draw, -1 = human lost
		int p_result=0;
		if(m_fixture.p_GetWinningTeamId()==bb_.g_player.m_myclub.m_id) {
			p_result=1;
		}
		if(m_fixture.p_GetLosingTeamId()==bb_.g_player.m_myclub.m_id) {
			p_result=-1;
		}
		
		// These ratings assume the human is team 1. They are swapped below when the human is team
		// 2.
		int p_myrating=(int)m_team1.p_GetSquadRating2(false,false,false,false,true);
		int p_opprating=(int)m_team2.p_GetSquadRating2(false,false,false,false,true);
		// A match is high scoring when more than 4 goals are scored in total. For example, 3-2
		// counts and 2-2 does not.
		boolean p_highscoring=m_fixture.m_score1+m_fixture.m_score2>4;
		int p_redcards=c_TMatchTeam.m_GetTeam(true).p_CountRedCards();
		if(m_team2.m_id==bb_.g_player.m_myclub.m_id) {
			p_myrating=(int)m_team2.p_GetSquadRating2(false,false,false,false,true);
			p_opprating=(int)m_team1.p_GetSquadRating2(false,false,false,false,true);
		}
		
		c_Person_Character p_fan=bb_.g_player.p_GetRandomFan();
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
			if(p_myrating<p_opprating+5 && p_myteam.m_possession>p_oppteam.m_possession && p_myteam.m_shots>p_oppteam.m_shots) {
				p_tweet="TWEET_FAN_DRAW_POS";
			} else {
				p_tweet="TWEET_FAN_DRAW_NEG";
			}
			// A draw always sets p_tweet, so the null base is never joined below.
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
			// Each extra key starts with a space and is appended to the base key. For example, a
			// penalty win gives "TWEET_FAN_WIN TWEET_FAN_WIN_PENALTIES".
			String p_extra="";
			// Later stages take precedence: penalties, then extra time, then full time.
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
			// No tweet is sent when neither a special case nor a match-story case applies.
			if(p_extra.length()==0) {
				return 0;
			}
			p_tweet=p_basetweet+p_extra;
		}
		
		c_Messages.m_CreateTweet(p_fan,p_fan.p_TweetRand(p_tweet,null,null,null,0),0,0.0f,null,true);
		return 0;
	}
		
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
	
			// This decides whether extra time is played. When the match ends here, the full-time
			// lead is recorded; when it goes to extra time, it is not recorded at this point.
			p_gameover=m_MatchOver();

			if(!p_gameover) {
				c_TMatchTeam.m_DoTraitRecoveryAll(5.0f);

				if (m_textspeed>0){m_SetMatchState(13,false);}
				p_assistantsecondhalf=true;
			} else {
				m_CheckMatchAchievements();
				
				// Skip the 'half time' pause and proceed directly to the end of the game processing.
				m_SetMatchState(2,false);
			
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
				// State 4 leads into the shootout. The tactics button is disabled and any pending
				// tactics request is dropped before the switch.
				m_SetMatchState(4,false);
			}
			
		}
		// This flips on every half end, so the stadium orientation alternates each half.
		c_MatchEngine.m_rotateStadium = !c_MatchEngine.m_rotateStadium;
		// m_half was already incremented above, so m_half-1 is the half that has just finished (1
		// to 4).
		c_TScreen_Match.m_DoHalfEnds(m_half-1,p_gameover);

		c_TScreen_Match.m_UpdateTeamScores();

		// Assistant advice is only given when another period follows, never after the final
		// whistle.
		if(p_assistantsecondhalf) {
			m_DoAssistantAdvice();
		}
		bb_data_sounds.g_PostSound(p_gameover ? c_AudioData_Match.m_FULLTIME : c_AudioData_Match.m_HALFTIME);
		return 0;
	}

	public static int m_DoShootOut() {
        bb_various.g_Applog("DoShootOut");

		c_TScreen_Match.m_UpdatePlayButton();
		
		m_SetMatchState(5,false);

		m_commstage=6;
		//Penalty shoot out
		
		bb_generated.g_tMatch_PenaltyShootout.m_value=1;
		
		if(m_CheckShootOutComplete(false)) {
			String p_winningteamtla=m_team1.m_tla;
			String p_winningteamcolour=m_team1.m_labelcolour;
			int p_overridetype=13;
			// Team 1 is named the winner unless team 2 scored more penalties. The override type 13
			// or 14 matches the winning side.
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

			m_penshootoutnumber+=1;
			c_TScreen_Match.m_UpdatePlayButton();
			
			bb_generated.g_tMatch_PenaltyShootout.m_value=0;
			
			// This starts as a loss and becomes 1 only if the human club's side has the higher
			// penalty score.
			m_humanwinning_penalties=-1;
			if (m_team1.m_id==bb_.g_player.m_myclub.m_id && m_fixture.m_penscore1 > m_fixture.m_penscore2) {m_humanwinning_penalties= 1;}
			if (m_team2.m_id==bb_.g_player.m_myclub.m_id && m_fixture.m_penscore2 > m_fixture.m_penscore1) {m_humanwinning_penalties= 1;}

			
			if (m_humanwinning_penalties==1) {
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_PENALTIES_WIN",true,null,null,1,0);
			}else{
			c_AssistantComment.m_Create("ASSISTANTCOMMENT_PENALTIES_LOSS",false,null,null,1,0);
			}
			c_AssistantComment.m_MatchEnd();
		}else{
			m_penshootoutnumber+=1;		
			
			// The count is incremented first. After that, odd counts send team 1 to kick and even
			// counts send team 2.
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
					// Only disliking players with a selection number above 10 post the tweet.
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

	public static int m_EndEngine() {
		bb_various.g_Applog("EndEngine");
		// Clear all quick messages.
		c_TQuickMessage.m_ClearAll(true);
		
		if(c_MatchEngine.m_cachedPopScreen!=null) {
			c_MatchEngine.m_cachedPopScreen.p_Shelve();
			c_MatchEngine.m_cachedPopScreen=null;
		}
		
		if(c_TapBall3D.m_cachedPopScreen!=null) {
			c_TapBall3D.m_cachedPopScreen.p_Shelve();
			c_TapBall3D.m_cachedPopScreen=null;
		}
		
		// Restore the engine zoom from the match zoom.
		if(m_actiontype==22) {
			c_MatchEngine.m_zoom=c_MatchEngine.m_matchzoom;
		}
		
		bb_audio.g_StopChannel(9);
		bb_audio.g_StopChannel(10);
		
		bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_FILL_STOP);
		
		// The skill clamps are reset to 100 so that the next match starts unclamped.
		m_skillsClampHuman=100.0f;
		m_skillsClampOpp=100.0f;
		
		m_team1.m_awaykit=0;
		m_team2.m_awaykit=0;
		
		// Set the game back to the player career
		c_GameEngine.m_gamestate=2;
		
		// When there is no fixture, all result processing is skipped, but the engine and match
		// objects are still cleared below.
		if(m_fixture!=null) {				
			m_fixture.m_result=-1;
			m_fixture.m_extraDataValid=1;
			
			bb_disclog.g_DiscLog("Played a match "+String.valueOf(bb_.g_player.p_GetMatchesPlayed(1)));
			c_HomeBrew.m_ReportStatus();

			
			bb_generated.g_tDebug_PostMatchSquadEnergy.m_value = bb_.g_player.p_GetTotalSquadEnergy();
			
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
				if((m_fixture.m_score1>m_fixture.m_score2 && m_team1.m_id==bb_.g_player.m_clubid) ||
					 (m_fixture.m_score2>m_fixture.m_score1 && m_team2.m_id==bb_.g_player.m_clubid)) {
						bb_generated.g_tPlayerSaved_CurrentStreak.m_value++;
				}
				else if((m_fixture.m_score1>m_fixture.m_score2 && m_team2.m_id==bb_.g_player.m_clubid) ||
					 (m_fixture.m_score2>m_fixture.m_score1 && m_team1.m_id==bb_.g_player.m_clubid)) {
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
			m_fixture.m_formation1=c_TMatchTeam.m_GetTeamById(m_team1.m_id).m_formation.m_t_formationpreset;
			m_fixture.m_formation2=c_TMatchTeam.m_GetTeamById(m_team2.m_id).m_formation.m_t_formationpreset;
			
			// Update player appearance stats
			c_TMatchTeam.m_GetTeam(true).p_UpdatePlayerStats_Appearances(m_fixture,m_motm);
					
			if (m_fixture.p_IsFriendly()) {
				bb_.g_player.p_UpdateMyFriendlyStats(m_fixture);
			} else {
				bb_.g_player.p_UpdateMyStats(m_fixture);
			}
			
			c_TransitionManager.m_Get().p_Transition_Delayed(
			new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new(
				new c_Transition_Delayed_Match_OutAction().m_Transition_Delayed_Match_OutAction_new(m_fixture,c_TMatchTeam.m_team1,c_TMatchTeam.m_team2),null,bb_generated.g_tTransitionFade_MatchFadeInSpeed.m_value,bb_generated.g_tTransitionFade_MatchFadeOutSpeed.m_value),
				bb_empty.g_emptyString,false,0);
					
			c_TMatchTeam.m_GetTeam(true).p_RestoreBackup(true);
			
			// For analytics.
			bb_generated.g_tSessionAnalyticsData_TotalMatchesInSession.m_value++;
			
			bb_generated.g_tGlobalAnalyticsData_TotalMatchesInAllCareers.m_value++;
			
			c_AnalyticsHelper.m_GetInstance().p_MatchCompleted_Start(m_fixture, c_TMatchTeam.m_team1, c_TMatchTeam.m_team2);
			
			// Encourage some players to talk if they didn't get a good mark:
			m_DoTeamMateDigs();
			
			// Do tweets that are connected with the result:
			m_DoFanTweets();
		}
		
		// Clear out memory heavy match objects.
		c_MatchEngine.m_Stop();
		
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
	
	public static int m_EndTraining() {
        bb_various.g_Applog("EndTraining");
		// The engine is torn down before the formation screen is set up and the training values
		// are reset.
		m_EndEngine();
		
		// Move the user back to the formation configuration screen.
		c_TScreen_FormationMenu.m_SetUpScreen(bb_.g_player.m_myclub, new c_Transition_TODO().m_Transition_TODO_new(), false, 0, false, c_TScreen_FormationMenu.m_IDLE);

		// Reset all training values.
		m_ResetTrainingValues(null);
		
		return 0;
	}
	
	public static int m_EndTutorial() {
		m_actiontype=20;

		// Display overlaid text in the center menu.
		c_TQuickMessage.m_Create(0,0,bb_class_locale.g_LText("Success",false,bb_class_locale.g_LLCODE_NONE),1500,2,null,1,"FFFFFF");
		return 0;
	}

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

	public static int m_GetFreeIncidentTime(int t_startmin,int t_endmin) {
		int incidentchecks=0;
		int minute=0;
		// This picks random minutes in the given range until one has no incident. The range must
		// index inside m_incident.
		do {
			minute=bb_various.g_MyRand2(t_startmin,t_endmin);
			incidentchecks+=1;
		} while (!(m_incident[minute]==null || incidentchecks>99));
		
		// After 100 occupied picks, minute 120 is returned as a fallback. That slot is not checked
		// for being free.
		if(incidentchecks>99) {
			minute=120;
		}
		
		return minute;
	}

	//***** Attempt to get the 'Man Of The Match' *****
	public static c_TMatchPlayer m_GetMOTM(boolean t_young) {
		// The match team that matches m_team1 is always passed first, so the generator gets the
		// fixture's team order.
		if(c_TMatchTeam.m_team1.m_id==m_team1.m_id) {
			return m_motmGenerator.p_GenerateFromMatch(t_young,c_TMatchTeam.m_team1,c_TMatchTeam.m_team2);
		} else {
			return m_motmGenerator.p_GenerateFromMatch(t_young,c_TMatchTeam.m_team2, c_TMatchTeam.m_team1);	
		}
	}	
}
