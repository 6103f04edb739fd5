/*
 * Caches a durable "DialogRoot" gadget while the help screen is active and drops it on shelve.
 * m_SetTopScreen writes the top screen name into a generated global.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Help extends c_GScreen{
	public final c_UIScreen_Help m_UIScreen_Help_new(){
		super.m_GScreen_new();
		return this;
	}
	/**
	 * Writes the state string into the dialog's "state" variable. If the screen is not active and
	 * the root is therefore null, the call does nothing.
	 */
	public static void m_SetDialogState(String t_state){
		if(m_dialogRoot==null){
			return;
		}
		m_dialogRoot.p_Var("state").p_Set8((new c_EX_String().m_EX_String_new(t_state)));
	}
	public static void m_SetTopScreen(String t_screenName){
		bb_generated.g_tHelp_TopScreen.m_value=t_screenName;
	}
	static c_UIScreen_Help m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Help().m_UIScreen_Help_new();
	}
	public static c_UIScreen_Help m__Inst_CreatePool(){
		return new c_UIScreen_Help().m_UIScreen_Help_new();
	}
	@Override
	public final int p_OnActive(){
		m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
		return 0;
	}
	static c_GGadget m_dialogRoot;
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		m_dialogRoot=null;
		return 0;
	}
	public c_UIScreen_Help(){
	}
}
