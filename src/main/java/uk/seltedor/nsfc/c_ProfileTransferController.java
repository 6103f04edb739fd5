/*
 * Runs a timed transfer auction for one player on a screen shell and draws it as a bid chart.
 * p_SetUp12 stores the player and shell, scales the value axis and calls p_ResetTransfer, which
 * sets m_stage to -1. The confirm button then starts bidding at stage 0, and repeated calls to
 * p_Update2 advance the stage each time the interval runs out. Each p_IncrementStage may add,
 * withdraw or raise bids in the shared c_TBid.m_list_bids, mirrors slot changes in m_bidClubIds
 * and draws chart edges and vertices. Stage 10 ends bidding unsold, stage 11 marks an accepted
 * offer, and the continue button completes or abandons the sale.
 */
package uk.seltedor.nsfc;

class c_ProfileTransferController {
    /**
     * -1 before bidding starts, 0 to 9 while bids move, 10 once bidding has ended unsold, 11 once
     * an offer is accepted.
     */
    int m_stage = 0;
    /**
     * Millisecond time at which the current stage began; p_Update2 compares it with m_timerspeed.
     */
    int m_timer = 0;
    /**
     * Stage length in milliseconds. p_ResetTransfer sets it to 2250 and each stage shortens it by
     * 150, so stage 0 lasts 2250 ms, stage 1 lasts 2100 ms, and stage 9 lasts 900 ms.
     */
    float m_timerspeed = 2000.0f;
    c_GGadget m_gEvent = null;
    String m_shell = "";
    /**
     * m_valueMin and m_valueMax bound the value axis, from 0 up to twice the player's value, and
     * place every chart point vertically.
     */
    int m_valueMin = 0;
    int m_valueMax = 0;
    c_Person_Player m_pplayer = null;
    /**
     * Club id shown in each of the three bidding slots, or -1 for an empty slot.
     */
    int[] m_bidClubIds = new int[3];
    /**
     * Player value cached at reset; raises stop once an offer reaches twice this value.
     */
    int m_pvalue = 0;
    int m_valueStep = 0;
    /**
     * Stage at which an offer was accepted, or -1 until then.
     */
    int m_endstage = 0;

    public final c_ProfileTransferController m_ProfileTransferController_new() {
        return this;
    }

    /**
     * Draws one edge per bid, running from the previous stage to the current one.
     */
    public final void p_AddBidEdges() {
        c_Node57 t_it = c_TBid.m_list_bids.p_FirstNode();
        while (t_it != null) {
            p_UI_AddBidEdge(t_it.p_Value());
            t_it = t_it.p_NextNode();
        }
    }

    /**
     * While a transfer is open, it can only be cancelled before bidding has started.
     */
    public final boolean p_CanCancel() {
        if (p_InProgress()) {
            return m_stage == -1;
        }
        return true;
    }

    /**
     * Closes the auction unsold. Every bid still holding a positive offer is withdrawn with no
     * message posted. The sale-attempt date is then recorded and a save queued before the final
     * edges and the ended state are shown.
     */
    public final void p_EndBidding() {
        String t_msg;
        c_Node57 t_it = c_TBid.m_list_bids.p_FirstNode();
        while (t_it != null) {
            c_TBid t_bi = t_it.p_Value();
            if (t_bi.p_GetOffer() > 0) {
                t_bi.p_WithdrawOffer(m_stage);
                t_msg = "";
                p_UI_WithdrawOffer(t_msg, t_bi);
            }
            t_it = t_it.p_NextNode();
        }
        m_pplayer.m_saleattempt = bb_gamestate.g_player.m_date.m_sdate;
        bb_gamestate.g_player.p_QueueQuickSave(true);
        p_AddBidEdges();
        p_UI_EndBidding(false);
    }

    public final void p_HitGadget2(String t_scrn, String t_name, String t_param) {
        // Ignores gadgets from other screens, then dispatches on the name that follows the screen
        // prefix.
        if (!t_name.startsWith(t_scrn)) {
            return;
        }
        if (t_name.compareTo(t_scrn + ".btn_TransferCancel") == 0) {
            p_OnButtonCancel(t_scrn);
        } else {
            if (t_name.compareTo(t_scrn + ".btn_TransferConfirm") == 0) {
                p_OnButtonConfirm(t_scrn);
            } else {
                if (t_name.compareTo(t_scrn + ".btn_TransferContinue") == 0) {
                    p_OnButtonContinue(t_scrn);
                } else {
                    if (t_name.compareTo(t_scrn + ".btn_TransferRelease") == 0) {
                        p_OnButtonRelease(t_scrn);
                    }
                }
            }
        }
    }

