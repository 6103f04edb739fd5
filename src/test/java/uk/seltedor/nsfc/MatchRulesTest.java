package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The match's rules: substitutions and the ratings they feed, the penalty shootout, the commentary text. */
@RunWith(RobolectricTestRunner.class)
public class MatchRulesTest {
    private c_TMatchTeam home;
    private c_TMatchTeam away;

    @Before
    public void startRuntime() {
        GameServices.startRuntime();
        c_TLocale.m_LoadUpperLowerChars();
        // A league fixture (a recurring competition) between two sides.
        c_TCompetition league = new c_TCompetition().init();
        league.id = 7;
        league.recurring = 1;
        c_TCompetition.compMap.p_Set(league.id, league);
        c_TMatch.m_fixture = new c_TFixture().init();
        c_TMatch.m_fixture.m_compid = league.id;
        c_TMatch.m_team1 = side("Rovers");
        c_TMatch.m_team2 = side("United");
        home = new c_TMatchTeam().m_TMatchTeam_new3();
        home.m_team = c_TMatch.m_team1;
        away = new c_TMatchTeam().m_TMatchTeam_new3();
        away.m_team = c_TMatch.m_team2;
        c_TMatchTeam.m_team1 = home;
        c_TMatchTeam.m_team2 = away;
    }

    /** Leaves no match, career or language behind for the next test class. */
    @After
    public void endMatch() {
        c_TMatch.m_fixture = null;
        c_TMatch.m_team1 = null;
        c_TMatch.m_team2 = null;
        c_TMatch.m_myteam = null;
        c_TMatchTeam.m_team1 = null;
        c_TMatchTeam.m_team2 = null;
        bb_gamestate.g_player = null;
        c_TLocale.m_mapLanguages = null;
    }

    private static c_TBase_Team side(String name) {
        c_TBase_Team team = new c_TClub().m_TClub_new();
        team.m_name = name;
        return team;
    }

    private static c_TMatchPlayer player(c_TMatchTeam team, String lastName, int selno) {
        c_TMatchPlayer p = new c_TMatchPlayer().m_TMatchPlayer_new(true);
        p.m_pp = new c_Person_Player().m_Person_Player_new();
        p.m_pp.m_lname = lastName;
        p.m_pp.m_selno = selno;
        p.m_myteam = team;
        p.m_rating = 6.5f;
        return p;
    }

    @Test
    public void substituteIsRatedOnlyOnGoalsConcededWhileOnThePitch() {
        c_TMatchPlayer starter = player(home, "Hart", 0);
        c_TMatchPlayer bench = player(home, "Foster", 12);
        c_TMatch.m_matchstate = 3;
        c_TMatch.m_matchmin = 60;
        away.m_goals = 1;
        assertEquals(3, home.p_SubsLeft());

        home.p_SwapPlayers2(bench, starter, true);
        assertEquals(60, bench.m_subbedon);
        assertEquals(60, starter.m_subbedoff);
        assertEquals(0, bench.m_pp.m_selno);
        assertEquals(12, starter.m_pp.m_selno);
        assertEquals(2, home.p_SubsLeft());
        // The starter let a goal in, so no clean sheet goes to him.
        assertEquals(0, starter.m_pp.m_cleanSheets);

        away.m_goals = 3;
        // In goal (position 0) each goal conceded costs a point: one for the starter, two for the sub.
        assertEquals(5.5f, starter.p_GetMatchRating(0, away.m_goals, home.m_goals, 0), 1e-4f);
        assertEquals(4.5f, bench.p_GetMatchRating(0, away.m_goals, home.m_goals, 0), 1e-4f);
        // A second yellow costs four more, and the rating never falls below 1.
        bench.m_yellowcard = 2;
        assertEquals(1.0f, bench.p_GetMatchRating(0, away.m_goals, home.m_goals, 0), 1e-4f);
    }

