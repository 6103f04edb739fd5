/*
 * Doubly linked list node holding a c_GScreen: m_Node_new splices it between two neighbours,
 * p_Remove3 takes it back out, and p_SetValue swaps the payload in place.
 */
package uk.seltedor.nsfc;

class c_Node16 {
    /**
     * succ and pred must be non-null; their links are redirected to this node.
     */
    public final c_Node16 m_Node_new(c_Node16 succ, c_Node16 pred, c_GScreen data) {
        this.m__succ = succ;
        this.m__pred = pred;
        this.m__succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = data;
        return this;
    }

    c_Node16() {
    }

    public final c_Node16 m_Node_new2() {
        return this;
    }

    public c_Node16 p_GetNode() {
        return this;
    }

    public final c_Node16 p_NextNode() {
        return this.m__succ.p_GetNode();
    }

    // Unlinks this node from its neighbours
    public final int p_Remove3() {
        // Only the neighbours are relinked; this node keeps its own links.
        this.m__succ.m__pred = this.m__pred;
        this.m__pred.m__succ = this.m__succ;
        return 0;
    }

    public final int p_SetValue(c_GScreen newData) {
        this.m__data = newData;
        return 0;
    }

    public final c_GScreen p_Value() {
        return this.m__data;
    }

    c_Node16 m__succ = null, m__pred = null;
    c_GScreen m__data = null;
}
