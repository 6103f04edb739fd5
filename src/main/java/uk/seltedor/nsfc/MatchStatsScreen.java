/*
 * Fills in and shows the post-match statistics screen, and routes its continue button. setUpScreen
 * creates the screen on first use and activates it. It then copies each home/away stat pair into
 * the UI and may queue an assistant comment about stadium attendance. Next it lists a capped
 * number of queued assistant comments plus an unused-retry star bonus, sends a physio message
 * about players injured in the match, and moves the tutorial step forward. The static fixture and
 * screen fields are shared between calls. hitGadget compares a gadget name with continueButtonName
 * and calls onButtonContinue, which opens the results screen for the player's previous fixture.
 */
package uk.seltedor.nsfc;

class MatchStatsScreen {
    /**
     * Set by setUpScreen and read later in the same call for the cup-final and home-team checks.
     */
    static c_TFixture fixture;
    static String continueButtonName;
    /**
     * Null until createScreen runs; setUpScreen calls createScreen when it finds this null.
     */
    static c_TScreen screen;

    public static void createScreen() {
        screen = c_TScreen.m_CreateScreen("match_stats", "");
    }

    public static void setUpScreen(c_TFixture fix, c_MatchStatsScreenData homeTeamData, c_MatchStatsScreenData awayTeamData, c_Transition_Base trans) {
        if (screen == null) {
            MatchStatsScreen.createScreen();
        }
        c_TScreen.m_SetActive("match_stats", "", true, 0, trans);
        fixture = fix;
        c_TCompetition comp = c_TCompetition.m_SelectById(fix.m_compid);
        c_UIScreen_MatchStats.m_SetStat("Possession", homeTeamData.m_possession, awayTeamData.m_possession);
        c_UIScreen_MatchStats.m_SetStat("Shots", homeTeamData.m_shots, awayTeamData.m_shots);
        c_UIScreen_MatchStats.m_SetStat("OnTarget", homeTeamData.m_onTarget, awayTeamData.m_onTarget);
        c_UIScreen_MatchStats.m_SetStat("Corners", homeTeamData.m_corners, awayTeamData.m_corners);
        c_UIScreen_MatchStats.m_SetStat("Fouls", homeTeamData.m_fouls, awayTeamData.m_fouls);
        c_UIScreen_MatchStats.m_SetStat("YellowCards", homeTeamData.m_yellowCards, awayTeamData.m_yellowCards);
        c_UIScreen_MatchStats.m_SetStat("RedCards", homeTeamData.m_redCards, awayTeamData.m_redCards);
        // The counter rises after every match and is reset to 0 only when the attendance block
        // below runs. With a limit of 3, a qualifying home match can get the comment at most every
        // third match, and skipped matches keep the count climbing.
        bb_gamestate.g_player.m_attendanceCommentMatchCount++;
        // Caps how many queued assistant comments are listed. It drops to 2 below when an
        // attendance comment is created.
        int maxComments = 3;
        // The block needs the tuning flag to equal exactly 1, the counter to have reached the
        // limit, a fixture that is not a cup final, and the player's club as the home team.
        if (bb_generated.g_tFuseParams_AttendanceCommentEnabled.p_Output() == 1.0F && bb_gamestate.g_player.m_attendanceCommentMatchCount >= bb_generated.g_tFuseParams_AttendanceCommentLimit.p_Output() && !fixture.p_IsCupFinal(false) && fixture.p_GetHomeTeamId(null) == bb_gamestate.g_player.m_clubid) {
            bb_gamestate.g_player.m_attendanceCommentMatchCount = 0;
            String comment = "";
            int numUnderConstruction = bb_gamestate.g_player.p_StadiumUnderConstructionCount();
            int facilityCount = bb_gamestate.g_player.p_GetStadiumFacilityCount();
            // Construction reasons apply only when the unclamped attendance is above the recorded
            // attendance and at least one facility is under construction.
            if (numUnderConstruction > 0 && bb_gamestate.g_player.m_attendanceUnclamped > bb_gamestate.g_player.m_attendance) {
                if (numUnderConstruction == 1) {
                    // The highest-numbered locked facility wins
                    String facilityName = "";
                    if (bb_gamestate.g_player.p_LockedFromConstruction(1)) {
                        facilityName = bb_gamestate.g_player.p_GetStringFacilityName(1, false);
                    }
                    if (bb_gamestate.g_player.p_LockedFromConstruction(2)) {
                        facilityName = bb_gamestate.g_player.p_GetStringFacilityName(2, false);
                    }
                    if (bb_gamestate.g_player.p_LockedFromConstruction(3)) {
                        facilityName = bb_gamestate.g_player.p_GetStringFacilityName(3, false);
                    }
                    if (bb_gamestate.g_player.p_LockedFromConstruction(4)) {
                        facilityName = bb_gamestate.g_player.p_GetStringFacilityName(4, false);
                    }
                    if (bb_gamestate.g_player.p_LockedFromConstruction(5)) {
                        facilityName = bb_gamestate.g_player.p_GetStringFacilityName(5, false);
                    }
                    comment = bb_std_lang.replace(bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_CONSTRUCTIONSINGLE", false, bb_class_locale.g_LLCODE_NONE), "$facility", facilityName);
                } else if (numUnderConstruction == facilityCount && !bb_gamestate.g_player.p_IsDoingFinalStadiumRebuild()) {
                    comment = bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_CONSTRUCTIONALL", false, bb_class_locale.g_LLCODE_NONE);
                } else {
                    comment = bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_CONSTRUCTIONMULTIPLE", false, bb_class_locale.g_LLCODE_NONE);
                }
            } else if (bb_gamestate.g_player.m_attendance < (((float) bb_gamestate.g_player.p_GetStadiumCapacity()) * (bb_generated.g_tFuseParams_AttendanceCommentCapacityPercentage.p_Output() / 100.0f))) {
                // Applies only outside cups, when the squad rating is more than 10 below the
                // competition average.
                if (comment.compareTo("") == 0 && !comp.p_IsCup(true) && bb_gamestate.g_player.p_GetSquadRating(false, false, false, false) < comp.getAverageSquadRatingInCompetition(0) - 10
                ) {
                    comment = bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_LOWSQUADRATING", false, bb_class_locale.g_LLCODE_NONE);
                }
                if (comment.compareTo("") == 0 && (bb_gamestate.g_player.p_GetRelationship(1) < 95)) {
                    comment = bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_FANSRELATIONSHIP", false, bb_class_locale.g_LLCODE_NONE);
                }
                if (comment.compareTo("") == 0 && (bb_gamestate.g_player.p_TicketPriceAffect() < 0)) {
                    comment = bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_TICKETPRICE", false, bb_class_locale.g_LLCODE_NONE);
                }
                if (comment.compareTo("") == 0) {
                    // Reads sponsor slots 0 to 2, so m_mysponsors needs at least three entries
                    // here.
                    for (int i = 0; i < 3; i++) {
                        if (bb_gamestate.g_player.m_mysponsors[i].p_GetFanApproval() < 5) {
                            comment = bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_FANSRELATIONSHIP", false, bb_class_locale.g_LLCODE_NONE);
                            break;
                        }
                    }
                }
                if (comment.compareTo("") == 0 && (bb_gamestate.g_player.p_GetRelationship(4) < 95)) {
                    comment = bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_PRESSRELATIONSHIP", false, bb_class_locale.g_LLCODE_NONE);
                }
                if (comment.compareTo("") == 0 && (bb_gamestate.g_player.p_GetRelationship(1) < 99)) {
                    comment = bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_FANSRELATIONSHIP", false, bb_class_locale.g_LLCODE_NONE);
                }
                if (comment.compareTo("") == 0) {
                    for (int i2 = 0; i2 < 3; i2++) {
                        if (bb_gamestate.g_player.m_mysponsors[i2].p_GetFanApproval() < 10) {
                            comment = bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_FANSRELATIONSHIP", false, bb_class_locale.g_LLCODE_NONE);
                            break;
                        }
                    }
                }
                if (comment.compareTo("") == 0 && (bb_gamestate.g_player.p_GetRelationship(4) < 99)) {
                    comment = bb_class_locale.g_LText("MATCHSTATS_ATTENDANCE_PRESSRELATIONSHIP", false, bb_class_locale.g_LLCODE_NONE);
                }
            }
            // If no reason matched, nothing is queued and maxComments stays at 3.
            if (comment.compareTo("") != 0) {
                c_AssistantComment ac = c_AssistantComment.m_Create("", false, null, null, 10, 0);
                ac.m_text = comment;
                maxComments = 2;
            }
        }
        // Counts every line added to the UI, including the retry-bonus line, for the offset below.
        int numComments = 0;
        if (c_AssistantComment.m_list_Comments != null) {
            int len = c_AssistantComment.m_list_Comments.p_Length2();
            // Lists the first min(maxComments, len) queued comments. Positive ones use style 0,
            // others style 1.
            for (int i3 = 0; i3 < maxComments; i3++) {
                if (i3 < len) {
                    c_AssistantComment ac2 = c_AssistantComment.m_list_Comments.p_Get6(i3);
                    if (ac2.m_positive) {
                        c_UIScreen_MatchStats.m_AddAssistantComment(ac2.m_text, 0);
                    } else {
                        c_UIScreen_MatchStats.m_AddAssistantComment(ac2.m_text, 1);
                    }
                    numComments++;
                }
            }
        }
        // Retries left over in the match's two slots.
        int retriesTotal = c_TMatch.m_retries_remainingSlot0 + c_TMatch.m_retries_remainingSlot1;
        boolean receivedStars = false;
        if (retriesTotal > 0 && !c_FTUE.m_Get().p_IsEnabled()) {
            // The cast truncates, for example 2 retries at a bonus of 1.5 give 3 stars. No bonus
            // is given during the tutorial.
            int stars = (int) (((float) retriesTotal) * bb_generated.g_tEconomyBalance_UnusedRetryBonus.p_Output());
            // When this is true, the injury message below is skipped for this visit.
            receivedStars = bb_gamestate.g_player.p_UpdateStarRating(stars);
            c_UIScreen_MatchStats.m_AddAssistantComment(bb_std_lang.replace(bb_class_locale.g_LText("matchStats_UnusedRetry", false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR2(stars)), 2);
            numComments++;
        }
        if (numComments > 0) {
            // numComments is at most 4 (three queued plus the bonus), so the offset runs from 150
            // for one comment down to 0 for four.
            c_UIScreen_MatchStats.m_OffsetCommentsY((4 - numComments) * 50);
        }
        int injuredCount = bb_gamestate.g_player.m_injuredInMatch.p_Length2();
        if (injuredCount > 0 && !receivedStars) {
            String injuredMsg;
            if (injuredCount == 1) {
                c_Person_Player player = bb_gamestate.g_player.m_injuredInMatch.p_Get6(0);
                // m_injured of 1 uses the 0 text, 2 uses the 1 text, and above 2 shows $num as
                // m_injured minus 1, for example 5 gives 4.
                if (player.m_injured == 1) {
                    injuredMsg = c_Messages.m_GetFormattedMessageString("MSGINSTANT_PHYSIO_INJUREDINMATCH0", new String[]{"$playername", player.p_GetName3(false, false)});
                } else if (player.m_injured > 2) {
                    injuredMsg = c_Messages.m_GetFormattedMessageString("MSGINSTANT_PHYSIO_INJUREDINMATCHX", new String[]{"$playername", player.p_GetName3(false, false), "$injury", player.p_GetStringInjury(false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR2(player.m_injured - 1)});
                } else {
                    injuredMsg = c_Messages.m_GetFormattedMessageString("MSGINSTANT_PHYSIO_INJUREDINMATCH1", new String[]{"$playername", player.p_GetName3(false, false), "$injury", player.p_GetStringInjury(false, bb_class_locale.g_LLCODE_NONE)});
                }
            } else {
                String playersList = "";
                // Builds "Name (n), Name (n)" with n equal to m_injured minus 1, with a comma only
                // between entries.
                for (int i4 = 0; i4 < injuredCount; i4++) {
                    if (i4 > 0) {
                        playersList = playersList + ", ";
                    }
                    c_Person_Player player2 = bb_gamestate.g_player.m_injuredInMatch.p_Get6(i4);
                    playersList = playersList + player2.p_GetName3(false, false) + " (" + String.valueOf(player2.m_injured - 1) + ")";
                }
                injuredMsg = c_Messages.m_GetFormattedMessageString("MSGINSTANT_PHYSIO_INJUREDINMATCH", new String[]{"$players", playersList});
            }
            c_Messages.m_InstantMessage(bb_gamestate.g_player.p_GetPhysio(), injuredMsg, null, "", 1, null, 0);
        }
        // Snaps the tutorial step up to the next checkpoint of 64, 86 or 129, for example 70
        // becomes 86. Steps above 129 are left as they are.
        if (c_FTUE.m_Get().p_IsEnabled()) {
            int step = (int) c_FTUE.m_Get().p_GetCurrentStep();
            if (step <= 64) {
                c_FTUE.m_Get().p_SetCurrentStep(64.0f);
            } else if (step <= 86) {
                c_FTUE.m_Get().p_SetCurrentStep(86.0f);
            } else if (step <= 129) {
                c_FTUE.m_Get().p_SetCurrentStep(129.0f);
            }
        }
    }

    /**
     * Hides the match badges, opens the results screen for the previous fixture sliding from the
     * right, then asks the social hub to preload a rewarded ad.
     */
    public static void onButtonContinue() {
        c_BadgeController.m_HideMatchBadgeEmbeds();
        c_TScreen_Results.m_SetUpScreen(bb_gamestate.g_player.p_GetPrevFixture(), new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());

        c_SocialHub.m_Instance2().p_ForcePreloadRewardedAd();
    }

    /**
     * Only the continue button is handled; the type argument is not used.
     */
    public static void hitGadget(String gadget, String type) {
        if (gadget.compareTo(MatchStatsScreen.continueButtonName) == 0) {
            MatchStatsScreen.onButtonContinue();
        }
    }
}
