/*
 * Keeps the renderer's current state in static fields and turns it into OpenGL ES 2.0 calls and
 * device draw or push requests. Callers set the 2D transform (ix, iy, jx, jy, tx, ty), the local
 * rectangle, texture coordinates, texture and packed colour, then call a Quad, Billboard or Tris
 * method, which reads those fields. Billboards also read an axis pair set by g_Rend_SetAxes or
 * g_Preprocess_SetAxes. g_Rend_Init must run before g_Rend_Begin, which binds a shader that the
 * matrix setters then read through g_rend_shader. Blend factors are cached so repeated settings
 * skip GL calls.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class bb_ogles2rend {
    static boolean g_enableGLErrors;
    /**
     * Last value read by g_CheckGL; glGetError clears the flag it reports, so this field is the
     * only record of it.
     */
    static int g_glerr;
    static c_Vec3 g_pp_ax;
    static c_Vec3 g_pp_ay;
    static c_Vec3 g_pp_az;
    static c_Vec3 g_rend_ax;
    static c_Vec3 g_rend_ay;
    static c_Vec3 g_rend_az;
    /**
     * Cached blend factors; -1 marks them unknown, which forces the next g_Rend_SetBlend to reach
     * GL.
     */
    static int g_rend_blend_dest;
    static int g_rend_blend_src;
    /**
     * Packed colour from the SetColour methods: the alpha byte sits at the top, then blue, green
     * and red, each premultiplied by alpha.
     */
    static int g_rend_col;
    /**
     * Linear part of the 2D transform: a local point (x, y) maps to (ix*x + jx*y + tx, iy*x + jy*y
     * + ty).
     */
    static float g_rend_ix;
    static float g_rend_iy;
    static float g_rend_jx;
    static float g_rend_jy;
    /**
     * Shader last bound by g_Rend_Shader2; the matrix setters read its uniform locations, so it
     * must be set before they run.
     */
    static c_Shader g_rend_shader;
    static gxtkSurface g_rend_texture;
    static float g_rend_tx;
    static float g_rend_ty;
    static float g_rend_tz;
    /**
     * Texture coordinates passed unchanged with each quad as the pair (u1, v1) and (u2, v2).
     */
    static float g_rend_u1;
    static float g_rend_u2;
    static float g_rend_v1;
    static float g_rend_v2;
    /**
     * Local rectangle; quads are built from the corners (x1,y1), (x2,y1), (x2,y2), (x1,y2) in that
     * order.
     */
    static float g_rend_x1;
    static float g_rend_x2;
    static float g_rend_y1;
    static float g_rend_y2;
    /**
     * Scratch matrix for the two-argument matrix setters; each call overwrites it.
     */
    static c_Mat4 g_workmat4;

    public static int g_CheckGL() {
        g_glerr = GLES20.glGetError();
        return g_glerr;
    }

    public static int g_EnableGLErrors2() {
        g_enableGLErrors = true;
        return 0;
    }

    /**
     * Stores the axes by reference for g_Push_Billboard only; g_Rend_Billboard reads a separate
     * set.
     */
    public static int g_Preprocess_SetAxes(c_Vec3 t_ax, c_Vec3 t_ay, c_Vec3 t_az) {
        g_pp_ax = t_ax;
        g_pp_ay = t_ay;
        g_pp_az = t_az;
        return 0;
    }

    /**
     * Builds the same four local corners as g_Push_Quad, then spreads each over the pp_ax and
     * pp_ay axes: corner = ax*lx + ay*ly + (tx, ty, tz), where lx and ly exclude the 2D
     * translation. For example ax=(1,0,0), ay=(0,0,1), tz=5 and a corner at lx=2, ly=3 gives
     * (2+tx, ty, 8). Returns the device's result.
     */
    public static int g_Push_Billboard() {
        float t_xx2 = g_rend_ix * g_rend_x1;
        float t_xy2 = g_rend_jx * g_rend_y1;
        float t_xx1 = g_rend_x1 * g_rend_iy;
        float t_xy1 = g_rend_y1 * g_rend_jy;
        float t_yx1 = g_rend_x2 * g_rend_ix;
        float t_yy1 = g_rend_y2 * g_rend_jx;
        float t_yx2 = g_rend_x2 * g_rend_iy;
        float t_yy2 = g_rend_y2 * g_rend_jy;
        // Untranslated local corner coordinates, each shared by the three world components of its
        // corner.
        float t_x0_lpart = t_xx2 + t_xy2;
        float t_y0_lpart = t_xx1 + t_xy1;
        float t_x1_lpart = t_xy2 + t_yx1;
        float t_y1_lpart = t_xy1 + t_yx2;
        float t_x2_lpart = t_yx1 + t_yy1;
        float t_y2_lpart = t_yx2 + t_yy2;
        float t_x3_lpart = t_xx2 + t_yy1;
        float t_y3_lpart = t_xx1 + t_yy2;
        float t_x0 = (g_pp_ax.m_x * t_x0_lpart) + (g_pp_ay.m_x * t_y0_lpart) + g_rend_tx;
        float t_y0 = (g_pp_ax.m_y * t_x0_lpart) + (g_pp_ay.m_y * t_y0_lpart) + g_rend_ty;
        float t_z0 = (g_pp_ax.m_z * t_x0_lpart) + (g_pp_ay.m_z * t_y0_lpart) + g_rend_tz;
        float t_x1 = (g_pp_ax.m_x * t_x1_lpart) + (g_pp_ay.m_x * t_y1_lpart) + g_rend_tx;
        float t_y1 = (g_pp_ax.m_y * t_x1_lpart) + (g_pp_ay.m_y * t_y1_lpart) + g_rend_ty;
        float t_z1 = (g_pp_ax.m_z * t_x1_lpart) + (g_pp_ay.m_z * t_y1_lpart) + g_rend_tz;
        float t_x2 = (g_pp_ax.m_x * t_x2_lpart) + (g_pp_ay.m_x * t_y2_lpart) + g_rend_tx;
        float t_y2 = (g_pp_ax.m_y * t_x2_lpart) + (g_pp_ay.m_y * t_y2_lpart) + g_rend_ty;
        float t_z2 = (g_pp_ax.m_z * t_x2_lpart) + (g_pp_ay.m_z * t_y2_lpart) + g_rend_tz;
        float t_x3 = (g_pp_ax.m_x * t_x3_lpart) + (g_pp_ay.m_x * t_y3_lpart) + g_rend_tx;
        float t_y3 = (g_pp_ax.m_y * t_x3_lpart) + (g_pp_ay.m_y * t_y3_lpart) + g_rend_ty;
        float t_z3 = (g_pp_ax.m_z * t_x3_lpart) + (g_pp_ay.m_z * t_y3_lpart) + g_rend_tz;
        return bb_graphics.g_device.Push3DQuad(g_rend_texture, t_x0, t_y0, t_z0, t_x1, t_y1, t_z1, t_x2, t_y2, t_z2, t_x3, t_y3, t_z3, g_rend_u1, g_rend_v1, g_rend_u2, g_rend_v2, g_rend_col);
    }

    /**
     * Transforms the four rectangle corners by the 2D transform and hands them to the device,
     * returning its result. With ix=jy=1, iy=jx=0, tx=10, ty=20 and the rectangle from 0,0 to 4,2,
     * the corners are (10,20), (14,20), (14,22), (10,22).
     */
    public static int g_Push_Quad() {
        // Each product is one term of a corner; the terms are reused because corners share x1, x2,
        // y1 or y2.
        float t_xx2 = g_rend_ix * g_rend_x1;
        float t_xy2 = g_rend_jx * g_rend_y1;
        float t_xx1 = g_rend_x1 * g_rend_iy;
        float t_xy1 = g_rend_y1 * g_rend_jy;
        float t_yx1 = g_rend_x2 * g_rend_ix;
        float t_yy1 = g_rend_y2 * g_rend_jx;
        float t_yx2 = g_rend_x2 * g_rend_iy;
        float t_yy2 = g_rend_y2 * g_rend_jy;
        float t_x0 = (t_xx2 + t_xy2) + g_rend_tx;
        float t_y0 = (t_xx1 + t_xy1) + g_rend_ty;
        float t_x1 = (t_xy2 + t_yx1) + g_rend_tx;
        float t_y1 = (t_xy1 + t_yx2) + g_rend_ty;
        float t_x2 = (t_yx1 + t_yy1) + g_rend_tx;
        float t_y2 = (t_yx2 + t_yy2) + g_rend_ty;
        float t_x3 = (t_xx2 + t_yy1) + g_rend_tx;
        float t_y3 = (t_xx1 + t_yy2) + g_rend_ty;
        return bb_graphics.g_device.PushQuad(g_rend_texture, t_x0, t_y0, t_x1, t_y1, t_x2, t_y2, t_x3, t_y3, g_rend_u1, g_rend_v1, g_rend_u2, g_rend_v2, g_rend_col);
    }

    /**
     * Takes per-quad colours from t_cols rather than g_rend_col, and the image's own surface
     * rather than g_rend_texture; the current 2D transform is passed for the device to apply.
     */
    public static int g_Push_Quads_VColour(c_Image t_image,float[] t_rd,int[] t_cols,int t_n) {
        return bb_graphics.g_device.PushQuadColArray_LargeUV(t_image.m_surface, t_rd, t_cols, t_n, g_rend_ix, g_rend_iy, g_rend_jx, g_rend_jy, g_rend_tx, g_rend_ty);
    }

    /**
     * Triangles take the current texture, single colour and 2D transform, and t_n is passed
     * through as the count.
     */
    public static int g_Push_Tris(float[] t_rd,int t_n) {
        return bb_graphics.g_device.PushTriArray(g_rend_texture, t_rd, g_rend_col, t_n, g_rend_ix, g_rend_iy, g_rend_jx, g_rend_jy, g_rend_tx, g_rend_ty);
    }

    /**
     * Resets per-frame state: chooses and binds the shader, resets attributes, forces the default
     * blend and turns scissoring off.
     */
    public static int g_Rend_Begin() {
        c_Shader t_default=null;
        // While key code 79 is held, the overdraw shader replaces the default; the default and
        // current shader slots both get the same choice.
        if (bb_input.g_KeyDown(79) != 0) {
            c_RenderState_Out.m_default_shader = bb_shader.g_rend_overdraw_shader;
            t_default = bb_shader.g_rend_overdraw_shader;
        } else {
            c_RenderState_Out.m_default_shader = bb_shader.g_rend_default_shader;
            t_default = bb_shader.g_rend_default_shader;
        }
        c_RenderState_Out.m_current_shader = t_default;
        // Binding goes through g_Rend_Shader2 so that g_rend_shader is updated for the matrix
        // setters.
        g_Rend_Shader2(c_RenderState_Out.m_current_shader);
        g_Rend_Bind_Default_Attrs();
        // Resetting the cache to -1 makes the next SetBlend call reach the device and GL, even
        // when the factors match the last frame.
        g_rend_blend_src = -1;
        g_rend_blend_dest = -1;
        // Factors 1 and 771 are GL_ONE and GL_ONE_MINUS_SRC_ALPHA, the blend suited to colours
        // already multiplied by alpha, as the SetColour methods produce.
        g_Rend_SetBlend(1, 771);
        // Scissoring starts off each frame; g_Rend_SetScissor sets only the box and does not
        // enable the test.
        GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
        return 0;
    }

    /**
     * Same corner math as g_Push_Billboard, but it uses the rend_ax and rend_ay axes and draws at
     * once through the device, returning 0.
     */
    public static int g_Rend_Billboard() {
        float t_xx2 = g_rend_ix * g_rend_x1;
        float t_xy2 = g_rend_jx * g_rend_y1;
        float t_xx1 = g_rend_x1 * g_rend_iy;
        float t_xy1 = g_rend_y1 * g_rend_jy;
        float t_yx1 = g_rend_x2 * g_rend_ix;
        float t_yy1 = g_rend_y2 * g_rend_jx;
        float t_yx2 = g_rend_x2 * g_rend_iy;
        float t_yy2 = g_rend_y2 * g_rend_jy;
        float t_x0_lpart = t_xx2 + t_xy2;
        float t_y0_lpart = t_xx1 + t_xy1;
        float t_x1_lpart = t_xy2 + t_yx1;
        float t_y1_lpart = t_xy1 + t_yx2;
        float t_x2_lpart = t_yx1 + t_yy1;
        float t_y2_lpart = t_yx2 + t_yy2;
        float t_x3_lpart = t_xx2 + t_yy1;
        float t_y3_lpart = t_xx1 + t_yy2;
        float t_x0 = (g_rend_ax.m_x * t_x0_lpart) + (g_rend_ay.m_x * t_y0_lpart) + g_rend_tx;
        float t_y0 = (g_rend_ax.m_y * t_x0_lpart) + (g_rend_ay.m_y * t_y0_lpart) + g_rend_ty;
        float t_z0 = (g_rend_ax.m_z * t_x0_lpart) + (g_rend_ay.m_z * t_y0_lpart) + g_rend_tz;
        float t_x1 = (g_rend_ax.m_x * t_x1_lpart) + (g_rend_ay.m_x * t_y1_lpart) + g_rend_tx;
        float t_y1 = (g_rend_ax.m_y * t_x1_lpart) + (g_rend_ay.m_y * t_y1_lpart) + g_rend_ty;
        float t_z1 = (g_rend_ax.m_z * t_x1_lpart) + (g_rend_ay.m_z * t_y1_lpart) + g_rend_tz;
        float t_x2 = (g_rend_ax.m_x * t_x2_lpart) + (g_rend_ay.m_x * t_y2_lpart) + g_rend_tx;
        float t_y2 = (g_rend_ax.m_y * t_x2_lpart) + (g_rend_ay.m_y * t_y2_lpart) + g_rend_ty;
        float t_z2 = (g_rend_ax.m_z * t_x2_lpart) + (g_rend_ay.m_z * t_y2_lpart) + g_rend_tz;
        float t_x3 = (g_rend_ax.m_x * t_x3_lpart) + (g_rend_ay.m_x * t_y3_lpart) + g_rend_tx;
        float t_y3 = (g_rend_ax.m_y * t_x3_lpart) + (g_rend_ay.m_y * t_y3_lpart) + g_rend_ty;
        float t_z3 = (g_rend_ax.m_z * t_x3_lpart) + (g_rend_ay.m_z * t_y3_lpart) + g_rend_tz;
        bb_graphics.g_device.Draw3DQuad(g_rend_texture, t_x0, t_y0, t_z0, t_x1, t_y1, t_z1, t_x2, t_y2, t_z2, t_x3, t_y3, t_z3, g_rend_u1, g_rend_v1, g_rend_u2, g_rend_v2, g_rend_col);
        return 0;
    }

    public static int g_Rend_Bind_Default_Attrs() {
        bb_graphics.g_device.UnbindAttributes();
        return 0;
    }

    /**
     * Clears the bound framebuffer. r, g and b are 0 to 255 and scaled by 1/255 (0.003921569),
     * while alpha is passed as is, so it must already be 0 to 1.
     */
    public static int g_Rend_Cls(c_GColour t_c,boolean t_depth,boolean t_screen) {
        g_Rend_Flush();
        GLES20.glClearColor(t_c.r * 0.003921569f, t_c.g * 0.003921569f, t_c.b * 0.003921569f, t_c.a);
        if (t_depth) {
            // glClear does not write depth while the depth mask is off, so the mask is forced on
            // for the clear and then restored to the shader's recorded setting.
            GLES20.glDepthMask(true);
            // 256 is GL_DEPTH_BUFFER_BIT alone and 16640 adds GL_COLOR_BUFFER_BIT, so colour is
            // cleared as well only when t_screen is set.
            int t_mask = 256;
            if (t_screen) {
                t_mask = 16640;
            }
            GLES20.glClear(t_mask);
            GLES20.glDepthMask(c_Shader.m_depthMaskEnabled);
        } else {
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
        return 0;
    }

    /**
     * Binds the image's framebuffer and clears only its colour, with the same 1/255 scaling; depth
     * is untouched and no framebuffer is restored here.
     */
    public static int g_Rend_ClsText(c_Image t_img,c_GColour t_c) {
        bb_graphics.g_BindFBO(t_img, false);
        GLES20.glClearColor(t_c.r * 0.003921569f, t_c.g * 0.003921569f, t_c.b * 0.003921569f, t_c.a);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        return 0;
    }

    /**
     * Packs a colour without storing it. r, g and b are 0 to 255 and alpha is 0 to 1, so each
     * product fits one byte. For r=255, g=128, b=0, alpha=0.5: alpha byte int(127.5)=127, red 127,
     * green 64, blue 0, giving 0x7F00407F. The casts truncate toward zero.
     */
    public static int g_Rend_ColourAsInt(float t_r,float t_g,float t_b,float t_alpha) {
        float t_a = (float) ((int) (t_alpha * 255.0f));
        return (((((int) t_a) << 24) | (((int) (t_b * t_alpha)) << 16) | (((int) (t_g * t_alpha)) << 8)) | ((int) (t_r * t_alpha)));
    }

    /**
     * Same packing as g_Rend_ColourAsInt, reading the fields of t_col.
     */
    public static int g_Rend_ColourAsInt2(c_GColour t_col) {
        float t_a = (float) ((int) (t_col.a * 255.0f));
        return (((((int) t_a) << 24) | (((int) (t_col.b * t_col.a)) << 16) | (((int) (t_col.g * t_col.a)) << 8)) | ((int) (t_col.r * t_col.a)));
    }

    /**
     * Does no work and returns 0; it is called before clears, shader binds and pixel uploads, so a
     * body added here runs at those points.
     */
    public static int g_Rend_Flush() {
        return 0;
    }

    /**
     * Sets up the GL state that rendering relies on: it loads the master shader, tells the device
     * the attribute locations, and resets the caches so stale values are not trusted.
     */
    public static int g_Rend_Init() {
        c_Shader.m_LoadMasterShader();
        bb_std_lang.print("Setting up default shader:");
        bb_graphics.g_device.DescribeAttributes(c_Shader.m_pos_loc, c_Shader.m_texc_loc, c_Shader.m_col_loc);
        // The error code is only stored in g_glerr; nothing here acts on it.
        g_CheckGL();
        bb_std_lang.print("done default shader");
        // -1 forces the first g_Rend_SetBlend to issue GL calls.
        g_rend_blend_src = -1;
        g_rend_blend_dest = -1;
        g_rend_texture = null;
        // The depth test passes only nearer fragments; front faces are chosen for culling, though
        // culling is not enabled here.
        GLES20.glDepthFunc(GLES20.GL_LESS);
        GLES20.glDepthRangef(0.0f, 1.0f);
        GLES20.glCullFace(GLES20.GL_FRONT);
        return 0;
    }

    /**
     * Reruns the full g_Rend_Init, reloading the shader and resetting the blend cache and texture.
     */
    public static int g_Rend_OnResume() {
        g_Rend_Init();
        return 0;
    }

    /**
     * Same corners as g_Push_Quad, drawn at once through the device; returns 0 instead of the
     * device's result.
     */
    public static int g_Rend_Quad() {
        float t_xx2 = g_rend_ix * g_rend_x1;
        float t_xy2 = g_rend_jx * g_rend_y1;
        float t_xx1 = g_rend_x1 * g_rend_iy;
        float t_xy1 = g_rend_y1 * g_rend_jy;
        float t_yx1 = g_rend_x2 * g_rend_ix;
        float t_yy1 = g_rend_y2 * g_rend_jx;
        float t_yx2 = g_rend_x2 * g_rend_iy;
        float t_yy2 = g_rend_y2 * g_rend_jy;
        float t_x0 = (t_xx2 + t_xy2) + g_rend_tx;
        float t_y0 = (t_xx1 + t_xy1) + g_rend_ty;
        float t_x1 = (t_xy2 + t_yx1) + g_rend_tx;
        float t_y1 = (t_xy1 + t_yx2) + g_rend_ty;
        float t_x2 = (t_yx1 + t_yy1) + g_rend_tx;
        float t_y2 = (t_yx2 + t_yy2) + g_rend_ty;
        float t_x3 = (t_xx2 + t_yy1) + g_rend_tx;
        float t_y3 = (t_xx1 + t_yy2) + g_rend_ty;
        bb_graphics.g_device.DrawQuad(g_rend_texture, t_x0, t_y0, t_x1, t_y1, t_x2, t_y2, t_x3, t_y3, g_rend_u1, g_rend_v1, g_rend_u2, g_rend_v2, g_rend_col);
        return 0;
    }

    /**
     * Stores the vectors by reference, so later changes to them show up in the next
     * g_Rend_Billboard.
     */
    public static int g_Rend_SetAxes(c_Vec3 t_ax,c_Vec3 t_ay,c_Vec3 t_az) {
        g_rend_ax = t_ax;
        g_rend_ay = t_ay;
        g_rend_az = t_az;
        return 0;
    }

    /**
     * Skips all work when both factors match the cache. Otherwise it records them, tells the
     * device and toggles GL_BLEND: the pair (1, 0), GL_ONE and GL_ZERO, replaces the destination
     * outright, so blending is switched off for it.
     */
    public static int g_Rend_SetBlend(int t_s,int t_d) {
        if (t_s != g_rend_blend_src || t_d != g_rend_blend_dest) {
            g_rend_blend_src = t_s;
            g_rend_blend_dest = t_d;
            bb_graphics.g_device.SetBlend(t_s, t_d);
            if (t_d == 0 && t_s == 1) {
                GLES20.glDisable(GLES20.GL_BLEND);
            } else {
                GLES20.glEnable(GLES20.GL_BLEND);
            }
        }
        return 0;
    }

    /**
     * Packs the colour as g_Rend_ColourAsInt does, stores the result in g_rend_col for later quads
     * and triangles, and returns it.
     */
    public static int g_Rend_SetColour(float t_r,float t_g,float t_b,float t_alpha) {
        float t_a = (float) ((int) (t_alpha * 255.0f));
        g_rend_col = (((((int) t_a) << 24) | (((int) (t_b * t_alpha)) << 16) | (((int) (t_g * t_alpha)) << 8)) | ((int) (t_r * t_alpha)));
        return g_rend_col;
    }

    public static int g_Rend_SetColour2(c_GColour t_col) {
        float t_a = (float) ((int) (t_col.a * 255.0f));
        g_rend_col = (((((int) t_a) << 24) | (((int) (t_col.b * t_col.a)) << 16) | (((int) (t_col.g * t_col.a)) << 8)) | ((int) (t_col.r * t_col.a)));
        return g_rend_col;
    }

    /**
     * Returns early when the bound shader has no model uniform (location below 0). Otherwise it
     * copies the matrix into the shared c_Shader array and uploads it; that array is reused on
     * every call.
     */
    public static int g_Rend_SetModelTrans(c_Mat4 t_m) {
        if (g_rend_shader.m_m_loc < 0) {
            return 0;
        }
        t_m.p_ToArray2(c_Shader.m_m_floats);
        bb_opengl_gles20._glUniformMatrix4fv(g_rend_shader.m_m_loc, 1, false, c_Shader.m_m_floats);
        return 0;
    }

    /**
     * Same pattern for the model-view uniform and its shared array.
     */
    public static int g_Rend_SetModelView(c_Mat4 t_m) {
        if (g_rend_shader.m_mv_loc < 0) {
            return 0;
        }
        t_m.p_ToArray2(c_Shader.m_mv_floats);
        bb_opengl_gles20._glUniformMatrix4fv(g_rend_shader.m_mv_loc, 1, false, c_Shader.m_mv_floats);
        return 0;
    }

    /**
     * Multiplies t_m1 by t_m2 into g_workmat4 before uploading to the model-view uniform, so
     * g_workmat4 must be non-null.
     */
    public static int g_Rend_SetModelView2(c_Mat4 t_m1,c_Mat4 t_m2) {
        if (g_rend_shader.m_mv_loc < 0) {
            return 0;
        }
        g_workmat4.p_Times6(t_m1, t_m2).p_ToArray2(c_Shader.m_mv_floats);
        bb_opengl_gles20._glUniformMatrix4fv(g_rend_shader.m_mv_loc, 1, false, c_Shader.m_mv_floats);
        return 0;
    }

    /**
     * Uploads t_m to the shader's mvp uniform, skipping the upload when its location is below 0.
     */
    public static int g_Rend_SetProjection(c_Mat4 t_m) {
        if (g_rend_shader.m_mvp_loc < 0) {
            return 0;
        }
        t_m.p_ToArray2(c_Shader.m_mvp_floats);
        bb_opengl_gles20._glUniformMatrix4fv(g_rend_shader.m_mvp_loc, 1, false, c_Shader.m_mvp_floats);
        return 0;
    }

    /**
     * As g_Rend_SetProjection, but it uploads the product of t_m1 and t_m2 computed in g_workmat4.
     */
    public static int g_Rend_SetProjection2(c_Mat4 t_m1,c_Mat4 t_m2) {
        if (g_rend_shader.m_mvp_loc < 0) {
            return 0;
        }
        g_workmat4.p_Times6(t_m1, t_m2).p_ToArray2(c_Shader.m_mvp_floats);
        bb_opengl_gles20._glUniformMatrix4fv(g_rend_shader.m_mvp_loc, 1, false, c_Shader.m_mvp_floats);
        return 0;
    }

    /**
     * Takes a box with y measured from the top and converts it to GL's bottom-left origin. With a
     * device height of 800, y=100 and height 50, the GL y is 800-100-50=650. All values are
     * truncated to int.
     */
    public static int g_Rend_SetScissor(float t_x,float t_y,float t_width,float t_height) {
        GLES20.glScissor((int) t_x, (int) (((float) bb_app.g_DeviceHeight()) - t_y - t_height), (int) t_width, (int) t_height);
        return 0;
    }

    /**
     * Flushes, binds t_s, then records it so the matrix setters use its uniform locations; the
     * bind must come before those setters.
     */
    public static int g_Rend_Shader2(c_Shader t_s) {
        gxtkGraphics t_dev = bb_graphics.g_device;
        g_Rend_Flush();
        t_s.p_Bind();
        g_rend_shader = t_s;
        return 0;
    }

    /**
     * Draws at once with the current texture, colour and 2D transform, and returns 0.
     */
    public static int g_Rend_Tris(float[] t_rd,int t_n) {
        bb_graphics.g_device.DrawTriArray(g_rend_texture, t_rd, g_rend_col, t_n, g_rend_ix, g_rend_iy, g_rend_jx, g_rend_jy, g_rend_tx, g_rend_ty);
        return 0;
    }

    /**
     * Fills a width-by-height block of the texture with one 32-bit pixel value. A zero area
     * returns before allocating or binding. Each call allocates width*height*4 bytes; for 3 by 2
     * that is 24 bytes holding six copies.
     */
    public static int g_Rend_WritePixel(int t_texId,int t_pixel,int t_x,int t_y,int t_width,int t_height) {
        g_Rend_Flush();
        int t_size = t_width * t_height;
        if (t_size == 0) {
            return 0;
        }
        c_DataBuffer t_buf = new c_DataBuffer().init(t_size * 4, false);
        int t_i = 0;
        while (t_i < t_size) {
            t_buf.PokeInt(t_i * 4, t_pixel);
            t_i++;
        }
        // Leaves t_texId bound to GL_TEXTURE_2D afterwards.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t_texId);
        bb_opengl_gles20._glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, t_x, t_y, t_width, t_height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, t_buf, 0);
        return 0;
    }

    /**
     * Copies the first width*height entries of t_pixels, from index 0, into a new buffer and
     * uploads them as RGBA bytes; the array must hold at least that many values.
     */
    public static int g_Rend_WritePixels(int t_texId,int[] t_pixels,int t_x,int t_y,int t_width,int t_height) {
        g_Rend_Flush();
        int t_size = t_width * t_height;
        if (t_size == 0) {
            return 0;
        }
        c_DataBuffer t_buf = new c_DataBuffer().init(t_size * 4, false);
        int t_i = 0;
        while (t_i < t_size) {
            t_buf.PokeInt(t_i * 4, t_pixels[t_i]);
            t_i++;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, t_texId);
        bb_opengl_gles20._glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, t_x, t_y, t_width, t_height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, t_buf, 0);
        return 0;
    }
}
