/*
 * Exposes a gel's world x position as a float attribute. Reads bake the subject and take
 * m_bakedTrans.m_x; writes bake, overwrite that x value, then unbake so the change goes through
 * the baked transform.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_WorldX extends c_EX_Gel_Float_Attr{
    static String m_TOKEN;
    static c_EX_Gel_WorldX m__inst_pool;
    static c_EX_Gel_WorldX m_inst;
    static c_EX_Gel_WorldX m_parinst;
    public static c_EX_Gel_WorldX m__Inst_CreatePool(){
        return (new c_EX_Gel_WorldX().m_EX_Gel_WorldX_new2());
    }
    public final c_EX_Gel_WorldX m_EX_Gel_WorldX_new(c_QuickGelRef t_qgr){
        super.m_EX_Gel_Float_Attr_new();
        this.m_qgr=t_qgr;
        return(this);
    }
    public final c_EX_Gel_WorldX m_EX_Gel_WorldX_new2(){
        super.m_EX_Gel_Float_Attr_new();
        return(this);
    }
    public final float p_AsFloat(){
        // Baking comes first so that m_x is read from m_bakedTrans after p_Bake has run.
        this.m_qgr.p_subject().p_Bake();
        return this.m_qgr.p_subject().m_bakedTrans.m_x;
    }
    public final c_EX_Gel_Attr p_GetParInst(){
        return ((m_parinst));
    }
    public final int p_Set8(c_Expression t_from){
        this.m_qgr.p_subject().p_Bake();
        // Only x is overwritten; the other baked values stay as p_Bake left them when
        // p_Unbake(false) runs next.
        this.m_qgr.p_subject().m_bakedTrans.m_x=t_from.p_AsFloat();
        this.m_qgr.p_subject().p_Unbake(false);
        return 0;
    }
    public final c_Instantiatable p__Inst_Fact(){
        return (new c_EX_Gel_WorldX().m_EX_Gel_WorldX_new2());
    }
    public final c_Instantiatable p__Inst_Pool(){
        return ((m__inst_pool));
    }
    public final String p_token(){
        return ((m_TOKEN));
    }
}
