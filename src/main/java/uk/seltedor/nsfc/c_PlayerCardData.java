/*
 * Holds a rating plus optional position and side overrides. p_CreateCard passes these to
 * c_Person_Player.m_GenerateStorePlayer for the current player's club and wraps the result in a
 * new player card.
 */
package uk.seltedor.nsfc;

class c_PlayerCardData implements c_ICardData{
	int m_rating=1;
	/**
	 * Both overrides stay -1 unless the constructor sets them.
	 */
	int m_overridePosition=-1;
	int m_overrideSide=-1;
	public c_PlayerCardData() {}
	public final c_PlayerCardData m_PlayerCardData_new(int t_rating,int t_overridePosition,int t_overrideSide){
		p_SetRating2(t_rating);
		this.m_overridePosition=t_overridePosition;
		this.m_overrideSide=t_overrideSide;
		return this;
	}
	public final c_Card p_CreateCard(){
		return (c_Card)(new c_PlayerCard().m_PlayerCard_new(c_Person_Player.m_GenerateStorePlayer(bb_gamestate.g_player.m_myclub,p_GetRating(),m_overridePosition,m_overrideSide)));
	}
	public final void p_SetRating2(int t_rating){
		m_rating=t_rating;
	}
	public final int p_GetRating(){
		return m_rating;
	}
	public final void p_Load8(c_TweakCategory t_twkCat,String t_productName){
		// A null category keeps the existing rating.
		if(t_twkCat==null){
			return;
		}
		// For product name "Gold" the key is "Gold_Rating". The current rating is passed as the
		// third argument, and the float result is truncated to int.
		m_rating=(int)c_ProductHelper.m_GetTweakFloat(t_twkCat,t_productName+"_Rating",(float)(m_rating));
	}
}
