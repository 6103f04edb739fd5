/*
 * Drives the cards carousel screen, spawning a gadget under a hook gadget for each group of the
 * player's enabled cards. show runs init lazily, binds the block and sell slots to the shell,
 * picks the starting tab and calls refresh. refresh groups cards flat, or hands off to
 * refreshStack when a debug tweak is 1. Both go through addCard, which clones a template,
 * registers an engine slot under CARD_REF_PREFIX plus an id, and pushes the gadget. hitGadget
 * routes button ids to handlers. pressedSlot and clickedStack then look gadgets up by that same
 * id.
 */
package uk.seltedor.nsfc;

class CardCarousel
{
	static String SHELL;
	static String CARD_BLOCK_AREA_ID;
	static String CARD_SELL_AREA_ID;
	static String ID;

	static String CARD_REF_PREFIX;
	static String sBtnClose;
	static String sBtnChangeTab;
	static String sBtnUpsell;
	static String sPressedSlot;
	static String sRefresh;
	
	/**
	 * A gadget's position in this stack equals the id in its ref name, because ids are handed out
	 * in push order starting at 0.
	 */
	c_Stack26 spawnedCardGadgs = new c_Stack26().m_Stack_new();
	/**
	 * When set, cards this person cannot use are spawned with disable set to 1.
	 */
	c_Person filterForPerson = null;
	boolean initialised = false;
	
	DOLControllerCardCarousel dolController = null;
	c_GGadget cardHookGadg = null;

	/**
	 * Filled only by refreshStack; a stack's index doubles as its gadget's id.
	 */
	GroupedStackList groupedStacks = new GroupedStackList().construct();
	
	public final CardCarousel construct()
	{
		return this;
	}
	
	/**
	 * cardHookGadg must already exist, since refresh and refreshStack create it. The gadget's ref,
	 * its slotId var and the engine slot all use the same prefixed id, and that id later finds the
	 * slot again.
	 */
	public final c_GGadget addCard(c_GroupedCard card, c_GTemplate template, int newCardId)
	{
		String cardId = CARD_REF_PREFIX + String.valueOf(newCardId);
		c_GGadget cardGadg = template.p_CloneDurable();
	
		cardGadg.m_root.m_ref = bb_gel.g_HashRef(cardId);
		cardGadg.p_Var("disable").p_Set18(this.disabledByFilterPerson(card) ? 1 : 0);
		cardGadg.p_Var("id").p_Set18(newCardId);
		cardGadg.p_Var("count").p_Set18(card.m_count);
		
		c_EX_VarString slotIdVar = bb_std_lang.as(c_EX_VarString.class, cardGadg.p_Var("slotId"));
		slotIdVar.m_value = cardId;
	
		cardHookGadg.p_AddLocalChild2(cardGadg);
	
		c_CardEngine.m_Get().p_SetSlotCard(cardId, card.m_card, card.m_card.getTypeFilter());
		c_CardSlotData slot = c_CardEngine.m_Get().p_GetSlot(cardId);
		slot.p_SetShell(SHELL);
		slot.p_SetEnabled(true);
		// Binds the same slot data to both CardSlot elements, refs 1 and 2; pressedSlot later
		// reads ref 2.
		for (int IntLoop = 1; IntLoop <= 2; IntLoop++)
		{
			c_CardSlot slotElem = (c_CardSlot)(cardGadg.p_GetElementDoodadByRef(IntLoop, "CardSlot"));
			slotElem.p_SetSlotData(slot);
			slotElem.p_RefreshCard();
		}
		c_GGadget cardBackGadg = c_CardEngine.m_Get().p_InstantiateCardBack(slot);
		c_GGadget cardBackHookGadg = cardGadg.p_CreateDisposableSubGadget("CardBack", 0, 0);
		cardBackHookGadg.p_AddLocalChild2(cardBackGadg);

		spawnedCardGadgs.p_Push78(cardGadg);
		return cardGadg;
	}

