package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game's start: Android launches MonkeyGame, which runs the start-up routine and the main routine. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    @Before
    @After
    public void freshProcess() {
        GameServices.stop();
    }

    @Test
    public void launcherStartsTheGameAndStepsFrames() {
        MonkeyGame activity = Robolectric.buildActivity(MonkeyGame.class).setup().get();
        assertNotNull(bb_gamestate.g_maingame);
        assertSame(bb_gamestate.g_maingame, bb_app.g__app);
        for (int i = 0; i < 30; i++) {
            activity._game.DrawFrame();
        }
        // The first frames ran the set-up on the update thread, which hands over to the screens.
        assertEquals(2, c_GameEngine.m_gamestate);
        assertEquals(30, c_GameEngine.m_renderCounter);
    }
}
