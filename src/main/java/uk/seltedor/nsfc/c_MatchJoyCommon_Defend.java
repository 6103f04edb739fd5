/*
 * Defend-mode joystick state that adds an order counter and the last ordered player stack to the
 * base camera flags.
 */
package uk.seltedor.nsfc;

class c_MatchJoyCommon_Defend extends c_MatchJoyCommon_Base{
	int m_orderedCounter;
	c_TMatchPlayerStack m_lastOrder;
	public c_MatchJoyCommon_Defend() {
		// The counter starts at -1. Neither copy constructor resets or copies these two fields.
		m_orderedCounter=-1;
		m_lastOrder=null;
	}
	public final c_MatchJoyCommon_Defend m_MatchJoyCommon_Defend_new(){
		super.m_MatchJoyCommon_Base_new();
		return this;
	}
	public final c_MatchJoyCommon_Defend m_MatchJoyCommon_Defend_new2(c_MatchJoyCommon_Base t_bcom){
		super.m_MatchJoyCommon_Base_new2(t_bcom);
		return this;
	}
}
