package uk.seltedor.nsfc;

/**
 * Static state for the match formation screen. Substitutions are staged in workingSubbedStack and
 * only reach subbedStack and the team in confirmChanges; cancelChanges discards them.
 */
class FormationMatchScreen {
    static int startSubCount;
    static MatchTeam matchTeam;
    static Formation formation;
    static String currentEp;
    static String MATCH;
    static String PREMATCH;
    static boolean changesMade;

    static TweakValueFloat twkViewType;
    static TweakValueFloat twkView;
    static TweakValueFloat twkReservesFilter;
    static FormationCallback formationCallback;
    static FormationMatchLayoutController formation2;
    static FormationCommonLayoutController formationCommon;

    static ArrayList10 squad;

    public static Formation getFormation() {
        return formation;
    }

    public static int createScreen() {
        if (screen != null)
            return 0;

        screen = Screen.createScreen(id, Empty.emptyString);

        twkViewType = GeneratedTweaks.tSquadPitchView;

        twkView = GeneratedTweaks.tSquadViewSelected;
        twkReservesFilter = GeneratedTweaks.tSquadFilterSelected;

        CardEngine.get().addListener2(id, formation2);

        return 0;
    }

    public static void setFirstTeamStates() {
        // The first 11 entries of this sorted stack are treated as the starters, so the loop needs
        // the stack to hold at least 11 players.
        MatchPlayerStack squadStack = matchTeam.getSortedSquad(25, false, false, true);

        int injuredCount = 0, banCount = 0, oopCount = 0, rookieCount = 0;

        for (int i = 0; i < 11; i++) {
            MatchPlayer mp = squadStack.get6(i);

            if (mp.person.injured > 0)
                injuredCount++;
            if (mp.person.getPositionWarning2() != 0)
                oopCount++;
            if (mp.person.isRookie())
                rookieCount++;
            // A banned player whose yellowcard is exactly 1 is not counted as banned.
            if (mp.person.ban > 0 && mp.yellowcard != 1)
                banCount++;
        }

        FormationMatchUIScreen.setInjuredCount(injuredCount);
        FormationMatchUIScreen.setBannedCount(banCount);
        FormationMatchUIScreen.setOutOfPositionCount(oopCount);
        FormationMatchUIScreen.setRookieCount(rookieCount);

        // The sent-off hint only appears when at least one counted ban is among the first 11.
        if (banCount > 0) {
            FTUE.get().setContextHint("PlayerSentOff", 1, true);
        }
    }

    public static void refreshSquadRolesText() {
        for (int i = 0; i < 11; i++) {
            GGadget starterCard = FormationMatchUIScreen.getCard("Formation" + String.valueOf(i), i);

            if (starterCard != null) {
                GGadget role = starterCard.createDisposableSubGadget("RoleText", 0, 0);

                if (role != null) {
                    String roleText = formation.getStringLabelFromSelectionNo(i);
                    role.text.setText(roleText);
                }
            }
        }

    }

    public static int init(String entryPoint) {
        FormationMatchUIScreen.setState(entryPoint, Match.matchState);

        squad = GameState.player.getSquad2(true, false, false, false, false);
        // Set before sorting so sort2 orders by key 25, the same key setFirstTeamStates passes to
        // getSortedSquad.
        PlayerPerson.sortBy = 25;
        squad.sort2(false, null);

        int starterCount = matchTeam.listSquad.length2();

        formationCommon.setUp2(formationCallback, matchTeam.shirtCol1, starterCount);

        formation2.setUp3(formationCallback, formationCommon);

        setFirstTeamStates();

        // Staged subs are always dropped on init. Committed subs are dropped only before kick-off;
        // during a match their markers are redrawn instead.
        workingSubbedStack.clear();

        if (Match.matchState == 0)
            subbedStack.clear();
        else {
            int subbedMadeCount = subbedStack.length2();
            for (int i = 0; i < subbedMadeCount; i++) {
                FormationMatchUIScreen.showSubbedMadeMarker(subbedStack.get6(i));
            }
        }

        FormationMatchUIScreen.showTacticsUpsell(!FTUE.get().isEnabled() && UpsellHelper.get().isUpsellActive(UpsellTypes.TACTICSUPSELL));

        refreshSquadRolesText();

        return 0;
    }

