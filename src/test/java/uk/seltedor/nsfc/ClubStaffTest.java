package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Staff and facilities, by touch from a new career. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class ClubStaffTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void trainingGroundBuildStartsFromTheStaffScreen() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        int bank = career.m_bank;
        p.tap("commonui.btn_Staff");
        assertEquals("staff", p.waitFor("GameScreen", "staff"));
        // The side-menu slide runs on the clock: the staff screen takes touches when it ends.
        for (long end = System.currentTimeMillis() + 5000; GamePlayer.find("staff.btn_BuyTrainingGround") == null
                && System.currentTimeMillis() < end; ) {
            p.frames(5);
        }
        p.tap("staff.btn_BuyTrainingGround");
        assertEquals("facility", p.waitFor("Facility", "facility"));
        int price = career.p_GetNextBuildPrice(6, -1);
        assertTrue(price > 0);
        p.tap("facility.btn_Upgrade");
        p.frames(10);
        // Paid for and building: the level comes when the build's matches have been played.
        assertEquals(bank - price, career.m_bank);
        assertTrue(career.m_constructionCooldowns[6].p_IsOnCooldown());
        assertEquals(0, career.m_facilities[6]);
        assertEquals("", GamePlayer.top("Facility"));
    }
}
