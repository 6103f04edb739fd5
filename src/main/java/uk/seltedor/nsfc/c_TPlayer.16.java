package uk.seltedor.nsfc;

/**
 * Career state for the user: five coach slots, club id, squad, archive of released players,
 * formation, one construction cooldown per facility, and the counters used by release, save and
 * notification logic.
 */
class c_TPlayer {
    /**
     * A null slot is empty; p_ReleaseStaff skips null entries and nulls every slot holding the
     * released member.
     */
    c_Person_Staff[] m_coach = new c_Person_Staff[5];
    int m_clubid = 0;
    c_TMyDate m_date = null;
    c_ArrayList10 m_list_squad = null;
    c_ArchivedPlayerDataMap m_map_archive = null;
    c_TFormation m_formation = null;
    /**
     * Indexed by facility id 0 to 11. p_QueueLocalNotification2 dereferences all 12 entries, so
     * none may be null when it runs.
     */
    c_ConstructionCooldown[] m_constructionCooldowns = new c_ConstructionCooldown[12];
    String m_fname = bb_empty.g_emptyString;
    String m_lname = bb_empty.g_emptyString;
    int m_endSeasonState = 0;
    /**
     * Both entries are incremented together for each released non-prospect player.
     */
    int[] m_stats_TransfersReleased = new int[2];
    /**
     * Set to -1 when there is no staff, unlike the player id, which falls back to 0 on an empty
     * squad.
     */
    int m_addictedRatingStaffId = 0;
    int m_addictedRatingPlayerId = 0;
    c_List8 m_list_shortlisted = null;
    int m_lastSaveMS = 0;
    
    public final void p_QueueLocalNotification(String sMessage) {
        if (this.m_fname.compareTo(bb_empty.g_emptyString) == 0) {
            // This branch reads lname.charAt(0), so lname must be non-empty whenever fname is
            // empty.
            sMessage = bb_std_lang.replace(sMessage, "$initial", String.valueOf((char)this.m_lname.charAt(0)));
            sMessage = bb_std_lang.replace(sMessage, "$userlastname", this.m_lname);
        }
        else
            if (this.m_lname.compareTo(bb_empty.g_emptyString) == 0) {
                sMessage = bb_std_lang.replace(sMessage, "$initial", String.valueOf((char)this.m_fname.charAt(0)));
                sMessage = bb_std_lang.replace(sMessage, "$userlastname", this.m_fname);
            }
            else {
                sMessage = bb_std_lang.replace(sMessage, "$initial", String.valueOf((char)this.m_fname.charAt(0)));
                sMessage = bb_std_lang.replace(sMessage, "$userlastname", this.m_lname);
            }
        
        c_SocialHub.m_Instance2().p_ScheduleLocalNotification(0, sMessage, bb_generated.g_tNotificationsConfig_LocalSchedule.p_Output());
    }
    
