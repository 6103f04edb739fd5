package uk.seltedor.nsfc;

/**
 * All match state is static, so this class holds one match at a time and every method reads and
 * writes the same fields.
 */
class c_TMatch {
    static c_TFixture m_fixture;
    static c_MatchIncident[] m_incident;
    static c_TMatchPlayer m_motm;
    static c_TMatchPlayer m_youngmotm;
    static boolean m_motmSet;
    static int m_commstage;
    static int m_commtime;
    static int m_matchmin;
    static int m_matchsecs;
    static int m_matchtick;
    static int m_actiontype;
    static c_TBase_Team m_attackingteam;
    static int m_textspeed;
    static c_TBase_Team m_myteam;
    static int m_penshootoutnumber;
    static int m_half;
    static int m_assistantadvicecount;
    static int[] m_penshootoutrecord;
    static int m_humanwinning_75mins;
    static c_ScriptedChanceContainer m_scriptedChances;

    /**
     * Runs once per frame. It moves the clock on by one match minute each time m_textspeed / 4 ms
     * have passed. Each new minute may fire one scheduled incident or a random event. Possession
     * is credited on every call, not once per minute.
     */
    public static int m_UpdateClock() {
        m_CheckForInMatchRetriesPurchase();
        if (m_attackingteam != null) {
            c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_IncreasePossession(0.05f);
        }
        // A tactics request leaves before the clock check, so no minute passes while the tactics
        // screen opens.
        if (c_TScreen_Match.m_requestedTactics) {
            m_SetMatchState(13, false);
            m_GoToTactics();
            return 0;
        }
        // When fast-forward is on, zeroing m_matchtick makes the elapsed-time test pass on every
        // frame, so one minute passes per call.
        if (1.0f == bb_generated.g_tMatch_FF.p_Output()) {
            m_matchtick = 0;
        }
        // Example: with m_textspeed 2000, a match minute lasts 500 ms. Integer division means a
        // speed below 4 gives a zero-length minute.
        if (bb_app.g_Millisecs() > m_matchtick + (m_textspeed / 4)) {
            m_matchsecs = 0;
            m_matchmin++;
            m_matchtick = bb_app.g_Millisecs();
            // These per-minute updates run before the half check, so the minute that ends a half
            // still drains energy and moves ratings.
            c_TMatchTeam.m_DepletePlayerEnergyAll();
            c_TMatchTeam.m_UpdatePlayerPositionHappinessAll();
            c_TMatchTeam.m_FluctuateMatchRatingAll();
            // Man of the match and young man of the match are picked once, at the first minute
            // from 80 on. m_motmSet stops later minutes from picking again.
            if (m_matchmin >= 80 && !m_motmSet) {
                m_motmSet = true;
                m_motm = m_GetMOTM(false);
                m_youngmotm = m_GetMOTM(true);
            }
            // When a half ends, this tick stops here, so the minute past the boundary (46, 91,
            // 106, 121) gets no incident or event.
            if (m_UpdateHalf()) {
                return 0;
            }
            int t_humanwinning = c_TMatchTeam.m_GetHumanWinningBy();
            // Under fast-forward, minutes pass with no scheduled incidents, random chances or
            // assistant advice.
            if (1.0f != bb_generated.g_tMatch_FF.p_Output()) {
                // A scheduled incident for this minute takes precedence over random events
                if (m_incident[m_matchmin - 1] != null) {
                    bb_various.g_Applog("CINCIDENT_" + String.valueOf(m_incident[m_matchmin - 1].m_type));
                    int t_2 = m_incident[m_matchmin - 1].m_type;
                    if (t_2 == 1) {
                        // A scheduled chance for the human side always fires if a scripted chance
                        // exists for this minute, or if the human lead is under 2. Otherwise it
                        // needs a MyRand draw sized by the lead.
                        if (m_scriptedChances != null && m_scriptedChances.p_GetChance(String.valueOf(m_matchmin)) != null || t_humanwinning < 2 || bb_various.g_MyRand(t_humanwinning) == 1) {
                            m_CreateChance(1, false);
                        }
                    } else {
                        if (t_2 == 2) {
                            c_TMatchPlayer t_p = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                            if (t_p != null) {
                                m_IncidentStraightRed(t_p.m_pp);
                            }
                        } else {
                            if (t_2 == 3) {
                                c_TMatchPlayer t_p2 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                if (t_p2 != null) {
                                    m_IncidentYellow(t_p2.m_pp);
                                }
                            } else {
                                if (t_2 == 4) {
                                    c_TMatchPlayer t_p3 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                    // Injury incidents (types 4, 11 and 16) fire only while the
                                    // player's team has no injury recorded. Type 5 fires only at
                                    // energy 35 or below. Types 9, 13 and 15 need the player in
                                    // the first eleven, and type 15 also needs that team to be
                                    // behind.
                                    if (t_p3 != null && t_p3.m_myteam.m_injuries == 0) {
                                        m_IncidentInjury(t_p3.m_pp, false, false);
                                    }
                                } else {
                                    if (t_2 == 5) {
                                        c_TMatchPlayer t_p4 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                        if (t_p4 != null && t_p4.m_pp.m_energy <= 35.0f) {
                                            m_IncidentTiredPlayer(t_p4.m_pp);
                                        }
                                    } else {
                                        if (t_2 == 6) {
                                            c_TMatchPlayer t_p5 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                            if (t_p5 != null) {
                                                m_IncidentUnhappyPlayer(t_p5.m_pp);
                                            }
                                        } else {
                                            if (t_2 == 7) {
                                                m_IncidentKeeperOffPenalty();
                                            } else {
                                                if (t_2 == 8) {
                                                    c_TMatchPlayer t_p6 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                                    c_TMatchPlayer t_p4B = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid2);
                                                    // Both players must resolve. If either id is
                                                    // unknown, the incident is dropped.
                                                    if (t_p6 != null && t_p4B != null) {
                                                        m_IncidentDislikeTeammate(t_p6.m_pp, t_p4B.m_pp);
                                                    }
                                                } else {
                                                    if (t_2 == 9) {
                                                        c_TMatchPlayer t_p7 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                                        if (t_p7 != null && t_p7.p_InFirst11(true)) {
                                                            m_CreateChanceTrait(t_p7);
                                                        }
                                                    } else {
                                                        if (t_2 == 10) {
                                                            c_TMatchPlayer t_p8 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                                            if (t_p8 != null) {
                                                                m_IncidentTraitDive(t_p8.m_pp);
                                                            }
                                                        } else {
                                                            if (t_2 == 11) {
                                                                c_TMatchPlayer t_p9 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                                                if (t_p9 != null && t_p9.m_myteam.m_injuries == 0) {
                                                                    m_IncidentInjury(t_p9.m_pp, true, false);
                                                                }
                                                            } else {
                                                                if (t_2 == 12) {
                                                                    c_TMatchPlayer t_p10 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                                                    if (t_p10 != null) {
                                                                        m_IncidentYoungPlayer(t_p10.m_pp, false);
                                                                    }
                                                                } else {
                                                                    if (t_2 == 13) {
                                                                        c_TMatchPlayer t_p11 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                                                        if (t_p11 != null && t_p11.p_InFirst11(true)) {
                                                                            m_CreateChanceWisePlayer(t_p11);
                                                                        }
                                                                    } else {
                                                                        if (t_2 == 15) {
                                                                            c_TMatchPlayer t_p12 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                                                            if (t_p12 != null && t_p12.p_InFirst11(true) && t_p12.m_myteam.m_goals < t_p12.p_GetOppTeam().m_goals) {
                                                                                m_CreateChanceGameChanger(t_p12);
                                                                            }
                                                                        } else {
                                                                            if (t_2 == 16) {
                                                                                c_TMatchPlayer t_p14 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                                                                if (t_p14 != null && t_p14.m_myteam.m_injuries == 0) {
                                                                                    m_IncidentInjury(t_p14.m_pp, false, true);
                                                                                }
                                                                            } else {
                                                                                if (t_2 == 17) {
                                                                                    c_TMatchPlayer t_p13 = c_TMatchPlayer.m_GetPlayerById(m_incident[m_matchmin - 1].m_playerid1);
                                                                                    if (t_p13 != null) {
                                                                                        m_IncidentYoungPlayer(t_p13.m_pp, true);
                                                                                    }
                                                                                } else {
                                                                                    // Any type not matched above, including a missing
                                                                                    // player, does nothing this minute.
                                                                                    if (t_2 == 14) {
                                                                                        m_CreateChanceFans();
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // With no scheduled incident, a random event is tried only when MyRand(3)
                    // returns 1. Every other minute plays crowd sound and may give assistant
                    // advice.
                    if (bb_various.g_MyRand(3) == 1) {
                        // The debug switch forces a human chance every time the random event is
                        // tried, except in the FTUE match.
                        if (bb_generated.g_tDebug_ForceChances.m_value == 1.0f) {
                            if (!m_IsFTUEMatch()) {
                                m_CreateChance(1, false);
                            }
                        } else {
                            c_TMatchTeam t_myteam = c_TMatchTeam.m_GetTeam(true);
                            float t_myDefStrength = t_myteam.p_GetFormationStrength(1);
                            float t_myMidStrength = t_myteam.p_GetFormationStrength(2);
                            float t_myAttStrength = t_myteam.p_GetFormationStrength(3);
                            c_TMatchTeam t_oppTeam = c_TMatchTeam.m_GetTeam(false);
                            float t_oppDefStrength = t_oppTeam.p_GetFormationStrength(1);
                            float t_oppMidStrength = t_oppTeam.p_GetFormationStrength(2);
                            float t_oppAttStrength = t_oppTeam.p_GetFormationStrength(3);
                            // Each comparison takes fresh Rnd3 draws. The opponent needs to win
                            // both midfield and attack-versus-defence. Opponent chances are not
                            // held back in the FTUE match, but human chances are.
                            if (bb_random.g_Rnd3(t_oppMidStrength) > bb_random.g_Rnd3(t_myMidStrength) && bb_random.g_Rnd3(t_oppAttStrength) > bb_random.g_Rnd3(t_myDefStrength)) {
                                bb_std_lang.print("Opp Chance");
                                bb_std_lang.print("Opp Mid:" + String.valueOf(t_oppMidStrength));
                                bb_std_lang.print(" My Mid:" + String.valueOf(t_myMidStrength));
                                bb_std_lang.print("Opp Att:" + String.valueOf(t_oppAttStrength));
                                bb_std_lang.print(" My Def:" + String.valueOf(t_myDefStrength));
                                m_CreateChance(0, false);
                            } else {
                                // A human chance also needs no human lead, or a MyRand draw sized
                                // by the lead. This is stricter than scheduled chances, which pass
                                // outright at a lead of 1.
                                if (bb_random.g_Rnd3(t_myMidStrength) > bb_random.g_Rnd3(t_oppMidStrength) && bb_random.g_Rnd3(t_myAttStrength) > bb_random.g_Rnd3(t_oppDefStrength) && (t_humanwinning < 1 || bb_various.g_MyRand(t_humanwinning) == 1)) {
                                    bb_std_lang.print("My Chance");
                                    bb_std_lang.print(" My Mid:" + String.valueOf(t_myMidStrength));
                                    bb_std_lang.print("Opp Mid:" + String.valueOf(t_oppMidStrength));
                                    bb_std_lang.print(" My Att:" + String.valueOf(t_myAttStrength));
                                    bb_std_lang.print("Opp Def:" + String.valueOf(t_oppDefStrength));
                                    if (!m_IsFTUEMatch()) {
                                        m_CreateChance(1, false);
                                    }
                                } else {
                                    // If no random event fires, the checks fall through in order:
                                    // injury, then tiredness, then a keeper out of position, then
                                    // an outfield player out of position. At most one of them
                                    // happens.
                                    c_TMatchPlayer t_randPlayer = c_TMatchTeam.m_GetTeam(true).p_GetPlayerBySelNo(bb_various.g_MyRand2(0, 10));
                                    if (t_randPlayer != null) {
                                        // Exhaustion injury needs energy under 2, no injury yet on
                                        // the team, and a non-FTUE match.
                                        if (!m_IsFTUEMatch() && t_randPlayer.m_pp.m_energy < 2.0f && t_myteam.m_injuries == 0) {
                                            m_IncidentInjury(t_randPlayer.m_pp, false, false);
                                        } else {
                                            // The draw is sized by the truncated energy, so 12.7
                                            // energy calls MyRand(12).
                                            if (t_randPlayer.m_pp.m_energy < 20.0f && bb_various.g_MyRand(((int)t_randPlayer.m_pp.m_energy)) == 1) {
                                                m_IncidentTiredPlayer(t_randPlayer.m_pp);
                                            } else {
                                                // Slot 0 is checked on its own first, so a wrong
                                                // keeper is tested before any outfield slot.
                                                c_TMatchPlayer t_aKpPlayer = c_TMatchTeam.m_GetTeam(true).p_CheckPlayerOutOfPosition(0);
                                                if (t_aKpPlayer != null && bb_various.g_MyRand(8) == 1) {
                                                    bb_std_lang.print("Check for non-keeper in goal:" + t_aKpPlayer.m_pp.m_lname + " Posok=" + String.valueOf(t_aKpPlayer.m_posok ? 1 : 0) + " SideOk=" + String.valueOf(t_aKpPlayer.m_sideok ? 1 : 0));
                                                    m_IncidentOutOfPosition(t_aKpPlayer.m_pp);
                                                } else {
                                                    c_TMatchPlayer t_aPlayer = c_TMatchTeam.m_GetTeam(true).p_CheckPlayerOutOfPosition(bb_various.g_MyRand2(0, 10));
                                                    // Players whose trait is 6 never trigger the
                                                    // outfield out-of-position incident.
                                                    if (t_aPlayer != null && t_aPlayer.m_pp.p_GetTrait(true) != 6 && bb_various.g_MyRand(2) == 1) {
                                                        bb_std_lang.print("Check for outfield players out of position:" + t_aPlayer.m_pp.m_lname + " Posok=" + String.valueOf(t_aPlayer.m_posok ? 1 : 0) + " SideOk=" + String.valueOf(t_aPlayer.m_sideok ? 1 : 0));
                                                        m_IncidentOutOfPosition(t_aPlayer.m_pp);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_FILL_START);
                        // Advice is capped at two per match. The first may come in minutes 26-39,
                        // and another in minutes 56-88. If the first window passes without advice,
                        // both can fall in the second window.
                        if (m_assistantadvicecount == 0 && m_matchmin > 25 && m_matchmin < 40) {
                            m_DoAssistantAdvice();
                            m_assistantadvicecount++;
                        } else {
                            if (m_assistantadvicecount < 2 && m_matchmin > 55 && m_matchmin < 89) {
                                m_DoAssistantAdvice();
                                m_assistantadvicecount++;
                            }
                        }
                    }
                }
            }
        }
        // This runs on every frame that gets past the tactics and half checks, so the seconds
        // display keeps moving between minute ticks.
        m_UpdateTime(((float)(bb_app.g_Millisecs() - m_matchtick)), ((float)(m_textspeed / 4)));
        return 0;
    }

    /**
     * Returns true when a half has just ended, telling the caller to stop processing this tick.
     * The lead at minute 75 is stored as the clock reaches it.
     */
    public static boolean m_UpdateHalf() {
        if (m_matchmin == 75) {
            m_humanwinning_75mins = c_TMatchTeam.m_GetHumanWinningBy();
        }
        if (m_half == 1 && m_matchmin > 45) {
            m_DoHalfEnds();
            return true;
        }
        if (m_half == 2 && m_matchmin > 90) {
            m_DoHalfEnds();
            return true;
        }
        if (m_half == 3 && m_matchmin > 105) {
            m_DoHalfEnds();
            return true;
        }
        if (m_half == 4 && m_matchmin > 120) {
            m_DoHalfEnds();
            return true;
        }
        return false;
    }

    /**
     * Each shoot-out step waits m_textspeed * 2 ms after m_commtime. Stages 6 and 12 do not call
     * m_DoShootOut. Stages 7, 13 and 14 do call it, and every other stage does nothing.
     */
    public static int m_UpdatePenalties() {
        if (bb_app.g_Millisecs() > m_commtime + (m_textspeed * 2)) {
            if (m_commstage == 6) {
                c_MatchComment t_comm = m_PenaltyStepUp(m_attackingteam);
                c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, t_comm);
            } else if (m_commstage == 12) {
                m_actiontype = 7;
                c_MatchEngine.m_CreateIncident(7, null, true);
            } else {
                if (m_commstage == 13) {
                    // Only stage 13 restarts the pacing timer here. It also stores 0 for the
                    // current kick, so m_penshootoutnumber must be within m_penshootoutrecord.
                    m_commtime = bb_app.g_Millisecs();
                    m_penshootoutrecord[m_penshootoutnumber] = 0;
                } else {
                    if (m_commstage == 14) {
                        // Shoot-out goals go to penscore1 when the kicker's team is the fixture's
                        // home team, and to penscore2 otherwise.
                        if (m_attackingteam.m_id == m_fixture.p_GetHomeTeamId(null)) {
                            m_fixture.m_penscore1++;
                        } else {
                            m_fixture.m_penscore2++;
                        }
                        c_MatchComment t_comm2 = m_PenaltyGoal(true);
                        c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, t_comm2);
                        // Pushing m_matchtick ahead of the current time makes elapsed time
                        // negative, which m_UpdateTime clamps to zero.
                        m_matchtick = bb_app.g_Millisecs() + (m_textspeed * 5);
                    } else {
                        if (m_commstage == 7) {
                            // A penalty taken at stage 7 misses when MyRand(4) returns 1. A miss
                            // changes neither score nor m_matchtick.
                            if (bb_various.g_MyRand(4) == 1) {
                                c_MatchComment t_comm3 = m_PenaltyMiss();
                                c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, t_comm3);
                            } else {
                                if (m_attackingteam.m_id == m_fixture.p_GetHomeTeamId(null)) {
                                    m_fixture.m_penscore1++;
                                } else {
                                    m_fixture.m_penscore2++;
                                }
                                c_MatchComment t_comm4 = m_PenaltyGoal(false);
                                c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, t_comm4);
                                m_matchtick = bb_app.g_Millisecs() + (m_textspeed * 5);
                            }
                        } else {
                            return 0;
                        }
                    }
                }
                m_DoShootOut();
            }
        }
        return 0;
    }

    public static int m_UpdateScore() {
        c_TMatchTeam.m_UpdateBiggestGoalAll();
        return 0;
    }

    /**
     * Turns the fraction of the current minute that has elapsed into seconds. Example: 250 ms into
     * a 500 ms minute shows 30.
     */
    public static int m_UpdateTime(float t_current, float t_total) {
        m_matchsecs = ((int)((t_current / t_total) * 60.0f));
        // Elapsed time is negative while m_matchtick sits in the future, so seconds are held at 0
        // rather than shown negative.
        if (m_matchsecs < 0) {
            m_matchsecs = 0;
        }
        c_UIScreen_Match.m_SetTime(m_matchmin, m_matchsecs);
        return 0;
    }
}
