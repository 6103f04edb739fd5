/*
 * Declares one accessor that returns a c_Card.
 */
package uk.seltedor.nsfc;

interface c_IAwardCard {

    c_Card p_GetCard();

}
