package uk.seltedor.nsfc;

class c_TMatchPlayer {
	boolean m_humanteam = false;
	c_Person_Player m_pp = null;
	float m_x = 0.0f;
	float m_y = 0.0f;
	int m_randnum = 0;
	boolean m_cachedInFirst11 = false;
	c_AMatchPlayer m_gplayer = null;
	c_AnimController m_animController = null;
	int m_stun_timer = 0;
	float[] m_cachedMatchSkill = new float[5];
	c_TMyPoint m_mydes = null;
	float m_balldist = 0.0f;
	float m_directiontoball = 0.0f;
	float m_joydir = 0.0f;
	boolean m_lockDirection = false;
	float m_xvel = 0.0f;
	float m_yvel = 0.0f;
	int m_currentAnimState = 0;
	float m_directiontogoal_opp = 0.0f;
	float m_zvel = 0.0f;
	int m_ai_updateDelay = 0;
	boolean m_resetVel = false;
	
	public final int p_SetRunToPointClamped(float t_runx, float t_runy) {
		t_runx = bb_math2.g_Clamp2(t_runx, (float)(-876), (float)(876));
		t_runy = bb_math2.g_Clamp2(t_runy, (float)(-1290), (float)(1290));
		float t_xx = bb_math2.g_Clamp2(m_x, (float)(-876), (float)(876));
		float t_yy = bb_math2.g_Clamp2(m_y, (float)(-1290), (float)(1290));
		float t_dist = bb_math3.g_GetDistance(t_runx, t_runy, t_xx, t_yy);
		t_dist *= bb_generated.g_tPitch_Scale.m_value;
		// Caps each run target at 360 units away. With a pitch scale of 1, a target 500 away gives
		// a point 360 along the same heading.
		t_dist = bb_math2.g_Clamp2(t_dist, (float)(0), (float)(360));
		// Subtracting 180 reverses the angle GetDirection returns. The step below is taken from
		// the player along m_joydir.
		m_joydir = bb_various.g_GetDirection(t_runx, t_runy, t_xx, t_yy) - 180;
		// The distance was taken from the clamped position, but the step starts from the unclamped
		// m_x/m_y, so the result is clamped to the pitch again.
		int t_runxx = (int)(bb_math2.g_Clamp2(m_x + (float)Math.cos((float)(m_joydir) * bb_std_lang.D2R) * t_dist, (float)(-876), (float)(876)));
		int t_runyy = (int)(bb_math2.g_Clamp2(m_y + (float)Math.sin((float)(m_joydir) * bb_std_lang.D2R) * t_dist, (float)(-1290), (float)(1290)));
		p_SetRunToPoint(t_runxx, t_runyy);
		return 0;
	}
	
	public final int p_ShootAI(boolean t_lofted) {
		bb_std_lang.print("ShootAI");
		// Ground shot power runs 0.0077 to 0.0385 (0.77 × 0.001 × 10..50). Lofted shots use
		// 50..80, giving 0.0385 to 0.0616.
		float t_power = 0.77f * 0.001f * (float)(bb_various.g_MyRand2(10, 50));
		float t_backspin = -0.5f * 0.01f * (float)(bb_various.g_MyRand2(10, 50));
		float t_loft = bb_random.g_Rnd2(50, 80);
		float t_dir = m_directiontogoal_opp;
		if (t_lofted) {
			t_power = 0.77f * 0.001f * (float)(bb_various.g_MyRand2(50, 80));
			t_dir = p_GetActualDirection();
			t_loft = bb_random.g_Rnd2(80, 100);
			if (p_IsHeading(true)) {
				// Close to the by-line the header keeps its current direction.
				if (!(p_GetDistanceToByLine(false) < 96)) {
					// Headings between 90 and 270 get 90..135, all others 45..90.
					if (t_dir > 90 && t_dir < 270) {
						t_dir = bb_various.g_MyRand2(90, 135);
					} else {
						t_dir = bb_various.g_MyRand2(45, 90);
					}
				}
				// Headers loft lower, so a roll of 80..100 becomes 48..60.
				t_loft *= 0.6f;
			} else {
				if (m_x < 0) {
					// A lofted kick that is not a header aims at (±896, 0) on the player's own x
					// side, with ±10 degrees of jitter.
					t_dir = bb_various.g_GetDirection(m_x, m_y, -896, 0) + bb_random.g_Rnd2(-10, 10);
				} else {
					t_dir = bb_various.g_GetDirection(m_x, m_y, 896, 0) + bb_random.g_Rnd2(-10, 10);
				}
			}
		}
		int t_dev = 0;
		bb_class_matchenginesoccer.g_activeball.p_ManualKickSetup(t_dir + (float)(bb_various.g_MyRand2(-t_dev, t_dev)), t_loft, t_power, t_backspin, 0, this, -1);
		return 0;
	}
	
