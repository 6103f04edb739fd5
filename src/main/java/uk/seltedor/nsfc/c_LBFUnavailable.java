/*
 * A leaderboard flow subclass that adds nothing beyond calling the base constructor.
 */
package uk.seltedor.nsfc;

class c_LBFUnavailable extends c_LeaderboardFlow {
	public final c_LBFUnavailable m_LBFUnavailable_new() {
		super.m_LeaderboardFlow_new();
		return this;
	}
}
