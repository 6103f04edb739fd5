/*
 * Translates between numeric facility ids, the FacilityRef strings, camera mode numbers and script
 * facility numbers through fixed if-chains. Ids 0 to 5 are the stadium and its parts, and the
 * pitchparts flag chooses between them: when false, each of these ids gives the stadium-wide
 * answer (camera mode 1, ref m_Stadium); when true, it gives that part's own value. Ids 6 to 11
 * ignore the flag. Ids outside 0 to 11 fall through to a default: 0, the empty string, or -1 from
 * m_GetId.
 */
package uk.seltedor.nsfc;

// Facility ids: 0 stadium, 1 north stand, 2 south stand, 3 east stand, 4 west stand, 5 corners,
// 6 training ground, 7 fitness centre, 8 youth academy, 9 medical unit, 10 club shop, 11 scouts office
class FacilityUtils {
	/**
	 * Example: id 3 with pitchparts true gives 8 and with false gives 1; id 6 gives 16 either way.
	 */
	public static int m_GetCameraMode(int t_id, boolean t_pitchparts) {
		if (t_id == 0) {
			if (t_pitchparts) {
				return 10;
			} else {
				return 1;
			}
		} else {
			if (t_id == 5) {
				if (t_pitchparts) {
					return 3;
				} else {
					return 1;
				}
			} else {
				if (t_id == 1) {
					if (t_pitchparts) {
						return 6;
					} else {
						return 1;
					}
				} else {
					if (t_id == 2) {
						if (t_pitchparts) {
							return 2;
						} else {
							return 1;
						}
					} else {
						if (t_id == 4) {
							if (t_pitchparts) {
								return 4;
							} else {
								return 1;
							}
						} else {
							if (t_id == 3) {
								if (t_pitchparts) {
									return 8;
								} else {
									return 1;
								}
							} else {
								if (t_id == 6) {
									return 16;
								} else {
									if (t_id == 9) {
										return 12;
									} else {
										if (t_id == 7) {
											return 11;
										} else {
											if (t_id == 11) {
												return 13;
											} else {
												if (t_id == 10) {
													return 14;
												} else {
													if (t_id == 8) {
														return 15;
													} else {
														// Default for any id not in 0 to 11, including
														// negatives such as the -1 that m_GetId returns for
														// an unknown ref.
														return 0;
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
	 * Reverses m_GetRef(id, true), except that both m_Pitch and m_Stadium give 0, so
	 * m_GetRef(m_GetId(m_Stadium), true) returns m_Pitch. Checks run in order and the first equal
	 * ref wins, so if two FacilityRef strings held the same text, the earlier check would decide
	 * the id.
	 */
	public static int m_GetId(String t_ref) {
		if (t_ref.compareTo(FacilityRef.m_Stadium) == 0) {
			return 0;
		}
		if (t_ref.compareTo(FacilityRef.m_Pitch) == 0) {
			return 0;
		}
		if (t_ref.compareTo(FacilityRef.m_Corners) == 0) {
			return 5;
		}
		if (t_ref.compareTo(FacilityRef.m_StandN) == 0) {
			return 1;
		}
		if (t_ref.compareTo(FacilityRef.m_StandS) == 0) {
			return 2;
		}
		if (t_ref.compareTo(FacilityRef.m_StandW) == 0) {
			return 4;
		}
		if (t_ref.compareTo(FacilityRef.m_StandE) == 0) {
			return 3;
		}
		if (t_ref.compareTo(FacilityRef.m_TrainingGround) == 0) {
			return 6;
		}
		if (t_ref.compareTo(FacilityRef.m_MedicalUnit) == 0) {
			return 9;
		}
		if (t_ref.compareTo(FacilityRef.m_FitnessCentre) == 0) {
			return 7;
		}
		if (t_ref.compareTo(FacilityRef.m_ScoutsOffice) == 0) {
			return 11;
		}
		if (t_ref.compareTo(FacilityRef.m_ClubShop) == 0) {
			return 10;
		}
		if (t_ref.compareTo(FacilityRef.m_YouthAcademy) == 0) {
			return 8;
		}
		// Signals a ref matching none of the thirteen names.
		return -1;
	}
	/**
	 * With pitchparts false, ids 0 to 5 all collapse to m_Stadium, so the part cannot be recovered
	 * from the result; with true, id 0 gives m_Pitch rather than m_Stadium.
	 */
	public static String m_GetRef(int t_id, boolean t_pitchparts) {
		if (t_id == 0) {
			if (t_pitchparts) {
				return FacilityRef.m_Pitch;
			} else {
				return FacilityRef.m_Stadium;
			}
		} else {
			if (t_id == 5) {
				if (t_pitchparts) {
					return FacilityRef.m_Corners;
				} else {
					return FacilityRef.m_Stadium;
				}
			} else {
				if (t_id == 1) {
					if (t_pitchparts) {
						return FacilityRef.m_StandN;
					} else {
						return FacilityRef.m_Stadium;
					}
				} else {
					if (t_id == 2) {
						if (t_pitchparts) {
							return FacilityRef.m_StandS;
						} else {
							return FacilityRef.m_Stadium;
						}
					} else {
						if (t_id == 4) {
							if (t_pitchparts) {
								return FacilityRef.m_StandW;
							} else {
								return FacilityRef.m_Stadium;
							}
						} else {
							if (t_id == 3) {
								if (t_pitchparts) {
									return FacilityRef.m_StandE;
								} else {
									return FacilityRef.m_Stadium;
								}
							} else {
								if (t_id == 6) {
									return FacilityRef.m_TrainingGround;
								} else {
									if (t_id == 9) {
										return FacilityRef.m_MedicalUnit;
									} else {
										if (t_id == 7) {
											return FacilityRef.m_FitnessCentre;
										} else {
											if (t_id == 11) {
												return FacilityRef.m_ScoutsOffice;
											} else {
												if (t_id == 10) {
													return FacilityRef.m_ClubShop;
												} else {
													if (t_id == 8) {
														return FacilityRef.m_YouthAcademy;
													} else {
														// Unknown ids give the shared empty string, which
														// m_GetId would then compare against every ref.
														return bb_empty.g_emptyString;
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
	 * Ids 0 to 5 all map to 1 and ids 6 to 11 map to 2 through 7 (training 7, medical 3, fitness
	 * 2, scouts 4, shop 5, youth 6); any other id gives 0.
	 */
	public static int m_GetScriptCurrentFacility(int t_id) {
		if (t_id == 0) {
			return 1;
		} else {
			if (t_id == 5) {
				return 1;
			} else {
				if (t_id == 1) {
					return 1;
				} else {
					if (t_id == 2) {
						return 1;
					} else {
						if (t_id == 4) {
							return 1;
						} else {
							if (t_id == 3) {
								return 1;
							} else {
								if (t_id == 6) {
									return 7;
								} else {
									if (t_id == 9) {
										return 3;
									} else {
										if (t_id == 7) {
											return 2;
										} else {
											if (t_id == 11) {
												return 4;
											} else {
												if (t_id == 10) {
													return 5;
												} else {
													if (t_id == 8) {
														return 6;
													} else {
														return 0;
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
