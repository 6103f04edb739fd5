/*
 * Builds one random press-conference question and applies the effects of the answer the player
 * picks. m_SetUp clears state through m_ResetQuestion, calls one topic getter, and splits its
 * localized text on ";" into the question and up to four "answer/effects" pieces, then opens the
 * question screen. Topic getters may set m_qperson and m_qperson2 before calling m_GetQuestion,
 * because m_ParseQuestion substitutes their names. m_ChooseAnswer then reads m_effects for the
 * chosen slot, so it needs the state left by m_SetUp.
 */
package uk.seltedor.nsfc;

class c_PressQuestion {
    static c_Person m_qperson;
    static c_Person m_qperson2;
    static String[] m_question;
    static String[] m_answer;
    static String[] m_effects;

    // Applies the effects of the chosen answer and returns bit flags of the affected groups.
    public static int m_ChooseAnswer(int i) {
        bb_std_lang.print("ChooseAnswer:" + m_answer[i]);
        bb_std_lang.print("Effects:" + m_effects[i]);
        int flags = 0;
        // Person tags act only when a person was chosen; the happiness shown on the question
        // screen is refreshed after each change. Flag bits: board 1, fans 2, press 4, sponsors 8,
        // person 16, squad 32, staff 64.
        if (m_effects[i].indexOf("<person->") != -1 && m_qperson != null) {
            m_qperson.p_AffectHappiness(-20.0f);
            bb_generated.g_tQuestion_PersonHappiness.m_value = m_qperson.p_GetHappiness();
            flags = 16;
        }
        if (m_effects[i].indexOf("<person+>") != -1 && m_qperson != null) {
            m_qperson.p_AffectHappiness(20.0f);
            flags |= 16;
            bb_generated.g_tQuestion_PersonHappiness.m_value = m_qperson.p_GetHappiness();
        }
        if (m_effects[i].indexOf("<squad->") != -1) {
            bb_gamestate.g_player.p_AffectSquadHappiness(-5);
            flags |= 32;
        }
        if (m_effects[i].indexOf("<squad+>") != -1) {
            bb_gamestate.g_player.p_AffectSquadHappiness(5);
            flags |= 32;
        }
        if (m_effects[i].indexOf("<staff->") != -1) {
            bb_gamestate.g_player.p_AffectStaffHappinessAll(-5);
            flags |= 64;
        }
        if (m_effects[i].indexOf("<staff+>") != -1) {
            bb_gamestate.g_player.p_AffectStaffHappinessAll(5);
            flags |= 64;
        }
        if (m_effects[i].indexOf("<board->") != -1) {
            // Negative board, fan and sponsor tags pass a change of minus 10% of the current
            // relationship, so a relationship of 60 passes -6. Positive tags and both press tags
            // use a fixed 5.
            bb_gamestate.g_player.p_UpdateRelationship(2, bb_gamestate.g_player.p_GetRelationship(2) * (-0.1f), "Press Question", false);
            flags |= 1;
        }
        if (m_effects[i].indexOf("<board+>") != -1) {
            bb_gamestate.g_player.p_UpdateRelationship(2, 5.0f, "Press Question", false);
            flags |= 1;
        }
        if (m_effects[i].indexOf("<fans->") != -1) {
            bb_gamestate.g_player.p_UpdateRelationship(1, bb_gamestate.g_player.p_GetRelationship(1) * (-0.1f), "Press Question", false);
            flags |= 2;
        }
        if (m_effects[i].indexOf("<fans+>") != -1) {
            bb_gamestate.g_player.p_UpdateRelationship(1, 5.0f, "Press Question", false);
            flags |= 2;
        }
        if (m_effects[i].indexOf("<sponsors->") != -1) {
            bb_gamestate.g_player.p_UpdateRelationship(3, bb_gamestate.g_player.p_GetRelationship(3) * (-0.1f), "Press Question", false);
            flags |= 8;
        }
        if (m_effects[i].indexOf("<sponsors+>") != -1) {
            bb_gamestate.g_player.p_UpdateRelationship(3, 5.0f, "Press Question", false);
            flags |= 8;
        }
        if (m_effects[i].indexOf("<press->") != -1) {
            bb_gamestate.g_player.p_UpdateRelationship(4, -5.0f, "Press Question", false);
            flags |= 4;
        }
        if (m_effects[i].indexOf("<press+>") != -1) {
            bb_gamestate.g_player.p_UpdateRelationship(4, 5.0f, "Press Question", false);
            flags |= 4;
        }
        return flags;
    }