	public final int p_StartJumpForHeader(boolean t_controlled) {
		// Velocity is 0.18 of the offset to the destination, capped at ±0.5. An offset of 2 gives
		// 0.36; an offset of 10 is capped to 0.5. This must run before m_mydes is overwritten
		// below.
		m_xvel = bb_math2.g_Clamp2((m_mydes.m_x - m_x) * 0.18f, (float)(-0.5f), (float)(0.5f));
		m_yvel = bb_math2.g_Clamp2((m_mydes.m_y - m_y) * 0.18f, (float)(-0.5f), (float)(0.5f));
		m_zvel = 2;
		// Resetting the destination to the current spot stops the player running on after the
		// jump.
		m_mydes.m_x = m_x;
		m_mydes.m_y = m_y;
		if (t_controlled) {
			m_currentAnimState = 31;
		} else {
			p_SetAnim(31, true, 1, 1, -1);
			p_UpdateFacing(-1);
			m_lockDirection = true;
		}
		return 0;
	}
	
	public final void p_StartKeeperDropDive(c_TInterceptPoint t_interceptPt) {
		float t_dist = 96;
		// Skill 50 gives a jump length of 9.
		float t_jumplen = 6 + 0.06f * p_GetCachedMatchSkill(1, false);
		float t_gtoball = p_GetKeeperInterceptGoalToBallDir();
		float t_left_dx = p_GetKeeperInterceptPerpX(t_gtoball, 1, t_dist);
		float t_left_dy = p_GetKeeperInterceptPerpZ(t_gtoball, 1, t_dist);
		float t_right_dx = p_GetKeeperInterceptPerpX(t_gtoball, -1, t_dist);
		float t_right_dy = p_GetKeeperInterceptPerpZ(t_gtoball, -1, t_dist);
		float t_vel = 0;
		int t_anim = 72;
		// The intercept point's distance from the middle sets the dive speed. AB 0.2 dives left at
		// 0.3 × 9 = 2.7. AB exactly 0.5 takes the right branch with zero velocity, so only the
		// animation plays.
		if (t_interceptPt.m_intercept_AB < 0.5f) {
			m_joydir = bb_various.g_GetDirection(m_x, m_y, t_left_dx, t_left_dy);
			t_anim = 72;
			t_vel = (0.5f - t_interceptPt.m_intercept_AB) * t_jumplen;
		} else {
			m_joydir = bb_various.g_GetDirection(m_x, m_y, t_right_dx, t_right_dy);
			t_anim = 70;
			t_vel = (t_interceptPt.m_intercept_AB - 0.5f) * t_jumplen;
		}
		p_SetAnim(t_anim, true, 1, 1, -1);
		if (t_vel > 0) {
			m_xvel = (float)Math.cos((float)(m_joydir) * bb_std_lang.D2R) * t_vel;
			m_yvel = (float)Math.sin((float)(m_joydir) * bb_std_lang.D2R) * t_vel;
			m_zvel = 0;
		}
	}
	
	public final void p_StartKeeperJumpCatch(boolean t_controlled, float t_ballheight) {
		if (t_controlled) {
			m_currentAnimState = 78;
		} else {
			p_SetAnim(78, true, 1, 1, -1);
		}
		m_mydes.m_x = m_x;
		m_mydes.m_y = m_y;
		m_xvel = 0;
		m_yvel = 0;
		// Jump height is scaled by how far the ball is above the player, capped at 1.5. With
		// height 20 and ball 60: (60 - 20) / 40 = 1, so m_zvel is 2. A ball below head height
		// gives no jump; the most is 3.
		t_ballheight = bb_math2.g_Clamp2((t_ballheight - p_GetPlayerHeight()) / (p_GetPlayerHeight() * 2), (float)(0), (float)(1.5f));
		m_zvel = 2 * t_ballheight;
	}
	
