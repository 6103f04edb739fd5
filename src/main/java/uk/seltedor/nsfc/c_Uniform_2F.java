/*
 * A two-float shader uniform whose p_Apply5 uploads m_x and m_y to the location with glUniform2f,
 * checking GL errors before and after.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class c_Uniform_2F extends c_Uniform{
	public c_Uniform_2F m_Uniform_2F_new(){
		super.m_Uniform_new();
		return this;
	}
	float m_x;
	float m_y;
	static c_Uniform_2F m_pool;
	public int p_Apply5(int t_loc){
		bb_ogles2rend.g_CheckGL();
		GLES20.glUniform2f(t_loc,m_x,m_y);
		bb_ogles2rend.g_CheckGL();
		return 0;
	}
	c_Uniform_2F(){
		m_x=.0f;
		m_y=.0f;
	}
}
