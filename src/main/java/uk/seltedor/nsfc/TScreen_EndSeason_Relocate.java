/*
 * Builds and drives the end-of-season relocation screen, where the player picks a continent and
 * then a league or nation to move the club to. setUpScreen resets the shared static state and
 * fills leagueWheelData, which maps each continent id to its wheel entries. It then adds the
 * continent entries and enough league gadgets for the largest continent. hitGadget routes button
 * and combo events to the handlers: a continent choice repopulates the league entries, and a
 * league choice records its index and toggles the warning. Continue resolves the entry to
 * selectedComp and asks for confirmation, after which confirmedMove starts the relocation fade;
 * Back queues a rejection message instead.
 */
package uk.seltedor.nsfc;

class TScreen_EndSeason_Relocate {
	static String screenId;
	static String backButtonName;
	static String continueButtonName;
	static String continentComboName;
	static String leagueComboName;
	static c_TScreen screen;
	/**
	 * Keyed by continent id; each stack holds the wheel entries in display order, and
	 * selectedLeague is an index into the stack of selectedContinent.
	 */
	static c_IntMap15 leagueWheelData;
	static c_TCompetition selectedComp;
	static int selectedContinent;
	static int selectedLeague;
	/**
	 * Number of league gadgets created: the largest continent's entry count plus one for the
	 * header entry at index 0.
	 */
	static int leagueWheelGadgetCount;

