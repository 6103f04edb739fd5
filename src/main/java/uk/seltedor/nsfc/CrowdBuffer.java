/*
 * Holds the animated vertex data shared by every crowd that uses one model, stored in the static
 * map under the model name. Each frame, callers call requestCrowd. processAll then advances every
 * dirty buffer's instances on the CPU and copies each instance's current clip frame into
 * vertBuffer. swapBuffersAll uploads vertBuffer to animVbo and, while indexVbo is invalid, the
 * index data. Crowd3DPacket then draws from both. The request is cleared after each process, so a
 * crowd that is not requested again keeps its last vertices.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class CrowdBuffer {
    static c_StringMap5 map;

    c_DataBuffer vertBuffer;
    c_DataBuffer indexBuffer;
    BufferHandle animVbo;
    BufferHandle indexVbo;

    AnimModel model;
    boolean dirty;

    /**
     * requestedCount is the largest size asked for since the last process. currentCount is the
     * instance count the arrays and buffers were sized for.
     */
    int requestedCount;
    int currentCount;

    /**
     * clips holds each instance's index into clipChoices, and frames holds its fractional frame
     * position.
     */
    int[] clips;
    float[] frames;
    AnimModelClip[] clipChoices;
    float speed;

    public CrowdBuffer() {
        vertBuffer = null;
        indexBuffer = null;

        animVbo = new BufferHandle().m_BufferHandle_new();
        indexVbo = new BufferHandle().m_BufferHandle_new();
        model = null;
        dirty = true;

        requestedCount = 0;
        currentCount = 0;

        clips = bb_std_lang.emptyIntArray;
        frames = bb_std_lang.emptyFloatArray;
        // Slots 0 and 1 both hold SitIdle, slot 2 holds SitClap and slot 3 holds StandClap.
        clipChoices = new AnimModelClip[4];

        speed = 0.0f;
    }

    // methods

    public static CrowdBuffer get(String ref) {
        return (CrowdBuffer) map.p_Get(ref);
    }

    public static int processAll() {
        c_Node8 root = map.m_root;
        if (root != null) {
            CrowdBuffer.processNode(root);
        }
        return 0;
    }

    /**
     * Visits the map's tree in pre-order, so every buffer is processed once. The recursion depth
     * equals the tree height.
     */
    public static int processNode(c_Node8 anode) {
        CrowdBuffer c = (CrowdBuffer) (anode.m_value);
        c.process();
        if (anode.m_left != null) {
            CrowdBuffer.processNode(anode.m_left);
        }
        if (anode.m_right != null) {
            CrowdBuffer.processNode(anode.m_right);
        }
        return 0;
    }

    public static int swapBuffersAll() {
        c_Node8 root = map.m_root;
        if (root != null) {
            CrowdBuffer.swapBuffersNode(root);
        }
        return 0;
    }

    public static int swapBuffersNode(c_Node8 anode) {
        CrowdBuffer c = (CrowdBuffer) (anode.m_value);
        c.swapBuffers();
        if (anode.m_left != null) {
            CrowdBuffer.swapBuffersNode(anode.m_left);
        }
        if (anode.m_right != null) {
            CrowdBuffer.swapBuffersNode(anode.m_right);
        }
        return 0;
    }

    public final CrowdBuffer init() {
        return this;
    }

    public final int createBuffers() {
        indexVbo.p_ScheduleFree();

        // Buffers only grow, because process calls this only when the request exceeds
        // currentCount. Every instance, old ones included, gets a fresh random clip and frame.
        int max = currentCount = requestedCount;

        clips = new int[max];
        frames = new float[max];

        clipChoices[0] = model.clipsGet("SitIdle");
        clipChoices[1] = model.clipsGet("SitIdle");
        clipChoices[2] = model.clipsGet("SitClap");
        clipChoices[3] = model.clipsGet("StandClap");

        // each instance starts on a random clip at a random frame
        for (int i = 0; i < currentCount; i++) {
            clips[i] = bb_functions.g_Rand(0, 4);
            frames[i] = bb_functions.g_Rand(0, clipChoices[clips[i]].frameCount);
        }

        int trisPerInstance = bb_std_lang.length(model.m_tris);

        // Uses 8 bytes per vertex per instance. For example, a 100-vertex model with 50 instances
        // needs 40000 bytes.
        vertBuffer = new c_DataBuffer().init(model.m_vertCount * 8 * currentCount, false);
        indexBuffer = new c_DataBuffer().init(2 * trisPerInstance * currentCount, false);

        int indexOffset = 0;
        int vertOffset = 0;

        // we fill the index buffer completely here as it
        // doesn't change.

        int inst = 0, draw2 = 0;
        for (inst = 0; inst < currentCount; inst++) {
            for (draw2 = 0; draw2 < trisPerInstance; draw2++) {
                // Each instance's indices are shifted by its first vertex, so instance 1 of a
                // 100-vertex model uses 100..199. The draw reads 16-bit unsigned values, so
                // vertCount times currentCount must fit in 65536.
                indexBuffer.PokeShort(indexOffset, model.m_tris[draw2] + vertOffset);
                indexOffset += 2;
            }

            vertOffset += model.m_vertCount;
        }
        // vertBuffer will be filled per frame in process()
        // indexBuffer will essentially remain untouched.
        return 0;
    }

    public final int process() {
        if (dirty == false) {
            return 0;
        }

        dirty = false;

        if (requestedCount > currentCount) {
            createBuffers(); // reallocates the buffers for the larger crowd
        }

        // bytes per instance: 8 per vertex
        final int bufOffset = model.m_vertCount * 8;
        int vboOffset = 0;
        int instance = 0;
        int i = 0;

        final float speed = this.speed;
        float frame = 0;
        AnimModelClip clip = null;
        int rand = 0;
        // requestedCount is at most currentCount at this point, so the copies stay inside
        // vertBuffer.
        while (instance < requestedCount) {
            frame = frames[instance];
            clip = clipChoices[clips[instance]];
            i = (int) (frame);

            // Copies the pre-baked bytes of the clip's whole frame i into this instance's slot.
            // The fractional part of the frame is not blended.
            clip.vertBuffer.CopyBytes(clip.frames[i].vboOffset, vertBuffer, vboOffset, bufOffset);

            frame += speed;
            // Wraps with the remainder kept. For example, frameCount 30, frame 29.5 and speed 1
            // give 30.5, then 0.5.
            if (frame >= clip.frameCount) {
                frame -= clip.frameCount;

                // on loop end, we have a chance to switch animation
                if (clips[instance] == 0) {
                    // Only slot 0 can switch. A draw below 3 moves to SitClap, a draw of exactly 3
                    // moves to StandClap, and any other draw stays idle.
                    rand = bb_functions.g_Rand(0, 20);
                    if (rand < 3) {
                        clips[instance] = 2;
                    }

                    if (rand == 3) {
                        clips[instance] = 3;
                    }
                } else {
                    // Every other slot, slot 1 included, returns to slot 0 after one loop, so a
                    // clap plays once.
                    clips[instance] = 0;
                }
            }
            frames[instance] = frame;

            vboOffset += bufOffset;
            instance++;
        }

        requestedCount = 0; // needs to be re-requested
        return 0;
    }

    public final int requestCrowd(int newcrowdSize, float animspeed) {
        // The largest size asked for in one frame wins, so several crowds sharing a model all get
        // enough instances. For speed, the last caller wins.
        if (newcrowdSize > requestedCount) {
            requestedCount = newcrowdSize;
        }
        dirty = true;
        speed = animspeed;
        return 0;
    }

    public final int swapBuffers() {
        if (this.vertBuffer == null) {
            return 0;
        }
        if (this.indexBuffer == null) {
            return 0;
        }

        if (!animVbo.p_Valid()) {
            animVbo.p_Allocate(3, "Crowd Anim");
        }

        animVbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);

        final int dataSize = vertBuffer.Length();
        // orphan
        bb_opengl_gles20._glBufferData(GLES20.GL_ARRAY_BUFFER, dataSize, null, GLES20.GL_DYNAMIC_DRAW);
        bb_opengl_gles20._glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, dataSize, vertBuffer, 0);

        if (!indexVbo.p_Valid()) {
            indexVbo.p_Allocate(3, "Crowd Anim");
            GLES20.glBindBuffer(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexVbo.m_id);
            bb_opengl_gles20._glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, indexBuffer.Length(), indexBuffer,
                    GLES20.GL_STATIC_DRAW); // static
        }

        return 0;
    }
}
