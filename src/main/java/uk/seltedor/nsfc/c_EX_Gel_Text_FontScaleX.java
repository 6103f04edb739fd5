/*
 * Gives the horizontal font scale of the text element behind its reference's subject as a float
 * attribute. Assignment hands the value to the element's x-scale setter, and reading returns its
 * stored x scale. Reading falls back to 1 when the subject is not a text element.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Text_FontScaleX extends c_EX_Gel_Float_Attr{
  static String m_TOKEN;
  static c_EX_Gel_Text_FontScaleX m_inst;
  static c_EX_Gel_Text_FontScaleX m_parinst;
  static c_EX_Gel_Text_FontScaleX m__inst_pool;
  public final c_EX_Gel_Text_FontScaleX m_EX_Gel_Text_FontScaleX_new(c_QuickGelRef qgr){
    super.m_EX_Gel_Float_Attr_new();
    this.m_qgr=qgr;
    return this;
  }
  public final c_EX_Gel_Text_FontScaleX m_EX_Gel_Text_FontScaleX_new2(){
    super.m_EX_Gel_Float_Attr_new();
    return this;
  }
  /**
   * Assignment is skipped without error when the subject is not a text element.
   */
  public final int p_Set8(c_Expression j){
    final c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    if((t)!=null){
      t.p_SetFontScaleX(j.p_AsFloat());
    }
    return 0;
  }
  public final float p_AsFloat(){
    final c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    if((t)!=null){
      return t.m_xscale;
    }
    return 1.0f;
  }
  public final c_EX_Gel_Attr p_GetParInst(){
    return c_EX_Gel_Text_FontScaleX.m_parinst;
  }
  public final String p_token(){
    return c_EX_Gel_Text_FontScaleX.m_TOKEN;
  }
  public final c_Instantiatable p__Inst_Fact(){
    return (new c_EX_Gel_Text_FontScaleX().m_EX_Gel_Text_FontScaleX_new2());
  }
  public final c_Instantiatable p__Inst_Pool(){
    return c_EX_Gel_Text_FontScaleX.m__inst_pool;
  }
  public static c_EX_Gel_Text_FontScaleX m__Inst_CreatePool(){
    return (new c_EX_Gel_Text_FontScaleX().m_EX_Gel_Text_FontScaleX_new2());
  }
}
