/*
 * Drives a probe at the point given by its two children and reports what the probe touched.
 * p_AsBool and p_AsString first read the contact left over from the previous evaluation and reset
 * it to none, then move m_probe to the new (x, y). The result therefore describes the position set
 * on the earlier call. The very first call only allocates and places the probe, returning false or
 * the empty string. p_Shelve frees the probe when the node is pooled.
 */
package uk.seltedor.nsfc;

class c_EX_Probe extends c_ExpressionWithTuple {

	/* Constructors */
	final public c_EX_Probe m_EX_Probe_new() {
		super.m_ExpressionWithTuple_new();
		return this;
	}

	c_EX_Probe() {
	}

	static c_EX_Probe m__inst_pool;
	public static c_EX_Probe m__Inst_CreatePool() {
		return new c_EX_Probe().m_EX_Probe_new();
	}

	@Override
	final public c_Instantiatable p__Inst_Fact() {
		return new c_EX_Probe().m_EX_Probe_new();
	}

	@Override
	final public c_Instantiatable p__Inst_Pool() {
		return c_EX_Probe.m__inst_pool;
	}

	/* Methods */
	@Override
	final public String p_token() {
		return "probe(";
	}

	public static c_EX_Probe m__Inst_Allocate() {
		c_EX_Probe t_inst_pool = m__inst_pool;
		if (t_inst_pool.p_Alone()) {
			return (c_EX_Probe)t_inst_pool.p__Inst_Fact();
		}
		t_inst_pool.m_nxt.m__flags = 0;
		return (c_EX_Probe)t_inst_pool.m_nxt.p_Remove3();
	}

	@Override
	final public boolean p_AsBool() {
		boolean t_dat = false;
		if (m_probe != null) {
			// True when any contact was recorded, meaning the contact differs from g_REFTYPE_NONE.
			t_dat = m_probe.m_contact.compareTo(bb_gel.g_REFTYPE_NONE) != 0;
			m_probe.m_contact = bb_gel.g_REFTYPE_NONE;
		} else {
			m_probe = c_Probe.m_Allocate();
		}
		// Children 0 and 1 are read on every call, so both must exist; p_ParamsAfter asks for two.
		m_probe.m_x = m_children[0].p_AsFloat();
		m_probe.m_y = m_children[1].p_AsFloat();
		return t_dat;
	}

	@Override
	final public float p_AsFloat() {
		// Parses the contact string through p_AsString, so this also consumes and resets the
		// contact and moves the probe.
		return bb_numberparser.g_TryStrToFloat(p_AsString());
	}

	@Override
	final public String p_AsString() {
		String t_dat = bb_empty.g_emptyString;
		if (m_probe != null) {
			t_dat = bb_gel.g_UnHashRef(m_probe.m_contact);
			m_probe.m_contact = bb_gel.g_REFTYPE_NONE;
		} else {
			m_probe = c_Probe.m_Allocate();
		}
		m_probe.m_x = m_children[0].p_AsFloat();
		m_probe.m_y = m_children[1].p_AsFloat();
		return t_dat;
	}

	final public int p_Bake2(c_PooledNode2 _par_pnd) {
		return 0;
	}

	@Override
	final public float p_Compare6(c_Expression _par_n) {
		// Allocates the probe on the first call and compares as the empty string, as AsString
		// does. Unlike AsBool and AsString, it leaves the contact set.
		if (m_probe == null) {
			m_probe = c_Probe.m_Allocate();
			m_probe.m_x = m_children[0].p_AsFloat();
			m_probe.m_y = m_children[1].p_AsFloat();
			return bb_empty.g_emptyString.compareTo(_par_n.p_AsString());
		}
		return bb_gel.g_UnHashRef(m_probe.m_contact).compareTo(_par_n.p_AsString());
	}

	@Override
	final public c_Expression p_Make() {
		// The token "probe(" has 6 characters, so the position advances by 5.
		c_Phrase.m_toke = (c_Phrase.m_toke + (p_token().length() - 1));
		c_Phrase.m_RequestTuple();
		return c_EX_Probe.m__Inst_Allocate();
	}

	@Override
	final public int p_ParamsAfter() {
		return 2;
	}

	@Override
	final public int p_Shelve() {
		if (m_probe != null) {
			// The probe is freed before the superclass shelves the node, so a reused instance
			// starts with no probe.
			m_probe.p_Free();
			m_probe = null;
		}
		super.p_Shelve();
		return 0;
	}

	/* Fields */
	static c_EX_Probe m_inst = null;
	c_Probe m_probe = null;
}
