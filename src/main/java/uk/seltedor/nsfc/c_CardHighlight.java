/*
 * Shows or hides a highlight gel for one card slot, picked by the slot id given when it is parsed.
 * On each update the gel is hidden if the slot is locked or disabled. Otherwise it is shown only
 * while a card is being dragged and that card can either be switched into this slot or combined
 * with it, with each case also confirmed by a card engine check. Copies made from the template
 * share the same slot data reference.
 */
package uk.seltedor.nsfc;

class c_CardHighlight extends c_Doodad {

    static c_CardHighlight m__inst_pool;

    /**
     * Looked up by id in p_Parse; p_Update4 dereferences it without a null check.
     */
    c_CardSlotData m_slotData = null;


    // Reuses a free pooled instance if there is one, else creates a new one.
    public static c_CardHighlight m__Inst_Allocate() {
        c_CardHighlight pool = m__inst_pool;
        c_Instantiatable allocated;
        if (pool.p_Alone()) {
            allocated = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            allocated = pool.m_nxt.p_Remove3();
        }
        return (c_CardHighlight) allocated;
    }


    public static c_CardHighlight m__Inst_CreatePool() {
        return new c_CardHighlight().m_CardHighlight_new();
    }


    public final c_CardHighlight m_CardHighlight_new() {
        super.m_Doodad_new();
        return this;
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();

        c_CardHighlight inst = bb_std_lang.as(c_CardHighlight.class, m_instance);

        // The reference is shared, not copied, so every copy highlights the same slot.
        inst.m_slotData = m_slotData;

        return 0;
    }

    @Override
    public final int p_Parse(String instanceType) {
        c_CardHighlight tmp = m__Inst_Allocate();
        tmp.p_SetAllFlags(c_Language.m_Flags);

        c_Phrase buf = c_Phrase.m_ParseFromBuffer( null );
        buf = buf.p_PopTupleContents();
        // Falls back to bb_empty.g_emptyString when the tuple has no string to pop.
        String id = buf.p_PopString(bb_empty.g_emptyString);

        tmp.m_slotData = c_CardEngine.m_Get().p_GetSlot( id );

        // A missing slot is reported through bb_std_lang.error, and the lookup result is stored as
        // it is.
        if( tmp.m_slotData == null)
            bb_std_lang.error("CardSlot with id:" + id + " doesn't exist in the game");

        tmp.p_ParseCaveats();

        c_Doodad.m_gelForDoodads().p_AppendDoodad(tmp);
        buf.p_Shelve();
        return 0;
    }

    @Override
    public final int p_ResolveLinks() {
        super.p_ResolveLinks();
        return 0;
    }




    @Override
    public final int p_Update4(final c_Gel ge) {

        if( m_slotData.p_IsLocked() || !m_slotData.p_IsEnabled() ) {
            // The gel is hidden only when p_IsHidden returns 0, so Hide is not called on a gel
            // that is already hidden.
            if( ge.p_IsHidden() == 0 )
                ge.p_Hide();
            return 0;
        }

        // Because && binds tighter than ||, the test below reads: something is dragged, and either
        // it is switchable and the engine agrees, or this slot is combinable and the engine
        // agrees. The switch check passes the dragged slot first; the combine check passes this
        // slot first.
        c_CardSlotData draggingSlot = c_CardEngine.m_Get().p_GetDraggedSlotData();

        // Show the highlight when the dragged card can be switched or combined with this slot
        if(
                draggingSlot != null &&
                        (
                            ( draggingSlot.p_IsSwitchable( m_slotData.p_GetFilter() )
                                    && c_CardEngine.m_Get().p_NotifyCheckSwitchable(draggingSlot,m_slotData) )
                            || m_slotData.p_IsCombinable( draggingSlot.p_GetFilter() )
                                && c_CardEngine.m_Get().p_NotifyCheckCombinable(m_slotData,draggingSlot) )
                )
        {
            ge.p_Show();
        }else{
            if( ge.p_IsHidden() == 0 )
                ge.p_Hide();
        }



        return 0;
    }


    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_CardHighlight().m_CardHighlight_new();
    }


    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}
