/*
 * Card engine listener that answers every tap, drag, combinability, combine, switchability and
 * swap callback with false and does nothing when a drop ends.
 */
package uk.seltedor.nsfc;

class DragAndDropDisabler implements c_CardEngineListener
{
	public final DragAndDropDisabler init()
	{
		return (this);
	}

	@Override
	public final boolean p_OnTap(c_CardSlotData tapped)
	{
		// Every boolean callback here returns false without reading its card slot arguments.
		return false;
	}

	@Override
	public final boolean p_OnDrag(c_CardSlotData dragged)
	{
		return false;
	}

	@Override
	public final void p_OnDropEnded(c_CardSlotData dropped)
	{
	}

	@Override
	public final boolean p_CheckCombinable(c_CardSlotData focused, c_CardSlotData dropped)
	{
		return false;
	}

	@Override
	public final boolean p_OnCombine(c_CardSlotData focused, c_CardSlotData dropped)
	{
		return false;
	}

	@Override
	public final boolean p_CheckSwitchable(c_CardSlotData focused, c_CardSlotData dropped)
	{
		return false;
	}

	@Override
	public final boolean p_OnSwap(c_CardSlotData focused, c_CardSlotData dropped)
	{
		return false;
	}
}
