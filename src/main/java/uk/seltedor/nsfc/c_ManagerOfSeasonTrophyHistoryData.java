/*
 * Builds manager-of-the-season history under a localized title with code 100 by splitting the
 * input on m_SEPARATOR and passing each parsed integer to p_AddWin.
 */
package uk.seltedor.nsfc;

class c_ManagerOfSeasonTrophyHistoryData extends c_TrophyHistoryData {
    static String m_SEPARATOR;

    c_ManagerOfSeasonTrophyHistoryData() {
    }

    public final c_ManagerOfSeasonTrophyHistoryData m_ManagerOfSeasonTrophyHistoryData_new(String t_str) {
        super.m_TrophyHistoryData_new(bb_class_locale.g_LText("ManagerOfTheSeason", false, bb_class_locale.g_LLCODE_NONE), 100);
        String[] t_parts = bb_std_lang.split(t_str, m_SEPARATOR);
        // The last part is skipped (follows the trailing separator)
        int t_sz = bb_std_lang.length(t_parts) - 1;
        // Example: parts 3, 8 and a trailing empty part give t_sz 2 and add wins 3 and 8; input
        // with no separator gives t_sz 0 and adds nothing. A part that is not an integer makes
        // Integer.parseInt throw NumberFormatException.
        if (t_sz > 0) {
            for (int t_i = 0; t_i < t_sz; t_i++) {
                p_AddWin(Integer.parseInt(t_parts[t_i].trim()));
            }
        }
        return this;
    }

    public final c_ManagerOfSeasonTrophyHistoryData m_ManagerOfSeasonTrophyHistoryData_new2() {
        super.m_TrophyHistoryData_new2();
        return this;
    }
}
