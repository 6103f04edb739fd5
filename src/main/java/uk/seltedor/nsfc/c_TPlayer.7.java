package uk.seltedor.nsfc;

class c_TPlayer {
    c_Person_Staff[] m_coach = new c_Person_Staff[5];
    c_TClub m_myclub = null;
    int[] m_facilities = new int[12];
    c_ArrayList10 m_list_squad = null;
    c_ArchivedPlayerDataMap m_map_archive = null;
    c_List20 m_list_finances = null;
    int m_starrating = 1;
    int m_startStarRating = 0;
    c_ArrayList27 m_list_characters = null;
    int m_clubnationid = 0;
    int[] m_stats_BiggestWinScr1 = new int[2];
    int[] m_stats_BiggestWinScr2 = new int[2];
    int[] m_stats_BiggestLossScr1 = new int[2];
    int[] m_stats_BiggestLossScr2 = new int[2];
    int m_storedAddictedRating = 0;
    int m_addictedRatingPlayerId = 0;
    int m_addictedRatingStaffId = 0;
    c_ArrayList30 m_list_coachingcards = null;
    c_ArrayList31 m_list_managercards = null;
    c_ArrayList32 m_list_staffboostcards = null;

    // Maps the total time played to an index of the addicted-rating texts.
    public final int p_GetAddictedRatingIndex() {
        // The value read is a day count despite the local name. Result by days: 33 or more gives
        // 27 to 39 (69 days: 36 / 3 + 27 = 39); 13 to 32 gives 17 to 25 (13 days: 17; clamped at
        // 30: 25); 1 to 12 gives 6 to 16; 0 falls back to hours and minutes.
        int t_secondsPlayed = (int) bb_generated.g_tCareerAnalyticsData_TimePlayedDays.m_value;
        int t_result;
        if (t_secondsPlayed >= 33) {
            int t_diff = t_secondsPlayed;
            int t_i = 69;
            if (t_diff > t_i) {
                t_diff = t_i;
            }
            t_result = (bb_math2.g_Abs(33 - t_diff) / 3) + 27;
        } else if (t_secondsPlayed >= 13) {
            int t_diff2 = t_secondsPlayed;
            int t_i2 = 30;
            if (t_diff2 > t_i2) {
                t_diff2 = t_i2;
            }
            t_result = (bb_math2.g_Abs(13 - t_diff2) / 2) + 17;
        } else if (t_secondsPlayed <= 0 || t_secondsPlayed == 0) {
            // With no whole days, hours decide: 12+ gives 5, 6 to 11 gives 4, 2 to 5 gives 3, 1
            // gives 2. With no hours, more than 30 minutes gives 1.
            int t_secondsPlayed2 = (int) bb_generated.g_tCareerAnalyticsData_TimePlayedHours.m_value;
            if (t_secondsPlayed2 > 0) {
                if (t_secondsPlayed2 >= 12) {
                    t_result = 5;
                } else if (t_secondsPlayed2 >= 6) {
                    t_result = 4;
                } else if (t_secondsPlayed2 < 2) {
                    if (t_secondsPlayed2 >= 1) {
                        t_result = 2;
                    } else {
                        t_result = 0;
                    }
                } else {
                    t_result = 3;
                }
            } else if (bb_generated.g_tCareerAnalyticsData_TimePlayedMinutes.m_value > 30.0f) {
                t_result = 1;
            } else {
                t_result = 0;
            }
        } else {
            // Day 12 is folded onto day 11, so both give 16.
            int t_score = t_secondsPlayed;
            int t_i3 = 12;
            if (t_score == t_i3) {
                t_score = t_secondsPlayed - 1;
            }
            t_result = ((t_score - 1) + 6) - 0;
        }
        // Caps the index at 39, the top text key.
        return bb_math2.g_Min(t_result, 39 - 0);
    }

