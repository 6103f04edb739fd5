package uk.seltedor.nsfc;

class ManagerScreen {
    
    
    static String shell;
    static Screen screen;
    
    static boolean openedReplay;
    
    static DOLController_Manager dolController;
    static ReplayViewerController replayViewer;
    static TrophyHistoryDataStack trophyHistory;
    static AchievementsController achievements;
    
    static LayoutController_ManagerPrestigeCombo prestigeCombo;
    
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


    
    public static void updateTimePlayed() {
        if ( GameState.player.updateAddictedRating() )
        {
            UIScreen_Manager.setAddictedRatingString( (String)GameState.player.getAddictedRatingString() );
        }
    }
    
    public static void update() {
        updateTimePlayed();
    }
    
    /**
     * Idempotent. replayViewer, trophyHistory and prestigeCombo are created only here, so refresh
     * and the trophy methods depend on this having run.
     */
    public static int createScreen() {
        if (screen != null) {
            return 0;
        }
        
        screen = Screen.createScreen("manager", EmptyStrings.emptyString);
        
        
        replayViewer = new ReplayViewerController().replayViewerController_new();
        trophyHistory = new TrophyHistoryDataStack().trophyHistoryDataStack_new();
        prestigeCombo = new LayoutController_ManagerPrestigeCombo().layoutController_ManagerPrestigeCombo_new();
        
        return 0;
    }
    
    public static void onButtonTab() {
        final int curTab = UIScreen_Manager.getCurrentTab();
        // Tab 1 is manager, 2 is achievements and 4 is replays. The ManagerPrestiging hint is only
        // tried when the Manager hint call returns false and the player has prestiged at least
        // once.
        if (curTab == 1) {
            // Manager
            if (FTUE.get().setContextHint("Manager", 1, false) == false) {
                if (GameState.player.getPrestigeCount() > 0) {
                    FTUE.get().setContextHint("ManagerPrestiging", 1, false);
                }
            }
        } else if (curTab == 2) {
            // Achievements
            FTUE.get().setContextHint("Achievements", 1, false);
        } else if (curTab == 4) {
            // Replays
            FTUE.get().setContextHint("Replays", 1, false);
        }
    }
    
