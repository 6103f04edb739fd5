/*
 * A dilemma effect that raises potential at random across the squad. It shows a signed squad
 * potential gadget and reports the squad's mean potential as bar progress.
 */
package uk.seltedor.nsfc;

class c_DilemmaEffect_SquadPotential extends DilemmaEffectBase{
	c_DilemmaEffect_SquadPotential m_DilemmaEffect_SquadPotential_new(){
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	public void p_Activate4(DilemmaData t_data){
		c_ArrayList10 t_squad=bb_gamestate.g_player.p_GetSquad(false);
		int t_i=0;
		int t_size=t_squad.p_Size();
		while(t_i<t_size){
			t_i=t_i+1;
			c_Person_Player t_p=t_squad.p_Get6(t_i-1);
			// Each of the five attributes gets a coin flip. Only attributes whose potential still
			// exceeds the skill are updated, so a player may gain in none of the five, all of
			// them, or any number between.
			for(int t_u=0;t_u<=5-1;t_u=t_u+1){
				if(bb_various.g_RandBool()){
					if(t_p.m_potential[t_u]>t_p.m_skill[t_u]){
						t_p.p_UpdatePotential(p_GetModifiedAmount(t_data),t_u);
					}
				}
			}
		}
	}
	public c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects){
		c_GGadget t_gadget=c_GGadget.m_ManufactureDisposable2("M_Reward_SquadPotential:()","Root");
		int t_xp=p_GetModifiedAmount(t_data);
		String t_str=bb_class_locale.g_LText("Squad Potential",false,bb_class_locale.g_LLCODE_NONE)+" ";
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
		return (int)((float)m_amount * bb_generated.g_tEconomyBalance_DilemmaSquadPotential.p_Output());
	}
	public float p_GetBarProgress2(DilemmaData t_data){
		c_ArrayList10 t_squad=bb_gamestate.g_player.p_GetSquad(false);
		int t_count=t_squad.p_Size();
		float t_return=0.0f;
		int t_i=0;
		int t_size=t_squad.p_Size();
		while(t_i<t_size){
			t_i=t_i+1;
			c_Person_Player t_p=t_squad.p_Get6(t_i-1);
			t_return+=(float)t_p.p_GetPotential();
		}
		// This gives the mean potential; for example, potentials of 60 and 80 give 70.
		t_return/=(float)t_count;
		return t_return;
	}
}