    public final boolean p_InProgress() {
        return bb_generated.g_tTransfer_InProgress.m_value > 0.0f;
    }

    /**
     * Moves to the next stage, restarts its timer and applies this stage's random bid changes.
     */
    public final void p_IncrementStage() {
        m_stage += 1;
        m_timer = bb_app.g_Millisecs();
        m_timerspeed -= 150.0f;
        // The step is shown as stage + 1, and the elapsed fraction restarts at zero.
        bb_generated.g_tAuction_Step.m_value = (float) (m_stage + 1);
        bb_generated.g_tAuction_StepDelta.m_value = 0.0f;
        // Reaching stage 10 ends the auction before any bid can change.
        if (m_stage == 10) {
            p_EndBidding();
            return;
        }
        boolean t_newBid = false;
        // Stage 1 only draws the edges from stage 0, with no random events.
        if (m_stage == 1) {
            p_AddBidEdges();
            return;
        }
        // A new club can join only while fewer than three clubs bid, only when the stage number
        // exceeds the bid count (with two bids, from stage 3 on), and only when MyRand(3) returns
        // 1.
        if (m_stage != 10 && m_stage != 11 && m_stage > c_TBid.m_list_bids.p_Count() && c_TBid.m_list_bids.p_Count() < 3 && bb_various.g_MyRand(3) == 1) {
            c_TBid t_bid = c_TBid.m_CreateNewBid(m_stage, m_pplayer, 0);
            if (t_bid != null) {
                t_newBid = true;
                int t_idx = -1;
                int t_i = 0;
                // Takes the first empty slot. If no slot is free, the bid is still posted but no
                // slot button changes.
                while (t_i < 3) {
                    if (m_bidClubIds[t_i] < 0) {
                        m_bidClubIds[t_i] = t_bid.m_clubid;
                        t_idx = t_i;
                        break;
                    }
                    t_i += 1;
                }
                String t_msg = bb_class_locale.g_LText("transfer_OfferMade", false, bb_class_locale.g_LLCODE_NONE);
                t_msg = bb_std_lang.replace(t_msg, "$clubname", c_TextLTR.m_LTR(t_bid.m_clubname));
                t_msg = bb_std_lang.replace(t_msg, "$amount", bb_various.g_GetStringCash(t_bid.p_GetOffer(), true, 0));
                p_UI_NewOffer(t_msg, t_bid);
                if (t_idx >= 0) {
                    p_UI_SetBiddingClub(t_idx, t_bid.m_clubname, t_bid.m_clubcol);
                }
            }
        }
        // Existing bids move only on stages without a new bid. Each bid is withdrawn when
        // MyRand(8) returns 1; otherwise it is raised when MyRand(3) returns 1.
        if (!t_newBid) {
            c_Node57 t_it = c_TBid.m_list_bids.p_FirstNode();
            while (t_it != null) {
                c_TBid t_bi = t_it.p_Value();
                if (bb_various.g_MyRand(8) == 1 && t_bi.p_GetOffer() > 0) {
                    int t_idx2 = -1;
                    int t_i2 = 0;
                    // Frees the withdrawing club's slot so a later bidder can take it.
                    while (t_i2 < 3) {
                        if (m_bidClubIds[t_i2] == t_bi.m_clubid) {
                            m_bidClubIds[t_i2] = -1;
                            t_idx2 = t_i2;
                            break;
                        }
                        t_i2 += 1;
                    }
                    String t_msg2 = t_bi.p_WithdrawOffer(m_stage);
                    p_UI_WithdrawOffer(t_msg2, t_bi);
                    if (t_idx2 >= 0) {
                        p_UI_SetBiddingClub(t_idx2, "", "");
                    }
                } else {
                    if (bb_various.g_MyRand(3) == 1) {
                        int t_offer = t_bi.p_GetOffer();
                        // Raises stop once an offer reaches twice m_pvalue, for example 2,000,000
                        // for a player valued at 1,000,000.
                        if (t_offer > 0 && (float) t_offer < (float) m_pvalue * 2.0f) {
                            p_UI_IncreaseOffer(t_bi.p_IncreaseOffer(m_stage, m_pvalue), t_bi);
                        }
                    }
                }
                t_it = t_it.p_NextNode();
            }
        }
        p_AddBidEdges();
    }

    /**
     * Only clears the in-progress flag; the stage and bids stay as they are.
     */
    public final void p_OnButtonCancel(String t_scrn) {
        bb_generated.g_tTransfer_InProgress.m_value = 0.0f;
    }

