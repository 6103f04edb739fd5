/*
 * Script doodad that fades the music channel using two expressions parsed from a tuple. The
 * expressions are evaluated again on every update, so their values can change between updates.
 * Instances come from the class pool in the same way as the other doodads.
 */
package uk.seltedor.nsfc;

class c_FadeMusicChannel extends c_Doodad_X
{
	public final c_FadeMusicChannel m_FadeMusicChannel_new()
	{
		super.m_Doodad_X_new();
		this.m_exps = new c_Expression[3];
		return this;
	}

	static c_FadeMusicChannel m__inst_pool;

	public static c_FadeMusicChannel m__Inst_CreatePool()
	{
		return new c_FadeMusicChannel().m_FadeMusicChannel_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_FadeMusicChannel().m_FadeMusicChannel_new();
	}

	public static c_FadeMusicChannel m__Inst_Allocate()
	{
		c_FadeMusicChannel pool = m__inst_pool;
		if (pool.p_Alone())
		{
			return (c_FadeMusicChannel) pool.p__Inst_Fact();
		}
		pool.m_nxt.m__flags = 0;
		return (c_FadeMusicChannel) pool.m_nxt.p_Remove3();
	}

	@Override
	public final int p_Parse(String parseBuf)
	{
		c_FadeMusicChannel d = m__Inst_Allocate();
		d.p_SetAllFlags(c_Language.m_Flags);

		c_Phrase contents = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		// An absent first argument defaults to the zero float expression, and an absent second to
		// the one float expression.
		d.m_exps[0] = contents.p_PopParameter(c_EX_Float.m_zero);
		d.m_exps[1] = contents.p_PopParameter(c_EX_Float.m_one);
		d.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(d);
		contents.p_Shelve();

		return 0;
	}

	@Override
	public final int p_Update4(c_Gel gel)
	{
		// Both expressions are converted to floats at call time, not at parse time.
		c_MusicChannel.m_Fade(this.m_exps[0].p_AsFloat(), this.m_exps[1].p_AsFloat());
	
		return 0;
	}
}
