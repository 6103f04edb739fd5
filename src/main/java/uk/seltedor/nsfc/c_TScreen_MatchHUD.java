/*
 * Drives the in-match HUD: showing and hiding it, routing its button messages, and running the
 * replay, retry and screen-recording flows. HitGadget is the entry point for UI messages and
 * dispatches them to handlers that call c_MatchEngine and c_UIScreen_MatchHUD. Retries draw on two
 * counters in c_TMatch, with slot1 spent before slot0. The RetryClicked tweak is set by
 * TryRetryStart and cleared by Show, and it blocks repeat retries and Continue in between. Update
 * refreshes the replay and recording tweaks only while match state is 11, the same state Show
 * reports as replay.
 */
package uk.seltedor.nsfc;

class c_TScreen_MatchHUD{

	/**
	 * Set by Show; decides whether exiting a replay hides the HUD and leaves through ManagerScreen
	 * or just ends the engine replay.
	 */
	static boolean m_externalReplay;
	/**
	 * HitGadget ignores any message not starting with this prefix; the m_s_ strings below are the
	 * exact messages it dispatches on.
	 */
	static String m_s_matchhud;
	static String m_s_btn_Replay;

	static String m_s_btn_TryRetryStart;
	static String m_s_btn_DoRetry;
	static String m_s_btn_Continue;
	static String m_s_btn_ShareReplay;
	static String m_s_btn_StartRecording;
	static String m_s_btn_StopRecording;
	static String m_s_playReplay;
	static String m_s_saveReplay;
	
	static String m_s_exitReplay;
	static String m_s_scrubReplay;
	static String m_s_resumeReplay;
	static String m_s_pauseReplay;
	static String m_s_slowmo;	
	static String m_s_setLerpToFrame;
	static String m_s_scrollFrameByAmountSnap;
	static String m_s_scrollFrameByAmountLerp;

	static String m_s_setSnapToFrame;

	static String m_s_autoPan;

	/**
	 * Holds the Millisecs value when a bounded recording began; progress is measured from it.
	 */
	static int m_startRecordingTime;

