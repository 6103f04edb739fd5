/*
 * Defending state in which the highlighted teammate is steered by the stick. The touch player
 * stays bound to the highlight, tackles and reselection are processed each frame, and the state
 * falls back to idle when the stick is released or drag is disabled.
 */
package uk.seltedor.nsfc;

class c_F_MatchJoy_Defend_TeammateRun extends c_F_MatchJoy_Defend_Base
{
	public final c_F_MatchJoy_Defend_TeammateRun m_F_MatchJoy_Defend_TeammateRun_new(c_MatchJoyCommon_Base t_com)
	{
		super.m_F_MatchJoy_Defend_Base_new(t_com);
		// The touch player follows the highlight from entry; reselection below rebinds it.
		c_TMatchControl.m_touchplayer=c_TMatchJoy.m_highlightplayer;
		c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_TACKLEDRAGSTARTED,"");
		return this;
	}
	public final c_F_MatchJoy_Defend_TeammateRun m_F_MatchJoy_Defend_TeammateRun_new2()
	{
		super.m_F_MatchJoy_Defend_Base_new2();
		return this;
	}
	@Override
	public final void p_OnExit()
	{
		// Resets the touch player with false, whereas the base transition to attack resets it with
		// true.
		c_TMatchControl.m_ResetTouchPlayer(false);
		return;
	}
	@Override
	public final c_Flow p_Pump3()
	{
		c_Flow t_f=super.p_Pump3();
		if((t_f)!=null){
			return t_f;
		}
		if(p_ActionDisabled_TeammateRun()){
			p_OnExit();
			return (new c_F_MatchJoy_Defend_Idle().m_F_MatchJoy_Defend_Idle_new(m_common));
		}
		c_TMatchJoy.m_SetTouchStateTweak(6);
		p_Action_TryUpdateCamera();
		if(p_Action_TrySelectTeammateOrdered()){
			c_TMatchControl.m_touchplayer=c_TMatchJoy.m_highlightplayer;
			c_TMatchJoy.m_SetInputPressedTweak(1);
		}
		if(p_Action_TryTackle()){
			c_TMatchJoy.m_SetInputPressedTweak(1);
		}
		// Worked example: rotated xy (0.6, 0.8) and power 10 for a player at (100, 50) give a
		// clamped run target near (106, 58).
		if(m_CheckStickDeadzone(0)){
			c_TMatchJoy.m_SetInputPressedTweak(1);
			c_TMatchPlayer t_gothighlight=c_TMatchJoy.m_highlightplayer;
			c_Vec2 t_xy=m_GetRotatedXY(0);
			float t_speed=m_GetKickPower();
			t_gothighlight.p_SetRunToPointClamped(t_gothighlight.m_x+t_xy.m_x*t_speed,t_gothighlight.m_y+t_xy.m_y*t_speed);
			return this;
		}
		// A released stick ends the run and returns to idle.
		p_OnExit();
		return (new c_F_MatchJoy_Defend_Idle().m_F_MatchJoy_Defend_Idle_new(m_common));
	}
}
