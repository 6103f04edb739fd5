/*
 * Three-component float vector with two styles of arithmetic. p_Plus, p_Minus, p_Times and their
 * numbered forms, p_Cross, p_Cross2, p_Normalize and p_RotatedZ leave this unchanged and return
 * the result in a pooled temporary, while every void method changes this in place. Temporaries
 * come from the static m__tmps pool through m_AllocTmp, which grows by doubling and can be limited
 * to one thread. m_SetTmps moves the pool counter, so temporary slots can be reused.
 */
package uk.seltedor.nsfc;

final class c_Vec3 {
    static c_Vec3 m_Unity = null;
    static c_Vec3 m_Zero = null;
    static int m__tmp = 0;
    static c_Vec3[] m__tmps;
    /**
     * Thread id allowed to take temporaries; 0 turns the check off.
     */
    static int m_safeThread = 0;
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_z = 0.0f;

    /**
     * Raises an error if m_safeThread is non-zero and the caller is on any other thread, since the
     * shared counter and slots are updated without locking. Growth matches the 2D pool: with 256
     * slots, the call that reaches index 256 doubles the array to 512 and returns the first new
     * slot.
     */
    public static c_Vec3 m_AllocTmp() {
        if (m_safeThread != 0 && BBThread.CurrentThreadId() != m_safeThread) {
            bb_std_lang.error("Allocating temp Vec3 from outside safe thread: " + String.valueOf(m_safeThread) + " " + String.valueOf(BBThread.CurrentThreadId()));
        }
        c_Vec3.m__tmp += 1;
        if (c_Vec3.m__tmp == bb_std_lang.length(m__tmps)) {
            c_Vec3[] c_vec3Arr = m__tmps;
            m__tmps = bb_std_lang.resize(c_vec3Arr, bb_std_lang.length(c_vec3Arr) * 2, c_Vec3.class);
            for (int i = c_Vec3.m__tmp; i < bb_std_lang.length(m__tmps); i++) {
                m__tmps[i] = new c_Vec3().m_Vec3_new();
            }
        }
        return m__tmps[c_Vec3.m__tmp];
    }

    /**
     * Slot 0 stays null because m_AllocTmp increments the counter before indexing.
     */
    public static c_Vec3[] m_InitTmps() {
        c_Vec3[] t_x = new c_Vec3[256];
        for (int t_i = 1; t_i < bb_std_lang.length(t_x); t_i++) {
            t_x[t_i] = new c_Vec3().m_Vec3_new();
        }
        return t_x;
    }

    /**
     * Uses three pooled temporaries (difference, scaled difference, sum). Example: start (0,0,0),
     * end (10,4,0) and f 0.25 give (2.5,1,0); an f outside 0 to 1 extrapolates.
     */
    public static c_Vec3 m_Lerp(c_Vec3 t_startv, c_Vec3 t_endv, float t_f) {
        return t_endv.p_Minus3(t_startv).p_Times(t_f).p_Plus3(t_startv);
    }

    /**
     * Rewinding the counter makes later temporaries overwrite slots already handed out, so any
     * temporary above t_i that is still in use will change.
     */
    public static int m_SetTmps(int t_i) {
        c_Vec3.m__tmp = t_i;
        return 0;
    }

    /**
     * Zeroes the slot because a reused temporary keeps its old values.
     */
    public static c_Vec3 m_Tmp() {
        c_Vec3 t_vec = m_AllocTmp();
        t_vec.m_x = 0.0f;
        t_vec.m_y = 0.0f;
        t_vec.m_z = 0.0f;
        return t_vec;
    }

    public static c_Vec3 m_Tmp2(float t_vx, float t_vy, float t_vz) {
        c_Vec3 t_vec = m_AllocTmp();
        t_vec.m_x = t_vx;
        t_vec.m_y = t_vy;
        t_vec.m_z = t_vz;
        return t_vec;
    }

    public static c_Vec3 m_Tmp3(c_Vec3 t_v) {
        c_Vec3 t_vec = m_AllocTmp();
        t_vec.m_x = t_v.m_x;
        t_vec.m_y = t_v.m_y;
        t_vec.m_z = t_v.m_z;
        return t_vec;
    }

    public final c_Vec3 m_Vec3_new() {
        return this;
    }

    public final c_Vec3 m_Vec3_new2(float t_vx, float t_vy, float t_vz) {
        this.m_x = t_vx;
        this.m_y = t_vy;
        this.m_z = t_vz;
        return this;
    }

    public final c_Vec3 m_Vec3_new3(c_Vec3 t_v) {
        this.m_x = t_v.m_x;
        this.m_y = t_v.m_y;
        this.m_z = t_v.m_z;
        return this;
    }

    public final void p_Add13(c_Vec3 t_v) {
        this.m_x += t_v.m_x;
        this.m_y += t_v.m_y;
        this.m_z += t_v.m_z;
    }

