/*
 * Pooled doodad that copies a colour tweak's colour into its gel on every update. Parse allocates
 * an instance from the pool, resolves the tweak from the parsed parameters and attaches the
 * instance to the current doodad gel. Shelve clears the reference before the instance goes back to
 * the pool.
 */
package uk.seltedor.nsfc;

class ColReadout extends c_Doodad{
    static ColReadout m__inst_pool;
    c_TweakValueColour m_src=null;
    public final ColReadout m_ColReadout_new(){
        super.m_Doodad_new();
        return this;
    }
    public static ColReadout m__Inst_CreatePool(){
        return new ColReadout().m_ColReadout_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new ColReadout().m_ColReadout_new();
    }
    @Override
    public final int p_ImprintInstance(){
        super.p_ImprintInstance();
        // Copies the tweak reference onto the imprinted instance; without this the copy would have
        // no colour source and would fail on update.
        bb_std_lang.as(ColReadout.class,m_instance).m_src=m_src;
        return 0;
    }
    @Override
    public final int p_Shelve(){
        super.p_Shelve();
        // Clearing the reference keeps a shelved, pooled object from holding on to an old tweak.
        m_src=null;
        return 0;
    }
    public static ColReadout m__Inst_Allocate(){
        ColReadout t_pool=ColReadout.m__inst_pool;
        ColReadout t_instance=null;
        // If the pool list holds only its head, a fresh object is built. Otherwise the first
        // pooled node has its flags cleared and is unlinked for reuse.
        if(t_pool.p_Alone()){
            t_instance=(ColReadout)(t_pool.p__Inst_Fact());
        }else{
            t_pool.m_nxt.m__flags=0;
            t_instance=(ColReadout)(t_pool.m_nxt.p_Remove3());
        }
        return t_instance;
    }
    @Override
    public final int p_Parse(String t_word){
        c_Phrase t_group=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        ColReadout t_inst=m__Inst_Allocate();
        t_inst.p_SetAllFlags(c_Language.m_Flags);
        t_inst.m_src=bb_std_lang.as(c_TweakValueColour.class,bb_stringutils.g_GetTweakUsingParameters(t_group));
        // Update writes into the gel's colour, so a colour object must exist before the doodad is
        // attached.
        if(c_Doodad.m_gelForDoodads().m_colour==null){
            c_Doodad.m_gelForDoodads().m_colour=new c_GColour().initEmpty();
        }
        t_inst.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(t_inst);
        t_group.p_Shelve();
        return 0;
    }
    @Override
    public final int p_Update4(c_Gel t_g){
        // Runs each update, so later changes to the tweak's colour show up on the next frame.
        t_g.m_colour.p_Clone4(m_src.m_col);
        return 0;
    }
}
