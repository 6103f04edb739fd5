package uk.seltedor.nsfc;

class c_TPlayer {
    c_Person_Staff[] m_coach = new c_Person_Staff[5];
    static int m_opLanguage;
    c_TClub m_myclub = null;
    int m_clubid = 0;
    String m_clubName = "New Star FC";
    String m_clubShortname = "New Star";
    String m_clubTla = "NEW STAR";
    String m_clubStadiumname = "New Star Arena";
    int m_clubKitstylehome = 0;
    String m_clubColshirthome1 = "FF0000";
    String m_clubColshirthome2 = "FF0000";
    String m_clubColshortshome = "FFFFFF";
    int m_clubKitstyleaway = 0;
    String m_clubColshirtaway1 = "FFFFFF";
    String m_clubColshirtaway2 = "FFFFFF";
    String m_clubColshortsaway = "FF0000";
    int m_clubKeeperkitstylehome = 0;
    String m_clubKeepercolshirthome1 = "00BE00";
    String m_clubKeepercolshirthome2 = "00BE00";
    String m_clubKeepercolshortshome = "FFFFFF";
    int m_clubKeeperkitstyleaway = 0;
    String m_clubKeepercolshirtaway1 = "303030";
    String m_clubKeepercolshirtaway2 = "303030";
    String m_clubKeepercolshortsaway = "FF0000";
    c_TMyDate m_date = null;
    c_TweakInterface m_tweaks = new c_TweakInterface().m_TweakInterface_new();
    int[] m_facilities = new int[12];
    c_ArrayList10 m_list_squad = null;
    int m_seedOffset = 0;
    c_ArchivedPlayerDataMap m_map_archive = null;
    c_IntArrayList m_list_reservedPlayers = new c_IntArrayList().m_IntArrayList_new();
    c_TFormation m_formation = null;
    String m_badge = bb_empty.g_emptyString;
    c_ConstructionCooldown[] m_constructionCooldowns = new c_ConstructionCooldown[12];
    c_List20 m_list_finances = null;
    int m_priceband_tickets = 1;
    float m_relation_Board = 50.0f;
    float m_relation_Fans = 50.0f;
    c_Sponsor[] m_mysponsors = new c_Sponsor[3];
    float m_relation_Sponsor = 0.0f;
    int m_starrating = 1;
    int m_startStarRating = 0;
    float m_relation_Press = 10.0f;
    float m_relation5 = 0.0f;
    int m_bank = 1000;
    int[] m_stats_Won = new int[2];
    int[] m_stats_Drawn = new int[2];
    int[] m_stats_Lost = new int[2];
    c_DateTime m_openedCareerDateTime = null;
    String m_fname = bb_empty.g_emptyString;
    String m_lname = bb_empty.g_emptyString;
    int m_marketingManagerBonus = 0;
    int m_marketingManagerDuration = 0;
    int m_shareholderPercentage = 1;
    c_ArrayList27 m_list_characters = null;
    c_CoachingCooldown[] m_coachingCooldowns = new c_CoachingCooldown[6];
    int m_matchplayed = 0;
    int m_endSeasonState = 0;
    String m_headlineresult = bb_empty.g_emptyString;
    String m_CAREER_VERSION = "v0.67";
    int m_clubnationid = 0;
    int m_gender = 0;
    float m_energy = 100.0f;
    float m_gambling = 0.0f;
    c_DateTime m_createDateTime = null;
    float m_tinker_stretch = 0.0f;
    float m_tinker_width = 0.0f;
    float m_tinker_press = 0.0f;
    float m_tinker_widepush = 0.0f;
    int m_priceband_clubshop = 1;
    int m_STARTING_YEAR = 2016;
    int m_seasonStartLeaguePosition = 0;
    int m_stats_Seasons = 0;
    int m_stats_Promotions = 0;
    int m_stats_Relegations = 0;
    int[] m_stats_BiggestWinScr1 = new int[2];
    int[] m_stats_BiggestWinScr2 = new int[2];
    String[] m_stats_BiggestWinOpp = bb_std_lang.stringArray(2);
    int[] m_stats_BiggestWinSDate = new int[2];
    int[] m_stats_BiggestLossScr1 = new int[2];
    int[] m_stats_BiggestLossScr2 = new int[2];
    String[] m_stats_BiggestLossOpp = bb_std_lang.stringArray(2);
    int[] m_stats_BiggestLossSDate = new int[2];
    int[] m_stats_TransfersIn = new int[2];
    int[] m_stats_TransfersInTotal = new int[2];
    int[] m_stats_TransfersOut = new int[2];
    int[] m_stats_TransfersOutTotal = new int[2];
    int[] m_stats_YouthSigned = new int[2];
    int[] m_stats_GoalsFor = new int[2];
    int[] m_stats_GoalsAgainst = new int[2];
    int[] m_stats_LongestWinningStreak = new int[2];
    int[] m_stats_LongestUnbeatenStreak = new int[2];
    int[] m_stats_LongestLosingStreak = new int[2];
    int[] m_stats_CurrentWinningStreak = new int[2];
    int[] m_stats_CurrentUnbeatenStreak = new int[2];
    int[] m_stats_CurrentLosingStreak = new int[2];
    int[] m_stats_TransfersReleased = new int[2];
    /**
     * Elements stay null until m_Create fills both slots.
     */
    c_SaleInfoData[] m_stats_BiggestSale = new c_SaleInfoData[2];
    c_SaleInfoData[] m_stats_BiggestSign = new c_SaleInfoData[2];
    int m_attendance = 0;
    int m_autopick = 1;
    int m_doneautopickmsg = 0;
    int m_lastpressconference = 0;
    int m_checkedmessages = 0;
    int m_lastboardmeeting = 0;
    int m_newsdone = 0;
    int m_takerid_fk = 0;
    int m_takerid_crn = 0;
    int m_takerid_pen = 0;
    int m_captain = 0;
    int m_lastManagerMonth = 2;
    int m_managerMonthWins = 0;
    String m_managerSeasonWins = bb_empty.g_emptyString;
    int m_lastdilemma = 0;
    int m_fundRequestDate = 0;
    int m_slot1RetryPerMatch = 0;
    int m_storedAddictedRating = 0;
    int m_addictedRatingPlayerId = 0;
    int m_addictedRatingStaffId = 0;
    boolean m_unlockedPrestiging = false;
    int m_slot1RetryManyInMatch = 0;
    c_DateTime m_lastLoginDateTime = null;
    int m_youthScoutTeamId = -1;
    int m_attendanceUnclamped = 0;
    int m_attendanceCommentMatchCount = 0;
    c_ArrayList30 m_list_coachingcards = null;
    c_ArrayList31 m_list_managercards = null;
    c_ArrayList32 m_list_staffboostcards = null;
    c_List8 m_list_shortlisted = null;
    int m_lastSaveMS = 0;
    c_List34 m_preMatchEvents = new c_List34().m_List_new();
    int m_offer_check = 0;
    boolean m_tipdone = true;
    c_Stack41 m_injuredInMatch = new c_Stack41().m_Stack_new();
    String m_fullname = bb_empty.g_emptyString;
    String m_shortname = bb_empty.g_emptyString;
    String[] m_achievements = bb_std_lang.stringArray(200);
    int m_laststaffboostcardtype = 0;
    int m_lastmanagercardtype = 0;
    static float m_opVolume;
    static int m_opDistance;
    static int m_removedAds;
    static int m_rewardedAdsEnabled;
    public static boolean m_AreRewardedAdsEnabled() {
        // Rewarded ads are offered unless ads were removed. If they were removed, a rewarded-ads
        // flag of exactly 1 turns them back on. For example, removedAds 1 with rewardedAdsEnabled
        // 0 gives false.
        return (m_removedAds == 0 || m_rewardedAdsEnabled == 1);
    }
    static c_StringMap25 m_iapStaffCache;
    static int m_totalCareersCreated;
    static int m_unlockedEditor;
    static int m_careerKey;
    public static int m_CheckForResultHeadline(c_TCompetition t_competition, int t_rnd) {
        c_TCompetition t_headComp = t_competition;
        // The first entry of team pool 0 is taken as the winner. Its headline is written even when
        // another headline is already stored. The method returns here whenever that pool is
        // non-empty, even if no winner was found. With an empty pool it falls through to the
        // checks below.
        if ((t_competition.m_comptype == 0 || t_competition.m_comptype == 4) && t_competition.p_AllFixturesPlayed() != 0 && t_competition.p_HasLeagueContinuation() == 0 && t_competition.m_groups < 2) {
            c_IDepEnumerator10 it = t_competition.m_teampool[0].m_pool.p_ObjectEnumerator();
            if (it.p_HasNext()) {
                c_TTableData t_td = it.p_NextObject();
                c_TBase_Team t_winner = null;
                if (t_competition.m_level == 1) {
                    t_winner = c_TNation.m_SelectById(t_td.m_teamid);
                } else {
                    if (t_competition.m_level == 0) {
                        t_winner = c_TClub.m_SelectById(t_td.m_teamid, false);
                    }
                }
                if (t_winner != null) {
                    bb_.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString("MSGINSTANT_REPORTER_NEWS_RESULT_COMPETITIONWINNERS", new String[]{
						"$winningteam", c_TextLTR.m_LTR(t_winner.m_tla), "$competition", 
						c_TextLTR.m_LTR(t_competition.m_tla), "$winningteamhyperlinkid", String.valueOf(t_winner.m_id)
                    });
                }
                return 0;
            }
        }
        // A stored headline is never replaced from this point on. Only the competition-winner case
        // above overwrites it.
        if (bb_.g_player.m_headlineresult.length() != 0) {
            return 0;
        }
        if (t_headComp.m_level != 0 || t_headComp.m_locale != 0) {
            return 0;
        }
        if (bb_.g_player.m_date.p_GetWeek() > 5) {
            if (t_headComp.m_comptype == 0 || t_headComp.m_comptype == 4) {
                c_IDepEnumerator9 itFix = t_headComp.m_lfixturelist.p_ObjectEnumerator();
                while (itFix.p_HasNext()) {
                    c_TFixture t_fix = itFix.p_NextObject();
                    if (t_fix.m_round != t_rnd || t_fix.m_leg != 0) {
                        continue;
                    }
                    int homeclubid = t_fix.p_GetHomeTeamId(null);
                    int awayclubid = t_fix.p_GetAwayTeamId(null);
                    if (homeclubid == 0 || awayclubid == 0) {
                        continue;
                    }
                    if (homeclubid != bb_.g_player.m_myclub.m_id && awayclubid != bb_.g_player.m_myclub.m_id) {
                        continue;
                    }
                    int myPosition = t_headComp.p_GetTeamPosition(homeclubid);
                    int theirPosition = t_headComp.p_GetTeamPosition(awayclubid);
                    // Despite its name, myPosition holds the home team's position and
                    // theirPosition the away team's. Type 2 means the table leader lost to a side
                    // ranked below 10th.
                    if (myPosition == 1 && theirPosition > 10 && t_fix.m_score1 < t_fix.m_score2) {
                        m_GetNewsHeadline(t_fix, 2);
                        return 0;
                    }
                    if (theirPosition == 1 && myPosition > 10 && t_fix.m_score1 > t_fix.m_score2) {
                        m_GetNewsHeadline(t_fix, 2);
                        return 0;
                    }
                }
            }
        }
        c_IDepEnumerator9 itFix2 = t_headComp.m_lfixturelist.p_ObjectEnumerator();
        while (itFix2.p_HasNext()) {
            c_TFixture t_fix2 = itFix2.p_NextObject();
            // && binds tighter than ||. Fixtures with leg > 0 are always skipped. A different
            // round is skipped only when comptype is not 1, so comptype 1 scans every leg-0
            // fixture whatever its round.
            if (t_fix2.m_leg > 0 || t_fix2.m_round != t_rnd && t_headComp.m_comptype != 1) {
                continue;
            }
            int homeclubid2 = t_fix2.p_GetHomeTeamId(null);
            int awayclubid2 = t_fix2.p_GetAwayTeamId(null);
            if (homeclubid2 == 0 || awayclubid2 == 0) {
                continue;
            }
            if (homeclubid2 != bb_.g_player.m_myclub.m_id && awayclubid2 != bb_.g_player.m_myclub.m_id) {
                continue;
            }
            if (bb_.g_player.m_date.p_GetWeek() > 5 && (t_headComp.m_comptype == 0 || t_headComp.m_comptype == 4)) {
                int myPosition2 = t_headComp.p_GetTeamPosition(homeclubid2);
                int theirPosition2 = t_headComp.p_GetTeamPosition(awayclubid2);
                // Type 3 means a top-three side lost to a team more than 10 places below it. For
                // example, 2nd losing to 13th qualifies, but 2nd losing to 12th does not.
                if (myPosition2 < 4 && theirPosition2 > myPosition2 + 10 && t_fix2.m_score1 < t_fix2.m_score2) {
                    m_GetNewsHeadline(t_fix2, 3);
                    return 0;
                }
                if (theirPosition2 < 4 && myPosition2 > theirPosition2 + 10 && t_fix2.m_score1 > t_fix2.m_score2) {
                    m_GetNewsHeadline(t_fix2, 3);
                    return 0;
                }
            } else {
                if (t_headComp.m_comptype == 1) {
                    c_TClub t_clubA = c_TClub.m_SelectById(homeclubid2, false);
                    c_TClub t_clubB = c_TClub.m_SelectById(awayclubid2, false);
                    c_TCompetition t_leagueA = c_TCompetition.m_SelectById(t_clubA.m_leagueid);
                    c_TCompetition t_leagueB = c_TCompetition.m_SelectById(t_clubB.m_leagueid);
                    // The comparison needs both clubs' leagues to have a non-zero compstatus. This
                    // continue also skips the high-score check for this fixture.
                    if (t_leagueA.m_compstatus == 0 || t_leagueB.m_compstatus == 0) {
                        continue;
                    }
                    // Type 4 is given when the winner's league compstatus exceeds the loser's by
                    // at least 2.
                    if ((t_fix2.m_score1 > t_fix2.m_score2 && t_leagueA.m_compstatus > t_leagueB.m_compstatus + 1) || (t_fix2.m_score2 > t_fix2.m_score1 && t_leagueB.m_compstatus > t_leagueA.m_compstatus + 1)) {
                        m_GetNewsHeadline(t_fix2, 4);
                        return 0;
                    }
                }
            }
            int t_totalgoals = t_fix2.m_score1 + t_fix2.m_score2;
            // Draws never qualify, because a winning team id above 0 is required. For example, 5-2
            // qualifies (7 goals), 5-0 qualifies (5-goal margin), 4-4 has 8 goals but is a draw,
            // and 4-0 has neither.
            if ((t_totalgoals > 6 || t_fix2.m_score1 > t_fix2.m_score2 + 4 || t_fix2.m_score2 > t_fix2.m_score1 + 4) && t_fix2.p_GetWinningTeamId() > 0) {
                m_GetNewsHeadline(t_fix2, 1);
                return 0;
            }
        }
        // Falls back to the given competition when no active league is found
        c_TCompetition myLeague = t_headComp;
        c_IDepEnumerator17 itComp = c_TCompetition.m_glist.p_ObjectEnumerator();
        while (itComp.p_HasNext()) {
            c_TCompetition potentialLeague = itComp.p_NextObject();
            if (potentialLeague.m_compstatus == 1 && (potentialLeague.m_comptype == 0 || potentialLeague.m_comptype == 4)) {
                myLeague = potentialLeague;
                break;
            }
        }
        c_TCompetition t_headComp2 = myLeague;
        // This second scan covers every fixture in the chosen league dated today, not just the
        // player's club's. All type 2 upsets are looked for across the list before any type 3 or
        // type 1 headline, so the order of the two loops sets the priority.
        c_IDepEnumerator9 itFix3 = myLeague.m_lfixturelist.p_ObjectEnumerator();
        while (itFix3.p_HasNext()) {
            c_TFixture t_fix3 = itFix3.p_NextObject();
            if (bb_.g_player.m_date.p_GetWeek() > 5 && t_fix3.m_sdate == bb_.g_player.m_date.m_sdate) {
                int t_homeid = t_fix3.p_GetHomeTeamId(null);
                int t_awayid = t_fix3.p_GetAwayTeamId(null);
                if (t_homeid != 0 && t_awayid != 0) {
                    int t_posA = t_headComp2.p_GetTeamPosition(t_homeid);
                    int t_posB = t_headComp2.p_GetTeamPosition(t_awayid);
                    if (t_posA == 1 && t_posB > 10 && t_fix3.m_score1 < t_fix3.m_score2) {
                        m_GetNewsHeadline(t_fix3, 2);
                        return 0;
                    }
                    if (t_posB == 1 && t_posA > 10 && t_fix3.m_score1 > t_fix3.m_score2) {
                        m_GetNewsHeadline(t_fix3, 2);
                        return 0;
                    }
                }
            }
        }
        c_IDepEnumerator9 itFix4 = myLeague.m_lfixturelist.p_ObjectEnumerator();
        while (itFix4.p_HasNext()) {
            c_TFixture t_fix4 = itFix4.p_NextObject();
            if (t_fix4.m_sdate == bb_.g_player.m_date.m_sdate) {
                int t_homeid2 = t_fix4.p_GetHomeTeamId(null);
                int t_awayid2 = t_fix4.p_GetAwayTeamId(null);
                if (t_homeid2 != 0 && t_awayid2 != 0) {
                    int t_posA2 = t_headComp2.p_GetTeamPosition(t_homeid2);
                    int t_posB2 = t_headComp2.p_GetTeamPosition(t_awayid2);
                    // Type 3 is only checked after week 5. The high-score headline below is
                    // checked in any week.
                    if (bb_.g_player.m_date.p_GetWeek() > 5) {
                        if (t_posA2 < 4 && t_posB2 > t_posA2 + 10 && t_fix4.m_score1 < t_fix4.m_score2) {
                            m_GetNewsHeadline(t_fix4, 3);
                            return 0;
                        }
                        if (t_posB2 < 4 && t_posA2 > t_posB2 + 10 && t_fix4.m_score1 > t_fix4.m_score2) {
                            m_GetNewsHeadline(t_fix4, 3);
                            return 0;
                        }
                    }
                    int t_totalGoals2 = t_fix4.m_score1 + t_fix4.m_score2;
                    if ((t_totalGoals2 > 6 || t_fix4.m_score1 > t_fix4.m_score2 + 4 || t_fix4.m_score2 > t_fix4.m_score1 + 4) && t_fix4.p_GetWinningTeamId() > 0) {
                        m_GetNewsHeadline(t_fix4, 1);
                        return 0;
                    }
                }
            }
        }
        // The return value is always 0. Callers only see the effect through m_headlineresult or
        // m_GetNewsHeadline.
        return 0;
    }
    /**
     * This replaces the global bb_.g_player outright and bumps m_careerKey. Anything holding the
     * previous player object keeps pointing at the old career. With t_relocate true, the career
     * version, database folder, trophy log, camera, achievements, analytics timer and streak are
     * left as they were.
     */
    public static c_TPlayer m_Create(int t_natid, String t_fname, String t_lname, int t_gender, boolean t_relocate) {
        bb_std_lang.print("---------------------- CREATE CAREER -------------------");
        m_careerKey++;
        bb_.g_player = new c_TPlayer().m_TPlayer_new();
        bb_.g_player.p_SetNatNameGender(t_natid, t_fname, t_lname, t_gender);
        // The formation must exist before the tinker values are pushed into it by
        // p_UpdateSettings.
        bb_.g_player.m_formation = c_TFormation.m_Create(8);
        bb_.g_player.m_tinker_stretch = 75.0f;
        bb_.g_player.m_tinker_width = 75.0f;
        bb_.g_player.m_tinker_press = 100.0f;
        bb_.g_player.m_tinker_widepush = 50.0f;
        bb_.g_player.m_formation.p_UpdateSettings(bb_.g_player.m_tinker_stretch, bb_.g_player.m_tinker_width, bb_.g_player.m_tinker_press, bb_.g_player.m_tinker_widepush);
        bb_.g_player.m_date = c_TMyDate.m_Create(1, 1, 1);
        bb_.g_player.m_badge = bb_class_player.g_CDEFAULT_BADGE;
        // The float output is cast to int, which drops any fractional part.
        bb_.g_player.m_bank = (int)(bb_generated.g_tEconomyBalance_BankStartAmount.p_Output());
        // Each slot is filled with a sponsor object whose id is -1, rather than being left null.
        bb_.g_player.m_mysponsors = new c_Sponsor[3];
        for (int i = 0; i < 3; i += 1) {
            bb_.g_player.m_mysponsors[i] = new c_Sponsor().m_Sponsor_new();
            bb_.g_player.m_mysponsors[i].m_id = -1;
        }
        bb_.g_player.m_createDateTime = new c_DateTime().m_DateTime_new(true);
        bb_.g_player.m_lastLoginDateTime = bb_.g_currentDateTime.p_Clone();
        bb_.g_player.m_list_coachingcards = new c_ArrayList30().m_ArrayList_new();
        bb_.g_player.m_list_managercards = new c_ArrayList31().m_ArrayList_new();
        bb_.g_player.m_list_staffboostcards = new c_ArrayList32().m_ArrayList_new();
        bb_.g_player.m_list_squad = new c_ArrayList10().m_ArrayList_new();
        bb_.g_player.m_map_archive = new c_ArchivedPlayerDataMap().m_ArchivedPlayerDataMap_new();
        bb_.g_player.m_list_shortlisted = new c_List8().m_List_new();
        bb_.g_player.m_list_finances = new c_List20().m_List_new();
        // This resets a static list, so board targets from any earlier career are discarded here.
        c_BoardTarget.m_glist = new c_ArrayList16().m_ArrayList_new();
        // This fills both slots of the two-element sale arrays. They hold nulls until this point.
        for (int k = 0; k <= 1; k += 1) {
            bb_.g_player.m_stats_BiggestSign[k] = new c_SaleInfoData().m_SaleInfoData_new(bb_empty.g_emptyString, 0);
            bb_.g_player.m_stats_BiggestSale[k] = new c_SaleInfoData().m_SaleInfoData_new(bb_empty.g_emptyString, 0);
        }
        c_TweakValueFloat.m_Set("Formation", "SelectedPresetId", bb_.g_player.m_formation.m_t_formationpreset);
        c_TweakValueString.m_Set("Formation", "SelectedPreset", bb_.g_player.m_formation.p_GetStringTacticName());
        // This reads m_clubnationid as it stands after p_SetNatNameGender.
        // c_TNation.m_SelectById's result is used without a null check.
        bb_generated.g_tClub_Nation.m_value = c_TNation.m_SelectById(bb_.g_player.m_clubnationid).m_name;
        c_NewGUI.m_LoadTweaks(false, true);
        bb_.g_player.m_openedCareerDateTime = new c_DateTime().m_DateTime_new(true);
        bb_.g_player.p_LoadCooldowns();
        bb_.g_player.m_tweaks.p_UpdateSponsorTweaks();
        if (!t_relocate) {
            bb_.g_player.m_CAREER_VERSION = bb_.g_gVersion;
            bb_various.g_UpdateDatabaseFolder(bb_.g_player.m_CAREER_VERSION);
            c_TrophyLog.m_glist = new c_List32().m_List_new();
            bb_generated.g_tPitch_CameraXRotation.m_value = -60.0f;
            // This starts the zoom at the midpoint of the allowed range. For example, min 1 and
            // max 3 give 1 + 2 * 0.5 = 2.
            c_MatchEngine.m_zoom = bb_generated.g_tMatch_MinCameraZoom.p_Output() + (bb_generated.g_tMatch_MaxCameraZoom.p_Output() - bb_generated.g_tMatch_MinCameraZoom.p_Output()) * 0.5f;
            c_AchievementManager.m_GetInstance().p_ResetAllAchievements();
            c_AnalyticsHelper.m_GetInstance().p_ResetStartCareerTime();
            bb_generated.g_tPlayerSaved_CurrentStreak.m_value = bb_generated.g_tEconomyBalance_StartingStreak.p_Output();
        }
        // This runs for relocated and fresh careers alike, unlike the block above.
        bb_.g_player.m_tweaks.p_UpdatePrestigeTweaks();
        c_Messages.m_ResetUnreadCount();
        c_Messages.m_ClearAll();
        bb_.g_player.m_lastSaveMS = bb_app.g_Millisecs();
        c_SavedProductInfo.m_Clear();
        // The key carries the save slot number, so slot 2 writes "CatchUpPurchaseLimit2". Only the
        // current slot's limit is zeroed.
        c_TweakValueFloat.m_Set("PcParityGlobal", "CatchUpPurchaseLimit" + String.valueOf(c_GameSave.m_opSaveSlot), 0.0f);
        return bb_.g_player;
    }
}
