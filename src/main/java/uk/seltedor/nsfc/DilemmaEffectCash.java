/*
 * Cash reward effect: its amount is scaled by the club's average player value and, for board,
 * sponsor and press dilemmas, by the matching relationship, then credited to the bank and to
 * generatedBux.
 */
package uk.seltedor.nsfc;

class DilemmaEffectCash extends DilemmaEffectBase {
	public final DilemmaEffectCash m_DilemmaEffect_Cash_new() {
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	@Override
	public final void p_Activate4(DilemmaData t_data) {
		// The amount is recomputed from current state, so activation and gadget agree only if club
		// value and relationships have not changed between the calls.
		int r = p_GetModifiedAmount(t_data);
		t_data.generatedBux += r;
		bb_gamestate.g_player.p_UpdateBank(r, "DilemmaCash", true, true);
	}
	@Override
	public final c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects) {
		c_GGadget template=c_GGadget.m_ManufactureDisposable2("M_Reward_Cash:()", "Root");
		c_GGadget text = template.p_CreateDisposableSubGadget("Text", 0, 0);
		int r = p_GetModifiedAmount(t_data);
		text.p_SetText(bb_various.g_GetStringNumberWithCommas(r));
		return(template);
	}
	@Override
	public final int p_GetModifiedAmount(DilemmaData t_data) {
		// Example: m_amount 2 and a result of 3600 here give mult 600; a dilemma of another type
		// keeps it, and 2 * 600 = 1200 goes to g_RoundAmount.
		float mult = bb_gamestate.g_player.m_myclub.p_GetAveragePlayerValueByLeagueId() / 6;
		String type=t_data.type;
		if (type.compareTo(DilemmaData.CTYPE_BOARD) == 0) {
			mult *= bb_generated.g_tEconomyBalance_DilemmaCashRelBase.p_Output() + bb_generated.g_tEconomyBalance_DilemmaCashRelModifier.p_Output() * bb_gamestate.g_player.p_GetRelationship(2);
		} else if (type.compareTo(DilemmaData.CTYPE_SPONSOR) == 0) {
			mult *= bb_generated.g_tEconomyBalance_DilemmaCashRelBase.p_Output() + bb_generated.g_tEconomyBalance_DilemmaCashRelModifier.p_Output() * bb_gamestate.g_player.p_GetRelationship(3);
		} else if (type.compareTo(DilemmaData.CTYPE_PRESS) == 0) {
			mult *= bb_generated.g_tEconomyBalance_DilemmaCashRelBase.p_Output() + bb_generated.g_tEconomyBalance_DilemmaCashRelModifier.p_Output() * bb_gamestate.g_player.p_GetRelationship(4);
		}
		// The product is truncated to int before rounding.
		return(bb_various.g_RoundAmount((int)(m_amount * mult)));
	}
}
