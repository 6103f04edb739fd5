/*
 * Runs the match screen: it reads match-engine state from the static fields of c_TMatch and
 * c_TMatchTeam, pushes it into c_UIScreen_Match, and routes gadget presses back into match actions
 * through m_HitGadget. Commentary enters through m_UpdateCommentary or m_AddToQueue and is split
 * on "|" into single lines in one shared queue. m_ProcessTextLines consumes the head line,
 * updating the comment view, flash ids, scores and player faces, and m_UpdateQueue drains the
 * remaining lines one per call. Player faces are kept in home and away arrays indexed by selection
 * number, and only the side being viewed is refreshed. All state is static and shared, so
 * m_SetUpScreen must run before play, and pause and resume pass the interrupted match state
 * through m_lastMatchState.
 */
package uk.seltedor.nsfc;

class c_TScreen_Match {
    static c_TScreen m_screen;
    /**
     * FIFO of single commentary lines; m_UpdateCommentary and m_AddToQueue append to it, and
     * m_ProcessTextLines removes its head after showing it. m_SetUpScreen clears it for each
     * match.
     */
    static c_List35 m_commentaryQueue;
    static c_CommentaryCreator m_comments;
    /**
     * Indexed by the player's selection number, so only slots 0 to 10 are filled by
     * m_SetUpMatchFaces; null slots are skipped by every loop over these arrays.
     */
    static c_MatchFace[] m_homeMatchFaces;
    static c_MatchFace[] m_awayMatchFaces;
    /**
     * Counts m_Update calls so that energy ratings refresh on every 10th call; reset to 0 whenever
     * faces are fully set up or refreshed.
     */
    static int m_matchFacesUpdateCount;
    /**
     * Parallel to m_queuedMatchComments: entry i of each stack belongs to the same comment, which
     * holds as long as both are pushed only through m_QueueMatchCommentary and cleared together.
     */
    static c_Stack9 m_queuedMatchCommentTime;
    static c_Stack43 m_queuedMatchComments;

    /**
     * Gadget ids compared against the incoming id in m_HitGadget; their values are set outside
     * this class.
     */
    static String m_s_btn_RetriesIAP;
    static String m_s_btn_Play;
    static String m_s_btn_Formation;
    static String m_s_btn_View;
    static String m_s_btn_WorkRate;
    static String m_s_btn_Speed;
    static String m_s_btn_Pause;
    static String m_s_btn_TacticsCardsTab;
    static String m_s_btn_ViewPlayerHome;
    static String m_s_btn_ViewPlayerAway;
    static String m_s_btn_ChangeTeamView;
    static String m_s_btn_tapballCancel;
    static String m_s_debug_NewHomeComment;
    static String m_s_debug_ContinueHomeComment;
    static String m_s_debug_NewAwayComment;
    static String m_s_debug_ContinueAwayComment;
    static String m_s_homeTeamWin;
    static String m_s_awayTeamWin;

    /**
     * Set when tactics are asked for, which also disables the tactics button; cleared by
     * m_SetUpScreen and when a shoot-out starts from m_OnButtonPlay.
     */
    static boolean m_requestedTactics;
    /**
     * True after a half-ending break is announced by m_DoHalfEnds; while set, m_ResumeFromScreen
     * will not resume play, and the next m_OnButtonPlay resets possession and clears it.
     */
    static boolean m_halfTime;
    /**
     * Time string of the last rich comment, or empty; m_UpdateQueue passes it as the time for the
     * follow-up lines it drains, so only lines after a rich comment carry a time.
     */
    static String m_richCommentTime;
    /**
     * The team whose stadium coordinates are used; defaults to the first team, but may be swapped
     * for a nation in m_SetUpScreen.
     */
    static c_TBase_Team m_stadiumteam;
    static float m_stadlong;
    static float m_stadlat;

    static int m_dwidth;
    static int m_dheight;

    /**
     * Match state that was running before a pause, or -1 when none is recorded; the resume paths
     * fall back to state 1 when they find -1.
     */
    static int m_lastMatchState;

    /**
     * Faces may only be refreshed while c_TMatch reports no match in action, which keeps the
     * periodic energy refresh in m_Update off during live play.
     */
    public static boolean m_CanUpdateMatchFaces() {
        if(!c_TMatch.m_MatchInAction()) {
            return true;
        }
        return false;
    }

    /**
     * The view toggle is compared exactly against 1.0; any other output, including values parsed
     * from a gadget parameter, selects the away faces.
     */
    public static c_MatchFace[] m_GetCurrentMatchFaces() {
        if(bb_generated.g_tMatch_ViewingHome.p_Output() == 1.0f) {
            return m_homeMatchFaces;
        }
        return m_awayMatchFaces;
    }

    /**
     * Refreshes only the energy rating of the viewed side's faces, and only when
     * m_CanUpdateMatchFaces allows; t_snapValues is passed through to each face unchanged.
     */
    public static void m_UpdateMatchFacesEnergyRating(boolean t_snapValues) {
        if(m_CanUpdateMatchFaces()) {
            c_MatchFace[] t_array = m_GetCurrentMatchFaces();
            int t_length = bb_std_lang.length(t_array);

            for(int t_i = 0; t_i < t_length; t_i = t_i + 1) {
                c_MatchFace t_face = t_array[t_i];

                if(t_face != null) {
                    t_face.p_UpdateEnergyRating(t_snapValues);
                }
            }
        }
    }

