/*
 * Handles the settings overlay. m_SetUpScreen opens it, pauses a running match or team talk and
 * hides the match HUD, and records in m_inMatch, m_inTeamTalk and m_carouselCache what it
 * interrupted. m_HitGadget compares each UI event id with the m_s_* fields and routes it to one
 * handler. Most handlers change a player or tweak value and then republish the settings through
 * m_SettingsChanged. Closing takes two steps: the non-forced close only starts clearing the
 * overlay, and the forced close saves global data, restores the HUD and resumes whatever the
 * recorded flags name, so m_SetUpScreen must run before it.
 */
package uk.seltedor.nsfc;

class c_TScreen_Settings {
    /**
     * Set by m_SetUpScreen from the shell that was on top when settings opened; the forced close
     * reopens the carousel when this is true.
     */
    static boolean m_carouselCache;
    /**
     * True when the match state was anything other than 2 at setup; the match is paused then and
     * resumed on the forced close.
     */
    static boolean m_inMatch;
    /**
     * True only when no overlay shell was on top and the game screen showed team talk; that screen
     * is paused at setup and resumed on the forced close.
     */
    static boolean m_inTeamTalk;

    /**
     * Gadget ids that m_HitGadget compares with incoming ids; each one selects a single handler
     * below.
     */
    static String m_s_btn_CloseStart;
    static String m_s_btn_Close;
    static String m_s_btn_QuitToDesktop;
    static String m_s_toggleMusic;
    static String m_s_sliderMusic;
    static String m_s_toggleUIMusicChoice;
    static String m_s_toggleSound;
    static String m_s_sliderSound;
    static String m_s_toggleDistance;
    static String m_s_toggleRewardedAds;
    static String m_s_toggleEcoMode;
    static String m_s_toggleMatchControls;
    static String m_s_manageConsent;
    static String m_s_playFTUETraining;
    static String m_s_toggleInvertCameraX;
    static String m_s_toggleInvertCameraY;
    static String m_s_toggleOldNewLook;
    static String m_s_setLanguage;
    static String m_s_setResolution;
    static c_TScreen m_screen;

    public static void m_OnButtonCloseStart() {
        c_DynamicOverlayLayers.m_StartClearUsedShell();
    }

    /**
     * With force false, this marks the dialog as closing and only starts clearing the overlay;
     * with force true it does the full teardown. The teardown first writes the UI values to the
     * tweaks and saves global data. It then stops music if the music slider reads 0 while the
     * audio manager still has music on, so a slider dragged to zero turns music off only on
     * leaving. The shell is popped before the recorded match, team talk or carousel is resumed.
     */
    public static void m_OnButtonClose(boolean force) {
        if (!force) {
            c_UIScreen_Settings.m_SetDialogState("closing");
            m_OnButtonCloseStart();
        } else {
            c_UIScreen_Settings.m_UpdateSettingsTweaks();
            c_TPlayer.m_SaveGlobalData();
            if (c_UIScreen_Settings.m_GetMusicEnabled() == 0.0f && c_AudioManager.m_Get().p_IsMusicEnabled()) {
                c_AudioManager.m_Get().p_DisableMusic();
                c_AudioManager.m_Get().p_StopGameMusic();
            }
            c_GShell.m_SetVisible("MatchHud", true);
            c_DynamicOverlayLayers.m_FinishClearUsedShell("settings");
            c_GShell.m_Pop("Settings");
            if (m_inMatch) {
                c_TScreen_Match.m_ResumeFromScreen("settings");
            }
            if (m_inTeamTalk) {
                c_TScreen_TeamTalk.m_OnResume();
            }
            if (m_carouselCache) {
                c_TScreen_CommonUI.m_OnButtonCarousel();
            }
        }
    }

    /**
     * Registers the screen under the name settings; the return value is always 0.
     */
    public static int m_CreateScreen() {
        m_screen = c_TScreen.m_CreateScreen("settings", bb_empty.g_emptyString);
        return 0;
    }

