package uk.seltedor.nsfc;

class CharacterCardInstantiator extends PersonCardInstantiator{
	public final CharacterCardInstantiator init(){
		super.init();
		return this;
	}
	static String REF_CHARACTERCARD;

	@Override
	public final GGadget instantiate(CardSlotData csd, boolean hd) {
		CharacterCard card = (CharacterCard) csd.getCard();

		Person_Character character = card.getCharacter();
		
		GGadget g;
		String cardbattle = "";
		if( hd == true ){
			cardbattle = HD_CARD;
		}else{
			cardbattle = SD_CARD;
		}
		
		// The gadget name includes the slot id and the chosen size, and the template reference is
		// REF_CHARACTERCARD with HD_CARD or SD_CARD appended.
		g=GGadget.manufactureDisposable(GShell.getCurrent(csd.getShell()),"M_CharacterCardTemplate:(" + csd.getId() + "," +  cardbattle + ")", REF_CHARACTERCARD + cardbattle);
		setPersonFace(g, character, "FFFFFF");
		
		return g;
	}
	
	@Override
	public final GGadget instantiateBack(CardSlotData csd){
		// Backs are not supported, so callers receive null.
		error("Instantiate Back not set up for Character Cards");
		return null;
	}
}
