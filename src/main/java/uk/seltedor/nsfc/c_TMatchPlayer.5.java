package uk.seltedor.nsfc;

class c_TMatchPlayer {
    boolean m_humanteam = false;
    c_TMatchTeam m_myteam = null;
    c_Person_Player m_pp = null;
    float m_x = 0.0f;
    float m_y = 0.0f;
    int m_yellowcard = 0;
    float m_rating = 6.5f;
    int m_stat_assists = 0;
    c_Stack37 m_stat_goals = new c_Stack37().m_Stack_new();
    int m_stat_tackles = 0;
    c_TMyPoint m_mydes = null;
    float m_rawdir = 0.0f;
    float m_xvel = 0;
    float m_yvel = 0;
    int m_currentAnimState = 0;
    float m_playerHeight = 0.0f;
    boolean m_interceptingFootball = false;

    public final float p_GetMatchRating(int t_pos, int t_oppteamGoals, int t_myteamGoals, int t_myteamChances) {
        float t_playerRating = m_rating;
        // Only count the goals conceded while the player was on the pitch
        if (m_subbedoff != 0 && m_subbedon != 0) {
            t_oppteamGoals = m_goalsconcededwhensubbed_off;
            t_oppteamGoals -= m_goalsconcededwhensubbed_on;
        } else {
            if (m_subbedon != 0) {
                t_oppteamGoals -= m_goalsconcededwhensubbed_on;
            }
            else if (m_subbedoff != 0)
                t_oppteamGoals = m_goalsconcededwhensubbed_off;
        }
        // The conceded penalty per goal depends on position: 1.0 for pos 0, 0.6 for pos 1, 0.3 for
        // pos 2. Pos 3 loses 1 per goal only for the losing margin, and any other pos loses
        // nothing.
        if (t_pos == 0) {
            t_playerRating -= (float) (t_oppteamGoals) * 1.0f;
        } else {
            if (t_pos == 1) {
                t_playerRating -= (float) (t_oppteamGoals) * 0.6f;
            } else {
                if (t_pos == 2) {
                    t_playerRating -= (float) (t_oppteamGoals) * 0.3f;
                } else {
                    if (t_pos == 3) {
                        if (t_oppteamGoals > t_myteamGoals) {
                            t_playerRating -= (float) (t_oppteamGoals - t_myteamGoals) * 1;
                        }
                    }
                }
            }
        }
        // Example: pos 1 conceding 2, with 1 goal, 4 tackle attempts and 3 tackles, gives 6.5 -
        // 1.2 + 1.25 - 4 + 4.5 = 7.05. Every attempt costs 1 and a successful tackle earns 1.5
        // back.
        t_playerRating = t_playerRating + m_stat_assists + p_GetNumberOfStatGoals() * 1.25f - m_stat_tackleattempts
                + m_stat_tackles * 1.5f + m_stat_saves * 1.0f;
        if (m_yellowcard == 1) t_playerRating -= 1;
        else if (m_yellowcard == 2) t_playerRating -= 4;
        else if (m_yellowcard == 3) t_playerRating -= 5;
        // Passes earn 0.05 each but are capped at the team's chance count. The result is clamped
        // to 1..10 below.
        t_playerRating += (float) ((m_stat_passes > t_myteamChances ? t_myteamChances : m_stat_passes)) * 0.05f;
        if (t_playerRating < 1.0f) t_playerRating = 1.0f;
        if (t_playerRating > 10.0f) t_playerRating = 10.0f;
        return t_playerRating;
    }

    int m_stat_tackleattempts = 0;

    int m_stat_saves = 0;

    int m_stat_passes = 0;

    public final float p_GetMatchRating2() {
        int t_pos = m_myteam.m_formation.p_GetPosFromSelectionNo(m_pp.m_selno, true);
        return p_GetMatchRating(t_pos, p_GetOppTeam().m_goals, m_myteam.m_goals, m_myteam.m_chances);
    }

