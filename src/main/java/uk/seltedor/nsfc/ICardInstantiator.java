package uk.seltedor.nsfc;

/**
 * Builds gadgets for a card slot: its face, its back, or its store info.
 */
interface ICardInstantiator {

    c_GGadget instantiate(c_CardSlotData slotData, boolean inPlay);

    c_GGadget instantiateBack(c_CardSlotData slotData);

    c_GGadget instantiateStoreInfo(c_CardSlotData slotData, boolean showPrice);

}