    /**
     * Called repeatedly by the screen loop; pushes the time bar, team energy and possession to the
     * UI and paces the face refresh.
     */
    public static int m_Update() {
        // In states 2 and 4 the time bar is emptied. Otherwise, in halves 1 and 2 it shows 1 -
        // min/90, so minute 45 gives 0.5. In later halves it shows 1 - (min-90)/30, so minute 105
        // gives 0.5, and minute 125 gives a negative value that is clamped to 0.
        if(c_TMatch.m_matchstate == 2 || c_TMatch.m_matchstate == 4) {
            c_UIScreen_Match.m_SetNormTimRemaining(0.0f);
        } else {
            if(c_TMatch.m_half <= 2) {
                c_UIScreen_Match.m_SetNormTimRemaining(bb_math2.g_Max2(0.0f, 1.0f - ((float)c_TMatch.m_matchmin / 90.0f)));
            } else {
                c_UIScreen_Match.m_SetNormTimRemaining(bb_math2.g_Max2(0.0f, 1.0f - (((float)c_TMatch.m_matchmin - 90.0f) / 30.0f)));
            }
        }

        // In state 2 nothing past the time bar is updated: energy, possession and faces keep their
        // last values.
        if(c_TMatch.m_matchstate == 2) {
            return 0;
        }

        c_UIScreen_Match.m_SetTeamEnergy(1, (int)c_TMatchTeam.m_team1.p_GetTeamEnergy());
        c_UIScreen_Match.m_SetTeamEnergy(2, (int)c_TMatchTeam.m_team2.p_GetTeamEnergy());

        if(c_TMatch.m_attackingteam != null) {
            // The first argument is 1 when team2 is attacking and 0 otherwise; the percentage is
            // always taken from team1. Possession is left unchanged while no team is attacking.
            c_UIScreen_Match.m_SetPossession(c_TMatch.m_attackingteam == c_TMatch.m_team2 ? 1 : 0, c_TMatchTeam.m_team1.p_GetPossession());
        }

        // Counts calls since the last refresh: with the counter at 0, the tenth call brings it to
        // 10, resets it and refreshes the energy ratings.
        m_matchFacesUpdateCount = m_matchFacesUpdateCount + 1;
        if(m_matchFacesUpdateCount >= 10) {
            m_matchFacesUpdateCount = 0;
            m_UpdateMatchFacesEnergyRating(false);
        }

        return 0;
    }

    /**
     * Pausing twice is harmless: the earlier state is recorded only when the match is not already
     * in state 13, so a second press cannot overwrite it with 13.
     */
    public static int m_OnButtonPause() {
        if (c_TMatch.m_matchstate != 13) {
            m_lastMatchState = c_TMatch.m_matchstate;
            c_TMatch.m_SetMatchState(13, false);
        }

        c_UIScreen_Match.m_SetState(c_TMatch.m_matchstate);
        return 0;
    }

    /**
     * Always shows the main score. In states 4 and 5 it also shows the penalty score, plus the
     * aggregate for later legs once the shoot-out is complete. In other states only the aggregate
     * is added, and only for a leg above 1.
     */
    public static void m_UpdateTeamScores() {
        c_UIScreen_Match.m_SetTeamScores(c_TMatch.m_fixture.m_score1, c_TMatch.m_fixture.m_score2);

        if (c_TMatch.m_matchstate == 5 || c_TMatch.m_matchstate == 4) {

            //shoot-out finished
            if (c_TMatch.m_CheckShootOutComplete(false)) {
                c_UIScreen_Match.m_SetPenaltyScore(c_TMatch.m_fixture.p_GetStringPenaltyScore());

                if (c_TMatch.m_fixture != null && c_TMatch.m_fixture.m_leg > 1) {
                    c_UIScreen_Match.m_SetCycleSubHeader(1);
                    c_UIScreen_Match.m_SetAggregateScore(c_TMatch.m_fixture.p_GetStringAggregateScore());
                }
                // Returning here keeps the aggregate cleared by the running-shoot-out branch below
                // from overwriting the completed result.
                return;
            }

            //shoot-out still running
            c_UIScreen_Match.m_SetPenaltyScore(c_TMatch.m_fixture.p_GetStringPenaltyScore());
            c_UIScreen_Match.m_SetAggregateScore(bb_empty.g_emptyString);
        } else {

            //is aggregate or not?
            if (c_TMatch.m_fixture != null && c_TMatch.m_fixture.m_leg > 1) {
                c_UIScreen_Match.m_SetAggregateScore(c_TMatch.m_fixture.p_GetStringAggregateScore());
            }
        }
    }

    /**
     * Fully refreshes the viewed side's faces, ignoring m_CanUpdateMatchFaces, and marks exactly
     * the face whose player id matches the man of the match with a star, clearing it on every
     * other face.
     */
    public static void m_UpdateMatchFacesAll(boolean t_snapValues) {
        c_MatchFace[] t_array = m_GetCurrentMatchFaces();
        int t_length = bb_std_lang.length(t_array);

        boolean t_hasMotm = false;
        int t_motmId = 0;

        if (c_TMatch.m_motm != null) {
            t_motmId = c_TMatch.m_motm.m_pp.m_id;
            t_hasMotm = true;
        }

        for(int t_i = 0; t_i < t_length; t_i = t_i + 1) {
            c_MatchFace t_face = t_array[t_i];

            if(t_face != null) {

                t_face.p_UpdateAll(t_snapValues);

                if (t_hasMotm && t_motmId == t_face.m_tplayer.m_pp.m_id) {
                    t_face.p_StarPlayer(true);
                } else {
                    t_face.p_StarPlayer(false);
                }

            }
        }
    }

    /**
     * Shows the head line of m_commentaryQueue under the given time and then removes it. Callers
     * only reach it with the queue non-empty: m_UpdateCommentary adds a line first, and
     * m_UpdateQueue checks IsEmpty.
     */
    public static int m_ProcessTextLines(String t_str_time) {
        c_MatchComment t_commentary = m_commentaryQueue.p_First();

        c_CommentData t_commentData = (new c_CommentData()).m_CommentData_new();
        t_commentData.m_txt = t_commentary.p_GetText3();
        t_commentData.m_time = t_str_time;
        t_commentData.m_type = t_commentary.p_GetTypeOverride();
        // Tags are parsed before the data is used, because the goal check below reads m_isgoal,
        // which parsing sets.
        t_commentData.p_ParseTags();

        m_comments.p_Create3(t_commentData);

        // Remembering the time of a rich comment lets m_UpdateQueue give the same time to its
        // remaining lines; any other type clears it.
        if (Comment.isRichComment(t_commentData.m_type)) {
            m_richCommentTime = t_str_time;
        } else {
            m_richCommentTime = bb_empty.g_emptyString;
        }

        c_ArrayList35 t_allPlayers = t_commentary.p_GetPlayers();

        if (t_allPlayers.p_Size() > 0) {
            //update flashing rectangle selection
            String t_ids = bb_empty.g_emptyString;

            // Only players of a human-controlled team contribute. With human players at selection
            // numbers 3 and 7, the loop builds "|3|7" and the trailing separator makes "|3|7|", so
            // every id is wrapped by "|" on both sides. If no player is human, the result is just
            // "|".
            for (int t_i = 0; t_i < t_allPlayers.p_Size(); t_i++) {
                c_TMatchPlayer t_mplayer = t_allPlayers.p_Get6(t_i);

                if (t_mplayer.m_humanteam) {
                    t_ids = t_ids + "|" + String.valueOf(t_mplayer.m_pp.m_selno);
                }
            }

            //close the id list with a trailing separator
            t_ids = t_ids + "|";

            // The ids go to the home or away flash value, depending on which side the human team
            // is on.
            if (c_TMatchTeam.m_team1.m_humanteam) {
                bb_generated.g_tMatch_HomeFlashIds.m_value = t_ids;
            } else {
                bb_generated.g_tMatch_AwayFlashIds.m_value = t_ids;
            }
        }

        //check if you should crowd sound
        if (t_commentData.m_isgoal) {
            bb_data_sounds.g_PostSound(c_AudioData_Match.m_CROWD_FILL_STOP);
            m_UpdateTeamScores();
        }

        //remove top
        m_commentaryQueue.p_RemoveFirst2();

        //update match faces
        m_UpdateMatchFacesAll(false);

        //update table
        m_UpdateStatsTable();

        return 0;
    }

