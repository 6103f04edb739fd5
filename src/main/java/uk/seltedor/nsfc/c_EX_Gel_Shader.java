/*
 * Treats the shader name of a c_GelSetShader subject as a string attribute: reading, comparing and
 * assigning all go directly through its m_shader field. The cast result is used without a null
 * check, so the subject must be a c_GelSetShader. No parent-reference instance or custom p_Make is
 * defined here.
 */
package uk.seltedor.nsfc;

//**VALUE ONLY
class c_EX_Gel_Shader extends c_EX_Gel_Attr{
  static String m_TOKEN;
  
  @Override public final String p_token(){ return m_TOKEN; }
  
  static public c_EX_Gel_Shader m__Inst_CreatePool(){
    return new c_EX_Gel_Shader().m_EX_Gel_Shader_new2();
  }
  
  static c_EX_Gel_Shader m__inst_pool;
  
  @Override public final c_Instantiatable p__Inst_Fact(){
    return new c_EX_Gel_Shader().m_EX_Gel_Shader_new2();
  }
  
  @Override public final c_Instantiatable p__Inst_Pool(){ return m__inst_pool; }
  
  static c_EX_Gel_Shader m_inst;
  
  @Override public final String p_AsString(){
    return bb_std_lang.as(c_GelSetShader.class,m_qgr.p_subject()).m_shader;
  }
  
  @Override public final float p_Compare6(c_Expression t_with){
    // Compares m_shader directly rather than going through p_AsString; the sign of the int result,
    // widened to float, gives the order.
    return (bb_std_lang.as(c_GelSetShader.class,m_qgr.p_subject()).m_shader).compareTo(t_with.p_AsString());
  }
  
  @Override public final int p_Set8(c_Expression t_from){
    // Stores the string form of the right-hand expression and returns 0.
    bb_std_lang.as(c_GelSetShader.class,m_qgr.p_subject()).m_shader=t_from.p_AsString();
    return 0;
  }
  
  public final c_EX_Gel_Shader m_EX_Gel_Shader_new(c_QuickGelRef t_qgr){
    super.m_EX_Gel_Attr_new();
    m_qgr=t_qgr;
    return this;
  }
  
  public final c_EX_Gel_Shader m_EX_Gel_Shader_new2(){
    super.m_EX_Gel_Attr_new();
    return this;
  }
  
}
