/*
 * Runs the guided first-run flow through one lazily created instance. Most of its state lives in
 * generated game variables: the step, the training step and the enabled, season and training
 * flags. Flags are read by comparing an output to exactly 1.0 and written as 0 or 1.
 * p_CreateFTUEPlayer builds a placeholder player and club, sets every facility to level 6 and then
 * enables the flow at step 2. p_StartFTUETraining switches p_IncreaseCurrentStep over to the
 * training step. The scripted-chance path stack is the only state held on the object itself.
 */
package uk.seltedor.nsfc;

class c_FTUE {
    /**
     * Set on the first m_Get call and reused afterwards.
     */
    static c_FTUE m_instance;
    c_PathStack m_scriptedChancesPathStack = new c_PathStack().m_PathStack_new();
    static String m_MSG_FOOTBALL_CONTROLBALL;
    static String m_MSG_FOOTBALL_OPPCONTROL;
    static String m_MSG_FOOTBALL_TEAMMATECONTROL;
    static String m_MSG_FOOTBALL_GOALSCORED;
    static String m_MSG_FOOTBALL_OPPSCORED;
    static String m_MSG_FOOTBALL_OFFPITCH;
    static String m_MSG_MATCHPLAYER_REACHEDENDRUN;
    static String m_MSG_MATCHPLAYER_PUSHED;
    static String m_MSG_MATCHPLAYER_FOULED;
    static String m_MSG_MATCHPLAYER_SLIDETACKLE;
    static String m_MSG_MATCHPLAYER_BLOCKTACKLE;
    static String m_MSG_MATCH_CHANCEENDED;
    static String m_MSG_TRAINING_LINECROSSED;
    static String m_MSG_TRAINING_FAILLINECROSSED;
    static String m_MSG_TAPBALL_MISSED;
    static String m_MSG_TAPBALL_ACTIVATED;
    static String m_MSG_TAPBALL_TAPPED;
    static String m_MSG_TAPBALL_CANCEL;
    static String m_MSG_TOUCH_CAMERAROTATED;
    static String m_MSG_TOUCH_CAMERAZOOMED;
    static String m_MSG_TOUCH_PASSTOPLAYER;
    static String m_MSG_TOUCH_PASSTOPOINT;
    static String m_MSG_TOUCH_SHOOTARROWRESET;
    static String m_MSG_TOUCH_RETURNTOTOUCHRADIUS;
    static String m_MSG_TOUCH_RESETTOUCHPLAYER;
    static String m_MSG_TOUCH_DRIBBLINGSTARTED;
    static String m_MSG_TOUCH_TACKLEDRAGSTARTED;
    static String m_MSG_TOUCH_KICKINGDRAGSTARTED;
    static String m_MSG_TOUCH_DRAGPATHSET;

    public static c_FTUE m_Get() {
        if (m_instance == null) {
            m_instance = new c_FTUE().m_FTUE_new();
        }
        return m_instance;
    }

    public final c_FTUE m_FTUE_new() {
        // The stack is seeded with a single search path.
        m_scriptedChancesPathStack.p_AddPath("monkey://data/ScriptedChances/");
        return this;
    }

