/*
 * Turns gadget hits whose id starts with the sFtue prefix into first-time-user-experience actions.
 * These actions toggle or restart the FTUE, advance its step, show scripted assistant and reporter
 * messages, set up a training chance, queue a press conference and rewrite the match touch-control
 * flags from a settings string. The screen is created lazily by setUpScreen and activated in its
 * shell. Chance-fail tracking uses shared static state. startTrackingChanceFails makes a fresh
 * map, the fail handlers add to it, and stopTrackingChanceFails reports it to analytics and drops
 * it. Fails counted before a start or after a stop are ignored.
 */
package uk.seltedor.nsfc;

class TScreenFtue {
	static String id;
	static String shell;

	static c_TScreen screen;

	static String sFtue;
	static String sBtnClose;
	static String sBtnEnable;
	static String sBtnDisable;
	static String sBtnComplete;
	static String sDebugEnable;
	static String sDebugDisable;
	static String sIncreaseStep;
	static String sJumpToSetUp;
	static String sShowMessageNSM;
	static String sShowMessageAssIntro;
	static String sQueuePressConference;
	static String sEnableBoardTargets;
	static String sCreateTraining;
	static String sMatchSetTouchControls;
	static String sTrainingComplete;
	static String sMatchChanceFailedKillBall;
	static String sMatchChanceFailedReset;
	static String sMatchChanceFailedEnd;
	static String sMatchHUDSetPostChanceButtonsEnabled;
	static String sTrackingChanceFailsStart;
	static String sTrackingChanceFailsStop;
	static String sEnableChanceAutoEnd;
	static String sDisableChanceAutoEnd;

	/**
	 * Map from FTUE step to the number of failed chances at that step; null whenever tracking is
	 * not running.
	 */
	static IntMap14 trackChanceFailCounts;
	/**
	 * Step given to startTrackingChanceFails, reported alongside the counts; reset to -1 after a
	 * stop.
	 */
	static int trackChanceFailStart;

	public static int createScreen()
	{
		// Repeat calls are no-ops, so at most one screen object is created and kept here.
		if (screen!=null)
			return 0;
		screen = c_TScreen.m_CreateScreen(id, bb_empty.g_emptyString);
		return 0;
	}
	public static void createTrainingChance(String data)
	{
		int startStep;
		// Empty data falls back to the FTUE's current step; otherwise the text is parsed, e.g. "3"
		// starts training at step 3.
		if (data.compareTo(bb_empty.g_emptyString)!=0)
			startStep = bb_numberparser.g_TryStrToInt(data);
		else
			startStep = (int)c_FTUE.m_Get().p_GetCurrentStep();
		c_MatchEngine.m_SetUp_FTUETraining(startStep);
	}

	public static void enableBoardTargets()
	{
		bb_generated.g_tFtue_EnableBoardTargets.m_value = 1.0F;
	}

