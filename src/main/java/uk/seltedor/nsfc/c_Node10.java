/*
 * Node of a doubly linked list of SoundEntry values: m_Node_new splices itself between two
 * existing neighbours, and p_NextNode walks forward through m__succ.
 */
package uk.seltedor.nsfc;

class c_Node10 {
    /**
     * Both succ and pred must be non-null, since their links are rewritten to point at this node.
     */
    public final c_Node10 m_Node_new(c_Node10 succ, c_Node10 pred, SoundEntry data) {
        this.m__succ = succ;
        this.m__pred = pred;
        this.m__succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = data;
        return this;
    }

    c_Node10() {
    }

    public final SoundEntry p_Value() {
        return this.m__data;
    }

    public final c_Node10 p_NextNode() {
        return this.m__succ.p_GetNode();
    }

    public c_Node10 p_GetNode() {
        return this;
    }

    public final c_Node10 m_Node_new2() {
        return this;
    }

    c_Node10 m__succ = null, m__pred = null;
    SoundEntry m__data = null;
}
