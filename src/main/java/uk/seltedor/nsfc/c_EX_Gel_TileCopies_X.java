/*
 * Binds an expression attribute to the integer m_tx field of the gel that m_qgr points to, so the
 * field can be read as a float and assigned from any expression. Both the read and the write look
 * up m_qgr.p_subject() on each call, so m_qgr must be set, as the one-argument constructor does,
 * before either is used.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_TileCopies_X extends c_EX_Gel_Attr{
    static String m_TOKEN;
    static c_EX_Gel_TileCopies_X m__inst_pool;
    static c_EX_Gel_TileCopies_X m_inst;
    static c_EX_Gel_TileCopies_X m_parinst;
    public static c_EX_Gel_TileCopies_X m__Inst_CreatePool(){
        // Builds an unbound instance through the no-argument constructor, leaving m_qgr as the
        // base initializer sets it.
        return (new c_EX_Gel_TileCopies_X().m_EX_Gel_TileCopies_X_new2());
    }
    public final c_EX_Gel_TileCopies_X m_EX_Gel_TileCopies_X_new(c_QuickGelRef t_qgr){
        super.m_EX_Gel_Attr_new();
        this.m_qgr=t_qgr;
        return(this);
    }
    public final c_EX_Gel_TileCopies_X m_EX_Gel_TileCopies_X_new2(){
        super.m_EX_Gel_Attr_new();
        return(this);
    }
    public final float p_AsFloat(){
        // A subject that is not a c_GelDrawTiled gives null here, and the attribute then reads as
        // 0 instead of failing.
        c_GelDrawTiled t_tg=bb_std_lang.as(c_GelDrawTiled.class,m_qgr.p_subject());
        if(t_tg!=null){
            return (float)(t_tg.m_tx);
        }
        return 0.0f;
    }
    public final String p_AsString(){
        return String.valueOf(this.p_AsFloat());
    }
    public final boolean p_Complete(){
        return true;
    }
    public final c_Expression p_Evaluate2(){
        return((new c_EX_Float().m_EX_Float_new2(0.0f)));
    }
    public final c_EX_Gel_Attr p_GetParInst(){
        return ((m_parinst));
    }
    public final int p_Set8(c_Expression t_from){
        c_GelDrawTiled t_tg=bb_std_lang.as(c_GelDrawTiled.class,m_qgr.p_subject());
        if(t_tg!=null){
            // The int cast truncates toward zero, so 2.9 stores 2 and -1.7 stores -1; a subject
            // that is not tiled is left untouched.
            t_tg.m_tx=(int)(t_from.p_AsFloat());
        }
        return 0;
    }
    public final c_Instantiatable p__Inst_Fact(){
        return (new c_EX_Gel_TileCopies_X().m_EX_Gel_TileCopies_X_new2());
    }
    public final c_Instantiatable p__Inst_Pool(){
        return ((m__inst_pool));
    }
    public final String p_token(){
        return ((m_TOKEN));
    }
}
