package uk.seltedor.nsfc;

/**
 * Overlay controller for the club profile screen, created on first use.
 */
class DOLControllerClubProfile extends DOverlayController{
	public final DOLControllerClubProfile initDOLControllerClubProfile(String screenName){
		super.initDOverlayController();
		this.screenName=screenName;
		
		return this;
	}
	public final DOLControllerClubProfile initDOLControllerClubProfile(){
		super.initDOverlayController();
		
		return this;
	}

	@Override
	public final int close(boolean forceClose)
	{
		if( !forceClose )
		{
			// The closing state is set only when the close is not forced.
			UIScreenClubProfile.setDialogState("closing");
		}

		super.close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean initializeDOLScreen()
	{
		//allocate layer
		TScreenClubProfile.shell=DynamicOverlayLayers.getUsableOverlayLayer(this);

		
		//create if not exists
		if( TScreenClubProfile.screen==null )
		{
			TScreenClubProfile.createScreen();
		}
		
		//push to shell layer
		return DynamicOverlayLayers.pushOrActivateShell(TScreenClubProfile.shell,//shellName
														this,
														true,
														false);
	}
	
	@Override
	public final void refreshScreen()
	{
		super.refreshScreen();
		
		TScreenClubProfile.refresh();
	}
}
