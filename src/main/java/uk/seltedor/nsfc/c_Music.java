/*
 * Tracks the current music id and volume and drives playback and fades through the audio manager.
 */
package uk.seltedor.nsfc;

class c_Music{
	public final c_Music m_Music_new(){
		return this;
	}
	String m_lastMusic=bb_empty.g_emptyString;
	float m_currentVolume=.0f;
	/**
	 * A fade time of zero or less sets the target volume at once with no fade.
	 */
	public final int p_Fade3(float t_fromVolume,float t_toVolume,float t_fadeTime){
		if(t_fadeTime>0.0f){
			c_AudioManager.m_Get().p_Fade(new c_AudioMusicFade().m_AudioMusicFade_new(t_fromVolume,t_toVolume,t_fadeTime));
		}else{
			c_AudioManager.m_Get().p_SetAdjustedMusicVolume(t_toVolume);
		}
		return 0;
	}
	public final int p_Fade4(float t_volume,float t_fadeTime){
		p_Fade3(m_currentVolume,t_volume,t_fadeTime);
		return 0;
	}
	/**
	 * An empty id replays the last track. A different track restarts from silence, while the same
	 * track resumes and fades from the current volume. Ids the manager doesn't know change
	 * nothing.
	 */
	public final void p_Play4(String t_id,float t_volume,float t_fadeTime){
		if(t_id.length()==0){
			t_id=m_lastMusic;
		}
		if(c_AudioManager.m_Get().p_ExistMusic(t_id)){
			bb_std_lang.print(">>>>>>>>>>>> PLAYING MUSIC >'"+t_id+"' last: '"+m_lastMusic+"'");
			float t__start=m_currentVolume;
			if(m_lastMusic.compareTo(t_id)!=0){
				c_AudioManager.m_Get().p_PlayGameMusic(t_id,0.0f,1);
				t__start=0.0f;
			}else{
				bb_audio.g_ResumeMusic();
			}
			p_Fade3(t__start,t_volume,t_fadeTime);
			m_lastMusic=t_id;
			m_currentVolume=t_volume;
		}
	}
	public final void p_Stop2(float t_fadeTime){
		// Clearing the last id makes the next play of any track start fresh from zero volume.
		m_lastMusic=bb_empty.g_emptyString;
		p_Fade4(0.0f,t_fadeTime);
		m_currentVolume=0.0f;
	}
}
