/*
 * Exposes the layer of the referenced gel both as a number and as a name. The float form is the
 * raw layer index, the string form looks that index up in the current strata's layers, and
 * assignment maps a name back to an index through layerIndices. Comparison and evaluation both use
 * the name.
 */
package uk.seltedor.nsfc;

//**ATTR
class c_EX_Gel_Layer extends c_EX_Gel_Attr{
  static String m_TOKEN;
  
  @Override public final String p_token(){ return m_TOKEN; }
  
  static c_EX_Gel_Layer m_parinst;
  
  static public c_EX_Gel_Layer m__Inst_CreatePool(){
    return new c_EX_Gel_Layer().m_EX_Gel_Layer_new2();
  }
  
  static c_EX_Gel_Layer m__inst_pool;
  
  @Override public final c_Instantiatable p__Inst_Fact(){
    return new c_EX_Gel_Layer().m_EX_Gel_Layer_new2();
  }
  
  @Override public final c_Instantiatable p__Inst_Pool(){ return m__inst_pool; }
  
  @Override public final c_EX_Gel_Attr p_GetParInst(){ return m_parinst; }
  
  static c_EX_Gel_Layer m_inst;
  
  @Override public final float p_AsFloat(){
    // The index is cast straight to float, so a negative index passes through unchanged.
    return ((float)(m_qgr.p_subject().m_layer));
  }
  
  @Override public final String p_AsString(){
    // A negative index means no layer and yields the literal "None"; index 2 yields the name of
    // layers[2].
    if(m_qgr.p_subject().m_layer>=0){
      return c_GStrata.m_current.layers[m_qgr.p_subject().m_layer].m_name;
    }
    return "None";
  }
  
  @Override public final float p_Compare6(c_Expression t_with){
    return (p_AsString()).compareTo(t_with.p_AsString());
  }
  
  @Override public final int p_Set8(c_Expression t_from){
    // The name is resolved against c_GStrata.m_current at assignment time and only the index is
    // stored, so later name reads depend on the strata in force at that later time.
    m_qgr.p_subject().m_layer=c_GStrata.m_current.layerIndices.p_Get(t_from.p_AsString());
    return 0;
  }
  
  @Override public final boolean p_Complete(){ return true; }
  
  @Override public final c_Expression p_Evaluate2(){
    return new c_EX_String().m_EX_String_new(p_AsString());
  }
  
  public final c_EX_Gel_Layer m_EX_Gel_Layer_new(c_QuickGelRef t_qgr){
    super.m_EX_Gel_Attr_new();
    m_qgr=t_qgr;
    return this;
  }
  
  public final c_EX_Gel_Layer m_EX_Gel_Layer_new2(){
    super.m_EX_Gel_Attr_new();
    return this;
  }
  
}
