/*
 * Configures and drives the game's GUI layer through static methods on the c_GUIInterface
 * singleton and several framework globals. m_Init runs the one-time setup: m_SetUpInterface sets
 * the virtual size, resource search paths, platform adapters, shells, parser tokens, screen
 * classes and audio, and then frameworks, tweaks, atlases, the debug console and the background
 * and sound shells come up in a fixed order. The pre/post update and render hooks each call into
 * m_profiler, so they need m_Init to have created it first. m_UpdateInput pumps the GameScreen
 * shell's screen stack each call, and m_OnResume and m_OnClose rebuild or tear down screen state
 * around app lifecycle changes.
 */
package uk.seltedor.nsfc;

class c_NewGUI {
    /**
     * Millisecond timestamp from g_Millisecs taken on the first m_UpdateInput call that sees a
     * touch held down; 0 means no touch is held, and it is reset to 0 on release.
     */
    static int m_newuidown;
    /**
     * Created near the end of m_Init; until then it is null, and every pre/post update or render
     * hook that calls it would fail.
     */
    static NewGUIProfiler m_profiler;
    /**
     * When true, m_OnResume skips the cache clearing and the shell resume pass, but it still
     * resets the timer count and reloads glyph data.
     */
    static boolean m_stopResume;

    /**
     * For each resource kind the bundled data directory is added first and
     * c_CatalogueManager.m_assetsPath second. Atlases get only the bundled directory and images
     * get only the assets path. Always returns 0.
     */
    public static int m_SetUpPaths() {
        // UI screen scripts are resolved through a path stack file server built from the screens
        // directory and the assets path, in that array order.
        bb_parsable_framework.g_Language_UIScript.m_server = new c_PathStackFileServer().m_PathStackFileServer_new(new String[]{"monkey://data/NewGUI/Screens/", c_CatalogueManager.m_assetsPath});
        c_GUIInterface.get().atlasesPath().p_AddPath("monkey://data/NewGUI/Atlases/");
        c_GUIInterface.get().imagePath().p_AddPath(c_CatalogueManager.m_assetsPath);
        c_GUIInterface.get().tweakValuesPath().p_AddPath("monkey://data/Tweaks/");
        c_GUIInterface.get().tweakValuesPath().p_AddPath(c_CatalogueManager.m_assetsPath);
        c_GUIInterface.get().spinaryPath().p_AddPath("monkey://data/Spine/");
        c_GUIInterface.get().spinaryPath().p_AddPath(c_CatalogueManager.m_assetsPath);
        c_GUIInterface.get().modelPath().p_AddPath("monkey://data/Models/");
        c_GUIInterface.get().modelPath().p_AddPath(c_CatalogueManager.m_assetsPath);
        c_GUIInterface.get().shaderPath().p_AddPath("monkey://data/Shaders/");
        c_GUIInterface.get().shaderPath().p_AddPath(c_CatalogueManager.m_assetsPath);
        c_GUIInterface.get().texturePath().p_AddPath("monkey://data/Textures/");
        c_GUIInterface.get().texturePath().p_AddPath(c_CatalogueManager.m_assetsPath);
        return 0;
    }

    /**
     * Installs a freshly initialised adapter for screen, touch, mouse and localization, plus
     * UI-message, save and load callbacks. The call order between these setters carries no
     * dependency in the shown code.
     */
    public static int m_SetUpInterfaces() {
        c_GUIInterface.get().setScreenInterface(new c_ScreenInterface().m_ScreenInterface_new());
        c_GUIInterface.get().setTouchInterface(new c_TouchInterface().m_TouchInterface_new());
        c_GUIInterface.get().setMouseInterface(new c_MouseInterface().m_MouseInterface_new());
        c_GUIInterface.get().setLocalizationInterface(new c_LocalizationInterface().m_LocalizationInterface_new());
        c_GUIInterface.get().setUIMessageCallback(new UIMessageCallback().m_UIMessageCallback_new());
        c_GUIInterface.get().setSaveCallback(new SaveCallback().m_SaveCallback_new());
        c_GUIInterface.get().setLoadCallback(new c_LoadCallback().m_LoadCallback_new());
        return 0;
    }

