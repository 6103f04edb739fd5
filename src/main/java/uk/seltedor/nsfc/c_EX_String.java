/*
 * Holds a fixed string as an expression and converts it on demand to a number, boolean, image or
 * comparison result. Instances come either from m_EX_String_new with a value or from the pool
 * factory, which leaves the default value in place.
 */
package uk.seltedor.nsfc;

class c_EX_String extends c_EX_NonInstantiated {
    String m_value;
    public c_EX_String() {
        super();
        this.m_value = bb_empty.g_emptyString;
    }
    public final c_EX_String m_EX_String_new2() {
        super.m_EX_NonInstantiated_new();
        return this;
    }
    public final c_EX_String m_EX_String_new(String t_s) {
        super.m_EX_NonInstantiated_new();
        this.m_value = t_s;
        return this;
    }
    static c_EX_String m__inst_pool;
    public static c_EX_String m__Inst_CreatePool() {
        return new c_EX_String().m_EX_String_new2();
    }
    static c_EX_String m_inst;
    @Override public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_String().m_EX_String_new2();
    }
    @Override public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }
    @Override public final boolean p_IsConst() {
        return true;
    }
    @Override public final float p_AsFloat() {
        // Only a value starting with '-' or a digit reaches the number parser. Anything else,
        // including a leading '.', gives 0, so "abc" yields 0.0.
        if (this.m_value.length() > 0) {
            int t_c = this.m_value.charAt(0);
            if (t_c == 45 || t_c >= 48 && t_c <= 57) {
                return bb_numberparser.g_TryStrToFloat(this.m_value);
            }
        }
        return 0.0f;
    }
    @Override public final c_GImage p_AsImage() {
        return AtlasManager.getAtlasedImage(this.m_value);
    }
    @Override public final String p_AsString() {
        return this.m_value;
    }
    @Override public final boolean p_Complete() {
        return true;
    }
    @Override public final boolean p_AsBool() {
        // True only when the first character is 'T' or 't': "true" and "Tx" give true, while "yes"
        // and an empty value give false.
        if (this.m_value.length() == 0) {
            return false;
        }
        int t_c = this.m_value.charAt(0);
        return t_c == 84 || t_c == 116;
    }
    @Override public final float p_Compare6(c_Expression t_with) {
        // The sign follows String.compareTo, so "abc" against "abd" gives -1. The other side is
        // always converted with p_AsString.
        return (float)this.m_value.compareTo(t_with.p_AsString());
    }
}
