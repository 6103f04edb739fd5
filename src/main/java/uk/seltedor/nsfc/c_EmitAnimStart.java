/*
 * A doodad that, when parsed, appends a pooled copy of itself with the current language flags plus
 * bit 2 to the doodad gel. At link resolution it captures the emitter's animation start frame, and
 * each update writes that frame into the gel. The gel passed to p_Update4 is cast to
 * c_GelAnimInstance.
 */
package uk.seltedor.nsfc;

class c_EmitAnimStart extends c_Doodad{
	static c_EmitAnimStart m__inst_pool;
	float m_frame=.0f;
	public final c_EmitAnimStart m_EmitAnimStart_new(){
		super.m_Doodad_new();
		return this;
	}
	public static c_EmitAnimStart m__Inst_CreatePool(){ return new c_EmitAnimStart().m_EmitAnimStart_new(); }	
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
	    return new c_EmitAnimStart().m_EmitAnimStart_new();
	}
	public static c_EmitAnimStart m__Inst_Allocate()
	{ 
		if(m__inst_pool.p_Alone()){
			return (c_EmitAnimStart)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_EmitAnimStart)m__inst_pool.m_nxt.p_Remove3(); 
	}
	@Override
	public final int p_Parse(String t_line){
		c_EmitAnimStart t_toAdd=c_EmitAnimStart.m__Inst_Allocate();
		// Unlike the lifetime and mover doodads, bit 2 is added to the current flags.
		t_toAdd.p_SetAllFlags(c_Language.m_Flags | 2);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_toAdd);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
	@Override
	public final int p_ResolveLinks(){
		// Read from the emitter's static setting at link time, so later changes to it do not reach
		// this doodad.
		m_frame=c_GelEmitter.m_AnimStart;
		super.p_ResolveLinks();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_gel){
		bb_std_lang.as(c_GelAnimInstance.class,t_gel).m_frame=m_frame;
		return 0;
	}
}
