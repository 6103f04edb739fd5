/*
 * Iterates a chain of c_Node8 nodes, returning each node's m_value and following p_NextNode until
 * it yields null.
 */
package uk.seltedor.nsfc;

class c_ValueEnumerator {
    c_Node8 m_node = null;

    public final c_ValueEnumerator m_ValueEnumerator_new(c_Node8 t_node) {
        this.m_node = t_node;
        return this;
    }

    /**
     * Leaves m_node null, so p_HasNext is false at once.
     */
    public final c_ValueEnumerator m_ValueEnumerator_new2() {
        return this;
    }

    public final boolean p_HasNext() {
        return this.m_node != null;
    }

    public final Object p_NextObject() {
        c_Node8 t_t = this.m_node;
        this.m_node = t_t.p_NextNode();
        return t_t.m_value;
    }
}
