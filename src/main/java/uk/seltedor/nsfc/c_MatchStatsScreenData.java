/*
 * Snapshot of one team's match statistics for the stats screen. It copies team counters and counts
 * cards by walking the squad list.
 */
package uk.seltedor.nsfc;

class c_MatchStatsScreenData extends Object{
	c_TBase_Team m_team;
	int m_possession;
	int m_shots;
	int m_onTarget;
	int m_corners;
	int m_fouls;
	int m_yellowCards;
	int m_redCards;
	public c_MatchStatsScreenData() {
		m_team=null;
		m_possession=0;
		m_shots=0;
		m_onTarget=0;
		m_corners=0;
		m_fouls=0;
		m_yellowCards=0;
		m_redCards=0;
	}
	public final c_MatchStatsScreenData m_MatchStatsScreenData_new(c_TMatchTeam t_matchTeam){
		this.m_team=t_matchTeam.m_team;
		this.m_possession=t_matchTeam.p_GetPossession();
		this.m_shots=t_matchTeam.m_shots;
		this.m_onTarget=t_matchTeam.m_ontarget;
		this.m_corners=t_matchTeam.m_corners;
		this.m_fouls=t_matchTeam.m_fouls;
		// Yellow cards count only players whose value is exactly 1. Red cards count any value
		// above 1, so a yellow-red card counts as red, not yellow.
		this.m_yellowCards=this.p_GetCardsForTeam(t_matchTeam,true,false);
		this.m_redCards=this.p_GetCardsForTeam(t_matchTeam,false,true);
		return this;
	}
	public final c_MatchStatsScreenData m_MatchStatsScreenData_new2(){
		return this;
	}
	/**
	 * Each squad player adds at most one to the count, even when both flags are true.
	 */
	public final int p_GetCardsForTeam(c_TMatchTeam t_matchTeam,boolean t_yellows,boolean t_reds){
		int t_count=0;
		int t_teamSize=t_matchTeam.m_list_squad.p_Length2();
		for(int t_i=0;t_i<t_teamSize;t_i=t_i+1){
			c_TMatchPlayer t_matchPlayer=t_matchTeam.m_list_squad.p_Get6(t_i);
			if((t_yellows && t_matchPlayer.m_yellowcard==1) || (t_reds && t_matchPlayer.m_yellowcard>1)){
				t_count+=1;
			}
		}
		return t_count;
	}
}
