/*
 * Reads, as a float, the original height of the image that a c_GelDraw subject draws; subjects of
 * other types give 0. No setter is defined here.
 */
package uk.seltedor.nsfc;

//**ATTR
class c_EX_Gel_Image_H extends c_EX_Gel_Float_Attr{
  static String m_TOKEN;
  
  @Override public final String p_token(){ return m_TOKEN; }
  
  static c_EX_Gel_Image_H m_parinst;
  
  static public c_EX_Gel_Image_H m__Inst_CreatePool(){
    return new c_EX_Gel_Image_H().m_EX_Gel_Image_H_new2();
  }
  
  static c_EX_Gel_Image_H m__inst_pool;
  
  @Override public final c_Instantiatable p__Inst_Fact(){
    return new c_EX_Gel_Image_H().m_EX_Gel_Image_H_new2();
  }
  
  @Override public final c_Instantiatable p__Inst_Pool(){ return m__inst_pool; }
  
  @Override public final c_EX_Gel_Attr p_GetParInst(){ return m_parinst; }
  
  static c_EX_Gel_Image_H m_inst;
  
  @Override public final float p_AsFloat(){
    c_GelDraw t_dr=bb_std_lang.as(c_GelDraw.class,m_qgr.p_subject());
    // The as cast gives null for subjects that are not c_GelDraw, and that null is what leads to
    // the 0 result.
    if(t_dr!=null){
      return t_dr.m_source.m_originalImageHeight;
    }
    return 0.0f;
  }
  
  /**
   * Binds this attribute to a gel reference; the pooled and factory instances come from the
   * no-argument form without a reference.
   */
  public final c_EX_Gel_Image_H m_EX_Gel_Image_H_new(c_QuickGelRef t_qgr){
    super.m_EX_Gel_Float_Attr_new();
    m_qgr=t_qgr;
    return this;
  }
  
  public final c_EX_Gel_Image_H m_EX_Gel_Image_H_new2(){
    super.m_EX_Gel_Float_Attr_new();
    return this;
  }
  
}
