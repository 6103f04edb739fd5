/*
 * Runs the formation menu screen through static state: the current formation, a sorted squad list,
 * the next opponent, the entry point and a position backup for auto-pick. m_SetUpScreen creates
 * the screen on first use, activates it, copies the player's formation and next opponent, then
 * m_Init fills the UI with hints, first-team counts, stats and the next competition type.
 * m_HitGadget picks at most one local handler by comparing the gadget name with the m_s_ fields,
 * then forwards every event to m_Formation2 and m_FormationCommon. Auto-pick spans two steps: card
 * positions are baked into m_formationBackup before forwarding, and m_OnButtonAutoPick afterwards
 * slides cards whose index changed, then empties the backup.
 */
package uk.seltedor.nsfc;

class c_TScreen_FormationMenu {
    static c_LayoutController_FormationCommon m_FormationCommon;
    static c_LayoutController_FormationMenu m_Formation2;
    static IFormationCallback m_FormationCallback;
    /**
     * Points at bb_gamestate.g_player.m_formation from m_SetUpScreen onward; the preset and
     * role-text code reads it through here.
     */
    static c_TFormation m_formation;
    /**
     * Reset to false on each m_SetUpScreen and set to true by a preset change or by m_SetChanged.
     */
    static boolean m_changesmade;
    /**
     * Computed once per m_SetUpScreen and cleared after the low-energy message is shown, so
     * m_OnButtonConfirm shows it at most once per setup.
     */
    static boolean m_showUpsell;
    static String m_s_btn_Opponent;
    static String m_s_btn_Back;
    static String m_s_action_Sell;
    static String m_s_btn_Confirm;
    /**
     * Entry point passed to m_SetUpScreen; the back and confirm handlers compare it with
     * m_PREMATCH.
     */
    static String m_currentep;
    static c_TClub m_nextOpponent;
    static String m_s_btn_opponentfixture;
    static String m_s_btn_Tab;
    static String m_s_btn_Upsell;
    static String m_s_btn_AutoPick;
    static String m_s_btn_Preset;
    static String m_ID;
    /**
     * Null until m_CreateScreen runs; a non-null value stops the screen and listener from being
     * created again.
     */
    static c_TScreen m_screen;
    /**
     * Keyed by player id as a string; each entry holds a card's baked x and y and the player's
     * squad index at backup time.
     */
    static c_StringMap27 m_formationBackup;
    /**
     * Rebuilt by m_Init and re-sorted by the backup and auto-pick code, so indices into it follow
     * the sort current at that moment.
     */
    static c_ArrayList10 m_squad;
    /**
     * Bound on first screen creation; m_OnButtonChangeView writes the chosen view number into it.
     */
    static c_TweakValueFloat m_twk_view;
    static String m_s_btn_SquadData;
    static String m_s_cmb_View;
    static String m_PREMATCH;
    static String m_s_autoPickSlideFinished;
    static String m_IDLE;
    static c_FormationUpsellController m_upsellController;

    public static c_TFormation m_GetFormation() {
        return m_formation;
    }

    public static c_TClub m_GetNextOpponent() {
        return m_nextOpponent;
    }

    public static void m_UpdateUpsellType() {
        // The controller is reset before its type is read, so the type reflects the state at this
        // call.
        m_upsellController.p_Reset3();
        String t_upsellEntry = m_upsellController.p_GetUpsellType();
        // A non-empty type gets its image, title and button text from c_UpsellHelper, with the
        // last two localised; an empty type gets the "Blank" image and empty texts.
        if (t_upsellEntry.compareTo(bb_empty.g_emptyString) != 0) {
            c_UIScreen_FormationMenu.m_SetUpsellType(t_upsellEntry, c_UpsellHelper.m_Get().p_GetImage(
                    t_upsellEntry), bb_class_locale.g_LText(c_UpsellHelper.m_Get().p_GetTitle(t_upsellEntry)
                    , false, bb_class_locale.g_LLCODE_NONE), bb_class_locale.g_LText(
                    c_UpsellHelper.m_Get().p_GetButtonText(t_upsellEntry), false,
                    bb_class_locale.g_LLCODE_NONE));
        } else {
            c_UIScreen_FormationMenu.m_SetUpsellType(t_upsellEntry, "Blank", bb_empty.g_emptyString,
                    bb_empty.g_emptyString);
        }
    }