    /**
     * Clears both the data stack and the UI list first, so repeated calls rebuild rather than
     * append. Requires createScreen to have run, since trophyHistory is created there.
     */
    public static void setUpTrophyHistory(final int nationId) {
        
        trophyHistory.clear();
        
        UIScreen_Manager.removeAllTrophies();
        
        
        // Manager of the month and season trophies only belong to the player's own nation
        if (nationId == GameState.player.clubNationId) {
            
            // Add Manager Of the Month
            ManagerOfMonthTrophyHistoryData  moMhd = new ManagerOfMonthTrophyHistoryData().managerOfMonthTrophyHistoryData_new(GameState.player.managerMonthWins);
            
            
            trophyHistory.push(moMhd);
            
            
            // Add Manager Of the Season
            ManagerOfSeasonTrophyHistoryData  moSthd = new ManagerOfSeasonTrophyHistoryData().managerOfSeasonTrophyHistoryData_new(GameState.player.managerSeasonWins);
            
            
            trophyHistory.push(moSthd);
            
            
            
        }
        
        
        // Collect the top level competitions of this nation and its continent with their wins, then sort them by prestige for UIScreen_Manager.
        boolean meIsLastAnkle = false;
        
        CompetitionArrayList comps = TCompetition.gList;
        
        final int compCount = comps.size();
        
        final TNation natData = TNation.selectById(nationId);
        final TClub lastclub = GameState.player.myClub;
        final TCompetition lastComp = lastclub.getActualLeague(false);
        
        for(int i = 0; i < compCount; i++) {

            TCompetition comp = comps.get(i);
    
            // Only level 0 competitions with positive prestige are kept. Continental ones (locale
            // 1) must be based in the nation's continent, and national ones (locale 0) must be
            // based in nationId. For example, for nation 44 on continent 2, comps with locale 0
            // and based 44, or locale 1 and based 2, qualify.
            final boolean validComp = (comp.level == 0);
            final boolean validLocaleFn = ((comp.locale == 1) && (comp.based == natData.continent));
            final boolean validLocaleNF = ((comp.locale == 0) && (comp.based == nationId));
            final boolean validPrestige = (comp.prestige > 0);
            
            
            if ( validComp && ( validLocaleFn || validLocaleNF ) && validPrestige) {

                TrophyHistoryData hd = new TrophyHistoryData().trophyHistoryData_new(TextLTR.ltr(comp.tla), (int)comp.prestige);
                

                // Scans the whole trophy log once for each qualifying competition, so the cost
                // grows with competitions times log entries. Each matching entry adds its year as
                // one win.
                for (TrophyLogNode node = TrophyLog.gList.firstNode();  node != null;  node = node.nextNode()) {

                    TrophyLog log = node.value();
                    
                    if ((int)log.compId == comp.id) {
                        hd.addWin((int)log.year);
                        
                    }
                }

                
                // Recomputed for every competition, so no value carries over between iterations.
                // It is true for a domestic (locale 0) competition of comptype 0 that is not the
                // player's current league.
                meIsLastAnkle = (comp.locale == 0) && (comp.comptype == 0) && (lastComp.id != comp.id);
                
                
                // For example, if the player's league has compstatus 1, another domestic league
                // with compstatus 1 and no wins is left out. The same league is kept once it has
                // been won at least once.
                if (meIsLastAnkle && ( lastComp.compstatus == comp.compstatus ) && (hd.getWinCount() == 0))
                {
                    // Skip other domestic leagues of the same status as the player's league that were never won.
                }
                else {
                    trophyHistory.push(hd);
                }
            }
        }


        trophyHistory.sort(true);
        
        final int trophyCount = trophyHistory.length();
        
        for (int i = 0; i < trophyCount; ++i) {
            
            UIScreen_Manager.addTrophy( i, trophyHistory.get(i) );
        }

        UIScreen_Manager.updateTrophies();
    }
    
    
    /**
     * Post-order traversal: both subtrees are added before the node itself, so combo items do not
     * arrive in key order. Recursion depth equals tree height.
     */
    public static void setUpPrestigeCombo_Node(IntStringMapNode node) {
        if (node.left  != null) {
            
            setUpPrestigeCombo_Node(node.left);
        }
        if (node.right != null) {
            
            setUpPrestigeCombo_Node(node.right);
        }
        
        prestigeCombo.addItem( (int)node.key(), (String)node.value() );
    }
    
    public static void setUpPrestigeCombo() {
        prestigeCombo.setUp(ComboController.shell);

        final int nation = GameState.player.clubNationId;
        final TNation natData = TNation.selectById(nation);
        
        
        // Keyed by nation id, so repeated medal-5 logs for one nation yield a single entry. The
        // player's nation is always present.
        IntStringMap trophyHistoryMap = new IntStringMap().intMap_new();
        
        trophyHistoryMap.set(natData.id, natData.name);
        
        // Medal type 5 logs hold a nation id in compId; add each such nation.
        
        for (TrophyLogNode node = TrophyLog.gList.firstNode();  node != null;  node = node.nextNode()) {
            TrophyLog tl = node.value();
                        
                        
            if (tl.medal == 5) {

                
                TNation nat2 = TNation.selectById( (int)tl.compId);
                
                trophyHistoryMap.set( nat2.id, nat2.name);
            }
        }
        
       
        if (trophyHistoryMap.root != null)
        {
            
            // Key -1 is the "view all" entry that onPrestigeSelected treats specially.
            trophyHistoryMap.set( -1, (String)ClassLocale.lText("view_All", false, ClassLocale.LLCODE_NONE));
            
            
            
            
            setUpPrestigeCombo_Node(trophyHistoryMap.root);
            
        }
        
        
        // The selection is reset to the player's nation on every set-up, discarding any earlier
        // choice.
        UIScreen_Manager.setPrestigeComboSelected(natData.id, natData.name);

        prestigeCombo.finished();
    }
    
    
    /**
     * achievements is created on first refresh and reused afterwards. openedReplay is cleared each
     * time.
     */
    public static void refresh() {
        UIScreen_Manager.showManagerStats();
        
        UIScreen_Settings.updateSettingsTweaks();
        
        
        if (achievements == null) {
            achievements = new AchievementsController().achievementsController_new();
        }
        
        achievements.setUp(shell);
        
        TexturePrep.reset();
        replayViewer.init(shell, "manager", "Manager", null, true);
        
        openedReplay = false;
        
        setUpTrophyHistory(GameState.player.clubNationId);
        
        updateTimePlayed();
        
        // Set unconditionally, whereas updateTimePlayed only sets it when updateAddictedRating
        // returns true.
        UIScreen_Manager.setAddictedRatingString(GameState.player.getAddictedRatingString());
        setUpPrestigeCombo();
    }
    
