/*
 * A pooled doodad that fades a position highlight according to the player card currently being
 * dragged. p_Parse reads only the position index and appends the instance to the doodad gel, with
 * pooling as in c_CardOutOfPos. On each p_Update4 the sprite is hidden while nothing is dragged.
 * Otherwise it is shown and its alpha is set from the dragged player's suitability for that
 * position.
 */
package uk.seltedor.nsfc;

class c_CardPosHighlight extends c_Doodad {
  int m_pos;
  
  static c_CardPosHighlight m__inst_pool;
  
  c_CardPosHighlight() 
  {
    this.m_pos = -1;
  }

  public static c_CardPosHighlight m__Inst_Allocate()
  {
    c_Instantiatable r;
    
    // Reuse a pooled instance if one is free, otherwise create a new one
    c_CardPosHighlight pool = c_CardPosHighlight.m__inst_pool;
    if (pool.p_Alone()) {
      r = pool.p__Inst_Fact();
    } else {
      // Flags are cleared on reuse; p_Parse then sets them from c_Language.m_Flags.
      pool.m_nxt.m__flags = 0;
      r = pool.m_nxt.p_Remove3();
    }
    
    return (c_CardPosHighlight)r;
  }
  
  public static c_CardPosHighlight m__Inst_CreatePool()
  {
    return new c_CardPosHighlight().m_CardPosHighlight_new();
  }
  
  public final c_CardPosHighlight m_CardPosHighlight_new() 
  {
    super.m_Doodad_new();
    
    return this;
  }
  
  public final c_Person_Player p_GetDraggedPlayer()
  {
    c_CardSlotData s = c_CardEngine.m_Get().p_GetDraggedSlotData();
    if (s == null) return null;
    
    c_PlayerCard p = bb_std_lang.as(c_PlayerCard.class, s.p_GetCard());
    if (p == null) return null;
    
    return p.p_GetPlayer();
  }
  
  @Override
  public final int p_ImprintInstance()
  {
    super.p_ImprintInstance();   
    
    c_CardPosHighlight r = bb_std_lang.as(c_CardPosHighlight.class, this.m_instance);
    
    r.m_pos = this.m_pos;
    
    return 0;
  }
  
  @Override
  public final int p_Parse(String word) {
    c_CardPosHighlight t_inst = c_CardPosHighlight.m__Inst_Allocate();
    t_inst.p_SetAllFlags(c_Language.m_Flags);
    
    c_Phrase t_stuff = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
    // The position is the only tuple value and defaults to 0 when missing.
    t_inst.m_pos = t_stuff.p_PopInt(0);
    
    t_inst.p_ParseCaveats();
    c_Doodad.m_gelForDoodads().p_AppendDoodad(t_inst);
    
    t_stuff.p_Shelve();
    
    return 0;
  }
  
  @Override
  public final int p_ResolveLinks() {
    super.p_ResolveLinks();
    
    return 0;
  }
  
  @Override
  public final int p_Update4(c_Gel sprite) {
    
    c_Person_Player p = p_GetDraggedPlayer();
    if (p == null) {
      if (sprite.p_IsHidden() == 0) {
        sprite.p_Hide();
      }
      
      return 0;
    }
    
    if (sprite.p_IsHidden() != 0) {
      sprite.p_Show();
    }
    
    // Levels 0, 1 and 2 give alpha 1.0, 0.5 and 0.15, while levels 3 and 4 give 0. Any other value
    // returns with the sprite shown and its previous alpha kept.
    int suitability = p.p_GetPositionSuitability(this.m_pos);
    
    float alpha = 1.0F;
    if (suitability == 0) {
      alpha = 1.0F;
    } else if (suitability == 1) {
      alpha = 0.5F;
    } else if (suitability == 2) {
      alpha = 0.15F;
    } else if (suitability == 3) {
      // The sprite stays shown here even though it is fully transparent.
      alpha = 0.0F;
    } else if (suitability == 4) {
      alpha = 0.0F;
    } else {
      return 0;
    }
    
    sprite.p_SetAlpha(alpha);
    
    return 0;
  }
  
  @Override
  public final c_Instantiatable p__Inst_Fact()
  {
    return new c_CardPosHighlight().m_CardPosHighlight_new();
  }
  
  @Override
  public final c_Instantiatable p__Inst_Pool()
  {
    return m__inst_pool;
  }
}
