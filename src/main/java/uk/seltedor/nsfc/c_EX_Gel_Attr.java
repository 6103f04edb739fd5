/*
 * Base for attribute expressions that act on the subject of the gel reference held in m_qgr.
 * p_Make skips the token, then keeps this object when the pending reference is QgrCurrent.inst.
 * Otherwise it returns whatever the subclass gives from p_GetParInst.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Attr extends c_EX_NonInstantiated
{
	static c_EX_Gel_Attr m__inst_pool;
	/**
	 * Stays null until a subclass constructor or imprint binds a reference, so reads before
	 * binding cannot reach a subject.
	 */
	c_QuickGelRef m_qgr = null;
	
	/**
	 * Subclasses that can be parsed against a non-current reference must override this; the
	 * default raises an error and returns null.
	 */
	public c_EX_Gel_Attr p_GetParInst() { bb_std_lang.error("Jordan didn't implement GetParInst on something that needs it."); return null; }
	
	public static c_EX_Gel_Attr m__Inst_CreatePool()
	{
		return new c_EX_Gel_Attr().m_EX_Gel_Attr_new();
	}
	
	public final c_EX_Gel_Attr m_EX_Gel_Attr_new()
	{
		super.m_EX_NonInstantiated_new();
		
		return this;
	}
	
	@Override
	public c_Expression p_Make()
	{
		// Measures p_token() directly instead of using a cached length.
		c_Phrase.m_toke += p_token().length();
		if (c_QuickGelRef.m_pending == QgrCurrent.inst)
		{
			return this;
		}
		
		return p_GetParInst();
	}
	
	@Override
	public c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_Gel_Attr().m_EX_Gel_Attr_new();
	}
	
	@Override
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
}
