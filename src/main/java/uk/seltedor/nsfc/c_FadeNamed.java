/*
 * Script doodad that fades a channel chosen by name. It parses a name, then two float expressions,
 * and on each update it evaluates them and passes the results to c_NamedChannel.m_Fade. Pooling
 * and parsing follow the same pattern as the other channel-fade doodads.
 */
package uk.seltedor.nsfc;

class c_FadeNamed extends c_Doodad_X
{
	public final c_FadeNamed m_FadeNamed_new()
	{
		super.m_Doodad_X_new();
		this.m_exps = new c_Expression[3];
		return this;
	}

	static c_FadeNamed m__inst_pool;

	public static c_FadeNamed m__Inst_CreatePool()
	{
		return new c_FadeNamed().m_FadeNamed_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_FadeNamed().m_FadeNamed_new();
	}

	public static c_FadeNamed m__Inst_Allocate()
	{
		c_FadeNamed pool = m__inst_pool;
		if (pool.p_Alone())
		{
			return (c_FadeNamed) pool.p__Inst_Fact();
		}
		pool.m_nxt.m__flags = 0;
		return (c_FadeNamed) pool.m_nxt.p_Remove3();
	}

	@Override
	public final int p_Parse(String parseBuf)
	{
		c_FadeNamed d = m__Inst_Allocate();
		d.p_SetAllFlags(c_Language.m_Flags);

		c_Phrase contents = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();

		// If arguments are missing, the name defaults to the shared string expression, the second
		// value to one, and the third to zero.
		d.m_exps[0] = contents.p_PopParameter(c_EX_String.m_inst);
		d.m_exps[1] = contents.p_PopParameter(c_EX_Float.m_one);
		d.m_exps[2] = contents.p_PopParameter(c_EX_Float.m_zero);
		d.p_ParseCaveats();

		c_Doodad.m_gelForDoodads().p_AppendDoodad(d);

		contents.p_Shelve();

		return 0;
	}

	@Override
	public final int p_Update4(c_Gel gel)
	{
		// The name and the two floats are taken from the stored expressions on every update.
		c_NamedChannel.m_Fade(this.m_exps[0].p_AsString(), this.m_exps[1].p_AsFloat(), this.m_exps[2].p_AsFloat());
	
		return 0;
	}
}
