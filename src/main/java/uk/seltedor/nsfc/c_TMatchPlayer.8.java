package uk.seltedor.nsfc;

// Works out where a match player should move to on each update, and which way the player faces.
class c_TMatchPlayer {
    c_TMyPoint m_runtopoint = null;
    boolean m_humanteam = false;
    c_TMatchTeam m_myteam = null;
    boolean m_stopPlayerMovement = false;
    c_Person_Player m_pp = null;
    float m_x = 0.0f;
    float m_y = 0.0f;
    c_List22 m_waypoints = null;
    int m_stun_timer = 0;
    int m_ai_mode = 0;
    c_TMyPoint m_mydes = null;
    float m_balldist = 0.0f;
    float m_bouncespotdist = 0.0f;
    float m_directiontoball = 0.0f;
    float m_rawdir = 0.0f;
    boolean m_lockDirection = false;
    float m_xvel = 0.0f;
    float m_yvel = 0.0f;
    int m_currentAnimState = 0;
    float m_directiontogoal_opp = 0.0f;
    int m_goalside = 0;
    boolean m_offside = false;
    /**
     * Holds -1 while no run is finished; otherwise the m_updatecount value of the update in which
     * the run or waypoint path ended.
     */
    int m_finishedrun = 0;
    boolean m_interceptingFootball = false;
    boolean m_stopAutoMovement = false;

