/*
 * Boolean inline operator for the logical or of its two children. p_Make advances the parser past
 * the token and hands out a pooled instance.
 */
package uk.seltedor.nsfc;

class c_EX_Or extends c_EX_BoolInlineOp
{
	public final c_EX_Or m_EX_Or_new(){
		super.m_EX_BoolInlineOp_new();
		return this;
	}
	static String m_TOKEN;
	public final String p_token(){
		return m_TOKEN;
	}
	static int m_tokenLength;
	public final boolean p_AsBool(){
		// Short-circuits, so the second child is not evaluated when the first is true.
		return m_children0.p_AsBool() || m_children1.p_AsBool();
	}
	static c_EX_Or m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	/**
	 * Takes the node after the pool head with its flags cleared, or builds a new one through
	 * p__Inst_Fact when p_Alone holds on the head.
	 */
	public static c_EX_Or m__Inst_Allocate(){
		if(m__inst_pool.p_Alone()){
			return (c_EX_Or)(m__inst_pool.p__Inst_Fact());
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_EX_Or)(m__inst_pool.m_nxt.p_Remove3());
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Or().m_EX_Or_new();
	}
	public static c_EX_Or m__Inst_CreatePool(){
		return new c_EX_Or().m_EX_Or_new();
	}
	static c_EX_Or m_inst;
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
}
