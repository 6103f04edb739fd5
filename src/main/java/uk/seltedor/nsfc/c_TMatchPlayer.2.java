package uk.seltedor.nsfc;

class c_TMatchPlayer {
    /**
     * Shared by all players; p_CheckCollisions and p_CleanThrough scan it.
     */
    static c_Stack35 m_gstack;
    /**
     * Read by p_Compare10, so changing it changes the order of every later sort.
     */
    static int m_sortby;
    float m_shootpow = 0.0f;
    c_TMyPoint m_runtopoint = null;
    boolean m_humanteam = false;
    c_TMatchTeam m_myteam = null;
    c_Person_Player m_pp = null;
    float m_x = 0.0f;
    float m_y = 0.0f;
    float m_z = 0.0f;
    c_CRomSpline m_path = null;
    c_List22 m_waypoints = null;
    int m_randnum = 0;
    boolean m_cachedInFirst11 = false;
    c_AMatchPlayer m_gplayer = null;
    int m_stun_timer = 0;
    int m_ai_mode = 0;
    c_TMyPoint m_mydes = null;
    float m_balldist = 0.0f;
    float m_directiontoball = 0.0f;
    float m_xvel = 0.0f;
    float m_yvel = 0.0f;
    int m_currentAnimState = 0;
    float m_distancetogoal_opp = 0.0f;
    float m_distancetogoal_own = 0.0f;
    int m_shootoutShots = 0;
    boolean m_colliding = false;

