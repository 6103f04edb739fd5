/*
 * Binds a token to the vertical handle of the referenced gel. Reading returns p_GetHandleY, and
 * assigning changes only the y coordinate through p_SetHandle, which takes both coordinates.
 */
package uk.seltedor.nsfc;

//**ATTR
class c_EX_Gel_HandleY extends c_EX_Gel_Float_Attr{
  static String m_TOKEN;
  
  @Override public final String p_token(){ return m_TOKEN; }
  
  static c_EX_Gel_HandleY m_parinst;
  
  static public c_EX_Gel_HandleY m__Inst_CreatePool(){
    return new c_EX_Gel_HandleY().m_EX_Gel_HandleY_new2();
  }
  
  static c_EX_Gel_HandleY m__inst_pool;
  
  @Override public final c_Instantiatable p__Inst_Fact(){
    return new c_EX_Gel_HandleY().m_EX_Gel_HandleY_new2();
  }
  
  @Override public final c_Instantiatable p__Inst_Pool(){ return m__inst_pool; }
  
  @Override public final c_EX_Gel_Attr p_GetParInst(){ return m_parinst; }
  
  static c_EX_Gel_HandleY m_inst;
  
  @Override public final float p_AsFloat(){
    return m_qgr.p_subject().p_GetHandleY();
  }
  
  @Override public final int p_Set8(c_Expression t_from){
    // The current x is read back and passed unchanged: with the handle at (5,7), assigning 3 calls
    // p_SetHandle(5,3).
    m_qgr.p_subject().p_SetHandle(m_qgr.p_subject().p_GetHandleX(),t_from.p_AsFloat());
    return 0;
  }
  
  /**
   * Binds this attribute to a gel reference; the pooled and factory instances come from the
   * no-argument form without a reference.
   */
  public final c_EX_Gel_HandleY m_EX_Gel_HandleY_new(c_QuickGelRef t_qgr){
    super.m_EX_Gel_Float_Attr_new();
    m_qgr=t_qgr;
    return this;
  }
  
  public final c_EX_Gel_HandleY m_EX_Gel_HandleY_new2(){
    super.m_EX_Gel_Float_Attr_new();
    return this;
  }
  
}
