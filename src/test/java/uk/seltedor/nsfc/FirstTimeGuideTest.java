package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

        p.tap("ftue.btn_Complete");
        assertFalse(ftue.p_IsEnabled());
        assertEquals(1f, bb_generated.g_tFtue_Complete.m_value, 0f);
    }
}
