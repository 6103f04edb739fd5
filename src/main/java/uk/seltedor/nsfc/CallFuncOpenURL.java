/*
 * On accept, opens the URL given to init through bb_app.g_OpenUrl. autoClose returns the flag
 * given to init, so the creator of the callback decides whether the dialog closes by itself; the
 * no-argument init leaves that flag false.
 */
package uk.seltedor.nsfc;

class CallFuncOpenURL extends CallFuncBase
{
	String url = bb_empty.g_emptyString;
	boolean autoClose = false;
	
	public final CallFuncOpenURL init(String argUrl, boolean argAutoClose)
	{
		super.init();
		
		url = argUrl;
		autoClose = argAutoClose;
		
		return this;
	}
	
	public final CallFuncOpenURL init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final boolean autoClose()
    {
        return autoClose;
    }
	
	@Override
	public final void onAccept()
    {
		bb_app.g_OpenUrl(url);
    }
}
