/*
 * Runs the end-of-season review as a sequence of five layout controllers (table, prize money,
 * awards, club awards, contracts), stepped through by layoutPointer. Each continue press advances
 * the pointer through goToNextLayout, which pushes the matching layout screen, while inLayout
 * blocks further advancing until returnFromLayout pops it. Gadget presses and returns from profile
 * overlays are passed to the current layout when the pointer is in range. Stepping past the last
 * layout starts the new season, possibly after a relocation offer, and unloads the screen.
 */
package uk.seltedor.nsfc;

class TScreenEndSeason {
    static String CONTINUE_MSG;
    /**
     * Index into layouts; it starts at -2 and is only valid as an index for values 0 to 4.
     */
    static int layoutPointer;

    static c_TScreen screen;

    static c_TLayout_EndSeason[] layouts;

    /**
     * True while a layout screen is pushed over this one; goToNextLayout sets it and
     * returnFromLayout clears it.
     */
    static boolean inLayout;

    static String ID;

    static String btnRefresh;

    static String btnBack;

    /**
     * Only returns from player or staff profiles refresh the current layout, and only while a
     * layout is shown and the pointer is valid.
     */
    public static void returnFromOverlay(String screenName) {
        String sn = screenName;
        if (((sn.compareTo("profileplayer") == 0) || (sn.compareTo("profilestaff") == 0))) {
            if ((TScreenEndSeason.inLayout)) {
                if ((((TScreenEndSeason.layoutPointer >= 0) && (TScreenEndSeason.layoutPointer < 5)))) {
                    TScreenEndSeason.layouts[TScreenEndSeason.layoutPointer].p_Refresh();
                }
            }
        }
    }

    public static void createScreen() {
        screen = c_TScreen.m_CreateScreen(ID, bb_empty.g_emptyString);
    }

    public static void setUpLayout(int controllerIdx) {
        int controllerIdx1 = controllerIdx;
        TScreenEndSeason.layouts[controllerIdx1].p_SetUp5();
    }

    /**
     * When forceFullLayouts is true, all five layouts are set up at once; otherwise they are only
     * constructed here. The season year shown is the current game year minus one.
     */
    public static void setUpScreen(boolean forceFullLayouts) {
        boolean fullLayouts = forceFullLayouts;
        if (screen == null) {
            createScreen();
        }
        c_TScreen.m_SetActive(ID, bb_empty.g_emptyString, false, 0, null);
        EndSeasonScreen.setReviewStep(0);
        EndSeasonScreen.setSeasonYear(bb_gamestate.g_player.m_date.p_GetYear() - 1);
        int numControllers = 5;
        TScreenEndSeason.layouts = new c_TLayout_EndSeason[numControllers];
        TScreenEndSeason.layouts[0] = new c_LayoutController_EndSeason_Table().m_LayoutController_EndSeason_Table_new();
        TScreenEndSeason.layouts[1] = new c_LayoutController_EndSeason_PrizeMoney().m_LayoutController_EndSeason_PrizeMoney_new();
        TScreenEndSeason.layouts[2] = new c_LayoutController_EndSeason_Awards().m_LayoutController_EndSeason_Awards_new();
        TScreenEndSeason.layouts[3] = new c_LayoutController_EndSeason_ClubAwards().m_LayoutController_EndSeason_ClubAwards_new();
        TScreenEndSeason.layouts[4] = new c_LayoutController_EndSeason_Contracts().m_LayoutController_EndSeason_Contracts_new();
        // Starting at -2 means the first advance lands on -1, which shows no layout, so the table
        // appears on the second advance.
        TScreenEndSeason.layoutPointer = 0 - 2;
        TScreenEndSeason.inLayout = false;
        if ((fullLayouts)) {
            for (int i = 0; i < numControllers; i++) {
                setUpLayout(i);
            }
        }
    }

    /**
     * From setup, the pointer goes to -1 (nothing shown), then 0 to 4 (layouts pushed with a
     * side-menu transition), then 5 (nothing shown), and 6 ends the season. The review step still
     * increases on every call when goToNextStep is true.
     */
    public static void goToNextLayout(int returns, boolean goToNextStep) {
        int returns1 = returns;
        boolean goToNextStep1 = goToNextStep;
        TScreenEndSeason.layoutPointer += 1;
        int numControllers = 5;
        if (((TScreenEndSeason.layoutPointer >= 0) && (TScreenEndSeason.layoutPointer < numControllers))) {
            c_TScreen.m_SetActive(TScreenEndSeason.layouts[TScreenEndSeason.layoutPointer].p_GetScreenName(), bb_empty.g_emptyString, true, returns1, new c_Transition_SideMenu_Push().m_Transition_SideMenu_Push_new());
            TScreenEndSeason.layouts[TScreenEndSeason.layoutPointer].p_Activate2();
            TScreenEndSeason.inLayout = true;
        } else if (TScreenEndSeason.layoutPointer > numControllers) {
            // The relocate message is tried only when the fuse parameter output equals 1; if it is
            // not shown, the new season starts directly. The screen field is then replaced with
            // whatever p_Unload returns.
            if (bb_generated.g_tFuseParams_ShowRelocateOffer.p_Output() == 1f) {
                if (!TScreen_EndSeason_Relocate.tryShowMessage()) {
                    TScreen_EndSeason_Relocate.startNewSeason();
                }
            } else {
                TScreen_EndSeason_Relocate.startNewSeason();
            }
            TScreenEndSeason.screen = (TScreenEndSeason.screen).p_Unload();
        }
        if ((goToNextStep1)) {
            EndSeasonScreen.increaseReviewStep(1);
        }
        // Runs once per review, right after the awards layout at index 2 is activated.
        if (TScreenEndSeason.layoutPointer == 2) {
            bb_gamestate.g_player.p_CheckSeasonAchievements();
        }
    }

    /**
     * Returns false without advancing while a layout is open, so hitGadget then passes the
     * continue message on to that layout.
     */
    public static boolean onButtonContinue() {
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
        if (gadgetName1.compareTo(CONTINUE_MSG) == 0) {
            if ((onButtonContinue())) {
                return 0;
            }
        } else if (gadgetName1.compareTo(btnRefresh) == 0) {
            // Refresh and back also fall through, so the gadget is passed on to the current layout
            // below.
            TScreenEndSeason.layouts[TScreenEndSeason.layoutPointer].p_Refresh();
        } else if (gadgetName1.compareTo(btnBack) == 0) {
            c_TScreen.m_SetActive(bb_empty.g_emptyString, bb_empty.g_emptyString, false, 1, new c_Transition_SideMenu_Pop().m_Transition_SideMenu_Pop_new());
        }
        if ((((TScreenEndSeason.layoutPointer >= 0) && (TScreenEndSeason.layoutPointer < 5)))) {
            TScreenEndSeason.layouts[TScreenEndSeason.layoutPointer].p_HitGadget(gadgetName1, context1);
        }
        return 0;
    }

    public static void returnFromLayout() {
        c_TScreen.m_SetActive(bb_empty.g_emptyString, bb_empty.g_emptyString, false, 1, new c_Transition_SideMenu_Pop().m_Transition_SideMenu_Pop_new());
        TScreenEndSeason.inLayout = false;
    }

}
