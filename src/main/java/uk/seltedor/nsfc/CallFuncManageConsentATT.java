/*
 * Dialog callback whose accept and cancel overrides both do nothing.
 */
package uk.seltedor.nsfc;

class CallFuncManageConsentATT extends CallFuncBase
{
	public final CallFuncManageConsentATT init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
    {
    }
	
	@Override
	public final void onCancel()
    {
    }
}
