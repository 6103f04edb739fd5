/*
 * Card engine listener for interval faces. Tapping a player card opens that player's profile
 * screen from the match interval. Drag, swap and combine are refused and drop end does nothing.
 */
package uk.seltedor.nsfc;

class c_MatchIntervalFaceListener extends Object implements c_CardEngineListener{
	public c_MatchIntervalFaceListener() {
	}
	public final c_MatchIntervalFaceListener m_MatchIntervalFaceListener_new(){
		return this;
	}
	@Override
	public final boolean p_OnTap(c_CardSlotData t_tapped){
		// The tapped card is cast to a player card. A card of another kind would give no player
		// card here, and the next line would then fail.
		c_PlayerCard t_pcard=bb_std_lang.as(c_PlayerCard.class,t_tapped.p_GetCard());
		c_Person_Player t_player=t_pcard.m_pplayer;
		String t_oldCurrent=bb_empty.g_emptyString;
		c_TBase_Team t_currentTeam;
		// The team is chosen only by comparing the player's club id with the home team's id. Any
		// other club id, including one not in this match, falls through to the away team.
		if(MatchInterval.homeTeam.m_id==t_pcard.m_pplayer.m_clubid){
			t_currentTeam=MatchInterval.homeTeam;
		}else{
			t_currentTeam=MatchInterval.awayTeam;
		}
		// The chosen team's shirt colour is passed so the profile screen uses that team's colours,
		// and "match_interval" is passed as the source screen name.
		ProfilePlayerScreen.setUpScreen(t_player,null,"match_interval",null,t_currentTeam.p_GetShirtColour12(),true);
		return true;
	}
	@Override
	public final boolean p_OnDrag(c_CardSlotData t_dragged){
		return false;
	}
	@Override
	public final boolean p_CheckSwitchable(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return true;
	}
	@Override
	public final boolean p_CheckCombinable(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return true;
	}
	@Override
	public final boolean p_OnSwap(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return false;
	}
	@Override
	public final boolean p_OnCombine(c_CardSlotData t_focused,c_CardSlotData t_dropped){
		return false;
	}
	@Override
	public final void p_OnDropEnded(c_CardSlotData t_dropped){
	}
}
