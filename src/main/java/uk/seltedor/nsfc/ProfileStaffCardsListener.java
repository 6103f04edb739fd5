package uk.seltedor.nsfc;

/**
 * Card engine callbacks for the staff profile screen. Cards combine only onto the staff profile
 * cards area, and swap and tap do nothing.
 */
class ProfileStaffCardsListener implements c_CardEngineListener
{
	public final ProfileStaffCardsListener newProfileStaffCardsListener()
	{
		return this;
	}
	
	// A card is being hovered over/near to another card (use this for checking the combinability).
	@Override
	public final boolean p_CheckCombinable(c_CardSlotData hover, c_CardSlotData dragged)
	{
		// Only cards dropped on the staff profile cards area can combine
		c_Card o = dragged.p_GetCard();
		// The slot id must match exactly. An empty dragged slot, whose card is null, never
		// combines.
		if (hover.p_GetId().compareTo("StaffProfileCardsArea") == 0 && o != null)
		{
			// Ask player to apply it to get result, if they can't, then don't
			return bb_gamestate.g_player.p_GetApplyCardToStaffResult(c_TScreen_ProfileStaff.m_person, o, hover.p_GetId());
		}
		
		return false;
	}
	
	// A card is being hovered over/near to another card (use this for "switching" a card or maybe "swapping" cards).
	@Override
	public final boolean p_CheckSwitchable(c_CardSlotData hover, c_CardSlotData dragged)
	{
		// Always true here; checkCombinable does the filtering.
		return true;
	}
	
	// A card was dropped onto another card to combine them.
	@Override
	public final boolean p_OnCombine(c_CardSlotData hover, c_CardSlotData dragged)
	{
		// as() gives null when the hovered card is not a StaffCard, and then nothing is applied.
		c_StaffCard o1 = bb_std_lang.as(c_StaffCard.class, hover.p_GetCard());
		c_Card o2 = dragged.p_GetCard();
		
		// Now apply the card!
		if (o1 != null && o2 != null)
		{
			// Actually apply card on top of other card
			boolean combineSuccess = bb_gamestate.g_player.p_ApplyCardToStaff(o1.p_GetStaff(), o2, hover.p_GetId());
			
			// Mark changed: Cards Area
			hover.p_MarkChanged();
			
			// Update tweaks
			bb_gamestate.g_player.m_tweaks.p_UpdateCardTweaks();
			
			// Also update the profile screen
			c_TScreen_ProfileStaff.m_UpdateProfile(null);
			
			// The refreshes above run whether or not the apply succeeded. Only the result reflects
			// success.
			return combineSuccess;
		}
		
		return false;
	}
	
	/** A card indicates it may be dragged. */
	@Override
	public final boolean p_OnDrag(c_CardSlotData dragged)
	{
		return true;
	}
	
	/** A drag has come to an end. */
	@Override
	public final void p_OnDropEnded(c_CardSlotData hover)
	{
	}
	
	// A card is being hovered over/near to another card (use this for "swapping" cards).
	@Override
	public final boolean p_OnSwap(c_CardSlotData hover, c_CardSlotData dragged)
	{
		// Swapping is disabled on this screen.
		return false;
	}
	
	// A card was clicked/tapped
	@Override
	public final boolean p_OnTap(c_CardSlotData hover)
	{
		return false;
	}
}
