/*
 * Constant boolean true: it reads as 1.0, "true" and true, and reports itself complete and
 * constant. Every parse of its token yields the one shared m_inst.
 */
package uk.seltedor.nsfc;

class c_EX_True extends c_EX_NonInstantiated {
    static String m_TOKEN;
    static c_EX_True m__inst_pool;
    static c_EX_True m_inst;
    static int m_tokenLength;

    public final c_EX_True m_EX_True_new() {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final String p_token() {
        return m_TOKEN;
    }

    public static c_EX_True m__Inst_CreatePool() {
        return new c_EX_True().m_EX_True_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_True().m_EX_True_new();
    }

    @Override
    public final c_Expression p_Make() {
        c_Phrase.m_toke += m_tokenLength;
        // Returns the shared static instance rather than this or a pooled copy, so all uses of the
        // token share one object.
        return m_inst;
    }

    @Override
    public final float p_Compare6(c_Expression t_with) {
        // Compares as the number 1. Against 1 the result is 0, against 0 it is 1, and against 3 it
        // is -2.
        return 1.0f - t_with.p_AsFloat();
    }

    @Override
    public final boolean p_AsBool() {
        return true;
    }

    @Override
    public final float p_AsFloat() {
        return 1.0f;
    }

    @Override
    public final String p_AsString() {
        return "true";
    }

    @Override
    public final boolean p_Complete() {
        return true;
    }

    @Override
    public final boolean p_IsConst() {
        return true;
    }
}
