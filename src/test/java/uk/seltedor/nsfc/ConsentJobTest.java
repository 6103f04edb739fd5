/*
 * Launches the game on a screen, puts Fyber and Firebase objects in place that record each consent
 * call, then answers the consent messages by touch. The told list keeps the calls in the order
 * they were made, so each assertion checks an exact sequence. record runs after the launch and
 * before the first wait, so the answer to the first message is caught. The second launch shows
 * that the withdrawn choice is kept.
 */
package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Consent by touch: the answers to the consent messages reach the ad and analytics stand-ins and are kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class ConsentJobTest {
    /**
     * Each entry is the object's name and the value it was given, for example "Fyber true".
     */
    private final List<String> told = new ArrayList<String>();

    @After
    public void stop() {
        GameServices.stop();
    }

    /** The stand-ins that the consent reaches, recording it. */
    private void record() {
        Fyber.s_instance = new Fyber() { @Override public void SetConsent(boolean given) { told.add("Fyber " + given); } };
        Firebase.s_instance = new Firebase() { @Override public void SetConsent(boolean given) { told.add("Firebase " + given); } };
    }

    @Test
    public void consentGivenAtTheStartIsWithdrawnInSettingsAndKept() {
        GamePlayer p = GamePlayer.launch();
        record();
        p.waitFor("GameScreen", "mainmenu");
        // OK on the first consent message gives consent, stored as 1.
        p.tap("message.btn_Ok");
        assertEquals(1, c_ConsentManager.m_GetConsent());
        assertEquals(Arrays.asList("Fyber true", "Firebase true"), told);

        told.clear();
        p.tap("ftue.btn_Disable");
        p.tap("ftue.btn_Close");
        p.tap("mainmenu.btn_Settings");
        p.tap("settings.manageConsent");
        assertEquals("message", GamePlayer.top("Message"));
        // Cancel on the manage-consent message withdraws consent, stored as 2.
        p.tap("message.btn_Cancel");
        assertEquals(2, c_ConsentManager.m_GetConsent());
        assertEquals(Arrays.asList("Fyber false", "Firebase false"), told);
        p.tap("settings.btn_Close");

        // The relaunch asks nothing: no consent message is on top, and the stored 2 is read back.
        p = GamePlayer.launch();
        p.waitFor("GameScreen", "mainmenu");
        assertEquals("", GamePlayer.top("Message"));
        assertEquals(2, c_ConsentManager.m_GetConsent());
    }
}
