/*
 * Attack-mode joystick state that adds nothing to the base camera flags. Its second constructor
 * copies those flags from another state.
 */
package uk.seltedor.nsfc;

class c_MatchJoyCommon_Attack extends c_MatchJoyCommon_Base{
	public c_MatchJoyCommon_Attack() {
	}
	public final c_MatchJoyCommon_Attack m_MatchJoyCommon_Attack_new(){
		super.m_MatchJoyCommon_Base_new();
		return this;
	}
	public final c_MatchJoyCommon_Attack m_MatchJoyCommon_Attack_new2(c_MatchJoyCommon_Base t_bcom){
		super.m_MatchJoyCommon_Base_new2(t_bcom);
		return this;
	}
}
