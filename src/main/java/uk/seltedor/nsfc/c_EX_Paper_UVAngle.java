package uk.seltedor.nsfc;

/**
 * Float attribute bound to the uvAngle field of a c_GelPaper reached through m_qgr.
 */
class c_EX_Paper_UVAngle extends c_EX_Gel_Float_Attr {

	/* Constructors */
	static c_EX_Paper_UVAngle m_parinst = null;
	
	public static c_EX_Paper_UVAngle m__Inst_CreatePool() {
		return new c_EX_Paper_UVAngle().m_EX_Paper_UVAngle_new2();
	}

	/**
	 * Binds the gel reference that AsFloat and Set8 read through; the pooled form below does not
	 * assign m_qgr.
	 */
	final public c_EX_Paper_UVAngle m_EX_Paper_UVAngle_new(c_QuickGelRef _par_qgr) {
		super.m_EX_Gel_Float_Attr_new();
		m_qgr = _par_qgr;
		return this;
	}

	final public c_EX_Paper_UVAngle m_EX_Paper_UVAngle_new2() {
		super.m_EX_Gel_Float_Attr_new();
		return this;
	}

	/* Methods */
	final public float p_AsFloat() {
		// The subject must be a c_GelPaper; any other subject throws ClassCastException on this
		// cast.
		return ((c_GelPaper)m_qgr.p_subject()).m_uvAngle;
	}

	@Override
	final public c_EX_Gel_Attr p_GetParInst() {
		return m_parinst;
	}

	/**
	 * Stores the source's float in uvAngle of the referenced paper and always returns 0.
	 */
	@Override
	final public int p_Set8(final c_Expression _par_from) {
		((c_GelPaper)m_qgr.p_subject()).m_uvAngle=_par_from.p_AsFloat();
		return 0;
	}

	/* Fields */
	static c_EX_Paper_UVAngle m__inst_pool;
	static String m_TOKEN;
	static c_EX_Paper_UVAngle m_inst = null;

	@Override
	final public c_Instantiatable p__Inst_Fact() {
		return new c_EX_Paper_UVAngle().m_EX_Paper_UVAngle_new2();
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
