/*
 * Card instantiator whose three interface methods return null, so no gadget is built through them;
 * the working path is p_SetPersonDetails, which writes a person's last name, star rating and
 * energy into sub-gadgets of a card the caller already has.
 */
package uk.seltedor.nsfc;

class c_PersonCardInstantiator implements ICardInstantiator {
    static String m_C_Q_BLACK ;
    static String m_C_Q_BRONZE ;
    static String m_C_Q_GOLD ;
    static String m_C_Q_GREY ;
    static String m_C_Q_SILVER;
    /**
     * Chained initializer that sets nothing and returns this.
     */
    public final c_PersonCardInstantiator m_PersonCardInstantiator_new() {
        return this;
    }
    @Override
    public c_GGadget p_Instantiate(c_CardSlotData pCardSlotData, boolean pHd) {
        return null;
    }

    @Override
    public c_GGadget p_InstantiateBack(c_CardSlotData pCardSlotData) {
        return null;
    }

    @Override
    public c_GGadget p_InstantiateStoreInfo(c_CardSlotData pData, boolean pGuaranteed) {
        return null;
    }

    /**
     * Fills the card's Name, StarRating and Energy sub-gadgets. The name uses getLastName(true),
     * and the Energy gadget is shown before its "energy" var is set.
     */
    public void p_SetPersonDetails(c_GGadget pCard, c_Person pPerson) {
        // All three sub-gadgets are requested by name at offset 0,0 on the given card.
        c_GGadget lNameGadget = pCard.p_CreateDisposableSubGadget("Name", 0, 0);
        lNameGadget.p_SetText(pPerson.p_GetLastName(true));

        c_GGadget lStarRatingLabelGadget = pCard.p_CreateDisposableSubGadget("StarRating", 0, 0);
        // The rating is passed through c_TextLTR.m_LTR2 before it becomes the label text.
        lStarRatingLabelGadget.p_SetText(c_TextLTR.m_LTR2(pPerson.p_StarRating()));

        c_GGadget lEnergy = pCard.p_CreateDisposableSubGadget("Energy", 0, 0);
        lEnergy.p_Show();

        lEnergy.p_Var("energy").p_Set9(pPerson.m_energy);
    }

    public final void setPersonFace(c_GGadget pCard, c_Person pPerson, String pCol) {
    }
}
