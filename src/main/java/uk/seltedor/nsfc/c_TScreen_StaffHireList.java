/*
 * Keeps five cached lists of hireable staff candidates in static fields (skill coaches, fitness
 * coaches, youth coaches, scouts, physios) and shows the one for the selected tab in the hire
 * screen's list controller. m_SetUpScreen activates the screen, builds a fresh, empty controller
 * and calls m_RefreshAvailableStaff. That method regenerates any list that is missing, short or
 * forced, sorts all five, and marks the last entries of regenerated lists as store products. It
 * then copies the current tab's list into the controller. Hiring removes the candidate from every
 * list, so its list drops below seven and is rebuilt on the next refresh.
 */
package uk.seltedor.nsfc;

class c_TScreen_StaffHireList {

	static c_TScreen m_screen;
	static c_BaseStaffListController m_hireList;
    /**
     * Gadget names matched in m_HitGadget; they must be non-null by then, since String.compareTo
     * throws on a null argument.
     */
    static String m_s_btn_Back;
    static String m_s_btn_Tab;


    //STATIC LISTS
	static c_ArrayList33 m_list_skillcoaches;
	static c_ArrayList33 m_list_fitnesscoaches;
	static c_ArrayList33 m_list_youthcoaches;
	static c_ArrayList33 m_list_scouts;
	static c_ArrayList33 m_list_physios;

	/**
	 * Set only when the matching list is regenerated and cleared at the end of
	 * m_RefreshAvailableStaff, so product slots are reassigned only on freshly generated lists and
	 * stay put on reused ones.
	 */
	static boolean m_refreshIAP_skillcoaches;
	static boolean m_refreshIAP_fitnesscoaches;
	static boolean m_refreshIAP_youthcoaches;
	static boolean m_refreshIAP_scouts;
	static boolean m_refreshIAP_physios;

    /**
     * Strips any product data from every entry of t_staffList, then turns up to N entries into
     * purchasable staff, with N read from the "<type>_PurchaseCount" tweak and capped at the list
     * size. Always returns 0.
     */
    public static int m_SetTopStaffAsIAPS( c_ArrayList33 t_staffList, String t_staffType ){
    	
    	int t_productLevelCount = 0;
    	c_TweakValueFloat t_iapCountTwk = c_TweakValueFloat.m_Get("StaffIAP", t_staffType+"_PurchaseCount" );    	
    	t_productLevelCount = (int)t_iapCountTwk.m_value;    	
    	// Capping keeps the index in the assignment loop from going below zero; a tweak of 0 or
    	// less assigns nothing.
    	if (t_staffList.p_Size() < t_productLevelCount)t_productLevelCount = t_staffList.p_Size();
    	
    	// Clearing all entries first means no entry from an earlier assignment keeps a stale sku
    	// or uid.
    	for (int t_i = 0; t_i < t_staffList.p_Size(); t_i++){    		
    		t_staffList.p_Get6(t_i).m_sku = "";    		
    		t_staffList.p_Get6(t_i).m_uid = "";    		
    		t_staffList.p_Get6(t_i).m_isIAP = false;
    	}
    	
    	
    	// Product uids are numbered from 1 ("<type>_1", "<type>_2", ...) while slots are filled
    	// from the end of the list: with 7 staff and N = 2, "<type>_1" goes to index 6 and
    	// "<type>_2" to index 5.
    	for (int t_iPCount = 0; t_iPCount < t_productLevelCount;t_iPCount++)
    	{
    		int t_iPC = t_iPCount+1;
    		String t_pUid = t_staffType+"_"+t_iPC;
    		c_Product t_product = c_Store.m_Inst2().p_GetProduct( t_pUid );
    		// A missing product, or one that is not a c_ProductHardStaff, leaves its slot as an
    		// ordinary candidate.
    		if (t_product != null ){
    			
    			Class<c_ProductHardStaff> c = c_ProductHardStaff.class;
    			c_ProductHardStaff t_productStaff = bb_std_lang.as( c , t_product );    				
    			if (t_productStaff != null){
    				c_Person_Staff staff = t_staffList.p_Get6(t_staffList.p_Size() - t_iPCount -1);	
    				staff.m_uid = t_pUid;
    				staff.m_sku = t_productStaff.getSku();
    				staff.m_isIAP = true;

    				int t_Strength = t_productStaff.p_PickIAPStaffStrength();
    				// -1 means no strength override; otherwise the strength range is the picked
    				// value plus or minus 4, so 60 gives 56 to 64.
    				if ( t_Strength != -1 ) staff.p_SetStrength(t_Strength-4, t_Strength+4);

    				
    				int t_Age = t_productStaff.p_PickIAPStaffAge();
    				if ( t_Age != -1 ) staff.m_startage = t_Age;
    				
    				staff.m_contract = t_productStaff.p_PickIAPStaffContract();
    			}
    		}
    			
    	}    	
    	
    	return 0;
    }

