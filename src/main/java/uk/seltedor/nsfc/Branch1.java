/*
 * Branch node holding exactly one expression: CaptureExps fills it from the parsed tuple,
 * ImprintInstance hands it to the instance copy, ResolveLinks swaps it for its instance, and
 * Shelve releases it.
 */
package uk.seltedor.nsfc;

abstract class Branch1 extends c_Branch{
  c_Expression m_exps0=null;
  public final Branch1 m_Branch_1_new(){
    super.m_Branch_new();
    return this;
  }
  public int p_ImprintInstance(){
    super.p_ImprintInstance();
    Branch1 _t_br=(Branch1)m_instance;
    // The expression is instantiated before the instance is given the same reference.
    m_exps0.p_InstantiateOnce();
    _t_br.m_exps0=m_exps0;
    return 0;
  }
  public int p_ResolveLinks(){
    super.p_ResolveLinks();
    m_exps0=c_Expression.m__Inst_Of(m_exps0);
    return 0;
  }
  public int p_Shelve(){
    if((m_exps0)!=null){
      m_exps0.p_Shelve();
    }
    m_exps0=null;
    super.p_Shelve();
    return 0;
  }
  /**
   * t_expcount is ignored and only one parameter is popped; m_exps0 keeps its value when no tuple
   * was parsed.
   */
  public final c_Doodad p_CaptureExps(int t_expcount){
    p_SetAllFlags(c_Language.m_Flags);
    c_Phrase p=c_Phrase.m_parsed.p_PopTupleContents();
    if((p)!=null){
      m_exps0=p.p_PopParameter(c_EX_Null.m_inst);
      p.p_Shelve();
    }
    p_ParseCaveats();
    c_Doodad.m_gelForDoodads().p_AppendDoodad(this);
    return this;
  }
  public final int p_ReplaceExp(int t_i,c_Expression t_e){
    if(t_i==0){
      m_exps0=t_e;
    }
    return 0;
  }
  public final c_Expression p_GetExp(int t_i){
    if(t_i==0){
      return m_exps0;
    }
    return null;
  }
}