    /**
     * Staged subs only reduce the count during a match. For example, with startSubCount 3 and one
     * staged sub, this gives 2.
     */
    public static int getSubsLeft() {
        if (Match.matchState == 0)
            return startSubCount;
        else
            return startSubCount - workingSubbedStack.length2();
    }

    public static int updateSubsLeft() {
        FormationMatchUIScreen.updateSubsLeft(getSubsLeft());

        return 0;
    }

    public static int setUpScreen(MatchTeam club, String entryPoint, TransitionBase transition, boolean pushGScreen) {
        if (screen == null) {
            createScreen();
        }

        Screen.setActive(id, Empty.emptyString, pushGScreen, 0, transition);

        changesMade = false;

        FormationMatchUIScreen.setFormationChanged(false);

        // matchTeam must be set, and its selection backed up, before init runs, because init reads
        // matchTeam and cancelChanges restores from this backup.
        matchTeam = club;
        formation = matchTeam.formation;

        GeneratedTweaks.tFormationSelectedPresetId.value = formation.tFormationPreset;

        matchTeam.backUpSelectionAndTactics(false);

        FormationMatchScreen.init(entryPoint);

        // Read after init and before updateSubsLeft, which shows startSubCount minus the staged
        // subs.
        startSubCount = matchTeam.subsLeft();
        updateSubsLeft();

        currentEp = entryPoint;

        // hitGadget ignores all input unless lastActive is 1.
        FormationGlobal.lastActive = 1;

        return 0;
    }

    /**
     * A null argument checks the current matchTeam. The first failing check shows an assistant
     * message and returns false.
     */
    public static boolean isValidTeam(MatchTeam team) {

        MatchTeam considerTeam = matchTeam;

        if (team != null)
            considerTeam = team;

        // Before kick-off, or with no team at all, banned or injured players with selno below 11
        // block confirmation.
        if (Match.matchState == 0 || considerTeam == null) {
            PersonPlayerDepEnumerator people = GameState.player.listSquad.objectEnumerator();
            while (people.hasNext()) {
                PlayerPerson person = people.nextObject();
                if (person.selno < 11) {
                    if (person.ban > 0) {
                        Messages.instantMessage(GameState.assistant, "MSGINSTANT_ASSISTANT_BANNEDPLAYERSELECTED", null, Empty.emptyString, 1, null, 0);
                        return false;
                    }
                    if (person.injured > 0) {
                        Messages.instantMessage(GameState.assistant, "MSGINSTANT_ASSISTANT_INJUREDPLAYERSELECTED", null, Empty.emptyString, 1, null, 0);
                        return false;
                    }
                }
            }
        }

        if (considerTeam != null) {
            int subsLeft = considerTeam.subsLeft();
            boolean gkSelected = false;
            MatchPlayerEnumerator mplayers = considerTeam.listSquad.objectEnumerator();
            while (mplayers.hasNext()) {
                MatchPlayer mplayer = mplayers.nextObject();

                // selno 0 is the keeper slot. A keeper with yellowcard above 1, or an injured
                // keeper, is rejected.
                if (mplayer.person.selno == 0) {
                    if (mplayer.yellowcard > 1 || mplayer.person.injured > 0) {
                        Various.applog("GK1:" + mplayer.person.getName3(true, false));
                        Messages.instantMessage(GameState.assistant, "MSGINSTANT_ASSISTANT_NOKEEPERSELECTED", null, Empty.emptyString, 1, null, 0);
                        return false;
                    }
                    gkSelected = true;
                }

                if (mplayer.person.selno < 11) {
                    // An injured starter is accepted once no subs are left, because there is no
                    // one to replace him.
                    if (mplayer.person.injured > 0 && subsLeft > 0) {
                        Messages.instantMessage(GameState.assistant, "MSGINSTANT_ASSISTANT_INJUREDPLAYERSELECTED", null, Empty.emptyString, 1, null, 0);
                        return false;
                    }
                }
            }
            if (!gkSelected) {
                Messages.instantMessage(GameState.assistant, "MSGINSTANT_ASSISTANT_NOKEEPERSELECTED", null, Empty.emptyString, 1, null, 0);
                return false;
            }
        }

        return true;
    }

