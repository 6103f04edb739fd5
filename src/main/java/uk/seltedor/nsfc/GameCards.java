package uk.seltedor.nsfc;

class GameCards {
    static GameCards instance;

    public static GameCards get() {
        if(instance == null) {
            instance = new GameCards().init();
        }
        return instance;
    }

    public final GameCards init() {
        return this;
    }

    public final CardSlotData setCard3(String slot_id, Card card, String shell, boolean enabled) {
        CardSlotData data = CardEngine.get().setSlotCard(slot_id, card, Empty.emptyString);
        data.setShell(shell);
        data.setEnabled(enabled);
        return data;
    }

    /**
     * Type 1 goes to setPlayer with no forced colour, type 2 builds a staff card and type 3 a
     * character card. Any other type passes a null card to setSlotCard.
     */
    public final CardSlotData setPerson(String slot_id, Person person, String shell, boolean enabled) {
        Card card = null;
        int personType = person.getPersonType();
        if(personType == 1) {
            return setPlayer(slot_id, (PersonPlayer) person, shell, enabled, Empty.emptyString);
        }
        if(personType == 2) {
            card = new StaffCard().init((PersonStaff) person);
        } else if(personType == 3) {
            card = new CharacterCard().init((PersonCharacter) person);
        }
        CardSlotData data = CardEngine.get().setSlotCard(slot_id, card, Empty.emptyString);
        data.setShell(shell);
        data.setEnabled(enabled);
        return data;
    }

    public final CardSlotData setPlayer(String slot_id, PersonPlayer player, String shell, boolean enabled, String colourForced) {
        // A null player returns null and leaves the slot untouched.
        if(player == null) {
            return null;
        }
        PlayerCard pc = new PlayerCard().init(player);
        TClub club = TClub.selectById(player.clubid, false);
        // If no club matches clubid, the current player's own club supplies the shirt colours.
        if(club == null) {
            club = GameState.player.myclub;
        }
        if(player.isAGoalKeeper()) {
            // An empty colourForced means the club colour is used: the keeper shirt for
            // goalkeepers, the normal shirt otherwise.
            if(colourForced.compareTo(Empty.emptyString) == 0) {
                colourForced = club.getKeeperShirtColour12();
            }
        } else if(colourForced.compareTo(Empty.emptyString) == 0) {
            colourForced = club.getShirtColour12();
        }
        pc.setShirtColour(colourForced);
        CardSlotData data = CardEngine.get().setSlotCard(slot_id, pc, Empty.emptyString);
        data.setShell(shell);
        data.setEnabled(enabled);
        return data;
    }
}
