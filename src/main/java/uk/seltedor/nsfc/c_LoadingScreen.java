/*
 * Screen named "loading" that, on each update, runs its delegate's Load when rendering is enabled
 * and fades to m_destination once its loading bar reports finished. m_destination must be set
 * before Start is called.
 */
package uk.seltedor.nsfc;

class c_LoadingScreen extends Screen{
	c_LoadingBar m_loadingBar=null;
	boolean m_finished=false;
	Screen m_destination=null;
	c_LoadingScreenDelegate m_loadingScreenDelegate=null;
	boolean m_rendering=false;
	public c_LoadingScreen(){
	}
	public final c_LoadingScreen m_LoadingScreen_new(){
		super.m_Screen_new("");
		this.m_name="loading";
		this.m_loadingBar=(new c_LoadingBar()).m_LoadingBar_new();
		return this;
	}
	/**
	 * Clears the screen's own finished flag and reports an error when no destination has been set.
	 */
	@Override
	public final void p_Start(){
		this.m_finished=false;
		if(this.m_destination==null){
			bb_std_lang.error("Loading Screen Destination is null!");
		}
	}
	@Override
	public final void p_Update2(){
		// Load runs only when a delegate is present and m_rendering is true.
		if(this.m_loadingScreenDelegate!=null && this.m_rendering){
			this.m_loadingScreenDelegate.p_Load();
		}
		// Pressing key code 32 calls the bar's Progress method.
		if(bb_input.g_KeyHit(32)!=0){
			this.m_loadingBar.p_Progress();
		}
		// Tests the loading bar's finished flag, not the screen's own m_finished.
		if(this.m_loadingBar.m_finished){
			this.p_FadeToScreen(this.m_destination,bb_framework.g_defaultFadeTime,false,false,true);
		}
	}
}
