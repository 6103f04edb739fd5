/*
 * Backs a manager profile screen. When the screen becomes active it looks up durable gadgets and
 * templates by name and caches them in static fields, and shelving sets them back to null. Static
 * helpers copy the global player's career figures into generated tweak values, and they fill the
 * trophies list by cloning templates into disposable child gadgets. Helpers that first check the
 * cached list or dialog do nothing while it is null. m_AddTrophy and m_AddCountryTrophy have no
 * such check, so they need the screen to be active.
 */
package uk.seltedor.nsfc;

class UIScreenManager extends c_GScreen{
    static UIScreenManager m__inst_pool;
    public final UIScreenManager m_UIScreen_Manager_new() {
        super.m_GScreen_new();
        return this;
    }
    public static UIScreenManager m__Inst_CreatePool() {
        return new UIScreenManager().m_UIScreen_Manager_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return UIScreenManager.m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new UIScreenManager().m_UIScreen_Manager_new();
    }
    static c_GTemplate m_trophyTemplate;
    static c_GTemplate m_countryTrophyTemplate;
    static c_GGadget m_dialogRoot;
    static c_GGadget m_trophiesList;
    // Picks the most played formation preset; preset 0 leaves the stat empty.
    public static void m_UpdateFavouredFormationData() {
        // Starting at -1 and 0 means a preset is picked only if its count is strictly above zero.
        // Because the test is a strict greater-than, a tie keeps the lower index: counts of 5 for
        // preset 0 and 5 for preset 3 pick preset 0.
        int t_favIndex=-1;
        float t_favCount=0.0f;
        // Presets 0 through 8 are scanned, and a missing tweak reads as a count of 0.
        for(int t_i=0;t_i<9;t_i=t_i+1){
            float t_count=c_TweakValueFloat.m_TryGetValue("FavouredFormation","PresetPlayed"+String.valueOf(t_i),0.0f);
            if(t_count>t_favCount){
                t_favCount=t_count;
                t_favIndex=t_i;
            }
        }
        // An index of -1, where nothing was ever played, also takes the empty branch.
        if(t_favIndex>0){
            bb_generated.g_tManager_StatPreferredFormation.m_value=c_TweakValueString.m_Get("Preset"+String.valueOf(t_favIndex),"Name").m_value;
        }else{
            bb_generated.g_tManager_StatPreferredFormation.m_value=bb_empty.g_emptyString;
        }
    }
    @Override
    public final int p_OnActive() {
        // These static fields are shared with the static helpers below. They stay null until this
        // runs, which is what the null checks in those helpers rely on.
        UIScreenManager.m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
        UIScreenManager.m_trophiesList=c_GGadget.m_CreateDurable(this,"TrophiesList",0,0);
        UIScreenManager.m_trophyTemplate=c_GTemplate.createDurable(this,"TrophyTemplate",0,0);
        UIScreenManager.m_countryTrophyTemplate=c_GTemplate.createDurable(this,"CountryTrophyTemplate",0,0);
        // The formation stat is recomputed on every activation, so it reflects the preset counts
        // at that moment.
        m_UpdateFavouredFormationData();
        return 0;
    }
    @Override
    public final int p_Shelve() {
        // The base screen is shelved first, and then the cached references are dropped so later
        // static calls see null.
        super.p_Shelve();
        UIScreenManager.m_dialogRoot=null;
        UIScreenManager.m_trophiesList=null;
        UIScreenManager.m_trophyTemplate=null;
        UIScreenManager.m_countryTrophyTemplate=null;
        return 0;
    }
    public static void m_SetAddictedRatingString(String t_str) {
        bb_generated.g_tManager_StatAddictedRating.m_value=t_str;
    }
    public static void m_SetDialogState(String t_state) {
        // Returns with no effect while the screen is not active.
        if(UIScreenManager.m_dialogRoot==null){
            return;
        }
        UIScreenManager.m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(t_state));
    }
    public static void m_SetCurrentTab(int t_tab) {
        bb_generated.g_tManager_CurrentTab.m_value=t_tab;
    }
    public static int m_GetCurrentTab() {
        return (int)(bb_generated.g_tManager_CurrentTab.p_Output());
    }
    public static void m_SetUpRecordSignSaleData(c_SaleInfoData t_data,String t_twk) {
        // The id must be non-empty and parse to a value above zero. An id with non-numeric text
        // makes Integer.parseInt throw a NumberFormatException.
        if(t_data.m_playerId.compareTo(bb_empty.g_emptyString)!=0 && Integer.parseInt(t_data.m_playerId.trim())>0){
            c_Person_Player t_p=c_Person_Player.m_GetPlayer(Integer.parseInt(t_data.m_playerId.trim()),0);
            // The suffix builds the key, for example "Signing" gives StatRecordSigningName and
            // StatRecordSigningPrice.
            c_TweakValueString.m_Set("Manager","StatRecord"+t_twk+"Name",t_p.p_GetName3(true,false));
            c_TweakValueString.m_Set("Manager","StatRecord"+t_twk+"Price",String.valueOf(t_data.m_price));
        }else{
            c_TweakValueString.m_Set("Manager","StatRecord"+t_twk+"Name",bb_empty.g_emptyString);
        }
    }
    public static int m_ShowManagerStats() {
        // Every per-category array and getter below is read at index 1, so all these figures come
        // from the same slot.
        bb_generated.g_tManager_StatSeasonsPlayed.m_value=bb_gamestate.g_player.m_stats_Seasons;
        bb_generated.g_tManager_StatTrophiesWon.m_value=c_TrophyLog.m_GetTrophyCount(true);
        bb_generated.g_tManager_StatGamesPlayed.m_value=bb_gamestate.g_player.p_GetMatchesPlayed(1);
        bb_generated.g_tManager_StatGamesWon.m_value=bb_gamestate.g_player.m_stats_Won[1];
        bb_generated.g_tManager_StatGamesDrawn.m_value=bb_gamestate.g_player.m_stats_Drawn[1];
        bb_generated.g_tManager_StatGamesLost.m_value=bb_gamestate.g_player.m_stats_Lost[1];
        // g_Max turns a negative win percentage into 0 before "%" is appended. The goals ratio two
        // lines down is not clamped.
        bb_generated.g_tManager_StatGamesWonPercent.m_value=String.valueOf(bb_math2.g_Max(0,bb_gamestate.g_player.p_GetPercentageStatsWon(1)))+"%";
        bb_generated.g_tManager_StatGoalsFor.m_value=bb_gamestate.g_player.m_stats_GoalsFor[1];
        bb_generated.g_tManager_StatGoalsAgainst.m_value=bb_gamestate.g_player.m_stats_GoalsAgainst[1];
        bb_generated.g_tManager_StatGoalsRatio.m_value=String.valueOf(bb_gamestate.g_player.p_GetPercentageGoalsFor(1))+"%";
        bb_generated.g_tManager_StatPromotions.m_value=bb_gamestate.g_player.m_stats_Promotions;
        bb_generated.g_tManager_StatRelegations.m_value=bb_gamestate.g_player.m_stats_Relegations;
        bb_generated.g_tManager_StatBiggestWin.m_value=bb_gamestate.g_player.p_GetStringBiggestWin(1);
        bb_generated.g_tManager_StatBiggestLoss.m_value=bb_gamestate.g_player.p_GetStringBiggestLoss(1);
        bb_generated.g_tManager_StatLongestWinningStreak.m_value=bb_gamestate.g_player.p_GetStringLongestWinningStreak(1);
        bb_generated.g_tManager_StatLongestUnbeatenStreak.m_value=bb_gamestate.g_player.p_GetStringLongestUnbeatenStreak(1);
        bb_generated.g_tManager_StatLongestLosingStreak.m_value=bb_gamestate.g_player.p_GetStringLongestLosingStreak(1);
        bb_generated.g_tManager_StatPlayersBought.m_value=bb_gamestate.g_player.m_stats_TransfersIn[1];
        bb_generated.g_tManager_StatPlayersSold.m_value=bb_gamestate.g_player.m_stats_TransfersOut[1];
        bb_generated.g_tManager_StatTransfersIn.m_value=bb_gamestate.g_player.m_stats_TransfersInTotal[1];
        bb_generated.g_tManager_StatTransfersOut.m_value=bb_gamestate.g_player.m_stats_TransfersOutTotal[1];
        bb_generated.g_tManager_StatManagerOfMonth.m_value=bb_gamestate.g_player.m_managerMonthWins;
        // The count is one less than the number of pieces from the split, so a history string
        // split into three pieces gives 2.
        bb_generated.g_tManager_StatManagerOfSeason.m_value=bb_std_lang.length(bb_std_lang.split(bb_gamestate.g_player.m_managerSeasonWins,c_ManagerOfSeasonTrophyHistoryData.m_SEPARATOR))-1;
        bb_generated.g_tManager_TrophiesLeagueCount.m_value=c_TrophyLog.m_CountMedalsByType(1,0);
        bb_generated.g_tManager_TrophiesCupCount.m_value=c_TrophyLog.m_CountMedalsByType(3,0);
        bb_generated.g_tManager_TrophiesCupContCount.m_value=c_TrophyLog.m_CountMedalsByType(4,0);
        m_SetUpRecordSignSaleData(bb_gamestate.g_player.m_stats_BiggestSign[1],"Signing");
        m_SetUpRecordSignSaleData(bb_gamestate.g_player.m_stats_BiggestSale[1],"Sale");
        return 0;
    }
    public static void m_RemoveAllTrophies() {
        if(UIScreenManager.m_trophiesList==null){
            return;
        }
        // Shelves every child under the list's root gadget. Template clones added by the methods
        // below are such children.
        UIScreenManager.m_trophiesList.m_root.p_ShelveChildren();
    }
    public static void m_AddTrophy(int t_index,c_TrophyHistoryData t_data) {
        // Reads the cached template without a null check, so this must run while the screen is
        // active.
        c_GGadget t_gadget=UIScreenManager.m_trophyTemplate.p_CloneDisposable();
        t_gadget.p_Var("index").p_Set18(t_index);
        t_gadget.p_Var("winCount").p_Set18(t_data.p_GetWinCount());
        t_gadget.p_Var("prestige").p_Set18(t_data.m_prestige);
        t_gadget.p_CreateDisposableSubGadget("SelectedTrophyName",0,0).p_SetText(t_data.m_name);
        int t_winCount=t_data.p_GetWinCount();
        // With no wins, both text sub-gadgets are set to empty. For 3 wins the first reads the
        // localized "Winner" followed by " (3)" wrapped by c_TextLTR, and the second shows the
        // last-win string.
        if(t_winCount>0){
            t_gadget.p_CreateDisposableSubGadget("SelectedTrophyWins",0,0).p_SetText(bb_class_locale.g_LText("Winner",false,bb_class_locale.g_LLCODE_NONE)+c_TextLTR.m_LTR(" ("+String.valueOf(t_winCount)+")"));
            t_gadget.p_CreateDisposableSubGadget("SelectedTrophyLastWin",0,0).p_SetText(t_data.p_GetWinString());
        }else{
            t_gadget.p_CreateDisposableSubGadget("SelectedTrophyWins",0,0).p_SetText(bb_empty.g_emptyString);
            t_gadget.p_CreateDisposableSubGadget("SelectedTrophyLastWin",0,0).p_SetText(bb_empty.g_emptyString);
        }
        UIScreenManager.m_trophiesList.p_AddLocalChild2(t_gadget);
    }
    public static void m_UpdateTrophies() {
        if(UIScreenManager.m_trophiesList==null){
            return;
        }
        ((SnappingList)UIScreenManager.m_trophiesList.p_GetElementDoodadByRef(0,"SnappingList")).resetScrolling();
        UIScreenManager.m_trophiesList.p_GetElementDoodadByRef(0,"ChildOffset").p_Update4(UIScreenManager.m_trophiesList.m_root);
    }
    public static void m_SetPrestigeComboSelected(int t_id,String t_name) {
        bb_generated.g_tManager_PrestigeComboSelected.m_value=t_id;
        bb_generated.g_tManager_PrestigeComboReadout.m_value=t_name;
    }
    public static void m_AddCountryTrophy(c_TNation t_n,int t_winCount,boolean t_currentCountry) {
        c_GGadget t_gadget=UIScreenManager.m_countryTrophyTemplate.p_CloneDisposable();
        t_gadget.p_Var("won").p_Set18(t_winCount);
        // The boolean is stored as 1 or 0 because the gadget variable is set through the integer
        // setter.
        t_gadget.p_Var("current").p_Set18(t_currentCountry?1:0);
        // The flag image name comes from the nation id, so id 44 gives "Flag_44".
        t_gadget.p_CreateDisposableSubGadget("NationFlag",0,0).p_SetElementImage(0,"Flag_"+String.valueOf(t_n.m_id));
        t_gadget.p_CreateDisposableSubGadget("NationName",0,0).p_SetText(t_n.m_name);
        UIScreenManager.m_trophiesList.p_AddLocalChild2(t_gadget);
    }
}