    /**
     * Counts injured, banned, out-of-position and rookie players among the first entries of the
     * global squad list and pushes the four counts to the UI. A player can add to several counts
     * at once.
     */
    public static void m_SetFirstTeamStates() {
        // m_sortby is static shared state, so it is set before each sort in this class.
        c_Person_Player.m_sortby = 25;
        bb_gamestate.g_player.m_list_squad.p_Sort2(false, null)
        ;
        // Considers at most 11 players; a squad of 8 gives 8, and an empty squad leaves all counts
        // at zero.
        int t_numToConsider = bb_math2.g_Min(11, bb_gamestate.g_player.m_list_squad.p_Size());
        int t_injuredCount = 0;
        int t_bannedCount = 0;
        int t_outOfPositionCount = 0;
        int t_rookieCount = 0;
        for (int t_i = 0; t_i < t_numToConsider; t_i++) {
            c_Person_Player t_pplayer = bb_gamestate.g_player.m_list_squad.p_Get6(t_i);
            if (t_pplayer.m_injured > 0) {
                t_injuredCount += 1;
            }
            if (t_pplayer.m_ban > 0) {
                t_bannedCount += 1;
            }
            if (t_pplayer.p_GetPositionWarning2() != 0) {
                t_outOfPositionCount += 1;
            }
            if (t_pplayer.p_IsRookie()) {
                t_rookieCount += 1;
            }
        }
        c_UIScreen_FormationMenu.m_SetInjuredCount(t_injuredCount);
        c_UIScreen_FormationMenu.m_SetBannedCount(t_bannedCount);
        c_UIScreen_FormationMenu.m_SetOutOfPositionCount(t_outOfPositionCount);
        c_UIScreen_FormationMenu.m_SetRookieCount(t_rookieCount);
        // Keeps the upsell panel in step whenever the counts are refreshed.
        m_UpdateUpsellType();
    }

    /**
     * For each index 0 to 10 it finds the card named "Formation" plus the index (for example
     * "Formation3" with index 3), creates its "RoleText" sub-gadget and sets the label the
     * formation gives for that selection number. A missing card or sub-gadget skips that index.
     * m_formation must be set before this runs.
     */
    public static void m_RefreshSquadRolesText() {
        for (int t_i = 0; t_i < 11; t_i++) {
            c_GGadget t_foundfive = c_UIScreen_FormationMenu.m_GetCard(
                    String.valueOf("Formation") + String.valueOf(t_i),
                    t_i
                );
            if (t_foundfive != null) {
                c_GGadget t_g = t_foundfive.p_CreateDisposableSubGadget("RoleText", 0, 0
                    );
                if (t_g != null) {
                    String t_str = m_formation.p_GetStringLabelFromSelectionNo(t_i);
                    t_g.m_text.p_SetText(t_str);
                }
            }
        }
    }

