/*
 * Holds every competition of the game world in a shared list and id map, loads them from
 * tab-separated data files, builds their team pools and fixture lists, plays due fixtures and
 * moves teams between competitions through promotion places. Loading fills m_glist and compMap
 * through createCompetition, then sets prestige and loads promotion places. m_SetUpCompetitionsAll
 * sorts by priority and calls setUpCompetition on each club-level competition based in the
 * player's nation or continent, which rebuilds pools, draws entrants and generates fixtures.
 * m_PlayFixtures plays fixtures up to the player's date and, when a competition's dated fixtures
 * are all done, appends replays, resolves promotion places and writes headline news. Cup rounds
 * are linked through m_lpromotionplaces (outgoing) and placesThatPromoteToMe (incoming), which the
 * round walks and getNoofTeamsInRound follow, and the shared static sortBy picks the order
 * p_Compare8 applies.
 */
package uk.seltedor.nsfc;

class c_TCompetition implements c_IDepComparable {

    int id = 0;
    int duration = 0;
    /**
     * One pool per group, indexed by group number minus one (see getIdFromPool); createTeamPool
     * sizes it from groups, and most table queries (points, position lookups, knockout entry) read
     * only slot 0.
     */
    c_TTeamPool m_teampool[] = new c_TTeamPool[0];
    /**
     * Every loaded competition, created by the first init call and filled by createCompetition;
     * its order is whatever the last m_SortListBy left, so index-based walks see a different order
     * after a re-sort.
     */
    static c_ArrayList9 m_glist;
    String m_name = bb_empty.g_emptyString;
    /**
     * Zero marks a friendly: isFriendly tests only this value, which in turn keeps the competition
     * out of the cup and cup-final checks.
     */
    int recurring = 0;
    int locale = 0;
    int compType = 0;
    /**
     * Fixtures of this competition; m_PlayFixtures stops at the first fixture dated after the
     * player's date, so the list must stay in date order, and sortFixtureList is re-run after
     * replays are appended.
     */
    c_ArrayList14 m_lfixturelist = null;
    /**
     * Outgoing places: each holds a finishing place or a place code of 100 and above, plus
     * m_promotiontoid naming the competition that receives the team; doPromotionPlaces and the
     * cup-round walks read it.
     */
    c_ArrayList20 m_lpromotionplaces = null;
    int level = 0;
    String m_tla = bb_empty.g_emptyString;
    int based = 0;
    int groups = 0;
    /**
     * Incoming places; each entry's parentId names the feeding competition, and
     * getNoofTeamsInRound, populateTeamPool and getCupPreviousRound read entrants and links from
     * them.
     */
    c_ArrayList20 placesThatPromoteToMe = null;
    int m_prestige = 0;
    /**
     * Replays created while fixtures are played are buffered here rather than added to
     * m_lfixturelist mid-scan; addReplayFixtures moves them across only after the day's scan of
     * this competition.
     */
    c_ArrayList14 replayFixturesToAdd = null;
    int townRegion = 0;
    int legs = 0;
    /**
     * Status rank: sort keys 13 and 18 order by it, and promoteToMe compares it to decide which
     * competition a club already entered elsewhere ends up in.
     */
    int m_compstatus = 0;
    int startWeek = 0;
    int rounds = 0;
    int startYear = 0;
    /**
     * Derived by setPriority2 from level, locale and compType, never read from the data file; sort
     * key 13 orders competitions by it, lowest first.
     */
    int priority = 0;
    /**
     * Optional eighteenth column of the competition row; 0 when the row stops at seventeen fields.
     */
    int m_requiredTeamCount = 0;
    int primaryMatchday = 0;
    int secondaryMatchday = 0;
    /**
     * Id lookup tried first by m_SelectById; filled alongside m_glist in createCompetition and
     * cleared in m_LoadData.
     */
    static c_IntMap6 compMap;
    /**
     * Key read by p_Compare8 for every comparison, so it must be set (m_SortListBy does this)
     * before m_glist is sorted; any value other than 1, 13, 18, 19 or 22 makes all competitions
     * compare equal.
     */
    static int sortBy;

    /**
     * Empties both promotion-place lists on every competition while leaving pools and fixtures
     * untouched; a null or empty global list makes it a no-op, and it always returns 0.
     */
    public static int m_ClearPromotionPlacesAll(){

        if((c_TCompetition.m_glist != null) && !c_TCompetition.m_glist.p_IsEmpty()){
            c_TCompetition comp;
            for(c_IDepEnumerator17 competitionIterator0 = c_TCompetition.m_glist.p_ObjectEnumerator(); competitionIterator0.p_HasNext();){
                comp = competitionIterator0.p_NextObject();

                if(comp.placesThatPromoteToMe != null){
                    comp.placesThatPromoteToMe.p_Clear();
                }
                if(comp.m_lpromotionplaces != null){
                    comp.m_lpromotionplaces.p_Clear();
                }
            }
        }
        return 0;
    }

    /**
     * Builds one competition from a tab-split row of at least seventeen fields in the fixed column
     * order read below, registers it in both m_glist and compMap, and returns 0. Rows with an id
     * below 1 are dropped before any other field is parsed; any other non-numeric field makes
     * Integer.parseInt throw, so one malformed row aborts the whole load.
     */
    public static int createCompetition(String sl[]){

        int tmpId = Integer.parseInt(sl[0].trim());
        if(tmpId < 1){
            return 0;
        }
        c_TCompetition comp = new c_TCompetition().init();
        comp.id = tmpId;
        comp.m_name = sl[1];
        // The literal name FRIENDLY is swapped for localized text before m_tla is copied from it,
        // so both name fields carry the translated string.
        if(comp.m_name.compareTo("FRIENDLY") == 0){
            comp.m_name = bb_class_locale.g_LText("generic_FRIENDLY", false, bb_class_locale.g_LLCODE_NONE);
        }
        comp.m_tla = comp.m_name;
        comp.locale = Integer.parseInt(sl[2].trim());
        comp.level = Integer.parseInt(sl[3].trim());
        comp.based = Integer.parseInt(sl[4].trim());
        comp.compType = Integer.parseInt(sl[5].trim());
        comp.startYear = Integer.parseInt(sl[6].trim());
        comp.startWeek = Integer.parseInt(sl[7].trim());
        comp.duration = Integer.parseInt(sl[8].trim());
        comp.recurring = Integer.parseInt(sl[9].trim());
        comp.primaryMatchday = Integer.parseInt(sl[10].trim());
        comp.secondaryMatchday = Integer.parseInt(sl[11].trim());
        comp.groups = Integer.parseInt(sl[12].trim());
        comp.rounds = Integer.parseInt(sl[13].trim());
        comp.legs = Integer.parseInt(sl[14].trim());
        comp.townRegion = Integer.parseInt(sl[15].trim());
        comp.m_compstatus = Integer.parseInt(sl[16].trim());
        if(bb_std_lang.length(sl) > 17){
            comp.m_requiredTeamCount = Integer.parseInt(sl[17].trim());
        }
        else{
            comp.m_requiredTeamCount = 0;
        }
        // Priority must exist before m_SetUpCompetitionsAll sorts by key 13, and the pool is built
        // only after groups was parsed, because createTeamPool sizes the pool array from it.
        comp.setPriority2();
        comp.createTeamPool();
        c_TCompetition.m_glist.p_AddLast18(comp);
        c_TCompetition.compMap.p_Set(comp.id, comp);
        return 0;
    }

    /**
     * Schedules noofFixtures friendlies in competition 1 on dates before the player's next
     * fixture, working backwards: the first goes 7 days earlier, and when more than two are wanted
     * each later one goes a further 3 days back, so 3 friendlies land 7, 10 and 13 days before.
     * Each opponent comes from m_GetProspectiveClub; a pick already in the pool is a failed
     * attempt, and 1000 failures in a row end the loop. Always returns 0.
     */
    public static int m_CreateFriendlyFixture(int noofFixtures){

        c_TCompetition friendlyComp = c_TCompetition.m_SelectById(1);
        // Basing the friendly competition in the player's nation and calling createTeamPool
        // empties its pool before new opponents are added.
        friendlyComp.based = bb_gamestate.g_player.m_myclub.m_nationid;
        friendlyComp.createTeamPool();
        int theYear = bb_gamestate.g_player.m_date.p_GetYear();
        c_TMyDate d = c_TMyDate.m_Create(bb_gamestate.g_player.p_GetNextFixture().m_sdate, 1, 1);
        int daystoadd = 7;
        int attempts = 0;
        int count = noofFixtures;
        for(attempts = 0; count > 0 && attempts < 1000; attempts++){


            int leagueBias = 0;
            // Only the first opponent search passes the player's league id as a bias; every later
            // search passes 0.
            if(count == noofFixtures){
                leagueBias = bb_gamestate.g_player.m_myclub.m_leagueid;
            }


            c_TClub club = c_TClub.m_GetProspectiveClub((int) bb_gamestate.g_player.m_myclub.p_GetGeneralPlayerRatingForClub(), leagueBias);

            if(club != null && !friendlyComp.m_teampool[0].p_ContainsTeam(club.m_id)){

                // The player's club joins the pool just before the first opponent, so it is always
                // the pool's first entry.
                if(count == noofFixtures){
                    friendlyComp.m_teampool[0].p_AddItem(bb_gamestate.g_player.m_myclub.m_id, bb_gamestate.g_player.m_myclub.m_tla, bb_gamestate.g_player.m_myclub.m_strength);
                }
                else{
                    if(noofFixtures > 2){
                        daystoadd = 3;
                    }

                }

                friendlyComp.m_teampool[0].p_AddItem(club.m_id, club.m_tla, club.m_strength);
                d.addDays(0 - daystoadd);
                // Stepping back past the start of the current year abandons the rest, so fewer
                // than noofFixtures friendlies may be created.
                if(d.p_GetYear() < theYear){
                    return 0;
                }
                // Each friendly is dated earlier than the previous one, so AddFirst keeps the list
                // in ascending date order; the round number is the remaining count and the away
                // pool id is the current pool size.
                friendlyComp.m_lfixturelist.p_AddFirst(c_TFixture.createFixture(d.m_sdate, 1, count, 1, 0, 1, friendlyComp.m_teampool[0].m_pool.p_Size(), 0, 1));
                count--;
                // A success resets the failure counter, so the 1000 limit counts consecutive
                // misses only.
                attempts = 0;
            }
        }


        return 0;
    }

    /**
     * Reloads every competition from Competitions.txt in the current database folder, then sets
     * prestige from CompetitionsPrestige.txt and loads promotion places. m_glist and compMap are
     * cleared first, so a second call does not duplicate competitions.
     */
    public static int m_LoadData(){

        bb_various.g_Applog("TCompetition.LoadData:" + bb_gamestate.g_gDatabaseFolder);
        if(c_TCompetition.m_glist != null){
            c_TCompetition.m_glist.p_Clear();
        }
        c_TCompetition.compMap.p_Clear();
        String as[] = bb_std_lang.split(bb_app.g_LoadString("MyData/" + bb_gamestate.g_gDatabaseFolder + "/Competitions.txt"), "\n");
        as = bb_std_lang.sliceArray(as, 1);
        int cnt = 0;
        do{
            if(cnt >= bb_std_lang.length(as)){
                break;
            }
            String s = as[cnt];
            cnt++;

            // The first line containing // ends the competition list; everything after it is
            // ignored, not just that line.
            if(s.indexOf("//") != -1){
                break;
            }
            c_TCompetition.createCompetition(bb_std_lang.split(s, "\t"));
        } while(true);

        as = bb_std_lang.split(bb_app.g_LoadString("MyData/" + bb_gamestate.g_gDatabaseFolder + "/CompetitionsPrestige.txt"), "\n");
        String as1[] = bb_std_lang.emptyStringArray;
        boolean flag = false;
        int j = 0;
        // Prestige rows are merged against competitions by walking both forward: i holds the id of
        // the last prestige row read, starting at -1 so the first competition forces a read, and j
        // starts at 0 and is incremented before use, so the prestige file's first line is skipped.
        int i = -1;
        int i1 = 0;
        int j1 = c_TCompetition.m_glist.p_Size();
        for(int i2 = 0; i2 < j1; i2++){
            c_TCompetition comp = c_TCompetition.m_glist.p_Get6(i2);


            // Reads rows until one has an id at or past the competition's id. Example:
            // competitions 3 and 5 with prestige rows 1, 3, 4, 6 — competition 3 reads 1 and 3 and
            // takes row 3's value; competition 5 reads 4 and 6, finds no match and keeps prestige
            // 0. Matching therefore works only when both the file and m_glist ascend by id.
            for(; comp.id > i; i = Integer.parseInt(as1[0].trim())){
                j++;
                if(as[j].indexOf("//") != -1){
                    flag = true;
                    break;
                }
                as1 = bb_std_lang.split(as[j], "\t");
                i1 = Integer.parseInt(as1[1].trim());
            }

            // A // line in the prestige file ends the whole pass, leaving every remaining
            // competition at prestige 0.
            if(flag){
                break;
            }
            if(comp.id == i){
                comp.m_prestige = i1;
            }
        }

        bb_std_lang.print("Loaded " + String.valueOf(c_TCompetition.m_glist.p_Size()) + " competitions");
        c_TPromotionPlace.m_LoadData();
        bb_std_lang.forceGC();
        return 0;
    }

