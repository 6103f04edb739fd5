/*
 * Builds and shows the end-of-season awards screen for the player's nation and continent. p_SetUp5
 * scans the competition list and turns each finished, qualifying competition into an
 * EndSeasonAwardsData entry: a cup winner, or a league champion with its qualified or promoted
 * clubs. It then adds a manager-of-the-season entry and records trophies won by the player's club
 * in its own league. p_Activate2 sorts those entries and renders one cloned trophy gadget per
 * entry into the AwardsList gadget, and p_Refresh reruns it. The m_awardsData stack is the only
 * state the two methods share, so p_SetUp5 must run first for the list to have content.
 */
package uk.seltedor.nsfc;

class c_LayoutController_EndSeason_Awards implements c_TLayout_EndSeason{
    /**
     * Shared by all instances and returned unchanged as the screen name.
     */
    static String m_ID;
    /**
     * Entries collected by p_SetUp5 and rendered by p_Activate2; p_SetUp5 clears it first, so each
     * setup replaces the previous entries instead of adding to them.
     */
    EndSeasonAwardsStack m_awardsData = new EndSeasonAwardsStack().m_EndSeasonAwardsStack_new();

    /**
     * Only returns this; the awards stack is already created by the field initialiser.
     */
    public final c_LayoutController_EndSeason_Awards m_LayoutController_EndSeason_Awards_new(){
        return this;
    }

    /**
     * Renders m_awardsData into the AwardsList gadget: one trophy gadget per entry, with club tags
     * for sub entries hooked under each trophy.
     */
    @Override
    public final void p_Activate2(){
        int t_i = 0;

        // Sorting runs on every activation, so entries pushed by p_SetUp5 in competition-list
        // order are reordered before the indices below are assigned.
        m_awardsData.p_Sort(true);

        // The list gadget and three templates are looked up by name; the templates are only cloned
        // here and are never added to the list themselves.
        c_GGadget t_awardListGadget = c_GGadget.m_CreateDisposable3("AwardsList",0,0);
        c_GTemplate t_awardTemplate = c_GTemplate.createDisposable3("TrophyTemplate",0,0);
        c_GTemplate t_qualedTemplate = c_GTemplate.createDisposable3("PromotedTeam",0,0);
        c_GTemplate t_qualedTemplatePlayer = c_GTemplate.createDisposable3("PromotedTeamPlayer",0,0);

        // Shelves the root's existing children before the loop adds this activation's trophies.
        t_awardListGadget.m_root.p_ShelveChildren();

        int t_awardCount = m_awardsData.p_Length2();
        for (t_i = 0; t_i < t_awardCount; t_i += 1) {
            EndSeasonAwardsData t_awardData = m_awardsData.p_Get6(t_i);
            c_TClub t_awardWinner = c_TClub.m_SelectById(t_awardData.m_winnerId, false);
            c_GGadget t_trophyGadget = t_awardTemplate.p_CloneDisposable();
            // index is the entry's position after sorting, so the third sorted award gets 2;
            // playerWon is 1 only when the winner is the player's club, else 0.
            t_trophyGadget.p_Var("index").p_Set18(t_i);
            t_trophyGadget.p_Var("prestige").p_Set18(t_awardData.m_compPrestige);
            t_trophyGadget.p_Var("playerWon").p_Set18((t_awardWinner.m_id == bb_gamestate.g_player.m_clubid?1:0));
            // Prestige exactly 100 marks a name shown as is; the manager entry from p_SetUp5 uses
            // 100 with an already localised name, while competition names are passed through
            // c_TextLTR.m_LTR.
            if (t_awardData.m_compPrestige == 100) {
                t_trophyGadget.p_CreateDisposableSubGadget("Competition",0,0).p_SetText(t_awardData.m_compName);
            }else {
                t_trophyGadget.p_CreateDisposableSubGadget("Competition",0,0).p_SetText(c_TextLTR.m_LTR(t_awardData.m_compName));
            }
            t_trophyGadget.p_CreateDisposableSubGadget("Title",0,0).p_SetText(t_awardData.m_title);
            t_trophyGadget.p_CreateDisposableSubGadget("Champion",0,0).p_SetTextAll(c_TextLTR.m_LTR(t_awardData.m_winnerName));
            int t_subCount = t_awardData.m_subEntries.p_Length2();
            // With no sub entries the SubTitle is set to the empty string and no SubTitleHook is
            // created, so such a trophy shows only its winner.
            if(t_subCount==0){
                t_trophyGadget.p_CreateDisposableSubGadget("SubTitle",0,0).p_SetText(bb_empty.g_emptyString);
            }else{
                t_trophyGadget.p_CreateDisposableSubGadget("SubTitle",0,0).p_SetText(t_awardData.m_subTitle);
                c_GGadget t_subTitleHook = t_trophyGadget.p_CreateDisposableSubGadget("SubTitleHook",0,0);
                for(int t_j=0;t_j<t_subCount;t_j+=1){
                    // Sub entries hold club ids pushed by p_SetUp5; each becomes a tag cloned from
                    // PromotedTeamPlayer for the player's own club or PromotedTeam otherwise,
                    // added in push order.
                    c_TClub t_subEntryClub =c_TClub.m_SelectById(t_awardData.m_subEntries.p_Get6(t_j),false);
                    c_GGadget t_clubEntryGadget;
                    if(t_subEntryClub.m_id== bb_gamestate.g_player.m_clubid){
                        t_clubEntryGadget = t_qualedTemplatePlayer.p_CloneDisposable();
                    }else{
                        t_clubEntryGadget = t_qualedTemplate.p_CloneDisposable();
                    }
                    t_clubEntryGadget.p_SetText(c_TextLTR.m_LTR(t_subEntryClub.m_tla));
                    t_subTitleHook.p_AddLocalChild2(t_clubEntryGadget);
                }
            }
            t_awardListGadget.p_AddLocalChild2(t_trophyGadget);
        }
        // Runs only after every trophy has been added, so the ChildOffset doodad of element 0,
        // cast to c_ChildrenOffset, is updated against the complete list root.
        bb_std_lang.as(c_ChildrenOffset.class,t_awardListGadget.p_GetElementDoodadByRef(0,"ChildOffset")).p_Update4(t_awardListGadget.m_root);
    }

