package uk.seltedor.nsfc;

class PlayerProfileCardsListener implements CardEngineListener{

	public final PlayerProfileCardsListener init(){
		return this;
	}
	
	@Override
	public final boolean onDrag(CardSlotData csd){
		return true;
	}
	
	@Override
	public final boolean checkCombinable(CardSlotData slot1,CardSlotData slot2){
		Card cd2=slot2.getCard();
		// Combining only applies onto the profile cards area, and only when the other slot holds a
		// card.
		if((slot1.getId().compareTo("PlayerProfileCardsArea")==0) && (cd2!=null)){
			return GameState.player.getApplyCardToPlayerResult(TScreen_ProfilePlayer.person,cd2,slot1.getId());
		}else{
			return false;
		}
	}
	
	@Override
	public final boolean checkSwitchable(CardSlotData slot1,CardSlotData slot2){
		// Switching is reported as allowed, but onSwap refuses every move.
		return true;
	}
	
	@Override
	public final boolean onTap(CardSlotData tapped){
		return false;
	}
	
	@Override
	public final void onDropEnded(CardSlotData csd){
	
	}
	
	@Override
	public final boolean onSwap(CardSlotData slot1,CardSlotData slot2){
		//can't move cards between slots
		return false;
	}
	
	@Override
	public final boolean onCombine(CardSlotData csd1,CardSlotData csd2){
		PlayerCard pCard1=bb_std_lang.as(PlayerCard.class,csd1.getCard());
		Card cd2=csd2.getCard();
		
		// This is the same guard as checkCombinable. The profile refreshes whether or not
		// applyCard succeeds.
		if((csd1.getId().compareTo("PlayerProfileCardsArea")==0) && (cd2!=null)){
			boolean res= GameState.player.applyCard(pCard1,cd2,csd1.getId());
			//needs to retrigger profile refresh
			TScreen_ProfilePlayer.updateProfile(null);
			return res;
		}else{
			return false;
		}
	}
}
