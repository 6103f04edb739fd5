package uk.seltedor.nsfc;

class SnappingList extends Doodad implements ScrollDoodad
{
	static SnappingList instPool;

	boolean xAxis = false;

	float contentsPos = 0.0F;

	boolean clampEnd = false;

	float contentsSize = 0.0F;

	float displaySize = 0.0F;

	TweakValueFloat velocityTweak = null;

	TweakValueFloat tweak = null;

	boolean pushed = false;

	SwipePanel swipePanel = null;

	float flingMod = 0.0F;

	float snapSpeed = 0.0F;

	int scrollToChild = -1;

	boolean swiping = false;

	boolean scrollToIsInstant = false;

	boolean enableOverScroll = false;

	public static SnappingList allocate()
	{
		Instantiatable instantiatable = null;
		if (instPool.alone())
			instantiatable = instPool.newInstance();
		else
		{
			InstantiatableNode node = instPool.next;
			// Pooled nodes get their flags cleared before reuse.
			node.flags = 0;
			instantiatable = node.remove();
		}
		return (SnappingList)instantiatable;
	}

	public static SnappingList createPool()
	{
		return new SnappingList().init2();
	}

	public static SnappingList instOf(SnappingList instance)
	{
		if (instance == null)
			return null;
		if (instance.instance != null)
			return (SnappingList)instance.instance;
		return instance;
	}

	public final SnappingList init(boolean isX)
	{
		super.init();
		xAxis = isX;
		return this;
	}

	public final SnappingList init2()
	{
		super.init();
		return this;
	}

	@Override
	public final float contentsPos()
	{
		return contentsPos;
	}

	@Override
	public final float contentsSize()
	{
		float size = contentsSize;
		if (clampEnd)
			size += displaySize;
		return size;
	}

	@Override
	public final float displaySize()
	{
		return displaySize;
	}

	@Override
	public final int enableOverScroll(boolean set)
	{
		enableOverScroll = set;
		return 0;
	}

	public final int childPos(Gel g)
	{
		if (xAxis)
			return childX(g);
		return childY(g);
	}

	public final int childX(Gel g)
	{
		// Negated because the list moves opposite to a child's offset to bring it into view.
		return (int)(-g.trans.x);
	}

	public final int childY(Gel g)
	{
		return (int)(-g.trans.y);
	}

	@Override
	public final int direction()
	{
		if (xAxis)
			return 1;
		return 2;
	}

	@Override
	public final int imprintInstance()
	{
		super.imprintInstance();
		SnappingList list = bb_std_lang.as(SnappingList.class, instance);
        list.xAxis = xAxis;
        list.swipePanel = swipePanel;
        list.tweak = tweak;
        list.velocityTweak = velocityTweak;
        list.displaySize = displaySize;
        list.flingMod = flingMod;
        list.snapSpeed = snapSpeed;
        // Transient scroll state starts cleared on the instance, and over-scroll is always enabled
        // there.
        list.scrollToChild = -1;
        list.swiping = false;
        list.pushed = false;
        list.scrollToIsInstant = false;
        list.clampEnd = clampEnd;
        list.enableOverScroll = true;
		return 0;
	}

	@Override
	public final ScrollDoodad imprintTarget()
	{
		return bb_std_lang.as(ScrollDoodad.class, instance);
	}

	@Override
	public final int parse(String extraParams)
	{

		SnappingList doodad = SnappingList.allocate();
        doodad.setAllFlags(Language.flags);
		Gel g = Doodad.gelForDoodads();
        doodad.xAxis = xAxis;
        // Values are popped in a fixed order: tweak, displaySize, velocity tweak, gel name, link,
        // flingMod, snapSpeed, clampEnd.
        Phrase phrase = Phrase.parseFromBuffer(null).popTupleContents();
        doodad.tweak = bb_std_lang.as(TweakValueFloat.class, bb_stringutils.g_GetTweakUsingParameters(phrase));

        doodad.displaySize = phrase.popFloat(0.0F);
        doodad.velocityTweak = bb_std_lang.as(TweakValueFloat.class,  bb_stringutils.g_GetTweakUsingParameters(phrase));

		ListWithIndex gels = new ListWithIndex().init();
		GScreen.loading.getGraphicalElements(gels, phrase.popString(bb_empty.g_emptyString));
		String link = bb_gel.g_HashRef(phrase.popString(bb_empty.g_emptyString));

		Node nextIndex = gels.firstNode();
		// Stops at the first gel whose doodad finds the linked SwipePanel.
		while ((doodad.swipePanel == null))
		{
		    if (nextIndex.value().doodad != null)
		        doodad.swipePanel = bb_std_lang.as(SwipePanel.class, nextIndex.value().doodad.find(link));
			nextIndex = nextIndex.nextNode();
		}

		doodad.flingMod = phrase.popFloat(1.0F);
		doodad.snapSpeed = phrase.popFloat(0.2F);
        doodad.clampEnd = phrase.popBool(false);
		if ((doodad.swipePanel == null))
		{
			bb_disclog.g_DiscLog("UIScript ERROR: SnappingList Doodad not on same Gel as SwipePanel");
			bb_std_lang.error(("UIScript ERROR: SnappingList Doodad not on same Gel as SwipePanel"));
		}

		if ((g.variables == null))
            g.variables = new StringMap().init();

		ExVarFloat var = ExVarFloat.allocate();
		var.value = 0.0F;
		// Registered both on the gel and in the current variable scope so scripts can read the
		// index.
		g.variables.set("listElement", var);
		if (ExVarDecl.currentVars.last() != null)
            ExVarDecl.currentVars.lastNode().value().
                set(("listElement"), var);
		else
            ExVarDecl.currentVars.addLast(g.variables);

		doodad.parseCaveats();
		g.appendDoodad(doodad);
		phrase.shelve();

		return 0;
	}

