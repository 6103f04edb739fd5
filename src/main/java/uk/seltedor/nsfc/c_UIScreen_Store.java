/*
 * Store screen helpers: they set the dialog state through a root captured in p_OnActive and choose
 * the current tab, with a separate default while c_FTUE is enabled.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Store extends c_GScreen {
	static c_GGadget m_dialogRoot;
	/**
	 * Returns without effect while the root is null, before p_OnActive or after p_Shelve.
	 */
	public static void m_SetDialogState(String t_dialogState){
		if(m_dialogRoot==null){
			return;
		}
		m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(t_dialogState));
	}
	/**
	 * The default is copied from the tweak's current output, so later changes to the default do
	 * not move the tab.
	 */
	public static void m_SetToDefaultTab(){
		if(c_FTUE.m_Get().p_IsEnabled()){
			bb_generated.g_tStore_CurrentTab.m_value=bb_generated.g_tStore_DefaultFTUETab.p_Output();
		}else{
			bb_generated.g_tStore_CurrentTab.m_value=bb_generated.g_tStore_DefaultTab.p_Output();
		}
	}
	public static void m_SetCurrentTab(int t_tab){
		bb_generated.g_tStore_CurrentTab.m_value=t_tab;
	}
	@Override public final int p_OnActive(){
		m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
		return 0;
	}
	public final c_UIScreen_Store m_UIScreen_Store_new(){
		super.m_GScreen_new();
		return this;
	}
	static c_UIScreen_Store m__inst_pool;
	public static c_UIScreen_Store m__Inst_CreatePool(){
		return new c_UIScreen_Store().m_UIScreen_Store_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Store().m_UIScreen_Store_new();
	}
	@Override public final int p_Shelve(){
		super.p_Shelve();
		m_dialogRoot=null;
		return 0;
	}
}
