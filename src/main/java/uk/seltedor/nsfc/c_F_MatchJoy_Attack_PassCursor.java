/*
 * Lets the player aim a pass at a free point with an on-pitch cursor while a trigger is held and
 * gameplay is frozen. The constructor freezes play and places the cursor ahead of the ball
 * carrier. Each p_Pump3 moves the cursor with the left stick and keeps it 96..960 units from the
 * carrier, inside the pitch plus a buffer and inside the camera view, then shows it as the team's
 * pass-point visual. Releasing the trigger returns to Attack Idle. Pressing button 0 passes to the
 * cursor and switches to Defend Idle.
 */
package uk.seltedor.nsfc;

class c_F_MatchJoy_Attack_PassCursor extends c_F_MatchJoy_Attack_Base{
	/**
	 * True when game speed was already zero on entry. In that case p_OnExit leaves gameplay frozen
	 * rather than unfreezing it.
	 */
	boolean m_freezeOnRelease=false;
	c_Vec3 m_cursorPos=null;
	public final c_F_MatchJoy_Attack_PassCursor m_F_MatchJoy_Attack_PassCursor_new(c_MatchJoyCommon_Base t_com){
		super.m_F_MatchJoy_Attack_Base_new(t_com);
		c_TMatchJoy.m_highlightplayer=null;
		// Read before the freeze on the next line so it reflects the state on entry.
		m_freezeOnRelease=c_MatchEngine.m_gamespeed<=(float)0;
		c_MatchEngine.m_FreezeGameplay();
		c_TMatchPlayer t_c=bb_class_matchenginesoccer.g_activeball.m_controlledby;
		// Start the cursor a short distance ahead of the ball carrier
		m_cursorPos=(new c_Vec3()).m_Vec3_new2(t_c.m_x+(float)Math.cos(t_c.p_GetRawDirection()*bb_std_lang.D2R)*96.0f,t_c.m_y+(float)Math.sin(t_c.p_GetRawDirection()*bb_std_lang.D2R)*96.0f,0.0f);
		p_ResetShootArrow();
		return this;
	}
	public final c_F_MatchJoy_Attack_PassCursor m_F_MatchJoy_Attack_PassCursor_new2(){
		super.m_F_MatchJoy_Attack_Base_new2();
		return this;
	}
	public final void p_OnExit(){
		if(!this.m_freezeOnRelease){
			c_MatchEngine.m_UnFreezeGameplay(1.0f);
		}
		bb_class_matchenginesoccer.g_activeball.m_controlledby.m_myteam.m_joyPassPointVisual=null;
	}
	public final c_Flow p_Pump3(){
		c_Flow t_newflow=super.p_Pump3();
		if((t_newflow)!=null){
			return t_newflow;
		}
		// The trigger must stay at 0.65 or more; dropping below it cancels the cursor without
		// passing.
		if(!c_F_MatchJoy_Base.m_CheckTriggerDeadzone(0)){
			p_OnExit();
			return (new c_F_MatchJoy_Attack_Idle().m_F_MatchJoy_Attack_Idle_new(m_common));
		}
		c_UIScreen_MatchHUD.m_SetControllerControlsState(2);
		c_TMatchJoy.m_SetTouchStateTweak(5);
		c_TMatchPlayer t_p=bb_class_matchenginesoccer.g_activeball.m_controlledby;
		if(c_F_MatchJoy_Base.m_CheckStickDeadzone(0)){
			c_TMatchJoy.m_SetInputPressedTweak(1);
			c_Vec2 t_tmpvec2=c_F_MatchJoy_Base.m_GetRotatedXY(0);
			c_Vec3 t_newcursorpos=c_Vec3.m_Tmp2(t_tmpvec2.m_x,t_tmpvec2.m_y,0.0f);
			// Capping the stick vector at unit length stops diagonals from moving the cursor
			// faster than straight tilts.
			if(t_newcursorpos.p_LengthSqrd()>1.0f){
				t_newcursorpos.p_MakeNormal();
			}
			// Shrink each axis towards zero to remove small stick drift
			if(t_newcursorpos.m_x<0.0f){
				// For example, x = 0.35 becomes 0.25 and x = 0.05 becomes 0. A full tilt of 1.0
				// becomes 0.9, then 13.5 units per frame after the scale by 15.
				t_newcursorpos.m_x=bb_math2.g_Min2(0.0f,t_newcursorpos.m_x+0.1f);
			}
			else{
				if(t_newcursorpos.m_x>0.0f){
					t_newcursorpos.m_x=bb_math2.g_Max2(0.0f,t_newcursorpos.m_x-0.1f);
				}
			}
			if(t_newcursorpos.m_y<0.0f){
				t_newcursorpos.m_y=bb_math2.g_Min2(0.0f,t_newcursorpos.m_y+0.1f);
			}
			else{
				if(t_newcursorpos.m_y>0.0f){
					t_newcursorpos.m_y=bb_math2.g_Max2(0.0f,t_newcursorpos.m_y-0.1f);
				}
			}
			t_newcursorpos.p_Scale2(15.0f);
			m_cursorPos.p_Add13(t_newcursorpos);
			// Reuses the temporary vector to hold the carrier position, so the next line yields
			// the cursor's offset from the carrier.
			t_newcursorpos.p_Set30(t_p.m_x,t_p.m_y,0.0f);
			t_newcursorpos=m_cursorPos.p_Minus3(t_newcursorpos);
			// Keep the cursor between a minimum and maximum distance from the ball carrier
			if(t_newcursorpos.p_LengthSqrd()>960.0f*960.0f){
				m_cursorPos.p_Set30(t_p.m_x,t_p.m_y,0.0f);
				// An offset of length 1200 is pulled back to 960 along the same direction. One
				// shorter than 96 is pushed out to 96 the same way.
				m_cursorPos.p_Add13(t_newcursorpos.p_Normalize().p_Times(960.0f));
			}
			else{
				if(t_newcursorpos.p_LengthSqrd()<96.0f*96.0f){
					m_cursorPos.p_Set30(t_p.m_x,t_p.m_y,0.0f);
					m_cursorPos.p_Add13(t_newcursorpos.p_Normalize().p_Times(96.0f));
				}
			}
			int t_touchbuffer=(int)bb_generated.g_tMatch_OffPitchTouchBuffer.p_Output();
			// Pitch bounds are ±896 on x and ±1310 on y, widened on each side by the tweakable
			// off-pitch buffer.
			m_cursorPos.m_x=bb_math2.g_Clamp2(m_cursorPos.m_x,(-896)-((float)t_touchbuffer),896.0f+((float)t_touchbuffer));
			m_cursorPos.m_y=bb_math2.g_Clamp2(m_cursorPos.m_y,(-1310)-((float)t_touchbuffer),1310.0f+((float)t_touchbuffer));
			if(!c_MatchEngine.m_IsPointInView(m_cursorPos,20.0f)){
				c_MatchEngine.m_ClampPointInView(m_cursorPos,20.0f);
			}
		}
		// The visual is refreshed every frame, even when the stick is centred and the cursor did
		// not move.
		t_p.m_myteam.p_SetJoyPassPointVisual((int)m_cursorPos.m_x,(int)m_cursorPos.m_y);
		if(bb_input.g_JoyHit(0,0)!=0){
			// With a forced tap spot set, the pass goes only when the distance comparison against
			// the configured radius is negative. Otherwise the press is ignored and the cursor
			// stays.
			if(c_TMatchControl.m_force_taponspot==null || c_TMatchControl.m_force_taponspot!=null && bb_math3.g_CompareDistance(m_cursorPos.m_x,m_cursorPos.m_y,c_TMatchControl.m_force_taponspot.m_x,c_TMatchControl.m_force_taponspot.m_y,bb_generated.g_tMatch_ForceTapOnSpotDist.p_Output())<(float)0){
				if(c_TMatchControl.m_force_taponspot!=null){
					// The pass target snaps exactly onto the forced spot.
					m_cursorPos.m_x=c_TMatchControl.m_force_taponspot.m_x;
					m_cursorPos.m_y=c_TMatchControl.m_force_taponspot.m_y;
				}
				bb_class_matchenginesoccer.g_activeball.m_checkKickState=2;
				t_p.m_myteam.p_SetPassToPoint((int)m_cursorPos.m_x,(int)m_cursorPos.m_y);
				c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_TOUCH_PASSTOPOINT,bb_empty.g_emptyString);
				p_OnExit();
				// After the pass, control switches to defending, with a new defend common built
				// from the current one.
				return (new c_F_MatchJoy_Defend_Idle().m_F_MatchJoy_Defend_Idle_new((new c_MatchJoyCommon_Defend().m_MatchJoyCommon_Defend_new2(m_common))));
			}
		}
		return this;
	}
}