    public static int m_OnButtonView(int t_btn) {
        m_UpdateStatsTable();
        return 0;
    }

    /**
     * A line containing the assistant tag is queued whole. Any other text is split on "|" into one
     * queued line per phrase, and each phrase keeps the original players and type override.
     */
    public static int m_UpdateCommentary(String t_str_time, c_MatchComment t_commentary) {
        bb_std_lang.print("UpdateScores:" + t_commentary.p_GetText3());

        if (t_commentary.p_GetText3().indexOf(c_CommentData.m_TAG_ASSISTANT) != -1) {
            m_commentaryQueue.p_AddLast57(t_commentary);
        } else {
            String[] t_phrases = bb_std_lang.split(t_commentary.p_GetText3(), "|");

            int t_size = bb_std_lang.length(t_phrases);

            for (int t_i = 0; t_i < t_size; t_i++) {
                c_MatchComment t_line = (new c_MatchComment()).m_MatchComment_new3(t_phrases[t_i], t_commentary.p_GetPlayers(), t_commentary.p_GetTypeOverride());
                m_commentaryQueue.p_AddLast57(t_line);
            }
        }

        //process the first queued line
        c_TScreen_Match.m_ProcessTextLines(t_str_time);

        if (c_TMatch.m_matchstate == 2) {
            c_TScreen_Match.m_OnButtonView(1);
        }

        return 0;
    }

    public static void m_CheckRichComment(String t_commentType) {}

    /**
     * Picks the closing comment from the fixture's winner: winner id 0 gives type 39 and result
     * state 2, the player's club gives type 38 and state 1, and any other club gives type 40 and
     * state 3. The result state is only set when t_setResultState is true.
     */
    public static void m_AddVictoryDefeatComment(boolean t_setResultState) {
        int t_winningTeamId = c_TMatch.m_fixture.p_GetWinningTeamId();

        if (t_winningTeamId == 0) {
            c_TScreen_Match.m_UpdateCommentary(String.valueOf(c_TMatch.m_matchmin), (new c_MatchComment()).m_MatchComment_new(bb_empty.g_emptyString, 39));
            if(t_setResultState) c_UIScreen_Match.m_SetResultsState(2);
        } else if (t_winningTeamId == bb_gamestate.g_player.m_clubid) {
            c_TScreen_Match.m_UpdateCommentary(String.valueOf(c_TMatch.m_matchmin), (new c_MatchComment()).m_MatchComment_new(bb_empty.g_emptyString, 38));
            if(t_setResultState) c_UIScreen_Match.m_SetResultsState(1);
        } else {
            c_TScreen_Match.m_UpdateCommentary(String.valueOf(c_TMatch.m_matchmin), (new c_MatchComment()).m_MatchComment_new(bb_empty.g_emptyString, 40));
            if(t_setResultState) c_UIScreen_Match.m_SetResultsState(3);
        }
    }

    /**
     * Counts the player's manager cards of kind 105 by energy value, where 25, 50 and 75 fill the
     * 2x, 4x and 6x slots and other values are ignored. For each slot the card kept is the last
     * one found.
     */
    public static void m_UpdateNRGCardsArea() {

        c_ArrayList36 t_playerCards = bb_gamestate.g_player.p_GetManagerCards(105);

        int t_qty = t_playerCards.p_Size();
        int t_count2 = 0;
        int t_count4 = 0;
        int t_count6 = 0;

        c_ManagerCard t_planner2x = null;
        c_ManagerCard t_planner4x = null;
        c_ManagerCard t_planner6x = null;

        for (int t_i = 0; t_i < t_qty; t_i++) {
             c_ManagerCard t_card = (c_ManagerCard) t_playerCards.p_Get6(t_i);

             switch(t_card.m_energy) {
                 case 25:
                     t_planner2x = t_card;
                     t_count2++;
                     break;
                 case 50:
                     t_planner4x = t_card;
                     t_count4++;
                     break;
                 case 75:
                     t_planner6x = t_card;
                     t_count6++;
                     break;
             }
        }

        // A missing slot gets a newly built card of the same kind and energy, so the UI always
        // receives three non-null cards alongside the counts, where a count of 0 marks the absent
        // kinds.
        if (t_planner2x == null) t_planner2x = new c_ManagerCard().m_ManagerCard_new(105, 25, 0);
        if (t_planner4x == null) t_planner4x = new c_ManagerCard().m_ManagerCard_new(105, 50, 0);
        if (t_planner6x == null) t_planner6x = new c_ManagerCard().m_ManagerCard_new(105, 75, 0);

        //send through results
        c_UIScreen_Match.m_UpdateNRGCardsArea(t_count2, t_count4, t_count6, t_planner2x, t_planner4x, t_planner6x);
    }

