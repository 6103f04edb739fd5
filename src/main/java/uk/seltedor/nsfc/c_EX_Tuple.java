/*
 * A bracket expression that owns a parsed phrase of contents. An instance counts as complete only
 * while m_contents is set. Instances come from the class pool, and p_Shelve releases the contents
 * and links the instance back after the pool head, which is where m__Inst_Allocate takes its next
 * instance from.
 */
package uk.seltedor.nsfc;

class c_EX_Tuple extends c_EX_OpenBracket {
    static c_EX_Tuple m__inst_pool;
    /**
     * Null until m_EX_Tuple_new fills it. Instances made through the pool factory start without
     * contents.
     */
    c_Phrase m_contents = null;

    /**
     * Takes the node after the pool head when p_Alone is false, clearing its flags and unlinking
     * it. Otherwise a new one is built through p__Inst_Fact.
     */
    public static c_EX_Tuple m__Inst_Allocate() {
        c_EX_Tuple m__inst_pool = c_EX_Tuple.m__inst_pool;
        c_Instantiatable instantiatable;
        if (m__inst_pool.p_Alone()) {
            instantiatable = m__inst_pool.p__Inst_Fact();
        } else {
            m__inst_pool.m_nxt.m__flags = 0;
            instantiatable = m__inst_pool.m_nxt.p_Remove3();
        }
        return (c_EX_Tuple) instantiatable;
    }

    public static c_EX_Tuple m__Inst_CreatePool() {
        return new c_EX_Tuple().m_EX_Tuple_new2();
    }

    public final c_EX_Tuple m_EX_Tuple_new(c_Phrase t_contained) {
        super.m_EX_OpenBracket_new();
        this.m_contents = t_contained;
        return this;
    }

    public final c_EX_Tuple m_EX_Tuple_new2() {
        super.m_EX_OpenBracket_new();
        return this;
    }

    @Override
    public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e) {
        // Without contents the tuple still acts as an open bracket and defers to the inherited
        // collapse.
        if (!p_Complete()) {
            return super.p_Collapse(t_e);
        }
        // With contents the tuple is already whole, so collapsing continues from t_e's next node.
        return t_e.p_NextNode();
    }

    @Override
    public final boolean p_Complete() {
        return this.m_contents != null;
    }

    @Override
    public final int p_Shelve() {
        c_Phrase contents = this.m_contents;
        if (contents != null) {
            contents.p_Shelve();
            // Clearing the field makes a reused instance report incomplete until new contents are
            // given.
            this.m_contents = null;
        }
        c_Instantiatable pool = p__Inst_Pool();
        // Linking it right after the pool head is what lets m__Inst_Allocate hand it out again.
        pool.p_InsertAfter(this);
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_Tuple().m_EX_Tuple_new2();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}
