/*
 * Serves fixture numbers one at a time from a precomputed table chosen by team count and
 * competition type. g_RestoreFixtureData must run first: it points g_currentfixdata at one of the
 * c_TFixData arrays and rewinds the shared cursor. After that, each g_ReadData call steps the
 * cursor and returns the next element. Both methods share the two static fields, so only one table
 * can be read at a time.
 */
package uk.seltedor.nsfc;

// Fixtures Data

class bb_data_fixture{
	static String g_CSCORERS_SEP;
	static String g_CSCORERS_TIME_SEP;
	/**
	 * Position of the last element read from g_currentfixdata; -1 after a restore means nothing
	 * has been read yet.
	 */
	static int g_currentfixtureindex;
	/**
	 * The table currently being read; it stays null until a restore has matched a supported team
	 * count.
	 */
	static int[] g_currentfixdata;

	/**
	 * Increments the cursor before indexing, so the first call after a restore returns element 0.
	 * Reading past the table's end throws ArrayIndexOutOfBoundsException, and a null table throws
	 * NullPointerException.
	 */
	public static int g_ReadData(){
		g_currentfixtureindex = g_currentfixtureindex + 1;
		return g_currentfixdata[g_currentfixtureindex];
	}

	/**
	 * Picks the table for a team count, treating any nonzero _isknockout as a cup. The cursor is
	 * always reset and the method always returns 0, whether or not the count matched.
	 */
	public static int g_RestoreFixtureData( int _totalteams, int _isknockout){
		
		// Cup tables exist only for 2, 4, 8, 16 and 32 teams. Any other count leaves the
		// previously selected table in place and prints nothing.
		if( _isknockout != 0 ){
			if( _totalteams ==  2){ g_currentfixdata = c_TFixData.m_TeamCupFix2;
			}else{
				if( _totalteams ==  4){ g_currentfixdata = c_TFixData.m_TeamCupFix4;
				}else{
					if( _totalteams ==  8){ g_currentfixdata = c_TFixData.m_TeamCupFix8;
					}else{
						if( _totalteams == 16){ g_currentfixdata = c_TFixData.m_TeamCupFix16;
						}else{
							if( _totalteams == 32){ g_currentfixdata = c_TFixData.m_TeamCupFix32;
							}
						}
					}
				}
			}
		}else{
			// League tables cover every count from 2 to 20, plus 22, 24, 25, 26, 28 and 30.
			if( _totalteams ==  2){  g_currentfixdata = c_TFixData.m_TeamFix2;
			}else{
				if( _totalteams ==  3){  g_currentfixdata = c_TFixData.m_TeamFix3;
				}else{
					if( _totalteams ==  4){  g_currentfixdata = c_TFixData.m_TeamFix4;
					}else{
						if( _totalteams ==  5){  g_currentfixdata = c_TFixData.m_TeamFix5;
						}else{
							if( _totalteams ==  6){  g_currentfixdata = c_TFixData.m_TeamFix6;
							}else{
								if( _totalteams ==  7){  g_currentfixdata = c_TFixData.m_TeamFix7;
								}else{
									if( _totalteams ==  8){  g_currentfixdata = c_TFixData.m_TeamFix8;
									}else{
										if( _totalteams ==  9){  g_currentfixdata = c_TFixData.m_TeamFix9;
										}else{	
											if( _totalteams == 10){  g_currentfixdata = c_TFixData.m_TeamFix10;
											}else{
												if( _totalteams == 11){  g_currentfixdata = c_TFixData.m_TeamFix11;
												}else{
													if( _totalteams == 12){  g_currentfixdata = c_TFixData.m_TeamFix12;
													}else{
														if( _totalteams == 13){  g_currentfixdata = c_TFixData.m_TeamFix13;
														}else{
															if( _totalteams == 14){  g_currentfixdata = c_TFixData.m_TeamFix14;
															}else{
																if( _totalteams == 15){  g_currentfixdata = c_TFixData.m_TeamFix15;
																}else{
																	if( _totalteams == 16){  g_currentfixdata = c_TFixData.m_TeamFix16;
																	}else{
																		if( _totalteams == 17){  g_currentfixdata = c_TFixData.m_TeamFix17;
																		}else{
																			if( _totalteams == 18){  g_currentfixdata = c_TFixData.m_TeamFix18;
																			}else{
																				if( _totalteams == 19){  g_currentfixdata = c_TFixData.m_TeamFix19;
																				}else{
																					if( _totalteams == 20){  g_currentfixdata = c_TFixData.m_TeamFix20;
																					}else{
																						if( _totalteams == 22){  g_currentfixdata = c_TFixData.m_TeamFix22;
																						}else{
																							if( _totalteams == 24){  g_currentfixdata = c_TFixData.m_TeamFix24;
																							}else{
																								if( _totalteams == 25){  g_currentfixdata = c_TFixData.m_TeamFix25;
																								}else{
																									if( _totalteams == 26){  g_currentfixdata = c_TFixData.m_TeamFix26;
																									}else{
																										if( _totalteams == 28){  g_currentfixdata = c_TFixData.m_TeamFix28;
																										}else{
																											if( _totalteams == 30){  g_currentfixdata = c_TFixData.m_TeamFix30;
																											}else{
																												// An unsupported league count only prints the count,
																												// for example "RestoreFixtureData:21". The earlier
																												// table stays selected.
																												bb_std_lang.print("RestoreFixtureData:"+_totalteams);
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
		// Rewinds even when no table matched. For example, after a restore for a 4-team league,
		// the next g_ReadData returns m_TeamFix4[0].
		g_currentfixtureindex = -1;
		return 0;
	}
}
