package uk.seltedor.nsfc;

class c_TMatch {
    static c_TFixture m_fixture = null;
    static c_TBase_Team m_myteam = null;
    static c_TBase_Team m_oppteam = null;
    static c_TBase_Team m_attackingteam = null;
    static c_TBase_Team m_team1 = null;
    static c_TBase_Team m_team2 = null;
    static int m_actiontype = 0;
    static c_CoachingCard m_ccard = null;
    static int m_matchstate = 0;
    static int m_matchmin = 0;
    static int m_matchsecs = 0;
    static int m_matchtick = 0;
    static int m_half = 0;
    static int m_CachedMillisecs = 0;
    static int m_LastUpdateTime = 0;
    static int m_commtime = 0;
    static int m_textspeed = 0;
    static int m_commstage = 0;
    static int m_laststate = 0;
    static int m_crowdambience1 = 0;
    static c_TMatchPlayer m_lastgoalby = null;
    static c_TMatchPlayer m_traitplayer = null;
    static int m_training_level = 0;
    static int m_training_max_attempts = 0;
    static int m_training_result = 0;
    static int m_training_time_limit = 0;
    static float m_skillDifficultyMod = 0.0f;
    static boolean m_doubleUpdate = false;

    public static int m_SetUpTraining(int t_ttype, int t_lvl, c_Person_Player t_p, c_CoachingCard t_cc) {
        bb_std_lang.print("------------------->SetUpTraining:" + String.valueOf(t_ttype) + " Lvl:" + String.valueOf(t_lvl));
        m_ccard = t_cc;
        // SetUp runs only while m_crowdambience1 is negative. A value of zero or more skips it.
        if (m_crowdambience1 < 0) {
            m_SetUp();
        }
        c_GameEngine.m_gamestate = 3;
        m_half = 1;
        m_matchmin = 0;
        m_matchtick = 0;
        m_skillDifficultyMod = 1.0f;
        c_TBase_Team t_t = null;
        c_TBase_Team t_ot = null;
        t_t = c_TClub.m_SelectById(bb_.g_player.m_myclub.m_id, false);
        m_team1 = t_t;
        // pick a random existing club near the player's own as the opponent
        do {
            // The loop ends only when SelectById returns a club, so some id within 100 of the
            // player's club must resolve or this never returns.
            t_ot = c_TClub.m_SelectById(bb_.g_player.m_myclub.m_id + bb_various.g_MyRand2(-100, 100), false);
            m_team2 = t_ot;
        } while (!(t_ot != null));
        m_myteam = t_t;
        m_oppteam = t_ot;
        m_attackingteam = t_t;
        // m_myteam is team1 here, so this sets team1's label. A white label is then swapped for
        // the second shirt colour.
        m_myteam.m_labelcolour = m_myteam.p_GetShirtColour12();
        String t_cl = m_team1.m_labelcolour;
        if (t_cl.compareTo("FFFFFF") == 0) {
            m_team1.m_labelcolour = m_team1.p_GetShirtColour22();
        }
        m_team2.m_labelcolour = m_team2.p_GetShirtColour12();
        if (m_team2.m_labelcolour.compareTo("FFFFFF") == 0) {
            m_team2.m_labelcolour = m_team2.p_GetShirtColour22();
        }
        // The away kit depends on the first clash check, made before any label colour is swapped.
        // Each later step runs only while the two colours still match.
        if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
            m_team2.m_awaykit = 1;
        }
        if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
            m_team2.m_labelcolour = m_team2.p_GetShirtColour22();
        }
        if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
            m_team2.m_labelcolour = m_team2.p_GetShortsColour2();
        }
        if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
            m_team1.m_labelcolour = m_team2.p_GetShirtColour22();
        }
        if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
            m_team1.m_labelcolour = m_team1.p_GetShortsColour2();
        }
        if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
            // These last two steps always end a clash: team2 turns white, or gets 333333 when
            // team1 is already white.
            m_team2.m_labelcolour = "FFFFFF";
        }
        if (m_team1.m_labelcolour.compareTo(m_team2.m_labelcolour) == 0) {
            m_team2.m_labelcolour = "333333";
        }

        m_SetMatchState(7, false);
        m_actiontype = t_ttype;
        m_training_level = t_lvl;
        m_ResetTrainingValues(t_p);
        m_LoadTrainingData(m_actiontype);
        c_MatchEngine.m_SetUp_Normal();
        c_MatchEngine.m_CreateIncident(m_actiontype, new c_TMatchPlayer().m_TMatchPlayer_new(false), true);
        // The card's attempt count replaces whatever the reset and data load set, but only when a
        // card is given.
        if (t_cc != null) {
            m_training_max_attempts = t_cc.m_attempts;
        }
        if (m_actiontype == 22) {
            // The current zoom is kept in m_matchzoom before the switch to the maximum camera
            // zoom.
            c_MatchEngine.m_matchzoom = c_MatchEngine.m_zoom;
            c_MatchEngine.m_zoom = bb_generated.g_tMatch_MaxCameraZoom.p_Output();
        }
        // The time limit is shown only when it is above zero.
        c_TScreen_TrainingHUD.m_ShowTimeLimit(m_training_time_limit > 0);
        return 0;
    }

    public static int m_StartMatch() {
        m_SetMatchState(1, false);
        c_TScreen_Match.m_UpdatePlayButton();
        // Kick-off text and sound play only at minute zero, so resuming later does not repeat
        // them.
        if (m_matchmin == 0) {
            c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, new c_MatchComment().m_MatchComment_new(bb_class_locale.g_LText("match_KickOff", false, bb_class_locale.g_LLCODE_NONE), 0));
            bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICKOFF);
        }
        return 0;
    }


    public static int m_Training_InGoal() {
        // Only an undecided attempt (result -1) is scored. Later events for the same attempt are
        // ignored.
        if (m_training_result != -1) {
            return 0;
        }
        int i = m_actiontype;

        if (i == 17) {
            m_EndTutorial();
        } else if (i == 21 || i == 23 || i == 26 || i == 30 || i == 31) {
            m_UpdateTrainingAttempt(true);
        } else if (m_IsTutorial() == 0) {
            m_UpdateTrainingAttempt(false);
        }
        return 0;
    }

    public static int m_Training_OffPitch() {
        // Type 17 ends the tutorial whatever the result. Other types count a failed attempt only
        // while undecided and when an attempt limit is set.
        if (m_actiontype == 17) {
            m_EndTutorial();
        } else {
            if (m_training_result != -1 || m_training_max_attempts == 0) {
            } else {
                m_UpdateTrainingAttempt(false);
            }
        }

        return 0;
    }

    public static void m_TrySetShowShootDirection(int t_value, boolean t_force) {
        // Unless forced, the flag changes only during a match and outside state 11, the state
        // Update drives with replays.
        if (t_force || (m_IsMatch() != 0 && m_matchstate != 11)) {
            bb_generated.g_tPitch_ShowShootDirection.m_value = t_value;
        }
    }

    public static int m_Update() {
        // The previous timestamp must be saved before the cache is refreshed, or the gap below
        // would always be zero.
        m_LastUpdateTime = m_CachedMillisecs;
        m_CachedMillisecs = bb_app.g_Millisecs();
        int t_state = m_matchstate;
        m_laststate = t_state;
        // a slow frame gets a second update step to keep pace
        if (m_CachedMillisecs - m_LastUpdateTime >= 27) {
            m_doubleUpdate = true;
        } else {
            m_doubleUpdate = false;
        }
        // Dispatch uses the state read at the start of the frame, even if the first update changes
        // it.
        if (t_state == 1) {
            m_UpdateClock();
        } else if (t_state == 3) {
            m_UpdateChance();
        } else if (t_state == 5) {
            m_UpdatePenalties();
        } else if (t_state == 7 || t_state == 9 || t_state == 12 || t_state == 14) {
            c_MatchEngine.m_UpdateMatch();
            if (m_doubleUpdate) {
                c_MatchEngine.m_UpdateMatch();
            }
        } else if (t_state == 10) {
            c_TapBall3D.m_Update();
            // The second step runs only if the first one left the state at 10.
            if (m_doubleUpdate && m_matchstate == 10) {
                c_TapBall3D.m_Update();
            }
        } else if (t_state == 11) {
            c_MatchEngine.m_UpdateReplay();
            if (m_doubleUpdate) {
                c_MatchEngine.m_UpdateReplay();
            }
        } else if (t_state == 15) {
            c_MatchEngine.m_UpdateTransition();
        }
        if (m_CanGoToTactics()) {
            m_GoToTactics();
        }
        c_TScreen_MatchHUD.m_Update();
        return 0;
    }

    public static int m_UpdateChance() {
        // Nothing advances until m_textspeed milliseconds have passed since the last comment.
        if (bb_app.g_Millisecs() <= m_commtime + m_textspeed) {
            return 0;
        }
        if (m_attackingteam != null) {
            c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_IncreasePossession(0.11f);
        }
        // Seconds grow by a random 1 to 10, truncated, and only below 60. They are not capped, so
        // 58 can become 67.
        if (m_matchsecs < 60) {
            m_matchsecs = (int) (m_matchsecs + bb_random.g_Rnd2(1.0f, 10.0f));
            c_UIScreen_Match.m_SetTime(m_matchmin, m_matchsecs);
        }
        // While commentary is still queued, the timer restarts and the stage waits for a later
        // step.
        if (c_TScreen_Match.m_UpdateQueue()) {
            m_commtime = bb_app.g_Millisecs();
            return 0;
        }
        int t_stage = m_commstage;
        if (t_stage == 0) {
            bb_std_lang.print("CCOMMSTAGE_OVER");
            m_SetMatchState(1, false);
            c_TScreen_Match.m_UpdatePlayButton();
            return 0;
        }
        if (t_stage == 1) {
            // This returns without clearing m_commstage.
            bb_various.g_Applog("CCOMMSTAGE_SHOOT");
            return 0;
        }
        if (t_stage == 2) {
            // opponent chance: one of my defenders tries to block before the shot on goal
            bb_various.g_Applog("CCOMMSTAGE_COMCHANCE");
            c_TMatchPlayer t_attacker;
            if (bb_various.g_MyRand(10) == 1) {
                t_attacker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(1);
            } else if (bb_various.g_MyRand(5) == 1) {
                t_attacker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(2);
            } else {
                t_attacker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(3);
            }
            if (t_attacker == null) {
                t_attacker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(-1);
            }
            c_TMatchPlayer t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(1);
            // Position 2 replaces position 1 only when MyRand returns 1, so more defenders in the
            // formation make the swap rarer.
            if (bb_various.g_MyRand(c_TMatchTeam.m_GetTeamById(m_myteam.m_id).m_formation.p_CountDefenders() + 1) == 1) {
                t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(2);
            }
            if (t_defender == null) {
                t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(-1);
            }
            // If either player is missing, no block is tried and the keeper outcome runs with the
            // attacker as found.
            if (t_defender != null && t_attacker != null) {
                // Rolls 0 and 1 compare defence skill 0 with attack skill 1. Roll 2 compares skill
                // 0 with skill 2. Rolls 3 and 4 compare the same skill on both sides.
                int t_defenceSkill = bb_various.g_MyRand2(0, 4);
                int t_attackSkill = t_defenceSkill == 0 ? 1 : t_defenceSkill;
                if (t_defenceSkill == 2 || t_defenceSkill == 1) {
                    t_defenceSkill = 0;
                }
                // The defender must be strictly better. A tie lets the chance through.
                if (t_defender.m_pp.m_skill[t_defenceSkill] > t_attacker.m_pp.m_skill[t_attackSkill]) {
                    c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_ChanceBlocked(t_defenceSkill, t_defender, t_attacker));
                    t_defender.m_stat_tackles++;
                    t_defender.m_stat_tackleattempts++;
                    return 0;
                }
                t_defender.m_stat_tackleattempts++;
                c_TScreen_Match.m_AddToQueue(m_ChanceNotBlocked(t_defenceSkill, t_defender, t_attacker), bb_empty.g_emptyString);
            }
            m_DoAttackerVersusKeeperOutcome(t_attacker, c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(0), false, false);
            return 0;
        }
        if (t_stage == 6) {
            // penalty: three in four are scored
            if (bb_various.g_MyRand(4) != 1) {
                // This path does not check the taker for null, so GetPenaltyTaker must return a
                // player here.
                boolean t_mine = m_attackingteam.m_id == bb_.g_player.m_myclub.m_id;
                c_TMatchPlayer t_taker = c_TMatchTeam.m_GetTeam(t_mine).p_GetPenaltyTaker();
                m_lastgoalby = t_taker;
                t_taker.p_GoalScored2(-1.0f);
                t_taker.m_myteam.m_ontarget++;
                t_taker.m_myteam.m_shots++;
                bb_std_lang.print("CCOMSTAGE_PENALTY goal");
                bb_std_lang.print("Shots = " + String.valueOf(t_taker.m_myteam.m_shots));
                bb_std_lang.print("OnTarget = " + String.valueOf(t_taker.m_myteam.m_ontarget));
                // The first argument is true when the attacking side is team1, which matches the
                // home-scored flag below.
                m_fixture.p_GoalScored(m_attackingteam.m_id == m_team1.m_id, true, t_taker.m_pp.m_id, false, -1, m_matchmin);
                bb_std_lang.print("TAKER:" + t_taker.m_pp.p_GetFullName(false));
                if (t_mine) {
                    c_TScreen_Match.m_CheckRichComment(c_RichCommentTrigger.m_MyTeamGoal);
                    // Friendly fixtures leave the player's goal statistics unchanged.
                    if (!m_fixture.p_IsFriendly()) {
                        bb_.g_player.p_IncreaseStatGoalsFor(1, true);
                    }
                } else {
                    c_TScreen_Match.m_CheckRichComment(c_RichCommentTrigger.m_OppTeamGoal);
                    if (!m_fixture.p_IsFriendly()) {
                        bb_.g_player.p_IncreaseStatGoalsAgainst(1);
                    }
                }
                if (m_attackingteam.m_id == m_team1.m_id) {
                    bb_generated.g_tMatch_HomeTeamScored.m_value = 1.0f;
                } else {
                    bb_generated.g_tMatch_AwayTeamScored.m_value = 1.0f;
                }
                c_TMatchTeam t_scoringTeam = c_TMatchTeam.m_GetTeam(t_mine);
                t_scoringTeam.m_goals++;
                t_scoringTeam.m_goalTimes.p_Push45(m_matchmin);
                c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_MatchText("CMATCHTEXT_PENALTYGOAL", null, null, null, t_taker));
                // m_matchtick is set three text-speed intervals ahead, e.g. 3000 ms ahead with a
                // speed of 1000.
                m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
                m_commtime = bb_app.g_Millisecs();
                m_commstage = 0;
                m_UpdateScore();
                return 0;
            }
            // A missed penalty is credited as a save to a keeper from m_myteam and still counts as
            // a shot on target.
            c_TMatchPlayer t_keeper = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(0);
            if (t_keeper != null) {
                t_keeper.p_Saved();
            }
            c_TMatchPlayer t_taker = c_TMatchTeam.m_GetTeam(m_attackingteam.m_id == bb_.g_player.m_myclub.m_id).p_GetPenaltyTaker();
            bb_std_lang.print("CCOMSTAGE_PENALTY miss");
            if (t_taker != null) {
                t_taker.m_myteam.m_ontarget++;
                t_taker.m_myteam.m_shots++;
                bb_std_lang.print("Shots = " + String.valueOf(t_taker.m_myteam.m_shots));
                bb_std_lang.print("OnTarget = " + String.valueOf(t_taker.m_myteam.m_ontarget));
            }
            c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_MatchText("CMATCHTEXT_PENALTYMISS", null, null, null, null));
            m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
            m_commtime = bb_app.g_Millisecs();
        } else if (t_stage == 4 || t_stage == 15) {
            // free kick taken by the opponent's best player for it
            c_TMatchPlayer t_taker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetBestPlayerByAbility(1, 1, 4, false);
            if (t_taker == null) {
                t_taker = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(-1);
            }
            m_DoAttackerVersusKeeperOutcome(t_taker, c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(0), false, true);
            return 0;
        } else if (t_stage == 5) {
            // corner: a random defender or the keeper may deal with the cross
            c_TMatchPlayer t_crosser = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetBestPlayerByAbility(4, 4, 1, false);
            int t_pick = bb_various.g_MyRand(4);
            c_TMatchPlayer t_defender = null;
            c_TMatchPlayer t_keeper = null;
            // Rolls 1 to 3 pick an outfield position to contest the cross and roll 4 picks the
            // keeper. When the keeper is picked, no defender is tried.
            if (t_pick == 1) {
                t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(1);
            } else if (t_pick == 2) {
                t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(2);
            } else if (t_pick == 3) {
                t_defender = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(3);
            } else if (t_pick == 4) {
                t_keeper = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(0);
            }
            if (t_crosser != null) {
                if (t_keeper != null) {
                    // The keeper's skills 0 and 4 must sum above the crosser's skills 1 and 4. For
                    // example, 60+50=110 beats 55+50=105, and a tie does not.
                    if (t_keeper.m_pp.m_skill[0] + t_keeper.m_pp.m_skill[4] > t_crosser.m_pp.m_skill[1] + t_crosser.m_pp.m_skill[4]) {
                        c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_CornerHeld(t_keeper));
                        t_keeper.m_stat_saves++;
                        t_keeper.m_stat_saveattempts++;
                        return 0;
                    }
                } else if (t_defender != null && t_defender.m_pp.m_skill[0] + t_defender.m_pp.m_skill[4] > t_crosser.m_pp.m_skill[1] + t_crosser.m_pp.m_skill[4]) {
                    c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_CornerBlocked(t_defender));
                    t_defender.m_stat_tackles++;
                    t_defender.m_stat_tackleattempts++;
                    return 0;
                }
            }
            c_TMatchPlayer t_header = null;
            int t_headerPick = bb_various.g_MyRand(3);
            if (t_headerPick == 1) {
                t_header = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(1);
            } else if (t_headerPick == 2) {
                t_header = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(2);
            } else if (t_headerPick == 3) {
                t_header = c_TMatchTeam.m_GetTeamById(m_oppteam.m_id).p_GetRandomPlayerByPosition(3);
            }
            c_TMatchPlayer t_myKeeper = c_TMatchTeam.m_GetTeamById(m_myteam.m_id).p_GetRandomPlayerByPosition(0);
            // Without a header or keeper the corner ends with no shot, and m_commstage is left as
            // it was.
            if (t_header != null && t_myKeeper != null) {
                m_DoAttackerVersusKeeperOutcome(t_header, t_myKeeper, true, false);
            }
            return 0;
        } else if (t_stage == 3) {
            bb_various.g_Applog("CCOMMSTAGE_PLAYER");
            c_MatchEngine.m_CreateIncident(m_actiontype, null, true);
        } else if (t_stage == 8) {
            bb_various.g_Applog("CCOMMSTAGE_INJURY");
            // Substitutes are counted on GetTeam(true). With none left the injury is only
            // reported, otherwise tactics are requested.
            if (c_TMatchTeam.m_GetTeam(true).p_SubsLeft() < 1) {
                c_TScreen_Match.m_AddToQueue(m_MatchText("CMATCHTEXT_INJURYSERIOUSNOSUBS", null, null, null, null).p_ReplaceText("$teamname", c_TextLTR.m_LTR(m_attackingteam.m_tla), m_attackingteam.m_labelcolour), bb_empty.g_emptyString);
            } else {
                c_TScreen_Match.m_RequestTactics();
            }
            m_commtime = bb_app.g_Millisecs();
        } else if (t_stage == 9) {
            m_commtime = bb_app.g_Millisecs();
        } else if (t_stage == 10) {
            c_TScreen_Match.m_RequestTactics();
            m_commtime = bb_app.g_Millisecs();
        } else if (t_stage == 11) {
            bb_various.g_Applog("CCOMMSTAGE_PLAYER_TRAIT");
            c_MatchEngine.m_CreateIncident(m_actiontype, m_traitplayer, true);
        } else {
            return 0;
        }
        // Stages that reach here reset to 0, so the next step returns to the clock. Unknown stages
        // return above without resetting.
        m_commstage = 0;
        return 0;
    }
}
