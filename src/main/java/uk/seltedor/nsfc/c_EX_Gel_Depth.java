/*
 * Reads and writes the depth of the bound gel reference's subject as a float attribute.
 * p_GetParInst supplies the shared m_parinst object. The two constructors differ only in whether
 * they bind a reference.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Depth extends c_EX_Gel_Float_Attr
{
	static c_EX_Gel_Depth m__inst_pool;
	static c_EX_Gel_Depth m_inst;
	static c_EX_Gel_Depth m_parinst;
	
	static String m_TOKEN;
	
	public static c_EX_Gel_Depth m__Inst_CreatePool()
	{
		return new c_EX_Gel_Depth().m_EX_Gel_Depth_new2();
	}
	
	/**
	 * Binds the given reference; m_EX_Gel_Depth_new2 leaves m_qgr null for pooled and factory
	 * objects.
	 */
	public final c_EX_Gel_Depth m_EX_Gel_Depth_new(c_QuickGelRef qgr)
	{
		super.m_EX_Gel_Float_Attr_new();
		
		this.m_qgr=qgr;
		
		return this;
	}
	
	public final c_EX_Gel_Depth m_EX_Gel_Depth_new2()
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
		return new c_EX_Gel_Depth().m_EX_Gel_Depth_new2();
	}
	
	@Override
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	@Override
	public final float p_AsFloat()
	{
		// The stored depth is an int, widened to a float when read.
		return m_qgr.p_subject().m_depth;
	}
	
	@Override
	public final c_EX_Gel_Attr p_GetParInst()
	{
		return m_parinst;
	}
	
	@Override
	public final int p_Set8(c_Expression from)
	{
		// The cast truncates toward zero, so 2.9 stores 2 and -1.5 stores -1.
		m_qgr.p_subject().m_depth=(int)(from.p_AsFloat());
		
		return 0;
	}
}
