/*
 * Player card that also keeps the match player it was built from, so card handlers can reach
 * match-only state.
 */
package uk.seltedor.nsfc;

class c_MatchPlayerCard extends c_PlayerCard{
	c_TMatchPlayer m_mplayer;
	public c_MatchPlayerCard() {
		m_mplayer=null;
	}
	public final c_MatchPlayerCard m_MatchPlayerCard_new(c_TMatchPlayer t_mplyr){
		super.m_PlayerCard_new(t_mplyr.m_pp);
		this.m_mplayer=t_mplyr;
		return this;
	}
	public final c_MatchPlayerCard m_MatchPlayerCard_new2(){
		super.m_PlayerCard_new2();
		return this;
	}
	@Override
	public final int getType(){
		// The card reports type 5.
		return 5;
	}
	public final c_TMatchPlayer p_GetMatchPlayer(){
		return this.m_mplayer;
	}
}
