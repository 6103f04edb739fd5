/*
 * Render-queue entry that draws one static model with its texture, after applying scissor and
 * blend; p_Preprocess copies its blend, transform and shader state into c_RenderPacket's shared
 * static fields.
 */
package uk.seltedor.nsfc;

class c_StaticModelPacket extends c_RenderPacket{
	c_StaticModel m_model=null;
	c_GImage m_texture=null;
	int m_srcblend=0;
	int m_destblend=0;
	static c_StaticModelPacket m_pool;
	public final c_StaticModelPacket m_StaticModelPacket_new(){
		super.m_RenderPacket_new();
		return this;
	}
	@Override public final int p_Draw(){
		p_ScissorAndSheet();
		bb_ogles2rend.g_Rend_SetBlend(m_srcblend,m_destblend);
		// The blend is set before the draw so it applies to this model.
		m_model.p_Render2(m_texture);
		return 0;
	}
	@Override public final int p_Preprocess(){
		c_RenderPacket.m_pp_dest_blend=m_destblend;
		c_RenderPacket.m_pp_source_blend=m_srcblend;
		c_RenderPacket.m_pp_trans_State=transState;
		c_RenderPacket.m_pp_shader_State=shaderState;
		return -3;
	}
}