    public static int m_Init(String t_entrypoint, boolean t_resetFilters) {
        c_UIScreen_FormationMenu.m_SetState(t_entrypoint, c_TMatch.m_matchstate);
        // The squad is built with its own flags, unlike m_SetFirstTeamStates, which reads the
        // global list_squad.
        m_squad = bb_gamestate.g_player.p_GetSquad2(true, true, false, false,
                true);
        c_Person_Player.m_sortby = 25;
        m_squad.p_Sort2(false, null);
        String t_playerShirtColours = bb_gamestate.g_player.m_myclub.m_colshirthome1;
        String t_shirtcolours = t_playerShirtColours;
        int t_playerCount = m_squad.p_Size();
        int t_v;
        // Only players with selection number below 11 are checked. Per player the hints are tried
        // in order LowEnergy, UnhappyPlayer, InjuredPlayer, each only if no earlier one returned
        // true; the loop stops at the first true result. Example: energy 15 and injured 2 skips
        // LowEnergy, so with happiness 50 only InjuredPlayer is tried.
        for (int t_j = 0; t_j < t_playerCount; t_j++) {
            c_Person_Player t_player = m_squad.p_Get6(t_j);
            t_v = t_player.m_selno;
            if (t_v < 11) {
                boolean t_lowEnergyHint = false;
                if (t_player.m_energy <= 20.0f && t_player.m_injured == 0) {
                    t_lowEnergyHint = c_FTUE.m_Get().p_SetContextHint("LowEnergy", 1, true);
                }
                if (!t_lowEnergyHint && t_player.p_GetHappiness() <= 20.0f) {
                    t_lowEnergyHint = c_FTUE.m_Get().p_SetContextHint("UnhappyPlayer", 1,
                            true);
                }
                if (!t_lowEnergyHint && t_player.m_injured > 0) {
                    t_lowEnergyHint = c_FTUE.m_Get().p_SetContextHint("InjuredPlayer", 1,
                            true);
                }
                if (t_lowEnergyHint) {
                    break;
                }
            }
        }
        // m_FormationCommon is set up first because m_Formation2 receives it as an argument.
        m_FormationCommon.p_SetUp2(m_FormationCallback, t_shirtcolours, t_playerCount);
        m_Formation2.p_SetUp3(m_FormationCallback, m_FormationCommon);
        m_SetFirstTeamStates();
        c_UIScreen_FormationMenu.m_SetTopScorers(
                bb_gamestate.g_player.p_GetListTopScorerString()
                );
        c_UIScreen_FormationMenu.m_SetMostAssists(
                bb_gamestate.g_player.p_GetListTopAssisterString()
                );
        c_UIScreen_FormationMenu.m_SetBans(bb_gamestate.g_player.p_GetBansString(true)
                );
        c_UIScreen_FormationMenu.m_SetInjuries(bb_gamestate.g_player.p_GetInjuriesString(true)
                );
        // The checks run in a fixed order, so the first match wins: friendly, competition locale
        // 1, cup, type 4, type 0, else empty text. A cup fixture whose competition has locale 1
        // therefore shows "Continental Comp".
        c_TFixture t_uf = bb_gamestate.g_player.p_GetNextFixture();
        if (t_uf != null) {
            c_TCompetition t_comp = c_TCompetition.m_SelectById(t_uf.m_compid);
            if (t_uf.p_IsFriendly()) {
                c_UIScreen_FormationMenu.m_SetNextCompetitionType(
                        bb_class_locale.g_LText("competition_Friendly", false,
                        bb_class_locale.g_LLCODE_NONE)
                );
            } else if (t_comp.locale == 1) {
                c_UIScreen_FormationMenu.m_SetNextCompetitionType(
                        bb_class_locale.g_LText("Continental Comp", false,
                        bb_class_locale.g_LLCODE_NONE)
                    );
            } else if (t_uf.p_IsCup(false)) {
                c_UIScreen_FormationMenu.m_SetNextCompetitionType(
                        bb_class_locale.g_LText("comptype_KO", false,
                        bb_class_locale.g_LLCODE_NONE)
                        );
            } else if (t_comp.compType == 4) {
                c_UIScreen_FormationMenu.m_SetNextCompetitionType(
                        bb_class_locale.g_LText("comptype_LeagueCont", false,
                        bb_class_locale.g_LLCODE_NONE)
                        );
            } else if (t_comp.compType == 0) {
                c_UIScreen_FormationMenu.m_SetNextCompetitionType(
                        bb_class_locale.g_LText("comptype_League", false,
                        bb_class_locale.g_LLCODE_NONE)
                        );
            } else {
                c_UIScreen_FormationMenu.m_SetNextCompetitionType(bb_empty.g_emptyString);
            }
        } else {
            c_UIScreen_FormationMenu.m_SetNextCompetitionType(bb_empty.g_emptyString);
        }
        // Role labels are written last, after both controllers have set up their cards.
        m_RefreshSquadRolesText();
        return 0;
    }

    /**
     * On shelving, queues a local notification, but only when a player exists.
     */
    public static void m_ShelvedScreen() {
        if (bb_gamestate.g_player != null) {
            bb_gamestate.g_player.p_QueueLocalNotification2()
                    ;
        }
    }

