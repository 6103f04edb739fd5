/*
 * Builds a multiple-choice press-conference quiz about the player's own club and applies its
 * outcome. setUp draws question indexes with MyRand(35) until one whose case is handled and whose
 * preconditions hold gives a question text. It then takes the true answer from getCorrectAnswer
 * and distinct decoys from getWrongAnswer, moves the true answer into a random slot, and passes
 * everything to the question screen. The same index selects matching cases in setUp,
 * getCorrectAnswer and getWrongAnswer, so the three chains must stay aligned. The static fields
 * carry state between calls, and correctAnswer and wrongAnswer apply rewards or penalties to
 * relationships, happiness and star rating.
 */
package uk.seltedor.nsfc;

class PressConference
{
    /**
     * Text of the current question. The empty string means no question has been accepted yet, and
     * that is what keeps setUp's selection loop drawing.
     */
    static String question;

    /**
     * Index of the last question that setUp finished building. setUp rejects a new draw equal to
     * it, and wrongAnswer reads it to decide whether the happiness losses are doubled.
     */
    static int lastQuestion;

    /**
     * Answer slots handed to the question screen. setUp writes indexes 0 to 3, so the array must
     * hold at least four elements. Slot 1 always gets a decoy, slots 2 and 3 only at higher star
     * levels, and slots left unfilled stay empty.
     */
    static String[] answers;

    /**
     * Index of the question being built. It picks the matching case in getCorrectAnswer and
     * getWrongAnswer.
     */
    static int questionIndex;

