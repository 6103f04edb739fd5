/*
 * Decides, once per call, which players should react to the ball in flight and starts that action.
 * The ball and each candidate are snapshotted into their anticipation caches, stepped forward a
 * fixed number of frames per trial action, then reverted, so each trial starts from the same real
 * state. Goalkeepers from the global player stack are tried for a drop dive, then a jump catch,
 * then a jump fall. Outfield players from the passed stack are then tried separately for a jump
 * header, a stand header, then a trap. The static working stack and data are scratch state reused
 * by every trial and every call.
 */
package uk.seltedor.nsfc;

class c_MatchAnticipate extends Object{ // works out which players can anticipate the ball and starts a fitting action
	
	/**
	 * Scratch list of eligible players for the current trial. Indexes stored in m_workingData
	 * point into it, so it must not change between a trial and its lookup. It is used without a
	 * null check, so it must be assigned before p_Anticipate runs.
	 */
	static c_TMatchPlayerStack m_workingPlayers = null;
	static c_TMatchPlayer m_workingPlayer = null;
	/**
	 * Best candidate of a trial: the smallest squared distance to the ball, that player's index in
	 * m_workingPlayers, and the ball height at that moment.
	 */
	static c_MatchAnticipateData m_workingData = null;
	
	c_TFootball m_football = null;
	c_Stack35 m_players = null;
	
	public c_MatchAnticipate(){
	}
	
	public final c_MatchAnticipate m_MatchAnticipate_new() {
		return this;
	}
	
