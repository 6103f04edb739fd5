/*
 * Pairs a card with a count, both empty until set.
 */
package uk.seltedor.nsfc;

class c_GroupedCard{
	c_Card m_card;
	int m_count;
	public c_GroupedCard(){
		m_card=null;
		m_count=0;
	}
	public final c_GroupedCard construct(){
		return this;
	}
}
