/*
 * Expression marker whose p_BlockLeft, p_BlockRight and p_Complete all return true. p_Collapse
 * returns the node after the given one. p_Make advances m_toke past the token and returns the
 * shared m_inst rather than a pooled copy.
 */
package uk.seltedor.nsfc;

class c_EX_Hide extends c_EX_NonInstantiated
{
	public static c_EX_Hide m__Inst_CreatePool(){
		return new c_EX_Hide().m_EX_Hide_new();
	}
	public final c_EX_Hide m_EX_Hide_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Hide m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	public final c_Instantiatable p__Inst_Fact(){return new c_EX_Hide().m_EX_Hide_new();}
	public final boolean p_BlockLeft(){
		return true;
	}
	public final boolean p_BlockRight(){
		return true;
	}
	public final c_PooledNode2 p_Collapse(c_PooledNode2 t_e){
		return t_e.p_NextNode();
	}
	public final boolean p_Complete(){
		return true;
	}
	static c_EX_Hide m_inst;
	static String m_TOKEN;
	public final String p_token(){return m_TOKEN;}
	static int m_tokenLength;
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return m_inst;
	}
}
