/*
 * Interpolates from the first child toward the second using the frame-rate-scaled third child. The
 * result snaps to the target once the step falls below the threshold given by the fourth child.
 * Children are read from the m_children array, and colours are written into the static work colour
 * shared with c_EX_LerpSnap.
 */
package uk.seltedor.nsfc;

class c_EX_FramerateLerpSnap extends c_EX_LerpSnap{
	static c_EX_FramerateLerpSnap m__inst_pool;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_FramerateLerpSnap().m_EX_FramerateLerpSnap_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public static c_EX_FramerateLerpSnap m__Inst_Allocate(){
		c_Instantiatable inst;
		if(m__inst_pool.p_Alone()){
			inst=m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			inst=m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_FramerateLerpSnap)inst;
	}
	public static c_EX_FramerateLerpSnap m__Inst_CreatePool(){
		return new c_EX_FramerateLerpSnap().m_EX_FramerateLerpSnap_new();
	}
	public final c_EX_FramerateLerpSnap m_EX_FramerateLerpSnap_new(){
		super.m_EX_LerpSnap_new();
		return this;
	}
	static c_EX_FramerateLerpSnap m_inst;
	static int m_tokenLength;
	public final boolean p_AsBool(){
		return (int)p_AsFloat()!=0;
	}
	public final int p_Bake2(c_PooledNode2 e){
		return 0;
	}
	public final c_GColour p_AsColour(){
		// Colour blending does not snap; only p_AsFloat applies the threshold from the fourth
		// child.
		c_EX_LerpSnap.m_workCol.p_LerpCol(m_children[0].p_AsColour(), m_children[1].p_AsColour(), 
 			bb_geltimewarp.g_scriptLerp.p_Scale2( m_children[2].p_AsFloat() ));
  		return c_EX_LerpSnap.m_workCol;
	}
	public final float p_AsFloat(){
		float from=m_children[0].p_AsFloat(),to=m_children[1].p_AsFloat();
		float amt=bb_geltimewarp.g_scriptLerp.p_Scale2( m_children[2].p_AsFloat() );
		float lerp=bb_functions.g_Lerp(from,to,amt);
		// Snaps to the target when the result lies within the threshold of the start and the
		// scaled amount is positive. For example, with a threshold of 1, a step of 0.5 returns the
		// target outright. A zero or negative amount never snaps.
		if((((bb_math2.g_Abs2(lerp-from)<m_children[3].p_AsFloat())) && (amt>0))) lerp=to;
		return lerp;
	}
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return c_EX_FramerateLerpSnap.m__Inst_Allocate();
	}
	c_EX_FramerateLerpSnap(){
	}
	public final String p_token(){
		return m_TOKEN;
	}
	static String m_TOKEN;
}
