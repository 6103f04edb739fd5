/*
 * A pooled scroll doodad that moves its gel along one axis from a float tweak and, when a swipe
 * ends, snaps to the child nearest the predicted fling endpoint. p_Parse builds an instance from a
 * script phrase, links it to a SwipePanel found among named graphical elements, and registers a
 * "listElement" variable on the gel. Each p_Update4 call detects swipe start and end from pushed
 * and the panel's swiping flag, measures the children's extent into contentsSize, and steers
 * velocityTweak toward scrollToChild. It then applies the decaying velocity with clamping and
 * publishes the position and an index estimate. Rearm and Shelve reset scroll state, and Shelve
 * also drops references before reuse.
 */
package uk.seltedor.nsfc;

class SnappingList extends c_Doodad implements c_ScrollDoodad
{
	static SnappingList instPool;

	boolean xAxis = false;

	float contentsPos = 0.0F;

	boolean clampEnd = false;

	float contentsSize = 0.0F;

	float displaySize = 0.0F;

	c_TweakValueFloat velocityTweak = null;

	c_TweakValueFloat tweak = null;

	boolean pushed = false;

	c_SwipePanel swipePanel = null;

	float flingMod = 0.0F;

	float snapSpeed = 0.0F;

	int scrollToChild = -1;

	boolean swiping = false;

	boolean scrollToIsInstant = false;

	boolean enableOverScroll = false;

	public static SnappingList allocate()
	{
		c_Instantiatable instantiatable = null;
		// When p_Alone reports true, a fresh instance comes from the factory; otherwise the node
		// after instPool is reused with its flags cleared.
		if (instPool.p_Alone())
			instantiatable = instPool.p__Inst_Fact();
		else
		{
			c_Instantiatable node = instPool.m_nxt;
			node.m__flags = 0;
			instantiatable = node.p_Remove3();
		}
		return (SnappingList)instantiatable;
	}

	public static SnappingList createPool()
	{
		return new SnappingList().init2();
	}

	/**
	 * Returns the imprinted copy of a template when one exists, else the argument itself; null
	 * passes through.
	 */
	public static SnappingList m__Inst_Of(SnappingList instance)
	{
		if (instance == null)
			return null;
		if (instance.m_instance != null)
			return (SnappingList)instance.m_instance;
		return instance;
	}

	public final SnappingList init(boolean isX)
	{
		super.m_Doodad_new();
		xAxis = isX;
		return this;
	}

	public final SnappingList init2()
	{
		super.m_Doodad_new();
		return this;
	}

	@Override
	public final float p_ContentsPos()
	{
		return contentsPos;
	}

	@Override
	public final float p_ContentsSize()
	{
		// With clampEnd, p_Update4 stored contentsSize minus displaySize, so adding it back
		// reports the full extent: l=1000 and display 300 give a stored 700 and a reported 1000.
		float size = contentsSize;
		if (clampEnd)
			size += displaySize;
		return size;
	}

	@Override
	public final float p_DisplaySize()
	{
		return displaySize;
	}

	@Override
	public final int p_EnableOverScroll(boolean set)
	{
		enableOverScroll = set;
		return 0;
	}

	public final int childPos(c_Gel g)
	{
		if (xAxis)
			return childX(g);
		return childY(g);
	}

	public final int childX(c_Gel g)
	{
		// Negated so the result is the list position that brings this child to the origin,
		// matching pos running from 0 down to -contentsSize.
		return (int)(-g.m_trans.m_x);
	}

	public final int childY(c_Gel g)
	{
		return (int)(-g.m_trans.m_y);
	}

	@Override
	public final int p_GetDirection()
	{
		if (xAxis)
			return 1;
		return 2;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		// Configuration is copied, runtime scroll state starts cleared, and the instance gets
		// overscroll enabled whatever the template held.
		SnappingList list = bb_std_lang.as(SnappingList.class, m_instance);
        list.xAxis = xAxis;
        list.swipePanel = swipePanel;
        list.tweak = tweak;
        list.velocityTweak = velocityTweak;
        list.displaySize = displaySize;
        list.flingMod = flingMod;
        list.snapSpeed = snapSpeed;
        list.scrollToChild = -1;
        list.swiping = false;
        list.pushed = false;
        list.scrollToIsInstant = false;
        list.clampEnd = clampEnd;
        list.enableOverScroll = true;
		return 0;
	}

	@Override
	public final c_ScrollDoodad p_Inst_Of()
	{
		return bb_std_lang.as(c_ScrollDoodad.class, m_instance);
	}

