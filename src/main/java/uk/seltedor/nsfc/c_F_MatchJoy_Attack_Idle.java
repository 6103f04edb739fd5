/*
 * Reads controller input each frame while the attacking side has the ball in play and no special
 * mode is active. p_Pump3 lets the base checks (replay, dead ball) win first, then tries actions
 * in priority order: teammate run, camera, pass or through ball, pass cursor, dribble, and finally
 * aiming and shooting with the left stick. To switch mode it calls p_OnExit and builds the next
 * flow on the same m_common. To stay in this mode it returns this.
 */
package uk.seltedor.nsfc;

class c_F_MatchJoy_Attack_Idle extends c_F_MatchJoy_Attack_Base{
	public final c_F_MatchJoy_Attack_Idle m_F_MatchJoy_Attack_Idle_new(c_MatchJoyCommon_Base t_com){
		super.m_F_MatchJoy_Attack_Base_new(t_com);
		return this;
	}
	public final c_F_MatchJoy_Attack_Idle m_F_MatchJoy_Attack_Idle_new2(){
		super.m_F_MatchJoy_Attack_Base_new2();
		return this;
	}
	public final c_Flow p_Pump3(){
		c_Flow t_newflow=super.p_Pump3();
		if((t_newflow)!=null){
			return t_newflow;
		}
		if(p_Action_TryTeammateRun()){
			c_TMatchJoy.m_SetInputPressedTweak(1);
			p_OnExit();
			return (new c_F_MatchJoy_Attack_TeammateRun().m_F_MatchJoy_Attack_TeammateRun_new(m_common));
		}
		p_Action_TryUpdateCamera();
		// A pass does not change mode, so there is no p_OnExit here and the flow keeps running as
		// Idle.
		if(p_Action_TryThroughBall() || p_Action_TryPass()){
			c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_PASSTOPLAYER,bb_empty.g_emptyString);
			c_TMatchJoy.m_SetInputPressedTweak(1);
			return this;
		}
		if(p_Action_TryPassCursor()){
			c_TMatchJoy.m_SetInputPressedTweak(1);
			p_OnExit();
			return (new c_F_MatchJoy_Attack_PassCursor().m_F_MatchJoy_Attack_PassCursor_new(m_common));
		}
		if(p_Action_TryDribble()){
			c_TMatchJoy.m_SetInputPressedTweak(1);
			p_OnExit();
			return (new c_F_MatchJoy_Attack_Dribble().m_F_MatchJoy_Attack_Dribble_new(m_common));
		}
		// Any left-stick deflection past the deadzone means the player is aiming a kick. A centred
		// stick clears the shot arrow instead.
		if(c_F_MatchJoy_Base.m_CheckStickDeadzone(0)){
			// Touch state 4 is used while the controlling player is heading the ball, otherwise 2.
			c_TMatchJoy.m_SetTouchStateTweak(bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsHeading(true)?4:2);
			c_TMatchJoy.m_SetInputPressedTweak(1);
			if(c_TMatchControl.m_dragdist==(float)0){
				c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_KICKINGDRAGSTARTED,bb_empty.g_emptyString);
			}
			float t_anglex=c_F_MatchJoy_Base.m_GetKickAngle();
			// Power runs 0..240, so a half-tilted stick gives 120 and a shot power of 50.
			float t_distancex=c_F_MatchJoy_Base.m_GetKickPower();
			bb_class_matchenginesoccer.g_activeball.m_controlledby.m_joydir=t_anglex;
			bb_class_matchenginesoccer.g_activeball.m_kickdirec=(int)t_anglex;
			// Kick power is scaled to a 0..100 shot power
			bb_class_matchenginesoccer.g_activeball.m_controlledby.m_shootpow=(t_distancex/240.0f)*100.0f;
			c_TMatchControl.m_dragdist=t_distancex;
			p_Action_TrySetSelectedFromAngle(t_anglex);
			// The flow stays in Idle whether or not the shot fires.
			if(p_Action_TryShoot(t_anglex,t_distancex)){
				return this;
			}
		}else{
			p_ResetShootArrow();
		}
		return this;
	}
}
