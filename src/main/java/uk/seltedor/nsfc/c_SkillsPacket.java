/*
 * A render packet that draws a textured triangle list from an atlas image with its own axes,
 * handle, colour and blend. p_Draw reloads a volatile atlas first and sets the scissor and sheet.
 * It then loads the transform into the renderer's globals and submits m_rendData as triangles.
 */
package uk.seltedor.nsfc;

class c_SkillsPacket extends c_RenderPacket {

	static c_SkillsPacket m_pool;
	c_GImage m_source;
	float[] m_rendData;
	float m_x;
	float m_y;
	float m_ix;
	float m_iy;
	float m_jx;
	float m_jy;
	float m_hx;
	float m_hy;
	c_GColour m_col;
	int m_srcblend;
	int m_destblend;

	c_SkillsPacket() {
		m_source = null;
		m_rendData = bb_std_lang.emptyFloatArray;
		m_x = 0.0f;
		m_y = 0.0f;
		m_ix = 0.0f;
		m_iy = 0.0f;
		m_jx = 0.0f;
		m_jy = 0.0f;
		m_hx = 0.0f;
		m_hy = 0.0f;
		m_col = new c_GColour().initEmpty();
		m_srcblend = 0;
		m_destblend = 0;
	}

	public c_SkillsPacket init() {
		super.m_RenderPacket_new();
		return this;
	}

	@Override
	public final int p_Draw() {
		int i = m_source.m_atlas;
		// Reload the atlas if its texture may have been discarded
		if (i >= 0 && AtlasManager.atlases[i].m_volatile) {
			AtlasManager.loadAtlas(i);
		}
		p_ScissorAndSheet();

		bb_ogles2rend.g_rend_ix = m_ix;
		bb_ogles2rend.g_rend_iy = m_iy;
		bb_ogles2rend.g_rend_jx = m_jx;
		bb_ogles2rend.g_rend_jy = m_jy;
		// The handle is mapped through the axes and subtracted, so the handle point lands at (m_x,
		// m_y). For example, a handle of (10, 0) with ix of 2 gives tx of m_x minus 20.
		bb_ogles2rend.g_rend_tx = (m_x - (m_hx * m_ix + m_hy * m_jx));
		bb_ogles2rend.g_rend_ty = (m_y - (m_hx * m_iy + m_hy * m_jy));
		bb_ogles2rend.g_Rend_SetBlend(m_srcblend, m_destblend);
		bb_ogles2rend.g_Rend_SetColour2(m_col);
		bb_ogles2rend.g_rend_texture = m_source.m_image.p_GetSurface();
		// The count passed is the array length divided by four; for example, 24 floats give 6.
		bb_ogles2rend.g_Rend_Tris(m_rendData, bb_std_lang.length(m_rendData) / 4);
		return 0;
	}
}
