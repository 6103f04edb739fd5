/*
 * Holds one saved match replay's header (name, file name, both teams' ids, kits, colours and kit
 * styles, a time stamp, a screenshot and a format version) and reads and writes both halves of a
 * replay. The header becomes one string joined by m_COBJECT_SEP in p_SaveInfo and is parsed back
 * by m_LoadInfo. The frame data goes into a binary c_PeePok buffer: p_GetPeePokSize sizes it and
 * p_SaveData fills it from the static replay frame lists on the match engine, the active ball and
 * the players in c_TMatchPlayer.m_gstack. p_LoadMatchEngine, p_LoadBall and p_LoadPlayers refill
 * those lists and must read in the order p_SaveData wrote. m_version decides whether player names
 * and face seeds appear in the binary stream.
 */
package uk.seltedor.nsfc;

class c_TReplayContainer {
    /**
     * The four separators and the terminator are static and are not assigned here, so they must be
     * set before m_LoadInfo2 or p_SaveInfo splits or joins with m_COBJECT_SEP.
     */
    static String m_CFIELD_SEP;
    static String m_CFRAME_SEP;
    static String m_COBJECT_SEP;
    static String m_CREPLAY_SEP;
    static String m_CTERMINATOR;
    String m_name = bb_empty.g_emptyString;
    int m_homeId = 0;
    int m_homeAwayKit = 0;
    String m_homeTeamName = bb_empty.g_emptyString;
    String m_homeShirtCol1 = bb_empty.g_emptyString;
    String m_homeShirtCol2 = bb_empty.g_emptyString;
    String m_homeShortsCol = bb_empty.g_emptyString;
    int m_homeKitStyle = 0;
    int m_homeKeeperAwayKit = 0;
    String m_homeKeeperShirtCol1 = bb_empty.g_emptyString;
    String m_homeKeeperShirtCol2 = bb_empty.g_emptyString;
    String m_homeKeeperShortsCol = bb_empty.g_emptyString;
    int m_homeKeeperKitStyle = 0;
    int m_awayId = 0;
    int m_awayAwayKit = 0;
    String m_awayTeamName = bb_empty.g_emptyString;
    String m_awayShirtCol1 = bb_empty.g_emptyString;
    String m_awayShirtCol2 = bb_empty.g_emptyString;
    String m_awayShortsCol = bb_empty.g_emptyString;
    int m_awayKitStyle = 0;
    int m_awayKeeperAwayKit = 0;
    String m_awayKeeperShirtCol1 = bb_empty.g_emptyString;
    String m_awayKeeperShirtCol2 = bb_empty.g_emptyString;
    String m_awayKeeperShortsCol = bb_empty.g_emptyString;
    int m_awayKeeperKitStyle = 0;
    /**
     * True when the human player's club was the home side. The header stores it as 1 or 0.
     */
    boolean m_playerAtHome = false;
    String m_filename = bb_empty.g_emptyString;
    String m_timeStamp = bb_empty.g_emptyString;
    c_ReplayScreenshot_Container m_screenshotContainer = null;
    /**
     * New containers start at 1, which adds player names and face seeds to the binary data.
     * m_LoadInfo sets 0 for headers that end right after the screenshot fields.
     */
    int m_version = 1;

