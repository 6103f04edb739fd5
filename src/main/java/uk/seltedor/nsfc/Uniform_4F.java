/*
 * A four-float shader uniform whose p_Apply5 uploads m_x, m_y, m_z and m_w to the given location
 * with glUniform4f, checking GL errors before and after the call.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class Uniform_4F extends c_Uniform{
	public Uniform_4F m_Uniform_4F_new(){
		super.m_Uniform_new();
		return this;
	}
	float m_x;
	float m_y;
	float m_z;
	float m_w;
	static Uniform_4F m_pool;
	public int p_Apply5(int t_loc){
		bb_ogles2rend.g_CheckGL();
		GLES20.glUniform4f(t_loc,m_x,m_y,m_z,m_w);
		bb_ogles2rend.g_CheckGL();
		return 0;
	}
	Uniform_4F(){
		m_x=.0f;
		m_y=.0f;
		m_z=.0f;
		m_w=.0f;
	}
}
