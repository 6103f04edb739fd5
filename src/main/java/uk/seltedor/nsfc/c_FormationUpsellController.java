/*
 * Chooses which squad-related upsell type, if any, to offer by checking the player's squad against
 * tuned thresholds in a fixed priority order. p_Reset3 clears the cached state and precomputes the
 * team-form flag. p_GetUpsellType reruns p_GetLackCoverType only when the squad size changes, then
 * tests injuries, bans, energy, happiness, contract and development concerns, then team form,
 * cached lack of cover, and finally weak cover through p_GetWeakCoverType and
 * p_TryGetWeakCoverTypeForPosition. Candidates are gated on c_UpsellHelper reporting them active.
 * p_UpsellClicked shows the carousel instead of the upsell when the player already holds a
 * matching card.
 */
package uk.seltedor.nsfc;

class c_FormationUpsellController {
	/**
	 * Squad size seen at the last lack-of-cover pass. p_GetUpsellType reruns p_GetLackCoverType
	 * only when the live size differs, and the loops in p_GetUpsellType and p_GetWeakCoverType
	 * iterate up to this value. Resetting it to 0 forces a recompute unless the squad is empty.
	 */
	int m_cachedSquadSize = 0;
	/**
	 * Lack-of-cover type left by p_GetLackCoverType, or empty when no area is short or no matching
	 * type is active.
	 */
	String m_canShowLackCover = bb_empty.g_emptyString;
	/**
	 * True only when p_Reset3 found the team-form upsell active and recent form at or below the
	 * tuned threshold.
	 */
	boolean m_canShowTeamForm = false;

	public final c_FormationUpsellController m_FormationUpsellController_new() {
		return this;
	}

