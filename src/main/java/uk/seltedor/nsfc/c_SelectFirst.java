/*
 * Defines a pooled doodad that, on each update, writes the unhashed reference name of its gel's
 * first child into a string tweak. The tweak is looked up at parse time from a two-string tuple
 * and copied to instances by p_ImprintInstance.
 */
package uk.seltedor.nsfc;

class c_SelectFirst extends c_Doodad
{
    /**
     * The string tweak that receives the first child's reference; it is shared by reference with
     * imprinted instances.
     */
    c_TweakValueString m_tweak;
    
    c_SelectFirst()
    {
        m_tweak = null;
    }
    
    public final c_SelectFirst m_SelectFirst_new()
    {
        super.m_Doodad_new();
        return this;
    }
    
    @Override
    public final int p_ImprintInstance()
    {
        super.p_ImprintInstance();
        // The instance gets the same tweak object, not a copy, so every instance writes to the
        // same tweak.
        bb_std_lang.as( c_SelectFirst.class , this.m_instance ).m_tweak=m_tweak;
        return 0;
    }
    
    @Override
    public final int p_Shelve()
    {
        // Cleared before the base shelve so a pooled object holds no tweak.
        this.m_tweak=null;
        super.p_Shelve();
        return 0;
    }
    
    @Override
    public final int p_Parse(String t_word)
    {
        c_SelectFirst t_SelectFirst=m__Inst_Allocate();
        t_SelectFirst.p_SetAllFlags(c_Language.m_Flags);
        // The doodad is attached to the current gel before the tuple is parsed.
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_SelectFirst);
        c_Phrase t_ph=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        // Both strings are popped in order and passed as the tweak's two key parts; a missing
        // string falls back to the empty string.
        t_SelectFirst.m_tweak=c_TweakValueString.m_Get(t_ph.p_PopString(bb_empty.g_emptyString),t_ph.p_PopString(bb_empty.g_emptyString));
        t_ph.p_Shelve();
        return 0;
    }
    
    @Override
    public final int p_Update4(c_Gel t_ge)
    {
        c_Gel t_wrap=bb_std_lang.as( c_Gel.class , t_ge.p_GetChild(0));
        // A gel with no child, or a first child that is not a gel, leaves the tweak unchanged.
        if((t_wrap)!=null)
        {
            this.m_tweak.m_value=bb_gel.g_UnHashRef(t_wrap.m_ref);
        }
        return 0;
    }
    static c_SelectFirst m__inst_pool;
    public static c_SelectFirst m__Inst_CreatePool()
    {
        return new c_SelectFirst().m_SelectFirst_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_SelectFirst().m_SelectFirst_new();
    }
    /**
     * Reuses a pooled object when there is one (flags reset to 0), else creates a new one.
     */
    public static c_SelectFirst m__Inst_Allocate()
    {
        c_SelectFirst t_c=m__inst_pool;
        if(t_c.p_Alone())
        {
            return (c_SelectFirst) t_c.p__Inst_Fact();
        }
        t_c.m_nxt.m__flags=0;
        return (c_SelectFirst) t_c.m_nxt.p_Remove3();
    }
}
