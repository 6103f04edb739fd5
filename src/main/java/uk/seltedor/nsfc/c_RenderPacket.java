/*
 * Base render packet that carries indexes into shared shader and transform state tables, plus
 * depth and order for sorting. Before drawing, ScissorAndSheet compares these indexes with static
 * caches of the current state. It only issues GL and renderer calls when a value changes, and it
 * flushes pending output before uniform, transform and scissor changes. Preprocess resets the
 * preprocess caches, and preprocessAxes sets the camera axes only when the transform index differs
 * from the last one. The base Draw does nothing and returns 0.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class c_RenderPacket {

    static int m_queuedCount;
    c_RenderPacket m_nxt = null;
    int shaderState = 0;
    int transState = 0;
    c_RenderPacket m__poolnxt = null;
    int depth = 0;
    int order = 0;
    static int m_shader_changes;
    /**
     * Index of the shader state last applied. Setting a cache to -1 forces the next packet to
     * apply its own state, since no table index is -1.
     */
    static int m_current_shader_State;
    static int m_current_trans_State;
    static int m_pp_trans_State;
    static int m_pp_shader_State;
    static int m_pp_source_blend;
    static int m_pp_dest_blend;
    static int ppAxisState;
    static int m_pp_ropcount;

    public final c_RenderPacket m_RenderPacket_new() {

        return this;
    }

    public int p_Preprocess() {
        // Each preprocess cache is set to -1 so that the next packet's states count as changes,
        // and the op count starts again at 0.
        m_pp_trans_State = -1;
        m_pp_shader_State = -1;
        m_pp_source_blend = -1;
        m_pp_dest_blend = -1;
        ppAxisState = -1;
        m_pp_ropcount = 0;
        return -1;
    }

    public final int preprocessAxes() {
        if (ppAxisState != this.transState) {
            ppAxisState = this.transState;
            Camera cam = c_RenderState.m_cameras[this.transState];
            bb_ogles2rend.g_Preprocess_SetAxes(cam.right, cam.up, cam.nearPlane);
        }
        return 0;
    }

    public int p_Draw() {

        return 0;
    }

    public final int p_ScissorAndSheet() {
        if (this.shaderState != m_current_shader_State) {
            m_current_shader_State = this.shaderState;
            c_Shader sh = c_RenderState_Out.m_shaders[this.shaderState];
            if (sh != c_RenderState_Out.m_current_shader) {
                c_RenderState_Out.m_current_shader = sh;
                bb_ogles2rend.g_Rend_Shader2(sh);
                // A new shader invalidates the cached transform and model matrix, so the transform
                // block below reapplies them for this packet.
                m_current_trans_State = -1;
                c_RenderState_Out.m_current_modelTrans = -1;
            }

            c_UniformSet uniSet = c_RenderState_Out.m_uniformsets[this.shaderState];
            // Uniform set changes are checked even when the shader itself did not change.
            if (uniSet != c_RenderState_Out.m_current_uniformset) {

                bb_ogles2rend.g_Rend_Flush();
                c_RenderState_Out.m_current_uniformset = uniSet;
                uniSet.p_Apply3();
            }
        }
        if (this.transState != m_current_trans_State) {
            m_current_trans_State = this.transState;
            CameraSnapshot cs = c_RenderState_Out.m_camerasnaps[this.transState];
            int mt = c_RenderState_Out.m_modelTrans[this.transState];
            // A new model matrix resets the model transform, view, projection, viewport and axes.
            // With the same matrix but a different camera snapshot, only camera-dependent state is
            // set, and the model transform becomes the identity.
            if (mt != c_RenderState_Out.m_current_modelTrans) {
                c_RenderState_Out.m_current_modelTrans = mt;
                c_RenderState_Out.m_current_camera = cs;
                bb_ogles2rend.g_Rend_Flush();
                c_Mat4 cm = c_RenderState_Out.m_matbuffer[mt];
                bb_ogles2rend.g_Rend_SetModelTrans(cm);
                bb_ogles2rend.g_Rend_SetModelView2(cs.view, cm);
                bb_ogles2rend.g_Rend_SetProjection2(cs.projview, cm);
                GLES20.glViewport((int) cs.vpx, (int) cs.vpy, (int) cs.vpw, (int) cs.vph);
                bb_ogles2rend.g_Rend_SetAxes(cs.right, cs.up, cs.nearPlane);
            } else if (cs != c_RenderState_Out.m_current_camera) {
                c_RenderState_Out.m_current_camera = cs;
                bb_ogles2rend.g_Rend_Flush();
                GLES20.glViewport((int) cs.vpx, (int) cs.vpy, (int) cs.vpw, (int) cs.vph);
                bb_ogles2rend.g_Rend_SetProjection(cs.projview);
                bb_ogles2rend.g_Rend_SetModelView(cs.view);
                bb_ogles2rend.g_Rend_SetModelTrans(c_Gel3D.m_identityTrans3D);
                bb_ogles2rend.g_Rend_SetAxes(cs.right, cs.up, cs.nearPlane);
            }


            // The scissor is checked only when the transform state changes.
            c_ScissorRect scless = c_RenderState_Out.m_scissors[this.transState];
            if (scless != c_RenderState_Out.m_current_scissor) {
                bb_ogles2rend.g_Rend_Flush();
                c_RenderState_Out.m_current_scissor = scless;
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
