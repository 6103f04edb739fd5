/*
 * Builds pipe-separated strings of per-fixture values from the player's finance records for
 * drawing graphs, plus the scale each graph type is drawn against. Each getter walks the finance
 * list in order and emits one slot per record. A skipped record leaves an empty slot instead of
 * being dropped, so every series lines up by position with the fixture strings. setUp fills
 * fixtureCount and the sclGraph table from the current club, league and finance list, and the
 * scale getters only read that table, so setUp must run first or they return zeros. Revenue and
 * sponsorship totals sum fixed sets of stat indices, both in the data and in the scale.
 */
package uk.seltedor.nsfc;

class HistoryData {

    float fixtureCount = 0.0f;
    /**
     * Scale per stat type, indexed by the same type numbers passed to getData; setUp fills indices
     * 0 to 16.
     */
    float[] sclGraph = new float[17];

    public final HistoryData init() {
        return this;
    }

    // ***** Graph data generation *****

    public final String getData(int type, boolean removeAwayFixtures, boolean final_) {
        // count lets the loop write a separator after every item except the last, so records a, b,
        // c give a|b|c.
        int count = bb_gamestate.g_player.m_list_finances.p_Count();
        c_StringBuilder dst = bb_stringbuilder.g_GlobalStringBuilder();
        int i = 0;
        c_Enumerator9 i2 = bb_gamestate.g_player.m_list_finances.p_ObjectEnumerator();
        while (i2.p_HasNext()) {
            c_FinanceRecord fr = i2.p_NextObject();
            i += 1;
            int value = fr.p_GetIndexedData()[type];
            String result = bb_empty.g_emptyString;
            // Away fixtures are skipped only when asked, and even then they emit an empty slot
            // between separators so positions stay aligned.
            if (!removeAwayFixtures || (removeAwayFixtures && fr.m_homematch != 0)) {
                // For types 3 and 1, a zero on an away fixture becomes an empty slot; for example,
                // values 10, 0 (away) and 5 give 10||5.
                if (type == 3) {
                    if (value != 0 || fr.m_homematch != 0) {
                        result = String.valueOf(value);
                    } else {
                        result = bb_empty.g_emptyString;
                    }
                } else if (type == 1) {
                    if (value != 0 || fr.m_homematch != 0) {
                        result = String.valueOf(value);
                    } else {
                        result = bb_empty.g_emptyString;
                    }
                } else if (type == 5 && final_) {
                    result = bb_gamestate.g_player.p_GetStringClubShopPrices(value);
                } else {
                    result = String.valueOf(value);
                }
            }
            dst.p_Append2(result);
            if (i < count) {
                dst.p_Append2("|");
            }
        }
        return dst.p_ToString2();
    }

    public final String getFixtureResults() {
        int count = bb_gamestate.g_player.m_list_finances.p_Count();
        c_StringBuilder dst = bb_stringbuilder.g_GlobalStringBuilder();
        int i = 0;
        c_Enumerator9 i2 = bb_gamestate.g_player.m_list_finances.p_ObjectEnumerator();
        while (i2.p_HasNext()) {
            c_FinanceRecord fr = i2.p_NextObject();
            i += 1;
            dst.p_Append2(fr.p_GetFixtureResultSLA());
            if (i < count) {
                dst.p_Append2("|");
            }
        }
        return dst.p_ToString2();
    }

    public final String getFixtureHomeMatch() {
        int count = bb_gamestate.g_player.m_list_finances.p_Count();
        c_StringBuilder dst = bb_stringbuilder.g_GlobalStringBuilder();
        int i = 0;
        c_Node47 i2 = bb_gamestate.g_player.m_list_finances.p_FirstNode();
        while (i2 != null) {
            c_FinanceRecord fr = i2.p_Value();
            i += 1;
            dst.p_Append2(fr.p_GetFixtureHomeMatchSLA());
            if (i < count) {
                dst.p_Append2("|");
            }
            i2 = i2.p_NextNode();
        }
        return dst.p_ToString2();
    }

