/*
 * Runs a timed team talk minigame. The player picks the positive phrases from a shuffled grid of
 * buttons, and each correct pick adds to an energy boost for the team. m_SetUpScreen sets the
 * difficulty from the star level, builds the buttons and marks the right ones. m_Update is polled
 * each frame and moves m_phase through the states: waiting, show, reveal, play, and then timeout
 * (4), all correct (5) or failure (6). Button presses come in through m_HitGadget, and
 * m_OnButtonContinue applies the boost and leaves the screen. All state lives in static fields
 * that m_SetUpScreen resets.
 */
package uk.seltedor.nsfc;

class c_TScreen_TeamTalk
{
	static c_TScreen m_screen = null;
	static String m_returnToScreen;
	static int m_starttime = 0;
	static boolean m_paused = false;
	static int m_pausedLastMS = 0;
	static float m_teamenergy = .0f;
	static float m_energyboost = .0f;
	static int m_CTIMING_CHOOSE;
	static int m_CRIGHT_CHOICES;
	static int m_CACTIVE_BUTTONS;
	static c_TeamTalkButton[] m_btns;
	static int m_phase = 0;
	static int m_minigameStarttime = 0;
	static int m_correctChosenCount = 0;
	static float m_energyBoostIncrement = 0.0f;
	static float m_energyBoostMax = 0.0f;
	static float m_energyBoostMaxCheck = 0.0f;
	static String m_s_btn_Txt;
	static String m_s_btn_Continue;
	static String m_s_pause;
	static String m_s_resume;
	
