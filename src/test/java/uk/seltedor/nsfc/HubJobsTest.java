package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hub's jobs, by touch from a new career at home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class HubJobsTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void targetsShowTheBoardsTargetsAndClose() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Targets");
        assertEquals("targetsoverlay", p.waitFor("OverlayLayer1", "targetsoverlay"));
        // A new career has no targets until its first match is played.
        assertEquals(0f, c_TweakValueFloat.m_Get("BoardTargets", "TargetsExist").m_value, 0f);
        p.tap("targetsoverlay.btn_Close");
        p.frames(20);
        assertEquals("", GamePlayer.top("OverlayLayer1"));
        assertEquals("home", GamePlayer.top("GameScreen"));
    }
}
