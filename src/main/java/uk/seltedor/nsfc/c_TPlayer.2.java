package uk.seltedor.nsfc;

class c_TPlayer {
    static int m_opDistance;
    static int m_opLanguage;
    static float m_opVolume;
    static int m_removedAds;
    static int m_rewardedAdsEnabled;
    static int m_totalCareersCreated;
    static int m_unlockedEditor;
    c_TClub m_myclub = null;
    c_TweakInterface m_tweaks = new c_TweakInterface().m_TweakInterface_new();
    c_ArrayList10 m_list_squad = null;
    int m_bank = 1000;
    c_DateTime m_openedCareerDateTime = null;
    String m_headlineresult = bb_empty.g_emptyString;
    int m_clubnationid = 0;

    c_List8 m_list_shortlisted = null;
    int m_lastSaveMS = 0;

    public static int m_DoPressMatchReview() {
        int t_result;
        c_TFixture t_lastfix = GameState.g_player.m_myclub.p_GetPrevFixture2(0);
        if(t_lastfix == null) {
            return 0;
        }
        if(t_lastfix.p_IsFriendly()) {
            return 0;
        }
        t_result = 0;
        if(t_lastfix.p_GetWinningTeamId() == GameState.g_player.m_myclub.m_id) {
            t_result = 1;
        }
        if(t_lastfix.p_GetLosingTeamId() == GameState.g_player.m_myclub.m_id) {
            t_result = -1;
        }
        c_TClub t_hometeam = c_TClub.m_SelectById(t_lastfix.p_GetHomeTeamId(null), false);
        c_TClub t_awayteam = c_TClub.m_SelectById(t_lastfix.p_GetAwayTeamId(null), false);
        // t_goaldiff is taken from the player's club's point of view. After the swap below,
        // t_awayteam is always the player's club and t_hometeam is always the opponent, whichever
        // side they played on.
        int t_goaldiff = t_lastfix.m_score1 - t_lastfix.m_score2;
        if(t_awayteam.m_id == GameState.g_player.m_myclub.m_id) {
            t_goaldiff = t_lastfix.m_score2 - t_lastfix.m_score1;
        } else {
            c_TClub t_temp = t_hometeam;
            t_hometeam = t_awayteam;
            t_awayteam = t_temp;
        }
        String t_msg = "";
        if(t_result == 1) {
            if(t_goaldiff > 2) {
                t_msg = "TWEET_PRESS_WIN_BIG";
            } else {
                // A win counts as a shock when the player's squad rating is more than 10 below the
                // opponent's. For example, 60 against 75 gives a shock, while 60 against 68 does
                // not.
                if(t_awayteam.p_GetSquadRating2(false, false, false, false, true) + 10.0f < t_hometeam.p_GetSquadRating2(false, false, false, false, true)) {
                    t_msg = "TWEET_PRESS_WIN_SHOCK";
                } else {
                    t_msg = "TWEET_PRESS_WIN";
                }
            }
        } else {
            // A result of 0 means the fixture has neither winner nor loser, so it is treated as a
            // draw.
            if(t_result == 0) {
                t_msg = "TWEET_PRESS_DRAW";
            } else {
                if(t_result == -1) {
                    // A loss is a shock when the player's club was rated more than 10 above the
                    // opponent. It is "no shock" when rated more than 10 below. Anything within 10
                    // either way is a plain loss.
                    if(t_awayteam.p_GetSquadRating2(false, false, false, false, true) > t_hometeam.p_GetSquadRating2(false, false, false, false, true) + 10.0f) {
                        t_msg = "TWEET_PRESS_LOSS_SHOCK";
                    } else {
                        if(t_awayteam.p_GetSquadRating2(false, false, false, false, true) + 10.0f < t_hometeam.p_GetSquadRating2(false, false, false, false, true)) {
                            t_msg = "TWEET_PRESS_LOSS_NOSHOCK";
                        } else {
                            t_msg = "TWEET_PRESS_LOSS";
                        }
                    }
                }
            }
        }
        if(t_msg.compareTo(bb_empty.g_emptyString) != 0) {
            // The tone suffix depends on the relationship with character type 4, where 50 or below
            // gives _NEG. ParseNews receives the player's club first and the opponent second.
            if(GameState.g_player.p_GetRelationship(4) > 50.0f) {
                t_msg = t_msg + "_POS";
            } else {
                t_msg = t_msg + "_NEG";
            }
            c_Messages.m_CreateTweet(GameState.g_player.p_GetCharacterByType(3), bb_class_message.g_ParseNews(t_msg, t_awayteam, t_hometeam, 0, 0, null), 0, 0.0f, null, true);
        }
        return 0;
    }

