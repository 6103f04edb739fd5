/*
 * Drives the squad-and-tactics screen used before and during a match, all through static state
 * shared by every method. setUpScreen creates the screen lazily, binds matchTeam and its
 * formation, backs up the selection and tactics, then runs init and records how many substitutions
 * were available. Substitutions made in the current visit collect in workingSubbedStack;
 * confirmChanges adds them to the team's count, posts commentary and moves them into subbedStack,
 * while cancelChanges restores the backup and discards them. hitGadget routes UI events here only
 * while FormationGlobal.lastActive is 1, which setUpScreen sets, and matchTeam must be bound
 * before init, setFirstTeamStates or getSubsLeft run.
 */
package uk.seltedor.nsfc;

class FormationMatchScreen {
    /**
     * Subs left when the screen opened; read in setUpScreen after init, and getSubsLeft subtracts
     * this visit's subs from it.
     */
    static int startSubCount;
    static c_TMatchTeam matchTeam;
    static c_TFormation formation;
    static String currentEp;
    static String MATCH;
    static String PREMATCH;
    /**
     * Set by setChanged; confirmChanges reads it before resetting it, and onButtonConfirm uses it
     * to decide whether to ask before leaving a live match.
     */
    static boolean changesMade;

    static c_TweakValueFloat twkViewType;
    static c_TweakValueFloat twkView;
    static c_TweakValueFloat twkReservesFilter;
    static IFormationCallback formationCallback;
    static c_LayoutController_FormationMatch formation2;
    static c_LayoutController_FormationCommon formationCommon;

    static c_ArrayList10 squad;

    public static c_TFormation getFormation() {
        return formation;
    }

    /**
     * Returns at once if the screen already exists, so the tweak bindings and the card-engine
     * listener for formation2 are set up once under id, however often setUpScreen runs.
     */
    public static int createScreen() {
        if (screen != null)
            return 0;

        screen = c_TScreen.m_CreateScreen(id, bb_empty.g_emptyString);

        twkViewType = bb_generated.g_tSquad_PitchView;

        twkView = bb_generated.g_tSquad_ViewSelected;
        twkReservesFilter = bb_generated.g_tSquad_FilterSelected;

        c_CardEngine.m_Get().p_AddListener2(id, formation2);

        return 0;
    }

    /**
     * Counts injured, out-of-position, rookie and banned players among the first 11 of the squad
     * sorted by key 25 and pushes the counts to the UI. A ban counts unless the player's
     * yellowcard value is exactly 1. Any ban also raises the "PlayerSentOff" context hint.
     */
    public static void setFirstTeamStates() {
        c_TMatchPlayerStack squadStack = matchTeam.p_GetSortedSquad(25, false, false, true);

        int injuredCount = 0, banCount = 0, oopCount = 0, rookieCount = 0;

        for (int i = 0; i < 11; i++) {
            c_TMatchPlayer mp = squadStack.p_Get6(i);

            if (mp.m_pp.m_injured > 0)
                injuredCount++;
            if (mp.m_pp.p_GetPositionWarning2() != 0)
                oopCount++;
            if (mp.m_pp.p_IsRookie())
                rookieCount++;
            if (mp.m_pp.m_ban > 0 && mp.m_yellowcard != 1)
                banCount++;
        }

        c_UIScreen_FormationMatch.m_SetInjuredCount(injuredCount);
        c_UIScreen_FormationMatch.m_SetBannedCount(banCount);
        c_UIScreen_FormationMatch.m_SetOutOfPositionCount(oopCount);
        c_UIScreen_FormationMatch.m_SetRookieCount(rookieCount);

        if (banCount > 0) {
            c_FTUE.m_Get().p_SetContextHint("PlayerSentOff", 1, true);
        }
    }

    /**
     * For each of the 11 starter cards found, writes the formation's label for that selection
     * number into its "RoleText" sub-gadget; missing cards or sub-gadgets are skipped.
     */
    public static void refreshSquadRolesText() {
        for (int i = 0; i < 11; i++) {
            c_GGadget starterCard = c_UIScreen_FormationMatch.m_GetCard("Formation" + String.valueOf(i), i);

            if (starterCard != null) {
                c_GGadget role = starterCard.p_CreateDisposableSubGadget("RoleText", 0, 0);

                if (role != null) {
                    String roleText = formation.p_GetStringLabelFromSelectionNo(i);
                    role.m_text.p_SetText(roleText);
                }
            }
        }

    }

