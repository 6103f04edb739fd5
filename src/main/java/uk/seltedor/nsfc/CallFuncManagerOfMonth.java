/*
 * On accept, changes the manager's star rating by the CratingBoostMotm economy tweak, then calls
 * c_FeelGood.m_RequestRate_ManagerOfTheMonth.
 */
package uk.seltedor.nsfc;

class CallFuncManagerOfMonth extends CallFuncBase
{	
	public final CallFuncManagerOfMonth init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
	{
		bb_gamestate.g_player.p_UpdateStarRating(c_TweakValueFloat.m_Get("EconomyBalance", "CratingBoostMotm").m_value);
		
		c_FeelGood.m_RequestRate_ManagerOfTheMonth();		
	}
}
