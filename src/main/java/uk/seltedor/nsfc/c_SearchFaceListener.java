/*
 * Card-engine listener that answers false to every check and event and ignores the drop-end event,
 * so search faces take no combine, switch, drag, swap or tap action.
 */
package uk.seltedor.nsfc;

class c_SearchFaceListener implements c_CardEngineListener
{
	public final c_SearchFaceListener m_SearchFaceListener_new()
	{
		return this;
	}
	public final boolean p_CheckCombinable(c_CardSlotData t_focused,c_CardSlotData t_dropped)
	{
		return false;
	}
	public final boolean p_CheckSwitchable(c_CardSlotData t_focused,c_CardSlotData t_dropped)
	{
		return false;
	}
	public final boolean p_OnCombine(c_CardSlotData t_focused,c_CardSlotData t_dropped)
	{
		return false;
	}
	public final boolean p_OnDrag(c_CardSlotData t_dragged)
	{
		return false;
	}
	public final void p_OnDropEnded(c_CardSlotData t_dropped)
	{
	}
	public final boolean p_OnSwap(c_CardSlotData t_focused,c_CardSlotData t_dropped)
	{
		return false;
	}
	public final boolean p_OnTap(c_CardSlotData t_tapped)
	{
		return false;
	}
}
