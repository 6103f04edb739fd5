package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class MatchTest {
    @After public void stop() { GameServices.stop(); }

    /** The buttons on the way from home's Play through the match and its breaks to full time. */
    static final String[] BUTTONS = {"message.btn_Ok", "home.btn_Play", "leaguefixtures.btn_Play",
            "formation.btn_Confirm", "match_interval.btn_Confirm", "match.btn_Play", "matchhud.btn_Continue",
            "formationmatch.btn_Confirm", "boardtargets.btn_Continue", "newcard.btn_Close", "facility.btn_Back"};

    /**
     * With a training ground build started, the club's first league fixture (reached by the debug
     * options) played by touch at the quicker match speed, each chance aimed at the goal, an injured
     * starter replaced: the result is set, the date moves, both sides have one more game in the
     * table, finances bank the match's revenue and the build is done when the way leads home.
     */
    @Test public void playLeagueFixture() {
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
        playToResult(p, fixture);
        assertTrue("the date moved", career.m_date.m_sdate > day);
        assertTrue("the fixture has its result", fixture.m_result != 0);
        p.waitFor("GameScreen", "match_stats");
        p.frames(20);
        if (GamePlayer.find("message.btn_Ok") != null) {
            p.tap("message.btn_Ok"); // the physio's word on a player injured in the match
        }
        p.tap("match_stats.btn_Continue");
        assertEquals("results", p.waitFor("GameScreen", "results"));
        p.tap("results.continue");
        assertEquals("animatedleague", p.waitFor("GameScreen", "animatedleague"));
        assertEquals(homePlayed + 1, league.p_GetTeamTableData(fixture.p_GetHomeTeamId(null)).m_played);
        assertEquals(awayPlayed + 1, league.p_GetTeamTableData(fixture.p_GetAwayTeamId(null)).m_played);
        p.tap("animatedleague.btn_Continue");
        assertEquals("finances", p.waitFor("GameScreen", "finances"));
        int bank = career.m_bank;
        p.tap("finances.btn_Continue");
        assertEquals(bank + c_TScreen_Finances.m_totalRevenue, career.m_bank);
        assertEquals("staff", p.waitFor("GameScreen", "staff"));
        p.tap("staff.btn_Continue");
        assertEquals(1, career.m_facilities[6]);
        assertEquals("home", p.waitFor("GameScreen", "home"));
    }

    /**
     * From home, by touch, through the pre-match events and the match (at the quicker speed, each
     * chance aimed at the goal, an injured starter replaced) until the fixture has its result.
     */
    static void playToResult(GamePlayer p, c_TFixture fixture) {
        p.tap("commonui.btn_Home");
        for (long stop = System.currentTimeMillis() + 300000; fixture.m_result == 0 && System.currentTimeMillis() < stop; ) {
            p.frames(5);
            if ("match".equals(GamePlayer.top("GameScreen")) && c_TMatch.m_textspeed != 750) {
                p.tap("match.btn_Speed");
            }
            int state = c_TMatch.m_matchstate;
            if ("matchengine".equals(GamePlayer.top("GameScreen"))
                    && (state == 7 || state == 14 || state == 9 && c_MatchEngine.m_gamespeed <= 0)) {
                // the user's chance: a touch on the goal, or past the ball into it when the ball is at the goal
                c_TFootball ball = bb_class_matchenginesoccer.g_activeball;
                float gy = ball.m_y < 0 ? -1310 : 1310, dx = -ball.m_x, dy = gy - ball.m_y;
                float d = (float) Math.hypot(dx, dy);
                if (d < 120) {
                    p.tapPitch(ball.m_x + (d < 1 ? 0 : dx * 120 / d), ball.m_y + (d < 1 ? Math.signum(gy) * 120 : dy * 120 / d));
                } else {
                    p.tapPitch(0, gy);
                }
                p.frames(20);
                continue;
            }
            if ("choosesponsor".equals(GamePlayer.top("GameScreen"))) {
                p.tap("commonui.btn_Home"); // no sponsor taken yet
            }
            if ("question".equals(GamePlayer.top("GameScreen")) && GamePlayer.find("facility.btn_Back") == null) {
                // the press question: an answer, and Continue once its result has shown
                p.tap("question.btn_Answer0");
                for (long end = System.currentTimeMillis() + 3500; System.currentTimeMillis() < end; ) {
                    p.frames(5);
                }
                p.tap("question.btn_Continue");
            }
            if ("formationmatch".equals(GamePlayer.top("GameScreen"))) {
                // an injured starter keeps the team sheet up until a substitute, dragged across to him, replaces him
                c_TMatchTeam team = c_TMatchTeam.m_GetTeam(true);
                for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end; ) {
                    p.frames(5);
                }
                for (int s = 1; s <= 10; s++) {
                    if (team.p_GetPlayerBySelNo(s).m_pp.m_injured > 0) {
                        p.drag(GamePlayer.findSlot("Starter" + s), GamePlayer.findSlot("Substitute" + Math.min(7, s + 2)));
                    }
                }
            }
            for (String b : BUTTONS) {
                if (GamePlayer.find(b) != null) {
                    p.tap(b);
                    p.frames(10);
                    break;
                }
            }
        }
    }
}
