/*
 * Turns gamepad input into per-frame button and direction state, and moves a highlight between
 * on-screen gels that register themselves as selection candidates. On each frame, updateInput
 * samples both pads' axes and buttons. It derives edge-triggered hits and auto-repeating direction
 * pulses, switches controller mode on or off against the touch state, and then sends queued posts.
 * Gels register candidates through addNextSelected into a reusable pool. onPumpHit then settles
 * the selection from forced-view requests, the 32/64 flags on gels, group chains and stick
 * direction, advances the repeat timers and resets the per-frame state. All state is static, and
 * init must run first because several methods dereference the tweak values it fetches.
 */
package uk.seltedor.nsfc;

class ControllerUI{
	/**
	 * Per-button action records, indexed by the 0..20 layout of stringToIndex. Each pump,
	 * onPumpHit moves hit records into down records and clears a pressed record once its button is
	 * no longer down.
	 */
	static ControllerUIButtonAction[] buttonHitData = new ControllerUIButtonAction[21];
	static ControllerUIButtonAction[] buttonDownData = new ControllerUIButtonAction[21];
	static ControllerUIButtonAction[] buttonPressedData = new ControllerUIButtonAction[21];
	
	/**
	 * Block records suppress a button for one pump: while one exists, onPumpHit empties that
	 * slot's other three records, and blocks on 15..18 feed ControllerScrollList's axis flags
	 * before every block is cleared.
	 */
	static ControllerUIButtonAction[] buttonBlockData = new ControllerUIButtonAction[21];
	
	/**
	 * Button indices of confirm (A) and cancel (B), as stringToIndex gives for those buttons.
	 */
	static int m_BTN_OK = 0;
	static int m_BTN_CAN = 1;
	
	/**
	 * Gel currently highlighted, or null; set through setSelectedGel and nulled by onPumpHit when
	 * no flagged candidate wins.
	 */
	static c_Gel selectedGel = null;
	/**
	 * Post names queued during onPumpHit, sent by the next updateInput and dropped whenever
	 * controller mode is switched.
	 */
	static PostStack postQueue = new PostStack();
	/**
	 * Pooled candidate records; only the first nextSelectedPoolLength entries are live this frame,
	 * the rest are spares kept for reuse.
	 */
	static ControllerUINextSelectedStack nextSelectedPool = new ControllerUINextSelectedStack();
	/**
	 * Count of pool entries handed out since the last pump; onPumpHit resets it to zero.
	 */
	static int nextSelectedPoolLength;
	
	static int nextSelectedPoolPastSizes[] = new int[5];
	static boolean nextSelectedPoolDecrease;
	
	/**
	 * Position passed along with the selected gel, used to rebuild its screen rect when
	 * navigating.
	 */
	static float selectedGelX,selectedGelY;
	
	/**
	 * Shell of the last selection, matched against the next frames' candidates to see whether that
	 * shell still has any.
	 */
	static String selectedGelShell;
	
	/**
	 * currentSelectedGroup is only cleared at the end of each pump here; lastSelectedGelGroup
	 * holds the selected gel's group chain, whose top is compared with candidates' group roots.
	 */
	static c_Stack13 currentSelectedGroup = new c_Stack13();
	static c_Stack13 lastSelectedGelGroup = new c_Stack13();
	
	/**
	 * Optional request to pick a candidate visible inside this gel's screen rect; reset to no gel
	 * after every pump, so it must be set again each frame.
	 */
	static ControllerUIGelInfo nextSelectedForcedView = new ControllerUIGelInfo();
	/**
	 * When true, already flagged candidates are tried first for the forced view; reset to true
	 * each pump.
	 */
	static boolean nextSelectedForcedViewCheckSelected;
	
	/**
	 * Auto-repeat timers per pad: 0 means idle, and values above 0 count up by frame delta in
	 * onPumpHit until they reach the current delay.
	 */
	static float joyXTimerDelay[] = new float[2];
	static float joyXTimer[] = new float[2];
	static float joyYTimerDelay[] = new float[2];
	static float joyYTimer[] = new float[2];
	
	/**
	 * Axis values from the previous updateInput, compared with the current ones to catch the frame
	 * a stick crosses 0.8.
	 */
	static float oldJoyZRawState[] = new float[2];
	static float oldJoyXRawState[] = new float[2];
	static float oldJoyYRawState[] = new float[2];
	
	static float joyZRawState[] = new float[2];
	static float joyXRawState[] = new float[2];
	static float joyYRawState[] = new float[2];
	
	/**
	 * One-frame direction pulses per pad, -1, 0 or 1, written by updateJoyState.
	 */
	static int joyXDelayedState[] = new int[2];
	static int joyYDelayedState[] = new int[2];
	
	/**
	 * 1 or 0 for the slots updateInput derives itself; the other slots hold what JoyHit and
	 * JoyDown return.
	 */
	static int buttonHitState[] = new int[21];
	static int buttonDownState[] = new int[21];
	
	/**
	 * Both disable flags last only until the end of the next pump, which sets them false again.
	 */
	static boolean disableSelectable;
	
	static boolean disableHighlight;
	
	/**
	 * Tweak values fetched in init; null until then.
	 */
	static c_TweakValueFloat twkEnabled;
	
	/**
	 * A value of 1 means touch is active, and updateInput then turns controller mode off.
	 */
	static c_TweakValueFloat twkTouchState;
	static c_TweakValueFloat twkJoyInitialDelay;
	static c_TweakValueFloat twkJoySubsequentDelayMod;
	static c_TweakValueFloat twkJoyMinDelay;
	
	static String buttonNameA;
	static String buttonNameB;
	static String buttonNameX;
	static String buttonNameY;
	static String buttonNameLB;
	static String buttonNameRB;
	static String buttonNameBack;
	static String buttonNameStart;
	static String buttonNameDown;
	static String buttonNameUp;
	static String buttonNameLeft;
	static String buttonNameRight;
	static String buttonNameLSB;
	static String buttonNameRSB;
	static String buttonNameLT;
	static String buttonNameRT;
	static String buttonNameMenu;
	static String buttonNameDown0;
	static String buttonNameUp0;
	static String buttonNameLeft0;
	static String buttonNameRight0;
	static String buttonNameDown1;
	static String buttonNameUp1;
	static String buttonNameLeft1;
	static String buttonNameRight1;
	
	static int buttonOk;
	static int buttonCancel;
	
	/**
	 * Always answers false; the live on/off state is twkEnabled's value, set by tryEnable and
	 * tryDisable.
	 */
	public static boolean enabled(){
		return false;
	}
	
	/**
	 * Turns controller mode on and drops queued posts so none queued before the switch are sent;
	 * needs twkEnabled from init. Always returns true.
	 */
	public static boolean tryEnable(){
		twkEnabled.m_value = 1.0f;
		postQueue.clear();
		return true;
	}
	
