/*
 * Drives the post-match finances screen: it works out what the club earned from the previous
 * fixture, shows the breakdown, and then applies its effects step by step as the UI reports
 * stages. m_SetUpScreen resets the static totals, derives goals, TV, cup or group prize money and
 * the win flag from the previous fixture, then fills the table through m_UpdateFinanceTable. All
 * state lives in static fields shared by every method, so m_SetUpScreen must run before any stage,
 * purchase or continue handler. Stage 1 updates relationships, stage 2 banks the money and stage 3
 * applies star-rating boosts. m_ButtonContinue runs any stages not yet reached and moves on to the
 * staff screen.
 */
package uk.seltedor.nsfc;

class c_TScreen_Finances {

    static String m_ID;
    static String m_s_btn_Continue;
    static String m_s_btn_BuyMarketingManager;
    static String m_s_stage;

    static boolean m_active;
    static c_TScreen m_screen;
    /**
     * Revenue shown to the player: the record's income plus cup bonus, minus the shareholders'
     * cut, plus any marketing bonus.
     */
    static int m_totalRevenue;

    static c_FinanceRecord m_financerec;
    static int m_televised;
    static int m_goals;
    static int m_goalsConceded;
    static int m_cupBonus;
    static int m_shareholdersCut;
    static int m_marketingBonus;
    /**
     * Highest stage passed to m_OnStage, or -1 after setup; used to resume stages and to tell
     * whether money has already been banked.
     */
    static int m_lastStageMessage;
    static boolean m_wonmatch;

    public static int m_CreateScreen()
    //----------------
    {
        m_screen = c_TScreen.m_CreateScreen(m_ID, bb_empty.g_emptyString);
        return 0;
    }//m_CreateScreen()

    /**
     * Does nothing until m_SetUpScreen has stored a finance record.
     */
    public static int m_UpdateFinanceTable() {
        if (m_financerec == null) return 0;

        // The cup bonus is left out of the base for the cut, and the base is divided by 100 before
        // the multiply, so the remainder is dropped: with a base of 12,345 and a 10 percent share,
        // the cut is 123 * 10 = 1,230.
        int sharePerCent = bb_gamestate.g_player.m_shareholderPercentage;
        c_TScreen_Finances.m_shareholdersCut=((m_financerec.m_gatereceipts+
                                     m_financerec.m_shopsales+
                                     m_financerec.m_winbonus+
                                     m_financerec.m_goalbonus+
                                     m_financerec.m_tvbonus)/100)*sharePerCent;

        c_TScreen_Finances.m_totalRevenue=0;
        c_TScreen_Finances.m_totalRevenue+=m_financerec.m_gatereceipts;
        c_TScreen_Finances.m_totalRevenue+=m_financerec.m_shopsales;
        c_TScreen_Finances.m_totalRevenue+=m_financerec.m_winbonus;
        c_TScreen_Finances.m_totalRevenue+=m_financerec.m_goalbonus;
        c_TScreen_Finances.m_totalRevenue+=m_financerec.m_tvbonus;
        c_TScreen_Finances.m_totalRevenue+=c_TScreen_Finances.m_cupBonus;
        c_TScreen_Finances.m_totalRevenue-=c_TScreen_Finances.m_shareholdersCut;
        // The bonus is a percentage of revenue after the shareholders' cut: revenue 10,000 at a 20
        // percent bonus gives 2,000. With no active manager the field keeps the 0 that
        // m_SetUpScreen set.
        if (bb_gamestate.g_player.m_marketingManagerDuration > 0) {
            c_TScreen_Finances.m_marketingBonus = (int)(c_TScreen_Finances.m_totalRevenue * (bb_gamestate.g_player.m_marketingManagerBonus / 100.0f));
        }
        c_TScreen_Finances.m_totalRevenue += c_TScreen_Finances.m_marketingBonus;
        UIScreenFinances.showFinanceRecord(m_financerec, c_TScreen_Finances.m_totalRevenue,
                                           m_televised, m_goals, m_goalsConceded,
                                           c_TScreen_Finances.m_cupBonus,
                                           c_TScreen_Finances.m_shareholdersCut,
                                           c_TScreen_Finances.m_marketingBonus,
                                           sharePerCent);

        return 0;
    }// m_UpdateFinanceTable()

