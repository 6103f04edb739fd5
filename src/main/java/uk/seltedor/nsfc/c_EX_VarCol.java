/*
 * A mutable colour variable. Each instance owns one c_GColour created with the object. Assignments
 * from strings or other expressions write into it, p_AsColour hands it out, and p_ImprintInstance
 * passes it on to m_instance. Instances are pooled and obtained through m__Inst_Allocate.
 */
package uk.seltedor.nsfc;

class c_EX_VarCol extends c_Expression {
    static c_EX_VarCol m__inst_pool;
    /**
     * p_AsColour returns this object itself, so a caller that changes the returned colour changes
     * the variable.
     */
    c_GColour m_value = new c_GColour().initEmpty();

    /**
     * Takes the node after the pool head when p_Alone is false, clearing its flags and unlinking
     * it. Otherwise a new one is built. A reused instance keeps its last colour, so callers set
     * it.
     */
    public static c_EX_VarCol m__Inst_Allocate() {
        c_EX_VarCol m__inst_pool = c_EX_VarCol.m__inst_pool;
        c_Instantiatable instantiatable;
        if (m__inst_pool.p_Alone()) {
            instantiatable = m__inst_pool.p__Inst_Fact();
        } else {
            m__inst_pool.m_nxt.m__flags = 0;
            instantiatable = m__inst_pool.m_nxt.p_Remove3();
        }
        return (c_EX_VarCol) instantiatable;
    }

    public static c_EX_VarCol m__Inst_CreatePool() {
        return new c_EX_VarCol().m_EX_VarCol_new();
    }

    public final c_EX_VarCol m_EX_VarCol_new() {
        super.m_Expression_new();
        return this;
    }

    @Override
    public final c_GColour p_AsColour() {
        return this.m_value;
    }

    @Override
    public final String p_AsString() {
        return this.m_value.p_ToString2();
    }

    @Override
    public final boolean p_Complete() {
        return true;
    }

    @Override
    public final int p_ImprintInstance() {
        // The inherited imprint runs first. m_instance is then cast to c_EX_VarCol to receive the
        // colour.
        super.p_ImprintInstance();
        c_EX_VarCol instance = bb_std_lang.as(c_EX_VarCol.class, this.m_instance);
        instance.m_value.p_Clone4(this.m_value);
        return 0;
    }

    @Override
    public final boolean p_IsConst() {
        return false;
    }

    @Override
    public final int p_Set11(String t_with) {
        this.m_value.p_SetFromString(t_with, 0, -1);
        return 0;
    }

    @Override
    public final int p_Set8(c_Expression t_from) {
        // Writes through p_Clone4 into the existing m_value. The field itself is never reassigned
        // after construction.
        this.m_value.p_Clone4(t_from.p_AsColour());
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_VarCol().m_EX_VarCol_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}
