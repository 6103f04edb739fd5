/*
 * Draws an image repeated in a grid of m_tx columns by m_ty rows, either at once through p_Draw or
 * by queuing quads in p_Preprocess. Both paths load the shared bb_ogles2rend globals with the
 * packet's axis vectors, handle-adjusted origin, size-scaled corners and texture. They then step
 * the quad origin by a column offset inside each row and by a row offset between rows. m_sx and
 * m_shearY build the column offset and m_shearX and m_sy the row offset, each mapped through the i
 * and j axes, so nonzero shears skew the grid.
 */
package uk.seltedor.nsfc;

class c_TiledImagePacket extends c_ImagePacket
{
    
    /**
     * Column and row counts; zero in either one emits no quads.
     */
    int m_tx = 0;
    int m_ty = 0;
    /**
     * Column spacing (m_sx) and row spacing (m_sy), in local units before the i/j axis mapping.
     */
    float m_sx = 0.0f;
    float m_sy = 0.0f;
    /**
     * m_shearY adds a j-axis part to each column step, and m_shearX adds an i-axis part to each
     * row step.
     */
    float m_shearX = 0.0f;
    float m_shearY = 0.0f;
    static c_TiledImagePacket m_pool;
    
    public final c_TiledImagePacket m_TiledImagePacket_new()
    {
        super.m_ImagePacket_new();
        return this;
    }
    
    @Override
    public final int p_Draw()
    {
        p_ScissorAndSheet();
        bb_ogles2rend.g_rend_ix = m_ix;
        bb_ogles2rend.g_rend_iy = m_iy;
        bb_ogles2rend.g_rend_jx = m_jx;
        bb_ogles2rend.g_rend_jy = m_jy;
        // The origin is the position minus the handle mapped through the axes. With ix=1, jy=1 and
        // the other terms 0, a handle of (8,4) at (100,50) gives (92,46).
        bb_ogles2rend.g_rend_tx = m_x - (m_hx * m_ix + m_hy * m_jx);
        bb_ogles2rend.g_rend_ty = m_y - (m_hx * m_iy + m_hy * m_jy);
        // Column step is m_sx along i plus m_shearY along j. With identity axes, m_sx=32 and
        // m_shearY=0 put each copy 32 units further along x.
        float xo = m_sx * m_ix + m_shearY * m_jx;
        float yo = m_sx * m_iy + m_shearY * m_jy;
        // Row step is m_shearX along i plus m_sy along j. With identity axes, m_shearX=4 and
        // m_sy=16 start each row 4 along x and 16 along y from the previous row start.
        float xs = m_shearX * m_ix + m_sy * m_jx;
        float ys = m_shearX * m_iy + m_sy * m_jy;
        // renderData is read as two corners of four floats each: x, y, u, v. Positions are scaled
        // by m_w and m_h, while texture coordinates pass through unchanged.
        float[] r_data = m_source.m_renderData;
        bb_ogles2rend.g_rend_x1 = m_w * r_data[0];
        bb_ogles2rend.g_rend_y1 = m_h * r_data[1];
        bb_ogles2rend.g_rend_u1 = r_data[2];
        bb_ogles2rend.g_rend_v1 = r_data[3];
        bb_ogles2rend.g_rend_x2 = m_w * r_data[4];
        bb_ogles2rend.g_rend_y2 = m_h * r_data[5];
        bb_ogles2rend.g_rend_u2 = r_data[6];
        bb_ogles2rend.g_rend_v2 = r_data[7];
        bb_ogles2rend.g_Rend_SetBlend(m_srcblend, m_destblend);
        bb_ogles2rend.g_Rend_SetColour2(m_col);
        bb_ogles2rend.g_rend_texture = m_source.m_image.p_GetSurface();
        // ax/ay hold the current row start, because the inner loop advances g_rend_tx/ty in place
        // and they must be reset for each row.
        float ax = bb_ogles2rend.g_rend_tx;
        float ay = bb_ogles2rend.g_rend_ty;
        for (int y = 0; y < m_ty; y++) {
            bb_ogles2rend.g_rend_tx = ax;
            bb_ogles2rend.g_rend_ty = ay;
            for (int x = 0; x < m_tx; x++) {
                // Each quad uses whatever g_rend_tx/ty hold at that moment, so the origin is
                // advanced only after the quad is emitted.
                bb_ogles2rend.g_Rend_Quad();
                bb_ogles2rend.g_rend_tx = bb_ogles2rend.g_rend_tx + xo;
                bb_ogles2rend.g_rend_ty = bb_ogles2rend.g_rend_ty + yo;
            }
            ax += xs;
            ay += ys;
        }
        
        return 0;
    }
    
