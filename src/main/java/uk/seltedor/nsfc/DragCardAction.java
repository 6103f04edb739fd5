/*
 * Tracks one press on a card slot; initDrag must run first to record the slot, pointer position
 * and start time that the other methods read.
 */
package uk.seltedor.nsfc;

class DragCardAction
{
	c_CardSlot slot     = null;
	int initX         = 0;
	int initY         = 0;
	int initTime      = 0;
	boolean scrolling = false;

	public final DragCardAction init()
	{
		return (this);
	}

	public final boolean dragTimePassed()
	{
		// Passes once more milliseconds than the slot's drag delay have elapsed since initDrag.
		return (bb_app.g_Millisecs() - initTime > slot.m_dragDelay);
	}

	public final void initDrag(c_CardSlot drag)
	{
		slot      = drag;
		initX     = (int)c_TScreen.m_mx;
		initY     = (int)c_TScreen.m_my;
		initTime  = bb_app.g_Millisecs();
		scrolling = false;
		bb_std_lang.print("INIT DRAG");
	}

	public final boolean isScrolling()
	{
		if (!scrolling)
		{
			// Manhattan distance from the start point, so moving 20 in x and 15 in y gives 35,
			// which is over 30; once set, the flag stays true until the next initDrag.
			scrolling = ((bb_math2.g_Abs2(initX-c_TScreen.m_mx) + bb_math2.g_Abs2(initY-c_TScreen.m_my)) > 30);
		}
		return (scrolling);
	}
}
