/*
 * Copies a camera's view state, projection matrices and viewport metrics into a standalone
 * snapshot, then uses that copy to turn a scissor rectangle into a device-space scissor for the
 * renderer. take must run, directly or through init, before setVScissor, because setVScissor reads
 * the copied projection, fov and viewport fields. The static scratch vectors, invertY matrix and
 * scissor array are shared by every snapshot, so each setVScissor call overwrites the scissor
 * values left by the previous one.
 */
package uk.seltedor.nsfc;

// @Title: CameraSnapshot
// @Description: A 'freeze-framed' copy of a camera.
class CameraSnapshot {

    c_Mat4 view = new c_Mat4().m_Mat4_new();
    c_Vec3 up = new c_Vec3().m_Vec3_new();
    c_Vec3 right = new c_Vec3().m_Vec3_new();
    c_Vec3 nearPlane = new c_Vec3().m_Vec3_new();
    float fov = 0.0F;
    c_GelViewport viewport = null;

    float vpx = 0.0F;
    float vpw = 0.0F;
    float vph = 0.0F;

    float dvleft = 0.0F;
    float dvtop = 0.0F;
    float dvheight = 0.0F;
    float dvwidth = 0.0F;

    float vpy = 0.0F;

    c_Mat4 projection = new c_Mat4().m_Mat4_new();
    c_Mat4 projview = new c_Mat4().m_Mat4_new();

    CameraSnapshot m__poolnxt = null;

    static c_Vec3 scratch1;
    static c_Vec3 scratch2;
    static c_Mat4 invertY;
    static CameraSnapshot pool;
    static float[] scissor;

    /**
     * Fills the snapshot through take and returns it, so allocation and setup can be chained.
     */
    public final CameraSnapshot init(Camera c, c_GelViewport vp) {
        take(c, vp);
        return this;
    }

    public final CameraSnapshot init2() {
        return this;
    }

    public final int setVScissor(c_ScissorRect sr) {
        // With fov zero, the rectangle's two corners are projected through the copied projection
        // and mapped from the -1..1 range into pixels. An x of 0 lands at vpx + vpw*0.5, and any
        // result outside the viewport is clamped to 0..vpw.
        if (fov==0.0F) {
            scratch1.p_Set30(sr.x, sr.y, 0.0F);
            projection.p_Times4(scratch1, scratch2);
            scissor[0] = vpx + bb_math2.g_Clamp2((scratch2.m_x+1.0F) * vpw * 0.5F, 0.0F, vpw);
            scissor[1] = vpy + bb_math2.g_Clamp2((scratch2.m_y+1.0F) * vph * 0.5F, 0.0F, vph);

            scratch1.p_Set30(sr.x+sr.w, sr.y+sr.h, 0.0F);
            projection.p_Times4(scratch1, scratch2);
            scissor[2] = vpx + bb_math2.g_Clamp2((scratch2.m_x+1.0F) * vpw * 0.5F, 0.0F, vpw);
            scissor[3] = vpy + bb_math2.g_Clamp2((scratch2.m_y+1.0F) * vph * 0.5F, 0.0F, vph);
        } else {
            // Otherwise each edge is normalised against the dv rectangle and scaled into the
            // viewport, with y inverted. An sr.y equal to dvtop gives vpy + vph, and the bottom
            // edge of the dv rectangle gives vpy.
            scissor[0] = vpx + bb_math2.g_Clamp2((sr.x - dvleft)/dvwidth, 0.0F, 1.0F) * vpw;
            scissor[1] = vpy + (1.0F - bb_math2.g_Clamp2((sr.y - dvtop)/dvheight, 0.0F, 1.0F)) * vph;
            scissor[2] = vpx + bb_math2.g_Clamp2((sr.x + sr.w - dvleft)/dvwidth, 0.0F, 1.0F) * vpw;
            scissor[3] = vpy + (1.0F - bb_math2.g_Clamp2((sr.y + sr.h - dvtop)/dvheight, 0.0F, 1.0F)) * vph;
        }

        // flip the scissor rect vertically by the device height, with or without a render
        // target: Rend_SetScissor flips it back by the device height
        scissor[1] = bb_app.g_DeviceHeight()-scissor[1];
        scissor[3] = bb_app.g_DeviceHeight()-scissor[3];

        // Width and height are taken from the already flipped corners, so they share the vertical
        // orientation that the renderer flips back.
        bb_ogles2rend.g_Rend_SetScissor(
            scissor[0], 
            scissor[1], 
            scissor[2]-scissor[0], 
            scissor[3]-scissor[1]);

        return 0;
    }

    public final int take(Camera c, c_GelViewport vp) {
        view.p_Set35(c.view);
        up.p_Set31(c.up);
        right.p_Set31(c.right);
        nearPlane.p_Set31(c.nearPlane);
        fov = c.fov;

        viewport = vp;

        vpx = vp.m_vpx;
        vpw = vp.m_vpw;
        vph = vp.m_vph;

        dvleft = vp.m_dvleft;
        dvtop = vp.m_dvtop;
        dvheight = vp.m_dvheight;
        dvwidth = vp.m_dvwidth;

        // A positive surface height means the vertical offset is measured from the opposite edge,
        // and the camera matrices are copied unchanged. For example, surface height 600, vpy 100
        // and vph 200 store vpy as 300.
        if (vp.m_surfaceHeight>0.0F) {
            vpy = vp.m_surfaceHeight-(vp.m_vpy + vp.m_vph);
            // camera has original matrices
            projection.p_Set35(c.projection);
            projview.p_Set35(c.projview);

        } else {
            // Without a surface height the offset is kept as given, and both matrices are
            // premultiplied by invertY instead.
            vpy = vp.m_vpy;
            // flip
            projection.p_Times6(invertY, c.projection);
            projview.p_Times6(invertY, c.projview);

        }
        return 0;
    }
}
