package uk.seltedor.nsfc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android does and brings up its outside services as c_GameEngine.p_DoSetUp
 * ends. No frame is drawn, so the update thread stays parked and the test drives the frames' service
 * calls itself; p_DoSetUp's earlier steps (career data, screens) are not needed by the services.
 */
final class GameServices {
    private GameServices() {
    }

    static ActivityController<MonkeyGame> start() {
        reset();
        ActivityController<MonkeyGame> game = Robolectric.buildActivity(MonkeyGame.class).setup();
        // What the first frame does first: c_GameEngine.p_OnCreate, which loads the tweaks.
        game.get()._game.StartGame();
        return game;
    }

    /** The runtime without the game: the Android layer over an Activity and the start-up values. */
    static void startRuntime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new BBAndroidGame(activity, new BBAndroidGame.GameView(activity));
        MonkeyGame.bbInit();
    }

    /** Leaves no started game behind for the next test class. */
    static void stop() {
        reset();
    }

    /** As in a fresh process: no app yet, the singletons empty, no update thread owning the math temps, none handed out. */
    private static void reset() {
        bb_app.g__app = null;
        c_GameEngine.m_gamestate = 0;
        c_GameEngine.m_renderCounter = 0;
        CloudSetupScreen.cloudFlowInProgress = false;
        c_Mat4.m_safeThread = 0;
        c_Vec3.m_safeThread = 0;
        c_Quaternion.m_safeThread = 0;
        c_Mat4.m__tmp = 0;
        c_Vec3.m__tmp = 0;
        c_Quaternion.m__tmp = 0;
        c_SocialHub.m_instance = null;
        AnalyticsHelper.instance = null;
        EventListener.s_instance = null;
        GooglePlayBB.s_instance = null;
        Fyber.s_instance = null;
        AdMob.s_instance = null;
        BBFlurry.s_instance = null;
        Firebase.s_instance = null;
        c_Store.m_inst = null;
        c_CardPackRule.m_dictIsPopulated = false;
        c_TransitionManager.m_instance = null;
        Tweet.m_head = null;
        Tweet.m_headShowDelayed = false;
        // The temporary vectors' counter, which a relaunch's new pool of 256 would not fit.
        c_Vec2.m__tmp = 0;
        // The quick message shown when an earlier run stopped, which later ones would wait behind.
        c_TQuickMessage.m_current = null;
        // The font manager, whose glyph requests still queued would be read against the next run's glyphs.
        FontManagerFR.m_instance = null;
        // The hire list of an earlier run's screen, which the staff screen's refresh would fill.
        c_TScreen_StaffHireList.m_hireList = null;
        // An earlier run's auction bids, whose clubs a new offer would pass over (no club left to bid).
        c_TBid.m_list_bids = null;
        // The redeem screen, so that its code box starts empty again, and no store shown.
        c_TScreen_RedeemCode.m_screen = null;
        c_UIScreen_Store.m_dialogRoot = null;
        // The screens that register their card listeners with the new card engine when first made.
        c_TScreen_FormationMenu.m_screen = null;
        FormationMatchScreen.screen = null;
        ProfilePlayerScreen.screen = null;
        // No career and the options of the global save unread, so that a relaunch reads them back.
        bb_gamestate.g_player = null;
        c_TPlayer.m_opVolume = 0;
        c_TPlayer.m_opLanguage = 0;
        c_TPlayer.m_opDistance = 0;
        c_TPlayer.m_totalCareersCreated = 0;
        c_TPlayer.m_rewardedAdsEnabled = 0;
        c_GameSave.m_opSaveSlot = 0;
    }

    /** The end of p_DoSetUp: the components registered, the store's IAPs, the sessions started. */
    static void startServices() {
        bb_gamestate.g_maingame.p_InitialiseAPIs();
        bb_gamestate.g_maingame.p_RefreshRemoteConfiguration();
        c_GameEngine.m_CreateIAPs();
        AnalyticsHelper.getInstance().onStart();
        c_SocialHub.m_Instance2().p_OnStart();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
