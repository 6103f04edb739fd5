/*
 * Defines a pooled doodad that shows one child gel chosen by a float tweak and hides the others.
 * The tweak is found at parse time from a two-string tuple and copied to instances. Unlike the
 * child selector with a cached value, it reapplies the flags on every update.
 */
package uk.seltedor.nsfc;

class c_Selector extends c_Doodad
{
    /**
     * The tweak whose output picks the visible child; it may be null, and then updates do nothing.
     */
    c_TweakValueFloat m_tweak;
    
    c_Selector()
    {
        m_tweak = null;
    }
    
    public final c_Selector m_Selector_new()
    {
        super.m_Doodad_new();
        return this;
    }
    
    @Override
    public final int p_ImprintInstance()
    {
        super.p_ImprintInstance();
        // Instances share the same tweak object.
        bb_std_lang.as( c_Selector.class , this.m_instance ).m_tweak=m_tweak;
        return 0;
    }
    
    @Override
    public final int p_Shelve()
    {
        this.m_tweak=null;
        super.p_Shelve();
        return 0;
    }
    
    @Override
    public final int p_Parse(String t_word)
    {
        c_Selector t_Selector=m__Inst_Allocate();
        t_Selector.p_SetAllFlags(c_Language.m_Flags);
        c_Phrase t_ph=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        // The two popped strings form the tweak's key; caveats are parsed next, and only then is
        // the doodad attached to the current gel.
        t_Selector.m_tweak=c_TweakValueFloat.m_Get(t_ph.p_PopString(bb_empty.g_emptyString),t_ph.p_PopString(bb_empty.g_emptyString));
        t_Selector.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_Selector);
        t_ph.p_Shelve();
        return 0;
    }
    
    @Override
    public final int p_Update4(c_Gel t_ge)
    {
        if(this.m_tweak!=null)
        {
            // The output is truncated toward zero; an index outside the child count hides every
            // child.
            int t_childToShow=(int)this.m_tweak.p_Output();
            int t_childNumber=0;
            c_InstantiatableNode t_source=t_ge.m_child;
            // children form a circular sibling list; only the selected one is shown
            for(c_InstantiatableNode t_child=t_source;t_child!=null;t_child=t_child.m_rsib)
            {
                // For example, output 1.0 with three children clears flag 1 on child 1 and sets it
                // on children 0 and 2.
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
    static c_Selector m__inst_pool;
    public static c_Selector m__Inst_CreatePool()
    {
        return new c_Selector().m_Selector_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_Selector().m_Selector_new();
    }
    /**
     * Reuses a pooled object when there is one (flags reset to 0), else creates a new one.
     */
    public static c_Selector m__Inst_Allocate()
    {
        c_Selector t_c=m__inst_pool;
        if(t_c.p_Alone())
        {
            return (c_Selector) t_c.p__Inst_Fact();
        }
        t_c.m_nxt.m__flags=0;
        return (c_Selector) t_c.m_nxt.p_Remove3();
    }
}