	public final void p_StartKeeperJumpFall() {
		p_SetAnim(58, true, 1, 1, -1);
		m_zvel = 2;
	}
	
	public final void p_StartStandHeader(boolean t_controlled) {
		m_mydes.m_x = m_x;
		m_mydes.m_y = m_y;
		m_xvel = 0;
		m_yvel = 0;
		if (t_controlled) {
			m_currentAnimState = 32;
		} else {
			p_SetAnim(32, true, 1, 1, -1);
			p_UpdateFacing(-1);
			m_lockDirection = true;
		}
	}
	
	public final void p_Stumble() {
		p_SetAnim(37, true, 1, 1, -1);
		p_ClearPathAndWaypoints();
		// Only the touch-controlled player waits for the input to be released.
		if (c_TMatchControl.m_touchplayer == this) {
			c_TMatchControl.m_WaitForRelease();
		}
	}
	
	public final void p_Stunned(int t_frames, boolean t_quick) {
		m_stun_timer = t_frames;
		// A quick stun snaps to animation 0 unless airborne. Velocity is zeroed in both cases.
		if (!p_IsJumping() && t_quick) {
			p_SetAnim(0, true, 1, 1, -1);
		}
		m_xvel = 0;
		m_yvel = 0;
		return;
	}
	
	public final int p_TrapBall(boolean t_controlled) {
		int t_anim = -1;
		int t_trap_type = p_GetTrapType(bb_class_matchenginesoccer.g_activeball.m_z);
		if (t_trap_type == 29) {
			t_anim = t_trap_type;
		} else if (t_trap_type == 25) {
			// Aims at a point 100 units along the ball's shot direction. The sign of the angle to
			// it picks the mirrored trap animation.
			float t_ballpathdir = bb_various.g_GetDirection(m_x, m_y, bb_class_matchenginesoccer.g_activeball.m_x + (float)Math.cos((float)(bb_class_matchenginesoccer.g_activeball.m_shotdir) * bb_std_lang.D2R) * 100.0f, bb_class_matchenginesoccer.g_activeball.m_y + (float)Math.sin((float)(bb_class_matchenginesoccer.g_activeball.m_shotdir) * bb_std_lang.D2R) * 100.0f);
			if (bb_various.g_GetDiffBetweenTwoAngles(m_directiontoball, t_ballpathdir, 0) < 0) {
				t_anim = 26;
			} else {
				t_anim = 25;
			}
		} else if (t_trap_type == 27) {
			float t_ballpathdir = bb_various.g_GetDirection(m_x, m_y, bb_class_matchenginesoccer.g_activeball.m_x + (float)Math.cos((float)(bb_class_matchenginesoccer.g_activeball.m_shotdir) * bb_std_lang.D2R) * 100.0f, bb_class_matchenginesoccer.g_activeball.m_y + (float)Math.sin((float)(bb_class_matchenginesoccer.g_activeball.m_shotdir) * bb_std_lang.D2R) * 100.0f);
			if (bb_various.g_GetDiffBetweenTwoAngles(m_directiontoball, t_ballpathdir, 0) < 0) {
				t_anim = 28;
			} else {
				t_anim = 27;
			}
		} else {
			// Other trap types finish at once in the current state and set no animation.
			p_FinishedTrap(m_currentAnimState, false);
		}
		if (t_anim >= 0) {
			if (t_controlled) {
				m_currentAnimState = t_anim;
			} else {
				m_animController.p_TransitionToAnim(c_AnimTransition.m_Tmp(t_anim, -1, 1), false, 1);
			}
		}
		m_joydir = m_directiontoball;
		if (!t_controlled) {
			p_UpdateFacing(-1);
		}
		return 0;
	}

