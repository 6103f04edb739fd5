/*
 * Shows the details of one fixture on a card-engine screen and routes its button presses.
 * m_SetUpScreen stores the fixture in static state and calls m_Refresh. m_Refresh loads both
 * clubs, fills the header, formations, badges and top-scorer slots, and, once the fixture is
 * finished, lists goals, cards and assists and the man of the match. Incident lists are built from
 * separator-delimited strings of player ids with optional minutes. Each team's list is merged per
 * player and type, sorted, and passed to c_UIScreen_FixtureInfo. All state is static, so only one
 * fixture is shown at a time.
 */
package uk.seltedor.nsfc;

class c_TScreen_FixtureInfo {

	static c_TScreen m_screen;
	static String m_ID;
	/**
	 * Shell name used when placing player cards and building the two team badges.
	 */
	static String m_SHELL;
	/**
	 * Fixture currently shown; m_Refresh reads it, so it must be set before a refresh.
	 */
	static c_TFixture m__Fixture;
	static DOLControllerFixtureInfo m_DOLController;

	//CURRENT SLOT CARDS
	static String m_MOTM_SLOT_ID;
	/**
	 * Prefix for the top-scorer slots; the home or away tag from c_UIScreen_FixtureInfo is
	 * appended to form each slot id.
	 */
	static String m_TOP_SCORER_SLOT_ID;

	static c_Person_Player m_motm;
	static c_Person_Player m_homeTeamTopScorer;
	static c_Person_Player m_awayTeamTopScorer;

	static String m_s_btn_ViewMOTMProfile;
	static String m_s_btn_ViewTopScorerHomeProfile;
	static String m_s_btn_ViewTopScorerAwayProfile;
	static String m_s_btn_Close;

	public static int m_OnButtonClose(boolean t_force){
		m_DOLController.p_Close(t_force);
		return 0;
	}

	public static int m_CreateScreen(){
		// Returns early after the first call, so the screen and its face listener are only set up
		// once.
		if(m_screen!=null) return 0;

		m_screen = c_TScreen.m_CreateScreen(m_ID,bb_empty.g_emptyString);

		c_CardEngine.m_Get().p_AddListener2(m_ID,(new c_FixtureInfoFaceListener()).m_FixtureInfoFaceListener_new());

		return 0;
	}

	public static c_TFormation m_GetFormation(c_TClub t_t){
		bb_std_lang.print("Getting formation :"+String.valueOf(t_t.m_id));

		//SPECIAL CASE - IF IT'S OUR CLUB
		if(t_t.m_id==bb_gamestate.g_player.m_myclub.m_id){
			bb_std_lang.print("MYCLUB!");
			return bb_gamestate.g_player.m_formation;
		}

		return t_t.p_GetFormation();
	}

	/**
	 * Updates t_incidents in place and returns null; t_clubId and t_home are not read here.
	 * Example: entries for player 7 at minutes 10 and 55 give one incident whose times read "10',
	 * 55'".
	 */
	public static c_FixtureInfoMatchIncidentStack m_LoadMatchIncidents(c_FixtureInfoMatchIncidentStack t_incidents,String t_str,int t_clubId,boolean t_home,int t_incidentType){

		//SPLIT PLAYER IDS
		String[] tp=bb_std_lang.split(t_str,bb_data_fixture.g_CSCORERS_SEP);
		for(int i=0;i<bb_std_lang.length(tp);i++){

			int playerId=0;
			int gameTime=0;

			// Skips empty pieces, such as those produced by an empty input string or a trailing
			// separator.
			if(tp[i].length()==0) continue;

			//SPLIT PLAYER ID FROM GAME TIME
			String[] pids=bb_std_lang.split(tp[i],bb_data_fixture.g_CSCORERS_TIME_SEP);
			// An entry with no time part keeps gameTime at 0, so it is shown as 0'.
			playerId=bb_numberparser.g_TryStrToInt(pids[0]);

			//IF WE HAVE A GAMETIME ...
			if(bb_std_lang.length(pids)>1){
				gameTime=bb_numberparser.g_TryStrToInt(pids[1]);
			}

			//CHECK ALREADY HAVE GOAL/INCIDENT FOR THIS PLAYER?
			String prevTimes=bb_empty.g_emptyString;
			int nk=t_incidents.p_Length2();
			int i2;
			// Looks for an earlier incident with the same player and type; i2 is left at nk when
			// none is found.
			for(i2=0;i2<nk;i2+=1){

				c_FixtureInfoMatchIncident incident=t_incidents.p_Get6(i2);
				if(incident.m_playerId==playerId && t_incidentType==incident.m_type){

					//ONE OR MORE PREVIOUS INCIDENT OF SAME TYPE FOR THIS PLAYER
					prevTimes=incident.m_incidentTimes;
					break;

				}
			}

			//PREVIOUS INCIDENT
			if(i2<nk){
				prevTimes=prevTimes+", "+String.valueOf(gameTime)+"'";
				t_incidents.p_Get6(i2).m_incidentTimes=prevTimes;
			}else{

				//CREATE A NEW INCIDENT OF GIVEN TYPE
				t_incidents.p_Push149((new c_FixtureInfoMatchIncident()).m_FixtureInfoMatchIncident_new(t_incidentType,playerId,gameTime,String.valueOf(gameTime)+"'"));
			}

		}

		return null;
	}

