/*
 * Lists the fixtures of one competition: the next round only, or every round for a cup that is not
 * a friendly. The player's own match is added first, and the other fixtures follow. m_SetUpScreen
 * records the screen to return to, activates this screen and calls m_SetUpFixturesTable. That
 * method sets m_competition, fills the list and stores home and away ids in m_teams. Rows are
 * tagged with their index in the competition's fixture list, which m_OnMatchInfo uses to open a
 * fixture.
 */
package uk.seltedor.nsfc;

class c_TScreen_LeagueFixtures {
    static c_TCompetition m_competition;
    static String m_s_btn_Back;
    static String m_s_btn_MatchInfo;
    static String m_s_btn_Play;
    static String m_prevScreen;
    static c_TScreen m_screen;
    static int[][] m_teams;

    public static int m_CreateScreen() {
        if (m_screen != null) {
            return 0;
        }
        m_screen = c_TScreen.m_CreateScreen("leaguefixtures", bb_empty.g_emptyString);
        return 0;
    }

    /**
     * Adds the first fixture in list order that is not a bye, is in the next round (any round for
     * a non-friendly cup), has a team the player is on, and has a result other than 1. idx counts
     * every fixture, byes included, so it stays equal to the list position.
     */
    public static int m_SetUpPlayerMatch() {
        int round = m_competition.p_GetNextRound();
        c_IDepEnumerator9 enumerator = m_competition.m_lfixturelist.p_ObjectEnumerator();
        int idx = -1;
        while (enumerator.p_HasNext()) {
            c_TFixture fixture = enumerator.p_NextObject();
            idx++;
            if (!(fixture.isBye() || ((fixture.m_round != round && (m_competition.compType != 1 || m_competition.isFriendly())) || !(bb_gamestate.g_player.p_OnTeam2(fixture.p_GetHomeTeamId(null)) || bb_gamestate.g_player.p_OnTeam2(fixture.p_GetAwayTeamId(null))) || fixture.m_result == 1))) {
                c_UIScreen_LeagueFixtures.m_AddFixture(fixture, idx);
                break;
            }
        }
        return 0;
    }

    /**
     * A given fixture wins over comp and selects its competition by id; with neither, the list is
     * left as it was.
     */
    public static int m_SetUpFixturesTable(c_TFixture f, c_TCompetition comp) {
        if (f != null) {
            m_competition = c_TCompetition.m_SelectById(f.m_compid);
        } else {
            if (comp == null) {
                return 0;
            }
            m_competition = comp;
        }
        c_UIScreen_LeagueFixtures.m_ClearList();
        c_UIScreen_Leagues.m_SetCompetitionInfo(m_competition);
        int filt_round = m_competition.p_GetNextRound();
        bb_various.g_Applog("filt_round:" + String.valueOf(filt_round));
        int teamNo = 0;
        int seperatorAdded = 0;
        int firstUnplayedIdx = 0;
        int firstLeg = 0;
        int prevLeg = 0;
        int prevGroup = -1;
        c_TMyDate prevdate = null;
        // Both rows are sized to the whole fixture list, so teamNo, which counts only fixtures
        // that pass the filter, stays within range.
        m_teams = new int[2][];
        m_teams[0] = new int[m_competition.m_lfixturelist.p_Size()];
        m_teams[1] = new int[m_competition.m_lfixturelist.p_Size()];
        // A cup is only listed once all its fixtures are drawn
        if (m_competition.compType != 1 || m_competition.allFixturesPopulated() != 0) {
            // The player's next fixture supplies the two strengths shown for the player's match.
            c_TFixture nf = bb_gamestate.g_player.p_GetNextFixture();
            c_UIScreen_LeagueFixtures.m_SetPlayerFixtureTeamStrengths(c_TClub.m_SelectById(nf.p_GetHomeTeamId(null), false).m_strength, c_TClub.m_SelectById(nf.p_GetAwayTeamId(null), false).m_strength);
            m_SetUpPlayerMatch();
            int idx = -1;
            c_IDepEnumerator9 fixtureListEnumerator = m_competition.m_lfixturelist.p_ObjectEnumerator();
            while (fixtureListEnumerator.p_HasNext()) {
                c_TFixture thisfixture = fixtureListEnumerator.p_NextObject();
                idx++;
                if (!(thisfixture.isBye() || (thisfixture.m_round != filt_round && (m_competition.compType != 1 || m_competition.isFriendly())))) {
                    // prevdate starts at the date of the first fixture that passes the filter.
                    if (prevdate == null) {
                        prevdate = c_TMyDate.m_Create(thisfixture.m_sdate, 1, 1);
                    }
                    int homeid = thisfixture.p_GetHomeTeamId(null);
                    int awayid = thisfixture.p_GetAwayTeamId(null);
                    m_teams[0][teamNo] = homeid;
                    m_teams[1][teamNo] = awayid;
                    // With fewer than 2 groups, prevdate moves forward on a later date or on
                    // entering leg 2; otherwise prevGroup follows the group number.
                    if (m_competition.groups < 2) {
                        if (thisfixture.m_sdate > prevdate.m_sdate || (thisfixture.m_leg > prevLeg && thisfixture.m_leg == 2)) {
                            prevdate.p_SetDate(thisfixture.m_sdate, 1, 1);
                        }
                    } else if (thisfixture.groupno != prevGroup) {
                        prevGroup = thisfixture.groupno;
                    }
                    // The player's own match is listed separately
                    if (!bb_gamestate.g_player.p_OnTeam2(homeid) && !bb_gamestate.g_player.p_OnTeam2(awayid)) {
                        // firstLeg takes the leg of the first unplayed fixture not involving the
                        // player. In two-leg ties only that leg is listed, e.g. when the first
                        // unplayed fixture is in leg 2, earlier leg 1 rows do not match and are
                        // skipped.
                        if (thisfixture.m_result == 0 && firstLeg < 1) {
                            firstLeg = thisfixture.m_leg;
                        }
                        if (m_competition.legs <= 1) {
                            if (m_competition.legs < 2) {
                                // In single-leg competitions, one separator is added before the
                                // first unplayed replay, and no more after it.
                                if (thisfixture.isReplay() && thisfixture.m_result == 0 && seperatorAdded == 0) {
                                    c_UIScreen_LeagueFixtures.m_AddSeperator();
                                    seperatorAdded = 1;
                                }
                                c_UIScreen_LeagueFixtures.m_AddFixture(thisfixture, idx);
                            }
                        } else if (thisfixture.m_leg == firstLeg) {
                            c_UIScreen_LeagueFixtures.m_AddFixture(thisfixture, idx);
                        }
                    }
                    teamNo++;
                    prevLeg = thisfixture.m_leg;
                    if (m_competition.level == 0 && (homeid == bb_gamestate.g_player.m_myclub.m_id || awayid == bb_gamestate.g_player.m_myclub.m_id)) {
                        int thisDate = thisfixture.m_sdate;
                        int today = bb_gamestate.g_player.m_date.m_sdate;
                        if (thisfixture.m_result == 0 && firstUnplayedIdx == 0) {
                            firstUnplayedIdx = teamNo;
                        }
                        int result = thisfixture.m_result;
                    }
                }
            }
        }
        // firstLeg stays 0 when no unplayed fixture without the player was seen.
        c_UIScreen_LeagueFixtures.m_SetCompetitionInfo(m_competition, firstLeg);
        bb_various.g_Applog("player.headlineresult=" + String.valueOf(bb_gamestate.g_player.m_headlineresult));
        return 0;
    }

