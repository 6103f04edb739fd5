package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings by touch, from the main menu and the hub: each option changed, kept over a relaunch, and the quit to the desktop. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class SettingsJobTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void mainMenuSettingsAreKeptOverARelaunch() {
        GamePlayer p = GamePlayer.toMainMenu();
        p.tap("mainmenu.btn_Settings");
        assertEquals("settings", GamePlayer.top("Settings"));
        for (String option : new String[] {"toggleMusic", "sliderMusic", "toggleUIMusicChoice", "toggleSound", "sliderSound",
                "toggleDistance", "toggleRewardedAds", "toggleEcoMode", "toggleMatchControls", "toggleInvertCameraX",
                "toggleInvertCameraY", "toggleOldNewLook"}) {
            p.tap("settings." + option);
        }
        // The set-up turns the training tutorial off, so its button does not show.
        assertNull(GamePlayer.find("settings.playFTUETraining"));
        p.tap("settings.setLanguage", "1");
        p.tap("settings.setResolution");
        p.tap("settings.btn_Close");
        assertEquals("", GamePlayer.top("Settings"));

        p = GamePlayer.launch();
        p.waitFor("GameScreen", "mainmenu");
        // The sliders were touched in their middles; without Remove Ads the rewarded ads stay as they were.
        assertEquals(0.5f, bb_generated.g_tSettingsGlobal_MusicEnabled.m_value, 0.01f);
        assertEquals(0.5f, c_TPlayer.m_opVolume, 0.01f);
        assertEquals(1, c_TPlayer.m_opDistance);
        assertEquals(0, c_TPlayer.m_rewardedAdsEnabled);
        assertEquals(1, c_TPlayer.m_opLanguage);
        assertEquals(1.0f, bb_generated.g_tSettingsGlobal_UIMusicChoice.m_value, 0);
        assertEquals(1.0f, bb_generated.g_tSettingsGlobal_EcoModeEnabled.m_value, 0);
        assertEquals(1.0f, bb_generated.g_tSettingsGlobal_CTRLShowMatchControls.m_value, 0);
        assertEquals(-1.0f, bb_generated.g_tSettingsGlobal_InvertCameraX.m_value, 0);
        assertEquals(-1.0f, bb_generated.g_tSettingsGlobal_InvertCameraY.m_value, 0);
        assertEquals(1.0f, bb_generated.g_tSettingsGlobal_OldNewLook.m_value, 0);

        p.tap("mainmenu.btn_Settings");
        p.tap("settings.btn_QuitToDesktop");
        p.tap("message.btn_Ok");
        assertTrue(p.activity.isFinishing());
    }

    @Test
    public void aLanguageWithNoTextFileShowsTheEnglishTexts() {
        GamePlayer p = GamePlayer.toMainMenu();
        p.tap("mainmenu.btn_Settings");
        // Language 1 (tr) ships no text file, so the English one is loaded in its place.
        p.tap("settings.setLanguage", "1");
        assertEquals("New Career", bb_class_locale.g_GetLocaleText("New Career"));
    }

    @Test
    public void hubOptionsChangeASettingAndGoBackToTheHub() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Options");
        assertEquals("settings", GamePlayer.top("Settings"));
        // Within a career the language cannot be changed.
        assertNull(GamePlayer.find("settings.setLanguage"));
        p.tap("settings.toggleDistance");
        p.tap("settings.btn_Close");
        assertEquals(1, c_TPlayer.m_opDistance);
        assertEquals("", GamePlayer.top("Settings"));
        assertEquals("home", GamePlayer.top("GameScreen"));
    }
}
