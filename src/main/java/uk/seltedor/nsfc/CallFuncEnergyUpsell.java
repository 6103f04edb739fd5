/*
 * Dialog callback for the energy prompt: accepting shows the common carousel when
 * p_CountManagerCards(105) is positive and otherwise opens the energy upsell. Cancelling queues a
 * delayed fade transition out of the formation menu, using the match fade speeds.
 */
package uk.seltedor.nsfc;

class CallFuncEnergyUpsell extends CallFuncBase
{	
	public final CallFuncEnergyUpsell init()
	{
		super.init();
		
		return this;
	}
	
	@Override
	public final void onAccept()
	{
		if(bb_gamestate.g_player.p_CountManagerCards(105) > 0)
		{
			c_TScreen_CommonUI.m_carousel.show(null);
		}
		else
		{
			c_UpsellHelper.m_Get().p_OpenUpsell(c_UpsellTypes.m_ENERGYUPSELL);
		}
	}
	
	@Override
	public final void onCancel()
	{
		c_TransitionManager.m_Get().p_Transition_Delayed(new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new(new c_Transition_Delayed_FormationMenu_OutAction().m_Transition_Delayed_FormationMenu_OutAction_new(), null, bb_generated.g_tTransitionFade_MatchFadeInSpeed.m_value, bb_generated.g_tTransitionFade_MatchFadeOutSpeed.m_value), bb_empty.g_emptyString, false, 0);
	}
}