    public static void m_UpdateTeamEnergy() {
        // Post-match fitness, injury and ban processing, then a refresh of the team tweaks.
        bb_gamestate.g_player.p_UpdateSquadFitnessInjuriesAndBans_PostMatch();
        bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(false);
    }// m_UpdateTeamEnergy()

    public static int m_SetUpScreen(c_Transition_Base inTransition)
    //------------------
    {
        // The screen object is built on first use and reused afterwards.
        if (m_screen == null)
            m_CreateScreen();

        c_TScreen.m_SetActive(m_ID, bb_empty.g_emptyString, false, 0, inTransition);
        bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(true);
        bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(true);

// Work out how much money they got from this match.

        c_TFixture fixR = bb_gamestate.g_player.p_GetPrevFixture();
        // Reset every per-match total so nothing carries over from the previous match's screen.
        c_TScreen_Finances.m_totalRevenue = 0;
        c_TScreen_Finances.m_goals = 0;
        c_TScreen_Finances.m_goalsConceded = 0;
        c_TScreen_Finances.m_televised = 0;
        c_TScreen_Finances.m_lastStageMessage = -1;
        c_TScreen_Finances.m_cupBonus = 0;
        c_TScreen_Finances.m_marketingBonus = 0;
        m_wonmatch = false;

        if (fixR != null) {
            // Scores are stored home first, so the club's own goals depend on which side it
            // played.
            if (fixR.p_GetHomeTeamId(null) == bb_gamestate.g_player.m_myclub.m_id) {
                c_TScreen_Finances.m_goals = fixR.m_score1;
                c_TScreen_Finances.m_goalsConceded = fixR.m_score2;
            } else {
                c_TScreen_Finances.m_goals = fixR.m_score2;
                c_TScreen_Finances.m_goalsConceded = fixR.m_score1;
            }

            c_TScreen_Finances.m_televised = fixR.p_GetTelevised();

            bb_std_lang.print("IsCup=" + String.valueOf(fixR.p_IsCup(false) ? 1 : 0));
            bb_std_lang.print("IsPlayOff=" + String.valueOf(fixR.isPlayOffFinal() ? 1 : 0));
            // Knockout cups other than a play-off final pay the full prize to the winner and a
            // quarter to the losing finalist: a prize of 100,000 gives 25,000 before rounding.
            // League matches and play-off finals go to the else branch instead.
            if (fixR.p_IsCup(false) && !fixR.isPlayOffFinal()) {
                if (fixR.p_GetWinningTeamId() == bb_gamestate.g_player.m_myclub.m_id) {
                    c_TScreen_Finances.m_cupBonus = fixR.getPrizeMoney2();
                    bb_std_lang.print("cupBonus_win=" + String.valueOf(c_TScreen_Finances.m_cupBonus));
                } else if (fixR.p_IsCupFinal(false)) {
                    c_TScreen_Finances.m_cupBonus = bb_various.g_RoundAmount((int) (fixR.getPrizeMoney2() * 0.25F));
                    bb_std_lang.print("cupBonus_losefinal=" + String.valueOf(c_TScreen_Finances.m_cupBonus));
                }
            } else {
                c_TCompetition comp = c_TCompetition.m_SelectById(fixR.m_compid);
                if (comp != null) {
                    // Only competitions with more than one group, once all their fixtures are
                    // played, pay prize money, chosen by the club's final table position.
                    if (comp.groups > 1) {
                        if (comp.p_AllFixturesPlayed() != 0) {
                            int teamTablePos = comp.p_GetTeamPosition(bb_gamestate.g_player.m_myclub.m_id);
                            c_TScreen_Finances.m_cupBonus = comp.getPrizeMoney(teamTablePos);
                        }
                    }
                }
            }
            m_wonmatch = false;
            if (fixR.p_GetWinningTeamId() == bb_gamestate.g_player.m_myclub.m_id) {
                m_wonmatch = true;
            }
        }// if fix

        bb_gamestate.g_player.p_CheckEndOfSeason();
        // The record has to be stored before m_UpdateFinanceTable, which returns straight away
        // while it is null.
        c_FinanceRecord finRec = bb_gamestate.g_player.p_UpdateFinancesPostMatch();
        c_TScreen_Finances.m_financerec = finRec;
        m_UpdateFinanceTable();
        m_UpdateTeamEnergy();

        // Copies the match's retry counts into the HUD values that m_AddRetryBoost reads later.
        bb_generated.g_tMatchHUD_RetriesRemainingSlot0.m_value = c_TMatch.m_retries_remainingSlot0;
        bb_generated.g_tMatchHUD_RetriesOfferedSlot0.m_value = c_TMatch.m_retries_offeredSlot0;
        bb_generated.g_tMatchHUD_RetriesRemainingSlot1.m_value = c_TMatch.m_retries_remainingSlot1;
        bb_generated.g_tMatchHUD_RetriesOfferedSlot1.m_value = c_TMatch.m_retries_offeredSlot1;

        // The marketing-manager offer is filled in only when the store returns a product of that
        // type.
        c_ProductSpecial_MarketingManager mm = bb_std_lang.as(c_ProductSpecial_MarketingManager.class, c_Store.m_Inst2().p_GetProduct("MarketingManager"));
        if (mm != null) {
            UIScreenFinances.setMarketingManagerPrice(mm.p_GetPriceString());
            // The localized title has its $num placeholder replaced with the manager's bonus.
            UIScreenFinances.setMarketingManagerTitle(bb_std_lang.replace(bb_class_locale.g_LText("store_MM_INFO", false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR2(mm.p_GetBonus())));
            UIScreenFinances.setMarketingManagerDescription(mm.p_GetDescription2());
        }

        // The sponsor, fans and board hints are tried in that order. A later check is skipped once
        // p_SetContextHint reports that an earlier hint was set.
        boolean hintSet = false;
        if (bb_gamestate.g_player.p_GotSponsor()) {
            // Relationship 3 is checked only when the club has a sponsor.
            if (bb_gamestate.g_player.p_GetRelationship(3) <= 20.0f) {
                hintSet = c_FTUE.m_Get().p_SetContextHint("SponsorLow", 1, true);
            }
        }

        if (!hintSet) {
            if (bb_gamestate.g_player.p_GetRelationship(1) <= 20.0f) {
                hintSet = c_FTUE.m_Get().p_SetContextHint("FansLow", 1, true);
            }
        }

        if (!hintSet) {
            if (bb_gamestate.g_player.p_GetRelationship(2) <= 20.0f) {
                c_FTUE.m_Get().p_SetContextHint("BoardLow", 1, true);
            }
        }

        return 0;
    }// m_SetUpScreen()

    /**
     * Called after a purchase. It recomputes the bonus from the current total and adds it on.
     */
    public static void m_OnBoughtMarketingManager() {
        if (bb_gamestate.g_player.m_marketingManagerDuration > 0) {
            c_TScreen_Finances.m_marketingBonus = (int)(m_totalRevenue * (bb_gamestate.g_player.m_marketingManagerBonus / 100.0f));
        }
        m_totalRevenue += m_marketingBonus;
        UIScreenFinances.setTotalRevenue(m_totalRevenue);
        UIScreenFinances.setMarketingManagerBonus(m_marketingBonus);
        Post.send("finances.marketingManagerBought", bb_empty.g_emptyString);
        // Stage 2 has already banked the other income, and the 0 bonus with it, so the new bonus
        // is paid straight in here.
        if (c_TScreen_Finances.m_lastStageMessage >= 2) {
            bb_gamestate.g_player.p_UpdateBank(c_TScreen_Finances.m_marketingBonus, "marketingBonus", false, false);
        }
    }

    /**
     * Pays each revenue line into the bank separately under its own label, with the shareholders'
     * cut as a negative amount.
     */
    public static void m_Bankroll() {
        if (c_TScreen_Finances.m_financerec == null) return;

        bb_gamestate.g_player.p_UpdateBank(c_TScreen_Finances.m_financerec.m_gatereceipts,"gateReceipts",false,false);
        bb_gamestate.g_player.p_UpdateBank(c_TScreen_Finances.m_financerec.m_shopsales,"shopSales",false,false);
        bb_gamestate.g_player.p_UpdateBank(c_TScreen_Finances.m_financerec.m_winbonus,"winBonus",false,false);
        bb_gamestate.g_player.p_UpdateBank(c_TScreen_Finances.m_financerec.m_goalbonus,"goalBonus",false,false);
        bb_gamestate.g_player.p_UpdateBank(c_TScreen_Finances.m_financerec.m_tvbonus,"tvBonus",false,false);
        bb_gamestate.g_player.p_UpdateBank(c_TScreen_Finances.m_cupBonus,"cupBonus",false,false);
        bb_gamestate.g_player.p_UpdateBank(-c_TScreen_Finances.m_shareholdersCut,"shareholderCut",false,false);
        bb_gamestate.g_player.p_UpdateBank(m_marketingBonus, "marketingBonus", false, false);
        bb_gamestate.g_player.m_tweaks.p_UpdatePlayerTweaks();
   }// m_Bankroll()

    public static void m_AddRetryBoost() {
            // The ratio is built from the retry counts copied in m_SetUpScreen.
            float ratio = (bb_generated.g_tMatchHUD_RetriesRemainingSlot0.m_value+bb_generated.g_tMatchHUD_RetriesRemainingSlot1.m_value)/(bb_generated.g_tMatchHUD_RetriesOfferedSlot0.m_value+bb_generated.g_tMatchHUD_RetriesOfferedSlot1.m_value);
            bb_gamestate.g_player.p_UpdateStarRating(ratio*0.0F);
            bb_gamestate.g_player.m_tweaks.p_UpdateStarRatingTweaks();
    }// m_AddRetryBoost()
    
    public static void m_AddWinBoost() {
        // Uses the win flag set in m_SetUpScreen, so a draw or a loss gives no boost.
        if (c_TScreen_Finances.m_wonmatch) {
            bb_gamestate.g_player.p_UpdateStarRating( c_TweakValueFloat.m_Get("EconomyBalance", "CratingBoostWin").m_value);
            bb_gamestate.g_player.m_tweaks.p_UpdateStarRatingTweaks();
        }
    }
    
    public static void m_OnStage(int stage) {
        if (stage == 1) {
//Set relationship values now
            if (m_financerec != null) {
                // The board update needs the finance record's attendance, so it is skipped without
                // one. The fan, press and sponsor updates run either way.
                bb_gamestate.g_player.p_UpdateBoardRelationshipPostMatch(m_financerec.m_attendance, bb_gamestate.g_player.p_GetStadiumCapacity());
            }
            bb_gamestate.g_player.p_UpdateFanRelationshipPostMatch();
            bb_gamestate.g_player.p_UpdatePressRelationshipPostMatch();
            bb_gamestate.g_player.p_UpdateSponsorRelationshipPostMatch();
            
        } else if (stage == 2) {
            m_Bankroll();
        } else if (stage == 3) {
            m_AddRetryBoost();
            m_AddWinBoost();
        }
        // Stages other than 1, 2 and 3 still update the UI and the recorded stage.
        UIScreenFinances.setCurrentStage(stage);
        c_TScreen_Finances.m_lastStageMessage = stage;
    }// m_OnStage()

    public static int m_ButtonContinue() {
        // Runs every stage after the last one reached, up to 15. Straight after setup (-1) this
        // starts at stage 0, so relationships, banking and boosts are all applied before leaving.
        for (int si = c_TScreen_Finances.m_lastStageMessage + 1; si < 16; si++) {
            m_OnStage(si);
        }
        CommonUIScreen.clearCoinEmitter();
        CommonUIScreen.clearSparklesEmitter();
        CommonUIScreen.enableBuxCounter();

        // One match is used up from the marketing manager's remaining duration.
        if (bb_gamestate.g_player.m_marketingManagerDuration > 0) {
            bb_gamestate.g_player.m_marketingManagerDuration--;
        }

        AnalyticsHelper.getInstance().matchCompletedComplete(bb_gamestate.g_player.p_GetPrevFixture(),c_TScreen_Finances.m_totalRevenue);
        bb_gamestate.g_player.m_matchplayed=2; // Mark the match played, now finances sorted!
        // Quick save is skipped while the first-time tutorial is enabled.
        if (!c_FTUE.m_Get().p_IsEnabled()) {
            bb_gamestate.g_player.p_QuickSave(false);
        }
        c_TScreen_Staff.m_SetUpScreen(true,new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
        
        return 0;
    }

    public static void m_OnButtonBuyMarketingManager() {
        c_Store.m_Inst2().p_BeginPurchase("MarketingManager");
    }

    /**
     * Sends the continue, buy and stage events to their handlers. The stage event carries its
     * number as text in param.
     */
    public static int m_HitGadget(String gadget, String param) {
        if (gadget.compareTo(m_s_btn_Continue) == 0) m_ButtonContinue();
        else if (gadget.compareTo(m_s_btn_BuyMarketingManager) == 0) m_OnButtonBuyMarketingManager();
        else if (gadget.compareTo(m_s_stage) == 0) m_OnStage(bb_numberparser.g_TryStrToInt(param));
        return 0;
    }

}// c_TScreen_Finances