    /**
     * Creates the screen on first use.
     */
    public static void m_SetUpScreen(boolean languageOptionEnabled) {
        if (m_screen == null) {
            m_CreateScreen();
        }
        // An empty top shell means no overlay is open, and only in that case is team talk
        // underneath detected and paused.
        String parentShell = c_DynamicOverlayLayers.m_GetCurrentTopShell();
        m_inTeamTalk = false;
        if (parentShell.compareTo(bb_empty.g_emptyString) == 0) {
            if (c_NewGUI.m_TryGetScreenNameFromShell("GameScreen", false).compareTo("teamtalk") == 0) {
                m_inTeamTalk = true;
                c_TScreen_TeamTalk.m_OnPause();
            }
        }
        // Checked before Settings is added to the chain, so it reflects the screen that settings
        // was opened from.
        m_carouselCache = c_DynamicOverlayLayers.m_CheckForCarousel(parentShell, false);
        c_DynamicOverlayLayers.m_AddNonDynamicShellToChain("Settings", true, false);
        c_GShell.m_SetActive("Settings", "settings", false, true);
        c_GShell.m_SetVisible("MatchHud", false);
        // Reset on every setup, so a flag left over from an earlier opening cannot cause a resume.
        m_inMatch = false;
        if (c_TMatch.m_matchstate != 2) {
            m_inMatch = true;
            c_TScreen_Match.m_PauseFromScreen("settings");
        }
        // Pushes the current settings into the UI tweaks, then enables the language option
        // according to the argument; FTUE training is always turned off here.
        c_UIScreen_Settings.m_UpdateSettingsTweaks();
        c_UIScreen_Settings.m_SetLanguageSelectEnabled(languageOptionEnabled ? 1 : 0);
        c_UIScreen_Settings.m_SetFTUETrainingEnabled(0);
        bb_std_lang.print("CLOUDTEST: Test.Direction: " + String.valueOf(c_TweakValueFloat.m_Get("Test", "Direction").m_value));
        bb_std_lang.print("CLOUDTEST: FAQ_PITCH: " + bb_class_locale.g_GetExternalLocaleText("FAQ_PITCH"));
        // Copies the cloud cohort tag into a tweak, with InvalidCohort as the default.
        c_TweakValueString.m_Set("Cloud", "CohortTag", c_Cloud.m_GetGameConfigurationString("CohortTag", "InvalidCohort"));
    }

    /**
     * Asks for confirmation through an assistant message. A career variant is used when a player
     * exists, and both variants pass the same quit-confirmation callback.
     */
    public static void m_OnButtonQuitToDesktop() {
        if (bb_gamestate.g_player != null) {
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_CONFIRMQUITDESKTOP_CAREER", null, bb_empty.g_emptyString, 0, new CallFuncConfirmQuitDesktop().m_CallFunc_ConfirmQuitDesktop_new(), 3);
            return;
        }
        c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_CONFIRMQUITDESKTOP", null, bb_empty.g_emptyString, 0, new CallFuncConfirmQuitDesktop().m_CallFunc_ConfirmQuitDesktop_new(), 3);
    }

    /**
     * Shared by most handlers to republish the settings tweaks after a change.
     */
    public static void m_SettingsChanged() {
        c_UIScreen_Settings.m_UpdateSettingsTweaks();
    }

    /**
     * Decides the direction from the audio manager's state, not from the UI value, and then
     * mirrors the result into the UI as 0 or 1. When music is turned back on, the music sound is
     * posted only if the UI reports that music can play.
     */
    public static void m_OnToggleMusic() {
        if (c_AudioManager.m_Get().p_IsMusicEnabled()) {
            c_AudioManager.m_Get().p_DisableMusic();
            GameAudio.getMusic().p_Stop2(500.0f);
            c_UIScreen_Settings.m_SetMusicEnabled(0.0f);
        } else {
            c_AudioManager.m_Get().p_EnableMusic();
            c_UIScreen_Settings.m_SetMusicEnabled(1.0f);
            if (c_UIScreen_Settings.m_GetCanPlayMusic() != 0.0f) {
                bb_data_sounds.g_PostSound(c_AudioData_General.m_MUSIC);
            }
        }
        m_SettingsChanged();
    }

    /**
     * 1 - x swaps 0 and 1; for example, 0 becomes 1.
     */
    public static void m_OnToggleUIMusicChoice() {
        c_UIScreen_Settings.m_SetUIMusicChoice(1 - c_UIScreen_Settings.m_GetUIMusicChoice());
        m_SettingsChanged();
    }

    /**
     * The music slider value is read through m_GetMusicEnabled. Any value above 0 re-enables
     * disabled music before becoming the volume factor; for example, 0.4 enables music at factor
     * 0.4. A value of 0 leaves music enabled here, and the forced close turns it off.
     */
    public static void m_OnSliderMusic() {
        if (c_UIScreen_Settings.m_GetMusicEnabled() > 0.0f && !c_AudioManager.m_Get().p_IsMusicEnabled()) {
            c_AudioManager.m_Get().p_EnableMusic();
            if (c_UIScreen_Settings.m_GetCanPlayMusic() != 0.0f) {
                bb_data_sounds.g_PostSound(c_AudioData_General.m_MUSIC);
            }
        }
        c_AudioManager.m_Get().p_SetMusicVolumeFactor(c_UIScreen_Settings.m_GetMusicEnabled(), true);
        m_SettingsChanged();
    }