    /**
     * Resolves contact between this player and every other fielded player. This covers
     * foot-on-ball block tackles, overlap pushes with barges in match state 9, ball traps and
     * slide tackles by the other player. Both players' positions and ball control can change.
     */
    public final int p_CheckCollisions(int t_mindist) {
        m_colliding = false;
        int length = m_gstack.p_Length2();
        for (int i = 0; i < length; i++) {
            c_TMatchPlayer player = m_gstack.p_Get6(i);
            // && binds tighter than ||, so outside match state 14 every other eligible player is
            // checked. In state 14 the pair is skipped when the other has ai mode 4 or when this
            // player holds the ball.
            if (player != this && player.m_cachedInFirst11 && !player.p_IsFalling() && !player.p_IsCelebrating() && (player.m_ai_mode != 4 && this != bb_class_matchenginesoccer.g_activeball.m_controlledby || c_TMatch.m_matchstate != 14)) {
                // Holds whichever FTUE message is posted at the end of the block. Only a break out
                // of l2 or a slide tackle that reaches the ball gets to that post; every continue
                // skips it.
                String m_MSG_MATCHPLAYER_BLOCKTACKLE;
                l2:
                {
                    if (!player.p_IsSliding()) {
                        l3:
                        {
                            if (bb_class_matchenginesoccer.g_activeball.m_alive && bb_class_matchenginesoccer.g_activeball.m_controlledby == this && player.m_humanteam != m_humanteam) {
                                // An opponent that is not block tackling still counts if it is
                                // idle (anim state 0 or 1) and the ball's kick type is 5.
                                if (!player.p_IsBlockTackling()) {
                                    int animState = player.m_currentAnimState;
                                    if (animState != 1 && animState != 0) {
                                        break l3;
                                    }
                                    if (bb_class_matchenginesoccer.g_activeball.m_kicktype != 5) {
                                        break l3;
                                    }
                                }
                                int animState = player.m_currentAnimState;
                                float range = 72.0f;
                                int boneIndex;
                                // Anim states 35 and 36 test bones 3 and 2 with the wider 72
                                // range. Any other state tests bone 4 with 36.
                                if (animState == 35) {
                                    boneIndex = 3;
                                } else if (animState == 36) {
                                    boneIndex = 2;
                                } else {
                                    boneIndex = 4;
                                    range = 36.0f;
                                }
                                c_Vec3 playerBaked = player.m_gplayer.p_GetBakedPosition(boneIndex);
                                c_Vec3 playerLast = player.m_gplayer.p_GetLastPosition(boneIndex);
                                c_Vec3 ballBaked = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2();
                                c_Vec3 ballLast = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetLastBakedPosition();
                                float scale = player.m_gplayer.p_GetScale2(0).m_z;
                                float reachRadius = scale * 36.0f * player.m_gplayer.p_GetScale2(1).m_x;
                                // Both tests must pass: the bone must be within the reach radius
                                // of the ball now, and the ray test over the bone's and ball's
                                // last and baked positions must pass. Its radius is the bone range
                                // scaled, plus 65 times the ball scale.
                                if (playerBaked.p_Minus3(ballBaked).p_LengthSqrd() < reachRadius * reachRadius && bb_various.g_RayToSphere(playerBaked, playerLast, ballBaked, ballLast, (range * scale * player.m_gplayer.p_GetScale2(boneIndex).m_x) + (bb_class_matchenginesoccer.g_activeball.m_gball.p_GetScale().m_x * 65.0f))) {
                                    p_Stumble();
                                    bb_class_matchenginesoccer.g_activeball.p_SlideKnock(player, 1.6f, false);
                                    m_MSG_MATCHPLAYER_BLOCKTACKLE = c_FTUE.m_MSG_MATCHPLAYER_BLOCKTACKLE;
                                    break l2;
                                }
                            }
                        }
                        int animState = player.m_currentAnimState;
                        int trapped;
                        // The idle other player reaches the ball that this player holds or is
                        // trapping. Control is handed over only after the overlap handling below
                        // has run.
                        if ((animState == 1 || animState == 0) && (bb_class_matchenginesoccer.g_activeball.m_controlledby == this || p_IsTrapping())) {
                            c_Vec3 playerBaked = player.m_gplayer.p_GetBakedPosition(4);
                            c_Vec3 playerLast = player.m_gplayer.p_GetLastPosition(4);
                            c_Vec3 ballBaked = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2();
                            c_Vec3 ballLast = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetLastBakedPosition();
                            float reach = player.m_gplayer.p_GetScale2(0).m_z * 36.0f;
                            float reachRadius = player.m_gplayer.p_GetScale2(1).m_x * reach;
                            if (playerBaked.p_Minus3(ballBaked).p_LengthSqrd() < reachRadius * reachRadius && bb_various.g_RayToSphere(playerBaked, playerLast, ballBaked, ballLast, (reach * player.m_gplayer.p_GetScale2(4).m_x) + (bb_class_matchenginesoccer.g_activeball.m_gball.p_GetScale().m_x * 65.0f))) {
                                trapped = 1;
                            } else {
                                trapped = 0;
                            }
                        } else {
                            trapped = 0;
                        }
                        float distSq = bb_math3.g_GetDistanceSq(this.m_x, this.m_y, player.m_x, player.m_y);
                        if (distSq < t_mindist * t_mindist) {
                            this.m_colliding = true;
                            float angle = (float) (Math.atan2(player.m_y - this.m_y, player.m_x - this.m_x) * bb_std_lang.R2D);
                            // Each player moves away by half the overlap plus a 2-unit margin.
                            // Example: mindist 20 and distance 16 give (20 - 16 + 2) * 0.5 = 3
                            // each, leaving them about 22 apart.
                            float overlap = (((float) t_mindist) - ((float) Math.sqrt(distSq)) + 2.0f) * 0.5f;
                            float oldX = this.m_x;
                            float oppAngle = 180.0f + angle;
                            this.m_x = oldX + (((float) Math.cos(bb_std_lang.D2R * oppAngle)) * overlap);
                            this.m_y += ((float) Math.sin(bb_std_lang.D2R * oppAngle)) * overlap;
                            player.m_x += ((float) Math.cos(bb_std_lang.D2R * angle)) * overlap;
                            player.m_y += overlap * ((float) Math.sin(bb_std_lang.D2R * angle));
                            if (c_TMatch.m_matchstate == 9 && this.m_humanteam != player.m_humanteam) {
                                float speedThis = p_GetVelocity();
                                float speedOther = player.p_GetVelocity();
                                // Push strength is skill 4 times speed times 0.015, so skill 80 at
                                // speed 2 gives 2.4.
                                float thisImpulse = p_GetCachedMatchSkill(4, false) * speedThis * 0.015f;
                                float otherImpulse = player.p_GetCachedMatchSkill(4, false) * speedOther * 0.015f;
                                c_Vec2 dirThis = c_Vec2.m_Tmp2((float) Math.cos(bb_std_lang.D2R * oppAngle), (float) Math.sin(oppAngle * bb_std_lang.D2R));
                                c_Vec2 dirOther = c_Vec2.m_Tmp2((float) Math.cos(bb_std_lang.D2R * angle), (float) Math.sin(angle * bb_std_lang.D2R));
                                boolean isKicking = p_IsKicking(true);
                                c_TMatchPlayer winner = null;
                                c_TMatchPlayer loser = null;
                                // Take a player that is not kicking, moves slower than 0.2, and
                                // faces an impulse of at least 2 that beats its own. Its velocity
                                // is set to a unit push away, and it is recorded as winner. The
                                // mover gets only that weaker impulse back.
                                if (!isKicking && speedThis < 0.2f && otherImpulse > thisImpulse && otherImpulse >= 2.0f) {
                                    this.m_xvel = dirThis.m_x * 1.0f;
                                    this.m_yvel = dirThis.m_y * 1.0f;
                                    player.m_xvel += dirOther.m_x * thisImpulse;
                                    player.m_yvel += dirOther.m_y * thisImpulse;
                                    winner = this;
                                    loser = player;
                                } else if (!player.p_IsKicking(true) && speedOther < 0.2f && thisImpulse > otherImpulse && thisImpulse >= 2.0f) {
                                    this.m_xvel += dirThis.m_x * otherImpulse;
                                    this.m_yvel += dirThis.m_y * otherImpulse;
                                    player.m_xvel = dirOther.m_x * 1.0f;
                                    player.m_yvel = dirOther.m_y * 1.0f;
                                    loser = this;
                                    winner = player;
                                } else {
                                    this.m_xvel += dirThis.m_x * otherImpulse;
                                    this.m_yvel += dirThis.m_y * otherImpulse;
                                    player.m_xvel += dirOther.m_x * thisImpulse;
                                    player.m_yvel += dirOther.m_y * thisImpulse;
                                }
                                if (trapped != 0) {
                                    c_Vec3 playerLast = player.m_gplayer.p_GetLastPosition(4);
                                    c_Vec3 myBaked = this.m_gplayer.p_GetBakedPosition(4);
                                    c_Vec3 ballBaked = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2();
                                    float distSqBefore = bb_math3.g_GetDistanceSq(playerLast.m_x, playerLast.m_y, myBaked.m_x, myBaked.m_y);
                                    // The handover happens only if the other's last foot position
                                    // is nearer the ball than this player's foot. Otherwise
                                    // trapped is cleared so the winner logic below can still run.
                                    if (bb_math3.g_GetDistanceSq(playerLast.m_x, playerLast.m_y, ballBaked.m_x, ballBaked.m_y) < distSqBefore) {
                                        p_Stumble();
                                        bb_class_matchenginesoccer.g_activeball.p_ControlBall(player);
                                    } else {
                                        trapped = 0;
                                    }
                                }
                                // If the winner holds the ball while trapping or kicking, that
                                // counts as a foul. The knock to the loser then passes false as
                                // its third argument, and p_Fouled is called on the winner.
                                if (trapped == 0 && winner != null && loser != null) {
                                    winner.p_BlockTackled(1.0f);
                                    if (bb_class_matchenginesoccer.g_activeball.m_controlledby == winner) {
                                        boolean fouled;
                                        if (winner.p_IsTrapping() || winner.p_IsKicking(true)) {
                                            fouled = true;
                                        } else {
                                            fouled = false;
                                        }
                                        bb_class_matchenginesoccer.g_activeball.p_SlideKnock(loser, 0.0f, !fouled);
                                        c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_MATCHPLAYER_PUSHED, bb_empty.g_emptyString);
                                        if (fouled) {
                                            winner.p_Fouled();
                                        }
                                    }
                                }
                            }
                            // An overlapping pair is finished here. A trap without overlap is
                            // resolved below instead.
                            continue;
                        }
                        if (trapped != 0) {
                            p_Stumble();
                            bb_class_matchenginesoccer.g_activeball.p_ControlBall(player);
                        }
                        continue;
                    }
                    // Only an opponent sliding faster than 0.8 (0.64 squared) is handled.
                    if (player.m_humanteam == m_humanteam || !(player.p_GetVelocitySqrd() > 0.64f)) {
                        continue;
                    }
                    // This returns rather than continues, so while this player is in goal,
                    // jumping, sliding, falling or hurdling, no later player in the stack is
                    // checked on this call.
                    if (p_IsInGoal() || p_IsJumping() || p_IsSliding() || p_IsFalling() || p_IsHurdling()) {
                        return 0;
                    }
                    c_AMatchPlayer_Footballer fooballerOther = bb_std_lang.as(c_AMatchPlayer_Footballer.class, player.m_gplayer);
                    c_AMatchPlayer_Footballer fooballerThis = bb_std_lang.as(c_AMatchPlayer_Footballer.class, this.m_gplayer);
                    if (fooballerOther == null || fooballerThis == null || !bb_class_matchenginesoccer.g_activeball.m_alive) {
                        continue;
                    }
                    c_Vec3 playerBaked = player.m_gplayer.p_GetBakedPosition(4);
                    c_Vec3 playerLast = player.m_gplayer.p_GetLastPosition(4);
                    c_Vec3 myBaked = this.m_gplayer.p_GetBakedPosition(4);
                    c_Vec3 myLast = this.m_gplayer.p_GetLastPosition(4);
                    c_Vec3 ballBaked = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetBakedPosition2();
                    c_Vec3 ballLast = bb_class_matchenginesoccer.g_activeball.m_gball.p_GetLastBakedPosition();
                    float reach = player.m_gplayer.p_GetScale2(0).m_z * 36.0f;
                    float reachRadius = player.m_gplayer.p_GetScale2(1).m_x * reach;
                    float reachScaled = reach * player.m_gplayer.p_GetScale2(4).m_x;
                    int tackleHit;
                    int ballTouched;
                    // ballTouched means the slider's foot met this player's foot. tackleHit also
                    // requires that this player holds the ball and that the slider's last position
                    // was nearer this foot than the ball.
                    if (playerBaked.p_Minus3(myBaked).p_LengthSqrd() < reachRadius * reachRadius) {
                        if (bb_various.g_RayToSphere(playerBaked, playerLast, myBaked, myLast, reachScaled * 2.0f) || bb_math3.g_CompareDistance(playerBaked.m_x, playerBaked.m_y, myBaked.m_x, myBaked.m_y, reachScaled * 2.0f) != 0.0f) {
                            ballTouched = 1;
                            tackleHit = 0;
                            if (bb_math3.g_GetDistanceSq(playerLast.m_x, playerLast.m_y, myBaked.m_x, myBaked.m_y) < bb_math3.g_GetDistanceSq(playerLast.m_x, playerLast.m_y, ballBaked.m_x, ballBaked.m_y) && bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
                                tackleHit = 1;
                            }
                        } else {
                            ballTouched = 0;
                            tackleHit = 0;
                        }
                    } else {
                        ballTouched = 0;
                        tackleHit = 0;
                    }
                    int ballInTackle;
                    // Ball contact is only tested when no foul has been found yet.
                    if (tackleHit == 0 && playerBaked.p_Minus3(ballBaked).p_LengthSqrd() < reachRadius * reachRadius && bb_various.g_RayToSphere(playerBaked, playerLast, ballBaked, ballLast, reachScaled + (bb_class_matchenginesoccer.g_activeball.m_gball.p_GetScale().m_x * 65.0f))) {
                        ballInTackle = 1;
                    } else {
                        ballInTackle = 0;
                    }
                    if (ballTouched != 0 && ballInTackle == 0 && tackleHit == 0) {
                        // Body contact without the ball has two outcomes. If this player kicked
                        // the now loose ball more than 300 ms ago, it is block tackled at 0.5. If
                        // it still holds the ball, the contact becomes a foul.
                        if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null && bb_class_matchenginesoccer.g_activeball.m_lastkickedby == this && bb_class_matchenginesoccer.g_activeball.m_kicktime + 300 < c_TMatch.m_CachedMillisecs) {
                            p_BlockTackled(0.5f);
                        } else if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
                            tackleHit = 1;
                        }
                    }
                    if (tackleHit != 0) {
                        p_Fouled();
                        continue;
                    }
                    if (ballInTackle == 0) {
                        continue;
                    }
                    if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null) {
                        bb_data_sounds.g_PostSound(c_AudioData_Match.m_PLAYER_TACKLE);
                        bb_class_matchenginesoccer.g_activeball.p_SlideKnock(player, 4.8f, false);
                    } else if (bb_math2.g_Abs2(bb_various.g_VerifyAngle180Range(player.p_GetRawDirection()) - bb_various.g_VerifyAngle180Range(player.m_directiontoball)) > 20.0f) {
                        bb_class_matchenginesoccer.g_activeball.p_SlideKnock(player, bb_math2.g_Max2(bb_class_matchenginesoccer.g_activeball.m_power, 8.0f) * 0.7f, true);
                    } else {
                        bb_class_matchenginesoccer.g_activeball.p_SlideKnock(player, 4.8f, false);
                    }
                    m_MSG_MATCHPLAYER_BLOCKTACKLE = c_FTUE.m_MSG_MATCHPLAYER_SLIDETACKLE;
                }
                c_TMatch.m_PostFTUEMessage(m_MSG_MATCHPLAYER_BLOCKTACKLE, bb_empty.g_emptyString);
            }
        }
        // Always returns 0. The outcome is in m_colliding and the side effects.
        return 0;
    }

    public final boolean p_CheckPenaltyEncroach() {
        // Applies only while a penalty awaits its kick (no kicker yet). It covers players with a
        // selection number above 0 who do not hold the ball and whose position or destination is
        // inside a penalty box.
        if (c_TMatch.m_IsPenalty() && bb_class_matchenginesoccer.g_activeball.m_lastkickedby == null && this.m_pp.m_selno > 0 && bb_class_matchenginesoccer.g_activeball.m_controlledby != this && (c_TPitch.m_InsidePenaltyBox((int) this.m_mydes.m_x, (int) this.m_mydes.m_y, 0, 0) != 0 || c_TPitch.m_InsidePenaltyBox((int) this.m_x, (int) this.m_y, 0, 0) != 0)) {
            float desY = this.m_mydes.m_y;
            // Only y is limited, to ±904.6, and the negative side is checked first. Within that
            // band this returns false even inside the box.
            if (desY < -904.6f || this.m_y < -904.6f) {
                this.m_mydes.m_y = -904.6f;
                return true;
            }
            float desY1 = this.m_mydes.m_y;
            if (desY1 > 904.6f || this.m_y > 904.6f) {
                this.m_mydes.m_y = 904.6f;
                return true;
            }
        }
        return false;
    }

    public final boolean p_CheckPenaltyPathWaypoints() {
        if (p_CheckPenaltyEncroach()) {
            p_ClearPathAndWaypoints();
            return true;
        }
        return false;
    }

    public final int p_ClampPositionToPitch() {
        c_TMyPoint destination = this.m_mydes;
        // Only the destination is clamped, to x ±896 and y ±1310. m_x and m_y are left unchanged.
        destination.m_x = bb_math2.g_Clamp2(destination.m_x, -896.0f, 896.0f);
        c_TMyPoint destination2 = this.m_mydes;
        destination2.m_y = bb_math2.g_Clamp2(destination2.m_y, -1310.0f, 1310.0f);
        return 0;
    }

    public final int p_CleanThrough() {
        int length = m_gstack.p_Length2();
        for (int i = 0; i < length; i++) {
            c_TMatchPlayer player = m_gstack.p_Get6(i);
            // Returns 0 as soon as a fielded opponent with a nonzero selection number is closer to
            // its own goal than this player is, less a 19.2 margin. Example: at 300 from goal, an
            // opponent at 280 blocks and one at 285 does not.
            if (player.m_cachedInFirst11 && player.m_pp.m_selno != 0 && player.m_myteam != this.m_myteam && player.m_distancetogoal_own < this.m_distancetogoal_opp - 19.2f) {
                return 0;
            }
        }
        return 1;
    }

    public final int p_ClearPathAndWaypoints() {
        c_CRomSpline path = this.m_path;
        if (path != null) {
            path.p_ClearPoints();
        }
        c_List22 waypoints = this.m_waypoints;
        if (waypoints != null) {
            waypoints.p_Clear();
        }
        // Run target, shot power and stun timer are reset too, so a cleared path leaves no pending
        // shot or stun.
        this.m_runtopoint = null;
        this.m_shootpow = 0.0f;
        this.m_stun_timer = 0;
        return 0;
    }

    public final void p_ComKeeperControlled() {
        if (bb_class_matchenginesoccer.g_activeball.m_alive) {
            // Only a live ball ends the play. A shootout uses the miss text; otherwise the text
            // depends on which team the keeper is on.
            c_TMatch.m_ActionOutcome(c_TMatch.m_IsPenaltyShootout() ? "CMATCHTEXT_PENALTYMISS_KEEPER" : this.m_humanteam ? "CMATCHTEXT_ENDKEEPER" : "CMATCHTEXT_ENDKEEPEROPP", null);
            bb_class_matchenginesoccer.g_activeball.p_Die(false);
        }
    }

    /**
     * Orders by the static m_sortby mode, and returning 1 when this ranks higher sorts ascending.
     * Every mode falls back to m_pp.m_id.
     */
    public final int p_Compare10(c_TMatchPlayer t_other) {
        int sortBy = c_TMatchPlayer.m_sortby;
        if (sortBy == 26) {
            // Modes 26 and 40 differ only in the argument to p_GetSelectionRating. Lower rating
            // sorts first, then lower energy.
            if (t_other.m_pp.p_GetSelectionRating(true) < this.m_pp.p_GetSelectionRating(true)) {
                return 1;
            }
            if (t_other.m_pp.p_GetSelectionRating(true) > this.m_pp.p_GetSelectionRating(true)) {
                return -1;
            }
            if (t_other.m_pp.m_energy < this.m_pp.m_energy) {
                return 1;
            }
            if (t_other.m_pp.m_energy > this.m_pp.m_energy) {
                return -1;
            }
        } else if (sortBy == 40) {
            if (t_other.m_pp.p_GetSelectionRating(false) < this.m_pp.p_GetSelectionRating(false)) {
                return 1;
            }
            if (t_other.m_pp.p_GetSelectionRating(false) > this.m_pp.p_GetSelectionRating(false)) {
                return -1;
            }
            if (t_other.m_pp.m_energy < this.m_pp.m_energy) {
                return 1;
            }
            if (t_other.m_pp.m_energy > this.m_pp.m_energy) {
                return -1;
            }
        } else if (sortBy == 25) {
            if (t_other.m_pp.m_selno < this.m_pp.m_selno) {
                return 1;
            }
            if (t_other.m_pp.m_selno > this.m_pp.m_selno) {
                return -1;
            }
        } else if (sortBy == 4) {
            int randOther = t_other.m_randnum;
            int randThis = this.m_randnum;
            if (randOther < randThis) {
                return 1;
            }
            if (randOther > randThis) {
                return -1;
            }
        } else if (sortBy == 35) {
            float oppDistOther = t_other.m_distancetogoal_opp;
            float oppDistThis = this.m_distancetogoal_opp;
            if (oppDistOther < oppDistThis) {
                return 1;
            }
            if (oppDistOther > oppDistThis) {
                return -1;
            }
        } else if (sortBy == 43) {
            float ballDistOther = t_other.m_balldist;
            float ballDistThis = this.m_balldist;
            if (ballDistOther < ballDistThis) {
                return 1;
            }
            if (ballDistOther > ballDistThis) {
                return -1;
            }
        } else if (sortBy == 39) {
            // Mode 39 puts first-11 players before the rest. Within the first 11, selection number
            // 0 goes last, and the others sort by fewer shootout shots, then higher selection
            // number.
            boolean inFirst11 = p_InFirst11(true);
            boolean otherInFirst11 = t_other.p_InFirst11(true);
            if (!inFirst11 && !otherInFirst11) {
                if (t_other.m_pp.m_id < this.m_pp.m_id) {
                    return 1;
                }
                if (t_other.m_pp.m_id > this.m_pp.m_id) {
                    return -1;
                }
                return 0;
            } else if (!inFirst11) {
                return 1;
            } else {
                if (!otherInFirst11) {
                    return -1;
                }
                if (t_other.m_pp.m_selno == 0 && this.m_pp.m_selno == 0) {
                    if (t_other.m_pp.m_id < this.m_pp.m_id) {
                        return 1;
                    }
                    if (t_other.m_pp.m_id > this.m_pp.m_id) {
                        return -1;
                    }
                    return 0;
                } else if (t_other.m_pp.m_selno == 0) {
                    return -1;
                } else {
                    if (this.m_pp.m_selno == 0) {
                        return 1;
                    }
                    int shotsOther = t_other.m_shootoutShots;
                    int shotsThis = this.m_shootoutShots;
                    if (shotsOther < shotsThis) {
                        return 1;
                    }
                    if (shotsOther > shotsThis) {
                        return -1;
                    }
                    if (t_other.m_pp.m_selno > this.m_pp.m_selno) {
                        return 1;
                    }
                    if (t_other.m_pp.m_selno < this.m_pp.m_selno) {
                        return -1;
                    }
                }
            }
        }
        if (t_other.m_pp.m_id < this.m_pp.m_id) {
            return 1;
        }
        if (t_other.m_pp.m_id > this.m_pp.m_id) {
            return -1;
        }
        return 0;
    }
}
