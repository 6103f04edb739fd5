/*
 * Turns GUI events into screen actions by matching screen and gadget names as strings. g_HitGadget
 * handles a named gadget press: a few names held in the static fields trigger test and save
 * actions directly, then the same name and parameter go to a long fixed list of screen handlers.
 * g_OnBackButtonPressed finds the topmost closable screen by probing overlay shells in priority
 * order, falling back to the GameScreen shell, and calls that screen's close or back routine. The
 * three ShellScreen...Extra methods look up a shell's current screen and forward resume, suspend
 * or update to it by name.
 */
package uk.seltedor.nsfc;

class bb_sigui {
    /**
     * Gadget names compared with the name passed to g_HitGadget; g_s_privacy is matched as a
     * substring anywhere in the name, every other field by exact compareTo equality.
     */
    static String g_s_privacy;
    static String g_s_training;
    static String g_s_achievement;
    static String g_s_boardtarget;
    static String g_s_QueueQuickSave;
    static String g_s_QueueSaveCareer;
    static String g_s_ForceQueueQuickSave;
    static String g_s_ForceQueueSaveCareer;
    static String g_s_savetoclipboard;
    static String g_s_match;
    static String g_s_btn_faceGen;

    /**
     * Returns 0 on every path. A name containing g_s_privacy goes only to the consent manager and
     * stops there; any other name runs the matching local actions below and is then offered to
     * every screen handler in turn, whether or not something already acted on it. t_name must be
     * non-null, since indexOf and compareTo are called on it first.
     */
    public static int g_HitGadget(String t_name, String t_param) {
        if (t_name.indexOf(g_s_privacy) != -1) {
            c_ConsentManager.m_HitGadget(t_name, t_param);
            return 0;
        }
        // These name checks are separate ifs, not an else chain, so if two fields held the same
        // string each matching action would run. Training is set up with the person fetched by
        // selection number 5; the other numeric arguments are passed as they stand.
        if (t_name.compareTo(g_s_training) == 0) {
            c_TMatch.m_SetUpTraining(22, 1, bb_gamestate.g_player.m_myclub.p_GetPersonPlayerBySelNo(5), null);
        }
        if (t_name.compareTo(g_s_achievement) == 0) {
            c_TQuickMessage.m_Enqueue((new c_QuickAchievementMessage()).m_QuickAchievementMessage_new(1), 2500);
        }
        if (t_name.compareTo(g_s_boardtarget) == 0) {
            c_TQuickMessage.m_Enqueue((new c_QuickBoardTargetMessage()).m_QuickBoardTargetMessage_new("Lorem ipsum dolor sit amen"), 2500);
        }
        if (t_name.compareTo(g_s_btn_faceGen) == 0) {
            TScreen_FaceGen.setUpScreen("default.txt");
        }

        if (t_name.compareTo(g_s_match) == 0) {
            c_TScreen_MatchEngineDebug.m_SetUpScreen();
        }
        // Unlike the checks above, the save names form an else chain, so at most one save action
        // runs per hit. The plain queue names pass true and the Force variants pass false to the
        // same two player methods.
        if (t_name.compareTo(g_s_QueueQuickSave) == 0) {
            bb_gamestate.g_player.p_QueueQuickSave(true);
        } else {
            if (t_name.compareTo(g_s_QueueSaveCareer) == 0) {
                bb_gamestate.g_player.p_QueueSaveCareer(true);
            } else {
                if (t_name.compareTo(g_s_ForceQueueQuickSave) == 0) {
                    bb_gamestate.g_player.p_QueueQuickSave(false);
                } else {
                    if (t_name.compareTo(g_s_ForceQueueSaveCareer) == 0) {
                        bb_gamestate.g_player.p_QueueSaveCareer(false);
                    } else {
                        if (t_name.compareTo(g_s_savetoclipboard) == 0) {
                            // t_param carries the value as text and is converted with
                            // g_TryStrToInt before reaching m_ClipboardCareer.
                            c_GameSave.m_ClipboardCareer(bb_numberparser.g_TryStrToInt(t_param));
                        }
                    }
                }
            }
        }
        // From here the hit fans out to each handler in this fixed order, so a name that two
        // screens both recognise triggers both, and reordering these calls changes the order in
        // which their effects happen.
        c_TransitionManager.m_Get().p_HitGadget(t_name, t_param);
        c_TScreen_Debug.m_HitGadget(t_name, t_param);
        c_TScreen_Splash.m_HitGadget(t_name, t_param);
        MainMenuScreen.hitGadget(t_name, t_param);
        c_TScreen_League.m_HitGadget(t_name, t_param);
        c_TScreen_AnimatedLeague.m_HitGadget(t_name, t_param);
        c_TScreen_LeagueFixtures.m_HitGadget(t_name, t_param);
        c_TScreen_Results.m_HitGadget(t_name, t_param);
        c_TScreen_ClubFixtures.m_HitGadget(t_name, t_param);
        // hitGadget returns a boolean here; when it is true, c_TScreen_Message is not called for
        // this hit, while all later handlers still are.
        if (!TScreenFtueExitCareer.hitGadget(t_name, t_param)) {
            c_TScreen_Message.m_HitGadget(t_name, t_param);
        }
        c_TScreen_SetUp.m_HitGadget(t_name, t_param);
        c_TScreen_Home.m_HitGadget(t_name, t_param);
        c_TScreen_Staff.m_HitGadget(t_name, t_param);
        ProfilePlayerScreen.hitGadget(t_name, t_param);
        c_TScreen_ProfileStaff.m_HitGadget(t_name, t_param);
        c_TScreen_Match.m_HitGadget(t_name, t_param);
        c_TScreen_Club.m_HitGadget(t_name, t_param);
        FacilityScreen.hitGadget(t_name, t_param);
        c_TScreen_Finances.m_HitGadget(t_name, t_param);
        c_TScreen_TeamTalk.m_HitGadget(t_name, t_param);
        c_TScreen_Question.m_HitGadget(t_name, t_param);
        c_TScreen_Social.m_HitGadget(t_name, t_param);
        c_TScreen_Transfer.m_HitGadget(t_name, t_param);
        c_TScreen_Store.m_HitGadget(t_name, t_param);
        TScreen_BoardTargets.hitGadget(t_name, t_param);
        c_TScreen_MyStats.m_HitGadget(t_name, t_param);
        TScreen_BuyPlayerPack.hitGadget(t_name, t_param);
        ChooseSponsorScreen.hitGadget(t_name, t_param);
        TScreen_FaceGen.hitGadget(t_name, t_param);
        TScreen_FaceEdit.hitGadget(t_name, t_param);
        FacilityEditorScreen.hitGadget(t_name, t_param);
        c_TScreen_ClubProfile.m_HitGadget(t_name, t_param);
        c_TScreen_MatchHUD.m_HitGadget(t_name, t_param);
        c_TScreen_CommonUI.m_HitGadget(t_name, t_param);
        c_TScreen_FixtureInfo.m_HitGadget(t_name, t_param);
        c_TScreen_Negotiate.m_HitGadget(t_name, t_param);
        c_TScreen_UnopenedPacks.m_HitGadget(t_name, t_param);
        c_TScreen_LevelUp.m_HitGadget(t_name, t_param);
        c_TScreen_Settings.m_HitGadget(t_name, t_param);
        c_TScreen_Credits.m_HitGadget(t_name, t_param);
        c_TScreen_FormationMenu.m_HitGadget(t_name, t_param);
        FormationMatchScreen.hitGadget(t_name, t_param);
        c_TScreen_BadgeEditor.m_HitGadget(t_name, t_param);
        KitEditorScreen.hitGadget(t_name, t_param);
        c_TScreen_SaveSlots.m_HitGadget(t_name, t_param);
        TScreen_BadgeViewer.hitGadget(t_name, t_param);
        MatchInterval.hitGadget(t_name, t_param);
        MatchStatsScreen.hitGadget(t_name, t_param);
        TScreenFtue.hitGadget(t_name, t_param);
        c_TScreen_Squad.m_HitGadget(t_name, t_param);
        ProfileCompareScreen.hitGadget(t_name, t_param);
        c_TScreen_CardActionMessage.m_HitGadget(t_name, t_param);
        MatchReplayViewer.hitGadget(t_name, t_param);
        ManagerScreen.hitGadget(t_name, t_param);
        TScreenSearch.hitGadget(t_name, t_param);
        c_TScreen_NewCard.m_HitGadget(t_name, t_param);
        c_TScreen_Income.m_HitGadget(t_name, t_param);
        TScreenEndSeason.hitGadget(t_name, t_param);
        TScreenDilemma.hitGadget(t_name, t_param);
        c_TScreen_TargetsOverlay.m_HitGadget(t_name, t_param);
        c_TScreen_StaffHireList.m_HitGadget(t_name, t_param);
        c_TScreen_StoreInfo.m_HitGadget(t_name, t_param);
        TScreen_EndSeason_Relocate.hitGadget(t_name, t_param);
        c_TScreen_CompAward.m_HitGadget(t_name, t_param);
        c_TScreen_Help.m_HitGadget(t_name, t_param);
        c_TScreen_Rename.m_HitGadget(t_name, t_param);
        c_TScreen_BadgeEditorPresets.m_HitGadget(t_name, t_param);
        CloudSetupScreen.hitGadget(t_name, t_param);
        c_TScreen_SponsorsOverlay.m_HitGadget(t_name, t_param);
        c_TScreen_Keyboard.m_HitGadget(t_name, t_param);
        FakeAdScreen.hitGadget(t_name, t_param);
        c_TScreen_Online.m_HitGadget(t_name, t_param);
        c_TScreen_RedeemCode.m_HitGadget(t_name, t_param);
        return 0;
    }

