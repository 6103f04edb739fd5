package uk.seltedor.nsfc;

/**
 * Career state of the human player: club choice and kit colours, finances, relations, season
 * statistics and settings. It is filled from comma-separated career save data.
 */
class c_TPlayer {
    static int m_opLanguage;
    c_TClub m_myclub = null;
    int m_clubid = 0;
    String m_clubName = "New Star FC";
    String m_clubShortname = "New Star";
    String m_clubTla = "NEW STAR";
    String m_clubStadiumname = "New Star Arena";
    int m_clubKitstylehome = 0;
    String m_clubColshirthome1 = "FF0000";
    String m_clubColshirthome2 = "FF0000";
    String m_clubColshortshome = "FFFFFF";
    int m_clubKitstyleaway = 0;
    String m_clubColshirtaway1 = "FFFFFF";
    String m_clubColshirtaway2 = "FFFFFF";
    String m_clubColshortsaway = "FF0000";
    int m_clubKeeperkitstylehome = 0;
    String m_clubKeepercolshirthome1 = "00BE00";
    String m_clubKeepercolshirthome2 = "00BE00";
    String m_clubKeepercolshortshome = "FFFFFF";
    int m_clubKeeperkitstyleaway = 0;
    String m_clubKeepercolshirtaway1 = "303030";
    String m_clubKeepercolshirtaway2 = "303030";
    String m_clubKeepercolshortsaway = "FF0000";
    c_TMyDate m_date = null;
    /**
     * Twelve entries; p_LoadPlayerData reads exactly twelve values into it, so the two sizes must
     * change together.
     */
    int[] m_facilities = new int[12];
    int m_seedOffset = 0;
    c_TFormation m_formation = null;
    String m_badge = "";
    int m_priceband_tickets = 1;
    float m_relation_Board = 50.0f;
    float m_relation_Fans = 50.0f;
    c_Sponsor[] m_mysponsors = new c_Sponsor[3];
    float m_relation_Sponsor = 0.0f;
    int m_starrating = 1;
    int m_startStarRating = 0;
    float m_relation_Press = 10.0f;
    float m_relation5 = 0.0f;
    int m_bank = 1000;
    /**
     * The stats arrays hold two entries each, indexes 0 and 1. The load loop fills both from
     * consecutive blocks of the save.
     */
    int[] m_stats_Won = new int[2];
    int[] m_stats_Drawn = new int[2];
    int[] m_stats_Lost = new int[2];
    String m_fname = "";
    String m_lname = "";
    int m_marketingManagerBonus = 0;
    int m_marketingManagerDuration = 0;
    int m_shareholderPercentage = 1;
    int m_matchplayed = 0;
    int m_endSeasonState = 0;
    /**
     * Overwritten on load by the version string stored in the save. This value is only the
     * fallback when that field is absent.
     */
    String m_CAREER_VERSION = "v0.67";
    int m_clubnationid = 0;
    int m_gender = 0;
    float m_energy = 100.0f;
    float m_gambling = 0.0f;
    c_DateTime m_createDateTime = null;
    float m_tinker_stretch = 0.0f;
    float m_tinker_width = 0.0f;
    float m_tinker_press = 0.0f;
    float m_tinker_widepush = 0.0f;
    int m_priceband_clubshop = 1;
    int m_STARTING_YEAR = 2016;
    int m_seasonStartLeaguePosition = 0;
    int m_stats_Seasons = 0;
    int m_stats_Promotions = 0;
    int m_stats_Relegations = 0;
    int[] m_stats_BiggestWinScr1 = new int[2];
    int[] m_stats_BiggestWinScr2 = new int[2];
    String[] m_stats_BiggestWinOpp = bb_std_lang.stringArray(2);
    int[] m_stats_BiggestWinSDate = new int[2];
    int[] m_stats_BiggestLossScr1 = new int[2];
    int[] m_stats_BiggestLossScr2 = new int[2];
    String[] m_stats_BiggestLossOpp = bb_std_lang.stringArray(2);
    int[] m_stats_BiggestLossSDate = new int[2];
    int[] m_stats_TransfersIn = new int[2];
    int[] m_stats_TransfersInTotal = new int[2];
    int[] m_stats_TransfersOut = new int[2];
    int[] m_stats_TransfersOutTotal = new int[2];
    int[] m_stats_YouthSigned = new int[2];
    int[] m_stats_GoalsFor = new int[2];
    int[] m_stats_GoalsAgainst = new int[2];
    int[] m_stats_LongestWinningStreak = new int[2];
    int[] m_stats_LongestUnbeatenStreak = new int[2];
    int[] m_stats_LongestLosingStreak = new int[2];
    int[] m_stats_CurrentWinningStreak = new int[2];
    int[] m_stats_CurrentUnbeatenStreak = new int[2];
    int[] m_stats_CurrentLosingStreak = new int[2];
    int[] m_stats_TransfersReleased = new int[2];
    c_SaleInfoData[] m_stats_BiggestSale = new c_SaleInfoData[2];
    c_SaleInfoData[] m_stats_BiggestSign = new c_SaleInfoData[2];
    int m_attendance = 0;
    int m_autopick = 1;
    int m_doneautopickmsg = 0;
    int m_lastpressconference = 0;
    int m_checkedmessages = 0;
    int m_lastboardmeeting = 0;
    int m_newsdone = 0;
    int m_takerid_fk = 0;
    int m_takerid_crn = 0;
    int m_takerid_pen = 0;
    int m_captain = 0;
    int m_lastManagerMonth = 2;

