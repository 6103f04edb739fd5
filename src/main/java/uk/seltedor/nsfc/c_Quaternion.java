/*
 * A quaternion stored as float x, y, z and w, with helpers for building one from Euler angles or
 * an axis and angle, multiplying, interpolating, rotating vectors, and converting to Euler angles
 * or a matrix. All angle inputs and outputs are in degrees and are converted with D2R and R2D.
 * Static helpers, multiply, rotate, ToEuler and ToMatrix return pooled temporaries from
 * m_AllocTmp, c_Vec3.m_AllocTmp or c_Mat4.m_AllocTmp rather than new objects. Such a result is
 * only valid until the pool index is wound back with m_SetTmps, so keep a copy, for example
 * through set, if it is needed longer.
 */
package uk.seltedor.nsfc;

class c_Quaternion {
    static c_Quaternion m_Identity;
    /**
     * Index of the most recently handed-out temporary in m__tmps; m_AllocTmp increments it before
     * use.
     */
    static int m__tmp;
    static int m__tmplen;
    /**
     * Pool of preallocated temporaries; it grows in steps of 256 and never shrinks.
     */
    static c_Quaternion[] m__tmps;
    /**
     * 0 disables the thread check; any other value is the only thread id allowed to allocate
     * temporaries.
     */
    static int m_safeThread;
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_z = 0.0f;
    float m_w = 0.0f;

    /**
     * Adds s times src to the quaternion stored in dst at dstOff, in x, y, z, w order, and writes
     * the sum back without normalizing it. All four dst values are read before any is written, so
     * overlapping ranges still use the old values. Always returns 0.
     */
    public static int m_AddScaledInPlace(float[] dst, int dstOff, float[] src, int srcOff, float s) {
        float dstX = dst[dstOff];
        int dstSlot1Idx = dstOff + 1;
        float dstY = dst[dstSlot1Idx];
        int dstSlot2Idx = dstOff + 2;
        float dstZ = dst[dstSlot2Idx];
        int dstSlot3Idx = dstOff + 3;
        float dstW = dst[dstSlot3Idx];
        float srcX = src[srcOff];
        float srcY = src[srcOff + 1];
        float srcZ = src[srcOff + 2];
        float srcW = src[srcOff + 3];
        float intermediate = srcW * s;
        // A negative 4D dot product means src lies in the opposite hemisphere, so it is subtracted
        // instead, which is the same as adding -src. For example, dst (0,0,0,1), src (0,0,0,-1)
        // and s 0.5 give a dot of -1, so w becomes 1 + 0.5 = 1.5.
        if (((dstW * srcW) + (dstX * srcX) + (dstY * srcY) + (dstZ * srcZ)) < 0.0f) {
            float newW = dstW - intermediate;
            float newX = dstX - (srcX * s);
            float newY = dstY - (srcY * s);
            float newZ = dstZ - (srcZ * s);
            dst[dstOff] = newX;
            dst[dstSlot1Idx] = newY;
            dst[dstSlot2Idx] = newZ;
            dst[dstSlot3Idx] = newW;
            return 0;
        }
        float newW2 = dstW + intermediate;
        float newX2 = dstX + (srcX * s);
        float newY2 = dstY + (srcY * s);
        float newZ2 = dstZ + (srcZ * s);
        dst[dstOff] = newX2;
        dst[dstSlot1Idx] = newY2;
        dst[dstSlot2Idx] = newZ2;
        dst[dstSlot3Idx] = newW2;
        return 0;
    }

