package uk.seltedor.nsfc;

// This part of the c_TPlayer class covers loading saved squad, staff, boost-card and
// trophy data, construction locks, season rollover and match-day play.
// Members this part uses that are declared in other parts:
//   public final int p_AgePlayersAndStaff()
//   public final boolean p_CheckPreMatchTweetsAndMessages(int t_sdate)
//   public final String p_GetClubData()
//   public final c_TFixture p_GetNextFixture()
//   public final float p_GetSquadEnergy(boolean t_firstteamonly)
//   public final int p_IncreaseSquadFitness(float t_amt)
//   public final void p_QueueSaveCareer(boolean t_checkFTUEDisabled)
//   public final int p_ResetPlayerSeasonStats()
//   public final int p_ResetSeasonStats()
//   public final int p_SetAttendance(c_TCompetition t_comp, c_TFixture t_fix)
//   public final void p_SetPreMatchTweaks()
//   public final void p_SetUpNewPositionData()
//   public final void p_SetUpPreviousPositionData()
//   public final int p_UpdateRelationship(int t_relationship, float t_amt, String t_reason, boolean t_resetClubTweaks)
class c_TPlayer {
    c_TClub m_myclub = null;
    int m_clubid = 0;
    c_ConstructionCooldown[] m_constructionCooldowns = new c_ConstructionCooldown[12];
    c_List20 m_list_finances = null;
    float m_relation_Board = 50.0F;
    float m_relation_Fans = 50.0F;
    int m_shareholderPercentage = 1;
    int m_lastManagerMonth = 2;
    c_TMyDate m_date = null;
    int m_endSeasonState = 0;
    int m_seasonStartLeaguePosition = 0;
    int m_stats_Seasons = 0;

    c_ArrayList32 m_list_staffboostcards = null;

