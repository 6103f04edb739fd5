/*
 * Answers a consent dialog by posting a consent-given message on accept and the matching
 * consent-denied message on cancel, each with bb_empty.g_emptyString as payload.
 */
package uk.seltedor.nsfc;

class CallFuncManageConsent extends CallFuncBase
{
	public final CallFuncManageConsent init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
    {
		Post.send("Fuse_Consent_Given",bb_empty.g_emptyString);
    }
	
	@Override
	public final void onCancel()
    {
		Post.send("Fuse_Consent_Denied",bb_empty.g_emptyString);
    }
}
