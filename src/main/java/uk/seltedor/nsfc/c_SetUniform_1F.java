/*
 * Parsed doodad that sets a single-float shader uniform on each update. p_Parse captures two
 * expressions: the uniform name and its value. p_Update4 finds the uniform's location in the
 * current shader, fills a scratch uniform and modifies the current uniform set.
 */
package uk.seltedor.nsfc;

class c_SetUniform_1F extends c_Doodad_2 {
	static c_SetUniform_1F m__inst_pool;

	public final c_SetUniform_1F m_SetUniform_1F_new() {
		super.m_Doodad_2_new();
		return this;
	}

	public static c_SetUniform_1F m__Inst_CreatePool() {
		return new c_SetUniform_1F().m_SetUniform_1F_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_SetUniform_1F().m_SetUniform_1F_new();
	}

	public static c_SetUniform_1F m__Inst_Allocate() {
		if (m__inst_pool.p_Alone()) {
			return (c_SetUniform_1F)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_SetUniform_1F)m__inst_pool.m_nxt.p_Remove3();
	}	
	
	@Override
	public final int p_Parse(String fileType) {
		c_Phrase.m_ParseFromBuffer(null);
		
		c_SetUniform_1F uniformToStore = c_SetUniform_1F.m__Inst_Allocate();
		uniformToStore.p_CaptureExps(2);
		
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel g) {
		// Defaults to -1 when the current shader has no uniform by that name.
		int uniformLocation = c_RenderState.m_current_shader.m_uniforms.p_Get8(m_exps0.p_AsString(), -1);
		c_Uniform_1F u = c_ScratchPool8.m_Allocate();
		u.m_value = m_exps1.p_AsFloat();
		// Pushes render state for this gel only when it is not already the reference gel, so the
		// change lands in this gel's state.
		if (c_RenderState.m_refgel != g) {
			c_RenderState.m_Push7(g);
		}
		c_RenderState.m_current_uniformset.p_Modify3(uniformLocation, u);
		return 0;
	}
}
