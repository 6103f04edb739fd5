/*
 * Opens the badge editor presets screen in an overlay shell layer, creating the screen on first
 * use, and passes close events to it.
 */
package uk.seltedor.nsfc;

class DOLControllerBadgeEditorPresets extends c_DOverlay_Controller{
	public final DOLControllerBadgeEditorPresets initDOLControllerBadgeEditorPresets(String screenName){
		super.m_DOverlay_Controller_new();
		this.m__Screen_Name=screenName;
		
		return this;
	}
	public final DOLControllerBadgeEditorPresets initDOLControllerBadgeEditorPresets(){
		super.m_DOverlay_Controller_new();
		
		return this;
	}

	@Override
	public final int p_Close(boolean forceClose)
	{
		if( !forceClose )
		{
			// A forced close skips the closing dialog state.
			c_UIScreen_BadgeEditorPresets.m_SetDialogState("closing");
		}

		super.p_Close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean p_InitializeDOLScreen()
	{
		//allocate layer
		c_TScreen_BadgeEditorPresets.m_SHELL=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		
		//create if not exists
		if( c_TScreen_BadgeEditorPresets.m_screen==null )
		{
			// m_SHELL is assigned before this, and the push below takes it as the shell name.
			c_TScreen_BadgeEditorPresets.m_CreateScreen();
		}
		
		//push to shell layer
		return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_BadgeEditorPresets.m_SHELL,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void p_OnCloseStart()
	{
		// The result is ignored, and the base close-start always follows, unlike in the badge
		// editor.
		c_TScreen_BadgeEditorPresets.m_OnCloseStart();
		
		super.p_OnCloseStart();
	}
	
	@Override
	public final void p_RefreshScreen()
	{
		super.p_RefreshScreen();
	}
}