	public final void p_Anticipate(c_TFootball t_ball, c_Stack35 t_matchPlayers) {
		int t_P = 0;
		int t_numFrames = 0;
		int t_i = 0;
		int t_t = 0;
		int t_c = 0;
		c_TMatchPlayer t_p = null;
		boolean t_performed = false;
		float t_px = .0f;
		float t_py = .0f;
		c_TInterceptPoint t_intercept = null;
		c_TInterceptPoint t_point = null;
		float t_d = .0f;
		m_football = t_ball;
		m_players = t_matchPlayers;
		// get list of goalkeepers
		m_workingPlayers.p_Clear();
		// Saves the ball state so each simulated p_UpdatePosition below can be undone with
		// p_RevertToCache.
		m_football.m_anticipateCache.p_UpdateCache2(m_football);
		t_px = m_football.m_x;
		t_py = m_football.m_y;
		t_t = 0;
		t_c = c_TMatchPlayer.m_gstack.p_Length2();
		do {
			if (t_t >= t_c) {
				break;
			}
			t_p = c_TMatchPlayer.m_gstack.p_Get6(t_t);
			// An opponent of the last kicker may react 100 ms after the kick, and anyone after 300
			// ms; the last toucher and a jumping player wait until 350 ms. For a kick at 1000, the
			// opposing keeper qualifies at 1101, but a teammate of the kicker only at 1301. The
			// ball's controller and stunned or falling players are excluded.
			if (t_p.m_cachedInFirst11 && t_p.p_IsInGoal() && ((m_football.m_lastkickedby != null && m_football.m_lastkickedby.m_humanteam != t_p.m_humanteam && c_TMatch.m_CachedMillisecs > m_football.m_kicktime + 100) || c_TMatch.m_CachedMillisecs > m_football.m_kicktime + 300) && (t_p != m_football.m_lasttouchedby || c_TMatch.m_CachedMillisecs >= m_football.m_kicktime + 350) && (!t_p.p_IsJumping() || c_TMatch.m_CachedMillisecs >= m_football.m_kicktime + 350) && m_football.m_controlledby != t_p && !t_p.p_IsStunned() && !t_p.p_IsFalling()) {
				// Snapshot taken before simulation so p_ResetPlayers can restore the player.
				t_p.m_anticipateCache.p_UpdateCache3(t_p);
				m_workingPlayers.p_Push105(t_p);
			}
			t_t = t_t + 1;
		} while(!(false));
		t_P = m_workingPlayers.p_Length2();
		// attempt to predict what will happen with flight and player movement over next few frames (to predict catch / drop)
		// get intercept point for first player able to intercept
		m_workingPlayer = null;
		t_intercept = c_TInterceptPoint.m_Tmp();
		// Drop dive trial: step up to 22 frames, but test for an intercept only from frame 20,
		// against the ball position saved before simulation. The first keeper in stack order that
		// can dive at the earliest such frame wins.
		t_numFrames = 1;
		do {
			if (t_numFrames > 22) {
				break;
			}
			m_football.p_UpdatePosition(true);
			t_i = 0;
			do {
				if (t_i >= t_P) {
					break;
				}
				t_p = m_workingPlayers.p_Get6(t_i);
				t_p.p_UpdateVelocity(false);
				t_p.p_MovePlayer(true);
				if (t_numFrames >= 20) {
					t_point = t_p.p_GetKeeperInterceptPoint(t_px, t_py);
					if (t_point != null && t_point.m_intercept != 0 && t_p.p_CanKeeperDropDive(t_point, m_football.m_x, m_football.m_y, m_football.m_z)) {
						m_workingPlayer = t_p;
						// The point is copied into t_intercept so the chosen point is still held
						// after the loops end.
						t_intercept.p_SetFrom3(t_point);
						break;
					}
				}
				t_i = t_i + 1;
			} while(!(false));
			if (m_workingPlayer != null) {
				break;
			}
			t_numFrames = t_numFrames + 1;
		} while(!(false));
		// Undo the simulation before starting any real action; otherwise the ball and keepers
		// would keep their simulated positions.
		m_football.m_anticipateCache.p_RevertToCache(m_football);
		p_ResetPlayers();
		if (m_workingPlayer != null) {
			m_workingPlayer.p_StartKeeperDropDive(t_intercept);
			t_performed = true;
		}
		// if not possible to drop-dive, determine if possible to jump-catch - similar to above but with keeping jump catch implemented instead...
		// try jump
		if (!t_performed) {
			// 368.64 is a squared distance (19.2 units), so only a player closer than that at a
			// measured frame is recorded; m_id of -1 means none.
			m_workingData.p_Reset5(368.64f);
			t_numFrames = 1;
			do {
				if (t_numFrames > 10) {
					break;
				}
				m_football.p_UpdatePosition(true);
				t_i = 0;
				do {
					if (t_i >= t_P) {
						break;
					}
					t_p = m_workingPlayers.p_Get6(t_i);
					if (t_numFrames == 1) {
						// On the first simulated frame each keeper starts the jump catch with the
						// trial flag, so the next frames move it as if jumping; the real start
						// below passes false.
						t_p.p_StartKeeperJumpCatch(true, 0);
					}
					t_p.p_UpdateVelocity(false);
					t_p.p_MovePlayer(true);
					t_p.p_ClampPositionToPitch();
					// Closest approach is tracked over frames 4 to 10 only, with positions clamped
					// to the pitch.
					if (t_numFrames >= 4) {
						t_d = bb_math3.g_GetDistanceSq(t_p.m_x, t_p.m_y, m_football.m_x, m_football.m_y);
						if (t_d < m_workingData.m_distance) {
							m_workingData.m_distance = t_d;
							m_workingData.m_id = t_i;
							m_workingData.m_ballZ = m_football.m_z;
						}
					}
					t_i = t_i + 1;
				} while(!(false));
				t_numFrames = t_numFrames + 1;
			} while(!(false));
			m_football.m_anticipateCache.p_RevertToCache(m_football);
			p_ResetPlayers();
			// Only the single closest keeper is checked against the ball height seen at that
			// frame; if it cannot catch at that height, no other keeper is tried.
			if (m_workingData.m_id >= 0) {
				t_p = m_workingPlayers.p_Get6(m_workingData.m_id);
				if (t_p.p_CanKeeperJumpCatch(m_workingData.m_ballZ)) {
					t_p.p_StartKeeperJumpCatch(false, m_workingData.m_ballZ);
					t_performed = true;
				}
			}
		}
		// try jump fall
		if (!t_performed) {
			m_workingData.p_Reset5(368.64f);
			t_numFrames = 1;
			do {
				if (t_numFrames > 5) {
					break;
				}
				m_football.p_UpdatePosition(true);
				t_i = 0;
				do {
					if (t_i >= t_P) {
						break;
					}
					t_p = m_workingPlayers.p_Get6(t_i);
					t_p.p_UpdateVelocity(false);
					t_p.p_MovePlayer(true);
					t_p.p_ClampPositionToPitch();
					// The jump fall trial starts no action and compares positions only at frame 5.
					if (t_numFrames == 5) {
						t_d = bb_math3.g_GetDistanceSq(t_p.m_x, t_p.m_y, m_football.m_x, m_football.m_y);
						if (t_d < m_workingData.m_distance) {
							m_workingData.m_distance = t_d;
							m_workingData.m_id = t_i;
							m_workingData.m_ballZ = m_football.m_z;
						}
					}
					t_i = t_i + 1;
				} while(!(false));
				t_numFrames = t_numFrames + 1;
			} while(!(false));
			m_football.m_anticipateCache.p_RevertToCache(m_football);
			p_ResetPlayers();
			if (m_workingData.m_id >= 0) {
				t_p = m_workingPlayers.p_Get6(m_workingData.m_id);
				if (t_p.p_CanKeeperJumpFall(m_workingData.m_ballZ)) {
					t_p.p_StartKeeperJumpFall();
				}
			}
		}
		// Keepers were already reverted above, so the stack can be reused for outfield players.
		m_workingPlayers.p_Clear();
		// get list of outfield players that can intercept
		t_P = m_players.p_Length2();
		t_i = 0;
		do {
			if (t_i >= t_P) {
				break;
			}
			t_p = m_players.p_Get6(t_i);
			// Same timing rules as the keeper list, but for players not in goal.
			if (t_p.m_cachedInFirst11 && !t_p.p_IsInGoal() && ((m_football.m_lastkickedby != null && m_football.m_lastkickedby.m_humanteam != t_p.m_humanteam && c_TMatch.m_CachedMillisecs > m_football.m_kicktime + 100) || c_TMatch.m_CachedMillisecs > m_football.m_kicktime + 300) && (t_p != m_football.m_lasttouchedby || c_TMatch.m_CachedMillisecs >= m_football.m_kicktime + 350) && (!t_p.p_IsJumping() || c_TMatch.m_CachedMillisecs >= m_football.m_kicktime + 350) && m_football.m_controlledby != t_p && !t_p.p_IsStunned() && !t_p.p_IsFalling()) {
				t_p.m_anticipateCache.p_UpdateCache3(t_p);
				m_workingPlayers.p_Push105(t_p);
			}
			t_i = t_i + 1;
		} while(!(false));
		t_P = m_workingPlayers.p_Length2();
		// for these players, try a jump header, then a stand header, then a trap
		// store player Id and track "closest point to ball on impact"
		// if success with that action, stop, perform action
		// jump header
		m_workingData.p_Reset5(368.64f);
		t_numFrames = 1;
		do {
			if (t_numFrames > 10) {
				break;
			}
			m_football.p_UpdatePosition(true);
			t_i = 0;
			do {
				if (t_i >= t_P) {
					break;
				}
				t_p = m_workingPlayers.p_Get6(t_i);
				if (t_numFrames == 1) {
					t_p.p_StartJumpForHeader(true);
				}
				t_p.p_UpdateVelocity(false);
				t_p.p_MovePlayer(true);
				// Jump header distance is measured only at the last simulated frame, 10.
				if (t_numFrames == 10) {
					t_d = bb_math3.g_GetDistanceSq(t_p.m_x, t_p.m_y, m_football.m_x, m_football.m_y);
					if (t_d < m_workingData.m_distance) {
						m_workingData.m_distance = t_d;
						m_workingData.m_id = t_i;
						m_workingData.m_ballZ = m_football.m_z;
					}
				}
				t_i = t_i + 1;
			} while(!(false));
			t_numFrames = t_numFrames + 1;
		} while(!(false));
		m_football.m_anticipateCache.p_RevertToCache(m_football);
		p_ResetPlayers();
		// outfield actions are decided independently of the goalkeeper actions
		t_performed = false;
		// The flag is cleared first, so a keeper action started above does not stop an outfield
		// player from acting.
		if (m_workingData.m_id >= 0) {
			t_p = m_workingPlayers.p_Get6(m_workingData.m_id);
			if (t_p.p_CanDoJumpHeader(m_workingData.m_ballZ)) {
				t_p.p_StartJumpForHeader(false);
				t_performed = true;
			}
		}
		// if not, stand header
		if (!t_performed) {
			m_workingData.p_Reset5(368.64f);
			t_numFrames = 1;
			do {
				if (t_numFrames > 9) {
					break;
				}
				m_football.p_UpdatePosition(true);
				t_i = 0;
				do {
					if (t_i >= t_P) {
						break;
					}
					t_p = m_workingPlayers.p_Get6(t_i);
					if (t_numFrames == 1) {
						t_p.p_StartStandHeader(true);
					}
					t_p.p_UpdateVelocity(false);
					t_p.p_MovePlayer(true);
					// Unlike the other trials, the stand header keeps the closest approach over
					// every frame from 1 to 9.
					t_d = bb_math3.g_GetDistanceSq(t_p.m_x, t_p.m_y, m_football.m_x, m_football.m_y);
					if (t_d < m_workingData.m_distance) {
						m_workingData.m_distance = t_d;
						m_workingData.m_id = t_i;
						m_workingData.m_ballZ = m_football.m_z;
					}
					t_i = t_i + 1;
				} while(!(false));
				t_numFrames = t_numFrames + 1;
			} while(!(false));
			m_football.m_anticipateCache.p_RevertToCache(m_football);
			p_ResetPlayers();
			if (m_workingData.m_id >= 0) {
				t_p = m_workingPlayers.p_Get6(m_workingData.m_id);
				if (t_p.p_CanDoStandHeader(m_workingData.m_ballZ)) {
					t_p.p_StartStandHeader(false);
					t_performed = true;
				}
			}
		}
		// trap ball, unless the kicking team plays first-time passes
		if (!t_performed && (m_football.m_lastkickedby == null || !m_football.m_lastkickedby.m_myteam.m_firsttimepass)) {
			// A null last kicker still allows a trap.
			m_workingData.p_Reset5(368.64f);
			t_numFrames = 1;
			do {
				if (t_numFrames > 10) {
					break;
				}
				m_football.p_UpdatePosition(true);
				t_i = 0;
				do {
					if (t_i >= t_P) {
						break;
					}
					t_p = m_workingPlayers.p_Get6(t_i);
					if (t_numFrames == 1) {
						t_p.p_TrapBall(true);
					}
					t_p.p_UpdateVelocity(false);
					t_p.p_MovePlayer(true);
					if (t_numFrames == 10) {
						t_d = bb_math3.g_GetDistanceSq(t_p.m_x, t_p.m_y, m_football.m_x, m_football.m_y);
						if (t_d < m_workingData.m_distance) {
							m_workingData.m_distance = t_d;
							m_workingData.m_id = t_i;
							m_workingData.m_ballZ = m_football.m_z;
						}
					}
					t_i = t_i + 1;
				} while(!(false));
				t_numFrames = t_numFrames + 1;
			} while(!(false));
			m_football.m_anticipateCache.p_RevertToCache(m_football);
			p_ResetPlayers();
			if (m_workingData.m_id >= 0) {
				t_p = m_workingPlayers.p_Get6(m_workingData.m_id);
				if (t_p.p_CanTrapBall(m_workingData.m_ballZ)) {
					// The trap is started by setting an animation directly rather than through a
					// Start method.
					t_p.p_SetAnim(25, true, 1, 1, -1);
				}
			}
		}
	}
	/**
	 * Only players still in m_workingPlayers are restored, so this must run before that stack is
	 * cleared, as it does before the outfield list is built.
	 */
	public final void p_ResetPlayers() { // restores the working players from their anticipation cache
		int t_i = 0;
		c_TMatchPlayer t_p = null;
		int t_c = m_workingPlayers.p_Length2();
		t_i = 0;
		do {
			if (t_i >= t_c) {
				break;
			}
			t_p = m_workingPlayers.p_Get6(t_i);
			t_p.m_anticipateCache.p_RevertToCache2(t_p);
			t_i = t_i + 1;
		} while(!(false));
	}
}
