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
		// If the player already holds at least one of these manager cards, the carousel is shown
		// instead of the upsell.
		if(GameState.player.countManagerCards(105) > 0)
		{
			TScreenCommonUI.carousel.show2(null);
		}
		else
		{
			UpsellHelper.get().openUpsell(UpsellTypes.ENERGYUPSELL);
		}
	}
	
	@Override
	public final void onCancel()
	{
		TransitionManager.get().transitionDelayed(new TransitionDelayedFade().init(new TransitionDelayedFormationMenuOutAction().init(), null, Generated.tTransitionFadeMatchFadeInSpeed.value, Generated.tTransitionFadeMatchFadeOutSpeed.value), Empty.emptyString, false, 0);
	}
}