    /**
     * Fields are read back by position in m_LoadGlobalData, so any field added here must go at the
     * end, in the same order in both methods. Char 44 is the comma separator.
     */
    public static String m_GetGlobalData() {
        c_StringBuilder t_builder = bb_stringbuilder.g_GlobalStringBuilder();
        t_builder.p_Append2(bb_various.g_GetFloatAsString(m_opVolume, 1));
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_opLanguage);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(c_GameSave.m_opSaveSlot);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_opDistance);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_totalCareersCreated);
        t_builder.p_AppendChar(44);
        t_builder.p_Append2(GameState.g_gVersion);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_removedAds);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_unlockedEditor);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(m_rewardedAdsEnabled);
        t_builder.p_AppendChar(44);
        t_builder.p_Append(c_Cloud.m_mustFinishUpdating ? 1 : 0);
        String t_globaldata = t_builder.p_ToString2();
        return c_Tweaks.m_SaveString(1, true) + t_globaldata;
    }

    /**
     * Each medical level adds 10 to the boost, so level 3 gives 30.
     */
    public static int m_GetMedicalMatchBoost(int t_lvl) {
        return t_lvl * 10;
    }

    /**
     * The headline is only rebuilt when both team ids are at least 1. Otherwise m_headlineresult
     * keeps its previous value. Type 5 takes no random suffix. A type outside 1 to 5 keeps the
     * previous key but still gets formatted.
     */
    public static int m_GetNewsHeadline(c_TFixture t_newsfix, int t_newstype) {
        c_TBase_Team t_awayteam = null;
        c_TBase_Team t_winningteam = null;
        c_TBase_Team t_losingteam = null;
        if(t_newsfix.p_GetHomeTeamId(null) >= 1 && t_newsfix.p_GetAwayTeamId(null) >= 1) {
            int t_randreportsnews = bb_various.g_MyRand(3);
            if(t_newstype == 1) {
                GameState.g_player.m_headlineresult = "MSGINSTANT_REPORTER_NEWS_RESULT_HIGHSCORE" + String.valueOf(t_randreportsnews);
            } else {
                if(t_newstype == 2) {
                    GameState.g_player.m_headlineresult = "MSGINSTANT_REPORTER_NEWS_RESULT_SHOCKRESULTLEADERS" + String.valueOf(t_randreportsnews);
                } else {
                    if(t_newstype == 3) {
                        GameState.g_player.m_headlineresult = "MSGINSTANT_REPORTER_NEWS_RESULT_SHOCKRESULT" + String.valueOf(t_randreportsnews);
                    } else {
                        if(t_newstype != 4) {
                            if(t_newstype == 5) {
                                GameState.g_player.m_headlineresult = "MSGINSTANT_REPORTER_NEWS_RESULT_NEXTCUPOPPONENT";
                            }
                        } else {
                            GameState.g_player.m_headlineresult = "MSGINSTANT_REPORTER_NEWS_RESULT_CUPSHOCK" + String.valueOf(t_randreportsnews);
                        }
                    }
                }
            }
            c_TCompetition t_newscomp = c_TCompetition.m_SelectById(t_newsfix.m_compid);
            c_TBase_Team t_team2 = null;
            String t_team1_ltr = bb_empty.g_emptyString;
            String t_team2_ltr = bb_empty.g_emptyString;
            int t_level = t_newscomp.m_level;
            // Level 1 competitions use nation ids and level 0 use club ids. For any other level
            // every team stays null, so only the competition and score placeholders are filled.
            if(t_level == 1) {
                t_team2 = c_TNation.m_SelectById(t_newsfix.p_GetHomeTeamId(null));
                t_awayteam = c_TNation.m_SelectById(t_newsfix.p_GetAwayTeamId(null));
                t_winningteam = c_TNation.m_SelectById(t_newsfix.p_GetWinningTeamId());
                t_losingteam = c_TNation.m_SelectById(t_newsfix.p_GetLosingTeamId());
            } else {
                if(t_level == 0) {
                    t_team2 = c_TClub.m_SelectById(t_newsfix.p_GetHomeTeamId(null), false);
                    t_awayteam = c_TClub.m_SelectById(t_newsfix.p_GetAwayTeamId(null), false);
                    t_winningteam = c_TClub.m_SelectById(t_newsfix.p_GetWinningTeamId(), false);
                    t_losingteam = c_TClub.m_SelectById(t_newsfix.p_GetLosingTeamId(), false);
                    // For next-cup-opponent news in locale 1 competitions, each team code is
                    // followed by its nation code, as in "ABC (XYZ)". A team whose nation is not
                    // found keeps its plain code.
                    if(t_newstype == 5 && t_newscomp.m_locale == 1 && t_team2 != null && t_awayteam != null) {
                        c_TNation t_hnat = c_TNation.m_SelectById(bb_std_lang.as(c_TClub.class, t_team2).m_nationid);
                        c_TNation t_anat = c_TNation.m_SelectById(bb_std_lang.as(c_TClub.class, t_awayteam).m_nationid);
                        if(t_hnat != null) {
                            t_team1_ltr = t_team2.m_tla + " (" + t_hnat.m_tla + ")";
                        }
                        if(t_anat != null) {
                            t_team2_ltr = t_awayteam.m_tla + " (" + t_anat.m_tla + ")";
                        }
                    }
                }
            }
            // t_highscore is the larger of the two scores, so a 1-4 result gives 4.
            int t_highscore = t_newsfix.m_score1;
            if(t_newsfix.m_score2 > t_newsfix.m_score1) {
                t_highscore = t_newsfix.m_score2;
            }
            // t_msg is the localized template. It is used only to check which placeholders it
            // contains, while the substitutions are applied to m_headlineresult.
            String t_msg = bb_class_locale.g_LText(GameState.g_player.m_headlineresult, false, bb_class_locale.g_LLCODE_NONE);
            GameState.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(GameState.g_player.m_headlineresult, new String[]{"$competition", c_TextLTR.m_LTR(t_newscomp.m_tla)});
            if(t_msg.indexOf("$hometeam") != -1) {
                if(t_team1_ltr.length() != 0) {
                    if(t_team2 != null) {
                        GameState.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(GameState.g_player.m_headlineresult, new String[]{"$hometeam", c_TextLTR.m_LTR(t_team1_ltr), "$hometeamhyperlinkid", String.valueOf(t_team2.m_id)});
                    }
                } else {
                    if(t_team2 != null) {
                        GameState.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(GameState.g_player.m_headlineresult, new String[]{"$hometeam", c_TextLTR.m_LTR(t_team2.m_tla), "$hometeamhyperlinkid", String.valueOf(t_team2.m_id)});
                    }
                }
            }
            if(t_msg.indexOf("$awayteam") != -1) {
                if(t_team2_ltr.length() != 0) {
                    if(t_awayteam != null) {
                        GameState.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(GameState.g_player.m_headlineresult, new String[]{"$awayteam", c_TextLTR.m_LTR(t_team2_ltr), "awayteamhyperlinkid", String.valueOf(t_awayteam.m_id)});
                    }
                } else {
                    if(t_awayteam != null) {
                        GameState.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(GameState.g_player.m_headlineresult, new String[]{"$awayteam", c_TextLTR.m_LTR(t_awayteam.m_tla), "$awayteamhyperlinkid", String.valueOf(t_awayteam.m_id)});
                    }
                }
            }
            if(t_winningteam != null) {
                if(t_msg.indexOf("$winningteam") != -1) {
                    GameState.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(GameState.g_player.m_headlineresult, new String[]{"$winningteam", c_TextLTR.m_LTR(t_winningteam.m_tla), "$winningteamhyperlinkid", String.valueOf(t_winningteam.m_id)});
                }
            }
            if(t_losingteam != null) {
                if(t_msg.indexOf("$losingteam") != -1) {
                    GameState.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(GameState.g_player.m_headlineresult, new String[]{"$losingteam", c_TextLTR.m_LTR(t_losingteam.m_tla), "$losingteamhyperlinkid", String.valueOf(t_losingteam.m_id)});
                }
            }
            GameState.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(GameState.g_player.m_headlineresult, new String[]{"$score1", c_TextLTR.m_LTR2(t_newsfix.m_score1)});
            GameState.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(GameState.g_player.m_headlineresult, new String[]{"$score2", c_TextLTR.m_LTR2(t_newsfix.m_score2)});
            GameState.g_player.m_headlineresult = c_Messages.m_GetFormattedMessageString(GameState.g_player.m_headlineresult, new String[]{"$highscore", c_TextLTR.m_LTR2(t_highscore)});
        }
        return 0;
    }

    public static String m_GetRandomTip() {
        String t_str = bb_class_locale.g_LText("MSGINSTANT_SIMONREAD_TIPS_" + String.valueOf(bb_functions.g_Rand(1, (int)(bb_generated.g_tPlayer_TipsCount.p_Output()))), false, bb_class_locale.g_LLCODE_NONE);
        // A tip may hold two parts separated by a broken bar. Only the second part is shown, and
        // when there is no separator the whole text is used.
        String[] t_split = bb_std_lang.split(t_str, "\u00a6");
        if(bb_std_lang.length(t_split) > 1) {
            t_str = t_split[1];
        } else {
            t_str = t_split[0];
        }
        return t_str;
    }

    public static int m_LoadCareer(boolean t_usingSnapshot, boolean t_validateCareer) {
        bb_std_lang.print("---------------------- LOAD CAREER -------------------");
        c_GameSave.m_LoadCurrentCareer(t_usingSnapshot);
        // This replaces the global player, so everything that follows works on the freshly loaded
        // object and not on any previous career.
        GameState.g_player = new c_TPlayer().m_TPlayer_new();
        GameState.g_player.p_LoadPlayerData(-1);
        GameState.g_player.p_LoadStaffData();
        GameState.g_player.p_LoadSquadData();
        GameState.g_player.p_LoadSquadArchiveData();
        GameState.g_player.p_CreateCharacters();
        GameState.g_player.p_LoadClubData2();
        GameState.g_player.p_LoadCompetitionData2();
        GameState.g_player.p_LoadFinanceData();
        GameState.g_player.p_LoadCoachingCardData();
        GameState.g_player.p_LoadManagerCardData();
        GameState.g_player.p_LoadStaffBoostCardData();
        GameState.g_player.p_LoadTrophyLog(-1);
        GameState.g_player.p_LoadMessageDataPlayer();
        GameState.g_player.p_LoadBoardTargetData();
        c_PendingPackSave.m_LoadUnopenedCardPackData();
        GameState.g_player.p_LoadTweaksData();
        GameState.g_player.p_LoadShortlistedData();
        GameState.g_player.p_LoadCooldowns();
        // The overflow guard below moves whole billions out of the int balance into the savings
        // counter, keeping m_bank within int range. For example, 2,100,000,000 becomes
        // 1,100,000,000 and savings increases by 1.
        while(GameState.g_player.m_bank < 0) {
            GameState.g_player.m_bank -= 1000000000;
            bb_generated.g_tPlayerSaved_Savings.m_value += 1;
        }
        // The loaded balance is kept at or below 2,000,000,000, just under the int maximum of
        // 2,147,483,647.
        while(GameState.g_player.m_bank > 2000000000) {
            GameState.g_player.m_bank -= 1000000000;
            bb_generated.g_tPlayerSaved_Savings.m_value += 1;
        }
        GameState.g_player.m_myclub.p_UpdateClubLeagueForm();
        c_AchievementManager.m_GetInstance().p_ProcessSavedData();
        GameState.g_player.m_openedCareerDateTime = new c_DateTime().m_DateTime_new(true);
        c_AnalyticsHelper.m_GetInstance().p_ResetStartCareerTime();
        GameState.g_player.m_tweaks.p_UpdateMainTweaks();
        GameState.g_player.m_tweaks.p_UpdateTeamTweaks2(true);
        GameState.g_player.m_tweaks.p_UpdateStaffTweaks(true);
        GameState.g_player.m_tweaks.p_UpdateSponsorTweaks();
        GameState.g_player.m_tweaks.p_UpdatePrestigeTweaks();
        // This relies on m_clubnationid having already been set by the earlier load calls.
        c_TClub.m_CacheData(c_TNation.m_SelectById(GameState.g_player.m_clubnationid).m_continent);
        c_TScreen_StaffHireList.m_RefreshAvailableStaff(true);
        GameState.g_player.p_CheckLoadAchievements();
        // The save timer restarts at load time, so elapsed time since the last save is counted
        // from here.
        GameState.g_player.m_lastSaveMS = bb_app.g_Millisecs();
        c_AnalyticsHelper.m_GetInstance().p_CareerLoad();
        bb_std_lang.forceGC();
        bb_generated.g_tRateAppData_ActiveRequestReason.m_value = 0.0f;
        // Validation runs only after all data and tweaks are loaded, so the repair sees the
        // complete career state.
        if(t_validateCareer) {
            if(GameState.g_player.p_ValidateClubAndCompData() == 0) {
                bb_std_lang.print("COMPETITION DATA CORRUPT. Need to restart the current season.");
                c_AnalyticsHelper.m_GetInstance().p_SendRescuedCorruptSave();
                GameState.g_player.p_FixBrokenClubAndCompData();
            }
        }
        return 0;
    }

    public static int m_LoadGlobalData(String t_str) {
        // An empty string leaves every global option unchanged.
        if(t_str.length() == 0) {
            return 0;
        }
        bb_various.g_Applog("LoadGlobalData");
        if(t_str.startsWith("#TWEAKS")) {
            int t_mustReceiveAll = t_str.indexOf("#ENDTWEAKS", 0);
            // 7 is the length of "#TWEAKS" and 10 the length of "#ENDTWEAKS". Everything between
            // them is parsed as tweaks, and the comma-separated fields are read from what follows.
            String t_tweakstr = bb_std_lang.slice(t_str, 7, t_mustReceiveAll);
            c_Tweaks.m_Parse(t_tweakstr, false, false, false, false, 0, 7);
            t_str = bb_std_lang.slice(t_str, t_mustReceiveAll + 10);
        }
        // Fields are read in the order m_GetGlobalData writes them. A shorter string, with fewer
        // fields, leaves the later options at their current values. A non-numeric field makes
        // parseInt throw after the earlier fields have already been assigned.
        String[] t_split = bb_std_lang.split(t_str, ",");
        int t_g = 0;
        if(bb_std_lang.length(t_split) > t_g) {
            m_opVolume = Float.parseFloat(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            m_opLanguage = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            c_GameSave.m_opSaveSlot = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            m_opDistance = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            m_totalCareersCreated = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            // The saved game version is stored as the last version and does not overwrite the
            // current one.
            GameState.g_gLastVersion = t_split[t_g].trim();
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            // Any value other than 1 is stored as 0.
            m_removedAds = Integer.parseInt(t_split[t_g].trim().trim()) == 1 ? 1 : 0;
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            m_unlockedEditor = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            m_rewardedAdsEnabled = Integer.parseInt(t_split[t_g].trim().trim());
            t_g += 1;
        }
        if(bb_std_lang.length(t_split) > t_g) {
            c_Cloud.m_mustFinishUpdating = Integer.parseInt(t_split[t_g].trim().trim()) != 0;
        }
        return 0;
    }

    public static int m_SaveGlobalData() {
        bb_various.g_Applog("SaveGlobalData");
        c_GameSave.m_SaveGlobalData(m_GetGlobalData());
        return 0;
    }

    public static void m_UpdateFromTweaks() {
        String t_band = c_TweakValueString.m_Get("EconomyBalance", "PlayerBandTickets").p_OutputString();
        // Quote characters are stripped so that StringToIntArray only sees the band values.
        t_band = bb_std_lang.replace(t_band, "\"", bb_empty.g_emptyString);
        String t_band2 = c_TweakValueString.m_Get("EconomyBalance", "PlayerBandClubShop").p_OutputString();
        t_band2 = bb_std_lang.replace(t_band2, "\"", bb_empty.g_emptyString);
        bb_class_player.g_CBANDS_TICKETS = bb_various.g_StringToIntArray(t_band);
        bb_class_player.g_CBANDS_CLUBSHOP = bb_various.g_StringToIntArray(t_band2);
    }

    public static boolean m_ValidPlayerExists() {
        // A player counts as valid only once the squad list and the club have both been loaded.
        return GameState.g_player != null && GameState.g_player.m_list_squad != null && GameState.g_player.m_myclub != null;
    }

    public final c_TPlayer m_TPlayer_new() {
        return this;
    }

    public final void p_AddToShortlist(String t_id, String t_clubId) {
        // Entries are stored as "playerId/clubId". The list is null until shortlisted data has
        // been loaded.
        m_list_shortlisted.p_AddLast9(t_id + "/" + t_clubId);
    }

    public final int p_AffectSquadHappiness(int t_amt) {
        c_IDepEnumerator6 t_enumerator=m_list_squad.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()) {
            c_Person_Player t_p = t_enumerator.p_NextObject();
            // Prospects are skipped, so squad-wide happiness changes only reach players with
            // m_prospect equal to 0.
            if(t_p.m_prospect != 0) {
                continue;
            }
            t_p.p_AffectHappiness(t_amt);
        }
        return 0;
    }

    public final int p_AffectStaffHappinessAll(int t_amt) {
        bb_std_lang.print("AffectStaffHappinessAll:" + String.valueOf(t_amt));
        c_IDepEnumerator23 t_enumerator=p_GetStaffList().p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()) {
            t_enumerator.p_NextObject().p_AffectHappiness(t_amt);
        }
        return 0;
    }

}
