package uk.seltedor.nsfc;

/**
 * 4x4 matrix stored as four columns: the i, j and k axes and the translation t. A point maps to
 * (x*ix + y*jx + z*kx + tx, ...), and a.p_Times5(b) applies b first, then a.
 * Temps come from a shared pool, as with c_Vec3: m_SetTmps lowers the counter and hands the slots
 * above out again, so a caller copies any temp it keeps.
 */
final class c_Mat4 {
    static int m__tmp = 0;
    static c_Mat4[] m__tmps;
    // A zero m_safeThread allows any thread; otherwise temps may come only from that thread.
    static int m_safeThread = 0;
    float m_ix = 1.0f;
    float m_iy = 0.0f;
    float m_iz = 0.0f;
    float m_iw = 0.0f;
    float m_jx = 0.0f;
    float m_jy = 1.0f;
    float m_jz = 0.0f;
    float m_jw = 0.0f;
    float m_kx = 0.0f;
    float m_ky = 0.0f;
    float m_kz = 1.0f;
    float m_kw = 0.0f;
    float m_tx = 0.0f;
    float m_ty = 0.0f;
    float m_tz = 0.0f;
    float m_tw = 1.0f;
    // Index of this matrix in c_RenderState_Out.m_matbuffer for the frame being grabbed; negative
    // while not yet buffered.
    int m_id = -1;

    public final c_Mat4 m_Mat4_new() {
        return this;
    }

    public static c_Mat4[] m_InitTmps() {
        c_Mat4[] t_x = new c_Mat4[64];
        for (int t_i = 1; t_i < bb_std_lang.length(t_x); t_i++) {
            t_x[t_i] = new c_Mat4().m_Mat4_new();
        }
        return t_x;
    }

    /**
     * Hands out the next pooled matrix with whatever values it last held.
     */
    public static c_Mat4 m_AllocTmp() {
        if (m_safeThread != 0 && BBThread.CurrentThreadId() != m_safeThread) {
            bb_std_lang.error("Allocating temp Mat4 from outside safe thread: " + String.valueOf(m_safeThread) + " " + String.valueOf(BBThread.CurrentThreadId()));
        }
        if (m__tmps == null) {
            m__tmps = m_InitTmps();
        }
        c_Mat4.m__tmp += 1;
        if (c_Mat4.m__tmp >= bb_std_lang.length(m__tmps)) {
            c_Mat4[] t_old = m__tmps;
            m__tmps = bb_std_lang.resize(t_old, bb_std_lang.length(t_old) * 2, c_Mat4.class);
            for (int t_i = bb_std_lang.length(t_old); t_i < bb_std_lang.length(m__tmps); t_i++) {
                m__tmps[t_i] = new c_Mat4().m_Mat4_new();
            }
        }
        return m__tmps[c_Mat4.m__tmp];
    }

    public static int m_SetTmps(int t_i) {
        c_Mat4.m__tmp = t_i;
        return 0;
    }

    /**
     * A pooled identity matrix.
     */
    public static c_Mat4 m_Tmp() {
        c_Mat4 t_m = m_AllocTmp();
        t_m.p_SetIdentity();
        return t_m;
    }

    /**
     * A pooled copy of t_m, or the identity when t_m is null.
     */
    public static c_Mat4 m_Tmp3(c_Mat4 t_m) {
        c_Mat4 t_r = m_AllocTmp();
        if (t_m == null) {
            t_r.p_SetIdentity();
        } else {
            t_r.p_Set35(t_m);
        }
        return t_r;
    }

    public final int p_SetIdentity() {
        m_ix = 1.0f; m_iy = 0.0f; m_iz = 0.0f; m_iw = 0.0f;
        m_jx = 0.0f; m_jy = 1.0f; m_jz = 0.0f; m_jw = 0.0f;
        m_kx = 0.0f; m_ky = 0.0f; m_kz = 1.0f; m_kw = 0.0f;
        m_tx = 0.0f; m_ty = 0.0f; m_tz = 0.0f; m_tw = 1.0f;
        return 0;
    }

