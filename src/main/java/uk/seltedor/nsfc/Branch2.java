/*
 * Two-expression form of the branch node, with the same capture, imprint, resolve and shelve steps
 * applied to m_exps0 and then m_exps1.
 */
package uk.seltedor.nsfc;

abstract class Branch2 extends c_Branch{
  c_Expression m_exps0=null;
  c_Expression m_exps1=null;
  public final Branch2 m_Branch_2_new(){
    super.m_Branch_new();
    return this;
  }
  /**
   * Parameters are popped in order, first into m_exps0 then m_exps1; t_expcount is ignored, and
   * both fields keep their values if no tuple was parsed.
   */
  public final c_Doodad p_CaptureExps(int t_expcount){
    p_SetAllFlags(c_Language.m_Flags);
    c_Phrase pex=c_Phrase.m_parsed.p_PopTupleContents();
    if((pex)!=null){
      m_exps0=pex.p_PopParameter(c_EX_Null.m_inst);
      m_exps1=pex.p_PopParameter(c_EX_Null.m_inst);
      pex.p_Shelve();
    }
    p_ParseCaveats();
    c_Doodad.m_gelForDoodads().p_AppendDoodad(this);
    return this;
  }
  public final c_Expression p_GetExp(int t_i){
    if(t_i==0){
      return m_exps0;
    }
    if(t_i==1){
      return m_exps1;
    }
    return null;
  }
  public final int p_ImprintInstance(){
    super.p_ImprintInstance();
    Branch2 _t_br=(Branch2)m_instance;
    m_exps0.p_InstantiateOnce();
    m_exps1.p_InstantiateOnce();
    _t_br.m_exps0=m_exps0;
    _t_br.m_exps1=m_exps1;
    return 0;
  }
  /**
   * Indexes other than 0 and 1 are silently ignored, in line with GetExp returning null for them.
   */
  public final int p_ReplaceExp(int t_i,c_Expression t_e){
    if(t_i==0){
      m_exps0=t_e;
    }
    if(t_i==1){
      m_exps1=t_e;
    }
    return 0;
  }
  public final int p_ResolveLinks(){
    super.p_ResolveLinks();
    m_exps0=c_Expression.m__Inst_Of(m_exps0);
    m_exps1=c_Expression.m__Inst_Of(m_exps1);
    return 0;
  }
  /**
   * Each child is shelved and cleared before the superclass shelve runs.
   */
  public final int p_Shelve(){
    if((m_exps0)!=null){
      m_exps0.p_Shelve();
    }
    m_exps0=null;
    if((m_exps1)!=null){
      m_exps1.p_Shelve();
    }
    m_exps1=null;
    super.p_Shelve();
    return 0;
  }
}
