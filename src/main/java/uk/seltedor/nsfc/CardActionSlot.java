package uk.seltedor.nsfc;

/**
 * Slot that posts a configured message when a card is dropped on it.
 */
class CardActionSlot extends CardSlot {
    // configurable data
    String message = Empty.emptyString;

    // a variant slot container type
    boolean setsCard = false;
    boolean consumesCard = false;

    static CardActionSlot instPool;

    // replacement constructor
    public final CardActionSlot init() {
        super.init();
        return this;
    }

    public static CardActionSlot instCreatePool() {
        return new CardActionSlot().init();
    }

    public static CardActionSlot instAllocate() {
        Instantiatable instantiatable;
        if (instPool.isAlone()) {
            instantiatable = instPool.instFact();
        } else {
            instPool.nxt.flags = 0;
            instantiatable = instPool.nxt.remove();
        }
        return (CardActionSlot) instantiatable;
    }

    @Override
    public Instantiatable instPool() {
        return instPool;
    }

    @Override
    public int imprintInstance() {
        super.imprintInstance();

        // Slot fields are copied by the superclass. Only the action-specific ones are copied here.
        CardActionSlot askd = StdLang.as(CardActionSlot.class, this.instance);
        askd.message = this.message;

        askd.setsCard = this.setsCard;
        askd.consumesCard = this.consumesCard;

        return 0;
    }

    @Override
    public Instantiatable instFact() {
        return new CardActionSlot().init();
    }

    @Override
    public int parse(String word) {
        CardActionSlot askd = instAllocate();
        askd.setAllFlags(Language.flags);

        // create a phrase from parse
        Phrase p = Phrase.parseFromBuffer(null).popTupleContents();
        // Tuple order is slot id, message, filter. Missing entries become empty strings, and
        // combinations are always empty.
        askd.slotId = p.popString(Empty.emptyString);
        askd.message = p.popString(Empty.emptyString);
        askd.slotFilter = p.popString(Empty.emptyString);
        askd.slotCombinations = Empty.emptyString;
        askd.setUpSlotData();

        // Parsed action slots always set, snap and consume the card.
        askd.setsCard = true;
        askd.snaps = true;
        askd.consumesCard = true;
        askd.parseCaveats();
        Doodad.gelForDoodads().appendDoodad(askd);
        p.shelve();
        return 0;
    }

    // specialisation
    public void runAction(String draggedCardID) {
        StdLang.print(">>> Dispatching action message!: " + message);
        // The message carries this slot's id, not the dragged card's.
        Post.send(message, slotData.getId());
    }
}
