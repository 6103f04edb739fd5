/*
 * Sells staff members as in-app purchases. p_LoadTweaks reads the product's settings from the
 * "StaffIAP" tweak category, using keys made from the product uid plus a suffix: SKU, rating
 * chances, age range, contract range and the consumable flag. canConsume runs its checks once per
 * career. It returns true only when a cached staff member exists for the uid; otherwise it queues
 * an assistant message, and only the "facility available" message carries a consume callback.
 * p_AwardProduct builds the staff member from that cache or from the fallback pickers, then passes
 * it to negotiation acceptance. m_careerKey links the two: canConsume sets it and p_AwardProduct
 * clears it.
 */
package uk.seltedor.nsfc;

class c_ProductHardStaff extends ProductHard
{
	/**
	 * Set only when p_LoadRating applied at least one valid tag/value pair; both strength pickers
	 * return -1 without touching m_apprChance while this is false.
	 */
	boolean m_hasRatingSet=false;
	c_AppropriateChance m_apprChance=null;
	
	/**
	 * -1 means unset; the age and contract pickers use a range only when both of its ends are set.
	 */
	int m_minAge=-1;
	int m_maxAge=-1;
	int m_minContract=-1;
	int m_maxContract=-1;
	/**
	 * Default contract length, returned when no contract range is loaded; both contract pickers
	 * overwrite it once a range exists.
	 */
	int m_contractDuration=40;
	/**
	 * Career for which canConsume last ran its checks; p_AwardProduct sets it back to -1 so the
	 * next call checks again.
	 */
	int m_careerKey=-1;
	
	public c_ProductHardStaff()
	{
	}
	
	//***** Constructor *****
	
	public final c_ProductHardStaff m_ProductHardStaff_new(String t_uid)
	{
		super.m_ProductHard_new(t_uid);
		return this;
	}
	
	@Override
	public final void p_DebugPrintProduct()
	{
		super.p_DebugPrintProduct();
	}
	
	@Override
	public final c_GGadget p_GenerateStoreGadget(String t_shell, int t_flags)
	{
		// Staff products have no store gadget
		SavedProductInfo.m_HasReachedPurchaseCount(this);
		return null;
	}
	
	public final void p_LoadTweaks()
	{
		// Every key is the uid plus a suffix, so a uid of "skill1" reads "skill1_Sku",
		// "skill1_Rating" and so on.
		c_TweakCategory twkCat=c_Tweaks.getCategory("StaffIAP");
		setSku(c_ProductHelper.m_GetTweakString(twkCat,p_GetUId()+"_Sku",""));
		p_LoadRating(twkCat);
		p_LoadAge(twkCat);
		p_LoadContract(twkCat);
		// A missing tweak defaults to 1, so staff products are consumable unless a tweak says
		// otherwise.
		setConsumable(c_ProductHelper.m_GetTweakInt(twkCat,p_GetUId()+"_Consumable",1));
	}
	
	public final void p_LoadContract(c_TweakCategory t_twkCat)
	{
		// Expects tag/value pairs split by ';', e.g. "MinVal;12;MaxVal;40", which gives min 12 and
		// max 40. An empty or missing tweak returns at once and keeps any earlier values.
		String contract_s=c_ProductHelper.m_GetTweakString(t_twkCat,p_GetUId()+"_Contract","");
		if(contract_s.compareTo("")==0){
			return;
		}
		String[] parts=bb_std_lang.split(contract_s,";");
		// The range resets only when a string is present, so a tweak that sets only MinVal leaves
		// max at -1 and the range counts as unset.
		m_minContract=-1;
		m_maxContract=-1;
		int i=0;
		while(i<bb_std_lang.length(parts)){
			String opt=parts[i];
			// Unknown tokens advance one step. A tag in last place with no value returns, keeping
			// what was parsed so far. A non-numeric value makes Integer.parseInt throw.
			if(opt.compareTo("MinVal")==0){
				if(i+1<bb_std_lang.length(parts)){
					m_minContract=Integer.parseInt(parts[i+1].trim());
				}else{
					return;
				}
				// Skips the value token that was just consumed.
				i+=1;
			}else{
				if(opt.compareTo("MaxVal")==0){
					if(i+1<bb_std_lang.length(parts)){
						m_maxContract=Integer.parseInt(parts[i+1].trim());
					}else{
						return;
					}
					i+=1;
				}
			}
			i+=1;
		}
	}
	
