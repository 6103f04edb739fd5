/*
 * A card slot doodad that shows the face of whatever card its slot data holds. On each update it
 * checks the slot's change counter against the last one it built from. If the slot changed and
 * holds a card, it asks the card engine for a new face gadget and keeps that root as m_card,
 * recording the counter only when this succeeds. Otherwise it eases the existing card's scale
 * toward the focus scale or back to 1. The shared interaction checks always run last.
 */
package uk.seltedor.nsfc;

class c_CardFace extends c_CardSlot {
    static c_CardFace m__inst_pool;

    public final c_CardFace m_CardFace_new() {
        super.m_CardSlot_new();

        return this;
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();


        // m_instance is the copy being made from this template. Its gel, card and change counter
        // are reset rather than copied, so the copy starts with no face of its own.
        final c_CardFace inst = bb_std_lang.as(c_CardFace.class, m_instance);

        inst.m_gel = null;
        inst.p_SetCard(null);
        inst.m_changeCounter = -1;

        return 0;
    }

    public final boolean p_InstantiateFace2(final c_Gel ge) {
        // The previous face root is detached before anything else, so a failed build below leaves
        // the gel without that child.
        if( m_card != null )
            ge.p_RemoveLocalChild( m_card );

        boolean isFaceUp = false;

        if (m_slotData == null) {
            return false;
        }

        // p_NeedsHighDetail is false here; c_CardFace_HD overrides it so the engine is asked for
        // the high-detail face.
        c_GGadget faceUp = c_CardEngine.m_Get().p_InstantiateFace(this.m_slotData, p_NeedsHighDetail());

        if( faceUp != null && faceUp.m_root != null ) {

            bb_std_lang.print("Instantiated face in slot: " + m_slotData.p_GetId());
            m_card = faceUp.m_root;
            ge.p_AddLocalChild(faceUp.m_root);

            isFaceUp = true;
        }else{
            bb_std_lang.print("Something went wrong");
        }

        return isFaceUp;
    }


    @Override
    public int p_Parse(String instanceType) {
        c_CardFace tmp = m__Inst_Allocate();
        tmp.p_SetAllFlags(c_Language.m_Flags);

        c_Phrase buf = c_Phrase.m_ParseFromBuffer(null);

        // The slot arguments sit inside a tuple, which p_ParseSlot reads into the new instance;
        // the buffer is shelved only after the caveats are parsed.
        buf = buf.p_PopTupleContents();
        p_ParseSlot(tmp, buf);

        tmp.p_ParseCaveats();
        buf.p_Shelve();

        c_Doodad.m_gelForDoodads().p_AppendDoodad(tmp);
        return 0;
    }

    @Override
    public final int p_ResolveLinks() {
        super.p_ResolveLinks();
        return 0;
    }

    @Override
    public final int p_Update4(final c_Gel ge) {

        m_gel = ge;

        // Both conditions must hold. A slot that has changed but is now empty falls through to the
        // branch below, where its stale face is detached.
        if ( m_slotData.p_HasChanged(m_changeCounter) && m_slotData.p_GetCard() != null ) {
            // Need to update the face

            boolean isFaceUp = this.p_InstantiateFace2(ge);

            if( isFaceUp ) {
                m_slotData.p_SetInstantiated( isFaceUp );
                // The counter is recorded only on success, so if p_InstantiateFace2 returns false
                // the face is rebuilt again on the next update.
                m_changeCounter = m_slotData.p_GetChangeCounter();
            }
        } else  if( m_card != null ) {

            // The slot lost its card, so the stale face is detached from the gel. m_card stays
            // set, and the scaling below still runs on it.
            if( m_slotData.p_GetCard() == null )
                ge.p_RemoveLocalChild( m_card );

            // Ease the card's scale towards the focus scale, or back to 1
            m_card.m_trans.p_SetScale2( bb_functions.g_Lerp(
                        m_card.m_trans.si,
                        m_focusing ? c_CardEngine.m_Get().p_GetTweaks().m_focusScale.m_value
                                : 1.0f,
                        m_focusing ? c_CardEngine.m_Get().p_GetTweaks().m_focusScaleUpSpeed.m_value
                                : c_CardEngine.m_Get().p_GetTweaks().m_focusScaleDownSpeed.m_value
                    )
            );


        }

        // Interaction checks run on every update, whichever branch was taken above.
        p_CheckInteractions( ge );

        return 0;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_CardFace().m_CardFace_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() { return m__inst_pool; }

    // Reuses a free pooled instance if there is one, else creates a new one.
    public static c_CardFace m__Inst_Allocate() {
        c_CardFace pool = m__inst_pool;
        c_Instantiatable allocated;
        if (pool.p_Alone()) {
            allocated = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            allocated = pool.m_nxt.p_Remove3();
        }
        return (c_CardFace) allocated;
    }

    public static c_CardFace m__Inst_CreatePool() {
        return new c_CardFace().m_CardFace_new();
    }
}