    /**
     * Creates the screen once and registers m_Formation2 as a card engine listener under m_ID;
     * later calls return at once.
     */
    public static int m_CreateScreen() {
        if (m_screen != null) {
            return 0;
        }
        m_screen = c_TScreen.m_CreateScreen(m_ID, bb_empty.g_emptyString);
        m_twk_view = bb_generated.g_tSquad_ViewSelected;
        c_CardEngine.m_Get().p_AddListener2(m_ID, m_Formation2);
        return 0;
    }

    /**
     * The steps run in order: create the screen if needed, set the home/away tweak, activate, copy
     * formation state, run m_Init, then set the upsell flag, badge and substitution stack.
     */
    public static int m_SetUpScreen(c_TClub t_club, c_Transition_Base t_transition,
            boolean t_pushGScreen,
            int t_popGScreenCount, boolean t_resetFilters, String t_entry) {
        if (m_screen == null) {
            m_CreateScreen();
        }
        // The tweak becomes 0 only when a next fixture exists and its home team is not the
        // player's club; no fixture gives 1. An m_IDLE entry leaves the tweak unchanged.
        if (t_entry.compareTo(m_IDLE) != 0) {
            c_TFixture t_fixture = bb_gamestate.g_player.p_GetNextFixture();
            if (t_fixture != null && t_fixture.p_GetHomeTeamId(null) !=
                    bb_gamestate.g_player.m_myclub.m_id) {
                bb_generated.g_tMatch_PlayerAtHome.m_value = 0.0f;
            } else {
                bb_generated.g_tMatch_PlayerAtHome.m_value = 1.0f;
            }
        }
        c_TScreen.m_SetActive(m_ID, bb_empty.g_emptyString, t_pushGScreen, t_popGScreenCount
            , t_transition
            );
        m_changesmade = false;
        m_formation = bb_gamestate.g_player.m_formation;
        // The selected-preset tweak starts from the formation's stored preset.
        bb_generated.g_tFormation_SelectedPresetId.m_value = m_formation.m_t_formationpreset;

        c_UIScreen_FormationMenu.m_SetFormationChanged(false);
        m_nextOpponent = bb_gamestate.g_player.p_GetNextOppositionClub();
        m_currentep = t_entry;
        m_Init(t_entry, t_resetFilters);
        // Reset after m_Init so m_HitGadget accepts gadget events again.
        FormationGlobal.lastActive = 0;
        // While FTUE is enabled no upsell is offered, whatever the helper reports.
        m_showUpsell = c_FTUE.m_Get().p_IsEnabled() ? false : c_UpsellHelper.m_Get().p_IsUpsellActive(
                c_UpsellTypes.m_ENERGYUPSELL);
        if (m_nextOpponent != null) {
            new c_BadgeController().m_BadgeController_new("GameScreen", "OpponentBadge",
                null).p_GenerateBadge2(m_nextOpponent);
        }
        // Clears the match screen's substitution history on each setup.
        FormationMatchScreen.subbedStack.clear();
        return 0;
    }

    /**
     * Outside the prematch entry it goes to the home screen; from prematch it returns to league
     * fixtures for the next fixture.
     */
    public static int m_OnAndroidButtonBack() {
        if (m_currentep.compareTo(m_PREMATCH) != 0) {
            c_TScreen_Home.m_SetUpScreen(new c_Transition_SideMenu_HomeIn().m_Transition_SideMenu_HomeIn_new(),
                    false, false);
        } else {
            c_TScreen_LeagueFixtures.m_SetUpScreen(bb_gamestate.g_player.p_GetNextFixture(), "home",
                    new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new(
                ));
        }
        return 0;
    }

    /**
     * Posts a message whose key ends with the slot id for the player's selection number.
     */
    public static void m_HighlightPlayer(c_Person_Player t_pplayer) {
        Post.send("profileplayer.highlightPlayer" +
                m_FormationCommon.p_GetSlotIdFromSelNo(t_pplayer.m_selno),
                bb_empty.g_emptyString);
    }

    /**
     * Linear search of m_squad that returns the first player with that selection number, or null
     * if none matches.
     */
    public static c_Person_Player m_GetPersonPlayerBySelNo(int t_selno) {
        int t_s = m_squad.p_Size();
        for (int t_i = 0; t_i < t_s; t_i++) {
            c_Person_Player t_j = m_squad.p_Get6(t_i);
            if (t_j.m_selno == t_selno) {
                return t_j;
            }
        }
        return null;
    }

