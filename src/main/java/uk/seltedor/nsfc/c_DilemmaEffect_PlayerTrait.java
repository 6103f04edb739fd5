/*
 * A dilemma effect that toggles a player's trait. A player without a trait gets a newly chosen
 * one, and a player with a trait loses it. In both cases the assistant sends a message naming the
 * player and the trait. The gadget picks add or remove art with the same test, so it must be built
 * before activation changes the trait.
 */
package uk.seltedor.nsfc;

class c_DilemmaEffect_PlayerTrait extends DilemmaEffectBase{
	c_DilemmaEffect_PlayerTrait m_DilemmaEffect_PlayerTrait_new(){
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	public void p_Activate4(DilemmaData t_data){
		c_Person_Player t_coach=(c_Person_Player)t_data.person;
		if(t_coach.p_GetTrait(true)==0){
			// Choosing repeats until the trait is nonzero and its type is non-negative.
			while(t_coach.p_GetTrait(false)==0 || t_coach.p_GetTraitType(false)<0){
				t_coach.p_ChooseTrait();
			}
			c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_ADDEDTRAIT",new String[]{"$playername",c_TextLTR.m_LTR(t_coach.p_GetName3(true,false)),"$trait",t_coach.p_GetStringTrait(t_coach.p_GetTrait(false),false,true)}),t_coach,3,1);
		}else{
			// The old trait is kept so the message can still name it after the trait is cleared.
			int t_t=t_coach.m_trait;
			t_coach.m_trait=0;
			c_Messages.m_CreatePersonMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_REMOVEDTRAIT",new String[]{"$playername",c_TextLTR.m_LTR(t_coach.p_GetName3(true,false)),"$trait",t_coach.p_GetStringTrait(t_t,false,true)}),t_coach,3,1);
		}
	}
	public c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects){
		String t_text=(((c_Person_Player)t_data.person).p_GetTrait(true)==0)?"M_Reward_AddTrait:()":"M_Reward_RemoveTrait:()";
		c_GGadget t_gadget=c_GGadget.m_ManufactureDisposable2(t_text,"Root");
		return t_gadget;
	}
}
