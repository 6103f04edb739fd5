/*
 * A card-engine listener for squad list cards. It allows any combine or switch check and lets
 * manager and coaching cards combine with a squad list. It blocks dragging squad list cards and
 * refuses every swap and tap.
 */
package uk.seltedor.nsfc;

class SquadListFaceListener implements c_CardEngineListener
  {
    public final SquadListFaceListener init()
    {
      return this;
    }
    
    @Override
    public final boolean p_CheckCombinable(c_CardSlotData focusedSlotData, c_CardSlotData mouseSelectedSlotData)
    {
      // Every pair of slots passes the combine check.
      return true;
    }
    
    @Override
    public final boolean p_CheckSwitchable(c_CardSlotData focusedSlotData, c_CardSlotData mouseSelectedSlotData)
    {
      // Every pair of slots passes the switch check.
      return true;
    }
    
    // Only manager and coaching cards combine with a squad list card
    @Override
    public final boolean p_OnCombine(c_CardSlotData focusedSlotData, c_CardSlotData mouseSelectedSlotData)
    {
      // The test uses indexOf on the filter string, so it matches either filter name anywhere
      // within it.
      return mouseSelectedSlotData.p_GetFilter().indexOf(c_CardFilters.m_MANAGER) != -1 || mouseSelectedSlotData.p_GetFilter().indexOf(c_CardFilters.m_COACHING) != -1 ;
    }
    
    // Squad list cards themselves cannot be dragged
    @Override
    public final boolean p_OnDrag(c_CardSlotData draggedSlotData)
    {
      // Dragging is refused whenever the filter string contains SQUADLIST anywhere.
      return draggedSlotData.p_GetFilter().indexOf("SQUADLIST") == -1;
    }
    
    /**
     * A drop needs no follow-up here.
     */
    @Override
    public final void p_OnDropEnded(c_CardSlotData dropped)
    {
    }
    
    @Override
    public final boolean p_OnSwap(c_CardSlotData highlighed, c_CardSlotData mouseSelected)
    {
      // Swaps are always refused.
      return false;
    }
    
    @Override
    public final boolean p_OnTap(c_CardSlotData slotData)
    {
      // Taps are always refused.
      return false;
    }
  }
