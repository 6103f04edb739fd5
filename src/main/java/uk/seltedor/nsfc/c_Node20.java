/*
 * Carries one c_Image in a doubly linked list node. m_Node_new links it between two existing
 * neighbours, and forward traversal reads the successor through p_GetNode, which a subclass may
 * override.
 */
package uk.seltedor.nsfc;

class c_Node20 {
    /**
     * Splices this node between pred and succ; both must be non-null and adjacent.
     */
    public final c_Node20 m_Node_new(c_Node20 succ, c_Node20 pred, c_Image data) {
        this.m__succ = succ;
        this.m__pred = pred;
        this.m__succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = data;
        return this;
    }

    c_Node20() {
    }

    /**
     * Leaves m__succ and m__pred null, so p_NextNode on such a node throws NullPointerException.
     */
    public final c_Node20 m_Node_new2() {
        return this;
    }

    c_Node20 m__succ = null, m__pred = null;
    c_Image m__data = null;
	public final c_Image p_Value(){
		return this.m__data;
	}
	public final c_Node20 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
	public c_Node20 p_GetNode(){
		return this;
	}
}
