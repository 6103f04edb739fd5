/*
 * Fills the results list for one competition round and handles the buttons on that screen.
 * m_SetUpScreen activates the "results" screen, builds the table from a given fixture or the
 * player's previous one, then shows a result headline or a press review. m_SetUpFixturesTable
 * stores the chosen competition in m_competition, which m_OnButtonPlay and m_OnMatchInfo read
 * later, so the table must be built before either button is handled. Each listed fixture goes to
 * the UI with its index in the competition's full fixture list, and that index comes back as the
 * match info id.
 */
package uk.seltedor.nsfc;

class c_TScreen_Results{
    static c_TCompetition m_competition;
    static String m_s_btn_MatchInfo;
    static String m_s_continue;
    /**
     * Row 0 holds home team ids and row 1 away ids, indexed by included-fixture row rather than
     * fixture list index; columns past the last included row stay 0.
     */
    static int[][] m_teams;

    public static int m_SetUpFixturesTable(c_TFixture aFixture, c_TCompetition aComp) {
        c_UIScreen_Results.m_ClearList();
        // A fixture takes precedence over aComp; with both null the list stays cleared and
        // m_competition keeps its old value.
        if (aFixture!=null){
            m_competition = c_TCompetition.m_SelectById(aFixture.m_compid);
        }
        else if (aComp==null) {
            bb_std_lang.print("Return");
            return 0;
        }
        else{
            m_competition = aComp;
        }
        c_UIScreen_Results.m_SetLeagueType(m_competition.getCompetitionType());
        c_UIScreen_Results.m_SetPrestige(m_competition.getCompetitionPrestige());
        int round = m_competition.p_GetPrevRound();
        bb_std_lang.print("filt_round:"+String.valueOf(round));
        // The leg of the player's previous fixture selects which leg is shown in multi-leg
        // competitions.
        int filt_leg = bb_gamestate.g_player.p_GetPrevFixture().m_leg;
        m_teams = new int[2][];
        m_teams[0] = new int[m_competition.m_lfixturelist.p_Size()];
        m_teams[1] = new int[m_competition.m_lfixturelist.p_Size()];
        // compType 1 competitions are listed only once all fixtures are populated; other types
        // always are.
        if (m_competition.compType != 1 || m_competition.allFixturesPopulated()!=0) {
            c_IDepEnumerator9 it = m_competition.m_lfixturelist.p_ObjectEnumerator();
            int i = -1;
            c_TMyDate newDate = null;
            int group = -1;
            int currentRow = 0;
            int prevLeg = 0;
            boolean added_sep = false;
            // Row of the first unplayed fixture of the player's club
            int firstUnplayedRow = 0;
            while (it.p_HasNext()) {
                c_TFixture fix = it.p_NextObject();
                i++;
                // Byes are always skipped; fixtures from other rounds are skipped too, except in a
                // compType 1 competition that is not friendly, where every non-bye fixture is
                // listed.
                if (!(fix.isBye() || fix.m_round != round && (m_competition.compType != 1 || m_competition.isFriendly()))) {
                    if (newDate == null) {
                        newDate = c_TMyDate.m_Create(fix.m_sdate, 1, 1);
                    }
                    int homeId = fix.p_GetHomeTeamId(null);
                    int awayId = fix.p_GetAwayTeamId(null);
                    m_teams[0][currentRow] = homeId;
                    m_teams[1][currentRow] = awayId;
                    if (m_competition.groups < 2) {
                        // newDate moves forward on a later start date or on the first second-leg
                        // fixture; grouped competitions track the current group number instead.
                        if (fix.m_sdate > newDate.m_sdate || (fix.m_leg > prevLeg && fix.m_leg == 2)) {
                            newDate.p_SetDate(fix.m_sdate, 1, 1);
                        }
                    } else if (fix.groupno != group) {
                        group = fix.groupno;
                    }
                    if (m_competition.legs > 1) {
                        // Example: with two legs and filt_leg 2, only second-leg fixtures are
                        // shown, yet currentRow still advances for first-leg ones, so m_teams
                        // keeps both.
                        if (fix.m_leg == filt_leg) {
                            // i counts every fixture, skipped ones included, so it equals the
                            // fixture's position in m_lfixturelist.
                            c_UIScreen_Results.m_AddFixtureResult(fix, i);
                        }
                    } else if (m_competition.legs < 2) {
                        // Replays are listed after a single separator
                        if (fix.isReplay() && fix.m_result == 0 && !added_sep) {
                            c_UIScreen_Results.m_AddSeperator();
                            added_sep = true;
                        }
                        c_UIScreen_Results.m_AddFixtureResult(fix, i);
                    }
                    currentRow++;
                    prevLeg = fix.m_leg;
                    // Tracked only for level 0 competitions and only for fixtures involving the
                    // player's club.
                    if (m_competition.level == 0 && (homeId == bb_gamestate.g_player.m_myclub.m_id || awayId == bb_gamestate.g_player.m_myclub.m_id)) {
                        int fixtureDate = fix.m_sdate;
                        int date = bb_gamestate.g_player.m_date.m_sdate;
                        if (fix.m_result == 0 && firstUnplayedRow == 0) {
                            // currentRow has already been incremented, so the value is one-based:
                            // an unplayed fixture at row index 2 stores 3, and 0 means none found
                            // yet.
                            firstUnplayedRow = currentRow;
                        }
                        int result = fix.m_result;
                    }
                }
            }
        }
        c_UIScreen_Results.m_SetLeagueName(m_competition.m_tla, filt_leg);
        return 0;
    }

