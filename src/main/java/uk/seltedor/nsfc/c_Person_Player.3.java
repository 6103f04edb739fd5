package uk.seltedor.nsfc;

import static uk.seltedor.nsfc.bb_std_lang.as;

/**
 * Player-specific data on top of c_Person: squad slot (m_selno), position and side, and per-season
 * counters. The counters feed the 200–206 sort modes.
 */
class c_Person_Player extends c_Person{
    /**
     * A single sort key shared by every instance and every list, so it must be set just before a
     * sort. Changing it while a sort is running gives an inconsistent order. Values not handled in
     * p_Compare8 fall back to the initial-letter comparison.
     */
    static int m_sortby;
    int m_position=0;
    int m_prospect=0;
    int m_selno=0;
    int m_ban=0;
    int m_side=0;
    int m_goals=0;
    int m_assists=0;
    /**
     * Concern baseline stored as a truncated int when the last not-playing complaint was raised.
     * p_Complaint_NotPlaying only fires again once concern exceeds it by more than 35.
     */
    int m_lastcomplaint_selection=0;
    int m_apps=0;
    int m_yellows=0;
    int m_reds=0;
    int m_subs=0;

    	/**
    	 * Returns null unless every gate passes: in the side (selno 0..10), in the user's club,
    	 * not a commander, a formation exists, and this slot is a deputy position. The first
    	 * qualifying commander in m_list_squad order is returned.
    	 */
    	public final c_Person_Player p_CommanderInTeam(){
		//Look for a commander in the team that this player may serve as deputy to.
		if(m_selno>10){
			//Not in side.
			return null;
		}
		if(m_clubid!=bb_main2.g_player.m_clubid){
			//Not in the player's club.
			return null;
		}
		if(p_GetTrait(true)==20){
			//This player is a commander, so skip.
			return null;
		}
		//Check formation to see if this player is a deputy.
		c_TFormation formation=c_TScreen_FormationMenu.m_GetFormation();
		// With no formation available, no deputy link can exist, so null is returned.
		if(formation!=null){
			if(formation.p_GetPosFromSelectionNo(m_selno,true)==1){
				//This player is a deputy, so return the commander if we find one.
				c_IDepEnumerator6 f_list=bb_main2.g_player.m_list_squad.p_ObjectEnumerator();
				while(f_list.p_HasNext()){
					c_Person_Player f_player=f_list.p_NextObject();
					if(f_player.p_GetTrait(true)==20){
						//Found commander, but is the commander in FT or Reserves?
						if(f_player.m_selno<11){
							//In FT, so valid for a deputy.
							int f_pos=formation.p_GetPosFromSelectionNo(f_player.m_selno,true);
							// A commander is accepted in a position of 0 or 1 only; in any other
							// position, or in the reserves, the search continues.
							if(f_pos==0 || f_pos==1){
								//Commander is in my FT or another deputy.
								return f_player;
							}
						}
					}
				}
			}
		}
		return null;
	}

