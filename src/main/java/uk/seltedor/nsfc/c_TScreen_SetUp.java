/*
 * Drives the career set-up screen: it loads continent, nation and competition data, builds a map
 * from continent id to a stack of selectable entries, and fills the continent and nation pickers
 * from that map. Each entry is either a nation or, for nations listed in RelocateExceptions.txt,
 * one of that nation's leagues. Gadget hits arrive through m_HitGadget, which dispatches by name
 * to the button, combo and input handlers. State lives in static fields shared by all methods, and
 * m_SetUpScreen must run before any handler because it builds the wheel data and the selections
 * the handlers read. Continue creates or updates the player, starts a delayed fade transition and
 * unloads the screen.
 */
package uk.seltedor.nsfc;

class c_TScreen_SetUp {
    /**
     * Continent id preselected from the interface language, or -1 when that language has no
     * mapping.
     */
    static int m_defaultContinent;
    /**
     * Nation id whose entry is scrolled into view when its continent is listed, or -1 when the
     * language has no mapping.
     */
    static int m_defaultNation;
    /**
     * League id forced for the new career; -1 means none, and picking a league entry sets it.
     */
    static int m_forceLeague;
    /**
     * Number of nation picker slots: the largest entry count of any continent plus one for the
     * placeholder at slot 0.
     */
    static int m_gadgetCount;
    static c_TInputBox m_inp_NameF;
    static c_TInputBox m_inp_NameL;
    static c_TInputBox m_inp_Seed;
    /**
     * Continent id to stack of selection entries; cleared when the screen is left.
     */
    static c_IntMap15 m_nationWheelData;
    static String m_s_btn_Back;
    static String m_s_btn_Clear;
    static String m_s_btn_Continue;
    static String m_s_btn_ForceLeague;
    static String m_s_btn_GenderFemale;
    static String m_s_btn_GenderMale;
    static String m_s_cmb_Continent;
    static String m_s_cmb_Nation;
    static String m_s_inp_NameF_HIT;
    static String m_s_inp_NameL_HIT;
    static String m_s_inp_Seed_HIT;
    static String m_s_loseFocus;
    static String m_s_setup;
    static c_TScreen m_screen;
    /**
     * Key into m_nationWheelData for the continent currently shown.
     */
    static int m_selectedContinent;
    /**
     * Index into the current continent's entry stack, or -1 when no valid entry is chosen.
     */
    static int m_selectedNation;

    /**
     * Only input boxes that are currently taking text get their per-frame update.
     */
    public static void m_Update() {
        if (m_inp_NameL.m_gettinginput != 0) {
            m_inp_NameL.p_Update2();
        }
        if (m_inp_NameF.m_gettinginput != 0) {
            m_inp_NameF.p_Update2();
        }
        if (m_inp_Seed.m_gettinginput != 0) {
            m_inp_Seed.p_Update2();
        }
    }

    /**
     * Sets up the main menu with a slide-from-left transition before unloading this screen, then
     * drops focus from all three boxes and empties the wheel data so the next visit rebuilds it.
     */
    public static int m_OnButtonBack() {
        MainMenuScreen.setUpScreen(new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new(), true);
        m_screen = m_screen.p_Unload();
        m_inp_NameF.p_LoseFocus(false);
        m_inp_NameL.p_LoseFocus(false);
        m_inp_Seed.p_LoseFocus(false);
        m_nationWheelData.p_Clear();
        return 0;
    }

    /**
     * Fills in the default name only when both boxes are empty; if either holds text, both are
     * left as typed. The comparison uses the untrimmed text, so a box holding only spaces counts
     * as filled.
     */
    public static int m_AutoFillName() {
        bb_std_lang.print("AutoFillName");
        if (m_inp_NameF.m_txt.compareTo(bb_empty.g_emptyString) == 0 && m_inp_NameL.m_txt.compareTo(bb_empty.g_emptyString) == 0) {
            m_inp_NameF.p_SetText2(m_GetDefaultFirstName(), bb_empty.g_emptyString, -1, -1, 1.0f, -1.0f, -1);
            m_inp_NameL.p_SetText2(m_GetDefaultLastName(), bb_empty.g_emptyString, -1, -1, 1.0f, -1.0f, -1);
        }
        return 0;
    }

