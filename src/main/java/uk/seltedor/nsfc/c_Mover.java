/*
 * Moves a gel in 2D each update by a velocity that drag scales and acceleration adds to. In
 * timewarp mode each step is scaled by the script frame delta, and drag goes through the script
 * lerp; otherwise each update is one whole step. Parsed movers come from a pool, are filled from
 * the tuple, and are appended to the gel that receives doodads. Imprinting copies all six motion
 * fields onto the instance.
 */
package uk.seltedor.nsfc;

class c_Mover extends c_Doodad{
	boolean m_timewarp=false;
	public final c_Mover m_Mover_new(boolean t_tw){
		super.m_Doodad_new();
		m_timewarp=t_tw;
		return this;
	}
	public final c_Mover m_Mover_new2(){
		super.m_Doodad_new();
		return this;
	}
	float m_drag=.0f;
	float m_xVel=.0f;
	float m_yVel=.0f;
	float m_xAcc=.0f;
	float m_yAcc=.0f;
	public c_Instantiatable p__Inst_Pool(){
		return c_Mover.m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return new c_Mover().m_Mover_new2();
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Mover t_m=bb_std_lang.as(c_Mover.class,m_instance);
		t_m.m_drag=m_drag;
		t_m.m_xVel=m_xVel;
		t_m.m_yVel=m_yVel;
		t_m.m_xAcc=m_xAcc;
		t_m.m_yAcc=m_yAcc;
		t_m.m_timewarp=m_timewarp;
		return 0;
	}
	/**
	 * Reuses the pooled node after the head, clearing its flags, or builds a new mover when the
	 * pool is alone.
	 */
	public static c_Mover m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return ((c_Mover)m__inst_pool.p__Inst_Fact());
		}
		m__inst_pool.m_nxt.m__flags=0;
		return ((c_Mover)m__inst_pool.m_nxt.p_Remove3());
	}
	/**
	 * Tuple order is x velocity, y velocity, drag (default 1, so velocity is kept), then x and y
	 * acceleration. The timewarp flag comes from this parsing template, not the tuple.
	 */
	public int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_Mover t_m=m__Inst_Allocate();
		t_m.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_data=c_Phrase.m_parsed.p_PopTupleContents();
		t_m.m_xVel=t_data.p_PopFloat(.0f);
		t_m.m_yVel=t_data.p_PopFloat(.0f);
		t_m.m_drag=t_data.p_PopFloat(1.0f);
		t_m.m_xAcc=t_data.p_PopFloat(.0f);
		t_m.m_yAcc=t_data.p_PopFloat(.0f);
		t_m.m_timewarp=m_timewarp;
		t_m.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_m);
		t_data.p_Shelve();
		return 0;
	}
	public int p_Update4(c_Gel t_ge){
		// Each update moves the position, then applies drag, then adds acceleration, so new
		// acceleration reaches position one update later. For example, velocity 2, drag 0.5 and
		// acceleration 1 move x by 2, and velocity becomes 2*0.5+1 = 2.
		if(m_timewarp){
			t_ge.m_trans.m_x=t_ge.m_trans.m_x+(m_xVel)*bb_geltimewarp.g_scriptFrameDelta;
			t_ge.m_trans.m_y=t_ge.m_trans.m_y+(m_yVel)*bb_geltimewarp.g_scriptFrameDelta;
			// Drag is passed through the script lerp before use instead of being applied raw.
			float t_1=bb_geltimewarp.g_scriptLerp.p_Scale2(m_drag);
			m_xVel=m_xVel*t_1;
			m_yVel=m_yVel*t_1;
			m_xVel=m_xVel+m_xAcc*bb_geltimewarp.g_scriptFrameDelta;
			m_yVel=m_yVel+m_yAcc*bb_geltimewarp.g_scriptFrameDelta;
		}else{
			t_ge.m_trans.m_x=t_ge.m_trans.m_x+m_xVel;
			t_ge.m_trans.m_y=t_ge.m_trans.m_y+m_yVel;
			m_xVel=m_xVel*m_drag;
			m_yVel=m_yVel*m_drag;
			m_xVel=m_xVel+m_xAcc;
			m_yVel=m_yVel+m_yAcc;
		}
		return 0;
	}
	static c_Mover m__inst_pool;
	public static c_Mover m__Inst_CreatePool(){
		return new c_Mover().m_Mover_new2();
	}
}
