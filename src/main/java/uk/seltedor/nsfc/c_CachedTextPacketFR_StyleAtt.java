/*
 * Render packet that draws cached text vertices in one font-renderer call that takes the whole
 * style attribute array. Both passes load the packet's affine transform into the renderer globals
 * before writing, then replace cs and vs with empty arrays, so new data must be set before the
 * packet draws again.
 */
package uk.seltedor.nsfc;

class c_CachedTextPacketFR_StyleAtt extends c_RenderPacket
{
	static c_CachedTextPacketFR_StyleAtt m_pool;
	
	int srcblend = 0;
	int destblend = 0;
	
	StyleElementAtt[] styleArray = new StyleElementAtt[2];
	
	float minX = 0;
	float maxX = 0;

	int[] cs = bb_std_lang.emptyIntArray;
	float[] vs = bb_std_lang.emptyFloatArray;

	float x = 0;
	float y = 0;
	float ix = 0;
	float iy = 0;
	float jx = 0;
	float jy = 0;
	
	public final c_CachedTextPacketFR_StyleAtt m_CachedTextPacketFR_StyleAtt_new()
	{
		super.m_RenderPacket_new();
		
		return this;
	}
	
	@Override
	public final int p_Draw()
	{
		this.p_ScissorAndSheet();
		
		bb_ogles2rend.g_rend_ix = ix;
		bb_ogles2rend.g_rend_iy = iy;
		bb_ogles2rend.g_rend_jx = jx;
		bb_ogles2rend.g_rend_jy = jy;
		bb_ogles2rend.g_rend_tx = x;
		bb_ogles2rend.g_rend_ty = y;
		
		// Blend is applied only when drawing; preprocessing compares it but does not set it.
		bb_ogles2rend.g_Rend_SetBlend(srcblend,destblend);
		
		FontManagerFR.m_GetFR().writeFromCache3(vs, cs, styleArray, minX, maxX);
		
		cs = bb_empty.g_emptyIntArray;
		vs = bb_empty.g_emptyFloatArray;
		
		return 0;
	}
	
	@Override
	public final int p_Preprocess()
	{
		int transCommand;
	
		// Skips a new device bookmark and returns -2 when transform, shader and blend state all
		// match the last preprocessed packet; otherwise this packet's state is recorded for the
		// next comparison.
		if((transState == m_pp_trans_State) && (shaderState == m_pp_shader_State) && (srcblend == m_pp_source_blend) && (destblend == m_pp_dest_blend))
		{
			transCommand = -2;
		}
		else
		{
			transCommand = bb_graphics.g_device.Bookmark();
			
			m_pp_dest_blend = destblend;
			m_pp_source_blend = srcblend;
			
			m_pp_trans_State = transState;
			m_pp_shader_State = shaderState;
		}
		
		
		bb_ogles2rend.g_rend_ix = ix;
		bb_ogles2rend.g_rend_iy = iy;
		bb_ogles2rend.g_rend_jx = jx;
		bb_ogles2rend.g_rend_jy = jy;
		bb_ogles2rend.g_rend_tx = x;
		bb_ogles2rend.g_rend_ty = y;
		
		int ret = FontManagerFR.m_GetFR().writeFromCache3(vs, cs, styleArray, minX, maxX);
		
		m_pp_ropcount = ret;
		
		cs = bb_empty.g_emptyIntArray;
		vs = bb_empty.g_emptyFloatArray;
		
		return transCommand;
	}
}
