/*
 * A dilemma effect that shifts the whole squad's happiness by a balance-scaled amount. It shows a
 * signed squad happiness gadget and reports squad happiness as bar progress.
 */
package uk.seltedor.nsfc;

class c_DilemmaEffect_SquadHappiness extends DilemmaEffectBase{
	c_DilemmaEffect_SquadHappiness m_DilemmaEffect_SquadHappiness_new(){
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	public void p_Activate4(DilemmaData t_data){
		bb_gamestate.g_player.p_AffectSquadHappiness(p_GetModifiedAmount(t_data));
	}
	public c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects){
		c_GGadget t_gadget=c_GGadget.m_ManufactureDisposable2("M_Reward_Happiness:()","Root");
		int t_xp=p_GetModifiedAmount(t_data);
		String t_str=bb_class_locale.g_LText("Squad Happiness",false,bb_class_locale.g_LLCODE_NONE)+" ";
		// Only the sign is shown, and an amount of zero displays as minus.
		if(t_xp>0){
			t_str+="+";
		}else{
			t_str+="-";
		}
		c_GGadget t_sub=t_gadget.p_CreateDisposableSubGadget("Text",0,0);
		t_sub.p_SetText(t_str);
		return t_gadget;
	}
	public int p_GetModifiedAmount(DilemmaData t_data){
		// The float product is truncated toward zero, so a scaled value of -0.6 becomes 0.
		return (int)((float)m_amount * bb_generated.g_tEconomyBalance_DilemmaSquadHappiness.p_Output());
	}
	public float p_GetBarProgress2(DilemmaData t_data){
		return bb_gamestate.g_player.p_GetSquadHappiness(false);
	}
}
