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

    /** The buttons on the way from home's Play through the match and its breaks to the results. */
    static final String[] BUTTONS = {"message.btn_Ok", "home.btn_Play", "leaguefixtures.btn_Play",
            "formation.btn_Confirm", "match_interval.btn_Confirm", "match.btn_Play", "matchhud.btn_Continue",
            "formationmatch.btn_Confirm", "match_stats.btn_Continue", "results.continue"};

    /** First fixture (a friendly) played by touch at the quicker match speed, each chance aimed at the goal: its result is set and the date moves; results and finances lead to staff. */
    @Test public void playFirstFixture() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("home.btn_Play");
        p.frames(20);
        p.tap("message.btn_Ok");
        p.frames(20);
        p.tap("commonui.btn_Home");
        for (int i = 0; i < 60 && GamePlayer.find("home.btn_Play") == null; i++) {
            p.frames(5);
        }
        p.tap("home.btn_Play");
        assertEquals("leaguefixtures", p.waitFor("GameScreen", "leaguefixtures"));
        int day = bb_gamestate.g_player.m_date.m_sdate;
        c_TFixture fixture = null;
        int confirms = 0;
        for (int i = 0; i < 4000 && bb_gamestate.g_player.m_date.m_sdate == day; i++) {
            p.frames(5);
            if (fixture == null && "match".equals(GamePlayer.top("GameScreen"))) {
                fixture = c_TMatch.m_fixture;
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
            for (String b : BUTTONS) {
                if (GamePlayer.find(b) != null) {
                    // an injured starter keeps formationmatch up until a substitute replaces him
                    if (b.startsWith("formationmatch")) {
                        assertTrue("no injured player to substitute", ++confirms < 10);
                    }
                    p.tap(b);
                    p.frames(10);
                    break;
                }
            }
        }
        assertTrue("the date moved", bb_gamestate.g_player.m_date.m_sdate > day);
        assertTrue("the fixture has its result", fixture != null && fixture.m_result != 0);
        p.waitFor("GameScreen", "match_stats");
        p.tap("match_stats.btn_Continue");
        assertEquals("results", p.waitFor("GameScreen", "results"));
        p.tap("results.continue");
        assertEquals("finances", p.waitFor("GameScreen", "finances"));
        p.tap("finances.btn_Continue");
        assertEquals("staff", p.waitFor("GameScreen", "staff"));
    }
}