    /**
     * Records in the PlayerSaved tweak whether the given names equal the defaults, as 1.0 or 0.0;
     * for example "The" and "Guvnor" store 1.0, while "The" and "Boss" store 0.0.
     */
    public static int m_RefreshNameIsDefault(String t_fname, String t_lname) {
        String s = m_GetDefaultFirstName();
        String s1 = m_GetDefaultLastName();
        if (t_fname.compareTo(s) == 0 && t_lname.compareTo(s1) == 0) {
            c_TweakValueFloat.m_Set("PlayerSaved", "NameIsDefault", 1.0f);
        } else {
            c_TweakValueFloat.m_Set("PlayerSaved", "NameIsDefault", 0.0f);
        }
        bb_std_lang.print("RefreshNameIsDefault ");
        bb_std_lang.print("-- NameIsDefault:" + String.valueOf(c_TweakValueFloat.m_Get("PlayerSaved", "NameIsDefault").m_value));
        return 0;
    }

    /**
     * Reads the chosen entry before the wheel data is cleared at the end, so this must run while
     * the screen is still set up. Returns without effect if no entry is selected or the entry's id
     * is not positive.
     */
    public static void m_CreateCareer() {
        m_AutoFillName();
        if (m_selectedNation < 0) {
            return;
        }
        c_SelectionWheelData t_data = m_nationWheelData.p_Get6(m_selectedContinent).p_Get6(m_selectedNation);
        if (t_data.m_id <= 0) {
            return;
        }
        int t_id = t_data.m_id;
        bb_various.g_Applog("NatId:" + String.valueOf(t_id));
        // Names are trimmed here, so the stored and compared names carry no surrounding spaces.
        String t_fname = m_inp_NameF.m_txt.trim();
        String t_lname = m_inp_NameL.m_txt.trim();
        int t_natId = t_id;
        // With no forced league, a league entry becomes the forced league; with one already
        // forced, the forced id is kept and only the start nation comes from the entry's league.
        if (m_forceLeague < 0) {
            if (!t_data.m_isNation) {
                // A league entry: remember it and start in the nation it is based in
                m_forceLeague = t_data.m_id;
                t_natId = c_TCompetition.m_SelectById(m_forceLeague).based;
            } else {
                t_natId = t_id;
            }
        } else if (!t_data.m_isNation) {
            t_natId = c_TCompetition.m_SelectById(t_data.m_id).based;
        }
        // While the first-time experience is enabled the existing player is updated in place;
        // otherwise a new player is created. Both take the gender from the set-up gender tweak.
        if (c_FTUE.m_Get().p_IsEnabled()) {
            bb_gamestate.g_player.p_SetNatNameGender(t_natId, t_fname, t_lname, (int) bb_generated.g_tSetup_Gender.p_Output());
        } else {
            c_TPlayer.m_Create(t_natId, t_fname, t_lname, (int) bb_generated.g_tSetup_Gender.p_Output(), false);
        }
        c_TPlayer.m_totalCareersCreated++;
        m_RefreshNameIsDefault(t_fname, t_lname);
        // The out action receives the trimmed seed and the forced league, so both are captured
        // now, before the boxes lose focus and the screen is unloaded.
        c_TransitionManager.m_Get().p_Transition_Delayed(new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new(new c_Transition_Delayed_CreateCareer_OutAction().m_Transition_Delayed_CreateCareer_OutAction_new(m_inp_Seed.m_txt.trim(), m_forceLeague), new c_Transition_Delayed_CreateCareer_InAction().m_Transition_Delayed_CreateCareer_InAction_new(), bb_generated.g_tTransitionFade_CareerFadeInSpeed.m_value, bb_generated.g_tTransitionFade_CareerFadeOutSpeed.m_value), "loading", false, 0);
        m_inp_NameF.p_LoseFocus(false);
        m_inp_NameL.p_LoseFocus(false);
        m_inp_Seed.p_LoseFocus(false);
        // Unloading and clearing come last because the steps above still read the input boxes and
        // the chosen entry.
        m_screen = m_screen.p_Unload();
        m_nationWheelData.p_Clear();
    }

