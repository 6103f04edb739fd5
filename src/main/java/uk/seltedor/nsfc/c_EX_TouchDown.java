/*
 * Reports the touch-down state from bb_touch.g_GTouchDown2 with argument 0, as a boolean, as 1 or
 * 0, or as "True" or "False". Every read queries that function afresh, so p_IsConst returns false
 * while p_Complete returns true. p_Make advances the c_Phrase cursor past the token and returns
 * this same instance rather than a pooled one.
 */
package uk.seltedor.nsfc;

class c_EX_TouchDown extends c_EX_NonInstantiated
{
    public final c_EX_TouchDown m_EX_TouchDown_new()
    {
        super.m_EX_NonInstantiated_new();
        return this;
    }

    @Override
    public final boolean p_AsBool()
    {
        return bb_touch.g_GTouchDown2(0);
    }

    @Override
    public final float p_AsFloat()
    {

        // p_AsFloat and p_AsString each query the state separately, so two reads in one evaluation
        // can differ if the state changes between them.
        if (bb_touch.g_GTouchDown2(0))
        {
            return (float)1;
        } else {
            return (float)0;
        }
    }

    @Override
    public final String p_AsString()
    {

        if (bb_touch.g_GTouchDown2(0))
        {
            return "True";
        } else {
            return "False";
        }
    }

    @Override
    public final boolean p_Complete()
    {
        return true;
    }

    @Override
    public final boolean p_IsConst()
    {
        return false;
    }

    static String m_TOKEN;
    static int m_tokenLength;

    @Override
    public final c_Expression p_Make()
    {
        c_Phrase.m_toke += m_tokenLength;
        return this;
    }

    static c_EX_TouchDown m_inst;

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return (new c_EX_TouchDown()).m_EX_TouchDown_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    static c_EX_TouchDown m__inst_pool;

    public static c_EX_TouchDown m__Inst_CreatePool()
    {
        return (new c_EX_TouchDown()).m_EX_TouchDown_new();
    }

    @Override
    public final String p_token()
    {
        return m_TOKEN;
    }
}
