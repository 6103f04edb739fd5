package uk.seltedor.nsfc;

/**
 * Overlay controller for fixture info. The screen is created once and then reused.
 */
class DOLControllerFixtureInfo extends DOverlayController{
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
			UIScreenFixtureInfo.setDialogState("closing");
		}

		super.close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean initializeDOLScreen()
	{
		//allocate layer
		TScreenFixtureInfo.shell=DynamicOverlayLayers.getUsableOverlayLayer(this);

		
		//create if not exists
		if( TScreenFixtureInfo.screen==null )
		{
			TScreenFixtureInfo.createScreen();
		}
		
		//push to shell layer
		return DynamicOverlayLayers.pushOrActivateShell(TScreenFixtureInfo.shell,//shellName
														this,
														false,
														false);
	}
	
	@Override
	public final void refreshScreen()
	{
		super.refreshScreen();
		
		TScreenFixtureInfo.refresh();
	}
}
