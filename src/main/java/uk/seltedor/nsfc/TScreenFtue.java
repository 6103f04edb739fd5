package uk.seltedor.nsfc;

class TScreenFtue {
	static String id;
	static String shell;

	static TScreen screen;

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

	static IntMap14 trackChanceFailCounts;
	static int trackChanceFailStart;

	public static int createScreen()
	{
		if (screen!=null)
			return 0;
		screen = TScreen.createScreen(id, Empty.emptyString);
		return 0;
	}
	public static void createTrainingChance(String data)
	{
		int startStep;
		// An empty string means start training from the current FTUE step. Otherwise the string is
		// parsed as the step.
		if (data.compareTo(Empty.emptyString)!=0)
			startStep = NumberParser.tryStrToInt(data);
		else
			startStep = (int)FTUE.get().getCurrentStep();
		MatchEngine.setUpFtueTraining(startStep);
	}

	public static void enableBoardTargets()
	{
		Generated.tFtueEnableBoardTargets.value = 1.0F;
	}

	public static int hitGadget(String id,String pos)
	{
		// Ids without the sFtue prefix are ignored. The result is 0 whether or not an id matched,
		// so callers cannot tell a handled id from an ignored one.
		if (!id.startsWith(sFtue))
			return 0;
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
			FTUE.get().increaseCurrentStep(1);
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
			matchHUDSetPostChanceButtonsEnabled(NumberParser.tryStrToInt(pos));
		else
		if (id.compareTo(sTrackingChanceFailsStart)==0)
			startTrackingChanceFails(NumberParser.tryStrToInt(pos));
		else
		if (id.compareTo(sTrackingChanceFailsStop)==0)
			stopTrackingChanceFails(NumberParser.tryStrToInt(pos));
		else
		if (id.compareTo(sEnableChanceAutoEnd)==0)
			MatchEngine.ftueControllingEndChance = false;
		else
		if (id.compareTo(sDisableChanceAutoEnd)==0)
			MatchEngine.ftueControllingEndChance = true;
		return 0;
	}
	public static void increaseTrackingChanceFail(int ftueStep, int amount)
	{
		IntMap14 counts = trackChanceFailCounts;
		// Counts are only kept between startTrackingChanceFails and stopTrackingChanceFails.
		// Outside that window increments are dropped.
		if (counts==null)
			return;
		int num = counts.get(ftueStep);
		int num2 = num + amount;
		trackChanceFailCounts.set(ftueStep, num2);
	}