    /**
     * Rebuilds the screen from matchTeam and formation, so both must be set first; cancelChanges
     * calls it again after restoring the backup.
     */
    public static int init(String entryPoint) {
        c_UIScreen_FormationMatch.m_SetState(entryPoint, c_TMatch.m_matchstate);

        squad = bb_gamestate.g_player.p_GetSquad2(true, false, false, false, false);
        // The sort key is a static on c_Person_Player, so it is set right before sorting and stays
        // in effect for any later sort.
        c_Person_Player.m_sortby = 25;
        squad.p_Sort2(false, null);

        int starterCount = matchTeam.m_list_squad.p_Length2();

        formationCommon.p_SetUp2(formationCallback, matchTeam.m_shirtcol1, starterCount);

        formation2.p_SetUp3(formationCallback, formationCommon);

        setFirstTeamStates();

        // Subs from an earlier visit are never carried here; only subbedStack keeps them.
        workingSubbedStack.clear();

        // Before kick-off (state 0) no committed subs can exist, so the stack is emptied; during a
        // match each committed sub gets its marker redrawn.
        if (c_TMatch.m_matchstate == 0)
            subbedStack.clear();
        else {
            int subbedMadeCount = subbedStack.length();
            for (int i = 0; i < subbedMadeCount; i++) {
                c_UIScreen_FormationMatch.m_ShowSubbedMadeMarker(subbedStack.get(i));
            }
        }

        // The upsell shows only when the first-time experience is off and the tactics upsell is
        // active.
        c_UIScreen_FormationMatch.m_ShowTacticsUpsell(!c_FTUE.m_Get().p_IsEnabled() && c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_TACTICSUPSELL));

        refreshSquadRolesText();

