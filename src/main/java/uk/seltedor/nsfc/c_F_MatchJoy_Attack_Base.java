package uk.seltedor.nsfc;

/**
 * Shared attacking steps for the controller while the human team holds the ball. p_Pump3 here
 * leaves attack for defend idle once no human-team player outside the goal controls the ball, so
 * the subclasses always find a ball carrier. Left stick aims (and a teammate in that direction is
 * highlighted), button 0 passes to the highlight, button 3 plays it through, button 1 shoots,
 * the left trigger opens the pass cursor, the right trigger with the stick dribbles and the right
 * stick draws a run for the highlighted teammate.
 */
class c_F_MatchJoy_Attack_Base extends c_F_MatchJoy_Base{
	public final c_F_MatchJoy_Attack_Base m_F_MatchJoy_Attack_Base_new(c_MatchJoyCommon_Base t_com){
		super.m_F_MatchJoy_Base_new(t_com);
		return this;
	}
	public final c_F_MatchJoy_Attack_Base m_F_MatchJoy_Attack_Base_new2(){
		super.m_F_MatchJoy_Base_new2();
		return this;
	}
	/**
	 * Taps on players and runs are refused while the ball carrier is diving, overhead kicking or
	 * scissor kicking, as with touch.
	 */
	public final boolean p_CarrierBusy(){
		c_TMatchPlayer t_c=bb_class_matchenginesoccer.g_activeball.m_controlledby;
		return t_c.p_IsDivingHeading() || t_c.p_IsOverheadKicking() || t_c.p_IsScissorKicking();
	}
	/**
	 * A highlighted teammate of the carrier other than the carrier itself, or null.
	 */
	public final c_TMatchPlayer p_Receiver(){
		c_TMatchPlayer t_c=bb_class_matchenginesoccer.g_activeball.m_controlledby;
		c_TMatchPlayer t_h=c_TMatchJoy.m_highlightplayer;
		if(t_h==null || t_h==t_c || t_h.m_myteam!=t_c.m_myteam){
			return null;
		}
		return t_h;
	}
	public final boolean p_Action_TryTeammateRun(){
		if(c_TMatchControl.m_disable_drag){
			return false;
		}
		return p_Receiver()!=null && m_CheckStickDeadzone(1);
	}
	public final boolean p_Action_TryPass(){
		if(bb_input.g_JoyHit(0,0)==0 || c_TMatchControl.m_disable_taponplayer || p_CarrierBusy()){
			return false;
		}
		c_TMatchPlayer t_r=p_Receiver();
		if(t_r==null){
			return false;
		}
		// A forced tap target only lets the pass go to that player.
		if(c_TMatchControl.m_force_taponplayer>=0 && t_r.m_pp.m_selno!=c_TMatchControl.m_force_taponplayer){
			return false;
		}
		bb_class_matchenginesoccer.g_activeball.m_checkKickState=2;
		c_TMatchTeam.m_GetTeam(true).p_SetPassToPlayer(t_r);
		p_ResetShootArrow();
		return true;
	}
	/**
	 * Passes into the space 192 units ahead of the highlighted teammate, towards the goal it
	 * attacks, clamped to the pitch and its touch buffer like a tap on a spot.
	 */
	public final boolean p_Action_TryThroughBall(){
		if(bb_input.g_JoyHit(3,0)==0 || c_TMatchControl.m_disable_taponspot || c_TMatchControl.m_force_taponspot!=null || c_TMatchControl.m_force_taponplayer>=0 || p_CarrierBusy()){
			return false;
		}
		c_TMatchPlayer t_r=p_Receiver();
		if(t_r==null){
			return false;
		}
		int t_buffer=(int)bb_generated.g_tMatch_OffPitchTouchBuffer.p_Output();
		float t_x=bb_math2.g_Clamp2(t_r.m_x,-896.0f-(float)t_buffer,896.0f+(float)t_buffer);
		float t_y=bb_math2.g_Clamp2(t_r.m_y+(float)t_r.p_GetShootingDirection()*192.0f,-1310.0f-(float)t_buffer,1310.0f+(float)t_buffer);
		bb_class_matchenginesoccer.g_activeball.m_checkKickState=2;
		c_TMatchTeam.m_GetTeam(true).p_SetPassToPoint((int)t_x,(int)t_y);
		p_ResetShootArrow();
		return true;
	}
	public final boolean p_Action_TryPassCursor(){
		if(c_TMatchControl.m_disable_taponspot || p_CarrierBusy()){
			return false;
		}
		return m_CheckTriggerDeadzone(0);
	}
	public final boolean p_Action_TryDribble(){
		if(c_TMatchControl.m_force_manualkick || c_TMatchControl.m_disable_dribbling || c_TMatch.m_matchstate==14){
			return false;
		}
		return m_CheckTriggerDeadzone(1) && m_CheckStickDeadzone(0);
	}
	/**
	 * Highlights the first-eleven teammate whose direction from the carrier is nearest to t_angle,
	 * within 45 degrees; with none there the highlight is kept.
	 */
	public final void p_Action_TrySetSelectedFromAngle(float t_angle){
		c_TMatchPlayer t_c=bb_class_matchenginesoccer.g_activeball.m_controlledby;
		c_TMatchPlayerStack t_op=c_TMatchTeam.m_GetTeam(true).p_GetSortedSquad(43,false,true,false);
		c_TMatchPlayer t_best=null;
		float t_bestdiff=45.0f;
		for(int t_i=0;t_i<t_op.p_Length2();t_i=t_i+1){
			c_TMatchPlayer t_p=t_op.p_Get6(t_i);
			if(t_p==t_c || !t_p.m_cachedInFirst11){
				continue;
			}
			float t_diff=bb_various.g_GetDiffBetweenTwoAngles(t_angle,bb_various.g_GetDirection(t_c.m_x,t_c.m_y,t_p.m_x,t_p.m_y),1);
			if(t_diff<t_bestdiff){
				t_bestdiff=t_diff;
				t_best=t_p;
			}
		}
		if(t_best!=null){
			c_TMatchJoy.m_highlightplayer=t_best;
		}
	}
	/**
	 * Button 1 shoots with the power and direction aimed this frame, through the same tap-ball
	 * set-up a released touch kick uses.
	 */
	public final boolean p_Action_TryShoot(float t_angle,float t_distance){
		c_TMatchPlayer t_c=bb_class_matchenginesoccer.g_activeball.m_controlledby;
		if(bb_input.g_JoyHit(1,0)==0 || c_TMatchControl.m_disable_manualkicks || !bb_class_matchenginesoccer.g_activeball.m_alive || !(t_c.m_shootpow>0.0f)){
			return false;
		}
		bb_generated.g_tMatch_TapBallPlayerX.m_value=bb_class_matchenginesoccer.g_activeball.m_x;
		bb_generated.g_tMatch_TapBallPlayerY.m_value=bb_class_matchenginesoccer.g_activeball.m_y;
		bb_generated.g_tMatch_TapBallPlayerZ.m_value=bb_class_matchenginesoccer.g_activeball.m_z;
		bb_generated.g_tMatch_TapBallShotDir.m_value=(float)(bb_class_matchenginesoccer.g_activeball.m_kickdirec);
		bb_generated.g_tMatch_TapBallHeader.m_value=t_c.p_IsHeading(true)?1.0f:0.0f;
		TapBall3D.reset(t_c.m_shootpow,t_distance);
		return true;
	}
	/**
	 * Clears the carrier's shot power and the aim distance, which hides the aim arrow.
	 */
	public final void p_ResetShootArrow(){
		c_TMatchPlayer t_c=bb_class_matchenginesoccer.g_activeball.m_controlledby;
		if(t_c!=null){
			t_c.m_shootpow=0.0f;
		}
		c_TMatchControl.m_dragdist=0.0f;
	}
	@Override
	public c_Flow p_Pump3(){
		c_Flow t_f=super.p_Pump3();
		if((t_f)!=null){
			return t_f;
		}
		c_TMatchPlayer t_c=bb_class_matchenginesoccer.g_activeball.m_controlledby;
		if(t_c==null || !t_c.m_humanteam || t_c.p_IsInGoal()){
			// p_OnExit runs before the switch so subclass cleanup happens. Touch player and
			// highlight are then cleared, so defence starts with no selection.
			p_OnExit();
			p_ResetShootArrow();
			c_F_MatchJoy_Defend_Idle t_n=new c_F_MatchJoy_Defend_Idle().m_F_MatchJoy_Defend_Idle_new(new c_MatchJoyCommon_Defend().m_MatchJoyCommon_Defend_new2(m_common));
			c_TMatchControl.m_ResetTouchPlayer(true);
			c_TMatchJoy.m_highlightplayer=null;
			return t_n;
		}
		c_UIScreen_MatchHUD.m_SetControllerControlsState(1);
		// Null means no transition, so subclasses carry on with their own pump.
		return null;
	}
}
