/*
 * Card-engine callbacks for the player profile screen. Cards may be dragged and are reported as
 * switchable, but swaps and taps are refused. Only a card combined into the
 * "PlayerProfileCardsArea" slot is checked and applied through bb_gamestate.g_player, and the
 * profile screen is refreshed afterwards.
 */
package uk.seltedor.nsfc;

class PlayerProfileCardsListener implements c_CardEngineListener{

	public final PlayerProfileCardsListener playerProfileCardsListenerNew(){
		return this;
	}
	
	@Override
	public final boolean p_OnDrag(c_CardSlotData csd){
		return true;
	}
	
	@Override
	public final boolean p_CheckCombinable(c_CardSlotData slot1,c_CardSlotData slot2){
		c_Card cd2=slot2.p_GetCard();
		// Only pairs whose first slot is the profile area and whose second slot holds a card are
		// judged; the verdict comes from the game-state player for ProfilePlayerScreen.person.
		if((slot1.p_GetId().compareTo("PlayerProfileCardsArea")==0) && (cd2!=null)){
			return bb_gamestate.g_player.p_GetApplyCardToPlayerResult(ProfilePlayerScreen.person,cd2,slot1.p_GetId());
		}else{
			return false;
		}
	}
	
	@Override
	public final boolean p_CheckSwitchable(c_CardSlotData slot1,c_CardSlotData slot2){
		return true;
	}
	
	@Override
	public final boolean p_OnTap(c_CardSlotData tapped){
		return false;
	}
	
	@Override
	public final void p_OnDropEnded(c_CardSlotData csd){
	
	}
	
	@Override
	public final boolean p_OnSwap(c_CardSlotData slot1,c_CardSlotData slot2){
		//can't move cards between slots
		return false;
	}
	
	@Override
	public final boolean p_OnCombine(c_CardSlotData csd1,c_CardSlotData csd2){
		// The first slot's card is cast to a player card and passed to p_ApplyCard together with
		// the second slot's card.
		c_PlayerCard pCard1=bb_std_lang.as(c_PlayerCard.class,csd1.p_GetCard());
		c_Card cd2=csd2.p_GetCard();
		
		if((csd1.p_GetId().compareTo("PlayerProfileCardsArea")==0) && (cd2!=null)){
			boolean res= bb_gamestate.g_player.p_ApplyCard(pCard1,cd2,csd1.p_GetId());
			//needs to retrigger profile refresh
			ProfilePlayerScreen.updateProfile(null);
			// The profile refresh runs whether or not the apply succeeded.
			return res;
		}else{
			return false;
		}
	}
}
