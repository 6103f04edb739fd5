/*
 * Holds the logic shared by controller-driven match flows. Static helpers read sticks and triggers
 * against deadzones and turn left-stick deflection into a camera-relative kick angle and a 0..240
 * power. Instance helpers rotate, zoom and reset the camera from the right stick and buttons 9, 11
 * and 13. The camera helpers keep their in-progress flags in m_common, which is handed from flow
 * to flow. p_Pump3 switches any flow to Replay when the match state is 11 and to DeadBall when the
 * ball is not alive. Subclasses call it first and return its result when that is not null.
 */
package uk.seltedor.nsfc;

class c_F_MatchJoy_Base extends c_Flow{
	/**
	 * Uses the sum of absolute axes rather than the true length. For example, x 0.2 and y 0.15
	 * give 0.35 and pass, even though neither axis reaches the per-axis 0.2 checks.
	 */
	public static boolean m_CheckStickDeadzone(int t_stick){
		return bb_math2.g_Abs2(bb_input.g_JoyX(t_stick,0))+bb_math2.g_Abs2(bb_input.g_JoyY(t_stick,0))>=0.3f;
	}
	public static boolean m_CheckStickXDeadzone(int t_stick){
		return bb_math2.g_Abs2(bb_input.g_JoyX(t_stick,0))>=0.2f;
	}
	public static boolean m_CheckStickYDeadzone(int t_stick){
		return bb_math2.g_Abs2(bb_input.g_JoyY(t_stick,0))>=0.2f;
	}
	public static boolean m_CheckTriggerDeadzone(int t_trigger){
		return bb_input.g_JoyZ(t_trigger,0)>=0.65f;
	}
	public static float m_GetKickAngle(){
		c_Vec2 t_v=m_GetRotatedXY(0);
		// The atan2 result is converted to degrees, then normalised by g_VerifyAngle.
		float t_angle=(float)(Math.atan2((double)t_v.m_y,(double)t_v.m_x)*bb_std_lang.R2D);
		return bb_various.g_VerifyAngle(t_angle);
	}
	public static float m_GetKickPower(){
		// Stick length is capped at 1 before scaling. So (0.6, 0.8) and (1, 1) both give 240, and
		// (0.3, 0.4) gives 120.
		return bb_math2.g_Min2(1.0f,(float)Math.sqrt((double)(bb_input.g_JoyX(0,0)*bb_input.g_JoyX(0,0)+bb_input.g_JoyY(0,0)*bb_input.g_JoyY(0,0))))*240.0f;
	}
	// Stick input rotated by the camera's Z rotation
	public static c_Vec2 m_GetRotatedXY(int t_stick){
		float t_pR=bb_generated.g_tPitch_CameraZRotation.p_Output();
		// Y is negated so pushing the stick up gives negative world y. With zero camera rotation
		// the result is simply (x, -y).
		return c_Vec2.m_Tmp2(bb_input.g_JoyX(t_stick,0)*(float)Math.cos(bb_std_lang.D2R*t_pR)+bb_input.g_JoyY(t_stick,0)*(float)Math.sin(bb_std_lang.D2R*t_pR),-bb_input.g_JoyY(t_stick,0)*(float)Math.cos(bb_std_lang.D2R*t_pR)+bb_input.g_JoyX(t_stick,0)*(float)Math.sin(t_pR*bb_std_lang.D2R));
	}
	c_MatchJoyCommon_Base m_common=null;
	public final c_F_MatchJoy_Base m_F_MatchJoy_Base_new(c_MatchJoyCommon_Base t_com){
		super.m_Flow_new();
		this.m_common=t_com;
		return this;
	}
	public final c_F_MatchJoy_Base m_F_MatchJoy_Base_new2(){
		super.m_Flow_new();
		return this;
	}
	public final void p_Action_TryUpdateCamera(){
		p_Action_TryUpdateCameraRotate();
		p_Action_TryUpdateCameraZoom();
		p_Action_TryUpdateCameraReset();
	}
	public final void p_Action_TryUpdateCameraReset(){
		if(bb_input.g_JoyHit(13,0)!=0){
			if(!c_TMatchControl.m_disable_camerazoom){
				// Reset zoom is the midpoint of the limits; for example, min 0.5 and max 1.5 give
				// 1.0.
				c_MatchEngine.m_zoom=bb_generated.g_tMatch_MinCameraZoom.p_Output()+(bb_generated.g_tMatch_MaxCameraZoom.p_Output()-bb_generated.g_tMatch_MinCameraZoom.p_Output())*0.5f;
			}
			if(!c_TMatchControl.m_disable_camerarotate){
				bb_generated.g_tPitch_CameraZRotation.m_value=0.0f;
				bb_generated.g_tPitch_CameraXRotation.m_value=-60.0f;
			}
			c_TMatchJoy.m_SetInputPressedTweak(1);
		}
	}
	public final void p_Action_TryUpdateCameraRotate(){
		if(!c_TMatchControl.m_disable_camerarotate){
			// Both the per-axis 0.2 check and the combined 0.3 check must pass.
			if(m_CheckStickXDeadzone(1) && m_CheckStickDeadzone(1)){
				// Yaw changes by up to 2 degrees per frame at full tilt, with the sign set by the
				// invert setting.
				bb_generated.g_tPitch_CameraZRotation.m_value-=bb_input.g_JoyX(1,0)*bb_generated.g_tSettingsGlobal_InvertCameraX.p_Output()*2.0f;
				this.m_common.m_rotatingCamera=true;
				c_TMatchControl.m_ShowPlayerNames(1,true);
				c_TMatchJoy.m_SetInputPressedTweak(1);
			}
			if(m_CheckStickYDeadzone(1) && m_CheckStickDeadzone(1)){
				// Camera pitch is held between -90 and -25 degrees.
				bb_generated.g_tPitch_CameraXRotation.m_value=bb_math2.g_Max2(-90.0f,bb_math2.g_Min2(-25.0f,bb_generated.g_tPitch_CameraXRotation.m_value-bb_input.g_JoyY(1,0)*bb_generated.g_tSettingsGlobal_InvertCameraY.p_Output()));
				this.m_common.m_rotatingCamera=true;
				c_TMatchControl.m_ShowPlayerNames(1,true);
				c_TMatchJoy.m_SetInputPressedTweak(1);
			}
			// The rotated message is posted once, when both axes return to the deadzone after a
			// rotation.
			if(this.m_common.m_rotatingCamera && !m_CheckStickXDeadzone(1) && !m_CheckStickYDeadzone(1)){
				c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_CAMERAROTATED,bb_empty.g_emptyString);
				this.m_common.m_rotatingCamera=false;
			}
		}
	}
	public final void p_Action_TryUpdateCameraZoom(){
		if(!c_TMatchControl.m_disable_camerazoom){
			float t_tempzoom=0.0f;
			// Buttons 9 and 11 zoom in and out by 0.03 per frame while held. Button 9 wins if both
			// are down.
			if(bb_input.g_JoyDown(9,0)!=0){
				t_tempzoom=c_MatchEngine.m_zoom+0.03f;
			}
			else{
				if(bb_input.g_JoyDown(11,0)!=0){
					t_tempzoom=c_MatchEngine.m_zoom-0.03f;
				}
				else{
					// Once neither zoom button is held, the zoomed message is posted once and the
					// flag is cleared.
					if(this.m_common.m_zoomingCamera){
						c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_CAMERAZOOMED,bb_empty.g_emptyString);
						this.m_common.m_zoomingCamera=false;
					}
					return;
				}
			}
			c_MatchEngine.m_zoom=bb_various.g_ValidateMinMaxFloat(t_tempzoom,bb_generated.g_tMatch_MinCameraZoom.m_value,bb_generated.g_tMatch_MaxCameraZoom.m_value);
			this.m_common.m_zoomingCamera=true;
			c_TMatchControl.m_ShowPlayerNames(1,true);
			c_TMatchJoy.m_SetInputPressedTweak(1);
		}
	}
	public void p_OnExit(){
	}
	public c_Flow p_Pump3(){
		// A flow that is already Replay or DeadBall gets null, meaning no switch, so it keeps
		// pumping its own logic.
		if(c_TMatch.m_matchstate==11){
			if(bb_std_lang.as(c_F_MatchJoy_Replay.class,this)!=null){
				return null;
			}
			p_OnExit();
			return (new c_F_MatchJoy_Replay().m_F_MatchJoy_Replay_new((new c_MatchJoyCommon_Base().m_MatchJoyCommon_Base_new2(this.m_common))));
		}
		if(!bb_class_matchenginesoccer.g_activeball.m_alive){
			if(bb_std_lang.as(c_F_MatchJoy_DeadBall.class,this)!=null){
				return null;
			}
			p_OnExit();
			return (new c_F_MatchJoy_DeadBall().m_F_MatchJoy_DeadBall_new(new c_MatchJoyCommon_Base().m_MatchJoyCommon_Base_new2(this.m_common)));
		}
		// Touch state 1 is used while game speed is zero or less, and 0 while play runs.
		c_TMatchJoy.m_SetTouchStateTweak((c_MatchEngine.m_gamespeed<=0.0f)?1:0);
		return null;
	}
}
