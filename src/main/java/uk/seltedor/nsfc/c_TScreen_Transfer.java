/*
 * Runs a timed auction for selling one player: m_SetUpScreen stores the player, return screen and
 * value, Confirm starts the clock, and each m_Update call advances m_stage once the current
 * stage's time has passed. Every stage step may add a rival bid or withdraw or raise existing
 * ones, and it pushes the result to c_UIScreen_Transfer and the Auction tweak values. All state is
 * static and shared, so m_SetUpScreen must run before the buttons or m_Update are used. m_stage
 * encodes the phase: -1 waiting to start, 0 to 9 bidding, 10 timed out, 11 accepted early.
 * Continue sells to the best offer or rejects a held bid, then closes the screen.
 */
package uk.seltedor.nsfc;

class c_TScreen_Transfer {
    static int m_stage;
    /**
     * Stage at which the user accepted early; it is -1 after a reset.
     */
    static int m_endstage;
    static c_Person_Player m_pplayer;
    static int m_pvalue;
    /**
     * Milliseconds the current stage lasts; it starts at 1250 and drops by 100 per stage, so the
     * wait before stage 10 is 350.
     */
    static float m_timerspeed;
    static int m_timer;
    static float m_scl_Graph;
    static float m_graphh;
    static String[] m_GRAPHCOL;
    static c_TScreen m_screen;
    static String m_returnToScreen;
    static String m_s_btn_Back;
    static String m_s_btn_Release;
    static String m_s_btn_Confirm;
    static String m_s_btn_Continue;

