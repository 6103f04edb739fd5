/*
 * Builds and refreshes a league screen that shows a competition table after a match. m_SetUpScreen
 * activates the screen, sets up the shared combo controller and turns animation on. It then calls
 * m_SetUpLeagues, which fills the combo with competitions matching the last fixture's type and
 * locale and shows the active one through m_SetUpContent. Picking a league from the dropdown
 * redraws the table without animation, and Continue returns to the home screen. All state is
 * static and shared between calls.
 */
package uk.seltedor.nsfc;

class c_TScreen_AnimatedLeague {
    /**
     * Created once by m_SetUpScreen and reused on later visits; m_SetUpLeagues and m_HitGadget
     * both rely on it.
     */
    static c_LayoutController_AnimatedLeagueCombo m_combo = null;
    static c_ArrayList9 m_leagues;
    /**
     * Set true on screen entry and false on dropdown selection, so only the first table shown
     * after a match animates.
     */
    static boolean m_shouldAnimate;
    /**
     * Gadget ids compared in m_HitGadget to route clicks.
     */
    static String m_s_btn_Continue;
    static String m_s_cmb_League;

    public static int m_OnButtonContinue() {
        c_TScreen_Home.m_SetUpScreen(new c_Transition_CoreLoop_HomeIn().m_Transition_CoreLoop_HomeIn_new(1), false,
                false);
        return 0;
    }

    public static void m_SetUpLeagueTable(c_TCompetition me) {
        int tpgrp = me.getPlayerGroupNum();
        c_TTableData[] tableData = new c_TTableData[0];

        if (me != null) {
            if (me.m_teampool.length == 0)
                return;

            // compType 2 or 3 sorts by key 21 and every other type by key 8, so the enumeration
            // below walks rows in display order.
            if (me.compType == 2 || me.compType == 3)
                me.m_teampool[tpgrp].p_SortTableBy(21);
            else
                me.m_teampool[tpgrp].p_SortTableBy(8);
            int idx = 0;
            int previousPosition = 0;
            int clubAt = -1;
            c_IDepEnumerator10 list = me.m_teampool[tpgrp].m_pool.p_ObjectEnumerator();
            while (list.p_HasNext()) {
                c_TTableData line = list.p_NextObject();
                if (line.m_teamid == bb_gamestate.g_player.m_clubid) {
                    if (m_shouldAnimate) {
                        // Holds the position change rather than a position: new minus old, so
                        // positive means the club dropped and negative means it climbed.
                        previousPosition = line.m_newPosition - line.m_previousPosition;
                        clubAt = idx;
                    }
                }
                // Appends each row by growing the array by one, giving an array of rows in sorted
                // order.
                int length = bb_std_lang.length(tableData);
                tableData = bb_std_lang.resize(tableData, length + 1, c_TTableData.class);
                tableData[length] = line;
                idx++;
            }

            // Both calls receive the climb as a positive number; without animation they get 0 and
            // clubAt -1.
            c_FeelGood.m_RequestRate_LeagueClimb(-previousPosition);
            c_FeelGood.m_RequestRate_LeagueTop(clubAt, -previousPosition);
            // If we dropped 3 positions, then we must bubble the rows 3 times, so that
            // the club is listed
            // between its old and new position
            if (clubAt >= 0 && previousPosition != 0) {
                // Moves the club's row back to its old index one swap at a time, shifting the rows
                // in between. Example: dropping from 2nd to 5th gives clubAt 4 and
                // previousPosition 3, so i runs 4, 3, 2 with j = i-1, and the loop stops at i = 1,
                // which is old position 2.
                for (int i = clubAt; i != clubAt - previousPosition; i -= bb_math2.g_Clamp(previousPosition, -1, 1)) {
                    int j = i;
                    if (previousPosition > 0)
                        j = i - 1;
                    if (previousPosition < 0)
                        j = i + 1;

                    c_TTableData swapline = tableData[i];
                    tableData[i] = tableData[j];
                    tableData[j] = swapline;
                }
            }
            int iter = 0;
            for (c_TTableData n_line : tableData) {
                ++iter;
                // iter is the 1-based display row, so after the swaps movement is nonzero only for
                // the club and the rows it was moved across.
                int movement = iter - n_line.m_newPosition;
                int distanceAnimate = 0;
                if (movement != 0) {
                    // clubAt - previousPosition + 1 is the club's old position. Example for a drop
                    // from 2 to 5: the team now 4th, shown in row 5, gets |4 - 2 + 1| = 3.
                    if (previousPosition > 0)
                        distanceAnimate = bb_math2.g_Abs(n_line.m_newPosition - (clubAt - previousPosition + 1)
                                + 1);
                    else
                        distanceAnimate = bb_math2.g_Abs(clubAt - previousPosition + 1 - n_line.m_newPosition
                                + 1);
                }

                // The player's club always gets distance 1, overriding the value computed above.
                if (n_line.m_teamid == bb_gamestate.g_player.m_clubid)
                    distanceAnimate = 1;
                UIScreen_AnimatedLeague.m_AddEntry(n_line, iter, me, movement, n_line.m_previousPosition,
                        distanceAnimate, String.valueOf(n_line.m_newPosition));
            }
            UIScreen_AnimatedLeague.m_SetUpAnimationTweaks(m_shouldAnimate);
        }
    }

