/*
 * Runs the board-targets screen. It shows an intro and a review message, pays the total reward
 * when all three targets are completed, and on continue applies a relationship change scaled by
 * how many targets were met. It then either creates a new list of three targets or clears the
 * list. countCompleted is set in setUpScreen and read later by the continue, animation-end and
 * card-reward handlers, so setUpScreen must run before them. hitGadget routes the two button
 * macros and two animation macros to those handlers.
 */
package uk.seltedor.nsfc;

class TScreen_BoardTargets {
	static String ID;
	static int countCompleted;
	static String animationEnd1;
	static String animationEnd2;
	static String btnCloseIntro;
	static String btnContinue;
	static c_TScreen screen;

	public static boolean isTargetSetUpAllowed() {
		int fixtures = bb_gamestate.g_player.m_myclub.p_CountFixturesRemaining();
		// New targets are only set while the player's club has at least five fixtures left; for
		// example, 4 remaining returns false and the callers clear the target list instead.
		return fixtures >= 5;
	}

	public static int createScreen() {
		screen = c_TScreen.m_CreateScreen(ID, bb_empty.g_emptyString);
		c_CardEngine.m_Get().p_DisableDragAndDrop(ID);
		return 0;
	}

	// Called when player continues out of targets screen & also when targets
	// are refreshed
	public static int setUpScreen(String titleMsg, String reviewMsg) {
		if (screen == null) {
			createScreen();
		}
		c_Transition_SlideFromRight slideInAnim = new c_Transition_SlideFromRight();

		// The transition instance is built through its _new initializer and passed to SetActive as
		// the screen's entry transition.
		slideInAnim = slideInAnim.m_Transition_SlideFromRight_new();
		c_TScreen.m_SetActive(ID, bb_empty.g_emptyString, false, 0, slideInAnim);
		// A non-empty title is shown as an instant message naming boardtargets.btn_CloseIntro, and
		// the intro is marked open until onCloseIntro runs.
		if (titleMsg.length() > 0) {
			c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(1),
					titleMsg, null, "boardtargets.btn_CloseIntro", 1, null, 0);
			c_UIScreen_BoardTargets.m_SetIntroClosed(false);
		} else {
			c_UIScreen_BoardTargets.m_SetIntroClosed(true);
		}
		bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(true);
		bb_gamestate.g_player.m_tweaks.p_UpdateBoardTargetTweaks();
		countCompleted = c_BoardTarget.m_CountCompleted();
		// Three completed targets means the whole list made by m_NewList(3): the bux counter is
		// disabled and the total-reward tweak, truncated to int, is added to the bank.
		if (countCompleted == 3) {
			CommonUIScreen.disableBuxCounter();
			bb_gamestate.g_player.p_UpdateBank((int) bb_generated.g_tBoardTargets_TotalReward.p_Output(),
					"completedBoardTargets", true, false);
			c_FeelGood.m_RequestRate_AllBoardTargets();
		}
		// Only an empty reviewMsg is replaced, and only at review time, so a message supplied by
		// the caller is kept as is.
		if (reviewMsg.compareTo(bb_empty.g_emptyString) == 0 && c_BoardTarget.m_IsTimeForReview()) {
			if (countCompleted == 3) {
				reviewMsg = bb_class_locale.g_LText("boardtarget_review_success", false,
						bb_class_locale.g_LLCODE_NONE);
			} else {
				reviewMsg = bb_class_locale.g_LText("boardtarget_review_fail", false,
						bb_class_locale.g_LLCODE_NONE);
			}
		}
		c_UIScreen_BoardTargets.m_SetMessage(reviewMsg);
		c_FTUE.m_Get().p_SetContextHint("BoardTargets", 1, false);
		return 0;
	}

	// delayFrame - greater than 0: refresh after that delay, otherwise refresh instantly
	// titlemsg - displayed when screen loads, make empty to suppress
	// bubblemsg - show in guy bubble when loaded
	public static int refreshTargets(int delayFrame, String titleMsg, String reviewMsg) {
		// A positive delay hands the same two messages to a delayed action. Otherwise a quick save
		// is queued, a fresh list of three targets is created and the screen is set up again.
		if (delayFrame > 0) {
			bb_delayutils.g_Delayed.p_Add42(new RefreshBoardTargetsAction().init(titleMsg, reviewMsg),
					delayFrame);
		} else {
			bb_gamestate.g_player.p_QueueQuickSave(true);
			// create new board targets
			c_BoardTarget.m_NewList(3);
			setUpScreen(titleMsg, reviewMsg);
		}
		return 0;
	}

	public static int onButtonContinue() {
		CommonUIScreen.enableBuxCounter();
		if (c_BoardTarget.m_IsTimeForReview()) {
			// The penalty to relationship 2 grows as fewer targets are completed: 2 gives -5, 1
			// gives -10, 0 gives -15, any other non-3 value gives 0, and 3 gives none. When new
			// targets are allowed the method returns early, skipping the home transition and the
			// quick save below; refreshTargets(0, ...) queues its own save.
			switch (countCompleted)
			{
			case 3:
				if (isTargetSetUpAllowed()) {
					refreshTargets(0, bb_empty.g_emptyString,
							bb_class_locale.g_LText("boardtarget_new_success", false,
									bb_class_locale.g_LLCODE_NONE));
					return 0;
				} else {
					// Too few fixtures remain, so the list is emptied and a season-end success
					// message is shown instead of new targets.
					c_BoardTarget.m_glist.p_Clear();
					c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetCharacterByType(1),
							"MSGINSTANT_BOARD_BOARDTARGET_SUCCESS_SEASONEND", null,
							bb_empty.g_emptyString, 1, null, 0);
				}
				break;
			case 2: {
				int _click = -5;
				bb_gamestate.g_player.p_UpdateRelationship(2, _click, "Board Meeting-", true);
				if (isTargetSetUpAllowed()) {
					refreshTargets(0, bb_empty.g_emptyString,
							bb_class_locale.g_LText("boardtarget_new_fail", false,
									bb_class_locale.g_LLCODE_NONE));
					return 0;
				} else {
					c_BoardTarget.m_glist.p_Clear();
				}
				break;
			}
			case 1: {
				int _click = -10;
				bb_gamestate.g_player.p_UpdateRelationship(2, _click, "Board Meeting-", true);
				if (isTargetSetUpAllowed()) {
					refreshTargets(0, bb_empty.g_emptyString,
							bb_class_locale.g_LText("boardtarget_new_fail", false,
									bb_class_locale.g_LLCODE_NONE));
					return 0;
				} else {
					c_BoardTarget.m_glist.p_Clear();
				}
			}
				break;
			case 0: {
				int _click = -15;
				bb_gamestate.g_player.p_UpdateRelationship(2, _click, "Board Meeting-", true);
				if (isTargetSetUpAllowed()) {
					refreshTargets(0, bb_empty.g_emptyString,
							bb_class_locale.g_LText("boardtarget_new_fail", false,
									bb_class_locale.g_LLCODE_NONE));
					return 0;
				} else {
					c_BoardTarget.m_glist.p_Clear();
				}
			}
				break;
			default: {
				int _click = 0;
				bb_gamestate.g_player.p_UpdateRelationship(2, _click, "Board Meeting-", true);
				if (isTargetSetUpAllowed()) {
					refreshTargets(0, bb_empty.g_emptyString,
							bb_class_locale.g_LText("boardtarget_new_fail", false,
									bb_class_locale.g_LLCODE_NONE));
					return 0;
				} else {
					c_BoardTarget.m_glist.p_Clear();
				}
			}
				break;
			}
		}
		// Reached when it is not review time, or when no new targets were created.
		c_TScreen_Home.m_SetUpScreen(new c_Transition_CoreLoop_HomeIn().m_Transition_CoreLoop_HomeIn_new(1), true,
				false);
		bb_gamestate.g_player.p_QueueQuickSave(true);
		return 0;
	}

	public static int success() {
		c_UIScreen_BoardTargets.m_SetMeetingRequired(false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("CompleteBoardTargets",
				1.0f, false);
		// Success raises relationship 2 by 10, the counterpart to the penalties applied in
		// onButtonContinue.
		bb_gamestate.g_player.p_UpdateRelationship(2, 10.0f, "Board Target Success", true);
		return 0;
	}

	public static int fail() {
		c_UIScreen_BoardTargets.m_SetMeetingRequired(true);
		return 0;
	}

	public static int onAnimationEnd() {
		if (!c_BoardTarget.m_IsTimeForReview()) {
			return 0;
		}
		// Exactly three completions count as success, and any other count marks a board meeting as
		// required.
		switch (countCompleted) {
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
		if (!c_BoardTarget.m_IsTimeForReview()) {
			return;
		}
		CommonUIScreen.enableBuxCounter();
		AnalyticsHelper.getInstance().sendCardsReceived("Board", countCompleted);
		// One manager card is awarded per completed target; for example, 2 completed shows two
		// cards with the plural text key. With none completed, the rewards are skipped and
		// onButtonContinue runs directly, which applies the -15 penalty at review time.
		if (countCompleted > 0) {
			String msg = countCompleted > 1 ? "boardTargetRewards" : "boardTargetReward";
			c_TScreen_NewCard.m_ShowCards(bb_gamestate.g_player.p_CreateRandomManagerCards(
					countCompleted, false, true), bb_class_locale.g_LText(msg, false,
					bb_class_locale.g_LLCODE_NONE), ID, null, 0);
		} else {
			onButtonContinue();
		}
	}

	public static int onCloseIntro() {
		c_UIScreen_BoardTargets.m_SetIntroClosed(true);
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
