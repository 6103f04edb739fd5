/*
 * Exposes a shared c_TweakValueString as an expression, so reads see its current value and writes
 * change it for every holder. Every accessor dereferences m_tvs, so the instance must be built
 * with m_EX_StringTweak_new, or have m_tvs set, before use.
 */
package uk.seltedor.nsfc;

class c_EX_StringTweak extends c_EX_Tweak {
    c_TweakValueString m_tvs;
    public c_EX_StringTweak() {
        super();
        this.m_tvs = null;
    }
    public final c_EX_StringTweak m_EX_StringTweak_new2() {
        super.m_EX_Tweak_new();
        return this;
    }
    public final c_EX_StringTweak m_EX_StringTweak_new(c_TweakValueString t_t) {
        super.m_EX_Tweak_new();
        this.m_tvs = t_t;
        return this;
    }
    static c_EX_StringTweak m__inst_pool;
    public static c_EX_StringTweak m__Inst_CreatePool() {
        return new c_EX_StringTweak().m_EX_StringTweak_new2();
    }
    @Override public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_StringTweak().m_EX_StringTweak_new2();
    }
    @Override public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
    /**
     * Text output goes through p_OutputString, while the numeric, colour and comparison reads use
     * the raw m_value.
     */
    @Override public final String p_AsString() {
        return this.m_tvs.p_OutputString();
    }
    @Override public final float p_AsFloat() {
        return bb_numberparser.g_TryStrToFloat(this.m_tvs.m_value);
    }
    @Override public final c_GColour p_AsColour() {
        return new c_GColour().m_GColour_new(this.m_tvs.m_value);
    }
    @Override public final float p_Compare6(c_Expression t_with) {
        return (float)this.m_tvs.m_value.compareTo(t_with.p_AsString());
    }
    /**
     * Snapshots the output text into a new c_EX_String, so later changes to the tweak do not reach
     * the result.
     */
    @Override public final c_Expression p_Evaluate2() {
        return new c_EX_String().m_EX_String_new(this.m_tvs.p_OutputString());
    }
    /**
     * Both setters replace the raw value with a string and return 0.
     */
    @Override public final int p_Set8(c_Expression t_from) {
        this.m_tvs.m_value = t_from.p_AsString();
        return 0;
    }
    @Override public final int p_Set11(String t_s) {
        this.m_tvs.m_value = t_s;
        return 0;
    }
}
