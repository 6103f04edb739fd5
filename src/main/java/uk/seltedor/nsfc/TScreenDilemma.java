/*
 * Builds and runs a screen where the player picks one of two generated dilemmas. setUpScreen fills
 * the shared dilemmas array through createDilemma, which chooses a type, picks a localised
 * variation and parses its effects, and DilemmaScreen then displays each one. hitGadget routes
 * button presses by comparing the gadget name with the static button names and parsing the path as
 * an integer. Choosing an option applies its effects, and continue shows any generated cards
 * before returning to the home screen.
 */
package uk.seltedor.nsfc;

/**
 * Screen offering a choice between two dilemmas.
 */
class TScreenDilemma {
    static String ID;

    static c_TScreen screen;

    static String btnOption;

    static String btnHyperlinkPlayer;

    static String btnHyperlinkStaff;

    static String btnContinue;

    /**
     * Holds the two dilemmas for the current screen; it is rebuilt by each setUpScreen and indexed
     * by the option number coming from the UI.
     */
    static DilemmaData[] dilemmas;

    /**
     * optionNum indexes dilemmas directly, so it must be 0 or 1. The cash reward is read after
     * activateEffects has run and is shown only when positive; the bar progress call passes false
     * here, unlike the true passed when the dilemma is created.
     */
    public static void onButtonOption(int optionNum) {
        int optionIdx = optionNum;
        DilemmaData dilemma = dilemmas[optionIdx];
        dilemma.activateEffects();
        if (dilemma.generatedBux > 0) {
            DilemmaScreen.setCashReward(dilemma.generatedBux);
        }
        DilemmaScreen.setCircularBarProgress(optionIdx, dilemma.getBarProgress(), false);
        DilemmaScreen.setContinueEnabled(true);
        bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(true);
    }

    /**
     * Opens the player's profile with this screen's ID passed to it, then calls the actions-tab
     * setter with 0; the staff handler below follows the same pattern.
     */
    public static void onButtonHyperlinkPlayer(int playerId) {
        int playerId1 = playerId;
        ProfilePlayerScreen.setUpScreen(bb_gamestate.g_player.p_GetPlayerById(playerId1, false), null, ID, null, bb_empty.g_emptyString, true);
        c_UIScreen_ProfilePlayer.m_SetActionsTabEnabled(0);
    }

    public static void onButtonHyperlinkStaff(int staffId) {
        int staffId1 = staffId;
        c_TScreen_ProfileStaff.m_SetUpScreen(bb_gamestate.g_player.p_GetStaffById(staffId1), null, ID, true);
        c_UIScreen_ProfileStaff.m_SetActionsTabEnabled(0);
    }

    public static void onButtonContinue() {
        // The index selected in DilemmaScreen decides which dilemma's cards are shown; the title
        // key becomes the plural "dilemmaRewards" when there is more than one card, e.g. with 3
        // cards.
        DilemmaData dilemma = dilemmas[DilemmaScreen.getSelected()];
        int numCards = dilemma.generatedCards.p_Length2();
        if (numCards > 0) {
            AnalyticsHelper.getInstance().sendCardsReceived("Dilemma", numCards);
            String titleKey = numCards > 1 ? "dilemmaRewards" : "dilemmaReward";
            c_TScreen_NewCard.m_ShowCards(dilemma.generatedCards.p_ToArray(), bb_class_locale.g_LText(titleKey, false, bb_class_locale.g_LLCODE_NONE), bb_empty.g_emptyString, null, 0);
        }
        String dilemmaType = dilemma.type;
        // Both branches set up the home screen. The two player-focused types also open the dilemma
        // person's player profile over it, with "home" as the screen to go back to, but only when
        // that person is a player.
        if (((dilemmaType.compareTo(DilemmaData.CTYPE_SPORTSPSY_PLAYER) == 0) || (dilemmaType.compareTo(DilemmaData.CTYPE_GURU_PLAYER) == 0))) {
            c_TScreen_Home.m_SetUpScreen(new c_Transition_CoreLoop_HomeIn().m_Transition_CoreLoop_HomeIn_new(-1), false, false);
            c_Person_Player player = bb_std_lang.as(c_Person_Player.class, dilemma.person);
            if (player != null) {
                ProfilePlayerScreen.setUpScreen(player, null, "home", null, bb_empty.g_emptyString, true);
            }
        } else {
            c_TScreen_Home.m_SetUpScreen(new c_Transition_CoreLoop_HomeIn().m_Transition_CoreLoop_HomeIn_new(-1), false, false);
        }
    }

