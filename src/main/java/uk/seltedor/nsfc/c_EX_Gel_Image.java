/*
 * Treats the image drawn by the referenced gel as a string attribute. Reading gives the image's
 * reference name, assigning looks the name up through AtlasManager and swaps the drawn image, and
 * comparing uses string order. A subject that is not a c_GelDraw reads as empty and ignores
 * assignment. During parsing, p_Make steps past the token and either hands off to a sub-property
 * from m_propertyMap or returns the shared instance for the current or the parent reference.
 */
package uk.seltedor.nsfc;

//**ATTR
class c_EX_Gel_Image extends c_EX_Gel_Attr{
  static String m_TOKEN;
  
  @Override public final String p_token(){ return m_TOKEN; }
  
  static c_EX_Gel_Image m_parinst;
  
  static public c_EX_Gel_Image m__Inst_CreatePool(){
    return new c_EX_Gel_Image().m_EX_Gel_Image_new2();
  }
  
  static c_EX_Gel_Image m__inst_pool;
  
  @Override public final c_Instantiatable p__Inst_Fact(){
    return new c_EX_Gel_Image().m_EX_Gel_Image_new2();
  }
  
  @Override public final c_Instantiatable p__Inst_Pool(){ return m__inst_pool; }
  
  static c_EX_Gel_Image m_inst;
  
  @Override public final String p_AsString(){
    c_GelDraw t_dr=bb_std_lang.as(c_GelDraw.class,m_qgr.p_subject());
    // The as cast gives null for subjects that are not c_GelDraw, which routes them to the empty
    // result.
    if(t_dr!=null){
      return t_dr.m_source.m_refname;
    }
    return bb_empty.g_emptyString;
  }
  
  @Override public final float p_Compare6(c_Expression t_with){
    // compareTo returns an int whose sign gives the order; it is widened to float for the shared
    // compare signature.
    return (p_AsString()).compareTo(t_with.p_AsString());
  }
  
  @Override public final int p_Set8(c_Expression t_from){
    c_GImage t_i=AtlasManager.tryGetAtlasedImage(t_from.p_AsString());
    // A name the atlas manager cannot resolve leaves the subject untouched.
    if(t_i==null){
      return 0;
    }
    // A found image is loaded before it is attached, so it is loaded even when the subject turns
    // out not to be a c_GelDraw.
    AtlasManager.ensureLoaded(t_i);
    c_GelDraw t_dr=bb_std_lang.as(c_GelDraw.class,m_qgr.p_subject());
    if(t_dr!=null){
      t_dr.m_source=t_i;
    }
    return 0;
  }
  
  @Override public final c_Expression p_Make(){
    // Moves the parse cursor past this token before the next character is inspected.
    c_Phrase.m_toke+=p_token().length();
    // a '.' after the token selects a sub-property of the image
    if(bb_std_lang.length(c_Phrase.m_line)>c_Phrase.m_toke && c_Phrase.m_line[c_Phrase.m_toke]==46){
      // The property map matches the text at the cursor, and the matched expression's own p_Make
      // does the rest of the parsing.
      return ((c_Expression)c_EX_Gel_Image.m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line,c_Phrase.m_toke,c_Phrase.m_length).p_Value()).p_Make();
    }else{
      // With no sub-property, a pending QgrCurrent.inst reference selects the shared m_inst; any
      // other pending reference selects m_parinst.
      if(c_QuickGelRef.m_pending==QgrCurrent.inst){
        return c_EX_Gel_Image.m_inst;
      }else{
        return m_parinst;
      }
    }
  }
  
  @Override public final boolean p_Complete(){ return true; }
  
  @Override public final c_Expression p_Evaluate2(){
    return new c_EX_String().m_EX_String_new(p_AsString());
  }
  
  public final c_EX_Gel_Image m_EX_Gel_Image_new(c_QuickGelRef t_qgr){
    super.m_EX_Gel_Attr_new();
    m_qgr=t_qgr;
    return this;
  }
  
  public final c_EX_Gel_Image m_EX_Gel_Image_new2(){
    super.m_EX_Gel_Attr_new();
    return this;
  }
  
  /**
   * Maps the sub-property text that follows the dot to the expression that handles it; only p_Make
   * reads it.
   */
  static c_StringMap5 m_propertyMap;
}
