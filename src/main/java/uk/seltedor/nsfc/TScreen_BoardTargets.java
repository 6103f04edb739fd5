package uk.seltedor.nsfc;

class TScreen_BoardTargets {
	static String ID;
	static int countCompleted;
	static String animationEnd1;
	static String animationEnd2;
	static String btnCloseIntro;
	static String btnContinue;
	static TScreen screen;

	/**
	 * New targets are only set while at least five fixtures remain; with four or fewer the target
	 * list is cleared instead.
	 */
	public static boolean isTargetSetUpAllowed() {
		int fixtures = GameState.player.myclub.countFixturesRemaining();
		return fixtures >= 5;
	}

	public static int createScreen() {
		screen = TScreen.createScreen(ID, Empty.emptyString);
		CardEngine.get().disableDragAndDrop(ID);
		return 0;
	}

	// Called when player continues out of targets screen & also when targets
	// are refreshed
	public static int setUpScreen(String titleMsg, String reviewMsg) {
		if (screen == null) {
			createScreen();
		}
		Transition_SlideFromRight slideInAnim = new Transition_SlideFromRight();

		slideInAnim = slideInAnim.init();
		TScreen.setActive(ID, Empty.emptyString, false, 0, slideInAnim);
		if (titleMsg.length() > 0) {
			Messages.instantMessage(GameState.player.getCharacterByType(1),
					titleMsg, null, "boardtargets.btn_CloseIntro", 1, null, 0);
			UIScreen_BoardTargets.setIntroClosed(false);
		} else {
			UIScreen_BoardTargets.setIntroClosed(true);
		}
		GameState.player.tweaks.updateClubTweaks(true);
		GameState.player.tweaks.updateBoardTargetTweaks();
		// Kept for the continue, animation and reward handlers, which read it after this setup has
		// run. Three means every target of the list built by newList(3) is done.
		countCompleted = BoardTarget.countCompleted();
		if (countCompleted == 3) {
			// The full reward is paid whenever this setup runs with all three targets complete.
			UIScreen_CommonUI.disableBuxCounter();
			GameState.player.updateBank((int) Generated.tBoardTargets_TotalReward.output(),
					"completedBoardTargets", true, false);
			FeelGood.requestRate_AllBoardTargets();
		}
		// A caller's review text wins; the success or fail text is only chosen when none was
		// passed and a review is due.
		if (reviewMsg.compareTo(Empty.emptyString) == 0 && BoardTarget.isTimeForReview()) {
			if (countCompleted == 3) {
				reviewMsg = ClassLocale.ltext("boardtarget_review_success", false,
						ClassLocale.LLCODE_NONE);
			} else {
				reviewMsg = ClassLocale.ltext("boardtarget_review_fail", false,
						ClassLocale.LLCODE_NONE);
			}
		}
		UIScreen_BoardTargets.setMessage(reviewMsg);
		FTUE.get().setContextHint("BoardTargets", 1, false);
		return 0;
	}

	// delayFrame - greater than 0: refresh after that delay, otherwise refresh instantly
	// titlemsg - displayed when screen loads, make empty to suppress
	// bubblemsg - show in guy bubble when loaded
	public static int refreshTargets(int delayFrame, String titleMsg, String reviewMsg) {
		if (delayFrame > 0) {
			DelayUtils.Delayed.add42(new RefreshBoardTargetsAction().init(titleMsg, reviewMsg),
					delayFrame);
		} else {
			// Saved before the old list is replaced by three new targets.
			GameState.player.queueQuickSave(true);
			// create new board targets
			BoardTarget.newList(3);
			setUpScreen(titleMsg, reviewMsg);
		}
		return 0;
	}

