/*
 * Turns touch 0 into swipe codes: it records a press, follows the finger in virtual display
 * coordinates while it is held, and classifies the gesture on release. It only samples the current
 * touch state, so it must run every update, and it returns nonzero only on the update that sees
 * the release.
 */
package uk.seltedor.nsfc;

class SwipeDetector {

    boolean m_touching;
    float m_touchstartx;
    float m_touchstarty;
    float m_touchendx;
    float m_touchendy;

    public SwipeDetector() {
        m_touching = false;
        m_touchstartx = 0.0f;
        m_touchstarty = 0.0f;
        m_touchendx = 0.0f;
        m_touchendy = 0.0f;
    }

    public final SwipeDetector m_SwipeDetector_new() {
        return this;
    }

    /**
     * Returns 0 while idle, on press, while held, and for releases that moved 30 virtual units or
     * less; a start at (100, 100) and an end at (100, 110) is 10 units and gives 0.
     */
    public final int p_Update2() {
        if (!m_touching) {
            if (bb_input.g_TouchDown(0) != 0) {
                m_touching = true;
                m_touchstartx = bb_virtualdisplay.g_VTouchX(0, false);
                m_touchstarty = bb_virtualdisplay.g_VTouchY(0, false);
                m_touchendx = m_touchstartx;
                m_touchendy = m_touchstarty;
            }
        } else if (m_touching) {
            // The end point is the last position sampled while held, so the release is judged from
            // that sample.
            if (bb_input.g_TouchDown(0) != 0) {
                m_touchendx = bb_virtualdisplay.g_VTouchX(0, false);
                m_touchendy = bb_virtualdisplay.g_VTouchY(0, false);
            } else {
                m_touching = false;
                float t_dist = bb_math3.g_GetDistance(m_touchstartx, m_touchstarty, m_touchendx, m_touchendy);
                if (t_dist <= 30.0f) {
                    return 0;
                }
                // Boundaries fall to the upper sector: exactly 45 gives 2, exactly 135 gives 3,
                // and exactly 225 or 315 gives 1.
                float t_dir = bb_various.g_GetDirection(m_touchstartx, m_touchstarty, m_touchendx, m_touchendy);
                // swipe code chosen by the direction's sector
                if (t_dir > 315.0f || t_dir < 45.0f) {
                    return 4;
                } else if (t_dir < 135.0f) {
                    return 2;
                } else if (t_dir < 225.0f) {
                    return 3;
                } else {
                    return 1;
                }
            }
        }
        return 0;
    }
}
