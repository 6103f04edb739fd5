/*
 * Doodad with one expression slot, m_exps0. The slot is filled from the tuple at parse time and
 * carried through imprinting, link resolution and shelving alongside m_chain.
 */
package uk.seltedor.nsfc;

abstract class c_Doodad_1 extends c_Doodad{
	c_Expression m_exps0;
	public c_Doodad_1() {
		m_exps0 = null;
	}
	public final c_Doodad_1 m_Doodad_1_new(){
		super.m_Doodad_new();
		return this;
	}
	public int p_ImprintInstance(){
		c_Doodad_1 t_z=(c_Doodad_1)m_instance;
		if(m_chain!=null){
			m_chain.p_InstantiateOnce();
		}
		// Needs m_exps0 set. CaptureExps ensures that whenever a tuple was present, since a
		// missing parameter becomes c_EX_Null.m_inst.
		m_exps0.p_InstantiateOnce();
		t_z.m_exps0=m_exps0;
		t_z.m_chain=m_chain;
		t_z.p_CloneUserFlags(this);
		return 0;
	}
	public int p_ResolveLinks(){
		m_chain=c_Doodad.m__Inst_Of(m_chain);
		m_exps0=c_Expression.m__Inst_Of(m_exps0);
		return 0;
	}
	public int p_Shelve(){
		if(m_exps0!=null){
			m_exps0.p_Shelve();
		}
		m_exps0=null;
		super.p_Shelve();
		return 0;
	}
	public final c_Doodad p_CaptureExps(int t_ExpectedPopStackCount){
		p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_tup=c_Phrase.m_parsed.p_PopTupleContents();
		if(t_tup!=null){
			m_exps0=t_tup.p_PopParameter(c_EX_Null.m_inst);
			t_tup.p_Shelve();
		}
		p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(this);
		return this;
	}
	public final int p_ReplaceExp(int t_i,c_Expression t_e){
		if(t_i==0){
			m_exps0=t_e;
		}
		return 0;
	}
	/**
	 * Only index 0 exists; other indices read null and writes to them are ignored.
	 */
	public final c_Expression p_GetExp(int t_i){
		if(t_i==0){
			return m_exps0;
		}
		return null;
	}
}
