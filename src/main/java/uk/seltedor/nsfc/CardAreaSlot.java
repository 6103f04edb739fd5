/*
 * A card-engine slot doodad whose runAction hands a card id to a screen handler picked by its
 * message string. Instances come from a pooled free list through instAllocate. p_Parse builds one
 * from a parsed phrase tuple and appends it to the doodad gel. Each frame, p_Update4 records the
 * gel and checks interactions, and p_TryFocusSlot focuses this slot while the drag point is inside
 * the given card's bounds. When the chosen handler reports the card as used, runAction posts an
 * emitter at the draggable's position.
 */
package uk.seltedor.nsfc;

class CardAreaSlot extends CardActionSlot
{
	static CardAreaSlot instPool;

	/**
	 * instPool is a list head and must be set, for example from instCreatePool, before the first
	 * call. If the head stands alone, a fresh instance comes from p__Inst_Fact. Otherwise the node
	 * after the head is taken, its flags are reset to 0, and it is unlinked for reuse.
	 */
	public static CardAreaSlot instAllocate()
	{
		CardAreaSlot pool = CardAreaSlot.instPool;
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
		return (CardAreaSlot)instantiatable;
	}

	public static CardAreaSlot instCreatePool() { return new CardAreaSlot().construct(); }

	String linkedSlotId = bb_empty.g_emptyString;

	public final CardAreaSlot construct()
	{
		super.init();
		return this;
	}

	@Override
	public int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		// Runs after the superclass imprint so the imprinted copy also carries the linked slot id.
		bb_std_lang.as(CardAreaSlot.class, m_instance).linkedSlotId = this.linkedSlotId; return 0;
	}

	@Override
	public int p_Parse(String file)
	{
		CardAreaSlot newDoodad = CardAreaSlot.instAllocate();
		newDoodad.p_SetAllFlags(c_Language.m_Flags);
		// Tuple fields are popped in a fixed order: slot id, message, filter, linked slot id.
		// Reordering the pops shifts every value, and a missing field becomes the empty string.
		c_Phrase phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		newDoodad.m_slotId = phrase.p_PopString(bb_empty.g_emptyString); newDoodad.m_slotData = c_CardEngine.m_Get().p_GetSlot(newDoodad.m_slotId);
		newDoodad.message = phrase.p_PopString(bb_empty.g_emptyString);
		newDoodad.m_slotFilter = phrase.p_PopString(bb_empty.g_emptyString);
		newDoodad.m_slotCombinations=bb_empty.g_emptyString;
		// The filter is pushed into the engine's slot data as well as kept on the doodad.
		newDoodad.m_slotData.p_SetFilter(newDoodad.m_slotFilter);
		newDoodad.linkedSlotId = phrase.p_PopString(bb_empty.g_emptyString);
		// Area slots neither set, snap nor consume the card; they only trigger runAction.
		newDoodad.setsCard = false;
		newDoodad.m_snaps = false;
		newDoodad.consumesCard = false;
		newDoodad.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(newDoodad);
		// Shelved only after every field has been popped.
		phrase.p_Shelve();
		return 0;
	}

	@Override
	public final void runAction(String cardId)
	{
		boolean cardUsed = false;

		String message = this.message;
		// Messages must match exactly; an unknown message does nothing. Only the two PlayCard
		// branches and ApplyCard can set cardUsed, so selling and team talk never spawn the
		// emitter.
		if (message.compareTo("carousel.action_SellCard") == 0)
		{
			c_TScreen_CommonUI.m_carousel.onActionSellCard(cardId);
		}
		else
		if (message.compareTo("profilestaff.action_PlayCard") == 0)
		{
			cardUsed = c_TScreen_ProfileStaff.m_OnActionPlayCard(cardId);
		}
		else
		if (message.compareTo("profileplayer.action_PlayCard") == 0)
		{
			cardUsed = ProfilePlayerScreen.onActionPlayCard(cardId);
		}
		else
		if (message.compareTo("formationmatch.action_TeamTalk") == 0)
		{
			FormationMatchScreen.onActionTeamTalk();
		}
		else
		if (message.compareTo("squad.action_ApplyCard") == 0)
		{
			// Only the squad handler receives linkedSlotId, naming the slot the card is applied
			// to.
			cardUsed = c_TScreen_Squad.m_OnApplyCard(cardId, this.linkedSlotId);
		}

		if (cardUsed)
		{
			// The payload is the draggable's x and y joined by a slash. No emitter is sent when
			// there is no draggable.
			c_Gel card = c_CardEngine.m_Get().p_GetDraggable(); if (card != null) { Post.send("commonui.spawnCardUsedEmitter", String.valueOf(card.m_trans.m_x) + "/" + String.valueOf(card.m_trans.m_y)); }
		}
	}

	@Override
	public void p_TryFocusSlot(c_Gel card)
	{
		c_CardEngineTweaks engine = c_CardEngine.m_Get().p_GetTweaks();
		// Inclusive point-in-rectangle test on the drag point. For example, a card at x=100 with
		// width 50 accepts drag x from 100 through 150.
		if (engine.m_draggingCardX.p_Output() >= card.m_bakedTrans.m_x &&
			engine.m_draggingCardX.p_Output() <= card.m_bakedTrans.m_x+card.p_Width() &&
			engine.m_draggingCardY.p_Output() >= card.m_bakedTrans.m_y &&
			engine.m_draggingCardY.p_Output() <= card.m_bakedTrans.m_y+card.p_Height())
		{
			c_CardEngine.m_Get().p_FocusSlot(this, 0);
		}
	}

	@Override
	public int p_Update4(c_Gel gel)
	{
		// Stored before the visibility update so m_gel holds this frame's gel.
		this.m_gel = gel;
		this.p_UpdateVisible();
		p_CheckInteractions(this.m_gel);
		return 0;
	}

	@Override
	public c_Instantiatable p__Inst_Fact()
	{
		// Fallback used by instAllocate when the pool has nothing to reuse.
		return new CardAreaSlot().construct();
	}

	@Override
	public c_Instantiatable p__Inst_Pool()
	{
		return instPool;
	}
}