    public final int p_LoadSquadData() {
        bb_various.g_Applog("LoadSquadData");

        this.m_list_squad = new c_ArrayList10().m_ArrayList_new();

        String t_data = c_GameSave.m_GetCareerSlotData(2);
        // Lines split on "?" and fields on "/". Fields are read strictly by position, so their
        // order here is the save format, and inserting or reordering a read shifts every later
        // field. Lines that fail to split are skipped.
        c_SplitString t_lines = new c_SplitString().m_SplitString_new(t_data, "?");
        c_SplitString t_c = new c_SplitString().m_SplitString_new2("/");
        while (t_lines.p_Advance()) {
            if (t_c.p_Split3(t_lines)) {
                c_Person_Player t_newplayer = new c_Person_Player().m_Person_Player_new();
                t_newplayer.m_id = t_c.p_PopInt(0);
                t_newplayer.m_fname = c_NameMappings.m_GetMappedName(t_c.p_PopString(bb_empty.g_emptyString));
                t_newplayer.m_lname = c_NameMappings.m_GetMappedLastName(t_c.p_PopString(bb_empty.g_emptyString));
                t_newplayer.m_faceseed = t_c.p_PopInt(0);
                t_newplayer.m_startage = t_c.p_PopInt(0);
                t_newplayer.m_missedtraining = t_c.p_PopFloat(0.0f);
                t_newplayer.m_contract = t_c.p_PopInt(0);
                t_newplayer.m_contractattemptdate = t_c.p_PopInt(0);
                t_newplayer.m_contractattemptcount = t_c.p_PopInt(0);
                t_newplayer.m_energy = t_c.p_PopFloat(0.0f);
                t_newplayer.m_side = t_c.p_PopInt(0);
                t_newplayer.m_position = t_c.p_PopInt(0);
                t_newplayer.m_selno = t_c.p_PopInt(0);
                for (int t_i = 0; t_i < bb_std_lang.length(t_newplayer.m_skill); t_i = t_i + 1) {
                    // Skills are clamped to 1–20 on load, whatever the save holds.
                    t_newplayer.m_skill[t_i] = bb_math2.g_Clamp2(t_c.p_PopFloat(0.0f), 1.0f, 20.0f);
                }
                t_newplayer.m_trait = t_c.p_PopInt(0);
                t_newplayer.m_injured = t_c.p_PopInt(0);
                t_newplayer.m_apps = t_c.p_PopInt(0);
                t_newplayer.m_subs = t_c.p_PopInt(0);
                t_newplayer.m_goals = t_c.p_PopInt(0);
                t_newplayer.m_assists = t_c.p_PopInt(0);
                t_newplayer.m_yellows = t_c.p_PopInt(0);
                t_newplayer.m_reds = t_c.p_PopInt(0);
                t_newplayer.m_motm = t_c.p_PopInt(0);
                t_newplayer.m_careerapps = t_c.p_PopInt(0);
                t_newplayer.m_careersubs = t_c.p_PopInt(0);
                t_newplayer.m_careergoals = t_c.p_PopInt(0);
                t_newplayer.m_careerassists = t_c.p_PopInt(0);
                t_newplayer.m_careeryellows = t_c.p_PopInt(0);
                t_newplayer.m_careerreds = t_c.p_PopInt(0);
                t_newplayer.m_careermotm = t_c.p_PopInt(0);
                t_newplayer.m_ban = t_c.p_PopInt(0);
                t_newplayer.m_prospect = t_c.p_PopInt(0);
                t_newplayer.m_missedmatches = t_c.p_PopFloat(0.0f);
                t_newplayer.m_lastcomplaint_selection = t_c.p_PopInt(0);
                t_newplayer.m_lastcomplaint_training = t_c.p_PopInt(0);
                t_newplayer.m_lastcomplaint_date = t_c.p_PopInt(0);
                t_newplayer.m_meetingeffect_contract = t_c.p_PopInt(0);
                t_newplayer.m_meetingeffect_form = t_c.p_PopInt(0);
                t_newplayer.m_affect_happiness = t_c.p_PopFloat(0.0f);
                t_newplayer.m_saleattempt = t_c.p_PopInt(0);
                t_newplayer.m_injurycarddate = t_c.p_PopInt(0);
                t_newplayer.m_appealcarddate = t_c.p_PopInt(0);
                t_newplayer.m_ego = t_c.p_PopInt(0);
                t_newplayer.m_flamboyance = t_c.p_PopInt(0);
                t_newplayer.m_intelligence = t_c.p_PopInt(0);
                // This runs before the history loop, which writes into the history arrays.
                t_newplayer.p_EnsureUniqueHistory();
                // There are 100 history entries, each holding four interleaved values, so 400
                // fields are read here.
                for (int t_i2 = 0; t_i2 < 100; t_i2 = t_i2 + 1) {
                    t_newplayer.m_history_SkillRating[t_i2] = t_c.p_PopInt(0);
                    t_newplayer.m_history_Fitness[t_i2] = t_c.p_PopInt(0);
                    t_newplayer.m_history_Happiness[t_i2] = t_c.p_PopInt(0);
                    t_newplayer.m_history_Value[t_i2] = t_c.p_PopInt(0);
                }
                // Form holds five values, indices 0 to 4.
                for (int t_i3 = 0; t_i3 <= 4; t_i3 = t_i3 + 1) {
                    t_newplayer.m_form[t_i3] = t_c.p_PopFloat(0.0f);
                }
                t_newplayer.m_avgRating = t_c.p_PopFloat(0.0f);
                t_newplayer.m_avgRatingCount = t_c.p_PopInt(0);
                t_newplayer.m_height = t_c.p_PopInt(0);
                t_newplayer.m_weight = t_c.p_PopInt(0);
                t_newplayer.m_unlockedDetails = t_c.p_PopInt(0) == 1;
                t_newplayer.m_careerAvgRating = t_c.p_PopFloat(0.0f);
                t_newplayer.m_careerAvgRatingCount = t_c.p_PopInt(0);
                for (int t_i4 = 0; t_i4 < bb_std_lang.length(t_newplayer.m_skill); t_i4 = t_i4 + 1) {
                    t_newplayer.m_potential[t_i4] = t_c.p_PopFloat(0.0f);
                    // Potential is capped at 20 from above only. No lower bound is applied.
                    if (t_newplayer.m_potential[t_i4] > 20.0f) {
                        t_newplayer.m_potential[t_i4] = 20.0f;
                    }
                }
                t_newplayer.m_stat_injuries = t_c.p_PopInt(0);
                t_newplayer.m_transferbid = c_TBid.m_LoadFromData(t_c);
                t_newplayer.m_contractsigneddate = t_c.p_PopInt(0);
                t_newplayer.m_datesigned = t_c.p_PopInt(0);
                t_newplayer.m_goalsConceded = t_c.p_PopInt(0);
                t_newplayer.m_cleanSheets = t_c.p_PopInt(0);
                t_newplayer.m_careerGoalsConceded = t_c.p_PopInt(0);
                t_newplayer.m_careerCleanSheets = t_c.p_PopInt(0);
                t_newplayer.m_storedage = t_c.p_PopInt(0);
                // The fields from here on are optional so shorter save lines still load. Missing
                // values keep the constructor defaults, and a missing or zero nationality is
                // recomputed.
                if (t_c.p_More()) {
                    t_newplayer.m_shortagePlayer = t_c.p_PopInt(0) == 1;
                }

                if (t_c.p_More()) {
                    t_newplayer.m_nationality = t_c.p_PopInt(0);
                    if (t_newplayer.m_nationality == 0) {
                        t_newplayer.m_nationality = t_newplayer.p_GetNationality();
                    }
                } else {
                    t_newplayer.m_nationality = t_newplayer.p_GetNationality();
                }


                // The rewarded-ad counter is also skipped when the remaining field is empty,
                // leaving its default.
                if (t_c.p_More() && !t_c.p_Empty()) {
                    t_newplayer.m_matchesSinceLastRewardedAd = t_c.p_PopInt(0);
                }

                // m_myclub must be set before loading, since every player is tied to its id.
                t_newplayer.m_clubid = this.m_myclub.m_id;
                this.m_list_squad.p_AddLast19(t_newplayer);
            }
        }
        return 0;
    }

