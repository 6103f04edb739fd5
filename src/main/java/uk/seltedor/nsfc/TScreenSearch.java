/*
 * Runs the player search screen: it keeps three position-keyed player maps (players at other clubs
 * of the user's nation, the user's shortlist, and scouted prospects from the user's own squad) and
 * copies the bucket for the chosen position into one list controller per tab. createScreen builds
 * the three controllers, and setUpScreen must come after it because it initialises them, rebuilds
 * the maps and then calls setUpLists. hitGadget handles UI messages: a shortlist toggle sets
 * refreshTab, and returnFromProfilePlayer queues highlightPlayerMsg, so the next update() does
 * that work once. lastPosition holds the last position filter, so later removals and refreshes
 * rebuild tables for the same view.
 */
package uk.seltedor.nsfc;

class TScreenSearch {

    static c_DOLController_Search dolController;

    static String shell;

    static c_ComboController comboController;
    static String highlightPlayerMsg;
    /**
     * Position passed to the last setUpLists call; removals and deferred refreshes rebuild the
     * tables for this position, where a negative value means every position.
     */
    static int lastPosition;
    /**
     * Tab whose table update() should rebuild on its next call: 1 is search, 2 is shortlist, 3 is
     * scouted. update() sets it back to -1, so each request is handled once.
     */
    static int refreshTab;
    static String returnToScreen;
    static String btnClose;
    static String btnShortlist;
    static String btnSort;
    static String btnSortSkill;
    static String btnTab;
    static String btnUpdateFilters;
    static String btnUpsell;
    static String btnViewPlayer;
    static String cmbClose;
    static String cmbFilter;
    static String cmbOpen;
    static String cmbSelected;
    static String cmbSelectedPosition;
    static String cmbView;
    static String searchPrefix;
    static String updateScoutedEntries;
    static String updateSearchEntries;
    static String updateShortlistedEntries;
    static c_SearchSquadListController scoutedList;
    static PlayerMap scoutedPlayers;
    static c_TScreen screen;
    static c_SearchSquadListController searchList;
    static PlayerMap searchPlayers;
    static c_SearchSquadListController shortlistedList;
    static PlayerMap shortlistedPlayers;
    static c_FormationUpsellController upsellController;
    static String upsellType;

    /**
     * Walks the tree from pn and appends to result the left subtree's players, then the right
     * subtree's, then this node's own list. A node's players therefore come after both of its
     * subtrees, not in key order. pn must not be null, and result is both filled and returned, so
     * callers pass a new list.
     */
    public static c_ArrayList10 getAllPlayersFromMap(PlayerNode pn, c_ArrayList10 result) {
        if (pn.left != null) {
            getAllPlayersFromMap(pn.left, result);
        }
        if (pn.right != null) {
            getAllPlayersFromMap(pn.right, result);
        }
        result.addAll(pn.value());
        return result;
    }

    /**
     * Fills list.m_squad from playerlist and redraws the table, returning whether the map had
     * players to show. A negative position gathers every bucket into a new list. A known position
     * clears the existing list, or creates one, and copies that bucket into it. For example, with
     * {1:[A], 2:[B,C]} and position 2, m_squad becomes [B,C]. An empty map returns false and
     * leaves the list as it was.
     */
    public static boolean setUpList(PlayerMap playerlist, c_SearchSquadListController list, int position) {
        if (playerlist.root == null) {
            return false;
        }
        if (position < 0) {
            boolean refresh = true;
            list.m_squad = getAllPlayersFromMap(playerlist.root, new c_ArrayList10().m_ArrayList_new());
            list.updateTable(refresh);
            return true;
        } else if (playerlist.contains(position)) {
            if (list.m_squad != null) {
                list.m_squad.p_Clear();
            } else {
                list.m_squad = new c_ArrayList10().m_ArrayList_new();
            }
            list.m_squad.addAll(playerlist.get(position));
            list.updateTable(true);
            return true;
        } else {
            list.m_squad.p_Clear();
            list.p_Clear();
            return false;
        }
    }

    /**
     * Rebuilds the search table and shows its valid entry count. The count is 0 when setUpList
     * found nothing to show.
     */
    public static void setUpSearchList(int position) {
        if (setUpList(searchPlayers, searchList, position)) {
            c_UIScreen_Search.m_SetPlayersFoundAmount(searchList.p_GetValidEntriesCount());
        } else {
            c_UIScreen_Search.m_SetPlayersFoundAmount(0);
        }
    }