    public final float p_GetMatchSkill(int t_skilltype, boolean t_invert) {
        float t_s = (m_pp.p_GetSkill(t_skilltype, true, true, true, -1, -1) * 5);
        float t_f;
        if (m_humanteam) t_s = ((bb_math2.g_Clamp2(t_s, 1, c_TMatch.m_skillsClampHuman)));
        else {
            // The difficulty multiplier is applied after clamping, so opponent values can exceed
            // m_skillsClampOpp.
            t_s = ((bb_math2.g_Clamp2(t_s, 1, c_TMatch.m_skillsClampOpp)) * c_TMatch.m_skillDifficultyMod);
        }
        if (t_invert) t_f = (100 - t_s);
        else t_f = t_s;
        return t_f;
    }

    public final int p_GetNumberOfStatGoals() {
        return m_stat_goals.p_Length2();
    }

    public final c_TMatchTeam p_GetOppTeam() {
        // Any team other than m_team1 is treated as playing against m_team1.
        if (c_TMatchTeam.m_team1 == m_myteam) return c_TMatchTeam.m_team2;
        else return c_TMatchTeam.m_team1;
    }

    public final float p_GetPActualX() {
        return m_x;
    }

    public final float p_GetPActualY(boolean t_checkAppearance) {
        return (m_y);
    }

    public final c_TMyPoint p_GetPassToPoint() {
        // Estimates where the player will be after 60 steps at his current velocity.
        return c_TMyPoint.m_Create(m_x + (m_xvel) * 60, m_y + (m_yvel) * 60);
    }

    public final float p_GetPlayerHeight() {
        return (m_playerHeight);
    }

    public final float p_GetRawDirection() {
        return m_rawdir;
    }

