/*
 * Provides a card slot that, when given a card, posts a configured message carrying its slot data
 * id. Script parsing reads the slot id, message and filter. p_ImprintInstance copies the message
 * and both behaviour flags onto live instances, alongside the base slot data.
 */
package uk.seltedor.nsfc;

class CardActionSlot extends c_CardSlot {
    // configurable data
    String message = bb_empty.g_emptyString;

    // a variant slot container type
    boolean setsCard = false;
    boolean consumesCard = false;

    static CardActionSlot instPool;

    // replacement constructor
    public final CardActionSlot init() {
        super.m_CardSlot_new();
        return this;
    }

    public static CardActionSlot instCreatePool() {
        return new CardActionSlot().init();
    }

    /**
     * Takes an instance from the pool list when it has entries, clearing its flags first;
     * otherwise the factory builds a new one.
     */
    public static CardActionSlot instAllocate() {
        c_Instantiatable instantiatable;
        if (instPool.p_Alone()) {
            instantiatable = instPool.p__Inst_Fact();
        } else {
            instPool.m_nxt.m__flags = 0;
            instantiatable = instPool.m_nxt.p_Remove3();
        }
        return (CardActionSlot) instantiatable;
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return instPool;
    }

    @Override
    public int p_ImprintInstance() {
        super.p_ImprintInstance();

        CardActionSlot slot = bb_std_lang.as(CardActionSlot.class, this.m_instance);
        slot.message = this.message;

        slot.setsCard = this.setsCard;
        slot.consumesCard = this.consumesCard;

        return 0;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new CardActionSlot().init();
    }

    @Override
    public int p_Parse(String word) {
        CardActionSlot slot = instAllocate();
        slot.p_SetAllFlags(c_Language.m_Flags);

        // create a phrase from parse
        c_Phrase p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        // Tuple entries are read in order: slot id, message, then filter, each defaulting to the
        // empty string.
        slot.m_slotId = p.p_PopString(bb_empty.g_emptyString);
        slot.message = p.p_PopString(bb_empty.g_emptyString);
        slot.m_slotFilter = p.p_PopString(bb_empty.g_emptyString);
        slot.m_slotCombinations = bb_empty.g_emptyString;
        // Slot data is set up only after the id, filter and combinations are assigned.
        slot.p_SetUpSlotData();

        // Every parsed slot sets, snaps and consumes the card.
        slot.setsCard = true;
        slot.m_snaps = true;
        slot.consumesCard = true;
        slot.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(slot);
        p.p_Shelve();
        return 0;
    }

    // specialisation
    public void runAction(String draggedCardID) {
        bb_std_lang.print(">>> Dispatching action message!: " + message);
        // The configured message is posted with this slot's data id.
        Post.send(message, m_slotData.p_GetId());
    }
}
