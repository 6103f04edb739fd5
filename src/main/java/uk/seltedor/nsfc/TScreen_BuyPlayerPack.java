/*
 * Drives the card-pack opening screen. setUpScreen stores the pack to award and an optional
 * message for when the screen closes, activates the NewCard shell, and fills the title, icon and
 * contents text from the store product. The opened macro builds one card gadget per card in the
 * pack under an unflipped-card spread. The award macro reveals the card at the index held in a
 * tweak and lowers the remaining count. Back clears the shell, refreshes the store, and either
 * queues the stored message or opens further unopened packs.
 */
package uk.seltedor.nsfc;

class TScreen_BuyPlayerPack {
	static c_AwardCardPack acp;
	static int nextCard;
	static c_Messages onCloseMsg;
	static String award;
	static String back;
	static String opened;
	static c_TScreen screen;
	static boolean shownCards;

	public static void awardNextCard(int slot) {
		if (acp != null) {
			// The remaining-card tweak is lowered by one only when p_Show3 returns true for the
			// slot.
			if (acp.p_Show3(slot)) {
				c_TweakValueFloat.m_Set("CardPack", "CardsRemaining",
						bb_generated.g_tCardPack_CardsRemaining.p_Output() - 1.0f);
			}
		}
	}

	public static int buttonBack() {
		c_GShell.m_ClearShell("NewCard");
		c_TScreen_Store.m_Refresh();

		// The close message is queued with an action that opens unopened packs, then cleared so it
		// is not queued again; without one, unopened packs are opened immediately.
		if (onCloseMsg != null) {
			c_TScreen_Message.m_QueueMessage2(onCloseMsg, 1,
					new CallFuncUnopenedPacks().init(), 0);
			onCloseMsg = null;
		} else {
			bb_gamestate.g_player.p_OpenUnopenedPacks();
		}

		return 0;
	}

	public static int createScreen() {
		screen = c_TScreen.m_CreateScreen("CardPackOpen", bb_empty.g_emptyString);
		c_CardEngine.m_Get().p_DisableDragAndDrop("CardPackOpen");
		return 0;
	}

	public static int hitGadget(String macro, String parms) {
		if (macro.compareTo(back) == 0) {
			buttonBack();
		} else if (macro.compareTo(opened) == 0) {
			showCards();
		} else if (macro.compareTo(award) == 0) {
			awardNextCard((int) bb_generated.g_tCardPack_CurrentCard.p_Output());
		}
		return 0;
	}

	public static int setUpScreen(c_AwardCardPack toAward, c_Messages closeMsg) {
		if (screen == null) {
			createScreen();
		}
		bb_std_lang.print(" ----- TScreen_BuyPlayerPack::SetUpScreen");
		String packName = toAward.p_GetPackName();
		c_Product product = c_Store.m_Inst2().p_GetProduct(packName);
		// When the store has no product for the pack name, the title, icon and contents gadgets
		// are left untouched.
		if (product != null) {
			c_TweakValueString.m_Set("PackOpen", "PackName", product.p_GetTitle2());
		}
		/******************************************************************
		 * make the screen active
		 ******************************************************************/
		c_GShell.m_SetActive("NewCard", "CardPackOpen", false, true);
		c_GShell.m_SetVisible("NewCard", true);

		// The per-pack state is reset for the new pack so that showCards and awardNextCard act on
		// it, and shownCards allows one build of its cards.
		acp = toAward;
		nextCard = 0;
		onCloseMsg = closeMsg;
		shownCards = false;

		if (product != null) {
			if (product.p_GetIconImgKey().compareTo(bb_empty.g_emptyString) != 0) {
				c_GGadget packBottom = c_GGadget.m_CreateDisposable2("NewCard", "PackBottom",
						0, 0);
				packBottom.p_SetElementImage(0, product.p_GetIconImgKey());
			}

			c_GGadget title = c_GGadget.m_CreateDisposable2("NewCard", "Title", 0, 0);
			title.p_SetTextAll(product.p_GetTitle2());
			int amount = product.p_GetAmount();
			c_GGadget contentsGadget = c_GGadget.m_CreateDisposable2("NewCard",
					"Contents", 0, 0);
			// The text is chosen by amount, and $num is replaced with the amount formatted through
			// c_TextLTR.
			String st = c_InfoGenerator.m_LTextNumb("LOOT_FRONTPAGE", amount);
			st = bb_std_lang.replace(st, "$num", c_TextLTR.m_LTR2(amount));
			contentsGadget.p_SetTextAll(st);
		}

		return 0;
	}

	public static void showCards() {
		if (acp == null || acp.p_GetPackName().length() == 0) {
			bb_std_lang.print(" ---------- BuyPlayerPack::ShowCards() - Failed (Invalid AwardCardPack object)");

		}

		// only show the cards once per opened pack
		if (shownCards) {
			return;
		}
		// Set before building, so a second opened macro for the same pack returns early.
		shownCards = true;

		int count = acp.p_GetNumCards();

		c_TweakValueFloat.m_Set("CardPack", "NumCards", count);
		c_TweakValueFloat.m_Set("CardPack", "CardsRemaining", count);

		c_GGadget ur = c_GGadget.m_CreateDisposable2("NewCard", "UnflippedCards", 0, 0);
		String str = bb_empty.g_emptyString;
		// The animation name is the clamped count followed by CardSpread; for example, 12 cards
		// gives 10CardSpread and 0 gives 1CardSpread.
		str += bb_math2.g_Clamp(count, 1, 10);
		str += "CardSpread";
		c_GelSpine gs = bb_std_lang.as(c_GelSpine.class, ur.m_graphicalElements.p_Get6(0));

		gs.setAnimation(str);

		if (ur != null) {

			// Each present card i is bound to card slot CardPackOpen<i> in the NewCard shell, has
			// its index var set to i, and is attached under the spread's Card<i+1> gadget; for
			// example, i = 0 goes to slot CardPackOpen0 and gadget Card1.
			for (int i = 0; i < count; i++) {
				if (acp.p_GetCard3(i) != null) {
					c_GGadget card = c_GTemplate.createDisposable2("NewCard",
							"Card", 0, 0).p_CloneDisposable();
					if (card != null) {

						c_GameCards
								.get()
								.setCard3(
										"CardPackOpen" + String.valueOf(i),
										acp.p_GetAwardCard(i).p_GetCard(),
										"GameScreen", false);
						c_CardSlotData slot = c_CardEngine.m_Get().p_GetSlot(
								"CardPackOpen" + String.valueOf(i));
						slot.p_SetFilter(bb_empty.g_emptyString);
						slot.p_SetCombinations(bb_empty.g_emptyString);
						slot.p_SetShell("NewCard");

						c_GGadget slotGadget = card
								.p_CreateDisposableSubGadget("CardPackOpen", 0, 0);
						c_CardSlot unit = bb_std_lang.as(c_CardSlot.class, slotGadget
								.p_GetElementDoodadByRef(0, "Slot"));
						unit.p_SetSlotData(slot);
						bb_std_lang.as(c_EX_VarFloat.class, card.p_Var("index")).m_value = i;

						c_GGadget bc = ur.p_CreateDisposableSubGadget("Card" + String.valueOf(i + 1), 0, 0);
						bc.p_AddLocalChild2(card);
					}
				}
			}
		}

		ur.p_Show();
	}
}
