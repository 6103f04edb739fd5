package uk.seltedor.nsfc;

class c_TMatchPlayer {
    static c_Stack35 m_gstack;
    c_TMyPoint m_runtopoint = null;
    boolean m_humanteam = false;
    c_Person_Player m_pp = null;
    float m_x = 0.0f;
    float m_y = 0.0f;
    int m_yellowcard = 0;
    int m_subbedoff = 0;
    boolean m_cachedInFirst11 = false;
    int m_ai_mode = 0;
    float[] m_cachedMatchSkill = new float[5];
    c_TMyPoint m_mydes = null;
    float m_balldist = 0.0f;
    float m_joydir = 0.0f;
    float m_rawdir = 0.0f;
    boolean m_lockDirection = false;
    float m_xvel = 0.0f;
    float m_yvel = 0.0f;
    float m_veldir = 0.0f;
    float m_distancetogoal_opp = 0.0f;
    float m_directiontogoal_own = 0.0f;
    float m_distancetogoal_own = 0.0f;
    int m_closestoppid = 0;
    float m_closestoppdist = 0.0f;
    int m_closesteammateid = 0;
    int m_goalside = 0;
    float m_zvel = 0.0f;

    /**
     * Slide speed grows with skill 0, from 4 at skill 0 to 8 at skill 100. The touch player skips
     * the guards below and always slides. Always returns 0.
     */
    public final int p_DoSlide(float t_bx, float t_by, float t_skillOffset) {
        float bx = bb_various.g_GetDirection(this.m_x, this.m_y, t_bx, t_by);
        float v = p_GetCachedMatchSkill(0, false) * 0.04f + 4.0f;
        if (this != c_TMatchControl.m_touchplayer) {
            int millisecs = c_TMatch.m_CachedMillisecs;
            int controlledtime = bb_class_matchenginesoccer.g_activeball.m_controlledtime;
            // Don't slide towards our own goal when inside our own box
            if (m_distancetogoal_own < c_TPitch.m_YardsToPixels(18.0f)
                    && bb_various.g_GetDiffBetweenTwoAngles(bx, this.m_directiontogoal_own, 1) < 45.0f) {
                return 0;
            }
            // Two teammates never slide side by side; a sliding closest teammate cancels this
            // slide.
            c_TMatchPlayer cmp = m_SelectById(this.m_closesteammateid);
            if (cmp != null && cmp.p_IsSliding()) {
                return 0;
            }
        }
        this.m_joydir = bx + t_skillOffset;
        this.m_xvel = ((float) Math.cos(this.m_joydir * bb_std_lang.D2R)) * v;
        this.m_yvel = ((float) Math.sin(this.m_joydir * bb_std_lang.D2R)) * v;
        this.m_zvel = 0.0f;
        // Recomputed from the velocity so the facing matches the slide after atan2 normalisation,
        // even when the offset pushes joydir past 360.
        this.m_rawdir = (float) (Math.atan2(this.m_yvel, this.m_xvel) * bb_std_lang.R2D);
        p_SetAnim(2, true, 1.0f, 1.0f, -1);
        // Locks facing and drops any run target so the slide line is not steered afterwards.
        this.m_lockDirection = true;
        this.m_runtopoint = null;
        bb_data_sounds.g_PostSound(c_AudioData_Match.m_PLAYER_SLIDE);
        return 0;
    }

