package uk.seltedor.nsfc;

class CardDraggable extends Doodad
{
	static CardDraggable instPool;

	/**
	 * Same pooling as other doodads: flags are reset to 0 on reuse, and a new instance is made
	 * only when the pool is alone.
	 */
	public static CardDraggable instAllocate()
	{
		CardDraggable pool = CardDraggable.instPool;
		Instantiatable instantiatable;
		if (pool.alone())
		{
			instantiatable = pool.instFact();
		}
		else
		{
			pool.nxt.flags = 0;
			instantiatable = pool.nxt.remove();
		}
		return (CardDraggable)instantiatable;
	}

	public static CardDraggable instCreatePool() { return new CardDraggable().construct(); }

	public final CardDraggable construct()
	{
		super.construct();
		return this;
	}

	@Override
	public final int parse(String file)
	{
		CardDraggable newDoodad = CardDraggable.instAllocate();
		newDoodad.setAllFlags(Language.flags);
		// The parsed phrase is not used; this doodad takes no parameters.
		Phrase.parseFromBuffer(null);
		newDoodad.parseCaveats();
		Doodad.gelForDoodads().appendDoodad(newDoodad);
		return 0;
	}

	@Override
	public final int resolveLinks()
	{
		super.resolveLinks();
		return 0;
	}

	@Override
	public final int update(Gel gel)
	{
		// Every update hands its gel to the card engine to refresh the dragged card.
		CardEngine.get().refreshDraggable(gel);
		return 0;
	}

	@Override
	public final Instantiatable instFact()
	{
		return new CardDraggable().construct();
	}

	@Override
	public final Instantiatable instPool()
	{
		return instPool;
	}
}
