/*
 * Node in a doubly linked list holding any Object. m_Node_new splices it between two non-null
 * neighbours by rewriting their links, and p_NextNode returns the successor through the
 * overridable p_GetNode.
 */
package uk.seltedor.nsfc;

class c_Node9 {
    c_Node9 m__succ = null;
    c_Node9 m__pred = null;
    Object m__data = null;

    public final c_Node9 m_Node_new(c_Node9 t_succ, c_Node9 t_pred, Object t_data) {
        this.m__succ = t_succ;
        this.m__pred = t_pred;
        t_succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = t_data;
        return this;
    }

    public final Object p_Value() {
        return this.m__data;
    }

    public final c_Node9 p_NextNode() {
        return this.m__succ.p_GetNode();
    }

    public final c_Node9 m_Node_new2() {
        return this;
    }

    public c_Node9 p_GetNode() {
        return this;
    }
}
