/*
 * Runs the manager screen through static fields. createScreen builds the screen and its replay
 * viewer, trophy history stack and prestige combo once, so it must run before refresh or the
 * trophy methods use them. setUpScreen needs the DOL controller to initialise, then picks a tab,
 * applies that tab's FTUE hint and calls refresh, which rebuilds stats, achievements, replays, the
 * trophy list and the nation combo. The trophy list shows one nation's competitions with their
 * wins, or per-nation medal counts when the combo's -1 entry is chosen. hitGadget dispatches
 * gadget names to these handlers and then forwards every message to the achievement manager and,
 * when set, to the DOL controller.
 */
package uk.seltedor.nsfc;

class ManagerScreen {
    
    
    static String shell;
    static c_TScreen screen;
    
    /**
     * Set true only when onButtonReplay opens a replay, and reset on each refresh.
     */
    static boolean openedReplay;
    
    static DOLControllerManager dolController;
    static c_ReplayViewerController replayViewer;
    static c_TrophyHistoryDataStack trophyHistory;
    static c_AchievementsController achievements;
    
    static c_LayoutController_ManagerPrestigeCombo prestigeCombo;
    
    static String btnClose;
    static String btnReplay;
    static String btnDeleteReplay;
    static String btnTab;
    static String cmbPrestigeOpen;
    static String cmbPrestigeClose;
    static String cmbPrestigeSelected;
    static String selectedReplay;
    static String screenshotRendered;
    static String renderMotionScreenshot;
    static String focusedTrophy;
    static String btnPushTest;
    static String btnPopTest;
    static String btnExitCareer;


    
    /**
     * The rating string is pushed to the UI only when p_UpdateAddictedRating returns true; refresh
     * also pushes it unconditionally afterwards.
     */
    public static void updateTimePlayed() {
        if ( bb_gamestate.g_player.p_UpdateAddictedRating() )
        {
            UIScreenManager.m_SetAddictedRatingString( bb_gamestate.g_player.p_GetAddictedRatingString() );
        }
    }
    
    public static void update() {
        updateTimePlayed();
    }
    
    public static int createScreen() {
        // Repeated calls return early and keep the existing controllers with their state.
        if (screen != null) {
            return 0;
        }
        
        screen = c_TScreen.m_CreateScreen("manager", bb_empty.g_emptyString);
        
        
        replayViewer = new c_ReplayViewerController().m_ReplayViewerController_new();
        trophyHistory = new c_TrophyHistoryDataStack().m_TrophyHistoryDataStack_new();
        prestigeCombo = new c_LayoutController_ManagerPrestigeCombo().m_LayoutController_ManagerPrestigeCombo_new();
        
        return 0;
    }
    
    public static void onButtonTab() {
        final int curTab = UIScreenManager.m_GetCurrentTab();
        // Only tabs 1, 2 and 4 get a hint. The ManagerPrestiging hint is tried only when the
        // Manager hint call returns false and the player has prestiged at least once.
        if (curTab == 1) {
            // Manager
            if (c_FTUE.m_Get().p_SetContextHint("Manager", 1, false) == false) {
                if (bb_gamestate.g_player.p_GetPrestigeCount() > 0) {
                    c_FTUE.m_Get().p_SetContextHint("ManagerPrestiging", 1, false);
                }
            }
        } else if (curTab == 2) {
            // Achievements
            c_FTUE.m_Get().p_SetContextHint("Achievements", 1, false);
        } else if (curTab == 4) {
            // Replays
            c_FTUE.m_Get().p_SetContextHint("Replays", 1, false);
        }
    }
    