    /**
     * Reads the fields strictly in the order they were written, since every Pop consumes the next
     * field. Adding or removing a Pop anywhere shifts every later field. A negative slot loads the
     * active career and also rebuilds the club, nation, formation and tweak data; a slot of 0 or
     * more only fills this object's fields. Returns false on a save-version mismatch, before any
     * field is assigned.
     */
    public final boolean p_LoadPlayerData(int t_slot) {
        String t_loadData;
        boolean t_isSlot = true;
        if (t_slot >= 0) {
            t_loadData = c_GameSave.m_LoadCareerDataFile(t_slot, 0, true, false);
        } else {
            c_GameSave.m_GetActiveCareer();
            t_loadData = c_GameSave.m_GetCareerSlotData(0);
            t_isSlot = false;
        }
        c_SplitString t_mysplit = new c_SplitString().m_SplitString_new(t_loadData, ",");
        float t_versionFloat = t_mysplit.p_PopFloat(0.0f);
        // An exact float comparison: any save written under another version number is rejected
        // outright.
        if (t_versionFloat != bb_generated.g_tSettings_SaveVersion.m_value) {
            return false;
        }
        String t_upgradeversion = t_mysplit.p_PopString(this.m_CAREER_VERSION);
        this.m_CAREER_VERSION = t_upgradeversion;
        if (!t_isSlot) {
            // The stored version string is applied before the continent, nation and competition
            // loads that follow. Clubs are loaded only after the nation id is known.
            bb_various.g_UpdateDatabaseFolder(t_upgradeversion);
            c_TContinent.m_LoadData();
            c_TNation.m_LoadData(true);
            c_TCompetition.m_LoadData();
        }
        this.m_clubnationid = t_mysplit.p_PopInt(0);
        this.m_clubid = t_mysplit.p_PopInt(0);
        if (!t_isSlot) {
            bb_std_lang.print("clubnationid=" + String.valueOf(this.m_clubnationid));
            c_TClub.m_LoadData(this.m_clubnationid);
            this.m_myclub = c_TClub.m_SelectById(this.m_clubid, false);
            bb_generated.g_tClub_Nation.m_value = c_TNation.m_SelectById(this.m_clubnationid).m_name;
        }
        this.m_fname = t_mysplit.p_PopString("");
        this.m_lname = t_mysplit.p_PopString("");
        // With an empty surname the full name still ends in a space (for example "Ann "), and the
        // short name falls back to the first name.
        this.m_fullname = this.m_fname + " " + this.m_lname;
        this.m_shortname = this.m_lname;
        if (this.m_shortname.length() == 0) {
            this.m_shortname = this.m_fname;
        }
        c_TweakValueString.m_Set("Player", "FirstName", this.m_fname);
        c_TweakValueString.m_Set("Player", "Surname", this.m_lname);
        c_TweakValueString.m_Set("Player", "FullName", this.m_fullname);
        bb_generated.g_tPlayer_FirstNameUpper.m_value = c_TLocale.m_ToUpper(this.m_fname, m_opLanguage);
        bb_generated.g_tPlayer_SurnameUpper.m_value = c_TLocale.m_ToUpper(this.m_lname, m_opLanguage);
        bb_generated.g_tPlayer_FullNameUpper.m_value = c_TLocale.m_ToUpper(this.m_fullname, m_opLanguage);
        this.m_gender = t_mysplit.p_PopInt(0);
        if (!t_isSlot) {
            // The language and gender are re-applied only when the saved gender differs from the
            // boot setting, so an unchanged gender costs nothing.
            if (this.m_gender != bb_generated.g_tSettingsGlobal_BootGender.m_value) {
                bb_generated.g_tSettingsGlobal_BootGender.m_value = this.m_gender;
                GameState.g_maingame.p_SetLanguageAndGender(m_opLanguage, this.m_gender, true);
            }
        }
        this.m_energy = t_mysplit.p_PopFloat(0.0f);
        this.m_bank = t_mysplit.p_PopInt(0);
        this.m_starrating = t_mysplit.p_PopInt(0);
        this.m_startStarRating = t_mysplit.p_PopInt(0);
        this.m_gambling = t_mysplit.p_PopFloat(0.0f);
        // Only one int is stored for the date; the other two parts are always rebuilt as 1.
        this.m_date = c_TMyDate.m_Create(t_mysplit.p_PopInt(0), 1, 1);
        this.m_badge = t_mysplit.p_PopString(bb_empty.g_emptyString);
        // This is set even for a slot preview, unlike the gender handling above.
        bb_generated.g_tPlayer_Gender.m_value = this.m_gender;
        this.m_relation_Fans = t_mysplit.p_PopFloat(0.0f);
        this.m_relation_Board = t_mysplit.p_PopFloat(0.0f);
        this.m_relation_Sponsor = t_mysplit.p_PopFloat(0.0f);
        this.m_relation_Press = t_mysplit.p_PopFloat(0.0f);
        this.m_relation5 = t_mysplit.p_PopFloat(0.0f);
        this.m_seedOffset = t_mysplit.p_PopInt(0);
        this.m_createDateTime = new c_DateTime().m_DateTime_new(true);
        this.m_createDateTime.p_FromString(t_mysplit.p_PopString(bb_empty.g_emptyString));
        // The formation id is popped even when it is not used, so that later fields stay aligned.
        int t_tmpFormationId = t_mysplit.p_PopInt(0);
        if (!t_isSlot) {
            this.m_formation = c_TFormation.m_Create(t_tmpFormationId);
            c_TweakValueFloat.m_Set("Formation", "SelectedPresetId", this.m_formation.m_t_formationpreset);
            c_TweakValueString.m_Set("Formation", "SelectedPreset", this.m_formation.p_GetStringTacticName());
        }
        this.m_tinker_stretch = t_mysplit.p_PopFloat(0.0f);
        this.m_tinker_width = t_mysplit.p_PopFloat(0.0f);
        this.m_tinker_press = t_mysplit.p_PopFloat(0.0f);
        this.m_tinker_widepush = t_mysplit.p_PopFloat(0.0f);
        if (!t_isSlot) {
            // m_formation is only created for the active career, so this call must stay behind the
            // same guard.
            this.m_formation.p_UpdateSettings(this.m_tinker_stretch, this.m_tinker_width, this.m_tinker_press, this.m_tinker_widepush);
        }
        int t_find = 0;
        this.m_matchplayed = t_mysplit.p_PopInt(0);
        this.m_priceband_tickets = t_mysplit.p_PopInt(0);
        this.m_priceband_clubshop = t_mysplit.p_PopInt(0);
        for (int t_find4 = 0; t_find4 <= 11; t_find4++) {
            this.m_facilities[t_find4] = t_mysplit.p_PopInt(0);
        }
        this.m_STARTING_YEAR = t_mysplit.p_PopInt(0);
        this.m_seasonStartLeaguePosition = t_mysplit.p_PopInt(0);
        this.m_stats_Seasons = t_mysplit.p_PopInt(0);
        this.m_stats_Promotions = t_mysplit.p_PopInt(0);
        this.m_stats_Relegations = t_mysplit.p_PopInt(0);
        // Each of the two passes reads the same fixed sequence of fields. It then reads two sale
        // records, whose field count is decided by p_LoadFromData2.
        while (t_find <= 1) {
            this.m_stats_Won[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_Drawn[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_Lost[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestWinScr1[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestWinScr2[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestWinOpp[t_find] = t_mysplit.p_PopString(bb_empty.g_emptyString);
            this.m_stats_BiggestWinSDate[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestLossScr1[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestLossScr2[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_BiggestLossOpp[t_find] = t_mysplit.p_PopString(bb_empty.g_emptyString);
            this.m_stats_BiggestLossSDate[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_TransfersIn[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_TransfersInTotal[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_TransfersOut[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_TransfersOutTotal[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_YouthSigned[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_GoalsFor[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_GoalsAgainst[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_LongestWinningStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_LongestUnbeatenStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_LongestLosingStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_CurrentWinningStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_CurrentUnbeatenStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_CurrentLosingStreak[t_find] = t_mysplit.p_PopInt(0);
            this.m_stats_TransfersReleased[t_find] = t_mysplit.p_PopInt(0);
            // Fresh objects replace any records left over from a previous load.
            this.m_stats_BiggestSale[t_find] = new c_SaleInfoData().m_SaleInfoData_new(bb_empty.g_emptyString, 0);
            c_SaleInfoData t_saleinfodata = this.m_stats_BiggestSale[t_find];
            t_saleinfodata.p_LoadFromData2(t_mysplit);
            this.m_stats_BiggestSign[t_find] = new c_SaleInfoData().m_SaleInfoData_new(bb_empty.g_emptyString, 0);
            c_SaleInfoData t_saleinfodata2 = this.m_stats_BiggestSign[t_find];
            t_saleinfodata2.p_LoadFromData2(t_mysplit);
            t_find++;
        }
        // The first hundred achievements default to empty. Entries 100 to 199 are read much later
        // and keep their current value as the fallback.
        for (int t_achievementCounter = 0; t_achievementCounter <= 99; t_achievementCounter++) {
            this.m_achievements[t_achievementCounter] = t_mysplit.p_PopString(bb_empty.g_emptyString);
        }
        this.m_attendance = t_mysplit.p_PopInt(0);
        this.m_autopick = t_mysplit.p_PopInt(0);
        this.m_doneautopickmsg = t_mysplit.p_PopInt(0);
        this.m_lastpressconference = t_mysplit.p_PopInt(0);
        this.m_checkedmessages = t_mysplit.p_PopInt(0);
        this.m_lastboardmeeting = t_mysplit.p_PopInt(0);
        this.m_newsdone = t_mysplit.p_PopInt(0);
        this.m_takerid_fk = t_mysplit.p_PopInt(0);
        this.m_takerid_crn = t_mysplit.p_PopInt(0);
        this.m_takerid_pen = t_mysplit.p_PopInt(0);
        this.m_captain = t_mysplit.p_PopInt(0);
        // The array is replaced with three new sponsors, ten fields each. The loyalty flag is
        // stored as an int, where nonzero means true.
        this.m_mysponsors = new c_Sponsor[3];
        int t_sponsor = 0;
        while (t_sponsor < 3) {
            this.m_mysponsors[t_sponsor] = new c_Sponsor().m_Sponsor_new();
            this.m_mysponsors[t_sponsor].m_id = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_bonus_win = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_bonus_goal = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_term = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_startterm = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_earned_bonus_win = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_earned_bonus_goal = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_upfrontpayment = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_sponsortype = t_mysplit.p_PopInt(0);
            this.m_mysponsors[t_sponsor].m_loyaltybonus = t_mysplit.p_PopInt(0) != 0;
            t_sponsor++;
        }
        this.m_lastManagerMonth = t_mysplit.p_PopInt(0);
        this.m_managerMonthWins = t_mysplit.p_PopInt(0);
        this.m_managerSeasonWins = t_mysplit.p_PopString(bb_empty.g_emptyString);
        this.m_lastdilemma = t_mysplit.p_PopInt(0);
        this.m_shareholderPercentage = t_mysplit.p_PopInt(0);
        this.m_fundRequestDate = t_mysplit.p_PopInt(0);
        // These statics and the camera settings are written even when only a slot is being read,
        // so reading a slot changes global match state.
        c_TMatch.m_retries_remainingSlot0 = t_mysplit.p_PopInt(0);
        c_TMatch.m_retries_offeredSlot0 = t_mysplit.p_PopInt(0);
        c_MatchEngine.m_zoom = t_mysplit.p_PopFloat(0.0f);
        bb_generated.g_tPitch_CameraXRotation.m_value = t_mysplit.p_PopFloat(0.0f);
        // From here on, each Pop falls back to the field's current value rather than 0, so fields
        // that a record lacks keep what they held.
        c_TMatch.m_retries_remainingSlot1 = t_mysplit.p_PopInt(c_TMatch.m_retries_remainingSlot1);
        c_TMatch.m_retries_offeredSlot1 = t_mysplit.p_PopInt(c_TMatch.m_retries_offeredSlot1);
        this.m_slot1RetryPerMatch = t_mysplit.p_PopInt(this.m_slot1RetryPerMatch);
        c_SocialHub.m_Instance2().m_rewardedSource = t_mysplit.p_PopInt(c_SocialHub.m_Instance2().m_rewardedSource);
        this.m_storedAddictedRating = t_mysplit.p_PopInt(this.m_storedAddictedRating);
        this.m_addictedRatingPlayerId = t_mysplit.p_PopInt(this.m_addictedRatingPlayerId);
        this.m_addictedRatingStaffId = t_mysplit.p_PopInt(this.m_addictedRatingStaffId);
        this.m_marketingManagerBonus = t_mysplit.p_PopInt(this.m_marketingManagerBonus);
        this.m_marketingManagerDuration = t_mysplit.p_PopInt(this.m_marketingManagerDuration);
        this.m_endSeasonState = t_mysplit.p_PopInt(this.m_endSeasonState);
        this.m_clubName = t_mysplit.p_PopString(this.m_clubName);
        this.m_clubShortname = t_mysplit.p_PopString(this.m_clubShortname);
        this.m_clubTla = t_mysplit.p_PopString(this.m_clubTla);
        this.m_clubColshirthome1 = t_mysplit.p_PopString(this.m_clubColshirthome1);
        this.m_clubColshirthome2 = t_mysplit.p_PopString(this.m_clubColshirthome2);
        this.m_clubColshortshome = t_mysplit.p_PopString(this.m_clubColshortshome);
        this.m_clubKitstylehome = t_mysplit.p_PopInt(this.m_clubKitstylehome);
        this.m_clubColshirtaway1 = t_mysplit.p_PopString(this.m_clubColshirtaway1);
        this.m_clubColshirtaway2 = t_mysplit.p_PopString(this.m_clubColshirtaway2);
        this.m_clubColshortsaway = t_mysplit.p_PopString(this.m_clubColshortsaway);
        this.m_clubKitstyleaway = t_mysplit.p_PopInt(this.m_clubKitstyleaway);
        // The boolean is stored as 1 or 0.
        this.m_unlockedPrestiging = t_mysplit.p_PopInt(this.m_unlockedPrestiging ? 1 : 0) != 0;
        this.m_clubKeepercolshirthome1 = t_mysplit.p_PopString(this.m_clubKeepercolshirthome1);
        this.m_clubKeepercolshirthome2 = t_mysplit.p_PopString(this.m_clubKeepercolshirthome2);
        this.m_clubKeepercolshortshome = t_mysplit.p_PopString(this.m_clubKeepercolshortshome);
        this.m_clubKeeperkitstylehome = t_mysplit.p_PopInt(this.m_clubKeeperkitstylehome);
        this.m_clubKeepercolshirtaway1 = t_mysplit.p_PopString(this.m_clubKeepercolshirtaway1);
        this.m_clubKeepercolshirtaway2 = t_mysplit.p_PopString(this.m_clubKeepercolshirtaway2);
        this.m_clubKeepercolshortsaway = t_mysplit.p_PopString(this.m_clubKeepercolshortsaway);
        this.m_clubKeeperkitstyleaway = t_mysplit.p_PopInt(this.m_clubKeeperkitstyleaway);
        this.m_clubStadiumname = t_mysplit.p_PopString(this.m_clubStadiumname);
        for (int t_achievementCounter2 = 100; t_achievementCounter2 <= 199; t_achievementCounter2++) {
            String[] strArr = this.m_achievements;
            strArr[t_achievementCounter2] = t_mysplit.p_PopString(strArr[t_achievementCounter2]);
        }
        this.m_slot1RetryManyInMatch = t_mysplit.p_PopInt(this.m_slot1RetryManyInMatch);
        // The trailing fields are guarded by p_More, so a shorter record skips them. A missing
        // login time becomes a copy of the current time.
        if (t_mysplit.p_More()) {
            this.m_lastLoginDateTime = new c_DateTime().m_DateTime_new(false);
            this.m_lastLoginDateTime.p_FromString(t_mysplit.p_PopString(bb_empty.g_emptyString));
        } else {
            this.m_lastLoginDateTime = GameState.g_currentDateTime.p_Clone();
        }
        if (t_mysplit.p_More()) {
            c_SavedProductInfo.m_LoadFromString(t_mysplit.p_PopString(bb_empty.g_emptyString));
        }
        if (t_mysplit.p_More()) {
            c_AchievementManager.m_GetInstance().p_LoadPendingSteamAchFromString(t_mysplit.p_PopString(bb_empty.g_emptyString));
        }
        // An empty string leaves m_youthScoutTeamId unchanged.
        if (t_mysplit.p_More()) {
            String t_tempStr = t_mysplit.p_PopString(bb_empty.g_emptyString);
            if (t_tempStr.compareTo(bb_empty.g_emptyString) != 0) {
                this.m_youthScoutTeamId = bb_numberparser.g_TryStrToInt(t_tempStr);
            }
        }
        // These two are popped without a p_More check, relying on the current-value fallback.
        this.m_attendanceUnclamped = t_mysplit.p_PopInt(this.m_attendanceUnclamped);
        this.m_attendanceCommentMatchCount = t_mysplit.p_PopInt(this.m_attendanceCommentMatchCount);
        if (!t_isSlot) {
            p_UpdateTeamTweaks();
        }
        // The unread count is reset on every successful load, slot previews included.
        c_Messages.m_ResetUnreadCount();
        return true;
    }

    /**
     * Rebuilds the shortlist from slot data entry 15 and drops whatever the list held before.
     * Empty entries are skipped, so blank fields between commas add nothing.
     */
    public final void p_LoadShortlistedData() {
        this.m_list_shortlisted = new c_List8().m_List_new();
        c_SplitString t_mysplit = new c_SplitString().m_SplitString_new(c_GameSave.m_GetCareerSlotData(15), ",");
        while (t_mysplit.p_Advance()) {
            if (!t_mysplit.p_Empty()) {
                this.m_list_shortlisted.p_AddLast9(t_mysplit.p_GetString2());
            }
        }
    }

    /**
     * Replaces the archive map with one built from slot data entry 12. Always returns 0.
     */
    public final int p_LoadSquadArchiveData() {
        bb_various.g_Applog("LoadSquadArchiveData");
        this.m_map_archive = new c_ArchivedPlayerDataMap().m_ArchivedPlayerDataMap_new();
        String t_dataStr = c_GameSave.m_GetCareerSlotData(12);
        c_ArchivedPlayerDataMap t_archivedpdm = this.m_map_archive;
        t_archivedpdm.p_Load5(t_dataStr);
        return 0;
    }
}
