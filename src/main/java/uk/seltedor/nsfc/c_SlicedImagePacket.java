/*
 * A render packet that draws an image made of slices, each a quad whose corners combine a part
 * that scales with the size and a fixed offset. p_Draw sends the quads to the renderer straight
 * away. p_Preprocess pushes them into a batch and returns a new bookmark only when the transform,
 * shader or blend state differs from the last preprocessed packet's; otherwise it returns -2. Both
 * share the same geometry: a negative width or height flips that axis, and the first two render
 * floats are taken off the size before the slices scale.
 */
package uk.seltedor.nsfc;

class c_SlicedImagePacket extends c_ImagePacket {
	
	static c_SlicedImagePacket m_pool;
	
	public c_SlicedImagePacket m_SlicedImagePacket_new(){
		super.m_ImagePacket_new();
		return this;
	}

	@Override
	public final int p_Draw()
	{
	    p_ScissorAndSheet();
	    // Negative sizes flip the image along that axis
	    float dx=1;
	    float dy=1;
	    if (m_w < 0) {
	        dx = -1;
	        // m_w and m_h are made positive in the packet's own fields, so a later call on the
	        // same packet sees the positive size and does not flip again.
	        m_w = -m_w;
	    }
	    if (m_h < 0) {
	        dy = -1;
	        m_h = -m_h;
	    }

	    bb_ogles2rend.g_rend_ix = m_ix * dx;
	    bb_ogles2rend.g_rend_iy = m_iy * dx;
	    bb_ogles2rend.g_rend_jx = m_jx * dy;
	    bb_ogles2rend.g_rend_jy = m_jy * dy;

	    // The translation uses the unflipped axes, so the handle lands in the same place whether
	    // or not the image is flipped.
	    bb_ogles2rend.g_rend_tx = (m_x - (m_hx * m_ix + m_hy * m_jx));
	    bb_ogles2rend.g_rend_ty = (m_y - (m_hx * m_iy + m_hy * m_jy));

	    float[] renderData = m_source.m_renderData;

	    bb_ogles2rend.g_Rend_SetBlend(m_srcblend, m_destblend);
	    bb_ogles2rend.g_Rend_SetColour2(m_col);
	    bb_ogles2rend.g_rend_texture = m_source.m_image.p_GetSurface();
	    // Only what remains after subtracting the first two floats scales the slices. For example,
	    // width 100 minus 20 leaves 80, so a corner with factor 0.5 and offset 10 lands at x 50.
	    m_w -= renderData[0];
	    m_h -= renderData[1];
	    // The loop is bounded by m_renderDataLength rather than the array length, and the slices
	    // start at index 2.
	    int iEnd = m_source.m_renderDataLength;
	    float _w = m_w;
	    float _h = m_h;
	    // Each slice is 12 floats: two corners of scale, offset and uv
	    for (int t = 2; t < iEnd; t += 12){
	        bb_ogles2rend.g_rend_x1 = _w * renderData[t + 0] + renderData[t + 2];
	        bb_ogles2rend.g_rend_y1 = _h * renderData[t + 1] + renderData[t + 3];
	        bb_ogles2rend.g_rend_u1 = renderData[t + 4];
	        bb_ogles2rend.g_rend_v1 = renderData[t + 5];
	        bb_ogles2rend.g_rend_x2 = _w * renderData[t + 6] + renderData[t + 8];
	        bb_ogles2rend.g_rend_y2 = _h * renderData[t + 7] + renderData[t + 9];
	        bb_ogles2rend.g_rend_u2 = renderData[t + 10];
	        bb_ogles2rend.g_rend_v2 = renderData[t + 11];
	        bb_ogles2rend.g_Rend_Quad();
	    }
	    return 0;
	}

	@Override
	public final int p_Preprocess()
	{
	    int t;
	    // When this packet's states match the last preprocessed packet, its quads join the current
	    // batch and -2 is returned instead of a bookmark.
	    if (transState == c_RenderPacket.m_pp_trans_State && shaderState == c_RenderPacket.m_pp_shader_State &&
	            m_srcblend == c_RenderPacket.m_pp_source_blend && m_destblend == c_RenderPacket.m_pp_dest_blend) {
	        t = -2;
	    } else {
	        // Otherwise a new bookmark starts, and the shared m_pp_ fields record this packet's
	        // states for the next packet to compare against.
	        t = bb_graphics.g_device.Bookmark();
	        c_RenderPacket.m_pp_dest_blend = m_destblend;
	        c_RenderPacket.m_pp_source_blend = m_srcblend;
	        c_RenderPacket.m_pp_trans_State = transState;
	        c_RenderPacket.m_pp_shader_State = shaderState;
	    }
	    
	    float dx=1;
	    float dy=1;
	    if (m_w < 0) {
	        dx = -1;
	        m_w = -m_w;
	    }
	    if (m_h < 0) {
	        dy = -1;
	        m_h = -m_h;
	    }

	    bb_ogles2rend.g_rend_ix = m_ix * dx;
	    bb_ogles2rend.g_rend_iy = m_iy * dx;
	    bb_ogles2rend.g_rend_jx = m_jx * dy;
	    bb_ogles2rend.g_rend_jy = m_jy * dy;
	    bb_ogles2rend.g_rend_tx = (m_x - (m_hx * m_ix + m_hy * m_jx));
	    bb_ogles2rend.g_rend_ty = (m_y - (m_hx * m_iy + m_hy * m_jy));

	    float[] renderData=m_source.m_renderData;
	    // Unlike p_Draw, no blend is set here; blend enters only through the state comparison
	    // above.
	    bb_ogles2rend.g_Rend_SetColour2(m_col);
	    bb_ogles2rend.g_rend_texture = m_source.m_image.p_GetSurface();
	    m_w -= renderData[0];
	    m_h -= renderData[1];
	    int iEnd = m_source.m_renderDataLength;
	    float _w = m_w;
	    float _h = m_h;
	    for (int v = 2; v < iEnd; v += 12){
	        bb_ogles2rend.g_rend_x1 = _w * renderData[v + 0] + renderData[v + 2];
	        bb_ogles2rend.g_rend_y1 = _h * renderData[v + 1] + renderData[v + 3];
	        bb_ogles2rend.g_rend_u1 = renderData[v + 4];
	        bb_ogles2rend.g_rend_v1 = renderData[v + 5];
	        bb_ogles2rend.g_rend_x2 = _w * renderData[v + 6] + renderData[v + 8];
	        bb_ogles2rend.g_rend_y2 = _h * renderData[v + 7] + renderData[v + 9];
	        bb_ogles2rend.g_rend_u2 = renderData[v + 10];
	        bb_ogles2rend.g_rend_v2 = renderData[v + 11];
	        // Each push returns the running op count, so m_pp_ropcount ends holding the count
	        // after the last slice.
	        c_RenderPacket.m_pp_ropcount = bb_ogles2rend.g_Push_Quad();
	    }
	    return t;


	}

}
