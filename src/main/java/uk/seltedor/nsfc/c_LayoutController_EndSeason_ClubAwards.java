/*
 * Picks the player's club awards from its squad's season statistics and shows them. p_SetUp5
 * creates six c_EndSeasonClubAwardsData holders and fills them in two passes over the squad, and
 * p_Activate2 and p_Refresh only call p_Update2 on each holder. The fields start null and only
 * p_SetUp5 assigns them, so it must run before p_Activate2.
 */
package uk.seltedor.nsfc;

class c_LayoutController_EndSeason_ClubAwards implements c_TLayout_EndSeason{

    static String m_ID;
    /**
     * Each holder is replaced by a new one on every p_SetUp5, so winners from an earlier setup are
     * dropped.
     */
    c_EndSeasonClubAwardsData m_playerOfTheYearData = null;
    c_EndSeasonClubAwardsData m_youngPlayerOfTheYearData = null;
    c_EndSeasonClubAwardsData m_starPlayerData = null;
    c_EndSeasonClubAwardsData m_topScorerData = null;
    c_EndSeasonClubAwardsData m_mostAssistsData = null;
    c_EndSeasonClubAwardsData m_mostAppearancesData = null;

    public final c_LayoutController_EndSeason_ClubAwards m_LayoutController_EndSeason_ClubAwards_new(){
        return this;
    }


    @Override
    public final void p_Activate2(){
        m_playerOfTheYearData.p_Update2();
        m_youngPlayerOfTheYearData.p_Update2();
        m_starPlayerData.p_Update2();
        m_topScorerData.p_Update2();
        m_mostAssistsData.p_Update2();
        m_mostAppearancesData.p_Update2();
    }

    @Override
    public final String p_GetScreenName(){
        return m_ID;
    }

    @Override
    public final void p_HitGadget(String t_gadgetName2,String t_groupName){
        if(t_gadgetName2.compareTo(TScreenEndSeason.CONTINUE_MSG)==0){
            TScreenEndSeason.returnFromLayout();
        }
    }

    @Override
    public final void p_Refresh(){
        p_Activate2();
    }

    @Override
    public final void p_SetUp5(){

        m_playerOfTheYearData =new c_EndSeasonClubAwardsData().m_EndSeasonClubAwardsData_new2("PlayerOfTheYear",bb_generated.g_tEndSeason_PlayerOfTheYear,null);
        m_youngPlayerOfTheYearData =new c_EndSeasonClubAwardsData().m_EndSeasonClubAwardsData_new2("YoungPlayerOfTheYear",bb_generated.g_tEndSeason_YoungPlayerOfTheYear,null);
        m_starPlayerData =new c_EndSeasonClubAwardsData().m_EndSeasonClubAwardsData_new2("StarPlayer",bb_generated.g_tEndSeason_StarPlayer,null);
        // The three count-based awards get a second generated reference, one of the Stat ones; the
        // first three holders pass null.
        m_topScorerData =new c_EndSeasonClubAwardsData().m_EndSeasonClubAwardsData_new2("TopScorer",bb_generated.g_tEndSeason_TopScorer,bb_generated.g_tEndSeason_StatTopScorer);
        m_mostAssistsData =new c_EndSeasonClubAwardsData().m_EndSeasonClubAwardsData_new2("MostAssists",bb_generated.g_tEndSeason_MostAssists,bb_generated.g_tEndSeason_StatMostAssists);
        m_mostAppearancesData =new c_EndSeasonClubAwardsData().m_EndSeasonClubAwardsData_new2("MostAppearances",bb_generated.g_tEndSeason_MostAppearances,bb_generated.g_tEndSeason_StatMostAppearances);
        c_ArrayList10 t_squad =bb_gamestate.g_player.p_GetSquad(false);
        int t_squadCount = t_squad.p_Size();

        for(int t_i=0;t_i<t_squadCount;t_i+=1){
            c_Person_Player t_player = t_squad.p_Get6(t_i);
            float t_ratingAverage = t_player.p_GetAvgRating();
            // Adds 0.1 per start (apps minus subs) to the average rating; for example, a 6.8
            // average with 20 apps and 4 subs gives 6.8 + 1.6 = 8.4.
            float t_playerOfTheYearWeighting = t_ratingAverage + (((float)(t_player.m_apps - t_player.m_subs)) * 0.1f);

            // Take any player first, then replace an over-age pick with a younger player
            if ((m_youngPlayerOfTheYearData.m_pplayer == null) || (m_youngPlayerOfTheYearData.m_pplayer.p_GetAge() >= 22 && t_player.p_GetAge() < m_youngPlayerOfTheYearData.m_pplayer.p_GetAge())) {
                m_youngPlayerOfTheYearData.p_SetBestPlayer(t_player,t_playerOfTheYearWeighting);
            }else {
                // Once the pick is under 22, only under-22 players are compared by weighting; if
                // nobody is under 22 the pick ends as the youngest, so ages 25, 23 and 30 leave
                // the 23-year-old.
                if (t_player.p_GetAge() < 22) {
                    m_youngPlayerOfTheYearData.p_CheckForBetterPlayer(t_player,t_playerOfTheYearWeighting);
                }
            }

            // The other awards compare raw season counts: man-of-the-match awards, goals, assists
            // and appearances.
            m_starPlayerData.p_CheckForBetterPlayer(t_player,t_player.m_motm);
            m_topScorerData.p_CheckForBetterPlayer(t_player,t_player.m_goals);
            m_mostAssistsData.p_CheckForBetterPlayer(t_player,t_player.m_assists);
            m_mostAppearancesData.p_CheckForBetterPlayer(t_player,t_player.m_apps);
        }
        // The young player of the year cannot also be player of the year
        for(int t_i=0;t_i<t_squadCount;t_i+=1){
            c_Person_Player t_player = t_squad.p_Get6(t_i);
            float t_ratingAverage = t_player.p_GetAvgRating();
            float t_playerOfTheYearWeighting = t_ratingAverage + (((float)(t_player.m_apps - t_player.m_subs)) * (0.1f));
            // The exclusion compares object references against the young pick that the whole first
            // pass has fixed, recomputing the same weighting.
            if (m_youngPlayerOfTheYearData.m_pplayer != t_player) {
                m_playerOfTheYearData.p_CheckForBetterPlayer(t_player,t_playerOfTheYearWeighting);
            }
        }
    }


}