    /**
     * At stage -1 this starts the auction from the current time. Afterwards it accepts the current
     * best offer, remembering the stage reached and moving to stage 11, which stops p_Update2 from
     * advancing the stage.
     */
    public final void p_OnButtonConfirm(String t_scrn) {
        if (m_stage == -1) {
            m_stage = 0;
            m_timer = bb_app.g_Millisecs();
            p_UI_StartBidding();
        } else if (c_TBid.m_GetBestOffer() != null && m_stage != 11) {
            m_endstage = m_stage;
            m_stage = 11;
            p_UI_EndBidding(true);
        }
    }

    /**
     * Sells the player to the best offer if there is one, closing the profile screen. Otherwise, a
     * pending bid the player came in with updates the relationship instead. Either way the
     * transfer is closed, the player's pending bid is cleared and a save is queued.
     */
    public final void p_OnButtonContinue(String t_scrn) {
        c_TBid t_bid = c_TBid.m_GetBestOffer();
        if (t_bid != null) {
            bb_gamestate.g_player.p_SellPlayer(m_pplayer, c_TBid.m_GetBestOffer());
            if (t_scrn.compareTo("profileplayer") == 0) {
                ProfilePlayerScreen.onButtonClose(1, false);
            }
        } else if (m_pplayer.m_transferbid != null) {
            m_pplayer.p_NotTransferred_UpdateRelationship();
        }
        bb_generated.g_tTransfer_InProgress.m_value = 0.0f;
        m_pplayer.m_transferbid = null;
        // Only an unsold player stays on the profile, so the profile is refreshed.
        if (t_bid == null && t_scrn.compareTo("profileplayer") == 0) {
            ProfilePlayerScreen.updateProfile(m_pplayer);
        }
        bb_gamestate.g_player.p_QueueQuickSave(true);
    }

    public final void p_OnButtonRelease(String t_scrn) {
        bb_gamestate.g_player.p_ReleasePlayerMessage(m_pplayer, "MSGINSTANT_ASSISTANT_RELEASEPLAYER");
    }

    /**
     * Returns to the pre-bidding state by clearing slots, bids, chart children and the event line.
     * Any bid the player already carried is then re-posted as the first bid in slot 0.
     */
    public final void p_ResetTransfer() {
        m_stage = -1;
        m_endstage = -1;
        m_timerspeed = 2250.0f;
        m_pvalue = m_pplayer.p_GetValue();
        bb_generated.g_tAuction_Step.m_value = 1.0f;
        bb_generated.g_tAuction_StepDelta.m_value = 0.0f;
        for (int t_i = 0; t_i < 3; t_i++) {
            m_bidClubIds[t_i] = -1;
            p_UI_SetBiddingClub(t_i, "", "");
        }
        c_TBid.m_ClearAll();
        // Removes the edges and vertices drawn by a previous auction.
        c_GGadget.m_CreateDisposable2(m_shell, "BidChart", 0, 0).m_root.p_ShelveChildren();
        // Blank text with club id -1 hides the badge.
        p_UI_PostEvent("", -1);
        if (m_pplayer.m_transferbid != null) {
            c_TBid.m_list_bids.p_AddFirst6(m_pplayer.m_transferbid);
            String t_msg = bb_class_locale.g_LText("transfer_OfferMade", false, bb_class_locale.g_LLCODE_NONE);
            t_msg = bb_std_lang.replace(t_msg, "$clubname", c_TextLTR.m_LTR(m_pplayer.m_transferbid.m_clubname));
            t_msg = bb_std_lang.replace(t_msg, "$amount", bb_various.g_GetStringCash(m_pplayer.m_transferbid.p_GetOffer(), true, 0));
            p_UI_NewOffer(t_msg, m_pplayer.m_transferbid);
            m_bidClubIds[0] = m_pplayer.m_transferbid.m_clubid;
            p_UI_SetBiddingClub(0, m_pplayer.m_transferbid.m_clubname, m_pplayer.m_transferbid.m_clubcol);
        }
    }

    /**
     * The event gadget must exist before p_ResetTransfer runs, because that method posts to it.
     */
    public final void p_SetUp12(String t_shell, c_Person_Player t_p) {
        m_pplayer = t_p;
        int t_i = 0;
        m_shell = t_shell;
        m_gEvent = c_GGadget.m_CreateDurable2(t_shell, "BidEvent", 0, 0);
        bb_generated.g_tTransfer_InProgress.m_value = 1.0f;
        bb_generated.g_tTransfer_BiddingState.m_value = 0.0f;
        m_valueMin = 0;
        // The value axis runs from 0 to twice the player's value in five equal steps. For a value
        // of 1,000,000, the six labels YAxis0 to YAxis5 read 0, 400,000 and so on up to 2,000,000.
        m_valueMax = (int) ((float) m_pplayer.p_GetValue() * 2.0f);
        m_valueStep = (m_valueMax - m_valueMin) / 5;
        while (t_i <= 5) {
            bb_generated.g_tcAuction.p_Set4("YAxis" + String.valueOf(t_i), m_valueMin + m_valueStep * t_i);
            t_i += 1;
        }
        p_ResetTransfer();
    }