	/**
	 * Counts available players per role bucket, then raises a required depth from 1 up to the
	 * tuned lack-cover amount until some bucket is not above it, and maps that bucket to a helper
	 * type. The result is also kept in m_canShowLackCover, and both end empty when neither the
	 * specific nor the general type is active.
	 */
	public final String p_GetLackCoverType(String t_generalHelperType,
			String t_gkHelperType, String t_dHelperType, String t_mHelperType,
			String t_fHelperType) {
		String t_result = bb_empty.g_emptyString;
		m_canShowLackCover = bb_empty.g_emptyString;
		int t_numGKs = 0;
		int t_numDs9 = 0;
		int t_numDs6 = 0;
		int t_numDs5 = 0;
		int t_numMs0 = 0;
		int t_numMs1 = 0;
		int t_numMs3 = 0;
		int t_numFs1 = 0;
		int t_numSquadSize = bb_gamestate.g_player.m_list_squad.p_Size();
		for (int t_i = 0; t_i < t_numSquadSize; t_i = t_i + 1) {
			c_Person_Player t_squadPlayer = bb_gamestate.g_player.m_list_squad
					.p_Get6(t_i);
			// Prospects and players with an injury or ban give no cover, so they are left out of
			// every count.
			if (t_squadPlayer.m_prospect <= 0
					&& t_squadPlayer.m_injured <= 0
					&& t_squadPlayer.m_ban <= 0) {
				// Position 0 is counted on its own. Any other player is tested against three
				// overlapping side groups below, so a side-6 player, which is in all three groups,
				// adds to one count in each.
				if (t_squadPlayer.m_position == 0) {
					t_numGKs += 1;
				} else {
					if (t_squadPlayer.m_side == 0 || t_squadPlayer.m_side == 3
							|| t_squadPlayer.m_side == 4
							|| t_squadPlayer.m_side == 6) {
						if (t_squadPlayer.m_position == 1) {
							t_numDs9 += 1;
						} else {
							if (t_squadPlayer.m_position == 2) {
								t_numDs6 += 1;
							}
						}
					}
					if (t_squadPlayer.m_side == 1 || t_squadPlayer.m_side == 4
							|| t_squadPlayer.m_side == 5
							|| t_squadPlayer.m_side == 6) {
						if (t_squadPlayer.m_position == 1) {
							t_numDs5 += 1;
						} else {
							if (t_squadPlayer.m_position == 2) {
								t_numMs0 += 1;
							} else {
								if (t_squadPlayer.m_position == 3) {
									t_numMs1 += 1;
								}
							}
						}
					}
					if (t_squadPlayer.m_side == 2 || t_squadPlayer.m_side == 3
							|| t_squadPlayer.m_side == 5
							|| t_squadPlayer.m_side == 6) {
						if (t_squadPlayer.m_position == 1) {
							t_numMs3 += 1;
						} else {
							if (t_squadPlayer.m_position == 2) {
								t_numFs1 += 1;
							}
						}
					}
				}
			}
		}
		// Raise the required depth step by step until some area falls short of cover.
		int t_squadSpecificNum = 1;
		// Each pass either breaks with a type or moves to the next depth; if every pass moves on,
		// no type is set. The goalkeeper requirement is capped at 2 by g_Min: with 2 available
		// goalkeepers, depth 1 checks 2 <= 1 and passes, and depth 2 checks 2 <= 2 and picks the
		// goalkeeper type, while 3 goalkeepers never trigger it.
		while (t_squadSpecificNum <= bb_generated.g_tUpsell_SquadFullLackCoverAmount.m_value) {
			if (t_numGKs <= bb_math2.g_Min(t_squadSpecificNum, 2)) {
				m_canShowLackCover = t_gkHelperType;
				break;
			}
			// When t_numDs5 is not above the depth, control skips to the defender type below.
			if (t_numDs5 > t_squadSpecificNum) {
				if (t_numMs0 <= t_squadSpecificNum) {
					m_canShowLackCover = t_mHelperType;
					break;
				}
				if (t_numMs1 <= t_squadSpecificNum) {
					m_canShowLackCover = t_fHelperType;
					break;
				}
				// From depth 3 on, only the goalkeeper, t_numDs5, t_numMs0 and t_numMs1
				// requirements are checked; the other four counts are tested only at depths 1 and
				// 2.
				if (t_squadSpecificNum > 2) {
					t_squadSpecificNum += 1;
					continue;
				}
				// If t_numDs9 or t_numMs3 is short, this falls through to the defender type; if
				// only t_numDs6 or t_numFs1 is short, the midfield type is chosen.
				if (t_numDs9 > t_squadSpecificNum
						&& t_numMs3 > t_squadSpecificNum) {
					if (t_numDs6 > t_squadSpecificNum
							&& t_numFs1 > t_squadSpecificNum) {
						t_squadSpecificNum += 1;
						continue;
					}
					m_canShowLackCover = t_mHelperType;
					break;
				}
			}
			m_canShowLackCover = t_dHelperType;
			break;
		}
		// The specific type wins if active, else the general type if active. When neither is
		// active, the field still holds the inactive specific type and is cleared below, so
		// p_GetUpsellType never returns it.
		if (m_canShowLackCover.compareTo(bb_empty.g_emptyString) != 0) {
			if (c_UpsellHelper.m_Get().p_IsUpsellActive(m_canShowLackCover)) {
				t_result = m_canShowLackCover;
			} else {
				if (c_UpsellHelper.m_Get().p_IsUpsellActive(t_generalHelperType)) {
					m_canShowLackCover = t_generalHelperType;
					t_result = t_generalHelperType;
				}
			}
		}
		if (t_result.compareTo(bb_empty.g_emptyString) == 0) {
			t_result = m_canShowLackCover = bb_empty.g_emptyString;
		}
		return t_result;
	}

