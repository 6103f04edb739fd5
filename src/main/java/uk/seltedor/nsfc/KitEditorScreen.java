/*
 * Lets the user edit the club's home or away kit: stored styles and three colours for outfield and
 * keeper go into the editor's tweak objects, edits are compared against them, and they are written
 * back when the editor is unlocked, a free use remains, or a purchase succeeds. hitGadget sends
 * button names to their handlers, then passes every message to dolController when it is set.
 * setUpScreen must run first: it sets homeKit, which loadKit, onButtonTab, refresh, changesMade
 * and saveKit all read. Colours are compared and saved as the first six characters of their string
 * form.
 */
package uk.seltedor.nsfc;

class KitEditorScreen {
    /**
     * Must be assigned before setUpScreen or any close path runs, because those call it without a
     * null check.
     */
    static DOLControllerKitEditor dolController;
    static String shell;
    /**
     * Chooses which set of club fields is read and written: true means the home fields, false the
     * away fields. Assigned by setUpScreen, saveKit and onPurchaseSuccess.
     */
    static boolean homeKit;

    /**
     * Gadget names matched against the incoming name in hitGadget. Any name that hitGadget reaches
     * in its chain must be non-null, since String.compareTo throws on a null argument.
     */
    static String btnBuy;
    static String btnClose;
    static String btnTab;
    static String btnKitStyle;
    static String btnShirtColourTab;
    static String btnSetColour;

    static c_TScreen screen;
    /**
     * Set true only at the end of a successful setUpScreen. onPurchaseSuccess clears it before its
     * own close, so onCloseStart then returns true without asking for confirmation.
     */
    static boolean showExitMessage;

    /**
     * Passes force straight to the controller and always returns 0. hitGadget's close button uses
     * true, and the post-purchase close uses false.
     */
    public static int onButtonClose(boolean force) {
        dolController.p_Close(force);
        return 0;
    }

    public static int createScreen() {
        screen = c_TScreen.m_CreateScreen("kiteditor", "");
        return 0;
    }

    /**
     * Picks the buy-button label in priority order: unlocked editor, then a free use for the
     * current kit, then store products. Example: if ChangeKit is absent and UnlimitedEditor
     * exists, the label is the localised Buy text, a space and that product's price. If neither
     * product exists, the label stays empty.
     */
    public static void refresh(boolean showWelcomeMessage) {
        String price = "";
        c_Product changeKit;
        c_Product unlimitedKitEditor;

        if (c_TPlayer.m_unlockedEditor != 0) {
            price = bb_class_locale.g_LText("replay_SAVE_new", false, bb_class_locale.g_LLCODE_NONE);
        } else if ((homeKit && c_FreeEditorHelper.m_CanUse(c_FreeEditorHelper.m_TYPE_HOMEKIT)) || 
                (!homeKit && c_FreeEditorHelper.m_CanUse(c_FreeEditorHelper.m_TYPE_AWAYKIT))) {
            price = bb_class_locale.g_LText("Store_Free", false, bb_class_locale.g_LLCODE_NONE);
        } else {
            changeKit = c_Store.m_Inst2().p_GetProduct("ChangeKit");
            unlimitedKitEditor = c_Store.m_Inst2().p_GetProduct("UnlimitedEditor");

            // A missing product comes back as the c_ProductNull singleton, not null, so presence
            // is tested by reference against that instance.
            if (changeKit != c_ProductNull.m_Inst2()) {
                price = changeKit.p_GetPriceString();
                if (unlimitedKitEditor != c_ProductNull.m_Inst2()) {
                    // The context hint flag is raised only when both products are available.
                    bb_generated.g_tContextHint_KitEditorEnabled.m_value = 1.0F;
                }
            } else if (unlimitedKitEditor != c_ProductNull.m_Inst2()) {
                price = bb_class_locale.g_LText("Buy", false, bb_class_locale.g_LLCODE_NONE) + " " +
                        unlimitedKitEditor.p_GetPriceString();
                // Only setUpScreen passes true, so the purchase hint appears on entry and not on
                // later refreshes.
                if (showWelcomeMessage) {
                    c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_HINTPURCHASEEDITOR",
                            null, "", 1, null, 0);
                }
            }
        }

