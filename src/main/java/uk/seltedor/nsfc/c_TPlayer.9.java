package uk.seltedor.nsfc;

class c_TPlayer {
    static int m_opLanguage;
    c_Person_Staff m_coach[] = new c_Person_Staff[5];
    c_TClub m_myclub = null;
    int m_facilities[] = new int[12];
    c_ArrayList10 m_list_squad = null;
    c_ArchivedPlayerDataMap m_map_archive = null;
    int m_stats_Won[] = new int[2];
    int m_stats_Drawn[] = new int[2];
    int m_stats_Lost[] = new int[2];
    String m_fname = bb_empty.g_emptyString;
    String m_lname = bb_empty.g_emptyString;
    int m_stats_GoalsFor[] = new int[2];
    int m_stats_GoalsAgainst[] = new int[2];
    String m_managerSeasonWins = bb_empty.g_emptyString;

    /* METHOD: p_GetManagerOfTheMonth(t_startdate, t_enddate) */
    public final int p_GetManagerOfTheMonth(int t_startdate, int t_enddate) {
        // Scores every team in the current league over fixtures dated from startdate to enddate
        // inclusive and returns the id of the top scorer, or -1 when the league has no teams. Ties
        // keep the team listed first because only a strictly higher score replaces it.
        int t_manager = -1;
        int t_bestScore = 0;
        c_TClub.m_workingClubmap.p_Clear();
        c_ArrayList8 t_teamList = this.m_myclub.p_GetActualLeague(false).p_GetTeams();
        int t_teamCount = t_teamList.p_Size();
        for (int t_i = 0; t_i < t_teamCount; t_i++) {
            c_TClub t_team = t_teamList.p_Get6(t_i);
            int t_monthScore = 0;
            c_ArrayList14 t_fixtures = t_team.p_GetFixtureList(-1, 0);
            int t_fixtureCount = t_fixtures.p_Size();
            int t_consecutiveWins = -1;
            for (int t_j = 0; t_j < t_fixtureCount; t_j++) {
                c_TFixture t_fix = t_fixtures.p_Get6(t_j);
                // The early break relies on the fixture list being in date order. A later fixture
                // would end the scan before earlier fixtures that follow it.
                if (t_fix.m_sdate > t_enddate) {
                    break;
                } else {
                    if (t_fix.m_sdate >= t_startdate) {
                        int t_wdl;
                        // A winning team id of 0 counts as a draw.
                        if (t_fix.p_GetWinningTeamId() == 0) {
                            t_wdl = 0;
                        } else if (t_fix.p_GetWinningTeamId() == t_team.m_id) {
                            t_wdl = 1;
                        } else {
                            t_wdl = -1;
                        }
                        int t_opposingId = t_fix.p_GetOpponentId(t_team.m_id);
                        // Fixtures with no opponent id or an unknown opponent club add nothing to
                        // the score.
                        if (t_opposingId != 0) {
                            c_TClub t_oppclub = c_TClub.m_SelectById(t_opposingId, true);
                            if (t_oppclub != null) {
                                if (t_wdl == 1) {
                                    t_consecutiveWins += 1;
                                } else if (t_consecutiveWins >= 0) {
                                    t_consecutiveWins = -1;
                                }
                                if (t_wdl == 1) {
                                    // A rating gap counts only when it exceeds 2.0. A win scores 1
                                    // against a weaker side, 2 against an even side and 3 against
                                    // a stronger side.
                                    if (t_team.p_GetSquadRating2(false, false, false, false, true) > t_oppclub.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                        t_monthScore += 1;
                                    } else if (t_oppclub.p_GetSquadRating2(false, false, false, false, true) > t_team.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                        t_monthScore += 3;
                                    } else {
                                        t_monthScore += 2;
                                    }
                                    int t_leg = t_fix.m_matchtype;
                                    c_TCompetition t_comp = c_TCompetition.m_SelectById(t_fix.m_compid);
                                    // Cup wins add 3 more, and a cup final adds 35 when the locale
                                    // is 1 and 25 otherwise. For example, a final won against a
                                    // side rated 3 higher with locale 1 scores 3 + 3 + 35 = 41.
                                    if (t_comp.p_IsCup(false)) {
                                        t_monthScore += 3;
                                        if (t_comp.p_IsCupFinal(false)) {
                                            if (t_comp.m_locale == 1) {
                                                t_monthScore += 35;
                                            } else {
                                                t_monthScore += 25;
                                            }
                                        }
                                    }
                                } else if (t_wdl == -1) {
                                    // A loss costs 2 against a weaker side, 1 against an even side
                                    // and nothing against a stronger side.
                                    if (t_team.p_GetSquadRating2(false, false, false, false, true) > t_oppclub.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                        t_monthScore -= 2;
                                    } else if (t_oppclub.p_GetSquadRating2(false, false, false, false, true) > t_team.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                    } else {
                                        t_monthScore -= 1;
                                    }
                                } else {
                                    // A draw costs 1 against a weaker side, gains 1 against a
                                    // stronger side and is 0 when even.
                                    if (t_team.p_GetSquadRating2(false, false, false, false, true) > t_oppclub.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                        t_monthScore -= 1;
                                    } else if (t_oppclub.p_GetSquadRating2(false, false, false, false, true) > t_team.p_GetSquadRating2(false, false, false, false, true) + 2.0f) {
                                        t_monthScore += 1;
                                    } else {
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The manager < 0 check makes the first team the leader even when every score is zero
            // or negative.
            if (t_monthScore > t_bestScore || t_manager < 0) {
                t_bestScore = t_monthScore;
                t_manager = t_team.m_id;
            }
        }
        c_TClub.m_workingClubmap.p_Clear();
        return t_manager;
    }

    /* METHOD: p_GetManagerSeasonWinCount() */
    public final int p_GetManagerSeasonWinCount() {
        // The count is one less than the number of pieces the split produces.
        return bb_std_lang.length(bb_std_lang.split(this.m_managerSeasonWins, c_ManagerOfSeasonTrophyHistoryData.m_SEPERATOR)) - 1;
    }

    /* METHOD: p_GetMatchSquad(t_matchteam) */
    public final c_TMatchPlayerStack p_GetMatchSquad(c_TMatchTeam t_matchteam) {
        c_TMatchPlayerStack t_msquad = new c_TMatchPlayerStack().m_TMatchPlayerStack_new();
        // The global sort key is set before sorting, so the order of the returned stack follows
        // it. The change stays in effect for later sorts, and the shared squad list is reordered
        // in place.
        c_Person_Player.m_sortby = 25;
        bb_.g_player.m_list_squad.p_Sort2(false, null);
        c_IDepEnumerator6 t_enum=bb_.g_player.m_list_squad.p_ObjectEnumerator();
        while(t_enum.p_HasNext()) {
            c_Person_Player t_player=t_enum.p_NextObject();
            // Only players with prospect 1 or below are included.
            if(t_player.m_prospect<=0 || t_player.m_prospect==1) {
                t_msquad.p_Push105(c_TMatchPlayer.m_CreatePlayer(t_matchteam, t_player));
            }
        }
        return t_msquad;
    }

    /* METHOD: p_GetMatchesPlayed(t_career) */
    public final int p_GetMatchesPlayed(int t_career) {
        // The career index selects one of two counters, so it must be 0 or 1.
        return this.m_stats_Won[t_career] + this.m_stats_Drawn[t_career] + this.m_stats_Lost[t_career];
    }

    /* METHOD: p_GetMaximumTreatmentCardBoostByFacility() */
    public final int p_GetMaximumTreatmentCardBoostByFacility() {
        // The result is at least 1, even at facility level 0.
        return bb_math2.g_Max(1, this.m_facilities[9]);
    }

    /* METHOD: p_GetMessageDataPlayer() */
    public final String p_GetMessageDataPlayer() {
        if (c_Messages.m_list_queue != null && !c_Messages.m_list_queue.p_IsEmpty()) {
            c_StringBuilder t_sb = bb_stringbuilder.g_GlobalStringBuilder();
            c_IDepEnumerator20 t_enum=c_Messages.m_list_queue.p_ObjectEnumerator();
            while(t_enum.p_HasNext()) {
                t_enum.p_NextObject().p_GetWriteData(t_sb);
            }
            return t_sb.p_ToString2();
        }
        // A missing or empty message queue gives an empty string.
        return "";
    }

    /* METHOD: p_GetName(t_short) */
    public final String p_GetName(boolean t_short) {
        String t_output = "";
        // With one name empty, the other is returned trimmed and without the LTR wrapping.
        if (this.m_fname.compareTo(bb_empty.g_emptyString) == 0) {
            return this.m_lname.trim();
        }
        if (this.m_lname.compareTo(bb_empty.g_emptyString) == 0) {
            return this.m_fname.trim();
        }
        // The "ja" form puts the surname first. The short forms keep only the first character of
        // the first name.
        if (c_TLocale.m_GetNationCode(m_opLanguage).compareTo("ja") == 0) {
            if (t_short) {
                t_output = this.m_lname + " " + bb_std_lang.slice(this.m_fname, 0, 1);
            } else {
                t_output = this.m_lname + " " + this.m_fname;
            }
        } else if (t_short) {
            t_output = bb_std_lang.slice(this.m_fname, 0, 1) + " " + this.m_lname;
        } else {
            t_output = this.m_fname + " " + this.m_lname;
        }
        return c_TextLTR.m_LTR(t_output.trim());
    }

    /* METHOD: p_GetNextBuildPrice(t_fac, t_curlevel) */
    public final int p_GetNextBuildPrice(int t_fac, int t_curlevel) {
        int t_price = 0;
        if (t_fac == 0) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePricePitch.p_Output();
        } else if (t_fac == 1) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceStadiumBlock.p_Output();
            // For facilities 1 to 5, level 5 returns the flat rebuild price with no level
            // multiplier. This applies to both an explicit curlevel and a stored level when
            // curlevel is negative.
            if (t_curlevel == 5 || (t_curlevel < 0 && this.m_facilities[1] == 5)) {
                return (int)bb_generated.g_tEconomyBalance_PriceStadiumRebuild.p_Output();
            }
        } else if (t_fac == 2) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceStadiumBlock.p_Output();
            if (t_curlevel == 5 || (t_curlevel < 0 && this.m_facilities[2] == 5)) {
                return (int)bb_generated.g_tEconomyBalance_PriceStadiumRebuild.p_Output();
            }
        } else if (t_fac == 3) {
            t_price = (int)(bb_generated.g_tEconomyBalance_BasePriceStadiumBlock.p_Output() * 2.0f);
            if (t_curlevel == 5 || (t_curlevel < 0 && this.m_facilities[3] == 5)) {
                return (int)bb_generated.g_tEconomyBalance_PriceStadiumRebuild.p_Output();
            }
        } else if (t_fac == 4) {
            t_price = (int)(bb_generated.g_tEconomyBalance_BasePriceStadiumBlock.p_Output() * 2.0f);
            if (t_curlevel == 5 || (t_curlevel < 0 && this.m_facilities[4] == 5)) {
                return (int)bb_generated.g_tEconomyBalance_PriceStadiumRebuild.p_Output();
            }
        } else if (t_fac == 5) {
            t_price = (int)(bb_generated.g_tEconomyBalance_BasePriceStadiumBlock.p_Output() * 2.0f);
            if (t_curlevel == 5 || (t_curlevel < 0 && this.m_facilities[5] == 5)) {
                return (int)bb_generated.g_tEconomyBalance_PriceStadiumRebuild.p_Output();
            }
        } else if (t_fac == 6) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceTrainingGround.p_Output();
        } else if (t_fac == 7) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceFitnessCentre.p_Output();
        } else if (t_fac == 9) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceMedicalUnit.p_Output();
        } else if (t_fac == 8) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceYouthAcademy.p_Output();
        } else if (t_fac == 10) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceClubShop.p_Output();
        } else if (t_fac == 11) {
            t_price = (int)bb_generated.g_tEconomyBalance_BasePriceScoutsOffice.p_Output();
        }
        // A negative curlevel means the stored facility level is used. The price is base ×
        // 3^level, so a base of 1000 at level 2 costs 9000. A stored level of 0 keeps the base
        // price.
        if (t_curlevel >= 0) {
            t_price = (int)(t_price * ((float)Math.pow(3.0, t_curlevel)));
        } else if (this.m_facilities[t_fac] > 0) {
            t_price = (int)(t_price * ((float)Math.pow(3.0, this.m_facilities[t_fac])));
        }
        return t_price;
    }

    /* METHOD: p_GetNextFixture() */
    public final c_TFixture p_GetNextFixture() {
        c_TFixture t_fixture = this.m_myclub.p_GetNextFixture2(0);
        return t_fixture;
    }

    /* METHOD: p_GetNextOppositionClub() */
    public final c_TClub p_GetNextOppositionClub() {
        c_TClub t_oppTeam = null;
        c_TFixture t_fixture = this.p_GetNextFixture();
        if (t_fixture != null) {
            // The opponent is chosen against the global player's club id, not this.m_myclub. No
            // next fixture gives null.
            t_oppTeam = c_TClub.m_SelectById(t_fixture.p_GetHomeTeamId(null) == bb_.g_player.m_myclub.m_id ? t_fixture.p_GetAwayTeamId(null) : t_fixture.p_GetHomeTeamId(null), false);
        }
        return t_oppTeam;
    }

    /* METHOD: p_GetNextSelectionNo() */
    public final int p_GetNextSelectionNo() {
        int t_selno = 0;
        for (int t_i = 0; t_i < this.m_list_squad.p_Size(); t_i++) {
            c_Person_Player t_player = this.m_list_squad.p_Get6(t_i);
            // Selection numbers of 99 and above are ignored. The result is the highest number
            // below 99 plus one, so an empty squad gives 1.
            if (t_player.m_selno < 99) {
                if (t_player.m_selno > t_selno) {
                    t_selno = t_player.m_selno;
                }
            }
        }
        t_selno += 1;
        return t_selno;
    }

    /* METHOD: p_GetNextTipId() */
    public final int p_GetNextTipId() {
        c_TweakValueFloat t_tweak = null;
        int t_tips = (int)bb_generated.g_tPlayer_TipsCount.p_Output();
        boolean t_alldone = true;
        int t_idx = 1;
        // The usable tip count stops at the first missing "TipN" entry, even if TipsCount is
        // higher. A value of 0 marks a tip as not yet shown.
        while (true) {
            if (t_idx <= t_tips) {
                t_tweak = bb_std_lang.as(c_TweakValueFloat.class, bb_generated.g_tcPlayerMessageTips.p_SafeGet("Tip" + String.valueOf(t_idx)));
                if (t_tweak != null) {
                    if (t_tweak.p_Output() == 0.0f) {
                        t_alldone = false;
                    }
                } else {
                    t_tips = t_idx - 1;
                    break;
                }
            } else {
                break;
            }
            t_idx += 1;
        }
        // Once every tip has been shown, all are reset to 0 so the cycle starts again.
        if (t_alldone) {
            bb_std_lang.print("alltipsdone");
            for (int t_i = 1; t_i <= t_tips; t_i++) {
                bb_generated.g_tcPlayerMessageTips.p_Set4("Tip" + String.valueOf(t_i), 0.0f);
            }
        }
        bb_random.g_Seed = bb_app.g_Millisecs();
        int t_r = bb_various.g_MyRand(t_tips);
        for (int t_i2 = 1; t_i2 <= t_tips; t_i2++) {
            bb_std_lang.print("2i=" + String.valueOf(t_i2));
            // The random offset rotates the starting tip. With 5 tips and r = 3, tips 4, 5, 1, 2
            // and 3 are checked in that order. A single subtraction wraps the id back into range 1
            // to tips.
            int t_tipid = t_i2 + t_r;
            if (t_tipid > t_tips) {
                t_tipid -= t_tips;
            }
            if (bb_generated.g_tcPlayerMessageTips.p_Get("Tip" + String.valueOf(t_tipid)) == 0.0f) {
                return t_tipid;
            }
        }
        // A result of 0 means no unshown tip was found, for example when no tips exist.
        return 0;
    }

    /* METHOD: p_GetPercentageGoalsFor(t_career) */
    public final int p_GetPercentageGoalsFor(int t_career) {
        // Zero goals on both sides gives 0. Otherwise the share is truncated, so 7 for and 3
        // against gives 70.
        float t_total = this.m_stats_GoalsFor[t_career] + this.m_stats_GoalsAgainst[t_career];
        if (t_total == 0.0f) {
            return 0;
        }
        return (int)((this.m_stats_GoalsFor[t_career] / t_total) * 100.0f);
    }

    /* METHOD: p_GetPercentageStatsDrawn(t_career) */
    public final int p_GetPercentageStatsDrawn(int t_career) {
        float t_total = this.m_stats_Won[t_career] + this.m_stats_Drawn[t_career] + this.m_stats_Lost[t_career];
        // The float total forces real division before truncation, so 3 draws in 7 matches gives
        // 42.
        return (int)((this.m_stats_Drawn[t_career] / t_total) * 100.0f);
    }

    /* METHOD: p_GetPercentageStatsLost(t_career) */
    public final int p_GetPercentageStatsLost(int t_career) {
        float t_total = this.m_stats_Won[t_career] + this.m_stats_Drawn[t_career] + this.m_stats_Lost[t_career];
        return (int)((this.m_stats_Lost[t_career] / t_total) * 100.0f);
    }

    /* METHOD: p_GetPercentageStatsWon(t_career) */
    public final int p_GetPercentageStatsWon(int t_career) {
        float t_total = this.m_stats_Won[t_career] + this.m_stats_Drawn[t_career] + this.m_stats_Lost[t_career];
        return (int)((this.m_stats_Won[t_career] / t_total) * 100.0f);
    }

    /* METHOD: p_GetPhysio() */
    public final c_Person p_GetPhysio() {
        c_Person t_physio = bb_.g_assistant;
        // The assistant is used when coach slot 4 is empty.
        if (this.m_coach[4] != null) {
            t_physio = this.m_coach[4];
        }
        return t_physio;
    }

    /* METHOD: p_GetPlayerById(t_num, t_checkArchive) */
    public final c_Person_Player p_GetPlayerById(int t_num, boolean t_checkArchive) {
        c_IDepEnumerator6 it = this.m_list_squad.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_Person_Player t_player = it.p_NextObject();
            if (t_player.m_id == t_num) {
                return t_player;
            }
        }
        // An archived player is built from stored data each time rather than taken from the squad
        // list.
        if (t_checkArchive) {
            c_ArchivedPlayerData t_data = this.m_map_archive.p_Get6(t_num);
            if (t_data != null) {
                return c_Person_Player.m_GeneratePlayerFromArchive(t_num, t_data);
            }
        }
        return null;
    }

}
