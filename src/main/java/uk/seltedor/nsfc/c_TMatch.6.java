package uk.seltedor.nsfc;

class c_TMatch {
    static c_TBase_Team m_myteam;   // the team the human player manages
    static c_TBase_Team m_oppteam;  // their opponents
    static c_TBase_Team m_team1, m_attackingteam, m_defendingteam;
    static c_TFixture m_fixture;
    static c_MatchIncident[] m_incident;  // indexed by match minute
    static int m_actiontype;

    static int m_matchstate;
    static int m_matchmin;
    static int m_commstage;
    static int m_commtime;

    /**
     * Returns the point the current training drill aims at. Drills using objects return the first
     * matching object on the global list: an alive line, a dummy or a zone. Null is returned when
     * that list is null, has no match, or the action type is not handled.
     */
    public static c_TMyPoint m_GetNextTrainingTarget() {
        switch (m_actiontype) {
            case 21:
                return c_TMyPoint.m_Create(0, -1310);
            case 22:
                if (c_TTrainingObject.m_glist == null) {
                    return null;
                }
                c_Enumerator20 en = c_TTrainingObject.m_glist.p_ObjectEnumerator();
                while (en.p_HasNext()){
                    c_TTrainingObject to = en.p_NextObject();
                    c_TTrainingLine tl = bb_std_lang.as(c_TTrainingLine.class, to);
                    if (tl != null){
                        if (tl.m_alive != 0){
                            return c_TMyPoint.m_Create(to.m_x, to.m_y);
                        }
                    }
                }
                return null;
            case 23:
                return  c_TMyPoint.m_Create(0, -1310);
            case 26:
                return c_TMyPoint.m_Create(0, -1310);
            case 24:
                if (c_TTrainingObject.m_glist == null){
                    return null;
                }
                en = c_TTrainingObject.m_glist.p_ObjectEnumerator();
                while (en.p_HasNext()){
                    c_TTrainingObject to = en.p_NextObject();
                    c_TDummy dum = bb_std_lang.as(c_TDummy.class, to);
                    if (dum != null){
                        return c_TMyPoint.m_Create(to.m_x, to.m_y);
                    }
                }
                return null;
            case 25:
                if (c_TTrainingObject.m_glist == null){
                    return null;
                }
                en = c_TTrainingObject.m_glist.p_ObjectEnumerator();
                while(en.p_HasNext()){
                    c_TTrainingObject to = en.p_NextObject();
                    c_TZone zone = bb_std_lang.as(c_TZone.class, to);
                    if (zone != null){
                        return c_TMyPoint.m_Create(to.m_x, to.m_y);
                    }
                }
                return null;
            case 27:
                return c_TMyPoint.m_Create(0, -1073);
            case 29:
                if (c_TTrainingObject.m_glist == null){
                    return null;
                }
                en = c_TTrainingObject.m_glist.p_ObjectEnumerator();
                while(en.p_HasNext()){
                    c_TTrainingObject to = en.p_NextObject();
                    c_TDummy dum = bb_std_lang.as(c_TDummy.class, to);
                    if (dum != null){
                        return c_TMyPoint.m_Create(to.m_x, to.m_y);
                    }
                }
                return null;
            case 30:
            case 31:
                return c_TMyPoint.m_Create(0, -1310);
            case 32:
                return c_TMyPoint.m_Create(0, 0);
            default:
                return null;
        }
    }

    public static c_TMatchPlayer m_GetUnhappyOrTiredPlayer(c_TMatchTeam t_mteam) {
        // Returns the first candidate in this sorted order, or null when none qualifies.
        c_TMatchPlayerStack plstak = t_mteam.p_GetSortedSquad(4, false, false, true);
        for (int n = 0, cnt = plstak.p_Length2(); n < cnt; n = n + 1) {
            c_TMatchPlayer mp = plstak.p_Get6(n);
            // Only starting-slot players (selection 0-10) who have not been substituted off
            // qualify.
            if (mp.m_pp.m_selno < 11 && mp.m_subbedoff == 0) {
                // Both conditions are gated by an independent random roll. In the first, the roll
                // is drawn before happiness is checked; in the second, only when energy is below
                // 10. Swapping the operands changes how many random numbers are consumed.
                if ((bb_various.g_MyRand(3) == 1 && mp.m_pp.p_GetHappiness() < 10) || (mp.m_pp.m_energy < 10 && bb_various.g_MyRand(3) == 1)) {
                    return mp;
                }
            }
        }
        return null;
    }

