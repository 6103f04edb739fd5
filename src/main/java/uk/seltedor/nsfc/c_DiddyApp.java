package uk.seltedor.nsfc;

/**
 * The framework's app: it keeps the screens with the one being shown and the one to fade to, the
 * screen fade, the image and sound banks, the music and sound volumes (percentages) and the
 * pointer, and times frames with the shared delta timer.
 */
class c_DiddyApp extends c_App
{
	c_Screens m_screens=null;
	Screen m_currentScreen=null;
	Screen m_nextScreen=null;
	Screen m_exitScreen=null;
	c_ScreenFade m_screenFade=null;
	c_ImageBank m_images=null;
	SoundBank m_sounds=null;
	float m_musicVolume=100.0f;
	float m_soundVolume=100.0f;
	int m_mouseX=0;
	int m_mouseY=0;
	int m_mouseHit=0;
	boolean m_debugOn=false;
	public final c_DiddyApp m_DiddyApp_new(){
		super.m_App_new();
		bb_framework.g_diddyGame=this;
		m_screens=(new c_Screens()).m_Screens_new();
		m_screenFade=(new c_ScreenFade()).m_ScreenFade_new();
		m_images=(new c_ImageBank()).m_ImageBank_new();
		m_sounds=(new SoundBank()).initSoundBank();
		m_exitScreen=(new c_ExitScreen()).m_ExitScreen_new();
		bb_framework.g_dt=(new c_DeltaTimer()).m_DeltaTimer_new(60.0f);
		return this;
	}
	/**
	 * Times the frame, moves the pointer, runs the fade and then the current screen (which a fade
	 * holds still unless it allows updates).
	 */
	public int p_OnUpdate(){
		bb_framework.g_dt.p_UpdateDelta();
		m_mouseX=(int)(bb_input.g_MouseX());
		m_mouseY=(int)(bb_input.g_MouseY());
		m_screenFade.p_Update2();
		if(m_currentScreen!=null && (!m_screenFade.m_active || m_screenFade.m_allowScreenUpdate)){
			m_currentScreen.p_Update2();
		}
		return 0;
	}
	/**
	 * Starts timing afresh, so time spent loading does not count as one long frame.
	 */
	public final void p_ResetDelta(){
		c_DeltaTimer t_dt=bb_framework.g_dt;
		t_dt.m_currentticks=(float)(bb_app.g_Millisecs());
		t_dt.m_lastticks=t_dt.m_currentticks;
		t_dt.m_frametime=0.0f;
		t_dt.m_delta=1.0f;
	}
	/**
	 * A time in milliseconds as a number of frames at the timer's target rate.
	 */
	public final float p_CalcAnimLength(int t_ms){
		return (float)(t_ms)*bb_framework.g_dt.m_targetfps/1000.0f;
	}
	public final void p_SetMojoMusicVolume(float t_volume){
		bb_audio.g_SetMusicVolume(t_volume);
	}
	public final void p_MusicPlay(String t_path,int t_flags){
		bb_audio.g_PlayMusic(t_path,t_flags);
		p_SetMojoMusicVolume(m_musicVolume/100.0f);
	}
}
