/*
 * Replay input state. It keeps updating the camera while the match state is 11, and any other
 * state hands control to attack-idle with a fresh attack common.
 */
package uk.seltedor.nsfc;

class c_F_MatchJoy_Replay extends c_F_MatchJoy_Base
{
	public final c_F_MatchJoy_Replay m_F_MatchJoy_Replay_new(c_MatchJoyCommon_Base t_com)
	{
		super.m_F_MatchJoy_Base_new(t_com);
		return this;
	}
	public final c_F_MatchJoy_Replay m_F_MatchJoy_Replay_new2()
	{
		super.m_F_MatchJoy_Base_new2();
		return this;
	}
	@Override
	public final c_Flow p_Pump3()
	{
		c_Flow t_f=super.p_Pump3();
		if((t_f)!=null){
			return t_f;
		}
		p_Action_TryUpdateCamera();
		if(c_TMatch.m_matchstate!=11){
			return (new c_F_MatchJoy_Attack_Idle().m_F_MatchJoy_Attack_Idle_new(new c_MatchJoyCommon_Attack().m_MatchJoyCommon_Attack_new2(m_common)));
		}
		return this;
	}
}