    /**
     * Parses a header that has already been split into fields. It returns null for fewer than 8
     * fields. Integer.parseInt throws NumberFormatException if a numeric field is not a plain
     * integer after trimming.
     */
    public static c_TReplayContainer m_LoadInfo(String[] t_saveSplit) {
        int l_offset = bb_std_lang.length(t_saveSplit);
        if (l_offset < 8) {
            return null;
        }
        c_TReplayContainer l_container = new c_TReplayContainer().m_TReplayContainer_new();
        l_container.m_name = t_saveSplit[0];
        boolean homeFlag = true;
        l_container.m_filename = t_saveSplit[1];
        l_container.m_homeId = Integer.parseInt(t_saveSplit[2].trim());
        l_container.m_awayId = Integer.parseInt(t_saveSplit[3].trim());
        l_container.m_homeAwayKit = Integer.parseInt(t_saveSplit[4].trim());
        l_container.m_awayAwayKit = Integer.parseInt(t_saveSplit[5].trim());
        l_container.m_timeStamp = t_saveSplit[6];
        l_container.m_screenshotContainer = new c_ReplayScreenshot_Container().m_ReplayScreenshot_Container_new();
        // The screenshot container reads its own fields from index 7 and returns the index of the
        // first field it did not use. Everything after that point is located relative to this
        // returned index, not at fixed positions.
        int l_offset2 = l_container.m_screenshotContainer.p_Load9(t_saveSplit, 7, l_container);
        // If any field is left after the screenshot, the header is in the versioned layout. Each
        // later field is read only while fields remain, so shorter headers still load. For
        // example, on a 10-field array where p_Load9 returns 9, only the version is read and every
        // field after it falls back to its default.
        if (l_offset2 < l_offset) {
            l_container.m_version = Integer.parseInt(t_saveSplit[l_offset2].trim());
            int l_offset3 = l_offset2 + 1;
            if (l_offset3 < l_offset) {
                l_container.m_homeTeamName = t_saveSplit[l_offset3];
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                l_container.m_homeShirtCol1 = t_saveSplit[l_offset3];
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                l_container.m_homeShirtCol2 = t_saveSplit[l_offset3];
                l_offset3++;
            }
            // The keeper's first shirt colour comes before the outfield shorts colour. This order
            // matches the push order in p_SaveInfo and must stay in step with it.
            if (l_offset3 < l_offset) {
                l_container.m_homeKeeperShirtCol1 = t_saveSplit[l_offset3];
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                l_container.m_homeShortsCol = t_saveSplit[l_offset3];
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                l_container.m_homeKitStyle = Integer.parseInt(t_saveSplit[l_offset3].trim());
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                l_container.m_awayTeamName = t_saveSplit[l_offset3];
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                l_container.m_awayShirtCol1 = t_saveSplit[l_offset3];
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                l_container.m_awayShirtCol2 = t_saveSplit[l_offset3];
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                l_container.m_awayKeeperShirtCol1 = t_saveSplit[l_offset3];
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                l_container.m_awayShortsCol = t_saveSplit[l_offset3];
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                l_container.m_awayKitStyle = Integer.parseInt(t_saveSplit[l_offset3].trim());
                l_offset3++;
            }
            if (l_offset3 < l_offset) {
                // The stored flag counts as true only when the field is exactly 1. Any other
                // integer gives false.
                l_container.m_playerAtHome = Integer.parseInt(t_saveSplit[l_offset3].trim()) != 1 ? false : homeFlag;
                l_offset3++;
            }
            // From here on, a missing field gets a fallback instead of staying at its field
            // default. Keeper away kits and keeper kit styles fall back to 0. The keeper's second
            // shirt colour falls back to the keeper's first colour, and keeper shorts fall back to
            // the outfield shorts.
            if (l_offset3 < l_offset) {
                l_container.m_homeKeeperAwayKit = Integer.parseInt(t_saveSplit[l_offset3].trim());
                l_offset3++;
            } else {
                l_container.m_homeKeeperAwayKit = 0;
            }
            if (l_offset3 < l_offset) {
                l_container.m_awayKeeperAwayKit = Integer.parseInt(t_saveSplit[l_offset3].trim());
                l_offset3++;
            } else {
                l_container.m_awayKeeperAwayKit = 0;
            }
            if (l_offset3 < l_offset) {
                l_container.m_homeKeeperShirtCol2 = t_saveSplit[l_offset3];
                l_offset3++;
            } else {
                l_container.m_homeKeeperShirtCol2 = l_container.m_homeKeeperShirtCol1;
            }
            if (l_offset3 < l_offset) {
                l_container.m_homeKeeperShortsCol = t_saveSplit[l_offset3];
                l_offset3++;
            } else {
                l_container.m_homeKeeperShortsCol = l_container.m_homeShortsCol;
            }
            if (l_offset3 < l_offset) {
                l_container.m_homeKeeperKitStyle = Integer.parseInt(t_saveSplit[l_offset3].trim());
                l_offset3++;
            } else {
                l_container.m_homeKeeperKitStyle = 0;
            }
            if (l_offset3 < l_offset) {
                l_container.m_awayKeeperShirtCol2 = t_saveSplit[l_offset3];
                l_offset3++;
            } else {
                l_container.m_awayKeeperShirtCol2 = l_container.m_awayKeeperShirtCol1;
            }
            if (l_offset3 < l_offset) {
                l_container.m_awayKeeperShortsCol = t_saveSplit[l_offset3];
                l_offset3++;
            } else {
                l_container.m_awayKeeperShortsCol = l_container.m_awayShortsCol;
            }
            if (l_offset3 < l_offset) {
                l_container.m_awayKeeperKitStyle = Integer.parseInt(t_saveSplit[l_offset3].trim());
            } else {
                l_container.m_awayKeeperKitStyle = 0;
            }
        } else {
            l_container.m_version = 0;
            l_container.m_homeKeeperAwayKit = 0;
            l_container.m_awayKeeperAwayKit = 0;
            c_TClub l_club = c_TClub.m_SelectById(l_container.m_homeId, false);
            if (l_club != null) {
                l_container.m_homeTeamName = l_club.m_tla;
                l_container.m_homeShirtCol1 = l_club.p_GetShirtColour1(l_container.m_homeAwayKit);
                l_container.m_homeShirtCol2 = l_club.p_GetShirtColour2(l_container.m_homeAwayKit);
                l_container.m_homeShortsCol = l_club.p_GetShortsColour(l_container.m_homeAwayKit);
                l_container.m_homeKitStyle = l_club.p_GetKitStyle2();
                l_container.m_homeKeeperShirtCol1 = l_club.p_GetKeeperShirtColour1(l_container.m_homeKeeperAwayKit);
                l_container.m_homeKeeperShirtCol2 = l_club.p_GetKeeperShirtColour2(l_container.m_homeKeeperAwayKit);
                l_container.m_homeKeeperShortsCol = l_club.p_GetKeeperShortsColour(l_container.m_homeKeeperAwayKit);
                l_container.m_homeKeeperKitStyle = l_club.p_GetKeeperKitStyle(l_container.m_homeKeeperAwayKit);
            }
            c_TClub l_club2 = c_TClub.m_SelectById(l_container.m_awayId, false);
            if (l_club2 == null) {
                return l_container;
            }
            l_container.m_awayTeamName = l_club2.m_tla;
            l_container.m_awayShirtCol1 = l_club2.p_GetShirtColour1(l_container.m_awayAwayKit);
            l_container.m_awayShirtCol2 = l_club2.p_GetShirtColour2(l_container.m_awayAwayKit);
            l_container.m_awayShortsCol = l_club2.p_GetShortsColour(l_container.m_awayAwayKit);
            l_container.m_awayKitStyle = l_club2.p_GetKitStyle2();
            l_container.m_awayKeeperShirtCol1 = l_club2.p_GetKeeperShirtColour1(l_container.m_awayKeeperAwayKit);
            l_container.m_awayKeeperShirtCol2 = l_club2.p_GetKeeperShirtColour2(l_container.m_awayKeeperAwayKit);
            l_container.m_awayKeeperShortsCol = l_club2.p_GetKeeperShortsColour(l_container.m_awayKeeperAwayKit);
            l_container.m_awayKeeperKitStyle = l_club2.p_GetKeeperKitStyle(l_container.m_awayKeeperAwayKit);
        }
        return l_container;
    }

