/*
 * Staff hire list screen that keeps its current tab in a shared tweak and drops the hire list held
 * by c_TScreen_StaffHireList when shelved.
 */
package uk.seltedor.nsfc;

class c_UIScreen_StaffHireList extends c_GScreen {
	/**
	 * Reads the tweak's output and truncates it to an int.
	 */
	public static int m_GetCurrentTab(){
		return (int)bb_generated.g_tStaffHireList_CurrentTab.p_Output();
	}
	public static void m_SetCurrentTab(int t_tab){
		bb_generated.g_tStaffHireList_CurrentTab.m_value=t_tab;
	}
	@Override public final int p_OnActive(){
		super.p_OnActive();
		return 0;
	}
	public final c_UIScreen_StaffHireList m_UIScreen_StaffHireList_new(){
		super.m_GScreen_new();
		return this;
	}
	static c_UIScreen_StaffHireList m__inst_pool;
	public static c_UIScreen_StaffHireList m__Inst_CreatePool(){
		return new c_UIScreen_StaffHireList().m_UIScreen_StaffHireList_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_StaffHireList().m_UIScreen_StaffHireList_new();
	}
	/**
	 * The base shelve runs before the hire list reference is cleared.
	 */
	@Override public final int p_Shelve(){
		super.p_Shelve();
		c_TScreen_StaffHireList.m_hireList=null;
		return 0;
	}
}
