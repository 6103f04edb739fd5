/*
 * A pooled doodad that colours a sprite by how well the player in one card slot suits a fixed
 * position. p_Parse takes an instance from the pool, fills it from the phrase buffer (slot name,
 * then position) and from four tweak colours, then appends it to the doodad gel. p_ImprintInstance
 * copies those fields onto the instance. On each p_Update4 the sprite is hidden when the slot
 * holds no player or holds the player being dragged; otherwise it is shown and tinted by the
 * suitability level.
 */
package uk.seltedor.nsfc;

class c_CardOutOfPos extends c_Doodad {
  int m_pos;
  c_CardSlotData m_slotData;
  c_GColour m_colKeeper;
  c_GColour m_colOrange;
  c_GColour m_colRed;
  c_GColour m_colYellow;
  
  static c_CardOutOfPos m__inst_pool;
  
  c_CardOutOfPos() 
  {
    this.m_pos = -1;
    this.m_slotData = null;
    this.m_colKeeper = null;
    this.m_colOrange = null;
    this.m_colRed = null;
    this.m_colYellow = null;
  }
  
  public static c_CardOutOfPos m__Inst_CreatePool()
  {
    return new c_CardOutOfPos().m_CardOutOfPos_new();
  }
  
  public final c_CardOutOfPos m_CardOutOfPos_new() 
  {
    super.m_Doodad_new();
    
    return this;
  }
  
  /**
   * m__inst_pool is dereferenced without a check, so it must already be assigned (for example from
   * m__Inst_CreatePool) before any allocation.
   */
  public static c_CardOutOfPos m__Inst_Allocate()
  {
    c_Instantiatable r;
    
    // Reuse a pooled instance if one is free, otherwise create a new one
    c_CardOutOfPos pool = c_CardOutOfPos.m__inst_pool;
    if (pool.p_Alone()) {
      r = pool.p__Inst_Fact();
    } else {
      // Flags are cleared so a recycled instance starts blank; p_Parse then sets them from
      // c_Language.m_Flags.
      pool.m_nxt.m__flags = 0;
      
      r = pool.m_nxt.p_Remove3();
    }
    
    return (c_CardOutOfPos)r;
  }
  
  /**
   * Gives null when nothing is being dragged or when the dragged card is not a player card.
   */
  public final c_Person_Player p_GetDraggedPlayer()
  {
    c_CardSlotData s = c_CardEngine.m_Get().p_GetDraggedSlotData();
    if (s == null) return null;
    
    c_PlayerCard p = bb_std_lang.as(c_PlayerCard.class, s.p_GetCard());
    if (p == null) return null;
    
    return p.p_GetPlayer();
  }
  
  public final c_Person_Player p_GetSlotPlayer()
  {
    if (this.m_slotData == null) return null;
    
    c_PlayerCard p = bb_std_lang.as(c_PlayerCard.class, this.m_slotData.p_GetCard());
    if (p == null) return null;
    
    return p.p_GetPlayer();
  }

  @Override
  public final int p_ImprintInstance()
  {
    super.p_ImprintInstance();
    
    // These are plain reference assignments, so the imprinted instance shares the same slot data
    // and colour objects rather than copies.
    c_CardOutOfPos r = bb_std_lang.as(c_CardOutOfPos.class, this.m_instance);
    
    r.m_pos = this.m_pos;
    r.m_slotData = this.m_slotData;
    r.m_colKeeper = this.m_colKeeper;
    r.m_colOrange = this.m_colOrange;
    r.m_colRed = this.m_colRed;
    r.m_colYellow = this.m_colYellow;
    
    return 0;
  }
  
  @Override
  public final int p_Parse(String word) {
    c_CardOutOfPos t_inst = c_CardOutOfPos.m__Inst_Allocate();
    t_inst.p_SetAllFlags(c_Language.m_Flags);
    
    // Pops run in tuple order, slot name first and then position, so the source must list them in
    // that order. Missing values fall back to the empty string and 0.
    c_Phrase t_stuff = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
    t_inst.m_slotData = c_CardEngine.m_Get().p_GetSlot(t_stuff.p_PopString(bb_empty.g_emptyString));
    t_inst.m_pos = t_stuff.p_PopInt(0);
    
    // Suitability levels map to colours in p_Update4: keeper to 4, severe to 2 (orange), very
    // severe to 3 (red), moderate to 1 (yellow).
    t_inst.m_colKeeper = bb_generated.g_tCardEngine_OutOfPosKeeperCol.m_col;
    t_inst.m_colOrange = bb_generated.g_tCardEngine_OutOfPosSevereCol.m_col;
    t_inst.m_colRed = bb_generated.g_tCardEngine_OutOfPosVerySevereCol.m_col;
    t_inst.m_colYellow = bb_generated.g_tCardEngine_OutOfPosModerateCol.m_col;
    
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
    c_Person_Player slotPlayer = p_GetSlotPlayer();
    // Hiding while the slot's own player is dragged keeps the marker off the card that is
    // currently being moved.
    if ((slotPlayer == null) || ((slotPlayer != null) && (slotPlayer == p_GetDraggedPlayer()))) {
      if (sprite.p_IsHidden() == 0)  {
        sprite.p_Hide();
      }
    } else {
      if (sprite.p_IsHidden() != 0) {
        sprite.p_Show();
      }
      
      int suitability = slotPlayer.p_GetPositionSuitability(this.m_pos);
      // A level of 0 hides the sprite it has just shown. A level outside 1 to 4 returns early,
      // leaving the sprite visible with its previous colour.
      if (suitability == 0) {
        sprite.p_Hide();
      } else {
        c_GColour col = null;
        if (suitability == 1) {
          col = this.m_colYellow;
        } else if (suitability == 2) {
          col = this.m_colOrange;
        } else if (suitability == 3) {
          col = this.m_colRed;
        } else if (suitability == 4) {
          col = this.m_colKeeper;
        } else {
          return 0;
        }
        sprite.p_SetColour4(col);
      }
    }
    
    return 0;
  }
  
  @Override
  public final c_Instantiatable p__Inst_Pool()
  {
    return m__inst_pool;
  }
  
  @Override
  public final c_Instantiatable p__Inst_Fact()
  {
    return new c_CardOutOfPos().m_CardOutOfPos_new();
  }
}