	/**
	 * Threshold checks assign t_upsellType and fall through to the final return, while team form,
	 * lack cover and weak cover return directly.
	 */
	public final String p_GetUpsellType() {
		String t_upsellType = bb_empty.g_emptyString;
		// Nothing is offered while the FTUE is enabled, and the lack-of-cover cache is not
		// refreshed then either.
		if (c_FTUE.m_Get().p_IsEnabled()) {
			return t_upsellType;
		}
		// The return value is ignored; the result is read later from m_canShowLackCover. A squad
		// change that keeps the same size does not trigger a recompute.
		if (m_cachedSquadSize != bb_gamestate.g_player.m_list_squad.p_Size()) {
			m_cachedSquadSize = bb_gamestate.g_player.m_list_squad.p_Size();
			p_GetLackCoverType(
					c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_GENERAL,
					c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_GK,
					c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_D,
					c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_M,
					c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_F);
		}
		int t_numStartingPlayersInjured = 0;
		int t_numStartingPlayersSuspended = 0;
		int t_squadFullPlayersInjured = 0;
		int t_squadFullPlayersSuspended = 0;
		float t_numStartingPlayersEnergyTotal = (float) 0;
		float t_numStartingPlayersEnergyMaxPossible = (float) 0;
		float t_numSquadFullPlayersEnergyTotal = (float) 0;
		float t_numSquadFullPlayersHappinessTotal = (float) 0;
		float t_numSquadFullPlayersContractConcerns = (float) 0;
		float t_numSquadFullPlayersDevelopmentConcerns = (float) 0;
		float t_numSquadFullPlayersEnergyMaxPossible = (float) 0;
		// Non-prospects with m_selno below 11 count as starters, the rest as full-squad players.
		// Each counted player adds 100 to a max, so total / max * 100 is the per-player average:
		// starters with energy 80, 90 and 70 give 240 / 300 * 100 = 80. Happiness and concern
		// totals reuse the full-squad energy max, so they average the same way.
		for (int t_i = 0; t_i < m_cachedSquadSize; t_i = t_i + 1) {
			c_Person_Player t_squadPlayer = bb_gamestate.g_player.m_list_squad
					.p_Get6(t_i);
			if (t_squadPlayer.m_prospect <= 0) {
				if (t_squadPlayer.m_selno < 11) {
					if (t_squadPlayer.m_injured > 0) {
						t_numStartingPlayersInjured += 1;
					}
					if (t_squadPlayer.m_ban > 0) {
						t_numStartingPlayersSuspended += 1;
					}
					t_numStartingPlayersEnergyTotal += t_squadPlayer.m_energy;
					t_numStartingPlayersEnergyMaxPossible += (float) 100;
				} else {
					if (t_squadPlayer.m_injured > 0) {
						t_squadFullPlayersInjured += 1;
					}
					if (t_squadPlayer.m_ban > 0) {
						t_squadFullPlayersSuspended += 1;
					}
					t_numSquadFullPlayersEnergyTotal += t_squadPlayer.m_energy;
					t_numSquadFullPlayersHappinessTotal += t_squadPlayer
							.p_GetHappiness();
					t_numSquadFullPlayersContractConcerns += t_squadPlayer
							.p_GetPercentageConcern_Contract();
					t_numSquadFullPlayersDevelopmentConcerns += t_squadPlayer
							.p_GetPercentageConcern_Development();
					t_numSquadFullPlayersEnergyMaxPossible += (float) 100;
				}
			}
		}
		// The first check whose threshold is met and whose upsell is active wins. Counts and
		// concerns must reach their threshold, while energy and happiness must fall to or below
		// it.
		if (t_numStartingPlayersInjured >= bb_generated.g_tUpsell_SquadStartingInjuredCount
				.p_Output()
				&& c_UpsellHelper.m_Get().p_IsUpsellActive(
						c_UpsellTypes.m_SQUAD_STARTING_INJURED)) {
			t_upsellType = c_UpsellTypes.m_SQUAD_STARTING_INJURED;
		} else {
			if (t_numStartingPlayersSuspended >= bb_generated.g_tUpsell_SquadStartingSuspendedCount
					.p_Output()
					&& c_UpsellHelper.m_Get().p_IsUpsellActive(
							c_UpsellTypes.m_SQUAD_STARTING_SUSPENDED)) {
				t_upsellType = c_UpsellTypes.m_SQUAD_STARTING_SUSPENDED;
			} else {
				// With no counted starters the max is 0, and 0 / 0 gives NaN in float arithmetic.
				// Any comparison with NaN is false, so this check does not fire; the full-squad
				// ratios below behave the same way when no full-squad player is counted.
				if (t_numStartingPlayersEnergyTotal
						/ t_numStartingPlayersEnergyMaxPossible
						* (float) 100 <= bb_generated.g_tUpsell_SquadStartingEnergyAmount
						.p_Output()
						&& c_UpsellHelper.m_Get().p_IsUpsellActive(
								c_UpsellTypes.m_SQUAD_STARTING_ENERGY)) {
					t_upsellType = c_UpsellTypes.m_SQUAD_STARTING_ENERGY;
				} else {
					if (t_squadFullPlayersInjured >= bb_generated.g_tUpsell_SquadFullInjuredCount
							.p_Output()
							&& c_UpsellHelper.m_Get().p_IsUpsellActive(
									c_UpsellTypes.m_SQUAD_FULL_INJURED)) {
						t_upsellType = c_UpsellTypes.m_SQUAD_FULL_INJURED;
					} else {
						if (t_squadFullPlayersSuspended >= bb_generated.g_tUpsell_SquadFullSuspendedCount
								.p_Output()
								&& c_UpsellHelper.m_Get()
										.p_IsUpsellActive(
												c_UpsellTypes.m_SQUAD_FULL_SUSPENDED)) {
							t_upsellType = c_UpsellTypes.m_SQUAD_FULL_SUSPENDED;
						} else {
							if (t_numSquadFullPlayersEnergyTotal
									/ t_numSquadFullPlayersEnergyMaxPossible
									* (float) 100 <= bb_generated.g_tUpsell_SquadFullEnergyAmount
									.p_Output()
									&& c_UpsellHelper.m_Get()
											.p_IsUpsellActive(
													c_UpsellTypes.m_SQUAD_FULL_ENERGY)) {
								t_upsellType = c_UpsellTypes.m_SQUAD_FULL_ENERGY;
							} else {
								if (t_numSquadFullPlayersHappinessTotal
										/ t_numSquadFullPlayersEnergyMaxPossible
										* (float) 100 <= bb_generated.g_tUpsell_SquadFullHappinessAmount
										.p_Output()
										&& c_UpsellHelper.m_Get()
												.p_IsUpsellActive(
														c_UpsellTypes.m_SQUAD_FULL_HAPPINESS)) {
									t_upsellType = c_UpsellTypes.m_SQUAD_FULL_HAPPINESS;
								} else {
									if (t_numSquadFullPlayersContractConcerns
											/ t_numSquadFullPlayersEnergyMaxPossible
											* (float) 100 >= bb_generated.g_tUpsell_SquadFullContractConcernsAmount
											.p_Output()
											&& c_UpsellHelper
													.m_Get()
													.p_IsUpsellActive(
															c_UpsellTypes.m_SQUAD_FULL_CONTRACTCONCERNS)) {
										t_upsellType = c_UpsellTypes.m_SQUAD_FULL_CONTRACTCONCERNS;
									} else {
										if (t_numSquadFullPlayersDevelopmentConcerns
												/ t_numSquadFullPlayersEnergyMaxPossible
												* (float) 100 >= bb_generated.g_tUpsell_SquadFullDevelopmentConcernsAmount
												.p_Output()
												&& c_UpsellHelper
														.m_Get()
														.p_IsUpsellActive(
																c_UpsellTypes.m_SQUAD_FULL_DEVELOPMENTCONCERNS)) {
											t_upsellType = c_UpsellTypes.m_SQUAD_FULL_DEVELOPMENTCONCERNS;
										} else {
											// Team form was gated on its upsell being active
											// inside p_Reset3, so it is returned without a further
											// check.
											if (m_canShowTeamForm) {
												return c_UpsellTypes.m_SQUAD_FULL_TEAMFORM;
											} else {
												if (m_canShowLackCover
														.compareTo(bb_empty.g_emptyString) != 0) {
													return m_canShowLackCover;
												} else {
													t_upsellType = p_GetWeakCoverType(
															c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_GENERAL,
															c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_GK,
															c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_D,
															c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_M,
															c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_F);
													if (t_upsellType
															.compareTo(bb_empty.g_emptyString) != 0) {
														return t_upsellType;
													} else {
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
		return t_upsellType;
	}

	/**
	 * Uses the same availability filter and role buckets as p_GetLackCoverType, but sums star
	 * ratings instead of only counting players. It loops up to m_cachedSquadSize, which
	 * p_GetUpsellType refreshes before calling it.
	 */
	public final String p_GetWeakCoverType(String t_generalHelperType,
			String t_gkHelperType, String t_dHelperType, String t_mHelperType,
			String t_fHelperType) {
		String t_result = bb_empty.g_emptyString;
		int t_maxSquadFullRating = 0;
		float t_totalPlayerStars = (float) 0;
		float t_totalGKStars = (float) 0;
		int t_numGKs = 0;
		float t_totalDsStars9 = (float) 0;
		int t_numDsStars9 = 0;
		float t_totalDsStars6 = (float) 0;
		int t_numDsStars6 = 0;
		float t_totalDsStars5 = (float) 0;
		int t_numDsStars5 = 0;
		float t_totalMsStars0 = (float) 0;
		int t_numMsStars0 = 0;
		float t_totalMsStars1 = (float) 0;
		int t_numMsStars1 = 0;
		float t_totalMsStars3 = (float) 0;
		int t_numMsStars3 = 0;
		float t_totalFsStars1 = (float) 0;
		int t_numFsStars1 = 0;
		for (int t_i = 0; t_i < m_cachedSquadSize; t_i = t_i + 1) {
			c_Person_Player t_squadPlayer = bb_gamestate.g_player.m_list_squad
					.p_Get6(t_i);
			if (t_squadPlayer.m_prospect <= 0
					&& t_squadPlayer.m_injured <= 0
					&& t_squadPlayer.m_ban <= 0) {
				int t_stars = t_squadPlayer.p_GetStarRating2(false, false, false, -1, -1);
				t_maxSquadFullRating += 100;
				t_totalPlayerStars += (float) t_stars;
				if (t_squadPlayer.m_position == 0) {
					t_totalGKStars += (float) t_stars;
					t_numGKs += 1;
				} else {
					if (t_squadPlayer.m_side == 0 || t_squadPlayer.m_side == 3
							|| t_squadPlayer.m_side == 4
							|| t_squadPlayer.m_side == 6) {
						if (t_squadPlayer.m_position == 1) {
							t_totalDsStars9 += (float) t_stars;
							t_numDsStars9 += 1;
						} else {
							if (t_squadPlayer.m_position == 2) {
								t_totalDsStars6 += (float) t_stars;
								t_numDsStars6 += 1;
							}
						}
					}
					if (t_squadPlayer.m_side == 1 || t_squadPlayer.m_side == 4
							|| t_squadPlayer.m_side == 5
							|| t_squadPlayer.m_side == 6) {
						if (t_squadPlayer.m_position == 1) {
							t_totalDsStars5 += (float) t_stars;
							t_numDsStars5 += 1;
						} else {
							if (t_squadPlayer.m_position == 2) {
								t_totalMsStars0 += (float) t_stars;
								t_numMsStars0 += 1;
							} else {
								if (t_squadPlayer.m_position == 3) {
									t_totalMsStars1 += (float) t_stars;
									t_numMsStars1 += 1;
								}
							}
						}
					}
					if (t_squadPlayer.m_side == 2 || t_squadPlayer.m_side == 3
							|| t_squadPlayer.m_side == 5
							|| t_squadPlayer.m_side == 6) {
						if (t_squadPlayer.m_position == 1) {
							t_totalMsStars3 += (float) t_stars;
							t_numMsStars3 += 1;
						} else {
							if (t_squadPlayer.m_position == 2) {
								t_totalFsStars1 += (float) t_stars;
								t_numFsStars1 += 1;
							}
						}
					}
				}
			}
		}
		// Each available player adds 100 to the max, so the overall figure is the average star
		// rating: ratings 3, 4 and 5 give 12 / 300 * 100 = 4. A role with no players averages 0 /
		// 0 = NaN, which never passes the comparison in p_TryGetWeakCoverTypeForPosition, so empty
		// roles are skipped.
		float t_overallSquadRating = t_totalPlayerStars / (float) t_maxSquadFullRating
				* (float) 100;
		float t_averageGKRating = t_totalGKStars / (float) t_numGKs;
		float t_averageDsRating5 = t_totalDsStars5 / (float) t_numDsStars5;
		float t_averageMsRating0 = t_totalMsStars0 / (float) t_numMsStars0;
		float t_averageMsRating1 = t_totalMsStars1 / (float) t_numMsStars1;
		float t_averageDsRating9 = t_totalDsStars9 / (float) t_numDsStars9;
		float t_averageMsRating3 = t_totalMsStars3 / (float) t_numMsStars3;
		float t_averageDsRating6 = t_totalDsStars6 / (float) t_numDsStars6;
		float t_averageFsRating1 = t_totalFsStars1 / (float) t_numFsStars1;
		// Roles are tried in a fixed order and the first weak one wins. Each bucket maps to the
		// same helper type as in p_GetLackCoverType, for example t_numMsStars1 to t_fHelperType.
		if (t_result.compareTo(bb_empty.g_emptyString) == 0) {
			t_result = p_TryGetWeakCoverTypeForPosition(t_averageGKRating,
					t_overallSquadRating, t_gkHelperType, t_generalHelperType);
		}
		if (t_result.compareTo(bb_empty.g_emptyString) == 0) {
			t_result = p_TryGetWeakCoverTypeForPosition(t_averageDsRating5,
					t_overallSquadRating, t_dHelperType, t_generalHelperType);
		}
		if (t_result.compareTo(bb_empty.g_emptyString) == 0) {
			t_result = p_TryGetWeakCoverTypeForPosition(t_averageMsRating0,
					t_overallSquadRating, t_mHelperType, t_generalHelperType);
		}
		if (t_result.compareTo(bb_empty.g_emptyString) == 0) {
			t_result = p_TryGetWeakCoverTypeForPosition(t_averageMsRating1,
					t_overallSquadRating, t_fHelperType, t_generalHelperType);
		}
		if (t_result.compareTo(bb_empty.g_emptyString) == 0) {
			t_result = p_TryGetWeakCoverTypeForPosition(t_averageDsRating9,
					t_overallSquadRating, t_dHelperType, t_generalHelperType);
		}
		if (t_result.compareTo(bb_empty.g_emptyString) == 0) {
			t_result = p_TryGetWeakCoverTypeForPosition(t_averageMsRating3,
					t_overallSquadRating, t_dHelperType, t_generalHelperType);
		}
		if (t_result.compareTo(bb_empty.g_emptyString) == 0) {
			t_result = p_TryGetWeakCoverTypeForPosition(t_averageDsRating6,
					t_overallSquadRating, t_mHelperType, t_generalHelperType);
		}
		if (t_result.compareTo(bb_empty.g_emptyString) == 0) {
			t_result = p_TryGetWeakCoverTypeForPosition(t_averageFsRating1,
					t_overallSquadRating, t_mHelperType, t_generalHelperType);
		}
		return t_result;
	}

	/**
	 * Clears the cached lack-of-cover state so the next p_GetUpsellType recomputes it, then sets
	 * m_canShowTeamForm from the last five entries of the club's m_form. When the team-form upsell
	 * is inactive, nothing more is computed and the flag stays false.
	 */
	public final void p_Reset3() {
		m_cachedSquadSize = 0;
		m_canShowLackCover = bb_empty.g_emptyString;
		m_canShowTeamForm = false;
		if (!c_UpsellHelper.m_Get().p_IsUpsellActive(
				c_UpsellTypes.m_SQUAD_FULL_TEAMFORM)) {
			return;
		}
		float t_formTotal = (float) 0;
		int t_counter = 0;
		int t_fiveGamesAgo = 4;
		// Indexes 4 down to 0 are read, and entries equal to 2 are left out of both sum and count.
		// Entries 3, 0, 1, 2, 3 give a count of 4 and a total of 7, so 7 / 12 * 100 ≈ 58.3 is
		// compared with the tuned amount.
		for (int t_i = t_fiveGamesAgo; t_i >= 0.0; t_i = t_i - 1) {
			int t_result = bb_gamestate.g_player.m_myclub.m_form[t_i];
			if (t_result != 2) {
				t_counter += 1;
				t_formTotal += (float) t_result;
			}
		}
		// When all five entries are 2 the counter is 0, so the flag stays false and no division by
		// zero takes place.
		m_canShowTeamForm = (t_counter > 0 && t_formTotal
				/ (float) (t_counter * 3) * (float) 100 <= bb_generated.g_tUpsell_SquadFullTeamFormAmount
				.p_Output());
	}

	/**
	 * A role is weak when its average plus the tuned weak-cover margin is still at or below the
	 * squad average: role 2.5, margin 1 and squad 4 give 3.5 <= 4. The specific type is preferred,
	 * then the general one, each only if active; otherwise empty is returned.
	 */
	public final String p_TryGetWeakCoverTypeForPosition(
			float t_rating, float t_squadRating,
			String t_upsellHelperType, String t_generalHelperType) {
		if (t_rating
				+ bb_generated.g_tUpsell_SquadFullWeakCoverAmount.m_value <= t_squadRating) {
			if (c_UpsellHelper.m_Get().p_IsUpsellActive(t_upsellHelperType)) {
				return t_upsellHelperType;
			}
			if (c_UpsellHelper.m_Get().p_IsUpsellActive(t_generalHelperType)) {
				return t_generalHelperType;
			}
		}
		return bb_empty.g_emptyString;
	}

	/**
	 * For most threshold types, holding at least one manager card of the kind counted by the
	 * paired code clears the type and shows the carousel instead. The development-concerns type
	 * does the same when any coaching card is held. Any other non-empty type, including every
	 * cover type, reaches p_OpenUpsell.
	 */
	public final void p_UpsellClicked(String t_type) {
		boolean t_hasManagerCard = false;
		if (t_type.compareTo(bb_empty.g_emptyString) != 0) {
			if (t_type
					.compareTo(c_UpsellTypes.m_SQUAD_STARTING_INJURED) == 0) {
				if (bb_gamestate.g_player.p_CountManagerCards(100) > 0) {
					t_type = bb_empty.g_emptyString;
					t_hasManagerCard = true;
				}
			} else {
				if (t_type
						.compareTo(c_UpsellTypes.m_SQUAD_STARTING_SUSPENDED) == 0) {
					if (bb_gamestate.g_player.p_CountManagerCards(102) > 0) {
						t_type = bb_empty.g_emptyString;
						t_hasManagerCard = true;
					}
				} else {
					if (t_type
							.compareTo(c_UpsellTypes.m_SQUAD_STARTING_ENERGY) == 0) {
						if (bb_gamestate.g_player.p_CountManagerCards(105) > 0) {
							t_type = bb_empty.g_emptyString;
							t_hasManagerCard = true;
						}
					} else {
						if (t_type
								.compareTo(c_UpsellTypes.m_SQUAD_FULL_INJURED) == 0) {
							if (bb_gamestate.g_player.p_CountManagerCards(100) > 0) {
								t_type = bb_empty.g_emptyString;
								t_hasManagerCard = true;
							}
						} else {
							if (t_type
									.compareTo(c_UpsellTypes.m_SQUAD_FULL_SUSPENDED) == 0) {
								if (bb_gamestate.g_player.p_CountManagerCards(102) > 0) {
									t_type = bb_empty.g_emptyString;
									t_hasManagerCard = true;
								}
							} else {
								if (t_type
										.compareTo(c_UpsellTypes.m_SQUAD_FULL_ENERGY) == 0) {
									if (bb_gamestate.g_player.p_CountManagerCards(105) > 0) {
										t_type = bb_empty.g_emptyString;
										t_hasManagerCard = true;
									}
								} else {
									if (t_type
											.compareTo(c_UpsellTypes.m_SQUAD_FULL_HAPPINESS) == 0) {
										if (bb_gamestate.g_player
												.p_CountManagerCards(103) > 0) {
											t_type = bb_empty.g_emptyString;
											t_hasManagerCard = true;
										}
									} else {
										if (t_type
												.compareTo(c_UpsellTypes.m_SQUAD_FULL_CONTRACTCONCERNS) == 0) {
											if (bb_gamestate.g_player
													.p_CountManagerCards(104) > 0) {
												t_type = bb_empty.g_emptyString;
												t_hasManagerCard = true;
											}
										} else {
											if (t_type
													.compareTo(c_UpsellTypes.m_SQUAD_FULL_DEVELOPMENTCONCERNS) == 0) {
												// This branch shows the carousel itself and does not
												// set t_hasManagerCard; clearing t_type is what
												// stops the upsell from opening below.
												if (bb_gamestate.g_player.m_list_coachingcards
														.p_Size() > 0) {
													c_TScreen_CommonUI.m_carousel
															.show(null);
													t_type = bb_empty.g_emptyString;
												}
											} else {
												if (t_type
														.compareTo(c_UpsellTypes.m_SQUAD_FULL_TEAMFORM) == 0) {
													if (bb_gamestate.g_player
															.p_CountManagerCards(103) > 0) {
														t_type = bb_empty.g_emptyString;
														t_hasManagerCard = true;
													}
												} else {
													if (t_type
															.compareTo(c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_GENERAL) == 0
															|| t_type
																	.compareTo(c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_GK) == 0
															|| t_type
																	.compareTo(c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_D) == 0
															|| t_type
																	.compareTo(c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_M) == 0
															|| t_type
																	.compareTo(c_UpsellTypes.m_SQUAD_FULL_LACKCOVER_F) == 0
															|| t_type
																	.compareTo(c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_GENERAL) == 0
															|| t_type
																	.compareTo(c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_GK) == 0
															|| t_type
																	.compareTo(c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_D) == 0
															|| t_type
																	.compareTo(c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_M) == 0
															|| t_type
																	.compareTo(c_UpsellTypes.m_SQUAD_FULL_WEAKCOVER_F) == 0) {
														// Cover upsells go straight to the upsell screen.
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
		} else {
			t_type = bb_empty.g_emptyString;
		}
		// The carousel takes precedence over the upsell screen, and an empty type opens nothing.
		if (t_hasManagerCard) {
			c_TScreen_CommonUI.m_carousel.show(null);
		} else if (t_type.compareTo(bb_empty.g_emptyString) != 0) {
			c_UpsellHelper.m_Get().p_OpenUpsell(t_type);
		}
	}
}
