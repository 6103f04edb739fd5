/*
 * Defines a pooled script doodad that fades one numbered audio channel through c_AudioManager. It
 * is built the same way as the other fade doodads. p_Parse pops channel, volume and fade in that
 * order from the next parameter tuple, defaulting to 0, 0 and 500, into an instance taken from the
 * pool, then appends it to the doodad gel. p_ImprintInstance copies the three fields to
 * m_instance.
 */
package uk.seltedor.nsfc;

class FadeChannel extends c_Doodad {
	
	float m_volume = 0.0f;
	float m_fade = 0.0f;
	int m_channel = 0;

	public final FadeChannel m_FadeChannel_new() {
		super.m_Doodad_new();
		return this;
	}
	static FadeChannel m__inst_pool;
	public static FadeChannel m__Inst_CreatePool() {
		return (new FadeChannel()).m_FadeChannel_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new FadeChannel()).m_FadeChannel_new();
	}
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		FadeChannel i = bb_std_lang.as(FadeChannel.class, m_instance);
		i.m_volume = m_volume;
		i.m_fade = m_fade;
		i.m_channel = m_channel;
		return 0;
	}
	/**
	 * Pops a pooled node with its flags reset, or creates a new instance when p_Alone reports
	 * true.
	 */
	public static FadeChannel m__Inst_Allocate() {
		FadeChannel p = m__inst_pool;
		if (p.p_Alone()) {
			return (FadeChannel) p.p__Inst_Fact();
		}
		p.m_nxt.m__flags = 0;
		return (FadeChannel) p.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String w) {
		FadeChannel f = FadeChannel.m__Inst_Allocate();
		f.p_SetAllFlags(c_Language.m_Flags);
		// GET A PHRASE OF ONLY PARAMETERS LIKE ( )
		c_Phrase phrase = c_Phrase.m_ParseFromBuffer(null);
		// POP AWAY THE NEXT TUPLE ( )
		phrase = phrase.p_PopTupleContents();
		// The channel must come first: "(2, 0.8)" fades channel 2 to 0.8 over the default 500,
		// while "(0.8)" would not be read as a volume.
		f.m_channel = phrase.p_PopInt(0);
		f.m_volume = phrase.p_PopFloat(0.0f);
		f.m_fade = phrase.p_PopFloat(500.0f);
		f.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(f);
		phrase.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel ge) {
		// Applies the fade on every update call, with no check of the current level first.
		c_AudioManager.m_Get().p_Fade2(m_channel, m_volume, m_fade);
		return 0;
	}
}