        return 0;
    }

    /**
     * Before kick-off the count ignores working subs; during a match, with startSubCount 3 and one
     * working sub, it returns 2.
     */
    public static int getSubsLeft() {
        if (c_TMatch.m_matchstate == 0)
            return startSubCount;
        else
            return startSubCount - workingSubbedStack.length();
    }

    public static int updateSubsLeft() {
        c_UIScreen_FormationMatch.m_UpdateSubsLeft(getSubsLeft());

        return 0;
    }

    /**
     * Order matters: matchTeam and formation are bound and backed up before init reads them, and
     * startSubCount is taken from the team afterwards. Setting lastActive to 1 is what lets
     * hitGadget handle events.
     */
    public static int setUpScreen(c_TMatchTeam club, String entryPoint, c_Transition_Base transition, boolean pushGScreen) {
        if (screen == null) {
            createScreen();
        }

        c_TScreen.m_SetActive(id, bb_empty.g_emptyString, pushGScreen, 0, transition);

        changesMade = false;

        c_UIScreen_FormationMatch.m_SetFormationChanged(false);

        matchTeam = club;
        formation = matchTeam.m_formation;

        bb_generated.g_tFormation_SelectedPresetId.m_value = formation.m_t_formationpreset;

        matchTeam.p_BackUpSelectionAndTactics(false);

        FormationMatchScreen.init(entryPoint);

        startSubCount = matchTeam.p_SubsLeft();
        updateSubsLeft();

        currentEp = entryPoint;

        FormationGlobal.lastActive = 1;

        return 0;
    }

    /**
     * Checks the given team, or matchTeam when null. Before kick-off, or with no team at all, any
     * player in the first 11 selections who is banned or injured fails with an assistant message.
     * With a team, selection 0 must be present and neither carry a yellowcard value above 1 nor be
     * injured, otherwise the no-keeper message is shown.
     */
    public static boolean isValidTeam(c_TMatchTeam team) {

        c_TMatchTeam considerTeam = matchTeam;

        if (team != null)
            considerTeam = team;

        if (c_TMatch.m_matchstate == 0 || considerTeam == null) {
            c_IDepEnumerator6 people = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
            while (people.p_HasNext()) {
                c_Person_Player person = people.p_NextObject();
                if (person.m_selno < 11) {
                    if (person.m_ban > 0) {
                        c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_BANNEDPLAYERSELECTED", null, bb_empty.g_emptyString, 1, null, 0);
                        return false;
                    }
                    if (person.m_injured > 0) {
                        c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_INJUREDPLAYERSELECTED", null, bb_empty.g_emptyString, 1, null, 0);
                        return false;
                    }
                }
            }
        }

        // subsLeft is read once; an injured starter only fails validation while subs remain, so
        // with 0 subs left an injured player may stay on.
        if (considerTeam != null) {
            int subsLeft = considerTeam.p_SubsLeft();
            boolean gkSelected = false;
            c_Enumerator19 mplayers = considerTeam.m_list_squad.p_ObjectEnumerator();
            while (mplayers.p_HasNext()) {
                c_TMatchPlayer mplayer = mplayers.p_NextObject();

                if (mplayer.m_pp.m_selno == 0) {
                    if (mplayer.m_yellowcard > 1 || mplayer.m_pp.m_injured > 0) {
                        bb_various.g_Applog("GK1:" + mplayer.m_pp.p_GetName3(true, false));
                        c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_NOKEEPERSELECTED", null, bb_empty.g_emptyString, 1, null, 0);
                        return false;
                    }
                    gkSelected = true;
                }

                if (mplayer.m_pp.m_selno < 11) {
                    if (mplayer.m_pp.m_injured > 0 && subsLeft > 0) {
                        c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_INJUREDPLAYERSELECTED", null, bb_empty.g_emptyString, 1, null, 0);
                        return false;
                    }
                }
            }
            if (!gkSelected) {
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_NOKEEPERSELECTED", null, bb_empty.g_emptyString, 1, null, 0);
                return false;
            }
        }

        return true;
    }

    /**
     * Refreshes the team tweaks, the UI changed flag and the stored flag, then recounts the
     * first-team states so warnings follow every edit.
     */
    public static int setChanged(boolean changed) {
        bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(false);

        c_UIScreen_FormationMatch.m_SetFormationChanged(changed);

        changesMade = changed;
        setFirstTeamStates();

        return 0;
    }

    /**
     * Commits the edited team and ends the session. It returns early when matchTeam is null, and
     * since it clears matchTeam at the end, a second call does nothing.
     */
    public static int confirmChanges(boolean returnFromScreen, c_Transition_Base transition) {
        bb_various.g_Applog("ConfirmChanges");
        if (FormationMatchScreen.matchTeam == null) {
            return 0;
        }

        FormationMatchScreen.matchTeam.m_formation = formation;
        FormationMatchScreen.matchTeam.p_UpdatePlayerSideAndPosOK();
        FormationMatchScreen.matchTeam.p_UpdateHappiness();

        // Only during a match do working subs add to subsmade; before kick-off they are dropped
        // below.
        if (c_TMatch.m_matchstate != 0) {
            FormationMatchScreen.matchTeam.m_subsmade = FormationMatchScreen.matchTeam.m_subsmade + workingSubbedStack.length();
        }

        // Commentary goes out only when subsmade moved from its backup: exactly one more than the
        // backup picks the singular SUBMADE key, any other difference the plural SUBSMADE key,
        // each with a random numeric suffix. Home teams pass 13, others 14.
        if (FormationMatchScreen.matchTeam.m_subsmade != FormationMatchScreen.matchTeam.m_subsmade_backup) {
            int matchMin = c_TMatch.m_matchmin;
            int teamNo = (FormationMatchScreen.matchTeam.p_IsHomeTeam()) ? 13 : 14;
            if (FormationMatchScreen.matchTeam.m_subsmade == FormationMatchScreen.matchTeam.m_subsmade_backup + 1) {
                c_MatchComment newc = new c_MatchComment().m_MatchComment_new(bb_class_locale.g_LText("CMATCHTEXT_SUBMADE" + String.valueOf(bb_various.g_MyRand(3)), false, bb_class_locale.g_LLCODE_NONE), teamNo);
                newc.p_ReplaceText("$teamname", c_TextLTR.m_LTR(FormationMatchScreen.matchTeam.p_GetName2()), FormationMatchScreen.matchTeam.m_team.m_labelcolour);
                c_TScreen_Match.m_UpdateCommentary(String.valueOf(matchMin), newc);
            } else {
                c_MatchComment newc = new c_MatchComment().m_MatchComment_new(bb_class_locale.g_LText("CMATCHTEXT_SUBSMADE" + String.valueOf(bb_various.g_MyRand(3)), false, bb_class_locale.g_LLCODE_NONE), teamNo);
                newc.p_ReplaceText("$teamname", c_TextLTR.m_LTR(FormationMatchScreen.matchTeam.p_GetName2()), FormationMatchScreen.matchTeam.m_team.m_labelcolour);
                c_TScreen_Match.m_UpdateCommentary(String.valueOf(matchMin), newc);
            }
            // a keeper subbed on keeps a clean sheet if the opponents have not scored since
            if (!c_TMatch.m_fixture.p_IsFriendly()) {
                // This loop reads workingSubbedStack, so it must run before the stack is absorbed
                // and cleared below.
                int awayteamgoals = matchTeam.m_GetTeam(!FormationMatchScreen.matchTeam.m_humanteam).m_goals;
                int smCount = workingSubbedStack.length();
                for (int i = 0; i < smCount; i++) {
                    c_TMatchPlayer mpsub = FormationMatchScreen.matchTeam.p_GetPlayerById2(workingSubbedStack.get(i).offId);
                    if (mpsub.m_pp.m_selno_backup == 0 && mpsub.m_goalsconcededwhensubbed_on == awayteamgoals) {
                        mpsub.m_pp.m_cleanSheets++;
                        mpsub.m_pp.m_careerCleanSheets++;
                    }

                }
            }
        }

        if (c_TMatch.m_matchstate != 0) {                                // if in match, update subbedstack, else clear
            subbedStack.absorb(workingSubbedStack);
        } else {
            subbedStack.clear();
        }

        bb_gamestate.g_player.m_formation = formation;

        if (returnFromScreen) {

            // Returns to the match screen, passing true only when entered from MATCH with changes
            // and not at half time; changesMade is read here before setChanged(false) resets it.
            c_TScreen_Match.m_ReturnFromTactics(currentEp.compareTo(MATCH) == 0 && changesMade && !c_TScreen_Match.m_halfTime, true, true);
        }

        setChanged(false);

        FormationMatchScreen.matchTeam = null;

        workingSubbedStack.clear();

        return 0;
    }

    /**
     * Invalid teams stop here, since isValidTeam has already shown its message. During a match
     * with changes, a confirm prompt carrying CallFuncConfirmSubs is shown; before kick-off the
     * match interval screen opens, and otherwise changes are confirmed directly.
     */
    public static int onButtonConfirm() {
        if (!FormationMatchScreen.isValidTeam(null)) {
            return 0;
        }

        if (changesMade && currentEp.compareTo(MATCH) == 0) {
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_CONFIRMCHANGES", null, bb_empty.g_emptyString, 0, new CallFuncConfirmSubs().init(), 3);

        } else {
            if (currentEp.compareTo(PREMATCH) == 0) {
                MatchInterval.setUpScreen(new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
            } else {
                FormationMatchScreen.confirmChanges(true, new c_Transition_SideMenu_Pop().m_Transition_SideMenu_Pop_new());
            }
        }

        return 0;
    }

    /**
     * Posts a highlight event whose name ends in the slot id mapped from the player's selection
     * number.
     */
    public static void highlightPlayer(c_Person_Player pplayer) {
        Post.send("profileplayer.highlightPlayer" + formationCommon.p_GetSlotIdFromSelNo(pplayer.m_selno), bb_empty.g_emptyString);
    }

    /**
     * Visits slots category+from through category+to inclusive, skipping empty slots. Reserve
     * cards are looked up by index i-1, so reserve slot 1 uses card 0; other cards are found by
     * slot name and the player's selection number.
     */
    public static int changeView(int view, String category, int from, int to) {
        String slotName;
        c_CardSlotData cardSlot;
        c_FlippablePlayerCardSlot cardView;
        c_PlayerCard playerCard;
        c_Gel cardRoot;

        for (int i = from; i <= to; i++) {
            slotName = category + String.valueOf(i);
            cardSlot = c_CardEngine.m_Get().p_GetSlot(slotName);

            if (cardSlot != null) {
                playerCard = bb_std_lang.as(c_PlayerCard.class, cardSlot.p_GetCard());

                if (playerCard != null) {
                    if (category.compareTo(FormationGlobal.SLOTKEY_RESERVE) == 0) {
                        cardRoot = c_UIScreen_FormationMatch.m_GetReserveCard(i - 1).p_Find(slotName);
                    } else {
                        cardRoot = c_UIScreen_FormationMatch.m_GetCard(slotName, playerCard.p_GetPlayer().m_selno).m_root;
                    }

                    cardView = bb_std_lang.as(c_FlippablePlayerCardSlot.class, cardRoot.p_GetDoodad("CardSlot"));
                    cardView.p_ShowView(view, cardRoot);
                }
            }
        }

        return 0;
    }

    /**
     * The combo value is stored unchanged, then lowered by one for ShowView: choosing 2 stores 2
     * and shows view 1. Starters use slots 0 to 10 and substitutes 1 to 7.
     */
    public static int onButtonChangeView(int view) {

        twkView.m_value = view;
        view--;

        changeView(view, FormationGlobal.SLOTKEY_STARTER, 0, 10);
        changeView(view, FormationGlobal.SLOTKEY_SUBSTITUTE, 1, 7);

        return 0;
    }

    /**
     * Restores the backed-up selection and tactics, copies the matching "Preset" tweak category
     * into "PresetMaster", and pops every working sub with a not-made marker. init then runs
     * again, and the subs-left display is refreshed.
     */
    public static int cancelChanges() {
        matchTeam.p_RestoreBackup(false);
        formation = matchTeam.m_formation;
        bb_gamestate.g_player.m_formation = formation;

        c_Tweaks.getCategory("PresetMaster").p_CloneFrom(c_Tweaks.getCategory("Preset" + bb_gamestate.g_player.m_formation.m_t_formationpreset));
        bb_generated.g_tFormation_SelectedPresetId.m_value = formation.m_t_formationpreset;

        while (workingSubbedStack.length() > 0) {
            c_UIScreen_FormationMatch.m_ShowSubbedNotMadeMarker2(workingSubbedStack.pop());
        }

        setChanged(false);

        FormationMatchScreen.init(currentEp);

        updateSubsLeft();

        return 0;
    }

    public static int onButtonCancel() {
        FormationMatchScreen.cancelChanges();

        return 0;
    }

    public static int onViewOpponent() {
        c_TScreen_ClubProfile.m_SetUpScreen2(matchTeam.m_GetTeam(false));
        return 0;
    }

    public static int onViewOpponentInfo() {
        c_TScreen_FixtureInfo.m_SetUpScreen(bb_gamestate.g_player.p_GetNextFixture());
        return 0;
    }

    /**
     * Before kick-off this goes to the league fixtures screen; otherwise it pops the side menu
     * without confirming or cancelling.
     */
    public static int onButtonBack() {

        if (currentEp.compareTo(PREMATCH) == 0) {
            c_TScreen_LeagueFixtures.m_SetUpScreen(bb_gamestate.g_player.p_GetNextFixture(), "home", new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new());
        } else {
            c_TScreen.m_SetActive(bb_empty.g_emptyString, bb_empty.g_emptyString, false, 1, new c_Transition_SideMenu_Pop().m_Transition_SideMenu_Pop_new());
        }

        return 0;
    }

    public static void onButtonUpsell() {
        c_UpsellHelper.m_Get().p_OpenUpsell(c_UpsellTypes.m_TACTICSUPSELL);
    }

    /**
     * Selling is attempted on the player in the named slot; a nonzero result opens that player's
     * profile data and the transfer screen. The card action is consumed either way.
     */
    public static int onButtonSell(String slot) {
        c_CardSlotData card = c_CardEngine.m_Get().p_GetSlot(slot);
        c_Person_Player person = bb_std_lang.as(c_PlayerCard.class, card.p_GetCard()).p_GetPlayer();

        int sold = person.p_Sell();

        if (sold != 0) {
            c_GameCards.get().setPlayer("ProfilePlayer", person, "GameScreen", false, bb_empty.g_emptyString);
            c_UIScreen_ProfilePlayer.m_FillPlayerData(person);

            c_TScreen_Transfer.m_SetUpScreen(person, bb_empty.g_emptyString);
        }

        c_CardEngine.m_Get().p_ConsumeAction(true);

        return 0;
    }

    /**
     * Loads the preset's tactics, reapplies the player's stretch, width, press and wide-push
     * settings to the formation, and marks the screen changed. It then rebuilds the players,
     * counts, preset label and role texts so all match the new shape.
     */
    public static int refreshPreset(int param) {
        FormationMatchScreen.getFormation().p_LoadTactics(param);
        FormationMatchScreen.getFormation().p_UpdateSettings(bb_gamestate.g_player.m_tinker_stretch, bb_gamestate.g_player.m_tinker_width, bb_gamestate.g_player.m_tinker_press, bb_gamestate.g_player.m_tinker_widepush);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AdjustFormation", 1.0f, false);

        setChanged(true);

        formationCommon.p_SetUpPlayers();
        setFirstTeamStates();

        c_UIScreen_FormationMatch.m_SetSelectedPreset(FormationMatchScreen.getFormation().p_GetStringTacticName(), param);

        refreshSquadRolesText();

        return 0;
    }

    /**
     * A param of 10 is ignored with no changes.
     */
    public static int onChangePreset(int param) {
        if (param == 10) {
            return 0;
        } else {
            refreshPreset(param);
        }
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AdjustFormation", 1.0f, false);
        return 0;
    }

    /**
     * Does nothing unless this screen was the last one set active. After its own dispatch, every
     * gadget is also passed to formation2 and formationCommon, whether or not it matched here.
     */
    public static int hitGadget(String gadget, String value) {
        if (FormationGlobal.lastActive != 1)
            return 0;

        if (gadget.compareTo(sCmb_View) == 0) {
            onButtonChangeView(bb_numberparser.g_TryStrToInt(value));
        } else if (gadget.compareTo(sBtn_Confirm) == 0) {
            onButtonConfirm();
        } else if (gadget.compareTo(sBtn_Cancel) == 0) {
            onButtonCancel();
        } else if (gadget.compareTo(sBtn_Opponent) == 0) {
            onViewOpponent();
        } else if (gadget.compareTo(sBtn_MyTeam) == 0) {
            onViewMyTeam();
        } else if (gadget.compareTo(sBtn_OppInfo) == 0) {
            onViewOpponentInfo();
        } else if (gadget.compareTo(sBtn_Back) == 0) {
            onButtonBack();
        } else if (gadget.compareTo(sBtn_Upsell) == 0) {
            onButtonUpsell();
        } else if (gadget.compareTo(sAction_Sell) == 0) {
            onButtonSell(value);
        } else if (gadget.compareTo(sBtn_Preset) == 0) {
            onChangePreset(bb_numberparser.g_TryStrToInt(value));
        }

        formation2.p_HitGadget(gadget, value);
        formationCommon.p_HitGadget(gadget, value);

        return 0;
    }

    /**
     * Returns true only when a team-talk card (type 101) was used. With cards held but squad
     * energy above the tweak maximum, the assistant warns and the slot is marked changed so the
     * card goes back. On success the talk screen opens with a flag that is true before kick-off or
     * at minute 45, the area shows one card fewer, and one card is spent.
     */
    public static boolean onActionTeamTalk() {
        int numTeamTalks = bb_gamestate.g_player.p_CountManagerCards(101);
        boolean talkConsumed = false;

        if (numTeamTalks > 0) {
            c_UIScreen_Match.m_SetDraggingTeamTalkCard(false);
            if (bb_gamestate.g_player.p_GetSquadEnergy(true) > bb_generated.g_tMatch_TeamTalkMaxEnergy.p_Output()) {
                c_Messages.m_InstantMessage(bb_gamestate.g_assistant, "MSGINSTANT_ASSISTANT_TEAMTALK_FAIL_ENERGY", null, bb_empty.g_emptyString, 1, null, 0);
                c_CardEngine.m_Get().p_GetSlot("TeamTalkSlot").p_MarkChanged();
            } else {
                talkConsumed = true;

                c_GameEngine.m_gamestate = 2;

                c_TScreen_TeamTalk.m_SetUpScreen(matchTeam.m_GetTeam(true).p_GetTeamEnergy(), ((c_TMatch.m_matchstate == 0) || (c_TMatch.m_matchmin == 45)), bb_empty.g_emptyString);

                c_UIScreen_Match.m_UpdateTeamTalkArea(false, numTeamTalks - 1);

                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UseTeamTalkCard", 1.0f, false);

                bb_gamestate.g_player.p_UseManagerCardByType(101, false);

                if (c_FTUE.m_Get().p_IsEnabled()) {
                    Post.send("formationmatch.action_TeamTalk", bb_empty.g_emptyString);
                }
            }
        }

        return talkConsumed;
    }

    public static int onViewMyTeam() {
        return 0;
    }

    public static int update() {
        return 0;
    }

    /**
     * Subs committed across visits during the current match; reset whenever the match state is 0.
     */
    static FormationMatchSubbedStack subbedStack;
    /**
     * Subs made in the current visit, counted against startSubCount until confirmed or cancelled.
     */
    static FormationMatchSubbedStack workingSubbedStack;

    static c_TScreen screen;
    static String id;

    static String sCmb_View;
    static String sBtn_Confirm;
    static String sBtn_Cancel;
    static String sBtn_Preset;                    // pas param
    static String sBtn_Opponent;
    static String sBtn_OppInfo;
    static String sBtn_MyTeam;
    static String sBtn_Back;
    static String sBtn_Upsell;
    static String sAction_Sell;
}