    public final void p_Add14(float t_vx, float t_vy, float t_vz) {
        this.m_x += t_vx;
        this.m_y += t_vy;
        this.m_z += t_vz;
    }

    public final void p_AddScaled(c_Vec3 t_v, float t_s) {
        this.m_x += t_v.m_x * t_s;
        this.m_y += t_v.m_y * t_s;
        this.m_z += t_v.m_z * t_s;
    }

    /**
     * Overwrites this with t_v1 + t_v2 * t_s instead of adding to the current value.
     */
    public final void p_AddScaled2(c_Vec3 t_v1, c_Vec3 t_v2, float t_s) {
        this.m_x = t_v1.m_x + (t_v2.m_x * t_s);
        this.m_y = t_v1.m_y + (t_v2.m_y * t_s);
        this.m_z = t_v1.m_z + (t_v2.m_z * t_s);
    }

    /**
     * Cross product of this with the given components, returned in a temporary; example: (1,0,0)
     * with (0,1,0) gives (0,0,1).
     */
    public final c_Vec3 p_Cross(float t_vx, float t_vy, float t_vz) {
        return m_Tmp2((this.m_y * t_vz) - (this.m_z * t_vy), (this.m_z * t_vx) - (t_vz * this.m_x), (this.m_x * t_vy) - (this.m_y * t_vx));
    }

    public final c_Vec3 p_Cross2(c_Vec3 t_v) {
        return m_Tmp2((this.m_y * t_v.m_z) - (this.m_z * t_v.m_y), (this.m_z * t_v.m_x) - (t_v.m_z * this.m_x), (this.m_x * t_v.m_y) - (this.m_y * t_v.m_x));
    }

    /**
     * Stores the cross product of t_v1 and t_v2 in this; the returned reference is always null, so
     * read the result from this.
     */
    public final c_Vec3 p_Cross3(c_Vec3 t_v1, c_Vec3 t_v2) {
        this.m_x = (t_v1.m_y * t_v2.m_z) - (t_v1.m_z * t_v2.m_y);
        this.m_y = (t_v1.m_z * t_v2.m_x) - (t_v1.m_x * t_v2.m_z);
        this.m_z = (t_v1.m_x * t_v2.m_y) - (t_v1.m_y * t_v2.m_x);
        return null;
    }

    public final float p_Dot(float t_vx, float t_vy, float t_vz) {
        return (this.m_x * t_vx) + (this.m_y * t_vy) + (this.m_z * t_vz);
    }

    public final float p_Dot2(c_Vec3 t_v) {
        return (this.m_x * t_v.m_x) + (this.m_y * t_v.m_y) + (this.m_z * t_v.m_z);
    }

    public final float p_Length2() {
        float m_x = this.m_x;
        float m_y = this.m_y;
        float m_z = this.m_z;
        return (float) Math.sqrt((m_x * m_x) + (m_y * m_y) + (m_z * m_z));
    }

    public final float p_LengthSqrd() {
        float m_x = this.m_x;
        float m_y = this.m_y;
        float m_z = this.m_z;
        return (m_x * m_x) + (m_y * m_y) + (m_z * m_z);
    }

    /**
     * Normalises in place and returns the reciprocal of the old length; a zero vector gives an
     * infinite factor and NaN components.
     */
    public final float p_MakeNormal() {
        float t_f = 1.0f / p_Length2();
        this.m_x *= t_f;
        this.m_y *= t_f;
        this.m_z *= t_f;
        return t_f;
    }

    public final c_Vec3 p_Minus(float t_n) {
        return m_Tmp2(this.m_x - t_n, this.m_y - t_n, this.m_z - t_n);
    }

    public final c_Vec3 p_Minus2(float t_vx, float t_vy, float t_vz) {
        return m_Tmp2(this.m_x - t_vx, this.m_y - t_vy, this.m_z - t_vz);
    }

    public final c_Vec3 p_Minus3(c_Vec3 t_v) {
        return m_Tmp2(this.m_x - t_v.m_x, this.m_y - t_v.m_y, this.m_z - t_v.m_z);
    }

    public final void p_Minus4(c_Vec3 t_v1, c_Vec3 t_v2) {
        this.m_x = t_v1.m_x - t_v2.m_x;
        this.m_y = t_v1.m_y - t_v2.m_y;
        this.m_z = t_v1.m_z - t_v2.m_z;
    }

    /**
     * Unlike p_MakeNormal, leaves this unchanged and returns a unit-length temporary; a zero
     * length gives NaN components.
     */
    public final c_Vec3 p_Normalize() {
        float t_len = p_Length2();
        return m_Tmp2(this.m_x / t_len, this.m_y / t_len, this.m_z / t_len);
    }

