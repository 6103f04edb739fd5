package uk.seltedor.nsfc;

class ProfileCompareScreen {

    static PlayerList squadList;
    static PersonPlayer person1;
    static PersonPlayer person2;
    static String btnClose;
    static String btnComparePlayer;
    static Screen screen;

    public static void createScreen() {
        screen = Screen.createScreen("profilecompare", Empty.emptyString);
        CardEngine.get().disableDragAndDrop("profilecompare");
    }

    // Prefers a player matching both position and side, then position only, then any other player.
    public static PersonPlayer getBestSimilarPlayer(PlayerList profileCompareSquadList, PersonPlayer p) {
        // sortBy is shared static state read by sort2, so it must be set before sorting; the list
        // stays in this order for setUpScreen.
        PersonPlayer.sortBy = 26;
        PersonPlayer personPlayer2 = null;
        PersonPlayer personPlayer3 = null;
        // Sorting changes the order of the caller's list in place.
        profileCompareSquadList.sort2(true, null);
        int num = profileCompareSquadList.size();
        for (int i = 0; i < num; i++) {
            PersonPlayer personPlayer4 = profileCompareSquadList.get(i);
            // The compared player is never chosen, so null comes back when the list holds no other
            // player.
            if (personPlayer4.id != p.id) {
                // The first other player in sorted order is the last fallback.
                if (personPlayer3 == null) {
                    personPlayer3 = personPlayer4;
                }
                if (personPlayer4.positionOk(p.position)) {
                    if (personPlayer2 == null) {
                        personPlayer2 = personPlayer4;
                    }
                    if (personPlayer4.sideOk(p.side)) {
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

    public static void setUpScreen(PersonPlayer person) {
        // The screen is built once and reused on later calls.
        if (screen == null) {
            createScreen();
        }
        Shell.push2("OverlayLayer3", "profilecompare", false, true);
        person1 = person;
        squadList = GameState.player.getSquad(true);
        person2 = getBestSimilarPlayer(squadList, person1);
        UIScreenProfileCompare.setUpPlayerData(person1, 1);
        UIScreenProfileCompare.setUpPlayerData(person2, 2);
        PersonPlayer.sortBy = 7;
        int selectedIndex = 0;
        int size = squadList.size();
        for (int i = 0; i < size; i++) {
            PersonPlayer p = squadList.get(i);
            // Each row index equals the player's position in squadList, which
            // onButtonComparePlayer reads back by that index.
            UIScreenProfileCompare.addToList(p, i);
            if (p.id == person2.id) {
                selectedIndex = i;
            }
        }
        UIScreenProfileCompare.setSelectedIndex(selectedIndex, true);
    }

    public static void onButtonComparePlayer(int pos) {
        // pos must index squadList in the order the rows were added.
        PersonPlayer personPlayer = squadList.get(pos);
        person2 = personPlayer;
        UIScreenProfileCompare.setUpPlayerData(personPlayer, 2);
        UIScreenProfileCompare.setSelectedIndex(pos, false);
    }

    public static void onButtonClose(boolean force) {
        if (force) {
            Shell.pop("OverlayLayer3");
        } else {
            UIScreenProfileCompare.setDialogState("closing");
        }
    }

    public static void hitGadget(String name, String arg) {
        if (name.compareTo(btnComparePlayer) == 0) {
            onButtonComparePlayer(NumberParser.tryStrToInt(arg));
        } else if (name.compareTo(btnClose) == 0) {
            onButtonClose(true);
        }
    }
}
