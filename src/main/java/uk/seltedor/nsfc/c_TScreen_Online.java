/*
 * Drives a two-tab online leaderboard: tab 1 shows points and tab 2 shows finances. Each load
 * fills a list with the player's own entry, then adds bot entries until it holds 30, sorts by a
 * default key and numbers positions 1 to 30 from that order. Later sorts chosen by the user change
 * only the display order, not the stored positions. m_UpdateTable rebuilds the list for the active
 * tab only. Picking a view in the combo reloads both datasets, which fetches a fresh set of bot
 * entries.
 */
package uk.seltedor.nsfc;

class c_TScreen_Online
{
	static c_ArrayList44 m_pointsData;
	static c_ArrayList45 m_financialData;
	static c_ComboController m_comboController;
	
	/**
	 * A new combo controller replaces the previous one each time, so combo state does not carry
	 * over between visits.
	 */
	public static void m_ResetCombo(){
		c_UIScreen_Online.m_SetComboSelected(-1);
		c_UIScreen_Online.m_SetComboReadout(bb_class_locale.g_LText("online_ViewAll",false,bb_class_locale.g_LLCODE_NONE));
		m_comboController=new c_ComboController().initComboController();
		m_comboController.p_SetUp4(c_ComboController.m_SHELL);
	}
	public static void m_ResetSorting(){
		// Both tabs start on sort type 2 with the reversed flag off.
		c_UIScreen_Online.m_SetPointsSortType(2);
		c_UIScreen_Online.m_SetPointsSortReversed(0);
		c_UIScreen_Online.m_SetFinancialSortType(2);
		c_UIScreen_Online.m_SetFinancialSortReversed(0);
	}
	public static void m_SortPointsData(int t_sortby,boolean t_reverse){
		// The sort key goes into the static c_OnlinePointsData.m_sortby, not into p_Sort2, so it
		// is set first and stays set afterwards.
		c_OnlinePointsData.m_sortby=t_sortby;
		m_pointsData.p_Sort2(t_reverse,null);
	}
	public static void m_LoadPointsData(){
		m_pointsData.p_Clear();
		m_pointsData.p_Add62(c_OnlinePointsData.m_GetPlayer());
		// Pads to exactly 30: after the player's single entry, 29 bots are added.
		while(m_pointsData.p_Size()<30){
			m_pointsData.p_Add62(c_OnlinePointsData.m_GetBot());
		}
		// The default key 10 is applied before positions are assigned, so m_pos records this
		// ranking: the first entry after sorting gets 1 and the last gets 30.
		m_SortPointsData(10,false);
		int t_count=m_pointsData.p_Size();
		for(int t_i=0;t_i<t_count;t_i+=1){
			c_OnlinePointsData t_data=m_pointsData.p_Get6(t_i);
			t_data.m_pos=t_i+1;
		}
	}
	public static void m_SortFinancialData(int t_sortby,boolean t_reverse){
		c_OnlineFinancialData.m_sortby=t_sortby;
		m_financialData.p_Sort2(t_reverse,null);
	}
	public static void m_LoadFinancialData(){
		m_financialData.p_Clear();
		m_financialData.p_Add63(c_OnlineFinancialData.m_GetPlayer());
		while(m_financialData.p_Size()<30){
			m_financialData.p_Add63(c_OnlineFinancialData.m_GetBot());
		}
		// The financial list uses default key 8, then positions are numbered in the same way as
		// the points list.
		m_SortFinancialData(8,false);
		int t_count=m_financialData.p_Size();
		for(int t_i=0;t_i<t_count;t_i+=1){
			c_OnlineFinancialData t_data=m_financialData.p_Get6(t_i);
			t_data.m_pos=t_i+1;
		}
	}
	public static void m_UpdateTable(){
		int t_tab=c_UIScreen_Online.m_GetTab();
		// Any tab value other than 1 or 2 leaves both UI lists untouched.
		if(t_tab==1){
			// Passes the inverse of the UI flag: with reversed off, p_Sort2 receives true.
			m_SortPointsData(c_UIScreen_Online.m_GetPointsSortType(),!c_UIScreen_Online.m_IsPointsSortReversed());
			c_UIScreen_Online.m_ClearPoints();
			int t_count=m_pointsData.p_Size();
			for(int t_i=0;t_i<t_count;t_i+=1){
				c_UIScreen_Online.m_AddPointsEntry(m_pointsData.p_Get6(t_i));
			}
			c_UIScreen_Online.m_UpdatePointsList();
		}else if(t_tab==2){
			m_SortFinancialData(c_UIScreen_Online.m_GetFinancialSortType(),!c_UIScreen_Online.m_IsFinancialSortReversed());
			c_UIScreen_Online.m_ClearFinancial();
			int t_count2=m_financialData.p_Size();
			for(int t_i2=0;t_i2<t_count2;t_i2+=1){
				c_UIScreen_Online.m_AddFinancialEntry(m_financialData.p_Get6(t_i2));
			}
			c_UIScreen_Online.m_UpdateFinancialList();
		}
	}
	public static int m_SetUpScreen(c_Transition_Base t_transition){
		c_TScreen.m_SetActive("online",bb_empty.g_emptyString,false,0,t_transition);
		m_ResetCombo();
		m_ResetSorting();
		m_LoadPointsData();
		m_LoadFinancialData();
		m_UpdateTable();
		return 0;
	}
	public static void m_OnButtonTab(){
		m_UpdateTable();
	}
	public static void m_OnSortBy(String t_param){
		// t_param must have the form "column|defaultReverse" and contain a '|'. For example, "3|1"
		// toggles the reversed flag if column 3 is already the sort key; otherwise it selects
		// column 3 with the reversed flag set to 1.
		String[] t_data=bb_std_lang.split(t_param,"|");
		int t_sortcol=bb_numberparser.g_TryStrToInt(t_data[0]);
		int t_defreverse=bb_numberparser.g_TryStrToInt(t_data[1]);
		int t_tab=c_UIScreen_Online.m_GetTab();
		if(t_tab==1){
			if(t_sortcol==c_UIScreen_Online.m_GetPointsSortType()){
				// Clicking the current column only flips the reversed flag between 0 and 1.
				c_UIScreen_Online.m_SetPointsSortReversed(!c_UIScreen_Online.m_IsPointsSortReversed()?1:0);
			}else{
				c_UIScreen_Online.m_SetPointsSortType(t_sortcol);
				c_UIScreen_Online.m_SetPointsSortReversed(t_defreverse);
			}
		}else if(t_tab==2){
			if(t_sortcol==c_UIScreen_Online.m_GetFinancialSortType()){
				c_UIScreen_Online.m_SetFinancialSortReversed(!c_UIScreen_Online.m_IsFinancialSortReversed()?1:0);
			}else{
				c_UIScreen_Online.m_SetFinancialSortType(t_sortcol);
				c_UIScreen_Online.m_SetFinancialSortReversed(t_defreverse);
			}
		}
		m_UpdateTable();
	}
	public static int m_HitGadget(String t_name,String t_param){
		if(t_name.compareTo("online.btn_Tab")==0){
			m_OnButtonTab();
		}else if(t_name.compareTo("online.btn_Sort")==0){
			m_OnSortBy(t_param);
		}else if(t_name.compareTo("online.cmb_Open")==0){
			// The combo is filled for the "GameScreen" shell using the parameter of the gadget
			// that was hit.
			m_comboController.p_PopulateCombo("GameScreen",t_param);
			m_comboController.showCombo();
		}else if(t_name.compareTo("online.cmb_Close")==0){
			m_comboController.hideCombo();
		}else if(t_name.compareTo("online.cmb_SelectedView")==0){
			// A chosen view closes the combo, rebuilds both datasets with new bots and positions,
			// then redraws the active tab.
			m_comboController.hideCombo();
			m_LoadPointsData();
			m_LoadFinancialData();
			m_UpdateTable();
		}
		return 0;
	}
}