    c_ArrayList10 m_list_squad = null;

    public final void p_LoadStaffBoostCardData() {
        this.m_list_staffboostcards = new c_ArrayList32().m_ArrayList_new();
        String t_data = c_GameSave.m_GetCareerSlotData(8);
        c_SplitString t_lines = new c_SplitString().m_SplitString_new(t_data, "?");
        c_SplitString t_c = new c_SplitString().m_SplitString_new2("/");
        while (t_lines.p_Advance()) {
            if (t_c.p_Split3(t_lines)) {
                c_StaffBoostCard t_nextCard = new c_StaffBoostCard().m_StaffBoostCard_new2();
                t_nextCard.p_Load6(t_c);
                this.m_list_staffboostcards.p_AddLast52(t_nextCard);
            }
        }
    }

    c_Person_Staff[] m_coach = new c_Person_Staff[5];

    public final int p_LoadStaffData() {
        bb_various.g_Applog("Load Staff Data");

        String t_data = c_GameSave.m_GetCareerSlotData(1);
        c_SplitString t_lines = new c_SplitString().m_SplitString_new(t_data, "?");
        c_SplitString t_c = new c_SplitString().m_SplitString_new2("/");
        // The first line is skipped before the loop. The counter advances on empty lines too, so
        // each coach's array slot equals its line position. Empty lines leave that slot unchanged,
        // and a sixth non-empty line overflows the five-slot array.
        t_lines.p_Advance();
        int t_i = 0;
        while (t_lines.p_Advance()) {
            if (t_lines.p_Empty() == false) {
                this.m_coach[t_i] = new c_Person_Staff().m_Person_Staff_new();
                t_c.p_Split3(t_lines);
                this.m_coach[t_i].m_id = t_c.p_PopInt(0);
                this.m_coach[t_i].m_fname = c_NameMappings.m_GetMappedName(t_c.p_PopString(bb_empty.g_emptyString));
                this.m_coach[t_i].m_lname = c_NameMappings.m_GetMappedLastName(t_c.p_PopString(bb_empty.g_emptyString));
                this.m_coach[t_i].m_faceseed = t_c.p_PopInt(0);
                this.m_coach[t_i].m_startage = t_c.p_PopInt(0);
                this.m_coach[t_i].m_missedtraining = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_contract = t_c.p_PopInt(0);
                this.m_coach[t_i].m_contractattemptdate = t_c.p_PopInt(0);
                this.m_coach[t_i].m_contractattemptcount = t_c.p_PopInt(0);
                this.m_coach[t_i].m_stafftype = t_c.p_PopInt(0);
                this.m_coach[t_i].m_skill = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_fitness = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_youth = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_scouting = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_physio = t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_currentSlot = t_c.p_PopString(bb_empty.g_emptyString);
                this.m_coach[t_i].m_ego = t_c.p_PopInt(0);
                this.m_coach[t_i].m_flamboyance = t_c.p_PopInt(0);
                this.m_coach[t_i].m_intelligence = t_c.p_PopInt(0);
                // Staff history interleaves three values per entry, in the order skill rating,
                // value, happiness. This differs from the four-value squad layout.
                for (int t_i2 = 0; t_i2 <= 99; t_i2 = t_i2 + 1) {
                    this.m_coach[t_i].m_history_SkillRating[t_i2] = t_c.p_PopInt(0);
                    this.m_coach[t_i].m_history_Value[t_i2] = t_c.p_PopInt(0);
                    this.m_coach[t_i].m_history_Happiness[t_i2] = t_c.p_PopInt(0);
                }
                // Any non-empty string marks details as unlocked, whatever its content.
                this.m_coach[t_i].m_unlockedDetails = t_c.p_PopString(bb_empty.g_emptyString).length() != 0;
                this.m_coach[t_i].m_meetingeffect_contract = t_c.p_PopInt(0);
                this.m_coach[t_i].m_meetingeffect_form = t_c.p_PopInt(0);
                this.m_coach[t_i].m_contractsigneddate = t_c.p_PopInt(0);
                this.m_coach[t_i].m_affect_happiness = t_c.p_PopFloat(0.0f);
                // These two are stored as floats but truncated to int on load.
                this.m_coach[t_i].m_affect_management = (int) t_c.p_PopFloat(0.0f);
                this.m_coach[t_i].m_storedage = (int) t_c.p_PopFloat(0.0f);
                // Trailing fields are optional so shorter save lines still load. A missing or zero
                // nationality is recomputed.
                if (t_c.p_More()) {
                    this.m_coach[t_i].m_isIAP = t_c.p_PopInt(0) == 1;
                }

                if (t_c.p_More()) {
                    this.m_coach[t_i].m_nationality = t_c.p_PopInt(0);
                    if (this.m_coach[t_i].m_nationality == 0) {
                        this.m_coach[t_i].m_nationality = this.m_coach[t_i].p_GetNationality();
                    }
                } else {
                    this.m_coach[t_i].m_nationality = this.m_coach[t_i].p_GetNationality();
                }

                this.m_coach[t_i].m_clubid = this.m_myclub.m_id;
            }
            t_i = t_i + 1;
        }
        return 0;
    }