	/**
	 * Turns controller mode off with the same queue clearing; always returns true.
	 */
	public static boolean tryDisable(){
		twkEnabled.m_value = 0.0f;
		postQueue.clear();
		return true;
	}
	
	/**
	 * Must run before updateInput, onPumpHit, clearInput, tryEnable and tryDisable, which read the
	 * tweak fields fetched here.
	 */
	public static void init() {
		ControllerUI.twkEnabled = c_TweakValueFloat.m_Get("ControllerInput", "Enabled");
		ControllerUI.twkTouchState = c_TweakValueFloat.m_Get("ControllerInput", "TouchState");
		ControllerUI.twkJoyInitialDelay = c_TweakValueFloat.m_Get("ControllerInput", "JoyInitialDelay");
		ControllerUI.twkJoySubsequentDelayMod = c_TweakValueFloat.m_Get("ControllerInput", "JoySubsequentDelayMod");
		ControllerUI.twkJoyMinDelay = c_TweakValueFloat.m_Get("ControllerInput", "JoyMinimumDelay");
		// Both pads start at the initial repeat delay, the same value clearInput and a released
		// stick restore.
		for(int i=0; i <= 1; i++) {
			ControllerUI.joyXTimerDelay[i] = ControllerUI.twkJoyInitialDelay.p_Output();
			ControllerUI.joyYTimerDelay[i] = ControllerUI.twkJoyInitialDelay.p_Output();
		}
		for(int i=0; i < 21; i++) {
			ControllerUI.buttonHitData[i] = new ControllerUIButtonAction().init();
			ControllerUI.buttonDownData[i] = new ControllerUIButtonAction().init();
			ControllerUI.buttonPressedData[i] = new ControllerUIButtonAction().init();
			ControllerUI.buttonBlockData[i] = new ControllerUIButtonAction().init();
		}
		
		// Pre-builds 100 candidate records so a frame can register candidates without allocating;
		// addNextSelected grows the pool beyond this when needed.
		for(int i=0; i < 100; i++) {
			ControllerUI.nextSelectedPool.push(new ControllerUINextSelected().init());
		}
		ControllerUI.nextSelectedPoolLength = 0;
		for(int i=0; i < 5; i++) {
			ControllerUI.nextSelectedPoolPastSizes[i] = 0;
		}
		ControllerUI.nextSelectedPoolDecrease = false;

		ControllerUI.disableHighlight = false;
		ControllerUIScreenRect.alloc();
		// enabled() returns false, so this always takes the tryDisable branch.
		if(enabled()) {
			tryEnable();
		}else{
			tryDisable();
		}
	}
	
	/**
	 * True only for the selected gel while selection is enabled; showHighlight checks the
	 * highlight flag instead.
	 */
	public static boolean isSelectedGel(c_Gel gel){
		return !ControllerUI.disableSelectable && ControllerUI.selectedGel == gel;
	}
	
	/**
	 * Maps a button name to its slot in the 21-entry arrays: 0..7 face, shoulder, back and start,
	 * 8..11 left, up, right, down, 12 and 13 stick buttons, 14 menu, 15..18 the second direction
	 * set, 19 and 20 LT and RT. Checks run in order and the first equal name wins.
	 */
	public static int stringToIndex( String buttonName ){
		if( buttonName.compareTo(buttonNameA) == 0 ){
			return 0;
		}else if( buttonName.compareTo(buttonNameB) == 0 ){
			return 1;
		}else if( buttonName.compareTo(buttonNameX) == 0 ){
			return 2;
		}else if( buttonName.compareTo(buttonNameY) == 0 ){
			return 3;
		}else if( buttonName.compareTo(buttonNameLB) == 0 ){
			return 4;
		}else if( buttonName.compareTo(buttonNameRB) == 0 ){
			return 5;
		}else if( buttonName.compareTo(buttonNameBack) == 0 ){
			return 6;
		}else if( buttonName.compareTo(buttonNameStart) == 0 ){
			return 7;
		}else if( buttonName.compareTo(buttonNameLeft) == 0 || buttonName.compareTo(buttonNameLeft0) == 0 ){
			return 8;
		}else if( buttonName.compareTo(buttonNameUp) == 0 || buttonName.compareTo(buttonNameUp0) == 0 ){
			return 9;
		}else if( buttonName.compareTo(buttonNameRight) == 0 || buttonName.compareTo(buttonNameRight0) == 0 ){
			return 10;
		}else if( buttonName.compareTo(buttonNameDown) == 0 || buttonName.compareTo(buttonNameDown0) == 0 ){
			return 11;
		}else if( buttonName.compareTo(buttonNameLeft1) == 0 ){
			return 15;
		}else if( buttonName.compareTo(buttonNameUp1) == 0 ){
			return 16;
		}else if( buttonName.compareTo(buttonNameRight1) == 0 ){
			return 17;
		}else if( buttonName.compareTo(buttonNameDown1) == 0 ){
			return 18;
		}else if( buttonName.compareTo(buttonNameLSB) == 0 ){
			return 12;
		}else if( buttonName.compareTo(buttonNameRSB) == 0 ){
			return 13;
		}else if( buttonName.compareTo(buttonNameMenu) == 0 ){
			return 14;
		}else if( buttonName.compareTo(buttonNameLT) == 0 ){
			return 19;
		}else if( buttonName.compareTo(buttonNameRT) == 0 ){
			return 20;
		}
		// Unknown names give -1, which callers must check, since isButtonDown and wasButtonHit
		// index the arrays without bounds checks.
		return -1;
	}
	
	/**
	 * Reads the value stored by the last updateInput; for slots 8..11 that is the repeat pulse
	 * rather than the raw hold.
	 */
	public static boolean isButtonDown( int buttonIndex ){
		return ControllerUI.buttonDownState[buttonIndex] == 1;
	}
	
	public static boolean wasButtonHit( int buttonIndex ){
		return ControllerUI.buttonHitState[buttonIndex] == 1;
	}

	
	/**
	 * Same test as isSelectedGel but gated by disableHighlight, so a gel can stay selected while
	 * its highlight is hidden.
	 */
	public static boolean showHighlight( c_Gel gel ){
		return !ControllerUI.disableHighlight && ControllerUI.selectedGel == gel;
	}

	// Flag 32 marks a gel as selected, flag 64 marks it as a selectable group
	public static void removeSelectedFlag( c_Gel gel ){
		gel.p_ClearFlags( 32 );
	}
	
	public static void disableSelectable(){
		ControllerUI.disableSelectable = true;
	}
	
	public static void addGroupFlag( c_Gel gel ){
		gel.p_SetFlags( 64 );
	}

	
	public static void removeGroupFlag( c_Gel gel ){
		gel.p_ClearFlags( 64 );
	}

