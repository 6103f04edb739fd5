package uk.seltedor.nsfc;

/**
 * Fits a virtual screen of m_vwidth x m_vheight onto the device, keeping its aspect and centring
 * it. The whole device stays drawable: the m_device_ss_ fields give the device screen in virtual
 * units, so the left and top edges are negative when the device has room beside or above the
 * virtual screen. A virtual point v shows at device (v - edge) * m_scale.
 */
class c_VirtualDisplay {
    static c_VirtualDisplay m_Display;
    float m_vwidth = 0.0f;
    float m_vheight = 0.0f;
    float m_vzoom = 1.0f;
    float m_scale = 1.0f;
    float m_device_ss_LeftEdge = 0.0f;
    float m_device_ss_TopEdge = 0.0f;
    float m_device_ss_Width = 0.0f;
    float m_device_ss_Height = 0.0f;

    /**
     * The new display becomes the shared m_Display.
     */
    public final c_VirtualDisplay m_VirtualDisplay_new(int t_width, int t_height, float t_zoom) {
        m_vwidth = (float) t_width;
        m_vheight = (float) t_height;
        m_vzoom = t_zoom;
        c_VirtualDisplay.m_Display = this;
        p_Measure();
        return this;
    }

    /**
     * Works out the scale and the device edges from the current device size.
     */
    public final int p_Measure() {
        float t_dw = (float) bb_app.g_DeviceWidth();
        float t_dh = (float) bb_app.g_DeviceHeight();
        if (t_dw <= 0.0f || t_dh <= 0.0f || m_vwidth <= 0.0f || m_vheight <= 0.0f) {
            return 0;
        }
        m_scale = Math.min(t_dw / m_vwidth, t_dh / m_vheight) * m_vzoom;
        m_device_ss_Width = t_dw / m_scale;
        m_device_ss_Height = t_dh / m_scale;
        m_device_ss_LeftEdge = (m_vwidth - m_device_ss_Width) * 0.5f;
        m_device_ss_TopEdge = (m_vheight - m_device_ss_Height) * 0.5f;
        return 0;
    }

    /**
     * Measures again and sets the drawing matrix so that virtual coordinates land on the device.
     * Every caller passes true for both flags: the borders are zoomed with the screen and kept
     * drawable.
     */
    public final int p_UpdateVirtualDisplay(boolean t_zoomborders, boolean t_keepborders) {
        p_Measure();
        if (bb_graphics.g_context != null) {
            bb_graphics.g_SetMatrix(m_scale, 0.0f, 0.0f, m_scale, -m_device_ss_LeftEdge * m_scale, -m_device_ss_TopEdge * m_scale);
        }
        return 0;
    }

    /**
     * Puts the drawing matrix back to device pixels after the frame.
     */
    public final int p_PostUpdateVirtualDisplay() {
        if (bb_graphics.g_context != null) {
            bb_graphics.g_SetMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
        }
        return 0;
    }

    /**
     * The viewport covers the whole device and shows the device screen in virtual units.
     */
    public final int p_ConfigureViewport(c_GelViewport t_vp) {
        t_vp.m_vwidth = m_vwidth;
        t_vp.m_vheight = m_vheight;
        t_vp.m_dvleft = m_device_ss_LeftEdge;
        t_vp.m_dvtop = m_device_ss_TopEdge;
        t_vp.m_dvwidth = m_device_ss_Width;
        t_vp.m_dvheight = m_device_ss_Height;
        t_vp.m_vpx = 0.0f;
        t_vp.m_vpy = 0.0f;
        t_vp.m_vpw = (float) bb_app.g_DeviceWidth();
        t_vp.m_vph = (float) bb_app.g_DeviceHeight();
        t_vp.m_surfaceHeight = (float) bb_app.g_DeviceHeight();
        return 0;
    }

    /**
     * The touch position in virtual units; t_limit keeps it inside the virtual screen.
     */
    public final float p_VTouchX(int t_index, boolean t_limit) {
        float t_x = bb_input.g_TouchX(t_index) / m_scale + m_device_ss_LeftEdge;
        if (t_limit) {
            t_x = Math.max(0.0f, Math.min(m_vwidth, t_x));
        }
        return t_x;
    }

    public final float p_VTouchY(int t_index, boolean t_limit) {
        float t_y = bb_input.g_TouchY(t_index) / m_scale + m_device_ss_TopEdge;
        if (t_limit) {
            t_y = Math.max(0.0f, Math.min(m_vheight, t_y));
        }
        return t_y;
    }
}
