/*
 * Loads an animated model file holding triangle indices, base vertex attributes, locator names and
 * per-clip frame data. It then uploads that data to GL buffers and draws it. load must fill the
 * arrays first; createBuffers reloads them when they are empty. m_datapolicy bits decide which CPU
 * copies survive an upload. ensureReadyToRender rebuilds the buffers when the model is marked
 * dirty or either buffer is invalid. Clips keep their own vertex buffers, which are freed together
 * in p_Discard2.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class AnimModel extends c_ModelBase {
    public static AnimModel mapGet(String ref) {
        return (AnimModel) map.p_Get(ref);
    }

    public final AnimModel init(String ref, String path) {
        super.m_ModelBase_new();
        this.m_ref = ref;
        this.m_path = path;
        // A path without a dot gets the default extension, so "hero" becomes "hero.3DA" while
        // "hero.bin" is kept.
        if (this.m_path.indexOf(".") == -1) {
            this.m_path += ".3DA";
        }
        return this;
    }

    public final AnimModel init2() {
        super.m_ModelBase_new();
        return this;
    }

    c_StringMap5 clips = new c_StringMap5().m_StringMap_new();
    int pairedVertexCount = 0;
    c_StringMap7 locmap = new c_StringMap7().m_StringMap_new();    // map from locator name to index

    static c_StringMap5 map;

    public final int createBuffers() {
        // first, when needed, make an index buffer
        if (m_index_db == null) {
            if (bb_std_lang.length(m_tris) == 0) {
                load();
            }
            // Indices are 16-bit shorts, so the byte size is the index count times 2; the same
            // count times 2 is uploaded below.
            m_index_db = new c_DataBuffer().init((bb_std_lang.length(m_tris) * 2), false);
            m_index_db.pokeShorts(0, m_tris, 0, 536870911);
            // Policy bit 1 keeps the index array, bit 4 the index data buffer, bit 2 the vertex
            // arrays and bit 8 the geometry data buffer. A cleared bit frees that copy after
            // upload.
            if ((m_datapolicy & 1) == 0) {
                m_tris = bb_empty.g_emptyIntArray;
            }
        }
        m_index_vbo.p_Allocate(0, "Anim Model IBO - " + m_ref);
        m_index_vbo.p_Bind2(GLES20.GL_ELEMENT_ARRAY_BUFFER);
        bb_opengl_gles20._glBufferData(GLES20.GL_ELEMENT_ARRAY_BUFFER, (m_triCount * 2), m_index_db, GLES20.GL_STATIC_DRAW);
        if ((m_datapolicy & 4) == 0) {
            m_index_db.Discard();
            m_index_db = null;
        }

        // then, and only when needed, make a vertex buffer
        if (m_geom_db == null) {
            if (bb_std_lang.length(m_verts) == 0) {
                load();
            }
            m_geom_db = new c_DataBuffer().init((m_vertCount * m_geom_stride), false);
            p_FillBuffer(m_geom_db, 0);
            if ((m_datapolicy & 2) == 0) {
                m_verts = bb_empty.g_emptyFloatArray;
                m_cols = bb_empty.g_emptyIntArray;
                m_uvs = bb_empty.g_emptyFloatArray;
            }
        }
        m_geom_vbo.p_Allocate(0, "Anim Model VBO - " + m_ref);
        m_geom_vbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);
        bb_opengl_gles20._glBufferData(GLES20.GL_ARRAY_BUFFER, (m_vertCount * m_geom_stride), m_geom_db, GLES20.GL_STATIC_DRAW);
        if ((m_datapolicy & 8) == 0) {
            m_geom_db.Discard();
            m_geom_db = null;
        }

        // Only clips whose buffer is not yet valid upload their vertex data.
        c_NodeEnumerator e = clips.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            AnimModelClip clip = (AnimModelClip) e.p_NextObject().m_value;
            if (!clip.vbo.p_Valid()) {
                clip.createBuffers2(m_vertCount, m_datapolicy);
            }
        }

        // Restores the default attribute bindings after buffer binding.
        bb_ogles2rend.g_Rend_Bind_Default_Attrs();

        return 0;
    }

    @Override
    public final int p_Discard2() {
        c_NodeEnumerator e = clips.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            (((AnimModelClip) e.p_NextObject().m_value)).vbo.p_Free();
        }
        clips.p_Clear();
        super.p_Discard2();
        return 0;
    }

    public final int ensureReadyToRender() {
        // A dirty model frees both buffers so the validity check below rebuilds them.
        if (m_gpudirty) {
            m_geom_vbo.p_Free();
            m_index_vbo.p_Free();
        }
        if ((!m_geom_vbo.p_Valid()) || (!m_index_vbo.p_Valid())) {
            createBuffers();
        }
        m_gpudirty = false;

        return 0;
    }

    // load file
    public final int load() {
        c_PeePok model = new c_PeePok().init(c_ModelBase.m_modelPath.p_FindPath(m_path));
        if (model.db == null) {
            bb_disclog.g_DiscLog("Unable to load 3D anim model: " + m_path);
            return 0;
        }

        // The file starts with a paired vertex count, then the triangle index array.
        pairedVertexCount = model.peekInt();

        // build triangle buffer
        m_tris = model.peekShortArray(0);
        m_triCount = bb_std_lang.length(m_tris);

        // build vertex buffers and tag list
        m_vertCount = model.peekInt();        // num of base verts
        // A "TAGS" marker means the real vertex count follows, then tagged sections up to
        // TAG_DONE. UV tables hold two floats per vertex and the colour table one int per vertex.
        if (m_vertCount == bb_tag4.g_Tag4("TAGS")) {
            m_vertCount = model.peekInt();
            while (true) {
                int t = model.peekInt();
                if (t == bb_modelbase.g_TAG_DONE) {
                    break;
                } else {
                    if (t == bb_modelbase.g_TAG_UVS2) {
                        m_uv2s = model.peekFloatArray((m_vertCount * 2));
                        m_uv2_Scale = c_VBOStage.m_GetScaleAndNormalise(m_uv2s);
                    } else {
                        if (t == bb_modelbase.g_TAG_UVS1) {
                            m_uvs = model.peekFloatArray((m_vertCount * 2));
                            m_uv_Scale = c_VBOStage.m_GetScaleAndNormalise(m_uvs);
                        } else {
                            if (t == bb_modelbase.g_TAG_COLS) {
                                m_cols = model.peekIntArray(m_vertCount);
                            }
                        }
                    }
                }
            }
        } else {
            // no tags: the value read is the size of the uv table
            m_uvs = model.peekFloatArray(m_vertCount);
            m_uv_Scale = c_VBOStage.m_GetScaleAndNormalise(m_uvs);
            // Example: a table of 200 floats gives 100 vertices, two coordinates each.
            m_vertCount = (m_vertCount / 2);
        }

        p_CalcOffsets();

        // locator data
        int locCount = model.peekInt();
        for (int i = 0; i < locCount; i = i + 1) {
            String ref = model.peekString();
            // Locator names map to their position in file order, which indexes each frame's
            // locators array.
            locmap.p_Set15(ref, i);
        }

        // clips
        while (!model.done()) {
            String id = model.peekString();

            // A clip already present under the same id is reused, and its frames array is resized
            // with existing frame objects kept.
            AnimModelClip clip = clipsGet(id);
            if (clip == null) {
                clip = new AnimModelClip().init();
            }
            clip.frameCount = model.peekInt();
            clip.frames = bb_std_lang.resize(clip.frames, clip.frameCount, AnimFrame.class);
            for (int f = 0; f < clip.frameCount; f = f + 1) {
                AnimFrame frame = clip.frames[f];
                if (frame == null) {
                    frame = new AnimFrame().init();
                }
                frame.root = model.peekVec3();
                frame.locators = new c_Mat4[locCount];
                for (int l = 0; l < locCount; l = l + 1) {
                    frame.locators[l] = model.peekMat43();
                }
                clip.frames[f] = frame;
            }

            // now store extracted loop data
            clip.loopRootMotion = model.peekVec3();
            clip.symmetryOffset = model.peekInt();

            // store VertBuffer offsets
            for (int f = 0; f < clip.frameCount; f = f + 1) {
                clip.frames[f].vboOffset = model.peekInt();
            }
            clip.vertBuffer = model.peekIntBuffer(0);

            // get bounds
            for (int f = 0; f < clip.frameCount; f = f + 1) {
                clip.frames[f].bounds = model.peekFloatArray(6);
            }


            clips.p_Set5(id, clip);
        }

        model.discard2();

        return 0;
    }

    // render this model
    @Override
    public final int p_Render2(c_GImage image) {
        // Missing texture, image or surface each print a message and skip drawing.
        if (image == null) {
            bb_std_lang.print("No Texture");
            return 0;
        }
        if (image.m_image == null) {
            bb_std_lang.print("No Image for " + image.m_refname);
            return 0;
        }
        if (image.m_image.p_GetSurface() == null) {
            bb_std_lang.print("No Surface for " + image.m_refname);
            return 0;
        }

        image.m_image.p_GetSurface().BindDirect(0);
        if (c_RenderState_Out.m_current_shader.m_uvtrans_loc[0] >= 0) {
            // The UV transform takes the image region's origin from render data entries 2 and 3.
            // Its extent is that region's size times m_uv_Scale, the scale load found when
            // normalising the UVs.
            GLES20.glUniform4f(c_RenderState_Out.m_current_shader.m_uvtrans_loc[0], image.m_renderData[2], image.m_renderData[3], ((image.m_renderData[6] - image.m_renderData[2]) * m_uv_Scale), ((image.m_renderData[7] - image.m_renderData[3]) * m_uv_Scale));
        }

        // source vertex pointers
        m_geom_vbo.p_Bind2(GLES20.GL_ARRAY_BUFFER);
        m_index_vbo.p_Bind2(GLES20.GL_ELEMENT_ARRAY_BUFFER);
        // Negative offsets mean the attribute is absent from the vertex layout. UVs are normalised
        // shorts and colours four normalised bytes.
        if (m_uv_offset >= 0) {
            bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_texc_loc, 2, GLES20.GL_SHORT, true, m_geom_stride, m_uv_offset);
        }
        if (m_uv2_offset >= 0) {
            bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_texc2_loc, 2, GLES20.GL_SHORT, true, m_geom_stride, m_uv2_offset);
        }
        if (m_col_offset >= 0) {
            bb_opengl_gles20._glVertexAttribPointer(c_Shader.m_col_loc, 4, GLES20.GL_UNSIGNED_BYTE, true, m_geom_stride, m_col_offset);
        }

        // draw
        bb_opengl_gles20._glDrawElements(GLES20.GL_TRIANGLES, m_triCount, GLES20.GL_UNSIGNED_SHORT, 0);

        bb_ogles2rend.g_Rend_Bind_Default_Attrs();

        return 0;
    }

    // get a clip from the model
    public final AnimModelClip clipsGet(String id) {
        return (AnimModelClip) clips.p_Get(id);
    }
}