	@Override
	public final int push(float velocity)
	{

		// A push moves the position directly and drops any momentum.
		velocityTweak.value = 0.0F;
        tweak.value += velocity;
		pushed = true;
		return 0;

	}

	@Override
	public final int rearm(Gel g)
	{
		super.rearm(g);
		resetScrolling();
		return 0;
	}

	public final void resetScrolling()
	{
		velocityTweak.value = 0.0F;
		scrollToChild = -1;
		scrollToIsInstant = false;
	}

	@Override
	public final int resolveLinks()
	{
		super.resolveLinks();
		swipePanel = SwipePanel.instOf(swipePanel);
		return 0;
	}

	public final void scrollToChild(int child, boolean instant)
	{
		scrollToChild = child;
		scrollToIsInstant = instant;
	}

	@Override
	public final int shelve()
	{
		// References are dropped before the object goes back to the pool.
		swipePanel = null;
        tweak = null;
        velocityTweak = null;

		displaySize = 0.0F;
		scrollToChild = -1;
		scrollToIsInstant = false;
		super.shelve();
		return 0;
	}

	@Override
	public final int update(Gel g)
	{
		if ((tweak != null))
		{
			float pos = tweak.value;

			// A push counts as swiping for one frame, since pushed is cleared below.
			if ((pushed || swipePanel.swiping))
			{
				if (!swiping)
				{
					swiping = true;
					// Starting a swipe cancels any pending scroll-to-child and velocity.
					resetScrolling();
				}
			}
			else
			{
				if (swiping)
				{
					swiping = false;

					// Pick the visible child nearest to where the fling would end.
					float dest = tweak.value + (velocityTweak.value * flingMod);

					InstantiatableNode childNode = g.child;
					int nearestChild = -1;
					int ChildIndex = -1;
					float closestDist = 0.0F;
					while (true)
					{
						if (childNode == null)
							break;
						Gel child = bb_std_lang.as(Gel.class, childNode);
						if ((child.getFlags() & 1) == 0)
						{
							float childPos = xAxis ? child.trans.x : child.trans.y;
							float dist = bb_math2.g_Abs2(childPos + dest);
							ChildIndex = ChildIndex + 1;
							if (nearestChild < 0 || dist < closestDist)
							{
								nearestChild = ChildIndex;
								closestDist = dist;
							}
						}
						// Children form a ring through rsib; the walk stops on returning to
						// g.child.
						childNode = childNode.rsib;

						if (childNode == g.child)
							break;
					}

					scrollToChild = nearestChild;
				}
			}
			pushed = false;

			int i = -1;
			float l = 0.0F;

			Gel target = null;

			InstantiatableNode childNode = g.child;

			while (true)
			{
				if (childNode == null)
					break;
				Gel child = bb_std_lang.as(Gel.class, childNode);
				if ((child.isHidden() == 0))
				{
					float childPos = 0.0F;
					float childSize = 0.0F;

					if (xAxis)
					{
						childPos = child.trans.x;
						childSize = child.width();
					}
					else
					{
						childPos = child.trans.y;
						childSize = child.height();
					}

					l = bb_math2.g_Max2(l, childPos + childSize);

					i = i + 1;
					if (scrollToChild >= 0 && i == scrollToChild)
					{
						target = child;
					}
				}
				childNode = childNode.rsib;

				if (childNode == g.child)
				{
					// Without clampEnd the last child's size is removed, so the scroll ends with
					// that child at the start.
					if (!clampEnd)
						l -= xAxis ? child.width() : child.height();

					break;
				}
			}

			contentsSize = l;
			// With clampEnd the scroll range stops one display short of the end: children reaching
			// 1000 with displaySize 300 give 700; contentsSize() adds displaySize back, reporting
			// 1000.
			if (clampEnd)
				contentsSize = bb_math2.g_Max2(0.0F, l - displaySize);

			if (scrollToChild >= 0)
			{
				if ((target != null))
				{
					int dest = bb_math2.g_Max(childPos(target), -(int)contentsSize);
					if (scrollToIsInstant)
					{
						pos = dest;
						resetScrolling();
					}
					else
					{
						if ((bb_math2.g_Abs2(pos) > dest + 1))
							velocityTweak.value = -(pos - dest) * snapSpeed;
						else
							resetScrolling();
					}
				}
				else
				{
					bb_std_lang.print("OutOfIndex trying to scroll to a child");
					resetScrolling();
				}
			}

			if ((velocityTweak != null))
			{
				pos += velocityTweak.value;
				// Velocity decays 5% per frame: 10, 9.5, 9.025.
				velocityTweak.value = velocityTweak.value * 0.95F;
				if (enableOverScroll)
					pos = bb_math2.g_Clamp2(pos, -contentsSize - 64.0F, 64.0F);
				else
					pos = bb_math2.g_Clamp2(pos, -contentsSize, 0.0F);

				if (xAxis)
                    g.trans.x = pos;
				else
                    g.trans.y = pos;

                tweak.value = pos;
			}

			// Scroll fraction times the last shown index, rounded: pos -350, contentsSize 700, i 4
			// gives 2.
			g.variable("listElement").set((int)(bb_math2.g_Clamp2(-pos / contentsSize, 0.0F, 1.0F) * i + 0.5F));

			//Store our current position.
			if (xAxis)
				contentsPos = -g.trans.x;
			else
				contentsPos = -g.trans.y;

		}

		return 0;
	}

	@Override
	public final Instantiatable newInstance()
	{
		return new SnappingList().init2();
	}

	@Override
	public final Instantiatable pool()
	{
		return instPool;
	}

}
