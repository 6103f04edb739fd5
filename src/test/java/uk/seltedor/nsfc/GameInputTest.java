package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Android's input and lifecycle reach the game: touches and back through MonkeyGame and its GL
 * view to bb_input as the update thread reads it, pause and resume to c_GameEngine.
 */
@RunWith(RobolectricTestRunner.class)
public class GameInputTest {
    private ActivityController<MonkeyGame> controller;
    private MonkeyGame activity;

    @Before
    public void startGame() {
        GameServices.stop();
        controller = Robolectric.buildActivity(MonkeyGame.class).setup();
        activity = controller.get();
        frames(30);
    }

    @After
    public void freshProcess() {
        GameServices.stop();
    }

    /** Draws n frames, then waits for the update pass that the last one started. */
    private void frames(int n) {
        for (int i = 0; i < n; i++) {
            activity._game.DrawFrame();
        }
        c_GameEngine.m_instance.m_updater.SyncOut();
    }

    private void touch(int action, float x, float y) {
        activity._view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void touchesReachTheUpdateAsTouchZeroAndThePointer() {
        touch(MotionEvent.ACTION_DOWN, 120f, 340f);
        frames(1);
        assertEquals(1, bb_input.g_TouchDown(0));
        assertEquals(120f, bb_input.g_TouchX(0), 0f);
        assertEquals(340f, bb_input.g_TouchY(0), 0f);
        assertEquals(340f, bb_input.g_MouseY(), 0f);
        touch(MotionEvent.ACTION_MOVE, 150f, 300f);
        touch(MotionEvent.ACTION_UP, 150f, 300f);
        frames(1);
        assertEquals(0, bb_input.g_TouchDown(0));
        assertEquals(150f, bb_input.g_TouchX(0), 0f);
    }

    @Test
    public void theControllerCallbackTakesTheTouchFromTheInputWithoutATouchInterface() {
        c_GUIInterface gui = c_GUIInterface.get();
        c_ITouchInterface touchInt = gui.touchInt;
        touch(MotionEvent.ACTION_DOWN, 120f, 340f);
        frames(1);
        ControllerUI.setTouchDown(0);
        gui.setTouchInterface(null);
        try {
            // As c_NewGUI.m_PostUpdate calls it: a throw on the update thread would stop it for good.
            gui.update2();
        } finally {
            gui.setTouchInterface(touchInt);
        }
        assertEquals(1f, ControllerUI.twkTouchState.m_value, 0f);
    }

    @Test
    public void backIsTheUpdatesBackKeyAndLeavesTheAppRunning() {
        UpdateThread updater = c_GameEngine.m_instance.m_updater;
        activity.onBackPressed();
        // Holding the updater's lock keeps its next pass from starting until the frame has run.
        synchronized (updater) {
            activity._game.DrawFrame();
            assertEquals(1, bb_input.g_KeyHit(27));
        }
        frames(1);
        assertEquals(0, bb_input.g_KeyHit(27));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pauseStopsTheFramesAndResumeReloadsInTheNext() {
        controller.pause();
        int rendered = c_GameEngine.m_renderCounter;
        frames(2);
        assertEquals(rendered, c_GameEngine.m_renderCounter);
        controller.resume();
        assertTrue(c_GameEngine.m_resumeTriggered);
        frames(3);
        assertFalse(c_GameEngine.m_resumeTriggered);
        assertTrue(c_GameEngine.m_renderCounter > rendered);
    }
}