    /**
     * Plays every fixture dated on or before the player's current date, competition by
     * competition, then runs end-of-stage work for any competition whose fixtures are all due.
     * Returns 1 when fixtures were processed in a competition that is level 1, has locale 1, or is
     * based in the player's nation, otherwise 0. The club working map is cleared before and after,
     * so nothing from this pass stays in it.
     */
    public static int m_PlayFixtures(){

        boolean flag = false;
        c_TClub.m_workingClubmap.p_Clear();
        bb_various.g_Applog("PlayFixtures");
        c_TCompetition comp = null;
        boolean flag1 = false;
        int j = c_TCompetition.m_glist.p_Size();
        for(int k = 0; k < j; k++){
            comp = c_TCompetition.m_glist.p_Get6(k);


            // flag1 starts true and turns false on meeting a fixture dated after today, so after
            // the scan it means every fixture in the list is due; flag3 records whether this pass
            // played or settled anything.
            if(!comp.m_lfixturelist.p_IsEmpty()){


                int l = comp.m_lfixturelist.p_Size();
                flag1 = true;
                boolean flag3 = false;
                for(int i1 = 0; i1 < l; i1++){
                    c_TFixture fix = comp.m_lfixturelist.p_Get6(i1);


                    // Because the list is in date order, the first future fixture ends the scan
                    // for this competition.
                    if(fix.m_sdate > bb_gamestate.g_player.m_date.m_sdate){
                        flag1 = false;
                        break;
                    }
                    if(fix.m_sdate <= bb_gamestate.g_player.m_date.m_sdate){
                        // A result of -1 is set to 1 without playing the match; only fixtures with
                        // result 0 are actually played.
                        if(fix.m_result == -1){
                            fix.m_result = 1;
                            flag3 = true;
                        }

                        if(fix.m_result == 0){
                            fix.playFixture();
                            flag3 = true;
                            // A fixture whose group has no team pool took itself out of the list.
                            if(comp.m_lfixturelist.p_Size() < l){
                                // Shrinking the bound and stepping the index back makes the loop
                                // re-read the slot the next fixture slid into, instead of skipping
                                // it.
                                l = comp.m_lfixturelist.p_Size();
                                i1--;
                            }
                        }

                    }
                }


                // End-of-stage work runs only when this pass did something and the whole list was
                // due. addReplayFixtures returns 1 when no replays were buffered; when it did
                // append replays the list now holds unplayed games, so flag1 turns false and
                // promotion waits for a later pass after those replays.
                if(flag3){
                    if(flag1){
                        flag1 = comp.addReplayFixtures() == 1;
                    }
                    // Re-sorting after replays are appended keeps the list in the date order the
                    // scan above depends on.
                    comp.sortFixtureList();
                    if(flag1){
                        comp.doPromotionPlaces();
                        // A finished cup final produces winner news; any other knockout stage
                        // looks for the player's unplayed fixture in the next ungrouped round and,
                        // on finding one, writes a headline and returns 0 at once, so later
                        // competitions are not played in this call.
                        if(comp.isCupFinal(false)){
                            comp.doCupWinnerNews();
                        }
                        else if(comp.compType == 1){
                            c_TCompetition ko2 = comp.getCupNextRound(true);
                            if(ko2.groups < 2){
                                int l1 = ko2.m_lfixturelist.p_Size();
                                for(int i2 = 0; i2 < l1; i2++){
                                    c_TFixture ko = ko2.m_lfixturelist.p_Get6(i2);


                                    if(ko.m_result == 0 && ko.m_sdate >= bb_gamestate.g_player.m_date.m_sdate && (ko.p_GetHomeTeamId(null) == bb_gamestate.g_player.m_myclub.m_id || ko.p_GetAwayTeamId(null) == bb_gamestate.g_player.m_myclub.m_id)){
                                        c_TPlayer.m_GetNewsHeadline(ko, 5);
                                        return 0;
                                    }
                                }

                            }
                        }
                    }
                }

                if(flag3 && (comp.level == 1 || comp.locale == 1 || comp.based == bb_gamestate.g_player.m_myclub.m_nationid)){
                    flag = true;
                }

            }
        }

        c_TClub.m_workingClubmap.p_Clear();
        return flag ? 1 : 0;
    }

    /**
     * Looks the id up in compMap and falls back to a linear scan of m_glist when the map has no
     * entry; returns null when neither holds it.
     */
    public static c_TCompetition m_SelectById(int id){

        c_TCompetition comp = c_TCompetition.compMap.p_Get6(id);
        if(comp != null){
            return comp;
        }
        int i = c_TCompetition.m_glist.p_Size();
        for(int j = 0; j < i; j++){


            comp = c_TCompetition.m_glist.p_Get6(j);


            if(comp.id == id){
                return comp;
            }
        }

        return null;
    }

    /**
     * Sets up a new season. Clubs outside the player's nation lose their continental marker,
     * competitions are sorted by priority, and each level 0 competition not in exclusionList is
     * set up when based in the player's continent (locale 1) or nation (locale 0) and emptied
     * otherwise; level 0 competitions with other locales are left as they are. Afterwards the
     * global club list is cut down to the player's nation. Always returns 0.
     */
    public static int m_SetUpCompetitionsAll(int exclusionList[]){

        bb_various.g_Applog("SetUpCompetitionsAll");
        c_TFixData.m_SetUp();
        // In year 1 the clubs for continental competitions are loaded first, so continental pools
        // can draw on them below.
        if(bb_gamestate.g_player.m_date.p_GetYear() == 1){
            c_TClub.m_LoadContinentalCompClubs();
        }

        c_IDepEnumerator16 clubIterator0 = c_TClub.m_glist.p_ObjectEnumerator();
        do{
            if(!clubIterator0.p_HasNext()){
                break;
            }
            c_TClub club = clubIterator0.p_NextObject();


            // Resetting foreign clubs to 0 lets populateTeamPool draft them again, since it only
            // takes clubs whose continentalcompid is 0.
            if(club.m_nationid != bb_gamestate.g_player.m_myclub.m_nationid){
                club.m_continentalcompid = 0;
            }
        } while(true);


        int seasonYear = bb_gamestate.g_player.m_date.p_GetYear();
        c_TNation nation = c_TNation.m_SelectById(bb_gamestate.g_player.m_myclub.m_nationid);
        int continentId = nation.m_continent;
        // Ascending priority sets up level 1 competitions (1) first, then level 0 with locale 1 or
        // 2 (2), domestic compType 1 (3), domestic compType 0 and 4 (4) and domestic compType 2, 3
        // and 5 (5).
        c_TCompetition.m_SortListBy(13, false);
        int excludeListCount = bb_std_lang.length(exclusionList);
        c_IDepEnumerator17 competitionIterator0 = c_TCompetition.m_glist.p_ObjectEnumerator();
        do{
            if(!competitionIterator0.p_HasNext()){
                break;
            }
            c_TCompetition comp = competitionIterator0.p_NextObject();

            boolean doIt = true;
            // exclusionList may be empty; a matching id only skips this step, so an excluded
            // competition keeps whatever lists it already had.
            for(int cnt = 0; cnt < excludeListCount; cnt++){
                if(exclusionList[cnt] == comp.id){
                    bb_std_lang.print("Excluding comp " + String.valueOf(comp.id) + " " + comp.m_name + " from FTUE season.");
                    doIt = false;
                    break;
                }
            }


            if(doIt){
                if(comp.level == 0){
                    if(comp.locale == 1){
                        // Competitions based outside the player's continent (locale 1) or nation
                        // (locale 0) are emptied rather than removed: they stay in m_glist with no
                        // fixtures, places, pools or pending replays.
                        if(comp.based == continentId){
                            comp.startYear = seasonYear;
                            comp.setUpCompetition();
                        }
                        else{
                            if(comp.m_lfixturelist != null){
                                comp.m_lfixturelist.p_Clear();
                            }

                            if(comp.m_lpromotionplaces != null){
                                comp.m_lpromotionplaces.p_Clear();
                            }

                            if(comp.placesThatPromoteToMe != null){
                                comp.placesThatPromoteToMe.p_Clear();
                            }
                            if(comp.m_teampool.length != 0){
                                comp.m_teampool = bb_std_lang.resize(comp.m_teampool, 0, c_TTeamPool.class);
                            }
                            if(comp.replayFixturesToAdd != null){
                                comp.replayFixturesToAdd.p_Clear();
                            }
                        }


                    }
                    else if(comp.locale == 0){
                        if(comp.based == bb_gamestate.g_player.m_myclub.m_nationid){
                            comp.startYear = seasonYear;
                            comp.setUpCompetition();
                        }
                        else{
                            if(comp.m_lfixturelist != null){
                                comp.m_lfixturelist.p_Clear();
                            }

                            if(comp.m_lpromotionplaces != null){
                                comp.m_lpromotionplaces.p_Clear();
                            }

                            if(comp.placesThatPromoteToMe != null){
                                comp.placesThatPromoteToMe.p_Clear();
                            }
                            if(comp.m_teampool.length != 0){
                                comp.m_teampool = bb_std_lang.resize(comp.m_teampool, 0, c_TTeamPool.class);
                            }
                            if(comp.replayFixturesToAdd != null){
                                comp.replayFixturesToAdd.p_Clear();
                            }

                        }
                    }
                }
            }
        } while(true);

        // Only the player's nation's clubs survive into the new club list, with their continental
        // marker cleared; the pools filled above keep their entries, and the cut comes last
        // because continental set-up drafts foreign clubs.
        c_ArrayList8 clist = new c_ArrayList8().m_ArrayList_new();
        for(c_IDepEnumerator16 clubIterator10 = c_TClub.m_glist.p_ObjectEnumerator(); clubIterator10.p_HasNext();){
            c_TClub club = clubIterator10.p_NextObject();


            if(club.m_nationid == bb_gamestate.g_player.m_myclub.m_nationid){
                club.m_continentalcompid = 0;
                clist.p_AddLast17(club);
            }
        }


        c_TClub.m_glist.p_Clear();
        c_TClub.m_glist = clist;
        c_TClub.m_SortListBy(1, false);
        c_TClub.m_AverageOutStrengthAll();
        c_TFixData.m_ClearAll();
        return 0;
    }

    /**
     * Stores the key in the shared sortBy before sorting and leaves it set, so later comparisons
     * of competitions keep using it.
     */
    public static int m_SortListBy(int field, boolean reversed){

        c_TCompetition.sortBy = field;
        c_TCompetition.m_glist.p_Sort2(reversed, null);
        return 0;
    }

    /**
     * Sets the shared promotion-place key to 12 before each competition sorts its two place lists,
     * because sortPromotionPlaces sets no key itself.
     */
    public static int m_SortPromotionPlacesAll(){

        c_TPromotionPlace.m_sortby = 12;
        if((c_TCompetition.m_glist != null) && !c_TCompetition.m_glist.p_IsEmpty()){
            for(c_IDepEnumerator17 competitionIterator0 = c_TCompetition.m_glist.p_ObjectEnumerator(); competitionIterator0.p_HasNext();){
                competitionIterator0.p_NextObject().sortPromotionPlaces();
            }

        }
        return 0;
    }

    /**
     * Must follow construction: it creates the shared m_glist on first use and gives the
     * competition fresh empty fixture and place lists, while m_teampool stays an empty array until
     * createTeamPool runs.
     */
    public final c_TCompetition init(){

        if(c_TCompetition.m_glist == null){
            c_TCompetition.m_glist = new c_ArrayList9().m_ArrayList_new();
        }
        m_lfixturelist = new c_ArrayList14().m_ArrayList_new();
        m_lpromotionplaces = new c_ArrayList20().m_ArrayList_new();
        placesThatPromoteToMe = new c_ArrayList20().m_ArrayList_new();
        return this;
    }

    /**
     * Moves buffered replays to the end of the fixture list and empties the buffer. Returns 1 when
     * there was nothing to move and 0 when fixtures were appended, which m_PlayFixtures reads as
     * the stage not being finished yet.
     */
    public final int addReplayFixtures(){

        if((replayFixturesToAdd == null) || (replayFixturesToAdd.p_Size() == 0)){
            return 1;
        }

        for(c_IDepEnumerator9 fixtureIterator0 = replayFixturesToAdd.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            c_TFixture fix = fixtureIterator0.p_NextObject();
            m_lfixturelist.p_AddLast22(fix);
        }

        replayFixturesToAdd.p_Clear();
        return 0;
    }

    /**
     * Returns 1 when no fixture has result 0, including for an empty list; fixtures with result -1
     * count as played here.
     */
    public final int p_AllFixturesPlayed(){

        for(c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            if(fixtureIterator0.p_NextObject().m_result == 0){
                return 0;
            }
        }

        return 1;
    }

    /**
     * Returns 0 as soon as any fixture has neither a home nor an away team, i.e. entrants still to
     * be filled in; an empty list returns 1.
     */
    public final int allFixturesPopulated(){

        for(c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            c_TFixture fix = fixtureIterator0.p_NextObject();
            if((fix.p_GetHomeTeamId(null) == 0) && (fix.p_GetAwayTeamId(null) == 0)){
                return 0;
            }
        }

        return 1;
    }

    /**
     * Returns 1 when date d is unusable for this competition. A level 1 competition rejects weeks
     * after 47 and before 7 outright; otherwise the date clashes when any competition in the
     * blocking set below already has a fixture on that date. Callers keep adding a day until this
     * returns 0.
     */
    public final int checkFixtureClash(c_TMyDate d){

        if((level == 1) && ((d.p_GetWeek() > 47) || (d.p_GetWeek() < 7))){
            return 1;
        }
        int myContinentId = getMyContinentId();

        c_IDepEnumerator17 competitionIterator0 = c_TCompetition.m_glist.p_ObjectEnumerator();
        do{
            if(!competitionIterator0.p_HasNext()){
                break;
            }
            c_TCompetition comp = competitionIterator0.p_NextObject();


            if(comp.id != id){
                boolean clash = false;


                // Blocking set: any level 1 competition with locale 2; for a level 0 competition,
                // level 1 ones based in its continent; for a level 0 locale 0 one, level 0 locale
                // 1 ones on its continent; and level 0 competitions sharing locale and base,
                // except that a compType 0 or 4 competition never blocks one that is itself type 0
                // or 4.
                if((comp.level == 1) && (comp.locale == 2)){
                    clash = true;
                }
                else if(((level == 0) && (comp.level == 1) && (myContinentId == comp.based)) || ((level == 0) && (locale == 0) && (comp.level == 0) && (comp.locale == 1) && (myContinentId == comp.based))){
                    clash = true;
                }
                else if((level == 0) && (comp.level == 0) && (locale == comp.locale) && (based == comp.based)){
                    if((comp.compType == 0) || (comp.compType == 4)){
                        if((compType != 0) && (compType != 4)){
                            clash = true;
                        }

                    }
                    else{
                        clash = true;
                    }

                }


                if(clash){

                    c_IDepEnumerator9 fixtureIterator0 = comp.m_lfixturelist.p_ObjectEnumerator();
                    do{
                        if(!fixtureIterator0.p_HasNext()){
                            break;
                        }
                        c_TFixture fix = fixtureIterator0.p_NextObject();


                        // Only an exact date match counts, so fixtures on neighbouring days never
                        // clash.
                        if(fix.m_sdate == d.m_sdate){

                            bb_various.g_Applog("Clash: " + m_name + " with " + comp.m_tla);
                            return 1;
                        }
                    } while(true);

                }
            }
        } while(true);

        return 0;
    }

