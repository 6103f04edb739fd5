package uk.seltedor.nsfc;

/**
 * Branch whose result says whether the card being dragged may be applied to the card in
 * cardSlotId. lastResult is 0 when it can't, 1 when it can, and 2 when nothing is dragged or it is
 * the same kind of card.
 */
class CanApplyDraggedCard extends Branch {
    // configurable data
    String cardSlotId = Empty.emptyString;

    // persistent data
    CardSlotData cardSlotData = null;
    CardSlotData lastDraggedData = null;
    int lastResult = 0;

    static CanApplyDraggedCard instPool;

    // replacement constructor
    public final CanApplyDraggedCard init() {
        super.init();
        return this;
    }

    public static CanApplyDraggedCard instCreatePool() {
        return new CanApplyDraggedCard().init();
    }

    public static CanApplyDraggedCard instAllocate() {
        Instantiatable instantiatable;
        // Reuses a pooled instance when one is free, and clears its flags first. Otherwise it
        // builds a new one.
        if (instPool.isAlone()) {
            instantiatable = instPool.instFact();
        } else {
            instPool.nxt.flags = 0;
            instantiatable = instPool.nxt.remove();
        }
        return (CanApplyDraggedCard) instantiatable;
    }

    @Override
    public final Instantiatable instPool() {
        return instPool;
    }

    @Override
    public final int imprintInstance() {
        super.imprintInstance();

        CanApplyDraggedCard cacd = StdLang.as(CanApplyDraggedCard.class, this.instance);
        cacd.cardSlotId = this.cardSlotId;
        // The slot is looked up once here, so update relies on the slot existing by imprint time.
        cacd.cardSlotData = CardEngine.get().getSlot(cardSlotId);

        // Clearing the cache makes the first update re-evaluate whatever is being dragged.
        cacd.lastDraggedData = null;
        cacd.lastResult = 0;
        return 0;
    }

    @Override
    public final Instantiatable instFact() {
        return new CanApplyDraggedCard().init();
    }

    @Override
    public final int parse(String word) {
        CanApplyDraggedCard cacd = instAllocate();
        cacd.setAllFlags(Language.flags);

        // create a phrase from parse
        Phrase p = Phrase.parseFromBuffer(null).popTupleContents();
        cacd.cardSlotId = p.popString(Empty.emptyString);
        cacd.parseCaveats();
        Doodad.gelForDoodads().appendDoodad(cacd);
        p.shelve();

        // Set only after the instance is appended, so later parsing attaches chains to this
        // branch.
        ParseBranch.pendingBranch = cacd;
        return 0;
    }

    @Override
    public final int update(Gel ge) {
        CardEngine cp = CardEngine.get();
        CardSlotData csd = cp.getDraggedSlotData();

        if (csd!=null) {
            // only re-evaluate when the dragged slot changes
            if (lastDraggedData!=csd) {
                lastDraggedData = csd;
                // Starts from "can't apply". Any pairing not matched below stays 0 and pumps
                // falseChain.
                lastResult = 0;
                Card cardDragged = csd.getCard();
                // Unknown or null type pairs fall through and leave lastResult 0.
                Card cardTarget = cardSlotData.getCard();
                if (cardDragged!=null && cardTarget!=null) {
                    // card types: 1 staff, 2 player, 3 manager, 4 coaching, 5 match player, 6 staff boost
                    if (cardTarget.getType() == 2) {
                        PlayerCard pc = StdLang.as(PlayerCard.class, cardTarget);
                        PersonPlayer player = pc.getPlayer();

                        if (player!=null) {
                            if (cardDragged.getType() == 3) {
                                ManagerCard mc = StdLang.as(ManagerCard.class, cardDragged);
                                if (player.getManagerCardFailure(mc)==0)
                                    lastResult = 1;
                            } else {
                                if (cardDragged.getType() == 4) {
                                    CoachingCard cc = StdLang.as(CoachingCard.class, cardDragged);
                                    if (player.getCoachingCardFailure(cc)==0)
                                        lastResult = 1; 
                                } else {
                                    if (cardDragged.getType() == 2) {
                                        // we can't use a 'player' on a 'player' ;)
                                        lastResult = 2; 
                                    }
                                }
                            }
                        }
                    } else {
                        if (cardTarget.getType() == 1) {
                            StaffCard pc = StdLang.as(StaffCard.class, cardTarget);
                            PersonStaff staff = pc.getStaff();

                            if (staff!=null) {
                                if (cardDragged.getType() == 3) {
                                    ManagerCard mc = StdLang.as(ManagerCard.class, cardDragged);
                                    if (staff.getManagerCardFailure(mc)==0)
                                        lastResult = 1;
                                } else {
                                    if (cardDragged.getType() == 6) {
                                        StaffBoostCard sbc = StdLang.as(StaffBoostCard.class, cardDragged);
                                        if (staff.getStaffBoostCardFailure(sbc)==0)
                                            lastResult = 1;
                                    } else {
                                        if (cardDragged.getType() == 1) {
                                            // we can't use a 'staff' of a 'staff' ;)
                                            lastResult = 2; 
                                        }
                                    }
                                }
                            }
                        } else {
                            if (cardTarget.getType() == 5) {
                                MatchPlayerCard mpc = StdLang.as(MatchPlayerCard.class, cardTarget);
                                PersonPlayer pp = mpc.getPlayer();
                                if (pp!=null) {
                                    if (cardDragged.getType() == 3) {
                                        ManagerCard mc = StdLang.as(ManagerCard.class, cardDragged);
                                        // only manager cards of type 105 or 101 apply to match players
                                        if (mc.cardtype==105 || mc.cardtype==101) {
                                            if (pp.getManagerCardFailure(mc)==0)
                                                lastResult = 1;
                                        }
                                    } else {
                                        if (cardDragged.getType() == 5) {
                                            // we can't use a 'player' of a 'player' ;)
                                            lastResult = 2; 
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // ensure for stability and to avoid stale references
            lastResult = 2;
            lastDraggedData = null;
        }
        // Flag 0x10 latches the true state, so falseChain is rearmed only on the change from false
        // to true.
        if (lastResult == 1) {
            // not yet locked
            if (falseChain != null && (getFlags() & 0x10) == 0) {
                falseChain.rearm(ge);
            }

            if (trueChain != null) {
                trueChain.pump(ge);
            }
            setFlags(16);
        } else {
            // A result of 2 pumps neither chain and leaves the flags as they are.
            if (lastResult == 0) {
                // was LOCKED out
                if (trueChain != null && (getFlags() & 0x10) != 0) {
                    trueChain.rearm(ge);
                }

                if (falseChain != null) {
                    falseChain.pump(ge);
                }

                // Flag 1 is cleared only when flag 8 is set.
                if ((getFlags() & 8) != 0) {
                    clearFlags(1);
                }
                clearFlags(16);
            }
        }

        return 0;
    }
}
