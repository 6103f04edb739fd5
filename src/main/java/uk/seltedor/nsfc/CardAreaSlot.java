package uk.seltedor.nsfc;

class CardAreaSlot extends CardActionSlot
{
	static CardAreaSlot instPool;

	/**
	 * Reuses a pooled instance when the pool has one, resetting its flags to 0 before unlinking
	 * it; only an alone pool head makes a fresh instance via instFact.
	 */
	public static CardAreaSlot instAllocate()
	{
		CardAreaSlot pool = CardAreaSlot.instPool;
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
		return (CardAreaSlot)instantiatable;
	}

	public static CardAreaSlot instCreatePool() { return new CardAreaSlot().construct(); }

	String linkedSlotId = bb_empty.g_emptyString;

	public final CardAreaSlot construct()
	{
		super.construct();
		return this;
	}

	@Override
	public int imprintInstance()
	{
		super.imprintInstance();
		// Inherited fields are copied by super first; linkedSlotId is the only field this class
		// adds to the imprinted instance.
		bb_std_lang.as(CardAreaSlot.class, instance).linkedSlotId = this.linkedSlotId; return 0;
	}

	@Override
	public int parse(String file)
	{
		CardAreaSlot newDoodad = CardAreaSlot.instAllocate();
		newDoodad.setAllFlags(Language.flags);
		// Tuple fields are popped in fixed order: slot id, message, filter, linked slot id. Each
		// missing field falls back to the empty string.
		Phrase phrase = Phrase.parseFromBuffer(null).popTupleContents();
		newDoodad.slotId = phrase.popString(bb_empty.g_emptyString); newDoodad.slotData = CardEngine.get().getSlot(newDoodad.slotId);
		newDoodad.message = phrase.popString(bb_empty.g_emptyString);
		newDoodad.slotFilter = phrase.popString(bb_empty.g_emptyString);
		newDoodad.slotCombinations=bb_empty.g_emptyString;
		// The filter is pushed onto the slot data found by slotId, so slotId must be popped first.
		newDoodad.slotData.setFilter(newDoodad.slotFilter);
		newDoodad.linkedSlotId = phrase.popString(bb_empty.g_emptyString);
		newDoodad.setsCard = false;
		newDoodad.snaps = false;
		newDoodad.consumesCard = false;
		newDoodad.parseCaveats();
		Doodad.gelForDoodads().appendDoodad(newDoodad);
		phrase.shelve();
		return 0;
	}

	@Override
	public final void runAction(String cardId)
	{
		boolean cardUsed = false;

		String message = this.message;
		// Only the play and apply handlers can set cardUsed; selling and team talk never trigger
		// the used-card emitter.
		if (message.compareTo("carousel.action_SellCard") == 0)
		{
			TScreenCommonUI.carousel.onActionSellCard(cardId);
		}
		else
		if (message.compareTo("profilestaff.action_PlayCard") == 0)
		{
			cardUsed = TScreenProfileStaff.onActionPlayCard(cardId);
		}
		else
		if (message.compareTo("profileplayer.action_PlayCard") == 0)
		{
			cardUsed = TScreenProfilePlayer.onActionPlayCard(cardId);
		}
		else
		if (message.compareTo("formationmatch.action_TeamTalk") == 0)
		{
			TScreenFormationMatch.onActionTeamTalk();
		}
		else
		if (message.compareTo("squad.action_ApplyCard") == 0)
		{
			cardUsed = TScreenSquad.onApplyCard(cardId, this.linkedSlotId);
		}

		if (cardUsed)
		{
			// The emitter position is sent as the card's x and y joined by "/".
			Gel card = CardEngine.get().getDraggable(); if (card != null) { Post.send("commonui.spawnCardUsedEmitter", String.valueOf(card.trans.x) + "/" + String.valueOf(card.trans.y)); }
		}
	}

	@Override
	public void tryFocusSlot(Gel card)
	{
		CardEngineTweaks engine = CardEngine.get().getTweaks();
		// Inclusive bounds test of the drag point against the card rectangle, so points on the
		// edges count as inside.
		if (engine.draggingCardX.output() >= card.bakedTrans.x &&
			engine.draggingCardX.output() <= card.bakedTrans.x+card.width() &&
			engine.draggingCardY.output() >= card.bakedTrans.y &&
			engine.draggingCardY.output() <= card.bakedTrans.y+card.height())
		{
			CardEngine.get().focusSlot(this, 0);
		}
	}

	@Override
	public int update(Gel gel)
	{
		// The gel is stored first because updateVisible and checkInteractions both work from it.
		this.gel = gel;
		this.updateVisible();
		checkInteractions(this.gel);
		return 0;
	}

	@Override
	public Instantiatable instFact()
	{
		return new CardAreaSlot().construct();
	}

	@Override
	public Instantiatable instPool()
	{
		return instPool;
	}
}