	public final void p_LoadAge(c_TweakCategory t_twkCat)
	{
		// Same "MinVal;n;MaxVal;n" format and parsing rules as p_LoadContract, read from the
		// "_Age" key.
		String productAge_s=c_ProductHelper.m_GetTweakString(t_twkCat,p_GetUId()+"_Age","");
		if(productAge_s.compareTo("")==0){
			return;
		}
		String[] parts=bb_std_lang.split(productAge_s,";");
		m_minAge=-1;
		m_maxAge=-1;
		int i=0;
		while(i<bb_std_lang.length(parts)){
			String opt=parts[i];
			if(opt.compareTo("MinVal")==0){
				if(i+1<bb_std_lang.length(parts)){
					m_minAge=Integer.parseInt(parts[i+1].trim());
				}else{
					return;
				}
				i+=1;
			}else{
				if(opt.compareTo("MaxVal")==0){
					if(i+1<bb_std_lang.length(parts)){
						m_maxAge=Integer.parseInt(parts[i+1].trim());
					}else{
						return;
					}
					i+=1;
				}
			}
			i+=1;
		}
	}
	
	/**
	 * Maps the uid prefix to the staff type index used for m_AllStaffSlots and m_coach: skill 0,
	 * fitness 1, youth 2, scout 3, physio 4. Any other prefix gives 0.
	 */
	public final int p_UIdToStaffType()
	{
		int staffType=0;
		String productId=p_GetUId();
		if(productId.startsWith("skill")){
			staffType=0;
		}else{
			if(productId.startsWith("fitness")){
				staffType=1;
			}else{
				if(productId.startsWith("youth")){
					staffType=2;
				}else{
					if(productId.startsWith("physio")){
						staffType=4;
					}else{
						if(productId.startsWith("scout")){
							staffType=3;
						}else{
							staffType=0;
						}
					}
				}
			}
		}
		return staffType;
	}
	