    public static void setUpTrophyHistory(final int nationId) {
        
        // Both the data stack and the UI list are emptied first, so rebuilding for another nation
        // does not append to the old entries.
        trophyHistory.clear();
        
        UIScreenManager.m_RemoveAllTrophies();
        
        
        // Manager of the month and season trophies only belong to the player's own nation
        if (nationId == bb_gamestate.g_player.m_clubnationid) {
            
            // Add Manager Of the Month
            c_ManagerOfMonthTrophyHistoryData  moMhd = new c_ManagerOfMonthTrophyHistoryData().m_ManagerOfMonthTrophyHistoryData_new(bb_gamestate.g_player.m_managerMonthWins);
            
            
            trophyHistory.push(moMhd);
            
            
            // Add Manager Of the Season
            c_ManagerOfSeasonTrophyHistoryData  moSthd = new c_ManagerOfSeasonTrophyHistoryData().m_ManagerOfSeasonTrophyHistoryData_new(bb_gamestate.g_player.m_managerSeasonWins);
            
            
            trophyHistory.push(moSthd);
            
            
            
        }
        
        
        // Collect the top level competitions of this nation and its continent with their wins, then sort them by prestige for UIScreen_Manager.
        boolean isOtherDomesticLeague = false;
        
        c_ArrayList9 comps = c_TCompetition.m_glist;
        
        final int compCount = comps.p_Size();
        
        final c_TNation natData = c_TNation.m_SelectById(nationId);
        final c_TClub lastclub = bb_gamestate.g_player.m_myclub;
        final c_TCompetition lastComp = lastclub.p_GetActualLeague(false);
        
        for(int i = 0; i < compCount; i++) {

            c_TCompetition comp = comps.p_Get6(i);
    
            // A competition qualifies when it has level 0 and prestige above 0, and is either
            // continental (locale 1) based on the nation's continent or national (locale 0) based
            // on nationId. For nationId 7 on continent 2, a locale 1 competition based at 2
            // qualifies, but a locale 0 one based at 3 does not.
            final boolean validComp = (comp.level == 0);
            final boolean validLocaleFn = ((comp.locale == 1) && (comp.based == natData.m_continent));
            final boolean validLocaleNF = ((comp.locale == 0) && (comp.based == nationId));
            final boolean validPrestige = (comp.m_prestige > 0);
            
            
            if ( validComp && ( validLocaleFn || validLocaleNF ) && validPrestige) {

                c_TrophyHistoryData hd = new c_TrophyHistoryData().m_TrophyHistoryData_new(c_TextLTR.m_LTR(comp.m_tla), comp.m_prestige);
                

                // Every trophy log with this competition's id adds its year as a win; the whole
                // log is scanned once per qualifying competition.
                for (c_Node61 node = c_TrophyLog.m_glist.p_FirstNode();  node != null;  node = node.p_NextNode()) {

                    c_TrophyLog log = node.p_Value();
                    
                    if (log.m_compid == comp.id) {
                        hd.p_AddWin(log.m_year);
                        
                    }
                }

                
                // A domestic league other than the one the player's club is in now. lastComp comes
                // from the player's club even when another nation is viewed.
                isOtherDomesticLeague = (comp.locale == 0) && (comp.compType == 0) && (lastComp.id != comp.id);
                
                
                // With the player's league at status 1, another status 1 domestic league with no
                // wins is dropped, while one won once is kept.
                if (isOtherDomesticLeague && ( lastComp.m_compstatus == comp.m_compstatus ) && (hd.p_GetWinCount() == 0))
                {
                    // Skip other domestic leagues of the same status as the player's league that were never won.
                }
                else {
                    trophyHistory.push(hd);
                }
            }
        }


        // The UI trophy indices follow the order after this sort, from 0 to length minus one.
        trophyHistory.sort(true);
        
        final int trophyCount = trophyHistory.length();
        
        for (int i = 0; i < trophyCount; ++i) {
            
            UIScreenManager.m_AddTrophy( i, trophyHistory.get(i) );
        }

        UIScreenManager.m_UpdateTrophies();
    }
    
    
    /**
     * Children are visited before the node itself, so a root of 5 with left 3 and right 8 adds 3,
     * then 8, then 5.
     */
    public static void setUpPrestigeCombo_Node(c_Node34 node) {
        if (node.m_left  != null) {
            
            setUpPrestigeCombo_Node(node.m_left);
        }
        if (node.m_right != null) {
            
            setUpPrestigeCombo_Node(node.m_right);
        }
        
        prestigeCombo.p_AddItem2( node.p_Key(), node.p_Value() );
    }
    