    public static int setChanged(boolean changed) {
        GameState.player.tweaks.updateTeamTweaks2(false);

        FormationMatchUIScreen.setFormationChanged(changed);

        changesMade = changed;
        setFirstTeamStates();

        return 0;
    }

    public static int confirmChanges(boolean returnFromScreen, TransitionBase transition) {
        Various.applog("ConfirmChanges");
        // matchTeam is nulled at the end of this method, so a second call does nothing.
        if (FormationMatchScreen.matchTeam == null) {
            return 0;
        }

        FormationMatchScreen.matchTeam.formation = formation;
        FormationMatchScreen.matchTeam.updatePlayerSideAndPosOK();
        FormationMatchScreen.matchTeam.updateHappiness();

        if (Match.matchState != 0) {
            // Staged subs only count toward subsmade during a match.
            FormationMatchScreen.matchTeam.subsmade = FormationMatchScreen.matchTeam.subsmade + workingSubbedStack.length2();
        }

        if (FormationMatchScreen.matchTeam.subsmade != FormationMatchScreen.matchTeam.subsmadeBackup) {
            int matchMin = Match.matchMin;
            int teamNo = (FormationMatchScreen.matchTeam.isHomeTeam()) ? 13 : 14;
            // Exactly one more sub than the backup uses the single-sub commentary. Any other
            // difference uses the plural text.
            if (FormationMatchScreen.matchTeam.subsmade == FormationMatchScreen.matchTeam.subsmadeBackup + 1) {
                MatchComment newc = new MatchComment().init(ClassLocale.lText("CMATCHTEXT_SUBMADE" + String.valueOf(Various.myRand(3)), false, ClassLocale.LLCODE_NONE), teamNo);
                newc.replaceText("$teamname", TextLTR.ltr(FormationMatchScreen.matchTeam.getName2()), FormationMatchScreen.matchTeam.team.labelColour);
                MatchScreen.updateCommentary(String.valueOf(matchMin), newc);
            } else {
                MatchComment newc = new MatchComment().init(ClassLocale.lText("CMATCHTEXT_SUBSMADE" + String.valueOf(Various.myRand(3)), false, ClassLocale.LLCODE_NONE), teamNo);
                newc.replaceText("$teamname", TextLTR.ltr(FormationMatchScreen.matchTeam.getName2()), FormationMatchScreen.matchTeam.team.labelColour);
                MatchScreen.updateCommentary(String.valueOf(matchMin), newc);
            }
            // a keeper subbed on keeps a clean sheet if the opponents have not scored since
            if (!Match.fixture.isFriendly()) {
                int awayteamgoals = MatchTeam.getTeam(!FormationMatchScreen.matchTeam.humanTeam).goals;
                int smCount = workingSubbedStack.length2();
                for (int i = 0; i < smCount; i++) {
                    // This loop reads workingSubbedStack, so it must run before the stack is
                    // absorbed and cleared below. The player is looked up by offId and must have
                    // had selnoBackup 0.
                    MatchPlayer mpsub = FormationMatchScreen.matchTeam.getPlayerById2(workingSubbedStack.get6(i).offId);
                    if (mpsub.person.selnoBackup == 0 && mpsub.goalsConcededWhenSubbedOn == awayteamgoals) {
                        mpsub.person.cleanSheets++;
                        mpsub.person.careerCleanSheets++;
                    }

                }
            }
        }

        if (Match.matchState != 0) {                                // if in match, update subbedstack, else clear
            subbedStack.absorb4(workingSubbedStack);
        } else {
            subbedStack.clear();
        }

        GameState.player.formation = formation;

        if (returnFromScreen) {

            // The first flag is true only when the screen was entered from MATCH, something
            // changed, and it is not half time.
            MatchScreen.returnFromTactics(currentEp.compareTo(MATCH) == 0 && changesMade && !MatchScreen.halfTime, true, true);
        }

        // This must run before matchTeam is nulled, because setChanged recounts starter states
        // from matchTeam.
        setChanged(false);

        FormationMatchScreen.matchTeam = null;

        workingSubbedStack.clear();

        return 0;
    }

