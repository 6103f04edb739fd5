/*
 * Creates a new career in nine stages, running one stage on each call to p_Load, and p_Loaded
 * reports done once stage 9 has run. The stages are: load club data for the player's nation,
 * choose the player's club, set up competitions, build the squad and staff, build squads for every
 * club of that nation, reset facilities and histories, skip the pre-season, apply first-season
 * tuning, then save and open the home screen. All stages work on the shared bb_gamestate.g_player
 * and static club and competition lists. Later stages read what earlier ones set, so their order
 * must stay as it is; for example, stage 3 reads the club chosen in stage 2.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_CreateCareer_OutAction extends c_Transition_Delayed_Action
{
	/**
	 * Seed text. If it is not empty, p_SetUpSquad parses it as an int, so text that is not a
	 * number makes Integer.parseInt throw.
	 */
	String m_seedOffset=bb_empty.g_emptyString;
	/**
	 * Next stage to run, from 1 to 9. p_SkipPreSeason may set this to 8, which the increment after
	 * that stage turns into 9.
	 */
	int m_loadStage=1;
	/**
	 * -1 lets any qualifying league supply the club; any other value restricts the choice to the
	 * competition with this id.
	 */
	int m_forceLeague=-1;
	public final c_Transition_Delayed_CreateCareer_OutAction m_Transition_Delayed_CreateCareer_OutAction_new(String t_seed,int t_league){
		super.m_Transition_Delayed_Action_new();
		m_seedOffset=t_seed;
		m_forceLeague=t_league;
		// A club id of 9998 or 9999 sets the flag that is passed to p_SetFTUESeason.
		boolean t_female=bb_gamestate.g_player.m_clubid==9998 || bb_gamestate.g_player.m_clubid==9999;
		c_FTUE.m_Get().p_SetFTUESeason(t_female);
		return this;
	}
	/**
	 * Skips the season with a fixed value of 5 and a target end position. The target is the lowest
	 * league position that is not a relegation place.
	 */
	public final void p_FTUESkipSeason2(){
		int t_ftueSkip=5;
		c_TCompetition t_comp=bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
		int t_numPlayers=t_comp.p_GetTeams().p_Size();
		int t_endPos=t_numPlayers;
		// Find the lowest league position outside the relegation places
		while(t_endPos>=1 && t_comp.isRelegationPlace(t_endPos)!=0){
			t_endPos-=1;
		}
		// If the bottom position is not a relegation place, the target falls back to three places
		// above it. For 20 teams with places 18 to 20 as relegation, the loop stops at 17; with no
		// relegation places, endPos stays 20 and becomes 17.
		if(t_endPos==t_numPlayers){
			t_endPos=t_numPlayers-3;
		}
		bb_gamestate.g_player.p_FTUESkipSeason(t_ftueSkip,t_endPos);
		bb_gamestate.g_player.m_seasonStartLeaguePosition=t_endPos;
	}
	public final void p_GenerateSquadsForClubs(){
		int t_clubNationId=bb_gamestate.g_player.m_myclub.m_nationid;
		// Only clubs sharing the nation of the player's club get a generated squad.
		c_IDepEnumerator16 t_enumerator=c_TClub.m_glist.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_TClub t_club=t_enumerator.p_NextObject();
			if(t_club.m_nationid==t_clubNationId){
				t_club.p_GenerateSquad(true,false);
			}
		}
	}
	@Override
	public void p_Load(){
		// Each call runs exactly one stage chosen by m_loadStage. A value above 9 runs nothing.
		if(m_loadStage==1){
			p_LoadAndCacheClubData();
		}
		else{
			if(m_loadStage==2){
				p_SetPlayerTeam();
			}
			else{
				if(m_loadStage==3){
					if(c_FTUE.m_Get().p_IsFTUESeason()){
						p_SetUpFTUECompetitions();
					}
					else{
						p_SetUpCompetitions(true);
					}
				}
				else{
					if(m_loadStage==4){
						p_SetUpSquad();
						p_SetUpStaff();
					}
					else{
						if(m_loadStage==5){
							p_GenerateSquadsForClubs();
						}
						else{
							if(m_loadStage==6){
								p_SetUpGeneral();
							}
							else{
								if(m_loadStage==7){
									p_SkipPreSeason();
								}
								else{
									if(m_loadStage==8){
										p_LoadStageFtue1();
									}
									else{
										if(m_loadStage==9){
											p_LoadStageFinal();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Incrementing after the stage makes the next call run the next stage.
		m_loadStage+=1;
	}
	public final void p_LoadAndCacheClubData(){
		// Clubs are loaded for the player's club nation and then cached by that nation's
		// continent.
		c_TClub.m_LoadData(bb_gamestate.g_player.m_clubnationid);
		c_TNation t_icnation=c_TNation.m_SelectById(bb_gamestate.g_player.m_clubnationid);
		c_TClub.m_CacheData(t_icnation.m_continent);
	}
	/**
	 * Reads a comma-separated list of competition ids. An empty file splits into a single empty
	 * element and gives an empty array.
	 */
	public final int[] p_LoadCompsToExclude(){
		String t_str=bb_app.g_LoadString("MyData/FTUEExclusion.txt");
		String[] t_ex=bb_std_lang.split(t_str,",");
		if(t_ex[0].length()==0){
			return new int[0];
		}
		int[] t_compIds=new int[bb_std_lang.length(t_ex)];
		for(int t_i=0;t_i<bb_std_lang.length(t_ex);t_i+=1){
			t_compIds[t_i]=bb_numberparser.g_TryStrToInt(t_ex[t_i]);
		}
		return t_compIds;
	}
	public final void p_LoadStageFinal(){
		bb_gamestate.g_player.p_SaveCareer();
		c_TScreen_Home.m_SetUpScreen(null,false,true);
	}
	public final void p_LoadStageFtue1(){
		// Facility 6 is set to level 1 before the facility tweaks are recomputed.
		bb_gamestate.g_player.m_facilities[6]=1;
		bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();
		int t_numCats=bb_std_lang.length(bb_gamestate.g_player.m_facilities);
		// Writes each facility category's level to two tweak keys: the visible level and the last
		// construction level.
		for(int t_i=0;t_i<t_numCats;t_i+=1){
			String t_catKey=c_ConstructionUtils.m_GetCategoryPrefix(t_i)+"LevelVisible";
			bb_generated.g_tcFacilities.p_Set4(t_catKey,bb_gamestate.g_player.m_facilities[t_i]);
			t_catKey=c_ConstructionUtils.m_GetCategoryName(t_i);
			c_TweakValueFloat.m_Set(t_catKey,"LastConstructionLevel",(float)bb_gamestate.g_player.m_facilities[t_i]);
		}
		// After the hire list is refreshed, it picks the fitness coach with the highest value.
		// Ties keep the first coach found, and a coach whose value is 0 or less is never chosen.
		c_TScreen_StaffHireList.m_RefreshAvailableStaff(false);
		c_Person_Staff t_bestPhys=null;
		int t_bestPhysRating=0;
		for(int t_i2=0;t_i2<c_TScreen_StaffHireList.m_list_fitnesscoaches.p_Size();t_i2+=1){
			c_Person_Staff t_staff=c_TScreen_StaffHireList.m_list_fitnesscoaches.p_Get6(t_i2);
			int t_staffRating=t_staff.p_GetValue();
			if(t_staffRating>t_bestPhysRating){
				t_bestPhys=t_staff;
				t_bestPhysRating=t_staffRating;
			}
		}
		// Used as the starting amount when no coach is chosen.
		int t_startingBank=20000;
		if(t_bestPhys!=null){
			// A negotiation advanced to stage 2 yields the chosen coach's demands, which become
			// the starting amount. The static person is then cleared.
			c_NegotiationController t_negController=new c_NegotiationController().m_NegotiationController_new();
			t_negController.p_SetUp11(t_bestPhys,60,bb_empty.g_emptyString);
			t_negController.m_stage=2;
			t_negController.p_UpdateDetails();
			t_startingBank=c_NegotiationController.m_demands;
			c_NegotiationController.m_person=null;
		}
		bb_gamestate.g_player.m_bank=(int)(bb_generated.g_tEconomyBalance_FtueBankStartAmount.p_Output()+(float)t_startingBank);
		// Rounds the bank up to a multiple of 500: 52300 leaves 300, so 200 is added to give
		// 52500. Exact multiples and negative balances (negative remainder) are left unchanged.
		int t_bankRem=bb_gamestate.g_player.m_bank%500;
		if(t_bankRem>0){
			bb_gamestate.g_player.m_bank+=500-t_bankRem;
		}
		bb_gamestate.g_player.p_ResetHomeContinueText();
		bb_gamestate.g_player.p_AssistantPickTeam();
		bb_gamestate.g_player.p_AssistantPickTeam();
		// Sorts the squad by key 25, then takes the player at the index given by a tweak.
		c_Person_Player.m_sortby=25;
		bb_gamestate.g_player.m_list_squad.p_Sort2(false,null);
		c_Person_Player t_pl=bb_gamestate.g_player.m_list_squad.p_Get6((int)bb_generated.g_tFtueNoLocal_ForceSkillCardSelno.p_Output());
		// Raises that player's potential in skill 2 one step at a time. It stops once the
		// potential exceeds the current skill by more than 3, or once it reaches 20.
		while(t_pl.p_GetPotentialBySkill(2)<=t_pl.p_GetSkill(2,false,false,false,-1,-1)+3 && t_pl.m_potential[2]<20.0f){
			t_pl.m_potential[2]+=1.0f;
		}
		// Uses fixed squad indices, so the squad needs at least 10 players (p_SetUpSquad builds
		// 23). Player 0 is marked injured, and the selection numbers of players 1 and 7 and of
		// players 5 and 9 are swapped.
		bb_gamestate.g_player.m_list_squad.p_Get6(0).m_injured=1;
		bb_gamestate.g_player.m_list_squad.p_Get6(1).m_selno=7;
		bb_gamestate.g_player.m_list_squad.p_Get6(7).m_selno=1;
		bb_gamestate.g_player.m_list_squad.p_Get6(5).m_selno=9;
		bb_gamestate.g_player.m_list_squad.p_Get6(9).m_selno=5;
	}
	@Override
	public boolean p_Loaded(){
		return m_loadStage>9;
	}
	@Override
	public void p_Run(){
	}
	public final void p_SetPlayerTeam(){
		// Both global lists are sorted first, so scanning them in order decides which competition
		// is checked first.
		c_TCompetition.m_SortListBy(18,true);
		c_TClub.m_SortListBy(23,false);
		c_ArrayList8 t_clHighList=(new c_ArrayList8()).m_ArrayList_new();
		int t_numComps=c_TCompetition.m_glist.p_Size();
		int t_numClubs=c_TClub.m_glist.p_Size();
		for(int t_i=0;t_i<t_numComps;t_i+=1){
			c_TCompetition t_comp=c_TCompetition.m_glist.p_Get6(t_i);
			// A competition qualifies when all of these hold: level, locale and type are 0; it is
			// based in the player's nation; its duration is positive; during the first-time season
			// its status is at most 5; and it matches m_forceLeague unless that is -1.
			if(t_comp.level==0 && t_comp.locale==0 && t_comp.compType==0){
				if(t_comp.based==bb_gamestate.g_player.m_clubnationid && t_comp.duration>0){
					if(!c_FTUE.m_Get().p_IsFTUESeason() || t_comp.m_compstatus<=5){
						if(m_forceLeague==-1 || m_forceLeague==t_comp.id){
							t_clHighList.p_Clear();
							for(int t_j=0;t_j<t_numClubs;t_j+=1){
								c_TClub t_cl=c_TClub.m_glist.p_Get6(t_j);
								// Only clubs with m_bteamofid of 0 in this league are candidates.
								if(t_cl.m_leagueid==t_comp.id && t_cl.m_bteamofid==0){
									t_clHighList.p_Add19(t_cl);
								}
							}
							if(t_clHighList.p_Size()>0){
								c_TBase_Team.m_sortby=9;
								t_clHighList.p_Sort2(false,null);
								// Picks the middle club of the sorted list: with 20 clubs, index
								// 10. The break ends the competition scan at the first league that
								// has candidates. If no league qualifies, m_myclub keeps its
								// earlier value.
								bb_gamestate.g_player.m_myclub=t_clHighList.p_Get6(t_clHighList.p_Size()/2);
								break;
							}
						}
					}
				}
			}
		}
		bb_std_lang.print("MY CLUB >>>>>>>>>>>>>>> "+bb_gamestate.g_player.m_myclub.m_name);
		bb_gamestate.g_player.m_clubid=bb_gamestate.g_player.m_myclub.m_id;
		bb_gamestate.g_player.p_UpdateTeamTweaks();
	}
	public void p_SetUpCompetitions(boolean t_addFriendly){
		// During the first-time season, the competitions listed in the exclusion file are left
		// out. A friendly is added only outside that season and only when requested.
		int[] t_ex=bb_std_lang.emptyIntArray;
		if(c_FTUE.m_Get().p_IsFTUESeason()){
			t_ex=p_LoadCompsToExclude();
		}
		c_TCompetition.m_SetUpCompetitionsAll(t_ex);
		if(t_addFriendly && !c_FTUE.m_Get().p_IsFTUESeason()){
			c_TCompetition.m_CreateFriendlyFixture(1);
		}
	}
	public final void p_SetUpFTUECompetitions(){
		// The file for the club's league holds club data and competition data separated by a
		// marker. If the marker is missing, the split gives one part and standard setup runs
		// without a friendly.
		String t_str=bb_app.g_LoadString("MyData/FTUESeasonData/"+String.valueOf(bb_gamestate.g_player.m_myclub.m_leagueid)+".txt");
		String[] t_sepa={"}-|-{"};
		String[] t_sep=bb_std_lang.split(t_str,t_sepa[0]);
		if(bb_std_lang.length(t_sep)==1){
			bb_std_lang.print("SOMETHING HAS GONE WRONG LOADING DATA FOR LEAGUE: "+String.valueOf(bb_gamestate.g_player.m_myclub.m_leagueid)+". SETTING UP STANDARD COMPETITIONS");
			p_SetUpCompetitions(false);
		}
		else{
			bb_gamestate.g_player.p_LoadClubData(t_sep[0]);
			bb_gamestate.g_player.p_LoadCompetitionData(t_sep[1]);
		}
	}
	public final void p_SetUpGeneral(){
		bb_gamestate.g_player.p_UpdatePlayerHistories();
		bb_gamestate.g_player.p_UpdateStaffHistories();
		// Every facility is reset to 0, then three get fixed starting levels.
		for(int t_i=0;t_i<bb_std_lang.length(bb_gamestate.g_player.m_facilities);t_i+=1){
			bb_gamestate.g_player.m_facilities[t_i]=0;
		}
		bb_gamestate.g_player.m_facilities[3]=1;
		bb_gamestate.g_player.m_facilities[0]=1;
		bb_gamestate.g_player.m_facilities[5]=2;
		c_TCompetition t_playerLeague=bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);
		// The start position is the number of teams in the player's group, which is the bottom
		// place.
		bb_gamestate.g_player.m_seasonStartLeaguePosition=t_playerLeague.m_teampool[t_playerLeague.getPlayerGroupNum()].m_pool.p_Size();
		bb_gamestate.g_player.p_RefreshAddictedRatingIds(true,true);
	}
	public final void p_SetUpSquad(){
		// The seed is applied before the squad is generated.
		if(m_seedOffset.compareTo(bb_empty.g_emptyString)!=0){
			bb_gamestate.g_player.m_seedOffset=Integer.parseInt(m_seedOffset.trim());
		}
		bb_gamestate.g_player.m_list_squad=c_Person_Player.m_GenerateSquadByClubId(bb_gamestate.g_player.m_myclub,23,23,18,35,-1,0,0,-1);
		c_IDepEnumerator6 t_enumerator=bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_Person_Player t_pl=t_enumerator.p_NextObject();
			t_pl.p_ResetComplaints();
			t_pl.m_energy=100.0f;
		}
		// Star rating is max(10, club rating - 10) * 100. A rating of 65 gives 5500; a rating of
		// 15 gives 1000.
		bb_gamestate.g_player.m_starrating=(int)(bb_math2.g_Max2(10.0f,bb_gamestate.g_player.m_myclub.p_GetGeneralPlayerRatingForClub()-10.0f)*100.0f);
		bb_gamestate.g_player.m_startStarRating=bb_gamestate.g_player.m_starrating;
		bb_gamestate.g_player.p_AssistantPickTeam();
	}
	public final void p_SetUpStaff(){
		if(c_FTUE.m_Get().p_IsFTUESeason()){
			// During the first-time season, the first coach's strength is set to a range from the
			// squad rating minus 2 to the squad rating plus 3.
			bb_gamestate.g_player.m_coach[0].p_SetStrength((int)(bb_gamestate.g_player.m_myclub.p_GetSquadRating2(false,false,false,false,true)-2.0f),(int)(bb_gamestate.g_player.m_myclub.p_GetSquadRating2(false,false,false,false,true)+3.0f));
		}
		// Binds the first coach to the player's club with contract 50, the training ground slot
		// and id 0.
		if(bb_gamestate.g_player.m_coach[0]!=null){
			bb_gamestate.g_player.m_coach[0].m_clubid=bb_gamestate.g_player.m_clubid;
			bb_gamestate.g_player.m_coach[0].m_contract=50;
			bb_gamestate.g_player.m_coach[0].m_currentSlot=c_FacilitySlot.m_TRAINING_GROUND;
			bb_gamestate.g_player.m_coach[0].m_id=0;
		}
		c_TScreen_StaffHireList.m_RefreshAvailableStaff(true);
	}
	public void p_SkipPreSeason(){
		// Skips to seven days before the next fixture's date. With no fixture, no skip happens.
		c_TFixture t_fix=bb_gamestate.g_player.p_GetNextFixture();
		if(t_fix!=null){
			bb_gamestate.g_player.p_SkipToDate(t_fix.m_sdate-7,0,1);
		}
		// Outside the FTUE the next stage (FTUE setup) is skipped
		if(!c_FTUE.m_Get().p_IsEnabled()){
			m_loadStage=8;
		}
	}
}
