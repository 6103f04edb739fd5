/*
 * Builds tweak category names for facilities. An integer slot 0 to 11, or one of five string slot
 * ids, becomes a name prefix. "Construction" is appended for the main category, and "NoLocal"
 * after that for the non-localized one. For example, slot 3 gives "PitchStandE", then
 * "PitchStandEConstruction", then "PitchStandEConstructionNoLocal". Unknown input prints an error
 * and returns bb_empty.g_emptyString as the prefix, so the derived names are built from that
 * value.
 */
package uk.seltedor.nsfc;

class c_ConstructionUtils {

	public static String m_GetCategoryName(int t_facility){
		return c_ConstructionUtils.m_GetCategoryPrefix(t_facility)+"Construction";
	}
	public static String m_GetCategoryName2(String t_facility){
		return c_ConstructionUtils.m_GetCategoryPrefix2(t_facility)+"Construction";
	}
	/**
	 * The stack of do-while(false) blocks acts as a switch: each matched slot breaks out after
	 * setting its prefix. Slots 0 to 5 are the pitch, the four stands and the corners; 6 to 11 are
	 * the other facilities.
	 */
	public static String m_GetCategoryPrefix(int t_facility){
		String l_prefix="";
		do{
			do{
				do{
					do{
						do{
							do{
								do{
									do{
										do{
											do{
												do{
													do{
														do{
															do{
																if(t_facility==0){
																	l_prefix="Pitch";
																	break;
																}else{
																	if(t_facility==1){
																		l_prefix="PitchStandN";
																		break;
																	}else{
																		if(t_facility==2){
																			l_prefix="PitchStandS";
																			break;
																		}else{
																			if(t_facility==3){
																				l_prefix="PitchStandE";
																				break;
																			}else{
																				if(t_facility==4){
																					l_prefix="PitchStandW";
																					break;
																				}else{
																					if(t_facility==5){
																						l_prefix="PitchCorners";
																						break;
																					}else{
																						if(t_facility==6){
																							l_prefix="TrainingGround";
																							break;
																						}else{
																							if(t_facility==7){
																								l_prefix="FitnessCentre";
																								break;
																							}else{
																								if(t_facility==8){
																									l_prefix="YouthAcademy";
																									break;
																								}else{
																									if(t_facility==9){
																										l_prefix="MedicalUnit";
																										break;
																									}else{
																										if(t_facility==10){
																											l_prefix="ClubShop";
																											break;
																										}else{
																											if(t_facility==11){
																												l_prefix="ScoutsOffice";
																												break;
																											}else{
																												// Unmatched slots, including negative numbers, fall
																												// through to this error.
																												bb_std_lang.print("ERROR! UNKNOWN FACILITY: "+String.valueOf(t_facility));
																												l_prefix=bb_empty.g_emptyString;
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
															}while(false);
														}while(false);
													}while(false);
												}while(false);
											}while(false);
										}while(false);
									}while(false);
								}while(false);
							}while(false);
						}while(false);
					}while(false);
				}while(false);
			}while(false);
		}while(false);
		return l_prefix;
	}
	/**
	 * Only the five string slot constants are matched, not the pitch, stands or club shop. Matches
	 * are exact, since compareTo returns 0 only for equal strings.
	 */
	public static String m_GetCategoryPrefix2(String t_facility){
		String l_prefix="";
		if(t_facility.compareTo(c_FacilitySlot.m_TRAINING_GROUND)==0){
			l_prefix="TrainingGround";
		}else{
			if(t_facility.compareTo(c_FacilitySlot.m_FITNESS_CENTRE)==0){
				l_prefix="FitnessCentre";
			}else{
				if(t_facility.compareTo(c_FacilitySlot.m_YOUTH_ACADEMY)==0){
					l_prefix="YouthAcademy";
				}else{
					if(t_facility.compareTo(c_FacilitySlot.m_MEDICAL_UNIT)==0){
						l_prefix="MedicalUnit";
					}else{
						if(t_facility.compareTo(c_FacilitySlot.m_SCOUT_OFFICE)==0){
							l_prefix="ScoutsOffice";
						}else{
							bb_std_lang.print("ERROR! UNKNOWN FACILITY: "+t_facility);
							l_prefix=bb_empty.g_emptyString;
						}
					}
				}
			}
		}
		return l_prefix;
	}
	public static String m_GetNoLocalCategoryName(int t_facility){
		return c_ConstructionUtils.m_GetCategoryName(t_facility)+"NoLocal";
	}
	public static String m_GetNoLocalCategoryName2(String t_facility){
		return c_ConstructionUtils.m_GetCategoryName2(t_facility)+"NoLocal";
	}
}