    public static String m_GetBoardQuestion() {
        String question;
        // Below 40 the relationship question wins. Otherwise the form question needs a
        // relationship under 90, form for five matches, form[4] equal to 0, and form[3] and
        // form[2] both under 3.
        if (bb_gamestate.g_player.p_GetRelationship(2) < 40.0f) {
            question = m_GetQuestion("PRESSQUESTION_BOARD_RELATIONSHIP");
        } else if (bb_gamestate.g_player.p_GetRelationship(2) < 90.0f && bb_gamestate.g_player.m_myclub.p_FormExistsForMatches(5) && bb_gamestate.g_player.m_myclub.m_form[4] == 0 && bb_gamestate.g_player.m_myclub.m_form[3] < 3 && bb_gamestate.g_player.m_myclub.m_form[2] < 3) {
            question = m_GetQuestion("PRESSQUESTION_BOARD_FORM");
        } else {
            question = bb_empty.g_emptyString;
        }
        return question;
    }

    public static String m_GetFanQuestion() {
        String question;
        // Below 30 gives the dislike question. From 30 up to 50 gives the apathy question only
        // when the league position is worse than 4th. Everything else gives no question.
        if (bb_gamestate.g_player.p_GetRelationship(1) < 30.0f) {
            question = m_GetQuestion("PRESSQUESTION_FAN_DISLIKE");
        } else if (!(bb_gamestate.g_player.p_GetRelationship(1) < 50.0f) || bb_gamestate.g_player.m_myclub.p_GetLeaguePosition() <= 4) {
            question = bb_empty.g_emptyString;
        } else {
            question = m_GetQuestion("PRESSQUESTION_FAN_APATHY");
        }
        return question;
    }

    public static String m_GetLeagueQuestion() {
        // Needs at least five fixtures played. Then the club must sit below 60% of the division:
        // with 20 teams the limit is 12.0, so positions 13 to 20 qualify.
        if (bb_gamestate.g_player.m_myclub.p_CountFixturesPlayed() < 5) {
            return bb_empty.g_emptyString;
        }
        c_TCompetition league = bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
        if (league != null) {
            int teamCount = league.p_CountTeamsInDivision();
            if (league.p_GetTeamPosition(bb_gamestate.g_player.m_myclub.m_id) > teamCount * 0.6f) {
                return m_GetQuestion("PRESSQUESTION_LEAGUE_POSITION");
            }
        }
        return bb_empty.g_emptyString;
    }

