/*
 * Sets the animation name and looping on an animation target when the doodad updates. p_Parse
 * builds a pooled instance from the next tuple, optionally naming a target that is resolved on the
 * loading screen, and appends it to the doodad gel. p_ImprintInstance copies the settings,
 * p_ResolveLinks swaps the copied target for its instance, and p_Shelve drops the target
 * reference.
 */
package uk.seltedor.nsfc;

class c_PlayAnim extends c_Doodad
{
    static c_PlayAnim m__inst_pool;
    String m_targetName=bb_empty.g_emptyString;
    String m_animname=bb_empty.g_emptyString;
    boolean m_loop=false;
    c_Gel m_target=null;

    /**
     * t_s becomes m_targetName, which p_Parse reads on the parser object to choose the tuple
     * layout.
     */
    public final c_PlayAnim m_PlayAnim_new(String t_s)
    {
        super.m_Doodad_new();
        m_targetName=t_s;
        return this;
    }

    public final c_PlayAnim m_PlayAnim_new2()
    {
        super.m_Doodad_new();

        return this;
    }

    public static c_PlayAnim m__Inst_CreatePool()
    {
        return new c_PlayAnim().m_PlayAnim_new2();
    }

    @Override
    public final c_Instantiatable p__Inst_Pool()
    {
        return m__inst_pool;
    }

    @Override
    public final c_Instantiatable p__Inst_Fact()
    {
        return new c_PlayAnim().m_PlayAnim_new2();
    }

    @Override
    public final int p_ImprintInstance()
    {
        super.p_ImprintInstance();
        c_PlayAnim p=bb_std_lang.as(c_PlayAnim.class,m_instance);
        p.m_animname=m_animname;
        p.m_targetName=m_targetName;
        p.m_loop=m_loop;
        p.m_target=m_target;
        return 0;
    }

    @Override
    public final int p_ResolveLinks()
    {
        super.p_ResolveLinks();
        // Replaces the gel reference copied by p_ImprintInstance with what c_Gel.m__Inst_Of
        // returns for it.
        m_target=c_Gel.m__Inst_Of(m_target);
        return 0;
    }

    public static c_PlayAnim m__Inst_Allocate()
    {
        c_PlayAnim p=c_PlayAnim.m__inst_pool;
        if(p.p_Alone())
        {
            return (c_PlayAnim)p.p__Inst_Fact();
        }
        p.m_nxt.m__flags=0;
        return (c_PlayAnim)p.m_nxt.p_Remove3();
    }

    @Override
    public final int p_Parse(String t_word)
    {
        c_Phrase.m_ParseFromBuffer(null);

        c_PlayAnim doodad=m__Inst_Allocate();
        doodad.p_SetAllFlags(c_Language.m_Flags);
        c_Phrase parsed=c_Phrase.m_parsed.p_PopTupleContents();
        // the parser's own name decides whether a target name is given
        if(m_targetName.charAt(0)=='R')
        {
            doodad.m_targetName=parsed.p_PopString(bb_empty.g_emptyString);
            doodad.m_target=c_GScreen.m_loading.getMostRecentGraphicalElement(doodad.m_targetName);
        }
        else
        {
            doodad.m_targetName=bb_empty.g_emptyString;
        }
        doodad.m_animname=parsed.p_PopString(bb_empty.g_emptyString);
        // The match is exact and case-sensitive: "Loop" turns looping on, while "loop" or a
        // missing word leaves it off.
        doodad.m_loop=parsed.p_PopString(bb_empty.g_emptyString).compareTo("Loop")==0;
        doodad.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(doodad);
        parsed.p_Shelve();

        return 0;
    }

    @Override
    public final int p_Update4(c_Gel t_ge)
    {
        c_AnimInterface sprite;
        // Target choice runs in this order: the resolved gel first, then a lookup by name on the
        // rendering screen, then the current global animation interface when no name was given.
        if(m_target!=null)
        {
            sprite=bb_std_lang.as(c_AnimInterface.class,m_target);
        }
        else if(m_targetName.length()>0)
        {
            sprite=bb_std_lang.as(c_AnimInterface.class,c_GScreen.m_rendering.getGraphicalElement(m_targetName));
        }
        else{
            sprite=bb_animinterface.g_currentAnimInterface;
        }
        if(sprite!=null)
        {
            sprite.setAnimation(m_animname);
            sprite.setLooping(m_loop);
        }
        return 0;
    }

    @Override
    public final int p_Shelve()
    {
        // Clearing the gel reference before returning to the pool keeps a reused object from
        // pointing at an old target.
        m_target=null;
        super.p_Shelve();
        return 0;
    }
}
