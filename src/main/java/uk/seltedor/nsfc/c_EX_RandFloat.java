/*
 * Produces a random float between its two children on every evaluation, which is why p_IsConst
 * reports false. p_AsBool and p_AsString each evaluate p_AsFloat again, so each call draws a new
 * number. p_Make consumes the token, requests a tuple for the two parameters, and takes a pooled
 * instance.
 */
package uk.seltedor.nsfc;

class c_EX_RandFloat extends c_ExpressionWithTuple {

	/* Constructors */
	final public c_EX_RandFloat m_EX_RandFloat_new() {
		super.m_ExpressionWithTuple_new();
		return this;
	}

	c_EX_RandFloat() {
	}

	/* Methods */
	@Override
	final public String p_token() {
		return m_TOKEN;
	}

	static c_EX_RandFloat m__inst_pool;
	public static c_EX_RandFloat m__Inst_CreatePool() {
		return new c_EX_RandFloat().m_EX_RandFloat_new();
	}

	@Override
	final public c_Instantiatable p__Inst_Pool() {
		return c_EX_RandFloat.m__inst_pool;
	}

	@Override
	final public c_Instantiatable p__Inst_Fact() {
		return new c_EX_RandFloat().m_EX_RandFloat_new();
	}

	@Override
	final public float p_AsFloat() {
		float t_lo = m_children[0].p_AsFloat();
		float t_hi = m_children[1].p_AsFloat();
		// The result is lo plus the span scaled by g_Rnd; for example, lo 2, hi 6 and a draw of
		// 0.25 give 3. Swapping the bounds still works, because the span just becomes negative.
		return t_lo + ((t_hi - t_lo) * bb_random.g_Rnd());
	}

	@Override
	final public boolean p_AsBool() {
		// The int cast truncates toward zero, so 0.7 gives false and -1.2 gives true.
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
	public static c_EX_RandFloat m__Inst_Allocate() {
		c_EX_RandFloat t_inst_pool = m__inst_pool;
		if (t_inst_pool.p_Alone()) {
			return (c_EX_RandFloat)t_inst_pool.p__Inst_Fact();
		}
		t_inst_pool.m_nxt.m__flags = 0;
		return (c_EX_RandFloat)t_inst_pool.m_nxt.p_Remove3();
	}

	@Override
	final public c_Expression p_Make() {
		c_Phrase.m_toke = (c_Phrase.m_toke + c_EX_RandFloat.m_tokenLength);
		c_Phrase.m_RequestTuple();
		return c_EX_RandFloat.m__Inst_Allocate();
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
		return 2;
	}

	/* Fields */
	static c_EX_RandFloat m_inst = null;

	static int m_tokenLength;
	static String m_TOKEN;
}
