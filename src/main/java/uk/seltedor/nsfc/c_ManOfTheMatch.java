/*
 * Picks a man of the match by finding the best-rated eligible player on each side and then
 * choosing between the two. p_GenerateFromMatch rates players from a live match using each team's
 * formation, goals and chances. p_GenerateFromFixture instead rebuilds squads from a stored
 * fixture's scorer, assist and card strings, with no formation and zero chances. Both routes call
 * p_GetTeamMOTM once per side and pass the two winners to p_DecideMOTM. The young flag limits
 * candidates to players aged 21 or under.
 */
package uk.seltedor.nsfc;

class c_ManOfTheMatch {
    c_ManOfTheMatch() {
    }

    public final c_ManOfTheMatch m_ManOfTheMatch_new() {
        return this;
    }

    /**
     * Returns the only non-null candidate when one side has none, null when both are null, and
     * otherwise the one with the higher match rating. Each rating is recomputed with zero chances,
     * passing the conceded goals before the side's own, so each player is judged from their own
     * team's view.
     */
    public final c_TMatchPlayer p_DecideMOTM(c_TMatchPlayer t_homeMOTM, c_TMatchPlayer t_awayMOTM, float t_homeStrength, float t_awayStrength, c_TFormation t_homeFormation, c_TFormation t_awayFormation, int t_homeScore, int t_awayScore) {
        if (t_homeMOTM == null && t_awayMOTM == null) {
            return null;
        }
        if (t_homeMOTM == null && t_awayMOTM != null) {
            return t_awayMOTM;
        }
        if (t_homeMOTM != null && t_awayMOTM == null) {
            return t_homeMOTM;
        }
        // The rating position comes from the formation slot for the player's selection number when
        // a formation is given, otherwise from the player's stored position.
        int t_x;
        if (t_homeFormation != null) {
            t_x = t_homeFormation.p_GetPosFromSelectionNo(t_homeMOTM.m_pp.m_selno, true);
        } else {
            t_x = t_homeMOTM.m_pp.m_position;
        }
        float t_rating1 = t_homeMOTM.p_GetMatchRating(t_x, t_awayScore, t_homeScore, 0);
        if (t_awayFormation != null) {
            t_x = t_awayFormation.p_GetPosFromSelectionNo(t_awayMOTM.m_pp.m_selno, true);
        } else {
            t_x = t_awayMOTM.m_pp.m_position;
        }
        float t_rating2 = t_awayMOTM.p_GetMatchRating(t_x, t_homeScore, t_awayScore, 0);
        if (t_rating1 > t_rating2) {
            return t_homeMOTM;
        }
        if (t_rating2 > t_rating1) {
            return t_awayMOTM;
        }
        // Equal ratings: favour the clearly weaker side
        if (t_homeStrength + 10.0f <= t_awayStrength) {
            return t_homeMOTM;
        }
        // Example: home strength 80 and away 65 fail the first test (90 <= 65) but pass this one
        // (75 <= 80), so the away player wins; home 60 against away 75 passes the first test and
        // gives home.
        if (10.0f + t_awayStrength <= t_homeStrength) {
            return t_awayMOTM;
        }
        // Strengths within 10 of each other leave an equal rating with the home player.
        return t_homeMOTM;
    }

