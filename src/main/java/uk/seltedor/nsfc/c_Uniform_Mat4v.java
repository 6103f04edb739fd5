/*
 * A 4x4 matrix-array uniform whose p_Apply5 uploads m_count untransposed matrices from m_vals, so
 * m_vals needs 16 floats per matrix. It starts with count 0 and an empty array.
 */
package uk.seltedor.nsfc;

class c_Uniform_Mat4v extends c_Uniform{
	public c_Uniform_Mat4v m_Uniform_Mat4v_new(){
		super.m_Uniform_new();
		return this;
	}
	int m_count;
	float[] m_vals;
	static c_Uniform_Mat4v m_pool;
	public int p_Apply5(int t_loc){
		bb_ogles2rend.g_CheckGL();
		bb_opengl_gles20._glUniformMatrix4fv(t_loc,m_count,false,m_vals);
		bb_ogles2rend.g_CheckGL();
		return 0;
	}
	c_Uniform_Mat4v(){
		m_count=0;
		m_vals=bb_std_lang.emptyFloatArray;
	}
}
