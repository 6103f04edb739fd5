package uk.seltedor.nsfc;

/**
 * An image packet that draws a single quad with its own texture coordinates at each corner.
 * <p>
 * Corner order is top-left, top-right, bottom-right, bottom-left:
 * </p>
 * <tt>
 *   0&nbsp;&mdash;&nbsp;&mdash;&nbsp;&mdash;&nbsp;&mdash;1<br>
 *   &vert;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&vert;<br>
 *   &vert;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&vert;<br>
 *   3&nbsp;&mdash;&nbsp;&mdash;&nbsp;&mdash;&nbsp;&mdash;2<br>
 * </tt>
 */
class c_PaperPacket
    extends c_ImagePacket
{

    /** U coord for the top left corner. */
    float m_u0 = 0.0F;

    /** V coord for the top left corner. */
    float m_v0 = 0.0F;

    /** U coord for the top right corner. */
    float m_u1 = 0.0F;

    /** V coord for the top right corner. */
    float m_v1 = 0.0F;

    /** U coord for the bottom right corner. */
    float m_u2 = 0.0F;

    /** V coord for the bottom right corner. */
    float m_v2 = 0.0F;

    /** U coord for the bottom left corner. */
    float m_u3 = 0.0F;

    /** V coord for the bottom left corner. */
    float m_v3 = 0.0F;

    /** Packet pool. */
    static c_PaperPacket m_pool;


    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final c_PaperPacket
    m_PaperPacket_new()
    {
        super.m_ImagePacket_new();
        return this;
    }


    //------------------------------------------------------------------------------
    //
    // Methods inherited from parent class.
    //
    //------------------------------------------------------------------------------

    @Override
    public final int
    p_Draw()
    {
        // Set scissoring region before draw
        p_ScissorAndSheet();

        // Get position of the top left of the sprite in pixels
        // (Plane formed by X and Y axes in render space directions i and j)
        final float pixelPosX = m_x-((m_hx*m_ix)+(m_hy*m_jx));
        // Top-left is the position minus the handle projected on axes i and j. For example, x =
        // 100, y = 50, hx = 10, hy = 5 with i = (1,0) and j = (0,1) gives (90,45).
        final float pixelPosY = m_y-((m_hx*m_iy)+(m_hy*m_jy));

        // Save values to global variables used for rendering this piece
        bb_ogles2rend.g_rend_tx = pixelPosX;
        // These globals are read back below to build the other corners, so they must be set first.
        bb_ogles2rend.g_rend_ty = pixelPosY;

        // Set source blending factors
        bb_ogles2rend.g_Rend_SetBlend(m_srcblend, m_destblend);

        // Set colour component
        bb_ogles2rend.g_Rend_SetColour2(m_col);

        // Width/height along the render space unit directions in pixels
        final float hix = m_w*m_ix;
        final float hix2 = m_h*m_jx;
        final float hiy = m_w*m_iy;
        final float hiy2 = m_h*m_jy;

        // Remaining sprite corners in screen space
        final float x1 = hix+bb_ogles2rend.g_rend_tx;
        final float y1 = hiy+bb_ogles2rend.g_rend_ty;
        final float x2 = hix+hix2+bb_ogles2rend.g_rend_tx;
        final float y2 = hiy+hiy2+bb_ogles2rend.g_rend_ty;
        final float x3 = hix2+bb_ogles2rend.g_rend_tx;
        // Continuing the example with w = 40 and h = 20: corner 1 is (130,45), corner 2 is
        // (130,65) and corner 3 is (90,65). That is clockwise from top-left, matching the order of
        // the UV fields.
        final float y3 = hiy2+bb_ogles2rend.g_rend_ty;

        bb_graphics.g_device.DrawQuad(
            m_source.m_image.p_GetSurface(),
            bb_ogles2rend.g_rend_tx,
            bb_ogles2rend.g_rend_ty,
            x1,
            y1,
            x2,
            y2,
            x3,
            y3,
            m_u0,
            m_v0,
            m_u1,
            m_v1,
            m_u2,
            m_v2,
            m_u3,
            m_v3,
            bb_ogles2rend.g_Rend_ColourAsInt2(m_col));

        return 0;
    }


    @Override
    public final int
    p_Preprocess()
    {
        // -2 means no new bookmark was made for this packet.
        int pushCount = -2;

        // Are we at the same transform point, with the same shaders and blending ops as last time?
        if (   (transState != c_RenderPacket.m_pp_trans_State)
            || (shaderState != c_RenderPacket.m_pp_shader_State)
            || (m_srcblend != c_RenderPacket.m_pp_source_blend)
            || (m_destblend != c_RenderPacket.m_pp_dest_blend))
        {
            // A bookmark is made only when the transform, shader or blend state differs from the
            // previous packet. The statics are then updated, so following packets with the same
            // state are batched under it.
            pushCount = bb_graphics.g_device.Bookmark();
            c_RenderPacket.m_pp_dest_blend = m_destblend;
            c_RenderPacket.m_pp_source_blend = m_srcblend;
            c_RenderPacket.m_pp_trans_State = transState;
            c_RenderPacket.m_pp_shader_State = shaderState;
        }

        // Get position of the top left of the sprite in pixels
        // (Plane formed by X and Y axes in render space directions i and j)
        final float pixelPosX = m_x-((m_hx*m_ix)+(m_hy*m_jx));
        final float pixelPosY = m_y-((m_hx*m_iy)+(m_hy*m_jy));

        // Save values to global variables used for rendering this piece
        bb_ogles2rend.g_rend_tx = pixelPosX;
        bb_ogles2rend.g_rend_ty = pixelPosY;

        // Width/height along the render space unit directions in pixels
        final float hix = m_w*m_ix;
        final float hix2 = m_h*m_jx;
        final float hiy = m_w*m_iy;
        final float hiy2 = m_h*m_jy;

        // Remaining sprite corners in screen space
        final float x1 = hix+bb_ogles2rend.g_rend_tx;
        final float y1 = hiy+bb_ogles2rend.g_rend_ty;
        final float x2 = hix+hix2+bb_ogles2rend.g_rend_tx;
        final float y2 = hiy+hiy2+bb_ogles2rend.g_rend_ty;
        final float x3 = hix2+bb_ogles2rend.g_rend_tx;
        final float y3 = hiy2+bb_ogles2rend.g_rend_ty;

        // Corners and UVs are the same as in p_Draw. The device's result is kept in m_pp_ropcount.
        c_RenderPacket.m_pp_ropcount = bb_graphics.g_device.PushQuad(
            m_source.m_image.p_GetSurface(),
            bb_ogles2rend.g_rend_tx,
            bb_ogles2rend.g_rend_ty,
            x1,
            y1,
            x2,
            y2,
            x3,
            y3,
            m_u0,
            m_v0,
            m_u1,
            m_v1,
            m_u2,
            m_v2,
            m_u3,
            m_v3,
            bb_ogles2rend.g_Rend_ColourAsInt2(m_col));

        // Returns the bookmark value, or -2 if the state was unchanged.
        return pushCount;
    }

}
