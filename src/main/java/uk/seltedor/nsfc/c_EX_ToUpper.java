/*
 * Upper-cases the text of a single operand that follows the token, as p_ParamsAfter returning 1
 * states. p_AsString converts through c_GUIInterface behind a one-entry cache, and p_AsFloat and
 * p_Evaluate2 both reuse that string. p_Make advances the c_Phrase cursor by m_tokenLength and
 * hands back a pooled instance.
 */
package uk.seltedor.nsfc;

class c_EX_ToUpper extends c_Expression_1
{
    public final c_EX_ToUpper m_EX_ToUpper_new()
    {
        super.m_Expression_1_new();
        return this;
    }

    /**
     * These hold the last input and its converted form, both starting as bb_empty.g_emptyString,
     * so that input returns the starting m_cacheUpper without calling the converter.
     */
    String m_cacheInput = bb_empty.g_emptyString;
    String m_cacheUpper = bb_empty.g_emptyString;

    @Override
    public final float p_AsFloat()
    {
        String s = p_AsString();
        // Text that g_TryStrToFloat cannot read still goes through it unchanged; no check happens
        // here.
        return bb_numberparser.g_TryStrToFloat(s);

    }

    @Override
    public final String p_AsString()
    {
        String value = m_children0.p_AsString();
        // A conversion runs only when the child's text differs from the cached input; the same
        // text twice in a row converts once.
        if (value.compareTo(m_cacheInput) == 0)
        {
        } else {
            m_cacheInput = value;
            m_cacheUpper = c_GUIInterface.get().toUpperCase(value);
        }

        return m_cacheUpper;

    }

    @Override
    public final c_Expression p_Evaluate2()
    {
        c_EX_String result = (new c_EX_String()).m_EX_String_new(p_AsString());

        return result;
    }
    static String m_TOKEN;
    
    static int m_tokenLength;

    @Override
    public final c_Expression p_Make()
    {
    c_Phrase.m_toke += m_tokenLength;
    return m__Inst_Allocate();
    }

    @Override
    public final int p_ParamsAfter()
    {
        return 1;
    }

    @Override
    public final String p_token()
    {
        return m_TOKEN;
    }

    static c_EX_ToUpper m_inst;
    
    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return (new c_EX_ToUpper()).m_EX_ToUpper_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    static c_EX_ToUpper m__inst_pool;

    public static c_EX_ToUpper m__Inst_Allocate()
    {
        c_EX_ToUpper pool = m__inst_pool;
        c_Instantiatable new_name;
        //reuse a pooled instance when one is available
        if (pool.p_Alone()) {
            new_name = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            new_name = pool.m_nxt.p_Remove3();
        }

        return (c_EX_ToUpper) new_name;
    }

    public static c_EX_ToUpper m__Inst_CreatePool()
    {
        return (new c_EX_ToUpper()).m_EX_ToUpper_new();
    }

}
