/*
 * Walks a chain of c_Node79 nodes through p_NextNode, handing back each node's c_RatingsEntry
 * value until the chain ends in null.
 */
package uk.seltedor.nsfc;

class c_ValueEnumerator2 {
    c_Node79 m_node = null;

    public final c_ValueEnumerator2 m_ValueEnumerator_new(c_Node79 t_node) {
        this.m_node = t_node;
        return this;
    }

    public final c_ValueEnumerator2 m_ValueEnumerator_new2() {
        return this;
    }

    public final boolean p_HasNext() {
        return this.m_node != null;
    }

    /**
     * Call only while p_HasNext is true.
     */
    public final c_RatingsEntry p_NextObject() {
        c_Node79 t_t = this.m_node;
        this.m_node = t_t.p_NextNode();
        return t_t.m_value;
    }
}
