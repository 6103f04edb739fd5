package uk.seltedor.nsfc;

/**
 * values holds 10 floats per keyframe: position xyz, rotation xyz, scale xyz, then one extra value
 * that apply returns.
 */
class Curve {
    float[] values;
    float maxFrame;

    public Curve() {
        this.values = StdLang.emptyFloatArray;
        this.maxFrame = 0.0f;
    }

    // methods

    public final Curve init() {
        return this;
    }

    public final float apply(Vec3 outPos, Vec3 outRot, Vec3 outScale, float time) {
        // time is normalised to 0..1. Zero or below returns the first key unchanged.
        if (time <= 0.0f) {
            outPos.set(values[0], values[1], values[2]);
            outRot.set(values[3], values[4], values[5]);
            outScale.set(values[6], values[7], values[8]);
            return values[9];
        }

        // For example, maxFrame 4 and time 0.6 give 2.4, so keys 2 and 3 are blended at 0.4.
        time *= maxFrame;
        int frame = (int) (time);
        float frameT = time - frame;

        // At or past the end, the last key is used. values must hold maxFrame+1 keys for the
        // next-key reads below.
        if (frame >= maxFrame) {
            frame = StdLang.length(values) - 10;
            outPos.set(values[frame], values[frame + 1], values[frame + 2]);
            outRot.set(values[frame + 3], values[frame + 4], values[frame + 5]);
            outScale.set(values[frame + 6], values[frame + 7], values[frame + 8]);
            return values[frame + 9];
        }

        frame *= 10;
        int next = frame + 10;

        outPos.set(Functions.lerp(values[frame + 0], values[next + 0], frameT),
                Functions.lerp(values[frame + 1], values[next + 1], frameT),
                Functions.lerp(values[frame + 2], values[next + 2], frameT));

        float rotX = values[frame + 3];
        float rotY = values[frame + 4];
        float rotZ = values[frame + 5];

        // Rotation steps by getAngleDifference rather than a plain lerp, unlike position and
        // scale.
        outRot.x = rotX + (Math3.getAngleDifference(rotX, values[next + 3]) * frameT);
        outRot.y = rotY + (Math3.getAngleDifference(rotY, values[next + 4]) * frameT);
        outRot.z = rotZ + (Math3.getAngleDifference(rotZ, values[next + 5]) * frameT);

        outScale.set(Functions.lerp(values[frame + 6], values[next + 6], frameT),
                Functions.lerp(values[frame + 7], values[next + 7], frameT),
                Functions.lerp(values[frame + 8], values[next + 8], frameT));

        return Functions.lerp(values[frame + 9], values[next + 9], frameT);
    }
}