    /**
     * Returns true once a question screen is set up, or at once when the guard below fails.
     * Returns false only when 100 rounds of decoy generation cannot give distinct answers. In that
     * case lastQuestion is left unchanged and no screen is opened.
     */
    public static boolean setUp(boolean forcetutorial) {
        int i = 0;
        boolean repeat = false;
        // The quiz is built when it is forced for the tutorial, when board target type 14 remains,
        // in game year 1 or earlier, or when c_PressQuestion.m_SetUp() returns false.
        // Short-circuit evaluation means m_SetUp is only called when the first three tests are all
        // false.
        if (forcetutorial || c_BoardTarget.m_CheckTargetTypeRemains(14) || bb_gamestate.g_player.m_date.p_GetYear() <= 1 || !c_PressQuestion.m_SetUp()) {
            // Clearing the text makes the do-while below run until some case assigns a non-empty
            // question.
            PressConference.question = bb_empty.g_emptyString;
            // Reseeds the shared random generator from the millisecond clock before any draws are
            // made for this conference.
            bb_random.g_Seed = bb_app.g_Millisecs();
            do {
                // Any case whose precondition fails leaves question empty, so the loop simply
                // draws another index.
                PressConference.questionIndex = bb_various.g_MyRand(35);
                // A draw equal to the previous conference's index is skipped, so the same question
                // never comes up twice in a row.
                if (PressConference.questionIndex != lastQuestion) {
                    // Cases 1 to 4 need more than two wins or losses in stats bucket 0 (club keys)
                    // or 1 (career keys). They also need a biggest-result string other than "-",
                    // because that string becomes the correct answer.
                    if (PressConference.questionIndex == 1) {
                        if (bb_gamestate.g_player.m_stats_Won[0] > 2) {
                            if (bb_gamestate.g_player.p_GetStringBiggestWin(0).compareTo("-") != 0) {
                                PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_BIGGESTWINCLUB", false, bb_class_locale.g_LLCODE_NONE);
                            }
                        }
                    } else if (PressConference.questionIndex == 2) {
                        if (bb_gamestate.g_player.m_stats_Won[1] > 2) {
                            if (bb_gamestate.g_player.p_GetStringBiggestWin(1).compareTo("-") != 0) {
                                PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_BIGGESTWINCAREER", false, bb_class_locale.g_LLCODE_NONE);
                            }
                        }
                    } else if (PressConference.questionIndex == 3) {
                        if (bb_gamestate.g_player.m_stats_Lost[0] > 2) {
                            if (bb_gamestate.g_player.p_GetStringBiggestLoss(0).compareTo("-") != 0) {
                                PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_BIGGESTLOSSCLUB", false, bb_class_locale.g_LLCODE_NONE);
                            }
                        }
                    } else if (PressConference.questionIndex == 4) {
                        if (bb_gamestate.g_player.m_stats_Lost[1] > 2) {
                            if (bb_gamestate.g_player.p_GetStringBiggestLoss(1).compareTo("-") != 0) {
                                PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_BIGGESTLOSSCAREER", false, bb_class_locale.g_LLCODE_NONE);
                            }
                        }
                    } else if (PressConference.questionIndex == 5) {
                        // The win-ratio questions need more than four wins in their bucket.
                        if (bb_gamestate.g_player.m_stats_Won[0] > 4) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_WINRATIOCLUB", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 6) {
                        if (bb_gamestate.g_player.m_stats_Won[1] > 4) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_WINRATIOCAREER", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 7) {
                        // Cases 7 to 9 need a career count above three. With a count of 4,
                        // getRandomSigningCount can still draw from 1 to 3 or 5 to 8.
                        if (bb_gamestate.g_player.m_stats_YouthSigned[1] > 3) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_YOUTHSIGNED", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 8) {
                        if (bb_gamestate.g_player.m_stats_TransfersIn[1] > 3) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_TRANSFERSIN", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 9) {
                        if (bb_gamestate.g_player.m_stats_TransfersOut[1] > 3) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_TRANSFERSOUT", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 10) {
                        // Cases 10, 11, 18, 19 and 31 to 34 have no precondition, so they are
                        // accepted whenever they are drawn and are not a repeat.
                        PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_TICKETPRICE", false, bb_class_locale.g_LLCODE_NONE);
                    } else if (PressConference.questionIndex == 11) {
                        PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_CAPACITY", false, bb_class_locale.g_LLCODE_NONE);
                    } else if (PressConference.questionIndex == 12) {
                        // getFacilityLevelQuestion returns the empty string for a facility locked
                        // from construction, which sends the loop round for another draw.
                        PressConference.question = getFacilityLevelQuestion(10);
                    } else if (PressConference.questionIndex == 13) {
                        PressConference.question = getFacilityLevelQuestion(7);
                    } else if (PressConference.questionIndex == 14) {
                        PressConference.question = getFacilityLevelQuestion(9);
                    } else if (PressConference.questionIndex == 15) {
                        PressConference.question = getFacilityLevelQuestion(11);
                    } else if (PressConference.questionIndex == 16) {
                        PressConference.question = getFacilityLevelQuestion(6);
                    } else if (PressConference.questionIndex == 17) {
                        PressConference.question = getFacilityLevelQuestion(8);
                    } else if (PressConference.questionIndex == 18) {
                        PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NUMSTAFF", false, bb_class_locale.g_LLCODE_NONE);
                    } else if (PressConference.questionIndex == 19) {
                        PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NUMFORWARDS", false, bb_class_locale.g_LLCODE_NONE);
                    } else if (PressConference.questionIndex == 20) {
                        // Uses the first squad member with a nonzero injury value.
                        // getCorrectAnswer case 20 walks the same list in the same order, so it
                        // reports that player's value. If no one is injured, the question stays
                        // empty and the loop draws again.
                        c_IDepEnumerator6 t_=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
                        while (t_.p_HasNext()) {
                            c_Person_Player t_player=t_.p_NextObject();
                            if (t_player.m_injured != 0) {
                                String t_questionText = bb_class_locale.g_LText("CPRESSCONFQ_INJURYLENGTH", false, bb_class_locale.g_LLCODE_NONE);
                                PressConference.question = bb_std_lang.replace(t_questionText, "$playername", t_player.p_GetName3(true, false));
                                break;
                            }
                        }
                    } else if (PressConference.questionIndex == 21) {
                        c_IDepEnumerator6 t_2=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
                        while (t_2.p_HasNext()) {
                            c_Person_Player t_player2=t_2.p_NextObject();
                            // Same pattern as case 20, using the ban value. getCorrectAnswer case
                            // 21 finds the same first banned player.
                            if (t_player2.m_ban != 0) {
                                String t_questionText2 = bb_class_locale.g_LText("CPRESSCONFQ_BANLENGTH", false, bb_class_locale.g_LLCODE_NONE);
                                PressConference.question = bb_std_lang.replace(t_questionText2, "$playername", t_player2.p_GetName3(true, false));
                                break;
                            }
                        }
                    } else if (PressConference.questionIndex == 22) {
                        // Cases 22 to 25 require the matching top player to exist, because
                        // getCorrectAnswer calls p_GetName3 on it directly.
                        if (bb_gamestate.g_player.p_GetPlayerTopScorer() != null) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NAMETOPSCORER", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 23) {
                        if (bb_gamestate.g_player.p_GetPlayerTopAssister() != null) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NAMETOPASSISTS", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 24) {
                        if (bb_gamestate.g_player.p_GetPlayerTopYellowCards() != null) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NAMETOPYELLOWS", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 25) {
                        if (bb_gamestate.g_player.p_GetPlayerTopRedCards() != null) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NAMETOPREDS", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 26) {
                        // Cases 26 to 30 require coach slots 0 to 4 to be filled, for the same
                        // reason: getCorrectAnswer reads the name from that slot.
                        if (bb_gamestate.g_player.m_coach[0] != null) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NAMESKILLSCOACH", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 27) {
                        if (bb_gamestate.g_player.m_coach[1] != null) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NAMEFITNESSCOACH", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 28) {
                        if (bb_gamestate.g_player.m_coach[2] != null) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NAMEYOUTHCOACH", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 29) {
                        if (bb_gamestate.g_player.m_coach[3] != null) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NAMESCOUT", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 30) {
                        if (bb_gamestate.g_player.m_coach[4] != null) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NAMEPHYSIO", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    } else if (PressConference.questionIndex == 31) {
                        PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NUMKEEPERS", false, bb_class_locale.g_LLCODE_NONE);
                    } else if (PressConference.questionIndex == 32) {
                        PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NUMFITKEEPERS", false, bb_class_locale.g_LLCODE_NONE);
                    } else if (PressConference.questionIndex == 33) {
                        PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NUMFITFORWARDS", false, bb_class_locale.g_LLCODE_NONE);
                    } else if (PressConference.questionIndex == 34) {
                        PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_NUMUNAVAILABLE", false, bb_class_locale.g_LLCODE_NONE);
                    } else if (PressConference.questionIndex == 35) {
                        // The league-position question needs more than one match played in bucket
                        // 0.
                        if (bb_gamestate.g_player.p_GetMatchesPlayed(0) > 1) {
                            PressConference.question = bb_class_locale.g_LText("CPRESSCONFQ_LEAGUEPOS", false, bb_class_locale.g_LLCODE_NONE);
                        }
                    }
                }
            } while (!(PressConference.question.compareTo(bb_empty.g_emptyString) != 0));
            // Logs the accepted question text to the console.
            bb_std_lang.print("Question=" + PressConference.question);
            // Clears every slot so slots not filled at low star levels reach the screen as empty
            // strings and not as stale answers.
            for (i = 0; i < bb_std_lang.length(PressConference.answers); i = i + 1) {
                PressConference.answers[i] = bb_empty.g_emptyString;
            }
            // Slot 0 holds the true answer until the swap further down.
            PressConference.answers[0] = getCorrectAnswer(PressConference.questionIndex);
            i = 0;
            // Regenerates all decoys in a round whenever any filled slot equals another. i counts
            // the rounds.
            do {
                repeat = false;
                PressConference.answers[1] = getWrongAnswer(PressConference.questionIndex);
                if (PressConference.answers[1].compareTo(PressConference.answers[0]) == 0) {
                    repeat = true;
                }
                // An adjusted star level above 10 gives four options, except for questions 7 to 9.
                // A level above 3 gives three options, and anything else gives two. For example,
                // level 12 with question 8 fails the first test and gets three options.
                if (bb_gamestate.g_player.p_GetAdjustedStarLevel() > 10 && (PressConference.questionIndex < 7 || PressConference.questionIndex > 9)) {
                    PressConference.answers[2] = getWrongAnswer(PressConference.questionIndex);
                    PressConference.answers[3] = getWrongAnswer(PressConference.questionIndex);
                    if (PressConference.answers[2].compareTo(PressConference.answers[0]) == 0) {
                        repeat = true;
                    }
                    if (PressConference.answers[2].compareTo(PressConference.answers[1]) == 0) {
                        repeat = true;
                    }
                    if (PressConference.answers[3].compareTo(PressConference.answers[0]) == 0) {
                        repeat = true;
                    }
                    if (PressConference.answers[3].compareTo(PressConference.answers[1]) == 0) {
                        repeat = true;
                    }
                    if (PressConference.answers[3].compareTo(PressConference.answers[2]) == 0) {
                        repeat = true;
                    }
                } else if (bb_gamestate.g_player.p_GetAdjustedStarLevel() > 3) {
                    PressConference.answers[2] = getWrongAnswer(PressConference.questionIndex);
                    if (PressConference.answers[2].compareTo(PressConference.answers[0]) == 0) {
                        repeat = true;
                    }
                    if (PressConference.answers[2].compareTo(PressConference.answers[1]) == 0) {
                        repeat = true;
                    }
                }
                // After the hundredth round repeat is forced false, so the loop ends. i is then
                // 100, which the check below treats as failure.
                i = i + 1;
                if (i > 99) {
                    repeat = false;
                }
            } while (repeat);
            // The failure log lists the question, its index, the star level and all four slots.
            if (i > 99) {
                bb_std_lang.print("PRESS CONFERENCE HAS GONE WRONG. PLEASE TAKE A SCREENSHOT AND SEND TO ALEX. THANKS. " + "QUESTION IS: " + PressConference.question + ". " + "Q IS: " + String.valueOf(PressConference.questionIndex) + ". " + "STAR LEVEL: " + String.valueOf(bb_gamestate.g_player.p_GetAdjustedStarLevel()) + ". " + "ANSWER 0: " + PressConference.answers[0] + ". " + "ANSWER 1: " + PressConference.answers[1] + ". " + "ANSWER 2: " + PressConference.answers[2] + ". " + "ANSWER 3: " + PressConference.answers[3]);
                return false;
            }
            // In tutorial mode the correct answer stays in slot 0, and index 0 is passed to the
            // screen.
            int t_correctAnswer = 0;
            if (!forcetutorial) {
                // The slot ranges 0–1, 0–2 and 0–3 use the same star-level and question tests as
                // the decoy loop, so the range matches the number of slots that were filled.
                t_correctAnswer = bb_various.g_MyRand2(0, 1);
                if (bb_gamestate.g_player.p_GetAdjustedStarLevel() > 10 && (PressConference.questionIndex < 7 || PressConference.questionIndex > 9)) {
                    t_correctAnswer = bb_various.g_MyRand2(0, 3);
                } else if (bb_gamestate.g_player.p_GetAdjustedStarLevel() > 3) {
                    t_correctAnswer = bb_various.g_MyRand2(0, 2);
                }
                // Swaps slot 0 with the chosen slot. For example, choosing 2 moves the true answer
                // to slot 2 and that slot's decoy to slot 0. Choosing 0 leaves the order
                // unchanged.
                String t_originalAnswer0 = PressConference.answers[0];
                PressConference.answers[0] = PressConference.answers[t_correctAnswer];
                PressConference.answers[t_correctAnswer] = t_originalAnswer0;
            }
            String t_screenTitle = bb_class_locale.g_LText("CPRESSCONFQ", false, bb_class_locale.g_LLCODE_NONE);
            // The screen receives the title, the question, all four slots and the index of the
            // slot that holds the correct answer.
            c_TScreen_Question.m_SetUpScreen(t_screenTitle, PressConference.question, PressConference.answers[0], PressConference.answers[1], PressConference.answers[2], PressConference.answers[3], t_correctAnswer, forcetutorial);
            // Recorded only on the success path. The next setUp call uses it for its repeat check,
            // and wrongAnswer uses it for its multipliers.
            lastQuestion = PressConference.questionIndex;
            return true;
        }
        // A press question was already set up by c_PressQuestion
        return true;
    }
    /**
     * Maps a facility ID to its level-question locale key. Returns the empty string when
     * construction of that facility is locked, which setUp treats as a rejected draw.
     */
    public static String getFacilityLevelQuestion(int t_facilityID) {
        String t_questionText = "";
        if (bb_gamestate.g_player.p_LockedFromConstruction(t_facilityID)) {
            return bb_empty.g_emptyString;
        }
        if (t_facilityID == 10) {
            t_questionText = "CPRESSCONFQ_LEVELSHOP";
        } else if (t_facilityID == 7) {
            t_questionText = "CPRESSCONFQ_LEVELFITNESSCENTRE";
        } else if (t_facilityID == 9) {
            t_questionText = "CPRESSCONFQ_LEVELMEDICALUNIT";
        } else if (t_facilityID == 11) {
            t_questionText = "CPRESSCONFQ_LEVELSCOUTSOFFICE";
        } else if (t_facilityID == 6) {
            t_questionText = "CPRESSCONFQ_LEVELTRAININGGROUND";
        } else if (t_facilityID == 8) {
            t_questionText = "CPRESSCONFQ_LEVELYOUTHACADEMY";
        }
        // Below adjusted star level 4 the key gets a "0" suffix; for example, ID 7 at level 2
        // looks up CPRESSCONFQ_LEVELFITNESSCENTRE0. This is the same threshold at which the
        // facility answers switch from level numbers to yes/no.
        if (bb_gamestate.g_player.p_GetAdjustedStarLevel() < 4) {
            t_questionText = t_questionText + "0";
        }
        return bb_class_locale.g_LText(t_questionText, false, bb_class_locale.g_LLCODE_NONE);
    }
    /**
     * Rewards a right answer. Relationship 4 gains 5 with the time bonus, or 3 without it. The
     * SuccessfulPressConf achievement counter goes up by 1, and the star rating is boosted by the
     * EconomyBalance/CratingBoostPressconf tweak. The method always returns 0.
     */
    public static int correctAnswer(boolean t_timeBonus) {
        if (t_timeBonus) {
            bb_gamestate.g_player.p_UpdateRelationship(4, 5.0f, "PressConf+", true);
        } else {
            bb_gamestate.g_player.p_UpdateRelationship(4, 3.0f, "PressConf", true);
        }
        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SuccessfulPressConf", 1.0f, false);
        bb_gamestate.g_player.p_UpdateStarRating(c_TweakValueFloat.m_Get("EconomyBalance", "CratingBoostPressconf").m_value);
        return 0;
    }
    /**
     * Penalises a wrong answer and returns bit flags for the effects applied. Flags 32 and 64 are
     * always set, and 11 is added when there is a next opposition club. The result is therefore 96
     * or 107.
     */
    public static int wrongAnswer() {
        int t_returnFlags = 0;
        c_TClub t_clubToSkewer = bb_gamestate.g_player.p_GetNextOppositionClub();
        // The club, team and staff tweaks are refreshed before any relationship or happiness
        // values are read.
        bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(true);
        bb_gamestate.g_player.m_tweaks.p_UpdateTeamTweaks2(true);
        bb_gamestate.g_player.m_tweaks.p_UpdateStaffTweaks(true);
        if (t_clubToSkewer != null) {
            t_returnFlags = t_returnFlags | 11;
            // Relationships 2, 1 and 3 each drop by 10% of their current value. For example, a
            // value of 40 changes by -4.
            bb_gamestate.g_player.p_UpdateRelationship(2, bb_gamestate.g_player.p_GetRelationship(2) * -0.1f, "Press Conf", false);
            bb_gamestate.g_player.p_UpdateRelationship(1, bb_gamestate.g_player.p_GetRelationship(1) * -0.1f, "Press Conf", false);
            bb_gamestate.g_player.p_UpdateRelationship(3, bb_gamestate.g_player.p_GetRelationship(3) * -0.1f, "Press Conf", false);
        }
        t_returnFlags = t_returnFlags | 32;
        // Squad happiness loss is 10% of the current value, doubled after questions 19–25 or
        // 31–34. With happiness 55 the loss is 5.5, which the int cast truncates to -5; doubled,
        // it is exactly -11.
        float t_happinessLoss = bb_gamestate.g_player.p_GetSquadHappiness(false) * 0.1f;
        if ((lastQuestion >= 19 && lastQuestion <= 25) || (lastQuestion >= 31 && lastQuestion <= 34)) {
            t_happinessLoss *= 2.0f;
        }
        bb_gamestate.g_player.p_AffectSquadHappiness((int)(-t_happinessLoss));
        t_returnFlags = t_returnFlags | 64;
        // Staff loss works the same way, doubled after question 18 or 26–30.
        float t_staffLoss = bb_gamestate.g_player.p_GetStaffHappiness() * 0.1f;
        if (lastQuestion == 18 || (lastQuestion >= 26 && lastQuestion <= 30)) {
            t_staffLoss *= 2.0f;
        }
        bb_gamestate.g_player.p_AffectStaffHappinessAll((int)(-t_staffLoss));
        return t_returnFlags;
    }
    /**
     * Produces one decoy for the given question index. It may equal the correct answer or another
     * decoy; setUp's loop checks for that and draws again. Indexes without a case, or a case whose
     * inner branch returns nothing, fall through to the empty string.
     */
    public static String getWrongAnswer(int t_correctQuestion) {
        bb_std_lang.print("GetWrongAnswer:" + String.valueOf(t_correctQuestion));
        int t_forward = 0;
        if (t_correctQuestion == 1) {
            // Cases 1 to 4 pass the win/loss flag and bucket to getRandomScoreline, which keeps
            // the margin different from the recorded biggest one.
            return getRandomScoreline(true, 0);
        } else if (t_correctQuestion == 2) {
            return getRandomScoreline(true, 1);
        } else if (t_correctQuestion == 3) {
            return getRandomScoreline(false, 0);
        } else if (t_correctQuestion == 4) {
            return getRandomScoreline(false, 1);
        } else if (t_correctQuestion == 5) {
            // Win-ratio decoys are 25 plus a MyRand(75) draw, with a percent sign, wrapped by
            // m_LTR.
            return c_TextLTR.m_LTR(String.valueOf(25 + bb_various.g_MyRand(75)) + "%");
        } else if (t_correctQuestion == 6) {
            return c_TextLTR.m_LTR(String.valueOf(25 + bb_various.g_MyRand(75)) + "%");
        } else if (t_correctQuestion == 7) {
            // Cases 7 to 9 derive their decoy from the same career count that getCorrectAnswer
            // returns, through getRandomSigningCount.
            return String.valueOf(getRandomSigningCount(bb_gamestate.g_player.m_stats_YouthSigned[1]));
        } else if (t_correctQuestion == 8) {
            return c_TextLTR.m_LTR2(getRandomSigningCount(bb_gamestate.g_player.m_stats_TransfersIn[1]));
        } else if (t_correctQuestion == 9) {
            return c_TextLTR.m_LTR2(getRandomSigningCount(bb_gamestate.g_player.m_stats_TransfersOut[1]));
        } else if (t_correctQuestion == 10) {
            // Picks a ticket price band up to two steps from the current one, clamped to the
            // table. For example, band 0 in a six-band table gives bands 0 to 2. The range
            // includes the current band, so a decoy can match the true price and be rejected by
            // setUp.
            int t_minPriceBand = bb_gamestate.g_player.m_priceband_tickets - 2;
            int t_maxPriceBand = bb_gamestate.g_player.m_priceband_tickets + 2;
            if (t_minPriceBand < 0) {
                t_minPriceBand = 0;
            }
            if (t_maxPriceBand > bb_std_lang.length(bb_class_player.g_CBANDS_TICKETS) - 1) {
                t_maxPriceBand = bb_std_lang.length(bb_class_player.g_CBANDS_TICKETS) - 1;
            }
            return bb_various.g_GetStringCash(bb_class_player.g_CBANDS_TICKETS[bb_various.g_MyRand2(t_minPriceBand, t_maxPriceBand)], true, 0);
        } else if (t_correctQuestion == 11) {
            // The decoy moves the current capacity by a random multiple of one stadium block's
            // capacity. For example, with a block of 1,000, a capacity of 8,000, decision 2 and a
            // multiplier of 3, the decoy is 11,000. The loop repeats until the value is positive.
            int t_correctCap = (int)bb_generated.g_tEconomyBalance_StadiumBlockCapacity.p_Output();
            int t_playerCap = bb_gamestate.g_player.p_GetStadiumCapacity();
            // A capacity of exactly 500 is used as 0, so decoys drawn from it are plain multiples
            // of the block capacity.
            if (t_playerCap == 500) {
                t_playerCap = 0;
            }
            int t_wrongCap = 0;
            do {
                int t_capDecision = bb_various.g_MyRand(2);
                if (t_capDecision == 1) {
                    t_wrongCap = t_playerCap - t_correctCap * bb_various.g_MyRand(5);
                } else if (t_capDecision == 2) {
                    t_wrongCap = t_playerCap + t_correctCap * bb_various.g_MyRand(5);
                }
            } while (!(t_wrongCap > 0));
            return bb_various.g_GetStringNumberWithCommas(t_wrongCap);
        } else if (t_correctQuestion == 12) {
            return getFacilityAnswerWrong(10);
        } else if (t_correctQuestion == 13) {
            return getFacilityAnswerWrong(7);
        } else if (t_correctQuestion == 14) {
            return getFacilityAnswerWrong(9);
        } else if (t_correctQuestion == 15) {
            return getFacilityAnswerWrong(11);
        } else if (t_correctQuestion == 16) {
            return getFacilityAnswerWrong(6);
        } else if (t_correctQuestion == 17) {
            return getFacilityAnswerWrong(8);
        } else if (t_correctQuestion == 18) {
            // The staff decoy is the true count offset by -2, -1, +1 or +2 and clamped to 0..8.
            // Clamping can land on the true count; for example, 8 staff plus 1 gives 8, which
            // setUp then rejects.
            int t_numStaff = bb_various.g_MyRand(4);
            if (t_numStaff == 1) {
                return c_TextLTR.m_LTR2(bb_various.g_ValidateMinMax(bb_gamestate.g_player.p_CountStaff() - 2, 0, 8));
            } else if (t_numStaff == 2) {
                return c_TextLTR.m_LTR2(bb_various.g_ValidateMinMax(bb_gamestate.g_player.p_CountStaff() - 1, 0, 8));
            } else if (t_numStaff == 3) {
                return c_TextLTR.m_LTR2(bb_various.g_ValidateMinMax(bb_gamestate.g_player.p_CountStaff() + 1, 0, 8));
            } else if (t_numStaff == 4) {
                return c_TextLTR.m_LTR2(bb_various.g_ValidateMinMax(bb_gamestate.g_player.p_CountStaff() + 2, 0, 8));
            }
        } else if (t_correctQuestion == 19) {
            // Uses the same offsets on the position-3 count that getCorrectAnswer case 19 reports.
            // Lower decoys are clamped to 0..99 and higher ones to 1..99.
            int t_numStaff2 = bb_various.g_MyRand(4);
            if (t_numStaff2 == 1) {
                return c_TextLTR.m_LTR2(bb_various.g_ValidateMinMax(bb_gamestate.g_player.p_CountPlayersByPosition(3, false, false, -1) - 2, 0, 99));
            } else if (t_numStaff2 == 2) {
                return c_TextLTR.m_LTR2(bb_various.g_ValidateMinMax(bb_gamestate.g_player.p_CountPlayersByPosition(3, false, false, -1) - 1, 0, 99));
            } else if (t_numStaff2 == 3) {
                return c_TextLTR.m_LTR2(bb_various.g_ValidateMinMax(bb_gamestate.g_player.p_CountPlayersByPosition(3, false, false, -1) + 1, 1, 99));
            } else if (t_numStaff2 == 4) {
                return c_TextLTR.m_LTR2(bb_various.g_ValidateMinMax(bb_gamestate.g_player.p_CountPlayersByPosition(3, false, false, -1) + 2, 1, 99));
            }
        } else if (t_correctQuestion == 20) {
            // Injury and ban decoys are plain random numbers that do not depend on the player
            // named in the question.
            return c_TextLTR.m_LTR2(bb_various.g_MyRand2(3, 11));
        } else if (t_correctQuestion == 21) {
            return c_TextLTR.m_LTR2(bb_various.g_MyRand(5));
        } else if (t_correctQuestion == 22) {
            // Passing the top player as the excluded one means the name picked belongs to some
            // other squad member.
            return getStringRandomPlayerFromSquad(bb_gamestate.g_player.p_GetPlayerTopScorer());
        } else if (t_correctQuestion == 23) {
            return getStringRandomPlayerFromSquad(bb_gamestate.g_player.p_GetPlayerTopAssister());
        } else if (t_correctQuestion == 24) {
            return getStringRandomPlayerFromSquad(bb_gamestate.g_player.p_GetPlayerTopYellowCards());
        } else if (t_correctQuestion == 25) {
            return getStringRandomPlayerFromSquad(bb_gamestate.g_player.p_GetPlayerTopRedCards());
        } else if (t_correctQuestion == 26) {
            // Coach decoys are random names drawn for the club's nation, so the true coach name is
            // only avoided by setUp's equality check.
            return c_Person.m_GetStringRandomName(bb_gamestate.g_player.m_myclub.m_nationid, true);
        } else if (t_correctQuestion == 27) {
            return c_Person.m_GetStringRandomName(bb_gamestate.g_player.m_myclub.m_nationid, true);
        } else if (t_correctQuestion == 28) {
            return c_Person.m_GetStringRandomName(bb_gamestate.g_player.m_myclub.m_nationid, true);
        } else if (t_correctQuestion == 29) {
            return c_Person.m_GetStringRandomName(bb_gamestate.g_player.m_myclub.m_nationid, true);
        } else if (t_correctQuestion == 30) {
            return c_Person.m_GetStringRandomName(bb_gamestate.g_player.m_myclub.m_nationid, true);
        } else if (t_correctQuestion == 31) {
            // Keeper and forward decoys are random counts up to a few above the matching position
            // count.
            return c_TextLTR.m_LTR2(bb_various.g_MyRand2(1, bb_gamestate.g_player.p_CountPlayersByPosition(0, false, false, -1) + 4));
        } else if (t_correctQuestion == 32) {
            return c_TextLTR.m_LTR2(bb_various.g_MyRand2(0, bb_gamestate.g_player.p_CountPlayersByPosition(0, false, false, -1) + 3));
        } else if (t_correctQuestion == 33) {
            return c_TextLTR.m_LTR2(bb_various.g_MyRand2(0, bb_gamestate.g_player.p_CountPlayersByPosition(3, false, false, -1) + 3));
        } else if (t_correctQuestion == 34) {
            return c_TextLTR.m_LTR2(bb_various.g_MyRand2(0, 3));
        } else if (t_correctQuestion == 35) {
            // Shifts the true table position by -3 to 3, redrawing until it lies between 1 and the
            // number of teams. For example, 2nd place with -3 gives -1 and is redrawn. A shift of
            // 0 reproduces the true position.
            c_TCompetition t_playerLeague = bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
            int t_correctPosition = t_playerLeague.p_GetTeamPosition(bb_gamestate.g_player.m_myclub.m_id);
            int t_teamsInLeague = t_playerLeague.p_CountTeamsInDivision();
            do {
                t_forward = t_correctPosition + bb_various.g_MyRand2(-3, 3);
            } while (!(t_forward > 0 && t_forward <= t_teamsInLeague));
            // Positions below 33 use the localized position_N text, and higher ones are shown as
            // plain numbers.
            if (t_forward < 33) {
                return bb_class_locale.g_LText("position_" + String.valueOf(t_forward), false, bb_class_locale.g_LLCODE_NONE);
            } else {
                return String.valueOf(t_forward);
            }
        }
        return "";
    }
    /**
     * Returns the true answer for the question index. Its cases must match setUp's preconditions,
     * since several cases read objects or values that only those preconditions guarantee. Indexes
     * without a case, and cases 20 and 21 with no matching player, give the empty string.
     */
    public static String getCorrectAnswer(int t_correctQuestion) {
        bb_std_lang.print("GetCorrectAnswer:" + String.valueOf(t_correctQuestion));
        if (t_correctQuestion == 1) {
            return bb_gamestate.g_player.p_GetStringBiggestWin(0);
        } else if (t_correctQuestion == 2) {
            return bb_gamestate.g_player.p_GetStringBiggestWin(1);
        } else if (t_correctQuestion == 3) {
            return bb_gamestate.g_player.p_GetStringBiggestLoss(0);
        } else if (t_correctQuestion == 4) {
            return bb_gamestate.g_player.p_GetStringBiggestLoss(1);
        } else if (t_correctQuestion == 5) {
            return bb_gamestate.g_player.p_GetStringStatsWon(0);
        } else if (t_correctQuestion == 6) {
            return bb_gamestate.g_player.p_GetStringStatsWon(1);
        } else if (t_correctQuestion == 7) {
            // Cases 7 to 9 read index 1 of the stats arrays, the same career counts that setUp
            // checked.
            return String.valueOf(bb_gamestate.g_player.m_stats_YouthSigned[1]);
        } else if (t_correctQuestion == 8) {
            return String.valueOf(bb_gamestate.g_player.m_stats_TransfersIn[1]);
        } else if (t_correctQuestion == 9) {
            return String.valueOf(bb_gamestate.g_player.m_stats_TransfersOut[1]);
        } else if (t_correctQuestion == 10) {
            // The true ticket price indexes the band table with the player's current band,
            // formatted the same way as the decoys.
            return bb_various.g_GetStringCash(bb_class_player.g_CBANDS_TICKETS[bb_gamestate.g_player.m_priceband_tickets], true, 0);
        } else if (t_correctQuestion == 11) {
            return bb_various.g_GetStringNumberWithCommas(bb_gamestate.g_player.p_GetStadiumCapacity());
        } else if (t_correctQuestion == 12) {
            return getFacilityAnswerCorrect(10);
        } else if (t_correctQuestion == 13) {
            return getFacilityAnswerCorrect(7);
        } else if (t_correctQuestion == 14) {
            return getFacilityAnswerCorrect(9);
        } else if (t_correctQuestion == 15) {
            return getFacilityAnswerCorrect(11);
        } else if (t_correctQuestion == 16) {
            return getFacilityAnswerCorrect(6);
        } else if (t_correctQuestion == 17) {
            return getFacilityAnswerCorrect(8);
        } else if (t_correctQuestion == 18) {
            return String.valueOf(bb_gamestate.g_player.p_CountStaff());
        } else if (t_correctQuestion == 19) {
            return String.valueOf(bb_gamestate.g_player.p_CountPlayersByPosition(3, false, false, -1));
        } else if (t_correctQuestion == 20) {
            // Walks the squad in the same order as setUp, so the first injured player found is the
            // one named in the question. The answer is that player's injury value.
            c_IDepEnumerator6 t_=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_Person_Player t_player=t_.p_NextObject();
                if (t_player.m_injured != 0) {
                    return String.valueOf(t_player.m_injured);
                }
            }
        } else if (t_correctQuestion == 21) {
            c_IDepEnumerator6 t_2=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
            while (t_2.p_HasNext()) {
                c_Person_Player t_player2=t_2.p_NextObject();
                if (t_player2.m_ban != 0) {
                    return String.valueOf(t_player2.m_ban);
                }
            }
        } else if (t_correctQuestion == 22) {
            return bb_gamestate.g_player.p_GetPlayerTopScorer().p_GetName3(true, false);
        } else if (t_correctQuestion == 23) {
            return bb_gamestate.g_player.p_GetPlayerTopAssister().p_GetName3(true, false);
        } else if (t_correctQuestion == 24) {
            return bb_gamestate.g_player.p_GetPlayerTopYellowCards().p_GetName3(true, false);
        } else if (t_correctQuestion == 25) {
            return bb_gamestate.g_player.p_GetPlayerTopRedCards().p_GetName3(true, false);
        } else if (t_correctQuestion == 26) {
            return bb_gamestate.g_player.m_coach[0].p_GetName3(true, false);
        } else if (t_correctQuestion == 27) {
            return bb_gamestate.g_player.m_coach[1].p_GetName3(true, false);
        } else if (t_correctQuestion == 28) {
            return bb_gamestate.g_player.m_coach[2].p_GetName3(true, false);
        } else if (t_correctQuestion == 29) {
            return bb_gamestate.g_player.m_coach[3].p_GetName3(true, false);
        } else if (t_correctQuestion == 30) {
            return bb_gamestate.g_player.m_coach[4].p_GetName3(true, false);
        } else if (t_correctQuestion == 31) {
            // Questions 31 and 19 count positions with both flags false. Questions 32 and 33 set
            // the second argument. Question 34 adds the counts for positions 0 to 3 with the third
            // argument set.
            return String.valueOf(bb_gamestate.g_player.p_CountPlayersByPosition(0, false, false, -1));
        } else if (t_correctQuestion == 32) {
            return String.valueOf(bb_gamestate.g_player.p_CountPlayersByPosition(0, true, false, -1));
        } else if (t_correctQuestion == 33) {
            return String.valueOf(bb_gamestate.g_player.p_CountPlayersByPosition(3, true, false, -1));
        } else if (t_correctQuestion == 34) {
            return String.valueOf(bb_gamestate.g_player.p_CountPlayersByPosition(0, false, true, -1) + bb_gamestate.g_player.p_CountPlayersByPosition(1, false, true, -1) + bb_gamestate.g_player.p_CountPlayersByPosition(2, false, true, -1) + bb_gamestate.g_player.p_CountPlayersByPosition(3, false, true, -1));
        } else if (t_correctQuestion == 35) {
            // The true league position comes from the league's own position string, while decoys
            // are built from position_N locale keys.
            return bb_gamestate.g_player.m_myclub.p_GetActualLeague(false).p_GetStringTeamPosition(bb_gamestate.g_player.m_myclub.m_id);
        }
        return "";
    }
    /**
     * At adjusted star level 4 or above, the answer is the facility level, or answer_NotOwned when
     * the level is 0. Below level 4 it is answer_Yes or answer_No, depending on whether the level
     * is nonzero.
     */
    public static String getFacilityAnswerCorrect(int t_facilityID) {
        if (bb_gamestate.g_player.p_GetAdjustedStarLevel() >= 4) {
            if (bb_gamestate.g_player.m_facilities[t_facilityID] == 0) {
                return bb_class_locale.g_LText("answer_NotOwned", false, bb_class_locale.g_LLCODE_NONE);
            }
            return String.valueOf(bb_gamestate.g_player.m_facilities[t_facilityID]);
        }
        if (bb_gamestate.g_player.m_facilities[t_facilityID] == 0) {
            return bb_class_locale.g_LText("answer_No", false, bb_class_locale.g_LLCODE_NONE);
        }
        return bb_class_locale.g_LText("answer_Yes", false, bb_class_locale.g_LLCODE_NONE);
    }
    /**
     * At level 4 or above, the decoy comes from a window of five levels centred on the true level
     * and shifted to fit inside 0..6. For example, level 0 gives 0..4 and level 6 gives 2..6. The
     * draw can hit the true level, and a result of 0 shows as answer_NotOwned. Below level 4 it
     * returns the opposite of the true yes/no answer.
     */
    public static String getFacilityAnswerWrong(int t_facilityID) {
        if (bb_gamestate.g_player.p_GetAdjustedStarLevel() >= 4) {
            int t_minLevel = bb_gamestate.g_player.m_facilities[t_facilityID] - 2;
            int t_maxLevel = bb_gamestate.g_player.m_facilities[t_facilityID] + 2;
            if (t_minLevel < 0) {
                t_maxLevel += 0 - t_minLevel;
                t_minLevel = 0;
            }
            if (t_maxLevel > 6) {
                t_minLevel -= t_maxLevel - 6;
                t_maxLevel = 6;
            }
            int t_wrongAnswer = bb_various.g_MyRand2(t_minLevel, t_maxLevel);
            if (t_wrongAnswer > 0) {
                return String.valueOf(t_wrongAnswer);
            }
            return bb_class_locale.g_LText("answer_NotOwned", false, bb_class_locale.g_LLCODE_NONE);
        } else if (bb_gamestate.g_player.m_facilities[t_facilityID] == 0) {
            return bb_class_locale.g_LText("answer_Yes", false, bb_class_locale.g_LLCODE_NONE);
        } else {
            return bb_class_locale.g_LText("answer_No", false, bb_class_locale.g_LLCODE_NONE);
        }
    }
    /**
     * Draws either below the true count, from 25% to 75% of it, or above it, from 125% to 200%,
     * with each bound truncated. For example, 4 gives a range of 1..3 or 5..8. The decision branch
     * handles MyRand(2) returning 1 as the low range; any other result takes the high range.
     */
    public static int getRandomSigningCount(int t_correctNumber) {
        int t_minNum = 0;
        int t_maxNum = 0;
        int t_minMaxDecision = bb_various.g_MyRand(2);
        if (t_minMaxDecision == 1) {
            t_minNum = (int)((float)(t_correctNumber) * 0.25f);
            t_maxNum = (int)((float)(t_correctNumber) * 0.75f);
        } else {
            t_minNum = (int)((float)(t_correctNumber) * 1.25f);
            t_maxNum = (int)((float)(t_correctNumber) * 2.0f);
        }
        return bb_various.g_MyRand2(t_minNum, t_maxNum);
    }
    /**
     * Returns the name of the first squad member, after an in-place shuffle, who is not the
     * excluded player. Returns the empty string when no such member exists.
     */
    public static String getStringRandomPlayerFromSquad(c_Person_Player t_notThisPlayer) {
        String t_return = "";
        c_Person_Player.m_RandomSort(bb_gamestate.g_player.m_list_squad, true);
        c_IDepEnumerator6 t_=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_Person_Player t_p=t_.p_NextObject();
            if (t_p != t_notThisPlayer) {
                t_return = t_p.p_GetName3(true, false);
                break;
            }
        }
        // Re-sorts the shared squad list with sort key 1, so it is not left shuffled. That order
        // need not match the list's order before the call.
        c_Person_Player.m_sortby = 1;
        bb_gamestate.g_player.m_list_squad.p_Sort2(false, null);
        return t_return;
    }
    /**
     * Builds a fake scoreline against a random league opponent, with the player's side on the
     * higher score. The player's score comes from MyRand2(3, 8) and the opponent's from MyRand2(0,
     * 2).
     */
    public static String getRandomScoreline(boolean t_win, int t_careerOption) {
        int t_myScore = bb_various.g_MyRand2(3, 8);
        int t_theirScore = bb_various.g_MyRand2(0, 2);
        if (t_win) {
            // If the margin equals the recorded biggest margin, the player's score goes up by one
            // so the decoy differs. For example, with a biggest win by 4, a draw of 5-1 becomes
            // 6-1. Losses use the biggest loss difference in the same way.
            if (t_myScore - t_theirScore == bb_gamestate.g_player.p_GetBiggestWinGoalDifference(t_careerOption)) {
                t_myScore += 1;
            }
        } else if (!t_win) {
            if (t_myScore - t_theirScore == bb_gamestate.g_player.p_GetBiggestLossGoalDifference(t_careerOption)) {
                t_myScore += 1;
            }
        }
        String t_oppClub = bb_empty.g_emptyString;
        c_TCompetition t_compToCheck = bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
        // Repeats full passes over the first team pool of the player's league until a name is
        // picked. Each team is taken when MyRand(5) returns 1 and it is not the player's club, and
        // a later pick in the same pass replaces an earlier one.
        while (t_oppClub.compareTo(bb_empty.g_emptyString) == 0) {
            c_IDepEnumerator10 t_2=t_compToCheck.m_teampool[0].m_pool.p_ObjectEnumerator();
            while (t_2.p_HasNext()) {
                c_TTableData t_checkTeam=t_2.p_NextObject();
                if (bb_various.g_MyRand(5) == 1) {
                    if (t_checkTeam.m_teamid != bb_gamestate.g_player.m_myclub.m_id) {
                        t_oppClub = t_checkTeam.m_teamname;
                    }
                }
            }
        }
        // Combines the scores, the localized "versus" text and the opponent name, wrapping the
        // score and the name with m_LTR.
        return c_TextLTR.m_LTR(String.valueOf(t_myScore) + " - " + String.valueOf(t_theirScore)) + " " + bb_class_locale.g_LText("league_FIXTURES_VERSUS_sla", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(t_oppClub);
    }
}
