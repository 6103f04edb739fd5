/*
 * Emits one textured billboard quad to the OpenGL ES 2 renderer, either at once through p_Draw or
 * batched through p_Preprocess. Both paths copy into shared static render globals the packet's
 * axis vectors, its position and depth, and two corners scaled by size and offset by the hotspot,
 * each with its texture coordinates. p_Preprocess also compares its transform, shader and blend
 * state with the last preprocessed packet, held in statics on c_RenderPacket, so that consecutive
 * packets with the same state can share a batch.
 */
package uk.seltedor.nsfc;

class c_BillboardPacket extends c_ImagePacket
{
    static c_BillboardPacket m_pool;
    /**
     * Depth passed as the z translation; zero after construction.
     */
    float m_z;
    
    c_BillboardPacket()
    {
        this.m_z = 0.0f;
    }
    
    public final c_BillboardPacket m_BillboardPacket_new()
    {
        super.m_ImagePacket_new();
        return this;
    }
    
    @Override
    public final int p_Draw()
    {
        this.p_ScissorAndSheet();
        bb_ogles2rend.g_rend_ix = this.m_ix;
        bb_ogles2rend.g_rend_iy = this.m_iy;
        bb_ogles2rend.g_rend_jx = this.m_jx;
        bb_ogles2rend.g_rend_jy = this.m_jy;
        bb_ogles2rend.g_rend_tx = this.m_x;
        bb_ogles2rend.g_rend_ty = this.m_y;
        bb_ogles2rend.g_rend_tz = this.m_z;
        final float[] rend = this.m_source.m_renderData;
        // Each corner scales the source's stored fractions by the packet size and subtracts the
        // hotspot: with w of 64, hx of 32, rend[0] of 0 and rend[4] of 1, x1 is -32 and x2 is 32,
        // which centres the quad.
        bb_ogles2rend.g_rend_x1 = this.m_w * rend[0] - this.m_hx;
        bb_ogles2rend.g_rend_y1 = this.m_h * rend[1] - this.m_hy;
        bb_ogles2rend.g_rend_u1 = rend[2];
        bb_ogles2rend.g_rend_v1 = rend[3];
        bb_ogles2rend.g_rend_x2 = this.m_w * rend[4] - this.m_hx;
        bb_ogles2rend.g_rend_y2 = this.m_h * rend[5] - this.m_hy;
        bb_ogles2rend.g_rend_u2 = rend[6];
        bb_ogles2rend.g_rend_v2 = rend[7];
        // Blend is set only on the immediate path; the batched path instead compares blend as part
        // of its state when deciding whether to start a new batch.
        bb_ogles2rend.g_Rend_SetBlend(this.m_srcblend, this.m_destblend);
        bb_ogles2rend.g_Rend_SetColour2(this.m_col);
        bb_ogles2rend.g_rend_texture = this.m_source.m_image.p_GetSurface();
        bb_ogles2rend.g_Rend_Billboard();
        return 0;
    }
    
    @Override
    public final int p_Preprocess()
    {
        int result;
        // -2 when the render state matches the previously preprocessed packet
        if (this.transState == c_RenderPacket.m_pp_trans_State && this.shaderState == c_RenderPacket.m_pp_shader_State && this.m_srcblend == c_RenderPacket.m_pp_source_blend && this.m_destblend == c_RenderPacket.m_pp_dest_blend) {
            result = -2;
        }
        else {
            // State has changed, so recompute the axes, return a device bookmark, and record this
            // packet's state for the next packet to compare against.
            this.preprocessAxes();
            result = bb_graphics.g_device.Bookmark();
            c_RenderPacket.m_pp_dest_blend = this.m_destblend;
            c_RenderPacket.m_pp_source_blend = this.m_srcblend;
            c_RenderPacket.m_pp_trans_State = this.transState;
            c_RenderPacket.m_pp_shader_State = this.shaderState;
        }
        bb_ogles2rend.g_rend_ix = this.m_ix;
        bb_ogles2rend.g_rend_iy = this.m_iy;
        bb_ogles2rend.g_rend_jx = this.m_jx;
        bb_ogles2rend.g_rend_jy = this.m_jy;
        bb_ogles2rend.g_rend_tx = this.m_x;
        bb_ogles2rend.g_rend_ty = this.m_y;
        bb_ogles2rend.g_rend_tz = this.m_z;
        final float[] rend = this.m_source.m_renderData;
        bb_ogles2rend.g_rend_x1 = this.m_w * rend[0] - this.m_hx;
        bb_ogles2rend.g_rend_y1 = this.m_h * rend[1] - this.m_hy;
        bb_ogles2rend.g_rend_u1 = rend[2];
        bb_ogles2rend.g_rend_v1 = rend[3];
        bb_ogles2rend.g_rend_x2 = this.m_w * rend[4] - this.m_hx;
        bb_ogles2rend.g_rend_y2 = this.m_h * rend[5] - this.m_hy;
        bb_ogles2rend.g_rend_u2 = rend[6];
        bb_ogles2rend.g_rend_v2 = rend[7];
        bb_ogles2rend.g_Rend_SetColour2(this.m_col);
        bb_ogles2rend.g_rend_texture = this.m_source.m_image.p_GetSurface();
        // The push result is kept in a shared static on c_RenderPacket.
        c_RenderPacket.m_pp_ropcount = bb_ogles2rend.g_Push_Billboard();
        return result;
    }
}