    public static int m_GoToTactics() {
        bb_std_lang.print("GO TO TACTICS -------------------------");
        c_GameEngine.m_gamestate = 2;
        c_TScreen_FormationMatch.m_SetUpScreen(c_TMatchTeam.m_GetTeam(true), c_TScreen_FormationMatch.m_MATCH, new c_Transition_SideMenu_Push().m_Transition_SideMenu_Push_new(), true);
        // Cleared so the pending tactics request is not acted on again.
        c_TScreen_Match.m_requestedTactics = false;
        c_UIScreen_Match.m_SetState(m_matchstate);
        c_UIScreen_Match.m_SetTacticsButtonState(true);
        return 0;
    }

    public static int m_IncidentDislikeTeammate(c_Person_Player t_p1, c_Person_Player t_p2) {
        c_TMatchPlayer mp1 = c_TMatchPlayer.m_GetPlayerById(t_p1.m_id);
        c_TMatchPlayer mp2 = c_TMatchPlayer.m_GetPlayerById(t_p2.m_id);
        if (!mp1.p_InFirst11(true)) {
            return 0;
        }
        if (!mp2.p_InFirst11(true)) {
            return 0;
        }
        int r1 = c_TMatchTeam.m_GetTeam(mp1.m_humanteam).m_formation.p_GetRowFromSelectionNo(t_p1.m_selno);
        int r2 = c_TMatchTeam.m_GetTeam(mp2.m_humanteam).m_formation.p_GetRowFromSelectionNo(t_p2.m_selno);
        // Both players must start and be within 2 rows and 2 columns of each other in the
        // formation. Rows 1 and 4 cancel the incident; rows 2 and 4 do not.
        if (r1 > r2 + 2 || r2 > r1 + 2) { // make sure they are in the same area
            bb_various.g_Applog("Dislike Incident Cancelled");
            return 0;
        }
        int col1 = c_TMatchTeam.m_GetTeam(mp1.m_humanteam).m_formation.p_GetColFromSelectionNo(t_p1.m_selno);
        int col2 = c_TMatchTeam.m_GetTeam(mp2.m_humanteam).m_formation.p_GetColFromSelectionNo(t_p2.m_selno);
        if (col1 > col2 + 2 || col2 > col1 + 2) { // make sure they are in the same area
            bb_various.g_Applog("Dislike Incident Cancelled");
            return 0;
        }
        mp1.m_rating -= 0.2f;
        mp2.m_rating -= 0.2f;
        // The attacking and defending sides must be set before m_ChanceShoot, which builds the
        // follow-up chance for the side opposing mp1.
        if (mp1.m_humanteam) {
            m_attackingteam = m_oppteam;
            m_defendingteam = m_myteam;
        } else {
            m_attackingteam = m_myteam;
            m_defendingteam = m_oppteam;
        }
        c_MatchComment comment = m_MatchText("CMATCHTEXT_PLAYERDISLIKE", mp1, mp2, null, null);
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
        comment = m_ChanceShoot();
        c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
        c_AssistantComment.m_Create("ASSISTANTCOMMENT_CHEMISTRY", false, mp1, mp2, 1, 0);
        return 0;
    }

