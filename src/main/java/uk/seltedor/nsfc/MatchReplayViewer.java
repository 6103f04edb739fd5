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

	static ReplayViewerController replayViewer;
	static DOLController_MatchReplayViewer dolController;

	static TScreen screen;
	static boolean saving;

	public static void onButtonClose(boolean returnToGame)
	{
		dolController.close(returnToGame);
	}

	public static void createScreen()
	{
		screen = TScreen.createScreen("matchreplayviewer", Empty.emptyString);
		replayViewer = new ReplayViewerController().replayViewerControllerNew();
	}

	public static void refresh()
	{
		GShell.setVisible("MatchHud", false);
		NewGUI.setGameScreenVis(false, true);
		MatchEngine.setReplayPaused(true);
	}

	public static void setUpScreen()
	{
		// If the controller screen cannot be set up, nothing else happens: the viewer is not
		// initialised and the saving flag keeps its old value.
		if (!dolController.initializeDOLScreen()) return;
		replayViewer.init(shell, "matchreplayviewer", "MatchReplayViewer", MatchEngine.replayContainer, false);
		saving = false;

		refresh();
	}

	public static void onButtonReplay(int index)
	{
		// The viewer is closed without returning to the game only when the controller accepts the
		// replay index.
		if (replayViewer.onReplay(index))
		{
			onButtonClose(false);
		}
	}

	public static void onButtonDelete(int index)
	{
		replayViewer.onDelete(index);
	}

	public static void onSelectedReplay(int index)
	{
		replayViewer.onSelected(index);
	}

	public static int hitGadget(String name, String value)
	{
		// Only names with the viewer prefix are matched against its buttons, but every message,
		// matching or not, is still passed on to the controller below after the button handling.
		if (name.startsWith(sMatchReplayV))
		{
			if (name.compareTo(sBtnClose) == 0)
			{
				onButtonClose(true);
			}
			else if (name.compareTo(sBtnReplay) == 0)
			{
				onButtonReplay(NumberParser.tryStrToInt(value));
			}
			else if (name.compareTo(sBtnDeleteReplay) == 0)
			{
				onButtonDelete(NumberParser.tryStrToInt(value));
			}
			else if (name.compareTo(sSelectedReplay)==0)
			{
				onSelectedReplay(NumberParser.tryStrToInt(value));
			}
			else if (name.compareTo(sScreenshotRendered) == 0)
			{
				// Screenshot messages act on the replay held in the global selection, not on the
				// gadget value; the motion variant uses the value only as its second argument.
				replayViewer.onScreenshotRendered((int) Globals.tMatchReplayViewer_SelectedReplay.output());
			}
			else if (name.compareTo(sRenderMotionScreenshot) == 0)
			{
				replayViewer.onRenderMotionScreenshot((int)Globals.tMatchReplayViewer_SelectedReplay.output(), NumberParser.tryStrToInt(value));
			}
		}

		if (dolController != null) dolController.processMessage(name, value);
		return 0;
	}

	public static void saveReplay(int index)
	{
		// The flag is raised before the save and the close so that anything they trigger already
		// sees a save in progress; setUpScreen lowers it again.
		saving = true;
		replayViewer.saveReplay(index);
		onButtonClose(false);
	}

	public static void deleteReplay(int index)
	{
		replayViewer.deleteReplay(index,(int)Globals.tMatchReplayViewer_SelectedReplay.output());
	}
}