    @Test
    public void shootoutEndsOnlyWhenTheTrailingSideCannotCatchUp() {
        c_TMatch.m_myteam = c_TMatch.m_team1;
        int[][] cases = {
            // kicks taken, home pens, away pens, complete (1) or not (0)
            {5, 3, 0, 0}, {6, 3, 0, 1}, {6, 2, 0, 0}, {7, 1, 3, 1}, {7, 3, 1, 0},
            {8, 3, 1, 1}, {9, 3, 4, 1}, {9, 4, 3, 0}, {10, 4, 3, 1}, {11, 6, 5, 0}, {12, 6, 5, 1}, {12, 6, 6, 0},
        };
        for (int[] c : cases) {
            c_TMatch.m_penshootoutnumber = c[0];
            c_TMatch.m_fixture.m_penscore1 = c[1];
            c_TMatch.m_fixture.m_penscore2 = c[2];
            assertEquals("after " + c[0] + " kicks at " + c[1] + "-" + c[2], c[3] == 1, c_TMatch.m_CheckShootOutComplete(false));
        }
        // A pending goal for the user's side is counted in the preview, not in the fixture.
        c_TMatch.m_penshootoutnumber = 8;
        c_TMatch.m_fixture.m_penscore1 = 3;
        c_TMatch.m_fixture.m_penscore2 = 2;
        assertFalse(c_TMatch.m_CheckShootOutComplete(false));
        assertTrue(c_TMatch.m_CheckShootOutComplete(true));
        assertEquals(3, c_TMatch.m_fixture.m_penscore1);
    }

    @Test
    public void commentaryPicksAnUnusedLocalisedLineAndNamesThePlayer() {
        c_TLocale.m_mapLanguages = new c_StringMap13().m_StringMap_new();
        c_TLocale.m_mapLanguages.p_Set46("CMATCHTEXT_TESTGOAL3", new StringObject().init("Goal for $playername!"));
        c_TLocale.m_mapLanguages.p_Set46("CMATCHTEXT_TESTGOAL8", new StringObject().init("$playername scores"));
        c_TLocale.m_mapLanguages.p_Set46("KICKOFF", new StringObject().init("Kick Off"));
        c_TMatch.m_lst_recenttext = null;
        c_TMatch.m_attackingteam = null;
        c_TMatch.m_defendingteam = null;
        bb_random.g_Seed = 1234;
        // The commentary fills in ages, which run from the career's date.
        bb_gamestate.g_player = new c_TPlayer().m_TPlayer_new();
        bb_gamestate.g_player.m_date = new c_TMyDate().m_TMyDate_new();
        c_TMatchPlayer scorer = player(home, "Kane", 9);

        c_MatchComment first = c_TMatch.m_MatchText("CMATCHTEXT_TESTGOAL", scorer, null, null, null);
        c_MatchComment second = c_TMatch.m_MatchText("CMATCHTEXT_TESTGOAL", scorer, null, null, null);
        // Both lines exist; the one just used is not said again straight after.
        assertTrue(first.p_GetText3(), first.p_GetText3().equals("Goal for KANE!") || first.p_GetText3().equals("KANE scores"));
        assertTrue(second.p_GetText3(), second.p_GetText3().equals("Goal for KANE!") || second.p_GetText3().equals("KANE scores"));
        assertNotEquals(first.p_GetText3(), second.p_GetText3());
        assertEquals(1, first.p_GetPlayers().p_Size());

        // A tag with no text shows marked; text localised later keeps its case code.
        assertEquals("@CMATCHTEXT_TESTGOAL4", bb_class_locale.g_GetLocaleText("CMATCHTEXT_TESTGOAL4"));
        String later = "1' " + bb_class_locale.g_LText("KICKOFF", true, bb_class_locale.g_LLCODE_UPPER)
            + ", " + bb_class_locale.g_LText("KICKOFF", true, bb_class_locale.g_LLCODE_LOWER) + "!";
        assertEquals("1' KICK OFF, kick off!", bb_class_locale.g_LocaliseLater(later, 0));
    }
}