    /**
     * Splits a header string on m_COBJECT_SEP and parses it with m_LoadInfo, so it can also return
     * null.
     */
    public static c_TReplayContainer m_LoadInfo2(String t_save) {
        return m_LoadInfo(bb_std_lang.split(t_save, m_COBJECT_SEP));
    }

    /**
     * Does no setup. All fields keep their declared defaults, including version 1.
     */
    public final c_TReplayContainer m_TReplayContainer_new() {
        return this;
    }

    /**
     * Takes the ids, kit indices and team names from each side's club. It takes the colours and
     * kit styles actually used in the match from the match team, so the replay can redraw kits
     * without looking up clubs. The player is home when their club id equals the home id.
     */
    public final c_TReplayContainer m_TReplayContainer_new2(c_TMatchTeam t_team1, c_TMatchTeam t_team2) {
        this.m_homeId = t_team1.m_team.m_id;
        this.m_homeAwayKit = t_team1.m_team.m_awaykit;
        this.m_homeTeamName = t_team1.m_team.m_tla;
        this.m_homeShirtCol1 = t_team1.m_shirtcol1;
        this.m_homeShirtCol2 = t_team1.m_shirtcol2;
        this.m_homeShortsCol = t_team1.m_shortcol;
        this.m_homeKitStyle = t_team1.m_kitstyle;
        this.m_homeKeeperAwayKit = t_team1.m_team.m_keeperawaykit;
        this.m_homeKeeperShirtCol1 = t_team1.m_keepershirtcol1;
        this.m_homeKeeperShirtCol2 = t_team1.m_keepershirtcol2;
        this.m_homeKeeperShortsCol = t_team1.m_keepershortcol;
        this.m_homeKeeperKitStyle = t_team1.m_keeperkitstyle;
        this.m_awayId = t_team2.m_team.m_id;
        this.m_awayAwayKit = t_team2.m_team.m_awaykit;
        this.m_awayTeamName = t_team2.m_team.m_tla;
        this.m_awayShirtCol1 = t_team2.m_shirtcol1;
        this.m_awayShirtCol2 = t_team2.m_shirtcol2;
        this.m_awayShortsCol = t_team2.m_shortcol;
        this.m_awayKitStyle = t_team2.m_kitstyle;
        this.m_awayKeeperAwayKit = t_team2.m_team.m_keeperawaykit;
        this.m_awayKeeperShirtCol1 = t_team2.m_keepershirtcol1;
        this.m_awayKeeperShirtCol2 = t_team2.m_keepershirtcol2;
        this.m_awayKeeperShortsCol = t_team2.m_keepershortcol;
        this.m_awayKeeperKitStyle = t_team2.m_keeperkitstyle;
        this.m_playerAtHome = bb_gamestate.g_player.m_clubid == this.m_homeId;
        return this;
    }

