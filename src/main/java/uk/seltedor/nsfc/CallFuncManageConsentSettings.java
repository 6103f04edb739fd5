/*
 * Posts two consent messages for each answer: accepting sends both consent-given messages and
 * cancelling sends both consent-denied ones, in the same order each time.
 */
package uk.seltedor.nsfc;

class CallFuncManageConsentSettings extends CallFuncBase
{
	public final CallFuncManageConsentSettings init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
    {
		Post.send("Fuse_Consent_Given",bb_empty.g_emptyString);
		Post.send("AdInCube_Consent_Given",bb_empty.g_emptyString);
    }
	
	@Override
	public final void onCancel()
    {
		Post.send("Fuse_Consent_Denied",bb_empty.g_emptyString);
		Post.send("AdInCube_Consent_Denied",bb_empty.g_emptyString);
    }
}