	public final void clickedStack(int cardId) {
		c_GroupedStack stack = groupedStacks.get(cardId);

		// Cycles through the stack and wraps: with 3 cards, index 2 goes back to 0.
		stack.m_currentCard = ((stack.m_currentCard + 1) % stack.m_cards.p_Size());

		c_GGadget oldGadget = this.cardHookGadg.p_CreateDisposableSubGadget(CARD_REF_PREFIX + String.valueOf(cardId), 0, 0);

		c_GGadget newCardGadget = addCard(stack.m_cards.p_Get6(stack.m_currentCard), c_GTemplate.createDisposable2(SHELL, "CarouselCard", 0, 0), cardId);
		// The old gadget's position is read here, so it is detached and shelved only afterwards.
		newCardGadget.p_SetPosition2(oldGadget.p_X(), oldGadget.p_Y(), true);
		// addCard pushed it last; it takes the old gadget's index, which pressedSlot reads by id.
		spawnedCardGadgs.m_data[cardId] = spawnedCardGadgs.p_Pop();
		cardHookGadg.m_root.p_RemoveLocalChild(oldGadget.m_root);
		oldGadget.p_ShelveRoot();
	}

	/**
	 * Without a filter person nothing is disabled. With one, manager cards are checked against any
	 * person, coaching cards only against players and staff boost cards only against staff. A
	 * nonzero failure code, the wrong kind of person or any other card type disables the card.
	 */
	public final boolean disabledByFilterPerson(c_GroupedCard card)
	{
		if (this.filterForPerson != null)
		{
			// Each view is null when the person is not of that kind, which the case checks below
			// rely on.
			c_Person_Player player = bb_std_lang.as(c_Person_Player.class, this.filterForPerson);
			c_Person_Staff staff = bb_std_lang.as(c_Person_Staff.class, this.filterForPerson);
			
			switch (card.m_card.getType())
			{
			case 3: // Manager
				c_ManagerCard manager = (c_ManagerCard)card.m_card;
				return (this.filterForPerson.p_GetManagerCardFailure(manager) != 0);
			case 4: // Coaching
				if (player != null)
					return (player.p_GetCoachingCardFailure((c_CoachingCard)card.m_card) != 0);
				return true;
			case 6: // Staff
				if (staff != null)
					return (staff.p_GetStaffBoostCardFailure((StaffBoostCard)card.m_card) != 0);
				return true;
			}
			return true;
		}

		return false;
	}

	/**
	 * Linear scan returning the first group whose card sameGroup-matches, or -1. refresh therefore
	 * grows quadratically with the number of groups.
	 */
	public final int getFilteredIndex(c_Card newCard, c_ArrayList38 cards)
	{
		for (int i = 0, n = cards.p_Size(); i < n; ++i)
		{
			if (cards.p_Get6(i).m_card.sameGroup(newCard))
				return i;
		}

		return -1;
	}

	/**
	 * Stacks match on card type plus carousel filter; -1 means a new stack is needed.
	 */
	public final int getFilteredStackIndex(c_Card newCard) {
		for (int i = 0, n = groupedStacks.size(); i < n; ++i) {
			c_GroupedStack stack = groupedStacks.get(i);

			if (newCard.getType() == stack.m_type && newCard.getCarouselFilter() == stack.m_filter)
				return i;
		}

		return -1;
	}
	
	public final void hide(boolean forceClose)
	{
		// A forced close drops the gadget list, pops the shell and clears the filter. Otherwise
		// only the state tweak goes to 0 and the gadgets stay.
		if (forceClose)
		{
			this.spawnedCardGadgs.p_Clear();
			c_GShell.m_Pop(CardCarousel.SHELL);
			this.filterForPerson = null;
		}
		else
		{
			bb_generated.g_tCardsCarousel_State.m_value = 0.0f;
		}
	}
	
