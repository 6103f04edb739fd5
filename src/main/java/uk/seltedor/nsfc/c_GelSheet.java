/*
 * Renders its children on a flat sheet placed in 3D with its own camera, and maps touch points
 * from the screen into the sheet's local 2D space. p_SetFOV chooses a perspective frustum (fov >
 * 0) or an orthographic one and sets m_zNear, and p_PinVanishingPoint shifts the frustum.
 * p_LocalMatrix caches the sheet's axes and its distance along the normal, which
 * p_TransformScreenPoint uses to intersect screen rays with the sheet. p_PostDraw ties these
 * together: it builds the camera from the local matrix, swaps in sheet-local touch coordinates
 * while the children draw, and then restores them. Screen units map to camera units by a factor of
 * 100 throughout.
 */
package uk.seltedor.nsfc;

class c_GelSheet extends c_Gel3D {
    static c_GelSheet m__inst_pool;
    static c_Vec3 m_gxAxis;
    static c_Vec3 m_gyAxis;
    static c_Vec3 m_gzAxis;
    static c_Vec3 m_p3;
    /**
     * Touch and touch-start positions in sheet-local coordinates; because they are static,
     * p_PostDraw saves and restores them around its children so nested sheets work.
     */
    static float[] m_touch;
    static float[] m_touchStart;
    Camera m_camera;
    float m_zNear;
    int m_channelMask;
    c_Vec3 m_vppos;
    c_Vec3 m_xAxis;
    c_Vec3 m_yAxis;
    c_Vec3 m_zAxis;
    float m_originToPlane;
    String m_rtt;

    c_GelSheet() {
        m_camera = new Camera().init();
        m_zNear = 0.0f;
        m_channelMask = -1;
        m_vppos = new c_Vec3().m_Vec3_new();
        m_xAxis = new c_Vec3().m_Vec3_new2(1.0f, 0.0f, 0.0f);
        m_yAxis = new c_Vec3().m_Vec3_new2(0.0f, 1.0f, 0.0f);
        m_zAxis = new c_Vec3().m_Vec3_new2(0.0f, 0.0f, 1.0f);
        m_originToPlane = 0.0f;
        m_rtt = bb_empty.g_emptyString;
    }

    public static c_GelSheet m__Inst_Allocate() {
        // Reuse a shelved instance from the pool, or create a new one when the pool is empty.
        c_GelSheet pool = c_GelSheet.m__inst_pool;
        c_Instantiatable instance;
        if (pool.p_Alone()) {
            instance = pool.p__Inst_Fact();
        } else {
            pool.m_nxt.m__flags = 0;
            instance = pool.m_nxt.p_Remove3();
        }
        return (c_GelSheet) instance;
    }

    public static c_GelSheet m__Inst_CreatePool() {
        return new c_GelSheet().m_GelSheet_new();
    }

    public final c_GelSheet m_GelSheet_new() {
        super.m_Gel3D_new();
        return this;
    }

    @Override
    public int p_ImprintInstance() {
        super.p_ImprintInstance();
        c_GelSheet gelSheet = bb_std_lang.as(c_GelSheet.class, m_instance);
        gelSheet.m_camera.projection.p_Set35(m_camera.projection);
        gelSheet.m_camera.fov = m_camera.fov;
        gelSheet.m_xAxis.p_Set31(m_xAxis);
        gelSheet.m_yAxis.p_Set31(m_yAxis);
        gelSheet.m_zAxis.p_Set31(m_zAxis);
        gelSheet.m_zNear = m_zNear;
        // m_vppos is copied by value, so the instance keeps its own vector. p_Set30 on either,
        // as in p_PinVanishingPoint or p_Shelve, changes only that one.
        gelSheet.m_vppos.p_Set31(m_vppos);
        gelSheet.m_originToPlane = m_originToPlane;
        return 0;
    }

