/*
 * Fills the match-interval screen for a fixture. m_ShowFixtureInfo writes the competition and club
 * names into string tweaks. m_SetKitInfo stores a club's short name, label colours, shirt and
 * shorts colours and kit style in g_tcMatch under keys prefixed by the team index. It then calls
 * m_SetTeamInfo, which sorts the squad and shows its first eleven players by name in shirt gadgets
 * and as game cards.
 */
package uk.seltedor.nsfc;

class c_UIScreen_MatchInterval extends c_GScreen
{
	public final c_UIScreen_MatchInterval m_UIScreen_MatchInterval_new()
	{
		super.m_GScreen_new();
		return this;
	}
	@Override public final int p_OnActive()
	{
		return 0;
	}
	/**
	 * Sets the competition, home club and away club names. The competition lookup result is used without
	 * a null check.
	 */
	public static void m_ShowFixtureInfo(c_TFixture t_fix,c_TClub t_thome,c_TClub t_taway)
	{
		c_TweakValueString.m_Set("MatchInterval","CompetitionName",c_TCompetition.m_SelectById(t_fix.m_compid).m_name);
		c_TweakValueString.m_Set("MatchInterval","HomeClubName",t_thome.m_name);
		c_TweakValueString.m_Set("MatchInterval","AwayClubName",t_taway.m_name);
	}
	public static void m_SetKitInfo(int t_index,c_TClub t_club)
	{
		// Keys are built as "Team", then the index, then a suffix, so index 1 gives "Team1Name",
		// "Team1Col" and so on.
		bb_generated.g_tcMatch.p_SetString("Team"+String.valueOf(t_index)+"Name",t_club.m_tla);
		bb_generated.g_tcMatch.p_SetString("Team"+String.valueOf(t_index)+"Col",t_club.m_labelcolour);
		bb_generated.g_tcMatch.p_SetString("Team"+String.valueOf(t_index)+"Col2",t_club.m_labelcolour2);
		bb_generated.g_tcMatch.p_SetColour("Team"+String.valueOf(t_index)+"ShirtCol1",t_club.p_GetShirtColour12());
		bb_generated.g_tcMatch.p_SetColour("Team"+String.valueOf(t_index)+"ShirtCol2",t_club.p_GetShirtColour22());
		bb_generated.g_tcMatch.p_SetColour("Team"+String.valueOf(t_index)+"ShortsCol",t_club.p_GetShortsColour2());
		bb_generated.g_tcMatch.p_Set4("Team"+String.valueOf(t_index)+"KitStyle",t_club.p_GetKitStyle2());
		m_SetTeamInfo(t_index,t_club);
	}
	public static void m_SetTeamInfo(int t_index,c_TClub t_club)
	{
		c_GGadget t_row=null;
		// The sort key is a shared static on c_Person_Player, so it must be set before p_Sort2 and
		// stays set afterwards.
		c_Person_Player.m_sortby=25;
		c_ArrayList10 t_squadToShow=null;
		// For the user's own club, the player's squad list is shown in place of the club's list.
		if(t_club.m_id==bb_gamestate.g_player.m_clubid)
		{
			t_squadToShow=bb_gamestate.g_player.m_list_squad;
		}else
		{
			t_squadToShow=t_club.m_list_squad;
		}
		t_squadToShow.p_Sort2(false,null);
		// The bounds 0..10 inclusive cover eleven players, with gadgets "Team1Shirt0" to
		// "Team1Shirt10" and card ids "MatchInterval1Index0" onwards for index 1.
		for(int t_ii=0;t_ii<=10;t_ii=t_ii+1){
			c_Person_Player t_player=t_squadToShow.p_Get6(t_ii);
			t_row=c_GGadget.m_CreateDisposable3("Team"+String.valueOf(t_index)+"Shirt"+String.valueOf(t_ii),0,0);
			t_row.p_CreateDisposableSubGadget("Name",0,0).p_SetText(t_player.p_GetName3(true,false));
			c_GameCards.get().setPerson("MatchInterval"+String.valueOf(t_index)+"Index"+String.valueOf(t_ii),t_player,"GameScreen",false);
		}
		return;
	}
	@Override public final int p_Shelve()
	{
		super.p_Shelve();
		return 0;
	}
	static c_UIScreen_MatchInterval m__inst_pool;
	public static c_UIScreen_MatchInterval m__Inst_CreatePool()
	{
		return (new c_UIScreen_MatchInterval()).m_UIScreen_MatchInterval_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact()
	{
		return (new c_UIScreen_MatchInterval()).m_UIScreen_MatchInterval_new();
	}
}
