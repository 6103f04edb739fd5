package uk.seltedor.nsfc;

class c_TMatch {
    static c_TBase_Team m_attackingteam;
    static c_TBase_Team m_defendingteam;
    static int m_actiontype = 0;
    static int m_commstage = 0;
    static int m_commtime = 0;
    static c_TFixture m_fixture;
    static c_TMatchPlayer m_lastgoalby;
    static int m_matchmin = 0;
    static int m_matchstate = 0;
    static int m_matchtick = 0;
    static c_TBase_Team m_myteam;
    static int m_penshootoutnumber = 0;
    /**
     * Indexed by m_penshootoutnumber: 1 for a scored kick, 0 for a miss.
     */
    static int[] m_penshootoutrecord;
    /**
     * Counts consecutive history hits in m_RecentText; it is reset whenever a key is accepted.
     */
    static int m_recenttext_count = 0;
    /**
     * Holds at most the 10 most recently accepted text keys and is created on first use.
     */
    static c_List8 m_lst_recenttext;
    static c_TBase_Team m_team1;
    static int m_textspeed = 0;
    static int m_training_attempt = 0;
    static int m_training_keeper = 0;
    static int m_training_max_attempts = 0;
    static int m_training_num_defenders = 0;
    static int m_training_num_teammates = 0;
    static int m_training_passes_made = 0;
    static int m_training_passes_required = 0;
    static c_Person_Player m_training_player;
    static int m_training_pole_count = 0;
    static int m_training_pole_direction = 0;
    static int m_training_pole_distance = 0;
    static int m_training_pole_max_angle = 0;
    static int m_training_pole_start_x = 0;
    static int m_training_pole_start_y = 0;
    static int m_training_result = 0;
    static int m_training_start_dist = 0;
    static int m_training_start_x = 0;
    static int m_training_start_y = 0;
    static int[] m_training_success;
    static int m_training_time_limit = 0;
    static int m_training_zone_distance = 0;
    static int m_training_zone_size = 0;
    static int m_training_zone_type = 0;

    /**
     * Builds commentary from the localisation key t_txt followed by a random number, then fills
     * team and player markers.
     */
    public static c_MatchComment m_MatchText(String t_txt, c_TMatchPlayer t_p1, c_TMatchPlayer t_p2, c_TMatchPlayer t_defender, c_TMatchPlayer t_attacker) {
        int t_l = 100;
        int t_rand = 0;
        String t_text = "";
        // Pick a random text variant that has no unresolved marker and was not used recently
        do {
            t_rand = bb_various.g_MyRand(t_l);
            t_text = bb_class_locale.g_LText(t_txt + String.valueOf(t_rand), false, bb_class_locale.g_LLCODE_NONE);
            // The bound shrinks by one per try. After 100 tries the loop ends and the last key
            // drawn is used even if it was rejected.
            t_l--;
            // A candidate is accepted only if its text has no "@" and m_RecentText reports it
            // unused. That call also records the accepted key in the history.
            if (t_text.indexOf("@") == -1) {
                if (m_RecentText(t_txt + String.valueOf(t_rand)) == 0) {
                    break;
                }
            }
        } while (!(t_l == 0));
        // The text is looked up again by key rather than reusing t_text; both come from the same
        // key.
        return m_ParseText(bb_class_locale.g_LText(t_txt + String.valueOf(t_rand), false, bb_class_locale.g_LLCODE_NONE), t_p1, t_p2, t_defender, t_attacker);
    }

