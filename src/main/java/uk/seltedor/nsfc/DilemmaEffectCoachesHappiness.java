/*
 * Effect that changes the happiness of every employed coach at once, shown as a signed label and a
 * bar of the coaches' average happiness.
 */
package uk.seltedor.nsfc;

class DilemmaEffectCoachesHappiness extends DilemmaEffectBase {
	// Only available when at least one coach slot is filled.
	public static DilemmaEffectCoachesHappiness m_TryCreate() {
		// Slots 0 to 4 are scanned; one filled slot is enough to create the effect.
		int n=0;
		while (n < 5) {
			if (bb_gamestate.g_player.m_coach[n] != null) {
				return (new DilemmaEffectCoachesHappiness().m_DilemmaEffect_CoachesHappiness_new());
			}
			n += 1;
		}
		return (null);
	}
	public final DilemmaEffectCoachesHappiness m_DilemmaEffect_CoachesHappiness_new() {
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	@Override
	public final void p_Activate4(DilemmaData t_data) {
		// This class's p_GetModifiedAmount ignores its argument, so null is passed.
		bb_gamestate.g_player.p_AffectStaffHappinessAll(p_GetModifiedAmount(null));
	}
	@Override
	public final c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects) {
		c_GGadget template=c_GGadget.m_ManufactureDisposable2("M_Reward_Happiness:()", "Root");
		int r = p_GetModifiedAmount(null);
		String txt=bb_class_locale.g_LText("Staff Happiness", false, bb_class_locale.g_LLCODE_NONE) + " ";
		// Zero falls into the else branch and shows a minus sign; the number itself is never
		// displayed.
		if (r > 0) {
			txt = txt + "+";
		} else {
			txt = txt + "-";
		}
		c_GGadget text = template.p_CreateDisposableSubGadget("Text", 0, 0);
		text.p_SetText(txt);
		return(template);
	}
	@Override
	public final float p_GetBarProgress2(DilemmaData t_data) {
		// Averages only filled slots: coaches at 60 and 80 in two of five slots give 140 / 2 =
		// 70.0.
		float x = 0.0f;
		int n = 0;
		int i = 0;
		while (i < 5) {
			c_Person_Staff c = bb_gamestate.g_player.m_coach[i];
			if (c != null) {
				x += c.p_GetHappiness();
				n += 1;
			}
			i += 1;
		}
		return(x / (float)(n));
	}
	@Override
	public final int p_GetModifiedAmount(DilemmaData t_data) {
		// Scaled by an economy multiplier and truncated toward zero by the int cast.
		return((int)(m_amount * bb_generated.g_tEconomyBalance_DilemmaStaffHappiness.p_Output()));
	}
}