    public static int m_UpdateTeamTalkButton() {
        boolean t_ttenabled = false;
        boolean t_showNRGArea = false;

        // Team talk is enabled in states 0, 2, 4 and 13.
        if ((c_TMatch.m_matchstate == 0) || (c_TMatch.m_matchstate == 2) || (c_TMatch.m_matchstate == 4) || (c_TMatch.m_matchstate == 13)) t_ttenabled = true;

        int t_qty = bb_gamestate.g_player.p_CountManagerCards(101);

        // The energy card area appears only before kick-off, in state 0, or when paused in state
        // 13 at exactly minute 45, 90 or 105. For example, a pause at minute 60 hides it.
        if (t_ttenabled && (c_TMatch.m_matchstate==0 || (c_TMatch.m_matchstate == 13 && (c_TMatch.m_matchmin == 45 || c_TMatch.m_matchmin == 90 || c_TMatch.m_matchmin == 105)))) {

            t_showNRGArea = true;
        }

        c_UIScreen_Match.m_SetNRGCardsAreaEnabled(t_showNRGArea);

        if (t_showNRGArea) {
            m_UpdateNRGCardsArea();
        }

        c_UIScreen_Match.m_UpdateTeamTalkArea(t_showNRGArea, t_qty);
        return 0;
    }

    /**
     * With t_incr the speed cycles 2000 to 1250 to 750 and back to 2000; any other stored value is
     * left as is. The current speed is then always pushed to the UI.
     */
    public static int m_UpdateMatchSpeedButton(boolean t_incr) {
        if (t_incr) {
            if (c_TMatch.m_textspeed == 2000) {
                c_TMatch.m_textspeed = 1250;
            } else if (c_TMatch.m_textspeed == 1250) {
                c_TMatch.m_textspeed = 750;
            } else if (c_TMatch.m_textspeed == 750) {
                c_TMatch.m_textspeed = 2000;
            }
        }
        c_UIScreen_Match.m_SetSpeed(c_TMatch.m_textspeed);
        return 0;
    }

    /**
     * Re-syncs the play state, team talk area and speed display together; called after every state
     * change on this screen.
     */
    public static int m_UpdatePlayButton() {
        c_UIScreen_Match.m_SetState(c_TMatch.m_matchstate);
        c_TScreen_Match.m_UpdateTeamTalkButton();
        c_TScreen_Match.m_UpdateMatchSpeedButton(false);
        return 0;
    }

