/*
 * Drives the coaching screen: it fills the card-engine facility slots with staff cards, marks
 * facility gadgets as occupied and tracks six coaching cooldowns through shared tweak values.
 * p_SetUp binds the root gadget, resets the generation tweaks and the card cache, rebuilds the
 * slots and validates the cooldowns, so it must come before the hit handler and p_Update2. A
 * non-empty card generation sets the GeneratedCoachingCard tweak to 1, and later presses get an
 * assistant message instead. EnablePostMatchContinue is raised by a successful generation or when
 * no usable slot is off cooldown.
 */
package uk.seltedor.nsfc;

class c_LayoutController_Coaching implements c_TLayout{
	c_LayoutController_Coaching(){
	}
	c_GGadget m_rootGadget=null;
	/**
	 * Recomputed by p_Update2 and p_ValidateCooldowns; it stays true unless some usable slot is
	 * ready.
	 */
	boolean m_allOnCooldown=false;
	static String m_s_btn_GenerateCard;
	c_Card[] m_generatedCards=new c_Card[0];
	/**
	 * -1 after p_SetUp; set to the requested slot on every generation attempt, even one that
	 * yields no cards.
	 */
	int m_chosenSlot=0;
	public final c_LayoutController_Coaching m_LayoutController_Coaching_new(){
		return this;
	}
	/**
	 * Empties all six card-engine slots, REST included, before p_UpdateSlots rebuilds them.
	 */
	public final void p_ClearSlots(){
		c_CardEngine.m_Get().p_GetSlot(c_FacilitySlot.m_TRAINING_GROUND).p_SetCard2(null,true);
		c_CardEngine.m_Get().p_GetSlot(c_FacilitySlot.m_FITNESS_CENTRE).p_SetCard2(null,true);
		c_CardEngine.m_Get().p_GetSlot(c_FacilitySlot.m_YOUTH_ACADEMY).p_SetCard2(null,true);
		c_CardEngine.m_Get().p_GetSlot(c_FacilitySlot.m_SCOUT_OFFICE).p_SetCard2(null,true);
		c_CardEngine.m_Get().p_GetSlot(c_FacilitySlot.m_MEDICAL_UNIT).p_SetCard2(null,true);
		c_CardEngine.m_Get().p_GetSlot(c_FacilitySlot.m_REST).p_SetCard2(null,true);
	}
	public final int p_HitGadget(String name,String param){
		if(name.compareTo(m_s_btn_GenerateCard)==0){
			p_OnButtonGenerateCard(bb_numberparser.g_TryStrToInt(param));
		}
		return 0;
	}
	public final void p_OnButtonGenerateCard(int chosenSlot){
		// p_SetUp zeroes this tweak and a non-empty generation sets it to 1. An empty result
		// leaves it unchanged, so the player can try again.
		if(bb_generated.g_tStaff_GeneratedCoachingCard.p_Output()==0.0f){
			this.m_chosenSlot=chosenSlot;
			this.m_generatedCards=bb_gamestate.g_player.p_GenerateCoachingCard(this.m_chosenSlot,"staff");
			if(bb_std_lang.length(this.m_generatedCards)>0){
				bb_generated.g_tStaff_GeneratedCoachingCard.m_value=1.0f;
				bb_generated.g_tStaff_EnablePostMatchContinue.m_value=1.0f;
				// Only the chosen slot's cooldown is revalidated, with matchPlayed false, so
				// OnMatchPlayed is not applied.
				p_ValidateCooldown(false,this.m_chosenSlot);
			}
		}else{
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGERROR_ALREADYGENERATED",null,bb_empty.g_emptyString,1,null,0);
		}
	}
	/**
	 * Works in two passes. First every staff slot is marked unoccupied and its Coaching<i>Locked
	 * tweak is set to 1; then each hired coach other than ignored marks its current slot occupied
	 * and sets Coaching<j>Locked to 0. For example, with coaches only at 0 and 2, Coaching0 and
	 * Coaching2 end at 0. Coaching5 is always left unlocked.
	 */
	public final void p_SetFacilitiesOccupied(c_Person_Staff ignored){
		int i=0;
		int j=0;
		for(i=0;i<bb_std_lang.length(c_FacilitySlot.m_AllStaffSlots);i=i+1){
			String slotId=c_FacilitySlot.m_AllStaffSlots[i];
			p_SetFacilityOccupied(slotId,0);
			bb_generated.g_tcStaff.p_Set4("Coaching"+String.valueOf(i)+"Locked",1.0f);
		}
		for(j=0;j<5;j=j+1){
			c_Person_Staff staff=bb_gamestate.g_player.m_coach[j];
			// An empty coach seat, or the ignored coach, keeps the state set in the first pass.
			if(staff==null || staff==ignored){
			}else{
				String slotId2=staff.m_currentSlot;
				p_SetFacilityOccupied(slotId2,1);
				bb_generated.g_tcStaff.p_Set4("Coaching"+String.valueOf(j)+"Locked",0.0f);
			}
		}
		bb_generated.g_tcStaff.p_Set4("Coaching5Locked",0.0f);
	}
	public final void p_SetFacilityOccupied(String slotId,int occupied){
		// Both the hire button and the slot's root gadget carry the occupied var. Either may be
		// missing, hence the null checks.
		c_GGadget g=m_rootGadget.p_CreateDisposableSubGadget("HireStaffButton"+slotId,0,0);
		if(g!=null){
			g.p_Var("occupied").p_Set18(occupied);
		}
		g=m_rootGadget.p_CreateDisposableSubGadget("Root"+slotId,0,0);
		if(g!=null){
			g.p_Var("occupied").p_Set18(occupied);
		}
	}
	public final void p_SetFacilityStaffCard(String slotId,c_StaffCard card){
		// A locked slot keeps its card. Otherwise the card is placed, enabled and unlocked, and if
		// it has a staff member the slot shows that member's star colour and rating.
		if(c_CardEngine.m_Get().p_GetSlot(slotId).p_IsLocked()==false){
			c_CardSlotData assignedSlot=c_CardEngine.m_Get().p_SetSlotCard(slotId,card,bb_empty.g_emptyString);
			assignedSlot.p_SetEnabled(true);
			assignedSlot.p_SetLocked(false);
			c_Person_Staff staff=card.p_GetStaff();
			c_GGadget coachingSlot;
			if(staff!=null){
				coachingSlot=m_rootGadget.p_CreateDisposableSubGadget(slotId+"_CoachingSlot",0,0);
				if(coachingSlot!=null){
					c_GGadget ratingImage=coachingSlot.p_CreateDisposableSubGadget("RatingImage",0,0);
					ratingImage.p_SetElementImage(0,"Cell_Star"+String.valueOf(staff.p_GetCardColourId()));
					c_GGadget ratingText=coachingSlot.p_CreateDisposableSubGadget("RatingText",0,0);
					ratingText.p_SetText(c_TextLTR.m_LTR2(staff.p_GetStarRating()));
					coachingSlot.p_Show();
				}
			}
		}
	}
	public final void p_SetUp(c_GGadget rootGadget,boolean postMatch){
		this.m_rootGadget=rootGadget;
		bb_generated.g_tStaff_GeneratedCoachingCard.m_value=0.0f;
		bb_generated.g_tStaff_EnablePostMatchContinue.m_value=0.0f;
		this.m_generatedCards=new c_Card[0];
		this.m_chosenSlot=-1;
		// After a match, server time is requested before the cooldowns are validated with
		// matchPlayed true.
		if(postMatch!=false){
			bb_gamestate.g_RequestTimeFromServer();
		}
		p_UpdateSlots();
		p_ValidateCooldowns(postMatch);
	}
	public final void p_SetUpFacilitySlot(int facilityId,String slotId,boolean alwaysUnlocked){
		// A slot is unlocked when the player's level for that facility is above 0 or
		// alwaysUnlocked is set; a locked slot is also disabled.
		boolean isSlotUnlocked=(bb_gamestate.g_player.m_facilities[facilityId]>0)|(alwaysUnlocked!=false);
		c_CardSlotData slot=c_CardEngine.m_Get().p_GetSlot(slotId);
		slot.p_SetEnabled(isSlotUnlocked);
		slot.p_SetLocked(isSlotUnlocked==false);
		slot.p_SetFilter(c_CardFilters.m_STAFF);
		slot.p_SetCombinations(c_CardFilters.m_MANAGER+"|"+c_CardFilters.m_STAFFBOOST_SKILLSCOACH+"|"+c_CardFilters.m_STAFFBOOST_FITNESSCOACH+"|"+c_CardFilters.m_STAFFBOOST_YOUTHCOACH+"|"+c_CardFilters.m_STAFFBOOST_SCOUT+"|"+c_CardFilters.m_STAFFBOOST_PHYSIO);
	}
	public final void p_SetUpFacilitySlots(){
		// The ids index player.m_facilities, and only the training ground is always unlocked.
		p_SetUpFacilitySlot(6,c_FacilitySlot.m_TRAINING_GROUND,true);
		p_SetUpFacilitySlot(7,c_FacilitySlot.m_FITNESS_CENTRE,false);
		p_SetUpFacilitySlot(8,c_FacilitySlot.m_YOUTH_ACADEMY,false);
		p_SetUpFacilitySlot(11,c_FacilitySlot.m_SCOUT_OFFICE,false);
		p_SetUpFacilitySlot(9,c_FacilitySlot.m_MEDICAL_UNIT,false);
	}
	public final void p_SetUpStaffCards(){
		int i=0;
		for(i=0;i<5;i=i+1){
			if(bb_gamestate.g_player.m_coach[i]!=null){
				// Each hired coach in seats 0–4 gets a fresh card, placed in the slot recorded on
				// that staff member.
				c_StaffCard staffCard=new c_StaffCard().m_StaffCard_new(bb_gamestate.g_player.m_coach[i]);
				p_SetFacilityStaffCard(staffCard.p_GetStaff().m_currentSlot,staffCard);
			}
		}
	}
	public final void p_Update2(){
		int i=0;
		this.m_allOnCooldown=true;
		for(i=0;i<6;i=i+1){
			c_CoachingCooldown coachingCooldown=bb_gamestate.g_player.m_coachingCooldowns[i];
			coachingCooldown.p_UpdateStaffCooldownTweaks();
			if(coachingCooldown.p_IsOnCooldown()==false){
				// && binds tighter than ||, so slot 5 counts as usable on its own, while slots 0–4
				// need a built facility and a coach at the same index. For example, a ready slot 2
				// with no coach leaves m_allOnCooldown true.
				if(i==5 || bb_gamestate.g_player.m_facilities[c_FacilitySlot.m_GetFacilityId(c_FacilitySlot.m_AllStaffSlots[i])]>0 && bb_gamestate.g_player.m_coach[i]!=null){
					this.m_allOnCooldown=false;
				}
			}
		}
		// This method only raises the continue flag and never lowers it.
		if(this.m_allOnCooldown!=false){
			bb_generated.g_tStaff_EnablePostMatchContinue.m_value=1.0f;
		}
	}
	public final void p_UpdateSlots(){
		bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();
		p_ClearSlots();
		p_SetUpFacilitySlots();
		p_SetUpStaffCards();
		p_SetFacilitiesOccupied(null);
	}
	/**
	 * matchPlayed is true only on the post-match set-up path; card generation passes false.
	 */
	public final void p_ValidateCooldown(boolean matchPlayed,int i){
		c_CoachingCooldown coachingCooldown=bb_gamestate.g_player.m_coachingCooldowns[i];
		coachingCooldown.p_Validate();
		if(matchPlayed!=false){
			coachingCooldown.p_OnMatchPlayed();
		}
		coachingCooldown.p_InitStaffCooldownTweaks();
	}
	public final void p_ValidateCooldowns(boolean matchPlayed){
		int i=0;
		this.m_allOnCooldown=true;
		for(i=0;i<6;i=i+1){
			p_ValidateCooldown(matchPlayed,i);
			if(bb_gamestate.g_player.m_coachingCooldowns[i].p_IsOnCooldown()==false){
				if(i==5 || bb_gamestate.g_player.m_facilities[c_FacilitySlot.m_GetFacilityId(c_FacilitySlot.m_AllStaffSlots[i])]>0 && bb_gamestate.g_player.m_coach[i]!=null){
					this.m_allOnCooldown=false;
				}
			}
		}
		// The message and the continue flag fire only after a match, so a plain set-up where every
		// slot is cooling down shows nothing here.
		if((this.m_allOnCooldown!=false) && (matchPlayed!=false)){
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_COACHINGALLONCOOLDOWN",null,bb_empty.g_emptyString,1,null,0);
			bb_generated.g_tStaff_EnablePostMatchContinue.m_value=1.0f;
		}
	}
}