    public static int m_UpdateSubsLeft() {
        // Passes -1 to the UI update.
        c_UIScreen_FormationMenu.m_UpdateSubsLeft(-1);
        return 0;
    }

    /**
     * Walks slots named slot key plus index over the inclusive range and switches each player card
     * to the given view. Empty slots and cards that are not player cards are skipped.
     */
    public static int m_ChangeView(int t_view, String t_slotkey, int t_initindex,
            int t_endindex) {
        String t_strindex = "";
        for (int t_j = t_initindex; t_j <= t_endindex; t_j++) {
            t_strindex = String.valueOf(t_slotkey) + String.valueOf(t_j);
            c_CardSlotData t_slot = c_CardEngine.m_Get().p_GetSlot(t_strindex);
            if (t_slot != null) {
                c_PlayerCard t_card = bb_std_lang.as(c_PlayerCard.class, t_slot.p_GetCard());
                if (t_card != null) {
                    c_Gel t_gel = null;
                    // Reserve cards are looked up by position (index minus one) and the gel found
                    // by slot name; other cards use the card gel for the player's selection
                    // number.
                    if (t_slotkey.compareTo(FormationGlobal.SLOTKEY_RESERVE) == 0) {
                        t_gel = c_UIScreen_FormationMenu.m_GetReserveCard(t_j - 1).p_Find(
                                t_strindex);
                    } else {
                        t_gel = c_UIScreen_FormationMenu.m_GetCard(t_strindex,
                                t_card.p_GetPlayer().m_selno).m_root;
                    }
                    c_FlippablePlayerCardSlot t_slotdata3 = bb_std_lang.as(
                            c_FlippablePlayerCardSlot.class,
                            t_gel.p_GetDoodad("CardSlot"));
                    t_slotdata3.p_ShowView(t_view, t_gel);
                }
            }
        }
        return 0;
    }

    public static int m_OnButtonChangeView(int t_view) {
        // The tweak keeps the raw view number, while the cards take it minus one; view 2 shows
        // card view 1.
        m_twk_view.m_value = (float) (t_view);

        int t_cardviewtype = t_view - 1;

        // Starter slots run 0 to 10 and substitute slots 1 to 7. Reserves run 1 to squad size
        // minus 18: a squad of 25 covers reserves 1 to 7, and 18 or fewer players skips the loop.
        m_ChangeView(t_cardviewtype, FormationGlobal.SLOTKEY_STARTER, 0, 10);
        m_ChangeView(t_cardviewtype, FormationGlobal.SLOTKEY_SUBSTITUTE, 1, 7);
        m_ChangeView(t_cardviewtype, FormationGlobal.SLOTKEY_RESERVE,
                1, bb_gamestate.g_player.m_list_squad.p_Size() -
                18);
        return 0;
    }

    /**
     * Reads the player from the card in the named slot. A non-zero result from p_Sell opens the
     * player's profile data and the transfer screen; the card action is consumed either way.
     */
    public static int m_OnButtonSell(String t_sid) {
        c_CardSlotData slot = c_CardEngine.m_Get().p_GetSlot(t_sid);
        c_PlayerCard card = bb_std_lang.as(c_PlayerCard.class, slot.p_GetCard());
        c_Person_Player t_player = card.p_GetPlayer();
        if (t_player.p_Sell() != 0) {
            c_GameCards.get().setPlayer("ProfilePlayer", t_player, "GameScreen"
                , false, bb_empty.g_emptyString);
            c_UIScreen_ProfilePlayer.m_FillPlayerData(t_player);
            c_TScreen_Transfer.m_SetUpScreen(t_player, bb_empty.g_emptyString);
        }
        c_CardEngine.m_Get().p_ConsumeAction(true);
        return 0;
    }

    public static int m_OnButtonBack() {
        // Outside the prematch entry the button does nothing.
        if (m_currentep.compareTo(m_PREMATCH) != 0) {
            return 0;
        }
        c_TScreen_LeagueFixtures.m_SetUpScreen(bb_gamestate.g_player.p_GetNextFixture(),
                "home", new c_Transition_SlideFromLeft().m_Transition_SlideFromLeft_new());
        return 0;
    }

