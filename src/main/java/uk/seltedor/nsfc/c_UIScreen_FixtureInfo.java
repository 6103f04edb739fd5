/*
 * Builds the fixture-info screen by writing team, score, formation and competition data into
 * FixtureInfo tweak values, and by laying out incident and man-of-the-match gadgets under root
 * gadgets kept in static fields. p_OnActive creates those roots and zeroes the layout cursors, and
 * p_Shelve clears them again, so the gadget helpers only work between the two calls.
 * m_ShowFixtureInfo calls m_ShowTeamInfo once for each side. Incidents stack in two columns with
 * separate home and away cursors. Man-of-the-match entries then stack below the incidents, from
 * the position m_UpdateFixtureResultY records.
 */
package uk.seltedor.nsfc;

class c_UIScreen_FixtureInfo extends c_GScreen{
	public final c_UIScreen_FixtureInfo m_UIScreen_FixtureInfo_new(){
		super.m_GScreen_new();
		return this;
	}
	/**
	 * Pool instance returned by p__Inst_Pool; p__Inst_Fact and m__Inst_CreatePool each build a
	 * fresh, initialised instance instead.
	 */
	static c_UIScreen_FixtureInfo m__inst_pool;
	public static c_UIScreen_FixtureInfo m__Inst_CreatePool(){
		return new c_UIScreen_FixtureInfo().m_UIScreen_FixtureInfo_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return new c_UIScreen_FixtureInfo().m_UIScreen_FixtureInfo_new();
	}
	static c_GGadget m_dialogRoot;
	static c_GGadget m_fixturePreviewRoot;
	static c_GGadget m_fixtureResultRoot;
	/**
	 * Running vertical cursor for the fixture-result area; each man-of-the-match entry is placed
	 * at it and then moves it down by its own height.
	 */
	static float m_fixtureResultY;
	static c_GGadget m_incidentsRoot;
	/**
	 * Next free y in the home incidents column; incidents and titles advance it, and
	 * m_UpdateIncidentsHeight sizes the container from it and the away cursor.
	 */
	static float m_homeIncidentsY;
	/**
	 * Team keys passed as twkid to m_ShowTeamInfo, so with a key K the tweak names become
	 * TeamKName, TeamKScore and so on.
	 */
	static String m_HOME;
	static String m_AWAY;
	static float m_awayIncidentsY;
	@Override public final int p_OnActive(){
		// Each activation recreates the durable roots and resets every cursor to 0, so a new visit
		// lays out incidents and results from the top again.
		c_UIScreen_FixtureInfo.m_dialogRoot=c_GGadget.m_CreateDurable(this,"DialogRoot",0,0);
		c_UIScreen_FixtureInfo.m_fixturePreviewRoot=c_GGadget.m_CreateDurable(this,"FixturePreview",0,0);
		c_UIScreen_FixtureInfo.m_fixtureResultRoot=c_GGadget.m_CreateDurable(this,"FixtureResult",0,0);
		c_UIScreen_FixtureInfo.m_fixtureResultY=0.0f;
		c_UIScreen_FixtureInfo.m_incidentsRoot=c_GGadget.m_CreateDurable(this,"Incidents",0,0);
		c_UIScreen_FixtureInfo.m_homeIncidentsY=0.0f;
		c_UIScreen_FixtureInfo.m_awayIncidentsY=0.0f;
		return 0;
	}
	@Override public final int p_Shelve(){
		super.p_Shelve();
		// With the references cleared, m_SetDialogState, which checks for null, does nothing while
		// the screen is shelved.
		c_UIScreen_FixtureInfo.m_dialogRoot=null;
		c_UIScreen_FixtureInfo.m_fixturePreviewRoot=null;
		c_UIScreen_FixtureInfo.m_fixtureResultRoot=null;
		c_UIScreen_FixtureInfo.m_fixtureResultY=0.0f;
		c_UIScreen_FixtureInfo.m_incidentsRoot=null;
		c_UIScreen_FixtureInfo.m_homeIncidentsY=0.0f;
		c_UIScreen_FixtureInfo.m_awayIncidentsY=0.0f;
		return 0;
	}
	public static void m_SetDialogState(String newState){
		if(c_UIScreen_FixtureInfo.m_dialogRoot==null){
			return;
		}
		// The state is stored as a string expression in the dialog gadget's state variable.
		c_UIScreen_FixtureInfo.m_dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(newState));
	}
	/**
	 * Writes one side's data as FixtureInfo tweak values whose names embed twkid, e.g. key K gives
	 * TeamKScore and HalfTimeTeamKScore.
	 */
	public static void m_ShowTeamInfo(c_TClub team,String twkid,int score,int halfTimeScore,int formation){
		// League position and league TLA come from the club's own league competition, not from the
		// fixture's competition.
		c_TCompetition comp=c_TCompetition.m_SelectById(team.m_leagueid);
		c_TweakValueString.m_Set("FixtureInfo","Team"+twkid+"Name",team.m_tla);
		c_TweakValueString.m_Set("FixtureInfo","Team"+twkid+"Col1",team.m_colshirthome1);
		c_TweakValueString.m_Set("FixtureInfo","Team"+twkid+"Col2",team.m_colshirthome2);
		c_TweakValueString.m_Set("FixtureInfo","Team"+twkid+"Form",team.p_GetStringForm());
		c_TweakValueFloat.m_Set("FixtureInfo","Team"+twkid+"Score",(float)(score));
		c_TweakValueFloat.m_Set("FixtureInfo","HalfTimeTeam"+twkid+"Score",(float)(halfTimeScore));
		c_TweakValueFloat.m_Set("FixtureInfo","Team"+twkid+"Strength",(float)(team.m_strength));
		c_TweakValueString.m_Set("FixtureInfo","Team"+twkid+"LeaguePosition",comp.p_GetStringTeamPosition(team.m_id));
		int f=formation;
		// A formation of 0 or less counts as not given, so the preset of the team's current
		// formation is shown instead.
		if(f<=0){
			f=c_TScreen_FixtureInfo.m_GetFormation(team).m_t_formationpreset;
		}
		c_TweakValueString.m_Set("FixtureInfo","Team"+twkid+"Formation",c_TFormation.m_GetStringTacticNameParam(f));
		c_TweakValueString.m_Set("FixtureInfo","Team"+twkid+"League",comp.m_tla);
		// The player's own club reads energy and happiness through the player object; any other
		// club reads them from the club itself.
		if(team.m_id==bb_gamestate.g_player.m_clubid){
			c_TweakValueFloat.m_Set("FixtureInfo","Team"+twkid+"Energy",bb_gamestate.g_player.p_GetSquadEnergy(true));
			c_TweakValueFloat.m_Set("FixtureInfo","Team"+twkid+"Happiness",bb_gamestate.g_player.p_GetSquadHappiness(true));
		}else{
			c_TweakValueFloat.m_Set("FixtureInfo","Team"+twkid+"Energy",team.p_GetSquadEnergy(true));
			c_TweakValueFloat.m_Set("FixtureInfo","Team"+twkid+"Happiness",team.p_GetSquadHappiness(true));
		}
	}
	public static void m_ShowFixtureInfo(c_TFixture inFix,c_TClub team1,c_TClub team2){
		c_TCompetition comp=c_TCompetition.m_SelectById(inFix.m_compid);
		int f1=inFix.formation1;
		int f2=inFix.formation2;
		// Until a result is set (result 0 or less), each team's current preset is shown; after
		// that, the formations stored on the fixture are used.
		if(inFix.m_result<=0){
			f1=c_TScreen_FixtureInfo.m_GetFormation(team1).m_t_formationpreset;
			f2=c_TScreen_FixtureInfo.m_GetFormation(team2).m_t_formationpreset;
		}
		c_UIScreen_FixtureInfo.m_ShowTeamInfo(team1,c_UIScreen_FixtureInfo.m_HOME,inFix.m_score1,inFix.halfTimeScore1,f1);
		c_UIScreen_FixtureInfo.m_ShowTeamInfo(team2,c_UIScreen_FixtureInfo.m_AWAY,inFix.m_score2,inFix.halfTimeScore2,f2);
		c_TweakValueFloat.m_Set("FixtureInfo","Result",(float)(inFix.m_result));
		c_TweakValueString.m_Set("FixtureInfo","CompName",comp.m_name);
		// Friendlies force the competition type to the fixed value 4; all other competitions
		// publish their own type number.
		if(comp.isFriendly()){
			bb_generated.g_tFixtureInfo_CompType.m_value=4.0f;
		}else{
			bb_generated.g_tFixtureInfo_CompType.m_value=(float)(comp.getCompetitionType());
		}
		c_TweakValueFloat.m_Set("FixtureInfo","RoundNumber",(float)(inFix.m_round));
		c_TweakValueFloat.m_Set("FixtureInfo","RoundTotal",(float)(comp.p_GetNoofRounds()));
		c_TweakValueFloat.m_Set("FixtureInfo","WeekNumber",(float)(inFix.m_round));
		c_TweakValueFloat.m_Set("FixtureInfo","ExtraDataValid",(float)(inFix.m_extraDataValid));
		bb_generated.g_tFixtureInfo_LeagueLevel.m_value=(float)(comp.m_compstatus);
		// Prestige goes to a CompetitionHeader gadget found under the fixture-info shell, not
		// under this screen's roots.
		c_GGadget.m_CreateDisposable2(c_TScreen_FixtureInfo.m_SHELL,"CompetitionHeader",0,0).p_Var("prestige").p_Set18(comp.getCompetitionPrestige());
	}
	public static void m_SetUpFormIndicators(c_TClub homeTeam,c_TClub awayTeam){
		// Needs m_fixturePreviewRoot, which is only set between p_OnActive and p_Shelve.
		UIController_FormIndicator.m_SetUp(homeTeam,c_UIScreen_FixtureInfo.m_fixturePreviewRoot.p_CreateDisposableSubGadget("HomeFormIndicator",0,0));
		UIController_FormIndicator.m_SetUp(awayTeam,c_UIScreen_FixtureInfo.m_fixturePreviewRoot.p_CreateDisposableSubGadget("AwayFormIndicator",0,0));
	}
	public static void m_UpdateIncidentsHeight(){
		// The container takes the height of the taller column, e.g. home 60 and away 45 gives 60.
		float h=bb_math2.g_Max2(c_UIScreen_FixtureInfo.m_awayIncidentsY,c_UIScreen_FixtureInfo.m_homeIncidentsY);
		c_UIScreen_FixtureInfo.m_incidentsRoot.p_SetElementHeight(0,h);
	}
	public static void m_AddIncident(String incidentName,boolean isHome,String playerTla){
		// The gadget is built from a spec string that holds the incident name, the side as 1 or 0
		// and a blank text argument.
		c_GGadget inc=c_GGadget.m_ManufactureDisposable2(incidentName+":("+String.valueOf((isHome)?1:0)+",\" \")","Root");
		inc.p_CreateDisposableSubGadget("PlayerName",0,0).p_SetText(playerTla);
		c_UIScreen_FixtureInfo.m_incidentsRoot.p_AddLocalChild2(inc);
		// Each side stacks in its own column: the gadget goes at that side's cursor, and the
		// cursor then grows by the gadget's height.
		if(isHome){
			inc.p_SetPosition2(inc.p_X(),c_UIScreen_FixtureInfo.m_homeIncidentsY,true);
			c_UIScreen_FixtureInfo.m_homeIncidentsY+=(float)(inc.p_H());
		}else{
			inc.p_SetPosition2(inc.p_X(),c_UIScreen_FixtureInfo.m_awayIncidentsY,true);
			c_UIScreen_FixtureInfo.m_awayIncidentsY+=(float)(inc.p_H());
		}
		// The container is resized after every incident so it always covers both columns.
		c_UIScreen_FixtureInfo.m_UpdateIncidentsHeight();
	}
	public static void m_AddIncidentTitle(String title){
		c_GGadget inc=c_GGadget.m_ManufactureDisposable2("M_IncidentTitle:(\""+title+"\")","Root");
		c_UIScreen_FixtureInfo.m_incidentsRoot.p_AddLocalChild2(inc);
		// A title spans both columns. It goes below the lower column, then both cursors move below
		// it. For example, home 40, away 25 and title height 10 put the title at 40 and both
		// cursors at 50.
		if(c_UIScreen_FixtureInfo.m_homeIncidentsY>c_UIScreen_FixtureInfo.m_awayIncidentsY){
			inc.p_SetPosition2(inc.p_X(),c_UIScreen_FixtureInfo.m_homeIncidentsY,true);
			c_UIScreen_FixtureInfo.m_awayIncidentsY=c_UIScreen_FixtureInfo.m_homeIncidentsY+(float)(inc.p_H());
			c_UIScreen_FixtureInfo.m_homeIncidentsY=c_UIScreen_FixtureInfo.m_awayIncidentsY;
		}else{
			inc.p_SetPosition2(inc.p_X(),c_UIScreen_FixtureInfo.m_awayIncidentsY,true);
			c_UIScreen_FixtureInfo.m_homeIncidentsY=c_UIScreen_FixtureInfo.m_awayIncidentsY+(float)(inc.p_H());
			c_UIScreen_FixtureInfo.m_awayIncidentsY=c_UIScreen_FixtureInfo.m_homeIncidentsY;
		}
	}
	public static void m_UpdateFixtureResultY(){
		// Call this after the incidents are added; otherwise man-of-the-match entries start at the
		// cursor's reset value of 0.
		c_UIScreen_FixtureInfo.m_fixtureResultY=c_UIScreen_FixtureInfo.m_incidentsRoot.p_Y()+c_UIScreen_FixtureInfo.m_incidentsRoot.p_H();
	}
	public static void m_AddManOfTheMatch(c_Person_Player player){
		c_TClub club=c_TClub.m_SelectById(player.m_clubid,false);
		c_GGadget m_o_t_m=c_GGadget.m_ManufactureDisposable2("M_ManOfTheMatch:(\""+player.p_GetFullName(false)+"\",\""+club.m_tla+"\")","Root");
		c_UIScreen_FixtureInfo.m_fixtureResultRoot.p_AddLocalChild2(m_o_t_m);
		// The cursor is added to the entry's own y instead of replacing it, then grows by the
		// entry's height so the next entry goes below.
		m_o_t_m.m_root.m_trans.m_y+=c_UIScreen_FixtureInfo.m_fixtureResultY;
		c_UIScreen_FixtureInfo.m_fixtureResultY+=(float)(m_o_t_m.p_H());
	}
	public static void m_SetTopScorerInfo(c_Person player,String twkid){
		// A null player sets the name to the empty string, so no earlier top scorer is left
		// showing.
		if(player!=null){
			c_TweakValueString.m_Set("FixtureInfo","Team"+twkid+"TopScorerName",player.p_GetFullName(false));
		}else{
			c_TweakValueString.m_Set("FixtureInfo","Team"+twkid+"TopScorerName",bb_empty.g_emptyString);
		}
	}
}
