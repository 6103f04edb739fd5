/*
 * Label node in a doodad chain. Update4 does nothing, so pumping passes straight through it. Find
 * uses m_ref to locate the point in the chain just after the label. Instances are pooled like the
 * other doodads.
 */
package uk.seltedor.nsfc;

class c_Doodad_Ref extends c_Doodad{
    static c_Doodad_Ref m__inst_pool;
	String m_ref;
	public c_Doodad_Ref() {
		m_ref = bb_empty.g_emptyString;
	}
	public final c_Doodad_Ref m_Doodad_Ref_new(){
		super.m_Doodad_new();
		return this;
	}
	public final c_Doodad p_Find(String t_l){
		// A match returns the node after the label, not the label itself: for Ref("a") followed by
		// X, Find("a") gives X. A null argument throws on compareTo.
		if(t_l.compareTo(m_ref)==(0)){
			return m_chain;
		}
		if(m_chain!=null){
			return m_chain.p_Find(t_l);
		}
		return null;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_Doodad_Ref t_z=(c_Doodad_Ref)m_instance;
		t_z.m_ref=m_ref;
		return 0;
	}
	public final int p_ResolveLinks(){
		m_chain=c_Doodad.m__Inst_Of(m_chain);
		return 0;
	}
	public final int p_Update4(c_Gel t_geTarget){
		return 0;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_Doodad_Ref().m_Doodad_Ref_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public static c_Doodad_Ref m__Inst_CreatePool(){
		return new c_Doodad_Ref().m_Doodad_Ref_new();
	}
	public static c_Doodad_Ref m__Inst_Allocate(){
		c_Doodad_Ref t_z;
		if(m__inst_pool.p_Alone()){
			t_z=(c_Doodad_Ref)m__inst_pool.p__Inst_Fact();
		}else{
			m__inst_pool.m_nxt.m__flags=0;
			t_z=(c_Doodad_Ref)m__inst_pool.m_nxt.p_Remove3();
		}
		return t_z;
	}
}
