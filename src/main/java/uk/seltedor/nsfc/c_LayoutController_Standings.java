/*
 * Fills a standings table for the competition held by c_TScreen_League and handles its buttons.
 * p_SetUpTable2 is the entry point: it optionally switches competition, picks the group, builds a
 * cup or league table, then scrolls to the user's club. Rows are numbered from 1, and m_teams maps
 * row minus one to a club id so a row click can open that club. The round buttons step between cup
 * rounds, which are separate competitions, or between groups of the same competition.
 */
package uk.seltedor.nsfc;

class c_LayoutController_Standings implements c_TLayout
{
	/**
	 * 1-based row of the user's club, or -1 after a setup where that club is not in the table.
	 */
	int m_selectedRow = 0;
	int m_groupno = 0;
	int m_tableType = 0;
	/**
	 * Indexed by row minus one; rebuilt by each table setup.
	 */
	int[] m_teams = bb_std_lang.emptyIntArray;
	static String m_s_btn_RoundPrev;
	static String m_s_btn_RoundNext;
	static String m_s_row_team;
	public final c_LayoutController_Standings m_LayoutController_Standings_new(){
		return this;
	}
	public final int p_HitGadget(String t_name,String t_param){
		if(t_name.compareTo(m_s_btn_RoundPrev)==0){
			p_OnButtonRoundPrev();
		}else{
			if(t_name.compareTo(m_s_btn_RoundNext)==0){
				p_OnButtonRoundNext();
			}else{
				if(t_name.compareTo(m_s_row_team)==0){
					p_OnSelectTeam(bb_numberparser.g_TryStrToInt(t_param));
				}
			}
		}
		return 0;
	}
	/**
	 * For cups the next round is another competition, and a null or unchanged round leaves the
	 * table as is. For other types the group number rises by one, but p_SetUpGroups applies it
	 * only when the competition has more than one group.
	 */
	public final int p_OnButtonRoundNext(){
		c_TCompetition t_competition=c_TScreen_League.m_competition;
		int t_compID;
		int t_groupno;
		if(t_competition.compType==1){
			c_TCompetition t_nextRound=t_competition.getCupNextRound(true);
			if(t_nextRound==null){
				return 0;
			}
			if(t_nextRound==t_competition){
				return 0;
			}
			t_compID=t_nextRound.id;
			// Group -1 makes p_SetUpGroups pick the player's own group.
			t_groupno=-1;
		}else{
			t_compID=t_competition.id;
			t_groupno=m_groupno+1;
		}
		p_SetUpTable2(t_compID,t_groupno);
		return 0;
	}
	public final int p_OnButtonRoundPrev(){
		c_TCompetition t_competition=c_TScreen_League.m_competition;
		int t_compID;
		int t_groupno;
		if(t_competition.compType==1){
			c_TCompetition t_nextRound=t_competition.getCupPreviousRound();
			if(t_nextRound==null){
				return 0;
			}
			if(t_nextRound==t_competition){
				return 0;
			}
			t_compID=t_nextRound.id;
			t_groupno=-1;
		}else{
			t_compID=t_competition.id;
			t_groupno=m_groupno-1;
		}
		p_SetUpTable2(t_compID,t_groupno);
		return 0;
	}
	/**
	 * The parameter is a 1-based row number, not a club id. The user's own club opens the
	 * formation menu, and any other club opens its profile.
	 */
	public final int p_OnSelectTeam(int t_teamID){
		bb_std_lang.print("Find: TeamEntry"+String.valueOf(t_teamID));
		m_selectedRow=t_teamID;
		int t_clubid=m_teams[m_selectedRow-1];
		if(t_clubid==bb_gamestate.g_player.m_myclub.m_id){
			c_TScreen_FormationMenu.m_SetUpScreen(bb_gamestate.g_player.m_myclub,bb_transition_sidemenu.g_GetSideMenuTransition(),true,0,true,c_TScreen_FormationMenu.m_IDLE);
		}else{
			c_TScreen_ClubProfile.m_SetUpScreen(c_TClub.m_SelectById(t_clubid,false),bb_empty.g_emptyString);
		}
		return 0;
	}
	public final void p_SetUp5(){
		c_UIScreen_Leagues.m_SetPlayerPos(bb_gamestate.g_player.m_myclub.p_GetActualLeague(true).p_GetTeamPosition(bb_gamestate.g_player.m_myclub.m_id));
	}
	public final int p_SetUpCupTable(){
		bb_std_lang.print(" >>> Set up cup table");
		m_tableType=1;
		c_TCompetition t_competition=c_TScreen_League.m_competition;
		if(t_competition==null){
			return 0;
		}
		if(t_competition.m_teampool.length==0){
			return 0;
		}
		// Cup tables always sort by key 21.
		t_competition.m_teampool[m_groupno].p_SortTableBy(21);
		m_teams=new int[t_competition.m_teampool[m_groupno].m_pool.p_Size()];
		int t_i=1;
		c_IDepEnumerator10 t_e=t_competition.m_teampool[m_groupno].m_pool.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_TTableData t_entry=t_e.p_NextObject();
			boolean t_myClub=false;
			if(t_entry.m_teamid==bb_gamestate.g_player.m_clubid){
				t_myClub=true;
			}
			c_UIScreen_Leagues.m_AddEntry(t_entry,t_i,t_competition,t_myClub);
			if(t_myClub){
				m_selectedRow=t_i;
			}
			m_teams[t_i-1]=t_entry.m_teamid;
			t_i+=1;
		}
		return 0;
	}
	public final int p_SetUpGroups(int t_grp){
		// -1 selects the player's group; any other value is used as given.
		m_groupno=t_grp==-1?c_TScreen_League.m_competition.getPlayerGroupNum():t_grp;
		return 0;
	}
	public final int p_SetUpLeagueTable(){
		bb_std_lang.print(" >>> Set up league table");
		m_tableType=0;
		c_TCompetition t_competition=c_TScreen_League.m_competition;
		if(t_competition==null){
			return 0;
		}
		if(t_competition.m_teampool.length==0){
			return 0;
		}
		// Competition types 2 and 3 sort by key 21 like cups, and every other type by key 8.
		int t_1=t_competition.compType;
		if(t_1==2){
			t_competition.m_teampool[m_groupno].p_SortTableBy(21);
		}else{
			if(t_1==3){
				t_competition.m_teampool[m_groupno].p_SortTableBy(21);
			}else{
				t_competition.m_teampool[m_groupno].p_SortTableBy(8);
			}
		}
		// Sized to the pool, so each enumerated row has a slot at index row minus one.
		m_teams=new int[t_competition.m_teampool[m_groupno].m_pool.p_Size()];
		int t_i=1;
		c_IDepEnumerator10 t_e=t_competition.m_teampool[m_groupno].m_pool.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_TTableData t_entry=t_e.p_NextObject();
			boolean t_myClub=false;
			if(t_entry.m_teamid==bb_gamestate.g_player.m_clubid){
				t_myClub=true;
			}
			c_UIScreen_Leagues.m_AddEntry(t_entry,t_i,t_competition,t_myClub);
			if(t_myClub){
				m_selectedRow=t_i;
			}
			m_teams[t_i-1]=t_entry.m_teamid;
			t_i+=1;
		}
		return 0;
	}
	public final int p_SetUpTable2(int t_compID,int t_grp){
		// Reset so the scroll below runs only if a table setup finds the user's club.
		m_selectedRow=-1;
		// A negative id keeps the current competition.
		if(t_compID>=0){
			c_TScreen_League.m_SetCompetition2(t_compID);
		}
		c_TCompetition t_competition=c_TScreen_League.m_competition;
		if(t_competition!=null && t_competition.groups>1){
			p_SetUpGroups(t_grp);
		}else{
			m_groupno=0;
		}
		if(t_competition!=null && t_competition.compType==1){
			p_SetUpCupTable();
		}else{
			p_SetUpLeagueTable();
		}
		if(m_selectedRow>=0){
			// Rows are 1-based, but the scroll takes a zero-based entry index.
			c_UIScreen_Leagues.m_ScrollToTeamEntry(m_selectedRow-1);
		}
		return 0;
	}
}
