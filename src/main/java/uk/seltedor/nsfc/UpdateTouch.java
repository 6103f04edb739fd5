package uk.seltedor.nsfc;

/**
 * Pooled doodad that hands the touch on the pitch to the match.
 */
class UpdateTouch extends c_Doodad
{
	static UpdateTouch m__inst_pool;
	
	public final UpdateTouch m_UpdateTouch_new()
	{
		super.m_Doodad_new();
		return this;
	}

	public static UpdateTouch m__Inst_CreatePool()
	{
		return new UpdateTouch().m_UpdateTouch_new();
	}
	
	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new UpdateTouch().m_UpdateTouch_new();
	}

	public static UpdateTouch m__Inst_Allocate()
	{
		UpdateTouch pool = m__inst_pool;
		// Empty pool: build a new instance instead of reusing one.
		if (pool.p_Alone()) {
			return (UpdateTouch)pool.p__Inst_Fact();
		}
		// Reused instances have their flags cleared before leaving the pool.
		pool.m_nxt.m__flags = 0;
		return (UpdateTouch)pool.m_nxt.p_Remove3();
	}

	@Override
	public final int p_Parse(String word)
	{
		c_Phrase phrase = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		UpdateTouch touch = m__Inst_Allocate();
		// Flags and caveats are set before the doodad is attached to the gel.
		touch.p_SetAllFlags(c_Language.m_Flags);
		touch.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(touch);
		phrase.p_Shelve();
		return 0;
	}
	
	/**
	 * Passes the touch on to the match's touch control: the sheet that draws this gel has put the
	 * touch into its own plane (c_GelSheet.m_touch), which is the pitch under the match camera.
	 */
	@Override
	public final int p_Update4(c_Gel gel)
	{
		bb_generated.g_tMatch_TouchX.m_value=c_GelSheet.m_touch[0];
		bb_generated.g_tMatch_TouchY.m_value=c_GelSheet.m_touch[1];
		bb_generated.g_tMatch_TouchDown.m_value=(float)bb_input.g_TouchDown(0);
		return 0;
	}
}