    public final int p_LoadTrophyLog(int t_slot) {
        String t_key = bb_empty.g_emptyString;
        String t_data = "";
        // A non-negative slot reads that slot's stored file. A negative slot reads the active
        // career's slot data.
        if (t_slot >= 0) {
            t_data = c_GameSave.m_LoadCareerDataFile(t_slot, 9, false, false);
        } else {
            c_GameSave.m_GetActiveCareer();
            t_data = c_GameSave.m_GetCareerSlotData(9);
        }
        c_TrophyLog.m_LoadTrophyLog(t_data);
        return 0;
    }

    public final void p_LoadTweaksData() {
        c_NewGUI.m_LoadTweaks(false, true);
        // Slot 14 is parsed only when the career data has an entry at index 14. Shorter career
        // data keeps the tweaks loaded just above.
        if(bb_std_lang.length(c_GameSave.m_currentCareerData) > 14) {
            c_Tweaks.m_Parse(c_GameSave.m_GetCareerSlotData(14), false, false, false, false, 0, 7);
        }
    }

    public final boolean p_LockedFromConstruction(int t_facilityId) {
        // The id indexes the 12-entry cooldown array, so it must be 0–11. A facility is locked
        // only while on cooldown and when its category tweak outputs exactly 1.0.
        if (this.m_constructionCooldowns[t_facilityId].p_IsOnCooldown() == false) {
            return false;
        }
        c_TweakValueFloat t_t = c_TweakValueFloat.m_Get(c_ConstructionUtils.m_GetCategoryName(t_facilityId), "LockedWhenConstructing");
        return t_t.p_Output() == 1.0f;
    }

