/*
 * Defines a pooled script doodad that fades either the music or the ambient audio to a target
 * volume over a fade time. p_Parse runs on a prototype instance: it takes an instance from the
 * pool, reads volume and fade from the next parameter tuple, and appends the new doodad to the
 * doodad gel. When updated, the doodad applies the fade and records the target as the current
 * volume. p_ImprintInstance copies all three fields onto m_instance so copies keep the same
 * settings.
 */
package uk.seltedor.nsfc;

class FadeAudio extends c_Doodad {
	
	boolean m_isMusic = false;
	float m_volume = 0.0f;
	float m_fade = 0.0f;

	/**
	 * The flag chooses music (true) or ambient (false); it cannot be set from script parameters
	 * and comes only from the parsing object.
	 */
	public final FadeAudio m_FadeAudio_new(boolean t_music) {
		super.m_Doodad_new();
		m_isMusic = t_music;
		return this;
		
	}
	public final FadeAudio m_FadeAudio_new2() {
		super.m_Doodad_new();
		return this;
	}
	static FadeAudio m__inst_pool;
	public static FadeAudio m__Inst_CreatePool() {
		return (new FadeAudio()).m_FadeAudio_new2();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact() {
		return (new FadeAudio()).m_FadeAudio_new2();
	}
	@Override
	public final int p_ImprintInstance() {
		super.p_ImprintInstance();
		FadeAudio i = bb_std_lang.as(FadeAudio.class, m_instance);
		i.m_volume = m_volume;
		i.m_fade = m_fade;
		i.m_isMusic = m_isMusic;
		return 0;
	}
	/**
	 * Reuses the node after the pool head when one exists, clearing its flags first; when p_Alone
	 * reports true, it builds a fresh instance through the factory instead.
	 */
	public static FadeAudio m__Inst_Allocate() {
		FadeAudio p = m__inst_pool;
		if (p.p_Alone()) {
			return (FadeAudio) p.p__Inst_Fact();
		}
		p.m_nxt.m__flags = 0;
		return (FadeAudio) p.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String w) {
		FadeAudio f = FadeAudio.m__Inst_Allocate();
		f.p_SetAllFlags(c_Language.m_Flags);
		// GET A PHRASE OF ONLY PARAMETERS LIKE ( )
		c_Phrase phrase = c_Phrase.m_ParseFromBuffer(null);
		// POP AWAY THE NEXT TUPLE ( )
		phrase = phrase.p_PopTupleContents();
		// Copies the flag from the parsing object, so a music prototype yields music fades.
		f.m_isMusic = m_isMusic;
		f.m_volume = phrase.p_PopFloat(0.0f);
		// Parameters are read in order, so "(0.5)" gives volume 0.5 and fade 500, while "()" gives
		// volume 0 and fade 500.
		f.m_fade = phrase.p_PopFloat(500.0f);
		f.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(f);
		phrase.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel ge) {
		if (m_isMusic) {
			GameAudio.getMusic().p_Fade4(m_volume, m_fade);
			// Records the target volume immediately, even though the fade itself finishes later.
			GameAudio.getMusic().m_currentVolume = m_volume;
		} else {
			GameAudio.getAmbient().p_Fade5(m_volume, m_fade, -1);
			GameAudio.getAmbient().m_currentVolume = m_volume;
		}
		return 0;
	}
}