	public static int onButtonContinue() {
		UIScreen_CommonUI.enableBuxCounter();
		if (BoardTarget.isTimeForReview()) {
			// Fewer completed targets cost more relationship: 2 gives -5, 1 gives -10, 0 gives
			// -15; all three costs nothing.
			switch (countCompleted)
			{
			case 3:
				// Returning early skips the home screen and save below, because the targets screen
				// is set up again instead.
				if (isTargetSetUpAllowed()) {
					refreshTargets(0, Empty.emptyString,
							ClassLocale.ltext("boardtarget_new_success", false,
									ClassLocale.LLCODE_NONE));
					return 0;
				} else {
					BoardTarget.glist.clear();
					Messages.instantMessage(GameState.player.getCharacterByType(1),
							"MSGINSTANT_BOARD_BOARDTARGET_SUCCESS_SEASONEND", null,
							Empty.emptyString, 1, null, 0);
				}
				break;
			case 2: {
				int _click = -5;
				GameState.player.updateRelationship(2, _click, "Board Meeting-", true);
				if (isTargetSetUpAllowed()) {
					refreshTargets(0, Empty.emptyString,
							ClassLocale.ltext("boardtarget_new_fail", false,
									ClassLocale.LLCODE_NONE));
					return 0;
				} else {
					BoardTarget.glist.clear();
				}
				break;
			}
			case 1: {
				int _click = -10;
				GameState.player.updateRelationship(2, _click, "Board Meeting-", true);
				if (isTargetSetUpAllowed()) {
					refreshTargets(0, Empty.emptyString,
							ClassLocale.ltext("boardtarget_new_fail", false,
									ClassLocale.LLCODE_NONE));
					return 0;
				} else {
					BoardTarget.glist.clear();
				}
			}
				break;
			case 0: {
				int _click = -15;
				GameState.player.updateRelationship(2, _click, "Board Meeting-", true);
				if (isTargetSetUpAllowed()) {
					refreshTargets(0, Empty.emptyString,
							ClassLocale.ltext("boardtarget_new_fail", false,
									ClassLocale.LLCODE_NONE));
					return 0;
				} else {
					BoardTarget.glist.clear();
				}
			}
				break;
			default: {
				int _click = 0;
				GameState.player.updateRelationship(2, _click, "Board Meeting-", true);
				if (isTargetSetUpAllowed()) {
					refreshTargets(0, Empty.emptyString,
							ClassLocale.ltext("boardtarget_new_fail", false,
									ClassLocale.LLCODE_NONE));
					return 0;
				} else {
					BoardTarget.glist.clear();
				}
			}
				break;
			}
		}
		TScreen_Home.setUpScreen(new Transition_CoreLoop_HomeIn().init(1), true,
				false);
		GameState.player.queueQuickSave(true);
		return 0;
	}

	public static int success() {
		UIScreen_BoardTargets.setMeetingRequired(false);
		AchievementManager.getInstance().updateAchievementTweak2("CompleteBoardTargets",
				1.0f, false);
		GameState.player.updateRelationship(2, 10.0f, "Board Target Success", true);
		return 0;
	}

	public static int fail() {
		UIScreen_BoardTargets.setMeetingRequired(true);
		return 0;
	}

	public static int onAnimationEnd() {
		if (!BoardTarget.isTimeForReview()) {
			return 0;
		}
		switch (countCompleted) {
		// Only all three completed counts as success; any other count marks a meeting as required.
		case 3:
			success();
			break;
		default:
			fail();
			break;
		}
		return 0;
	}

	public static void onShowCardRewards() {
		if (!BoardTarget.isTimeForReview()) {
			return;
		}
		UIScreen_CommonUI.enableBuxCounter();
		AnalyticsHelper.getInstance().sendCardsReceived("Board", countCompleted);
		// With no completed targets there are no cards to show, so the flow moves straight on.
		if (countCompleted > 0) {
			String msg = countCompleted > 1 ? "boardTargetRewards" : "boardTargetReward";
			TScreen_NewCard.showCards(GameState.player.createRandomManagerCards(
					countCompleted, false, true), ClassLocale.ltext(msg, false,
					ClassLocale.LLCODE_NONE), ID, null, 0);
		} else {
			onButtonContinue();
		}
	}

	public static int onCloseIntro() {
		UIScreen_BoardTargets.setIntroClosed(true);
		return 0;
	}

	public static int hitGadget(String macro, String parms) {
		if (macro.compareTo(btnContinue) == 0) {
			onButtonContinue();
		} else if (macro.compareTo(animationEnd1) == 0) {
			onAnimationEnd();
		} else if (macro.compareTo(animationEnd2) == 0) {
			onShowCardRewards();
		} else if (macro.compareTo(btnCloseIntro) == 0) {
		    onCloseIntro();
		}

		return 0;
	}
}
