/*
 * Node in a doubly linked list of c_GGadget values. m_Node_new splices it between two existing
 * neighbours, and p_NextNode steps forward through the overridable p_GetNode.
 */
package uk.seltedor.nsfc;

class c_Node83 {
    c_Node83 m__succ = null;
    c_Node83 m__pred = null;
    c_GGadget m__data = null;

    public final c_Node83 m_Node_new(c_Node83 t_succ, c_Node83 t_pred, c_GGadget t_data) {
        this.m__succ = t_succ;
        this.m__pred = t_pred;
        t_succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = t_data;
        return this;
    }

    public final c_Node83 m_Node_new2() {
        return this;
    }

    /**
     * Joins the neighbours to each other but keeps this node's own links, so they still point into
     * the list.
     */
    public final int p_Remove3() {
        c_Node83 m__succ = this.m__succ;
        m__succ.m__pred = this.m__pred;
        this.m__pred.m__succ = m__succ;
        return 0;
    }

    public final c_GGadget p_Value() {
        return this.m__data;
    }
	public final c_Node83 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
	public c_Node83 p_GetNode(){
		return this;
	}
}
