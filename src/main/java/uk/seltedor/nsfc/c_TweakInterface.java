/*
 * Copies the manager's current game state (cash, star rating, squad figures, cards, facilities,
 * club relationships, sponsors, staff, prestige and board targets) into tweak values that other
 * code reads by category and key. The constructor leaves the cached m_twk_ fields null, so
 * m_TweakInterface_new must run before any Update method that writes through them. That call
 * points the fields at the objects held in bb_generated, so writes land on those same objects.
 * Other updates go through c_TweakValueFloat.m_Set, c_TweakValueString.m_Set, a category object,
 * or bb_generated globals directly. Methods taking updateProgressTweaks can also re-sync the
 * paired _Displayed and _Before values from the new value.
 */
package uk.seltedor.nsfc;

class c_TweakInterface  {
	c_TweakValueFloat m_twk_Buxs;
	c_TweakValueString m_twk_BuxsString;
	c_TweakValueFloat m_twk_StarRating;
	c_TweakValueFloat m_twk_StarLevel;
	c_TweakValueFloat m_twk_TeamEnergy;
	c_TweakValueFloat m_twk_TeamHappiness;
	c_TweakValueFloat m_twk_TeamStartersRating;
	c_TweakValueFloat m_twk_NumStaffCards;
	c_TweakValueFloat m_twk_NumManagerCards;
	c_TweakValueFloat m_twk_NumCoachingCards;
	c_TweakValueFloat m_twk_NumPhysioCards;
	c_TweakValueFloat m_twk_NumTeamTalkCards;
	
