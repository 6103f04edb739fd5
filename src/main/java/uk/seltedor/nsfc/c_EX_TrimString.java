/*
 * An expression that cuts a string to a leading number of characters. At parse time p_Make moves
 * past the token and takes an instance from the class pool. At evaluation p_AsString reads the
 * string from the first child and the count from the second, and the float and expression forms
 * are built on that result.
 */
package uk.seltedor.nsfc;

// Returns the first n characters of a string, n clamped to the string's length.
class c_EX_TrimString extends c_Expression_2 {
    static String m_TOKEN;
    static c_EX_TrimString m__inst_pool;
    static c_EX_TrimString m_inst;
    static int m_tokenLength;

    /**
     * Reuses the instance linked after the pool head, clearing its flags and unlinking it. When
     * p_Alone is true, a new one is built through p__Inst_Fact instead.
     */
    public static c_EX_TrimString m__Inst_Allocate() {
        c_EX_TrimString m__inst_pool = c_EX_TrimString.m__inst_pool;
        c_Instantiatable instantiatable;
        if (m__inst_pool.p_Alone()) {
            instantiatable = m__inst_pool.p__Inst_Fact();
        } else {
            m__inst_pool.m_nxt.m__flags = 0;
            instantiatable = m__inst_pool.m_nxt.p_Remove3();
        }
        return (c_EX_TrimString) instantiatable;
    }

    public static c_EX_TrimString m__Inst_CreatePool() {
        return new c_EX_TrimString().m_EX_TrimString_new();
    }

    public final c_EX_TrimString m_EX_TrimString_new() {
        super.m_Expression_2_new();
        return this;
    }

    @Override
    public final float p_AsFloat() {
        // Parses the trimmed text, so "12345" trimmed to 2 gives 12.0.
        return bb_numberparser.g_TryStrToFloat(p_AsString());
    }

    @Override
    public final String p_AsString() {
        String s = m_children0.p_AsString();
        // The cast truncates the float count toward zero: 2.9 becomes 2.
        int length = (int) m_children1.p_AsFloat();
        // Clamping keeps the range valid. For "hello", a count of 3 gives "hel", 10 gives "hello"
        // and -1 gives an empty string.
        return bb_std_lang.fromCharsRange(bb_std_lang.toChars(s), 0, bb_math2.g_Clamp(length, 0, s.length()));
    }

    @Override
    public final c_Expression p_Evaluate2() {
        // Snapshots the current result into a new string expression.
        return new c_EX_String().m_EX_String_new(p_AsString());
    }

    @Override
    public final c_Expression p_Make() {
        c_Phrase.m_toke += m_tokenLength;
        return m__Inst_Allocate();
    }

    @Override
    public final int p_ParamsAfter() {
        return 2;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new c_EX_TrimString().m_EX_TrimString_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return m__inst_pool;
    }

    @Override
    public final String p_token() {
        return m_TOKEN;
    }
}