    public static void setUpPrestigeCombo() {
        prestigeCombo.p_SetUp4(c_ComboController.m_SHELL);

        final int nation = bb_gamestate.g_player.m_clubnationid;
        final c_TNation natData = c_TNation.m_SelectById(nation);
        
        
        // The map is keyed by nation id, so the player's nation and nations repeated across medal
        // 5 logs share a single key each.
        c_IntMap8 trophyHistoryMap = new c_IntMap8().m_IntMap_new();
        
        trophyHistoryMap.p_Set6(natData.m_id, natData.m_name);
        
        // Medal type 5 logs hold a nation id in compId; add each such nation.
        
        for (c_Node61 node = c_TrophyLog.m_glist.p_FirstNode();  node != null;  node = node.p_NextNode()) {
            c_TrophyLog tl = node.p_Value();
                        
                        
            if (tl.m_medal == 5) {

                
                c_TNation nat2 = c_TNation.m_SelectById( tl.m_compid);
                
                trophyHistoryMap.p_Set6( nat2.m_id, nat2.m_name);
            }
        }
        
       
        if (trophyHistoryMap.m_root != null)
        {
            
            // Key -1 is the "view all" entry that onPrestigeSelected turns into the per-nation
            // medal list.
            trophyHistoryMap.p_Set6( -1, bb_class_locale.g_LText("view_All", false, bb_class_locale.g_LLCODE_NONE));
            
            
            
            
            setUpPrestigeCombo_Node(trophyHistoryMap.m_root);
            
        }
        
        
        // The combo starts on the player's nation, matching the trophy list that refresh builds
        // for that nation.
        UIScreenManager.m_SetPrestigeComboSelected(natData.m_id, natData.m_name);

        prestigeCombo.p_Finished();
    }
    
    
    public static void refresh() {
        UIScreenManager.m_ShowManagerStats();
        
        c_UIScreen_Settings.m_UpdateSettingsTweaks();
        
        
        // Created on first refresh and reused afterwards; only its setup reruns each time.
        if (achievements == null) {
            achievements = new c_AchievementsController().m_AchievementsController_new();
        }
        
        achievements.p_SetUp4(shell);
        
        // Texture prep is reset before the replay viewer is initialised for the "manager" screen.
        c_TexturePrep.m_Reset();
        replayViewer.p_Init15(shell, "manager", "Manager", null, true);
        
        openedReplay = false;
        
        setUpTrophyHistory(bb_gamestate.g_player.m_clubnationid);
        
        updateTimePlayed();
        
        UIScreenManager.m_SetAddictedRatingString(bb_gamestate.g_player.p_GetAddictedRatingString());
        setUpPrestigeCombo();
    }
    
    public static int setUpScreen(int showTab) {
        
        
        // If DOL initialisation fails, no tab is chosen and nothing is refreshed.
        if (!dolController.p_InitializeDOLScreen()) {
            return 0;
        }
        
        // A non-negative tab is shown as given; otherwise show achievements when some are unclaimed, else the manager tab.
        if (showTab >= 0) {
            UIScreenManager.m_SetCurrentTab(showTab);
        } else {
            if (bb_generated.g_tAchievements_UnclaimedCount.p_Output() > 0.0f) {
                UIScreenManager.m_SetCurrentTab(2);
            } else {
                UIScreenManager.m_SetCurrentTab(1);
            }
        }
        // The hint for the chosen tab is applied before the content is refreshed.
        onButtonTab();
        
        refresh();
        
        // Enables the FTUE Training button if we're entering this screen when we're in the FTUE home.
        c_UIScreen_Settings.m_SetFTUETrainingEnabled(c_GShell.m_GetCurrent("GameScreen").name.compareTo("home") == 0 ? 1 : 0);
        
        return 0;
    }
    
    
    public static int onButtonClose(boolean popScreen) {
        dolController.p_Close(popScreen);
        return 0;
    }
    
    public static void  exitExternalReplay()
    {
        replayViewer.p_ExitFromReplay();
        
        c_TScreen.m_SetActive(bb_empty.g_emptyString, bb_empty.g_emptyString, false, 1, null);
        c_GUIInterface.get().sendMessage("commonui.btn_Manager", bb_empty.g_emptyString);
        // The flag is set after the manager button message is sent to reopen this screen.
        bb_generated.g_tManager_CameBackFromReplay.m_value = 1.0f;
    }
    
    
    public static void onButtonReplay(int replayID) {
        // The screen closes without popping only when the viewer reports that the replay opened.
        if(replayViewer.p_OnReplay(replayID) ) {
            openedReplay = true;
            onButtonClose(false);
        }
    }
    
    public static void onButtonDeleteReplay(int replayID) {

        replayViewer.p_OnDelete(replayID);
    }
    
    public static int onButtonExitCareer() {
        
        c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_CONFIRMEXITGAME", null,
                                bb_empty.g_emptyString, 0, new CallFuncConfirmExitGame().callFuncConfirmExitGameNew(), 3);
        