    /**
     * Builds the text from m_storedAddictedRating, not from a fresh index, so it changes only when
     * that stored value is updated.
     */
    public final String p_GetAddictedRatingString() {
        String t_aRatingTxt = bb_class_locale.g_LText("addictedRating_" + String.valueOf(this.m_storedAddictedRating), false, bb_class_locale.g_LLCODE_NONE);
        String t_aRatingTxt_post = bb_std_lang.replace(t_aRatingTxt, "$clubname", c_TextLTR.m_LTR(this.m_myclub.m_tla));
        String t_aRatingTxt_post2 = bb_std_lang.replace(t_aRatingTxt_post, "$stadiumname", c_TextLTR.m_LTR(this.m_myclub.m_stadiumname));
        String t_aRatingTxt_post3 = bb_std_lang.replace(t_aRatingTxt_post2, "<nation>", c_TextLTR.m_LTR(c_TNation.m_SelectById(this.m_clubnationid).m_name));
        // An id that no longer resolves to a squad player triggers a refresh of the player id
        // only, then one retry. If that still fails, the <playername> and <position> tokens stay
        // in the text.
        c_Person_Player p = p_GetPlayerById(this.m_addictedRatingPlayerId, false);
        if (p == null) {
            p_RefreshAddictedRatingIds(true, false);
            p = p_GetPlayerById(this.m_addictedRatingPlayerId, false);
        }
        if (p != null) {
            t_aRatingTxt_post3 = bb_std_lang.replace(t_aRatingTxt_post3, "<playername>", p.p_GetName3(false, false));
            String t_pos = c_TextLTR.m_LTR_Symbols("(") + p.p_GetStringPositionCombined(bb_empty.g_emptyString, bb_empty.g_emptyString) + c_TextLTR.m_LTR_Symbols(")");
            t_aRatingTxt_post3 = bb_std_lang.replace(t_aRatingTxt_post3, "<position>", t_pos);
        }
        c_Person s = null;
        int i = this.m_addictedRatingStaffId;
        // A negative staff id means no coach slot. Any index used here must be below 5, the length
        // of m_coach.
        if (i >= 0) {
            s = this.m_coach[i];
        }
        if (s == null) {
            p_RefreshAddictedRatingIds(false, true);
            int i2 = this.m_addictedRatingStaffId;
            if (i2 >= 0) {
                s = this.m_coach[i2];
            } else {
                // Only a negative id after the refresh falls back to the assistant.
                s = bb_.g_assistant;
            }
        }
        return c_TLocale.m_CheckApostropheS(bb_std_lang.replace(t_aRatingTxt_post3, "<staffname>", s.p_GetName3(false, false)));
    }

    public final float p_GetAdjustedStarRating() {
        // Stars are counted in steps of 100 from the starting rating. This is the progress inside
        // the current level: 250 from a start of 0 gives 50.
        return (float) ((this.m_starrating - this.m_startStarRating) % 100);
    }

    public final int p_GetAdjustedStarLevel() {
        // Levels start at 1: 250 from a start of 0 gives level 3.
        return 1 + ((this.m_starrating - this.m_startStarRating) / 100);
    }

    public final c_ArrayList36 p_GetAllCards() {
        // Interleaves the three lists by index. Sizes 2, 1 and 0 give coaching 0, manager 0,
        // coaching 1.
        c_ArrayList36 t_list = new c_ArrayList36().m_ArrayList_new();
        int t_coachingCount = this.m_list_coachingcards.p_Size();
        int t_managerCount = this.m_list_managercards.p_Size();
        int t_staffBoostCount = this.m_list_staffboostcards.p_Size();
        int t_maxCount = bb_math2.g_Max(t_coachingCount, bb_math2.g_Max(t_managerCount, t_staffBoostCount));
        for (int t_i = 0; t_i < t_maxCount; t_i++) {
            if (t_i < t_coachingCount) {
                t_list.p_Add51(this.m_list_coachingcards.p_Get6(t_i));
            }
            if (t_i < t_managerCount) {
                t_list.p_Add51(this.m_list_managercards.p_Get6(t_i));
            }
            if (t_i < t_staffBoostCount) {
                t_list.p_Add51(this.m_list_staffboostcards.p_Get6(t_i));
            }
        }
        return t_list;
    }

    /**
     * A failure code of 0 means the card applies. Card types not handled here always give false.
     */
    public final boolean p_GetApplyCardToPlayerResult(c_Person_Player t_p, c_Card t_c, String t_pDataId) {
        c_CoachingCard cc = bb_std_lang.as(c_CoachingCard.class, t_c);
        c_ManagerCard mc = bb_std_lang.as(c_ManagerCard.class, t_c);
        if (cc != null) {
            int r = t_p.p_GetCoachingCardFailure(cc);
            return r == 0;
        }
        if (mc != null) {
            int r2 = t_p.p_GetManagerCardFailure(mc);
            return r2 == 0;
        }
        return false;
    }

    public final boolean p_GetApplyCardToStaffResult(c_Person_Staff t_s, c_Card t_c, String t_cardSlotId) {
        c_ManagerCard mc = bb_std_lang.as(c_ManagerCard.class, t_c);
        c_StaffBoostCard sbc = bb_std_lang.as(c_StaffBoostCard.class, t_c);
        if (mc != null) {
            int r = t_s.p_GetManagerCardFailure(mc);
            return r == 0;
        }
        if (sbc != null) {
            int r2 = t_s.p_GetStaffBoostCardFailure(sbc);
            return r2 == 0;
        }
        return false;
    }

