/*
 * A base layer with a name, depth, culling and alpha-test flags, and an m__poolnxt link to another
 * layer. Each hook method is a no-op returning 0 or null, and is left non-final so subclasses can
 * override it.
 */
package uk.seltedor.nsfc;

class c_Layer {
	String m_name;
	int m_depth;
	boolean m_backFaceCulling;
	boolean m_alphaTest;
	c_Layer m__poolnxt;

	c_Layer() {
		m_name = bb_empty.g_emptyString;
		m_depth = 0;
		m_backFaceCulling = false;
		m_alphaTest = false;
		m__poolnxt = null;
	}

	public final c_Layer m_Layer_new() {
		return this;
	}

	public int p_AddRenderPacket(c_RenderPacket t_rp) {
		return 0;
	}

	public c_Layer p_TempClone2() {
		return null;
	}

	public int p_AddTouchPacket(c_TouchPacket t_tp) {
		return 0;
	}

	public int p_Flush_Render() {
		return 0;
	}

	public int p_Compile_Render() {
		return 0;
	}

	public int p_Process_Touch() {
		return 0;
	}

	public int p_Flush() {
		return 0;
	}
}
