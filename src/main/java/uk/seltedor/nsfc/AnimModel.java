package uk.seltedor.nsfc;

import android.opengl.GLES20;

class AnimModel extends ModelBase {
    public static AnimModel mapGet(String ref) {
        return (AnimModel) map.get(ref);
    }

    public final AnimModel init(String ref, String path) {
        super.init();
        this.ref = ref;
        this.path = path;
        // Any dot anywhere in the path, even in a directory name, suppresses the ".3DA" default.
        if (this.path.indexOf(".") == -1) {
            this.path += ".3DA";
        }
        return this;
    }

    public final AnimModel init2() {
        super.init();
        return this;
    }

    StringMap5 clips = new StringMap5().init();
    int pairedVertexCount = 0;
    StringMap7 locmap = new StringMap7().init();    // map from locator name to index

    static StringMap5 map;

    /**
     * datapolicy bits keep CPU copies after upload. Bit 1 keeps tris, 2 keeps verts/cols/uvs, 4
     * keeps the index DataBuffer and 8 keeps the vertex DataBuffer and clip vertex data. Dropped
     * data forces a reload on the next rebuild.
     */
    public final int createBuffers() {
        // first, when needed, make an index buffer
        if (indexDb == null) {
            // tris were dropped after an earlier upload, so the file is read again.
            if (bb_std_lang.length(tris) == 0) {
                load();
            }
            // Two bytes per index. triCount counts indices, not triangles.
            indexDb = new DataBuffer().init((bb_std_lang.length(tris) * 2), false);
            indexDb.pokeShorts(0, tris, 0, 536870911);
            if ((datapolicy & 1) == 0) {
                tris = bb_empty.g_emptyIntArray;
            }
        }
        indexVbo.allocate(0, "Anim Model IBO - " + ref);
        indexVbo.bind2(34963);
        // 34963 is GL_ELEMENT_ARRAY_BUFFER and 35044 is GL_STATIC_DRAW.
        bb_opengl_gles20._glBufferData(34963, (triCount * 2), indexDb, 35044);
        if ((datapolicy & 4) == 0) {
            indexDb.Discard();
            indexDb = null;
        }

        // then, and only when needed, make a vertex buffer
        if (geomDb == null) {
            if (bb_std_lang.length(verts) == 0) {
                load();
            }
            geomDb = new DataBuffer().init((vertCount * geomStride), false);
            fillBuffer(geomDb, 0);
            if ((datapolicy & 2) == 0) {
                verts = bb_empty.g_emptyFloatArray;
                cols = bb_empty.g_emptyIntArray;
                uvs = bb_empty.g_emptyFloatArray;
            }
        }
        geomVbo.allocate(0, "Anim Model VBO - " + ref);
        geomVbo.bind2(34962);
        bb_opengl_gles20._glBufferData(34962, (vertCount * geomStride), geomDb, 35044);
        if ((datapolicy & 8) == 0) {
            geomDb.Discard();
            geomDb = null;
        }

        NodeEnumerator e = clips.objectEnumerator();
        while (e.hasNext()) {
            AnimModelClip clip = (AnimModelClip) e.nextObject().value;
            // Clips whose buffer survived are skipped, so only lost clip buffers are rebuilt.
            if (!clip.vbo.valid()) {
                clip.createBuffers2(vertCount, datapolicy);
            }
        }

        // Restores the renderer's default attribute setup after the buffer binds above.
        bb_ogles2rend.g_Rend_Bind_Default_Attrs();

        return 0;
    }

    @Override
    public final int discard2() {
        NodeEnumerator e = clips.objectEnumerator();
        while (e.hasNext()) {
            (((AnimModelClip) e.nextObject().value)).vbo.free();
        }
        clips.clear();
        super.discard2();
        return 0;
    }

    public final int ensureReadyToRender() {
        // gpudirty forces both buffers to be released and rebuilt below.
        if (gpudirty) {
            geomVbo.free();
            indexVbo.free();
        }
        if ((!geomVbo.valid()) || (!indexVbo.valid())) {
            createBuffers();
        }
        gpudirty = false;

        return 0;
    }