    /**
     * Draws a line from the bid's offer at the previous stage to its offer at this stage, and
     * skips it when both offers are zero.
     */
    public final void p_UI_AddBidEdge(c_TBid t_bid) {
        int t_i = m_stage - 1;
        int t_offerNew = t_bid.p_GetOfferByStage(m_stage);
        int t_offerOld = t_bid.p_GetOfferByStage(t_i);
        if (t_offerOld == 0 && t_offerNew == 0) {
            return;
        }
        c_GTemplate t_tpl = c_GTemplate.createDisposable2(m_shell, "BidEdge", 0, 0);
        c_GGadget t_gEdge = t_tpl.p_CloneDisposable();
        c_GGadget t_root = c_GGadget.m_CreateDisposable2(m_shell, "BidChart", 0, 0);
        if (t_root != null && t_gEdge != null) {
            String t_col = t_bid.m_clubcol;
            // A white club colour is replaced by 000000FF on the chart.
            if (t_col.compareTo("FFFFFF") == 0) {
                t_col = "000000FF";
            }
            t_gEdge.p_SetElementColour(0, t_col);
            float t_cw = t_root.p_W();
            float t_ch = t_root.p_H();
            // Ten stages span the chart width, so stage 10 sits at the right edge.
            float t_xAxisStep = (0.1f * t_cw);
            // Offers map to a height with m_valueMax at the top. An offer of 500,000 on a 0 to
            // 2,000,000 axis gives 1 - 0.25 = 0.75 of the height, and values outside the axis are
            // clamped.
            float t_yPush1 = bb_math2.g_Clamp2(1.0f - ((float) (t_offerOld - m_valueMin) / (float) (m_valueMax - m_valueMin)), 0.0f, 1.0f);
            float t_yPush2 = bb_math2.g_Clamp2(1.0f - ((float) (t_offerNew - m_valueMin) / (float) (m_valueMax - m_valueMin)), 0.0f, 1.0f);
            float x1 = t_xAxisStep * (float) t_i;
            float y1 = t_ch * t_yPush1;
            float x2 = t_xAxisStep * (float) m_stage;
            float y2 = t_ch * t_yPush2;
            float distance = bb_math3.g_GetDistance(x1, y1, x2, y2);
            float pushx = x2 - x1;
            float pushy = y2 - y1;
            // The edge is centred at the midpoint, stretched to the segment length and rotated by
            // atan2(dx, dy) in degrees minus 90.
            float angle = (float) ((Math.atan2(pushx, pushy) * bb_std_lang.R2D)) - 90.0f;
            t_gEdge.p_SetPosition2(x1 + pushx * 0.5f, y1 + pushy * 0.5f, true);
            t_gEdge.p_SetElementScale(0, distance / t_gEdge.p_W(), 1.0f);
            t_gEdge.p_SetElementAngle(0, angle);
            t_root.p_AddLocalChild2(t_gEdge);
        }
    }

    /**
     * Places a dot for the bid's offer at the current stage; at stage -1, after a reset with a
     * carried bid, the dot is drawn at stage 0.
     */
    public final void p_UI_AddBidVertex(c_TBid t_bid) {
        c_GTemplate t_tpl = c_GTemplate.createDisposable2(m_shell, "BidVertex", 0, 0);
        c_GGadget t_gVert = t_tpl.p_CloneDisposable();
        c_GGadget t_root = c_GGadget.m_CreateDisposable2(m_shell, "BidChart", 0, 0);
        if (t_root != null && t_gVert != null) {
            c_GGadget t_gCol = t_gVert.p_CreateDisposableSubGadget("BidVertexColour", 0, 0);
            if (t_gCol != null) {
                t_gCol.p_SetElementColour(0, t_bid.m_clubcol);
            }
            int t_i = bb_math2.g_Max(0, m_stage);
            float t_cw = t_root.p_W();
            float t_ch = t_root.p_H();
            float t_xAxisStep = (0.1f * t_cw);
            float t_yPush = bb_math2.g_Clamp2(1.0f - ((float) (t_bid.p_GetOfferByStage(t_i) - m_valueMin) / (float) (m_valueMax - m_valueMin)), 0.0f, 1.0f);
            t_gVert.p_SetPosition2(t_xAxisStep * (float) t_i, t_ch * t_yPush, true);
            t_root.p_AddLocalChild2(t_gVert);
        }
    }

