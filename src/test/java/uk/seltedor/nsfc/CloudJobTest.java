package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The cloud's flow at the launch: its root on this machine, where nothing answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class CloudJobTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void withNothingAnsweringTheFlowMovesOnToTheGame() {
        GamePlayer p = GamePlayer.launch();
        p.waitFor("GameScreen", "mainmenu");
        // The wait for the root config ran out and no offline copy was found: the cloud screens never showed.
        assertEquals(c_Cloud.m_CLD_Disabled_FailedToGetRootConfig, c_Cloud.m_GetState());
        assertEquals("mainmenu", GamePlayer.top("GameScreen"));
    }
}
