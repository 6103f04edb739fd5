/*
 * Treats the static model shown by a c_GelDrawStaticModel subject as a string attribute. Reading
 * gives the model's m_ref, assigning looks the name up with c_StaticModel.m_mapGet and swaps the
 * model, and comparing uses string order. Other subject types read as empty and ignore assignment,
 * and so does a name that has no model.
 */
package uk.seltedor.nsfc;

//**ATTR
class c_EX_Gel_Model extends c_EX_Gel_Attr{
  static String m_TOKEN;
  
  @Override public final String p_token(){ return m_TOKEN; }
  
  /**
   * p_Make advances the parse cursor by this stored length rather than measuring p_token() each
   * time, so it has to match the token's length.
   */
  static int m_tokenLength;
  
  static c_EX_Gel_Model m_parinst;
  
  static public c_EX_Gel_Model m__Inst_CreatePool(){
    return new c_EX_Gel_Model().m_EX_Gel_Model_new2();
  }
  
  static c_EX_Gel_Model m__inst_pool;
  
  @Override public final c_Instantiatable p__Inst_Fact(){
    return new c_EX_Gel_Model().m_EX_Gel_Model_new2();
  }
  
  @Override public final c_Instantiatable p__Inst_Pool(){ return m__inst_pool; }
  
  @Override public final c_EX_Gel_Attr p_GetParInst(){ return m_parinst; }
  
  static c_EX_Gel_Model m_inst;
  
  @Override public final String p_AsString(){
    c_GelDrawStaticModel t_gdsm=bb_std_lang.as(c_GelDrawStaticModel.class,m_qgr.p_subject());
    if(t_gdsm!=null){
      return t_gdsm.m_model.m_ref;
    }
    return bb_empty.g_emptyString;
  }
  
  @Override public final float p_Compare6(c_Expression t_with){
    return (p_AsString()).compareTo(t_with.p_AsString());
  }
  
  @Override public final int p_Set8(c_Expression t_from){
    c_GelDrawStaticModel t_gdsm=bb_std_lang.as(c_GelDrawStaticModel.class,m_qgr.p_subject());
    // Wrong subject type: the assignment returns 0 and changes nothing.
    if(t_gdsm==null){
      return 0;
    }
    c_StaticModel t_m=c_StaticModel.m_mapGet(t_from.p_AsString());
    // Unknown model name: the current model is kept.
    if(t_m==null){
      return 0;
    }
    t_gdsm.m_model=t_m;
    return 0;
  }
  
  @Override public final c_Expression p_Make(){
    // Advances past the token with no look-ahead, so this attribute has no sub-properties.
    c_Phrase.m_toke+=c_EX_Gel_Model.m_tokenLength;
    // A pending QgrCurrent.inst reference selects the shared m_inst; any other pending reference
    // selects m_parinst.
    return c_QuickGelRef.m_pending==QgrCurrent.inst ? c_EX_Gel_Model.m_inst : m_parinst;
  }
  
  @Override public final boolean p_Complete(){ return true; }
  
  @Override public final c_Expression p_Evaluate2(){
    return new c_EX_String().m_EX_String_new(p_AsString());
  }
  
  public final c_EX_Gel_Model m_EX_Gel_Model_new(c_QuickGelRef t_qgr){
    super.m_EX_Gel_Attr_new();
    m_qgr=t_qgr;
    return this;
  }
  
  public final c_EX_Gel_Model m_EX_Gel_Model_new2(){
    super.m_EX_Gel_Attr_new();
    return this;
  }
  
}
