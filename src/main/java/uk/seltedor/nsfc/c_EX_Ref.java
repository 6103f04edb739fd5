/*
 * Marks a reference in a phrase. p_Make consumes the token and returns the shared m_inst. The node
 * blocks both neighbours, counts as complete, and is passed over unchanged during collapse.
 */
package uk.seltedor.nsfc;

class c_EX_Ref extends c_EX_NonInstantiated {

	/* Constructors */
	final public c_EX_Ref m_EX_Ref_new() {
		super.m_EX_NonInstantiated_new();
		return this;
	}

	static c_EX_Ref m__inst_pool;
	public static c_EX_Ref m__Inst_CreatePool() {
		return new c_EX_Ref().m_EX_Ref_new();
	}

	/* Methods */
	final public boolean p_BlockLeft() {
		return true;
	}

	/**
	 * An incomplete plus next to this node, on either side, removes itself during its collapse.
	 */
	final public boolean p_BlockRight() {
		return true;
	}

	@Override
	final public c_PooledNode2 p_Collapse(c_PooledNode2 _par_pnd) {
		return _par_pnd.p_NextNode();
	}

	final public boolean p_Complete() {
		return true;
	}

	@Override
	final public c_Expression p_Make() {
		c_Phrase.m_toke = (c_Phrase.m_toke + c_EX_Ref.m_tokenLength);
		// m_inst must be set beforehand, or p_Make returns null.
		return c_EX_Ref.m_inst;
	}

	/* Fields */
	static c_EX_Ref m_inst = null;

	static int m_tokenLength;
	static String m_TOKEN;
	
	@Override
	final public c_Instantiatable p__Inst_Fact() {
		return new c_EX_Ref().m_EX_Ref_new();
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