    /**
     * Counts the exact number of bytes p_SaveData will write, so the buffer can be sized up front.
     * Each int costs 4 bytes: the frame count, then one engine frame plus one ball frame per step,
     * then the player count.
     */
    public final int p_GetPeePokSize() {
        int tcount = c_MatchEngine.m_lReplayFrames.p_Count();
        int numOnPitch = c_TMatchPlayer.m_gstack.p_Length2();
        c_Node76 l_engineObj = c_MatchEngine.m_lReplayFrames.p_FirstNode();
        c_Node71 l_ballObj = bb_class_matchenginesoccer.g_activeball.m_lReplayFrames.p_FirstNode();
        int tcount2 = 0;
        int size = 0 + 4;
        // Pairs engine and ball frames in one loop. The loop stops at the engine frame count or at
        // the end of either list.
        while (l_engineObj != null && l_ballObj != null && tcount2 < tcount) {
            size += l_engineObj.p_Value().p_GetPeePokSize() + l_ballObj.p_Value().p_GetPeePokSize();
            l_engineObj = l_engineObj.p_NextNode();
            l_ballObj = l_ballObj.p_NextNode();
            tcount2++;
        }
        int size2 = size + 4;
        int jTcount = 0;
        while (jTcount < numOnPitch) {
            c_TMatchPlayer l_player = c_TMatchPlayer.m_gstack.p_Get6(jTcount);
            // Only players for which p_InFirst11(true) holds are saved, which matches the filter
            // in p_SaveData.
            if (l_player.p_InFirst11(true)) {
                int size3 = size2 + 4;
                // This adds 4 bytes each for the id, the team id and the selection number written
                // before the frames.
                size2 = size3 + 4 + 4;
                c_Node72 l_frameObj = l_player.m_lReplayFrames.p_FirstNode();
                int kTcount = 0;
                while (l_frameObj != null && kTcount < tcount) {
                    size2 += l_frameObj.p_Value().p_GetPeePokSize();
                    l_frameObj = l_frameObj.p_NextNode();
                    kTcount++;
                }
                if (this.m_version > 0) {
                    // names are stored word-aligned, followed by the face seed
                    int size4 = size2 + 3 + (c_DataBuffer.m_PokedStringLength(l_player.m_pp.m_fname, "utf8") + 1) & ~3;
                    size2 = size4 + 3 + (c_DataBuffer.m_PokedStringLength(l_player.m_pp.m_lname, "utf8") + 1) & ~3;
                    // This adds 4 bytes for the face seed int that follows the two names.
                    size2 += 4;
                }
            }
            jTcount++;
        }
        return size2;
    }

