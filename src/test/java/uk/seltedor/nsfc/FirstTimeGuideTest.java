package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first-time guide, by touch from the launch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class FirstTimeGuideTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void theGuideLeadsANewPlayerOnAndItsBarTurnsItOffAndOn() {
        GamePlayer p = GamePlayer.launch();
        p.waitFor("GameScreen", "mainmenu");
        p.tap("message.btn_Ok");
        c_FTUE ftue = c_FTUE.m_Get();
        p.tap("ftue.btn_Disable");
        assertFalse(ftue.p_IsEnabled());
        p.tap("ftue.btn_Enable");
        assertTrue(ftue.p_IsEnabled());

        // With the guide on, Continue builds its own career and opens its home at step 2.
        p.tap("mainmenu.btn_Continue");
        assertEquals("home", p.waitFor("GameScreen", "home"));
        assertEquals(9998, bb_gamestate.g_player.m_clubid);
        assertEquals(2f, ftue.p_GetCurrentStep(), 0f);

        // The assistant introduces himself; his message's OK moves the guide on.
        p.tap("ftue.showMessageAssIntro");
        assertEquals("message", GamePlayer.top("Message"));
        p.tap("message.btn_Ok");
        assertEquals(3f, ftue.p_GetCurrentStep(), 0f);

        // The press conference is queued as the only pre-match event; then the board's targets are let in.
        p.tap("ftue.queuePressConference");
        c_Node65 event = bb_gamestate.g_player.m_preMatchEvents.p_FirstNode();
        assertTrue(event.p_Value() instanceof c_PME_PressReleaseDue && event.p_NextNode() == null);
        assertEquals(4f, ftue.p_GetCurrentStep(), 0f);
        p.tap("ftue.enableBoardTargets");
        assertEquals(1f, bb_generated.g_tFtue_EnableBoardTargets.m_value, 0f);
        assertEquals(5f, ftue.p_GetCurrentStep(), 0f);

        // Training: the step's scripted chance (one player a side) opens on the pitch, waiting for a touch.
        p.tap("ftue.createTraining");
        assertEquals("matchengine", GamePlayer.top("GameScreen"));
        assertEquals(1, c_TMatch.m_IsTutorial());
        assertEquals(7, c_TMatch.m_matchstate);
        assertEquals(1, c_TMatchTeam.m_GetTeam(true).m_list_squad.p_Length2());
        // A touch past the goal line shoots: a miss wide sets the chance up again, waiting for a touch;
        // the goal ends the training at the set-up of the player's own career, step 6.
        p.hold(1000); // the chance takes touches after a moment of real time
        p.tapPitch(300, -1400);
        assertEquals(9, c_TMatch.m_matchstate);
        for (long end = System.currentTimeMillis() + 10000; c_TMatch.m_matchstate != 7 && System.currentTimeMillis() < end; ) {
            p.frames(1);
        }
        assertEquals(7, c_TMatch.m_matchstate);
        p.hold(1000);
        p.tapPitch(0, -1400);
        assertEquals("setup", p.waitFor("GameScreen", "setup"));
        assertEquals(6f, ftue.p_GetCurrentStep(), 0f);
        assertNull(c_TMatchTeam.m_GetTeam(true));

        // With the guide still on, the career's first league match, played by touch, has the guide's
        // scripted chance; its stats move the guide to step 64.
        p.setUpCareer("Sam", "Vale");
        assertTrue(ftue.p_IsEnabled());
        c_TFixture fixture = bb_gamestate.g_player.p_GetNextFixture();
        p.playToResult(fixture);
        assertEquals(1, c_TMatch.m_scriptedChanceCount);
        assertEquals("match_stats", p.waitFor("GameScreen", "match_stats"));
        assertEquals(64f, ftue.p_GetCurrentStep(), 0f);

        p.tap("ftue.btn_Complete");
        assertFalse(ftue.p_IsEnabled());
        assertEquals(1f, bb_generated.g_tFtue_Complete.m_value, 0f);
    }

    @Test
    public void backInTheGuidesCareerExitsToTheMainMenu() {
        GamePlayer p = GamePlayer.launch();
        p.waitFor("GameScreen", "mainmenu");
        p.tap("message.btn_Ok");
        p.tap("mainmenu.btn_Continue");
        p.waitFor("GameScreen", "home");
        p.activity.onBackPressed();
        p.frames(4);
        // Back opens the exit dialog; Cancel stays in the career, OK leaves it.
        assertEquals("ftueexitcareer", GamePlayer.top("FTUEExit"));
        p.tap("ftueexitcareer.btn_Cancel");
        assertEquals("", GamePlayer.top("FTUEExit"));
        assertEquals(9998, bb_gamestate.g_player.m_clubid);
        p.activity.onBackPressed();
        p.frames(4);
        p.tap("ftueexitcareer.btn_Ok");
        assertEquals("mainmenu", p.waitFor("GameScreen", "mainmenu"));
        assertNull(bb_gamestate.g_player);
    }
}
