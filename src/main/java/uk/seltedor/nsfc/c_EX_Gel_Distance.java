/*
 * Exposes a read-only float attribute of the gel behind m_qgr: its baked x and y translation and
 * its z value, dotted with the current camera's near-plane vector. Evaluation and text output come
 * from the float parent class, and no setter is defined here.
 */
package uk.seltedor.nsfc;

//**ATTR
class c_EX_Gel_Distance extends c_EX_Gel_Float_Attr{
  static String m_TOKEN;
  
  @Override public final String p_token(){ return m_TOKEN; }
  
  static c_EX_Gel_Distance m_parinst;
  
  static public c_EX_Gel_Distance m__Inst_CreatePool(){
    return new c_EX_Gel_Distance().m_EX_Gel_Distance_new2();
  }
  
  static c_EX_Gel_Distance m__inst_pool;
  
  @Override public final c_Instantiatable p__Inst_Fact(){
    return new c_EX_Gel_Distance().m_EX_Gel_Distance_new2();
  }
  
  @Override public final c_Instantiatable p__Inst_Pool(){ return m__inst_pool; }
  
  @Override public final c_EX_Gel_Attr p_GetParInst(){ return m_parinst; }
  
  static c_EX_Gel_Distance m_inst;
  
  @Override public final float p_AsFloat(){
    float t_z=m_qgr.p_subject().p_GetZ();
    // Bake is called before m_bakedTrans is read, so x and y come from the baked matrix, while z
    // is read first through p_GetZ.
    m_qgr.p_subject().p_Bake();
    c_GMatrix t_bt=m_qgr.p_subject().m_bakedTrans;
    c_Vec3 t_np=c_RenderState.m_current_camera.nearPlane;
    // With baked x=2, y=3, z=4 and a near plane of (0,0,1), the result is 2*0+3*0+4*1 = 4.
    return t_bt.m_x*t_np.m_x+t_bt.m_y*t_np.m_y+t_z*t_np.m_z;
  }
  
  public final c_EX_Gel_Distance m_EX_Gel_Distance_new(c_QuickGelRef t_qgr){
    super.m_EX_Gel_Float_Attr_new();
    m_qgr=t_qgr;
    return this;
  }
  
  public final c_EX_Gel_Distance m_EX_Gel_Distance_new2(){
    super.m_EX_Gel_Float_Attr_new();
    return this;
  }
  
}
