/*
 * Tracks sounds played on named channels through a static map from name to instance. Each instance
 * holds an allocated audio channel index (-1 when it has none), a loop count and a fading volume.
 * Playing on a name first decays whatever that name holds. A decaying instance moves to a linked
 * fade-out queue and the name gets a fresh instance, so old and new sounds can overlap. UpdateAll
 * walks both the map and the queue, and it unlinks queued instances once they stop or fall silent.
 */
package uk.seltedor.nsfc;

class c_NamedChannel{
    float m_decaypreference = 0.0f;
	int m_loops = 0;
	float m_currentVolume = 0.0f;
	float m_volumeDelta = 0.0f;
	float m_targetVolume = 0.0f;
	c_NamedChannel m_nxt = null;
	int m_underlyingChannel = -1;
	String m_playing = "";
	static c_StringMap5 m_map;
	static c_NamedChannel m_fadeOutQueue;

	public static c_NamedChannel m_Decay(String ch,float time){
		if(!c_AudioManager.m_Get().p_IsEnabled()){
			return null;
		}
		c_NamedChannel nch = m_mapGet(ch);
		// With nothing playing, the same instance is returned and nothing is queued.
		if(nch.m_underlyingChannel==-1){
			return nch;
		}
		// 9999999 stands for the channel's own preferred decay time
		time = (time==9999999.0f) ? nch.m_decaypreference : time;
		// A zero time cuts the sound off at once. The instance stays mapped and idle, ready to be
		// reused.
		if(time==0.0f){
			c_AudioManager.m_Get().p_FreeChannel(nch.m_underlyingChannel);
			bb_audio.g_StopChannel(nch.m_underlyingChannel);
			nch.m_underlyingChannel = -1;
			return nch;
		}
		else {
            // A negative time on a sound with loops >= 0 leaves the volume untouched, so the
            // queued instance plays out until its channel reports stopped. For example, a volume
            // of 1.0 over 500 ms gives a delta of -0.002.
            if (time > 0.0f || nch.m_loops < 0) {
                nch.m_volumeDelta = -nch.m_currentVolume / bb_math2.g_Abs2(time);
                nch.m_targetVolume = 0.0f;
            }
        }
		// The old channel keeps fading in the queue; the name gets a fresh channel
		nch.m_nxt = m_fadeOutQueue;
		m_fadeOutQueue = nch;
		nch = new c_NamedChannel().m_NamedChannel_new();
		m_map.p_Set5(ch,nch);
		return nch;
	}

	public static int m_Fade(String ch,float vol,float time){
		if(!c_AudioManager.m_Get().p_IsEnabled()){
			return 0;
		}
		c_NamedChannel nch = m_mapGet(ch);
		nch.m_targetVolume = vol;
		nch.m_volumeDelta = m_GetFadeVolumeDelta(vol, nch.m_currentVolume, time);
		return 0;
	}

	public static int m_UpdateAll(){
		if(m_map.m_root!=null){
			m_UpdateNode(m_map.m_root);
		}
		c_NamedChannel nch = m_fadeOutQueue;
		c_NamedChannel nchPrev = null;
		c_NamedChannel nchNext = null;
		while(nch!=null){
			// A false result means the instance has released its channel. It is unlinked here, and
			// nchPrev stays on the last node that was kept.
			if(nch.p_Update5(true)){
				nchPrev = nch;
				nch = nch.m_nxt;
			}
			else{
				nchNext = nch.m_nxt;
				if(nchPrev==null){
					m_fadeOutQueue = nchNext;
				}
				else{
					nchPrev.m_nxt = nchNext;
				}
				nch = nch.m_nxt;
			}
		}
		return 0;
	}

	/**
	 * Recurses pre-order over the map's tree and updates each mapped instance without stopping it
	 * when it goes silent.
	 */
	public static int m_UpdateNode(c_Node8 n){
		if(n.m_value!=null){
			c_NamedChannel nch = bb_std_lang.as(c_NamedChannel.class, n.m_value);
			nch.p_Update5(false);
		}
		if(n.m_left!=null){
			m_UpdateNode(n.m_left);
		}
		if(n.m_right!=null){
			m_UpdateNode(n.m_right);
		}
		return 0;
	}

