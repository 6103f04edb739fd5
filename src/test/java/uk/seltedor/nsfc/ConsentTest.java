/*
 * Starts the game without a screen and swaps in Fyber, Firebase and Flurry objects whose consent
 * calls append to told. The services start only after the swap, and told is then cleared, so each
 * test sees only the calls it causes. takeTold sorts a copy and empties the list, so assertions
 * don't depend on the order in which the objects are called. The tests set consent directly,
 * through the tracking-prompt mapping, through the tweak values that the per-frame check reads,
 * and through a version refresh.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Consent: c_ConsentManager and the engine's per-frame p_ManageConsent pass the player's choice to
 * the ad and analytics bridges (Fyber through c_FyberComponent, Flurry through c_FlurryComponent,
 * Firebase).
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    /**
     * Both lists are in alphabetical order (Firebase, Flurry, Fyber) to match the sorted copy that
     * takeTold returns.
     */
    private static final List<String> GIVEN = Arrays.asList("Firebase true", "Flurry start", "Fyber true");
    private static final List<String> DENIED = Arrays.asList("Firebase false", "Flurry end", "Fyber false");
    private final List<String> told = new ArrayList<String>();

    @Before
    public void startGameWithBridgesThatRecord() {
        GameServices.start();
        Fyber.s_instance = new Fyber() {
            @Override
            public void SetConsent(boolean consent) { told.add("Fyber " + consent); }
        };
        Firebase.s_instance = new Firebase() {
            @Override
            public void SetConsent(boolean consent) { told.add("Firebase " + consent); }
        };
        BBFlurry.s_instance = new BBFlurry() {
            @Override
            public void onStartSession(String apiKey) { told.add("Flurry start"); }
            @Override
            public void onEndSession() { told.add("Flurry end"); }
        };
        // The recording objects are in place before the services start, and clearing told
        // afterwards keeps any startup calls out of the assertions.
        GameServices.startServices();
        told.clear();
    }

    /**
     * Clearing after the copy means the next check sees only the calls made after this one.
     */
    private List<String> takeTold() {
        List<String> sorted = new ArrayList<String>(told);
        Collections.sort(sorted);
        told.clear();
        return sorted;
    }

    @After
    public void stopGame() {
        GameServices.stop();
    }

    @Test
    public void theConsentChoiceReachesEveryBridge() {
        // A value of 1 gives consent and 2 withdraws it; 0 calls no object at all.
        c_ConsentManager.m_SetConsent(1);
        assertEquals(GIVEN, takeTold());
        c_ConsentManager.m_SetConsent(2);
        assertEquals(DENIED, takeTold());
        c_ConsentManager.m_SetConsent(0);
        assertTrue(told.isEmpty());
        // From the tracking prompt only Authorized (3) gives consent; Restricted (1) withdraws it.
        c_ConsentManager.m_SetConsentATT(3);
        assertEquals(GIVEN, takeTold());
        c_ConsentManager.m_SetConsentATT(1);
        assertEquals(DENIED, takeTold());
    }

    @Test
    public void eachFrameAsksOnceWhileUndecidedAndPassesOnOnlyAChange() {
        c_GameEngine engine = bb_gamestate.g_maingame;
        // While the choice is undecided, a frame queues the consent message and sets
        // RequestLocalConsent to 1, and no object is called.
        engine.p_ManageConsent();
        assertEquals("FUSECONSENT", engine.m_updater.m_pendingMessage);
        assertEquals(1.0f, c_TweakValueFloat.m_Get("Consent", "RequestLocalConsent").m_value, 0);
        assertTrue(told.isEmpty());

        // Setting LocalConsent stands for the player's answer. The next frame passes it on, a
        // frame with the same value passes nothing, and a change to 2 passes on the withdrawal.
        c_TweakValueFloat.m_Set("ConsentGlobal", "LocalConsent", 1.0f);
        engine.p_ManageConsent();
        assertEquals(GIVEN, takeTold());
        engine.p_ManageConsent();
        assertTrue(told.isEmpty());
        c_TweakValueFloat.m_Set("ConsentGlobal", "LocalConsent", 2.0f);
        engine.p_ManageConsent();
        assertEquals(DENIED, takeTold());
    }

    @Test
    public void aNewerConsentVersionPassesTheStoredChoiceOnAgainOnce() {
        c_TweakValueFloat.m_Set("ConsentGlobal", "LocalConsent", 1.0f);
        // Setting the Consent version one above the ConsentGlobal version makes the refresh pass
        // the stored choice of 1 on again; the second refresh then calls no object.
        c_TweakValueFloat.m_Set("Consent", "Version", c_TweakValueFloat.m_Get("ConsentGlobal", "Version").m_value + 1.0f);
        c_ConsentManager.m_RefreshConsentByVersion();
        assertEquals(GIVEN, takeTold());
        c_ConsentManager.m_RefreshConsentByVersion();
        assertTrue(told.isEmpty());
    }
}
