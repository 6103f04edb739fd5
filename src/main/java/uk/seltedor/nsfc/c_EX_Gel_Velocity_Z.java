/*
 * Exposes the z component of a 3D gel's rigid-body velocity as a float attribute that can be read
 * and assigned. Only the read and the write are overridden here; both go through m_qgr.p_subject()
 * on each call.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Velocity_Z extends c_EX_Gel_Float_Attr{
    static String m_TOKEN;
    static c_EX_Gel_Velocity_Z m__inst_pool;
    static c_EX_Gel_Velocity_Z m_inst;
    static c_EX_Gel_Velocity_Z m_parinst;
    public static c_EX_Gel_Velocity_Z m__Inst_CreatePool(){
        return (new c_EX_Gel_Velocity_Z().m_EX_Gel_Velocity_Z_new2());
    }
    public final c_EX_Gel_Velocity_Z m_EX_Gel_Velocity_Z_new(c_QuickGelRef t_qgr){
        super.m_EX_Gel_Float_Attr_new();
        this.m_qgr=t_qgr;
        return(this);
    }
    public final c_EX_Gel_Velocity_Z m_EX_Gel_Velocity_Z_new2(){
        super.m_EX_Gel_Float_Attr_new();
        return(this);
    }
    public final float p_AsFloat(){
        // Has no null check, so the subject must be a c_Gel3D whose m_rigidBody and m_velocity are
        // both set.
        return bb_std_lang.as(c_Gel3D.class,m_qgr.p_subject()).m_rigidBody.m_velocity.m_z;
    }
    public final c_EX_Gel_Attr p_GetParInst(){
        return ((m_parinst));
    }
    public final int p_Set8(c_Expression t_from){
        // Writes straight into the velocity vector's z component and touches only that component;
        // the same c_Gel3D precondition as the read applies.
        bb_std_lang.as(c_Gel3D.class,m_qgr.p_subject()).m_rigidBody.m_velocity.m_z=t_from.p_AsFloat();
        return 0;
    }
    public final c_Instantiatable p__Inst_Fact(){
        return (new c_EX_Gel_Velocity_Z().m_EX_Gel_Velocity_Z_new2());
    }
    public final c_Instantiatable p__Inst_Pool(){
        return ((m__inst_pool));
    }
    public final String p_token(){
        return ((m_TOKEN));
    }
}
