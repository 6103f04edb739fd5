package uk.seltedor.nsfc;

/*
 * This file is an excerpt of the class c_TMatch. It holds the static state of a match and
 * the methods that build training objects, give match advice and resolve an attacker
 * against the keeper. The members it uses from other parts of the class are:
 *
 * public static c_MatchComment m_ChanceGoal(boolean t_fromcorner, boolean t_fromfreekick, c_TMatchPlayer t_scorer)
 * public static c_MatchComment m_ChanceGoal_KeeperFail(int t_ability, c_TMatchPlayer t_keeper, c_TMatchPlayer t_attacker)
 * public static c_MatchComment m_ChanceMiss(boolean t_fromcorner, boolean t_fromfreekick, boolean t_offside, c_TMatchPlayer t_attacker)
 * public static c_MatchComment m_ChanceSaved(int t_ability, c_TMatchPlayer t_keeper, c_TMatchPlayer t_attacker)
 * public static c_MatchComment m_MatchText(String t_txt, c_TMatchPlayer t_p1, c_TMatchPlayer t_p2, c_TMatchPlayer t_defender, c_TMatchPlayer t_attacker)
 * public static int m_UpdateScore()
 */
class c_TMatch {
    static int m_retries_offeredSlot1;
    static int m_training_pole_start_x;
    static int m_training_pole_start_y;
    static int m_training_pole_direction;
    static int m_training_pole_max_angle;
    static int m_training_pole_distance;
    static int m_training_pole_count;
    static int m_training_zone_size;
    static int m_training_start_x;
    static int m_training_start_y;
    static int m_training_zone_distance;
    static int m_training_num_teammates;
    static int m_training_num_defenders;
    static int m_training_zone_type;
    static c_TFixture m_fixture;
    static c_TBase_Team m_myteam;
    static c_TBase_Team m_team1;
    static c_TBase_Team m_attackingteam;
    static int m_lastgoaltime;
    static int m_half;
    static int m_matchmin;
    static int m_textspeed;
    static int m_matchtick;
    static c_TMatchPlayer m_lastgoalby;