    /**
     * Builds both squads from the fixture's stored ids, rates them with each player's stored
     * position and no chances, and returns the winner's person record, or null when neither side
     * has a candidate. Squad building calls p_GenerateSquad on both clubs first.
     */
    public final c_Person_Player p_GenerateFromFixture(boolean t_young, c_TFixture t_fix) {
        int t_teamID = t_fix.p_GetHomeTeamId(null);
        c_TClub t_homeTeam = c_TClub.m_SelectById(t_teamID, false);
        t_teamID = t_fix.p_GetAwayTeamId(null);
        c_TClub t_awayTeam = c_TClub.m_SelectById(t_teamID, false);
        c_TMatchPlayerStack t_homeSquad = p_GenerateMatchSquad(t_homeTeam, t_fix.scorers1, t_fix.assists1, t_fix.yellows1, t_fix.reds1);
        c_TMatchPlayerStack t_awaySquad = p_GenerateMatchSquad(t_awayTeam, t_fix.scorers2, t_fix.assists2, t_fix.yellows2, t_fix.reds2);
        // For the home side m_score2 is passed as opposition goals and m_score1 as its own goals;
        // the away call swaps them.
        c_TMatchPlayer t_homeMOTM = p_GetTeamMOTM(t_young, t_homeSquad, null, t_fix.m_score2, t_fix.m_score1, 0);
        c_TMatchPlayer t_awayMOTM = p_GetTeamMOTM(t_young, t_awaySquad, null, t_fix.m_score1, t_fix.m_score2, 0);
        c_TMatchPlayer t_MOTM = p_DecideMOTM(t_homeMOTM, t_awayMOTM, t_homeTeam.m_strength, t_awayTeam.m_strength, null, null, t_fix.m_score1, t_fix.m_score2);
        c_Person_Player t_manOfMatch = null;
        if (t_MOTM != null) {
            return t_MOTM.m_pp;
        }
        return t_manOfMatch;
    }

    /**
     * Rates each side with its own formation, chance count and both teams' goals, then settles
     * between the two winners; the result is null only when neither side has an eligible player.
     */
    public final c_TMatchPlayer p_GenerateFromMatch(boolean t_young, c_TMatchTeam t_homeTeam, c_TMatchTeam t_awayTeam) {
        c_TMatchPlayer t_homeMOTM = p_GetTeamMOTM(t_young, t_homeTeam.m_list_squad, t_homeTeam.m_formation, t_awayTeam.m_goals, t_homeTeam.m_goals, t_homeTeam.m_chances);
        c_TMatchPlayer t_awayMOTM = p_GetTeamMOTM(t_young, t_awayTeam.m_list_squad, t_awayTeam.m_formation, t_homeTeam.m_goals, t_awayTeam.m_goals, t_awayTeam.m_chances);
        return p_DecideMOTM(t_homeMOTM, t_awayMOTM, t_homeTeam.m_strength, t_awayTeam.m_strength, t_homeTeam.m_formation, t_awayTeam.m_formation, t_homeTeam.m_goals, t_awayTeam.m_goals);
    }

