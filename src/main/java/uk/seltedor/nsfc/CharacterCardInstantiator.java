/*
 * Turns a character card slot into a disposable gadget built from the character card template in
 * HD or SD form, then sets the character's face on it; card backs raise an error instead.
 */
package uk.seltedor.nsfc;

class CharacterCardInstantiator extends c_PersonCardInstantiator{
	public final CharacterCardInstantiator init(){
		super.m_PersonCardInstantiator_new();
		return this;
	}
	static String REF_CHARACTERCARD;

	@Override
	public final c_GGadget p_Instantiate(c_CardSlotData csd, boolean hd) {
		CharacterCard card = (CharacterCard) csd.p_GetCard();

		c_Person_Character character = card.getCharacter();
		
		c_GGadget g;
		String cardbattle = "";
		if( hd == true ){
			cardbattle = c_CardInstantiator.m_HD_CARD;
		}else{
			cardbattle = c_CardInstantiator.m_SD_CARD;
		}
		
		// The gadget name joins the slot id and the chosen variant, and the template reference is
		// the card reference with that same variant appended.
		g=c_GGadget.m_ManufactureDisposable(c_GShell.m_GetCurrent(csd.p_GetShell()),"M_CharacterCardTemplate:(" + csd.p_GetId() + "," +  cardbattle + ")", REF_CHARACTERCARD + cardbattle);
		setPersonFace(g, character, "FFFFFF");
		
		return g;
	}
	
	@Override
	public final c_GGadget p_InstantiateBack(c_CardSlotData csd){
		bb_std_lang.error("Instantiate Back not set up for Character Cards");
		return null;
	}
}
