/*
 * Adds no behaviour of its own: activation and shelving defer to the base screen. The pool hook
 * returns the shared static instance, and the factory hook returns a newly constructed one.
 */
package uk.seltedor.nsfc;

class c_UIScreen_ScreenBlocker extends c_GScreen{
	static c_UIScreen_ScreenBlocker m__inst_pool;
	public final c_UIScreen_ScreenBlocker m_UIScreen_ScreenBlocker_new(){
		super.m_GScreen_new();
		return this;
		
	}
	public static c_UIScreen_ScreenBlocker m__Inst_CreatePool(){
		return new c_UIScreen_ScreenBlocker().m_UIScreen_ScreenBlocker_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_ScreenBlocker().m_UIScreen_ScreenBlocker_new();
	}
	@Override
	public final int p_OnActive(){
		super.p_OnActive();
		return 0;
	}
	@Override
	public final int p_Shelve(){
		super.p_Shelve();
		return 0;
	}
	public c_UIScreen_ScreenBlocker(){
	}
}
