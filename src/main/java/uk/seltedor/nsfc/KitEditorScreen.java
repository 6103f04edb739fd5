package uk.seltedor.nsfc;

class KitEditorScreen {
    static KitEditorDolController dolController;
    static String shell;
    static boolean homeKit;

    static String btnBuy;
    static String btnClose;
    static String btnTab;
    static String btnKitStyle;
    static String btnShirtColourTab;
    static String btnSetColour;

    static Screen screen;
    static boolean showExitMessage;

    public static int onButtonClose(boolean force) {
        dolController.close(force);
        return 0;
    }

    public static int createScreen() {
        screen = Screen.createScreen("kiteditor", "");
        return 0;
    }

    public static void refresh(boolean showWelcomeMessage) {
        String price = "";
        Product changeKit;
        Product unlimitedKitEditor;

        // The order here must match onButtonBuy so the label describes what pressing Buy will do:
        // unlocked editor, then a free use for this kit, then ChangeKit, then UnlimitedEditor. If
        // neither product is available, the label stays empty.
        if (Player.unlockedEditor != 0) {
            price = ClassLocale.LText("replay_SAVE_new", false, ClassLocale.LLCODE_NONE);
        } else if ((homeKit && FreeEditorHelper.canUse(FreeEditorHelper.TYPE_HOMEKIT)) || 
                (!homeKit && FreeEditorHelper.canUse(FreeEditorHelper.TYPE_AWAYKIT))) {
            price = ClassLocale.LText("Store_Free", false, ClassLocale.LLCODE_NONE);
        } else {
            changeKit = Store.inst2().getProduct("ChangeKit");
            unlimitedKitEditor = Store.inst2().getProduct("UnlimitedEditor");

            // ProductNull.inst2() marks a missing product and is compared by reference.
            if (changeKit != ProductNull.inst2()) {
                price = changeKit.getPriceString();
                if (unlimitedKitEditor != ProductNull.inst2()) {
                    // Set only when both products are on offer.
                    Generated.tContextHintKitEditorEnabled.value = 1.0F;
                }
            } else if (unlimitedKitEditor != ProductNull.inst2()) {
                price = ClassLocale.LText("Buy", false, ClassLocale.LLCODE_NONE) + " " +
                        unlimitedKitEditor.getPriceString();
                // The purchase hint is only sent on the first refresh from setUpScreen, and only
                // when UnlimitedEditor is the one product on offer.
                if (showWelcomeMessage) {
                    Messages.instantMessage(GameState.assistant, "MSGINSTANT_ASSISTANT_HINTPURCHASEEDITOR",
                            null, "", 1, null, 0);
                }
            }
        }

        UiScreenKitEditor.setBuyButtonText(price);
    }

