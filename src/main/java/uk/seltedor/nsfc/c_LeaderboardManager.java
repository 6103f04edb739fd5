/*
 * Enters the leaderboard init flow and stores it in m_state, unless the initialised flag is
 * already set.
 */
package uk.seltedor.nsfc;

class c_LeaderboardManager {

    static boolean m_initialised;

    static c_Flow m_state;
    public static int m_Initialise() {
        if (m_initialised) {
            return 0;
        }

        m_state = bb_leaderboards.g_EnterFlow_LBInit();
        return 0;
    }

}
