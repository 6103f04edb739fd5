/*
 * A dilemma effect that changes the energy of every squad player by the same balance-scaled
 * amount. It builds a plus or minus energy gadget that shows the number, and it reports squad
 * energy as bar progress.
 */
package uk.seltedor.nsfc;

class c_DilemmaEffect_SquadEnergy extends DilemmaEffectBase{
	c_DilemmaEffect_SquadEnergy m_DilemmaEffect_SquadEnergy_new(){
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	public void p_Activate4(DilemmaData t_data){
		c_ArrayList10 t_squad=bb_gamestate.g_player.p_GetSquad(false);
		int t_i=0;
		int t_size=t_squad.p_Size();
		// The index is incremented first and the code reads t_i-1, so the loop covers indices 0 to
		// size-1.
		while(t_i<t_size){
			t_i=t_i+1;
			c_Person_Player t_p=t_squad.p_Get6(t_i-1);
			int t_amount=p_GetModifiedAmount(t_data);
			t_p.p_UpdateEnergy(t_amount);
		}
	}
	public c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects){
		c_GGadget t_gadget=null;
		int t_amount=p_GetModifiedAmount(t_data);
		String t_text="";
		// A positive amount gets the plus gadget and an explicit + sign. Zero or a negative amount
		// uses the minus gadget, and the number is passed on unchanged.
		if(t_amount>0){
			t_gadget=c_GGadget.m_ManufactureDisposable2("M_Reward_EnergyPlus:()","Root");
			t_text=c_TextLTR.m_LTR("+"+String.valueOf(t_amount))+" "+bb_class_locale.g_LText("Energy",false,bb_class_locale.g_LLCODE_NONE);
		}else{
			t_gadget=c_GGadget.m_ManufactureDisposable2("M_Reward_EnergyMinus:()","Root");
			t_text=c_TextLTR.m_LTR2(t_amount)+" "+bb_class_locale.g_LText("Energy",false,bb_class_locale.g_LLCODE_NONE);
		}
		c_GGadget t_sub=t_gadget.p_CreateDisposableSubGadget("Text",0,0);
		t_sub.p_SetText(t_text);
		return t_gadget;
	}
	public int p_GetModifiedAmount(DilemmaData t_data){
		return (int)((float)m_amount * bb_generated.g_tEconomyBalance_DilemmaSquadEnergy.p_Output());
	}
	public float p_GetBarProgress2(DilemmaData t_data){
		return bb_gamestate.g_player.p_GetSquadEnergy(false);
	}
}
