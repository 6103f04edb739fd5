package uk.seltedor.nsfc;

/** Holds the human player's club, staff, squad, facilities and cards.
 *
 * Club state for one player: 12 facility levels indexed by facility id (0 pitch, 1-4 stands, 5
 * corners, 6 training ground, 7 fitness centre, 8 youth academy, 9 medical unit, 10 club shop, 11
 * scouts office), plus squad, finances, characters and manager cards.
 *
 * Career state of the human player: club choice and kit colours, finances, relations, season
 * statistics and settings. It is filled from comma-separated career save data.
 *
 * Career state for the user: five coach slots, club id, squad, archive of released players,
 * formation, one construction cooldown per facility, and the counters used by release, save and
 * notification logic.
 *
 * Every stats array has two slots, and p_UpdateMyStats advances both on each match.
 */
class c_TPlayer {
    // all current staff
    /**
     * A null slot is empty; p_ReleaseStaff skips null entries and nulls every slot holding the
     * released member.
     */
    c_Person_Staff[] m_coach = new c_Person_Staff[5];
    static int m_opLanguage;
    c_TClub m_myclub = null;
    /**
     * A club id of 0 makes the save return an empty string.
     */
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
    // all facilities owned by the player
    /**
     * Facility codes (among others):
     * 1: STADIUM
     * 6: TRAINING GROUND
     * 7: FITNESS CENTRE
     * 8: YOUTH ACADEMY
     * 9: MEDICAL UNIT
     * 10: CLUB SHOP
     * 11: SCOUTS OFFICE
     * Twelve slots, matching the fixed 0 to 11 loop that saves them. Changing the size without
     * changing that loop breaks the save layout.
     * Twelve entries; p_LoadPlayerData reads exactly twelve values into it, so the two sizes must
     * change together.
     */
    int[] m_facilities = new int[12];
    /** players of the club, including youth, scouted and free agent prospects. */
    c_ArrayList10 m_list_squad = null;
    int m_seedOffset = 0;
    c_ArchivedPlayerDataMap m_map_archive = null;
    c_IntArrayList m_list_reservedPlayers = new c_IntArrayList().m_IntArrayList_new();
    c_TFormation m_formation = null;
    String m_badge = bb_empty.g_emptyString;
    /**
     * Indexed by facility id 0 to 11. p_QueueLocalNotification2 dereferences all 12 entries, so
     * none may be null when it runs.
     */
    c_ConstructionCooldown[] m_constructionCooldowns = new c_ConstructionCooldown[12];
    c_List20 m_list_finances = null;
    int m_priceband_tickets = 1;
    float m_relation_Board = 50.0f;
    float m_relation_Fans = 50.0f;
    //contains details for all our sponsors
    /**
     * The save always writes all three entries, so each one must hold a sponsor object before
     * saving.
     */
    c_Sponsor[] m_mysponsors = new c_Sponsor[3];
    float m_relation_Sponsor = 0.0f;
    int m_starrating = 1;
    int m_startStarRating = 0;
    float m_relation_Press = 10.0f;
    float m_relation5 = 0.0f;
    int m_bank = 1000;
    /**
     * The stats arrays hold two entries each, indexes 0 and 1. The load loop fills both from
     * consecutive blocks of the save.
     */
    int[] m_stats_Won = new int[2];
    /**
     * Index 0 and index 1 are separate tallies, so t_career must be 0 or 1.
     */
    int[] m_stats_Drawn = new int[2];
    int[] m_stats_Lost = new int[2];
    DateTime m_openedCareerDateTime = null;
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
    /**
     * Written as the second field of every save, right after the settings save version.
     * Overwritten on load by the version string stored in the save. This value is only the
     * fallback when that field is absent.
     */
    String m_CAREER_VERSION = "v0.67";
    int m_clubnationid = 0;
    int m_gender = 0;
    float m_energy = 100.0f;
    float m_gambling = 0.0f;
    DateTime m_createDateTime = null;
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
    /**
     * Both entries are incremented together for each released non-prospect player.
     */
    int[] m_stats_TransfersReleased = new int[2];
    /**
     * Elements stay null until m_Create fills both slots.
     */
    /**
     * These start as nulls, but the save calls a method on both entries of each array, so they
     * must be filled before any save.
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
    /**
     * Monthly wins count toward the Win20Trophies total.
     */
    int m_managerMonthWins = 0;
    String m_managerSeasonWins = bb_empty.g_emptyString;
    int m_lastdilemma = 0;
    int m_fundRequestDate = 0;
    int m_slot1RetryPerMatch = 0;
    int m_storedAddictedRating = 0;
    int m_addictedRatingPlayerId = 0;
    /**
     * Set to -1 when there is no staff, unlike the player id, which falls back to 0 on an empty
     * squad.
     */
    int m_addictedRatingStaffId = 0;
    boolean m_unlockedPrestiging = false;
    int m_slot1RetryManyInMatch = 0;
    DateTime m_lastLoginDateTime = null;
    int m_youthScoutTeamId = -1;
    int m_attendanceUnclamped = 0;
    int m_attendanceCommentMatchCount = 0;
    c_ArrayList30 m_list_coachingcards = null;
    /** Holds list of collected Manager Cards */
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
    /**
     * These hold the last types drawn, so the random creators never give the same type twice in a
     * row.
     */
    int m_laststaffboostcardtype = 0;
    int m_lastmanagercardtype = 0;
    static float m_opVolume;
    static int m_opDistance;
    static int m_removedAds;
    static int m_rewardedAdsEnabled;
    public static  final int FACILITY_LIMIT=12;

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
        if ((t_competition.compType == 0 || t_competition.compType == 4) && t_competition.p_AllFixturesPlayed() != 0 && t_competition.p_HasLeagueContinuation() == 0 && t_competition.groups < 2) {
            c_IDepEnumerator10 it = t_competition.m_teampool[0].m_pool.p_ObjectEnumerator();
            if (it.p_HasNext()) {
                c_TTableData t_td = it.p_NextObject();
                c_TBase_Team t_winner = null;
                if (t_competition.level == 1) {
                    t_winner = c_TNation.m_SelectById(t_td.m_teamid);
                } else {
                    if (t_competition.level == 0) {
                        t_winner = c_TClub.m_SelectById(t_td.m_teamid, false);
                    }
                }
                if (t_winner != null) {
                    bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString("MSGINSTANT_REPORTER_NEWS_RESULT_COMPETITIONWINNERS", new String[]{
						"$winningteam", c_TextLTR.m_LTR(t_winner.m_tla), "$competition", 
						c_TextLTR.m_LTR(t_competition.m_tla), "$winningteamhyperlinkid", String.valueOf(t_winner.m_id)
                    });
                }
                return 0;
            }
        }
        // A stored headline is never replaced from this point on. Only the competition-winner case
        // above overwrites it.
        if (bb_gamestate.g_player.m_headlineresult.length() != 0) {
            return 0;
        }
        if (t_headComp.level != 0 || t_headComp.locale != 0) {
            return 0;
        }
        if (bb_gamestate.g_player.m_date.p_GetWeek() > 5) {
            if (t_headComp.compType == 0 || t_headComp.compType == 4) {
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
                    if (homeclubid != bb_gamestate.g_player.m_myclub.m_id && awayclubid != bb_gamestate.g_player.m_myclub.m_id) {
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
            if (t_fix2.m_leg > 0 || t_fix2.m_round != t_rnd && t_headComp.compType != 1) {
                continue;
            }
            int homeclubid2 = t_fix2.p_GetHomeTeamId(null);
            int awayclubid2 = t_fix2.p_GetAwayTeamId(null);
            if (homeclubid2 == 0 || awayclubid2 == 0) {
                continue;
            }
            if (homeclubid2 != bb_gamestate.g_player.m_myclub.m_id && awayclubid2 != bb_gamestate.g_player.m_myclub.m_id) {
                continue;
            }
            if (bb_gamestate.g_player.m_date.p_GetWeek() > 5 && (t_headComp.compType == 0 || t_headComp.compType == 4)) {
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
                if (t_headComp.compType == 1) {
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
            if (potentialLeague.m_compstatus == 1 && (potentialLeague.compType == 0 || potentialLeague.compType == 4)) {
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
            if (bb_gamestate.g_player.m_date.p_GetWeek() > 5 && t_fix3.m_sdate == bb_gamestate.g_player.m_date.m_sdate) {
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
            if (t_fix4.m_sdate == bb_gamestate.g_player.m_date.m_sdate) {
                int t_homeid2 = t_fix4.p_GetHomeTeamId(null);
                int t_awayid2 = t_fix4.p_GetAwayTeamId(null);
                if (t_homeid2 != 0 && t_awayid2 != 0) {
                    int t_posA2 = t_headComp2.p_GetTeamPosition(t_homeid2);
                    int t_posB2 = t_headComp2.p_GetTeamPosition(t_awayid2);
                    // Type 3 is only checked after week 5. The high-score headline below is
                    // checked in any week.
                    if (bb_gamestate.g_player.m_date.p_GetWeek() > 5) {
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
        bb_gamestate.g_player = new c_TPlayer().m_TPlayer_new();
        bb_gamestate.g_player.p_SetNatNameGender(t_natid, t_fname, t_lname, t_gender);
        // The formation must exist before the tinker values are pushed into it by
        // p_UpdateSettings.
        bb_gamestate.g_player.m_formation = c_TFormation.m_Create(8);
        bb_gamestate.g_player.m_tinker_stretch = 75.0f;
        bb_gamestate.g_player.m_tinker_width = 75.0f;
        bb_gamestate.g_player.m_tinker_press = 100.0f;
        bb_gamestate.g_player.m_tinker_widepush = 50.0f;
        bb_gamestate.g_player.m_formation.p_UpdateSettings(bb_gamestate.g_player.m_tinker_stretch, bb_gamestate.g_player.m_tinker_width, bb_gamestate.g_player.m_tinker_press, bb_gamestate.g_player.m_tinker_widepush);
        bb_gamestate.g_player.m_date = c_TMyDate.m_Create(1, 1, 1);
        bb_gamestate.g_player.m_badge = bb_class_player.g_CDEFAULT_BADGE;
        // The float output is cast to int, which drops any fractional part.
        bb_gamestate.g_player.m_bank = (int)(bb_generated.g_tEconomyBalance_BankStartAmount.p_Output());
        // Each slot is filled with a sponsor object whose id is -1, rather than being left null.
        bb_gamestate.g_player.m_mysponsors = new c_Sponsor[3];
        for (int i = 0; i < 3; i += 1) {
            bb_gamestate.g_player.m_mysponsors[i] = new c_Sponsor().m_Sponsor_new();
            bb_gamestate.g_player.m_mysponsors[i].m_id = -1;
        }
        bb_gamestate.g_player.m_createDateTime = new DateTime().init(true);
        bb_gamestate.g_player.m_lastLoginDateTime = bb_gamestate.g_currentDateTime.clone();
        bb_gamestate.g_player.m_list_coachingcards = new c_ArrayList30().m_ArrayList_new();
        bb_gamestate.g_player.m_list_managercards = new c_ArrayList31().m_ArrayList_new();
        bb_gamestate.g_player.m_list_staffboostcards = new c_ArrayList32().m_ArrayList_new();
        bb_gamestate.g_player.m_list_squad = new c_ArrayList10().m_ArrayList_new();
        bb_gamestate.g_player.m_map_archive = new c_ArchivedPlayerDataMap().m_ArchivedPlayerDataMap_new();
        bb_gamestate.g_player.m_list_shortlisted = new c_List8().m_List_new();
        bb_gamestate.g_player.m_list_finances = new c_List20().m_List_new();
        // This resets a static list, so board targets from any earlier career are discarded here.
        c_BoardTarget.m_glist = new c_ArrayList16().m_ArrayList_new();
        // This fills both slots of the two-element sale arrays. They hold nulls until this point.
        for (int k = 0; k <= 1; k += 1) {
            bb_gamestate.g_player.m_stats_BiggestSign[k] = new c_SaleInfoData().m_SaleInfoData_new(bb_empty.g_emptyString, 0);
            bb_gamestate.g_player.m_stats_BiggestSale[k] = new c_SaleInfoData().m_SaleInfoData_new(bb_empty.g_emptyString, 0);
        }
        c_TweakValueFloat.m_Set("Formation", "SelectedPresetId", bb_gamestate.g_player.m_formation.m_t_formationpreset);
        c_TweakValueString.m_Set("Formation", "SelectedPreset", bb_gamestate.g_player.m_formation.p_GetStringTacticName());
        // This reads m_clubnationid as it stands after p_SetNatNameGender.
        // c_TNation.m_SelectById's result is used without a null check.
        bb_generated.g_tClub_Nation.m_value = c_TNation.m_SelectById(bb_gamestate.g_player.m_clubnationid).m_name;
        c_NewGUI.m_LoadTweaks(false, true);
        bb_gamestate.g_player.m_openedCareerDateTime = new DateTime().init(true);
        bb_gamestate.g_player.p_LoadCooldowns();
        bb_gamestate.g_player.m_tweaks.p_UpdateSponsorTweaks();
        if (!t_relocate) {
            bb_gamestate.g_player.m_CAREER_VERSION = bb_gamestate.g_gVersion;
            bb_various.g_UpdateDatabaseFolder(bb_gamestate.g_player.m_CAREER_VERSION);
            c_TrophyLog.m_glist = new c_List32().m_List_new();
            bb_generated.g_tPitch_CameraXRotation.m_value = -60.0f;
            // This starts the zoom at the midpoint of the allowed range. For example, min 1 and
            // max 3 give 1 + 2 * 0.5 = 2.
            c_MatchEngine.m_zoom = bb_generated.g_tMatch_MinCameraZoom.p_Output() + (bb_generated.g_tMatch_MaxCameraZoom.p_Output() - bb_generated.g_tMatch_MinCameraZoom.p_Output()) * 0.5f;
            c_AchievementManager.m_GetInstance().resetAllAchievements();
            AnalyticsHelper.getInstance().resetStartCareerTime();
            bb_generated.g_tPlayerSaved_CurrentStreak.m_value = bb_generated.g_tEconomyBalance_StartingStreak.p_Output();
        }
        // This runs for relocated and fresh careers alike, unlike the block above.
        bb_gamestate.g_player.m_tweaks.p_UpdatePrestigeTweaks();
        c_Messages.m_ResetUnreadCount();
        c_Messages.m_ClearAll();
        bb_gamestate.g_player.m_lastSaveMS = bb_app.g_Millisecs();
        SavedProductInfo.m_Clear();
        // The key carries the save slot number, so slot 2 writes "CatchUpPurchaseLimit2". Only the
        // current slot's limit is zeroed.
        c_TweakValueFloat.m_Set("PcParityGlobal", "CatchUpPurchaseLimit" + String.valueOf(c_GameSave.m_opSaveSlot), 0.0f);
        return bb_gamestate.g_player;
    }

    public static int m_DoPressMatchReview() {
        int t_result;
        c_TFixture t_lastfix = bb_gamestate.g_player.m_myclub.p_GetPrevFixture2(0);
        if(t_lastfix == null) {
            return 0;
        }
        if(t_lastfix.p_IsFriendly()) {
            return 0;
        }
        t_result = 0;
        if(t_lastfix.p_GetWinningTeamId() == bb_gamestate.g_player.m_myclub.m_id) {
            t_result = 1;
        }
        if(t_lastfix.p_GetLosingTeamId() == bb_gamestate.g_player.m_myclub.m_id) {
            t_result = -1;
        }
        c_TClub t_hometeam = c_TClub.m_SelectById(t_lastfix.p_GetHomeTeamId(null), false);
        c_TClub t_awayteam = c_TClub.m_SelectById(t_lastfix.p_GetAwayTeamId(null), false);
        // t_goaldiff is taken from the player's club's point of view. After the swap below,
        // t_awayteam is always the player's club and t_hometeam is always the opponent, whichever
        // side they played on.
        int t_goaldiff = t_lastfix.m_score1 - t_lastfix.m_score2;
        if(t_awayteam.m_id == bb_gamestate.g_player.m_myclub.m_id) {
            t_goaldiff = t_lastfix.m_score2 - t_lastfix.m_score1;
        } else {
            c_TClub t_temp = t_hometeam;
            t_hometeam = t_awayteam;
            t_awayteam = t_temp;
        }
        String t_msg = "";
        if(t_result == 1) {
            if(t_goaldiff > 2) {
                t_msg = "TWEET_PRESS_WIN_BIG";
            } else {
                // A win counts as a shock when the player's squad rating is more than 10 below the
                // opponent's. For example, 60 against 75 gives a shock, while 60 against 68 does
                // not.
                if(t_awayteam.p_GetSquadRating2(false, false, false, false, true) + 10.0f < t_hometeam.p_GetSquadRating2(false, false, false, false, true)) {
                    t_msg = "TWEET_PRESS_WIN_SHOCK";
                } else {
                    t_msg = "TWEET_PRESS_WIN";
                }
            }
        } else {
            // A result of 0 means the fixture has neither winner nor loser, so it is treated as a
            // draw.
            if(t_result == 0) {
                t_msg = "TWEET_PRESS_DRAW";
            } else {
                if(t_result == -1) {
                    // A loss is a shock when the player's club was rated more than 10 above the
                    // opponent. It is "no shock" when rated more than 10 below. Anything within 10
                    // either way is a plain loss.
                    if(t_awayteam.p_GetSquadRating2(false, false, false, false, true) > t_hometeam.p_GetSquadRating2(false, false, false, false, true) + 10.0f) {
                        t_msg = "TWEET_PRESS_LOSS_SHOCK";
                    } else {
                        if(t_awayteam.p_GetSquadRating2(false, false, false, false, true) + 10.0f < t_hometeam.p_GetSquadRating2(false, false, false, false, true)) {
                            t_msg = "TWEET_PRESS_LOSS_NOSHOCK";
                        } else {
                            t_msg = "TWEET_PRESS_LOSS";
                        }
                    }
                }
            }
        }
        if(t_msg.compareTo(bb_empty.g_emptyString) != 0) {
            // The tone suffix depends on the relationship with character type 4, where 50 or below
            // gives _NEG. ParseNews receives the player's club first and the opponent second.
            if(bb_gamestate.g_player.p_GetRelationship(4) > 50.0f) {
                t_msg = t_msg + "_POS";
            } else {
                t_msg = t_msg + "_NEG";
            }
            c_Messages.m_CreateTweet(bb_gamestate.g_player.p_GetCharacterByType(3), bb_class_message.g_ParseNews(t_msg, t_awayteam, t_hometeam, 0, 0, null), 0, 0.0f, null, true);
        }
        return 0;
    }

    /**
     * Fields are read back by position in m_LoadGlobalData, so any field added here must go at the
     * end, in the same order in both methods. Char 44 is the comma separator.
     */
    public static String m_GetGlobalData() {
        c_StringBuilder t_builder = bb_stringbuilder.g_GlobalStringBuilder();
        t_builder.p_Append2(bb_various.g_GetFloatAsString(m_opVolume, 1));
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_opLanguage);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(c_GameSave.m_opSaveSlot);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_opDistance);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_totalCareersCreated);
        t_builder.p_AppendChar(44);
        t_builder.p_Append2(bb_gamestate.g_gVersion);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_removedAds);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_unlockedEditor);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_rewardedAdsEnabled);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(c_Cloud.m_mustFinishUpdating ? 1 : 0);
        String t_globaldata = t_builder.p_ToString2();
        return c_Tweaks.m_SaveString(1, true) + t_globaldata;
    }

    /**
     * Each medical level adds 10 to the boost, so level 3 gives 30.
     */
    public static int m_GetMedicalMatchBoost(int t_lvl) {
        return t_lvl * 10;
    }

    /**
     * The headline is only rebuilt when both team ids are at least 1. Otherwise m_headlineresult
     * keeps its previous value. Type 5 takes no random suffix. A type outside 1 to 5 keeps the
     * previous key but still gets formatted.
     */
    public static int m_GetNewsHeadline(c_TFixture t_newsfix, int t_newstype) {
        c_TBase_Team t_awayteam = null;
        c_TBase_Team t_winningteam = null;
        c_TBase_Team t_losingteam = null;
        if(t_newsfix.p_GetHomeTeamId(null) >= 1 && t_newsfix.p_GetAwayTeamId(null) >= 1) {
            int t_randreportsnews = bb_various.g_MyRand(3);
            if(t_newstype == 1) {
                bb_gamestate.g_player.m_headlineresult = "MSGINSTANT_REPORTER_NEWS_RESULT_HIGHSCORE" + String.valueOf(t_randreportsnews);
            } else {
                if(t_newstype == 2) {
                    bb_gamestate.g_player.m_headlineresult = "MSGINSTANT_REPORTER_NEWS_RESULT_SHOCKRESULTLEADERS" + String.valueOf(t_randreportsnews);
                } else {
                    if(t_newstype == 3) {
                        bb_gamestate.g_player.m_headlineresult = "MSGINSTANT_REPORTER_NEWS_RESULT_SHOCKRESULT" + String.valueOf(t_randreportsnews);
                    } else {
                        if(t_newstype != 4) {
                            if(t_newstype == 5) {
                                bb_gamestate.g_player.m_headlineresult = "MSGINSTANT_REPORTER_NEWS_RESULT_NEXTCUPOPPONENT";
                            }
                        } else {
                            bb_gamestate.g_player.m_headlineresult = "MSGINSTANT_REPORTER_NEWS_RESULT_CUPSHOCK" + String.valueOf(t_randreportsnews);
                        }
                    }
                }
            }
            c_TCompetition t_newscomp = c_TCompetition.m_SelectById(t_newsfix.m_compid);
            c_TBase_Team t_team2 = null;
            String t_team1_ltr = bb_empty.g_emptyString;
            String t_team2_ltr = bb_empty.g_emptyString;
            int t_level = t_newscomp.level;
            // Level 1 competitions use nation ids and level 0 use club ids. For any other level
            // every team stays null, so only the competition and score placeholders are filled.
            if(t_level == 1) {
                t_team2 = c_TNation.m_SelectById(t_newsfix.p_GetHomeTeamId(null));
                t_awayteam = c_TNation.m_SelectById(t_newsfix.p_GetAwayTeamId(null));
                t_winningteam = c_TNation.m_SelectById(t_newsfix.p_GetWinningTeamId());
                t_losingteam = c_TNation.m_SelectById(t_newsfix.p_GetLosingTeamId());
            } else {
                if(t_level == 0) {
                    t_team2 = c_TClub.m_SelectById(t_newsfix.p_GetHomeTeamId(null), false);
                    t_awayteam = c_TClub.m_SelectById(t_newsfix.p_GetAwayTeamId(null), false);
                    t_winningteam = c_TClub.m_SelectById(t_newsfix.p_GetWinningTeamId(), false);
                    t_losingteam = c_TClub.m_SelectById(t_newsfix.p_GetLosingTeamId(), false);
                    // For next-cup-opponent news in locale 1 competitions, each team code is
                    // followed by its nation code, as in "ABC (XYZ)". A team whose nation is not
                    // found keeps its plain code.
                    if(t_newstype == 5 && t_newscomp.locale == 1 && t_team2 != null && t_awayteam != null) {
                        c_TNation t_hnat = c_TNation.m_SelectById(bb_std_lang.as(c_TClub.class, t_team2).m_nationid);
                        c_TNation t_anat = c_TNation.m_SelectById(bb_std_lang.as(c_TClub.class, t_awayteam).m_nationid);
                        if(t_hnat != null) {
                            t_team1_ltr = t_team2.m_tla + " (" + t_hnat.m_tla + ")";
                        }
                        if(t_anat != null) {
                            t_team2_ltr = t_awayteam.m_tla + " (" + t_anat.m_tla + ")";
                        }
                    }
                }
            }
            // t_highscore is the larger of the two scores, so a 1-4 result gives 4.
            int t_highscore = t_newsfix.m_score1;
            if(t_newsfix.m_score2 > t_newsfix.m_score1) {
                t_highscore = t_newsfix.m_score2;
            }
            // t_msg is the localized template. It is used only to check which placeholders it
            // contains, while the substitutions are applied to m_headlineresult.
            String t_msg = bb_class_locale.g_LText(bb_gamestate.g_player.m_headlineresult, false, bb_class_locale.g_LLCODE_NONE);
            bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(bb_gamestate.g_player.m_headlineresult, new String[]{"$competition", c_TextLTR.m_LTR(t_newscomp.m_tla)});
            if(t_msg.indexOf("$hometeam") != -1) {
                if(t_team1_ltr.length() != 0) {
                    if(t_team2 != null) {
                        bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(bb_gamestate.g_player.m_headlineresult, new String[]{"$hometeam", c_TextLTR.m_LTR(t_team1_ltr), "$hometeamhyperlinkid", String.valueOf(t_team2.m_id)});
                    }
                } else {
                    if(t_team2 != null) {
                        bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(bb_gamestate.g_player.m_headlineresult, new String[]{"$hometeam", c_TextLTR.m_LTR(t_team2.m_tla), "$hometeamhyperlinkid", String.valueOf(t_team2.m_id)});
                    }
                }
            }
            if(t_msg.indexOf("$awayteam") != -1) {
                if(t_team2_ltr.length() != 0) {
                    if(t_awayteam != null) {
                        bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(bb_gamestate.g_player.m_headlineresult, new String[]{"$awayteam", c_TextLTR.m_LTR(t_team2_ltr), "awayteamhyperlinkid", String.valueOf(t_awayteam.m_id)});
                    }
                } else {
                    if(t_awayteam != null) {
                        bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(bb_gamestate.g_player.m_headlineresult, new String[]{"$awayteam", c_TextLTR.m_LTR(t_awayteam.m_tla), "$awayteamhyperlinkid", String.valueOf(t_awayteam.m_id)});
                    }
                }
            }
            if(t_winningteam != null) {
                if(t_msg.indexOf("$winningteam") != -1) {
                    bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(bb_gamestate.g_player.m_headlineresult, new String[]{"$winningteam", c_TextLTR.m_LTR(t_winningteam.m_tla), "$winningteamhyperlinkid", String.valueOf(t_winningteam.m_id)});
                }
            }
            if(t_losingteam != null) {
                if(t_msg.indexOf("$losingteam") != -1) {
                    bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(bb_gamestate.g_player.m_headlineresult, new String[]{"$losingteam", c_TextLTR.m_LTR(t_losingteam.m_tla), "$losingteamhyperlinkid", String.valueOf(t_losingteam.m_id)});
                }
            }
            bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(bb_gamestate.g_player.m_headlineresult, new String[]{"$score1", c_TextLTR.m_LTR2(t_newsfix.m_score1)});
            bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(bb_gamestate.g_player.m_headlineresult, new String[]{"$score2", c_TextLTR.m_LTR2(t_newsfix.m_score2)});
            bb_gamestate.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(bb_gamestate.g_player.m_headlineresult, new String[]{"$highscore", c_TextLTR.m_LTR2(t_highscore)});
        }
        return 0;
    }

    public static String m_GetRandomTip() {
        String t_str = bb_class_locale.g_LText("MSGINSTANT_SIMONREAD_TIPS_" + String.valueOf(bb_functions.g_Rand(1, (int)(bb_generated.g_tPlayer_TipsCount.p_Output()))), false, bb_class_locale.g_LLCODE_NONE);
        // A tip may hold two parts separated by a broken bar. Only the second part is shown, and
        // when there is no separator the whole text is used.
        String[] t_split = bb_std_lang.split(t_str, "\u00a6");
        if(bb_std_lang.length(t_split) > 1) {
            t_str = t_split[1];
        } else {
            t_str = t_split[0];
        }
        return t_str;
    }

    public static int m_LoadCareer(boolean t_usingSnapshot, boolean t_validateCareer) {
        bb_std_lang.print("---------------------- LOAD CAREER -------------------");
        c_GameSave.m_LoadCurrentCareer(t_usingSnapshot);
        // This replaces the global player, so everything that follows works on the freshly loaded
        // object and not on any previous career.
        bb_gamestate.g_player = new c_TPlayer().m_TPlayer_new();
        bb_gamestate.g_player.p_LoadPlayerData(-1);
        bb_gamestate.g_player.p_LoadStaffData();
        bb_gamestate.g_player.p_LoadSquadData();
        bb_gamestate.g_player.p_LoadSquadArchiveData();
        bb_gamestate.g_player.p_CreateCharacters();
        bb_gamestate.g_player.p_LoadClubData2();
        bb_gamestate.g_player.p_LoadCompetitionData2();
        bb_gamestate.g_player.p_LoadFinanceData();
        bb_gamestate.g_player.p_LoadCoachingCardData();
        bb_gamestate.g_player.p_LoadManagerCardData();
        bb_gamestate.g_player.p_LoadStaffBoostCardData();
        bb_gamestate.g_player.p_LoadTrophyLog(-1);
        bb_gamestate.g_player.p_LoadMessageDataPlayer();
        bb_gamestate.g_player.p_LoadBoardTargetData();
        c_PendingPackSave.m_LoadUnopenedCardPackData();
        bb_gamestate.g_player.p_LoadTweaksData();
        bb_gamestate.g_player.p_LoadShortlistedData();
        bb_gamestate.g_player.p_LoadCooldowns();
        // The overflow guard below moves whole billions out of the int balance into the savings
        // counter, keeping m_bank within int range. For example, 2,100,000,000 becomes
        // 1,100,000,000 and savings increases by 1.
        while(bb_gamestate.g_player.m_bank < 0) {
            bb_gamestate.g_player.m_bank -= 1000000000;
            bb_generated.g_tPlayerSaved_Savings.m_value += 1;
        }
        // The loaded balance is kept at or below 2,000,000,000, just under the int maximum of
        // 2,147,483,647.
        while(bb_gamestate.g_player.m_bank > 2000000000) {
            bb_gamestate.g_player.m_bank -= 1000000000;
            bb_generated.g_tPlayerSaved_Savings.m_value += 1;
        }
        bb_gamestate.g_player.m_myclub.p_UpdateClubLeagueForm();
        c_AchievementManager.m_GetInstance().processSavedData();
        bb_gamestate.g_player.m_openedCareerDateTime = new DateTime().init(true);
        AnalyticsHelper.getInstance().resetStartCareerTime();
        bb_gamestate.g_player.m_tweaks.p_UpdateMainTweaks();
        bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(true);
        bb_gamestate.g_player.m_tweaks.p_UpdateStaffTweaks(true);
        bb_gamestate.g_player.m_tweaks.p_UpdateSponsorTweaks();
        bb_gamestate.g_player.m_tweaks.p_UpdatePrestigeTweaks();
        // This relies on m_clubnationid having already been set by the earlier load calls.
        c_TClub.m_CacheData(c_TNation.m_SelectById(bb_gamestate.g_player.m_clubnationid).m_continent);
        c_TScreen_StaffHireList.m_RefreshAvailableStaff(true);
        bb_gamestate.g_player.p_CheckLoadAchievements();
        // The save timer restarts at load time, so elapsed time since the last save is counted
        // from here.
        bb_gamestate.g_player.m_lastSaveMS = bb_app.g_Millisecs();
        AnalyticsHelper.getInstance().careerLoad();
        bb_std_lang.forceGC();
        bb_generated.g_tRateAppData_ActiveRequestReason.m_value = 0.0f;
        // Validation runs only after all data and tweaks are loaded, so the repair sees the
        // complete career state.
        if(t_validateCareer) {
            if(bb_gamestate.g_player.p_ValidateClubAndCompData() == 0) {
                bb_std_lang.print("COMPETITION DATA CORRUPT. Need to restart the current season.");
                AnalyticsHelper.getInstance().sendRescuedCorruptSave();
                bb_gamestate.g_player.p_FixBrokenClubAndCompData();
            }
        }
        return 0;
    }

    public static int m_LoadGlobalData(String t_str) {
        // An empty string leaves every global option unchanged.
        if(t_str.length() == 0) {
            return 0;
        }
        bb_various.g_Applog("LoadGlobalData");
        if(t_str.startsWith("#TWEAKS")) {
            int t_mustReceiveAll = t_str.indexOf("#ENDTWEAKS", 0);
            // 7 is the length of "#TWEAKS" and 10 the length of "#ENDTWEAKS". Everything between
            // them is parsed as tweaks, and the comma-separated fields are read from what follows.
            String t_tweakstr = bb_std_lang.slice(t_str, 7, t_mustReceiveAll);
            c_Tweaks.parse(t_tweakstr, false, false, false, false, 0, 7);
            t_str = bb_std_lang.slice(t_str, t_mustReceiveAll + 10);
        }
        // Fields are read in the order m_GetGlobalData writes them. A shorter string, with fewer
        // fields, leaves the later options at their current values. A non-numeric field makes
        // parseInt throw after the earlier fields have already been assigned.
        String[] t_split = bb_std_lang.split(t_str, ",");
        int t_g = 0;
        if(bb_std_lang.length(t_split) > t_g) {
            m_opVolume = Float.parseFloat(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            m_opLanguage = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            c_GameSave.m_opSaveSlot = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            m_opDistance = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            m_totalCareersCreated = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            // The saved game version is stored as the last version and does not overwrite the
            // current one.
            bb_gamestate.g_gLastVersion = t_split[t_g].trim();
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            // Any value other than 1 is stored as 0.
            m_removedAds = Integer.parseInt(t_split[t_g].trim().trim()) == 1 ? 1 : 0;
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            m_unlockedEditor = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            m_rewardedAdsEnabled = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            c_Cloud.m_mustFinishUpdating = Integer.parseInt(t_split[t_g].trim().trim()) != 0;
        }
        return 0;
    }

    public static int m_SaveGlobalData() {
        bb_various.g_Applog("SaveGlobalData");
        c_GameSave.m_SaveGlobalData(m_GetGlobalData());
        return 0;
    }

    public static void m_UpdateFromTweaks() {
        String t_band = c_TweakValueString.m_Get("EconomyBalance", "PlayerBandTickets").p_OutputString();
        // Quote characters are stripped so that StringToIntArray only sees the band values.
        t_band = bb_std_lang.replace(t_band, "\"", bb_empty.g_emptyString);
        String t_band2 = c_TweakValueString.m_Get("EconomyBalance", "PlayerBandClubShop").p_OutputString();
        t_band2 = bb_std_lang.replace(t_band2, "\"", bb_empty.g_emptyString);
        bb_class_player.g_CBANDS_TICKETS = bb_various.g_StringToIntArray(t_band);
        bb_class_player.g_CBANDS_CLUBSHOP = bb_various.g_StringToIntArray(t_band2);
    }

    public static boolean m_ValidPlayerExists() {
        // A player counts as valid only once the squad list and the club have both been loaded.
        return bb_gamestate.g_player != null && bb_gamestate.g_player.m_list_squad != null && bb_gamestate.g_player.m_myclub != null;
    }

    public final c_TPlayer m_TPlayer_new() {
        return this;
    }

    public final void p_AddToShortlist(String t_id, String t_clubId) {
        // Entries are stored as "playerId/clubId". The list is null until shortlisted data has
        // been loaded.
        m_list_shortlisted.p_AddLast9(t_id + "/" + t_clubId);
    }

    public final int p_AffectSquadHappiness(int t_amt) {
        c_IDepEnumerator6 t_enumerator=m_list_squad.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()) {
            c_Person_Player t_p = t_enumerator.p_NextObject();
            // Prospects are skipped, so squad-wide happiness changes only reach players with
            // m_prospect equal to 0.
            if(t_p.m_prospect != 0) {
                continue;
            }
            t_p.p_AffectHappiness(t_amt);
        }
        return 0;
    }

    public final int p_AffectStaffHappinessAll(int t_amt) {
        bb_std_lang.print("AffectStaffHappinessAll:" + String.valueOf(t_amt));
        c_IDepEnumerator23 t_enumerator=p_GetStaffList().p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()) {
            t_enumerator.p_NextObject().p_AffectHappiness(t_amt);
        }
        return 0;
    }

    public final int p_AgePlayersAndStaff(){
        // Releases retiring players, lowers the skills of older players and staff and keeps every skill at 1 or more
        int p_Size=this.m_list_squad.p_Size();
        int removed=0;
        for(int f_pp_i=0;f_pp_i<p_Size;f_pp_i+=1){
            c_Person_Player f_pp=this.m_list_squad.p_Get6(f_pp_i);
            //If a player decides to retire.
            f_pp.m_injured=0;
            if (f_pp.p_Retiring()) {
                this.p_ReleasePlayer(f_pp,false);
                // Stepping back re-reads this index and shortens the bound, which matches a
                // release that takes the player out of m_list_squad; without it the next player
                // would be skipped.
                f_pp_i-=1;p_Size-=1;
                removed+=1;
                continue;
            }

            //age players
            int f_age=f_pp.p_GetAge();
            if(f_age>32)	{
                // Over 32, skills 3 and 4 always lose 1 per call and skills 0 to 2 lose a random
                // g_MyRand2(0,1) amount; 30 to 32 touches only skills 3 and 4. A skill of 1 at age
                // 33 falls to 0 and is clamped back to 1 below.
                f_pp.m_skill[3]=f_pp.m_skill[3]-1;
                f_pp.m_skill[4]=f_pp.m_skill[4]-1;

                f_pp.m_skill[1]=f_pp.m_skill[1]-bb_various.g_MyRand2(0,1);
                f_pp.m_skill[2]=f_pp.m_skill[2]-bb_various.g_MyRand2(0,1);
                f_pp.m_skill[0]=f_pp.m_skill[0]-bb_various.g_MyRand2(0,1);
            }else if(f_age>29){
                f_pp.m_skill[3]=f_pp.m_skill[3]-bb_various.g_MyRand2(0,1);
                f_pp.m_skill[4]=f_pp.m_skill[4]-bb_various.g_MyRand2(0,1);
            }
            for(int f_i=0;f_i<=4;f_i+=1){
                if(f_pp.m_skill[f_i]<1){
                    f_pp.m_skill[f_i]=1;
                }
            }
        }
        if(removed>0) {
            if(bb_gamestate.g_player.p_CountAvailableKeepers()==0){
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_LESSTHANMINIMUMSQUADSIZE_WARNING",null,bb_empty.g_emptyString,1,null,0);
            }
            if(bb_gamestate.g_player.p_CountAvailablePlayers()<18){
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_LESSTHANMINIMUMKEEPERS_WARNING",null,bb_empty.g_emptyString,1,null,0);
            }
        }

        for(c_Person_Staff f_s : m_coach){
            if(f_s!=null){
                int f_age=f_s.p_GetAge();
                // Staff over 59 lose 1 on all five ratings and those aged 51 to 59 a random amount
                // each; the clamps below keep each rating at 1 or more.
                if(f_age>59)	{
                    f_s.m_skill-=1;
                    f_s.m_fitness-=1;
                    f_s.m_youth-=1;
                    f_s.m_physio-=1;
                    f_s.m_scouting-=1;
                }else if(f_age>50){
                    f_s.m_skill-=bb_various.g_MyRand2(0,1);
                    f_s.m_fitness-=bb_various.g_MyRand2(0,1);
                    f_s.m_youth-=bb_various.g_MyRand2(0,1);
                    f_s.m_physio-=bb_various.g_MyRand2(0,1);
                    f_s.m_scouting-=bb_various.g_MyRand2(0,1);
                }
                if(f_s.m_skill<1){
                    f_s.m_skill=1;
                }
                if(f_s.m_fitness<1){
                    f_s.m_fitness=1;
                }
                if(f_s.m_youth<1){
                    f_s.m_youth=1;
                }
                if(f_s.m_physio<1){
                    f_s.m_physio=1;
                }
                if(f_s.m_scouting<1){
                    f_s.m_scouting=1;
                }
            }
        }
        return 0;
    }

    // Applies card t_pu to the player of card t_p
    public final boolean p_ApplyCard(c_PlayerCard t_p,c_Card t_pu,String t_pDataId){
        return p_ApplyCardToPlayer(t_p.p_GetPlayer(),t_pu,t_pDataId);
    }

    // Do the card upgrade
    public final boolean p_ApplyCardToPlayer(c_Person_Player t_p,c_Card t_c,String t_pDataId){
        boolean f_ret=false;
        c_CoachingCard f_cc=bb_std_lang.as(c_CoachingCard.class, t_c);
        c_ManagerCard f_mc=bb_std_lang.as(c_ManagerCard.class, t_c);

        // Do the card upgrade
        if(f_cc!=null)f_ret=t_p.p_DoTrainingCard(f_cc);
        else if(f_mc!=null)f_ret=t_p.p_DoManagerCard(f_mc,t_pDataId);

        // Card tweaks are updated even when the card was neither type or had no effect.
        bb_gamestate.g_player.m_tweaks.p_UpdateCardTweaks();
        return f_ret;
    }

    public final boolean p_ApplyCardToStaff(c_Person_Staff t_s,c_Card t_c,String t_cardSlotId){
        boolean f_ret=false;
        c_ManagerCard f_mc=bb_std_lang.as(c_ManagerCard.class, t_c);
        StaffBoostCard f_tc=bb_std_lang.as(StaffBoostCard.class, t_c);

        // Do the card upgrade
        if(f_mc!=null)f_ret=t_s.p_DoManagerCard(f_mc,t_cardSlotId);
        else if(f_tc!=null)f_ret=t_s.p_DoStaffBoostCard(f_tc);

        return f_ret;
    }

    public final int p_AssistantPickCaptain(){
        // m_sortby is static on c_Person_Player, so this key stays in force for later sorts, and
        // the squad order is left changed.
        c_Person_Player.m_sortby=6;
        this.m_list_squad.p_Sort2(true,null);
        this.m_captain=this.m_list_squad.p_Get6(0).m_id;
        return 0;

    }

    public final int p_AssistantPickSetPieceTakers(){
        c_IDepEnumerator6 p_enumerator=this.m_list_squad.p_ObjectEnumerator();
        float f_temp1=0;
        float f_temp2=0;
        float f_temp3=0;
        float f_thistemp1=0;
        float f_thistemp2=0;
        float f_thistemp3=0;
        while(p_enumerator.p_HasNext()){
            c_Person_Player f_pp=p_enumerator.p_NextObject();
            // Only players with m_selno below 11 are scored.
            if(f_pp.m_selno<11){
                // Free kicks weigh skill[1] double, corners weigh skill[4] double and penalties
                // use skill[1] alone. With skill[1]=10 and skill[4]=6 that is 26 and 22; trait 15
                // makes them 52 and 44 but leaves the penalty score at 10.
                f_thistemp1=f_pp.m_skill[1] * 2 + f_pp.m_skill[4];
                f_thistemp2=f_pp.m_skill[1] + f_pp.m_skill[4] * 2;
                f_thistemp3=f_pp.m_skill[1];
                if(f_pp.p_GetTrait(true)==15){
                    f_thistemp1*=2;
                    f_thistemp2*=2;
                }

                if(f_pp.m_position==0){
                    // Position 0 never takes set-pieces
                    f_thistemp1=0;
                    f_thistemp2=0;
                    f_thistemp3=0;
                }else if(f_pp.m_position==2){
                    // Favour for corners
                    f_thistemp2=f_thistemp2*1.1f;
                }else if(f_pp.m_position==3){
                    // Favour for penalties
                    f_thistemp3=f_thistemp3*1.1f;
                }

                // Strict > keeps the earlier player on a tie, and since the best scores start at
                // 0, an all-zero side leaves the previous taker id in place.
                if(f_thistemp1>f_temp1){
                    this.m_takerid_fk=f_pp.m_id;
                    f_temp1=f_thistemp1;
                }
                if(f_thistemp2>f_temp2){
                    this.m_takerid_crn=f_pp.m_id;
                    f_temp2=f_thistemp2;
                }
                if(f_thistemp3>f_temp3){
                    this.m_takerid_pen=f_pp.m_id;
                    f_temp3=f_thistemp3;
                }
            }
        }
        return 0;
    }

    public final int p_AssistantPickTeam(){
        this.m_formation.p_PickTeam(this.m_list_squad);
        // Set-piece takers are read from m_selno, so the team is picked first; the captain pick
        // re-sorts m_list_squad and changes the static sort key, so it runs last.
        this.p_AssistantPickSetPieceTakers();
        this.p_AssistantPickCaptain();
        return 0;
    }

    public final void p_AwardCardPack(String t_type,c_CardPackData t_cpd) {
        p_StartAwardCardPack(t_type,t_cpd);
        p_EndAwardCardPack(t_type,t_cpd);
    }

    public final boolean p_CanBuiltNextStadiumCorners(){
        boolean f_returnValue=true;
        // Corners at the next level need every one of facilities 1 to 4 at m_facilities[5]+1 or
        // more. With 5 at 2 and 1 to 4 at 3,3,3,2, the last one is below 3, so false.
        int f_smallestStadiumFacilV2=this.m_facilities[5]+1;
        for(int f_fi=1;f_fi<=4;f_fi+=1){
            if(this.m_facilities[f_fi]<f_smallestStadiumFacilV2){
                f_returnValue=false;
                break;
            }

        }
        return f_returnValue;

    }

    public final boolean p_CanShowTraitForPlayer(c_Person_Player t_pp){
        boolean f_returnValue=true;
        if(t_pp.m_clubid==this.m_clubid){
            // Own players need facilities[9] at 2 or more; players of other clubs need 3 or more.
            if(this.m_facilities[9]<2){
                f_returnValue=false;
            }

        }else if(this.m_facilities[9]<3){
            f_returnValue=false;
        }
        return f_returnValue;

    }

    public final void p_ChangeTeamName(String t_teamName) {
        m_clubTla = t_teamName;
        m_clubShortname=t_teamName;
        m_clubName=t_teamName;
        // The same string becomes the TLA, short and full name, here and on m_myclub, and every
        // table row of this club in every competition is renamed to match.
        m_myclub.m_tla=t_teamName;
        m_myclub.m_shortname=m_clubShortname;
        m_myclub.m_name=m_clubName;
        int num=c_TCompetition.m_glist.p_Size();
        for(int c=0;c<num;c++){
            c_TCompetition comp = c_TCompetition.m_glist.p_Get6(c);
            for (int p=0;p<bb_std_lang.length(comp.m_teampool);p++) {
                c_TTeamPool pool = comp.m_teampool[p];
                for (int g=0;g<pool.m_pool.p_Size();g++) {
                    c_TTableData td = pool.m_pool.p_Get6(g);
                    if (td.m_teamid == bb_gamestate.g_player.m_myclub.m_id) {
                        td.m_teamname=t_teamName;
                    }
                }
            }
        }
    }

    public final int p_CheckAttendanceLevel(){
        c_FinanceRecord f_fr=bb_gamestate.g_player.p_GetLastFinanceRecord(true);
        if(f_fr==null || bb_gamestate.g_player.p_StadiumUnderConstruction()==true) {
            return 0;
        }
        if (f_fr.m_attendance>bb_gamestate.g_player.p_GetStadiumCapacity() * 0.9f) {
            return 1;
        }else if (f_fr.m_attendance<bb_gamestate.g_player.p_GetStadiumCapacity() * 0.5f) {
            if(bb_gamestate.g_player.p_TicketPriceAffect()<-1){
                return -1;
            }
        }
        return 0;
    }

    public final void p_CheckConsecutiveLogin(boolean t_queueQuickSave) {
        // Both times are set to 01:00:00.000 of their day so the difference counts whole days: a
        // login at 23:59 and another at 00:05 the next day give 86400 seconds, one day.
        bb_gamestate.g_workingDateTime.setFrom(bb_gamestate.g_currentDateTime);
        bb_gamestate.g_workingDateTime.setHour(1,false);
        bb_gamestate.g_workingDateTime.setMinute(0,false);
        bb_gamestate.g_workingDateTime.setSecond(0,false);
        bb_gamestate.g_workingDateTime.setMillisecond(0,false);


        m_lastLoginDateTime.setHour(1,false);
        m_lastLoginDateTime.setMinute(0,false);
        m_lastLoginDateTime.setSecond(0,false);
        m_lastLoginDateTime.setMillisecond(0,false);

        int seconds=bb_gamestate.g_workingDateTime.differenceSeconds(m_lastLoginDateTime);
        // The last login is overwritten only after the difference is taken, and before any early
        // return, so every call records this login.
        m_lastLoginDateTime.setFrom(bb_gamestate.g_currentDateTime);

        if (t_queueQuickSave==true) bb_gamestate.g_player.p_QueueQuickSave(true);

        if (seconds==0) return;//on same day - nothing to do
        if (seconds<0){
            //Last login is after the current date, ie the clock went back - reset consecutive days to 0
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayFor30ConsecutiveDays",0,false);
            return;//nothing to do
        }

        // Integer division drops part days; 172800 seconds gives 2, which resets the count.
        int daybetween=((seconds/60)/60)/24;

        if (daybetween>1){
            //not consecutive, so reset the count
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayFor30ConsecutiveDays",0,false);
        }else{
            if(daybetween==1){
                //consecutive
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayFor30ConsecutiveDays",1,true);
            }
        }
    }

    public final boolean p_CheckEndOfSeason() {
        c_TFixture f_nextfixture=this.p_GetNextFixture();
        if (f_nextfixture==null && this.m_endSeasonState == 0) {
            //play on to the first day of next year
            this.p_PlayToDate(c_TMyDate.m_Create(1, 1, bb_gamestate.g_player.m_date.p_GetYear()+1).m_sdate,false);
            if (this.p_GetNextFixture()==null) this.m_endSeasonState = 3;
            this.p_SaveCareer();
        }
        return (this.m_endSeasonState != 0);

    }

    public final int p_CheckFacilityAchievements(int t_facility){
        String f_ai="";
        if(t_facility==0){
            f_ai="UpgradePitch";
        }else if(t_facility==1 || t_facility==2 || t_facility==3 || t_facility==4 || t_facility==5 ){
            f_ai="UpgradeStadium";
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2(f_ai,1,false);
            return 0;
        }else if(t_facility==6){
            f_ai="UpgradeTrainingGround";
        }else if(t_facility==7){
            f_ai="UpgradeFitnessCentre";
        }else if(t_facility==8){
            f_ai="UpgradeYouthAcademy";
        }else if(t_facility==9){
            f_ai="UpgradeMedicalUnit";
        }else if(t_facility==10){
            f_ai="UpgradeClubShop";
        }else if(t_facility==11){
            f_ai="UpgradeScoutsOffice";
        }else{
            return 0;
        }
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2(f_ai,1,false);
        return 0;
    }

    /// Check/update achievements on load game
    public final void p_CheckLoadAchievements() {
        if (m_relation_Press==100.0f)
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullPressRelationship",1,false);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win20GamesInARow",m_stats_LongestWinningStreak[1],false);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Go40GamesUnbeaten",m_stats_LongestUnbeatenStreak[1],false);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win20GamesInARow",m_stats_CurrentWinningStreak[1],false);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Go40GamesUnbeaten",m_stats_CurrentUnbeatenStreak[1],false);
        // Transfer totals are divided by 1000000 so progress is in whole millions: 150500000
        // counts as 150.
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Generate100MillionInPlayerSales",m_stats_TransfersOutTotal[1]/1000000,false);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Spend100MillionOnTransferFees",bb_gamestate.g_player.m_stats_TransfersInTotal[1]/1000000,false);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Sign100Players",m_stats_TransfersIn[1],false);
        p_CheckTrophyAchievements();
        p_UpdateAddictedRating();

        p_CheckSquadAchievements();
        p_CheckStaffAchievements();

        p_CheckConsecutiveLogin(false);
    }

    /// check if any players want to tweet on a random chance
    public final int p_CheckPlayerIssueTweets() {
        // A random order gives a different player the first chance each call; the sort key and
        // order are not restored here.
        c_Person_Player.m_RandomSort(this.m_list_squad,true);
        c_IDepEnumerator6 p_enumerator=this.m_list_squad.p_ObjectEnumerator();
        while(p_enumerator.p_HasNext()){
            c_Person_Player f_p=p_enumerator.p_NextObject();
            if (f_p.p_Tweet_UnhappyIssue()) break;//break out once a single player wants to tweet
        }
        return 0;
    }

    /**
     * Check birthday and other pre-match messages/tweets, once per date
     * @param t_today the date to check for
     * @return always false
     */
    public final boolean p_CheckPreMatchTweetsAndMessages(int t_today){
        // m_checkedmessages holds the last date handled and is set before any work, so a second
        // call for the same or an earlier date does nothing.
        if (t_today<=bb_gamestate.g_player.m_checkedmessages) return false;

        //only done once per day, check if anything is to happen
        bb_gamestate.g_player.m_checkedmessages=t_today;

        boolean f_didsomething=false;
        // The random sort replaces the static sort key, so it is saved here and restored with a
        // re-sort at the end.
        int f_existingSort=c_Person_Player.m_sortby;
        c_Person_Player.m_RandomSort(this.m_list_squad,true);
        c_IDepEnumerator6 p_enumerator=this.m_list_squad.p_ObjectEnumerator();
        while(p_enumerator.p_HasNext()){
            c_Person_Player f_pp=p_enumerator.p_NextObject();
            // Players with nonzero m_prospect are skipped; every other player gets a birthday
            // message check, but only the first birthday tweet counts.
            if(f_pp.m_prospect==0){
                f_pp.p_CheckMessages_Birthday();
                if (f_didsomething==false) {
                    if(f_pp.p_CheckTweets_Birthday()){
                        f_didsomething=true;//one birthday tweet per day from the squad
                    }
                }
            }
        }
        if (f_didsomething==false) {
            //No tweet yet-check other not birthday tweets
            p_enumerator=this.m_list_squad.p_ObjectEnumerator();
            while(p_enumerator.p_HasNext()){
                c_Person_Player f_pp=p_enumerator.p_NextObject();
                if(f_pp.m_prospect==0){
                    if(f_pp.p_CheckTweets_Other()){
                        f_didsomething=true;//one tweet per day from the squad
                        break;
                    }
                }
            }
        }

        if (f_didsomething==false && bb_various.g_MyRand(5)==1){
            //check Fans
            c_Person_Character f_c= p_GetRandomFan();

            String f_tweet="";
            // A ticket price complaint wins over a club shop complaint; with neither, no fan tweet
            // is made.
            if(p_CheckAttendanceLevel()<0){
                f_tweet="TWEET_FAN_PRICETICKET_HIGH";
            }else
                if(m_priceband_clubshop>2){
                f_tweet="TWEET_FAN_PRICESHOP_HIGH";
            }

            if(f_tweet.length()>0) {
                f_tweet=f_c.p_TweetRand(f_tweet,null,null,null,0);
                c_Messages.m_CreateTweet(f_c, f_tweet,0,0,null,true);
                f_didsomething=true;
            }
        }


        if (f_didsomething==false && bb_various.g_MyRand(5)==1){
            //Not done anything, no birthday message/tweets, squad tweets or fan tweet. See if some other news should be displayed
            bb_gamestate.g_player.p_CreateRandomClubNews();
        }

        //reset sort
        c_Person_Player.m_sortby=f_existingSort;
        this.m_list_squad.p_Sort2(false,null);

        return false;
    }

    public final int p_CheckSeasonAchievements(){
        c_TCompetition	f_comp1=this.m_myclub.p_GetActualLeague(false);
        int f_leaguewins=0;
        if(f_comp1!=null){
            // Promotion is read from m_leagueid being below the id of the league returned by
            // p_GetActualLeague.
            if(this.m_myclub.m_leagueid<f_comp1.id){

                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("GetPromoted",1,false);
            }
            if (f_comp1.p_GetTeamPosition(this.m_myclub.m_id)==1){
                f_leaguewins=1;
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinLeagueTitle",1,false);
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win10LeagueTitles",1,true);
            }
            c_TTableData table=f_comp1.p_GetTeamTableData(this.m_clubid);
            if(table!=null){
                if(table.m_lost==0) {
                    c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UnbeatenInLeague",1,false);
                }
            }
        }

        int m_nationid=bb_gamestate.g_player.m_myclub.m_nationid;
        c_TNation f_ntobj=c_TNation.m_SelectById(m_nationid);
        int f_comptype_cup=1;
        int f_prov_cups=0;
        int f_town_cups=0;

        int f_listsize=c_TCompetition.m_glist.p_Size();
        for(int f_iteratorcomp=0;f_iteratorcomp<f_listsize;f_iteratorcomp=f_iteratorcomp+1){
            c_TCompetition f_comp=c_TCompetition.m_glist.p_Get6(f_iteratorcomp);
            if(f_comp.level!=0)continue;

            // Only level 0 cups of the club's continent (locale 1) or nation (locale 0) count, and
            // only if complete, with fixtures, prestige 1 or more and comptype 1.
            if ( (f_comp.locale==1 && f_comp.based==f_ntobj.m_continent) || //continental cups
                (f_comp.locale==0 && f_comp.based==m_nationid)) { //national cups
                if(f_comp.m_prestige<1) continue;
                if (f_comp.p_IsComplete(0)==0) continue;
                if (f_comp.m_lfixturelist.p_Size()<=0) continue;
                if (f_comp.compType !=f_comptype_cup) continue;


                c_TClub winnerclub=f_comp.getCupWinner();
                if(winnerclub!=null && winnerclub.m_id==bb_gamestate.g_player.m_clubid) {
                    if (f_comp.locale==1) {
                        f_prov_cups+=1;
                    }else {
                        f_town_cups+=1;
                    }

                }
            }
        }

        // The treble needs the league title plus at least one national and one continental cup.
        if (f_leaguewins>=1 && f_town_cups>=1 && f_prov_cups>=1){
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("DoTheTreble",1,false);
        }

        return 0;
    }

    public final void p_CheckSquadAchievements() {
        int f_minColourId=-1;
        int f_squadSize=m_list_squad.p_Size();
        for(int f_i=0;f_i<f_squadSize;f_i+=1){
            c_Person_Player f_p=m_list_squad.p_Get6(f_i);
            if(f_p.m_prospect==0){
                int f_colourId=f_p.p_GetCardColourId();
                // The lowest colour is taken over non-prospects only, yet f_squadSize counts
                // prospects too; -1 means no player was counted.
                if(f_minColourId<0 || f_colourId<f_minColourId)f_minColourId=f_colourId;
            }
        }

        // Achievements
        if(f_minColourId>=0 && f_squadSize>=18){
            if(f_minColourId>=1)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllSquadBronzeOrHigher",1,false);
            if(f_minColourId>=2)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllSquadSilverOrHigher",1,false);
            if(f_minColourId>=3)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllSquadGoldOrHigher",1,false);
            if(f_minColourId>=4)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllSquadBlackOrHigher",1,false);
        }

    }

    public final void p_CheckStaffAchievements() {
        int f_minColourId=-1;
        int f_staffCount=0;
        for(int f_i=0;f_i<5;f_i+=1){
            c_Person_Staff f_s=m_coach[f_i];
            if(f_s!=null){
                f_staffCount+=1;
                int f_colourId=f_s.p_GetCardColourId();
                if(f_minColourId<0 || f_colourId<f_minColourId)f_minColourId=f_colourId;
            }
        }

        // Achievements
        if(f_minColourId>=0 && f_staffCount==5){
            if(f_minColourId>=1)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllStaffBronzeOrHigher",1,false);
            if(f_minColourId>=2)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllStaffSilverOrHigher",1,false);
            if(f_minColourId>=3)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllStaffGoldOrHigher",1,false);
            if(f_minColourId>=4)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllStaffBlackOrHigher",1,false);
        }

    }


    /** Check status of Transfer window and send a message if necessary
     */
    public final int p_CheckTransferWindow()
    {
        boolean before=this.p_TransferWindowIsOpen(true);
        boolean now=this.p_TransferWindowIsOpen(false);
        // Both fixtures are read below, so a previous fixture must exist when the window state
        // changes, and a next fixture when the closing check runs.
        c_TFixture prev=this.p_GetPrevFixture();
        c_TFixture next=this.p_GetNextFixture();
        bb_gamestate.g_player.p_GetRandomFan();
        int prio=1;
        CallFuncTransferUpsell cf=null;

        // An active upsell raises all three messages to priority 18 and attaches its callback.
        if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_TRANSFERUPSELL))
        {
            prio=18;
            cf=new CallFuncTransferUpsell().init();
        }
        // Only one message is sent per call. The closed and opened checks look at the previous
        // fixture's competition, while the closing check looks at the next fixture's.
        if ((before==true && now==false) && (prev.m_compid==this.m_myclub.m_leagueid))
        {
            //window just closed, in main league
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_TRANSFERWINDOWCLOSED", null,bb_empty.g_emptyString,prio, cf,0);
        }
        else if ((before==false && now==true) && (prev.m_compid==this.m_myclub.m_leagueid))
        {
            //window has just opened, in main league
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_WINDOWOPEN", null,bb_empty.g_emptyString,prio, cf,0);
        }
        else if ((now==true) && (this.p_TransferWindowRemaining(false)==1) && (next.m_compid==this.m_myclub.m_leagueid))
        {
            //window is open, only 1 game left, and it's in main league
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_WINDOWCLOSING", null,bb_empty.g_emptyString,prio, cf,0);
        }
        return 0;
    }


    /** Update the trophy achievements from the medals and manager awards won. */
    public final void p_CheckTrophyAchievements()
    {
        int mcup=c_TrophyLog.m_CountMedalsByType(1,0);
        int mworldcup=c_TrophyLog.m_CountMedalsByType(3,0);
        int mcontcup=c_TrophyLog.m_CountMedalsByType(4,0);
        int moy=this.p_GetManagerSeasonWinCount();

        //send out the update achievements
        if (mworldcup>0) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinCupTournament",1.0f,false);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win10CupTrophies",mworldcup,false);
        if (mcontcup>0) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinContClubTournament",1.0f,false);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win10ContClubTournaments",mcontcup,false);
        if (moy>0) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinManagerOfYear",1.0f,false);
        // The total adds every medal count, season wins and monthly wins. For example, 2 cups, 1
        // world cup, 0 continental, 1 season award and 3 months give 7.
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win20Trophies",mcup+mworldcup+mcontcup+p_GetManagerSeasonWinCount()+m_managerMonthWins,false);
    }


    /** Remove the given member of staff whose contract has expired. */
    public final int p_ContractExpired_Staff(c_Person_Staff t_ps)
    {
        int i=0;
        // Only the first matching slot is cleared. The card slot is emptied and the person
        // refreshed even if no coach matched.
        for(i=0;i<5;i++)
            if (m_coach[i]==t_ps) {m_coach[i]=null;break;}
        c_CardEngine.m_Get().p_SetSlotCard(t_ps.m_currentSlot,null,bb_empty.g_emptyString);
        c_Messages.m_RefreshStoredPerson(t_ps.m_id,2,true,true);
        this.p_QueueQuickSave(true);
        return 0;
    }


    /** Count goalkeepers available for selection. */
    public final int p_CountAvailableKeepers()
    {
        int result=0;
        c_IDepEnumerator6 enp=m_list_squad.p_ObjectEnumerator();
        c_Person_Player p=null;
        while (enp.p_HasNext()==true)
        {
            p=enp.p_NextObject();
            //only main players count
            if (p.m_prospect!=0)
                continue;

            // Position 0 is counted as goalkeeper, and prospects are skipped.
            if ((p.m_injured==0) && (p.m_position==0)
                && (p.m_ban==0))
                result++;
        }

        return result;
    }


    /** Count players available for selection. */
    public final int p_CountAvailablePlayers()
    {
        int result=0;
        c_IDepEnumerator6 enp=m_list_squad.p_ObjectEnumerator();
        c_Person_Player p=null;
        while (enp.p_HasNext()==true)
        {
            p=enp.p_NextObject();
            //only main players can play
            if (p.m_prospect!=0)
                continue;

            if ((p.m_injured==0) && (p.m_ban==0))
                result++;
        }

        return result;
    }


    public final int p_CountManagerCards(int t_typ)
    {
        int result=0;
        c_IDepEnumerator19 enc=this.m_list_managercards.p_ObjectEnumerator();
        while (enc.p_HasNext())
        {
            if (enc.p_NextObject().m_cardtype==t_typ)
                result++;
        }

        return result;
    }


    /** Count players in the squad (excl. youth/scout players) by their position. */
    public final int p_CountPlayersByPosition(int t_pos, boolean t_available_only,boolean t_unavailable_only, int t_include_side)
    {
        int result=0;
        c_IDepEnumerator6 enm=this.m_list_squad.p_ObjectEnumerator();
        c_Person_Player p=null;
        while (enm.p_HasNext()==true)
        {
            p=enm.p_NextObject();
            //only main players count
            if (p.m_prospect>0)
                continue;
            //check side
            if (t_include_side>-1)
            {
                if (t_include_side==0)
                {
                    // Sides 3, 4 and 5 each count under two of the filters 0, 1 and 2, and side 6
                    // counts under every filter. For example, filter 0 accepts sides 0, 3, 4 and
                    // 6. A filter of -1, or any value not listed, counts every side.
                    if ((p.m_side!=0) && (p.m_side!=4) &&
                        (p.m_side!=3) && (p.m_side!=6))
                        continue;
                }
                else if (t_include_side==1)
                {
                    if ((p.m_side!=1) && (p.m_side!=4) &&
                        (p.m_side!=5) && (p.m_side!=6))
                        continue;
                }
                else if (t_include_side==2)
                {
                    if ((p.m_side!=2) && (p.m_side!=5) &&
                        (p.m_side!=3) && (p.m_side!=6))
                        continue;
                }
                else if (t_include_side==3)
                {
                    if ((p.m_side!=3) &&  (p.m_side!=6))
                        continue;
                }
                else if (t_include_side==5)
                {
                    if ((p.m_side!=5) &&  (p.m_side!=6))
                        continue;
                }
                else if (t_include_side==4)
                {
                    if ((p.m_side!=4) && (p.m_side!=6))
                        continue;
                }
                else if (t_include_side==6)
                {
                    if (p.m_side!=6)
                        continue;
                }

            }

            // The available filter takes precedence, so if both flags are set, only available
            // players are counted.
            if (t_available_only==true)
            {
                if ((p.m_injured!=0) || (p.m_ban!=0))
                    continue;
            }
            else if (t_unavailable_only==true)
            {
                if ((p.m_injured!=0) || (p.m_ban!=0))
                {}
                else
                    continue;
            }

            //count
            if (p.m_position==t_pos)
                result++;
        }

        return result;
    }


    /** Count squad players of the included kinds (normal, youth, scouted, free agents). */
    public final int p_CountSquad(boolean t_inc_normal, boolean t_inc_youth, boolean t_inc_scout, boolean t_inc_freeAgent, boolean t_available_only,boolean t_unavailable_only)
    {
        int result=0;
        int i=0;
        c_Person_Player p=null;
        for(i=0;i<m_list_squad.p_Size();i++)
        {
            p=m_list_squad.p_Get6(i);
            // Any prospect value other than 1, 2 or 3 counts as the normal squad.
            if ((p.m_prospect!=1) && (p.m_prospect!=2) && (p.m_prospect!=3))
            {
                //only count normal squad
                if (t_inc_normal==false)
                    continue;
            }
            if (p.m_prospect==1)
            {
                //only count youth squad
                if (t_inc_youth==false)
                    continue;
            }
            if (p.m_prospect==2)
            {
                //only count scouts
                if (t_inc_scout==false)
                    continue;
            }
            if (p.m_prospect==3)
            {
                //only count free agents
                if (t_inc_freeAgent==false)
                    continue;
            }

            if (t_available_only==true)
            {
                if ((p.m_injured!=0) || (p.m_ban!=0))
                    continue;
            }
            else if (t_unavailable_only==true)
            {
                if ((p.m_injured!=0) || (p.m_ban!=0))
                {}
                else
                    continue;
            }

            //count
            result+=1;
        }

        return result;
    }


    /** Count how many staff are currently hired. */
    public final int p_CountStaff()
    {
        int result=0;

        int i=0;
        for(i=0;i<5;i++)
        {
            if (m_coach[i]!=null)
                result++;
        }
        return result;
    }


    /** Create fixed characters, IF they are not there already...
     */
    public final int p_CreateCharacters()
    {
        int x=0;

        if(this.m_list_characters==null)
            this.m_list_characters=new c_ArrayList27().m_ArrayList_new();

        //do not bother if they already exist
        if (this.m_list_characters.p_IsEmpty()==false)
            return 0;

        //seed by club id so the same characters are created each time
        bb_random.g_Seed=this.m_clubid;

        //default staff
        m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(1));
        // The seed above is the club id, so the same club always gets the same characters. This
        // only holds if the creation order and count stay the same: 1, 5, 3, ten of type 2, then
        // 4, 7, 8, sixteen in all. The reseed from the clock below keeps later randomness from
        // following the club id.
        m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(5));
        m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(3));
        for(x=1;x<=10;x++)
            m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(2));
        m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(4));
        m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(7));
        m_list_characters.p_AddLast42(c_Person_Character.m_CreateCharacter(8));

        c_IDepEnumerator14 ec=this.m_list_characters.p_ObjectEnumerator();
        while (ec.p_HasNext()==true)
        {
            c_Person_Character tcd=ec.p_NextObject();
            bb_std_lang.print(tcd.p_GetStringCharacterType()+": "+tcd.p_GetName3(true,false));
        }

        //randomise the seed again
        bb_random.g_Seed=bb_app.g_Millisecs();

        return 0;
    }


    /** Create new message if facility has just been finished. */
    public final int p_CreateFacilityBuiltMessage(int t_fac)
    {
        //skip if FTUE mode
        if (c_FTUE.m_Get().p_IsEnabled()==true)
            return 0;

        int lx=0;
        // t_fac indexes the facility array, so it must be 0 to 11.
        lx=this.m_facilities[t_fac];
        // For the training ground and fitness centre, level 1 sends nothing and level 2 sends its
        // own message. Higher levels fall through to the generic upgrade message below.
        if (t_fac==6)
        {
            if (lx==1)
                return 0;
            else if (lx==2)
            {
                c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_TRAININGGROUNDLEVEL2", null,bb_empty.g_emptyString,1, null,0);
                return 0;
            }
        }
        else if (t_fac==7)
        {
            if (lx==1)
                return 0;
            else if (lx==2)
            {
                c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_FITNESSCENTRE", null,bb_empty.g_emptyString,1, null,0);
                return 0;
            }
        }
        else if (t_fac==9)
        {
            if (lx==1)
            {
                c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_MEDICALUNIT", null,bb_empty.g_emptyString,1, null,0);
                return 0;
            }
        }
        else if (t_fac==11)
        {
            if (lx==1)
            {
                c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_SCOUTSOFFICE", null,bb_empty.g_emptyString,1, null,0);
                return 0;
            }
        }
        else if (t_fac==8)
        {
            if (lx==1)
            {
                c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_YOUTHACADEMY", null,bb_empty.g_emptyString,1, null,0);
                return 0;
            }
        }
        else if (t_fac==10)
        {
            if (lx==1)
            {
                c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_CLUBSHOP", null,bb_empty.g_emptyString,1, null,0);
                return 0;
            }
        }

        // Every facility and level not handled above gets the generic upgrade message. The
        // exception is facilities 1 to 4 at level 6: only the stadium then sends its own message,
        // and 2 to 4 send nothing.
        if (((t_fac!=1) && (t_fac!=2) && (t_fac!=4) && (t_fac!=3)) || (lx!=6))
        {
            String fcilistr=c_Messages.m_GetFormattedMessageString("MSGINSTANT_BUILDER_ACQUIRED_UPGRADE",new String[]{"$facilityname", this.p_GetStringFacilityName(t_fac,true)});
            c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), fcilistr, null,bb_empty.g_emptyString,1, null,0);
            return 0;
        }

        if (t_fac==1)
        {
            //ready for a new stadium
            c_Messages.m_InstantMessage(this.p_GetCharacterByType(4), "MSGINSTANT_BUILDER_ACQUIRED_STADIUMT6", null,bb_empty.g_emptyString,1, null,0);
        }
        return 0;
    }


    /** Forces the creation of a manager card of the given type.
     */
    public final c_Card p_CreateManagerCard(int t_typ,boolean t_show)
    {
        c_ManagerCard card=null;
        if (t_typ==102)
            card=new c_ManagerCard().m_ManagerCard_new(102,0,1);
        else if (t_typ==103)
            card=new c_ManagerCard().m_ManagerCard_new(103,0,0);
        else if (t_typ==104)
            card=new c_ManagerCard().m_ManagerCard_new(104,0,20);
        else if (t_typ==101)
            card=new c_ManagerCard().m_ManagerCard_new(101,0,0);
        else if (t_typ==105)
            card=new c_ManagerCard().m_ManagerCard_new(105,bb_various.g_GetRandomAmountNRG(),0);

        // Unlike the random version, this does not update the last manager card type.
        bb_gamestate.g_player.m_list_managercards.p_AddLast51(card);
        if (t_show==true)
            c_TScreen_NewCard.m_ShowCard(card,bb_empty.g_emptyString,bb_empty.g_emptyString,null);

        return card;
    }


    /** Choose a 3rd party club and create a relevant tweet for it. */
    public final void p_CreateRandomClubNews()
    {
        //SortBy.
        c_TClub.m_SortListByRandom(false,bb_app.g_Millisecs());
        c_TClub tc=null;
        c_IDepEnumerator16 ec=c_TClub.m_glist.p_ObjectEnumerator();
        while (ec.p_HasNext()==true)
        {
            c_TClub club=ec.p_NextObject();
            // The shuffled list gives a random rival from the player's own league, never the
            // player's own club.
            if(club.m_id==this.m_clubid) {} else if(club.m_leagueid==this.m_myclub.m_leagueid) {tc=club; break;}
        }

        if (tc!=null)
        {
            c_Person pc=bb_gamestate.g_player.p_GetCharacterByType(3);
            int rx=bb_various.g_MyRand(2);
            String tid="";
            if (rx==1)
            {
                // Strength stays within 10 to 95 either way. A roll other than 1 or 2 changes
                // nothing and sends no tweet.
                tc.m_strength=bb_various.g_ValidateMinMax(tc.m_strength+1,10,95);
                tid="TWEET_PRESS_RANDOMCLUBBOOST";
                c_Messages.m_CreateTweet(pc,pc.p_TweetRand(tid, tc,null,null,0),0, 0.0f,null,true);
            }
            else if (rx==2)
            {
                tc.m_strength=bb_various.g_ValidateMinMax(tc.m_strength-1,10,95);
                tid="TWEET_PRESS_RANDOMCLUBCRISIS";
                c_Messages.m_CreateTweet(pc,pc.p_TweetRand(tid, tc,null,null,0),0, 0.0f,null,true);
            }
        }

        //SortBy ID
        c_TClub.m_SortListBy(1, false);

        return;
    }


    /**
     * Creates a new managercard of a random type
     */
    public final c_Card p_CreateRandomManagerCard(boolean t_show, boolean t_resetSeed)
    {
        if (t_resetSeed) bb_random.g_Seed=bb_app.g_Millisecs();
        c_ManagerCard card=null;

        // These two fixed picks come before any random draw and skip the no-repeat rule. One card
        // 101 is kept while board target type 10 remains, and one card 103 while type 9 remains.
        if (this.p_CountManagerCards(101)<1 && c_BoardTarget.m_CheckTargetTypeRemains(10)==true)
            card=new c_ManagerCard().m_ManagerCard_new(101,0,0);
        else if (this.p_CountManagerCards(103)<1 && c_BoardTarget.m_CheckTargetTypeRemains(9)==true)
            card=new c_ManagerCard().m_ManagerCard_new(103,0,0);
        else
        {
            //pick again until the type differs from the last card
            do{
                // Type 105 comes from rolls 1, 2 and the fallback on 7. Type 101 comes from 3, 4 and
                // the fallback on 8. Card 103 is capped at five owned, 102 at three and 104 at three,
                // because the checks allow up to 4, 2 and 2 already held.
                int rx=bb_various.g_MyRand(9);
                if (rx==1)
                    card=new c_ManagerCard().m_ManagerCard_new(105,bb_various.g_GetRandomAmountNRG(),0);
                else if (rx==2)
                    card=new c_ManagerCard().m_ManagerCard_new(105,bb_various.g_GetRandomAmountNRG(),0);
                else if (rx==3)
                    card=new c_ManagerCard().m_ManagerCard_new(101,0,0);
                else if (rx==4)
                    card=new c_ManagerCard().m_ManagerCard_new(101,0,0);
                else if (rx==5)
                    return this.p_CreateRandomStaffBoostCard(t_show,false);
                else if (rx==6)
                    return this.p_CreateRandomStaffBoostCard(t_show,false);
                else if (rx==7)
                {
                    if (this.p_CountManagerCards(103)<=4)
                        card=new c_ManagerCard().m_ManagerCard_new(103,0,0);
                    else
                        card=new c_ManagerCard().m_ManagerCard_new(105,bb_various.g_GetRandomAmountNRG(),0);
                }
                else if (rx==8)
                {
                    if (this.p_CountManagerCards(102)<=2)
                        card=new c_ManagerCard().m_ManagerCard_new(102,0,1);
                    else
                        card=new c_ManagerCard().m_ManagerCard_new(101,0,0);
                }
                else if (rx==9)
                {
                    if (this.p_CountManagerCards(104)>2)
                        return this.p_CreateRandomStaffBoostCard(t_show,false);
                    else
                        card=new c_ManagerCard().m_ManagerCard_new(104,0,20);
                }

            }while (card.m_cardtype==this.m_lastmanagercardtype);
        }

        // Only manager cards get here. The staff boost returns above leave the last manager type
        // unchanged and add nothing to the manager card list.
        this.m_lastmanagercardtype=card.m_cardtype;
        bb_gamestate.g_player.m_list_managercards.p_AddLast51(card);
        if (t_show==true)
            c_TScreen_NewCard.m_ShowCard(card,bb_empty.g_emptyString,bb_empty.g_emptyString,null);

        return card;
    }


    /**
     * Creates a number of manager cards of random types
     */
    public final c_Card[] p_CreateRandomManagerCards(int t_count, boolean t_show, boolean t_resetSeed)
    {
        if (t_resetSeed) bb_random.g_Seed=bb_app.g_Millisecs();
        int i=0;
        c_Card card=null;
        c_Card[] cards=new c_Card[t_count];
        for(i=0;i<t_count;i++)
        {
            // Passes false so the seed set once above is not reset for every card; reseeding from
            // the clock each time could restart the same sequence within one millisecond. The pick
            // can also return a staff boost card, so the array may hold both kinds.
            card=this.p_CreateRandomManagerCard(false,false);
            cards[i]=card;
        }
        if (t_show==true)
            c_TScreen_NewCard.m_ShowCards(cards,bb_empty.g_emptyString,bb_empty.g_emptyString,null,0);

        return cards;
    }


    /**
     * Creates a new staffboostcards of a random type
     */
    public final c_Card p_CreateRandomStaffBoostCard(boolean t_show, boolean t_resetSeed)
    {
        if (t_resetSeed) bb_random.g_Seed=bb_app.g_Millisecs();
        StaffBoostCard card=null;
        int rx=0;

        // The loop ends only when a skill differs from the last one, so at least two skills must
        // be possible.
        do{
            rx=StaffBoostCard.m_GetRandomSkill();
        }while (rx==this.m_laststaffboostcardtype);

        this.m_laststaffboostcardtype=rx;
        card=new StaffBoostCard().m_StaffBoostCard_new(rx,1,StaffBoostCard.m_CalculateQuality(rx));
        this.m_list_staffboostcards.p_AddLast52(card);
        if (t_show==true)
            c_TScreen_NewCard.m_ShowCard(card,bb_empty.g_emptyString,bb_empty.g_emptyString, null);

        return card;
    }


    /**
     * Creates a number of staffboostcards of random types
     */
    public final c_Card[] p_CreateRandomStaffBoostCards(int t_count, boolean t_show, boolean t_resetSeed)
    {
        if (t_resetSeed) bb_random.g_Seed=bb_app.g_Millisecs();
        int i=0;
        c_Card card=null;
        c_Card[] cards=new c_Card[t_count];
        for(i=0;i<t_count;i++)
        {
            card=this.p_CreateRandomStaffBoostCard(false,false);
            cards[i]=card;
        }
        if (t_show==true)
            c_TScreen_NewCard.m_ShowCards(cards,bb_empty.g_emptyString,bb_empty.g_emptyString,null,0);
        return cards;
    }


    /**
     * Creates a new staffboostcard of the given type
     */
    public final c_Card p_CreateStaffBoostCard(int t_type,boolean t_show)
    {
        StaffBoostCard card=null;

        // Unlike the random version, this does not update the last staff boost type, so the next
        // random card may repeat it.
        card=new StaffBoostCard().m_StaffBoostCard_new(t_type,1,StaffBoostCard.m_CalculateQuality(t_type));
        this.m_list_staffboostcards.p_AddLast52(card);
        if (t_show==true)
            c_TScreen_NewCard.m_ShowCard(card,bb_empty.g_emptyString,bb_empty.g_emptyString, null);
        return card;
    }


    /** Create new transfer offer for the given player. */
    public final void p_CreateTransferOffer(c_Person_Player t_p)
    {
        //show offer
        int bidvalue=bb_various.g_RoundAmount((int)(t_p.p_GetValue()*t_p.p_GetAvgRating()*0.25f));
        // The base bid above is a quarter of value times average rating, rounded: value 1,000,000
        // at rating 6 gives 1,500,000 before rounding. For rookies it is then multiplied by
        // potential over star rating. Both are whole numbers, so the division truncates: 5/2
        // multiplies by 2, and a potential below the star rating zeroes the bid. A star rating of
        // 0 throws ArithmeticException.
        if (t_p.p_IsRookie()==true)
            bidvalue=bidvalue*(t_p.p_GetPotential()/t_p.p_StarRating());

        // A null bid means no offer was made, and no message is shown.
        t_p.m_transferbid=c_TBid.m_CreateNewBid(0, t_p, bidvalue);
        //show messages/bid
        if (t_p.m_transferbid!=null)
        {
            c_Messages.m_InstantMessage(c_Person_Character.m_CreateChairmanForClub(t_p.m_transferbid.m_clubid,100),t_p.p_GetTransferOfferMessage(),null,bb_empty.g_emptyString,23,new CallFuncTransferOffer().init(t_p),1);
        }
    }


    public final int p_DisruptiveTweet(float t_relationship, float t_amt)
    {
        // The relationship is truncated to an int (2.9 becomes 2), and the amount is applied as a
        // loss.
        this.p_UpdateRelationship((int)t_relationship,(-t_amt),"Disruptive Tweet",true);
        return 0;
    }

    public final int p_DoSponsorshipFanApproval(c_Sponsor t_spon) {
        c_Person_Character t_per = bb_gamestate.g_player.p_GetRandomFan();
        int t_fanApproval = t_spon.p_GetFanApproval();
        int t_approval = t_fanApproval;
        t_approval -= 5;
        // Approval is offset by 5 and losses are doubled: a fan approval of 3 gives -4 and 9 gives
        // 4.
        if (t_approval < 0) t_approval *= 2;
        String t_type;
        int t_id;
        if (t_fanApproval > 7) {
            if (t_spon.m_loyaltybonus) {
                t_type = "TWEET_FAN_SPONSORRENEWAL_APPROVAL_YES";
                t_id = t_spon.m_id;
            }
            else {
                if (t_spon.m_sponsortype == 0) {
                    t_type = "TWEET_FAN_SPONSOR_SHIRT_APPROVAL_YES";
                    t_id = t_spon.m_id;
                }
                else {
                    t_type = "TWEET_FAN_SPONSOR_APPROVAL_YES";
                    t_id = t_spon.m_id;
                }
            }
        }
        else if (t_fanApproval < 5) {
            if (t_spon.m_loyaltybonus) {
                t_type = "TWEET_FAN_SPONSORRENEWAL_APPROVAL_NO";
                t_id = t_spon.m_id;
            }
            else {
                t_type = "TWEET_FAN_SPONSOR_APPROVAL_NO";
                t_id = t_spon.m_id;
            }
        }
        else {
            return 0;
        }
        c_Messages.m_CreateTweet(t_per, t_per.p_TweetRand(t_type, null, null, null, t_id), 1, t_approval, null, true);
        return 0;
    }

    public final void p_EndAwardCardPack(String t_type, c_CardPackData t_cpd) {
        // The random generator is reseeded from the clock before the pack is built.
        bb_random.g_Seed = bb_app.g_Millisecs();
        c_AwardCardPack t_awcp = (new c_AwardCardPack()).m_AwardCardPack_new(t_cpd);
        t_awcp.p_Award();
    }

    public final int p_FTUESkipSeason(int t_fixFromEnd, int t_forcePosition) {
        c_ArrayList14 t_flist = m_myclub.p_GetFixtureList(-1, 0);
        // The skip stops at the fixture t_fixFromEnd places from the end of the club's fixture
        // list.
        int t_endDate = t_flist.p_Get6(t_flist.p_Size() - t_fixFromEnd).m_sdate;
        c_FTUE.m_Get().p_ForceMatchResults(t_endDate);
        c_TCompetition t_comp = bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
        do{
            m_date.addDays(1);
            c_TFixture t_fix = p_GetNextFixture();
            if (t_fix != null) {
                if (t_fix.p_IsCup(false) || c_TCompetition.m_SelectById(t_fix.m_compid).locale == 1) {
                    if (t_fix.m_result == 0) {
                        t_fix.m_result = -1;
                        t_fix.m_extraDataValid = 1;
                        int t_hometeam = t_fix.p_GetHomeTeamId(null);
                        int t_awayteam = t_fix.p_GetAwayTeamId(null);
                        // The side drawn first scores 1 to 6 and sets the upper bound for the
                        // other side's score.
                        if (t_awayteam == bb_gamestate.g_player.m_clubid) {
                            t_fix.m_score1 = bb_functions.g_Rand(1, 6);
                            t_fix.m_score2 = bb_functions.g_Rand(0, t_fix.m_score1);
                        }
                        else {
                            t_fix.m_score2 = bb_functions.g_Rand(1, 6);
                            t_fix.m_score1 = bb_functions.g_Rand(0, t_fix.m_score2);
                        }
                        c_TClub t_hometeam2 = c_TClub.m_SelectById(t_hometeam, false);
                        c_TClub t_awayteam2 = c_TClub.m_SelectById(t_awayteam, false);
                        if (t_hometeam2 != null && t_awayteam2 != null) {
                            t_hometeam2.p_GenerateSquad(false, false);
                            t_awayteam2.p_GenerateSquad(false, false);
                            t_fix.p_GenerateFormations(t_hometeam2, t_awayteam2);
                            t_hometeam2.p_GetCachedFormation(false).p_PickTeam(t_hometeam2.m_list_squad);
                            t_awayteam2.p_GetCachedFormation(false).p_PickTeam(t_awayteam2.m_list_squad);
                            t_fix.p_GenerateGoals(t_hometeam2, t_awayteam2);
                            t_fix.p_GenerateManOfTheMatch();
                            t_fix.p_GenerateFormations(t_hometeam2, t_awayteam2);
                            t_fix.p_GenerateAttendance();
                        }
                        t_fix.m_resulttype = 1;
                        t_fix.p_UpdatePoints(null, null);
                    }
                }
            }
            if (c_TCompetition.m_PlayFixtures() != 0) {
                // Forcing the position can change the fixture list, so the end date is read again.
                if (t_comp.p_ForceTeamToPosition(m_clubid, t_forcePosition, 4)) {
                    c_ArrayList14 t_flist2 = m_myclub.p_GetFixtureList(-1, 0);
                    t_endDate = t_flist2.p_Get6(t_flist2.p_Size() - t_fixFromEnd).m_sdate;
                }
            }
        } while (!(m_date.m_sdate >= t_endDate - 1));
        return 0;
    }

    public final int p_FixBrokenClubAndCompData() {
        int t_lid = bb_gamestate.g_player.m_myclub.m_leagueid;
        c_TCompetition t_mycomp = c_TCompetition.m_SelectById(t_lid);
        // The bonus is rounded up to the next thousand, then doubled: an average of 12,345 gives
        // 13,000, then 26,000.
        int t_bonus = ((t_mycomp.p_GetAveragePlayerValueInCompetition(0) / 1000) + 1) * 1000;
        t_bonus *= 2;
        bb_generated.g_tDebug_SaveCorruptBonus.m_value = t_bonus;
        m_bank += t_bonus;
        m_matchplayed = 0;
        // Club data is stored here before LoadData reloads the club list.
        c_GameSave.m_currentCareerData[3] = p_GetClubData();
        c_TClub.m_LoadData(0);
        c_ArrayList8 t_clist = (new c_ArrayList8()).m_ArrayList_new();
        int t_size = c_TClub.m_glist.p_Size();
        for (int t_i = 0; t_i < t_size; t_i = t_i + 1) {
            c_TClub t_club = c_TClub.m_glist.p_Get6(t_i);
            if (t_club.m_leagueid == t_lid) {
                if (t_club.m_bteamofid == 0) {
                    t_clist.p_Add19(t_club);
                }
            }
        }
        c_TBase_Team.m_sortby = 9;
        t_clist.p_Sort2(false, null);
        // The club in the middle of the sorted first teams of the league is taken.
        c_TClub t_dummy = t_clist.p_Get6(t_clist.p_Size() / 2);
        m_clubid = t_dummy.m_id;
        m_myclub.m_id = t_dummy.m_id;
        c_TMyDate m_date2 = m_date;
        m_date2.p_SetDate(1, 1, m_date2.p_GetYear());
        p_NewSeason(true);
        c_TCompetition.m_SetUpCompetitionsAll(new int[]{});
        c_Messages.m_ClearAll();
        c_BoardTarget.m_glist = (new c_ArrayList16()).m_ArrayList_new();
        bb_gamestate.g_player.p_SaveCareer();
        m_LoadCareer(false, false);
        return 0;
    }

    //
    public final c_Card[] p_GenerateCoachingCard(int slotIdx, String returnTo)
    {
        // The random seed is reset from the clock on every call. Every later MyRand roll in this
        // method depends on the time it runs.
        bb_random.g_Seed = bb_app.g_Millisecs();

        c_Card [] cards = new c_Card[0];

        String staffSlotStr = c_FacilitySlot.m_AllStaffSlots[slotIdx];
        int facilityId = c_FacilitySlot.m_GetFacilityId(staffSlotStr);

        // The rest slot skips the construction check. Every other slot must have a nonzero count
        // at m_facilities[facilityId], so facilityId must index that array.
        if (staffSlotStr.compareTo(c_FacilitySlot.m_REST) != 0 && m_facilities[facilityId] == 0)
        {
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_FACILITYNOTCONSTRUCTED",null,bb_empty.g_emptyString,1,null,0);

            return cards;
        }

        ///////////////////////////////////////////////////////////////////////////////////

        int cooldownHappiness = p_GetCoachingHappinessCooldown(slotIdx);
        int cooldownFacility = p_GetCoachingFacilityCooldown(slotIdx);

        // The cooldown values were read before this check because they also gate the second-card
        // rolls further down. When on cooldown, the connection checks come first. Then the message
        // priority is happiness, then facility, then generic. An empty array is returned.
        if (m_coachingCooldowns[slotIdx].p_IsOnCooldown())
        {
            if (m_coachingCooldowns[slotIdx].p_RequiresInternet())
            {
                if (!bb_gamestate.g_CheckIsOnline(false))
                {
                    c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_NOCONNECTION",null,bb_empty.g_emptyString,1,null,0);

                    return cards;
                }

                // Being online without a server time means the connection is still being set up.
                // That gets its own message.
                if (bb_gamestate.g_serverDateTime == null)
                {
                    c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_CONNECTING",null,bb_empty.g_emptyString,1,null,0);

                    return cards;
                }
            }

            if (cooldownHappiness > 0)
            {
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_ONCOOLDOWN_HAPPINESS",null,bb_empty.g_emptyString,1,null,0);
            }
            else if (cooldownFacility > 0)
            {
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_COACHINGERROR_ONCOOLDOWN_FACILITY",
                    new String[]{"$facility",bb_various.g_GetStringFacility(facilityId,true)}),null,bb_empty.g_emptyString,1,null,0);
            }
            else
            {
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_ONCOOLDOWN",null,bb_empty.g_emptyString,1,null,0);
            }

            return cards;

        }

        ///////////////////////////////////////////////////////////////////////////////////
        // Get all procedural values for staff cards

        c_Person_Staff staff = null;
        int myQuality = 0;
        int energyTotal = 0;
        String strCardType = "";
        int facilityBoostLimit = 0;
        int staffBoostLimit = 0;

        // For the rest slot, staff stays null and quality, energy and both boost limits stay 0.
        if (staffSlotStr.compareTo(c_FacilitySlot.m_REST) != 0)
        {
            staff = m_coach[slotIdx];

            if (staff==null)
            {
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_NOTHIREDSTAFF",null,bb_empty.g_emptyString,1,null,0);

                return cards;
            }

            myQuality = staff.p_GetCardColourId();

            energyTotal = staff.p_GetCardEnergyCost();

            strCardType = staff.p_GetStringCardType(true,bb_class_locale.g_LLCODE_LOWER);
            staff.p_GetStringCardType(false,bb_class_locale.g_LLCODE_NONE).toLowerCase();

            facilityBoostLimit = p_GetMaximumTreatmentCardBoostByFacility();
            staffBoostLimit = staff.p_GetMaximumTreatmentCardBoost(); // Physio's own card boost here.
        }

        ///////////////////////////////////////////////////////////////////////////////////
        // Tell the player when the facility or the staff member limits the card quality

        if (facilityId == 9)
        {
            // Medical unit: physio cards are limited by both the facility and the physio

            if (staffBoostLimit > facilityBoostLimit)
            {
                // When the physio's boost limit is higher, the facility is what limits it. When
                // the facility limit is higher, the physio limits it. Equal limits send no
                // message.
                c_Messages.m_CreatePersonMessage(staff,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_PHYSIO_CARDQUALITYLIMITED",
                    new String[]{"$facility",p_GetStringFacilityName(facilityId,true)}),staff,3,1);
            }
            else if (facilityBoostLimit > staffBoostLimit)
            {
                c_Messages.m_CreatePersonMessage(staff,"MSGSOCIALMEDIUM_PHYSIO_CARDQUALITYLIMITEDBYSELF",staff,3,1);
            }
        }
        else if (facilityId >= 0 && p_GetCardQualityLimitByFacility(facilityId) < staff.p_GetCardColourId())
        {
            // Among the other slots, only the scout office and youth academy get the
            // player-quality message.
            if (staffSlotStr.compareTo(c_FacilitySlot.m_TRAINING_GROUND) != 0 && staffSlotStr.compareTo(c_FacilitySlot.m_FITNESS_CENTRE) != 0)
            {
                if (staffSlotStr.compareTo(c_FacilitySlot.m_SCOUT_OFFICE) == 0 || staffSlotStr.compareTo(c_FacilitySlot.m_YOUTH_ACADEMY) == 0)
                {
                    c_Messages.m_CreatePersonMessage(staff,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_STAFF_PLAYERQUALITYLIMITED",
                        new String[]{
                        "$quality",bb_various.g_GetStringCardQuality(staff.p_GetCardColourId(),true),
                            "$facility",p_GetStringFacilityName(facilityId,true)}),staff,3,1);
                }
            }
            else
            {
                c_Messages.m_CreatePersonMessage(staff,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_STAFF_CARDQUALITYLIMITED",
                    new String[]{
                    "$quality",bb_various.g_GetStringCardQuality(staff.p_GetCardColourId(),true),
                        "$cardtype",strCardType,
                        "$facility",p_GetStringFacilityName(facilityId,true)}),staff,3,1);
            }
        }
        else if (facilityId >= 0 && p_GetCardQualityLimitByFacility(facilityId) > staff.p_GetCardColourId())
        {
            if (staffSlotStr.compareTo(c_FacilitySlot.m_TRAINING_GROUND) != 0 && staffSlotStr.compareTo(c_FacilitySlot.m_FITNESS_CENTRE) != 0)
            {
                if (staffSlotStr.compareTo(c_FacilitySlot.m_SCOUT_OFFICE) == 0 || staffSlotStr.compareTo(c_FacilitySlot.m_YOUTH_ACADEMY) == 0)
                {
                    c_Messages.m_CreatePersonMessage(staff,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_STAFF_PLAYERQUALITYLIMITEDBYSELF",
                        new String[]{
                        "$quality",bb_various.g_GetStringCardQuality(p_GetCardQualityLimitByFacility(facilityId),true)}),staff,3,1);
                }
            }
            else
            {
                c_Messages.m_CreatePersonMessage(staff,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_STAFF_CARDQUALITYLIMITEDBYSELF",
                    new String[]{
                    "$quality",bb_various.g_GetStringCardQuality(p_GetCardQualityLimitByFacility(facilityId),true),
                        "$cardtype",strCardType}),staff,3,1);
            }
        }

        ///////////////////////////////////////////////////////////////////////////////////
        // Generate the cards

        c_Messages youthMessageDestroy = null;
        int bubbleType = 0;

        if (staffSlotStr.compareTo(c_FacilitySlot.m_TRAINING_GROUND) != 0 && staffSlotStr.compareTo(c_FacilitySlot.m_FITNESS_CENTRE) != 0)
        {
            if (staffSlotStr.compareTo(c_FacilitySlot.m_YOUTH_ACADEMY) == 0)
            {
                /////////////////////////////////////////////////////////////////////////////////
                // Youth academy

                int maxPlayerRating = staff.p_GetMaxPlayerRatingByMyRating();

                // When spaceInSquad is 0 or less, the youth is still generated but never signed.
                // It is sold further down for 20% of its value.
                int spaceInSquad = p_GetRegularSquadLimit() - p_GetSquadSize();

                boolean fillRequired = false;

                if (spaceInSquad <= 0)
                {
                    fillRequired = true;
                }

                // One roll in eleven forces position 0.
                int position = bb_various.g_MyRand(3);

                if (bb_various.g_MyRand(11)==1)
                {
                    position = 0;
                }

                c_Person_Player newPlayer = c_Person_Player.m_GenerateYouthOrScoutedPlayer(bb_gamestate.g_player.m_myclub,true,myQuality,position,maxPlayerRating,false);

                if (!fillRequired)
                {
                    p_SignPlayer(newPlayer,newPlayer.m_contract,0,false);

                    m_list_squad.p_Add21(newPlayer);
                }

                c_Person_Player newPlayer2 = null;

                // A second youth needs no cooldown of either kind and room for two players. The
                // staff age must also be below two separate random draws, so younger staff pass
                // more often.
                if (cooldownHappiness == 0 && cooldownFacility == 0 && spaceInSquad>1
                    && staff.p_GetAge() < TweakValueFloatRange.m_Get("EconomyBalance","DoubleYouthCoachingAgeRange1",null).p_RandIntInRange()
                    && staff.p_GetAge() < TweakValueFloatRange.m_Get("EconomyBalance","DoubleYouthCoachingAgeRange2",null).p_RandIntInRange())
                {
                    newPlayer2 = c_Person_Player.m_GenerateYouthOrScoutedPlayer(bb_gamestate.g_player.m_myclub,true,myQuality,bb_various.g_MyRand(3),maxPlayerRating,false);

                    if (newPlayer2 != null && !fillRequired)
                    {
                        p_SignPlayer(newPlayer2,newPlayer2.m_contract,0,false);

                        m_list_squad.p_Add21(newPlayer2);
                    }
                }

                int numCards = 1;

                if (newPlayer2 != null)
                {
                    numCards = 2;

                    cards = new c_Card[]{new c_PlayerCard().m_PlayerCard_new(newPlayer),new c_PlayerCard().m_PlayerCard_new(newPlayer2)};
                }
                else
                {
                    cards = new c_Card[]{new c_PlayerCard().m_PlayerCard_new(newPlayer)};
                }

                c_FeelGood.m_Notify_GeneratedYouth(numCards);

                if (fillRequired)
                {
                    // Squad is full: the youth player is sold instead

                    int sellValue = (int)(newPlayer.p_GetValue()*0.2F);

                    // The sale price truncates. A value of 100000 gives 20000. The message is
                    // built before the bank is credited.
                    youthMessageDestroy = c_Messages.m_CreateSimpleMessage(bb_empty.g_emptyString,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_REACHEDREGULARSQUADLIMIT_YOUTH",
                        new String[]{"$cap",c_TextLTR.m_LTR2(p_GetRegularSquadLimit()),"$num",bb_various.g_GetStringCash(sellValue,true,0)}),bb_gamestate.g_assistant,null);

                    p_UpdateBank(sellValue,"SoldYouthSquadCap",false,false);
                }

                bubbleType = 3;
            }
            else if (staffSlotStr.compareTo(c_FacilitySlot.m_SCOUT_OFFICE) == 0)
            {
                /////////////////////////////////////////////////////////////////////////////////
                // Scout

                // check max quality here (i.e. scout rating)
                int maxPlayerRating = staff.p_GetMaxPlayerRatingByMyRating();

                c_Person_Player newPlayer = c_Person_Player.m_GenerateYouthOrScoutedPlayer(bb_gamestate.g_player.m_myclub,false,myQuality,-1,maxPlayerRating,false);

                m_list_squad.p_AddLast19(newPlayer);

                int limitByAge = (int)c_TweakValueFloat.m_Get("EconomyBalance","FacilitySlot2ndCardScout").m_value;

                // Number of scouted players
                int cardVar;

                if (cooldownHappiness <= 0 && cooldownFacility <= 0)
                {
                    // Both random draws must exceed the scout's age, so younger scouts win the
                    // three-player result more often.
                    if (staff.p_GetAge() < bb_various.g_MyRand2(20,65) && staff.p_GetAge() < bb_various.g_MyRand2(20,limitByAge))
                    {
                        cardVar = 3;
                    }
                    else if (p_TransferWindowIsOpen(false))
                    {
                        cardVar = 4;
                    }
                    else
                    {
                        cardVar = 2;
                    }
                }
                else
                {
                    cardVar = 1;
                }

                // Add scout card if staff's rating is well above the squad rating:

                if (staff.p_StarRating() > bb_gamestate.g_player.p_GetSquadRating(false,false,false,false)+25.0F)
                {
                    // A scout rated more than 25 above the squad earns an extra card. Max rating
                    // then drops to the squad rating plus 5 to 25, and it never rises above the
                    // scout's own limit.
                    cardVar ++;
                    maxPlayerRating = (int)bb_math2.g_Min2(bb_gamestate.g_player.p_GetSquadRating(false,false,false,false)+bb_various.g_MyRand2(5,25),maxPlayerRating);
                }

                // This caps the total at three players, so the transfer-window value of 4 also
                // ends as 3.
                if (cardVar>3)
                {
                    cardVar = 3;
                }

                c_Person_Player newPlayer2 = null;
                c_Person_Player newPlayer3 = null;

                // While the FTUE is enabled, only the first scouted player is ever made, whatever
                // cardVar is.
                if (!c_FTUE.m_Get().p_IsEnabled())
                {
                    if (cardVar>1)
                    {
                        newPlayer2 = c_Person_Player.m_GenerateYouthOrScoutedPlayer(bb_gamestate.g_player.m_myclub,false,myQuality,-1,maxPlayerRating,false);

                        m_list_squad.p_AddLast19(newPlayer2);
                    }

                    if (cardVar>2)
                    {
                        newPlayer3 = c_Person_Player.m_GenerateYouthOrScoutedPlayer(bb_gamestate.g_player.m_myclub,false,myQuality,-1,maxPlayerRating,false);

                        m_list_squad.p_AddLast19(newPlayer3);
                    }
                }

                if (newPlayer3!=null)
                {
                    String playerNames = newPlayer.p_GetName3(true,false) + ", " + newPlayer2.p_GetName3(true,false);
                    playerNames = playerNames + ", " + newPlayer3.p_GetName3(true,false);

                    cards = new c_Card[]{new c_PlayerCard().m_PlayerCard_new(newPlayer),
                            new c_PlayerCard().m_PlayerCard_new(newPlayer2),
                            new c_PlayerCard().m_PlayerCard_new(newPlayer3)};

                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetScout(),c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_MULTIPLE",
                        new String[]{"$players",playerNames}),null,3,1);
                }
                else if (newPlayer2!=null)
                {
                    String playerNames = newPlayer.p_GetName3(true,false) + ", " + newPlayer2.p_GetName3(true,false);

                    cards = new c_Card[]{new c_PlayerCard().m_PlayerCard_new(newPlayer),
                            new c_PlayerCard().m_PlayerCard_new(newPlayer2)};

                    c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetScout(),c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_MULTIPLE",
                        new String[]{"$players",playerNames}),null,3,1);
                }
                else if (newPlayer!=null)
                {
                    newPlayer.p_GetName3(true,false);

                    cards = new c_Card[]{new c_PlayerCard().m_PlayerCard_new(newPlayer)};

                    int prospect = newPlayer.m_prospect;

                    // Only prospect values 3 and 2 produce a scout message. Any other value gets
                    // cards but no message.
                    if (prospect == 3)
                    {
                        c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetScout(),c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_FREEAGENT",
                            new String[]{"$playername",newPlayer.p_GetName3(true,false),"$position",newPlayer.p_GetMyStringPosition(false,true,bb_class_locale.g_LLCODE_NONE)}),newPlayer,3,1);
                    }
                    else if (prospect == 2)
                    {
                        c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetScout(),c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_TARGET",
                            new String[]{"$playername",newPlayer.p_GetName3(true,false),"$position",newPlayer.p_GetMyStringPosition(false,true,bb_class_locale.g_LLCODE_NONE)}),newPlayer,3,1);
                    }
                }

                // This flag is set after every scout run, whatever the number of players found.
                bb_generated.g_tPlayerSaved_NewScoutedPlayerFound.m_value = 1.0F;
            }
            else if (staffSlotStr.compareTo(c_FacilitySlot.m_MEDICAL_UNIT) == 0)
            {
                /////////////////////////////////////////////////////////////////////////////////
                // Physio

                c_ManagerCard card = new c_ManagerCard().m_ManagerCard_new(100,staff.p_GetTreatmentCardEnergy(),staff.p_GetTreatmentCardBoost());

                // The first card is stored before the second-card roll, so it is kept either way.
                m_list_managercards.p_Add45(card);

                // The second card needs FTUE off, no cooldowns, and an age below a random draw
                // bounded by the tweak value.
                if (!c_FTUE.m_Get().p_IsEnabled() && cooldownHappiness == 0 && cooldownFacility == 0 && staff.p_GetAge() < bb_various.g_MyRand((int)c_TweakValueFloat.m_Get("EconomyBalance","FacilitySlot2ndCardMedical").m_value))
                {
                    // 2nd card

                    cards = new c_Card[2];
                    cards[0] = card;

                    c_ManagerCard card2 = new c_ManagerCard().m_ManagerCard_new(100,staff.p_GetTreatmentCardEnergy(),staff.p_GetTreatmentCardBoost());

                    m_list_managercards.p_Add45(card2);

                    cards[1] = card2;
                }
                else
                {
                    cards = new c_Card[]{card};
                }
            }
            else if (staffSlotStr.compareTo(c_FacilitySlot.m_REST) == 0)
            {
                /////////////////////////////////////////////////////////////////////////////////
                // Rest: energy cards

                int numCards = (int)bb_generated.g_tCoachingTimers_NRGCoachingCardCount.p_Output();

                // The count comes from the timer output. Zero leaves an empty array and an empty
                // bubble key.
                cards = new c_Card[numCards];

                for (int ii=0;ii<numCards;ii++)
                {
                    // The boost is the random draw times 25, so a draw of 3 gives 75.
                    c_ManagerCard card = new c_ManagerCard().m_ManagerCard_new(105,bb_generated.g_tcCoachingTimers.p_GetRandIntInRange("NRGCoachingCardBoost")*25,0);

                    m_list_managercards.p_Add45(card);

                    cards[ii] = card;
                }
            }
        }
        else
        {
            /////////////////////////////////////////////////////////////////////////////////
            // Training ground and fitness centre

            int skill;
            int skill2;
            int cardSubType;

            if (staffSlotStr.compareTo(c_FacilitySlot.m_TRAINING_GROUND) == 0)
            {
                skill = bb_various.g_MyRand2(0,2);
                skill2 = bb_various.g_MyRand2(0,2);

                // One time in eight, skill2 becomes 10 and the subtype is rolled. Otherwise the
                // subtype is 1.
                if (bb_various.g_MyRand(8)==1)
                {
                    skill2 = 10;
                    cardSubType = bb_various.g_MyRand2(0,2);
                }
                else
                {
                    cardSubType = 1;
                }

                // The FTUE fixes quality 2, skill 2 and energy 25, replacing the staff values. It
                // also blocks the second card below.
                if (c_FTUE.m_Get().p_IsEnabled())
                {
                    myQuality = 2;
                    skill = 2;
                    energyTotal = 25;
                }
            }
            else
            {
                skill = bb_various.g_MyRand2(3,4);
                skill2 = bb_various.g_MyRand2(3,4);
                cardSubType = 1;
            }

            c_CoachingCard card = new c_CoachingCard().m_CoachingCard_new(skill,energyTotal,cardSubType,3,myQuality,p_ShouldGenerateGoalieCard(skill));

            // The first card is stored before the second-card roll.
            m_list_coachingcards.p_Add44(card);

            if (!c_FTUE.m_Get().p_IsEnabled() && cooldownHappiness == 0 && cooldownFacility == 0
                && staff.p_GetAge() < bb_various.g_MyRand2(1,(int)c_TweakValueFloat.m_Get("EconomyBalance","FacilitySlot2ndCardTrainFitn").m_value))
            {
                // 2nd card:

                cards = new c_Card[2];
                cards[0] = card;

                c_CoachingCard card2 = new c_CoachingCard().m_CoachingCard_new(skill2,energyTotal,cardSubType,3,myQuality,p_ShouldGenerateGoalieCard(skill2));

                m_list_coachingcards.p_Add44(card2);

                cards[1] = card2;
            }
            else
            {
                cards = new c_Card[]{card};
            }
        }

        // The cooldown starts only here, so every early return above leaves the slot free to try
        // again. A rest slot that yields zero cards still starts it.
        m_coachingCooldowns[slotIdx].p_StartCooldown3();

        // Two or more cards use the plural key, one uses the singular, and none passes an empty
        // key.
        String bubbleString = bb_class_locale.g_LText((bb_std_lang.length(cards)>0?(bb_std_lang.length(cards)>1?"coachingCards":"coachingCard"):""),false,bb_class_locale.g_LLCODE_NONE);

        c_TScreen_NewCard.m_ShowCards(cards,bubbleString,returnTo,youthMessageDestroy,bubbleType);

        return cards;

    }

    //------------------
    public final void p_GeneratePlayerSquadShortage(int position)
    {
        // The cooldown in slot 2 starts only when that slot has hired staff.
        if (m_coach[2] != null)
        {
            m_coachingCooldowns[2].p_StartCooldown3();
        }

        c_Person_Player newPlayer = c_Person_Player.m_GenerateYouthOrScoutedPlayer(m_myclub,true,0,position,-1,true);

        newPlayer.m_prospect = 0;

        int ii;
        for (ii=0;ii<=4;ii++)
        {
            // Each of skills 0 to 4 drops by 1 to 3 and is clamped to 1..20. A skill of 2 minus 3
            // becomes 1.
            newPlayer.m_skill[ii] = bb_various.g_ValidateMinMax((int)(newPlayer.m_skill[ii]-bb_various.g_MyRand2(1,3)),1,20);
        }

        newPlayer.m_shortagePlayer = true;

        p_SignPlayer(newPlayer,20,0,false);

        // This is set after p_SignPlayer, so it holds whatever signing did to it.
        newPlayer.m_careerapps = 0; // no career appearances yet
    }

    // Maps the total time played to an index of the addicted-rating texts.
    public final int p_GetAddictedRatingIndex() {
        // The value read is a day count despite the local name. Result by days: 33 or more gives
        // 27 to 39 (69 days: 36 / 3 + 27 = 39); 13 to 32 gives 17 to 25 (13 days: 17; clamped at
        // 30: 25); 1 to 12 gives 6 to 16; 0 falls back to hours and minutes.
        int t_secondsPlayed = (int) bb_generated.g_tCareerAnalyticsData_TimePlayedDays.m_value;
        int t_result;
        if (t_secondsPlayed >= 33) {
            int t_diff = t_secondsPlayed;
            int t_i = 69;
            if (t_diff > t_i) {
                t_diff = t_i;
            }
            t_result = (bb_math2.g_Abs(33 - t_diff) / 3) + 27;
        } else if (t_secondsPlayed >= 13) {
            int t_diff2 = t_secondsPlayed;
            int t_i2 = 30;
            if (t_diff2 > t_i2) {
                t_diff2 = t_i2;
            }
            t_result = (bb_math2.g_Abs(13 - t_diff2) / 2) + 17;
        } else if (t_secondsPlayed <= 0 || t_secondsPlayed == 0) {
            // With no whole days, hours decide: 12+ gives 5, 6 to 11 gives 4, 2 to 5 gives 3, 1
            // gives 2. With no hours, more than 30 minutes gives 1.
            int t_secondsPlayed2 = (int) bb_generated.g_tCareerAnalyticsData_TimePlayedHours.m_value;
            if (t_secondsPlayed2 > 0) {
                if (t_secondsPlayed2 >= 12) {
                    t_result = 5;
                } else if (t_secondsPlayed2 >= 6) {
                    t_result = 4;
                } else if (t_secondsPlayed2 < 2) {
                    if (t_secondsPlayed2 >= 1) {
                        t_result = 2;
                    } else {
                        t_result = 0;
                    }
                } else {
                    t_result = 3;
                }
            } else if (bb_generated.g_tCareerAnalyticsData_TimePlayedMinutes.m_value > 30.0f) {
                t_result = 1;
            } else {
                t_result = 0;
            }
        } else {
            // Day 12 is folded onto day 11, so both give 16.
            int t_score = t_secondsPlayed;
            int t_i3 = 12;
            if (t_score == t_i3) {
                t_score = t_secondsPlayed - 1;
            }
            t_result = ((t_score - 1) + 6) - 0;
        }
        // Caps the index at 39, the top text key.
        return bb_math2.g_Min(t_result, 39 - 0);
    }

    /**
     * Builds the text from m_storedAddictedRating, not from a fresh index, so it changes only when
     * that stored value is updated.
     */
    public final String p_GetAddictedRatingString() {
        String t_aRatingTxt = bb_class_locale.g_LText("addictedRating_" + String.valueOf(this.m_storedAddictedRating), false, bb_class_locale.g_LLCODE_NONE);
        String t_aRatingTxt_post = bb_std_lang.replace(t_aRatingTxt, "$clubname", c_TextLTR.m_LTR(this.m_myclub.m_tla));
        String t_aRatingTxt_post2 = bb_std_lang.replace(t_aRatingTxt_post, "$stadiumname", c_TextLTR.m_LTR(this.m_myclub.m_stadiumname));
        String t_aRatingTxt_post3 = bb_std_lang.replace(t_aRatingTxt_post2, "<nation>", c_TextLTR.m_LTR(c_TNation.m_SelectById(this.m_clubnationid).m_name));
        // An id that no longer resolves to a squad player triggers a refresh of the player id
        // only, then one retry. If that still fails, the <playername> and <position> tokens stay
        // in the text.
        c_Person_Player p = p_GetPlayerById(this.m_addictedRatingPlayerId, false);
        if (p == null) {
            p_RefreshAddictedRatingIds(true, false);
            p = p_GetPlayerById(this.m_addictedRatingPlayerId, false);
        }
        if (p != null) {
            t_aRatingTxt_post3 = bb_std_lang.replace(t_aRatingTxt_post3, "<playername>", p.p_GetName3(false, false));
            String t_pos = c_TextLTR.m_LTR_Symbols("(") + p.p_GetStringPositionCombined(bb_empty.g_emptyString, bb_empty.g_emptyString) + c_TextLTR.m_LTR_Symbols(")");
            t_aRatingTxt_post3 = bb_std_lang.replace(t_aRatingTxt_post3, "<position>", t_pos);
        }
        c_Person s = null;
        int i = this.m_addictedRatingStaffId;
        // A negative staff id means no coach slot. Any index used here must be below 5, the length
        // of m_coach.
        if (i >= 0) {
            s = this.m_coach[i];
        }
        if (s == null) {
            p_RefreshAddictedRatingIds(false, true);
            int i2 = this.m_addictedRatingStaffId;
            if (i2 >= 0) {
                s = this.m_coach[i2];
            } else {
                // Only a negative id after the refresh falls back to the assistant.
                s = bb_gamestate.g_assistant;
            }
        }
        return c_TLocale.m_CheckApostropheS(bb_std_lang.replace(t_aRatingTxt_post3, "<staffname>", s.p_GetName3(false, false)));
    }

    public final float p_GetAdjustedStarRating() {
        // Stars are counted in steps of 100 from the starting rating. This is the progress inside
        // the current level: 250 from a start of 0 gives 50.
        return (float) ((this.m_starrating - this.m_startStarRating) % 100);
    }

    public final int p_GetAdjustedStarLevel() {
        // Levels start at 1: 250 from a start of 0 gives level 3.
        return 1 + ((this.m_starrating - this.m_startStarRating) / 100);
    }

    public final c_ArrayList36 p_GetAllCards() {
        // Interleaves the three lists by index. Sizes 2, 1 and 0 give coaching 0, manager 0,
        // coaching 1.
        c_ArrayList36 t_list = new c_ArrayList36().m_ArrayList_new();
        int t_coachingCount = this.m_list_coachingcards.p_Size();
        int t_managerCount = this.m_list_managercards.p_Size();
        int t_staffBoostCount = this.m_list_staffboostcards.p_Size();
        int t_maxCount = bb_math2.g_Max(t_coachingCount, bb_math2.g_Max(t_managerCount, t_staffBoostCount));
        for (int t_i = 0; t_i < t_maxCount; t_i++) {
            if (t_i < t_coachingCount) {
                t_list.p_Add51(this.m_list_coachingcards.p_Get6(t_i));
            }
            if (t_i < t_managerCount) {
                t_list.p_Add51(this.m_list_managercards.p_Get6(t_i));
            }
            if (t_i < t_staffBoostCount) {
                t_list.p_Add51(this.m_list_staffboostcards.p_Get6(t_i));
            }
        }
        return t_list;
    }

    /**
     * A failure code of 0 means the card applies. Card types not handled here always give false.
     */
    public final boolean p_GetApplyCardToPlayerResult(c_Person_Player t_p, c_Card t_c, String t_pDataId) {
        c_CoachingCard cc = bb_std_lang.as(c_CoachingCard.class, t_c);
        c_ManagerCard mc = bb_std_lang.as(c_ManagerCard.class, t_c);
        if (cc != null) {
            int r = t_p.p_GetCoachingCardFailure(cc);
            return r == 0;
        }
        if (mc != null) {
            int r2 = t_p.p_GetManagerCardFailure(mc);
            return r2 == 0;
        }
        return false;
    }

    public final boolean p_GetApplyCardToStaffResult(c_Person_Staff t_s, c_Card t_c, String t_cardSlotId) {
        c_ManagerCard mc = bb_std_lang.as(c_ManagerCard.class, t_c);
        StaffBoostCard sbc = bb_std_lang.as(StaffBoostCard.class, t_c);
        if (mc != null) {
            int r = t_s.p_GetManagerCardFailure(mc);
            return r == 0;
        }
        if (sbc != null) {
            int r2 = t_s.p_GetStaffBoostCardFailure(sbc);
            return r2 == 0;
        }
        return false;
    }

    /**
     * Builds a new player object from the archive on every call. Returns null for ids that are not
     * archived.
     */
    public final c_Person_Player p_GetArchivedPlayer(int t_id) {
        c_ArchivedPlayerData t_data = this.m_map_archive.p_Get6(t_id);
        if (t_data != null) {
            return c_Person_Player.m_GeneratePlayerFromArchive(t_id, t_data);
        }
        return null;
    }

    /**
     * Returns 0 for a missing or empty record list. When t_ignoreaway is set, only home matches
     * count. The mean is truncated to an int.
     */
    public final int p_GetAverageAttendance(boolean t_ignoreaway) {
        int t_totalAttendance = 0;
        int t_total = 0;
        c_List20 c_List20 = this.m_list_finances;
        if (c_List20 != null && c_List20.p_Count() != 0) {
            c_Node47 t_node = this.m_list_finances.p_FirstNode();
            for (; t_node != null; t_node = t_node.p_NextNode()) {
                c_FinanceRecord t_record = t_node.p_Value();
                if (!t_ignoreaway || (t_ignoreaway && t_record.m_homematch == 1)) {
                    t_totalAttendance += t_record.m_attendance;
                    t_total++;
                }
            }
            if (t_total > 0) {
                return (int) (((float) t_totalAttendance) / t_total);
            }
            return 0;
        }
        return 0;
    }

    public final float p_GetAveragePlayerAge(boolean t_round) {
        float t_totalAge = 0.0f;
        int t_count = 0;
        c_IDepEnumerator6 t_=this.m_list_squad.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_Person_Player t_p = t_.p_NextObject();
            // Prospects (m_prospect > 0) are left out of both the sum and the count.
            if (t_p.m_prospect <= 0) {
                t_totalAge += (float) t_p.p_GetAge();
                t_count++;
            }
        }
        if (t_round) {
            // Adds 0.5 to the total before dividing, then truncates.
            int t_count2 = (int) ((t_totalAge + 0.5f) / t_count);
            return (float) t_count2;
        }
        return t_totalAge / t_count;
    }

    public final float p_GetAveragePlayerRating() {
        c_IDepEnumerator6 t_=this.m_list_squad.p_ObjectEnumerator();
        float t_totalRatingPnts = 0.0f;
        while (t_.p_HasNext()) {
            c_Person_Player t_p = t_.p_NextObject();
            if (t_p.m_prospect <= 0) {
                t_totalRatingPnts += (float) t_p.p_GetStarRating2(false, false, false, -1, -1);
            }
        }
        // The divisor is the full squad size, prospects included, while the sum holds only
        // non-prospects.
        float t_tRating2 = t_totalRatingPnts / this.m_list_squad.p_Size();
        return t_tRating2;
    }

    public final float p_GetAveragePlayerValue() {
        int t_sz = this.m_list_squad.p_Size();
        int t_totalvalue = 0;
        int t_players = 0;
        for (int t_i = 0; t_i < t_sz; t_i++) {
            c_Person_Player t_p = this.m_list_squad.p_Get6(t_i);
            if (t_p.m_prospect == 0) {
                t_totalvalue += t_p.p_GetValue();
                t_players++;
            }
        }
        // Prospects count in neither the sum nor the divisor; a squad of none else gives 0. The
        // integer division drops the fraction before the float conversion.
        if (t_players == 0) {
            return 0;
        }
        return t_totalvalue / t_players;
    }

    public final c_ArrayList10 p_GetBannedPlayers() {
        c_ArrayList10 t_returnarray = new c_ArrayList10().m_ArrayList_new();
        int t_szsquad = this.m_list_squad.p_Size();
        for (int t_i = 0; t_i < t_szsquad; t_i++) {
            c_Person_Player t_p = this.m_list_squad.p_Get6(t_i);
            if (t_p.m_prospect == 0 && t_p.m_ban > 0) {
                t_returnarray.p_Add21(t_p);
            }
        }
        return t_returnarray;
    }

    public final int p_GetBannedPlayersCount() {
        int t_bancount = 0;
        int t_szsquad = this.m_list_squad.p_Size();
        for (int t_i = 0; t_i < t_szsquad; t_i++) {
            c_Person_Player t_p = this.m_list_squad.p_Get6(t_i);
            if (t_p.m_prospect == 0 && t_p.m_ban > 0) {
                t_bancount++;
            }
        }
        return t_bancount;
    }

    /**
     * Returns an empty string when nobody is banned. Every squad player with a ban is listed here,
     * with no prospect filter.
     */
    public final String p_GetBansString(boolean t_forceShort) {
        int t_szsquad = bb_gamestate.g_player.m_list_squad.p_Size();
        int t_bancount = 0;
        String t_banstxt = "";
        String t_bandesctxt = "";
        for (int t_i = 0; t_i < t_szsquad; t_i++) {
            c_Person_Player t_p = this.m_list_squad.p_Get6(t_i);
            if (t_p.m_ban > 0) {
                int t_bancount2 = t_bancount + 1;
                if (t_bancount2 > 1) {
                    t_banstxt += ", ";
                    t_bandesctxt += ", ";
                }
                t_banstxt = t_banstxt + t_p.m_lname + c_TextLTR.m_LTR(" (" + String.valueOf(t_p.m_ban) + ")");
                t_bandesctxt = t_bandesctxt + t_p.m_lname + c_TextLTR.m_LTR(" (" + String.valueOf(t_p.m_ban) + " " + bb_class_locale.g_LText("matches_LC", false, bb_class_locale.g_LLCODE_NONE) + ")");
                t_bancount = t_bancount2;
            }
        }
        if (t_bancount == 0) {
            return bb_empty.g_emptyString;
        }
        // The long form "(n matches)" is used only for one or two bans and when t_forceShort is
        // not set. Otherwise the short form "(n)" is used.
        if (t_bancount < 3 && !t_forceShort) {
            t_banstxt = t_bandesctxt;
        }
        return t_banstxt;
    }

    public final int p_GetBiggestLossGoalDifference(int t_career) {
        int t_win = this.m_stats_BiggestLossScr1[t_career];
        return bb_math2.g_Abs(t_win + this.m_stats_BiggestLossScr2[t_career]);
    }

    /**
     * t_career indexes arrays of length 2, so it must be 0 or 1.
     */
    public final int p_GetBiggestWinGoalDifference(int t_career) {
        int t_win = this.m_stats_BiggestWinScr1[t_career];
        return bb_math2.g_Abs(t_win - this.m_stats_BiggestWinScr2[t_career]);
    }

    public final String p_GetBoardTargetData() {
        bb_various.g_Applog("Save:GetBoardTargetData");
        if (c_BoardTarget.m_glist == null || c_BoardTarget.m_glist.p_IsEmpty()) {
            return "";
        }
        c_StringBuilder t_str = bb_stringbuilder.g_GlobalStringBuilder();
        c_IDepEnumerator11 t_=c_BoardTarget.m_glist.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_BoardTarget t_target = t_.p_NextObject();
            t_target.p_GetWriteData(t_str);
        }
        return t_str.p_ToString2();
    }

    /**
     * Facility 9 always allows quality 4. Other facilities allow their level minus 2, and 0 at
     * level 2 or below: level 5 gives 3.
     */
    public final int p_GetCardQualityLimitByFacility(int t_facilityId) {
        if (t_facilityId == 9) {
            return 4;
        }
        if (this.m_facilities[t_facilityId] > 2) {
            return this.m_facilities[t_facilityId] - 2;
        }
        return 0;
    }

    /**
     * Creates the characters lazily when the list is null or empty. Returns null if no character
     * has the type.
     */
    public final c_Person_Character p_GetCharacterByType(int t_typ) {
        if (this.m_list_characters == null || this.m_list_characters.p_IsEmpty()) {
            p_CreateCharacters();
        }
        c_IDepEnumerator14 t_=this.m_list_characters.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_Person_Character t_chr = t_.p_NextObject();
            if (t_chr.m_chartype == t_typ) {
                return t_chr;
            }
        }
        return null;
    }

    public final String p_GetClubData() {
        bb_various.g_Applog("Save:ClubData");
        // Sorting first fixes the order in which clubs are written. This also reorders the shared
        // global list.
        c_TClub.m_SortListBy(1, false);
        c_StringBuilder t_str = bb_stringbuilder.g_GlobalStringBuilder();
        int t_sz = c_TClub.m_glist.p_Size();
        for (int t_i = 0; t_i < t_sz; t_i++) {
            c_TClub t_tc = c_TClub.m_glist.p_Get6(t_i);
            t_str.p_Append(t_tc.m_leagueid);
            // 44 is the comma. Each club writes three fields: two clubs give "l1,s1,c1,l2,s2,c2".
            t_str.p_AppendChar(44);
            t_str.p_Append(t_tc.m_strength);
            t_str.p_AppendChar(44);
            t_str.p_Append(t_tc.m_continentalcompid);
            t_str.p_AppendChar(44);
        }
        // Drops the trailing comma left by the last club.
        t_str.p_Length(t_str.p_Length2() - 1);
        return t_str.p_ToString2();
    }

    public final int p_GetCoachingBaseCooldown(int t_slotIndex) {
        if (t_slotIndex == 0) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownSkill.p_Output();
        }
        if (t_slotIndex == 1) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownFitness.p_Output();
        }
        if (t_slotIndex == 2) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownYouth.p_Output();
        }
        if (t_slotIndex == 3) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownScout.p_Output();
        }
        if (t_slotIndex == 4) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownPhysio.p_Output();
        }
        if (t_slotIndex == 5) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownRest.p_Output();
        }
        // Slots 0 to 5 map to tuning values, truncated to int. Any other slot gives 1.
        return 1;
    }

    public final String p_GetCoachingCardData() {
        c_StringBuilder t_str = bb_stringbuilder.g_GlobalStringBuilder();
        c_IDepEnumerator18 t_=this.m_list_coachingcards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_CoachingCard t_ccard = t_.p_NextObject();
            // Null entries in the card list are skipped, not written.
            if (t_ccard != null) {
                t_ccard.p_GetWriteData(t_str);
            }
        }
        return t_str.p_ToString2();
    }

    public final c_ArrayList36 p_GetCoachingCards() {
        c_ArrayList36 t_cards = new c_ArrayList36().m_ArrayList_new();
        c_IDepEnumerator18 t_=bb_gamestate.g_player.m_list_coachingcards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_CoachingCard t_c = t_.p_NextObject();
            t_cards.p_Add51(t_c);
        }
        return t_cards;
    }

    public final int p_GetCoachingFacilityCooldown(int t_slotIndex) {
        // Only the five coach slots can have a cooldown. Higher indexes give 0.
        if (t_slotIndex < 5) {
            if (this.m_coach[t_slotIndex] == null) {
                return 0;
            }
            int t_fId = c_FacilitySlot.m_GetFacilityId(c_FacilitySlot.m_AllStaffSlots[t_slotIndex]);
            // Cooldown is card colour id + 2 minus the facility level, floored at 0. Colour 3 with
            // facility level 4 gives 1.
            return bb_math2.g_Max(0, this.m_coach[t_slotIndex].p_GetCardColourId() + 2 - this.m_facilities[t_fId]);
        }
        return 0;
    }

    public final int p_GetCoachingHappinessCooldown(int t_slotIndex) {
        if (t_slotIndex < 5) {
            if (this.m_coach[t_slotIndex] == null) {
                return 0;
            }
            // Happiness below 33 adds 2 and below 50 adds 1. An empty slot adds nothing.
            if (this.m_coach[t_slotIndex].p_GetHappiness() < 33.0f) {
                return 2;
            }
            if (this.m_coach[t_slotIndex].p_GetHappiness() < 50.0f) {
                return 1;
            }
            return 0;
        }
        return 0;
    }

    public final String p_GetCompetitionData() {
        bb_various.g_Applog("Save:CompetitionData");
        c_StringBuilder t_str = bb_stringbuilder.g_GlobalStringBuilder();
        c_TCompetition.m_SortListBy(1, false);
        int t_cmpsz = c_TCompetition.m_glist.p_Size();
        for (int t_i = 0; t_i < t_cmpsz; t_i++) {
            c_TCompetition t_tc = c_TCompetition.m_glist.p_Get6(t_i);
            t_str.p_Append(t_tc.id);
            t_str.p_AppendChar(44);
            int t_trmsz = bb_std_lang.length(t_tc.m_teampool);
            for (int t_t = 0; t_t < t_trmsz; t_t++) {
                t_tc.m_teampool[t_t].p_GetWriteData(t_str);
                // 42 is '*', written after each team-pool entry. Fixtures follow with no separator
                // of their own.
                t_str.p_AppendChar(42);
            }
            t_str.p_AppendChar(44);
            int t_fxsz = t_tc.m_lfixturelist.p_Size();
            for (int t_f = 0; t_f < t_fxsz; t_f++) {
                t_tc.m_lfixturelist.p_Get6(t_f).p_GetWriteData(t_str);
            }
            // 64 is '@', and it ends each competition record.
            t_str.p_AppendChar(64);
        }
        return t_str.p_ToString2();
    }

    /**
     * Builds display and lock info for one facility at one level. Levels outside 0..6 return null.
     * t_facility must be 0..11, or the m_facilities lookup below throws. The price is the build
     * price from level t_level-1.
     */
    public final FacilityUpgradeInfo p_GetFacilityLevelInfo(int t_facility,int t_level){
        if(t_level<0 || t_level>6){return null;}

        FacilityUpgradeInfo f=(new FacilityUpgradeInfo()).m_FacilityUpgradeInfo_new();
        f.m_price=p_GetNextBuildPrice(t_facility,t_level - 1);

        // ****************** Text **************** //
        if((t_facility==0)){
            f.m_facilityname=bb_class_locale.g_LText("facilities_Pitch",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Pitch"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);
            // A per-level description containing "@" falls back to the generic text, with $num set
            // to t_level-1. For example, level 4 shows 3.
            if(f.m_desc.indexOf("@")!=-1){
                String str=bb_class_locale.g_LText("facilitiesdesc_Pitch",false,bb_class_locale.g_LLCODE_NONE);
                f.m_desc=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(t_level - 1));
            }

        }else if((t_facility==1)){
            f.m_facilityname=bb_class_locale.g_LText("facilities_NorthStand",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Stand"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);

        }else if((t_facility==2)){
            f.m_facilityname=bb_class_locale.g_LText("facilities_SouthStand",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Stand"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);

        }else if((t_facility==3)){
            f.m_facilityname=bb_class_locale.g_LText("facilities_EastStand",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Stand"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);

        }else if((t_facility==4)){
            f.m_facilityname=bb_class_locale.g_LText("facilities_WestStand",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Stand"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);

        }else if((t_facility==5)){
            f.m_price=p_GetNextBuildPrice(t_facility,t_level - 1);

            f.m_facilityname=bb_class_locale.g_LText("facilities_CornerStands",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_Corners"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);

            if(p_CanBuiltNextStadiumCorners()==false){
                f.m_upgradelocked=true;
                String str=bb_class_locale.g_LText("facilitiesdesc_StadiumCornersLocked",false,bb_class_locale.g_LLCODE_NONE);
                f.m_locktxt=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(bb_gamestate.g_player.m_facilities[5]+1));
            }

        }else if((t_facility==6)){
            f.m_facilityname=bb_class_locale.g_LText("facilities_TrainingGround",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_TrainingGround"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);

            if(f.m_desc.indexOf("@")!=-1){
                String str=bb_class_locale.g_LText("facilitiesdesc_TrainingGround",false,bb_class_locale.g_LLCODE_NONE);
                f.m_desc=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(t_level - 1));
            }

        }else if((t_facility==7)){
            f.m_facilityname=bb_class_locale.g_LText("facilities_FitnessCentre",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_FitnessCentre"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);
            if(f.m_desc.indexOf("@")!=-1){
                String str=bb_class_locale.g_LText("facilitiesdesc_FitnessCentre",false,bb_class_locale.g_LLCODE_NONE);
                f.m_desc=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(t_level - 1));
            }

        }else if((t_facility==8)){
            f.m_facilityname=bb_class_locale.g_LText("facilities_YouthAcademy",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_YouthAcademy"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);
            if(f.m_desc.indexOf("@")!=-1){
                f.m_desc=bb_class_locale.g_LText("facilitiesdesc_YouthAcademy",false,bb_class_locale.g_LLCODE_NONE);
            }
            // Only level 5 fills $num, and it fills it with 80.
            if(t_level==5){
                f.m_desc=bb_std_lang.replace(f.m_desc,"$num",c_TextLTR.m_LTR2(80));
            }

        }else if((t_facility==9)){
            // Levels 0 and 1 use the base name. Higher levels use the Lvl2 name.
            f.m_facilityname=bb_class_locale.g_LText((t_level<=1)? "facilities_MedicalUnit" : "facilities_MedicalUnitLvl2",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_MedicalUnit"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);
            if(f.m_desc.indexOf("@")!=-1){
                String str=bb_class_locale.g_LText("facilitiesdesc_MedicalUnit",false,bb_class_locale.g_LLCODE_NONE);
                // Unlike the other fallbacks, $num here is the medical match boost for t_level
                // itself, not t_level-1.
                f.m_desc=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(m_GetMedicalMatchBoost(t_level)));
            }

        }else if((t_facility==10)){
            f.m_facilityname=bb_class_locale.g_LText((t_level<=1)? "facilities_ClubShop" : "facilities_ClubShopLvl2",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_ClubShop"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);
            if(f.m_desc.indexOf("@")!=-1){
                f.m_desc=bb_class_locale.g_LText("facilitiesdesc_ClubShop",false,bb_class_locale.g_LLCODE_NONE);
            }

        }else if((t_facility==11)){
            f.m_facilityname=bb_class_locale.g_LText("facilities_ScoutsOffice",false,bb_class_locale.g_LLCODE_NONE);
            f.m_desc=bb_class_locale.g_LText("facilitiesdesc_ScoutsOffice"+String.valueOf(t_level),false,bb_class_locale.g_LLCODE_NONE);
            if(f.m_desc.indexOf("@")!=-1){
                f.m_desc=bb_class_locale.g_LText("facilitiesdesc_ScoutsOffice",false,bb_class_locale.g_LLCODE_NONE);
            }
        }

        // ****************** Locks **************** //
        if (m_facilities[t_facility]>=6){	// All done
            f.m_upgradelocked=true;
        }

        // The training ground never has a prerequisite. Below level 2, the fitness centre needs
        // the training ground one level above it. For example, fitness 1 with training 1 is locked
        // and asks for training level 2. From fitness level 2 on there is no requirement. All
        // other facilities need training ground level 1.
        if(t_facility!=6){	// Training ground - no prerequisite
            if(t_facility==7){	// Fitness Centre has its own requirement (Tr Grd +1)
                if((m_facilities[7]<2) && (this.m_facilities[6]<m_facilities[7] + 1)){
                    f.m_upgradelocked=true;
                    String str=bb_class_locale.g_LText("CMESSAGE_REQUIRESFACILITY",false,bb_class_locale.g_LLCODE_NONE);
                    str=bb_std_lang.replace(str,"$facility",bb_class_locale.g_LText("facilities_TrainingGround",false,bb_class_locale.g_LLCODE_NONE));
                    f.m_locktxt=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(m_facilities[7] + 1));
                }
            }else{
                if((this.m_facilities[6]<1)){
                    f.m_upgradelocked=true;
                    String str=bb_class_locale.g_LText("CMESSAGE_REQUIRESFACILITY",false,bb_class_locale.g_LLCODE_NONE);
                    str=bb_std_lang.replace(str,"$facility",bb_class_locale.g_LText("facilities_TrainingGround",false,bb_class_locale.g_LLCODE_NONE));
                    f.m_locktxt=bb_std_lang.replace(str,"$num",c_TextLTR.m_LTR2(1));
                }
            }
        }



        // Runs after the other locks, so a locked upgrade never offers a rebuild. Level 6 of a
        // stand or the corners offers a rebuild only when all five stadium facilities are at 5 or
        // more. Otherwise it is locked with the rebuild text.
        if((f.m_upgradelocked!=true) && (t_facility!=0) && FacilityUtils.m_GetRef(t_facility,false).compareTo(FacilityRef.m_Stadium)==0 && (t_level==6)){
            if(((m_facilities[1]>=5) && (m_facilities[3]>=5) && (m_facilities[2]>=5) && (m_facilities[4]>=5) && (m_facilities[5]>=5))){
                f.m_offerrebuild=true;
            }else{
                f.m_upgradelocked=true;
                f.m_locktxt=bb_class_locale.g_LText("facilitiesdesc_StadiumRebuildLocked",false,bb_class_locale.g_LLCODE_NONE);
            }
        }

        // Only the level directly after the current one can be upgraded. Any other level is
        // returned locked, and earlier lock text is kept.
        if(t_level!=(m_facilities[t_facility]+1)){
            f.m_upgradelocked=true;
        }

        return f;
    }

    /**
     * Fills the character list first if it is null or empty. Returns the first fan whose face seed
     * matches, or null if none does.
     */
    public final c_Person_Character p_GetFanByFaceseed(int t_faceseed){
        if((m_list_characters==null) || (m_list_characters.p_IsEmpty())){
            p_CreateCharacters();
        }
        c_IDepEnumerator14 cle=m_list_characters.p_ObjectEnumerator();
        while(cle.p_HasNext()){
            c_Person_Character chr=cle.p_NextObject();
            if(chr.m_chartype==2){	// Fans
                if(chr.m_faceseed==t_faceseed){
                    return chr;
                }
            }
        }

        return null;
    }

    // *********** Finance records ************* //
    public final String p_GetFinanceData(){
        bb_various.g_Applog("Save:GetFinanceData");
        c_StringBuilder p=bb_stringbuilder.g_GlobalStringBuilder();
        c_Enumerator9 e=m_list_finances.p_ObjectEnumerator();
        while(e.p_HasNext()){
            c_FinanceRecord record=e.p_NextObject();
            record.p_GetWriteData(p);
        }

        return p.p_ToString2();
    }

    /**
     * A null or empty list gives 0, and the result never drops below 0.
     */
    public final int p_GetHighestAttendance(boolean t_ignoreaway){
        if(m_list_finances==null || m_list_finances.p_Count()==0){
            return 0;
        }
        int att=0;

        for(c_Node47 n=m_list_finances.p_FirstNode();n!=null;n=n.p_NextNode()){
            c_FinanceRecord f=n.p_Value();
            if((t_ignoreaway==false) || (t_ignoreaway && f.m_homematch!=0)){	// non-zero = home match
                att=bb_math2.g_Max(att,f.m_attendance);
            }
        }

        return att;
    }

    /**
     * An empty list gives a new blank record, never null. When away matches are ignored and the
     * last record is not a home match, the last home record is returned. If there is none, the
     * last record is returned as it is.
     */
    public final c_FinanceRecord p_GetLastFinanceRecord(boolean t_ignoreaway){
        if(m_list_finances==null || m_list_finances.p_Count()==0){
            return (new c_FinanceRecord()).m_FinanceRecord_new();
        }
        c_FinanceRecord rec=m_list_finances.p_Last();

        if((t_ignoreaway) && (rec.m_homematch!=1)){	// 1 = home match

            c_Enumerator9 e=m_list_finances.p_ObjectEnumerator();
            while(e.p_HasNext()){
                c_FinanceRecord f=e.p_NextObject();
                if((f.m_homematch==1)){
                    rec=f;
                }
            }
        }

        return rec;
    }

    // **********************************************************
    public final c_ArrayList10 p_GetInjuredPlayers(){
        c_ArrayList10 list=(new c_ArrayList10()).m_ArrayList_new();

        // Prospects are left out, matching p_GetInjuredPlayersCount.
        int size=m_list_squad.p_Size();
        for(int i=0;i<size;i=i+1){
            c_Person_Player obj=m_list_squad.p_Get6(i);
            if(obj.m_prospect!=0){continue;}

            if(obj.m_injured>0){
                list.p_Add21(obj);
            }
        }

        return list;
    }

    public final int p_GetInjuredPlayersCount(){
        int size=m_list_squad.p_Size();
        int tot=0;
        for(int i=0;i<size;i=i+1){
            c_Person_Player obj=m_list_squad.p_Get6(i);
            if(obj.m_prospect!=0){continue;}	// Ignore prospects

            if(obj.m_injured>0){
                tot=tot+1;
            }
        }

        return tot;
    }

    public final String p_GetInjuriesString(boolean t_forceShort){
        int size=bb_gamestate.g_player.m_list_squad.p_Size();
        String s="";
        String s2="";
        int tot=0;
        // Prospects are not skipped here, unlike the injury list and count.
        for(int i=0;i<size;i=i+1){
            c_Person_Player p=m_list_squad.p_Get6(i);

            if(p.m_injured>0){
                tot=tot+1;
                if(tot>1){
                    s=s+(", ");
                    s2=s2+(", ");
                }

                s=s+(p.m_lname+c_TextLTR.m_LTR(" ("+String.valueOf(p.m_injured)+")"));
                s2=s2+(p.m_lname+c_TextLTR.m_LTR(" ("+String.valueOf(p.m_injured)+" "+bb_class_locale.g_LText("matches_LC",false,bb_class_locale.g_LLCODE_NONE)+")"));
            }
        }
        // One or two injuries use the long form, e.g. "Name (2 <matches>)". Three or more, or
        // t_forceShort, use "Name (2)".
        if(tot==0){
            s=bb_empty.g_emptyString;
        }else if(tot<3 && t_forceShort==false){
            s=s2;
        }

        return s;
    }

    // Return the stadium facility (stands and corners) with the lowest level
    public final int p_GetLowestStadiumFacility(){
        // Strict < keeps the lowest index on ties. -1 is returned only if every level is 1000 or
        // more.
        int lowest = -1;
        int lowlvl = 1000;
        for (int i = 1; i <= 5; i = i + 1) {
            if (m_facilities[i] < lowlvl) {
                lowlvl = m_facilities[i];
                lowest = i;
            }
        }
        return lowest;
    }

    // **********************************************************
    public final c_List16 p_GetListTopAssister(){
        // Collects every non-prospect sharing the highest assist count, in squad order. A higher
        // count clears the list. Because diff starts at 0, players with 0 assists are never added,
        // and the list is empty if nobody has an assist. The squad used is GameState.g_player's.
        c_List16 l=(new c_List16()).m_List_new();

        int diff=0;
        c_IDepEnumerator6 e=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while(e.p_HasNext()){
            c_Person_Player p=e.p_NextObject();
            if(p.m_prospect!=0){continue;}

            if((diff<=0) || (p.m_assists!=diff)){
                if(p.m_assists>diff){
                    diff=p.m_assists;
                    l.p_Clear();
                }else{
                    continue;
                }
            }

            l.p_AddLast19(p);
        }

        return l;
    }

    public final String p_GetListTopAssisterString(){
        c_List16 l=p_GetListTopAssister();
        if((l==null) || l.p_IsEmpty()){return bb_empty.g_emptyString;}

        String s=bb_empty.g_emptyString;
        c_Enumerator8 e=l.p_ObjectEnumerator();
        int count=0;
        int tot=0;
        while(e.p_HasNext()){
            c_Person_Player p=e.p_NextObject();
            if(s.compareTo(bb_empty.g_emptyString)!=0){
                s=s+(", ");
            }
            s=s+(p.m_lname);
            tot=p.m_assists;
            count=count+1;
            // Shows at most three names. All listed players share one total, so the last one read
            // gives the number, e.g. "A, B, C (7)".
            if(count>2){break;}	// Just show 3
        }

        s=s+(c_TextLTR.m_LTR(" ("+String.valueOf(tot)+")"));

        return s;
    }

    // **********************************************************
    public final c_List16 p_GetListTopRedCards(){
        // Same selection as p_GetListTopAssister, using red cards.
        c_List16 l=(new c_List16()).m_List_new();

        int diff=0;
        c_IDepEnumerator6 e=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while(e.p_HasNext()){
            c_Person_Player p=e.p_NextObject();
            if(p.m_prospect!=0){continue;}

            if((diff<=0) || (p.m_reds!=diff)){
                if(p.m_reds>diff){
                    diff=p.m_reds;
                    l.p_Clear();
                }else{
                    continue;
                }
            }

            l.p_AddLast19(p);
        }

        return l;
    }

    // **********************************************************
    public final c_List16 p_GetListTopScorer(){
        // Same selection as p_GetListTopAssister, using goals.
        c_List16 l=(new c_List16()).m_List_new();
        int diff=0;
        c_IDepEnumerator6 e=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while(e.p_HasNext()){
            c_Person_Player p=e.p_NextObject();
            if(p.m_prospect!=0){continue;}

            if((diff<=0) || (p.m_goals!=diff)){
                if(p.m_goals>diff){
                    diff=p.m_goals;
                    l.p_Clear();
                }else{
                    continue;
                }
            }

            l.p_AddLast19(p);
        }

        return l;
    }

    public final String p_GetListTopScorerString(){
        c_List16 l=p_GetListTopScorer();
        if((l==null) || l.p_IsEmpty()){return bb_empty.g_emptyString;}

        String s=bb_empty.g_emptyString;
        c_Enumerator8 e=l.p_ObjectEnumerator();
        int count=0;
        int tot=0;
        while(e.p_HasNext()){
            c_Person_Player p=e.p_NextObject();
            if(s.compareTo(bb_empty.g_emptyString)!=0){
                s=s+(", ");
            }
            s=s+(p.m_lname);
            tot=p.m_goals;
            count=count+1;
            // All listed scorers share one goal total, so the last one read gives the number
            // shown.
            if(count>2){break;} // Show just 3
        }

        s=s+(c_TextLTR.m_LTR(" ("+String.valueOf(tot)+")"));

        return s;
    }

    // **********************************************************
    public final c_List16 p_GetListTopYellowCards(){
        // Same selection as p_GetListTopAssister, using yellow cards.
        c_List16 l=(new c_List16()).m_List_new();

        int diff=0;
        c_IDepEnumerator6 e=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while(e.p_HasNext()){
            c_Person_Player p=e.p_NextObject();
            if(p.m_prospect!=0){continue;}

            if((diff<=0) || (p.m_yellows!=diff)){
                if(p.m_yellows>diff){
                    diff=p.m_yellows;
                    l.p_Clear();
                }else{
                    continue;
                }
            }

            l.p_AddLast19(p);
        }

        return l;
    }

    // **********************************************************
    public final String p_GetManagerCardData(){
        // Writes into the shared global builder. m_list_managercards must not be null.
        c_StringBuilder p=bb_stringbuilder.g_GlobalStringBuilder();
        c_IDepEnumerator19 e=m_list_managercards.p_ObjectEnumerator();
        while(e.p_HasNext()){
            c_ManagerCard card=e.p_NextObject();
            card.p_GetWriteData(p);

        }

        return p.p_ToString2();
    }

    public final c_ArrayList36 p_GetManagerCards(int t_cardtype){
        c_ArrayList36 sel=(new c_ArrayList36()).m_ArrayList_new();
        for (int i = 0; i < m_list_managercards.p_Size(); i = i + 1) {
            c_ManagerCard card = m_list_managercards.p_Get6(i);
            // A negative card type selects every card.
            if((t_cardtype<0) || (t_cardtype==card.m_cardtype)){
                sel.p_Add51(card);
            }
        }
        return sel;
    }

    /* METHOD: p_GetManagerOfTheMonth(t_startdate, t_enddate) */
    public final int p_GetManagerOfTheMonth(int t_startdate, int t_enddate) {
        // Scores every team in the current league over fixtures dated from startdate to enddate
        // inclusive and returns the id of the top scorer, or -1 when the league has no teams. Ties
        // keep the team listed first because only a strictly higher score replaces it.
        int t_manager = -1;
        int t_bestScore = 0;
        c_TClub.m_workingClubmap.p_Clear();
        c_ArrayList8 t_teamList = this.m_myclub.p_GetActualLeague(false).p_GetTeams();
        int t_teamCount = t_teamList.p_Size();
        for (int t_i = 0; t_i < t_teamCount; t_i++) {
            c_TClub t_team = t_teamList.p_Get6(t_i);
            int t_monthScore = 0;
            c_ArrayList14 t_fixtures = t_team.p_GetFixtureList(-1, 0);
            int t_fixtureCount = t_fixtures.p_Size();
            int t_consecutiveWins = -1;
            for (int t_j = 0; t_j < t_fixtureCount; t_j++) {
                c_TFixture t_fix = t_fixtures.p_Get6(t_j);
                // The early break relies on the fixture list being in date order. A later fixture
                // would end the scan before earlier fixtures that follow it.
                if (t_fix.m_sdate > t_enddate) {
                    break;
                } else {
                    if (t_fix.m_sdate >= t_startdate) {
                        int t_wdl;
                        // A winning team id of 0 counts as a draw.
                        if (t_fix.p_GetWinningTeamId() == 0) {
                            t_wdl = 0;
                        } else if (t_fix.p_GetWinningTeamId() == t_team.m_id) {
                            t_wdl = 1;
                        } else {
                            t_wdl = -1;
                        }
                        int t_opposingId = t_fix.p_GetOpponentId(t_team.m_id);
                        // Fixtures with no opponent id or an unknown opponent club add nothing to
                        // the score.
                        if (t_opposingId != 0) {
                            c_TClub t_oppclub = c_TClub.m_SelectById(t_opposingId, true);
                            if (t_oppclub != null) {
                                if (t_wdl == 1) {
                                    t_consecutiveWins += 1;
                                } else if (t_consecutiveWins >= 0) {
                                    t_consecutiveWins = -1;
                                }
                                if (t_wdl == 1) {
                                    // A rating gap counts only when it exceeds 2.0. A win scores 1
                                    // against a weaker side, 2 against an even side and 3 against
                                    // a stronger side.
                                    if (t_team.p_GetSquadRating2(false, false, false, false, true) > t_oppclub.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                        t_monthScore += 1;
                                    } else if (t_oppclub.p_GetSquadRating2(false, false, false, false, true) > t_team.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                        t_monthScore += 3;
                                    } else {
                                        t_monthScore += 2;
                                    }
                                    int t_leg = t_fix.m_matchtype;
                                    c_TCompetition t_comp = c_TCompetition.m_SelectById(t_fix.m_compid);
                                    // Cup wins add 3 more, and a cup final adds 35 when the locale
                                    // is 1 and 25 otherwise. For example, a final won against a
                                    // side rated 3 higher with locale 1 scores 3 + 3 + 35 = 41.
                                    if (t_comp.p_IsCup(false)) {
                                        t_monthScore += 3;
                                        if (t_comp.isCupFinal(false)) {
                                            if (t_comp.locale == 1) {
                                                t_monthScore += 35;
                                            } else {
                                                t_monthScore += 25;
                                            }
                                        }
                                    }
                                } else if (t_wdl == -1) {
                                    // A loss costs 2 against a weaker side, 1 against an even side
                                    // and nothing against a stronger side.
                                    if (t_team.p_GetSquadRating2(false, false, false, false, true) > t_oppclub.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                        t_monthScore -= 2;
                                    } else if (t_oppclub.p_GetSquadRating2(false, false, false, false, true) > t_team.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                    } else {
                                        t_monthScore -= 1;
                                    }
                                } else {
                                    // A draw costs 1 against a weaker side, gains 1 against a
                                    // stronger side and is 0 when even.
                                    if (t_team.p_GetSquadRating2(false, false, false, false, true) > t_oppclub.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                        t_monthScore -= 1;
                                    } else if (t_oppclub.p_GetSquadRating2(false, false, false, false, true) > t_team.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                        t_monthScore += 1;
                                    } else {
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The manager < 0 check makes the first team the leader even when every score is zero
            // or negative.
            if (t_monthScore > t_bestScore || t_manager < 0) {
                t_bestScore = t_monthScore;
                t_manager = t_team.m_id;
            }
        }
        c_TClub.m_workingClubmap.p_Clear();
        return t_manager;
    }

    /* METHOD: p_GetManagerSeasonWinCount() */
    public final int p_GetManagerSeasonWinCount() {
        // The count is one less than the number of pieces the split produces.
        return bb_std_lang.length(bb_std_lang.split(this.m_managerSeasonWins, c_ManagerOfSeasonTrophyHistoryData.m_SEPARATOR)) - 1;
    }

    /* METHOD: p_GetMatchSquad(t_matchteam) */
    public final c_TMatchPlayerStack p_GetMatchSquad(c_TMatchTeam t_matchteam) {
        c_TMatchPlayerStack t_msquad = new c_TMatchPlayerStack().m_TMatchPlayerStack_new();
        // The global sort key is set before sorting, so the order of the returned stack follows
        // it. The change stays in effect for later sorts, and the shared squad list is reordered
        // in place.
        c_Person_Player.m_sortby = 25;
        bb_gamestate.g_player.m_list_squad.p_Sort2(false, null);
        c_IDepEnumerator6 t_enum=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while(t_enum.p_HasNext()) {
            c_Person_Player t_player=t_enum.p_NextObject();
            // Only players with prospect 1 or below are included.
            if(t_player.m_prospect<=0 || t_player.m_prospect==1) {
                t_msquad.p_Push105(c_TMatchPlayer.m_CreatePlayer(t_matchteam, t_player));
            }
        }
        return t_msquad;
    }

    /* METHOD: p_GetMatchesPlayed(t_career) */
    public final int p_GetMatchesPlayed(int t_career) {
        // The career index selects one of two counters, so it must be 0 or 1.
        return this.m_stats_Won[t_career] + this.m_stats_Drawn[t_career] + this.m_stats_Lost[t_career];
    }

    /* METHOD: p_GetMaximumTreatmentCardBoostByFacility() */
    public final int p_GetMaximumTreatmentCardBoostByFacility() {
        // The result is at least 1, even at facility level 0.
        return bb_math2.g_Max(1, this.m_facilities[9]);
    }

    /* METHOD: p_GetMessageDataPlayer() */
    public final String p_GetMessageDataPlayer() {
        if (c_Messages.queue != null && !c_Messages.queue.p_IsEmpty()) {
            c_StringBuilder t_sb = bb_stringbuilder.g_GlobalStringBuilder();
            c_IDepEnumerator20 t_enum=c_Messages.queue.p_ObjectEnumerator();
            while(t_enum.p_HasNext()) {
                t_enum.p_NextObject().p_GetWriteData(t_sb);
            }
            return t_sb.p_ToString2();
        }
        // A missing or empty message queue gives an empty string.
        return "";
    }

    /* METHOD: p_GetName(t_short) */
    public final String p_GetName(boolean t_short) {
        String t_output = "";
        // With one name empty, the other is returned trimmed and without the LTR wrapping.
        if (this.m_fname.compareTo(bb_empty.g_emptyString) == 0) {
            return this.m_lname.trim();
        }
        if (this.m_lname.compareTo(bb_empty.g_emptyString) == 0) {
            return this.m_fname.trim();
        }
        // The "ja" form puts the surname first. The short forms keep only the first character of
        // the first name.
        if (c_TLocale.m_GetNationCode(m_opLanguage).compareTo("ja") == 0) {
            if (t_short) {
                t_output = this.m_lname + " " + bb_std_lang.slice(this.m_fname, 0, 1);
            } else {
                t_output = this.m_lname + " " + this.m_fname;
            }
        } else if (t_short) {
            t_output = bb_std_lang.slice(this.m_fname, 0, 1) + " " + this.m_lname;
        } else {
            t_output = this.m_fname + " " + this.m_lname;
        }
        return c_TextLTR.m_LTR(t_output.trim());
    }

    /* METHOD: p_GetNextBuildPrice(t_fac, t_curlevel) */
    public final int p_GetNextBuildPrice(int t_fac, int t_curlevel) {
        int t_price = 0;
        if (t_fac == 0) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePricePitch.p_Output();
        } else if (t_fac == 1) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceStadiumBlock.p_Output();
            // For facilities 1 to 5, level 5 returns the flat rebuild price with no level
            // multiplier. This applies to both an explicit curlevel and a stored level when
            // curlevel is negative.
            if (t_curlevel == 5 || (t_curlevel < 0 && this.m_facilities[1] == 5)) {
                return (int)bb_generated.g_tEconomyBalance_PriceStadiumRebuild.p_Output();
            }
        } else if (t_fac == 2) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceStadiumBlock.p_Output();
            if (t_curlevel == 5 || (t_curlevel < 0 && this.m_facilities[2] == 5)) {
                return (int)bb_generated.g_tEconomyBalance_PriceStadiumRebuild.p_Output();
            }
        } else if (t_fac == 3) {
            t_price = (int)(bb_generated.g_tEconomyBalance_BasePriceStadiumBlock.p_Output() * 2.0f);
            if (t_curlevel == 5 || (t_curlevel < 0 && this.m_facilities[3] == 5)) {
                return (int)bb_generated.g_tEconomyBalance_PriceStadiumRebuild.p_Output();
            }
        } else if (t_fac == 4) {
            t_price = (int)(bb_generated.g_tEconomyBalance_BasePriceStadiumBlock.p_Output() * 2.0f);
            if (t_curlevel == 5 || (t_curlevel < 0 && this.m_facilities[4] == 5)) {
                return (int)bb_generated.g_tEconomyBalance_PriceStadiumRebuild.p_Output();
            }
        } else if (t_fac == 5) {
            t_price = (int)(bb_generated.g_tEconomyBalance_BasePriceStadiumBlock.p_Output() * 2.0f);
            if (t_curlevel == 5 || (t_curlevel < 0 && this.m_facilities[5] == 5)) {
                return (int)bb_generated.g_tEconomyBalance_PriceStadiumRebuild.p_Output();
            }
        } else if (t_fac == 6) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceTrainingGround.p_Output();
        } else if (t_fac == 7) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceFitnessCentre.p_Output();
        } else if (t_fac == 9) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceMedicalUnit.p_Output();
        } else if (t_fac == 8) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceYouthAcademy.p_Output();
        } else if (t_fac == 10) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceClubShop.p_Output();
        } else if (t_fac == 11) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceScoutsOffice.p_Output();
        }
        // A negative curlevel means the stored facility level is used. The price is base ×
        // 3^level, so a base of 1000 at level 2 costs 9000. A stored level of 0 keeps the base
        // price.
        if (t_curlevel >= 0) {
            t_price = (int)(t_price * ((float)Math.pow(3.0, t_curlevel)));
        } else if (this.m_facilities[t_fac] > 0) {
            t_price = (int)(t_price * ((float)Math.pow(3.0, this.m_facilities[t_fac])));
        }
        return t_price;
    }

    /* METHOD: p_GetNextFixture() */
    public final c_TFixture p_GetNextFixture() {
        c_TFixture t_fixture = this.m_myclub.p_GetNextFixture2(0);
        return t_fixture;
    }

    /* METHOD: p_GetNextOppositionClub() */
    public final c_TClub p_GetNextOppositionClub() {
        c_TClub t_oppTeam = null;
        c_TFixture t_fixture = this.p_GetNextFixture();
        if (t_fixture != null) {
            // The opponent is chosen against the global player's club id, not this.m_myclub. No
            // next fixture gives null.
            t_oppTeam = c_TClub.m_SelectById(t_fixture.p_GetHomeTeamId(null) == bb_gamestate.g_player.m_myclub.m_id ? t_fixture.p_GetAwayTeamId(null) : t_fixture.p_GetHomeTeamId(null), false);
        }
        return t_oppTeam;
    }

    /* METHOD: p_GetNextSelectionNo() */
    public final int p_GetNextSelectionNo() {
        int t_selno = 0;
        for (int t_i = 0; t_i < this.m_list_squad.p_Size(); t_i++) {
            c_Person_Player t_player = this.m_list_squad.p_Get6(t_i);
            // Selection numbers of 99 and above are ignored. The result is the highest number
            // below 99 plus one, so an empty squad gives 1.
            if (t_player.m_selno < 99) {
                if (t_player.m_selno > t_selno) {
                    t_selno = t_player.m_selno;
                }
            }
        }
        t_selno += 1;
        return t_selno;
    }

    /* METHOD: p_GetNextTipId() */
    public final int p_GetNextTipId() {
        c_TweakValueFloat t_tweak = null;
        int t_tips = (int)bb_generated.g_tPlayer_TipsCount.p_Output();
        boolean t_alldone = true;
        int t_idx = 1;
        // The usable tip count stops at the first missing "TipN" entry, even if TipsCount is
        // higher. A value of 0 marks a tip as not yet shown.
        while (true) {
            if (t_idx <= t_tips) {
                t_tweak = bb_std_lang.as(c_TweakValueFloat.class, bb_generated.g_tcPlayerMessageTips.p_SafeGet("Tip" + String.valueOf(t_idx)));
                if (t_tweak != null) {
                    if (t_tweak.p_Output() == 0.0f) {
                        t_alldone = false;
                    }
                } else {
                    t_tips = t_idx - 1;
                    break;
                }
            } else {
                break;
            }
            t_idx += 1;
        }
        // Once every tip has been shown, all are reset to 0 so the cycle starts again.
        if (t_alldone) {
            bb_std_lang.print("alltipsdone");
            for (int t_i = 1; t_i <= t_tips; t_i++) {
                bb_generated.g_tcPlayerMessageTips.p_Set4("Tip" + String.valueOf(t_i), 0.0f);
            }
        }
        bb_random.g_Seed = bb_app.g_Millisecs();
        int t_r = bb_various.g_MyRand(t_tips);
        for (int t_i2 = 1; t_i2 <= t_tips; t_i2++) {
            bb_std_lang.print("2i=" + String.valueOf(t_i2));
            // The random offset rotates the starting tip. With 5 tips and r = 3, tips 4, 5, 1, 2
            // and 3 are checked in that order. A single subtraction wraps the id back into range 1
            // to tips.
            int t_tipid = t_i2 + t_r;
            if (t_tipid > t_tips) {
                t_tipid -= t_tips;
            }
            if (bb_generated.g_tcPlayerMessageTips.p_Get("Tip" + String.valueOf(t_tipid)) == 0.0f) {
                return t_tipid;
            }
        }
        // A result of 0 means no unshown tip was found, for example when no tips exist.
        return 0;
    }

    /* METHOD: p_GetPercentageGoalsFor(t_career) */
    public final int p_GetPercentageGoalsFor(int t_career) {
        // Zero goals on both sides gives 0. Otherwise the share is truncated, so 7 for and 3
        // against gives 70.
        float t_total = this.m_stats_GoalsFor[t_career] + this.m_stats_GoalsAgainst[t_career];
        if (t_total == 0.0f) {
            return 0;
        }
        return (int)((this.m_stats_GoalsFor[t_career] / t_total) * 100.0f);
    }

    /* METHOD: p_GetPercentageStatsDrawn(t_career) */
    public final int p_GetPercentageStatsDrawn(int t_career) {
        float t_total = this.m_stats_Won[t_career] + this.m_stats_Drawn[t_career] + this.m_stats_Lost[t_career];
        // The float total forces real division before truncation, so 3 draws in 7 matches gives
        // 42.
        return (int)((this.m_stats_Drawn[t_career] / t_total) * 100.0f);
    }

    /* METHOD: p_GetPercentageStatsLost(t_career) */
    public final int p_GetPercentageStatsLost(int t_career) {
        float t_total = this.m_stats_Won[t_career] + this.m_stats_Drawn[t_career] + this.m_stats_Lost[t_career];
        return (int)((this.m_stats_Lost[t_career] / t_total) * 100.0f);
    }

    /* METHOD: p_GetPercentageStatsWon(t_career) */
    public final int p_GetPercentageStatsWon(int t_career) {
        float t_total = this.m_stats_Won[t_career] + this.m_stats_Drawn[t_career] + this.m_stats_Lost[t_career];
        return (int)((this.m_stats_Won[t_career] / t_total) * 100.0f);
    }

    /* METHOD: p_GetPhysio() */
    public final c_Person p_GetPhysio() {
        c_Person t_physio = bb_gamestate.g_assistant;
        // The assistant is used when coach slot 4 is empty.
        if (this.m_coach[4] != null) {
            t_physio = this.m_coach[4];
        }
        return t_physio;
    }

    /* METHOD: p_GetPlayerById(t_num, t_checkArchive) */
    public final c_Person_Player p_GetPlayerById(int t_num, boolean t_checkArchive) {
        c_IDepEnumerator6 it = this.m_list_squad.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_Person_Player t_player = it.p_NextObject();
            if (t_player.m_id == t_num) {
                return t_player;
            }
        }
        // An archived player is built from stored data each time rather than taken from the squad
        // list.
        if (t_checkArchive) {
            c_ArchivedPlayerData t_data = this.m_map_archive.p_Get6(t_num);
            if (t_data != null) {
                return c_Person_Player.m_GeneratePlayerFromArchive(t_num, t_data);
            }
        }
        return null;
    }

    public final String p_GetPlayerData() {
        bb_std_lang.print("---------------------- SAVE CAREER -------------------");
        // Nothing is saved until a date and a non-zero club id exist, so an unstarted career
        // yields an empty string. Only these two are checked; the create time, formation, last
        // login time, all three sponsors and both biggest-sale and biggest-signing entries must
        // also be non-null by now, or a later append throws.
        if (m_date == null || m_clubid == 0) {
            return bb_empty.g_emptyString;
        }
        // The result is a comma-separated list of values with no field names, so each value is
        // known only by its position. Inserting, removing or reordering any append shifts every
        // later field. New fields belong at the end.
        c_StringBuilder l_StringBuilder = bb_stringbuilder.g_GlobalStringBuilder();
        l_StringBuilder.p_Append7(bb_generated.g_tSettings_SaveVersion.m_value);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_CAREER_VERSION);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_clubnationid);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_clubid);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_fname);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_lname);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_gender);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_energy);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_bank);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_starrating);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_startStarRating);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_gambling);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_date.m_sdate);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_badge);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_relation_Fans);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_relation_Board);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_relation_Sponsor);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_relation_Press);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_relation5);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_seedOffset);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_createDateTime.p_ToString2());
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_formation.m_t_formationpreset);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_tinker_stretch);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_tinker_width);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_tinker_press);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(m_tinker_widepush);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_matchplayed);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_priceband_tickets);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_priceband_clubshop);
        l_StringBuilder.p_AppendChar(44);
        int l_i = 0;
        for (l_i = 0; l_i <= 11; l_i = l_i + 1) {
            l_StringBuilder.p_Append(m_facilities[l_i]);
            l_StringBuilder.p_AppendChar(44);
        }
        l_StringBuilder.p_Append(m_STARTING_YEAR);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_seasonStartLeaguePosition);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_stats_Seasons);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_stats_Promotions);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_stats_Relegations);
        l_StringBuilder.p_AppendChar(44);
        // Both array indices are written as a group of 27 fields each, all of index 0 before index
        // 1, which makes 54 fields. Adding a per-index stat changes this stride.
        for (int l_i2 = 0; l_i2 <= 1; l_i2 = l_i2 + 1) {
            l_StringBuilder.p_Append(m_stats_Won[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_Drawn[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_Lost[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_BiggestWinScr1[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_BiggestWinScr2[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append2(m_stats_BiggestWinOpp[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_BiggestWinSDate[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_BiggestLossScr1[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_BiggestLossScr2[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append2(m_stats_BiggestLossOpp[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_BiggestLossSDate[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_TransfersIn[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_TransfersInTotal[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_TransfersOut[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_TransfersOutTotal[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_YouthSigned[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_GoalsFor[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_GoalsAgainst[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_LongestWinningStreak[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_LongestUnbeatenStreak[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_LongestLosingStreak[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_CurrentWinningStreak[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_CurrentUnbeatenStreak[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_CurrentLosingStreak[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_stats_TransfersReleased[l_i2]);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append2(m_stats_BiggestSale[l_i2].p_GetWriteData2());
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append2(m_stats_BiggestSign[l_i2].p_GetWriteData2());
            l_StringBuilder.p_AppendChar(44);
        }
        // Achievements are written as exactly 100 slots, with "NA" padding past the real count, so
        // the field count stays fixed however many achievements exist. For example, with 130
        // achievements this block writes 100 save strings and the block further down writes 30
        // plus 70 "NA".
        for (int l_i3 = 0; l_i3 <= 99; l_i3 = l_i3 + 1) {
            if (l_i3 < c_AchievementManager.m_GetInstance().achievementCount()) {
                l_StringBuilder.p_Append2(c_AchievementManager.m_GetInstance().getAchievement(l_i3).p_GetSaveString());
            } else {
                l_StringBuilder.p_Append2("NA");
            }
            l_StringBuilder.p_AppendChar(44);
        }
        l_StringBuilder.p_Append(m_attendance);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_autopick);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_doneautopickmsg);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_lastpressconference);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_checkedmessages);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_lastboardmeeting);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_newsdone);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_takerid_fk);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_takerid_crn);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_takerid_pen);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_captain);
        l_StringBuilder.p_AppendChar(44);
        // Each of the three sponsor slots writes 10 fields in a fixed order, with the loyalty flag
        // stored as 1 or 0.
        for (int l_i4 = 0; l_i4 < 3; l_i4 = l_i4 + 1) {
            l_StringBuilder.p_Append(m_mysponsors[l_i4].m_id);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_mysponsors[l_i4].m_bonus_win);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_mysponsors[l_i4].m_bonus_goal);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_mysponsors[l_i4].m_term);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_mysponsors[l_i4].m_startterm);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_mysponsors[l_i4].m_earned_bonus_win);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_mysponsors[l_i4].m_earned_bonus_goal);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_mysponsors[l_i4].m_upfrontpayment);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_mysponsors[l_i4].m_sponsortype);
            l_StringBuilder.p_AppendChar(44);
            l_StringBuilder.p_Append(m_mysponsors[l_i4].m_loyaltybonus ? 1 : 0);
            l_StringBuilder.p_AppendChar(44);
        }
        l_StringBuilder.p_Append(m_lastManagerMonth);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_managerMonthWins);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(this.m_managerSeasonWins);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_lastdilemma);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_shareholderPercentage);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(this.m_fundRequestDate);
        l_StringBuilder.p_AppendChar(44);
        // The values from here on include static and global state held outside this player: match
        // retries, engine zoom, pitch camera rotation and the social hub reward source. They are
        // saved with the career all the same.
        l_StringBuilder.p_Append(c_TMatch.m_retries_remainingSlot0);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(c_TMatch.m_retries_offeredSlot0);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(c_MatchEngine.m_zoom);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append7(bb_generated.g_tPitch_CameraXRotation.p_Output());
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(c_TMatch.m_retries_remainingSlot1);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(c_TMatch.m_retries_offeredSlot1);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(this.m_slot1RetryPerMatch);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(c_SocialHub.m_Instance2().m_rewardedSource);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(this.m_storedAddictedRating);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(this.m_addictedRatingPlayerId);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(this.m_addictedRatingStaffId);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(this.m_marketingManagerBonus);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(this.m_marketingManagerDuration);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(this.m_endSeasonState);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubName);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubShortname);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubTla);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubColshirthome1);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubColshirthome2);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubColshortshome);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_clubKitstylehome);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubColshirtaway1);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubColshirtaway2);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubColshortsaway);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_clubKitstyleaway);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(this.m_unlockedPrestiging ? 1 : 0);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubKeepercolshirthome1);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubKeepercolshirthome2);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubKeepercolshortshome);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_clubKeeperkitstylehome);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubKeepercolshirtaway1);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubKeepercolshirtaway2);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubKeepercolshortsaway);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_clubKeeperkitstyleaway);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(m_clubStadiumname);
        l_StringBuilder.p_AppendChar(44);
        // This is the second fixed block of 100 achievement slots, for indices 100 to 199.
        // Achievements with an index of 200 or more are not written at all.
        for (int l_i5 = 100; l_i5 <= 199; l_i5 = l_i5 + 1) {
            if (l_i5 < c_AchievementManager.m_GetInstance().achievementCount()) {
                l_StringBuilder.p_Append2(c_AchievementManager.m_GetInstance().getAchievement(l_i5).p_GetSaveString());
            } else {
                l_StringBuilder.p_Append2("NA");
            }
            l_StringBuilder.p_AppendChar(44);
        }
        l_StringBuilder.p_Append(this.m_slot1RetryManyInMatch);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(this.m_lastLoginDateTime.p_ToString2());
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(SavedProductInfo.m_SaveToString());
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append2(c_AchievementManager.m_GetInstance().savePendingSteamAchToString());
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_youthScoutTeamId);
        l_StringBuilder.p_AppendChar(44);
        l_StringBuilder.p_Append(m_attendanceUnclamped);
        l_StringBuilder.p_AppendChar(44);
        // The last field has no trailing comma, unlike every field before it.
        l_StringBuilder.p_Append(m_attendanceCommentMatchCount);
        return l_StringBuilder.p_ToString2();
    }

    public final c_Person_Player p_GetPlayerTopAssister() {
        c_List16 l_plist = p_GetListTopAssister();
        // Only a single clear leader is returned. A null list, an empty list or a tie of two or
        // more all give null.
        if (l_plist != null && l_plist.p_Count() == 1) {
            return l_plist.p_First();
        }
        return null;
    }

    public final c_Person_Player p_GetPlayerTopRedCards() {
        c_List16 l_plist = p_GetListTopRedCards();
        if (l_plist != null && l_plist.p_Count() == 1) {
            return l_plist.p_First();
        }
        return null;
    }

    public final c_Person_Player p_GetPlayerTopScorer() {
        c_List16 l_plist = p_GetListTopScorer();
        if (l_plist != null && l_plist.p_Count() == 1) {
            return l_plist.p_First();
        }
        return null;
    }

    public final c_Person_Player p_GetPlayerTopYellowCards() {
        c_List16 l_plist = p_GetListTopYellowCards();
        if (l_plist != null && l_plist.p_Count() == 1) {
            return l_plist.p_First();
        }
        return null;
    }

    public final c_Person_Player p_GetPlayerWithIncident() {
        // The squad order is shuffled first, so which eligible player is returned varies from call
        // to call.
        c_Person_Player.m_RandomSort(m_list_squad, true);
        c_IDepEnumerator6 l_Enumerator = m_list_squad.p_ObjectEnumerator();
        while (true) {
            if (!l_Enumerator.p_HasNext()) {
                return null;
            }
            c_Person_Player l_loopp2 = l_Enumerator.p_NextObject();
            // Players with a positive prospect value are skipped. If no other player has a news
            // incident, the method returns null.
            if (l_loopp2.m_prospect <= 0 && l_loopp2.p_HasNewsIncident()) {
                return l_loopp2;
            }
        }
    }

    public final int p_GetPrestigeCount() {
        // This counts every medal 5 entry in the trophy log, including repeats for the same
        // competition, unlike the level below.
        return c_TrophyLog.m_CountMedalsByType(5, 0);
    }

    public final int p_GetPrestigeLevel() {
        c_Stack15 l_list = new c_Stack15().m_Stack_new();
        for (c_Node61 l_node = c_TrophyLog.m_glist.p_FirstNode(); l_node != null; l_node = l_node.p_NextNode()) {
            c_TrophyLog l_t = l_node.p_Value();
            // Medal 5 entries are counted once per distinct competition id. Entries for
            // competitions 7, 7 and 9 give a level of 2, while the prestige count above would
            // count every medal 5 entry.
            if (l_t.m_medal == 5 && !l_list.p_Contains2(l_t.m_compid)) {
                l_list.p_Push45(l_t.m_compid);
            }
        }
        return l_list.p_Length2();
    }

    public final c_TFixture p_GetPrevFixture() {
        return m_myclub.p_GetPrevFixture2(0);
    }

    public final c_Person_Character p_GetRandomFan() {
        // Characters are created on first use, so a fan can be drawn before the character list has
        // been built.
        if(m_list_characters == null || m_list_characters.p_IsEmpty()) {
            p_CreateCharacters();
        }
        c_ArrayList27 l_fans = new c_ArrayList27().m_ArrayList_new();
        c_IDepEnumerator14 l_Enumerator =  m_list_characters.p_ObjectEnumerator();
        while(l_Enumerator.p_HasNext()) {
            c_Person_Character l_ch = l_Enumerator.p_NextObject();
            // Only characters of type 2 are candidates.
            if (l_ch.m_chartype == 2) {
                l_fans.p_AddLast42(l_ch);
            }
        }
        // The random value is shifted down by one before it is used as the list index.
        return l_fans.p_Get6(bb_various.g_MyRand(l_fans.p_Size()) - 1);
    }

    public final c_Person_Player p_GetRandomPlayer() {
        c_Person_Player l_p = null;
        int l_count = m_list_squad.p_Size();
        int l_count2 = 0;
        // Retries up to 100 times until a non-prospect player is drawn
        while (true) {
            l_p = m_list_squad.p_Get6(bb_various.g_MyRand(l_count) - 1);
            l_count2 = l_count2 + 1;
            // The loop stops once a non-null player whose prospect value is exactly 0 is drawn, or
            // after the 100th draw. In the second case the last draw is returned as is, so callers
            // can still get null or a prospect.
            if (!((l_p == null || l_p.m_prospect != 0) && l_count2 <= 99)) {
                break;
            }
        }
        return l_p;
    }

    public final c_Person_Staff p_GetRandomStaff() {
        c_Stack38 l_list = new c_Stack38().m_Stack_new();
        // All five coach slots are scanned, and empty ones are skipped. If every slot is empty the
        // method returns null instead of drawing from an empty stack.
        for (int l_i = 0; l_i < 5; l_i = l_i + 1) {
            c_Person_Staff l_ts = m_coach[l_i];
            if (l_ts != null) {
                l_list.p_Push113(l_ts);
            }
        }
        int count = l_list.p_Length2();
        if (count == 0) {
            return null;
        }
        return l_list.p_Get6(bb_various.g_MyRand2(0, count - 1));
    }

    public final int p_GetRawStarLevel() {
        // Integer division groups the rating into bands of 100, starting at level 1. A rating of 0
        // to 99 gives 1, and 250 gives 3.
        return m_starrating / 100 + 1;
    }

    public final int p_GetRegularSquadLimit() {
        int l_limit = (int) bb_generated.g_tPcParityGlobal_RegularSquadSizeCapOverride.m_value;
        // An override of -1 means none is set, so the economy balance cap applies. Any other
        // value, including 0, replaces that cap.
        if (l_limit == -1) {
            l_limit = (int) bb_generated.g_tEconomyBalance_RegularSquadSizeCap.p_Output();
        }
        return l_limit;
    }

    /**
     * Codes 1 to 5 map to fans, board, sponsor, press and m_relation5. Any other code gives 0. The
     * result is always clamped to 0..100, even if a stored gauge has drifted outside it.
     */
    public final float p_GetRelationship(int t_relationship)
    {
        float result;
        if (t_relationship == 1)      result = m_relation_Fans;
        else if (t_relationship == 2) result = m_relation_Board;
        else if (t_relationship == 3) result = m_relation_Sponsor;
        else if (t_relationship == 4) result = m_relation_Press;
        else if (t_relationship == 5) result = m_relation5;
        else result = 0.0F;

        return bb_math2.g_Clamp2(result, 0.0F, 100.0F);
    }

    /**
     * Falls back to the global assistant when scout slot 3 is empty, so callers always get a
     * person when that global is set.
     */
    public final c_Person p_GetScout()
    {
        if (m_coach[3] != null)
            return m_coach[3];
        else
            return bb_gamestate.g_assistant;
    }

    public final String p_GetShortlistedData()
    {
        final c_StringBuilder b = bb_stringbuilder.g_GlobalStringBuilder();

        // Values are joined with ',' and no trailing comma. Commas are written between values
        // only.
        c_Node18 n = m_list_shortlisted.p_FirstNode();
        while (n != null)
        {
            b.p_Append2(n.p_Value());

            n = n.p_NextNode();
            if (n != null)
                b.p_AppendChar(',');
        }

        return b.p_ToString2();
    }

    public final c_ArrayList10 p_GetSquad(boolean withProspects)
    {
        final c_ArrayList10 list = new c_ArrayList10().m_ArrayList_new();

        final int sz = m_list_squad.p_Size();
        for (int i = 0; i < sz; i++)
        {
            final c_Person_Player p = m_list_squad.p_Get6(i);
            // Prospect 0 marks a regular player. withProspects returns the whole squad.
            if (withProspects || p.m_prospect == 0)
            {
                list.p_Add21(p);
            }
        }

        return list;
    }

    public final c_ArrayList10 p_GetSquad2(boolean justRegulars, boolean youthProspects, boolean scoutProspects, boolean freeAgentProspects, boolean reserveNos)
    {
        final c_ArrayList10 list = new c_ArrayList10().m_ArrayList_new();

        final int sz = m_list_squad.p_Size();
        for (int i = 0; i < sz; i++)
        {
            final c_Person_Player p = m_list_squad.p_Get6(i);

            boolean ok = true;
            // Prospect codes 1, 2 and 3 each have their own flag. Any other value, including 0, is
            // handled as a regular player.
            if (p.m_prospect == 1)
            {
                ok = youthProspects;
            }
            else if (p.m_prospect == 2)
            {
                ok = scoutProspects;
            }
            else if (p.m_prospect == 3)
            {
                ok = freeAgentProspects;
            }
            else // is a normal player
            {
                // Regulars with selection number 18 or higher are included only when reserveNos is
                // set.
                ok = justRegulars && (reserveNos || p.m_selno < 18);
            }

            if (ok)
            {
                list.p_Add21(p);
            }
        }

        return list;
    }

    public final String p_GetSquadArchiveData()
    {
        // Serialises the archive map; m_map_archive must be set before this is called.
        return m_map_archive.p_GetWriteData2();
    }

    public final float p_GetSquadAveragePotential()
    {
        float sum = 0.0F;
        float count = 0.0F;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            // Prospects, banned and injured players are left out of the average.
            if (p.m_prospect != 0 || p.m_ban > 0 || p.m_injured > 0)
                continue;

            count += 100.0F;
            sum += (float) p.p_GetPotential();
        }

        // Each counted player adds 100 to count, so sum / count * 100 is the plain mean:
        // potentials 60 and 80 give 140 / 200 * 100 = 70. With no counted player count stays 0 and
        // the float result is NaN, not an exception.
        return sum / count * 100.0F;
    }

    public final String p_GetSquadData()
    {
        final c_StringBuilder b = bb_stringbuilder.g_GlobalStringBuilder();

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            en.p_NextObject().p_GetWriteData(b);
        }

        return b.p_ToString2();
    }

    public final float p_GetSquadEnergy(boolean justFirstTeam)
    {
        float sum = 0.0F;
        float count = 0.0F;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            // With justFirstTeam, only selection numbers below 11 count. Banned and injured
            // players still count here.
            if (p.m_prospect == 0 && !(justFirstTeam && p.m_selno >= 11))
            {
                count += 100.0F;
                sum += p.m_energy;
            }
        }

        // Same mean as the other averages: energies 50 and 70 give 120 / 200 * 100 = 60. An empty
        // selection yields NaN.
        return sum / count * 100.0F;
    }

    public final float p_GetSquadHappiness(boolean justFirstTeam)
    {
        float sum = 0.0F;
        float count = 0.0F;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            if (p.m_prospect == 0 && !(justFirstTeam && p.m_selno >= 11))
            {
                count += 100.0F;
                sum += p.p_GetHappiness();
            }
        }

        return sum / count * 100.0F;
    }

    public final c_Person_Player p_GetSquadPlayer(final int id)
    {
        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();
            // Returns the first squad member with this id, or null if none matches. Prospects are
            // searched too.
            if (p.m_id == id)
                return p;
        }

        return null;
    }

    public final float p_GetSquadRating(boolean justFirstTeam, boolean adjustIdealPosition, boolean adjustEnergy, boolean flatPlayerRating)
    {
        float sum = 0.0F;
        float count = 0.0F;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            // Only selection numbers 0 to 17 count. justFirstTeam narrows this to 0 to 10.
            // Prospects, banned and injured players are skipped.
            if (p.m_prospect != 0 || p.m_ban > 0 || p.m_injured > 0 || p.m_selno > 17 || (justFirstTeam && p.m_selno >= 11))
                continue;

            count += 100.0F;
            sum += (float) p.p_GetStarRating2(adjustIdealPosition, adjustEnergy, flatPlayerRating, -1, -1);
        }

        return sum / count * 100.0F;
    }

    /// <summary>
    /// Returns the average star rating of the squad players of the specified position.
    /// </summary>
    /// <param name="availableOnly">Whether only available players are to be counted.</param>
    /// <param name="unavailableOnly">Whether only unavailable players are to be counted (ignored when availableOnly is set).</param>
    /// <param name="sideFilter">Side to filter on, or -1 for any side.</param>
    /// <returns>The star rating.</returns>
    public final int p_GetSquadRatingByPosition(int position, boolean availableOnly, boolean unavailableOnly, int sideFilter)
    {
        float tempRating = 0.0F;
        int playerCount = 0;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            if (p.m_prospect > 0)
                continue;

            // Side 6 passes every filter. Filter 0 also admits 3, filter 1 admits 4 and 5, and
            // filter 2 admits 5. Filters 3 to 5 admit only themselves and 6. A filter value
            // outside -1..6 excludes nobody.
            if (sideFilter != -1)
            {
                if (sideFilter == 0)
                {
                    if (p.m_side != 0 && p.m_side != 3 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 1)
                {
                    if (p.m_side != 1 && p.m_side != 4 && p.m_side != 5 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 2)
                {
                    if (p.m_side != 2 && p.m_side != 5 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 3)
                {
                    if (p.m_side != 3 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 4)
                {
                    if (p.m_side != 4 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 5)
                {
                    if (p.m_side != 5 && p.m_side != 6)
                        continue;
                }
                else if (sideFilter == 6)
                {
                    if (p.m_side != 6)
                        continue;
                }
            }

            // availableOnly takes precedence. unavailableOnly is only checked when availableOnly
            // is false, and keeps only injured or banned players.
            if (availableOnly)
            {
                if (p.m_injured != 0 || p.m_ban != 0)
                    continue;
            }
            else if (unavailableOnly && p.m_injured == 0 && p.m_ban == 0)
                continue;

            if (p.m_position != position)
                continue;
            tempRating += (float) p.p_GetStarRating2(false, false, false, -1, -1);
            playerCount++;
        }

        // The mean is truncated to int, so ratings 3 and 4 give 3. The result is 0 when no player
        // matched.
        if (playerCount > 0)
            return (int) (tempRating / playerCount);
        else
            return 0;
    }

    public final int p_GetSquadSize()
    {
        int sz = 0;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            // Prospects are not counted in the squad size.
            if (en.p_NextObject().m_prospect == 0)
                sz++;
        }

        return sz;
    }

    public final int p_GetSquadValue()
    {
        int sum = 0;

        final c_IDepEnumerator6 en = m_list_squad.p_ObjectEnumerator();
        while (en.p_HasNext())
        {
            final c_Person_Player p = en.p_NextObject();

            // Only regular players add to the squad value.
            if (p.m_prospect == 0)
                sum += p.p_GetValue();
        }

        return sum;
    }

    /// <summary>
    /// Returns the average level of the stadium facilities.
    /// </summary>
    /// <param name="includePitch">Indicates whether or not the pitch should be included in the calculation.</param>
    public final int p_GetStadiumAverageLevel(boolean includePitch)
    {
        // Facility 0 is the pitch and facilities 1 to 5 are the stands. The sum is divided by
        // integer division, so a total of 17 over five facilities gives 3.
        int totalFacilLvl = m_facilities[1] + m_facilities[3] + m_facilities[2] + m_facilities[4] + m_facilities[5];

        if (includePitch)
        {
            totalFacilLvl += m_facilities[0];
            return totalFacilLvl / 6; // six facilities
        }
        else
            return totalFacilLvl / 5; // five facilities
    }

    public final int p_GetStadiumCapacity()
    {
        // whole stadium rebuilt
        if (m_facilities[1] == 6 && !p_LockedFromConstruction(1))
            return (int) bb_generated.g_tEconomyBalance_StadiumRebuildCapacity.p_Output();

        final int capacity = (int) bb_generated.g_tEconomyBalance_StadiumBlockCapacity.p_Output();
        int result = 0;

        // stands above level 4 get the larger multiplier
        if (!p_LockedFromConstruction(1))
            result += m_facilities[1] > 4 ? m_facilities[1] * capacity * 3 : m_facilities[1] * capacity * 2;

        if (!p_LockedFromConstruction(2))
            result += m_facilities[2] > 4 ? m_facilities[2] * capacity * 3 : m_facilities[2] * capacity * 2;

        if (!p_LockedFromConstruction(3))
            result += m_facilities[3] > 4 ? m_facilities[3] * capacity * 6 : m_facilities[3] * capacity * 4;

        if (!p_LockedFromConstruction(4))
            result += m_facilities[4] > 4 ? m_facilities[4] * capacity * 6 : m_facilities[4] * capacity * 4;

        // Corner stands add nothing at level 2. Each level above 2 adds 4 blocks, so level 4 gives
        // 2 * capacity * 4.
        if (!p_LockedFromConstruction(5))
            result += (m_facilities[5] - 2) * capacity * 4;

        return result;
    }

    /**
     * Same sums as p_GetStadiumCapacity, but locked facilities still count.
     */
    public final int p_GetStadiumCapacityIgnoreLocked()
    {
        // whole stadium rebuilt
        if (m_facilities[1] == 6)
            return (int) bb_generated.g_tEconomyBalance_StadiumRebuildCapacity.p_Output();

        final int capacity = (int) bb_generated.g_tEconomyBalance_StadiumBlockCapacity.p_Output();
        int result = 0;

        result += m_facilities[1] > 4 ? m_facilities[1] * capacity * 3 : m_facilities[1] * capacity * 2;
        result += m_facilities[2] > 4 ? m_facilities[2] * capacity * 3 : m_facilities[2] * capacity * 2;
        result += m_facilities[3] > 4 ? m_facilities[3] * capacity * 6 : m_facilities[3] * capacity * 4;
        result += m_facilities[4] > 4 ? m_facilities[4] * capacity * 6 : m_facilities[4] * capacity * 4;
        result += (m_facilities[5] - 2) * capacity * 4;

        return result;
    }

    public final int p_GetStadiumFacilityCount()
    {
        int result = 0;

        // These counts read the global player's facilities, not this instance's array.
        if (bb_gamestate.g_player.m_facilities[1] > 0) result++;
        if (bb_gamestate.g_player.m_facilities[2] > 0) result++;
        if (bb_gamestate.g_player.m_facilities[3] > 0) result++;
        if (bb_gamestate.g_player.m_facilities[4] > 0) result++;
        // Corner stands at level 2 or below are not counted as a facility.
        if (bb_gamestate.g_player.m_facilities[5] > 2) result++;     // corner stands count only above level 2

        return result;
    }

    public final String p_GetStaffBoostCardData()
    {
        final c_StringBuilder b = bb_stringbuilder.g_GlobalStringBuilder();

        for (int idx = 0; idx < m_list_staffboostcards.p_Size(); idx++)
        {
            m_list_staffboostcards.p_Get6(idx).p_GetWriteData(b);
        }

        return b.p_ToString2();
    }

    public final c_ArrayList36 p_GetStaffBoostCards()
    {
        final c_ArrayList36 array = new c_ArrayList36().m_ArrayList_new();
        for (int idx = 0; idx < m_list_staffboostcards.p_Size(); idx++)
        {
            array.p_Add51(m_list_staffboostcards.p_Get6(idx));
        }
        return array;
    }

    public final c_Person_Staff p_GetStaffById(final int staffId)
    {
        final int sz = bb_std_lang.length(m_coach);
        for (int i = 0; i < sz; i++)
        {
            final c_Person_Staff s = m_coach[i];
            if (s != null && s.m_id == staffId)
                return s;
        }

        return null;
    }

    public final String p_GetStaffData()
    {
        final c_StringBuilder b = bb_stringbuilder.g_GlobalStringBuilder();

        // One leading '?' is followed by one entry per slot, with '?' for an empty slot. The
        // output always covers all five slots, so slot positions survive the round trip.
        b.p_AppendChar('?');

        for (int i = 0; i <= bb_std_lang.length(m_coach) - 1; i++)
        {
            if (m_coach[i] == null)
            {
                b.p_AppendChar('?');
            }
            else
            {
                m_coach[i].p_GetWriteData(b);
            }
        }

        return b.p_ToString2();
    }

    public final float p_GetStaffEnergy()
    {
        float sum = 0.0F;
        float count = 0.0F;

        for (int i = 0; i < bb_std_lang.length(m_coach); i++)
        {
            final c_Person_Staff s = m_coach[i];
            if (s != null)
            {
                count += 100.0F;
                sum += s.m_energy;
            }
        }

        // Empty slots are skipped. With no staff at all the result is NaN.
        return sum / count * 100.0F;
    }

    public final float p_GetStaffHappiness()
    {
        float sum = 0.0F;
        float count = 0.0F;

        for (int i = 0; i < bb_std_lang.length(m_coach); i++)
        {
            final c_Person_Staff s = m_coach[i];
            if (s != null)
            {
                count += 100.0F;
                sum += s.p_GetHappiness();
            }
        }

        return sum / count * 100.0F;
    }

    public final c_ArrayList33 p_GetStaffList()
    {
        final c_ArrayList33 result = new c_ArrayList33().m_ArrayList_new();
        for (int i = 0; i < 5; i++)
        {
            final c_Person_Staff staff = m_coach[i];
            if (staff != null)
                result.p_Add47(staff);
        }

        return result;
    }

    /**
     * contractSlot must be 0 to 4. Any other value throws ArrayIndexOutOfBoundsException rather
     * than returning null.
     */
    public final c_Person_Staff p_GetStaffMemberByType(final int contractSlot)
    {
        if (m_coach[contractSlot] != null)
            return m_coach[contractSlot];
        else
            return null;
    }

    public final c_Stack38 p_GetStaffPlayerLikes(final int playerId)
    {
        final c_Stack38 output = new c_Stack38().m_Stack_new();

        final int sz = bb_std_lang.length(m_coach);
        for (int i = 0; i < sz; i++)
        {
            final c_Person_Staff staff = m_coach[i];
            if (staff != null)
            {
                // Each staff member appears at most once, even if the player occurs more than once
                // in the liked-by list.
                final c_ArrayList34 likesList = staff.p_GetListLikedBy(5);
                final int lsz = likesList.p_Size();
                for (int j = 0; j < lsz; j++)
                {
                    if (likesList.p_Get6(j).m_id == playerId)
                    {
                        output.p_Push113(staff);
                        break;  // each staff member is added once
                    }
                }
            }
        }

        return output;
    }

    public final float p_GetStaffRating()
    {
        float sum = 0.0F;
        float count = 0.0F;

        for (int i = 0; i < bb_std_lang.length(m_coach); i++)
        {
            final c_Person_Staff s = m_coach[i];
            if (s != null)
            {
                count += 100.0F;
                sum += (float) s.p_GetStarRating();
            }
        }

        return sum / count * 100.0F;
    }

    public final int p_GetStaffValue()
    {
        int sum = 0;

        for (int i = 0; i < 5; i++)
        {
            final c_Person_Staff s = m_coach[i];
            if (s != null)
            {
                sum += s.p_GetValue();
            }
        }

        return sum;
    }

    /**
     * Sets the shared static sort key and sorts the squad list in place, so the stored squad order
     * changes for every later reader. The first non-prospect after the sort is returned.
     */
    public final c_Person_Player p_GetStarPlayer()
    {
        c_Person_Player.m_sortby = 10;
        m_list_squad.p_Sort2(true, null);

        final int sz = m_list_squad.p_Size();
        for (int i = 0; i < sz; i++)
        {
            final c_Person_Player p = m_list_squad.p_Get6(i);
            if (p.m_prospect == 0)
                return p;
        }

        // If every squad member is a prospect, the first entry in the sorted list is returned.
        return m_list_squad.p_Get6(0);
    }

    /// <summary>
    /// Puts together a string such as "2 - 1 vs. Zaragoza"
    /// </summary>
    public final String p_GetStringBiggestLoss(int period)
    {
        // A stored 0 - 0 score means no result has been recorded, and "-" is shown instead.
        if ((m_stats_BiggestLossScr1[period] + m_stats_BiggestLossScr2[period]) == 0)
            return "-";

        // The score and the opponent name are wrapped separately for left-to-right display.
        return c_TextLTR.m_LTR(String.valueOf(m_stats_BiggestLossScr1[period]) + " - " + String.valueOf(m_stats_BiggestLossScr2[period])) + " " + bb_class_locale.g_LText("league_FIXTURES_VERSUS_sla", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(m_stats_BiggestLossOpp[period]);
    }

    /// <summary>
    /// Puts together a string such as "2 - 1 vs. Zaragoza"
    /// </summary>
    public final String p_GetStringBiggestWin(int period)
    {
        if ((m_stats_BiggestWinScr1[period] + m_stats_BiggestWinScr2[period]) == 0)
            return "-";

        return c_TextLTR.m_LTR(String.valueOf(m_stats_BiggestWinScr1[period]) + " - " + String.valueOf(m_stats_BiggestWinScr2[period])) + " " + bb_class_locale.g_LText("league_FIXTURES_VERSUS_sla", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(m_stats_BiggestWinOpp[period]);
    }

    /// <summary>
    /// Returns the localised description of the board relationship.
    /// </summary>
    public final String p_GetStringBoardRelationship()
    {
        // Reads the raw board gauge without clamping. The thresholds are 30, 50, 70 and 90, so a
        // value of 50 reads as Satisfied.
        if (m_relation_Board < 30.0F)
            return bb_class_locale.g_LText("relationship_DeeplyConcerned", false, bb_class_locale.g_LLCODE_NONE);
        else if (m_relation_Board < 50.0F)
            return bb_class_locale.g_LText("relationship_Unsatisfied", false, bb_class_locale.g_LLCODE_NONE);
        else if (m_relation_Board < 70.0F)
            return bb_class_locale.g_LText("relationship_Satisfied", false, bb_class_locale.g_LLCODE_NONE);
        else if (m_relation_Board < 90.0F)
            return bb_class_locale.g_LText("relationship_VerySatisfied", false, bb_class_locale.g_LLCODE_NONE);
        else
            return bb_class_locale.g_LText("relationship_ExtremelySatisfied", false, bb_class_locale.g_LLCODE_NONE);
    }

    /// <summary>
    /// String interpretation of the price bands. A band of -1 uses the player's club shop band.
    /// </summary>
    public final String p_GetStringClubShopPrices(int band)
    {
        // -1 is replaced by the global player's club shop band, not this instance's.
        if (band == -1)
            band = bb_gamestate.g_player.m_priceband_clubshop;

        if (band == 0)
            return bb_class_locale.g_LText("prices_VeryLow", false, bb_class_locale.g_LLCODE_NONE);
        else if (band == 1)
            return bb_class_locale.g_LText("prices_Low", false, bb_class_locale.g_LLCODE_NONE);
        else if (band == 2)
            return bb_class_locale.g_LText("prices_Fair", false, bb_class_locale.g_LLCODE_NONE);
        else if (band == 3)
            return bb_class_locale.g_LText("prices_High", false, bb_class_locale.g_LLCODE_NONE);
        else if (band == 4)
            return bb_class_locale.g_LText("prices_VeryHigh", false, bb_class_locale.g_LLCODE_NONE);
        else if (band == 5)
            return bb_class_locale.g_LText("prices_Extreme", false, bb_class_locale.g_LLCODE_NONE);
        else
            return "";
    }

    /// <summary>
    /// Returns the string representation, in the current language, of the specified facility.
    /// </summary>
    /// <param name="fac">The facility you want to get the name of.</param>
    /// <returns>The string representation of the specified facility.</returns>
    public final String p_GetStringFacilityName(int fac, boolean localiseLater)
    {
        // Indices 0 to 11 match the 12 m_facilities entries. Any other index returns "Unknown"
        // without localisation.
        String name = "Unknown";

        if (fac == 0)
            name = bb_class_locale.g_LText("facilities_Pitch", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 1)
            name = bb_class_locale.g_LText("facilities_NorthStand", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 2)
            name = bb_class_locale.g_LText("facilities_SouthStand", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 3)
            name = bb_class_locale.g_LText("facilities_EastStand", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 4)
            name = bb_class_locale.g_LText("facilities_WestStand", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 5)
            name = bb_class_locale.g_LText("facilities_CornerStands", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 6)
            name = bb_class_locale.g_LText("facilities_TrainingGround", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 7)
            name = bb_class_locale.g_LText("facilities_FitnessCentre", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 8)
            name = bb_class_locale.g_LText("facilities_YouthAcademy", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 9)
            name = bb_class_locale.g_LText("facilities_MedicalUnit", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 10)
            name = bb_class_locale.g_LText("facilities_ClubShop", localiseLater, bb_class_locale.g_LLCODE_NONE);
        else if (fac == 11)
            name = bb_class_locale.g_LText("facilities_ScoutsOffice", localiseLater, bb_class_locale.g_LLCODE_NONE);

        return name;
    }

    /**
     * Thresholds are strict: below 30, 50, 70 and 90, then the top band. The starting value of 50
     * reads as Happy.
     */
    public final String p_GetStringFanRelationship(){
        if(m_relation_Fans<30.0f){
            return bb_class_locale.g_LText("relationship_VeryUnhappy",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_relation_Fans<50.0f){
            return bb_class_locale.g_LText("relationship_Unhappy",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_relation_Fans<70.0f){
            return bb_class_locale.g_LText("relationship_Happy",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_relation_Fans<90.0f){
            return bb_class_locale.g_LText("relationship_VeryHappy",false,bb_class_locale.g_LLCODE_NONE);
        }
        return bb_class_locale.g_LText("relationship_ExtremelyHappy",false,bb_class_locale.g_LLCODE_NONE);
    }

    /**
     * A streak of zero shows as "-" rather than "0 games".
     */
    public final String p_GetStringLongestLosingStreak(int t_career){
        if(m_stats_LongestLosingStreak[t_career]==0){
            return "-";
        }
        return String.valueOf(m_stats_LongestLosingStreak[t_career])+" "+bb_class_locale.g_LText("games",false,bb_class_locale.g_LLCODE_NONE);
    }

    public final String p_GetStringLongestUnbeatenStreak(int t_career){
        if(m_stats_LongestUnbeatenStreak[t_career]==0){
            return "-";
        }
        return c_TextLTR.m_LTR2(m_stats_LongestUnbeatenStreak[t_career])+" "+bb_class_locale.g_LText("games",false,bb_class_locale.g_LLCODE_NONE);
    }

    public final String p_GetStringLongestWinningStreak(int t_career){
        if(m_stats_LongestWinningStreak[t_career]==0){
            return "-";
        }
        return c_TextLTR.m_LTR2(m_stats_LongestWinningStreak[t_career])+" "+bb_class_locale.g_LText("games",false,bb_class_locale.g_LLCODE_NONE);
    }

    public final String p_GetStringPressRelationship(){
        if(m_relation_Press<30.0f){
            return bb_class_locale.g_LText("relationship_Uninterested",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_relation_Press<50.0f){
            return bb_class_locale.g_LText("relationship_Unimpressed",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_relation_Press<70.0f){
            return bb_class_locale.g_LText("relationship_Curious",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_relation_Press<90.0f){
            return bb_class_locale.g_LText("relationship_Impressed",false,bb_class_locale.g_LLCODE_NONE);
        }
        return bb_class_locale.g_LText("relationship_Obsessed",false,bb_class_locale.g_LLCODE_NONE);
    }

    public final String p_GetStringRandomHorseName(){
        String[] t_names=bb_std_lang.split(bb_app.g_LoadString("MyData/Names/Horse.txt"),"\n");
        // MyRand(n) yields 1..n, so subtracting 1 gives a valid index. Trim drops a trailing carriage
        // return left by splitting on newlines.
        String t_horsename=t_names[(bb_various.g_MyRand(bb_std_lang.length(t_names))-1)].trim();
        return c_NameMappings.m_GetMappedName(t_horsename);
    }

    public final String p_GetStringSponsorRelationship(){
        // No valid sponsor takes precedence over any relationship value.
        if(!bb_gamestate.g_player.p_GotSponsor()){
            return bb_class_locale.g_LText("finances_NoSponsor",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_relation_Sponsor<30.0f){
            return bb_class_locale.g_LText("relationship_VeryUnhappy",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_relation_Sponsor<50.0f){
            return bb_class_locale.g_LText("relationship_Unhappy",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_relation_Sponsor<70.0f){
            return bb_class_locale.g_LText("relationship_Happy",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(m_relation_Sponsor<90.0f){
            return bb_class_locale.g_LText("relationship_VeryHappy",false,bb_class_locale.g_LLCODE_NONE);
        }
        return bb_class_locale.g_LText("relationship_ExtremelyHappy",false,bb_class_locale.g_LLCODE_NONE);
    }

    public final String p_GetStringStatsDrawn(int t_career){
        int t_percentage=p_GetPercentageStatsDrawn(t_career);
        return String.valueOf(m_stats_Drawn[t_career])+" ("+String.valueOf(t_percentage)+"%)";
    }

    public final String p_GetStringStatsLost(int t_career){
        int t_percentage=p_GetPercentageStatsLost(t_career);
        return String.valueOf(m_stats_Lost[t_career])+" ("+String.valueOf(t_percentage)+"%)";
    }

    public final String p_GetStringStatsPlayed(int t_career){
        return String.valueOf(p_GetMatchesPlayed(1));
    }

    public final String p_GetStringStatsWon(int t_career){
        return String.valueOf(p_GetPercentageStatsWon(t_career))+"%";
    }

    public final String p_GetStringTimeOfDayGreeting(){
        // Picks at random, not by the clock. The empty string is reached only if MyRand goes outside 1..3.
        int t_rand=bb_various.g_MyRand(3);
        if(t_rand==1){
            return bb_class_locale.g_LText("greeting_GoodMorning",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(t_rand==2){
            return bb_class_locale.g_LText("greeting_GoodAfternoon",false,bb_class_locale.g_LLCODE_NONE);
        }
        if(t_rand==3){
            return bb_class_locale.g_LText("greeting_GoodEvening",false,bb_class_locale.g_LLCODE_NONE);
        }
        return "";
    }

    public final String p_GetStringTransferWindowStatus(){
        // The sign carries the state. Positive is weeks left while open, 0 opens next season, and negative
        // counts matches until it opens. For example, -3 fills $num with 3.
        int t_weeksRemaining=p_TransferWindowRemaining(true);
        if(t_weeksRemaining>0){
            if(t_weeksRemaining==1){
                return bb_class_locale.g_LText("TICKER_TRANSFERWINDOW_CLOSESNEXTMATCH",false,bb_class_locale.g_LLCODE_NONE);
            }else{
                return bb_std_lang.replace(bb_class_locale.g_LText("TICKER_TRANSFERWINDOW_CLOSESXMATCHES",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR2(t_weeksRemaining));
            }
        }else{
            if(t_weeksRemaining==0){
                return bb_class_locale.g_LText("TICKER_TRANSFERWINDOW_OPENSNEXTSEASON",false,bb_class_locale.g_LLCODE_NONE);
            }else{
                if(t_weeksRemaining==-1){
                    return bb_class_locale.g_LText("TICKER_TRANSFERWINDOW_OPENSNEXTMATCH",false,bb_class_locale.g_LLCODE_NONE);
                }else{
                    return bb_std_lang.replace(bb_class_locale.g_LText("TICKER_TRANSFERWINDOW_OPENSXMATCHES",false,bb_class_locale.g_LLCODE_NONE),"$num",c_TextLTR.m_LTR2(-t_weeksRemaining));
                }
            }
        }
    }

    public final String p_GetStringTransfersIn(int t_career){
        return c_TextLTR.m_LTR(String.valueOf(m_stats_TransfersIn[t_career])+" ("+String.valueOf(m_stats_TransfersInTotal[t_career])+")");
    }

    public final String p_GetStringTransfersOut(int t_career){
        return c_TextLTR.m_LTR(String.valueOf(m_stats_TransfersOut[t_career])+" ("+String.valueOf(m_stats_TransfersOutTotal[t_career])+")");
    }

    /**
     * All three card lists must already be loaded, or the size calls fail on null.
     */
    public final int p_GetTotalCardsValue(){
        int t_val=0;
        int t_len=m_list_coachingcards.p_Size();
        for(int t_i=0;t_i<t_len;t_i=t_i+1){
            t_val+=m_list_coachingcards.p_Get6(t_i).p_GetSellPrice();
        }
        t_len=m_list_managercards.p_Size();
        for(int t_i2=0;t_i2<t_len;t_i2=t_i2+1){
            t_val+=m_list_managercards.p_Get6(t_i2).p_GetSellPrice();
        }
        t_len=m_list_staffboostcards.p_Size();
        for(int t_i3=0;t_i3<t_len;t_i3=t_i3+1){
            t_val+=m_list_staffboostcards.p_Get6(t_i3).p_GetSellPrice();
        }
        return t_val;
    }

    /**
     * Sums the build price of every level already built, for the first 12 entries of t_f. For example,
     * level 3 adds the prices for levels 1, 2 and 3. Level 6 adds nothing for facilities 2, 3 and 4.
     */
    public final int p_GetTotalFacilityCost(int[] t_f){
        int t_cost=0;
        for(int t_i=0;t_i<12;t_i=t_i+1){
            int t_lvl=t_f[t_i];
            if(t_i==5){
                // facility 5 is costed from level 3, and not at all at level 6
                int t_j=3;
                while(t_j<=t_lvl){
                    if(t_lvl==6){
                    }else{
                        t_cost+=p_GetNextBuildPrice(t_i,t_j);
                    }
                    t_j+=1;
                }
            }else{
                for(int t_j2=1;t_j2<=t_lvl;t_j2=t_j2+1){
                    if(t_lvl==6 && (t_i==2 || t_i==3 || t_i==4)){
                    }else{
                        t_cost+=p_GetNextBuildPrice(t_i,t_j2);
                    }
                }
            }
        }
        return t_cost;
    }

    public final int p_GetTotalFacilityCost2(){
        return p_GetTotalFacilityCost(m_facilities);
    }

    /**
     * Players with any nonzero prospect value are excluded.
     */
    public final float p_GetTotalSquadEnergy(){
        float t_val=0.0f;
        c_IDepEnumerator6 t_=m_list_squad.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_Person_Player t_pp=t_.p_NextObject();
            if(t_pp.m_prospect!=0){
                continue;
            }
            t_val+=t_pp.m_energy;
        }
        return t_val;
    }

    public final int p_GetTotalSquadLimit(){
        int t_limit=(int)(bb_generated.g_tEconomyBalance_TotalSquadSizeCap.p_Output());
        return t_limit;
    }

    public final c_Person_Player p_GetTransferOffer(){
        if(!p_TransferWindowIsOpen(false)){
            return null;
        }
        // Changes the shared sort key and reorders the squad itself, so the first player to pass every
        // check below is the one offered.
        c_Person_Player.m_sortby=26;
        m_list_squad.p_Sort2(false,null);
        c_IDepEnumerator6 t_=m_list_squad.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_Person_Player t_pp=t_.p_NextObject();
            if(t_pp.m_prospect>0){
                continue;
            }
            int t_tempval=t_pp.p_GetValue();
            if(t_tempval<100){
                continue;
            }
            if(t_pp.p_IsRaw()){
                continue;
            }
            if(t_pp.m_transferbid!=null){
                continue;
            }
            // Each player who gets this far has a one-in-three chance, so the result can differ between calls.
            if(bb_various.g_MyRand(3)!=1){
                continue;
            }
            if(t_pp.m_apps<=0){
                continue;
            }
            if(t_pp.m_injured!=0){
                continue;
            }
            // Players signed within the last 90 days are kept.
            if(bb_gamestate.g_player.m_date.m_sdate<=t_pp.m_contractsigneddate+90){
                continue;
            }
            // A position 0 player is never offered while the squad has two or fewer at that position.
            if(t_pp.m_position==0 && bb_gamestate.g_player.p_CountPlayersByPosition(0,false,false,-1)<=2){
                continue;
            }
            if(t_pp.p_Retiring()){
                continue;
            }
            return t_pp;
        }
        return null;
    }

    public final String p_GetTwitterHandle(){
        String t_twitterhandle="";
        // When text is inverted, the @ goes at the end. Spaces become underscores and apostrophes are
        // dropped, so "A B'C" gives "@A_BC".
        if(c_TextLTR.m_invertText){
            t_twitterhandle=bb_std_lang.replace(bb_std_lang.replace(p_GetName(false)," ","_"),"'",bb_empty.g_emptyString)+"@";
        }else{
            t_twitterhandle="@"+bb_std_lang.replace(bb_std_lang.replace(p_GetName(false)," ","_"),"'",bb_empty.g_emptyString);
        }
        return t_twitterhandle;
    }

    public final c_Person_Player p_GetUnhappiestPlayer(){
        c_Person_Player t_plr=null;
        // Only happiness below 100 counts. The result is null if nobody is under 100 or there are no
        // non-prospects. On a tie, the first player found is kept.
        int t_lowesthappiness=100;
        c_IDepEnumerator6 t_=m_list_squad.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_Person_Player t_sp=t_.p_NextObject();
            if(t_sp.m_prospect!=0){
                continue;
            }
            int t_high2=(int)(t_sp.p_GetHappiness());
            if(t_high2<t_lowesthappiness){
                t_plr=t_sp;
                t_lowesthappiness=t_high2;
            }
        }
        return t_plr;
    }

    public final int p_GetUnoccupiedFacility(){
        // Pairs each facility with its coach slot: 6→0, 7→1, 8→2, 11→3, 9→4. The first built facility with
        // an empty slot wins, and -1 means none.
        if(m_facilities[6]>0 && m_coach[0]==null){
            return 6;
        }
        if(m_facilities[7]>0 && m_coach[1]==null){
            return 7;
        }
        if(m_facilities[8]>0 && m_coach[2]==null){
            return 8;
        }
        if(m_facilities[11]>0 && m_coach[3]==null){
            return 11;
        }
        if(m_facilities[9]>0 && m_coach[4]==null){
            return 9;
        }
        return -1;
    }

    public final int p_GetValidUnopenedPacksCount(){
        return c_PendingPackSave.m_GetValidUnopenedPacksCount();
    }

    public final int p_GetWeatherSeason(){
        // Week bands: under 5 is 1, 5–17 is 2, 18–30 is 3, 31–42 is 0, and 43 onward returns to 1.
        int t_currentWeek=m_date.p_GetWeek();
        if(t_currentWeek<5){
            return 1;
        }
        if(t_currentWeek<18){
            return 2;
        }
        if(t_currentWeek<31){
            return 3;
        }
        if(t_currentWeek<43){
            return 0;
        }
        return 1;
    }

    public final c_Person p_GetYouthCoach(){
        if(m_coach[2]!=null){
            return m_coach[2];
        }
        // Without a coach in slot 2, the assistant stands in.
        return bb_gamestate.g_assistant;
    }

    public final boolean p_GotSponsor(){
        // Any one of the three slots with a valid sponsor is enough.
        for(int t_i=0;t_i<3;t_i=t_i+1){
            if(m_mysponsors[t_i]!=null){
                if(m_mysponsors[t_i].p_IsValid2()){
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean p_HasPhysio(){
        if(m_coach[4]!=null){
            return true;
        }
        return false;
    }

    public final boolean p_HasScout(){
        if(m_coach[3]!=null){
            return true;
        }
        return false;
    }

    public final int p_IncreaseSquadFitness(float t_amt){
        c_IDepEnumerator6 t_=m_list_squad.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_Person_Player t_sp=t_.p_NextObject();
            if(t_sp.m_prospect>0){
                continue;
            }
            t_sp.p_UpdateEnergy(t_amt);
        }
        return 0;
    }

    /**
     * Both tallies grow together.
     */
    public final void p_IncreaseStatGoalsAgainst(int t_amt){
        m_stats_GoalsAgainst[0]+=t_amt;
        m_stats_GoalsAgainst[1]+=t_amt;
    }

    public final void p_IncreaseStatGoalsFor(int t_amt,boolean t_checkAchievements){
        m_stats_GoalsFor[0]+=t_amt;
        m_stats_GoalsFor[1]+=t_amt;
    }

    public final boolean p_IsDoingFinalStadiumRebuild(){
        int t_level=m_facilities[1];
        boolean t_locked=bb_gamestate.g_player.p_LockedFromConstruction(1);
        return t_level==5 && t_locked;
    }

    public final boolean p_IsIdReserved(int t_id){
        return m_list_reservedPlayers.p_ContainsInt(t_id);
    }

    public final boolean p_IsInArchive(int t_id){
        return m_map_archive.p_Contains2(t_id);
    }

    public final boolean p_IsInSquad(int t_id){
        c_Person_Player t_sp=p_GetSquadPlayer(t_id);
        if(t_sp!=null){
            return true;
        }
        return false;
    }

    public final boolean p_IsShortlisted(int t_id){
        c_Node18 t_=m_list_shortlisted.p_FirstNode();
        while(t_!=null){
            c_Node18 t_node=t_;
            t_=t_.p_NextNode();
            String t_name=t_node.p_Value();
            String[] t_parts=bb_std_lang.split(t_name,"/");
            // Entries hold the id before the first "/". Comparing whole strings keeps id 12 from matching
            // "120/...".
            if(t_parts[0].compareTo(String.valueOf(t_id))==0){
                return true;
            }
        }
        return false;
    }

    public final void p_LevelUp(String t_skill,float t_value,boolean t_showScreen){
        c_TweakValueFloat.m_Set("Player","LevelUp",1.0f);
        c_TweakValueFloat.m_Set("Player","LevelUpInt",t_value);
        c_TweakValueString.m_Set("Player","LevelUpText","Congratulations! You've reached "+t_skill+" "+String.valueOf((int)t_value));
        c_TScreen_StaffHireList.m_RefreshAvailableStaff(true);
        if(t_showScreen){
            // The level-up screen is skipped while the FTUE is active, but the tweak values above are still
            // set.
            if(!c_FTUE.m_Get().p_IsEnabled()){
                c_TScreen_LevelUp.m_SetUpScreen();
            }
        }
    }

    public final int p_LoadBoardTargetData(){
        bb_various.g_Applog("LoadBoardTargetData");
        // Replaces the global list, so loading twice does not duplicate targets.
        c_BoardTarget.m_glist=(new c_ArrayList16()).m_ArrayList_new();
        c_SplitString t_stringsplitter=(new c_SplitString()).m_SplitString_new(c_GameSave.m_GetCareerSlotData(11),"?");
        c_SplitString t_datasplitter=(new c_SplitString()).m_SplitString_new2("/");
        while(t_stringsplitter.advance()){
            // Records are separated by "?" and fields by "/". Records that cannot be split are skipped, and
            // fields run in a fixed order, with 0 for any missing one.
            if(!t_datasplitter.p_Split3(t_stringsplitter)){
                continue;
            }
            c_BoardTarget t_bt=(new c_BoardTarget()).m_BoardTarget_new();
            t_bt.m_targettype=t_datasplitter.p_PopInt(0);
            t_bt.m_matchlimit=t_datasplitter.p_PopInt(0);
            t_bt.m_targetnum=t_datasplitter.p_PopInt(0);
            t_bt.m_oppid=t_datasplitter.p_PopInt(0);
            t_bt.m_compid=t_datasplitter.p_PopInt(0);
            t_bt.m_facility=t_datasplitter.p_PopInt(0);
            t_bt.m_completed=t_datasplitter.p_PopInt(0);
            t_bt.m_reward=t_datasplitter.p_PopInt(0);
            c_BoardTarget.m_glist.p_AddLast29(t_bt);
        }
        return 0;
    }

    public final int p_LoadClubData(String t_clubData){
        bb_various.g_Applog("LoadClubData");
        c_SplitString t_stringsplitter=(new c_SplitString()).m_SplitString_new(t_clubData,",");
        // The sort must match the order the data was saved in. Otherwise each value triple lands on the
        // wrong club.
        c_TClub.m_SortListBy(1,false);
        c_IDepEnumerator16 t_=c_TClub.m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_TClub t_cl=t_.p_NextObject();
            // When the data runs out, the current club may keep only part of its triple, and later clubs keep
            // their old values.
            if(!t_stringsplitter.advance()){
                break;
            }
            t_cl.m_leagueid=t_stringsplitter.p_GetInt();
            if(!t_stringsplitter.advance()){
                break;
            }
            t_cl.m_strength=t_stringsplitter.p_GetInt();
            if(!t_stringsplitter.advance()){
                break;
            }
            t_cl.m_continentalcompid=t_stringsplitter.p_GetInt();
        }
        return 0;
    }

    public final int p_LoadClubData2(){
        String t_data=c_GameSave.m_GetCareerSlotData(3);
        p_LoadClubData(t_data);
        return 0;
    }

    public final int p_LoadCoachingCardData(){
        bb_various.g_Applog("Load Coach Card Data");
        // Starts a fresh list so stale cards from a previous load do not remain.
        m_list_coachingcards=(new c_ArrayList30()).m_ArrayList_new();
        c_SplitString t_data=(new c_SplitString()).m_SplitString_new(c_GameSave.m_GetCareerSlotData(6),"?");
        c_SplitString t_split=(new c_SplitString()).m_SplitString_new2("/");
        while(t_data.advance()){
            if(!t_split.p_Split3(t_data)){
                continue;
            }
            c_CoachingCard t_c=(new c_CoachingCard()).m_CoachingCard_new2();
            t_c.m_attributetype=t_split.p_PopInt(0);
            t_c.m_energycost=t_split.p_PopInt(0);
            t_c.m_skillboost=t_split.p_PopInt(0);
            t_c.m_attempts=t_split.p_PopInt(0);
            t_c.quality=t_split.p_PopInt(0);
            boolean t_goalie=false;
            // Only a literal 1 marks a goalkeeper card. A missing field reads as 0.
            if(t_split.p_PopInt(0)==1){
                t_goalie=true;
            }
            t_c.m_goaliecard=t_goalie;
            m_list_coachingcards.p_AddLast50(t_c);
        }
        return 0;
    }

    /**
     * Parses the competition slot string into team pools and fixtures. The player's club must
     * already be set, because it is read after parsing.
     */
    public final int p_LoadCompetitionData( String compData){

        int c=0;
        int index=0;
        int i=0;
        bb_various.g_Applog("LoadCompetitionData");
        // Competitions are separated by "@", their fields by ",", team pools by "*" and entries by "?"
        c_SplitString tableSplit=(new c_SplitString()).m_SplitString_new(compData,"@");
        c_SplitString compSplit=(new c_SplitString()).m_SplitString_new2(",");
        c_SplitString poolSplit=(new c_SplitString()).m_SplitString_new2("*");
        c_SplitString dataSplit=(new c_SplitString()).m_SplitString_new2("?");
        while(tableSplit.advance()){
            if(tableSplit.p_Empty()){
                continue;
            }
            compSplit.p_Split3(tableSplit);
            compSplit.advance();
            // The first field is the competition id. The second field holds the team pools, and
            // the third holds the fixtures.
            c_TCompetition comp=c_TCompetition.m_SelectById(compSplit.p_GetInt());
            compSplit.advance();
            // Every call replaces each pool with a fresh one, so earlier pool contents are
            // dropped. There is one pool per group, or a single pool when there are no groups.
            if(comp.groups>0){
                comp.m_teampool=bb_std_lang.resize(comp.m_teampool,comp.groups,c_TTeamPool.class);
                c=comp.groups-1;
                i=0;
                while(i<=c){
                    comp.m_teampool[i]=(new c_TTeamPool()).m_TTeamPool_new();
                    i+=1;
                }
            }else{
                comp.m_teampool=bb_std_lang.resize(comp.m_teampool,1,c_TTeamPool.class);
                comp.m_teampool[0]=(new c_TTeamPool()).m_TTeamPool_new();
            }
            poolSplit.p_Split3(compSplit);
            // The index advances only for non-empty pool sections. The data must not hold more of
            // them than the pools sized above.
            index=0;
            while(poolSplit.advance()){
                if(poolSplit.p_Empty()){
                    continue;
                }
                dataSplit.p_Split3(poolSplit);
                while(dataSplit.advance()){
                    if(dataSplit.p_Empty()){
                        continue;
                    }
                    comp.m_teampool[index].p_AddTableDataItem(c_TTableData.m_LoadTableData(dataSplit));
                }
                index+=1;
            }
            // This moves on to the third field, the fixture list of this competition.
            compSplit.advance();
            dataSplit.p_Split3(compSplit);
            while(dataSplit.advance()){
                if(dataSplit.p_Empty()){
                    continue;
                }
                comp.m_lfixturelist.p_AddLast22(c_TFixture.m_CreateFromSplitString(dataSplit));
            }
        }
        // Once all competitions are loaded, every club's league form is refreshed. Squads are
        // regenerated only for clubs in the player's own nation.
        int tempcountryid=bb_gamestate.g_player.m_myclub.m_nationid;
        c_IDepEnumerator16 it=c_TClub.m_glist.p_ObjectEnumerator();
        while(it.p_HasNext()){
            c_TClub tempteam=it.p_NextObject();
            tempteam.p_UpdateClubLeagueForm();
            if(tempteam.m_nationid==tempcountryid){
                tempteam.p_GenerateSquad(true,false);
            }
        }
        return 0;
    }

    public final int p_LoadCompetitionData2(){

        int id=4;
        p_LoadCompetitionData(c_GameSave.m_GetCareerSlotData(id));
        return 0;
    }

    public final void p_LoadCooldowns(){

        // The second argument always equals the array slot. Slots 0 to 5 are the stadium parts.
        m_constructionCooldowns[0]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",0);
        m_constructionCooldowns[1]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",1);
        m_constructionCooldowns[2]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",2);
        m_constructionCooldowns[3]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",3);
        m_constructionCooldowns[4]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",4);
        m_constructionCooldowns[5]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Stadium",5);
        m_constructionCooldowns[6]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Training",6);
        m_constructionCooldowns[7]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Fitness",7);
        m_constructionCooldowns[8]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Youth",8);
        m_constructionCooldowns[9]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Medical",9);
        m_constructionCooldowns[10]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Store",10);
        m_constructionCooldowns[11]=(new c_ConstructionCooldown()).m_ConstructionCooldown_new("Scout",11);
        m_coachingCooldowns[0]=(new c_CoachingCooldown()).m_CoachingCooldown_new("Training",0);
        m_coachingCooldowns[1]=(new c_CoachingCooldown()).m_CoachingCooldown_new("Fitness",1);
        m_coachingCooldowns[2]=(new c_CoachingCooldown()).m_CoachingCooldown_new("Youth",2);
        // Slot 4 is filled before slot 3. Each slot is set by its own index, so the order has no
        // effect.
        m_coachingCooldowns[4]=(new c_CoachingCooldown()).m_CoachingCooldown_new("Medical",4);
        m_coachingCooldowns[3]=(new c_CoachingCooldown()).m_CoachingCooldown_new("Scout",3);
        m_coachingCooldowns[5]=(new c_CoachingCooldown()).m_CoachingCooldown_new("NRG",5);
    }

    public final int p_LoadFinanceData(){

        // Each call replaces the previous finance list. Records come from slot 5, split by "?" and
        // then by "/".
        m_list_finances=(new c_List20()).m_List_new();
        String data=c_GameSave.m_GetCareerSlotData(5);
        c_SplitString tableSplit=(new c_SplitString()).m_SplitString_new(data,"?");
        c_SplitString dataSplit=(new c_SplitString()).m_SplitString_new2("/");
        while(tableSplit.advance()){
            if(dataSplit.p_Split3(tableSplit)){
                c_FinanceRecord record=(new c_FinanceRecord()).m_FinanceRecord_new();
                // Fields are popped in this fixed order, so it must match the order in which
                // records were written.
                record.m_date=dataSplit.p_PopInt(0);
                record.m_fixtureDate=dataSplit.p_PopInt(0);
                record.m_fixtureCompId=dataSplit.p_PopInt(0);
                record.m_homematch=dataSplit.p_PopInt(0);
                record.m_result=dataSplit.p_PopInt(0);
                record.m_leagueposition=dataSplit.p_PopInt(0);
                record.m_priceband_ticket=dataSplit.p_PopInt(0);
                record.m_attendance=dataSplit.p_PopInt(0);
                record.m_gatereceipts=dataSplit.p_PopInt(0);
                record.m_priceband_shop=dataSplit.p_PopInt(0);
                record.m_shopsales=dataSplit.p_PopInt(0);
                record.m_relation_board=dataSplit.p_PopInt(0);
                record.m_relation_fans=dataSplit.p_PopInt(0);
                record.m_relation_press=dataSplit.p_PopInt(0);
                record.m_relation_sponsor=dataSplit.p_PopInt(0);
                record.m_squadskills=dataSplit.p_PopInt(0);
                record.m_squadfitness=dataSplit.p_PopInt(0);
                record.m_squadhappiness=dataSplit.p_PopInt(0);
                record.m_winbonus=dataSplit.p_PopInt(0);
                record.m_goalbonus=dataSplit.p_PopInt(0);
                record.m_squadvalue=dataSplit.p_PopInt(0);
                record.m_tvbonus=dataSplit.p_PopInt(0);
                m_list_finances.p_AddLast30(record);
            }
        }
        return 0;
    }

    public final int p_LoadManagerCardData(){

        bb_various.g_Applog("Load Manager Card Data");
        // Each call replaces the previous card list. Each card is four "/" fields from slot 7:
        // type, energy, boost and quality.
        m_list_managercards=(new c_ArrayList31()).m_ArrayList_new();
        String data=c_GameSave.m_GetCareerSlotData(7);
        c_SplitString tableSplit=(new c_SplitString()).m_SplitString_new(data,"?");
        c_SplitString dataSplit=(new c_SplitString()).m_SplitString_new2("/");
        while(tableSplit.advance()){
            if(dataSplit.p_Split3(tableSplit)){
                c_ManagerCard card=(new c_ManagerCard()).m_ManagerCard_new2();
                card.m_cardtype=dataSplit.p_PopInt(0);
                card.m_energy=dataSplit.p_PopInt(0);
                card.m_boost=dataSplit.p_PopInt(0);
                card.quality=dataSplit.p_PopInt(0);
                m_list_managercards.p_AddLast51(card);
            }
        }
        return 0;
    }

    public final int p_LoadMessageDataPlayer(){

        bb_various.g_Applog("LoadMessageDataPlayer");
        // Clearing first keeps a reload from adding the messages twice.
        c_Messages.m_ClearAll();
        String data=c_GameSave.m_GetCareerSlotData(10);
        c_SplitString msgSplit=(new c_SplitString()).m_SplitString_new(data,"*");
        c_SplitString dataSplit=(new c_SplitString()).m_SplitString_new2("/");
        while(msgSplit.advance()){
            dataSplit.p_Split3(msgSplit);
            if(dataSplit.p_More()){
                // Java evaluates arguments left to right, so the pops map onto the parameters in
                // order.
                c_Messages.m_LoadMessage(dataSplit.p_PopString(bb_empty.g_emptyString),dataSplit.p_PopString(bb_empty.g_emptyString),dataSplit.p_PopInt(0),dataSplit.p_PopInt(0),dataSplit.p_PopInt(0),dataSplit.p_PopInt(0),dataSplit.p_PopFloat(0.0f),dataSplit.p_PopInt(0),dataSplit.p_PopString(bb_empty.g_emptyString),dataSplit.p_PopInt(0));
            }
        }
        // This runs once, after every message is loaded.
        c_Messages.m_SortAndPurge();
        return 0;
    }

    /**
     * Reads the fields strictly in the order they were written, since every Pop consumes the next
     * field. Adding or removing a Pop anywhere shifts every later field. A negative slot loads the
     * active career and also rebuilds the club, nation, formation and tweak data; a slot of 0 or
     * more only fills this object's fields. Returns false on a save-version mismatch, before any
     * field is assigned.
     */
    public final boolean p_LoadPlayerData(int t_slot) {
        String t_loadData;
        boolean t_isSlot = true;
        if (t_slot >= 0) {
            t_loadData = c_GameSave.m_LoadCareerDataFile(t_slot, 0, true, false);
        } else {
            c_GameSave.m_GetActiveCareer();
            t_loadData = c_GameSave.m_GetCareerSlotData(0);
            t_isSlot = false;
        }
        c_SplitString t_mysplit = new c_SplitString().m_SplitString_new(t_loadData, ",");
        float t_versionFloat = t_mysplit.p_PopFloat(0.0f);
        // An exact float comparison: any save written under another version number is rejected
        // outright.
        if (t_versionFloat != bb_generated.g_tSettings_SaveVersion.m_value) {
            return false;
        }
        String t_upgradeversion = t_mysplit.p_PopString(this.m_CAREER_VERSION);
        this.m_CAREER_VERSION = t_upgradeversion;
        if (!t_isSlot) {
            // The stored version string is applied before the continent, nation and competition
            // loads that follow. Clubs are loaded only after the nation id is known.
            bb_various.g_UpdateDatabaseFolder(t_upgradeversion);
            c_TContinent.m_LoadData();
            c_TNation.m_LoadData(true);
            c_TCompetition.m_LoadData();
        }
        this.m_clubnationid = t_mysplit.p_PopInt(0);
        this.m_clubid = t_mysplit.p_PopInt(0);
        if (!t_isSlot) {
            bb_std_lang.print("clubnationid=" + String.valueOf(this.m_clubnationid));
            c_TClub.m_LoadData(this.m_clubnationid);
            this.m_myclub = c_TClub.m_SelectById(this.m_clubid, false);
            bb_generated.g_tClub_Nation.m_value = c_TNation.m_SelectById(this.m_clubnationid).m_name;
        }
        this.m_fname = t_mysplit.p_PopString("");
        this.m_lname = t_mysplit.p_PopString("");
        // With an empty surname the full name still ends in a space (for example "Ann "), and the
        // short name falls back to the first name.
        this.m_fullname = this.m_fname + " " + this.m_lname;
        this.m_shortname = this.m_lname;
        if (this.m_shortname.length() == 0) {
            this.m_shortname = this.m_fname;
        }
        c_TweakValueString.m_Set("Player", "FirstName", this.m_fname);
        c_TweakValueString.m_Set("Player", "Surname", this.m_lname);
        c_TweakValueString.m_Set("Player", "FullName", this.m_fullname);
        bb_generated.g_tPlayer_FirstNameUpper.m_value = c_TLocale.m_ToUpper(this.m_fname, m_opLanguage);
        bb_generated.g_tPlayer_SurnameUpper.m_value = c_TLocale.m_ToUpper(this.m_lname, m_opLanguage);
        bb_generated.g_tPlayer_FullNameUpper.m_value = c_TLocale.m_ToUpper(this.m_fullname, m_opLanguage);
        this.m_gender = t_mysplit.p_PopInt(0);
        if (!t_isSlot) {
            // The language and gender are re-applied only when the saved gender differs from the
            // boot setting, so an unchanged gender costs nothing.
            if (this.m_gender != bb_generated.g_tSettingsGlobal_BootGender.m_value) {
                bb_generated.g_tSettingsGlobal_BootGender.m_value = this.m_gender;
                bb_gamestate.g_maingame.p_SetLanguageAndGender(m_opLanguage, this.m_gender, true);
            }
        }
        this.m_energy = t_mysplit.p_PopFloat(0.0f);
        this.m_bank = t_mysplit.p_PopInt(0);
        this.m_starrating = t_mysplit.p_PopInt(0);
        this.m_startStarRating = t_mysplit.p_PopInt(0);
        this.m_gambling = t_mysplit.p_PopFloat(0.0f);
        // Only one int is stored for the date; the other two parts are always rebuilt as 1.
        this.m_date = c_TMyDate.m_Create(t_mysplit.p_PopInt(0), 1, 1);
        this.m_badge = t_mysplit.p_PopString(bb_empty.g_emptyString);
        // This is set even for a slot preview, unlike the gender handling above.
        bb_generated.g_tPlayer_Gender.m_value = this.m_gender;
        this.m_relation_Fans = t_mysplit.p_PopFloat(0.0f);
        this.m_relation_Board = t_mysplit.p_PopFloat(0.0f);
        this.m_relation_Sponsor = t_mysplit.p_PopFloat(0.0f);
        this.m_relation_Press = t_mysplit.p_PopFloat(0.0f);
        this.m_relation5 = t_mysplit.p_PopFloat(0.0f);
        this.m_seedOffset = t_mysplit.p_PopInt(0);
        this.m_createDateTime = new DateTime().init(true);
        this.m_createDateTime.p_FromString(t_mysplit.p_PopString(bb_empty.g_emptyString));
        // The formation id is popped even when it is not used, so that later fields stay aligned.
        int t_tmpFormationId = t_mysplit.p_PopInt(0);
        if (!t_isSlot) {
            this.m_formation = c_TFormation.m_Create(t_tmpFormationId);
            c_TweakValueFloat.m_Set("Formation", "SelectedPresetId", this.m_formation.m_t_formationpreset);
            c_TweakValueString.m_Set("Formation", "SelectedPreset", this.m_formation.p_GetStringTacticName());
        }
        this.m_tinker_stretch = t_mysplit.p_PopFloat(0.0f);
        this.m_tinker_width = t_mysplit.p_PopFloat(0.0f);
        this.m_tinker_press = t_mysplit.p_PopFloat(0.0f);
        this.m_tinker_widepush = t_mysplit.p_PopFloat(0.0f);
        if (!t_isSlot) {
            // m_formation is only created for the active career, so this call must stay behind the
            // same guard.
            this.m_formation.p_UpdateSettings(this.m_tinker_stretch, this.m_tinker_width, this.m_tinker_press, this.m_tinker_widepush);
        }
        int t_find = 0;
        this.m_matchplayed = t_mysplit.p_PopInt(0);
        this.m_priceband_tickets = t_mysplit.p_PopInt(0);
        this.m_priceband_clubshop = t_mysplit.p_PopInt(0);
        for (int t_find4 = 0; t_find4 <= 11; t_find4++) {
            this.m_facilities[t_find4] = t_mysplit.p_PopInt(0);
        }
        this.m_STARTING_YEAR = t_mysplit.p_PopInt(0);
        this.m_seasonStartLeaguePosition = t_mysplit.p_PopInt(0);
        this.m_stats_Seasons = t_mysplit.p_PopInt(0);
        this.m_stats_Promotions = t_mysplit.p_PopInt(0);
        this.m_stats_Relegations = t_mysplit.p_PopInt(0);
        // Each of the two passes reads the same fixed sequence of fields. It then reads two sale
        // records, whose field count is decided by p_LoadFromData2.
        while (t_find <= 1) {
            this.m_stats_Won[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_Drawn[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_Lost[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestWinScr1[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestWinScr2[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestWinOpp[t_find] = t_mysplit.p_PopString(bb_empty.g_emptyString);
            this.m_stats_BiggestWinSDate[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestLossScr1[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestLossScr2[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestLossOpp[t_find] = t_mysplit.p_PopString(bb_empty.g_emptyString);
            this.m_stats_BiggestLossSDate[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_TransfersIn[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_TransfersInTotal[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_TransfersOut[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_TransfersOutTotal[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_YouthSigned[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_GoalsFor[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_GoalsAgainst[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_LongestWinningStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_LongestUnbeatenStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_LongestLosingStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_CurrentWinningStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_CurrentUnbeatenStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_CurrentLosingStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_TransfersReleased[t_find] = t_mysplit.p_PopInt(0);
            // Fresh objects replace any records left over from a previous load.
            this.m_stats_BiggestSale[t_find] = new c_SaleInfoData().m_SaleInfoData_new(bb_empty.g_emptyString, 0);
            c_SaleInfoData t_saleinfodata = this.m_stats_BiggestSale[t_find];
            t_saleinfodata.p_LoadFromData2(t_mysplit);
            this.m_stats_BiggestSign[t_find] = new c_SaleInfoData().m_SaleInfoData_new(bb_empty.g_emptyString, 0);
            c_SaleInfoData t_saleinfodata2 = this.m_stats_BiggestSign[t_find];
            t_saleinfodata2.p_LoadFromData2(t_mysplit);
            t_find++;
        }
        // The first hundred achievements default to empty. Entries 100 to 199 are read much later
        // and keep their current value as the fallback.
        for (int t_achievementCounter = 0; t_achievementCounter <= 99; t_achievementCounter++) {
            this.m_achievements[t_achievementCounter] = t_mysplit.p_PopString(bb_empty.g_emptyString);
        }
        this.m_attendance = t_mysplit.p_PopInt(0);
        this.m_autopick = t_mysplit.p_PopInt(0);
        this.m_doneautopickmsg = t_mysplit.p_PopInt(0);
        this.m_lastpressconference = t_mysplit.p_PopInt(0);
        this.m_checkedmessages = t_mysplit.p_PopInt(0);
        this.m_lastboardmeeting = t_mysplit.p_PopInt(0);
        this.m_newsdone = t_mysplit.p_PopInt(0);
        this.m_takerid_fk = t_mysplit.p_PopInt(0);
        this.m_takerid_crn = t_mysplit.p_PopInt(0);
        this.m_takerid_pen = t_mysplit.p_PopInt(0);
        this.m_captain = t_mysplit.p_PopInt(0);
        // The array is replaced with three new sponsors, ten fields each. The loyalty flag is
        // stored as an int, where nonzero means true.
        this.m_mysponsors = new c_Sponsor[3];
        int t_sponsor = 0;
        while (t_sponsor < 3) {
            this.m_mysponsors[t_sponsor] = new c_Sponsor().m_Sponsor_new();
            this.m_mysponsors[t_sponsor].m_id = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_bonus_win = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_bonus_goal = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_term = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_startterm = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_earned_bonus_win = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_earned_bonus_goal = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_upfrontpayment = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_sponsortype = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_loyaltybonus = t_mysplit.p_PopInt(0) != 0;
            t_sponsor++;
        }
        this.m_lastManagerMonth = t_mysplit.p_PopInt(0);
        this.m_managerMonthWins = t_mysplit.p_PopInt(0);
        this.m_managerSeasonWins = t_mysplit.p_PopString(bb_empty.g_emptyString);
        this.m_lastdilemma = t_mysplit.p_PopInt(0);
        this.m_shareholderPercentage = t_mysplit.p_PopInt(0);
        this.m_fundRequestDate = t_mysplit.p_PopInt(0);
        // These statics and the camera settings are written even when only a slot is being read,
        // so reading a slot changes global match state.
        c_TMatch.m_retries_remainingSlot0 = t_mysplit.p_PopInt(0);
        c_TMatch.m_retries_offeredSlot0 = t_mysplit.p_PopInt(0);
        c_MatchEngine.m_zoom = t_mysplit.p_PopFloat(0.0f);
        bb_generated.g_tPitch_CameraXRotation.m_value = t_mysplit.p_PopFloat(0.0f);
        // From here on, each Pop falls back to the field's current value rather than 0, so fields
        // that a record lacks keep what they held.
        c_TMatch.m_retries_remainingSlot1 = t_mysplit.p_PopInt(c_TMatch.m_retries_remainingSlot1);
        c_TMatch.m_retries_offeredSlot1 = t_mysplit.p_PopInt(c_TMatch.m_retries_offeredSlot1);
        this.m_slot1RetryPerMatch = t_mysplit.p_PopInt(this.m_slot1RetryPerMatch);
        c_SocialHub.m_Instance2().m_rewardedSource = t_mysplit.p_PopInt(c_SocialHub.m_Instance2().m_rewardedSource);
        this.m_storedAddictedRating = t_mysplit.p_PopInt(this.m_storedAddictedRating);
        this.m_addictedRatingPlayerId = t_mysplit.p_PopInt(this.m_addictedRatingPlayerId);
        this.m_addictedRatingStaffId = t_mysplit.p_PopInt(this.m_addictedRatingStaffId);
        this.m_marketingManagerBonus = t_mysplit.p_PopInt(this.m_marketingManagerBonus);
        this.m_marketingManagerDuration = t_mysplit.p_PopInt(this.m_marketingManagerDuration);
        this.m_endSeasonState = t_mysplit.p_PopInt(this.m_endSeasonState);
        this.m_clubName = t_mysplit.p_PopString(this.m_clubName);
        this.m_clubShortname = t_mysplit.p_PopString(this.m_clubShortname);
        this.m_clubTla = t_mysplit.p_PopString(this.m_clubTla);
        this.m_clubColshirthome1 = t_mysplit.p_PopString(this.m_clubColshirthome1);
        this.m_clubColshirthome2 = t_mysplit.p_PopString(this.m_clubColshirthome2);
        this.m_clubColshortshome = t_mysplit.p_PopString(this.m_clubColshortshome);
        this.m_clubKitstylehome = t_mysplit.p_PopInt(this.m_clubKitstylehome);
        this.m_clubColshirtaway1 = t_mysplit.p_PopString(this.m_clubColshirtaway1);
        this.m_clubColshirtaway2 = t_mysplit.p_PopString(this.m_clubColshirtaway2);
        this.m_clubColshortsaway = t_mysplit.p_PopString(this.m_clubColshortsaway);
        this.m_clubKitstyleaway = t_mysplit.p_PopInt(this.m_clubKitstyleaway);
        // The boolean is stored as 1 or 0.
        this.m_unlockedPrestiging = t_mysplit.p_PopInt(this.m_unlockedPrestiging ? 1 : 0) != 0;
        this.m_clubKeepercolshirthome1 = t_mysplit.p_PopString(this.m_clubKeepercolshirthome1);
        this.m_clubKeepercolshirthome2 = t_mysplit.p_PopString(this.m_clubKeepercolshirthome2);
        this.m_clubKeepercolshortshome = t_mysplit.p_PopString(this.m_clubKeepercolshortshome);
        this.m_clubKeeperkitstylehome = t_mysplit.p_PopInt(this.m_clubKeeperkitstylehome);
        this.m_clubKeepercolshirtaway1 = t_mysplit.p_PopString(this.m_clubKeepercolshirtaway1);
        this.m_clubKeepercolshirtaway2 = t_mysplit.p_PopString(this.m_clubKeepercolshirtaway2);
        this.m_clubKeepercolshortsaway = t_mysplit.p_PopString(this.m_clubKeepercolshortsaway);
        this.m_clubKeeperkitstyleaway = t_mysplit.p_PopInt(this.m_clubKeeperkitstyleaway);
        this.m_clubStadiumname = t_mysplit.p_PopString(this.m_clubStadiumname);
        for (int t_achievementCounter2 = 100; t_achievementCounter2 <= 199; t_achievementCounter2++) {
            String[] strArr = this.m_achievements;
            strArr[t_achievementCounter2] = t_mysplit.p_PopString(strArr[t_achievementCounter2]);
        }
        this.m_slot1RetryManyInMatch = t_mysplit.p_PopInt(this.m_slot1RetryManyInMatch);
        // The trailing fields are guarded by p_More, so a shorter record skips them. A missing
        // login time becomes a copy of the current time.
        if (t_mysplit.p_More()) {
            this.m_lastLoginDateTime = new DateTime().init(false);
            this.m_lastLoginDateTime.p_FromString(t_mysplit.p_PopString(bb_empty.g_emptyString));
        } else {
            this.m_lastLoginDateTime = bb_gamestate.g_currentDateTime.clone();
        }
        if (t_mysplit.p_More()) {
            SavedProductInfo.m_LoadFromString(t_mysplit.p_PopString(bb_empty.g_emptyString));
        }
        if (t_mysplit.p_More()) {
            c_AchievementManager.m_GetInstance().loadPendingSteamAchFromString(t_mysplit.p_PopString(bb_empty.g_emptyString));
        }
        // An empty string leaves m_youthScoutTeamId unchanged.
        if (t_mysplit.p_More()) {
            String t_tempStr = t_mysplit.p_PopString(bb_empty.g_emptyString);
            if (t_tempStr.compareTo(bb_empty.g_emptyString) != 0) {
                this.m_youthScoutTeamId = bb_numberparser.g_TryStrToInt(t_tempStr);
            }
        }
        // These two are popped without a p_More check, relying on the current-value fallback.
        this.m_attendanceUnclamped = t_mysplit.p_PopInt(this.m_attendanceUnclamped);
        this.m_attendanceCommentMatchCount = t_mysplit.p_PopInt(this.m_attendanceCommentMatchCount);
        if (!t_isSlot) {
            p_UpdateTeamTweaks();
        }
        // The unread count is reset on every successful load, slot previews included.
        c_Messages.m_ResetUnreadCount();
        return true;
    }

    /**
     * Rebuilds the shortlist from slot data entry 15 and drops whatever the list held before.
     * Empty entries are skipped, so blank fields between commas add nothing.
     */
    public final void p_LoadShortlistedData() {
        this.m_list_shortlisted = new c_List8().m_List_new();
        c_SplitString t_mysplit = new c_SplitString().m_SplitString_new(c_GameSave.m_GetCareerSlotData(15), ",");
        while (t_mysplit.advance()) {
            if (!t_mysplit.p_Empty()) {
                this.m_list_shortlisted.p_AddLast9(t_mysplit.p_GetString2());
            }
        }
    }

    /**
     * Replaces the archive map with one built from slot data entry 12. Always returns 0.
     */
    public final int p_LoadSquadArchiveData() {
        bb_various.g_Applog("LoadSquadArchiveData");
        this.m_map_archive = new c_ArchivedPlayerDataMap().m_ArchivedPlayerDataMap_new();
        String t_dataStr = c_GameSave.m_GetCareerSlotData(12);
        c_ArchivedPlayerDataMap t_archivedpdm = this.m_map_archive;
        t_archivedpdm.p_Load5(t_dataStr);
        return 0;
    }

    public final int p_LoadSquadData() {
        bb_various.g_Applog("LoadSquadData");

        this.m_list_squad = new c_ArrayList10().m_ArrayList_new();

        String t_data = c_GameSave.m_GetCareerSlotData(2);
        // Lines split on "?" and fields on "/". Fields are read strictly by position, so their
        // order here is the save format, and inserting or reordering a read shifts every later
        // field. Lines that fail to split are skipped.
        c_SplitString t_lines = new c_SplitString().m_SplitString_new(t_data, "?");
        c_SplitString t_c = new c_SplitString().m_SplitString_new2("/");
        while (t_lines.advance()) {
            if (t_c.p_Split3(t_lines)) {
                c_Person_Player t_newplayer = new c_Person_Player().m_Person_Player_new();
                t_newplayer.m_id = t_c.p_PopInt(0);
                t_newplayer.m_fname = c_NameMappings.m_GetMappedName(t_c.p_PopString(bb_empty.g_emptyString));
                t_newplayer.m_lname = c_NameMappings.m_GetMappedLastName(t_c.p_PopString(bb_empty.g_emptyString));
                t_newplayer.m_faceseed = t_c.p_PopInt(0);
                t_newplayer.m_startage = t_c.p_PopInt(0);
                t_newplayer.m_missedtraining = t_c.p_PopFloat(0.0f);
                t_newplayer.m_contract = t_c.p_PopInt(0);
                t_newplayer.m_contractattemptdate = t_c.p_PopInt(0);
                t_newplayer.m_contractattemptcount = t_c.p_PopInt(0);
                t_newplayer.m_energy = t_c.p_PopFloat(0.0f);
                t_newplayer.m_side = t_c.p_PopInt(0);
                t_newplayer.m_position = t_c.p_PopInt(0);
                t_newplayer.m_selno = t_c.p_PopInt(0);
                for (int t_i = 0; t_i < bb_std_lang.length(t_newplayer.m_skill); t_i = t_i + 1) {
                    // Skills are clamped to 1–20 on load, whatever the save holds.
                    t_newplayer.m_skill[t_i] = bb_math2.g_Clamp2(t_c.p_PopFloat(0.0f), 1.0f, 20.0f);
                }
                t_newplayer.m_trait = t_c.p_PopInt(0);
                t_newplayer.m_injured = t_c.p_PopInt(0);
                t_newplayer.m_apps = t_c.p_PopInt(0);
                t_newplayer.m_subs = t_c.p_PopInt(0);
                t_newplayer.m_goals = t_c.p_PopInt(0);
                t_newplayer.m_assists = t_c.p_PopInt(0);
                t_newplayer.m_yellows = t_c.p_PopInt(0);
                t_newplayer.m_reds = t_c.p_PopInt(0);
                t_newplayer.m_motm = t_c.p_PopInt(0);
                t_newplayer.m_careerapps = t_c.p_PopInt(0);
                t_newplayer.m_careersubs = t_c.p_PopInt(0);
                t_newplayer.m_careergoals = t_c.p_PopInt(0);
                t_newplayer.m_careerassists = t_c.p_PopInt(0);
                t_newplayer.m_careeryellows = t_c.p_PopInt(0);
                t_newplayer.m_careerreds = t_c.p_PopInt(0);
                t_newplayer.m_careermotm = t_c.p_PopInt(0);
                t_newplayer.m_ban = t_c.p_PopInt(0);
                t_newplayer.m_prospect = t_c.p_PopInt(0);
                t_newplayer.m_missedmatches = t_c.p_PopFloat(0.0f);
                t_newplayer.m_lastcomplaint_selection = t_c.p_PopInt(0);
                t_newplayer.m_lastcomplaint_training = t_c.p_PopInt(0);
                t_newplayer.m_lastcomplaint_date = t_c.p_PopInt(0);
                t_newplayer.m_meetingeffect_contract = t_c.p_PopInt(0);
                t_newplayer.m_meetingeffect_form = t_c.p_PopInt(0);
                t_newplayer.m_affect_happiness = t_c.p_PopFloat(0.0f);
                t_newplayer.m_saleattempt = t_c.p_PopInt(0);
                t_newplayer.m_injurycarddate = t_c.p_PopInt(0);
                t_newplayer.m_appealcarddate = t_c.p_PopInt(0);
                t_newplayer.m_ego = t_c.p_PopInt(0);
                t_newplayer.m_flamboyance = t_c.p_PopInt(0);
                t_newplayer.m_intelligence = t_c.p_PopInt(0);
                // This runs before the history loop, which writes into the history arrays.
                t_newplayer.p_EnsureUniqueHistory();
                // There are 100 history entries, each holding four interleaved values, so 400
                // fields are read here.
                for (int t_i2 = 0; t_i2 < 100; t_i2 = t_i2 + 1) {
                    t_newplayer.m_history_SkillRating[t_i2] = t_c.p_PopInt(0);
                    t_newplayer.m_history_Fitness[t_i2] = t_c.p_PopInt(0);
                    t_newplayer.m_history_Happiness[t_i2] = t_c.p_PopInt(0);
                    t_newplayer.m_history_Value[t_i2] = t_c.p_PopInt(0);
                }
                // Form holds five values, indices 0 to 4.
                for (int t_i3 = 0; t_i3 <= 4; t_i3 = t_i3 + 1) {
                    t_newplayer.m_form[t_i3] = t_c.p_PopFloat(0.0f);
                }
                t_newplayer.m_avgRating = t_c.p_PopFloat(0.0f);
                t_newplayer.m_avgRatingCount = t_c.p_PopInt(0);
                t_newplayer.m_height = t_c.p_PopInt(0);
                t_newplayer.m_weight = t_c.p_PopInt(0);
                t_newplayer.m_unlockedDetails = t_c.p_PopInt(0) == 1;
                t_newplayer.m_careerAvgRating = t_c.p_PopFloat(0.0f);
                t_newplayer.m_careerAvgRatingCount = t_c.p_PopInt(0);
                for (int t_i4 = 0; t_i4 < bb_std_lang.length(t_newplayer.m_skill); t_i4 = t_i4 + 1) {
                    t_newplayer.m_potential[t_i4] = t_c.p_PopFloat(0.0f);
                    // Potential is capped at 20 from above only. No lower bound is applied.
                    if (t_newplayer.m_potential[t_i4] > 20.0f) {
                        t_newplayer.m_potential[t_i4] = 20.0f;
                    }
                }
                t_newplayer.m_stat_injuries = t_c.p_PopInt(0);
                t_newplayer.m_transferbid = c_TBid.m_LoadFromData(t_c);
                t_newplayer.m_contractsigneddate = t_c.p_PopInt(0);
                t_newplayer.m_datesigned = t_c.p_PopInt(0);
                t_newplayer.m_goalsConceded = t_c.p_PopInt(0);
                t_newplayer.m_cleanSheets = t_c.p_PopInt(0);
                t_newplayer.m_careerGoalsConceded = t_c.p_PopInt(0);
                t_newplayer.m_careerCleanSheets = t_c.p_PopInt(0);
                t_newplayer.m_storedage = t_c.p_PopInt(0);
                // The fields from here on are optional so shorter save lines still load. Missing
                // values keep the constructor defaults, and a missing or zero nationality is
                // recomputed.
                if (t_c.p_More()) {
                    t_newplayer.m_shortagePlayer = t_c.p_PopInt(0) == 1;
                }

                if (t_c.p_More()) {
                    t_newplayer.m_nationality = t_c.p_PopInt(0);
                    if (t_newplayer.m_nationality == 0) {
                        t_newplayer.m_nationality = t_newplayer.p_GetNationality();
                    }
                } else {
                    t_newplayer.m_nationality = t_newplayer.p_GetNationality();
                }


                // The rewarded-ad counter is also skipped when the remaining field is empty,
                // leaving its default.
                if (t_c.p_More() && !t_c.p_Empty()) {
                    t_newplayer.m_matchesSinceLastRewardedAd = t_c.p_PopInt(0);
                }

                // m_myclub must be set before loading, since every player is tied to its id.
                t_newplayer.m_clubid = this.m_myclub.m_id;
                this.m_list_squad.p_AddLast19(t_newplayer);
            }
        }
        return 0;
    }

    public final void p_LoadStaffBoostCardData() {
        this.m_list_staffboostcards = new c_ArrayList32().m_ArrayList_new();
        String t_data = c_GameSave.m_GetCareerSlotData(8);
        c_SplitString t_lines = new c_SplitString().m_SplitString_new(t_data, "?");
        c_SplitString t_c = new c_SplitString().m_SplitString_new2("/");
        while (t_lines.advance()) {
            if (t_c.p_Split3(t_lines)) {
                StaffBoostCard t_nextCard = new StaffBoostCard().m_StaffBoostCard_new2();
                t_nextCard.p_Load6(t_c);
                this.m_list_staffboostcards.p_AddLast52(t_nextCard);
            }
        }
    }

    public final int p_LoadStaffData() {
        bb_various.g_Applog("Load Staff Data");

        String t_data = c_GameSave.m_GetCareerSlotData(1);
        c_SplitString t_lines = new c_SplitString().m_SplitString_new(t_data, "?");
        c_SplitString t_c = new c_SplitString().m_SplitString_new2("/");
        // The first line is skipped before the loop. The counter advances on empty lines too, so
        // each coach's array slot equals its line position. Empty lines leave that slot unchanged,
        // and a sixth non-empty line overflows the five-slot array.
        t_lines.advance();
        int t_i = 0;
        while (t_lines.advance()) {
            if (t_lines.p_Empty() == false) {
                this.m_coach[t_i] = new c_Person_Staff().m_Person_Staff_new();
                t_c.p_Split3(t_lines);
                this.m_coach[t_i].m_id = t_c.p_PopInt(0);
                this.m_coach[t_i].m_fname = c_NameMappings.m_GetMappedName(t_c.p_PopString(bb_empty.g_emptyString));
                this.m_coach[t_i].m_lname = c_NameMappings.m_GetMappedLastName(t_c.p_PopString(bb_empty.g_emptyString));
                this.m_coach[t_i].m_faceseed = t_c.p_PopInt(0);
                this.m_coach[t_i].m_startage = t_c.p_PopInt(0);
                this.m_coach[t_i].m_missedtraining = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_contract = t_c.p_PopInt(0);
                this.m_coach[t_i].m_contractattemptdate = t_c.p_PopInt(0);
                this.m_coach[t_i].m_contractattemptcount = t_c.p_PopInt(0);
                this.m_coach[t_i].m_stafftype = t_c.p_PopInt(0);
                this.m_coach[t_i].m_skill = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_fitness = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_youth = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_scouting = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_physio = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_currentSlot = t_c.p_PopString(bb_empty.g_emptyString);
                this.m_coach[t_i].m_ego = t_c.p_PopInt(0);
                this.m_coach[t_i].m_flamboyance = t_c.p_PopInt(0);
                this.m_coach[t_i].m_intelligence = t_c.p_PopInt(0);
                // Staff history interleaves three values per entry, in the order skill rating,
                // value, happiness. This differs from the four-value squad layout.
                for (int t_i2 = 0; t_i2 <= 99; t_i2 = t_i2 + 1) {
                    this.m_coach[t_i].m_history_SkillRating[t_i2] = t_c.p_PopInt(0);
                    this.m_coach[t_i].m_history_Value[t_i2] = t_c.p_PopInt(0);
                    this.m_coach[t_i].m_history_Happiness[t_i2] = t_c.p_PopInt(0);
                }
                // Any non-empty string marks details as unlocked, whatever its content.
                this.m_coach[t_i].m_unlockedDetails = t_c.p_PopString(bb_empty.g_emptyString).length() != 0;
                this.m_coach[t_i].m_meetingeffect_contract = t_c.p_PopInt(0);
                this.m_coach[t_i].m_meetingeffect_form = t_c.p_PopInt(0);
                this.m_coach[t_i].m_contractsigneddate = t_c.p_PopInt(0);
                this.m_coach[t_i].m_affect_happiness = t_c.p_PopFloat(0.0f);
                // These two are stored as floats but truncated to int on load.
                this.m_coach[t_i].m_affect_management = (int) t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_storedage = (int) t_c.p_PopFloat(0.0f);
                // Trailing fields are optional so shorter save lines still load. A missing or zero
                // nationality is recomputed.
                if (t_c.p_More()) {
                    this.m_coach[t_i].m_isIAP = t_c.p_PopInt(0) == 1;
                }

                if (t_c.p_More()) {
                    this.m_coach[t_i].m_nationality = t_c.p_PopInt(0);
                    if (this.m_coach[t_i].m_nationality == 0) {
                        this.m_coach[t_i].m_nationality = this.m_coach[t_i].p_GetNationality();
                    }
                } else {
                    this.m_coach[t_i].m_nationality = this.m_coach[t_i].p_GetNationality();
                }

                this.m_coach[t_i].m_clubid = this.m_myclub.m_id;
            }
            t_i = t_i + 1;
        }
        return 0;
    }

    public final int p_LoadTrophyLog(int t_slot) {
        String t_key = bb_empty.g_emptyString;
        String t_data = "";
        // A non-negative slot reads that slot's stored file. A negative slot reads the active
        // career's slot data.
        if (t_slot >= 0) {
            t_data = c_GameSave.m_LoadCareerDataFile(t_slot, 9, false, false);
        } else {
            c_GameSave.m_GetActiveCareer();
            t_data = c_GameSave.m_GetCareerSlotData(9);
        }
        c_TrophyLog.m_LoadTrophyLog(t_data);
        return 0;
    }

    public final void p_LoadTweaksData() {
        c_NewGUI.m_LoadTweaks(false, true);
        // Slot 14 is parsed only when the career data has an entry at index 14. Shorter career
        // data keeps the tweaks loaded just above.
        if(bb_std_lang.length(c_GameSave.m_currentCareerData) > 14) {
            c_Tweaks.parse(c_GameSave.m_GetCareerSlotData(14), false, false, false, false, 0, 7);
        }
    }

    public final boolean p_LockedFromConstruction(int t_facilityId) {
        // The id indexes the 12-entry cooldown array, so it must be 0–11. A facility is locked
        // only while on cooldown and when its category tweak outputs exactly 1.0.
        if (this.m_constructionCooldowns[t_facilityId].p_IsOnCooldown() == false) {
            return false;
        }
        c_TweakValueFloat t_t = c_TweakValueFloat.m_Get(c_ConstructionUtils.m_GetCategoryName(t_facilityId), "LockedWhenConstructing");
        return t_t.p_Output() == 1.0f;
    }

    public final boolean p_LockedFromConstruction2(String t_facilityNameKey) {
        int t_id = c_FacilitySlot.m_GetFacilityId(t_facilityNameKey);
        return p_LockedFromConstruction(t_id);
    }

    public final boolean p_LowEnergyUpsell() {
        // Only first-team energy is compared against the upsell threshold.
        return this.p_GetSquadEnergy(true) < bb_generated.g_tUpsell_EnergyUpsellAppear.p_Output();
    }

    public final int p_NewSeason(boolean t_rescueBrokenSave) {
        bb_std_lang.print("NewSeason");

        int t_newLeaguePosition = 1;
        if (t_rescueBrokenSave) {
            c_TCompetition t_comp = c_TCompetition.m_SelectById(this.m_myclub.m_leagueid);
            // A rescued save has no trustworthy table, so the club starts mid-table: a 20-team
            // league gives position 10.
            t_newLeaguePosition = t_comp.m_requiredTeamCount / 2;
        } else {
            this.p_NewSeason_Common();
            t_newLeaguePosition = this.m_myclub.p_GetActualLeague(false).p_GetTeamPosition(this.m_clubid);
        }

        this.m_seasonStartLeaguePosition = t_newLeaguePosition;
        this.m_endSeasonState = 2;

        if (!t_rescueBrokenSave) {
            // Club data is written into slot 3 before the club lists are erased and reloaded, so
            // the loop below reads this season's values back. The rescue path keeps whatever slot
            // 3 already holds.
            c_GameSave.m_currentCareerData[3] = this.p_GetClubData();
        }
        c_TNation.m_EraseClublists();
        c_TClub.m_LoadData(0);
        String[] t_param = bb_std_lang.split(c_GameSave.m_GetCareerSlotData(3), ",");
        int t_ec = 0;
        c_TClub t_cl = null;
        c_IDepEnumerator16 t_=c_TClub.m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            t_cl=t_.p_NextObject();
            if (t_cl.m_nationid == this.m_myclub.m_nationid) {
                // On rescue, league ids come from the reloaded club data. The entry is still
                // stepped over so continental ids stay aligned.
                if (!t_rescueBrokenSave) {
                    t_cl.m_leagueid = Integer.parseInt(t_param[t_ec].trim());
                }
                // each club takes three entries; the middle one is skipped here
                t_ec = t_ec + 2;
                t_cl.m_continentalcompid = Integer.parseInt(t_param[t_ec].trim());
                t_ec = t_ec + 1;
            } else {
                t_cl.m_continentalcompid = 0;
            }
        }

        this.m_list_finances.p_Clear();
        this.p_ResetSeasonStats();
        this.p_ResetPlayerSeasonStats();
        if (!t_rescueBrokenSave) {
            this.p_AgePlayersAndStaff();
        }
        this.m_lastManagerMonth = 2;

        c_FTUE t_ftue = c_FTUE.m_Get();
        t_ftue.p_SetFTUESeason(false);

        this.p_IncreaseSquadFitness(100.0f);

        for (int t_i = 0; t_i < 5; t_i = t_i + 1) {
            if (this.m_coach[t_i] != null) {
                this.m_coach[t_i].p_UpdateEnergy(100.0f);
            }
        }

        // Season rollover decays relationships. Board 80 gives an amount of -16 for relationship
        // 2. Relationships 1, 3 and 4 are all scaled from the fans value.
        if (!t_rescueBrokenSave) {
            this.p_UpdateRelationship(2, (-this.m_relation_Board * 0.2f), "NewSeason", true);
            this.p_UpdateRelationship(1, (-this.m_relation_Fans * 0.2f), "NewSeason", true);
            this.p_UpdateRelationship(3, (-this.m_relation_Fans * 0.1f), "NewSeason", true);
            this.p_UpdateRelationship(4, (-this.m_relation_Fans * 0.5f), "NewSeason", true);
            // The shareholder percentage drops by one per season and never goes below 1 here.
            if (this.m_shareholderPercentage > 1) {
                this.m_shareholderPercentage = this.m_shareholderPercentage - 1;
            }
        }

        this.m_mysponsors[0].m_term = -1;

        if (t_rescueBrokenSave) {
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_SAVECORRUPT", new String[] { "$amount", c_TextLTR.m_LTR2((int)bb_generated.g_tDebug_SaveCorruptBonus.m_value) }), null, bb_empty.g_emptyString, 1, null, 0);
        }

        return 0;
    }

    public final void p_NewSeason_Common() {
        this.m_stats_Seasons = this.m_stats_Seasons + 1;

        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Play10Seasons", 1.0f, true);
    }

    public final int p_NotEnoughCash() {
        // Existing quick messages are cleared first so this one shows alone for 1500 ms.
        c_TQuickMessage.m_ClearAll(true);
        c_TQuickMessage.m_Create(576, 384, bb_class_locale.g_LText("CMESSAGE_NOTENOUGHCASHSHORT", false, bb_class_locale.g_LLCODE_NONE), 1500, 2, null, 1.0f, "FFFFFF");

        bb_data_sounds.g_PostSound(c_AudioData_General.m_ERROR);

        return 0;
    }

    public final boolean p_OnTeam(int t_t, int t_level) {
        // Only level 0 can match the player's club.
        if (t_level != 0) {
            return false;
        }
        if (t_t != this.m_clubid) {
            return false;
        }
        return true;
    }

    public final boolean p_OnTeam2(int t_t) {
        if (t_t != this.m_clubid) {
            return false;
        }
        return true;
    }

    public final void p_OpenUnopenedPacks() {
        c_PendingPackSave.m_OpenUnopenedPacks();
    }

    public final int p_PersonNameExists(c_Person t_newperson) {
        // Last names over 10 characters are reported as taken, so callers treat them like
        // duplicates. Matching is exact and case-sensitive.
        if (t_newperson.m_lname.length() > 10) {
            return 1;
        }
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_coach); t_i = t_i + 1) {
            if (this.m_coach[t_i] != null) {
                if (this.m_coach[t_i].m_lname.compareTo(t_newperson.m_lname) == 0) {
                    return 1;
                }
            }
        }
        if (this.m_list_squad != null && this.m_list_squad.p_IsEmpty() == false) {
            c_IDepEnumerator6 t_=this.m_list_squad.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                if (t_.p_NextObject().m_lname.compareTo(t_newperson.m_lname) == 0) {
                    return 1;
                }
            }
        }
        return 0;
    }

    public final int p_Play2() {
        bb_disclog.g_DiscLog("Playing a match " + String.valueOf(bb_gamestate.g_player.p_GetMatchesPlayed(1)));
        HomeBrew.reportStatus();

        c_TFixture t_fixture = this.p_GetNextFixture();
        // The first pre-match event whose Execute2 returns true halts match start after the
        // pre-match tweaks are set. Later events do not run on this call.
        c_Enumerator24 t_=m_preMatchEvents.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            boolean t_event=t_.p_NextObject().p_Execute2();
            if (t_event) {
                this.p_SetPreMatchTweaks();
                return 0;
            }
        }

        // This assumes a next fixture exists, since its date is read without a check.
        this.p_CheckPreMatchTweetsAndMessages(t_fixture.m_sdate);
        bb_gamestate.g_player.p_SkipToDate(t_fixture.m_sdate, 0, 0);
        c_Transition_Base t_trans = null;
        String t_currentScreenName = c_GShell.m_GetCurrent2().name;
        // The home screen gets its own exit transition. Every other screen slides.
        if (t_currentScreenName.compareTo("home") == 0) {
            t_trans = (new c_Transition_CoreLoop_HomeOut()).m_Transition_CoreLoop_HomeOut_new(1);
        } else {
            t_trans = (new c_Transition_SlideFromRight()).m_Transition_SlideFromRight_new();
        }
        c_TScreen_LeagueFixtures.m_SetUpScreen(t_fixture, t_currentScreenName, t_trans);

        return 0;
    }

    public final int p_PlayNextMatch() {
        this.p_SetUpPreviousPositionData();

        c_TFixture t_fixture = this.p_GetNextFixture();
        if (t_fixture != null) {
            int t_playToDate = 0;
            c_TCompetition t_comp = c_TCompetition.m_SelectById(t_fixture.m_compid);
            int t_nextRound = t_comp.p_GetNextRound();
            // If the competition has not reached the fixture's round, the game plays up to the
            // next round's date instead of opening the match.
            if (t_comp != null && t_nextRound < t_fixture.m_round) {
                t_playToDate = t_comp.p_GetRoundDate(t_nextRound);
            } else {
                // A fixture counts as ready only when both team ids are 1 or more. Otherwise play
                // stops the day before the next round.
                if (t_fixture.p_GetHomeTeamId(null) >= 1 && t_fixture.p_GetAwayTeamId(null) >= 1) {
                    this.p_SetAttendance(t_comp, t_fixture);

                    // An attendance of 0 means none was set, so the fixture generates its own.
                    if (this.m_attendance == 0) {
                        t_fixture.p_GenerateAttendance();
                    } else {
                        t_fixture.m_attendance = this.m_attendance;
                    }

                    c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, (new c_Transition_SlideFromRight()).m_Transition_SlideFromRight_new(), true, 0, false, c_TScreen_FormationMenu.m_PREMATCH);

                    return 0;
                }
                t_playToDate = t_comp.p_GetRoundDate(t_nextRound) - 1;
            }

            String t_param = bb_empty.g_emptyString;
            c_TScreen_ProgressLoad.m_SetUpScreen("PlayToDate", t_playToDate, t_param);
        }
        return 0;
    }

    public final int p_PlayToDate(int t_playToDate, boolean t_results) {
        bb_std_lang.print("PlayToDate:" + String.valueOf(t_playToDate));

        // This records whether a next fixture existed before any days were played. The loop's
        // early exit depends on it.
        boolean t_foundFirstCurrentFixture = true;
        if (this.p_GetNextFixture() == null) {
            t_foundFirstCurrentFixture = true;
        } else {
            t_foundFirstCurrentFixture = false;
        }

        // In the FTUE season, results up to the target date are forced before simulation.
        if (c_FTUE.m_Get().p_IsFTUESeason()) {
            c_FTUE.m_Get().p_ForceMatchResults(t_playToDate);
        }

        boolean t_seasonEnd = false;
        int t_fixturesthisday;
        // The date is advanced before fixtures are played, so the starting day itself is never
        // simulated.
        do {
            this.m_date.addDays(1);
            t_fixturesthisday = c_TCompetition.m_PlayFixtures();
            // If a next fixture existed when the call began, this test is false and the date rules
            // below decide when to stop. If none existed, the loop stops on the first day with
            // fixtures once a new next fixture appears.
            if (t_fixturesthisday != 0 && t_foundFirstCurrentFixture && this.p_GetNextFixture() != null) {
                break;
            }
            // Fixtures before the target date never stop the loop. The target date always stops
            // it. After the target, the first day with fixtures stops it.
            if (this.m_date.m_sdate < t_playToDate) {
                t_fixturesthisday = 0;
            }
            if (this.m_date.m_sdate == t_playToDate) {
                t_fixturesthisday = 1;
            }
            // Week 1, day 1 marks the season end. It also stops the loop and suppresses the save
            // below.
            if (this.m_date.p_GetWeek() == 1 && this.m_date.getDay() == 1) {
                t_seasonEnd = true;
            }
        } while (t_fixturesthisday == 0 && t_seasonEnd == false);

        this.p_SetUpNewPositionData();

        if (!t_seasonEnd) {
            this.p_QueueSaveCareer(true);
        }

        c_TFixture t_fixture = bb_gamestate.g_player.p_GetPrevFixture();

        if (t_fixture != null) {
            c_TCompetition.m_SelectById(t_fixture.m_compid);
        }

        if (t_results) {
            c_TScreen_Results.m_SetUpScreen(t_fixture, null);
        }

        return 0;
    }

    public final void p_QueueLocalNotification(String sMessage) {
        if (this.m_fname.compareTo(bb_empty.g_emptyString) == 0) {
            // This branch reads lname.charAt(0), so lname must be non-empty whenever fname is
            // empty.
            sMessage = bb_std_lang.replace(sMessage, "$initial", String.valueOf(this.m_lname.charAt(0)));
            sMessage = bb_std_lang.replace(sMessage, "$userlastname", this.m_lname);
        }
        else
            if (this.m_lname.compareTo(bb_empty.g_emptyString) == 0) {
            sMessage = bb_std_lang.replace(sMessage, "$initial", String.valueOf(this.m_fname.charAt(0)));
            sMessage = bb_std_lang.replace(sMessage, "$userlastname", this.m_fname);
        }
        else {
            sMessage = bb_std_lang.replace(sMessage, "$initial", String.valueOf(this.m_fname.charAt(0)));
            sMessage = bb_std_lang.replace(sMessage, "$userlastname", this.m_lname);
        }

        c_SocialHub.m_Instance2().p_ScheduleLocalNotification(0, sMessage, bb_generated.g_tNotificationsConfig_LocalSchedule.p_Output());
    }

    public final void p_QueueLocalNotification2() {
        // Notifications are built only while the notifications state equals 2.
        if (bb_generated.g_tNotificationsData_State.m_value != 2.0f) {
            return;
        }
        {
            c_TFixture nextFixture = this.p_GetNextFixture();
            c_ArrayList10 players = this.p_GetSquad(false);
            int nNumSquadMembers = players.p_Size();
            c_TClub opponentClub = null;
            if (nextFixture != null) {
                opponentClub = c_TClub.m_SelectById(nextFixture.p_GetOpponentId(this.m_clubid), false);
            }
            String sLocal;
            // A cup final outranks every other notification. Then come an unoccupied facility, a
            // construction one match from done, empty sponsor slots, an unfit first-eleven player,
            // a board review, the transfer window, squad energy, concern, and finally a random
            // type.
            if (nextFixture != null && nextFixture.p_IsCupFinal(false)) {
                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_CUPWIN",
                    false, bb_class_locale.g_LLCODE_NONE);
                sLocal = bb_std_lang.replace(sLocal, "$competition",
                    c_TextLTR.m_LTR(c_TCompetition.m_SelectById(nextFixture.m_compid).m_tla));
            }
            else {
                int emptyFacilityId = this.p_GetUnoccupiedFacility();
                // A negative id means no facility is unoccupied. The loop below then reuses the
                // variable as a facility index.
                if (emptyFacilityId < 0) {
                    // A construction that finishes after one more match
                    for (emptyFacilityId = 0; emptyFacilityId < 12; emptyFacilityId++) {
                        if (this.m_constructionCooldowns[emptyFacilityId].p_IsOnCooldown()) {
                            c_Cooldown_Base cooldown = this.m_constructionCooldowns[emptyFacilityId].m_component;
                            // Type 0 is cast to the match-count cooldown. A value of 1 means one
                            // match is left.
                            if (cooldown.p_GetType() == 0 && ((CooldownMatches) cooldown).value == 1) {
                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_CONSTRUCTION",
                                    false, bb_class_locale.g_LLCODE_NONE);
                                sLocal = bb_std_lang.replace(sLocal, "$facility", bb_various.g_GetStringFacility(emptyFacilityId, false));
                                this.p_QueueLocalNotification(sLocal);
                                return;
                            }
                        }
                    }
                    // Sponsor checks read the global bb_.g_player, not this instance.
                    int facilityLevel = bb_gamestate.g_player.m_facilities[10];
                    // Check for empty sponsor slots
                    do {
                        // Slot 0 counts as filled while the first-time-user flow is enabled, so no
                        // empty-sponsor message appears then.
                        if (bb_gamestate.g_player.m_mysponsors[0].m_term > 0 || c_FTUE.m_Get().p_IsEnabled()) {
                            // Slot 1 is checked only from facility level 2, and slot 2 only from
                            // level 4. Below those levels an empty slot is ignored.
                            if (bb_gamestate.g_player.m_mysponsors[1].m_term > 0 || facilityLevel < 2) {
                                if (bb_gamestate.g_player.m_mysponsors[2].m_term > 0 || facilityLevel < 4) {
                                    c_Person_Player.m_sortby = 25;
                                    players.p_Sort2(false, null);

                                    {
                                        if (opponentClub != null) {
                                            for (int i1 = 0; i1 < nNumSquadMembers; i1++) {
                                                c_Person_Player player = players.p_Get6(i1);
                                                // This relies on sort 25 placing players with selno
                                                // 10 or less first. The scan stops at the first
                                                // player above 10.
                                                if (player.m_selno > 10) {
                                                    break;
                                                }
                                                if (player.m_injured > 0 || player.m_ban > 0) {
                                                    sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_REPLACEINFIRST11",
                                                        false, bb_class_locale.g_LLCODE_NONE);
                                                    sLocal = bb_std_lang.replace(sLocal, "$playerlastname", player.m_lname);
                                                    sLocal = bb_std_lang.replace(sLocal, "$nextopponent", c_TextLTR.m_LTR(opponentClub.m_tla));
                                                    this.p_QueueLocalNotification(sLocal);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    // The one-match board review applies only when the first board
                                    // target has matchlimit 1.
                                    if (c_BoardTarget.m_glist == null || c_BoardTarget.m_glist.p_Size() <= 0 || c_BoardTarget.m_glist.p_Get6(0).m_matchlimit != 1) {
                                        // -1 selects the one-match transfer text. Other negative
                                        // values can still reach the numbered text under random
                                        // type 3.
                                        if (this.p_TransferWindowRemaining(true) == -1) {
                                            sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_TRANSFEROPEN_1MATCH",
                                                false, bb_class_locale.g_LLCODE_NONE);
                                        }
                                        else {
                                            // Squad energy below 40 gives the tired-squad message,
                                            // but only when the next opponent is known.
                                            if (this.p_GetSquadEnergy(true) < 40f && opponentClub != null) {
                                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_TIREDSQUAD",
                                                    false, bb_class_locale.g_LLCODE_NONE);
                                                sLocal = bb_std_lang.replace(sLocal, "$nextopponent", c_TextLTR.m_LTR(opponentClub.m_tla));
                                            }
                                            else {
                                                if (opponentClub != null) {
                                                    c_Person_Player.m_sortby = 25;
                                                    players.p_Sort2(false, null);
                                                    for (int i1 = 0; i1 < nNumSquadMembers; i1++) {
                                                        c_Person_Player player = players.p_Get6(i1);
                                                        // Only a concern above 90 percent triggers this. The
                                                        // first such player in sort order is named.
                                                        if (player.p_GetPercentageConcern_Highest() > 90.0f) {
                                                            sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_CONCERNEDPLAYER",
                                                                false, bb_class_locale.g_LLCODE_NONE);
                                                            sLocal = bb_std_lang.replace(sLocal, "$playerlastname", player.m_lname);
                                                            sLocal = bb_std_lang.replace(sLocal, "$nextopponent", c_TextLTR.m_LTR(opponentClub.m_tla));
                                                            this.p_QueueLocalNotification(sLocal);
                                                            return;
                                                        }
                                                    }
                                                }
                                                {
                                                    // Try the remaining notification types in random order
                                                    c_IntStack types = new c_IntStack().m_IntStack_new(new int[] { 0, 1, 2, 3, 4 });

                                                    while (types.p_Length2() > 0) {
                                                        // Each pass picks one of the remaining types. A type
                                                        // whose conditions fail is removed at the end of the
                                                        // pass, so each is tried at most once.
                                                        int index = bb_functions.g_Rand(0, types.p_Length2());
                                                        int randType = types.p_Get6(index);
                                                        if (randType == 0) {
                                                            if (opponentClub != null) {
                                                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_TACTICSNEXTOPP",
                                                                    false, bb_class_locale.g_LLCODE_NONE);
                                                                sLocal = bb_std_lang.replace(sLocal, "$nextopponent", c_TextLTR.m_LTR(opponentClub.m_tla));
                                                                this.p_QueueLocalNotification(sLocal);
                                                                return;
                                                            }
                                                        }
                                                        else if (randType == 2) {
                                                            if (c_BoardTarget.m_glist != null && c_BoardTarget.m_glist.p_Size() > 0) {
                                                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_BOARDREVIEW_NUMMATCHES", false, bb_class_locale.g_LLCODE_NONE);
                                                                sLocal = bb_std_lang.replace(sLocal, "$num", c_TextLTR.m_LTR2(c_BoardTarget.m_glist.p_Get6(0).m_matchlimit));
                                                                this.p_QueueLocalNotification(sLocal);
                                                                return;
                                                            }
                                                        }
                                                        else
                                                            if (randType == 3) {
                                                            int iWindow;
                                                            if ((iWindow = this.p_TransferWindowRemaining(true)) < 0) {
                                                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_TRANSFEROPEN_NUMMATCHES",
                                                                    false, bb_class_locale.g_LLCODE_NONE);
                                                                sLocal = bb_std_lang.replace(sLocal, "$num", c_TextLTR.m_LTR2(iWindow));
                                                                this.p_QueueLocalNotification(sLocal);
                                                                return;
                                                            }
                                                        }
                                                        else
                                                            if (randType == 4) {
                                                            if (nNumSquadMembers > 0 && opponentClub != null) {
                                                                c_Person_Player player = players.p_Get6(bb_functions.g_Rand(0, nNumSquadMembers));
                                                                if (player != null) {
                                                                    sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_RANDPLAYER_MANOFMATCH",
                                                                        false, bb_class_locale.g_LLCODE_NONE);
                                                                    sLocal = bb_std_lang.replace(sLocal, "$playerlastname", player.m_lname);
                                                                    sLocal = bb_std_lang.replace(sLocal, "$nextopponent", c_TextLTR.m_LTR(opponentClub.m_tla));
                                                                    this.p_QueueLocalNotification(sLocal);
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                        types.p_Remove(index);
                                                    }
                                                }
                                                // If no random type applies, nothing is queued.
                                                return;
                                            }
                                        }
                                    }
                                    else {
                                        sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_BOARDREVIEW_1MATCH",
                                            false, bb_class_locale.g_LLCODE_NONE);
                                    }
                                }
                                else {
                                    sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_EMPTYSPONSOR",
                                        false, bb_class_locale.g_LLCODE_NONE);
                                }
                            }
                            else {
                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_EMPTYSPONSOR",
                                    false, bb_class_locale.g_LLCODE_NONE);
                            }
                            break;
                        }
                        // Reached when sponsor slot 0 has no term and the first-time-user flow is
                        // off.
                        sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_EMPTYSPONSOR",
                            false, bb_class_locale.g_LLCODE_NONE);
                    } while (false);
                }
                else {
                    sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_EMPTYFACILITY",
                        false, bb_class_locale.g_LLCODE_NONE);
                    sLocal = bb_std_lang.replace(sLocal, "$facility", bb_various.g_GetStringFacility(emptyFacilityId, false));
                }
            }
            this.p_QueueLocalNotification(sLocal);
        }
    }

    public final void p_QueueQuickSave(boolean isRespectFTUE) {
        // No quick save is queued while the global matchplayed value is 2.
        if (bb_gamestate.g_player.m_matchplayed == 2) {
            return;
        }
        // Equivalent to: queue unless isRespectFTUE is set and the first-time-user flow is
        // enabled.
        if (!isRespectFTUE || (isRespectFTUE && !c_FTUE.m_Get().p_IsEnabled())) {
            c_GameSave.m_queueQuickSave = true;
        }
    }

    public final void p_QueueSaveCareer(boolean isRespectFTUE) {
        if (!isRespectFTUE || (isRespectFTUE && !c_FTUE.m_Get().p_IsEnabled())) {
            c_GameSave.m_queueSaveCareer = true;
        }
    }

    public final int p_QuickSave(boolean debugLog) {
        bb_various.g_Applog("QuickSave");
        // The flag is cleared before the guards, so a refused save is not retried until it is
        // queued again.
        c_GameSave.m_queueQuickSave = false;
        if (bb_generated.g_tMatch_InProgress.p_Output() != 0f) {
            return 0;
        }
        if (bb_generated.g_tDebug_SetTeamStrength.m_value == 1.0f) {
            return 0;
        }
        if (TScreenEndSeason.screen != null) {
            return 0;
        }
        // Only end-of-season states 0 and 3 allow saving.
        if (this.m_endSeasonState != 0 && this.m_endSeasonState != 3) {
            return 0;
        }
        if (this.m_date == null) {
            return 0;
        }
        if (this.m_clubid == 0) {
            return 0;
        }

        // Save global user data
        c_GameSave.m_SaveGlobalData(c_TPlayer.m_GetGlobalData());

        p_SaveCommon();

        // The timestamp is recorded before the career save, after the global and common data are
        // written.
        m_lastSaveMS = bb_app.g_Millisecs();

        // Save current career
        c_GameSave.m_SaveCurrentCareer();

        bb_std_lang.forceGC();
        return 0;
    }

    public final boolean p_ReachedRegularSquadLimit() {
        return this.p_GetSquadSize() >= this.p_GetRegularSquadLimit();
    }

    public final void p_RedeemCardPack(String sPackName) {
        c_PendingPackSave.m_RedeemCardPack(sPackName);
    }

    public final void p_RefreshAddictedRatingIds(boolean player, boolean staff) {
        // The label lets a null random pick leave the player block without touching the stored id.
        refreshPlayer:
        if (player) {
            int totalPlayers = this.p_GetSquad(false).p_Size();
            int playerid = 0;
            if (totalPlayers != 0) {
                while (true) {
                    if (totalPlayers != 1) {
                        c_Person_Player rand;
                        if ((rand = this.p_GetRandomPlayer()) == null) break refreshPlayer;

                        playerid = rand.m_id;
                        // With more than one player, this loop retries until the id differs from
                        // the current pick. It ends only if the squad holds at least two distinct
                        // ids.
                        if (playerid != this.m_addictedRatingPlayerId) break;
                    } else {
                        // With a single player the same player may be chosen again.
                        playerid = this.p_GetRandomPlayer().m_id;
                        break;
                    }
                }
            }
            this.m_addictedRatingPlayerId = playerid;
        }
        if (staff) {
            int totalStaff;
            int staffid;
            if ((totalStaff = this.p_CountStaff()) == 0) {
                staffid = -1;
            }
            else {
                while (true) {
                    if (totalStaff != 1) {
                        c_Person_Staff rand;
                        // Unlike the player branch, a null pick returns from the method and leaves
                        // the staff id unchanged.
                        if ((rand = this.p_GetRandomStaff()) == null) return;

                        staffid = rand.m_id;
                        if (staffid != this.m_addictedRatingStaffId) break;
                    } else {
                        staffid = this.p_GetRandomStaff().m_id;
                        break;
                    }
                }
            }
            this.m_addictedRatingStaffId = staffid;
        }
    }

    public final void p_RefreshSponsorUse() {
        // Counts tweak flags HasSponsor1 to HasSponsor3 that equal 1.
        int i = 0;
        int sponsors = 0;
        do {
            ++i;
            if ((int)c_TweakValueFloat.m_Get("Club", "HasSponsor" + String.valueOf(i)).m_value == 1) {
                ++sponsors;
            }
        } while (i < 3);
        // Advances DisabledSponsor by one, wrapping above 3 and clamping below 1. While fewer than
        // 3 sponsors exist, it is pushed past them. Example: with 2 sponsors and a stored value of
        // 3, 4 wraps to 1, and 1 ≤ 2 gives 3. With 3 sponsors it cycles 1, 2, 3, 1.
        int number = (int)c_TweakValueFloat.m_Get("Club", "DisabledSponsor").m_value + 1;
        if (number > 3) {
            number = 1;
        }
        if (number < 1) {
            number = 1;
        }
        if (sponsors < 3 && number <= sponsors) {
            number = sponsors + 1;
        }
        c_TweakValueFloat.m_Set("Club", "DisabledSponsor", number);
        bb_std_lang.print("Disabled Sponsor: " + String.valueOf((int)c_TweakValueFloat.m_Get("Club", "DisabledSponsor").m_value));
    }

    public final int p_ReleasePlayer(c_Person_Player player, boolean createNews) {
        bb_std_lang.print("ReleasePlayer:" + player.m_lname);
        // The refresh runs while the player is still in the squad. It avoids the same id only if
        // the squad has more than one player.
        if (this.m_addictedRatingPlayerId == player.m_id) {
            this.p_RefreshAddictedRatingIds(true, false);
        }
        AnalyticsHelper.getInstance().sendSoldPlayer(player, 0);
        this.m_list_squad.p_Remove6(player);
        int newClubId = 0;
        c_Person_Character pressOfficer = this.p_GetCharacterByType(3);
        final c_Person_Character personCharacter = pressOfficer;
        String template = null;
        final c_Person_Player subPlayer = player;
        int rand = 0;
        // Prospects skip tweets, formation refill and release counters. They get club id 0 and are
        // archived with new club 0.
        if (player.m_prospect == 0) {
            if (player.p_Retiring()) {
                if (createNews) {
                    template = "TWEET_PRESS_RETIREDPLAYER";
                    c_Messages.m_CreateTweet(personCharacter, personCharacter.p_TweetRand(template, null, subPlayer, null, 0), 0, 0.0f, null, true);
                    if (subPlayer.m_contract == 0 && !player.p_Tweet_PartingShot()) {
                        if (pressOfficer != null && player.p_GetHappiness() > 66.0f) {
                            template = "TWEET_PRESS_RELEASEPARTINGSHOT_HAPPY";
                            c_Messages.m_CreateTweet(personCharacter, personCharacter.p_TweetRand(template, null, subPlayer, null, 0), 0, 0.0f, null, true);
                        }
                    }
                }
                // A retiring player is archived under this club's id.
                newClubId = m_clubid;
                player.m_retired = true; //Retire!
            }
            else {
                if (createNews) {
                    template = "TWEET_PRESS_RELEASEPLAYER";
                    c_Messages.m_CreateTweet(personCharacter, personCharacter.p_TweetRand(template, null, subPlayer, null, 0), 0, 0.0f, null, true);

                    if (subPlayer.m_contract == 0 && !player.p_Tweet_PartingShot()) {
                        if (pressOfficer != null && player.p_GetHappiness() > 66.0f) {
                            template = "TWEET_PRESS_RELEASEPARTINGSHOT_HAPPY";
                            c_Messages.m_CreateTweet(personCharacter, personCharacter.p_TweetRand(template, null, subPlayer, null, 0), 0, 0.0f, null, true);
                        }
                    }
                }
                // rand is always 0 here.
                c_TClub newClub = c_TClub.m_GetProspectiveClub(player.p_GetStarRating2(false, false, false, -1, -1), rand);
                if (newClub != null) {
                    newClubId = newClub.m_id;
                    // The squad is generated only when a club is found. Otherwise the player is
                    // archived with club id 0.
                    newClub.p_GenerateSquad(true, true);
                }
            }
            // Refills the formation from the squad after the player has been removed from it.
            this.m_formation.p_FillSpaces(this.m_list_squad, false);
            int[] transfersReleased = this.m_stats_TransfersReleased;
            ++transfersReleased[0];
            ++transfersReleased[1];
        }
        else {
            player.m_clubid = 0;
        }
        bb_std_lang.print(player.m_lname + " added to archive with club id:" + String.valueOf(newClubId));
        this.m_map_archive.p_Set42(player.m_id, new c_ArchivedPlayerData().m_ArchivedPlayerData_new(player.m_id, newClubId, player.m_skill, player.m_retired));
        c_Messages.m_RefreshStoredPerson(player.m_id, 1, true, true);

        this.p_CheckSquadAchievements();
        this.p_QueueQuickSave(true);
        return 0;
    }

    public final void p_ReleasePlayerMessage(c_Person_Player player, String message) {
        String playerName = player.p_GetName3(true, false);
        String text = c_Messages.m_GetFormattedMessageString(message, new String[] { "$playername", playerName });
        // The callback releases the player when the message is acted on.
        c_Messages.m_InstantMessage(bb_gamestate.g_assistant, text, player, bb_empty.g_emptyString, 0, new c_CallFunc_ReleasePlayer().m_CallFunc_ReleasePlayer_new(player), 512);
    }

    public final int p_ReleaseStaff(c_Person_Staff st) {
        bb_std_lang.print("RELEASING STAFF MEMBER: " + st.p_GetFullName(false));
        // Every slot is checked. Each other non-null coach loses 15 happiness for each slot that
        // does not hold st.
        for (int i = 0; i < bb_std_lang.length(this.m_coach); ++i) {
            if (this.m_coach[i] == st) {
                this.m_coach[i] = null;
            }
            else {
                if (this.m_coach[i] == null) {
                    continue;
                }
                this.m_coach[i].p_AffectHappiness(-15.0f);
            }
        }
        // The pick is refreshed only when the released member was the current pick, and only after
        // the slot has been cleared.
        if (st.m_id == this.m_addictedRatingStaffId) {
            this.p_RefreshAddictedRatingIds(false, true);
        }
        st.m_clubid = 0;
        c_Messages.m_RefreshStoredPerson(st.m_id, 2, true, true);
        this.p_CheckStaffAchievements();
        this.p_QueueQuickSave(true);
        return 0;
    }

    public final void p_RemoveFromShortlist(String loid) {
        c_Node18 node = this.m_list_shortlisted.p_FirstNode();
        while (node != null) {
            String entry = node.p_Value();
            // An entry matches when its text before the first '/' equals loid; an entry without
            // '/' matches on its whole text. The loop removes only the first match.
            String[] entryComponents = bb_std_lang.split(entry, "/");
            if (entryComponents[0].compareTo(loid) == 0) {
                node.p_Remove3();
                break;
            }
            node = node.p_NextNode();
        }
        // A further removal by the bare loid value.
        this.m_list_shortlisted.p_Remove2(loid);
    }

    public final void p_ResetHomeContinueText() {
        bb_generated.g_tMenu_HomeContinueText.m_value =
            bb_class_locale.g_LText("pme_Match", false, bb_class_locale.g_LLCODE_NONE);
    }

    public final int p_ResetPlayerSeasonStats() {
        // Resets season figures for current squad members only. avgRating and its count are
        // cleared together so the average restarts from zero.
        c_IDepEnumerator6 e = this.m_list_squad.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            c_Person_Player player = e.p_NextObject();
            player.m_apps = 0;
            player.m_subs = 0;
            player.m_goals = 0;
            player.m_assists = 0;
            player.m_yellows = 0;
            player.m_reds = 0;
            player.m_motm = 0;
            player.m_stat_injuries = 0;
            player.m_avgRating = 0f;
            player.m_avgRatingCount = 0;
            player.m_goalsConceded = 0;
            player.m_cleanSheets = 0;
        }
        return 0;
    }

    // Index 0 holds the current season's stats; index 1 (career) is left untouched.
    public final int p_ResetSeasonStats(){
        m_stats_Won[0]=0;
        m_stats_Drawn[0]=0;
        m_stats_Lost[0]=0;
        m_stats_BiggestWinScr1[0]=0;
        m_stats_BiggestWinScr2[0]=0;
        m_stats_BiggestWinOpp[0]=bb_empty.g_emptyString;
        m_stats_BiggestWinSDate[0]=0;
        m_stats_BiggestLossScr1[0]=0;
        m_stats_BiggestLossScr2[0]=0;
        m_stats_BiggestLossOpp[0]=bb_empty.g_emptyString;
        m_stats_BiggestLossSDate[0]=0;
        m_stats_TransfersIn[0]=0;
        m_stats_TransfersInTotal[0]=0;
        m_stats_TransfersOut[0]=0;
        m_stats_TransfersOutTotal[0]=0;
        m_stats_TransfersReleased[0]=0;
        m_stats_YouthSigned[0]=0;
        m_stats_GoalsFor[0]=0;
        m_stats_GoalsAgainst[0]=0;
        m_stats_CurrentWinningStreak[0]=0;
        m_stats_CurrentUnbeatenStreak[0]=0;
        m_stats_CurrentLosingStreak[0]=0;
        m_stats_LongestWinningStreak[0]=0;
        m_stats_LongestUnbeatenStreak[0]=0;
        m_stats_LongestLosingStreak[0]=0;
        return 0;
    }

    public final int p_SaveCareer(){
        bb_various.g_Applog("SaveCareer");
        c_GameSave.m_queueSaveCareer=false;
        // The queued-save flag is cleared before these early exits, so a skipped save is not
        // retried from the queue.
        if(bb_generated.g_tDebug_SetTeamStrength.m_value==1.0f)return 0;
        if(TScreenEndSeason.screen!=null)return 0;
        // Nothing is written until a date and a non-zero club id exist.
        if(m_date!=null && m_clubid!=0){
            c_GameSave.m_SaveGlobalData(m_GetGlobalData());
            // SaveCommon fills slots 0-2, 5-12, 14 and 15. Slots 3 and 4 are only filled here, so
            // a save through SaveCommon alone leaves them as they were.
            p_SaveCommon();
            c_GameSave.m_currentCareerData[3]=p_GetClubData();
            c_GameSave.m_currentCareerData[4]=p_GetCompetitionData();
            m_lastSaveMS=bb_app.g_Millisecs();
            c_GameSave.m_SaveCurrentCareer();
            bb_std_lang.forceGC();
        }
        return 0;
    }

    public final void p_SaveCommon(){
        // Time played is updated first so the player data written into slot 0 includes it.
        p_UpdateTimePlayedCareer();
        c_GameSave.m_currentCareerData[0]=p_GetPlayerData();
        c_GameSave.m_currentCareerData[1]=p_GetStaffData();
        c_GameSave.m_currentCareerData[2]=p_GetSquadData();
        c_GameSave.m_currentCareerData[5]=p_GetFinanceData();
        c_GameSave.m_currentCareerData[6]=p_GetCoachingCardData();
        c_GameSave.m_currentCareerData[7]=p_GetManagerCardData();
        c_GameSave.m_currentCareerData[8]=p_GetStaffBoostCardData();
        c_GameSave.m_currentCareerData[9]=c_TrophyLog.m_GetTrophyLog();
        c_GameSave.m_currentCareerData[10]=p_GetMessageDataPlayer();
        c_GameSave.m_currentCareerData[11]=p_GetBoardTargetData();
        c_GameSave.m_currentCareerData[12]=p_GetSquadArchiveData();
        c_GameSave.m_currentCareerData[14]=c_Tweaks.m_SaveString(2,true);
        c_GameSave.m_currentCareerData[15]=p_GetShortlistedData();
        c_PendingPackSave.m_HandleCareerSave();
    }

    public final boolean p_SellCard( c_Card t_c ){
        boolean _l_ret = false;
        int _l_type = t_c.getType();
        int _l_cardval = 0;
        String _l_log = "";
        // Card type 4 is coaching, 3 is manager and 6 is staff boost. Any other type returns false
        // without touching the bank.
        if(_l_type==4){
            c_CoachingCard _l_coachingcard = (c_CoachingCard)(t_c);
            _l_cardval = _l_coachingcard.p_GetSellPrice();
            _l_ret = m_list_coachingcards.p_Remove13(_l_coachingcard);
            if(_l_ret)AnalyticsHelper.getInstance().cardUsed(t_c);
            _l_log = "SoldCoachingCard";
        }else if(_l_type==3){
            c_ManagerCard _l_managercard = (c_ManagerCard)(t_c);
            _l_cardval = _l_managercard.p_GetSellPrice();
            _l_ret = m_list_managercards.p_Remove14(_l_managercard);
            if(_l_ret)AnalyticsHelper.getInstance().cardUsed(t_c);
            _l_log = "SoldManagerCard";
        }else if(_l_type==6){
            StaffBoostCard _l_staffboostcard = (StaffBoostCard)(t_c);
            _l_cardval = _l_staffboostcard.p_GetSellPrice();
            _l_ret = m_list_staffboostcards.p_Remove15(_l_staffboostcard);
            if(_l_ret)AnalyticsHelper.getInstance().cardUsed(t_c);
            _l_log = "SoldStaffBoostCard";
        }
        // The bank is only credited when the card was actually removed from its list, so selling a
        // card not held pays nothing.
        if(!_l_ret)return false;
        p_UpdateBank(_l_cardval,_l_log,true,true);
        return true;
    }

    public final int p_SellPlayer( c_Person_Player t_pp,c_TBid t_bid ){
        c_TClub _l_c = c_TClub.m_SelectById(t_bid.m_clubid,false);
        int _l_amt = t_bid.p_GetOffer();
        p_UpdateBank(_l_amt,"soldPlayer",true,true);
        AnalyticsHelper.getInstance().sendSoldPlayer(t_pp,_l_amt);
        // Index 0 is the season total and index 1 is the career total. Both are bumped together.
        this.m_stats_TransfersOut[0]+=1;
        this.m_stats_TransfersOutTotal[0]+=_l_amt;
        this.m_stats_TransfersOut[1]+=1;
        this.m_stats_TransfersOutTotal[1]+=_l_amt;
        for(int _l_a=0;_l_a<=1;_l_a=_l_a+1){
            // Each slot must already hold a c_SaleInfoData. A sale replaces the record only when
            // it is strictly higher, so equal prices keep the earlier player.
            if(m_stats_BiggestSale[_l_a].m_price < _l_amt){
                m_stats_BiggestSale[_l_a]=(new c_SaleInfoData()).m_SaleInfoData_new(String.valueOf(t_pp.m_id),_l_amt);
            }
        }
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SellAPlayer",1.0f,false);
        int _l_colour=t_pp.p_GetCardColourId();
        if(_l_colour==4){
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SellABlackPlayer",1.0f,false);
        }else if(_l_colour==3){
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SellAGoldPlayer",1.0f,false);
        }
        // Progress is passed in whole millions of career sales. For example, 2,500,000 counts as
        // 2.
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Generate100MillionInPlayerSales",this.m_stats_TransfersOutTotal[1]/1000000,false);
        bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(true);
        bb_gamestate.g_player.p_GetSquadHappiness(false);
        c_Person_Character _l_agent=p_GetCharacterByType(3);
        if(_l_agent!=null && _l_c!=null){
            c_Messages.m_CreateTweet(_l_agent,_l_agent.p_TweetRand("TWEET_PRESS_SELLPLAYER",_l_c,t_pp,null,0),0,0.0f,null,true);
        }
        t_pp.p_Tweet_PartingShot();
        // The player is only upset when his contract was signed more than 90 m_sdate units ago and
        // he has at least 5 career appearances.
        if(this.m_date.m_sdate > t_pp.m_contractsigneddate + 90 && t_pp.m_careerapps>=5){
            t_pp.p_DepartureUpset();
        }
        if(t_pp.p_Transfer_IsFanFavourite()==true){
            c_Person_Character _l_fan=p_GetRandomFan();
            c_Messages.m_CreateTweet(_l_fan,_l_fan.p_TweetRand("TWEET_FAN_SOLDFAVOURITE",null,t_pp,null,0),1,-5.0f,null,true);
        }
        // The player is removed before FillSpaces so the formation can fill the slot he leaves.
        m_list_squad.p_Remove6(t_pp);
        m_formation.p_FillSpaces(m_list_squad,false);
        bb_gamestate.g_player.p_GetSquadHappiness(false);
        bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(false);
        if(_l_c!=null){
            bb_various.g_Applog(t_pp.m_lname+" added to archive with club id:"+String.valueOf(t_bid.m_clubid));
        }
        // The archive records the buying club's id. An earlier entry for the same player id goes
        // through p_Set42.
        m_map_archive.p_Set42(t_pp.m_id,(new c_ArchivedPlayerData()).m_ArchivedPlayerData_new(t_pp.m_id,t_bid.m_clubid,t_pp.m_skill,false));
        c_Messages.m_RefreshStoredPerson(t_pp.m_id,1,true,true);
        _l_c.p_GenerateSquad(true,true);
        p_CheckSquadAchievements();
        t_pp.m_transferbid=null;
        p_QueueQuickSave(true);
        return 0;
    }

    public final int p_SetAttendance( c_TCompetition t_comp,c_TFixture t_fix ){
        boolean _l_iscupfinal=t_fix.p_IsCupFinal(false);
        // The squad rating is scaled and clamped to -8..1 before the curve. For example, a squad
        // rating of 90 gives 90/10-9 = 0.
        float _l_rating=bb_various.g_ValidateMinMaxFloat(m_myclub.p_GetSquadRating2(false,false,false,false,true)/10.0f-9.0f,-8.0f,1.0f);
        // Logistic curve over the squad rating
        float _l_attendanceSlope=(float)Math.pow(2.71828f,_l_rating)/((float)Math.pow(2.71828f,_l_rating)+1.0f)*135000.0f+850.0f;
        bb_std_lang.print(">>>>>>>>>>>> Rating: "+String.valueOf(m_myclub.p_GetSquadRating2(false,false,false,false,true)));
        bb_std_lang.print(">>>>>>>>>>>> STADIUM CAPACITY: "+String.valueOf(p_GetStadiumCapacity()));
        bb_std_lang.print(">>>>>>>>>>>> REASONABLE CAPACITY: "+String.valueOf(_l_attendanceSlope));
        float _l_fanhappiness=bb_gamestate.g_player.m_relation_Fans+bb_gamestate.g_player.m_relation_Press*0.2f;
        c_Sponsor[] _l_sponsors=bb_gamestate.g_player.m_mysponsors;
        for(int _l_i=0;_l_i<bb_std_lang.length(_l_sponsors);_l_i=_l_i+1){
            c_Sponsor _l_s=_l_sponsors[_l_i];
            // Each of the three sponsor slots is read, so every slot must hold a sponsor. A slot
            // with approval 4 costs (10-4)*0.5 = 3 happiness.
            _l_fanhappiness-= (10.0f-_l_s.p_GetFanApproval())*0.5f;
        }
        c_TClub _l_away=c_TClub.m_SelectById(t_fix.p_GetAwayTeamId(null),false);
        if(!_l_iscupfinal){
            c_TFixture _l_fixprevious=bb_gamestate.g_player.p_GetPrevFixture();
            if(_l_fixprevious!=null && _l_fixprevious.p_GetWinningTeamId()==m_myclub.m_id){
                _l_fanhappiness+=5.0f;
            }
            // Competition type 1 always gets the +5 bonus. Other types only get it against an away
            // side more than 5 strength above ours, or one in table positions 1 to 5.
            if(t_comp.compType!=1){
                if(_l_away!=null){
                    int _l_awayTablePosition=t_comp.p_GetTeamPosition(_l_away.m_id);
                    if(_l_away.m_strength > m_myclub.m_strength+5 || (_l_awayTablePosition>0&&_l_awayTablePosition<6))_l_fanhappiness+=5.0f;
                }
            }else{
                _l_fanhappiness+=5.0f;
            }
        }
        // Happiness is truncated to an int before the 1..100 clamp. Attendance is then that
        // percentage of the curve value.
        _l_fanhappiness=(float)((int)(_l_fanhappiness+p_TicketPriceAffect()*bb_generated.g_tEconomyBalance_AttendanceTicketPriceAffect.p_Output()));
        _l_fanhappiness=(float)(bb_various.g_ValidateMinMax((int)_l_fanhappiness,1,100));
        bb_std_lang.print(">>>>>>>>>>>> FAN HAPPINESS: "+String.valueOf(_l_fanhappiness));
        m_attendance=(int)(_l_attendanceSlope/100.0f*_l_fanhappiness);
        m_attendance=(int)(m_attendance+bb_random.g_Rnd2(-50.0f,50.0f));
        int _l_minimumCrowd=bb_various.g_MyRand2(50,100);
        int _l_maxCapacity=p_GetStadiumCapacity();
        _l_maxCapacity=bb_math2.g_Max(0,_l_maxCapacity-bb_various.g_MyRand(50));
        if(_l_iscupfinal){
            _l_maxCapacity=(int)(bb_generated.g_tEconomyBalance_StadiumRebuildCapacity.p_Output()*0.5f);
            m_attendance=(int)((float)m_attendance*1.5f);
        }else if(t_fix.p_GetHomeTeamId(null)!=m_myclub.m_id){
            _l_maxCapacity=0;
            _l_minimumCrowd=0;
        }else if(t_fix.p_IsFriendly()){
            m_attendance=(int)((float)m_attendance*bb_random.g_Rnd2(0.35f,0.5f));
        }
        // The raw figure is kept before the clamp to minimum crowd and capacity.
        m_attendanceUnclamped=m_attendance;
        m_attendance=bb_math2.g_Clamp(m_attendance,_l_minimumCrowd,_l_maxCapacity);
        bb_std_lang.print(">>>>>>>>>>>> ATTENDANCE = "+String.valueOf(m_attendance));
        bb_std_lang.print(">>>>>>>>>>>> MAX CAPACITY = "+String.valueOf(m_attendance));
        if(m_attendance==0){
            bb_generated.g_tCrowd_Attendance.m_value=-100.0f;
        }else if(_l_maxCapacity>0){
            // Integer division gives a 0..10 fill level. For example, 30000*10/45000 = 6.
            bb_generated.g_tCrowd_Attendance.m_value=(float)(m_attendance*10/_l_maxCapacity);
        }else{
            bb_generated.g_tCrowd_Attendance.m_value=0.0f;
        }
        return 0;
    }

    public final void p_SetNatNameGender( int t_natid,String t__fname,String t__lname,int t__gender ){
        m_clubnationid = t_natid;
        m_fname = t__fname.trim();
        m_lname = t__lname.trim();
        // When both names trim to empty, this branch makes both display names empty too. A lone
        // first name is used as both full and short name.
        if(m_fname.compareTo(bb_empty.g_emptyString)==0){
            m_fullname = m_lname;
            m_shortname = m_lname;
        }else if(m_lname.compareTo(bb_empty.g_emptyString)!=0){
            m_fullname = m_fname+" "+m_lname;
            m_shortname = m_lname;
        }else{
            m_fullname = m_fname;
            m_shortname = m_fname;
        }
        c_TweakValueString.m_Set("Player","FirstName",m_fname);
        c_TweakValueString.m_Set("Player","Surname",m_lname);
        c_TweakValueString.m_Set("Player","FullName",m_fullname);
        bb_generated.g_tPlayer_FirstNameUpper.m_value=c_TLocale.m_ToUpper(m_fname,m_opLanguage);
        bb_generated.g_tPlayer_SurnameUpper.m_value=c_TLocale.m_ToUpper(m_lname,m_opLanguage);
        bb_generated.g_tPlayer_FullNameUpper.m_value=c_TLocale.m_ToUpper(m_fullname,m_opLanguage);
        m_gender=t__gender;
        // The language and gender are only reloaded when the gender differs from the stored boot
        // setting.
        if(t__gender!=bb_generated.g_tSettingsGlobal_BootGender.m_value){
            bb_generated.g_tSettingsGlobal_BootGender.m_value=(float)(m_gender);
            bb_gamestate.g_maingame.p_SetLanguageAndGender(m_opLanguage,m_gender,true);
        }
        bb_generated.g_tPlayer_Gender.m_value=(float)(m_gender);
    }

    public final void p_SetPreMatchTweaks(){
        for(c_Node65 _eachNode=m_preMatchEvents.p_FirstNode();_eachNode!=null;_eachNode=_eachNode.p_NextNode()){
            _eachNode.p_Value().p_Refresh();
            // The first event in list order that will trigger sets the button text. The order in
            // SetUpPreMatchEvents is therefore the priority.
            if(_eachNode.p_Value().p_GetWillTrigger()){
                bb_generated.g_tMenu_HomeContinueText.m_value=_eachNode.p_Value().m__Home_Continue_Btn_Name;
                return;
            }
        }
        // When no event triggers, the continue text goes back to its default.
        p_ResetHomeContinueText();
    }

    public final void p_SetUpNewPositionData(){
        int _l_tableSize=8;
        for(int _l_c=0, _l_length2=c_TCompetition.m_glist.p_Size();_l_c<_l_length2;_l_c=_l_c+1){
            c_TCompetition _l_comp=c_TCompetition.m_glist.p_Get6(_l_c);
            int _l_t_length=bb_std_lang.length(_l_comp.m_teampool);
            int _l_compType=_l_comp.compType;
            // Competition types 2 and 3 use a table size of 21 and type 5 is skipped. Every other
            // type uses 8. This must stay in step with p_SetUpPreviousPositionData.
            if(_l_compType==2 || _l_compType==3){
                _l_tableSize=21;
            }else if(_l_compType==5){
                continue;
            }else{
                _l_tableSize=8;
            }
            for(int _l_b=0;_l_b<_l_t_length;_l_b=_l_b+1){
                c_TTeamPool _l_t=_l_comp.m_teampool[_l_b];
                _l_t.p_UpdateTableDataNewPosition(_l_tableSize);
            }
        }
    }

    public final void p_SetUpPreMatchEvents(){
        m_preMatchEvents.p_Clear();
        m_preMatchEvents.p_AddLast55((new c_PME_EndOfSeason()).m_PME_EndOfSeason_new(bb_class_locale.g_LText("pme_EndSeason",false,bb_class_locale.g_LLCODE_NONE)));
        m_preMatchEvents.p_AddLast55((new c_PME_GoalkeeperRequired()).m_PME_GoalkeeperRequired_new(bb_class_locale.g_LText("pme_Assistant",false,bb_class_locale.g_LLCODE_NONE)));
        m_preMatchEvents.p_AddLast55((new c_PME_MinimumSquadSize()).m_PME_MinimumSquadSize_new(bb_class_locale.g_LText("pme_Assistant",false,bb_class_locale.g_LLCODE_NONE)));
        m_preMatchEvents.p_AddLast55((new c_PME_PressReleaseDue()).m_PME_PressReleaseDue_new(bb_class_locale.g_LText("pme_Interview",false,bb_class_locale.g_LLCODE_NONE),false));
        m_preMatchEvents.p_AddLast55((new c_PME_DilemmaDue()).m_PME_DilemmaDue_new(bb_class_locale.g_LText("pme_Dilemma",false,bb_class_locale.g_LLCODE_NONE)));
        m_preMatchEvents.p_AddLast55((new c_PME_NewSponsor()).m_PME_NewSponsor_new(bb_class_locale.g_LText("pme_Sponsor",false,bb_class_locale.g_LLCODE_NONE)));
        m_preMatchEvents.p_AddLast55((new c_PME_ManagerOfTheMonth()).m_PME_ManagerOfTheMonth_new(bb_class_locale.g_LText("pme_News",false,bb_class_locale.g_LLCODE_NONE)));
        m_preMatchEvents.p_AddLast55((new c_PME_TransferOffers()).m_PME_TransferOffers_new(bb_class_locale.g_LText("pme_Offer",false,bb_class_locale.g_LLCODE_NONE)));
        m_preMatchEvents.p_AddLast55((new c_PME_PlayerIncident()).m_PME_PlayerIncident_new(bb_class_locale.g_LText("pme_Incident",false,bb_class_locale.g_LLCODE_NONE)));
        m_preMatchEvents.p_AddLast55((new c_PME_GameTip()).m_PME_GameTip_new(bb_class_locale.g_LText("pme_Tip",false,bb_class_locale.g_LLCODE_NONE)));
        p_SetPreMatchTweaks();
    }

    public final void p_SetUpPreviousPositionData(){
        int _l_tableSize=8;
        for(int _l_c=0, _l_length2=c_TCompetition.m_glist.p_Size();_l_c<_l_length2;_l_c=_l_c+1){
            c_TCompetition _l_comp=c_TCompetition.m_glist.p_Get6(_l_c);
            int _l_t_length=bb_std_lang.length(_l_comp.m_teampool);
            int _l_compType=_l_comp.compType;
            // Same table sizes as p_SetUpNewPositionData. Type 5 is skipped.
            if(_l_compType==2 || _l_compType==3){
                _l_tableSize=21;
            }else if(_l_compType==5){
                continue;
            }else{
                _l_tableSize=8;
            }
            for(int _l_b=0;_l_b<_l_t_length;_l_b=_l_b+1){
                c_TTeamPool _l_t=_l_comp.m_teampool[_l_b];
                _l_t.p_UpdateTableDataPrevPosition(_l_tableSize);
            }
        }
    }

    public final boolean p_ShouldGenerateGoalieCard( int t_skill ){
        boolean _l_generate = false;
        // Skills 3, 4 and 10 never generate a goalkeeper card. A card is also never generated
        // while the FTUE is enabled.
        if(t_skill!=3 && t_skill!=4 && t_skill!=10){
            if(c_FTUE.m_Get().p_IsEnabled())return false;
            int _l_numberOfPlayers=0;
            int _l_numberOfGK=0;
            for(int _l_p=0, _l_size=m_list_squad.p_Size();_l_p<_l_size;_l_p=_l_p+1){
                c_Person_Player _l_player=m_list_squad.p_Get6(_l_p);
                // Only players with m_prospect <= 0 are counted.
                if(_l_player.m_prospect<=0){
                    _l_numberOfPlayers+=1;
                    if(_l_player.p_IsAGoalKeeper())_l_numberOfGK+=1;
                }
            }
            int _l_odds=0;
            // The chance follows the keeper share of the counted squad. For example, 2 keepers
            // among 20 players fire when the roll from 1..20 is 1 or 2.
            if(_l_numberOfPlayers!=0 && _l_numberOfGK!=0){
                _l_odds=bb_various.g_MyRand2(1,_l_numberOfPlayers);
                if(_l_odds<=_l_numberOfGK)_l_generate=true;
            }else{
                // With no counted players or no keepers, a roll of 1 from 1..10 is needed instead.
                _l_odds=bb_various.g_MyRand2(1,10);
                if(_l_odds==1)_l_generate=true;
            }
        }
        return _l_generate;
    }

    public final int p_SignPlayer(c_Person_Player t_pp, int t_matches, int t_amt, boolean t_fromShop) {
        boolean assignSelNo;
        boolean setCareerApps;
        c_Person_Character character = p_GetCharacterByType(3);
        int value = t_pp.p_GetValue();
        // club is null when the player has no club id (negative) or already belongs to this club.
        // The transfer tweet and the squad regeneration below depend on a non-null club.
        c_TClub club = (t_pp.m_clubid < 0 || t_pp.m_clubid == this.m_clubid) ? null : c_TClub.m_SelectById(t_pp.m_clubid, false);
        // m_prospect selects the signing path: 1 is a youth graduate, 2 is a scouted find, 3 is a
        // free agent, and any other value is a plain transfer. Only the plain transfer path
        // appends the player to m_list_squad here.
        switch (t_pp.m_prospect) {
            case 1:
            t_pp.p_Tweet_NewSigning();
            this.m_stats_YouthSigned[0]++;
            this.m_stats_YouthSigned[1]++;
            t_pp.m_prospect = 0;
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SignYouthPlayer", 1.0f, false);
            c_Messages.m_CreatePersonMessage(bb_gamestate.g_player.p_GetYouthCoach(), bb_class_message.g_ParseNews("MSGSOCIALMEDIUM_YOUTHCOACH_GRADUATE", this.m_myclub, null, 0, t_matches, t_pp), t_pp, 3, 1);
            AnalyticsHelper.getInstance().sendYouthPlayerReceived(t_pp.m_shortagePlayer, t_pp.p_GetStarRating2(false, false, false, -1, -1), value);
            // Youth graduates keep their current selection number and career appearances.
            assignSelNo = false;
            setCareerApps = false;
            break;
            case 2:
            t_pp.p_Tweet_NewSigning();
            t_pp.m_prospect = 0;
            this.m_stats_TransfersIn[0]++;
            this.m_stats_TransfersIn[1]++;
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SignScoutedPlayer", 1.0f, false);
            if (character != null) {
                c_Messages.m_CreateTweet(character, character.p_TweetRand("TWEET_PRESS_NEWSIGNING_SCOUTED", club, t_pp, null, t_amt), 0, 0.0f, null, true);
            }
            AnalyticsHelper.getInstance().sendPlayerSigned("Scouted", t_pp.p_GetStarRating2(false, false, false, -1, -1), value, t_amt);
            assignSelNo = true;
            setCareerApps = true;
            break;
            case 3:
            t_pp.p_Tweet_NewSigning();
            t_pp.m_prospect = 0;
            this.m_stats_TransfersIn[0]++;
            this.m_stats_TransfersIn[1]++;
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SignScoutedPlayer", 1.0f, false);
            if (character != null) {
                c_Messages.m_CreateTweet(character, character.p_TweetRand("TWEET_PRESS_NEWSIGNING_FREEAGENT", club, t_pp, null, t_matches), 0, 0.0f, null, true);
            }
            AnalyticsHelper.getInstance().sendPlayerSigned("Scouted", t_pp.p_GetStarRating2(false, false, false, -1, -1), value, t_amt);
            assignSelNo = true;
            setCareerApps = true;
            break;
            default:
            this.m_stats_TransfersIn[0]++;
            this.m_stats_TransfersIn[1]++;
            this.m_list_squad.p_AddLast19(t_pp);
            if (!t_fromShop) {
                if (character != null && club != null) {
                    c_Messages.m_CreateTweet(character, character.p_TweetRand("TWEET_PRESS_NEWSIGNING_TRANSFER", club, t_pp, null, t_amt), 0, 0.0f, null, true);
                }
                if (club != null) {
                    club.p_GenerateSquad(true, true);
                }
                if (t_pp.m_shortagePlayer) {
                    AnalyticsHelper.getInstance().sendYouthPlayerReceived(t_pp.m_shortagePlayer, t_pp.p_GetStarRating2(false, false, false, -1, -1), value);
                } else {
                    AnalyticsHelper.getInstance().sendPlayerSigned("Transfer", t_pp.p_GetStarRating2(false, false, false, -1, -1), value, t_amt);
                }
            }
            // Regenerate the squad of any club in our nation that still lists the signed player
            int playerId = t_pp.m_id;
            int clubCount = c_TClub.m_glist.p_Size();
            for (int i = 0; i < clubCount; i++) {
                c_TClub otherClub = c_TClub.m_glist.p_Get6(i);
                if (otherClub.m_nationid == this.m_clubnationid) {
                    c_ArrayList10 squad = otherClub.m_list_squad;
                    if (squad != null) {
                        int squadSize = squad.p_Size();
                        for (int j = 0; j < squadSize; j++) {
                            if (squad.p_Get6(j).m_id == playerId) {
                                otherClub.p_GenerateSquad(true, true);
                                break;
                            }
                        }
                    }
                }
            }
            assignSelNo = true;
            setCareerApps = true;
            break;
        }
        // The contract, club and date fields are written after the switch, so the tweets and
        // analytics above still see the player's previous club id.
        t_pp.m_contract = t_matches;
        t_pp.m_clubid = this.m_myclub.m_id;
        t_pp.m_missedmatches = 0.0f;
        t_pp.m_missedtraining = 0.0f;
        t_pp.m_datesigned = this.m_date.m_sdate;
        if (assignSelNo) {
            t_pp.m_selno = p_GetNextSelectionNo();
        }
        if (setCareerApps) {
            // Under 19 the value is replaced with one draw from g_MyRand2(5, 15). From 19 onward,
            // one draw from g_MyRand2(30, 50) is added per year of age, counting 19 itself. An age
            // of 21 adds three draws to any existing value.
            int p_GetAge = t_pp.p_GetAge();
            if (p_GetAge < 19) {
                t_pp.m_careerapps = bb_various.g_MyRand2(5, 15);
            } else {
                for (int i = 19; i <= p_GetAge; i++) {
                    t_pp.m_careerapps += bb_various.g_MyRand2(30, 50);
                }
            }
        }
        p_CheckSquadAchievements();
        if (!t_fromShop) {
            // The total counter in slot 1 feeds this achievement, and only signings made outside
            // the shop report it.
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Sign100Players", this.m_stats_TransfersIn[1], false);
        }
        p_UpdatePlayerHistories();
        p_QueueQuickSave(true);
        return 0;
    }

    public final int p_SignStaff(c_Person_Staff t_p, int t_matches) {
        bb_various.g_Applog("SignStaff");
        t_p.m_contract = t_matches;
        String slot = c_Person_Staff.m_FindFirstEmptySlot(t_p.m_stafftype);
        if (t_p.m_stafftype == 0) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HireSkillsCoach", 1.0f, false);
        } else if (t_p.m_stafftype == 1) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HireFitnessCoach", 1.0f, false);
        } else if (t_p.m_stafftype == 2) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HireYouthCoach", 1.0f, false);
        } else if (t_p.m_stafftype == 3) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HireScout", 1.0f, false);
        } else if (t_p.m_stafftype == 4) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HirePhysio", 1.0f, false);
        }
        // m_coach is indexed by staff type, so m_stafftype must be 0 to 4. Signing a type replaces
        // whoever held that slot. The empty slot is looked up before this assignment.
        this.m_coach[t_p.m_stafftype] = t_p;
        // The staff id is overwritten with the staff type.
        this.m_coach[t_p.m_stafftype].m_id = t_p.m_stafftype;
        this.m_coach[t_p.m_stafftype].m_currentSlot = slot;
        this.m_coach[t_p.m_stafftype].m_clubid = this.m_clubid;
        if (this.m_addictedRatingStaffId < 0) {
            p_RefreshAddictedRatingIds(false, true);
        }
        c_BoardTarget.m_IncrementCompleted(16, t_p.m_stafftype, 0, false);
        p_UpdateStaffHistories();
        p_CheckStaffAchievements();
        p_QueueQuickSave(true);
        return 0;
    }

    public final int p_SkipToDate(int t_skiptodate, int t_bypasscheck, int t_dontsave) {
        bb_various.g_Applog("SkipToDate:" + String.valueOf(t_skiptodate));
        if (t_bypasscheck != 0 || this.m_date.m_sdate < t_skiptodate - 1) {
            if (c_FTUE.m_Get().p_IsFTUESeason()) {
                c_FTUE.m_Get().p_ForceMatchResults(t_skiptodate);
            }
            int playedFixtures;
            // At least one day is always added. The loop stops on the day before t_skiptodate, so
            // fixtures dated on the target day are not played here.
            do {
                this.m_date.addDays(1);
                playedFixtures = c_TCompetition.m_PlayFixtures();
            } while (this.m_date.m_sdate != t_skiptodate - 1);
            // The count is overwritten each day, so only the fixtures played on the last day
            // skipped decide whether a career save is queued.
            if (playedFixtures != 0 && t_dontsave == 0) {
                p_QueueSaveCareer(true);
            }
        }
        return 0;
    }

    public final int p_StadiumRebuild() {
        this.m_facilities[1] = 6;
        this.m_facilities[2] = 6;
        this.m_facilities[3] = 6;
        this.m_facilities[4] = 6;
        this.m_facilities[5] = 6;
        return 0;
    }

    public final boolean p_StadiumUnderConstruction() {
        // This is true when any of the facilities at indices 1 to 5, the ones set by
        // p_StadiumRebuild, is locked from construction.
        return p_StadiumUnderConstructionCount() > 0;
    }

    public final int p_StadiumUnderConstructionCount() {
        int i;
        if (p_LockedFromConstruction(1)) {
            i = 1;
        } else {
            i = 0;
        }
        if (p_LockedFromConstruction(2)) {
            i++;
        }
        if (p_LockedFromConstruction(3)) {
            i++;
        }
        if (p_LockedFromConstruction(4)) {
            i++;
        }
        if (p_LockedFromConstruction(5)) {
            return i + 1;
        }
        return i;
    }

    public final void p_StartAwardCardPack(String t_type, c_CardPackData t_cpd) {
        c_PendingPackSave.m_StartAwardCardPack(t_type);
    }

    public final int p_SwapPlayers(c_PlayerCard t_p1, c_PlayerCard t_p2) {
        bb_std_lang.print("Swapping: " + String.valueOf(t_p1.m_pplayer.m_selno) + "->" + String.valueOf(t_p2.m_pplayer.m_selno));
        // Only the two selection numbers are exchanged. The cards keep their own players.
        int i = t_p1.m_pplayer.m_selno;
        t_p1.m_pplayer.m_selno = t_p2.m_pplayer.m_selno;
        t_p2.m_pplayer.m_selno = i;
        bb_data_sounds.g_PostSound(c_AudioData_Cards.m_SWAP);
        return 0;
    }

    public final float p_TicketPriceAffect() {
        float f = (float) this.m_priceband_tickets;
        // The squad rating is scaled and clamped to 1 to 9 before the price band is subtracted. A
        // rating of 65 with band 2 gives 6.5 - 2 = 4.5.
        return bb_various.g_ValidateMinMaxFloat(bb_various.g_ValidateMinMaxFloat(this.m_myclub.p_GetSquadRating2(false, false, false, false, true) * 0.1f, 1.0f, 9.0f) - f, -7.0f, 7.0f);
    }

    public final boolean p_TransferWindowIsOpen(boolean t_checkprevround) {
        c_TCompetition competition = c_TCompetition.m_SelectById(bb_gamestate.g_player.m_myclub.m_leagueid);
        int noofRounds = competition.p_GetNoofRounds();
        int round;
        if (!t_checkprevround) {
            round = competition.p_GetNextRound();
            if (round == 0) {
                return false;
            }
        } else {
            round = competition.p_GetPrevRound();
        }
        // Open for the first quarter of the season and for an eighth after the halfway point
        if (round <= noofRounds / 4) {
            return true;
        }
        if (round < noofRounds / 2) {
            return false;
        }
        // Integer division sets the bounds. For 38 rounds the window is open for rounds up to 9,
        // closed for 10 to 18, and open again for 19 to 23. When checking the previous round,
        // round 0 counts as open.
        return round <= (noofRounds / 2) + (noofRounds / 8);
    }

    public final int p_TransferWindowRemaining(boolean t_inc_untilOpens) {
        c_TCompetition competition = c_TCompetition.m_SelectById(bb_gamestate.g_player.m_myclub.m_leagueid);
        int noofRounds = competition.p_GetNoofRounds();
        int nextRound = competition.p_GetNextRound();
        if (nextRound == 0) {
            return 0;
        }
        if (nextRound > noofRounds / 4) {
            if (nextRound < noofRounds / 2) {
                if (t_inc_untilOpens) {
                    // While the window is shut this returns a negative count. With 38 rounds and
                    // next round 12, it returns 12 - 19 = -7.
                    return nextRound - (noofRounds / 2);
                }
                return 0;
            } else if (nextRound <= (noofRounds / 2) + (noofRounds / 8)) {
                // This counts the next round itself. With 38 rounds and next round 20, rounds 20
                // to 23 remain, so it returns 4.
                return ((noofRounds / 2) + 1 + (noofRounds / 8)) - nextRound;
            } else {
                return 0;
            }
        } else {
            // With 38 rounds and next round 5, it returns 9 + 1 - 5 = 5, covering rounds 5 to 9.
            return (noofRounds / 4) + 1 - nextRound;
        }
    }

    public final boolean p_TryCreateNewSeasonFriendliesMessage() {
        c_TFixture fixture = p_GetNextFixture();
        if (fixture != null) {
            int year = this.m_date.p_GetYear();
            c_TMyDate date = c_TMyDate.m_Create(fixture.m_sdate - 7, 1, 1);
            int option;
            // Option 3 means two weeks before the fixture still falls in the current year. Option
            // 1 means only one week before does. Option 0 means neither does.
            if (date.p_GetYear() >= year) {
                date.addDays(-7);
                option = date.p_GetYear() >= year ? 3 : 1;
            } else {
                option = 0;
            }
            if (option > 0) {
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_NEWSEASONFRIENDLIES", null, bb_empty.g_emptyString, 7, new CallFuncNewSeasonFriendlies().init(option), 8);
                return true;
            }
        }
        // When there is no fixture or no room before it, the callback runs straight away with
        // option 0 instead of sending a message.
        new CallFuncNewSeasonFriendlies().init(0).onOptionSelected();
        return false;
    }

    public final boolean p_UpdateAddictedRating() {
        p_UpdateTimePlayedCareer();
        int ratingIndex = p_GetAddictedRatingIndex();
        // This returns true only when the rating index changes. Index 39 triggers the
        // maximum-rating achievement.
        if (ratingIndex == this.m_storedAddictedRating) {
            return false;
        }
        this.m_storedAddictedRating = ratingIndex;
        if (this.m_storedAddictedRating == 39) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("GetMaximumAddictedRating", 1.0f, false);
        }
        p_RefreshAddictedRatingIds(true, true);
        return true;
    }

    public final int p_UpdateBank(int t_amt, String t_from, boolean t_cashsound, boolean t_quicksave) {
        bb_various.g_Applog("UpdateBank:" + String.valueOf(t_amt));
        AnalyticsHelper helper = AnalyticsHelper.getInstance();
        if (t_amt >= 0) {
            helper.sendBuxEarned(t_from, t_amt);
        } else {
            helper.sendBuxSpent(t_from, t_amt);
        }
        this.m_bank += t_amt;
        // Move whole billions into savings to keep the bank value within int range
        while (true) {
            // The bank < 0 branch is left untouched here. For the upper branch, 1,999,999,000 plus
            // 5,000 gives 2,000,004,000, which leaves 1,000,004,000 in the bank and one more unit
            // of savings.
            if (this.m_bank >= 2000000000 || this.m_bank < 0) {
                this.m_bank -= 1000000000;
                bb_generated.g_tPlayerSaved_Savings.m_value++;
            } else {
                break;
            }
        }
        // At most one billion is pulled back from savings per call. With a bank of 500 and savings
        // of 2, this leaves 1,000,000,500 in the bank and savings of 1.
        if (this.m_bank < 1000000000 && bb_generated.g_tPlayerSaved_Savings.m_value > 0) {
            bb_generated.g_tPlayerSaved_Savings.m_value--;
            this.m_bank += 1000000000;
        }
        if (t_cashsound) {
            if (t_amt > 0) {
                bb_data_sounds.g_PostSound(c_AudioData_General.m_CASH_IN);
            } else if (t_amt < 0) {
                bb_data_sounds.g_PostSound(c_AudioData_General.m_CASH_OUT);
            }
        }
        if (t_quicksave) {
            p_QueueQuickSave(true);
        }
        this.m_tweaks.p_UpdateBuxTweaks();
        return 0;
    }

    public final int p_UpdateBoardRelationshipPostMatch(float t_attendance, float t_capacity) {
        c_TFixture fixture = p_GetPrevFixture();
        float f = 0.0f;
        if (fixture != null) {
            int homeTeamId = fixture.p_GetHomeTeamId(null);
            int awayTeamId = fixture.p_GetAwayTeamId(null);
            int result;
            if (fixture.p_GetWinningTeamId() == this.m_clubid) {
                result = 1;
            } else if (fixture.p_GetWinningTeamId() == 0) {
                result = 0;
            } else {
                result = -1;
            }
            if (homeTeamId == this.m_clubid) {
                c_TClub.m_SelectById(awayTeamId, false);
                // For attendance up to capacity, this term ranges from 0 to 6, giving -3 to +3
                // after the subtraction below. During the final stadium rebuild it is ignored and
                // home games start from -3.
                float attendanceScore = (t_attendance / t_capacity) * 6.0f;
                if (!p_IsDoingFinalStadiumRebuild()) {
                    f = attendanceScore;
                }
                f -= 3.0f;
            } else {
                c_TClub.m_SelectById(homeTeamId, false);
                f = 1.0f;
            }
            if (result == 1) {
                f += 2.0f;
                if (fixture.p_IsCup(false)) {
                    f += 1.0f;
                }
                // A win never lowers the relationship. In the loss branch, a loss never raises it
                // by more than 1.
                if (f < 1.0f) {
                    f = 1.0f;
                }
            } else if (result == 0) {
                f -= 1.0f;
            } else if (result == -1) {
                f -= 3.0f;
                if (fixture.p_IsCup(false)) {
                    f -= 1.0f;
                }
                if (f > 1.0f) {
                    f = 1.0f;
                }
            }
        }
        if (fixture.p_IsFriendly()) {
            f *= 0.5f;
        }
        // The cast truncates toward zero. A home win with the ground 80% full gives 4.8 - 3 + 2 =
        // 3.8, so the change is 3. In a friendly the 3.8 is halved to 1.9, so the change is 1.
        int change = (int) f;
        bb_gamestate.g_player.p_UpdateRelationship(2, change, "Post match", true);
        return change;
    }

    public final int p_UpdateContracts() {
        bb_various.g_Applog("UpdateContracts");
        c_List16 releasedPlayers = new c_List16().m_List_new();
        c_List44 expiredStaff = new c_List44().m_List_new();
        boolean windowOpen = bb_gamestate.g_player.p_TransferWindowIsOpen(false);
        c_IDepEnumerator6 squadEnumerator = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        // Releases are collected during the walk and applied once it ends, so p_ReleasePlayer
        // never runs while the squad enumerator is open.
        while (squadEnumerator.p_HasNext()) {
            c_Person_Player player = squadEnumerator.p_NextObject();
            if (player != null) {
                if (player.m_prospect == 0) {
                    // Signed players are released only when p_UpdateContract reports an expiry.
                    if (!player.p_UpdateContract(-1)) {
                        continue;
                    }
                } else {
                    // A free agent whose contract reaches 0 or below is released. Because its
                    // prospect is not 2, it then skips the scouted branch.
                    if (player.m_prospect == 3) {
                        player.m_contract--;
                        if (player.m_contract <= 0) {
                            c_Messages.m_InstantMessage(p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_FREEAGENT_EXPIRED", new String[]{"$playername", player.p_GetName3(true, false)}), null, bb_empty.g_emptyString, 1, null, 0);
                            releasedPlayers.p_AddLast19(player);
                        }
                    }
                    // Youth prospects (1) are never released here.
                    if (player.m_prospect != 2) {
                        continue;
                    }
                    // Outside the transfer window a scouted find's contract drops straight to 0,
                    // so it is released at once.
                    player.m_contract = windowOpen ? player.m_contract - 1 : 0;
                    if (player.m_contract > 0) {
                        continue;
                    }
                    c_Messages.m_InstantMessage(p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_SCOUTED_EXPIRED", new String[]{"$playername", player.p_GetName3(true, false)}), null, bb_empty.g_emptyString, 1, null, 0);
                }
                releasedPlayers.p_AddLast19(player);
            }
        }
        for (c_Person_Staff staff : bb_gamestate.g_player.m_coach) {
            if (staff != null && staff.p_UpdateContract(-1)) {
                expiredStaff.p_AddLast54(staff);
            }
        }
        c_Enumerator8 releasedEnumerator = releasedPlayers.p_ObjectEnumerator();
        while (releasedEnumerator.p_HasNext()) {
            p_ReleasePlayer(releasedEnumerator.p_NextObject(), true);
        }
        c_Enumerator25 staffEnumerator = expiredStaff.p_ObjectEnumerator();
        while (staffEnumerator.p_HasNext()) {
            p_ContractExpired_Staff(staffEnumerator.p_NextObject());
        }
        // The squad warnings are sent only when at least one player was released this call: one
        // for zero available keepers, one for fewer than 18 available players.
        if (releasedPlayers.p_Count() > 0) {
            if (bb_gamestate.g_player.p_CountAvailableKeepers() == 0) {
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_LESSTHANMINIMUMKEEPERS_WARNING", null, bb_empty.g_emptyString, 1, null, 0);
            }
            if (bb_gamestate.g_player.p_CountAvailablePlayers() < 18) {
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_LESSTHANMINIMUMSQUADSIZE_WARNING", null, bb_empty.g_emptyString, 1, null, 0);
            }
        }
        return 0;
    }

    public final int p_UpdateFanRelationshipPostMatch(){
        int t_instanceclub;

        c_TFixture t_fix = p_GetPrevFixture();
        if(t_fix==null) return 0;

        bb_math2.g_Abs(t_fix.m_score1 - t_fix.m_score2);
        if(t_fix.p_GetHomeTeamId(null)==m_myclub.m_id){ t_instanceclub = t_fix.p_GetAwayTeamId(null); }
        else{ t_instanceclub = t_fix.p_GetHomeTeamId(null); }

        int t_theirrep = c_TClub.m_SelectById(t_instanceclub,false).p_GetLeaguePrestige();
        int t_clubrep =  m_myclub.p_GetLeaguePrestige();
        int t_starsawarded = 0;
        int t_maxstarsearnable = 0;
        //this is our result.
        if(t_fix.p_GetWinningTeamId()==m_myclub.m_id){
            t_starsawarded = 3;						//BASIC score for a win.
            if(t_theirrep>t_clubrep){
                t_starsawarded = 5;					//IF score for a win & higher ranked team.
                t_maxstarsearnable = 5;
            }
            else if(t_theirrep<t_clubrep)  {
                t_maxstarsearnable = 4;
                t_starsawarded = 2;
            }
            else t_maxstarsearnable = 3;			//if neither team is higher ranked, the max is 3.
            //a cup match adds one to both.
            if(t_fix.p_IsCup(false)==true){
                t_maxstarsearnable+=1;
                t_starsawarded+=1;
            }

        }
        else{
            // A loss costs 4 stars, 3 against a higher-rated side and 5 against a lower one, and a
            // cup loss costs one more. The max is 0.
            if(t_fix.p_GetLosingTeamId()==m_myclub.m_id){
                t_starsawarded = -4;
                if(t_theirrep>t_clubrep){
                    t_starsawarded = -3;
                }
                else if(t_theirrep<t_clubrep){
                    t_starsawarded = -5;
                }
                if(t_fix.p_IsCup(false)==true) {
                    t_starsawarded-=1;
                }
                t_maxstarsearnable = 0;
            }
            else{
                // A draw gains 1 against a higher-rated side, loses 2 against a lower one and
                // loses 1 against an equal one.
                if(t_theirrep>t_clubrep){
                    t_maxstarsearnable = 1;
                    t_starsawarded = 1;
                }
                else if(t_theirrep<t_clubrep){
                    t_starsawarded = -2;
                    t_maxstarsearnable = 0;
                }
                else{
                    t_starsawarded = -1;
                    t_maxstarsearnable = 0;
                }
            }
        }

        //friendly
        if(t_fix.p_IsFriendly()==true) {
            //it's damaged not a lot, cause people don't care.
            t_starsawarded = (int)((float)t_starsawarded * 0.5f);
        }

        bb_gamestate.g_player.p_UpdateRelationship(1, (float)t_starsawarded, "Post match", true);

        bb_generated.g_tFinances_StarRatingEarned.m_value = (float)t_starsawarded;
        bb_generated.g_tFinances_MaxEarnableStarRating.m_value = t_maxstarsearnable;

        return 0;
    }

    public final c_FinanceRecord p_UpdateFinancesPostMatch(){

        int t_bonuswin = 0;
        int t_bonusgoal = 0;
        int t_shopprofit = 0;
        int t_tvrevenue = 0;
        int t_fivestar = 0;
        int t_venue = 0;
        boolean t_iscupfinal = false;

        //find our most recent match.
        c_TFixture t_fix = m_myclub.p_GetPrevFixture2(0);
        // Without a previous fixture nothing is appended to the finances list and callers get
        // null.
        if(t_fix == null){
            bb_std_lang.print("NoFixture to generate finances postmatch!");
            return null;
        }
        else{
            //fixture here.
            t_iscupfinal = t_fix.p_IsCupFinal(false);
        }

        //bonus win/goal sponsor profit
        if(t_fix.p_GetWinningTeamId()==m_myclub.m_id){
            // Each valid sponsor's win bonus is added to the match total and to that sponsor's own
            // running total.
            for(int t_i=0;t_i < 3;t_i=t_i+1) {
                c_Sponsor t_s = m_mysponsors[t_i];
                if(t_s!=null){

                    if(t_s.p_IsValid2()==true) {
                        int t_amt = t_s.p_GetRealWinBonus();
                        t_bonuswin+=t_amt;
                        t_s.m_earned_bonus_win+=t_amt;
                    }
                }
            }
            // The star value is 2 for a win, 1 when the winning id is 0 and otherwise stays 0.
            t_fivestar = 2;

        }
        else{
            if(t_fix.p_GetWinningTeamId()==0){
                t_fivestar = 1;

            }
        }

        //club shop - if we have one and it's not locked due to construction.
        if(t_iscupfinal==true){
            //CUP FINAL
            if(m_facilities[10]>0 && p_LockedFromConstruction(10)==false){
                // Example: attendance 10000, random 0.4, band entry 10 gives 10000 * 0.4 * 2 =
                // 8000.
                t_shopprofit = (int)(m_attendance * bb_random.g_Rnd2(0.35f,0.45f) * (bb_class_player.g_CBANDS_CLUBSHOP[m_priceband_clubshop] * 0.2f));
            }
            //goals scored by our side
            int t_goals = t_fix.m_score2;
            // score1 belongs to the home side. This compares with m_clubid while the other
            // branches use m_myclub.m_id.
            if(t_fix.p_GetHomeTeamId(null)==m_clubid) t_goals = t_fix.m_score1;
            for(int t_i=0;t_i < 3;t_i=t_i+1) {
                c_Sponsor t_s = m_mysponsors[t_i];
                if(t_s!=null){
                    if(t_s.p_IsValid2()==true) {
                        int t_amt = t_s.p_GetRealGoalBonus() * t_goals;
                        t_bonusgoal+=t_amt;
                        t_s.m_earned_bonus_goal+=t_amt;
                    }
                }
            }
            t_venue = 2;
        }
        else if(t_fix.p_GetHomeTeamId(null)==m_myclub.m_id){
            //HOME game
            if(m_facilities[10]>0 && p_LockedFromConstruction(10)==false){
                t_shopprofit = (int)(m_attendance * bb_random.g_Rnd2(0.35f,0.45f) * (bb_class_player.g_CBANDS_CLUBSHOP[m_priceband_clubshop] * 0.2f));
            }
            //sponsor profit home games
            for(int t_i=0;t_i < 3;t_i=t_i+1) {
                c_Sponsor t_s = m_mysponsors[t_i];

                if(t_s!=null){
                    if(t_s.p_IsValid2()==true) {
                        int t_amt = t_fix.m_score1 * t_s.p_GetRealGoalBonus();
                        t_bonusgoal+=t_amt;
                        t_s.m_earned_bonus_goal+=t_amt;
                    }
                }
            }

            //achievements - home attendance
            if(m_attendance >= 5000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("5000HomeAttendance",1.0f,false);
            if(m_attendance >= 10000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("10000HomeAttendance",1.0f,false);
            if(m_attendance >= 20000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("20000HomeAttendance",1.0f,false);
            if(m_attendance >= 30000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("30000HomeAttendance",1.0f,false);
            if(m_attendance >= 40000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("40000HomeAttendance",1.0f,false);
            if(m_attendance >= 50000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("50000HomeAttendance",1.0f,false);
            if(m_attendance >= 60000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("60000HomeAttendance",1.0f,false);

            t_venue = 1;
        }
        else{
            // The away crowd is 1% of our capacity. Example: capacity 30000 gives 300; with fans
            // at 50 and random 0.06 that is 900, times band entry * 0.1.
            float t_regularcrowd = ((float)p_GetStadiumCapacity()/100.0f);
            //club shop - played away from home .  in theory you'd only go to shop if you went to game.
            //so it'll vary depending on stadium size and how much your fans actually care about you.
            if(m_facilities[10]>0 && p_LockedFromConstruction(10)==false){
                t_shopprofit = (int)(t_regularcrowd * m_relation_Fans * bb_random.g_Rnd2(0.05f,0.075f) * (bb_class_player.g_CBANDS_CLUBSHOP[m_priceband_clubshop] * 0.1f));
            }
            //bonus goal only
            for(int t_i=0;t_i < 3;t_i=t_i+1) {
                c_Sponsor t_s = m_mysponsors[t_i];
                if(t_s!=null){
                    if(t_s.p_IsValid2()==true) {
                        int t_amt = t_fix.m_score2 * t_s.p_GetRealGoalBonus();
                        t_bonusgoal+=t_amt;
                        t_s.m_earned_bonus_goal+=t_amt;
                    }
                }
            }
            t_venue = 0;
        }

        //television revenue - by TV rights - this is how much money we get.
        t_tvrevenue = (int)(bb_gamestate.g_player.m_relation_Press + bb_gamestate.g_player.m_myclub.m_strength);

        //scale by broadcast reach
        switch(t_fix.p_GetTelevised()) {
            case 1:
            t_tvrevenue*= bb_generated.g_tEconomyBalance_BroadcastMultiplyerRegional.p_Output();
            break;
            case 2:
            t_tvrevenue*=  bb_generated.g_tEconomyBalance_BroadcastMultiplyerNational.p_Output();
            break;
            case 3:
            t_tvrevenue*= bb_generated.g_tEconomyBalance_BroadcastMultiplyerGlobal.p_Output();
            break;
            // Any broadcast level other than 1-3 gives zero TV money, so the final doubling leaves
            // it at zero.
            default:
            t_tvrevenue = 0;
        }

        //double it if it's a final
        if(t_iscupfinal==true) t_tvrevenue = t_tvrevenue * 2;

        //clamp
        int t_ticketband = m_priceband_tickets;
        // For a cup final the ticket band is capped at length-2. With 5 bands the highest index
        // recorded is 3.
        if((t_iscupfinal==true) && t_ticketband >  bb_std_lang.length(bb_class_player.g_CBANDS_TICKETS) - 2) t_ticketband =  bb_std_lang.length(bb_class_player.g_CBANDS_TICKETS) - 2;

        //create finance record and add into player's FINANCES list.
        //match date might not be today if it's from last week!!
        c_FinanceRecord t_rec = c_FinanceRecord.m_Create(
            m_date.m_sdate,
            t_fix.m_sdate,
            t_fix.m_compid,
            t_venue,
            t_fivestar,
            bb_gamestate.g_player.m_myclub.p_GetActualLeague(false).p_GetTeamPosition(m_myclub.m_id),
            t_ticketband,
            m_attendance,
            m_priceband_clubshop,
            t_shopprofit,
            (int)m_relation_Board,
            (int)m_relation_Fans,
            (int)m_relation_Press,
            (int)m_relation_Sponsor,
            (int)p_GetSquadRating(false,false,false,false),
            (int)p_GetSquadEnergy(false),
            (int)p_GetSquadHappiness(false),
            t_bonuswin,
            t_bonusgoal,
            bb_gamestate.g_player.p_GetSquadValue(),
            t_tvrevenue
            );

        m_list_finances.p_AddLast30(t_rec);

        return t_rec;
    }

    /**
     * Updates board targets only. No win, draw, loss, record or streak counters change for a
     * friendly.
     */
    public final int p_UpdateMyFriendlyStats( c_TFixture t_fix){
        //friendly update stats.  Separate from p_UpdateMyStats - the result of a friendly isn't recorded.

        //BUT we do want to increment certain board targets.

        int t_my = t_fix.m_score1;
        int t_their = t_fix.m_score2;
        if(t_fix.m_score2 > t_fix.m_score1){
            t_my = t_fix.m_score2;
            t_their = t_fix.m_score1;
        }
        int t_diff = t_my - t_their;

        if(t_fix.p_GetWinningTeamId()==m_clubid)  {	//win

            //board targets
            c_BoardTarget.m_IncrementCompleted(1,t_my,0,false);
            c_BoardTarget.m_IncrementCompleted(4,0,0,false);
            c_BoardTarget.m_IncrementCompleted(6,0,0,false);
            c_BoardTarget.m_IncrementCompleted(3,t_diff,0,false);
            if(t_their==0){
                c_BoardTarget.m_IncrementCompleted(2,0,0,false);
            }
            c_BoardTarget.m_IncrementCompleted(7,t_fix.m_compid,t_fix.p_GetLosingTeamId(),false);
            c_BoardTarget.m_IncrementCompleted(5,0,0,false);
        }else if(t_fix.p_GetLosingTeamId()==m_clubid){	//loss

            //board targets
            c_BoardTarget.m_IncrementCompleted(1,t_their,0,false);
            c_BoardTarget.m_ResetConsecutiveWins();
        }else { //draw

            //board targets
            c_BoardTarget.m_IncrementCompleted(1,t_my,0,false);
            c_BoardTarget.m_ResetConsecutiveWins();
            c_BoardTarget.m_IncrementCompleted(5,0,0,false);
            if(t_their == 0) c_BoardTarget.m_IncrementCompleted(2,0,0,false);
        }

        return 0;
    }

    public final int p_UpdateMyStats( c_TFixture t_fix){
        //me, actually playing the game.

        int t_my = t_fix.m_score1;
        // As in the friendly version, t_my is the higher score, not ours. In the loss branch it is
        // the opponent's tally, and t_diff is the margin of defeat.
        int t_their = t_fix.m_score2;
        if(t_fix.m_score2 > t_fix.m_score1){
            t_my = t_fix.m_score2;
            t_their = t_fix.m_score1;
        }
        int t_diff = t_my - t_their;


        if(t_fix.p_GetWinningTeamId()==m_clubid)  {	//win


            //board targets
            c_BoardTarget.m_IncrementCompleted(1,t_my,0,false);
            c_BoardTarget.m_IncrementCompleted(4,0,0,false);
            c_BoardTarget.m_IncrementCompleted(6,0,0,false);
            c_BoardTarget.m_IncrementCompleted(3,t_diff,0,false);
            if(t_their==0){
                c_BoardTarget.m_IncrementCompleted(2,0,0,false);
            }
            c_BoardTarget.m_IncrementCompleted(7,t_fix.m_compid,t_fix.p_GetLosingTeamId(),false);
            c_BoardTarget.m_IncrementCompleted(5,0,0,false);
            // Only non-cup matches feed target 13, with 3, 1 or 0 for win, draw or loss.
            if(t_fix.p_IsCup(true)==false) c_BoardTarget.m_IncrementCompleted(13,3,0,false);

            for(int t_type = 0;t_type<=1;t_type += 1){

                m_stats_Won[t_type]+=1;


                // Records keep the fixture's score1/score2 order, so the margin is taken as an
                // absolute difference. With both slots still 0-0 the margin is 0, so the first win
                // with any margin is recorded.
                int t_recordmargin = m_stats_BiggestWinScr1[t_type] - m_stats_BiggestWinScr2[t_type];
                if(m_stats_BiggestWinScr1[t_type] < m_stats_BiggestWinScr2[t_type]){
                    t_recordmargin = m_stats_BiggestWinScr2[t_type] - m_stats_BiggestWinScr1[t_type];
                }
                // Example: stored 2-0 (margin 2), new 3-1. The margin is equal and 3 beats both
                // stored scores, so 3-1 replaces it.
                if(	t_diff > t_recordmargin	||
                    //equal margin				greater number, ie 3-0 in preference to 2-1
                    (t_diff == t_recordmargin && t_my > m_stats_BiggestWinScr1[t_type] && t_my > m_stats_BiggestWinScr2[t_type])){
                    m_stats_BiggestWinScr1[t_type] = t_fix.m_score1;
                    m_stats_BiggestWinScr2[t_type] = t_fix.m_score2;
                    m_stats_BiggestWinOpp[t_type] = c_TClub.m_SelectById(t_fix.p_GetLosingTeamId(),false).m_tla;
                    m_stats_BiggestWinSDate[t_type] = t_fix.m_sdate;
                }
                m_stats_CurrentWinningStreak[t_type]+=1;
                if(m_stats_CurrentWinningStreak[t_type] > m_stats_LongestWinningStreak[t_type]){
                    m_stats_LongestWinningStreak[t_type] = m_stats_CurrentWinningStreak[t_type];
                }
                m_stats_CurrentUnbeatenStreak[t_type]+=1;
                if(m_stats_CurrentUnbeatenStreak[t_type] > m_stats_LongestUnbeatenStreak[t_type]){
                    m_stats_LongestUnbeatenStreak[t_type] = m_stats_CurrentUnbeatenStreak[t_type];
                }
                m_stats_CurrentLosingStreak[t_type] = 0;
            }
        }

        else if(t_fix.p_GetLosingTeamId()==m_clubid){
            //loss

            //board targets
            c_BoardTarget.m_IncrementCompleted(1,t_their,0,false);
            c_BoardTarget.m_ResetConsecutiveWins();
            if(t_fix.p_IsCup(true)==false) c_BoardTarget.m_IncrementCompleted(13,0,0,false);


            for(int t_type = 0;t_type<=1;t_type+=1)			{

                m_stats_Lost[t_type]+=1;

                int t_recordmargin = m_stats_BiggestLossScr1[t_type] - m_stats_BiggestLossScr2[t_type];
                if(m_stats_BiggestLossScr2[t_type] > m_stats_BiggestLossScr1[t_type]){
                    t_recordmargin = m_stats_BiggestLossScr2[t_type] - m_stats_BiggestLossScr1[t_type];
                }
                // For a loss t_my is the winner's goals, so on equal margins the defeat where the
                // opponent scored more is kept.
                if(	t_diff > t_recordmargin ||
                    //equal margin, higher scoring game preferred
                    (t_diff == t_recordmargin && t_my > m_stats_BiggestLossScr1[t_type] && t_my > m_stats_BiggestLossScr2[t_type])){
                    m_stats_BiggestLossScr1[t_type] =  t_fix.m_score1;
                    m_stats_BiggestLossScr2[t_type] = t_fix.m_score2;
                    m_stats_BiggestLossOpp[t_type] = c_TClub.m_SelectById(t_fix.p_GetWinningTeamId(),false).m_tla;
                    m_stats_BiggestLossSDate[t_type] = t_fix.m_sdate;
                }


                m_stats_CurrentLosingStreak[t_type]+=1;
                if(m_stats_CurrentLosingStreak[t_type] > m_stats_LongestLosingStreak[t_type]){
                    m_stats_LongestLosingStreak[t_type] = m_stats_CurrentLosingStreak[t_type];
                }
                // A loss ends the winning and unbeaten runs in both slots.
                m_stats_CurrentWinningStreak[t_type]=0;
                m_stats_CurrentUnbeatenStreak[t_type]=0;
            }
        }

        else{				//draw

            //board targets
            c_BoardTarget.m_IncrementCompleted(1,t_my,0,false);
            c_BoardTarget.m_ResetConsecutiveWins();
            c_BoardTarget.m_IncrementCompleted(5,0,0,false);
            if(t_their==0){
                c_BoardTarget.m_IncrementCompleted(2,0,0,false);
            }
            if(t_fix.p_IsCup(true)==false) c_BoardTarget.m_IncrementCompleted(13,1,0,false);

            for(int t_type = 0;t_type<=1;t_type+=1)
            {

                m_stats_Drawn[t_type]+=1;
                // A draw extends the unbeaten run but ends both the winning and losing runs.
                m_stats_CurrentUnbeatenStreak[t_type]+=1;
                if(m_stats_CurrentUnbeatenStreak[t_type] > m_stats_LongestUnbeatenStreak[t_type]){
                    m_stats_LongestUnbeatenStreak[t_type] = m_stats_CurrentUnbeatenStreak[t_type];
                }
                m_stats_CurrentWinningStreak[t_type] = 0;
                m_stats_CurrentLosingStreak[t_type] = 0;
            }
        }

        //send an analytics checkpoint every 20 matches, up to 140
        int t_datesplayed = p_GetMatchesPlayed(1);
        // Checkpoints fire at 20, 40, ... 140 matches and never after.
        if(t_datesplayed>0 && t_datesplayed <= 140 && t_datesplayed % 20==0) {
            AnalyticsHelper.getInstance().sendBuildCheckpoint(t_datesplayed);
        }

        //achievement checks
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win20GamesInARow",m_stats_CurrentWinningStreak[1],false);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Go40GamesUnbeaten",m_stats_CurrentUnbeatenStreak[1],false);
        c_FeelGood.m_RequestRate_WonInARow(this.m_stats_CurrentWinningStreak[1]);

        return 0;
    }

    public final int p_UpdatePlayerHistories(){

        int t_numfixplayed = m_myclub.p_CountFixturesPlayed();
        //this is used to record player history.
        c_IDepEnumerator6 t_e = m_list_squad.p_ObjectEnumerator();
        while(t_e.p_HasNext()){
            c_Person_Player t_pl = t_e.p_NextObject();
            // Prospects get no history entry at all.
            if(t_pl.m_prospect>0){
                //keep prospects off completely.
                continue;
            }
            t_pl.p_EnsureUniqueHistory();

            // Histories are indexed by fixtures played, so a second call before the next fixture
            // overwrites the same entry.
            t_pl.m_history_SkillRating[t_numfixplayed] = t_pl.p_GetStarRating2( false,false,false,  -1, -1);
            t_pl.m_history_Fitness[t_numfixplayed] = (int)t_pl.m_energy;
            t_pl.m_history_Happiness[t_numfixplayed] = (int)t_pl.p_GetHappiness();
            t_pl.m_history_Value[t_numfixplayed] = t_pl.p_GetValue();
        }

        return 0;
    }

    public final int p_UpdatePressRelationshipPostMatch(){
        // With no previous fixture the -5 baseline is still applied. Example: 2 goals, 1 yellow, a win
        // gives -5+2+0.5+1 = -1.5, which the int cast truncates to -1.
        float v=-5;
        c_TFixture fix=p_GetPrevFixture();
        if(fix!=null){
            int nRed,nYellow;
            if(fix.p_GetHomeTeamId(null)==bb_gamestate.g_player.m_myclub.m_id){
                v+=fix.m_score1;
                nYellow=bb_std_lang.length(bb_std_lang.split(fix.yellows1,bb_data_fixture.g_CSCORERS_SEP));
                nRed=bb_std_lang.length(bb_std_lang.split(fix.reds1,bb_data_fixture.g_CSCORERS_SEP));
            }
            else{
                v+=fix.m_score2;
                nYellow=bb_std_lang.length(bb_std_lang.split(fix.yellows2,bb_data_fixture.g_CSCORERS_SEP));
                nRed=bb_std_lang.length(bb_std_lang.split(fix.reds2,bb_data_fixture.g_CSCORERS_SEP));
            }
            v+=nYellow*0.5f;
            v+=nRed;
            if(fix.p_GetWinningTeamId()==bb_gamestate.g_player.m_myclub.m_id){
                v+=1;//win
            }
            else if(fix.p_GetLosingTeamId()==bb_gamestate.g_player.m_myclub.m_id){
                v-=1;//loss
            }

            if(v>3){//relationship gain capped
                v=3;
            }
        }
        if(fix!=null && fix.p_IsFriendly()) v*=0.5f;
        bb_gamestate.g_player.p_UpdateRelationship(4,(int)v,"Post match",true);
        return (int)v;
    }

    /**
     * Types: 1 fans, 2 board, 3 sponsor (only with a sponsor), 4 press, 5 m_relation5, 6 fans, board
     * and sponsor together. Each value is clamped to 1..100, and any other type changes nothing.
     * Always returns 0.
     */
    public final int p_UpdateRelationship(int relType,float amt,String reason,boolean resetClubTweaks){
        bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(resetClubTweaks);
        String sName="";
        if(relType==1){
            m_relation_Fans=bb_various.g_ValidateMinMaxFloat(m_relation_Fans+amt,1,100);
            sName="Fans";
        }
        else if(relType==2){
            m_relation_Board=bb_various.g_ValidateMinMaxFloat(m_relation_Board+amt,1,100);
            sName="Board";
        }
        else if(relType==3){
            if(p_GotSponsor()){
                m_relation_Sponsor=bb_various.g_ValidateMinMaxFloat(m_relation_Sponsor+amt,1,100);
                sName="Sponsor";
            }
            else
                sName="NO SPONSORS!";
        }
        else if(relType==4){
            m_relation_Press=bb_various.g_ValidateMinMaxFloat(m_relation_Press+amt,1,100);
        }
        else if(relType==5){
            m_relation5=bb_various.g_ValidateMinMaxFloat(m_relation5+amt,1,100);
        }
        else if(relType==6){
            m_relation_Fans=bb_various.g_ValidateMinMaxFloat(m_relation_Fans+amt,1,100);
            m_relation_Board=bb_various.g_ValidateMinMaxFloat(m_relation_Board+amt,1,100);
            if(p_GotSponsor())
                m_relation_Sponsor=bb_various.g_ValidateMinMaxFloat(m_relation_Sponsor+amt,1,100);
            sName="FansBoardSponsor";
        }

        bb_std_lang.print("UpdateRelationship "+sName+" "+String.valueOf(amt)+" "+reason);
        // Every relation at 100 fires its achievement on each call, not only the one just changed.
        if(m_relation_Board==100)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullBoardRelationship",1,false);
        if(m_relation_Fans==100)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullFansRelationship",1,false);
        if(m_relation_Sponsor==100)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullSponsorRelationship",1,false);
        if(m_relation_Press==100)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullPressRelationship",1,false);
        bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(false);
        return 0;
    }

    public final int p_UpdateSponsorRelationshipPostMatch(){
        float v=0;
        c_TFixture fix=p_GetPrevFixture();
        if(fix!=null){
            // A loss keeps -5, except an away non-cup loss, which is softened to -4. A winning team id of 0 is
            // treated as a draw.
            v=-5;
            if(fix.p_GetHomeTeamId(null)==m_clubid){
                if(fix.p_GetWinningTeamId()==m_clubid) v=+3;
                else if(fix.p_GetWinningTeamId()==0) v=-2;
            }
            else{
                if(fix.p_GetWinningTeamId()==m_clubid){
                    if(fix.p_IsCup(false)) v=+4;
                    else v=+3;
                }
                else if(fix.p_GetWinningTeamId()==0) v=-1;
                else if(!fix.p_IsCup(false)) v=-4;
            }
        }
        else{
            v=0;
        }
        if(fix!=null && fix.p_IsFriendly()) v*=0.5f;
        bb_gamestate.g_player.p_UpdateRelationship(3,(int)v,"Post match",true);
        return (int)v;
    }

    public final int p_UpdateSquadFitnessInjuriesAndBans_PostMatch(){
        bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>UpdateSquadFitnessInjuriesAndBans_PostMatch");
        c_TFixture nextFix=p_GetNextFixture();
        c_IDepEnumerator6 en=m_list_squad.p_ObjectEnumerator();
        while(en.p_HasNext()){
            c_Person_Player p=en.p_NextObject();
            // Prospects skip every step below, including bans, meetings and transfer bids.
            if (p.m_prospect!=0) continue;

            // Injured players heal one step instead of recovering energy or counting missed training.
            if(p.m_injured>0){
                p.p_UpdateInjury(-1,false);
            }
            else{
                //Missed training
                if(p.p_GetPotentialRemaining()>0) p.m_missedtraining++;
                //Energy
                if(nextFix!=null){
                    // Recovery is per day over the gap to the next fixture, clamped to 3..10 days. Example: an output
                    // of 5 at age 30 gives 3.5 a day, so 7 days add 24.5 before the 1..100 clamp.
                    float days=bb_various.g_ValidateMinMax(nextFix.m_sdate-this.m_date.m_sdate,3,10);
                    if(bb_gamestate.g_player.m_facilities[7]>1) days++;
                    p.m_energy=bb_various.g_ValidateMinMaxFloat(p.m_energy+(bb_math2.g_Max2(0.0f,bb_generated.g_tEconomyBalance_EnergyRecovery.p_Output()-(p.p_GetAge()/20f))*days),1.0f,100);
                }
                else {
                    p.m_energy=bb_various.g_ValidateMinMaxFloat(p.m_energy+50,1.0f,100);
                }
            }
            //Ban
            if(p.m_ban>0){
                p.p_UpdateBan(-1,false);
            }
            //Meetings
            p.m_meetingeffect_contract=(int)bb_various.g_ValidateMinMaxFloat(p.m_meetingeffect_contract-10,0,100);
            p.m_meetingeffect_form=(int)bb_various.g_ValidateMinMaxFloat(p.m_meetingeffect_form-10,0,100);
            //Happiness
            if(p.m_affect_happiness>0) p.m_affect_happiness=bb_various.g_ValidateMinMaxFloat(p.m_affect_happiness-5,0,100);
            else if(p.m_affect_happiness<0) p.m_affect_happiness=bb_various.g_ValidateMinMaxFloat(p.m_affect_happiness+5,-100,0);
            if(p.m_transferbid!=null){
                // A bid is withdrawn once it is more than 10 days old, or as soon as the window closes.
                if(m_date.m_sdate>p.m_transferbid.m_offerdate+10) p.p_Transfer_WithdrawOffer();
                else if(!p_TransferWindowIsOpen(false)) p.p_Transfer_WithdrawOffer();
            }
        }
        p_UpdatePlayerHistories();
        return 0;
    }

    public final int p_UpdateStaffDevelopmentConcerns(){
        for(int n=0;n<5;n++){
            c_Person_Staff p=m_coach[n];
            if(p==null) continue;
            //C: Missed training
            p.m_missedtraining++;
            //C: Meetings
            p.m_meetingeffect_contract=(int)bb_various.g_ValidateMinMaxFloat(p.m_meetingeffect_contract-10,0,100);
            p.m_meetingeffect_form=(int)bb_various.g_ValidateMinMaxFloat(p.m_meetingeffect_form-10,0,100);
            //C: Happiness
            if(p.m_affect_happiness>0) p.m_affect_happiness=bb_various.g_ValidateMinMaxFloat(p.m_affect_happiness-5,0,100);
            else if(p.m_affect_happiness<0) p.m_affect_happiness=bb_various.g_ValidateMinMaxFloat(p.m_affect_happiness+5,-100,0);
        }
        return 0;
    }

    public final int p_UpdateStaffHistories(){
        int matchesPlayedThisSeason=m_myclub.p_CountFixturesPlayed();
        c_Person_Staff[] staff=m_coach;
        for(c_Person_Staff p : staff){
            if(p==null) continue;
            // Indexed by fixtures played this season, so the history arrays must be longer than the season's
            // fixture count. A second call before the next fixture overwrites the same slot.
            p.m_history_SkillRating[matchesPlayedThisSeason]=(int)p.m_skill;
            p.m_history_Value[matchesPlayedThisSeason]=p.p_GetValue();
            p.m_history_Happiness[matchesPlayedThisSeason]=(int)p.p_GetHappiness();
        }
        return 0;
    }

    public final boolean p_UpdateStarRating(float v){
        int prevStarLevel=p_GetAdjustedStarLevel();
        int prevStarRating=this.m_starrating;
        // Precedence makes the factor 1/level + 1, not 1/(level + 1): at level 2, v=10 adds 10*1.5 = 15.
        // Integer division floors the lower bound to the current hundred plus one, so 345 can fall no
        // lower than 301.
        this.m_starrating=bb_various.g_ValidateMinMax((int)(prevStarRating+v*(1f/prevStarLevel+1)),(prevStarRating/100*100)+1,100000);
        boolean nChanged;
        // Returns true only when the adjusted star level rose; the level-up is reported with the new
        // level.
        if(prevStarLevel<p_GetAdjustedStarLevel()){
            AnalyticsHelper.getInstance().managerLevelIncreased();
            p_LevelUp("Star Level",p_GetAdjustedStarLevel(),true);
            nChanged=true;
        }
        else nChanged=false;
        m_tweaks.p_UpdatePlayerTweaks();
        return nChanged;
    }

    /*===============================
    Sets team specific tweaks in player
    ===============================*/public final void p_UpdateTeamTweaks(){
        //Strings
        bb_generated.g_tPlayer_TeamName.m_value=m_clubTla;
        bb_generated.g_tPlayer_StadiumName.m_value=m_clubStadiumname;
        //Colours
        bb_generated.g_tPlayer_HomeShirtCol1.m_col=new c_GColour().m_GColour_new(m_clubColshirthome1);
        bb_generated.g_tPlayer_HomeShirtCol2.m_col=new c_GColour().m_GColour_new(m_clubColshirthome2);
        bb_generated.g_tPlayer_HomeShortsCol.m_col=new c_GColour().m_GColour_new(m_clubColshortshome);
        bb_generated.g_tPlayer_HomeKitStyle.m_value=m_clubKitstylehome;
        bb_generated.g_tPlayer_AwayShirtCol1.m_col=new c_GColour().m_GColour_new(m_clubColshirtaway1);
        bb_generated.g_tPlayer_AwayShirtCol2.m_col=new c_GColour().m_GColour_new(m_clubColshirtaway2);
        bb_generated.g_tPlayer_AwayShortsCol.m_col=new c_GColour().m_GColour_new(m_clubColshortsaway);
        bb_generated.g_tPlayer_AwayKitStyle.m_value=m_clubKitstyleaway;
        bb_generated.g_tPlayer_HomeGoalieShirtCol1.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshirthome1);
        bb_generated.g_tPlayer_HomeGoalieShirtCol2.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshirthome2);
        bb_generated.g_tPlayer_HomeGoalieShortsCol.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshortshome);
        bb_generated.g_tPlayer_HomeGoalieKitStyle.m_value=m_clubKeeperkitstylehome;
        bb_generated.g_tPlayer_AwayGoalieShirtCol1.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshirtaway1);
        bb_generated.g_tPlayer_AwayGoalieShirtCol2.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshirtaway2);
        bb_generated.g_tPlayer_AwayGoalieShortsCol.m_col=new c_GColour().m_GColour_new(m_clubKeepercolshortsaway);
        bb_generated.g_tPlayer_AwayGoalieKitStyle.m_value=m_clubKeeperkitstyleaway;
        // The text colour is read only after p_NewStarFC runs.
        m_myclub.p_NewStarFC();
        bb_generated.g_tPlayer_TeamTextCol.m_col=new c_GColour().m_GColour_new(m_myclub.p_GetTextColour());
    }

    public final void p_UpdateTimePlayedCareer(){
        if(m_openedCareerDateTime==null) return;
        // A zero total means nothing has been accumulated yet, so it is seeded from the stored
        // day/hour/minute/second split.
        boolean startOfCareerAnalytics=bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds.m_value==0;
        if(startOfCareerAnalytics){
            bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds.m_value=bb_generated.g_tCareerAnalyticsData_TimePlayedSeconds.p_Output()
                +bb_generated.g_tCareerAnalyticsData_TimePlayedMinutes.p_Output()*60f
                +bb_generated.g_tCareerAnalyticsData_TimePlayedHours.p_Output()*60f*60f
                +bb_generated.g_tCareerAnalyticsData_TimePlayedDays.p_Output()*24f*60f*60f;
        }

        bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds.m_value=bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds.m_value+bb_gamestate.g_currentDateTime.differenceSeconds(m_openedCareerDateTime);
        // Resetting the mark to now ensures the next call adds only time elapsed since this one.
        m_openedCareerDateTime.setFrom(bb_gamestate.g_currentDateTime);
        int nTotalSeconds=(int)bb_generated.g_tCareerAnalyticsData_CompleteTimePlayedSeconds.p_Output();
        // Split the total into days, hours, minutes and seconds
        {
            // Example: 90061 seconds splits into 1 day, 1 hour, 1 minute, 1 second.
            bb_generated.g_tCareerAnalyticsData_TimePlayedDays.m_value=nTotalSeconds/24/60/60;
            int nDayRemainder=(int)(nTotalSeconds-(bb_generated.g_tCareerAnalyticsData_TimePlayedDays.m_value*24.0f*60.0f*60.0f));
            {
                bb_generated.g_tCareerAnalyticsData_TimePlayedHours.m_value=nDayRemainder/60/60;
                int nHourRemainder=(int)(nDayRemainder-(bb_generated.g_tCareerAnalyticsData_TimePlayedHours.m_value*60.0f*60.0f));
                {
                    bb_generated.g_tCareerAnalyticsData_TimePlayedMinutes.m_value=nHourRemainder/60;
                    int nMinRemainder=(int)(nHourRemainder-(bb_generated.g_tCareerAnalyticsData_TimePlayedMinutes.m_value*60.0f));
                    {
                        bb_generated.g_tCareerAnalyticsData_TimePlayedSeconds.m_value=nMinRemainder;
        }}}}
    }

    /*===============================
    Constructs buildings, subtracts money and sets cooldown timers
    ===============================*/public final boolean p_UpgradeFacility(int facId){
        // facId indexes m_facilities and m_constructionCooldowns, so it must be 0..11 with a cooldown
        // present.
        FacilityUpgradeInfo f=p_GetFacilityLevelInfo(facId,m_facilities[facId]+1);
        if(f.m_upgradelocked) return false;

        if(m_constructionCooldowns[facId].p_IsOnCooldown()) return false;
        if(m_bank<p_GetNextBuildPrice(facId,-1)){
            p_NotEnoughCash();
            c_TScreen_Store.m_SetUpForTab(1);
            return false;
        }
        // Charges the same price used in the cash check above.
        p_UpdateBank(-p_GetNextBuildPrice(facId,-1),"facilityUpgrade",true,true);
        m_constructionCooldowns[facId].p_StartCooldown(m_facilities[facId]+1);
        // A cooldown that is not running right after starting is finished at once.
        if(!m_constructionCooldowns[facId].p_IsOnCooldown()){
            m_constructionCooldowns[facId].p_FinishedCooldown(true);
        }
        else if(f.m_offerrebuild){
            // A rebuild puts facilities 1 to 5 onto a level-6 cooldown.
            m_constructionCooldowns[1].p_StartCooldown(6);
            m_constructionCooldowns[2].p_StartCooldown(6);
            m_constructionCooldowns[3].p_StartCooldown(6);
            m_constructionCooldowns[4].p_StartCooldown(6);
            m_constructionCooldowns[5].p_StartCooldown(6);
        }
        bb_data_sounds.g_PostSound("UI_Build");
        return true;
    }

    /*===============================
    Used a manager card
    ===============================*/public final int p_UseManagerCardByType(int cardType,boolean showCard){
        c_IDepEnumerator19 en=m_list_managercards.p_ObjectEnumerator();
        c_ManagerCard c=null;
        while(en.p_HasNext()){
            c_ManagerCard card=en.p_NextObject();
            // Only the first card of this type is used and removed.
            if(card.m_cardtype==cardType){
                c=card;
                break;
            }
        }
        // Callers must hold a card of this type. Otherwise c stays null and null is passed to analytics,
        // display and removal.
        AnalyticsHelper.getInstance().cardUsed(c);
        if(showCard) c_TScreen_NewCard.m_ShowCard(c,bb_empty.g_emptyString,bb_empty.g_emptyString,null);
        m_list_managercards.p_Remove14(c);
        return 0;
    }

    /*===============================
    Checks that every competition holds its required number of teams; returns 1 if valid, else 0
    ===============================*/public final int p_ValidateClubAndCompData(){
        //Skip validation when the manager's club is not in a league
        if(bb_gamestate.g_player.m_myclub.p_GetActualLeague(false)==null) return 0;

        boolean isValid=true;
        c_IDepEnumerator17 en=c_TCompetition.m_glist.p_ObjectEnumerator();
        while(en.p_HasNext()){
            c_TCompetition comp=en.p_NextObject();
            // Competitions with no required count, or with no teams found, are not checked. Every mismatch is
            // logged before returning.
            if(comp.m_requiredTeamCount>0){
                int foundTeamCount=comp.p_CountTeamsInDivision();
                if(foundTeamCount>0 && foundTeamCount!=comp.m_requiredTeamCount){
                    bb_std_lang.print("Validation failed. Competition "+String.valueOf(comp.id)+"("+comp.m_name+") should have "+String.valueOf(comp.m_requiredTeamCount)+" teams and actually has "+String.valueOf(foundTeamCount));
                    isValid=false;
                }
            }
        }
        return isValid?1:0;
    }
}