    public static int m_IncidentInjury(c_Person_Player t_p, boolean t_pitchrelated, boolean t_happinessrelated) {
        c_TMatchPlayer plr = c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
        if (!plr.p_InFirst11(true)) {
            return 0; // no longer in the first eleven
        }
        bb_various.g_Applog("IncidentInjury: " + t_p.m_lname);
        // Trait 21 turns the injury into commentary only; no injury, energy loss or state change
        // follows.
        if (t_p.p_GetTrait(true) == 21) {
            c_MatchComment comment = m_MatchText("CMATCHTEXT_INJURY_UNBREAKABLE", plr, null, null, null);
            c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
            return 0;
        }
        // Human-team guards: at most 3 injured at once, none under the position-count conditions
        // below, and no injury to the keeper in goal when no substitutions remain. Any of these
        // cancels the injury before any state changes.
        if (plr.m_humanteam) {
            if (bb_.g_player.p_GetInjuredPlayersCount() > 2) {
                bb_various.g_Applog("Cancel injury! (No more than 3 at a time)");
                return 0;
            }
            int cnt = bb_.g_player.p_CountPlayersByPosition(0, true, false, -1);
            int cnt2 = bb_.g_player.p_CountPlayersByPosition(0, false, true, -1);
            if ((bb_.g_player.m_date.p_GetYear() == 1 && cnt < 2) || cnt2 > 1) {
                return 0;
            }
            if (plr.p_IsInGoal() && plr.m_myteam.p_SubsLeft() < 1) {
                return 0;
            }
            // Unlike the other incidents, the injured player's own side is set as attacking.
            m_attackingteam = m_myteam;
            m_defendingteam = m_oppteam;
        } else {
            m_attackingteam = m_oppteam;
            m_defendingteam = m_myteam;
        }
        plr.m_myteam.m_injuries++;
        // Pauses play for the injury commentary; m_commtime restarts the commentary timer from
        // now.
        m_SetMatchState(3, false);
        m_commstage = 0;
        m_commtime = bb_app.g_Millisecs();
        String s = "CMATCHTEXT_INJURY";
        c_MatchComment comment = m_MatchText(s, plr, null, null, null);
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
        if (t_pitchrelated) {
            s = "CMATCHTEXT_INJURYPITCH";
            comment = m_MatchText(s, null, null, null, null);
            c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
        } else if (t_happinessrelated) {
            s = "CMATCHTEXT_INJURYHAPPINESS";
            comment = m_MatchText(s, null, null, null, null);
            c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
            if (plr.m_humanteam) {
                c_AssistantComment.m_Create("ASSISTANTCOMMENT_INJURYHAPPINESS", false, plr, null, 1, 0);
            }
        }
        // Energy is drained by 12.5 per unit of injury length before any override, e.g. a roll of
        // 4 removes 50. It is floored at 1 so it never reaches zero.
        t_p.m_injured = bb_various.g_MyRand(6);
        t_p.m_stat_injuries++;
        t_p.m_energy = t_p.m_energy - (t_p.m_injured * 12.5f);  // injury also drains energy
        if (t_p.m_energy < 1) {
            t_p.m_energy = 1;
        }
        // The seriousness text below uses the length as it stands here, so a one-match override
        // for the only available keeper shows as the shortest seriousness. The human-team
        // adjustments further down change the stored length but not the text already queued.
        if (plr.m_humanteam && (t_p.m_selno == 0)) {  // injured GK: keep the injury short if fewer than 2 keepers are available
            if (bb_.g_player.p_CountAvailableKeepers() < 2) {
                t_p.m_injured = 1;
            }
        }
        // queue the text for the injury seriousness
        comment = m_ParseText(bb_class_locale.g_LText("CMATCHTEXT_INJURYSERIOUSNESS" + String.valueOf(t_p.m_injured), false, bb_class_locale.g_LLCODE_NONE), null, null, null, null);
        c_TScreen_Match.m_AddToQueue(comment.p_AppendText(",imgInjury"), bb_empty.g_emptyString);
        // Injury cap for the human team. With facilities[9] above 5 it is (int)(15 * 0.7) = 10,
        // above 3 it is (int)(15 * 0.85) = 12, since 12.75 truncates; otherwise it stays 15.
        int maxsuboffs = 15;
        if (plr.m_humanteam) {
            // Commentary stage 8 is only used for the human team; the computer side substitutes
            // immediately instead.
            m_commstage = 8;
            if (bb_.g_player.m_facilities[9] > 5) {
                maxsuboffs = (int) (maxsuboffs * 0.7f);
            } else if (bb_.g_player.m_facilities[9] > 3) {
                maxsuboffs = (int) (maxsuboffs * 0.85f);
            }
            // Only a roll of exactly 5 is re-rolled, into the range 5..maxsuboffs.
            // plr.m_pp.m_energy is read after the drain above.
            if ((plr.m_pp.m_energy < 20 ||
                    t_p.p_GetTrait(true) == 10) && t_p.m_injured == 5) { // can reroll
                t_p.m_injured = bb_various.g_MyRand2(5, maxsuboffs);
            }
            if (t_p.p_GetTrait(true) == 9) { // can reroll
                t_p.m_injured = t_p.m_injured + bb_various.g_MyRand(4);
            }
            // Applied last, so the trait-9 extension can never push the length past the facility
            // cap.
            if (t_p.m_injured > maxsuboffs) { // cap injury length
                t_p.m_injured = maxsuboffs;
            }
            bb_.g_player.m_injuredInMatch.p_Push122(t_p);
        } else { // computer team
            c_TMatchTeam.m_GetTeam(false).p_DoSubstitutionAI();
        }
        if (plr.m_humanteam && t_pitchrelated) {
            c_AssistantComment.m_Create("ASSISTANTCOMMENT_PITCH_INJURY", false, plr, null, 1, 0);
        }
        return 0;
    }

    public static int m_IncidentKeeperOffPenalty() {
        c_MatchComment comment = m_MatchText("CMATCHTEXT_KEEPERCHALLENGE_PENALTY", null, null, null, null);
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
        m_SetMatchState(3, false);
        m_commstage = 6;
        m_commtime = bb_app.g_Millisecs();
        return 0;
    }

