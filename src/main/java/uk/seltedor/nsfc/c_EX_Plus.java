/*
 * Adds the float values of its two children. p_Make consumes the token and takes an instance from
 * the pool, or makes a new one. p_Collapse places an incomplete plus within the phrase's node
 * list, or drops it when a neighbour blocks it.
 */
package uk.seltedor.nsfc;

class c_EX_Plus extends c_EX_InlineFloatOp {

	/* Constructors */
	final public c_EX_Plus m_EX_Plus_new() {
		super.m_EX_InlineFloatOp_new();
		return this;
	}

	c_EX_Plus() {
	}

	/* Methods */
	@Override
	final public String p_token() {
		return m_TOKEN;
	}

	static c_EX_Plus m__inst_pool;
	public static c_EX_Plus m__Inst_CreatePool() {
		return new c_EX_Plus().m_EX_Plus_new();
	}

	@Override
	final public c_Instantiatable p__Inst_Fact() {
		return new c_EX_Plus().m_EX_Plus_new();
	}

	/**
	 * When the pool head is alone, a fresh instance comes from the factory. Otherwise the node
	 * after the head is reset and unlinked for reuse.
	 */
	public static c_EX_Plus m__Inst_Allocate() {
		c_EX_Plus t_inst_pool = m__inst_pool;
		if (t_inst_pool.p_Alone()) {
			return (c_EX_Plus)t_inst_pool.p__Inst_Fact();
		}
		t_inst_pool.m_nxt.m__flags = 0;
		return (c_EX_Plus)t_inst_pool.m_nxt.p_Remove3();
	}

	@Override
	final public c_Instantiatable p__Inst_Pool() {
		return c_EX_Plus.m__inst_pool;
	}

	@Override
	final public float p_AsFloat() {
		return m_children0.p_AsFloat() + m_children1.p_AsFloat();
	}

	@Override
	final public c_Expression p_Make() {
		c_Phrase.m_toke = (c_Phrase.m_toke + c_EX_Plus.m_tokenLength);
		return c_EX_Plus.m__Inst_Allocate();
	}

	@Override
	final public c_PooledNode2 p_Collapse(c_PooledNode2 _par_pnd) {
		// A complete plus is skipped and collapse just moves on to the next node.
		if (!(p_Complete())) {
			c_PooledNode2 t_nxt = _par_pnd.p_NextNode();
			boolean t_blockRight = false;
			if (t_nxt != null) {
				t_blockRight = t_nxt.p_Value().p_BlockLeft();
				// An incomplete c_EX_Minus or c_EX_Plus to the right also blocks this one, for
				// example two operators in a row where the second has no operands yet.
				if (!(t_nxt.p_Value().p_Complete()) && (bb_std_lang.as(c_EX_Minus.class, t_nxt.p_Value()) != null || bb_std_lang.as(c_EX_Plus.class, t_nxt.p_Value()) != null)) {
					t_blockRight = true;
				}
			}
			boolean t_blockLeft = false;
			c_PooledNode2 t_prev = _par_pnd.p_PrevNode();
			if (t_prev != null) {
				t_blockLeft = t_prev.p_Value().p_BlockRight();
			}
			// A blocked plus removes its own node and flags the phrase as changed. It returns the
			// node that followed it, which is null at the end of the list.
			if (t_blockLeft || t_blockRight) {
				c_Phrase.m_phraseChanged = true;
				_par_pnd.p_Remove3();
				return t_nxt;
			}
			super.p_Collapse(_par_pnd);
			// Baking only happens once the superclass collapse has made both operands complete.
			if (p_Complete()) {
				p_Bake2(_par_pnd);
			}
		}
		return _par_pnd.p_NextNode();
	}

	/* Fields */
	static c_EX_Plus m_inst = null;
	static int m_tokenLength;
	static String m_TOKEN;
}