    /**
     * Only exactly 0 toggles to 1; any nonzero volume, such as a slider value of 0.3, toggles to
     * 0.
     */
    public static void m_OnToggleSound() {
        if (c_TPlayer.m_opVolume == 0.0f) {
            c_TPlayer.m_opVolume = 1.0f;
        } else {
            c_TPlayer.m_opVolume = 0.0f;
        }
        c_AudioManager.m_Get().p_SetChannelVolumeFactor(c_TPlayer.m_opVolume, false);
        m_SettingsChanged();
    }

    /**
     * Stores the slider value as the player's volume and applies it with true as the second
     * argument, where the toggle passes false.
     */
    public static void m_OnSliderSound() {
        c_TPlayer.m_opVolume = c_UIScreen_Settings.m_GetSoundValue();
        c_AudioManager.m_Get().p_SetChannelVolumeFactor(c_TPlayer.m_opVolume, true);
        m_SettingsChanged();
    }

    /**
     * Only 0 and 1 are swapped; any other value is left as it is.
     */
    public static void m_OnToggleDistance() {
        if (c_TPlayer.m_opDistance == 0) {
            c_TPlayer.m_opDistance = 1;
        } else if (c_TPlayer.m_opDistance == 1) {
            c_TPlayer.m_opDistance = 0;
        }
        m_SettingsChanged();
    }

    /**
     * The setting flips only when ads have been removed. Otherwise, if the upsell tweak outputs 1,
     * an assistant message is shown: in career it carries an upsell callback, and outside career
     * it has none.
     */
    public static void m_OnToggleRewardedAds() {
        if (c_TPlayer.m_removedAds != 0) {
            if (c_TPlayer.m_rewardedAdsEnabled == 0) {
                c_TPlayer.m_rewardedAdsEnabled = 1;
            } else if (c_TPlayer.m_rewardedAdsEnabled == 1) {
                c_TPlayer.m_rewardedAdsEnabled = 0;
            }
            m_SettingsChanged();
        } else if (bb_generated.g_tUpsell_ShowSettingsRemoveAdsUpsell.p_Output() == 1.0f) {
            if (bb_gamestate.g_player != null) {
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_SETTINGSREMOVEADS_CAREER", null, bb_empty.g_emptyString, 21, new c_CallFunc_RemoveAdsUpsell().m_CallFunc_RemoveAdsUpsell_new(), 3);
                return;
            }
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_SETTINGSREMOVEADS_OUTCAREER", null, bb_empty.g_emptyString, 1, null, 0);
        }
    }

    /**
     * Eco mode 1 drops the update rate to 30 and 0 restores 60; values other than 0 or 1 change
     * nothing.
     */
    public static void m_OnToggleEcoMode() {
        float val = bb_generated.g_tSettingsGlobal_EcoModeEnabled.p_Output();
        if (val == 0.0f) {
            bb_generated.g_tSettingsGlobal_EcoModeEnabled.m_value = 1.0f;
            c_GameEngine.m_ChangeUpdateRate(30);
        } else if (val == 1.0f) {
            bb_generated.g_tSettingsGlobal_EcoModeEnabled.m_value = 0.0f;
            c_GameEngine.m_ChangeUpdateRate(60);
        }
        m_SettingsChanged();
    }

    /**
     * Flips between 0 and 1; unlike most toggles, it does not call m_SettingsChanged.
     */
    public static void m_OnToggleMatchControls() {
        bb_generated.g_tSettingsGlobal_CTRLShowMatchControls.m_value = 1.0f - bb_generated.g_tSettingsGlobal_CTRLShowMatchControls.m_value;
    }

    public static int m_OnManageConsent() {
        c_ConsentManager.m_ButtonOptionsPrivacy();
        return 0;
    }

    /**
     * Closes every overlay screen before FTUE training starts.
     */
    public static void m_OnPlayFTUETraining() {
        c_DynamicOverlayLayers.m_CloseAllScreens(true);
        c_FTUE.m_Get().p_StartFTUETraining();
    }

    /**
     * Negation flips 1 to -1 and back; a value of 0 would stay 0.
     */
    public static void m_OnToggleInvertCameraX() {
        bb_generated.g_tSettingsGlobal_InvertCameraX.m_value = -bb_generated.g_tSettingsGlobal_InvertCameraX.m_value;
        m_SettingsChanged();
    }

    public static void m_OnToggleInvertCameraY() {
        bb_generated.g_tSettingsGlobal_InvertCameraY.m_value = -bb_generated.g_tSettingsGlobal_InvertCameraY.m_value;
        m_SettingsChanged();
    }

