package uk.seltedor.nsfc;

import static org.junit.Assert.assertNotNull;

import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;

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

    /** What ended the update thread, if it died; the frames then fail the test instead of waiting for it for ever. */
    private static volatile Throwable updateDeath;

    /** Launches the game and steps it to its first screen. */
    static GamePlayer launch() {
        GameServices.stop();
        updateDeath = null;
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            updateDeath = e;
            c_GameEngine.m_instance.m_updater.NotifyOut();
        });
        GamePlayer player = new GamePlayer(Robolectric.buildActivity(MonkeyGame.class).setup().get());
        player.frames(40);
        return player;
    }

    /**
     * Launches the game and sets up a new career by touch, as a new user does: consent, the
     * first-time bar turned off, Continue, New Career and the set-up (see setUpCareer) of Sam
     * Vale; returns on the career's home screen.
     */
    static GamePlayer newCareer() {
        GamePlayer p = toSetUp();
        p.setUpCareer("Sam", "Vale");
        return p;
    }

    /** Launches the game, gives consent and turns the first-time bar off; returns on the main menu. */
    static GamePlayer toMainMenu() {
        GamePlayer p = launch();
        p.waitFor("GameScreen", "mainmenu");
        p.tap("message.btn_Ok");
        p.tap("ftue.btn_Disable");
        p.tap("ftue.btn_Close");
        return p;
    }

    /** From the launch (see toMainMenu), Continue and New Career; returns on the set-up screen. */
    static GamePlayer toSetUp() {
        GamePlayer p = toMainMenu();
        p.tap("mainmenu.btn_Continue");
        p.waitFor("GameScreen", "saveslots");
        p.tap("saveslots.btn_NewCareer");
        p.waitFor("GameScreen", "setup");
        return p;
    }

    /**
     * On the set-up screen: the manager's name typed, England chosen, Continue, the league
     * warning's OK and the new manager's news read; returns on the career's home screen.
     */
    void setUpCareer(String first, String last) {
        waitFor("GameScreen", "setup");
        tap("setup.inp_NameF_HIT");
        type(first);
        tap("setup.inp_NameL_HIT");
        type(last);
        tap("setup.btn_GenderMale");
        tapEntry("setup.cmb_Nation", "0");
        tap("setup.btn_Continue");
        tap("message.btn_Ok");
        waitFor("GameScreen", "home");
        // The fade into the career ends with the news of the new manager (the guide's, while it is on).
        if (c_FTUE.m_Get().p_IsEnabled()) {
            tap("ftue.showMessageNSM");
        }
        waitFor("Message", "message");
        tap("message.btn_Ok");
    }

    /** From the home screen, by the hub's Quit and the main menu's Continue, to the save slots. */
    void toSlots() {
        tap("commonui.btn_Quit");
        waitFor("GameScreen", "mainmenu");
        tap("mainmenu.btn_Continue");
        waitFor("GameScreen", "saveslots");
    }

    /** From the career: Quit, Continue and the first slot loaded; returns home with the welcome back read. */
    void reloadCareer() {
        toSlots();
        tap("saveslots.loadSlot0");
        waitFor("GameScreen", "home");
        waitFor("Message", "message");
        tap("message.btn_Ok");
    }

    /** Draws n frames, then waits for the update pass that the last one started. */
    void frames(int n) {
        for (int i = 0; i < n; i++) {
            activity._game.DrawFrame();
            checkUpdates();
        }
        c_GameEngine.m_instance.m_updater.SyncOut();
        checkUpdates();
    }

    /** Steps frames for a while of real time: fades, slides, the match clock and a finger's moves run on it. */
    void hold(long millis) {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            frames(2);
        }
    }

    private static void checkUpdates() {
        if (updateDeath != null) {
            throw new AssertionError("the update thread died", updateDeath);
        }
    }

    /** The name of the screen on top of a shell, or "" when the shell shows none. */
    static String top(String shell) {
        c_Shell s = c_GShell.m_shellMapGet(shell);
        return s.stack.p_Length2() > 0 ? s.stack.p_Top().name : "";
    }

    /** The shown gel whose Click sends this message, in the top screen of any shown shell; null if none. */
    static c_Gel find(String message) {
        return find(message, null);
    }

    /** As find(message), but only a Click that sends this parameter too, when param is not null. */
    static c_Gel find(String message, String param) {
        return search(gel -> {
            for (c_Doodad d = gel.m_doodad; d != null; d = d.m_chain) {
                if (d instanceof c_Click && ((c_Click) d).m_exps[0].p_AsString().equals(message)
                        && (param == null || ((c_Click) d).m_exps[1].p_AsString().equals(param))) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The shown list entry whose Click passes on this message and parameter (a Message in the
     * Click's block, as the lists that clone an item template set it); null if none.
     */
    static c_Gel findEntry(String message, String param) {
        return search(gel -> {
            for (c_Doodad d = gel.m_doodad; d != null; d = d.m_chain) {
                if (d instanceof c_Click) {
                    for (c_Doodad m = ((c_Click) d).m_trueChain; m != null; m = m.m_chain) {
                        if (m instanceof c_Message && ((c_Message) m).m_exps0.p_AsString().equals(message)
                                && ((c_Message) m).m_exps1.p_AsString().equals(param)) {
                            return true;
                        }
                        if (m instanceof Post && ((Post) m).m_exps[0].p_AsString().equals(message)
                                && ((Post) m).m_exps[1].p_AsString().equals(param)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        });
    }

    /** The shown gel of the card slot with this id (a Card_Slot or Card_AreaSlot and the slot data it shows); null if none. */
    static c_Gel findSlot(String id) {
        return search(gel -> {
            for (c_Doodad d = gel.m_doodad; d != null; d = d.m_chain) {
                if (d instanceof c_CardSlot && ((c_CardSlot) d).p_GetSlotData().p_GetId().equals(id)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The first shown gel that matches, in the top screen of any shown shell. */
    static c_Gel search(Predicate<c_Gel> match) {
        for (c_Node9 n = c_GShell.m_shellList.p_FirstNode(); n != null; n = n.p_NextNode()) {
            c_Shell shell = (c_Shell) n.p_Value();
            if (shell.settings.m_Visible == 0 || shell.stack.p_Length2() == 0) {
                continue;
            }
            c_Gel gel = search(shell.stack.p_Top().root, match);
            if (gel != null) {
                return gel;
            }
        }
        return null;
    }

    /** Searches a gel and, unless it is hidden, the gels under it (parsed or added by the code later). */
    private static c_Gel search(c_Gel gel, Predicate<c_Gel> match) {
        if (gel == null || (gel.p_GetFlags() & 1) != 0) {
            return null;
        }
        if (match.test(gel)) {
            return gel;
        }
        for (c_InstantiatableNode child = gel.m_child; child != null; ) {
            c_Gel found = search((c_Gel) child, match);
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

    /**
     * Steps frames until the shell shows the screen (on top, the shell not hidden by a transition),
     * for at least 500 frames and 5 seconds (fades run on the clock); the screen then on top.
     */
    String waitFor(String shell, String screen) {
        long end = System.currentTimeMillis() + 5000;
        for (int i = 0; !(screen.equals(top(shell)) && c_GShell.m_shellMapGet(shell).settings.m_Visible != 0)
                && (i < 100 || System.currentTimeMillis() < end); i++) {
            frames(5);
        }
        return top(shell);
    }

    /** The side menu's squad, its list ready for touches. */
    void toSquad() {
        if (!"squad".equals(top("GameScreen"))) {
            tap("commonui.btn_Squad");
            waitFor("GameScreen", "formationmenu");
            tap("formation.btn_SquadData");
            waitFor("GameScreen", "squad");
        }
        // The rows take touches once the side menu's push or the profile's close, on the clock, ends
        hold(1500);
    }

    /** Touches the middle of the gadget that sends this message, as a finger does, and lets go. */
    void tap(String message) {
        tap(message, null);
    }

    /** Touches the gadget that sends this message once it shows, each message shown over it read (OK) first. */
    void tapPast(String message) {
        for (long end = System.currentTimeMillis() + 10000; find(message) == null && System.currentTimeMillis() < end; ) {
            if (find("message.btn_Ok") != null) {
                tap("message.btn_Ok");
            }
            frames(5);
        }
        tap(message);
    }

    /** Touches the gadget that sends this message with this parameter (buttons that share a message). */
    void tap(String message, String param) {
        c_Gel gel = await(() -> find(message, param));
        assertNotNull("no gadget sends " + message + (param == null ? "" : " " + param), gel);
        touch(gel);
    }

    /**
     * The gadget once it shows and no screen transition runs (the screen blocker takes a touch till
     * then), as a user waits for it: frames stepped for up to 5 seconds (the cloud and fades run on
     * the clock); else null.
     */
    private c_Gel await(java.util.function.Supplier<c_Gel> gadget) {
        c_Gel gel = gadget.get();
        for (long end = System.currentTimeMillis() + 5000; (gel == null || inTransition()) && System.currentTimeMillis() < end; gel = gadget.get()) {
            frames(5);
        }
        return gel;
    }

    /**
     * A screen transition runs: ScreenTransition.Active is 1 (the screen blocker shows), or a
     * delayed one runs (its loading sets up the next screen with Active 0 for a frame).
     */
    static boolean inTransition() {
        c_TransitionManager t = c_TransitionManager.m_Get();
        return bb_generated.g_tScreenTransition_Active.p_Output() == 1 || t.m_currentTransition != null || t.m_delayedTransition != null;
    }

    /** Touches the shown list entry that passes on this message and parameter (see findEntry). */
    void tapEntry(String message, String param) {
        c_Gel gel = await(() -> findEntry(message, param));
        assertNotNull("no entry sends " + message + " " + param, gel);
        touch(gel);
    }

    void touch(c_Gel gel) {
        float[] at = middle(gel);
        activity._view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        frames(2);
        activity._view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0], at[1], 0));
        frames(4);
    }

    /** The middle of a gel in the view's pixels (drawn from its place less its handle). */
    private static float[] middle(c_Gel gel) {
        c_GMatrix at = gel.p_Bake();
        c_VirtualDisplay d = c_VirtualDisplay.m_Display;
        return new float[] {(at.m_x - gel.m_hx + gel.p_Width() / 2 - d.m_device_ss_LeftEdge) * d.m_scale,
                (at.m_y - gel.m_hy + gel.p_Height() / 2 - d.m_device_ss_TopEdge) * d.m_scale};
    }

    /**
     * Drags with a finger from the middle of one gel to the middle of another: held at the source
     * for half a second (the card engine's hold-to-drag), moved there in ten steps, let go.
     */
    void drag(c_Gel from, c_Gel to) {
        assertNotNull("nothing to drag", from);
        assertNotNull("nowhere to drop", to);
        float[] a = middle(from);
        float[] b = middle(to);
        activity._view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, a[0], a[1], 0));
        hold(500);
        for (int i = 1; i <= 10; i++) {
            float x = a[0] + (b[0] - a[0]) * i / 10;
            float y = a[1] + (b[1] - a[1]) * i / 10;
            activity._view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
            hold(50); // a finger's move takes real time, whatever the frames' pace
        }
        activity._view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, b[0], b[1], 0));
        frames(4);
    }

    /**
     * Touches the match's pitch at a point of the pitch (the engine's units), where the match
     * camera shows it: the screen point is found through the camera's own touch transform.
     */
    void tapPitch(float x, float y) {
        c_GelSheet cam = (c_GelSheet) c_GShell.m_shellMapGet("GameScreen").stack.p_Top().getGraphicalElement("Camera");
        float sx = 576, sy = 384;
        for (int i = 0; i < 8; i++) {
            float[] f = onPitch(cam, sx, sy), fx = onPitch(cam, sx + 10, sy), fy = onPitch(cam, sx, sy + 10);
            float a = fx[0] - f[0], b = fy[0] - f[0], c = fx[1] - f[1], d = fy[1] - f[1], det = (a * d - b * c) / 10;
            sx += (d * (x - f[0]) - b * (y - f[1])) / det;
            sy += (a * (y - f[1]) - c * (x - f[0])) / det;
        }
        float scale = c_VirtualDisplay.m_Display.m_scale;
        activity._view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, sx * scale, sy * scale, 0));
        frames(2);
        activity._view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, sx * scale, sy * scale, 0));
        frames(4);
    }

    private static float[] onPitch(c_GelSheet cam, float sx, float sy) {
        float[] at = new float[2];
        cam.p_TransformScreenPoint(new Point().init((int) sx, (int) sy), at);
        return at;
    }

    /** The buttons on the way from home's Play through the match and its breaks to full time. */
    private static final String[] BUTTONS = {"message.btn_Ok", "home.btn_Play", "leaguefixtures.btn_Play",
            "formation.btn_Confirm", "match_interval.btn_Confirm", "match.btn_Play", "matchhud.btn_Continue",
            "formationmatch.btn_Confirm", "dilemma.btn_Continue", "boardtargets.btn_Continue", "newcard.btn_Close", "facility.btn_Back"};

    /** From home, plays on by touch (see playUntil) until the fixture has its result. */
    void playToResult(c_TFixture fixture) {
        playUntil(() -> fixture.m_result != 0);
    }

    /**
     * From home, plays on by touch until done (5 minutes at most): Play and the buttons on the way,
     * the quicker match speed, each chance aimed at the goal, the press question answered, a
     * dilemma's first option chosen, an injured starter replaced on the team sheets before and in
     * the match.
     */
    void playUntil(java.util.function.BooleanSupplier done) {
        for (long stop = System.currentTimeMillis() + 300000; !done.getAsBoolean() && System.currentTimeMillis() < stop; ) {
            frames(5);
            if (inTransition()) {
                continue; // a user's next touch waits for the screens to settle
            }
            if ("match".equals(top("GameScreen")) && c_TMatch.m_textspeed != 750) {
                tap("match.btn_Speed");
            }
            if (takeChance()) {
                continue;
            }
            if ("choosesponsor".equals(top("GameScreen"))) {
                tap("commonui.btn_Home"); // no sponsor taken yet
            }
            if ("question".equals(top("GameScreen")) && find("facility.btn_Back") == null) {
                // the press question: an answer, and Continue once its result has shown
                tap("question.btn_Answer0");
                hold(3500);
                tap("question.btn_Continue");
            }
            if (find("dilemma.btn_Option", "0") != null && find("dilemma.btn_Continue") == null) {
                tap("dilemma.btn_Option", "0");
            }
            if (("formationmatch".equals(top("GameScreen")) || "formationmenu".equals(top("GameScreen"))) && find("message.btn_Ok") == null) {
                replaceInjured();
            }
            for (String b : BUTTONS) {
                if (find(b) != null) {
                    tap(b);
                    frames(10);
                    break;
                }
            }
        }
    }

    /**
     * When the match waits for the user's chance (matchengine in 7 or 14, or the ball stopped in 9),
     * aims it: a touch on the goal, or past the ball into it when the ball is at the goal; true if it did.
     */
    boolean takeChance() {
        int state = c_TMatch.m_matchstate;
        if ("matchengine".equals(top("GameScreen"))
                && (state == 7 || state == 14 || state == 9 && c_MatchEngine.m_gamespeed <= 0)) {
            c_TFootball ball = bb_class_matchenginesoccer.g_activeball;
            float gy = ball.m_y < 0 ? -1310 : 1310, dx = -ball.m_x, dy = gy - ball.m_y;
            float d = (float) Math.hypot(dx, dy);
            if (d < 120) {
                tapPitch(ball.m_x + (d < 1 ? 0 : dx * 120 / d), ball.m_y + (d < 1 ? Math.signum(gy) * 120 : dy * 120 / d));
            } else {
                tapPitch(0, gy);
            }
            frames(20);
            return true;
        }
        return false;
    }

    /** An injured starter, which keeps a team sheet up, replaced by a fit substitute dragged across to him. */
    void replaceInjured() {
        hold(1500);
        c_Person_Player injured = null, sub = null;
        for (c_IDepEnumerator6 e = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator(); e.p_HasNext(); ) {
            c_Person_Player player = e.p_NextObject();
            if (player.m_selno <= 10 && player.m_injured > 0) {
                injured = player;
            }
        }
        for (c_IDepEnumerator6 e = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator(); injured != null && e.p_HasNext(); ) {
            c_Person_Player player = e.p_NextObject();
            if (player.m_selno > 10 && player.m_selno <= 17 && player.m_injured == 0 && (player.m_position == 0) == (injured.m_position == 0)
                    && !("formationmatch".equals(top("GameScreen")) && c_TMatchTeam.m_GetTeam(true).p_GetPlayerBySelNo(player.m_selno).m_subbedoff > 0)) {
                sub = player; // a fit substitute, a keeper for a keeper, not one gone off in this match
            }
        }
        if (sub != null) {
            drag(findSlot("Starter" + injured.m_selno), findSlot("Substitute" + (sub.m_selno - 10)));
        }
    }

    /**
     * Buy touched with the billing bridge answering paid, for these tests alone: each product priced
     * and owned once bought; the store's heartbeat (every 2 seconds) then hands it out.
     */
    void buyPaid(String buy) {
        GooglePlayBB.s_instance = new GooglePlayBB() {
            private final Set<String> owned = new HashSet<String>();
            @Override public synchronized String GetPrice(String sku) { return "1.00"; }
            @Override public synchronized void Purchase(String sku) { owned.add(sku); }
            @Override public synchronized boolean HasPurchased(String sku) { return owned.contains(sku); }
            @Override public synchronized void Consume(String sku) { owned.remove(sku); }
        };
        tap(buy);
        hold(2500);
    }

    /** Types text on the soft keyboard that the game has opened, as the keyboard's input method does. */
    void type(String text) {
        activity._view.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
        frames(2);
    }
}
