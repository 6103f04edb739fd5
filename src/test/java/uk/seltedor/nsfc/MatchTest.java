package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static uk.seltedor.nsfc.c_EX_Accessor_UIFacilityConsts.FACILITY_TRAINING;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class MatchTest {
    @After public void stop() { GameServices.stop(); }

    /**
     * With a training ground build started, the club's first league fixture (reached by the debug
     * options) played by touch at the quicker match speed, each chance aimed at the goal, an injured
     * starter replaced: the result is set, the date moves, both sides have one more game in the
     * table, finances bank the match's revenue and the build is done when the way leads home. Then
     * the club's cup tie, played by touch too, and the season played out: the final is played by
     * the round's winners.
     */
    @Test public void playLeagueFixtureThenCupTie() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        p.tap("commonui.btn_Staff");
        p.waitFor("GameScreen", "staff");
        for (int i = 0; i < 60 && GamePlayer.find("staff.btn_BuyTrainingGround") == null; i++) {
            p.frames(5);
        }
        p.tap("staff.btn_BuyTrainingGround");
        p.waitFor("Facility", "facility");
        p.tap("facility.btn_Upgrade");
        p.tap("debug.toggle");
        p.tap("debug.open");
        p.tap("debug.skipSeasonPosWeek", "3|1");
        p.frames(60);
        p.tap("debug.close");
        c_TFixture fixture = career.p_GetNextFixture();
        c_TCompetition league = c_TCompetition.m_SelectById(fixture.m_compid);
        int homePlayed = league.p_GetTeamTableData(fixture.p_GetHomeTeamId(null)).m_played;
        int awayPlayed = league.p_GetTeamTableData(fixture.p_GetAwayTeamId(null)).m_played;
        int day = career.m_date.m_sdate;
        p.tap("commonui.btn_Home");
        p.playToResult(fixture);
        assertTrue("the date moved", career.m_date.m_sdate > day);
        assertTrue("the fixture has its result", fixture.m_result != 0);
        p.waitFor("GameScreen", "match_stats");
        p.tapPast("match_stats.btn_Continue"); // the physio's word on a player injured in the match first
        assertEquals("results", p.waitFor("GameScreen", "results"));
        p.tapPast("results.continue"); // a message may show over the results
        assertEquals("animatedleague", p.waitFor("GameScreen", "animatedleague"));
        assertEquals(homePlayed + 1, league.p_GetTeamTableData(fixture.p_GetHomeTeamId(null)).m_played);
        assertEquals(awayPlayed + 1, league.p_GetTeamTableData(fixture.p_GetAwayTeamId(null)).m_played);
        p.tapPast("animatedleague.btn_Continue");
        assertEquals("finances", p.waitFor("GameScreen", "finances"));
        int bank = career.m_bank;
        p.tap("finances.btn_Continue");
        assertEquals(bank + c_TScreen_Finances.m_totalRevenue, career.m_bank);
        assertEquals("staff", p.waitFor("GameScreen", "staff"));
        p.tap("staff.btn_Continue");
        assertEquals(1, career.m_facilities[FACILITY_TRAINING]);
        assertEquals("home", p.waitFor("GameScreen", "home"));

        // The next fixture is the club's cup tie, drawn at the season's start, the final not yet
        // drawn. Played by touch: the cup bonus only for a win; a drawn tie is replayed.
        c_TFixture tie = career.p_GetNextFixture();
        c_TCompetition cup = c_TCompetition.m_SelectById(tie.m_compid);
        c_TCompetition cupFinal = cup.getCupNextRound(false);
        assertTrue(cup.p_IsCup(false) && !cup.isCupFinal(false) && cupFinal.isCupFinal(false));
        assertEquals(0, cupFinal.allFixturesPopulated());
        p.playToResult(tie);
        p.waitFor("GameScreen", "match_stats");
        p.tapPast("match_stats.btn_Continue");
        assertEquals("results", p.waitFor("GameScreen", "results"));
        p.tapPast("results.continue");
        assertEquals("finances", p.waitFor("GameScreen", "finances"));
        assertEquals(tie.p_GetWinningTeamId() == career.m_clubid, c_TScreen_Finances.m_cupBonus > 0);
        p.tap("finances.btn_Continue");
        p.tapPast("staff.btn_Continue");
        assertEquals("home", p.waitFor("GameScreen", "home"));
        // The season played out by the debug option: the round's winners drawn into the final, its
        // losers out, the final played.
        p.tap("debug.open");
        p.tap("debug.skipSeasonWin");
        p.frames(400);
        c_TTeamPool finalists = cupFinal.m_teampool[0];
        assertEquals(2, finalists.m_pool.p_Size());
        for (int i = 0; i < cup.m_lfixturelist.p_Size(); i++) {
            c_TFixture f = cup.m_lfixturelist.p_Get6(i);
            if (f.p_GetWinningTeamId() != 0) {
                assertTrue(finalists.p_ContainsTeam(f.p_GetWinningTeamId()));
                assertFalse(finalists.p_ContainsTeam(f.p_GetLosingTeamId()));
            }
        }
        assertTrue(cupFinal.m_lfixturelist.p_Get6(0).m_result != 0);
        assertTrue(finalists.p_ContainsTeam(cupFinal.getCupWinner().m_id));
    }
}
