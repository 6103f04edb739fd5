/*
 * Expression node that produces a saturated colour from two operands after its token: a colour and
 * a float amount. Construction follows the pooled pattern. p_Make skips the token and requests the
 * tuple, and p_AsColour does the work each time it is read.
 */
package uk.seltedor.nsfc;

class c_EX_Saturate extends c_ExpressionWithTuple {
	static String m_TOKEN;

	static c_EX_Saturate m__inst_pool;

	static c_EX_Saturate m_inst;

	static int m_tokenLength;

	public final c_EX_Saturate m_EX_Saturate_new() {
		super.m_ExpressionWithTuple_new();
		return this;
	}

	@Override
	public final int p_ParamsAfter() {
		// No p_ParamsBefore override, so both operands come from the tuple after the token.
		return 2;
	}

	@Override
	public final String p_token() {
		return m_TOKEN;
	}

	public static c_EX_Saturate m__Inst_CreatePool() {
		return (new c_EX_Saturate().m_EX_Saturate_new());
	}

	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new c_EX_Saturate().m_EX_Saturate_new());
	}

	/**
	 * Takes the node after the pool head, with its flags cleared, when the pool is not alone,
	 * otherwise asks the factory for a new one.
	 */
	public static c_EX_Saturate m__Inst_Allocate() {
		if (m__inst_pool.p_Alone()) {
			return (c_EX_Saturate)m__inst_pool.p__Inst_Fact();
		} else {
			m__inst_pool.m_nxt.m__flags = 0;
			return (c_EX_Saturate)m__inst_pool.m_nxt.p_Remove3();
		}
	}

	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}

	@Override 
    public final c_GColour p_AsColour() {
        // A new colour is built on every call, so callers never share the returned object.
        c_GColour ret = new c_GColour().initEmpty();
        // Child 0 supplies the base colour and child 1 the amount.
        ret.saturate(m_children[0].p_AsColour(), m_children[1].p_AsFloat());
        return ret;
    }
	
	@Override
	public final c_Expression p_Make() {
		c_Phrase.m_toke += m_tokenLength;
		c_Phrase.m_RequestTuple();
		return m__Inst_Allocate();
	}

	@Override
	public final int p_Bake2(c_PooledNode2 t_e) {
		return 0;
	}

}
