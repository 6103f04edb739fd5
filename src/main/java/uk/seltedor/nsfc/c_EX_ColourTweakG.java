/*
 * Expression that exposes m_col.g of a bound c_TweakValueColour as a float. Reads return it,
 * p_Set8 stores its argument's float into it, and the string form is String.valueOf of that float.
 * Nodes are reused from a per-class free list.
 */
package uk.seltedor.nsfc;

// Colours
class c_EX_ColourTweakG extends c_EX_Tweak
{
	static c_EX_ColourTweakG m__inst_pool;
	public static c_EX_ColourTweakG m__Inst_Allocate()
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
		return (c_EX_ColourTweakG)(instance);
	}
	public static c_EX_ColourTweakG m__Inst_CreatePool()
	{
		return new c_EX_ColourTweakG().m_EX_ColourTweakG_new2();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return (c_Instantiatable)m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return (c_Instantiatable)new c_EX_ColourTweakG().m_EX_ColourTweakG_new2();
	}
	
	c_TweakValueColour m_tvc=null;
	public final String p_AsString()
	{
		// Float formatting applies, so a value of 1 gives "1.0".
		return "" + String.valueOf(m_tvc.m_col.g);
	}
	public final float p_AsFloat()
	{
		return m_tvc.m_col.g;
	}
	public final c_EX_ColourTweakG m_EX_ColourTweakG_new2()
	{
		super.m_EX_Tweak_new();
		return this;
	}
	public final c_EX_ColourTweakG m_EX_ColourTweakG_new(c_TweakValueColour t_t)
	{
		super.m_EX_Tweak_new();
		m_tvc=t_t;
		return this;
	}
	/**
	 * Rebinds a node that came from the pool to another tweak value without running the
	 * constructor again.
	 */
	public final c_EX_ColourTweakG p_Init11(c_TweakValueColour t_t)
	{
		m_tvc=t_t;
		return this;
	}
	public final int p_Set8(c_Expression t_to)
	{
		m_tvc.m_col.g=t_to.p_AsFloat();
		return 0;
	}
};