	@Override
	public final boolean canConsume()
	{
		// Returns true only when a cached staff member exists for this uid. Every other path
		// queues at most one assistant message and returns false.
		if(super.canConsume()){
			if(c_FTUE.m_Get().p_IsEnabled()){
				return false;
			}
			// Already handled for this career
			if(m_careerKey==c_TPlayer.m_careerKey){
				return false;
			}
			// Recorded before the cache check, so any later call in the same career returns false
			// until p_AwardProduct resets it.
			m_careerKey=c_TPlayer.m_careerKey;
			if(c_TPlayer.m_iapStaffCache.p_Get(p_GetUId())!=null){
				return true;
			}
			int staffType=p_UIdToStaffType();
			int facilityId=c_FacilitySlot.m_GetFacilityId(c_FacilitySlot.m_AllStaffSlots[staffType]);
			if(bb_gamestate.g_player.m_coach[staffType]!=null){
				// A coach already fills this staff slot, so the player is told and nothing is
				// offered.
				c_TScreen_Home.m_messageQueue.p_Push72(new c_MessageScreenData().m_MessageScreenData_new(null,c_Messages.m_CreateSimpleMessage("",c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_STAFFIAP_COACHINPOSITION",new String[]{"$stafftype",c_Person.m_GetStringStaffType(staffType,true,bb_class_locale.g_LLCODE_NONE)}),bb_gamestate.g_assistant,null),1,1));
			}else{
				// Facility level 0 is treated as not owned.
				if(bb_gamestate.g_player.m_facilities[facilityId]==0){
					c_TScreen_Home.m_messageQueue.p_Push72(new c_MessageScreenData().m_MessageScreenData_new(null,c_Messages.m_CreateSimpleMessage("",c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_STAFFIAP_DONTHAVEFACILITY",new String[]{"$facility",bb_various.g_GetStringFacility(facilityId,true)}),bb_gamestate.g_assistant,null),1,1));
				}else{
					// Only this message carries a CallFuncConsumeProduct for this product, and it
					// is pushed with 3 rather than 1 as its last argument.
					c_TScreen_Home.m_messageQueue.p_Push72(new c_MessageScreenData().m_MessageScreenData_new(new CallFuncConsumeProduct().callFuncConsumeProductNew(this),c_Messages.m_CreateSimpleMessage("","MSGINSTANT_ASSISTANT_STAFFIAP_CONSUME",bb_gamestate.g_assistant,null),1,3));
				}
			}
		}
		return false;
	}
	
	@Override
	public final void p_AwardProduct()
	{
		c_Person_Staff newStaffMember;
		bb_lang.g_DebugPrint("ProductHardStaff award "+p_GetUId());
		c_StaffIAPCache cache=c_TPlayer.m_iapStaffCache.p_Get(p_GetUId());
		if(cache!=null){
			// The cache entry is removed after use so a later award does not reuse the same staff
			// member.
			newStaffMember=c_Person_Staff.m_GenerateStaffMemberFromIAPCache(p_UIdToStaffType(),cache);
			c_TPlayer.m_iapStaffCache.p_Remove2(p_GetUId());
		}else{
			// No cached staff member: generate one from the fallback values
			int age=p_PickIAPStaffAge_Fallback();
			int rating=p_PickIAPStaffStrength_Fallback();
			// Generates within ±4 of the picked rating, e.g. rating 60 gives 56 to 64.
			newStaffMember=c_Person_Staff.m_GenerateStaffMember(p_UIdToStaffType(),rating-4,rating+4);
			newStaffMember.m_uid=p_GetUId();
			newStaffMember.m_sku=getSku();
			if(age!=-1){
				newStaffMember.m_startage=age;
			}
			// Runs after m_startage may have changed, so the stored age reflects the overridden
			// start age.
			newStaffMember.m_storedage=newStaffMember.p_GetAge();
			newStaffMember.m_contract=p_PickIAPStaffContract_Fallback();
		}
		AnalyticsHelper.getInstance().purchasedIAPStaff(getSku(),newStaffMember.p_GetCardColourId(),newStaffMember.p_GetAge(),newStaffMember.m_contract);
		// Clears the career guard so a repeat purchase of this product is checked again.
		m_careerKey=-1;
		c_NegotiationController.m_demands=0;
		// The contract length reaches negotiation through m_matches. It must be read here, before
		// the staff member's own m_contract is zeroed on the next lines.
		c_NegotiationController.m_matches=newStaffMember.m_contract;
		newStaffMember.m_isIAP=true;
		newStaffMember.m_contract=0;
		CallFuncNegotiationAgreed.staticOnAccept(newStaffMember,"",0);
		c_TScreen_StaffHireList.m_RefreshAvailableStaff(true);
		c_DynamicOverlayLayers.m_CloseAllScreens(false);
		c_TScreen_Staff.m_SetUpScreen(false,null);
	}
	
	public final int p_PickIAPStaffContract()
	{
		// Draws a random length between the two bounds and keeps it in m_contractDuration, so it
		// is also what the fallback returns later if the range becomes unset.
		if(m_minContract!=-1 && m_maxContract!=-1){
			m_contractDuration=bb_various.g_MyRand2(m_minContract,m_maxContract);
		}
		return m_contractDuration;
	}
	
	public final int p_PickIAPStaffContract_Fallback()
	{
		// Deterministic: picks the top of the range, e.g. 12..40 gives 40, and also stores it.
		if(m_minContract!=-1 && m_maxContract!=-1){
			m_contractDuration=m_maxContract;
			return m_maxContract;
		}
		return m_contractDuration;
	}
	
	public final int p_PickIAPStaffStrength_Fallback()
	{
		if(!m_hasRatingSet){
			return -1;
		}
		// Uses the fallback generator without calling p_StartGeneration first, unlike
		// p_PickIAPStaffStrength.
		return c_AppropriateLevel.m_CrateRatingToAvgSkillValue(m_apprChance.p_GenerateRandomRating_Fallback());
	}
	
	public final int p_PickIAPStaffAge_Fallback()
	{
		if(m_minAge!=-1 && m_maxAge!=-1){
			// Gives the maximum age minus the year before the current game year, e.g. max 30 in
			// year 50 gives 30 - 49 = -19; this is the value p_AwardProduct stores as m_startage.
			return m_maxAge-(bb_gamestate.g_player.m_date.p_GetYear()-1);
		}
		return -1;
	}
	
	public final int p_PickIAPStaffAge()
	{
		if(m_minAge!=-1 && m_maxAge!=-1){
			// Random age within the range, then shifted by the same year-based offset as the
			// fallback.
			int age=bb_various.g_MyRand2(m_minAge,m_maxAge);
			int creationYear=bb_gamestate.g_player.m_date.p_GetYear()-1;
			return age-creationYear;
		}
		return -1;
	}
	
	public final int p_PickIAPStaffStrength()
	{
		if(!m_hasRatingSet){
			return -1;
		}
		// Generation is started before each draw.
		m_apprChance.p_StartGeneration();
		return c_AppropriateLevel.m_CrateRatingToAvgSkillValue(m_apprChance.p_GenerateRandomRating());
	}
	
	public final void p_LoadRating(c_TweakCategory t_twkCat)
	{
		// Reset first, so a reload with an empty tweak clears the rating even though any old
		// m_apprChance object stays.
		m_hasRatingSet=false;
		String productRating_s=c_ProductHelper.m_GetTweakString(t_twkCat,p_GetUId()+"_Rating","");
		if(productRating_s.compareTo("")==0){
			return;
		}
		m_apprChance=new c_AppropriateChance().m_AppropriateChance_new();
		String[] parts=bb_std_lang.split(productRating_s,";");
		int i=0;
		while(i<bb_std_lang.length(parts)){
			String opt=parts[i];
			// p_ValidTag decides which tokens are tags. Each tag passes its value and the full
			// tweak string to the chance object; untagged tokens advance one step, and a tag in
			// last place with no value ends parsing.
			if(m_apprChance.p_ValidTag(opt)){
				if(i+1<bb_std_lang.length(parts)){
					m_apprChance.p_SetAppropriateChance(opt,parts[i+1],productRating_s);
					m_hasRatingSet=true;
				}else{
					return;
				}
				i+=1;
			}
			i+=1;
		}
	}
}