    // load file
    public final int load() {
        PeePok model = new PeePok().init(ModelBase.modelPath.findPath(path));
        if (model.db == null) {
            bb_disclog.g_DiscLog("Unable to load 3D anim model: " + path);
            return 0;
        }

        // The file is read strictly in order. It holds the paired count, indices, vertex block,
        // locator names, then clips until the data ends.
        pairedVertexCount = model.peekInt();

        // build triangle buffer
        tris = model.peekShortArray(0);
        triCount = bb_std_lang.length(tris);

        // build vertex buffers and tag list
        vertCount = model.peekInt();        // num of base verts
        // In the tagged layout the real vertex count follows the marker, and blocks are read until
        // TAG_DONE.
        if (vertCount == bb_tag4.g_Tag4("TAGS")) {
            vertCount = model.peekInt();
            while (true) {
                int t = model.peekInt();
                if (t == bb_modelbase.g_TAG_DONE) {
                    break;
                } else {
                    if (t == bb_modelbase.g_TAG_UVS2) {
                        uv2s = model.peekFloatArray((vertCount * 2));
                        uv2Scale = VBOStage.getScaleAndNormalise(uv2s);
                    } else {
                        if (t == bb_modelbase.g_TAG_UVS1) {
                            uvs = model.peekFloatArray((vertCount * 2));
                            uvScale = VBOStage.getScaleAndNormalise(uvs);
                        } else {
                            if (t == bb_modelbase.g_TAG_COLS) {
                                cols = model.peekIntArray(vertCount);
                            }
                        }
                    }
                }
            }
        } else {
            // no tags: the value read is the size of the uv table
            uvs = model.peekFloatArray(vertCount);
            uvScale = VBOStage.getScaleAndNormalise(uvs);
            vertCount = (vertCount / 2);
        }

        // This needs to know which of uvs, uv2s and cols were loaded.
        calcOffsets();

        // locator data
        int locCount = model.peekInt();
        for (int i = 0; i < locCount; i = i + 1) {
            String ref = model.peekString();
            // A locator's index is its position in the file, matching the locators order in every
            // frame.
            locmap.set15(ref, i);
        }

        // clips
        while (!model.done()) {
            String id = model.peekString();

            // A clip already in the map is reused, so its buffer handle survives a reload.
            AnimModelClip clip = clipsGet(id);
            if (clip == null) {
                clip = new AnimModelClip().init();
            }
            clip.frameCount = model.peekInt();
            // Resizing keeps existing AnimFrame objects, and they are refilled below.
            clip.frames = (AnimFrame[]) bb_std_lang.resize(clip.frames, clip.frameCount, AnimFrame.class);
            for (int f = 0; f < clip.frameCount; f = f + 1) {
                AnimFrame frame = clip.frames[f];
                if (frame == null) {
                    frame = new AnimFrame().init();
                }
                frame.root = model.peekVec3();
                frame.locators = new Mat4[locCount];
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
                // Offsets follow all frames' poses, so they are read in a second pass.
                clip.frames[f].vboOffset = model.peekInt();
            }
            clip.vertBuffer = model.peekIntBuffer(0);

            // get bounds
            for (int f = 0; f < clip.frameCount; f = f + 1) {
                // Bounds come last, after the clip's vertex buffer.
                clip.frames[f].bounds = model.peekFloatArray(6);
            }


            clips.set5(id, clip);
        }

        model.discard2();

        return 0;
    }

    // render this model
    @Override
    public final int render2(GImage image) {
        // Any missing texture link prints a message and skips the draw.
        if (image == null) {
            bb_std_lang.print("No Texture");
            return 0;
        }
        if (image.image == null) {
            bb_std_lang.print("No Image for " + image.refname);
            return 0;
        }
        if (image.image.getSurface() == null) {
            bb_std_lang.print("No Surface for " + image.refname);
            return 0;
        }

        image.image.getSurface().BindDirect(0);
        if (RenderStateOut.currentShader.uvtransLoc[0] >= 0) {
            // uvs were normalised on load. uvScale restores their range inside the image's
            // sub-rectangle.
            GLES20.glUniform4f(RenderStateOut.currentShader.uvtransLoc[0], image.renderData[2], image.renderData[3], ((image.renderData[6] - image.renderData[2]) * uvScale), ((image.renderData[7] - image.renderData[3]) * uvScale));
        }

        // source vertex pointers
        geomVbo.bind2(34962);
        indexVbo.bind2(34963);
        if (uvOffset >= 0) {
            // 5122 is GL_SHORT, normalised, and colours use 5121 (GL_UNSIGNED_BYTE).
            bb_opengl_gles20._glVertexAttribPointer(Shader.texcLoc, 2, 5122, true, geomStride, uvOffset);
        }
        if (uv2Offset >= 0) {
            bb_opengl_gles20._glVertexAttribPointer(Shader.texc2Loc, 2, 5122, true, geomStride, uv2Offset);
        }
        if (colOffset >= 0) {
            bb_opengl_gles20._glVertexAttribPointer(Shader.colLoc, 4, 5121, true, geomStride, colOffset);
        }

        // draw
        bb_opengl_gles20._glDrawElements(4, triCount, 5123, 0);

        bb_ogles2rend.g_Rend_Bind_Default_Attrs();

        return 0;
    }

    // get a clip from the model
    public final AnimModelClip clipsGet(String id) {
        return (AnimModelClip) clips.get(id);
    }
}
