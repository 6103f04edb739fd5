/*
 * Drives the league screen: it fills a combo with the competitions the player can view, and it
 * shows standings, ratings, fixtures and the player's own fixtures for the chosen competition.
 * m_SetUpScreen must run first, because it creates the layout controllers that m_SetCompetition
 * and the button handlers use without null checks. It then calls m_SetUpLeagues, which fills the
 * combo and the cup list m_leagues and selects the starting competition. The shown competition is
 * kept in the static m_competition, and the selected group and fixture round live in shared tweak
 * values that the handlers read back.
 */
package uk.seltedor.nsfc;

class c_TScreen_League {
    static String m_s_btn_Back;
    static c_TCompetition m_competition;
    static c_LayoutController_Fixtures m_Fixtures;
    static c_LayoutController_LeagueCombo m_LeagueCombo;
    static c_ArrayList9 m_leagues;
    static c_LayoutController_MyFixtures m_MyFixtures;
    static c_LayoutController_Ratings m_Ratings;
    static c_LayoutController_Standings m_Standings;
    static String m_s_btn_Continue;
    static String m_s_btn_IncreaseFixtureRound;
    static String m_s_btn_DecreaseFixtureRound;
    static String m_s_btn_IncreaseGroup;
    static String m_s_btn_DecreaseGroup;
    static String m_s_cmb_League;
    static String m_s_refresh_FixturesRound;
    static String m_s_toggle_LeagueDown;
    static String m_s_toggle_LeagueUp;
    static c_TScreen m_screen;

    /**
     * Creates the "league" screen only once; later calls return at once, so drag and drop is
     * disabled only on the first call.
     */
    public static int m_CreateScreen() {
        if (m_screen != null) {
            return 0;
        }
        m_screen = c_TScreen.m_CreateScreen("league", bb_empty.g_emptyString);
        c_CardEngine.m_Get().p_DisableDragAndDrop("league");
        return 0;
    }

    /**
     * Loads one competition into every panel. The standings use the group already held in the
     * tweak value, and the fixtures start at the competition's next round.
     */
    public static int m_SetCompetition(c_TCompetition competition) {
        boolean cupmode = false;
        bb_std_lang.print("Showing competition:" + String.valueOf(competition.id));
        m_competition = competition;
        c_UIScreen_Leagues.m_Clear();
        c_UIScreen_Leagues.m_SetCompetitionInfo(m_competition);
        c_UIScreen_Leagues.m_SetCompetitionGroupInfo(m_competition);
        int group = (int) bb_generated.g_tLeague_SelectedGroup.p_Output();
        m_Standings.p_SetUp5();
        // The standings table takes a 0-based group index, so group 1 becomes index 0.
        m_Standings.p_SetUpTable2(-1, group - 1);
        m_Ratings.p_SetUp14(m_competition, -1);
        int startfixturematchday = m_competition.p_GetNextRound();
        // A next round of 0 falls back to the last round, e.g. a 38-round league with no next
        // round opens on round 38.
        if (startfixturematchday == 0) {
            startfixturematchday = m_competition.p_GetNoofRounds();
        }
        c_UIScreen_Leagues.m_SetFixturesRound(startfixturematchday);
        // The start round is also kept in a tweak so that m_RefreshFixturesRound can jump back to
        // it.
        bb_generated.g_tLeague_StartingFixtureRound.m_value = (float) startfixturematchday;
        m_Fixtures.p_SetUp15(startfixturematchday, -1);
        c_UIScreen_Leagues.m_RefreshLists();
        // Only compType 1 switches the tweaks into cup mode.
        if (m_competition.compType == 1) {
            cupmode = true;
        }
        c_UIScreen_Leagues.m_RefreshTweaks(cupmode);
        return 0;
    }

    /**
     * Negative ids do nothing, 0 means the player's club's actual league, and any other value is
     * looked up by id.
     */
    public static int m_SetCompetition2(int compid) {
        if (compid < 0) {
            return 0;
        }
        if (compid == 0) {
            m_SetCompetition(bb_gamestate.g_player.m_myclub.p_GetActualLeague(true));
        } else {
            m_SetCompetition(c_TCompetition.m_SelectById(compid));
        }
        return 0;
    }

