/*
 * Separator token in a phrase: it is never complete and blocks on both sides, so neighbouring
 * nodes cannot bind across it. During collapse it fills the gap with a null value when another
 * blocking node follows directly, then removes itself once both neighbours are complete. p_Make
 * returns the shared m_inst, not a pooled copy.
 */
package uk.seltedor.nsfc;

class c_EX_Separator extends c_EX_NonInstantiated{

	static c_EX_Separator m__inst_pool;
	static String m_TOKEN;
	
	public final c_EX_Separator m_EX_Separator_new(){
		super.m_EX_NonInstantiated_new();
	    return this;
	}
	static c_EX_Separator m_inst;
	static int m_tokenLength;

	@Override
	public final String p_token() {
		return m_TOKEN;
	}

	public static c_EX_Separator m__Inst_CreatePool() {
		return new c_EX_Separator().m_EX_Separator_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override
	public final boolean p_Complete() {
		return false;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return new c_EX_Separator().m_EX_Separator_new();
	}
		
	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += m_tokenLength ;
		// The single shared m_inst is returned, so one separator object can sit in several places
		// of a phrase.
		return m_inst;
	}
	
	@Override
	public final boolean p_BlockRight(){
		return true;
	}
	
	@Override
	public final boolean p_BlockLeft(){
		return true;
	}

	@Override
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e){
		// Read before any insertion, so the blocking test sees the original right neighbour.
		c_PooledNode2 next = t_e.p_NextNode();
		// a separator directly followed by a blocking node gets an empty value between them
		if(next != null && next.p_Value().p_BlockLeft()){
			c_Phrase.m_phraseChanged = true;
			t_e.p_Append8(c_EX_Null.m_inst);
		}
		
		// These neighbour reads happen after any insertion, so the right neighbour may now be the
		// null value that was just added.
		if(t_e.p_PrevNode() != null && ! t_e.p_PrevNode().p_Value().p_Complete() )
			return t_e.p_NextNode();
		if(t_e.p_NextNode() != null && ! t_e.p_NextNode().p_Value().p_Complete() )
			return t_e.p_NextNode();
		
		// The next node is taken before removal because t_e is unlinked afterwards; for a complete
		// value, separator, complete value, the separator is dropped and the scan resumes at the
		// second value.
		c_PooledNode2 ret = t_e.p_NextNode();
		c_Phrase.m_phraseChanged = true;
		t_e.p_Remove3();
		return ret;
	}

}