    /**
     * Same as m_AddScaledInPlace, but the source comes from a c_Quaternion's fields instead of an
     * array.
     */
    public static int m_AddScaledInPlace2(float[] dst, int dstOff, c_Quaternion src, float s) {
        float dstX = dst[dstOff];
        int dstSlot1Idx = dstOff + 1;
        float dstY = dst[dstSlot1Idx];
        int dstSlot2Idx = dstOff + 2;
        float dstZ = dst[dstSlot2Idx];
        int dstSlot3Idx = dstOff + 3;
        float dstW = dst[dstSlot3Idx];
        float srcX = src.m_x;
        float srcY = src.m_y;
        float srcZ = src.m_z;
        float srcW = src.m_w;
        float intermediate = srcW * s;
        if (((dstW * srcW) + (dstX * srcX) + (dstY * srcY) + (dstZ * srcZ)) < 0.0f) {
            float newW = dstW - intermediate;
            float newX = dstX - (srcX * s);
            float newY = dstY - (srcY * s);
            float newZ = dstZ - (srcZ * s);
            dst[dstOff] = newX;
            dst[dstSlot1Idx] = newY;
            dst[dstSlot2Idx] = newZ;
            dst[dstSlot3Idx] = newW;
            return 0;
        }
        float newW2 = dstW + intermediate;
        float newX2 = dstX + (srcX * s);
        float newY2 = dstY + (srcY * s);
        float newZ2 = dstZ + (srcZ * s);
        dst[dstOff] = newX2;
        dst[dstSlot1Idx] = newY2;
        dst[dstSlot2Idx] = newZ2;
        dst[dstSlot3Idx] = newW2;
        return 0;
    }

    /**
     * Returns the next pooled temporary; its previous contents are left in place, so callers must
     * overwrite every field they use.
     */
    public static c_Quaternion m_AllocTmp() {
        // Any call from a thread other than m_safeThread is reported through bb_std_lang.error.
        if (!(m_safeThread == 0 || BBThread.CurrentThreadId() == m_safeThread)) {
            bb_std_lang.error("Allocating temp Quaternion from outside safe thread: " + String.valueOf(m_safeThread) + " " + String.valueOf(BBThread.CurrentThreadId()));
        }
        // The index is incremented before use, so after m_SetTmps(n) the first temporary handed
        // out is entry n+1.
        m__tmp++;
        // Growth example: with a length of 256 and m__tmp at 255, the increment makes 256, the
        // length becomes 512, entries 256 to 511 get new instances, and entry 256 is returned.
        if (m__tmp == m__tmplen) {
            m__tmplen += 256;
            m__tmps = bb_std_lang.resize(m__tmps, m__tmplen, c_Quaternion.class);
            for (int i = m__tmp; i < m__tmplen; i++) {
                m__tmps[i] = new c_Quaternion().m_Quaternion_new();
            }
        }
        return m__tmps[m__tmp];
    }

    /**
     * e3.x, e3.y and e3.z are each halved and converted to radians before their cos and sin are
     * taken; the product terms below combine them into one rotation.
     */
    public static c_Quaternion m_FromEuler(c_Vec3 e3) {
        c_Quaternion q = m_AllocTmp();
        float cy = (float) Math.cos(e3.m_y * 0.5f * bb_std_lang.D2R);
        float sy = (float) Math.sin(e3.m_y * 0.5f * bb_std_lang.D2R);
        float cr = (float) Math.cos(e3.m_x * 0.5f * bb_std_lang.D2R);
        float sr = (float) Math.sin(e3.m_x * 0.5f * bb_std_lang.D2R);
        float cp = (float) Math.cos(e3.m_z * 0.5f * bb_std_lang.D2R);
        float sp = (float) Math.sin(e3.m_z * 0.5f * bb_std_lang.D2R);
        q.m_w = (cr * cy * cp) + (sr * sy * sp);
        q.m_x = (cy * sr * cp) + (cr * sy * sp);
        q.m_y = (cr * sy * cp) - (cy * sr * sp);
        q.m_z = (cr * cy * sp) - (sr * sy * cp);
        // Normalizing corrects float drift; the result is a pooled temporary.
        q.p_Normalize();
        return q;
    }

    /**
     * Builds a 256-entry array of fresh quaternions and sets m__tmplen to match. It neither stores
     * the array in m__tmps nor resets m__tmp, so the caller must assign both.
     */
    public static c_Quaternion[] m_InitTmps() {
        m__tmplen = 256;
        c_Quaternion[] r = new c_Quaternion[m__tmplen];
        for (int i = 0; i < m__tmplen; i++) {
            r[i] = new c_Quaternion().m_Quaternion_new();
        }
        return r;
    }

    /**
     * Winds the pool index back. Passing a value previously read from m__tmp lets every temporary
     * handed out since then be reused, including results the caller may still hold.
     */
    public static int m_SetTmps(int newIndex) {
        m__tmp = newIndex;
        return 0;
    }

