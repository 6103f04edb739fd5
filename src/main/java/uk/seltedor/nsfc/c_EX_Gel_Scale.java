/*
 * Exposes the uniform scale of the referenced gel. Reading returns the transform's si field, and
 * assigning sets both axes to one value through setScale. While parsing, p_Make checks the
 * character just after the token for 'x' or 'y' and hands off to the single-axis scale attributes.
 */
package uk.seltedor.nsfc;

//**ATTR
class c_EX_Gel_Scale extends c_EX_Gel_Float_Attr{
  static String m_TOKEN;
  
  @Override public final String p_token(){ return m_TOKEN; }
  
  static int m_tokenLength;
  
  static c_EX_Gel_Scale m_parinst;
  
  static public c_EX_Gel_Scale m__Inst_CreatePool(){
    return new c_EX_Gel_Scale().m_EX_Gel_Scale_new2();
  }
  
  static c_EX_Gel_Scale m__inst_pool;
  
  @Override public final c_Instantiatable p__Inst_Fact(){
    return new c_EX_Gel_Scale().m_EX_Gel_Scale_new2();
  }
  
  @Override public final c_Instantiatable p__Inst_Pool(){ return m__inst_pool; }
  
  @Override public final c_EX_Gel_Attr p_GetParInst(){ return m_parinst; }
  
  static c_EX_Gel_Scale m_inst;
  
  @Override public final float p_AsFloat(){
    return m_qgr.p_subject().m_trans.si;
  }
  
  @Override public final int p_Set8(c_Expression t_from){
    float t_s=t_from.p_AsFloat();
    // The same value goes to both axes, so assigning 2 gives a scale of (2,2).
    m_qgr.p_subject().m_trans.setScale(t_s,t_s);
    return 0;
  }
  
  @Override public final c_Expression p_Make(){
    // t_nc is the index just past the token. It is computed without moving the cursor, so the x
    // and y handlers start from the unchanged cursor and consume their own longer token.
    int t_nc=c_Phrase.m_toke+c_EX_Gel_Scale.m_tokenLength;
    // a trailing 'x' or 'y' selects the single-axis scale attribute
    if(t_nc<c_Phrase.m_length){
      if(c_Phrase.m_line[t_nc]==120){
        return c_EX_Gel_XScale.m_inst.p_Make();
      }
      if(c_Phrase.m_line[t_nc]==121){
        return c_EX_Gel_YScale.m_inst.p_Make();
      }
    }
    // Only the plain form moves the cursor past the token.
    c_Phrase.m_toke=t_nc;
    // A pending QgrCurrent.inst reference returns this object; otherwise the parent-reference
    // instance comes from p_GetParInst.
    if(c_QuickGelRef.m_pending==QgrCurrent.inst){
      return this;
    }
    return this.p_GetParInst();
  }
  
  @Override public final boolean p_Complete(){ return true; }
  
  public final c_EX_Gel_Scale m_EX_Gel_Scale_new(c_QuickGelRef t_qgr){
    super.m_EX_Gel_Float_Attr_new();
    m_qgr=t_qgr;
    return this;
  }
  
  public final c_EX_Gel_Scale m_EX_Gel_Scale_new2(){
    super.m_EX_Gel_Float_Attr_new();
    return this;
  }
  
}
