/*
 * Parsed doodad that sets a two-float shader uniform on each update. Three expressions are
 * captured: the name, then x and y.
 */
package uk.seltedor.nsfc;

class c_SetUniform_2F extends c_Doodad_X {
	static c_SetUniform_2F m__inst_pool;

	public final c_SetUniform_2F m_SetUniform_2F_new() {
		super.m_Doodad_X_new();
		return this;
	}

	public static c_SetUniform_2F m__Inst_CreatePool() {
		return new c_SetUniform_2F().m_SetUniform_2F_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_SetUniform_2F().m_SetUniform_2F_new();
	}

	public static c_SetUniform_2F m__Inst_Allocate() {
		if (m__inst_pool.p_Alone()) {
			return (c_SetUniform_2F)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_SetUniform_2F)m__inst_pool.m_nxt.p_Remove3();
	}	
	
	@Override
	public final int p_Parse(String fileType) {
		c_Phrase.m_ParseFromBuffer(null);
		
		c_SetUniform_2F uniformToStore = c_SetUniform_2F.m__Inst_Allocate();
		uniformToStore.p_CaptureExps(3);
		
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel g) {
		// Defaults to -1 when the current shader has no uniform of this name.
		int uniformLocation = c_RenderState.m_current_shader.m_uniforms.p_Get8(m_exps[0].p_AsString(), -1);
		c_Uniform_2F u = c_ScratchPool9.m_Allocate();
		u.m_x = m_exps[1].p_AsFloat();
		u.m_y = m_exps[2].p_AsFloat();
		// Pushes render state only when g is not already the reference gel, so the modification
		// applies to this gel's state.
		if (c_RenderState.m_refgel != g) {
			c_RenderState.m_Push7(g);
		}
		c_RenderState.m_current_uniformset.p_Modify3(uniformLocation, u);		
		return 0;
	}
}