    public final c_TPlayer p_CreateFTUEPlayer() {
        // Continent, nation and competition data load before the player exists. Club data loads
        // afterwards, because it is keyed by the player's m_clubnationid.
        c_TContinent.m_LoadData();
        c_TNation.m_LoadData(true);
        c_TCompetition.m_LoadData();
        bb_gamestate.g_player = c_TPlayer.m_Create(999, bb_empty.g_emptyString, bb_empty.g_emptyString, 0, false);
        bb_gamestate.g_player.m_clubid = 9998;
        c_TClub.m_LoadData(bb_gamestate.g_player.m_clubnationid);
        bb_gamestate.g_player.m_myclub = c_TClub.m_SelectById(bb_gamestate.g_player.m_clubid, false);
        int i = 0;
        int t_ = bb_std_lang.length(bb_gamestate.g_player.m_facilities);
        // Each facility category is set to level 6 on the player and in both the visible-level and
        // last-construction tweaks, so all three agree.
        while (i < t_) {
            bb_gamestate.g_player.m_facilities[i] = 6;
            bb_generated.g_tcFacilities.p_Set4(c_ConstructionUtils.m_GetCategoryPrefix(i) + "LevelVisible", (float) 6);
            c_TweakValueFloat.m_Set(c_ConstructionUtils.m_GetCategoryName(i), "LastConstructionLevel", 6.0f);
            i += 1;
        }
        // The first coach slot gets a generated staff member tied to the same club id as the
        // player.
        bb_gamestate.g_player.m_coach[0] = c_Person_Staff.m_GenerateStaffMember(0, 0, 0);
        bb_gamestate.g_player.m_coach[0].m_clubid = 9998;
        bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();
        bb_gamestate.g_player.p_UpdateTeamTweaks();
        new c_BadgeController().m_BadgeController_new("CardPrep", "PlayerClubMasterBadge", null).p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
        new c_BadgeController().m_BadgeController_new("CardPrep", "StadiumClubMasterBadge", null).p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
        // Enabling and setting the step come last, after the player, club and badges are in place.
        p_SetEnabled(true);
        p_SetCurrentStep(2.0f);
        return bb_gamestate.g_player;
    }

    public final void p_ForceMatchResults(int t_dateBeforeWhichToForceResults) {
        c_TCompetition t_competition = bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
        int t_playerClubID = bb_gamestate.g_player.m_clubid;
        int t_playerPos = t_competition.p_GetTeamPosition(t_playerClubID);
        c_ArrayList14 t_list = t_competition.m_lfixturelist;
        int t_n = t_list.p_Size();
        int t_i = 0;
        while (t_i < t_n) {
            c_TFixture t_fixture = t_list.p_Get6(t_i);
            // The loop stops at the first fixture dated after the limit, so fixtures are expected
            // in date order and any later ones are not visited.
            if (t_fixture.m_sdate > t_dateBeforeWhichToForceResults) {
                break;
            }
            // Only fixtures with m_result 0 that do not involve the player's club are touched.
            // Only their scores change, and m_result is left as it is.
            if (t_fixture.m_result == 0) {
                int t_hometeamid = t_fixture.p_GetHomeTeamId(null);
                int t_awayteamid = t_fixture.p_GetAwayTeamId(null);
                if (t_hometeamid != t_playerClubID && t_awayteamid != t_playerClubID) {
                    int t_pos1 = t_competition.p_GetTeamPosition(t_hometeamid);
                    int t_pos2 = t_competition.p_GetTeamPosition(t_awayteamid);
                    // If the player is 5th, with home 3rd and away 8th, the home side wins at
                    // least 1-0. If both teams are at or above the player, neither inner branch
                    // runs and the scores stay unchanged.
                    if (t_pos1 <= t_playerPos || t_pos2 <= t_playerPos) {
                        if (t_pos1 > t_playerPos) {
                            t_fixture.m_score1 = 0;
                            // Max with 1 makes the winning side score at least once, even when the
                            // random goal count is 0.
                            t_fixture.m_score2 = bb_math2.g_Max(1, c_TFixture.m_GetRandomGoal());
                        } else if (t_pos2 > t_playerPos) {
                            t_fixture.m_score1 = bb_math2.g_Max(1, c_TFixture.m_GetRandomGoal());
                            t_fixture.m_score2 = 0;
                        }
                    } else {
                        // Both teams have larger position numbers than the player, so the game is
                        // set to 0-0.
                        t_fixture.m_score1 = 0;
                        t_fixture.m_score2 = 0;
                    }
                }
            }
            t_i += 1;
        }
    }

    public final float p_GetCurrentStep() {
        return bb_generated.g_tFtue_Step.p_Output();
    }

    public final c_PathStack p_GetScriptedChancesPathStack() {
        return m_scriptedChancesPathStack;
    }

    public final boolean p_HasChangedStep() {
        // Only an output of exactly 1.0 counts as true.
        if (bb_generated.g_tFtue_ChangedStep.p_Output() == 1.0f) {
            return true;
        }
        return false;
    }

    public final boolean p_HasChangedTrainingStep() {
        if (bb_generated.g_tFtue_ChangedTrainingStep.p_Output() == 1.0f) {
            return true;
        }
        return false;
    }

