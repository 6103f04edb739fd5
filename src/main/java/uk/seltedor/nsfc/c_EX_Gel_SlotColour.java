/*
 * Reads and writes the colour of one named slot on the spine held by the current global reference,
 * taking the slot name from the first tuple child. Parsing may take an optional channel mask after
 * the token, then requests the tuple and draws an instance from the pool. Assignment copies either
 * the whole colour or only the masked channels into the slot's mix colour, creating that colour on
 * first use.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_SlotColour extends c_ExpressionWithTuple{
  static String m_TOKEN;
  static c_EX_Gel_SlotColour m_inst;
  static c_EX_Gel_SlotColour m__inst_pool;
  static int m_tokenLength;
  public final c_EX_Gel_SlotColour m_EX_Gel_SlotColour_new(){
    super.m_ExpressionWithTuple_new();
    return this;
  }
  /**
   * A mask of 255 selects every channel; any other value selects channels bit by bit, as Set8
   * reads them.
   */
  int m_mask=255;
  public final int p_Bake2(c_PooledNode2 e){
    return 0;
  }
  public final c_Expression p_Make(){
    c_Phrase.m_toke+=c_EX_Gel_SlotColour.m_tokenLength;
    int mask=255;
    // A mask is parsed only when another character remains and it has code 46; otherwise the full
    // mask of 255 stays.
    if(c_Phrase.m_length>c_Phrase.m_toke && c_Phrase.m_line[c_Phrase.m_toke]==46){
      c_Phrase.m_toke+=1;
      mask=c_Phrase.m_ParseRGBArgbaMask();
    }
    c_Phrase.m_RequestTuple();
    final c_EX_Gel_SlotColour e=c_EX_Gel_SlotColour.m__Inst_Allocate();
    e.m_mask=mask;
    return e;
  }
  public final int p_ParamsAfter(){
    return 1;
  }
  public final int p_ImprintInstance(){
    super.p_ImprintInstance();
    final c_EX_Gel_SlotColour i=(c_EX_Gel_SlotColour)this.m_instance;
    i.m_mask=this.m_mask;
    return 0;
  }
  public final int p_Set8(c_Expression j){
    c_GelSpine s=bb_std_lang.as(c_GelSpine.class,QgrCurrent.ref);
    if((s)!=null){
      c_GColour col=j.p_AsColour();
      c_SpineSlot sl=s.p_GetSlot(this.m_children[0].p_AsString());
      // An unknown slot name prints every slot name on the skeleton for diagnosis and leaves all
      // colours untouched.
      if((sl)==null){
        bb_std_lang.print("Looking For: "+this.m_children[0].p_AsString());
        c_SpineSlot[] sls=s.m_skeleton.m_Slots;
        for(int t2=0;t2<bb_std_lang.length(sls);t2=t2+1){
          sl=sls[t2];
          bb_std_lang.print(sl.m_Data.m_Name);
        }
        bb_std_lang.print("Not found!");
        return 0;
      }
      // A full mask clones the whole colour. Otherwise bits 1, 2, 4 and 8 pick r, g, b and a, and
      // bits 16 to 128 pick their mix values; for example, mask 5 copies only r and b.
      if(this.m_mask==255){
        if((sl.m_mixCol)==null){
          sl.m_mixCol=new c_GColour().initFromColour(col);
        }else{
          sl.m_mixCol.p_Clone4(col);
        }
      }else{
        if((sl.m_mixCol)==null){
          sl.m_mixCol=new c_GColour().initEmpty();
        }
        c_GColour cc=sl.m_mixCol;
        if((this.m_mask&1)!=0){
          cc.r=col.r;
        }
        if((this.m_mask&2)!=0){
          cc.g=col.g;
        }
        if((this.m_mask&4)!=0){
          cc.b=col.b;
        }
        if((this.m_mask&8)!=0){
          cc.a=col.a;
        }
        if((this.m_mask&16)!=0){
          cc.rMix=col.rMix;
        }
        if((this.m_mask&32)!=0){
          cc.gMix=col.gMix;
        }
        if((this.m_mask&64)!=0){
          cc.bMix=col.bMix;
        }
        if((this.m_mask&128)!=0){
          cc.aMix=col.aMix;
        }
      }
    }
    return 0;
  }
  public final c_GColour p_AsColour(){
    final c_GelSpine s=bb_std_lang.as(c_GelSpine.class,QgrCurrent.ref);
    if((s)!=null){
      c_SpineSlot sl=s.p_GetSlot(this.m_children[0].p_AsString());
      if((sl)==null){
        return null;
      }
      // The slot's R, G and B are scaled by 255 while alpha passes through unscaled, so R=0.5
      // gives 127.5.
      return (new c_GColour().initFromRgba(sl.m_R*255.0f,sl.m_G*255.0f,sl.m_B*255.0f,sl.m_A));
    }
    return null;
  }
  public final String p_token(){
    return c_EX_Gel_SlotColour.m_TOKEN;
  }
  public final c_Instantiatable p__Inst_Fact(){
    return (new c_EX_Gel_SlotColour().m_EX_Gel_SlotColour_new());
  }
  public final c_Instantiatable p__Inst_Pool(){
    return c_EX_Gel_SlotColour.m__inst_pool;
  }
  public static c_EX_Gel_SlotColour m__Inst_CreatePool(){
    return (new c_EX_Gel_SlotColour().m_EX_Gel_SlotColour_new());
  }
  /**
   * Reuses the node after the pool head, clearing its flags, and builds a new instance only when
   * the pool has no spare node.
   */
  public static c_EX_Gel_SlotColour m__Inst_Allocate(){
    c_EX_Gel_SlotColour pool=c_EX_Gel_SlotColour.m__inst_pool;
    if(pool.p_Alone()){
      return (c_EX_Gel_SlotColour)pool.p__Inst_Fact();
    }
    pool.m_nxt.m__flags=0;
    return (c_EX_Gel_SlotColour)pool.m_nxt.p_Remove3();
  }
}