    /**
     * Spherical interpolation from (x0,y0,z0,w0) at tpos 0 to (x1,y1,z1,w1) at tpos 1, written
     * into a pooled temporary.
     */
    public static c_Quaternion m_Slerp(float x0, float y0, float z0, float w0, float x1, float y1, float z1, float w1, float tpos) {
        float q1y;
        float q1w;
        float q1x;
        float q1z;
        c_Quaternion q = m_AllocTmp();
        // When every component differs by less than 0.001, the second quaternion is copied as-is,
        // which avoids dividing by a sine near zero.
        if (bb_math2.g_Abs2(x0 - x1) < 0.001f && bb_math2.g_Abs2(y0 - y1) < 0.001f && bb_math2.g_Abs2(z0 - z1) < 0.001f && bb_math2.g_Abs2(w0 - w1) < 0.001f) {
            q.m_x = x1;
            q.m_y = y1;
            q.m_z = z1;
            q.m_w = w1;
            return q;
        }
        float cosHalfTheta = (x0 * x1) + (y0 * y1) + (z0 * z1) + (w0 * w1);
        // A non-positive dot product negates the target so the interpolation takes the shorter
        // arc. Both signs describe the same rotation.
        if (cosHalfTheta <= 0.0f) {
            q1x = -x1;
            q1y = -y1;
            q1z = -z1;
            q1w = -w1;
            cosHalfTheta = -cosHalfTheta;
        } else {
            q1x = x1;
            q1y = y1;
            q1z = z1;
            q1w = w1;
        }
        float ratio2;
        // Example: from (0,0,0,1) to (0,0,0.7071,0.7071) at tpos 0.5, cos is 0.7071 and halfTheta
        // is 45 degrees. Both weights are sin(22.5°)/sin(45°) = 0.5412, giving w 0.9239 and z
        // 0.3827, a 45 degree turn about z.
        if (1.0f - cosHalfTheta > 0.0001f) {
            // halfTheta is kept in degrees and converted back to radians at each sin call. tpos is
            // then overwritten with the second weight.
            float halfTheta = (float) (Math.acos((double) cosHalfTheta) * bb_std_lang.R2D);
            float invSinHalfTheta = 1.0f / ((float) Math.sin(bb_std_lang.D2R * halfTheta));
            ratio2 = ((float) Math.sin((1.0f - tpos) * halfTheta * bb_std_lang.D2R)) * invSinHalfTheta;
            tpos = ((float) Math.sin(halfTheta * tpos * bb_std_lang.D2R)) * invSinHalfTheta;
        } else {
            // Nearly identical inputs fall back to linear weights. This branch does not
            // renormalize the result.
            ratio2 = 1.0f - tpos;
        }
        q.m_w = (w0 * ratio2) + (q1w * tpos);
        q.m_x = (x0 * ratio2) + (q1x * tpos);
        q.m_y = (y0 * ratio2) + (q1y * tpos);
        q.m_z = (z0 * ratio2) + (q1z * tpos);
        return q;
    }

    public static c_Quaternion m_Slerp2(c_Quaternion q1, c_Quaternion q2, float tpos) {
        return m_Slerp(q1.m_x, q1.m_y, q1.m_z, q1.m_w, q2.m_x, q2.m_y, q2.m_z, q2.m_w, tpos);
    }

    /**
     * Leaves all four components at 0, which is not the identity rotation, since w is 0.
     */
    public final c_Quaternion m_Quaternion_new() {
        return this;
    }

    public final c_Quaternion m_Quaternion_new2(float x1, float y1, float z1, float w1) {
        this.m_x = x1;
        this.m_y = y1;
        this.m_z = z1;
        this.m_w = w1;
        return this;
    }