    public final void p_QueueLocalNotification2() {
        // Notifications are built only while the notifications state equals 2.
        if (bb_generated.g_tNotificationsData_State.m_value != 2.0f) {
            return;
        }
        {
            c_TFixture nextFixture = this.p_GetNextFixture();
            c_ArrayList10 players = this.p_GetSquad(false);
            int nNumSquadMembers = players.p_Size();
            c_TClub opponentClub = null;
            if (nextFixture != null) {
                opponentClub = c_TClub.m_SelectById(nextFixture.p_GetOpponentId(this.m_clubid), false);
            }
            String sLocal;
            // A cup final outranks every other notification. Then come an unoccupied facility, a
            // construction one match from done, empty sponsor slots, an unfit first-eleven player,
            // a board review, the transfer window, squad energy, concern, and finally a random
            // type.
            if (nextFixture != null && nextFixture.p_IsCupFinal(false)) {
                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_CUPWIN", 
                    false, bb_class_locale.g_LLCODE_NONE);
                sLocal = bb_std_lang.replace(sLocal, "$competition", 
                    c_TextLTR.m_LTR(c_TCompetition.m_SelectById(nextFixture.m_compid).m_tla));
            }
            else {
                int emptyFacilityId = this.p_GetUnoccupiedFacility();
                // A negative id means no facility is unoccupied. The loop below then reuses the
                // variable as a facility index.
                if (emptyFacilityId < 0) {
                    // A construction that finishes after one more match
                    for (emptyFacilityId = 0; emptyFacilityId < 12; emptyFacilityId++) {
                        if (this.m_constructionCooldowns[emptyFacilityId].p_IsOnCooldown()) {
                            c_Cooldown_Base cooldown = this.m_constructionCooldowns[emptyFacilityId].m_component;
                            // Type 0 is cast to the match-count cooldown. A value of 1 means one
                            // match is left.
                            if (cooldown.p_GetType() == 0 && ((c_Cooldown_Matches) cooldown).m_value == 1) {
                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_CONSTRUCTION", 
                                    false, bb_class_locale.g_LLCODE_NONE);
                                sLocal = bb_std_lang.replace(sLocal, "$facility", bb_various.g_GetStringFacility(emptyFacilityId, false));
                                this.p_QueueLocalNotification(sLocal);
                                return;
                            }
                        }
                    }
                    // Sponsor checks read the global bb_.g_player, not this instance.
                    int facilityLevel = bb_.g_player.m_facilities[10];
                    // Check for empty sponsor slots
                    do {
                        // Slot 0 counts as filled while the first-time-user flow is enabled, so no
                        // empty-sponsor message appears then.
                        if (bb_.g_player.m_mysponsors[0].m_term > 0 || c_FTUE.m_Get().p_IsEnabled()) {
                            // Slot 1 is checked only from facility level 2, and slot 2 only from
                            // level 4. Below those levels an empty slot is ignored.
                            if (bb_.g_player.m_mysponsors[1].m_term > 0 || facilityLevel < 2) {
                                if (bb_.g_player.m_mysponsors[2].m_term > 0 || facilityLevel < 4) {
                                    c_Person_Player.m_sortby = 25;
                                    players.p_Sort2(false, null);
                                    
                                    {
                                        if (opponentClub != null) {
                                            for (int i1 = 0; i1 < nNumSquadMembers; i1++) {
                                                c_Person_Player player = players.p_Get6(i1);
                                                // This relies on sort 25 placing players with selno
                                                // 10 or less first. The scan stops at the first
                                                // player above 10.
                                                if (player.m_selno > 10) {
                                                    break;
                                                }
                                                if (player.m_injured > 0 || player.m_ban > 0) {
                                                    sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_REPLACEINFIRST11", 
                                                        false, bb_class_locale.g_LLCODE_NONE);
                                                    sLocal = bb_std_lang.replace(sLocal, "$playerlastname", player.m_lname);
                                                    sLocal = bb_std_lang.replace(sLocal, "$nextopponent", c_TextLTR.m_LTR(opponentClub.m_tla));
                                                    this.p_QueueLocalNotification(sLocal);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    // The one-match board review applies only when the first board
                                    // target has matchlimit 1.
                                    if (c_BoardTarget.m_glist == null || c_BoardTarget.m_glist.p_Size() <= 0 || c_BoardTarget.m_glist.p_Get6(0).m_matchlimit != 1) {
                                        // -1 selects the one-match transfer text. Other negative
                                        // values can still reach the numbered text under random
                                        // type 3.
                                        if (this.p_TransferWindowRemaining(true) == -1) {
                                            sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_TRANSFEROPEN_1MATCH", 
                                                false, bb_class_locale.g_LLCODE_NONE);
                                        }
                                        else {
                                            // Squad energy below 40 gives the tired-squad message,
                                            // but only when the next opponent is known.
                                            if (this.p_GetSquadEnergy(true) < 40f && opponentClub != null) {
                                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_TIREDSQUAD", 
                                                    false, bb_class_locale.g_LLCODE_NONE);
                                                sLocal = bb_std_lang.replace(sLocal, "$nextopponent", c_TextLTR.m_LTR(opponentClub.m_tla));
                                            }
                                            else {
                                                if (opponentClub != null) {
                                                    c_Person_Player.m_sortby = 25;
                                                    players.p_Sort2(false, null);
                                                    for (int i1 = 0; i1 < nNumSquadMembers; i1++) {
                                                        c_Person_Player player = players.p_Get6(i1);
                                                        // Only a concern above 90 percent triggers this. The
                                                        // first such player in sort order is named.
                                                        if (player.p_GetPercentageConcern_Highest() > 90.0f) {
                                                            sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_CONCERNEDPLAYER", 
                                                                false, bb_class_locale.g_LLCODE_NONE);
                                                            sLocal = bb_std_lang.replace(sLocal, "$playerlastname", player.m_lname);
                                                            sLocal = bb_std_lang.replace(sLocal, "$nextopponent", c_TextLTR.m_LTR(opponentClub.m_tla));
                                                            this.p_QueueLocalNotification(sLocal);
                                                            return;
                                                        }
                                                    }
                                                }
                                                {
                                                    // Try the remaining notification types in random order
                                                    c_IntStack types = new c_IntStack().m_IntStack_new(new int[] { 0, 1, 2, 3, 4 });
                                                    
                                                    while (types.p_Length2() > 0) {
                                                        // Each pass picks one of the remaining types. A type
                                                        // whose conditions fail is removed at the end of the
                                                        // pass, so each is tried at most once.
                                                        int index = bb_functions.g_Rand(0, types.p_Length2());
                                                        int randType = types.p_Get6(index);
                                                        if (randType == 0) {
                                                            if (opponentClub != null) {
                                                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_TACTICSNEXTOPP",
                                                                    false, bb_class_locale.g_LLCODE_NONE);
                                                                sLocal = bb_std_lang.replace(sLocal, "$nextopponent", c_TextLTR.m_LTR(opponentClub.m_tla));
                                                                this.p_QueueLocalNotification(sLocal);
                                                                return;
                                                            }
                                                        }
                                                        else if (randType == 2) {
                                                            if (c_BoardTarget.m_glist != null && c_BoardTarget.m_glist.p_Size() > 0) {
                                                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_BOARDREVIEW_NUMMATCHES", false, bb_class_locale.g_LLCODE_NONE);
                                                                sLocal = bb_std_lang.replace(sLocal, "$num", c_TextLTR.m_LTR2(c_BoardTarget.m_glist.p_Get6(0).m_matchlimit));
                                                                this.p_QueueLocalNotification(sLocal);
                                                                return;
                                                            }
                                                        }
                                                        else
                                                            if (randType == 3) {
                                                                int iWindow;
                                                                if ((iWindow = this.p_TransferWindowRemaining(true)) < 0) {
                                                                    sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_TRANSFEROPEN_NUMMATCHES", 
                                                                        false, bb_class_locale.g_LLCODE_NONE);
                                                                    sLocal = bb_std_lang.replace(sLocal, "$num", c_TextLTR.m_LTR2(iWindow));
                                                                    this.p_QueueLocalNotification(sLocal);
                                                                    return;
                                                                }
                                                            }
                                                        else
                                                            if (randType == 4) {
                                                                if (nNumSquadMembers > 0 && opponentClub != null) {
                                                                    c_Person_Player player = players.p_Get6(bb_functions.g_Rand(0, nNumSquadMembers));
                                                                    if (player != null) {
                                                                        sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_RANDPLAYER_MANOFMATCH", 
                                                                            false, bb_class_locale.g_LLCODE_NONE);
                                                                        sLocal = bb_std_lang.replace(sLocal, "$playerlastname", player.m_lname);
                                                                        sLocal = bb_std_lang.replace(sLocal, "$nextopponent", c_TextLTR.m_LTR(opponentClub.m_tla));
                                                                        this.p_QueueLocalNotification(sLocal);
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        types.p_Remove(index);
                                                    }
                                                }
                                                // If no random type applies, nothing is queued.
                                                return;
                                            }
                                        }
                                    }
                                    else {
                                        sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_BOARDREVIEW_1MATCH",
                                            false, bb_class_locale.g_LLCODE_NONE);
                                    }
                                }
                                else {
                                    sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_EMPTYSPONSOR", 
                                        false, bb_class_locale.g_LLCODE_NONE);
                                }
                            }
                            else {
                                sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_EMPTYSPONSOR", 
                                    false, bb_class_locale.g_LLCODE_NONE);
                            }
                            break;
                        }
                        // Reached when sponsor slot 0 has no term and the first-time-user flow is
                        // off.
                        sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_EMPTYSPONSOR", 
                            false, bb_class_locale.g_LLCODE_NONE);
                    } while (false);
                }
                else {
                    sLocal = bb_class_locale.g_LText("LOCALNOTIFICATION_EMPTYFACILITY", 
                        false, bb_class_locale.g_LLCODE_NONE);
                    sLocal = bb_std_lang.replace(sLocal, "$facility", bb_various.g_GetStringFacility(emptyFacilityId, false));
                }
            }
            this.p_QueueLocalNotification(sLocal);
        }
    }
    
    public final void p_QueueQuickSave(boolean isRespectFTUE) {
        // No quick save is queued while the global matchplayed value is 2.
        if (bb_.g_player.m_matchplayed == 2) {
            return;
        }
        // Equivalent to: queue unless isRespectFTUE is set and the first-time-user flow is
        // enabled.
        if (!isRespectFTUE || (isRespectFTUE && !c_FTUE.m_Get().p_IsEnabled())) {
            c_GameSave.m_queueQuickSave = true;
        }
    }
    
    public final void p_QueueSaveCareer(boolean isRespectFTUE) {
        if (!isRespectFTUE || (isRespectFTUE && !c_FTUE.m_Get().p_IsEnabled())) {
            c_GameSave.m_queueSaveCareer = true;
        }
    }
    
    public final int p_QuickSave(boolean debugLog) {
        bb_various.g_Applog("QuickSave");
        // The flag is cleared before the guards, so a refused save is not retried until it is
        // queued again.
        c_GameSave.m_queueQuickSave = false;
        if (bb_generated.g_tMatch_InProgress.p_Output() != 0f) {
            return 0;
        }
        if (bb_generated.g_tDebug_SetTeamStrength.m_value == 1.0f) {
            return 0;
        }
        if (c_TScreen_EndSeason.m_screen != null) {
            return 0;
        }
        // Only end-of-season states 0 and 3 allow saving.
        if (this.m_endSeasonState != 0 && this.m_endSeasonState != 3) {
            return 0;
        }
        if (this.m_date == null) {
            return 0;
        }
        if (this.m_clubid == 0) {
            return 0;
        }

        // Save global user data
        c_GameSave.m_SaveGlobalData(c_TPlayer.m_GetGlobalData());

        p_SaveCommon();

        // The timestamp is recorded before the career save, after the global and common data are
        // written.
        m_lastSaveMS = bb_app.g_Millisecs();

        // Save current career
        c_GameSave.m_SaveCurrentCareer();

        bb_std_lang.forceGC();
        return 0;
    }
    
    public final boolean p_ReachedRegularSquadLimit() {
        return this.p_GetSquadSize() >= this.p_GetRegularSquadLimit();
    }
    
    public final void p_RedeemCardPack(String sPackName) {
        c_PendingPackSave.m_RedeemCardPack(sPackName);
    }
    
    public final void p_RefreshAddictedRatingIds(boolean player, boolean staff) {
        // The label lets a null random pick leave the player block without touching the stored id.
        refreshPlayer:
        if (player) {
            int totalPlayers = this.p_GetSquad(false).p_Size();
            int playerid = 0;
            if (totalPlayers != 0) {
                while (true) {
                    if (totalPlayers != 1) {
                        c_Person_Player rand;
                        if ((rand = this.p_GetRandomPlayer()) == null) break refreshPlayer;
                        
                        playerid = rand.m_id;
                        // With more than one player, this loop retries until the id differs from
                        // the current pick. It ends only if the squad holds at least two distinct
                        // ids.
                        if (playerid != this.m_addictedRatingPlayerId) break;
                    } else {
                        // With a single player the same player may be chosen again.
                        playerid = this.p_GetRandomPlayer().m_id;
                        break;
                    }
                }
            }
            this.m_addictedRatingPlayerId = playerid;
        }
        if (staff) {
            int totalStaff;
            int staffid;
            if ((totalStaff = this.p_CountStaff()) == 0) {
                staffid = -1;
            }
            else {
                while (true) {
                    if (totalStaff != 1) {
                        c_Person_Staff rand;
                        // Unlike the player branch, a null pick returns from the method and leaves
                        // the staff id unchanged.
                        if ((rand = this.p_GetRandomStaff()) == null) return;
                        
                        staffid = rand.m_id;
                        if (staffid != this.m_addictedRatingStaffId) break;
                    } else {
                        staffid = this.p_GetRandomStaff().m_id;
                        break;
                    }
                }
            }
            this.m_addictedRatingStaffId = staffid;
        }
    }
    
    public final void p_RefreshSponsorUse() {
        // Counts tweak flags HasSponsor1 to HasSponsor3 that equal 1.
        int i = 0;
        int sponsors = 0;
        do {
            ++i;
            if ((int)c_TweakValueFloat.m_Get("Club", "HasSponsor" + String.valueOf(i)).m_value == 1) {
                ++sponsors;
            }
        } while (i < 3);
        // Advances DisabledSponsor by one, wrapping above 3 and clamping below 1. While fewer than
        // 3 sponsors exist, it is pushed past them. Example: with 2 sponsors and a stored value of
        // 3, 4 wraps to 1, and 1 ≤ 2 gives 3. With 3 sponsors it cycles 1, 2, 3, 1.
        int number = (int)c_TweakValueFloat.m_Get("Club", "DisabledSponsor").m_value + 1;
        if (number > 3) {
            number = 1;
        }
        if (number < 1) {
            number = 1;
        }
        if (sponsors < 3 && number <= sponsors) {
            number = sponsors + 1;
        }
        c_TweakValueFloat.m_Set("Club", "DisabledSponsor", number);
        bb_std_lang.print("Disabled Sponsor: " + String.valueOf((int)c_TweakValueFloat.m_Get("Club", "DisabledSponsor").m_value));
    }
    
    public final int p_ReleasePlayer(c_Person_Player player, boolean createNews) {
        bb_std_lang.print("ReleasePlayer:" + player.m_lname);
        // The refresh runs while the player is still in the squad. It avoids the same id only if
        // the squad has more than one player.
        if (this.m_addictedRatingPlayerId == player.m_id) {
            this.p_RefreshAddictedRatingIds(true, false);
        }
        c_AnalyticsHelper.m_GetInstance().p_SendSoldPlayer(player, 0);
        this.m_list_squad.p_Remove6(player);
        int newClubId = 0;
        c_Person_Character pressOfficer = this.p_GetCharacterByType(3);
        final c_Person_Character personCharacter = pressOfficer;
        String template = null;
        final c_Person_Player subPlayer = player;
        int rand = 0;
        // Prospects skip tweets, formation refill and release counters. They get club id 0 and are
        // archived with new club 0.
        if (player.m_prospect == 0) {
            if (player.p_Retiring()) {
                if (createNews) {
                    template = "TWEET_PRESS_RETIREDPLAYER";
                    c_Messages.m_CreateTweet(personCharacter, personCharacter.p_TweetRand(template, null, subPlayer, null, 0), 0, 0.0f, null, true);
                    if (subPlayer.m_contract == 0 && !player.p_Tweet_PartingShot()) {
                        if (pressOfficer != null && player.p_GetHappiness() > 66.0f) {
                            template = "TWEET_PRESS_RELEASEPARTINGSHOT_HAPPY";
                            c_Messages.m_CreateTweet(personCharacter, personCharacter.p_TweetRand(template, null, subPlayer, null, 0), 0, 0.0f, null, true);
                        }
                    }
                }
                // A retiring player is archived under this club's id.
                newClubId = m_clubid;
                player.m_retired = true; //Retire!
            }
            else {
                if (createNews) {
                    template = "TWEET_PRESS_RELEASEPLAYER";
                    c_Messages.m_CreateTweet(personCharacter, personCharacter.p_TweetRand(template, null, subPlayer, null, 0), 0, 0.0f, null, true);
                    
                    if (subPlayer.m_contract == 0 && !player.p_Tweet_PartingShot()) {
                        if (pressOfficer != null && player.p_GetHappiness() > 66.0f) {
                            template = "TWEET_PRESS_RELEASEPARTINGSHOT_HAPPY";
                            c_Messages.m_CreateTweet(personCharacter, personCharacter.p_TweetRand(template, null, subPlayer, null, 0), 0, 0.0f, null, true);
                        }
                    }
                }
                // rand is always 0 here.
                c_TClub newClub = c_TClub.m_GetProspectiveClub(player.p_GetStarRating2(false, false, false, -1, -1), rand);
                if (newClub != null) {
                    newClubId = newClub.m_id;
                    // The squad is generated only when a club is found. Otherwise the player is
                    // archived with club id 0.
                    newClub.p_GenerateSquad(true, true);
                }
            }
            // Refills the formation from the squad after the player has been removed from it.
            this.m_formation.p_FillSpaces(this.m_list_squad, false);
            int[] transfersReleased = this.m_stats_TransfersReleased;
            ++transfersReleased[0];
            ++transfersReleased[1];
        }
        else {
            player.m_clubid = 0;
        }
        bb_std_lang.print(player.m_lname + " added to archive with club id:" + String.valueOf(newClubId));
        this.m_map_archive.p_Set42(player.m_id, new c_ArchivedPlayerData().m_ArchivedPlayerData_new(player.m_id, newClubId, player.m_skill, player.m_retired));
        c_Messages.m_RefreshStoredPerson(player.m_id, 1, true, true);
        
        this.p_CheckSquadAchievements();
        this.p_QueueQuickSave(true);
        return 0;
    }
    
    public final void p_ReleasePlayerMessage(c_Person_Player player, String message) {
        String playerName = player.p_GetName3(true, false);
        String text = c_Messages.m_GetFormattedMessageString(message, new String[] { "$playername", playerName });
        // The callback releases the player when the message is acted on.
        c_Messages.m_InstantMessage(bb_.g_assistant, text, player, bb_empty.g_emptyString, 0, new c_CallFunc_ReleasePlayer().m_CallFunc_ReleasePlayer_new(player), 512);
    }
    
    public final int p_ReleaseStaff(c_Person_Staff st) {
        bb_std_lang.print("RELEASING STAFF MEMBER: " + st.p_GetFullName(false));
        // Every slot is checked. Each other non-null coach loses 15 happiness for each slot that
        // does not hold st.
        for (int i = 0; i < bb_std_lang.length(this.m_coach); ++i) {
            if (this.m_coach[i] == st) {
                this.m_coach[i] = null;
            }
            else {
                if (this.m_coach[i] == null) {
                    continue;
                }
                this.m_coach[i].p_AffectHappiness(-15.0f);
            }
        }
        // The pick is refreshed only when the released member was the current pick, and only after
        // the slot has been cleared.
        if (st.m_id == this.m_addictedRatingStaffId) {
            this.p_RefreshAddictedRatingIds(false, true);
        }
        st.m_clubid = 0;
        c_Messages.m_RefreshStoredPerson(st.m_id, 2, true, true);
        this.p_CheckStaffAchievements();
        this.p_QueueQuickSave(true);
        return 0;
    }
    
    public final void p_RemoveFromShortlist(String loid) {
        c_Node18 node = this.m_list_shortlisted.p_FirstNode();
        while (node != null) {
            String entry = node.p_Value();
            // An entry matches when its text before the first '/' equals loid; an entry without
            // '/' matches on its whole text. The loop removes only the first match.
            String[] entryComponents = bb_std_lang.split(entry, "/");
            if (entryComponents[0].compareTo(loid) == 0) {
                node.p_Remove3();
                break;
            }
            node = node.p_NextNode();
        }
        // A further removal by the bare loid value.
        this.m_list_shortlisted.p_Remove2(loid);
    }
    
    public final void p_ResetHomeContinueText() {
        bb_generated.g_tMenu_HomeContinueText.m_value = 
            bb_class_locale.g_LText("pme_Match", false, bb_class_locale.g_LLCODE_NONE);
    }
    
    public final int p_ResetPlayerSeasonStats() {
        // Resets season figures for current squad members only. avgRating and its count are
        // cleared together so the average restarts from zero.
        c_IDepEnumerator6 e = this.m_list_squad.p_ObjectEnumerator();
        while (e.p_HasNext()) {
            c_Person_Player player = e.p_NextObject();
            player.m_apps = 0;
            player.m_subs = 0;
            player.m_goals = 0;
            player.m_assists = 0;
            player.m_yellows = 0;
            player.m_reds = 0;
            player.m_motm = 0;
            player.m_stat_injuries = 0;
            player.m_avgRating = 0f;
            player.m_avgRatingCount = 0;
            player.m_goalsConceded = 0;
            player.m_cleanSheets = 0;
        }
        return 0;
    }
}