    /**
     * Repeats the selection checks of m_CreateCareer so that entries needing a league warning are
     * intercepted before any career is created.
     */
    public static int m_OnButtonContinue() {
        m_AutoFillName();
        if (m_selectedNation < 0) {
            return 0;
        }
        c_SelectionWheelData t_data = m_nationWheelData.p_Get6(m_selectedContinent).p_Get6(m_selectedNation);
        if (t_data.m_id <= 0) {
            return 0;
        }
        // A flagged entry shows an assistant message whose callback takes over instead of creating
        // the career here; the flag is set on every league entry and on nations with exactly one
        // league.
        if (t_data.m_showLeagueWarning) {
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_NOPROMOTION", null, bb_empty.g_emptyString, 1, new CallFuncSetUpConfirm().init(), 3);
            return 0;
        }
        m_CreateCareer();
        return 0;
    }

    /**
     * Stores the gender in the Setup tweak: 0 for the male button, 1 for female, and -1 when the
     * screen is set up.
     */
    public static int m_OnButtonGender(int t_gender) {
        c_TweakValueFloat.m_Set("Setup", "Gender", (float) t_gender);
        return 0;
    }

    /**
     * Each hit handler gives focus to one box and takes it from the other two, so only the hit box
     * keeps focus among the three.
     */
    public static int m_NameFHit() {
        m_inp_NameL.p_LoseFocus(false);
        m_inp_NameF.p_SetFocus2();
        m_inp_Seed.p_LoseFocus(false);
        return 0;
    }

    public static int m_NameLHit() {
        m_inp_NameF.p_LoseFocus(false);
        m_inp_NameL.p_SetFocus2();
        m_inp_Seed.p_LoseFocus(false);
        return 0;
    }

    public static void m_SeedHit() {
        m_inp_NameF.p_LoseFocus(false);
        m_inp_NameL.p_LoseFocus(false);
        m_inp_Seed.p_SetFocus2();
    }

    public static int m_LoseFocus() {
        m_inp_NameL.p_LoseFocus(false);
        m_inp_NameF.p_LoseFocus(false);
        m_inp_Seed.p_LoseFocus(false);
        return 0;
    }

    /**
     * Clears the box matching the focused item: 1 first name, 2 last name, 3 seed; any other
     * value, such as 0, clears nothing.
     */
    public static void m_OnButtonClear() {
        int t_item = c_UIScreen_Setup.m_GetFocusedItem();
        if (t_item == 1) {
            m_inp_NameF.p_Clear();
        } else if (t_item == 2) {
            m_inp_NameL.p_Clear();
        } else if (t_item == 3) {
            m_inp_Seed.p_Clear();
        }
    }

    /**
     * The id is an index into the current continent's entries; an index past the end, or a
     * continent with no stack, resets the selection to -1. For example with 4 entries, id 4 gives
     * -1 while id 3 selects the last entry.
     */
    public static void m_OnComboNation(int t_id) {
        c_TScreen_SetUp.m_selectedNation = t_id;
        if (t_id >= 0) {
            c_Stack47 t_nations = m_nationWheelData.p_Get6(m_selectedContinent);
            if (t_nations == null || c_TScreen_SetUp.m_selectedNation >= t_nations.p_Length2()) {
                c_TScreen_SetUp.m_selectedNation = -1;
            } else if (t_nations.p_Get6(c_TScreen_SetUp.m_selectedNation).m_showLeagueWarning) {
                c_UIScreen_Setup.m_ShowStaticLeagueWarning();
            } else {
                c_UIScreen_Setup.m_HideStaticLeagueWarning();
            }
        }
        // With no selection, both the nation-selected state and the league warning are cleared.
        if (c_TScreen_SetUp.m_selectedNation < 0) {
            c_UIScreen_Setup.m_SetNationSelected(false);
            c_UIScreen_Setup.m_HideStaticLeagueWarning();
        } else {
            c_UIScreen_Setup.m_SetNationSelected(true);
        }
        // In debug mode rebuilds the league list for the selected nation, or for a league entry
        // the nation it is based in; with no selection t_natId stays -1 and only competitions
        // whose based value is -1 can match.
        if (bb_generated.g_tDebug_Enabled.p_Output() != 0.0f) {
            c_UIScreen_Setup.m_DebugClearLeagueHook();
            int t_natId = -1;
            if (c_TScreen_SetUp.m_selectedNation >= 0) {
                c_SelectionWheelData t_sel = m_nationWheelData.p_Get6(m_selectedContinent).p_Get6(c_TScreen_SetUp.m_selectedNation);
                t_natId = t_sel.m_isNation ? t_sel.m_id : c_TCompetition.m_SelectById(t_sel.m_id).based;
            }
            int t_sz = c_TCompetition.m_glist.p_Size();
            for (int t_i = 0; t_i < t_sz; t_i++) {
                c_TCompetition t_c = c_TCompetition.m_glist.p_Get6(t_i);
                // Lists competitions of type 0 with a duration above 1 based in that nation, the
                // same type and duration filter used when grouping leagues for the wheel.
                if (t_c.compType == 0 && t_c.based == t_natId && t_c.duration > 1) {
                    c_UIScreen_Setup.m_DebugAddLeagueEntry(t_c);
                }
            }
            c_UIScreen_Setup.m_DebugUpdateLeagueList();
        }
    }

