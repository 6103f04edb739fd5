package uk.seltedor.nsfc;

/**
 * Static state for the search screen and its three tabs: search results (tab 1), shortlist (tab 2)
 * and scouted players (tab 3). Each tab has a PlayerMap keyed by player position and a
 * SearchSquadListController that shows it.
 */
class TScreenSearch {

    static DOLControllerSearch dolController;

    static String shell;

    static ComboController comboController;
    static String highlightPlayerMsg;
    static int lastPosition;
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
    static SearchSquadListController scoutedList;
    static PlayerMap scoutedPlayers;
    static TScreen screen;
    static SearchSquadListController searchList;
    static PlayerMap searchPlayers;
    static SearchSquadListController shortlistedList;
    static PlayerMap shortlistedPlayers;
    static FormationUpsellController upsellController;
    static String upsellType;

    /**
     * Appends every player in the subtree to result and returns that same list. The order is left
     * subtree, right subtree, then this node, so it is not sorted by position. pn must not be
     * null.
     */
    public static PlayerList getAllPlayersFromMap(PlayerNode pn, PlayerList result) {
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
     * Fills list from the bucket for one position, or from the whole map when position is
     * negative. Returns false when the map is empty or has no bucket for the position; the caller
     * then reports zero found.
     */
    public static boolean setUpList(PlayerMap playerlist, SearchSquadListController list, int position) {
        if (playerlist.root == null) {
            return false;
        }
        if (position < 0) {
            boolean refresh = true;
            list.squad = getAllPlayersFromMap(playerlist.root, new PlayerList().init());
            list.updateTable(refresh);
            return true;
        } else if (playerlist.contains(position)) {
            // Reuses the existing squad list, so the controller keeps the same list object.
            if (list.squad != null) {
                list.squad.clear();
            } else {
                list.squad = new PlayerList().init();
            }
            list.squad.addAll(playerlist.get(position));
            list.updateTable(true);
            return true;
        } else {
            list.squad.clear();
            list.clear();
            return false;
        }
    }

    public static void setUpSearchList(int position) {
        if (setUpList(searchPlayers, searchList, position)) {
            UIScreenSearch.setPlayersFoundAmount(searchList.getValidEntriesCount());
        } else {
            UIScreenSearch.setPlayersFoundAmount(0);
        }
    }

    public static void setUpShortlistedList(int position) {
        if (setUpList(shortlistedPlayers, shortlistedList, position)) {
            UIScreenSearch.setShortlistedPlayersFoundAmount(shortlistedList.getValidEntriesCount());
        } else {
            UIScreenSearch.setShortlistedPlayersFoundAmount(0);
        }
    }

    public static void setUpScoutedList(int position) {
        if (setUpList(scoutedPlayers, scoutedList, position)) {
            UIScreenSearch.setScoutedPlayersFoundAmount(scoutedList.getValidEntriesCount());
        } else {
            UIScreenSearch.setScoutedPlayersFoundAmount(0);
        }
    }

    /**
     * refreshTab holds a refresh requested for tab 1 to 3. It is reset to -1 ("none") after one
     * rebuild.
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
        if (highlightPlayerMsg.compareTo(Empty.emptyString) != 0) {
            Post.send(highlightPlayerMsg, Empty.emptyString);
            highlightPlayerMsg = Empty.emptyString;
        }
    }

    /**
     * Only the bucket for the player's own position is searched. After a removal the list is
     * rebuilt with the given position filter, which may differ from the player's position.
     */
    public static boolean tryRemoveFromSearchList(PersonPlayer removingplayer, int position) {
        if (searchPlayers.contains(removingplayer.position) && searchPlayers.get(removingplayer.position).remove(removingplayer)) {
            setUpSearchList(position);
            return true;
        }
        return false;
    }

    public static boolean tryRemoveFromShortlistedList(PersonPlayer removingplayer, int position) {
        if (shortlistedPlayers.contains(removingplayer.position) && shortlistedPlayers.get(removingplayer.position).remove(removingplayer)) {
            setUpShortlistedList(position);
            return true;
        }
        return false;
    }

    public static boolean tryRemoveFromScoutedList(PersonPlayer removingplayer, int position) {
        if (scoutedPlayers.contains(removingplayer.position) && scoutedPlayers.get(removingplayer.position).remove(removingplayer)) {
            setUpScoutedList(position);
            return true;
        }
        return false;
    }

    public static void removeFromLists(PersonPlayer removingplayer) {
        tryRemoveFromSearchList(removingplayer, lastPosition);
        tryRemoveFromShortlistedList(removingplayer, lastPosition);
        tryRemoveFromScoutedList(removingplayer, lastPosition);
    }

    public static void profilePlayerNegotiation(PersonPlayer player, boolean success) {
        if (success) {
            removeFromLists(player);
        }
    }

    /**
     * Picks the upsell in priority order: lack-of-cover first, then weak cover, then the fallback
     * if that upsell is active. An empty type hides the upsell.
     */
    public static void updateUpsellType() {
        upsellController.reset();
        upsellType = upsellController.getLackCoverType(UpsellTypes.SEARCH_LACKCOVER_GENERAL, UpsellTypes.SEARCH_LACKCOVER_GK, UpsellTypes.SEARCH_LACKCOVER_D, UpsellTypes.SEARCH_LACKCOVER_M, UpsellTypes.SEARCH_LACKCOVER_F);
        String str = upsellType;
        if (str.compareTo(Empty.emptyString) == 0) {
            upsellType = upsellController.getWeakCoverType(UpsellTypes.SEARCH_WEAKCOVER_GENERAL, UpsellTypes.SEARCH_WEAKCOVER_GK, UpsellTypes.SEARCH_WEAKCOVER_D, UpsellTypes.SEARCH_WEAKCOVER_M, UpsellTypes.SEARCH_WEAKCOVER_F);
        }
        str = upsellType;
        if (str.compareTo(Empty.emptyString) == 0 && UpsellHelper.get().isUpsellActive(UpsellTypes.SEARCH_FALLBACK)) {
            upsellType = UpsellTypes.SEARCH_FALLBACK;
        }
        str = upsellType;
        if (str.compareTo(Empty.emptyString) != 0) {
            UIScreenSearch.showUpsell(UpsellHelper.get().getImage(upsellType), ClassLocale.lText(UpsellHelper.get().getTitle(upsellType), false, ClassLocale.llcodeNone), ClassLocale.lText(UpsellHelper.get().getDescription(upsellType), false, ClassLocale.llcodeNone));
            return;
        }
        UIScreenSearch.hideUpsell();
    }

    /**
     * Maps tab ids 1 to 3 to their lists. Any other id gives null, and callers use the result
     * without a check.
     */
    public static SearchSquadListController getListFromTab() {
        int currentTabId = UIScreenSearch.getTabId();
        if (currentTabId == 1) {
            return searchList;
        }
        if (currentTabId == 2) {
            return shortlistedList;
        }
        return currentTabId == 3 ? scoutedList : null;
    }

    /**
     * Called when coming back from a player's profile. If the player's row lies beyond the loaded
     * entries, the limit is raised so that the row gets loaded. The new limit is index plus the
     * load amount, rounded down to a multiple of the load amount. For example, index 23 and load
     * amount 10 give 33, then 30, which is always greater than the index. An index of -1 (player
     * not in the list) leaves the limit alone while the limit is not negative.
     */
    public static void returnFromProfilePlayer(PersonPlayer player) {
        updateUpsellType();
        SearchSquadListController list = getListFromTab();
        int index = list.filteredSquad.indexOf(player);
        if (index >= list.entryLimit) {
            float diff = Generated.tSearchListLoadAmount.output();
            list.entryLimit = (int) (((float) index) + diff);
            list.entryLimit = (int) (((float) list.entryLimit) - (((float) list.entryLimit) % diff));
            list.updateEntries((int) list.twkView.output(), true);
        }
        // Sent and cleared by the next update(), after any pending list rebuild, so the highlight
        // targets the rebuilt rows.
        highlightPlayerMsg = "profileplayer.highlightPlayer" + String.valueOf(player.id);
    }

    /**
     * Clears each map, or creates it on first use. This must run before the add methods, which
     * call clear() on the maps.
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
        dolController.close(doTransition);
    }

    public static void createScreen() {
        screen = TScreen.createScreen("search", Empty.emptyString);
        CardEngine.get().addListener("search", new SearchFaceListener().init());
        searchList = new SearchSquadListController().init("SearchSquadFace", Generated.tSearchSearchResultsScrollCap);
        shortlistedList = new SearchSquadListController().init("SearchShortlistSquadFace", Generated.tSearchShortlistScrollCap);
        scoutedList = new SearchSquadListController().init("SearchScoutedSquadFace", Generated.tSearchScoutResultsScrollCap);
    }

    /**
     * The search map gets every squad player from clubs of the given nation, other than the user's
     * own club. Shortlisted players are matched only within those clubs, so a shortlisted player
     * elsewhere is not listed.
     */
    public static void addSearchAndShortlistPlayers(int mynation) {
        int i;
        int len;
        PersonPlayer player;
        IntStack iStack;
        int sleni;
        searchPlayers.clear();
        shortlistedPlayers.clear();
        ClubList clist = TClub.glist;
        int sleno = clist.size();
        IntStackMap istack = new IntStackMap().init();
        StringNode p = GameState.player.listShortlisted.firstNode();
        // Shortlist entries are "playerId/clubId"; group the player ids by club
        while (p != null) {
            String[] val = StdLang.split(p.value(), "/");
            int ip = NumberParser.tryStrToInt(val[0]);
            int ic = NumberParser.tryStrToInt(val[1]);
            iStack = istack.get(ic);
            if (iStack == null) {
                iStack = new IntStack().init();
                istack.set(ic, iStack);
            }
            iStack.push(ip);
            p = p.nextNode();
        }
        for (int c = 0; c < sleno; c++) {
            TClub club = clist.get(c);
            if (club.id != GameState.player.clubid && club.nationid == mynation) {
                len = club.listSquad.size();
                iStack = istack.get(club.id);
                if (iStack != null) {
                    sleni = iStack.length();
                } else {
                    sleni = 0;
                }
                for (i = 0; i < len; i++) {
                    player = club.listSquad.get(i);
                    if (!searchPlayers.contains(player.position)) {
                        searchPlayers.set(player.position, new PlayerList().init());
                    }
                    searchPlayers.get(player.position).add(player);
                    if (iStack != null) {
                        // The break adds a player once even if their id appears more than once in
                        // the club's shortlist entries.
                        for (int s = 0; s < sleni; s++) {
                            if (iStack.get(s) == player.id) {
                                if (!shortlistedPlayers.contains(player.position)) {
                                    shortlistedPlayers.set(player.position, new PlayerList().init());
                                }
                                shortlistedPlayers.get(player.position).add(player);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects scouted players, meaning prospect 2 or 3. Retired ones are removed from the user's
     * squad itself. i and sleno are both decremented, so the next element, shifted into slot i, is
     * not skipped.
     */
    public static void addScoutedPlayers() {
        int i = 0;
        scoutedPlayers.clear();
        int sleno = GameState.player.listSquad.size();
        while (i < sleno) {
            PersonPlayer player = GameState.player.listSquad.get(i);
            if (player.prospect == 2 || player.prospect == 3) {
                if (player.isRetired()) {
                    GameState.player.listSquad.removeAt(i);
                    i--;
                    sleno--;
                } else {
                    if (!scoutedPlayers.contains(player.position)) {
                        scoutedPlayers.set(player.position, new PlayerList().init());
                    }
                    scoutedPlayers.get(player.position).add(player);
                }
            }
            i++;
        }
    }

    /**
     * lastPosition is reused by later refreshes and removals, so it must be set before the lists
     * are built.
     */
    public static void setUpLists(int position) {
        lastPosition = position;
        setUpSearchList(position);
        setUpShortlistedList(position);
        setUpScoutedList(position);
    }

    /**
     * Does nothing unless initializeDOLScreen succeeds. An empty returnScreen means returning to
     * the current shell.
     */
    public static void setUpScreen(String returnScreen, int position, int filter) {
        if (dolController.initializeDOLScreen()) {
            returnToScreen = returnScreen.compareTo(Empty.emptyString) == 0 ? GShell.getCurrent().name : returnScreen;
            searchList.initList("Search", new PlayerList().init(), "SearchList", true, shell);
            shortlistedList.initList("Search", new PlayerList().init(), "ShortlistList", true, shell);
            scoutedList.initList("Search", new PlayerList().init(), "ScoutResultsList", true, shell);
            comboController = new ComboController().init();
            comboController.setUp(ComboController.shell);
            FTUE.get().setContextHint("TransferTargets", 1, false);
            refreshTab = -1;
            upsellType = Empty.emptyString;
            highlightPlayerMsg = Empty.emptyString;
            // The maps must be cleared and refilled before setUpLists reads them.
            clearPlayers();
            addSearchAndShortlistPlayers(GameState.player.myclub.nationid);
            addScoutedPlayers();
            // Filter codes: 0 left, 1 centre, 2 right, 3 left+right, 4 left+centre, 5
            // right+centre, 6 all three. Any other value sets none.
            if (filter == 0) {
                UIScreenSearch.setFilterLeft(1);
            } else if (filter == 1) {
                UIScreenSearch.setFilterCentre(1);
            } else if (filter == 2) {
                UIScreenSearch.setFilterRight(1);
            } else if (filter == 3) {
                UIScreenSearch.setFilterLeft(1);
                UIScreenSearch.setFilterRight(1);
            } else if (filter == 4) {
                UIScreenSearch.setFilterLeft(1);
                UIScreenSearch.setFilterCentre(1);
            } else if (filter == 5) {
                UIScreenSearch.setFilterRight(1);
                UIScreenSearch.setFilterCentre(1);
            } else if (filter == 6) {
                UIScreenSearch.setFilterLeft(1);
                UIScreenSearch.setFilterRight(1);
                UIScreenSearch.setFilterCentre(1);
            }
            UIScreenSearch.setPositionCombo(position);
            setUpLists(position);
            updateUpsellType();
        }
    }

    /**
     * Syncs the shortlist map after the profile screen toggles the shortlist.
     * tryRemoveFromShortlistedList only runs when the player is no longer shortlisted. If that
     * removal succeeds while the shortlist tab is shown, the rebuild has already dropped the row,
     * so no row update is made.
     */
    public static void profilePlayerShortlist(PersonPlayer player) {
        boolean updatedEntry = false;
        if (GameState.player.isShortlisted(player.id) || !tryRemoveFromShortlistedList(player, lastPosition)) {
            // Still shortlisted: add the player to their position bucket once, without duplicating
            // an existing entry, then rebuild.
            if (GameState.player.isShortlisted(player.id)) {
                if (shortlistedPlayers.contains(player.position)) {
                    if (!shortlistedPlayers.get(player.position).contains(player)) {
                        updatedEntry = true;
                    }
                } else {
                    shortlistedPlayers.set(player.position, new PlayerList().init());
                    updatedEntry = true;
                }
                if (updatedEntry) {
                    shortlistedPlayers.get(player.position).add(player);
                }
                setUpShortlistedList(lastPosition);
            }
            updatedEntry = true;
        } else if (UIScreenSearch.getTabId() != 2) {
            updatedEntry = true;
        }
        if (updatedEntry) {
            getListFromTab().updateEntryByPlayerId(player.id);
        }
    }

    public static void onButtonTab() {
        // Entering tab 3 clears the "new scouted player found" flag.
        float newTab = Generated.tSearchCurrentTab.output();
        if (newTab == 2.0f) {
            FTUE.get().setContextHint("Shortlist", 1, false);
        } else if (newTab == 3.0f) {
            Generated.tPlayerSavedNewScoutedPlayerFound.value = 0.0f;
        }
        setUpLists((int) Generated.tSearchPositionComboSelected.output());
    }

    public static void onButtonUpsell() {
        UpsellHelper.get().openUpsell(upsellType);
    }

    /**
     * Only names starting with searchPrefix are handled here. Every message, handled or not, is
     * still passed to the controller, and the result is always 0.
     */
    public static int hitGadget(String gadgetName, String safeValue) {
        if (gadgetName.startsWith(searchPrefix)) {
            if (gadgetName.compareTo(btnClose) == 0) {
                onButtonClose(true);
            } else if (gadgetName.compareTo(btnTab) == 0) {
                onButtonTab();
            } else if (gadgetName.compareTo(btnUpdateFilters) == 0) {
                boolean refresh = true;
                UIScreenSearch.resetScrollTweaks();
                searchList.updateTable(refresh);
                shortlistedList.updateTable(refresh);
                scoutedList.updateTable(refresh);
                UIScreenSearch.setPlayersFoundAmount(searchList.getValidEntriesCount());
                UIScreenSearch.setShortlistedPlayersFoundAmount(shortlistedList.getValidEntriesCount());
                UIScreenSearch.setScoutedPlayersFoundAmount(scoutedList.getValidEntriesCount());
            } else if (gadgetName.compareTo(cmbOpen) == 0) {
                comboController.populateCombo(shell, safeValue);
                comboController.showCombo();
            } else if (gadgetName.compareTo(cmbClose) == 0) {
                comboController.hideCombo();
            } else if (gadgetName.compareTo(cmbSelectedPosition) == 0) {
                UIScreenSearch.resetScrollTweaks();
                setUpLists((int) Generated.tSearchPositionComboSelected.output());
                comboController.hideCombo();
            } else if (gadgetName.compareTo(cmbSelected) == 0) {
                UIScreenSearch.resetScrollTweaks();
                searchList.updateTable(true);
                shortlistedList.updateTable(true);
                scoutedList.updateTable(true);
                comboController.hideCombo();
                UIScreenSearch.setPlayersFoundAmount(searchList.getValidEntriesCount());
                UIScreenSearch.setShortlistedPlayersFoundAmount(shortlistedList.getValidEntriesCount());
                UIScreenSearch.setScoutedPlayersFoundAmount(scoutedList.getValidEntriesCount());
            } else if (gadgetName.compareTo(cmbView) == 0) {
                // Only the search list gets true; the other two get false.
                searchList.onChangeView((int) Generated.tSearchViewComboSelected.value, true);
                shortlistedList.onChangeView((int) Generated.tSearchViewComboSelected.value, false);
                scoutedList.onChangeView((int) Generated.tSearchViewComboSelected.value, false);
                comboController.hideCombo();
            } else if (gadgetName.compareTo(cmbFilter) == 0) {
                searchList.onComboFilter();
                shortlistedList.onComboFilter();
                scoutedList.onComboFilter();
            } else if (gadgetName.compareTo(updateSearchEntries) == 0) {
                searchList.addNextEntries(true);
            } else if (gadgetName.compareTo(updateShortlistedEntries) == 0) {
                shortlistedList.addNextEntries(true);
            } else if (gadgetName.compareTo(updateScoutedEntries) == 0) {
                scoutedList.addNextEntries(true);
            } else if (gadgetName.compareTo(btnViewPlayer) == 0) {
                getListFromTab().onRowClicked(NumberParser.tryStrToInt(safeValue), true, "search");
            } else if (gadgetName.compareTo(btnSort) == 0) {
                int ival0;
                int ival1;
                // The value is "a|b"; a missing second part defaults to 0. Only the search list is
                // called with true.
                String[] vals = StdLang.split(safeValue, "|");
                if (StdLang.length(vals) >= 2) {
                    ival0 = NumberParser.tryStrToInt(vals[0]);
                    ival1 = NumberParser.tryStrToInt(vals[1]);
                } else {
                    ival0 = NumberParser.tryStrToInt(vals[0]);
                    ival1 = 0;
                }
                searchList.onSortBy(ival0, true, ival1);
                shortlistedList.onSortBy(ival0, false, ival1);
                scoutedList.onSortBy(ival0, false, ival1);
            } else if (gadgetName.compareTo(btnSortSkill) == 0) {
                int ival0;
                int ival1;
                String[] vals = StdLang.split(safeValue, "|");
                if (StdLang.length(vals) >= 2) {
                    ival0 = NumberParser.tryStrToInt(vals[0]);
                    ival1 = NumberParser.tryStrToInt(vals[1]);
                } else {
                    ival0 = NumberParser.tryStrToInt(vals[0]);
                    ival1 = 0;
                }
                searchList.onSortBySkill(ival0, true, ival1);
                shortlistedList.onSortBySkill(ival0, false, ival1);
                scoutedList.onSortBySkill(ival0, false, ival1);
            } else if (gadgetName.compareTo(btnShortlist) == 0) {
                SearchSquadListController list = getListFromTab();
                // safeValue is a row index into the filtered list of the current tab.
                PersonPlayer player = list.filteredSquad.get(NumberParser.tryStrToInt(safeValue));
                if (GameState.player.isShortlisted(player.id)) {
                    GameState.player.removeFromShortlist(String.valueOf(player.id));
                    if (shortlistedPlayers.contains(player.position)) {
                        PlayerList arr = shortlistedPlayers.get(player.position);
                        int plen = arr.size();
                        // Removes every entry with this id. p and plen step back so the shifted
                        // element is not skipped.
                        for (int p = 0; p < plen; p++) {
                            if (arr.get(p).id == player.id) {
                                arr.removeAt(p);
                                p--;
                                plen--;
                            }
                        }
                    }
                } else {
                    GameState.player.addToShortlist(String.valueOf(player.id), String.valueOf(player.clubid));
                    if (!shortlistedPlayers.contains(player.position)) {
                        shortlistedPlayers.add(player.position, new PlayerList().init());
                    }
                    shortlistedPlayers.get(player.position).add(player);
                }
                // The shortlist tab is rebuilt on the next update() rather than here. The clicked
                // row is refreshed in place only on the search tab.
                refreshTab = 2;
                if (UIScreenSearch.getTabId() == 1) {
                    list.updateEntryByIndex(NumberParser.tryStrToInt(safeValue));
                }
            } else if (gadgetName.compareTo(btnUpsell) == 0) {
                onButtonUpsell();
            }
        }
        dolController.processMessage(gadgetName, safeValue);
        return 0;
    }
}
