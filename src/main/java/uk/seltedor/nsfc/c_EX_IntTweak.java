/*
 * Expression that exposes an integer tweak value, m_tvi, through the expression interface. Every
 * read converts m_tvi.p_Output() to a bool, float, int or string. Every write stores into
 * m_tvi.m_value instead.
 */
package uk.seltedor.nsfc;

class c_EX_IntTweak extends c_EX_Tweak 
{
	/**
	 * Left null by m_EX_IntTweak_new2 and by both pool factories, so it must be assigned before
	 * any As or Set method runs.
	 */
	c_TweakValueInt m_tvi=null;
	public static c_EX_IntTweak m__Inst_CreatePool()
	{
		return 	new c_EX_IntTweak().m_EX_IntTweak_new2();
	}
	public final c_EX_IntTweak m_EX_IntTweak_new(c_TweakValueInt t_t)
	{
		super.m_EX_Tweak_new();
		this.m_tvi = t_t;
		return this;
	}
	public final c_EX_IntTweak m_EX_IntTweak_new2()
	{
		super.m_EX_Tweak_new();
		return this;
	}
	public final boolean p_AsBool()
	{
		// Any non-zero output counts as true, including negatives.
		return m_tvi.p_Output()!=0;
	}
	public final float p_AsFloat()
	{
		return (float)m_tvi.p_Output();
	}
	public final int p_AsInt()
	{
		return m_tvi.p_Output();
	}
	public final String p_AsString()
	{
		return bb_math3.g_StringIntOrFloat((float)m_tvi.p_Output());
	}
	public final int p_Set18(int t_i)
	{
		m_tvi.m_value=t_i;
		return 0;
	}
	public final int p_Set8(c_Expression t_from)
	{
		m_tvi.m_value=t_from.p_AsInt();
		return 0;
	}
	public final int p_Set9(float t_f)
	{
		// The cast truncates toward zero, so 2.9 stores 2 and -2.9 stores -2.
		m_tvi.m_value=(int)t_f;
		return 0;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return 	new c_EX_IntTweak().m_EX_IntTweak_new2();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	c_EX_IntTweak()
	{
	}
	static c_EX_IntTweak m__inst_pool;
}