    /**
     * Slot 0 is the placeholder and entry i of the continent's stack goes in slot i+1. After the
     * loop t_nationCount is the entry count plus one, so with 5 entries slots 0 to 5 are shown and
     * slots 6 up to m_gadgetCount-1 are hidden.
     */
    public static void m_SetUpNations(int t_continentId) {
        c_UIScreen_Setup.m_ResetNationScroll();
        // Clears the previous nation selection before the list changes under it.
        m_OnComboNation(-1);
        int t_nationCount = 0;
        // A negative continent id shows no slots at all, not even the placeholder; a continent
        // with no stack shows only the placeholder.
        if (t_continentId >= 0) {
            t_nationCount = 1;
            c_UIScreen_Setup.m_SetNationEntryVisible(0, true);
            c_Stack47 t_nations = m_nationWheelData.p_Get6(t_continentId);
            if (t_nations != null) {
                int t_sz = t_nations.p_Length2();
                for (t_nationCount = 1; t_nationCount <= t_sz; t_nationCount++) {
                    c_SelectionWheelData t_nat = t_nations.p_Get6(t_nationCount - 1);
                    c_UIScreen_Setup.m_SetUpNationEntry(t_nat.m_name, t_nationCount, t_nationCount - 1, t_nat.m_showLeagueWarning, true);
                    // Scrolls to the slot of the language default nation when that nation is on
                    // this continent.
                    if (m_defaultNation == t_nat.m_id) {
                        c_UIScreen_Setup.m_ScrollToItem("NationScroll", t_nationCount, true);
                    }
                }
            }
        }
        c_UIScreen_Setup.m_SetTotalNationCount(t_nationCount);
        int t_i = t_nationCount;
        while (t_i < m_gadgetCount) {
            c_UIScreen_Setup.m_SetNationEntryVisible(t_i, false);
            t_i++;
        }
    }

    public static void m_OnComboContinent(int t_id) {
        m_selectedContinent = t_id;
        m_SetUpNations(t_id);
    }

    public static void m_OnButtonForceLeague(int t_id) {
        m_forceLeague = t_id;
    }

    /**
     * Only names starting with the set-up prefix are handled, then matched exactly against each
     * gadget name. Combo and force-league parameters are parsed with TryStrToInt before use.
     */
    public static int m_HitGadget(String t_name, String t_param) {
        if (t_name.startsWith(m_s_setup)) {
            if (t_name.compareTo(m_s_btn_Back) == 0) {
                m_OnButtonBack();
            } else if (t_name.compareTo(m_s_btn_Continue) == 0) {
                m_OnButtonContinue();
            } else if (t_name.compareTo(m_s_btn_GenderMale) == 0) {
                m_OnButtonGender(0);
            } else if (t_name.compareTo(m_s_btn_GenderFemale) == 0) {
                m_OnButtonGender(1);
            } else if (t_name.compareTo(m_s_inp_NameF_HIT) == 0) {
                m_NameFHit();
            } else if (t_name.compareTo(m_s_inp_NameL_HIT) == 0) {
                m_NameLHit();
            } else if (t_name.compareTo(m_s_inp_Seed_HIT) == 0) {
                m_SeedHit();
            } else if (t_name.compareTo(m_s_loseFocus) == 0) {
                m_LoseFocus();
            } else if (t_name.compareTo(m_s_btn_Clear) == 0) {
                m_OnButtonClear();
            } else if (t_name.compareTo(m_s_cmb_Continent) == 0) {
                m_OnComboContinent(bb_numberparser.g_TryStrToInt(t_param));
            } else if (t_name.compareTo(m_s_cmb_Nation) == 0) {
                m_OnComboNation(bb_numberparser.g_TryStrToInt(t_param));
            } else if (t_name.compareTo(m_s_btn_ForceLeague) == 0) {
                m_OnButtonForceLeague(bb_numberparser.g_TryStrToInt(t_param));
            }
        }
        return 0;
    }

