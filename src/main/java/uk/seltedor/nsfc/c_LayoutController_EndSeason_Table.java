/*
 * Builds the end-of-season league table screen and animates the player's club from its
 * season-start place to its final place. p_SetUp5 resets state, gathers the leagues the combo
 * offers and fills m_tableData for the player's league. p_Activate2 then turns each m_tableData
 * entry into a cloned row gadget under the TeamList hook. Choosing another league in the combo
 * goes through p_HitGadget to p_OnComboLeague, which rebuilds the data without animation and
 * redraws the rows. m_tableData and m_shouldAnimate are the state these steps share, so p_SetUp5
 * has to run before p_Activate2 has anything to show.
 */
package uk.seltedor.nsfc;

class c_LayoutController_EndSeason_Table implements c_TLayout_EndSeason{
    static String m_s_cmb_League;
    /**
     * One EndSeasonTableData per row in display order, refilled by each call to
     * p_SetUpLeagueTable2 and read by p_Activate2 and p_OnComboLeague.
     */
    c_Stack51 m_tableData=new c_Stack51().m_Stack_new();
    /**
     * Set true only by p_SetUp5; when false, p_SetUpLeagueTable2 leaves the player's row at its
     * final place and computes no move.
     */
    boolean m_shouldAnimate=false;
    static String m_ID;
    /**
     * Leagues offered in the combo, filled by p_SetUpComboCompetitions and read when p_Activate2
     * sets the combo up.
     */
    c_Stack52 m_comboCompetitions=new c_Stack52().m_Stack_new();
    c_GTemplate m_teamEntryTemplate=null;
    c_GTemplate m_playerTeamEntryTemplate=null;
    c_GGadget m_teamListHookGadget=null;
    c_LayoutController_EndSeasonTableCombo m_combo=new c_LayoutController_EndSeasonTableCombo().m_LayoutController_EndSeasonTableCombo_new();
    public final c_LayoutController_EndSeason_Table m_LayoutController_EndSeason_Table_new(){
        return this;
    }
    /**
     * Rebuilds every gadget from the current m_tableData without recomputing the table.
     */
    @Override
    public final void p_Refresh(){
        p_Activate2();
    }
    @Override
    public final String p_GetScreenName(){
        return m_ID;
    }
    /**
     * Rows come from m_tableData as it stands, so p_SetUp5 or p_OnComboLeague must have filled it
     * first; with an empty m_tableData the list is only cleared.
     */
    @Override
    public final void p_Activate2(){
        m_teamEntryTemplate=c_GTemplate.createDurable3("TeamEntry",0,0);
        m_playerTeamEntryTemplate=c_GTemplate.createDurable3("PlayerTeamEntry",0,0);
        m_teamListHookGadget=c_GGadget.m_CreateDurable3("TeamList",0,0);
        // Shelves rows already under the hook so a refresh does not stack a second copy of the
        // table.
        m_teamListHookGadget.m_root.p_ShelveChildren();
        m_combo.p_SetUp4(c_ComboController.m_SHELL);
        int t_comboCount=m_comboCompetitions.p_Length2();
        for(int t_i=0;t_i<t_comboCount;t_i=t_i+1){
            m_combo.p_AddLeague(m_comboCompetitions.p_Get6(t_i));
        }
        // The combo is closed with p_Finished only after every league has been added.
        m_combo.p_Finished();
        m_teamListHookGadget.m_root.p_ShelveChildren();
        // The player's actual league sets the promotion and relegation markers and the competition
        // info header.
        c_TCompetition t_playerComp=bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
        int t_entryCount=m_tableData.p_Length2();
        for(int t_i2=0;t_i2<t_entryCount;t_i2=t_i2+1){
            p_AddTableEntries(m_tableData.p_Get6(t_i2),t_playerComp);
        }
        c_UIScreen_LeagueFixtures.m_SetCompetitionInfo(t_playerComp,0);
    }
    /**
     * Entry point for the screen: clears the old table, resets the animation tweaks, turns
     * animation on and points the combo readout and dropdown at the player's league before
     * building its table.
     */
    @Override
    public final void p_SetUp5(){
        m_tableData.p_Clear();
        UIScreen_AnimatedLeague.m_ResetAnimationTweaks();
        m_shouldAnimate=true;
        p_SetUpComboCompetitions();
        c_TCompetition t_playerCompetition=bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
        bb_generated.g_tLeague_LeagueComboReadout.m_value=c_TextLTR.m_LTR(t_playerCompetition.m_tla);
        // The dropdown holds the competition id, which p_OnComboLeague later reads back to pick a
        // league.
        bb_generated.g_tLeague_DropdownLeague.m_value=t_playerCompetition.id;
        p_SetUpLeagueTable2(t_playerCompetition);
    }
    /**
     * Fills m_tableData for one competition; if the competition is null or has no team pools,
     * m_tableData is left empty.
     */
    public final void p_SetUpLeagueTable2(c_TCompetition t_competition){
        m_tableData.p_Clear();
        int t_playerGrp=t_competition.getPlayerGroupNum();
        c_TTableData[] t_tableTemp=new c_TTableData[0];
        if(t_competition!=null && t_competition.m_teampool.length!=0){
            c_TTeamPool t_teamPool=null;
            // A league-continuation pool is used in its existing order; only a group pool is
            // sorted here, with a key chosen by compType.
            if(t_competition.p_HasLeagueContinuation()!=0){
                t_teamPool=t_competition.getLeagueContinuationTeampool();
            }else{
                t_teamPool=t_competition.m_teampool[t_playerGrp];
                if(t_competition.compType==2 || t_competition.compType==3){
                    t_teamPool.p_SortTableBy(21);
                }else{
                    t_teamPool.p_SortTableBy(8);
                }
            }
            c_ArrayList15 t_pool=t_teamPool.m_pool;
            int t_poolsize=t_pool.p_Size();
            int t_pIndex=-1;
            int t_pChange=0;
            int t_index=0;
            for(int t_i=0;t_i<t_poolsize;t_i=t_i+1){
                c_TTableData t_e=t_pool.p_Get6(t_i);
                // The player's row is looked up only while animating. pChange is the final place
                // minus the season-start place, so starting 2nd and finishing 5th gives 3.
                // Clamping the start place to 1..pool size keeps it a valid place in this table.
                if(t_e.m_teamid==bb_gamestate.g_player.m_clubid && m_shouldAnimate){
                    int t_oldPlayerPos=bb_math2.g_Clamp(bb_gamestate.g_player.m_seasonStartLeaguePosition,1,t_poolsize);
                    t_pChange=t_e.m_newPosition-t_oldPlayerPos;
                    t_pIndex=t_index;
                }
                int t_tempLength=bb_std_lang.length(t_tableTemp);
                // Grows the array by one per row, so it ends with exactly the pool's entries in
                // pool order.
                t_tableTemp=bb_std_lang.resize(t_tableTemp,t_tempLength+1,c_TTableData.class);
                t_tableTemp[t_tempLength]=t_e;
                t_index+=1;
            }
            // Move the player's entry back to its season-start place so the table can animate it into position
            if(t_pIndex>=0 && t_pChange!=0){
                // Each pass swaps the row with its neighbour on the side of the start place,
                // stepping against pChange's sign. With pIndex 4 and pChange 3 it swaps 4↔3, 3↔2
                // and 2↔1, then stops at 1, leaving the player 2nd. With pChange -3 from index 1
                // it swaps forward until index 4. Each row passed over shifts one place the other
                // way.
                for(int t_i2=t_pIndex;t_i2!=t_pIndex-t_pChange;t_i2+=-bb_math2.g_Clamp(t_pChange,-1,1)){
                    int t_swapIndex=t_i2;
                    if(t_pChange>0){
                        t_swapIndex=t_i2-1;
                    }
                    if(t_pChange<0){
                        t_swapIndex=t_i2+1;
                    }
                    c_TTableData t_tmp=t_tableTemp[t_i2];
                    t_tableTemp[t_i2]=t_tableTemp[t_swapIndex];
                    t_tableTemp[t_swapIndex]=t_tmp;
                }
            }
            int t_tempCount=bb_std_lang.length(t_tableTemp);
            int t_place=0;
            // Each array slot becomes an EndSeasonTableData whose place is slot+1, with the final
            // position kept as text.
            for(int t_i3=0;t_i3<t_tempCount;t_i3=t_i3+1){
                c_TTableData t_esTable=t_tableTemp[t_i3];
                EndSeasonTableData t_endSeason=(new EndSeasonTableData()).m_EndSeasonTableData_new(t_esTable,t_place+1,0,t_esTable.m_previousPosition,0,String.valueOf(t_esTable.m_newPosition));
                // positionChange is the displayed place minus the final position, so how far the
                // row must travel. In the pChange 3 example the player shows 2nd with final place
                // 5, giving -3, and the team finishing 3rd shows 4th, giving 1.
                t_endSeason.m_positionChange=(t_place+1)-t_esTable.m_newPosition;
                if(t_esTable.m_teamid==bb_gamestate.g_player.m_clubid){
                    // The player's own row always starts after a delay of one step.
                    t_endSeason.m_stepDelay=1;
                }else{
                    // The delay grows with distance from the player's start place,
                    // pIndex-pChange+1. With start place 2 and pChange 3, teams finishing 2nd, 3rd
                    // and 4th get delays 1, 2 and 3. When the player climbed from 5th to 2nd
                    // (pChange -3), teams finishing 3rd, 4th and 5th get 3, 2 and 1.
                    if(t_endSeason.m_positionChange!=0){
                        if(t_pChange>0){
                            t_endSeason.m_stepDelay=bb_math2.g_Abs(t_esTable.m_newPosition-(t_pIndex-t_pChange+1)+1);
                        }else{
                            t_endSeason.m_stepDelay=bb_math2.g_Abs((t_pIndex-t_pChange+1)-t_esTable.m_newPosition+1);
                        }
                    }
                }
                m_tableData.p_Push152(t_endSeason);
                t_place+=1;
            }
            // Applies the animation tweaks once all rows exist, passing whether this table
            // animates.
            UIScreen_AnimatedLeague.m_SetUpAnimationTweaks(m_shouldAnimate);
        }
    }
    /**
     * Keeps only competitions with fixtures, level 0, locale 0 and compType 0 whose fixtures are
     * all populated and that start no later than the year after the current game year.
     */
    public final void p_SetUpComboCompetitions(){
        m_comboCompetitions.p_Clear();
        int t_count=c_TCompetition.m_glist.p_Size();
        for(int t_i=0;t_i<t_count;t_i=t_i+1){
            c_TCompetition t_e=c_TCompetition.m_glist.p_Get6(t_i);
            if(!t_e.m_lfixturelist.p_IsEmpty() && t_e.level==0 && t_e.locale==0){
                if(t_e.compType==0 && t_e.allFixturesPopulated()!=0 && t_e.startYear<=bb_gamestate.g_player.m_date.p_GetYear()+1){
                    m_comboCompetitions.p_Push155(t_e);
                }
            }
        }
    }
    /**
     * Adds one row gadget for an entry, using the player template for the player's club. Besides
     * the visible stats it writes the float vars the row animation reads: positionChange,
     * stepDelay, targetY, focusMe, position and, for the player only, displacementX.
     */
    public final void p_AddTableEntries(EndSeasonTableData t_endSeasonTableData,c_TCompetition t_competition){
        c_TTableData t_tableData=t_endSeasonTableData.m_tableData;
        c_GTemplate t_tpl=m_teamEntryTemplate;
        if(t_tableData.m_teamid==bb_gamestate.g_player.m_clubid){
            t_tpl=m_playerTeamEntryTemplate;
        }
        c_GGadget t_newEntry=t_tpl.p_CloneDisposable();
        t_newEntry.p_SetParent2(m_teamListHookGadget);
        String t_usePos=t_endSeasonTableData.m_newPosition;
        // When m_newPosition matches bb_empty.g_emptyString, the numeric m_index is shown instead.
        if(t_usePos.compareTo(bb_empty.g_emptyString)==0){
            t_newEntry.p_CreateDisposableSubGadget("Pos",0,0).p_SetText(c_TextLTR.m_LTR2(t_endSeasonTableData.m_index));
        }else{
            t_newEntry.p_CreateDisposableSubGadget("Pos",0,0).p_SetText(c_TextLTR.m_LTR(t_usePos));
        }
        t_newEntry.p_CreateDisposableSubGadget("Name",0,0).p_SetText(c_TextLTR.m_LTR(t_tableData.m_teamname));
        t_newEntry.p_CreateDisposableSubGadget("Played",0,0).p_SetText(c_TextLTR.m_LTR2(t_tableData.m_played));
        t_newEntry.p_CreateDisposableSubGadget("Won",0,0).p_SetText(c_TextLTR.m_LTR2(t_tableData.m_won));
        t_newEntry.p_CreateDisposableSubGadget("Drawn",0,0).p_SetText(c_TextLTR.m_LTR2(t_tableData.m_drawn));
        t_newEntry.p_CreateDisposableSubGadget("Lost",0,0).p_SetText(c_TextLTR.m_LTR2(t_tableData.m_lost));
        t_newEntry.p_CreateDisposableSubGadget("GoalsFor",0,0).p_SetText(c_TextLTR.m_LTR2(t_tableData.m_goalsf));
        t_newEntry.p_CreateDisposableSubGadget("GoalsAgainst",0,0).p_SetText(c_TextLTR.m_LTR2(t_tableData.m_goalsa));
        // Goal difference is derived here, so 40 for and 25 against shows 15.
        t_newEntry.p_CreateDisposableSubGadget("GoalsDifference",0,0).p_SetText(c_TextLTR.m_LTR2(t_tableData.m_goalsf-t_tableData.m_goalsa));
        t_newEntry.p_CreateDisposableSubGadget("Points",0,0).p_SetText(c_TextLTR.m_LTR2(t_tableData.m_points));
        c_TClub t_club=c_TClub.m_SelectById(t_tableData.m_teamid,false);
        c_UIScreen_Leagues.m_SetTeamForm(t_newEntry,t_club.m_form);
        (new c_BadgeController().m_BadgeController_new("GameScreen","TeamBadge",t_newEntry)).p_GenerateBadge2(t_club);
        // Appends the row's index to the clone's unhashed ref and rehashes it, so rows cloned from
        // one template get refs that differ by place.
        t_newEntry.m_root.m_ref=bb_gel.g_HashRef(bb_gel.g_UnHashRef(t_newEntry.m_root.m_ref)+String.valueOf(t_endSeasonTableData.m_index));
        String t_statsLabel="Top";
        // m_positionChange was set as place minus m_newPosition, so when m_index is that place
        // this gives the final league position. The Top, Promotion or Relegation marker is picked
        // from it, with Top checked first.
        int t_oldPosition=t_endSeasonTableData.m_index-t_endSeasonTableData.m_positionChange;
        if(t_oldPosition==1){
            t_newEntry.p_CreateDisposableSubGadget(t_statsLabel,0,0).p_Show();
        }else{
            if(t_competition.isPromotionPlace(t_oldPosition)!=0){
                t_newEntry.p_CreateDisposableSubGadget("Promotion",0,0).p_Show();
            }else{
                if(t_competition.isRelegationPlace(t_oldPosition)!=0){
                    t_newEntry.p_CreateDisposableSubGadget("Relegation",0,0).p_Show();
                }
            }
        }
        // A larger previous place means the club rose, so 6th last time and 3rd now shows MovedUp.
        // Equal places show NotMoved.
        if(t_endSeasonTableData.m_prevPlace>t_oldPosition){
            t_newEntry.p_CreateDisposableSubGadget("MovedUp",0,0).p_Show();
        }else{
            if(t_endSeasonTableData.m_prevPlace<t_oldPosition){
                t_newEntry.p_CreateDisposableSubGadget("MovedDown",0,0).p_Show();
            }else{
                t_newEntry.p_CreateDisposableSubGadget("NotMoved",0,0).p_Show();
            }
        }
        (bb_std_lang.as(c_EX_VarFloat.class,t_newEntry.p_Var("positionChange"))).m_value=t_endSeasonTableData.m_positionChange;
        (bb_std_lang.as(c_EX_VarFloat.class,t_newEntry.p_Var("stepDelay"))).m_value=t_endSeasonTableData.m_stepDelay;
        // Rows are spaced from the top by the tuned entry spacing, so place 1 sits at 0 and place
        // 3 at twice the spacing.
        float t_targetY=bb_generated.g_tAnimatedLeague_EntrySpacing.p_Output()*(float)(t_endSeasonTableData.m_index-1);
        (bb_std_lang.as(c_EX_VarFloat.class,t_newEntry.p_Var("targetY"))).m_value=t_targetY;
        if(t_tableData.m_teamid==bb_gamestate.g_player.m_clubid){
            (bb_std_lang.as(c_EX_VarFloat.class,t_newEntry.p_Var("focusMe"))).m_value=1.0f;
            // The player's row is pushed left only when it does not climb and HasAnimatedOnce
            // reads at least 1; otherwise it is pushed right by the same amount.
            if(t_endSeasonTableData.m_positionChange<=0 && !(bb_generated.g_tAnimatedLeague_HasAnimatedOnce.p_Output()<1.0f)){
                (bb_std_lang.as(c_EX_VarFloat.class,t_newEntry.p_Var("displacementX"))).m_value=-bb_generated.g_tAnimatedLeague_PlayerDisplacementX.p_Output();
            }else{
                (bb_std_lang.as(c_EX_VarFloat.class,t_newEntry.p_Var("displacementX"))).m_value=bb_generated.g_tAnimatedLeague_PlayerDisplacementX.p_Output();
            }
        }else{
            (bb_std_lang.as(c_EX_VarFloat.class,t_newEntry.p_Var("focusMe"))).m_value=0.0f;
        }
        (bb_std_lang.as(c_EX_VarFloat.class,t_newEntry.p_Var("position"))).m_value=t_endSeasonTableData.m_index;
    }
    /**
     * Handles the league combo and the continue button, then always passes the hit on to the combo
     * controller as well.
     */
    @Override
    public final void p_HitGadget(String t_name,String t_data){
        if(t_name.compareTo(m_s_cmb_League)==0){
            p_OnComboLeague();
        }else{
            if(t_name.compareTo(TScreenEndSeason.CONTINUE_MSG)==0){
                TScreenEndSeason.goToNextLayout(1,false);
            }
        }
        m_combo.p_HitGadget(t_name,t_data);
    }
    /**
     * Redraws the table for the league picked in the dropdown, with the player's row left at its
     * final place, and uses that league for the row markers.
     */
    public final void p_OnComboLeague(){
        // Must come before p_SetUpLeagueTable2, which reads it to decide whether to move the
        // player's row.
        m_shouldAnimate=false;
        c_TCompetition t_comp=c_TCompetition.m_SelectById((int)bb_generated.g_tLeague_DropdownLeague.p_Output());
        bb_generated.g_tLeague_LeagueComboReadout.m_value=t_comp.m_tla;
        p_SetUpLeagueTable2(t_comp);
        // Old rows are shelved before the new ones are added, so the two tables do not mix.
        m_teamListHookGadget.m_root.p_ShelveChildren();
        int t_entryCount=m_tableData.p_Length2();
        for(int t_i2=0;t_i2<t_entryCount;t_i2=t_i2+1){
            p_AddTableEntries(m_tableData.p_Get6(t_i2),t_comp);
        }
    }
}
