/*
 * Opens the on-screen keyboard in an overlay shell layer, creating the screen on first use. After
 * a successful push it makes visible either the next shell in the chain or the game screen.
 */
package uk.seltedor.nsfc;

class DOLControllerKeyboard extends c_DOverlay_Controller{
	public final DOLControllerKeyboard initDOLControllerKeyboard(String screenName){
		super.m_DOverlay_Controller_new();
		this.m__Screen_Name=screenName;
		
		return this;
	}
	public final DOLControllerKeyboard initDOLControllerKeyboard(){
		super.m_DOverlay_Controller_new();
		
		return this;
	}

	@Override
	public final int p_Close(boolean forceClose)
	{
		if( !forceClose )
		{
			// Only a normal close sets the closing dialog state.
			c_UIScreen_Keyboard.m_SetDialogState("closing");
		}

		super.p_Close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean p_InitializeDOLScreen()
	{
		//allocate layer
		c_TScreen_Keyboard.m_SHELL=c_DynamicOverlayLayers.m_GetUsableOverlayLayer(this);

		
		//create if not exists
		if( c_TScreen_Keyboard.m_screen==null )
		{
			// The screen is built once, while m_SHELL is reassigned on every open.
			c_TScreen_Keyboard.m_CreateScreen();
		}
		
		//push to shell layer
		boolean result=c_DynamicOverlayLayers.m_PushOrActivateShell(c_TScreen_Keyboard.m_SHELL,//shellName
														this,
														false,
														false);
														
		if( result )
		{
			// The chain is inspected only after the push succeeded.
			String nxtShell=c_DynamicOverlayLayers.m_GetLastOverlayLayerInChain(1);

			//but are we terminus of chain?
			if( nxtShell.compareTo(bb_empty.g_emptyString)==0 )
			{
				// An empty name ends the chain, so the game screen is shown and the header dialog
				// state is reset to 0.
				c_NewGUI.m_SetGameScreenVis(true, true);
				
				bb_generated.g_tHeader_DialogState.m_value = 0;
			}
			else{//chain
			
				c_GShell.m_SetVisible(nxtShell, true);
			}
			
		}
		
		return result;
	}
	
	@Override
	public final void p_RefreshScreen()
	{
		super.p_RefreshScreen();
	}
}