    public final boolean p_LockedFromConstruction2(String t_facilityNameKey) {
        int t_id = c_FacilitySlot.m_GetFacilityId(t_facilityNameKey);
        return p_LockedFromConstruction(t_id);
    }

    public final boolean p_LowEnergyUpsell() {
        // Only first-team energy is compared against the upsell threshold.
        return this.p_GetSquadEnergy(true) < bb_generated.g_tUpsell_EnergyUpsellAppear.p_Output();
    }

    public final int p_NewSeason(boolean t_rescueBrokenSave) {
        bb_std_lang.print("NewSeason");

        int t_newLeaguePosition = 1;
        if (t_rescueBrokenSave) {
            c_TCompetition t_comp = c_TCompetition.m_SelectById(this.m_myclub.m_leagueid);
            // A rescued save has no trustworthy table, so the club starts mid-table: a 20-team
            // league gives position 10.
            t_newLeaguePosition = t_comp.m_requiredTeamCount / 2;
        } else {
            this.p_NewSeason_Common();
            t_newLeaguePosition = this.m_myclub.p_GetActualLeague(false).p_GetTeamPosition(this.m_clubid);
        }

        this.m_seasonStartLeaguePosition = t_newLeaguePosition;
        this.m_endSeasonState = 2;

        if (!t_rescueBrokenSave) {
            // Club data is written into slot 3 before the club lists are erased and reloaded, so
            // the loop below reads this season's values back. The rescue path keeps whatever slot
            // 3 already holds.
            c_GameSave.m_currentCareerData[3] = this.p_GetClubData();
        }
        c_TNation.m_EraseClublists();
        c_TClub.m_LoadData(0);
        String[] t_param = bb_std_lang.split(c_GameSave.m_GetCareerSlotData(3), ",");
        int t_ec = 0;
        c_TClub t_cl = null;
        c_IDepEnumerator16 t_=c_TClub.m_glist.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            t_cl=t_.p_NextObject();
            if (t_cl.m_nationid == this.m_myclub.m_nationid) {
                // On rescue, league ids come from the reloaded club data. The entry is still
                // stepped over so continental ids stay aligned.
                if (!t_rescueBrokenSave) {
                    t_cl.m_leagueid = Integer.parseInt(t_param[t_ec].trim());
                }
                // each club takes three entries; the middle one is skipped here
                t_ec = t_ec + 2;
                t_cl.m_continentalcompid = Integer.parseInt(t_param[t_ec].trim());
                t_ec = t_ec + 1;
            } else {
                t_cl.m_continentalcompid = 0;
            }
        }

        this.m_list_finances.p_Clear();
        this.p_ResetSeasonStats();
        this.p_ResetPlayerSeasonStats();
        if (!t_rescueBrokenSave) {
            this.p_AgePlayersAndStaff();
        }
        this.m_lastManagerMonth = 2;

        c_FTUE t_ftue = c_FTUE.m_Get();
        t_ftue.p_SetFTUESeason(false);

        this.p_IncreaseSquadFitness(100.0f);

        for (int t_i = 0; t_i < 5; t_i = t_i + 1) {
            if (this.m_coach[t_i] != null) {
                this.m_coach[t_i].p_UpdateEnergy(100.0f);
            }
        }

        // Season rollover decays relationships. Board 80 gives an amount of -16 for relationship
        // 2. Relationships 1, 3 and 4 are all scaled from the fans value.
        if (!t_rescueBrokenSave) {
            this.p_UpdateRelationship(2, ((float)-this.m_relation_Board * 0.2f), "NewSeason", true);
            this.p_UpdateRelationship(1, ((float)-this.m_relation_Fans * 0.2f), "NewSeason", true);
            this.p_UpdateRelationship(3, ((float)-this.m_relation_Fans * 0.1f), "NewSeason", true);
            this.p_UpdateRelationship(4, ((float)-this.m_relation_Fans * 0.5f), "NewSeason", true);
            // The shareholder percentage drops by one per season and never goes below 1 here.
            if (this.m_shareholderPercentage > 1) {
                this.m_shareholderPercentage = this.m_shareholderPercentage - 1;
            }
        }

        this.m_mysponsors[0].m_term = -1;

