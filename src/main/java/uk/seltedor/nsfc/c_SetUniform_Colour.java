/*
 * Parsed doodad that passes a colour to a four-float shader uniform on each update. Two
 * expressions are captured: the uniform name and the colour. The red, green and blue channels are
 * scaled into the 0 to 1 range before the uniform set is modified.
 */
package uk.seltedor.nsfc;

class c_SetUniform_Colour extends c_Doodad_2 {
	static c_SetUniform_Colour m__inst_pool;

	public final c_SetUniform_Colour m_SetUniform_Colour_new() {
		super.m_Doodad_2_new();
		return this;
	}

	public static c_SetUniform_Colour m__Inst_CreatePool() {
		return new c_SetUniform_Colour().m_SetUniform_Colour_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_SetUniform_Colour().m_SetUniform_Colour_new();
	}

	public static c_SetUniform_Colour m__Inst_Allocate() {
		if (m__inst_pool.p_Alone()) {
			return (c_SetUniform_Colour)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_SetUniform_Colour)m__inst_pool.m_nxt.p_Remove3();
	}	
	
	@Override
	public final int p_Parse(String fileType) {
		c_Phrase.m_ParseFromBuffer(null);
		
		c_SetUniform_Colour uniformToStore = c_SetUniform_Colour.m__Inst_Allocate();
		uniformToStore.p_CaptureExps(2);
		
		return 0;
	}
	
	@Override
	public final int p_Update4(c_Gel g) {
		// Defaults to -1 when the current shader lacks a uniform of this name.
		int uniformLocation = c_RenderState.m_current_shader.m_uniforms.p_Get8(m_exps0.p_AsString(), -1);
		Uniform_4F u = ScratchPool10.m_Allocate();
		c_GColour col = m_exps1.p_AsColour();
		// colour channels are 0-255, alpha is already 0-1
		u.m_x = col.r / 255.0f;
		// For example, a channel of 255 becomes 1.0 and a channel of 128 becomes about 0.502.
		u.m_y = col.g / 255.0f;
		u.m_z = col.b / 255.0f;
		u.m_w = col.a;
		// Pushes render state only when g differs from the reference gel, so the change goes to
		// this gel's uniform set.
		if (c_RenderState.m_refgel != g) {
			c_RenderState.m_Push7(g);
		}
		c_RenderState.m_current_uniformset.p_Modify3(uniformLocation, u);		
		return 0;
	}
}