	@Override
	public final int p_Parse(String extraParams)
	{

		// Parameters are popped in a fixed order: tweak, displaySize, velocity tweak, element
		// name, link, flingMod (default 1), snapSpeed (default 0.2), clampEnd (default false).
		SnappingList doodad = SnappingList.allocate();
        doodad.p_SetAllFlags(c_Language.m_Flags);
		c_Gel g = c_Doodad.m_gelForDoodads();
        doodad.xAxis = xAxis;
        c_Phrase phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        doodad.tweak = bb_std_lang.as(c_TweakValueFloat.class, bb_stringutils.g_GetTweakUsingParameters(phrase));

        doodad.displaySize = phrase.p_PopFloat(0.0F);
        doodad.velocityTweak = bb_std_lang.as(c_TweakValueFloat.class,  bb_stringutils.g_GetTweakUsingParameters(phrase));

		c_ListWithIndex2 gels = new c_ListWithIndex2().m_ListWithIndex_new();
		c_GScreen.m_loading.getGraphicalElements(gels, phrase.p_PopString(bb_empty.g_emptyString));
		String link = bb_gel.g_HashRef(phrase.p_PopString(bb_empty.g_emptyString));

		c_Node32 nextIndex = gels.p_FirstNode();
		// The search stops at the first element whose doodad resolves the link.
		while ((doodad.swipePanel == null) && nextIndex != null)
		{
		    if (nextIndex.p_Value().m_doodad != null)
		        doodad.swipePanel = bb_std_lang.as(c_SwipePanel.class, nextIndex.p_Value().m_doodad.p_Find(link));
			nextIndex = nextIndex.p_NextNode();
		}

		doodad.flingMod = phrase.p_PopFloat(1.0F);
		doodad.snapSpeed = phrase.p_PopFloat(0.2F);
        doodad.clampEnd = phrase.p_PopBool(false);
		if ((doodad.swipePanel == null))
		{
			bb_disclog.g_DiscLog("UIScript ERROR: SnappingList Doodad not on same Gel as SwipePanel");
			bb_std_lang.error(("UIScript ERROR: SnappingList Doodad not on same Gel as SwipePanel"));
		}

		if ((g.m_variables == null))
            g.m_variables = new c_StringMap5().m_StringMap_new();

		c_EX_VarFloat var = c_EX_VarFloat.m__Inst_Allocate();
		var.m_value = 0.0F;
		g.m_variables.p_Set5("listElement", var);
		// The variable joins the innermost open scope if there is one; otherwise the gel's own map
		// is pushed as a scope.
		if (c_EX_VarDecl.m_currentVars.p_Last() != null)
            c_EX_VarDecl.m_currentVars.p_LastNode().p_Value().
                p_Set5(("listElement"), var);
		else
            c_EX_VarDecl.m_currentVars.p_AddLast10(g.m_variables);

		doodad.p_ParseCaveats();
		g.p_AppendDoodad(doodad);
		phrase.p_Shelve();

		return 0;
	}

	@Override
	public final int p_Push38(float velocity)
	{

		// Zeroing velocity and moving the tweak directly makes the push win; pushed makes the next
		// update treat it as a swipe, which cancels any snap.
		velocityTweak.m_value = 0.0F;
        tweak.m_value += velocity;
		pushed = true;
		return 0;

	}

	@Override
	public final int p_Rearm(c_Gel g)
	{
		super.p_Rearm(g);
		resetScrolling();
		return 0;
	}

	public final void resetScrolling()
	{
		velocityTweak.m_value = 0.0F;
		scrollToChild = -1;
		scrollToIsInstant = false;
	}

	@Override
	public final int p_ResolveLinks()
	{
		super.p_ResolveLinks();
		// Swaps the template panel reference for its imprinted instance, so this instance reads
		// the matching panel's swiping flag.
		swipePanel = c_SwipePanel.m__Inst_Of(swipePanel);
		return 0;
	}

	public final void scrollToChild(int child, boolean instant)
	{
		scrollToChild = child;
		scrollToIsInstant = instant;
	}