    public static void m_SetUpCupTable(c_TCompetition me) {
    }

    public static void m_SetUpTable(c_TCompetition me) {
        // Type 1 goes to cup setup; every other type is drawn as a league table.
        if (me.compType == 1) {
            m_SetUpCupTable(me);
        } else {
            m_SetUpLeagueTable(me);
        }
    }

    public static void m_SetUpContent(c_TCompetition me) {
        UIScreen_AnimatedLeague.m_Clear();

        // Competition info is set even when me is null, but the table is built only for a real
        // competition.
        UIScreen_AnimatedLeague.m_SetUpCompetitionInfo(me);
        if (me != null) {

            m_SetUpTable(me);
        }
    }

    public static int m_OnComboLeague() {
        // Turned off before redrawing so a manual league switch shows a still table.
        m_shouldAnimate = false;
        c_TCompetition me = c_TCompetition.m_SelectById((int) bb_generated.g_tLeague_DropdownLeague.p_Output());
        m_SetUpContent(me);
        return 0;
    }

    public static int m_HitGadget(String gadgetid, String value) {
        if (gadgetid.compareTo(m_s_btn_Continue) == 0) {
            m_OnButtonContinue();
        } else if (gadgetid.compareTo(m_s_cmb_League) == 0) {
            m_OnComboLeague();
        } else if (m_combo != null) {
            m_combo.p_HitGadget(gadgetid, value);
        }
        return 0;
    }

    public static c_TCompetition m_GetPreviousFixtureCompetition() {
        c_TFixture fixt = bb_gamestate.g_player.p_GetPrevFixture();
        if (fixt == null) {
            return null;
        }
        return c_TCompetition.m_SelectById(fixt.m_compid);
    }

    public static int m_GetPreviousFixtureCompetitionType() {
        c_TCompetition comp = m_GetPreviousFixtureCompetition();
        if (comp == null) {
            // -1 means there is no previous fixture, so no competition type can match it in
            // m_SetUpLeagues.
            return -1;
        }
        return comp.compType;
    }

    public static int m_GetPreviousFixtureCompetitionLocale() {
        c_TCompetition comp = m_GetPreviousFixtureCompetition();
        if (comp == null) {
            return -1;
        }
        return comp.locale;
    }

