/*
 * Groups a list of cards with a type, a filter and a current-card index, all starting at zero.
 */
package uk.seltedor.nsfc;

class c_GroupedStack{
	int m_type;
	int m_filter;
	c_ArrayList38 m_cards;
	int m_currentCard;
	public c_GroupedStack(){
		m_type=0;
		m_filter=0;
		m_cards=(new c_ArrayList38()).m_ArrayList_new();
		m_currentCard=0;
	}
	public final c_GroupedStack m_GroupedStack_new(){
		return this;
	}
}
