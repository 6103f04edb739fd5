/*
 * A mutable float variable. The value can be set from another expression, a float or a parsed
 * string. It reads back as a float, a string, a boolean or a difference for comparisons, and
 * p_ImprintInstance copies it to m_instance. Instances are pooled.
 */
package uk.seltedor.nsfc;

class c_EX_VarFloat extends c_Expression {
    static c_EX_VarFloat m__inst_pool;
    float m_value = 0.0f;

    /**
     * Takes the node after the pool head when p_Alone is false, clearing its flags and unlinking
     * it. Otherwise a new one is built through p__Inst_Fact. The reused value is not reset here,
     * and c_EX_VarDecl sets it after allocation.
     */
    public static c_EX_VarFloat m__Inst_Allocate() {
        c_EX_VarFloat m__inst_pool = c_EX_VarFloat.m__inst_pool;
        c_Instantiatable instantiatable;
        if (m__inst_pool.p_Alone()) {
            instantiatable = m__inst_pool.p__Inst_Fact();
        } else {
            m__inst_pool.m_nxt.m__flags = 0;
            instantiatable = m__inst_pool.m_nxt.p_Remove3();
        }
        return (c_EX_VarFloat) instantiatable;
    }

    public static c_EX_VarFloat m__Inst_CreatePool() {
        return new c_EX_VarFloat().m_EX_VarFloat_new();
    }

    public final c_EX_VarFloat m_EX_VarFloat_new() {
        super.m_Expression_new();
        this.m_value = 0.0f;
        return this;
    }

    /**
     * Lets a caller build a variable with a start value other than 0.
     */
    public final c_EX_VarFloat m_EX_VarFloat_new2(float f) {
        super.m_Expression_new();
        this.m_value = f;
        return this;
    }

    @Override
    public final boolean p_AsBool() {
        // Any nonzero value, including negatives and NaN, is true.
        return this.m_value != 0.0f;
    }

    @Override
    public final float p_AsFloat() {
        return this.m_value;
    }

    @Override
    public final String p_AsString() {
        return String.valueOf(this.m_value);
    }

    @Override
    public final float p_Compare6(c_Expression t_with) {
        // Returns the signed difference: 3 against 5 gives -2, and equal values give 0.
        return this.m_value - t_with.p_AsFloat();
    }

    @Override
    public final boolean p_Complete() {
        return true;
    }

    @Override
    public final int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_EX_VarFloat instance = bb_std_lang.as(c_EX_VarFloat.class, this.m_instance);
        // m_instance is cast to c_EX_VarFloat, and the primitive value is copied into it.
        instance.m_value = this.m_value;
        return 0;
    }

    @Override
    public final boolean p_IsConst() {
        return false;
    }

    @Override
    public final int p_Set11(String t_with) {
        // Replaces the value with whatever g_TryStrToFloat returns, the same parser
        // c_EX_TrimString uses for its float form.
        this.m_value = bb_numberparser.g_TryStrToFloat(t_with);
        return 0;
    }

    @Override
    public final int p_Set8(c_Expression t_from) {
        this.m_value = t_from.p_AsFloat();
        return 0;
    }

    @Override
    public final int p_Set9(float t_from) {
        this.m_value = t_from;
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_VarFloat().m_EX_VarFloat_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
}
