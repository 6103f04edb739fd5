/*
 * Base for the temporary tweak expressions; p_AsTweak returns null here, and the float, int and
 * string subclasses override it to expose their own tweak. It has a pool head and a factory but no
 * allocator.
 */
package uk.seltedor.nsfc;

class c_EX_TempTweak extends c_Expression
{
    public final c_EX_TempTweak m_EX_TempTweak_new()
    {
        super.m_Expression_new();
        return this;
    }

    public c_TweakValue p_AsTweak()
    {
        return null;
    }

    @Override
    public c_Instantiatable p__Inst_Fact()
    {
        return (new c_EX_TempTweak()).m_EX_TempTweak_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    static c_EX_TempTweak m__inst_pool;

    public static c_EX_TempTweak m__Inst_CreatePool()
    {
        return (new c_EX_TempTweak()).m_EX_TempTweak_new();
    }
}
