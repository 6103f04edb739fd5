package uk.seltedor.nsfc;

/**
 * Keyboard overlay. The screen is created lazily, and the chain is checked after a successful
 * push.
 */
class DOLControllerKeyboard extends DOverlayController{
	public final DOLControllerKeyboard initDOLControllerKeyboard(String screenName){
		super.initDOverlayController();
		this.screenName=screenName;
		
		return this;
	}
	public final DOLControllerKeyboard initDOLControllerKeyboard(){
		super.initDOverlayController();
		
		return this;
	}

	@Override
	public final int close(boolean forceClose)
	{
		if( !forceClose )
		{
			// A forced close skips the closing state.
			UIScreenKeyboard.setDialogState("closing");
		}

		super.close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean initializeDOLScreen()
	{
		//allocate layer
		TScreenKeyboard.shell=DynamicOverlayLayers.getUsableOverlayLayer(this);

		
		//create if not exists
		if( TScreenKeyboard.screen==null )
		{
			TScreenKeyboard.createScreen();
		}
		
		//push to shell layer
		boolean result=DynamicOverlayLayers.pushOrActivateShell(TScreenKeyboard.shell,//shellName
														this,
														false,
														false);
														
		if( result )
		{
			// An empty name means nothing else is left in the chain, so the game screen is
			// restored and the header dialog state zeroed. Otherwise the next shell is shown.
			String nxtShell=DynamicOverlayLayers.getLastOverlayLayerInChain(1);

			//but are we terminus of chain?
			if( nxtShell.compareTo(bb_empty.g_emptyString)==0 )
			{
				NewGUI.setGameScreenVis(true, true);
				
				bb_generated.g_tHeader_DialogState.value = 0;
			}
			else{//chain
			
				GShell.setVisible(nxtShell, true);
			}
			
		}
		
		return result;
	}
	
	@Override
	public final void refreshScreen()
	{
		super.refreshScreen();
	}
}
