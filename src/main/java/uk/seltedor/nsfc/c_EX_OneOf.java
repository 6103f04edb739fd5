package uk.seltedor.nsfc;

/**
 * "x OneOf (a,b,c)": the first child is the value or loop variable, the tuple after the token
 * gives the choices in children 1..n. As a test it is true when the first child equals one of the
 * choices; ForNext and ParseForNext instead step the first child through the choices in turn.
 */
class c_EX_OneOf extends c_ExpressionWithVariableTuple {
    static String m_TOKEN;
    static c_EX_OneOf m__inst_pool;
    static c_EX_OneOf m_inst;
    static int m_tokenLength;

    public final c_EX_OneOf m_EX_OneOf_new() {
        super.m_ExpressionWithVariableTuple_new();
        return this;
    }

    @Override
    public final String p_token() {
        return c_EX_OneOf.m_TOKEN;
    }

    public static c_EX_OneOf m__Inst_CreatePool() {
        return new c_EX_OneOf().m_EX_OneOf_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return c_EX_OneOf.m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_OneOf().m_EX_OneOf_new();
    }

    public static c_EX_OneOf m__Inst_Allocate() {
        c_EX_OneOf t_pool = c_EX_OneOf.m__inst_pool;
        if (t_pool.p_Alone()) {
            return (c_EX_OneOf) t_pool.p__Inst_Fact();
        }
        t_pool.m_nxt.m__flags = 0;
        return (c_EX_OneOf) t_pool.m_nxt.p_Remove3();
    }

    @Override
    public final c_Expression p_Make() {
        c_Phrase.m_toke += c_EX_OneOf.m_tokenLength;
        // The choices follow the token as a tuple.
        c_Phrase.m_RequestTuple();
        return c_EX_OneOf.m__Inst_Allocate();
    }

    /**
     * Compares as strings and stops at the first equal choice.
     */
    @Override
    public final boolean p_AsBool() {
        c_Expression[] t_c = m_children;
        String t_s = t_c[0].p_AsString();
        for (int t_i = 1; t_i < bb_std_lang.length(t_c); t_i++) {
            if (t_s.compareTo(t_c[t_i].p_AsString()) == 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final float p_AsFloat() {
        return p_AsBool() ? 1.0f : 0.0f;
    }

    @Override
    public final String p_AsString() {
        return p_AsBool() ? "true" : "false";
    }

    @Override
    public final c_Expression p_Evaluate2() {
        return p_AsBool() ? c_EX_True.m_inst : c_EX_False.m_inst;
    }

    /**
     * Needs the variable plus at least one choice.
     */
    @Override
    public final boolean p_Complete() {
        return bb_std_lang.length(m_children) > 1;
    }

    @Override
    public final int p_ParamsBefore() {
        return 1;
    }
}
