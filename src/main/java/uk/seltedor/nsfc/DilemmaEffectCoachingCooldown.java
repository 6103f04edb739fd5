/*
 * Effect that shifts one staff type's coaching cooldown by m_amount and shows the change as a
 * signed label.
 */
package uk.seltedor.nsfc;

class DilemmaEffectCoachingCooldown extends DilemmaEffectBase {
	int m_staffType = 0;
	public final DilemmaEffectCoachingCooldown m_DilemmaEffect_CoachingCooldown_new(int t_staffType) {
		super.m_DilemmaEffect_Base_new();
		// Indexes the player's m_coachingCooldowns array with the numbering m_CreateEffect uses,
		// where 3 is scout and 4 is physio.
		m_staffType = t_staffType;
		return this;
	}
	public final DilemmaEffectCoachingCooldown m_DilemmaEffect_CoachingCooldown_new2() {
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	@Override
	public final void p_Activate4(DilemmaData t_data) {
		// Uses raw m_amount; this effect has no scaled amount.
		bb_gamestate.g_player.m_coachingCooldowns[m_staffType].p_DilemmaEffect(m_amount);
	}
	@Override
	public final c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects) {
		c_GGadget template=c_GGadget.m_ManufactureDisposable2("M_Reward_CoachingCooldown:()", "Root");
		String txt=bb_class_locale.g_LText("Cooldown", false, bb_class_locale.g_LLCODE_NONE) + " ";
		// Positive values get an explicit plus, so 3 shows as Cooldown +3; zero and negatives go
		// through m_LTR2 as they are.
		if (m_amount > 0) {
			txt = txt + c_TextLTR.m_LTR("+" + String.valueOf(m_amount));
		} else {
			txt = txt + c_TextLTR.m_LTR2(m_amount);
		}
		c_GGadget text = template.p_CreateDisposableSubGadget("Text", 0, 0);
		text.p_SetText(txt);
		return(template);
	}
}
