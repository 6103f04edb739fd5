package uk.seltedor.nsfc;

class TScreen_BuyPlayerPack {
	static AwardCardPack acp;
	static int nextCard;
	static Messages onCloseMsg;
	static String award;
	static String back;
	static String opened;
	static TScreen screen;
	static boolean shownCards;

	public static void awardNextCard(int slot) {
		if (acp != null) {
			// The remaining count only drops when show3 reports true.
			if (acp.show3(slot)) {
				TweakValueFloat.set("CardPack", "CardsRemaining",
						Generated.tCardPack_CardsRemaining.output() - 1.0f);
			}
		}
	}

	public static int buttonBack() {
		GShell.clearShell("NewCard");
		TScreen_Store.refresh();

		// The closing message is queued once, with the unopened packs opened after it, then
		// cleared; without one the packs are opened at once.
		if (onCloseMsg != null) {
			TScreen_Message.queueMessage2(onCloseMsg, 1,
					new CallFunc_UnopenedPacks().init(), 0);
			onCloseMsg = null;
		} else {
			GameState.player.openUnopenedPacks();
		}

		return 0;
	}

	public static int createScreen() {
		screen = TScreen.createScreen("CardPackOpen", Empty.emptyString);
		CardEngine.get().disableDragAndDrop("CardPackOpen");
		return 0;
	}

	public static int hitGadget(String macro, String parms) {
		if (macro.compareTo(back) == 0) {
			buttonBack();
		} else if (macro.compareTo(opened) == 0) {
			showCards();
		} else if (macro.compareTo(award) == 0) {
			awardNextCard((int) Generated.tCardPack_CurrentCard.output());
		}
		return 0;
	}

	public static int setUpScreen(AwardCardPack toAward, Messages closeMsg) {
		if (screen == null) {
			createScreen();
		}
		StdLang.print(" ----- TScreen_BuyPlayerPack::SetUpScreen");
		String packName = toAward.getPackName();
		Product product = Store.inst2().getProduct(packName);
		if (product != null) {
			TweakValueString.set("PackOpen", "PackName", product.getTitle2());
		}
		/******************************************************************
		 * make the screen active
		 ******************************************************************/
		GShell.setActive("NewCard", "CardPackOpen", false, true);
		GShell.setVisible("NewCard", true);

		// State for this pack is reset here, so the opened macro shows its cards once per pack.
		acp = toAward;
		nextCard = 0;
		onCloseMsg = closeMsg;
		shownCards = false;

		if (product != null) {
			if (product.getIconImgKey().compareTo(Empty.emptyString) != 0) {
				GGadget packBottom = GGadget.createDisposable2("NewCard", "PackBottom",
						0, 0);
				packBottom.setElementImage(0, product.getIconImgKey());
			}

			GGadget title = GGadget.createDisposable2("NewCard", "Title", 0, 0);
			title.setTextAll(product.getTitle2());
			int amount = product.getAmount();
			GGadget contentsGadget = GGadget.createDisposable2("NewCard",
					"Contents", 0, 0);
			String st = InfoGenerator.ltextNumb("LOOT_FRONTPAGE", amount);
			// The localized text carries a "$num" marker; with amount 5 it is replaced by the
			// left-to-right form of 5.
			st = StdLang.replace(st, "$num", TextLTR.ltr2(amount));
			contentsGadget.setTextAll(st);
		}

		return 0;
	}

	public static void showCards() {
		if (acp == null || acp.getPackName().length() == 0) {
			StdLang.print(" ---------- BuyPlayerPack::ShowCards() - Failed (Invalid AwardCardPack object)");

		}

		// only show the cards once per opened pack
		if (shownCards) {
			return;
		}
		shownCards = true;

		int count = acp.getNumCards();

		TweakValueFloat.set("CardPack", "NumCards", count);
		TweakValueFloat.set("CardPack", "CardsRemaining", count);

		GGadget ur = GGadget.createDisposable2("NewCard", "UnflippedCards", 0, 0);
		String str = Empty.emptyString;
		// Animation name is the count clamped to 1..10 plus "CardSpread": 3 gives "3CardSpread",
		// 14 gives "10CardSpread", 0 gives "1CardSpread".
		str += Math2.clamp(count, 1, 10);
		str += "CardSpread";
		GelSpine gs = StdLang.as(GelSpine.class, ur.graphicalElements.get6(0));

		gs.setAnimation(str);

		if (ur != null) {

			// Card i goes to slot "CardPackOpen" + i and sits in gadget "Card" + (i + 1), so card
			// 0 lands in Card1; null cards are skipped, leaving that spot empty.
			for (int i = 0; i < count; i++) {
				if (acp.getCard3(i) != null) {
					GGadget card = GTemplate.createDisposable2("NewCard",
							"Card", 0, 0).cloneDisposable();
					if (card != null) {

						GameCards
								.get()
								.setCard3(
										"CardPackOpen" + String.valueOf(i),
										acp.getAwardCard(i).getCard(),
										"GameScreen", false);
						CardSlotData slot = CardEngine.get().getSlot(
								"CardPackOpen" + String.valueOf(i));
						slot.setFilter(Empty.emptyString);
						slot.setCombinations(Empty.emptyString);
						slot.setShell("NewCard");

						GGadget slotGadget = card
								.createDisposableSubGadget("CardPackOpen", 0, 0);
						CardSlot unit = StdLang.as(CardSlot.class, slotGadget
								.getElementDoodadByRef(0, "Slot"));
						unit.setSlotData(slot);
						StdLang.as(EX_VarFloat.class, card.var("index")).value = i;

						GGadget bc = ur.createDisposableSubGadget("Card" + String.valueOf(i + 1), 0, 0);
						bc.addLocalChild2(card);
					}
				}
			}
		}

		ur.show();
	}
}