    public final int p_Set35(c_Mat4 t_m) {
        m_ix = t_m.m_ix; m_iy = t_m.m_iy; m_iz = t_m.m_iz; m_iw = t_m.m_iw;
        m_jx = t_m.m_jx; m_jy = t_m.m_jy; m_jz = t_m.m_jz; m_jw = t_m.m_jw;
        m_kx = t_m.m_kx; m_ky = t_m.m_ky; m_kz = t_m.m_kz; m_kw = t_m.m_kw;
        m_tx = t_m.m_tx; m_ty = t_m.m_ty; m_tz = t_m.m_tz; m_tw = t_m.m_tw;
        return 0;
    }

    /**
     * Sets this to t_a times t_b and returns this. Either argument may be this.
     */
    public final c_Mat4 p_Times6(c_Mat4 t_a, c_Mat4 t_b) {
        float ix = t_a.m_ix * t_b.m_ix + t_a.m_jx * t_b.m_iy + t_a.m_kx * t_b.m_iz + t_a.m_tx * t_b.m_iw;
        float iy = t_a.m_iy * t_b.m_ix + t_a.m_jy * t_b.m_iy + t_a.m_ky * t_b.m_iz + t_a.m_ty * t_b.m_iw;
        float iz = t_a.m_iz * t_b.m_ix + t_a.m_jz * t_b.m_iy + t_a.m_kz * t_b.m_iz + t_a.m_tz * t_b.m_iw;
        float iw = t_a.m_iw * t_b.m_ix + t_a.m_jw * t_b.m_iy + t_a.m_kw * t_b.m_iz + t_a.m_tw * t_b.m_iw;
        float jx = t_a.m_ix * t_b.m_jx + t_a.m_jx * t_b.m_jy + t_a.m_kx * t_b.m_jz + t_a.m_tx * t_b.m_jw;
        float jy = t_a.m_iy * t_b.m_jx + t_a.m_jy * t_b.m_jy + t_a.m_ky * t_b.m_jz + t_a.m_ty * t_b.m_jw;
        float jz = t_a.m_iz * t_b.m_jx + t_a.m_jz * t_b.m_jy + t_a.m_kz * t_b.m_jz + t_a.m_tz * t_b.m_jw;
        float jw = t_a.m_iw * t_b.m_jx + t_a.m_jw * t_b.m_jy + t_a.m_kw * t_b.m_jz + t_a.m_tw * t_b.m_jw;
        float kx = t_a.m_ix * t_b.m_kx + t_a.m_jx * t_b.m_ky + t_a.m_kx * t_b.m_kz + t_a.m_tx * t_b.m_kw;
        float ky = t_a.m_iy * t_b.m_kx + t_a.m_jy * t_b.m_ky + t_a.m_ky * t_b.m_kz + t_a.m_ty * t_b.m_kw;
        float kz = t_a.m_iz * t_b.m_kx + t_a.m_jz * t_b.m_ky + t_a.m_kz * t_b.m_kz + t_a.m_tz * t_b.m_kw;
        float kw = t_a.m_iw * t_b.m_kx + t_a.m_jw * t_b.m_ky + t_a.m_kw * t_b.m_kz + t_a.m_tw * t_b.m_kw;
        float tx = t_a.m_ix * t_b.m_tx + t_a.m_jx * t_b.m_ty + t_a.m_kx * t_b.m_tz + t_a.m_tx * t_b.m_tw;
        float ty = t_a.m_iy * t_b.m_tx + t_a.m_jy * t_b.m_ty + t_a.m_ky * t_b.m_tz + t_a.m_ty * t_b.m_tw;
        float tz = t_a.m_iz * t_b.m_tx + t_a.m_jz * t_b.m_ty + t_a.m_kz * t_b.m_tz + t_a.m_tz * t_b.m_tw;
        float tw = t_a.m_iw * t_b.m_tx + t_a.m_jw * t_b.m_ty + t_a.m_kw * t_b.m_tz + t_a.m_tw * t_b.m_tw;
        m_ix = ix; m_iy = iy; m_iz = iz; m_iw = iw;
        m_jx = jx; m_jy = jy; m_jz = jz; m_jw = jw;
        m_kx = kx; m_ky = ky; m_kz = kz; m_kw = kw;
        m_tx = tx; m_ty = ty; m_tz = tz; m_tw = tw;
        return this;
    }

