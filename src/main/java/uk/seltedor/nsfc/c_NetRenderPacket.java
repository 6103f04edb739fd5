/*
 * Draws a textured net mesh from its own vertex and index buffers, flushing the shared renderer
 * first and restoring the default attributes afterwards.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class c_NetRenderPacket extends c_RenderPacket{
	int m_tricount=0;
	c_GImage m_texture=null;
	int m_vbo=0;
	int m_ibo=0;
	static c_NetRenderPacket m_pool;
	public c_NetRenderPacket()
	{
	}
	public final c_NetRenderPacket m_NetRenderPacket_new(){
		super.m_RenderPacket_new();
		return this;
	}

	@Override
	public final int p_Draw(){
		p_ScissorAndSheet();
		bb_ogles2rend.g_Rend_Flush();
		m_texture.m_image.p_GetSurface().BindDirect(0);
		GLES20.glBindBuffer(34962,m_vbo);
		// A stride of 20 with texture coordinates at offset 12 gives three 4-byte position values,
		// then two texture values, per vertex.
		bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_pos_loc,3,5126,false,20,0);
		bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_texc_loc,2,5126,false,20,12);
		GLES20.glBindBuffer(34963,m_ibo);
		bb_ogles2rend.g_Rend_SetBlend(1,771);
		// m_tricount is passed as the element count to draw.
		bb_opengl_gles20._glDrawElements(4,m_tricount,5123,0);
		bb_ogles2rend.g_Rend_Bind_Default_Attrs();
		return 0;
	}
	@Override
	public final int p_Preprocess(){
		// Uses the same blend pair that Draw sets, so batching sees matching state.
		c_RenderPacket.m_pp_dest_blend=771;
		c_RenderPacket.m_pp_source_blend=1;
		c_RenderPacket.m_pp_trans_State=transState;
		c_RenderPacket.m_pp_shader_State=shaderState;
		return -3;
	}
}
