/*
 * Opens the kit editor in an overlay shell layer and passes close, close-start and refresh events
 * to the static KitEditorScreen.
 */
package uk.seltedor.nsfc;

class DOLControllerKitEditor extends c_DOverlay_Controller{
	public final DOLControllerKitEditor initDOLControllerKitEditor(String screenName){
		super.m_DOverlay_Controller_new();
		this.m__Screen_Name=screenName;
		
		return this;
	}
	public final DOLControllerKitEditor initDOLControllerKitEditor(){
		super.m_DOverlay_Controller_new();
		
		return this;
	}

	@Override
	public final int p_Close(boolean forceClose)
	{
		if( !forceClose )
		{
			// A forced close skips the closing dialog state.
			c_UIScreen_KitEditor.m_SetDialogState("closing");
		}

		super.p_Close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean p_InitializeDOLScreen()
	{
		//allocate layer
		KitEditorScreen.shell=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		
		//create if not exists
		if( KitEditorScreen.screen==null )
		{
			// The screen is built once; shell is assigned first so the push below can take it as
			// the shell name.
			KitEditorScreen.createScreen();
		}
		
		//push to shell layer
		return c_DynamicOverlayLayers.m_PushOrActivateShell(KitEditorScreen.shell,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void p_OnCloseStart()
	{
		if( KitEditorScreen.onCloseStart() )
		{
			// The base close-start runs only when KitEditorScreen.onCloseStart returns true.
			super.p_OnCloseStart();
		}
	}
	
	@Override
	public final void p_RefreshScreen()
	{
		super.p_RefreshScreen();
		
		KitEditorScreen.refresh(false);
	}
}