    /**
     * Emits 1 when a fixture's competition is a cup and 0 otherwise, including a negative
     * competition id; the separator is written before every item after the first.
     */
    public final String getFixtureCups() {
        c_StringBuilder dst = bb_stringbuilder.g_GlobalStringBuilder();
        int i = 0;
        c_Node47 i2 = bb_gamestate.g_player.m_list_finances.p_FirstNode();
        while (i2 != null) {
            c_FinanceRecord fr = i2.p_Value();
            if (i > 0) {
                dst.p_Append2("|");
            }
            i += 1;
            int fixtureCompId = fr.p_GetFixtureCompId();
            if (fixtureCompId < 0) {
                dst.p_Append(0);
            } else {
                c_TCompetition comp = c_TCompetition.m_SelectById(fixtureCompId);
                if (comp.p_IsCup(false)) {
                    dst.p_Append(1);
                } else {
                    dst.p_Append(0);
                }
            }
            i2 = i2.p_NextNode();
        }
        return dst.p_ToString2();
    }

    public final int[] getRevenueStatTypes() {
        // Stat indices summed into total revenue; setUp fills these scale slots from gate
        // receipts, shop sales, win bonus, goal bonus and TV bonus.
        return new int[]{3, 4, 13, 14, 16};
    }

    public final String getRevenue(boolean removeAwayFixtures) {
        c_StringBuilder dst = bb_stringbuilder.g_GlobalStringBuilder();
        int[] statsRevenue = getRevenueStatTypes();
        int len = bb_std_lang.length(statsRevenue);
        int i = 0;
        c_Node47 i2 = bb_gamestate.g_player.m_list_finances.p_FirstNode();
        while (i2 != null) {
            c_FinanceRecord fr = i2.p_Value();
            if (i > 0) {
                dst.p_Append2("|");
            }
            i += 1;
            // A fixture's total is the sum of its revenue stat entries, so entries 300, 50, 0, 0
            // and 20 give 370.
            if (!removeAwayFixtures || (removeAwayFixtures && fr.m_homematch != 0)) {
                int[] data = fr.p_GetIndexedData();
                int value = 0;
                for (int j = 0; j < len; j++) {
                    value += data[statsRevenue[j]];
                }
                dst.p_Append(value);
            } else {
                dst.p_Append2(bb_empty.g_emptyString);
            }
            i2 = i2.p_NextNode();
        }
        return dst.p_ToString2();
    }

    public final String getTicketPrices(boolean removeAwayFixtures) {
        c_StringBuilder dst = bb_stringbuilder.g_GlobalStringBuilder();
        int i = 0;
        c_Node47 i2 = bb_gamestate.g_player.m_list_finances.p_FirstNode();
        while (i2 != null) {
            c_FinanceRecord fr = i2.p_Value();
            if (i > 0) {
                dst.p_Append2("|");
            }
            i += 1;
            if (!removeAwayFixtures || (removeAwayFixtures && fr.m_homematch != 0)) {
                // Index 2 of the record's data is a band index into the ticket price table; setUp
                // stores that table's largest index as the scale for type 2.
                int cat = fr.p_GetIndexedData()[2];
                dst.p_Append(bb_class_player.g_CBANDS_TICKETS[cat]);
            } else {
                dst.p_Append2(bb_empty.g_emptyString);
            }
            i2 = i2.p_NextNode();
        }
        return dst.p_ToString2();
    }

    public final int[] getSponsorshipStatTypes() {
        // Subset of the revenue stats: the slots setUp scales from win bonus and goal bonus.
        return new int[]{13, 14};
    }