    public static int m_SetUpScreen(c_TFixture fixture, c_Transition_Base transition) {
        c_TScreen.m_SetActive("results",bb_empty.g_emptyString, false,0,transition);
        if (fixture == null) {
            // With no fixture, the player's previous fixture is used and the PlayMatch achievement
            // tweak is updated.
            m_SetUpFixturesTable(bb_gamestate.g_player.p_GetPrevFixture(), null);
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayMatch", 1.0f, false);
        } else {
            m_SetUpFixturesTable(fixture, null);
            c_TPlayer.m_CheckForResultHeadline(m_competition, fixture.m_round);
            // A pending headline is spoken by character type 3 and then cleared so it shows once;
            // otherwise a press match review runs.
            if (bb_gamestate.g_player.m_headlineresult.compareTo(bb_empty.g_emptyString) != 0) {
                c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3), bb_gamestate.g_player.m_headlineresult, null, bb_empty.g_emptyString, 1, null, 0);
                bb_gamestate.g_player.m_headlineresult = bb_empty.g_emptyString;
            } else {
                c_TPlayer.m_DoPressMatchReview();
            }
            c_TCompetition competition2 = m_competition;
            if (competition2 != null && competition2.p_GetNextRound() < fixture.m_round) {
            }
        }
        return 0;
    }

    public static int m_OnButtonPlay() {
        // Relies on m_competition from the last table build; compType 1 continues the animated
        // league, other types set it up.
        if (m_competition.compType!=1) {
            c_TScreen_AnimatedLeague.m_SetUpScreen();
        }
        else {
            c_TScreen_AnimatedLeague.m_OnButtonContinue();
        }
        return 0;
    }

    public static void m_OnMatchInfo(int id) {
        // Ids at or beyond the fixture list size are ignored.
        if (id< m_competition.m_lfixturelist.p_Size()){
            c_TScreen_FixtureInfo.m_SetUpScreen(m_competition.m_lfixturelist.p_Get6(id));
        }
    }

    public static int m_HitGadget(String controlName, String info) {
        if (controlName.compareTo(m_s_continue)==0){
            m_OnButtonPlay();
        }
        else if (controlName.compareTo(m_s_btn_MatchInfo)==0){
            m_OnMatchInfo(bb_numberparser.g_TryStrToInt(info));
        }
        return 0;
    }
}
