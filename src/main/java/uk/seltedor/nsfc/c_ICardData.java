/*
 * Card data contract: p_Load8 takes a tweak category and a name to load from, and p_CreateCard
 * builds a c_Card.
 */
package uk.seltedor.nsfc;

interface c_ICardData {

    c_Card p_CreateCard();

    void p_Load8(c_TweakCategory tw, String name);

}
