/*
 * Base for expressions that read or write one attribute of the object behind a c_QuickGelRef
 * stored in m_qgr. p_Make skips the token by its own text length, then returns either this node or
 * a subclass's shared alternative instance, chosen by which reference is pending. Subclasses
 * supply the token, the alternative and the attribute access.
 */
package uk.seltedor.nsfc;

class c_EX_Sheet_Attr extends c_EX_NonInstantiated {
	c_QuickGelRef m_qgr = null;

	static c_EX_Sheet_Attr m__inst_pool;

	public final c_EX_Sheet_Attr m_EX_Sheet_Attr_new() {
		super.m_EX_NonInstantiated_new();
		return this;
	}

	@Override
	public c_Instantiatable p__Inst_Fact(){
	  return new c_EX_Sheet_Attr().m_EX_Sheet_Attr_new();
	}
	
	public static c_EX_Sheet_Attr m__Inst_CreatePool(){
	  return new c_EX_Sheet_Attr().m_EX_Sheet_Attr_new();
	}

	@Override
	public c_Instantiatable p__Inst_Pool(){
	  return m__inst_pool;
	}

	@Override
	public final c_Expression p_Make() {
		// Uses the token string's length, unlike siblings that keep a cached length.
		c_Phrase.m_toke += p_token().length();
	
		// When the current reference is pending this node serves directly; otherwise p_GetParInst
		// picks the alternative.
		if (c_QuickGelRef.m_pending == QgrCurrent.inst) {
			return this;
		} else {
			return p_GetParInst();
		}
	}
	
	/**
	 * Default for subclasses that do not provide an alternative instance: it reports an error and
	 * returns null.
	 */
	public c_EX_Sheet_Attr p_GetParInst() {
		bb_std_lang.error("Pat didn't implement GetParInst on something that needs it.");
		return null;
	}

}
