package uk.seltedor.nsfc;

/**
 * Overlay controller for fixture info. The screen is created once and then reused.
 */
class DOLControllerFixtureInfo extends c_DOverlay_Controller{
	public final DOLControllerFixtureInfo initDOLControllerFixtureInfo(String screenName){
		super.initDOverlayController();
		this.screenName=screenName;
		
		return this;
	}
	public final DOLControllerFixtureInfo initDOLControllerFixtureInfo(){
		super.initDOverlayController();
		
		return this;
	}

	@Override
	public final int close(boolean forceClose)
	{
		if( !forceClose )
		{
			// The closing state is set only for a normal close.
			c_UIScreen_FixtureInfo.m_SetDialogState("closing");
		}

		super.close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean initializeDOLScreen()
	{
		//allocate layer
		c_TScreen_FixtureInfo.m_SHELL=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		
		//create if not exists
		if( c_TScreen_FixtureInfo.m_screen==null )
		{
			c_TScreen_FixtureInfo.m_CreateScreen();
		}
		
		//push to shell layer
		return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_FixtureInfo.m_SHELL,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void refreshScreen()
	{
		super.refreshScreen();
		
		c_TScreen_FixtureInfo.m_Refresh();
	}
}