	/**
	 * Empties the four action records of every button but leaves hit/down state, stick state and
	 * timers alone, unlike clearInput.
	 */
	public static void onScreenChanged( String newScreenName ){
		for( int loop=0; loop < 21; loop++ ){
			ControllerUI.buttonHitData[loop].clear();
			ControllerUI.buttonDownData[loop].clear();
			ControllerUI.buttonPressedData[loop].clear();
			ControllerUI.buttonBlockData[loop].clear();
		}
	}
	
	public static boolean containsGroupFlag( c_Gel gel ){
		// Hex forms of 64 and 32; any set bit of that value counts.
		return (gel.p_GetFlags() & 0x40) != 0;
	}

	
	public static boolean containsSelectedFlag( c_Gel gel ){
		return (gel.p_GetFlags() & 0x20) != 0;
	}
	
	public static void onScreenPopped( String oldScreenName ){
		
	}
	
	/**
	 * Resets all button records and states and restarts both pads' repeat timers.
	 */
	public static void clearInput(){
		for(int i=0; i < 21; i++) {
			ControllerUI.buttonHitData[i].clear();
			ControllerUI.buttonDownData[i].clear();
			ControllerUI.buttonPressedData[i].clear();
			ControllerUI.buttonBlockData[i].clear();
			ControllerUI.buttonHitState[i] = 0;
			ControllerUI.buttonDownState[i] = 0;
		}
		for(int i=0; i <= 1; i++) {
			ControllerUI.joyXRawState[i] = bb_input.g_JoyX(i,0);
			ControllerUI.joyYRawState[i] = bb_input.g_JoyY(i,0);
			ControllerUI.joyZRawState[i] = bb_input.g_JoyZ(i,0);
			// Seeding old values with the current ones means a stick already past 0.8 gives no hit
			// on the next updateInput; a hit needs a fresh crossing.
			ControllerUI.oldJoyXRawState[i] = ControllerUI.joyXRawState[i];
			ControllerUI.oldJoyYRawState[i] = ControllerUI.joyYRawState[i];
			ControllerUI.oldJoyZRawState[i] = ControllerUI.joyZRawState[i];
			ControllerUI.joyXDelayedState[i] = 0;
			ControllerUI.joyYDelayedState[i] = 0;
			ControllerUI.joyXTimer[i] = 0.0f;
			ControllerUI.joyYTimer[i] = 0.0f;
			ControllerUI.joyXTimerDelay[i] = ControllerUI.twkJoyInitialDelay.p_Output();
			ControllerUI.joyYTimerDelay[i] = ControllerUI.twkJoyInitialDelay.p_Output();
		}
	}
	
	/**
	 * Turns one axis plus optional increase/decrease buttons into a repeat pulse in
	 * joyState[player]; a negative button index means no button. A pulse fires only while the
	 * timer is at or below 1, which then sets it to 1. onPumpHit pushes the timer above 1 and back
	 * to 0 once the delay passes, so a held direction fires once, waits, then fires again at
	 * shrinking intervals.
	 */
	public static void updateJoyState( int player, float joyRaw, int joyState[], float joyTimer[], float joyTimerDelay[], int buttonInc, int buttonDec ){
		// Below 0.8 in magnitude with neither button held counts as released: timer, delay and
		// pulse all reset.
		if( !(bb_math2.g_Abs2(joyRaw) >= 0.8f) && ( buttonInc < 0 || bb_input.g_JoyDown(buttonInc,0) == 0 ) && ( buttonDec < 0 || bb_input.g_JoyDown(buttonDec,0) == 0 ) ){
			joyTimer[player] = 0.0f;
			joyTimerDelay[player] = ControllerUI.twkJoyInitialDelay.p_Output();
			joyState[player] = 0;
		}else if( joyTimer[player] <= 1.0f ){
			joyTimer[player] = 1.0f;
			// Increase wins when both directions are active, e.g. the stick at -0.9 while the
			// increase button is held gives 1.
			if( joyRaw >= 0.8f || ( buttonInc >= 0 && bb_input.g_JoyDown(buttonInc,0) != 0 ) ){
				joyState[player] = 1;
			}else if(  joyRaw <= -0.8f || ( buttonDec >= 0 && bb_input.g_JoyDown(buttonDec,0) != 0 ) ){
				joyState[player] = -1;
			}
		}else{
			joyState[player] = 0;
		}
	}
	
