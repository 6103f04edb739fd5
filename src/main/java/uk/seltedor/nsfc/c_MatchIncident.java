/*
 * Plain record of one match incident. It holds an integer type and two player ids, all set
 * together by m_Create.
 */
package uk.seltedor.nsfc;

class c_MatchIncident extends Object{
	int m_type;
	int m_playerid1;
	int m_playerid2;
	public c_MatchIncident() {
		m_type=0;
		m_playerid1=0;
		m_playerid2=0;
	}
	/**
	 * The arguments are stored as given, with no check on the type or on whether the ids exist.
	 */
	public static c_MatchIncident m_Create(int t_typ,int t_pid1,int t_pid2){
		c_MatchIncident t_inst=new c_MatchIncident().m_MatchIncident_new();
		t_inst.m_type=t_typ;
		t_inst.m_playerid1=t_pid1;
		t_inst.m_playerid2=t_pid2;
		return t_inst;
	}
	public final c_MatchIncident m_MatchIncident_new(){
		return this;
	}
}
