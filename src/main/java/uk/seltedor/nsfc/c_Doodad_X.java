/*
 * Doodad with a variable number of expression slots in m_exps. The array is sized from the parsed
 * tuple and is imprinted, resolved and shelved element by element along with m_chain.
 */
package uk.seltedor.nsfc;

abstract class c_Doodad_X extends c_Doodad{
	c_Expression[] m_exps;
	public c_Doodad_X() {
		m_exps = new c_Expression[0];
	}
	public final c_Doodad_X m_Doodad_X_new(){
		super.m_Doodad_new();
		return this;
	}
	public int p_ImprintInstance(){
		c_Doodad_X t_z=(c_Doodad_X)m_instance;
		if(m_chain!=null){
			m_chain.p_InstantiateOnce();
		}
		c_Expression[] t_ta=m_exps;
		int t_len=bb_std_lang.length(t_ta);
		t_z.m_exps=bb_std_lang.resize(t_ta,t_len,c_Expression.class);
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			// Every element must be non-null, since instantiation is called on each without a
			// check.
			t_ta[t_i].p_InstantiateOnce();
		}
		t_z.m_chain=m_chain;
		t_z.p_CloneUserFlags(this);
		return 0;
	}
	public int p_ResolveLinks(){
		m_chain=c_Doodad.m__Inst_Of(m_chain);
		c_Expression[] t_ta=m_exps;
		int t_len=bb_std_lang.length(t_ta);
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			t_ta[t_i]=c_Expression.m__Inst_Of(t_ta[t_i]);
		}
		return 0;
	}
	public int p_Shelve(){
		c_Expression[] t_ta=m_exps;
		int t_len=bb_std_lang.length(t_ta);
		for(int t_i=0;t_i<t_len;t_i=t_i+1){
			if(t_ta[t_i]!=null){
				t_ta[t_i].p_Shelve();
			}
			// Slots are emptied but the array keeps its length, so a reused node can refill it
			// without reallocating when the next tuple has the same count.
			t_ta[t_i]=null;
		}
		super.p_Shelve();
		return 0;
	}
	public final c_Doodad p_CaptureExps(int t_ExpectedPopStackCount){
		p_SetAllFlags(c_Language.m_Flags);
		c_Phrase t_tup=c_Phrase.m_parsed.p_PopTupleContents();
		if(t_tup!=null){
			// -1 means take however many parameters the tuple holds, and 0 leaves m_exps
			// untouched. Example: a three-item tuple with -1 gives 3, and an existing length-3
			// array is reused.
			if(t_ExpectedPopStackCount==-1){
				t_ExpectedPopStackCount=t_tup.p_Count();
			}
			if(t_ExpectedPopStackCount>0){
				if(bb_std_lang.length(m_exps)!=t_ExpectedPopStackCount){
					m_exps=new c_Expression[t_ExpectedPopStackCount];
				}
				for(int t_i=0;t_i<t_ExpectedPopStackCount;t_i=t_i+1){
					m_exps[t_i]=t_tup.p_PopParameter(c_EX_Null.m_inst);
				}
			}
			t_tup.p_Shelve();
		}
		p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(this);
		return this;
	}
	public final int p_ReplaceExp(int t_i,c_Expression t_e){
		// No range check: an index outside m_exps throws ArrayIndexOutOfBoundsException.
		m_exps[t_i]=t_e;
		return 0;
	}
	public final c_Expression p_GetExp(int t_i){
		return m_exps[t_i];
	}
}