    public static String m_GetPlayerQuestion() {
        c_Person_Player questionedPlayer;
        // Each player gets a weight of a random roll plus happiness, and the squad is sorted with
        // sort key 4. The first player whose m_prospect is 0 becomes m_qperson.
        c_IDepEnumerator6 enumerator = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            c_Person_Player player = enumerator.p_NextObject();
            player.m_randnum = (int) (bb_various.g_MyRand(100) + player.p_GetHappiness());
        }
        c_Person_Player.m_sortby = 4;
        bb_gamestate.g_player.m_list_squad.p_Sort2(false, null);
        c_IDepEnumerator6 enumerator2 = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while (true) {
            if (!enumerator2.p_HasNext()) {
                break;
            }
            c_Person_Player player = enumerator2.p_NextObject();
            if (player.m_prospect == 0) {
                m_qperson = player;
                break;
            }
        }
        // Afterwards every randnum is overwritten with MyRand(999), so the happiness-weighted
        // values do not stay on the players.
        c_IDepEnumerator6 enumerator3 = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
        while (enumerator3.p_HasNext()) {
            enumerator3.p_NextObject().m_randnum = bb_various.g_MyRand(999);
        }
        // m_qperson must be a player here. If no non-prospect was found it stays null from
        // m_ResetQuestion and no question is produced.
        if (m_qperson == null || (questionedPlayer = bb_std_lang.as(c_Person_Player.class, m_qperson)) == null) {
            return bb_empty.g_emptyString;
        }
        bb_generated.g_tQuestion_PersonHappiness.m_value = m_qperson.p_GetHappiness();
        bb_generated.g_tQuestion_PersonHappiness_Displayed.m_value = m_qperson.p_GetHappiness();
        // Checks run in priority order: low contract, wants to leave, poor average form after more
        // than 10 appearances, then a coin-flip chemistry question.
        if (m_qperson.m_contract < 15) {
            return m_GetQuestion("PRESSQUESTION_PLAYER_CONTRACTLOW");
        }
        if (questionedPlayer.p_WantsToLeave()) {
            return m_GetQuestion("PRESSQUESTION_PLAYER_WANTSTOLEAVE");
        }
        if (questionedPlayer.m_apps > 10 && questionedPlayer.p_GetFormAverage() < 6.0f) {
            return m_GetQuestion("PRESSQUESTION_PLAYER_FORMPOOR");
        }
        if (bb_various.g_RandBool() && questionedPlayer.m_apps > bb_gamestate.g_player.m_myclub.p_CountFixturesPlayed() * 0.5f) {
            c_ArrayList10 dislikedPeople = questionedPlayer.p_GetListDislikePeople(1);
            if (dislikedPeople != null && dislikedPeople.p_Size() > 0) {
                // m_qperson2 must be set before m_GetQuestion, because parsing happens inside that
                // call and fills $playername2.
                m_qperson2 = dislikedPeople.p_GetFirst();
                return m_GetQuestion("PRESSQUESTION_PLAYER_CHEMISTRY");
            }
        }
        return bb_empty.g_emptyString;
    }

    // Picks a random text variant of the tag, retrying while it contains "@".
    public static String m_GetQuestion(String tag) {
        boolean done;
        String text;
        // The range shrinks on each try, so the tries use MyRand(10), then MyRand(9), and so on.
        // After the tenth try i reaches 0 and the last text is kept even if it still contains "@".
        int i = 10;
        do {
            int variant = bb_various.g_MyRand(i);
            i--;
            text = bb_class_locale.g_LText(tag + String.valueOf(variant), false, bb_class_locale.g_LLCODE_NONE);
            if (text.indexOf("@") == -1 || i == 0) {
                done = true;
            } else {
                done = false;
            }
        } while (!done);
        return m_ParseQuestion(text);
    }

    public static String m_GetSponsorsQuestion() {
        String question;
        // Mirrors m_GetBoardQuestion but uses relationship 3, the one the sponsor tags change.
        if (bb_gamestate.g_player.p_GetRelationship(3) < 40.0f) {
            question = m_GetQuestion("PRESSQUESTION_SPONSORS_RELATIONSHIP");
        } else if (bb_gamestate.g_player.p_GetRelationship(3) < 90.0f && bb_gamestate.g_player.m_myclub.p_FormExistsForMatches(5) && bb_gamestate.g_player.m_myclub.m_form[4] == 0 && bb_gamestate.g_player.m_myclub.m_form[3] < 3 && bb_gamestate.g_player.m_myclub.m_form[2] < 3) {
            question = m_GetQuestion("PRESSQUESTION_SPONSORS_FORM");
        } else {
            question = bb_empty.g_emptyString;
        }
        return question;
    }

    public static String m_GetSquadQuestion() {
        return bb_gamestate.g_player.p_GetSquadHappiness(false) < 55.0f ? m_GetQuestion("PRESSQUESTION_SQUAD_MORALE") : bb_empty.g_emptyString;
    }

    public static String m_GetStaffQuestion() {
        c_ArrayList33 staffList = bb_gamestate.g_player.p_GetStaffList();
        // An empty staff list returns early, which also keeps the averages below from dividing by
        // zero.
        if (staffList.p_Size() == 0) {
            return bb_empty.g_emptyString;
        }
        c_IDepEnumerator23 enumerator = staffList.p_ObjectEnumerator();
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        // Each member's three concern percentages are summed for averaging, and randnum is
        // re-rolled before the sort with key 4 picks the questioned staff member.
        while (enumerator.p_HasNext()) {
            c_Person_Staff staff = enumerator.p_NextObject();
            staff.m_randnum = bb_various.g_MyRand(999);
            f += staff.p_GetPercentageConcern_Management(true);
            f2 += staff.p_GetPercentageConcern_Development();
            f3 += staff.p_GetPercentageConcern_Contract();
        }
        float averageManagement = f / staffList.p_Size();
        float averageDevelopment = f2 / staffList.p_Size();
        float averageContract = f3 / staffList.p_Size();
        c_Person_Staff.m_sortby = 4;
        staffList.p_Sort2(false, null);
        m_qperson = staffList.p_GetFirst();
        if (m_qperson == null) {
            return bb_empty.g_emptyString;
        }
        // A low contract takes priority. Each concern question then needs an average above 65 and
        // wins a coin flip, tried in the order management, development, contracts.
        if (m_qperson.m_contract < 15) {
            return m_GetQuestion("PRESSQUESTION_STAFF_CONTRACTLOW");
        }
        if (averageManagement > 65.0f && bb_various.g_RandBool()) {
            return m_GetQuestion("PRESSQUESTION_STAFF_MANAGEMENT");
        }
        if (averageDevelopment > 65.0f && bb_various.g_RandBool()) {
            return m_GetQuestion("PRESSQUESTION_STAFF_DEVELOPMENT");
        }
        if (averageContract > 65.0f && bb_various.g_RandBool()) {
            return m_GetQuestion("PRESSQUESTION_STAFF_CONTRACTS");
        }
        return bb_empty.g_emptyString;
    }

    public static String m_ParseQuestion(String text) {
        // $playername2 is replaced first because "$playername" is its prefix. Doing it the other
        // way would turn "$playername2" into the first name followed by "2".
        if (m_qperson2 != null) {
            text = bb_std_lang.replace(text, "$playername2", m_qperson2.p_GetName3(true, false));
        }
        return m_qperson != null ? bb_std_lang.replace(bb_std_lang.replace(text, "$playername", m_qperson.p_GetName3(true, false)), "$staffrole", m_qperson.p_GetMyStringStaffType(false, bb_class_locale.g_LLCODE_NONE).toLowerCase()) : text;
    }

    public static int m_ResetQuestion() {
        // Clears four answer and effect slots and both people. m_question is left untouched
        // because it is reassigned by m_SetUp.
        m_answer = bb_std_lang.stringArray(4);
        m_effects = bb_std_lang.stringArray(4);
        m_qperson = null;
        m_qperson2 = null;
        return 0;
    }

    public static boolean m_SetUp() {
        bb_std_lang.print("PressQuestion.SetUp");
        m_ResetQuestion();
        // Results 1 to 7 choose a topic, and 8 or 9 produce no conference.
        int g_MyRand = bb_various.g_MyRand(9);
        if (g_MyRand == 1) {
            m_question = bb_std_lang.split(m_GetPlayerQuestion(), ";");
        } else if (g_MyRand == 2) {
            m_question = bb_std_lang.split(m_GetSquadQuestion(), ";");
        } else if (g_MyRand == 3) {
            m_question = bb_std_lang.split(m_GetStaffQuestion(), ";");
        } else if (g_MyRand == 4) {
            m_question = bb_std_lang.split(m_GetFanQuestion(), ";");
        } else if (g_MyRand == 5) {
            m_question = bb_std_lang.split(m_GetLeagueQuestion(), ";");
        } else if (g_MyRand == 6) {
            m_question = bb_std_lang.split(m_GetSponsorsQuestion(), ";");
        } else if (g_MyRand == 7) {
            m_question = bb_std_lang.split(m_GetBoardQuestion(), ";");
        } else if (g_MyRand == 8) {
            return false;
        } else {
            if (g_MyRand == 9) {
                return false;
            }
        }
        // At least a question and one answer are needed. A getter that found nothing yields too
        // few parts and the conference is skipped.
        if (bb_std_lang.length(m_question) < 2) {
            return false;
        }
        int i = 1;
        // Part i of the split text fills answer slot i-1, so "Q;A/e1;B/e2" fills slots 0 and 1 and
        // leaves slots 2 and 3 as they were after the reset.
        while (i <= 4) {
            if (bb_std_lang.length(m_question) > i) {
                m_SplitAnswer(i - 1, m_question[i]);
            }
            i++;
        }
        c_TScreen_Question.m_SetUpScreen(bb_class_locale.g_LText("CPRESSCONFQ", false, bb_class_locale.g_LLCODE_NONE), m_question[0], m_answer[0], m_answer[1], m_answer[2], m_answer[3], -1, false);
        return true;
    }

    public static int m_SplitAnswer(int i, String text) {
        // "Stay calm/<press+>" gives the answer "Stay calm" and the effects "<press+>". Without a
        // "/", the effects slot keeps its reset value.
        String[] parts = bb_std_lang.split(text, "/");
        if (bb_std_lang.length(parts) > 0) {
            m_answer[i] = parts[0];
        }
        if (bb_std_lang.length(parts) <= 1) {
            return 0;
        }
        m_effects[i] = parts[1];
        return 0;
    }
}
