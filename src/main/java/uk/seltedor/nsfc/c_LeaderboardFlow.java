/*
 * A leaderboard flow type whose constructor only runs the base flow's constructor.
 */
package uk.seltedor.nsfc;

class c_LeaderboardFlow extends c_Flow {
    public final c_LeaderboardFlow m_LeaderboardFlow_new() {
        super.m_Flow_new();
        return this;
    }
}
