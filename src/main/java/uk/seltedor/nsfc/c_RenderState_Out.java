/*
 * Holds the render state handed from c_RenderState to drawing, plus current-value fields that
 * m_Invalidate resets. m_GrabLastFrame swaps the scissor, shader and uniform-set arrays with
 * c_RenderState's, so the frame just built becomes output without copying those entries. It also
 * turns each recorded camera into a CameraSnapshot and replaces each recorded model matrix with an
 * index into m_matbuffer, where slot 0 holds the default matrix. m_out counts how many frames have
 * been grabbed.
 */
package uk.seltedor.nsfc;

class c_RenderState_Out
{

	static CameraSnapshot m_default_camera,m_current_camera;
	static CameraSnapshot[] m_camerasnaps;
	
	static c_Shader[] m_shaders;
	static c_Shader m_default_shader,m_current_shader;
	static c_UniformSet[] m_uniformsets;
	static c_UniformSet m_current_uniformset;
	static c_ScissorRect[] m_scissors;
	static c_ScissorRect m_current_scissor;
	static c_Mat4[] m_matbuffer;
	static int[] m_modelTrans;
	static c_Mat4 m_default_modelTrans;
	static int m_current_modelTrans;

	static int m_out;

	static c_GImage m_currentRenderTarget;

	public static int m_GrabLastFrame(){
		// swap the scissor buffers between the building and the output state
		c_ScissorRect[] sc = c_RenderState_Out.m_scissors;
		c_RenderState_Out.m_scissors=c_RenderState.m_scissors;
		c_RenderState.m_scissors=sc;
		int last= c_RenderState.m_trans_stack.m_last;
		Camera[] ca = c_RenderState.m_cameras;
		c_Mat4[] mb = c_RenderState.m_modelTrans;
		c_GelViewport[] vc = c_RenderState.m_viewports;

		m_default_camera.take(c_RenderState.m_default_camera, c_RenderState.m_default_viewport);
		m_matbuffer[0] = m_default_modelTrans;
		int count = 1;
		// When slot 0 has no camera, both per-entry loops are skipped and only the default
		// snapshot and m_matbuffer[0] are filled.
		if(ca[0]!=null){
			for(int i=0;i<=last;++i){
				CameraSnapshot sn;
				Camera cm = ca[i];
				c_GelViewport vp = vc[i];
				// A snapshot is reused only when it was taken with the same viewport object (a
				// reference comparison), so entries sharing one camera and viewport share one
				// snapshot.
				if(cm.snapshot==null || cm.snapshot.viewport!=vp){
					cm.snapshot =  ScratchPool.m_Allocate();
					sn = cm.snapshot;
					sn.take(cm,c_RenderState.m_viewports[i]);
				}else{
					sn = cm.snapshot;
				}
				m_camerasnaps[i] = sn;

				// each distinct matrix is copied once into the buffer and referenced by index
				c_Mat4 m = mb[i];
				// Example: entries A, B, A give A id 1 and B id 2, so m_modelTrans becomes 1, 2, 1
				// and count ends at 3. This relies on every matrix entering with a negative m_id.
				if(m.m_id<0){
					m.m_id = count;
					if(m_matbuffer[count]==null){
						m_matbuffer[count]=new c_Mat4().m_Mat4_new();
					}
					m_matbuffer[count].p_Set35(m);
					count++;
				}
				m_modelTrans[i] = m.m_id;

			}
			// Clears the snapshots and resets the ids to -1, which the reuse and deduplication
			// tests above depend on in the next grab.
			for(int i=0;i<=last;++i){
				ca[i].snapshot = null;
				mb[i].m_id = -1;
			}
		}
		c_Shader[] sh = c_RenderState_Out.m_shaders;
		c_RenderState_Out.m_shaders=c_RenderState.m_shaders;
		c_RenderState.m_shaders=sh;

		c_UniformSet[] us = c_RenderState_Out.m_uniformsets;
		c_RenderState_Out.m_uniformsets=c_RenderState.m_uniformsets;
		c_RenderState.m_uniformsets=us;

		m_out++;

		return 0;
	}

	/**
	 * The -1 model index matches no m_matbuffer slot and the other current values become null, so
	 * no cached value from before the call remains, and the default attributes are rebound.
	 */
	public static int m_Invalidate(){
		m_current_scissor = null;
		m_current_camera = null;
		m_current_modelTrans = -1;
		m_current_shader = null;
		m_current_uniformset = null;
		bb_ogles2rend.g_Rend_Bind_Default_Attrs();
		return 0;
	}
}
