/*
 * Interpolates between two numbers or two colours. The blend amount is the third child after
 * g_scriptLerp.p_Scale2 has adjusted it for frame rate. Instances come from the class's own pool.
 */
package uk.seltedor.nsfc;

class c_EX_FramerateLerp extends c_EX_Lerp{
	static c_EX_FramerateLerp m__inst_pool;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_FramerateLerp().m_EX_FramerateLerp_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public static c_EX_FramerateLerp m__Inst_Allocate(){
		c_Instantiatable inst;
		if(m__inst_pool.p_Alone()){
			inst=m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			inst=m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_FramerateLerp)inst;
	}
	public static c_EX_FramerateLerp m__Inst_CreatePool(){
		return new c_EX_FramerateLerp().m_EX_FramerateLerp_new();
	}
	public final c_EX_FramerateLerp m_EX_FramerateLerp_new(){
		super.m_EX_Lerp_new();
		return this;
	}
	static c_EX_FramerateLerp m_inst;
	static int m_tokenLength;
	/**
	 * Truncates toward zero before the test, so a result of 0.7 counts as false and 1.2 as true.
	 */
	public final boolean p_AsBool(){
		return (int)p_AsFloat()!=0;
	}
	public final int p_Bake2(c_PooledNode2 e){
		return 0;
	}
	public final c_GColour p_AsColour(){
		// Writes into the static m_workCol shared with c_EX_Lerp, so the returned colour is
		// replaced by the next call that writes to it; callers must copy it if they keep it.
		c_EX_Lerp.m_workCol.p_LerpCol(m_children0.p_AsColour(), m_children1.p_AsColour(), 
 			bb_geltimewarp.g_scriptLerp.p_Scale2( m_children2.p_AsFloat() ));
  		return c_EX_Lerp.m_workCol;
	}
	public final float p_AsFloat(){
		// Only the amount is adjusted for frame rate; the endpoints pass to g_Lerp unchanged.
		return bb_functions.g_Lerp(m_children0.p_AsFloat(),m_children1.p_AsFloat(),bb_geltimewarp.g_scriptLerp.p_Scale2( m_children2.p_AsFloat() ));
	}
	public final String p_AsString(){
		return String.valueOf(p_AsFloat());
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	c_EX_FramerateLerp(){
	}
	public final String p_token(){
		return m_TOKEN;
	}
	static String m_TOKEN;
}
