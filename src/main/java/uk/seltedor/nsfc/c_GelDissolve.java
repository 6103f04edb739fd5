/*
 * Turns the current colour's alpha into the global dissolve amount for the drawing done by the
 * base PostDraw.
 */
package uk.seltedor.nsfc;

class c_GelDissolve extends c_GelRect {
	float m_d;
	static c_GelDissolve m__inst_pool;
	
	public c_GelDissolve() {
		super();
		this.m_d = 0.0f;
	}
	static public c_GelDissolve m__Inst_Allocate() {
		c_GelDissolve m__inst_out;
		c_GelDissolve m__inst_in = m__inst_pool;
		if (m__inst_in.p_Alone()) {
			m__inst_out = (c_GelDissolve)m__inst_in.p__Inst_Fact();
		} else {
			m__inst_in.m_nxt.m__flags = 0;
			m__inst_out = (c_GelDissolve)m__inst_in.m_nxt.p_Remove3();
		}
		return m__inst_out;
	}
	static public c_GelDissolve m__Inst_CreatePool() {
		return (new c_GelDissolve()).m_GelDissolve_new();
	}
	public final c_GelDissolve m_GelDissolve_new() {
		super.m_GelRect_new();
		return this;
	}
	@Override
	public final int p_PostDraw() {
		// Saves the global dissolve so it can be restored after the base PostDraw. The top
		// colour's alpha moves into dissolve and is set to 1 in place, and it stays at 1 after
		// this method returns.
		this.m_d = c_GColour.dissolve;
		c_GColour.dissolve = c_Gel.m_colstack.top().a;
		c_Gel.m_colstack.top().a = 1.0f;
		super.p_PostDraw();
		c_GColour.dissolve = this.m_d;
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new c_GelDissolve()).m_GelDissolve_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return c_GelDissolve.m__inst_pool;
	}
}