	/**
	 * Only buttons with state 0 (neither right nor wrong yet) are revealed, so a button already
	 * marked keeps its result.
	 */
	public static int m_Reveal()
	{
		for (int i = 0; i < m_CACTIVE_BUTTONS; i++) {
			final c_TeamTalkButton btn = m_btns[i];
			if (btn.m_state == 0) {
				btn.p_Reveal();
			}
		}
		c_UIScreen_TeamTalk.m_UpdateButtons(m_btns);
		return 0;
	}
	public static int m_UnselectAll()
	{
		for (int i = 0; i < m_CACTIVE_BUTTONS; i++) {
			final c_TeamTalkButton btn = m_btns[i];
			btn.m_newpos = null;
			btn.m_state = 0;
		}
		return 0;
	}
	/**
	 * Gives each button a random target position taken from another button's current gadget
	 * position. Each pass takes a button whose m_newpos is still null, so after N passes every
	 * button has exactly one of the N positions, a random permutation. m_UnselectAll must clear
	 * m_newpos first.
	 */
	public static int m_FindSwaps()
	{
		for (int i = 0; i < m_CACTIVE_BUTTONS; i++) {
			int k = 0;
			do {
				k = bb_various.g_MyRand2(0, m_CACTIVE_BUTTONS - 1);
			} while (m_btns[k].m_newpos != null);
			m_btns[k].m_newpos = new Point().init(m_btns[i].m_gadget.p_X(), m_btns[i].m_gadget.p_Y());
		}
		return 0;
	}
	public static int m_GameOver(int phaseState)
	{
		m_phase = phaseState;
		m_Reveal();
		c_UIScreen_TeamTalk.m_EnableButtons(false);
		c_UIScreen_TeamTalk.m_SetEnergyBoost(m_energyboost);
		return 0;
	}
	public static int m_Update()
	{
		// While paused, the running start time is pushed forward by the time since the last frame,
		// so the timer does not advance. In phase 3 the minigame clock is shifted instead of
		// m_starttime.
		if (m_paused) {
			if (m_starttime == 0) {
				m_starttime = bb_app.g_Millisecs();
			} else {
				if (m_phase == 3) {
					m_minigameStarttime += bb_app.g_Millisecs() - m_pausedLastMS;
				} else {
					m_starttime += bb_app.g_Millisecs() - m_pausedLastMS;
				}
				m_pausedLastMS = bb_app.g_Millisecs();
			}
			return 0;
		}
		if (m_phase == 0) {
			if (c_TQuickMessage.m_Count() == 0) {
				m_starttime = bb_app.g_Millisecs();
				m_phase = 1;
				c_UIScreen_TeamTalk.m_SetState(1);
			}
		} else if (m_phase == 1) {
			// The buttons are revealed 1500 ms after phase 1 starts, then shuffled and enabled at
			// 4500 ms. Both times count from the same m_starttime.
			if (bb_app.g_Millisecs() > m_starttime + 1500) {
				m_Reveal();
				m_phase = 2;
			}
		} else if (m_phase == 2) {
			if (bb_app.g_Millisecs() > m_starttime + 4500) {
				m_UnselectAll();
				m_FindSwaps();
				m_phase = 3;
				m_minigameStarttime = bb_app.g_Millisecs();
				c_UIScreen_TeamTalk.m_UpdateButtons(m_btns);
				c_UIScreen_TeamTalk.m_EnableButtons(true);
			}
		} else if (m_phase == 3) {
			c_UIScreen_TeamTalk.m_SetRemainingTime(bb_app.g_Millisecs(), m_minigameStarttime, m_CTIMING_CHOOSE);
			if (bb_app.g_Millisecs() > m_minigameStarttime + m_CTIMING_CHOOSE) {
				// "Times up" is shown only if the boost has not reached its maximum.
				if (m_energyboost < m_energyBoostMax) {
					c_TQuickMessage.m_Create(576, 384, bb_class_locale.g_LText("minigame_TimesUp", false, bb_class_locale.g_LLCODE_NONE), 2000, 2, null, 1.0f, "FFFFFF");
				}
				m_GameOver(4);
				c_UIScreen_TeamTalk.m_SetState(3);
			}
		} else if (m_phase == 4) {
			c_UIScreen_TeamTalk.m_EnableContinue(true);
		} else if (m_phase == 5) {
			c_UIScreen_TeamTalk.m_EnableContinue(true);
		} else if (m_phase == 6) {
			c_UIScreen_TeamTalk.m_EnableContinue(true);
		}
		return 0;
	}
	public static void m_OnResume() {
		if (m_paused) {
			m_paused = false;
			// Only clocks that have started (non-zero) are shifted by the length of the pause.
			if (m_starttime != 0) {
				m_starttime += bb_app.g_Millisecs() - m_pausedLastMS;
			}
			if (m_minigameStarttime != 0) {
				m_minigameStarttime += bb_app.g_Millisecs() - m_pausedLastMS;
			}
			m_pausedLastMS = 0;
		}
	}
	public static void m_OnPause() {
		m_paused = true;
		m_pausedLastMS = bb_app.g_Millisecs();
	}
	public static int m_DecreaseEnergyBoost()
	{
		m_energyboost  = 0f;
		return 0;
	}
	public static int m_Failure(int index)
	{
		bb_data_sounds.g_PostSound(c_AudioData_General.m_ERROR);
		m_btns[index].m_state = -1;
		m_DecreaseEnergyBoost();
		m_GameOver(6);
		c_UIScreen_TeamTalk.m_SetState(2);
		return 0;
	}
	public static int m_IncreaseEnergyBoost()
	{
		m_energyboost += m_energyBoostIncrement;
		// The boost is clamped to the maximum once it reaches the check value. With an increment
		// of 2 and 4 right choices, the maximum is 8.
		if (m_energyboost >= m_energyBoostMaxCheck) {
			m_energyboost = m_energyBoostMax;
		}
		return 0;
	}
	public static int m_Success(int index)
	{
		m_btns[index].m_state = 1;
		bb_data_sounds.g_PostSound(c_AudioData_General.m_SUCCESS);
		m_IncreaseEnergyBoost();
		// The last correct pick ends the game and adds a time bonus of the remaining seconds,
		// rounded up by adding .99 and truncating. With 2300 ms left, 2.3 + .99 = 3.29, which
		// gives 3.
		if ((++m_correctChosenCount) == m_CRIGHT_CHOICES) {
			m_GameOver(5);
			c_UIScreen_TeamTalk.m_SetState(4);
			final float f = m_minigameStarttime + m_CTIMING_CHOOSE - bb_app.g_Millisecs();
			m_energyboost += (float)((int)(f / 1000.0f + .99f));
		}
		c_UIScreen_TeamTalk.m_UpdateButtons(m_btns);
		c_UIScreen_TeamTalk.m_SetEnergyBoost(m_energyboost);
		return 0;
	}
	public static int m_OnButtonTxt(int index)
	{
		final c_TeamTalkButton btn = m_btns[index];
		// The first chosen phrase uses the capitalized button text. Later ones are appended as
		// "... " plus the localized raw text, without the capital.
		if (c_UIScreen_TeamTalk.m_GetBuiltText().compareTo(bb_empty.g_emptyString) == 0) {
			c_UIScreen_TeamTalk.m_AddToBuiltText(btn.m_btntxt);
		} else {
			c_UIScreen_TeamTalk.m_AddToBuiltText("... " + bb_class_locale.g_LText(btn.m_rawtxt, false, bb_class_locale.g_LLCODE_NONE));
		}
		if (!btn.m_ispositive) {
			m_Failure(index);
		} else {
			m_Success(index);
		}
		return 0;
	}
	public static int m_OnButtonContinue()
	{
		// Any positive boost counts one completion toward board target 10 before the boost is
		// applied to the team.
		if (m_energyboost > 0.0f) {
			c_BoardTarget.m_IncrementCompleted(10, 0, 0, false);
		}
		final c_TMatchTeam team = c_TMatchTeam.m_GetTeam(true);
		team.p_UpdatePlayerEnergyByAmount(m_energyboost);
		bb_audio.g_StopChannel(2);
		if (m_returnToScreen.compareTo("match") == 0) {
			c_TScreen_Match.m_ReturnFromTactics(false, false, false);
		} else if (m_returnToScreen.compareTo(FormationMatchScreen.id) == 0) {
			c_TScreen.m_SetActive(bb_empty.g_emptyString, bb_empty.g_emptyString, false, 1, null);
			FormationMatchScreen.formationCommon.p_SetUpPlayers();
		}
		bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(false);
		bb_gamestate.g_player.m_tweaks.p_UpdateCardTweaks();
		// m_screen takes whatever p_Unload returns, so the next m_SetUpScreen creates the screen
		// again if that is null.
		m_screen = m_screen.p_Unload();
		return 0;
	}
	public static int m_HitGadget(String gadget, String s)
	{
		if (gadget.compareTo(m_s_btn_Txt) == 0) {
			// The gadget sends a 1-based button number, which becomes a 0-based index into m_btns.
			m_OnButtonTxt(bb_numberparser.g_TryStrToInt(s) - 1);
		} else if (gadget.compareTo(m_s_btn_Continue) == 0) {
			m_OnButtonContinue();
		} else if (gadget.compareTo(m_s_pause) == 0) {
			m_OnPause();
		} else if (gadget.compareTo(m_s_resume) == 0) {
			m_OnResume();
		}
		return 0;
	}
	public static int m_CreateScreen()
	{
		m_screen = c_TScreen.m_CreateScreen("teamtalk", bb_empty.g_emptyString);
		return 0;
	}
	public static boolean m_IsTextRepeated(int i)
	{
		// Compares only with the buttons before index i, so InitButtons can redraw a phrase until
		// it differs from all those already placed.
		for (int j = 0; j <= i - 1; j++) {
			if (m_btns[j].m_rawtxt.compareTo(m_btns[i].m_rawtxt) == 0) {
				return true;
			}
		}
		return false;
	}
	public static int m_InitButtons()
	{
		// The grid has n = buttons / 3 columns, and button i goes to row i / n, column i % n. With
		// 9 buttons, index 4 sits at row 1, column 1.
		int n = m_CACTIVE_BUTTONS / 3;
		m_btns = new c_TeamTalkButton[m_CACTIVE_BUTTONS];
		for (int i = 0; i < m_CACTIVE_BUTTONS; i++) {
			c_TeamTalkButton btn = new c_TeamTalkButton().m_TeamTalkButton_new();
			m_btns[i] = btn;
			do {
				btn.m_rawtxt = "CTEAMTALK_" + String.valueOf(bb_various.g_MyRand(30));
				btn.m_btntxt = bb_class_locale.g_LText(btn.m_rawtxt, false, bb_class_locale.g_LLCODE_NONE);
				// Only the first character is uppercased, using the player's language.
				btn.m_btntxt = c_TLocale.m_ToUpper(String.valueOf(btn.m_btntxt.charAt(0)), c_TPlayer.m_opLanguage) + bb_std_lang.slice(btn.m_btntxt, 1);
			} while (m_IsTextRepeated(i));
			btn.m_state = 0;
			btn.m_newpos = null;
			btn.m_gadget = c_UIScreen_TeamTalk.m_SpawnButton(btn, i + 1, i / n, i % n, n);
		}
		return 0;
	}
	public static int m_PickRightChoices()
	{
		int i = 0;
		int j = 0;
		// Marks m_CRIGHT_CHOICES different buttons as positive, redrawing whenever the pick is
		// already positive.
		do {
			do {
				j = bb_various.g_MyRand2(0, m_CACTIVE_BUTTONS - 1);
			} while (m_btns[j].m_ispositive);
			m_btns[j].m_ispositive = true;
			i++;
		} while (i != m_CRIGHT_CHOICES);
		return 0;
	}
	public static int m_SetUpScreen(float teamenergyn, boolean boostStandard, String returnToScreen)
	{
		if (m_screen == null) {
			m_CreateScreen();
		}
		if (returnToScreen.compareTo(bb_empty.g_emptyString) == 0) {
			// An empty return target becomes the name of the current GameScreen shell.
			returnToScreen = c_GShell.m_GetCurrent("GameScreen").name;
		}
		c_TScreen.m_SetActive("teamtalk", bb_empty.g_emptyString, true, 0, new c_Transition_TODO().m_Transition_TODO_new());
		// The random generator is reseeded from the clock, so phrases and positions differ on each
		// run.
		bb_random.g_Seed = bb_app.g_Millisecs();
		m_returnToScreen = returnToScreen;
		m_starttime = 0;
		m_minigameStarttime = 0;
		m_phase = 0;
		m_teamenergy = teamenergyn;
		m_energyboost = 0.0f;
		m_correctChosenCount = 0;
		m_paused = false;
		m_pausedLastMS = 0;
		final int starLevel = bb_gamestate.g_player.p_GetAdjustedStarLevel();
		// Star levels 0 to 2 get 6 buttons with 4 right and 7000 ms. Levels 3 to 9 get 9 buttons
		// with 5 right and 7000 ms. Any other level, including 10 and up, gets 12 buttons with 5
		// right and 8000 ms.
		if (starLevel == 0 || starLevel == 1 || starLevel == 2) {
			m_CTIMING_CHOOSE = 7000;
			m_CRIGHT_CHOICES = 4;
			m_CACTIVE_BUTTONS = 6;
		} else if (starLevel == 3 || starLevel == 4 || starLevel == 5 || starLevel == 6 || starLevel == 7 || starLevel == 8 || starLevel == 9) {
			m_CTIMING_CHOOSE = 7000;
			m_CRIGHT_CHOICES = 5;
			m_CACTIVE_BUTTONS = 9;
		} else {
			m_CTIMING_CHOOSE = 8000;
			m_CRIGHT_CHOICES = 5;
			m_CACTIVE_BUTTONS = 12;
		}
		float f;
		if (boostStandard) {
			f = (c_TweakValueFloat.m_Get("EconomyBalance", "TeamTalkEnergyStandard")).m_value;
		} else {
			f = (c_TweakValueFloat.m_Get("EconomyBalance", "TeamTalkEnergyExtraTime")).m_value;
		}
		m_energyBoostIncrement = f;
		// The maximum boost is the increment times the number of right choices.
		// m_IncreaseEnergyBoost uses the same product as its clamp threshold.
		m_energyBoostMax = m_energyBoostIncrement * m_CRIGHT_CHOICES;
		m_energyBoostMaxCheck = m_energyBoostIncrement * m_CRIGHT_CHOICES;
		// Buttons must exist before m_PickRightChoices marks some of them.
		m_InitButtons();
		m_PickRightChoices();
		c_UIScreen_TeamTalk.m_SetState(0);
		c_UIScreen_TeamTalk.m_EnableButtons(false);
		c_UIScreen_TeamTalk.m_EnableContinue(false);
		c_UIScreen_TeamTalk.m_SetRemainingTime(0.0f, 0.0f, m_CTIMING_CHOOSE);
		c_UIScreen_TeamTalk.m_SetEnergyBoost(0.0f);
		c_UIScreen_TeamTalk.m_SetMaxBoostAmount(m_energyBoostMax);
		c_UIScreen_TeamTalk.m_ResetAnsweredCount();
		c_UIScreen_TeamTalk.m_ResetBuiltText();
		c_UIScreen_TeamTalk.m_SetActiveButtonsCount(m_CACTIVE_BUTTONS);
		return 0;
	}
}
