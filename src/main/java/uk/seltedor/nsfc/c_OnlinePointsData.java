/*
 * Holds one row of an online league table: played, won, drawn and lost counts, goals, goal
 * difference, points and a five-entry form array. m_GetPlayer builds the row from the player's
 * stats at index 1 and the club's form. m_GetBot invents a rival whose results are random but add
 * up consistently around a played count near the player's. p_Set68 and p_SetGoalsForAgainst keep
 * goal difference and points in step with the counts. p_Compare8 orders rows by the column in the
 * static m_sortby, which every row shares.
 */
package uk.seltedor.nsfc;

class c_OnlinePointsData implements c_IDepComparable{
	String m_id="";
	boolean m_isThisPlayer=false;
	String m_teamname="";
	String m_badge="";
	int m_played=0;
	int m_wonCount=0;
	int m_drawCount=0;
	int m_lossCount=0;
	/**
	 * Five form codes (key in m_GetBot). Sorting by form reads indices 0 to 4, so a shorter array
	 * would throw there.
	 */
	int[] m_form=bb_std_lang.emptyIntArray;
	int m_goalsFor=0;
	int m_goalsAgainst=0;
	int m_goalsDiff=0;
	int m_totalPoints=0;
	int m_pos=0;
	static int m_workingCompareInt;
	/**
	 * Column key: 0 id, 1 team name, 2 position, 3 played, 4 won, 5 drawn, 6 lost, 7 goals for, 8
	 * goals against, 9 goal difference, 10 points, 11 form. Other values go straight to the
	 * tie-breaks.
	 */
	static int m_sortby;
	static int m_botIndex;
	public final c_OnlinePointsData m_OnlinePointsData_new(String t_id,boolean t_isThisPlayer,String t_teamname,String t_badge){
		// A new row starts with no results and five no-result form slots.
		p_Set68(t_id,t_isThisPlayer,t_teamname,t_badge,0,0,0,0,0,0,new int[]{2,2,2,2,2});
		return this;
	}
	public final c_OnlinePointsData m_OnlinePointsData_new3(){
		return this;
	}
	/**
	 * Three points per win and one per draw, e.g. 4 wins and 2 draws give 14.
	 */
	public final int p_CalculatePoints(){
		return m_wonCount*3+m_drawCount;
	}
	public static c_OnlinePointsData m_GetBot(){
		c_OnlinePointsData t_data=null;
		m_botIndex+=1;
		t_data=new c_OnlinePointsData().m_OnlinePointsData_new("Bot"+String.valueOf(m_botIndex),false,"New Star",bb_class_player.g_CDEFAULT_BADGE);
		// The bot's played count is the player's matches played at index 1, moved by Rand(-50,50)
		// and held at 0 or more with g_Max.
		int t_playedMax=bb_math2.g_Max(0,bb_gamestate.g_player.p_GetMatchesPlayed(1)+bb_functions.g_Rand(-50,50));
		// Wins are drawn first, then draws from what is left, and losses take the remainder, so
		// the three counts sum to the played count.
		t_data.m_wonCount=bb_functions.g_Rand(0,t_playedMax+1);
		t_data.m_drawCount=bb_functions.g_Rand(0,t_playedMax+1-t_data.m_wonCount);
		t_data.m_played=t_playedMax;
		t_data.m_lossCount=t_data.m_played-t_data.m_wonCount-t_data.m_drawCount;
		// Goals for scale with wins and goals against with losses, each by one random factor. For
		// example, 6 wins times 3 gives 18 goals for.
		t_data.p_SetGoalsForAgainst(t_data.m_wonCount*bb_functions.g_Rand(1,4),t_data.m_lossCount*bb_functions.g_Rand(1,3));
		t_data.m_totalPoints=t_data.p_CalculatePoints();
		// These working copies count down the results still free to place, so the form never shows
		// more wins, draws or losses than the totals.
		int t_botwon=t_data.m_wonCount;
		int t_botdraw=t_data.m_drawCount;
		int t_botloss=t_data.m_lossCount;
		// form entries: 3 win, 1 draw, 0 loss, 2 no result
		t_data.m_form=new int[]{2,2,2,2,2};
		// Slots fill from index 4 down. Each slot first gives win, draw and loss in turn a random
		// chance, then falls back to the first kind still left. A slot stays 2 only when all kinds
		// are used up. For example, a bot with one win and nothing else gets 3 at index 4 and 2
		// elsewhere.
		for(int t_i=0;t_i<=4;t_i+=1){
			if(t_botwon>0 && bb_functions.g_Rand(0,2)>0){
				t_data.m_form[4-t_i]=3;
				t_botwon-=1;
				continue;
			}
			if(t_botdraw>0 && bb_functions.g_Rand(0,2)>0){
				t_data.m_form[4-t_i]=1;
				t_botdraw-=1;
				continue;
			}
			if(t_botloss>0 && bb_functions.g_Rand(0,2)>0){
				t_data.m_form[4-t_i]=0;
				t_botloss-=1;
				continue;
			}
			if(t_botwon>0){
				t_data.m_form[4-t_i]=3;
				t_botwon-=1;
				continue;
			}else{
				if(t_botdraw>0){
					t_data.m_form[4-t_i]=1;
					t_botdraw-=1;
					continue;
				}else{
					if(t_botloss>0){
						t_data.m_form[4-t_i]=0;
						t_botloss-=1;
						continue;
					}
				}
			}
		}
		return t_data;
	}
	public final c_OnlinePointsData m_OnlinePointsData_new2(String t_id,boolean t_isThisPlayer,String t_teamname,String t_badge,int t_played,int t_wCount,int t_dCount,int t_lCount,int t_gf,int t_ga,int[] t_form){
		p_Set68(t_id,t_isThisPlayer,t_teamname,t_badge,t_played,t_wCount,t_dCount,t_lCount,t_gf,t_ga,t_form);
		return this;
	}
	public static c_OnlinePointsData m_GetPlayer(){
		c_OnlinePointsData t_data=null;
		// Stats at index 1 and the club's own form array are passed in. p_Set68 stores that array
		// reference, so this row shares it with the club object.
		t_data=new c_OnlinePointsData().m_OnlinePointsData_new2("Player",true,bb_gamestate.g_player.m_myclub.m_shortname,bb_gamestate.g_player.m_badge,bb_gamestate.g_player.p_GetMatchesPlayed(1),bb_gamestate.g_player.m_stats_Won[1],bb_gamestate.g_player.m_stats_Drawn[1],bb_gamestate.g_player.m_stats_Lost[1],bb_gamestate.g_player.m_stats_GoalsFor[1],bb_gamestate.g_player.m_stats_GoalsAgainst[1],bb_gamestate.g_player.m_myclub.m_form);
		return t_data;
	}
	/**
	 * As in every column here, a smaller value on this row returns 1, which reverses natural
	 * order.
	 */
	@Override
	public final int p_Compare8(Object t_o){
		c_OnlinePointsData t_other=(c_OnlinePointsData)t_o;
		if(m_sortby==0){
			m_workingCompareInt=m_id.compareTo(t_other.m_id);
			if(m_workingCompareInt<0){
				return 1;
			}else{
				if(m_workingCompareInt>0){
					return -1;
				}
			}
		}else{
			if(m_sortby==1){
				m_workingCompareInt=m_teamname.compareTo(t_other.m_teamname);
				if(m_workingCompareInt<0){
					return 1;
				}else{
					if(m_workingCompareInt>0){
						return -1;
					}
				}
			}else{
				if(m_sortby==2){
					if(m_pos<t_other.m_pos){
						return 1;
					}else{
						if(m_pos>t_other.m_pos){
							return -1;
						}
					}
				}else{
					// For points, more points come first, and equal points put the row with fewer
					// games played ahead.
					if(m_sortby==10){
						if(m_totalPoints<t_other.m_totalPoints){
							return 1;
						}else{
							if(m_totalPoints>t_other.m_totalPoints){
								return -1;
							}else{
								if(m_played>t_other.m_played){
									return 1;
								}else{
									if(m_played<t_other.m_played){
										return -1;
									}
								}
							}
						}
					}else{
						if(m_sortby==3){
							if(m_played<t_other.m_played){
								return 1;
							}else{
								if(m_played>t_other.m_played){
									return -1;
								}
							}
						}else{
							if(m_sortby==4){
								if(m_wonCount<t_other.m_wonCount){
									return 1;
								}else{
									if(m_wonCount>t_other.m_wonCount){
										return -1;
									}
								}
							}else{
								if(m_sortby==5){
									if(m_drawCount<t_other.m_drawCount){
										return 1;
									}else{
										if(m_drawCount>t_other.m_drawCount){
											return -1;
										}
									}
								}else{
									if(m_sortby==6){
										if(m_lossCount<t_other.m_lossCount){
											return 1;
										}else{
											if(m_lossCount>t_other.m_lossCount){
												return -1;
											}
										}
									}else{
										if(m_sortby==7){
											if(m_goalsFor<t_other.m_goalsFor){
												return 1;
											}else{
												if(m_goalsFor>t_other.m_goalsFor){
													return -1;
												}
											}
										}else{
											if(m_sortby==8){
												if(m_goalsAgainst<t_other.m_goalsAgainst){
													return 1;
												}else{
													if(m_goalsAgainst>t_other.m_goalsAgainst){
														return -1;
													}
												}
											}else{
												if(m_sortby==9){
													if(m_goalsDiff<t_other.m_goalsDiff){
														return 1;
													}else{
														if(m_goalsDiff>t_other.m_goalsDiff){
															return -1;
														}
													}
												}else{
													if(m_sortby==10){
														if(m_totalPoints<t_other.m_totalPoints){
															return 1;
														}else{
															if(m_totalPoints>t_other.m_totalPoints){
																return -1;
															}
														}
													}else{
														if(m_sortby==11){
															// t_ty and t_uy count real results, and t_te and
															// t_ue add up their codes. A row with no results
															// ranks after one with some, then the higher sum
															// comes first, then points decide. For example,
															// {3,1,2,0,3} gives 4 results summing to 7.
															int t_ty=0;
															int t_uy=0;
															int t_te=0;
															int t_ue=0;
															for(int t_i=4;t_i>=0;t_i+=-1){
																if(m_form[t_i]!=2){
																	t_ty+=1;
																	t_te+=m_form[t_i];
																}
																if(t_other.m_form[t_i]!=2){
																	t_uy+=1;
																	t_ue+=t_other.m_form[t_i];
																}
															}
															if(t_ty==0 && t_uy>0){
																return 1;
															}else{
																if(t_ty>0 && t_uy==0){
																	return -1;
																}else{
																	if(t_te<t_ue){
																		return 1;
																	}else{
																		if(t_te>t_ue){
																			return -1;
																		}else{
																			if(m_totalPoints<t_other.m_totalPoints){
																				return 1;
																			}else{
																				if(m_totalPoints>t_other.m_totalPoints){
																					return -1;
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
				}
			}
		}
		// Ties and unknown keys fall to team name, here with reversed sign like the columns, then
		// to id in natural order.
		m_workingCompareInt=m_teamname.compareTo(t_other.m_teamname);
		if(m_workingCompareInt<0){
			return 1;
		}else{
			if(m_workingCompareInt>0){
				return -1;
			}
		}
		return m_id.compareTo(t_other.m_id);
	}
	/**
	 * Goal difference and points are derived here rather than passed in, so they match the counts
	 * given.
	 */
	public final void p_Set68(String t_id,boolean t_isThisPlayer,String t_teamname,String t_badge,int t_played,int t_wCount,int t_dCount,int t_lCount,int t_gf,int t_ga,int[] t_form){
		m_id=t_id;
		m_isThisPlayer=t_isThisPlayer;
		m_teamname=t_teamname;
		m_badge=t_badge;
		m_played=t_played;
		m_wonCount=t_wCount;
		m_drawCount=t_dCount;
		m_lossCount=t_lCount;
		m_form=t_form;
		p_SetGoalsForAgainst(t_gf,t_ga);
		m_totalPoints=p_CalculatePoints();
	}
	/**
	 * For example, 18 for and 7 against give a difference of 11.
	 */
	public final void p_SetGoalsForAgainst(int t_gf,int t_ga){
		m_goalsFor=t_gf;
		m_goalsAgainst=t_ga;
		m_goalsDiff=t_gf-t_ga;
	}
}
