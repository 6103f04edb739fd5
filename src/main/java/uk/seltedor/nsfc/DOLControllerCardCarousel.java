/*
 * Shows the shared card carousel in an overlay shell. After a successful push it makes visible the
 * shell that m_GetLastOverlayLayerInChain(1) names, or the game screen when that name is empty.
 */
package uk.seltedor.nsfc;

class DOLControllerCardCarousel extends c_DOverlay_Controller{
	public final DOLControllerCardCarousel initDOLControllerCardCarousel(String screenName){
		super.m_DOverlay_Controller_new();
		this.m__Screen_Name=screenName;
		
		return this;
	}
	public final DOLControllerCardCarousel initDOLControllerCardCarousel(){
		super.m_DOverlay_Controller_new();
		
		return this;
	}

	@Override
	public final int p_Close(boolean forceClose)
	{
		if( !forceClose )
		{
			// Only a normal close calls hide on the carousel.
			c_TScreen_CommonUI.m_carousel.hide(false);
		}

		super.p_Close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean p_InitializeDOLScreen()
	{
		//allocate layer
		CardCarousel.SHELL=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		boolean result=c_DynamicOverlayLayers.m_PushOrActivateShell(CardCarousel.SHELL,//shellName
												this,
												false,
												false);
																	
		if( result )
		{
			// The chain is inspected only when the push succeeded.
			String nxtShell=c_DynamicOverlayLayers.m_GetLastOverlayLayerInChain(1);
			
			//but are we terminus of chain?
			if( nxtShell.compareTo(bb_empty.g_emptyString)==0 )
			{
				c_NewGUI.m_SetGameScreenVis(true, true);
				
				// An empty name ends the chain, so the game screen is shown and the header dialog
				// state is reset to 0.
				bb_generated.g_tHeader_DialogState.m_value = 0;
			}
			else
			{
				c_GShell.m_SetVisible(nxtShell, true);
			}
		}
		
		return result;
	}
	
	@Override
	public final void p_RefreshScreen()
	{
		super.p_RefreshScreen();
		
		c_TScreen_CommonUI.m_carousel.refresh();
	}
}