    public static int setUpScreen(int showTab) {
        
        
        // When DOL initialisation returns false, no tab is set and no refresh happens.
        // dolController must be set before this call.
        if (!dolController.initializeDOLScreen()) {
            return 0;
        }
        
        // A non-negative tab is shown as given; otherwise show achievements when some are unclaimed, else the manager tab.
        if (showTab >= 0) {
            UIScreen_Manager.setCurrentTab(showTab);
        } else {
            // For example, with 3 unclaimed achievements tab 2 opens, and with 0 tab 1 opens.
            if (GameStateGenerated.tAchievements_UnclaimedCount.output() > 0.0f) {
                UIScreen_Manager.setCurrentTab(2);
            } else {
                UIScreen_Manager.setCurrentTab(1);
            }
        }
        onButtonTab();
        
        refresh();
        
        // Enables the FTUE Training button if we're entering this screen when we're in the FTUE home.
        UIScreen_Settings.setFTUETrainingEnabled(GShell.getCurrent("GameScreen").name.compareTo("home") == 0 ? 1 : 0);
        
        return 0;
    }
    
    
    public static int onButtonClose(boolean popScreen) {
        dolController.close(popScreen);
        return 0;
    }
    
    public static void  exitExternalReplay()
    {
        replayViewer.exitFromReplay();
        
        Screen.setActive(EmptyStrings.emptyString, EmptyStrings.emptyString, false, 1, null);
        GUIInterface.get().sendMessage("commonui.btn_Manager", EmptyStrings.emptyString);
        // Flags the return from a replay for other readers of tManager_CameBackFromReplay.
        GameStateGenerated.tManager_CameBackFromReplay.value = 1.0f;
    }
    
    
    public static void onButtonReplay(int replayID) {
        // The screen is closed without popping, and only when the viewer accepts the replay.
        if(replayViewer.onReplay(replayID) ) {
            openedReplay = true;
            onButtonClose(false);
        }
    }
    
    public static void onButtonDeleteReplay(int replayID) {

        replayViewer.onDelete(replayID);
    }
    
    public static int onButtonExitCareer() {
        
        Messages.instantMessage(GameState.assistant, "MSGINSTANT_ASSISTANT_CONFIRMEXITGAME", null,
                                EmptyStrings.emptyString, 0, new CallFunc_ConfirmExitGame().callFunc_ConfirmExitGame_new(), 3);
        
        return 0;
    }
    
    
    public static void deleteReplay(int replayIndex) {
        
        final int replayCount = (int)GameStateGenerated.tManager_SelectedReplay.output();
        replayViewer.deleteReplay( replayIndex, replayCount);

    }
    
    
    public static void onSelectedReplay(final int replayIndex) {
        
        replayViewer.onSelected( replayIndex );
    }
    
