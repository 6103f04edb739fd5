/*
 * Holds a keyframed track in which values stores 10 floats per frame: position xyz, rotation xyz,
 * scale xyz and one scalar that apply returns. apply takes a time of 0..1, scales it by maxFrame
 * and blends the two neighbouring frames. Position, scale and the scalar blend linearly, and
 * rotation blends by angle difference.
 */
package uk.seltedor.nsfc;

class Curve {
    float[] values;
    float maxFrame;

    public Curve() {
        this.values = bb_std_lang.emptyFloatArray;
        this.maxFrame = 0.0f;
    }

    // methods

    public final Curve init() {
        return this;
    }

    public final float apply(c_Vec3 outPos, c_Vec3 outRot, c_Vec3 outScale, float time) {
        // A time of zero or below returns frame 0 unchanged.
        if (time <= 0.0f) {
            outPos.p_Set30(values[0], values[1], values[2]);
            outRot.p_Set30(values[3], values[4], values[5]);
            outScale.p_Set30(values[6], values[7], values[8]);
            return values[9];
        }

        // For example, maxFrame 4 and time 0.6 give 2.4. That is frame 2 with frameT 0.4, blending
        // the values at offsets 20 and 30.
        time *= maxFrame;
        int frame = (int) (time);
        float frameT = time - frame;

        // A time of 1 or above returns the last 10 values. Because next reaches frame maxFrame,
        // values must hold maxFrame + 1 frames.
        if (frame >= maxFrame) {
            frame = bb_std_lang.length(values) - 10;
            outPos.p_Set30(values[frame], values[frame + 1], values[frame + 2]);
            outRot.p_Set30(values[frame + 3], values[frame + 4], values[frame + 5]);
            outScale.p_Set30(values[frame + 6], values[frame + 7], values[frame + 8]);
            return values[frame + 9];
        }

        frame *= 10;
        int next = frame + 10;

        outPos.p_Set30(bb_functions.g_Lerp(values[frame + 0], values[next + 0], frameT),
                bb_functions.g_Lerp(values[frame + 1], values[next + 1], frameT),
                bb_functions.g_Lerp(values[frame + 2], values[next + 2], frameT));

        float rotX = values[frame + 3];
        float rotY = values[frame + 4];
        float rotZ = values[frame + 5];

        // Each axis adds a fraction of the bb_math3 angle difference instead of lerping the raw
        // angles.
        outRot.m_x = rotX + (bb_math3.g_GetAngleDifference(rotX, values[next + 3]) * frameT);
        outRot.m_y = rotY + (bb_math3.g_GetAngleDifference(rotY, values[next + 4]) * frameT);
        outRot.m_z = rotZ + (bb_math3.g_GetAngleDifference(rotZ, values[next + 5]) * frameT);

        outScale.p_Set30(bb_functions.g_Lerp(values[frame + 6], values[next + 6], frameT),
                bb_functions.g_Lerp(values[frame + 7], values[next + 7], frameT),
                bb_functions.g_Lerp(values[frame + 8], values[next + 8], frameT));

        return bb_functions.g_Lerp(values[frame + 9], values[next + 9], frameT);
    }
}
