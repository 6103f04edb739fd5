package uk.seltedor.nsfc;

/**
 * Overlay controller for the badge editor presets screen, created lazily and reused.
 */
class DOLControllerBadgeEditorPresets extends c_DOverlay_Controller{
	public final DOLControllerBadgeEditorPresets initDOLControllerBadgeEditorPresets(String screenName){
		super.initDOverlayController();
		this.screenName=screenName;
		
		return this;
	}
	public final DOLControllerBadgeEditorPresets initDOLControllerBadgeEditorPresets(){
		super.initDOverlayController();
		
		return this;
	}

	@Override
	public final int close(boolean forceClose)
	{
		if( !forceClose )
		{
			// The closing state is set only for a normal close, before the base close runs.
			c_UIScreen_BadgeEditorPresets.m_SetDialogState("closing");
		}

		super.close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean initializeDOLScreen()
	{
		//allocate layer
		c_TScreen_BadgeEditorPresets.m_SHELL=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		
		//create if not exists
		if( c_TScreen_BadgeEditorPresets.m_screen==null )
		{
			c_TScreen_BadgeEditorPresets.m_CreateScreen();
		}
		
		//push to shell layer
		return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_BadgeEditorPresets.m_SHELL,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void onCloseStart()
	{
		// Unlike the badge editor, the base close start always runs after the screen's handler.
		c_TScreen_BadgeEditorPresets.m_OnCloseStart();
		
		super.onCloseStart();
	}
	
	@Override
	public final void refreshScreen()
	{
		// No screen refresh here, only the base one.
		super.refreshScreen();
	}
}