    /**
     * Overwrites this with a rotation of a degrees about (x1,y1,z1). The axis is not normalized
     * here, so a non-unit axis gives a non-unit quaternion. Example: 180 degrees about (0,0,1)
     * gives z 1 and w cos 90°, about 0.
     */
    public final c_Quaternion p_FromAxisAngle(float x1, float y1, float z1, float a) {
        float ahalf = a * 0.5f;
        float sahalf = (float) Math.sin(bb_std_lang.D2R * ahalf);
        this.m_x = x1 * sahalf;
        this.m_y = y1 * sahalf;
        this.m_z = z1 * sahalf;
        this.m_w = (float) Math.cos(ahalf * bb_std_lang.D2R);
        return this;
    }

    public final c_Quaternion p_FromAxisAngle2(c_Vec3 axis, float a) {
        float sahalf = (float) Math.sin(a * 0.5f * bb_std_lang.D2R);
        this.m_x = axis.m_x * sahalf;
        this.m_y = axis.m_y * sahalf;
        this.m_z = axis.m_z * sahalf;
        this.m_w = (float) Math.cos((a * 0.5f) * bb_std_lang.D2R);
        return this;
    }

    /**
     * Hamilton product this * q2 written into a pooled temporary; neither operand is modified.
     */
    public final c_Quaternion multiply(c_Quaternion q2) {
        c_Quaternion r = m_AllocTmp();
        r.m_x = (this.m_x * q2.m_w) + (this.m_y * q2.m_z) + ((-this.m_z) * q2.m_y) + (this.m_w * q2.m_x);
        r.m_y = ((-this.m_x) * q2.m_z) + (this.m_y * q2.m_w) + (this.m_z * q2.m_x) + (this.m_w * q2.m_y);
        r.m_z = (this.m_x * q2.m_y) + ((-this.m_y) * q2.m_x) + (this.m_z * q2.m_w) + (this.m_w * q2.m_z);
        r.m_w = ((-this.m_x) * q2.m_x) + ((-this.m_y) * q2.m_y) + ((-this.m_z) * q2.m_z) + (this.m_w * q2.m_w);
        return r;
    }

    public final c_Quaternion multiply(float q2x, float q2y, float q2z, float q2w) {
        c_Quaternion r = m_AllocTmp();
        r.m_x = (this.m_x * q2w) + (this.m_y * q2z) + ((-this.m_z) * q2y) + (this.m_w * q2x);
        r.m_y = ((-this.m_x) * q2z) + (this.m_y * q2w) + (this.m_z * q2x) + (this.m_w * q2y);
        r.m_z = (this.m_x * q2y) + ((-this.m_y) * q2x) + (this.m_z * q2w) + (this.m_w * q2z);
        r.m_w = ((-this.m_x) * q2x) + ((-this.m_y) * q2y) + ((-this.m_z) * q2z) + (this.m_w * q2w);
        return r;
    }

    // Rotates v by this quaternion: q * v * conj(q)
    public final c_Vec3 rotate(c_Vec3 v) {
        // p is this quaternion times v, with v treated as a quaternion whose w is 0. Because the
        // next step uses the conjugate rather than the inverse, a non-unit quaternion also scales
        // the result by its squared norm.
        float px = ((this.m_w * v.m_x) + (this.m_y * v.m_z)) - (this.m_z * v.m_y);
        float py = ((this.m_w * v.m_y) + (this.m_z * v.m_x)) - (this.m_x * v.m_z);
        float pz = ((this.m_w * v.m_z) + (this.m_x * v.m_y)) - (this.m_y * v.m_x);
        float pw = ((-this.m_x) * v.m_x) + ((-this.m_y) * v.m_y) + ((-this.m_z) * v.m_z);
        c_Vec3 result = c_Vec3.m_AllocTmp();
        result.m_x = (this.m_w * px) + ((-this.m_x) * pw) + ((-this.m_z) * py) - ((-this.m_y) * pz);
        result.m_y = (this.m_w * py) + ((-this.m_y) * pw) + ((-this.m_x) * pz) - ((-this.m_z) * px);
        result.m_z = (pz * this.m_w) + (pw * (-this.m_z)) + (px * (-this.m_y)) - (py * (-this.m_x));
        return result;
    }

