package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** From the launch, by touch, to a new career on the home screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class NewCareerTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void touchesLeadFromTheLaunchToANewCareerAtHome() {
        GamePlayer.newCareer();
        // No cloud answered, so its set-up failed over to the game.
        assertTrue(c_Cloud.m_Flow_HasFailed());
        assertFalse(c_FTUE.m_Get().p_IsEnabled());
        c_TPlayer career = bb_gamestate.g_player;
        assertEquals("Sam Vale", career.m_fullname);
        assertEquals(62, career.m_clubnationid);
        assertNotNull(career.m_myclub);
        assertEquals(career.m_clubid, career.m_myclub.m_id);
        assertNotNull(c_TCompetition.m_SelectById(career.m_myclub.m_leagueid));
        assertNotNull(career.p_GetNextFixture());
        assertEquals("home", GamePlayer.top("GameScreen"));
        assertEquals("", GamePlayer.top("Message"));
        assertNotNull(GamePlayer.find("commonui.btn_Home"));
    }

    @Test
    public void setUpFillsEmptyNamesAndWaitsForANation() {
        GamePlayer p = GamePlayer.toSetUp();
        c_TPlayer before = bb_gamestate.g_player;
        p.tap("setup.btn_Continue");
        p.frames(20);
        // No nation chosen: the names are filled with the default, and no career is made.
        assertEquals("setup", GamePlayer.top("GameScreen"));
        assertFalse(c_TScreen_SetUp.m_inp_NameF.m_txt.isEmpty());
        assertFalse(c_TScreen_SetUp.m_inp_NameL.m_txt.isEmpty());
        assertEquals(before, bb_gamestate.g_player);
        assertNull(GamePlayer.find("message.btn_Ok"));
    }
}
