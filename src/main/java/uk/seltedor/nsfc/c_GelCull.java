/*
 * Clips a rectangle's children to its area on screen: PostDraw derives the rectangle from the
 * baked transform, intersects it with the current scissor and draws the children only when
 * something remains.
 */
package uk.seltedor.nsfc;

class c_GelCull extends c_GelRect {
	static c_GelCull m__inst_pool;
	
	public c_GelCull() {
		super();
	}
	static public c_GelCull m__Inst_Allocate() {
		c_GelCull m__inst_out;
		c_GelCull m__inst_in = m__inst_pool;
		if (m__inst_in.p_Alone()) {
			m__inst_out = (c_GelCull)m__inst_in.p__Inst_Fact();
		} else {
			m__inst_in.m_nxt.m__flags = 0;
			m__inst_out = (c_GelCull)m__inst_in.m_nxt.p_Remove3();
		}
		return m__inst_out;
	}
	static public c_GelCull m__Inst_CreatePool() {
		return (new c_GelCull()).m_GelCull_new();
	}
	public final c_GelCull m_GelCull_new() {
		super.m_GelRect_new();
		return this;
	}
	@Override
	public final int p_PostDraw() {
		c_ScissorRect t_s = c_ScratchPool3.m_Allocate();
		// The left and top edges are the baked origin minus the pivot offsets scaled by the
		// transform's x and y scale; the width and height are scaled the same way.
		t_s.set(this.m_bakedTrans.m_x - this.m_hx * this.m_bakedTrans.m_ix,this.m_bakedTrans.m_y - this.m_hy * this.m_bakedTrans.m_jy,this.m_w * this.m_bakedTrans.m_ix,this.m_h * this.m_bakedTrans.m_jy);
		t_s.intersect(c_RenderState.m_current_scissor);
		// children are only drawn when the clipped rectangle is non-empty
		if (!t_s.empty) {
			c_InstantiatableNode t_c = this.m_child;
			while (t_c != null) {
				// Each child starts from this gel's baked transform, since drawing a child can
				// leave m_transtack changed.
				c_Gel.m_transtack = this.m_bakedTrans;
				t_c.p_Draw();
				t_c = t_c.m_rsib;
				// The children form a circular sibling list, so the walk stops when it returns to
				// the first child.
				if (t_c == this.m_child) {
					break;
				}
			}
		}
		// The base PostDraw is not called; the colour stack is popped here whether or not anything
		// was drawn.
		c_Gel.m_colstack.pop();
		return 0;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new c_GelCull()).m_GelCull_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return c_GelCull.m__inst_pool;
	}
}
