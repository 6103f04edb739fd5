/*
 * A pooled render packet that draws one textured quad from a c_GImage. p_Preprocess pushes the
 * quad into the renderer's batch, and reuses the previous bookmark when transform, shader and
 * blend state all match the last packet. p_Draw sets blend and colour and draws the quad at once.
 * Both pass the quad through the static g_rend_* fields of bb_ogles2rend, so every field must be
 * set before the quad call reads them.
 */
package uk.seltedor.nsfc;

class c_ImagePacket extends c_RenderPacket {
	static c_ImagePacket m_pool;
	c_GImage m_source=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_w=.0f;
	float m_h=.0f;
	float m_ix=.0f;
	float m_iy=.0f;
	float m_jx=.0f;
	float m_jy=.0f;
	float m_hx=.0f;
	float m_hy=.0f;
	c_GColour m_col=new c_GColour().initEmpty();
	int m_srcblend=0;
	int m_destblend=0;
	
	public final c_ImagePacket m_ImagePacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	
	@Override
	public int p_Draw(){
		p_ScissorAndSheet();
		bb_ogles2rend.g_rend_ix=m_ix;
		bb_ogles2rend.g_rend_iy=m_iy;
		bb_ogles2rend.g_rend_jx=m_jx;
		bb_ogles2rend.g_rend_jy=m_jy;
		bb_ogles2rend.g_rend_tx=m_x;
		bb_ogles2rend.g_rend_ty=m_y;
		// m_renderData holds two corners as x, y, u, v; positions scale by m_w and m_h and shift
		// by the handle, so w=64, r[0]=0, hx=32 gives x1=-32.
		float[] t_r=m_source.m_renderData;
		bb_ogles2rend.g_rend_x1=m_w*t_r[0]-m_hx;
		bb_ogles2rend.g_rend_y1=m_h*t_r[1]-m_hy;
		bb_ogles2rend.g_rend_u1=t_r[2];
		bb_ogles2rend.g_rend_v1=t_r[3];
		bb_ogles2rend.g_rend_x2=m_w*t_r[4]-m_hx;
		bb_ogles2rend.g_rend_y2=m_h*t_r[5]-m_hy;
		bb_ogles2rend.g_rend_u2=t_r[6];
		bb_ogles2rend.g_rend_v2=t_r[7];
		bb_ogles2rend.g_Rend_SetBlend(m_srcblend, m_destblend);
		bb_ogles2rend.g_Rend_SetColour2(m_col);
		bb_ogles2rend.g_rend_texture=m_source.m_image.p_GetSurface();
		bb_ogles2rend.g_Rend_Quad();
		return 0;
	}
	
	@Override
	public int p_Preprocess(){
		int t_res=0;
		// same state as the previous packet: no new bookmark is needed
		if(transState==c_RenderPacket.m_pp_trans_State && shaderState==c_RenderPacket.m_pp_shader_State && m_srcblend==c_RenderPacket.m_pp_source_blend && m_destblend==c_RenderPacket.m_pp_dest_blend){
			t_res=-2;
		}else{
			// Stores this packet's state so the next packet compares against it.
			t_res=bb_graphics.g_device.Bookmark();
			c_RenderPacket.m_pp_dest_blend=m_destblend;
			c_RenderPacket.m_pp_source_blend=m_srcblend;
			c_RenderPacket.m_pp_trans_State=transState;
			c_RenderPacket.m_pp_shader_State=shaderState;
		}
		bb_ogles2rend.g_rend_ix=m_ix;
		bb_ogles2rend.g_rend_iy=m_iy;
		bb_ogles2rend.g_rend_jx=m_jx;
		bb_ogles2rend.g_rend_jy=m_jy;
		bb_ogles2rend.g_rend_tx=m_x;
		bb_ogles2rend.g_rend_ty=m_y;
		float[] t_r=m_source.m_renderData;
		bb_ogles2rend.g_rend_x1=m_w*t_r[0]-m_hx;
		bb_ogles2rend.g_rend_y1=m_h*t_r[1]-m_hy;
		bb_ogles2rend.g_rend_u1=t_r[2];
		bb_ogles2rend.g_rend_v1=t_r[3];
		bb_ogles2rend.g_rend_x2=m_w*t_r[4]-m_hx;
		bb_ogles2rend.g_rend_y2=m_h*t_r[5]-m_hy;
		bb_ogles2rend.g_rend_u2=t_r[6];
		bb_ogles2rend.g_rend_v2=t_r[7];
		bb_ogles2rend.g_Rend_SetColour2(m_col);
		bb_ogles2rend.g_rend_texture=m_source.m_image.p_GetSurface();
		// Keeps the operation count returned by the push in the shared static.
		c_RenderPacket.m_pp_ropcount=bb_ogles2rend.g_Push_Quad();
		return t_res;
	}
}
