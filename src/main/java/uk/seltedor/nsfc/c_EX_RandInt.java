package uk.seltedor.nsfc;

/**
 * Produces a random value from c_RandUtils.m_Rand2 between its two children on every evaluation,
 * so it reports itself as not constant. Unlike the float variant, p_Make consumes the token and
 * allocates without requesting a tuple.
 */
class c_EX_RandInt extends c_Expression_2 {

	/* Constructors */
	final public c_EX_RandInt m_EX_RandInt_new() {
		super.m_Expression_2_new();
		return this;
	}

	c_EX_RandInt() {
	}

	/* Methods */
	@Override
	final public String p_token() {
		return m_TOKEN;
	}

	static c_EX_RandInt m__inst_pool;
	public static c_EX_RandInt m__Inst_CreatePool() {
		return new c_EX_RandInt().m_EX_RandInt_new();
	}

	@Override
	final public c_Instantiatable p__Inst_Pool() {
		return c_EX_RandInt.m__inst_pool;
	}

	@Override
	final public c_Instantiatable p__Inst_Fact() {
		return new c_EX_RandInt().m_EX_RandInt_new();
	}

	@Override
	final public float p_AsFloat() {
		// Both bounds are truncated to int first; for example, children 1.9 and 5.7 pass 1 and 5.
		return c_RandUtils.m_Rand2((int) m_children0.p_AsFloat(), (int) m_children1.p_AsFloat());
	}

	@Override
	final public boolean p_AsBool() {
		// Each call to p_AsBool or p_AsString draws a new value through p_AsFloat.
		return (int) p_AsFloat() != 0;
	}

	@Override
	final public String p_AsString() {
		return String.valueOf(p_AsFloat());
	}

	/**
	 * When the pool head is alone, a new instance is built. Otherwise the next pooled node has its
	 * flags cleared and is unlinked for reuse.
	 */
	public static c_EX_RandInt m__Inst_Allocate() {
		c_EX_RandInt t_inst_pool = m__inst_pool;
		if (t_inst_pool.p_Alone()) {
			return (c_EX_RandInt)t_inst_pool.p__Inst_Fact();
		}
		t_inst_pool.m_nxt.m__flags = 0;
		return (c_EX_RandInt)t_inst_pool.m_nxt.p_Remove3();
	}

	@Override
	final public c_Expression p_Make() {
		c_Phrase.m_toke = (c_Phrase.m_toke + c_EX_RandInt.m_tokenLength);
		return c_EX_RandInt.m__Inst_Allocate();
	}

	final public int p_Bake2(c_PooledNode2 _par_pnd) {
		return 0;
	}

	@Override
	final public boolean p_IsConst() {
		return false;
	}

	@Override
	final public int p_ParamsAfter() {
		// Two parameters follow the token, one for each bound.
		return 2;
	}

	/* Fields */
	static c_EX_RandInt m_inst = null;

	static int m_tokenLength;
	static String m_TOKEN;
}
