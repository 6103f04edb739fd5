/*
 * Doubly linked list node holding a c_StringMap5, walkable both ways through p_NextNode and
 * p_PrevNode; m_Node_new splices it in, p_Remove3 unlinks it and p_SetValue10 replaces the
 * payload.
 */
package uk.seltedor.nsfc;

class c_Node19 {
    /**
     * Requires non-null succ and pred, which are relinked to this node.
     */
    public final c_Node19 m_Node_new(c_Node19 succ, c_Node19 pred, c_StringMap5 data) {
        this.m__succ = succ;
        this.m__pred = pred;
        this.m__succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = data;
        return this;
    }

    c_Node19() {
    }

    public final c_Node19 m_Node_new2() {
        return this;
    }

    public c_Node19 p_GetNode() {
        return this;
    }

    public final c_Node19 p_PrevNode() {
        return this.m__pred.p_GetNode();
    }

    // Unlinks this node from its neighbours
    public final int p_Remove3() {
        // Neighbours are bridged around this node; its own links stay unchanged.
        this.m__succ.m__pred = this.m__pred;
        this.m__pred.m__succ = this.m__succ;
        return 0;
    }

    public final int p_SetValue10(c_StringMap5 newData) {
        this.m__data = newData;
        return 0;
    }

    public final c_StringMap5 p_Value() {
        return this.m__data;
    }

    c_Node19 m__succ = null, m__pred = null;
    c_StringMap5 m__data = null;
	public final c_Node19 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
}
