package uk.seltedor.nsfc;

class c_TMatch {

    static c_TFixture m_fixture;
    static c_TBase_Team m_team1;
    static c_TBase_Team m_team2;
    static c_TBase_Team m_myteam;
    static c_TBase_Team m_oppteam;
    static int m_actiontype;
    static int m_penshootoutnumber;
    static c_TMatchPlayer m_traitplayer;
    static int m_matchmin;
    static c_TBase_Team m_attackingteam;
    static int m_commstage;
    static int m_commtime;
    static int m_crowdambience1;
    static int m_crowdambience2;
    static c_TBase_Team m_defendingteam;

    public static int m_CheckMatchAchievements() {
        c_TCompetition competition = c_TCompetition.m_SelectById(m_fixture.m_compid);
        int myScore = m_fixture.m_score1;
        int myPenScore = m_fixture.m_penscore1;
        int oppScore = m_fixture.m_score2;
        int oppPenScore = m_fixture.m_penscore2;
        // All later checks are from the user's side, so the scores are swapped when the user is
        // team2.
        if (m_myteam == m_team2) {
            myScore = m_fixture.m_score2;
            myPenScore = m_fixture.m_penscore2;
            oppScore = m_fixture.m_score1;
            oppPenScore = m_fixture.m_penscore1;
        }
        // The running totals pass this match's count with the last argument true. The per-match
        // ones pass 1.0 and false.
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score1000Goals", myScore, true);
        if (myScore >= 1) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score1GoalMatch", 1.0f, false);
        }
        if (myScore >= 3) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score3GoalsMatch", 1.0f, false);
        }
        if (myScore >= 5) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score5GoalsInMatch", 1.0f, false);
        }
        if (myScore >= 10) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Score10GoalsInMatch", 1.0f, false);
        }
        m_fixture.p_GetWinningTeamId();
        int clubId = bb_.g_player.m_clubid;
        // This is a win when either the goals or the penalties are ahead. After a shootout win
        // goalDifference is 0, so only the penalty margin decided it.
        if ((myScore <= oppScore && myPenScore <= oppPenScore) ? false : true) {
            int goalDifference = myScore - oppScore;
            if (goalDifference >= 5) {
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinMatchBy5Goals", 1.0f, false);
            }
            // The comeback check reads the user's team's biggestGoalLoss, so it only applies
            // inside this win branch.
            if (c_TMatchTeam.m_GetTeam(true).m_biggestGoalLoss >= 3) {
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ComeBackFrom3DownWin", 1.0f, false);
            }
            c_FeelGood.m_RequestRate_WonWithGoals(goalDifference);
            if (competition.m_comptype == 1) {
                // Whichever fixture side is not the player's club becomes the opponent passed on
                // for the underdog check.
                int opponentId = m_fixture.p_GetLosingTeamId();
                if (m_fixture.p_GetLosingTeamId() == bb_.g_player.m_clubid) {
                    opponentId = m_fixture.p_GetWinningTeamId();
                }
                c_FeelGood.m_RequestRate_UnderdogWins(bb_.g_player.m_clubid, opponentId);
            }
        }
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayMatch", 1.0f, false);
        c_TMatchPlayerStack squad = c_TMatchTeam.m_GetTeam(true).m_list_squad;
        int squadSize = squad.p_Length2();
        int goals40Yards = 0;
        int passes = 0;
        int goals6Yards = 0;
        int goals20Yards = 0;
        int goals30Yards = 0;
        for (int playerIndex = 0; playerIndex < squadSize; playerIndex++) {
            c_TMatchPlayer player = squad.p_Get6(playerIndex);
            passes += player.m_stat_passes;
            int goalCount = player.m_stat_goals.p_Length2();
            for (int goalIndex = 0; goalIndex < goalCount; goalIndex++) {
                float distance = player.m_stat_goals.p_Get6(goalIndex);
                // Goal distances are stored in pixels. 384, 576 and 768 are 20, 30 and 40 yards at
                // 19.2 pixels per yard, for example 20 × 19.2 = 384.
                if (distance <= c_TPitch.m_YardsToPixels(6.0f)) {
                    goals6Yards++;
                }
                // 20, 30 and 40 yards in pixels
                if (distance >= 384.0f) {
                    goals20Yards++;
                }
                if (distance >= 576.0f) {
                    goals30Yards++;
                }
                if (distance >= 768.0f) {
                    goals40Yards++;
                }
            }
        }
        if (passes >= 10) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Make10PassesIn1Match", 1.0f, false);
        }
        if (passes >= 20) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Make20PassesIn1Match", 1.0f, false);
        }
        if (goals6Yards > 0) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreGoal6Yards", 1.0f, false);
        }
        if (goals20Yards > 0) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreGoal20Yards", 1.0f, false);
        }
        if (goals30Yards > 0) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreGoal30Yards", 1.0f, false);
        }
        if (goals40Yards > 0) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreGoal40Yards", 1.0f, false);
        }
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Make10000Passes", passes, true);
        if (m_fixture.p_GetWinningTeamId() == bb_.g_player.m_clubid && !competition.p_IsFriendly()) {
            if (competition.m_comptype == 0) {
                if (competition.m_locale == 0) {
                    c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinLeagueGame", 1.0f, false);
                } else if (competition.m_locale == 1) {
                    c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinContClubMatch", 1.0f, false);
                }
            } else if (competition.m_comptype == 1) {
                if (competition.m_locale == 0) {
                    c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinCupGame", 1.0f, false);
                    // Matches with matchtype 4 never log a trophy. The fifth argument is 3 for a
                    // domestic cup final and 4 for a continental one.
                    if (competition.p_IsCupFinal(false) && m_fixture.m_matchtype != 4) {
                        c_TrophyLog.m_AddNewTrophy(bb_.g_player.m_date.p_GetYear(), bb_.g_player.m_myclub.m_tla, competition.m_tla + " " + c_TLocale.m_ToUpper(bb_class_locale.g_LText("Winner", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), competition.m_id, 3, 0);
                    }
                } else if (competition.m_locale == 1) {
                    c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinContClubMatch", 1.0f, false);
                    if (competition.p_IsCupFinal(false) && m_fixture.m_matchtype != 4) {
                        c_TrophyLog.m_AddNewTrophy(bb_.g_player.m_date.p_GetYear(), bb_.g_player.m_myclub.m_tla, competition.m_tla + " " + c_TLocale.m_ToUpper(bb_class_locale.g_LText("Winner", false, bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), competition.m_id, 4, 0);
                    }
                }
                // Trophy achievements are rechecked only after cup wins, never after league wins.
                bb_.g_player.p_CheckTrophyAchievements();
            }
            int playersOnPitch = c_TMatchTeam.m_GetTeam(true).p_CountPlayersOnPitch();
            // Only exactly 10 or 9 players on the pitch qualify; fewer than 9 earns neither.
            if (playersOnPitch == 10) {
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinMatchWith10Men", 1.0f, false);
            } else if (playersOnPitch == 9) {
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinMatchWith9Men", 1.0f, false);
            }
        }
        // goalTimes belongs to the user's team, so only the user's own last goal decides the
        // last-minute achievements. An empty stack gives -1, which matches neither branch.
        c_IntStack goalTimes = c_TMatchTeam.m_GetTeam(true).m_goalTimes;
        int lastGoalTime = -1;
        if (goalTimes.p_Length2() > 0) {
            lastGoalTime = goalTimes.p_Top();
        }
        // A goal in minute 90 counts only while m_matchmin is under 100, but a goal in minute 120
        // always counts. Level scores give the equaliser; being exactly one goal ahead gives the
        // winner.
        if (lastGoalTime == 90 && m_matchmin < 100) {
            if (myScore == oppScore) {
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreLastMinuteEqualiser", 1.0f, false);
                return 0;
            } else if (myScore != oppScore + 1) {
                return 0;
            } else {
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreLastMinuteWinner", 1.0f, false);
                return 0;
            }
        } else if (lastGoalTime != 120) {
            return 0;
        } else {
            if (myScore == oppScore) {
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreLastMinuteEqualiser", 1.0f, false);
                return 0;
            } else if (myScore != oppScore + 1) {
                return 0;
            } else {
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("ScoreLastMinuteWinner", 1.0f, false);
                return 0;
            }
        }
    }

    public static boolean m_CheckShootOutComplete(boolean t_incrementgoal) {
        boolean complete = false;
        int penScore1 = m_fixture.m_penscore1;
        int penScore2 = m_fixture.m_penscore2;
        int shootoutNumber = m_penshootoutnumber;
        // The scores are copied into locals, so this only previews whether the pending kick for
        // the user's side would end the shootout. The fixture's pen scores are never changed here.
        if (t_incrementgoal) {
            if (m_myteam == m_team1) {
                penScore1++;
            } else {
                penScore2++;
            }
        }
        int turn = 0;
        // Even counts give turn 2 and odd counts give turn 1. Only the sudden-death branch reads
        // it.
        int parity = shootoutNumber % 2;
        if (parity == 0) {
            turn = 2;
        } else if (parity == 1) {
            turn = 1;
        }
        // Kicks 0 to 5 never end the shootout. From kick 6 the lead needed shrinks as fewer kicks
        // remain: a lead of 3 at 6, 2 at 8, any lead at 10. Past 10, it ends only on an even count
        // with the scores unequal.
        if (!(shootoutNumber == 0 || shootoutNumber == 1 || shootoutNumber == 2 || shootoutNumber == 3 || shootoutNumber == 4 || shootoutNumber == 5)) {
            if (shootoutNumber == 6) {
                if (penScore1 - penScore2 > 2) {
                    complete = true;
                }
                if (penScore2 - penScore1 > 2) {
                    complete = true;
                }
            } else if (shootoutNumber == 7) {
                if (penScore1 - penScore2 > 2) {
                    complete = true;
                }
                if (penScore2 - penScore1 > 1) {
                    complete = true;
                }
            } else if (shootoutNumber == 8) {
                if (penScore1 - penScore2 > 1) {
                    complete = true;
                }
                if (penScore2 - penScore1 > 1) {
                    complete = true;
                }
            } else if (shootoutNumber == 9) {
                if (penScore1 - penScore2 > 1) {
                    complete = true;
                }
                if (penScore2 - penScore1 > 0) {
                    complete = true;
                }
            } else if (shootoutNumber == 10) {
                if (penScore1 != penScore2) {
                    complete = true;
                }
            } else if (turn != 1 && turn == 2 && penScore1 != penScore2) {
                // sudden death is only decided after both sides have taken their kick
                complete = true;
            }
        }
        return complete;
    }

    public static int m_Clear() {
        bb_various.g_Applog("TMatch.Clear");
        m_crowdambience1 = -1;
        m_crowdambience2 = -1;
        // m_fixture is null after this, so the achievement and shootout checks cannot run until a
        // fixture is set again.
        m_fixture = null;
        return 0;
    }

    public static c_MatchComment m_CornerBlocked(c_TMatchPlayer t_defender) {
        m_commtime = bb_app.g_Millisecs();
        m_commstage = 0;
        int roll = bb_various.g_MyRand(2);
        // A roll of 1 gives the header text and 2 the block text. Any other value returns null, so
        // callers must accept a null comment.
        return roll != 1 ? roll != 2 ? null : m_MatchText("CMATCHTEXT_CORNERBLOCK", null, null, t_defender, null) : m_MatchText("CMATCHTEXT_CORNERBLOCK_HEAD", null, null, t_defender, null);
    }

    public static c_MatchComment m_CornerHeld(c_TMatchPlayer t_defender) {
        m_commtime = bb_app.g_Millisecs();
        m_commstage = 0;
        return m_MatchText("CMATCHTEXT_CORNERBLOCK_HANDLING", null, null, t_defender, null);
    }

    public static int m_CreateChance(int t_playerchance, boolean t_forcecompenalty) {
        String minute;
        c_MatchComment comment;
        bb_various.g_Applog("CreateChance: " + String.valueOf(t_playerchance));
        m_SetMatchState(3, false);
        m_commstage = 1;
        // Any nonzero value makes the user's team attack. Zero hands the chance to the opponent.
        if (t_playerchance != 0) {
            m_attackingteam = m_myteam;
            m_defendingteam = m_oppteam;
            minute = String.valueOf(m_matchmin);
            comment = m_ChanceForPlayer();
        } else {
            m_attackingteam = m_oppteam;
            m_defendingteam = m_myteam;
            // A forced penalty skips the random rolls entirely.
            if (bb_various.g_MyRand(99) == 1 || t_forcecompenalty) {
                minute = String.valueOf(m_matchmin);
                comment = m_ChancePenalty();
            } else if (bb_various.g_MyRand(6) == 1) {
                int roll = bb_various.g_MyRand(2);
                if (roll != 1) {
                    // An unexpected roll returns before any commentary is posted, yet match state
                    // 3 and commstage 1 are already set.
                    if (roll != 2) {
                        return 0;
                    }
                    minute = String.valueOf(m_matchmin);
                    comment = m_ChanceExtra();
                } else {
                    minute = String.valueOf(m_matchmin);
                    comment = m_ChanceFreeKick();
                }
            } else if (bb_various.g_MyRand(8) == 1) {
                minute = String.valueOf(m_matchmin);
                comment = m_ChanceCorner();
            } else {
                minute = String.valueOf(m_matchmin);
                comment = m_ChanceShoot();
            }
        }
        c_TScreen_Match.m_UpdateCommentary(minute, comment);
        return 0;
    }

    public static int m_CreateChanceFans() {
        bb_various.g_Applog("CreateChanceFans");
        m_SetMatchState(3, false);
        m_attackingteam = m_myteam;
        m_defendingteam = m_oppteam;
        m_commtime = bb_app.g_Millisecs();
        m_commstage = 3;
        m_actiontype = 3;
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), m_MatchText("CMATCHTEXT_ACTIONTYPEATTACK_FANS", null, null, null, null));
        // The fans comment is picked by whether the user's club is team1.
        if (m_team1.m_id == bb_.g_player.m_myclub.m_id) {
            c_AssistantComment.m_Create("ASSISTANTCOMMENT_FANS", true, null, null, 1, 0);
            return 0;
        }
        c_AssistantComment.m_Create("ASSISTANTCOMMENT_FANSAWAY", true, null, null, 1, 0);
        return 0;
    }

    public static int m_CreateChanceGameChanger(c_TMatchPlayer t_p) {
        bb_various.g_Applog("CreateChanceGameChanger:" + t_p.m_pp.m_lname);
        // Every call adds 0.2 to the rating, so repeated chances for one player keep raising it.
        t_p.m_rating += 0.2f;
        m_attackingteam = m_myteam;
        m_defendingteam = m_oppteam;
        m_commtime = bb_app.g_Millisecs();
        m_SetMatchState(3, false);
        m_commstage = 11;
        m_traitplayer = t_p;
        m_actiontype = 3;
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), m_MatchText("CMATCHTEXT_GAMECHANGER", null, null, null, null).p_ReplaceText2("$playername", t_p, false, bb_empty.g_emptyString));
        return 0;
    }

    public static int m_CreateChanceTrait(c_TMatchPlayer t_p) {
        bb_various.g_Applog("CreateChanceTrait: " + t_p.m_pp.p_GetStringTrait2(false, false));
        m_attackingteam = m_myteam;
        m_defendingteam = m_oppteam;
        m_commtime = bb_app.g_Millisecs();
        m_SetMatchState(3, false);
        m_commstage = 11;
        // The comment starts empty, so a trait not listed below still posts an empty commentary
        // line.
        c_MatchComment comment = new c_MatchComment().m_MatchComment_new(bb_empty.g_emptyString, -1);
        int trait = t_p.m_pp.p_GetTrait(true);
        if (trait == 13) {
            comment.p_Update6(m_MatchText("CMATCHTEXT_TRAITBOXTOBOX", null, null, null, null));
            comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
            m_actiontype = 3;
            m_traitplayer = t_p;
            c_AssistantComment.m_Create("ASSISTANTCOMMENT_BOXTOBOX", true, t_p, null, 1, 0);
        } else if (trait == 16) {
            comment.p_Update6(m_MatchText("CMATCHTEXT_TRAITPLAYMAKER", null, null, null, null));
            comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
            m_actiontype = 3;
            // Unlike the other traits, playmaker leaves m_traitplayer null.
            m_traitplayer = null;
            c_AssistantComment.m_Create("ASSISTANTCOMMENT_PLAYMAKER", true, t_p, null, 1, 0);
        } else if (trait == 17) {
            comment.p_Update6(m_MatchText("CMATCHTEXT_TRAITFOXINTHEBOX", null, null, null, null));
            comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
            m_actiontype = 3;
            m_traitplayer = t_p;
            c_AssistantComment.m_Create("ASSISTANTCOMMENT_FOXINTHEBOX", true, t_p, null, 1, 0);
        } else if (trait == 8) {
            // Super sub fires only for a player subbed on at minute 45 or later and who has played
            // at least one minute. Otherwise it returns before posting, with state 3 already set.
            if (t_p.m_subbedon < 45 || m_matchmin <= t_p.m_subbedon) {
                return 0;
            }
            comment.p_Update6(m_MatchText("CMATCHTEXT_TRAITSUPERSUB", null, null, null, null));
            comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
            m_actiontype = 3;
            m_traitplayer = t_p;
            c_AssistantComment.m_Create("ASSISTANTCOMMENT_SUPERSUB", true, t_p, null, 1, 0);
        } else if (trait == 19) {
            comment.p_Update6(m_MatchText("CMATCHTEXT_TRAITTARGETMAN", null, null, null, null));
            comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
            m_actiontype = 3;
            m_traitplayer = t_p;
            c_AssistantComment.m_Create("ASSISTANTCOMMENT_TARGETMAN", true, t_p, null, 1, 0);
        }
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
        return 0;
    }

    public static int m_CreateChanceWisePlayer(c_TMatchPlayer t_p) {
        bb_various.g_Applog("CreateChanceWisePlayer:" + t_p.m_pp.m_lname);
        t_p.m_rating += 0.2f;
        m_attackingteam = m_myteam;
        m_defendingteam = m_oppteam;
        m_commtime = bb_app.g_Millisecs();
        m_SetMatchState(3, false);
        m_commstage = 11;
        m_traitplayer = t_p;
        c_MatchComment comment;
        // The free-kick variant sets action type 4, while every other chance here uses 3.
        if (bb_various.g_MyRand(4) == 1) {
            comment = m_MatchText("CMATCHTEXT_WISEPLAYERFK", null, null, null, null);
            comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
            m_actiontype = 4;
        } else {
            comment = m_MatchText("CMATCHTEXT_WISEPLAYER", null, null, null, null);
            comment.p_ReplaceText2("$playername", t_p, true, bb_empty.g_emptyString);
            m_actiontype = 3;
        }
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
        c_AssistantComment.m_Create("ASSISTANTCOMMENT_WISEPLAYER", true, t_p, null, 1, 0);
        return 0;
    }
}
