/*
 * A dilemma effect that changes the happiness of the dilemma's person and shows a signed label in
 * a happiness reward gadget.
 */
package uk.seltedor.nsfc;

class c_DilemmaEffect_PersonHappiness extends DilemmaEffectBase{
	c_DilemmaEffect_PersonHappiness m_DilemmaEffect_PersonHappiness_new(){
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	public void p_Activate4(DilemmaData t_data){
		// Activation scales the raw amount by ten, not by the balance tweak; for example, amount 3
		// changes happiness by 30.
		t_data.person.p_AffectHappiness(m_amount * 10);
	}
	public c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects){
		c_GGadget t_gadget=c_GGadget.m_ManufactureDisposable2("M_Reward_Happiness:()","Root");
		int t_xp=p_GetModifiedAmount(null);
		// Person type 1 gets the player label and any other type gets the staff label.
		String t_str=((t_data.person.p_GetPersonType()==1)?bb_class_locale.g_LText("Player Happiness",false,bb_class_locale.g_LLCODE_NONE):bb_class_locale.g_LText("Staff Happiness",false,bb_class_locale.g_LLCODE_NONE))+" ";
		// Only the sign is shown, and zero counts as minus.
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
		// The result is scaled by a balance tweak and truncated toward zero by the int cast.
		return (int)((float)m_amount * bb_generated.g_tEconomyBalance_DilemmaPersonHappiness.p_Output());
	}
	public float p_GetBarProgress2(DilemmaData t_data){
		return t_data.person.p_GetHappiness();
	}
}
