package uk.seltedor.nsfc;

class c_TMatchPlayer {
    c_TMyPoint  m_runtopoint= null;
    boolean     m_humanteam = false;
    c_TMatchTeam m_myteam   = null;
    c_Person_Player m_pp    = null;
    float       m_x         = .0f;
    float       m_y         = .0f;
    
    boolean     m_posok     = false;
    boolean     m_sideok    = false;
    c_TMyPoint  m_mydes     = null;
    float       m_balldist  = .0f;
    float       m_joydir    = .0f;  
    float       m_rawdir    = .0f;
    boolean     m_lockDirection = false;
    float       m_xvel      = .0f;
    float       m_yvel      = .0f;
    int         m_currentAnimState = 0;
    float       m_zvel      = .0f;

    public final int p_DepleteEnergy(float t_wrk) {
        // The input is rescaled and an age term added. For example, 1.0 at age 25 gives 0.1 +
        // 0.251 + 0.125 = 0.476, before the multipliers and penalties below.
        t_wrk=((t_wrk-0.5f)*0.2f)+0.251f+(m_pp.p_GetAge()*0.005f);
        if (c_TMatch.m_pitchlevel<2) {
            t_wrk*=1.1f;
        }
        if (m_humanteam && (int)bb_generated.g_tMatch_Focus.m_value==1) {
            t_wrk*=1.1f;
        }
        // Players in goal skip the outnumbered and out-of-position penalties.
        if (!p_IsInGoal()) {
            int m_cached_our_count=m_myteam.p_CountPlayersOnPitch();
            int m_cached_opp_count=p_GetOppTeam().p_CountPlayersOnPitch();
            if (m_cached_our_count < m_cached_opp_count) {
                // Each extra opponent on the pitch adds 0.05.
                t_wrk+=(m_cached_opp_count-m_cached_our_count)*0.05f;
            }
            // Trait 6 is exempt from the position and side penalties.
            if (m_pp.p_GetTrait(true)!=6) {
                if (!m_posok) {
                    t_wrk+=0.1f;
                }
                if (!m_sideok) {
                    t_wrk+=0.1f;
                }

            }
        }
        t_wrk=(t_wrk*bb_generated.g_tEconomyBalance_EnergyScale.p_Output())+bb_generated.g_tEconomyBalance_EnergyBase.p_Output();
        m_pp.m_energy-=t_wrk;
        // Energy never drops below 1.0, however large the drain.
        if (m_pp.m_energy<1.0f) {
            m_pp.m_energy=1.0f;
        }
        return 0;
    }

    public final float p_DifficultyModifier(float t_min,float t_max,float t_humanDefault) {
        if (!m_humanteam) {
            // Only the computer-controlled team scales with the difficulty lever. The human team
            // always gets the fixed default.
            return bb_functions.g_Lerp(t_min,t_max,(float)bb_generated.g_tMatch_DifficultyLever.m_value);
        }
        return t_humanDefault;
    }

    public final void p_DoActualHeader(float t_tBallZ, float t_tFaceDirActual) {
        int t_tAnimIndex = -1;
        if (m_currentAnimState == 31) {
            t_tAnimIndex = 5;
            p_SetAnim(t_tAnimIndex, true, 1.0f, 1.0f, -1);
        } else {
            if (m_currentAnimState == 32) {
                float t_tRelAngle = p_GetAngleDiffFromFacing(t_tFaceDirActual);
                if (bb_math2.g_Abs2(t_tRelAngle) >= 140.0f) {
                    if (t_tRelAngle > 0.0f) {
                        t_tAnimIndex = 23;
                    } else {
                        t_tAnimIndex = 9;
                    }
                } else {
                    // Relative angles under 100 degrees choose no animation, so nothing is set.
                    // The sign picks the side.
                    if (bb_math2.g_Abs2(t_tRelAngle) >= 100.0f) {
                        if (t_tRelAngle > 0.0f) {
                            t_tAnimIndex = 24;
                        } else {
                            t_tAnimIndex = 10;
                        }
                    }
                }
                if (t_tAnimIndex >= 0) {
                    p_SetAnim(t_tAnimIndex, true, 1.0f, 1.0f, (int)p_GetKickFrame(t_tAnimIndex));
                }
            }
        }
        // Cleared on every path, including when no animation was chosen.
        m_lockDirection = false;
    }