    public final c_Vec3 p_Plus(float t_n) {
        return m_Tmp2(this.m_x + t_n, this.m_y + t_n, this.m_z + t_n);
    }

    public final c_Vec3 p_Plus2(float t_vx, float t_vy, float t_vz) {
        return m_Tmp2(this.m_x + t_vx, this.m_y + t_vy, this.m_z + t_vz);
    }

    public final c_Vec3 p_Plus3(c_Vec3 t_v) {
        return m_Tmp2(this.m_x + t_v.m_x, this.m_y + t_v.m_y, this.m_z + t_v.m_z);
    }

    public final void p_Plus4(c_Vec3 t_v1, c_Vec3 t_v2) {
        this.m_x = t_v1.m_x + t_v2.m_x;
        this.m_y = t_v1.m_y + t_v2.m_y;
        this.m_z = t_v1.m_z + t_v2.m_z;
    }

    /**
     * Non-mutating form of p_AddScaled: returns this + t_v * t_s in a temporary.
     */
    public final c_Vec3 p_PlusScaled(c_Vec3 t_v, float t_s) {
        return m_Tmp2(this.m_x + (t_v.m_x * t_s), this.m_y + (t_v.m_y * t_s), this.m_z + (t_v.m_z * t_s));
    }

    /**
     * Divides each component by the squared length, so (2,0,0) becomes (0.5,0,0); a zero vector is
     * left as it is instead of being divided by zero.
     */
    public final void p_Reciprocate() {
        float t_a2 = (this.m_x * this.m_x) + (this.m_y * this.m_y) + (this.m_z * this.m_z);
        if (t_a2 == 0.0f) {
            return;
        }
        this.m_x /= t_a2;
        this.m_y /= t_a2;
        this.m_z /= t_a2;
    }

    /**
     * Rotates about the z axis by t_a degrees, converted to radians with D2R, and copies z
     * unchanged; example: (1,0,0) turned by 90 gives about (0,1,0).
     */
    public final c_Vec3 p_RotatedZ(float t_a) {
        c_Vec3 t_r = m_AllocTmp();
        float t_c = (float) Math.cos(bb_std_lang.D2R * t_a);
        float t_s = (float) Math.sin(bb_std_lang.D2R * t_a);
        t_r.m_x = (this.m_x * t_c) - (this.m_y * t_s);
        t_r.m_y = (this.m_x * t_s) + (this.m_y * t_c);
        t_r.m_z = this.m_z;
        return t_r;
    }

    public final void p_Scale2(float t_n) {
        this.m_x *= t_n;
        this.m_y *= t_n;
        this.m_z *= t_n;
    }

    public final void p_Scale3(float t_vx, float t_vy, float t_vz) {
        this.m_x *= t_vx;
        this.m_y *= t_vy;
        this.m_z *= t_vz;
    }

    public final void p_Set30(float t_vx, float t_vy, float t_vz) {
        this.m_x = t_vx;
        this.m_y = t_vy;
        this.m_z = t_vz;
    }

    public final void p_Set31(c_Vec3 t_v) {
        this.m_x = t_v.m_x;
        this.m_y = t_v.m_y;
        this.m_z = t_v.m_z;
    }

    public final void p_SetScaled(c_Vec3 t_v, float t_s) {
        this.m_x = t_v.m_x * t_s;
        this.m_y = t_v.m_y * t_s;
        this.m_z = t_v.m_z * t_s;
    }

    public final void p_Subtract(c_Vec3 t_v) {
        this.m_x -= t_v.m_x;
        this.m_y -= t_v.m_y;
        this.m_z -= t_v.m_z;
    }

    public final void p_Subtract2(c_Vec3 t_v1, c_Vec3 t_v2) {
        this.m_x = t_v1.m_x - t_v2.m_x;
        this.m_y = t_v1.m_y - t_v2.m_y;
        this.m_z = t_v1.m_z - t_v2.m_z;
    }

    public final c_Vec3 p_Times(float t_n) {
        return m_Tmp2(this.m_x * t_n, this.m_y * t_n, this.m_z * t_n);
    }

    public final c_Vec3 p_Times2(float t_vx, float t_vy, float t_vz) {
        return m_Tmp2(this.m_x * t_vx, this.m_y * t_vy, this.m_z * t_vz);
    }

    public final c_Vec3 p_Times3(c_Vec3 t_v) {
        return m_Tmp2(this.m_x * t_v.m_x, this.m_y * t_v.m_y, this.m_z * t_v.m_z);
    }

    /**
     * Example: (1, 2, 0.5) prints as "Vec3(1.0,2.0,0.5)".
     */
    public final String p_ToString2() {
        return "Vec3(" + String.valueOf(this.m_x) + "," + String.valueOf(this.m_y) + "," + String.valueOf(this.m_z) + ")";
    }
}