    /**
     * Advances one stage and restarts the stage clock with a period 100 ms shorter. Stage 10 ends
     * the auction and stage 1 only redraws the bid edges. Later stages first try to add one new
     * bidder and, only if none was added, let each current bid react.
     */
    public static int m_IncrementStage() {
        m_stage = (m_stage + 1);
        m_timer = (bb_app.g_Millisecs());
        m_timerspeed = (m_timerspeed - 100.0f);
        // Step stays one above m_stage (1 for both -1 and 0 after a reset), and StepDelta restarts
        // at 0 for the new stage.
        c_TweakValueFloat.m_Set("Auction", "Step", ((m_stage + 1)));
        c_TweakValueFloat.m_Set("Auction", "StepDelta", 0.0f);
        final int stage = m_stage;
        if (stage == 10) {
            m_EndBidding();
            return 0;
        }
        if (stage == 1) {
            m_AddBidEdges();
            return 0;
        }
        boolean b = false;
        // A new bidder needs fewer bids than the stage number, fewer than three bids, and
        // g_MyRand(3) returning 1. This path therefore never grows the list past three bids.
        if (stage != 10 && stage != 11 && stage > c_TBid.m_list_bids.p_Count() && c_TBid.m_list_bids.p_Count() < 3 && bb_various.g_MyRand(3) == 1) {
            final c_TBid m_CreateNewBid = c_TBid.m_CreateNewBid(m_stage, m_pplayer, 0);
            c_UIScreen_Transfer.m_NewOffer(bb_std_lang.replace(bb_std_lang.replace(bb_class_locale.g_LText("transfer_OfferMade", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(m_CreateNewBid.m_clubname)), "$amount", bb_various.g_GetStringCash(m_CreateNewBid.p_GetOffer(), true, 0)), m_CreateNewBid);
            b = true;
        }
        if (!b) {
            final c_Enumerator13 p_ObjectEnumerator = c_TBid.m_list_bids.p_ObjectEnumerator();
            while (p_ObjectEnumerator.p_HasNext()) {
                final c_TBid bid = p_ObjectEnumerator.p_NextObject();
                // Each bid may withdraw when g_MyRand(8) returns 1 and its offer is positive;
                // otherwise it may be raised.
                if (bb_various.g_MyRand(8) == 1 && bid.p_GetOffer() > 0) {
                    c_UIScreen_Transfer.m_WithdrawOffer(bid.p_WithdrawOffer(m_stage), bid);
                }
                else if (bb_various.g_MyRand(3) == 1) {
                    final int p_GetOffer = bid.p_GetOffer();
                    // Offers of zero or less are never raised, and raising stops once an offer
                    // reaches twice the player value, e.g. a value of 500,000 stops raises at
                    // 1,000,000.
                    if (p_GetOffer <= 0 || p_GetOffer >= m_pvalue * 2.0f) {
                        continue;
                    }
                    c_UIScreen_Transfer.m_IncreaseOffer(bid.p_IncreaseOffer(m_stage, m_pvalue), bid);
                }
            }
        }
        m_AddBidEdges();
        return 0;
    }

    /**
     * Runs when the clock reaches stage 10. It withdraws every positive offer, records the current
     * date as the player's sale attempt and queues a save. Early acceptance through Confirm does
     * not pass through here.
     */
    public static int m_EndBidding() {
        final c_Enumerator13 p_ObjectEnumerator = c_TBid.m_list_bids.p_ObjectEnumerator();
        while (p_ObjectEnumerator.p_HasNext()) {
            final c_TBid bid = p_ObjectEnumerator.p_NextObject();
            if (bid.p_GetOffer() > 0) {
                bid.p_WithdrawOffer(m_stage);
                c_UIScreen_Transfer.m_WithdrawOffer(bb_empty.g_emptyString, bid);
            }
        }
        m_pplayer.m_saleattempt = bb_gamestate.g_player.m_date.m_sdate;
        bb_gamestate.g_player.p_QueueQuickSave(true);
        m_AddBidEdges();
        c_UIScreen_Transfer.m_EndBidding(false);
        return 0;
    }

    /**
     * Per-frame tick. The clock only runs in stages 0 to 9; StepDelta carries the fraction of the
     * current stage elapsed, e.g. 575 ms into an 1150 ms stage gives 0.5.
     */
    public static int m_Update() {
        final int stage = m_stage;
        if (stage != -1 && stage != 10 && stage != 11) {
            if (bb_app.g_Millisecs() > m_timer + m_timerspeed) {
                m_IncrementStage();
            }
            if (10 > m_stage) {
                c_TweakValueFloat.m_Set("Auction", "StepDelta", (bb_app.g_Millisecs() - m_timer) / m_timerspeed);
            }
        }
        // BestOffer is refreshed while m_stage is below 10, including the -1 waiting phase, and is
        // 0 when no offer exists.
        if (10 > m_stage) {
            final c_TBid m_GetBestOffer = c_TBid.m_GetBestOffer();
            if (m_GetBestOffer != null) {
                c_TweakValueFloat.m_Set("ProfilePlayer", "BestOffer", ((float)m_GetBestOffer.p_GetOffer()));
            }
            else {
                c_TweakValueFloat.m_Set("ProfilePlayer", "BestOffer", 0.0f);
            }
        }
        return 0;
    }

    public static int m_OnButtonBack() {
        m_CloseScreen(false);
        return 0;
    }

    public static void m_OnButtonRelease() {
        bb_gamestate.g_player.p_ReleasePlayerMessage(m_pplayer, "MSGINSTANT_BOARD_TRANSFERRELEASEPLAYERNOTSOLD");
    }

    /**
     * Serves two roles. In stage -1 it starts the clock. Afterwards, if any offer exists, it ends
     * bidding early by saving the current stage in m_endstage and moving to stage 11, which
     * m_Update no longer advances; further presses in stage 11 do nothing.
     */
    public static int m_OnButtonConfirm() {
        if (m_stage == -1) {
            m_stage = 0;
            m_timer = (bb_app.g_Millisecs());
            c_UIScreen_Transfer.m_StartBidding();
        }
        else if (c_TBid.m_GetBestOffer() != null) {
            final int stage = m_stage;
            if (11 != stage) {
                m_endstage = stage;
                m_stage = 11;
                c_UIScreen_Transfer.m_EndBidding(true);
            }
        }
        return 0;
    }

    /**
     * Sells to the best offer when one exists; otherwise a bid already held on the player is
     * rejected. Either way the screen closes and the return screen is refreshed.
     */
    public static int m_OnButtonContinue() {
        if (c_TBid.m_GetBestOffer() != null) {
            bb_gamestate.g_player.p_SellPlayer(m_pplayer, c_TBid.m_GetBestOffer());
        }
        else if (m_pplayer.m_transferbid != null) {
            m_pplayer.p_Transfer_RejectedBid();
        }
        m_CloseScreen(true);
        return 0;
    }

    /**
     * Deactivates the transfer screen. With checkReturnTo it also re-initialises the formation
     * menu or rebuilds the squad list, depending on the recorded return target; Back passes false,
     * so neither is refreshed.
     */
    public static void m_CloseScreen(final boolean checkReturnTo) {
        c_TScreen.m_SetActive(bb_empty.g_emptyString, bb_empty.g_emptyString, false, 1, null);
        if (checkReturnTo) {
            final String returnToScreen = m_returnToScreen;
            if (returnToScreen.compareTo(c_TScreen_FormationMenu.m_ID) == 0) {
                c_TScreen_FormationMenu.m_Init(c_TScreen_FormationMenu.m_currentep, false);
                return;
            }
            if (returnToScreen.compareTo("squad") == 0) {
                c_TScreen_Squad.m_SetupList(true);
            }
        }
    }

    /**
     * Routes a pressed gadget to its button handler by name; names that match no button are
     * ignored.
     */
    public static int m_HitGadget(final String name, final String param) {
        if (name.compareTo(m_s_btn_Back) == 0) {
            m_OnButtonBack();
        }
        else if (name.compareTo(m_s_btn_Confirm) == 0) {
            m_OnButtonConfirm();
        }
        else if (name.compareTo(m_s_btn_Continue) == 0) {
            m_OnButtonContinue();
        }
        else if (name.compareTo(m_s_btn_Release) == 0) {
            m_OnButtonRelease();
        }
        return 0;
    }

    /**
     * Redraws one edge per bid in list order after each stage change, so the graph shows the
     * latest withdrawals and raises.
     */
    public static void m_AddBidEdges() {
        for (c_Node57 node = c_TBid.m_list_bids.p_FirstNode(); node != null; node = node.p_NextNode()) {
            c_UIScreen_Transfer.m_AddBidEdge(node.p_Value());
        }
    }

    public static int m_CreateScreen() {
        m_screen = c_TScreen.m_CreateScreen("transfer", bb_empty.g_emptyString);
        m_GRAPHCOL[0] = "FF0000";
        m_GRAPHCOL[1] = "00FF00";
        m_GRAPHCOL[2] = "0000FF";
        return 0;
    }

    /**
     * Returns the auction to its waiting phase for m_pplayer, which must already be set.
     */
    public static int m_ResetTransfer() {
        m_stage = -1;
        m_endstage = -1;
        m_timerspeed = 1250.0f;
        m_pvalue = m_pplayer.p_GetValue();
        // The vertical scale maps twice the player value to the graph height, e.g. m_graphh 400
        // and value 1000 give 0.2 per unit, so an offer of 2000 reaches the top.
        m_scl_Graph = m_graphh / (m_pvalue * 2);
        c_TweakValueFloat.m_Set("Auction", "Step", 1.0f);
        c_TweakValueFloat.m_Set("Auction", "StepDelta", 0.0f);
        c_TBid.m_ClearAll();
        // A bid already held on the player goes first in the emptied list and is announced like
        // any fresh offer.
        if (m_pplayer.m_transferbid != null) {
            c_TBid.m_list_bids.p_AddFirst6(m_pplayer.m_transferbid);
            c_UIScreen_Transfer.m_NewOffer(bb_std_lang.replace(bb_std_lang.replace(bb_class_locale.g_LText("transfer_OfferMade", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(m_pplayer.m_transferbid.m_clubname)), "$amount", bb_various.g_GetStringCash(m_pplayer.m_transferbid.p_GetOffer(), true, 0)), m_pplayer.m_transferbid);
        }
        return 0;
    }

    /**
     * Order matters here. The return screen is resolved first, defaulting to the current shell's
     * name when empty, and m_pplayer is assigned before m_ResetTransfer reads its value and held
     * bid. The UI range spans half to three times the value, e.g. 1,000,000 gives 500,000 to
     * 3,000,000.
     */
    public static int m_SetUpScreen(final c_Person_Player player, final String returnToScreen) {
        if (m_screen == null) {
            m_CreateScreen();
        }
        m_returnToScreen = returnToScreen;
        if (m_returnToScreen.compareTo(bb_empty.g_emptyString) == 0) {
            m_returnToScreen = c_GShell.m_GetCurrent2().name;
        }
        c_TScreen.m_SetActive("transfer", bb_empty.g_emptyString, true, 0, null);
        m_pplayer = player;
        c_GameCards.get().setPlayer("TransferPlayer", m_pplayer, "GameScreen", true, bb_empty.g_emptyString);
        c_UIScreen_Transfer.m_SetUp((int)(m_pplayer.p_GetValue() * 0.5f), (int)(m_pplayer.p_GetValue() * 3.0f));
        m_ResetTransfer();
        return 0;
    }
}
