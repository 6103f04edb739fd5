/*
 * Each draw compares the shared animation frame with the one seen at the previous draw. The
 * message is posted once when the trigger lies in the span passed since then, and a frame that
 * went backwards counts as a wrap. m_lastFrame starts at -1 in new instances and after shelving,
 * so a trigger at frame 0 fires on the first draw at or after it.
 */
package uk.seltedor.nsfc;

/**
 * An event in an animation: when the playing frame reaches m_triggerFrame, m_message is posted.
 */
class c_GelEvent extends c_Gel
{
	float m_triggerFrame=0.0f;
	String m_message=bb_empty.g_emptyString;
	float m_lastFrame=-1.0f;
	static c_GelEvent m__inst_pool;
	public final c_GelEvent m_GelEvent_new(){
		super.m_Gel_new();
		return this;
	}
	public static c_GelEvent m__Inst_CreatePool(){
		return (new c_GelEvent().m_GelEvent_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelEvent().m_GelEvent_new());
	}
	public static c_GelEvent m__Inst_Allocate(){
		c_GelEvent t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelEvent)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelEvent)t_pool.m_nxt.p_Remove3();
	}
	public int p_Draw(){
		if((p_GetFlags()&1)!=0){
			return 0;
		}
		float t_frame=c_GelAnimInstance.m_animFrame;
		boolean t_fire;
		// Going forward from 4 to 6, a trigger at 5 fires because 4 < 5 <= 6. A trigger at 4 does
		// not, since it already fired on the draw that reached 4.
		if(t_frame>=m_lastFrame){
			t_fire=m_lastFrame<m_triggerFrame && m_triggerFrame<=t_frame;
		}else{
			// the animation went round since the last draw
			t_fire=m_triggerFrame>m_lastFrame || m_triggerFrame<=t_frame;
		}
		// On a wrap from 28 to 2, a trigger at 30 fires (past the old frame), and so does one at 1
		// (at or before the new frame), but one at 10 does not.
		m_lastFrame=t_frame;
		if(t_fire){
			Post.send(m_message,bb_empty.g_emptyString);
		}
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelEvent t_g=(c_GelEvent)m_instance;
		t_g.m_triggerFrame=m_triggerFrame;
		t_g.m_message=m_message;
		t_g.m_lastFrame=-1.0f;
		return 0;
	}
	public int p_Shelve(){
		m_triggerFrame=0.0f;
		m_message=bb_empty.g_emptyString;
		m_lastFrame=-1.0f;
		super.p_Shelve();
		return 0;
	}
}
