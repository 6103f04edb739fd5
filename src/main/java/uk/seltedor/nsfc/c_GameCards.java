/*
 * Puts cards for people into card-engine slots, then sets each slot's shell and enabled flag and
 * returns the slot data. setPerson picks the card kind from the person's type and hands players to
 * setPlayer, which also gives the card a club shirt colour unless one is forced.
 */
package uk.seltedor.nsfc;

class c_GameCards {
    static c_GameCards instance;

    public static c_GameCards get() {
        if(instance == null) {
            instance = new c_GameCards().init();
        }
        return instance;
    }

    public final c_GameCards init() {
        return this;
    }

    public final c_CardSlotData setCard3(String slot_id, c_Card card, String shell, boolean enabled) {
        c_CardSlotData data = c_CardEngine.m_Get().p_SetSlotCard(slot_id, card, bb_empty.g_emptyString);
        data.p_SetShell(shell);
        data.p_SetEnabled(enabled);
        return data;
    }

    public final c_CardSlotData setPerson(String slot_id, c_Person person, String shell, boolean enabled) {
        c_Card card = null;
        int personType = person.p_GetPersonType();
        if(personType == 1) {
            // Type 1 goes to setPlayer with an empty forced colour, so the club chooses the shirt.
            return setPlayer(slot_id, (c_Person_Player) person, shell, enabled, bb_empty.g_emptyString);
        }
        if(personType == 2) {
            card = new c_StaffCard().m_StaffCard_new((c_Person_Staff) person);
        } else if(personType == 3) {
            card = new CharacterCard().init((c_Person_Character) person);
        }
        // A type other than 1, 2 or 3 leaves card null when it reaches the engine.
        c_CardSlotData data = c_CardEngine.m_Get().p_SetSlotCard(slot_id, card, bb_empty.g_emptyString);
        data.p_SetShell(shell);
        data.p_SetEnabled(enabled);
        return data;
    }

    public final c_CardSlotData setPlayer(String slot_id, c_Person_Player player, String shell, boolean enabled, String colourForced) {
        if(player == null) {
            return null;
        }
        c_PlayerCard pc = new c_PlayerCard().m_PlayerCard_new(player);
        c_TClub club = c_TClub.m_SelectById(player.m_clubid, false);
        // If no club matches the player's club id, the user's own club from the game state gives
        // the colours.
        if(club == null) {
            club = bb_gamestate.g_player.m_myclub;
        }
        // An empty colourForced becomes the keeper shirt colour for a goalkeeper and the outfield
        // shirt colour otherwise; a non-empty one is used as given.
        if(player.p_IsAGoalKeeper()) {
            if(colourForced.compareTo(bb_empty.g_emptyString) == 0) {
                colourForced = club.p_GetKeeperShirtColour12();
            }
        } else if(colourForced.compareTo(bb_empty.g_emptyString) == 0) {
            colourForced = club.p_GetShirtColour12();
        }
        pc.p_SetShirtColour(colourForced);
        c_CardSlotData data = c_CardEngine.m_Get().p_SetSlotCard(slot_id, pc, bb_empty.g_emptyString);
        data.p_SetShell(shell);
        data.p_SetEnabled(enabled);
        return data;
    }
}
