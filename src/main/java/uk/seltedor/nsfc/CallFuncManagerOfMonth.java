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
		// The boost comes from the CratingBoostMotm tweak and is applied before the rating prompt.
		GameState.player.updateStarRating(TweakValueFloat.get("EconomyBalance", "CratingBoostMotm").value);
		
		FeelGood.requestRateManagerOfTheMonth();		
	}
}
