/*
 * Computes the bottom edge, as a y value, of the subject behind the bound gel reference. It adds a
 * type-dependent offset to the subject's vertical translation. p_GetParInst hands back the shared
 * m_parinst object.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Bottom extends c_EX_Gel_Float_Attr
{
	static c_EX_Gel_Bottom m__inst_pool;
	static c_EX_Gel_Bottom m_inst;
	static c_EX_Gel_Bottom m_parinst;
	
	static String m_TOKEN;
	
	public static c_EX_Gel_Bottom m__Inst_CreatePool()
	{
		return new c_EX_Gel_Bottom().m_EX_Gel_Bottom_new2();
	}
	
	/**
	 * Binds to the given reference; the no-argument constructor used by the pool and factory
	 * leaves m_qgr null.
	 */
	public final c_EX_Gel_Bottom m_EX_Gel_Bottom_new(c_QuickGelRef qgr)
	{
		super.m_EX_Gel_Float_Attr_new();
		
		this.m_qgr = qgr;
		
		return this;
	}
	
	public final c_EX_Gel_Bottom m_EX_Gel_Bottom_new2()
	{
		super.m_EX_Gel_Float_Attr_new();
		
		return this;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_Gel_Bottom().m_EX_Gel_Bottom_new2();
	}
	
	@Override
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	@Override
	public final float p_AsFloat()
	{
		float b = 0;
		// A text box is tested first, then a rect; any other subject gets offset 0.
		c_GelTextBox box = bb_std_lang.as(c_GelTextBox.class, this.m_qgr.p_subject());
		if (box != null)
		{
			// For example, m_trans.m_y 10 and a text box bottom of 30 give 40.
			b = box.p_GetBottom();
		}
		else
		{
			c_GelRect rect = bb_std_lang.as(c_GelRect.class, this.m_qgr.p_subject());
			if (rect != null)
			{
				// A rect contributes its height, so y 10 with height 40 gives 50.
				b = rect.p_Height();
			}
			else
			{
				b = 0;
			}
		}
		
		// m_qgr and its subject must be non-null here, and the subject's own translation is always
		// added.
		return this.m_qgr.p_subject().m_trans.m_y + b;
	}
	
	@Override
	public final c_EX_Gel_Attr p_GetParInst()
	{
		return m_parinst;
	}
}