    /**
     * Builds a new player object from the archive on every call. Returns null for ids that are not
     * archived.
     */
    public final c_Person_Player p_GetArchivedPlayer(int t_id) {
        c_ArchivedPlayerData t_data = this.m_map_archive.p_Get6(t_id);
        if (t_data != null) {
            return c_Person_Player.m_GeneratePlayerFromArchive(t_id, t_data);
        }
        return null;
    }

    /**
     * Returns 0 for a missing or empty record list. When t_ignoreaway is set, only home matches
     * count. The mean is truncated to an int.
     */
    public final int p_GetAverageAttendance(boolean t_ignoreaway) {
        int t_totalAttendance = 0;
        int t_total = 0;
        c_List20 c_List20 = this.m_list_finances;
        if (c_List20 != null && c_List20.p_Count() != 0) {
            c_Node47 t_node = this.m_list_finances.p_FirstNode();
            for (; t_node != null; t_node = t_node.p_NextNode()) {
                c_FinanceRecord t_record = t_node.p_Value();
                if (!t_ignoreaway || (t_ignoreaway && t_record.m_homematch == 1)) {
                    t_totalAttendance += t_record.m_attendance;
                    t_total++;
                }
            }
            if (t_total > 0) {
                return (int) (((float) t_totalAttendance) / t_total);
            }
            return 0;
        }
        return 0;
    }