    public static void onFocusedTrophy(final int idx) {
        GameStateGenerated.tManager_SelectedTrophyIndex.value = (float)idx;
    }
    
    
    public static void setUpCountryTrophyHistory() {
        
        trophyHistory.clear();
        
        UIScreen_Manager.removeAllTrophies();

        int natCount = TNation.availableNations.length();
        
        for(int i = 0; i < natCount; i++) {
            TNation cntry = TNation.selectById((int)TNation.availableNations.get(i));
            
            int cnt = TrophyLog.countMedalsByTypeAndCompId(5, cntry.id, 0);

            // Nations with at least one type-5 medal are listed. The player's nation is always
            // listed, with 0 if it has none, and is the only focused entry.
            if (cnt > 0) {
                
                boolean isFocussedAnkle = (cntry.id == (int)GameState.player.clubNationId);
                UIScreen_Manager.addCountryTrophy(cntry, cnt, isFocussedAnkle);
            } else if (cntry.id == (int)GameState.player.clubNationId) {
                UIScreen_Manager.addCountryTrophy(cntry, 0, true);
                
            }
        }

        UIScreen_Manager.updateTrophies();
    }
    
    
    public static void onPrestigeSelected( final String varParams ) {
        // Set scrollpos and scroll velocity to zero.
        GameStateGenerated.tManager_TrophiesScroll.value = 0.0f;
        GameStateGenerated.tManager_TrophiesScrollVel.value = 0.0f;
        
        // Parse the selected nation id
        int natId = NumberParser.tryStrToInt(varParams);

        if(natId == -1) {
            // -1 is the "view all" entry: show the trophies of every nation.
            setUpCountryTrophyHistory();
        } else {
            setUpTrophyHistory(natId);
        }
        
        prestigeCombo.hideCombo();
    }
    
    
    
    /**
     * Runs after the name-specific handling, whether or not a name matched. Every gadget is also
     * forwarded to AchievementManager, and to dolController when it is set.
     */
    public static int hitGadget(String gadgetName, String gadgetParams) {
        
        
        if (gadgetName.compareTo(btnClose) == 0) {
            onButtonClose(true);
        } else if (gadgetName.compareTo(btnReplay) == 0) {
            onButtonReplay(NumberParser.tryStrToInt(gadgetParams));
        } else if (gadgetName.compareTo(btnDeleteReplay) == 0) {
            onButtonDeleteReplay( NumberParser.tryStrToInt(gadgetParams) );
        } else if (gadgetName.compareTo(btnTab) == 0) {
            onButtonTab();
        } else if (gadgetName.compareTo(btnExitCareer) == 0) {
            onButtonExitCareer();
        } else if (gadgetName.compareTo(selectedReplay) == 0) {
            onSelectedReplay( NumberParser.tryStrToInt(gadgetParams) );
        } else if (gadgetName.compareTo(screenshotRendered) == 0) {
            replayViewer.onScreenshotRendered( (int)GameStateGenerated.tManager_SelectedReplay.output() );
        } else if (gadgetName.compareTo(renderMotionScreenshot) == 0) {
            replayViewer.onRenderMotionScreenshot((int) GameStateGenerated.tManager_SelectedReplay.output(),
                                                  NumberParser.tryStrToInt(gadgetParams));
        } else if (gadgetName.compareTo(focusedTrophy) == 0) {
            onFocusedTrophy( NumberParser.tryStrToInt(gadgetParams) );
        } else if (gadgetName.compareTo( cmbPrestigeOpen ) == 0) {
            prestigeCombo.showCombo();
        } else if (gadgetName.compareTo ( cmbPrestigeClose ) == 0) {
            prestigeCombo.hideCombo();
        } else if (gadgetName.compareTo( cmbPrestigeSelected ) == 0) {
            onPrestigeSelected(gadgetParams);
        } else if (gadgetName.compareTo( btnPushTest ) == 0) {
            GShell.push("test", false, true);
        } else if (gadgetName.compareTo( btnPopTest ) == 0) {
            GShell.pop();
        }
        AchievementManager.getInstance().hitGadget(gadgetName, gadgetParams);
        if (dolController != null) {
            dolController.processMessage(gadgetName, gadgetParams);
        }
        return 0;
    }
    
        
}
