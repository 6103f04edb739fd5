/*
 * Draws one crowd as a render packet, with blending switched off. Its own static per-vertex
 * position and texture coordinates live in staticVbo. The animated vertices and indices come from
 * the shared CrowdBuffer. After drawing it drops its texture, buffer and data references, so these
 * must be set again before the next draw.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class Crowd3DPacket extends c_RenderPacket {
    static Crowd3DPacket pool;

    BufferHandle staticVbo;
    CrowdBuffer buffer;

    c_GImage texture;
    int tricount;

    c_DataBuffer vboDataBuffer;
    int vboDataBufferSize;

    public Crowd3DPacket() {
        this.staticVbo = null;
        this.buffer = null;
        this.tricount = 0;
        this.texture = null;
        this.vboDataBuffer = null;
        this.vboDataBufferSize = 0;
    }

    // methods

    public final Crowd3DPacket init() {
        super.m_RenderPacket_new();
        return this;
    }

    @Override
    public final int p_Draw() {
        p_ScissorAndSheet();
        GLES20.glDisable(GLES20.GL_BLEND);

        // The upload runs only while the handle is invalid, so vboDataBuffer is read on the first
        // draw only. Later draws reuse the GPU copy, even though vboDataBuffer is cleared below.
        if (!staticVbo.p_Valid()) {
            staticVbo.p_Allocate(3, "Crowd Static VBO");
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, staticVbo.m_id);
            bb_opengl_gles20._glBufferData(GLES20.GL_ARRAY_BUFFER, vboDataBufferSize, vboDataBuffer,
                    GLES20.GL_STATIC_DRAW);
        }
        texture.m_image.p_GetSurface().BindDirect(0);

        float[] imgCoords;

        staticVbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);
        // The static stream uses a 20-byte stride: 3 position floats at offset 0, then 2
        // texture-coordinate floats at offset 12.
        bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_pos2_loc, 3, GLES20.GL_FLOAT, false, 5 * 4, 0);
        bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_texc_loc, 2, GLES20.GL_FLOAT, false, 5 * 4, 3 * 4);

        buffer.animVbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);
        // The animated stream uses 8 bytes per vertex: normalised unsigned-byte positions at
        // offset 0 and normalised signed-byte normals at offset 4. This matches the 8 bytes per
        // vertex that CrowdBuffer copies for each instance.
        bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_pos_loc, 3, GLES20.GL_UNSIGNED_BYTE, true, 2 * 4, 0);
        bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_norm_loc, 3, GLES20.GL_BYTE, true, 2 * 4, 4);

        buffer.indexVbo.p_Bind2(GLES20.GL_ELEMENT_ARRAY_BUFFER);

        // A negative location means the current shader has no such uniform. Otherwise the uniform
        // receives the image's origin from renderData[2..3] and its extent as renderData[6..7]
        // minus that origin.
        if (c_RenderState_Out.m_current_shader.m_uvtrans_loc[0] >= 0) {
            imgCoords = texture.m_renderData;
            GLES20.glUniform4f(c_RenderState_Out.m_current_shader.m_uvtrans_loc[0], imgCoords[2], imgCoords[3],
                    (imgCoords[6] - imgCoords[2]), (imgCoords[7] - imgCoords[3]));
        }
        // tricount is passed as the number of unsigned-short indices read from the shared index
        // buffer.
        bb_opengl_gles20._glDrawElements(GLES20.GL_TRIANGLES, tricount, GLES20.GL_UNSIGNED_SHORT, 0);

        // Default attribute bindings and blending are restored so that later packets draw in the
        // normal state.
        bb_ogles2rend.g_Rend_Bind_Default_Attrs();
        GLES20.glEnable(GLES20.GL_BLEND);

        // clean up
        vboDataBuffer = null;
        texture = null;
        buffer = null;

        return 0;
    }

    @Override
    public final int p_Preprocess() {
        c_RenderPacket.m_pp_trans_State = transState;
        c_RenderPacket.m_pp_shader_State = shaderState;
        return -3;
    }
}