    @Override
    public final String p_GetScreenName(){
        return m_ID;
    }

    /**
     * Only the continue message leaves the layout; any other gadget name is ignored, and the group
     * name is not used.
     */
    @Override
    public final void p_HitGadget(String t_gadgetName2,String t_groupName){
        if(t_gadgetName2.compareTo(TScreenEndSeason.CONTINUE_MSG)==0){
            TScreenEndSeason.returnFromLayout();
        }
    }

    /**
     * Rebuilds the whole list, sort included, by rerunning p_Activate2.
     */
    @Override
    public final void p_Refresh(){
        p_Activate2();
    }

    /**
     * Gathers this season's award entries from the competition list, then adds the manager award.
     */
    @Override
    public final void p_SetUp5(){
        m_awardsData.p_Clear();
        // The player's actual league id is kept so a trophy is recorded only for a win in that
        // league, not in any other competition the club tops.
        int t_playerLeague = bb_gamestate.g_player.m_myclub.p_GetActualLeague(false).id;
        int t_playerNation = bb_gamestate.g_player.m_myclub.m_nationid;
        c_TNation t_nation = c_TNation.m_SelectById(t_playerNation);
        int n = c_TCompetition.m_glist.p_Size();
        for (int t_i = 0; t_i < n; t_i++) {
            c_TCompetition t_competition = c_TCompetition.m_glist.p_Get6(t_i);
            if (t_competition.level == 0) {
                // based is compared with the continent for locale 1 and with the nation id for
                // locale 0; any other locale value never matches.
                if ((t_competition.locale == 1 && t_competition.based == t_nation.m_continent) || (t_competition.locale == 0 && t_competition.based == t_playerNation)) {
                    // Competitions with zero or negative prestige, not complete, or without
                    // fixtures produce no entry.
                    if (t_competition.m_prestige > 0 && (t_competition.p_IsComplete(0) != 0) && t_competition.m_lfixturelist.p_Size() > 0) {

                        EndSeasonAwardsData t_awardsData = new EndSeasonAwardsData().m_EndSeasonAwardsData_new();
                        t_awardsData.m_compName = t_competition.m_tla;
                        t_awardsData.m_compPrestige = t_competition.m_prestige;
                        // compType 1 is handled as a cup with a single winner; every other type
                        // goes down the league branch.
                        if (t_competition.compType == 1) {
                            t_awardsData.m_title = bb_class_locale.g_LText("Winner",false,bb_class_locale.g_LLCODE_NONE);
                            c_TClub t_winner = t_competition.getCupWinner();
                            if (t_winner == null) {
                                // No cup winner yet: skip this award
                                continue;
                            }else {
                                t_awardsData.m_winnerId = t_winner.m_id;
                                t_awardsData.m_winnerName = t_winner.m_tla;
                            }
                        }else {
                            t_awardsData.m_compIsLeague = true;
                            t_awardsData.m_title = bb_class_locale.g_LText("Champion",false,bb_class_locale.g_LLCODE_NONE);
                            // A league with a continuation takes its champion and qualifiers from
                            // the tables of the competitions its promotion places lead to, not
                            // from its own table.
                            if (t_competition.p_HasLeagueContinuation() != 0) {
                                t_awardsData.m_subTitle = bb_class_locale.g_LText("position_Qualified",false,bb_class_locale.g_LLCODE_NONE);
                                int t_promoCount = t_competition.m_lpromotionplaces.p_Size();

                                // Several promotion places can lead to the same competition, so
                                // each target is kept once in first-seen order; that order decides
                                // which continuation counts as the first.
                                c_Stack52 t_continuations = new c_Stack52().m_Stack_new();
                                for(int t_j=0;t_j<t_promoCount;t_j+=1){

                                    c_TCompetition t_continuation =c_TCompetition.m_SelectById(t_competition.m_lpromotionplaces.p_Get6(t_j).m_promotiontoid);
                                    if(!t_continuations.p_Contains14(t_continuation)){
                                        t_continuations.p_Push155(t_continuation);
                                    }
                                }
                                int t_continuationCount = t_continuations.p_Length2();
                                for(int t_j=0;t_j<t_continuationCount;t_j+=1){
                                    c_TCompetition t_leagueContinuation = t_continuations.p_Get6(t_j);

                                    // Walks positions 1, 2, 3 and on while each is a promotion
                                    // place holding a team; the first position that is not a
                                    // promotion place or has no team ends the walk.
                                    int t_k = 1;
                                    boolean t_done = false;
                                    while (!t_done) {
                                        if (t_leagueContinuation.isPromotionPlace(t_k) != 0) {
                                            c_TClub t_newTeam = t_leagueContinuation.getTeamByPosition(t_k);
                                            if(t_newTeam!=null) {

                                                // Teams with no continental competition (id 0 or
                                                // less) are skipped, but the walk still moves on to
                                                // the next position.
                                                if (t_newTeam.m_continentalcompid > 0) {
                                                    // The top team of the first continuation is the champion
                                                    if (t_j != 0 || t_k != 1) {
                                                        t_awardsData.m_subEntries.p_Push45(t_newTeam.m_id);
                                                    } else {
                                                        t_awardsData.m_winnerId = t_newTeam.m_id;
                                                        t_awardsData.m_winnerName = t_newTeam.m_tla;
                                                        // A trophy is recorded only when the winner is the
                                                        // player's club and this competition is the player's
                                                        // actual league, with the year one less than the
                                                        // current date's year.
                                                        if (t_newTeam.m_id == bb_gamestate.g_player.m_clubid && t_competition.id == t_playerLeague) {
                                                            c_TrophyLog.m_AddNewTrophy(bb_gamestate.g_player.m_date.p_GetYear() - 1, bb_gamestate.g_player.m_myclub.m_tla, t_competition.m_tla + " " + c_TLocale.m_ToUpper(bb_class_locale.g_LText("Winner",false,bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), t_competition.id, 1, bb_gamestate.g_player.m_stats_GoalsFor[0]);
                                                        }
                                                    }
                                                }
                                            }else{
                                                t_done=true;
                                            }
                                        }else {
                                            t_done=true;
                                        }
                                        t_k+=1;
                                    }
                                }
                            }else {
                                // Without a continuation the team at position 1 of this table is
                                // the champion.
                                c_TClub t_winner = t_competition.getTeamByPosition(1);
                                t_awardsData.m_winnerId = t_winner.m_id;
                                t_awardsData.m_winnerName = t_winner.m_tla;
                                // Same trophy rule as the continuation case, passing the first
                                // element of m_stats_GoalsFor.
                                if (t_winner.m_id == bb_gamestate.g_player.m_clubid && t_competition.id == t_playerLeague) {
                                    c_TrophyLog.m_AddNewTrophy(bb_gamestate.g_player.m_date.p_GetYear() - 1, bb_gamestate.g_player.m_myclub.m_tla, t_competition.m_tla + " " + c_TLocale.m_ToUpper(bb_class_locale.g_LText("Winner",false,bb_class_locale.g_LLCODE_NONE), c_TPlayer.m_opLanguage), t_competition.id, 1, bb_gamestate.g_player.m_stats_GoalsFor[0]);
                                }
                                if(t_competition.isTopDivision()!=0){
                                    t_awardsData.m_subTitle = bb_class_locale.g_LText("position_Qualified",false,bb_class_locale.g_LLCODE_NONE);


                                    // Starts at 2 because position 1 is already the champion; each
                                    // later promotion place whose team has a continental
                                    // competition is listed as qualified.
                                    int t_k = 2;
                                    boolean t_done = false;
                                    while (!t_done) {
                                        if (t_competition.isPromotionPlace(t_k) != 0) {
                                            c_TClub t_newTeam = t_competition.getTeamByPosition(t_k);
                                            if(t_newTeam!=null) {
                                                if (t_newTeam.m_continentalcompid > 0) {
                                                    t_awardsData.m_subEntries.p_Push45(t_newTeam.m_id);
                                                }
                                            }else {
                                                t_done=true;
                                            }
                                        } else {
                                            t_done=true;
                                        }
                                        t_k=t_k+1;
                                    }
                                }else{
                                    // Lower divisions list promoted clubs instead, walking
                                    // positions from 2 for as long as getPromotionPlace returns a
                                    // place.
                                    t_awardsData.m_subTitle = bb_class_locale.g_LText("position_Promoted",false,bb_class_locale.g_LLCODE_NONE);

                                    int t_k = 2;
                                    boolean t_done = false;
                                    while (!t_done) {
                                        c_TPromotionPlace t_place = t_competition.getPromotionPlace(t_k);
                                        if (t_place != null) {
                                            c_TCompetition t_promoComp = c_TCompetition.m_SelectById(t_place.m_promotiontoid);
                                            // A place whose target competition is not found adds
                                            // nothing, but it does not end the walk.
                                            if (t_promoComp != null) {
                                                c_TClub t_newTeam = t_competition.getTeamByPosition(t_k);
                                                if (t_newTeam != null) {
                                                    c_TCompetition t_realComp = c_TCompetition.m_SelectById(t_newTeam.m_leagueid);
                                                    c_TCompetition t_leagueComp = t_newTeam.p_GetActualLeague(false);

                                                    // Only teams moving up to a more prestigious league count as promoted
                                                    if (t_leagueComp.id != t_realComp.id) {
                                                        if (t_realComp.m_prestige > t_leagueComp.m_prestige) {
                                                            t_awardsData.m_subEntries.p_Push45(t_newTeam.m_id);
                                                        }
                                                    }
                                                }else {
                                                    t_done=true;
                                                }
                                            }
                                        }else {
                                            t_done=true;
                                        }
                                        t_k+=1;

                                    }
                                }
                            }
                        }
                        // Every qualifying competition reaches this push except a cup with no
                        // winner, which continues before it.
                        m_awardsData.p_Push158(t_awardsData);
                    }
                }
            }
        }

        // The period runs from 1 January of the previous year to the current date; a negative
        // result means no award, otherwise the value is used as a club id.
        int t_managerOfMonth = bb_gamestate.g_player.p_GetManagerOfTheMonth(c_TMyDate.m_Create(1,1,bb_gamestate.g_player.m_date.p_GetYear()-1).m_sdate,bb_gamestate.g_player.m_date.m_sdate);
        if (t_managerOfMonth >= 0) {
            EndSeasonAwardsData t_awardsData = new EndSeasonAwardsData().m_EndSeasonAwardsData_new();
            // Prestige 100 makes p_Activate2 show this localised name without the m_LTR wrapping.
            t_awardsData.m_compPrestige = 100;
            t_awardsData.m_title = bb_class_locale.g_LText("Winner",false,bb_class_locale.g_LLCODE_NONE);
            c_TClub t_winner = c_TClub.m_SelectById(t_managerOfMonth,false);
            t_awardsData.m_winnerId = t_managerOfMonth;
            // For the player's club the manager's own name is shown, and the previous year plus
            // the separator is appended to m_managerSeasonWins; any other club is shown by its
            // m_tla.
            if (t_managerOfMonth == bb_gamestate.g_player.m_clubid) {
                t_awardsData.m_compName = bb_class_locale.g_LText("ManagerOfTheSeason",false,bb_class_locale.g_LLCODE_NONE);
                t_awardsData.m_winnerName = bb_gamestate.g_player.p_GetName(true);
                bb_gamestate.g_player.m_managerSeasonWins += String.valueOf(bb_gamestate.g_player.m_date.p_GetYear() - 1) + c_ManagerOfSeasonTrophyHistoryData.m_SEPARATOR;
            }else {
                t_awardsData.m_compName = bb_class_locale.g_LText("ManagerOfTheSeason_NonPlayer",false,bb_class_locale.g_LLCODE_NONE);
                t_awardsData.m_winnerName = t_winner.m_tla;
            }
            t_awardsData.m_subTitle = bb_empty.g_emptyString;
            m_awardsData.p_Push158(t_awardsData);
        }


    }


}