    public final String getSponsorship(boolean removeAwayFixtures) {
        c_StringBuilder dst = bb_stringbuilder.g_GlobalStringBuilder();
        int[] statsRevenue = getSponsorshipStatTypes();
        int len = bb_std_lang.length(statsRevenue);
        int i = 0;
        c_Node47 i2 = bb_gamestate.g_player.m_list_finances.p_FirstNode();
        while (i2 != null) {
            c_FinanceRecord fr = i2.p_Value();
            if (i > 0) {
                dst.p_Append2("|");
            }
            i += 1;
            if (!removeAwayFixtures || (removeAwayFixtures && fr.m_homematch != 0)) {
                int[] data = fr.p_GetIndexedData();
                int value = 0;
                for (int j = 0; j < len; j++) {
                    value += data[statsRevenue[j]];
                }
                dst.p_Append(value);
            } else {
                dst.p_Append2(bb_empty.g_emptyString);
            }
            i2 = i2.p_NextNode();
        }
        return dst.p_ToString2();
    }

    // ***** Graph scale *****

    public final float getScale(int type) {
        // type must lie between 0 and 16, and the value is whatever setUp last stored.
        return sclGraph[type];
    }

    public final float getRevenueScale() {
        float revScl = 0.0f;
        int[] revStats = getRevenueStatTypes();
        int len = bb_std_lang.length(revStats);
        for (int j = 0; j < len; j++) {
            // Summed over the same indices that getRevenue adds, so the total's scale matches the
            // total's data.
            revScl += sclGraph[revStats[j]];
        }
        return revScl;
    }

    public final float getSponsorshipScale() {
        float sponsorshipScl = 0.0f;
        int[] sponsorshipStats = getSponsorshipStatTypes();
        int len = bb_std_lang.length(sponsorshipStats);
        for (int j = 0; j < len; j++) {
            // Same summing as getRevenueScale, over the sponsorship indices used by
            // getSponsorship.
            sponsorshipScl += sclGraph[sponsorshipStats[j]];
        }
        return sponsorshipScl;
    }

    // ***** Housekeeping *****

    public final int setUp() {
        this.fixtureCount = bb_gamestate.g_player.m_myclub.p_GetFixtureList(-1, 0).p_Size();
        int team_count = bb_gamestate.g_player.m_myclub.p_GetActualLeague(false).p_CountTeamsInDivision();
        // Type 0 scales to the number of teams in the club's division, and type 1 to the stadium
        // capacity figure.
        this.sclGraph[0] = team_count;
        this.sclGraph[1] = bb_gamestate.g_player.p_GetStadiumCapacityIgnoreLocked();
        // Band-indexed types use the top index of their band table, so a table of n bands scales
        // to n-1.
        this.sclGraph[2] = (float) (bb_std_lang.length(bb_class_player.g_CBANDS_TICKETS) - 1);
        // Money scales come from the finance list, with true passed to each scale helper.
        this.sclGraph[3] = c_FinanceRecord.m_GetScale_GateReceipts(bb_gamestate.g_player.m_list_finances, true);
        this.sclGraph[4] = c_FinanceRecord.m_GetScale_ShopSales(bb_gamestate.g_player.m_list_finances, true);
        this.sclGraph[5] = (float) (bb_std_lang.length(bb_class_player.g_CBANDS_CLUBSHOP) - 1);
        this.sclGraph[13] = c_FinanceRecord.m_GetScale_WinBonus(bb_gamestate.g_player.m_list_finances, true);
        this.sclGraph[14] = c_FinanceRecord.m_GetScale_GoalBonus(bb_gamestate.g_player.m_list_finances, true);
        this.sclGraph[16] = c_FinanceRecord.m_GetScale_TVBonus(bb_gamestate.g_player.m_list_finances, true);
        // Types 6 to 12 use a fixed scale of 100.
        this.sclGraph[6] = 100.0f;
        this.sclGraph[7] = 100.0f;
        this.sclGraph[8] = 100.0f;
        this.sclGraph[9] = 100.0f;
        this.sclGraph[10] = 100.0f;
        this.sclGraph[11] = 100.0f;
        this.sclGraph[12] = 100.0f;
        this.sclGraph[15] = c_FinanceRecord.m_GetScale_SquadValue(bb_gamestate.g_player.m_list_finances);
        return 0;
    }

}
