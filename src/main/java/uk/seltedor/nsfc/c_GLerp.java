/*
 * Base linear interpolator: p_Do defers to bb_functions.g_Lerp and p_Scale2 returns its input
 * unchanged, while the curved subclasses override both.
 */
package uk.seltedor.nsfc;

class c_GLerp {
    public float p_Do(float arg_min, float arg_max, float arg_percent) {
        return bb_functions.g_Lerp(arg_min, arg_max, arg_percent);
    }

    // Interpolates, but limits the change per frame to arg_maxDelta scaled by the frame delta
    public float p_Do2(float arg_min, float arg_max, float arg_percent, float arg_maxDelta) {
        // The result is truncated to int, then limited to within fracChange of arg_min. For
        // example, min 10, max 20, percent 0.5, frame delta 1 and max delta 2 give 15, which is
        // cut back to 10 + 2 = 12.
        int result = (int) p_Do(arg_min, arg_max, arg_percent);
        float fracChange = bb_timers.g_gameFrameDelta * arg_maxDelta;
        if ((float) result - arg_min > fracChange) {
            result = (int) (arg_min + fracChange);
        }
        if (arg_min - (float) result > fracChange) {
            result = (int) (arg_min - fracChange);
        }
        return result;
    }

    public float p_Scale2(float arg_value) {
        return arg_value;
    }

    public final c_GLerp m_GLerp_new() {
        return this;
    }
}