	public static void jumpToSetUpScreen()
	{
		// Already on setup, so the tutorial engine is not ended a second time.
		if (GShell.getCurrent("GameScreen").name.compareTo("setup")==0)
			return;
		TMatch.endTutorialEngine();
		TScreenSetUp.setUpScreen(null);
	}
	public static void matchChanceFailedEnd(int ftueStep)
	{
		// The failure is counted before the ball dies, so the count includes this attempt.
		increaseTrackingChanceFail(ftueStep, 1);
		ClassMatchEngineSoccer.activeball.die(true);
	}
	public static void matchChanceFailedKillBall()
	{
		// The flag is set before the ball dies, so the FTUE rather than the engine ends the
		// chance. Unlike matchChanceFailedEnd, this failure is not counted.
		MatchEngine.ftueControllingEndChance = true;
		ClassMatchEngineSoccer.activeball.die(false);
	}
	public static void matchChanceFailedReset(int ftueStep)
	{
		increaseTrackingChanceFail(ftueStep, 1);
		TScreenMatchHUD.onButtonDoRetry();
	}
	public static void matchHUDSetPostChanceButtonsEnabled(int enabled)
	{
		// Only exactly 1 enables the buttons. Every other value disables them.
		MatchEngine.ftueEnablePostChanceButtons = (enabled==1);
	}
	public static int onButtonClose()
	{
		GShell.clearShell(shell);
		return 0;
	}
	public static void onButtonComplete()
	{
		FTUE.get().setEnabled(false);
		Generated.tFtueComplete.value = (float)1;
	}
	public static void onButtonDisabled()
	{
		FTUE.get().setEnabled(false);
	}
	public static void onButtonEnabled()
	{
		FTUE.get().setEnabled(true);
		// Enabling also shows the FTUE screen.
		setUpScreen();
	}
	public static void onDebugDisabled()
	{
		Generated.tFtueNoLocalShowWithEachCareer.value = (float)0;
		onButtonDisabled();
	}
	public static void onDebugEnabled()
	{
		// The career count and step are reset before enabling, so the FTUE restarts from step 1.
		TPlayer.totalCareersCreated = (int)0;
		Generated.tFtueStep.value = (float)1;
		onButtonEnabled();
	}
	public static void onTrainingComplete()
	{
		FTUE.get().setTrainingEnabled(false);
		TMatch.endTutorialEngine();
		TScreenHome.setUpScreen(null, false, false);
		Messages.instantMessage(GameState.assistant,"MSGINSTANT_ASSISTANT_FTUETRAININGCOMPLETE",null,Empty.emptyString,(int)1,null,(int)0);
	}
	public static void queuePressConference()
	{
		PmePressReleaseDue  interview = new PmePressReleaseDue ().init(ClassLocale.lText("pme_Interview",false,ClassLocale.LLCODE_NONE), true);
		interview.setWillTrigger(true);
		// Other pre-match events are cleared, so the press conference is the only one queued. The
		// tweaks are recomputed after the list changes.
		GameState.player.preMatchEvents.clear();
		GameState.player.preMatchEvents.addLast(interview);
		GameState.player.setPreMatchTweaks();
	}
	// Settings come as "key:value" pairs separated by "|".
	public static void setMatchTouchControls(String settings)
	{
		String[] lines = bb_std_lang.split(settings,"|");
		for(int i2 = 0;i2 < bb_std_lang.length(lines);i2++){
			String line = lines[i2];
			String[] parts =  bb_std_lang.split(line,":");
			String key = parts[0];
			String value = Empty.emptyString;
			if (bb_std_lang.length(parts)>1)
				value = parts[1];

			if (key.compareTo("disable_all")==0)
			{
				TMatchControl.disableDrag = true;
				TMatchControl.disableDribbling = true;
				TMatchControl.disableManualkicks = true;
				TMatchControl.disableTaponplayer = true;
				TMatchControl.disableTaponspot = true;
				TMatchControl.forceTaponplayer = -1;
				TMatchControl.forceManualkick = false;
				TMatchControl.forceTaponspot = null;
				TMatchControl.forceDragtopoint = null;
				TMatchControl.disableCamerarotate = true;
				TMatchControl.disableCamerazoom = true;
			}
			else
			if (key.compareTo("disable_allnoncamera")==0)
			{
				TMatchControl.disableDrag = true;
				TMatchControl.disableDribbling = true;
				TMatchControl.disableManualkicks = true;
				TMatchControl.disableTaponplayer = true;
				TMatchControl.disableTaponspot = true;
				TMatchControl.forceTaponplayer = -1;
				TMatchControl.forceManualkick = false;
				TMatchControl.forceTaponspot = null;
				TMatchControl.forceDragtopoint = null;
				TMatchControl.disableCamerarotate = false;
				TMatchControl.disableCamerazoom = false;
			}
			else
			if (key.compareTo("enable_all")==0)
			{
				TMatchControl.forceTaponplayer = -1;
				TMatchControl.forceManualkick = false;
				TMatchControl.forceTaponspot = null;
				TMatchControl.forceDragtopoint = null;
				TMatchControl.disableDrag = false;
				TMatchControl.disableDribbling = false;
				TMatchControl.disableManualkicks = false;
				TMatchControl.disableTaponplayer = false;
				TMatchControl.disableTaponspot = false;
				TMatchControl.disableCamerarotate = false;
				TMatchControl.disableCamerazoom = false;
			}
			else
			if (key.compareTo("enable_allnoncamera")==0)
			{
				TMatchControl.forceTaponplayer = -1;
				TMatchControl.forceManualkick = false;
				TMatchControl.forceTaponspot = null;
				TMatchControl.forceDragtopoint = null;
				TMatchControl.disableDrag = false;
				TMatchControl.disableDribbling = false;
				TMatchControl.disableManualkicks = false;
				TMatchControl.disableTaponplayer = false;
				TMatchControl.disableTaponspot = false;
			}
			else
			if (key.compareTo("force_taponplayer")==0)
			{
				TMatchControl.forceTaponplayer = NumberParser.tryStrToInt(value);
				// A negative index means no forced player, and then disableTaponplayer keeps its
				// current value.
				if (TMatchControl.forceTaponplayer>=0)
					TMatchControl.disableTaponplayer = false;
			}
			else
			if (key.compareTo("force_manualkick")==0)
			{
				// Only the exact string "1" counts as true. "true" or "01" give false.
				TMatchControl.forceManualkick = value.compareTo("1")==0;
				if (TMatchControl.forceManualkick)
					TMatchControl.disableManualkicks = false;
			}
			else
			if (key.compareTo("force_taponspotx")==0)
			{
				// The spot is created at (0,0), so sending only force_taponspotx leaves y at 0.
				// The x and y pairs can come in either order. A non-numeric value throws
				// NumberFormatException.
				if (TMatchControl.forceTaponspot==null)
					TMatchControl.forceTaponspot = TMyPoint.create(0f,0f);
				TMatchControl.forceTaponspot.x = Float.parseFloat(value.trim());
				TMatchControl.disableTaponspot = false;
			}
			else
			if (key.compareTo("force_taponspoty")==0)
			{
				if (TMatchControl.forceTaponspot==null)
					TMatchControl.forceTaponspot = TMyPoint.create(0f,0f);
				TMatchControl.forceTaponspot.y = Float.parseFloat(value.trim());
				TMatchControl.disableTaponspot = false;
			}
			else
			if (key.compareTo("force_dragtopointx")==0)
			{
				if (TMatchControl.forceDragtopoint==null)
					TMatchControl.forceDragtopoint = TMyPoint.create(0f,0f);
				TMatchControl.forceDragtopoint.x = Float.parseFloat(value.trim());
				TMatchControl.disableDrag = false;
			}
			else
			if (key.compareTo("force_dragtopointy")==0)
			{
				if (TMatchControl.forceDragtopoint==null)
					TMatchControl.forceDragtopoint = TMyPoint.create(0f,0f);
				TMatchControl.forceDragtopoint.y = Float.parseFloat(value.trim());
				TMatchControl.disableDrag = false;
			}
			else
			if (key.compareTo("disable_drag")==0)
				TMatchControl.disableDrag = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_dribbling")==0)
				TMatchControl.disableDribbling = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_manualkicks")==0)
				TMatchControl.disableManualkicks = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_taponplayer")==0)
				TMatchControl.disableTaponplayer = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_taponspot")==0)
				TMatchControl.disableTaponspot = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_camera")==0)
			{
				TMatchControl.disableCamerarotate = value.compareTo("1")==0;
				TMatchControl.disableCamerazoom = value.compareTo("1")==0;
			}
			else
			if (key.compareTo("disable_camerarotate")==0)
				TMatchControl.disableCamerarotate = value.compareTo("1")==0;
			else
			if (key.compareTo("disable_camerazoom")==0)
				TMatchControl.disableCamerazoom = value.compareTo("1")==0;
		}
	}
	public static int setUpScreen()
	{
		// The screen is created lazily on first display and reused afterwards.
		if (screen==null)
			createScreen();
		GShell.setActive(shell,id,false,true);
		return 0;
	}
	public static void showMessageAssIntro()
	{
		Messages.instantMessage(GameState.assistant,Messages.getFormattedMessageString("CFTUE_ASSINTRODUCTION",new String[]{"$name",GameState.assistant.getName(false,false),"$clubname",TextLTR.ltr(GameState.player.myclub.name),"$num",Various.getStringCash(GameState.player.bank,true,0)}),null,"ftue.increaseStep",(int)1,null,(int)0);
	}
	public static void showMessageNSM()
	{
		Messages.instantMessage(GameState.player.getCharacterByType((int)3),ClassMessage.parseNews("MSGINSTANT_REPORTER_NEWSTARMANAGER",GameState.player.myclub,null,(int)0,(int)0,null),null,Empty.emptyString,(int)3,null,(int)0);
	}
	public static void startTrackingChanceFails(int ftueStep)
	{
		// Starting again replaces the map, which discards counts not yet sent. The start step is
		// seeded with 0.
		TScreenFtue.trackChanceFailCounts = new IntMap14().init();
		TScreenFtue.trackChanceFailCounts.set(ftueStep, 0);
		trackChanceFailStart = ftueStep;
	}
	public static void stopTrackingChanceFails(int ftueStep)
	{
		IntMap14 counts = TScreenFtue.trackChanceFailCounts;
		// Nothing is sent if tracking never started. After sending, the map is dropped and the
		// start step is set to -1.
		if (counts==null || counts.root==null)
			return;
		AnalyticsHelper.getInstance().sendFtueChanceFailCounts(ftueStep, TScreenFtue.trackChanceFailCounts, trackChanceFailStart);
		TScreenFtue.trackChanceFailCounts = null;
		trackChanceFailStart = -1;
	}
}