	/**
	 * Samples both pads, refreshes the repeat pulses and the 21 button states, switches controller
	 * mode against the touch state and sends queued posts.
	 */
	public static void updateInput(){
		int player = 0;
		for(int j =0 ; j < 2; ++j) {
			joyXRawState[j] = ( bb_input.g_JoyX(j,0) );
			joyYRawState[j] = ( bb_input.g_JoyY(j,0) );
			joyZRawState[j] = ( bb_input.g_JoyZ(j,0) );
		}
		// Player 0's X uses right (10) as increase and left (8) as decrease, and its Y uses up (9)
		// and down (11), so the d-pad repeats the same way as the stick.
		updateJoyState( player, ControllerUI.joyXRawState[player], ControllerUI.joyXDelayedState, ControllerUI.joyXTimer, ControllerUI.joyXTimerDelay, 10, 8 );
		updateJoyState( player, ControllerUI.joyYRawState[player], ControllerUI.joyYDelayedState, ControllerUI.joyYTimer, ControllerUI.joyYTimerDelay, 9, 11 );
		player++;
		updateJoyState( player, ControllerUI.joyXRawState[player], ControllerUI.joyXDelayedState, ControllerUI.joyXTimer, ControllerUI.joyXTimerDelay, -1, -1 );
		// Player 1 has no buttons, and its Y is negated first, so its pulse sign is the opposite
		// of player 0's for the same raw direction.
		updateJoyState( player, -ControllerUI.joyYRawState[player], ControllerUI.joyYDelayedState, ControllerUI.joyYTimer, ControllerUI.joyYTimerDelay, -1, -1 );

			int totalJoyHits = 0;
			// Slots 8..11 combine a JoyHit with a fresh stick crossing, 15..18 come only from
			// player 1's axes, and 19 and 20 from each pad's Z axis.
			for( int loop=0; loop < 21; loop++ ){
				if( loop == 8 ){
					ControllerUI.buttonHitState[loop] = ( bb_input.g_JoyHit(loop,0) != 0 || (ControllerUI.joyXRawState[0] <= -0.8f && ControllerUI.oldJoyXRawState[0] > -0.8f ? 1 : 0) != 0 ) ? 1:0;
					// The delayed state is only -1, 0 or 1, so comparing with -0.8 is true only on
					// frames where updateJoyState emitted -1.
					ControllerUI.buttonDownState[loop] = ControllerUI.joyXDelayedState[0] <= -0.8f ? 1:0;
				}else if( loop == 9 ){
					ControllerUI.buttonHitState[loop] = ( bb_input.g_JoyHit(loop,0) != 0 || (joyYRawState[0] >= 0.8f && oldJoyYRawState[0] < 0.8f ? 1 : 0) != 0 ) ? 1:0;
					ControllerUI.buttonDownState[loop] = ControllerUI.joyYDelayedState[0] >= 0.8f ? 1:0;
				}else if( loop == 10 ){
					ControllerUI.buttonHitState[loop] = ( bb_input.g_JoyHit(loop,0) != 0 || (ControllerUI.joyXRawState[0] >= 0.8f && ControllerUI.oldJoyXRawState[0] < 0.8f ? 1 : 0 ) != 0 ) ? 1:0;
					ControllerUI.buttonDownState[loop] = ControllerUI.joyXDelayedState[0] >= 0.8f ? 1:0;
				}else if( loop == 11 ){
					ControllerUI.buttonHitState[loop] = ( bb_input.g_JoyHit(loop,0) != 0 || ((ControllerUI.joyYRawState[0] <= -0.8f && ControllerUI.oldJoyYRawState[0] > -0.8f ) ? 1 : 0) != 0 ) ? 1:0;
					ControllerUI.buttonDownState[loop] = ControllerUI.joyYDelayedState[0] <= -0.8f ? 1:0;
				}else if( loop == 15 ){
					// Slots 15..18 use player 1's raw, un-negated axes, so down here means held
					// past 0.8 rather than a repeat pulse.
					ControllerUI.buttonHitState[loop] = (ControllerUI.joyXRawState[1] <= -0.8f && ControllerUI.oldJoyXRawState[1] > -0.8f ) ? 1:0;
					ControllerUI.buttonDownState[loop] = ControllerUI.joyXRawState[1] <= -0.8f ? 1:0;
				}else if( loop == 16 ){
					ControllerUI.buttonHitState[loop] = (ControllerUI.joyYRawState[1] >= 0.8f && ControllerUI.oldJoyYRawState[1] < 0.8f ) ? 1:0;
					ControllerUI.buttonDownState[loop] = ControllerUI.joyYRawState[1] >= 0.8f ? 1:0;
				}else if( loop == 17 ){
					ControllerUI.buttonHitState[loop] = (ControllerUI.joyXRawState[1] >= 0.8f && ControllerUI.oldJoyXRawState[1] < 0.8f ) ? 1:0;
					ControllerUI.buttonDownState[loop] = ControllerUI.joyXRawState[1] >= 0.8f ? 1:0;
				}else if( loop == 18 ){
					ControllerUI.buttonHitState[loop] = (ControllerUI.joyYRawState[1] <= -0.8f && ControllerUI.oldJoyYRawState[1] > -0.8f ) ? 1:0;
					ControllerUI.buttonDownState[loop] = ControllerUI.joyYRawState[1] <= -0.8f ? 1:0;
				}else if( loop == 19 ){
					ControllerUI.buttonHitState[loop] = (ControllerUI.joyZRawState[0] >= 0.8f && ControllerUI.oldJoyZRawState[0] < 0.8f ) ? 1:0;
					ControllerUI.buttonDownState[loop] = ControllerUI.joyZRawState[0] >= 0.8f ? 1:0;
				}else if( loop == 20 ){
					ControllerUI.buttonHitState[loop] = (ControllerUI.joyZRawState[1] >= 0.8f && ControllerUI.oldJoyZRawState[1] < 0.8f ) ? 1:0;
					ControllerUI.buttonDownState[loop] = ControllerUI.joyZRawState[1] >= 0.8f ? 1:0;
				}else{
					ControllerUI.buttonHitState[loop] = bb_input.g_JoyHit(loop,0);
					ControllerUI.buttonDownState[loop] = bb_input.g_JoyDown(loop,0);
				}
				totalJoyHits += ControllerUI.buttonHitState[loop];
			}
			// Touch state 1 turns controller mode off. While both mode and touch are 0, any button
			// hit this frame turns it back on. This is skipped until init has fetched the tweaks.
			if( ControllerUI.twkEnabled != null && ControllerUI.twkTouchState != null ){
				if( ControllerUI.twkTouchState.m_value == 1.0f && ControllerUI.twkEnabled.m_value == 1.0f ){
					tryDisable();
				}else if( totalJoyHits != 0 && ControllerUI.twkEnabled.m_value == 0.0f && ControllerUI.twkTouchState.m_value == 0.0f ){
					tryEnable();
				}
			}
			// Must follow the hit computations above, which compare against the previous frame's
			// values.
			for(int i=0; i < 2; i++) {
				ControllerUI.oldJoyXRawState[i] = ControllerUI.joyXRawState[i];
				ControllerUI.oldJoyYRawState[i] = ControllerUI.joyYRawState[i];
				ControllerUI.oldJoyZRawState[i] = ControllerUI.joyZRawState[i];
			}
			// Drains the stack, sending each queued post with an empty string.
			while( ControllerUI.postQueue.length() > 0 ){
				Post.send( ControllerUI.postQueue.pop(), bb_empty.g_emptyString );
			}
		}
		
	
	public static void disableHighlight(){
		ControllerUI.disableHighlight = true;
	}
	
	public static void disableAll(){
		ControllerUI.disableHighlight();
		ControllerUI.disableSelectable();
	}
	
	/**
	 * Requires every bit of flag, e.g. 0x60 needs both the selected and group bits; a flag of 0
	 * always matches.
	 */
	public static boolean containsFlag( c_Gel gel, int flag ){
		return (gel.p_GetFlags() & flag) == flag;
	}
	
	/**
	 * Registers a selection candidate for this frame in the next pool slot. The returned record is
	 * reused once the pump resets the pool length, so it should not be held past the frame.
	 */
	public static ControllerUINextSelected addNextSelected( c_Gel gel, String shell, boolean force, float gelX, float gelY, c_Stack13 groupRoot, int groupDepth, boolean forceGroup, boolean forceSelectOnly ){
		ControllerUINextSelected nextSelected;
		if( ControllerUI.nextSelectedPoolLength < ControllerUI.nextSelectedPool.length() ){
			nextSelected = ControllerUI.nextSelectedPool.get( ControllerUI.nextSelectedPoolLength );
			ControllerUI.nextSelectedPoolLength++;
		}else{
			nextSelected = new ControllerUINextSelected().init();
			nextSelectedPool.push(nextSelected);
			ControllerUI.nextSelectedPoolLength++;
		}
		nextSelected.set( gel, shell, force, gelX, gelY, groupRoot, groupDepth, forceGroup, forceSelectOnly  );
		return nextSelected;
	}

	
	public static void addSelectedFlag( c_Gel gel ){
		gel.p_SetFlags( 32 );
	}
	
	public static void removeFlag( c_Gel gel, int flag ){
		gel.p_ClearFlags( flag );
	}
	
	public static void addFlag( c_Gel gel, int flag ){
		gel.p_SetFlags( flag );
	}
	
