/*
 * Measures text width through the FontRenderer from FontManagerFR, using the two parsed arguments
 * that follow its token. The first child supplies the text, and the second is truncated to an int
 * and passed as the renderer's first argument. Parsing takes instances from a pooled free list.
 */
package uk.seltedor.nsfc;

class c_EX_StringWidth extends c_Expression_2 {
    public c_EX_StringWidth() {
        super();
    }
    public final c_EX_StringWidth m_EX_StringWidth_new() {
        super.m_Expression_2_new();
        return this;
    }
    static c_EX_StringWidth m__inst_pool;
    static c_EX_StringWidth m_inst;
    /**
     * Builds a fresh instance when the pool reports it is alone. Otherwise it clears the flags of
     * the node after the pool head and removes that node for reuse.
     */
    public static c_EX_StringWidth m__Inst_Allocate() {
        c_EX_StringWidth f_obj;
        if (c_EX_StringWidth.m__inst_pool.p_Alone()) {
            f_obj = ((c_EX_StringWidth)(c_EX_StringWidth.m__inst_pool.p__Inst_Fact()));
        } else {
            c_EX_StringWidth.m__inst_pool.m_nxt.m__flags = 0;
            f_obj = ((c_EX_StringWidth)(c_EX_StringWidth.m__inst_pool.m_nxt.p_Remove3()));
        }
        return f_obj;
    }
    public static c_EX_StringWidth m__Inst_CreatePool() {
        return new c_EX_StringWidth().m_EX_StringWidth_new();
    }
    @Override public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_StringWidth().m_EX_StringWidth_new();
    }
    @Override public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
    @Override public final float p_AsFloat() {
        FontRenderer t_FM = FontManagerFR.m_GetFR();
        // The width is truncated to a whole number, so p_AsString for a width of 42 gives "42.0".
        return (int)t_FM.p_GetTextWidth((int)this.m_children1.p_AsFloat(),this.m_children0.p_AsString(),0,-1,0.0f);
    }
    @Override public final String p_AsString() {
        return String.valueOf(this.p_AsFloat());
    }
    @Override public final c_Expression p_Evaluate2() {
        return new c_EX_Float().m_EX_Float_new2(this.p_AsFloat());
    }
    @Override public final int p_ParamsAfter() {
        return 2;
    }
    static int m_tokenLength;
    static String m_TOKEN;
    @Override public final String p_token() {
        return m_TOKEN;
    }
    /**
     * Advances the shared parse position by the token length, then returns a pooled instance. No
     * children are set in this method.
     */
    @Override public final c_Expression p_Make() {
        c_Phrase.m_toke += m_tokenLength;
        return m__Inst_Allocate();
    }
}