	/**
	 * Splits the red cards into reds that follow a yellow for the same player and straight reds.
	 * Those groups load as types 3 and 4 and the leftover yellows as type 2.
	 */
	public static void m_LoadCardIncidents(c_FixtureInfoMatchIncidentStack t_incidents,String t_fixtureYellows,String t_fixtureReds,int t_clubid,boolean t_home){

		//LOAD YELLOWS/REDS FOR THIS FIXTURE
		c_StringStack reds=(new c_StringStack()).m_StringStack_new(bb_std_lang.split(t_fixtureReds,bb_data_fixture.g_CSCORERS_SEP));
		c_StringStack yellows=(new c_StringStack()).m_StringStack_new(bb_std_lang.split(t_fixtureYellows,bb_data_fixture.g_CSCORERS_SEP));

		//TAG THE PLAYERS WHO GOT BOTH A YELLOW AND A RED IN THE FIXTURE ....
		String red2YellowList=bb_empty.g_emptyString;
		int nReds=reds.p_Length2();
		int nYellows=yellows.p_Length2();
		for(int i=0;i<nReds;i+=1){
			String player=reds.p_Get6(i);
			// Skips empty entries left by splitting an empty string.
			if(player.compareTo(bb_empty.g_emptyString)==0) continue;
			String[] tp=bb_std_lang.split(player,bb_data_fixture.g_CSCORERS_TIME_SEP);
			int playerId=bb_numberparser.g_TryStrToInt(tp[0]);

			//MATCHING YELLOW EXISTS
			for(int i2=0;i2<nYellows;i2+=1){
				String yellowPlayer=yellows.p_Get6(i2);
				if(yellowPlayer.compareTo(bb_empty.g_emptyString)==0) continue;

				// A yellow matches when it begins with the red card's player id followed by the
				// time separator, so id 7 does not match an entry for player 71.
				if(yellowPlayer.startsWith(String.valueOf(playerId)+bb_data_fixture.g_CSCORERS_TIME_SEP)){

					//2ND YELLOW?
					yellows.p_Remove(i2);
					//KEEP ENTRIES SEPARATED SO THEY CAN BE SPLIT AGAIN
					if(red2YellowList.length()!=0){
						red2YellowList+=bb_data_fixture.g_CSCORERS_SEP;
					}
					red2YellowList+=player;//i2 isn't reliable while we're deleting stuff
					// Stepping i back keeps the next red, now shifted into this index, from being
					// skipped. Both counts shrink to match the removals, and only the first
					// matching yellow is consumed.
					reds.p_Remove(i);i-=1;nReds-=1;nYellows-=1;
					break;
				}
			}
		}

		// Rejoining with the entry separator lets m_LoadMatchIncidents split the remaining entries
		// as usual.
		m_LoadMatchIncidents(t_incidents,yellows.p_Join(bb_data_fixture.g_CSCORERS_SEP),t_clubid,t_home,2);
		m_LoadMatchIncidents(t_incidents,red2YellowList,t_clubid,t_home,3);
		m_LoadMatchIncidents(t_incidents,reds.p_Join(bb_data_fixture.g_CSCORERS_SEP),t_clubid,t_home,4);

	}

	public static void m_DisplayMatchIncidents(c_FixtureInfoMatchIncidentStack t_incidents,int t_clubId,boolean t_home){

		//SORT INCIDENTS
		t_incidents.p_Sort(true);

		//DISPLAY ALL CURRENT INCIDENTS
		int nk=t_incidents.p_Length2();
		for(int jjj=0;jjj<nk;jjj+=1){
			c_FixtureInfoMatchIncident incident=t_incidents.p_Get6(jjj);
			c_Person_Player player=c_Person_Player.m_GetPlayer(incident.m_playerId,t_clubId);
			c_UIScreen_FixtureInfo.m_AddIncident(incident.p_GetMacroName(),t_home,player.p_GetFullName(false)+" "+incident.m_incidentTimes);
		}

	}

