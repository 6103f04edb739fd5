/*
 * A doodad whose update hands its gel to the card engine to refresh the dragged card. Instances
 * are pooled: instAllocate reuses the node after the pool head or builds a new one. p_Parse
 * allocates an instance, applies language flags and caveats, and appends it to the doodad gel.
 */
package uk.seltedor.nsfc;

class CardDraggable extends c_Doodad
{
	static CardDraggable instPool;

	public static CardDraggable instAllocate()
	{
		CardDraggable pool = CardDraggable.instPool;
		c_Instantiatable instantiatable;
		if (pool.p_Alone())
		{
			instantiatable = pool.p__Inst_Fact();
		}
		else
		{
			pool.m_nxt.m__flags = 0;
			instantiatable = pool.m_nxt.p_Remove3();
		}
		return (CardDraggable)instantiatable;
	}

	public static CardDraggable instCreatePool() { return new CardDraggable().construct(); }

	public final CardDraggable construct()
	{
		super.m_Doodad_new();
		return this;
	}

	@Override
	public final int p_Parse(String file)
	{
		CardDraggable newDoodad = CardDraggable.instAllocate();
		newDoodad.p_SetAllFlags(c_Language.m_Flags);
		// The parsed phrase is not used because this doodad reads no fields.
		c_Phrase.m_ParseFromBuffer(null);
		newDoodad.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(newDoodad);
		return 0;
	}

	@Override
	public final int p_ResolveLinks()
	{
		super.p_ResolveLinks();
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel gel)
	{
		c_CardEngine.m_Get().p_RefreshDraggable(gel);
		return 0;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new CardDraggable().construct();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return instPool;
	}
}
