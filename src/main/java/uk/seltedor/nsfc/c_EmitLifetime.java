/*
 * A lifetime doodad whose duration comes from the emitter's particle lifetime setting at link
 * time. Parsing appends a pooled copy with the current language flags to the doodad gel and moves
 * to the next line.
 */
package uk.seltedor.nsfc;

class c_EmitLifetime extends c_Lifetime{
	static c_EmitLifetime m__inst_pool;
	public final c_EmitLifetime m_EmitLifetime_new(){
		super.m_Lifetime_new();
		return this;
	}
	public static c_EmitLifetime m__Inst_CreatePool(){ return new c_EmitLifetime().m_EmitLifetime_new(); }	
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
	    return new c_EmitLifetime().m_EmitLifetime_new();
	}
	@Override
	public final int p_ResolveLinks(){
		m_duration=c_GelEmitter.m_ParticleLifetime;
		// Expiry is the script clock plus duration, e.g. clock 1000 and lifetime 500 expire at
		// 1500.
		m_expireAt=bb_geltimewarp.g_scriptMS+m_duration;
		// Both fields are set before the base resolution runs.
		super.p_ResolveLinks();
		return 0;
	}
	public static c_EmitLifetime m__Inst_Allocate()
	{ 
		if(m__inst_pool.p_Alone()){
			return (c_EmitLifetime)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_EmitLifetime)m__inst_pool.m_nxt.p_Remove3(); 
	}
	@Override
	public final int p_Parse(String t_line){
		c_EmitLifetime t_toAdd=c_EmitLifetime.m__Inst_Allocate();
		t_toAdd.p_SetAllFlags(c_Language.m_Flags);
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_toAdd);
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
