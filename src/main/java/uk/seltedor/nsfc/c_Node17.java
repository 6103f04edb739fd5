/*
 * Holds one TweakCategory in a doubly linked list node. m_Node_new splices it between two
 * neighbours, and p_NextNode steps forward through the successor's overridable p_GetNode.
 */
package uk.seltedor.nsfc;

class c_Node17 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final c_Node17 m_Node_new(c_Node17 succ, c_Node17 pred, c_TweakCategory data) {
        this.m__succ = succ;
        this.m__pred = pred;
        // The node's own links are set first, so the neighbours can be pointed back at it through
        // m__succ and m__pred.
        this.m__succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = data;
        return this;
    }

    c_Node17() {
    }

    public final c_Node17 m_Node_new2() {
        return this;
    }

    c_Node17 m__succ = null, m__pred = null;
    c_TweakCategory m__data = null;
	public final c_TweakCategory p_Value(){
		return this.m__data;
	}
	public final c_Node17 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
	public c_Node17 p_GetNode(){
		return this;
	}
}
