/*
 * Holds the app-wide statics: the app, delegate and game objects, the cached device size, the
 * update rate and the display modes. It passes calls such as state loading and saving, timing, URL
 * opening and quitting on to g__game. The device size is cached and refreshed by
 * g_ValidateDeviceWindow, which notifies the app only when asked to and only when the size really
 * changes.
 */
package uk.seltedor.nsfc;

class bb_app {
	static c_App g__app;
	static GameDelegate g__delegate;
	static BBGame g__game;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static int g__updateRate;
	static int g__devWidth;
	static int g__devHeight;
	public static int g_DeviceWidth(){
		return g__devWidth;
	}
	public static int g_DeviceHeight(){
		return g__devHeight;
	}
	public static void g_EndApp(){
		g__game.Quit();
	}
	/**
	 * Builds the list of distinct display sizes in first-seen order, keyed by width shifted 16
	 * bits and or'd with height. For example, 1920x1080 gives 1920*65536+1080 = 125830200, so a
	 * later repeat of that size is skipped.
	 */
	public static void g_EnumDisplayModes(){
		BBDisplayMode[] tdms=g__game.GetDisplayModes();
		c_IntMap t_mmap=(new c_IntMap()).m_IntMap_new();
		c_Stack6 t_mstack=(new c_Stack6()).m_Stack_new();
		for(int t_i=0;t_i<bb_std_lang.length(tdms);t_i=t_i+1){
			int t_w=tdms[t_i].width;
			int t_h=tdms[t_i].height;
			int t_size=((t_w)<<16)|(t_h);
			if(t_mmap.p_Contains2(t_size)){
			}else{
				c_DisplayMode t_mode=(new c_DisplayMode()).m_DisplayMode_new(tdms[t_i].width,tdms[t_i].height);
				t_mmap.p_Insert(t_size,t_mode);
				t_mstack.p_Push16(t_mode);
			}
		}
		g__displayModes=t_mstack.p_ToArray();
		BBDisplayMode t_mdesk=g__game.GetDesktopMode();
		// When the game reports no desktop mode, the cached device size is used instead.
		if((t_mdesk)!=null){
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(t_mdesk.width,t_mdesk.height);
		}else{
			g__desktopMode=(new c_DisplayMode()).m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
		}
	}
	public static String g_LoadState(){
		return g__game.LoadState();
	}
	public static String g_LoadState2(String t_file){
		return g__game.LoadState(t_file);
	}
	public static String g_LoadString(String t_path){
		// The path goes through bb_data.g_FixDataPath before the game loads it.
		t_path=bb_data.g_FixDataPath(t_path);
		return g__game.LoadString(t_path);
	}
	public static int g_Millisecs(){
		return g__game.Millisecs();
	}
	public static void g_OpenUrl(String t_url){
		g__game.OpenUrl(t_url);
	}
	public static void g_SaveState(String t_state){
		g__game.SaveState(t_state);
	}
	public static void g_SaveState2(String t_file,String t_state){
		g__game.SaveState(t_file,t_state);
	}
	public static void g_SetDeviceWindow(int t_w,int t_h,int t_flags){
		g__game.SetDeviceWindow(t_w,t_h,t_flags);
		// Passing false updates the cached size without telling the app to resize.
		g_ValidateDeviceWindow(false);
	}
	public static void g_SetUpdateRate(int t_hertz){
		g__updateRate=t_hertz;
		g__game.SetUpdateRate(t_hertz);
	}
	public static void g_ValidateDeviceWindow(boolean t_notifyApp){
		int t_w=g__game.GetDeviceWidth();
		int t_h=g__game.GetDeviceHeight();
		// An unchanged size returns early, so p_OnResize fires only on a real change and only when
		// t_notifyApp is true.
		if(t_w==g__devWidth && t_h==g__devHeight){
			return;
		}
		g__devWidth=t_w;
		g__devHeight=t_h;
		if(t_notifyApp){
			g__app.p_OnResize();
		}
	}
}