    /**
     * Touches the three show singletons before creating the setup screen and its three input
     * boxes, which share the same size and style values. Each box gets its own listener; the seed
     * box gets empty strings for the last two arguments that the name boxes fill.
     */
    public static int m_CreateScreen() {
        ShowNameF.sing.p_Tickle();
        ShowNameL.sing.p_Tickle();
        ShowSeed.sing.p_Tickle();
        m_screen = c_TScreen.m_CreateScreen("setup", bb_empty.g_emptyString);
        m_inp_NameF = c_TInputBox.m_CreateInputBox("setup.inp_NameF", 608, 32, 512, 64, 1, 0, "FFFFFF", "000000", 12, 1.0f, 0, bb_class_locale.g_LText("First Name", false, bb_class_locale.g_LLCODE_NONE), 4, "setup_FIRST", "FIRSTNAME_ENTRY_INSTRUCTIONS");
        m_inp_NameL = c_TInputBox.m_CreateInputBox("setup.inp_NameL", 608, 32, 512, 64, 1, 0, "FFFFFF", "000000", 12, 1.0f, 0, bb_class_locale.g_LText("Last Name", false, bb_class_locale.g_LLCODE_NONE), 4, "setup_LAST", "LASTNAME_ENTRY_INSTRUCTIONS");
        m_inp_Seed = c_TInputBox.m_CreateInputBox("setup.inp_Seed", 608, 32, 512, 64, 1, 0, "FFFFFF", "000000", 12, 1.0f, 0, bb_class_locale.g_LText("Debug_Seed", false, bb_class_locale.g_LLCODE_NONE), 4, "", "");
        m_inp_NameF.m_listener = new c_NameFInputBoxListener().m_NameFInputBoxListener_new();
        m_inp_NameL.m_listener = new c_NameLInputBoxListener().m_NameLInputBoxListener_new();
        m_inp_Seed.m_listener = new c_SeedInputBoxListener().m_SeedInputBoxListener_new();
        return 0;
    }

    /**
     * Maps the nation code of the given language to a continent and nation id pair; "ja" and "en"
     * give the same pair. Any code not listed sets both to -1, which skips preselection in
     * m_SetUpNationGadgets and matches no entry when scrolling.
     */
    public static void m_SetDefaultFromLanguage(int t_lang) {
        String t_cnation = c_TLocale.m_GetNationCode(t_lang);
        if (t_cnation.compareTo("tr") == 0) {
            m_defaultContinent = 6;
            m_defaultNation = 193;
            return;
        }
        if (t_cnation.compareTo("br") == 0) {
            m_defaultContinent = 4;
            m_defaultNation = 28;
            return;
        }
        if (t_cnation.compareTo("it") == 0) {
            m_defaultContinent = 6;
            m_defaultNation = 95;
            return;
        }
        if (t_cnation.compareTo("es") == 0) {
            m_defaultContinent = 6;
            m_defaultNation = 175;
            return;
        }
        if (t_cnation.compareTo("pl") == 0) {
            m_defaultContinent = 6;
            m_defaultNation = 150;
            return;
        }
        if (t_cnation.compareTo("de") == 0) {
            m_defaultContinent = 6;
            m_defaultNation = 75;
            return;
        }
        if (t_cnation.compareTo("fr") == 0) {
            m_defaultContinent = 6;
            m_defaultNation = 71;
            return;
        }
        if (t_cnation.compareTo("pt") == 0) {
            m_defaultContinent = 6;
            m_defaultNation = 151;
            return;
        }
        if (t_cnation.compareTo("ru") == 0) {
            m_defaultContinent = 6;
            m_defaultNation = 156;
            return;
        }
        if (t_cnation.compareTo("ja") == 0) {
            m_defaultContinent = 6;
            m_defaultNation = 62;
            return;
        }
        if (t_cnation.compareTo("ko") == 0) {
            m_defaultContinent = 1;
            m_defaultNation = 102;
            return;
        }
        if (t_cnation.compareTo("ch") == 0) {
            m_defaultContinent = 1;
            m_defaultNation = 42;
            return;
        }
        if (t_cnation.compareTo("en") == 0) {
            m_defaultContinent = 6;
            m_defaultNation = 62;
            return;
        }
        if (t_cnation.compareTo("fa") == 0) {
            m_defaultContinent = 1;
            m_defaultNation = 92;
        } else if (t_cnation.compareTo("ar") == 0) {
            m_defaultContinent = 1;
            m_defaultNation = 163;
        } else {
            m_defaultContinent = -1;
            m_defaultNation = -1;
        }
    }

