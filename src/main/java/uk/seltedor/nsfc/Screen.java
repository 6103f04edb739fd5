/*
 * Base of the game's screens, tied to the global game object bb_framework.g_diddyGame. A switch
 * starts with p_FadeToScreen, which marks the target for an automatic fade-in, stores it as the
 * game's next screen and starts a fade-out; p_PostFadeOut then runs p_Kill on this screen and
 * p_PreStart on the next. p_PreStart files the screen under m_name, makes it current, loads the
 * images and sounds flagged for preload under that name, starts the fade-in and the music, and
 * only then calls the subclass's p_Start.
 */
package uk.seltedor.nsfc;

abstract class Screen
{
	String m_name;
	boolean m_autoFadeIn;
	/**
	 * Read by p_PreStart only while m_autoFadeIn is set; p_FadeToScreen sets both together.
	 */
	float m_autoFadeInTime;
	boolean m_autoFadeInSound;
	boolean m_autoFadeInMusic;
	String m_musicPath;
	int m_musicFlag;
	/**
	 * Target of p_Back: the word exit leads to the game's exit screen, and an empty name makes
	 * p_Back do nothing.
	 */
	String m_backScreenName;
	public Screen(){
		m_name = "";
		m_autoFadeIn = false;
		m_autoFadeInTime = 50.0f;
		m_autoFadeInSound = false;
		m_autoFadeInMusic = false;
		m_musicPath = "";
		m_musicFlag = 0;
		m_backScreenName = "";
	}
	public abstract void p_Start();
	public abstract void p_Update2();
	public final void p_Kill(){
	}
	public final void p_Load(){
	}
	public final void p_Suspend(){
	}
	public final void p_Resume(){
	}
	public final void p_PostFadeIn(){
	}
	public final void p_OnKeyHit(int t_keyCode){
	}
	public final void p_OnKeyReleased(int t_keyCode){
	}
	public final void p_OnMouseReleased(int t_x, int t_y, int t_button){
	}
	public final void p_OnMouseHit(int t_x, int t_y, int t_button){
	}
	public final void p_OnKeyDown(int t_keyCode){
	}
	public final void p_OnMouseDown(int t_x, int t_y, int t_button){
	}
	public final void p_OnAnyKeyHit(){
	}
	public final void p_OnAnyKeyReleased(){
	}
	public final void p_OnAnyKeyDown(){
	}
	public final void p_OnTouchHit(int t_x, int t_y, int t_pointer){
	}
	public final void p_OnTouchReleased(int t_x, int t_y, int t_pointer){
	}
	public final void p_OnTouchClick(int t_x, int t_y, int t_clicks){
	}
	public final void p_OnTouchFling(int t_releaseX, int t_releaseY, float t_velocityX, float t_velocityY, float t_velocitySpeed, int t_pointer){
	}
	public final void p_OnTouchDragged(int t_originX, int t_originY, int t_moveX, int t_moveY, int t_pointer){
	}
	public final void p_OnTouchLongPress(int t_x, int t_y, int t_pointer){
	}
	public final Screen m_Screen_new(String t_name){
		m_name = t_name;
		return this;
	}
	public final void p_PreStart(){
		bb_framework.g_diddyGame.m_screens.p_Set2(m_name,this);
		bb_framework.g_diddyGame.m_currentScreen = this;
		p_Load();
		c_KeyEnumerator2 t_=bb_framework.g_diddyGame.m_images.p_Keys().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			String t_key=t_.p_NextObject();
			GameImage t_data=bb_framework.g_diddyGame.m_images.p_Get(t_key);
			// Screen names match without regard to case, so an asset filed under MENU preloads for
			// a screen named Menu; assets without preLoad are skipped.
			if (((t_data.preLoad) && t_data.screenName.toUpperCase().compareTo(m_name.toUpperCase()) == 0))
			{
				// Assets with more than one frame load as an animation, the rest as a single
				// image.
				if (t_data.frames > 1)
				{
					t_data.loadAnim(t_data.path,t_data.w,t_data.h,t_data.frames,null,t_data.midhandle,t_data.readPixels,t_data.maskRed,t_data.maskGreen,t_data.maskBlue,false,t_data.screenName);
				}
				else
				{
					t_data.load2(t_data.path,t_data.midhandle,t_data.readPixels,t_data.maskRed,t_data.maskGreen,t_data.maskBlue,false,t_data.screenName,false);
				}
			}
		}
		c_KeyEnumerator3 t_2=bb_framework.g_diddyGame.m_sounds.p_Keys().p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			String t_key2=t_2.p_NextObject();
			c_GameSound t_sound=bb_framework.g_diddyGame.m_sounds.p_Get(t_key2);
			if (((t_sound.m_preLoad) && t_sound.m_screenName.toUpperCase().compareTo(m_name.toUpperCase()) == 0))
			{
				t_sound.p_Load3(t_sound.m_path,false,t_sound.m_screenName);
			}
		}
		bb_framework.g_diddyGame.p_ResetDelta();
		if (m_autoFadeIn)
		{
			// Cleared so the fade-in happens once for each p_FadeToScreen; a later p_PreStart of
			// this screen without one starts with no fade.
			m_autoFadeIn = false;
			bb_framework.g_diddyGame.m_screenFade.p_Start2(m_autoFadeInTime,false,m_autoFadeInSound,m_autoFadeInMusic,bb_framework.g_diddyGame.m_screenFade.m_allowScreenUpdate);
		}
		if (m_musicPath.compareTo("") != 0)
		{
			bb_framework.g_diddyGame.p_MusicPlay(m_musicPath,m_musicFlag);
		}
		// Called last, so the subclass starts with its preloaded assets in place and with itself
		// as the current screen.
		p_Start();
	}
	public final void p_PostFadeOut(){
		p_Kill();
		bb_framework.g_diddyGame.m_nextScreen.p_PreStart();
	}
	public final void p_FadeToScreen(Screen t_screen,float t_fadeTime,boolean t_fadeSound,boolean t_fadeMusic,boolean t_allowScreenUpdate){
		// A request made while a fade runs is dropped, so the first target of a fade wins.
		if (bb_framework.g_diddyGame.m_screenFade.m_active)
		{
			return;
		}
		if (t_screen == null)
		{
			// Null means leaving through the game's exit screen.
			t_screen = bb_framework.g_diddyGame.m_exitScreen;
		}
		// The target's p_PreStart reads these back to run its fade-in with the same time and the
		// same sound and music flags.
		t_screen.m_autoFadeIn = true;
		t_screen.m_autoFadeInTime = t_fadeTime;
		t_screen.m_autoFadeInSound = t_fadeSound;
		t_screen.m_autoFadeInMusic = t_fadeMusic;
		bb_framework.g_diddyGame.m_nextScreen = t_screen;
		bb_framework.g_diddyGame.m_screenFade.p_Start2(t_fadeTime,true,t_fadeSound,t_fadeMusic,t_allowScreenUpdate);
	}
	public final void p_Back(float t_fadeTime,boolean t_fadeSound,boolean t_fadeMusic,boolean t_allowScreenUpdate){
		if (m_backScreenName.compareTo("exit") == 0)
		{
			// The exit case uses bb_framework.g_defaultFadeTime and fixed flags, not the arguments
			// given.
			p_FadeToScreen(null,bb_framework.g_defaultFadeTime,false,false,true);
		}
		else
		{
			if (m_backScreenName.length() != 0)
			{
				Screen t_screen = bb_framework.g_diddyGame.m_screens.p_Find(m_backScreenName);
				// A name that p_Find does not resolve leaves the screen as it is.
				if (t_screen != null)
				{
					p_FadeToScreen(t_screen,t_fadeTime,t_fadeSound,t_fadeMusic,t_allowScreenUpdate);
				}
			}
		}
	}
}
