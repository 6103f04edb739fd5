/*
 * A doodad with two sub-chains, one pumped when p_Process gets a true result and one when it gets
 * a false one. Flag bit 16 records that the last result was true. When the result flips, the chain
 * that ran last time is rearmed once. Instancing first instantiates both chains and copies the
 * links into the instance. p_ResolveLinks then swaps each link for its instance, and shelving
 * shelves and drops both chains.
 */
package uk.seltedor.nsfc;

abstract class c_Branch extends c_Doodad{
  c_Doodad m_falseChain=null;
  c_Doodad m_trueChain=null;
  public final c_Branch m_Branch_new(){
    super.m_Doodad_new();
    return this;
  }
  public int p_ImprintInstance(){
    super.p_ImprintInstance();
    c_Branch _t_br=bb_std_lang.as(c_Branch.class,m_instance);
    if((m_falseChain)!=null){
      m_falseChain.p_InstantiateOnce();
    }
    if((m_trueChain)!=null){
      m_trueChain.p_InstantiateOnce();
    }
    _t_br.m_falseChain=m_falseChain;
    _t_br.m_trueChain=m_trueChain;
    return 0;
  }
  public int p_ResolveLinks(){
    super.p_ResolveLinks();
    m_falseChain=c_Doodad.m__Inst_Of(m_falseChain);
    m_trueChain=c_Doodad.m__Inst_Of(m_trueChain);
    return 0;
  }
  public int p_Shelve(){
    if((m_falseChain)!=null){
      m_falseChain.p_Shelve();
      m_falseChain=null;
    }
    if((m_trueChain)!=null){
      m_trueChain.p_Shelve();
      m_trueChain=null;
    }
    super.p_Shelve();
    return 0;
  }
  public int p_Rearm(c_Gel t_ge){
    if((p_GetFlags()&4)!=0){
      p_SetFlags(1);
    }
    if((m_trueChain)!=null){
      m_trueChain.p_Rearm(t_ge);
    }
    if((m_falseChain)!=null){
      m_falseChain.p_Rearm(t_ge);
    }
    super.p_Rearm(t_ge);
    return 0;
  }
  public c_Doodad p_Find(String t_reference){
    c_Doodad _t_rv=null;
    if((m_trueChain)!=null){
      _t_rv=m_trueChain.p_Find(t_reference);
    }
    // The search order is the true chain, then the false chain, then the following chain, and the
    // first match is returned.
    if(_t_rv==null && (m_falseChain)!=null){
      _t_rv=m_falseChain.p_Find(t_reference);
    }
    if(_t_rv==null && (m_chain)!=null){
      _t_rv=m_chain.p_Find(t_reference);
    }
    return _t_rv;
  }
  public final int p_Process(c_Gel t_ge,boolean t_result){
    if(t_result){
      // Bit 16 clear means the last result was false, so the false chain is rearmed only on the
      // switch to true.
      if((m_falseChain)!=null && (p_GetFlags()&16)==0){
        m_falseChain.p_Rearm(t_ge);
      }
      if((m_trueChain)!=null){
        m_trueChain.p_Pump2(t_ge);
      }
      p_SetFlags(16);
    }else{
      if((m_trueChain)!=null && (p_GetFlags()&16)!=0){
        m_trueChain.p_Rearm(t_ge);
      }
      if((m_falseChain)!=null){
        m_falseChain.p_Pump2(t_ge);
      }
      // With bit 8 set, a false result also clears bit 1.
      if((p_GetFlags()&8)!=0){
        p_ClearFlags(1);
      }
      p_ClearFlags(16);
    }
    return 0;
  }
}
