/*
 * A dilemma reward effect that creates staff boost cards and adds them to the dilemma data's
 * generated card list. It also builds one card-group reward gadget. A negative card type asks for
 * a random batch. Building the gadget folds every card-type effect in the working list into one
 * count and removes those effects, so a single gadget stands for all card rewards.
 */
package uk.seltedor.nsfc;

class DilemmaEffectStaffBoostCard extends DilemmaEffectBase{
	/**
	 * A negative value selects random cards; zero or more is passed on as the specific card type.
	 */
	int m_cardType=0;
	DilemmaEffectStaffBoostCard m_DilemmaEffect_StaffBoostCard_new(int t_cardType){
		super.m_DilemmaEffect_Base_new();
		m_cardType=t_cardType;
		return this;
	}
	DilemmaEffectStaffBoostCard m_DilemmaEffect_StaffBoostCard_new2(){
		super.m_DilemmaEffect_Base_new();
		return this;
	}
	public void p_Activate4(DilemmaData t_data){
		// A negative type asks for m_amount random cards in one call; otherwise m_amount cards of
		// the given type are created one at a time.
		if(m_cardType<0){
			c_Card[] t_cards=bb_gamestate.g_player.p_CreateRandomStaffBoostCards(m_amount,false,true);
			t_data.generatedCards.p_Push166(t_cards,0);
		}else{
			for(int t_count=0;t_count<m_amount;t_count=t_count+1){
				c_Card t_card=bb_gamestate.g_player.p_CreateStaffBoostCard(m_cardType,false);
				t_data.generatedCards.p_Push164(t_card);
			}
		}
	}
	public c_GGadget p_CreateGadget2(DilemmaData t_data, c_Stack54 t_workingEffects){
		c_GGadget t_gadget=c_GGadget.m_ManufactureDisposable2("M_Reward_CardGroup:()","Root");
		int t_count=p_GetModifiedAmount(t_data);
		int t_i=0;
		int t_length=t_workingEffects.p_Length2();
		while(t_i<t_length){
			t_i=t_i+1;
			DilemmaEffectBase t_e=t_workingEffects.p_Get6(t_i-1);
			// Manager, coaching and staff boost card effects all add to this one total. For
			// example, this effect with amount 2 and a coaching effect with 3 give a count of 5,
			// and the coaching effect is removed so it gets no gadget of its own.
			if(bb_std_lang.as(DilemmaEffectManagerCard.class,t_e)!=null || bb_std_lang.as(DilemmaEffectCoachingCard.class,t_e)!=null || bb_std_lang.as(DilemmaEffectStaffBoostCard.class,t_e)!=null){
				t_count+=t_e.p_GetModifiedAmount(t_data);
				t_workingEffects.p_Remove(t_i-1);
				// the next effect has moved into the removed slot
				t_i-=1;
				t_length-=1;
			}
		}
		String t_baseText="";
		String t_tail="";
		// Exactly one card uses the singular text; in either case the $num placeholder is replaced
		// by the count.
		if(t_count==1){
			t_baseText=bb_class_locale.g_LText("LOOT_FRONTPAGE_S",false,bb_class_locale.g_LLCODE_NONE);
			t_tail=c_TextLTR.m_LTR("1");
		}else{
			t_baseText=bb_class_locale.g_LText("LOOT_FRONTPAGE",false,bb_class_locale.g_LLCODE_NONE);
			t_tail=c_TextLTR.m_LTR2(t_count);
		}
		String t_actualText=bb_std_lang.replace(t_baseText,"$num",t_tail);
		c_GGadget t_sub=t_gadget.p_CreateDisposableSubGadget("Text",0,0);
		t_sub.p_SetText(t_actualText);
		return t_gadget;
	}
}
