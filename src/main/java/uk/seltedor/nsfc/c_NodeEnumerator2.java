/*
 * Walks c_Node11 nodes from a start node: p_NextObject returns the current node and moves on via
 * p_NextNode, until the next node is null.
 */
package uk.seltedor.nsfc;

class c_NodeEnumerator2 {
    c_Node11 m_node = null;

    public final c_NodeEnumerator2 m_NodeEnumerator_new(c_Node11 t_node) {
        this.m_node = t_node;
        return this;
    }

    public final c_NodeEnumerator2 m_NodeEnumerator_new2() {
        return this;
    }

    public final boolean p_HasNext() {
        return this.m_node != null;
    }

    /**
     * Call only after p_HasNext returns true; on a null current node the advance step throws.
     */
    public final c_Node11 p_NextObject() {
        c_Node11 t_t = this.m_node;
        this.m_node = this.m_node.p_NextNode();
        return t_t;
    }
}