    public static int onButtonConfirm() {
        if (!FormationMatchScreen.isValidTeam(null)) {
            return 0;
        }

        // Changes made during a match go through a confirmation message and its callback. Before
        // the match, confirmation moves on to the interval screen without calling confirmChanges
        // here.
        if (changesMade && currentEp.compareTo(MATCH) == 0) {
            Messages.instantMessage(GameState.assistant, "MSGINSTANT_ASSISTANT_CONFIRMCHANGES", null, Empty.emptyString, 0, new ConfirmSubsCallFunc().init(), 3);

        } else {
            if (currentEp.compareTo(PREMATCH) == 0) {
                MatchIntervalScreen.setUpScreen(new TransitionSlideFromRight().init());
            } else {
                FormationMatchScreen.confirmChanges(true, new TransitionSideMenuPop().init());
            }
        }

        return 0;
    }

    public static void highlightPlayer(PlayerPerson pplayer) {
        Post.send("profileplayer.highlightPlayer" + formationCommon.getSlotIdFromSelNo(pplayer.selno), Empty.emptyString);
    }

    public static int changeView(int view, String category, int from, int to) {
        String slotName;
        CardSlotData cardSlot;
        FlippablePlayerCardSlot cardView;
        PlayerCard playerCard;
        Gel cardRoot;

        // from and to are both inclusive. Slots without a card are skipped.
        for (int i = from; i <= to; i++) {
            slotName = category + String.valueOf(i);
            cardSlot = CardEngine.get().getSlot(slotName);

            if (cardSlot != null) {
                playerCard = bb_std_lang.as(PlayerCard.class, cardSlot.getCard());

                if (playerCard != null) {
                    if (category.compareTo(FormationGlobal.SLOTKEY_RESERVE) == 0) {
                        // Reserve slot names are numbered from 1, but getReserveCard takes an
                        // index from 0.
                        cardRoot = FormationMatchUIScreen.getReserveCard(i - 1).find(slotName);
                    } else {
                        cardRoot = FormationMatchUIScreen.getCard(slotName, playerCard.getPlayer().selno).root;
                    }

                    cardView = bb_std_lang.as(FlippablePlayerCardSlot.class, cardRoot.getDoodad("CardSlot"));
                    cardView.showView(view, cardRoot);
                }
            }
        }

        return 0;
    }

    public static int onButtonChangeView(int view) {

        // The tweak stores the view number as given; the cards receive it minus one. Starters use
        // slots 0 to 10 and substitutes use slots 1 to 7.
        twkView.value = view;
        view--;

        changeView(view, FormationGlobal.SLOTKEY_STARTER, 0, 10);
        changeView(view, FormationGlobal.SLOTKEY_SUBSTITUTE, 1, 7);

        return 0;
    }

    public static int cancelChanges() {
        matchTeam.restoreBackup(false);
        formation = matchTeam.formation;
        GameState.player.formation = formation;

        // The PresetMaster tweak category is recopied from the restored formation's preset so it
        // matches the restored tactics.
        Tweaks.getCategory("PresetMaster").cloneFrom(Tweaks.getCategory("Preset" + GameState.player.formation.tFormationPreset));
        GeneratedTweaks.tFormationSelectedPresetId.value = formation.tFormationPreset;

        // Markers must be removed here, before init clears workingSubbedStack.
        while (workingSubbedStack.length2() > 0) {
            FormationMatchUIScreen.showSubbedNotMadeMarker2(workingSubbedStack.pop());
        }

        setChanged(false);

        // init backs up nothing; it only rebuilds the layout from the restored team.
        FormationMatchScreen.init(currentEp);

        updateSubsLeft();

        return 0;
    }

    public static int onButtonCancel() {
        FormationMatchScreen.cancelChanges();

        return 0;
    }

    public static int onViewOpponent() {
        ClubProfileScreen.setUpScreen2(MatchTeam.getTeam(false));
        return 0;
    }

    public static int onViewOpponentInfo() {
        FixtureInfoScreen.setUpScreen(GameState.player.getNextFixture());
        return 0;
    }

    public static int onButtonBack() {

        if (currentEp.compareTo(PREMATCH) == 0) {
            LeagueFixturesScreen.setUpScreen(GameState.player.getNextFixture(), "home", new TransitionSlideFromLeft().init());
        } else {
            Screen.setActive(Empty.emptyString, Empty.emptyString, false, 1, new TransitionSideMenuPop().init());
        }

        return 0;
    }

