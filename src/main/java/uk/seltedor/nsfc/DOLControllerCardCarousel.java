package uk.seltedor.nsfc;

/**
 * Carousel overlay. Only the shell is allocated here; no screen is created.
 */
class DOLControllerCardCarousel extends DOverlayController{
	public final DOLControllerCardCarousel initDOLControllerCardCarousel(String screenName){
		super.initDOverlayController();
		this.screenName=screenName;
		
		return this;
	}
	public final DOLControllerCardCarousel initDOLControllerCardCarousel(){
		super.initDOverlayController();
		
		return this;
	}

	@Override
	public final int close(boolean forceClose)
	{
		if( !forceClose )
		{
			// A normal close hides the carousel before the base close.
			TScreenCommonUI.carousel.hide(false);
		}

		super.close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean initializeDOLScreen()
	{
		//allocate layer
		CardCarousel.shell=DynamicOverlayLayers.getUsableOverlayLayer(this);

		boolean result=DynamicOverlayLayers.pushOrActivateShell(CardCarousel.shell,//shellName
												this,
												false,
												false);
																	
		if( result )
		{
			// An empty name means no other overlay is left in the chain. The game screen is then
			// shown and the header dialog state reset. Otherwise that overlay is made visible
			// again.
			String nxtShell=DynamicOverlayLayers.getLastOverlayLayerInChain(1);
			
			//but are we terminus of chain?
			if( nxtShell.compareTo(bb_empty.g_emptyString)==0 )
			{
				NewGUI.setGameScreenVis(true, true);
				
				bb_generated.g_tHeader_DialogState.value = 0;
			}
			else
			{
				GShell.setVisible(nxtShell, true);
			}
		}
		
		return result;
	}
	
	@Override
	public final void refreshScreen()
	{
		super.refreshScreen();
		
		TScreenCommonUI.carousel.refresh();
	}
}