    /**
     * Sorts competitions by key 22 so leagues are pushed into each nation's group in that order,
     * then sorts them by key 1 at the end.
     */
    public static void m_SetUpNationWheelData() {
        int t_i;
        c_TCompetition.m_SortListBy(22, false);
        c_IntStack exlist = new c_IntStack().m_IntStack_new2();
        // Reads the exceptions file from the current database folder; the first row is skipped and
        // reading stops at the first row containing //. The first tab-separated column of each row
        // is parsed as a nation id, and a non-numeric value makes Integer.parseInt throw.
        String[] segs = bb_std_lang.split(bb_app.g_LoadString("MyData/" + bb_gamestate.g_gDatabaseFolder + "/RelocateExceptions.txt"), "\n");
        String[] t_seg = bb_std_lang.sliceArray(segs, 1);
        int t_i2 = 0;
        while (t_i2 < bb_std_lang.length(t_seg)) {
            String t_row = t_seg[t_i2];
            t_i2++;
            if (t_row.indexOf("//") != -1) {
                break;
            }
            exlist.p_Push45(Integer.parseInt(bb_std_lang.split(t_row, "\t")[0].trim()));
        }
        c_IntMap17 t_tempLookupTable = new c_IntMap17().m_IntMap_new();
        int t_sz = c_TCompetition.m_glist.p_Size();
        for (int t_i3 = 0; t_i3 < t_sz; t_i3++) {
            c_TCompetition t_c = c_TCompetition.m_glist.p_Get6(t_i3);
            // Only competitions based in an available, listed nation with locale 0, duration above
            // 1 and type 0 are grouped by that nation id.
            if (c_TNation.m_availableNations.p_Contains2(t_c.based) && exlist.p_Contains2(t_c.based) && t_c.locale == 0 && t_c.duration > 1 && t_c.compType == 0) {
                c_Stack52 t_n = t_tempLookupTable.p_Get6(t_c.based);
                if (t_n == null) {
                    t_n = new c_Stack52().m_Stack_new();
                    t_tempLookupTable.p_Set66(t_c.based, t_n);
                }
                t_n.p_Push155(t_c);
            }
        }
        int t_sz2 = c_TNation.m_glist.p_Size();
        for (int t_i4 = 0; t_i4 < t_sz2; t_i4++) {
            c_TNation t_nat = c_TNation.m_glist.p_Get6(t_i4);
            // Each available nation with at least one league is added under its continent; t_i
            // keeps the league count for the warning flag below.
            if (c_TNation.m_availableNations.p_Contains2(t_nat.m_id) && (t_i = t_nat.p_GetLeagueCount()) > 0) {
                c_Stack47 t_nats = m_nationWheelData.p_Get6(t_nat.m_continent);
                if (t_nats == null) {
                    t_nats = new c_Stack47().m_Stack_new();
                    m_nationWheelData.p_Set61(t_nat.m_continent, t_nats);
                }
                // A listed nation is replaced by one entry per grouped league, each marked as a
                // league with the warning set; if none of its competitions passed the filter, it
                // adds no entries.
                if (exlist.p_Contains2(t_nat.m_id)) {
                    c_Stack52 t_leagues = t_tempLookupTable.p_Get6(t_nat.m_id);
                    if (t_leagues != null) {
                        int t_sz3 = t_leagues.p_Length2();
                        for (int t_i5 = 0; t_i5 < t_sz3; t_i5++) {
                            c_TCompetition l = t_leagues.p_Get6(t_i5);
                            t_nats.p_Push140(new c_SelectionWheelData().m_SelectionWheelData_new(c_TextLTR.m_LTR(l.m_tla), l.id, false, true));
                        }
                    }
                } else {
                    // Other nations get one nation entry, with the warning flag set when the
                    // nation has exactly one league.
                    t_nats.p_Push140(new c_SelectionWheelData().m_SelectionWheelData_new(t_nat.m_name, t_nat.m_id, true, t_i == 1));
                }
            }
        }
        c_TCompetition.m_SortListBy(1, false);
    }

