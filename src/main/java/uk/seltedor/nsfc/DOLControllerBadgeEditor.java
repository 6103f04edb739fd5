package uk.seltedor.nsfc;

/**
 * Overlay controller for the badge editor. The screen is created once and reused across openings.
 */
class DOLControllerBadgeEditor extends DOverlayController{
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
			UIScreenBadgeEditor.setDialogState("closing");
		}
	
		super.close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean initializeDOLScreen()
	{
		//allocate layer
		TScreenBadgeEditor.shell=DynamicOverlayLayers.getUsableOverlayLayer(this);

		
		//create if not exists
		if( TScreenBadgeEditor.screen==null )
		{
			TScreenBadgeEditor.createScreen();
		}
		
		//push to shell layer
		return DynamicOverlayLayers.pushOrActivateShell(TScreenBadgeEditor.shell,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void onCloseStart()
	{
		// The base close start runs only when the screen's own handler returns true.
		if( TScreenBadgeEditor.onCloseStart() )
		{
			super.onCloseStart();
		}
	}
	
	@Override
	public final void refreshScreen()
	{
		super.refreshScreen();
		
		// Called with false on every refresh.
		TScreenBadgeEditor.refresh(false);
	}
}