    /**
     * Resets the football before adding frames, then reads t_frameCount ball frames in order and
     * appends them to the active ball's replay list. The caller supplies the count read from the
     * stream.
     */
    public final void p_LoadBall(int t_frameCount, c_PeePok t_pp) {
        c_TFootball.m_Reset(-1, null, true);
        for (int jTcount = 0; jTcount < t_frameCount; jTcount++) {
            c_TReplayFrame_Ball l_frame = new c_TReplayFrame_Ball().m_TReplayFrame_Ball_new3(t_pp);
            bb_class_matchenginesoccer.g_activeball.m_lReplayFrames.p_AddLast59(l_frame);
        }
    }

    /**
     * Reads t_frameCount engine frames from the buffer and appends them to the static engine
     * replay list. Nothing is cleared first.
     */
    public final void p_LoadMatchEngine(int t_frameCount, c_PeePok t_pp) {
        for (int jTcount = 0; jTcount < t_frameCount; jTcount++) {
            c_TReplayFrame_MatchEngine l_frame = new c_TReplayFrame_MatchEngine().m_TReplayFrame_MatchEngine_new3(t_pp);
            c_MatchEngine.m_lReplayFrames.p_AddLast62(l_frame);
        }
    }

    /**
     * Reads the player count and then one record per player, in the layout p_SaveData writes: id,
     * team id, selection number, t_frameCount frames, then names and face seed only when m_version
     * > 0. A version mismatch here misaligns every later read.
     */
    public final void p_LoadPlayers(int t_frameCount, c_PeePok t_pp) {
        int numOnPitch = t_pp.peekInt();
        int jTcount = 0;
        while (jTcount < numOnPitch) {
            int id = t_pp.peekInt();
            int teamId = t_pp.peekInt();
            c_TMatchTeam l_team = c_TMatchTeam.m_GetTeamById(teamId);
            // Builds the person from the stored id and team id. The names and face seed read
            // below, when present, then override those fields.
            c_Person_Player l_personPlayer = c_Person_Player.m_GeneratePlayerById(id, teamId, 0);
            l_personPlayer.m_selno = t_pp.peekInt();
            c_ReplayFrameList2 l_frameList = new c_ReplayFrameList2().m_ReplayFrameList_new();
            for (int kTcount = 0; kTcount < t_frameCount; kTcount++) {
                c_TReplayFrame_Player l_pFrame = new c_TReplayFrame_Player().m_TReplayFrame_Player_new3(t_pp);
                l_frameList.p_AddLast61(l_pFrame);
            }
            if (this.m_version > 0) {
                l_personPlayer.m_fname = t_pp.peekString();
                l_personPlayer.m_lname = t_pp.peekString();
                l_personPlayer.m_faceseed = t_pp.peekInt();
            }
            // The match player is created and reset, pushed onto its team's squad, and only then
            // given the frame list read above.
            c_TMatchPlayer l_matchPlayer = c_TMatchPlayer.m_CreatePlayer(l_team, l_personPlayer);
            l_matchPlayer.p_Reset3();
            l_team.m_list_squad.p_Push105(l_matchPlayer);
            l_matchPlayer.m_lReplayFrames = l_frameList;
            jTcount++;
        }
    }

