/*
 * Splash screen that only builds itself through the base screen and adds no state or setters.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Splash extends c_GScreen {
	public final c_UIScreen_Splash m_UIScreen_Splash_new(){
		super.m_GScreen_new();
		return this;
	}
	static c_UIScreen_Splash m__inst_pool;
	public static c_UIScreen_Splash m__Inst_CreatePool(){
		return new c_UIScreen_Splash().m_UIScreen_Splash_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_Splash().m_UIScreen_Splash_new();
	}
	@Override public final int p_Shelve(){
		super.p_Shelve();
		return 0;
	}
	/**
	 * Unlike the sponsors overlay, this does not call super.p_OnActive and simply reports 0.
	 */
	@Override public final int p_OnActive(){
		return 0;
	}
}
