/*
 * Lower-cases the text of a single operand that follows the token, as p_ParamsAfter returning 1
 * states. p_AsString converts through c_GUIInterface and keeps a one-entry cache, and p_AsFloat
 * and p_Evaluate2 both build on that string. p_Make moves the c_Phrase cursor past the token and
 * returns a pooled instance.
 */
package uk.seltedor.nsfc;

class c_EX_ToLower extends c_Expression_1
{
    public final c_EX_ToLower m_EX_ToLower_new()
    {
        super.m_Expression_1_new();
        return this;
    }

    /**
     * Holds the last operand text seen and its converted form; both start as
     * bb_empty.g_emptyString, so that input returns the starting m_cacheLower with no conversion
     * call.
     */
    String m_cacheInput = bb_empty.g_emptyString;
    String m_cacheLower = bb_empty.g_emptyString;
    

    @Override
    public final float p_AsFloat()
    {
        return bb_numberparser.g_TryStrToFloat(p_AsString());
    }

    @Override
    public final String p_AsString()
    {
        
        String value = m_children0.p_AsString();
        // A new conversion runs only when the operand's text changes, so repeated evaluation with
        // the same text converts once and then returns the stored result.
        if (value.compareTo(m_cacheInput) == 0)
        {
        } else {
            m_cacheInput = value;
            m_cacheLower = c_GUIInterface.get().toLowerCase(value);
        }

        return m_cacheLower;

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
        // The cursor moves by the token length alone; the operand is not read here.
        c_Phrase.m_toke += m_tokenLength;
        return m__Inst_Allocate();
    }

    @Override
    public final int p_ParamsAfter()
    {
        return 1;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return (new c_EX_ToLower()).m_EX_ToLower_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    static c_EX_ToLower m_inst;
    static c_EX_ToLower m__inst_pool;

    public static c_EX_ToLower m__Inst_Allocate()
    {
        c_EX_ToLower pool = m__inst_pool;
        c_Instantiatable new_name;
        //reuse a pooled instance when one is available
        if (pool.p_Alone()) {
            new_name = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            new_name = pool.m_nxt.p_Remove3();
        }

        return (c_EX_ToLower) new_name;
    }

    public static c_EX_ToLower m__Inst_CreatePool()
    {
        return (new c_EX_ToLower()).m_EX_ToLower_new();
    }

    @Override
    public final String p_token()
    {
        return m_TOKEN;
    }
}
