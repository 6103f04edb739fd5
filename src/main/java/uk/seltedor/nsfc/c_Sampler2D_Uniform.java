/*
 * Shader uniform that binds an image's surface to a texture channel. When the active shader has a
 * UV-transform location for that channel, it also uploads the image's UV origin and extent from
 * its render data.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class c_Sampler2D_Uniform extends c_Uniform
{
	public final c_Sampler2D_Uniform m_Sampler2D_Uniform_new()
	{
		super.m_Uniform_new();
		return this;
	}

	int m_channel=0;
	c_GImage m_img=null;
	public final int p_Apply5(int t_loc)
	{
		this.m_img.m_image.p_GetSurface().BindDirect(this.m_channel);
		// A negative location means the shader has no such uniform, so the upload is skipped.
		if(c_RenderState_Out.m_current_shader.m_uvtrans_loc[this.m_channel]>=0){
			float[] t_uv=this.m_img.m_renderData;
			// Sends the origin (uv[2],uv[3]) and the extent. For example, corners 0.25,0.5 and
			// 0.75,1.0 give (0.25,0.5,0.5,0.5).
			GLES20.glUniform4f(c_RenderState_Out.m_current_shader.m_uvtrans_loc[this.m_channel],t_uv[2],t_uv[3],t_uv[6]-t_uv[2],t_uv[7]-t_uv[3]);
		}
		bb_ogles2rend.g_CheckGL();
		return 0;
	}

	static c_Sampler2D_Uniform m_pool;
}
