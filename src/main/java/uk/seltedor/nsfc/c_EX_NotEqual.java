/*
 * Boolean inline operator that is true when its two operands differ. p_Make moves the parser past
 * its token and takes an instance from the class pool.
 */
package uk.seltedor.nsfc;

class c_EX_NotEqual extends c_EX_BoolInlineOp
{
	public final c_EX_NotEqual m_EX_NotEqual_new(){
		super.m_EX_BoolInlineOp_new();
		return this;
	}
	static String m_TOKEN;
	public final String p_token(){
		return m_TOKEN;
	}
	static int m_tokenLength;
	public final boolean p_AsBool(){
		// The opposite of Equal: any difference at all, as the left operand's Compare6 reads it.
		return m_children0.p_Compare6(m_children1)!=.0f;
	}
	static c_EX_NotEqual m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	/**
	 * Reuses the node after the pool head, clearing its flags before p_Remove3 takes it out. A new
	 * node is built through p__Inst_Fact only when p_Alone is true on the head.
	 */
	public static c_EX_NotEqual m__Inst_Allocate(){
		c_EX_NotEqual pool = m__inst_pool;
		c_Instantiatable obj;
		if (pool.p_Alone()){
			obj = pool.p__Inst_Fact();
		} else {
			pool.m_nxt.m__flags = 0;
			obj = pool.m_nxt.p_Remove3();
		}
		return (c_EX_NotEqual)(obj);
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_NotEqual().m_EX_NotEqual_new();
	}
	public static c_EX_NotEqual m__Inst_CreatePool(){
		return new c_EX_NotEqual().m_EX_NotEqual_new();
	}
	static c_EX_NotEqual m_inst;
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
}
