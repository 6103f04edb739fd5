/*
 * Drives a screen that compares one player's profile against another squad member. setUpScreen
 * creates the screen on first use, pushes it onto an overlay layer, and fills slot 1 with the
 * given player and slot 2 with an automatically chosen similar teammate. The squad list and both
 * players are kept in static fields, so the handlers that later swap the second player or close
 * the overlay rely on setUpScreen having run first. Gadget hits are routed by name to those
 * handlers.
 */
package uk.seltedor.nsfc;

class ProfileCompareScreen {

    static c_ArrayList10 squadList;
    static c_Person_Player person1;
    static c_Person_Player person2;
    static String btnClose;
    static String btnComparePlayer;
    static c_TScreen screen;

    public static void createScreen() {
        screen = c_TScreen.m_CreateScreen("profilecompare", bb_empty.g_emptyString);
        c_CardEngine.m_Get().p_DisableDragAndDrop("profilecompare");
    }

    // Prefers a player matching both position and side, then position only, then any other player.
    public static c_Person_Player getBestSimilarPlayer(c_ArrayList10 profileCompareSquadList, c_Person_Player p) {
        // The sort key is a shared static, so it is set before sorting, and within each preference
        // tier the first match in sorted order wins.
        c_Person_Player.m_sortby = 26;
        c_Person_Player personPlayer2 = null;
        c_Person_Player personPlayer3 = null;
        profileCompareSquadList.p_Sort2(true, null);
        int num = profileCompareSquadList.p_Size();
        for (int i = 0; i < num; i++) {
            c_Person_Player personPlayer4 = profileCompareSquadList.p_Get6(i);
            // The compared player is skipped, so the result is null only when the squad holds no
            // one else.
            if (personPlayer4.m_id != p.m_id) {
                if (personPlayer3 == null) {
                    personPlayer3 = personPlayer4;
                }
                if (personPlayer4.p_PositionOk(p.m_position)) {
                    if (personPlayer2 == null) {
                        personPlayer2 = personPlayer4;
                    }
                    if (personPlayer4.p_SideOk(p.m_side)) {
                        return personPlayer4;
                    }
                }
            }
        }
        if (personPlayer2 != null) {
            return personPlayer2;
        }
        return personPlayer3;
    }

    public static void setUpScreen(c_Person_Player person) {
        if (screen == null) {
            createScreen();
        }
        c_GShell.m_Push2("OverlayLayer3", "profilecompare", false, true);
        person1 = person;
        squadList = bb_gamestate.g_player.p_GetSquad(true);
        person2 = getBestSimilarPlayer(squadList, person1);
        c_UIScreen_ProfileCompare.m_SetUpPlayerData(person1, 1);
        c_UIScreen_ProfileCompare.m_SetUpPlayerData(person2, 2);
        c_Person_Player.m_sortby = 7;
        // Stays 0 if no row matches the chosen player, so the first row is selected.
        int selectedIndex = 0;
        int size = squadList.p_Size();
        for (int i = 0; i < size; i++) {
            c_Person_Player p = squadList.p_Get6(i);
            c_UIScreen_ProfileCompare.m_AddToList(p, i);
            if (p.m_id == person2.m_id) {
                selectedIndex = i;
            }
        }
        c_UIScreen_ProfileCompare.m_SetSelectedIndex(selectedIndex, true);
    }

    /**
     * pos indexes the squadList stored by setUpScreen, in the same order the rows were added to
     * the list.
     */
    public static void onButtonComparePlayer(int pos) {
        c_Person_Player personPlayer = squadList.p_Get6(pos);
        person2 = personPlayer;
        c_UIScreen_ProfileCompare.m_SetUpPlayerData(personPlayer, 2);
        c_UIScreen_ProfileCompare.m_SetSelectedIndex(pos, false);
    }

    public static void onButtonClose(boolean force) {
        // A forced close pops the overlay at once; otherwise only the dialog state is set to
        // closing.
        if (force) {
            c_GShell.m_Pop("OverlayLayer3");
        } else {
            c_UIScreen_ProfileCompare.m_SetDialogState("closing");
        }
    }

    public static void hitGadget(String name, String arg) {
        if (name.compareTo(btnComparePlayer) == 0) {
            onButtonComparePlayer(bb_numberparser.g_TryStrToInt(arg));
        } else if (name.compareTo(btnClose) == 0) {
            onButtonClose(true);
        }
    }
}
