/*
 * Gives the font size of the text element behind its reference's subject as a float attribute,
 * while the element stores the size as an integer. Assignment converts the incoming float and
 * passes it to the element's size setter. Reading widens the stored size back to a float, or gives
 * 0 without a text element.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Text_FontSize extends c_EX_Gel_Float_Attr{
  static String m_TOKEN;
  static c_EX_Gel_Text_FontSize m_inst;
  static c_EX_Gel_Text_FontSize m_parinst;
  static c_EX_Gel_Text_FontSize m__inst_pool;
  public final c_EX_Gel_Text_FontSize m_EX_Gel_Text_FontSize_new(c_QuickGelRef qgr){
    super.m_EX_Gel_Float_Attr_new();
    this.m_qgr=qgr;
    return this;
  }
  public final c_EX_Gel_Text_FontSize m_EX_Gel_Text_FontSize_new2(){
    super.m_EX_Gel_Float_Attr_new();
    return this;
  }
  public final int p_Set8(c_Expression j){
    final c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    if((t)!=null){
      // The cast truncates toward zero, so 12.9 sets size 12 and -0.5 sets 0.
      t.p_SetFontSize((int)j.p_AsFloat());
    }
    return 0;
  }
  public final float p_AsFloat(){
    final c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    if((t)!=null){
      return (float)t.m_fntsize;
    }
    return 0.0f;
  }
  public final c_EX_Gel_Attr p_GetParInst(){
    return c_EX_Gel_Text_FontSize.m_parinst;
  }
  public final String p_token(){
    return c_EX_Gel_Text_FontSize.m_TOKEN;
  }
  public final c_Instantiatable p__Inst_Fact(){
    return (new c_EX_Gel_Text_FontSize().m_EX_Gel_Text_FontSize_new2());
  }
  public final c_Instantiatable p__Inst_Pool(){
    return c_EX_Gel_Text_FontSize.m__inst_pool;
  }
  public static c_EX_Gel_Text_FontSize m__Inst_CreatePool(){
    return (new c_EX_Gel_Text_FontSize().m_EX_Gel_Text_FontSize_new2());
  }
}
