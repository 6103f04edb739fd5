/*
 * Supplies the current script frame delta from bb_geltimewarp as a number or text. p_Make advances
 * the cursor and returns this same object rather than a pooled copy. p_IsConst is false because
 * the value is read fresh on every evaluation and changes between frames.
 */
package uk.seltedor.nsfc;

class c_EX_FrameTime extends c_EX_NonInstantiated{
	static c_EX_FrameTime m__inst_pool;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_FrameTime().m_EX_FrameTime_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public static c_EX_FrameTime m__Inst_CreatePool(){
		return new c_EX_FrameTime().m_EX_FrameTime_new();
	}
	public final c_EX_FrameTime m_EX_FrameTime_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_FrameTime m_inst;
	static int m_tokenLength;
	public final float p_AsFloat(){
		return bb_geltimewarp.g_scriptFrameDelta;
	}
	public final String p_AsString(){
		return String.valueOf(bb_geltimewarp.g_scriptFrameDelta);
	}
	public final boolean p_Complete(){
		return true;
	}
	c_EX_FrameTime(){
	}
	public final boolean p_IsConst(){
		return false;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return this;
	}
	public final String p_token(){
		return m_TOKEN;
	}
	static String m_TOKEN;
}
