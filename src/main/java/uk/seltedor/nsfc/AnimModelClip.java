/*
 * Holds one clip's frames and vertex data. createBuffers2 uploads the vertex data to the clip's
 * buffer and gives every frame the clip's buffer and symmetry offset.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class AnimModelClip {
    public final AnimModelClip init() {
        return this;
    }

    BufferHandle vbo = new BufferHandle().m_BufferHandle_new();
    int frameCount = 0;
    AnimFrame frames[] = new AnimFrame[0];
    c_Vec3 loopRootMotion = null;
    int symmetryOffset = 0;
    c_DataBuffer vertBuffer = null;

    public final int createBuffers2(int vertCount, int policy) {
        vbo.p_Allocate(0, "Anim Model Clip");
        vbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);

        bb_opengl_gles20._glBufferData(GLES20.GL_ARRAY_BUFFER, vertBuffer.Length(), vertBuffer, GLES20.GL_STATIC_DRAW);

        // keep the vertex data only if the policy asks for it
        if ((policy & 8) == 0) {
            vertBuffer.Discard();
            vertBuffer = null;
        }

        // store local references in each frame of animation
        int frameCount1 = bb_std_lang.length(frames);
        // Runs over every slot of frames, so each entry must be non-null.
        for (int i = 0; i < frameCount1; i = i + 1) {
            frames[i].symmetryOffset = symmetryOffset;
            frames[i].vbo = vbo;
        }

        return 0;
    }
}
