/*
 * Two-component float vector with in-place scaling, length and normalisation, plus a static pool
 * of reusable temporaries. m_Tmp, m_Tmp2 and m_Tmp3 take the next pool slot through m_AllocTmp and
 * overwrite its fields, so a returned temporary holds its values only until that slot is handed
 * out again.
 */
package uk.seltedor.nsfc;

final class c_Vec2 {
    /**
     * Index of the last pool slot handed out; m_AllocTmp increments it before indexing.
     */
    static int m__tmp;
    static c_Vec2[] m__tmps;
    float m_x = 0.0f;
    float m_y = 0.0f;

    /**
     * When the counter reaches the array length, the pool doubles and only the new slots are
     * filled. Example: with 256 slots, the call that moves the counter to 256 grows the array to
     * 512, creates slots 256 to 511 and returns slot 256.
     */
    public static c_Vec2 m_AllocTmp() {
        c_Vec2.m__tmp += 1;
        if (c_Vec2.m__tmp == bb_std_lang.length(m__tmps)) {
            c_Vec2[] c_vec2Arr = m__tmps;
            m__tmps = bb_std_lang.resize(c_vec2Arr, bb_std_lang.length(c_vec2Arr) * 2, c_Vec2.class);
            for (int i = c_Vec2.m__tmp; i < bb_std_lang.length(m__tmps); i++) {
                m__tmps[i] = new c_Vec2().m_Vec2_new();
            }
        }
        return m__tmps[c_Vec2.m__tmp];
    }

    /**
     * Leaves index 0 null, which matches m_AllocTmp incrementing before it indexes.
     */
    public static c_Vec2[] m_InitTmps() {
        c_Vec2[] t_x = new c_Vec2[256];
        for (int t_i = 1; t_i < bb_std_lang.length(t_x); t_i++) {
            t_x[t_i] = new c_Vec2().m_Vec2_new();
        }
        return t_x;
    }

    /**
     * Zeroes the slot because a reused temporary keeps whatever values it held before.
     */
    public static c_Vec2 m_Tmp() {
        c_Vec2 t_vec = m_AllocTmp();
        t_vec.m_x = 0.0f;
        t_vec.m_y = 0.0f;
        return t_vec;
    }

    public static c_Vec2 m_Tmp2(float t_vx, float t_vy) {
        c_Vec2 t_vec = m_AllocTmp();
        t_vec.m_x = t_vx;
        t_vec.m_y = t_vy;
        return t_vec;
    }

    public static c_Vec2 m_Tmp3(c_Vec2 t_v) {
        c_Vec2 t_vec = m_AllocTmp();
        t_vec.m_x = t_v.m_x;
        t_vec.m_y = t_v.m_y;
        return t_vec;
    }

    public final c_Vec2 m_Vec2_new() {
        return this;
    }

    public final c_Vec2 m_Vec2_new2(float t_vx, float t_vy) {
        this.m_x = t_vx;
        this.m_y = t_vy;
        return this;
    }

    public final c_Vec2 m_Vec2_new3(c_Vec2 t_v) {
        this.m_x = t_v.m_x;
        this.m_y = t_v.m_y;
        return this;
    }

    public final float p_Length2() {
        float m_x = this.m_x;
        float m_y = this.m_y;
        return (float) Math.sqrt((m_x * m_x) + (m_y * m_y));
    }

    public final float p_LengthSqrd() {
        float m_x = this.m_x;
        float m_y = this.m_y;
        return (m_x * m_x) + (m_y * m_y);
    }

    /**
     * Returns the reciprocal of the old length; a zero vector gives an infinite factor and NaN
     * components.
     */
    public final float p_MakeNormal() {
        float t_f = 1.0f / p_Length2();
        this.m_x *= t_f;
        this.m_y *= t_f;
        return t_f;
    }

    public final void p_Scale(float t_vx, float t_vy) {
        this.m_x *= t_vx;
        this.m_y *= t_vy;
    }

    public final void p_Scale2(float t_n) {
        this.m_x *= t_n;
        this.m_y *= t_n;
    }

    public final void p_Scale4(c_Vec2 t_v) {
        this.m_x *= t_v.m_x;
        this.m_y *= t_v.m_y;
    }

    public final void p_Set48(float t_vx, float t_vy) {
        this.m_x = t_vx;
        this.m_y = t_vy;
    }

    public final void p_Set53(c_Vec2 t_v) {
        this.m_x = t_v.m_x;
        this.m_y = t_v.m_y;
    }
}
