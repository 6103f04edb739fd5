/*
 * Base ticker that the manager activates on the ticker tape. It stays inactive until p_Activate3
 * succeeds.
 */
package uk.seltedor.nsfc;

class c_Ticker {
	boolean m_active = false;
	c_GGadget m_display = null;
	String m_text = bb_empty.g_emptyString;
	int m_id = 0;
	int m_showRequests = 0;
	public final c_Ticker m_Ticker_new() {
		return this;
	}
	/**
	 * Does nothing except print when fonts are not ready. Subclasses fill m_text before calling
	 * this.
	 */
	public int p_Activate3(c_GGadget t_template,int t_id) {
		if (!FontManagerFR.m_Ready()) {
			bb_std_lang.print("Failed to activate Ticker!");
			return 0;
		}
		m_display = t_template.p_CloneDurable();
		m_display.p_SetText(m_text);
		m_display.p_Var("id").p_Set18(t_id);
		c_TickerManager.m_Get().p_AddChild2(m_display);
		m_id = t_id;
		m_active = true;
		return 0;
	}
	/**
	 * A priority of -1 means c_TickerManager.p_Spawn never chooses this ticker.
	 */
	public int p_Priority() {
		return -1;
	}
	/**
	 * Clears only the flag; the display gadget is not shelved.
	 */
	public final int p_Reset3() {
		m_active = false;
		return 0;
	}
	public final void p_Shelve() {
		m_display.p_ShelveRoot();
		m_display = null;
		m_active = false;
	}
	public final int p_Update2() {
		return 0;
	}
}