    public final int p_GetSetPiecePositioning() {
        if (p_IsInGoal() == true) {
            if (c_TMatch.m_IsPenaltyShootout()) {
                if (m_humanteam) m_mydes.m_x = -446.0f;
                else {
                    if (m_humanteam) return 0;
                    m_mydes.m_x = 0.0f;
                }
                m_mydes.m_y = -1310.0f;
            } else {
                if (c_TMatch.m_IsPenalty()) {
                    m_mydes.m_x = 0.0f;
                    m_mydes.m_y = p_GetShootingDirection() * -1310.0f;
                } else {
                    // Outside penalties the keeper stands on his own goal line (y = -direction *
                    // 1310) and is pulled 1.1 yards back toward the pitch centre.
                    m_mydes.m_x = 0.0f;
                    m_mydes.m_y = p_GetShootingDirection() * -1310.0f;
                    m_mydes.m_y = m_mydes.m_y + c_TPitch.m_YardsToPixels(p_GetShootingDirection() * 1.1f);
                }
            }
            return 0;
        }
        int t_lookForType = 0;

        boolean t_inverse = false;

        // Corners and training use formation lookup type 5. Free kicks and penalties return inside
        // this branch, and any other stoppage returns 0 without moving anyone.
        if (c_TMatch.m_IsCorner() || c_TMatch.m_IsTraining() != 0) t_lookForType = 5;
        else {
            if (c_TMatch.m_IsFreeKick()) {
                if (m_humanteam) {
                    m_myteam.m_formation.p_GetPlayerXY(m_pp.m_selno, bb_class_matchenginesoccer.g_activeball.m_x,
                            bb_class_matchenginesoccer.g_activeball.m_y, 1792.0f, 2620.0f,
                            p_GetShootingDirection(), m_humanteam ? 1 : 0, 1.0f, 1.0f, m_mydes, 0);
                    p_MoveYardsClear(5, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y);
                } else {
                    m_myteam.m_formation.p_GetPlayerXY(m_pp.m_selno, bb_class_matchenginesoccer.g_activeball.m_x,
                            bb_class_matchenginesoccer.g_activeball.m_y, 1792.0f, 2620.0f,
                            p_GetShootingDirection(), m_humanteam ? 1 : 0, 1.0f, 1.0f, m_mydes, 0);
                    p_MoveYardsClear(10, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y);

                    // Distance from the ball to the goal being defended decides who joins the wall
                    float t_bDist = bb_math3.g_GetDistance(bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, 0.0f,
                            -p_GetShootingDirection() * 1310.0f);
                    // Wall membership grows as the ball nears the defended goal. Selection 9 joins
                    // inside 1152, 8 inside 960, 7 inside 768 and 6 inside 576, which are steps of
                    // 192. Others keep their cleared formation spot.
                    if (m_pp.m_selno == 9) {
                        if (t_bDist < 1152.0f) p_GetWallLocation(5, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y, m_mydes);
                        else
                            return 0;
                    } else if (m_pp.m_selno == 8) {
                        if (t_bDist < 960.0f) p_GetWallLocation(4, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y, m_mydes);
                        else
                            return 0;
                    } else if (m_pp.m_selno == 7) {
                        if (t_bDist < 768.0f) p_GetWallLocation(3, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y, m_mydes);
                        else
                            return 0;
                    } else if (m_pp.m_selno == 6) {
                        if (t_bDist < 576.0f) p_GetWallLocation(2, (int) bb_class_matchenginesoccer.g_activeball.m_x, (int) bb_class_matchenginesoccer.g_activeball.m_y, m_mydes);
                        else
                            return 0;
                    } else {
                        return 0;
                    }
                    // The AI mode changes only for players who received a wall spot. The others
                    // have already returned.
                    p_SetAIMode(4);
                }
                return 0;
            } else if (c_TMatch.m_IsPenaltyShootout()) {
                // Outfield players in a shootout line up on y = 0, spaced 38.4 apart by selection
                // number. Human players go to positive x and the other team to negative x.
                if (m_humanteam) m_mydes.m_x = ((m_pp.m_selno) * 38.4f);
                else m_mydes.m_x = ((-m_pp.m_selno) * 38.4f);
                m_mydes.m_y = (0);
                return 0;
            } else if (c_TMatch.m_IsPenalty()) {
                m_myteam.m_formation.p_GetPlayerXY(m_pp.m_selno, bb_class_matchenginesoccer.g_activeball.m_x,
                        bb_class_matchenginesoccer.g_activeball.m_y, 1792.0f, 2620.0f,
                        p_GetShootingDirection(), m_humanteam ? 1 : 0, 1.0f, 1.0f, m_mydes, 0);
                return 0;
            }
            return 0;
        }
        // Human players at pos 1 on side 1 take their spot with the shooting direction reversed
        // and the human flag cleared.
        if (m_humanteam && m_myteam.m_formation.p_GetPosFromSelectionNo(m_pp.m_selno, true) == 1
                && m_myteam.m_formation.p_GetSideFromSelectionNo(m_pp.m_selno) == 1) {
            t_inverse = true;
        }
        if (t_inverse) m_myteam.m_formation.p_GetPlayerXY(m_pp.m_selno, 0.0f,
                bb_class_matchenginesoccer.g_activeball.m_y, 1792.0f, 2620.0f,
                -p_GetShootingDirection(), 0, 1.0f, 1.0f, m_mydes, t_lookForType);
        else
            m_myteam.m_formation.p_GetPlayerXY(m_pp.m_selno, 0.0f,
                    bb_class_matchenginesoccer.g_activeball.m_y, 1792.0f, 2620.0f,
                    p_GetShootingDirection(), m_humanteam ? 1 : 0, 1.0f, 1.0f, m_mydes, t_lookForType);

        return 0;
    }

    public final int p_GetShootingDirection() {
        // Humans attack toward negative y. Their own goal is at y = +1310 and the other team's at
        // -1310.
        if (m_humanteam) return -1;
        else return 1;
    }

