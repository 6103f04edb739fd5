/*
 * Builds and keeps the game's club records: rows of a tab-separated Clubs file under MyData are
 * parsed into clubs by CreateClub, which registers each one in the static m_clubmap and, for the
 * bulk loaders, appends it to the shared m_glist. Lookups go from m_clubmap to m_glist, then to
 * m_workingClubmap, then to the raw rows cached by CacheData, and finally to a rescan of the file.
 * Sorting of m_glist runs through p_Compare8, whose key is chosen by the static m_sortby, so a
 * caller must set that field (or use SortListBy) before p_Sort2. Per-club methods gather fixtures
 * from the competition list to derive form, league, position and top scorers and assisters.
 */
package uk.seltedor.nsfc;

/**
 * Club record built on the shared team base; the statics hold clubs across the whole game, while
 * the instance fields tie one club to its nation, league, continental competition and recent form.
 */
class c_TClub extends c_TBase_Team {
    /**
     * Every club CreateClub has built, keyed by id, including clubs returned by LoadClub; LoadData
     * does not clear it, so entries persist across reloads of m_glist.
     */
    static c_IntMap4 m_clubmap;
    /**
     * Clubs that LoadClub built from cached rows when asked to keep them; LoadClub checks it
     * first, so a kept club is returned as the same object on later calls.
     */
    static c_IntMap4 m_workingClubmap;
    /**
     * The active list of loaded clubs that the counting, selection and sorting methods walk; its
     * order changes whenever a sort or random pick runs.
     */
    static c_ArrayList8 m_glist;
    /**
     * Raw tab-split rows of the Clubs file keyed by club id, filled by CacheData and turned into
     * clubs on demand by LoadClub.
     */
    static c_IntMap5 m_cachedData;

    int m_nationid = 0;
    int m_leagueid = 0;
    int m_continentalcompid = 0;
    /**
     * Read from column 15 of the club row.
     */
    int m_bteamofid = 0;
    /**
     * Last five results, oldest at index 0 and newest at 4: 3 is a win, 1 a draw, 0 a loss, and 2
     * means no result yet.
     */
    int[] m_form;
    int m_prev_leagueposition;

    public c_TClub() {
        // Starts as five empty slots, so FormExistsForMatches counts no matches until results are
        // pushed in.
        this.m_form = new int[]{2, 2, 2, 2, 2};
        this.m_prev_leagueposition = 0;
    }

    /**
     * Spreads the strengths of the clubs in the player's nation evenly from the current maximum
     * downward, in the order given by sort mode 17. It needs bb_gamestate.g_player.m_myclub to be
     * set and m_glist loaded, and it returns 0 in every case.
     */
    public static int m_AverageOutStrengthAll() {
        c_TClub t_c;
        int t_maxstr;
        int t_minstr;
        float t_inc;
        float t_newstr;
        bb_various.g_Applog("AverageOutStrengthAll");
        // SelectListByNationId always returns a new list, so this null check passes even when no
        // club matches.
        c_ArrayList8 t_list = m_SelectListByNationId(bb_gamestate.g_player.m_myclub.m_nationid);
        if (t_list != null) {
            t_maxstr = 0;
            t_minstr = 0;
            c_IDepEnumerator16 it = t_list.p_ObjectEnumerator();
            while (it.p_HasNext()) {
                t_c = it.p_NextObject();
                if (t_c.m_strength > t_maxstr) {
                    t_maxstr = t_c.m_strength;
                }
                if (t_c.m_strength < t_minstr) {
                    t_minstr = t_c.m_strength;
                }
            }
            // The lower bound starts at zero and drops only for negative strengths, and then it is
            // raised to 15; so the spread normally runs from the strongest club down toward 15.
            if (t_minstr < 15) {
                t_minstr = 15;
            }
            // Mode 17 in p_Compare8 puts clubs without a competition first, then orders clubs by
            // competition status with status 0 last, and within one status puts the stronger club
            // first.
            m_sortby = 17;
            t_list.p_Sort2(false, null);
            // Step per club. Example: a maximum of 75, a floor of 15 and four clubs give (75-15)/4
            // = 15, so the clubs receive 75, 60, 45 and 30, and the last club ends one step above
            // the floor. With an empty list the division is by zero, but the next loop does not
            // run.
            t_inc = ((float) (t_maxstr - t_minstr)) / ((float) t_list.p_Size());
            t_newstr = (float) t_maxstr;
            c_IDepEnumerator16 it2 = t_list.p_ObjectEnumerator();
            while (it2.p_HasNext()) {
                t_c = it2.p_NextObject();
                // The cast truncates while the running value keeps its fraction: with a step of
                // 12.5 from 75 the clubs get 75, 62, 50 and 37.
                t_c.m_strength = (int) t_newstr;
                t_newstr -= t_inc;
            }
        }
        return 0;
    }

    /**
     * Reloads m_cachedData from the Clubs file, keeping only clubs whose nation (column 12)
     * belongs to the given continent; a negative continent keeps every row. Rows are stored
     * unparsed, and a club whose nation is unknown is dropped unless the continent is negative.
     */
    public static int m_CacheData(int t_continent) {
        m_cachedData.p_Clear();
        String t_buff = bb_app.g_LoadString("MyData/" + bb_gamestate.g_gDatabaseFolder + "/Clubs" + bb_empty.g_emptyString + ".txt");
        String[] t_lines = bb_std_lang.split(t_buff, "\n");
        // Drops the header line; parsing starts from the second line.
        String[] t_sarr = bb_std_lang.sliceArray(t_lines, 1);
        for (String t_s : t_sarr) {
            // The first line containing a double slash ends the data, and nothing after it is
            // read; the other file loaders below stop the same way.
            if (t_s.indexOf("//") != -1) {
                break;
            }
            String[] t_sarr2 = bb_std_lang.split(t_s, "\t");
            c_TNation t_nation = c_TNation.m_SelectById(Integer.parseInt(t_sarr2[12].trim()));
            if (t_continent < 0 || (t_nation != null && t_continent == t_nation.m_continent)) {
                // Column 0 is the club id used as the key; a non-numeric id or nation column
                // throws NumberFormatException.
                m_cachedData.p_Set39(Integer.parseInt(t_sarr2[0].trim()), t_sarr2);
            }
        }
        bb_std_lang.forceGC();
        return 0;
    }

