/*
 * Confirmation callback for the setup screen: accepting creates the career through
 * c_TScreen_SetUp.m_CreateCareer. onCancel is overridden with an empty body, so cancelling runs
 * nothing.
 */
package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncSetUpConfirm extends CallFuncBase
{
	//---------------------------------------------------------------------------------------
	public final CallFuncSetUpConfirm init()
	{
		super.init();
		return this;
	}

	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onAccept()
	{
		c_TScreen_SetUp.m_CreateCareer();
	}
	//---------------------------------------------------------------------------------------
	///overrides virtual function
	@Override public final void onCancel()
	{
	}
};
