package uk.seltedor.nsfc;

/**
 * Overlay controller for the badge editor presets screen, created lazily and reused.
 */
class DOLControllerBadgeEditorPresets extends DOverlayController{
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
			UIScreenBadgeEditorPresets.setDialogState("closing");
		}

		super.close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean initializeDOLScreen()
	{
		//allocate layer
		TScreenBadgeEditorPresets.shell=DynamicOverlayLayers.getUsableOverlayLayer(this);

		
		//create if not exists
		if( TScreenBadgeEditorPresets.screen==null )
		{
			TScreenBadgeEditorPresets.createScreen();
		}
		
		//push to shell layer
		return DynamicOverlayLayers.pushOrActivateShell(TScreenBadgeEditorPresets.shell,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void onCloseStart()
	{
		// Unlike the badge editor, the base close start always runs after the screen's handler.
		TScreenBadgeEditorPresets.onCloseStart();
		
		super.onCloseStart();
	}
	
	@Override
	public final void refreshScreen()
	{
		// No screen refresh here, only the base one.
		super.refreshScreen();
	}
}