	/**
	 * Closes the screen with no target and queues the assistant's rejection message naming the
	 * club's current league, with a c_CallFunc_RelocateStay callback attached.
	 */
	public static void onButtonBack() {
		c_TScreen.m_SetActive(bb_empty.g_emptyString, bb_empty.g_emptyString, false, 1, null);
		String message = c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_PRESTIGE_CONFIRMATION_REJECT", new String[]{"$leaguename"
		, c_TextLTR.m_LTR(bb_gamestate.g_player.m_myclub.p_GetActualLeague(false).m_tla)});
		c_Messages.m_InstantMessage(bb_gamestate.g_assistant, message, null, bb_empty.g_emptyString, 20, new c_CallFunc_RelocateStay().m_CallFunc_RelocateStay_new(), 0);
	}

	/**
	 * Queues a delayed fade to the loading screen with the new-season out and in actions, using
	 * the career fade-in and fade-out speeds.
	 */
	public static void startNewSeason() {
		c_TransitionManager.m_Get().p_Transition_Delayed(new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new((new c_Transition_Delayed_NewSeason_OutAction().m_Transition_Delayed_NewSeason_OutAction_new()), (new c_Transition_Delayed_NewSeason_InAction().m_Transition_Delayed_NewSeason_InAction_new()), bb_generated.g_tTransitionFade_CareerFadeInSpeed.m_value, bb_generated.g_tTransitionFade_CareerFadeOutSpeed.m_value), "loading", false, 0);
	}

	public static void createScreen() {
		screen = c_TScreen.m_CreateScreen(screenId, bb_empty.g_emptyString);
	}

	/**
	 * Fills leagueWheelData per continent: nations in the exception file contribute one entry per
	 * qualifying league, and other available nations contribute a single nation entry. The
	 * competition list is sorted by key 22 for the build and re-sorted by key 1 afterwards, so the
	 * league order within each nation follows the key 22 sort.
	 */
	public static void setUpLeagueWheelData() {
		c_TCompetition.m_SortListBy(22, false);
		// Nations listed in this file offer their individual leagues instead of the nation itself
		c_IntStack exceptionIds = new c_IntStack().m_IntStack_new2();
		String fileContents = bb_app.g_LoadString(String.join("", "MyData/",bb_gamestate.g_gDatabaseFolder, "/RelocateExceptions.txt"));
		// The first line is a header
		String[] lines = bb_std_lang.sliceArray(bb_std_lang.split(fileContents, "\n"), 1);
		int lineIndex = 0;
		while (lineIndex < bb_std_lang.length(lines)) {
			String line = lines[lineIndex];
			lineIndex = lineIndex + 1;
			// A line containing // ends the list, so any lines after it are ignored.
			if (line.indexOf("//") != -1) {
				break;
			}
			exceptionIds.p_Push45(Integer.parseInt(bb_std_lang.split(line, "\t")[0].trim()));
		}
		c_IntMap17 leaguesByNation = new c_IntMap17().m_IntMap_new();
		int competitionCount = c_TCompetition.m_glist.p_Size();
		int competitionIndex = 0;
		while (competitionIndex < competitionCount) {
			c_TCompetition competition = c_TCompetition.m_glist.p_Get6(competitionIndex);
			competitionIndex = competitionIndex + 1;
			// Only leagues of exception nations are gathered here, and only those with locale 0,
			// compType 0 and duration above 1; other nations never read this map.
			if (c_TNation.m_availableNations.p_Contains2(competition.based) && exceptionIds.p_Contains2(competition.based) && competition.locale == 0 && competition.duration > 1 && competition.compType == 0) {
				c_Stack52 leagues = leaguesByNation.p_Get6(competition.based);
				if (leagues == null) {
					leagues = new c_Stack52().m_Stack_new();
					leaguesByNation.p_Set66(competition.based, leagues);
				}
				leagues.p_Push155(competition);
			}
		}
		int nationCount = c_TNation.m_glist.p_Size();
		int nationIndex = 0;
		while (nationIndex < nationCount) {
			c_TNation nation = c_TNation.m_glist.p_Get6(nationIndex);
			nationIndex = nationIndex + 1;
			if (c_TNation.m_availableNations.p_Contains2(nation.m_id)) {
				int leagueCount = nation.p_GetLeagueCount();
				// Nations without leagues get no entry and create no continent stack.
				if (leagueCount > 0) {
					c_Stack47 wheelData = leagueWheelData.p_Get6(nation.m_continent);
					if (wheelData == null) {
						wheelData = new c_Stack47().m_Stack_new();
						leagueWheelData.p_Set61(nation.m_continent, wheelData);
					}
					if (!exceptionIds.p_Contains2(nation.m_id)) {
						wheelData.p_Push140(new c_SelectionWheelData().m_SelectionWheelData_new(nation.m_name, nation.m_id, true, leagueCount == 1));
					} else {
						// An exception nation with no qualifying league adds nothing, which can
						// leave its continent's stack empty.
						c_Stack52 leagues = leaguesByNation.p_Get6(nation.m_id);
						if (leagues != null) {
							int stackLength = leagues.p_Length2();
							int leagueIndex = 0;
							while (leagueIndex < stackLength) {
								c_TCompetition league = leagues.p_Get6(leagueIndex);
								leagueIndex = leagueIndex + 1;
								wheelData.p_Push140(new c_SelectionWheelData().m_SelectionWheelData_new(league.m_tla, league.id, false, true));
							}
						}
					}
				}
			}
		}
		c_TCompetition.m_SortListBy(1, false);
	}

	/**
	 * Adds the localised "Choose Continent" placeholder at slot 0 with id -1, then one slot per
	 * continent that has a wheel-data stack, numbered from 1 in continent list order. For example,
	 * three qualifying continents fill slots 1 to 3 and the total becomes 4.
	 */
	public static void setUpContinents() {
		String localeCode = bb_class_locale.g_LLCODE_NONE;
		UIScreenEndSeasonRelocate.addContinent(bb_class_locale.g_LText("Choose Continent", false, localeCode), 0, -1, true);
		int continentCount = c_TContinent.m_glist.p_Size();
		int continentIndex = 0;
		int addedCount = 0;
		while (continentIndex < continentCount) {
			c_TContinent continent = c_TContinent.m_glist.p_Get6(continentIndex);
			continentIndex = continentIndex + 1;
			if (leagueWheelData.p_Contains2(continent.m_id)) {
				addedCount += 1;
				UIScreenEndSeasonRelocate.addContinent(continent.m_name, addedCount, continent.m_id, true);
			}
		}
		UIScreenEndSeasonRelocate.setTotalContinentCount(addedCount + 1);
	}

	/**
	 * Walks the map's tree recursively and returns the longest stack length among its nodes;
	 * stacks of 3, 7 and 5 give 7. Requires a non-null node.
	 */
	public static int getHighestWheelDataCount(c_Node80 t_n) {
		int highest = 0;
		if (t_n.m_left != null) {
			highest = bb_math2.g_Max(0, getHighestWheelDataCount(t_n.m_left));
		}
		if (t_n.m_right != null) {
			highest = bb_math2.g_Max(highest, getHighestWheelDataCount(t_n.m_right));
		}
		return bb_math2.g_Max(highest, t_n.p_Value().p_Length2());
	}

	/**
	 * Creates one header gadget plus one blank gadget per entry of the largest continent, so
	 * setUpLeagues can reuse them for any continent; a largest stack of 7 gives 8 gadgets, indices
	 * 0 to 7.
	 */
	public static void setUpLeagueGadgets() {
		int gadgetCount = getHighestWheelDataCount(leagueWheelData.m_root) + 1;
		leagueWheelGadgetCount = gadgetCount;
		UIScreenEndSeasonRelocate.addLeague(bb_class_locale.g_LText("Choose League", false, bb_class_locale.g_LLCODE_NONE), 0, -1, false, false);
		int gadgetIndex = 1;
		while (gadgetIndex < gadgetCount) {
			UIScreenEndSeasonRelocate.addLeague(bb_empty.g_emptyString, gadgetIndex, -1, false, false);
			gadgetIndex = gadgetIndex + 1;
		}
	}

	/**
	 * An index outside the current continent's stack, or a continent with no stack, becomes -1. A
	 * valid index shows or hides the warning according to its entry, and any negative result
	 * clears the selection and hides the warning.
	 */
	public static void onComboLeague(int t_id) {
		selectedLeague = t_id;
		if (selectedLeague >= 0) {
			c_Stack47 wheelData = leagueWheelData.p_Get6(selectedContinent);
			if (wheelData != null && selectedLeague < wheelData.p_Length2()) {
				if (wheelData.p_Get6(selectedLeague).m_showLeagueWarning) {
					UIScreenEndSeasonRelocate.showStaticLeagueWarning();
				} else {
					UIScreenEndSeasonRelocate.hideStaticLeagueWarning();
				}
			} else {
				selectedLeague = -1;
			}
		}
		if (selectedLeague < 0) {
			UIScreenEndSeasonRelocate.setLeagueSelected(false);
			UIScreenEndSeasonRelocate.hideStaticLeagueWarning();
		} else {
			UIScreenEndSeasonRelocate.setLeagueSelected(true);
		}
	}

	/**
	 * Clears the league selection first. For a valid continent it shows the header at gadget 0 and
	 * fills gadgets 1..n from stack entries 0..n-1, passing the stack index so onComboLeague
	 * receives it. With a stack of 4 and 8 gadgets, gadgets 0 to 4 are used and 5 to 7 hidden; a
	 * negative id hides every gadget.
	 */
	public static void setUpLeagues(int continentID) {
		UIScreenEndSeasonRelocate.resetLeagueScroll();
		onComboLeague(-1);
		int entryCount = 0;
		if (continentID < 0) {
			entryCount = 0;
		} else {
			UIScreenEndSeasonRelocate.setLeagueEntryVisible(0, true);
			entryCount = 1;
			c_Stack47 wheelData = leagueWheelData.p_Get6(continentID);
			if (wheelData != null) {
				int dataCount = wheelData.p_Length2();
				int entryIndex = 1;
				while (entryIndex <= dataCount) {
					int dataIndex = entryIndex - 1;
					entryIndex = entryIndex + 1;
					c_SelectionWheelData data = wheelData.p_Get6(dataIndex);
					UIScreenEndSeasonRelocate.setUpLeagueEntry(data.m_name, entryCount, dataIndex, data.m_showLeagueWarning, true);
					entryCount += 1;
				}
			}
		}
		UIScreenEndSeasonRelocate.setTotalLeagueCount(entryCount);
		int hiddenIndex = entryCount;
		while (hiddenIndex < leagueWheelGadgetCount) {
			UIScreenEndSeasonRelocate.setLeagueEntryVisible(hiddenIndex, false);
			hiddenIndex = hiddenIndex + 1;
		}
	}

	public static void onComboContinent(int t_id) {
		selectedContinent = t_id;
		setUpLeagues(selectedContinent);
	}

	/**
	 * The continent and nation sorts must come before setUpLeagueWheelData and setUpContinents,
	 * which read those lists in order, and setUpLeagueGadgets needs the filled map.
	 */
	public static void setUpScreen() {
		if (screen == null) {
			createScreen();
		}
		c_TScreen.m_SetActive(screenId, bb_empty.g_emptyString, true, 0, ((new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new())));
		c_TContinent.m_SortListBy(2, false);
		c_TNation.m_SortListBy(2, false);
		leagueWheelData = new c_IntMap15().m_IntMap_new();
		selectedContinent = -1;
		selectedLeague = -1;
		selectedComp = null;
		setUpLeagueWheelData();
		setUpContinents();
		setUpLeagueGadgets();
		if (selectedContinent >= 0) {
			onComboContinent(selectedContinent);
		}
	}

	/**
	 * Unlocks prestiging when the league has a continuation, its status is 1 and the club is first
	 * in the continuation's team pool. It also unlocks when there is no continuation, the league
	 * is a top division and the club is first. This method only sets the flag, so a value already
	 * true still leads to the message. Returns true if the message was queued.
	 */
	public static boolean tryShowMessage() {
		c_TCompetition league = bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
		if (league.p_HasLeagueContinuation() != 0) {
			if (league.m_compstatus == 1 && league.getLeagueContinuationTeampool().p_GetTeamPosition(bb_gamestate.g_player.m_clubid) == 1) {
				bb_gamestate.g_player.m_unlockedPrestiging = true;
			}
		} else if (league.isTopDivision() != 0 && bb_gamestate.g_player.m_myclub.p_GetLeaguePosition() == 1) {
			bb_gamestate.g_player.m_unlockedPrestiging = true;
		}
		if (bb_gamestate.g_player.m_unlockedPrestiging) {
			c_Messages.m_InstantMessage(null, "MSGINSTANT_SHEIKH_ENDSEASONRELOCATE", null, bb_empty.g_emptyString, 20, new c_CallFunc_RelocateSheikh().m_CallFunc_RelocateSheikh_new(), 3);
			return true;
		}
		return false;
	}

	/**
	 * Resolves the chosen wheel entry to selectedComp and asks for confirmation; both selections
	 * must index an existing entry.
	 */
	public static void onContinue() {
		c_SelectionWheelData data = leagueWheelData.p_Get6(selectedContinent).p_Get6(selectedLeague);
		if (data.m_isNation) {
			// Pick a random top-level league among those sharing the first status found
			c_TCompetition.m_SortListBy(18, true);
			// firstStatus stays -1 until the first qualifying competition sets it; statuses 2, 2,
			// 3 in list order yield two candidates, and the third ends the scan.
			int firstStatus = -1;
			c_Stack52 candidates = new c_Stack52().m_Stack_new();
			int competitionCount = c_TCompetition.m_glist.p_Size();
			int competitionIndex = 0;
			while (competitionIndex < competitionCount) {
				c_TCompetition competition = c_TCompetition.m_glist.p_Get6(competitionIndex);
				competitionIndex = competitionIndex + 1;
				if (competition.level == 0 && competition.locale == 0 && competition.compType == 0 && competition.based == data.m_id && competition.duration > 0) {
					if (firstStatus < 0) {
						firstStatus = competition.m_compstatus;
					}
					if (competition.m_compstatus != firstStatus) {
						break;
					}
					candidates.p_Push155(competition);
				}
			}
			selectedComp = candidates.p_Get6(bb_functions.g_Rand(0, candidates.p_Length2()));
		} else {
			// League entries store the competition id directly, so they are looked up by id
			// without a random pick.
			selectedComp = c_TCompetition.m_SelectById(data.m_id);
		}
		String message = c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_PRESTIGE_CONFIRMATION_LEAGUE", (new String[]{"$leaguename"
		, c_TextLTR.m_LTR(selectedComp.m_tla)}));
		c_Messages.m_InstantMessage(bb_gamestate.g_assistant, message, null, bb_empty.g_emptyString, 20, new c_CallFunc_RelocateConfirmMove().m_CallFunc_RelocateConfirmMove_new(), 0);
	}

	/**
	 * Entries flagged with the league warning first show the no-promotion message with its own
	 * callback; other entries go straight to onContinue.
	 */
	public static void onButtonContinue() {
		if (leagueWheelData.p_Get6(selectedContinent).p_Get6(selectedLeague).m_showLeagueWarning) {
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_NOPROMOTION", null, bb_empty.g_emptyString, 1, new c_CallFunc_RelocateConfirmNoPromo().m_CallFunc_RelocateConfirmNoPromo_new(), 3);
		} else {
			onContinue();
		}
	}

	/**
	 * Routes a gadget event by exact name match; combo values are parsed with TryStrToInt before
	 * use. Always returns 0.
	 */
	public static int hitGadget(String t_name, String t_value) {
		int result = 0;
		if ((t_name.compareTo(continueButtonName) == 0)) {
			onButtonContinue();
		} else if ((t_name.compareTo(backButtonName) == 0)) {
			onButtonBack();
		} else if ((t_name.compareTo(continentComboName) == 0)) {
			onComboContinent(bb_numberparser.g_TryStrToInt(t_value));
		} else if ((t_name.compareTo(leagueComboName) == 0)) {
			onComboLeague(bb_numberparser.g_TryStrToInt(t_value));
		}
		return result;
	}

	/**
	 * Starts the relocation fade with the chosen competition's base nation and id, but only while
	 * a league is selected; selectedComp must already have been set by onContinue.
	 */
	public static void confirmedMove() {
		if (selectedLeague >= 0) {
			c_TransitionManager.m_Get().p_Transition_Delayed(new c_Transition_Delayed_Fade().m_Transition_Delayed_Fade_new((new c_Transition_Delayed_Relocate_OutAction().m_Transition_Delayed_Relocate_OutAction_new(selectedComp.based, selectedComp.id)), (new c_Transition_Delayed_Relocate_InAction().m_Transition_Delayed_Relocate_InAction_new()), bb_generated.g_tTransitionFade_CareerFadeInSpeed.m_value, bb_generated.g_tTransitionFade_CareerFadeOutSpeed.m_value), "loading", false, 0);
		}
	}
}
