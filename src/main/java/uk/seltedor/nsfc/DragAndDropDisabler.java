package uk.seltedor.nsfc;

/**
 * Listener that refuses every card interaction. Every check and handler returns false, and a drop
 * end does nothing.
 */
class DragAndDropDisabler implements CardEngineListener
{
	public final DragAndDropDisabler init()
	{
		return (this);
	}

	@Override
	public final boolean onTap(CardSlotData tapped)
	{
		return false;
	}

	@Override
	public final boolean onDrag(CardSlotData dragged)
	{
		return false;
	}

	@Override
	public final void onDropEnded(CardSlotData dropped)
	{
	}

	@Override
	public final boolean checkCombinable(CardSlotData focused, CardSlotData dropped)
	{
		return false;
	}

	@Override
	public final boolean onCombine(CardSlotData focused, CardSlotData dropped)
	{
		return false;
	}

	@Override
	public final boolean checkSwitchable(CardSlotData focused, CardSlotData dropped)
	{
		return false;
	}

	@Override
	public final boolean onSwap(CardSlotData focused, CardSlotData dropped)
	{
		return false;
	}
}