    /**
     * Runs only from the prematch entry. Any banned or injured player with selection number below
     * 11 shows an assistant message and stops; ban is checked before injury for each player.
     */
    public static int m_OnButtonConfirm() {
        if (m_currentep.compareTo(m_PREMATCH) != 0) {
            return 0;
        }
        c_IDepEnumerator6 t_ity = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while (t_ity.p_HasNext()) {
            c_Person_Player t_pplayer = t_ity.p_NextObject();
            if (t_pplayer.m_selno < 11) {
                if (t_pplayer.m_ban > 0) {
                    c_Messages.m_InstantMessage(bb_gamestate.g_assistant,
                            "MSGINSTANT_ASSISTANT_BANNEDPLAYERSELECTED", null, bb_empty.g_emptyString, 1, null,
                            0);
                    return 0;
                } else if (t_pplayer.m_injured > 0) {
                    c_Messages.m_InstantMessage(bb_gamestate.g_assistant
                            , "MSGINSTANT_ASSISTANT_INJUREDPLAYERSELECTED", null, bb_empty.g_emptyString, 1, null
                            , 0);
                    return 0;
                }
            }
        }
        // Counts non-prospect players beyond selection 17 who are fit, unbanned and complain about
        // not playing, stopping at the first one.
        c_IDepEnumerator6 t_itrs = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        int t_playersleft = 0;
        while (t_itrs.p_HasNext()) {
            c_Person_Player t_pplayer = t_itrs.p_NextObject();
            if (t_pplayer.m_prospect != 0 ? false : t_pplayer.m_selno > 17 && t_pplayer.m_ban == 0 && t_pplayer.m_injured == 0 && t_pplayer.p_Complaint_NotPlaying()) {
                t_playersleft += 1;
            }
            if (t_playersleft == 1) {
                break;
            }
        }
        // With the upsell flag set and low energy reported, it shows the energy upsell message
        // once; otherwise it fades out to the next screen through the delayed formation-menu out
        // action.
        if (m_showUpsell && bb_gamestate.g_player.p_LowEnergyUpsell()) {
            m_showUpsell = false;
            c_Messages.m_InstantMessage(bb_gamestate.g_assistant,
                    "MSGINSTANT_ASSISTANT_LOWENERGY", null, bb_empty.g_emptyString, 17,
                    new CallFuncEnergyUpsell().init(), 0);
        } else {
            c_TransitionManager.m_Get().p_Transition_Delayed(new c_Transition_Delayed_Fade(
                ).m_Transition_Delayed_Fade_new(new c_Transition_Delayed_FormationMenu_OutAction(
                        ).m_Transition_Delayed_FormationMenu_OutAction_new(),
                    null,
                    bb_generated.g_tTransitionFade_MatchFadeInSpeed.m_value,
                    bb_generated.g_tTransitionFade_MatchFadeOutSpeed.m_value), bb_empty.g_emptyString
                    , false, 0);
        }
        return 0;
    }

    public static int m_OnViewOpponent() {
        // No opponent means no action.
        c_TClub t_c = m_nextOpponent;
        if (t_c != null) {
            c_TScreen_ClubProfile.m_SetUpScreen(t_c, bb_empty.g_emptyString);
        }
        return 0;
    }

    public static int m_OnButtonSquadData() {
        c_TScreen_Squad.m_SetUpScreen(new c_Transition_SideMenu_Push().m_Transition_SideMenu_Push_new(
            ));
        return 0;
    }

    public static void m_OnButtonOpponentFixture() {
        c_TScreen_FixtureInfo.m_SetUpScreen(bb_gamestate.g_player.p_GetNextFixture());
    }

    public static void m_OnButtonTab() {
        // Tab value 2 raises the Formations context hint.
        if (bb_generated.g_tFormation_CurrentTab.p_Output() == 2.0f) {
            c_FTUE.m_Get().p_SetContextHint("Formations", 1, true);
        }
    }

