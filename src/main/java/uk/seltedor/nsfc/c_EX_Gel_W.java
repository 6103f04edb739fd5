/*
 * Exposes a gel's width as a float attribute. Reads go through the subject's p_Width and writes
 * through p_SetWidth, so any side effects of resizing come from those calls and not from this
 * class.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_W extends c_EX_Gel_Float_Attr{
    static String m_TOKEN;
    static c_EX_Gel_W m__inst_pool;
    static c_EX_Gel_W m_inst;
    static c_EX_Gel_W m_parinst;
    public static c_EX_Gel_W m__Inst_CreatePool(){
        return (new c_EX_Gel_W().m_EX_Gel_W_new2());
    }
    public final c_EX_Gel_W m_EX_Gel_W_new(c_QuickGelRef t_qgr){
        super.m_EX_Gel_Float_Attr_new();
        this.m_qgr=t_qgr;
        return(this);
    }
    public final c_EX_Gel_W m_EX_Gel_W_new2(){
        super.m_EX_Gel_Float_Attr_new();
        return(this);
    }
    public final float p_AsFloat(){
        // The subject is looked up through m_qgr on each call, so m_qgr must already be bound.
        return this.m_qgr.p_subject().p_Width();
    }
    public final c_EX_Gel_Attr p_GetParInst(){
        return ((m_parinst));
    }
    public final int p_Set8(c_Expression t_from){
        // The expression is reduced to a float before being passed to p_SetWidth.
        this.m_qgr.p_subject().p_SetWidth(t_from.p_AsFloat());
        return 0;
    }
    public final c_Instantiatable p__Inst_Fact(){
        return (new c_EX_Gel_W().m_EX_Gel_W_new2());
    }
    public final c_Instantiatable p__Inst_Pool(){
        return ((m__inst_pool));
    }
    public final String p_token(){
        return ((m_TOKEN));
    }
}
