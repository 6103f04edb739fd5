/*
 * Exposes the layer index of a named slot on the spine held by the current global reference, with
 * the slot name coming from the first tuple child. Assignment resolves the given name through the
 * current strata's layer-index table and stores the result on the slot. Reading returns the stored
 * index as a float. Parsing consumes the token, requests the tuple and takes an instance from the
 * pool.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_SlotLayer extends c_ExpressionWithTuple{
  static String m_TOKEN;
  static c_EX_Gel_SlotLayer m_inst;
  static c_EX_Gel_SlotLayer m__inst_pool;
  static int m_tokenLength;
  public final c_EX_Gel_SlotLayer m_EX_Gel_SlotLayer_new(){
    super.m_ExpressionWithTuple_new();
    return this;
  }
  public final int p_Bake2(c_PooledNode2 e){
    return 0;
  }
  public final c_Expression p_Make(){
    c_Phrase.m_toke+=c_EX_Gel_SlotLayer.m_tokenLength;
    c_Phrase.m_RequestTuple();
    return c_EX_Gel_SlotLayer.m__Inst_Allocate();
  }
  public final int p_ParamsAfter(){
    return 1;
  }
  public final int p_Set8(c_Expression j){
    c_GelSpine gs=bb_std_lang.as(c_GelSpine.class,QgrCurrent.ref);
    if((gs)!=null){
      c_SpineSlot sl=gs.p_GetSlot(this.m_children[0].p_AsString());
      if((sl)!=null){
        // The assigned value is treated as a layer name, not a number, and is resolved through the
        // layer table.
        sl.m_lyr=c_GStrata.m_current.layerIndices.p_Get(j.p_AsString());
      }else{
        bb_std_lang.print("NO SLOT: "+this.m_children[0].p_AsString());
      }
    }
    return 0;
  }
  public final float p_AsFloat(){
    final c_GelSpine gs=bb_std_lang.as(c_GelSpine.class,QgrCurrent.ref);
    if((gs)!=null){
      c_SpineSlot sl=gs.p_GetSlot(this.m_children[0].p_AsString());
      if((sl)==null){
        bb_std_lang.print("NO SLOT: "+this.m_children[0].p_AsString());
        // A missing slot and a non-spine reference both give 0, the same value as layer 0.
        return 0.0f;
      }
      int i=sl.m_lyr;
      // 999 marks a slot that uses the current reference's layer
      return (float)((i==999)?QgrCurrent.ref.m_layer:i);
    }
    return 0.0f;
  }
  public final String p_token(){
    return c_EX_Gel_SlotLayer.m_TOKEN;
  }
  public final String p_AsString(){
    return "Not implemented.";
  }
  public final c_Instantiatable p__Inst_Fact(){
    return (new c_EX_Gel_SlotLayer().m_EX_Gel_SlotLayer_new());
  }
  public final c_Instantiatable p__Inst_Pool(){
    return c_EX_Gel_SlotLayer.m__inst_pool;
  }
  public static c_EX_Gel_SlotLayer m__Inst_CreatePool(){
    return (new c_EX_Gel_SlotLayer().m_EX_Gel_SlotLayer_new());
  }
  /**
   * Takes the node after the pool head with its flags cleared, or builds a fresh instance when no
   * node is spare.
   */
  public static c_EX_Gel_SlotLayer m__Inst_Allocate(){
    c_EX_Gel_SlotLayer pool=c_EX_Gel_SlotLayer.m__inst_pool;
    if(pool.p_Alone()){
      return (c_EX_Gel_SlotLayer)pool.p__Inst_Fact();
    }
    pool.m_nxt.m__flags=0;
    return (c_EX_Gel_SlotLayer)pool.m_nxt.p_Remove3();
  }
}
