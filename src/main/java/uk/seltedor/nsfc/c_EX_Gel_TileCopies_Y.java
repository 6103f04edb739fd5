/*
 * Binds an expression attribute to the integer m_ty field of the gel that m_qgr points to, so the
 * field can be read as a float and assigned from any expression. Reads and writes resolve
 * m_qgr.p_subject() on every call, so m_qgr must be bound first, as the one-argument constructor
 * does.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_TileCopies_Y extends c_EX_Gel_Attr{
    static String m_TOKEN;
    static c_EX_Gel_TileCopies_Y m__inst_pool;
    static c_EX_Gel_TileCopies_Y m_inst;
    static c_EX_Gel_TileCopies_Y m_parinst;
    public static c_EX_Gel_TileCopies_Y m__Inst_CreatePool(){
        return (new c_EX_Gel_TileCopies_Y().m_EX_Gel_TileCopies_Y_new2());
    }
    public final c_EX_Gel_TileCopies_Y m_EX_Gel_TileCopies_Y_new(c_QuickGelRef t_qgr){
        super.m_EX_Gel_Attr_new();
        this.m_qgr=t_qgr;
        return(this);
    }
    public final c_EX_Gel_TileCopies_Y m_EX_Gel_TileCopies_Y_new2(){
        super.m_EX_Gel_Attr_new();
        return(this);
    }
    public final float p_AsFloat(){
        // When the subject is not a c_GelDrawTiled the cast gives null, and the value reads as 0.
        c_GelDrawTiled t_tg=bb_std_lang.as(c_GelDrawTiled.class,m_qgr.p_subject());
        if(t_tg!=null){
            return (float)(t_tg.m_ty);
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
    public final c_Expression p_Make(){
        // Advances the shared parse position c_Phrase.m_toke past this attribute's token (a
        // 5-character token moves it by 5), then returns this object itself as the parsed
        // expression.
        c_Phrase.m_toke+=this.p_token().length();
        return this;
    }
    public final int p_Set8(c_Expression t_from){
        c_GelDrawTiled t_tg=bb_std_lang.as(c_GelDrawTiled.class,m_qgr.p_subject());
        if(t_tg!=null){
            // Truncates toward zero before storing, so 3.8 becomes 3; a subject that is not tiled
            // is not changed.
            t_tg.m_ty=(int)(t_from.p_AsFloat());
        }
        return 0;
    }
    public final c_Instantiatable p__Inst_Fact(){
        return (new c_EX_Gel_TileCopies_Y().m_EX_Gel_TileCopies_Y_new2());
    }
    public final c_Instantiatable p__Inst_Pool(){
        return ((m__inst_pool));
    }
    public final String p_token(){
        return ((m_TOKEN));
    }
}