    /**
     * Flips between 0 and 1 and rebuilds the card prep screen instead of calling
     * m_SettingsChanged.
     */
    public static void m_OnToggleOldNewLook() {
        bb_generated.g_tSettingsGlobal_OldNewLook.m_value = 1.0f - bb_generated.g_tSettingsGlobal_OldNewLook.m_value;
        TScreenCardPrep.updatePrepScreen();
    }

    /**
     * Applies the language together with the stored boot gender, rebuilds the main menu, then runs
     * m_SetUpScreen again with the language option on.
     */
    public static void m_OnLanguageChanged(int newLanguage) {
        bb_gamestate.g_maingame.p_SetLanguageAndGender(newLanguage, (int) bb_generated.g_tSettingsGlobal_BootGender.m_value, true);
        m_SettingsChanged();
        MainMenuScreen.setUpScreen(null, true);
        m_SetUpScreen(true);
    }

    // Expects a resolution in the form "<width>x<height>"
    public static int m_OnResolutionChanged(String newResolution) {
        // Input without an x is ignored. For 1280x720, the text before the first x gives width
        // 1280 and the text after it gives height 720. The window flags are the anti-aliasing
        // output plus the fullscreen value plus 4 and 16.
        if (newResolution.indexOf("x", 0) >= 0) {
            bb_app.g_SetDeviceWindow(bb_numberparser.g_TryStrToInt(bb_std_lang.slice(newResolution, 0, newResolution.indexOf("x", 0))), bb_numberparser.g_TryStrToInt(bb_std_lang.slice(newResolution, newResolution.indexOf("x", 0) + 1)), (int) (bb_generated.g_tGraphics_AA.p_Output() + bb_generated.g_tGraphics_FullScreen.m_value + 4.0f + 16.0f));
            // After the window changes, sets the engine's resume flag and saves global data.
            c_GameEngine.m_resumeTriggered = true;
            c_GameSave.m_SaveGlobalData(c_TPlayer.m_GetGlobalData());
        }
        return 0;
    }

    /**
     * The first chain handles button, toggle and slider ids, at most one per call; the close id
     * goes straight to the forced path. Language and resolution are checked in a separate chain
     * that parses value, the language as an integer. Always returns 0.
     */
    public static int m_HitGadget(String id, String value) {
        if (id.compareTo(m_s_btn_QuitToDesktop) == 0) {
            m_OnButtonQuitToDesktop();
        } else if (id.compareTo(m_s_toggleMusic) == 0) {
            m_OnToggleMusic();
        } else if (id.compareTo(m_s_toggleUIMusicChoice) == 0) {
            m_OnToggleUIMusicChoice();
        } else if (id.compareTo(m_s_sliderMusic) == 0) {
            m_OnSliderMusic();
        } else if (id.compareTo(m_s_toggleSound) == 0) {
            m_OnToggleSound();
        } else if (id.compareTo(m_s_sliderSound) == 0) {
            m_OnSliderSound();
        } else if (id.compareTo(m_s_toggleDistance) == 0) {
            m_OnToggleDistance();
        } else if (id.compareTo(m_s_toggleRewardedAds) == 0) {
            m_OnToggleRewardedAds();
        } else if (id.compareTo(m_s_toggleEcoMode) == 0) {
            m_OnToggleEcoMode();
        } else if (id.compareTo(m_s_toggleMatchControls) == 0) {
            m_OnToggleMatchControls();
        } else if (id.compareTo(m_s_manageConsent) == 0) {
            m_OnManageConsent();
        } else if (id.compareTo(m_s_playFTUETraining) == 0) {
            m_OnPlayFTUETraining();
        } else if (id.compareTo(m_s_toggleInvertCameraX) == 0) {
            m_OnToggleInvertCameraX();
        } else if (id.compareTo(m_s_toggleInvertCameraY) == 0) {
            m_OnToggleInvertCameraY();
        } else if (id.compareTo(m_s_toggleOldNewLook) == 0) {
            m_OnToggleOldNewLook();
        } else if (id.compareTo(m_s_btn_CloseStart) == 0) {
            m_OnButtonCloseStart();
        } else if (id.compareTo(m_s_btn_Close) == 0) {
            m_OnButtonClose(true);
        }
        if (id.compareTo(m_s_setLanguage) == 0) {
            m_OnLanguageChanged(bb_numberparser.g_TryStrToInt(value));
        } else if (id.compareTo(m_s_setResolution) == 0) {
            m_OnResolutionChanged(value);
        }
        return 0;
    }
}
