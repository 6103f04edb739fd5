package uk.seltedor.nsfc;

class c_TMatchPlayer {
	/**
	 * Its sign is compared with the ball controller's in p_UpdateLineOfSights to tell the two
	 * sides apart.
	 */
	boolean m_humanteam = false;
	c_TMatchTeam m_myteam = null;
	c_Person_Player m_pp = null;
	float m_x = 0.0f;
	float m_y = 0.0f;
	float m_z = 0.0f;
	boolean m_cachedInFirst11 = false;
	c_AMatchPlayer m_gplayer = null;
	c_AnimController m_animController = null;
	c_ReplayFrameList2 m_lReplayFrames = null;
	c_TMyPoint m_mydes = null;
	boolean m_blockingpass = false;
	boolean m_blockinggoal = false;
	float m_balldist = 0.0f;
	float m_bouncespotdist = 0.0f;
	float m_joydir = 0.0f;
	float m_rawdir = 0.0f;
	float m_xvel = 0.0f;
	float m_yvel = 0.0f;
	float m_veldir = 0.0f;
	int m_currentAnimState = 0;
	float m_distancetogoal_opp = 0.0f;
	float m_distancetogoal_own = 0.0f;
	float m_closestoppdist = 0.0f;
	int m_goalside = 0;
	int m_aheadofball = 0;
	boolean m_offside = false;
	boolean m_passison = false;
	boolean m_canseegoal = false;
	float m_passpotential = 0.0f;
	boolean m_interceptingFootball = false;
	boolean m_resetVel = false;
	static c_Stack35 m_gstack;

