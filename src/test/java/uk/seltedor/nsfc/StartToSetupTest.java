package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the launch, by touch, to the set-up screen of a new career. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class StartToSetupTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void touchesLeadFromTheLaunchToANewCareersSetUp() {
        GamePlayer p = GamePlayer.launch();
        // No cloud answers, so the cloud set-up fails over to the main menu, which asks for consent.
        assertTrue(c_Cloud.m_Flow_HasFailed());
        assertEquals("mainmenu", p.waitFor("GameScreen", "mainmenu"));
        assertEquals("message", GamePlayer.top("Message"));
        p.tap("message.btn_Ok");
        assertEquals("", GamePlayer.top("Message"));

        // The first-time flow would build its own career; its bar turns it off and goes away.
        assertEquals("ftue", GamePlayer.top("Ftue"));
        p.tap("ftue.btn_Disable");
        assertFalse(c_FTUE.m_Get().p_IsEnabled());
        p.tap("ftue.btn_Close");
        assertEquals("", GamePlayer.top("Ftue"));

        p.tap("mainmenu.btn_Continue");
        assertEquals("saveslots", p.waitFor("GameScreen", "saveslots"));
        p.tap("saveslots.btn_NewCareer");
        assertEquals("setup", p.waitFor("GameScreen", "setup"));
        assertEquals(0, c_GameSave.m_opSaveSlot);
    }
}
