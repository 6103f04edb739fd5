/*
 * Dialog callback that exits the application when accepted.
 */
package uk.seltedor.nsfc;

class CallFuncConfirmQuitDesktop
	extends CallFuncBase
{
	public final CallFuncConfirmQuitDesktop m_CallFunc_ConfirmQuitDesktop_new()
	{
		super.init();

		

		return this;
	}
	
	@Override
	public final void onAccept()
	{
		bb_functions.g_ExitApp();
	}
	


}
