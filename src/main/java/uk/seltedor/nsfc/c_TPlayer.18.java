package uk.seltedor.nsfc;

class c_TPlayer {
    c_Person_Staff[] m_coach = new c_Person_Staff[5];
    c_TClub m_myclub = null;
    int m_clubid = 0;
    c_TMyDate m_date = null;
    c_TweakInterface m_tweaks = new c_TweakInterface().m_TweakInterface_new();
    int[] m_facilities = new int[12];
    c_ArrayList10 m_list_squad = null;
    int m_priceband_tickets = 1;
    int m_bank = 1000;
    int m_clubnationid = 0;
    int[] m_stats_TransfersIn = new int[2];
    int[] m_stats_YouthSigned = new int[2];
    int m_storedAddictedRating = 0;
    int m_addictedRatingStaffId = 0;

    public final int p_SignPlayer(c_Person_Player t_pp, int t_matches, int t_amt, boolean t_fromShop) {
        boolean assignSelNo;
        boolean setCareerApps;
        c_Person_Character character = p_GetCharacterByType(3);
        int value = t_pp.p_GetValue();
        // club is null when the player has no club id (negative) or already belongs to this club.
        // The transfer tweet and the squad regeneration below depend on a non-null club.
        c_TClub club = (t_pp.m_clubid < 0 || t_pp.m_clubid == this.m_clubid) ? null : c_TClub.m_SelectById(t_pp.m_clubid, false);
        // m_prospect selects the signing path: 1 is a youth graduate, 2 is a scouted find, 3 is a
        // free agent, and any other value is a plain transfer. Only the plain transfer path
        // appends the player to m_list_squad here.
        switch (t_pp.m_prospect) {
            case 1:
                t_pp.p_Tweet_NewSigning();
                this.m_stats_YouthSigned[0]++;
                this.m_stats_YouthSigned[1]++;
                t_pp.m_prospect = 0;
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SignYouthPlayer", 1.0f, false);
                c_Messages.m_CreatePersonMessage(GameState.g_player.p_GetYouthCoach(), bb_class_message.g_ParseNews("MSGSOCIALMEDIUM_YOUTHCOACH_GRADUATE", this.m_myclub, null, 0, t_matches, t_pp), t_pp, 3, 1);
                c_AnalyticsHelper.m_GetInstance().p_SendYouthPlayerReceived(t_pp.m_shortagePlayer, t_pp.p_GetStarRating2(false, false, false, -1, -1), value);
                // Youth graduates keep their current selection number and career appearances.
                assignSelNo = false;
                setCareerApps = false;
                break;
            case 2:
                t_pp.p_Tweet_NewSigning();
                t_pp.m_prospect = 0;
                this.m_stats_TransfersIn[0]++;
                this.m_stats_TransfersIn[1]++;
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SignScoutedPlayer", 1.0f, false);
                if (character != null) {
                    c_Messages.m_CreateTweet(character, character.p_TweetRand("TWEET_PRESS_NEWSIGNING_SCOUTED", club, t_pp, null, t_amt), 0, 0.0f, null, true);
                }
                c_AnalyticsHelper.m_GetInstance().p_SendPlayerSigned("Scouted", t_pp.p_GetStarRating2(false, false, false, -1, -1), value, t_amt);
                assignSelNo = true;
                setCareerApps = true;
                break;
            case 3:
                t_pp.p_Tweet_NewSigning();
                t_pp.m_prospect = 0;
                this.m_stats_TransfersIn[0]++;
                this.m_stats_TransfersIn[1]++;
                c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SignScoutedPlayer", 1.0f, false);
                if (character != null) {
                    c_Messages.m_CreateTweet(character, character.p_TweetRand("TWEET_PRESS_NEWSIGNING_FREEAGENT", club, t_pp, null, t_matches), 0, 0.0f, null, true);
                }
                c_AnalyticsHelper.m_GetInstance().p_SendPlayerSigned("Scouted", t_pp.p_GetStarRating2(false, false, false, -1, -1), value, t_amt);
                assignSelNo = true;
                setCareerApps = true;
                break;
            default:
                this.m_stats_TransfersIn[0]++;
                this.m_stats_TransfersIn[1]++;
                this.m_list_squad.p_AddLast19(t_pp);
                if (!t_fromShop) {
                    if (character != null && club != null) {
                        c_Messages.m_CreateTweet(character, character.p_TweetRand("TWEET_PRESS_NEWSIGNING_TRANSFER", club, t_pp, null, t_amt), 0, 0.0f, null, true);
                    }
                    if (club != null) {
                        club.p_GenerateSquad(true, true);
                    }
                    if (t_pp.m_shortagePlayer) {
                        c_AnalyticsHelper.m_GetInstance().p_SendYouthPlayerReceived(t_pp.m_shortagePlayer, t_pp.p_GetStarRating2(false, false, false, -1, -1), value);
                    } else {
                        c_AnalyticsHelper.m_GetInstance().p_SendPlayerSigned("Transfer", t_pp.p_GetStarRating2(false, false, false, -1, -1), value, t_amt);
                    }
                }
                // Regenerate the squad of any club in our nation that still lists the signed player
                int playerId = t_pp.m_id;
                int clubCount = c_TClub.m_glist.p_Size();
                for (int i = 0; i < clubCount; i++) {
                    c_TClub otherClub = c_TClub.m_glist.p_Get6(i);
                    if (otherClub.m_nationid == this.m_clubnationid) {
                        c_ArrayList10 squad = otherClub.m_list_squad;
                        if (squad != null) {
                            int squadSize = squad.p_Size();
                            for (int j = 0; j < squadSize; j++) {
                                if (squad.p_Get6(j).m_id == playerId) {
                                    otherClub.p_GenerateSquad(true, true);
                                    break;
                                }
                            }
                        }
                    }
                }
                assignSelNo = true;
                setCareerApps = true;
                break;
        }
        // The contract, club and date fields are written after the switch, so the tweets and
        // analytics above still see the player's previous club id.
        t_pp.m_contract = t_matches;
        t_pp.m_clubid = this.m_myclub.m_id;
        t_pp.m_missedmatches = 0.0f;
        t_pp.m_missedtraining = 0.0f;
        t_pp.m_datesigned = this.m_date.m_sdate;
        if (assignSelNo) {
            t_pp.m_selno = p_GetNextSelectionNo();
        }
        if (setCareerApps) {
            // Under 19 the value is replaced with one draw from g_MyRand2(5, 15). From 19 onward,
            // one draw from g_MyRand2(30, 50) is added per year of age, counting 19 itself. An age
            // of 21 adds three draws to any existing value.
            int p_GetAge = t_pp.p_GetAge();
            if (p_GetAge < 19) {
                t_pp.m_careerapps = bb_various.g_MyRand2(5, 15);
            } else {
                for (int i = 19; i <= p_GetAge; i++) {
                    t_pp.m_careerapps += bb_various.g_MyRand2(30, 50);
                }
            }
        }
        p_CheckSquadAchievements();
        if (!t_fromShop) {
            // The total counter in slot 1 feeds this achievement, and only signings made outside
            // the shop report it.
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Sign100Players", this.m_stats_TransfersIn[1], false);
        }
        p_UpdatePlayerHistories();
        p_QueueQuickSave(true);
        return 0;
    }

