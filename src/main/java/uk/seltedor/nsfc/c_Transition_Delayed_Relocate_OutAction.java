/*
 * Relocates the career to a new nation through staged loading: each p_Load call runs one stage,
 * reusing career-creation steps from the base class. Stage 1 logs a trophy and awards move
 * achievements. It also rebuilds the player with c_TPlayer.m_Create, carrying over stats, club
 * identity, kits and several tweak categories. Stages 2 to 7 load club data, set the team,
 * competitions, squad, staff and general data. Stage 8 skips preseason, reports the league move to
 * analytics and opens the home screen, after which p_Loaded returns true. p_Run is empty, so all
 * of the work happens in p_Load.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_Relocate_OutAction extends c_Transition_Delayed_CreateCareer_OutAction
{
	int m_newNationId = 0;
	/**
	 * Captured at construction, before anything is relocated, so stage 8 can report the old and
	 * new league together.
	 */
	int m_oldLeagueId = 0;
	public final c_Transition_Delayed_Relocate_OutAction m_Transition_Delayed_Relocate_OutAction_new( int t_nationId,int t_leagueId )
	{
		// Hands the current seed offset, as a string, and the target league to the base career
		// creation.
		super.m_Transition_Delayed_CreateCareer_OutAction_new( String.valueOf( bb_gamestate.g_player.m_seedOffset ),t_leagueId );
		m_newNationId = t_nationId;
		m_oldLeagueId = bb_gamestate.g_player.m_myclub.p_GetActualLeague( false ).id;
		return this;
	}
	public final c_Transition_Delayed_Relocate_OutAction m_Transition_Delayed_Relocate_OutAction_new2(){
		// The no-argument form passes an empty seed and league -1, and leaves both id fields at 0.
		super.m_Transition_Delayed_CreateCareer_OutAction_new( bb_empty.g_emptyString,-1 );
		return this;
	}
	@Override
	public final void p_Load(){
		// m_loadStage is inherited. Each call runs the branch matching its value, and stages 1 to
		// 8 run in ascending order, one per call. A value outside 1 to 8 only increments.
		if( m_loadStage==1 ){
			p_RelocatePlayer();
		}else{
			
			if( m_loadStage==2 ){
				p_LoadAndCacheClubData();
			}else{
				
				if( m_loadStage==3 ){
					p_SetPlayerTeam();
				}else{
					
					if( m_loadStage==4 ){
						p_SetUpCompetitions( true );
					}else{
						
						if( m_loadStage==5 ){
							p_SetUpSquad();
							p_SetUpStaff();
						}else{
							
							if( m_loadStage==6 ){
								p_GenerateSquadsForClubs();
							}else{
								
								if( m_loadStage==7 ){
									p_SetUpGeneral();
								}else{
									
									if( m_loadStage==8 ){
										p_SkipPreSeason();
										AnalyticsHelper sAnalyticsHelper = AnalyticsHelper.getInstance();
										// Reads the rebuilt player and subtracts one, whereas
										// stage 1 read the count before m_Create without
										// subtracting. For example, a count of 3 here reports 2
										// leagues moved up.
										int iLeaguesMovedUp = bb_gamestate.g_player.p_GetPrestigeCount()-1;
										sAnalyticsHelper.sendMovedLeagueEvent( m_oldLeagueId,bb_gamestate.g_player.m_myclub.p_GetActualLeague( false ).id,iLeaguesMovedUp );
										c_TScreen_Home.m_SetUpScreen( null,false,false );
									}
								}
							}
						}
					}
				}
			}
		}
		// Runs after every call, including calls whose value matched no stage.
		m_loadStage += 1;
	}
	@Override
	public final boolean p_Loaded(){
		// True once stage 8 has run and moved the counter to 9.
		return m_loadStage>8;
	}
	public final void p_RelocatePlayer(){
		// Looked up from the player's current club nation, before the player is replaced.
		c_TNation sC_TNation = c_TNation.m_SelectById( bb_gamestate.g_player.m_clubnationid );
		// Logs the trophy one year before the current player date, against the old nation's tla
		// and id.
		c_TrophyLog.m_AddNewTrophy( bb_gamestate.g_player.m_date.p_GetYear()-1,"0",sC_TNation.m_tla,sC_TNation.m_id,5,0 );
		int iLeaguesMovedUp = bb_gamestate.g_player.p_GetPrestigeCount();
		// The thresholds are cumulative. A count of 2 updates MoveLeagueOnce and MoveLeagueTwice,
		// and a count of 3 or more updates all three.
		if(iLeaguesMovedUp >= 1){
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2( "MoveLeagueOnce",1.0f,false );
		}
		if(iLeaguesMovedUp >= 2){
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2( "MoveLeagueTwice",1.0f,false );
		}
		if(iLeaguesMovedUp >= 3){
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2( "MoveLeagueThreeTimes",1.0f,false );
		}
		// Season wrap-up runs here on the player before m_Create, and again on the player after
		// it.
		bb_gamestate.g_player.p_NewSeason_Common();
		// keep these tweak values across the new career
		float fKeptCurrentStreak = bb_generated.g_tPlayerSaved_CurrentStreak.p_Output();
		// These clones are restored at the very end, after m_Create and p_UpdatePrestigeTweaks, so
		// the saved values win over anything those calls set.
		c_TweakCategory sSavedMessageColourCat = bb_generated.g_tcPlayerMessageTips.p_Clone();
		c_TweakCategory sSavedFtueCat = bb_generated.g_tcFtue.p_Clone();
		c_TweakCategory sSavedContextPopupCat = bb_generated.g_tcContextHint.p_Clone();
		c_TweakCategory sSavedAchievementCat = bb_generated.g_tcAchievementsTracking.p_Clone();
		c_TweakCategory sSavedAnalyticsCat = bb_generated.g_tcCareerAnalyticsData.p_Clone();
		// Holds the player as it was before m_Create. Its name and gender feed m_Create, and the
		// values below are copied from it into bb_gamestate.g_player.
		c_TPlayer sCacheNewPlayer = bb_gamestate.g_player;
		c_TPlayer.m_Create( m_newNationId,sCacheNewPlayer.m_fname,sCacheNewPlayer.m_lname,sCacheNewPlayer.m_gender,true );
		c_TPlayer.m_careerKey -= 1;
		bb_gamestate.g_player.p_NewSeason_Common();
		// Cleared on the new player; c_Transition_Delayed_SeasonEnd_OutAction sets it to 1.
		bb_gamestate.g_player.m_endSeasonState = 0;
		bb_gamestate.g_player.m_CAREER_VERSION = sCacheNewPlayer.m_CAREER_VERSION;
		// Must follow the career-version copy, since the folder is chosen from that value.
		bb_various.g_UpdateDatabaseFolder( bb_gamestate.g_player.m_CAREER_VERSION );
		bb_gamestate.g_player.m_date.m_sdate = sCacheNewPlayer.m_date.m_sdate;
		bb_gamestate.g_player.m_createDateTime.setFrom( sCacheNewPlayer.m_createDateTime );
		bb_gamestate.g_player.m_openedCareerDateTime.setFrom( sCacheNewPlayer.m_openedCareerDateTime );
		bb_gamestate.g_player.m_slot1RetryPerMatch = sCacheNewPlayer.m_slot1RetryPerMatch;
		bb_gamestate.g_player.m_slot1RetryManyInMatch = sCacheNewPlayer.m_slot1RetryManyInMatch;
		bb_gamestate.g_player.m_marketingManagerBonus = sCacheNewPlayer.m_marketingManagerBonus;
		bb_gamestate.g_player.m_marketingManagerDuration = sCacheNewPlayer.m_marketingManagerDuration;
		bb_gamestate.g_player.m_managerMonthWins = sCacheNewPlayer.m_managerMonthWins;
		bb_gamestate.g_player.m_managerSeasonWins = sCacheNewPlayer.m_managerSeasonWins;
		bb_gamestate.g_player.m_storedAddictedRating = sCacheNewPlayer.m_storedAddictedRating;
		// Career Stats
		bb_gamestate.g_player.m_stats_Seasons = sCacheNewPlayer.m_stats_Seasons;
		// Only index 1 of each stats array is copied; other indexes keep whatever m_Create set.
		bb_gamestate.g_player.m_stats_Won[1] = sCacheNewPlayer.m_stats_Won[1];
		bb_gamestate.g_player.m_stats_Drawn[1] = sCacheNewPlayer.m_stats_Drawn[1];
		bb_gamestate.g_player.m_stats_Lost[1] = sCacheNewPlayer.m_stats_Lost[1];
		bb_gamestate.g_player.m_stats_BiggestWinScr1[1] = sCacheNewPlayer.m_stats_BiggestWinScr1[1];
		bb_gamestate.g_player.m_stats_BiggestWinScr2[1] = sCacheNewPlayer.m_stats_BiggestWinScr2[1];
		bb_gamestate.g_player.m_stats_BiggestWinOpp[1] = sCacheNewPlayer.m_stats_BiggestWinOpp[1];
		bb_gamestate.g_player.m_stats_BiggestWinSDate[1] = sCacheNewPlayer.m_stats_BiggestWinSDate[1];
		bb_gamestate.g_player.m_stats_BiggestLossScr1[1] = sCacheNewPlayer.m_stats_BiggestLossScr1[1];
		bb_gamestate.g_player.m_stats_BiggestLossScr2[1] = sCacheNewPlayer.m_stats_BiggestLossScr2[1];
		bb_gamestate.g_player.m_stats_BiggestLossOpp[1] = sCacheNewPlayer.m_stats_BiggestLossOpp[1];
		bb_gamestate.g_player.m_stats_BiggestLossSDate[1] = sCacheNewPlayer.m_stats_BiggestLossSDate[1];
		bb_gamestate.g_player.m_stats_TransfersIn[1] = sCacheNewPlayer.m_stats_TransfersIn[1];
		bb_gamestate.g_player.m_stats_TransfersInTotal[1] = sCacheNewPlayer.m_stats_TransfersInTotal[1];
		bb_gamestate.g_player.m_stats_TransfersOut[1] = sCacheNewPlayer.m_stats_TransfersOut[1];
		bb_gamestate.g_player.m_stats_TransfersOutTotal[1] = sCacheNewPlayer.m_stats_TransfersOutTotal[1];
		bb_gamestate.g_player.m_stats_TransfersReleased[1] = sCacheNewPlayer.m_stats_TransfersReleased[1];
		bb_gamestate.g_player.m_stats_YouthSigned[1] = sCacheNewPlayer.m_stats_YouthSigned[1];
		bb_gamestate.g_player.m_stats_GoalsFor[1] = sCacheNewPlayer.m_stats_GoalsFor[1];
		bb_gamestate.g_player.m_stats_GoalsAgainst[1] = sCacheNewPlayer.m_stats_GoalsAgainst[1];
		bb_gamestate.g_player.m_stats_LongestWinningStreak[1] = sCacheNewPlayer.m_stats_LongestWinningStreak[1];
		bb_gamestate.g_player.m_stats_LongestUnbeatenStreak[1] = sCacheNewPlayer.m_stats_LongestUnbeatenStreak[1];
		bb_gamestate.g_player.m_stats_LongestLosingStreak[1] = sCacheNewPlayer.m_stats_LongestLosingStreak[1];
		bb_gamestate.g_player.m_stats_CurrentWinningStreak[1] = sCacheNewPlayer.m_stats_CurrentWinningStreak[1];
		bb_gamestate.g_player.m_stats_CurrentUnbeatenStreak[1] = sCacheNewPlayer.m_stats_CurrentUnbeatenStreak[1];
		bb_gamestate.g_player.m_stats_CurrentLosingStreak[1] = sCacheNewPlayer.m_stats_CurrentLosingStreak[1];
		bb_gamestate.g_player.m_stats_BiggestSign[1] = sCacheNewPlayer.m_stats_BiggestSign[1];
		bb_gamestate.g_player.m_stats_BiggestSale[1] = sCacheNewPlayer.m_stats_BiggestSale[1];
		bb_gamestate.g_player.m_stats_Promotions = sCacheNewPlayer.m_stats_Promotions;
		bb_gamestate.g_player.m_stats_Relegations = sCacheNewPlayer.m_stats_Relegations;
		// Club identity and kits
		bb_gamestate.g_player.m_badge = sCacheNewPlayer.m_badge;
		bb_gamestate.g_player.m_clubName = sCacheNewPlayer.m_clubName;
		bb_gamestate.g_player.m_clubShortname = sCacheNewPlayer.m_clubShortname;
		bb_gamestate.g_player.m_clubTla = sCacheNewPlayer.m_clubTla;
		bb_gamestate.g_player.m_clubStadiumname = sCacheNewPlayer.m_clubStadiumname;
		bb_gamestate.g_player.m_clubColshirthome1 = sCacheNewPlayer.m_clubColshirthome1;
		bb_gamestate.g_player.m_clubColshirthome2 = sCacheNewPlayer.m_clubColshirthome2;
		bb_gamestate.g_player.m_clubColshortshome = sCacheNewPlayer.m_clubColshortshome;
		bb_gamestate.g_player.m_clubKitstylehome = sCacheNewPlayer.m_clubKitstylehome;
		bb_gamestate.g_player.m_clubColshirtaway1 = sCacheNewPlayer.m_clubColshirtaway1;
		bb_gamestate.g_player.m_clubColshirtaway2 = sCacheNewPlayer.m_clubColshirtaway2;
		bb_gamestate.g_player.m_clubColshortsaway = sCacheNewPlayer.m_clubColshortsaway;
		bb_gamestate.g_player.m_clubKitstyleaway = sCacheNewPlayer.m_clubKitstyleaway;
		bb_gamestate.g_player.m_clubKeepercolshirthome1 = sCacheNewPlayer.m_clubKeepercolshirthome1;
		bb_gamestate.g_player.m_clubKeepercolshirthome2 = sCacheNewPlayer.m_clubKeepercolshirthome2;
		bb_gamestate.g_player.m_clubKeepercolshortshome = sCacheNewPlayer.m_clubKeepercolshortshome;
		bb_gamestate.g_player.m_clubKeeperkitstylehome = sCacheNewPlayer.m_clubKeeperkitstylehome;
		bb_gamestate.g_player.m_clubKeepercolshirtaway1 = sCacheNewPlayer.m_clubKeepercolshirtaway1;
		bb_gamestate.g_player.m_clubKeepercolshirtaway2 = sCacheNewPlayer.m_clubKeepercolshirtaway2;
		bb_gamestate.g_player.m_clubKeepercolshortsaway = sCacheNewPlayer.m_clubKeepercolshortsaway;
		bb_gamestate.g_player.m_clubKeeperkitstyleaway = sCacheNewPlayer.m_clubKeeperkitstyleaway;
		// Runs after the club fields are copied, and before the saved tweak categories are
		// restored.
		bb_gamestate.g_player.m_tweaks.p_UpdatePrestigeTweaks();
		// Clears any queued quick save; stage 8 saves explicitly in p_SkipPreSeason.
		c_GameSave.m_queueQuickSave = false;
		bb_generated.g_tPlayerSaved_CurrentStreak.m_value = fKeptCurrentStreak;
		bb_generated.g_tcPlayerMessageTips.p_CloneFrom( sSavedMessageColourCat );
		bb_generated.g_tcFtue.p_CloneFrom( sSavedFtueCat );
		bb_generated.g_tcContextHint.p_CloneFrom( sSavedContextPopupCat );
		bb_generated.g_tcAchievementsTracking.p_CloneFrom( sSavedAchievementCat );
		bb_generated.g_tcCareerAnalyticsData.p_CloneFrom( sSavedAnalyticsCat );
	}
	@Override
	public final void p_Run(){
	}
	@Override
	public final void p_SetUpCompetitions( boolean t_addFriendly ){
		// Continental competition clubs are loaded before the base competition setup runs.
		c_TClub.m_LoadContinentalCompClubs();
		super.p_SetUpCompetitions( t_addFriendly );
	}
	@Override
	public final void p_SkipPreSeason(){
		// Base skip first, then save and reload, the same save-then-reload order used by the
		// new-season transition.
		super.p_SkipPreSeason();
		// quick save
		bb_gamestate.g_player.p_SaveCareer();
		//reload
		c_TPlayer.m_LoadCareer( false,true );
	}
}