    /**
     * Registers 37 shells by name. Only FrameRate passes true as the second argument. Shells must
     * be registered here before anything else addresses them by name, which is why the default
     * shell, the visibility changes and the blockers all come after the registrations.
     */
    public static int m_SetUpShells() {
        c_GUIInterface g_ui_to_access = c_GUIInterface.get();
        g_ui_to_access.p_AddShell("TexturePrep", false);
        g_ui_to_access.p_AddShell("CardPrep", false);
        g_ui_to_access.p_AddShell("Background", false);
        g_ui_to_access.p_AddShell("PrevGameScreen", false);
        g_ui_to_access.p_AddShell("GameScreen", false);
        g_ui_to_access.p_AddShell("MatchHud", false);
        g_ui_to_access.p_AddShell("SideMenu", false);
        g_ui_to_access.p_AddShell("Facility", false);
        g_ui_to_access.p_AddShell("OverlayLayer1", false);
        g_ui_to_access.p_AddShell("OverlayLayer2", false);
        g_ui_to_access.p_AddShell("OverlayLayer3", false);
        g_ui_to_access.p_AddShell("OverlayLayer4", false);
        g_ui_to_access.p_AddShell("OverlayLayer5", false);
        g_ui_to_access.p_AddShell("OverlayLayer6", false);
        g_ui_to_access.p_AddShell("CommonUI", false);
        g_ui_to_access.p_AddShell("ShopOverlay", false);
        g_ui_to_access.p_AddShell("NewCard", false);
        g_ui_to_access.p_AddShell("PurchaseOverlay", false);
        g_ui_to_access.p_AddShell("Message", false);
        g_ui_to_access.p_AddShell("Help", false);
        g_ui_to_access.p_AddShell("Settings", false);
        g_ui_to_access.p_AddShell("FTUEExit", false);
        g_ui_to_access.p_AddShell("OverlayTweet", false);
        g_ui_to_access.p_AddShell("OverlayBottom", false);
        g_ui_to_access.p_AddShell("OverlayCardActionMessage", false);
        g_ui_to_access.p_AddShell("OverlayRelationship", false);
        g_ui_to_access.p_AddShell("LevelUp", false);
        g_ui_to_access.p_AddShell("ComboOverlay", false);
        g_ui_to_access.p_AddShell("Combo", false);
        g_ui_to_access.p_AddShell("Ftue", false);
        g_ui_to_access.p_AddShell("OverlayFakeAd", false);
        g_ui_to_access.p_AddShell("FlyingCard", false);
        g_ui_to_access.p_AddShell("ScreenBlocker", false);
        g_ui_to_access.p_AddShell("Transition", false);
        g_ui_to_access.p_AddShell("Sounds", false);
        g_ui_to_access.p_AddShell("Console", false);
        g_ui_to_access.p_AddShell("FrameRate", true);
        // GameScreen is also the shell whose screen stack m_UpdateInput pumps and whose visibility
        // m_SetGameScreenVis controls.
        g_ui_to_access.setDefaultShell("GameScreen");
        // Combo and ComboOverlay start hidden; this only works because both names were registered
        // above.
        c_GShell.m_SetVisible("Combo", false);
        c_GShell.m_SetVisible("ComboOverlay", false);
        // Seven blocker pairs are recorded between registered shells; NewCard appears both as a
        // first argument and as a second argument, so editing its pairs affects both directions.
        g_ui_to_access.addBlocker2("Background", "NewCard");
        g_ui_to_access.addBlocker2("Background", "OverlayFakeAd");
        g_ui_to_access.addBlocker2("GameScreen", "NewCard");
        g_ui_to_access.addBlocker2("GameScreen", "OverlayFakeAd");
        g_ui_to_access.addBlocker2("Message", "NewCard");
        g_ui_to_access.addBlocker2("NewCard", "Settings");
        g_ui_to_access.addBlocker2("NewCard", "Help");
        return 0;
    }

    /**
     * Registers two factories with g_LangPair under a long token and a short token; Crowd3D has an
     * empty short form, so it can only be matched by its long token.
     */
    public static void m_SetUpGels() {
        bb_parsable_framework.g_LangPair.p_Set7("SkillsPoly:", new SkillsPoly_Factory().init(), "SPOLY:");
        bb_parsable_framework.g_LangPair.p_Set7("Crowd3D:(", new Crowd3DFactory().init(), bb_empty.g_emptyString);
    }

