/*
 * Opens the fixture info screen in an overlay shell layer, creating the screen on first use, and
 * passes close and refresh events to it.
 */
package uk.seltedor.nsfc;

class DOLControllerFixtureInfo extends c_DOverlay_Controller{
	public final DOLControllerFixtureInfo initDOLControllerFixtureInfo(String screenName){
		super.m_DOverlay_Controller_new();
		this.m__Screen_Name=screenName;
		
		return this;
	}
	public final DOLControllerFixtureInfo initDOLControllerFixtureInfo(){
		super.m_DOverlay_Controller_new();
		
		return this;
	}

	@Override
	public final int p_Close(boolean forceClose)
	{
		if( !forceClose )
		{
			// A forced close skips the closing dialog state.
			c_UIScreen_FixtureInfo.m_SetDialogState("closing");
		}

		super.p_Close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean p_InitializeDOLScreen()
	{
		//allocate layer
		c_TScreen_FixtureInfo.m_SHELL=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		
		//create if not exists
		if( c_TScreen_FixtureInfo.m_screen==null )
		{
			// The screen is built once, but m_SHELL is reassigned on every open before the push
			// uses it.
			c_TScreen_FixtureInfo.m_CreateScreen();
		}
		
		//push to shell layer
		return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_FixtureInfo.m_SHELL,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void p_RefreshScreen()
	{
		super.p_RefreshScreen();
		
		c_TScreen_FixtureInfo.m_Refresh();
	}
}