    @Override
    public c_Mat4 p_LocalMatrix() {
        // The dirty flag is sampled before the base call, and the axes below are recomputed only
        // when it was set.
        boolean dirty = p_MatDirty();
        c_Mat4 mat = super.p_LocalMatrix();
        if (dirty) {
            // Turns the global axes by the matrix without translation to get the sheet's axes,
            // then reciprocates them in the form p_TransformScreenPoint expects.
            mat.p_TimesNoTrans(c_GelSheet.m_gxAxis, m_xAxis);
            mat.p_TimesNoTrans(c_GelSheet.m_gyAxis, m_yAxis);
            mat.p_TimesNoTrans(c_GelSheet.m_gzAxis, m_zAxis);
            m_xAxis.p_Reciprocate();
            m_yAxis.p_Reciprocate();
            m_zAxis.p_Reciprocate();
            // Distance of the sheet's plane from the origin along its normal;
            // p_TransformScreenPoint intersects screen rays with this plane.
            m_originToPlane = p_GetPos().p_Dot2(m_zAxis);
        }
        return mat;
    }

    public final int p_PinVanishingPoint(float x, float y) {
        // Screen units are divided by 100 to get camera units.
        x /= 100.0f;
        y /= 100.0f;
        m_vppos.p_Set30(x, y, 0.0f);
        c_GelViewport vp = c_RenderState.m_current_viewport;
        Camera cam = m_camera;
        c_Mat4 matrix4 = cam.projection;
        // Rebuilds the frustum centred on the pinned point using the current m_zNear, so call this
        // after p_SetFOV, which would otherwise replace it with an unshifted frustum.
        matrix4.p_Set35(bb_mat4.g_FrustumMatrix(x - vp.m_dvwidth / 200.0f, x + vp.m_dvwidth / 200.0f,
                y + vp.m_dvheight / 200.0f, y - vp.m_dvheight / 200.0f, m_zNear, 10000.0f));
        return 0;
    }

    @Override
    public final int p_PostDraw() {
        // p_LocalMatrix runs here before p_TransformTouch, so the cached axes and plane distance
        // are current when touches are mapped.
        m_camera.projview.p_Set35(m_camera.projection.p_Times5(p_LocalMatrix()));
        m_camera.computePlanes();
        m_camera.view.p_Set35(p_LocalMatrix());
        m_camera.scale.p_Set31(p_GetScale());
        // Saves the parent's touch values, which p_TransformTouch overwrites with this sheet's
        // local ones for the children to use.
        float lx = c_GelSheet.m_touch[0];
        float ly = c_GelSheet.m_touch[1];
        float lsx = c_GelSheet.m_touchStart[0];
        float lsy = c_GelSheet.m_touchStart[1];
        p_TransformTouch();
        // Children draw relative to the sheet, so the 2D transform is reset to identity and the
        // camera is pushed with an identity 3D transform.
        m_trans.p_Clone3(c_Gel.m_identityTrans);
        c_RenderState.m_Push3(m_camera, c_Gel3D.m_identityTrans3D);
        c_InstantiatableNode child = m_child;
        // Children form a circular sibling list, so the loop stops when it returns to the first
        // child; m_transtack is set on each pass so every child starts from this sheet's
        // transform.
        while (child != null) {
            c_Gel.m_transtack = m_trans;
            child.p_Draw();
            child = child.m_rsib;
            if (child == m_child) {
                break;
            }
        }
        // Unwinds in reverse order: the colour stack, then the parent's touch values, then the
        // transform pushed above.
        c_Gel.m_colstack.pop();
        c_GelSheet.m_touch[0] = lx;
        c_GelSheet.m_touch[1] = ly;
        c_GelSheet.m_touchStart[0] = lsx;
        c_GelSheet.m_touchStart[1] = lsy;
        c_RenderState.m_Pop_Trans();
        return 0;
    }

    public void p_ProjectToPlane(c_Vec3 proj, c_Vec3 origin, c_Vec3 norm) {
        p_SetDeformation(bb_mat4.g_ParallelProjectMatrix(proj, origin, norm));
    }

