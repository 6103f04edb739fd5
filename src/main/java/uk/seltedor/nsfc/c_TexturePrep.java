/*
 * Screen that holds one gadget per texture id under m_hook, inside the shell named by m_SHELL.
 * m_hook exists only between p_OnActive and p_Shelve, so m_AddTexture needs the screen to be
 * active.
 */
package uk.seltedor.nsfc;

class c_TexturePrep extends c_GScreen {
	static String m_ID;
	static String m_SHELL;
	static c_TexturePrep m__inst_pool;
	static c_GGadget m_hook;
	static c_StringMap21 m_textures;
	public final c_TexturePrep m_TexturePrep_new() {
		super.m_GScreen_new();
		return this;
	}
	public static void m_OnResume() {
		c_GShell.m_SetVisible(m_SHELL,true);
	}
	public static c_TexturePrep m__Inst_CreatePool() {
		return new c_TexturePrep().m_TexturePrep_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_TexturePrep().m_TexturePrep_new();
	}
	@Override
	public final int p_OnActive() {
		super.p_OnActive();
		m_hook = c_GGadget.m_CreateDurable(this,"TextureHook",0,0);
		return 0;
	}
	@Override
	public final int p_Shelve() {
		super.p_Shelve();
		m_hook = null;
		return 0;
	}
	/**
	 * Returns early when the id already holds the same data id. Otherwise it shelves the old
	 * gadget and builds a new one from the macro, then attaches it to m_hook.
	 */
	public static void m_AddTexture(String t_id,String t_macro,String t_macroRoot,String t_dataId) {
		c_TexturePrepData t_tpd = m_textures.p_Get(t_id);
		if (t_tpd != null) {
			if (t_tpd.m_dataId.compareTo(t_dataId) == 0) {
				return;
			}
			t_tpd.m_gadget.p_ShelveRoot();
		} else {
			t_tpd = new c_TexturePrepData().m_TexturePrepData_new();
			m_textures.p_Set60(t_id,t_tpd);
		}
		t_tpd.m_dataId = t_dataId;
		t_tpd.m_gadget = c_GGadget.m_ManufactureDurable(c_GShell.m_GetCurrent(m_SHELL),t_macro,t_macroRoot);
		m_hook.p_AddLocalChild2(t_tpd.m_gadget);
		c_GShell.m_SetVisible(m_SHELL,true);
	}
	public static void m_Reset() {
		// Starts an empty map. Entries made before the reset are dropped from it.
		m_textures = new c_StringMap21().m_StringMap_new();
		c_GShell.m_SetActive(m_SHELL,m_ID,false,true);
	}
}
