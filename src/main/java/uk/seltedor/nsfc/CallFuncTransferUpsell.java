/*
 * Callback whose accept opens the transfer upsell through the shared c_UpsellHelper instance; its
 * cancel override is empty. It holds no state of its own.
 */
package uk.seltedor.nsfc;

//----------------------------------------------------------------------------------------
class CallFuncTransferUpsell extends CallFuncBase
{
	public final CallFuncTransferUpsell init()
	{
		super.init();
		return this;
	}

	//---------------------------------------------------------------------------------------
	@Override	
	public final void onAccept()
	{
		c_UpsellHelper.m_Get().p_OpenUpsell(c_UpsellTypes.m_TRANSFERUPSELL);
	}

	//---------------------------------------------------------------------------------------
	@Override	
	public final void onCancel()
	{
	}
};
