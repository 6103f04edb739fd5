/*
 * Doubly linked list node holding PendingCharData; m_Node_new splices it between two neighbours
 * and p_NextNode follows m__succ.
 */
package uk.seltedor.nsfc;

class c_Node25 {
    /**
     * Both succ and pred must be non-null, since their links are rewritten to point at this node.
     */
    public final c_Node25 m_Node_new(c_Node25 succ, c_Node25 pred, PendingCharData data) {
        this.m__succ = succ;
        this.m__pred = pred;
        this.m__succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = data;
        return this;
    }

    c_Node25() {
    }

    public final c_Node25 m_Node_new2() {
        return this;
    }

    public c_Node25 p_GetNode() {
        return this;
    }

    public final c_Node25 p_NextNode() {
        return this.m__succ.p_GetNode();
    }

    public final PendingCharData p_Value() {
        return this.m__data;
    }

    c_Node25 m__succ = null, m__pred = null;
    PendingCharData m__data = null;
}
