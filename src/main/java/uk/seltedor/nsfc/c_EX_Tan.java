/*
 * Computes the tangent of its single following argument, scaling it by bb_std_lang.D2R before
 * Math.tan, which works in radians. It follows the same token-advance and pooled-allocation steps
 * as the other parsed operators.
 */
package uk.seltedor.nsfc;

class c_EX_Tan extends c_Expression_1 {
    public c_EX_Tan() {
        super();
    }
    public final c_EX_Tan m_EX_Tan_new() {
        super.m_Expression_1_new();
        return this;
    }
    static c_EX_Tan m__inst_pool;
    static c_EX_Tan m_inst;
    public static c_EX_Tan m__Inst_CreatePool() {
        return new c_EX_Tan().m_EX_Tan_new();
    }
    @Override public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
    @Override public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_Tan().m_EX_Tan_new();
    }
    /**
     * Baking does nothing and returns 0 without using its argument.
     */
    @Override public final int p_Bake2(c_PooledNode2 t_e) {
        return 0;
    }
    @Override public final int p_ParamsBefore() {
        return 0;
    }
    @Override public final int p_ParamsAfter() {
        return 1;
    }
    @Override public final float p_AsFloat() {
        return (float)Math.tan(this.m_children0.p_AsFloat() * bb_std_lang.D2R);
    }
    @Override public final boolean p_AsBool() {
        // Truncation to int makes any result strictly between -1 and 1 false. An input of 60 gives
        // about 1.73, truncated to 1, so true; 30 gives about 0.58, so false.
        return (int)this.p_AsFloat() != 0;
    }
    /**
     * A fresh instance is made when the pool is alone; otherwise the node after the pool head has
     * its flags cleared and is removed.
     */
    public static c_EX_Tan m__Inst_Allocate() {
        c_EX_Tan f_obj;
        if (c_EX_Tan.m__inst_pool.p_Alone()) {
            f_obj = ((c_EX_Tan)(c_EX_Tan.m__inst_pool.p__Inst_Fact()));
        } else {
            c_EX_Tan.m__inst_pool.m_nxt.m__flags = 0;
            f_obj = ((c_EX_Tan)(c_EX_Tan.m__inst_pool.m_nxt.p_Remove3()));
        }
        return f_obj;
    }
    static int m_tokenLength;
    static String m_TOKEN;
    @Override public final String p_token() {
        return m_TOKEN;
    }
    @Override public final c_Expression p_Make() {
        c_Phrase.m_toke += m_tokenLength;
        return m__Inst_Allocate();
    }
}