	/**
	 * Every cached reference starts null, so calling p_UpdateBuxTweaks, p_UpdateStarRatingTweaks,
	 * p_UpdateCardTweaks or p_UpdateTeamTweaks2 before m_TweakInterface_new throws a
	 * NullPointerException.
	 */
	c_TweakInterface() {	
		m_twk_Buxs=null;
		m_twk_BuxsString=null;
		m_twk_StarRating=null;
		m_twk_StarLevel=null;
		m_twk_TeamEnergy=null;
		m_twk_TeamHappiness=null;
		m_twk_TeamStartersRating=null;
		m_twk_NumStaffCards=null;
		m_twk_NumManagerCards=null;
		m_twk_NumCoachingCards=null;
		m_twk_NumPhysioCards=null;
		m_twk_NumTeamTalkCards=null;
	}
	/**
	 * Stores references to the bb_generated objects, not copies, so a later write to m_value
	 * through a field changes the object the global names; returns this so it can be chained after
	 * new.
	 */
	public final c_TweakInterface m_TweakInterface_new() {
		this.m_twk_Buxs=bb_generated.g_tPlayer_Buxs;
		this.m_twk_BuxsString=bb_generated.g_tPlayer_BuxsString;
		this.m_twk_StarRating=bb_generated.g_tPlayer_StarRating;
		this.m_twk_StarLevel=bb_generated.g_tPlayer_StarLevel;
		this.m_twk_TeamEnergy=bb_generated.g_tTeam_Energy;
		this.m_twk_TeamHappiness=bb_generated.g_tTeam_Happiness;
		this.m_twk_TeamStartersRating=bb_generated.g_tTeam_StartersRating;
		this.m_twk_NumStaffCards=bb_generated.g_tCards_NumStaffCards;
		this.m_twk_NumManagerCards=bb_generated.g_tCards_NumManagerCards;
		this.m_twk_NumCoachingCards=bb_generated.g_tCards_NumCoachingCards;
		this.m_twk_NumPhysioCards=bb_generated.g_tCards_NumPhysioCards;
		this.m_twk_NumTeamTalkCards=bb_generated.g_tCards_NumTeamTalkCards;
		return this;
	}
	/**
	 * Reads the float tweak cat/key through p_Output and writes that number to both key_Displayed
	 * and key_Before, so the two progress values match the current one. For example, if
	 * Club/BoardRelationship outputs 60, both BoardRelationship_Displayed and
	 * BoardRelationship_Before become 60.
	 */
	public final int p_ResetProgressTweak(String cat,String key) {
		p_SetProgressTweak(cat,key,(c_TweakValueFloat.m_Get(cat,key)).p_Output());
		return 0;
	}
	/**
	 * Writes six BoardTargets keys named from the 1-based slot i: i=2 gives Target2ID,
	 * Target2Desc, Target2Progress, Target2Target, Target2Reward and Target2Completed. Desc and
	 * Progress come from the two p_GetString5 variants, and Completed is stored as 1 or 0.
	 */
	public final int p_SetBoardTarget(int i,c_BoardTarget t) {
		c_TweakValueString.m_Set("BoardTargets","Target"+String.valueOf(i)+"ID",t.p_GetStringKey());
		c_TweakValueString.m_Set("BoardTargets","Target"+String.valueOf(i)+"Desc",t.p_GetString5(false));
		c_TweakValueString.m_Set("BoardTargets","Target"+String.valueOf(i)+"Progress",t.p_GetString5(true));
		c_TweakValueFloat.m_Set("BoardTargets","Target"+String.valueOf(i)+"Target",(float)(t.p_GetTargetNumForTweak()));
		c_TweakValueFloat.m_Set("BoardTargets","Target"+String.valueOf(i)+"Reward",(float)(t.m_reward));
		c_TweakValueFloat.m_Set("BoardTargets","Target"+String.valueOf(i)+"Completed",(float)((t.p_IsComplete2()?1:0)));
		return 0;
	}
	/**
	 * Stores the level as a float under Facilities, with "Level" appended to the facility name.
	 */
	public final int p_SetFacilityLevel(String name,int newLevel) {
		c_TweakValueFloat.m_Set("Facilities",name+"Level",(float)(newLevel));
		return 0;
	}
	/**
	 * Writes the same value to both suffixed keys; the base key itself is not written here.
	 */
	public final int p_SetProgressTweak(String cat,String key,float val) {
		
		c_TweakValueFloat.m_Set(cat,key+"_Displayed",val);
		c_TweakValueFloat.m_Set(cat,key+"_Before",val);
		return 0;
	}
	/**
	 * Publishes every board target, in list order, into slots 1, 2, 3 and so on, then writes the
	 * summary keys. TargetsExist is 1 when the list has entries and 0 when it is null or empty.
	 */
	public final int p_UpdateBoardTargetTweaks() {
		float tweakIndicator;
		int reward;
		c_BoardTarget t;
		int i;
		c_IDepEnumerator11 enumerator = null;
		// On a null or empty list only TargetsExist is written, so slot and summary keys from an
		// earlier call keep their old values.
		if(c_BoardTarget.m_glist==null || c_BoardTarget.m_glist.p_IsEmpty()) {
			tweakIndicator=0.0F;
		} else {
			reward=0;
			i=1;
			enumerator=c_BoardTarget.m_glist.p_ObjectEnumerator();
			while(enumerator.p_HasNext()) {
				t=enumerator.p_NextObject();
				p_SetBoardTarget(i,t);
				// Rewards are summed across all targets; for example, rewards 100, 200 and 50 fill
				// slots 1 to 3 and give TotalReward 350.
				reward=reward+t.m_reward;
				i=i+1;
			}
			// MatchesRemaining comes from the first target alone (index 0); the list is non-empty
			// on this branch, so p_Get6(0) has an element to read.
			c_TweakValueFloat.m_Set("BoardTargets","MatchesRemaining",(float)((c_BoardTarget.m_glist.p_Get6(0)).m_matchlimit));
			c_TweakValueFloat.m_Set("BoardTargets","TotalReward",(float)(reward));
			c_TweakValueFloat.m_Set("BoardTargets","CompletedCount",(float)(c_BoardTarget.m_CountCompleted()));
			tweakIndicator=1.0F;
		}
		c_TweakValueFloat.m_Set("BoardTargets","TargetsExist",tweakIndicator);
		return 0;
	}
	/**
	 * Stores the bank balance both as a number and as formatted text; the formatting call also
	 * receives the current Savings tweak value.
	 */
	public final void p_UpdateBuxTweaks() {
		this.m_twk_Buxs.m_value=(float)(bb_gamestate.g_player.m_bank);
		this.m_twk_BuxsString.m_value=bb_various.g_GetStringCash(bb_gamestate.g_player.m_bank,true,bb_generated.g_tPlayerSaved_Savings.m_value);
	}
	/**
	 * Counts cards in the manager-card list by type, and the resulting staff count goes only to
	 * the NumManagerCards tweak. NumStaffCards and NumCoachingCards are simply the sizes of the
	 * staff-boost and coaching lists.
	 */
	public final int p_UpdateCardTweaks() {
		int numStaffCards;
		int numPhysioCards;
		int numTeamTalkCards;
		int cardType;
		c_IDepEnumerator19 enumerator=null;
		numStaffCards=0;
		numPhysioCards=0;
		numTeamTalkCards=0;
		enumerator=bb_gamestate.g_player.m_list_managercards.p_ObjectEnumerator();
		while(enumerator.p_HasNext()) {
			cardType=enumerator.p_NextObject().m_cardtype;
			// 100 is a physio card; 101 is a team talk card and also counts as a manager card
			if(cardType==100) {
				numPhysioCards=numPhysioCards+1;
			} else if(cardType==102 || cardType==103 || cardType==104 || cardType==105) {
				// Types 102 to 105 count only toward the manager total, and any other type is
				// ignored. For example, types 100, 101, 103 and 999 give physio 1, team talk 1 and
				// manager 2.
				numStaffCards=numStaffCards+1;
			} else if(cardType==101) {
				numTeamTalkCards=numTeamTalkCards+1;
				numStaffCards=numStaffCards+1;
			}
		}
		this.m_twk_NumStaffCards.m_value=(float)(bb_gamestate.g_player.m_list_staffboostcards.p_Size());
		this.m_twk_NumManagerCards.m_value=(float)(numStaffCards);
		this.m_twk_NumPhysioCards.m_value=(float)(numPhysioCards);
		this.m_twk_NumCoachingCards.m_value=(float)(bb_gamestate.g_player.m_list_coachingcards.p_Size());
		this.m_twk_NumTeamTalkCards.m_value=(float)(numTeamTalkCards);
		return 0;
	}
	/**
	 * Writes the four relationship values and their text descriptions into the Club category, then
	 * logs the raw values. Only when updateProgressTweaks is true does it re-sync each
	 * relationship's _Displayed and _Before keys; that reset runs after the new values are set, so
	 * it picks them up.
	 */
	public final int p_UpdateClubTweaks(boolean updateProgressTweaks) {
		c_TweakCategory tcClub;
		tcClub=c_Tweaks.getCategory("Club");
		tcClub.p_Set4("BoardRelationship",bb_gamestate.g_player.m_relation_Board);
		tcClub.p_Set4("FansRelationship",bb_gamestate.g_player.m_relation_Fans);
		tcClub.p_Set4("PressRelationship",bb_gamestate.g_player.m_relation_Press);
		tcClub.p_Set4("SponsorRelationship",bb_gamestate.g_player.m_relation_Sponsor);
		bb_std_lang.print("----- Update club teaks -----");
		bb_std_lang.print("Board: "+String.valueOf(bb_gamestate.g_player.m_relation_Board));
		bb_std_lang.print("Fans: "+String.valueOf(bb_gamestate.g_player.m_relation_Fans));
		bb_std_lang.print("Press: "+String.valueOf(bb_gamestate.g_player.m_relation_Press));
		bb_std_lang.print("Sponsor: "+String.valueOf(bb_gamestate.g_player.m_relation_Sponsor));
		bb_std_lang.print("-----------------------------");
		tcClub.p_SetString("BoardRelationshipDesc",bb_gamestate.g_player.p_GetStringBoardRelationship());
		tcClub.p_SetString("FansRelationshipDesc",bb_gamestate.g_player.p_GetStringFanRelationship());
		tcClub.p_SetString("PressRelationshipDesc",bb_gamestate.g_player.p_GetStringPressRelationship());
		tcClub.p_SetString("SponsorRelationshipDesc",bb_gamestate.g_player.p_GetStringSponsorRelationship());
		if(updateProgressTweaks) {
			this.p_ResetProgressTweak("Club","BoardRelationship");
			this.p_ResetProgressTweak("Club","FansRelationship");
			this.p_ResetProgressTweak("Club","PressRelationship");
			this.p_ResetProgressTweak("Club","SponsorRelationship");
		}
		return 0;
	}
	/**
	 * The array index paired with each facility decides its shown level, and the pairs are not in
	 * ascending order (StandW 4, StandE 3, MedicalUnit 9, FitnessCentre 7, ScoutsOffice 11,
	 * ClubShop 10, YouthAcademy 8). Edit each pair individually rather than assuming a sequence.
	 */
	public final int p_UpdateFacilitiesTweaks() {
		this.p_SetFacilityLevel(FacilityRef.m_Pitch,bb_gamestate.g_player.m_facilities[0]);
		this.p_SetFacilityLevel(FacilityRef.m_StandN,bb_gamestate.g_player.m_facilities[1]);
		this.p_SetFacilityLevel(FacilityRef.m_StandS,bb_gamestate.g_player.m_facilities[2]);
		this.p_SetFacilityLevel(FacilityRef.m_StandW,bb_gamestate.g_player.m_facilities[4]);
		this.p_SetFacilityLevel(FacilityRef.m_StandE,bb_gamestate.g_player.m_facilities[3]);
		this.p_SetFacilityLevel(FacilityRef.m_Corners,bb_gamestate.g_player.m_facilities[5]);
		this.p_SetFacilityLevel(FacilityRef.m_TrainingGround,bb_gamestate.g_player.m_facilities[6]);
		this.p_SetFacilityLevel(FacilityRef.m_MedicalUnit,bb_gamestate.g_player.m_facilities[9]);
		this.p_SetFacilityLevel(FacilityRef.m_FitnessCentre,bb_gamestate.g_player.m_facilities[7]);
		this.p_SetFacilityLevel(FacilityRef.m_ScoutsOffice,bb_gamestate.g_player.m_facilities[11]);
		this.p_SetFacilityLevel(FacilityRef.m_ClubShop,bb_gamestate.g_player.m_facilities[10]);
		this.p_SetFacilityLevel(FacilityRef.m_YouthAcademy,bb_gamestate.g_player.m_facilities[8]);
		// The three seat colours are parsed from the club's stadium colour strings into the
		// existing colour objects of the bb_generated tweaks; c_TrafficController.m_dirty is set
		// only after all facility and colour writes.
		bb_generated.g_tStadiumCol_SeatCol1.m_col.p_SetFromString(bb_gamestate.g_player.m_myclub.p_GetStadiumColour(1),0,-1);
		bb_generated.g_tStadiumCol_SeatCol2.m_col.p_SetFromString(bb_gamestate.g_player.m_myclub.p_GetStadiumColour(2),0,-1);
		bb_generated.g_tStadiumCol_SeatCol3.m_col.p_SetFromString(bb_gamestate.g_player.m_myclub.p_GetStadiumColour(3),0,-1);
		c_TrafficController.m_dirty=true;
		return 0;
	}
	/**
	 * Updates team values with updateProgressTweaks false, so no progress keys are reset here.
	 * Club, staff, sponsor, prestige and board-target tweaks are not part of this bundle.
	 */
	public final int p_UpdateMainTweaks() {
		p_UpdatePlayerTweaks();
		p_UpdateTeamTweaks2(false);
		p_UpdateCardTweaks();
		p_UpdateFacilitiesTweaks();
		return 0;
	}
	public final int p_UpdatePlayerTweaks() {
		this.p_UpdateBuxTweaks();
		this.p_UpdateStarRatingTweaks();
		return 0;
	}
	/**
	 * Writes through bb_generated globals directly, so it does not depend on m_TweakInterface_new.
	 */
	public final void p_UpdatePrestigeTweaks() {
		bb_generated.g_tManager_PrestigeCount.m_value=(float)(bb_gamestate.g_player.p_GetPrestigeCount());
		bb_generated.g_tManager_PrestigeLevel.m_value=(float)(bb_gamestate.g_player.p_GetPrestigeLevel());
	}
	/**
	 * Sponsor slot i (1 to 3) reads m_mysponsors[i-1], so the array needs at least three entries.
	 * A null or invalid sponsor clears its slot: HasSponsor 0, empty name, zero amounts and Id -1.
	 */
	public final void p_UpdateSponsorTweaks() {
		int i;
		for(i=1;i<=3;i=i+1){
			c_Sponsor t_sponsor=bb_gamestate.g_player.m_mysponsors[i-1];
			if(t_sponsor!=null && t_sponsor.p_IsValid2()){
				bb_generated.g_tcClub.p_Set4("HasSponsor"+String.valueOf(i),1.0F);
				bb_generated.g_tcClub.p_SetString("Sponsor"+String.valueOf(i)+"Name",t_sponsor.p_GetName2());
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"WinBonus",(float)(t_sponsor.p_GetRealWinBonus()));
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"GoalBonus",(float)(t_sponsor.p_GetRealGoalBonus()));
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"Term",(float)(t_sponsor.m_term));
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"Id",(float)(t_sponsor.m_id));
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"Upfront",(float)(t_sponsor.m_upfrontpayment));
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"FanApproval",t_sponsor.p_GetFanApproval());
			}else{
				bb_generated.g_tcClub.p_Set4("HasSponsor"+String.valueOf(i),0.0F);
				bb_generated.g_tcClub.p_SetString("Sponsor"+String.valueOf(i)+"Name",bb_empty.g_emptyString);
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"WinBonus",0.0F);
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"GoalBonus",0.0F);
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"Term",0.0F);
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"Id",-1.0F);
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"Upfront",0.0F);
				bb_generated.g_tcClub.p_Set4("Sponsor"+String.valueOf(i)+"FanApproval",0.0F);
			}
		}
	}
	/**
	 * Sets staff happiness first, so the optional reset re-syncs the Staff/Happiness progress keys
	 * from the new value.
	 */
	public final int p_UpdateStaffTweaks(boolean updateProgressTweaks) {
		bb_generated.g_tStaff_Happiness.m_value=bb_gamestate.g_player.p_GetStaffHappiness();
		if(updateProgressTweaks) {
			this.p_ResetProgressTweak("Staff","Happiness");
		}
		return 0;
	}
	/**
	 * Both values come from the player's adjusted star getters, with the level cast to float.
	 */
	public final void p_UpdateStarRatingTweaks() {
		this.m_twk_StarRating.m_value=bb_gamestate.g_player.p_GetAdjustedStarRating();
		this.m_twk_StarLevel.m_value=(float)(bb_gamestate.g_player.p_GetAdjustedStarLevel());
	}
	/**
	 * Writes squad energy, happiness and starters rating, plus LowEnergyUpsell as 1 or 0, then
	 * logs them. When requested, it resets progress keys for Happiness and Energy only; the
	 * starters rating's keys are not reset here.
	 */
	public final int p_UpdateTeamTweaks2(boolean updateProgressTweaks) {
		this.m_twk_TeamEnergy.m_value=bb_gamestate.g_player.p_GetSquadEnergy(true);
		this.m_twk_TeamHappiness.m_value=bb_gamestate.g_player.p_GetSquadHappiness(true);
		this.m_twk_TeamStartersRating.m_value=bb_gamestate.g_player.p_GetSquadRating(true,true,false,false);
		bb_generated.g_tTeam_LowEnergyUpsell.m_value=(float)((bb_gamestate.g_player.p_LowEnergyUpsell()?1:0));
		bb_std_lang.print("----- Update team teaks -----");
		bb_std_lang.print("Energy: "+String.valueOf(this.m_twk_TeamEnergy.m_value));
		bb_std_lang.print("Happiness: "+String.valueOf(this.m_twk_TeamHappiness.m_value));
		bb_std_lang.print("Rating: "+String.valueOf(this.m_twk_TeamStartersRating.m_value));
		bb_std_lang.print("-----------------------------");
		if(updateProgressTweaks) {
			this.p_ResetProgressTweak("Team","Happiness");
			this.p_ResetProgressTweak("Team","Energy");
		}
		return 0;
	}
}
