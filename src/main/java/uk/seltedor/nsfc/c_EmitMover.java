/*
 * A 2D mover doodad whose velocity, drag and acceleration are copied from the emitter's static
 * settings when links resolve. Parsing appends a pooled copy with the current language flags to
 * the doodad gel and advances one line.
 */
package uk.seltedor.nsfc;

class c_EmitMover extends c_Mover{
	static c_EmitMover m__inst_pool;
	public final c_EmitMover m_EmitMover_new(){
		super.m_Mover_new2();
		return this;
	}
	public static c_EmitMover m__Inst_CreatePool(){ return new c_EmitMover().m_EmitMover_new(); }	
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
	    return new c_EmitMover().m_EmitMover_new();
	}
	public static c_EmitMover m__Inst_Allocate()
	{ 
		if(m__inst_pool.p_Alone()){
			return (c_EmitMover)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_EmitMover)m__inst_pool.m_nxt.p_Remove3(); 
	}
	@Override
	public final int p_Parse(String t_line){
		c_EmitMover t_toAdd=c_EmitMover.m__Inst_Allocate();
		t_toAdd.p_SetAllFlags(c_Language.m_Flags);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_toAdd);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	@Override
	public final int p_ResolveLinks(){
		// Values are copied once here, so later emitter changes do not affect this mover.
		m_xVel=c_GelEmitter.m_XVel;
		m_yVel=c_GelEmitter.m_YVel;
		m_drag=c_GelEmitter.m_Drag;
		m_xAcc=c_GelEmitter.m_XAcc;
		m_yAcc=c_GelEmitter.m_YAcc;
		// Motion fields are filled before the base resolution runs.
		super.p_ResolveLinks();
		return 0;
	}
}
