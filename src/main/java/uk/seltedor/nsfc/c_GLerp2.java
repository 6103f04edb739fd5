/*
 * Quadratic curve: p_Scale2 maps v to 1 - (1 - v)^2, so 0.5 becomes 0.75. p_Do interpolates from
 * arg_max toward arg_min, weighted by (1 - percent)^2.
 */
package uk.seltedor.nsfc;

class c_GLerp2 extends c_GLerp {

    @Override
    public final float p_Do(float arg_min, float arg_max, float arg_percent) {
        arg_percent = 1.0f - arg_percent;
        return bb_functions.g_Lerp(arg_max, arg_min, arg_percent * arg_percent);
    }

    @Override
    public final float p_Scale2(float arg_value) {
        arg_value = 1.0f - arg_value;
        return 1.0f - (arg_value * arg_value);
    }

    public final c_GLerp2 m_GLerp2_new() {
        super.m_GLerp_new();
        return this;
    }
}
