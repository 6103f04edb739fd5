/*
 * Drives the setup screen's continent and nation pickers and a debug league list through static
 * handles that p_OnActive captures and p_Shelve drops. Each continent or nation is cloned twice,
 * from a normal and a sheet template, with the same index and text in both copies. Nation entries
 * are later found by the name "NationEntry_<index>", which m_AddNation writes into each clone's
 * root ref. Focus, selection and scroll positions are kept in shared tweak values, not in this
 * class.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Setup extends c_GScreen {
	static c_GGadget m_continentHook;
	static c_GGadget m_continentNormalHook;
	static c_GGadget m_continentSheetHook;
	static c_GGadget m_nationHook;
	static c_GGadget m_nationNormalHook;
	static c_GGadget m_nationSheetHook;
	static c_GTemplate m_continentItemNormalTemplate;
	static c_GTemplate m_continentItemSheetTemplate;
	static c_GTemplate m_nationItemNormalTemplate;
	static c_GTemplate m_nationItemSheetTemplate;
	static c_GGadget m_staticLeagueWarning;
	static c_GGadget m_debugLeagueHook;
	static c_GTemplate m_debugLeagueTemplate;
	/**
	 * Focus is held as a float tweak, and the cast truncates it, so a value of 2.0 reads back as
	 * 2.
	 */
	public static int m_GetFocusedItem(){
		return (int)bb_generated.g_tSetup_FocusedItem.m_value;
	}
	/**
	 * Clears position, velocity and target together, so the list restarts at zero with no leftover
	 * motion or target.
	 */
	public static void m_ResetNationScroll(){
		bb_generated.g_tSetup_NationScroll.m_value=0.0f;
		bb_generated.g_tSetup_NationScrollVel.m_value=0.0f;
		bb_generated.g_tSetup_NationScrollTarget.m_value=0.0f;
	}
	public static void m_ShowStaticLeagueWarning(){
		m_staticLeagueWarning.p_Show();
	}
	public static void m_HideStaticLeagueWarning(){
		m_staticLeagueWarning.p_Hide();
	}
	public final c_UIScreen_Setup m_UIScreen_Setup_new(){
		super.m_GScreen_new();
		return this;
	}
	/**
	 * The value is stored as 1.0 or 0.0 because the tweak holds floats.
	 */
	public static void m_SetNationSelected(boolean t_selected){
		bb_generated.g_tSetup_NationSelected.m_value=(float)((t_selected)?1:0);
	}
	/**
	 * Shelves every child of the hook's root, so call it before adding a fresh set of league rows.
	 */
	public static void m_DebugClearLeagueHook(){
		m_debugLeagueHook.m_root.p_ShelveChildren();
	}
	/**
	 * The competition's tla goes into element 1 and its id into the "id" variable. Call
	 * m_DebugUpdateLeagueList after the last add so the list lays out the new rows.
	 */
	public static void m_DebugAddLeagueEntry(c_TCompetition t_data){
		c_GGadget t_g=m_debugLeagueTemplate.p_CloneDisposable();
		t_g.p_SetElementText(1,t_data.m_tla);
		t_g.p_Var("id").p_Set18(t_data.id);
		m_debugLeagueHook.p_AddLocalChild2(t_g);
	}
	public static void m_DebugUpdateLeagueList(){
		m_debugLeagueHook.p_GetElementDoodadByRef(0,"VerticalList").p_Update4(m_debugLeagueHook.m_root);
	}
	/**
	 * Toggles both the normal and the sheet copy, so the two views never disagree. The name must
	 * match the ref that m_AddNation gave the clone.
	 */
	public static void m_SetNationEntryVisible(int t_nation,boolean t_visible){
		if(t_visible){
			m_nationNormalHook.p_CreateDisposableSubGadget("NationEntry_"+String.valueOf(t_nation),0,0).p_Show();
			m_nationSheetHook.p_CreateDisposableSubGadget("NationEntry_"+String.valueOf(t_nation),0,0).p_Show();
		}else{
			m_nationNormalHook.p_CreateDisposableSubGadget("NationEntry_"+String.valueOf(t_nation),0,0).p_Hide();
			m_nationSheetHook.p_CreateDisposableSubGadget("NationEntry_"+String.valueOf(t_nation),0,0).p_Hide();
		}
	}
	/**
	 * Index and name go to both copies, but the league warning and the message parameter (the id
	 * as text) are set on the normal copy only. The warning is always shown or hidden here, so
	 * reusing an entry clears a stale warning.
	 */
	public static void m_SetUpNationEntry(String t_name,int t_index,int t_id,boolean t_noLeague,boolean t_show){
		c_GGadget t_g=m_nationNormalHook.p_CreateDisposableSubGadget("NationEntry_"+String.valueOf(t_index),0,0);
		c_GGadget t_h=m_nationSheetHook.p_CreateDisposableSubGadget("NationEntry_"+String.valueOf(t_index),0,0);
		t_g.p_Var("index").p_Set18(t_index);
		t_h.p_Var("index").p_Set18(t_index);
		t_g.p_CreateDisposableSubGadget("Text",0,0).p_SetText(t_name);
		t_h.p_CreateDisposableSubGadget("Text",0,0).p_SetText(t_name);
		if(t_noLeague){
			t_g.p_CreateDisposableSubGadget("LeagueWarning",0,0).p_Show();
		}else{
			t_g.p_CreateDisposableSubGadget("LeagueWarning",0,0).p_Hide();
		}
		bb_std_lang.as(c_Message.class,t_g.p_GetElementDoodadByRef(0,"Message")).p_SetParam(String.valueOf(t_id));
		if(t_show){
			t_g.p_Show();
			t_h.p_Show();
		}else{
			t_g.p_Hide();
			t_h.p_Hide();
		}
	}
	/**
	 * The target is minus the spacing times the index: with spacing 100 and index 3 it is -300.
	 * Velocity is reset in every case, but the position itself is set only when t_instant is true.
	 */
	public static void m_ScrollToItem(String t_name,int t_index,boolean t_instant){
		float t_scrollSize=-bb_generated.g_tSetup_ScrollSpacing.p_Output();
		String t_targetRef=t_name+"Target";
		float t_targetVal=t_scrollSize*(float)t_index;
		c_TweakValueFloat.m_Set("Setup",t_targetRef,t_targetVal);
		c_TweakValueFloat.m_Set("Setup",t_name+"Vel",0.0f);
		if(((t_instant)?1:0)!=0){
			c_TweakValueFloat.m_Set("Setup",t_name,t_targetVal);
		}
	}
	@Override public final int p_OnActive(){
		// The list and warning setters dereference these fields, so call them only after this has
		// run.
		m_continentHook=c_GGadget.m_CreateDurable(this,"ContinentHook",0,0);
		m_continentNormalHook=m_continentHook.p_CreateDurableSubGadget("NormalHook",0,0);
		m_continentSheetHook=m_continentHook.p_CreateDurableSubGadget("SheetHook",0,0);
		m_nationHook=c_GGadget.m_CreateDurable(this,"NationHook",0,0);
		m_nationNormalHook=m_nationHook.p_CreateDurableSubGadget("NormalHook",0,0);
		m_nationSheetHook=m_nationHook.p_CreateDurableSubGadget("SheetHook",0,0);
		m_continentItemNormalTemplate=c_GTemplate.createDurable(this,"ContinentItemNormal",0,0);
		m_continentItemSheetTemplate=c_GTemplate.createDurable(this,"ContinentItemSheet",0,0);
		m_nationItemNormalTemplate=c_GTemplate.createDurable(this,"NationItemNormal",0,0);
		m_nationItemSheetTemplate=c_GTemplate.createDurable(this,"NationItemSheet",0,0);
		m_staticLeagueWarning=c_GGadget.m_CreateDurable(this,"StaticLeagueWarning",0,0);
		m_debugLeagueHook=c_GGadget.m_CreateDurable(this,"LeagueHook",0,0);
		m_debugLeagueTemplate=c_GTemplate.createDurable(this,"LeagueEntryTemplate",0,0);
		return 0;
	}
	/**
	 * Only the normal copy gets the message parameter and the position reset. Nothing is shown
	 * here, and when t_visible is false both copies are hidden.
	 */
	public static void m_AddContinent(String t_text,int t_index,int t_param,boolean t_visible){
		c_GGadget t_g=m_continentItemNormalTemplate.p_CloneDisposable();
		c_GGadget t_h=m_continentItemSheetTemplate.p_CloneDisposable();
		t_g.p_Var("index").p_Set18(t_index);
		t_h.p_Var("index").p_Set18(t_index);
		t_g.p_CreateDisposableSubGadget("Text",0,0).p_SetText(t_text);
		t_h.p_CreateDisposableSubGadget("Text",0,0).p_SetText(t_text);
		bb_std_lang.as(c_Message.class,t_g.p_GetElementDoodadByRef(0,"Message")).p_SetParam(String.valueOf(t_param));
		t_g.p_SetParent2(m_continentNormalHook);
		t_h.p_SetParent2(m_continentSheetHook);
		t_g.p_SetPosition2(0.0f,0.0f,true);
		if(!t_visible){
			t_g.p_Hide();
			t_h.p_Hide();
		}
	}
	public static void m_SetTotalContinentCount(int t_count){
		m_continentHook.p_CreateDisposableSubGadget("SwipePanel",0,0).p_Var("count").p_Set18(t_count);
	}
	public static void m_AddNation(String t_text,int t_index,int t_param,boolean t_noLeague,boolean t_show){
		c_GGadget t_g=m_nationItemNormalTemplate.p_CloneDisposable();
		c_GGadget t_h=m_nationItemSheetTemplate.p_CloneDisposable();
		// The ref is set before m_SetUpNationEntry runs because that method finds the entry by
		// this name. Two nations with the same index would therefore share one name.
		t_g.m_root.m_ref=bb_gel.g_HashRef("NationEntry_"+String.valueOf(t_index));
		t_h.m_root.m_ref=bb_gel.g_HashRef("NationEntry_"+String.valueOf(t_index));
		t_g.p_SetParent2(m_nationNormalHook);
		t_h.p_SetParent2(m_nationSheetHook);
		t_g.p_SetPosition2(0.0f,0.0f,true);
		m_SetUpNationEntry(t_text,t_index,t_param,t_noLeague,t_show);
	}
	public static void m_SetTotalNationCount(int t_count){
		m_nationHook.p_CreateDisposableSubGadget("SwipePanel",0,0).p_Var("count").p_Set18(t_count);
	}
	public static void m_SetFocusedItem(int t_focusedItem){
		bb_generated.g_tSetup_FocusedItem.m_value=t_focusedItem;
	}
	static c_UIScreen_Setup m__inst_pool;
	public static c_UIScreen_Setup m__Inst_CreatePool(){
		return new c_UIScreen_Setup().m_UIScreen_Setup_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Setup().m_UIScreen_Setup_new();
	}
	/**
	 * After this, any setter that uses a nulled handle throws a NullPointerException until
	 * p_OnActive runs again.
	 */
	@Override public final int p_Shelve(){
		super.p_Shelve();
		m_continentHook=null;
		m_nationHook=null;
		m_continentItemNormalTemplate=null;
		m_continentItemSheetTemplate=null;
		m_nationItemNormalTemplate=null;
		m_nationItemSheetTemplate=null;
		m_staticLeagueWarning=null;
		m_debugLeagueHook=null;
		m_debugLeagueTemplate=null;
		return 0;
	}
}