	/**
	 * Old chain groups lose the selected flag (and the group flag when clearOldGroupFlags is set)
	 * before the new chain gets both, so a group on both chains ends up flagged. groupRoot must
	 * not be null.
	 */
	public static void setSelectedGel( c_Gel gel, float gelX, float gelY, String shell, c_Stack13 groupRoot, boolean clearOldGroupFlags ){
		ControllerUI.selectedGel = gel;
		int loop=0;
		int groupLength = ControllerUI.lastSelectedGelGroup.p_Length2();
		for( loop=0; loop < groupLength; loop++ ){
			final c_GelControllerSelectableGroup group = ControllerUI.lastSelectedGelGroup.p_Get6( loop );
			if( group != null ){
				removeSelectedFlag( group );
				if( clearOldGroupFlags ){
					removeGroupFlag( group );
				}
			}
		}
		ControllerUI.selectedGelX = gelX;
		ControllerUI.selectedGelY = gelY;
		ControllerUI.selectedGelShell = shell;
		
		// The gel itself carries only the selected flag, never the group flag.
		removeGroupFlag( gel );
		addSelectedFlag( gel );
		
		ControllerUI.lastSelectedGelGroup.p_Clear();
		for( loop=0, groupLength = groupRoot.p_Length2(); loop < groupLength; loop++ ){
			final c_GelControllerSelectableGroup group = groupRoot.p_Get6( loop );
			if( group != null ){
				addSelectedFlag( group );
				addGroupFlag( group );
			}
			// Null entries are pushed too, so lastSelectedGelGroup keeps groupRoot's length and
			// positions.
			lastSelectedGelGroup.p_Push39(group);
		}
	}

	
	/**
	 * Settles the frame's selection from the registered candidates. It advances the repeat timers,
	 * rolls the button records and drops pulses for directions held by records. It then honours a
	 * forced view, keeps a flagged candidate, recovers when none is flagged, or moves by stick
	 * direction, and finally resets the per-frame state.
	 */
	public static void onPumpHit(){
		for(int i=0; i < 2; i++) {
			if( ControllerUI.joyXTimer[i] > 0.0f ){
				ControllerUI.joyXTimer[i] += bb_timers.g_gameFrameDelta;
				if( ControllerUI.joyXTimer[i] >= ControllerUI.joyXTimerDelay[i] ){
					ControllerUI.joyXTimer[i] = 0.0f;
					// Each repeat multiplies the delay by the tweak factor, floored at the
					// minimum; e.g. with delay 300, factor 0.5 and minimum 100 the delays run 300,
					// 150, 100, 100. A restarted timer begins at 1, so the wait is the delay minus
					// 1 in frame-delta units.
					ControllerUI.joyXTimerDelay[i] = bb_math2.g_Max2( twkJoyMinDelay.p_Output(), ControllerUI.joyXTimerDelay[i] * twkJoySubsequentDelayMod.p_Output() );
				}
			}
			if( ControllerUI.joyYTimer[i] > 0.0f ){
				ControllerUI.joyYTimer[i] += bb_timers.g_gameFrameDelta;
				if( ControllerUI.joyYTimer[i] >= joyYTimerDelay[i] ){
					ControllerUI.joyYTimer[i] = 0.0f;
					ControllerUI.joyYTimerDelay[i] = bb_math2.g_Max2( ControllerUI.twkJoyMinDelay.p_Output(), ControllerUI.joyYTimerDelay[i] * ControllerUI.twkJoySubsequentDelayMod.p_Output() );
				}
			}
		}
		// Hit records become down records, hit records are emptied, and pressed records survive
		// only while the button is still down.
		for( int loop=0; loop < 21; loop++ ){
			if( !ControllerUI.buttonDownData[loop].equals( ControllerUI.buttonHitData[loop] ) ){
				ControllerUI.buttonDownData[loop].setFrom( ControllerUI.buttonHitData[loop] );
			}
			ControllerUI.buttonHitData[loop].clear();
			if( !ControllerUI.isButtonDown( loop ) ){
				ControllerUI.buttonPressedData[loop].clear();
			}
			// A block wipes all of the button's records for this pump.
			if( ControllerUI.buttonBlockData[loop].exists() ){
				ControllerUI.buttonDownData[loop].clear();
				ControllerUI.buttonHitData[loop].clear();
				ControllerUI.buttonPressedData[loop].clear();
			}
		}
		{
			// A direction pulse is dropped when its d-pad slot (8 left, 10 right, 9 up, 11 down)
			// has a block, pressed or down record, so an action held on that button doesn't also
			// move the selection.
			int joyXState = ControllerUI.joyXDelayedState[0],joyYState = ControllerUI.joyYDelayedState[0];
			if( (joyXState < 0 && ( ControllerUI.buttonBlockData[8].exists() || ControllerUI.buttonPressedData[8].exists() || ControllerUI.buttonDownData[8].exists() ))
			||  (joyXState > 0 && ( ControllerUI.buttonBlockData[10].exists() || ControllerUI.buttonPressedData[10].exists() || ControllerUI.buttonDownData[10].exists() )) ){
				ControllerUI.joyXDelayedState[0] = joyXState = 0;
			}
			if( (joyYState > 0 && ( ControllerUI.buttonBlockData[9].exists() || ControllerUI.buttonPressedData[9].exists() || ControllerUI.buttonDownData[9].exists() ))
			||  (joyYState < 0 && ( ControllerUI.buttonBlockData[11].exists() || ControllerUI.buttonPressedData[11].exists() || ControllerUI.buttonDownData[11].exists() )) ){
				ControllerUI.joyYDelayedState[0] = joyYState = 0;
			}
			
			// Group scope test used throughout: a candidate matches when both it and the current
			// selection are ungrouped, or both are grouped with the same top group.
			final int groupLength = ControllerUI.lastSelectedGelGroup.p_Length2();
			ControllerUINextSelected forcedNextSelected = null;
			// Forced view: choose a candidate whose screen rect lies in view of the requested
			// gel's rect.
			if( ControllerUI.nextSelectedForcedView.gel != null ){
				final ControllerUIScreenRect forcedScreenRect = ControllerUIScreenRect.tmp( ControllerUI.nextSelectedForcedView.gel, ControllerUI.nextSelectedForcedView.gelX, ControllerUI.nextSelectedForcedView.gelY );
				
				ControllerUIScreenRect tempScreenRect = null;
				if( ControllerUI.nextSelectedForcedViewCheckSelected ){
					for( int loop=0; loop < ControllerUI.nextSelectedPoolLength; loop++ ){
						final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loop );
						// Only selectable, non-group candidates in the current group scope that
						// already carry the selected flag are tried.
						if( containsSelectedFlag( loopNextSelected.gel ) && !containsGroupFlag( loopNextSelected.gel ) && !loopNextSelected.forceSelectOnly && ( ( loopNextSelected.groupDepth == 0 && groupLength == 0 ) || (loopNextSelected.groupDepth > 0 && groupLength > 0 && loopNextSelected.groupRoot.p_Top() == ControllerUI.lastSelectedGelGroup.p_Top() ) ) ){
							// Walk up the parents until the forced view gel or the root is reached
							c_Gel parent = null;
							boolean parentChecked;
							for( parentChecked = false, parent = null; !parentChecked || (parent != null && parent != ControllerUI.nextSelectedForcedView.gel); parentChecked = true ){
								if( parentChecked ){
									parent = (c_Gel)parent.m_parent;
								}else{
									if( loopNextSelected.gel.m_parent != null ){
										parent = (c_Gel)loopNextSelected.gel.m_parent;
									}else{
										parentChecked = true;
										parent = null;
									}
								}
							}
							// The parent walk reached the root without meeting the forced gel, so
							// this candidate is kept as a fallback while the loop goes on.
							if( parent == null ){
								forcedNextSelected = loopNextSelected;
							}
							// tempScreenRect keeps the last tried candidate's rect and is the
							// reference point for the distance ranking below.
							if( tempScreenRect == null ){
								tempScreenRect = ControllerUIScreenRect.tmp();
							}
							tempScreenRect.calculate( loopNextSelected.gel, loopNextSelected.gelX, loopNextSelected.gelY );
							if( forcedScreenRect.inView( tempScreenRect ) ){
								forcedNextSelected = loopNextSelected;
								break;
							}
						}
					}
				}
				// Otherwise rank every in-scope, in-view candidate. A later forced one replaces
				// the pick. With check-selected on, a flagged one or a closer one by squared
				// distance also does, e.g. middles at (100,0) and (30,40) from the reference give
				// 10000 and 2500, so the second wins. With no reference rect every distance is 0.
				if( forcedNextSelected == null ){
					final ControllerUIScreenRect loopScreenRect = ControllerUIScreenRect.tmp();
					float distance = 0.0f;
					final int nextSelectedPoolLength = ControllerUI.nextSelectedPoolLength; 
					for( int loop=0; loop < nextSelectedPoolLength; loop++ ){
						final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loop );
						if( !containsGroupFlag( loopNextSelected.gel ) && !loopNextSelected.forceSelectOnly && ( ( loopNextSelected.groupDepth == 0 && groupLength == 0 ) || (loopNextSelected.groupDepth > 0 && groupLength > 0 && loopNextSelected.groupRoot.p_Top() == lastSelectedGelGroup.p_Top() ) ) ){
							loopScreenRect.calculate( loopNextSelected.gel, loopNextSelected.gelX, loopNextSelected.gelY );
							if( forcedScreenRect.inView( loopScreenRect )){
								float loopDistance = 0.0f;
								if( tempScreenRect != null ){
									final float dX = loopScreenRect.xMiddle - tempScreenRect.xMiddle;
									final float dY = loopScreenRect.yMiddle - tempScreenRect.yMiddle;
									loopDistance = dX * dX + dY * dY;
								}
								if( forcedNextSelected == null || loopNextSelected.force || (ControllerUI.nextSelectedForcedViewCheckSelected && (containsSelectedFlag( loopNextSelected.gel ) || loopDistance < distance ) ) ){
									forcedNextSelected = loopNextSelected;
									distance = loopDistance;
								}
							}
						}
					}
				}
				// Marking the winner forced makes the clean-up below strip the selected flag from
				// its rivals.
				if( forcedNextSelected != null ){
					forcedNextSelected.force = true;
					addSelectedFlag( forcedNextSelected.gel );
				}
			}
			// No forced-view result: keep whichever in-scope candidate already carries the
			// selected flag. A later match replaces an earlier one, except that once a forced
			// candidate is held only another forced one can replace it.
			if( forcedNextSelected == null ){
				for( int loop=0; loop < ControllerUI.nextSelectedPoolLength; loop++ ){
					final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loop );
					if( containsSelectedFlag( loopNextSelected.gel ) && ( loopNextSelected.forceGroup || ( (forcedNextSelected != null && forcedNextSelected.forceGroup) ? ( (loopNextSelected.groupDepth == 0 && forcedNextSelected.groupDepth == 0) || (loopNextSelected.groupDepth > 0 && forcedNextSelected.groupDepth > 0 && loopNextSelected.groupRoot.p_Top() == forcedNextSelected.groupRoot.p_Top() ) ) : ( (loopNextSelected.groupDepth == 0 && groupLength == 0) || (loopNextSelected.groupDepth > 0 && groupLength > 0 && loopNextSelected.groupRoot.p_Top() == lastSelectedGelGroup.p_Top() ) ) ) ) && ( forcedNextSelected == null || !forcedNextSelected.force || (forcedNextSelected.force && loopNextSelected.force ) ) ){
						forcedNextSelected = loopNextSelected;
					}
				}
			}
			// With a forced winner, other flagged candidates in the same scope lose their selected
			// flag, leaving one flagged gel there.
			if( forcedNextSelected != null ){
				if( forcedNextSelected.force ){
					for( int loop=0; loop < ControllerUI.nextSelectedPoolLength; loop++ ){
						final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loop );
						if( containsSelectedFlag( loopNextSelected.gel ) && forcedNextSelected != loopNextSelected && ( loopNextSelected.forceGroup || ( (forcedNextSelected != null && forcedNextSelected.forceGroup) ? ( (loopNextSelected.groupDepth == 0 && forcedNextSelected.groupDepth == 0) || (loopNextSelected.groupDepth > 0 && forcedNextSelected.groupDepth > 0 && loopNextSelected.groupRoot.p_Top() == forcedNextSelected.groupRoot.p_Top() ) ) : ( (loopNextSelected.groupDepth == 0 && groupLength == 0) || (loopNextSelected.groupDepth > 0 && groupLength > 0 && loopNextSelected.groupRoot.p_Top() == lastSelectedGelGroup.p_Top() ) ) ) ) ){
							removeSelectedFlag( loopNextSelected.gel );
						}
					}
				}
				setSelectedGel( forcedNextSelected.gel, forcedNextSelected.gelX, forcedNextSelected.gelY, forcedNextSelected.shell, forcedNextSelected.groupRoot, true );
			}else{
				// No winner nulls selectedGel, which routes into the recovery step below.
				ControllerUI.selectedGel = null;
			}
			
			// Recovery and navigation run only while selection is enabled this frame.
			if( !ControllerUI.disableSelectable ){
				if( ControllerUI.selectedGel == null ){
					// Checks whether the last selection's shell still has any registered
					// candidate.
					boolean selectedShellExists = false;
					for( int loop=0; loop < ControllerUI.nextSelectedPoolLength; loop++ ){
						final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loop );
						if( loopNextSelected.shell.compareTo( ControllerUI.selectedGelShell ) == 0 ){
							selectedShellExists = true;
							break;
						}
					}
					// Shell gone: consider ungrouped candidates and grouped ones whose gel is
					// flagged and whose top group has the group flag. A later one replaces the
					// pick when forced, flagged while the pick isn't, group-flagged while the pick
					// isn't flagged, or deeper. Old group flags are kept.
					if( !selectedShellExists ){
						ControllerUINextSelected selectedNextSelected = null;
						for( int loop=0; loop < ControllerUI.nextSelectedPoolLength; loop++ ){
							final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loop );
							if( (loopNextSelected.groupDepth <= 0 || (containsSelectedFlag( loopNextSelected.gel ) && containsGroupFlag( loopNextSelected.groupRoot.p_Top() ))) && !loopNextSelected.forceSelectOnly && ( selectedNextSelected == null || loopNextSelected.force || (containsSelectedFlag( loopNextSelected.gel ) && !containsSelectedFlag( selectedNextSelected.gel )) || (containsGroupFlag( loopNextSelected.gel ) && !containsSelectedFlag( selectedNextSelected.gel )) || loopNextSelected.groupDepth > selectedNextSelected.groupDepth ) ){
								selectedNextSelected = loopNextSelected;
							}
						}
						if( selectedNextSelected != null ){
							// A group-flagged gel that isn't selected loses its group flag before
							// becoming the selection.
							if( containsGroupFlag( selectedNextSelected.gel ) && !containsSelectedFlag( selectedNextSelected.gel ) ){
								removeGroupFlag( selectedNextSelected.gel );
							}
							setSelectedGel( selectedNextSelected.gel, selectedNextSelected.gelX, selectedNextSelected.gelY, selectedNextSelected.shell, selectedNextSelected.groupRoot, false );
							addSelectedFlag( selectedNextSelected.gel );
						}
					}else{
						// Shell still present: take the first candidate in the current group
						// scope.
						ControllerUINextSelected selectedNextSelected = null;
						boolean groupExists = false;
						for( int loop=0; loop < ControllerUI.nextSelectedPoolLength; loop++ ){
							final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loop );
							if( !loopNextSelected.forceSelectOnly && ( ( loopNextSelected.groupDepth == 0 && groupLength == 0 ) || (loopNextSelected.groupDepth > 0 && groupLength > 0 && loopNextSelected.groupRoot.p_Top() == lastSelectedGelGroup.p_Top() ) ) ){
								setSelectedGel( loopNextSelected.gel, loopNextSelected.gelX, loopNextSelected.gelY, loopNextSelected.shell, loopNextSelected.groupRoot, true );
								addSelectedFlag( loopNextSelected.gel );
								groupExists = true;
								break;
							}
						}
						if( !groupExists ){
							// Next, try group depths from the chain length down to 0, e.g. a chain
							// of 2 tries 2, 1, 0. At each depth a later candidate replaces the
							// pick when flagged, or when forced and the pick is unflagged; the
							// first depth with any candidate wins.
							for( int loop=groupLength; loop >= 0; loop-- ){
								selectedNextSelected = null;
								for( int loopInner=0; loopInner < ControllerUI.nextSelectedPoolLength; loopInner++ ){
									final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loopInner );
									if( !loopNextSelected.forceSelectOnly && loopNextSelected.groupDepth == loop && ( selectedNextSelected == null || !containsSelectedFlag(selectedNextSelected.gel) || containsSelectedFlag(loopNextSelected.gel) ) && (selectedNextSelected == null || loopNextSelected.force || containsSelectedFlag(loopNextSelected.gel)) ){
										selectedNextSelected = loopNextSelected;
									}
								}
								if( selectedNextSelected != null ){
									setSelectedGel( selectedNextSelected.gel, selectedNextSelected.gelX, selectedNextSelected.gelY, selectedNextSelected.shell, selectedNextSelected.groupRoot, true );
									addSelectedFlag( selectedNextSelected.gel );
									groupExists = true;
									break;
								}
							}
						}
						// Last resort: any selectable candidate, the last forced one if any, else
						// the first.
						if( !groupExists ){
							selectedNextSelected = null;
							for( int loop=0; loop < ControllerUI.nextSelectedPoolLength; loop++ ){
								final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loop );
								if( !loopNextSelected.forceSelectOnly && ( selectedNextSelected == null || loopNextSelected.force ) ){
									selectedNextSelected = loopNextSelected;
								}
							}
							if( selectedNextSelected != null ){
								setSelectedGel( selectedNextSelected.gel, selectedNextSelected.gelX, selectedNextSelected.gelY, selectedNextSelected.shell, selectedNextSelected.groupRoot, true );
								addSelectedFlag( selectedNextSelected.gel );
							}
						}
					}
				}else if( joyXState != 0 || joyYState != 0 ){
					// Move the selection to the nearest gel in the direction of the stick
					ControllerUINextSelected selectedNextSelected = null;
					float distanceY = 0.0f,distanceX = 0.0f;
					final ControllerUIScreenRect selectedGelScreenRect = ControllerUIScreenRect.tmp( ControllerUI.selectedGel, ControllerUI.selectedGelX, ControllerUI.selectedGelY );
					final ControllerUIScreenRect loopGelScreenRect = ControllerUIScreenRect.tmp();
					// Candidates may overlap the selection by up to 10 units along the move axis
					// and still count as lying in that direction.
					final float offsetPaddedToPreventLargeGels = 10.0f;
					final int nextSelectedPoolLength = ControllerUI.nextSelectedPoolLength;
					boolean selectedIsSameGroup = false;
					for( int loop=0; loop < nextSelectedPoolLength; loop++ ){
						final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loop );
						// True for ungrouped candidates when the selection is ungrouped; grouped
						// ones get their value from the top-group comparison below.
						boolean loopIsSameGroup = loopNextSelected.groupDepth == 0 && groupLength == 0;
						
						// Grouped candidates are considered only when the selection is grouped,
						// ungrouped ones only when it isn't, and the selected gel itself never.
						if( !loopNextSelected.forceSelectOnly && ( loopNextSelected.groupDepth <= 0 || groupLength != 0 ) && ( loopNextSelected.groupDepth != 0 || groupLength <= 0 ) && ControllerUI.selectedGel != loopNextSelected.gel ){
							if( ControllerUI.selectedGel == null && ( selectedNextSelected == null || loopNextSelected.force ) ){
								selectedNextSelected = loopNextSelected;
							}else{
								if( loopNextSelected.groupDepth > 0 && groupLength > 0 ){
									c_GelControllerSelectableGroup nextSelectedCurrentGroup = loopNextSelected.groupRoot.p_Top();
									final c_GelControllerSelectableGroup selectedCurrentGroup = ControllerUI.lastSelectedGelGroup.p_Top();
									loopIsSameGroup = nextSelectedCurrentGroup == selectedCurrentGroup;
									if( !loopIsSameGroup ){
										// A different group is reachable only when both groups
										// share the same nonzero link id.
										if( nextSelectedCurrentGroup.m_linkId == 0 || selectedCurrentGroup.m_linkId == 0 || nextSelectedCurrentGroup.m_linkId != selectedCurrentGroup.m_linkId ){
											continue;
										}
									}
								}
								loopGelScreenRect.calculate( loopNextSelected.gel, loopNextSelected.gelX, loopNextSelected.gelY );
								// X movement is tested first; a candidate passing it is ranked by
								// the horizontal rules even when Y is also pulsing.
								if( ( joyXState > 0 && loopGelScreenRect.leftEdge + offsetPaddedToPreventLargeGels >= selectedGelScreenRect.rightEdge )
								 || ( joyXState < 0 && loopGelScreenRect.rightEdge - offsetPaddedToPreventLargeGels <= selectedGelScreenRect.leftEdge ) ){
									// Gap along the move axis; a negative value means overlap
									// within the padding.
									final float loopDistanceX = joyXState < 0 ? selectedGelScreenRect.leftEdge - loopGelScreenRect.rightEdge : loopGelScreenRect.leftEdge - selectedGelScreenRect.rightEdge;
									// Perpendicular offset minus half the candidate's height, 0 or
									// less when the selection's middle lies within the candidate's
									// vertical span.
									final float loopDistanceY = bb_math2.g_Abs2(loopGelScreenRect.yMiddle - selectedGelScreenRect.yMiddle) - loopNextSelected.gel.p_Height() / 2.0f;
									// Aligned beats unaligned, aligned ranks by gap and unaligned
									// by offset; equal truncated offsets fall back to gap, and a
									// same-group candidate replaces a pick from another group.
									// E.g. selection right edge 200, middle y 100: A at left 250,
									// middle 110, height 40 gives gap 50, offset -10; B at left
									// 210, middle 200 gives gap 10, offset 80; A wins.
									if( selectedNextSelected == null
									 || ( loopDistanceY <= 0.0f && distanceY > 0.0f )
									 || ( loopDistanceY <= 0.0f && distanceY <= 0.0f && loopDistanceX < distanceX )
									 || ( loopDistanceY > 0.0f && distanceY > 0.0f && loopDistanceY < distanceY )
									 || ( (int)loopDistanceY == (int)distanceY && loopDistanceX < distanceX )
									 || ( !selectedIsSameGroup && loopIsSameGroup ) ){
										distanceY = loopDistanceY;
										distanceX = loopDistanceX;
										selectedNextSelected = loopNextSelected;
										selectedIsSameGroup = loopIsSameGroup;
									}
								}else if( ( joyYState < 0 && loopGelScreenRect.topEdge + offsetPaddedToPreventLargeGels >= selectedGelScreenRect.bottomEdge )
										|| ( joyYState > 0 && loopGelScreenRect.bottomEdge - offsetPaddedToPreventLargeGels <= selectedGelScreenRect.topEdge ) ){
									// Mirrors the horizontal case: negative Y looks past the
									// selection's bottom edge, positive Y past its top edge, and
									// alignment uses half the candidate's width.
									final float loopDistanceY = joyYState < 0 ? loopGelScreenRect.topEdge - selectedGelScreenRect.bottomEdge : selectedGelScreenRect.topEdge - loopGelScreenRect.bottomEdge;
									final float loopDistanceX = bb_math2.g_Abs2(loopGelScreenRect.xMiddle - selectedGelScreenRect.xMiddle) - loopNextSelected.gel.p_Width() / 2.0f;
									if( selectedNextSelected == null
									 || ( loopDistanceX <= 0.0f && distanceX > 0.0f )
									 || ( loopDistanceX <= 0.0f && distanceX <= 0.0f && loopDistanceY < distanceY )
									 || ( loopDistanceX > 0.0f && distanceX > 0.0f && loopDistanceX < distanceX )
									 || ( (int)loopDistanceX == (int)distanceX && loopDistanceY < distanceY )
									 || ( !selectedIsSameGroup && loopIsSameGroup ) ){
										distanceX = loopDistanceX;
										distanceY = loopDistanceY;
										selectedNextSelected = loopNextSelected;
										selectedIsSameGroup = loopIsSameGroup;
									}
								}
							}
						}
					}
					if( selectedNextSelected != null ){
						// Entering another group strips the selected flag from all of that group's
						// candidates; otherwise only the old selection loses it.
						if( !selectedIsSameGroup && selectedNextSelected.groupDepth > 0 ){
							final c_GelControllerSelectableGroup selectedNextSelectedGroup = selectedNextSelected.groupRoot.p_Top();
							for( int loop=0; loop < ControllerUI.nextSelectedPoolLength; loop++ ){
								final ControllerUINextSelected loopNextSelected = nextSelectedPool.get( loop );
								if( loopNextSelected.groupDepth > 0 && loopNextSelected.groupRoot.p_Top() == selectedNextSelectedGroup ){
									removeSelectedFlag( loopNextSelected.gel );
								}
							}
						}else{
							removeSelectedFlag( ControllerUI.selectedGel );
						}
						addSelectedFlag( selectedNextSelected.gel );
						setSelectedGel( selectedNextSelected.gel, selectedNextSelected.gelX, selectedNextSelected.gelY, selectedNextSelected.shell, selectedNextSelected.groupRoot, true );
						// Sent by the next updateInput.
						ControllerUI.postQueue.push( "CTRLNavigate" );
					}
				}
			}
			
			// Per-frame reset: candidates, group stacks, blocks, the forced view and both disable
			// flags must all be supplied again before the next pump.
			ControllerUI.nextSelectedPoolLength = 0;
			ControllerUI.currentSelectedGroup.p_Clear();
			c_GelControllerSelectableGroup.m_currentGroup.p_Clear();
			c_GelControllerSelectableGroup.m_currentGroupCount.p_Clear();
			
			// Blocks on 15/17 and on 16/18 are copied to the scroll list's X and Y flags before
			// all blocks are cleared.
			ControllerScrollList.m_xBlocked = ControllerUI.buttonBlockData[15].exists() || ControllerUI.buttonBlockData[17].exists();
			ControllerScrollList.m_yBlocked = ControllerUI.buttonBlockData[16].exists() || ControllerUI.buttonBlockData[18].exists();
			for( int loop=0; loop < 21; loop++ ){
				ControllerUI.buttonBlockData[loop].clear();
			}
			ControllerUI.nextSelectedForcedView.gel = null;
			ControllerUI.nextSelectedForcedViewCheckSelected = true;
			ControllerUI.disableHighlight = false;
			ControllerUI.disableSelectable = false;
		}
	}
	
	/**
	 * Stores the touch state for updateInput's mode switch and is ignored before init; always
	 * returns 0.
	 */
	public static int setTouchDown( int state ){
		if( ControllerUI.twkTouchState != null ){
			ControllerUI.twkTouchState.m_value = state;
		}
		return 0;
	}

}