    public final int p_DoBlockTackle(float t_wx,float t_wy) {
        float t_tAngToAttacker = bb_various.g_GetDirection(m_x,m_y,t_wx,t_wy);
        p_GetCachedMatchSkill(0,false);
        if (this!=c_TMatchControl.m_touchplayer) {
            int t_tNow = c_TMatch.m_CachedMillisecs;
            int t_tControlledTime = bb_class_matchenginesoccer.g_activeball.m_controlledtime;
        }
        m_joydir=t_tAngToAttacker;
        float t_tBlockSpeed = 1.6f;
        m_xvel= (float) Math.cos(m_joydir * bb_std_lang.D2R) * t_tBlockSpeed;
        m_yvel= (float) Math.sin(m_joydir * bb_std_lang.D2R) * t_tBlockSpeed;
        m_zvel=0.0f;
        // The angle is recomputed from the velocity, which puts m_rawdir in the atan2 range of
        // -180 to 180 degrees.
        m_rawdir = (float)(Math.atan2((double)(m_yvel), (double)(m_xvel)) * bb_std_lang.R2D);
        int t_tAnim = -1;
        boolean l_isLeft = p_UseLeftFootForAnim(t_tAngToAttacker);
        if (l_isLeft) {
            t_tAnim = 36;
            p_SetAnim(t_tAnim, true, 1.0f, 1.0f, -1);
        } else {
            t_tAnim = 35;
            p_SetAnim(t_tAnim, true, 1.0f, 1.0f, -1);
        }
        // The direction stays locked and the run target is dropped, so the tackle is not
        // redirected.
        m_lockDirection = true;
        m_runtopoint=null;
        return 0;
    }

    public final int p_DoControlledByComAI() {
        if(c_TMatch.m_IsTutorial()!=0) {
            return 0;
        }
        if(bb_class_matchenginesoccer.g_activeball.m_alive) {
            if(c_TMatch.m_IsTraining()==32) {
                if(p_PassAI()) {
                    return 0;
                }
                p_DribblingAI();
                return 0;
            }
            // The keeper check comes before the heading check, so a keeper in his box never takes
            // the heading branch.
            if(p_IsInGoal() && c_TPitch.m_InsidePenaltyBox((int)(m_x), (int)(m_y), 0, 0)!=0) {
                p_ComKeeperControlled();
                return 0;
            }
            if(p_IsHeading(true)) {
                p_ShootAI(true);
                return 0;
            }
            // Beyond 35 yards from the byline the player always dribbles. Nearer, he shoots only
            // when facing between 10 and 170 degrees.
            if(!(p_GetDistanceToByLine(false)<c_TPitch.m_YardsToPixels(35.0f))) {
                p_DribblingAI();
            } else {
                if(m_rawdir>10.0f && m_rawdir<170.0f) {
                    p_ShootAI(true);
                } else {
                    if(p_PassAI()) {
                        return 0;
                    }
                    p_DribblingAI();
                }
            }
        }
        return 0;
    }

