/*
 * Handles the replay viewer screen through static handlers around two controllers. createScreen
 * makes the screen and the replay controller. setUpScreen needs dolController to be set and to
 * initialise; it then points the replay controller at the match engine's replay container, hides
 * the match HUD and game screen, and pauses replay playback. hitGadget sends names with the viewer
 * prefix to handlers that read the gadget value as a replay index, then forwards every message to
 * dolController.
 */
package uk.seltedor.nsfc;

class MatchReplayViewer
{
	static String sMatchReplayV;
	static String sBtnClose;
	static String sBtnReplay;
	static String sBtnDeleteReplay;
	static String sSelectedReplay;
	static String sScreenshotRendered;
	static String sRenderMotionScreenshot;

	static String shell;

	static c_ReplayViewerController replayViewer;
	static c_DOLController_MatchReplayViewer dolController;

	static c_TScreen screen;
	/**
	 * Set by saveReplay and cleared each time setUpScreen gets past the DOL initialisation.
	 */
	static boolean saving;

	public static void onButtonClose(boolean returnToGame)
	{
		dolController.p_Close(returnToGame);
	}

	public static void createScreen()
	{
		screen = c_TScreen.m_CreateScreen("matchreplayviewer", bb_empty.g_emptyString);
		replayViewer = new c_ReplayViewerController().m_ReplayViewerController_new();
	}

	public static void refresh()
	{
		c_GShell.m_SetVisible("MatchHud", false);
		c_NewGUI.m_SetGameScreenVis(false, true);
		c_MatchEngine.m_SetReplayPaused(true);
	}

	public static void setUpScreen()
	{
		// If initialisation fails, the replay controller is not set up and saving keeps its old
		// value.
		if (!dolController.p_InitializeDOLScreen()) return;
		replayViewer.p_Init15(shell, "matchreplayviewer", "MatchReplayViewer", c_MatchEngine.m_replayContainer, false);
		saving = false;

		refresh();
	}

	public static void onButtonReplay(int index)
	{
		if (replayViewer.p_OnReplay(index))
		{
			// Closes without returning to the game, only when the controller accepts the replay.
			onButtonClose(false);
		}
	}

	public static void onButtonDelete(int index)
	{
		replayViewer.p_OnDelete(index);
	}

	public static void onSelectedReplay(int index)
	{
		replayViewer.p_OnSelected(index);
	}

	public static int hitGadget(String name, String value)
	{
		// The prefix check gates all the exact name comparisons below.
		if (name.startsWith(sMatchReplayV))
		{
			if (name.compareTo(sBtnClose) == 0)
			{
				onButtonClose(true);
			}
			else if (name.compareTo(sBtnReplay) == 0)
			{
				onButtonReplay(bb_numberparser.g_TryStrToInt(value));
			}
			else if (name.compareTo(sBtnDeleteReplay) == 0)
			{
				onButtonDelete(bb_numberparser.g_TryStrToInt(value));
			}
			else if (name.compareTo(sSelectedReplay)==0)
			{
				onSelectedReplay(bb_numberparser.g_TryStrToInt(value));
			}
			else if (name.compareTo(sScreenshotRendered) == 0)
			{
				// Uses the selected-replay tweak value rather than the gadget's own value.
				replayViewer.p_OnScreenshotRendered((int) bb_generated.g_tMatchReplayViewer_SelectedReplay.p_Output());
			}
			else if (name.compareTo(sRenderMotionScreenshot) == 0)
			{
				replayViewer.p_OnRenderMotionScreenshot((int)bb_generated.g_tMatchReplayViewer_SelectedReplay.p_Output(), bb_numberparser.g_TryStrToInt(value));
			}
		}

		// Every message reaches the DOL controller, whether or not a name above matched.
		if (dolController != null) dolController.p_ProcessMessage(name, value);
		return 0;
	}

	public static void saveReplay(int index)
	{
		saving = true;
		replayViewer.p_SaveReplay(index);
		onButtonClose(false);
	}

	public static void deleteReplay(int index)
	{
		// Passes both the index to delete and the current selection.
		replayViewer.p_DeleteReplay(index,(int)bb_generated.g_tMatchReplayViewer_SelectedReplay.p_Output());
	}
}