    /**
     * Bidding state 2 marks a sale and 3 an unsold end; p_SetUp12 sets 0 and p_UI_StartBidding
     * sets 1.
     */
    public final void p_UI_EndBidding(boolean t_sold) {
        String t_ltr = "";
        if (t_sold) {
            bb_generated.g_tTransfer_BiddingState.m_value = 2.0f;
            t_ltr = "transfer_Success";
        } else {
            bb_generated.g_tTransfer_BiddingState.m_value = 3.0f;
            t_ltr = "transfer_BiddingEnded";
        }
        p_UI_PostEvent(bb_class_locale.g_GetLocaleText(t_ltr), -1);
    }

    public final void p_UI_IncreaseOffer(String t_msg, c_TBid t_existingBid) {
        if (t_msg.length() > 0) {
            p_UI_PostEvent(t_msg, t_existingBid.m_clubid);
        }
        p_UI_AddBidVertex(t_existingBid);
    }

    public final void p_UI_NewOffer(String t_msg, c_TBid t_newBid) {
        if (t_msg.length() > 0) {
            p_UI_PostEvent(t_msg, t_newBid.m_clubid);
        }
        p_UI_AddBidVertex(t_newBid);
    }

    /**
     * Sets the event text, then shows the club's badge, or hides the badge when the club id is
     * negative.
     */
    public final void p_UI_PostEvent(String t_msg, int t_clubId) {
        c_GGadget t_gText = m_gEvent.p_CreateDisposableSubGadget("BidText", 0, 0);
        if (t_gText != null) {
            t_gText.p_SetText(t_msg);
        }
        c_GGadget t_gBadge = m_gEvent.p_CreateDisposableSubGadget("BidBadge", 0, 0);
        if (t_clubId >= 0) {
            c_BadgeController t_badge = new c_BadgeController().m_BadgeController_new(m_shell, "BidBadge", m_gEvent);
            c_TClub t_club = c_TClub.m_SelectById(t_clubId, false);
            t_badge.p_GenerateBadge2(t_club);
            t_gBadge.p_Show();
        } else {
            t_gBadge.p_Hide();
        }
    }

    public final void p_UI_SetBiddingClub(int t_index, String t_clubname, String t_clubcol) {
        c_GGadget t_gButton = c_GGadget.m_CreateDisposable2(m_shell, "BidTeam" + String.valueOf(t_index), 0, 0);
        t_gButton.p_SetText(t_clubname);
        String t_col = t_clubcol;
        if (t_col.compareTo("FFFFFF") == 0) {
            t_col = "000000FF";
        }
        t_gButton.p_SetElementColour(0, t_col);
    }

    public final void p_UI_StartBidding() {
        bb_generated.g_tTransfer_BiddingState.m_value = 1.0f;
    }

    public final void p_UI_WithdrawOffer(String t_msg, c_TBid t_withdrawnBid) {
        if (t_msg.length() > 0) {
            p_UI_PostEvent(t_msg, t_withdrawnBid.m_clubid);
        }
        p_UI_AddBidVertex(t_withdrawnBid);
    }

    /**
     * Advances the stage on a timer only while bidding runs, meaning not before the start, after
     * the end or after acceptance. It also feeds the chart the fraction of the current stage that
     * has elapsed; 1050 ms into a 2100 ms stage gives 0.5. The best-offer tweak keeps tracking
     * until stage 10.
     */
    public final void p_Update2() {
        if (bb_generated.g_tTransfer_InProgress.p_Output() == 1.0f) {
            if (m_stage != -1 && m_stage != 10 && m_stage != 11) {
                if (bb_app.g_Millisecs() > m_timer + m_timerspeed) {
                    p_IncrementStage();
                }
                if (m_stage < 10) {
                    bb_generated.g_tAuction_StepDelta.m_value = (float) (bb_app.g_Millisecs() - m_timer) / m_timerspeed;
                }
            }
            if (m_stage < 10) {
                c_TBid t_bid = c_TBid.m_GetBestOffer();
                if (t_bid != null) {
                    bb_generated.g_tProfilePlayer_BestOffer.m_value = (float) (t_bid.p_GetOffer());
                } else {
                    bb_generated.g_tProfilePlayer_BestOffer.m_value = 0.0f;
                }
            }
        }
    }
}
