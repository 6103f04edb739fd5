/*
 * Debug menu actions, reached only through gadget names that start with the debug prefix. Each
 * name selects a cheat. Some change player or club state directly, and the season-skip and
 * FTUE-save options open pipes on the main pump station with flow objects. Gadget data carries the
 * arguments, either as a single number or as "a|b" pairs.
 */
package uk.seltedor.nsfc;

class c_TScreen_Debug
{
	static String m_s_debug;
	static String m_s_toggle;
	static String m_s_setTeamStrength;
	static String m_s_skipSeasonWin;
	static String m_s_skipSeasonLose;
	static String m_s_skipSeasonPos;
	static String m_s_skipSeasonPosWeek;
	static String m_s_switchPos;
	static String m_s_setSquadEnergy;
	static String m_s_saveFTUESeasonData;
	static String m_s_getBux;
	static String m_s_disableBuildTimers;
	static String m_s_boostFans;
	static String m_s_boostPress;
	static String m_s_boostBoard;
	static String m_s_boostSponsors;
	
	/**
	 * Sets 72 tweak values to zero, covering categories 0 to 11 and levels 1 to 6. For example,
	 * level 3 of a category writes "Level3Time" under that category's name plus "NoLocal".
	 */
	public static void m_DisableBuildTimers()
	{
		for(int category=0;category<=11;category=category+1){
			for(int level=1;level<=6;level=level+1){
				String varName="Level"+String.valueOf(level)+"Time";
				c_TweakValueFloat.m_Set(c_ConstructionUtils.m_GetCategoryName(category)+"NoLocal",varName,0.0f);
			}
		}
	}
	public static void m_HitGadget(String gadgetName,String data)
	{
		if(!gadgetName.startsWith(m_s_debug)){
			return;
		}
		if(gadgetName.compareTo(m_s_toggle)==0){
			// Flips the value between 0 and 1, since 1 - 1 = 0 and 1 - 0 = 1.
			bb_generated.g_tDebug_Enabled.m_value=1.0f-bb_generated.g_tDebug_Enabled.m_value;
		}else{
			if(gadgetName.compareTo(m_s_setTeamStrength)==0){
				m_OnButtonSetTeamStrength(data);
			}else{
				if(gadgetName.compareTo(m_s_skipSeasonWin)==0){
					// Win, lose and position skips differ only in the first flow argument (1, -1
					// or 0). Only the position variant passes a parsed position.
					c_PumpStation.m_main.p_OpenPipe("debug-skipseason",new c_F_DebugSkipSeasonFlow().m_F_DebugSkipSeasonFlow_new(1,-1,-1));
				}else{
					if(gadgetName.compareTo(m_s_skipSeasonLose)==0){
						c_PumpStation.m_main.p_OpenPipe("debug-skipseason",new c_F_DebugSkipSeasonFlow().m_F_DebugSkipSeasonFlow_new(-1,-1,-1));
					}else{
						if(gadgetName.compareTo(m_s_skipSeasonPos)==0){
							int pos=bb_numberparser.g_TryStrToInt(data);
							c_PumpStation.m_main.p_OpenPipe("debug-skipseason",new c_F_DebugSkipSeasonFlow().m_F_DebugSkipSeasonFlow_new(0,pos,-1));
						}else{
							if(gadgetName.compareTo(m_s_skipSeasonPosWeek)==0){
								m_SkipToWeekWithFixtureIndex(data);
							}else{
								if(gadgetName.compareTo(m_s_saveFTUESeasonData)==0){
									c_PumpStation.m_main.p_OpenPipe("debug-ftueseasondata",new c_F_DebugSaveFTUESeasonData().m_F_DebugSaveFTUESeasonData_new(data));
								}else{
									if(gadgetName.compareTo(m_s_switchPos)==0){
										// Forces the player's team to the parsed position in its
										// actual league, then sets "open" to 0 on the
										// DebugOptionsRoot gadget. Integer.parseInt throws
										// NumberFormatException on non-numeric data, and so do the
										// other parseInt branches below.
										bb_gamestate.g_player.m_myclub.p_GetActualLeague(true).p_ForceTeamToPosition(bb_gamestate.g_player.m_clubid,Integer.parseInt(data.trim()),4);
										c_GGadget popup=c_GGadget.m_CreateDisposable2("CommonUI","DebugOptionsRoot",0,0);
										popup.p_Var("open").p_Set18(0);
									}else{
										if(gadgetName.compareTo(m_s_getBux)==0){
											int bux=Integer.parseInt(data.trim());
											bb_gamestate.g_player.p_UpdateBank(bux,"debug",false,true);
										}else{
											if(gadgetName.compareTo(m_s_setSquadEnergy)==0){
												int energy=Integer.parseInt(data.trim());
												m_SetSquadEnergy(energy);
											}else{
												if(gadgetName.compareTo(m_s_disableBuildTimers)==0){
													m_DisableBuildTimers();
												}else{
													if(gadgetName.compareTo(m_s_boostFans)==0){
														int boost=Integer.parseInt(data.trim());
														// Relationship ids used here are fans 1, board 2,
														// sponsors 3 and press 4, each raised by the parsed
														// amount.
														bb_gamestate.g_player.p_UpdateRelationship(1,boost,bb_empty.g_emptyString,true);
													}else{
														if(gadgetName.compareTo(m_s_boostPress)==0){
															int boost=Integer.parseInt(data.trim());
															bb_gamestate.g_player.p_UpdateRelationship(4,boost,bb_empty.g_emptyString,true);
														}else{
															if(gadgetName.compareTo(m_s_boostSponsors)==0){
																int boost=Integer.parseInt(data.trim());
																bb_gamestate.g_player.p_UpdateRelationship(3,boost,bb_empty.g_emptyString,true);
															}else{
																if(gadgetName.compareTo(m_s_boostBoard)==0){
																	int boost=Integer.parseInt(data.trim());
																	bb_gamestate.g_player.p_UpdateRelationship(2,boost,bb_empty.g_emptyString,true);
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Data is "teamId|strength". A negative id or the player's own club id, such as "-1|80", sets
	 * the player's club to strength 80, regenerates the squad and lets the assistant pick a team.
	 * Any other id sets that club's strength.
	 */
	public static void m_OnButtonSetTeamStrength(String data)
	{
		String[] bits=bb_std_lang.split(data,"|");
		int targetTeamId=bb_numberparser.g_TryStrToInt(bits[0]);
		int strengthValue=bb_numberparser.g_TryStrToInt(bits[1]);
		if(targetTeamId<0 || targetTeamId==bb_gamestate.g_player.m_clubid){
			bb_gamestate.g_player.m_myclub.m_strength=strengthValue;
			bb_gamestate.g_player.m_list_squad=c_Person_Player.m_GenerateSquadByClubId(bb_gamestate.g_player.m_myclub,21,22,18,35,-1,0,0,-1);
			bb_gamestate.g_player.p_AssistantPickTeam();
		}else{
			c_TClub c=c_TClub.m_SelectById(targetTeamId,false);
			c.m_strength=strengthValue;
		}
	}
	/**
	 * Every squad member gets the same energy, passed through g_Clamp with bounds 1 and 100.
	 */
	public static void m_SetSquadEnergy(int energy)
	{
		int i=bb_gamestate.g_player.m_list_squad.p_Size();
		for(int j=0;j<i;j=j+1){
			c_Person_Player person=bb_gamestate.g_player.m_list_squad.p_Get6(j);
			person.m_energy=bb_math2.g_Clamp(energy,1,100);
		}
	}
	/**
	 * Data is "position|fixtureIndex". Counting starts at zero and skips byes and own-club
	 * fixtures dated more than one year past the current year. For example, with fixtureIndex 2
	 * and fixtures [bye, A, B, C], A counts 0, B counts 1 and C's start date is used. If no
	 * fixture matches, the date stays 0.
	 */
	public static void m_SkipToWeekWithFixtureIndex(String data)
	{
		String[] bits=bb_std_lang.split(data,"|");
		int fixtureIndex=bb_numberparser.g_TryStrToInt(bits[1]);
		int date=0;
		c_ArrayList14 fixtureList=bb_gamestate.g_player.m_myclub.p_GetFixtureList(-1,0);
		int fixtureCount=fixtureList.p_Size();
		int count=0;
		int j=0;
		while(j<fixtureCount){
			c_TFixture f=fixtureList.p_Get6(j);
			if((f.getDate().p_GetYear()>bb_gamestate.g_player.m_date.p_GetYear()+1 && (f.p_GetHomeTeamId(null)==bb_gamestate.g_player.m_clubid || f.p_GetAwayTeamId(null)==bb_gamestate.g_player.m_clubid)) || f.isBye()){
			}else{
				if(count==fixtureIndex){
					date=f.m_sdate;
					break;
				}
				count=count+1;
			}
			j=j+1;
		}
		c_PumpStation.m_main.p_OpenPipe("debug-skipseason",new c_F_DebugSkipSeasonFlow().m_F_DebugSkipSeasonFlow_new(0,bb_numberparser.g_TryStrToInt(bits[0]),date));
	}
}
