/*
 * Drives a branch that decides whether the card being dragged can be applied to one configured
 * card slot. It pumps the true chain when the card can be applied and the false chain when it
 * cannot. p_Parse builds a template from a script phrase holding the slot id, p_ImprintInstance
 * copies that id into a live instance and resolves the slot data, and p_Update4 runs on each
 * update. The verdict is cached per dragged slot object, so the type checks and failure queries
 * run again only when a different slot starts being dragged. Flag 16 records that the true chain
 * was the last one pumped, so each switch between chains rearms the other chain.
 */
package uk.seltedor.nsfc;

class CanApplyDraggedCard extends c_Branch {
    // configurable data
    String cardSlotId = bb_empty.g_emptyString;

    // persistent data
    c_CardSlotData cardSlotData = null;
    /**
     * lastDraggedData is compared by reference. lastResult holds 0 when the drop is refused, 1
     * when it is accepted, and 2 when neither chain should run.
     */
    c_CardSlotData lastDraggedData = null;
    int lastResult = 0;

    static CanApplyDraggedCard instPool;

    // replacement constructor
    public final CanApplyDraggedCard init() {
        super.m_Branch_new();
        return this;
    }

    public static CanApplyDraggedCard instCreatePool() {
        return new CanApplyDraggedCard().init();
    }

    /**
     * Reuses a pooled instance when the pool list has entries, clearing its flags before unlinking
     * it; an empty pool falls back to the factory.
     */
    public static CanApplyDraggedCard instAllocate() {
        c_Instantiatable instantiatable;
        if (instPool.p_Alone()) {
            instantiatable = instPool.p__Inst_Fact();
        } else {
            instPool.m_nxt.m__flags = 0;
            instantiatable = instPool.m_nxt.p_Remove3();
        }
        return (CanApplyDraggedCard) instantiatable;
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return instPool;
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();

        // The cached results are reset on the instance, so a freshly imprinted branch always
        // evaluates on its first update that has a dragged card.
        CanApplyDraggedCard cacd = bb_std_lang.as(CanApplyDraggedCard.class, this.m_instance);
        cacd.cardSlotId = this.cardSlotId;
        // The slot is looked up by id at imprint time, and the slot data resolved here is what
        // p_Update4 reads for the target card.
        cacd.cardSlotData = c_CardEngine.m_Get().p_GetSlot(cardSlotId);

        cacd.lastDraggedData = null;
        cacd.lastResult = 0;
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new CanApplyDraggedCard().init();
    }

    @Override
    public final int p_Parse(String word) {
        // The new template takes the current language flags before the slot id is read. The id is
        // the first tuple entry and defaults to the empty string.
        CanApplyDraggedCard cacd = instAllocate();
        cacd.p_SetAllFlags(c_Language.m_Flags);

        // create a phrase from parse
        c_Phrase p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        cacd.cardSlotId = p.p_PopString(bb_empty.g_emptyString);
        cacd.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(cacd);
        p.p_Shelve();

        c_ParseBranch.m_PendingBranch = cacd;
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel ge) {
        c_CardEngine cp = c_CardEngine.m_Get();
        c_CardSlotData csd = cp.p_GetDraggedSlotData();

        if (csd!=null) {
            // only re-evaluate when the dragged slot changes
            if (lastDraggedData!=csd) {
                lastDraggedData = csd;
                lastResult = 0;
                // The result starts at 0, so any pairing not matched below counts as refused, as
                // does a missing card, player or staff member.
                c_Card cardDragged = csd.p_GetCard();
                c_Card cardTarget = cardSlotData.p_GetCard();
                if (cardDragged!=null && cardTarget!=null) {
                    // card types: 1 staff, 2 player, 3 manager, 4 coaching, 5 match player, 6 staff boost
                    if (cardTarget.getType() == 2) {
                        c_PlayerCard pc = bb_std_lang.as(c_PlayerCard.class, cardTarget);
                        c_Person_Player player = pc.p_GetPlayer();

                        if (player!=null) {
                            if (cardDragged.getType() == 3) {
                                c_ManagerCard mc = bb_std_lang.as(c_ManagerCard.class, cardDragged);
                                if (player.p_GetManagerCardFailure(mc)==0)
                                    lastResult = 1;
                            } else {
                                if (cardDragged.getType() == 4) {
                                    c_CoachingCard cc = bb_std_lang.as(c_CoachingCard.class, cardDragged);
                                    if (player.p_GetCoachingCardFailure(cc)==0)
                                        lastResult = 1; 
                                } else {
                                    // Dropping a card of the target's own type yields 2, so
                                    // neither chain is pumped and the flags stay as they are.
                                    if (cardDragged.getType() == 2) {
                                        // we can't use a 'player' on a 'player' ;)
                                        lastResult = 2; 
                                    }
                                }
                            }
                        }
                    } else {
                        if (cardTarget.getType() == 1) {
                            c_StaffCard pc = bb_std_lang.as(c_StaffCard.class, cardTarget);
                            c_Person_Staff staff = pc.p_GetStaff();

                            if (staff!=null) {
                                if (cardDragged.getType() == 3) {
                                    c_ManagerCard mc = bb_std_lang.as(c_ManagerCard.class, cardDragged);
                                    if (staff.p_GetManagerCardFailure(mc)==0)
                                        lastResult = 1;
                                } else {
                                    if (cardDragged.getType() == 6) {
                                        StaffBoostCard sbc = bb_std_lang.as(StaffBoostCard.class, cardDragged);
                                        if (staff.p_GetStaffBoostCardFailure(sbc)==0)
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
                                c_MatchPlayerCard mpc = bb_std_lang.as(c_MatchPlayerCard.class, cardTarget);
                                c_Person_Player pp = mpc.p_GetPlayer();
                                if (pp!=null) {
                                    if (cardDragged.getType() == 3) {
                                        c_ManagerCard mc = bb_std_lang.as(c_ManagerCard.class, cardDragged);
                                        // only manager cards of type 105 or 101 apply to match players
                                        if (mc.m_cardtype==105 || mc.m_cardtype==101) {
                                            if (pp.p_GetManagerCardFailure(mc)==0)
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
        // A result of 1 rearms the false chain only on the transition into the accepted state,
        // while flag 16 is still clear. It then pumps the true chain and sets flag 16.
        if (lastResult == 1) {
            // not yet locked
            if (m_falseChain != null && (p_GetFlags() & 0x10) == 0) {
                m_falseChain.p_Rearm(ge);
            }

            if (m_trueChain != null) {
                m_trueChain.p_Pump2(ge);
            }
            p_SetFlags(16);
        } else {
            // A result of 0 mirrors this: the true chain is rearmed only if flag 16 shows it ran
            // last, then the false chain is pumped and flag 16 is cleared. Flag 1 is also cleared
            // when flag 8 is set. A result of 2 skips both branches.
            if (lastResult == 0) {
                // was LOCKED out
                if (m_trueChain != null && (p_GetFlags() & 0x10) != 0) {
                    m_trueChain.p_Rearm(ge);
                }

                if (m_falseChain != null) {
                    m_falseChain.p_Pump2(ge);
                }

                if ((p_GetFlags() & 8) != 0) {
                    p_ClearFlags(1);
                }
                p_ClearFlags(16);
            }
        }

        return 0;
    }
}