    /**
     * Writes the binary replay into a buffer sized by p_GetPeePokSize. Any change to what is
     * written here must be matched there and in the three load methods.
     */
    public final c_PeePok p_SaveData() {
        int size = p_GetPeePokSize();
        c_PeePok poker = new c_PeePok().init2(size, "unidentified");
        // The engine list's count is written once and reused as the limit for the ball frames and
        // every player's frames. Readers use this single count for every list.
        int tcount = c_MatchEngine.m_lReplayFrames.p_Count();
        poker.pokeInt(tcount);
        c_Node76 it1 = c_MatchEngine.m_lReplayFrames.p_FirstNode();
        int jTcount = 0;
        while (it1 != null && jTcount < tcount) {
            c_TReplayFrame_MatchEngine l_e1Obj = it1.p_Value();
            l_e1Obj.p_StoreFrame2(poker);
            it1 = it1.p_NextNode();
            jTcount++;
        }
        c_Node71 it2 = bb_class_matchenginesoccer.g_activeball.m_lReplayFrames.p_FirstNode();
        int kTcount = 0;
        while (it2 != null && kTcount < tcount) {
            c_TReplayFrame_Ball l_e2Obj = it2.p_Value();
            l_e2Obj.p_StoreFrame2(poker);
            it2 = it2.p_NextNode();
            kTcount++;
        }
        int numOnPitch = c_TMatchPlayer.m_gstack.p_Length2();
        // The first pass only counts qualifying players, so their number can be written before
        // their records.
        int numFirst11 = 0;
        for (int lTcount = 0; lTcount < numOnPitch; lTcount++) {
            if (c_TMatchPlayer.m_gstack.p_Get6(lTcount).p_InFirst11(true)) {
                numFirst11++;
            }
        }
        poker.pokeInt(numFirst11);
        for (int mTcount = 0; mTcount < numOnPitch; mTcount++) {
            c_TMatchPlayer l_player = c_TMatchPlayer.m_gstack.p_Get6(mTcount);
            if (l_player.p_InFirst11(true)) {
                poker.pokeInt(l_player.m_pp.m_id);
                poker.pokeInt(l_player.m_myteam.m_id);
                poker.pokeInt(l_player.m_pp.m_selno);
                c_Node72 l_frames = l_player.m_lReplayFrames.p_FirstNode();
                int nTcount = 0;
                while (l_frames != null && nTcount < tcount) {
                    c_TReplayFrame_Player l_fObj = l_frames.p_Value();
                    l_fObj.p_StoreFrame2(poker);
                    l_frames = l_frames.p_NextNode();
                    nTcount++;
                }
                if (this.m_version > 0) {
                    poker.pokeString(l_player.m_pp.m_fname);
                    poker.pokeString(l_player.m_pp.m_lname);
                    poker.pokeInt(l_player.m_pp.m_faceseed);
                }
            }
        }
        return poker;
    }