        return 0;
    }
    
    
    public static void deleteReplay(int replayIndex) {
        
        final int replayCount = (int)bb_generated.g_tManager_SelectedReplay.p_Output();
        replayViewer.p_DeleteReplay( replayIndex, replayCount);

    }
    
    
    public static void onSelectedReplay(final int replayIndex) {
        
        replayViewer.p_OnSelected( replayIndex );
    }
    
    public static void onFocusedTrophy(final int idx) {
        bb_generated.g_tManager_SelectedTrophyIndex.m_value = (float)idx;
    }
    
    
    public static void setUpCountryTrophyHistory() {
        
        trophyHistory.clear();
        
        UIScreenManager.m_RemoveAllTrophies();

        // Nations with type 5 medals are listed with their count; the player's nation is always
        // listed, with 0 when it has none.
        int natCount = c_TNation.m_availableNations.p_Length2();
        
        for(int i = 0; i < natCount; i++) {
            c_TNation cntry = c_TNation.m_SelectById(c_TNation.m_availableNations.p_Get6(i));
            
            int cnt = c_TrophyLog.m_CountMedalsByTypeAndCompId(5, cntry.m_id, 0);

            if (cnt > 0) {
                
                boolean isPlayersNation = (cntry.m_id == bb_gamestate.g_player.m_clubnationid);
                UIScreenManager.m_AddCountryTrophy(cntry, cnt, isPlayersNation);
            } else if (cntry.m_id == bb_gamestate.g_player.m_clubnationid) {
                UIScreenManager.m_AddCountryTrophy(cntry, 0, true);
                
            }
        }

        UIScreenManager.m_UpdateTrophies();
    }
    
    
    public static void onPrestigeSelected( final String varParams ) {
        // Set scrollpos and scroll velocity to zero.
        bb_generated.g_tManager_TrophiesScroll.m_value = 0.0f;
        bb_generated.g_tManager_TrophiesScrollVel.m_value = 0.0f;
        
        // Parse the selected nation id
        int natId = bb_numberparser.g_TryStrToInt(varParams);

        if(natId == -1) {
            // -1 is the "view all" entry: show the trophies of every nation.
            setUpCountryTrophyHistory();
        } else {
            setUpTrophyHistory(natId);
        }
        
        prestigeCombo.hideCombo();
    }
    
    
    
    /**
     * Forwarding below runs after any branch, so a name matched here can also be acted on by the
     * achievement manager and the DOL controller.
     */
    public static int hitGadget(String gadgetName, String gadgetParams) {
        
        
        if (gadgetName.compareTo(btnClose) == 0) {
            onButtonClose(true);
        } else if (gadgetName.compareTo(btnReplay) == 0) {
            // Replay, selection and trophy gadgets carry their index as the parameter string,
            // parsed to an int.
            onButtonReplay(bb_numberparser.g_TryStrToInt(gadgetParams));
        } else if (gadgetName.compareTo(btnDeleteReplay) == 0) {
            onButtonDeleteReplay( bb_numberparser.g_TryStrToInt(gadgetParams) );
        } else if (gadgetName.compareTo(btnTab) == 0) {
            onButtonTab();
        } else if (gadgetName.compareTo(btnExitCareer) == 0) {
            onButtonExitCareer();
        } else if (gadgetName.compareTo(selectedReplay) == 0) {
            onSelectedReplay( bb_numberparser.g_TryStrToInt(gadgetParams) );
        } else if (gadgetName.compareTo(screenshotRendered) == 0) {
            // Screenshot gadgets use the SelectedReplay tweak, truncated to int, as the replay
            // index.
            replayViewer.p_OnScreenshotRendered( (int)bb_generated.g_tManager_SelectedReplay.p_Output() );
        } else if (gadgetName.compareTo(renderMotionScreenshot) == 0) {
            replayViewer.p_OnRenderMotionScreenshot((int) bb_generated.g_tManager_SelectedReplay.p_Output(),
                                                  bb_numberparser.g_TryStrToInt(gadgetParams));
        } else if (gadgetName.compareTo(focusedTrophy) == 0) {
            onFocusedTrophy( bb_numberparser.g_TryStrToInt(gadgetParams) );
        } else if (gadgetName.compareTo( cmbPrestigeOpen ) == 0) {
            prestigeCombo.showCombo();
        } else if (gadgetName.compareTo ( cmbPrestigeClose ) == 0) {
            prestigeCombo.hideCombo();
        } else if (gadgetName.compareTo( cmbPrestigeSelected ) == 0) {
            onPrestigeSelected(gadgetParams);
        } else if (gadgetName.compareTo( btnPushTest ) == 0) {
            // The push and pop test buttons add or remove a "test" shell on the shell stack.
            c_GShell.m_Push3("test", false, true);
        } else if (gadgetName.compareTo( btnPopTest ) == 0) {
            c_GShell.m_Pop2();
        }
        c_AchievementManager.m_GetInstance().hitGadget(gadgetName, gadgetParams);
        if (dolController != null) {
            dolController.p_ProcessMessage(gadgetName, gadgetParams);
        }
        return 0;
    }
    
        
}
