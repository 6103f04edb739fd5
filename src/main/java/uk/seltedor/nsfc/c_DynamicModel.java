/*
 * Uploads a model's index and vertex data to new GPU buffers and draws it as textured triangles.
 * Render2 rebuilds the buffers through CreateBuffers on each call, binds the texture and UV
 * transform, points each present attribute at its offset in the vertex stride, then draws and
 * restores the default attribute bindings.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class c_DynamicModel extends c_StaticModel{
	public final c_DynamicModel m_DynamicModel_new(){
		super.m_StaticModel_new2();
		return this;
	}
	@Override
	public final int p_CreateBuffers(){
		m_index_vbo.p_Allocate(0,"Dynamic Model IBO");
		m_index_vbo.p_Bind2(34963);
		// Indices are 16-bit unsigned shorts at 2 bytes each, so an m_triCount of 300 gives 600
		// bytes; the same count is passed as the element count to the draw call below.
		bb_opengl_gles20._glBufferData(34963,m_triCount*2,m_index_db,35044);
		m_geom_vbo.p_Allocate(0,"Dynamic Model VBO");
		m_geom_vbo.p_Bind2(34962);
		bb_opengl_gles20._glBufferData(34962,m_vertCount*m_geom_stride,m_geom_db,35044);
		bb_ogles2rend.g_Rend_Bind_Default_Attrs();
		return 0;
	}
	@Override
	public final int p_Render2(c_GImage t_texture){
		if(m_gpudirty){
			m_geom_vbo.p_Free();
			m_index_vbo.p_Free();
		}
		// Runs on every call, and the old handles are freed first only when m_gpudirty is set. The
		// texture checks come after this, so geometry is uploaded even when drawing stops early.
		p_CreateBuffers();
		m_gpudirty=false;
		if(t_texture==null){
			bb_std_lang.print("No Texture");
			return 0;
		}
		if(t_texture.m_image==null){
			bb_std_lang.print("No Image for "+t_texture.m_refname);
			return 0;
		}
		if(t_texture.m_image.p_GetSurface()==null){
			bb_std_lang.print("No Surface for "+t_texture.m_refname);
			return 0;
		}
		t_texture.m_image.p_GetSurface().BindDirect(0);
		c_RenderState_Out.m_current_shader.p_ValidateAttrs(m_path,m_attrmask);
		if(c_RenderState_Out.m_current_shader.m_uvtrans_loc[0]>=0){
			// Passes the UV offset and scaled extent: renderData[2],[3] = 0.25,0.5 and [6],[7] =
			// 0.75,1.0 with a scale of 1 give (0.25, 0.5, 0.5, 0.5).
			GLES20.glUniform4f(c_RenderState_Out.m_current_shader.m_uvtrans_loc[0],t_texture.m_renderData[2],t_texture.m_renderData[3],(t_texture.m_renderData[6]-t_texture.m_renderData[2])*m_uv_Scale,(t_texture.m_renderData[7]-t_texture.m_renderData[3])*m_uv_Scale);
		}
		m_geom_vbo.p_Bind2(34962);
		m_index_vbo.p_Bind2(34963);
		bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_pos_loc,3,5126,false,m_geom_stride,0);
		// A negative offset marks an attribute absent from the vertex layout.
		if(m_norm_offset>=0){
			bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_norm_loc,3,5120,true,m_geom_stride,m_norm_offset);
		}
		if(m_uv_offset>=0){
			bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_texc_loc,2,5122,true,m_geom_stride,m_uv_offset);
		}
		if(m_uv2_offset>=0){
			bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_texc2_loc,2,5122,true,m_geom_stride,m_uv2_offset);
		}
		if(m_col_offset>=0){
			bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_col_loc,4,5121,true,m_geom_stride,m_col_offset);
		}
		if(m_boneweight_offset>=0){
			bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_boneweight_loc,4,5121,false,m_geom_stride,m_boneweight_offset);
		}
		bb_opengl_gles20._glDrawElements(4,m_triCount,5123,0);
		bb_ogles2rend.g_Rend_Bind_Default_Attrs();
		return 0;
	}
}