    /**
     * Called with half codes 1 to 4. Each non-final break queues a break message and sets
     * m_halfTime. Codes 1, 2 and 3 also add a score line of type 35, such as "2 - 1", but the
     * penalty announcement does not. A final whistle (codes 2 or 4 with t_isLastHalf) adds the
     * result comment, sets the result state and tells the assistant the match ended.
     */
    public static int m_DoHalfEnds(int t_halfCode, boolean t_isLastHalf) {
        int t_minutes = c_TMatch.m_matchmin;
        c_TFixture t_fixture = c_TMatch.m_fixture;

        if (t_halfCode == 1) { //end of first half
            c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(bb_class_locale.g_LText("match_HalfTime", false, bb_class_locale.g_LLCODE_NONE), 1));
            c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(c_TextLTR.m_LTR(String.valueOf(t_fixture.m_score1) + " - " + String.valueOf(t_fixture.m_score2)), 35));
            m_halfTime = true;
        } else if (t_halfCode == 2) { //end of second half
            if (t_isLastHalf) {
                c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(bb_class_locale.g_LText("match_FullTime", false, bb_class_locale.g_LLCODE_NONE), 2));
                c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(c_TextLTR.m_LTR(String.valueOf(t_fixture.m_score1) + " - " + String.valueOf(t_fixture.m_score2)), 35));
                c_TScreen_Match.m_AddVictoryDefeatComment(true);
                c_AssistantComment.m_MatchEnd();
            } else {
                c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(bb_class_locale.g_LText("match_ExtraTime", false, bb_class_locale.g_LLCODE_NONE), 3));
                c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(c_TextLTR.m_LTR(String.valueOf(t_fixture.m_score1) + " - " + String.valueOf(t_fixture.m_score2)), 35));
                m_halfTime = true;
            }
        } else if (t_halfCode == 3) { //end of first half of extra time
            c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(bb_class_locale.g_LText("match_HalfTime", false, bb_class_locale.g_LLCODE_NONE), 1));
            c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(c_TextLTR.m_LTR(String.valueOf(t_fixture.m_score1) + " - " + String.valueOf(t_fixture.m_score2)), 35));
            m_halfTime = true;
        } else if (t_halfCode == 4) { //end of extra time
            if (t_isLastHalf) {
                c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(bb_class_locale.g_LText("match_FullTime", false, bb_class_locale.g_LLCODE_NONE), 2));
                c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(c_TextLTR.m_LTR(String.valueOf(t_fixture.m_score1) + " - " + String.valueOf(t_fixture.m_score2)), 35));
                c_TScreen_Match.m_AddVictoryDefeatComment(true);
                c_AssistantComment.m_MatchEnd();
            } else {
                c_TScreen_Match.m_UpdateCommentary(String.valueOf(t_minutes), (new c_MatchComment()).m_MatchComment_new(bb_class_locale.g_LText("match_Penalties", false, bb_class_locale.g_LLCODE_NONE), 4));
                m_halfTime = true;
            }
        }

        // The UI half value is the code times 10, so the end of extra time's first half (code 3)
        // is sent as 30.
        c_UIScreen_Match.m_SetHalf(t_halfCode * 10);
        c_TScreen_Match.m_UpdatePlayButton();

        return 0;
    }

    /**
     * Splits like m_UpdateCommentary but forces the type override to -1 and only queues the lines;
     * nothing is shown until something processes the queue.
     */
    public static int m_AddToQueue(c_MatchComment t_commentary, String t_col) {
        bb_various.g_Applog("AddToQueue:" + t_commentary.p_GetText3());

        String[] t_phrases = bb_std_lang.split(t_commentary.p_GetText3(), "|");

        int t_size = bb_std_lang.length(t_phrases);

        for (int t_i = 0; t_i < t_size; t_i++) {

            c_MatchComment t_line = (new c_MatchComment()).m_MatchComment_new3(t_phrases[t_i], t_commentary.p_GetPlayers(), -1);
            m_commentaryQueue.p_AddLast57(t_line);
        }

        return 0;
    }

    public static void m_ShowNRGUpsell() {
        c_UIScreen_Match.m_SetShowNRGUpsell(1);
    }

    /**
     * Returns true only after the upsell is shown. A retries type of 1 or 2 chooses the product
     * key, and any other value leaves the key empty for the store check to decide.
     */
    public static boolean m_TryShowRetriesUpsell() {
        String t_productKey = bb_empty.g_emptyString;

        //determine product
        if (bb_generated.g_tMatch_RetriesType.m_value == 1.0f) {
            t_productKey = "Retries";
        } else if (bb_generated.g_tMatch_RetriesType.m_value == 2.0f) {
            t_productKey = "RetriesManyInMatch";
        }

        if (c_TScreen_Store.m_CanShowProduct2(t_productKey)==false) {
            return false;
        }

        c_Product t_p = c_Store.m_Inst2().p_GetProduct(t_productKey);
        String t_txt = bb_class_locale.g_LText(bb_generated.g_tUpsell_RetryUpsellDescription.p_OutputString(), false, bb_class_locale.g_LLCODE_NONE);
        int t_pNum = t_p.p_GetAmount();

        // The "$num" placeholder in the localised description becomes the product amount, so an
        // amount of 5 renders as "5".
        t_txt = bb_std_lang.replace(t_txt, "$num", c_TextLTR.m_LTR2(t_pNum));

        c_UIScreen_Match.m_SetShowRetriesUpsell(1, t_txt);

        return true;
    }

    public static void m_ClearUpsells() {
        c_UIScreen_Match.m_SetShowNRGUpsell(0);
        c_UIScreen_Match.m_SetShowTeamTalkUpsell(0);
        c_UIScreen_Match.m_SetShowRetriesUpsell(0, bb_empty.g_emptyString);
    }

    public static int m_RequestTactics() {
        c_UIScreen_Match.m_SetTacticsButtonState(false);
        m_requestedTactics = true;
        return 0;
    }

    /**
     * The out action, carrying the face snap flag, always runs before the in action, carrying the
     * auto-resume flag. With t_doTransition both are handed to a side-menu pop transition;
     * otherwise both run at once in the same order.
     */
    public static int m_ReturnFromTactics(boolean t_autoResume, boolean t_doTransition, boolean t_snapFaceValues) {
        c_Transition_Delayed_Match_ReturnFromTactics_OutAction t_outAction = new c_Transition_Delayed_Match_ReturnFromTactics_OutAction().m_Transition_Delayed_Match_ReturnFromTactics_OutAction_new(t_snapFaceValues);
        c_Transition_Delayed_Match_ReturnFromTactics_InAction t_inAction = new c_Transition_Delayed_Match_ReturnFromTactics_InAction().m_Transition_Delayed_Match_ReturnFromTactics_InAction_new(t_autoResume);

        if (t_doTransition) {
            //run with side transition
            c_Transition_Delayed_SideMenuPop t_transition = new c_Transition_Delayed_SideMenuPop().m_Transition_Delayed_SideMenuPop_new(t_outAction, t_inAction);
            c_TransitionManager.m_Get().p_Transition_Delayed(t_transition, bb_empty.g_emptyString, false, 1);
        } else {
            //just run it with no transition
            t_outAction.p_Run();
            t_inAction.p_Run();
        }

        return 0;
    }

    /**
     * Only squad members with a selection number below 11 get a face, stored at that number, so
     * each array needs at least 11 slots. Existing faces are reused and set up again, which keeps
     * any references to them valid.
     */
    public static void m_SetUpMatchFaces(c_TMatchTeam t_matchTeam, c_MatchFace[] t_matchFaces, boolean t_snapValues) {
        //select all players
        c_TMatchPlayerStack t_selectedStack = t_matchTeam.p_GetSortedSquad(25, false, false, true);
        int t_qty = t_selectedStack.p_Length2();

        c_GScreen t_screen = c_GShell.m_GetCurrent2();

        String t_glowIdentifier = t_matchTeam.p_IsHomeTeam() ? "MatchFormationHome" : "MatchFormationAway";

        boolean t_hasMotm = false;
        int t_motmId = 0;

        if (c_TMatch.m_motm != null) {
            t_motmId = c_TMatch.m_motm.m_pp.m_id;
            t_hasMotm = true;
        }


        //add them
        for (int t_i = 0; t_i < t_qty; t_i++) {
            c_TMatchPlayer t_mplayer = t_selectedStack.p_Get6(t_i);

            int t_loopIdx = t_mplayer.m_pp.m_selno;

            if(t_loopIdx < 11) {
                //create face if it doesnt already exist
                if(t_matchFaces[t_loopIdx] == null) {
                    t_matchFaces[t_loopIdx] = (new c_MatchFace()).m_MatchFace_new();
                }

                t_matchFaces[t_loopIdx].p_SetUp10(t_mplayer, t_screen, t_glowIdentifier, t_snapValues);

                if (t_hasMotm && t_motmId == t_mplayer.m_pp.m_id) {
                    t_matchFaces[t_loopIdx].p_StarPlayer(true);
                } else {
                    t_matchFaces[t_loopIdx].p_StarPlayer(false);
                }
            }
        }

        // The set-up has just written fresh values, so restarting the count delays the next
        // periodic energy refresh by a full 10 updates.
        m_matchFacesUpdateCount = 0; //reset so it compensates for the fact the set up also sets values
    }

    /**
     * Rebuilds with snapped values the faces of whichever team is not human-controlled, because
     * only that side's lineup changed.
     */
    public static void m_AISubstitutionMade() {
        if(c_TMatchTeam.m_team1.m_humanteam) {
            m_SetUpMatchFaces(c_TMatchTeam.m_team2, m_awayMatchFaces, true);
        } else {
            m_SetUpMatchFaces(c_TMatchTeam.m_team1, m_homeMatchFaces, true);
        }
    }

    //processes the next queued line; false once the queue is empty
    public static boolean m_UpdateQueue() {
        if (c_TScreen_Match.m_commentaryQueue != null) {
            if(!c_TScreen_Match.m_commentaryQueue.p_IsEmpty()) {

                //add top line
                c_TScreen_Match.m_ProcessTextLines(c_TScreen_Match.m_richCommentTime);

                return true;
            }
        }

        return false;
    }

    public static void m_QueueMatchCommentary(String t_time, c_MatchComment t_comment) {
        m_queuedMatchCommentTime.p_Push26(t_time);
        m_queuedMatchComments.p_Push128(t_comment);
    }

    public static void m_ClearQueuedMatchCommentary() {
        m_queuedMatchCommentTime.p_Clear();
        m_queuedMatchComments.p_Clear();
    }

    /**
     * Replays the deferred comments in push order, draining the queue fully after each one so its
     * lines are shown before the next comment starts, then empties both stacks.
     */
    public static void m_AddQueuedMatchComments() {
        int t_matchQueueQty = m_queuedMatchComments.p_Length2();

        for(int t_i = 0; t_i < t_matchQueueQty; t_i++) {

            c_TScreen_Match.m_UpdateCommentary(m_queuedMatchCommentTime.p_Get6(t_i), m_queuedMatchComments.p_Get6(t_i));

            //keep going until we hit the end
            while (c_TScreen_Match.m_UpdateQueue()) {}
        }

        m_ClearQueuedMatchCommentary();
    }

    /**
     * Points the view at the human team's side, setting the toggle to 1 for home and 0 for away,
     * and labels the button with that team's short name.
     */
    public static void m_ResetViewingTeamToggle() {
        if (c_TMatchTeam.m_team1.m_humanteam) {
            bb_generated.g_tMatch_ViewingHome.m_value = 1.0f;
            c_UIScreen_Match.m_SetTeamViewButtonText(c_TextLTR.m_LTR(c_TMatch.m_team1.m_tla));
        } else {
            bb_generated.g_tMatch_ViewingHome.m_value = 0.0f;
            c_UIScreen_Match.m_SetTeamViewButtonText(c_TextLTR.m_LTR(c_TMatch.m_team2.m_tla));
        }
    }

    /**
     * The human side's formation category always copies the player's preset, for example
     * "Preset3". The opponent's category copies its own team's preset only when t_justPlayer is
     * false.
     */
    public static void m_CopyFormationTweaks(boolean t_justPlayer) {
        if (c_TMatchTeam.m_team1.m_humanteam) {
            c_Tweaks.getCategory("Team1Formation").p_CloneFrom(c_Tweaks.getCategory("Preset" + String.valueOf(bb_gamestate.g_player.m_formation.m_t_formationpreset)));

            if (!t_justPlayer) {
                c_Tweaks.getCategory("Team2Formation").p_CloneFrom(c_Tweaks.getCategory("Preset" + String.valueOf(c_TMatchTeam.m_team2.m_formation.m_t_formationpreset)));
            }
        } else {
            c_Tweaks.getCategory("Team2Formation").p_CloneFrom(c_Tweaks.getCategory("Preset" + String.valueOf(bb_gamestate.g_player.m_formation.m_t_formationpreset)));

            if (!t_justPlayer) {
                c_Tweaks.getCategory("Team1Formation").p_CloneFrom(c_Tweaks.getCategory("Preset" + String.valueOf(c_TMatchTeam.m_team1.m_formation.m_t_formationpreset)));
            }
        }

    }

    /**
     * Order matters: the screen must exist before it is activated, and the queues, pause memory
     * and tactics flag are reset before any UI update or commentary. The faces and tweaks are set
     * up before the opening comment of type 37 and the assistant advice.
     */
    public static int m_SetUpScreen(c_TCompetition t_comp, c_TBase_Team t_team1, c_TBase_Team t_team2) {
        //ensure the screen exists
        c_TScreen_Match.m_CreateScreen();

        if (!c_FTUE.m_Get().p_IsEnabled()) {
            c_UIScreen_Match.m_SetTacticsButtonState(true);
        }
        Interstitial.preload();
        c_TScreen.m_SetActive("match", bb_empty.g_emptyString, false, 0, new c_Transition_TODO().m_Transition_TODO_new());

        m_commentaryQueue.p_Clear();

        m_stadiumteam = t_team1;

        //cup finals may be played at a nation's stadium
        if (t_comp.level == 0) {
            c_TClub t_club = c_TClub.m_SelectById(t_team1.m_id, false);

            if (t_comp.isCupFinal(false)) {
                if (t_comp.locale == 0) {
                    //use the club's nation
                    c_TNation t_nation = null;

                    if (t_club != null) {
                        t_nation = c_TNation.m_SelectById(t_club.m_nationid);
                    }

                    if (t_nation != null) {
                        m_stadiumteam = t_nation;
                    }
                } else if (t_comp.locale == 1) {
                    //use the nation the competition is based in this year
                    c_TNation t_nation = c_TNation.m_SelectById(t_comp.getBasedNationId(bb_gamestate.g_player.m_date.p_GetYear()));

                    if (t_nation != null) {
                        m_stadiumteam = t_nation;
                    }
                }
            }
        }

        // Coordinates are copied once here, so a later change to the stadium team does not move
        // them.
        m_stadlong = m_stadiumteam.m_stadiumlongitude;
        m_stadlat = m_stadiumteam.m_stadiumlatitude;

        m_queuedMatchCommentTime.p_Clear();
        m_queuedMatchComments.p_Clear();
        m_requestedTactics = false;
        m_lastMatchState = -1;

        c_TScreen_Match.m_UpdatePlayButton();

        c_TScreen_Match.m_UpdateMatchSpeedButton(false);

        bb_gamestate.g_player.m_tweaks.p_UpdateCardTweaks();

        //set teams up
        c_UIScreen_Match.m_SetTeamDetails(1, c_TMatch.m_team1);
        c_UIScreen_Match.m_SetTeamDetails(2, c_TMatch.m_team2);

        m_UpdateTeamScores();

        c_UIScreen_Match.m_SetTime(0, 0);
        c_UIScreen_Match.m_SetPossession(0, 50);

        c_UIScreen_Match.m_SetHalf(0);

        c_UIScreen_Match.m_SetWorkRate(2);
        c_UIScreen_Match.m_SetMatchFocus(2);
        c_UIScreen_Match.m_SetResultsState(0);

        c_TScreen_Match.m_OnButtonView(0);

        m_ResetViewingTeamToggle();

        //set up player faces
        c_TScreen_Match.m_SetUpMatchFaces(c_TMatchTeam.m_team1, m_homeMatchFaces, false);
        c_TScreen_Match.m_SetUpMatchFaces(c_TMatchTeam.m_team2, m_awayMatchFaces, false);

        //copy player tweaks over to the active side
        m_CopyFormationTweaks(false);

        m_UpdateCommentary(bb_empty.g_emptyString, (new c_MatchComment()).m_MatchComment_new(bb_empty.g_emptyString, 37));

        c_TMatch.m_DoAssistantAdvice();

        return 0;
    }

    /**
     * Creating the screen is done once: on later calls it returns early, so the UI listener and
     * card engine listener are registered only the first time.
     */
    public static int m_CreateScreen() {
        if (m_screen!=null) return 0;

        m_screen = c_TScreen.m_CreateScreen("match", bb_empty.g_emptyString);

        c_UIScreen_Match.m_listener = new c_MatchGScreenCallback().m_MatchGScreenCallback_new();

        c_CardEngine.m_Get().p_AddListener2("match", (new c_MatchFaceListener().m_MatchFaceListener_new()));

        return 0;
    }

    public static int m_UpdateStatsTable() {
        return 0;
    }

    /**
     * Acts on the current match state, then always clears upsells, re-syncs buttons and the half,
     * and ends the break. The one exception is an invalid team in state 13, which returns before
     * any of that.
     */
    public static int m_OnButtonPlay() {
        c_UIScreen_Match.m_SetState(c_TMatch.m_matchstate);

        // Leaving a break resets both teams' possession before the next half starts.
        if (m_halfTime) {
            c_TMatchTeam.m_team1.p_ResetPossession();
            c_TMatchTeam.m_team2.p_ResetPossession();
        }

        if (c_TMatch.m_matchstate == 0) { //Pre-Game
            //we record backup tactics
            c_TMatchTeam t_matchTeam = c_TMatchTeam.m_GetTeam(true);
            t_matchTeam.p_BackUpSelectionAndTactics(true);

            //mark the formation as backed up
            c_TMatch.m_formationBackedUp = true;

            c_TMatch.m_StartMatch();

            // increment FF value for selected preset formation
            int t_selectedPreset = (int)bb_generated.g_tFormation_SelectedPresetId.m_value;

            float t_FFValue = c_TweakValueFloat.m_TryGetValue("FavouredFormation", "PresetPlayed" + String.valueOf(t_selectedPreset),0.0f);

            c_TweakValueFloat.m_SetOrCreate("FavouredFormation", "PresetPlayed" + String.valueOf(t_selectedPreset), (t_FFValue + 1.0f));

        } else if (c_TMatch.m_matchstate == 1) {
            //nothing to do

        } else if (c_TMatch.m_matchstate == 4) { //Shootout
            c_TMatch.m_DoShootOut();
            c_UIScreen_Match.m_SetTacticsButtonState(false);
            m_requestedTactics = false;

        } else if (c_TMatch.m_matchstate == 2) { //Post-Game
            m_screen = m_screen.p_Unload();
            c_TMatch.m_EndEngine();

            c_UIScreen_Match.m_SetState(-1);

        } else if (c_TMatch.m_matchstate == 13) { //paused
            // Resuming from pause is refused while the human team fails the formation check, so
            // the user must correct it first.
            if (!FormationMatchScreen.isValidTeam(c_TMatchTeam.m_GetTeam(true))) {
                return 0;
            }

            //ensure this backed up
            if (!c_TMatch.m_formationBackedUp) {
                c_TMatch.m_formationBackedUp = true;
                c_TMatchTeam t_matchTeam = c_TMatchTeam.m_GetTeam(true);
                t_matchTeam.p_BackUpSelectionAndTactics(true);
            }

            //fall back to state 1 when no previous state was recorded
            if (m_lastMatchState == -1) {
                m_lastMatchState = 1;
            }

            c_TMatch.m_ResumeMatch(m_lastMatchState);
            // Clearing the recorded state keeps a stale value from being reused by the next
            // resume.
            m_lastMatchState = -1;
        }

        m_ClearUpsells();

        m_UpdatePlayButton();

        c_UIScreen_Match.m_SetHalf(c_TMatch.m_half);

        m_halfTime = false;

        return 0;
    }

    public static void m_PauseFromScreen(String t_str) {
        if (c_TMatch.m_matchstate != 13) {
            m_lastMatchState = c_TMatch.m_matchstate;
            c_TMatch.m_SetMatchState(13, false);
        }

        c_UIScreen_Match.m_SetState(c_TMatch.m_matchstate);
    }

    /**
     * Resumes only from state 13 outside a break; during a break play continues through
     * m_OnButtonPlay instead. The buttons are re-synced in every case.
     */
    public static void m_ResumeFromScreen(String t_str) {
        if (c_TMatch.m_matchstate == 13 && !m_halfTime) {

            //ensure this backed up
            if (!c_TMatch.m_formationBackedUp) {
                c_TMatch.m_formationBackedUp = true;
                c_TMatchTeam t_matchTeam = c_TMatchTeam.m_GetTeam(true);
                t_matchTeam.p_BackUpSelectionAndTactics(true);
            }

            //fall back to state 1 when no previous state was recorded
            if (m_lastMatchState == -1) {
                m_lastMatchState = 1;
            }

            c_TMatch.m_ResumeMatch(m_lastMatchState);
            m_lastMatchState = -1;
        }

        m_UpdatePlayButton();
    }

    /**
     * Starts a purchase only for retries type 1 or 2; any other value does nothing.
     */
    public static void m_OnButtonBuyRetries() {
        String t_productKey = bb_empty.g_emptyString;

        if (bb_generated.g_tMatch_RetriesType.m_value == 1.0f) {
            t_productKey = "Retries";
            c_Store.m_Inst2().p_BeginPurchase(t_productKey);
        } else if (bb_generated.g_tMatch_RetriesType.m_value == 2.0f) {
            t_productKey = "RetriesManyInMatch";
            c_Store.m_Inst2().p_BeginPurchase(t_productKey);
        }
    }

    public static int m_OnButtonTactics() {
        m_RequestTactics();

        return 0;
    }

    public static void m_OnButtonWorkRate(float t_workRate) {
        c_TMatchTeam t_matchTeam = c_TMatchTeam.m_GetTeam(true);
        t_matchTeam.p_SetWorkRate(t_workRate);
    }

    public static int m_OnTapBallCancel() {
        TapBall3D.cancel();

        return 0;
    }

    public static void m_OnButtonTacticsCards() {
        FormationMatchScreen.setUpScreen(c_TMatchTeam.m_GetTeam(true), FormationMatchScreen.MATCH, new c_Transition_SideMenu_Push().m_Transition_SideMenu_Push_new(), true);
        c_UIScreen_FormationMatch.m_SetCurrentTab(3);
    }

    /**
     * Pauses first, then lists the team's players with selection number below 11 in sorted squad
     * order. t_id is a position in that list, not a selection number.
     */
    public static void m_OnButtonViewPlayer(c_TMatchTeam t_team, int t_id) {
        m_PauseFromScreen("profileplayer");

        c_TMatchPlayerStack t_playerStack = t_team.p_GetSortedSquad(25, false, false, true);
        c_ArrayList10 t_players = new c_ArrayList10().m_ArrayList_new();

        int t_qty = t_playerStack.p_Length2();

        for (int t_i = 0; t_i < t_qty; t_i++) {

            c_TMatchPlayer t_mPlayer = t_playerStack.p_Get6(t_i);

            if (t_mPlayer.m_pp.m_selno < 11) { // only doing this for 11 players
                t_players.p_Add21(t_mPlayer.m_pp);
            }
        }

        ProfilePlayerScreen.setUpScreen(t_players.p_Get6(t_id), t_players, "match", null, t_team.m_shirtcol1, true);
    }

    /**
     * For example, an empty parameter turns 1.0 into 0.0 and back. After the switch the newly
     * viewed side's faces are refreshed with snapped values and the counter is reset.
     */
    public static void m_OnButtonChangeTeamView(String t_toggle) {
        //empty param toggles the view; otherwise 1 shows home and 0 shows away
        if (t_toggle.compareTo(bb_empty.g_emptyString) == 0) {
            bb_generated.g_tMatch_ViewingHome.m_value = 1.0f - bb_generated.g_tMatch_ViewingHome.m_value;
        } else {
            bb_generated.g_tMatch_ViewingHome.m_value = bb_numberparser.g_TryStrToInt(t_toggle);
        }

        String t_teamName = bb_empty.g_emptyString;

        m_matchFacesUpdateCount = 0;
        m_UpdateMatchFacesAll(true);

        if (bb_generated.g_tMatch_ViewingHome.p_Output() == 1.0f) {
            t_teamName = c_TMatch.m_team1.m_tla;
        } else {
            t_teamName = c_TMatch.m_team2.m_tla;
        }
        c_UIScreen_Match.m_SetTeamViewButtonText(c_TextLTR.m_LTR(t_teamName));
    }

    /**
     * Dispatches on the first gadget id that matches exactly and ignores unknown ids. For work
     * rate the parameter is trimmed and parsed as a float, and a malformed value throws
     * NumberFormatException.
     */
    public static int m_HitGadget(String t_id, String t_param) {

        if (t_id.compareTo(m_s_btn_RetriesIAP) == 0) {
            m_OnButtonBuyRetries();
        } else if (t_id.compareTo(m_s_btn_Play) == 0) {
            m_OnButtonPlay();
        } else if (t_id.compareTo(m_s_btn_Formation) == 0) {
            m_OnButtonTactics();
        } else if (t_id.compareTo(m_s_btn_View) == 0) {
            m_OnButtonView(-1);
        } else if (t_id.compareTo(m_s_btn_WorkRate) == 0) {
            m_OnButtonWorkRate(Float.parseFloat(t_param.trim()));
        } else if (t_id.compareTo(m_s_btn_Speed) == 0) {
            m_UpdateMatchSpeedButton(true);
        } else if (t_id.compareTo(m_s_btn_Pause) == 0) {
            m_OnButtonPause();
        } else if (t_id.compareTo(m_s_btn_tapballCancel) == 0) {
            m_OnTapBallCancel();
        } else if (t_id.compareTo(m_s_btn_TacticsCardsTab) == 0) {
            m_OnButtonTacticsCards();
        } else if (t_id.compareTo(m_s_btn_ViewPlayerHome) == 0) {
            m_OnButtonViewPlayer(c_TMatchTeam.m_team1, bb_numberparser.g_TryStrToInt(t_param));
        } else if (t_id.compareTo(m_s_btn_ViewPlayerAway) == 0) {
            m_OnButtonViewPlayer(c_TMatchTeam.m_team2, bb_numberparser.g_TryStrToInt(t_param));
        } else if (t_id.compareTo(m_s_btn_ChangeTeamView) == 0) {
            m_OnButtonChangeTeamView(t_param);

            // debug
        } else if (t_id.compareTo(m_s_debug_NewHomeComment) == 0) {
            m_UpdateCommentary(String.valueOf(c_TMatch.m_matchmin), (new c_MatchComment()).m_MatchComment_new("This is a New Home Comment", 13));
        } else if (t_id.compareTo(m_s_debug_ContinueHomeComment) == 0) {
            m_UpdateCommentary(bb_empty.g_emptyString, (new c_MatchComment()).m_MatchComment_new("This is a Continued Home Comment", 13));
        } else if (t_id.compareTo(m_s_debug_NewAwayComment) == 0) {
            m_UpdateCommentary(String.valueOf(c_TMatch.m_matchmin), (new c_MatchComment()).m_MatchComment_new("This is a New Away Comment", 14));
        } else if (t_id.compareTo(m_s_debug_ContinueAwayComment) == 0) {
            m_UpdateCommentary(bb_empty.g_emptyString, (new c_MatchComment()).m_MatchComment_new("This is a Continued Away Comment", 14));

        } else if (t_id.compareTo(m_s_homeTeamWin) == 0) {
            c_TweakValueFloat.m_Set("Match", "FF", 1.0f);

            c_TMatch.m_attackingteam = c_TMatch.m_team1;
            c_TMatch.m_defendingteam = c_TMatch.m_team2;

            c_TMatch.m_fixture.m_score1 = 3;
            c_TMatch.m_fixture.m_score2 = 1;

            m_UpdateTeamScores();

        } else if (t_id.compareTo(m_s_awayTeamWin) == 0) {
            c_TweakValueFloat.m_Set("Match", "FF", 1.0f);

            c_TMatch.m_attackingteam = c_TMatch.m_team2;
            c_TMatch.m_defendingteam = c_TMatch.m_team1;

            c_TMatch.m_fixture.m_score1 = 1;
            c_TMatch.m_fixture.m_score2 = 3;

            m_UpdateTeamScores();
        }

        return 0;
    }

}
