/*
 * p_Make moves the phrase token position past this token and marks QgrParent as the pending ref
 * kind. It then looks up m_propertyMap for the node matching the current line, token and length.
 * When one matches, it returns that expression's p_Make; otherwise it returns null.
 */
package uk.seltedor.nsfc;

class c_EX_ParentGel extends c_EX_Gel {

	/* Constructors */
	final public c_EX_ParentGel m_EX_ParentGel_new() {
		super.m_EX_Gel_new();
		return this;
	}

	c_EX_ParentGel() {
	}

	static c_EX_ParentGel m__inst_pool;
	public static c_EX_ParentGel m__Inst_CreatePool() {
		return new c_EX_ParentGel().m_EX_ParentGel_new();
	}

	/* Methods */
	final public c_Expression p_Make() {
		c_Phrase.m_toke = (c_Phrase.m_toke + m_tokenLength);
		// This is set before the lookup, so it is already in place when the matched property's
		// p_Make runs.
		c_QuickGelRef.m_pending = QgrParent.inst;
		c_Node8 node = m_propertyMap.p_GetNodeMatchingAt2(c_Phrase.m_line, c_Phrase.m_toke, c_Phrase.m_length);
		if (node != null) {
			return ((c_Expression)node.p_Value()).p_Make();
		}
		return null;
	}

	/* Fields */
	static c_EX_ParentGel m_inst = null;
	static int m_tokenLength;
	static String m_TOKEN;

	@Override
	final public c_Instantiatable p__Inst_Fact() {
		return new c_EX_ParentGel().m_EX_ParentGel_new();
	}

	@Override
	final public c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	
	@Override
	final public String p_token() {
		return m_TOKEN;
	}
}
