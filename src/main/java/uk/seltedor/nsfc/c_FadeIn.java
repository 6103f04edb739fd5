/*
 * Script doodad that starts a music track or an ambient sound with a given volume and fade time
 * whenever it is updated. A template instance parses the script tuple and appends a pooled copy to
 * the current doodad gel. The copy keeps its music-or-ambient choice from the template, and
 * p_ImprintInstance carries every setting over to a new instance.
 */
package uk.seltedor.nsfc;

class c_FadeIn extends c_Doodad
{
	boolean m_isMusic = false;
	String m_sndId = bb_empty.g_emptyString;
	float m_volume = 0.0f;
	float m_fade = 0.0f;
	int m_channel = 0;

	public final c_FadeIn m_FadeIn_new(boolean isMusic)
	{
		super.m_Doodad_new();
		this.m_isMusic = isMusic;
		return this;
	}

	public final c_FadeIn m_FadeIn_new2()
	{
		super.m_Doodad_new();
		return this;
	}

	static c_FadeIn m__inst_pool;

	public static c_FadeIn m__Inst_CreatePool()
	{
		return new c_FadeIn().m_FadeIn_new2();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_FadeIn().m_FadeIn_new2();
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		// Copies every playback field onto the linked instance after the base class has done its
		// part.
		c_FadeIn that = bb_std_lang.as(c_FadeIn.class, m_instance);
		that.m_sndId = this.m_sndId;
		that.m_volume = this.m_volume;
		that.m_fade = this.m_fade;
		that.m_isMusic = this.m_isMusic;
		that.m_channel = this.m_channel;
		return 0;
	}

	public static c_FadeIn m__Inst_Allocate()
	{
		// Reuses the instance linked after the pool head; if the pool holds nothing else, a fresh
		// object is built instead.
		c_FadeIn pool = m__inst_pool;
		if (pool.p_Alone())
		{
			return (c_FadeIn) pool.p__Inst_Fact();
		}
		// Flags are reset so a recycled instance keeps none of its earlier state.
		pool.m_nxt.m__flags = 0;
		return (c_FadeIn) pool.m_nxt.p_Remove3();
	}

	@Override
	public final int p_Parse(String parseBuf)
	{
		c_FadeIn d = m__Inst_Allocate();
		d.p_SetAllFlags(c_Language.m_Flags);

		c_Phrase contents = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();

		// music or ambient is decided by the template, not by the parsed text
		d.m_isMusic = this.m_isMusic;

		d.m_sndId = contents.p_PopString(bb_empty.g_emptyString);

		// Missing tuple values fall back to volume 1.0, a 1000 fade, and channel -1.
		d.m_volume = contents.p_PopFloat(1.0f);
		d.m_fade = contents.p_PopFloat(1000.0f);
		d.m_channel = contents.p_PopInt(-1);

		d.p_ParseCaveats();

		c_Doodad.m_gelForDoodads().p_AppendDoodad(d);

		contents.p_Shelve();

		return 0;
	}

	@Override
	public final int p_Update4(c_Gel gel)
	{
		// Nothing plays while the matching audio category is disabled; the channel is passed only
		// for ambient sounds.
		if (this.m_isMusic)
		{
			if (c_AudioManager.m_Get().p_IsMusicEnabled())
			{
				GameAudio.getMusic().p_Play4(this.m_sndId, this.m_volume, this.m_fade);
			}
		}
		else
		{
			if (c_AudioManager.m_Get().p_IsEnabled())
			{
				GameAudio.getAmbient().p_Play5(this.m_sndId, this.m_volume, this.m_fade, this.m_channel);
			}
		}

		return 0;
	}
}
