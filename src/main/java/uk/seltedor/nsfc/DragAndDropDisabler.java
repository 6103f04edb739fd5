package uk.seltedor.nsfc;

/**
 * Listener that refuses every card interaction. Every check and handler returns false, and a drop
 * end does nothing.
 */
class DragAndDropDisabler implements c_CardEngineListener
{
	public final DragAndDropDisabler init()
	{
		return (this);
	}

	@Override
	public final boolean onTap(c_CardSlotData tapped)
	{
		return false;
	}

	@Override
	public final boolean onDrag(c_CardSlotData dragged)
	{
		return false;
	}

	@Override
	public final void onDropEnded(c_CardSlotData dropped)
	{
	}

	@Override
	public final boolean checkCombinable(c_CardSlotData focused, c_CardSlotData dropped)
	{
		return false;
	}

	@Override
	public final boolean onCombine(c_CardSlotData focused, c_CardSlotData dropped)
	{
		return false;
	}

	@Override
	public final boolean checkSwitchable(c_CardSlotData focused, c_CardSlotData dropped)
	{
		return false;
	}

	@Override
	public final boolean onSwap(c_CardSlotData focused, c_CardSlotData dropped)
	{
		return false;
	}
}
