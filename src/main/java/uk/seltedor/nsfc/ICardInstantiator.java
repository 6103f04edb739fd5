/*
 * Declares builders that make a gadget for a card slot's front, back or store info view.
 */
package uk.seltedor.nsfc;

interface ICardInstantiator {

    c_GGadget p_Instantiate(c_CardSlotData slotData, boolean inPlay);

    c_GGadget p_InstantiateBack(c_CardSlotData slotData);

    c_GGadget p_InstantiateStoreInfo(c_CardSlotData slotData, boolean showPrice);

}
