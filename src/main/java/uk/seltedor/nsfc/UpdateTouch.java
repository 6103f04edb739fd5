package uk.seltedor.nsfc;

/**
 * Pooled doodad whose update does nothing.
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
	
	@Override
	public final int p_Update4(c_Gel gel)
	{
		return 0;
	}
}
