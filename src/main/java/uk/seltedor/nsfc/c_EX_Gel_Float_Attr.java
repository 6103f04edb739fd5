/*
 * Base for gel attributes whose value is a float. Subclasses supply p_AsFloat, and this class
 * turns that value into a float expression on evaluation and into text through g_StringIntOrFloat.
 * It reports itself complete and has an empty token, which subclasses override.
 */
package uk.seltedor.nsfc;

//**attr float
class c_EX_Gel_Float_Attr extends c_EX_Gel_Attr{
  
  @Override public final c_Expression p_Evaluate2(){
    // Each evaluation wraps a fresh read of p_AsFloat in a new c_EX_Float, so the result is a
    // snapshot of the value at that moment.
    return new c_EX_Float().m_EX_Float_new2(p_AsFloat());
  }
  
  @Override public final String p_AsString(){
    return bb_math3.g_StringIntOrFloat(p_AsFloat());
  }
  
  @Override public String p_token(){ return bb_empty.g_emptyString; }
  
  @Override public boolean p_Complete(){ return true; }
  
  static c_EX_Gel_Float_Attr m__inst_pool;
  
  @Override public c_Instantiatable p__Inst_Fact(){
    return new c_EX_Gel_Float_Attr().m_EX_Gel_Float_Attr_new();
  }
  
  @Override public c_Instantiatable p__Inst_Pool(){ return m__inst_pool; }
  
  static public c_EX_Gel_Float_Attr m__Inst_CreatePool(){
    return new c_EX_Gel_Float_Attr().m_EX_Gel_Float_Attr_new();
  }
  
  public final c_EX_Gel_Float_Attr m_EX_Gel_Float_Attr_new(){
    super.m_EX_Gel_Attr_new();
    return this;
  }
  
}
