/*
 * Runs an app-tracking (ATT) consent flow. It reads the current authorization state, either from
 * the platform through c_Consent or from debug tweak values, and compares it with the last state
 * saved under "ConsentGlobal". From that pair it picks a message screen number into the
 * "ATTFlowScreen" tweak value and asks the game updater for the "ATTCONSENT" message.
 * Privacy-screen buttons reach handlers through m_HitGadget; several set m_waitingForATTChange
 * before handing over to system settings or the authorization prompt, and m_ManageConsentATT later
 * records the result and closes the message. Recording an ATT state also sets the local consent
 * value (1 for Authorized, 2 otherwise), and m_SetConsent notifies the SDKs, analytics and
 * Firebase for values 1 and 2.
 */
package uk.seltedor.nsfc;

class c_ConsentManager {
    /**
     * Set by handlers that hand control to the system, and cleared by m_MoveOnATT or by the
     * NotDetermined branch of m_ButtonManageTracking. While it is true, m_IsATTConsentActive
     * reports the flow as active, and m_ManageConsentATT records the new state once no request is
     * in progress.
     */
    static boolean m_waitingForATTChange;

    /**
     * Sets the waiting flag before opening the app's own settings, so the user's change is picked
     * up afterwards by m_ManageConsentATT.
     */
    public static void m_ButtonAllowTrackApp() {
        bb_std_lang.print("ButtonAllowTrackApp");
        m_waitingForATTChange = true;
        c_Consent.m_GetInstance().p_OpenAppATTSettings();
    }

    public static void m_ButtonAllowTrackGlobal() {
        bb_std_lang.print("ButtonAllowTrackGlobal");
        m_waitingForATTChange = true;
        c_Consent.m_GetInstance().p_OpenGlobalATTSettings();
    }


    /**
     * Starts the system authorization prompt; the flag lets m_ManageConsentATT pick up the answer
     * once p_IsATTRequestInProgress turns false.
     */
    public static void m_ButtonContinueToATT() {
        bb_std_lang.print("ButtonContinueToATT");
        m_waitingForATTChange = true;
        c_Consent.m_GetInstance().p_RequestATT();
    }


    /**
     * Closes the message without recording any new ATT state.
     */
    public static void m_ButtonContinueToGame() {
        bb_std_lang.print("ButtonContinueToGame");
        m_MoveOnATT();
    }

    public static void m_ButtonManageTracking() {
        bb_std_lang.print("ButtonManageTracking");
        m_waitingForATTChange = true;
        // NotDetermined clears the flag and closes at once, Restricted opens global settings, and
        // Denied or Authorized opens the app settings. Any other value opens nothing but leaves
        // the flag set.
        int t_state = m_GetATTConsentCurrent();
        if (0 == t_state) {  // ATTrackingManagerAuthorizationStatusNotDetermined = 0,
            m_waitingForATTChange = false;
            m_MoveOnATT();
        } else if (1 == t_state) {  // ATTrackingManagerAuthorizationStatusRestricted = 1,
            c_Consent.m_GetInstance().p_OpenGlobalATTSettings();
        } else if ((2 == t_state) || (3 == t_state)) {  // ATTrackingManagerAuthorizationStatusDenied = 2 || ATTrackingManagerAuthorizationStatusAuthorized = 3,
            c_Consent.m_GetInstance().p_OpenAppATTSettings();
        }
    }

    public static void m_ButtonMoreInfo() {
        bb_std_lang.print("ButtonMoreInfo");
        bb_app.g_OpenUrl(bb_gamestate.g_fuse_consent_url);
    }