	/**
	 * Stores the player for the profile button, puts his card in the MOTM slot in his club's shirt
	 * colour, and adds him to the UI.
	 */
	public static int m_SetManOfTheMatch(c_Person_Player t_p,c_TClub t_club){
		m_motm=t_p;
		c_GameCards.get().setPlayer(m_MOTM_SLOT_ID,t_p,m_SHELL,false,t_club.p_GetShirtColour12());

		c_UIScreen_FixtureInfo.m_AddManOfTheMatch(t_p);
		return 0;
	}

	public static c_Person_Player m_SetUpTopScorer(c_TClub t_t,String t_twkId){

		//LOAD TOP SCORERS FOR THIS CLUB
		c_List16 p_list=null;
		if(t_t.m_id==bb_gamestate.g_player.m_myclub.m_id){

			//OUR CLUB - GRAB FROM GAMESTATE
			p_list=bb_gamestate.g_player.p_GetListTopScorer();

		}else{

			p_list=t_t.p_GetListTopScorers(null);
		}

		c_Person_Player pl=null;
		// With no top scorers the slot's card is cleared; the UI is still updated, with a null
		// player.
		if(p_list==null || p_list.p_IsEmpty()){

			//no players
			c_CardEngine.m_Get().p_GetSlot(m_TOP_SCORER_SLOT_ID+t_twkId).p_SetCard2(null,true);
		}else{

			//GET THE FIRST ONE IN LIST
			pl=p_list.p_First();

			//PUT HIM IN THE OPPROPRIATE TOP_SCORER_SLOT
			c_GameCards.get().setPlayer(m_TOP_SCORER_SLOT_ID+t_twkId,pl,m_SHELL,false,t_t.p_GetShirtColour12());
		}

		c_UIScreen_FixtureInfo.m_SetTopScorerInfo(pl,t_twkId);

		return pl;
	}

	public static void m_Refresh(){
		c_TClub ht=c_TClub.m_SelectById(m__Fixture.p_GetHomeTeamId(null),false);
		c_TClub at=c_TClub.m_SelectById(m__Fixture.p_GetAwayTeamId(null),false);

		// Label colours are set before the null check, so they are applied even if a club lookup
		// fails.
		c_TBase_Team.m_SetUpLabelColoursForMatch(ht,at,true);
		// Nothing else is drawn when either club cannot be found.
		if(ht==null || at==null) return;

		ht.p_GenerateSquad(true,true);
		at.p_GenerateSquad(true,true);

		c_UIScreen_FixtureInfo.m_ShowFixtureInfo(m__Fixture,ht,at);
		c_UIScreen_FixtureInfo.m_SetUpFormIndicators(ht,at);

		//IF COMPLETE
		if(m__Fixture.m_result>0 && m__Fixture.m_extraDataValid!=0){

			//LOAD MATCH INCIDENTS
			c_FixtureInfoMatchIncidentStack hometeamIncidents=(new c_FixtureInfoMatchIncidentStack()).m_FixtureInfoMatchIncidentStack_new2();
			c_FixtureInfoMatchIncidentStack awayteamIncidents=(new c_FixtureInfoMatchIncidentStack()).m_FixtureInfoMatchIncidentStack_new2();

			//GOALSCORERS
			if(m__Fixture.scorers1.compareTo(bb_empty.g_emptyString)!=0 || m__Fixture.scorers2.compareTo(bb_empty.g_emptyString)!=0){
				m_LoadMatchIncidents(hometeamIncidents,m__Fixture.scorers1,ht.m_id,true,0);
				m_LoadMatchIncidents(awayteamIncidents,m__Fixture.scorers2,at.m_id,false,0);
			}

			//CARDS
			if(m__Fixture.yellows1.compareTo(bb_empty.g_emptyString)!=0 || m__Fixture.reds1.compareTo(bb_empty.g_emptyString)!=0 || m__Fixture.yellows2.compareTo(bb_empty.g_emptyString)!=0 || m__Fixture.reds2.compareTo(bb_empty.g_emptyString)!=0){
				m_LoadCardIncidents(hometeamIncidents,m__Fixture.yellows1,m__Fixture.reds1,ht.m_id,true);
				m_LoadCardIncidents(awayteamIncidents,m__Fixture.yellows2,m__Fixture.reds2,at.m_id,false);
			}

			//SHOW CURRENT INCIDENTS (GOALS AND CARDS)
			m_DisplayMatchIncidents(hometeamIncidents,ht.m_id,true);
			m_DisplayMatchIncidents(awayteamIncidents,at.m_id,false);

			//ASSISTS
			hometeamIncidents.p_Clear();
			awayteamIncidents.p_Clear();

			//IF ANY ASSISTS ....
			if(m__Fixture.assists1.compareTo(bb_empty.g_emptyString)!=0 || m__Fixture.assists2.compareTo(bb_empty.g_emptyString)!=0){
				c_UIScreen_FixtureInfo.m_AddIncidentTitle(bb_class_locale.g_LText("Assists",false,bb_class_locale.g_LLCODE_NONE));
				m_LoadMatchIncidents(hometeamIncidents,m__Fixture.assists1,ht.m_id,true,1);
				m_LoadMatchIncidents(awayteamIncidents,m__Fixture.assists2,at.m_id,false,1);

				m_DisplayMatchIncidents(hometeamIncidents,ht.m_id,true);
				m_DisplayMatchIncidents(awayteamIncidents,at.m_id,false);
			}

			//UPDATE FIXTURE RESULT POSITION
			c_UIScreen_FixtureInfo.m_UpdateFixtureResultY();

			// A negative motmTeam means no man of the match is recorded.
			if(m__Fixture.motmTeam>=0){

				//FILL IN MOTM SLOT
				m_SetManOfTheMatch(c_Person_Player.m_GetPlayer(m__Fixture.motmId,m__Fixture.motmTeam),c_TClub.m_SelectById(m__Fixture.motmTeam,false));
			}

			//USE THE FORMATIONS PLAYED IN THE FIXTURE
			c_Tweaks.getCategory("Team1Formation").p_CloneFrom(c_Tweaks.getCategory("Preset"+String.valueOf(m__Fixture.formation1)));
			c_Tweaks.getCategory("Team2Formation").p_CloneFrom(c_Tweaks.getCategory("Preset"+String.valueOf(m__Fixture.formation2)));

		}else{

			//USE THE TEAMS' CURRENT FORMATIONS
			c_Tweaks.getCategory("Team1Formation").p_CloneFrom(c_Tweaks.getCategory("Preset"+String.valueOf(m_GetFormation(ht).m_t_formationpreset)));
			c_Tweaks.getCategory("Team2Formation").p_CloneFrom(c_Tweaks.getCategory("Preset"+String.valueOf(m_GetFormation(at).m_t_formationpreset)));
		}

		(new c_BadgeController()).m_BadgeController_new(m_SHELL,"HomeTeamBadge",null).p_GenerateBadge2(ht);
		(new c_BadgeController()).m_BadgeController_new(m_SHELL,"AwayTeamBadge",null).p_GenerateBadge2(at);

		//LOAD TOP SCORERS
		m_homeTeamTopScorer=m_SetUpTopScorer(ht,c_UIScreen_FixtureInfo.m_HOME);
		m_awayTeamTopScorer=m_SetUpTopScorer(at,c_UIScreen_FixtureInfo.m_AWAY);
	}

