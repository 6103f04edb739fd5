/*
 * Groups pool validators into lists indexed by a trigger number and rewinds them, all at once or
 * by trigger.
 */
package uk.seltedor.nsfc;

class c_ScratchPoolHub
{
	static c_List13[] m_poolList;
	public static int m_BeginFrame(c_List13 t_pl)
	{
		for (c_Node26 t_node = t_pl.p_FirstNode(); t_node != null; t_node = t_node.p_NextNode())
		{
			t_node.p_Value().p_BeginFrame();
		}
		return 0;
	}
	/**
	 * Only slots 0 to 6 are visited, so pools registered under a higher trigger are reset only
	 * through m_Reset.
	 */
	public static int m_BeginFrame2()
	{
		for (int t_i = 0; t_i < 7; t_i = t_i + 1)
		{
			if (m_poolList[t_i] != null)
			{
				m_BeginFrame(m_poolList[t_i]);
			}
		}
		return 0;
	}
	/**
	 * t_trig must lie within m_poolList, which must already be allocated; a slot's list is created
	 * on first use.
	 */
	public static int m_Register(c_IPoolValidation t_ipv, int t_trig)
	{
		if (m_poolList[t_trig] == null)
		{
			m_poolList[t_trig] = new c_List13().m_List_new();
		}
		m_poolList[t_trig].p_AddLast15(t_ipv);
		return 0;
	}
	public static int m_Reset(int t_trig)
	{
		if (m_poolList[t_trig] != null)
		{
			m_BeginFrame(m_poolList[t_trig]);
		}
		return 0;
	}
}