	public final int p_Update2() {
		p_UpdateDesiredPosition();
		p_ClampPositionToPitch();
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
			// The computer drives the ball holder for the computer team, and for a human team's
			// player while IsInGoal is true.
			if (!m_humanteam || p_IsInGoal()) {
				p_DoControlledByComAI();
			}
		}
		if (!(c_TMatch.m_matchstate == 7)) {
			p_UpdateVelocity(true);
		}
		p_MovePlayer(false);
		p_UpdateAnimation();
		// Cleared only after the move and animation, so this frame still uses the velocity.
		if (m_resetVel) {
			m_resetVel = false;
			m_xvel = 0;
			m_yvel = 0;
		}
		m_gplayer.p_Update2();
		return 0;
	}
	
	public final void p_UpdateAIDelay() {
		m_ai_updateDelay = (int)(c_MatchEngine.m_updatecount);
	}
	
	public final int p_UpdateAnimation() {
		int t_lastAnim = m_currentAnimState;
		if (m_currentAnimState == 0) {
			boolean t_keeperDiving = false;
			// A keeper within 40 yards of the ball needs speed 1 rather than 0.2 (squared 1.0 vs
			// 0.04) to switch between idle and run.
			if (p_IsInGoal() && m_balldist < c_TPitch.m_YardsToPixels(40.0f)) {
				t_keeperDiving = true;
			}
			float t_check = 0.04f;
			if (t_keeperDiving) {
				t_check = 1.0f;
			}
			if (p_GetVelocitySqrd() >= t_check) {
				p_SetAnim(1, true, 1, 1, -1);
			}
		} else if (m_currentAnimState == 40) {
			if (!p_IsStunned()) {
				m_animController.p_SetSpeed2(1, 1);
			}
		} else if (m_currentAnimState == 1) {
			boolean t_keeperDiving = false;
			if (p_IsInGoal() && m_balldist < c_TPitch.m_YardsToPixels(40.0f)) {
				t_keeperDiving = true;
			}
			float t_check = 0.04f;
			if (t_keeperDiving) {
				t_check = 1.0f;
			}
			if (p_GetVelocitySqrd() < t_check) {
				p_SetAnim(0, true, 1, 1, -1);
			}
		}
		m_animController.p_SetSpeedRate(bb_math2.g_Clamp2(c_MatchEngine.m_gamespeed, 0, 1));

		// Re-read after the switches above, so the change-frame handling acts on the animation
		// that was playing.
		t_lastAnim = m_currentAnimState;
		if (m_animController.p_Update2()) {
			m_currentAnimState = m_animController.p_GetCurrentAnim();
			m_lockDirection = false;

			// Hit a change state frame on anim, now do the change.
			if (t_lastAnim == 25 || t_lastAnim == 26 || t_lastAnim == 27 || t_lastAnim == 28 || t_lastAnim == 29) {
				p_FinishedTrap(t_lastAnim, true);
			} else if (t_lastAnim == 11) {
				p_Stunned(30, false);
				m_animController.p_SetSpeed2(0, bb_math2.g_Clamp2(c_MatchEngine.m_gamespeed, 0, 1));
			} else if (t_lastAnim == 61 || t_lastAnim == 80) {
				if (bb_class_matchenginesoccer.g_activeball.m_controlledby != this) {
					p_SetAnim(0, true, 1, 1, -1);
				}
			} else if (t_lastAnim == 40) {
				if (bb_class_matchenginesoccer.g_activeball.m_alive) {
					p_SetAnim(0, true, 1, 1, -1);
				}
			} else if (t_lastAnim == 50 || t_lastAnim == 52 || t_lastAnim == 54 || t_lastAnim == 56 || t_lastAnim == 100 || t_lastAnim == 101 || t_lastAnim == 66 || t_lastAnim == 68 || t_lastAnim == 70 || t_lastAnim == 74 || t_lastAnim == 72 || t_lastAnim == 76 || t_lastAnim == 62 || t_lastAnim == 64) {
				m_animController.p_SetSpeed2(p_GetKeeperGetUpAnimSpeed(), m_animController.m_currentSpeedRate);
			}
		}
		if (p_IsInGoal()) {
			if (m_currentAnimState == 0) {
				if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
					if (p_BackPass() == 0) {
						// A keeper idle with the ball inside the box, and not from a back pass,
						// sets ball state 1 and plays animation 59.
						if (c_TPitch.m_InsidePenaltyBox((int)(m_x), (int)(m_y), 0, 0) != 0) {
							bb_generated.g_tMatch_BallState.m_value = 1;
							p_SetAnim(59, true, 1, 1, -1);
						}
					}
				}
			}
		}
		// Players with m_selno 0 never celebrate.
		if (bb_class_matchenginesoccer.g_activeball.m_ingoal == 1 && bb_class_matchenginesoccer.g_activeball.m_goalscoredby != null && m_pp.m_selno > 0 && c_TMatch.m_IsTutorial() == 0) {
			if (!c_TMatch.m_IsPenaltyShootout() || c_TMatch.m_CheckShootOutComplete(true)) {
				// Set when the ball went into the scorer's own goal.
				boolean t_own_goal = ((bb_class_matchenginesoccer.g_activeball.m_y < 0 && !bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam) || (bb_class_matchenginesoccer.g_activeball.m_y > 0 && bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam));
				boolean t_team_scored = ((bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam == m_humanteam && !t_own_goal) || (bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam != m_humanteam && t_own_goal));
				int t_celeanim = -1;
				// Staggers automatic celebrations. m_selno 8 waits 2000 ms after the kick.
				int t_autocelebration_delay = m_pp.m_selno % 6 * 1000;
				if (t_team_scored) {
					if (bb_class_matchenginesoccer.g_activeball.m_goalscoredby == this) {
						// The scorer keeps animation 12 while more than 192 from the destination,
						// then ends it.
						if (bb_math3.g_CompareDistance(m_x, m_y, m_mydes.m_x, m_mydes.m_y, 192.0f) > 0) {
							if (!p_IsCelebrating()) {
								t_celeanim = 12;
							}
						} else {
							if (m_currentAnimState == 12) {
								p_SetAnim_EndCelebration();
							}
						}
					} else if (bb_class_matchenginesoccer.g_activeball.m_goalscoredby != null && bb_class_matchenginesoccer.g_activeball.m_goalscoredby.p_IsCelebrating() && bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_currentAnimState != 12 && !p_IsCelebrating() && bb_math3.g_CompareDistance(m_x, m_y, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_x, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_y, 96) < 0) {
						// Join in with the scorer's celebration.
						int t_anim = bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_currentAnimState;
						if (t_anim == 13) {
							t_celeanim = 13;
						} else if (t_anim == 14) {
							t_celeanim = 14;
						} else if (t_anim == 15) {
							t_celeanim = 15;
						}
					} else if (m_currentAnimState == 0 && c_TMatch.m_CachedMillisecs > bb_class_matchenginesoccer.g_activeball.m_kicktime + t_autocelebration_delay) {
						int t_num = bb_various.g_MyRand(3);
						if (t_num == 1) {
							t_celeanim = 13;
						} else if (t_num == 2) {
							if (!t_own_goal) {
								t_celeanim = 14;
							}
						} else if (t_num == 3) {
							t_celeanim = 15;
						}
					}
				} else if (m_currentAnimState == 0 && c_TMatch.m_CachedMillisecs > bb_class_matchenginesoccer.g_activeball.m_kicktime + t_autocelebration_delay) {
					// Fixed per player for a given match minute. Animation 18 plays only for a
					// late winner.
					int t_num = (m_randnum + c_TMatch.m_matchmin) % 3;
					if (t_num == 0) {
						t_celeanim = 16;
					} else if (t_num == 1) {
						t_celeanim = 17;
					} else if (t_num == 2) {
						if (c_TMatch.m_LateWinner(true)) {
							t_celeanim = 18;
						}
					}
				}
				if (t_celeanim >= 0) {
					p_SetAnim(t_celeanim, true, 1, 1, -1);
				}
			}
		}
		return 0;
	}
	
	public final void p_UpdateCachedInFirst11() {
		m_cachedInFirst11 = p_InFirst11(true);
	}
	
	public final void p_UpdateCachedMatchSkills() {
		for (int t_skill = 0; t_skill <= 4; t_skill = t_skill + 1) {
			m_cachedMatchSkill[t_skill] = p_GetMatchSkill(t_skill, false);
		}
	}
	
	public final void p_UpdateCachedValues() {
		p_UpdateCachedInFirst11();
		// Only players in the first 11 refresh their skills; others keep earlier values.
		if (!m_cachedInFirst11) {
			return;
		}
		p_UpdateCachedMatchSkills();
		return;
	}
	
}
