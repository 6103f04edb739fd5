/*
 * Records manager-of-the-month history under a localized title with code 99. The win count comes
 * straight from the first constructor; the second constructor leaves it at 0. The win string is
 * the shared empty-string constant.
 */
package uk.seltedor.nsfc;

class c_ManagerOfMonthTrophyHistoryData extends c_TrophyHistoryData {
    int m_winCount = 0;

    c_ManagerOfMonthTrophyHistoryData() {
    }

    public final c_ManagerOfMonthTrophyHistoryData m_ManagerOfMonthTrophyHistoryData_new(int t_wins) {
        super.m_TrophyHistoryData_new(bb_class_locale.g_LText("ManagerOfTheMonth", false, bb_class_locale.g_LLCODE_NONE), 99);
        this.m_winCount = t_wins;
        return this;
    }

    public final c_ManagerOfMonthTrophyHistoryData m_ManagerOfMonthTrophyHistoryData_new2() {
        super.m_TrophyHistoryData_new2();
        return this;
    }

    @Override
    public final int p_GetWinCount() {
        return this.m_winCount;
    }

    @Override
    public final String p_GetWinString() {
        return bb_empty.g_emptyString;
    }
}