    public final void p_IncreaseCurrentStep(int t_sendAnalytics) {
        c_GameVariable t_gameVariable;
        c_GameVariable t_gameVariable2;
        if (p_IsTrainingEnabled()) {
            t_gameVariable = bb_generated.g_tFtue_TrainingStep;
            t_gameVariable2 = bb_generated.g_tFtue_TrainingStep;
        } else {
            // Outside training, the step just finished is reported before the increment, truncated
            // to an int. Training steps never send analytics.
            if (t_sendAnalytics != 0) {
                AnalyticsHelper.getInstance().sendFTUEStepComplete((int) bb_generated.g_tFtue_Step.m_value);
            }
            t_gameVariable = bb_generated.g_tFtue_Step;
            t_gameVariable2 = bb_generated.g_tFtue_Step;
        }
        // Both variables name the same object, so this adds 1 to whichever step was chosen.
        t_gameVariable.m_value = t_gameVariable2.m_value + 1.0f;
    }

    public final boolean p_IsContextHintActive() {
        if (bb_generated.g_tFtueNoLocal_ContextHintActive.p_Output() == 1.0f) {
            return true;
        }
        return false;
    }

    public final boolean p_IsEnabled() {
        if (bb_generated.g_tFtue_Enabled.p_Output() == 1.0f) {
            return true;
        }
        return false;
    }

    public final boolean p_IsFTUESeason() {
        if (bb_generated.g_tFtue_FtueSeason.p_Output() == 1.0f) {
            return true;
        }
        return false;
    }

    public final boolean p_IsTrainingEnabled() {
        if (bb_generated.g_tFtue_TrainingEnabled.p_Output() == 1.0f) {
            return true;
        }
        return false;
    }

    public final boolean p_SetContextHint(String t_category, int t_contextHintNumber, boolean t_checkFTUEEnabled) {
        // The hint may be raised when the check is off, or when the check is on and the flow is
        // disabled.
        if (!t_checkFTUEEnabled || (t_checkFTUEEnabled && !p_IsEnabled())) {
            c_TweakValueFloat t_tweak = (c_TweakValueFloat) bb_generated.g_tcContextHint.p_tweaksGet(t_category + "Enabled");
            // The category's Enabled tweak acts as a high-water mark. For example, at 2, asking
            // for hint 3 raises it to 3 and returns true, while asking for 2 or 1 returns false.
            if (t_tweak.p_Output() < (float) t_contextHintNumber) {
                t_tweak.m_value = (float) t_contextHintNumber;
                return true;
            }
        }
        return false;
    }

    public final void p_SetCurrentStep(float t_step) {
        bb_generated.g_tFtue_Step.m_value = t_step;
    }

    public final void p_SetEnabled(boolean t_isEnabled) {
        bb_generated.g_tFtue_Enabled.m_value = (float) (t_isEnabled != false ? 1 : 0);
    }

    public final void p_SetFTUESeason(boolean t_isFtueSeason) {
        bb_generated.g_tFtue_FtueSeason.m_value = (float) (t_isFtueSeason != false ? 1 : 0);
    }

    public final void p_SetTrainingEnabled(boolean t_isEnabled) {
        bb_generated.g_tFtue_TrainingEnabled.m_value = (float) (t_isEnabled != false ? 1 : 0);
    }

    public final void p_SetTrainingStep(float t_step) {
        bb_generated.g_tFtue_TrainingStep.m_value = t_step;
    }

    public final void p_StartFTUETraining() {
        p_SetTrainingStep(1.0f);
        p_SetTrainingEnabled(true);
        // Zoom is set halfway between the minimum and maximum camera zoom, so a minimum of 10 and
        // a maximum of 30 give 20.
        c_MatchEngine.m_zoom = bb_generated.g_tMatch_MinCameraZoom.p_Output() + (bb_generated.g_tMatch_MaxCameraZoom.p_Output() - bb_generated.g_tMatch_MinCameraZoom.p_Output()) * 0.5f;
        bb_generated.g_tPitch_CameraZRotation.m_value = 0.0f;
        bb_generated.g_tPitch_CameraXRotation.m_value = -60.0f;
        bb_generated.g_tCrowd_Attendance.m_value = -100.0f;
    }
}
