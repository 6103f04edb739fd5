package uk.seltedor.nsfc;

import android.opengl.GLES20;

/**
 * shaderState and transState index tables in RenderStateOut. The static current values hold the
 * last applied state, so repeated GL changes are skipped.
 */
class RenderPacket {

    static int queuedCount;
    RenderPacket next = null;
    int shaderState = 0;
    int transState = 0;
    RenderPacket poolNext = null;
    int depth = 0;
    int order = 0;
    static int shaderChanges;
    static int currentShaderState;
    static int currentTransState;
    static int ppTransState;
    static int ppShaderState;
    static int ppSourceBlend;
    static int ppDestBlend;
    static int ppAxisState;
    static int ppRopCount;

    public final RenderPacket init() {

        return this;
    }

    /**
     * Setting the caches to -1 makes the first packet always apply its state. The base version
     * returns -1.
     */
    public int preprocess() {
        ppTransState = -1;
        ppShaderState = -1;
        ppSourceBlend = -1;
        ppDestBlend = -1;
        ppAxisState = -1;
        ppRopCount = 0;
        return -1;
    }

    public final int preprocessAxes() {
        // Axes are sent again only when transState differs from the last one preprocessed.
        if (ppAxisState != this.transState) {
            ppAxisState = this.transState;
            Camera cam = RenderState.cameras[this.transState];
            Ogles2Rend.preprocessSetAxes(cam.right, cam.up, cam.nearPlane);
        }
        return 0;
    }

    public int draw() {

        return 0;
    }

    /**
     * Shader state must come first: binding a new shader resets the cached transform indices, so
     * the matrices are sent again to the new program.
     */
    public final int scissorAndSheet() {
        if (this.shaderState != currentShaderState) {
            currentShaderState = this.shaderState;
            Shader sh = RenderStateOut.shaders[this.shaderState];
            if (sh != RenderStateOut.currentShader) {
                RenderStateOut.currentShader = sh;
                Ogles2Rend.rendShader(sh);
                currentTransState = -1;
                RenderStateOut.currentModelTrans = -1;
            }

            UniformSet uniSet = RenderStateOut.uniformSets[this.shaderState];
            if (uniSet != RenderStateOut.currentUniformSet) {

                // Flush before changing uniforms so that batched geometry is drawn with the old
                // values.
                Ogles2Rend.rendFlush();
                RenderStateOut.currentUniformSet = uniSet;
                uniSet.apply();
            }
        }
        if (this.transState != currentTransState) {
            currentTransState = this.transState;
            CameraSnapshot cs = RenderStateOut.cameraSnaps[this.transState];
            int mt = RenderStateOut.modelTrans[this.transState];
            // A new model matrix sends the camera and the matrix together. A new camera alone
            // sends projection and view with an identity model transform.
            if (mt != RenderStateOut.currentModelTrans) {
                RenderStateOut.currentModelTrans = mt;
                RenderStateOut.currentCamera = cs;
                Ogles2Rend.rendFlush();
                Mat4 cm = RenderStateOut.matBuffer[mt];
                Ogles2Rend.rendSetModelTrans(cm);
                Ogles2Rend.rendSetModelView(cs.view, cm);
                Ogles2Rend.rendSetProjection(cs.projView, cm);
                // Viewport floats are truncated to ints.
                GLES20.glViewport((int) cs.vpx, (int) cs.vpy, (int) cs.vpw, (int) cs.vph);
                Ogles2Rend.rendSetAxes(cs.right, cs.up, cs.nearPlane);
            } else if (cs != RenderStateOut.currentCamera) {
                RenderStateOut.currentCamera = cs;
                Ogles2Rend.rendFlush();
                GLES20.glViewport((int) cs.vpx, (int) cs.vpy, (int) cs.vpw, (int) cs.vph);
                Ogles2Rend.rendSetProjection(cs.projView);
                Ogles2Rend.rendSetModelView(cs.view);
                Ogles2Rend.rendSetModelTrans(Gel3D.identityTrans3D);
                Ogles2Rend.rendSetAxes(cs.right, cs.up, cs.nearPlane);
            }


            // The scissor is checked only when transState changes.
            ScissorRect scless = RenderStateOut.scissors[this.transState];
            if (scless != RenderStateOut.currentScissor) {
                Ogles2Rend.rendFlush();
                RenderStateOut.currentScissor = scless;
                // this width marks a scissor rect that turns scissoring off
                if (scless.w == 1.0555633E07F) {
                    GLES20.glDisable(GLES20.GL_SCISSOR_TEST);
                } else {
                    GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
                    cs.setVScissor(scless);
                }
            }
        }
        return 0;
    }
}