    /**
     * On the ATT path it chooses screen 9 when Authorized and 8 otherwise, then uses callback
     * CallFuncManageConsentATT with target "MSGATTCONSENT_REQUEST" and screen value 24. Otherwise
     * it flags a local consent request and keeps the defaults "MSGFUSECONSENT_REQUEST" and 19 with
     * CallFuncManageConsentSettings.
     */
    public static void m_ButtonOptionsPrivacy() {
        bb_std_lang.print("ButtonOptionsPrivacy");
        CallFuncBase t_cf = null;
        String t_target = "MSGFUSECONSENT_REQUEST";
        int t_callScreenValue = 19;
        c_Person_Character t_communicator = bb_gamestate.g_assistant;
        if (true == m_ShouldUseATTConsent()) {
            bb_std_lang.print("... ShouldUseATTConsent");

            int t_state = m_GetATTConsentCurrent();

            if (3 == t_state) {  // Authorized
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 9.0f);
                bb_std_lang.print("... ShouldUseATTConsent..9");
            } else {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 8.0f);
                bb_std_lang.print("... ShouldUseATTConsent..8");
            }

            c_AdMobComponent.m_RequestConsent();

            c_TPlayer.m_SaveGlobalData();

            t_cf = new CallFuncManageConsentATT().init();
            t_communicator = bb_gamestate.g_assistant;
            t_target = "MSGATTCONSENT_REQUEST";
            t_callScreenValue = 24;


        } else {
            c_AdMobComponent.m_RequestConsent();
            c_TweakValueFloat.m_Set("Consent", "BypassMatchCountCheck", 1.0f);
            c_TweakValueFloat.m_Set("Consent", "RequestLocalConsent", 1.0f);
            t_cf = new CallFuncManageConsentSettings().init();
        }

        c_Messages.m_InstantMessage(t_communicator, t_target, null, "WHATEVER", t_callScreenValue, t_cf, 0);
        c_TweakValueFloat.m_Set("Consent", "RequestAdinCubeConsent", 1.0f);
    }

    public static int m_FirebaseSetConsent(boolean t_consent) {
        Firebase.GetInstance().SetConsent(t_consent);
        return 0;
    }

    /**
     * Debug override applies only when UseDebugATTStates is exactly 1. In that case DebugATTState
     * is truncated to int, so for example 2.0 reads as Denied.
     */
    public static int m_GetATTConsentCurrent() {
        int t_state = 0;  // ATTrackingManagerAuthorizationStatusNotDetermined = 0,

        if (1.0f == c_TweakValueFloat.m_Get("Consent", "UseDebugATTStates").m_value) {
            t_state = (int)c_TweakValueFloat.m_Get("Consent", "DebugATTState").m_value;
        }
        else {
            t_state = c_Consent.m_GetInstance().p_ATTStatus();
        }
        return t_state;
    }

    /**
     * Outside debug mode this returns the value m_SetConsentATT writes to
     * "ConsentGlobal"/"ATTConsent"; in debug mode it reads "Consent"/"DebugATTPrevState".
     */
    public static int m_GetATTConsentSaved() {
        String t_savedMatrix = "Consent";
        String t_savedKey;  // Last recorded value
        if (1.0f == c_TweakValueFloat.m_Get("Consent", "UseDebugATTStates").m_value) {
            t_savedKey = "DebugATTPrevState";
        }
        else {
            t_savedMatrix = "ConsentGlobal";
            t_savedKey = "ATTConsent";
        }

        return (int)c_TweakValueFloat.m_Get(t_savedMatrix, t_savedKey).m_value;
    }

    /**
     * Returns the value stored by m_SetConsent, where 1 means given and 2 means denied.
     */
    public static int m_GetConsent() {
        return (int) c_TweakValueFloat.m_Get("ConsentGlobal", "LocalConsent").m_value;
    }

    /**
     * Matches the gadget name exactly; a name matching none of the six buttons does nothing.
     */
    public static void m_HitGadget(String t_name, String t_param) {
        if (t_name.compareTo("privacy.btn_MoreInfo") == 0) {
            m_ButtonMoreInfo();
        } else if (t_name.compareTo("privacy.btn_ContinueToGame") == 0) {
            m_ButtonContinueToGame();
        } else if (t_name.compareTo("privacy.btn_AllowTrackGlobal") == 0) {
            m_ButtonAllowTrackGlobal();
        } else if (t_name.compareTo("privacy.btn_AllowTrackApp") == 0) {
            m_ButtonAllowTrackApp();
        } else if (t_name.compareTo("privacy.btn_ContinueToATT") == 0) {
            m_ButtonContinueToATT();
        } else if (t_name.compareTo("privacy.btn_ManageTracking") == 0) {
            m_ButtonManageTracking();
        }
    }

    /**
     * Returns 1 in any of three cases: a screen is selected (ATTFlowScreen not -1), the waiting
     * flag is set, or a request is in progress. The -2 that m_SelectATTMessageScreen writes for an
     * unchanged state also counts as active, because -2 != -1.
     */
    public static int m_IsATTConsentActive() {
        if (c_TweakValueFloat.m_Get("Consent", "ATTFlowScreen").m_value != -1.0) {
            return 1;
        }
        if (true == m_waitingForATTChange) {
            return 1;
        }
        if (true == c_Consent.m_GetInstance().p_IsATTRequestInProgress()) {
            return 1;
        }
        return 0;
    }

    public static void m_ManageConsentATT() {
        // Checking the in-progress flag keeps the state from being recorded while the system
        // prompt is still open and unanswered.
        if ((true == m_waitingForATTChange) && (false == c_Consent.m_GetInstance().p_IsATTRequestInProgress())) {
            bb_std_lang.print("WaitingForATTChange complete. Updating ATT consent.");
            m_SetConsentATT(m_GetATTConsentCurrent());  // update and record the change
            m_MoveOnATT();
        }
    }

    /**
     * Resets both the live and the cached screen to -1, so m_SetupIfNeeded does not replay it on a
     * later start. It then clears the flag and closes the message by setting its state to
     * "closing" and calling the OK handler.
     */
    public static void m_MoveOnATT() {
        float t_attModalScreen = -1.0f;
        if (c_TweakValueFloat.m_Get("Consent", "ATTFlowScreen").m_value > 4.0) {
            t_attModalScreen = 1.0f;
        }

        c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", -1.0f); 
        c_TweakValueFloat.m_Set("ConsentGlobal", "PendingATTScreen", -1.0f);
        m_waitingForATTChange = false;
        bb_generated.g_tMessage_State.m_value = "closing";                     // Close the message 
        c_TScreen_Message.m_OnButtonOk();
    }

    /**
     * Used for log text; any value outside 0..3 gives "??".
     */
    public static String m_Name(int t_attState) {
        if (0 == t_attState) {
            return "NotDetermined";  // 0
        } else if (1 == t_attState) {
            return "Restricted";     // 1
        } else if (2 == t_attState) {
            return "Denied";         // 2
        } else if (3 == t_attState) {
            return "Authorized";     // 3
        }
        return "??";
    }

    /**
     * Returns true when the current state differs from the saved one, or when the saved state is
     * NotDetermined. Examples: saved 0 and current 0 gives true, while saved 3 and current 3 gives
     * false.
     */
    public static boolean m_NeedsConsentAttentionATT() {
        int t_attStateAfterRequest = m_GetATTConsentCurrent();
        int t_attStateBeforeRequest = m_GetATTConsentSaved();

        String t_msg = "NeedsConsentAttention " + "[" + m_Name(t_attStateBeforeRequest) + "]" + " -> " + "[" + m_Name(t_attStateAfterRequest) + "]: ";

        if (t_attStateAfterRequest != t_attStateBeforeRequest) {  // We've a change...
            bb_std_lang.print(t_msg + "True, new ATT value");
            return true;
        } else if ((0 == t_attStateBeforeRequest)) {
            bb_std_lang.print(t_msg + "True, first run");
            return true;
        } else {
            bb_std_lang.print(t_msg + "False, no change");
            return false;
        }
    }

    public static boolean m_NeedsStartupConsent() {
        bb_std_lang.print("CheckStartupConsent begin...");
        return (m_ShouldUseATTConsent() && m_NeedsConsentAttentionATT());
    }

    /**
     * Versions are compared as floats. With 1.0 saved and 2.0 in config, it copies 2.0 into
     * ConsentGlobal before re-applying the stored consent, so the next call sees equal values and
     * does nothing.
     */
    public static int m_RefreshConsentByVersion() {  // force refresh users consent settings if Consent v in config is higher than what the user already has
        boolean t_forceRefresh = (c_TweakValueFloat.m_Get("ConsentGlobal", "Version").m_value < c_TweakValueFloat.m_Get("Consent", "Version").m_value);

        if (t_forceRefresh) {
            String t_msg = "RefreshConsentByVersion:: Consent Version updated from v" + c_TweakValueFloat.m_Get("ConsentGlobal", "Version").m_value + " to v" + c_TweakValueFloat.m_Get("Consent", "Version").m_value + ". Refreshing depending SDKs";
            bb_std_lang.print(t_msg);
            c_TweakValueFloat.m_Set("ConsentGlobal", "Version", c_TweakValueFloat.m_Get("Consent", "Version").m_value);  // Keep things in sync to stop multiple executions
            m_SetConsent(m_GetConsent());  // Re-set consent to trigger sdk component calls
        }
        return 0;
    }

    /**
     * A current NotDetermined always gives screen 4. From saved NotDetermined: Restricted gives 3,
     * Denied gives none and Authorized gives 6. From saved Authorized: Restricted gives 5 and
     * Denied gives 7. Becoming Authorized from any other state gives 6. Restricted or Denied after
     * a saved Restricted or Denied gives -2, as does unchanged Authorized.
     */
    public static int m_SelectATTMessageScreen() {
        int t_attStateAfterRequest = m_GetATTConsentCurrent();
        int t_attStateBeforeRequest = m_GetATTConsentSaved();

        // Resetting first means any pair not listed, such as a saved value outside 0..3, ends with
        // no screen.
        c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", -1.0f);

        // The message screen depends on the saved and the current ATT state (ATTFlowScreen <= 0 means no screen).

        if (0 == t_attStateBeforeRequest) {
            if (0 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 4.0f);

            } else if (1 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 3.0f);

            } else if  (2 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", -1.0f);

            } else if  (3 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 6.0f);
                
            }

        } else if (1 == t_attStateBeforeRequest) {
            if (0 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 4.0f);

            } else if  (1 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", -2.0f);
            } else if  (2 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", -2.0f);
            } else if  (3 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 6.0f);
            }

        } else if (2 == t_attStateBeforeRequest) {
            if (0 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 4.0f);

            } else if  (1 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", -2.0f);

            } else if  (2 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", -2.0f);
            } else if  (3 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 6.0f);
            }

        } else if (3 == t_attStateBeforeRequest) {
            if (0 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 4.0f);

            } else if  (1 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 5.0f);
            } else if  (2 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", 7.0f);
            } else if  (3 == t_attStateAfterRequest) {
                c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", -2.0f);
            }
        }
        bb_std_lang.print("SelectATTMessageScreen: ATTFlowScreen = " + c_TweakValueFloat.m_Get("Consent", "ATTFlowScreen").m_value);

        // Caching the positive value in PendingATTScreen lets m_SetupIfNeeded replay the screen on
        // a later start until m_MoveOnATT clears it.
        if (c_TweakValueFloat.m_Get("Consent", "ATTFlowScreen").m_value > 0) {  // Cache or trigger it
            c_TweakValueFloat.m_Set("ConsentGlobal", "PendingATTScreen", c_TweakValueFloat.m_Get("Consent", "ATTFlowScreen").m_value);
            bb_gamestate.g_maingame.m_updater.p_RequestMessage("ATTCONSENT");
        }
        return 0;
    }

    /**
     * The value is stored whatever it is; only 1 and 2 notify the SDK components, analytics and
     * Firebase.
     */
    public static void m_SetConsent(int t_val) {
        c_TweakValueFloat.m_Set("ConsentGlobal", "LocalConsent", t_val);

        // notify the SDKs only if value is given (1) or denied (2)
        if (t_val == 1){
            c_SocialHub.m_Instance2().p_OnConsentGiven("Fuseboxx");
            c_SocialHub.m_Instance2().p_OnConsentGiven("Fyber");
            AnalyticsHelper.getInstance().onConsentGiven("Fuseboxx");
            m_FirebaseSetConsent(true);
        }
        else if (t_val == 2) {
            c_SocialHub.m_Instance2().p_OnConsentDenied("Fuseboxx");
            c_SocialHub.m_Instance2().p_OnConsentDenied("Fyber");
            AnalyticsHelper.getInstance().onConsentDenied("Fuseboxx");
            m_FirebaseSetConsent(false);
        }
    }

    /**
     * Every state except Authorized, including NotDetermined, maps to local consent 2. Global data
     * is saved only after both values are written.
     */
    public static void m_SetConsentATT(int t_consentState) {
        c_TweakValueFloat.m_Set("ConsentGlobal", "ATTConsent", t_consentState);
        bb_std_lang.print("SetConsentATT - New value: " + m_Name((int)(c_TweakValueFloat.m_Get("ConsentGlobal", "ATTConsent").m_value)));
        if (3.0f == c_TweakValueFloat.m_Get("ConsentGlobal", "ATTConsent").m_value) {
            m_SetConsent(1);  // 1 means -> Given
            bb_std_lang.print("SetConsentATT - .. and GDPR consent set to GIVEN");
        } else {
            m_SetConsent(2);  // 2 means -> Not Given
            bb_std_lang.print("SetConsentATT - .. and GDPR consent set to WITHDRAWN");
        }
        bb_std_lang.print("SetConsentATT - .. and saving");
        c_TPlayer.m_SaveGlobalData();
    }

    /**
     * Order matters because the screen choice compares the saved state with the current one, and
     * m_SetConsentATT then overwrites the saved state. If the calls were reversed, a fresh
     * Authorized after saved Denied would see 3 against 3 and give -2 instead of 6.
     */
    public static int m_SetupConsentScreen() {
        m_SelectATTMessageScreen();
        int t_attState = m_GetATTConsentCurrent();
        m_SetConsentATT(t_attState);
        return 0;
    }

    public static void m_SetupIfNeeded() {
        // Runs before the startup check, so a newer config version re-applies the stored consent
        // even when no ATT screen follows.
        m_RefreshConsentByVersion();

        bb_std_lang.print("ConsentStartup SetupIfNeeded ...");
        // A: the ATT state needs attention (first run or changed).
        boolean t_needsStartup = m_NeedsStartupConsent();

        if (t_needsStartup) {
            bb_std_lang.print("... NeedsStartupConsent (A)");
            m_SetupConsentScreen();
        }
        // B: Or if have a pending ATT screen, only when not already handled by A.
        else if (m_ShouldUseATTConsent() && (-1 != c_TweakValueFloat.m_Get("ConsentGlobal", "PendingATTScreen").m_value)) {
            bb_std_lang.print("... PendingATTScreen (B)");
            // Copies the cached screen back into ATTFlowScreen, because the message reads the live
            // value and not the cached one.
            c_TweakValueFloat.m_Set("Consent", "ATTFlowScreen", c_TweakValueFloat.m_Get("ConsentGlobal", "PendingATTScreen").m_value);
            bb_gamestate.g_maingame.m_updater.p_RequestMessage("ATTCONSENT");
        }
    }

    /**
     * Debug mode always takes the ATT path. Otherwise it needs EnabledATT to be non-zero and
     * c_Consent to report that ATT consent is needed.
     */
    public static boolean m_ShouldUseATTConsent() {
        if (1.0f == c_TweakValueFloat.m_Get("Consent", "UseDebugATTStates").m_value) {  // Debug ATT states always use the ATT path
            return true;
        }
        if (0.0f == c_TweakValueFloat.m_Get("Consent", "EnabledATT").m_value) {  // Control in config to switch this consent path on/off
            return false;
        }
        else if (false == c_Consent.m_GetInstance().p_NeedsATTConsent()) {
            return false;
        } 
        return true;
    }
}
