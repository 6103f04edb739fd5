/*
 * Binds an expression token to the skin name of the spine held by the current global reference.
 * Reading returns that spine's skin, and assigning sets it; when the reference is not a spine,
 * reads give the empty string and writes do nothing. Parsing consumes the token text and returns
 * this same instance rather than a pooled copy.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Skin extends c_EX_Gel_Attr{
  static String m_TOKEN;
  static c_EX_Gel_Skin m_inst;
  static c_EX_Gel_Skin m_parinst;
  static c_EX_Gel_Skin m__inst_pool;
  public final c_EX_Gel_Skin m_EX_Gel_Skin_new(c_QuickGelRef qgr){
    super.m_EX_Gel_Attr_new();
    this.m_qgr=qgr;
    return this;
  }
  public final c_EX_Gel_Skin m_EX_Gel_Skin_new2(){
    super.m_EX_Gel_Attr_new();
    return this;
  }
  public final boolean p_Complete(){
    return true;
  }
  public final c_EX_Gel_Attr p_GetParInst(){
    return c_EX_Gel_Skin.m_parinst;
  }
  /**
   * Advances the shared parse cursor by the token's length, measured from the string on each call,
   * so the caller resumes right after it.
   */
  public final c_Expression p_Make(){
    c_Phrase.m_toke+=this.p_token().length();
    return this;
  }
  public final int p_Set8(c_Expression j){
    c_GelSpine s=bb_std_lang.as(c_GelSpine.class,QgrCurrent.ref);
    if((s)!=null){
      s.p_SetSkin2(j.p_AsString());
    }
    return 0;
  }
  public final String p_AsString(){
    final c_GelSpine s=bb_std_lang.as(c_GelSpine.class,QgrCurrent.ref);
    if((s)!=null){
      return s.p_GetSkin();
    }
    return bb_empty.g_emptyString;
  }
  public final String p_token(){
    return c_EX_Gel_Skin.m_TOKEN;
  }
  public final c_Instantiatable p__Inst_Fact(){
    return (new c_EX_Gel_Skin().m_EX_Gel_Skin_new2());
  }
  public final c_Instantiatable p__Inst_Pool(){
    return c_EX_Gel_Skin.m__inst_pool;
  }
  public static c_EX_Gel_Skin m__Inst_CreatePool(){
    return (new c_EX_Gel_Skin().m_EX_Gel_Skin_new2());
  }
}
