package uk.seltedor.nsfc;

class CallFuncConfirmQuitDesktop
	extends CallFuncBase
{
	/**
	 * Accepting leaves the application.
	 */
	public final CallFuncConfirmQuitDesktop callFuncConfirmQuitDesktopNew()
	{
		super.callFuncBaseNew();

		

		return this;
	}
	
	@Override
	public final void onAccept()
	{
		bb_functions.g_ExitApp();
	}
	


}