    public static int m_IncidentKeeperRed(c_Person_Player t_p) {
        c_MatchComment comment;
        c_TMatchPlayer plr = c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
        if (!plr.p_InFirst11(true)) {
            return 0;
        }
        plr.m_myteam.m_fouls++;
        m_SetMatchState(3, false);
        m_commtime = bb_app.g_Millisecs();
        if (plr.m_humanteam) {
            m_attackingteam = m_oppteam;
            m_defendingteam = m_myteam;
            // Human keeper sent off goes to commentary stage 10. A computer keeper's foul sets
            // action type 6 at stage 3 instead.
            m_commstage = 10;
        } else {
            m_attackingteam = m_myteam;
            m_defendingteam = m_oppteam;
            m_commstage = 3;
            m_actiontype = 6;
        }
        c_MatchComment comment3 = m_MatchText("CMATCHTEXT_KEEPERCHALLENGE", null, null, null, null);
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment3);
        // Roll of 0 or 1; 1 sends the keeper off unless the human side has fewer than 2 available
        // keepers.
        int sendoff = bb_various.g_MyRand2(0, 1);
        if (sendoff == 1 && plr.m_humanteam && bb_.g_player.p_CountAvailableKeepers() < 2) {
            sendoff = 0;  // if human only has one available GK, they must avoid punishment
        }
        if (sendoff != 0) {
            comment = m_MatchText("CMATCHTEXT_KEEPERCHALLENGE_YES", plr, null, null, null);
            c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
            c_MatchComment comment4 = m_MatchText("CMATCHTEXT_KEEPERCHALLENGE_OFF", plr, null, null, null);
            c_TScreen_Match.m_AddToQueue(comment4.p_AppendText(",imgRedCard"), bb_empty.g_emptyString);
            // 3 marks the player as sent off, the same value used for a straight red.
            plr.m_yellowcard = 3;
            if (!m_fixture.p_IsFriendly()) {
                plr.m_pp.m_reds++;
                plr.m_pp.m_careerreds++;
                plr.m_pp.m_ban = plr.m_pp.m_ban + 4;
                if (plr.m_humanteam) {
                    c_Messages.m_CreatePersonMessage(bb_.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNEDRED", new String[]{"$playername", t_p.p_GetName3(true, false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, 1);
                }
            } else {
                // Friendlies add a one-match ban but leave red-card counters untouched;
                // competitive matches add 4 and record the red.
                plr.m_pp.m_ban = plr.m_pp.m_ban + 1;
            }
            // The first argument tells the fixture which side gets the card: true when the
            // player's club is team1.
            m_fixture.p_CardAwarded(plr.m_pp.m_clubid == m_team1.m_id, plr.m_pp.m_id, true, m_matchmin);
            if (plr.m_humanteam) {
                int minnow = m_matchmin;
                // At minutes 45, 90, 105 and 120 the global match minute itself is moved back one
                // before the incident is stored, so the incident slot and the clock both use the
                // earlier minute.
                if (minnow == 45 || minnow == 90 || minnow == 105 || minnow == 120) {
                    m_matchmin = m_matchmin - 1;
                }
                m_incident[m_matchmin] = c_MatchIncident.m_Create(7, 0, 0);
                c_TScreen_Match.m_RequestTactics();
            } else {
                c_TMatchTeam.m_GetTeam(false).p_DoSubstitutionAI();
            }
        } else {
            comment = m_MatchText("CMATCHTEXT_KEEPERCHALLENGE_NO", plr, null, null, null);
            c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
            // No send-off: commentary returns to stage 0 and no card is recorded.
            m_commstage = 0;
        }
        return 0;
    }

    public static int m_IncidentOutOfPosition(c_Person_Player t_p) {
        c_MatchComment comment;
        c_TMatchPlayer plr = c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
        if (!plr.p_InFirst11(true)) {
            return 0;
        }
        plr.m_rating -= 0.2f;
        if (plr.m_humanteam) {
            m_attackingteam = m_oppteam;
            m_defendingteam = m_myteam;
        } else {
            m_attackingteam = m_myteam;
            m_defendingteam = m_oppteam;
        }
        String s = "CMATCHTEXT_OUTOFPOSITION";
        // A non-keeper in the keeper slot and a keeper in an outfield slot get their own texts;
        // everything else uses the generic one.
        if (t_p.m_selno == 0 && t_p.m_position != 0) {
            s = "CMATCHTEXT_OUTOFPOSITION_INGOAL";
        } else if (t_p.m_selno > 0 && t_p.m_position == 0) {
            s = "CMATCHTEXT_OUTOFPOSITION_GOALIE";
        }
        comment = m_MatchText(s, plr, null, null, null);
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
        comment = m_ChanceShoot();
        c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
        c_AssistantComment.m_Create("ASSISTANTCOMMENT_OUTOFPOSITION", false, plr, null, 1, 0);
        return 0;
    }

