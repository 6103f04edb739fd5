/*
 * Renders an image packet by drawing its source's prepared triangle data under an affine transform
 * built from the packet's axes, size, handle and position. p_Draw draws at once with the packet's
 * blend mode and colour. p_Preprocess does the same transform setup but pushes the triangles into
 * a batch instead. Static m_pp_ fields on c_RenderPacket record the last preprocessed state, so
 * consecutive packets with equal state share one batch.
 */
package uk.seltedor.nsfc;

class c_StrippedImagePacket extends c_ImagePacket {

    static c_StrippedImagePacket m_pool;

    public final c_StrippedImagePacket m_StrippedImagePacket_new() {
        super.m_ImagePacket_new();
        return this;
    }

    @Override public final int p_Draw() {
        p_ScissorAndSheet();
        // The i axis is scaled by width and the j axis by height, and the origin is the position
        // minus the handle mapped through the unscaled axes: with ix = jy = 1, iy = jx = 0, handle
        // (16, 8) and position (100, 50), the origin is (84, 42).
        bb_ogles2rend.g_rend_ix = m_ix * m_w;
        bb_ogles2rend.g_rend_iy = m_iy * m_w;
        bb_ogles2rend.g_rend_jx = m_jx * m_h;
        bb_ogles2rend.g_rend_jy = m_jy * m_h;
        bb_ogles2rend.g_rend_tx = m_x - (m_hx * m_ix + m_hy * m_jx);
        bb_ogles2rend.g_rend_ty = m_y - (m_hx * m_iy + m_hy * m_jy);
        float[] t_data = m_source.m_renderData;
        bb_ogles2rend.g_Rend_SetBlend(m_srcblend, m_destblend);
        bb_ogles2rend.g_Rend_SetColour2(m_col);
        bb_ogles2rend.g_rend_texture = m_source.m_image.p_GetSurface();
        bb_ogles2rend.g_Rend_Tris(m_source.m_renderData, m_source.m_renderDataLength >> 2);
        return 0;
    }

    @Override public final int p_Preprocess() {
        // -2 means nothing changed. Otherwise a device bookmark is taken, and this packet's
        // transform, shader and blend state become the reference that the next packet is compared
        // against.
        int t_a = -2;
        if (transState != c_RenderPacket.m_pp_trans_State || shaderState != c_RenderPacket.m_pp_shader_State || m_srcblend != c_RenderPacket.m_pp_source_blend || m_destblend != c_RenderPacket.m_pp_dest_blend) {
            t_a = bb_graphics.g_device.Bookmark();
            c_RenderPacket.m_pp_dest_blend = m_destblend;
            c_RenderPacket.m_pp_source_blend = m_srcblend;
            c_RenderPacket.m_pp_trans_State = transState;
            c_RenderPacket.m_pp_shader_State = shaderState;
        }
        bb_ogles2rend.g_rend_ix = m_ix * m_w;
        bb_ogles2rend.g_rend_iy = m_iy * m_w;
        bb_ogles2rend.g_rend_jx = m_jx * m_h;
        bb_ogles2rend.g_rend_jy = m_jy * m_h;
        bb_ogles2rend.g_rend_tx = m_x - (m_hx * m_ix + m_hy * m_jx);
        bb_ogles2rend.g_rend_ty = m_y - (m_hx * m_iy + m_hy * m_jy);
        float[] t_data = m_source.m_renderData;
        bb_ogles2rend.g_Rend_SetColour2(m_col);
        bb_ogles2rend.g_rend_texture = m_source.m_image.p_GetSurface();
        // The op count from pushing the triangles is stored in c_RenderPacket.m_pp_ropcount, not
        // returned.
        c_RenderPacket.m_pp_ropcount = bb_ogles2rend.g_Push_Tris(m_source.m_renderData, m_source.m_renderDataLength >> 2);
        return t_a;
    }
}
