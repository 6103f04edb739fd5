/*
 * Carries one c_IconData in a doubly linked list node. m_Node_new links it between two neighbours,
 * and p_NextNode reaches the successor through p_GetNode.
 */
package uk.seltedor.nsfc;

class c_Node21 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final c_Node21 m_Node_new(c_Node21 succ, c_Node21 pred, c_IconData data) {
        this.m__succ = succ;
        this.m__pred = pred;
        this.m__succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = data;
        return this;
    }

    c_Node21() {
    }

    public final c_Node21 m_Node_new2() {
        return this;
    }

    c_Node21 m__succ = null, m__pred = null;
    c_IconData m__data = null;
	public final c_IconData p_Value(){
		return this.m__data;
	}
	public final c_Node21 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
	/**
	 * Returns itself, so p_NextNode yields the successor unchanged unless a subclass overrides
	 * this to substitute another node.
	 */
	public c_Node21 p_GetNode(){
		return this;
	}
}