    public final void p_SetFOV(float fov) {
        m_camera.fov = fov;
        c_GelViewport vp = c_RenderState.m_current_viewport;
        if (fov > 0.0f) {
            // Places the near plane where the viewport width fills the field of view, in camera
            // units; e.g. a width of 800 and a fov of 90 give 400 / tan 45 * 0.01 = 4.
            m_zNear = vp.m_vwidth / 2.0f / (float) Math.tan(fov / 2.0f * bb_std_lang.D2R) * 0.01f;
            m_camera.projection.p_Set35(bb_mat4.g_FrustumMatrix(-vp.m_dvwidth / 200.0f, vp.m_dvwidth / 200.0f,
                    vp.m_dvheight / 200.0f, -vp.m_dvheight / 200.0f, m_zNear, 10000.0f));
        } else {
            // Orthographic mode keeps m_zNear at 0, and p_TransformScreenPoint relies on this for
            // its starting z.
            m_zNear = 0.0f;
            m_camera.projection.p_Set35(bb_mat4.g_OrthoMatrix(vp.m_dvleft, vp.m_dvwidth + vp.m_dvleft,
                    vp.m_dvheight + vp.m_dvtop, vp.m_dvtop, -10000.0f, 10000.0f));
        }
    }

    @Override
    public int p_Shelve() {
        // Resets the camera, render target name, channel mask and vanishing point before the base
        // shelve.
        m_camera.reset();
        m_rtt = bb_empty.g_emptyString;
        m_channelMask = -1;
        m_vppos.p_Set30(0.0f, 0.0f, 0.0f);
        super.p_Shelve();
        return 0;
    }

    public int p_TransformScreenPoint(Point p, float[] tp) {
        c_GelViewport vp = c_RenderState.m_current_viewport;
        float dvwidth = vp.m_dvwidth;
        float dvheight = vp.m_dvheight;
        float vwidth = vp.m_vwidth;
        float vheight = vp.m_vheight;
        // m_p3 is a shared static scratch vector; the result is written into tp before the method
        // returns.
        c_GelSheet.m_p3.p_Set30(p.x, p.y, m_zNear * 100.0f);

        if (m_camera.fov > 0.0f) {
            // Perspective: re-centres the point on the viewport and the pinned vanishing point,
            // then scales the ray from the eye so its dot with the normal equals m_originToPlane,
            // which lands it on the sheet.
            c_GelSheet.m_p3.m_x -= vp.m_vwidth * 0.5f;
            c_GelSheet.m_p3.m_y -= vp.m_vheight * 0.5f;
            if (m_vppos != null) {
                c_GelSheet.m_p3.m_x -= m_vppos.m_x * 100.0f;
                c_GelSheet.m_p3.m_y -= m_vppos.m_y * 100.0f;
            }
            float dot = c_GelSheet.m_p3.p_Dot2(m_zAxis);
            c_GelSheet.m_p3.p_Scale2(m_originToPlane / dot);
        } else {
            // Orthographic: z starts at 0, so setting it to -(dot - d) / nz makes the new dot with
            // the normal exactly d, dropping the point straight onto the plane.
            c_GelSheet.m_p3.m_z = -(c_GelSheet.m_p3.p_Dot2(m_zAxis) - m_originToPlane) / m_zAxis.m_z;
        }
        c_GelSheet.m_p3.p_Subtract(p_GetPos());
        // Projects the offset from the sheet position onto the sheet axes to get local x and y.
        tp[0] = m_xAxis.p_Dot2(c_GelSheet.m_p3);
        tp[1] = m_yAxis.p_Dot2(c_GelSheet.m_p3);
        return 0;
    }

    public final int p_TransformTouch() {
        Point touchPos = c_GUIInterface.get().getTouchPosition();
        Point touchStartPos = c_GUIInterface.get().getTouchStartPosition();
        p_TransformScreenPoint(touchPos, c_GelSheet.m_touch);
        p_TransformScreenPoint(touchStartPos, c_GelSheet.m_touchStart);
        return 0;
    }

    @Override
    public c_Instantiatable p__Inst_Fact() {
        return new c_GelSheet().m_GelSheet_new();
    }

    @Override
    public c_Instantiatable p__Inst_Pool() {
        return c_GelSheet.m__inst_pool;
    }
}