    public static int m_IncidentStraightRed(c_Person_Player t_p) {
        c_MatchComment comment;
        c_TMatchPlayer plr = c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
        if (!plr.p_InFirst11(true)) {
            return 0; // not in the first eleven, so ignore
        }
        // Keeper reds go through m_IncidentKeeperRed, which does its own first-eleven check and
        // foul count. Returning here keeps the foul from being counted twice.
        if (t_p.m_selno == 0) { // defer to keeper off function
            m_IncidentKeeperRed(t_p);
            return 0;
        }
        plr.m_myteam.m_fouls++;
        if (plr.m_humanteam) {
            m_attackingteam = m_oppteam;
            m_defendingteam = m_myteam;
        } else {
            m_attackingteam = m_myteam;
            m_defendingteam = m_oppteam;
        }
        m_SetMatchState(3, false);
        m_commstage = 9;
        m_commtime = bb_app.g_Millisecs();
        c_MatchComment comment3 = m_MatchText("CMATCHTEXT_CARD", null, null, null, null);
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment3);
        plr.m_yellowcard = 3;
        if (!m_fixture.p_IsFriendly()) {
            plr.m_pp.m_reds++;
            plr.m_pp.m_careerreds++;
            plr.m_pp.m_ban = plr.m_pp.m_ban + 4;
            if (plr.m_humanteam) {
                c_Messages.m_CreatePersonMessage(bb_.g_assistant, c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_ASSISTANT_PLAYERBANNEDRED", new String[]{"$playername", t_p.p_GetName3(true, false), "$teamname", c_TextLTR.m_LTR(m_oppteam.m_name), "$teamnamehyperlinkid", String.valueOf(m_oppteam.m_id)}), t_p, 3, 1);
            }
        } else {
            plr.m_pp.m_ban = plr.m_pp.m_ban + 1;
        }
        comment = m_MatchText("CMATCHTEXT_STRAIGHTRED", plr, null, null, null);
        c_TScreen_Match.m_AddToQueue(comment.p_AppendText(",imgRedCard"), bb_empty.g_emptyString);
        // The player-down line is only queued before minute 85, and only when this team now has
        // fewer players on the pitch than the opponents.
        if (m_matchmin < 85) { // note when the team is now a player down
            int cnt1 = plr.m_myteam.p_CountPlayersOnPitch();
            int cnt2 = plr.p_GetOppTeam().p_CountPlayersOnPitch();
            if (cnt1 < cnt2) {
                comment = m_MatchText("CMATCHTEXT_LESSPLAYERS", null, null, null, null);
                c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
            }
        }
        m_fixture.p_CardAwarded(plr.m_pp.m_clubid == m_team1.m_id, plr.m_pp.m_id, true, m_matchmin);
        if (plr.m_humanteam) {
            c_TScreen_Match.m_RequestTactics();
        } else { // computer team
            c_TMatchTeam.m_GetTeam(false).p_DoSubstitutionAI();
        }
        return 0;
    }

    public static int m_IncidentTiredPlayer(c_Person_Player t_p) {
        c_MatchComment comment;
        c_TMatchPlayer plr = c_TMatchPlayer.m_GetPlayerById(t_p.m_id);
        if (!plr.p_InFirst11(true)) {
            return 0;
        }
        plr.m_rating -= 0.2f;
        if (plr.m_humanteam) {
            m_attackingteam = m_oppteam;
            m_defendingteam = m_myteam;
        } else {
            m_attackingteam = m_myteam;
            m_defendingteam = m_oppteam;
        }
        String s = "CMATCHTEXT_PLAYERTIRED";
        if (t_p.m_selno == 0) {
            s = "CMATCHTEXT_KEEPERTIRED";
        }
        comment = m_MatchText(s, plr, null, null, null);
        c_TScreen_Match.m_UpdateCommentary(String.valueOf(m_matchmin), comment);
        comment = m_ChanceShoot();
        c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
        // The assistant only comments on tired players who started, not ones brought on as
        // substitutes.
        if (plr.m_subbedon == 0) {
            c_AssistantComment.m_Create("ASSISTANTCOMMENT_TIREDSTARTER", false, plr, null, 1, 0);
        }
        return 0;
    }


}
