/*
 * Supplies the leaderboard entry flow, which is always a new c_LBFUnavailable.
 */
package uk.seltedor.nsfc;

class bb_leaderboards {
    public static c_Flow g_EnterFlow_LBInit() {
        return new c_LBFUnavailable().m_LBFUnavailable_new();
    }
}
