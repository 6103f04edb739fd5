/*
 * Wraps a string tweak value as a temporary expression. Text reads and p_Evaluate2 use the tweak's
 * p_OutputString, while p_AsColour and p_AsFloat work from the raw m_value, so the two views can
 * differ. p_Set8 writes the source's text into m_value. m__Inst_Allocate and the no-argument
 * constructor leave m_tvs unset until p_Init12 is called, and p_Retain turns the temporary into a
 * c_EX_StringTweak on the same tweak.
 */
package uk.seltedor.nsfc;

class c_EX_TempStringTweak extends c_EX_TempTweak
{
    c_TweakValueString m_tvs = null;

    public final c_EX_TempStringTweak m_EX_TempStringTweak_new(c_TweakValueString tweakValue)
    {
        super.m_EX_TempTweak_new();
        m_tvs = tweakValue;
        
        return this;
    }

    public final c_EX_TempStringTweak m_EX_TempStringTweak_new2()
    {
        super.m_EX_TempTweak_new();
        return this;
    }

    @Override
    public final c_GColour p_AsColour()
    {
        // A new c_GColour is built from the raw stored text on every call; nothing is cached.
        c_GColour result = (new c_GColour()).m_GColour_new(m_tvs.m_value);

        return result;
    }

    @Override
    public final float p_AsFloat()
    {
        // The raw m_value is parsed here, not the text from p_OutputString.
        return bb_numberparser.g_TryStrToFloat(m_tvs.m_value);
    }

    @Override
    public final String p_AsString()
    {
        return m_tvs.p_OutputString();
    }

    @Override
    public final c_TweakValue p_AsTweak()
    {
        return m_tvs;
    }

    @Override
    public final c_Expression p_Evaluate2()
    {
        // The current output text is captured in a fresh c_EX_String, so the result keeps the text
        // as it was at this call.
        c_EX_String result = (new c_EX_String()).m_EX_String_new(m_tvs.p_OutputString());

        return result;
    }

    public final c_EX_TempStringTweak p_Init12(c_TweakValueString tweakValue)
    {
        m_tvs = tweakValue;
        
        return this;
    }

    @Override
    public final c_Expression p_Retain()
    {
        p_Shelve();

        c_EX_StringTweak result = (new c_EX_StringTweak()).m_EX_StringTweak_new(m_tvs);

        return result;
    }

    @Override
    public final int p_Set8(c_Expression setTo)
    {
        // Any source is taken through p_AsString, so a numeric source is stored as its text form.
        String s = setTo.p_AsString();
        m_tvs.m_value = s;
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return (new c_EX_TempStringTweak()).m_EX_TempStringTweak_new2();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    static c_EX_TempStringTweak m__inst_pool;

    public static c_EX_TempStringTweak m__Inst_Allocate()
    {
        c_EX_TempStringTweak pool = m__inst_pool;
        c_Instantiatable new_name;
        //reuse a pooled instance when one is available
        if (pool.p_Alone()) {
            new_name = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            new_name = pool.m_nxt.p_Remove3();
        }

        return (c_EX_TempStringTweak) new_name;
    }

    public static c_EX_TempStringTweak m__Inst_CreatePool()
    {
        return (new c_EX_TempStringTweak()).m_EX_TempStringTweak_new2();
    }
}
