/*
 * Exposes the shadow colour of the text element behind its reference's subject. The colour lives
 * on the element's style, and reads and writes act on it only when the style exists and has a next
 * entry. Otherwise reading falls back to a shared default colour. Evaluation wraps the read colour
 * in a colour expression.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Text_ShadowCol extends c_EX_Gel_Attr{
  static String m_TOKEN;
  static c_EX_Gel_Text_ShadowCol m_inst;
  static c_EX_Gel_Text_ShadowCol m_parinst;
  static c_EX_Gel_Text_ShadowCol m__inst_pool;
  public final c_EX_Gel_Text_ShadowCol m_EX_Gel_Text_ShadowCol_new(c_QuickGelRef qgr){
    super.m_EX_Gel_Attr_new();
    this.m_qgr=qgr;
    return this;
  }
  public final c_EX_Gel_Text_ShadowCol m_EX_Gel_Text_ShadowCol_new2(){
    super.m_EX_Gel_Attr_new();
    return this;
  }
  public final boolean p_Complete(){
    return true;
  }
  public final c_EX_Gel_Attr p_GetParInst(){
    return c_EX_Gel_Text_ShadowCol.m_parinst;
  }
  public final c_Expression p_Evaluate2(){
    return (new c_EX_Colour().m_EX_Colour_new(this.p_AsColour()));
  }
  public final int p_Set8(c_Expression j){
    final c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    // A write copies the incoming colour into the style's colour, first creating an empty one if
    // needed, so the style keeps the same colour object.
    if((t)!=null && (t.m_style)!=null && (t.m_style.m_nxt)!=null){
      if((t.m_style.m_col)==null){
        t.m_style.m_col=new c_GColour().initEmpty();
      }
      t.m_style.m_col.p_Clone4(j.p_AsColour());
    }
    return 0;
  }
  public final c_GColour p_AsColour(){
    final c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    if((t)!=null){
      if((t.m_style)!=null && (t.m_style.m_nxt)!=null){
        return t.m_style.m_col;
      }
    }
    return c_GelText.m_defaultShadowCol;
  }
  public final String p_token(){
    return c_EX_Gel_Text_ShadowCol.m_TOKEN;
  }
  public final c_Instantiatable p__Inst_Fact(){
    return (new c_EX_Gel_Text_ShadowCol().m_EX_Gel_Text_ShadowCol_new2());
  }
  public final c_Instantiatable p__Inst_Pool(){
    return c_EX_Gel_Text_ShadowCol.m__inst_pool;
  }
  public static c_EX_Gel_Text_ShadowCol m__Inst_CreatePool(){
    return (new c_EX_Gel_Text_ShadowCol().m_EX_Gel_Text_ShadowCol_new2());
  }
}
