/*
 * Exposes the Y position of the c_Gel3D behind a c_QuickGelRef as an expression attribute. Reading
 * returns the y component of GetPos. Assigning evaluates the source as a float and passes it to
 * SetPosY.
 */
package uk.seltedor.nsfc;

class c_EX_Sheet_Y extends c_EX_Sheet_Attr
{
	static c_EX_Sheet_Y m_parinst;
	static String m_TOKEN;
	static c_EX_Sheet_Y m__inst_pool;
	static c_EX_Sheet_Y m_inst;
	public static c_EX_Sheet_Y m__Inst_CreatePool()
	{
		return new c_EX_Sheet_Y().m_EX_Sheet_Y_new2();
	}
	/**
	 * Binds the reference whose subject is read and written; pooled instances are built with new2,
	 * which leaves m_qgr unassigned.
	 */
	public c_EX_Sheet_Y m_EX_Sheet_Y_new(c_QuickGelRef t_qgr)
	{
		super.m_EX_Sheet_Attr_new();
		this.m_qgr=t_qgr;
		return this;
	}
	public c_EX_Sheet_Y m_EX_Sheet_Y_new2()
	{
		super.m_EX_Sheet_Attr_new();
		return this;
	}
	public float p_AsFloat()
	{
		return (bb_std_lang.as(c_Gel3D.class, m_qgr.p_subject())).p_GetPos().m_y;
	}
	public String p_AsString()
	{
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}
	public int p_Set8(c_Expression t_from)
	{
		// A subject that is not a c_Gel3D gives null here and is reported through
		// bb_std_lang.error.
		c_Gel3D t_s=(bb_std_lang.as(c_Gel3D.class, m_qgr.p_subject()));
		if(t_s==null){
			bb_std_lang.error("Can't set sheet properties to a non sheet object");
		}
		t_s.p_SetPosY(t_from.p_AsFloat());
		return 0;
	}
	public boolean p_Complete()
	{
		return true;
	}
	public c_Instantiatable p__Inst_Fact()
	{
		return new c_EX_Sheet_Y().m_EX_Sheet_Y_new2();
	}
	public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	public String p_token()
	{
		return m_TOKEN;
	}
	public c_EX_Sheet_Attr p_GetParInst()
	{
		return c_EX_Sheet_Y.m_parinst;
	}
}
