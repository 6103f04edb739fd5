/*
 * Drives one global music track through static state, and Update must be called every frame for
 * any fade to advance. Play does one of three things: it refades a track that is already playing,
 * queues a new track behind a fade-out of the current one, or starts the new track at once when
 * nothing is playing. Decay and Fade only set a target volume and a per-millisecond delta. Update
 * steps the volume by the frame's elapsed milliseconds. When a fade to zero ends, the track is
 * stopped and StartQueued begins the queued track at volume 0, then fades it in. m_playingTrack
 * must be non-null, because it is compared before use.
 */
package uk.seltedor.nsfc;

class c_MusicChannel{
    static boolean m_musicStopped;
	static String m_queuedTrack;
	static float m_queuedVolume;
	static float m_queuedTransitionTime;
	static String m_playingTrack;
	static float m_currentVolume;
	static float m_targetVolume;
	static float m_volumeDelta;
	static int m_loopMusic;

	public static int m_Play(String track,float vol,float transitionTime,boolean force){
		bb_std_lang.print("MusicChannel Play [" + track + "] at vol[" + String.valueOf(vol) + "]");
		if(!c_AudioManager.m_Get().p_IsEnabled()){
			return 0;
		}
		if(force){
			m_StopPlaying();
		}
		// If the same track is requested again, only its volume changes, over a fixed 1000 ms, and
		// transitionTime is ignored.
		if(m_playingTrack.compareTo(track)==0){
			m_Fade(vol,1000.0f);
		}
		else{
			if(m_playingTrack.compareTo(bb_empty.g_emptyString)!=0){
				// Fade the current track out; the queued one starts once it is silent
				m_queuedTrack = track;
				m_queuedVolume = vol;
				// The transition is split in half: the fade-out takes one half and the stored half
				// is used for the fade-in. For example, 2000 gives 1000 ms out and then 1000 ms
				// in.
				m_queuedTransitionTime = transitionTime * 0.5f;
				m_Decay(m_queuedTransitionTime);
			}
			else{
				m_StartPlaying(track,vol);
			}
		}
		return 0;
	}

	public static int m_StartPlaying(String track,float vol){
		m_currentVolume = vol;
		m_targetVolume = vol;
		m_playingTrack = track;
		c_AudioManager.m_Get().p_PlayGameMusic(track,vol,m_loopMusic);
		m_musicStopped = false;
		return 0;
	}

	public static int m_StartQueued(){
		// The queued track starts only once the old one is fully silent. It starts at volume 0 so
		// that the Fade that follows ramps it up.
		if(m_currentVolume==0.0f && m_queuedTrack.compareTo(bb_empty.g_emptyString)!=0){
			m_StartPlaying(m_queuedTrack,0.0f);
			m_Fade(m_queuedVolume,m_queuedTransitionTime);
			m_queuedTrack = bb_empty.g_emptyString;
			m_queuedVolume = 0.0f;
			m_queuedTransitionTime = 0.0f;
		}
		return 0;
	}

	public static int m_Decay(float time){
		if(!c_AudioManager.m_Get().p_IsEnabled()){
			return 0;
		}
		// With no time or no volume to fade, the track stops now and any queued track starts
		// straight away, without waiting for Update.
		if(time<=0.0f || m_currentVolume==0.0f){
			m_StopPlaying();
			m_StartQueued();
		}
		else{
			m_targetVolume = 0.0f;
			// The delta is per millisecond and time is non-zero here. For example, a volume of 0.8
			// over 400 ms gives -0.002.
			m_volumeDelta = -m_currentVolume / bb_math2.g_Abs2(time);
		}
		return 0;
	}

	public static int m_Fade(float vol,float time){
		if(!c_AudioManager.m_Get().p_IsEnabled()){
			return 0;
		}
		m_targetVolume = vol;
		m_volumeDelta = c_NamedChannel.m_GetFadeVolumeDelta(m_targetVolume,m_currentVolume,time);
		return 0;
	}

	public static int m_StopPlaying(){
		if(m_playingTrack.compareTo(bb_empty.g_emptyString)!=0){
			bb_audio.g_StopMusic();
		}
		m_playingTrack = bb_empty.g_emptyString;
		m_currentVolume = 0.0f;
		m_targetVolume = 0.0f;
		m_volumeDelta = 0.0f;
		m_musicStopped = true;
		return 0;
	}

	public static int m_Update(){
		if(m_volumeDelta!=0.0f){
			// A frame can overshoot the target; the done checks below catch that.
			m_currentVolume+=m_volumeDelta * bb_timers.g_gameMSDelta;
			c_AudioManager.m_Get().p_SetAdjustedMusicVolume(m_currentVolume);
			boolean done = false;
			if(m_volumeDelta > 0.0f && m_currentVolume>=m_targetVolume){
				done = true;
			}
			if(m_volumeDelta < 0.0f && m_currentVolume<=m_targetVolume){
				done = true;
			}
			if(done){
				m_volumeDelta = 0.0f;
				// The volume snaps to the exact target so that the zero test below holds despite
				// any float overshoot.
				m_currentVolume = m_targetVolume;
				c_AudioManager.m_Get().p_SetAdjustedMusicVolume(m_currentVolume);
				if(m_currentVolume==0.0f){
					m_StopPlaying();
				}
				// This runs after every finished fade, but StartQueued acts only when the volume
				// is zero and a track is queued.
				m_StartQueued();
			}
		}
		return 0;
	}
}