    /**
     * Clears g_LangPair.m_ignore before registering, then adds eight doodad types, each keyed by a
     * long token ending in "(" and paired with an abbreviated form.
     */
    public static int m_SetUpDoodads() {
        bb_parsable_framework.g_LangPair.m_ignore = false;
        bb_parsable_framework.g_LangPair.p_Set7("ChartLine(", new ChartLine().initChartLine(), "ChL(");
        bb_parsable_framework.g_LangPair.p_Set7("ChartXAxis(", new ChartXAxis().initChartXAxis(), "ChXA(");
        bb_parsable_framework.g_LangPair.p_Set7("ChartLineToggle(", new ChartLineToggle().initChartLineToggle(), "ChLT(");
        bb_parsable_framework.g_LangPair.p_Set7("AlternateColour(", new c_AlternateColour().m_AlternateColour_new(), "AltCol(");
        bb_parsable_framework.g_LangPair.p_Set7("AnimatedChartLine(", new c_AnimatedChartLine().m_AnimatedChartLine_new(), "AChL(");
        bb_parsable_framework.g_LangPair.p_Set7("AnimatedPieChart(", new c_AnimatedPieChart().m_AnimatedPieChart_new(), "APiCh(");
        bb_parsable_framework.g_LangPair.p_Set7("StadiumModelFade(", new StadiumModelFade().m_StadiumModelFade_new(), "SMF(");
        bb_parsable_framework.g_LangPair.p_Set7("FtueRearmable(", new c_FtueRearmer().m_FtueRearmer_new(), "FtRe(");
        return 0;
    }

    /**
     * Each expression singleton is stored under its own p_token() value, so the key always matches
     * the instance: two words go into c_Phrase.m_words and one card-slot drag property goes into
     * c_EX_Gel.m_propertyMap.
     */
    public static int m_SetUpExpressions() {
        c_Phrase.m_words.p_Set5(c_EX_Cash.m_inst.p_token(), c_EX_Cash.m_inst);
        c_Phrase.m_words.p_Set5(c_EX_Commas.m_inst.p_token(), c_EX_Commas.m_inst);
        c_EX_Gel.m_propertyMap.p_Set5(c_EX_Gel_CardSlot_ForceDrag.m_inst.p_token(), c_EX_Gel_CardSlot_ForceDrag.m_inst);
        return 0;
    }

