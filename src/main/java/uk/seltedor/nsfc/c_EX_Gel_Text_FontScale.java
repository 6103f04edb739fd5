/*
 * Gives the font scale of the text element behind its reference's subject as a float attribute.
 * Assignment passes the value to the element's font-scale setter, and reading returns the
 * element's stored x scale. When the subject is not a text element, assignment does nothing and
 * reading falls back to 1.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Text_FontScale extends c_EX_Gel_Float_Attr{
  static String m_TOKEN;
  static c_EX_Gel_Text_FontScale m_inst;
  static c_EX_Gel_Text_FontScale m_parinst;
  static c_EX_Gel_Text_FontScale m__inst_pool;
  public final c_EX_Gel_Text_FontScale m_EX_Gel_Text_FontScale_new(c_QuickGelRef qgr){
    super.m_EX_Gel_Float_Attr_new();
    this.m_qgr=qgr;
    return this;
  }
  public final c_EX_Gel_Text_FontScale m_EX_Gel_Text_FontScale_new2(){
    super.m_EX_Gel_Float_Attr_new();
    return this;
  }
  public final int p_Set8(c_Expression j){
    final c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    if((t)!=null){
      t.p_SetFontScale2(j.p_AsFloat());
    }
    return 0;
  }
  public final float p_AsFloat(){
    final c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    if((t)!=null){
      return t.m_xscale;
    }
    // 1 is the neutral scale, so a missing text element reads as unscaled.
    return 1.0f;
  }
  public final c_EX_Gel_Attr p_GetParInst(){
    return c_EX_Gel_Text_FontScale.m_parinst;
  }
  public final String p_token(){
    return c_EX_Gel_Text_FontScale.m_TOKEN;
  }
  public final c_Instantiatable p__Inst_Fact(){
    return (new c_EX_Gel_Text_FontScale().m_EX_Gel_Text_FontScale_new2());
  }
  public final c_Instantiatable p__Inst_Pool(){
    return c_EX_Gel_Text_FontScale.m__inst_pool;
  }
  public static c_EX_Gel_Text_FontScale m__Inst_CreatePool(){
    return (new c_EX_Gel_Text_FontScale().m_EX_Gel_Text_FontScale_new2());
  }
}
