/*
 * A single-float shader uniform whose p_Apply5 uploads m_value with glUniform1f, checking GL
 * errors before and after.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class c_Uniform_1F extends c_Uniform{
	public c_Uniform_1F m_Uniform_1F_new(){
		super.m_Uniform_new();
		return this;
	}
	float m_value;
	static c_Uniform_1F m_pool;
	public int p_Apply5(int t_loc){
		bb_ogles2rend.g_CheckGL();
		GLES20.glUniform1f(t_loc,m_value);
		bb_ogles2rend.g_CheckGL();
		return 0;
	}
	c_Uniform_1F(){
		m_value=.0f;
	}
}
