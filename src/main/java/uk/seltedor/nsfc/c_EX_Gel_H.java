/*
 * Binds a token to the height of the gel that m_qgr refers to. Reading returns p_Height, and
 * assigning converts the right-hand expression to float and passes it to p_SetHeight.
 */
package uk.seltedor.nsfc;

//**ATTR
class c_EX_Gel_H extends c_EX_Gel_Float_Attr{
  static String m_TOKEN;
  
  @Override public final String p_token(){ return m_TOKEN; }
  
  static c_EX_Gel_H m_parinst;
  
  static public c_EX_Gel_H m__Inst_CreatePool(){
    return new c_EX_Gel_H().m_EX_Gel_H_new2();
  }
  
  static c_EX_Gel_H m__inst_pool;
  
  @Override public final c_Instantiatable p__Inst_Fact(){
    return new c_EX_Gel_H().m_EX_Gel_H_new2();
  }
  
  @Override public final c_Instantiatable p__Inst_Pool(){ return m__inst_pool; }
  
  @Override public final c_EX_Gel_Attr p_GetParInst(){ return m_parinst; }
  
  static c_EX_Gel_H m_inst;
  
  @Override public final float p_AsFloat(){
    return m_qgr.p_subject().p_Height();
  }
  
  @Override public final int p_Set8(c_Expression t_from){
    m_qgr.p_subject().p_SetHeight(t_from.p_AsFloat());
    // Returns 0 for every input; the only effect is the height change on the subject.
    return 0;
  }
  
  /**
   * Binds this attribute to a gel reference; the pool and the factory use the no-argument form,
   * which leaves m_qgr as the parent constructor set it.
   */
  public final c_EX_Gel_H m_EX_Gel_H_new(c_QuickGelRef t_qgr){
    super.m_EX_Gel_Float_Attr_new();
    m_qgr=t_qgr;
    return this;
  }
  
  public final c_EX_Gel_H m_EX_Gel_H_new2(){
    super.m_EX_Gel_Float_Attr_new();
    return this;
  }
  
}
