/*
 * A screen with no behaviour of its own: it relies on GScreen for setup and shelving, adds the
 * pool and factory hooks, and its OnActive does nothing.
 */
package uk.seltedor.nsfc;

class c_UIScreen_CloudRootConfig extends c_GScreen
{
	static c_UIScreen_CloudRootConfig m__inst_pool = null;
	public final c_UIScreen_CloudRootConfig m_UIScreen_CloudRootConfig_new() {
		super.m_GScreen_new();
		return this;
	}

	public final static c_UIScreen_CloudRootConfig m__Inst_CreatePool() {

		return new c_UIScreen_CloudRootConfig().m_UIScreen_CloudRootConfig_new();
	}
	// Methods:
	public final c_Instantiatable p__Inst_Pool() {

		return (c_Instantiatable)c_UIScreen_CloudRootConfig.m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact() {

		// Always returns a newly initialised screen; the pool field stays null unless it is set
		// elsewhere.
		return (c_Instantiatable)new c_UIScreen_CloudRootConfig().m_UIScreen_CloudRootConfig_new();
	}
	public final int p_Shelve () {
		super.p_Shelve();
		return 0;
	}
	public final int p_OnActive () {
		return 0;
	}
}