	public final int p_UpdateKeeperPosition() {
		int f_atkDir = p_GetShootingDirection();
		float f_goalLineX = 0.0f;
		// The keeper's own goal line is opposite his shooting direction, at y = -atkDir * 1310.
		// The default spot is the centre of that line.
		float f_goalLineY = (int)((float)f_atkDir * -1310.0f);
		this.m_mydes.m_x = f_goalLineX;
		this.m_mydes.m_y = f_goalLineY;
		if (c_TMatch.m_matchstate == 14 || c_TMatch.m_IsPenaltyShootout()) {
			p_GetSetPiecePositioning();
			return 0;
		}
		if (!bb_class_matchenginesoccer.g_activeball.m_alive) {
			return 0;
		}
		if (c_TPitch.m_IsOnPitch(bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, 5.83f) == 0) {
			return 0;
		}
		float f_startY = bb_class_matchenginesoccer.g_activeball.m_y;
		// Scaling the ball's x by 1.3 widens the angle, so the keeper shifts further toward the
		// side the ball is on.
		float f_startX = bb_class_matchenginesoccer.g_activeball.m_x * 1.3f;
		float f_preferredAngle = (float)((Math.atan2((double)(f_startY - f_goalLineY), (double)(f_startX - f_goalLineX))) * bb_std_lang.R2D);
		float f_distanceFromGoal = c_TPitch.m_YardsToPixels(5.5f);
		// The keeper stands 5.5 yards out from the goal centre, on the line toward the scaled ball
		// position.
		this.m_mydes.m_x = (float)(Math.cos((double)(bb_std_lang.D2R * f_preferredAngle))) * f_distanceFromGoal + f_goalLineX;
		this.m_mydes.m_y = (float)(Math.sin((double)(bb_std_lang.D2R * f_preferredAngle))) * f_distanceFromGoal + f_goalLineY;
		// Only state 9 goes on to intercepting and shot-stopping. Other states keep the arc spot.
		if (c_TMatch.m_matchstate != 9) {
			return 0;
		}
		c_TMatchPlayer f_bp = bb_class_matchenginesoccer.g_activeball.m_controlledby;
		if (f_bp == null) {
			// -1 means nobody found yet. Teammates and opponents both count if they are goalside.
			float f_smallestDist = -1.0f;
			int f_numPlayers = m_gstack.p_Length2();
			for (int f_i = 0; f_i < f_numPlayers; f_i++) {
				c_TMatchPlayer f_other = m_gstack.p_Get6(f_i);
				if (f_other.m_cachedInFirst11 && f_other != this && f_other.m_goalside != 0) {
					float f_other1 = f_other.m_balldist;
					int f_dist = (int)f_other1;
					float f_other2 = f_other.m_bouncespotdist;
					// Each player's distance is the smaller of his ball and bounce-spot distance,
					// truncated to int.
					if (f_other2 < f_other1) {
						f_dist = (int)f_other2;
					}
					if (f_smallestDist < 0.0f || (float)f_dist < f_smallestDist) {
						f_smallestDist = (float)f_dist;
					}
				}
			}
			// If no one qualified, the -1 stays, and this test fails unless the keeper's own
			// distance is below -1.
			if (this.m_balldist < f_smallestDist || this.m_bouncespotdist < f_smallestDist) {
				p_InterceptFootball();
				return 0;
			}
		}
		c_Vec3 f_jp = bb_class_matchenginesoccer.g_activeball.p_GetRelativeJumpPos(p_GetPlayerHeight());
		boolean f_canReact = p_KeeperCanReact();
		if (f_bp != null) {
			if (f_bp.m_myteam == this.m_myteam || c_TMatch.m_IsTraining() != 0) {
				return 0;
			}
			float f_p1X = f_bp.m_x;
			float f_p1Y = f_bp.m_y;
			// The attacker's facing line is 200 px long. It is tested against the goal mouth, x in
			// [-138, 138] on the goal line.
			float f_p2X = f_bp.m_x + (float)(Math.cos((double)(f_bp.p_GetActualDirection() * bb_std_lang.D2R))) * 200.0f;
			float f_p2Y = (float)(Math.sin((double)(f_bp.p_GetActualDirection() * bb_std_lang.D2R))) * 200.0f + f_bp.m_y;
			c_TInterceptPoint f_ip = bb_various.g_Lines_IntersectTmp(f_goalLineX - 138.0f, f_goalLineY, f_goalLineX + 138.0f, f_goalLineY, f_p1X, f_p1Y, f_p2X, f_p2Y);
			// The keeper only reacts to a carrier within 35 yards who is clean through. Otherwise
			// he holds the arc spot.
			if (!(f_bp.m_distancetogoal_opp < c_TPitch.m_YardsToPixels(35.0f)) || f_bp.p_CleanThrough() == 0) {
				return 0;
			}
			// Shot line misses the goal and the attacker is still far out: step off the line halfway
			if (f_ip.m_intercept == 0 && !(f_bp.m_distancetogoal_opp < 384.0f)) {
				this.m_mydes.m_x = f_goalLineX + (float)(Math.cos((double)(bb_std_lang.D2R * f_preferredAngle))) * f_bp.m_distancetogoal_opp * 0.5f;
				this.m_mydes.m_y = f_goalLineY + (float)(Math.sin((double)(f_preferredAngle * bb_std_lang.D2R))) * f_bp.m_distancetogoal_opp * 0.5f;
				return 0;
			}
			p_InterceptFootball();
			return 0;
		} else if (f_canReact && f_jp != null && c_TPitch.m_InsidePenaltyBox((int)f_jp.m_x, (int)f_jp.m_y, -p_GetShootingDirection(), 0) != 0) {
			this.m_mydes.m_x = f_jp.m_x;
			this.m_mydes.m_y = f_jp.m_y;
			return 0;
		} else {
			if (this.m_balldist < 192.0f) {
				p_InterceptFootball();
				return 0;
			}
			if (!f_canReact) {
				return 0;
			}
			// Short predicted travel, under 200 px, is not worth repositioning for.
			float f_predictedDist = bb_class_matchenginesoccer.g_activeball.p_GetPredictedDistance(true, true);
			if (f_predictedDist < 200.0f) {
				return 0;
			}
			float f_interceptX = bb_class_matchenginesoccer.g_activeball.m_x + (float)(Math.cos((double)(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R))) * f_predictedDist;
			float f_interceptY = bb_class_matchenginesoccer.g_activeball.m_y + (float)(Math.sin((double)(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R))) * f_predictedDist;
			c_TInterceptPoint f_other3 = bb_various.g_Lines_IntersectTmp(f_goalLineX - 138.0f, f_goalLineY, f_goalLineX + 138.0f, f_goalLineY, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, f_interceptX, f_interceptY);
			// If the projected path misses the goal mouth, the arc spot is kept.
			if (f_other3.m_intercept != 0) {
				this.m_mydes.m_x = f_other3.m_x;
				this.m_mydes.m_y = f_other3.m_y;
			}
		}
		return 0;
	}

