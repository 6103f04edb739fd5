/*
 * Blends an angle from its first child toward its second child. The step is scaled by the
 * frame-rate adjustment that g_scriptLerp applies to the third child. The class has its own
 * instance pool and text form.
 */
package uk.seltedor.nsfc;

class c_EX_FramerateAngLerp extends c_EX_AngLerp{
	static c_EX_FramerateAngLerp m__inst_pool;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_FramerateAngLerp().m_EX_FramerateAngLerp_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	/**
	 * Takes the node after the pool head when the pool has one, clearing its flags before removal;
	 * otherwise it creates a new instance.
	 */
	public static c_EX_FramerateAngLerp m__Inst_Allocate(){
		c_Instantiatable inst;
		if(m__inst_pool.p_Alone()){
			inst=m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			inst=m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_FramerateAngLerp)inst;
	}
	public static c_EX_FramerateAngLerp m__Inst_CreatePool(){
		return new c_EX_FramerateAngLerp().m_EX_FramerateAngLerp_new();
	}
	public final c_EX_FramerateAngLerp m_EX_FramerateAngLerp_new(){
		super.m_EX_AngLerp_new();
		return this;
	}
	static c_EX_FramerateAngLerp m_inst;
	static int m_tokenLength;
	public final int p_Bake2(c_PooledNode2 e){
		return 0;
	}
	public final float p_AsFloat(){
		float a=m_children0.p_AsFloat();
		float b=m_children1.p_AsFloat();
		float div=m_children2.p_AsFloat();
		// Adds to a the angle difference from a to b, scaled by the factor from
		// g_scriptLerp.p_Scale2 applied to the third child, rather than interpolating a and b
		// directly.
		return a + bb_math3.g_GetAngleDifference( a , b ) *bb_geltimewarp.g_scriptLerp.p_Scale2( div );
	}
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	c_EX_FramerateAngLerp(){
	}
	public final String p_token(){
		return m_TOKEN;
	}
	static String m_TOKEN;
}