        if (t_rescueBrokenSave) {
            c_Messages.m_InstantMessage(bb_.g_assistant, c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_SAVECORRUPT", new String[] { "$amount", c_TextLTR.m_LTR2((int)bb_generated.g_tDebug_SaveCorruptBonus.m_value) }), null, bb_empty.g_emptyString, 1, null, 0);
        }

        return 0;
    }

    public final void p_NewSeason_Common() {
        this.m_stats_Seasons = this.m_stats_Seasons + 1;

        c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Play10Seasons", 1.0f, true);
    }

    public final int p_NotEnoughCash() {
        // Existing quick messages are cleared first so this one shows alone for 1500 ms.
        c_TQuickMessage.m_ClearAll(true);
        c_TQuickMessage.m_Create(576, 384, bb_class_locale.g_LText("CMESSAGE_NOTENOUGHCASHSHORT", false, bb_class_locale.g_LLCODE_NONE), 1500, 2, null, 1.0f, "FFFFFF");

        bb_data_sounds.g_PostSound(c_AudioData_General.m_ERROR);

        return 0;
    }

    c_Sponsor[] m_mysponsors = new c_Sponsor[3];

    public final boolean p_OnTeam(int t_t, int t_level) {
        // Only level 0 can match the player's club.
        if (t_level != 0) {
            return false;
        }
        if (t_t != this.m_clubid) {
            return false;
        }
        return true;
    }

    public final boolean p_OnTeam2(int t_t) {
        if (t_t != this.m_clubid) {
            return false;
        }
        return true;
    }

    public final void p_OpenUnopenedPacks() {
        c_PendingPackSave.m_OpenUnopenedPacks();
    }

    int m_attendance = 0;

    c_List34 m_preMatchEvents = (new c_List34()).m_List_new();

    public final int p_PersonNameExists(c_Person t_newperson) {
        // Last names over 10 characters are reported as taken, so callers treat them like
        // duplicates. Matching is exact and case-sensitive.
        if (t_newperson.m_lname.length() > 10) {
            return 1;
        }
        for (int t_i = 0; t_i < bb_std_lang.length(this.m_coach); t_i = t_i + 1) {
        	if (this.m_coach[t_i] != null) {
	            if (this.m_coach[t_i].m_lname.compareTo(t_newperson.m_lname) == 0) {
	                return 1;
	            }
        	}
        }
        if (this.m_list_squad != null && this.m_list_squad.p_IsEmpty() == false) {
            c_IDepEnumerator6 t_=this.m_list_squad.p_ObjectEnumerator();
            while(t_.p_HasNext()) {
                if (t_.p_NextObject().m_lname.compareTo(t_newperson.m_lname) == 0) {
                    return 1;
                }
            }
        }
        return 0;
    }

    public final int p_Play2() {
        bb_disclog.g_DiscLog("Playing a match " + String.valueOf(bb_.g_player.p_GetMatchesPlayed(1)));
        c_HomeBrew.m_ReportStatus();

        c_TFixture t_fixture = this.p_GetNextFixture();
        // The first pre-match event whose Execute2 returns true halts match start after the
        // pre-match tweaks are set. Later events do not run on this call.
        c_Enumerator24 t_=m_preMatchEvents.p_ObjectEnumerator();
        while(t_.p_HasNext()) {
            boolean t_event=t_.p_NextObject().p_Execute2();
            if (t_event) {
                this.p_SetPreMatchTweaks();
                return 0;
            }
        }

        // This assumes a next fixture exists, since its date is read without a check.
        this.p_CheckPreMatchTweetsAndMessages(t_fixture.m_sdate);
        bb_.g_player.p_SkipToDate(t_fixture.m_sdate, 0, 0);
        c_Transition t_trans = null;
        String t_currentScreenName = c_GShell.m_GetCurrent2().m_name;
        // The home screen gets its own exit transition. Every other screen slides.
        if (t_currentScreenName.compareTo("home") == 0) {
            t_trans = (new c_Transition_CoreLoop_HomeOut()).m_Transition_CoreLoop_HomeOut_new(1);
        } else {
            t_trans = (new c_Transition_SlideFromRight()).m_Transition_SlideFromRight_new();
        }
        c_TScreen_LeagueFixtures.m_SetUpScreen(t_fixture, t_currentScreenName, t_trans);

        return 0;
    }