	public final int p_UpdateLineOfSights() {
		this.m_passison = false;
		this.m_canseegoal = false;
		if (bb_class_matchenginesoccer.g_activeball == null) {
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam != this.m_humanteam) {
			return 0;
		}
		this.m_passison = true;
		this.m_canseegoal = true;
		int f_numPlayers = m_gstack.p_Length2();
		for (int f_i = 0; f_i < f_numPlayers; f_i++) {
			c_TMatchPlayer f_other = m_gstack.p_Get6(f_i);
			if (f_other != this && f_other.m_cachedInFirst11) {
				if (!(f_other == bb_class_matchenginesoccer.g_activeball.m_controlledby)) {
					float f_other1 = f_other.m_balldist;
					if (f_other1 < this.m_balldist) {
						// The radius is half the blocker's ball distance, clamped to 20..80. For
						// example, 100 px gives 50, and 200 px or more gives 80.
						float f_checkRadius = bb_math2.g_Clamp2(f_other1 * 0.5f, 20.0f, 80.0f);
						if (bb_math3.g_LineToCircle(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, f_other.m_x, f_other.m_y, f_checkRadius)) {
							// The loop ends at the first pass blocker, so players later in the
							// stack are not checked for blocking the goal.
							f_other.m_blockingpass = true;
							this.m_passison = false;
							return 0;
						}
					}
				}
				if (f_other.m_pp.m_selno != 0) {
					float f_checkRadius2 = c_TPitch.m_YardsToPixels(3.0f);
					// The line runs to the centre of the opponent goal.
					if (bb_math3.g_LineToCircle(this.m_x, this.m_y, 0.0f, (float)p_GetShootingDirection() * 1310.0f, f_other.m_x, f_other.m_y, f_checkRadius2)) {
						f_other.m_blockinggoal = true;
						this.m_canseegoal = false;
					}
				}
				// Once both lanes are blocked, nothing further can change.
				if (this.m_passison == false && this.m_canseegoal == false) {
					return 0;
				}
			}
		}
		return 0;
	}

