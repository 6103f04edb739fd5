/*
 * The 3D form of the emitter mover: at link resolution it copies x, y and z velocity and
 * acceleration plus drag from the emitter's static settings. Parsing appends a pooled copy with
 * the current language flags to the doodad gel and advances one line.
 */
package uk.seltedor.nsfc;

class c_EmitMover3D extends c_Mover3D{
	static c_EmitMover3D m__inst_pool;
	public final c_EmitMover3D m_EmitMover3D_new(){
		super.m_Mover3D_new2();
		return this;
	}
	public static c_EmitMover3D m__Inst_CreatePool(){ return new c_EmitMover3D().m_EmitMover3D_new(); }	
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
	    return new c_EmitMover3D().m_EmitMover3D_new();
	}
	public static c_EmitMover3D m__Inst_Allocate()
	{ 
		if(m__inst_pool.p_Alone()){
			return (c_EmitMover3D)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_EmitMover3D)m__inst_pool.m_nxt.p_Remove3(); 
	}
	@Override
	public final int p_Parse(String t_line){
		c_EmitMover3D t_toAdd=c_EmitMover3D.m__Inst_Allocate();
		t_toAdd.p_SetAllFlags(c_Language.m_Flags);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_toAdd);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	@Override
	public final int p_ResolveLinks(){
		m_xVel=c_GelEmitter.m_XVel;
		m_yVel=c_GelEmitter.m_YVel;
		m_drag=c_GelEmitter.m_Drag;
		m_xAcc=c_GelEmitter.m_XAcc;
		m_yAcc=c_GelEmitter.m_YAcc;
		// The z values are what this adds over the 2D emitter mover; the rest match it.
		m_zVel=c_GelEmitter.m_ZVel;
		m_zAcc=c_GelEmitter.m_ZAcc;
		// All motion fields are filled before the base resolution runs.
		super.p_ResolveLinks();
		return 0;
	}
}