    /**
     * Scales this quaternion in place to unit length. Example: (0,0,3,4) has a squared norm of 25
     * and scale 1/5, which gives (0,0,0.6,0.8).
     */
    public final c_Quaternion p_Normalize() {
        float norm = (this.m_x * this.m_x) + (this.m_y * this.m_y) + (this.m_z * this.m_z) + (this.m_w * this.m_w);
        // A zero quaternion is left as all zeros rather than divided by zero.
        if (norm == 0.0f) {
            this.m_x = 0.0f;
            this.m_y = 0.0f;
            this.m_z = 0.0f;
            this.m_w = 0.0f;
        } else {
            norm = 1.0f / ((float) Math.sqrt((double) norm));
            this.m_x *= norm;
            this.m_y *= norm;
            this.m_z *= norm;
            this.m_w *= norm;
        }
        return this;
    }

    public final int set(float x1, float y1, float z1, float w1) {
        this.m_x = x1;
        this.m_y = y1;
        this.m_z = z1;
        this.m_w = w1;
        return 0;
    }

    public final void set(c_Quaternion q) {
        this.m_x = q.m_x;
        this.m_y = q.m_y;
        this.m_z = q.m_z;
        this.m_w = q.m_w;
    }

    /**
     * Takes precomputed rotation terms and returns angles in degrees in a pooled c_Vec3.
     */
    public final c_Vec3 p_ThreeAxisRot(float r11, float r12, float r21, float r31, float r32) {
        c_Vec3 result = c_Vec3.m_AllocTmp();
        result.m_z = (float) (Math.atan2((double) r31, (double) r32) * bb_std_lang.R2D);
        // Math.asin returns NaN when r21 rounds outside [-1,1], so x can be NaN near ±90 degrees.
        result.m_x = (float) (Math.asin((double) r21) * bb_std_lang.R2D);
        result.m_y = (float) (Math.atan2((double) r11, (double) r12) * bb_std_lang.R2D);
        return result;
    }

    /**
     * For the identity (0,0,0,1), the terms passed are r11 0, r12 1, r21 0, r31 0 and r32 1, so
     * all three angles come out 0.
     */
    public final c_Vec3 p_ToEuler() {
        return p_ThreeAxisRot(2.0f * ((this.m_x * this.m_z) + (this.m_w * this.m_y)), (((this.m_w * this.m_w) - (this.m_x * this.m_x)) - (this.m_y * this.m_y)) + (this.m_z * this.m_z), -2.0f * ((this.m_y * this.m_z) - (this.m_w * this.m_x)), 2.0f * ((this.m_x * this.m_y) + (this.m_w * this.m_z)), (((this.m_w * this.m_w) - (this.m_x * this.m_x)) + (this.m_y * this.m_y)) - (this.m_z * this.m_z));
    }

    /**
     * Fills a pooled matrix with the rotation of this quaternion, assuming it has unit length;
     * translation is zero and tw is 1. Example: 90 degrees about z, (0,0,0.7071,0.7071), gives ix
     * 0, jx -1, iy 1, jy 0 and kz 1.
     */
    public final c_Mat4 p_ToMatrix() {
        c_Mat4 m = c_Mat4.m_AllocTmp();
        float xx = this.m_x * this.m_x;
        float xy = this.m_x * this.m_y;
        float xz = this.m_x * this.m_z;
        float xw = this.m_x * this.m_w;
        float yy = this.m_y * this.m_y;
        float yz = this.m_y * this.m_z;
        float yw = this.m_y * this.m_w;
        float zz = this.m_z * this.m_z;
        float zw = this.m_z * this.m_w;
        m.m_ix = 1.0f - (2.0f * (yy + zz));
        m.m_jx = 2.0f * (xy - zw);
        m.m_kx = 2.0f * (xz + yw);
        m.m_iy = 2.0f * (xy + zw);
        m.m_jy = 1.0f - (2.0f * (zz + xx));
        m.m_ky = 2.0f * (yz - xw);
        m.m_iz = 2.0f * (xz - yw);
        m.m_jz = 2.0f * (yz + xw);
        m.m_kz = 1.0f - (2.0f * (xx + yy));
        m.m_tx = 0.0f;
        m.m_ty = 0.0f;
        m.m_tz = 0.0f;
        m.m_tw = 1.0f;
        m.m_iw = 0.0f;
        m.m_jw = 0.0f;
        m.m_kw = 0.0f;
        return m;
    }
}
