/*
 * Concrete case doodad that lower-cases gel text through the GUI interface and recycles instances
 * through a static pool.
 */
package uk.seltedor.nsfc;

class c_ToLowerCase extends c_ToCase
{
    static c_ToLowerCase m__inst_pool;

    public final c_ToLowerCase m_ToLowerCase_new()
    {
        super.m_ToCase_new();
        return this;
    }

    public static c_ToLowerCase m__Inst_CreatePool()
    {
        return new c_ToLowerCase().m_ToLowerCase_new();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_ToLowerCase().m_ToLowerCase_new();
    }

    @Override
    public final int p_ImprintInstance()
    {
        super.p_ImprintInstance();
        c_ToLowerCase ctlc = bb_std_lang.as(c_ToLowerCase.class, m_instance);
        return 0;
    }

    public static c_ToLowerCase m__Inst_Allocate()
    {

        // If the pool head is alone, a fresh instance is built. Otherwise the node after the head
        // has its flags cleared and is unlinked for reuse.
        c_ToLowerCase node = m__inst_pool;
        if (node.p_Alone()) {
            node = (c_ToLowerCase)node.p__Inst_Fact();
        }
        else {
            node.m_nxt.m__flags = 0;
            node = (c_ToLowerCase)node.m_nxt.p_Remove3();
        }
        return node;
    }

    @Override
    public final c_ToCase p_AllocateType()
    {
        return c_ToLowerCase.m__Inst_Allocate();
    }

    @Override
    public final void p_ConvertToCase(c_GelText gt)
    {
        // Replaces the raw text in place; c_ToCase caches this result so unchanged text is not
        // converted again.
        gt.m_rawtext = c_GUIInterface.get().toLowerCase(gt.m_rawtext);
    }

}