	public static int hitGadget(String id,String pos)
	{
		// Ids without the FTUE prefix are ignored, and the method returns 0 on every path.
		if (!id.startsWith(sFtue))
			return 0;
		// pos carries the argument for some branches. Reset and end parse it as a float and
		// truncate it, so " 4.0" gives step 4, and text that is not numeric throws
		// NumberFormatException. Other numeric branches use TryStrToInt. Enable-auto-end clears
		// ftueControllingEndChance and disable-auto-end sets it.
		if (id.compareTo(sBtnClose)==0)
			onButtonClose();
		else
		if (id.compareTo(sBtnEnable)==0)
			onButtonEnabled();
		else
		if (id.compareTo(sBtnDisable)==0)
			onButtonDisabled();
		else
		if (id.compareTo(sBtnComplete)==0)
			onButtonComplete();
		else
		if (id.compareTo(sDebugEnable)==0)
			onDebugEnabled();
		else
		if (id.compareTo(sDebugDisable)==0)
			onDebugDisabled();
		else
		if (id.compareTo(sIncreaseStep)==0)
			c_FTUE.m_Get().p_IncreaseCurrentStep(1);
		else
		if (id.compareTo(sJumpToSetUp)==0)
			jumpToSetUpScreen();
		else
		if (id.compareTo(sShowMessageNSM)==0)
			showMessageNSM();
		else
		if (id.compareTo(sShowMessageAssIntro)==0)
			showMessageAssIntro();
		else
		if (id.compareTo(sQueuePressConference)==0)
			queuePressConference();
		else
		if (id.compareTo(sEnableBoardTargets)==0)
			enableBoardTargets();
		else
		if (id.compareTo(sCreateTraining)==0)
			createTrainingChance(pos);
		else
		if (id.compareTo(sMatchSetTouchControls)==0)
			setMatchTouchControls(pos);
		else
		if (id.compareTo(sMatchChanceFailedKillBall)==0)
			matchChanceFailedKillBall();
		else
		if (id.compareTo(sMatchChanceFailedReset)==0)
			matchChanceFailedReset((int)Float.parseFloat(pos.trim()));
		else
		if (id.compareTo(sMatchChanceFailedEnd)==0)
			matchChanceFailedEnd((int)Float.parseFloat(pos.trim()));
		else
		if (id.compareTo(sTrainingComplete)==0)
			onTrainingComplete();
		else
		if (id.compareTo(sMatchHUDSetPostChanceButtonsEnabled)==0)
			matchHUDSetPostChanceButtonsEnabled(bb_numberparser.g_TryStrToInt(pos));
		else
		if (id.compareTo(sTrackingChanceFailsStart)==0)
			startTrackingChanceFails(bb_numberparser.g_TryStrToInt(pos));
		else
		if (id.compareTo(sTrackingChanceFailsStop)==0)
			stopTrackingChanceFails(bb_numberparser.g_TryStrToInt(pos));
		else
		if (id.compareTo(sEnableChanceAutoEnd)==0)
			c_MatchEngine.m_ftueControllingEndChance = false;
		else
		if (id.compareTo(sDisableChanceAutoEnd)==0)
			c_MatchEngine.m_ftueControllingEndChance = true;
		return 0;
	}
	public static void increaseTrackingChanceFail(int ftueStep, int amount)
	{
		IntMap14 counts = trackChanceFailCounts;
		// Does nothing unless tracking was started, so fails outside a tracked section are not
		// counted.
		if (counts==null)
			return;
		// Adds amount to the stored count for the step, e.g. a count of 2 plus 1 is stored as 3.
		int num = counts.p_Get6(ftueStep);
		int num2 = num + amount;
		trackChanceFailCounts.p_Set13(ftueStep, num2);
	}

