/*
 * Opens the badge editor in an overlay shell layer and passes close, close-start and refresh
 * events to its static screen class.
 */
package uk.seltedor.nsfc;

class DOLControllerBadgeEditor extends c_DOverlay_Controller{
	public final DOLControllerBadgeEditor initDOLControllerBadgeEditor(String screenName){
		super.m_DOverlay_Controller_new();
		this.m__Screen_Name=screenName;
		
		return this;
	}
	public final DOLControllerBadgeEditor initDOLControllerBadgeEditor(){
		super.m_DOverlay_Controller_new();
		
		return this;
	}

	@Override
	public final int p_Close(boolean forceClose)
	{
		if( !forceClose )
		{
			// Only a normal close sets the closing dialog state; a forced close goes straight to
			// the base close.
			c_UIScreen_BadgeEditor.m_SetDialogState("closing");
		}
	
		super.p_Close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean p_InitializeDOLScreen()
	{
		//allocate layer
		c_TScreen_BadgeEditor.m_SHELL=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		
		//create if not exists
		if( c_TScreen_BadgeEditor.m_screen==null )
		{
			// The screen is built once and reused, while a layer is requested again on each open.
			c_TScreen_BadgeEditor.m_CreateScreen();
		}
		
		//push to shell layer
		return c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_BadgeEditor.m_SHELL,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void p_OnCloseStart()
	{
		if( c_TScreen_BadgeEditor.m_OnCloseStart() )
		{
			// The base close-start runs only when the screen's m_OnCloseStart returns true.
			super.p_OnCloseStart();
		}
	}
	
	@Override
	public final void p_RefreshScreen()
	{
		super.p_RefreshScreen();
		
		c_TScreen_BadgeEditor.m_Refresh(false);
	}
}
