/*
 * Doodad whose update calls lockLayer on the current strata for whatever gel it runs on. Instances
 * come from a pooled free list: allocation takes the node after the pool head and unlinks it, or
 * builds a new one when the pool is alone. Parsing allocates one, copies the language's current
 * flags, drops the tuple, reads caveats and attaches it to the doodad gel.
 */
package uk.seltedor.nsfc;

class c_LockLayer extends c_Doodad{
	static c_LockLayer m__inst_pool;
	public final c_LockLayer m_LockLayer_new(){
		super.m_Doodad_new();
		return this;
	}
	public static c_LockLayer m__Inst_CreatePool(){
		return new c_LockLayer().m_LockLayer_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_LockLayer().m_LockLayer_new();
	}
	public static c_LockLayer m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return (c_LockLayer)m__inst_pool.p__Inst_Fact();
		}
		// Flags are cleared so a recycled instance does not carry the state of its previous use.
		m__inst_pool.m_nxt.m__flags = 0x0;
		return (c_LockLayer)m__inst_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String word){
		c_Phrase.m_ParseFromBuffer(null);
		c_LockLayer g=c_LockLayer.m__Inst_Allocate();
		g.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase.m_parsed.p_PopTuple().p_Shelve();
		g.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(g);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel g){
		c_GStrata.m_current.lockLayer();
		return 0;
	}
}
