/*
 * Defines a pooled doodad that evaluates one captured expression on each update and shows only the
 * child gel at that index, hiding the rest. It remembers the last index in m_oldValue so the flags
 * are rewritten only when the value changes.
 */
package uk.seltedor.nsfc;

class c_SelectChild extends c_Doodad_1
{
    /**
     * The last child index applied; -1 means none yet, so the next update reapplies the flags
     * unless the expression itself yields -1.
     */
    int m_oldValue;
    
    c_SelectChild()
    {
        m_oldValue = 0;
    }
    
    public final c_SelectChild m_SelectChild_new()
    {
        super.m_Doodad_1_new();
        return this;
    }
    
    @Override
    public final int p_ImprintInstance()
    {
        super.p_ImprintInstance();
        // The instance starts at -1 so its first update applies the visibility flags.
        bb_std_lang.as( c_SelectChild.class , this.m_instance ).m_oldValue=-1;
        return 0;
    }
    
    @Override
    public final int p_Shelve()
    {
        // Reset to -1 before the base class shelves the object, so a reused object does not skip
        // its first update.
        this.m_oldValue=-1;
        super.p_Shelve();
        return 0;
    }
    
    @Override
    public final int p_Parse(String t_word)
    {
        c_Phrase.m_ParseFromBuffer(null);
        // Takes an object from the pool and captures one expression, which p_Update4 reads through
        // m_exps0.
        c_SelectChild t_SelectChild=m__Inst_Allocate();
        t_SelectChild.p_CaptureExps(1);
        return 0;
    }
    
    @Override
    public final int p_Update4(c_Gel t_ge)
    {
        // The float result is truncated toward zero, so 2.9 selects child 2.
        int t_childToShow=(int)this.m_exps0.p_AsFloat();
        if(this.m_oldValue!=t_childToShow)
        {
            this.m_oldValue=t_childToShow;
            int t_childNumber=0;
            c_InstantiatableNode t_source=t_ge.m_child;
            // children form a circular sibling list; only the selected one is shown
            for(c_InstantiatableNode t_child=t_source;t_child!=null;t_child=t_child.m_rsib)
            {
                // For example, with four children and value 2, child 2 has flag 1 cleared and
                // children 0, 1 and 3 have it set.
                if(t_childNumber==t_childToShow)
                {
                    ((c_Gel) t_child).p_ClearFlags(1);
                }
                else
                {
                    ((c_Gel) t_child).p_SetFlags(1);
                }
                t_childNumber+=1;
                if(t_child.m_rsib==t_source)
                {
                    break;
                }
            }
        }
        return 0;
    }
    static c_SelectChild m__inst_pool;
    /**
     * Builds the sentinel object that heads the free pool.
     */
    public static c_SelectChild m__Inst_CreatePool()
    {
        return new c_SelectChild().m_SelectChild_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_SelectChild().m_SelectChild_new();
    }
    /**
     * If the pool holds only its head, a new object is made. Otherwise the next pooled object has
     * its flags reset to 0 and is unlinked for reuse.
     */
    public static c_SelectChild m__Inst_Allocate()
    {
        c_SelectChild t_c=m__inst_pool;
        if(t_c.p_Alone())
        {
            return (c_SelectChild) t_c.p__Inst_Fact();
        }
        t_c.m_nxt.m__flags=0;
        return (c_SelectChild) t_c.m_nxt.p_Remove3();
    }
}
