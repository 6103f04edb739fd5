/*
 * Holds no state of its own. It always reports itself complete and blocking on both sides, and
 * collapsing it continues straight from the following node.
 */
package uk.seltedor.nsfc;

/**
 * Marker expression for tuples.  Blocks on both sides and
 * collapses.
 */
class c_EX_TupleMarker extends c_EX_NonInstantiated {
    static c_EX_TupleMarker m__inst_pool;
    /**
     * Typed as the base c_Expression, unlike the pool field.
     */
    static c_Expression m_inst;

    public static c_EX_TupleMarker m__Inst_CreatePool() {
        return new c_EX_TupleMarker().m_EX_TupleMarker_new();
    }

    public final c_EX_TupleMarker m_EX_TupleMarker_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final boolean p_BlockLeft() {
        return true;
    }

    @Override
    public final boolean p_BlockRight() {
        return true;
    }

    @Override
    public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e) {
        // There is nothing to combine, so collapse moves directly to t_e's next node.
        return t_e.p_NextNode();
    }

    @Override
    public final boolean p_Complete() {
        return true;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_TupleMarker().m_EX_TupleMarker_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}