    @Override
    public final int p_Preprocess()
    {
        // Stays -2 when transform, shader and both blend values match the statics cached from the
        // previous preprocessed packet; otherwise it takes the device bookmark.
        int rop_Start = -2;
        int trans = transState;
        int shader = shaderState;
        int s_b = m_srcblend;
        int d_b = m_destblend;
        // On any mismatch the statics are overwritten, so the next packet is compared against this
        // one.
        if (!(trans == c_RenderPacket.m_pp_trans_State && shader == c_RenderPacket.m_pp_shader_State && s_b == c_RenderPacket.m_pp_source_blend && d_b == c_RenderPacket.m_pp_dest_blend)) {
            rop_Start = bb_graphics.g_device.Bookmark();
            c_RenderPacket.m_pp_dest_blend = d_b;
            c_RenderPacket.m_pp_source_blend = s_b;
            c_RenderPacket.m_pp_trans_State = trans;
            c_RenderPacket.m_pp_shader_State = shader;
        }
        
        bb_ogles2rend.g_rend_ix = m_ix;
        bb_ogles2rend.g_rend_iy = m_iy;
        bb_ogles2rend.g_rend_jx = m_jx;
        bb_ogles2rend.g_rend_jy = m_jy;
        bb_ogles2rend.g_rend_tx = m_x - (m_hx * m_ix + m_hy * m_jx);
        bb_ogles2rend.g_rend_ty = m_y - (m_hx * m_iy + m_hy * m_jy);
        float xo = m_sx * m_ix + m_shearY * m_jx;
        float yo = m_sx * m_iy + m_shearY * m_jy;
        float xs = m_shearX * m_ix + m_sy * m_jx;
        float ys = m_shearX * m_iy + m_sy * m_jy;
        float[] r_data = m_source.m_renderData;
        bb_ogles2rend.g_rend_x1 = m_w * r_data[0];
        bb_ogles2rend.g_rend_y1 = m_h * r_data[1];
        bb_ogles2rend.g_rend_u1 = r_data[2];
        bb_ogles2rend.g_rend_v1 = r_data[3];
        bb_ogles2rend.g_rend_x2 = m_w * r_data[4];
        bb_ogles2rend.g_rend_y2 = m_h * r_data[5];
        bb_ogles2rend.g_rend_u2 = r_data[6];
        bb_ogles2rend.g_rend_v2 = r_data[7];
        // Unlike p_Draw, no g_Rend_SetBlend call is made here; blend is only compared and recorded
        // in the m_pp_ statics.
        bb_ogles2rend.g_Rend_SetColour2(m_col);
        bb_ogles2rend.g_rend_texture = m_source.m_image.p_GetSurface();
        float ax = bb_ogles2rend.g_rend_tx;
        float ay = bb_ogles2rend.g_rend_ty;
        for (int y = 0; y < m_ty; y++) {
            bb_ogles2rend.g_rend_tx = ax;
            bb_ogles2rend.g_rend_ty = ay;
            for (int x = 0; x < m_tx; x++) {
                // m_pp_ropcount is overwritten by each push, so afterwards it holds the value from
                // the last quad. If m_tx or m_ty is zero it keeps its earlier value.
                c_RenderPacket.m_pp_ropcount = bb_ogles2rend.g_Push_Quad();
                bb_ogles2rend.g_rend_tx = bb_ogles2rend.g_rend_tx + xo;
                bb_ogles2rend.g_rend_ty = bb_ogles2rend.g_rend_ty + yo;
            }
            ax += xs;
            ay += ys;
        }
        return rop_Start;
    }
    
}