    public final int p_GetTrapType(float t_ballZ) {
        int t_trapType = -1;

        float t_vel = (p_GetVelocitySqrd());
        // Squared speed is compared against squared thresholds of 0.5 and 2, so no square root is
        // needed. Only balls below 70% of player height can be trapped. -1 means no trap, which
        // includes speeds between 0.5 and 2.
        if (t_ballZ < p_GetPlayerHeight() * 0.7f) {
            if (t_vel <= 0.5f * 0.5f) {
                if (t_ballZ >= p_GetPlayerHeight() * 0.5f) t_trapType = 29;
                else
                    t_trapType = 25;
            } else if (t_vel >= 2 * 2) {
                if (t_ballZ >= p_GetPlayerHeight() * 0.6f) t_trapType = 29;
            }
        }
        return t_trapType;
    }

    public final float p_GetVelocity() {
        return (float) ((Math.sqrt(m_xvel * m_xvel + m_yvel * m_yvel)));
    }

    public final float p_GetVelocitySqrd() {
        return (m_xvel * m_xvel + m_yvel * m_yvel);
    }

    // Places a wall player on a 10.5 yard arc from the ball, fanned out by wall position
    public final int p_GetWallLocation(int t_pos, int t_spx, int t_spy, c_TMyPoint t_despt) {
        int t_angleadd = 0;

        // The angle runs from the defended goal centre (0, -direction * 1310) to the ball. The
        // wall spot lies 10.5 yards back from the ball along that line.
        float t_angle = (float) ((Math.atan2((t_spy - -p_GetShootingDirection() * 1310.0f),
                t_spx)) * bb_std_lang.R2D);
        // Offsets fan the wall around the centre line: 5 is 0, 4 is +9, 3 is -9, 2 is +18 and 1 is
        // -18 degrees. Any other position gets 0.
        if (t_pos == 5) t_angleadd = 0;
        else {
            if (t_pos == 4) t_angleadd = 9;
            else {
                if (t_pos == 3) t_angleadd = -9;
                else {
                    if (t_pos == 2) t_angleadd = 18;
                    else {
                        if (t_pos == 1) t_angleadd = -18;
                    }
                }
            }
        }
        t_angle += t_angleadd;
        t_despt.m_x = (t_spx - (float) (Math.cos(t_angle * bb_std_lang.D2R)) * c_TPitch.m_YardsToPixels(10.5f));
        t_despt.m_y = (t_spy - (float) (Math.sin(t_angle * bb_std_lang.D2R)) * c_TPitch.m_YardsToPixels(10.5f));
        return 0;
    }

    int m_goalsconcededwhensubbed_off = 0;

    int m_goalsconcededwhensubbed_on = 0;

    public final int p_GoalScored2(float t_distToGoal) {
        // Season and career tallies, plus goals conceded for the opposing player with selection
        // number 0, change only outside friendlies. The distance is always pushed, so match
        // ratings count friendly goals too.
        if (c_TMatch.m_fixture.p_IsFriendly() == false) {
            m_pp.m_goals += 1;
            m_pp.m_careergoals += 1;
            c_TMatchPlayer t_mplay = p_GetOppTeam().p_GetPlayerBySelNo(0);
            t_mplay.m_pp.m_goalsConceded += 1;
            t_mplay.m_pp.m_careerGoalsConceded += 1;
        }
        m_stat_goals.p_Push38(t_distToGoal);
        // A negative distance records the goal without updating the HUD distance.
        if (t_distToGoal >= 0) c_UIScreen_MatchHUD.m_SetGoalDistance(bb_various.g_GetStringDistance(t_distToGoal, true, false));
        return 0;
    }

    public final boolean p_InFirst11(boolean t_inc_disabled) {
        // The training player always counts. Otherwise only selection numbers 0..10 qualify, and a
        // yellow-card count above 1 excludes the player.
        if (m_pp == c_TMatch.m_training_player) return true;
        if (m_pp.m_selno > 10) {
            return false;
        }
        if (m_pp.m_injured > 0) {
            return false;
        }
        if (m_yellowcard > 1) {
            return false;
        }
        if (m_subbedoff > 0) {
            return false;
        }
        if (m_pp.m_selno < 0) {
            return false;
        }
        if (m_pp.m_prospect > 0) {
            return false;
        }
        // Disabled players are excluded only when the caller asks for it.
        if (m_disabled && t_inc_disabled) return false;
        return true;
    }

