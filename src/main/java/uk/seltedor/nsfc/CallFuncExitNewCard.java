/*
 * On accept, hands the new-card screen the return target given to init, then closes that screen;
 * the no-argument init leaves the target at bb_empty.g_emptyString.
 */
package uk.seltedor.nsfc;

class CallFuncExitNewCard extends CallFuncBase
{	
	String newCardReturnTo = bb_empty.g_emptyString;
	
	public final CallFuncExitNewCard init(String argReturnTo)
	{
		super.init();
		
		newCardReturnTo = argReturnTo;
		
		return this;
	}
	
	public final CallFuncExitNewCard init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
	{
		c_TScreen_NewCard.m_returnTo = newCardReturnTo;
		c_TScreen_NewCard.m_OnButtonClose(true);
	}
}
