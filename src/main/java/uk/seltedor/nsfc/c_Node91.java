/*
 * Node in a doubly linked list of c_TColumn values. m_Node_new splices it between two non-null
 * neighbours, and p_NextNode returns the successor through the overridable p_GetNode.
 */
package uk.seltedor.nsfc;

class c_Node91 {
    c_Node91 m__succ = null;
    c_Node91 m__pred = null;
    c_TColumn m__data = null;

    public final c_Node91 m_Node_new(c_Node91 t_succ, c_Node91 t_pred, c_TColumn t_data) {
        this.m__succ = t_succ;
        this.m__pred = t_pred;
        t_succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = t_data;
        return this;
    }

    public final c_Node91 m_Node_new2() {
        return this;
    }
	public final c_TColumn p_Value(){
		return this.m__data;
	}
	public final c_Node91 p_NextNode(){
		return this.m__succ.p_GetNode();
	}
	public c_Node91 p_GetNode(){
		return this;
	}
}
