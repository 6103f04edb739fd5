package uk.seltedor.nsfc;

/**
 * '(' : stays incomplete until the matching close bracket collapses the group. Where the parser
 * asks for a tuple (c_Phrase.m_RequestTuple, or the first expression of a multi-phrase line) the
 * bracket is made as a c_EX_Tuple that takes the group in as its contents.
 */
class c_EX_OpenBracket extends c_EX_NonInstantiated
{
	static String m_TOKEN;
	static int m_tokenLength;
	static c_EX_OpenBracket m__inst_pool;
	static c_EX_OpenBracket m_inst;
	public final c_EX_OpenBracket m_EX_OpenBracket_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	public static c_EX_OpenBracket m__Inst_CreatePool(){
		return (new c_EX_OpenBracket().m_EX_OpenBracket_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_EX_OpenBracket().m_EX_OpenBracket_new());
	}
	public final String p_token(){
		return m_TOKEN;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		if(c_Phrase.m_MakeTuple2()){
			return c_EX_Tuple.m__Inst_Allocate();
		}
		return m_inst;
	}
	public boolean p_Complete(){
		return false;
	}
	public final boolean p_BlockRight(){
		return true;
	}
	public c_PooledNode2 p_Collapse(c_PooledNode2 t_e){
		// Each open bracket raises the nesting depth; its close bracket lowers it again.
		c_Phrase.m_nestDepth=c_Phrase.m_nestDepth+1;
		return t_e.p_NextNode();
	}
}
