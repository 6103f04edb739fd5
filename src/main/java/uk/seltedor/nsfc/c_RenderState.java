/*
 * Builds a frame's render state as a set of current values (scissor, viewport, camera, model
 * transform, shader, uniform set) plus two stacks that record them into parallel static arrays.
 * Each Push method overwrites the current fields it takes and then records the whole group at the
 * stack's m_last index, while the Pop methods restore the group from the stack's m_current index.
 * m_BeginFrame rewinds both stacks to -1, and m_BeginShell then resets the currents to the
 * defaults and records that base entry on each stack.
 */
package uk.seltedor.nsfc;

class c_RenderState
{

	static Camera[] m_cameras;
	
	static c_Shader[] m_shaders;
	static c_Shader m_default_shader, m_current_shader;
	static c_UniformSet[] m_uniformsets;
	static c_UniformSet m_default_uniformset, m_current_uniformset;
	static c_ScissorRect[] m_scissors;
	static c_ScissorRect m_current_scissor;
	static c_GelViewport[] m_viewports;
	static c_GelViewport m_default_viewport,m_current_viewport;
	static c_Mat4[] m_modelTrans;
	static c_Mat4 m_current_modelTrans,m_default_modelTrans;
	
	static c_StateStack m_trans_stack,m_shader_stack;
	static Camera m_default_camera,m_current_camera;
	static c_Gel m_refgel;
	/**
	 * Saves all four transform-side values at the index p_Push22 leaves in m_last, so the arrays
	 * must be long enough for that index; m_Pop_Trans later reads them back.
	 */
	public static int m_Push_Trans(){
		m_trans_stack.p_Push22();
		int i = m_trans_stack.m_last;
		m_scissors[i] = m_current_scissor;
		m_cameras[i] = m_current_camera;
		m_modelTrans[i] = m_current_modelTrans;
		m_viewports[i] = m_current_viewport;
		return 0;
	}
	/**
	 * Only the scissor changes; camera, viewport and model transform carry over from the previous
	 * entry.
	 */
	public static int m_Push(c_ScissorRect sr){
		m_current_scissor = sr;
		m_Push_Trans();
		return 0;
	}
	public static int m_Push2(c_ScissorRect sr, c_GelViewport vp){
		m_current_scissor = sr;
		m_current_viewport = vp;
		m_Push_Trans();
		return 0;
	}
	/**
	 * Camera and model transform change together while scissor and viewport carry over.
	 */
	public static int m_Push3(Camera _cam, c_Mat4 mt){
		m_current_camera = _cam;
		m_current_modelTrans = mt;
		m_Push_Trans();
		return 0;
	}
	public static int m_Push4(c_ScissorRect sr, c_GelViewport vp, Camera _cam, c_Mat4 mt){
		m_current_scissor = sr;
		m_current_viewport = vp;
		m_current_camera = _cam;
		m_current_modelTrans = mt;
		m_Push_Trans();
		return 0;
	}
	public static int m_Push5(c_Mat4 mt){
		m_current_modelTrans = mt;
		m_Push_Trans();
		return 0;
	}

	/**
	 * Shader-side counterpart of m_Push_Trans, saving shader and uniform set at m_last.
	 */
	public static int m_Push_Shader(){
		m_shader_stack.p_Push22();
		int i = m_shader_stack.m_last;
		m_shaders[i] = m_current_shader;
		m_uniformsets[i] = m_current_uniformset;
		return 0;
	}
	/**
	 * The new entry starts from a fresh pooled copy of the default uniform set, so uniforms set
	 * under the previous shader do not carry into it.
	 */
	public static int m_Push6(c_Shader s){
		if(s==null){
			bb_std_lang.debugStop();
		}
		m_current_shader = s;
		c_UniformSet u = c_ScratchPool4.m_Allocate();
		u.p_Clone7(m_default_uniformset);
		m_current_uniformset = u;
		m_Push_Shader();
		return 0;
	}
	/**
	 * Calls p_Modify2 instead of p_Push22, then rewrites the shader and uniform set at m_last.
	 */
	public static int m_Modify_Shader(){
		m_shader_stack.p_Modify2();
		int i = m_shader_stack.m_last;
		m_shaders[i] = m_current_shader;
		m_uniformsets[i] = m_current_uniformset;
		return 0;
	}

	/**
	 * The current uniforms are cloned into a newly allocated set, so later changes to
	 * m_current_uniformset do not alter the set object still referenced by earlier stack entries.
	 */
	public static int m_Push7(c_Gel ge){
		c_UniformSet u = c_ScratchPool4.m_Allocate();
		u.p_Clone7(m_current_uniformset);
		m_current_uniformset = u;
		m_refgel = ge;
		m_Modify_Shader();
		return 0;
	}

	/**
	 * Reads the stack's m_current index after p_Pop, not m_last, so the restored group is
	 * whichever entry the pop selects.
	 */
	public static int m_Pop_Trans(){
		m_trans_stack.p_Pop();
		int i = m_trans_stack.m_current;
		m_current_scissor = m_scissors[i];
		m_current_camera = m_cameras[i];
		m_current_modelTrans = m_modelTrans[i];
		m_current_viewport = m_viewports[i];
		return 0;
	}

	/**
	 * Also drops the default camera's snapshot so the per-entry snapshot step in c_RenderState_Out
	 * does not reuse one from the previous frame.
	 */
	public static int m_BeginFrame(){
		m_trans_stack.m_top = -1;
		m_trans_stack.m_last = -1;
		m_shader_stack.m_top = -1;
		m_shader_stack.m_last = -1;
		m_default_camera.snapshot=null;
		return 0;
	}
	
	/**
	 * The default uniform set is cleared in place, so every reference to it sees it emptied. The
	 * shader stack is pushed before the transform stack, giving each a base entry holding the
	 * defaults.
	 */
	public static int m_BeginShell(boolean boundToScreen){
		if(boundToScreen){
			c_GelClip.m_FullScreen();
		}else{
			c_GelClip.m_FullDisplay();
		}
		m_current_camera = m_default_camera;
		m_current_camera.reset();

		m_current_viewport = m_default_viewport;
		m_current_modelTrans = m_default_modelTrans;

		m_current_shader = m_default_shader;
		m_current_uniformset = m_default_uniformset;
		m_current_uniformset.p_Clear();

		m_refgel = null;

		m_Push_Shader();
		m_Push_Trans();
		return 0;
	}
	

	public static int m_Pop_Shader(){
		m_shader_stack.p_Pop();
		int i = m_shader_stack.m_current;
		m_current_shader = m_shaders[i];
		m_current_uniformset = m_uniformsets[i];
		return 0;
	}

}