	public static int m_SetUpScreen(c_TFixture t_f){

		// The fixture is only stored and refreshed when the DOL screen initialises.
		if(!m_DOLController.p_InitializeDOLScreen()){
		}else{

			//SO WE KNOW WHAT TO REFRESH
			m__Fixture=t_f;
			m_Refresh();
		}

		return 0;

	}

	public static int m_OnViewMOTMProfile(){
		if(m_motm!=null){
			// The MOTM profile opens with "league" as its third argument, while the top-scorer
			// profiles pass m_ID.
			ProfilePlayerScreen.setUpScreen(m_motm,null,"league",null,bb_empty.g_emptyString,true);
		}

		return 0;
	}

	public static void m_OnViewTopScorerHomeProfile(){
		if(m_homeTeamTopScorer!=null){
			ProfilePlayerScreen.setUpScreen(m_homeTeamTopScorer,null,m_ID,null,bb_empty.g_emptyString,true);
		}
	}

	public static void m_OnViewTopScorerAwayProfile(){
		if(m_awayTeamTopScorer!=null){
			ProfilePlayerScreen.setUpScreen(m_awayTeamTopScorer,null,m_ID,null,bb_empty.g_emptyString,true);
		}
	}

	/**
	 * Each gadget matches at most one button. All gadget messages are then passed to the DOL
	 * controller whether or not a button matched.
	 */
	public static int m_HitGadget(String t_name,String t_param){

		if(t_name.compareTo(m_s_btn_ViewMOTMProfile)==0){
			m_OnViewMOTMProfile();
		}else if(t_name.compareTo(m_s_btn_ViewTopScorerHomeProfile)==0){
			m_OnViewTopScorerHomeProfile();
		}else if(t_name.compareTo(m_s_btn_ViewTopScorerAwayProfile)==0){
			m_OnViewTopScorerAwayProfile();
		}else if(t_name.compareTo(m_s_btn_Close)==0){
			m_OnButtonClose(true);
		}

		if(m_DOLController!=null){
			m_DOLController.p_ProcessMessage(t_name,t_param);

		}

		return 0;
	}
}