    public final int p_SignStaff(c_Person_Staff t_p, int t_matches) {
        bb_various.g_Applog("SignStaff");
        t_p.m_contract = t_matches;
        String slot = c_Person_Staff.m_FindFirstEmptySlot(t_p.m_stafftype);
        if (t_p.m_stafftype == 0) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HireSkillsCoach", 1.0f, false);
        } else if (t_p.m_stafftype == 1) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HireFitnessCoach", 1.0f, false);
        } else if (t_p.m_stafftype == 2) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HireYouthCoach", 1.0f, false);
        } else if (t_p.m_stafftype == 3) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HireScout", 1.0f, false);
        } else if (t_p.m_stafftype == 4) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("HirePhysio", 1.0f, false);
        }
        // m_coach is indexed by staff type, so m_stafftype must be 0 to 4. Signing a type replaces
        // whoever held that slot. The empty slot is looked up before this assignment.
        this.m_coach[t_p.m_stafftype] = t_p;
        // The staff id is overwritten with the staff type.
        this.m_coach[t_p.m_stafftype].m_id = t_p.m_stafftype;
        this.m_coach[t_p.m_stafftype].m_currentSlot = slot;
        this.m_coach[t_p.m_stafftype].m_clubid = this.m_clubid;
        if (this.m_addictedRatingStaffId < 0) {
            p_RefreshAddictedRatingIds(false, true);
        }
        c_BoardTarget.m_IncrementCompleted(16, t_p.m_stafftype, 0, false);
        p_UpdateStaffHistories();
        p_CheckStaffAchievements();
        p_QueueQuickSave(true);
        return 0;
    }

    public final int p_SkipToDate(int t_skiptodate, int t_bypasscheck, int t_dontsave) {
        bb_various.g_Applog("SkipToDate:" + String.valueOf(t_skiptodate));
        if (t_bypasscheck != 0 || this.m_date.m_sdate < t_skiptodate - 1) {
            if (c_FTUE.m_Get().p_IsFTUESeason()) {
                c_FTUE.m_Get().p_ForceMatchResults(t_skiptodate);
            }
            int playedFixtures;
            // At least one day is always added. The loop stops on the day before t_skiptodate, so
            // fixtures dated on the target day are not played here.
            do {
                this.m_date.p_AddDays(1);
                playedFixtures = c_TCompetition.m_PlayFixtures();
            } while (this.m_date.m_sdate != t_skiptodate - 1);
            // The count is overwritten each day, so only the fixtures played on the last day
            // skipped decide whether a career save is queued.
            if (playedFixtures != 0 && t_dontsave == 0) {
                p_QueueSaveCareer(true);
            }
        }
        return 0;
    }

    public final int p_StadiumRebuild() {
        this.m_facilities[1] = 6;
        this.m_facilities[2] = 6;
        this.m_facilities[3] = 6;
        this.m_facilities[4] = 6;
        this.m_facilities[5] = 6;
        return 0;
    }

    public final boolean p_StadiumUnderConstruction() {
        // This is true when any of the facilities at indices 1 to 5, the ones set by
        // p_StadiumRebuild, is locked from construction.
        return p_StadiumUnderConstructionCount() > 0;
    }

    public final int p_StadiumUnderConstructionCount() {
        int i;
        if (p_LockedFromConstruction(1)) {
            i = 1;
        } else {
            i = 0;
        }
        if (p_LockedFromConstruction(2)) {
            i++;
        }
        if (p_LockedFromConstruction(3)) {
            i++;
        }
        if (p_LockedFromConstruction(4)) {
            i++;
        }
        if (p_LockedFromConstruction(5)) {
            return i + 1;
        }
        return i;
    }

    public final void p_StartAwardCardPack(String t_type, c_CardPackData t_cpd) {
        c_PendingPackSave.m_StartAwardCardPack(t_type);
    }

    public final int p_SwapPlayers(c_PlayerCard t_p1, c_PlayerCard t_p2) {
        bb_std_lang.print("Swapping: " + String.valueOf(t_p1.m_pplayer.m_selno) + "->" + String.valueOf(t_p2.m_pplayer.m_selno));
        // Only the two selection numbers are exchanged. The cards keep their own players.
        int i = t_p1.m_pplayer.m_selno;
        t_p1.m_pplayer.m_selno = t_p2.m_pplayer.m_selno;
        t_p2.m_pplayer.m_selno = i;
        bb_data_sounds.g_PostSound(c_AudioData_Cards.m_SWAP);
        return 0;
    }

    public final float p_TicketPriceAffect() {
        float f = (float) this.m_priceband_tickets;
        // The squad rating is scaled and clamped to 1 to 9 before the price band is subtracted. A
        // rating of 65 with band 2 gives 6.5 - 2 = 4.5.
        return bb_various.g_ValidateMinMaxFloat(bb_various.g_ValidateMinMaxFloat(this.m_myclub.p_GetSquadRating2(false, false, false, false, true) * 0.1f, 1.0f, 9.0f) - f, -7.0f, 7.0f);
    }

    public final boolean p_TransferWindowIsOpen(boolean t_checkprevround) {
        c_TCompetition competition = c_TCompetition.m_SelectById(GameState.g_player.m_myclub.m_leagueid);
        int noofRounds = competition.p_GetNoofRounds();
        int round;
        if (!t_checkprevround) {
            round = competition.p_GetNextRound();
            if (round == 0) {
                return false;
            }
        } else {
            round = competition.p_GetPrevRound();
        }
        // Open for the first quarter of the season and for an eighth after the halfway point
        if (round <= noofRounds / 4) {
            return true;
        }
        if (round < noofRounds / 2) {
            return false;
        }
        // Integer division sets the bounds. For 38 rounds the window is open for rounds up to 9,
        // closed for 10 to 18, and open again for 19 to 23. When checking the previous round,
        // round 0 counts as open.
        return round <= (noofRounds / 2) + (noofRounds / 8);
    }

    public final int p_TransferWindowRemaining(boolean t_inc_untilOpens) {
        c_TCompetition competition = c_TCompetition.m_SelectById(GameState.g_player.m_myclub.m_leagueid);
        int noofRounds = competition.p_GetNoofRounds();
        int nextRound = competition.p_GetNextRound();
        if (nextRound == 0) {
            return 0;
        }
        if (nextRound > noofRounds / 4) {
            if (nextRound < noofRounds / 2) {
                if (t_inc_untilOpens) {
                    // While the window is shut this returns a negative count. With 38 rounds and
                    // next round 12, it returns 12 - 19 = -7.
                    return nextRound - (noofRounds / 2);
                }
                return 0;
            } else if (nextRound <= (noofRounds / 2) + (noofRounds / 8)) {
                // This counts the next round itself. With 38 rounds and next round 20, rounds 20
                // to 23 remain, so it returns 4.
                return ((noofRounds / 2) + 1 + (noofRounds / 8)) - nextRound;
            } else {
                return 0;
            }
        } else {
            // With 38 rounds and next round 5, it returns 9 + 1 - 5 = 5, covering rounds 5 to 9.
            return (noofRounds / 4) + 1 - nextRound;
        }
    }

    public final boolean p_TryCreateNewSeasonFriendliesMessage() {
        c_TFixture fixture = p_GetNextFixture();
        if (fixture != null) {
            int year = this.m_date.p_GetYear();
            c_TMyDate date = c_TMyDate.m_Create(fixture.m_sdate - 7, 1, 1);
            int option;
            // Option 3 means two weeks before the fixture still falls in the current year. Option
            // 1 means only one week before does. Option 0 means neither does.
            if (date.p_GetYear() >= year) {
                date.p_AddDays(-7);
                option = date.p_GetYear() >= year ? 3 : 1;
            } else {
                option = 0;
            }
            if (option > 0) {
                c_Messages.m_InstantMessage(GameState.g_assistant, "MSGINSTANT_ASSISTANT_NEWSEASONFRIENDLIES", null, bb_empty.g_emptyString, 7, new c_CallFunc_NewSeasonFriendlies().m_CallFunc_NewSeasonFriendlies_new(option), 8);
                return true;
            }
        }
        // When there is no fixture or no room before it, the callback runs straight away with
        // option 0 instead of sending a message.
        new c_CallFunc_NewSeasonFriendlies().m_CallFunc_NewSeasonFriendlies_new(0).p_OnOptionSelected();
        return false;
    }

    public final boolean p_UpdateAddictedRating() {
        p_UpdateTimePlayedCareer();
        int ratingIndex = p_GetAddictedRatingIndex();
        // This returns true only when the rating index changes. Index 39 triggers the
        // maximum-rating achievement.
        if (ratingIndex == this.m_storedAddictedRating) {
            return false;
        }
        this.m_storedAddictedRating = ratingIndex;
        if (this.m_storedAddictedRating == 39) {
            c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("GetMaximumAddictedRating", 1.0f, false);
        }
        p_RefreshAddictedRatingIds(true, true);
        return true;
    }

    public final int p_UpdateBank(int t_amt, String t_from, boolean t_cashsound, boolean t_quicksave) {
        bb_various.g_Applog("UpdateBank:" + String.valueOf(t_amt));
        c_AnalyticsHelper helper = c_AnalyticsHelper.m_GetInstance();
        if (t_amt >= 0) {
            helper.p_SendBuxEarned(t_from, t_amt);
        } else {
            helper.p_SendBuxSpent(t_from, t_amt);
        }
        this.m_bank += t_amt;
        // Move whole billions into savings to keep the bank value within int range
        while (true) {
            // The bank < 0 branch is left untouched here. For the upper branch, 1,999,999,000 plus
            // 5,000 gives 2,000,004,000, which leaves 1,000,004,000 in the bank and one more unit
            // of savings.
            if (this.m_bank >= 2000000000 || this.m_bank < 0) {
                this.m_bank -= 1000000000;
                bb_generated.g_tPlayerSaved_Savings.m_value++;
            } else {
                break;
            }
        }
        // At most one billion is pulled back from savings per call. With a bank of 500 and savings
        // of 2, this leaves 1,000,000,500 in the bank and savings of 1.
        if (this.m_bank < 1000000000 && bb_generated.g_tPlayerSaved_Savings.m_value > 0) {
            bb_generated.g_tPlayerSaved_Savings.m_value--;
            this.m_bank += 1000000000;
        }
        if (t_cashsound) {
            if (t_amt > 0) {
                bb_data_sounds.g_PostSound(c_AudioData_General.m_CASH_IN);
            } else if (t_amt < 0) {
                bb_data_sounds.g_PostSound(c_AudioData_General.m_CASH_OUT);
            }
        }
        if (t_quicksave) {
            p_QueueQuickSave(true);
        }
        this.m_tweaks.p_UpdateBuxTweaks();
        return 0;
    }

    public final int p_UpdateBoardRelationshipPostMatch(float t_attendance, float t_capacity) {
        c_TFixture fixture = p_GetPrevFixture();
        float f = 0.0f;
        if (fixture != null) {
            int homeTeamId = fixture.p_GetHomeTeamId(null);
            int awayTeamId = fixture.p_GetAwayTeamId(null);
            int result;
            if (fixture.p_GetWinningTeamId() == this.m_clubid) {
                result = 1;
            } else if (fixture.p_GetWinningTeamId() == 0) {
                result = 0;
            } else {
                result = -1;
            }
            if (homeTeamId == this.m_clubid) {
                c_TClub.m_SelectById(awayTeamId, false);
                // For attendance up to capacity, this term ranges from 0 to 6, giving -3 to +3
                // after the subtraction below. During the final stadium rebuild it is ignored and
                // home games start from -3.
                float attendanceScore = (t_attendance / t_capacity) * 6.0f;
                if (!p_IsDoingFinalStadiumRebuild()) {
                    f = attendanceScore;
                }
                f -= 3.0f;
            } else {
                c_TClub.m_SelectById(homeTeamId, false);
                f = 1.0f;
            }
            if (result == 1) {
                f += 2.0f;
                if (fixture.p_IsCup(false)) {
                    f += 1.0f;
                }
                // A win never lowers the relationship. In the loss branch, a loss never raises it
                // by more than 1.
                if (f < 1.0f) {
                    f = 1.0f;
                }
            } else if (result == 0) {
                f -= 1.0f;
            } else if (result == -1) {
                f -= 3.0f;
                if (fixture.p_IsCup(false)) {
                    f -= 1.0f;
                }
                if (f > 1.0f) {
                    f = 1.0f;
                }
            }
        }
        if (fixture.p_IsFriendly()) {
            f *= 0.5f;
        }
        // The cast truncates toward zero. A home win with the ground 80% full gives 4.8 - 3 + 2 =
        // 3.8, so the change is 3. In a friendly the 3.8 is halved to 1.9, so the change is 1.
        int change = (int) f;
        GameState.g_player.p_UpdateRelationship(2, change, "Post match", true);
        return change;
    }

    public final int p_UpdateContracts() {
        bb_various.g_Applog("UpdateContracts");
        c_List16 releasedPlayers = new c_List16().m_List_new();
        c_List44 expiredStaff = new c_List44().m_List_new();
        boolean windowOpen = GameState.g_player.p_TransferWindowIsOpen(false);
        c_IDepEnumerator6 squadEnumerator = GameState.g_player.m_list_squad.p_ObjectEnumerator();
        // Releases are collected during the walk and applied once it ends, so p_ReleasePlayer
        // never runs while the squad enumerator is open.
        while (squadEnumerator.p_HasNext()) {
            c_Person_Player player = squadEnumerator.p_NextObject();
            if (player != null) {
                if (player.m_prospect == 0) {
                    // Signed players are released only when p_UpdateContract reports an expiry.
                    if (!player.p_UpdateContract(-1)) {
                        continue;
                    }
                } else {
                    // A free agent whose contract reaches 0 or below is released. Because its
                    // prospect is not 2, it then skips the scouted branch.
                    if (player.m_prospect == 3) {
                        player.m_contract--;
                        if (player.m_contract <= 0) {
                            c_Messages.m_InstantMessage(p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_FREEAGENT_EXPIRED", new String[]{"$playername", player.p_GetName3(true, false)}), null, bb_empty.g_emptyString, 1, null, 0);
                            releasedPlayers.p_AddLast19(player);
                        }
                    }
                    // Youth prospects (1) are never released here.
                    if (player.m_prospect != 2) {
                        continue;
                    }
                    // Outside the transfer window a scouted find's contract drops straight to 0,
                    // so it is released at once.
                    player.m_contract = windowOpen ? player.m_contract - 1 : 0;
                    if (player.m_contract > 0) {
                        continue;
                    }
                    c_Messages.m_InstantMessage(p_GetScout(), c_Messages.m_GetFormattedMessageString("MSGSOCIALMEDIUM_SCOUT_FIND_SCOUTED_EXPIRED", new String[]{"$playername", player.p_GetName3(true, false)}), null, bb_empty.g_emptyString, 1, null, 0);
                }
                releasedPlayers.p_AddLast19(player);
            }
        }
        for (c_Person_Staff staff : GameState.g_player.m_coach) {
            if (staff != null && staff.p_UpdateContract(-1)) {
                expiredStaff.p_AddLast54(staff);
            }
        }
        c_Enumerator8 releasedEnumerator = releasedPlayers.p_ObjectEnumerator();
        while (releasedEnumerator.p_HasNext()) {
            p_ReleasePlayer(releasedEnumerator.p_NextObject(), true);
        }
        c_Enumerator25 staffEnumerator = expiredStaff.p_ObjectEnumerator();
        while (staffEnumerator.p_HasNext()) {
            p_ContractExpired_Staff(staffEnumerator.p_NextObject());
        }
        // The squad warnings are sent only when at least one player was released this call: one
        // for zero available keepers, one for fewer than 18 available players.
        if (releasedPlayers.p_Count() > 0) {
            if (GameState.g_player.p_CountAvailableKeepers() == 0) {
                c_Messages.m_InstantMessage(GameState.g_assistant, "MSGINSTANT_ASSISTANT_LESSTHANMINIMUMKEEPERS_WARNING", null, bb_empty.g_emptyString, 1, null, 0);
            }
            if (GameState.g_player.p_CountAvailablePlayers() < 18) {
                c_Messages.m_InstantMessage(GameState.g_assistant, "MSGINSTANT_ASSISTANT_LESSTHANMINIMUMSQUADSIZE_WARNING", null, bb_empty.g_emptyString, 1, null, 0);
            }
        }
        return 0;
    }

}
