/*
 * Script doodad that stops either the music or an ambient channel with a fade. The template's
 * music flag decides which of the two it stops. The parsed fade time and channel are stored on a
 * pooled copy that is appended to the current doodad gel.
 */
package uk.seltedor.nsfc;

class c_FadeOut extends c_Doodad
{
	boolean m_isMusic = false;
	/**
	 * Field defaults apply to objects built directly; a parsed instance with no fade argument gets
	 * 500 instead.
	 */
	float m_fade = 1000.0f;
	int m_channel = -1;

	public final c_FadeOut m_FadeOut_new(boolean isMusic)
	{
		super.m_Doodad_new();
		this.m_isMusic = isMusic;
		return this;
	}

	public final c_FadeOut m_FadeOut_new2()
	{
		super.m_Doodad_new();
		return this;
	}

	static c_FadeOut m__inst_pool;

	public static c_FadeOut m__Inst_CreatePool()
	{
		return new c_FadeOut().m_FadeOut_new2();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_FadeOut().m_FadeOut_new2();
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		// Copies the fade, music flag and channel onto the linked instance.
		c_FadeOut that = bb_std_lang.as(c_FadeOut.class, m_instance);
		that.m_fade = this.m_fade;
		that.m_isMusic = this.m_isMusic;
		that.m_channel = this.m_channel;
		return 0;
	}

	public static c_FadeOut m__Inst_Allocate()
	{
		c_FadeOut pool = m__inst_pool;
		if (pool.p_Alone())
		{
			return (c_FadeOut) pool.p__Inst_Fact();
		}
		pool.m_nxt.m__flags = 0;
		return (c_FadeOut) pool.m_nxt.p_Remove3();
	}

	@Override
	public final int p_Parse(String parseBuf)
	{
		c_FadeOut d = m__Inst_Allocate();
		d.p_SetAllFlags(c_Language.m_Flags);

		c_Phrase contents = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();

		// music or ambient is decided by the template, not by the parsed text
		d.m_isMusic = this.m_isMusic;

		d.m_fade = contents.p_PopFloat(500.0f);
		// A channel of -1 is kept when the tuple gives no second value.
		d.m_channel = contents.p_PopInt(-1);
		d.p_ParseCaveats();

		c_Doodad.m_gelForDoodads().p_AppendDoodad(d);

		contents.p_Shelve();

		return 0;
	}

	@Override
	public final int p_Update4(c_Gel gel)
	{
		// Unlike starting a sound, stopping does not check whether audio is enabled.
		if (this.m_isMusic)
		{
			GameAudio.getMusic().p_Stop2(this.m_fade);
		}
		else
		{
			GameAudio.getAmbient().p_Stop3(this.m_fade, this.m_channel);
		}

		return 0;
	}
}