    /**
     * Rebuilds m_leagues and refills the combo from the global competition list. Only level 0
     * competitions with a non-empty fixture list are considered. Only cups are added to m_leagues,
     * so the toggle buttons step through cups only.
     */
    public static void m_SetUpLeagues(int selectedCompId) {
        m_leagues = new c_ArrayList9().m_ArrayList_new();
        c_TCompetition comp = null;
        int count = c_TCompetition.m_glist.p_Size();
        // The list is sorted by key 13 for this scan and set back to key 1 afterwards, so other
        // readers of the global list see the key-1 order again.
        c_TCompetition.m_SortListBy(13, false);
        for (int idx = 0; idx < count; idx++) {
            comp = c_TCompetition.m_glist.p_Get6(idx);
            if (!comp.m_lfixturelist.p_IsEmpty()) {
                if (comp.level == 0) {
                    if (comp.compType == 1) {
                        // Cups are listed only while a round is current or the final is fully drawn
                        if (bb_generated.g_tDebug_LeagueAllCups.p_Output() != 0.0f || (!comp.isFriendly() && (comp.isThisCurrentCupRound() != 0 || (comp.isCupFinal(true) && comp.allFixturesPopulated() != 0)))) {
                            m_leagues.p_AddLast18(comp);
                            // Competitions with locale 1 go under the continental entries of the
                            // combo; the others go under cups or leagues.
                            if (comp.locale == 1) {
                                m_LeagueCombo.p_AddContinental(comp);
                            } else {
                                m_LeagueCombo.p_AddCup(comp);
                            }
                        }
                    } else {
                        if (comp.compType == 0) {
                            // A league is listed once all its fixtures are populated and it starts
                            // no later than next year, e.g. in year Y a league starting in Y+1 is
                            // listed and one starting in Y+2 is not.
                            if (comp.allFixturesPopulated() != 0 && comp.startYear <= bb_gamestate.g_player.m_date.p_GetYear() + 1) {
                                if (comp.locale == 1) {
                                    m_LeagueCombo.p_AddContinental(comp);
                                } else {
                                    m_LeagueCombo.p_AddLeague(comp);
                                }
                            }
                        } else {
                            // compType 4 needs only populated fixtures and has no start-year
                            // check.
                            if (comp.compType == 4) {
                                if (comp.allFixturesPopulated() != 0) {
                                    if (comp.locale == 1) {
                                        m_LeagueCombo.p_AddContinental(comp);
                                    } else {
                                        m_LeagueCombo.p_AddLeague(comp);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        c_TCompetition.m_SortListBy(1, false);
        // The combo is closed only after every entry has been added, and only then is the selected
        // competition shown.
        m_LeagueCombo.p_Finished();
        m_SetCompetition2(selectedCompId);
    }

    /**
     * Activates the screen, then creates any missing controllers. The combo is reset on every call
     * before it is refilled, so entries do not pile up across visits. The screen opens on compId,
     * or on the player's own league when compId is 0.
     */
    public static int m_SetUpScreen(int compId, boolean showContinueBtn, c_Transition_Base transition) {
        c_TScreen.m_SetActive("league", bb_empty.g_emptyString, false, 0, transition);
        if (showContinueBtn) {
            c_UIScreen_Leagues.m_ShowContinueLayout();
        }
        // The tab title always shows the player's club short name, whatever competition is opened.
        c_UIScreen_Leagues.m_SetTabTitle_TeamName(bb_gamestate.g_player.m_myclub.m_tla);
        if (m_Ratings == null) {
            m_Ratings = new c_LayoutController_Ratings().m_LayoutController_Ratings_new();
        }
        if (m_Standings == null) {
            m_Standings = new c_LayoutController_Standings().m_LayoutController_Standings_new();
        }
        if (m_Fixtures == null) {
            m_Fixtures = new c_LayoutController_Fixtures().m_LayoutController_Fixtures_new();
        }
        if (m_MyFixtures == null) {
            m_MyFixtures = new c_LayoutController_MyFixtures().m_LayoutController_MyFixtures_new();
        }
        if (m_LeagueCombo == null) {
            m_LeagueCombo = new c_LayoutController_LeagueCombo().m_LayoutController_LeagueCombo_new();
        }
        m_LeagueCombo.p_SetUp4(c_ComboController.m_SHELL);
        m_SetUpLeagues(compId);
        // The my-fixtures panel always follows the player's club's own league, not compId.
        m_MyFixtures.p_SetUp16(bb_gamestate.g_player.m_myclub.p_GetActualLeague(true), bb_gamestate.g_player.m_myclub, "GameScreen");
        // These tweaks are written after m_SetUpLeagues has already shown the starting
        // competition.
        bb_generated.g_tLeague_DropdownLeague.m_value = -1.0f;
        bb_generated.g_tLeague_CompetitionType.m_value = 1.0f;
        return 0;
    }

    public static int m_OnComboLeague() {
        // The dropdown value is read as a float, turned into text and parsed as an int, and the
        // result goes to m_SetCompetition2.
        m_SetCompetition2(bb_numberparser.g_TryStrToInt(String.valueOf(bb_generated.g_tLeague_DropdownLeague.p_Output())));
        return 0;
    }

    /**
     * Finds the shown competition in m_leagues by id. If it is not in that list, for example a
     * league picked from the combo, nothing changes.
     */
    public static int m_OnToggleLeague(int dir) {
        int count = m_leagues.p_Size();
        for (int i = 0; i < count; i++) {
            if (m_leagues.p_Get6(i).id == m_competition.id) {
                // Step through the listed cups, wrapping at both ends
                int idx = i + dir;
                if (idx < 0) {
                    // With 3 cups, stepping back (-1) from index 0 lands on index 2, and stepping
                    // forward (+1) from index 2 lands on index 0.
                    idx = count - 1;
                } else if (idx > count - 1) {
                    idx = 0;
                }
                m_SetCompetition(m_leagues.p_Get6(idx));
                return 0;
            }
        }
        return 0;
    }

    public static int m_OnButtonBack() {
        c_TScreen_Home.m_SetUpScreen(new c_Transition_CoreLoop_HomeIn().m_Transition_CoreLoop_HomeIn_new(-1), false, false);
        return 0;
    }

    public static void m_OnButtonChangeFixtureRound(int change) {
        int newRound = c_UIScreen_Leagues.m_GetFixturesRound() + change;
        // Rounds outside 1 to the number of rounds are ignored, e.g. at round 1 a decrease gives 0
        // and nothing changes.
        if (newRound >= 1 && newRound <= m_competition.p_GetNoofRounds()) {
            c_UIScreen_Leagues.m_SetFixturesRound(newRound);
            m_Fixtures.p_SetUp15(newRound, -1);
        }
    }

    public static void m_OnButtonChangeGroup(int change) {
        // The group is clamped to 1..groups, e.g. with 4 groups an increase at group 4 stays at 4
        // but still redraws the table.
        int group = bb_math2.g_Clamp((int) bb_generated.g_tLeague_SelectedGroup.p_Output() + change, 1, m_competition.groups);
        c_UIScreen_Leagues.m_ClearTeamList();
        m_Standings.p_SetUpTable2(-1, group - 1);
        c_UIScreen_Leagues.m_RefreshTeamList();
        bb_generated.g_tLeague_SelectedGroup.m_value = (float) group;
        // The tweak and the "Group n" label are updated only after the table has been rebuilt.
        bb_generated.g_tLeague_GroupName.m_value = bb_class_locale.g_LText("Group", false, bb_class_locale.g_LLCODE_NONE) + " " + String.valueOf(group);
    }

    public static void m_RefreshFixturesRound() {
        // Resets the shown round to the start round that m_SetCompetition stored.
        bb_generated.g_tLeague_FixturesRound.m_value = bb_generated.g_tLeague_StartingFixtureRound.m_value;
        m_Fixtures.p_SetUp15((int) bb_generated.g_tLeague_FixturesRound.p_Output(), -1);
    }

    public static int m_HitGadget(String gadgetId, String mainparam) {
        String s = gadgetId;
        // Gadget ids are compared against the static id strings in turn, and the first match wins;
        // Continue does the same as Back.
        if (s.compareTo(m_s_cmb_League) == 0) {
            m_OnComboLeague();
        } else {
            if (s.compareTo(m_s_toggle_LeagueUp) == 0) {
                m_OnToggleLeague(-1);
            } else {
                if (s.compareTo(m_s_toggle_LeagueDown) == 0) {
                    m_OnToggleLeague(1);
                } else {
                    if (s.compareTo(m_s_btn_Back) == 0) {
                        m_OnButtonBack();
                    } else {
                        if (s.compareTo(m_s_btn_Continue) == 0) {
                            m_OnButtonBack();
                        } else {
                            if (s.compareTo(m_s_btn_IncreaseFixtureRound) == 0) {
                                m_OnButtonChangeFixtureRound(1);
                            } else {
                                if (s.compareTo(m_s_btn_DecreaseFixtureRound) == 0) {
                                    m_OnButtonChangeFixtureRound(-1);
                                } else {
                                    if (s.compareTo(m_s_btn_IncreaseGroup) == 0) {
                                        m_OnButtonChangeGroup(1);
                                    } else {
                                        if (s.compareTo(m_s_btn_DecreaseGroup) == 0) {
                                            m_OnButtonChangeGroup(-1);
                                        } else {
                                            if (s.compareTo(m_s_refresh_FixturesRound) == 0) {
                                                m_RefreshFixturesRound();
                                            } else {
                                                // Pass anything else on to the sub-controllers
                                                String str = mainparam;
                                                if (m_Ratings != null) {
                                                    m_Ratings.p_HitGadget(s, str);
                                                }
                                                if (m_Standings != null) {
                                                    m_Standings.p_HitGadget(s, str);
                                                }
                                                if (m_Fixtures != null) {
                                                    m_Fixtures.p_HitGadget(s, str);
                                                }
                                                if (m_MyFixtures != null) {
                                                    // The my-fixtures controller is also given its own
                                                    // "myfixtures" tag.
                                                    m_MyFixtures.p_HitGadget2("myfixtures", s, str);
                                                }
                                                if (m_LeagueCombo != null) {
                                                    m_LeagueCombo.p_HitGadget(s, str);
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
        return 0;
    }
}
