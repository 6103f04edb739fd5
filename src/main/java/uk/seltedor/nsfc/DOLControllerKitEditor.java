package uk.seltedor.nsfc;

/**
 * Overlay controller for the kit editor, same shape as the badge editor one.
 */
class DOLControllerKitEditor extends c_DOverlay_Controller{
	public final DOLControllerKitEditor initDOLControllerKitEditor(String screenName){
		super.initDOverlayController();
		this.screenName=screenName;
		
		return this;
	}
	public final DOLControllerKitEditor initDOLControllerKitEditor(){
		super.initDOverlayController();
		
		return this;
	}

	@Override
	public final int close(boolean forceClose)
	{
		if( !forceClose )
		{
			// Only a normal close plays the closing state.
			UiScreenKitEditor.m_SetDialogState("closing");
		}

		super.close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean initializeDOLScreen()
	{
		//allocate layer
		KitEditorScreen.shell=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		
		//create if not exists
		if( KitEditorScreen.screen==null )
		{
			KitEditorScreen.createScreen();
		}
		
		//push to shell layer
		return c_DynamicOverlayLayers.pushOrActivateShell(KitEditorScreen.shell,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void onCloseStart()
	{
		// The base close start is gated on the screen's handler returning true.
		if( KitEditorScreen.onCloseStart() )
		{
			super.onCloseStart();
		}
	}
	
	@Override
	public final void refreshScreen()
	{
		super.refreshScreen();
		
		KitEditorScreen.refresh(false);
	}
}
