/*
 * On accept, sets up the store screen; this is the only dialog handler it overrides.
 */
package uk.seltedor.nsfc;

class CallFuncOpenShop extends CallFuncBase
{
	public final CallFuncOpenShop init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
	{
		c_TScreen_Store.m_SetUpScreen();
	}
}
