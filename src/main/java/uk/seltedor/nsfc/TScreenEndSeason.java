package uk.seltedor.nsfc;

class TScreenEndSeason {
    static String CONTINUE_MSG;
    static int layoutPointer;

    static TScreen screen;

    static TLayoutEndSeason[] layouts;

    static boolean inLayout;

    static String ID;

    static String btnRefresh;

    static String btnBack;

    public static void returnFromOverlay(String screenName) {
        String sn = screenName;
        // Only profile overlays trigger a refresh, and only while a layout is open with a pointer
        // inside 0..4.
        if (((sn.compareTo("profileplayer") == 0) || (sn.compareTo("profilestaff") == 0))) {
            if ((TScreenEndSeason.inLayout)) {
                if ((((TScreenEndSeason.layoutPointer >= 0) && (TScreenEndSeason.layoutPointer < 5)))) {
                    TScreenEndSeason.layouts[TScreenEndSeason.layoutPointer].refresh();
                }
            }
        }
    }

    public static void createScreen() {
        screen = TScreen.createScreen(ID, Empty.emptyString);
    }

    public static void setUpLayout(int controllerIdx) {
        int controllerIdx1 = controllerIdx;
        TScreenEndSeason.layouts[controllerIdx1].setUp();
    }

    public static void setUpScreen(boolean forceFullLayouts) {
        boolean fullLayouts = forceFullLayouts;
        if (screen == null) {
            createScreen();
        }
        TScreen.setActive(ID, Empty.emptyString, false, 0, null);
        UIScreenEndSeason.setReviewStep(0);
        // Shows the year before the player's current date.
        UIScreenEndSeason.setSeasonYear(GameState.player.date.getYear() - 1);
        int numControllers = 5;
        TScreenEndSeason.layouts = new TLayoutEndSeason[numControllers];
        TScreenEndSeason.layouts[0] = new LayoutControllerEndSeasonTable().init();
        TScreenEndSeason.layouts[1] = new LayoutControllerEndSeasonPrizeMoney().init();
        TScreenEndSeason.layouts[2] = new LayoutControllerEndSeasonAwards().init();
        TScreenEndSeason.layouts[3] = new LayoutControllerEndSeasonClubAwards().init();
        TScreenEndSeason.layouts[4] = new LayoutControllerEndSeasonContracts().init();
        // Starts at -2, so the first Continue only reaches -1 and advances the review step. The
        // table (0) opens on the second Continue.
        TScreenEndSeason.layoutPointer = 0 - 2;
        TScreenEndSeason.inLayout = false;
        if ((fullLayouts)) {
            for (int i = 0; i < numControllers; i++) {
                setUpLayout(i);
            }
        }
    }

    public static void goToNextLayout(int returns, boolean goToNextStep) {
        int returns1 = returns;
        boolean goToNextStep1 = goToNextStep;
        TScreenEndSeason.layoutPointer += 1;
        int numControllers = 5;
        if (((TScreenEndSeason.layoutPointer >= 0) && (TScreenEndSeason.layoutPointer < numControllers))) {
            TScreen.setActive(TScreenEndSeason.layouts[TScreenEndSeason.layoutPointer].getScreenName(), Empty.emptyString, true, returns1, new TransitionSideMenuPush().init());
            TScreenEndSeason.layouts[TScreenEndSeason.layoutPointer].activate();
            TScreenEndSeason.inLayout = true;
        } else if (TScreenEndSeason.layoutPointer > numControllers) {
            // The relocate message is tried only when the fuse output is exactly 1. If it is not
            // shown, the new season starts straight away.
            if (Generated.tFuseParamsShowRelocateOffer.output() == 1f) {
                if (!TScreenEndSeasonRelocate.tryShowMessage()) {
                    TScreenEndSeasonRelocate.startNewSeason();
                }
            } else {
                TScreenEndSeasonRelocate.startNewSeason();
            }
            TScreenEndSeason.screen = (TScreenEndSeason.screen).unload();
        }
        if ((goToNextStep1)) {
            UIScreenEndSeason.increaseReviewStep(1);
        }
        // Checked as the awards layout (index 2) opens.
        if (TScreenEndSeason.layoutPointer == 2) {
            GameState.player.checkSeasonAchievements();
        }
    }

    public static boolean onButtonContinue() {
        // While a layout is open, Continue is left to the layout itself.
        if (!TScreenEndSeason.inLayout) {
            goToNextLayout(0, true);
            return true;
        } else {
            return false;
        }
    }

    public static int hitGadget(String gadgetName, String context) {
        String gadgetName1 = gadgetName;
        String context1 = context;
        // An unconsumed Continue, Refresh and Back all fall through and are also forwarded to the
        // active layout.
        if (gadgetName1.compareTo(CONTINUE_MSG) == 0) {
            if ((onButtonContinue())) {
                return 0;
            }
        } else if (gadgetName1.compareTo(btnRefresh) == 0) {
            TScreenEndSeason.layouts[TScreenEndSeason.layoutPointer].refresh();
        } else if (gadgetName1.compareTo(btnBack) == 0) {
            TScreen.setActive(Empty.emptyString, Empty.emptyString, false, 1, new TransitionSideMenuPop().init());
        }
        if ((((TScreenEndSeason.layoutPointer >= 0) && (TScreenEndSeason.layoutPointer < 5)))) {
            TScreenEndSeason.layouts[TScreenEndSeason.layoutPointer].hitGadget(gadgetName1, context1);
        }
        return 0;
    }

    /**
     * Clearing inLayout lets the next Continue advance to the following layout.
     */
    public static void returnFromLayout() {
        TScreen.setActive(Empty.emptyString, Empty.emptyString, false, 1, new TransitionSideMenuPop().init());
        TScreenEndSeason.inLayout = false;
    }

}
