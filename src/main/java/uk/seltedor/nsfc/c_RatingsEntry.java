/*
 * Pairs a player with an integer value; neither constructor sets the value, so it stays 0.
 */
package uk.seltedor.nsfc;

class c_RatingsEntry{
	c_Person_Player m_player;
	int m_value;
	c_RatingsEntry(){
		m_player=null;
		m_value=0;
	}
	public final c_RatingsEntry m_RatingsEntry_new(c_Person_Player t_v){
		m_player=t_v;
		return this;
	}
	public final c_RatingsEntry m_RatingsEntry_new2(){
		return this;
	}
}
