/*
 * Render packet that writes cached text vertices through the font renderer once for each element
 * in its style chain. Each pass first loads the packet's affine transform into the renderer
 * globals. A coloured element draws with its colour inverse-mixed with baseCol in the shared
 * static workCol, which must already exist; other elements use the per-glyph colours in cs and
 * colArray. Both passes then replace cs and vs with empty arrays, so the data must be set again
 * before the next draw.
 */
package uk.seltedor.nsfc;

class c_CachedTextPacketFR extends c_RenderPacket
{
	static c_CachedTextPacketFR m_pool;
	
	static c_GColour workCol;
	
	int srcblend = 0;
	int destblend = 0;
		
	float minX = 0;
	float maxX = 0;
	float x = 0;
	float y = 0;
	float ix = 0;
	float iy = 0;
	float jx = 0;
	float jy = 0;

	int[] cs = bb_std_lang.emptyIntArray;
	float[] vs = bb_std_lang.emptyFloatArray;
	
	int[] colArray = new int[2];
	
	c_GColour baseCol = (new c_GColour()).initEmpty();
	StyleElement style = null;
	
	public final c_CachedTextPacketFR m_CachedTextPacketFR_new()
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
		
		bb_ogles2rend.g_Rend_SetBlend(srcblend,destblend);
		
		FontRenderer fr = FontManagerFR.m_GetFR();
	
		for(StyleElement s = style; s != null; s = s.m_nxt)
		{
			if(s.m_col != null)
			{
				workCol.p_Clone4(s.m_col);
			
				workCol.invMix(baseCol);
			
				fr.writeFromCache2(vs,workCol,(int) s.m_offX,(int) s.m_offY,minX,maxX);
			}
			else
			{
				fr.writeFromCache(vs, cs, colArray,(int) s.m_offX,(int) s.m_offY,minX,maxX);
			}
		}
		
		cs = bb_empty.g_emptyIntArray;
		vs = bb_empty.g_emptyFloatArray;
		
		return 0;
	}
	
	@Override
	public final int p_Preprocess()
	{
		int transCommand;
		int ret;
		
		// Returns -2 when transform, shader and blend state match the last preprocessed packet;
		// otherwise it bookmarks the device and records this packet's state for the next
		// comparison.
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
		
		FontRenderer fr = FontManagerFR.m_GetFR();
		
		for(StyleElement s = style; s != null; s = s.m_nxt)
		{
			if(s.m_col != null)
			{
				workCol.p_Clone4(s.m_col);
				workCol.invMix(baseCol);
			
				ret = fr.writeFromCache2(vs,workCol,(int) s.m_offX,(int) s.m_offY,minX,maxX);
			}
			else
			{
				ret = fr.writeFromCache(vs, cs, colArray,(int) s.m_offX,(int) s.m_offY,minX,maxX);
			}
			
			// Overwritten on each pass, so only the last style element's count is kept.
			m_pp_ropcount = ret;
		}
		
		cs = bb_empty.g_emptyIntArray;
		vs = bb_empty.g_emptyFloatArray;
		
		return transCommand;
	}
}