    /**
     * A pooled matrix holding this times t_m: t_m is applied first.
     */
    public final c_Mat4 p_Times5(c_Mat4 t_m) {
        return m_AllocTmp().p_Times6(this, t_m);
    }

    /**
     * A pooled vector holding the point t_v transformed, translation included.
     */
    public final c_Vec3 p_Times3(c_Vec3 t_v) {
        return c_Vec3.m_Tmp2(t_v.m_x * m_ix + t_v.m_y * m_jx + t_v.m_z * m_kx + m_tx,
            t_v.m_x * m_iy + t_v.m_y * m_jy + t_v.m_z * m_ky + m_ty,
            t_v.m_x * m_iz + t_v.m_y * m_jz + t_v.m_z * m_kz + m_tz);
    }

    /**
     * Writes the direction t_v rotated and scaled, without translation, into t_out. t_out may be
     * t_v.
     */
    public final int p_TimesNoTrans(c_Vec3 t_v, c_Vec3 t_out) {
        float x = t_v.m_x * m_ix + t_v.m_y * m_jx + t_v.m_z * m_kx;
        float y = t_v.m_x * m_iy + t_v.m_y * m_jy + t_v.m_z * m_ky;
        float z = t_v.m_x * m_iz + t_v.m_y * m_jz + t_v.m_z * m_kz;
        t_out.p_Set30(x, y, z);
        return 0;
    }

    /**
     * Writes the sixteen values column by column (i, j, k, t) from index 0, the order GL takes.
     */
    public final int p_ToArray2(float[] t_a) {
        t_a[0] = m_ix; t_a[1] = m_iy; t_a[2] = m_iz; t_a[3] = m_iw;
        t_a[4] = m_jx; t_a[5] = m_jy; t_a[6] = m_jz; t_a[7] = m_jw;
        t_a[8] = m_kx; t_a[9] = m_ky; t_a[10] = m_kz; t_a[11] = m_kw;
        t_a[12] = m_tx; t_a[13] = m_ty; t_a[14] = m_tz; t_a[15] = m_tw;
        return 0;
    }

