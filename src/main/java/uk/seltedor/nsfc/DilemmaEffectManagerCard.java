/*
 * Manager card reward effect: activation asks the player object to create m_amount cards of one
 * type id and records each in the dilemma data. The gadget groups this and every other card effect
 * on the working stack into one counted reward, the same way DilemmaEffectCoachingCard does.
 */
package uk.seltedor.nsfc;

class DilemmaEffectManagerCard extends DilemmaEffectBase {
	int m_cardType = 0;
	public final DilemmaEffectManagerCard m_DilemmaEffect_ManagerCard_new(int t_cardType) {
		super.m_DilemmaEffect_Base_new();
		m_cardType = t_cardType;
		return this;
	}
	/**
	 * Leaves card type 0, which is not among the ids 101 to 105 that m_CreateEffect passes.
	 */
	public final DilemmaEffectManagerCard m_DilemmaEffect_ManagerCard_new2() {
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	@Override
	public final void p_Activate4(DilemmaData t_data) {
		int i=0;
		while (i < m_amount) {
			// Creation is delegated to p_CreateManagerCard; this loop only collects the returned
			// cards into generatedCards.
			c_Card card = bb_gamestate.g_player.p_CreateManagerCard(m_cardType, false);
			t_data.generatedCards.p_Push164(card);
			i += 1;
		}
	}
	@Override
	public final c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects) {
		c_GGadget template=c_GGadget.m_ManufactureDisposable2("M_Reward_CardGroup:()", "Root");
		// Merge all remaining card effects into this one group.
		int count = p_GetModifiedAmount(t_data);
		int i=0;
		int n = t_workingEffects.p_Length2();
		while (i < n) {
			DilemmaEffectBase effect = t_workingEffects.p_Get6(i);
			if (bb_std_lang.as(DilemmaEffectManagerCard.class, effect) != null || bb_std_lang.as(DilemmaEffectCoachingCard.class, effect) != null || bb_std_lang.as(DilemmaEffectStaffBoostCard.class, effect) != null) {
				count += effect.p_GetModifiedAmount(t_data);
				// Stepping i and n back after each removal keeps the next, shifted entry from
				// being skipped.
				t_workingEffects.p_Remove(i);
				n -= 1;
				i -= 1;
			}
			i += 1;
		}
		String body = "";
		// A total of exactly 1 picks the singular text; anything else, including 0, picks the
		// plural.
		if (count == 1) {
			body = bb_class_locale.g_LText("LOOT_FRONTPAGE_S", false, bb_class_locale.g_LLCODE_NONE);
			body = bb_std_lang.replace(body, "$num", c_TextLTR.m_LTR("1"));
		} else {
			body = bb_class_locale.g_LText("LOOT_FRONTPAGE", false, bb_class_locale.g_LLCODE_NONE);
			body = bb_std_lang.replace(body, "$num", c_TextLTR.m_LTR2(count));
		}
		c_GGadget text = template.p_CreateDisposableSubGadget("Text", 0, 0);
		text.p_SetText(body);
		return(template);
	}
}