    public final int p_InterceptFootball() {
        m_interceptingFootball = true;
        // In a shootout, the player who took the kick stays where he is instead of chasing his own
        // shot.
        if (c_TMatch.m_IsPenaltyShootout() && bb_class_matchenginesoccer.g_activeball.m_lastkickedby != null && bb_class_matchenginesoccer.g_activeball.m_lastkickedby == this) {
            m_mydes.m_x = m_x;
            m_mydes.m_y = m_y;
            return 0;
        }
        c_Vec3 t_vertpos = bb_class_matchenginesoccer.g_activeball.p_GetRelativeJumpPos(p_GetPlayerHeight());
        c_Vec3 t_headerpos = bb_class_matchenginesoccer.g_activeball.p_GetRelativeStandHeaderPos(p_GetPlayerHeight());
        float t_dv = -1;
        float t_dh = -1;

        if (t_vertpos != null) t_dv = bb_math3.g_GetDistanceSq(m_x, m_y, t_vertpos.m_x, t_vertpos.m_y);
        if (t_headerpos != null) t_dh = bb_math3.g_GetDistanceSq(m_x, m_y, t_headerpos.m_x, t_headerpos.m_y);
        // A distance of -1 means that contact point is unavailable. The nearer reachable point
        // wins, and a tie goes to the standing header.
        if (t_dh >= 0 && (t_dv < 0 || t_dv >= t_dh)) {
            m_mydes.p_Set48(t_headerpos.m_x, t_headerpos.m_y);
            return 0;
        } else {
            if (t_dv >= 0 && (t_dh < 0 || t_dh >= t_dv)) {
                m_mydes.p_Set48(t_vertpos.m_x, t_vertpos.m_y);
                return 0;
            }
        }
        // A loose ball with power under 1 is treated as stationary, so the player runs straight at
        // it.
        if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null && bb_class_matchenginesoccer.g_activeball.m_power < 1.0f) {
            m_mydes.m_x = bb_class_matchenginesoccer.g_activeball.m_x;
            m_mydes.m_y = bb_class_matchenginesoccer.g_activeball.m_y;
            return 0;
        } else {
            if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
                if (m_currentAnimState == 0) {
                    float t_dist = bb_class_matchenginesoccer.g_activeball.p_GetPredictedDistance(true, true);

                    // This is only checked for an idle player and a free ball expected to travel
                    // at least 200 more. The test is whether the player's 19.2 radius touches the
                    // ball's straight path.
                    if (t_dist >= 200.0f) {
                        float t_X2 = (bb_class_matchenginesoccer.g_activeball.m_x
                                + (float) (Math.cos(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R)) * t_dist);
                        float t_Y2 = (bb_class_matchenginesoccer.g_activeball.m_y
                                + (float) (Math.sin(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R)) * t_dist);

                        // Already standing in the ball's path: wait for it
                        if (bb_math3.g_LineToCircle(bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, t_X2, t_Y2, m_x, m_y,
                                19.2f)) {
                            m_mydes.m_x = (m_x);
                            m_mydes.m_y = (m_y);
                            return 0;
                        }
                    }
                }
            }
        }
        float t_ballrayx = (float) ((Math.cos(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R)) * bb_class_matchenginesoccer.g_activeball.m_power);
        float t_ballrayy = (float) ((Math.sin(bb_class_matchenginesoccer.g_activeball.m_shotdir * bb_std_lang.D2R)) * bb_class_matchenginesoccer.g_activeball.m_power);

        if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null) {

            // While the ball is carried, the carrier's velocity stands in for the ball's shot
            // direction and power.
            t_ballrayx = bb_class_matchenginesoccer.g_activeball.m_controlledby.m_xvel;
            t_ballrayy = bb_class_matchenginesoccer.g_activeball.m_controlledby.m_yvel;

        }
        c_TMyVector t_ballpos = c_TMyVector.m_Create(bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y, 0);
        c_TMyVector t_vel = c_TMyVector.m_Create(t_ballrayx, t_ballrayy, 0);
        c_TMyVector t_myplayerpos = c_TMyVector.m_Create(m_x, m_y, 0);
        c_TMyVector t_velp = c_TMyVector.m_Create(m_xvel, m_yvel, 0);
        t_vel = t_vel.p_Sub(t_velp);
        float t_timetomeet = 0;

        t_ballpos = t_ballpos.p_Sub(t_myplayerpos);
        // Lead time is the player-to-ball distance divided by the closing speed (ball velocity
        // minus player velocity), shortened by the 0.955 factor. The ball's own velocity is then
        // projected over that time from its current position. If the closing speed is zero, the
        // time stays 0 and the target is the ball itself.
        if (t_vel.p_GetLength() > 0) t_timetomeet = t_ballpos.p_GetLength() / t_vel.p_GetLength() * 0.955f;
        t_ballpos.m_x = (bb_class_matchenginesoccer.g_activeball.m_x);
        t_ballpos.m_y = (bb_class_matchenginesoccer.g_activeball.m_y);
        t_vel.m_x = t_ballrayx;
        t_vel.m_y = t_ballrayy;
        t_ballpos = t_ballpos.p_Add52(t_vel.p_Mul(t_timetomeet));
        m_mydes.m_x = t_ballpos.m_x;
        m_mydes.m_y = t_ballpos.m_y;

        float t_d = (bb_various.g_GetDiffBetweenTwoAngles(bb_various.g_GetDirection(m_x, m_y, m_mydes.m_x, m_mydes.m_y),
                bb_various.g_GetDirection(m_x, m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y), 1));
        // If the lead point is more than 90 degrees off the direction to the ball, the prediction
        // is ahead of a ball moving away, so the player chases the ball directly.
        if (t_d > 90) {
            m_mydes.m_x = (bb_class_matchenginesoccer.g_activeball.m_x);
            m_mydes.m_y = (bb_class_matchenginesoccer.g_activeball.m_y);

        }
        return 0;
    }

    public final boolean p_IsBlockTackling() {
        return m_currentAnimState == 35 || m_currentAnimState == 36;
    }

    public final boolean p_IsCelebrating() {
        return m_currentAnimState == 12 || m_currentAnimState == 13 || m_currentAnimState == 14
                || m_currentAnimState == 15;
    }

    public final boolean p_IsDivingGK() {
        return m_currentAnimState == 50 || m_currentAnimState == 54 || m_currentAnimState == 52
                || m_currentAnimState == 56 || m_currentAnimState == 100 || m_currentAnimState == 101
                || m_currentAnimState == 61 || m_currentAnimState == 62 || m_currentAnimState == 64
                || m_currentAnimState == 70 || m_currentAnimState == 72 || m_currentAnimState == 74
                || m_currentAnimState == 76 || m_currentAnimState == 78 || m_currentAnimState == 79
                || m_currentAnimState == 58 || m_currentAnimState == 66 || m_currentAnimState == 68
                || m_currentAnimState == 80;
    }

    public final boolean p_IsDivingHeading() {
        return m_currentAnimState == 6;
    }

    public final boolean p_IsFalling() {
        return m_currentAnimState == 11 || m_currentAnimState == 40 || m_currentAnimState == 37;

    }

    public final boolean p_IsHeading(boolean t_inc_dive) {
        // The diving header (state 6) counts only when t_inc_dive is set.
        if (t_inc_dive && m_currentAnimState == 6) return true;
        return m_currentAnimState == 5 || m_currentAnimState == 31 || m_currentAnimState == 32;

    }

    int m_subbedon = 0;

    int m_subbedoff = 0;

    boolean m_disabled = false;

}