    /**
     * A pooled matrix holding the full inverse. A singular matrix gives the identity.
     */
    public final c_Mat4 p_Inverse() {
        float[] m = new float[16];
        p_ToArray2(m);
        float[] inv = new float[16];
        inv[0] = m[5] * m[10] * m[15] - m[5] * m[11] * m[14] - m[9] * m[6] * m[15] + m[9] * m[7] * m[14] + m[13] * m[6] * m[11] - m[13] * m[7] * m[10];
        inv[4] = -m[4] * m[10] * m[15] + m[4] * m[11] * m[14] + m[8] * m[6] * m[15] - m[8] * m[7] * m[14] - m[12] * m[6] * m[11] + m[12] * m[7] * m[10];
        inv[8] = m[4] * m[9] * m[15] - m[4] * m[11] * m[13] - m[8] * m[5] * m[15] + m[8] * m[7] * m[13] + m[12] * m[5] * m[11] - m[12] * m[7] * m[9];
        inv[12] = -m[4] * m[9] * m[14] + m[4] * m[10] * m[13] + m[8] * m[5] * m[14] - m[8] * m[6] * m[13] - m[12] * m[5] * m[10] + m[12] * m[6] * m[9];
        inv[1] = -m[1] * m[10] * m[15] + m[1] * m[11] * m[14] + m[9] * m[2] * m[15] - m[9] * m[3] * m[14] - m[13] * m[2] * m[11] + m[13] * m[3] * m[10];
        inv[5] = m[0] * m[10] * m[15] - m[0] * m[11] * m[14] - m[8] * m[2] * m[15] + m[8] * m[3] * m[14] + m[12] * m[2] * m[11] - m[12] * m[3] * m[10];
        inv[9] = -m[0] * m[9] * m[15] + m[0] * m[11] * m[13] + m[8] * m[1] * m[15] - m[8] * m[3] * m[13] - m[12] * m[1] * m[11] + m[12] * m[3] * m[9];
        inv[13] = m[0] * m[9] * m[14] - m[0] * m[10] * m[13] - m[8] * m[1] * m[14] + m[8] * m[2] * m[13] + m[12] * m[1] * m[10] - m[12] * m[2] * m[9];
        inv[2] = m[1] * m[6] * m[15] - m[1] * m[7] * m[14] - m[5] * m[2] * m[15] + m[5] * m[3] * m[14] + m[13] * m[2] * m[7] - m[13] * m[3] * m[6];
        inv[6] = -m[0] * m[6] * m[15] + m[0] * m[7] * m[14] + m[4] * m[2] * m[15] - m[4] * m[3] * m[14] - m[12] * m[2] * m[7] + m[12] * m[3] * m[6];
        inv[10] = m[0] * m[5] * m[15] - m[0] * m[7] * m[13] - m[4] * m[1] * m[15] + m[4] * m[3] * m[13] + m[12] * m[1] * m[7] - m[12] * m[3] * m[5];
        inv[14] = -m[0] * m[5] * m[14] + m[0] * m[6] * m[13] + m[4] * m[1] * m[14] - m[4] * m[2] * m[13] - m[12] * m[1] * m[6] + m[12] * m[2] * m[5];
        inv[3] = -m[1] * m[6] * m[11] + m[1] * m[7] * m[10] + m[5] * m[2] * m[11] - m[5] * m[3] * m[10] - m[9] * m[2] * m[7] + m[9] * m[3] * m[6];
        inv[7] = m[0] * m[6] * m[11] - m[0] * m[7] * m[10] - m[4] * m[2] * m[11] + m[4] * m[3] * m[10] + m[8] * m[2] * m[7] - m[8] * m[3] * m[6];
        inv[11] = -m[0] * m[5] * m[11] + m[0] * m[7] * m[9] + m[4] * m[1] * m[11] - m[4] * m[3] * m[9] - m[8] * m[1] * m[7] + m[8] * m[3] * m[5];
        inv[15] = m[0] * m[5] * m[10] - m[0] * m[6] * m[9] - m[4] * m[1] * m[10] + m[4] * m[2] * m[9] + m[8] * m[1] * m[6] - m[8] * m[2] * m[5];
        float det = m[0] * inv[0] + m[1] * inv[4] + m[2] * inv[8] + m[3] * inv[12];
        c_Mat4 t_r = m_AllocTmp();
        if (det == 0.0f) {
            t_r.p_SetIdentity();
            return t_r;
        }
        det = 1.0f / det;
        t_r.m_ix = inv[0] * det; t_r.m_iy = inv[1] * det; t_r.m_iz = inv[2] * det; t_r.m_iw = inv[3] * det;
        t_r.m_jx = inv[4] * det; t_r.m_jy = inv[5] * det; t_r.m_jz = inv[6] * det; t_r.m_jw = inv[7] * det;
        t_r.m_kx = inv[8] * det; t_r.m_ky = inv[9] * det; t_r.m_kz = inv[10] * det; t_r.m_kw = inv[11] * det;
        t_r.m_tx = inv[12] * det; t_r.m_ty = inv[13] * det; t_r.m_tz = inv[14] * det; t_r.m_tw = inv[15] * det;
        return t_r;
    }

    /**
     * Writes the point t_v transformed, translation included, into t_out. t_out may be t_v.
     */
    public final int p_Times4(c_Vec3 t_v, c_Vec3 t_out) {
        float x = t_v.m_x * m_ix + t_v.m_y * m_jx + t_v.m_z * m_kx + m_tx;
        float y = t_v.m_x * m_iy + t_v.m_y * m_jy + t_v.m_z * m_ky + m_ty;
        float z = t_v.m_x * m_iz + t_v.m_y * m_jz + t_v.m_z * m_kz + m_tz;
        t_out.p_Set30(x, y, z);
        return 0;
    }