    /**
     * Builds the header in the exact field order m_LoadInfo expects. The version is always
     * written, so a header saved here is read back through the versioned branch.
     */
    public final String p_SaveInfo() {
        c_StringStack l_info = new c_StringStack().m_StringStack_new2();
        l_info.p_Push26(this.m_name);
        l_info.p_Push26(this.m_filename);
        l_info.p_Push26(String.valueOf(this.m_homeId));
        l_info.p_Push26(String.valueOf(this.m_awayId));
        l_info.p_Push26(String.valueOf(this.m_homeAwayKit));
        l_info.p_Push26(String.valueOf(this.m_awayAwayKit));
        // The time stamp is refreshed on every save, so it records when the header was saved.
        p_UpdateTimeStamp();
        l_info.p_Push26(this.m_timeStamp);
        // Loaded headers always have a screenshot container, but one made with
        // m_TReplayContainer_new2 does not until this point.
        if (this.m_screenshotContainer == null) {
            this.m_screenshotContainer = new c_ReplayScreenshot_Container().m_ReplayScreenshot_Container_new();
        }
        this.m_screenshotContainer.p_UpdateData();
        this.m_screenshotContainer.p_Save2(l_info);
        l_info.p_Push26(String.valueOf(this.m_version));
        l_info.p_Push26(this.m_homeTeamName);
        l_info.p_Push26(this.m_homeShirtCol1);
        l_info.p_Push26(this.m_homeShirtCol2);
        l_info.p_Push26(this.m_homeKeeperShirtCol1);
        l_info.p_Push26(this.m_homeShortsCol);
        l_info.p_Push26(String.valueOf(this.m_homeKitStyle));
        l_info.p_Push26(this.m_awayTeamName);
        l_info.p_Push26(this.m_awayShirtCol1);
        l_info.p_Push26(this.m_awayShirtCol2);
        l_info.p_Push26(this.m_awayKeeperShirtCol1);
        l_info.p_Push26(this.m_awayShortsCol);
        l_info.p_Push26(String.valueOf(this.m_awayKitStyle));
        l_info.p_Push26(String.valueOf(this.m_playerAtHome ? 1 : 0));
        l_info.p_Push26(String.valueOf(this.m_homeKeeperAwayKit));
        l_info.p_Push26(String.valueOf(this.m_awayKeeperAwayKit));
        l_info.p_Push26(this.m_homeKeeperShirtCol2);
        l_info.p_Push26(this.m_homeKeeperShortsCol);
        l_info.p_Push26(String.valueOf(this.m_homeKeeperKitStyle));
        l_info.p_Push26(this.m_awayKeeperShirtCol2);
        l_info.p_Push26(this.m_awayKeeperShortsCol);
        l_info.p_Push26(String.valueOf(this.m_awayKeeperKitStyle));
        return l_info.p_Join(m_COBJECT_SEP);
    }

    /**
     * Formats the current game date-time as "HH:MM DD/MM/YYYY", zero-padding the hour, minute, day
     * and month below 10 (hour 9 and minute 5 give "09:05"). The year is not padded. It overwrites
     * the shared g_workingDateTime.
     */
    public final void p_UpdateTimeStamp() {
        bb_gamestate.g_workingDateTime.setFrom(bb_gamestate.g_currentDateTime);
        this.m_timeStamp = bb_empty.g_emptyString;
        if (bb_gamestate.g_workingDateTime.getHour() < 10) {
            this.m_timeStamp += "0";
        }
        this.m_timeStamp += String.valueOf(bb_gamestate.g_workingDateTime.getHour()) + ":";
        if (bb_gamestate.g_workingDateTime.getMinute() < 10) {
            this.m_timeStamp += "0";
        }
        this.m_timeStamp += String.valueOf(bb_gamestate.g_workingDateTime.getMinute()) + " ";
        if (bb_gamestate.g_workingDateTime.getDay() < 10) {
            this.m_timeStamp += "0";
        }
        this.m_timeStamp += String.valueOf(bb_gamestate.g_workingDateTime.getDay()) + "/";
        if (bb_gamestate.g_workingDateTime.getMonth() < 10) {
            this.m_timeStamp += "0";
        }
        this.m_timeStamp += String.valueOf(bb_gamestate.g_workingDateTime.getMonth()) + "/";
        this.m_timeStamp += String.valueOf(bb_gamestate.g_workingDateTime.getYear());
    }
}
