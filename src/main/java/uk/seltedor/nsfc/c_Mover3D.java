/*
 * Extends the mover to a third axis, moving the billboard's z by a z velocity and acceleration
 * next to x and y. It keeps the 2D order of position, then drag, then acceleration, uses the same
 * timewarp scaling, and applies one drag to all three axes. Each update casts the gel to a
 * billboard, so any other gel type throws ClassCastException.
 */
package uk.seltedor.nsfc;

class c_Mover3D extends c_Mover{
	float m_zVel=.0f;
	public final c_Mover3D m_Mover3D_new(boolean t_tw){
		super.m_Mover_new2();
		// Timewarp is set after the base no-argument constructor, which leaves it false.
		m_timewarp=t_tw;
		return this;
	}
	public final c_Mover3D m_Mover3D_new2(){
		super.m_Mover_new2();
		return this;
	}
	float m_zAcc=.0f;
	public c_Instantiatable p__Inst_Pool(){
		return c_Mover3D.m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return new c_Mover3D().m_Mover3D_new2();
	}
	public final int p_ImprintInstance(){
		// The base imprint copies the x/y fields and timewarp; only the z fields are added here.
		super.p_ImprintInstance();
		c_Mover3D t_m=bb_std_lang.as(c_Mover3D.class,m_instance);
		t_m.m_zVel=m_zVel;
		t_m.m_zAcc=m_zAcc;
		return 0;
	}
	public static c_Mover3D m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return ((c_Mover3D)m__inst_pool.p__Inst_Fact());
		}
		m__inst_pool.m_nxt.m__flags=0;
		return ((c_Mover3D)m__inst_pool.m_nxt.p_Remove3());
	}
	/**
	 * Tuple order is x, y, z velocity, drag (default 1), then x, y, z acceleration. The timewarp
	 * flag comes from the template.
	 */
	public int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_Mover3D t_m=m__Inst_Allocate();
		t_m.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_data=c_Phrase.m_parsed.p_PopTupleContents();
		t_m.m_xVel=t_data.p_PopFloat(.0f);
		t_m.m_yVel=t_data.p_PopFloat(.0f);
		t_m.m_zVel=t_data.p_PopFloat(.0f);
		t_m.m_drag=t_data.p_PopFloat(1.0f);
		t_m.m_xAcc=t_data.p_PopFloat(.0f);
		t_m.m_yAcc=t_data.p_PopFloat(.0f);
		t_m.m_zAcc=t_data.p_PopFloat(.0f);
		t_m.m_timewarp=m_timewarp;
		t_m.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_m);
		t_data.p_Shelve();
		return 0;
	}
	public final int p_Update4(c_Gel t_ge){
		c_GelBillboard t_billy=((c_GelBillboard)t_ge);
		if(m_timewarp){
			t_ge.m_trans.m_x=t_ge.m_trans.m_x+m_xVel*bb_geltimewarp.g_scriptFrameDelta;
			t_ge.m_trans.m_y=t_ge.m_trans.m_y+m_yVel*bb_geltimewarp.g_scriptFrameDelta;
			t_billy.m_z=t_billy.m_z+m_zVel*bb_geltimewarp.g_scriptFrameDelta;
			// One drag factor, converted through the script lerp, scales all three velocities
			// before acceleration is added.
			float t_1=bb_geltimewarp.g_scriptLerp.p_Scale2(m_drag);
			m_xVel=m_xVel*t_1;
			m_yVel=m_yVel*t_1;
			m_zVel=m_zVel*t_1;
			m_xVel=m_xVel+m_xAcc*bb_geltimewarp.g_scriptFrameDelta;
			m_yVel=m_yVel+m_yAcc*bb_geltimewarp.g_scriptFrameDelta;
			m_zVel=m_zVel+m_zAcc*bb_geltimewarp.g_scriptFrameDelta;
		}else{
			t_ge.m_trans.m_x=t_ge.m_trans.m_x+m_xVel;
			t_ge.m_trans.m_y=t_ge.m_trans.m_y+m_yVel;
			t_billy.m_z=t_billy.m_z+m_zVel;
			m_xVel=m_xVel*m_drag;
			m_yVel=m_yVel*m_drag;
			m_zVel=m_zVel*m_drag;
			m_xVel=m_xVel+m_xAcc;
			m_yVel=m_yVel+m_yAcc;
			m_zVel=m_zVel+m_zAcc;
		}
		return 0;
	}
	static c_Mover3D m__inst_pool;
	public static c_Mover3D m__Inst_CreatePool(){
		return new c_Mover3D().m_Mover3D_new2();
	}
}
