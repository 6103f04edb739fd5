/*
 * Doodad that places its gel at the current strata depth plus the captured offset, then reports
 * the new depth back to the strata.
 */
package uk.seltedor.nsfc;

class c_DepthOffset extends c_Doodad_1
{
	
	public final c_DepthOffset m_DepthOffset_new()
	{
		super.m_Doodad_1_new();
		return this;
	}
	
	// Global Methods
	static public c_DepthOffset m__Inst_CreatePool()
	{
		return (new c_DepthOffset()).m_DepthOffset_new();
	}
	
	static c_DepthOffset m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_DepthOffset()).m_DepthOffset_new();
	}
	static public c_DepthOffset m__Inst_Allocate()
	{
		if(m__inst_pool.p_Alone())
		{
			return (c_DepthOffset)m__inst_pool.p__Inst_Fact();
		}
		m__inst_pool.m_nxt.m__flags = 0;
		return (c_DepthOffset)m__inst_pool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String t_word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_DepthOffset.m__Inst_Allocate().p_CaptureExps(1);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge)
	{
		// The int cast truncates toward zero: depth 10 plus 2.7 gives 12, and 10 plus -2.7 gives
		// 7.
		t_ge.m_depth = (int)(c_GStrata.m_current.currentDepth() + this.m_exps0.p_AsFloat());
		c_GStrata.m_current.updateDepth(t_ge.m_depth);
		return 0;
	}
}