    public static void onButtonUpsell() {
        UpsellHelper.get().openUpsell(UpsellTypes.TACTICSUPSELL);
    }

    public static int onButtonSell(String slot) {
        CardSlotData card = CardEngine.get().getSlot(slot);
        PlayerPerson person = bb_std_lang.as(PlayerCard.class, card.getCard()).getPlayer();

        // A nonzero result means the sale went ahead, and only then does the transfer screen open.
        // The card action is consumed either way.
        int sold = person.sell();

        if (sold != 0) {
            GameCards.get().setPlayer("ProfilePlayer", person, "GameScreen", false, Empty.emptyString);
            ProfilePlayerUIScreen.fillPlayerData(person);

            TransferScreen.setUpScreen(person, Empty.emptyString);
        }

        CardEngine.get().consumeAction(true);

        return 0;
    }

    public static int refreshPreset(int param) {
        FormationMatchScreen.getFormation().loadTactics(param);
        FormationMatchScreen.getFormation().updateSettings(GameState.player.tinkerStretch, GameState.player.tinkerWidth, GameState.player.tinkerPress, GameState.player.tinkerWidePush);
        AchievementManager.getInstance().updateAchievementTweak2("AdjustFormation", 1.0f, false);

        // Flags the change before the players are laid out again. States are then recounted so the
        // counts follow the new preset.
        setChanged(true);

        formationCommon.setUpPlayers();
        setFirstTeamStates();

        FormationMatchUIScreen.setSelectedPreset(FormationMatchScreen.getFormation().getStringTacticName(), param);

        refreshSquadRolesText();

        return 0;
    }

    public static int onChangePreset(int param) {
        // Preset value 10 is ignored.
        if (param == 10) {
            return 0;
        } else {
            refreshPreset(param);
        }
        AchievementManager.getInstance().updateAchievementTweak2("AdjustFormation", 1.0f, false);
        return 0;
    }

    public static int hitGadget(String gadget, String value) {
        if (FormationGlobal.lastActive != 1)
            return 0;

        if (gadget.compareTo(sCmb_View) == 0) {
            onButtonChangeView(NumberParser.tryStrToInt(value));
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
            onChangePreset(NumberParser.tryStrToInt(value));
        }

        // Every gadget is also passed to both layout controllers, including ones already handled
        // above.
        formation2.hitGadget(gadget, value);
        formationCommon.hitGadget(gadget, value);

        return 0;
    }

    public static boolean onActionTeamTalk() {
        // Manager card type 101 is the team-talk card counted and used here.
        int numTeamTalks = GameState.player.countManagerCards(101);
        boolean talkConsumed = false;

        if (numTeamTalks > 0) {
            MatchUIScreen.setDraggingTeamTalkCard(false);
            // When squad energy is above the tweak maximum, the talk is refused. The slot is
            // marked changed and the card is kept.
            if (GameState.player.getSquadEnergy(true) > GeneratedTweaks.tMatchTeamTalkMaxEnergy.output()) {
                Messages.instantMessage(GameState.assistant, "MSGINSTANT_ASSISTANT_TEAMTALK_FAIL_ENERGY", null, Empty.emptyString, 1, null, 0);
                CardEngine.get().getSlot("TeamTalkSlot").markChanged();
            } else {
                talkConsumed = true;

                GameEngine.gamestate = 2;

                // The second argument is true before kick-off or at minute 45.
                TeamTalkScreen.setUpScreen(MatchTeam.getTeam(true).getTeamEnergy(), ((Match.matchState == 0) || (Match.matchMin == 45)), Empty.emptyString);

                MatchUIScreen.updateTeamTalkArea(false, numTeamTalks - 1);

                AchievementManager.getInstance().updateAchievementTweak2("UseTeamTalkCard", 1.0f, false);

                GameState.player.useManagerCardByType(101, false);

                if (FTUE.get().isEnabled()) {
                    Post.send("formationmatch.action_TeamTalk", Empty.emptyString);
                }
            }
        }

        // True only when a team-talk card was used.
        return talkConsumed;
    }

    public static int onViewMyTeam() {
        return 0;
    }

    public static int update() {
        return 0;
    }

    static FormationMatchSubbedStack subbedStack;
    static FormationMatchSubbedStack workingSubbedStack;

    static Screen screen;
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