    /**
     * Each handler except continue receives the path parsed by TryStrToInt as its index or id;
     * gadgets that match no button do nothing, and 0 is always returned.
     */
    public static int hitGadget(String gadget, String path) {
        if (gadget.compareTo(btnOption) == 0) {
            onButtonOption(bb_numberparser.g_TryStrToInt(path));
        } else if (gadget.compareTo(btnHyperlinkPlayer) == 0) {
            onButtonHyperlinkPlayer(bb_numberparser.g_TryStrToInt(path));
        } else if (gadget.compareTo(btnHyperlinkStaff) == 0) {
            onButtonHyperlinkStaff(bb_numberparser.g_TryStrToInt(path));
        } else if (gadget.compareTo(btnContinue) == 0) {
            onButtonContinue();
        }
        return 0;
    }

    public static void createScreen() {
        screen = c_TScreen.m_CreateScreen(ID, bb_empty.g_emptyString);
    }

    /**
     * Builds dilemmas[optionIdx], restarting from a fresh DilemmaData whenever the parsed result
     * fails isValid. An empty type means a random one is chosen; a non-empty type is used as given
     * and is not checked for conflicts.
     */
    public static void createDilemma(int optionIdx, String type) {
        retry:
        while (true) {
            DilemmaData dilemma = null;
            while (dilemma == null) {
                dilemma = new DilemmaData().init();
                dilemma.type = type;
                int numTypes = bb_std_lang.length(DilemmaData.allTypes);
                // Pick random types until one doesn't conflict with the dilemmas already created
                while ((dilemma.type.compareTo(bb_empty.g_emptyString) == 0)) {
                    dilemma.type = DilemmaData.allTypes[bb_various.g_MyRand2(0, numTypes - 1)];
                    // Only earlier slots, below optionIdx, are checked, so slot 0 never rejects a
                    // type and slot 1 avoids types that conflict with slot 0.
                    for (int i = 0; i < optionIdx; i++) {
                        if (dilemmas[i].checkConflict(dilemma.type)) {
                            dilemma.type = bb_empty.g_emptyString;
                            break;
                        }
                    }
                }
                // Count the localised variations; a missing key comes back starting with "@"
                int numVariations = 1;
                while (!bb_class_locale.g_LText(("DILEMMA_" + dilemma.type) + String.valueOf(numVariations), false, bb_class_locale.g_LLCODE_NONE).startsWith("@")) {
                    numVariations++;
                }
                // The loop stops at the first missing key, one past the last real variation. For
                // example, if keys 1 to 3 exist, the loop ends at 4 and the decrement gives 3, so
                // a variation from 1 to 3 is chosen.
                numVariations--;
                String data = bb_class_locale.g_LText(("DILEMMA_" + dilemma.type) + String.valueOf(bb_various.g_MyRand2(1, numVariations)), false, bb_class_locale.g_LLCODE_NONE);
                int l = data.length();
                int p = data.lastIndexOf(";");
                String optionData = "";
                int optionValue = 0;
                // Text before the last ';' becomes the title and description. With no ';', p stays
                // -1, the whole text is used, and the effect loop below never runs.
                if (p >= 0) {
                    dilemma.setTitleAndDescription(bb_std_lang.slice(data, 0, p));
                    p++;
                } else {
                    dilemma.setTitleAndDescription(data);
                }
                // Effects follow the last ';' as <name> with '+'/'-' adjusting the amount
                while (((p >= 0) && (p < l))) {
                    String ch = String.valueOf(data.charAt(p));
                    if (ch.compareTo("<") == 0) {
                        optionData = bb_empty.g_emptyString;
                        optionValue = 0;
                    } else if (ch.compareTo(">") == 0) {
                        DilemmaEffectBase effect = DilemmaEffectBase.m_CreateEffect(optionData);
                        if (effect != null) {
                            effect.m_amount = optionValue;
                            dilemma.effects.p_Push161(effect);
                        }
                    } else if (ch.compareTo("+") == 0) {
                        optionValue++;
                    } else if (ch.compareTo("-") == 0) {
                        optionValue--;
                    } else {
                        optionData = optionData + ch;
                    }
                    p++;
                }
                if (!dilemma.isValid()) {
                    continue retry;
                }
            }
            // The dilemma is stored before the bar is drawn, and bar progress is set with true for
            // a newly created dilemma.
            dilemmas[optionIdx] = dilemma;
            DilemmaScreen.setCircularBarProgress(optionIdx, dilemma.getBarProgress(), true);
            return;
        }
    }

    /**
     * Creates the screen once, activates it with the given transition, then creates and displays
     * two dilemmas in order. dilemmaTypes needs at least two entries, and building slot 0 first
     * lets slot 1 check conflicts against it.
     */
    public static void setUpScreen(c_Transition_Base transition, String[] dilemmaTypes) {
        if (screen == null) {
            createScreen();
        }
        c_TScreen.m_SetActive(ID, bb_empty.g_emptyString, false, 0, transition);
        int selectable = 2;
        dilemmas = new DilemmaData[selectable];
        for (int i = 0; i < selectable; i++) {
            createDilemma(i, dilemmaTypes[i]);
            DilemmaScreen.setUpDilemma(dilemmas[i], i);
        }
    }

}
