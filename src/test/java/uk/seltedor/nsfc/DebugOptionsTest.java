package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The debug options on the career's top bar, by touch from the launch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class DebugOptionsTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void theDebugOptionsChangeTheCareer() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        // Debug.Enabled shows the options; the Debug button flips it.
        assertNull(GamePlayer.find("debug.open"));
        p.tap("debug.toggle");
        assertEquals(1f, bb_generated.g_tDebug_Enabled.m_value, 0f);
        p.tap("debug.open");

        int bank = career.m_bank;
        p.tap("debug.getBux");
        assertEquals(bank + 1000, career.m_bank);
        float fans = career.m_relation_Fans;
        float press = career.m_relation_Press;
        float board = career.m_relation_Board;
        p.tap("debug.boostFans");
        p.tap("debug.boostPress");
        p.tap("debug.boostBoard");
        assertEquals(fans + 10, career.m_relation_Fans, 0f);
        assertEquals(press + 10, career.m_relation_Press, 0f);
        assertEquals(board + 10, career.m_relation_Board, 0f);
        p.tap("debug.setTeamStrength");
        assertEquals(80, career.m_myclub.m_strength);
        p.tap("debug.setSquadEnergy");
        assertEquals(50f, career.m_list_squad.p_Get6(0).m_energy, 0f);
        p.tap("debug.disableBuildTimers");
        assertEquals(0f, c_TweakValueFloat.m_Get("PitchConstructionNoLocal", "Level1Time").m_value, 0f);

        // To the club's second game, placed 3rd; then switched to 1st, which closes the options.
        c_TCompetition league = career.m_myclub.p_GetActualLeague(false);
        p.tap("debug.skipSeasonPosWeek");
        p.frames(60);
        assertEquals(career.m_myclub.p_GetFixtureList(-1, 0).p_Get6(1).m_sdate, career.m_date.m_sdate);
        assertEquals(3, league.p_GetTeamPosition(career.m_clubid));
        p.tap("debug.switchPos");
        assertEquals(1, league.p_GetTeamPosition(career.m_clubid));
        assertNull(GamePlayer.find("debug.getBux"));

        p.tap("debug.open");
        p.tap("debug.saveFTUESeasonData");
        assertTrue(bb_app.g_LoadState2("FTUESeasonData_" + career.m_myclub.m_leagueid + ".txt").contains("}-|-{"));
        c_ArrayList14 fixtures = career.m_myclub.p_GetFixtureList(-1, 0);
        p.tap("debug.skipSeasonWin");
        p.frames(400);
        // played out to the last fixture, home set up after it as after a match: the end of season is due
        assertEquals(3, career.m_endSeasonState);
        c_TFixture last = fixtures.p_Get6(fixtures.p_Size() - 1);
        int mine = last.p_GetHomeTeamId(null) == career.m_clubid ? last.m_score1 : last.m_score2;
        int theirs = last.p_GetHomeTeamId(null) == career.m_clubid ? last.m_score2 : last.m_score1;
        assertTrue(mine >= theirs);
        // the other clubs' matches, which the game simulates, have goals, each side's no more than the goal weights reach
        int most = c_TFixture.weight.length - 1;
        while (most > 0 && c_TFixture.weight[most] == 0) most--;
        int goals = 0;
        for (int i = 0; i < league.m_lfixturelist.p_Size(); i++) {
            c_TFixture f = league.m_lfixturelist.p_Get6(i);
            if (f.p_GetHomeTeamId(null) != career.m_clubid && f.p_GetAwayTeamId(null) != career.m_clubid) {
                assertTrue(f.m_score1 >= 0 && f.m_score1 <= most && f.m_score2 >= 0 && f.m_score2 <= most);
                goals += f.m_score1 + f.m_score2;
            }
        }
        assertTrue(goals > 0);

        p.tap("debug.close");
        assertNull(GamePlayer.find("debug.getBux"));
        p.tap("debug.toggle");
        assertEquals(0f, bb_generated.g_tDebug_Enabled.m_value, 0f);
        assertNull(GamePlayer.find("debug.open"));
    }

    @Test
    public void theSetUpsDebugListOffersTheChosenNationsLeagues() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("debug.toggle");
        p.toSlots();
        p.tap("saveslots.btn_NewCareer");
        p.waitFor("GameScreen", "setup");
        // England, the first on the list, has one league: the Shire League (id 2).
        p.tapEntry("setup.cmb_Nation", "0");
        assertNotNull(GamePlayer.find("setup.btn_ForceLeague", "2"));
    }
}
