package uk.seltedor.nsfc;

class DragCardAction
{
	CardSlot slot     = null;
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
		// Needs initDrag first, because slot is null until then.
		return (App.millisecs() - initTime > slot.dragDelay);
	}

	public final void initDrag(CardSlot drag)
	{
		slot      = drag;
		initX     = (int)TScreen.mx;
		initY     = (int)TScreen.my;
		initTime  = App.millisecs();
		scrolling = false;
		StdLang.print("INIT DRAG");
	}

	public final boolean isScrolling()
	{
		if (!scrolling)
		{
			// Manhattan distance over 30 from the start counts as scrolling, so 20 across plus 15
			// down gives 35. Once set, it stays true until the next initDrag.
			scrolling = ((Math2.abs2(initX-TScreen.mx) + Math2.abs2(initY-TScreen.my)) > 30);
		}
		return (scrolling);
	}
}
