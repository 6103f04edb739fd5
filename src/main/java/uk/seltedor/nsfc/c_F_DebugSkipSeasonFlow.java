package uk.seltedor.nsfc;

/**
 * Debug flow that moves the career on one day per pump until the end date. t_result 1 makes the
 * player's club win its fixtures and -1 lose them; 0 lets them play out and then forces the club
 * to t_position in its league. An end date below 0 means the club's last fixture of the season.
 */
class c_F_DebugSkipSeasonFlow extends c_Flow
{
	int m_result=0;
	int m_position=-1;
	int m_endDate=0;
	public final c_F_DebugSkipSeasonFlow m_F_DebugSkipSeasonFlow_new(int t_result,int t_position,int t_endDate)
	{
		super.m_Flow_new();
		m_result=t_result;
		m_position=t_position;
		if(t_endDate<0){
			c_ArrayList14 t_flist=bb_gamestate.g_player.m_myclub.p_GetFixtureList(-1,0);
			t_endDate=bb_gamestate.g_player.m_date.m_sdate;
			if(!t_flist.p_IsEmpty()){
				t_endDate=t_flist.p_Get6(t_flist.p_Size()-1).m_sdate;
			}
		}
		m_endDate=t_endDate;
		return this;
	}
	/**
	 * Gives the player's club a win or a loss in the fixture, with goals, man of the match and
	 * attendance generated as for a played match.
	 */
	public final void p_ForceResult(c_TFixture t_fix)
	{
		t_fix.m_result=-1;
		t_fix.m_extraDataValid=1;
		int t_hometeam=t_fix.p_GetHomeTeamId(null);
		int t_awayteam=t_fix.p_GetAwayTeamId(null);
		int t_mine=bb_functions.g_Rand(1,6);
		int t_theirs=bb_functions.g_Rand(0,t_mine);
		if(m_result<0){
			int t_swap=t_mine;
			t_mine=t_theirs;
			t_theirs=t_swap;
		}
		if(t_hometeam==bb_gamestate.g_player.m_clubid){
			t_fix.m_score1=t_mine;
			t_fix.m_score2=t_theirs;
		}else{
			t_fix.m_score1=t_theirs;
			t_fix.m_score2=t_mine;
		}
		c_TClub t_hometeam2=c_TClub.m_SelectById(t_hometeam,false);
		c_TClub t_awayteam2=c_TClub.m_SelectById(t_awayteam,false);
		if(t_hometeam2!=null && t_awayteam2!=null){
			t_hometeam2.p_GenerateSquad(false,false);
			t_awayteam2.p_GenerateSquad(false,false);
			t_fix.p_GenerateFormations(t_hometeam2,t_awayteam2);
			t_hometeam2.p_GetCachedFormation(false).p_PickTeam(t_hometeam2.m_list_squad);
			t_awayteam2.p_GetCachedFormation(false).p_PickTeam(t_awayteam2.m_list_squad);
			t_fix.p_GenerateGoals(t_hometeam2,t_awayteam2);
			t_fix.p_GenerateManOfTheMatch();
			t_fix.p_GenerateAttendance();
		}
		t_fix.m_resulttype=1;
		t_fix.p_UpdatePoints(null,null);
	}
	@Override
	public final c_Flow p_Pump3()
	{
		c_TPlayer t_player=bb_gamestate.g_player;
		if(t_player.m_date.m_sdate>=m_endDate){
			// the played fixtures saved, as c_TPlayer's skip to a date does
			t_player.p_QueueSaveCareer(true);
			// home set up again as after a match, its pre-match events (the end of season) rebuilt
			c_TScreen_Home.m_SetUpScreen(null,true,false);
			return null;
		}
		c_TFixture t_prev=t_player.p_GetPrevFixture();
		t_player.m_date.addDays(1);
		if(m_result!=0){
			c_TFixture t_fix=t_player.p_GetNextFixture();
			if(t_fix!=null && t_fix.m_result==0){
				p_ForceResult(t_fix);
			}
		}
		if(c_TCompetition.m_PlayFixtures()!=0 && m_result==0 && m_position>0){
			t_player.m_myclub.p_GetActualLeague(false).p_ForceTeamToPosition(t_player.m_clubid,m_position,4);
		}
		// the club's fixture played today counts in the manager's stats and finances, as the skipweeks command does
		c_TFixture t_played=t_player.p_GetPrevFixture();
		if(t_played!=null && t_played!=t_prev){
			t_player.p_UpdateMyStats(t_played);
			t_player.p_UpdateFinancesPostMatch();
		}
		return this;
	}
}