    /**
     * Comparison used by m_glist sorts, keyed by the shared sortBy. Key 1 orders by id; 13 by
     * priority, base, status, then id; 18 by base, status, start week, then id; 22 by base then
     * id, all ascending. Key 19 puts higher level and locale first, then ascending base, type,
     * start time and id.
     */
    @Override
    public final int p_Compare8(final Object obj){

        if(obj == this){
            return 0;
        }
        if(c_TCompetition.sortBy == 1){
            if(bb_std_lang.as(c_TCompetition.class, obj).id < id){
                return 1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).id > id){
                return -1;
            }

        }
        else if(c_TCompetition.sortBy == 13){
            if(bb_std_lang.as(c_TCompetition.class, obj).priority < priority){
                return 1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).priority > priority){
                return -1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).based < based){
                return 1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).based > based){
                return -1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).m_compstatus < m_compstatus){
                return 1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).m_compstatus > m_compstatus){
                return -1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).id < id){
                return 1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).id > id){
                return -1;
            }

        }
        else if(c_TCompetition.sortBy == 18){
            if(bb_std_lang.as(c_TCompetition.class, obj).based < based){
                return 1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).based > based){
                return -1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).m_compstatus < m_compstatus){
                return 1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).m_compstatus > m_compstatus){
                return -1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).startWeek < startWeek){
                return 1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).startWeek > startWeek){
                return -1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).id < id){
                return 1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).id > id){
                return -1;
            }

        }
        else if(c_TCompetition.sortBy == 19){
            if(level > bb_std_lang.as(c_TCompetition.class, obj).level){
                return -1;
            }

            if(level < bb_std_lang.as(c_TCompetition.class, obj).level){
                return 1;
            }

            if(locale > bb_std_lang.as(c_TCompetition.class, obj).locale){
                return -1;
            }

            if(locale < bb_std_lang.as(c_TCompetition.class, obj).locale){
                return 1;
            }

            if(based > bb_std_lang.as(c_TCompetition.class, obj).based){
                return 1;
            }

            if(based < bb_std_lang.as(c_TCompetition.class, obj).based){
                return -1;
            }

            if(compType > bb_std_lang.as(c_TCompetition.class, obj).compType){
                return 1;
            }

            if(compType < bb_std_lang.as(c_TCompetition.class, obj).compType){
                return -1;
            }

            // Start time folds year and week into one number at 52 weeks per year: year 1 week 50
            // gives 102 and year 2 week 3 gives 107, so the first sorts earlier.
            final int myTime = (startYear * 52) + startWeek;
            final int oTime = (bb_std_lang.as(c_TCompetition.class, obj).startYear * 52) + bb_std_lang.as(c_TCompetition.class, obj).startWeek;
            if(myTime > oTime){
                return 1;
            }

            if(myTime < oTime){
                return -1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).id < id){
                return 1;
            }

            if(bb_std_lang.as(c_TCompetition.class, obj).id > id){
                return -1;
            }

        }
        else if(c_TCompetition.sortBy == 22){
            final c_TCompetition o = bb_std_lang.as(c_TCompetition.class, obj);
            if(o.based < based){
                return 1;
            }

            if(o.based > based){
                return -1;
            }

            if(o.id < id){
                return 1;
            }

            if(o.id > id){
                return -1;
            }

        }
        // The same object, full ties and any unknown sortBy compare as 0.
        return 0;
    }

    /**
     * Searches the group pools first unless compType is 1, then the fixtures, mapping each
     * fixture's home and away pool ids to team ids through its group's pool; for compType 1 only
     * the fixtures are consulted.
     */
    public final boolean containsTeam(int teamId){

        if((m_teampool.length != 0) && (compType != 1)){

            int i = bb_std_lang.length(m_teampool);
            for(int j = 0; j < i; j++){
                c_TTeamPool pool = m_teampool[j];


                int k = pool.m_pool.p_Size();
                for(int l = 0; l < k; l++){
                    if(pool.m_pool.p_Get6(l).m_teamid == teamId){
                        return true;
                    }
                }

            }

        }
        int j1 = m_lfixturelist.p_Size();
        for(int i1 = 0; i1 < j1; i1++){

            c_TFixture fix = m_lfixturelist.p_Get6(i1);

            if((fix != null) && ((getIdFromPool(fix.hometeam, fix.groupno) == teamId) || (getIdFromPool(fix.awayteam, fix.groupno) == teamId))){
                return true;
            }
        }

        return false;
    }

    /**
     * Only a single-group compType 0 competition reports its pool size; every other kind logs and
     * returns 0.
     */
    public final int p_CountTeamsInDivision(){

        if((compType == 0) && (groups < 2)){
            return m_teampool[0].m_pool.p_Size();
        }
        else{
            bb_various.g_Applog("CountTeamsLeague: No Teams!");
            return 0;
        }
    }

    /**
     * Rebuilds the knockout fixture list from the start date. Pairings come from the stored
     * fixture data when the entrant count is 4, 8, 16 or 32, and otherwise pair slots 1 and 2, 3
     * and 4, and so on. A second leg repeats the pairings with home and away swapped; legs of 0
     * still make one pass, and legs above 2 produce fixtures for the first two legs only.
     */
    public final int createFixtureListKO(){

        bb_various.g_Applog("CreateFixtureListKO:" + m_name);
        if(m_lfixturelist == null){
            m_lfixturelist = new c_ArrayList14().m_ArrayList_new();
        }
        m_lfixturelist.p_Clear();
        c_TMyDate d = c_TMyDate.m_Create(primaryMatchday, startWeek, startYear);
        int teamcount = getNoofTeamsInRound();
        int myTeam2 = 0;
        int myTeam1 = 0;
        int lout = legs;
        if(lout < 1){
            lout = 1;
        }
        for(int l = 1; l <= lout; l++){
            // The fixture data is rewound for every leg, so the second leg reads the same pairings
            // as the first.
            bb_data_fixture.g_RestoreFixtureData(teamcount, 1);
            for(int tmp = 1; tmp <= teamcount; tmp += 2){
                if((teamcount == 32) || (teamcount == 16) || (teamcount == 8) || (teamcount == 4)){
                    myTeam1 = bb_data_fixture.g_ReadData();
                    myTeam2 = bb_data_fixture.g_ReadData();
                }
                else{
                    myTeam1 = tmp;
                    myTeam2 = myTeam1 + 1;
                }
                // The second leg starts a week after the current date, then moves to the next
                // primary or secondary matchday and past any clash; at level 0 every tie of that
                // leg shares the resulting date.
                if((l == 2) && (tmp == 1)){ // start of 2nd leg
                    d.addWeeks(1);
                    while((d.getDay() != primaryMatchday) && (d.getDay() != secondaryMatchday)){
                        d.addDays(1);
                    }

                    while(checkFixtureClash(d) == 1){
                        d.addDays(1);
                    }
                }
                else if(level == 1){
                    // Level 1 ties move one day on after every second tie: with 8 entrants the
                    // ties at slots 1 and 3 share the start date and those at slots 5 and 7 fall a
                    // day later. The first leg at level 1 keeps the raw start date.
                    if((tmp > 1) && ((tmp % 4) == 1)){
                        d.addDays(1);
                    }
                }
                else if(tmp == 1){
                    // At level 0 the first tie moves the date to the next primary or secondary
                    // matchday and past clashes; the other ties reuse that date.
                    while((d.getDay() != primaryMatchday) && (d.getDay() != secondaryMatchday)){
                        d.addDays(1);
                    }

                    while(checkFixtureClash(d) == 1){
                        d.addDays(1);
                    }
                }
                // Fixture type by legs: 0 gives 3, 1 gives 2, and 2 gives 4 for the first leg and
                // 5 for the second.
                int tmptype = 0;
                if(legs == 0){
                    tmptype = 3;
                }
                else if(legs == 1){
                    tmptype = 2;
                }
                else if(legs == 2){
                    if(l == 1){
                        tmptype = 4;
                    }
                    else if(l == 2){
                        tmptype = 5;
                    }
                }
                // The leg number is stored only for two-legged ties; single-leg ties store 0.
                int rn = l;
                if(lout < 2){
                    rn = 0;
                }
                if(l == 1){
                    m_lfixturelist.p_AddLast22(c_TFixture.createFixture(d.m_sdate, tmptype, 1, 1, rn, myTeam1, myTeam2, level, id));
                }
                else if(l == 2){
                    m_lfixturelist.p_AddLast22(c_TFixture.createFixture(d.m_sdate, tmptype, 1, 1, rn, myTeam2, myTeam1, level, id));
                }
            }

        }

        return 0;
    }

    /**
     * Builds the league fixture list group by group, unless this is a compType 0 competition with
     * duration 0. It counts the usable weeks, splits the qualifiers into groups, derives the gap
     * between rounds and which rounds go midweek, then reads each group's round-robin pairings
     * from the stored fixture data, shifting team numbers by a random offset. Returns 0 either
     * way.
     */
    public final int createFixtureListLeague(){

        bb_various.g_Applog("CreateFixtureListLeague:" + m_name);
        if((compType != 0) || (duration != 0)){
            if(m_lfixturelist == null){
                m_lfixturelist = new c_ArrayList14().m_ArrayList_new();
            }
            m_lfixturelist.p_Clear();
            c_TMyDate d = c_TMyDate.m_Create(primaryMatchday, startWeek, startYear);
            int noofWeeks = 0;
            // Usable weeks: the start week plus each later week of the duration before week 48
            // (level 0) or within weeks 7 to 47 (level 1), with 2 taken off at level 0. Example:
            // level 0, start week 10, duration 20 counts weeks 10 to 29, i.e. 20, leaving 18. A
            // start at week 48 or later gives 1.
            if(startWeek < 48){
                noofWeeks = 1;
                for(int space = 1; space <= duration - 1; space++){
                    d.addWeeks(1);
                    if(level == 0){
                        if(d.p_GetWeek() < 48){
                            noofWeeks++;
                        }
                    }
                    else if(level == 1){
                        if((d.p_GetWeek() < 48) && (d.p_GetWeek() > 6)){
                            noofWeeks++;
                        }
                    }
                }
                if(level == 0){
                    noofWeeks -= 2;
                }
            }
            else{
                noofWeeks = 1;
            }
            int noofQualifiers = getNoofQualifiers();

            bb_various.g_Applog("noofqualifiers:" + String.valueOf(noofQualifiers));
            int noofTeamsMissing = 0;
            // Qualifiers are split evenly across groups and the remainder becomes
            // noofTeamsMissing, one extra team for each of the first groups: 18 qualifiers in 4
            // groups gives 4 per group and 2 extra, so the first two groups get 5 teams.
            if(groups > 1){
                int groupSlotCount = noofQualifiers / groups;
                noofTeamsMissing = noofQualifiers - (groups * groupSlotCount);


                noofQualifiers = groupSlotCount;
            }
            // Matchdays per team are (n-1) per round when all groups are equal; when sizes differ
            // it uses n per round, or n+1 when n is odd. Example: 4 per group with extras over 2
            // rounds gives 8.
            int noofMatches = (noofQualifiers - 1) * rounds;
            if(noofTeamsMissing != 0){
                noofMatches = noofQualifiers * rounds;
                if((noofQualifiers % 2) == 1){
                    noofMatches = (noofQualifiers + 1) * rounds;
                }
            }
            // interval is the gap in weeks between rounds: 40 usable weeks and 38 matchdays give
            // 40/39 = 1. At level 1 it is based on half the matchdays instead.
            int interval = noofWeeks / (noofMatches + 1);
            int noofSpares = 0;
            int intSpares = 0;
            // At level 0, more matchdays than weeks creates spare midweek rounds: 46 matchdays in
            // 40 weeks gives 6 spares, one every 46/6 = 7th round.
            if(level == 0){
                if(noofMatches > noofWeeks){
                    noofSpares = noofMatches - noofWeeks;
                    intSpares = noofMatches / noofSpares;
                }
            }
            else if(level == 1){
                interval = noofWeeks / ((noofMatches / 2) + 1);
            }
            for(int g = 0; g <= groups - 1; g++){
                // Each group restarts from the start date, so groups play their rounds in
                // parallel.
                d.p_SetDate(primaryMatchday, startWeek, startYear);
                int noofTeams = noofQualifiers;
                if(noofTeamsMissing != 0){
                    noofTeams++;
                    noofTeamsMissing--;
                }
                int tmpteams = noofTeams;
                // An odd team count is padded to even for the round-robin, and pairings with the
                // padding slot are dropped below. noofMatches then counts pairings over all
                // rounds: 5 teams padded to 6 over 2 rounds gives 5 × 2 × 3 = 30.
                if((noofTeams % 2) == 1){
                    noofTeams++;
                }
                noofMatches = ((noofTeams - 1) * rounds) * (noofTeams / 2);
                int roundNo2 = 0;
                bb_data_fixture.g_RestoreFixtureData(tmpteams, 0);
                // Team numbers are rotated by a random offset and wrap past the group size: with
                // 20 teams and offset 7, team 15 becomes 22 and then 2.
                int offset = (int) bb_random.g_Rnd3(noofQualifiers);

                int myTeam1 = 0;
                int myTeam2 = 0;
                for(int x = 0; x <= noofMatches - 1; x++){
                    myTeam1 = bb_data_fixture.g_ReadData();
                    myTeam2 = bb_data_fixture.g_ReadData();
                    // An exhausted data set (-1) is rewound, so further rounds repeat the pairing
                    // sequence from the start.
                    if((myTeam1 == -1) || (myTeam2 == -1)){
                        bb_data_fixture.g_RestoreFixtureData(tmpteams, 0);
                        myTeam1 = bb_data_fixture.g_ReadData();
                        myTeam2 = bb_data_fixture.g_ReadData();
                    }
                    if(myTeam1 > 0){
                        myTeam1 += offset;
                    }
                    if(myTeam2 > 0){
                        myTeam2 += offset;
                    }
                    if(myTeam1 > tmpteams){
                        myTeam1 -= tmpteams;
                    }
                    if(myTeam2 > tmpteams){
                        myTeam2 -= tmpteams;
                    }
                    // Every noofTeams/2 pairings begins a new round, and only then does the date
                    // move; the branch chosen below decides how far.
                    if((x % (noofTeams / 2)) == 0){
                        roundNo2++;
                        // Short level 1 events (duration under 9): with secondary matchday 99 the
                        // date is recomputed from the start to stagger groups by day, e.g. 4
                        // groups, round 2, group index 1 gives 4 × 1 + 1 = 5 days after the start;
                        // otherwise the date steps to the next primary or secondary matchday.
                        if((level == 1) && (duration < 9)){
                            if(secondaryMatchday == 99){
                                d.p_SetDate(primaryMatchday, startWeek, startYear);
                                if(groups > 4){
                                    d.addDays((g / 2) + 1 + ((roundNo2 - 1) * 4) - 1);
                                }
                                else{
                                    d.addDays((groups * (roundNo2 - 1)) + g);
                                }

                            }
                            else{
                                do{
                                    d.addDays(1);
                                } while((d.getDay() != primaryMatchday) && (d.getDay() != secondaryMatchday));
                            }

                        }
                        else if((noofSpares > 0) && ((roundNo2 % intSpares) == 0)){
                            // A spare round moves at least one day, skipping primary matchdays and
                            // clashing dates; the spare is used up only if the date lands off the
                            // primary matchday within six steps, and roundNo2 % intSpares picks
                            // every intSpares-th round.
                            d.addDays(1);
                            int i = 1;
                            while((d.getDay() == primaryMatchday) || (checkFixtureClash(d) != 0)){
                                d.addDays(1);
                                i++;
                            }
                            if((d.getDay() != primaryMatchday) && (i <= 6)){

                                noofSpares--;
                            }

                        }
                        else if((level == 1) && ((roundNo2 % 2) == 0)){
                            // Level 1 even-numbered rounds move to the next secondary matchday
                            // that does not clash.
                            while((d.getDay() != secondaryMatchday) || (checkFixtureClash(d) != 0)){
                                d.addDays(1);
                            }
                        }
                        else{
                            // Normal rounds: from the second round on, move interval weeks (or one
                            // day when interval is 1 or less), then forward to the primary
                            // matchday and past clashes.
                            if(roundNo2 > 1){
                                if(interval > 1){
                                    d.addWeeks(interval);
                                }
                                else{
                                    d.addDays(1);
                                }
                            }
                            while(d.getDay() != primaryMatchday){
                                d.addDays(1);
                            }
                            while(checkFixtureClash(d) != 0){
                                d.addDays(1);
                            }
                        }
                    }
                    // Numbers of 0 or less are never shifted and never become fixtures, so a
                    // padded group gives one team a bye each round.
                    if((myTeam1 > 0) && (myTeam2 > 0)){
                        m_lfixturelist.p_AddLast22(c_TFixture.createFixture(d.m_sdate, 1, roundNo2, g + 1, 0, myTeam1, myTeam2, level, id));
                    }
                }

            }

            // Groups were appended one after another, so the list is re-sorted before
            // m_PlayFixtures, which stops at the first future date, scans it.
            sortFixtureList();
            return 0;
        }
        else{
            return 0;
        }
    }

    /**
     * Gives the competition one empty pool per group. Existing pools are only emptied in place and
     * keep their count even if groups changed. Otherwise the array gets max(groups, 1) slots and
     * slots 0 to groups-1 get new pools, so groups of 0 leaves slot 0 null, which promoteToMe
     * checks for.
     */
    public final int createTeamPool(){

        if((m_teampool.length != 0) && (bb_std_lang.length(m_teampool) > 0)){

            c_TTeamPool tp[] = m_teampool;
            for(int j = 0; j < bb_std_lang.length(tp); j++){
                c_TTeamPool tp1 = tp[j];
                tp1.p_Clear();
            }

            return 0;
        }
        if(groups > 1){
            m_teampool = bb_std_lang.resize(m_teampool, groups, c_TTeamPool.class);
        }
        else{
            m_teampool = bb_std_lang.resize(m_teampool, 1, c_TTeamPool.class);
        }
        for(int i = 0; i <= groups - 1; i++){
            m_teampool[i] = new c_TTeamPool().m_TTeamPool_new();
        }

        return 0;
    }

    /**
     * Treats the last fixture in list order as the final and, for level 0 only, writes the winner
     * into the player's headline; level 1 competitions produce no winner news.
     */
    public final int doCupWinnerNews(){

        c_TFixture finalKO = null;
        for(c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            finalKO = fixtureIterator0.p_NextObject();
        }

        if(finalKO != null){
            c_TBase_Team winner = null;
            if(level == 1){
                winner = null;
            }
            else if(level == 0){
                winner = c_TClub.m_SelectById(finalKO.p_GetWinningTeamId(), false);
            }

            if(winner != null){
                String s = c_Messages.m_GetFormattedMessageString("MSGINSTANT_REPORTER_NEWS_RESULT_COMPETITIONWINNERS", new String[]{
                    "$winningteam", c_TextLTR.m_LTR(winner.m_tla), "$competition", c_TextLTR.m_LTR(m_tla), "$winningteamhyperlinkid", String.valueOf(winner.m_id)
                });
                bb_gamestate.g_player.m_headlineresult = s;
            }
        }
        return 0;
    }

    /**
     * Resolves where teams go once the stage is over. Each pool is first sorted by a key chosen
     * from compType and townRegion; then, for every pool, each outgoing place sends teams to its
     * target through promoteToMe. Places below 100 send the team at that 1-based table row, codes
     * 103 to 106 walk the fixtures, and codes 100, 101, 102 and 107 do nothing here.
     */
    public final int doPromotionPlaces(){

        bb_various.g_Applog("DoPromotionPlaces:" + String.valueOf(id) + " " + m_name);
        c_TTeamPool tp[] = m_teampool;
        for(int i = 0; i < bb_std_lang.length(tp); i++){
            c_TTeamPool pool = tp[i];


            if((compType == 0) || (compType == 4)){
                pool.p_SortTableBy(8);
            }
            else if((compType == 2) || (compType == 3)){
                pool.p_SortTableBy(21);
            }
            else if(compType == 5){
                if((townRegion == 1) || (townRegion == 3)){
                    pool.p_SortTableBy(15);
                }
                else if((townRegion == 2) || (townRegion == 4)){
                    pool.p_SortTableBy(16);
                }
            }

        }


        c_TCompetition toComp = null;
        c_TPromotionPlace p = null;
        c_TTeamPool tp2[] = m_teampool;
        for(int j = 0; j < bb_std_lang.length(tp2); j++){
            c_TTeamPool pool = tp2[j];
            for(c_IDepEnumerator12 promotionPlaceIterator0 = m_lpromotionplaces.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
                p = promotionPlaceIterator0.p_NextObject();


                // The target is looked up only when it differs from the previous place's, so
                // consecutive places to the same competition share one lookup.
                if((toComp == null) || (p.m_promotiontoid != toComp.id)){
                    toComp = c_TCompetition.m_SelectById(p.m_promotiontoid);
                    if(toComp == null){
                        bb_various.g_Applog("Could not promote to competition! Comp: " + m_name + " Place: " + String.valueOf(p.m_place) + " PromotionToId:" + String.valueOf(p.m_promotiontoid));
                    }
                }


                bb_various.g_Applog("Promoting to:" + String.valueOf(toComp.id) + " " + toComp.m_name);
                if(p.m_place == 100){
                }
                else if(p.m_place == 101){
                }
                else if(p.m_place == 102){
                }
                else if(p.m_place == 103){
                    bb_various.g_Applog("CQUAL_ALL_WINNING_TEAMS");
                    c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator();
                    while(fixtureIterator0.p_HasNext()){
                        final c_TFixture fix = fixtureIterator0.p_NextObject();


                        // Only single-leg ties or the second leg of a two-legged tie decide who
                        // goes on, so first legs are ignored.
                        if((legs < 2) || (fix.m_leg == 2)){

                            // Winner and loser come back as pool table ids; 0 means no decided
                            // team, and nothing is sent.
                            int tableId = fix.getWinningTeamTableId();
                            if(tableId != 0){
                                toComp.promoteToMe(pool.getItemById(tableId), this);
                            }
                        }

                    }

                }
                else if(p.m_place == 104){
                    bb_various.g_Applog("CQUAL_ALL_LOSING_TEAMS");
                    c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator();
                    while(fixtureIterator0.p_HasNext()){
                        c_TFixture fix = fixtureIterator0.p_NextObject();


                        if((legs < 2) || (fix.m_leg == 2)){

                            int tableId = fix.getLosingTeamTableId();
                            if(tableId != 0){
                                bb_various.g_Applog("losingteamid:" + String.valueOf(tableId));
                                toComp.promoteToMe(pool.getItemById(tableId), this);
                            }
                        }

                    }

                }
                else if(p.m_place == 105){
                    bb_various.g_Applog("CQUAL_WINNING_TEAM_ELSE_LOSING");
                    c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator();
                    while(fixtureIterator0.p_HasNext()){
                        c_TFixture fix = fixtureIterator0.p_NextObject();


                        if((legs < 2) || (fix.m_leg == 2)){

                            int tableId = fix.getWinningTeamTableId();
                            if(tableId != 0){
                                c_TClub winningClub = c_TClub.m_SelectById(pool.getItemById(tableId).m_teamid, false);
                                // The winner goes on only if it holds no continental place;
                                // otherwise the loser of the same tie goes instead.
                                if(winningClub.m_continentalcompid == 0){
                                    toComp.promoteToMe(pool.getItemById(tableId), this);
                                }
                                else{
                                    tableId = fix.getLosingTeamTableId();
                                    if(tableId != 0){
                                        toComp.promoteToMe(pool.getItemById(tableId), this);
                                    }
                                }
                            }
                        }

                    }

                }
                else if(p.m_place == 106){
                    bb_various.g_Applog("CQUAL_WINNING_TEAM_ELSE_HIGHEST_IN_LEAGUE");
                    c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator();
                    while(fixtureIterator0.p_HasNext()){
                        final c_TFixture fix = fixtureIterator0.p_NextObject();

                        if((legs < 2) || (fix.m_leg == 2)){

                            int tableId = fix.getWinningTeamTableId();
                            if(tableId != 0){
                                // Code 106 is handled like 103 here: every deciding tie's winner
                                // is sent.
                                toComp.promoteToMe(pool.getItemById(tableId), this);
                            }
                        }

                    }

                }
                else if(p.m_place == 107){
                }
                else{
                    bb_various.g_Applog("Default");
                    c_IDepEnumerator10 tableDataIterator0 = pool.m_pool.p_ObjectEnumerator();
                    // Counts table rows from 1 and sends the row equal to the place number, so
                    // place 3 sends the third row after the sort above; a place past the table's
                    // end sends nobody.
                    int i1 = 1;
                    do{
                        if(!tableDataIterator0.p_HasNext()){
                            break;
                        }
                        c_TTableData td = tableDataIterator0.p_NextObject();


                        if(i1 == p.m_place){
                            toComp.promoteToMe(td, this);
                            break;
                        }
                        i1++;
                    } while(true);
                }
            }
        }

        return 0;
    }

    /**
     * Moves teamId to table position pos by swapping identity (id, name, strength) between its row
     * and the row at pos, so each team takes over the other row's record, then refreshes both
     * clubs' fixture data. With a non-zero lowerTeamBuffer it also flips results of the team just
     * below until that team has at most points(pos) minus the buffer. Returns whether rows were
     * swapped.
     */
    public final boolean p_ForceTeamToPosition(int teamId, int pos, int lowerTeamBuffer){
        final c_TClub forceMe = c_TClub.m_SelectById(teamId, false);
        final c_TClub bumpDown = getTeamByPosition(pos);
        boolean didSwap = false;
        if(teamId != bumpDown.m_id){
            didSwap = true;
            final c_TTableData tdUp = p_GetTeamTableData(teamId);
            final c_TTableData tdDown = p_GetTeamTableData(bumpDown.m_id);

            tdUp.m_teamid = bumpDown.m_id;
            tdUp.m_teamname = bumpDown.m_tla;
            tdUp.m_teamstrength = bumpDown.m_strength;
            tdDown.m_teamid = forceMe.m_id;
            tdDown.m_teamname = forceMe.m_tla;
            tdDown.m_teamstrength = forceMe.m_strength;

            forceMe.p_RefreshFixtureData(id);
            bumpDown.p_RefreshFixtureData(id);
        }
        if(lowerTeamBuffer != 0){
            // Example: 60 points at pos with a buffer of 5 gives a target of 55, and the loop runs
            // while the team at pos+1 has more than 55.
            final int points = getPointsByPosition(pos);
            final int desiredPoints = points - lowerTeamBuffer;
            int c;
            int fix;
            // repeat while a score was swapped for the team just below
            do{
                final int vFixOut = pos + 1;
                if(getPointsByPosition(vFixOut) <= desiredPoints){
                    return didSwap;
                }
                final c_TClub vFixClub = getTeamByPosition(vFixOut);
                final int vFixId = vFixClub.m_id;
                final c_ArrayList14 fixList = vFixClub.p_GetFixtureList(-1, 0);
                c = fixList.p_Size();
                for(fix = 0; fix < c; fix++){
                    final c_TFixture vFix = fixList.p_Get6(fix);
                    int home = vFix.p_GetHomeTeamId(null);
                    int away = vFix.p_GetAwayTeamId(null);

                    // A candidate is a win of that team in this competition. The opponent must not
                    // be the forced team and must either already have more points than pos or,
                    // after gaining 3, still be at or below the target: with target 55 an opponent
                    // on 50 (53 after) qualifies and one on 53 (56 after) is skipped.
                    if((vFix.m_compid == id) && (((vFix.m_score1 > vFix.m_score2) && (home == vFixId)) || ((vFix.m_score2 > vFix.m_score1) && (away == vFixId)))){
                        // this is the game in question

                        int vFixIdOpp = home;
                        if(home == vFixId){
                            vFixIdOpp = away;

                        }

                        int vFixOutPointsOpp = getPointsByPosition(p_GetTeamPosition(vFixIdOpp));
                        if((vFixIdOpp != teamId) && ((vFixOutPointsOpp <= desiredPoints) || (vFixOutPointsOpp > points))){
                            if(vFixOutPointsOpp <= desiredPoints){
                                vFixOutPointsOpp += 3;
                                if(vFixOutPointsOpp > desiredPoints){
                                    continue;
                                }
                            }
                            vFix.swapScores();
                            break;
                        }
                    }
                }
            } while(fix < c);
            return didSwap;
        }
        return didSwap;
    }

    /**
     * Integer mean of the clubs' average player value over p_GetTeams, leaving out excludeId; 0
     * when no club remains.
     */
    public final int p_GetAveragePlayerValueInCompetition(int excludeId){


        final c_ArrayList8 tClubList = p_GetTeams();
        int countClubs = 0;
        int totalVal = 0;
        for(c_IDepEnumerator16 clubIterator = tClubList.p_ObjectEnumerator(); clubIterator.p_HasNext();){
            final c_TClub tClub = clubIterator.p_NextObject();
            if(tClub.m_id == excludeId){
                continue;
            }
            totalVal += tClub.p_GetAveragePlayerValue();
            countClubs++;
        }
        if(countClubs == 0){
            return 0;
        }
        return totalVal / countClubs;
    }

    /**
     * Integer mean of p_GetSquadRating2 over the teams other than excludeId; 0 when none remain.
     */
    public final int getAverageSquadRatingInCompetition(int excludeId){


        final c_ArrayList8 tClubList = p_GetTeams();
        final int countClubs = tClubList.p_Size();
        int totalVal = 0;
        int count = 0;
        for(int x = 0; x < countClubs; x++){
            final c_TClub tClub = tClubList.p_Get6(x);
            if(tClub.m_id == excludeId){
                continue;
            }
            totalVal += tClub.p_GetSquadRating2(false, false, false, false, false);
            count++;
        }
        if(count == 0){
            return 0;
        }
        return totalVal / count;
    }

    /**
     * Chooses the nation that bases the competition in a given season year. The local id shadows
     * the competition's own id field, and every branch that re-sorts the nation list sorts it back
     * by key 1 before leaving. Level and locale combinations not handled return 0.
     */
    public final int getBasedNationId(int year){

        bb_various.g_Applog("GetBasedNationId Year:" + String.valueOf(year));
        c_TNation tempnat = null;
        int id = 0;
        if(level == 0){
            if(locale == 0){
                bb_various.g_Applog("CLEVEL_CLUB>CLOCALE_NATION:" + String.valueOf(based));
                id = based;
            }
            else if(locale == 1){
                // Picks the first nation, in key 4 order, on continent based with strength above
                // 80, defaulting to 1 when none qualifies; the random seed is set from year and
                // start week here and reset from the clock afterwards.
                bb_random.g_Seed = year * startWeek;

                c_TNation.m_SortListBy(4, false);
                c_IDepEnumerator7 nationIterator0 = c_TNation.m_glist.p_ObjectEnumerator();
                id = 1;
                do{
                    if(!nationIterator0.p_HasNext()){
                        break;
                    }
                    tempnat = nationIterator0.p_NextObject();


                    if((tempnat.m_continent == based) && (tempnat.m_strength > 80)){
                        id = tempnat.m_id;
                        break;
                    }
                } while(true);
                c_TNation.m_SortListBy(1, false);
                bb_random.g_Seed = diddy.systemMillisecs();
                bb_various.g_Applog("CLEVEL_CLUB>CLOCALE_CONTINENT:" + String.valueOf(id));
            }
        }
        else if(level == 1){
            if(locale == 2){
                bb_various.g_Applog("CLEVEL_INTERNATIONAL>CLOCALE_WORLD>");
                // Listed years map to fixed nation ids; any other year takes the nation at index
                // year % 9 in key 9 order, so year 7 takes the eighth nation, and id stays 0 if
                // the list is shorter.
                if(year == 4){
                    id = 28;
                }
                else if(year == 8){
                    id = 156;
                }
                else if(year == 12){
                    id = 153;
                }
                else if(year == 16){
                    id = 123;
                }
                else if(year == 20){
                    id = 9;
                }
                else{
                    c_TNation.m_SortListBy(9, false);
                    c_IDepEnumerator7 nationIterator0 = c_TNation.m_glist.p_ObjectEnumerator();
                    int count = 0;
                    do{
                        if(!nationIterator0.p_HasNext()){
                            break;
                        }
                        tempnat = nationIterator0.p_NextObject();

                        if(count == (year % 9)){
                            id = tempnat.m_id;
                            break;
                        }
                        count++;
                    } while(true);
                    c_TNation.m_SortListBy(1, false);
                }


                bb_various.g_Applog("based=" + String.valueOf(id));
            }
            else if(locale == 1){
                bb_various.g_Applog("CLEVEL_INTERNATIONAL>CLOCALE_CONTINENT>");
                if(based == 6){ // Euros
                    bb_various.g_Applog("Euros");
                    if(year == 2){
                        id = 71;
                    }
                    else{
                        id = 0;
                    }
                }
                else if(based == 4){ // Copa
                    bb_various.g_Applog("Copa America");
                    if(year == 3){
                        id = 14;
                    }
                    else if(year == 7){
                        id = 200;
                    }
                    else if(year == 11){
                        id = 28;
                    }
                    else{
                        id = 0;
                    }
                }
                else if(based == 2){ // Afr
                    bb_various.g_Applog("Africa Cup Of Nations");
                    if(year == 4){
                        id = 128;
                    }
                    else if(year == 8){
                        id = 110;
                    }
                    else{
                        id = 0;
                    }
                }
                else{
                    id = 0;
                }
                // Without a fixed nation, the (year % 9)-th nation of the continent in key 9 order
                // is chosen, counting only nations on that continent: year 10 takes the second;
                // fewer nations leave id at 0.
                if(id == 0){
                    bb_various.g_Applog("id=0");
                    c_TNation.m_SortListBy(9, false);
                    c_IDepEnumerator7 nationIterator0 = c_TNation.m_glist.p_ObjectEnumerator();
                    int count = 0;
                    do{
                        if(!nationIterator0.p_HasNext()){
                            break;
                        }
                        tempnat = nationIterator0.p_NextObject();


                        if(tempnat.m_continent == based){
                            if(count == (year % 9)){
                                id = tempnat.m_id;
                                break;
                            }
                            count++;


                        }
                    } while(true);
                }
                c_TNation.m_SortListBy(1, false);
                bb_various.g_Applog("based=" + String.valueOf(id));
            }
        }
        return id;
    }

    /**
     * A cup round with no prestige of its own inherits that of the last round in its chain;
     * friendlies are not treated as cups here.
     */
    public final int getCompetitionPrestige(){

        if(p_IsCup(false) && (m_prestige == 0)){
            return getCupLastRound().m_prestige;
        }
        else{
            return m_prestige;
        }
    }

    /**
     * Collapses level, locale and type to a category: 3 for level 0 locale 1, 1 for domestic
     * compType 0 or 4, 2 for domestic compType 1, and 0 for everything else.
     */
    public final int getCompetitionType(){

        if(level == 0){
            if(locale == 1){
                return 3;
            }
            else if(locale == 0){
                if((compType == 0) || (compType == 4)){
                    return 1;
                }
                else if(compType == 1){
                    return 2;
                }
            }
        }
        return 0;
    }

    /**
     * Follows getCupPreviousRound until a competition returns itself; the links must not form a
     * cycle or the walk never ends.
     */
    public final c_TCompetition getCupFirstRound(){

        c_TCompetition c = this;
        while(true){
            c_TCompetition prev = c.getCupPreviousRound();
            if(prev == c){
                return c;
            }
            c = prev;
        }

    }

    /**
     * Walks forward through getCupNextRound(true), stopping at the round that returns itself.
     */
    public final c_TCompetition getCupLastRound(){

        c_TCompetition c = this;
        while(true){
            c_TCompetition next = c.getCupNextRound(true);
            if(next == c){
                return c;
            }
            c = next;
        }

    }

    /**
     * Finds the round this one feeds: the first outgoing place that is code 103, or any table
     * place below 100 when this competition has groups, whose target is a knockout, or is grouped
     * while either this competition's fixtures all have teams or populatedOnly is false. Returns
     * this when no place qualifies, which the round walks treat as the end.
     */
    public final c_TCompetition getCupNextRound(boolean populatedOnly){

        c_TPromotionPlace p = null;
        for(c_IDepEnumerator12 promotionPlaceIterator0 = m_lpromotionplaces.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
            p = promotionPlaceIterator0.p_NextObject();


            if(p.m_place == 103){
                c_TCompetition c = c_TCompetition.m_SelectById(p.m_promotiontoid);
                if((c.compType == 1) || ((c.groups > 1) && ((allFixturesPopulated() != 0) || !populatedOnly))){
                    return c;
                }
            }
            else if((p.m_place < 100) && (groups > 1)){
                c_TCompetition c = c_TCompetition.m_SelectById(p.m_promotiontoid);
                if((c.compType == 1) || ((c.groups > 1) && ((allFixturesPopulated() != 0) || !populatedOnly))){
                    return c;
                }
            }
        }

        return this;
    }

    /**
     * Over incoming places: a code 103 place from a knockout parent, or a table place from a
     * grouped parent, names the previous round; otherwise returns this.
     */
    public final c_TCompetition getCupPreviousRound(){

        c_TPromotionPlace p = null;
        c_IDepEnumerator12 promotionPlaceIterator0 = placesThatPromoteToMe.p_ObjectEnumerator();
        do{
            if(!promotionPlaceIterator0.p_HasNext()){
                break;
            }
            p = promotionPlaceIterator0.p_NextObject();


            if(p.m_place == 103){
                c_TCompetition c = c_TCompetition.m_SelectById(p.parentId);
                if(c.compType == 1){
                    return c;
                }
            }
            else if(p.m_place < 100){
                c_TCompetition c = c_TCompetition.m_SelectById(p.parentId);
                if(c.groups > 1){
                    return c;
                }
            }
        } while(true);

        return this;
    }

    /**
     * Winner of the last fixture in list order, for level 0 only; null for level 1 or an empty
     * list.
     */
    public final c_TClub getCupWinner(){

        c_TFixture finalKO = null;
        for(c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            finalKO = fixtureIterator0.p_NextObject();
        }

        if(finalKO != null){
            if(level == 1){
                return null;
            }
            if(level == 0){
                return c_TClub.m_SelectById(finalKO.p_GetWinningTeamId(), false);
            }
        }


        return null;
    }

    /**
     * Returns the first club in pool 0's current order whose continental marker is 0, so it is the
     * highest-placed such club only when the table is sorted by position; null when every club
     * holds a continental place.
     */
    public final c_TClub getHighestClubNotInContinentalComp(){

        for(c_IDepEnumerator10 tableDataIterator0 = m_teampool[0].m_pool.p_ObjectEnumerator(); tableDataIterator0.p_HasNext();){
            final c_TClub c = c_TClub.m_SelectById(tableDataIterator0.p_NextObject().m_teamid, false);

            if(c.m_continentalcompid == 0){
                return c;
            }
        }

        return null;
    }

    /**
     * Maps a pool id to a team id within 1-based group groupNo; 0 when there are no pools, the
     * group lies beyond the array, the slot is null or the id is absent.
     */
    public final int getIdFromPool(int poolId, int groupNo){

        if((m_teampool.length != 0) && (bb_std_lang.length(m_teampool) >= groupNo)){
            c_TTeamPool pool = m_teampool[groupNo - 1];

            if(pool != null){
                c_TTableData t = pool.getItemById(poolId);
                if(t != null){
                    return t.m_teamid;
                }
            }
        }
        return 0;
    }

    /**
     * Builds a combined table from every distinct compType 4 competition this one's places lead
     * to, in promotion-place order (key 12). Rows are cloned from each target's pool 0 after
     * sorting it by key 8, and their positions are shifted by the rows already added: if the first
     * table has 6 rows, the second's positions 1 to 4 become 7 to 10.
     */
    public final c_TTeamPool getLeagueContinuationTeampool(){

        c_TPromotionPlace.m_sortby = 12;
        m_lpromotionplaces.p_Sort2(false, null);
        int countAll = m_lpromotionplaces.p_Size();
        final c_IntStack tempST = new c_IntStack().m_IntStack_new2();
        final c_TTeamPool newPool = new c_TTeamPool().m_TTeamPool_new();
        c_TCompetition tComp = null;
        for(int x = 0; x < countAll; x++){
            int promId = m_lpromotionplaces.p_Get6(x).m_promotiontoid;


            // Each target id is kept once, in first-seen order.
            if(!tempST.p_Contains2(promId)){
                tempST.p_Push45(promId);
            }
        }
        int noofpos = 0;
        int stLen = tempST.p_Length2();
        for(int x = 0; x < stLen; x++){
            tComp = c_TCompetition.m_SelectById(tempST.p_Get6(x));
            if((tComp != null) && (tComp.compType == 4)){
                final c_TTeamPool tp = tComp.m_teampool[0];
                tp.p_SortTableBy(8);
                final int c = tp.m_pool.p_Size();
                for(int t = 0; t < c; t++){
                    final c_TTableData td = tp.m_pool.p_Get6(t).p_Clone();
                    td.m_newPosition += noofpos;
                    td.m_previousPosition += noofpos;
                    newPool.m_pool.p_AddLast23(td);
                }
                noofpos = newPool.m_pool.p_Size();
            }
        }
        return newPool;
    }

    /**
     * Continent of the competition: based itself for locale 1, the base nation's continent for
     * other level 0 competitions (0 when that nation is unknown), and based again for the rest.
     */
    public final int getMyContinentId(){

        if(locale == 1){
            return based;


        }
        else if(level == 0){

            final c_TNation ctry = c_TNation.m_SelectById(based);
            if(ctry != null){
                return ctry.m_continent;
            }
            return 0;


        }
        else{
            return based;
        }
    }

    /**
     * Round of the first result-0 fixture in list order; 0 when none is left.
     */
    public final int p_GetNextRound(){

        for(c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            c_TFixture fix = fixtureIterator0.p_NextObject();


            if(fix.m_result == 0){
                return fix.m_round;
            }
        }

        return 0;
    }

    /**
     * Entrant count used for scheduling: pool 0's size for a level 0 locale 0 compType 0 league,
     * the number of nations on continent based for a level 1 competition with no feeders,
     * otherwise the count derived from feeders by getNoofTeamsInRound.
     */
    public final int getNoofQualifiers(){

        if((level == 0) && (locale == 0) && (compType == 0)){
            return m_teampool[0].m_pool.p_Size();
        }
        else if((level == 1) && placesThatPromoteToMe.p_IsEmpty()){
            return c_TNation.m_SelectListByContinent(based).p_Size();
        }
        else{
            return getNoofTeamsInRound();
        }
    }

    public final int p_GetNoofRounds(){

        int r = 0;
        for(c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            final c_TFixture fixture = fixtureIterator0.p_NextObject();


            if(fixture.m_round > r){
                r = fixture.m_round;
            }
        }

        return r;
    }

    /**
     * Counts entrants from the incoming places: whole leagues (100, plus one per incoming place of
     * a compType 4 parent), league clubs without a continental place (101), clubs with one (107),
     * half a parent round's entrants per winners or losers code (103, 104, computed recursively),
     * one team for 102, 105 and 106, and one per parent group for table places. Two 103 places
     * from 32-team rounds give 16 + 16 = 32.
     */
    public final int getNoofTeamsInRound(){

        int r = 0;
        c_TCompetition parentComp = null;
        for(c_IDepEnumerator12 promotionPlaceIterator0 = placesThatPromoteToMe.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
            c_TPromotionPlace pp = promotionPlaceIterator0.p_NextObject();
            final c_TCompetition ppComp = c_TCompetition.m_SelectById(pp.parentId);



            if(pp.m_place == 100){
                // clubs in division
                r += c_TClub.m_CountTeamsInDivision(pp.parentId);

                if(ppComp.compType == 4){
                    r += ppComp.placesThatPromoteToMe.p_Size();
                }
            }
            else if(pp.m_place == 101){
                // clubs not involved in continental comps
                r += c_TClub.m_CountTeamsNotInContinentalComps(pp.parentId);
            }
            else if(pp.m_place == 102){
                r++;
            }
            else{
                if((pp.m_place == 103) || (pp.m_place == 104)){
                    parentComp = c_TCompetition.m_SelectById(pp.parentId);
                    int vNoofTeamsInRound = parentComp.getNoofTeamsInRound();
                    r += vNoofTeamsInRound / 2;
                }
                else if((pp.m_place != 105) && (pp.m_place != 106)){
                    if(pp.m_place == 107){
                        // clubs in continental comps
                        r += c_TClub.m_CountTeamsInContinentalComps(pp.parentId);
                    }
                    else{
                        // one per group of the parent competition
                        r += ppComp.groups < 1 ? 1 : ppComp.groups;
                    }
                }
                else{
                    r++;
                }
            }
        }
        // A knockout spanning several rounds halves the count once per round: 32 entrants over 2
        // rounds gives 8.
        if((compType == 1) && (rounds > 1)){

            int thisRound = rounds < 1 ? 1 : rounds;
            for(int ix2 = 1; ix2 <= thisRound; ix2++){
                r /= 2;
            }
        }
        bb_various.g_Applog("GetNoofTeamsInRound:" + String.valueOf(r));
        return r;
    }

    /**
     * Fixtures with any non-zero result, including -1, optionally limited to one group; a negative
     * group number means all groups.
     */
    public final c_ArrayList14 getPlayedFixtures(int forceToThisGroupNo){

        c_ArrayList14 tempPL = new c_ArrayList14().m_ArrayList_new();
        for(c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            c_TFixture fix = fixtureIterator0.p_NextObject();


            if((fix.m_result != 0) && ((forceToThisGroupNo < 0) || (fix.groupno == forceToThisGroupNo))){
                tempPL.p_AddLast22(fix);
            }
        }

        return tempPL;
    }

    /**
     * 0-based index of the pool holding the player's club, at level 0 only; 0 also when the club
     * is not found, so 0 cannot tell group 0 from absent.
     */
    public final int getPlayerGroupNum(){

        c_TTableData td = null;
        int groupNo = 0;
        c_TTeamPool tp[] = m_teampool;
        for(int j = 0; j < bb_std_lang.length(tp); j++){
            c_TTeamPool tp1 = tp[j];

            for(c_IDepEnumerator10 iterator = tp1.m_pool.p_ObjectEnumerator(); iterator.p_HasNext();){
                td = iterator.p_NextObject();

                if((level == 0) && (td.m_teamid == bb_gamestate.g_player.m_myclub.m_id)){
                    return groupNo;
                }
            }

            groupNo++;
        }

        return 0;
    }

    /**
     * Reads pool 0 only, so grouped competitions report the first group's table; knockouts and
     * pool-less competitions give 0.
     */
    public final int getPointsByPosition(int pos){

        if(m_teampool.length == 0){
            return 0;
        }
        if((compType != 1) && (bb_std_lang.length(m_teampool) > 0)){
            return m_teampool[0].p_GetPointsByPosition(pos);
        }
        else{
            return 0;
        }
    }

    /**
     * Highest round with result 1; -1 results do not count, unlike in getPlayedFixtures.
     */
    public final int p_GetPrevRound(){

        int r = 0;
        for(c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            c_TFixture fix = fixtureIterator0.p_NextObject();


            if((fix.m_result == 1) && (fix.m_round > r)){
                r = fix.m_round;
            }
        }

        return r;
    }

    /**
     * Prize for a finishing position. Cups and grouped competitions walk their round chain from
     * the first round, counting rounds, noting this competition's index and finding the strongest
     * club other than the player's across all rounds; a league looks only at itself. The prize
     * scales that club's average player value, falling back to m_prestige × 100, rounded, when no
     * such club exists.
     */
    public final int getPrizeMoney(int byPosition){

        boolean isCup = p_IsCup(true);
        if(groups > 1){
            isCup = true;
        }
        c_TCompetition c = null;
        if(isCup){
            c = getCupFirstRound();
        }
        else{
            c = this;
        }
        int thisCompIdx = 0;
        c_TClub c2 = null;
        int hVal = 0;
        int count = 0;
        do{
            if(c != null){


                count++;
                if(c == this){
                    thisCompIdx = count;
                }

                for(c_IDepEnumerator16 clubIterator0 = c.p_GetTeams().p_ObjectEnumerator(); clubIterator0.p_HasNext();){
                    final c_TClub cc = clubIterator0.p_NextObject();


                    if((cc != null) && (cc.m_id != bb_gamestate.g_player.m_myclub.m_id) && (cc.m_strength > hVal)){
                        hVal = cc.m_strength;
                        final c_TClub c3 = cc;
                        c2 = c3;
                    }
                }

                // getCupNextRound(false) ignores whether fixtures are filled in; the walk stops
                // when the next round is null or the round itself.
                if(isCup){
                    final c_TCompetition c3 = c;
                    c = c.getCupNextRound(false);
                    if((c != null) && (c != c3)){
                        continue;
                    }
                }
                break;
            }
            else{
                break;
            }
        } while(true);

        if(c2 == null){
            bb_std_lang.print(m_name + " Prestige x 100 = " + String.valueOf(bb_various.g_RoundAmount(m_prestige * 100)));
            return bb_various.g_RoundAmount(m_prestige * 100);
        }

        int avPV = c2.p_GetAveragePlayerValue();
        if(isCup){
            int tmpamt1 = avPV;
            // The cup prize shrinks by 0.35 for each round after this one, truncated to int at
            // each step, and never drops below 100: with 4 rounds, this being the second, 10000
            // becomes 3500 and then 1225.
            for(; count > thisCompIdx; count--){
                tmpamt1 *= 0.35F;
            }
            if(tmpamt1 < 100){
                tmpamt1 = 100;
            }
            if(groups > 1){
                // division
                for(int x2 = 0; x2 < byPosition; x2++){
                    avPV *= 0.9F;
                }
            }
            bb_std_lang.print(m_name + " " + String.valueOf(thisCompIdx) + "/" + String.valueOf(count) + " Prize = " + String.valueOf(bb_various.g_RoundAmount(avPV)) + " / " + String.valueOf(bb_various.g_RoundAmount(tmpamt1)));
            return bb_various.g_RoundAmount(tmpamt1);
        }
        else{
            // The league prize starts at twice the value and loses 10% per position index: 5000 at
            // byPosition 2 gives 10000, 9000, then 8100.
            avPV *= 2;
            for(int x2 = 0; x2 < byPosition; x2++){
                avPV *= 0.9F;
            }
            bb_std_lang.print(m_name + " = " + String.valueOf(bb_various.g_RoundAmount(avPV)));
            return bb_various.g_RoundAmount(avPV);
        }
    }

    /**
     * Returns the place equal to pos only if it is below 10; the first match ends the search, so a
     * matching place of 10 or more yields null.
     */
    public final c_TPromotionPlace getPromotionPlace(int pos){

        c_TPromotionPlace p = null;
        c_IDepEnumerator12 promotionPlaceIterator0 = m_lpromotionplaces.p_ObjectEnumerator();
        do{
            if(!promotionPlaceIterator0.p_HasNext()){
                break;
            }
            p = promotionPlaceIterator0.p_NextObject();


            if(p.m_place == pos){
                if(p.m_place < 10){
                    return p;
                }
                break;
            }
        } while(true);

        return null;
    }

    /**
     * Date of the first fixture of round r in list order; 0 when there is none or the list is
     * null.
     */
    public final int p_GetRoundDate(int r){

        if(m_lfixturelist == null){
            return 0;
        }

        for(c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            c_TFixture fix = fixtureIterator0.p_NextObject();


            if(fix.m_round == r){
                return fix.m_sdate;
            }
        }

        return 0;
    }

    /**
     * Position text from the pool holding the team: - with no pools, empty text for knockouts or
     * when no pool holds the team.
     */
    public final String p_GetStringTeamPosition(int teamId){

        if(m_teampool.length == 0){
            return "-";
        }
        if(compType != 1){

            c_TTeamPool tp2 = null;
            c_TTeamPool tp3[] = m_teampool;
            for(int tc = 0; tc < bb_std_lang.length(tp3); tc++){
                c_TTeamPool tp1 = tp3[tc];

                for(c_IDepEnumerator10 iterator = tp1.m_pool.p_ObjectEnumerator(); iterator.p_HasNext();){
                    c_TTableData td = iterator.p_NextObject();


                    if(td.m_teamid == teamId){
                        tp2 = tp1;
                        break;
                    }
                }

            }

            if(tp2 != null){
                return tp2.p_GetStringTeamPosition(teamId);
            }
        }
        return bb_empty.g_emptyString;
    }

    /**
     * Club at pos in pool 0's table; null for knockouts or when there are no pools.
     */
    public final c_TClub getTeamByPosition(int pos){

        if(m_teampool.length == 0){
            return null;
        }
        if((compType != 1) && (bb_std_lang.length(m_teampool) > 0)){
            return m_teampool[0].p_GetTeamByPosition(pos);
        }
        else{
            return null;
        }
    }

    /**
     * Position within whichever pool holds the team; 0 for knockouts or absent teams.
     */
    public final int p_GetTeamPosition(int teamId){

        if(compType != 1){

            c_TTeamPool tp2 = null;
            c_TTeamPool tp3[] = m_teampool;
            for(int tc = 0; tc < bb_std_lang.length(tp3); tc++){
                c_TTeamPool tp1 = tp3[tc];

                for(c_IDepEnumerator10 iterator = tp1.m_pool.p_ObjectEnumerator(); iterator.p_HasNext();){
                    c_TTableData td = iterator.p_NextObject();


                    if(td.m_teamid == teamId){
                        tp2 = tp1;
                        break;
                    }
                }

            }

            if(tp2 != null){
                return tp2.p_GetTeamPosition(teamId);
            }
        }
        return 0;
    }

    /**
     * First table row with this team id across all pools; null for knockouts or when absent.
     */
    public final c_TTableData p_GetTeamTableData(int teamId){

        if(compType != 1){
            c_TTableData td = null;

            c_TTeamPool tp3[] = m_teampool;
            for(int tc = 0; tc < bb_std_lang.length(tp3); tc++){
                c_TTeamPool tp1 = tp3[tc];

                for(c_IDepEnumerator10 iterator = tp1.m_pool.p_ObjectEnumerator(); iterator.p_HasNext();){
                    td = iterator.p_NextObject();


                    if(td.m_teamid == teamId){
                        return td;
                    }
                }

            }

        }
        return null;
    }

    /**
     * Distinct team ids from all pools, in first-seen order, resolved to clubs, so a team listed
     * in two groups appears once.
     */
    public final c_ArrayList8 p_GetTeams(){

        final c_IntArrayList tempIDL = new c_IntArrayList().m_IntArrayList_new();
        final c_ArrayList8 cl = new c_ArrayList8().m_ArrayList_new();

        if(m_teampool.length != 0){
            final int vStrLen = bb_std_lang.length(m_teampool);
            for(int i = 0; i < vStrLen; i++){
                final c_TTeamPool tp = m_teampool[i];


                final int c = tp.m_pool.p_Size();
                for(int x = 0; x < c; x++){

                    int teamid = tp.m_pool.p_Get6(x).m_teamid;
                    if(!tempIDL.p_ContainsInt(teamid)){
                        tempIDL.p_Add22(new IntObject().initIntObject(tp.m_pool.p_Get6(x).m_teamid));
                    }
                }

            }

        }
        while(tempIDL.p_Size() > 0){
            cl.p_Add19(c_TClub.m_SelectById(tempIDL.p_Get6(0).toInt(), false));
            tempIDL.p_RemoveAt(0);
        }
        return cl;
    }

    /**
     * Returns 1 when any outgoing place leads to a compType 4 competition.
     */
    public final int p_HasLeagueContinuation(){

        c_TCompetition tempComp = null;
        for(c_IDepEnumerator12 promotionPlaceIterator0 = m_lpromotionplaces.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
            final c_TPromotionPlace promPlace = promotionPlaceIterator0.p_NextObject();


            tempComp = c_TCompetition.m_SelectById(promPlace.m_promotiontoid);
            if((tempComp != null) && (tempComp.compType == 4)){
                return 1;
            }
        }

        return 0;
    }

    /**
     * Decides whether the stage is complete. Types 2, 3 and 5 depend only on their feeders, each
     * checked with pool verification. Without pool verification, an empty list is complete and any
     * result-0 fixture makes the stage incomplete.
     */
    public final int p_IsComplete(int doPoolVerification){

        boolean anyPlayed = false;
        boolean anyUnplayed = false;
        boolean allPlayed = false;
        boolean doComp = false;
        if((compType == 2) || (compType == 3) || (compType == 5)){
            allPlayed = true;
            for(c_IDepEnumerator12 promotionPlaceIterator0 = placesThatPromoteToMe.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
                c_TPromotionPlace p = promotionPlaceIterator0.p_NextObject();


                c_TCompetition parentComp = c_TCompetition.m_SelectById(p.parentId);
                if(parentComp.p_IsComplete(1) == 0){
                    allPlayed = false;
                }
            }

            doComp = true;
        }
        else if(doPoolVerification != 0){

            c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator();
            do{
                if(!fixtureIterator0.p_HasNext()){
                    break;
                }
                final c_TFixture fix = fixtureIterator0.p_NextObject();


                // Here -1 counts as unplayed. Example: 3 played with none unplayed, or none played
                // with 5 unplayed, both give complete; a mix does not.
                if(fix.m_result == 1){
                    anyPlayed = true;
                }
                else{
                    anyUnplayed = true;
                }
                doComp = true;
            } while(true);
            // only a partly played pool counts as incomplete
            allPlayed = !(anyPlayed && anyUnplayed);
        }
        else if(m_lfixturelist.p_IsEmpty()){
            doComp = false;
            allPlayed = true;
        }
        else{

            allPlayed = true;
            c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator();
            do{
                if(!fixtureIterator0.p_HasNext()){
                    break;
                }
                c_TFixture fix = fixtureIterator0.p_NextObject();


                if(fix.m_result == 0){
                    allPlayed = false;
                    break;
                }
            } while(true);
            doComp = true;
        }

        if(doComp && !allPlayed){
            return 0;
        }
        else{
            return 1;
        }
    }

    /**
     * compType 1 counts as a cup; friendlies are excluded unless includeFriendlies is true.
     */
    public final boolean p_IsCup(boolean includeFriendlies){

        if(!includeFriendlies && isFriendly()){
            return false;
        }
        else if(compType == 1){
            return true;
        }
        return false;
    }

    /**
     * A non-friendly knockout is a final unless its places say otherwise. For a domestic club cup
     * the first place into a domestic competition decides: false, or true when anyPlayOff is set
     * and that target is compType 0. For a continental club cup a target with id 555 or tla SUPER
     * gives true and a continental target gives false. A level 1 cup with any place gives false.
     * With no deciding place it returns true.
     */
    public final boolean isCupFinal(boolean anyPlayOff){

        if(compType != 1){
            return false;
        }
        if(isFriendly()){
            return false;
        }
        if((m_lpromotionplaces != null) && !m_lpromotionplaces.p_IsEmpty()){

            c_TCompetition tcomp = null;
            c_TPromotionPlace p = null;
            for(c_IDepEnumerator12 promotionPlaceIterator0 = m_lpromotionplaces.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
                p = promotionPlaceIterator0.p_NextObject();


                if(level == 0){
                    if(locale == 0){
                        tcomp = c_TCompetition.m_SelectById(p.m_promotiontoid);
                        if(tcomp != null){
                            if(tcomp.locale == 0){ // if there is a promotion place in a club domestic comp of any type
                                return anyPlayOff && (tcomp.compType == 0) ? true : false;
                            }
                        }

                    }
                    else if(locale == 1){

                        tcomp = c_TCompetition.m_SelectById(p.m_promotiontoid);


                        if((tcomp.id == 555) || (tcomp.m_tla.compareTo("SUPER") == 0)){
                            return true;
                        }
                        if((tcomp != null) && (tcomp.locale == 1)){
                            return false;
                        }

                    }

                }
                else if(level == 1){
                    return false;
                }
            }

            return true;
        }
        return true;
    }

    public final boolean isFriendly(){

        return recurring == 0;
    }

    /**
     * True only for a domestic club knockout whose first outgoing place into a domestic
     * competition targets compType 0.
     */
    public final boolean isPlayOffFinal(){

        if(compType != 1){
            return false;
        }
        if(isFriendly()){
            return false;
        }
        if((m_lpromotionplaces == null) || m_lpromotionplaces.p_IsEmpty()){
            return false;
        }

        c_TCompetition tcomp = null;
        c_TPromotionPlace p = null;
        for(c_IDepEnumerator12 promotionPlaceIterator0 = m_lpromotionplaces.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
            p = promotionPlaceIterator0.p_NextObject();

            if((level == 0) && (locale == 0)){
                tcomp = c_TCompetition.m_SelectById(p.m_promotiontoid);
                if(tcomp != null){
                    if(tcomp.locale == 0){
                        return tcomp.compType == 0 ? true : false;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns 1 when the place equal to pos is below 10; the first place equal to pos ends the
     * search.
     */
    public final int isPromotionPlace(int pos){

        c_TPromotionPlace p = null;
        c_IDepEnumerator12 promotionPlaceIterator0 = m_lpromotionplaces.p_ObjectEnumerator();
        do{
            if(!promotionPlaceIterator0.p_HasNext()){
                break;
            }
            p = promotionPlaceIterator0.p_NextObject();


            if(p.m_place == pos){
                if(p.m_place < 10){
                    return 1;
                }
                break;
            }
        } while(true);

        return 0;
    }

    /**
     * Returns 1 when the place equal to pos is above 10, which includes the 100-plus codes; a
     * place of exactly 10 is neither promotion nor relegation.
     */
    public final int isRelegationPlace(int pos){

        c_TPromotionPlace p = null;
        c_IDepEnumerator12 promotionPlaceIterator0 = m_lpromotionplaces.p_ObjectEnumerator();
        do{
            if(!promotionPlaceIterator0.p_HasNext()){
                break;
            }
            p = promotionPlaceIterator0.p_NextObject();


            if(p.m_place == pos){
                if(p.m_place > 10){
                    return 1;
                }
                break;
            }
        } while(true);

        return 0;
    }

    /**
     * Returns 1 only when every fixture has at least one team and at least one is unplayed; an
     * empty list gives 0.
     */
    public final int isThisCurrentCupRound(){

        boolean allplayed = true;
        for(c_IDepEnumerator9 fixtureIterator0 = m_lfixturelist.p_ObjectEnumerator(); fixtureIterator0.p_HasNext();){
            c_TFixture fix = fixtureIterator0.p_NextObject();

            if(fix.m_result == 0){
                allplayed = false;
            }
            if((fix.p_GetHomeTeamId(null) == 0) && (fix.p_GetAwayTeamId(null) == 0)){
                return 0;
            }
        }

        if(allplayed){
            return 0;
        }
        return 1;
    }

    /**
     * Returns 0 when place 1 sends a team to a locale 0 compType 0 or 4 competition with the same
     * base, meaning a division sits above; otherwise 1.
     */
    public final int isTopDivision(){

        c_TCompetition parentComp = null;
        for(c_IDepEnumerator12 promotionPlaceIterator0 = m_lpromotionplaces.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
            c_TPromotionPlace p = promotionPlaceIterator0.p_NextObject();


            if(p.m_place == 1){
                parentComp = c_TCompetition.m_SelectById(p.m_promotiontoid);
                if(parentComp != null){
                    if(parentComp.based == based){
                        if(parentComp.locale == 0){
                            if((parentComp.compType == 0) || (parentComp.compType == 4)){
                                return 0;
                            }
                        }
                    }
                }
            }
        }

        return 1;
    }

    /**
     * Buffers a replay, creating the buffer on first use; addReplayFixtures later moves it into
     * the fixture list.
     */
    public final int newReplayFixture(c_TFixture f){

        if(replayFixturesToAdd == null){
            replayFixturesToAdd = new c_ArrayList14().m_ArrayList_new();
        }
        replayFixturesToAdd.p_AddLast22(f);
        return 0;
    }

    /**
     * Fills the pools for competitions that draw their own entrants; compTypes 2, 3, 4 and 5 are
     * left for promoteToMe to fill. Level 1 compType 0 with locale 1 deals the continent's nations
     * at random; domestic leagues take their league's clubs; continental club competitions take
     * clubs marked with this id, then draft more from feeding nations; other knockouts take clubs
     * from feeding leagues and shuffle them.
     */
    public final int populateTeamPool(){

        if(compType == 0){
            if(level == 1){
                if(locale == 1){
                    c_ArrayList12 nl = null;
                    nl = c_TNation.m_SelectListByContinent(based);
                    c_TNation tempNat = null;
                    for(c_IDepEnumerator7 nationIterator0 = nl.p_ObjectEnumerator(); nationIterator0.p_HasNext();){
                        tempNat = nationIterator0.p_NextObject();

                        // Random keys sort the nations into random order, and they are then dealt
                        // round-robin into the groups: 10 nations in 4 groups gives sizes 3, 3, 2,
                        // 2.
                        tempNat.m_randno = (int) bb_random.g_Rnd3(9999.0F);
                    }

                    c_TBase_Team.m_sortby = 14;
                    nl.p_Sort2(false, null);
                    int g = 0;
                    for(c_IDepEnumerator7 nationIterator0 = nl.p_ObjectEnumerator(); nationIterator0.p_HasNext();){
                        final c_TNation tc = nationIterator0.p_NextObject();


                        m_teampool[g].p_AddItem(tc.m_id, tc.m_tla, tc.m_strength);
                        g++;
                        if(g >= groups){
                            g = 0;
                        }
                    }

                }
            }
            else if(level == 0){
                if(locale == 0){
                    for(c_IDepEnumerator16 clubIterator0 = c_TClub.m_SelectListByLeagueId(id).p_ObjectEnumerator(); clubIterator0.p_HasNext();){
                        c_TClub c = clubIterator0.p_NextObject();

                        m_teampool[0].p_AddItem(c.m_id, c.m_tla, c.m_strength);
                    }

                }
                else if(locale == 1){

                    final c_ArrayList8 vClubList = new c_ArrayList8().m_ArrayList_new();
                    c_TPromotionPlace p = null;
                    int numberOfTeamsRequired = 0;
                    int pp = 0;

                    // Required entrants: one per incoming place other than codes 100, 103, 104 and
                    // 107.
                    for(c_IDepEnumerator12 promotionPlaceIterator0 = placesThatPromoteToMe.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
                        p = promotionPlaceIterator0.p_NextObject();

                        pp = p.m_place;
                        boolean add = true;
                        if(pp == 100){
                            add = false;
                        }
                        else if((pp == 103) || (pp == 104)){
                            add = false;
                        }
                        else if(pp == 107){
                            add = false;
                        }
                        if(add){
                            numberOfTeamsRequired++;
                        }
                    }

                    for(c_IDepEnumerator16 clubIterator0 = c_TClub.m_glist.p_ObjectEnumerator(); clubIterator0.p_HasNext();){
                        final c_TClub thisClub = clubIterator0.p_NextObject();


                        // Clubs of the player's nation already marked with this competition are
                        // taken first, up to the required count.
                        if((thisClub.m_nationid == bb_gamestate.g_player.m_myclub.m_nationid) && (thisClub.m_continentalcompid == id) && (vClubList.p_Size() < numberOfTeamsRequired)){
                            vClubList.p_AddLast17(thisClub);
                        }
                    }

                    if(vClubList.p_Size() < numberOfTeamsRequired){
                        // Still short, each counting place whose feeder is based outside the
                        // player's nation drafts the first unmarked club of that nation in
                        // reversed key 9 order and marks it with this id, stopping once the count
                        // is met. This needs foreign clubs still in the club list and unmarked,
                        // which m_SetUpCompetitionsAll arranges before it cuts the list.
                        c_TClub.m_SortListBy(9, true);
                        for(c_IDepEnumerator12 promotionPlaceIterator0 = placesThatPromoteToMe.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
                            p = promotionPlaceIterator0.p_NextObject();

                            pp = p.m_place;
                            boolean add = true;
                            if(pp == 100){
                                add = false;
                            }
                            else if((pp == 103) || (pp == 104)){
                                add = false;
                            }
                            else if(pp == 107){
                                add = false;
                            }

                            if(add){

                                int prBasedId = c_TCompetition.m_SelectById(p.parentId).based;
                                if(prBasedId == bb_gamestate.g_player.m_myclub.m_nationid){
                                    continue;
                                }


                                for(c_IDepEnumerator16 clubIterator0 = c_TClub.m_glist.p_ObjectEnumerator(); clubIterator0.p_HasNext();){
                                    final c_TClub diC = clubIterator0.p_NextObject();

                                    if((diC.m_nationid == prBasedId) && (diC.m_continentalcompid == 0)){

                                        diC.m_continentalcompid = id;
                                        vClubList.p_AddLast17(diC);
                                        break;
                                    }

                                }
                            }
                            if(vClubList.p_Size() >= numberOfTeamsRequired){
                                break;
                            }
                        }
                    }

                    // The chosen clubs are sorted by key 9, reversed, and dealt round-robin into
                    // the groups.
                    c_TBase_Team.m_sortby = 9;
                    vClubList.p_Sort2(true, null);
                    int g = 0;
                    for(c_IDepEnumerator16 clubIterator0 = vClubList.p_ObjectEnumerator(); clubIterator0.p_HasNext();){
                        final c_TClub tc = clubIterator0.p_NextObject();


                        m_teampool[g].p_AddItem(tc.m_id, tc.m_tla, tc.m_strength);
                        g++;
                        if(g >= groups){
                            g = 0;
                        }
                    }

                }
            }
        }
        else if(((compType != 4) && (compType != 2) && (compType != 3)) && (compType != 5)){
            if(compType == 1){
                if((level == 0) && (locale == 1)){
                    // Continental knockouts repeat the same two steps into pool 0 alone, drafting
                    // only through feeders with locale 0.
                    int numberOfTeamsRequired = getNoofTeamsInRound();
                    bb_various.g_Applog(m_tla + " noof teams required:" + String.valueOf(numberOfTeamsRequired));
                    for(c_IDepEnumerator16 clubIterator0 = c_TClub.m_glist.p_ObjectEnumerator(); clubIterator0.p_HasNext();){
                        final c_TClub thisClub = clubIterator0.p_NextObject();


                        if((thisClub.m_nationid == bb_gamestate.g_player.m_myclub.m_nationid) && (thisClub.m_continentalcompid == id) && (m_teampool[0].m_pool.p_Size() < numberOfTeamsRequired)){
                            m_teampool[0].p_AddItem(thisClub.m_id, thisClub.m_tla, thisClub.m_strength);
                        }
                    }

                    if(m_teampool[0].m_pool.p_Size() < numberOfTeamsRequired){
                        c_TClub.m_SortListBy(9, true);
                        c_TPromotionPlace p = null;
                        int pp = 0;
                        for(c_IDepEnumerator12 promotionPlaceIterator0 = placesThatPromoteToMe.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
                            p = promotionPlaceIterator0.p_NextObject();

                            pp = p.m_place;
                            boolean add = true;
                            if(pp == 100){
                                add = false;
                            }
                            else if((pp == 103) || (pp == 104)){
                                add = false;
                            }
                            else if(pp == 107){
                                add = false;
                            }

                            if(add){

                                final c_TCompetition proCo = c_TCompetition.m_SelectById(p.parentId);
                                if((proCo != null) && (proCo.locale == 0)){

                                    if(proCo.based == bb_gamestate.g_player.m_myclub.m_nationid){
                                        continue;
                                    }
                                    final int prBasedId = proCo.based;


                                    for(c_IDepEnumerator16 clubIterator0 = c_TClub.m_glist.p_ObjectEnumerator(); clubIterator0.p_HasNext();){
                                        final c_TClub diC = clubIterator0.p_NextObject();


                                        if((diC.m_nationid == prBasedId) && (diC.m_continentalcompid == 0)){


                                            diC.m_continentalcompid = id;
                                            m_teampool[0].p_AddItem(diC.m_id, diC.m_tla, diC.m_strength);
                                            break;
                                        }

                                    }

                                }
                            }
                            if(m_teampool[0].m_pool.p_Size() >= numberOfTeamsRequired){
                                break;
                            }
                        }

                    }
                }
                else{
                    for(c_IDepEnumerator12 promotionPlaceIterator0 = placesThatPromoteToMe.p_ObjectEnumerator(); promotionPlaceIterator0.p_HasNext();){
                        c_TPromotionPlace p = promotionPlaceIterator0.p_NextObject();

                        int pp = p.m_place;
                        // Code 100 takes a whole league, 101 only its clubs without a continental
                        // place, 107 only those with one.
                        if(pp == 100){
                            for(c_IDepEnumerator16 clubIterator0 = c_TClub.m_glist.p_ObjectEnumerator(); clubIterator0.p_HasNext();){
                                c_TClub c = clubIterator0.p_NextObject();


                                if(c.m_leagueid == p.parentId){
                                    m_teampool[0].p_AddItem(c.m_id, c.m_tla, c.m_strength);
                                }
                            }

                        }
                        else if(pp == 101){
                            for(c_IDepEnumerator16 clubIterator0 = c_TClub.m_glist.p_ObjectEnumerator(); clubIterator0.p_HasNext();){
                                c_TClub c = clubIterator0.p_NextObject();


                                if((c.m_leagueid == p.parentId) && (c.m_continentalcompid == 0)){
                                    m_teampool[0].p_AddItem(c.m_id, c.m_tla, c.m_strength);
                                }
                            }

                        }
                        else if(pp == 107){

                            for(c_IDepEnumerator16 clubIterator0 = c_TClub.m_glist.p_ObjectEnumerator(); clubIterator0.p_HasNext();){
                                c_TClub c = clubIterator0.p_NextObject();


                                if((c.m_leagueid == p.parentId) && (c.m_continentalcompid > 0)){
                                    m_teampool[0].p_AddItem(c.m_id, c.m_tla, c.m_strength);
                                }
                            }

                        }
                    }

                }
                // Every compType 1 pool, continental or not, ends with its pool ids shuffled.
                m_teampool[0].p_ShuffleIds();
            }
        }
        return 0;
    }

    /**
     * Receives one team from a parent's promotion places. A domestic league only changes the
     * club's league id; a continental club competition fed by a locale 0 parent only sets
     * continental markers; other types add the team's table data to a pool, and types 2, 3 and 5
     * run their own promotion as soon as the pool reaches its qualifier count, so promotions can
     * cascade.
     */
    public final int promoteToMe(c_TTableData td, c_TCompetition parent){

        bb_various.g_Applog("PromoteToMe:" + m_tla + " from " + parent.m_tla);
        if(td == null){
            bb_various.g_Applog("No TD!");
            return 0;
        }
        c_TClub thisClub = null;
        if(m_teampool[0] == null){
            bb_various.g_Applog("NO POOL!");
            return 0;
        }
        if((level == 0) && (locale == 0) && (compType == 0)){
            // domestic league
            thisClub = c_TClub.m_SelectById(td.m_teamid, false);
            thisClub.m_leagueid = id;
            return 0;
        }
        if((level == 0) && (locale == 1) && ((compType == 0) || (compType == 1)) && (parent.locale == 0)){
            // continental club competition
            c_TClub compWinningClub = null;
            thisClub = c_TClub.m_SelectById(td.m_teamid, false);
            if(thisClub == null){
                return 0;
            }
            if(thisClub.m_continentalcompid > 0){
                // already in a continental comp: pass a place to the highest club of its league not yet in one
                compWinningClub = c_TCompetition.m_SelectById(thisClub.m_leagueid).getHighestClubNotInContinentalComp();
                if(compWinningClub == null){
                    return 0;
                }
                else{
                    // have we got a status clash?
                    c_TCompetition conCompOld = c_TCompetition.m_SelectById(thisClub.m_continentalcompid);
                    // This competition ranks higher when its status is greater, or equal with an
                    // earlier start week. Then the replacement club takes this competition and the
                    // qualifying club keeps its old one; otherwise the replacement takes the old
                    // competition and the qualifying club moves here. Example: old status 1, this
                    // status 2 sets anUpgrade, so the replacement is marked with this id.
                    boolean anUpgrade = false;
                    if(conCompOld.m_compstatus < m_compstatus){
                        anUpgrade = true;
                    }
                    else if(conCompOld.m_compstatus == m_compstatus){
                        if(conCompOld.startWeek > startWeek){
                            anUpgrade = true;
                        }
                        else{
                            anUpgrade = false;
                        }
                    }
                    else{
                        anUpgrade = false;
                    }
                    if(anUpgrade){
                        compWinningClub.m_continentalcompid = id;
                        return 0;
                    }
                    compWinningClub.m_continentalcompid = thisClub.m_continentalcompid;
                }
            }
            thisClub.m_continentalcompid = id;
            return 0;
        }
        if(compType == 3){
            m_teampool[0].p_AddTableDataItem(td);
            if(m_teampool[0].m_pool.p_Size() == getNoofQualifiers()){
                doPromotionPlaces();
            }

        }
        else if(compType == 2){
            m_teampool[0].p_AddTableDataItem(td);
            if(m_teampool[0].m_pool.p_Size() == getNoofQualifiers()){
                doPromotionPlaces();
            }

        }
        else if(compType == 0){

            // With a single pool the team is added directly.
            if(bb_std_lang.length(m_teampool) == 1){
                m_teampool[0].p_AddItem(td.m_teamid, td.m_teamname, td.m_teamstrength);
                return 0;
            }
            int prevCount = m_teampool[0].m_pool.p_Size();
            bb_various.g_Applog("prevcount = " + String.valueOf(prevCount));
            boolean addedtogroup = false;
            int tpgroupno = 0;
            int tpc = 0;
            c_TTeamPool tp[] = m_teampool;
            for(int j = 0; j < bb_std_lang.length(tp); j++){
                c_TTeamPool tp1 = tp[j];


                tpc = tp1.m_pool.p_Size();
                bb_various.g_Applog("thiscount = " + String.valueOf(tpc));
                // With several pools the team goes to the first pool that is empty or smaller than
                // pool 0, else to pool 0: sizes 3, 3, 2 send it to the third pool, sizes 3, 3, 3
                // to pool 0.
                if((tpc == 0) || (tpc < prevCount)){
                    addedtogroup = true;
                    bb_various.g_Applog(td.m_teamname + " into group:" + String.valueOf(tpgroupno));
                    tp1.p_AddItem(td.m_teamid, td.m_teamname, td.m_teamstrength);
                    break;
                }
                tpgroupno++;
            }

            if(!addedtogroup){
                m_teampool[0].p_AddItem(td.m_teamid, td.m_teamname, td.m_teamstrength);
                bb_various.g_Applog(td.m_teamname + " INTO group:0");
            }
        }
        else if(compType == 1){
            bb_various.g_Applog("CCOMPTYPE_KO");
            m_teampool[0].p_AddItem(td.m_teamid, td.m_teamname, td.m_teamstrength);
            // Teams from a grouped parent keep their arrival order; from any other parent the pool
            // ids are reshuffled after each arrival.
            if(parent.groups < 2){
                m_teampool[0].p_ShuffleIds();
            }
        }
        else if(compType == 4){
            m_teampool[0].p_AddItemLeagueContinuation(td);
        }
        else if(compType == 5){
            m_teampool[0].p_AddTableDataItem(td);
            if(m_teampool[0].m_pool.p_Size() == getNoofQualifiers()){
                doPromotionPlaces();
            }

        }
        return 0;
    }

    /**
     * Priority by kind, lower sorting first under key 13: level 1 gets 1; level 0 with locale 1 or
     * 2 gets 2; domestic compType 1 gets 3, 0 and 4 get 4, and 2, 3 and 5 get 5. Other
     * combinations leave priority unchanged, which is 0 for a new competition.
     */
    public final int setPriority2(){

        if(level == 0){
            if(locale == 0){
                if(compType == 0){
                    priority = 4;
                    return 0;
                }
                if(compType == 1){
                    priority = 3;
                    return 0;
                }
                if((compType == 2) || (compType == 3) || (compType == 5)){
                    priority = 5;
                    return 0;
                }
                if(compType == 4){
                    priority = 4;
                    return 0;
                }
                return 0;
            }
            if((locale == 1) || (locale == 2)){
                priority = 2;
                return 0;
            }
        }
        else if(level == 1){
            priority = 1;
            return 0;
        }
        return 0;
    }

    /**
     * Prepares one competition for the season: pools are rebuilt or emptied first, entrants are
     * drawn where populateTeamPool applies, and fixtures follow. Level 1 competitions are
     * populated only when nothing feeds them; level 0 ones only with locale 0 or 1, and other
     * locales return before fixtures are made. Domestic compType 4 gets league fixtures with an
     * empty pool; other types get only pools.
     */
    public final int setUpCompetition(){

        bb_various.g_Applog("SetUpCompetition: " + m_name);
        createTeamPool();
        if(compType == 0){
            if(level == 1){
                if(placesThatPromoteToMe.p_IsEmpty()){
                    populateTeamPool();
                }

            }
            else if(level == 0){
                if((locale == 0) || (locale == 1)){
                    populateTeamPool();
                }
                else{
                    return 0;
                }

            }
            else{
                return 0;
            }
            createFixtureListLeague();

        }
        else if(compType == 4){
            if((level == 0) && (locale == 0)){
                createFixtureListLeague();
            }
        }
        else if(compType == 1){
            if(level == 1){
                if(placesThatPromoteToMe.p_IsEmpty()){
                    populateTeamPool();
                }

            }
            else if(level == 0){
                if((locale == 0) || (locale == 1)){
                    populateTeamPool();
                }
                else{
                    return 0;
                }

            }
            else{
                return 0;
            }
            createFixtureListKO();

        }
        return 0;
    }

    /**
     * Sorts with c_TFixture's own comparison; m_PlayFixtures depends on the result being in date
     * order.
     */
    public final int sortFixtureList(){

        m_lfixturelist.p_Sort2(false, null);
        return 0;
    }

    /**
     * Uses whatever key c_TPromotionPlace.m_sortby holds, so callers set it first as
     * m_SortPromotionPlacesAll does; empty lists are skipped.
     */
    public final int sortPromotionPlaces(){

        if(!m_lpromotionplaces.p_IsEmpty()){
            m_lpromotionplaces.p_Sort2(false, null);
        }
        if(!placesThatPromoteToMe.p_IsEmpty()){
            placesThatPromoteToMe.p_Sort2(false, null);
        }
        return 0;
    }

}
