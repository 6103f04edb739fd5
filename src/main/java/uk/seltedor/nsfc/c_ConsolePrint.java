/*
 * Pooled parse node for a console print. p_Parse allocates an instance from the shared pool, or
 * creates one when the pool is empty, and captures one expression into it. p_Update4 sends that
 * expression's string form to c_DebugConsole.m_Notify.
 */
package uk.seltedor.nsfc;

class c_ConsolePrint extends c_Doodad_1 {
	static c_ConsolePrint m__inst_pool;
	public c_ConsolePrint() {
	}
	public final c_ConsolePrint m_ConsolePrint_new() {
		super.m_Doodad_1_new();
		return this;
	}
	@Override public final int p_Parse(String t_word) {
		c_Phrase.m_ParseFromBuffer(null);
		m__Inst_Allocate().p_CaptureExps(1);
		return 0;
	}
	public static c_ConsolePrint m__Inst_CreatePool() {
		return (new c_ConsolePrint()).m_ConsolePrint_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact() {
		return (new c_ConsolePrint()).m_ConsolePrint_new();
	}
	public static c_ConsolePrint m__Inst_Allocate() {
		c_ConsolePrint t_pool=c_ConsolePrint.m__inst_pool;
		// Empty pool: make a new instance, else reuse the next pooled one
		if (t_pool.p_Alone()) {
			return (c_ConsolePrint)t_pool.p__Inst_Fact();
		}
		// Clearing the flags before unlinking means a reused instance carries no flags from its
		// earlier use.
		t_pool.m_nxt.m__flags=0;
		return (c_ConsolePrint)t_pool.m_nxt.p_Remove3();
	}
	@Override public final int p_Update4(c_Gel t_ge) {
		c_DebugConsole.m_Notify(m_exps0.p_AsString());
		return 0;
	}
}