    /**
     * Picks this update's target into m_mydes. The checks run in priority order and the first that
     * applies wins: dead ball, keeper in goal, stunned, set-piece wait, penalty path, stop flag,
     * run-to-point, ball holder, then waypoints and AI. Always returns 0.
     */
    public final int p_UpdateDesiredPosition() {
        this.m_interceptingFootball = false;
        if (!bb_class_matchenginesoccer.g_activeball.m_alive) {
            this.m_mydes.m_x = this.m_x;
            this.m_mydes.m_y = this.m_y;
            // The side test is mirrored by m_humanteam: a non-human player qualifies only with the
            // ball at y > 0, a human one only at y < 0. m_mydes is already set to the current
            // spot, so skipped players stand still.
            if (bb_class_matchenginesoccer.g_activeball.m_ingoal == 1 && bb_class_matchenginesoccer.g_activeball.m_goalscoredby != null && ((!this.m_humanteam && bb_class_matchenginesoccer.g_activeball.m_y > 0.0f) || (this.m_humanteam && bb_class_matchenginesoccer.g_activeball.m_y < 0.0f))) {
                p_UpdateGoalScoredPosition();
            }
            return 0;
        } else if (p_IsInGoal()) {
            p_UpdateKeeperPosition();
            return 0;
        } else if (p_IsStunned()) {
            // Counts down once per update while stunned, and the player holds position.
            this.m_stun_timer--;
            this.m_mydes.m_x = this.m_x;
            this.m_mydes.m_y = this.m_y;
            return 0;
        } else {
            if (this.m_ai_mode == 4) {
                // Mode 4 holds until match state 14 has ended and 1500 ms have passed since the
                // set-piece kick; after that the player drops to mode 0.
                if (c_TMatch.m_matchstate == 14 || c_TMatch.m_CachedMillisecs <= bb_class_matchenginesoccer.g_activeball.m_setpiece_kicktime + 1500) {
                    return 0;
                }
                p_SetAIMode(0);
            }
            if (p_CheckPenaltyPathWaypoints()) {
                return 0;
            }
            if (this.m_stopPlayerMovement) {
                this.m_mydes.m_x = this.m_x;
                this.m_mydes.m_y = this.m_y;
                this.m_xvel = 0.0f;
                this.m_yvel = 0.0f;
                return 0;
            } else if (this.m_runtopoint != null && (c_TMatch.m_matchstate != 14 || this != bb_class_matchenginesoccer.g_activeball.m_controlledby)) {
                this.m_mydes.m_x = this.m_runtopoint.m_x;
                this.m_mydes.m_y = this.m_runtopoint.m_y;
                // Keeps the finished-run pause from running while a run target is still set.
                this.m_finishedrun = -1;
                if (this == c_TMatchControl.m_touchplayer) {
                    return 0;
                }
                // The pass receiver, or a mode 1 player within 96 px of the ball or its bounce
                // spot while nobody holds it, gives up the run to go for the ball.
                if (this.m_myteam.m_passtoplayer == this || (this.m_ai_mode == 1 && bb_class_matchenginesoccer.g_activeball.m_controlledby == null && (((double) this.m_balldist) < 96.0d || ((double) this.m_bouncespotdist) < 96.0d))) {
                    this.m_runtopoint = null;
                    p_InterceptFootball();
                } else if (bb_math3.g_CompareDistance(this.m_x, this.m_y, this.m_runtopoint.m_x, this.m_runtopoint.m_y, c_TPitch.m_YardsToPixels(1.0f)) < 0.0f) {
                    // Run finished: the player is within a yard of the run target
                    this.m_runtopoint = null;
                    this.m_finishedrun = (int) c_MatchEngine.m_updatecount;
                    c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_MATCHPLAYER_REACHEDENDRUN, bb_empty.g_emptyString);
                }
                return 0;
            } else if (this == bb_class_matchenginesoccer.g_activeball.m_controlledby && (this.m_waypoints == null || this.m_waypoints.p_IsEmpty())) {
                if (c_TMatch.m_matchstate == 14) {
                    // Set piece: stand a yard and a half behind the ball, facing the opponents' goal
                    this.m_mydes.m_x = bb_class_matchenginesoccer.g_activeball.m_setpiece_x + (((float) Math.cos((this.m_directiontogoal_opp + 180.0f) * bb_std_lang.D2R)) * c_TPitch.m_YardsToPixels(1.5f));
                    this.m_mydes.m_y = bb_class_matchenginesoccer.g_activeball.m_setpiece_y + (((float) Math.sin((this.m_directiontogoal_opp + 180.0f) * bb_std_lang.D2R)) * c_TPitch.m_YardsToPixels(1.5f));
                    // Position is set outright, not run to, so the taker is already in place for
                    // the set piece.
                    this.m_x = this.m_mydes.m_x;
                    this.m_y = this.m_mydes.m_y;
                } else if (this.m_myteam.m_passtoplayer != null) {
                    this.m_mydes.m_x = this.m_myteam.m_passtoplayer.m_x;
                    this.m_mydes.m_y = this.m_myteam.m_passtoplayer.m_y;
                } else if (this.m_myteam.m_passtopoint != null) {
                    this.m_mydes.m_x = this.m_myteam.m_passtopoint.m_x;
                    this.m_mydes.m_y = this.m_myteam.m_passtopoint.m_y;
                }
                return 0;
            } else {
                if (this.m_ai_mode == 4 && ((double) this.m_balldist) > ((double) c_TPitch.m_YardsToPixels(3.0f))) {
                    this.m_mydes.m_x = this.m_x;
                    this.m_mydes.m_y = this.m_y;
                    return 0;
                }
                c_TMyPoint t_nxt = null;
                if (this.m_waypoints != null && !this.m_waypoints.p_IsEmpty()) {
                    float t_minrad = c_TPitch.m_YardsToPixels(2.5f);
                    float t_minradsq = t_minrad * t_minrad;
                    // Distances here are squared, so a waypoint 1000 px or more away (1000² =
                    // 1E06) never counts as nearest.
                    float t_lowdist = 1E06f;
                    c_TMyPoint t_closestwaypoint = null;
                    c_Node49 it = this.m_waypoints.p_FirstNode();
                    while (it != null) {
                        t_nxt = it.p_Value();
                        float t_nxtdist = bb_math3.g_GetDistanceSq(this.m_x, this.m_y, t_nxt.m_x, t_nxt.m_y);
                        if (t_nxt == this.m_waypoints.p_Last()) {
                            // The last waypoint uses a tighter radius, 19.2 px (19.2² = 368.64),
                            // so the path's end has to be reached more closely than its middle
                            // points.
                            t_minrad = 19.2f;
                            t_minradsq = 368.64f;
                        }
                        if (((double) t_nxtdist) < ((double) t_lowdist)) {
                            // A waypoint counts as reached only if it is the nearest so far and
                            // lies inside the radius, or if its spot is invalid. A nearer but
                            // unreached point later in the list does not clear an earlier reached
                            // one.
                            if (((double) t_nxtdist) < ((double) t_minradsq) || c_MatchAvoidance.m_InvalidDest(t_nxt.m_x, t_nxt.m_y, t_minrad - 30.0f) != 0) {
                                t_closestwaypoint = t_nxt;
                            }
                            t_lowdist = t_nxtdist;
                        }
                        it = it.p_NextNode();
                    }
                    // Drop every waypoint up to and including the one already reached
                    if (t_closestwaypoint != null) {
                        // Removes from the front until the point is gone. If the same point is
                        // listed twice, everything up to its last copy is dropped.
                        while (this.m_waypoints.p_Contains12(t_closestwaypoint)) {
                            this.m_waypoints.p_RemoveFirst2();
                        }
                    }
                    if (this.m_waypoints != null && !this.m_waypoints.p_IsEmpty()) {
                        this.m_mydes.m_x = this.m_waypoints.p_First().m_x;
                        this.m_mydes.m_y = this.m_waypoints.p_First().m_y;
                        this.m_finishedrun = -1;
                    } else {
                        this.m_finishedrun = (int) c_MatchEngine.m_updatecount;
                    }
                    // Uses a wider 192 px ball range than the 96 px used during a run-to-point.
                    if (this.m_ai_mode == 1 && bb_class_matchenginesoccer.g_activeball.m_controlledby == null && (((double) this.m_balldist) < 192.0d || ((double) this.m_bouncespotdist) < 192.0d)) {
                        if (this.m_waypoints != null && !this.m_waypoints.p_IsEmpty()) {
                            t_nxt = this.m_waypoints.p_First();
                            // The rest of the path is dropped only when its next point is more
                            // than 2.5 yards away; a close next point is kept.
                            if (t_nxt != null && bb_math3.g_CompareDistance(this.m_x, this.m_y, t_nxt.m_x, t_nxt.m_y, c_TPitch.m_YardsToPixels(2.5f)) > 0.0f) {
                                this.m_waypoints.p_Clear();
                            }
                        }
                        p_InterceptFootball();
                    }
                } else if (this.m_finishedrun <= -1) {
                    if (this.m_ai_mode == 0) {
                        if (!this.m_stopAutoMovement && p_AllowAIUpdate(2)) {
                            p_UpdateAIDelay();
                            this.m_myteam.p_SetPlayerDesToFormation(this);
                        }
                    } else if (this.m_ai_mode == 1) {
                        if (!this.m_stopAutoMovement) {
                            if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
                                if (p_AllowAIUpdate(5)) {
                                    p_UpdateAIDelay();
                                    p_InterceptFootball();
                                }
                            } else if (p_AllowAIUpdate(2)) {
                                p_UpdateAIDelay();
                                if (this.m_goalside != 0) {
                                    // Covers with factor 0.9 when m_goalside is non-zero,
                                    // otherwise 0.75.
                                    p_GetCoveringLocation(0.9f);
                                } else {
                                    p_GetCoveringLocation(0.75f);
                                }
                            }
                        }
                    } else if (this.m_ai_mode == 2) {
                        if (!this.m_stopAutoMovement) {
                            if (p_AllowAIUpdate(2)) {
                                p_UpdateAIDelay();
                                p_GetCoveringLocation(0.75f);
                            }
                        }
                    } else if (this.m_ai_mode == 3) {
                        if (!this.m_stopAutoMovement) {
                            p_MarkOpponent();
                        }
                    }
                } else if (!p_PausedForFinishedRun()) {
                    // Once the pause is over, the finished-run mark is cleared and the AI takes
                    // over again on later updates.
                    this.m_finishedrun = -1;
                } else if (!(this.m_myteam.m_passtoplayer == this || (this.m_ai_mode == 1 && bb_class_matchenginesoccer.g_activeball.m_controlledby == null && (((double) this.m_balldist) < 192.0d || ((double) this.m_bouncespotdist) < 192.0d)))) {
                    // Wait at the end of the run while the own team has the ball, unless offside
                    if (!this.m_offside && ((bb_class_matchenginesoccer.g_activeball.m_controlledby != null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam == this.m_humanteam) || (bb_class_matchenginesoccer.g_activeball.m_lastkickedby != null && bb_class_matchenginesoccer.g_activeball.m_lastkickedby.m_humanteam == this.m_humanteam))) {
                        return 0;
                    }
                } else if (!this.m_stopAutoMovement) {
                    this.m_finishedrun = -1;
                    p_InterceptFootball();
                }
                // Outside training, for 1000 ms after a kick, the kicker's target depends on the
                // kick type. Other players react only to kick type 3, by going for the bounce spot
                // within 96 px.
                if (c_TMatch.m_IsTraining() == 0 && c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + 1000) {
                    if (bb_class_matchenginesoccer.g_activeball.m_lasttouchedby == this) {
                        switch (bb_class_matchenginesoccer.g_activeball.m_kicktype) {
                            case 1:
                                // If the new y would pass 1185 in size, the kicker stays put. For
                                // example, y = 1000 with a shooting direction of 1 gives 1192, so
                                // the kicker holds.
                                this.m_mydes.m_y = this.m_y + (((float) p_GetShootingDirection()) * 192.0f);
                                if (bb_math2.g_Abs2(this.m_mydes.m_y) > 1185.0f) {
                                    this.m_mydes.m_y = this.m_y;
                                    break;
                                }
                                break;
                            // Kick type 4 leaves the target as set above.
                            case 4:
                                break;
                            default:
                                this.m_mydes.m_x = this.m_x;
                                this.m_mydes.m_y = this.m_y;
                                break;
                        }
                        p_CheckPenaltyPathWaypoints();
                        return 0;
                    } else if (bb_class_matchenginesoccer.g_activeball.m_kicktype == 3) {
                        if (bb_math3.g_CompareDistance(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_bouncex, bb_class_matchenginesoccer.g_activeball.m_bouncey, 96.0f) < 0.0f) {
                            p_InterceptFootball();
                        }
                        p_CheckPenaltyPathWaypoints();
                        return 0;
                    }
                }
                // In open play, teammates within 7.5 yards are pushed away from the team's ball
                // holder. At a set piece other than a penalty, opponents keep 10 yards from the
                // ball and teammates 1 yard.
                if (c_TMatch.m_matchstate != 14 || bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
                    if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null && this != bb_class_matchenginesoccer.g_activeball.m_controlledby && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam == this.m_humanteam && ((double) this.m_balldist) < ((double) c_TPitch.m_YardsToPixels(7.5f))) {
                        p_DoRepulsion(bb_class_matchenginesoccer.g_activeball.m_controlledby.m_x, bb_class_matchenginesoccer.g_activeball.m_controlledby.m_y, c_TPitch.m_YardsToPixels(7.5f));
                    }
                } else if (!c_TMatch.m_IsPenalty()) {
                    if (bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam != this.m_humanteam) {
                        p_MoveYardsClear(10.0f, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y);
                    } else {
                        p_MoveYardsClear(1.0f, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y);
                    }
                }
                p_CheckPenaltyPathWaypoints();
                return 0;
            }
        }
    }

    /**
     * Sets m_rawdir, kept in range by g_VerifyAngle. A t_force above -1 forces that facing; pass
     * -1 or less for none. With no ball the facing resets to 0, and a locked direction leaves it
     * unchanged.
     */
    public final int p_UpdateFacing(float t_force) {
        if (bb_class_matchenginesoccer.g_activeball == null) {
            this.m_rawdir = 0.0f;
            return 0;
        } else if (this.m_lockDirection) {
            return 0;
        } else {
            float t_dir = p_GetActualDirection();
            if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby != this) {
                // The goal scorer keeps facing the way he moves
                if (bb_class_matchenginesoccer.g_activeball.m_goalscoredby != this) {
                    if (p_IsHeading(false) || p_IsKicking(false) || p_IsTrapping()) {
                        t_dir = this.m_directiontoball;
                    } else if (this.m_currentAnimState == 0 || this.m_currentAnimState == 1 || this.m_currentAnimState == 38) {
                        if (((double) t_force) > -1.0d) {
                            t_dir = t_force;
                        } else if (((double) p_GetVelocitySqrd()) < 0.04d || this.m_ai_mode == 4) {
                            t_dir = this.m_directiontoball;
                        }
                    } else {
                        // Other animation states keep their current facing.
                        return 0;
                    }
                }
            } else if (p_IsOverheadKicking() || p_IsScissorKicking()) {
                return 0;
            } else {
                if ((p_IsHeading(false) || p_IsKicking(false)) && bb_class_matchenginesoccer.g_activeball.m_lasttouchedby == this) {
                    t_dir = this.m_directiontoball;
                }
            }
            float t_tdir = bb_various.g_VerifyAngle(t_dir);
            if (!p_IsInGoal()) {
                this.m_rawdir = t_tdir;
            } else if (p_IsDivingGK()) {
                this.m_rawdir = p_GetKeeperInterceptGoalToBallDir();
            } else {
                this.m_rawdir = bb_various.g_VerifyAngle(this.m_directiontoball);
            }
            return 0;
        }
    }

    public final int p_UpdateGoalScoredPosition() {
        if (c_TMatch.m_IsTutorial() != 0) {
            return 0;
        }
        // In a shootout, players move only once the shootout is complete.
        if (c_TMatch.m_IsPenaltyShootout() && !c_TMatch.m_CheckShootOutComplete(true)) {
            return 0;
        }
        boolean t_inGoal = bb_class_matchenginesoccer.g_activeball.m_goalscoredby != null && c_TPitch.m_InsideGoal(bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_x, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_y, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_z);
        if (this == bb_class_matchenginesoccer.g_activeball.m_goalscoredby) {
            if (t_inGoal) {
                this.m_mydes.m_x = this.m_x;
                this.m_mydes.m_y = this.m_y;
                return 0;
            }
            // The scorer runs off to celebrate
            if (c_TMatch.m_IsPenaltyShootout()) {
                // In a shootout the scorer heads to x = 0, 524 px along the shooting direction.
                // Otherwise the scorer heads to the corner on the same x side (±896), 1310 px
                // along.
                this.m_mydes.m_x = 0.0f;
                this.m_mydes.m_y = ((float) p_GetShootingDirection()) * 524.0f;
            } else {
                if (this.m_x < 0.0f) {
                    this.m_mydes.m_x = -896.0f;
                } else {
                    this.m_mydes.m_x = 896.0f;
                }
                this.m_mydes.m_y = ((float) p_GetShootingDirection()) * 1310.0f;
            }
            // Within 192 px of the celebration spot, the scorer stops there.
            if (bb_math3.g_CompareDistance(this.m_x, this.m_y, this.m_mydes.m_x, this.m_mydes.m_y, 192.0f) <= 0.0f) {
                this.m_mydes.m_x = this.m_x;
                this.m_mydes.m_y = this.m_y;
                return 0;
            }
            return 0;
        } else if ((bb_class_matchenginesoccer.g_activeball.m_y > 0.0f && bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam) || (bb_class_matchenginesoccer.g_activeball.m_y < 0.0f && !bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_humanteam)) {
            return 0;
        } else {
            float t_dist = bb_math3.g_GetDistance(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_x, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_y);
            // Teammates stay put when already within 38.4 px of the scorer, or 576 px or more away
            // (outside a shootout).
            if (t_inGoal || t_dist <= 38.4f || (t_dist >= 576.0f && !c_TMatch.m_IsPenaltyShootout())) {
                this.m_mydes.m_x = this.m_x;
                this.m_mydes.m_y = this.m_y;
                return 0;
            }
            // Teammates gather in a ring around the scorer, spaced by squad selection number
            this.m_mydes.m_x = bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_x + (((float) Math.cos((this.m_pp.m_selno * 36) * bb_std_lang.D2R)) * 80.0f);
            this.m_mydes.m_y = bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_y + (((float) Math.sin((this.m_pp.m_selno * 36) * bb_std_lang.D2R)) * 80.0f);
            return 0;
        }
    }
}