    /**
     * Re-sorts the squad and records the baked screen position and index of every non-prospect
     * player's card. Indices 0 to 10 use "Formation" cards, 11 to 17 "Substitute" cards (index 11
     * maps to "Substitute1", 17 to "Substitute7") and the rest reserve cards from 0. Prospects
     * take an index but get no entry.
     */
    public static void m_UpdateFormationBackup() {
        c_Person_Player.m_sortby = 25;
        m_squad.p_Sort2(false, null);
        int t_treeIdx = 0;
        int t_s = m_squad.p_Size();
        m_formationBackup.p_Clear();
        c_Gel t_gel = null;
        c_Person_Player t_pplayer = null;
        for (int t_i = 0; t_i < t_s; t_i++) {
            t_pplayer = m_squad.p_Get6(t_i);
            if (t_pplayer.m_prospect != 0) {
            } else {
                if (t_i < 11) {
                    t_treeIdx = t_i;
                    t_gel = c_UIScreen_FormationMenu.m_GetCard(
                            String.valueOf("Formation") + String.valueOf(t_treeIdx), t_treeIdx).m_root;
                } else if (t_i < 18) {
                    t_treeIdx = t_i - 10;
                    t_gel = c_UIScreen_FormationMenu.m_GetCard(String.valueOf("Substitute") +
                            String.valueOf(t_treeIdx), t_i).m_root;
                } else {
                    t_gel = c_UIScreen_FormationMenu.m_GetReserveCard(t_i - 18);
                }
                if (t_gel != null) {
                    // Baking first makes the stored coordinates match the gel's current transform.
                    t_gel.p_Bake();
                    m_formationBackup.p_Set70(String.valueOf(
                            t_pplayer.m_id), new FormationMenuBackupData().init(t_gel.m_bakedTrans.m_x,
                            t_gel.m_bakedTrans.m_y, t_i));
                }
            }
        }
    }

    public static void m_OnAutoPickSlideFinished() {
        // After the slide animation, sub and reserve holder elements go back into their lists.
        c_UIScreen_FormationMenu.m_MoveSubHolderElementsToList();
        c_UIScreen_FormationMenu.m_MoveReserveHolderElementsToList();
    }

    /**
     * Loads the preset's tactics, then reapplies the player's four tinker settings on top, so a
     * preset change keeps those settings.
     */
    public static int m_RefreshPreset(int t_preset) {
        m_GetFormation().p_LoadTactics(t_preset);
        m_GetFormation().p_UpdateSettings(bb_gamestate.g_player.m_tinker_stretch,
                bb_gamestate.g_player.m_tinker_width,
                bb_gamestate.g_player.m_tinker_press,
                bb_gamestate.g_player.m_tinker_widepush);
        m_changesmade = true;
        m_FormationCommon.p_SetUpPlayers();
        m_SetFirstTeamStates();
        c_UIScreen_FormationMatch.m_SetSelectedPreset(
                m_GetFormation().p_GetStringTacticName(),
                t_preset);
        m_RefreshSquadRolesText();
        return 0;
    }

