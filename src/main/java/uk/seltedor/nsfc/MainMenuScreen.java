/*
 * Drives the main menu screen through static state. setUpScreen either finishes setup at once or,
 * until preloading is done, stores the requested transition and splash flag and activates the
 * "preload" screen instead. When the preload-complete gadget arrives, hitGadget calls
 * preloadComplete, which marks preloading as done and reruns finishSetUpScreen with the stored
 * values. finishSetUpScreen creates the screen on first use, activates "mainmenu", resets the load
 * flags shown in the UI and then sets up consent. hitGadget also routes consent choices, the
 * consent URL and the menu buttons.
 */
package uk.seltedor.nsfc;

class MainMenuScreen {
    
    
    static c_TScreen screen;
    
    static c_LoadGameProcess loadGameProcess;
    
    /**
     * Only preloadComplete sets this; once it is true, setUpScreen skips the preload screen and
     * finishes setup directly.
     */
    static boolean allPreloaded;
    static boolean pendingEnableSplash;
    static boolean isLoadFileEnabled;
    static boolean isLoadCareerEnabled;
    
    /**
     * Holds the arguments of the latest setUpScreen call made before preloading finished, for
     * preloadComplete to reuse; with no such call it passes null and false.
     */
    static c_Transition_Base pendingTransition;
    
    // Gadget names handled by hitGadget
    static String preloadCompleteGadget;
    static String fuseConsentGiven;
    static String fuseConsentDenied;
    static String fuseConsentRead;
    static String adInCubeConsentGiven;
    static String adInCubeConsentDenied;
    static String btnLoadCareer;
    static String btnContinue;
    static String btnSettings;
    
    public static int preloadComplete() {
        allPreloaded = true;
        finishSetUpScreen(pendingTransition, pendingEnableSplash);
        
        return 0;
    }
    
    
    
    public static void hitGadget(String gadget, String param) {
        
        // Each gadget name field must be non-null before dispatch, since String.compareTo throws
        // NullPointerException on a null argument.
        if (gadget.compareTo(preloadCompleteGadget) == 0) {
            preloadComplete();
        }
        else if (gadget.compareTo(fuseConsentGiven) == 0) {
            // Giving consent stores 1 in LocalConsent and denying stores 2; both branches set
            // RequestLocalConsent to 0.
            c_TweakValueFloat.m_Set("ConsentGlobal", "LocalConsent", 1.0f);
            c_TweakValueFloat.m_Set("Consent", "RequestLocalConsent", 0.0f);
        }
        else if (gadget.compareTo(fuseConsentDenied) == 0) {
            c_TweakValueFloat.m_Set("ConsentGlobal", "LocalConsent", 2.0f);
            c_TweakValueFloat.m_Set("Consent", "RequestLocalConsent", 0.0f);
        }
        else if (gadget.compareTo(fuseConsentRead) == 0) {
            bb_app.g_OpenUrl(bb_gamestate.g_fuse_consent_url);
        }
        else if (gadget.compareTo(adInCubeConsentGiven) == 0) {
            c_SocialHub.m_Instance2().p_OnConsentGiven("AdInCube");
        }
        else if (gadget.compareTo(adInCubeConsentDenied) == 0) {
            c_SocialHub.m_Instance2().p_OnConsentDenied("AdInCube");
        }
        else if (gadget.compareTo(btnLoadCareer) == 0) {
            onButtonLoadCareer();
        }
        else if (gadget.compareTo(btnContinue) == 0) {
            MainMenuScreen.onButtonContinue();
        }
        else if (gadget.compareTo(btnSettings) == 0) {
            MainMenuScreen.onButtonSettings();
        }
    }
    
    public static int update() {
        
        if (isLoadCareerEnabled == false) {
            // While career loading is off, as finishSetUpScreen leaves it, the load progress is
            // pinned at 100 on every update.
            c_UIScreen_MainMenu.m_SetLoadProgress(100);
        }
        
        return 0;
    }
    
    public static int createScreen() {
        screen = c_TScreen.m_CreateScreen("mainmenu", bb_empty.g_emptyString);
        
        return 0;
    }
    
    public static int setUpScreen(c_Transition_Base transition, boolean enableSplash) {
        
        bb_std_lang.print("TScreen_MainMenu.SetUpScreen splash: " + String.valueOf(enableSplash ? 1 : 0));
        
        if (allPreloaded) {
            finishSetUpScreen(transition, enableSplash);
        }
        else {
            pendingTransition = transition;
            pendingEnableSplash = enableSplash;
            
            c_TScreen.m_SetActive("preload", bb_empty.g_emptyString, false, 0, null);
        }
        return 0;
    }
    
    public static int finishSetUpScreen(c_Transition_Base transition, boolean enableSplash) {
        c_UIScreen_MainMenu.m_SetSplashEnabled(enableSplash);
        
        if (screen == null) {
            createScreen();
        }
        
        c_TScreen.m_SetActive("mainmenu", bb_empty.g_emptyString, false, 0, transition);
        
        // Both load options are reset on each setup and pushed to the UI, so the menu starts from
        // the same state every time.
        isLoadFileEnabled = false;
        isLoadCareerEnabled = false;
        
        c_UIScreen_MainMenu.m_SetLoadCareerEnabled(isLoadCareerEnabled);
        c_UIScreen_MainMenu.m_SetLoadFileEnabled(isLoadFileEnabled);
        
        
        if (isLoadCareerEnabled) {
            loadGameProcess = new c_LoadGameProcess().m_LoadGameProcess_new();
        }
        
        // Consent setup runs after "mainmenu" has been activated.
        c_ConsentManager.m_SetupIfNeeded();
        
        
        return 0;
    }
    
    public static int onButtonLoadCareer() {
        return 0;
    }

    
    public static int onButtonContinue() {
        
        // A nonzero ForceSlotSelect tweak clears isLoadCareerEnabled, so the continue button
        // always takes the branch below.
        if( (bb_generated.g_tSaveSlots_ForceSlotSelect.m_value != 0.0f))
        {
            isLoadCareerEnabled = false;
        }
        
        if( !isLoadCareerEnabled )
        {
        
            // With no careers created yet and the FTUE on, a delayed fade to "loading" runs the
            // FTUE out and in actions at the career fade speeds; otherwise the save slot screen is
            // set up.
            if (c_TPlayer.m_totalCareersCreated == 0 && c_FTUE.m_Get().p_IsEnabled()) {
                
                c_TransitionManager.m_Get().p_Transition_Delayed(new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new(new c_Transition_Delayed_FTUE_Level6Home_OutAction().m_Transition_Delayed_FTUE_Level6Home_OutAction_new(), new c_Transition_Delayed_FTUE_Level6Home_InAction().m_Transition_Delayed_FTUE_Level6Home_InAction_new(),bb_generated.g_tTransitionFade_CareerFadeInSpeed.m_value, bb_generated.g_tTransitionFade_CareerFadeOutSpeed.m_value), "loading", false, 0);
            }
            else {
                c_TScreen_SaveSlots.m_SetUpScreen();
            }
        }
        
        return 0;
    }
    
    public static int onButtonSettings() {
        bb_std_lang.print("MainMenu Commands you to go to the Settings!");
        c_TScreen_Settings.m_SetUpScreen(true);
        return 0;
    }
    
    
}
