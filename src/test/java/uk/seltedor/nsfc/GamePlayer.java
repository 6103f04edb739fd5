package uk.seltedor.nsfc;

import static org.junit.Assert.assertNotNull;

import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import org.robolectric.Robolectric;

/**
 * Plays the game as a user does: launches MonkeyGame, steps its frames, finds a gadget by the
 * message that its Click sends in the screens on top of the shells, and touches it there. Test
 * classes that use it run on a landscape screen the size of the virtual display
 * ({@code @Config(qualifiers = GamePlayer.SCREEN)}), so that a touch lands where the gadget shows.
 */
final class GamePlayer {
    static final String SCREEN = "w1152dp-h768dp-land-mdpi";

    final MonkeyGame activity;

    private GamePlayer(MonkeyGame activity) {
        this.activity = activity;
    }

    /** Launches the game and steps it to its first screen. */
    static GamePlayer launch() {
        GameServices.stop();
        GamePlayer player = new GamePlayer(Robolectric.buildActivity(MonkeyGame.class).setup().get());
        player.frames(40);
        return player;
    }

    /** Draws n frames, then waits for the update pass that the last one started. */
    void frames(int n) {
        for (int i = 0; i < n; i++) {
            activity._game.DrawFrame();
        }
        c_GameEngine.m_instance.m_updater.SyncOut();
    }

    /** The name of the screen on top of a shell, or "" when the shell shows none. */
    static String top(String shell) {
        c_Shell s = c_GShell.m_shellMapGet(shell);
        return s.stack.p_Length2() > 0 ? s.stack.p_Top().name : "";
    }

    /** The gel whose Click sends this message, in the top screen of any shell; null if none. */
    static c_Gel find(String message) {
        for (c_Node9 n = c_GShell.m_shellList.p_FirstNode(); n != null; n = n.p_NextNode()) {
            c_Shell shell = (c_Shell) n.p_Value();
            if (shell.settings.m_Visible == 0 || shell.stack.p_Length2() == 0) {
                continue;
            }
            for (c_PooledNode g = shell.stack.p_Top().content.p_FirstNode(); g != null; g = g.p_NextNode()) {
                for (c_Doodad d = g.p_Value().m_doodad; d != null; d = d.m_chain) {
                    if (d instanceof c_Click && ((c_Click) d).m_exps[0].p_AsString().equals(message)) {
                        return g.p_Value();
                    }
                }
            }
        }
        return null;
    }

    /**
     * The shown list entry whose Click passes on this message and parameter (a Message in the
     * Click's block, as the lists that clone an item template set it), in the top screen of any
     * shell; null if none.
     */
    static c_Gel findEntry(String message, String param) {
        for (c_Node9 n = c_GShell.m_shellList.p_FirstNode(); n != null; n = n.p_NextNode()) {
            c_Shell shell = (c_Shell) n.p_Value();
            if (shell.settings.m_Visible != 0 && shell.stack.p_Length2() > 0) {
                c_Gel gel = findEntry(shell.stack.p_Top().root, message, param);
                if (gel != null) {
                    return gel;
                }
            }
        }
        return null;
    }

    private static c_Gel findEntry(c_Gel gel, String message, String param) {
        if ((gel.p_GetFlags() & 1) != 0) {
            return null;
        }
        for (c_Doodad d = gel.m_doodad; d != null; d = d.m_chain) {
            if (d instanceof c_Click) {
                for (c_Doodad m = ((c_Click) d).m_trueChain; m != null; m = m.m_chain) {
                    if (m instanceof c_Message && ((c_Message) m).m_exps0.p_AsString().equals(message)
                            && ((c_Message) m).m_exps1.p_AsString().equals(param)) {
                        return gel;
                    }
                }
            }
        }
        c_InstantiatableNode child = gel.m_child;
        while (child != null) {
            c_Gel found = findEntry((c_Gel) child, message, param);
            if (found != null) {
                return found;
            }
            child = child.m_rsib;
            if (child == gel.m_child) {
                break;
            }
        }
        return null;
    }

    /** Touches the middle of the gadget that sends this message, as a finger does, and lets go. */
    void tap(String message) {
        c_Gel gel = find(message);
        assertNotNull("no gadget sends " + message, gel);
        touch(gel);
    }

    /** Touches the shown list entry that passes on this message and parameter (see findEntry). */
    void tapEntry(String message, String param) {
        c_Gel gel = findEntry(message, param);
        assertNotNull("no entry sends " + message + " " + param, gel);
        touch(gel);
    }

    private void touch(c_Gel gel) {
        c_GMatrix at = gel.p_Bake();
        c_VirtualDisplay d = c_VirtualDisplay.m_Display;
        float x = (at.m_x + gel.p_Width() / 2 - d.m_device_ss_LeftEdge) * d.m_scale;
        float y = (at.m_y + gel.p_Height() / 2 - d.m_device_ss_TopEdge) * d.m_scale;
        activity._view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        frames(2);
        activity._view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        frames(4);
    }

    /** Types text on the soft keyboard that the game has opened, as the keyboard's input method does. */
    void type(String text) {
        activity._view.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        frames(2);
    }
}