    public static void setUpShortlistedList(int position) {
        if (setUpList(shortlistedPlayers, shortlistedList, position)) {
            c_UIScreen_Search.m_SetShortlistedPlayersFoundAmount(shortlistedList.p_GetValidEntriesCount());
        } else {
            c_UIScreen_Search.m_SetShortlistedPlayersFoundAmount(0);
        }
    }

    public static void setUpScoutedList(int position) {
        if (setUpList(scoutedPlayers, scoutedList, position)) {
            c_UIScreen_Search.m_SetScoutedPlayersFoundAmount(scoutedList.p_GetValidEntriesCount());
        } else {
            c_UIScreen_Search.m_SetScoutedPlayersFoundAmount(0);
        }
    }

    /**
     * Runs at most one deferred table rebuild and sends at most one pending highlight message.
     * Both are done here rather than at the point of request, so they happen once the screen is
     * showing again.
     */
    public static void update() {
        if (refreshTab == 1) {
            setUpSearchList(lastPosition);
            refreshTab = -1;
        } else if (refreshTab == 2) {
            setUpShortlistedList(lastPosition);
            refreshTab = -1;
        } else if (refreshTab == 3) {
            setUpScoutedList(lastPosition);
            refreshTab = -1;
        }
        // Relies on setUpScreen having set highlightPlayerMsg to the empty string, because
        // compareTo is called on it directly. The message is cleared after sending, so it goes out
        // only once.
        if (highlightPlayerMsg.compareTo(bb_empty.g_emptyString) != 0) {
            Post.send(highlightPlayerMsg, bb_empty.g_emptyString);
            highlightPlayerMsg = bb_empty.g_emptyString;
        }
    }

    /**
     * Looks up the bucket for the player's own position, whatever position the table shows, and
     * redraws the table for the given position only when the player was actually removed from that
     * bucket.
     */
    public static boolean tryRemoveFromSearchList(c_Person_Player removingplayer, int position) {
        if (searchPlayers.contains(removingplayer.m_position) && searchPlayers.get(removingplayer.m_position).p_Remove6(removingplayer)) {
            setUpSearchList(position);
            return true;
        }
        return false;
    }

    public static boolean tryRemoveFromShortlistedList(c_Person_Player removingplayer, int position) {
        if (shortlistedPlayers.contains(removingplayer.m_position) && shortlistedPlayers.get(removingplayer.m_position).p_Remove6(removingplayer)) {
            setUpShortlistedList(position);
            return true;
        }
        return false;
    }

    public static boolean tryRemoveFromScoutedList(c_Person_Player removingplayer, int position) {
        if (scoutedPlayers.contains(removingplayer.m_position) && scoutedPlayers.get(removingplayer.m_position).p_Remove6(removingplayer)) {
            setUpScoutedList(position);
            return true;
        }
        return false;
    }

    /**
     * All three removals use lastPosition, so each table redraws for the position currently
     * selected on the screen.
     */
    public static void removeFromLists(c_Person_Player removingplayer) {
        tryRemoveFromSearchList(removingplayer, lastPosition);
        tryRemoveFromShortlistedList(removingplayer, lastPosition);
        tryRemoveFromScoutedList(removingplayer, lastPosition);
    }

    /**
     * Only a successful negotiation takes the player out of the search, shortlist and scouted
     * maps.
     */
    public static void profilePlayerNegotiation(c_Person_Player player, boolean success) {
        if (success) {
            removeFromLists(player);
        }
    }

