/*
 * Wraps an integer tweak value as a temporary expression. Every read calls p_Output on the tweak,
 * and p_Set8 stores into its m_value. Allocation through m__Inst_Allocate or the no-argument
 * constructor leaves m_tvi unset, so p_Init10 has to be called first. p_Retain swaps the temporary
 * for a c_EX_IntTweak that shares the same tweak.
 */
package uk.seltedor.nsfc;

class c_EX_TempIntTweak extends c_EX_TempTweak
{
    c_TweakValueInt m_tvi = null;

    public final c_EX_TempIntTweak m_EX_TempIntTweak_new(c_TweakValueInt tweakValue)
    {
        super.m_EX_TempTweak_new();
        m_tvi = tweakValue;
        return this;
    }

    public final c_EX_TempIntTweak m_EX_TempIntTweak_new2()
    {
        super.m_EX_TempTweak_new();
        return this;
    }

    @Override
    public final boolean p_AsBool()
    {
        // Any nonzero output is true, so -3 counts as true as well as 1.
        return m_tvi.p_Output() != 0;
    }

    @Override
    public final float p_AsFloat()
    {
        // The int output widens to float, so 5 becomes 5.0, and magnitudes above 2^24 may round.
        return m_tvi.p_Output();
    }

    @Override
    public final int p_AsInt()
    {
        return m_tvi.p_Output();
    }

    @Override
    public final String p_AsString()
    {
        return String.valueOf(m_tvi.p_Output());
    }

    @Override
    public final c_TweakValue p_AsTweak()
    {
        return m_tvi;
    }

    public final c_EX_TempIntTweak p_Init10(c_TweakValueInt tweakValue)
    {
        m_tvi = tweakValue;
        return this;
    }

    @Override
    public final c_Expression p_Retain()
    {
        p_Shelve();

        return (new c_EX_IntTweak()).m_EX_IntTweak_new(m_tvi);
    }

    @Override
    public final int p_Set8(c_Expression setTo)
    {
        // The source is read through p_AsInt, so a float source such as 2.9 arrives as whatever
        // that method yields, and 0 is returned regardless.
        m_tvi.m_value = setTo.p_AsInt();
        return 0;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return (new c_EX_TempIntTweak()).m_EX_TempIntTweak_new2();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    static c_EX_TempIntTweak m__inst_pool;

    public static c_EX_TempIntTweak m__Inst_Allocate()
    {
        c_EX_TempIntTweak pool = m__inst_pool;
        c_Instantiatable new_name;
        //reuse a pooled instance when one is available
        if (pool.p_Alone()) {
            new_name = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            new_name = pool.m_nxt.p_Remove3();
        }

        return (c_EX_TempIntTweak) new_name;
    }

    public static c_EX_TempIntTweak m__Inst_CreatePool()
    {
        return (new c_EX_TempIntTweak()).m_EX_TempIntTweak_new2();
    }
}
