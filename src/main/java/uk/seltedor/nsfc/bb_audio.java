/*
 * Forwards sound, channel and music calls to one static gxtkAudio device held in g_device. Most
 * helpers call through g_device without checking it for null, so g_SetAudioDevice must run before
 * them. Sound and music paths pass through bb_data.g_FixDataPath before they reach the device.
 * Helpers that return int return 0, except the two state queries.
 */
package uk.seltedor.nsfc;

class bb_audio {
	static gxtkAudio g_device;
	public static int g_ChannelState(int t_channel){
		return g_device.ChannelState(t_channel);
	}
	public static gxtkAudio g_GetAudioDevice(){
		return g_device;
	}
	/**
	 * Returns null when the device gives back no sample; otherwise it wraps the sample in a new
	 * Sound.
	 */
	public static Sound g_LoadSound(String t_path,int t_len){
		gxtkSample t_sample=g_device.LoadSample(bb_data.g_FixDataPath(t_path),t_len);
		if((t_sample)!=null){
			return new Sound().initSound(t_sample);
		}
		return null;
	}
	public static int g_MusicState(){
		return g_device.MusicState();
	}
	public static int g_PlayMusic(String t_path,int t_flags){
		return g_device.PlayMusic(bb_data.g_FixDataPath(t_path),t_flags);
	}
	public static int g_PlaySound(Sound t_sound,int t_channel,int t_flags){
		// Skips playback when the sound or its sample is null, and still returns 0.
		if(t_sound!=null && t_sound.sample!=null){
			g_device.PlaySample(t_sound.sample,t_channel,t_flags);
		}
		return 0;
	}
	public static int g_ResumeChannel(int t_channel){
		g_device.ResumeChannel(t_channel);
		return 0;
	}
	public static int g_ResumeMusic(){
		g_device.ResumeMusic();
		return 0;
	}
	public static int g_SetAudioDevice(gxtkAudio t_dev){
		g_device=t_dev;
		return 0;
	}
	public static int g_SetChannelRate(int t_channel,float t_rate){
		g_device.SetRate(t_channel,t_rate);
		return 0;
	}
	public static int g_SetChannelVolume(int t_channel,float t_volume){
		g_device.SetVolume(t_channel,t_volume);
		return 0;
	}
	public static int g_SetMusicVolume(float t_volume){
		g_device.SetMusicVolume(t_volume);
		return 0;
	}
	public static int g_StopChannel(int t_channel){
		g_device.StopChannel(t_channel);
		return 0;
	}
	public static int g_StopMusic(){
		g_device.StopMusic();
		return 0;
	}
}
