/*
 * Drives the match HUD through static calls. Flags and numbers go into HUD tweak values, either
 * looked up by category and name through c_TweakValueFloat.m_Set or written straight into
 * bb_generated fields. Booleans are stored as 1.0 or 0.0. p_OnActive caches four replay-time
 * tweaks and the scrub-bar and handle gadgets in static fields, and p_Shelve nulls them. For this
 * reason, the replay-time setters and the scrubbing methods need the screen to be active. Each
 * scrub or scroll sets the frame on c_MatchEngine and then calls m_UpdateReplayTweaks, which
 * copies the engine frame into the current-time tweak.
 */
package uk.seltedor.nsfc;

class c_UIScreen_MatchHUD extends c_GScreen
{
	public final c_UIScreen_MatchHUD m_UIScreen_MatchHUD_new()
	{
		super.m_GScreen_new();
		return this;
	}
	static c_TweakValueFloat m_twk_replayCurrentTime;
	static c_TweakValueFloat m_twk_replayStartTime;
	static c_TweakValueFloat m_twk_replayEndTime;
	static c_TweakValueFloat m_twk_replayTotalTime;
	public static int m_SetReplay(boolean t_isreplay)
	{
		c_TweakValueFloat.m_Set("MatchHUD","IsReplay",(t_isreplay?1.0f:0.0f));
		return 0;
	}
	public static int m_SetTime(int t_t)
	{
		c_TweakValueFloat.m_Set("MatchHUD","Time",(float)(t_t));
		return 0;
	}
	public static int m_ShowReplayControlsEnabled(boolean t_enabled)
	{
		c_TweakValueFloat.m_Set("MatchHUD","ShowReplay",(t_enabled?1.0f:0.0f));
		return 0;
	}
	public static int m_SetShowPlayerEnabled(boolean t_enabled)
	{
		c_TweakValueFloat.m_Set("MatchHUD","ShowPlayer",(t_enabled?1.0f:0.0f));
		return 0;
	}
	public static void m_SetExternalReplay(boolean t_external)
	{
		// Writes the cached bb_generated tweak field directly, with no category and name lookup.
		bb_generated.g_tMatchHUD_IsExternalReplay.m_value=(t_external?1.0f:0.0f);
	}
	public static void m_ShowControllerControlsEnabled(boolean t_enabled)
	{
		bb_generated.g_tMatchHUD_ShowControllerControls.m_value=(t_enabled?1.0f:0.0f);
	}
	public static void m_SetControllerControlsState(int t_state)
	{
		// The int state is kept as a float tweak value, so 2 becomes 2.0.
		bb_generated.g_tMatchHUD_ControllerControlsState.m_value=t_state;
	}
	public static int m_SetReplayOfferEnabled(boolean t_enabled,boolean t_continueenabled)
	{
		bb_generated.g_tMatchHUD_ShowReplayOffer.m_value=(t_enabled?1.0f:0.0f);
		bb_generated.g_tMatchHUD_ContinueEnabled.m_value=(t_continueenabled?1.0f:0.0f);
		return 0;
	}
	public static void m_SetRetryEnabled(int t_enabled)
	{
		bb_generated.g_tMatchHUD_RetryEnabled.m_value=(float)(t_enabled);
	}
	public static void m_SetReplayCurrentTime(int t_time)
	{
		// Negative times are floored at zero, so -3 is stored as 0.0 while 40 is stored as 40.0.
		m_twk_replayCurrentTime.m_value=(float)(bb_math2.g_Max(t_time,0));
	}
	public static void m_SetReplayStartTime(int t_time)
	{
		m_twk_replayStartTime.m_value=(float)(t_time);
	}
	public static void m_SetReplayEndTime(int t_time)
	{
		m_twk_replayEndTime.m_value=(float)(t_time);
	}
	public static void m_SetReplayTotalTime(int t_time)
	{
		m_twk_replayTotalTime.m_value=(float)(t_time);
	}
	@Override public final int p_OnActive()
	{
		// The static setters below write through these four fields, so they must be filled before
		// any of those setters runs.
		m_twk_replayCurrentTime=bb_generated.g_tMatchHUD_ReplayCurrentTime;
		m_twk_replayStartTime=bb_generated.g_tMatchHUD_ReplayStartTime;
		m_twk_replayEndTime=bb_generated.g_tMatchHUD_ReplayEndTime;
		m_twk_replayTotalTime=bb_generated.g_tMatchHUD_ReplayTotalTime;
		// The scrub limits and the current-time handle give the track position and widths used by
		// m_GetFrameUnderTouch.
		m_gScrubArea=c_GGadget.m_CreateDurable(this,"ScrubLimits",0,0);
		m_gCurrentTime=c_GGadget.m_CreateDurable(this,"CurrentTime",0,0);
		return 0;
	}
	static c_GGadget m_gScrubArea;
	static c_GGadget m_gCurrentTime;
	@Override public final int p_Shelve()
	{
		m_twk_replayCurrentTime=null;
		m_twk_replayStartTime=null;
		m_twk_replayEndTime=null;
		m_twk_replayTotalTime=null;
		m_gScrubArea=null;
		m_gCurrentTime=null;
		super.p_Shelve();
		return 0;
	}
	public static void m_UpdateReplayTweaks(int t_currentFrame)
	{
		// This is skipped while the screen is shelved, because p_Shelve nulls these fields.
		if(m_twk_replayStartTime!=null && m_twk_replayEndTime!=null)
		{
			// The frame is read from the engine and clamped into the start..end window; for
			// example, frame 250 with a window of 0..200 gives 200.
			m_SetReplayCurrentTime((int)(bb_math2.g_Clamp2(c_MatchEngine.m_GetReplayFrame(),m_twk_replayStartTime.p_Output(),m_twk_replayEndTime.p_Output())));
		}
	}
	/**
	 * When true, a touch jumps straight to the touched frame; when false, each touch moves only a
	 * few frames towards it.
	 */
	static boolean m_snapToFrame;
	// Maps the touch x position along the scrub bar to a replay frame.
	public static int m_GetFrameUnderTouch()
	{
		int t_length=c_MatchEngine.m_GetReplayLength();
		int t_left=(int)(m_gScrubArea.p_X()+c_VirtualDisplay.m_Display.m_device_ss_LeftEdge);
		int t_width=m_gScrubArea.p_W();
		float t_mouseX=c_TScreen.m_mx;
		float t_handleWidth=m_gCurrentTime.p_W();
		// The handle's half width is taken off the left edge and its full width off the track. For
		// example, with left 100, handle 20, width 220, touch x 210 and length 600: (210-110)/200
		// = 0.5, so the frame is 300. Touches off the track give a frame below 0 or above the
		// length.
		int t_frame=(int)((float)(t_length)*((float)((int)(t_mouseX-(t_left+0.5f*t_handleWidth)))/(t_width-t_handleWidth)));
		return t_frame;
	}
	public static void m_GoToFrameUnderTouch()
	{
		int t_currentFrame=(int)(c_MatchEngine.m_GetReplayFrame());
		int t_length=c_MatchEngine.m_GetReplayLength();
		int t_nextFrame=m_GetFrameUnderTouch();
		// Without snapping, the step is clamped to -5..4; from frame 100, a touch at 130 goes to
		// 104 and a touch at 80 goes to 95.
		if(m_snapToFrame)
		{
			// Snapping clamps to 0..length, because the touched frame can fall outside the replay.
			c_MatchEngine.m_SetReplayFrame(bb_math2.g_Clamp(t_nextFrame,0,t_length));
		}else
		{
			// Without snapping, step only a few frames towards the touched frame.
			c_MatchEngine.m_SetReplayFrame(t_currentFrame+bb_math2.g_Clamp(t_nextFrame-t_currentFrame,-5,4));
		}
		// The engine frame is re-read after it is set, so the tweak shows what the engine actually
		// holds.
		m_UpdateReplayTweaks((int)(c_MatchEngine.m_GetReplayFrame()));
	}
	public static void m_SetSnapToFrame(boolean t_flag)
	{
		m_snapToFrame=t_flag;
		// Changing the snap mode always pauses the replay.
		c_MatchEngine.m_SetReplayPaused(true);
	}
	public static void m_ScrollFrameByAmount(int t_amount,boolean t_snap)
	{
		int t_currentFrame=(int)(c_MatchEngine.m_GetReplayFrame());
		if(t_snap)
		{
			// A snapped scroll applies the whole amount without clamping.
			c_MatchEngine.m_SetReplayFrame(t_currentFrame+t_amount);
		}else
		{
			// An unsnapped scroll moves at most 5 frames per call, so an amount of 12 moves 5
			// frames and -9 moves -5.
			c_MatchEngine.m_SetReplayFrame(t_currentFrame+bb_math2.g_Clamp(t_amount,-5,5));
		}
		m_UpdateReplayTweaks((int)(c_MatchEngine.m_GetReplayFrame()));
	}
	public static void m_SetGoalDistance(String t_distance)
	{
		bb_generated.g_tMatchHUD_GoalDistance.m_value=t_distance;
	}
	static c_UIScreen_MatchHUD m__inst_pool;
	public static c_UIScreen_MatchHUD m__Inst_CreatePool()
	{
		return (new c_UIScreen_MatchHUD()).m_UIScreen_MatchHUD_new();
	}
	/**
	 * Returns the static pool field, while p__Inst_Fact builds a new screen on every call.
	 */
	@Override public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_UIScreen_MatchHUD()).m_UIScreen_MatchHUD_new();
	}
}
