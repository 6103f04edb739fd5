/*
 * Builds card gadgets for a slot according to its card type. p_GetCard2, p_GetCardBack and
 * p_GetStoreInfoCard each read the slot's card, pick a type-specific instantiator from the card's
 * integer type, and ask it for the front, the back or the store-info gadget. A null slot or an
 * empty slot returns null, and an unmatched type is passed to bb_std_lang.error. p_GetFace instead
 * clones a template face, and p_GetLocked builds the locked-card gadget. Each call creates a new
 * instantiator object.
 */
package uk.seltedor.nsfc;

class c_CardInstantiator {

    static String m_SD_CARD;
    /**
     * m_HD_CARD is appended to the standalone face template name when high detail is requested.
     */
    static String m_HD_CARD;



    public final c_CardInstantiator m_CardInstantiator_new() {
        return this;
    }


    public final c_GGadget p_GetCard2(c_CardSlotData slotData, boolean highDetail) {
        c_GGadget root = null;

        // A null slot and a slot without a card both return null before any instantiator is made.
        c_Card card = slotData == null ? null : slotData.p_GetCard();
        if (card == null) {
            return root;
        }

        ICardInstantiator cardInstantiator = null;

        int type = card.getType();

        // The type numbers map as follows: 2 player, 5 match player, 1 staff, 7 character, 4
        // coaching, 3 manager and 6 staff boost. Any other value leaves cardInstantiator null.
        if (type == 2) {
            cardInstantiator = new c_PlayerCardInstantiator().m_PlayerCardInstantiator_new();
        } else if (type == 5) {
            cardInstantiator = new c_MatchPlayerCardInstantiator().m_MatchPlayerCardInstantiator_new();
        } else if (type == 1) {
            cardInstantiator = new c_StaffCardInstantiator().m_StaffCardInstantiator_new();
        } else if (type == 7 ) {
            cardInstantiator = new CharacterCardInstantiator().init();
        } else if (type == 4 ) {
            cardInstantiator = new CoachingCardInstantiator().m_CoachingCardInstantiator_new();
        } else if (type == 3 ) {
            cardInstantiator = new c_ManagerCardInstantiator().m_ManagerCardInstantiator_new();
        } else if (type == 6 ) {
            cardInstantiator = new StaffBoostCardInstantiator().m_StaffBoostCardInstantiator_new();
        }

        if( cardInstantiator != null) {
            // highDetail is passed through unchanged to the chosen instantiator.
            root = cardInstantiator.p_Instantiate( slotData, highDetail );
        }else{
            bb_std_lang.error("CardInstantiator failed to create a card, type:" + String.valueOf(card.getType()));
        }


        return root;
    }

    public final c_GGadget p_GetCardBack(c_CardSlotData slotData) {
        c_GGadget root = null;

        c_Card card = slotData == null ? null : slotData.p_GetCard();
        if (card == null) {
            return root;
        }

        ICardInstantiator cardInstantiator = null;

        int type = card.getType();

        // Same type mapping as p_GetCard2, but the chosen instantiator is asked for the card's
        // back.
        if (type == 2) {
            cardInstantiator = new c_PlayerCardInstantiator().m_PlayerCardInstantiator_new();
        } else if (type == 5) {
            cardInstantiator = new c_MatchPlayerCardInstantiator().m_MatchPlayerCardInstantiator_new();
        } else if (type == 1) {
            cardInstantiator = new c_StaffCardInstantiator().m_StaffCardInstantiator_new();
        } else if (type == 7 ) {
            cardInstantiator = new CharacterCardInstantiator().init();
        } else if (type == 4 ) {
            cardInstantiator = new CoachingCardInstantiator().m_CoachingCardInstantiator_new();
        } else if (type == 3 ) {
            cardInstantiator = new c_ManagerCardInstantiator().m_ManagerCardInstantiator_new();
        } else if (type == 6 ) {
            cardInstantiator = new StaffBoostCardInstantiator().m_StaffBoostCardInstantiator_new();
        }

        if( cardInstantiator != null) {
            root = cardInstantiator.p_InstantiateBack( slotData );
        }else{
            bb_std_lang.error("CardInstantiator failed to create a card, type:" + String.valueOf(card.getType()));
        }


        return root;
    }

    // Clones the face gadget from a disposable template and seeds it with the slot id
    public final c_GGadget p_GetFace(c_CardSlotData sd, boolean highDetail) {
        c_GGadget root = null;

        // Unlike the other builders, this one has no null check on sd, so sd must be non-null or a
        // NullPointerException is thrown here.
        c_Card card = sd.p_GetCard();
        String shell = sd.p_GetShell();

        if (card == null) {
            return root;
        }

        // The return values of getPerson and, for type 2 cards, p_GetShirtColour are not used
        // here.
        card.getPerson();

        int type = card.getType();

        if (type == 2) {
            bb_std_lang.as(c_PlayerCard.class, card).p_GetShirtColour();
        }

        // With highDetail true the template name is "StandaloneFace" followed by m_HD_CARD; with
        // false it is just "StandaloneFace".
        String gtName = highDetail ? "StandaloneFace" + m_HD_CARD : "StandaloneFace";

        // A disposable template is made from the slot's shell and this name, and the gadget kept
        // is its clone.
        c_GGadget gadget = c_GTemplate.createDisposable2(shell, gtName, 0, 0).p_CloneDisposable();
        // The SEED variable must be a c_EX_VarString for this cast, and it receives the slot id.
        c_EX_VarString seedVar = bb_std_lang.as(c_EX_VarString.class, gadget.p_Var("SEED"));

        seedVar.m_value = sd.p_GetId();

        root = gadget;

        return root;
    }

    public final c_GGadget p_GetLocked(String shell) {
        // Builds the locked-card gadget with no slot data and highDetail false, whichever shell is
        // passed in.
        return new c_LockedCardInstantiator().m_LockedCardInstantiator_new().p_Instantiate( null, false );
    }

    public final c_GGadget p_GetStoreInfoCard(c_CardSlotData slotData, boolean guaranteed) {
        c_GGadget root = null;

        c_Card card = slotData == null ? null : slotData.p_GetCard();
        if (card == null) {
            return root;
        }

        ICardInstantiator cardInstantiator = null;

        int type = card.getType();

        // Same type mapping again; the guaranteed flag goes to the instantiator's store-info
        // builder.
        if (type == 2) {
            cardInstantiator = new c_PlayerCardInstantiator().m_PlayerCardInstantiator_new();
        } else if (type == 5) {
            cardInstantiator = new c_MatchPlayerCardInstantiator().m_MatchPlayerCardInstantiator_new();
        } else if (type == 1) {
            cardInstantiator = new c_StaffCardInstantiator().m_StaffCardInstantiator_new();
        } else if (type == 7 ) {
            cardInstantiator = new CharacterCardInstantiator().init();
        } else if (type == 4 ) {
            cardInstantiator = new CoachingCardInstantiator().m_CoachingCardInstantiator_new();
        } else if (type == 3 ) {
            cardInstantiator = new c_ManagerCardInstantiator().m_ManagerCardInstantiator_new();
        } else if (type == 6 ) {
            cardInstantiator = new StaffBoostCardInstantiator().m_StaffBoostCardInstantiator_new();
        }

        if( cardInstantiator != null) {
            root = cardInstantiator.p_InstantiateStoreInfo( slotData, guaranteed );
        }else{
            bb_std_lang.error("CardInstantiator failed to create a Store Info card, type:"
                    + String.valueOf(card.getType()));
        }


        return root;
    }

}
