/*
 * Three-argument colour interpolation: two colours and a float weight follow the token and are
 * mixed by p_LerpColMix into one static c_GColour that all instances share. Each p_AsColour call
 * overwrites that work colour. A caller that keeps the returned reference therefore sees it change
 * on the next evaluation of any ColLerp.
 */
package uk.seltedor.nsfc;

// Operator with three params rather than the usual two (lhs rhs)
class c_EX_ColLerp extends c_Expression_3
{
	static String m_TOKEN;
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	public final c_EX_ColLerp m_EX_ColLerp_new()
	{
		super.m_Expression_3_new();
		return this;
	}
	static c_EX_ColLerp m__inst_pool;
	static c_EX_ColLerp m_inst;
	public static c_EX_ColLerp m__Inst_CreatePool()
	{
		return new c_EX_ColLerp().m_EX_ColLerp_new();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return (c_Instantiatable)m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return (c_Instantiatable)new c_EX_ColLerp().m_EX_ColLerp_new();
	}
	
	/**
	 * This work colour is shared by all instances and is never assigned in this class, so it must
	 * already exist before p_AsColour runs.
	 */
	static c_GColour m_workCol;
	static int m_tokenLength;
	public final int p_ParamsAfter()
	{
		return 3;
	}
	public final c_GColour p_AsColour()
	{
		m_workCol.p_LerpColMix(m_children0.p_AsColour(),m_children1.p_AsColour(),m_children2.p_AsFloat());
		return m_workCol;
	}
	public final c_Expression p_Make()
	{
		c_Phrase.m_toke+=m_tokenLength;
		return m__Inst_Allocate();
	}
	public final int p_Bake2(c_PooledNode2 t_n)
	{
		// Baking does nothing here and always returns 0.
		return 0;
	}
	public static c_EX_ColLerp m__Inst_Allocate()
	{
		c_Instantiatable instance;
		if(m__inst_pool.p_Alone())
		{
			instance=m__inst_pool.p__Inst_Fact();
		}
		else
		{
			m__inst_pool.m_nxt.m__flags=0;
			instance=m__inst_pool.m_nxt.p_Remove3();
		}
		return (c_EX_ColLerp)(instance);
	}
};
