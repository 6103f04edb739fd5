/*
 * Wraps a player as a card of type 2 that carries a shirt colour, and orders player cards by the
 * key chosen in c_Card.m_sortby. Whenever the mode is not 1, 7, 25 or 10, or the keys tie, the
 * order falls back to the card id.
 */
package uk.seltedor.nsfc;

class c_PlayerCard extends c_Card{
	c_Person_Player m_pplayer=null;
	String m_shirtcol=bb_empty.g_emptyString;
	public c_PlayerCard() {}
	public final c_PlayerCard m_PlayerCard_new(c_Person_Player t_player){
		super.init();
		this.m_pplayer=t_player;
		return this;
	}
	/**
	 * Leaves m_pplayer null, although getPerson and p_Compare8 read it.
	 */
	public final c_PlayerCard m_PlayerCard_new2(){
		super.init();
		return this;
	}
	public final c_Person_Player p_GetPlayer(){
		return m_pplayer;
	}
	public final String p_GetShirtColour(){
		return m_shirtcol;
	}
	public final void p_SetShirtColour(String t_colour){
		m_shirtcol=t_colour;
	}
	public int getType(){
		return 2;
	}
	public final c_Person getPerson(){
		return (c_Person)(m_pplayer);
	}
	/**
	 * Returns 1 when the other card's key is smaller, so the order is ascending. For example, with
	 * id 5 on this card and 3 on the other, this card sorts after it. Mode 7 compares position
	 * first and then side.
	 */
	public final int p_Compare8(Object t_other){
		if(c_Card.m_sortby==1){
			if(bb_std_lang.as(c_PlayerCard.class,t_other).m_pplayer.m_id<this.m_pplayer.m_id){
				return 1;
			}else{
				if(bb_std_lang.as(c_PlayerCard.class,t_other).m_pplayer.m_id>this.m_pplayer.m_id){
					return -1;
				}
			}
		}else{
			if(c_Card.m_sortby==7){
				if(bb_std_lang.as(c_PlayerCard.class,t_other).m_pplayer.m_position<this.m_pplayer.m_position){
					return 1;
				}else{
					if(bb_std_lang.as(c_PlayerCard.class,t_other).m_pplayer.m_position>this.m_pplayer.m_position){
						return -1;
					}else{
						if(bb_std_lang.as(c_PlayerCard.class,t_other).m_pplayer.m_side<this.m_pplayer.m_side){
							return 1;
						}else{
							if(bb_std_lang.as(c_PlayerCard.class,t_other).m_pplayer.m_side>this.m_pplayer.m_side){
								return -1;
							}
						}
					}
				}
			}else{
				if(c_Card.m_sortby==25){
					if(bb_std_lang.as(c_PlayerCard.class,t_other).m_pplayer.m_selno<this.m_pplayer.m_selno){
						return 1;
					}else{
						if(bb_std_lang.as(c_PlayerCard.class,t_other).m_pplayer.m_selno>this.m_pplayer.m_selno){
							return -1;
						}
					}
				}else{
					if(c_Card.m_sortby==10){
						if(bb_std_lang.as(c_PlayerCard.class,t_other).m_pplayer.p_GetValue()<this.m_pplayer.p_GetValue()){
							return 1;
						}else{
							if(bb_std_lang.as(c_PlayerCard.class,t_other).m_pplayer.p_GetValue()>this.m_pplayer.p_GetValue()){
								return -1;
							}
						}
					}
				}
			}
		}
		if(bb_std_lang.as(c_Card.class,t_other).cid<this.cid){
			return 1;
		}else{
			if(bb_std_lang.as(c_Card.class,t_other).cid>this.cid){
				return -1;
			}
		}
		return 0;
	}
	/**
	 * Returns true for any player card, whatever its player, and false when the cast yields null.
	 */
	public final boolean sameGroup(Object t_detail){
		c_PlayerCard t_details=bb_std_lang.as(c_PlayerCard.class,t_detail);
		if(t_details!=null){
			return true;
		}
		return false;
	}
}