	@Override
	public final int p_Shelve()
	{
		// References are dropped and scroll state cleared before the base class shelves the
		// object.
		swipePanel = null;
        tweak = null;
        velocityTweak = null;

		displaySize = 0.0F;
		scrollToChild = -1;
		scrollToIsInstant = false;
		super.p_Shelve();
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel g)
	{
		if ((tweak != null))
		{
			float pos = tweak.m_value;

			if ((pushed || swipePanel.m_swiping))
			{
				if (!swiping)
				{
					swiping = true;
					// Starting a swipe cancels any pending snap target and coasting velocity.
					resetScrolling();
				}
			}
			else
			{
				if (swiping)
				{
					swiping = false;

					// Pick the visible child nearest to where the fling would end.
					float dest = tweak.m_value + (velocityTweak.m_value * flingMod);

					c_InstantiatableNode childNode = g.m_child;
					int nearestChild = -1;
					int ChildIndex = -1;
					float closestDist = 0.0F;
					while (true)
					{
						if (childNode == null)
							break;
						c_Gel child = bb_std_lang.as(c_Gel.class, childNode);
						if ((child.p_GetFlags() & 1) == 0)
						{
							float childPos = xAxis ? child.m_trans.m_x : child.m_trans.m_y;
							// dest is a negative scroll offset, so the sum is the gap: a child at
							// 400 with dest -380 gives 20. Only children with flag bit 1 clear are
							// counted.
							float dist = bb_math2.g_Abs2(childPos + dest);
							ChildIndex = ChildIndex + 1;
							if (nearestChild < 0 || dist < closestDist)
							{
								nearestChild = ChildIndex;
								closestDist = dist;
							}
						}
						childNode = childNode.m_rsib;

						// Siblings form a circular list, so the walk ends on returning to the
						// first child.
						if (childNode == g.m_child)
							break;
					}

					scrollToChild = nearestChild;
				}
			}
			pushed = false;

			int i = -1;
			float l = 0.0F;

			c_Gel target = null;

			c_InstantiatableNode childNode = g.m_child;

			while (true)
			{
				if (childNode == null)
					break;
				c_Gel child = bb_std_lang.as(c_Gel.class, childNode);
				if ((child.p_IsHidden() == 0))
				{
					float childPos = 0.0F;
					float childSize = 0.0F;

					if (xAxis)
					{
						childPos = child.m_trans.m_x;
						childSize = child.p_Width();
					}
					else
					{
						childPos = child.m_trans.m_y;
						childSize = child.p_Height();
					}

					// l tracks the far edge of the furthest visible child.
					l = bb_math2.g_Max2(l, childPos + childSize);

					i = i + 1;
					if (scrollToChild >= 0 && i == scrollToChild)
					{
						target = child;
					}
				}
				childNode = childNode.m_rsib;

				if (childNode == g.m_child)
				{
					// Without clampEnd the last sibling's size is removed, so scrolling stops with
					// that child's start at the origin rather than its end.
					if (!clampEnd)
						l -= xAxis ? child.p_Width() : child.p_Height();

					break;
				}
			}

			contentsSize = l;
			if (clampEnd)
				contentsSize = bb_math2.g_Max2(0.0F, l - displaySize);

			if (scrollToChild >= 0)
			{
				if ((target != null))
				{
					// The target is limited by the scroll range: a child at 900 with contentsSize
					// 700 gives max(-900, -700) = -700.
					int dest = bb_math2.g_Max(childPos(target), -(int)contentsSize);
					if (scrollToIsInstant)
					{
						pos = dest;
						resetScrolling();
					}
					else
					{
						if ((bb_math2.g_Abs2(pos - dest) > 1))
							velocityTweak.m_value = -(pos - dest) * snapSpeed;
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
				pos += velocityTweak.m_value;
				// Velocity decays by 5% per update, giving the coast after a fling.
				velocityTweak.m_value = velocityTweak.m_value * 0.95F;
				if (enableOverScroll)
					pos = bb_math2.g_Clamp2(pos, -contentsSize - 64.0F, 64.0F);
				else
					pos = bb_math2.g_Clamp2(pos, -contentsSize, 0.0F);

				if (xAxis)
                    g.m_trans.m_x = pos;
				else
                    g.m_trans.m_y = pos;

                tweak.m_value = pos;
			}

			// The fraction scrolled is scaled by i, the last visible index, and rounded: pos -350,
			// contentsSize 700 and i 4 give 2.5, stored as 2.
			g.p_variablesGet("listElement").p_Set18((int)(bb_math2.g_Clamp2(-pos / contentsSize, 0.0F, 1.0F) * i + 0.5F));

			//Store our current position.
			if (xAxis)
				contentsPos = -g.m_trans.m_x;
			else
				contentsPos = -g.m_trans.m_y;

		}

		return 0;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new SnappingList().init2();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return instPool;
	}

}
