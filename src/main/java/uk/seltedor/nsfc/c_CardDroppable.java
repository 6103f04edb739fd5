/*
 * Defines a pooled doodad that takes no arguments of its own and, on every update, hands its gel
 * to the card engine's p_RefreshDroppable. Parsing allocates an instance, copies the language
 * flags onto it, reads its caveats and appends it to the doodad gel. m__inst_pool must be non-null
 * before m__Inst_Allocate runs, since it is dereferenced at once.
 */
package uk.seltedor.nsfc;

class c_CardDroppable extends c_Doodad {

    static c_CardDroppable m__inst_pool;

    public final c_CardDroppable m_CardDroppable_new() {
        super.m_Doodad_new();
        return this;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_CardDroppable().m_CardDroppable_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    // Reuses a free pooled instance if there is one, else creates a new one.
    public static c_CardDroppable m__Inst_Allocate() {
        c_CardDroppable pool = m__inst_pool;
        c_Instantiatable allocated;
        // When the pool head is alone, a new instance comes from p__Inst_Fact. Otherwise the node
        // after the head is reused, with its flags zeroed before p_Remove3 unlinks and returns it.
        if (pool.p_Alone()) {
            allocated = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            allocated = pool.m_nxt.p_Remove3();
        }
        return (c_CardDroppable) allocated;
    }

    public static c_CardDroppable m__Inst_CreatePool() {
        return new c_CardDroppable().m_CardDroppable_new();
    }

    @Override
    public final int p_Parse(String instanceType) {
        c_CardDroppable tmp = m__Inst_Allocate();
        tmp.p_SetAllFlags(c_Language.m_Flags);

        // The parsed phrase is not kept, so no per-instance data is read from it.
        c_Phrase.m_ParseFromBuffer(null);
        tmp.p_ParseCaveats();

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
        c_CardEngine.m_Get().p_RefreshDroppable(ge);

        return 0;
    }
}
