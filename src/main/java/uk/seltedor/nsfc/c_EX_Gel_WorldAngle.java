/*
 * Exposes a gel's angle in world terms as a float attribute. Both the read and the write bake the
 * subject first and then work on m_bakedTrans, and the write unbakes afterwards, so a value set
 * here goes through the baked transform.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_WorldAngle extends c_EX_Gel_Float_Attr{
    static String m_TOKEN;
    static c_EX_Gel_WorldAngle m__inst_pool;
    static c_EX_Gel_WorldAngle m_inst;
    static c_EX_Gel_WorldAngle m_parinst;
    public static c_EX_Gel_WorldAngle m__Inst_CreatePool(){
        return (new c_EX_Gel_WorldAngle().m_EX_Gel_WorldAngle_new2());
    }
    public final c_EX_Gel_WorldAngle m_EX_Gel_WorldAngle_new(c_QuickGelRef t_qgr){
        super.m_EX_Gel_Float_Attr_new();
        this.m_qgr=t_qgr;
        return(this);
    }
    public final c_EX_Gel_WorldAngle m_EX_Gel_WorldAngle_new2(){
        super.m_EX_Gel_Float_Attr_new();
        return(this);
    }
    public final float p_AsFloat(){
        // Baking comes first, so the angle is read from m_bakedTrans after p_Bake has run.
        this.m_qgr.p_subject().p_Bake();
        return this.m_qgr.p_subject().m_bakedTrans.p_GetAngle();
    }
    public final c_EX_Gel_Attr p_GetParInst(){
        return ((m_parinst));
    }
    public final int p_Set8(c_Expression t_from){
        // The order is bake, set the angle on the baked transform, then p_Unbake(false); the new
        // angle is written between the two calls.
        this.m_qgr.p_subject().p_Bake();
        this.m_qgr.p_subject().m_bakedTrans.p_SetAngle(t_from.p_AsFloat());
        this.m_qgr.p_subject().p_Unbake(false);
        return 0;
    }
    public final c_Instantiatable p__Inst_Fact(){
        return (new c_EX_Gel_WorldAngle().m_EX_Gel_WorldAngle_new2());
    }
    public final c_Instantiatable p__Inst_Pool(){
        return ((m__inst_pool));
    }
    public final String p_token(){
        return ((m_TOKEN));
    }
}
