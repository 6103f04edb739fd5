package uk.seltedor.nsfc;

class PersonCardInstantiator implements ICardInstantiator {
    static String cqBlack ;
    static String cqBronze ;
    static String cqGold ;
    static String cqGrey ;
    static String cqSilver;
    public final PersonCardInstantiator init() {
        return this;
    }
    @Override
    public GGadget instantiate(CardSlotData pCardSlotData, boolean pHd) {
        return null;
    }

    @Override
    public GGadget instantiateBack(CardSlotData pCardSlotData) {
        return null;
    }

    @Override
    public GGadget instantiateStoreInfo(CardSlotData pData, boolean pGuaranteed) {
        return null;
    }

    /**
     * Fills the card's Name, StarRating and Energy sub-gadgets. The name uses getLastName(true),
     * and the Energy gadget is shown before its "energy" var is set.
     */
    public void setPersonDetails(GGadget pCard, Person pPerson) {
        GGadget lNameGadget = pCard.createDisposableSubGadget("Name", 0, 0);
        lNameGadget.setText(pPerson.getLastName(true));

        GGadget lStarRatingLabelGadget = pCard.createDisposableSubGadget("StarRating", 0, 0);
        lStarRatingLabelGadget.setText(TextLTR.ltr2(pPerson.starRating()));

        GGadget lEnergy = pCard.createDisposableSubGadget("Energy", 0, 0);
        lEnergy.show();

        lEnergy.var("energy").set9(pPerson.energy);
    }

    public final void setPersonFace(GGadget pCard, Person pPerson, String pCol) {
    }
}
