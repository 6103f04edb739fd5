/*
 * Lists one round's fixtures for the competition held in c_TScreen_League.m_competition and opens
 * match info for a picked fixture. p_SetUp15 builds the list for a round and group, and shows the
 * round header only when the competition has more than one round. p_HitGadget turns a MatchInfo
 * button's data into an index into the same fixture list and hands that fixture to the info
 * screen.
 */
package uk.seltedor.nsfc;

class c_LayoutController_Fixtures implements c_TLayout{
    static String m_s_btn_MatchInfo;
    public final c_LayoutController_Fixtures m_LayoutController_Fixtures_new(){
        return this;
    }
    public final void p_SetUp15(int t_currentRound,int t_grp){
        p_SetUpTable2(t_currentRound,t_grp);
        if(c_TScreen_League.m_competition.rounds<=1){
            c_UIScreen_Leagues.m_HideRoundHeader();
        }else{
            c_UIScreen_Leagues.m_ShowRoundHeader();
        }
    }
    /**
     * Clears and refills the list with the non-bye fixtures of t_currentRound; a negative t_grp
     * takes every group. It scrolls to the player's chosen fixture when one is listed, then
     * refreshes, and always returns 0.
     */
    public final int p_SetUpTable2(int t_currentRound,int t_grp){
        c_UIScreen_Leagues.m_ClearFixtureList();
        c_ArrayList14 t_fixtureList=c_TScreen_League.m_competition.m_lfixturelist;
        boolean t_playerHasBeenSet=false;
        boolean t_playerMatchUnplayed=false;
        int t_playerFixtureIndex=0;
        int t_entryIndex=0;
        int t_i=0;
        while(t_i<t_fixtureList.p_Size()){
            c_TFixture t_fixture=t_fixtureList.p_Get6(t_i);
            if(!t_fixture.isBye() && t_fixture.m_round==t_currentRound){
                if(t_grp<0 || t_fixture.groupno==t_grp){
                    Post t_fixturePost=bb_std_lang.as(Post.class,c_UIScreen_Leagues.m_AddFixture(t_fixture).p_GetElementDoodadByRef(0,"Post"));
                    // Stores t_i, the fixture's index in the full m_lfixturelist rather than its
                    // row number, matching the index p_OnMatchInfo reads from that list.
                    c_EX_Float t_dListIndexValue=new c_EX_Float().m_EX_Float_new2(t_i);
                    t_fixturePost.setExpression3(1,t_dListIndexValue);
                    if(t_fixture.p_GetHomeTeamId(null)==bb_gamestate.g_player.m_clubid || t_fixture.p_GetAwayTeamId(null)==bb_gamestate.g_player.m_clubid){
                        // Keeps taking later player fixtures while the chosen one is played. It
                        // settles on the first unplayed fixture reached, or on the last played
                        // one.
                        if(!t_playerHasBeenSet || t_playerHasBeenSet && !t_playerMatchUnplayed){
                            t_playerMatchUnplayed=t_fixture.m_result==0;
                            // t_entryIndex counts listed rows only, so the scroll target is a row
                            // number, not a fixture-list index.
                            t_playerFixtureIndex=t_entryIndex;
                            t_playerHasBeenSet=true;
                        }
                    }
                    t_entryIndex+=1;
                }
            }
            t_i+=1;
        }
        if(t_playerHasBeenSet){
            c_UIScreen_Leagues.m_ScrollToFixtureEntry(t_playerFixtureIndex);
        }
        c_UIScreen_Leagues.m_RefreshFixtureList();
        return 0;
    }
    public final int p_HitGadget(String t_name,String t_data){
        if(t_name.compareTo(m_s_btn_MatchInfo)==0){
            int t_index=bb_numberparser.g_TryStrToInt(t_data);
            p_OnMatchInfo(t_index);
        }
        return 0;
    }
    public final int p_OnMatchInfo(int t_index){
        c_ArrayList14 t_flist=c_TScreen_League.m_competition.m_lfixturelist;
        // An index at or past the list size is ignored, and no screen opens.
        if(t_index<t_flist.p_Size()){
            c_TFixture t_fixture=t_flist.p_Get6(t_index);
            c_TScreen_FixtureInfo.m_SetUpScreen(t_fixture);
        }
        return 0;
    }
}
