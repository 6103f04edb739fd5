package uk.seltedor.nsfc;

interface IAwardCard {

    /**
     * Gives the card that this award carries.
     */
    c_Card p_GetCard();

}
