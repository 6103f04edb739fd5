/*
 * A dilemma effect that changes one of the player's relationships by a balance-scaled amount. It
 * shows a signed relationship gadget and reports that relationship's current value as bar
 * progress.
 */
package uk.seltedor.nsfc;

class c_DilemmaEffect_Rel extends DilemmaEffectBase{
	/**
	 * Index used for both the relationship update and the lookup; the no-argument constructor
	 * leaves it at 0.
	 */
	int m_relationship=0;
	c_DilemmaEffect_Rel m_DilemmaEffect_Rel_new(int t_rel){
		super.m_DilemmaEffect_Base_new();
		m_relationship=t_rel;
		return this;
	}
	c_DilemmaEffect_Rel m_DilemmaEffect_Rel_new2(){
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	public void p_Activate4(DilemmaData t_data){
		int t_amount=p_GetModifiedAmount(t_data);
		bb_gamestate.g_player.p_UpdateRelationship(m_relationship,t_amount,bb_empty.g_emptyString,true);
	}
	public c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects){
		c_GGadget t_gadget=c_GGadget.m_ManufactureDisposable2("M_Reward_Relationship:()","Root");
		int t_xp=p_GetModifiedAmount(t_data);
		String t_str=bb_class_locale.g_LText("Relationship Boost",false,bb_class_locale.g_LLCODE_NONE)+" ";
		// Only the sign is shown, and zero or less shows minus.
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
		// For example, amount 5 with a tweak output of 1.5 gives 7.5, which truncates to 7.
		return (int)((float)m_amount * bb_generated.g_tEconomyBalance_DilemmaRelBoost.p_Output());
	}
	public float p_GetBarProgress2(DilemmaData t_data){
		return bb_gamestate.g_player.p_GetRelationship(m_relationship);
	}
}
