/*
 * Opens the club profile screen in an overlay shell layer, creating it on first use, and passes
 * close and refresh events to it.
 */
package uk.seltedor.nsfc;

class DOLControllerClubProfile extends c_DOverlay_Controller{
	public final DOLControllerClubProfile initDOLControllerClubProfile(String screenName){
		super.m_DOverlay_Controller_new();
		this.m__Screen_Name=screenName;
		
		return this;
	}
	public final DOLControllerClubProfile initDOLControllerClubProfile(){
		super.m_DOverlay_Controller_new();
		
		return this;
	}

	@Override
	public final int p_Close(boolean forceClose)
	{
		if( !forceClose )
		{
			// Only a normal close sets the closing dialog state.
			ClubProfileScreen.setDialogState("closing");
		}

		super.p_Close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean p_InitializeDOLScreen()
	{
		//allocate layer
		c_TScreen_ClubProfile.m_SHELL=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		
		//create if not exists
		if( c_TScreen_ClubProfile.m_screen==null )
		{
			// The screen is built once and reused on later opens. The push below passes true as
			// its third argument, where the other controllers pass false.
			c_TScreen_ClubProfile.m_CreateScreen();
		}
		
		//push to shell layer
		return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_ClubProfile.m_SHELL,//shellName
														this,
														true,
														false);
	}
	
	@Override
	public final void p_RefreshScreen()
	{
		super.p_RefreshScreen();
		
		c_TScreen_ClubProfile.m_Refresh();
	}
}