    /**
     * Handles a back press by closing or leaving whatever screen is on top. With the FTUE enabled
     * it follows a short separate path; otherwise it sends the back-pressed post, picks the
     * topmost screen name from a fixed shell priority order and calls that screen's own back or
     * close routine, doing nothing for names it does not list.
     */
    public static void g_OnBackButtonPressed() {
        String t_mostrecentclosablescreen;
        String t_mostrecentshell;
        // In FTUE mode the press is acted on only while c_TMatch.m_matchstate equals 2; in any
        // other state it is ignored.
        if (c_FTUE.m_Get().p_IsEnabled()) {
            if (c_TMatch.m_matchstate == 2) {
                // Back toggles the exit-career prompt: it cancels the prompt when showing, and
                // opens it from any GameScreen screen other than mainmenu.
                if (TScreenFtueExitCareer.isActive()) {
                    TScreenFtueExitCareer.onButtonCancel();
                } else {
                    if (c_NewGUI.m_TryGetScreenNameFromShell("GameScreen", false).compareTo("mainmenu") != 0) {
                        TScreenFtueExitCareer.setUpScreen();
                    } else {
                        // On the main menu the Help, Settings and Message shells are probed in
                        // that order, then the dynamic overlay's top screen; the app exits only if
                        // all four give g_emptyString, so an open overlay makes back do nothing
                        // here.
                        String t_overlayscreen = c_NewGUI.m_TryGetScreenNameFromShell("Help", false);
                        if (t_overlayscreen.compareTo(bb_empty.g_emptyString) == 0) {
                            t_overlayscreen = c_NewGUI.m_TryGetScreenNameFromShell("Settings", false);
                        }
                        if (t_overlayscreen.compareTo(bb_empty.g_emptyString) == 0) {
                            t_overlayscreen = c_NewGUI.m_TryGetScreenNameFromShell("Message", false);
                        }
                        if ((t_overlayscreen.compareTo(bb_empty.g_emptyString) == 0 ? bb_generated.g_tDynamicOverlay_CurrentTopScreen.p_OutputString() : t_overlayscreen).compareTo(bb_empty.g_emptyString) == 0) {
                            bb_functions.g_ExitApp();
                        }
                    }
                }
            }
        } else if (bb_generated.g_tScreenTransition_Active.p_Output() != 1.0f) {
            // The non-FTUE path runs only while the transition output is not exactly 1.0f; at
            // exactly 1.0f the press is dropped. The name starts as g_emptyString, so the first
            // lookup below always runs.
            t_mostrecentshell = bb_empty.g_emptyString;
            // The back-pressed post is sent before the context-hint check, so it goes out even
            // when nothing else happens.
            Post.send("android-back-pressed", bb_empty.g_emptyString);
            // While an FTUE context hint is active, nothing beyond that post is done.
            if (!c_FTUE.m_Get().p_IsContextHintActive()) {
                if (t_mostrecentshell.compareTo(bb_empty.g_emptyString) == 0) {
                    // Each probe runs only while nothing has been found, so the first shell with a
                    // current screen wins: PurchaseOverlay, Help, NewCard, Message, Settings, then
                    // the dynamic overlay's top screen. NewCard and the Combo probes pass true as
                    // the second argument; the rest pass false.
                    t_mostrecentshell = c_NewGUI.m_TryGetScreenNameFromShell("PurchaseOverlay", false);
                }
                if (t_mostrecentshell.compareTo(bb_empty.g_emptyString) == 0) {
                    t_mostrecentshell = c_NewGUI.m_TryGetScreenNameFromShell("Help", false);
                }
                if (t_mostrecentshell.compareTo(bb_empty.g_emptyString) == 0) {
                    t_mostrecentshell = c_NewGUI.m_TryGetScreenNameFromShell("NewCard", true);
                }
                // When none of PurchaseOverlay, Help or NewCard has a screen but Combo or
                // ComboOverlay does, back is swallowed. This test sits before the Message and
                // Settings probes, so an open combo screen blocks back even if a message or
                // settings overlay is also showing.
                if (t_mostrecentshell.compareTo(bb_empty.g_emptyString) == 0 && (c_NewGUI.m_TryGetScreenNameFromShell("Combo", true).compareTo(bb_empty.g_emptyString) != 0 || c_NewGUI.m_TryGetScreenNameFromShell("ComboOverlay", true).compareTo(bb_empty.g_emptyString) != 0)) {
                    return;
                }
                if (t_mostrecentshell.compareTo(bb_empty.g_emptyString) == 0) {
                    t_mostrecentshell = c_NewGUI.m_TryGetScreenNameFromShell("Message", false);
                }
                if (t_mostrecentshell.compareTo(bb_empty.g_emptyString) == 0) {
                    t_mostrecentshell = c_NewGUI.m_TryGetScreenNameFromShell("Settings", false);
                }
                if (t_mostrecentshell.compareTo(bb_empty.g_emptyString) == 0) {
                    t_mostrecentshell = bb_generated.g_tDynamicOverlay_CurrentTopScreen.p_OutputString();
                }
                if (t_mostrecentshell.compareTo(bb_empty.g_emptyString) == 0) {
                    // Only when every overlay probe came back as g_emptyString is the GameScreen
                    // shell's current screen used; otherwise the overlay found is the one closed.
                    t_mostrecentclosablescreen = c_NewGUI.m_TryGetScreenNameFromShell("GameScreen", false);
                } else {
                    t_mostrecentclosablescreen = t_mostrecentshell;
                }

                // The name is matched against screen ID fields and literal names in a fixed order,
                // and the first match calls that screen's routine and ends the method. The
                // literals must equal the names the screens are shown under, or back does nothing
                // for them.
                if (t_mostrecentclosablescreen.compareTo(c_TScreen_BadgeEditor.m_ID) == 0) {
                    c_TScreen_BadgeEditor.m_OnButtonClose(false);
                    return;
                }
                // The badge viewer has no branch of its own; its ID is routed to the presets
                // screen's close.
                if (t_mostrecentclosablescreen.compareTo(c_TScreen_BadgeEditorPresets.m_ID) == 0 || t_mostrecentclosablescreen.compareTo(TScreen_BadgeViewer.ID) == 0) {
                    c_TScreen_BadgeEditorPresets.m_OnButtonClose(false);
                    return;
                }
                // Leaving the club screen, like leaving the league screen further down, opens the
                // home screen with a side-menu home-in transition rather than calling a close
                // routine.
                if (t_mostrecentclosablescreen.compareTo(c_TScreen_Club.m_ID) == 0) {
                    c_TScreen_Home.m_SetUpScreen(new c_Transition_SideMenu_HomeIn().m_Transition_SideMenu_HomeIn_new(), false, false);
                    return;
                }
                if (t_mostrecentclosablescreen.compareTo(c_TScreen_ClubProfile.m_ID) == 0) {
                    c_TScreen_ClubProfile.m_OnButtonClose(false);
                    return;
                }
                if (t_mostrecentclosablescreen.compareTo(TScreen_EndSeason_Relocate.screenId) == 0) {
                    TScreen_EndSeason_Relocate.onButtonBack();
                    return;
                }
                if (t_mostrecentclosablescreen.compareTo(FacilityScreen.ID) == 0) {
                    FacilityScreen.onButtonBack();
                    return;
                }
                if (t_mostrecentclosablescreen.compareTo(c_TScreen_FixtureInfo.m_ID) == 0) {
                    c_TScreen_FixtureInfo.m_OnButtonClose(false);
                    return;
                }
                // Back on the match formation screen confirms it through onButtonConfirm instead
                // of cancelling.
                if (t_mostrecentclosablescreen.compareTo(FormationMatchScreen.id) == 0) {
                    FormationMatchScreen.onButtonConfirm();
                    return;
                }
                if (t_mostrecentclosablescreen.compareTo(c_TScreen_FormationMenu.m_ID) == 0) {
                    c_TScreen_FormationMenu.m_OnAndroidButtonBack();
                    return;
                }
                if (t_mostrecentclosablescreen.compareTo("help") == 0) {
                    c_TScreen_Help.m_OnButtonClose(false);
                    return;
                }
                // Back from home opens the manager screen with argument 5 rather than closing
                // anything.
                if (t_mostrecentclosablescreen.compareTo("home") == 0) {
                    ManagerScreen.setUpScreen(5);
                    return;
                }
                // From here the matches form an else chain without returns; the method ends after
                // it either way, and a name matched by no branch, including g_emptyString, gets no
                // action.
                if (t_mostrecentclosablescreen.compareTo("kiteditor") == 0) {
                    KitEditorScreen.onButtonClose(false);
                } else if (t_mostrecentclosablescreen.compareTo("league") == 0) {
                    c_TScreen_Home.m_SetUpScreen(new c_Transition_SideMenu_HomeIn().m_Transition_SideMenu_HomeIn_new(), false, false);
                } else if (t_mostrecentclosablescreen.compareTo("leaguefixtures") == 0) {
                    c_TScreen_LeagueFixtures.m_OnButtonBack();
                } else if (t_mostrecentclosablescreen.compareTo("LevelUp") == 0) {
                    c_TScreen_LevelUp.m_ButtonBack();
                } else if (t_mostrecentclosablescreen.compareTo("mainmenu") == 0) {
                    // Back on the main menu exits the app directly here, as any open overlay would
                    // already have been chosen above instead.
                    bb_functions.g_ExitApp();
                } else if (t_mostrecentclosablescreen.compareTo("manager") == 0) {
                    ManagerScreen.onButtonClose(false);
                } else if (t_mostrecentclosablescreen.compareTo("matchreplayviewer") == 0) {
                    MatchReplayViewer.onButtonClose(false);
                } else if (t_mostrecentclosablescreen.compareTo(c_MatchEngine.m_ID) == 0) {
                    c_MatchEngine.m_OnAndroidBackButton();
                } else if (t_mostrecentclosablescreen.compareTo("message") == 0) {
                    c_TScreen_Message.m_OnAndroidBackButton();
                } else if (t_mostrecentclosablescreen.compareTo("profileplayer") == 0) {
                    ProfilePlayerScreen.onAndroidButtonBack();
                } else if (t_mostrecentclosablescreen.compareTo("profilestaff") == 0) {
                    c_TScreen_ProfileStaff.m_OnAndroidButtonBack();
                } else if (t_mostrecentclosablescreen.compareTo("rename") == 0) {
                    c_TScreen_Rename.m_OnButtonClose(false);
                } else if (t_mostrecentclosablescreen.compareTo("saveslots") == 0) {
                    c_TScreen_SaveSlots.m_OnButtonBack();
                } else if (t_mostrecentclosablescreen.compareTo("search") == 0) {
                    TScreenSearch.onButtonClose(false);
                } else if (t_mostrecentclosablescreen.compareTo("settings") == 0) {
                    c_TScreen_Settings.m_OnButtonClose(false);
                } else if (t_mostrecentclosablescreen.compareTo("setup") == 0) {
                    c_TScreen_SetUp.m_OnButtonBack();
                } else if (t_mostrecentclosablescreen.compareTo("social") == 0) {
                    c_TScreen_Social.m_OnButtonClose(false);
                } else if (t_mostrecentclosablescreen.compareTo("squad") == 0) {
                    c_TScreen_Squad.m_OnButtonBack();
                } else if (t_mostrecentclosablescreen.compareTo("staff") == 0) {
                    c_TScreen_Staff.m_OnAndroidBackButton();
                } else if (t_mostrecentclosablescreen.compareTo("staffhirelist") == 0) {
                    c_TScreen_StaffHireList.m_OnButtonBack();
                } else if (t_mostrecentclosablescreen.compareTo("store") == 0) {
                    c_TScreen_Store.m_OnButtonBack(0);
                } else if (t_mostrecentclosablescreen.compareTo("store_productinfo") == 0) {
                    c_TScreen_StoreInfo.m_OnButtonBack(0);
                } else if (t_mostrecentclosablescreen.compareTo(c_TScreen_TargetsOverlay.m_ID) == 0) {
                    c_TScreen_TargetsOverlay.m_OnButtonClose(false);
                } else if (t_mostrecentclosablescreen.compareTo(CardCarousel.ID) == 0) {
                    // The carousel has no back routine of its own; it is hidden through the common
                    // UI's m_carousel with false.
                    c_TScreen_CommonUI.m_carousel.hide(false);
                } else {
                    if (t_mostrecentclosablescreen.compareTo("redeemcode") == 0) {
                        c_TScreen_RedeemCode.m_OnButtonBack(0);
                    }
                }
            }
        }
    }