        c_UIScreen_KitEditor.m_SetBuyButtonText(price);
    }

    /**
     * Compares the stored kit for the current side against the editor's values, outfield first,
     * then keeper. It returns true at the first difference. Both sides are cut to six characters,
     * so any characters after the sixth never count as a change.
     */
    public static boolean changesMade() {
        c_TClub player;
        int styleA, styleB;
        int keeperStyleA, keeperStyleB;

        String shirtA1, shirtA2, shortsA, keeperShirtA1, keeperShirtA2, keeperShortsA;
        String shirtB1, shirtB2, shortsB, keeperShirtB1, keeperShirtB2, keeperShortsB;
        player = bb_gamestate.g_player.m_myclub;

        if (homeKit) {
            styleA = player.m_kitstylehome;
            // The same six-character cut that saveKit applies to editor values. Without it, a
            // stored string with extra characters would always look changed.
            shirtA1 = bb_std_lang.slice(player.m_colshirthome1, 0, 6);
            shirtA2 = bb_std_lang.slice(player.m_colshirthome2, 0, 6);
            shortsA = bb_std_lang.slice(player.m_colshortshome, 0, 6);
            keeperStyleA = player.m_keeperkitstylehome;
            keeperShirtA1 = bb_std_lang.slice(player.m_keepercolshirthome1, 0, 6);
            keeperShirtA2 = bb_std_lang.slice(player.m_keepercolshirthome2, 0, 6);
            keeperShortsA = bb_std_lang.slice(player.m_keepercolshortshome, 0, 6);
        } else {
            styleA = player.m_kitstyleaway;
            shirtA1 = bb_std_lang.slice(player.m_colshirtaway1, 0, 6);
            shirtA2 = bb_std_lang.slice(player.m_colshirtaway2, 0, 6);
            shortsA = bb_std_lang.slice(player.m_colshortsaway, 0, 6);
            keeperStyleA = player.m_keeperkitstyleaway;
            keeperShirtA1 = bb_std_lang.slice(player.m_keepercolshirtaway1, 0, 6);
            keeperShirtA2 = bb_std_lang.slice(player.m_keepercolshirtaway2, 0, 6);
            keeperShortsA = bb_std_lang.slice(player.m_keepercolshortsaway, 0, 6);
        }

        styleB = c_UIScreen_KitEditor.m_GetKitStyle();
        shirtB1 = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetShirtColour1Tweak().m_col.p_ToString2(), 0, 6);
        shirtB2 = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetShirtColour2Tweak().m_col.p_ToString2(), 0, 6);
        shortsB = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetShortsColourTweak().m_col.p_ToString2(), 0, 6);

        keeperStyleB = c_UIScreen_KitEditor.m_GetKeeperKitStyle();
        keeperShirtB1 = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetKeeperShirtColour1Tweak().m_col.p_ToString2(), 0, 6);
        keeperShirtB2 = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetKeeperShirtColour2Tweak().m_col.p_ToString2(), 0, 6);
        keeperShortsB = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetKeeperShortsColourTweak().m_col.p_ToString2(), 0, 6);

        if (styleA != styleB) return true;
        if (shirtA1.compareTo(shirtB1) != 0) return true;
        if (shirtA2.compareTo(shirtB2) != 0) return true;
        if (shortsA.compareTo(shortsB) != 0) return true;

        if (keeperStyleA != keeperStyleB) return true;
        if (keeperShirtA1.compareTo(keeperShirtB1) != 0) return true;
        if (keeperShirtA2.compareTo(keeperShirtB2) != 0) return true;
        if (keeperShortsA.compareTo(keeperShortsB) != 0) return true;

        return false;
    }

    /**
     * Returns false to hold the close and show a confirmation dialog while exit confirmation is
     * armed and edits differ from the stored kit. Otherwise it returns true so the close goes
     * ahead. changesMade is evaluated only when showExitMessage is true.
     */
    public static boolean onCloseStart() {
        if (showExitMessage && changesMade()) {
            // The dialog state is reset before the confirmation message is queued. The message's
            // callback is built for the "kiteditor" screen.
            c_UIScreen_KitEditor.m_SetDialogState("");
            c_Messages.m_InstantMessage(null, "MSGINSTANT_ASSISTANT_CONFIRMKITEXIT", null, "", 
                    0, (new CallFuncConfirmEditorExit()).callFuncConfirmEditorExitNew("kiteditor"), 0x3);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Also overwrites homeKit, so a later refresh or changesMade follows the side that was just
     * saved.
     */
    public static void saveKit(boolean isHomeKit) {
        homeKit = isHomeKit;

        // Only the first six characters of each colour string are stored, which matches the
        // comparison in changesMade.
        String shirt1 = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetShirtColour1Tweak().m_col.p_ToString2(), 0, 6);
        String shirt2 = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetShirtColour2Tweak().m_col.p_ToString2(), 0, 6);
        String shorts = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetShortsColourTweak().m_col.p_ToString2(), 0, 6);
        int kitStyle = c_UIScreen_KitEditor.m_GetKitStyle();

        String keeperShirt1 = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetKeeperShirtColour1Tweak().m_col.p_ToString2(), 0, 6);
        String keeperShirt2 = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetKeeperShirtColour2Tweak().m_col.p_ToString2(), 0, 6);
        String keeperShorts = bb_std_lang.slice(c_UIScreen_KitEditor.m_GetKeeperShortsColourTweak().m_col.p_ToString2(), 0, 6);
        int keeperKitStyle = c_UIScreen_KitEditor.m_GetKeeperKitStyle();

        if (homeKit) {
            // Writes go to the player's club-prefixed fields, while loading and comparing read the
            // m_myclub fields.
            bb_gamestate.g_player.m_clubColshirthome1 = shirt1;
            bb_gamestate.g_player.m_clubColshirthome2 = shirt2;
            bb_gamestate.g_player.m_clubColshortshome = shorts;
            bb_gamestate.g_player.m_clubKitstylehome = kitStyle;
            bb_gamestate.g_player.m_clubKeepercolshirthome1 = keeperShirt1;
            bb_gamestate.g_player.m_clubKeepercolshirthome2 = keeperShirt2;
            bb_gamestate.g_player.m_clubKeepercolshortshome = keeperShorts;
            bb_gamestate.g_player.m_clubKeeperkitstylehome = keeperKitStyle;
        } else {
            bb_gamestate.g_player.m_clubColshirtaway1 = shirt1;
            bb_gamestate.g_player.m_clubColshirtaway2 = shirt2;
            bb_gamestate.g_player.m_clubColshortsaway = shorts;
            bb_gamestate.g_player.m_clubKitstyleaway = kitStyle;
            bb_gamestate.g_player.m_clubKeepercolshirtaway1 = keeperShirt1;
            bb_gamestate.g_player.m_clubKeepercolshirtaway2 = keeperShirt2;
            bb_gamestate.g_player.m_clubKeepercolshortsaway = keeperShorts;
            bb_gamestate.g_player.m_clubKeeperkitstyleaway = keeperKitStyle;
        }

        // Runs only after all eight fields for the chosen side are assigned, and the quick save is
        // queued after the tweak update.
        bb_gamestate.g_player.p_UpdateTeamTweaks();
        bb_gamestate.g_player.p_QueueQuickSave(true);
    }

    /**
     * Shared end point for every path in onButtonBuy that applies the edit. It resets the
     * edited-kit flag and saves, then closes only when asked to and only when the kit editor is
     * the top overlay. Always returns 0.
     */
    public static int onPurchaseSuccess(boolean isHomeKit, boolean closeScreen) {
        c_UIScreen_KitEditor.m_SetEditedKit(0);
        homeKit = isHomeKit;
        saveKit(isHomeKit);

        if (closeScreen) {
            if (bb_generated.g_tDynamicOverlay_CurrentTopScreen.p_OutputString().compareTo("kiteditor") == 0) {
                // Cleared before closing so onCloseStart, if consulted, does not stop this close
                // with the unsaved-changes dialog.
                showExitMessage = false;
                onButtonClose(false);
            }
        }
        return 0;
    }

    /**
     * Copies the full stored strings, not six-character cuts, into the editor colour tweaks. It
     * then sets both pattern styles for the side chosen by homeKit.
     */
    public static void loadKit() {
        c_TClub player = bb_gamestate.g_player.m_myclub;
        String shirt1, shirt2, shorts, keeperShirt1, keeperShirt2, keeperShorts;
        int style, keeperStyle;

        if (homeKit) {
            shirt1 = player.m_colshirthome1;
            shirt2 = player.m_colshirthome2;
            shorts = player.m_colshortshome;
            style = player.m_kitstylehome;
            keeperShirt1 = player.m_keepercolshirthome1;
            keeperShirt2 = player.m_keepercolshirthome2;
            keeperShorts = player.m_keepercolshortshome;
            keeperStyle = player.m_keeperkitstylehome;
        } else {
            shirt1 = player.m_colshirtaway1;
            shirt2 = player.m_colshirtaway2;
            shorts = player.m_colshortsaway;
            style = player.m_kitstyleaway;
            keeperShirt1 = player.m_keepercolshirtaway1;
            keeperShirt2 = player.m_keepercolshirtaway2;
            keeperShorts = player.m_keepercolshortsaway;
            keeperStyle = player.m_keeperkitstyleaway;
        }

        c_UIScreen_KitEditor.m_GetShirtColour1Tweak().m_col.p_SetFromString(shirt1, 0, -1);
        c_UIScreen_KitEditor.m_GetShirtColour2Tweak().m_col.p_SetFromString(shirt2, 0, -1);
        c_UIScreen_KitEditor.m_GetShortsColourTweak().m_col.p_SetFromString(shorts, 0, -1);

        c_UIScreen_KitEditor.m_GetKeeperShirtColour1Tweak().m_col.p_SetFromString(keeperShirt1, 0, -1);
        c_UIScreen_KitEditor.m_GetKeeperShirtColour2Tweak().m_col.p_SetFromString(keeperShirt2, 0, -1);
        c_UIScreen_KitEditor.m_GetKeeperShortsColourTweak().m_col.p_SetFromString(keeperShorts, 0, -1);

        c_UIScreen_KitEditor.m_SetKitStyle(style);
        c_UIScreen_KitEditor.m_SetKeeperKitStyle(keeperStyle);
    }

    /**
     * Layers 1, 2 and 3 map to shirt colour 1, shirt colour 2 and shorts, from the keeper or
     * outfield tweaks depending on which is being edited. Any other layer value leaves tab null,
     * and the selection is left unchanged.
     */
    public static void onButtonShirtColourTab() {
        c_GColour tab = null;
        int layer;

        if (c_UIScreen_KitEditor.m_EditingKeeper()) {
            layer = c_UIScreen_KitEditor.m_GetKeeperSelectedLayer();
            if (layer == 1) {
                tab = c_UIScreen_KitEditor.m_GetKeeperShirtColour1Tweak().m_col;
            } else if (layer == 2) {
                tab = c_UIScreen_KitEditor.m_GetKeeperShirtColour2Tweak().m_col;
            } else if (layer == 3) {
                tab = c_UIScreen_KitEditor.m_GetKeeperShortsColourTweak().m_col;
            }
        } else {
            layer = c_UIScreen_KitEditor.m_GetSelectedLayer();
            if (layer == 1) {
                tab = c_UIScreen_KitEditor.m_GetShirtColour1Tweak().m_col;
            } else if (layer == 2) {
                tab = c_UIScreen_KitEditor.m_GetShirtColour2Tweak().m_col;
            } else if (layer == 3) {
                tab = c_UIScreen_KitEditor.m_GetShortsColourTweak().m_col;
            }
        }

        if (tab != null) {
            c_UIScreen_KitEditor.m_SetSelectedColour2(tab);
        }
    }

    /**
     * Shows the stored colours of the opposite kit for comparison. Example: with homeKit true and
     * outfield editing, the away shirt and shorts colours go to m_SetOtherKit. It then re-syncs
     * the selected colour through onButtonShirtColourTab.
     */
    public static void onButtonTab() {
        c_TClub player;
        String shirt1, shirt2, shorts;

        player = bb_gamestate.g_player.m_myclub;

        if (c_UIScreen_KitEditor.m_EditingKeeper()) {
            if (homeKit) {
                shirt1 = player.m_keepercolshirtaway1;
                shirt2 = player.m_keepercolshirtaway2;
                shorts = player.m_keepercolshortsaway;
            } else {
                shirt1 = player.m_keepercolshirthome1;
                shirt2 = player.m_keepercolshirthome2;
                shorts = player.m_keepercolshortshome;
            }
        } else {
            if (homeKit) {
                shirt1 = player.m_colshirtaway1;
                shirt2 = player.m_colshirtaway2;
                shorts = player.m_colshortsaway;
            } else {
                shirt1 = player.m_colshirthome1;
                shirt2 = player.m_colshirthome2;
                shorts = player.m_colshortshome;
            }
        }

        c_UIScreen_KitEditor.m_SetOtherKit(shirt1, shirt2, shorts);
        onButtonShirtColourTab();
    }

    /**
     * Returns 0 whether or not setup succeeds. If DOL initialisation fails, it returns before
     * touching homeKit, the editor or showExitMessage.
     */
    public static int setUpScreen(boolean isHomeKit) {
        String local, localInactive;
        boolean success;

        success = dolController.p_InitializeDOLScreen();
        if (!success) {
            return 0;
        }

        homeKit = isHomeKit;
        c_UIScreen_KitEditor.m_SetEditingHomeKit(homeKit ? 1 : 0);

        // loadKit must come before onButtonTab, since onButtonShirtColourTab reads the tweaks that
        // loadKit fills.
        loadKit();
        onButtonTab();
        refresh(true);

        if (homeKit) {
            // The active side's name becomes the colours title, and the other side's name becomes
            // the history title.
            local = bb_class_locale.g_LText("Kit_Home_Colours", false, bb_class_locale.g_LLCODE_NONE);
            localInactive = bb_class_locale.g_LText("Kit_Away_Colours", false, bb_class_locale.g_LLCODE_NONE);
        } else {
            local = bb_class_locale.g_LText("Kit_Away_Colours", false, bb_class_locale.g_LLCODE_NONE);
            localInactive = bb_class_locale.g_LText("Kit_Home_Colours", false, bb_class_locale.g_LLCODE_NONE);
        }

        c_UIScreen_KitEditor.m_SetColoursTitle(local);
        c_UIScreen_KitEditor.m_SetHistoryTitle(localInactive);
        // Scrolls both pattern lists to the styles that loadKit just set.
        c_UIScreen_KitEditor.m_ScrollToShirtPattern(c_UIScreen_KitEditor.m_GetKitStyle());
        c_UIScreen_KitEditor.m_ScrollToKeeperShirtPattern(c_UIScreen_KitEditor.m_GetKeeperKitStyle());

        showExitMessage = true;
        return 0;
    }

    /**
     * An unchanged kit is rejected only while the editor is locked. With it unlocked, pressing buy
     * saves even without changes. The edited-kit flag is set to 1 up front and reset to 0 in
     * onPurchaseSuccess.
     */
    public static void onButtonBuy() {
        if (c_TPlayer.m_unlockedEditor == 0 && !changesMade()) {
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, 
                    "MSGINSTANT_ASSISTANT_IAPFAIL_NOCHANGES", null, "", 1, null, 0);
        } else {
            c_UIScreen_KitEditor.m_SetEditedKit(1);

            if (c_TPlayer.m_unlockedEditor != 0) {
                onPurchaseSuccess(homeKit, true);
            } else if (homeKit && c_FreeEditorHelper.m_CanUse(c_FreeEditorHelper.m_TYPE_HOMEKIT)) {
                // The free use is consumed before the save in onPurchaseSuccess.
                c_FreeEditorHelper.m_ConsumeUse(c_FreeEditorHelper.m_TYPE_HOMEKIT);
                onPurchaseSuccess(homeKit, true);
            } else if (!homeKit && c_FreeEditorHelper.m_CanUse(c_FreeEditorHelper.m_TYPE_AWAYKIT)) {
                c_FreeEditorHelper.m_ConsumeUse(c_FreeEditorHelper.m_TYPE_AWAYKIT);
                onPurchaseSuccess(homeKit, true);
            } else {
                // UnlimitedEditor is requested only when ChangeKit is absent and UnlimitedEditor
                // exists; otherwise ChangeKit is requested. In both cases a quick save is done
                // before the purchase begins.
                if (c_Store.m_Inst2().p_GetProduct("ChangeKit") == c_ProductNull.m_Inst2()
                        && c_Store.m_Inst2().p_GetProduct("UnlimitedEditor") != c_ProductNull.m_Inst2()) {
                    bb_gamestate.g_player.p_QuickSave(false);
                    c_Store.m_Inst2().p_BeginPurchase("UnlimitedEditor");
                } else {
                    bb_gamestate.g_player.p_QuickSave(false);
                    c_Store.m_Inst2().p_BeginPurchase("ChangeKit");
                }
            }
        }
    }

    /**
     * Uses the same layer mapping as onButtonShirtColourTab. The colour string is parsed into the
     * selected tweak and echoed to the editor's selected colour. An unmatched layer ignores the
     * input entirely.
     */
    public static void onButtonSetColour(String colourString) {
        c_GColour colour = null;
        int layer;

        if (c_UIScreen_KitEditor.m_EditingKeeper()) {
            layer = c_UIScreen_KitEditor.m_GetKeeperSelectedLayer();
            if (layer == 1) {
                colour = c_UIScreen_KitEditor.m_GetKeeperShirtColour1Tweak().m_col;
            } else if (layer == 2) {
                colour = c_UIScreen_KitEditor.m_GetKeeperShirtColour2Tweak().m_col;
            } else if (layer == 3) {
                colour = c_UIScreen_KitEditor.m_GetKeeperShortsColourTweak().m_col;
            }
        } else {
            layer = c_UIScreen_KitEditor.m_GetSelectedLayer();
            if (layer == 1) {
                colour = c_UIScreen_KitEditor.m_GetShirtColour1Tweak().m_col;
            } else if (layer == 2) {
                colour = c_UIScreen_KitEditor.m_GetShirtColour2Tweak().m_col;
            } else if (layer == 3) {
                colour = c_UIScreen_KitEditor.m_GetShortsColourTweak().m_col;
            }
        }

        if (colour != null) {
            colour.p_SetFromString(colourString, 0, -1);
            c_UIScreen_KitEditor.m_SetSelectedColour(colourString);
        }
    }

    /**
     * Each name runs at most one local handler, in the order tested. For the kit style button,
     * param is parsed as an integer. The name and param are then forwarded to dolController
     * whether or not a local handler matched. Always returns 0.
     */
    public static int hitGadget(String name, String param) {
        if (name.compareTo(btnClose) == 0) {
            onButtonClose(true);
        } else if (name.compareTo(btnBuy) == 0) {
            onButtonBuy();
        } else if (name.compareTo(btnTab) == 0) {
            onButtonTab();
        } else if (name.compareTo(btnKitStyle) == 0) {
            onButtonKitStyle(bb_numberparser.g_TryStrToInt(param));
        } else if (name.compareTo(btnShirtColourTab) == 0) {
            onButtonShirtColourTab();
        } else if (name.compareTo(btnSetColour) == 0) {
            onButtonSetColour(param);
        }

        if (dolController != null) {
            dolController.p_ProcessMessage(name, param);
        }
        return 0;
    }
    
    /**
     * Receives the integer that hitGadget parsed from the kit style gadget's param.
     */
    public static void onButtonKitStyle(int style) {
        // Intentionally empty.
    }
}
