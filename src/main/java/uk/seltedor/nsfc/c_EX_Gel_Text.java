/*
 * Maps an expression token to the raw text of the text element behind its reference's subject.
 * Parsing does one of three things: it hands off to a sub-property found in a property map,
 * returns this instance when the current reference is the pending one, or returns the shared
 * parent instance. Reads give the raw text as a string, a parsed float or a string expression, and
 * assignment replaces the text.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Text extends c_EX_Gel_Attr{
  static String m_TOKEN;
  static int m_tokenLength;
  static c_StringMap5 m_propertyMap;
  static c_EX_Gel_Text m_inst;
  static c_EX_Gel_Text m_parinst;
  static c_EX_Gel_Text m__inst_pool;
  public final c_EX_Gel_Text m_EX_Gel_Text_new(c_QuickGelRef qgr){
    super.m_EX_Gel_Attr_new();
    this.m_qgr=qgr;
    return this;
  }
  public final c_EX_Gel_Text m_EX_Gel_Text_new2(){
    super.m_EX_Gel_Attr_new();
    return this;
  }
  public final boolean p_Complete(){
    return true;
  }
  public final c_Expression p_Evaluate2(){
    return (new c_EX_String().m_EX_String_new(this.p_AsString()));
  }
  public final c_Expression p_Make(){
    c_Phrase.m_toke+=c_EX_Gel_Text.m_tokenLength;
    c_Expression e;
    // A character of code 46 right after the token selects a property: the map node matching at
    // the cursor supplies an expression, and that expression's own Make continues the parse.
    if(bb_std_lang.length(c_Phrase.m_line)>c_Phrase.m_toke && c_Phrase.m_line[c_Phrase.m_toke]==46){
      c_Expression t=(c_Expression)c_EX_Gel_Text.m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line,c_Phrase.m_toke,c_Phrase.m_length).p_Value();
      e=t.p_Make();
    }else if(c_QuickGelRef.m_pending==QgrCurrent.inst){
      e=this;
    }else{
      e=c_EX_Gel_Text.m_parinst;
    }
    return e;
  }
  public final int p_Set8(c_Expression j){
    c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    if((t)!=null){
      t.p_SetText(j.p_AsString());
    }
    return 0;
  }
  /**
   * Orders texts by String.compareTo, so only the sign matters: "a" against "b" gives a negative
   * value, and equal texts give 0.
   */
  public final float p_Compare6(c_Expression other){
    return (float)(this.p_AsString().compareTo(other.p_AsString()));
  }
  public final float p_AsFloat(){
    final c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    if((t)!=null){
      return bb_numberparser.g_TryStrToFloat(t.m_rawtext);
    }
    return 0.0f;
  }
  public final String p_AsString(){
    final c_GelText t=bb_std_lang.as(c_GelText.class,this.m_qgr.p_subject());
    if((t)!=null){
      return t.m_rawtext;
    }
    return bb_empty.g_emptyString;
  }
  public final String p_token(){
    return c_EX_Gel_Text.m_TOKEN;
  }
  public final c_Instantiatable p__Inst_Fact(){
    return (new c_EX_Gel_Text().m_EX_Gel_Text_new2());
  }
  public final c_Instantiatable p__Inst_Pool(){
    return c_EX_Gel_Text.m__inst_pool;
  }
  public static c_EX_Gel_Text m__Inst_CreatePool(){
    return (new c_EX_Gel_Text().m_EX_Gel_Text_new2());
  }
}
