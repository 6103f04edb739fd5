/*
 * Binds an expression attribute to the float m_sx field of the gel that m_qgr points to, so it can
 * be read and assigned from any expression. Each call looks up m_qgr.p_subject() again, so m_qgr
 * must be bound before use, as the one-argument constructor does, and subjects that are not
 * c_GelDrawTiled read as 0 and ignore writes.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_TileSpacing_X extends c_EX_Gel_Attr{
    static String m_TOKEN;
    static c_EX_Gel_TileSpacing_X m__inst_pool;
    static c_EX_Gel_TileSpacing_X m_inst;
    static c_EX_Gel_TileSpacing_X m_parinst;
    public static c_EX_Gel_TileSpacing_X m__Inst_CreatePool(){
        return (new c_EX_Gel_TileSpacing_X().m_EX_Gel_TileSpacing_X_new2());
    }
    public final c_EX_Gel_TileSpacing_X m_EX_Gel_TileSpacing_X_new(c_QuickGelRef t_qgr){
        super.m_EX_Gel_Attr_new();
        this.m_qgr=t_qgr;
        return(this);
    }
    public final c_EX_Gel_TileSpacing_X m_EX_Gel_TileSpacing_X_new2(){
        super.m_EX_Gel_Attr_new();
        return(this);
    }
    public final float p_AsFloat(){
        // The cast gives null for a subject that is not tiled, which makes the read fall through
        // to 0.
        c_GelDrawTiled t_tg=bb_std_lang.as(c_GelDrawTiled.class,m_qgr.p_subject());
        if(t_tg!=null){
            return t_tg.m_sx;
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
            // Stored as a float with no conversion, so a fractional value such as 1.5 is kept as
            // it is.
            t_tg.m_sx=t_from.p_AsFloat();
        }
        return 0;
    }
    public final c_Instantiatable p__Inst_Fact(){
        // Each call returns a fresh, unbound instance whose m_qgr must be set before reading or
        // writing.
        return (new c_EX_Gel_TileSpacing_X().m_EX_Gel_TileSpacing_X_new2());
    }
    public final c_Instantiatable p__Inst_Pool(){
        return ((m__inst_pool));
    }
    public final String p_token(){
        return ((m_TOKEN));
    }
}