    /**
     * Picks one upsell in priority order: a lack-of-cover type, then a weak-cover type, then the
     * search fallback if that upsell is active. An empty string at each stage means "none found".
     * The controller is reset first so the cover checks start from fresh state. The result also
     * decides which upsell onButtonUpsell opens.
     */
    public static void updateUpsellType() {
        upsellController.p_Reset3();
        upsellType = upsellController.p_GetLackCoverType(c_UpsellTypes.m_SEARCH_LACKCOVER_GENERAL, c_UpsellTypes.m_SEARCH_LACKCOVER_GK, c_UpsellTypes.m_SEARCH_LACKCOVER_D, c_UpsellTypes.m_SEARCH_LACKCOVER_M, c_UpsellTypes.m_SEARCH_LACKCOVER_F);
        String str = upsellType;
        if (str.compareTo(bb_empty.g_emptyString) == 0) {
            upsellType = upsellController.p_GetWeakCoverType(c_UpsellTypes.m_SEARCH_WEAKCOVER_GENERAL, c_UpsellTypes.m_SEARCH_WEAKCOVER_GK, c_UpsellTypes.m_SEARCH_WEAKCOVER_D, c_UpsellTypes.m_SEARCH_WEAKCOVER_M, c_UpsellTypes.m_SEARCH_WEAKCOVER_F);
        }
        str = upsellType;
        if (str.compareTo(bb_empty.g_emptyString) == 0 && c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_SEARCH_FALLBACK)) {
            upsellType = c_UpsellTypes.m_SEARCH_FALLBACK;
        }
        str = upsellType;
        // A chosen type shows its image with localised title and description. If no type was
        // chosen, the upsell is hidden.
        if (str.compareTo(bb_empty.g_emptyString) != 0) {
            c_UIScreen_Search.m_ShowUpsell(c_UpsellHelper.m_Get().p_GetImage(upsellType), bb_class_locale.g_LText(c_UpsellHelper.m_Get().p_GetTitle(upsellType), false, bb_class_locale.g_LLCODE_NONE), bb_class_locale.g_LText(c_UpsellHelper.m_Get().p_GetDescription(upsellType), false, bb_class_locale.g_LLCODE_NONE));
            return;
        }
        c_UIScreen_Search.m_HideUpsell();
    }

    /**
     * Maps the UI tab id to its controller (1 search, 2 shortlist, 3 scouted). Any other id gives
     * null, and the callers in this class use the result without a null check.
     */
    public static c_SearchSquadListController getListFromTab() {
        int currentTabId = c_UIScreen_Search.m_GetTabId();
        if (currentTabId == 1) {
            return searchList;
        }
        if (currentTabId == 2) {
            return shortlistedList;
        }
        return currentTabId == 3 ? scoutedList : null;
    }

    /**
     * Recomputes the upsell, then makes sure the returning player's row is loaded in the current
     * tab's table before the highlight is asked for.
     */
    public static void returnFromProfilePlayer(c_Person_Player player) {
        updateUpsellType();
        c_SearchSquadListController list = getListFromTab();
        int index = list.m_filteredSquad.p_IndexOf(player);
        // Rows at or beyond m_entryLimit are not loaded yet, so the limit is raised past index and
        // rounded down to a multiple of the load amount. For example, index 25 with a load amount
        // of 10 gives 35, then 35 - 5 = 30, which covers index 25.
        if (index >= list.m_entryLimit) {
            float diff = bb_generated.g_tSearch_ListLoadAmount.p_Output();
            list.m_entryLimit = (int) (((float) index) + diff);
            list.m_entryLimit = (int) (((float) list.m_entryLimit) - (((float) list.m_entryLimit) % diff));
            list.p_UpdateEntries((int) list.m_twk_View.p_Output(), true);
        }
        // Sent by the next update() rather than now, after the entries have been updated.
        highlightPlayerMsg = "profileplayer.highlightPlayer" + String.valueOf(player.m_id);
    }

    /**
     * After this all three maps exist and are empty. addSearchAndShortlistPlayers and
     * addScoutedPlayers call clear() on them directly, so they depend on this having run first.
     */
    public static void clearPlayers() {
        PlayerMap playerMap = searchPlayers;
        if (playerMap != null) {
            playerMap.clear();
        } else {
            searchPlayers = new PlayerMap().init();
        }
        playerMap = shortlistedPlayers;
        if (playerMap != null) {
            playerMap.clear();
        } else {
            shortlistedPlayers = new PlayerMap().init();
        }
        playerMap = scoutedPlayers;
        if (playerMap != null) {
            playerMap.clear();
        } else {
            scoutedPlayers = new PlayerMap().init();
        }
    }

    public static void onButtonClose(boolean doTransition) {
        dolController.p_Close(doTransition);
    }

    /**
     * Registers the search card listener and creates the three table controllers, each with its
     * own face name and scroll cap tweak. setUpScreen initialises these controllers later.
     */
    public static void createScreen() {
        screen = c_TScreen.m_CreateScreen("search", bb_empty.g_emptyString);
        c_CardEngine.m_Get().p_AddListener2("search", new c_SearchFaceListener().m_SearchFaceListener_new());
        searchList = new c_SearchSquadListController().m_SearchSquadListController_new("SearchSquadFace", bb_generated.g_tSearch_SearchResultsScrollCap);
        shortlistedList = new c_SearchSquadListController().m_SearchSquadListController_new("SearchShortlistSquadFace", bb_generated.g_tSearch_ShortlistScrollCap);
        scoutedList = new c_SearchSquadListController().m_SearchSquadListController_new("SearchScoutedSquadFace", bb_generated.g_tSearch_ScoutResultsScrollCap);
    }

    /**
     * Rebuilds the search and shortlist maps from every club of the given nation except the user's
     * own. Every squad player goes into searchPlayers under their position. A player also goes
     * into shortlistedPlayers when a shortlist entry names both their id and their club.
     * Shortlisted players at clubs outside this set are never added.
     */
    public static void addSearchAndShortlistPlayers(int mynation) {
        int i;
        int len;
        c_Person_Player player;
        c_IntStack iStack;
        int sleni;
        searchPlayers.clear();
        shortlistedPlayers.clear();
        c_ArrayList8 clist = c_TClub.m_glist;
        int sleno = clist.p_Size();
        IntStackMap istack = new IntStackMap().init();
        c_Node18 p = bb_gamestate.g_player.m_list_shortlisted.p_FirstNode();
        // Shortlist entries are "playerId/clubId"; group the player ids by club
        while (p != null) {
            // For example, entries "17/4" and "22/4" leave club 4 with the id stack [17, 22].
            String[] val = bb_std_lang.split(p.p_Value(), "/");
            int ip = bb_numberparser.g_TryStrToInt(val[0]);
            int ic = bb_numberparser.g_TryStrToInt(val[1]);
            iStack = istack.get(ic);
            if (iStack == null) {
                iStack = new c_IntStack().m_IntStack_new2();
                istack.set(ic, iStack);
            }
            iStack.p_Push45(ip);
            p = p.p_NextNode();
        }
        for (int c = 0; c < sleno; c++) {
            c_TClub club = clist.p_Get6(c);
            // The user's club and clubs of other nations are skipped entirely, for both maps.
            if (club.m_id != bb_gamestate.g_player.m_clubid && club.m_nationid == mynation) {
                len = club.m_list_squad.p_Size();
                iStack = istack.get(club.m_id);
                if (iStack != null) {
                    sleni = iStack.p_Length2();
                } else {
                    sleni = 0;
                }
                for (i = 0; i < len; i++) {
                    player = club.m_list_squad.p_Get6(i);
                    if (!searchPlayers.contains(player.m_position)) {
                        searchPlayers.set(player.m_position, new c_ArrayList10().m_ArrayList_new());
                    }
                    searchPlayers.get(player.m_position).p_Add21(player);
                    if (iStack != null) {
                        // Linear scan of this club's shortlisted ids. The break stops a player
                        // from being added twice when the same id appears twice in the stack.
                        for (int s = 0; s < sleni; s++) {
                            if (iStack.p_Get6(s) == player.m_id) {
                                if (!shortlistedPlayers.contains(player.m_position)) {
                                    shortlistedPlayers.set(player.m_position, new c_ArrayList10().m_ArrayList_new());
                                }
                                shortlistedPlayers.get(player.m_position).p_Add21(player);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds scoutedPlayers from the user's own squad, taking players whose prospect value is 2
     * or 3. Retired players of those kinds are removed from the squad itself as a side effect.
     */
    public static void addScoutedPlayers() {
        int i = 0;
        scoutedPlayers.clear();
        int sleno = bb_gamestate.g_player.m_list_squad.p_Size();
        while (i < sleno) {
            c_Person_Player player = bb_gamestate.g_player.m_list_squad.p_Get6(i);
            if (player.m_prospect == 2 || player.m_prospect == 3) {
                if (player.p_IsRetired()) {
                    // Removing shifts later players down one place, so i and sleno are both
                    // lowered. After the i++ below, the loop then looks at the player who moved
                    // into this slot instead of skipping it.
                    bb_gamestate.g_player.m_list_squad.p_RemoveAt(i);
                    i--;
                    sleno--;
                } else {
                    if (!scoutedPlayers.contains(player.m_position)) {
                        scoutedPlayers.set(player.m_position, new c_ArrayList10().m_ArrayList_new());
                    }
                    scoutedPlayers.get(player.m_position).p_Add21(player);
                }
            }
            i++;
        }
    }

    /**
     * Records the position first, so later removals and deferred refreshes use the same filter as
     * the tables built here.
     */
    public static void setUpLists(int position) {
        lastPosition = position;
        setUpSearchList(position);
        setUpShortlistedList(position);
        setUpScoutedList(position);
    }

    /**
     * Runs only when the DOL screen initialises. It prepares the controllers with empty lists,
     * resets the deferred-work state, rebuilds all player maps, applies the filter and position,
     * and finally fills the tables and the upsell. The maps must be rebuilt before setUpLists,
     * because setUpLists reads them.
     */
    public static void setUpScreen(String returnScreen, int position, int filter) {
        if (dolController.p_InitializeDOLScreen()) {
            // An empty returnScreen falls back to the name of the current shell.
            returnToScreen = returnScreen.compareTo(bb_empty.g_emptyString) == 0 ? c_GShell.m_GetCurrent2().name : returnScreen;
            searchList.p_Init5("Search", new c_ArrayList10().m_ArrayList_new(), "SearchList", true, shell);
            shortlistedList.p_Init5("Search", new c_ArrayList10().m_ArrayList_new(), "ShortlistList", true, shell);
            scoutedList.p_Init5("Search", new c_ArrayList10().m_ArrayList_new(), "ScoutResultsList", true, shell);
            comboController = new c_ComboController().initComboController();
            comboController.p_SetUp4(c_ComboController.m_SHELL);
            c_FTUE.m_Get().p_SetContextHint("TransferTargets", 1, false);
            refreshTab = -1;
            upsellType = bb_empty.g_emptyString;
            highlightPlayerMsg = bb_empty.g_emptyString;
            clearPlayers();
            addSearchAndShortlistPlayers(bb_gamestate.g_player.m_myclub.m_nationid);
            addScoutedPlayers();
            // Filter values 0 to 2 set one of left, centre or right. 3 sets left and right, 4 sets
            // left and centre, 5 sets right and centre, and 6 sets all three. Any other value sets
            // none of them.
            if (filter == 0) {
                c_UIScreen_Search.m_SetFilterLeft(1);
            } else if (filter == 1) {
                c_UIScreen_Search.m_SetFilterCentre(1);
            } else if (filter == 2) {
                c_UIScreen_Search.m_SetFilterRight(1);
            } else if (filter == 3) {
                c_UIScreen_Search.m_SetFilterLeft(1);
                c_UIScreen_Search.m_SetFilterRight(1);
            } else if (filter == 4) {
                c_UIScreen_Search.m_SetFilterLeft(1);
                c_UIScreen_Search.m_SetFilterCentre(1);
            } else if (filter == 5) {
                c_UIScreen_Search.m_SetFilterRight(1);
                c_UIScreen_Search.m_SetFilterCentre(1);
            } else if (filter == 6) {
                c_UIScreen_Search.m_SetFilterLeft(1);
                c_UIScreen_Search.m_SetFilterRight(1);
                c_UIScreen_Search.m_SetFilterCentre(1);
            }
            c_UIScreen_Search.m_SetPositionCombo(position);
            setUpLists(position);
            updateUpsellType();
        }
    }

    /**
     * Brings the shortlist map in line with the player's current shortlist state, then refreshes
     * that player's row on the visible tab. Because of short-circuiting, the removal is tried only
     * when the player is no longer shortlisted.
     */
    public static void profilePlayerShortlist(c_Person_Player player) {
        boolean updatedEntry = false;
        if (bb_gamestate.g_player.p_IsShortlisted(player.m_id) || !tryRemoveFromShortlistedList(player, lastPosition)) {
            // Still shortlisted: the player is added to their position bucket unless already
            // there, and the shortlist table is always rebuilt.
            if (bb_gamestate.g_player.p_IsShortlisted(player.m_id)) {
                if (shortlistedPlayers.contains(player.m_position)) {
                    if (!shortlistedPlayers.get(player.m_position).contains(player)) {
                        updatedEntry = true;
                    }
                } else {
                    shortlistedPlayers.set(player.m_position, new c_ArrayList10().m_ArrayList_new());
                    updatedEntry = true;
                }
                if (updatedEntry) {
                    shortlistedPlayers.get(player.m_position).p_Add21(player);
                }
                setUpShortlistedList(lastPosition);
            }
            updatedEntry = true;
        } else if (c_UIScreen_Search.m_GetTabId() != 2) {
            updatedEntry = true;
        }
        if (updatedEntry) {
            getListFromTab().p_UpdateEntryByPlayerId(player.m_id);
        }
    }

    /**
     * Tab 2 records the shortlist context hint, and tab 3 clears the new-scouted-player flag. All
     * tables are then rebuilt for the position chosen in the combo.
     */
    public static void onButtonTab() {
        float newTab = bb_generated.g_tSearch_CurrentTab.p_Output();
        if (newTab == 2.0f) {
            c_FTUE.m_Get().p_SetContextHint("Shortlist", 1, false);
        } else if (newTab == 3.0f) {
            bb_generated.g_tPlayerSaved_NewScoutedPlayerFound.m_value = 0.0f;
        }
        setUpLists((int) bb_generated.g_tSearch_PositionComboSelected.p_Output());
    }

    public static void onButtonUpsell() {
        c_UpsellHelper.m_Get().p_OpenUpsell(upsellType);
    }

    /**
     * Handles only gadget names that start with searchPrefix. Every message, handled or not, is
     * then passed on to dolController. The return value is always 0.
     */
    public static int hitGadget(String gadgetName, String safeValue) {
        if (gadgetName.startsWith(searchPrefix)) {
            if (gadgetName.compareTo(btnClose) == 0) {
                onButtonClose(true);
            } else if (gadgetName.compareTo(btnTab) == 0) {
                onButtonTab();
            } else if (gadgetName.compareTo(btnUpdateFilters) == 0) {
                // Filter change: scroll tweaks are reset, all three tables are redrawn from their
                // current lists, and all three counts are updated.
                boolean refresh = true;
                c_UIScreen_Search.m_ResetScrollTweaks();
                searchList.updateTable(refresh);
                shortlistedList.updateTable(refresh);
                scoutedList.updateTable(refresh);
                c_UIScreen_Search.m_SetPlayersFoundAmount(searchList.p_GetValidEntriesCount());
                c_UIScreen_Search.m_SetShortlistedPlayersFoundAmount(shortlistedList.p_GetValidEntriesCount());
                c_UIScreen_Search.m_SetScoutedPlayersFoundAmount(scoutedList.p_GetValidEntriesCount());
            } else if (gadgetName.compareTo(cmbOpen) == 0) {
                comboController.p_PopulateCombo(shell, safeValue);
                comboController.showCombo();
            } else if (gadgetName.compareTo(cmbClose) == 0) {
                comboController.hideCombo();
            } else if (gadgetName.compareTo(cmbSelectedPosition) == 0) {
                c_UIScreen_Search.m_ResetScrollTweaks();
                setUpLists((int) bb_generated.g_tSearch_PositionComboSelected.p_Output());
                comboController.hideCombo();
            } else if (gadgetName.compareTo(cmbSelected) == 0) {
                c_UIScreen_Search.m_ResetScrollTweaks();
                searchList.updateTable(true);
                shortlistedList.updateTable(true);
                scoutedList.updateTable(true);
                comboController.hideCombo();
                c_UIScreen_Search.m_SetPlayersFoundAmount(searchList.p_GetValidEntriesCount());
                c_UIScreen_Search.m_SetShortlistedPlayersFoundAmount(shortlistedList.p_GetValidEntriesCount());
                c_UIScreen_Search.m_SetScoutedPlayersFoundAmount(scoutedList.p_GetValidEntriesCount());
            } else if (gadgetName.compareTo(cmbView) == 0) {
                // Only the search list gets true as the second argument. The other two lists get
                // false.
                searchList.p_OnChangeView((int) bb_generated.g_tSearch_ViewComboSelected.m_value, true);
                shortlistedList.p_OnChangeView((int) bb_generated.g_tSearch_ViewComboSelected.m_value, false);
                scoutedList.p_OnChangeView((int) bb_generated.g_tSearch_ViewComboSelected.m_value, false);
                comboController.hideCombo();
            } else if (gadgetName.compareTo(cmbFilter) == 0) {
                searchList.p_OnComboFilter();
                shortlistedList.p_OnComboFilter();
                scoutedList.p_OnComboFilter();
            } else if (gadgetName.compareTo(updateSearchEntries) == 0) {
                searchList.p_AddNextEntries(true);
            } else if (gadgetName.compareTo(updateShortlistedEntries) == 0) {
                shortlistedList.p_AddNextEntries(true);
            } else if (gadgetName.compareTo(updateScoutedEntries) == 0) {
                scoutedList.p_AddNextEntries(true);
            } else if (gadgetName.compareTo(btnViewPlayer) == 0) {
                // safeValue is parsed as the row number clicked in the current tab's table.
                getListFromTab().p_OnRowClicked(bb_numberparser.g_TryStrToInt(safeValue), true, "search");
            } else if (gadgetName.compareTo(btnSort) == 0) {
                int ival0;
                int ival1;
                // safeValue is "first|second", for example "3|1" gives 3 and 1. With no separator,
                // only the first number is used and the second is 0. Only the search list gets
                // true.
                String[] vals = bb_std_lang.split(safeValue, "|");
                if (bb_std_lang.length(vals) >= 2) {
                    ival0 = bb_numberparser.g_TryStrToInt(vals[0]);
                    ival1 = bb_numberparser.g_TryStrToInt(vals[1]);
                } else {
                    ival0 = bb_numberparser.g_TryStrToInt(vals[0]);
                    ival1 = 0;
                }
                searchList.p_OnSortBy(ival0, true, ival1);
                shortlistedList.p_OnSortBy(ival0, false, ival1);
                scoutedList.p_OnSortBy(ival0, false, ival1);
            } else if (gadgetName.compareTo(btnSortSkill) == 0) {
                int ival0;
                int ival1;
                String[] vals = bb_std_lang.split(safeValue, "|");
                if (bb_std_lang.length(vals) >= 2) {
                    ival0 = bb_numberparser.g_TryStrToInt(vals[0]);
                    ival1 = bb_numberparser.g_TryStrToInt(vals[1]);
                } else {
                    ival0 = bb_numberparser.g_TryStrToInt(vals[0]);
                    ival1 = 0;
                }
                searchList.p_OnSortBySkill(ival0, true, ival1);
                shortlistedList.p_OnSortBySkill(ival0, false, ival1);
                scoutedList.p_OnSortBySkill(ival0, false, ival1);
            } else if (gadgetName.compareTo(btnShortlist) == 0) {
                c_SearchSquadListController list = getListFromTab();
                // safeValue is the row number in the current tab's filtered squad. The player
                // found there is switched on or off the game shortlist and in shortlistedPlayers.
                c_Person_Player player = list.m_filteredSquad.p_Get6(bb_numberparser.g_TryStrToInt(safeValue));
                if (bb_gamestate.g_player.p_IsShortlisted(player.m_id)) {
                    bb_gamestate.g_player.p_RemoveFromShortlist(String.valueOf(player.m_id));
                    if (shortlistedPlayers.contains(player.m_position)) {
                        c_ArrayList10 arr = shortlistedPlayers.get(player.m_position);
                        int plen = arr.p_Size();
                        // Removes every entry with this id. p and plen are lowered after each
                        // removal so the element that shifts into slot p is still checked.
                        for (int p = 0; p < plen; p++) {
                            if (arr.p_Get6(p).m_id == player.m_id) {
                                arr.p_RemoveAt(p);
                                p--;
                                plen--;
                            }
                        }
                    }
                } else {
                    bb_gamestate.g_player.p_AddToShortlist(String.valueOf(player.m_id), String.valueOf(player.m_clubid));
                    if (!shortlistedPlayers.contains(player.m_position)) {
                        shortlistedPlayers.add(player.m_position, new c_ArrayList10().m_ArrayList_new());
                    }
                    shortlistedPlayers.get(player.m_position).p_Add21(player);
                }
                // The shortlist table is rebuilt by the next update() rather than now. On the
                // search tab, the toggled row is also refreshed at once.
                refreshTab = 2;
                if (c_UIScreen_Search.m_GetTabId() == 1) {
                    list.p_UpdateEntryByIndex(bb_numberparser.g_TryStrToInt(safeValue));
                }
            } else if (gadgetName.compareTo(btnUpsell) == 0) {
                onButtonUpsell();
            }
        }
        dolController.p_ProcessMessage(gadgetName, safeValue);
        return 0;
    }
}
