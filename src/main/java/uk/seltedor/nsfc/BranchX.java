/*
 * Branch node holding any number of expressions in an array whose length is set at capture time;
 * imprint, resolve and shelve walk every slot.
 */
package uk.seltedor.nsfc;

abstract class BranchX extends c_Branch{
  c_Expression[] m_exps=new c_Expression[0];
  public final BranchX m_Branch_X_new(){
    super.m_Branch_new();
    return this;
  }
  public int p_ImprintInstance(){
    super.p_ImprintInstance();
    BranchX _t_br=(BranchX)m_instance;
    int _t_len=bb_std_lang.length(m_exps);
    // The instance receives an array from resize with the same length, then each of this node's
    // expressions is instantiated.
    _t_br.m_exps=bb_std_lang.resize(m_exps,_t_len,c_Expression.class);
    int _t_idx=0;
    while(_t_idx<_t_len){
      m_exps[_t_idx].p_InstantiateOnce();
      _t_idx=_t_idx+1;
    }
    return 0;
  }
  public int p_ResolveLinks(){
    super.p_ResolveLinks();
    int _t_len=bb_std_lang.length(m_exps);
    int _t_idx=0;
    while(_t_idx<_t_len){
      m_exps[_t_idx]=c_Expression.m__Inst_Of(m_exps[_t_idx]);
      _t_idx=_t_idx+1;
    }
    return 0;
  }
  public int p_Shelve(){
    int _t_len=bb_std_lang.length(m_exps);
    int _t_idx=0;
    while(_t_idx<_t_len){
      int _t_i=_t_idx;
      m_exps[_t_i].p_Shelve();
      m_exps[_t_i]=null;
      _t_idx=_t_idx+1;
    }
    super.p_Shelve();
    return 0;
  }
  public final c_Doodad p_CaptureExps(int t_expcount){
    p_SetAllFlags(c_Language.m_Flags);
    c_Phrase p=c_Phrase.m_parsed.p_PopTupleContents();
    if((p)!=null){
      // A count of -1 means the count is taken from the phrase, so a three-item tuple yields three
      // slots.
      if(t_expcount==-1){
        t_expcount=p.p_Count();
      }
      if(t_expcount>0){
        // The array is replaced only when its length differs; a count of 0 leaves the old array
        // untouched.
        if(!(bb_std_lang.length(m_exps)==t_expcount)){
          m_exps=new c_Expression[t_expcount];
        }
        int _t_count=t_expcount;
        int _t_idx=0;
        while(_t_idx<_t_count){
          int i=_t_idx;
          _t_idx=_t_idx+1;
          m_exps[i]=p.p_PopParameter(c_EX_Null.m_inst);
        }
      }
      p.p_Shelve();
    }
    p_ParseCaveats();
    c_Doodad.m_gelForDoodads().p_AppendDoodad(this);
    return this;
  }
  /**
   * No range check here: an index outside the array throws ArrayIndexOutOfBoundsException.
   */
  public final c_Expression p_GetExp(int t_i){
    return m_exps[t_i];
  }
  public final int p_ReplaceExp(int t_i,c_Expression t_e){
    m_exps[t_i]=t_e;
    return 0;
  }
}
