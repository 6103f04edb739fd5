/*
 * Node in a doubly linked list of c_TCompetition values. m_Node_new splices it between two
 * non-null neighbours by rewriting their back and forward links, and p_NextNode returns the
 * successor through the overridable p_GetNode.
 */
package uk.seltedor.nsfc;

class c_Node93 {
    c_Node93 m__succ = null;
    c_Node93 m__pred = null;
    c_TCompetition m__data = null;

    public final c_Node93 m_Node_new(c_Node93 t_succ, c_Node93 t_pred, c_TCompetition t_data) {
        this.m__succ = t_succ;
        this.m__pred = t_pred;
        t_succ.m__pred = this;
        this.m__pred.m__succ = this;
        this.m__data = t_data;
        return this;
    }

    public final c_Node93 m_Node_new2() {
        return this;
    }

    public c_Node93 p_GetNode() {
        return this;
    }

    public final c_Node93 p_NextNode() {
        return this.m__succ.p_GetNode();
    }

    public final c_TCompetition p_Value() {
        return this.m__data;
    }
}