    /**
     * Builds one new instance of every screen class and registers it under an ID, passing the
     * empty string as the third argument every time. Some IDs are literals and others are
     * constants on screen classes. Most literals are lowercase, but "LevelUp" and
     * "PhysicalKeyboard" are mixed case, so code that opens these screens must use the exact
     * strings.
     */
    public static int m_RegisterScreenClasses() {
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Splash().m_UIScreen_Splash_new(), "splash", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_MainMenu().m_UIScreen_MainMenu_new(), "mainmenu", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Home().m_UIScreen_Home_new(), "home", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Leagues().m_UIScreen_Leagues_new(), "league", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UIScreen_AnimatedLeague().m_UIScreen_AnimatedLeague_new(), "animatedleague", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_LeagueFixtures().m_UIScreen_LeagueFixtures_new(), "leaguefixtures", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Results().m_UIScreen_Results_new(), "results", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new ClubScreen().init(), c_TScreen_Club.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new ClubFixturesScreen().init(), c_TScreen_ClubFixtures.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Staff().m_UIScreen_Staff_new(), "staff", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Squad().m_UIScreen_Squad_new(), "squad", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UIScreenFaceGen().init(), TScreen_FaceGen.screenId, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UIScreenFaceEdit().init(), TScreen_FaceEdit.screenId, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UIScreenFacilityEditor().init(), FacilityEditorScreen.ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Question().m_UIScreen_Question_new(), "question", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Setup().m_UIScreen_Setup_new(), "setup", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_ProfilePlayer().m_UIScreen_ProfilePlayer_new(), "profileplayer", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_ProfileStaff().m_UIScreen_ProfileStaff_new(), "profilestaff", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UiFacilityScreen().init(), FacilityScreen.ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new CommonUIScreen().init(), "commonui", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_BoardTargets().m_UIScreen_BoardTargets_new(), TScreen_BoardTargets.ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_TeamTalk().m_UIScreen_TeamTalk_new(), "teamtalk", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_ChooseSponsor().m_UIScreen_ChooseSponsor_new(), ChooseSponsorScreen.ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UIScreenFinances().init(), c_TScreen_Finances.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new ClubProfileScreen().init(), c_TScreen_ClubProfile.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Match().m_UIScreen_Match_new(), "match", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_MatchInterval().m_UIScreen_MatchInterval_new(), "match_interval", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Settings().m_UIScreen_Settings_new(), "settings", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_FixtureInfo().m_UIScreen_FixtureInfo_new(), c_TScreen_FixtureInfo.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UIScreenManager().m_UIScreen_Manager_new(), "manager", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Transfer().m_UIScreen_Transfer_new(), "transfer", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Message().m_UIScreen_Message_new(), "message", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_ProgressLoad().m_UIScreen_ProgressLoad_new(), "progressload", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Negotiate().m_UIScreen_Negotiate_new(), "negotiate", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Social().m_UIScreen_Social_new(), "social", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_UnopenedPacks().m_UIScreen_UnopenedPacks_new(), c_TScreen_UnopenedPacks.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_LevelUp().m_UIScreen_LevelUp_new(), "LevelUp", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_MatchHUD().m_UIScreen_MatchHUD_new(), "matchhud", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_FormationMenu().m_UIScreen_FormationMenu_new(), c_TScreen_FormationMenu.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_FormationMatch().m_UIScreen_FormationMatch_new(), FormationMatchScreen.id, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_BadgeEditor().m_UIScreen_BadgeEditor_new(), c_TScreen_BadgeEditor.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Help().m_UIScreen_Help_new(), "help", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_KitEditor().m_UIScreen_KitEditor_new(), "kiteditor", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_SaveSlots().m_UIScreen_SaveSlots_new(), "saveslots", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_TrainingHUD().m_UIScreen_TrainingHUD_new(), "traininghud", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_ProfileCompare().m_UIScreen_ProfileCompare_new(), "profilecompare", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_ScreenBlocker().m_UIScreen_ScreenBlocker_new(), "screenblocker", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_CardActionMessage().m_UIScreen_CardActionMessage_new(), "msg_cardaction", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_MatchReplayViewer().m_UIScreen_MatchReplayViewer_new(), "matchreplayviewer", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UIScreenMatchEngineDebug().m_UIScreen_MatchEngineDebug_new(), c_TScreen_MatchEngineDebug.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new TapBall3D().init(), TapBall3D.id, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_NewCard().m_UIScreen_NewCard_new(), "newcard", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Store().m_UIScreen_Store_new(), "store", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_TexturePrep().m_TexturePrep_new(), c_TexturePrep.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_MatchStats().m_UIScreen_MatchStats_new(), "match_stats", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Income().m_UIScreen_Income_new(), "income", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new EndSeasonScreen().init(), TScreenEndSeason.ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new DilemmaScreen().init(), TScreenDilemma.ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_TargetsOverlay().m_UIScreen_TargetsOverlay_new(), c_TScreen_TargetsOverlay.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UITweet().m_UITweet_new(), Tweet.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_StaffHireList().m_UIScreen_StaffHireList_new(), "staffhirelist", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_StoreInfo().m_UIScreen_StoreInfo_new(), "store_productinfo", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UIScreenEndSeasonRelocate().init(), TScreen_EndSeason_Relocate.screenId, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new CompAwardScreen().init(), c_TScreen_CompAward.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Rename().m_UIScreen_Rename_new(), "rename", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Search().m_UIScreen_Search_new(), "search", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_BadgeEditorPresets().m_UIScreen_BadgeEditorPresets_new(), c_TScreen_BadgeEditorPresets.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_CloudSetup().init(), CloudSetupScreen.ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_CloudRootConfig().m_UIScreen_CloudRootConfig_new(), CloudRootConfigScreen.ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_SponsorsOverlay().m_UIScreen_SponsorsOverlay_new(), c_TScreen_SponsorsOverlay.m_ID, bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Keyboard().m_UIScreen_Keyboard_new(), "PhysicalKeyboard", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new UIScreenFakeAd().init(), "fakead", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_Online().m_UIScreen_Online_new(), "online", bb_empty.g_emptyString);
        c_GUIInterface.get().registerScreenClass(new c_UIScreen_RedeemCode().m_UIScreen_RedeemCode_new(), "redeemcode", bb_empty.g_emptyString);
        return 0;
    }

    /**
     * p_SetPath, not p_AddPath, sets the first audio entry, so the sounds directory is set fresh
     * before the assets path is appended. The sound config is loaded last, after both path entries
     * exist, with ".mp3" passed as the second argument.
     */
    public static void m_SetUpAudio() {
        c_GUIInterface.get().audioPath().p_SetPath("monkey://data/Sounds/");
        c_GUIInterface.get().audioPath().p_AddPath(c_CatalogueManager.m_assetsPath);
        c_GUIInterface.get().loadSoundConfig("Sounds.txt", ".mp3");
    }

    /**
     * Fixes the virtual canvas at 1152 by 768 with a drawing scale of 1.0, then runs the setup
     * steps in order. Paths and interfaces come first, shells precede the screen registration, and
     * audio comes last. Always returns 0.
     */
    public static int m_SetUpInterface() {
        c_GUIInterface.get().setSize(new Point().init(1152, 768));
        c_GUIInterface.get().setDrawingScale(1.0f);
        c_GUIInterface.get().setTweakEmail("tweaks@mail.example");
        m_SetUpPaths();
        m_SetUpInterfaces();
        m_SetUpShells();
        m_SetUpGels();
        m_SetUpDoodads();
        m_SetUpExpressions();
        m_RegisterScreenClasses();
        m_SetUpAudio();
        return 0;
    }

    /**
     * Sets the parse buffer filter to "A" and replaces g_appargs with a new one-element string
     * array.
     */
    public static int m_GetAppParams() {
        c_ParseBuffer.m_SetFilter("A");
        bb_gamestate.g_appargs = bb_std_lang.stringArray(1);
        bb_app.g_DeviceWidth();
        bb_app.g_DeviceHeight();
        return 0;
    }

    /**
     * Writes the DemoVersion setting from the license check alone: 0.0 with a full license and 1.0
     * otherwise. Both m_Init and m_LoadTweaks call it after tweaks load, so this value is the last
     * one written to that setting there.
     */
    public static void m_LoadExtraTweaks(boolean t_localOnly, boolean t_careerLocalOnly) {
        if(bb_eshop.g_HasFullLicense()) {
            bb_generated.g_tSettings_DemoVersion.m_value = 0.0f;
        } else {
            bb_generated.g_tSettings_DemoVersion.m_value = 1.0f;
        }
    }

    /**
     * Discards the current atlases and the atlas database before reconfiguring. The key file names
     * and the listener suffix are set before loadKeyData reads "Key.txt", so the key data is
     * loaded with those settings in place.
     */
    public static int m_InitAtlases() {
        AtlasManager.discardAtlases(false);
        AtlasManager.discardDatabase(true);
        AtlasManager.runAsNormal = true;
        AtlasManager.baseKeyFileName = "Key.key";
        c_AtlasListener.m_Get().m_keyFileSuffix = ".key";
        AtlasManager.loadKeyData("Key.txt");
        return 0;
    }

    /**
     * One-time startup; the steps depend on their order as written. The interface must exist
     * before the GUI frameworks initialise, the tweak service must be assigned before tweaks load,
     * and tweaks must load before m_LoadExtraTweaks and c_TPlayer.m_UpdateFromTweaks. The debug
     * console is initialised before its commands are added, and m_profiler is only set near the
     * end. Always returns 0.
     */
    public static int m_Init() {
        m_SetUpInterface();
        m_GetAppParams();
        String str;
        // ButtonFlip is read here, before c_Tweaks.initAndLoad runs further down, so this choice
        // uses whatever value the setting holds at that moment. For example, a nonzero value gives
        // ?BTNOK?=B and ?BTNCAN?=A and also swaps the two icon glyphs; 0.0 gives the reverse
        // pairing.
        if (bb_gamestate.g_tSettings_ButtonFlip.m_value != 0.0f) {
            str = "Define:(?BTNOK?=B)\nDefine:(?BTNCAN?=A)\nDefine:(?ICONOK?=\u26cb)\nDefine:(?ICONCAN?=\u26ca)\n";
        } else {
            str = "Define:(?BTNOK?=A)\nDefine:(?BTNCAN?=B)\nDefine:(?ICONOK?=\u26ca)\nDefine:(?ICONCAN?=\u26cb)\n";
        }
        // Each Define ends in a newline, and the VARIANT define is appended in both branches, so
        // the frameworks always receive five defines.
        bb_gui_frameworks.g_Init_Gui_Frameworks(false, false, str + "Define:(?VARIANT?=JAPAN)\n");
        bb_guiscriptextensions.g_Init_GuiExtensions_Frameworks(false);
        bb_generated.g_InitAccessors();
        // Assigned before initAndLoad so that the first tweak load uses this service.
        c_Tweaks.tweakService = new c_CloudThenFakeTweakService().m_CloudThenFakeTweakService_new();
        c_Tweaks.initAndLoad();
        m_LoadExtraTweaks(false, false);
        bb_controllerui.g_Init_GuiController_Frameworks(false);
        c_TPlayer.m_UpdateFromTweaks();
        m_InitAtlases();
        c_DebugConsole.m_Init();
        bb_debug.g_AddConsoleCommands();
        // Background and Sounds are activated here, after their shells were registered in
        // m_SetUpShells and after the frameworks are up.
        c_GShell.m_SetActive("Background", "background", false, true);
        c_GShell.m_SetActive("Sounds", "sounds", false, true);
        c_TScreen.m_LoadFonts();
        TScreenCardPrep.createScreen();
        m_profiler = new NewGUIProfiler().init();
        // Two named pipes are opened on the main pump station, each starting with a fresh function
        // object.
        c_PumpStation.m_main.p_OpenPipe("Purchasing", new c_F_PurchasesIdle().m_F_PurchasesIdle_new());
        c_PumpStation.m_main.p_OpenPipe("BuxCounter", new c_F_BuxCounter().m_F_BuxCounter_new());
        return 0;
    }

    /**
     * The millisecond counter is reset on every resume, even when m_stopResume is set. The cached
     * pop screens are cleared only when reparse-on-resume, the debug stopper and dev mode all
     * allow it.
     */
    public static int m_OnResume() {
        bb_timers.g_millisecsCount = 0;
        if(!m_stopResume) {
            if(c_GShell.m_reparseOnResume && c_DebugStopper.m_okToReparse && c_GShell.m_devMode) {
                c_MatchEngine.m_cachedPopScreen = null;
                TapBall3D.cachedPopScreen = null;
            }
            // Resumes 26 of the 37 shells registered in m_SetUpShells, in this order. Shells such
            // as TexturePrep, Console, Transition and FrameRate are not passed, so a new shell
            // must be added here as well if it needs resuming.
            c_GUIInterface.get().onResume2(new String[]{"OverlayTweet", "CardPrep", "GameScreen", "SideMenu", "OverlayLayer1", "OverlayLayer2", "OverlayLayer3", "OverlayLayer4", "OverlayLayer5", "OverlayLayer6", "OverlayFakeAd", "LevelUp", "OverlayBottom", "CommonUI", "NewCard", "MatchHud", "Message", "Ftue", "Background", "ScreenBlocker", "Combo", "FlyingCard", "Sounds", "Help", "Settings", "FTUEExit"});
        }
        // Glyph data is reloaded outside the m_stopResume check, so it happens on every resume.
        c_TLocale.m_ReloadGlyphsData();
        return 0;
    }

    /**
     * Passing false for t_updateTransitionManager changes only the shell, so the transition
     * manager's m_gameScreenVis can then differ from the shell's actual visibility.
     */
    public static void m_SetGameScreenVis(boolean t_visible, boolean t_updateTransitionManager) {
        c_GShell.m_SetVisible("GameScreen", t_visible);
        if(t_updateTransitionManager) {
            c_TransitionManager.m_Get().m_gameScreenVis = t_visible;
        }
    }

    /**
     * Forwards to the profiler before rendering and always returns 0.
     */
    public static int m_PreRender() {
        m_profiler.preRender();
        if(ImageUsageDepot.m_generateImageUsageData) {
        }
        return 0;
    }

    /**
     * Clears all screen state before unloading the fonts.
     */
    public static int m_OnClose() {
        c_TScreen.m_ClearAll();
        FontManagerFR.m_Get().p_Unload();
        return 0;
    }

    public static int m_PreUpdate() {
        m_profiler.preUpdate();
        c_DebugGrid.m_Update();
        c_DebugConsole.m_Update();
        // Blends two sine waves of game time with different rates, both scaled by bb_std_lang.D2R.
        // Because the sines stay within -1 to 1, the result stays between 0.1 and 0.9. At g_gameMS
        // = 0 both terms are 0, giving 0.5.
        Shine.targetPos = 0.5f - (float) Math.sin(bb_timers.g_gameMS * 0.04f * bb_std_lang.D2R) * 0.3f + (float) Math.sin(bb_timers.g_gameMS * 0.013f * bb_std_lang.D2R) * 0.1f;
        return 0;
    }

    /**
     * Touches are checked before controller input. Controller input is cleared rather than updated
     * while the card-drag tweak outputs exactly 1.0, so any other value, partial values included,
     * lets it update.
     */
    public static int m_UpdateInput() {
        c_GUIInterface.get().checkTouch();
        if(c_CardEngine.m_Get().p_GetTweaks().m_draggingCard.p_Output() == 1.0f) {
            ControllerUI.clearInput();
        } else {
            ControllerUI.updateInput();
        }
        // On the frame a touch starts, the current pointer position becomes the drag start point.
        if(bb_touch.g_gtouchhit) {
            c_TScreen.m_mstartx = c_TScreen.m_mx;
            c_TScreen.m_mstarty = c_TScreen.m_my;
        }
        if(bb_touch.g_gtouchdown) {
            if(m_newuidown == 0) {
                m_newuidown = bb_app.g_Millisecs();
            }
        } else {
            m_newuidown = 0;
        }
        // A missing GameScreen shell or an empty stack pumps nothing. Otherwise the top screen is
        // pumped with true, and the loop visits indices 0 through length minus 2, every entry but
        // the last, with false. For example, a stack of 3 pumps the top with true and indices 0
        // and 1 with false; a stack of 1 pumps only the top.
        c_Shell shell = c_GShell.m_shellMapGet("GameScreen");
        if(shell == null || shell.stack.p_IsEmpty()) {
        } else {
            shell.stack.p_Top().pump(true);
            for(int i = 0; i <= shell.stack.p_Length2() - 2; i = i + 1) {
                c_GScreen cscreen = shell.stack.p_Get6(i);
                cscreen.pump(false);
            }
        }
        return 0;
    }

    /**
     * Returns the empty string when t_checkVisible is set and the shell's m_Visible is 0, or when
     * the shell has no current screen; otherwise it returns that screen's name. With
     * t_checkVisible false, visibility is not consulted.
     */
    public static String m_TryGetScreenNameFromShell(String t_shell, boolean t_checkVisible) {
        if(t_checkVisible && c_GShell.m_Get(t_shell).settings.m_Visible == 0) {
            return bb_empty.g_emptyString;
        } else {
            c_GScreen screen = c_GShell.m_GetCurrent(t_shell);
            if(screen != null) {
                return screen.name;
            } else {
                return bb_empty.g_emptyString;
            }
        }
    }

    /**
     * Runs transitions, fonts, the GUI, and then delayed callbacks, with the profiler's
     * post-update after all of them. Always returns 0.
     */
    public static int m_PostUpdate() {
        c_TransitionManager.m_Get().p_Update2();
        FontManagerFR.m_Get().p_Update2();
        c_GUIInterface.get().update2();
        bb_delayutils.g_Delayed.p_Update2();
        m_profiler.postUpdate();
        return 0;
    }

    /**
     * Draws the debug grid, finishes the virtual display pass, then closes the profiler's render
     * measurement.
     */
    public static int m_PostRender() {
        c_DebugGrid.m_Draw();
        bb_virtualdisplay.g_PostUpdateVirtualDisplay(true, true);
        m_profiler.postRender();
        return 0;
    }

    /**
     * Reloads all tweaks with the given local-only flags, then reapplies the license-derived
     * DemoVersion so the reload cannot leave it at another value.
     */
    public static void m_LoadTweaks(boolean t_localOnly, boolean t_careerLocalOnly) {
        c_Tweaks.loadAllTweaks(false, t_localOnly, t_careerLocalOnly);
        m_LoadExtraTweaks(t_localOnly, t_careerLocalOnly);
    }
}
