/*
 * Input state for a dead ball. After the base pump gets a chance to switch state, it waits here
 * until the active ball is alive again.
 */
package uk.seltedor.nsfc;

class c_F_MatchJoy_DeadBall extends c_F_MatchJoy_Base
{
	public final c_F_MatchJoy_DeadBall m_F_MatchJoy_DeadBall_new(c_MatchJoyCommon_Base t_com)
	{
		super.m_F_MatchJoy_Base_new(t_com);
		return this;
	}
	public final c_F_MatchJoy_DeadBall m_F_MatchJoy_DeadBall_new2()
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
		// A live ball hands control to attack-idle, with a new attack common built from the
		// current common.
		if(bb_class_matchenginesoccer.g_activeball.m_alive){
			return (new c_F_MatchJoy_Attack_Idle().m_F_MatchJoy_Attack_Idle_new(new c_MatchJoyCommon_Attack().m_MatchJoyCommon_Attack_new2(m_common)));
		}
		return this;
	}
}
