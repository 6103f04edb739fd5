/*
 * Per-frame data of an animation clip: root vector, locator matrices, vertex offset, bounds and
 * the clip's shared buffer.
 */
package uk.seltedor.nsfc;

class AnimFrame {
    public final AnimFrame init() {
        return this;
    }

    c_Vec3 root = null;
    c_Mat4 locators[] = new c_Mat4[0];
    int vboOffset = 0;
    float bounds[] = new float[3];

    // populated from the owning AnimModelClip
    int symmetryOffset = 0;
    BufferHandle vbo = null;
}
