/*
 * Lets the engine combine or switch onto a slot only when the focused slot is the carousel sell
 * area. Combine and swap handlers report false, and drags are always allowed. Taps on slots whose
 * id has the card-reference prefix are sent to the carousel, and other taps report false.
 */
package uk.seltedor.nsfc;

class c_CarouselCardsListener implements c_CardEngineListener{

	public final c_CarouselCardsListener m_CarouselCardsListener_new(){
		return this;
	}
	@Override
	public final boolean p_CheckCombinable(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return t_focused.p_GetId().compareTo(CardCarousel.CARD_SELL_AREA_ID)==0;
	}
	@Override
	public final boolean p_CheckSwitchable(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return t_focused.p_GetId().compareTo(CardCarousel.CARD_SELL_AREA_ID)==0;
	}
	@Override
	public final boolean p_OnCombine(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return false;
	}
	@Override
	public final boolean p_OnDrag(c_CardSlotData t_dragged){
		return true;
	}
	@Override
	public final void p_OnDropEnded(c_CardSlotData t_dropped){
	}
	@Override
	public final boolean p_OnSwap(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return false;
	}
	@Override
	public final boolean p_OnTap(c_CardSlotData t_tapped){
		String t_slotId=t_tapped.p_GetId();
		if(t_slotId.startsWith(CardCarousel.CARD_REF_PREFIX)){
			// When the debug tweak is 1, the number after the prefix goes to clickedStack; for
			// example, prefix plus "12" passes 12. Otherwise the full id goes to tappedCard.
			if(bb_generated.g_tDebug_StackProfileCarousel.p_Output()==1.0f){
				c_TScreen_CommonUI.m_carousel.clickedStack(bb_numberparser.g_TryStrToInt(bb_std_lang.replace(t_slotId,CardCarousel.CARD_REF_PREFIX,bb_empty.g_emptyString)));
			}else{
				c_TScreen_CommonUI.m_carousel.tappedCard(t_slotId);
			}
			return true;
		}
		return false;
	}
}
