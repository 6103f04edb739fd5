package uk.seltedor.nsfc;

/**
 * Overlay controller for the badge editor. The screen is created once and reused across openings.
 */
class DOLControllerBadgeEditor extends c_DOverlay_Controller{
	public final DOLControllerBadgeEditor initDOLControllerBadgeEditor(String screenName){
		super.initDOverlayController();
		this.screenName=screenName;
		
		return this;
	}
	public final DOLControllerBadgeEditor initDOLControllerBadgeEditor(){
		super.initDOverlayController();
		
		return this;
	}

	@Override
	public final int close(boolean forceClose)
	{
		if( !forceClose )
		{
			// Only a normal close plays the closing state. A forced close goes straight to the
			// base close.
			c_UIScreen_BadgeEditor.m_SetDialogState("closing");
		}
	
		super.close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean initializeDOLScreen()
	{
		//allocate layer
		c_TScreen_BadgeEditor.m_SHELL=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		
		//create if not exists
		if( c_TScreen_BadgeEditor.m_screen==null )
		{
			c_TScreen_BadgeEditor.m_CreateScreen();
		}
		
		//push to shell layer
		return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_BadgeEditor.m_SHELL,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void onCloseStart()
	{
		// The base close start runs only when the screen's own handler returns true.
		if( c_TScreen_BadgeEditor.m_OnCloseStart() )
		{
			super.onCloseStart();
		}
	}
	
	@Override
	public final void refreshScreen()
	{
		super.refreshScreen();
		
		// Called with false on every refresh.
		c_TScreen_BadgeEditor.m_Refresh(false);
	}
}
