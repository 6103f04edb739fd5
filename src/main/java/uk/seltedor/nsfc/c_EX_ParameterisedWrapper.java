/*
 * Evaluates a wrapped serialisable with this node's children as its parameters. Each evaluation
 * method saves the shared bb_serialisable.g_tempSerParams and g_baseSerParam, points them at
 * m_children with base 0, dereferences m_wrapped and evaluates the result, then puts the saved
 * values back. Because of this save and restore, nested wrappers each see their own children, and
 * the outer parameters are in place again once the call returns. m_wrapped is set by p_Wrap3,
 * handed to the instance in p_InstantiateOnce and cleared in p_Shelve.
 */
package uk.seltedor.nsfc;

class c_EX_ParameterisedWrapper extends c_ExpressionWithTuple {

	/* Constructors */
	final public c_EX_ParameterisedWrapper m_EX_ParameterisedWrapper_new() {
		super.m_ExpressionWithTuple_new();
		return this;
	}

	c_EX_ParameterisedWrapper() {
	}

	static c_EX_ParameterisedWrapper m__inst_pool;
	/**
	 * m__inst_pool must be set first, for example from m__Inst_CreatePool. When the pool head
	 * reports p_Alone, a new instance comes from p__Inst_Fact. Otherwise the node after the head
	 * has its m__flags reset to 0 and is unlinked with p_Remove3 for reuse.
	 */
	public static c_EX_ParameterisedWrapper m__Inst_Allocate() {
		c_EX_ParameterisedWrapper t_inst_pool = m__inst_pool;
		c_Instantiatable t_inst;
		if (t_inst_pool.p_Alone()) {
			t_inst = t_inst_pool.p__Inst_Fact();
		} else {
			t_inst_pool.m_nxt.m__flags = 0;
			t_inst = t_inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_ParameterisedWrapper)t_inst;
	}

	public static c_EX_ParameterisedWrapper m__Inst_CreatePool() {
		return new c_EX_ParameterisedWrapper().m_EX_ParameterisedWrapper_new();
	}

	/* Methods */
	final public boolean p_AsBool() {
		// The caller's parameters are saved here so they can be restored after the wrapped call;
		// skipping the restore would leave later evaluations reading this node's children.
		c_Expression[] f_params = bb_serialisable.g_tempSerParams;
		bb_serialisable.g_tempSerParams = m_children;
		int f_oldBASE = bb_serialisable.g_baseSerParam;
		bb_serialisable.g_baseSerParam = 0;
		// Both the dereference and the evaluation run while this node's children are the active
		// parameters, starting at index 0.
		boolean t_dat = m_wrapped.p_Dereference().p_AsBool();
		bb_serialisable.g_tempSerParams = f_params;
		bb_serialisable.g_baseSerParam = f_oldBASE;
		return t_dat;
	}
	
	final public c_GColour p_AsColour() {
		c_Expression[] f_params = bb_serialisable.g_tempSerParams;
		bb_serialisable.g_tempSerParams = m_children;
		int f_oldBASE = bb_serialisable.g_baseSerParam;
		bb_serialisable.g_baseSerParam = 0;
		c_GColour t_dat = m_wrapped.p_Dereference().p_AsColour();
		bb_serialisable.g_tempSerParams = f_params;
		bb_serialisable.g_baseSerParam = f_oldBASE;
		return t_dat;
	}

	final public float p_AsFloat() {
		c_Expression[] f_params = bb_serialisable.g_tempSerParams;
		bb_serialisable.g_tempSerParams = m_children;
		int f_oldBASE = bb_serialisable.g_baseSerParam;
		bb_serialisable.g_baseSerParam = 0;
		float t_dat = m_wrapped.p_Dereference().p_AsFloat();
		bb_serialisable.g_tempSerParams = f_params;
		bb_serialisable.g_baseSerParam = f_oldBASE;
		return t_dat;
	}

	final public int p_AsInt() {		
		c_Expression[] f_params = bb_serialisable.g_tempSerParams;
		bb_serialisable.g_tempSerParams = m_children;
		int f_oldBASE = bb_serialisable.g_baseSerParam;
		bb_serialisable.g_baseSerParam = 0;
		int t_dat = m_wrapped.p_Dereference().p_AsInt();
		bb_serialisable.g_tempSerParams = f_params;
		bb_serialisable.g_baseSerParam = f_oldBASE;
		return t_dat;
	}

	final public String p_AsString() {
		c_Expression[] f_params = bb_serialisable.g_tempSerParams;
		bb_serialisable.g_tempSerParams = m_children;
		int f_oldBASE = bb_serialisable.g_baseSerParam;
		bb_serialisable.g_baseSerParam = 0;
		String t_dat = m_wrapped.p_Dereference().p_AsString();
		bb_serialisable.g_tempSerParams = f_params;
		bb_serialisable.g_baseSerParam = f_oldBASE;
		return t_dat;
	}

	/**
	 * Does nothing and returns 0.
	 */
	final public int p_Bake2(c_PooledNode2 _par_pnd) {
		return 0;
	}

	@Override
	final public c_Expression p_Dereference() {
		c_Expression[] f_params = bb_serialisable.g_tempSerParams;
		bb_serialisable.g_tempSerParams = m_children;
		int f_oldBASE = bb_serialisable.g_baseSerParam;
		bb_serialisable.g_baseSerParam = 0;
		// Only the dereference runs under this node's parameters; the expression is returned after
		// the previous parameters are back in place.
		c_Expression t_dat = m_wrapped.p_Dereference();
		bb_serialisable.g_tempSerParams = f_params;
		bb_serialisable.g_baseSerParam = f_oldBASE;
		return t_dat;
	}

	@Override
	final public int p_InstantiateOnce() {
		super.p_InstantiateOnce();
		((c_EX_ParameterisedWrapper)this.m_instance).m_wrapped = m_wrapped;
		return 0;
	}

	@Override
	final public boolean p_IsConst() {
		return false;
	}

	/**
	 * Returns -1 when there are no children and the child count otherwise; for example, 3 children
	 * give 3.
	 */
	final public int p_ParamsAfter() {
		if (bb_std_lang.length(this.m_children) == 0) {
			return -1;
		}
		return bb_std_lang.length(this.m_children);
	}

	@Override
	final public int p_Set8(c_Expression _par_from) {
		c_Expression[] f_params = bb_serialisable.g_tempSerParams;
		bb_serialisable.g_tempSerParams = m_children;
		int f_oldBASE = bb_serialisable.g_baseSerParam;
		bb_serialisable.g_baseSerParam = 0;
		// The assignment goes to whatever the wrapped object dereferences to, resolved with this
		// node's parameters active.
		m_wrapped.p_Dereference().p_Set8(_par_from);
		bb_serialisable.g_tempSerParams = f_params;
		bb_serialisable.g_baseSerParam = f_oldBASE;
		return 0;
	}

	@Override
	final public int p_Shelve() {
		// The reference is dropped before the superclass shelves the node, so a pooled wrapper
		// does not keep its old target.
		m_wrapped=null;
		super.p_Shelve();
		return 0;
	}

	final public c_EX_ParameterisedWrapper p_Wrap3(c_Serialisable _par_wrapped) {
		m_wrapped = _par_wrapped;
		return this;
	}

	/* Fields */
	c_Serialisable m_wrapped = null;

	@Override
	final public c_Instantiatable p__Inst_Fact() {
		return new c_EX_ParameterisedWrapper().m_EX_ParameterisedWrapper_new();
	}

	@Override
	final public c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
}