    /**
     * Looks up the given shell's current screen and calls c_TScreen_Question.m_OnResume only when
     * it is named question; with no current screen or any other name it does nothing. Returns 0 in
     * every case.
     */
    public static int g_ShellScreenResumeExtra(String t_shell) {
        c_GScreen t_free = c_GShell.m_GetCurrent(t_shell);
        if (t_free != null && t_free.name.compareTo("question") == 0) {
            c_TScreen_Question.m_OnResume();
        }
        return 0;
    }

    /**
     * Mirror of g_ShellScreenResumeExtra for suspension: only a current screen named question is
     * notified, and the result is always 0.
     */
    public static int g_ShellScreenSuspendExtra(String t_shell) {
        c_GScreen t_free = c_GShell.m_GetCurrent(t_shell);
        if (t_free != null && t_free.name.compareTo("question") == 0) {
            c_TScreen_Question.m_OnSuspend();
        }
        return 0;
    }

    /**
     * Calls the update routine of the given shell's current screen, chosen by comparing its name
     * against literals and screen ID fields; a null current screen or an unlisted name leads to no
     * update. Always returns 0.
     */
    public static int g_ShellScreenUpdateExtra(String t_shell) {
        c_GScreen t_free = c_GShell.m_GetCurrent(t_shell);
        if (t_free != null) {
            String t_screenname = t_free.name;
            if (t_screenname.compareTo("mainmenu") == 0) {
                MainMenuScreen.update();
            } else if (t_screenname.compareTo("home") == 0) {
                c_TScreen_Home.m_Update();
            } else {
                // Staff is tested by this negated comparison and updated in the else at the
                // bottom; every other name goes through the chain inside, where the first matching
                // name wins.
                if (t_screenname.compareTo("staff") != 0) {
                    if (t_screenname.compareTo("match") == 0) {
                        c_TScreen_Match.m_Update();
                    } else if (t_screenname.compareTo("question") == 0) {
                        c_TScreen_Question.m_Update();
                    } else if (t_screenname.compareTo("teamtalk") == 0) {
                        c_TScreen_TeamTalk.m_Update();
                    } else if (t_screenname.compareTo("meetingpersonminigame") == 0) {
                        MeetingPersonMinigameScreen.update();
                    } else if (t_screenname.compareTo(ChooseSponsorScreen.ID) == 0) {
                        ChooseSponsorScreen.update();
                    } else {

                        if (t_screenname.compareTo("transfer") == 0) {
                            c_TScreen_Transfer.m_Update();
                        } else if (t_screenname.compareTo(c_TScreen_FormationMenu.m_ID) == 0) {
                            c_TScreen_FormationMenu.m_Update();
                        } else if (t_screenname.compareTo(FormationMatchScreen.id) == 0) {
                            FormationMatchScreen.update();
                        } else if (t_screenname.compareTo(FacilityEditorScreen.ID) == 0) {
                            FacilityEditorScreen.update();
                        } else if (t_screenname.compareTo("test") == 0) {
                            c_TScreen_Test.m_Update();
                        } else if (t_screenname.compareTo("staff") == 0) {
                            // handled by the outer check
                        } else if (t_screenname.compareTo(c_TScreen_MatchEngineDebug.m_ID) == 0) {
                            c_TScreen_MatchEngineDebug.m_Update();
                        } else if (t_screenname.compareTo("search") == 0) {
                            TScreenSearch.update();
                        } else if (t_screenname.compareTo("setup") == 0) {
                            c_TScreen_SetUp.m_Update();
                        } else if (t_screenname.compareTo("profileplayer") == 0) {
                            ProfilePlayerScreen.update();
                        } else if (t_screenname.compareTo("manager") == 0) {
                            ManagerScreen.update();
                        } else if (t_screenname.compareTo("rename") == 0) {
                            c_TScreen_Rename.m_Update();
                        } else if (t_screenname.compareTo(CloudSetupScreen.ID) == 0) {
                            CloudSetupScreen.update();
                        } else if (t_screenname.compareTo(CloudRootConfigScreen.ID) == 0) {
                            CloudRootConfigScreen.update();
                        } else if (t_screenname.compareTo(CloudCohortScreen.ID) == 0) {
                            CloudCohortScreen.update();
                        } else if (t_screenname.compareTo("redeemcode") == 0) {
                            c_TScreen_RedeemCode.m_Update();
                        }

                    }
                } else {
                    c_TScreen_Staff.m_Update();
                }
            }
        }
        return 0;
    }
}