	/**
	 * Applies m_SetTopStaffAsIAPS to each staff type named in the "StaffTypes" tweak, but only
	 * when offering staff for purchase is switched on, the FTUE is not enabled, and that type's
	 * list was just regenerated. Always returns 0.
	 */
	public static int m_SetTopStaffAsIAPS2(){

		c_SocialHub.m_Instance2().p_GetProductsDescription();

		// Only an exact value of 1.0 enables the offer; any other value disables it.
		int t_offerStaffAsIAPS = c_TweakValueFloat.m_Get("StaffIAP", "OfferStaffAsIAP").m_value == 1.0f ? 1 : 0;		
	
		if (c_FTUE.m_Get().p_IsEnabled()) t_offerStaffAsIAPS = 0;
		
		if (t_offerStaffAsIAPS == 0) return 0;
		
		c_StringMap18 t_listmap = new c_StringMap18().m_StringMap_new();
		t_listmap.p_Set54("skillcoaches", m_list_skillcoaches);
		t_listmap.p_Set54("fitnesscoaches", m_list_fitnesscoaches);
		t_listmap.p_Set54("youthcoaches", m_list_youthcoaches);
		t_listmap.p_Set54("scouts", m_list_scouts);
		t_listmap.p_Set54("physios", m_list_physios);
		
		// Copies the flag values as they are now, so this must run before m_RefreshAvailableStaff
		// clears the flags.
		c_StringMap19 t_refreshIAPSMap = new c_StringMap19().m_StringMap_new();
		t_refreshIAPSMap.p_Set55("skillcoaches", m_refreshIAP_skillcoaches);
		t_refreshIAPSMap.p_Set55("fitnesscoaches", m_refreshIAP_fitnesscoaches);
		t_refreshIAPSMap.p_Set55("youthcoaches", m_refreshIAP_youthcoaches);
		t_refreshIAPSMap.p_Set55("scouts", m_refreshIAP_scouts);
		t_refreshIAPSMap.p_Set55("physios", m_refreshIAP_physios);

		c_TweakValueString t_IAPSStaffTypesTwk = c_TweakValueString.m_Get("StaffIAP", "StaffTypes");		
		// The tweak holds type names separated by "|", such as "scouts|physios". Names missing
		// from either map are skipped.
		String[] t_staffTypes = bb_std_lang.split(t_IAPSStaffTypesTwk.p_OutputString(),"|");
		for (String t_staffType : t_staffTypes){
			if (t_listmap.p_Contains(t_staffType) && t_refreshIAPSMap.p_Contains(t_staffType)){
				boolean t_refresh = t_refreshIAPSMap.p_Get(t_staffType);
				if (t_refresh) m_SetTopStaffAsIAPS(t_listmap.p_Get(t_staffType), t_staffType);
			}
		}
		
		return 0;
	}

	
	
	/**
	 * Replaces the controller's rows with the cached list for the current tab. Tabs 1 to 5 follow
	 * the staff type order used by m_GetList (0 to 4); any other tab leaves the table empty.
	 */
	public static void m_RefreshStaffHireList(){

		if (m_hireList != null){
			if ( m_hireList.m_staff != null ){
				
				m_hireList.m_staff.p_Clear();

				int t_tab = c_UIScreen_StaffHireList.m_GetCurrentTab();

				if (t_tab == 1){
					m_hireList.m_staff.p_AddAll10(m_list_skillcoaches);
				}else if(t_tab == 2){
					m_hireList.m_staff.p_AddAll10(m_list_fitnesscoaches);
				}else if(t_tab == 3){
					m_hireList.m_staff.p_AddAll10(m_list_youthcoaches);
				}else if(t_tab == 4){
					m_hireList.m_staff.p_AddAll10(m_list_scouts);
				}else if(t_tab == 5){
					m_hireList.m_staff.p_AddAll10(m_list_physios);
				}

				// Stores the zero-based staff type as the filter, so tab 3 (youth coaches) gives
				// filter 2.
				m_hireList.m_twk_Filter.m_value = t_tab-1;
				m_hireList.p_UpdateTable2();
			}
		}
	}

