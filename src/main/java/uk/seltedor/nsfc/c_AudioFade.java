/*
 * Time-based volume fade for one channel: construction sets the start volume at once, repeated
 * p_Apply3 calls lerp toward the target volume over m_time milliseconds and stop the channel when
 * a fade to zero ends, and p_IsDone reports completion.
 */
package uk.seltedor.nsfc;

class c_AudioFade{
	float m_fromVolume=.0f;
	float m_toVolume=.0f;
	float m_time=.0f;
	int m_channel=0;
	boolean m_isMusic=false;
	float m_initTime=.0f;
	public final c_AudioFade m_AudioFade_new(int t_channel,float t_fromVolume,float t_toVolume,float t_time){
		this.m_fromVolume=t_fromVolume;
		this.m_toVolume=t_toVolume;
		this.m_time=t_time;
		this.m_channel=t_channel;
		// Channel -1 sets the music volume rather than a channel volume.
		if(t_channel==-1){
			c_AudioManager.m_Get().p_SetAdjustedMusicVolume(t_fromVolume);
		}else{
			c_AudioManager.m_Get().p_SetAdjustedChannelVolume(t_channel,t_fromVolume);
		}
		return this;
	}
	public final c_AudioFade m_AudioFade_new2(){
		return this;
	}
	public int p_Apply3(){
		if(bb_audio.g_ChannelState(m_channel)==0){
			bb_audio.g_ResumeChannel(m_channel);
		}
		// The fade clock starts on the first p_Apply3 call, not at construction.
		if(m_initTime==.0f){
			m_initTime=(float)(bb_app.g_Millisecs());
		}
		// Example: m_time 500 and 250 ms elapsed give ratio 0.5, halfway between the volumes; past
		// 500 ms it clamps at 1.
		float t_ratio=((float)(bb_app.g_Millisecs())-m_initTime)/m_time;
		if(t_ratio>1.0f){
			t_ratio=1.0f;
		}
		c_AudioManager.m_Get().p_SetAdjustedChannelVolume(this.m_channel,bb_functions.g_Lerp(this.m_fromVolume,this.m_toVolume,t_ratio));
		if(t_ratio>=1.0f){
			if(this.m_toVolume==0.0f){
				bb_audio.g_StopChannel(this.m_channel);
			}
		}
		return 0;
	}
	public final String p_Channel(){
		return String.valueOf(m_channel);
	}
	public final boolean p_IsDone(){
		// Truncation to int keeps t_time at 0 until m_time has fully elapsed, so the lerp yields
		// the from volume until then.
		int t_time=(int)(((float)(bb_app.g_Millisecs())-m_initTime)/m_time);
		if(t_time>1){
			t_time=1;
		}
		float t_ratio=bb_functions.g_Lerp(this.m_fromVolume,this.m_toVolume,t_time);
		return t_time==1 || t_ratio==this.m_toVolume;
	}
}