    public static int m_CreateTrainingObjects_Dribbling() {
        int t_startx = (int) c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_start_x);
        int t_starty = (int) c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_start_y);
        // The loop is inclusive, so it places m_training_pole_count + 1 poles joined by
        // m_training_pole_count lines. The final pole has no outgoing line.
        for (int t_i = 0; t_i <= c_TMatch.m_training_pole_count; t_i = t_i + 1) {
            c_TPole.m_Create(t_startx, t_starty, "FFFF00");
            int t_a = bb_various.g_MyRand2(-c_TMatch.m_training_pole_max_angle, c_TMatch.m_training_pole_max_angle);
            // Halving with integer truncation keeps each bend within half the maximum angle. For
            // example, a roll of -15 gives -7, not -8.
            int t_b = (int)((float)((int)((float)t_a * 0.5f)));
            int t_next_x = (int)(t_startx + (float)Math.cos((c_TMatch.m_training_pole_direction + t_b) * bb_std_lang.D2R) * c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_distance));
            int t_next_y = (int)(t_starty + (float)Math.sin((c_TMatch.m_training_pole_direction + t_b) * bb_std_lang.D2R) * c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_distance));
            if (t_i < c_TMatch.m_training_pole_count) {
                c_TTrainingLine.m_Create(t_startx, t_starty, t_next_x, t_next_y, "00FF00", false);
            }
            // Each pole starts where the previous one ended, so the course forms a chain.
            t_startx = t_next_x;
            t_starty = t_next_y;
        }
        // This runs only after every line exists.
        c_TTrainingLine.m_ActivateNextLine();
        return 0;
    }

    public static int m_CreateTrainingObjects_Dribbling_Zone() {
        // For example, a zone size of 5 places y between -1310 plus YardsToPixels(5) and -1310
        // plus YardsToPixels(10). x stays within 12 yards of 0.
        c_TZone.m_Create(bb_various.g_MyRand2((int)-c_TPitch.m_YardsToPixels((float)12), (int)c_TPitch.m_YardsToPixels((float)12)), bb_various.g_MyRand2((int)(-1310.0f + c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_zone_size)), (int)(-1310.0f + c_TPitch.m_YardsToPixels((float)((int)((float)c_TMatch.m_training_zone_size * 2.0f))))), c_TMatch.m_training_zone_size, c_TMatch.m_training_zone_type);
        return 0;
    }

    public static int m_CreateTrainingObjects_Heading() {
        int t_tryangle = bb_various.g_MyRand2(200, 340);
        boolean t_rangecorrect = false;
        float t_dist = c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_distance);
        // The search only ends once an angle fits. Angles past 360 wrap through cos and sin, so
        // start position and distance must allow some point inside the bounds.
        while (!t_rangecorrect) {
            int t_ncx = (int)((float)c_TMatch.m_training_start_x + (float)Math.cos((float)t_tryangle * bb_std_lang.D2R) * t_dist);
            int t_ncy = (int)((float)c_TMatch.m_training_start_y + (float)Math.sin((float)t_tryangle * bb_std_lang.D2R) * t_dist);
            // The candidate must be within 846 px of x = 0, at least 50 px below start_y, and no
            // greater than 1260.
            if (((float)t_ncx >= -846.0f && (float)t_ncx <= 846.0f) && t_ncy <= c_TMatch.m_training_start_y - 50 && (float)t_ncy <= 1260.0f) {
                t_rangecorrect = true;
                c_TDummy.m_Create(t_ncx, t_ncy);
            } else {
                t_tryangle += 1;
            }
        }
        return 0;
    }

    public static int m_CreateTrainingObjects_SetPiece_Corner() {
        bb_various.g_Applog("CreateTrainingObjects_SetPiece_Corner");
        for (int t_tim = 1; t_tim <= c_TMatch.m_training_num_teammates; t_tim = t_tim + 1) {
            // One dummy is created per teammate. A count of zero or less creates none.
            c_TDummy.m_Create(bb_various.g_MyRand2(-446, ((int)(446.0f))), bb_various.g_MyRand2(-943, ((int)(-1290.0f))));
        }
        return 0;
    }

    public static int m_CreateTrainingObjects_SetPiece_Pass1() {
        int t_tryangle = bb_various.g_MyRand2(240, 300);
        boolean t_rangecorrect = false;
        float t_dist = c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_pole_distance);
        while (!t_rangecorrect) {
            int t_ncx = (int)((float)c_TMatch.m_training_start_x + (float)Math.cos((float)t_tryangle * bb_std_lang.D2R) * t_dist);
            int t_ncy = (int)((float)c_TMatch.m_training_start_y + (float)Math.sin((float)t_tryangle * bb_std_lang.D2R) * t_dist);
            if (((float)t_ncx >= -846.0f && (float)t_ncx <= 846.0f) && t_ncy <= c_TMatch.m_training_start_y - 50 && (float)t_ncy <= 1260.0f) {
                t_rangecorrect = true;
                c_TDummy.m_Create(t_ncx, t_ncy);
            } else {
                t_tryangle += 1;
            }
        }
        return 0;
    }

    public static int m_CreateTrainingObjects_SetPiece_Pass2() {
        bb_various.g_Applog("CreateTrainingObjects_SetPiece_Pass2");
        int t_tryangle = bb_various.g_MyRand2(200, 340);
        boolean t_rangecorrect = false;
        float t_dist = c_TPitch.m_YardsToPixels((float) c_TMatch.m_training_zone_distance);
        while (!t_rangecorrect) {
            int t_ncx = (int)((float)c_TMatch.m_training_start_x + (float)Math.cos((float)t_tryangle * bb_std_lang.D2R) * t_dist);
            int t_ncy = (int)((float)c_TMatch.m_training_start_y + (float)Math.sin((float)t_tryangle * bb_std_lang.D2R) * t_dist);
            // The bounds here are 100 px tighter on each side than the dummy searches, and the
            // zone is placed 150 px below the start.
            if (((float)t_ncx >= -746.0f && (float)t_ncx <= 746.0f) && t_ncy <= c_TMatch.m_training_start_y - 150 && (float)t_ncy <= 1160.0f) {
                t_rangecorrect = true;
                c_TZone.m_Create(t_ncx, t_ncy, c_TMatch.m_training_zone_size, c_TMatch.m_training_zone_type);
            } else {
                t_tryangle += 1;
            }
        }
        return 0;
    }

    public static int m_CreateTrainingObjects_SetPiece_Shoot() {
        for (int t_tim = 1; t_tim <= c_TMatch.m_training_num_defenders; t_tim = t_tim + 1) {
            c_TDummy.m_Create(c_TMatch.m_training_start_x, c_TMatch.m_training_start_y);
        }
        // This runs after the loop so that every defender dummy, all created on the start point,
        // is repositioned together.
        c_TDummy.m_UpdateWallLocations(c_TMatch.m_training_start_x, c_TMatch.m_training_start_y);
        return 0;
    }

    public static int m_DoAssistantAdvice() {
        // No advice is given while the FTUE is enabled.
        if (c_FTUE.m_Get().p_IsEnabled()) {
            return 0;
        }
        bb_std_lang.print("DoAssistantAdvice");
        c_MatchComment t_com = null;
        c_TMatchTeam t_myteam = c_TMatchTeam.m_GetTeam(true);
        c_TMatchTeam t_opteam = c_TMatchTeam.m_GetTeam(false);
        int t_selection = (int)bb_generated.g_tMatch_Focus.m_value;
        float t_defense = t_myteam.p_GetFormationStrength(1);
        float t_midfield = t_myteam.p_GetFormationStrength(2);
        float t_attack = t_myteam.p_GetFormationStrength(3);
        bb_std_lang.print("myteam = D:" + String.valueOf(t_defense));
        bb_std_lang.print("myteam = M:" + String.valueOf(t_midfield));
        bb_std_lang.print("myteam = F:" + String.valueOf(t_attack));
        float t_defense2 = t_opteam.p_GetFormationStrength(1);
        float t_midfield2 = t_opteam.p_GetFormationStrength(2);
        float t_attack2 = t_opteam.p_GetFormationStrength(3);
        bb_std_lang.print("opteam = D:" + String.valueOf(t_defense2));
        bb_std_lang.print("opteam = M:" + String.valueOf(t_midfield2));
        bb_std_lang.print("opteam = F:" + String.valueOf(t_attack2));
        int t_diff = c_TMatchTeam.m_GetHumanWinningBy();
        // Tactical advice is given only while the human side is behind. The first weak area found,
        // in midfield, defence, attack order, wins.
        if (t_diff < 0) {
            if (t_midfield < t_midfield2) {
                String t_s = "";
                // Work-rate advice takes priority whenever the team still has over 70 energy and
                // work rate is below 1.
                if (t_myteam.p_GetTeamEnergy() > 70.0f && t_myteam.m_workrate < 1.0f) {
                    t_s = "CMATCHADVICE_MIDFIELD_WORKRATE";
                } else if (t_selection == 0 || t_selection == 3) {
                    t_s = "CMATCHADVICE_MIDFIELD_FOCUS";
                } else {
                    t_s = "CMATCHADVICE_MIDFIELD_FORMATION";
                }
                t_com = m_MatchText(t_s, null, null, null, null);
            } else if (t_defense < t_attack2 * 2.0f) {
                String t_s2 = "";
                if (t_myteam.p_GetTeamEnergy() > 70.0f && t_myteam.m_workrate < 1.0f) {
                    t_s2 = "CMATCHADVICE_DEFENCE_WORKRATE";
                } else if (t_selection == 0 || t_selection == 1) {
                    t_s2 = "CMATCHADVICE_DEFENCE_FORMATION";
                } else {
                    t_s2 = "CMATCHADVICE_DEFENCE_FOCUS";
                }
                t_com = m_MatchText(t_s2, null, null, null, null);
            } else if (t_attack + t_midfield < t_defense2 + t_midfield2) {
                String t_s3 = "";
                if (t_myteam.p_GetTeamEnergy() > 70.0f && t_myteam.m_workrate < 1.0f) {
                    t_s3 = "CMATCHADVICE_ATTACK_WORKRATE";
                } else if (t_selection == 3 || t_selection == 4) {
                    t_s3 = "CMATCHADVICE_ATTACK_FORMATION";
                } else {
                    t_s3 = "CMATCHADVICE_ATTACK_FOCUS";
                }
                t_com = m_MatchText(t_s3, null, null, null, null);
            }
        }
        if (t_com == null) {
            int t_nrgcutoff = (int)bb_generated.g_tUpsell_MatchNRGCardsEnergy.p_Output();
            c_TMatchPlayer t_worstlastent = null;
            c_Enumerator19 it = t_myteam.m_list_squad.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_TMatchPlayer mp = it.p_NextObject();
                if (mp.p_InFirst11(true)) {
                    if (mp.m_pp.m_energy < (float)t_nrgcutoff) {
                        // The cutoff drops to each chosen player's truncated energy. A later
                        // player must then be below that whole number: after 40.6, a player at
                        // 40.2 is not picked. On a tie the first player found is kept.
                        t_nrgcutoff = (int)mp.m_pp.m_energy;
                        t_worstlastent = mp;
                    }
                }
            }
            if (c_TMatch.m_matchmin == 0) {
                if (t_myteam.p_GetTeamEnergy() < bb_generated.g_tUpsell_MatchTeamTalkEnergy.p_Output()
                        && c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_TACTICSUPSELL)) {
                    // Pre-match advice goes straight to commentary with an empty time label,
                    // skipping the minute-stamped update at the end.
                    c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, m_MatchText("CMATCHADVICE_TEAMTALKPREMATCH", null, null, null, null));
                    c_TScreen_Match.m_ShowNRGUpsell();
                }
            } else {
                // Minutes 90 and 105 only count when the fixture's match type is not 1. Each
                // branch below offers at most one upsell.
                if (c_TMatch.m_matchmin == 45 || ((c_TMatch.m_matchmin == 90 || c_TMatch.m_matchmin == 105) && c_TMatch.m_fixture.m_matchtype != 1)) {
                    if (t_myteam.p_GetTeamEnergy() < bb_generated.g_tUpsell_MatchTeamTalkEnergy.p_Output()) {
                        boolean t_isUpsellValid = c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_TACTICSUPSELL);
                        if (t_isUpsellValid) {
                            t_com = m_MatchText("CMATCHADVICE_TEAMTALK", null, null, null, null);
                            c_TScreen_Match.m_ShowNRGUpsell();
                        }
                    } else if (t_worstlastent == null) {
                        // The retry upsell needs three things: slot 1 not yet offered, no retries
                        // left and a random roll under the configured chance. It then counts only
                        // if m_TryShowRetriesUpsell reports it was shown.
                        boolean t_isUpsellValid2 = m_retries_offeredSlot1 == 0 && !c_TScreen_MatchHUD.m_HasRetriesLeft();
                        if (t_isUpsellValid2 && bb_random.g_Rnd() < bb_generated.g_tUpsell_RetryUpsellChance.p_Output()) {
                            t_isUpsellValid2 = c_TScreen_Match.m_TryShowRetriesUpsell();
                        } else {
                            t_isUpsellValid2 = false;
                        }
                        if (t_isUpsellValid2) {
                            t_com = m_MatchText(bb_generated.g_tUpsell_RetryUpsellMatchComment.p_OutputString(), null, null, null, null);
                        }
                    } else {
                        boolean t_isUpsellValid3 = c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_TACTICSUPSELL);
                        if (t_isUpsellValid3) {
                            t_com = m_MatchText("CMATCHADVICE_NRGCARD", t_worstlastent, null, null, null);
                            c_TScreen_Match.m_ShowNRGUpsell();
                        }
                    }
                } else if (t_myteam.p_SubsLeft() != 0) {
                    if (t_worstlastent != null) {
                        t_com = m_MatchText("CMATCHADVICE_TIREDPLAYER", t_worstlastent, null, null, null);
                    } else if (c_TMatch.m_half > 1 && c_TMatchTeam.m_GetHumanWinningBy() > 1) {
                        t_com = m_MatchText("CMATCHADVICE_RESTPLAYERS", t_worstlastent, null, null, null);
                    }
                }
            }
        }
        if (t_com != null) {
            c_TScreen_Match.m_UpdateCommentary(String.valueOf(c_TMatch.m_matchmin), t_com);
        }
        return 0;
    }

    public static int m_DoAttackerVersusKeeperOutcome(c_TMatchPlayer t_attacker, c_TMatchPlayer t_keeper, boolean t_fromcorner, boolean t_fromfreekick) {
        int t_save = 0;
        int t_maxrandom = 3;
        if (t_keeper != null) {
            // A keeper rated above the m_GetTeam(false) team rating plus the threshold lowers the
            // roll floor from 0 to -1, so that roll can skip the save check.
            boolean t_overpowered = t_keeper.m_pp.p_StarRating() > c_TMatchTeam.m_GetTeam(false).p_GetTeamRating(false) + bb_generated.g_tEconomyBalance_OverpoweredKeeperCheck.p_Output();
            if (t_overpowered) {
                t_save = -1;
            }
        }
        t_save = bb_various.g_MyRand2(t_save, t_maxrandom);
        // A roll of -1 means the keeper gets no save attempt. The t_save > -1 test must stay ahead
        // of the skill lookup, or m_skill[-1] would be read. Otherwise the keeper saves only if
        // his skill at the rolled index beats the attacker's m_skill[1].
        if (t_keeper != null && t_attacker != null && t_save > -1 && t_keeper.m_pp.m_skill[t_save] > t_attacker.m_pp.m_skill[1]) {
            c_MatchComment t_com = m_ChanceSaved(t_save, t_keeper, t_attacker);
            c_TScreen_Match.m_AddToQueue(t_com, bb_empty.g_emptyString);
            return 0;
        } else {
            float t_lower_clamp = bb_generated.g_tStreakDifficulty_LowerStreakClamp.p_Output();
            float t_upper_clamp = bb_generated.g_tStreakDifficulty_UpperStreakClamp.p_Output();
            float t_streak_modifier = bb_math2.g_Clamp2(bb_generated.g_tPlayerSaved_CurrentStreak.p_Output(), t_lower_clamp, t_upper_clamp);
            // The streak is clamped before scaling, and the cast truncates. For example, base 10,
            // streak 5 clamped to 2, modifier 1.4 gives (int)(10 - 2.8) = 7.
            int t_random = (int)(bb_generated.g_tStreakDifficulty_KeeperOutcomeBaseRandom.p_Output() - t_streak_modifier * bb_generated.g_tStreakDifficulty_KeeperOutcomeStreakModifier.p_Output());
            if (c_TMatch.m_matchmin < c_TMatch.m_lastgoaltime + 5) {
                t_random = (int)(t_random + bb_generated.g_tStreakDifficulty_KeeperOutcomeExtraModifier.p_Output());
            }
            // These two checks stack. Six or more total goals add the extra modifier twice, and a
            // goal in the last five minutes adds it once more.
            if (c_TMatch.m_fixture.m_score1 + c_TMatch.m_fixture.m_score2 > 3) {
                t_random = (int)(t_random + bb_generated.g_tStreakDifficulty_KeeperOutcomeExtraModifier.p_Output());
            }
            if (c_TMatch.m_fixture.m_score1 + c_TMatch.m_fixture.m_score2 > 5) {
                t_random = (int)(t_random + bb_generated.g_tStreakDifficulty_KeeperOutcomeExtraModifier.p_Output());
            }
            // Only a result at or below KeeperOutcomeMaxRandom is a goal. Every other result falls
            // through to a miss.
            int t_result = bb_various.g_MyRand(t_random);
            if (t_result <= bb_generated.g_tStreakDifficulty_KeeperOutcomeMaxRandom.p_Output()) {
                m_lastgoaltime = c_TMatch.m_matchmin;
                m_lastgoalby = t_attacker;
                // Every path from here dereferences t_attacker, so a null attacker is only
                // tolerated by the save check above.
                t_attacker.p_GoalScored2(-1.0f);
                m_fixture.p_GoalScored(m_attackingteam.m_id == m_team1.m_id, true, t_attacker.m_pp.m_id, false, -1, m_matchmin);
                if (m_attackingteam.m_id == m_team1.m_id) {
                    bb_generated.g_tMatch_HomeTeamScored.m_value = 1.0f;
                } else {
                    bb_generated.g_tMatch_AwayTeamScored.m_value = 1.0f;
                }
                // Goals in friendlies do not change the player's goals-for or goals-against stats.
                if (!m_fixture.p_IsFriendly()) {
                    if (c_TMatch.m_myteam.m_id == c_TMatch.m_attackingteam.m_id) {
                        bb_.g_player.p_IncreaseStatGoalsFor(1, true);
                    } else {
                        bb_.g_player.p_IncreaseStatGoalsAgainst(1);
                    }
                }
                // This delays the next match tick by three text-speed intervals after a goal.
                m_matchtick = bb_app.g_Millisecs() + m_textspeed * 3;
                t_attacker.m_myteam.m_shots++;
                t_attacker.m_myteam.m_ontarget++;
                t_attacker.m_myteam.m_goals++;
                t_attacker.m_myteam.m_goalTimes.p_Push45(m_matchmin);
                m_UpdateScore();
                bb_std_lang.print("DoAttackerVersusKeeperOutcome");
                bb_std_lang.print("Shots = " + String.valueOf(t_attacker.m_myteam.m_shots));
                bb_std_lang.print("OnTarget = " + String.valueOf(t_attacker.m_myteam.m_ontarget));
                // && binds tighter than ||, so corner and free-kick exclusions apply only to their
                // own save index. Rolls of -1 and 0 always blame the keeper when one exists.
                boolean t_keeper_ability_check = t_keeper != null && (t_save == -1 || t_save == 0 || t_save == 1 && !t_fromcorner || t_save == 2 && !t_fromcorner && !t_fromfreekick || t_save == 3 && !t_fromcorner && !t_fromfreekick);
                if (t_keeper_ability_check) {
                    c_MatchComment t_com2 = m_ChanceGoal_KeeperFail(t_save, t_keeper, t_attacker);
                    c_TScreen_Match.m_AddToQueue(t_com2, bb_empty.g_emptyString);
                    return 0;
                }
                c_MatchComment t_com3 = m_ChanceGoal(t_fromcorner, t_fromfreekick, t_attacker);
                c_TScreen_Match.m_AddToQueue(t_com3, bb_empty.g_emptyString);
                return 0;
            }
            // About 5% of misses are reported as offside and counted in the team's offsides.
            boolean t_missedbad = bb_random.g_Rnd2(0.0f, 100.0f) < 5.0f;
            if (t_missedbad) {
                t_attacker.m_myteam.m_offsides++;
            }
            c_MatchComment t_com4 = m_ChanceMiss(t_fromcorner, t_fromfreekick, t_missedbad, t_attacker);
            c_TScreen_Match.m_AddToQueue(t_com4, bb_empty.g_emptyString);
            return 0;
        }
    }
}
