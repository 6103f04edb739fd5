package uk.seltedor.nsfc;

/**
 * Overlay controller for the manager screen. It always uses the fixed layer "OverlayLayer1" rather
 * than any usable layer.
 */
class DOLControllerManager extends c_DOverlay_Controller{
	public final DOLControllerManager initDOLControllerManager(String screenName){
		super.m_DOverlay_Controller_new();
		this.m__Screen_Name=screenName;
		
		return this;
	}
	public final DOLControllerManager initDOLControllerManager(){
		super.m_DOverlay_Controller_new();
		
		return this;
	}

	@Override
	public final int p_Close(boolean forceClose)
	{
		//a forced close saves the global player data
		if( !forceClose )
		{
			UIScreenManager.m_SetDialogState("closing");
		}else
		{
			// A normal close only sets the closing state and never saves.
			c_TPlayer.m_SaveGlobalData();
		}
		
		//but NOT IF we opened a replay from here!
		if( forceClose && !ManagerScreen.openedReplay ){
			// Texture prep is reset only on a forced close.
			c_TexturePrep.m_Reset();
		}

		super.p_Close(forceClose);
		
		return 0;
	}
	
	@Override
	public final boolean p_InitializeDOLScreen()
	{
		//allocate layer
		ManagerScreen.shell=c_DynamicOverlayLayers.m_DemandOverlayLayer("OverlayLayer1",this);
		
		//create if not exists
		if( ManagerScreen.screen==null )
		{
			ManagerScreen.createScreen();
		}
		
		boolean result=false;
		
		//push to shell layer
		if( c_DynamicOverlayLayers.m_PushOrActivateShell(ManagerScreen.shell,//shellName
												this,
												false,
												false) )
		{
			// A depth above 1 means another shell sits in the chain.
			int depth=c_DynamicOverlayLayers.m__Shell_Chain.p_Length2();

			if( depth>1 )
			{
				//stacked on another shell: open instantly
				UIScreenManager.m_SetDialogState("instantopen");
			}
			
			// Success does not depend on depth, only on the push.
			result=true;
		}
		
		return result;
	}
	
	@Override
	public final void p_RefreshScreen()
	{
		super.p_RefreshScreen();
		ManagerScreen.refresh();
	}
}