    /**
     * Wraps every squad member with selection number 10 or lower as a match player and attaches
     * goals, assists and cards by comparing each listed id with the player's id as a decimal
     * string. An id listed twice counts twice, so a player scoring twice gets two goal entries.
     */
    public final c_TMatchPlayerStack p_GenerateMatchSquad(c_TClub t_club, String t_scorersStr, String t_assistsStr, String t_yellowsStr, String t_redsStr) {
        // The second argument is true only when the club has no cached formation.
        t_club.p_GenerateSquad(false, t_club.m_cachedFormation == null);
        String[] t_scorers = c_TFixture.m_GetPlayerIds(t_scorersStr, bb_data_fixture.g_CSCORERS_SEP, false);
        String[] t_assists = c_TFixture.m_GetPlayerIds(t_assistsStr, bb_data_fixture.g_CSCORERS_SEP, false);
        String[] t_yellows = c_TFixture.m_GetPlayerIds(t_yellowsStr, bb_data_fixture.g_CSCORERS_SEP, false);
        String[] t_reds = c_TFixture.m_GetPlayerIds(t_redsStr, bb_data_fixture.g_CSCORERS_SEP, false);
        int t_sz = t_club.m_list_squad.p_Size();
        int t_szScorers = bb_std_lang.length(t_scorers);
        int t_szAssists = bb_std_lang.length(t_assists);
        int t_szYellows = bb_std_lang.length(t_yellows);
        int t_szReds = bb_std_lang.length(t_reds);
        c_TMatchPlayerStack t_squad = new c_TMatchPlayerStack().m_TMatchPlayerStack_new();
        for (int t_i = 0; t_i < t_sz; t_i++) {
            c_Person_Player t_p = t_club.m_list_squad.p_Get6(t_i);
            if (t_p.m_selno <= 10) {
                c_TMatchPlayer t_motp = new c_TMatchPlayer().m_TMatchPlayer_new(true);
                t_motp.m_pp = t_p;
                t_squad.p_Push105(t_motp);
                for (int t_id = 0; t_id < t_szScorers; t_id++) {
                    if (t_scorers[t_id].compareTo(String.valueOf(t_p.m_id)) == 0) {
                        t_motp.m_stat_goals.p_Push38(-1.0f);
                    }
                }
                for (int t_id2 = 0; t_id2 < t_szAssists; t_id2++) {
                    if (t_assists[t_id2].compareTo(String.valueOf(t_p.m_id)) == 0) {
                        t_motp.m_stat_assists++;
                    }
                }
                for (int t_id3 = 0; t_id3 < t_szYellows; t_id3++) {
                    if (t_yellows[t_id3].compareTo(String.valueOf(t_p.m_id)) == 0) {
                        t_motp.m_yellowcard++;
                    }
                }
                for (int t_id4 = 0; t_id4 < t_szReds; t_id4++) {
                    if (t_reds[t_id4].compareTo(String.valueOf(t_p.m_id)) == 0) {
                        // A red card sets the yellow count to 3 whatever yellows were counted,
                        // because this loop runs after the yellow loop.
                        t_motp.m_yellowcard = 3;
                    }
                }
            }
        }
        return t_squad;
    }

    /**
     * Scans the squad for the highest match rating among players who have been on the pitch and,
     * when young is set, are aged 21 or under; returns null when no player qualifies. Because the
     * best rating starts at 0, a player rated 0 or below can only be picked by the tie branch.
     */
    public final c_TMatchPlayer p_GetTeamMOTM(boolean t_young, c_TMatchPlayerStack t_squad, c_TFormation t_formation, int t_oppositionGoals, int t_goals, int t_chances) {
        int t_sz = t_squad.p_Length2();
        float t_bestRating = 0.0f;
        float t_bestStars = 0.0f;
        c_TMatchPlayer t_motm = null;
        for (int t_idx = 0; t_idx < t_sz; t_idx++) {
            c_TMatchPlayer t_motp = t_squad.p_Get6(t_idx);
            if (t_motp.p_BeenOnPitch() && (!t_young || t_motp.m_pp.p_GetAge() <= 21)) {
                int t_x;
                c_Person_Player t_p = t_motp.m_pp;
                if (t_formation != null) {
                    t_x = t_formation.p_GetPosFromSelectionNo(t_p.m_selno, true);
                } else {
                    t_x = t_p.m_position;
                }
                float t_rating = t_motp.p_GetMatchRating(t_x, t_oppositionGoals, t_goals, t_chances);
                if (t_rating > t_bestRating) {
                    t_bestRating = t_rating;
                    t_bestStars = t_motp.m_pp.p_GetStarRating2(false, false, false, -1, -1);
                    t_motm = t_motp;
                } else if (t_motp != t_motm && t_rating == t_bestRating) {
                    // Equal rating: prefer the lower-rated player
                    float t_stars = t_motp.m_pp.p_GetStarRating2(false, false, false, -1, -1);
                    // Ties go to the lower star rating, and equal stars keep the earlier player.
                    // Example: two players both rated 7.5 with 3 and 2 stars; the second replaces
                    // the first.
                    if (t_stars < t_bestStars) {
                        t_bestStars = t_stars;
                        t_bestRating = t_rating;
                        t_motm = t_motp;
                    }
                }
            }
        }
        return t_motm;
    }
}
