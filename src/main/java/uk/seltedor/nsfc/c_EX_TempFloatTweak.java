/*
 * Wraps a float tweak value as a temporary expression: reads go through the tweak's p_Output, and
 * p_Set8 writes the tweak's m_value. An instance from m__Inst_Allocate or m_EX_TempFloatTweak_new2
 * has no tweak, so p_Init9 must supply one before any read or set. p_Retain replaces the temporary
 * with a lasting c_EX_FloatTweak that shares the same tweak.
 */
package uk.seltedor.nsfc;

class c_EX_TempFloatTweak extends c_EX_TempTweak
{
    c_TweakValueFloat m_tvf = null;

    public final c_EX_TempFloatTweak m_EX_TempFloatTweak_new(c_TweakValueFloat myTweak)
    {
        super.m_EX_TempTweak_new();
        m_tvf = myTweak;
        return this;
    }

    public final c_EX_TempFloatTweak m_EX_TempFloatTweak_new2()
    {
        super.m_EX_TempTweak_new();
        return this;
    }

    @Override
    public final boolean p_AsBool()
    {
        // The cast truncates toward zero before the test, so outputs of 0.7 or -0.9 read as false,
        // and only magnitudes of 1 or more read as true.
        return (int)p_AsFloat() != 0;
    }

    @Override
    public final float p_AsFloat()
    {
        return m_tvf.p_Output();
    }

    @Override
    public final String p_AsString()
    {
        return String.valueOf(m_tvf.p_Output());
    }

    @Override
    public final c_TweakValue p_AsTweak()
    {
        return m_tvf;
    }

    public final c_EX_TempFloatTweak p_Init9(c_TweakValueFloat myTweak)
    {
        m_tvf = myTweak;
        return this;
    }

    @Override
    public final c_Expression p_Retain()
    {
        p_Shelve();

        c_EX_FloatTweak result = (new c_EX_FloatTweak()).m_EX_FloatTweak_new(m_tvf);

        return result;
    }

    @Override
    public final int p_Set8(c_Expression setTo)
    {
        // The value is stored straight into the tweak's m_value, while reads go through p_Output,
        // and 0 is returned whatever the input.
        float f = setTo.p_AsFloat();
        m_tvf.m_value = f;
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return (new c_EX_TempFloatTweak()).m_EX_TempFloatTweak_new2();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    static c_EX_TempFloatTweak m__inst_pool;

    public static c_EX_TempFloatTweak m__Inst_Allocate()
    {
        c_EX_TempFloatTweak pool = m__inst_pool;
        c_Instantiatable new_name;
        //reuse a pooled instance when one is available
        if (pool.p_Alone()) {
            new_name = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            new_name = pool.m_nxt.p_Remove3();
        }

        return (c_EX_TempFloatTweak) new_name;
    }

    public static c_EX_TempFloatTweak m__Inst_CreatePool()
    {
        return (new c_EX_TempFloatTweak()).m_EX_TempFloatTweak_new2();
    }
}