	public final void hitGadget(String id, String value)
	{
		if (id.compareTo(sBtnClose) == 0)
		{
			// Only a parsed value of 1 forces the close.
			int forceClose = bb_numberparser.g_TryStrToInt(value);
			this.onButtonClose(forceClose == 1);
		}
		else
		if (id.compareTo(sBtnChangeTab) == 0)
		{
			this.onButtonChangeTab(bb_numberparser.g_TryStrToInt(value));
		}
		else
		if (id.compareTo(sBtnUpsell) == 0)
		{
			this.onButtonUpsell();
		}
		else
		if (id.compareTo(sPressedSlot) == 0)
		{
			this.pressedSlot(bb_numberparser.g_TryStrToInt(value));
		}
		else
		if (id.compareTo(sRefresh) == 0)
		{
			this.refresh();
		}
	}

	public final void init()
	{
		c_CarouselCardsListener listener = new c_CarouselCardsListener().m_CarouselCardsListener_new();
		c_CardEngine.m_Get().p_AddListener2(CardCarousel.ID, listener);

		dolController = new DOLControllerCardCarousel().initDOLControllerCardCarousel(ID);
		
		initialised = true;
	}
	
	public final boolean isVisible2()
	{
		// Visible only while the shell's current screen is the one named ID.
		c_GScreen ver_screen = c_GShell.m_GetCurrent(CardCarousel.SHELL);
		return ((ver_screen != null) && ver_screen.name.compareTo(CardCarousel.ID) == 0);
	}
	
	public final boolean onActionSellCard(String slotId)
	{
		c_CardSlotData slot = c_CardEngine.m_Get().p_GetSlot(slotId);
		c_Card card = slot.p_GetCard();
		
		boolean shouldClose = false;
		// refresh runs only on a successful sale, so gadget ids restart from 0 after a sale.
		if (bb_gamestate.g_player.p_SellCard(card))
		{
			this.refresh();
			shouldClose = true;
		}
		
		return shouldClose;
	}
	
	public final void onButtonChangeTab(int tab)
	{
		// Stored as a float tweak; refresh truncates it back to an int.
		bb_generated.g_tCardsCarousel_CurrentTab.m_value = ((float)tab);

		this.refresh();
	}

	public final void onButtonClose(boolean forceClose)
	{
		this.dolController.p_Close(forceClose);
	}

	public final void onButtonUpsell() {
		c_UpsellHelper.m_Get().p_OpenUpsell(c_UpsellTypes.m_CARDSCAROUSEL);
	}
	
	public final void pressedSlot(int btnIndexFromRef)
	{
		// The value is the gadget's id, which is also its index in spawnedCardGadgs.
		c_GGadget btnGadget = spawnedCardGadgs.p_Get6(btnIndexFromRef);

		c_CardSlot slotData = (c_CardSlot)(btnGadget.p_GetElementDoodadByRef(2, "CardSlot"));
		c_CardEngine.m_Get().p_PressedSlot(slotData);
	}
	