    /**
     * Returns early when the ball is in the goal, was last touched, controlled or kicked by this
     * keeper's side, or the keeper is already diving.
     */
    public final int p_DoKeeperDiveAI() {
        if (bb_class_matchenginesoccer.g_activeball.m_ingoal != 0) {
            return 0;
        }
        if (bb_class_matchenginesoccer.g_activeball.m_lasttouchedby == this) {
            return 0;
        }
        if (bb_class_matchenginesoccer.g_activeball.m_controlledby == this) {
            return 0;
        }
        if (p_IsDivingGK()) {
            return 0;
        }
        if (bb_class_matchenginesoccer.g_activeball.m_controlledby != null) {
            if (bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam == m_humanteam) {
                return 0;
            }
        }
        if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
            if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby != null) {
                if (bb_class_matchenginesoccer.g_activeball.m_lastkickedby.m_humanteam == m_humanteam) {
                    return 0;
                }
            }
        }
        // Kick type 3 within 100 ms of the kick counts as a fresh penalty. The keeper commits to
        // one of five pre-chosen moves instead of simulating the shot.
        if (c_TMatch.m_IsPenalty() && bb_class_matchenginesoccer.g_activeball.m_kicktype == 3 && c_TMatch.m_CachedMillisecs < bb_class_matchenginesoccer.g_activeball.m_kicktime + 100) {
            // penalty just taken: the keeper guesses a random dive
            float t_tAnimSpeed = 0.0f;
            // Values 1 and 2 dive towards 0 degrees, 3 stays up with anim 78, and 4 and 5 dive
            // towards 180. Any other value leaves speed 0 and m_joydir unchanged.
            int t_dive_type = bb_various.g_MyRand(5);
            if (t_dive_type != 1) {
                if (t_dive_type != 2) {
                    if (t_dive_type != 3) {
                        if (t_dive_type != 4) {
                            if (t_dive_type == 5) {
                                t_tAnimSpeed = 6.0f;
                                m_joydir = 180.0f;
                                p_SetAnim(101, true, 0.0f, 1.0f, -1);
                            }
                        } else {
                            t_tAnimSpeed = 4.8f;
                            m_joydir = 180.0f;
                            p_SetAnim(101, true, 1.0f, 1.0f, -1);
                        }
                    } else {
                        t_tAnimSpeed = 0.0f;
                        m_joydir = 90.0f;
                        p_SetAnim(78, true, 1.0f, 1.0f, -1);
                    }
                } else {
                    t_tAnimSpeed = 6.0f;
                    m_joydir = 0.0f;
                    p_SetAnim(100, true, 0.0f, 1.0f, -1);
                }
            } else {
                t_tAnimSpeed = 4.8f;
                m_joydir = 0.0f;
                p_SetAnim(100, true, 1.0f, 1.0f, -1);
            }
            m_xvel= (float) Math.cos(m_joydir*bb_std_lang.D2R)*t_tAnimSpeed;
            m_yvel= (float) Math.sin(m_joydir*bb_std_lang.D2R)*t_tAnimSpeed;
            m_zvel=0.1f;
            return 0;
        }
        // Past this point the keeper only reacts inside the box he defends, which is the side
        // opposite the shooting direction.
        if (c_TPitch.m_InsidePenaltyBox((int)(m_x), (int)(m_y), -p_GetShootingDirection(), 0) == 0) {
            return 0;
        }
        float t_tGoal2KeeperDir = p_GetKeeperInterceptGoalToBallDir();
        float t_tGoal2TightenX = p_GetKeeperInterceptPerpX(t_tGoal2KeeperDir, 1, 96.0f);
        float t_tGoal2TightenY = p_GetKeeperInterceptPerpZ(t_tGoal2KeeperDir, 1, 96.0f);
        float t_tGoal2WideX = p_GetKeeperInterceptPerpX(t_tGoal2KeeperDir, -1, 96.0f);
        float t_tGoal2WideY = p_GetKeeperInterceptPerpZ(t_tGoal2KeeperDir, -1, 96.0f);
        float t_tSimBallX = (float)bb_class_matchenginesoccer.g_activeball.m_x;
        float t_tSimBallY = (float)bb_class_matchenginesoccer.g_activeball.m_y;
        float t_tSimBallZ = (float)bb_class_matchenginesoccer.g_activeball.m_z;
        float t_tSimBallPower = (float)bb_class_matchenginesoccer.g_activeball.m_power;
        float t_tSimBallZVel = (float)bb_class_matchenginesoccer.g_activeball.m_zvel;
        float t_tSimBallDir = (float)bb_class_matchenginesoccer.g_activeball.m_shotdir;
        float t_tSimBallCurl = (float)bb_class_matchenginesoccer.g_activeball.m_curl;
        float t_tSimBallDip = (float)bb_class_matchenginesoccer.g_activeball.m_dip;
        c_TInterceptPoint t_tIntercept=c_TInterceptPoint.m_Tmp();
        c_TInterceptPoint t_tEdgeIntercepts= c_TInterceptPoint.m_Tmp();
        int t_penaltylinefront = 1310;
        int t_penaltylineleft = -896;
        int t_penaltylineright = 896;
        int t_goalmouthleft = -148;
        int t_goalmouthright = 148;
        t_penaltylinefront *= -p_GetShootingDirection();
        float t_tKeeperDiveSpeed = 0.06f * p_GetCachedMatchSkill(1,false) + 6.0f;
        float t_tAirFriction = (float)bb_generated.g_tMatchFootballConstants_AirFriction.m_value;
        float t_tGroundFriction = bb_class_matchenginesoccer.g_activeball.p_GetGroundFriction();
        float t_tGravity = (float)bb_generated.g_tMatchFootballConstants_Gravity.m_value;
        float t_tBounceValue = (float)bb_generated.g_tMatchFootballConstants_Bounce.m_value;
        int t_tNumbBounces = 0;
        int t_tIterations = 0;
        // step the ball's flight until it crosses the keeper's intercept line, stops or bounces twice
        while (true) {
            t_tIterations += 1;
            // Curl decays by 0.5% per simulated step. Air friction applies above height 1, ground
            // friction otherwise.
            float t_tNextCurl = t_tSimBallCurl * 0.995f;
            t_tSimBallDir = bb_various.g_VerifyAngle(t_tSimBallDir + t_tSimBallCurl);
            if (t_tSimBallZ > 1.0f) {
                t_tSimBallPower = t_tSimBallPower * t_tAirFriction;
            } else {
                t_tSimBallPower = t_tSimBallPower * t_tGroundFriction;
            }
            if (t_tSimBallPower < 1.0f) {
                t_tSimBallPower = t_tSimBallPower * 0.98f;
            }
            t_tSimBallZVel = (t_tSimBallZVel - t_tGravity);
            t_tSimBallZVel += t_tSimBallDip;
            t_tSimBallX = (t_tSimBallX + ((float) Math.cos(bb_std_lang.D2R * t_tSimBallDir) * t_tSimBallPower));
            t_tSimBallY = (t_tSimBallY + ((float) Math.sin(bb_std_lang.D2R * t_tSimBallDir) * t_tSimBallPower));
            t_tSimBallZ = (t_tSimBallZ + t_tSimBallZVel);
            if (t_tSimBallZ < 0.0f) {
                t_tNumbBounces += 1;
                // A bounce reflects vertical speed, scaled by the bounce constant. A downward dip
                // is cleared after the first bounce.
                t_tSimBallZVel = -t_tSimBallZVel * t_tBounceValue;
                t_tSimBallZ = 0.0f;
                if (t_tSimBallDip < 0.0f) {
                    t_tSimBallDip = 0.0f;
                }
            }
            if (bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
                t_tSimBallDir = t_tSimBallDir + bb_class_matchenginesoccer.g_activeball.m_curl;
            }

            t_tIntercept.p_SetFrom3(bb_various.g_Lines_IntersectTmp((float)t_tGoal2TightenX, (float)t_tGoal2TightenY, (float)t_tGoal2WideX, (float)t_tGoal2WideY, (float)bb_class_matchenginesoccer.g_activeball.m_x, (float)bb_class_matchenginesoccer.g_activeball.m_y, (float)t_tSimBallX, (float)t_tSimBallY));
            // ball leaves across the front of the box beside the goal mouth: no dive
            t_tEdgeIntercepts.p_SetFrom3(bb_various.g_Lines_IntersectTmp((float)(t_penaltylineleft), (float)(t_penaltylinefront), (float)(t_goalmouthleft), (float)(t_penaltylinefront), (float)bb_class_matchenginesoccer.g_activeball.m_x, (float)bb_class_matchenginesoccer.g_activeball.m_y, (float)t_tSimBallX, (float)t_tSimBallY));
            if (t_tEdgeIntercepts.m_intercept != 0) {
                return 0;
            }
            t_tEdgeIntercepts.p_SetFrom3(bb_various.g_Lines_IntersectTmp((float)(t_goalmouthright), (float)(t_penaltylinefront), (float)(t_penaltylineright), (float)(t_penaltylinefront), (float)bb_class_matchenginesoccer.g_activeball.m_x, (float)bb_class_matchenginesoccer.g_activeball.m_y, (float)t_tSimBallX, (float)t_tSimBallY));
            if (t_tEdgeIntercepts.m_intercept != 0) {
                return 0;
            }
            // The search ends when the simulated ball stops, bounces a second time or crosses the
            // keeper's intercept line. A crossing keeps t_tSimBallX/Y at that step's position, and
            // the code below treats it as the point where the ball reaches the keeper.
            if (t_tSimBallPower <= 0.0f || t_tNumbBounces > 1 || t_tIntercept.m_intercept != 0) {
                break;
            }
            t_tSimBallCurl = t_tNextCurl;
        }
        if (t_tIntercept.m_intercept != 0) {
            float t_tDoKeeperActionThreshold = bb_math3.g_GetDistance((float)m_x,(float)m_y+p_GetKeeperInterceptPadding(),t_tSimBallX,t_tSimBallY);
            // Saves are only tried when the crossing is inside the box and the ball is within 8
            // yards.
            if (c_TPitch.m_InsidePenaltyBox((int)(t_tSimBallX), (int)(t_tSimBallY), -p_GetShootingDirection(), 0) != 0 && m_balldist < c_TPitch.m_YardsToPixels(8.0f)) {
                float t_ttmpdist = bb_class_matchenginesoccer.g_activeball.p_GetPredictedDistance(true, true);
                float t_tBallFutureX = (bb_class_matchenginesoccer.g_activeball.m_x+((float) Math.cos(bb_class_matchenginesoccer.g_activeball.m_shotdir*bb_std_lang.D2R)*t_ttmpdist));
                float t_tBallFutureY = (bb_class_matchenginesoccer.g_activeball.m_y+((float) Math.sin(bb_class_matchenginesoccer.g_activeball.m_shotdir*bb_std_lang.D2R)*t_ttmpdist));
                float dist = bb_math3.g_LineToCircleDistanceSq((float)bb_class_matchenginesoccer.g_activeball.m_x,(float)bb_class_matchenginesoccer.g_activeball.m_y,t_tBallFutureX,t_tBallFutureY,this.m_x,this.m_y);
                //CHECK FOR INTERCEPT BEFORE JUMP HAPPENS
                if(bb_class_matchenginesoccer.g_activeball.m_controlledby==null) {
                    // 368.64 is 19.2 squared and 3317.76 below is 57.6 squared, because dist is a
                    // squared distance from the keeper to the ball's predicted path.
                    if (dist<=368.64f && t_tSimBallZ<=p_GetPlayerHeight()*0.5f) {
                        int t_tunadjustedops = 61;
                        p_SetAnim(t_tunadjustedops,true,(float)1,(float)1,-1);
                        String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERCOLLECTLOW";
                        bb_std_lang.print(t_tunb);
                        return 0;
                    }
                    float t_tPointBlankMaxHeight = 0.7f;
                    if (dist<=368.64f) {
                        if (t_tSimBallZ >= p_GetPlayerHeight() * 0.3f && t_tSimBallZ <= p_GetPlayerHeight() * 1.15f) {
                            int t_tunadjustedops = 80;
                            p_SetAnim(t_tunadjustedops,true,(float)1,(float)1,-1);
                            String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERCATCHHEADHEIGHT";
                            bb_std_lang.print(t_tunb);
                            return 0;
                        }
                    } else {
                        t_tPointBlankMaxHeight = 1.15f;
                    }
                    // A point-blank save only applies within 6 yards and 57.6 units of the path.
                    // The height cap is 0.7 player heights when the path passes within 19.2,
                    // otherwise 1.15. Below 0.5 heights at that range the ball was already
                    // collected above.
                    if(m_balldist<=c_TPitch.m_YardsToPixels(6.0f) && dist<=3317.76f && t_tSimBallZ>=p_GetPlayerHeight()*0.0f && t_tSimBallZ<=p_GetPlayerHeight()*t_tPointBlankMaxHeight) {
                        int t_tFaceBall = (t_tIntercept.m_intercept_AB<0.5f ? 64 : 62);
                        p_SetAnim(t_tFaceBall,true,(float)1,(float)1,-1);
                        String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERPOINTBLANK";
                        bb_std_lang.print(t_tunb);
                        return 0;
                    }
                }
                if (!(p_KeeperCanReact())) {
                    return 0;
                }
                // A ball in the tip band (19.2 to 38.4 from the crossing, power above 1, one to
                // two player heights) that is more than 6 yards away gets no action, because the
                // else branch is skipped.
                if(t_tDoKeeperActionThreshold>=19.2f && t_tDoKeeperActionThreshold<=38.4f && (bb_class_matchenginesoccer.g_activeball.m_power>1.0f) && t_tSimBallZ>=p_GetPlayerHeight()*1.0f && t_tSimBallZ<=p_GetPlayerHeight()*2.00f) {
                    //CAN TIP IF NOT INTERCEPTED
                    if(m_balldist<=c_TPitch.m_YardsToPixels(6)) {
                        float t_ttDiveTip = 0.12f * p_GetCachedMatchSkill(1,false) + 12.0f;
                        float l_speed = 0.0f;
                        int t_tAnimIndex = -1;
                        if(t_tIntercept.m_intercept_AB<0.5f) {
                            m_joydir = bb_various.g_GetDirection(m_x,m_y,t_tGoal2TightenX,t_tGoal2TightenY);
                            // intercept_AB is the crossing's position along the tighten-to-wide
                            // line, and 0.5 is the middle, so speed grows with distance from the
                            // centre. For example, skill 50 gives a tip of 18, and AB 0.2 gives
                            // 0.3 * 18 = 5.4. At exactly 0.5 the speed is 0 and the keeper does
                            // not move.
                            l_speed = (0.5f - t_tIntercept.m_intercept_AB)*t_ttDiveTip;
                            String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERDIVETIP_R";
                            bb_std_lang.print(t_tunb);
                            t_tAnimIndex = 68;
                        } else {
                            m_joydir = bb_various.g_GetDirection(m_x,m_y,t_tGoal2WideX,t_tGoal2WideY);
                            l_speed = (t_tIntercept.m_intercept_AB - 0.5f) * t_ttDiveTip;
                            String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERDIVETIP_L";
                            bb_std_lang.print(t_tunb);
                            t_tAnimIndex = 66;
                        }
                        p_SetAnim(t_tAnimIndex,true,(float)1,(float)1,-1);
                        if(l_speed>0) {
                            m_xvel= (float) Math.cos(m_joydir*bb_std_lang.D2R)*l_speed;
                            m_yvel= (float) Math.sin(m_joydir*bb_std_lang.D2R)*l_speed;
                            m_zvel=2.0f;
                        }
                    }
                } else {
                    // The keeper catches rather than dives when the crossing is under 28.8 away,
                    // or when a loose ball has power of 2 or less.
                    if(!(t_tDoKeeperActionThreshold>=28.8f) || (!(bb_class_matchenginesoccer.g_activeball.m_power>2.0f) && bb_class_matchenginesoccer.g_activeball.m_controlledby==null)) {
                        if (t_tSimBallZ > p_GetPlayerHeight() * 1.15f) {
                            // A high ball is only jumped for when the crossing was found within
                            // the first 10 simulated steps.
                            boolean t_tAllowRising = (t_tIterations <= 10);
                            if(t_tAllowRising==true){
                                p_StartKeeperJumpCatch(false, (float)bb_class_matchenginesoccer.g_activeball.m_z);
                                String t_tunb = "DoKeeperDiveAI: StartKeeperJumpCatch";
                                bb_std_lang.print(t_tunb);
                            }
                        } else {
                            int t_tunadjustedops = 80;
                            p_SetAnim(t_tunadjustedops,true,(float)1,(float)1,-1);
                            String t_tunb = "DoKeeperDiveAI: CANIM_KEEPERCATCHHEADHEIGHT";
                            bb_std_lang.print(t_tunb);
                        }
                    } else if (t_tSimBallZ <= 90.0f) {
                        // rolling ball close by: drop dive, otherwise a blended full dive
                        int t_new_run_type = 1;
                        // A drop dive needs a ball at or below 6 high, not rising faster than 0.1,
                        // and a crossing no more than 48 away.
                        if(!((bb_class_matchenginesoccer.g_activeball.m_z<=6.0f) && (bb_class_matchenginesoccer.g_activeball.m_zvel<=0.1f))) {
                            t_new_run_type=0;
                        }
                        if(t_tDoKeeperActionThreshold>48.0f) {
                            t_new_run_type=0;
                        }
                        float l_speed = 0.0f;
                        String t_tunb;
                        if(t_tIntercept.m_intercept_AB<0.5f) {
                            m_joydir = bb_various.g_GetDirection(m_x,m_y,t_tGoal2TightenX,t_tGoal2TightenY);
                            // Dive speed is 0.06 * skill + 6. For example, skill 50 gives 9, and
                            // AB 0.1 gives 0.4 * 9 = 3.6.
                            l_speed = (float)((0.5f - t_tIntercept.m_intercept_AB)*t_tKeeperDiveSpeed);
                            if(t_new_run_type!=0) {
                                p_SetAnim(72,true,(float)1,(float)1,-1);
                                t_tunb = "DoKeeperDiveAI: CANIM_KEEPERDROPDIVE_ATTEMPT_R";
                            } else {
                                // The blend weight rises with the height of the crossing, capped
                                // at 1. For example, z 30 gives 0.4.
                                p_SetAnim(101,true,bb_math2.g_Min2(1.0f,t_tSimBallZ/75),(float)1,-1);
                                t_tunb = "DoKeeperDiveAI: CBLENDANIM_KEEPERDIVERIGHT";
                            }
                        } else {
                            m_joydir = bb_various.g_GetDirection(m_x,m_y,t_tGoal2WideX,t_tGoal2WideY);
                            l_speed = (float)((t_tIntercept.m_intercept_AB - 0.5f)*t_tKeeperDiveSpeed);
                            if(t_new_run_type!=0) {
                                p_SetAnim(70,true,(float)1,(float)1,-1);
                                t_tunb = "DoKeeperDiveAI: CANIM_KEEPERDROPDIVE_ATTEMPT_L";
                            } else {
                                p_SetAnim(100,true,bb_math2.g_Min2(1.0f,t_tSimBallZ/75),(float)1,-1);
                                t_tunb = "DoKeeperDiveAI: CBLENDANIM_KEEPERDIVELEFT";
                            }
                        }
                        bb_std_lang.print(t_tunb);
                        if(l_speed>0) {
                            m_xvel= (float) Math.cos(m_joydir*bb_std_lang.D2R)*l_speed;
                            m_yvel= (float) Math.sin(m_joydir*bb_std_lang.D2R)*l_speed;
                            m_zvel=(t_new_run_type!=0 ? 0.0f : 0.1f);
                        }
                    } else if (p_GetVelocitySqrd() < 0.04f) {
                        p_SetAnim(0,true,(float)1,(float)1,-1);
                    }
                }
            }
        } else {
            // When no crossing is predicted, the keeper only reacts to a ball within 19.2 by
            // trying a jump catch.
            if(m_balldist<19.2f) {
                p_StartKeeperJumpCatch(false, (float)bb_class_matchenginesoccer.g_activeball.m_z);
            }
        }
        return 0;
    }

    public final int p_DoRepulsion(float t_wx,float t_wy,float t_push) {
        float t_tDistVec = bb_math3.g_GetDistance(m_x,m_y,t_wx,t_wy)/c_TPitch.m_pitchscale;
        float t_tAngVec = bb_various.g_GetDirection(m_x,m_y,t_wx,t_wy);
        float t_tMagnitude = 0;
        // Distance is grouped in bands of 100 scaled units, with a minimum of 1 so the division
        // cannot be by zero.
        int t_tthreshold = (int)(t_tDistVec/100);
        if(t_tthreshold<1) {
            t_tthreshold=1;
        }
        float t_tConst = -0.0f / (float)Math.pow(t_tthreshold,1);
        // The constant term is always zero, so magnitude is push / band. For example, a scaled
        // distance of 250 with push 1 gives 0.5, and the destination moves 2.5 away from the
        // point.
        t_tMagnitude = t_tConst + (t_push / (float)Math.pow(t_tthreshold,1));
        m_mydes.m_x+=(-t_tMagnitude)*(float) Math.cos(t_tAngVec*bb_std_lang.D2R)*5;
        m_mydes.m_y+=(-t_tMagnitude)*(float) Math.sin(t_tAngVec*bb_std_lang.D2R)*5;
        return 0;
    }
}