    /**
     * Transforms the point t_v and divides by the resulting w, as a projection does, writing the
     * result into t_out. A w of 0 leaves the undivided values.
     */
    public final int p_Project(c_Vec3 t_v, c_Vec3 t_out) {
        float x = t_v.m_x * m_ix + t_v.m_y * m_jx + t_v.m_z * m_kx + m_tx;
        float y = t_v.m_x * m_iy + t_v.m_y * m_jy + t_v.m_z * m_ky + m_ty;
        float z = t_v.m_x * m_iz + t_v.m_y * m_jz + t_v.m_z * m_kz + m_tz;
        float w = t_v.m_x * m_iw + t_v.m_y * m_jw + t_v.m_z * m_kw + m_tw;
        if (w != 0.0f) {
            x /= w;
            y /= w;
            z /= w;
        }
        t_out.p_Set30(x, y, z);
        return 0;
    }

    /**
     * Sets this to t_m scaled by t_w, entry by entry (a weighted animation frame).
     */
    public final int p_Set36(c_Mat4 t_m, float t_w) {
        m_ix = t_m.m_ix * t_w; m_iy = t_m.m_iy * t_w; m_iz = t_m.m_iz * t_w; m_iw = t_m.m_iw * t_w;
        m_jx = t_m.m_jx * t_w; m_jy = t_m.m_jy * t_w; m_jz = t_m.m_jz * t_w; m_jw = t_m.m_jw * t_w;
        m_kx = t_m.m_kx * t_w; m_ky = t_m.m_ky * t_w; m_kz = t_m.m_kz * t_w; m_kw = t_m.m_kw * t_w;
        m_tx = t_m.m_tx * t_w; m_ty = t_m.m_ty * t_w; m_tz = t_m.m_tz * t_w; m_tw = t_m.m_tw * t_w;
        return 0;
    }

    /**
     * Adds t_m scaled by t_w onto this, entry by entry.
     */
    public final int p_Add16(c_Mat4 t_m, float t_w) {
        m_ix += t_m.m_ix * t_w; m_iy += t_m.m_iy * t_w; m_iz += t_m.m_iz * t_w; m_iw += t_m.m_iw * t_w;
        m_jx += t_m.m_jx * t_w; m_jy += t_m.m_jy * t_w; m_jz += t_m.m_jz * t_w; m_jw += t_m.m_jw * t_w;
        m_kx += t_m.m_kx * t_w; m_ky += t_m.m_ky * t_w; m_kz += t_m.m_kz * t_w; m_kw += t_m.m_kw * t_w;
        m_tx += t_m.m_tx * t_w; m_ty += t_m.m_ty * t_w; m_tz += t_m.m_tz * t_w; m_tw += t_m.m_tw * t_w;
        return 0;
    }

    /**
     * As p_Set36, with t_m mirrored in the x axis first (x negated on both sides of the
     * transform), for a mirrored animation frame.
     */
    public final int p_SetReflected(c_Mat4 t_m, float t_w) {
        p_Set36(t_m, t_w);
        m_iy = -m_iy; m_iz = -m_iz; m_iw = -m_iw;
        m_jx = -m_jx; m_kx = -m_kx; m_tx = -m_tx;
        return 0;
    }

    /**
     * As p_Add16, with t_m mirrored in the x axis first.
     */
    public final int p_AddReflected(c_Mat4 t_m, float t_w) {
        m_ix += t_m.m_ix * t_w; m_iy -= t_m.m_iy * t_w; m_iz -= t_m.m_iz * t_w; m_iw -= t_m.m_iw * t_w;
        m_jx -= t_m.m_jx * t_w; m_jy += t_m.m_jy * t_w; m_jz += t_m.m_jz * t_w; m_jw += t_m.m_jw * t_w;
        m_kx -= t_m.m_kx * t_w; m_ky += t_m.m_ky * t_w; m_kz += t_m.m_kz * t_w; m_kw += t_m.m_kw * t_w;
        m_tx -= t_m.m_tx * t_w; m_ty += t_m.m_ty * t_w; m_tz += t_m.m_tz * t_w; m_tw += t_m.m_tw * t_w;
        return 0;
    }
}