    public static boolean changesMade() {
        Club player;
        int styleA, styleB;
        int keeperStyleA, keeperStyleB;

        String shirtA1, shirtA2, shortsA, keeperShirtA1, keeperShirtA2, keeperShortsA;
        String shirtB1, shirtB2, shortsB, keeperShirtB1, keeperShirtB2, keeperShortsB;
        player = GameState.player.myclub;

        if (homeKit) {
            styleA = player.kitstylehome;
            // Only the first six characters of each colour are compared, and the editor side is
            // cut the same way, so nothing after them ever counts as a change.
            shirtA1 = StdLang.slice(player.colshirthome1, 0, 6);
            shirtA2 = StdLang.slice(player.colshirthome2, 0, 6);
            shortsA = StdLang.slice(player.colshortshome, 0, 6);
            keeperStyleA = player.keeperkitstylehome;
            keeperShirtA1 = StdLang.slice(player.keepercolshirthome1, 0, 6);
            keeperShirtA2 = StdLang.slice(player.keepercolshirthome2, 0, 6);
            keeperShortsA = StdLang.slice(player.keepercolshortshome, 0, 6);
        } else {
            styleA = player.kitstyleaway;
            shirtA1 = StdLang.slice(player.colshirtaway1, 0, 6);
            shirtA2 = StdLang.slice(player.colshirtaway2, 0, 6);
            shortsA = StdLang.slice(player.colshortsaway, 0, 6);
            keeperStyleA = player.keeperkitstyleaway;
            keeperShirtA1 = StdLang.slice(player.keepercolshirtaway1, 0, 6);
            keeperShirtA2 = StdLang.slice(player.keepercolshirtaway2, 0, 6);
            keeperShortsA = StdLang.slice(player.keepercolshortsaway, 0, 6);
        }

        styleB = UiScreenKitEditor.getKitStyle();
        shirtB1 = StdLang.slice(UiScreenKitEditor.getShirtColour1Tweak().col.toString2(), 0, 6);
        shirtB2 = StdLang.slice(UiScreenKitEditor.getShirtColour2Tweak().col.toString2(), 0, 6);
        shortsB = StdLang.slice(UiScreenKitEditor.getShortsColourTweak().col.toString2(), 0, 6);

        keeperStyleB = UiScreenKitEditor.getKeeperKitStyle();
        keeperShirtB1 = StdLang.slice(UiScreenKitEditor.getKeeperShirtColour1Tweak().col.toString2(), 0, 6);
        keeperShirtB2 = StdLang.slice(UiScreenKitEditor.getKeeperShirtColour2Tweak().col.toString2(), 0, 6);
        keeperShortsB = StdLang.slice(UiScreenKitEditor.getKeeperShortsColourTweak().col.toString2(), 0, 6);

        // The first difference returns true. The keeper kit counts too, so changing only the
        // keeper still makes the kit count as edited.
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

    public static boolean onCloseStart() {
        // Returning false holds the close open while the confirmation message is up; true lets it
        // go ahead. The prompt appears only when exit messages are on and the editor differs from
        // the stored kit.
        if (showExitMessage && changesMade()) {
            UiScreenKitEditor.setDialogState("");
            Messages.instantMessage(null, "MSGINSTANT_ASSISTANT_CONFIRMKITEXIT", null, "", 
                    0, (new CallFuncConfirmEditorExit()).callFuncConfirmEditorExitNew("kiteditor"), 0x3);
            return false;
        } else {
            return true;
        }
    }

    public static void saveKit(boolean isHomeKit) {
        homeKit = isHomeKit;

        String shirt1 = StdLang.slice(UiScreenKitEditor.getShirtColour1Tweak().col.toString2(), 0, 6);
        String shirt2 = StdLang.slice(UiScreenKitEditor.getShirtColour2Tweak().col.toString2(), 0, 6);
        String shorts = StdLang.slice(UiScreenKitEditor.getShortsColourTweak().col.toString2(), 0, 6);
        int kitStyle = UiScreenKitEditor.getKitStyle();

        String keeperShirt1 = StdLang.slice(UiScreenKitEditor.getKeeperShirtColour1Tweak().col.toString2(), 0, 6);
        String keeperShirt2 = StdLang.slice(UiScreenKitEditor.getKeeperShirtColour2Tweak().col.toString2(), 0, 6);
        String keeperShorts = StdLang.slice(UiScreenKitEditor.getKeeperShortsColourTweak().col.toString2(), 0, 6);
        int keeperKitStyle = UiScreenKitEditor.getKeeperKitStyle();

        // Only the half of the kit being edited is written; the other kit's fields are left as
        // they were.
        if (homeKit) {
            GameState.player.clubColshirthome1 = shirt1;
            GameState.player.clubColshirthome2 = shirt2;
            GameState.player.clubColshortshome = shorts;
            GameState.player.clubKitstylehome = kitStyle;
            GameState.player.clubKeepercolshirthome1 = keeperShirt1;
            GameState.player.clubKeepercolshirthome2 = keeperShirt2;
            GameState.player.clubKeepercolshortshome = keeperShorts;
            GameState.player.clubKeeperkitstylehome = keeperKitStyle;
        } else {
            GameState.player.clubColshirtaway1 = shirt1;
            GameState.player.clubColshirtaway2 = shirt2;
            GameState.player.clubColshortsaway = shorts;
            GameState.player.clubKitstyleaway = kitStyle;
            GameState.player.clubKeepercolshirtaway1 = keeperShirt1;
            GameState.player.clubKeepercolshirtaway2 = keeperShirt2;
            GameState.player.clubKeepercolshortsaway = keeperShorts;
            GameState.player.clubKeeperkitstyleaway = keeperKitStyle;
        }

        // Runs after all eight fields are set, so the tweaks update and the queued save see the
        // whole kit.
        GameState.player.updateTeamTweaks();
        GameState.player.queueQuickSave(true);
    }

    public static int onPurchaseSuccess(boolean isHomeKit, boolean closeScreen) {
        // Clears the flag that onButtonBuy set before the purchase or free use began.
        UiScreenKitEditor.setEditedKit(0);
        homeKit = isHomeKit;
        saveKit(isHomeKit);

        if (closeScreen) {
            // Closes only when the kit editor is the top screen, so another screen opened during
            // the purchase is left alone.
            if (Generated.tDynamicOverlayCurrentTopScreen.outputString().compareTo("kiteditor") == 0) {
                // Cleared before closing so onCloseStart lets the close go through without asking
                // for confirmation.
                showExitMessage = false;
                onButtonClose(false);
            }
        }
        return 0;
    }

    public static void loadKit() {
        Club player = GameState.player.myclub;
        String shirt1, shirt2, shorts, keeperShirt1, keeperShirt2, keeperShorts;
        int style, keeperStyle;

        if (homeKit) {
            shirt1 = player.colshirthome1;
            shirt2 = player.colshirthome2;
            shorts = player.colshortshome;
            style = player.kitstylehome;
            keeperShirt1 = player.keepercolshirthome1;
            keeperShirt2 = player.keepercolshirthome2;
            keeperShorts = player.keepercolshortshome;
            keeperStyle = player.keeperkitstylehome;
        } else {
            shirt1 = player.colshirtaway1;
            shirt2 = player.colshirtaway2;
            shorts = player.colshortsaway;
            style = player.kitstyleaway;
            keeperShirt1 = player.keepercolshirtaway1;
            keeperShirt2 = player.keepercolshirtaway2;
            keeperShorts = player.keepercolshortsaway;
            keeperStyle = player.keeperkitstyleaway;
        }

        UiScreenKitEditor.getShirtColour1Tweak().col.setFromString(shirt1, 0, -1);
        UiScreenKitEditor.getShirtColour2Tweak().col.setFromString(shirt2, 0, -1);
        UiScreenKitEditor.getShortsColourTweak().col.setFromString(shorts, 0, -1);

        UiScreenKitEditor.getKeeperShirtColour1Tweak().col.setFromString(keeperShirt1, 0, -1);
        UiScreenKitEditor.getKeeperShirtColour2Tweak().col.setFromString(keeperShirt2, 0, -1);
        UiScreenKitEditor.getKeeperShortsColourTweak().col.setFromString(keeperShorts, 0, -1);

        UiScreenKitEditor.setKitStyle(style);
        UiScreenKitEditor.setKeeperKitStyle(keeperStyle);
    }

    public static void onButtonShirtColourTab() {
        Colour tab = null;
        int layer;

        if (UiScreenKitEditor.editingKeeper()) {
            layer = UiScreenKitEditor.getKeeperSelectedLayer();
            // Layers 1 and 2 are the two shirt colours and layer 3 the shorts. Any other layer
            // leaves the selection unchanged.
            if (layer == 1) {
                tab = UiScreenKitEditor.getKeeperShirtColour1Tweak().col;
            } else if (layer == 2) {
                tab = UiScreenKitEditor.getKeeperShirtColour2Tweak().col;
            } else if (layer == 3) {
                tab = UiScreenKitEditor.getKeeperShortsColourTweak().col;
            }
        } else {
            layer = UiScreenKitEditor.getSelectedLayer();
            if (layer == 1) {
                tab = UiScreenKitEditor.getShirtColour1Tweak().col;
            } else if (layer == 2) {
                tab = UiScreenKitEditor.getShirtColour2Tweak().col;
            } else if (layer == 3) {
                tab = UiScreenKitEditor.getShortsColourTweak().col;
            }
        }

        if (tab != null) {
            UiScreenKitEditor.setSelectedColour2(tab);
        }
    }

    public static void onButtonTab() {
        Club player;
        String shirt1, shirt2, shorts;

        player = GameState.player.myclub;

        // Loads the kit not being edited: away when editing home, and home when editing away.
        // Keeper or outfield colours follow the current editing mode.
        if (UiScreenKitEditor.editingKeeper()) {
            if (homeKit) {
                shirt1 = player.keepercolshirtaway1;
                shirt2 = player.keepercolshirtaway2;
                shorts = player.keepercolshortsaway;
            } else {
                shirt1 = player.keepercolshirthome1;
                shirt2 = player.keepercolshirthome2;
                shorts = player.keepercolshortshome;
            }
        } else {
            if (homeKit) {
                shirt1 = player.colshirtaway1;
                shirt2 = player.colshirtaway2;
                shorts = player.colshortsaway;
            } else {
                shirt1 = player.colshirthome1;
                shirt2 = player.colshirthome2;
                shorts = player.colshortshome;
            }
        }

        UiScreenKitEditor.setOtherKit(shirt1, shirt2, shorts);
        // Re-selects the colour of the current layer after the other kit is shown.
        onButtonShirtColourTab();
    }

    public static int setUpScreen(boolean isHomeKit) {
        String local, localInactive;
        boolean success;

        // On failure nothing is loaded and showExitMessage is left as it was, but the result is
        // still 0.
        success = dolController.initializeDOLScreen();
        if (!success) {
            return 0;
        }

        // homeKit must be set before loadKit, onButtonTab and refresh, which all read it.
        homeKit = isHomeKit;
        UiScreenKitEditor.setEditingHomeKit(homeKit ? 1 : 0);

        loadKit();
        onButtonTab();
        refresh(true);

        if (homeKit) {
            local = ClassLocale.LText("Kit_Home_Colours", false, ClassLocale.LLCODE_NONE);
            localInactive = ClassLocale.LText("Kit_Away_Colours", false, ClassLocale.LLCODE_NONE);
        } else {
            local = ClassLocale.LText("Kit_Away_Colours", false, ClassLocale.LLCODE_NONE);
            localInactive = ClassLocale.LText("Kit_Home_Colours", false, ClassLocale.LLCODE_NONE);
        }

        UiScreenKitEditor.setColoursTitle(local);
        UiScreenKitEditor.setHistoryTitle(localInactive);
        // Runs after loadKit so the lists scroll to the styles just loaded.
        UiScreenKitEditor.scrollToShirtPattern(UiScreenKitEditor.getKitStyle());
        UiScreenKitEditor.scrollToKeeperShirtPattern(UiScreenKitEditor.getKeeperKitStyle());

        // Turned on last, so closing is only confirmed once a kit has been loaded for comparison.
        showExitMessage = true;
        return 0;
    }

    public static void onButtonBuy() {
        // With the editor unlocked, saving is allowed even without changes. Otherwise an unchanged
        // kit is refused before any free use is spent or purchase started.
        if (Player.unlockedEditor == 0 && !changesMade()) {
            Messages.instantMessage(GameState.assistant, 
                    "MSGINSTANT_ASSISTANT_IAPFAIL_NOCHANGES", null, "", 1, null, 0);
        } else {
            UiScreenKitEditor.setEditedKit(1);

            if (Player.unlockedEditor != 0) {
                onPurchaseSuccess(homeKit, true);
            } else if (homeKit && FreeEditorHelper.canUse(FreeEditorHelper.TYPE_HOMEKIT)) {
                // The free use is spent before the save, and only for the kit being edited.
                FreeEditorHelper.consumeUse(FreeEditorHelper.TYPE_HOMEKIT);
                onPurchaseSuccess(homeKit, true);
            } else if (!homeKit && FreeEditorHelper.canUse(FreeEditorHelper.TYPE_AWAYKIT)) {
                FreeEditorHelper.consumeUse(FreeEditorHelper.TYPE_AWAYKIT);
                onPurchaseSuccess(homeKit, true);
            } else {
                // UnlimitedEditor is bought only when ChangeKit is missing. In every other case
                // ChangeKit is requested.
                if (Store.inst2().getProduct("ChangeKit") == ProductNull.inst2()
                        && Store.inst2().getProduct("UnlimitedEditor") != ProductNull.inst2()) {
                    // Progress is saved before the store flow starts.
                    GameState.player.quickSave(false);
                    Store.inst2().beginPurchase("UnlimitedEditor");
                } else {
                    GameState.player.quickSave(false);
                    Store.inst2().beginPurchase("ChangeKit");
                }
            }
        }
    }

    public static void onButtonSetColour(String colourString) {
        Colour colour = null;
        int layer;

        if (UiScreenKitEditor.editingKeeper()) {
            layer = UiScreenKitEditor.getKeeperSelectedLayer();
            if (layer == 1) {
                colour = UiScreenKitEditor.getKeeperShirtColour1Tweak().col;
            } else if (layer == 2) {
                colour = UiScreenKitEditor.getKeeperShirtColour2Tweak().col;
            } else if (layer == 3) {
                colour = UiScreenKitEditor.getKeeperShortsColourTweak().col;
            }
        } else {
            layer = UiScreenKitEditor.getSelectedLayer();
            if (layer == 1) {
                colour = UiScreenKitEditor.getShirtColour1Tweak().col;
            } else if (layer == 2) {
                colour = UiScreenKitEditor.getShirtColour2Tweak().col;
            } else if (layer == 3) {
                colour = UiScreenKitEditor.getShortsColourTweak().col;
            }
        }

        // With a layer outside 1 to 3 the colour is ignored and the selection is not updated.
        if (colour != null) {
            colour.setFromString(colourString, 0, -1);
            UiScreenKitEditor.setSelectedColour(colourString);
        }
    }

    public static int hitGadget(String name, String param) {
        if (name.compareTo(btnClose) == 0) {
            // A close from the button passes true; a close after a completed purchase passes
            // false.
            onButtonClose(true);
        } else if (name.compareTo(btnBuy) == 0) {
            onButtonBuy();
        } else if (name.compareTo(btnTab) == 0) {
            onButtonTab();
        } else if (name.compareTo(btnKitStyle) == 0) {
            onButtonKitStyle(NumberParser.tryStrToInt(param));
        } else if (name.compareTo(btnShirtColourTab) == 0) {
            onButtonShirtColourTab();
        } else if (name.compareTo(btnSetColour) == 0) {
            onButtonSetColour(param);
        }

        // Every gadget message is passed on, including names that matched none of the buttons
        // above.
        if (dolController != null) {
            dolController.processMessage(name, param);
        }
        return 0;
    }
    
    public static void onButtonKitStyle(int style) {
        // Intentionally empty.
    }
}