	/**
	 * Checks only the counters, not InfiniteRetries, which only ConsumeRetry looks at.
	 */
	public static boolean m_HasRetriesLeft(){
		if(c_TMatch.m_retries_remainingSlot1>0){
			return true;
		}else if(c_TMatch.m_retries_remainingSlot0>0){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * The retry button and the Retries context hint appear only when the engine reports retry as
	 * enabled; the method always returns 0.
	 */
	public static int m_ShowReplayOffer(boolean t_showContinue){
		c_UIScreen_MatchHUD.m_SetReplayOfferEnabled(true,t_showContinue);
		int retryenabled=0;
		if(c_MatchEngine.m_IsRetryEnabled()){
			retryenabled=1;
		}
		c_UIScreen_MatchHUD.m_SetRetryEnabled(retryenabled);
		if(retryenabled!=0){
			c_FTUE.m_Get().p_SetContextHint("Retries",1,true);
			
		}

		return 0;
	}
	/**
	 * Resets the HUD to a base state first: replay offer, retry, replay controls and player card
	 * off, goal distance empty, card drag-and-drop off.
	 */
	public static int m_Show(boolean t_externReplay){

		c_GShell.m_SetActive("MatchHud","matchhud",false,true);

		// Without a fixture, the replay flag and match time are left as they were.
		if(c_TMatch.m_fixture!=null){
			c_UIScreen_MatchHUD.m_SetReplay(c_TMatch.m_matchstate==11);
			c_UIScreen_MatchHUD.m_SetTime(c_TMatch.m_matchmin);
		}
		c_UIScreen_MatchHUD.m_SetReplayOfferEnabled(false,false);
		c_UIScreen_MatchHUD.m_SetRetryEnabled(0);		
		c_UIScreen_MatchHUD.m_ShowReplayControlsEnabled(false);
		c_UIScreen_MatchHUD.m_SetShowPlayerEnabled(false);

		c_UIScreen_MatchHUD.m_SetExternalReplay(t_externReplay);

		c_UIScreen_MatchHUD.m_SetGoalDistance(bb_empty.g_emptyString);

		c_CardEngine.m_Get().p_DisableDragAndDrop("matchhud");


		// Controller controls are hidden during training, in the first match while FTUE is on, and
		// for any external replay.
		boolean showcontrollercontrols=true;

		if(c_FTUE.m_Get().p_IsTrainingEnabled()){
			showcontrollercontrols=false;

		}else if(c_FTUE.m_Get().p_IsEnabled()==true && bb_gamestate.g_player.p_GetMatchesPlayed(1)==0){
				showcontrollercontrols=false;
		}

		if(t_externReplay==true){
			showcontrollercontrols=false;

		}
		if(showcontrollercontrols==false){
			c_UIScreen_MatchHUD.m_ShowControllerControlsEnabled(false);
		}else{
			c_UIScreen_MatchHUD.m_ShowControllerControlsEnabled(true);
		}

		// Clearing RetryClicked lets TryRetryStart and Continue act again on this showing of the
		// HUD.
		bb_generated.g_tMatchHUD_RetryClicked.m_value=0.0f;
		bb_generated.g_tMatchHUD_RetriesRemainingSlot0Used.m_value=0.0f;
		bb_generated.g_tMatchHUD_RetriesRemainingSlot1Used.m_value=0.0f;

		m_externalReplay=t_externReplay;	
		if(t_externReplay==true){

			// External replays open straight into replay controls, after the base reset above
			// turned them off.
			c_UIScreen_MatchHUD.m_ShowReplayControlsEnabled(true);
			c_UIScreen_MatchHUD.m_SetReplay(c_TMatch.m_matchstate==11);
		}
		
		return 0;
	}
	public static void m_OnButtonSlowMo(){
		c_MatchEngine.m_SetReplayPaused(true);
		// Pausing first means the replay advances only by this 0.25 step instead of playing on.
		c_MatchEngine.m_IncreaseReplayFrame(0.25f);
	}
	public static int m_ShowPlayer(c_Person_Player t_p,String t_shirtcol){
		// With no player, no card is shown and the method returns 0.
		if(t_p==null){
			return 0;
		}
		
		c_GameCards.get().setPlayer("HUDPlayer",t_p,"MatchHud",false,t_shirtcol);
		c_UIScreen_MatchHUD.m_SetShowPlayerEnabled(true);

		return 0;
	}
	public static int m_Hide(){
		c_GShell.m_ClearShell("MatchHud");

		return 0;
	}
	public static void m_UpdateRecordingTweaks(){

		// The finished event is consumed so it is handled once; IsRecordingScreen is then
		// rewritten from ScreenCapture's real state at the end of every call anyway.
		if(EventListener.GetInstance().WasEventTriggered("FinishedScreenCapture")){
			c_TweakValueFloat.m_Set("MatchHUD","IsRecordingScreen",0.0f);
			EventListener.GetInstance().ConsumeEvent("FinishedScreenCapture");
		}
		
		if(bb_generated.g_tMatchHUD_IsRecordingScreen.p_Output()==1.0f){
			// Progress is the milliseconds since the start, clamped to the bounded time; a start
			// 3000 ms ago with a 10000 limit gives 3000.
			c_TweakValueFloat.m_Set("MatchHUD","RecordingProgress",bb_math2.g_Clamp(bb_app.g_Millisecs()-m_startRecordingTime,0,(int)bb_generated.g_tMatchHUD_RecordReplayBoundedTime.p_Output()));
		}
		
		if(ScreenCapture.GetInstance().IsRecording()){
			c_TweakValueFloat.m_Set("MatchHUD","IsRecordingScreen",1.0f);
		}else{
			c_TweakValueFloat.m_Set("MatchHUD","IsRecordingScreen",0.0f);
		}


	}
	public static int m_Update(){
		
		if(c_TMatch.m_matchstate==11){
			c_UIScreen_MatchHUD.m_UpdateReplayTweaks((int)c_MatchEngine.m_GetReplayFrame());
			m_UpdateRecordingTweaks();
		}

		return 0;
	}	
	public static int m_OnButtonExitReplay(){
		if(m_externalReplay==true){
			c_TScreen_MatchHUD.m_Hide();
			ManagerScreen.exitExternalReplay();
		}else{
			c_MatchEngine.m_EndReplay();
		}
		return 0;
	}
	public static int m_HideReplayOffer(boolean t_retryenabled){
		c_UIScreen_MatchHUD.m_SetReplayOfferEnabled(false,false);
		c_UIScreen_MatchHUD.m_SetRetryEnabled(t_retryenabled?1:0);
		return 0;
	}

	public static int m_OnButtonReplay(){
		// The offer is hidden, but the retry button stays if retry is allowed; controller controls
		// give way to replay controls, and the timeline runs from 0 to the replay length.
		m_HideReplayOffer(c_MatchEngine.m_IsRetryEnabled());
		c_UIScreen_MatchHUD.m_ShowReplayControlsEnabled(true);

		c_UIScreen_MatchHUD.m_ShowControllerControlsEnabled(false);
		c_MatchEngine.m_StartReplay();

		c_UIScreen_MatchHUD.m_SetReplayStartTime(0);
		c_UIScreen_MatchHUD.m_SetReplayCurrentTime(0);
		c_UIScreen_MatchHUD.m_SetReplayEndTime(c_MatchEngine.m_GetReplayLength());
		c_UIScreen_MatchHUD.m_SetReplayTotalTime(c_MatchEngine.m_GetReplayLength());

		return 0;
	}
	public static void m_ConsumeRetry(){

		// With infinite retries, no counter or HUD value changes.
		if(bb_generated.g_tMatch_InfiniteRetries.m_value!=0.0f){
			return ;
		}
		// Slot1 is spent before slot0, and each updates its HUD count and Used flag; when retries
		// type is 2, the player's slot1RetryManyInMatch also drops by one.
		if(c_TMatch.m_retries_remainingSlot1>0){
			c_TMatch.m_retries_remainingSlot1-=1;
			bb_generated.g_tMatchHUD_RetriesRemainingSlot1.m_value=(float)c_TMatch.m_retries_remainingSlot1;
			bb_generated.g_tMatchHUD_RetriesRemainingSlot1Used.m_value=1.0f;
			if(bb_generated.g_tMatch_RetriesType.m_value==2.0f){
				bb_gamestate.g_player.m_slot1RetryManyInMatch-=1;
			}

		}else if(c_TMatch.m_retries_remainingSlot0>0){
			c_TMatch.m_retries_remainingSlot0-=1;
			bb_generated.g_tMatchHUD_RetriesRemainingSlot0.m_value=(float)c_TMatch.m_retries_remainingSlot0;
			bb_generated.g_tMatchHUD_RetriesRemainingSlot0Used.m_value=1.0f;
		}else{
			bb_std_lang.print("Warning! Consumed retry when none were available!");
		}
	}
	public static boolean m_OnButtonTryRetryStart(){
		if(bb_generated.g_tMatchHUD_RetryClicked.m_value!=0.0f){//they can't retry if they're already processing it
			return false;
		}
		// A successful start sets RetryClicked, so later presses and Continue are ignored until
		// Show clears it; with none left, a negative sound plays and false is returned.
		if(m_HasRetriesLeft()){
			m_ConsumeRetry();
			bb_generated.g_tMatchHUD_RetryClicked.m_value=1.0f;
			return true;
		}else{
			bb_data_sounds.g_PostSound(c_AudioData_General.m_NEGATIVE);
			return false;
		}

	}
	public static int m_OnButtonDoRetry(){

		c_TScreen_Match.m_ClearQueuedMatchCommentary();
		// When retrying from a replay, the replay zoom is saved and the match zoom and cached
		// pitch rotation are restored.
		if(c_TMatch.m_matchstate==11){
			c_MatchEngine.m_replayzoom=c_MatchEngine.m_zoom;
			c_MatchEngine.m_zoom=c_MatchEngine.m_matchzoom;
			bb_generated.g_tPitch_CameraXRotation.m_value=bb_generated.g_tPitch_CameraXRotationCache.m_value;
		}
		// The last incident is recreated with the random seed, match state and forced corner and
		// free-kick flags saved for it, so these must be restored before CreateIncident.
		bb_random.g_Seed=c_MatchEngine.m_lastIncidentSeed;
		c_TMatch.m_matchstate=c_MatchEngine.m_prevMatchState;
		c_MatchEngine.m_forcecorner=c_MatchEngine.m_lastForcecorner;
		c_MatchEngine.m_forcefreekick=c_MatchEngine.m_lastForcefreekick;
		c_MatchEngine.m_CreateIncident(c_TMatch.m_actiontype,c_MatchEngine.m_lastSelectPlayer,false);
		
		return 0;
	}
	public static int m_OnButtonContinue(){
		if(bb_generated.g_tMatchHUD_RetryClicked.m_value!=0.0f){//they can't continue if they're already processing it
			return 0;
		}
		bb_class_matchenginesoccer.g_activeball.m_alph=-1;
		c_MatchEngine.m_UnFreezeGameplay(1.0f);
		return 0;
	}
	public static void m_StartStopRecording(boolean t_toggle){
		// RecordReplayUnbound 1 records with no limit; 0 records up to RecordReplayBoundedTime and
		// stamps the start time; other values, or a recording already running, do nothing.
		if(t_toggle){
			if(c_TweakValueFloat.m_Get("MatchHUD","RecordReplayUnbound").p_Output()==1.0f){
				if(ScreenCapture.GetInstance().IsRecording()==false){
					ScreenCapture.GetInstance().RecordScreen("replay");
				}
			}else if(c_TweakValueFloat.m_Get("MatchHUD","RecordReplayUnbound").p_Output()==0.0f){
				if(ScreenCapture.GetInstance().IsRecording()==false){
					ScreenCapture.GetInstance().RecordScreen("replay",(int)c_TweakValueFloat.m_Get("MatchHUD","RecordReplayBoundedTime").p_Output());
					m_startRecordingTime=bb_app.g_Millisecs();	
				}
			}
		}else{
			// Stopping applies only in unbounded mode, and a successful stop credits the
			// ShareAReplay achievement; a bounded recording is not stopped here.
			if(c_TweakValueFloat.m_Get("MatchHUD","RecordReplayUnbound").p_Output()==1.0f){
				if(ScreenCapture.GetInstance().IsRecording()){	
					ScreenCapture.GetInstance().StopRecording();
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ShareAReplay",1.0f,false);
				}
			}
		}
	}
	public static void m_OnButtonShareReplay(){
		// The success and failure messages are set before recording starts; Share and
		// StartRecording differ only in what they log.
		ScreenCapture.GetInstance().Setup(bb_class_locale.g_LText("Recording_Success",false,bb_class_locale.g_LLCODE_NONE),bb_class_locale.g_LText("Recoridng_Failed",false,bb_class_locale.g_LLCODE_NONE));

		m_StartStopRecording(true);
		bb_std_lang.print("MatchHUD: OnButtonShareReplay(): Called Record");
	}
	public static void m_OnButtonStartRecording(){
		ScreenCapture.GetInstance().Setup(bb_class_locale.g_LText("Recording_Success",false,bb_class_locale.g_LLCODE_NONE),bb_class_locale.g_LText("Recoridng_Failed",false,bb_class_locale.g_LLCODE_NONE));

		m_StartStopRecording(true);
		bb_std_lang.print("Is Recording Value = "+String.valueOf(c_TweakValueFloat.m_Get("MatchHUD","IsRecordingScreen").p_Output()));
		bb_std_lang.print("MatchHUD: OnButtonStartRecording(): Called Start Record unbounded");
	}
	public static void m_OnButtonStopRecording(){
		m_StartStopRecording(false);
		bb_std_lang.print("Is Recording Value = "+String.valueOf(c_TweakValueFloat.m_Get("MatchHUD","IsRecordingScreen").p_Output()));
		bb_std_lang.print("MatchHUD: OnButtonStopRecording(): Called Stop Recording");
	}
	public static void m_OnButtonSaveReplay(){
		// The replay is paused before the replay viewer screen is set up.
		c_MatchEngine.m_SetReplayPaused(true);
		MatchReplayViewer.setUpScreen();	
	}
	public static void m_OnScrub(){
		c_UIScreen_MatchHUD.m_GoToFrameUnderTouch();
	}
	public static int m_HitGadget(String t_msg,String t_params){
		// Matching is exact via compareTo; unmatched messages do nothing, and the method always
		// returns 0.
		if(t_msg.startsWith(m_s_matchhud)==false){
			return 0;
		}

		if(t_msg.compareTo(m_s_btn_Replay)==0){
			m_OnButtonReplay();
		}else if(t_msg.compareTo(m_s_btn_TryRetryStart)==0){			
			m_OnButtonTryRetryStart();
		}else if(t_msg.compareTo(m_s_btn_DoRetry)==0){
			m_OnButtonDoRetry();
		}else if(t_msg.compareTo(m_s_btn_Continue)==0){
			m_OnButtonContinue();
		}else if(t_msg.compareTo(m_s_btn_ShareReplay)==0){
			m_OnButtonShareReplay();
		}else if(t_msg.compareTo(m_s_btn_StartRecording)==0){
			m_OnButtonStartRecording();
		}else if(t_msg.compareTo(m_s_btn_StopRecording)==0){
			m_OnButtonStopRecording();			
		}else if(t_msg.compareTo(m_s_playReplay)==0){
			c_MatchEngine.m_IncreaseReplayFrame(0.0f);
		}else if(t_msg.compareTo(m_s_saveReplay)==0){			
			m_OnButtonSaveReplay();
		}else if(t_msg.compareTo(m_s_exitReplay)==0){
			m_OnButtonExitReplay();
		}else if(t_msg.compareTo(m_s_scrubReplay)==0){
			m_OnScrub();
		}else if(t_msg.compareTo(m_s_setSnapToFrame)==0){
			c_UIScreen_MatchHUD.m_SetSnapToFrame(true);
		}else if(t_msg.compareTo(m_s_resumeReplay)==0){
			c_MatchEngine.m_SetReplayPaused(false);
		}else if(t_msg.compareTo(m_s_pauseReplay)==0){
			c_MatchEngine.m_SetReplayPaused(true);
		}else if(t_msg.compareTo(m_s_setLerpToFrame)==0){
			c_UIScreen_MatchHUD.m_SetSnapToFrame(false);
		}else if(t_msg.compareTo(m_s_slowmo)==0){
			m_OnButtonSlowMo();
		}else if(t_msg.compareTo(m_s_autoPan)==0){
			c_TMatchTouch.m_ResetPitchOffset();
		}else if(t_msg.compareTo(m_s_scrollFrameByAmountSnap)==0){
			// The scroll amount comes from t_params through TryStrToInt; the snap variant passes
			// true and the lerp variant false.
			c_UIScreen_MatchHUD.m_ScrollFrameByAmount(bb_numberparser.g_TryStrToInt(t_params),true);
		}else if(t_msg.compareTo(m_s_scrollFrameByAmountLerp)==0){
			c_UIScreen_MatchHUD.m_ScrollFrameByAmount(bb_numberparser.g_TryStrToInt(t_params),false);			
		}

		return 0;
	}

}
