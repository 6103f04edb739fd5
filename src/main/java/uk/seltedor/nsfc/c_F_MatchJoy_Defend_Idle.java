/*
 * Idle defending state. Once the base pump declines to switch, it shows the touch tweak for a
 * highlight, updates the camera and cycles teammate selection. It switches to the teammate-run
 * state when a run can start.
 */
package uk.seltedor.nsfc;

class c_F_MatchJoy_Defend_Idle extends c_F_MatchJoy_Defend_Base
{
	public final c_F_MatchJoy_Defend_Idle m_F_MatchJoy_Defend_Idle_new(c_MatchJoyCommon_Base t_com)
	{
		super.m_F_MatchJoy_Defend_Base_new(t_com);
		return this;
	}
	public final c_F_MatchJoy_Defend_Idle m_F_MatchJoy_Defend_Idle_new2()
	{
		super.m_F_MatchJoy_Defend_Base_new2();
		return this;
	}
	@Override
	public final c_Flow p_Pump3()
	{
		c_Flow t_f=super.p_Pump3();
		if((t_f)!=null){
			return t_f;
		}
		if((c_TMatchJoy.m_highlightplayer)!=null){
			c_TMatchJoy.m_SetTouchStateTweak(6);
		}
		p_Action_TryUpdateCamera();
		if(p_Action_TrySelectTeammateOrdered()){
			c_TMatchJoy.m_SetInputPressedTweak(1);
		}
		// Selection runs first, so a player picked this frame can start running at once.
		if(p_Action_TryTeammateRun()){
			c_TMatchJoy.m_SetInputPressedTweak(1);
			p_OnExit();
			return new c_F_MatchJoy_Defend_TeammateRun().m_F_MatchJoy_Defend_TeammateRun_new(m_common);
		}
		return this;
	}
}
