/*
 * Shows the prize money earned from the club's league finish at the end of the season. SetUp5
 * stores the finishing position and its prize, and Activate2 passes both to the income screen.
 * HitGadget either credits the bank or returns to the end-season flow. Refresh only redraws,
 * reusing the stored values without recomputing them.
 */
package uk.seltedor.nsfc;

class c_LayoutController_EndSeason_PrizeMoney implements c_TLayout_EndSeason {
    static String m_ID;
    static String m_s_addToBank;
    int m_finishedPosition = 0;
    int m_prizeAmount = 0;

    public final c_LayoutController_EndSeason_PrizeMoney m_LayoutController_EndSeason_PrizeMoney_new() {
        return this;
    }

    @Override
    public final void p_SetUp5() {
        c_TCompetition competition = bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
        // A nonzero continuation result takes the position from the continuation team pool instead
        // of the league itself.
        if (competition.p_HasLeagueContinuation() != 0) {
            this.m_finishedPosition = competition.getLeagueContinuationTeampool().p_GetTeamPosition(bb_gamestate.g_player.m_clubid);
        } else {
            this.m_finishedPosition = competition.p_GetTeamPosition(bb_gamestate.g_player.m_clubid);
        }
        this.m_prizeAmount = competition.getPrizeMoney(this.m_finishedPosition);
    }

    @Override
    public final void p_Activate2() {
        c_TScreen_Income.m_version = 2;
        // Example: a finishing position of 3 looks up "position_3" and puts its localized text in
        // place of "$num".
        c_UIScreen_Income.m_SetDescription(bb_std_lang.replace(bb_class_locale.g_LText("income_prizereward", false, bb_class_locale.g_LLCODE_NONE), "$num", bb_class_locale.g_LText("position_" + String.valueOf(this.m_finishedPosition), false, bb_class_locale.g_LLCODE_NONE)));
        c_UIScreen_Income.m_SetIncomeAmount(this.m_prizeAmount);
        c_UIScreen_Income.m_SetPlayerName(bb_gamestate.g_player.m_fullname, bb_gamestate.g_player.m_myclub.m_tla);
        c_UIScreen_Income.m_ShowPrizeMoney();
    }

    @Override
    public final String p_GetScreenName() {
        return m_ID;
    }

    @Override
    public final void p_Refresh() {
        p_Activate2();
    }

    @Override
    public final void p_HitGadget(String name, String param) {
        if (name.compareTo(m_s_addToBank) == 0) {
            // Credits the stored prize amount, tagged "EndSeasonPrizeMoney".
            bb_gamestate.g_player.p_UpdateBank(this.m_prizeAmount, "EndSeasonPrizeMoney", true, false);
        } else if (name.compareTo(TScreenEndSeason.CONTINUE_MSG) == 0) {
            TScreenEndSeason.returnFromLayout();
        }
    }
}