	public static c_NamedChannel m_mapGet(String key){
		// A missing name gets a new idle instance, so callers always receive one.
		c_NamedChannel nch = bb_std_lang.as(c_NamedChannel.class, m_map.p_Get(key));
		if(nch==null){
			nch = new c_NamedChannel().m_NamedChannel_new();
			m_map.p_Set5(key, nch);
		}
		return nch;
	}

	public static int m_Play(String ch,String snd,float vol,int loops){
		if(!c_AudioManager.m_Get().p_IsEnabled()){
			return 0;
		}
		// The sentinel value makes Decay use the old instance's preferred decay time. The instance
		// it returns is the one filled in below.
		c_NamedChannel nch = m_Decay(ch,9999999.0f);
		nch.m_underlyingChannel = c_AudioManager.m_Get().p_AllocateChannel();
		nch.m_playing = snd;
		// The value returned by Play or PlayLoop is stored as this instance's decay preference.
		// Negative loops go to PlayLoop; otherwise the repeats are counted down in Update5.
		nch.m_decaypreference = (loops < 0) ? c_AudioManager.m_Get().p_PlayLoop(snd, vol, nch.m_underlyingChannel, true) : c_AudioManager.m_Get().p_Play(snd, vol, 0.0f, nch.m_underlyingChannel, true, 1.0f);
		nch.m_currentVolume = vol;
		nch.m_targetVolume = vol;
		nch.m_volumeDelta = 0.0f;
		nch.m_loops = loops;
		return 0;
	}

	public final c_NamedChannel m_NamedChannel_new(){
		return this;
	}

	public static float m_GetFadeVolumeDelta(float targetVolume,float currentVolume,float time){
		// A zero time returns a full unit per millisecond in the needed direction, and the update
		// clamps at the target. Otherwise, for example, a target of 0.5 from 0.2 over 300 ms gives
		// 0.001.
		if(time == 0.0f && targetVolume>currentVolume){
			return 1.0f;
		}
		else if(time == 0.0f && targetVolume<currentVolume){
			return -1.0f;
		}
		else {
            return (targetVolume - currentVolume) / time; 
        }
	}

	public final boolean p_Update5(boolean stopWhenSilent){
		if(m_underlyingChannel==-1){
			return false;
		}
		// State 0 triggers a replay while loops remain, and state 2 returns true without touching
		// the volume. Any other state falls through to fading.
		switch(bb_audio.g_ChannelState(m_underlyingChannel)){
			case 0:
				// For example, with loops 3 the sound is replayed twice, counting down to 1, and
				// then its channel is freed.
				if(m_loops<=1){
					c_AudioManager.m_Get().p_FreeChannel(m_underlyingChannel);
					m_underlyingChannel = -1;
					return false;
				}
				else{
					m_loops-=1;
					c_AudioManager.m_Get().p_Play(m_playing, m_currentVolume, 0.0f, m_underlyingChannel, true, 1.0f);
					break;
				}
            case 2:
				return true;
		}
		if(m_currentVolume!=m_targetVolume){
			if(m_currentVolume < m_targetVolume){
				m_currentVolume+=m_volumeDelta * bb_timers.g_gameMSDelta;
				if(m_currentVolume>=m_targetVolume){
					m_currentVolume = m_targetVolume;
					m_volumeDelta = 0.0f;
				}
			}
			else{
				m_currentVolume+=m_volumeDelta * bb_timers.g_gameMSDelta;
				if(m_currentVolume<=m_targetVolume){
					m_currentVolume = m_targetVolume;
					m_volumeDelta = 0.0f;
				}
			}
			c_AudioManager.m_Get().p_SetAdjustedChannelVolume(m_underlyingChannel,m_currentVolume);
		}
		// Only queued instances are stopped on silence, and only when they are not fading up.
		if(stopWhenSilent && m_currentVolume<0.001f && m_volumeDelta<=0.0f){
			bb_audio.g_StopChannel(m_underlyingChannel);
			c_AudioManager.m_Get().p_FreeChannel(m_underlyingChannel);
			m_underlyingChannel = -1;
			return false;
		}
		return true;
	}
}