    public static c_MatchComment m_ParseText(String t_txt, c_TMatchPlayer t_p1, c_TMatchPlayer t_p2, c_TMatchPlayer t_defender, c_TMatchPlayer t_attacker) {
        c_MatchComment t_ret = new c_MatchComment().m_MatchComment_new(t_txt, -1);
        if (m_attackingteam != null) {
            t_ret.p_ReplaceText("$attackingteamname", c_TextLTR.m_LTR(m_attackingteam.m_tla), m_attackingteam.m_labelcolour);
        }
        if (m_defendingteam != null) {
            t_ret.p_ReplaceText("$defendingteamname", c_TextLTR.m_LTR(m_defendingteam.m_tla), m_defendingteam.m_labelcolour);
        }
        // The given defender and attacker fill their markers before the random fill below, so they
        // take precedence over a random pick for those two markers.
        if (t_defender != null) {
            t_ret.p_ReplaceText2("$defendingdefendername", t_defender, true, bb_empty.g_emptyString);
        }
        if (t_attacker != null) {
            t_ret.p_ReplaceText2("$attackingforwardname", t_attacker, true, bb_empty.g_emptyString);
        }
        if (m_attackingteam != null) {
            // Roles 0 to 3 go with the keeper, defender, midfielder and forward markers. Each step
            // reads the current text and writes it back, so the replacements chain. A null team
            // leaves its markers in the text.
            t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_ReplaceRandomPlayerName(0, t_ret.p_GetText3(), "$attackingkeepername"));
            t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_ReplaceRandomPlayerName(1, t_ret.p_GetText3(), "$attackingdefendername"));
            t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_ReplaceRandomPlayerName(2, t_ret.p_GetText3(), "$attackingmidfieldername"));
            t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_attackingteam.m_id).p_ReplaceRandomPlayerName(3, t_ret.p_GetText3(), "$attackingforwardname"));
        }
        if (m_defendingteam != null) {
            t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).p_ReplaceRandomPlayerName(0, t_ret.p_GetText3(), "$defendingkeepername"));
            t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).p_ReplaceRandomPlayerName(1, t_ret.p_GetText3(), "$defendingdefendername"));
            t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).p_ReplaceRandomPlayerName(2, t_ret.p_GetText3(), "$defendingmidfieldername"));
            t_ret.p_Update6(c_TMatchTeam.m_GetTeamById(m_defendingteam.m_id).p_ReplaceRandomPlayerName(3, t_ret.p_GetText3(), "$defendingforwardname"));
        }
        // $playername2 is replaced before $playername because the shorter marker is a prefix of
        // the longer one and could otherwise match its start.
        if (t_p2 != null) {
            t_ret.p_ReplaceText2("$playername2", t_p2, true, bb_empty.g_emptyString);
        }
        if (t_p1 != null) {
            t_ret.p_ReplaceText2("$playername", t_p1, true, bb_empty.g_emptyString);
            t_ret.p_ReplaceText("$age", c_TextLTR.m_LTR2(t_p1.m_pp.p_GetAge()), bb_empty.g_emptyString);
        }
        return t_ret;
    }

    public static boolean m_ParseTrainingData(String t_str) {
        boolean t_ret = true;
        // Only a line containing "/LEVEL" returns false. Lines with no known key return true and
        // change nothing.
        if (t_str.indexOf("/LEVEL") != -1) {
            return false;
        }
        String t_val = "NONE";
        if (t_str.indexOf("MAX_ATTEMPTS") != -1) {
            t_val = "MAX_ATTEMPTS";
        }
        if (t_str.indexOf("START_DIST") != -1) {
            t_val = "START_DIST";
        }
        if (t_str.indexOf("KEEPER") != -1) {
            t_val = "KEEPER";
        }
        if (t_str.indexOf("NUM_DEFENDERS") != -1) {
            t_val = "NUM_DEFENDERS";
        }
        if (t_str.indexOf("NUM_TEAMMATES") != -1) {
            t_val = "NUM_TEAMMATES";
        }
        if (t_str.indexOf("TIME_LIMIT") != -1) {
            t_val = "TIME_LIMIT";
        }
        if (t_str.indexOf("START_X") != -1) {
            t_val = "START_X";
        }
        if (t_str.indexOf("START_Y") != -1) {
            t_val = "START_Y";
        }
        // This test must stay after the START_X and START_Y checks. "POLE_START_X" contains
        // "START_X", so the later, longer key has to overwrite the shorter match.
        if (t_str.indexOf("POLE_START_X") != -1) {
            t_val = "POLE_START_X";
        }
        if (t_str.indexOf("POLE_START_Y") != -1) {
            t_val = "POLE_START_Y";
        }
        if (t_str.indexOf("POLE_COUNT") != -1) {
            t_val = "POLE_COUNT";
        }
        if (t_str.indexOf("POLE_DIRECTION") != -1) {
            t_val = "POLE_DIRECTION";
        }
        if (t_str.indexOf("POLE_MAX_ANGLE") != -1) {
            t_val = "POLE_MAX_ANGLE";
        }
        if (t_str.indexOf("POLE_DISTANCE") != -1) {
            t_val = "POLE_DISTANCE";
        }
        if (t_str.indexOf("ZONE_SIZE") != -1) {
            t_val = "ZONE_SIZE";
        }
        if (t_str.indexOf("ZONE_DISTANCE") != -1) {
            t_val = "ZONE_DISTANCE";
        }
        if (t_str.indexOf("ZONE_TYPE") != -1) {
            t_val = "ZONE_TYPE";
        }
        if (t_str.indexOf("PASSES_REQUIRED") != -1) {
            t_val = "PASSES_REQUIRED";
        }
        if (t_val.compareTo("NONE") == 0) {
            return true;
        }
        // The line must read KEY=integer, with nothing before the key and no space before '='.
        // Otherwise the key text survives the replace and parseInt throws NumberFormatException.
        // For "MAX_ATTEMPTS=5" this yields 5, logged as "MAX_ATTEMPTS = 5.0".
        float t_processed = (float)Integer.parseInt(bb_std_lang.replace(t_str.trim(), t_val + "=", bb_empty.g_emptyString).trim());
        bb_various.g_Applog(t_val + " = " + String.valueOf(t_processed));
        if (t_val.compareTo("MAX_ATTEMPTS") == 0) {
            m_training_max_attempts = (int)t_processed;
        } else {
            if (t_val.compareTo("START_DIST") == 0) {
                m_training_start_dist = (int)t_processed;
            } else {
                if (t_val.compareTo("KEEPER") == 0) {
                    m_training_keeper = (int)t_processed;
                } else {
                    if (t_val.compareTo("NUM_DEFENDERS") == 0) {
                        m_training_num_defenders = (int)t_processed;
                    } else {
                        if (t_val.compareTo("NUM_TEAMMATES") == 0) {
                            m_training_num_teammates = (int)t_processed;
                        } else {
                            if (t_val.compareTo("TIME_LIMIT") == 0) {
                                m_training_time_limit = (int)t_processed;
                            } else {
                                if (t_val.compareTo("START_X") == 0) {
                                    m_training_start_x = (int)t_processed;
                                } else {
                                    if (t_val.compareTo("START_Y") == 0) {
                                        m_training_start_y = (int)t_processed;
                                    } else {
                                        if (t_val.compareTo("POLE_START_X") == 0) {
                                            m_training_pole_start_x = (int)t_processed;
                                        } else {
                                            if (t_val.compareTo("POLE_START_Y") == 0) {
                                                m_training_pole_start_y = (int)t_processed;
                                            } else {
                                                if (t_val.compareTo("POLE_COUNT") == 0) {
                                                    m_training_pole_count = (int)t_processed;
                                                } else {
                                                    if (t_val.compareTo("POLE_DIRECTION") == 0) {
                                                        m_training_pole_direction = (int)t_processed;
                                                    } else {
                                                        if (t_val.compareTo("POLE_MAX_ANGLE") == 0) {
                                                            m_training_pole_max_angle = (int)t_processed;
                                                        } else {
                                                            if (t_val.compareTo("POLE_DISTANCE") == 0) {
                                                                m_training_pole_distance = (int)t_processed;
                                                            } else {
                                                                if (t_val.compareTo("ZONE_SIZE") == 0) {
                                                                    m_training_zone_size = (int)t_processed;
                                                                } else {
                                                                    if (t_val.compareTo("ZONE_DISTANCE") == 0) {
                                                                        m_training_zone_distance = (int)t_processed;
                                                                    } else {
                                                                        if (t_val.compareTo("ZONE_TYPE") == 0) {
                                                                            m_training_zone_type = (int)t_processed;
                                                                        } else {
                                                                            if (t_val.compareTo("PASSES_REQUIRED") == 0) {
                                                                                m_training_passes_required = (int)t_processed;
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
        }
        return t_ret;
    }

    public static c_MatchComment m_PenaltyGoal(boolean t_human) {
        m_commtime = bb_app.g_Millisecs();
        // Records a goal as 1 in slot m_penshootoutnumber. The number is not advanced here, so it
        // must already lie within the array.
        m_penshootoutrecord[m_penshootoutnumber] = 1;
        c_MatchComment t_mc = null;
        String t_text = "CMATCHTEXT_PENALTYGOAL";
        if (t_human) {
            t_text = "CMATCHTEXT_PENALTYSHOOTOUT_GOAL";
        }
        t_mc = m_MatchText(t_text, null, null, null, null);
        return t_mc;
    }

    public static c_MatchComment m_PenaltyMiss() {
        m_commtime = bb_app.g_Millisecs();
        // Records a miss as 0 in the same slot a goal would use.
        m_penshootoutrecord[m_penshootoutnumber] = 0;
        c_MatchComment t_mc = null;
        String t_text = "CMATCHTEXT_PENALTYMISS";
        t_mc = m_MatchText(t_text, null, null, null, null);
        return t_mc;
    }

    public static c_MatchComment m_PenaltyStepUp(c_TBase_Team t_attackingteam) {
        m_commtime = bb_app.g_Millisecs();
        // 12 is used when the kicking team is the player's club, 7 otherwise. The value is stored
        // in m_commstage.
        int t_playercolou = -1;
        if (t_attackingteam.m_id == bb_.g_player.m_clubid) {
            t_playercolou = 12;
        } else {
            t_playercolou = 7;
        }
        m_commstage = t_playercolou;
        c_MatchComment t_mc = null;
        String t_text = "CMATCHTEXT_PENALTYSTEPUP";
        // Kicks 1 to 5 always use the plain step-up text.
        if (m_penshootoutnumber == 1 || m_penshootoutnumber == 2 || m_penshootoutnumber == 3 || m_penshootoutnumber == 4 || m_penshootoutnumber == 5) {
            t_text = "CMATCHTEXT_PENALTYSTEPUP";
        } else {
            // For kicks 6 to 10 the score gap decides between _WIN (this kick can settle it) and
            // _STAY (it must be scored). Even kicks test penscore2 minus penscore1 for the win,
            // odd kicks penscore1 minus penscore2. Example: on kick 6 with penscores 1 and 3, the
            // gap of 2 selects _WIN.
            if (m_penshootoutnumber == 6) {
                if (m_fixture.m_penscore2 - m_fixture.m_penscore1 >= 2) {
                    t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
                } else {
                    if (m_fixture.m_penscore1 - m_fixture.m_penscore2 >= 3) {
                        t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
                    } else {
                        t_text = "CMATCHTEXT_PENALTYSTEPUP";
                    }
                }
            } else {
                if (m_penshootoutnumber == 7) {
                    if (m_fixture.m_penscore1 - m_fixture.m_penscore2 >= 2) {
                        t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
                    } else {
                        if (m_fixture.m_penscore2 - m_fixture.m_penscore1 >= 2) {
                            t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
                        } else {
                            t_text = "CMATCHTEXT_PENALTYSTEPUP";
                        }
                    }
                } else {
                    if (m_penshootoutnumber == 8) {
                        if (m_fixture.m_penscore2 - m_fixture.m_penscore1 >= 1) {
                            t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
                        } else {
                            if (m_fixture.m_penscore1 - m_fixture.m_penscore2 >= 2) {
                                t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
                            } else {
                                t_text = "CMATCHTEXT_PENALTYSTEPUP";
                            }
                        }
                    } else {
                        if (m_penshootoutnumber == 9) {
                            if (m_fixture.m_penscore1 - m_fixture.m_penscore2 >= 1) {
                                t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
                            } else {
                                if (m_fixture.m_penscore2 - m_fixture.m_penscore1 >= 1) {
                                    t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
                                } else {
                                    t_text = "CMATCHTEXT_PENALTYSTEPUP";
                                }
                            }
                        } else {
                            if (m_penshootoutnumber == 10) {
                                if (m_fixture.m_penscore2 - m_fixture.m_penscore1 >= 0) {
                                    t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
                                } else {
                                    if (m_fixture.m_penscore1 - m_fixture.m_penscore2 >= 1) {
                                        t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
                                    } else {
                                        t_text = "CMATCHTEXT_PENALTYSTEPUP";
                                    }
                                }
                            } else {
                                // Past kick 10 each pair is sudden death. An even kick with the
                                // score level gets _WIN, otherwise _STAY; odd kicks get the plain
                                // text.
                                if (m_penshootoutnumber % 2 == 0) {
                                    if (m_fixture.m_penscore1 == m_fixture.m_penscore2) {
                                        t_text = "CMATCHTEXT_PENALTYSTEPUP_WIN";
                                    } else {
                                        t_text = "CMATCHTEXT_PENALTYSTEPUP_STAY";
                                    }
                                } else {
                                    t_text = "CMATCHTEXT_PENALTYSTEPUP";
                                }
                            }
                        }
                    }
                }
            }
        }
        t_mc = m_MatchText(t_text, null, null, null, null);
        return t_mc;
    }

    public static int m_PlayerConceded() {
        // In a tutorial a conceded goal is not recorded at all.
        if (m_IsTutorial() != 0) {
            return 0;
        }
        m_lastgoalby = bb_class_matchenginesoccer.g_activeball.m_goalscoredby;
        // Reference comparison: true credits the goal to the side that is not the player's own
        // when m_myteam is not m_team1. The flags below compare ids instead.
        m_fixture.p_GoalScored(m_myteam != m_team1, false, -1, false, -1, m_matchmin);
        if (m_myteam.m_id != m_team1.m_id) {
            bb_generated.g_tMatch_HomeTeamScored.m_value = 1.0f;
        } else {
            bb_generated.g_tMatch_AwayTeamScored.m_value = 1.0f;
        }
        c_TMatchTeam t_matchteam = c_TMatchTeam.m_GetTeam(false);
        t_matchteam.m_goals = t_matchteam.m_goals + 1;
        t_matchteam.m_goalTimes.p_Push45(m_matchmin);
        // Further commentary ticks are pushed back by four text-speed intervals so the goal stays
        // on screen.
        m_matchtick = bb_app.g_Millisecs() + (m_textspeed * 4);
        m_UpdateScore();
        // Clearing any pending corner or free kick means no forced set piece follows the goal.
        c_MatchEngine.m_forcecorner = 0;
        c_MatchEngine.m_forcefreekick = null;
        c_TScreen_Match.m_UpdateTeamScores();
        // Goals-against stats count only outside friendlies.
        if (!m_fixture.p_IsFriendly()) {
            bb_.g_player.p_IncreaseStatGoalsAgainst(1);
        }
        return 0;
    }

    public static int m_PlayerScored() {
        c_TQuickMessage.m_Enqueue(new c_QuickScoreMessage().m_QuickScoreMessage_new(1), 2500);
        int t_assistid = -1;
        boolean t_hasassist = false;
        // The assist goes to m_passedtoby when it is set; otherwise the id stays -1 with the flag
        // false. m_goalscoredby must be non-null here.
        if (bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_passedtoby != null) {
            t_hasassist = true;
            t_assistid = bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_passedtoby.m_pp.m_id;
        }
        m_lastgoalby = bb_class_matchenginesoccer.g_activeball.m_goalscoredby;
        m_fixture.p_GoalScored(m_myteam == m_team1, true, bb_class_matchenginesoccer.g_activeball.m_goalscoredby.m_pp.m_id, t_hasassist, t_assistid, m_matchmin);
        if (m_myteam.m_id == m_team1.m_id) {
            bb_generated.g_tMatch_HomeTeamScored.m_value = 1.0f;
        } else {
            bb_generated.g_tMatch_AwayTeamScored.m_value = 1.0f;
        }
        c_TMatchTeam t_matchteam = c_TMatchTeam.m_GetTeam(true);
        t_matchteam.m_goals = t_matchteam.m_goals + 1;
        t_matchteam.m_goalTimes.p_Push45(m_matchmin);
        m_matchtick = bb_app.g_Millisecs() + (m_textspeed * 4);
        m_UpdateScore();
        c_MatchEngine.m_forcecorner = 0;
        c_MatchEngine.m_forcefreekick = null;
        c_TScreen_Match.m_UpdateTeamScores();
        // Goals-for stats count only outside friendlies.
        if (!m_fixture.p_IsFriendly()) {
            bb_.g_player.p_IncreaseStatGoalsFor(1, true);
        }
        return 0;
    }

    public static void m_PostFTUEMessage(String t_message, String t_param) {
        // The message goes out when either the FTUE or FTUE training is enabled. It is dropped
        // only when both are off.
        if (!c_FTUE.m_Get().p_IsEnabled()) {
            if (!c_FTUE.m_Get().p_IsTrainingEnabled()) {
                return;
            }
        }
        c_Post.m_Send(t_message, t_param);
    }

    public static int m_QuitTutorial() {
        m_EndEngine();
        return 0;
    }

    public static int m_RecentText(String t_txt) {
        boolean t_found = false;
        if (m_lst_recenttext == null) {
            m_lst_recenttext = new c_List8().m_List_new();
        }
        // After 100 consecutive hits the history check is skipped and the key is accepted anyway.
        // This way a caller that keeps asking eventually gets 0.
        if (m_recenttext_count < 100) {
            c_Node18 t_node = m_lst_recenttext.p_FirstNode();
            while (t_node != null) {
                String t_str = t_node.p_Value();
                t_node = t_node.p_NextNode();
                if (t_str.compareTo(t_txt) == 0) {
                    t_found = true;
                    break;
                }
            }
            if (t_found) {
                m_recenttext_count = m_recenttext_count + 1;
                return 1;
            }
        }
        // Any accepted key resets the hit streak. The list keeps only the 10 most recent keys,
        // dropping the oldest first. A key accepted with the check skipped can be stored twice.
        m_recenttext_count = 0;
        m_lst_recenttext.p_AddLast9(t_txt);
        while (m_lst_recenttext.p_Count() > 10) {
            m_lst_recenttext.p_RemoveFirst2();
        }
        return 0;
    }

    public static int m_ResetTraining() {
        bb_various.g_Applog("ResetTraining");
        // Outside training every reset creates a new incident. In training a new one is created
        // only while attempts remain, so with m_training_max_attempts still 0 none is created.
        if (m_IsTraining() == 0 || m_training_attempt < m_training_max_attempts) {
            c_MatchEngine.m_CreateIncident(m_actiontype, new c_TMatchPlayer().m_TMatchPlayer_new(false), true);
        }
        return 0;
    }

    public static int m_ResetTrainingValues(c_Person_Player t_p) {
        m_training_player = t_p;
        m_training_result = -1;
        m_training_max_attempts = 0;
        m_training_attempt = 0;
        // m_training_success must already be allocated. Its length is kept and only its entries
        // are cleared.
        for (int t = 0; t <= bb_std_lang.length(m_training_success) - 1; t = t + 1) {
            m_training_success[t] = 0;
        }
        // The time limit defaults to -1, like m_training_result, while the other settings default
        // to 0.
        m_training_time_limit = -1;
        m_training_start_dist = 0;
        m_training_keeper = 0;
        m_training_num_defenders = 0;
        m_training_num_teammates = 0;
        m_training_start_x = 0;
        m_training_start_y = 0;
        m_training_pole_start_x = 0;
        m_training_pole_start_y = 0;
        m_training_pole_direction = 0;
        m_training_pole_max_angle = 0;
        m_training_pole_count = 0;
        m_training_pole_distance = 0;
        m_training_passes_required = 0;
        m_training_passes_made = 0;
        return 0;
    }

    public static void m_ResumeMatch(int t_newstate) {
        m_SetMatchState(t_newstate, false);
        // Kick-off commentary and sound play only when the new state is 1 at minute 0, so a later
        // resume does not repeat them.
        if (m_matchmin == 0 && m_matchstate == 1) {
            c_TScreen_Match.m_UpdateCommentary(bb_empty.g_emptyString, new c_MatchComment().m_MatchComment_new(bb_class_locale.g_LText("match_KickOff", false, bb_class_locale.g_LLCODE_NONE), 0));
            bb_data_sounds.g_PostSound(c_AudioData_Match.m_KICKOFF);
        }
    }

    public static int m_SetFacilitiesFromTeam(c_TBase_Team t_team) {
        int t_quality = 1;
        // The size tiers follow m_team1's strength; t_team only supplies the seed and seat
        // colours. Example: strength 80 gives size 20 and quality 4.
        if (m_team1.m_strength > 85) {
            bb_generated.g_tMatch_StadiumSize.m_value = 25.0f;
            t_quality = 5;
        } else if (m_team1.m_strength > 75) {
            bb_generated.g_tMatch_StadiumSize.m_value = 20.0f;
            t_quality = 4;
        } else if (m_team1.m_strength > 60) {
            bb_generated.g_tMatch_StadiumSize.m_value = 15.0f;
            t_quality = 3;
        } else if (m_team1.m_strength > 45) {
            bb_generated.g_tMatch_StadiumSize.m_value = 10.0f;
            t_quality = 2;
        } else if (m_team1.m_strength > 30) {
            bb_generated.g_tMatch_StadiumSize.m_value = 5.0f;
            t_quality = 1;
        } else {
            bb_generated.g_tMatch_StadiumSize.m_value = 0.0f;
            t_quality = 1;
        }
        // Seed from the team id so the same team always gets the same stadium layout
        bb_random.g_Seed = t_team.m_id * 12347;
        int[] t_stands = new int[5];
        int t_assigned = 0;
        int t_Left = (int)bb_generated.g_tMatch_StadiumSize.m_value;
        for (int t = 0; t <= 4; t = t + 1) {
            // Sizes are multiples of 5, so each of the five slots gets an even fifth: size 20
            // gives 4 each, and size 0 gives all zeros.
            t_stands[t] = t_Left / 5;
            t_assigned += t_stands[t];
        }
        // Stand index 3 always gets at least one level. At size 0 this makes the total 1.
        if (t_stands[3] == 0) {
            t_stands[3] = 1;
            t_assigned += 1;
        }
        if (t_assigned < t_Left) {
            int[] t_standarray = new int[4];
            t_standarray[0] = 0;
            t_standarray[1] = 1;
            t_standarray[2] = 2;
            t_standarray[3] = 3;
            bb_various.g_Shuffle(t_standarray, 10);
            int t_p = 0;
            // The remainder of a division by 5 is at most 4, so t_p stays within the four shuffled
            // entries. The corners slot never gets an extra level.
            for (int t2 = t_assigned; t2 <= t_Left - 1; t2 = t2 + 1) {
                t_stands[t_standarray[t_p]] += 1;
                t_p += 1;
            }
        }
        bb_.g_player.m_tweaks.p_SetFacilityLevel(c_FacilityRef.m_Pitch, t_quality);
        bb_.g_player.m_tweaks.p_SetFacilityLevel(c_FacilityRef.m_StandN, t_stands[0]);
        bb_.g_player.m_tweaks.p_SetFacilityLevel(c_FacilityRef.m_StandS, t_stands[1]);
        bb_.g_player.m_tweaks.p_SetFacilityLevel(c_FacilityRef.m_StandW, t_stands[2]);
        bb_.g_player.m_tweaks.p_SetFacilityLevel(c_FacilityRef.m_StandE, t_stands[3]);
        bb_.g_player.m_tweaks.p_SetFacilityLevel(c_FacilityRef.m_Corners, t_stands[4]);
        bb_generated.g_tStadiumCol_SeatCol1.m_col.p_SetFromString(t_team.p_GetStadiumColour(1), 0, -1);
        bb_generated.g_tStadiumCol_SeatCol2.m_col.p_SetFromString(t_team.p_GetStadiumColour(2), 0, -1);
        bb_generated.g_tStadiumCol_SeatCol3.m_col.p_SetFromString(t_team.p_GetStadiumColour(3), 0, -1);
        // Quality ranges from 1 to 5; the two lowest tiers both give 1.
        return t_quality;
    }

}