    /**
     * Slot 0 is the placeholder with id -1; only continents that have wheel data take the
     * following slots, so the total is those continents plus one. For example with 4 such
     * continents the slots run 0 to 4 and the count is 5.
     */
    public static void m_SetUpContinents() {
        String t_text = bb_class_locale.g_LText("Choose Continent", false, bb_class_locale.g_LLCODE_NONE);
        c_UIScreen_Setup.m_AddContinent(t_text, 0, -1, true);
        int t_sz = c_TContinent.m_glist.p_Size();
        int t_i = 0;
        int t_ci = 0;
        while (t_i < t_sz) {
            c_TContinent c = c_TContinent.m_glist.p_Get6(t_i);
            if (m_nationWheelData.p_Contains2(c.m_id)) {
                t_ci++;
                c_UIScreen_Setup.m_AddContinent(c.m_name, t_ci, c.m_id, true);
                if (m_defaultContinent == c.m_id) {
                    c_UIScreen_Setup.m_ScrollToItem("ContinentScroll", t_ci, true);
                }
            }
            t_i++;
        }
        c_UIScreen_Setup.m_SetTotalContinentCount(t_ci + 1);
    }

    /**
     * Walks the tree of the wheel map recursively and returns the largest stack length found, for
     * example 7 when the continents hold 3 and 7 entries.
     */
    public static int m_GetHighestWheelDataCount(c_Node80 t_n) {
        int t_biggest = 0;
        if (t_n.m_left != null) {
            t_biggest = bb_math2.g_Max(0, m_GetHighestWheelDataCount(t_n.m_left));
        }
        if (t_n.m_right != null) {
            t_biggest = bb_math2.g_Max(t_biggest, m_GetHighestWheelDataCount(t_n.m_right));
        }
        return bb_math2.g_Max(t_biggest, t_n.p_Value().p_Length2());
    }

    public static void m_SetUpNationGadgets() {
        // Plus one for the placeholder slot, so every continent's entries fit: with at most 7
        // entries, 8 slots are created.
        m_gadgetCount = m_GetHighestWheelDataCount(m_nationWheelData.m_root) + 1;
        String t_text = bb_class_locale.g_LText("Choose Nation", false, bb_class_locale.g_LLCODE_NONE);
        c_UIScreen_Setup.m_AddNation(t_text, 0, -1, false, false);
        for (int t_i = 1; t_i < m_gadgetCount; t_i++) {
            c_UIScreen_Setup.m_AddNation(bb_empty.g_emptyString, t_i, -1, false, false);
        }
        // Preselects the language default continent, which fills the nation slots; with -1 the
        // nation list stays as created.
        int t_defCtn = m_defaultContinent;
        if (t_defCtn >= 0) {
            m_OnComboContinent(t_defCtn);
        }
    }

    /**
     * Order matters: data is loaded and sorted before selection state is reset, defaults are read
     * before the wheel data is built, and continents and nation slots are built from that wheel
     * data. The wheel map is replaced on every call, so it is rebuilt from the current database
     * folder.
     */
    public static int m_SetUpScreen(c_Transition_Base t_transition) {
        if (m_screen == null) {
            m_CreateScreen();
        }
        c_TScreen.m_SetActive("setup", bb_empty.g_emptyString, false, 0, t_transition);
        bb_various.g_UpdateDatabaseFolder(bb_gamestate.g_gVersion);
        c_TContinent.m_LoadData();
        c_TNation.m_LoadData(true);
        c_TCompetition.m_LoadData();
        c_TContinent.m_SortListBy(2, false);
        c_TNation.m_SortListBy(2, false);
        // Resets the forced league so a league chosen on an earlier visit is not carried over.
        m_forceLeague = -1;
        m_selectedContinent = 0;
        m_selectedNation = 0;
        m_SetDefaultFromLanguage(c_TPlayer.m_opLanguage);
        m_nationWheelData = new c_IntMap15().m_IntMap_new();
        m_SetUpNationWheelData();
        m_SetUpContinents();
        m_SetUpNationGadgets();
        c_UIScreen_Setup.m_SetFocusedItem(0);
        m_OnButtonGender(-1);
        return 0;
    }

    /**
     * Both default names are constants; m_AutoFillName and m_RefreshNameIsDefault compare against
     * them.
     */
    public static String m_GetDefaultFirstName() {
        return "The";
    }

    public static String m_GetDefaultLastName() {
        return "Guvnor";
    }
}