    public static int m_SetUpScreen(c_TFixture fix, String prevScreenId, c_Transition_Base transition) {
        bb_various.g_Applog("TScreen_LeagueFixtures.SetUpScreen");
        String originalScreen;
        // An empty prevScreenId means the current shell screen's name is recorded as the return
        // target.
        if (prevScreenId.compareTo(bb_empty.g_emptyString) == 0) {
            originalScreen = c_GShell.m_GetCurrent2().name;
        } else {
            originalScreen = prevScreenId;
        }
        m_prevScreen = originalScreen;
        c_TScreen.m_SetActive("leaguefixtures", bb_empty.g_emptyString, false, 0, transition);
        // With no fixture given, the player's previous fixture is shown and the PlayMatch
        // achievement tweak is raised by 1.
        if (fix == null) {
            fix = bb_gamestate.g_player.p_GetPrevFixture();
            m_SetUpFixturesTable(fix, null);
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayMatch", 1.0f, false);
        } else if (fix != null) {
            m_SetUpFixturesTable(fix, null);
            // When the competition's next round is earlier than the fixture's round, the method
            // returns before the week number is set.
            if (!(m_competition == null || m_competition.p_GetNextRound() >= fix.m_round)) {
                return 0;
            }
        }
        if (fix != null) {
            c_UIScreen_LeagueFixtures.m_SetWeekNumber(fix.getDate().p_GetWeek());
        }
        return 0;
    }

    public static void m_OnButtonBack() {
        String p = m_prevScreen;
        // Goes back to the recorded screen, and any id not matched here goes to the home screen.
        // The league screen is reopened with compId 0, which is the player's own league.
        if (p.compareTo("league") == 0) {
            c_TScreen_League.m_SetUpScreen(0, false, new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new());
        } else if (p.compareTo(c_TScreen_FormationMenu.m_ID) == 0) {
            c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub, new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new(), true, 0, false, c_TScreen_FormationMenu.m_IDLE);
        } else if (p.compareTo("staff") == 0) {
            c_TScreen_Staff.m_SetUpScreen(false, new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new());
        } else if (p.compareTo(c_TScreen_Club.m_ID) == 0) {
            c_TScreen_Club.m_SetUpScreen(new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new(), true, 0);
        } else {
            c_TScreen_Home.m_SetUpScreen(new c_Transition_CoreLoop_HomeIn().m_Transition_CoreLoop_HomeIn_new(-1), false, false);
        }
    }

    public static int m_OnButtonPlay() {
        bb_various.g_Applog("TScreen_LeagueFixtures.ButtonPlay");
        bb_gamestate.g_player.p_PlayNextMatch();
        return 0;
    }

    public static void m_OnMatchInfo(int fixtureRowNo) {
        // Only row numbers below the size of the fixture list open the fixture info screen.
        if (fixtureRowNo < m_competition.m_lfixturelist.p_Size()) {
            c_TScreen_FixtureInfo.m_SetUpScreen(m_competition.m_lfixturelist.p_Get6(fixtureRowNo));
        }
    }

    public static int m_HitGadget(String gadgetId, String mainparam) {
        if (gadgetId.compareTo(m_s_btn_Back) == 0) {
            m_OnButtonBack();
        } else {
            if (gadgetId.compareTo(m_s_btn_Play) == 0) {
                m_OnButtonPlay();
            } else {
                if (gadgetId.compareTo(m_s_btn_MatchInfo) == 0) {
                    // mainparam carries the fixture's row number as text.
                    m_OnMatchInfo(bb_numberparser.g_TryStrToInt(mainparam));
                }
            }
        }
        return 0;
    }
}