	public static void jumpToSetUpScreen()
	{
		// Already on the setup screen: returns before ending the tutorial engine a second time.
		if (c_GShell.m_GetCurrent("GameScreen").name.compareTo("setup")==0)
			return;
		// Ends the tutorial match engine before the setup screen is built.
		c_TMatch.m_EndTutorialEngine();
		c_TScreen_SetUp.m_SetUpScreen(null);
	}
	public static void matchChanceFailedEnd(int ftueStep)
	{
		// Counts the fail first, then kills the ball with true. The kill-ball handler passes false
		// instead.
		increaseTrackingChanceFail(ftueStep, 1);
		bb_class_matchenginesoccer.g_activeball.p_Die(true);
	}
	public static void matchChanceFailedKillBall()
	{
		// The flag is set before the ball dies, so the chance ends under FTUE control instead of
		// automatically.
		c_MatchEngine.m_ftueControllingEndChance = true;
		bb_class_matchenginesoccer.g_activeball.p_Die(false);
	}
	public static void matchChanceFailedReset(int ftueStep)
	{
		// Counts the fail, then retries the chance the same way the HUD retry button does.
		increaseTrackingChanceFail(ftueStep, 1);
		c_TScreen_MatchHUD.m_OnButtonDoRetry();
	}
	public static void matchHUDSetPostChanceButtonsEnabled(int enabled)
	{
		// Only exactly 1 enables the buttons; 0, 2 or any other value disables them.
		c_MatchEngine.m_ftueEnablePostChanceButtons = (enabled==1);
	}
	public static int onButtonClose()
	{
		c_GShell.m_ClearShell(shell);
		return 0;
	}
	public static void onButtonComplete()
	{
		// Turns the FTUE off and also marks it complete, unlike the plain Disable button.
		c_FTUE.m_Get().p_SetEnabled(false);
		bb_generated.g_tFtue_Complete.m_value = (float)1;
	}
	public static void onButtonDisabled()
	{
		c_FTUE.m_Get().p_SetEnabled(false);
	}
	public static void onButtonEnabled()
	{
		c_FTUE.m_Get().p_SetEnabled(true);
		setUpScreen();
	}
	public static void onDebugDisabled()
	{
		// Stops the FTUE being shown with each new career, then disables it as the Disable button
		// does.
		bb_generated.g_tFtueNoLocal_ShowWithEachCareer.m_value = (float)0;
		onButtonDisabled();
	}
	public static void onDebugEnabled()
	{
		// Zeroes the careers counter and sets the step to 1 before enabling, so the FTUE restarts
		// from its first step.
		c_TPlayer.m_totalCareersCreated = 0;
		bb_generated.g_tFtue_Step.m_value = (float)1;
		onButtonEnabled();
	}
	public static void onTrainingComplete()
	{
		// Order: training off, tutorial engine ended, home screen built, then the assistant's
		// completion message on top.
		c_FTUE.m_Get().p_SetTrainingEnabled(false);
		c_TMatch.m_EndTutorialEngine();
		c_TScreen_Home.m_SetUpScreen(null, false, false);
		c_Messages.m_InstantMessage(bb_gamestate.g_assistant,"MSGINSTANT_ASSISTANT_FTUETRAININGCOMPLETE",null,bb_empty.g_emptyString,1,null,0);
	}
	public static void queuePressConference()
	{
		// Builds one interview event already set to trigger.
		c_PME_PressReleaseDue  interview = new c_PME_PressReleaseDue ().m_PME_PressReleaseDue_new(bb_class_locale.g_LText("pme_Interview",false,bb_class_locale.g_LLCODE_NONE), true);
		interview.p_SetWillTrigger(true);
		// Clearing first leaves the interview as the only pre-match event when the tweaks are
		// applied.
		bb_gamestate.g_player.m_preMatchEvents.p_Clear();
		bb_gamestate.g_player.m_preMatchEvents.p_AddLast55(interview);
		bb_gamestate.g_player.p_SetPreMatchTweaks();
	}
	// Settings come as "key:value" pairs separated by "|".
	public static void setMatchTouchControls(String settings)
	{
		// Pairs are applied left to right, so later keys override earlier ones. For example,
		// "disable_all|force_manualkick:1" disables everything and then re-enables manual kicks as
		// a forced kick.
		String[] lines = bb_std_lang.split(settings,"|");
		for(int i2 = 0;i2 < bb_std_lang.length(lines);i2++){
			String line = lines[i2];
			String[] parts =  bb_std_lang.split(line,":");
			String key = parts[0];
			String value = bb_empty.g_emptyString;
			// A pair with no colon gets an empty value, so "disable_drag" alone sets the flag to
			// false because only "1" means true. Only parts[1] is used as the value.
			if (bb_std_lang.length(parts)>1)
				value = parts[1];

			// The four group keys differ on the camera. disable_all disables it,
			// disable_allnoncamera turns it back on, enable_all enables it, and
			// enable_allnoncamera leaves the camera flags as they were. All four clear every
			// forced action.
			if (key.compareTo("disable_all")==0)
			{
				c_TMatchControl.m_disable_drag = true;
				c_TMatchControl.m_disable_dribbling = true;
				c_TMatchControl.m_disable_manualkicks = true;
				c_TMatchControl.m_disable_taponplayer = true;
				c_TMatchControl.m_disable_taponspot = true;
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_force_manualkick = false;
				c_TMatchControl.m_force_taponspot = null;
				c_TMatchControl.m_force_dragtopoint = null;
				c_TMatchControl.m_disable_camerarotate = true;
				c_TMatchControl.m_disable_camerazoom = true;
			}
			else
			if (key.compareTo("disable_allnoncamera")==0)
			{
				c_TMatchControl.m_disable_drag = true;
				c_TMatchControl.m_disable_dribbling = true;
				c_TMatchControl.m_disable_manualkicks = true;
				c_TMatchControl.m_disable_taponplayer = true;
				c_TMatchControl.m_disable_taponspot = true;
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_force_manualkick = false;
				c_TMatchControl.m_force_taponspot = null;
				c_TMatchControl.m_force_dragtopoint = null;
				c_TMatchControl.m_disable_camerarotate = false;
				c_TMatchControl.m_disable_camerazoom = false;
			}
			else
			if (key.compareTo("enable_all")==0)
			{
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_force_manualkick = false;
				c_TMatchControl.m_force_taponspot = null;
				c_TMatchControl.m_force_dragtopoint = null;
				c_TMatchControl.m_disable_drag = false;
				c_TMatchControl.m_disable_dribbling = false;
				c_TMatchControl.m_disable_manualkicks = false;
				c_TMatchControl.m_disable_taponplayer = false;
				c_TMatchControl.m_disable_taponspot = false;
				c_TMatchControl.m_disable_camerarotate = false;
				c_TMatchControl.m_disable_camerazoom = false;
			}
			else
			if (key.compareTo("enable_allnoncamera")==0)
			{
				c_TMatchControl.m_force_taponplayer = -1;
				c_TMatchControl.m_force_manualkick = false;
				c_TMatchControl.m_force_taponspot = null;
				c_TMatchControl.m_force_dragtopoint = null;
				c_TMatchControl.m_disable_drag = false;
				c_TMatchControl.m_disable_dribbling = false;
				c_TMatchControl.m_disable_manualkicks = false;
				c_TMatchControl.m_disable_taponplayer = false;
				c_TMatchControl.m_disable_taponspot = false;
			}
			else
			if (key.compareTo("force_taponplayer")==0)
			{
				c_TMatchControl.m_force_taponplayer = bb_numberparser.g_TryStrToInt(value);
				// A negative index leaves the tap-on-player disable flag as it was.
				// "force_taponplayer:2" forces player 2 and enables tapping.
				if (c_TMatchControl.m_force_taponplayer>=0)
					c_TMatchControl.m_disable_taponplayer = false;
			}
			else
			if (key.compareTo("force_manualkick")==0)
			{
				// Only the value "1" forces a manual kick; the disable flag is cleared only in
				// that case.
				c_TMatchControl.m_force_manualkick = value.compareTo("1")==0;
				if (c_TMatchControl.m_force_manualkick)
					c_TMatchControl.m_disable_manualkicks = false;
			}
			else
			if (key.compareTo("force_taponspotx")==0)
			{
				// The point is created at (0,0) on first use. x and y can arrive as separate
				// pairs, so setting only x leaves y at 0 on a new point. A value that is not
				// numeric throws NumberFormatException.
				if (c_TMatchControl.m_force_taponspot==null)
					c_TMatchControl.m_force_taponspot = c_TMyPoint.m_Create(0f,0f);
				c_TMatchControl.m_force_taponspot.m_x = Float.parseFloat(value.trim());
				c_TMatchControl.m_disable_taponspot = false;
			}
			else
			if (key.compareTo("force_taponspoty")==0)
			{
				if (c_TMatchControl.m_force_taponspot==null)
					c_TMatchControl.m_force_taponspot = c_TMyPoint.m_Create(0f,0f);
				c_TMatchControl.m_force_taponspot.m_y = Float.parseFloat(value.trim());
				c_TMatchControl.m_disable_taponspot = false;
			}
			else
			if (key.compareTo("force_dragtopointx")==0)
			{
				// Same lazy (0,0) point as the tap spot; any drag-point coordinate also re-enables
				// dragging.
				if (c_TMatchControl.m_force_dragtopoint==null)
					c_TMatchControl.m_force_dragtopoint = c_TMyPoint.m_Create(0f,0f);
				c_TMatchControl.m_force_dragtopoint.m_x = Float.parseFloat(value.trim());
				c_TMatchControl.m_disable_drag = false;
			}
			else
			if (key.compareTo("force_dragtopointy")==0)
			{
				if (c_TMatchControl.m_force_dragtopoint==null)
					c_TMatchControl.m_force_dragtopoint = c_TMyPoint.m_Create(0f,0f);
				c_TMatchControl.m_force_dragtopoint.m_y = Float.parseFloat(value.trim());
				c_TMatchControl.m_disable_drag = false;
			}
			else
			if (key.compareTo("disable_drag")==0)
				c_TMatchControl.m_disable_drag = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_dribbling")==0)
				c_TMatchControl.m_disable_dribbling = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_manualkicks")==0)
				c_TMatchControl.m_disable_manualkicks = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_taponplayer")==0)
				c_TMatchControl.m_disable_taponplayer = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_taponspot")==0)
				c_TMatchControl.m_disable_taponspot = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_camera")==0)
			{
				// disable_camera sets rotate and zoom from one value; the separate keys below set
				// each one alone.
				c_TMatchControl.m_disable_camerarotate = value.compareTo("1")==0;
				c_TMatchControl.m_disable_camerazoom = value.compareTo("1")==0;
			}
			else
			if (key.compareTo("disable_camerarotate")==0)
				c_TMatchControl.m_disable_camerarotate = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_camerazoom")==0)
				c_TMatchControl.m_disable_camerazoom = value.compareTo("1")==0;
		}
	}
	public static int setUpScreen()
	{
		// Builds the screen on first use, then activates it in the FTUE shell.
		if (screen==null)
			createScreen();
		c_GShell.m_SetActive(shell,id,false,true);
		return 0;
	}
	public static void showMessageAssIntro()
	{
		// Fills $name, $clubname and $num from the assistant's name, the club name and the bank
		// balance formatted as cash. "ftue.increaseStep" is passed as the message's action string.
		c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("CFTUE_ASSINTRODUCTION",new String[]{"$name",bb_gamestate.g_assistant.p_GetName3(false,false),"$clubname",c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.m_name),"$num",bb_various.g_GetStringCash(bb_gamestate.g_player.m_bank,true,0)}),null,"ftue.increaseStep",1,null,0);
	}
	public static void showMessageNSM()
	{
		c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(3),bb_class_message.g_ParseNews("MSGINSTANT_REPORTER_NEWSTARMANAGER",bb_gamestate.g_player.m_myclub,null,0,0,null),null,bb_empty.g_emptyString,3,null,0);
	}
	public static void startTrackingChanceFails(int ftueStep)
	{
		// Replaces any running map, so earlier counts are discarded without being sent; the start
		// step is seeded with 0.
		TScreenFtue.trackChanceFailCounts = new IntMap14().m_IntMap_new();
		TScreenFtue.trackChanceFailCounts.p_Set13(ftueStep, 0);
		trackChanceFailStart = ftueStep;
	}
	public static void stopTrackingChanceFails(int ftueStep)
	{
		IntMap14 counts = TScreenFtue.trackChanceFailCounts;
		// Returns when tracking never started, was already stopped, or the map has no root.
		if (counts==null || counts.m_root==null)
			return;
		// Sends the counts with both the stop and start steps, then clears the state so later
		// fails are dropped.
		AnalyticsHelper.getInstance().sendFTUEChanceFailCounts(ftueStep, TScreenFtue.trackChanceFailCounts, trackChanceFailStart);
		TScreenFtue.trackChanceFailCounts = null;
		trackChanceFailStart = -1;
	}
}
