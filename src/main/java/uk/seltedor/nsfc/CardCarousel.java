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
	
	GadgetStack spawnedCardGadgs = new GadgetStack().construct();
	Person filterForPerson = null;
	boolean initalised = false;
	
	DOLControllerCardCarousel dolController = null;
	GGadget cardHookGadg = null;

	GroupedStackList groupedStacks = new GroupedStackList().construct();
	
	public final CardCarousel construct()
	{
		return this;
	}
	
	/**
	 * The slot id is CARD_REF_PREFIX plus newCardId. Gadgets are pushed in call order, so
	 * pressedSlot can index spawnedCardGadgs by that same id.
	 */
	public final GGadget addCard(GroupedCard card, GTemplate template, int newCardId)
	{
		String cardId = CARD_REF_PREFIX + String.valueOf(newCardId);
		GGadget cardGadg = template.cloneDurable();
	
		cardGadg.root.ref = bb_gel.g_HashRef(cardId);
		cardGadg.var("disable").set(this.disabledByFilterPerson(card) ? 1 : 0);
		cardGadg.var("id").set(newCardId);
		cardGadg.var("count").set(card.count);
		
		EX_VarString slotIdVar = bb_std_lang.as(EX_VarString.class, cardGadg.var("slotId"));
		slotIdVar.value = cardId;
	
		cardHookGadg.addLocalChild(cardGadg);
	
		CardEngine.get().setSlotCard(cardId, card.card, card.card.getTypeFilter());
		CardSlotData slot = CardEngine.get().getSlot(cardId);
		slot.setShell(SHELL);
		slot.setEnabled(true);
		// Elements 1 and 2 both get the shared slot data and redraw.
		for (int IntLoop = 1; IntLoop <= 2; IntLoop++)
		{
			CardSlot slotElem = (CardSlot)(cardGadg.getElementDoodadByRef(IntLoop, "CardSlot"));
			slotElem.setSlotData(slot);
			slotElem.refreshCard();
		}
		GGadget cardBackGadg = CardEngine.get().instantiateCardBack(slot);
		GGadget cardBackHookGadg = cardGadg.createDisposableSubGadget("CardBack", 0, 0);
		cardBackHookGadg.addLocalChild(cardBackGadg);

		spawnedCardGadgs.push(cardGadg);
		return cardGadg;
	}

	/**
	 * Cycles through the stack, so a 3-card stack goes 0, 1, 2, 0. The new gadget takes the old
	 * one's position before the old one is removed.
	 */
	public final void clickedStack(int cardId) {
		GroupedStack stack = groupedStacks.get(cardId);

		stack.currentCard = ((stack.currentCard + 1) % stack.cards.size());

		GGadget oldGadget = this.cardHookGadg.createDisposableSubGadget(CARD_REF_PREFIX + String.valueOf(cardId), 0, 0);

		GGadget newCardGadget = addCard(stack.cards.get(stack.currentCard), GTemplate.createDisposable2(SHELL, "CarouselCard", 0, 0), cardId);
		newCardGadget.setPosition(oldGadget.x(), oldGadget.y(), true);
		cardHookGadg.root.removeLocalChild(oldGadget.root);
		oldGadget.shelveRoot();
	}

	/**
	 * With no person set, nothing is disabled. The manager check applies to any person, the
	 * coaching check only to players and the staff-boost check only to staff. Any other type is
	 * disabled while a filter is set.
	 */
	public final boolean disabledByFilterPerson(GroupedCard card)
	{
		if (this.filterForPerson != null)
		{
			PersonPlayer player = bb_std_lang.as(PersonPlayer.class, this.filterForPerson);
			PersonStaff staff = bb_std_lang.as(PersonStaff.class, this.filterForPerson);
			
			switch (card.card.getType())
			{
			case 3: // Manager
				ManagerCard manager = (ManagerCard)card.card;
				return (this.filterForPerson.getManagerCardFailure(manager) != 0);
			case 4: // Coaching
				if (player != null)
					return (player.getCoachingCardFailure((CoachingCard)card.card) != 0);
				return true;
			case 6: // Staff
				if (staff != null)
					return (staff.getStaffBoostCardFailure((StaffBoostCard)card.card) != 0);
				return true;
			}
			return true;
		}

		return false;
	}

	/**
	 * Returns the first group sharing a group with newCard, or -1 when there is none.
	 */
	public final int getFilteredIndex(Card newCard, GroupedCardList cards)
	{
		for (int i = 0, n = cards.size(); i < n; ++i)
		{
			if (cards.get(i).card.sameGroup(newCard))
				return i;
		}

		return -1;
	}

	/**
	 * A stack matches only on both type and carousel filter.
	 */
	public final int getFilteredStackIndex(Card newCard) {
		for (int i = 0, n = groupedStacks.size(); i < n; ++i) {
			GroupedStack stack = groupedStacks.get(i);

			if (newCard.getType() == stack.type && newCard.getCarouselFilter() == stack.filter)
				return i;
		}

		return -1;
	}
	
	/**
	 * Only a forced close pops the shell and drops the person filter. Otherwise the state value is
	 * just set to 0.
	 */
	public final void hide(boolean forceClose)
	{
		if (forceClose)
		{
			this.spawnedCardGadgs.clear();
			GShell.pop(CardCarousel.SHELL);
			this.filterForPerson = null;
		}
		else
		{
			bb_generated.g_tCardsCarousel_State.value = 0.0f;
		}
	}
	
	public final void hitGadget(String id, String value)
	{
		if (id.compareTo(sBtnClose) == 0)
		{
			// Only "1" means a forced close.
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
		CarouselCardsListener listener = new CarouselCardsListener().construct();
		CardEngine.get().addListener2(CardCarousel.ID, listener);

		dolController = new DOLControllerCardCarousel().construct(ID);
		
		initalised = true;
	}
	
	public final boolean isVisible2()
	{
		GScreen ver_screen = GShell.getCurrent(CardCarousel.SHELL);
		return ((ver_screen != null) && ver_screen.name.compareTo(CardCarousel.ID) == 0);
	}
	
	/**
	 * Refreshes only after a successful sale, and the return value mirrors that sale.
	 */
	public final boolean onActionSellCard(String slotId)
	{
		CardSlotData slot = CardEngine.get().getSlot(slotId);
		Card card = slot.getCard();
		
		boolean shouldClose = false;
		if (GameState.player.sellCard(card))
		{
			this.refresh();
			shouldClose = true;
		}
		
		return shouldClose;
	}
	
	public final void onButtonChangeTab(int tab)
	{
		bb_generated.g_tCardsCarousel_CurrentTab.value = ((float)tab);

		this.refresh();
	}

	public final void onButtonClose(boolean forceClose)
	{
		this.dolController.close(forceClose);
	}

	public final void onButtonUpsell() {
		UpsellHelper.get().openUpsell(UpsellTypes.CARDSCAROUSEL);
	}
	
	/**
	 * Uses element 2 of the gadget at this index. The index must match the id order used when
	 * refresh pushed the gadgets.
	 */
	public final void pressedSlot(int btnIndexFromRef)
	{
		GGadget btnGadget = spawnedCardGadgs.get(btnIndexFromRef);

		CardSlot slotData = (CardSlot)(btnGadget.getElementDoodadByRef(2, "CardSlot"));
		CardEngine.get().pressedSlot(slotData);
	}
	
	public final void refresh()
	{
		// When the debug flag is set, the carousel is built as stacks and the grouped list below
		// is skipped.
		if (bb_generated.g_tDebug_StackProfileCarousel.output() == 1.0)
		{
			refreshStack();
			return;
		}
		
		GTemplate template = GTemplate.createDisposable2(SHELL, "CarouselCard", 0, 0);
		this.cardHookGadg = GGadget.createDurable2(SHELL, "CardHook", 0, 0);

		CardList cards = GameState.player.getAllCards();
		
		GroupedCardList groupedCards = new GroupedCardList().construct();

		// The sort key is a static on Card, so it is set immediately before every sort.
		Card.sortby = 36;
		cards.sort(false, null);

		// Enabled cards are merged per group, so three cards of one group give one entry with
		// count 3.
		for (int i = 0, n = cards.size(); i < n; ++i)
		{
			Card card = cards.get(i);
			if (card.isEnabled())
			{
				int index = getFilteredIndex(card, groupedCards);

				if (index == -1)
				{
					GroupedCard newCard = new GroupedCard().construct();
					newCard.card = card;
					newCard.count = 1;
					groupedCards.add(newCard);
				} else {
					++groupedCards.get(index).count;
				}
			}
		}
		
		// Old card gadgets are shelved before any new ones are spawned.
		this.cardHookGadg.root.shelveChildren();

		// Tabs: Coaching = 1, Manager = 2, Staff boost = 3, all = -1
		int currentTab = (int)bb_generated.g_tCardsCarousel_CurrentTab.output();
		boolean playerScreenActive = Card.isPlayerScreenActive();
		boolean staffScreenActive = Card.isStaffScreenActive(false);
		int numCoachingCards = 0;
		int numManagerCards = 0;
		int numStaffBoostCards = 0;
		int numPlayerCombinedCards = 0;
		int numStaffCombinedCards = 0;
		// Starts at -1 so the first added card gets id 0, matching its index in spawnedCardGadgs.
		int NumOfCards = -1;
		spawnedCardGadgs.clear();
		for (int i = 0, n = groupedCards.size(); i < n; ++i)
		{
			GroupedCard card = groupedCards.get(i);
			int type = card.card.getType();
			// Types other than 4, 3 and 6 pass every tab. A group counts toward the combined
			// totals only if it is shown.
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
			
			if (playerScreenActive) {
				++numPlayerCombinedCards;
			}

			if (staffScreenActive) {
				++numStaffCombinedCards;
			}
			
			NumOfCards++;
			addCard(card, template, NumOfCards);
		}
		bb_generated.g_tCardsCarousel_PlayerScreenActive.value = (float)(playerScreenActive ? 1 : 0);
		bb_generated.g_tCardsCarousel_StaffScreenActive.value = (float)(staffScreenActive ? 1 : 0);
		bb_generated.g_tCardsCarousel_NumCoachingGroups.value = (float)numCoachingCards;
		bb_generated.g_tCardsCarousel_NumManagerGroups.value = (float)numManagerCards;
		bb_generated.g_tCardsCarousel_NumStaffGroups.value = (float)numStaffBoostCards;
		bb_generated.g_tCardsCarousel_NumPlayerCombinedGroups.value = (float)numPlayerCombinedCards;
		bb_generated.g_tCardsCarousel_NumStaffCombinedGroups.value = (float)numStaffCombinedCards;
		bb_generated.g_tCardsCarousel_UpsellActive.value = (float)(UpsellHelper.get().isUpsellActive(UpsellTypes.CARDSCAROUSEL) ? 1 : 0);
		// The offset runs after all cards exist so it lays out the full set.
		this.cardHookGadg.getElementDoodadByRef(0, "Offset").update(this.cardHookGadg.root);
	}
	
	public final void refreshStack() 
	{
		GTemplate template = GTemplate.createDisposable2(SHELL, "CarouselCard", 0, 0);
		this.cardHookGadg = GGadget.createDurable2(SHELL, "CardHook", 0, 0);

		CardList cards;

		float currentTab = bb_generated.g_tCardsCarousel_CurrentTab.output();

		// Any tab value other than 1, 2 or 3, including -1, lists all cards.
		if (currentTab == 1.0f) {
			cards = GameState.player.getCoachingCards();
		} else if (currentTab == 2.0f) {
			cards = GameState.player.getManagerCards(-1);
		} else if (currentTab == 3.0f) {
			cards = GameState.player.getStaffBoostCards();
		} else {
			cards = GameState.player.getAllCards();
		}

		// Stacks are rebuilt each time. A stack's index doubles as its gadget id, which
		// clickedStack relies on.
		this.groupedStacks.clear();

		Card.sortby = 36;
		cards.sort(false, null);

		for (int i = 0, n = cards.size(); i < n; ++i)
		{
			Card card = cards.get(i);
			if (card.isEnabled())
			{
				int stackIdx = getFilteredStackIndex(card);

				if (stackIdx == -1) {
					GroupedStack stack = new GroupedStack().construct();
					GroupedCard newCard = new GroupedCard().construct();
					newCard.card = card;
					newCard.count = 1;
					stack.cards.add(newCard);
					stack.type = card.getType();
					stack.filter = card.getCarouselFilter();
					this.groupedStacks.add(stack);
				} else {
					GroupedStack stack = this.groupedStacks.get(stackIdx);
					int cardIdx = getFilteredIndex(card, stack.cards);

					if (cardIdx == -1)
					{
						GroupedCard newCard = new GroupedCard().construct();
						newCard.card = card;
						newCard.count = 1;
						stack.cards.add(newCard);
					} else {
						++stack.cards.get(cardIdx).count;
					}
				}
			}

		}

		this.cardHookGadg.root.shelveChildren();

		for (int i = 0, n = this.groupedStacks.size(); i < n; ++i) {
			// Each stack first shows its first grouped card.
			addCard(this.groupedStacks.get(i).cards.get(0), template, i);
		}
		
		((ChildrenOffset)this.cardHookGadg.getElementDoodadByRef(0, "Offset")).update(this.cardHookGadg.root);
	}
	
	/**
	 * Init runs lazily on the first show. If the controller screen fails to initialise, slots,
	 * filter and tabs stay untouched.
	 */
	public final void show(Person filterForPerson)
	{
		if (!this.initalised)
		{
			this.init();
		}
		
		if (!this.dolController.initializeDOLScreen()) {
			return;
		}
		
		CardEngine.get().getSlot(CardCarousel.CARD_BLOCK_AREA_ID).setShell(CardCarousel.SHELL);
		CardEngine.get().getSlot(CardCarousel.CARD_SELL_AREA_ID).setShell(CardCarousel.SHELL);

		this.filterForPerson = filterForPerson;

		boolean playerScreenActive = Card.isPlayerScreenActive();
		boolean canSwapCardTabs = true;
		// On the player screen, or the staff screen with post-match state 0, tabs are locked and
		// every type is shown.
		if (playerScreenActive || (Card.isStaffScreenActive(false) && bb_generated.g_tStaff_PostMatchState.value == 0))
		{
			canSwapCardTabs = false;
			
			// Show all card types
			bb_generated.g_tCardsCarousel_CurrentTab.value = -1.0f;
		}
		else
		{
			// Coaching tab by default
			bb_generated.g_tCardsCarousel_CurrentTab.value = 1.0f;
		}
		bb_generated.g_tCardsCarousel_TabsEnabled.value = (float)(canSwapCardTabs ? 1.0 : 0.0);
		
		this.refresh();
	}
	
	public final void tappedCard(String cardId)
	{
		GGadget btnHookGadg = this.cardHookGadg.createDisposableSubGadget(cardId, 0, 0);
		// Only marks the card as clicked when the sub-gadget exists.
		if (btnHookGadg != null)
		{
			btnHookGadg.var("clicked").set(1);
		}
	}
}