	/**
	 * Rebuilds stale candidate lists around the squad's level, then reapplies product slots and
	 * redraws the visible list. Passing true regenerates all five lists.
	 */
	public static void m_RefreshAvailableStaff( boolean t_forcereset ){
		
		bb_std_lang.print("player.GetAdjustedStarLevel() = "+String.valueOf(bb_gamestate.g_player.p_GetAdjustedStarLevel()));
		bb_std_lang.print("player.GetRawStarLevel() = "+String.valueOf(bb_gamestate.g_player.p_GetRawStarLevel()));
		bb_std_lang.print("player.GetSquadRating() = "+String.valueOf(bb_gamestate.g_player.p_GetSquadRating(false,false,false,false)));
		bb_std_lang.print("player.GetSquadAveragePotential() = "+String.valueOf(bb_gamestate.g_player.p_GetSquadAveragePotential()));

		float t_averageSquadOvr = bb_gamestate.g_player.p_GetSquadRating(false,false,false,false);
		float t_averageSquadPotOvr = bb_gamestate.g_player.p_GetSquadAveragePotential();
		// The target is the mean of squad rating and potential. With rating 60 and potential 70
		// the mean is 65, so candidates span 61 to 69 after truncation to int.
		float t_averageOvr = (t_averageSquadOvr + t_averageSquadPotOvr)/2.0f;
		float t_ovrRange = 4.0f;
		float t_lowerOvrBoundStaff = 0;
		float t_upperOvrBoundStaff = t_averageOvr + t_ovrRange;

		
		// Regenerates on null, on fewer than 7 entries (after a hire has removed one), or when
		// forced; otherwise the existing candidates are kept.
		if ( m_list_skillcoaches == null || m_list_skillcoaches.p_Size() < 7 || t_forcereset ){
			m_list_skillcoaches = c_Person_Staff.m_GetList(7, 0, (int)(t_averageOvr-t_ovrRange), (int)t_upperOvrBoundStaff, 0);
			m_refreshIAP_skillcoaches = true;
		} 
		
		if ( m_list_fitnesscoaches == null || m_list_fitnesscoaches.p_Size() < 7 || t_forcereset ){
			m_list_fitnesscoaches = c_Person_Staff.m_GetList(7, 1, (int)(t_averageOvr-t_ovrRange), (int)t_upperOvrBoundStaff, 0);
			m_refreshIAP_fitnesscoaches = true;
		}
		
		if ( m_list_youthcoaches == null || m_list_youthcoaches.p_Size() < 7 || t_forcereset ){
			t_lowerOvrBoundStaff = t_averageOvr-t_ovrRange;
			// Until the player holds this achievement, the lower bound drops to 0 so weaker and
			// cheaper candidates can appear. The same rule applies to scouts and physios below.
			if (!c_AchievementManager.m_GetInstance().hasAchievement("HireYouthCoach")){
				bb_std_lang.print("Forcing lower bound of youth coaches to 0");
				t_lowerOvrBoundStaff=0;
			}
			m_list_youthcoaches = c_Person_Staff.m_GetList(7, 2, (int)(t_lowerOvrBoundStaff), (int)t_upperOvrBoundStaff, 0);
			m_refreshIAP_youthcoaches = true;
		}
		
		if ( m_list_scouts == null || m_list_scouts.p_Size() < 7 || t_forcereset ){
			t_lowerOvrBoundStaff = t_averageOvr-t_ovrRange;
			if (!c_AchievementManager.m_GetInstance().hasAchievement("HireScout")){
				bb_std_lang.print("Forcing lower bound of scouts to 0");
				t_lowerOvrBoundStaff=0;
			}
			m_list_scouts = c_Person_Staff.m_GetList(7, 3, (int)(t_lowerOvrBoundStaff), (int)t_upperOvrBoundStaff, 0);
			m_refreshIAP_scouts = true;
		}
		
		if ( m_list_physios == null || m_list_physios.p_Size() < 7 || t_forcereset ){
			t_lowerOvrBoundStaff = t_averageOvr-t_ovrRange;
			if (!c_AchievementManager.m_GetInstance().hasAchievement("HirePhysio")){
				bb_std_lang.print("Forcing lower bound of physios to 0");
				t_lowerOvrBoundStaff=0;
			}
			m_list_physios = c_Person_Staff.m_GetList(7, 4, (int)(t_lowerOvrBoundStaff), (int)t_upperOvrBoundStaff, 0);
			m_refreshIAP_physios = true;
		}			
		
		// m_sortby is shared static state read by the comparison, so it must be set before
		// sorting. Sorting must also come before m_SetTopStaffAsIAPS2, because product slots are
		// chosen by position from the end of each list.
		c_Person_Staff.m_sortby = 10;		
		m_list_skillcoaches.p_Sort2(false, null);
		m_list_fitnesscoaches.p_Sort2(false, null);
		m_list_youthcoaches.p_Sort2(false, null);
		m_list_scouts.p_Sort2(false, null);
		m_list_physios.p_Sort2(false, null);
		
		m_SetTopStaffAsIAPS2();
		
		m_refreshIAP_skillcoaches = false;
		m_refreshIAP_fitnesscoaches = false;
		m_refreshIAP_youthcoaches = false;
		m_refreshIAP_scouts = false;
		m_refreshIAP_physios = false;
		
		// Runs last so the table shows the lists with their product markings in place.
		m_RefreshStaffHireList();		
	}
	
