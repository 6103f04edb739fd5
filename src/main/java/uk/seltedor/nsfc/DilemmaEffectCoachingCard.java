/*
 * Coaching card reward effect: activation mints m_amount cards for one skill, backed with the
 * colour of the coach for that skill, adds them to the player's collection and records them in the
 * dilemma data. Its gadget also absorbs every other card-type effect still on the working stack,
 * so all card rewards appear as one counted group.
 */
package uk.seltedor.nsfc;

class DilemmaEffectCoachingCard extends DilemmaEffectBase {
	int m_skillType = 0;
	boolean m_goalieCard = false;
	// Skills 0, 1, 2 and 10 need the coach in slot 0; skills 3 and 4 need the coach in slot 1.
	public static DilemmaEffectCoachingCard m_TryCreate(int t_skill, boolean t_goalieCard) {
		if (t_skill == 0 || t_skill == 1 || t_skill == 2 || t_skill == 10) {
			if (bb_gamestate.g_player.m_coach[0] == null) {
				return (null);
			}
		} else if (t_skill == 3 || t_skill == 4) {
			if (bb_gamestate.g_player.m_coach[1] == null) {
				return (null);
			}
		}
		return (new DilemmaEffectCoachingCard().m_DilemmaEffect_CoachingCard_new(t_skill, t_goalieCard));
	}
	public final DilemmaEffectCoachingCard m_DilemmaEffect_CoachingCard_new(int t_skill, boolean t_goalieCard) {
		super.m_DilemmaEffect_Base_new();
		m_skillType = t_skill;
		m_goalieCard = t_goalieCard;
		return this;
	}
	/**
	 * Leaves skill 0 and the outfield flag in place unless the fields are set afterwards.
	 */
	public final DilemmaEffectCoachingCard m_DilemmaEffect_CoachingCard_new2() {
		super.m_DilemmaEffect_Base_new();
		return this;
	}

	@Override
	public final void p_Activate4(DilemmaData t_data) {
		// The slot chosen here must match the one m_TryCreate checked, so the coach read below is
		// the one confirmed present at creation.
		c_Person_Staff coach = null;
		if (m_skillType == 0 || m_skillType == 1 || m_skillType == 2 || m_skillType == 10) {
			coach = bb_gamestate.g_player.m_coach[0];
		} else if (m_skillType == 3 || m_skillType == 4) {
			coach = bb_gamestate.g_player.m_coach[1];
		}
		int cardbackId = coach.p_GetCardColourId();
		// Variant 2 and rarity 50 apply to every skill except 10, which gets rarity 75 and a
		// variant from g_MyRand2(0, 2).
		int variant=2;
		int rarity=50;
		if (m_skillType == 10) {
			rarity=75;
			variant = bb_various.g_MyRand2(0, 2);
		}
		int i=0;
		// Loops over raw m_amount; this class does not override p_GetModifiedAmount, so it equals
		// what the gadget counts.
		while (i < m_amount) {
			c_CoachingCard card = new c_CoachingCard().m_CoachingCard_new(m_skillType, rarity, variant, 3, cardbackId, m_goalieCard);
			// Each card goes both into the player's collection and onto generatedCards, so the
			// dilemma data lists exactly what was granted.
			bb_gamestate.g_player.m_list_coachingcards.p_Add44(card);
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
		// Removing at index i shifts later entries down, so i and n step back to revisit that
		// index. Example: own amount 3 with stack [cash, manager card 2, staff boost 1] keeps
		// cash, removes the other two and ends with count 6.
		int n = t_workingEffects.p_Length2();
		while (i < n) {
			DilemmaEffectBase effect = t_workingEffects.p_Get6(i);
			if (bb_std_lang.as(DilemmaEffectManagerCard.class, effect) != null || bb_std_lang.as(DilemmaEffectCoachingCard.class, effect) != null || bb_std_lang.as(DilemmaEffectStaffBoostCard.class, effect) != null) {
				count += effect.p_GetModifiedAmount(t_data);
				t_workingEffects.p_Remove(i);
				n -= 1;
				i -= 1;
			}
			i += 1;
		}
		String txt = bb_class_locale.g_LLCODE_NONE;
		String body = "";
		// Only a total of exactly 1 uses the singular text; 0 and larger totals use the plural
		// key.
		if (count == 1) {
			body = bb_class_locale.g_LText("LOOT_FRONTPAGE_S", false, txt);
			body = bb_std_lang.replace(body, "$num", c_TextLTR.m_LTR("1"));
		} else {
			body = bb_class_locale.g_LText("LOOT_FRONTPAGE", false, txt);
			body = bb_std_lang.replace(body, "$num", c_TextLTR.m_LTR2(count));
		}
		c_GGadget text = template.p_CreateDisposableSubGadget("Text", 0, 0);
		text.p_SetText(body);
		return(template);
	}
}
