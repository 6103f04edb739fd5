/*
 * Caches a durable "DialogRoot" gadget while the keyboard screen is active, so m_SetDialogState
 * can write its "state" variable; p_Shelve clears the cache.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Keyboard extends c_GScreen{
	public final c_UIScreen_Keyboard m_UIScreen_Keyboard_new(){
		super.m_GScreen_new();
		return this;
	}
	/**
	 * Does nothing while the screen is inactive and the root is null; otherwise it replaces the
	 * dialog's "state" value with the string.
	 */
	public static void m_SetDialogState(String t_state){
		if(m_dialogRoot==null){
			return;
		}
		m_dialogRoot.p_Var("state").p_Set8((new c_EX_String().m_EX_String_new(t_state)));
	}
	static c_UIScreen_Keyboard m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Keyboard().m_UIScreen_Keyboard_new();
	}
	public static c_UIScreen_Keyboard m__Inst_CreatePool(){
		return new c_UIScreen_Keyboard().m_UIScreen_Keyboard_new();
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
	public c_UIScreen_Keyboard(){
	}
}
