/*
 * Tracks a timed screen fade, turning elapsed frame time into a 0 to 1 ratio. The same ratio can
 * optionally fade all sound channels and the music volume. p_Start2 arms the fade and p_Update2
 * advances it each frame. When the time is exceeded it deactivates and notifies the current screen
 * through p_PostFadeOut or p_PostFadeIn.
 */
package uk.seltedor.nsfc;

class c_ScreenFade
{
	boolean m_active;
	float m_counter;
	float m_fadeTime;
	float m_ratio;
	boolean m_fadeMusic;
	boolean m_fadeOut;
	boolean m_fadeSound;
	boolean m_allowScreenUpdate;
	public c_ScreenFade(){
		m_active = false;
		m_counter = 0.0f;
		m_fadeTime = 0.0f;
		m_ratio = 0.0f;
		m_fadeMusic = false;
		m_fadeOut = false;
		m_fadeSound = false;
		m_allowScreenUpdate = true;
	}
	/**
	 * Clamps counter over fade time to 0..1 and inverts it for fade-outs. Example: counter 30 of
	 * 60 gives 0.5 either way; counter 75 clamps to 1, restoring full music volume, then a
	 * fade-out makes it 0.
	 */
	public final void p_CalcRatio(){
		m_ratio = m_counter / m_fadeTime;
		if (m_ratio < 0.0f)
		{
			m_ratio = 0.0f;
			if (m_fadeMusic)
			{
				bb_framework.g_diddyGame.p_SetMojoMusicVolume(0.0f);
			}
		}
		if (m_ratio > 1.0f)
		{
			m_ratio = 1.0f;
			if (m_fadeMusic)
			{
				bb_framework.g_diddyGame.p_SetMojoMusicVolume(bb_framework.g_diddyGame.m_musicVolume / 100.0f);
			}
		}
		if (m_fadeOut)
		{
			m_ratio = 1.0f - m_ratio;
		}
	}
	public final c_ScreenFade m_ScreenFade_new(){
		return this;
	}
	/**
	 * A call while a fade is running is ignored. The time argument is truncated to int and
	 * converted by p_CalcAnimLength, and a fade-in mutes music at once.
	 */
	public final void p_Start2(float t_fadeTime,boolean t_fadeOut,boolean t_fadeSound,boolean t_fadeMusic,boolean t_allowScreenUpdate){
		if (m_active)
		{
			return;
		}
		bb_framework.g_diddyGame.p_ResetDelta();
		m_active = true;
		m_fadeTime = bb_framework.g_diddyGame.p_CalcAnimLength((int)(t_fadeTime));
		m_fadeOut = t_fadeOut;
		m_fadeMusic = t_fadeMusic;
		m_fadeSound = t_fadeSound;
		m_allowScreenUpdate = t_allowScreenUpdate;
		if (t_fadeOut)
		{
			m_ratio = 1.0f;
		}
		else
		{
			m_ratio = 0.0f;
			if (t_fadeMusic)
			{
				bb_framework.g_diddyGame.p_SetMojoMusicVolume(0.0f);
			}
		}
		m_counter = 0.0f;
	}
	public final void p_Update2(){
		if (!m_active)
		{
			return;
		}
		// Counter is in the same units as m_delta.
		m_counter += bb_framework.g_dt.m_delta * 1.0f;
		p_CalcRatio();
		if (m_fadeSound)
		{
			// Channels 0 to 31 inclusive, each scaled by the user sound volume percentage.
			for (int t_i = 0; t_i <= 31; t_i = t_i + 1)
			{
				bb_audio.g_SetChannelVolume(t_i,m_ratio * (bb_framework.g_diddyGame.m_soundVolume / 100.0f));
			}
		}
		if (m_fadeMusic)
		{
			bb_framework.g_diddyGame.p_SetMojoMusicVolume(m_ratio * (bb_framework.g_diddyGame.m_musicVolume / 100.0f));
		}
		// Strictly greater, so the fade finishes on the first update after the counter passes the
		// time.
		if (m_counter > m_fadeTime)
		{
			bb_framework.g_diddyGame.p_ResetDelta();
			m_active = false;
			if (m_fadeOut)
			{
				bb_framework.g_diddyGame.m_currentScreen.p_PostFadeOut();
			}
			else
			{
				bb_framework.g_diddyGame.m_currentScreen.p_PostFadeIn();
			}
		}
	}
}
