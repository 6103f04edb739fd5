package uk.seltedor.nsfc;

/**
 * The carrier runs the ball along the left stick while the right trigger is held, with no shot
 * aimed. Passes stay available; releasing the trigger or the stick returns to attack idle.
 */
class c_F_MatchJoy_Attack_Dribble extends c_F_MatchJoy_Attack_Base{
	public final c_F_MatchJoy_Attack_Dribble m_F_MatchJoy_Attack_Dribble_new(c_MatchJoyCommon_Base t_com){
		super.m_F_MatchJoy_Attack_Base_new(t_com);
		p_ResetShootArrow();
		// As with touch, dribbling lets frozen play run again.
		if(c_MatchEngine.m_gamespeed<=0.0f){
			c_MatchEngine.m_UnFreezeGameplay(1.0f);
		}
		c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_DRIBBLINGSTARTED,bb_empty.g_emptyString);
		return this;
	}
	public final c_F_MatchJoy_Attack_Dribble m_F_MatchJoy_Attack_Dribble_new2(){
		super.m_F_MatchJoy_Attack_Base_new2();
		return this;
	}
	@Override
	public final c_Flow p_Pump3(){
		c_Flow t_newflow=super.p_Pump3();
		if((t_newflow)!=null){
			return t_newflow;
		}
		if(!p_Action_TryDribble()){
			p_OnExit();
			return (new c_F_MatchJoy_Attack_Idle().m_F_MatchJoy_Attack_Idle_new(m_common));
		}
		c_UIScreen_MatchHUD.m_SetControllerControlsState(3);
		c_TMatchJoy.m_SetTouchStateTweak(3);
		c_TMatchJoy.m_SetInputPressedTweak(1);
		p_Action_TryUpdateCameraZoom();
		float t_angle=c_F_MatchJoy_Base.m_GetKickAngle();
		c_TMatchPlayer t_c=bb_class_matchenginesoccer.g_activeball.m_controlledby;
		t_c.m_joydir=t_angle;
		bb_class_matchenginesoccer.g_activeball.m_kickdirec=(int)t_angle;
		p_Action_TrySetSelectedFromAngle(t_angle);
		if(p_Action_TryThroughBall() || p_Action_TryPass()){
			c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_PASSTOPLAYER,bb_empty.g_emptyString);
		}
		return this;
	}
}