    public final int p_DoSlideJumpAI() {
        if (c_TMatch.m_matchstate == 14 || bb_class_matchenginesoccer.g_activeball.m_ingoal != 0 || bb_class_matchenginesoccer.g_activeball.m_lasttouchedby == this || bb_class_matchenginesoccer.g_activeball.m_controlledby == this || c_TMatchControl.m_touchplayer == this || p_IsJumping()) {
            return 0;
        }
        float skill = p_GetCachedMatchSkill(0, false);
        // Reaction delay after the last kick is 300 minus skill ms: 200 ms at skill 100, 300 ms at
        // skill 0.
        if (c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + (300.0f - skill)) {
            return 0;
        }
        // Only a ground ball (below 30% of player height), held by an opponent who is not
        // mid-kick, can be challenged.
        if (bb_class_matchenginesoccer.g_activeball.m_z > p_GetPlayerHeight() * 0.3f || bb_class_matchenginesoccer.g_activeball.m_controlledby == null || bb_class_matchenginesoccer.g_activeball.m_controlledby.p_IsKicking(true) || bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam == this.m_humanteam) {
            return 0;
        }
        // Skipped when this facing is within 60 degrees of the carrier's direction to the ball.
        if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null && bb_math2.g_Abs2(bb_various.g_VerifyAngle180Range(bb_various.g_VerifyAngle180Range(this.m_rawdir) - bb_various.g_VerifyAngle180Range(bb_class_matchenginesoccer.g_activeball.m_controlledby.m_directiontoball))) < 60.0f) {
            return 0;
        }
        // This player's path is a 4 yard segment ahead along the actual direction.
        float reach = c_TPitch.m_YardsToPixels(4.0f);
        float dir = p_GetActualDirection();
        float startX = this.m_x;
        float startY = this.m_y;
        float endX = (((float) Math.cos(bb_std_lang.D2R * dir)) * reach) + startX;
        float endY = this.m_y + (((float) Math.sin(dir * bb_std_lang.D2R)) * reach);
        float carrierDir = bb_class_matchenginesoccer.g_activeball.m_controlledby.p_GetActualDirection();
        // The +1 keeps the carrier's projected path from collapsing to a point when the carrier is
        // standing still.
        float carrierSpeed = bb_class_matchenginesoccer.g_activeball.m_controlledby.p_GetVelocity() + 1.0f;
        float ballEndX = bb_class_matchenginesoccer.g_activeball.m_x + ((float) Math.cos(bb_std_lang.D2R * carrierDir)) * carrierSpeed * 10.0f;
        float ballY = bb_class_matchenginesoccer.g_activeball.m_y;
        float ballEndY = ((float) Math.sin(carrierDir * bb_std_lang.D2R)) * carrierSpeed * 10.0f + ballY;
        c_TInterceptPoint ip = bb_various.g_Lines_IntersectTmp(startX, startY, endX, endY, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, ballEndX, ballEndY);
        if (ip.m_intercept != 0) {
            float interceptDist = bb_math3.g_GetDistanceSq(this.m_x, this.m_y, ip.m_x, ip.m_y);
            // 1474.56 is 38.4 squared, because the distance is squared. An intercept within 38.4
            // px skips the slide and falls through to the block tackle.
            if (!(interceptDist < 1474.56f)) {
                if (interceptDist < bb_math3.g_GetDistanceSq(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_bouncex, bb_class_matchenginesoccer.g_activeball.m_bouncey) && (this.m_humanteam || !c_FTUE.m_Get().p_IsEnabled())) {
                    // Aim error shrinks with skill: plus or minus 30 degrees at skill 50, none at
                    // skill 100.
                    float t_fuzz = (1.0f - skill / 100.0f) * 60.0f;
                    p_DoSlide(ballEndX, ballEndY, bb_various.g_MyRand2((int) -t_fuzz, (int) t_fuzz));
                }
                return 0;
            }
        } else if (this.m_goalside == 0 || !(m_balldist < 38.4f)) {
            return 0;
        }
        p_DoBlockTackle(ballEndX, ballEndY);
        return 0;
    }

    public final int p_DribblingAI() {
        if (c_TMatch.m_IsTraining() != 32) {
            // Keeps the current x when beyond 1152 px from goal, when central (|x| < 446) within
            // 576 px, or on even match minutes. Otherwise heads for the centre line x = 0.
            if (this.m_distancetogoal_opp > 1152.0f || bb_math2.g_Abs2(this.m_x) < 446.0f && this.m_distancetogoal_opp < 576.0f || c_TMatch.m_matchmin % 2 == 0) {
                this.m_mydes.m_x = this.m_x;
            } else {
                this.m_mydes.m_x = 0.0f;
            }
            this.m_mydes.m_y = ((float) p_GetShootingDirection()) * 1310.0f;
        }
        c_TMatchPlayer t_opp_opp = null;
        // Only an opponent within 192 px pushes the dribbler away.
        if (this.m_closestoppid > 0 && this.m_closestoppdist < 192.0f) {
            t_opp_opp = m_SelectById(this.m_closestoppid);
        }
        if (t_opp_opp != null) {
            p_DoRepulsion(t_opp_opp.m_x, t_opp_opp.m_y, 96.0f);
        }
        // Pushes away from both touchlines (x = ±896) and both goal lines (y = ±1310).
        p_DoRepulsion(-896.0f, this.m_y, 192.0f);
        p_DoRepulsion(896.0f, this.m_y, 192.0f);
        p_DoRepulsion(this.m_x, -1310.0f, c_TPitch.m_YardsToPixels(7.0f));
        p_DoRepulsion(this.m_x, 1310.0f, c_TPitch.m_YardsToPixels(7.0f));
        this.m_joydir = bb_various.g_GetDirection(this.m_x, this.m_y, this.m_mydes.m_x, this.m_mydes.m_y);
        // The kick direction is truncated to whole degrees.
        bb_class_matchenginesoccer.g_activeball.m_kickdirec = (int) this.m_joydir;
        return 0;
    }

    public final boolean p_EligibleSub() {
        // Only squad numbers 11 and up, neither banned nor injured, with at most one yellow and
        // not already subbed off, can come on.
        if (this.m_pp.m_selno >= 11 && this.m_pp.m_ban <= 0 && this.m_pp.m_injured <= 0) {
            if (this.m_yellowcard > 1) {
                return false;
            }
            if (this.m_subbedoff <= 0) {
                return true;
            }
        }
        return false;
    }

    public final void p_FinishedTrap(int t_type, boolean t_transitionAnim) {
        // Matches by person id rather than by object. Play freezes only when the human side's
        // controlled player holds a live ball within 38.4 px.
        if (this.m_humanteam && bb_class_matchenginesoccer.g_activeball.m_controlledby != null && bb_class_matchenginesoccer.g_activeball.m_controlledby.m_pp.m_id == this.m_pp.m_id && bb_math3.g_CompareDistance(this.m_x, this.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, 38.4f) < 0.0f && bb_class_matchenginesoccer.g_activeball.m_alive) {
            bb_std_lang.print("Freeze Gameplay 2");
            c_MatchEngine.m_FreezeGameplay();
            c_TMatchControl.m_WaitForRelease();
        }
        if (t_transitionAnim) {
            p_SetAnim(0, true, 1.0f, 1.0f, -1);
        }
    }

    public final int p_ForcePlayerIntoPosition(int t_fuzz) {
        // Unhappiness widens a positive fuzz by 150 minus happiness. A fuzz of 0 stays 0.
        if (t_fuzz > 0) {
            t_fuzz = (int) (t_fuzz + (150.0f - this.m_pp.p_GetHappiness()));
        }
        if (c_TMatch.m_IsTutorial() != 0) {
            return 0;
        }
        // ai_mode 4 and a keeper at a penalty both take the exact target below.
        if (this.m_ai_mode != 4) {
            if (!p_IsInGoal()) {
                // The further the ball is, the less random offset is applied
                int t_fuzz2 = (int) (t_fuzz / 960.0f * (960.0f - (bb_various.g_ValidateMinMax((int) bb_math3.g_GetDistance(this.m_mydes.m_x, this.m_mydes.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y), (int) 192.0f, (int) 1152.0f) - 192.0f)));
                this.m_x = bb_various.g_ValidateMinMaxFloat(this.m_mydes.m_x + bb_various.g_MyRand2(-t_fuzz2, t_fuzz2), -876.8f, 876.8f);
                this.m_y = bb_various.g_ValidateMinMaxFloat(this.m_mydes.m_y + bb_various.g_MyRand2(-t_fuzz2, t_fuzz2), -1271.6f, 1271.6f);
                // At a penalty outfield players are held to |y| ≤ 943.
                if (c_TMatch.m_IsPenalty() && !p_IsInGoal()) {
                    if (this.m_y < -943.0f) {
                        this.m_y = -943.0f;
                    }
                    if (this.m_y > 943.0f) {
                        this.m_y = 943.0f;
                    }
                }
                return 0;
            } else if (!c_TMatch.m_IsPenalty()) {
                // A keeper is set half the fuzz from the target towards the ball, with up to 7.5
                // degrees of angle jitter.
                float rndAngle = bb_random.g_Rnd2(-7.5f, 7.5f);
                float t_dirToBall = bb_various.g_GetDirection(this.m_mydes.m_x, this.m_mydes.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
                this.m_x = this.m_mydes.m_x + (((float) Math.cos((t_dirToBall + rndAngle) * bb_std_lang.D2R)) * ((float) t_fuzz) * 0.5f);
                this.m_y = this.m_mydes.m_y + (((float) Math.sin((t_dirToBall + rndAngle) * bb_std_lang.D2R)) * ((float) t_fuzz) * 0.5f);
                return 0;
            }
        }
        this.m_x = this.m_mydes.m_x;
        this.m_y = this.m_mydes.m_y;
        return 0;
    }

    public final int p_Fouled() {
        String s;
        bb_various.g_Applog("Fouled");
        p_BlockTackled(0.5f);
        // The foul is counted against the opposing team.
        p_GetOppTeam().m_fouls++;
        // Scripted chances bypass the outcome text and the forced free kick.
        if (c_TMatch.m_scriptedChances == null) {
            if (this.m_humanteam) {
                // A human-side foul forces a free kick at the foul spot.
                c_MatchEngine.m_forcefreekick = c_TMyPoint.m_Create(this.m_x, this.m_y);
                s = c_TPitch.m_InsidePenaltyBox((int) this.m_x, (int) this.m_y, p_GetShootingDirection(), 0) != 0 ? "CMATCHTEXT_ENDPENALTY" : "CMATCHTEXT_ENDFREEKICK";
            } else {
                // Against the opponent: penalty inside the box, free kick within 576 px of goal,
                // plain foul otherwise.
                s = c_TPitch.m_InsidePenaltyBox((int) this.m_x, (int) this.m_y, p_GetShootingDirection(), 0) != 0 ? "CMATCHTEXT_ENDPENALTYOPP" : this.m_distancetogoal_opp < 576.0f ? "CMATCHTEXT_ENDFREEKICKOPP" : "CMATCHTEXT_ENDFOULOPP";
            }
            c_TMatch.m_ActionOutcome(s, null);
        }
        c_TMatch.m_PostFTUEMessage(c_FTUE.m_MSG_MATCHPLAYER_FOULED, bb_empty.g_emptyString);
        bb_data_sounds.g_PostSound(c_AudioData_Match.m_WHISTLE);
        c_MatchEngine.m_UnFreezeGameplay(1.0f);
        bb_class_matchenginesoccer.g_activeball.p_Die(false);
        return 0;
    }

    public final float p_GetActualDirection() {
        // Below a speed of 0.2 (0.04 squared) the velocity direction is unreliable, so facing is
        // used.
        return p_GetVelocitySqrd() < 0.04f ? this.m_rawdir : this.m_veldir;
    }

    public final float p_GetAngleDiffFromFacing(float t_dir) {
        float f = p_GetRawDirection();
        float d = bb_various.g_VerifyAngle180Range(f);
        return bb_various.g_VerifyAngle180Range(bb_various.g_VerifyAngle180Range(t_dir) - d);
    }

    public final float p_GetCachedMatchSkill(int t_skilltype, boolean t_invert) {
        if (t_invert) {
            return 100.0f - this.m_cachedMatchSkill[t_skilltype];
        }
        return this.m_cachedMatchSkill[t_skilltype];
    }

    public final c_TMatchPlayer p_GetClosestOpponent(boolean t_joblessonly) {
        // Only opponents in the first 11, optionally only those with ai_mode 0, are compared by
        // squared distance. Returns null when none qualify.
        int count = m_gstack.p_Length2();
        c_TMatchPlayer closest_opp = null;
        float closest_opp_dist = 0.0f;
        for (int i = 0; i < count; i++) {
            c_TMatchPlayer cmp = m_gstack.p_Get6(i);
            if (cmp.m_humanteam != this.m_humanteam && cmp.m_cachedInFirst11 && (!t_joblessonly || cmp.m_ai_mode == 0)) {
                float opp_dist = bb_math3.g_GetDistanceSq(this.m_x, this.m_y, cmp.m_x, cmp.m_y);
                if (closest_opp_dist == 0.0f || opp_dist < closest_opp_dist) {
                    closest_opp = cmp;
                    closest_opp_dist = opp_dist;
                }
            }
        }
        return closest_opp;
    }

    public final int p_GetCoveringLocation(float t_press) {
        int goalx = 0;
        // The own goal lies opposite the shooting direction.
        int goaly = (int) (((float) p_GetShootingDirection()) * (-1310.0f));
        float dist = bb_math3.g_GetDistance((float) goalx, (float) goaly, bb_class_matchenginesoccer.g_activeball.m_bouncex, bb_class_matchenginesoccer.g_activeball.m_bouncey);
        float dir = (float) (Math.atan2(bb_class_matchenginesoccer.g_activeball.m_bouncey - ((float) goaly), bb_class_matchenginesoccer.g_activeball.m_bouncex - ((float) goalx)) * bb_std_lang.R2D);
        // Target sits on the own goal to bounce point line at fraction t_press: 0.5 gives the
        // midpoint.
        this.m_mydes.m_x = ((float) goalx) + (((float) Math.cos(bb_std_lang.D2R * dir)) * (dist * t_press));
        this.m_mydes.m_y = ((float) goaly) + (((float) Math.sin(dir * bb_std_lang.D2R)) * (dist * t_press));
        return 0;
    }

    public final float p_GetDistanceToByLine(boolean t_opp) {
        int byliney;
        if (!t_opp) {
            // The own by-line by default, the opponent's when t_opp is set.
            byliney = -p_GetShootingDirection();
        } else {
            byliney = p_GetShootingDirection();
        }
        return bb_math2.g_Abs2(((int) (((float) byliney) * 1310.0f)) - this.m_y);
    }

    public final float p_GetKeeperDiveAnimSpeed() {
        // Skill 1 maps linearly: 0.9 at skill 0 up to 1.1 at skill 100.
        return bb_functions.g_Lerp(0.9f, 1.1f, p_GetCachedMatchSkill(1, false) / 100.0f);
    }

    public final float p_GetKeeperGetUpAnimSpeed() {
        return bb_functions.g_Lerp(0.9f, 1.1f, p_GetCachedMatchSkill(1, false) / 100.0f);
    }

    public final float p_GetKeeperInterceptGoalToBallDir() {
        float goaly = -p_GetShootingDirection() * 1310.0f;
        float gotoballdir = bb_various.g_GetDirection(this.m_x, goaly, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
        // Aims at the last toucher's kick spot when there is one, else at the ball.
        if (bb_class_matchenginesoccer.g_activeball.m_lasttouchedby != null) {
            return bb_various.g_GetDirection(this.m_x, goaly, bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.m_kickx, bb_class_matchenginesoccer.g_activeball.m_lasttouchedby.m_kicky);
        }
        return gotoballdir;
    }

    public final float p_GetKeeperInterceptPadding() {
        // Shifts the intercept line forwards by 4 plus the ball power.
        float faceball = ((float) p_GetShootingDirection()) * (4.0f + bb_class_matchenginesoccer.g_activeball.m_power);
        return faceball;
    }

    public final float p_GetKeeperInterceptPerpX(float t_goaltoballdir, int t_perpDir, float t_interceptLength) {
        return this.m_x + (((float) Math.cos((90.0f + t_goaltoballdir) * bb_std_lang.D2R)) * t_perpDir * t_interceptLength);
    }

    /**
     * Despite the name, the result is a y coordinate including the padding.
     */
    public final float p_GetKeeperInterceptPerpZ(float t_goaltoballdir, int t_perpDir, float t_interceptLength) {
        float trangex = p_GetKeeperInterceptPadding();
        float trangez = ((float) Math.sin((90.0f + t_goaltoballdir) * bb_std_lang.D2R)) * t_perpDir * t_interceptLength;
        return this.m_y + trangex + trangez;
    }

    public final c_TInterceptPoint p_GetKeeperInterceptPoint(float t_startBallX, float t_startBallY) {
        // Returns null unless the keeper is inside its own penalty box.
        if (c_TPitch.m_InsidePenaltyBox((int) this.m_x, (int) this.m_y, -p_GetShootingDirection(), 0) == 0) {
            return null;
        }
        float gotoballdir = p_GetKeeperInterceptGoalToBallDir();
        // A 192 px line, 96 px each side of the keeper, is crossed with the ball path from its
        // start to its current spot.
        float perplength = 96.0f;
        float ppleft1 = p_GetKeeperInterceptPerpX(gotoballdir, 1, 96.0f);
        float ppleft2 = p_GetKeeperInterceptPerpZ(gotoballdir, 1, perplength);
        float ppright1 = p_GetKeeperInterceptPerpX(gotoballdir, -1, perplength);
        float ppright2 = p_GetKeeperInterceptPerpZ(gotoballdir, -1, perplength);
        return bb_various.g_Lines_IntersectTmp(ppleft1, ppleft2, ppright1, ppright2, t_startBallX, t_startBallY, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
    }

    public final float p_GetKickFrame(int t_anim) {
        // Any anim not listed returns 0.
        if (t_anim == 3 || t_anim == 19 || t_anim == 33 || t_anim == 34) {
            return 16.0f;
        }
        if (t_anim == 4 || t_anim == 20) {
            return 4.0f;
        }
        if (t_anim == 7 || t_anim == 21 || t_anim == 8 || t_anim == 22) {
            return 8.0f;
        }
        if (t_anim == 9 || t_anim == 23) {
            return 20.0f;
        }
        return (t_anim == 10 || t_anim == 24) ? 25.0f : 0.0f;
    }
}