	@Override
	public final int p_Compare8(Object t_other){
		// In every mode, 1 means this player has the larger key and sorts after t_other, and -1
		// means it sorts before. Modes 54 and 55 are the exceptions. Each mode lists its
		// tie-breakers in priority order.
		if(c_Person_Player.m_sortby==1){
			if(as(c_Person.class,t_other).m_id<this.m_id){
				return 1;
			}
			if(as(c_Person.class,t_other).m_id>this.m_id){
				return -1;
			}
		} else {
			if(c_Person_Player.m_sortby==2){
				// Full surname comparison. Equal surnames fall to the initial-letter check below,
				// which will also tie.
				if(as(c_Person_Player.class,t_other).m_lname.compareTo(m_lname)<0){
					return 1;
				}
				if(as(c_Person_Player.class,t_other).m_lname.compareTo(m_lname)>0){
					return -1;
				}
			} else {
				if(c_Person_Player.m_sortby==4){
					if(m_randnum>as(c_Person.class,t_other).m_randnum){
						return 1;
					}
					if(m_randnum<as(c_Person.class,t_other).m_randnum){
						return -1;
					}
				} else {
					// Modes 26 and 40 differ only in the flag passed to p_GetSelectionRating. Both
					// break ties on energy.
					if(c_Person_Player.m_sortby==26){
						if(as(c_Person_Player.class,t_other).p_GetSelectionRating(true)<p_GetSelectionRating(true)){
							return 1;
						}
						if(as(c_Person_Player.class,t_other).p_GetSelectionRating(true)>p_GetSelectionRating(true)){
							return -1;
						}
						if(as(c_Person_Player.class,t_other).m_energy<this.m_energy){
							return 1;
						}
						if(as(c_Person_Player.class,t_other).m_energy>this.m_energy){
							return -1;
						}
					} else {
						if(c_Person_Player.m_sortby==40){
							if(as(c_Person_Player.class,t_other).p_GetSelectionRating(false)<p_GetSelectionRating(false)){
								return 1;
							}
							if(as(c_Person_Player.class,t_other).p_GetSelectionRating(false)>p_GetSelectionRating(false)){
								return -1;
							}
							if(as(c_Person_Player.class,t_other).m_energy<this.m_energy){
								return 1;
							}
							if(as(c_Person_Player.class,t_other).m_energy>this.m_energy){
								return -1;
							}
						} else {
							if(c_Person_Player.m_sortby==7){
								if(as(c_Person_Player.class,t_other).m_position<m_position){
									return 1;
								}
								if(as(c_Person_Player.class,t_other).m_position>m_position){
									return -1;
								}
								if(as(c_Person_Player.class,t_other).m_side<m_side){
									return 1;
								}
								if(as(c_Person_Player.class,t_other).m_side>m_side){
									return -1;
								}
							} else {
								if(c_Person_Player.m_sortby==25){
									// Mode 25 ranks by prospect, then selection number, then
									// position, then side.
									if(as(c_Person_Player.class,t_other).m_prospect<this.m_prospect){
										return 1;
									}
									if(as(c_Person_Player.class,t_other).m_prospect>this.m_prospect){
										return -1;
									}
									if(as(c_Person_Player.class,t_other).m_selno<this.m_selno){
										return 1;
									}
									if(as(c_Person_Player.class,t_other).m_selno>this.m_selno){
										return -1;
									}
									if(as(c_Person_Player.class,t_other).m_position<m_position){
										return 1;
									}
									if(as(c_Person_Player.class,t_other).m_position>m_position){
										return -1;
									}
									if(as(c_Person_Player.class,t_other).m_side<m_side){
										return 1;
									}
									if(as(c_Person_Player.class,t_other).m_side>m_side){
										return -1;
									}
								} else {
									if(c_Person_Player.m_sortby==28){
										if(m_disliker>as(c_Person.class,t_other).m_disliker){
											return 1;
										}
										if(m_disliker<as(c_Person.class,t_other).m_disliker){
											return -1;
										}
									} else {
										if(c_Person_Player.m_sortby==53){
											if(as(c_Person_Player.class,t_other).m_contract<this.m_contract){
												return 1;
											}
											if(as(c_Person_Player.class,t_other).m_contract>this.m_contract){
												return -1;
											}
										} else {
											if(c_Person_Player.m_sortby==10){
												// Mode 10 orders by value, then position, then
												// goals. Mode 331 puts starting price in front of
												// those same three keys.
												if(as(c_Person_Player.class,t_other).p_GetValue()<p_GetValue()){
													return 1;
												}
												if(as(c_Person_Player.class,t_other).p_GetValue()>p_GetValue()){
													return -1;
												}
												if(as(c_Person_Player.class,t_other).m_position<m_position){
													return 1;
												}
												if(as(c_Person_Player.class,t_other).m_position>m_position){
													return -1;
												}
												if(as(c_Person_Player.class,t_other).m_goals<this.m_goals){
													return 1;
												}
												if(as(c_Person_Player.class,t_other).m_goals>this.m_goals){
													return -1;
												}
											} else {
												if(c_Person_Player.m_sortby==331){
													if(as(c_Person_Player.class,t_other).p_GetStartingPrice()<p_GetStartingPrice()){
														return 1;
													}
													if(as(c_Person_Player.class,t_other).p_GetStartingPrice()>p_GetStartingPrice()){
														return -1;
													}
													if(as(c_Person_Player.class,t_other).p_GetValue()<p_GetValue()){
														return 1;
													}
													if(as(c_Person_Player.class,t_other).p_GetValue()>p_GetValue()){
														return -1;
													}
													if(as(c_Person_Player.class,t_other).m_position<m_position){
														return 1;
													}
													if(as(c_Person_Player.class,t_other).m_position>m_position){
														return -1;
													}
													if(as(c_Person_Player.class,t_other).m_goals<this.m_goals){
														return 1;
													}
													if(as(c_Person_Player.class,t_other).m_goals>this.m_goals){
														return -1;
													}
												} else {
													if(c_Person_Player.m_sortby==50){
														if(as(c_Person_Player.class,t_other).m_energy<this.m_energy){
															return 1;
														}
														if(as(c_Person_Player.class,t_other).m_energy>this.m_energy){
															return -1;
														}
													} else {
														if(c_Person_Player.m_sortby==51){
															float f_happiness=p_GetHappiness();
															float f_other=as(c_Person_Player.class,t_other).p_GetHappiness();
															if(f_other<f_happiness){
																return 1;
															}
															if(f_other>f_happiness){
																return -1;
															}
														} else {
															if(c_Person_Player.m_sortby==52){
																if(as(c_Person_Player.class,t_other).p_GetAge()<p_GetAge()){
																	return 1;
																}
																if(as(c_Person_Player.class,t_other).p_GetAge()>p_GetAge()){
																	return -1;
																}
															} else {
																if(c_Person_Player.m_sortby==6){
																	if(as(c_Person_Player.class,t_other).p_GetStarRating2(false,false,false,-1,-1)<p_GetStarRating2(false,false,false,-1,-1)){
																		return 1;
																	}
																	if(as(c_Person_Player.class,t_other).p_GetStarRating2(false,false,false,-1,-1)>p_GetStarRating2(false,
																	false,false,-1,-1)){
																		return -1;
																	}
																} else {
																	// Modes 54 and 55 invert the sign used elsewhere:
																	// the player with the larger m_injured or m_ban
																	// value gets -1, so it sorts ahead.
																	if(c_Person_Player.m_sortby==54){
																		if(as(c_Person_Player.class,t_other).m_injured<this.m_injured){
																			return -1;
																		}
																		if(as(c_Person_Player.class,t_other).m_injured>this.m_injured){
																			return 1;
																		}
																	} else {
																		if(c_Person_Player.m_sortby==55){
																			if(as(c_Person_Player.class,t_other).m_ban<this.m_ban){
																				return -1;
																			}
																			if(as(c_Person_Player.class,t_other).m_ban>this.m_ban){
																				return 1;
																			}
																		} else {
																			if(c_Person_Player.m_sortby==200){
																				if(this.m_apps>as(c_Person_Player.class,t_other).m_apps){
																					return 1;
																				}
																				if(this.m_apps<as(c_Person_Player.class,t_other).m_apps){
																					return -1;
																				}
																			} else {
																				if(c_Person_Player.m_sortby==205){
																					if(this.m_subs>as(c_Person_Player.class,t_other).m_subs){
																						return 1;
																					}
																					if(this.m_subs<as(c_Person_Player.class,t_other).m_subs){
																						return -1;
																					}
																				} else {
																					if(c_Person_Player.m_sortby==202){
																						if(this.m_assists>as(c_Person_Player.class,t_other).m_assists){
																							return 1;
																						}
																						if(this.m_assists<as(c_Person_Player.class,t_other).m_assists){
																							return -1;
																						}
																					} else {
																						if(c_Person_Player.m_sortby==201){
																							if(this.m_goals>as(c_Person_Player.class,t_other).m_goals){
																								return 1;
																							}
																							if(this.m_goals<as(c_Person_Player.class,t_other).m_goals){
																								return -1;
																							}
																						} else {
																							if(c_Person_Player.m_sortby==203){
																								if(this.m_yellows>as(c_Person_Player.class,t_other).m_yellows){
																									return 1;
																								}
																								if(this.m_yellows<as(c_Person_Player.class,t_other).m_yellows){
																									return -1;
																								}
																							} else {
																								if(c_Person_Player.m_sortby==204){
																									if(this.m_reds>as(c_Person_Player.class,t_other).m_reds){
																										return 1;
																									}
																									if(this.m_reds<as(c_Person_Player.class,t_other).m_reds){
																										return -1;
																									}
																								} else {
																									if(c_Person_Player.m_sortby==206){
																										if(p_GetAvgRating()>as(c_Person_Player.class,t_other).p_GetAvgRating()){
																											return 1;
																										}
																										if(p_GetAvgRating()<as(c_Person_Player.class,t_other).p_GetAvgRating()){
																											return -1;
																										}
																									} else {
																										if(c_Person_Player.m_sortby==100){
																											if(as(c_Person_Player.class,t_other).p_GetSkill(0,false,false,
																											false,-1,-1)<p_GetSkill(0,false,false,false,-1,-1)){
																												return 1;
																											}
																											if(as(c_Person_Player.class,t_other).p_GetSkill(0,false,false,
																											false,-1,-1)>p_GetSkill(0,false,false,false,-1,-1)){
																												return -1;
																											}
																										} else {
																											if(c_Person_Player.m_sortby==101){
																												if(as(c_Person_Player.class,t_other).p_GetSkill(1,false,false,
																												false,-1,-1)<p_GetSkill(1,false,false,false,-1,-1)){
																													return 1;
																												}
																												if(as(c_Person_Player.class,t_other).p_GetSkill(1,false,false,
																												false,-1,-1)>p_GetSkill(1,false,false,false,-1,-1)){
																													return -1;
																												}
																											} else {
																												if(c_Person_Player.m_sortby==102){
																													if(as(c_Person_Player.class,t_other).p_GetSkill(2,false,
																													false,false,-1,-1)<p_GetSkill(2,false,false,false,-1,
																													-1)){
																														return 1;
																													}
																													if(as(c_Person_Player.class,t_other).p_GetSkill(2,false,
																													false,false,-1,-1)>p_GetSkill(2,false,false,false,-1,
																													-1)){
																														return -1;
																													}
																												} else {
																													if(c_Person_Player.m_sortby==103){
																														if(as(c_Person_Player.class,
																														t_other).p_GetSkill(3,false,false,false,-1,
																														-1)<p_GetSkill(3,false,false,false,-1,-1)){
																															return 1;
																														}
																														if(as(c_Person_Player.class,
																														t_other).p_GetSkill(3,false,false,false,-1,
																														-1)>p_GetSkill(3,false,false,false,-1,-1)){
																															return -1;
																														}
																													} else {
																														if(c_Person_Player.m_sortby==104){
																															if(as(c_Person_Player.class,
																															t_other).p_GetSkill(4,false,false,false,-1,
																															-1)<p_GetSkill(4,false,false,false,-1,-1)){
																																return 1;
																															}
																															if(as(c_Person_Player.class,
																															t_other).p_GetSkill(4,false,false,false,-1,
																															-1)>p_GetSkill(4,false,false,false,-1,-1)){
																																return -1;
																															}
																														} else {
																															if(c_Person_Player.m_sortby==105){
																																if(as(c_Person_Player.class,
																																t_other).p_GetTrait(true)<p_GetTrait(true)){
																																	return 1;
																																}
																																if(as(c_Person_Player.class,
																																t_other).p_GetTrait(true)>p_GetTrait(true)){
																																	return -1;
																																}
																															} else {
																																if(c_Person_Player.m_sortby==300){
																																	if(as(c_Person_Player.class,
																																	t_other).p_GetPercentageConcern_Management(true)<p_GetPercentageConcern_Management(
																																	true)){
																																		return 1;
																																	}
																																	if(as(c_Person_Player.class,
																																	t_other).p_GetPercentageConcern_Management(true)>p_GetPercentageConcern_Management(
																																	true)){
																																		return -1;
																																	}
																																} else {
																																	if(c_Person_Player.m_sortby==301){
																																		if(as(c_Person_Player.class,
																																		t_other).p_GetPercentageConcern_Development()<p_GetPercentageConcern_Development()){
																																			return 1;
																																		}
																																		if(as(c_Person_Player.class,
																																		t_other).p_GetPercentageConcern_Development()>p_GetPercentageConcern_Development()){
																																			return -1;
																																		}
																																	} else {
																																		if(c_Person_Player.m_sortby==302){
																																			if(as(c_Person_Player.class,
																																			t_other).p_GetPercentageConcern_Contract()<p_GetPercentageConcern_Contract()){
																																				return 1;
																																			}
																																			if(as(c_Person_Player.class,
																																			t_other).p_GetPercentageConcern_Contract()>p_GetPercentageConcern_Contract()){
																																				return -1;
																																			}
																																		} else {
																																			if(c_Person_Player.m_sortby==303){
																																				float f_form=p_GetPercentageConcern_Form();
																																				float f_other=as(c_Person_Player.class,
																																				t_other).p_GetPercentageConcern_Form();
																																				if(f_other<f_form){
																																					return 1;
																																				}
																																				if(f_other>f_form){
																																					return -1;
																																				}
																																			} else {
																																				if(c_Person_Player.m_sortby==37){
																																					// Mode 37 groups players by club id, then orders
																																					// them by full surname within the club.
																																					if(as(c_Person_Player.class,
																																					t_other).m_clubid<m_clubid){
																																						return 1;
																																					}
																																					if(as(c_Person_Player.class,
																																					t_other).m_clubid>m_clubid){
																																						return -1;
																																					}
																																					if(as(c_Person_Player.class,
																																					t_other).m_lname.compareTo(m_lname)<0){
																																						return 1;
																																					}
																																					if(as(c_Person_Player.class,
																																					t_other).m_lname.compareTo(m_lname)>0){
																																						return -1;
																																					}
																																				} else {
																																					if(c_Person_Player.m_sortby==38){
																																						// Each comparison in mode 38 looks up both clubs by
																																						// id. Clubs are ordered by m_tla, then by surname.
																																						c_TClub f_club=c_TClub.m_SelectById(m_clubid,
																																						false);
																																						c_TClub f_club2=c_TClub.m_SelectById(as(c_Person_Player.class,
																																						t_other).m_clubid,false);
																																						if(f_club2.m_tla.compareTo(f_club.m_tla)<0){
																																							return 1;
																																						}
																																						if(f_club2.m_tla.compareTo(f_club.m_tla)>0){
																																							return -1;
																																						}
																																						if(as(c_Person_Player.class,
																																						t_other).m_lname.compareTo(m_lname)<0){
																																							return 1;
																																						}
																																						if(as(c_Person_Player.class,
																																						t_other).m_lname.compareTo(m_lname)>0){
																																							return -1;
																																						}
																																					} else {
																																						if(c_Person_Player.m_sortby==56){
																																							if(as(c_Person_Player.class,
																																							t_other).p_GetPotential()<p_GetPotential()){
																																								return 1;
																																							}
																																							if(as(c_Person_Player.class,
																																							t_other).p_GetPotential()>p_GetPotential()){
																																								return -1;
																																							}
																																						} else {
																																							if(c_Person_Player.m_sortby==330){
																																								//Group by person type, then by surname/forename:
																																								c_Person f_person=(c_Person)t_other;
																																								if(p_GetPersonType()>f_person.p_GetPersonType()){
																																									return 1;
																																								}
																																								if(p_GetPersonType()<f_person.p_GetPersonType()){
																																									return -1;
																																								}
																																								// The raw compareTo value is returned, not just 1 or
																																								// -1; callers must use only its sign.
																																								int f_compare=m_lname.compareTo(f_person.m_lname);
																																								if(f_compare!=0){
																																									return f_compare;
																																								}
																																								return m_fname.compareTo(f_person.m_fname);
																																							} else {
																																								if(c_Person_Player.m_sortby==41){
																																									float f_other=as(c_Person_Player.class,
																																									t_other).p_GetStarRating2(false,false,false,-1,-1);
																																									float f_this=p_GetStarRating2(false,false,false,-1,-1);
																																									int f_other_pos=as(c_Person_Player.class,
																																									t_other).m_position;
																																									// Mode 41 weights star rating by position: 0 scales
																																									// to zero, 1 by 1.0, 2 by 1.1 and 3 by 1.25. Other
																																									// positions keep the raw rating. Side 1 then
																																									// multiplies by 1.3 and side 4 or more by 1.1. For
																																									// example, 3.0 stars at position 3 on side 1 gives
																																									// 3.0*1.25*1.3=4.875, while position 0 stays 0
																																									// whatever the side.
																																									if(f_other_pos==0){
																																										f_other*=0.0f;
																																									} else {
																																										if(f_other_pos==1){
																																											f_other*=1.0f;
																																										} else {
																																											if(f_other_pos==2){
																																												f_other*=1.1f;
																																											} else {
																																												if(f_other_pos==3){
																																													f_other*=1.25f;
																																												}
																																											}
																																										}
																																									}
																																									int f_this_pos=m_position;
																																									if(f_this_pos==0){
																																										f_this*=0.0f;
																																									} else {
																																										if(f_this_pos==1){
																																											f_this*=1.0f;
																																										} else {
																																											if(f_this_pos==2){
																																												f_this*=1.1f;
																																											} else {
																																												if(f_this_pos==3){
																																													f_this*=1.25f;
																																												}
																																											}
																																										}
																																									}
																																									if(as(c_Person_Player.class,t_other).m_side==1){
																																										f_other*=1.3f;
																																									}
																																									if(as(c_Person_Player.class,t_other).m_side>=4){
																																										f_other*=1.1f;
																																									}
																																									if(m_side==1){
																																										f_this*=1.3f;
																																									}
																																									if(m_side>=4){
																																										f_this*=1.1f;
																																									}
																																									if(f_other<f_this){
																																										return 1;
																																									}
																																									if(f_other>f_this){
																																										return -1;
																																									}
																																								} else {
																																									if(c_Person_Player.m_sortby==42){
																																										//Sort by selection rating plus skill 1:
																																										float f_other=as(c_Person_Player.class,
																																										t_other).p_GetSelectionRating(true)+as(c_Person_Player.class,
																																										t_other).p_GetSkill(1,false,false,false,-1,-1);
																																										// Mode 42 adds selection rating and skill 1 on each
																																										// side before comparing; neither term is weighted.
																																										float f_this=p_GetSelectionRating(true)+p_GetSkill(1,false,false,false,-1,-1);
																																										if(f_other<f_this){
																																											return 1;
																																										}
																																										if(f_other>f_this){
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
				}
			}
		}
		// Every mode that ends in a tie, and any m_sortby value not handled above, falls through
		// to here. Only the first character of each name is compared, so "Smith" and "Sanders"
		// still tie at this step. A name of length zero on either side skips its step rather than
		// ordering before the other.
		if(m_lname.length()!=0 && as(c_Person_Player.class,t_other).m_lname.length()!=0){
			if(m_lname.charAt(0)>as(c_Person_Player.class,t_other).m_lname.charAt(0)){
				return 1;
			}
			if(m_lname.charAt(0)<as(c_Person_Player.class,t_other).m_lname.charAt(0)){
				return -1;
			}
		}
		if(m_fname.length()!=0 && as(c_Person_Player.class,t_other).m_fname.length()!=0){
			if(m_fname.charAt(0)>as(c_Person_Player.class,t_other).m_fname.charAt(0)){
				return 1;
			}
			if(m_fname.charAt(0)<as(c_Person_Player.class,t_other).m_fname.charAt(0)){
				return -1;
			}
		}
		return 0;
	}

	/**
	 * Returns true only when a tweet was created. The baseline is updated before tweeting, so an
	 * immediate second call needs a further rise of more than 35 points.
	 */
	public final boolean p_Complaint_NotPlaying(){
		// Injured or retiring players, and those with energy below 50, never complain about
		// selection.
		if(m_injured<=0 && !p_Retiring() && !(m_energy<50.0f)){
			// The concern must rise more than 35 points above the level recorded at the last
			// complaint. For example, a stored 20 needs more than 55. The check reads the concern
			// with false, but the stored baseline reads it with true and is truncated to int.
			if(p_GetPercentageConcern_Management(false)>m_lastcomplaint_selection+35){
				//Generate complaint!
				m_lastcomplaint_selection=(int)p_GetPercentageConcern_Management(true);//Make it unlikely that we will tweet about this player again for this reason.
				// The roll decides the tweet form: only a roll above 50 gives the public "not
				// picked" tweet with the extra random -0..-MyRand(3) argument. Otherwise the tweet
				// is aimed at the boss.
				if(bb_various.g_MyRand((int)p_GetTroubleMakerPercentage())>50){
					c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_NOTPICKED",null,null,null,0),2,-bb_various.g_MyRand(3),null,true);
				} else {
					c_Messages.m_CreateTweet(this,p_TweetRand("TWEET_PLAYER_UNHAPPY_ATBOSS_NOTPICKED",null,null,null,0),0,0.0f,null,true);
				}
				return true;
			}
		}
		return false;
	}
}