	public static void m_OnButtonBack()
	{
    	c_TScreen.m_SetActive("", "", false, 1, new c_Transition_SideMenu_Pop().m_Transition_SideMenu_Pop_new());
	}
	
	/**
	 * Tries all five lists, since the caller need not know which one holds the person. Every list
	 * must be non-null, which holds once m_RefreshAvailableStaff has run.
	 */
	public static void m_RemoveCandidate( c_Person_Staff t_p )
	{
		m_list_skillcoaches.p_Remove16(t_p);
		m_list_fitnesscoaches.p_Remove16(t_p);
		m_list_youthcoaches.p_Remove16(t_p);
		m_list_scouts.p_Remove16(t_p);
		m_list_physios.p_Remove16(t_p);
	}
	
	/**
	 * Leaves the hire screen, drops the hired person from the candidates and refreshes the staff
	 * screen.
	 */
	public static void m_OnStaffHired( c_Person_Staff t_p )
	{
		m_OnButtonBack();
		m_RemoveCandidate(t_p);
		c_TScreen_Staff.m_Refresh();
		//if profile was opened from this screen we must update the return screen!
		c_TScreen_ProfileStaff.m_returntoscreen = "staff";
	}

	public static void m_HighlightStaff( c_Person_Staff t_pstaff ){
	    if (m_hireList != null)
	    {
			int t_pstaffIdx = 1;
			t_pstaffIdx = m_hireList.m_staff.p_IndexOf4(t_pstaff);
			// The index is zero-based, but the posted message name is one-based: a row at index 2
			// posts "profilestaff.highlightStaff3".
			t_pstaffIdx += 1; 
		    Post.send( "profilestaff.highlightStaff"+String.valueOf(t_pstaffIdx), "" );
	    }		
	}

	public static int m_CreateScreen()
	{
		//Create screen using the UILoader (with the given ID)
		m_screen = c_TScreen.m_CreateScreen("staffhirelist","");
		return 0;
	}
	
	/**
	 * t_stafftype is zero-based and becomes tab t_stafftype+1. Each call makes a new controller
	 * with an empty list, and m_RefreshAvailableStaff then fills it from the cached lists.
	 */
	public static int m_SetUpScreen( c_Transition_Base t_transition ,int t_stafftype)
	{
		if ( m_screen == null ) m_CreateScreen();
		
		//Display the loaded screen (with the given ID)
		c_TScreen.m_SetActive("staffhirelist","", true, 0, t_transition);
	
		//init top tabs
		c_UIScreen_StaffHireList.m_SetCurrentTab(t_stafftype+1);
				
		//setup list
		m_hireList = new c_BaseStaffListController().m_BaseStaffListController_new();
		c_ArrayList33 t_list = new c_ArrayList33().m_ArrayList_new();
		m_hireList.p_Init6("StaffHireList", t_list, "StaffHireList", true, "GameScreen");

		
		// false keeps existing candidates, so reopening the screen shows the same people unless a
		// list is short.
		m_RefreshAvailableStaff(false);
		return 0;
	} 
	
	/**
	 * Sets up the staff screen first when it is not current, so going back from the hire list
	 * returns to it.
	 */
	public static void m_GoToHireStaff( int t_staffType,c_Transition_Base t_transition )
	{
		//set up the staff screen first unless it is already the current one
		if (c_GShell.m_GetCurrent2().name.compareTo("staff") != 0) c_TScreen_Staff.m_SetUpScreen(false,null);
		m_SetUpScreen(t_transition,t_staffType);
	}	

	public static void m_OnButtonTab(){		
		m_RefreshStaffHireList();
	}		

	
	public static int m_HitGadget( String t_name, String t_param )
	{
		if (t_name.compareTo(m_s_btn_Back)==0) m_OnButtonBack();
		else if (t_name.compareTo(m_s_btn_Tab)==0) m_OnButtonTab();
		else{
		   // Names other than Back and Tab go to the list controller, and only once m_SetUpScreen
		   // has created it. Always returns 0.
		   if (m_hireList != null)
	       {
		       m_hireList.p_HitGadget2("staffhirelist",t_name, t_param);
	       }
		}
		
		return 0; 
	} 
}