	public final void refresh()
	{
		// A debug tweak of exactly 1.0 switches to stack mode.
		if (bb_generated.g_tDebug_StackProfileCarousel.p_Output() == 1.0)
		{
			refreshStack();
			return;
		}
		
		c_GTemplate template = c_GTemplate.createDisposable2(SHELL, "CarouselCard", 0, 0);
		this.cardHookGadg = c_GGadget.m_CreateDurable2(SHELL, "CardHook", 0, 0);

		c_ArrayList36 cards = bb_gamestate.g_player.p_GetAllCards();
		
		c_ArrayList38 groupedCards = new c_ArrayList38().m_ArrayList_new();

		// The sort key is written to a shared static on c_Card before sorting and stays set
		// afterwards.
		c_Card.m_sortby = 36;
		cards.p_Sort2(false, null);

		// Enabled cards merge into counted groups. For example, A, A2 and B, where A and A2 share
		// a group, give [A×2, B×1].
		for (int i = 0, n = cards.p_Size(); i < n; ++i)
		{
			c_Card card = cards.p_Get6(i);
			if (card.isEnabled())
			{
				int index = getFilteredIndex(card, groupedCards);

				if (index == -1)
				{
					c_GroupedCard newCard = new c_GroupedCard().construct();
					newCard.m_card = card;
					newCard.m_count = 1;
					groupedCards.p_Add(newCard);
				} else {
					++groupedCards.p_Get6(index).m_count;
				}
			}
		}
		
		// Old children are shelved and the list cleared first so new ids start again at 0.
		this.cardHookGadg.m_root.p_ShelveChildren();

		// Tabs: Coaching = 1, Manager = 2, Staff boost = 3, all = -1
		int currentTab = (int)bb_generated.g_tCardsCarousel_CurrentTab.p_Output();
		boolean playerScreenActive = c_Card.m_IsPlayerScreenActive();
		boolean staffScreenActive = c_Card.m_IsStaffScreenActive(false);
		int numCoachingCards = 0;
		int numManagerCards = 0;
		int numStaffBoostCards = 0;
		int numPlayerCombinedCards = 0;
		int numStaffCombinedCards = 0;
		// Starts at -1 and is incremented before use, so ids run 0, 1, 2 with no gaps even when
		// groups on other tabs are skipped.
		int NumOfCards = -1;
		spawnedCardGadgs.p_Clear();
		for (int i = 0, n = groupedCards.p_Size(); i < n; ++i)
		{
			c_GroupedCard card = groupedCards.p_Get6(i);
			int type = card.m_card.getType();
			// Tab values: 1 coaching, 2 manager, 3 staff boost, -1 all. Types other than 4, 3 and
			// 6 are spawned on every tab.
			if (type == 4)
			{
				if (currentTab == 1 || currentTab == -1)
				{
					++numCoachingCards;
				}
				else
				{
					continue;
				}
			}
			else
			if (type == 3)
			{
				if (currentTab == 2 || currentTab == -1)
				{
					++numManagerCards;
				}
				else
				{
					continue;
				}
			}
			else
			if (type == 6)
			{
				if (currentTab == 3 || currentTab == -1)
				{
					++numStaffBoostCards;
				}
				else
				{
					continue;
				}
			}
			
			// These counters count every spawned group while the matching screen is active, and
			// stay 0 otherwise.
			if (playerScreenActive) {
				++numPlayerCombinedCards;
			}

			if (staffScreenActive) {
				++numStaffCombinedCards;
			}
			
			NumOfCards++;
			addCard(card, template, NumOfCards);
		}
		bb_generated.g_tCardsCarousel_PlayerScreenActive.m_value = (float)(playerScreenActive ? 1 : 0);
		bb_generated.g_tCardsCarousel_StaffScreenActive.m_value = (float)(staffScreenActive ? 1 : 0);
		bb_generated.g_tCardsCarousel_NumCoachingGroups.m_value = (float)numCoachingCards;
		bb_generated.g_tCardsCarousel_NumManagerGroups.m_value = (float)numManagerCards;
		bb_generated.g_tCardsCarousel_NumStaffGroups.m_value = (float)numStaffBoostCards;
		bb_generated.g_tCardsCarousel_NumPlayerCombinedGroups.m_value = (float)numPlayerCombinedCards;
		bb_generated.g_tCardsCarousel_NumStaffCombinedGroups.m_value = (float)numStaffCombinedCards;
		bb_generated.g_tCardsCarousel_UpsellActive.m_value = (float)(c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_CARDSCAROUSEL) ? 1 : 0);
		// Runs the Offset doodad over the hook root so the newly added children are laid out.
		this.cardHookGadg.p_GetElementDoodadByRef(0, "Offset").p_Update4(this.cardHookGadg.m_root);
	}
	
	public final void refreshStack() 
	{
		c_GTemplate template = c_GTemplate.createDisposable2(SHELL, "CarouselCard", 0, 0);
		this.cardHookGadg = c_GGadget.m_CreateDurable2(SHELL, "CardHook", 0, 0);

		c_ArrayList36 cards;

		float currentTab = bb_generated.g_tCardsCarousel_CurrentTab.p_Output();

		// The tab picks which list is grouped; any tab value other than 1, 2 or 3 uses all cards.
		if (currentTab == 1.0f) {
			cards = bb_gamestate.g_player.p_GetCoachingCards();
		} else if (currentTab == 2.0f) {
			cards = bb_gamestate.g_player.p_GetManagerCards(-1);
		} else if (currentTab == 3.0f) {
			cards = bb_gamestate.g_player.p_GetStaffBoostCards();
		} else {
			cards = bb_gamestate.g_player.p_GetAllCards();
		}

		this.groupedStacks.clear();

		c_Card.m_sortby = 36;
		cards.p_Sort2(false, null);

		for (int i = 0, n = cards.p_Size(); i < n; ++i)
		{
			c_Card card = cards.p_Get6(i);
			if (card.isEnabled())
			{
				// Two-level grouping: by type and filter into stacks, then by sameGroup into
				// counted entries within a stack.
				int stackIdx = getFilteredStackIndex(card);

				if (stackIdx == -1) {
					c_GroupedStack stack = new c_GroupedStack().m_GroupedStack_new();
					c_GroupedCard newCard = new c_GroupedCard().construct();
					newCard.m_card = card;
					newCard.m_count = 1;
					stack.m_cards.p_Add(newCard);
					stack.m_type = card.getType();
					stack.m_filter = card.getCarouselFilter();
					this.groupedStacks.add(stack);
				} else {
					c_GroupedStack stack = this.groupedStacks.get(stackIdx);
					int cardIdx = getFilteredIndex(card, stack.m_cards);

					if (cardIdx == -1)
					{
						c_GroupedCard newCard = new c_GroupedCard().construct();
						newCard.m_card = card;
						newCard.m_count = 1;
						stack.m_cards.p_Add(newCard);
					} else {
						++stack.m_cards.p_Get6(cardIdx).m_count;
					}
				}
			}

		}

		this.cardHookGadg.m_root.p_ShelveChildren();

		spawnedCardGadgs.p_Clear();
		for (int i = 0, n = this.groupedStacks.size(); i < n; ++i) {
			// Only each stack's first entry is spawned at first, using the stack index as id;
			// clickedStack swaps in the others.
			addCard(this.groupedStacks.get(i).m_cards.p_Get6(0), template, i);
		}
		
		((c_ChildrenOffset)this.cardHookGadg.p_GetElementDoodadByRef(0, "Offset")).p_Update4(this.cardHookGadg.m_root);
	}
	
	public final void show(c_Person filterForPerson)
	{
		if (!this.initialised)
		{
			this.init();
		}
		
		// If the screen fails to initialise, the method returns before any slot, filter or tab
		// state changes.
		if (!this.dolController.p_InitializeDOLScreen()) {
			return;
		}
		
		c_CardEngine.m_Get().p_GetSlot(CardCarousel.CARD_BLOCK_AREA_ID).p_SetShell(CardCarousel.SHELL);
		c_CardEngine.m_Get().p_GetSlot(CardCarousel.CARD_SELL_AREA_ID).p_SetShell(CardCarousel.SHELL);

		this.filterForPerson = filterForPerson;

		boolean playerScreenActive = c_Card.m_IsPlayerScreenActive();
		boolean canSwapCardTabs = true;
		// On the player screen, or on the staff screen when post-match state is 0, tabs are locked
		// and all types are shown. Otherwise the carousel opens on the coaching tab.
		if (playerScreenActive || (c_Card.m_IsStaffScreenActive(false) && bb_generated.g_tStaff_PostMatchState.m_value == 0))
		{
			canSwapCardTabs = false;
			
			// Show all card types
			bb_generated.g_tCardsCarousel_CurrentTab.m_value = -1.0f;
		}
		else
		{
			// Coaching tab by default
			bb_generated.g_tCardsCarousel_CurrentTab.m_value = 1.0f;
		}
		bb_generated.g_tCardsCarousel_TabsEnabled.m_value = (float)(canSwapCardTabs ? 1.0 : 0.0);
		
		this.refresh();
	}
	
	public final void tappedCard(String cardId)
	{
		// Looks up the card's gadget by ref id and sets its clicked var only if it is found.
		c_GGadget btnHookGadg = this.cardHookGadg.p_CreateDisposableSubGadget(cardId, 0, 0);
		if (btnHookGadg != null)
		{
			btnHookGadg.p_Var("clicked").p_Set18(1);
		}
	}
}
