package uk.seltedor.nsfc;

/**
 * Card engine callbacks for the staff profile screen. Cards combine only onto the staff profile
 * cards area, and swap and tap do nothing.
 */
class ProfileStaffCardsListener implements CardEngineListener
{
	public final ProfileStaffCardsListener newProfileStaffCardsListener()
	{
		return this;
	}
	
	// A card is being hovered over/near to another card (use this for checking the combinability).
	@Override
	public final boolean checkCombinable(CardSlotData hover, CardSlotData dragged)
	{
		// Only cards dropped on the staff profile cards area can combine
		Card o = dragged.getCard();
		// The slot id must match exactly. An empty dragged slot, whose card is null, never
		// combines.
		if (hover.getId().compareTo("StaffProfileCardsArea") == 0 && o != null)
		{
			// Ask player to apply it to get result, if they can't, then don't
			return GameState.player.getApplyCardToStaffResult(TScreenProfileStaff.person, o, hover.getId());
		}
		
		return false;
	}
	
	// A card is being hovered over/near to another card (use this for "switching" a card or maybe "swapping" cards).
	@Override
	public final boolean checkSwitchable(CardSlotData hover, CardSlotData dragged)
	{
		// Always true here; checkCombinable does the filtering.
		return true;
	}
	
	// A card was dropped onto another card to combine them.
	@Override
	public final boolean onCombine(CardSlotData hover, CardSlotData dragged)
	{
		// as() gives null when the hovered card is not a StaffCard, and then nothing is applied.
		StaffCard o1 = bb_std_lang.as(StaffCard.class, hover.getCard());
		Card o2 = dragged.getCard();
		
		// Now apply the card!
		if (o1 != null && o2 != null)
		{
			// Actually apply card on top of other card
			boolean combineSuccess = GameState.player.applyCardToStaff(o1.getStaff(), o2, hover.getId());
			
			// Mark changed: Cards Area
			hover.markChanged();
			
			// Update tweaks
			GameState.player.tweaks.updateCardTweaks();
			
			// Also update the profile screen
			TScreenProfileStaff.updateProfile(null);
			
			// The refreshes above run whether or not the apply succeeded. Only the result reflects
			// success.
			return combineSuccess;
		}
		
		return false;
	}
	
	/** A card indicates it may be dragged. */
	@Override
	public final boolean onDrag(CardSlotData dragged)
	{
		return true;
	}
	
	/** A drag has come to an end. */
	@Override
	public final void onDropEnded(CardSlotData hover)
	{
	}
	
	// A card is being hovered over/near to another card (use this for "swapping" cards).
	@Override
	public final boolean onSwap(CardSlotData hover, CardSlotData dragged)
	{
		// Swapping is disabled on this screen.
		return false;
	}
	
	// A card was clicked/tapped
	@Override
	public final boolean onTap(CardSlotData hover)
	{
		return false;
	}
}