	public final int p_UpdateOffside() {
		this.m_offside = false;
		if (c_TMatch.m_IsTutorial() != 0) {
			return 0;
		}
		if (c_TMatch.m_IsTraining() != 0) {
			return 0;
		}
		if (!this.m_cachedInFirst11) {
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
			return 0;
		}
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null && bb_class_matchenginesoccer.g_activeball.m_lasttouchedby == this) {
			return 0;
		}
		if (this.m_myteam.m_id != c_TFootball.m_attackingteamid) {
			return 0;
		}
		if (this.p_IsInGoal()) {
			return 0;
		}
		if (this.m_aheadofball == 0) {
			return 0;
		}
		if (c_TMatch.m_actiontype == 5 && c_TMatch.m_matchstate == 14) {
			return 0;
		}
		// Offside only applies in the opponent's half.
		int f_atkDir = p_GetShootingDirection();
		if (f_atkDir == -1) {
			if (this.m_y >= 0.0f) {
				return 0;
			}
		} else if (f_atkDir == 1 && this.m_y <= 0.0f) {
			return 0;
		}
		int f_dist = (int)p_GetDistanceToByLine(true);
		int f_numPlayers = m_gstack.p_Length2();
		for (int f_i = 0; f_i < f_numPlayers; f_i++) {
			c_TMatchPlayer f_other = m_gstack.p_Get6(f_i);
			// Players found by p_IsInGoal are ignored. An opponent exactly level does not cancel
			// offside, because the comparison is strict.
			if (f_other.m_cachedInFirst11 && f_other.m_myteam != this.m_myteam && !f_other.p_IsInGoal() && f_other.p_GetDistanceToByLine(false) < f_dist) {
				return 0;
			}
		}
		this.m_offside = true;
		return 0;
	}

	public final int p_UpdatePassPotential() {
		this.m_passpotential = 0.0f;
		if (bb_class_matchenginesoccer.g_activeball == null) {
			return 0;
		}
		if (c_TMatch.m_IsTraining() == 32) {
			this.m_passpotential = this.m_closestoppdist + bb_various.g_MyRand(1000);
			if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby == this) {
				this.m_passpotential *= 0.5f;
			}
			// In this drill, the score stays zero during the first 60 updates and until 2500 - 100
			// * level ms after the kick. For example, level 5 waits 2000 ms.
			if (!this.m_passison || c_MatchEngine.m_updatecount < 60.0f || c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + 2500 - (c_TMatch.m_training_level * 100)) {
				this.m_passpotential = 0.0f;
			}
			return 0;
		}
		if (!this.m_passison) {
			return 0;
		}
		if (c_TMatch.m_matchstate == 14 && bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
			return 0;
		}
		// The last kicker is left out of passing for 750 ms after his kick.
		if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby == this && c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + 750) {
			return 0;
		}
		this.m_passpotential += this.m_distancetogoal_own * 0.15f;
		if (this.m_distancetogoal_opp < c_TPitch.m_YardsToPixels(35.0f) && bb_math2.g_Abs2(this.m_x) < 446.0f && this.m_canseegoal) {
			// The 1.2 bonus scales only the own-goal term, because it is applied before the other
			// terms are added. For example, an own-goal distance of 1000 gives 150, then 180.
			// Adding 200 * 0.1 and subtracting 300 * 0.1 gives 170. The score can go negative.
			this.m_passpotential *= 1.2f;
		}
		this.m_passpotential += this.m_closestoppdist * 0.1f;
		this.m_passpotential -= this.m_balldist * 0.1f;
		if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
			this.m_passpotential *= 1.01f;
			if (p_CleanThrough() != 0) {
				this.m_passpotential *= 2.0f;
			}
			// The velocity is projected 60 updates ahead. A carrier heading off the pitch scores
			// zero.
			if (c_TPitch.m_IsOnPitch(this.m_x + (this.m_xvel * 60.0f), this.m_y + (this.m_yvel * 60.0f), 5.83f) == 0) {
				this.m_passpotential = 0.0f;
			}
		} else {
			if (this.m_balldist < 96.0f) {
				this.m_passpotential *= 0.5f;
			} else if (this.p_IsJumping() && this.m_balldist > c_TPitch.m_YardsToPixels(35.0f)) {
				this.m_passpotential = 0.0f;
			}
			if (this.m_offside) {
				this.m_passpotential *= 0.5f;
				// An offside player is halved in open play (state 9) and zeroed in any other
				// state.
				if (c_TMatch.m_matchstate != 9) {
					this.m_passpotential = 0.0f;
				}
			}
			if (c_TMatch.m_matchstate == 14 && c_TMatch.m_IsCorner() && this.m_balldist > 192.0f && this.m_distancetogoal_opp > c_TPitch.m_YardsToPixels(25.0f)) {
				this.m_passpotential *= 0.5f;
			}
		}
		return 0;
	}

	public final int p_UpdateReplay(int t_frm) {
		if (t_frm >= this.m_lReplayFrames.p_Count()) {
			return 0;
		}
		c_TReplayFrame_Player f_frame = this.m_lReplayFrames.p_Get6(t_frm);
		if (c_MatchEngine.m_replayPaused) {
			// While paused, each call closes 30% of the remaining gap, so positions ease in rather
			// than jump.
			this.m_x = bb_functions.g_Lerp(this.m_x, f_frame.m_x, 0.3f);
			this.m_y = bb_functions.g_Lerp(this.m_y, f_frame.m_y, 0.3f);
			this.m_z = bb_functions.g_Lerp(this.m_z, f_frame.m_z, 0.3f);
		} else {
			this.m_x = f_frame.m_x;
			this.m_y = f_frame.m_y;
			this.m_z = f_frame.m_z;
		}
		this.m_xvel = f_frame.m_xvel;
		this.m_yvel = f_frame.m_yvel;
		this.m_joydir = f_frame.m_joydir;
		if (f_frame.m_blendedAnim >= 0) {
			this.m_animController.p_TransitionToAnim(c_AnimTransition.m_Tmp2(f_frame.m_currentAnim, -1, f_frame.m_blendedAnim, f_frame.m_blendedAmount, (int)f_frame.m_blendedFrame, 1), false, 1.0f);
		} else {
			this.m_animController.p_TransitionToAnim(c_AnimTransition.m_Tmp(f_frame.m_currentAnim, -1, 1), false, 1.0f);
		}
		this.m_animController.p_SetCurrentFrame(f_frame.m_currentAnimFrame, 0.0f);
		this.m_currentAnimState = f_frame.m_currentAnim;
		this.m_rawdir = f_frame.m_rawdir;
		this.m_gplayer.p_Update2();
		return 0;
	}

	public final int p_UpdateVelocity(boolean t_doAI) {
		if (this.m_humanteam && c_TMatch.m_IsTraining() != 0 && c_TMatchControl.m_force_manualkick) {
			this.m_xvel = 0.0f;
			this.m_yvel = 0.0f;
			return 0;
		}
		// Only the animation states listed here are steered. Every other state keeps its current
		// velocity.
		if (this.m_currentAnimState != 0 && this.m_currentAnimState != 1 && this.m_currentAnimState != 12 && this.m_currentAnimState != 38) {
			return 0;
		}
		// f_mag is a squared distance. Full push is reached at 2500 (50 px). At 20 px away, the
		// push is 400 * 0.0004 = 0.16.
		float f_mag = bb_math3.g_GetDistanceSq(this.m_x, this.m_y, this.m_mydes.m_x, this.m_mydes.m_y);
		if (f_mag > 15.0f) {
			f_mag = bb_various.g_ValidateMinMaxFloat(f_mag * 0.0004f, 0.0f, 1.0f);
		} else {
			f_mag = 0.0f;
			if (bb_class_matchenginesoccer.g_activeball.m_controlledby != this && this.m_interceptingFootball) {
				// At the target, an interceptor's velocity is set straight to the remaining
				// offset, and m_resetVel is flagged.
				this.m_xvel = this.m_mydes.m_x - this.m_x;
				this.m_yvel = this.m_mydes.m_y - this.m_y;
				this.m_resetVel = true;
			}
		}
		float f_moveMagnitude = f_mag;
		if (this == bb_class_matchenginesoccer.g_activeball.m_controlledby && bb_class_matchenginesoccer.g_activeball.m_alive) {
			this.m_joydir = bb_various.g_GetDirection(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
			if (c_TMatch.m_matchstate != 14) {
				// The carrier runs at full push toward the ball, except in state 14.
				f_moveMagnitude = 1.0f;
			}
		} else if (this != c_TMatchControl.m_touchplayer) {
			c_MatchAvoidance.m_Avoid(this.m_x, this.m_y, this.m_mydes.m_x, this.m_mydes.m_y, 15.0f, bb_generated.g_tMatchPlayerConstants_LookAhead.m_value);
			this.m_joydir = c_MatchAvoidance.m_heading;
		}
		if (this.p_PausedForFinishedRun()) {
			f_moveMagnitude = 0.0f;
		}
		// The formula is 0.66 * accel + 0.33 * skill * accel / 100. For example, accel 10 and
		// skill 50 give 6.6 + 1.65 = 8.25.
		float f_runningStat = (bb_generated.g_tMatchPlayerConstants_RunningAcceleration.m_value * 0.66f) + (p_GetCachedMatchSkill(3, false) * 0.33f * (bb_generated.g_tMatchPlayerConstants_RunningAcceleration.m_value / 100.0f));
		if (!this.m_humanteam && c_TMatch.m_actiontype == 33) {
			f_runningStat *= 0.5f;
		}
		float f_v = f_runningStat * f_moveMagnitude * this.p_DifficultyModifier(0.8f, 1.2f, 1.0f);
		// Velocity accumulates across calls rather than being replaced.
		this.m_xvel += (float)(Math.cos((double)(this.m_joydir * bb_std_lang.D2R))) * f_v;
		this.m_yvel += (float)(Math.sin((double)(this.m_joydir * bb_std_lang.D2R))) * f_v;
		// m_veldir is refreshed before the early return, so it stays current even when the AI is
		// skipped.
		this.m_veldir = (float)((Math.atan2((double)this.m_yvel, (double)this.m_xvel)) * bb_std_lang.R2D);
		if (!bb_class_matchenginesoccer.g_activeball.m_alive || !t_doAI) {
			return 0;
		}
		if (this.p_IsInGoal() && this.p_BackPass() == 0) {
			this.p_DoKeeperDiveAI();
		} else {
			this.p_DoSlideJumpAI();
		}
		return 0;
	}

	public final boolean p_UseLeftFootForAnim(float t_shotDir) {
		// A positive angle from facing selects the left foot.
		return this.p_GetAngleDiffFromFacing(t_shotDir) > 0.0f;
	}
}