    public final float p_GetAveragePlayerAge(boolean t_round) {
        float t_totalAge = 0.0f;
        int t_count = 0;
        c_IDepEnumerator6 t_=this.m_list_squad.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_Person_Player t_p = t_.p_NextObject();
            // Prospects (m_prospect > 0) are left out of both the sum and the count.
            if (t_p.m_prospect <= 0) {
                t_totalAge += (float) t_p.p_GetAge();
                t_count++;
            }
        }
        if (t_round) {
            // Adds 0.5 to the total before dividing, then truncates.
            int t_count2 = (int) ((t_totalAge + 0.5f) / t_count);
            return (float) t_count2;
        }
        return t_totalAge / t_count;
    }

    public final float p_GetAveragePlayerRating() {
        c_IDepEnumerator6 t_=this.m_list_squad.p_ObjectEnumerator();
        float t_totalRatingPnts = 0.0f;
        while (t_.p_HasNext()) {
            c_Person_Player t_p = t_.p_NextObject();
            if (t_p.m_prospect <= 0) {
                t_totalRatingPnts += (float) t_p.p_GetStarRating2(false, false, false, -1, -1);
            }
        }
        // The divisor is the full squad size, prospects included, while the sum holds only
        // non-prospects.
        float t_tRating2 = t_totalRatingPnts / this.m_list_squad.p_Size();
        return t_tRating2;
    }

    public final float p_GetAveragePlayerValue() {
        int t_sz = this.m_list_squad.p_Size();
        int t_totalvalue = 0;
        for (int t_i = 0; t_i < t_sz; t_i++) {
            c_Person_Player t_p = this.m_list_squad.p_Get6(t_i);
            if (t_p.m_prospect == 0) {
                t_totalvalue += t_p.p_GetValue();
            }
        }
        // The integer division drops the fraction before the float conversion. An empty squad
        // makes it throw ArithmeticException.
        return t_totalvalue / t_sz;
    }

    public final c_ArrayList10 p_GetBannedPlayers() {
        c_ArrayList10 t_returnarray = new c_ArrayList10().m_ArrayList_new();
        int t_szsquad = this.m_list_squad.p_Size();
        for (int t_i = 0; t_i < t_szsquad; t_i++) {
            c_Person_Player t_p = this.m_list_squad.p_Get6(t_i);
            if (t_p.m_prospect == 0 && t_p.m_ban > 0) {
                t_returnarray.p_Add21(t_p);
            }
        }
        return t_returnarray;
    }

    public final int p_GetBannedPlayersCount() {
        int t_bancount = 0;
        int t_szsquad = this.m_list_squad.p_Size();
        for (int t_i = 0; t_i < t_szsquad; t_i++) {
            c_Person_Player t_p = this.m_list_squad.p_Get6(t_i);
            if (t_p.m_prospect == 0 && t_p.m_ban > 0) {
                t_bancount++;
            }
        }
        return t_bancount;
    }

    /**
     * Returns an empty string when nobody is banned. Every squad player with a ban is listed here,
     * with no prospect filter.
     */
    public final String p_GetBansString(boolean t_forceShort) {
        int t_szsquad = bb_.g_player.m_list_squad.p_Size();
        int t_bancount = 0;
        String t_banstxt = "";
        String t_bandesctxt = "";
        for (int t_i = 0; t_i < t_szsquad; t_i++) {
            c_Person_Player t_p = this.m_list_squad.p_Get6(t_i);
            if (t_p.m_ban > 0) {
                int t_bancount2 = t_bancount + 1;
                if (t_bancount2 > 1) {
                    t_banstxt += ", ";
                    t_bandesctxt += ", ";
                }
                t_banstxt = t_banstxt + t_p.m_lname + c_TextLTR.m_LTR(" (" + String.valueOf(t_p.m_ban) + ")");
                t_bandesctxt = t_bandesctxt + t_p.m_lname + c_TextLTR.m_LTR(" (" + String.valueOf(t_p.m_ban) + " " + bb_class_locale.g_LText("matches_LC", false, bb_class_locale.g_LLCODE_NONE) + ")");
                t_bancount = t_bancount2;
            }
        }
        if (t_bancount == 0) {
            return bb_empty.g_emptyString;
        }
        // The long form "(n matches)" is used only for one or two bans and when t_forceShort is
        // not set. Otherwise the short form "(n)" is used.
        if (t_bancount < 3 && !t_forceShort) {
            t_banstxt = t_bandesctxt;
        }
        return t_banstxt;
    }

    public final int p_GetBiggestLossGoalDifference(int t_career) {
        int t_win = this.m_stats_BiggestLossScr1[t_career];
        return bb_math2.g_Abs(t_win + this.m_stats_BiggestLossScr2[t_career]);
    }

    /**
     * t_career indexes arrays of length 2, so it must be 0 or 1.
     */
    public final int p_GetBiggestWinGoalDifference(int t_career) {
        int t_win = this.m_stats_BiggestWinScr1[t_career];
        return bb_math2.g_Abs(t_win - this.m_stats_BiggestWinScr2[t_career]);
    }

    public final String p_GetBoardTargetData() {
        bb_various.g_Applog("Save:GetBoardTargetData");
        if (c_BoardTarget.m_glist == null || c_BoardTarget.m_glist.p_IsEmpty()) {
            return "";
        }
        c_StringBuilder t_str = bb_stringbuilder.g_GlobalStringBuilder();
        c_IDepEnumerator11 t_=c_BoardTarget.m_glist.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_BoardTarget t_target = t_.p_NextObject();
            t_target.p_GetWriteData(t_str);
        }
        return t_str.p_ToString2();
    }

    /**
     * Facility 9 always allows quality 4. Other facilities allow their level minus 2, and 0 at
     * level 2 or below: level 5 gives 3.
     */
    public final int p_GetCardQualityLimitByFacility(int t_facilityId) {
        if (t_facilityId == 9) {
            return 4;
        }
        if (this.m_facilities[t_facilityId] > 2) {
            return this.m_facilities[t_facilityId] - 2;
        }
        return 0;
    }

    /**
     * Creates the characters lazily when the list is null or empty. Returns null if no character
     * has the type.
     */
    public final c_Person_Character p_GetCharacterByType(int t_typ) {
        if (this.m_list_characters == null || this.m_list_characters.p_IsEmpty()) {
            p_CreateCharacters();
        }
        c_IDepEnumerator14 t_=this.m_list_characters.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_Person_Character t_chr = t_.p_NextObject();
            if (t_chr.m_chartype == t_typ) {
                return t_chr;
            }
        }
        return null;
    }

    public final String p_GetClubData() {
        bb_various.g_Applog("Save:ClubData");
        // Sorting first fixes the order in which clubs are written. This also reorders the shared
        // global list.
        c_TClub.m_SortListBy(1, false);
        c_StringBuilder t_str = bb_stringbuilder.g_GlobalStringBuilder();
        int t_sz = c_TClub.m_glist.p_Size();
        for (int t_i = 0; t_i < t_sz; t_i++) {
            c_TClub t_tc = c_TClub.m_glist.p_Get6(t_i);
            t_str.p_Append(t_tc.m_leagueid);
            // 44 is the comma. Each club writes three fields: two clubs give "l1,s1,c1,l2,s2,c2".
            t_str.p_AppendChar(44);
            t_str.p_Append(t_tc.m_strength);
            t_str.p_AppendChar(44);
            t_str.p_Append(t_tc.m_continentalcompid);
            t_str.p_AppendChar(44);
        }
        // Drops the trailing comma left by the last club.
        t_str.p_Length(t_str.p_Length2() - 1);
        return t_str.p_ToString2();
    }

    public final int p_GetCoachingBaseCooldown(int t_slotIndex) {
        if (t_slotIndex == 0) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownSkill.p_Output();
        }
        if (t_slotIndex == 1) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownFitness.p_Output();
        }
        if (t_slotIndex == 2) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownYouth.p_Output();
        }
        if (t_slotIndex == 3) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownScout.p_Output();
        }
        if (t_slotIndex == 4) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownPhysio.p_Output();
        }
        if (t_slotIndex == 5) {
            return (int) bb_generated.g_tEconomyBalance_CoachingBaseCooldownRest.p_Output();
        }
        // Slots 0 to 5 map to tuning values, truncated to int. Any other slot gives 1.
        return 1;
    }

    public final String p_GetCoachingCardData() {
        c_StringBuilder t_str = bb_stringbuilder.g_GlobalStringBuilder();
        c_IDepEnumerator18 t_=this.m_list_coachingcards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_CoachingCard t_ccard = t_.p_NextObject();
            // Null entries in the card list are skipped, not written.
            if (t_ccard != null) {
                t_ccard.p_GetWriteData(t_str);
            }
        }
        return t_str.p_ToString2();
    }

    public final c_ArrayList36 p_GetCoachingCards() {
        c_ArrayList36 t_cards = new c_ArrayList36().m_ArrayList_new();
        c_IDepEnumerator18 t_=bb_.g_player.m_list_coachingcards.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            c_CoachingCard t_c = t_.p_NextObject();
            t_cards.p_Add51(t_c);
        }
        return t_cards;
    }

    public final int p_GetCoachingFacilityCooldown(int t_slotIndex) {
        // Only the five coach slots can have a cooldown. Higher indexes give 0.
        if (t_slotIndex < 5) {
            if (this.m_coach[t_slotIndex] == null) {
                return 0;
            }
            int t_fId = c_FacilitySlot.m_GetFacilityId(c_FacilitySlot.m_AllStaffSlots[t_slotIndex]);
            // Cooldown is card colour id + 2 minus the facility level, floored at 0. Colour 3 with
            // facility level 4 gives 1.
            return bb_math2.g_Max(0, this.m_coach[t_slotIndex].p_GetCardColourId() + 2 - this.m_facilities[t_fId]);
        }
        return 0;
    }

    public final int p_GetCoachingHappinessCooldown(int t_slotIndex) {
        if (t_slotIndex < 5) {
            if (this.m_coach[t_slotIndex] == null) {
                return 0;
            }
            // Happiness below 33 adds 2 and below 50 adds 1. An empty slot adds nothing.
            if (this.m_coach[t_slotIndex].p_GetHappiness() < 33.0f) {
                return 2;
            }
            if (this.m_coach[t_slotIndex].p_GetHappiness() < 50.0f) {
                return 1;
            }
            return 0;
        }
        return 0;
    }

    public final String p_GetCompetitionData() {
        bb_various.g_Applog("Save:CompetitionData");
        c_StringBuilder t_str = bb_stringbuilder.g_GlobalStringBuilder();
        c_TCompetition.m_SortListBy(1, false);
        int t_cmpsz = c_TCompetition.m_glist.p_Size();
        for (int t_i = 0; t_i < t_cmpsz; t_i++) {
            c_TCompetition t_tc = c_TCompetition.m_glist.p_Get6(t_i);
            t_str.p_Append(t_tc.m_id);
            t_str.p_AppendChar(44);
            int t_trmsz = bb_std_lang.length(t_tc.m_teampool);
            for (int t_t = 0; t_t < t_trmsz; t_t++) {
                t_tc.m_teampool[t_t].p_GetWriteData(t_str);
                // 42 is '*', written after each team-pool entry. Fixtures follow with no separator
                // of their own.
                t_str.p_AppendChar(42);
            }
            t_str.p_AppendChar(44);
            int t_fxsz = t_tc.m_lfixturelist.p_Size();
            for (int t_f = 0; t_f < t_fxsz; t_f++) {
                t_tc.m_lfixturelist.p_Get6(t_f).p_GetWriteData(t_str);
            }
            // 64 is '@', and it ends each competition record.
            t_str.p_AppendChar(64);
        }
        return t_str.p_ToString2();
    }
}