    public static void m_SetUpLeagues() {
        // record player's current competition id
        int myleague = bb_gamestate.g_player.m_myclub.m_leagueid;
        int lefixtcomptype = m_GetPreviousFixtureCompetitionType();
        int lefixtlocale = m_GetPreviousFixtureCompetitionLocale();
        c_TCompetition lefixtcomp = m_GetPreviousFixtureCompetition();
        m_leagues = (new c_ArrayList9()).m_ArrayList_new();
        // Default shown competition, replaced below if the last fixture's competition passes the
        // filters.
        c_TCompetition activeComp = bb_gamestate.g_player.m_myclub.p_GetActualLeague(true);

        // check all competitions
        c_IDepEnumerator17 list = c_TCompetition.m_glist.p_ObjectEnumerator();
        while (list.p_HasNext()) {
            c_TCompetition comp = list.p_NextObject();
            // Ignore if no fixture list..
            if (comp.m_lfixturelist.p_IsEmpty()) {
                continue;
            }
            // only top-level competitions matching the type and locale of the last fixture
            boolean inlively = (comp.level == 0 && (comp.locale == 1 || (comp.locale == 0 && (comp.compType == 0 || comp.compType == 4 || comp.compType == 1))));
            // Only level-0 competitions are kept: locale 1 of any type, or locale 0 of type 0, 4
            // or 1. They must also match the last fixture's type and locale.
            if (inlively && comp.level == 0 && comp.compType == lefixtcomptype && comp.locale == lefixtlocale) {
                if (comp.compType == 1)
                {
                    // Cups are listed only if they are not friendlies and are either in their
                    // current round or a final whose fixtures are all filled.
                    if (!comp.isFriendly()
                            && (comp.isThisCurrentCupRound() != 0 || (comp.isCupFinal(true) && comp.allFixturesPopulated() != 0))) {
                        // allfixturespopulated = don't bother to jump to comps that are waiting for
                        // a draw.
                        if (comp == lefixtcomp)
                        {
                            activeComp = comp;
                        }
                        if (comp.locale == 1) {
                            m_combo.p_AddContinental(comp);
                        } else {
                            m_combo.p_AddCup(comp);
                        }
                    }
                } else if (comp.compType == 0) // league
                {
                    // Leagues must have all fixtures filled and start no later than the year after
                    // the player's current date.
                    if ((comp.allFixturesPopulated() != 0 && comp.startYear <= (bb_gamestate.g_player.m_date.p_GetYear() + 1)))
                    {
                        if (comp == lefixtcomp)
                        {
                            activeComp = comp;
                        }
                        // Only type-0 leagues are recorded in m_leagues; cups and type 4 go only
                        // into the combo.
                        m_leagues.p_AddLast18(comp);
                        if (comp.locale == 1) {
                            m_combo.p_AddContinental(comp);
                        } else {
                            m_combo.p_AddLeague(comp);
                        }
                    }
                } else if (comp.compType == 4)
                {
                    if (comp.allFixturesPopulated() != 0) {
                        if (comp == lefixtcomp) {
                            activeComp = comp;
                        }
                        if (comp.locale == 1) {
                            m_combo.p_AddContinental(comp);
                        } else {
                            m_combo.p_AddLeague(comp);
                        }
                    }
                }
            }
        }

        // Completes the combo before the table is drawn.
        m_combo.p_Finished();
        // We start on the reg'ly updated league..
        m_SetUpContent(activeComp);
    }

    public static int m_SetUpScreen() {
        c_TScreen.m_SetActive("animatedleague", bb_empty.g_emptyString, false, 0,
                (new c_Transition_SlideFromRight()).m_Transition_SlideFromRight_new());

        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayMatch", 1.0f, false);

        // Lazy creation keeps one combo across visits.
        if (m_combo == null) {
            m_combo = (new c_LayoutController_AnimatedLeagueCombo()).m_LayoutController_AnimatedLeagueCombo_new();
        }

        // Tweaks are reset before the combo is set up and the table drawn, so a new screen does
        // not inherit the last screen's animation settings.
        UIScreen_AnimatedLeague.m_ResetAnimationTweaks();
        m_combo.p_SetUp4(c_ComboController.m_SHELL);

        // Must be set before m_SetUpLeagues, which draws the first table and reads this flag.
        m_shouldAnimate = true;
        m_SetUpLeagues();
        return 0;
    }
}