    public final int p_PlayNextMatch() {
        this.p_SetUpPreviousPositionData();

        c_TFixture t_fixture = this.p_GetNextFixture();
        if (t_fixture != null) {
            int t_playToDate = 0;
            c_TCompetition t_comp = c_TCompetition.m_SelectById(t_fixture.m_compid);
            int t_nextRound = t_comp.p_GetNextRound();
            // If the competition has not reached the fixture's round, the game plays up to the
            // next round's date instead of opening the match.
            if (t_comp != null && t_nextRound < t_fixture.m_round) {
                t_playToDate = t_comp.p_GetRoundDate(t_nextRound);
            } else {
                // A fixture counts as ready only when both team ids are 1 or more. Otherwise play
                // stops the day before the next round.
                if (t_fixture.p_GetHomeTeamId(null) >= 1 && t_fixture.p_GetAwayTeamId(null) >= 1) {
                    this.p_SetAttendance(t_comp, t_fixture);

                    // An attendance of 0 means none was set, so the fixture generates its own.
                    if (this.m_attendance == 0) {
                        t_fixture.p_GenerateAttendance();
                    } else {
                        t_fixture.m_attendance = this.m_attendance;
                    }

                    c_Transition t_trans = (new c_Transition_SlideFromRight()).m_Transition_SlideFromRight_new();
                    c_TScreen_FormationMenu.m_SetUpScreen(bb_.g_player.m_myclub, t_trans, true, 0, false, c_TScreen_FormationMenu.m_PREMATCH);

                    return 0;
                }
                t_playToDate = t_comp.p_GetRoundDate(t_nextRound) - 1;
            }

            String t_param = bb_empty.g_emptyString;
            c_TScreen_ProgressLoad.m_SetUpScreen("PlayToDate", t_playToDate, t_param);
        }
        return 0;
    }

    public final int p_PlayToDate(int t_playToDate, boolean t_results) {
        bb_std_lang.print("PlayToDate:" + String.valueOf(t_playToDate));

        // This records whether a next fixture existed before any days were played. The loop's
        // early exit depends on it.
        boolean t_foundFirstCurrentFixture = true;
        if (this.p_GetNextFixture() == null) {
            t_foundFirstCurrentFixture = true;
        } else {
            t_foundFirstCurrentFixture = false;
        }

        // In the FTUE season, results up to the target date are forced before simulation.
        if (c_FTUE.m_Get().p_IsFTUESeason()) {
            c_FTUE.m_Get().p_ForceMatchResults(t_playToDate);
        }

        boolean t_seasonEnd = false;
        int t_fixturesthisday;
        // The date is advanced before fixtures are played, so the starting day itself is never
        // simulated.
        do {
            this.m_date.p_AddDays(1);
            t_fixturesthisday = c_TCompetition.m_PlayFixtures();
            // If a next fixture existed when the call began, this test is false and the date rules
            // below decide when to stop. If none existed, the loop stops on the first day with
            // fixtures once a new next fixture appears.
            if (t_fixturesthisday != 0 && t_foundFirstCurrentFixture && this.p_GetNextFixture() != null) {
                break;
            }
            // Fixtures before the target date never stop the loop. The target date always stops
            // it. After the target, the first day with fixtures stops it.
            if (this.m_date.m_sdate < t_playToDate) {
                t_fixturesthisday = 0;
            }
            if (this.m_date.m_sdate == t_playToDate) {
                t_fixturesthisday = 1;
            }
            // Week 1, day 1 marks the season end. It also stops the loop and suppresses the save
            // below.
            if (this.m_date.p_GetWeek() == 1 && this.m_date.p_GetDay() == 1) {
                t_seasonEnd = true;
            }
        } while (t_fixturesthisday == 0 && t_seasonEnd == false);

        this.p_SetUpNewPositionData();

        if (!t_seasonEnd) {
            this.p_QueueSaveCareer(true);
        }

        c_TFixture t_fixture = bb_.g_player.p_GetPrevFixture();

        if (t_fixture != null) {
            c_TCompetition.m_SelectById(t_fixture.m_compid);
        }

        if (t_results) {
            c_TScreen_Results.m_SetUpScreen(t_fixture, null);
        }

        return 0;
    }
}