    /**
     * Preset value 10 is ignored; any other preset is applied and counts toward the
     * "AdjustFormation" achievement.
     */
    public static int m_OnChangePreset(int t_preset) {
        if (t_preset == 10) {
            return 0;
        }
        m_RefreshPreset(t_preset);
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AdjustFormation",
                1.0f, false);
        return 0;
    }

    /**
     * Runs after the controllers handle the auto-pick event, so the new sort can differ from the
     * backup. Each non-prospect player whose backed-up index differs from the new one slides from
     * its old baked position to its new card; a player at 12 now at 3 slides into "Formation3".
     */
    public static void m_OnButtonAutoPick() {
        c_Person_Player.m_sortby = 25;
        m_squad.p_Sort2(false, null);
        c_UIScreen_FormationMenu.m_OffsetReserves();
        int t_s = m_squad.p_Size();
        int t_affectedObjects = 0;
        for (int t_i = 0; t_i < t_s; t_i++) {
            c_Person_Player t_pplayer = m_squad.p_Get6(t_i);
            if (t_pplayer.m_prospect != 0) {
            } else {
                FormationMenuBackupData t_b = m_formationBackup.p_Get(String.valueOf(t_pplayer.m_id
                        ));
                // Players with no backup entry are left alone, so an empty backup moves nothing.
                if (t_b != null && t_b.selno != t_i) {
                    if (t_i < 11) {
                        c_UIScreen_FormationMenu.m_SetUpFirstTeamAutoPick(String.valueOf("Formation") +
                                String.valueOf(t_i), t_i, t_b.gx, t_b.gy);
                    } else if (t_i < 18) {
                        c_UIScreen_FormationMenu.m_SetUpSubAutoPick(String.valueOf("Substitute") +
                                String.valueOf(t_i - 10), t_i, t_b.gx, t_b.gy);
                    } else {
                        c_UIScreen_FormationMenu.m_SetUpReserveAutoPick(t_i - 18, t_b.gx,
                                t_b.gy);
                    }
                    t_affectedObjects += 1;
                }
            }
        }
        // State 1 means at least one card is sliding; 0 means none moved.
        if (t_affectedObjects > 0) {

            c_UIScreen_FormationMenu.m_SetAutoPickState(1);
        } else {

            c_UIScreen_FormationMenu.m_SetAutoPickState(0);
        }
        // Clearing here means a later auto-pick without a fresh backup moves no cards.
        m_formationBackup.p_Clear();
    }

    /**
     * While FormationGlobal.lastActive is non-zero every event is dropped, including forwarding.
     * Otherwise at most one local handler runs, chosen by name; numeric parameters pass through
     * g_TryStrToInt.
     */
    public static int m_HitGadget(String t_name, String t_param) {
        if (FormationGlobal.lastActive != 0) {
            return 0;
        }
        if (t_name.compareTo(m_s_cmb_View) == 0) {
            m_OnButtonChangeView(bb_numberparser.g_TryStrToInt(t_param));
        } else if (t_name.compareTo(m_s_action_Sell) == 0) {
            m_OnButtonSell(t_param);
        } else if (t_name.compareTo(m_s_btn_Back) == 0) {
            m_OnButtonBack();
        } else if (t_name.compareTo(m_s_btn_Confirm) == 0) {
            m_OnButtonConfirm();
        } else if (t_name.compareTo(m_s_btn_Opponent) == 0) {
            m_OnViewOpponent();
        } else if (t_name.compareTo(m_s_btn_SquadData) == 0) {
            m_OnButtonSquadData();
        } else if (t_name.compareTo(m_s_btn_opponentfixture) == 0) {
            m_OnButtonOpponentFixture();
        } else if (t_name.compareTo(m_s_btn_Tab) == 0) {
            m_OnButtonTab();
        } else if (t_name.compareTo(m_s_btn_Upsell) == 0) {
            m_upsellController.p_UpsellClicked(t_param);
        } else if (t_name.compareTo(m_s_btn_AutoPick) == 0) {
            // The backup must be taken here, before forwarding, so it records positions from
            // before the controllers change the selection.
            m_UpdateFormationBackup();
        } else if (t_name.compareTo(m_s_autoPickSlideFinished) == 0) {
            m_OnAutoPickSlideFinished();
        } else if (t_name.compareTo(m_s_btn_Preset) == 0) {
            m_OnChangePreset(bb_numberparser.g_TryStrToInt(t_param));
        }
        // Both controllers receive every event, including ones handled above.
        m_Formation2.p_HitGadget(t_name, t_param);
        m_FormationCommon.p_HitGadget(t_name, t_param);
        // Compared with the literal name and run after forwarding, so the animation works from the
        // new order against the earlier backup.
        if (t_name.compareTo("formation.btn_AutoPick") == 0) {
            m_OnButtonAutoPick();
        }
        return 0;
    }

    /**
     * Refreshes team tweaks, then the UI flag and m_changesmade, then recounts the first-team
     * states.
     */
    public static int m_SetChanged(boolean t_changed) {
        bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(
                false);
        c_UIScreen_FormationMenu.m_SetFormationChanged(t_changed);
        m_changesmade = t_changed;
        m_SetFirstTeamStates();
        return 0;
    }

    /**
     * Does no per-frame work and returns 0.
     */
    public static int m_Update() {
        return 0;
    }
}