    /**
     * Counts clubs of m_glist in league t_cid that also carry a positive continental competition
     * id; only clubs currently loaded are counted.
     */
    public static int m_CountTeamsInContinentalComps(int t_cid) {
        c_TClub t_ci2;
        int t_count = 0;
        c_IDepEnumerator16 it2 = m_glist.p_ObjectEnumerator();
        while (it2.p_HasNext()) {
            t_ci2 = it2.p_NextObject();
            if (t_ci2.m_leagueid == t_cid && t_ci2.m_continentalcompid > 0) {
                t_count++;
            }
        }
        return t_count;
    }

    public static int m_CountTeamsInDivision(int t_cid) {
        int t_count = 0;
        c_IDepEnumerator16 it = m_glist.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            if (it.p_NextObject().m_leagueid == t_cid) {
                t_count++;
            }
        }
        return t_count;
    }

    /**
     * Gives the number of the league's clubs without a continental place; both counts walk m_glist
     * and the second counts a subset of the first, so the difference is never negative.
     */
    public static int m_CountTeamsNotInContinentalComps(int t_cid) {
        return m_CountTeamsInDivision(t_cid) - m_CountTeamsInContinentalComps(t_cid);
    }

    /**
     * Turns one tab-split Clubs row into a club, or returns null when the row is rejected. When a
     * list is given, the accepted club is appended to it and null is returned as well, so such
     * callers get the club only through that list or m_clubmap. A positive t_nationid keeps only
     * rows of that nation (column 12).
     */
    public static c_TClub m_CreateClub(String[] t_str, int t_nationid, c_ArrayList8 t_listptr, boolean t_continentalcomponly) {
        // Rows need at least 16 fields, indexes 0 to 15, before any column is read.
        if (bb_std_lang.length(t_str) < 16) {
            return null;
        }
        int t_id = Integer.parseInt(t_str[0].trim());
        if (t_id < 1) {
            return null;
        }
        if (t_nationid > 0 && Integer.parseInt(t_str[12].trim()) != t_nationid) {
            return null;
        }
        // Rows with league id 0 in column 13 are never turned into clubs, on every path including
        // LoadClub.
        if (Integer.parseInt(t_str[13].trim()) == 0) {
            return null;
        }
        // Continental-only mode keeps foreign clubs that have a continental competition id in
        // column 14; it reads the player's club, so that club must already be set.
        if (t_continentalcomponly) {
            if (Integer.parseInt(t_str[12].trim()) == bb_gamestate.g_player.m_myclub.m_nationid) {
                return null;
            }
            if (Integer.parseInt(t_str[14].trim()) == 0) {
                return null;
            }
        }
        c_TClub t_c = new c_TClub().m_TClub_new();
        t_c.m_id = t_id;
        t_c.m_name = t_str[1];
        t_c.m_shortname = t_c.m_name;
        t_c.m_tla = t_str[2];
        t_c.m_strength = Integer.parseInt(t_str[3].trim());
        t_c.m_stadiumlongitude = Float.parseFloat(t_str[4].trim());
        t_c.m_stadiumlatitude = Float.parseFloat(t_str[5].trim());
        t_c.m_kitstylehome = Integer.parseInt(t_str[6].trim());
        // Colours are taken without a hash sign and passed through m_ValidateKitColour; the second
        // away shirt colour copies the first.
        t_c.m_colshirthome1 = c_TBase_Team.m_ValidateKitColour(bb_std_lang.replace(t_str[7], "#", bb_empty.g_emptyString));
        t_c.m_colshirthome2 = c_TBase_Team.m_ValidateKitColour(bb_std_lang.replace(t_str[8], "#", bb_empty.g_emptyString));
        t_c.m_colshortshome = c_TBase_Team.m_ValidateKitColour(bb_std_lang.replace(t_str[9], "#", bb_empty.g_emptyString));
        t_c.m_colshirtaway1 = c_TBase_Team.m_ValidateKitColour(bb_std_lang.replace(t_str[10], "#", bb_empty.g_emptyString));
        t_c.m_colshirtaway2 = t_c.m_colshirtaway1;
        t_c.m_colshortsaway = c_TBase_Team.m_ValidateKitColour(bb_std_lang.replace(t_str[11], "#", bb_empty.g_emptyString));
        t_c.m_nationid = Integer.parseInt(t_str[12].trim());
        t_c.m_leagueid = Integer.parseInt(t_str[13].trim());
        t_c.m_continentalcompid = Integer.parseInt(t_str[14].trim());
        t_c.m_bteamofid = Integer.parseInt(t_str[15].trim());
        // A three-character colour is doubled and validated again, so for example F0A becomes
        // F0AF0A.
        if (t_c.m_colshirthome1.length() == 3) {
            t_c.m_colshirthome1 = c_TBase_Team.m_ValidateKitColour(t_c.m_colshirthome1 + t_c.m_colshirthome1);
        }
        if (t_c.m_colshirthome2.length() == 3) {
            t_c.m_colshirthome2 = c_TBase_Team.m_ValidateKitColour(t_c.m_colshirthome2 + t_c.m_colshirthome2);
        }
        if (t_c.m_colshortshome.length() == 3) {
            t_c.m_colshortshome = c_TBase_Team.m_ValidateKitColour(t_c.m_colshortshome + t_c.m_colshortshome);
        }
        if (t_c.m_colshirtaway1.length() == 3) {
            t_c.m_colshirtaway1 = c_TBase_Team.m_ValidateKitColour(t_c.m_colshirtaway1 + t_c.m_colshirtaway1);
        }
        if (t_c.m_colshirtaway2.length() == 3) {
            t_c.m_colshirtaway2 = c_TBase_Team.m_ValidateKitColour(t_c.m_colshirtaway2 + t_c.m_colshirtaway2);
        }
        if (t_c.m_colshortsaway.length() == 3) {
            t_c.m_colshortsaway = c_TBase_Team.m_ValidateKitColour(t_c.m_colshortsaway + t_c.m_colshortsaway);
        }
        // Folds the file's home kit styles onto the few this code keeps: 0, 1, 3 to 7, 12 and 14
        // become 0; 2 and 13 stay as they are; 8 and 9 become 8; 10 and 11 become 10. Values
        // outside 0 to 14 pass through unchanged.
        switch (t_c.m_kitstylehome) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                t_c.m_kitstylehome = 0;
                break;
            case 1:
                t_c.m_kitstylehome = 0;
                break;
            case 2:
                break;
            case 8:
            case 9:
                t_c.m_kitstylehome = 8;
                break;
            case 10:
            case 11:
                t_c.m_kitstylehome = 10;
                break;
            case 12:
                t_c.m_kitstylehome = 0;
                break;
            case 13:
                t_c.m_kitstylehome = 13;
                break;
            case 14:
                t_c.m_kitstylehome = 0;
                break;
        }
        // For style 0 the second home shirt colour is forced to equal the first.
        if (t_c.m_kitstylehome == 0) {
            t_c.m_colshirthome2 = t_c.m_colshirthome1;
        }
        t_c.m_kitstyleaway = 0;
        // Keeper shirts are derived from the outfield kit after the colours and styles above are
        // final; the keeper shorts reuse the outfield shorts.
        t_c.m_keepercolshirthome1 = c_TBase_Team.m_ValidateKitColour(t_c.p_CalculateKeeperShirtColour(false));
        t_c.m_keepercolshirthome2 = t_c.m_keepercolshirthome1;
        t_c.m_keepercolshortshome = t_c.m_colshortshome;
        t_c.m_keeperkitstylehome = 0;
        t_c.m_keepercolshirtaway1 = c_TBase_Team.m_ValidateKitColour(t_c.p_CalculateKeeperShirtColour(true));
        t_c.m_keepercolshirtaway2 = t_c.m_keepercolshirtaway1;
        t_c.m_keepercolshortsaway = t_c.m_colshortsaway;
        t_c.m_keeperkitstyleaway = 0;
        // For the player's own club, the row's identity and kits, keeper kit included, are
        // overwritten by the player's chosen settings, and the game state's club reference is set
        // to this new object.
        if (t_id == bb_gamestate.g_player.m_clubid) {
            t_c.p_NewStarFC();
            bb_gamestate.g_player.m_myclub = t_c;
        }
        // Registration happens before the list check, so every accepted club lands in m_clubmap
        // whichever path built it.
        m_clubmap.p_Set38(t_c.m_id, t_c);
        if (t_listptr != null) {
            t_listptr.p_AddLast17(t_c);
            return null;
        }
        return t_c;
    }

    /**
     * Shuffles m_glist and returns the first other club whose general player rating lies in a band
     * around t_rating and whose league differs from t_avoidcomp. Failing that, it returns the
     * first club that is not the player's, or null. Afterwards m_glist stays in the shuffled order
     * and m_sortby is 4.
     */
    public static c_TClub m_GetProspectiveClub(int t_rating, int t_avoidcomp) {
        c_TClub t_ci2;
        bb_std_lang.print("GetProspectiveClub: rating=" + String.valueOf(t_rating));
        m_SortListByRandom(false, bb_app.g_Millisecs());
        c_IDepEnumerator16 it2 = m_glist.p_ObjectEnumerator();
        while (it2.p_HasNext()) {
            t_ci2 = it2.p_NextObject();
            if (t_ci2.m_id != bb_gamestate.g_player.m_myclub.m_id) {
                float t_cstrng = t_ci2.p_GetGeneralPlayerRatingForClub();
                // The band is rating > strength - 5 and rating < strength + 4, so for a rating of
                // 60 a club qualifies when its strength is strictly between 56 and 65.
                if (((float) t_rating) > t_cstrng - 5.0f && ((float) t_rating) < t_cstrng + ((float) 4) && t_ci2.m_leagueid != t_avoidcomp) {
                    bb_std_lang.print("Club:" + t_ci2.m_tla + " Str:" + String.valueOf(t_cstrng));
                    return t_ci2;
                }
            }
        }
        // The fallback ignores both the rating and t_avoidcomp.
        c_IDepEnumerator16 it = m_glist.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            t_ci2 = it.p_NextObject();
            if (t_ci2.m_id != bb_gamestate.g_player.m_myclub.m_id) {
                return t_ci2;
            }
        }
        return null;
    }

    /**
     * Finds a club by id without touching m_glist: first among kept clubs, then by building it
     * from m_cachedData, and finally by rescanning the Clubs file. An id of 0 yields null. Each
     * build goes through CreateClub, so the club also lands in m_clubmap, and a row with league 0
     * yields null.
     */
    public static c_TClub m_LoadClub(int t_clubid, boolean t_addToWorking) {
        if (t_clubid == 0) {
            return null;
        }
        c_TClub t_ct = m_workingClubmap.p_Get6(t_clubid);
        if (t_ct != null) {
            return t_ct;
        }
        String[] t_cdata = m_cachedData.p_Get6(t_clubid);
        if (bb_std_lang.length(t_cdata) > 0) {
            t_ct = m_CreateClub(t_cdata, 0, null, false);
            // Only this path stores the club in m_workingClubmap; a club found by the file scan
            // below is returned without being kept there.
            if (t_addToWorking && t_ct != null) {
                m_workingClubmap.p_Set38(t_ct.m_id, t_ct);
            }
            return t_ct;
        }
        String t_buff = bb_app.g_LoadString("MyData/" + bb_gamestate.g_gDatabaseFolder + "/Clubs" + bb_empty.g_emptyString + ".txt");
        String[] t_lines = bb_std_lang.split(t_buff, "\n");
        for (String t_s : bb_std_lang.sliceArray(t_lines, 1)) {
            if (t_s.indexOf("//") != -1) {
                break;
            }
            String[] t_sarr = bb_std_lang.split(t_s, "\t");
            // The id column is matched as exact text, untrimmed, against the decimal id, while
            // CreateClub trims it before parsing.
            if (t_sarr[0].compareTo("" + t_clubid) == 0) {
                t_ct = m_CreateClub(t_sarr, 0, null, false);
                break;
            }
        }
        bb_std_lang.forceGC();
        return t_ct;
    }

    /**
     * Adds clubs from other nations that are eligible for continental competitions to m_glist,
     * through CreateClub's continental-only mode. m_glist is not cleared and must already exist,
     * so this runs after LoadData, and the player's club must be set as well.
     */
    public static int m_LoadContinentalCompClubs() {
        bb_std_lang.print("TClub.LoadContinentalCompClubs Db:" + bb_gamestate.g_gDatabaseFolder);
        String t_buff = bb_app.g_LoadString("MyData/" + bb_gamestate.g_gDatabaseFolder + "/Clubs.txt");
        String[] t_lines = bb_std_lang.split(t_buff, "\n");
        for (String t_s : bb_std_lang.sliceArray(t_lines, 1)) {
            if (t_s.indexOf("//") != -1) {
                break;
            }
            m_CreateClub(bb_std_lang.split(t_s, "\t"), 0, m_glist, true);
        }
        bb_std_lang.forceGC();
        bb_std_lang.print("Loaded " + String.valueOf(m_glist.p_Size()) + " clubs");
        return 0;
    }

    /**
     * Rebuilds m_glist from the Clubs file. The argument goes to CreateClub as the nation filter,
     * so only rows whose column 12 equals it are kept, and zero or less keeps every nation.
     * m_clubmap is not cleared, so it keeps clubs from earlier loads.
     */
    public static int m_LoadData(int t_leagueid) {
        bb_std_lang.print("TClub.LoadData:" + String.valueOf(t_leagueid) + " Db:" + bb_gamestate.g_gDatabaseFolder);
        // The list object is reused when it exists, so references to it held elsewhere see the new
        // contents.
        if (m_glist != null) {
            m_glist.p_Clear();
        } else {
            m_glist = new c_ArrayList8().m_ArrayList_new();
        }
        String t_buff = bb_app.g_LoadString("MyData/" + bb_gamestate.g_gDatabaseFolder + "/Clubs" + bb_empty.g_emptyString + ".txt");
        String[] t_lines = bb_std_lang.split(t_buff, "\n");
        for (String t_s : bb_std_lang.sliceArray(t_lines, 1)) {
            if (t_s.indexOf("//") != -1) {
                break;
            }
            m_CreateClub(bb_std_lang.split(t_s, "\t"), t_leagueid, m_glist, false);
        }
        bb_std_lang.forceGC();
        bb_std_lang.print("Loaded " + String.valueOf(m_glist.p_Size()) + " clubs");
        return 0;
    }

    /**
     * Looks up a club by id: first m_clubmap, then a linear scan of m_glist, then LoadClub, which
     * may read the cache or the file; it returns null when none of them has the club.
     * t_addToWorking matters only on LoadClub's cached-row path.
     */
    public static c_TClub m_SelectById(int t_id, boolean t_addToWorking) {
        c_TClub t_club = m_clubmap.p_Get6(t_id);
        if (t_club != null) {
            return t_club;
        }
        int t_e = m_glist.p_Size();
        for (int t_j = 0; t_j < t_e; t_j++) {
            c_TClub t_c = m_glist.p_Get6(t_j);
            if (t_c.m_id == t_id) {
                return t_c;
            }
        }
        return m_LoadClub(t_id, t_addToWorking);
    }

    /**
     * Returns a new list in m_glist order, empty when no loaded club is in the league, and never
     * null.
     */
    public static c_ArrayList8 m_SelectListByLeagueId(int t_lid) {
        c_ArrayList8 t_list = new c_ArrayList8().m_ArrayList_new();
        c_IDepEnumerator16 it = m_glist.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_TClub t_c = it.p_NextObject();
            if (t_c.m_leagueid == t_lid) {
                t_list.p_AddLast17(t_c);
            }
        }
        return t_list;
    }

    /**
     * Returns a new list in m_glist order, empty when no loaded club has that nation, and never
     * null.
     */
    public static c_ArrayList8 m_SelectListByNationId(int t_nid) {
        c_ArrayList8 t_list = new c_ArrayList8().m_ArrayList_new();
        c_IDepEnumerator16 it = m_glist.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_TClub t_c = it.p_NextObject();
            if (t_c.m_nationid == t_nid) {
                t_list.p_AddLast17(t_c);
            }
        }
        return t_list;
    }

    /**
     * Gives every loaded club a fresh random number, sorts m_glist by it, and returns the first
     * club in the given league, which is the league club with the lowest number. Leaves m_glist
     * reordered and m_sortby at 4, and logs and returns null when the league has no loaded club.
     */
    public static c_TClub m_SelectRandomClub(int t_leagueid) {
        c_IDepEnumerator16 it = m_glist.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            it.p_NextObject().m_randno = (int) bb_random.g_Rnd3(9999.0f);
        }
        m_sortby = 4;
        m_glist.p_Sort2(false, null);
        c_IDepEnumerator16 it2 = m_glist.p_ObjectEnumerator();
        while (it2.p_HasNext()) {
            c_TClub t_c = it2.p_NextObject();
            if (t_c.m_leagueid == t_leagueid) {
                return t_c;
            }
        }
        bb_various.g_Applog("No club found!");
        return null;
    }

    /**
     * Sorts m_glist by mode t_srt; mode 4 instead reshuffles with the current global seed, so the
     * clubs are not sorted on old random numbers.
     */
    public static int m_SortListBy(int t_srt, boolean t_descending) {
        if (t_srt != 4) {
            m_sortby = t_srt;
            m_glist.p_Sort2(t_descending, null);
        } else {
            m_SortListByRandom(t_descending, bb_random.g_Seed);
        }
        return 0;
    }

    /**
     * Assigns each club a number from g_MyRand while t_seed is the global seed, then sorts m_glist
     * by those numbers. The global seed is swapped in only for the draws and put back before
     * sorting.
     */
    public static void m_SortListByRandom(boolean t_descending, int t_seed) {
        m_sortby = 4;
        int t_seed2 = bb_random.g_Seed;
        bb_random.g_Seed = t_seed;
        c_IDepEnumerator16 it = m_glist.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            it.p_NextObject().m_randno = bb_various.g_MyRand(9999);
        }
        bb_random.g_Seed = t_seed2;
        m_glist.p_Sort2(t_descending, null);
    }

    /**
     * Chained after construction, as in new c_TClub().m_TClub_new(), so the base team setup runs;
     * returns this.
     */
    public final c_TClub m_TClub_new() {
        super.m_TBase_Team_new();
        return this;
    }

    /**
     * Visits both children before the node itself. A value equal to a positive r_highestamount
     * appends the key, and a larger value clears the stack and leaves only this key.
     * A r_highestamount of 0 or less is first replaced by the highest value in the subtree, and the
     * recursive calls receive that value.
     * The given stack is changed and returned.
     */
    public final c_Stack15 p_AddHighestIds(c_Stack15 r_highestids, int r_highestamount, c_Node78 m_c) {
        // Because this value is the subtree maximum, no node below exceeds it, so on the first
        // call only keys equal to the maximum are collected. Example: values 2, 4 and 4 give a
        // maximum of 4, and the stack ends with the two keys of value 4, in left, right, node
        // order.
        if (r_highestamount <= 0) {
            r_highestamount = p_HighestValue(m_c);
        }
        // Children receive the amount already fixed here, so the maximum is computed once, at the
        // root call. When every value is 0 or less, the amount stays non-positive, each child
        // recomputes its own maximum, and nothing is pushed.
        if (m_c.m_left != null) {
            r_highestids = p_AddHighestIds(r_highestids, r_highestamount, m_c.m_left);
        }
        if (m_c.m_right != null) {
            r_highestids = p_AddHighestIds(r_highestids, r_highestamount, m_c.m_right);
        }
        if (r_highestamount > 0 && m_c.p_Value() == r_highestamount) {
            r_highestids.p_Push45(m_c.p_Key());
        } else {
            if (m_c.p_Value() <= r_highestamount) {
                return r_highestids;
            }
            m_c.p_Value();
            r_highestids.p_Clear();
            r_highestids.p_Push45(m_c.p_Key());
        }
        return r_highestids;
    }

    /**
     * Recursive maximum over a node and both of its subtrees; the recursion depth equals the tree
     * height.
     */
    private int p_HighestValue(c_Node78 t_n) {
        int t_max = t_n.p_Value();
        if (t_n.m_left != null) {
            t_max = Math.max(t_max, p_HighestValue(t_n.m_left));
        }
        if (t_n.m_right != null) {
            t_max = Math.max(t_max, p_HighestValue(t_n.m_right));
        }
        return t_max;
    }

    @Override
    public final int p_Compare8(Object t_oo) {
        if (m_sortby == 1) {
            if (this.m_id > bb_std_lang.as(c_TClub.class, t_oo).m_id) {
                return 1;
            }
            if (this.m_id < bb_std_lang.as(c_TClub.class, t_oo).m_id) {
                return -1;
            }
        } else if (m_sortby == 2) {
            if (this.m_tla.compareTo(bb_std_lang.as(c_TClub.class, t_oo).m_tla) > 0) {
                return 1;
            }
            if (this.m_tla.compareTo(bb_std_lang.as(c_TClub.class, t_oo).m_tla) < 0) {
                return -1;
            }
        } else if (m_sortby == 9) {
            if (this.m_strength > bb_std_lang.as(c_TClub.class, t_oo).m_strength) {
                return 1;
            }
            if (this.m_strength < bb_std_lang.as(c_TClub.class, t_oo).m_strength) {
                return -1;
            }
        } else if (m_sortby == 4) {
            if (bb_std_lang.as(c_TClub.class, t_oo).m_randno < this.m_randno) {
                return 1;
            }
            if (bb_std_lang.as(c_TClub.class, t_oo).m_randno > this.m_randno) {
                return -1;
            }
        } else if (m_sortby == 22) {
            if (this.m_nationid > bb_std_lang.as(c_TClub.class, t_oo).m_nationid) {
                return 1;
            }
            if (this.m_nationid < bb_std_lang.as(c_TClub.class, t_oo).m_nationid) {
                return -1;
            }
            if (this.m_name.compareTo(bb_std_lang.as(c_TClub.class, t_oo).m_name) > 0) {
                return 1;
            }
            if (this.m_name.compareTo(bb_std_lang.as(c_TClub.class, t_oo).m_name) < 0) {
                return -1;
            }
        } else if (m_sortby == 23) {
            if (this.m_leagueid > bb_std_lang.as(c_TClub.class, t_oo).m_leagueid) {
                return 1;
            }
            if (this.m_leagueid < bb_std_lang.as(c_TClub.class, t_oo).m_leagueid) {
                return -1;
            }
        } else if (m_sortby == 24) {
        } else if (m_sortby == 17) {
            // Mode 17: clubs whose league id names no competition come first, ordered by id among
            // themselves; then clubs follow by ascending competition status, with status 0 after
            // all others; within one status the higher strength comes first. Example: statuses 2,
            // 0 and 1 sort as 1, 2, 0.
            c_TCompetition t_currcomp = c_TCompetition.m_SelectById(this.m_leagueid);
            c_TCompetition t_pcomp = c_TCompetition.m_SelectById(bb_std_lang.as(c_TClub.class, t_oo).m_leagueid);
            if (t_currcomp == null) {
                return t_pcomp == null ? Integer.compare(this.m_id, bb_std_lang.as(c_TClub.class, t_oo).m_id) : -1;
            }
            if (t_pcomp == null) {
                return 1;
            }
            if (t_currcomp.m_compstatus == 0 && t_pcomp.m_compstatus != 0) {
                return 1;
            }
            if (t_pcomp.m_compstatus == 0 && t_currcomp.m_compstatus != 0) {
                return -1;
            }
            if (t_currcomp.m_compstatus > t_pcomp.m_compstatus) {
                return 1;
            }
            if (t_currcomp.m_compstatus < t_pcomp.m_compstatus) {
                return -1;
            }
            if (this.m_strength < bb_std_lang.as(c_TClub.class, t_oo).m_strength) {
                return 1;
            }
            if (this.m_strength > bb_std_lang.as(c_TClub.class, t_oo).m_strength) {
                return -1;
            }
        }
        if (this.m_id > bb_std_lang.as(c_TClub.class, t_oo).m_id) {
            return 1;
        }
        if (this.m_id < bb_std_lang.as(c_TClub.class, t_oo).m_id) {
            return -1;
        }
        return 0;
    }

    /**
     * Counts fixtures of every locale and year with result 1; fixtures with other non-zero results
     * are counted neither here nor in CountFixturesRemaining.
     */
    public final int p_CountFixturesPlayed() {
        int t_count = 0;
        c_IDepEnumerator9 it = p_GetFixtureList(-1, 0).p_ObjectEnumerator();
        while (it.p_HasNext()) {
            if (it.p_NextObject().m_result == 1) {
                t_count++;
            }
        }
        return t_count;
    }

    /**
     * Counts fixtures of every locale and year whose result is still 0.
     */
    public final int p_CountFixturesRemaining() {
        int t_count = 0;
        c_IDepEnumerator9 it = p_GetFixtureList(-1, 0).p_ObjectEnumerator();
        while (it.p_HasNext()) {
            if (it.p_NextObject().m_result == 0) {
                t_count++;
            }
        }
        return t_count;
    }

    /**
     * True when at least t_matchCount of the five form slots hold a result, that is, differ from
     * 2; a count of 0 or less is always true, and one above 5 is always false.
     */
    public final boolean p_FormExistsForMatches(int t_matchCount) {
        int t_count = 0;
        for (int t_j = 0; t_j <= 4; t_j++) {
            if (this.m_form[t_j] != 2) {
                t_count++;
            }
        }
        if (t_count >= t_matchCount) {
            return true;
        }
        return false;
    }

    /**
     * Searches competitions with locale 0 and compType 0 or 4 for a team pool holding this club.
     * Without prioritising, the first match is returned. With prioritising, a compType 4 match
     * returns at once, and otherwise the last compType 0 match found is returned; the result is
     * null when the club is in none.
     */
    public final c_TCompetition p_GetActualLeague(boolean t_prioritiseContinuation) {
        c_TCompetition t_ret = null;
        for (int t_i = 0; t_i < c_TCompetition.m_glist.p_Size(); t_i++) {
            c_TCompetition t_c = c_TCompetition.m_glist.p_Get6(t_i);
            if ((t_c.compType == 0 || t_c.compType == 4) && t_c.locale == 0) {
                for (int t_j = 0; t_j < bb_std_lang.length(t_c.m_teampool); t_j++) {
                    c_TTeamPool t_tp = t_c.m_teampool[t_j];
                    for (int t_k = 0; t_k < t_tp.m_pool.p_Size(); t_k++) {
                        c_TTableData t_td = t_tp.m_pool.p_Get6(t_k);
                        if (t_td.m_teamid == this.m_id) {
                            if (!t_prioritiseContinuation || t_c.compType == 4) {
                                return t_c;
                            }
                            t_ret = t_c;
                        }
                    }
                }
            }
        }
        return t_ret;
    }

    /**
     * Zero when the club's league id names no competition.
     */
    public final int p_GetAveragePlayerValueByLeagueId() {
        int t_res = 0;
        c_TCompetition t_c = c_TCompetition.m_SelectById(this.m_leagueid);
        if (t_c != null) {
            t_res = t_c.p_GetAveragePlayerValueInCompetition(this.m_id);
        }
        return t_res;
    }

    /**
     * Replays this club's completed fixtures, in the order GetFixtureList returns, into a fresh
     * five-slot form without touching m_form; a negative t_compid takes every competition.
     * Example: a win, a draw, a loss and a win give 2, 3, 1, 0, 3, and with more than five results
     * only the last five remain.
     */
    public final int[] p_GetClubFormForComp(int t_compid) {
        int[] t_arr = new int[]{2, 2, 2, 2, 2};
        c_IDepEnumerator9 it = p_GetFixtureList(-1, 0).p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_TFixture t_f = it.p_NextObject();
            if (t_f.m_result != 0) {
                if (t_compid < 0 || t_f.m_compid == t_compid) {
                    p_UpdateFormForFixture(t_f, t_arr);
                }
            }
        }
        return t_arr;
    }

    @Override
    public final c_ArrayList14 p_GetFixtureList(int t_locale, int t_year) {
        c_ArrayList14 t_list = new c_ArrayList14().m_ArrayList_new();
        for (int t_i = 0; t_i < c_TCompetition.m_glist.p_Size(); t_i++) {
            c_TCompetition t_c = c_TCompetition.m_glist.p_Get6(t_i);
            if (t_c.level == 0) {
                if (t_locale == -1 || t_c.locale == t_locale) {
                    if ((t_c.locale == 0 && t_c.based == this.m_nationid) || t_c.locale == 1) {
                        // Team pool j corresponds to fixture group j + 1, so a fixture counts only
                        // when its group number matches the pool where the club was found and one
                        // of its teams equals that table entry's m_id.
                        int t_group = 1;
                        for (int t_j = 0; t_j < bb_std_lang.length(t_c.m_teampool); t_j++) {
                            c_TTeamPool t_tp = t_c.m_teampool[t_j];
                            for (int t_k = 0; t_k < t_tp.m_pool.p_Size(); t_k++) {
                                c_TTableData t_td = t_tp.m_pool.p_Get6(t_k);
                                if (t_td.m_teamid == this.m_id) {
                                    for (int t_l = 0; t_l < t_c.m_lfixturelist.p_Size(); t_l++) {
                                        c_TFixture t_f = t_c.m_lfixturelist.p_Get6(t_l);
                                        if (t_year == 0 || c_TMyDate.m_Create(t_f.m_sdate, 1, 1).p_GetYear() == t_year) {
                                            if (t_f.groupno == t_group && (t_f.hometeam == t_td.m_id || t_f.awayteam == t_td.m_id)) {
                                                t_list.p_AddLast22(t_f);
                                            }
                                        }
                                    }
                                }
                            }
                            t_group++;
                        }
                    }
                }
            }
        }
        // Sorted ascending by the fixture type's own comparison; the form methods replay fixtures
        // in this order.
        t_list.p_Sort2(false, null);
        return t_list;
    }

    /**
     * Zero when GetActualLeague finds no league for the club.
     */
    public final int p_GetLeaguePosition() {
        int t_pos = 0;
        c_TCompetition t_league = p_GetActualLeague(false);
        if (t_league != null) {
            t_pos = t_league.p_GetTeamPosition(this.m_id);
        }
        return t_pos;
    }

    /**
     * Zero when GetActualLeague finds no league for the club.
     */
    public final int p_GetLeaguePrestige() {
        int t_prestige = 0;
        c_TCompetition t_league = p_GetActualLeague(false);
        if (t_league != null) {
            t_prestige = t_league.m_prestige;
        }
        return t_prestige;
    }

    /**
     * Returns the squad players who share the highest assist count. With null, the counts are
     * built from all of this club's fixtures; a map passed in is used as it is. Ids not in the
     * current squad are dropped, and an empty map gives an empty list.
     */
    public final c_List16 p_GetListTopAssisters(IntMap14 t_parsedAssisters) {
        if (t_parsedAssisters == null) {
            t_parsedAssisters = new IntMap14().m_IntMap_new();
            c_ArrayList14 t_clist = p_GetFixtureList(-1, 0);
            int t_e = t_clist.p_Size();
            for (int t_j = 0; t_j < t_e; t_j++) {
                t_clist.p_Get6(t_j).p_ParseAssists(t_parsedAssisters, this.m_id);
            }
        }
        c_Stack15 t_highestIds = new c_Stack15().m_Stack_new();
        if (t_parsedAssisters.m_root != null) {
            // An amount of 0 makes AddHighestIds find the maximum itself, so all ties at the top
            // are kept.
            p_AddHighestIds(t_highestIds, 0, t_parsedAssisters.m_root);
        }
        c_List16 t_ret = new c_List16().m_List_new();
        for (int t_i = 0; t_i < t_highestIds.p_Length2(); t_i++) {
            int t_pid = t_highestIds.p_Get6(t_i);
            for (int t_k = 0; t_k < this.m_list_squad.p_Size(); t_k++) {
                c_Person_Player t_p = this.m_list_squad.p_Get6(t_k);
                if (t_pid == t_p.m_id) {
                    t_ret.p_AddLast19(t_p);
                }
            }
        }
        return t_ret;
    }

    /**
     * Same procedure as GetListTopAssisters, over goal counts from p_ParseScorers.
     */
    public final c_List16 p_GetListTopScorers(IntMap14 t_parsedScorers) {
        if (t_parsedScorers == null) {
            t_parsedScorers = new IntMap14().m_IntMap_new();
            c_ArrayList14 t_clist = p_GetFixtureList(-1, 0);
            int t_e = t_clist.p_Size();
            for (int t_j = 0; t_j < t_e; t_j++) {
                t_clist.p_Get6(t_j).p_ParseScorers(t_parsedScorers, this.m_id);
            }
        }
        c_Stack15 t_highestIds = new c_Stack15().m_Stack_new();
        if (t_parsedScorers.m_root != null) {
            p_AddHighestIds(t_highestIds, 0, t_parsedScorers.m_root);
        }
        c_List16 t_ret = new c_List16().m_List_new();
        for (int t_i = 0; t_i < t_highestIds.p_Length2(); t_i++) {
            int t_pid = t_highestIds.p_Get6(t_i);
            for (int t_k = 0; t_k < this.m_list_squad.p_Size(); t_k++) {
                c_Person_Player t_p = this.m_list_squad.p_Get6(t_k);
                if (t_pid == t_p.m_id) {
                    t_ret.p_AddLast19(t_p);
                }
            }
        }
        return t_ret;
    }

    /**
     * Builds both count maps in one pass over the fixtures, then returns the top scorers, a null
     * entry as a separator, and the top assisters; readers of the list must skip or split on that
     * null.
     */
    public final c_List16 p_GetListTopScorersAndAssisters() {
        IntMap14 t_scorerMap = new IntMap14().m_IntMap_new();
        IntMap14 t_assisterMap = new IntMap14().m_IntMap_new();
        c_ArrayList14 t_clist = p_GetFixtureList(-1, 0);
        for (int t_j = 0; t_j < t_clist.p_Size(); t_j++) {
            c_TFixture t_f = t_clist.p_Get6(t_j);
            t_f.p_ParseScorers(t_scorerMap, this.m_id);
            t_f.p_ParseAssists(t_assisterMap, this.m_id);
        }
        c_List16 t_list = p_GetListTopScorers(t_scorerMap);
        t_list.p_AddLast19(null);
        t_list.p_Absorb2(p_GetListTopAssisters(t_assisterMap));
        return t_list;
    }

    /**
     * Joins the five form slots with dashes, oldest first, using localized texts for a win (3), a
     * draw (1) and a loss (0). Slot value 2 adds no text but still gets its dash, so form 2, 2, 3,
     * 1, 0 gives two leading dashes and then win-draw-loss.
     */
    public final String p_GetStringForm() {
        String t_ret = bb_empty.g_emptyString;
        int t_e = bb_std_lang.length(this.m_form);
        for (int t_j = 0; t_j < t_e; t_j++) {
            if (this.m_form[t_j] != 3) {
                if (this.m_form[t_j] != 1) {
                    if (this.m_form[t_j] == 0) {
                        t_ret = t_ret + bb_class_locale.g_LText("sla_Lost", false, bb_class_locale.g_LLCODE_NONE);
                    }
                } else {
                    t_ret = t_ret + bb_class_locale.g_LText("sla_Drawn", false, bb_class_locale.g_LLCODE_NONE);
                }
            } else {
                t_ret = t_ret + bb_class_locale.g_LText("sla_Won", false, bb_class_locale.g_LLCODE_NONE);
            }
            if (t_j < t_e - 1) {
                t_ret = t_ret + "-";
            }
        }
        return t_ret;
    }

    /**
     * True when the league id names no competition, or names one whose duration is below 1.
     */
    public final boolean p_IsNonLeague() {
        c_TCompetition t_comp = c_TCompetition.m_SelectById(this.m_leagueid);
        if (t_comp == null) {
            return true;
        }
        return t_comp.duration < 1;
    }

    /**
     * Replaces the name, short name, m_tla, stadium name and every outfield and keeper kit field
     * with the player's chosen values; ids, strength, league and nation stay as read from the row.
     */
    public final int p_NewStarFC() {
        this.m_name = bb_gamestate.g_player.m_clubName;
        this.m_shortname = bb_gamestate.g_player.m_clubShortname;
        this.m_tla = bb_gamestate.g_player.m_clubTla;
        this.m_stadiumname = bb_gamestate.g_player.m_clubStadiumname;
        this.m_kitstylehome = bb_gamestate.g_player.m_clubKitstylehome;
        this.m_colshirthome1 = bb_gamestate.g_player.m_clubColshirthome1;
        this.m_colshirthome2 = bb_gamestate.g_player.m_clubColshirthome2;
        this.m_colshortshome = bb_gamestate.g_player.m_clubColshortshome;
        this.m_kitstyleaway = bb_gamestate.g_player.m_clubKitstyleaway;
        this.m_colshirtaway1 = bb_gamestate.g_player.m_clubColshirtaway1;
        this.m_colshirtaway2 = bb_gamestate.g_player.m_clubColshirtaway2;
        this.m_colshortsaway = bb_gamestate.g_player.m_clubColshortsaway;
        this.m_keeperkitstylehome = bb_gamestate.g_player.m_clubKeeperkitstylehome;
        this.m_keepercolshirthome1 = bb_gamestate.g_player.m_clubKeepercolshirthome1;
        this.m_keepercolshirthome2 = bb_gamestate.g_player.m_clubKeepercolshirthome2;
        this.m_keepercolshortshome = bb_gamestate.g_player.m_clubKeepercolshortshome;
        this.m_keeperkitstyleaway = bb_gamestate.g_player.m_clubKeeperkitstyleaway;
        this.m_keepercolshirtaway1 = bb_gamestate.g_player.m_clubKeepercolshirtaway1;
        this.m_keepercolshirtaway2 = bb_gamestate.g_player.m_clubKeepercolshirtaway2;
        this.m_keepercolshortsaway = bb_gamestate.g_player.m_clubKeepercolshortsaway;
        return 0;
    }

    /**
     * Refreshes completed fixtures (result above 0) of one competition, or of all when t_compid is
     * negative, with data from both clubs. Teams are looked up through SelectById without keeping
     * them, which may build clubs from the cache or the file; a fixture with either team not found
     * is skipped.
     */
    public final void p_RefreshFixtureData(int t_compid) {
        c_ArrayList14 t_clist = p_GetFixtureList(-1, 0);
        int t_e = t_clist.p_Size();
        for (int t_j = 0; t_j < t_e; t_j++) {
            c_TFixture t_f = t_clist.p_Get6(t_j);
            if (t_f.m_result > 0) {
                if (t_compid < 0 || t_f.m_compid == t_compid) {
                    c_TClub t_homeTeam = m_SelectById(t_f.p_GetHomeTeamId(null), false);
                    c_TClub t_awayTeam = m_SelectById(t_f.p_GetAwayTeamId(null), false);
                    if (!(t_homeTeam == null || t_awayTeam == null)) {
                        t_f.refreshTeamData(t_homeTeam, t_awayTeam);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds m_form from scratch from the completed fixtures of the league that GetActualLeague
     * finds; with no league the form stays at five empty slots.
     */
    public final void p_UpdateClubLeagueForm() {
        for (int t_j = 0; t_j <= 4; t_j++) {
            this.m_form[t_j] = 2;
        }
        c_TCompetition t_league = p_GetActualLeague(false);
        if (t_league != null) {
            int t_cid = t_league.id;
            c_IDepEnumerator9 it = p_GetFixtureList(-1, 0).p_ObjectEnumerator();
            while (it.p_HasNext()) {
                c_TFixture t_f = it.p_NextObject();
                if (t_f.m_result != 0 && t_f.m_compid == t_cid) {
                    p_UpdateFormForFixture(t_f, this.m_form);
                }
            }
        }
    }

    /**
     * Pushes one result onto a five-slot form: the slots shift one place toward index 0, dropping
     * the oldest, and the newest goes to index 4. A winning team id equal to this club's id is a
     * win (3), 0 is a draw (1), and anything else is a loss (0). r_form needs at least five slots.
     */
    public final void p_UpdateFormForFixture(c_TFixture t_fix, int[] r_form) {
        for (int t_j = 0; t_j <= 3; t_j++) {
            r_form[t_j] = r_form[t_j + 1];
        }
        int t_res = t_fix.p_GetWinningTeamId();
        if (t_res == this.m_id) {
            r_form[4] = 3;
        } else if (t_res == 0) {
            r_form[4] = 1;
        } else {
            r_form[4] = 0;
        }
    }

    /**
     * Appends to m_form directly, without the reset that UpdateClubLeagueForm does, so calling it
     * twice for the same fixture shifts that result in twice.
     */
    public final void p_UpdateFormForFixture2(c_TFixture t_fix) {
        p_UpdateFormForFixture(t_fix, this.m_form);
    }

    /**
     * Stores the value in m_prev_leagueposition and always returns 0.
     */
    public final int p_UpdatePreviousLeaguePosition(int t_pos) {
        this.m_prev_leagueposition = t_pos;
        return 0;
    }
}
