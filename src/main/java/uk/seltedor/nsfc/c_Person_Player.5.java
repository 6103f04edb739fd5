package uk.seltedor.nsfc;

/**
 * Skills and potential are indexed 0..4; every loop and per-skill lookup below assumes five
 * entries.
 */
class c_Person_Player extends c_Person {
	int m_position = 0;
	int m_prospect = 0;
	int m_selno = 0;
	int m_saleattempt = 0;
	float[] m_skill = new float[5];
	int m_side = 0;
	float[] m_potential = new float[5];
	float m_missedmatches = 0.0f;
	int m_apps = 0;
	float[] m_form;

	@Override
	public final int p_GetContractDemands(int t_matches) {
		int l_val = p_GetIntrinsicValue();
		float l_perc = (float)(t_matches) / 40.0f;
		// For prospect 3 the multiplier rises with colour id (0.7 up to 0.9). For everyone else it
		// falls (0.5 down to 0.3).
		if (m_prospect == 3) {
			int t_1 = p_GetCardColourId();
			if (t_1 == 0) {
				l_perc *= 0.7f;
			} else {
				if (t_1 == 1) {
					l_perc *= 0.75f;
				} else {
					if (t_1 == 2) {
						l_perc *= 0.8f;
					} else {
						if (t_1 == 3) {
							l_perc *= 0.85f;
						} else {
							if (t_1 == 4) {
								l_perc *= 0.9f;
							}
						}
					}
				}
			}
		} else {
			int t_2 = p_GetCardColourId();
			if (t_2 == 0) {
				l_perc *= 0.5f;
			} else {
				if (t_2 == 1) {
					l_perc *= 0.45f;
				} else {
					if (t_2 == 2) {
						l_perc *= 0.4f;
					} else {
						if (t_2 == 3) {
							l_perc *= 0.35f;
						} else {
							if (t_2 == 4) {
								l_perc *= 0.3f;
							}
						}
					}
				}
			}
		}
		int l_demands = (int)((float)(l_val) * l_perc);
		// Trait adjustments apply only to prospect 0. The trait 5 discount applies only while the
		// player belongs to the managed club.
		if (m_prospect == 0) {
			int l_trait = p_GetTrait(true);
			if (l_trait == 5) {
				if (m_clubid == GameState.g_player.m_clubid) {
					l_demands = (int)((float)(l_demands) * 0.8f);
				}
			} else {
				if (l_trait == 25) {
					l_demands = (int)((float)(l_demands) * 1.2f);
				}
			}
		}
		// Rounds down to a step that grows with size. Example: 123456 becomes 120000, and 54321
		// becomes 54000.
		if (l_demands > 100000) {
			return (l_demands / 10000) * 10000;
		}
		if (l_demands > 50000) {
			return (l_demands / 1000) * 1000;
		}
		if (l_demands > 10000) {
			return (l_demands / 500) * 500;
		}
		if (l_demands > 1000) {
			return (l_demands / 100) * 100;
		}
		return (l_demands / 10) * 10;
	}
	public final float p_GetEgoEffectOnSelection() {
		return (float)(m_ego) * 0.004f + 0.1f;
	}
	public final float p_GetFormAverage() {
		int t_total = 0;
		float t_value = 0.0f;
		int t_i = 0;
		// Only positive entries count, so zero slots do not drag the average down. This needs
		// m_form to have at least five entries.
		while (t_i <= 4) {
			if (m_form[t_i] > 0.0f) {
				t_total += 1;
				t_value += m_form[t_i];
			}
			t_i = t_i + 1;
		}
		if (t_total == 0) {
			return 0.0f;
		} else {
			return t_value / (float)(t_total);
		}
	}
	@Override
	public final float p_GetHappiness() {
		float l_mod = bb_generated.g_tEconomyBalance_PlayerHappinessModifier.p_Output();
		float t_max = 28.0f;
		// A sale attempt adds concern that fades by one point per day over 28 days. Example: an
		// attempt 10 days ago adds 18.
		float l_concern = bb_various.g_ValidateMinMaxFloat(bb_various.g_ValidateMinMaxFloat(p_GetPercentageConcern_All() * l_mod, 0.0f, 100.0f) + bb_various.g_ValidateMinMaxFloat(t_max - (float)(GameState.g_player.m_date.m_sdate - m_saleattempt), 0.0f, t_max), 0.0f, 100.0f);
		// Injury adds 5 per unit, capped at 50. Happiness never drops below 1.
		l_concern = bb_various.g_ValidateMinMaxFloat(l_concern + bb_various.g_ValidateMinMaxFloat((float)(m_injured) * 5.0f, 0.0f, 50.0f), 0.0f, 100.0f);
		float l_happiness = bb_various.g_ValidateMinMaxFloat(100.0f - l_concern, 1.0f, 100.0f);
		return l_happiness;
	}
	public final int p_GetInjuryId() {
		int l_a = m_apps;
		// During a match the current game counts as an appearance, so the id can change once the
		// match starts.
		if (bb_generated.g_tMatch_InProgress.p_Output() != 0.0f) {
			l_a += 1;
		}
		int l_base = bb_math2.g_Abs(m_id + l_a);
		// Always in 1..11.
		return l_base % 11 + 1;
	}
	@Override
	public final int p_GetIntrinsicValue() {
		float l_rating = (float)(p_StarRating() + p_GetPotential());
		// Value is base^(rating/2) times the modifier. Each extra rating point multiplies it by
		// the square root of the base.
		float l_value = (float)(Math.pow((double)(bb_generated.g_tEconomyBalance_PlayerIntrinsicValueValPowerBase.p_Output()), (double)(l_rating * 0.5f))) * bb_generated.g_tEconomyBalance_PlayerIntrinsicValueValModifier.p_Output();
		float t_age = (float)(p_GetAge());
		// Value tapers from age 28 upwards, reaching 0.2 after 36.
		if (t_age > 36.0f) {
			l_value *= 0.2f;
		} else {
			if (t_age > 35.0f) {
				l_value *= 0.3f;
			} else {
				if (t_age > 34.0f) {
					l_value *= 0.4f;
				} else {
					if (t_age > 33.0f) {
						l_value *= 0.5f;
					} else {
						if (t_age > 32.0f) {
							l_value *= 0.6f;
						} else {
							if (t_age > 31.0f) {
								l_value *= 0.7f;
							} else {
								if (t_age > 30.0f) {
									l_value *= 0.8f;
								} else {
									if (t_age > 29.0f) {
										l_value *= 0.9f;
									} else {
										if (t_age > 28.0f) {
											l_value *= 0.933f;
										} else {
											if (t_age > 27.0f) {
												l_value *= 0.966f;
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
		if (m_side == 3 || m_side == 4 || m_side == 5) {
			l_value *= 1.1f;
		} else {
			if (m_side == 6) {
				l_value *= 1.2f;
			}
		}
		// No player is valued below 100.
		if (l_value < 100.0f) {
			return 100;
		}
		return (int)(10.0f * (l_value / 10.0f));
	}
	public final int p_GetIssueType() {
		// The first matching rule wins. Example: ego 80, flamboyance 10 and intelligence 10 gives
		// 1, never 2 or 6.
		if (m_ego > 75 && m_flamboyance < 25) {
			return 1;
		}
		if (m_ego > 75 && m_intelligence < 25) {
			return 2;
		}
		if (m_ego < 25 && m_flamboyance > 75) {
			return 3;
		}
		if (m_ego < 25 && m_intelligence > 75) {
			return 4;
		}
		if (m_ego > 75 && m_flamboyance > 75) {
			return 5;
		}
		if (m_flamboyance < 25 && m_intelligence < 25) {
			return 6;
		}
		return 0;
	}
	public final c_ArrayList10 p_GetListDislikePeople(int t_size) {
		c_ArrayList10 l_list = new c_ArrayList10().m_ArrayList_new();
		// Trait 23 dislikes nobody.
		if (p_GetTrait(true) == 23) {
			return l_list;
		}
		int t_sz = GameState.g_player.m_list_squad.p_Size();
		int t_i = 0;
		while (t_i < t_sz) {
			c_Person_Player t_pp = GameState.g_player.m_list_squad.p_Get6(t_i);
			// Skips itself and every prospect.
			if (t_pp != this && t_pp.m_prospect <= 0) {
				if (p_DislikesTeammate(t_pp)) {
					l_list.p_AddLast19(t_pp);
				}
			}
			t_i = t_i + 1;
		}
		if (l_list.p_IsEmpty()) {
			return l_list;
		}
		// The sort key is chosen through the static m_sortby, which all instances share. It must
		// be set before sorting.
		m_sortby = 28;
		l_list.p_Sort2(false, null);
		// Keeps only the first t_size entries of the sorted list.
		while (l_list.p_Size() > t_size) {
			l_list.p_RemoveLast();
		}
		return l_list;
	}
	public final String p_GetListingPos() {
		return p_GetStringPositionCombined(" ", bb_empty.g_emptyString);
	}
	@Override
	public final int p_GetManagerCardFailure(c_ManagerCard t_mc) {
		int l_i = t_mc.m_cardtype;
		// Only card types 100 and 102..105 can fail. Any other type returns 0.
		if (l_i == 100) {
			return p_GetCardFailure_Physio(t_mc);
		} else {
			if (l_i == 102) {
				return p_GetCardFailure_Appeal(t_mc);
			} else {
				if (l_i == 103) {
					return p_GetCardFailure_Meeting(t_mc);
				} else {
					if (l_i == 104) {
						return p_GetCardFailure_Contract(t_mc);
					} else {
						if (l_i == 105) {
							return p_GetCardFailure_NRG(t_mc);
						}
					}
				}
			}
		}
		return 0;
	}
	public final int p_GetMinimumSkillForRating() {
		return c_Person_Player.m_GetMinimumSkillForRating(p_GetCardColourId());
	}
	public final String p_GetMyStringPosition(boolean t_short, boolean t_localiseLater, String t_code) {
		return m_GetStringPosition(m_position, t_short, t_localiseLater, t_code);
	}
	@Override
	public final float p_GetPercentageConcern_Contract() {
		if (p_Retiring()) {
			return 0.0f;
		}
		// Retiring players, prospects and players with contract 0 raise no contract concern.
		if (m_prospect != 0) {
			return 0.0f;
		}
		if (m_contract == 0) {
			return 0.0f;
		}
		float l_contconcern = 100.0f - m_contract * bb_generated.g_tEconomyBalance_ConcernEffectContract.p_Output();
		l_contconcern = bb_various.g_ValidateMinMaxFloat(l_contconcern, 0.0f, 100.0f);
		// A meeting removes a percentage of the concern. Example: concern 60 with effect 50 leaves
		// 30.
		l_contconcern -= l_contconcern / 100.0f * m_meetingeffect_contract;
		return l_contconcern;
	}
	@Override
	public final float p_GetPercentageConcern_Development() {
		if (p_Retiring()) {
			return 0.0f;
		}
		if (m_contract == 0) {
			return 0.0f;
		}
		if (p_GetPotentialRemaining() < 1) {
			return 0.0f;
		}
		float l_trainingeffect = p_GetRemainingPotentialEffectOnTraining();
		// The training factor stays within 0.1..0.5.
		l_trainingeffect = bb_various.g_ValidateMinMaxFloat(l_trainingeffect, 0.1f, 0.5f);
		float l_develconcern = m_missedtraining * bb_generated.g_tEconomyBalance_ConcernEffectTraining.p_Output() * l_trainingeffect;
		l_develconcern = bb_various.g_ValidateMinMaxFloat(l_develconcern, 0.0f, 100.0f);
		return l_develconcern;
	}
	@Override
	public final float p_GetPercentageConcern_Highest() {
		float[] t_array = new float[4];
		t_array[0] = p_GetPercentageConcern_Contract();
		t_array[1] = p_GetPercentageConcern_Development();
		t_array[2] = p_GetPercentageConcern_Form();
		t_array[3] = p_GetPercentageConcern_Management(true);
		int t_sz = bb_std_lang.length(t_array);
		float t_found = 0.0f;
		int t_i = 0;
		while (t_i <= t_sz - 1) {
			// Starts from 0, so negative concerns report as 0.
			if (t_array[t_i] > t_found) {
				t_found = t_array[t_i];
			}
			t_i = t_i + 1;
		}
		return t_found;
	}
	@Override
	public final float p_GetPercentageConcern_Management(boolean t_inc_general) {
		if (m_contract == 0) {
			return 0.0f;
		}
		float l_effect = p_GetEgoEffectOnSelection();
		// The ego factor is 0.004*ego + 0.1, clamped to 0.2..0.5. Ego 25 or below gives 0.2, and
		// ego 100 gives 0.5.
		l_effect = bb_various.g_ValidateMinMaxFloat(l_effect, 0.2f, 0.5f);
		float l_selconcern = m_missedmatches * bb_generated.g_tEconomyBalance_ConcernEffectSelection.p_Output() * l_effect;
		l_selconcern = bb_various.g_ValidateMinMaxFloat(l_selconcern, 0.0f, 100.0f);
		float l_concern = 0.0f;
		// Trait 22 ignores missed selections, but general happiness is still subtracted. With
		// t_inc_general the result can be negative.
		if (p_GetTrait(true) == 22) {
			l_concern = 0.0f;
		} else {
			l_concern = l_selconcern;
		}
		if (t_inc_general) {
			l_concern -= m_affect_happiness;
		}
		return l_concern;
	}
	@Override
	public final int p_GetPersonType() {
		return 1;
	}
	public final int p_GetPositionSuitability(int t_pos) {
		boolean t_positionok = p_PositionOk(c_TFormation.m_GetPositionFromIndex(t_pos));
		boolean t_sideok = p_SideOk(c_TFormation.m_GetSideFromIndex(t_pos));
		// Results run 0..4, higher meaning a worse fit. The 4 check must come first, because it
		// overrides the side check.
		if ((t_positionok == false && m_selno == 0) || (t_positionok == false && m_position == 0)) {
			return 4;
		}
		if (t_positionok == false && t_sideok == false) {
			return 3;
		}
		if (t_positionok == false) {
			return 2;
		}
		if (t_sideok == false) {
			return 1;
		}
		return 0;
	}
	public final int p_GetPositionWarning(int t_pos, int t_sid) {
		boolean t_positionok = p_PositionOk(t_pos);
		boolean t_sideok = p_SideOk(t_sid);
		if ((t_positionok == false && m_selno == 0) || (t_positionok == false && m_position == 0)) {
			return 4;
		}
		if (t_positionok == false && t_sideok == false) {
			return 3;
		}
		if (t_positionok == false) {
			return 2;
		}
		if (t_sideok == false) {
			return 1;
		}
		return 0;
	}
	public final int p_GetPositionWarning2() {
		// Selection numbers above 10 never get a warning.
		if (m_selno > 10) {
			return 0;
		}
		c_TFormation l_f = null;
		// The managed club reads whichever formation screen was last active. The away match team
		// uses its live formation. Other clubs use their cached formation, or no warning if none
		// is cached.
		if (m_clubid == GameState.g_player.m_clubid) {
			if (c_FormationGlobal.m_LastActive == 0) {
				l_f = c_TScreen_FormationMenu.m_GetFormation();
			} else {
				l_f = c_TScreen_FormationMatch.m_GetFormation();
			}
		} else {
			c_TMatchTeam t_away = c_TMatchTeam.m_GetTeam(false);
			if (t_away != null && t_away.m_id == m_clubid) {
				l_f = t_away.m_formation;
			} else {
				c_TClub t_club = c_TClub.m_SelectById(m_clubid, false);
				if (t_club.m_cachedFormation == null) {
					return 0;
				}
				l_f = t_club.m_cachedFormation;
			}
		}
		if (l_f != null) {
			return p_GetPositionWarning(l_f.p_GetPosFromSelectionNo(m_selno, true), l_f.p_GetSideFromSelectionNo(m_selno));
		} else {
			return 0;
		}
	}
	public final int p_GetPotential() {
		int t_potential = 0;
		int t_i = 0;
		while (t_i <= 4) {
			t_potential += p_GetPotentialBySkill(t_i);
			t_i = t_i + 1;
		}
		return t_potential;
	}
	public final int p_GetPotentialBySkill(int t_skilltype) {
		// Potential drops one point per year past 26, by at most 20. Example: potential 15 at age
		// 31 gives 10, with a floor of 1.
		int t_age = bb_various.g_ValidateMinMax(p_GetAge() - 26, 0, 20);
		int t_rating = (int)(m_potential[t_skilltype] - t_age);
		if (t_rating < 1) {
			t_rating = 1;
		}
		// This getter also lowers skills 3 and 4 to the age-reduced cap after 29 and 30. Otherwise
		// the result never falls below the current skill.
		if (t_skilltype == 3 && (float)(t_rating) < m_skill[t_skilltype] && p_GetAge() > 29) {
			m_skill[t_skilltype] = (float)(t_rating);
			return t_rating;
		}
		if (t_skilltype == 4 && (float)(t_rating) < m_skill[t_skilltype] && p_GetAge() > 30) {
			m_skill[t_skilltype] = (float)(t_rating);
			return t_rating;
		}
		if ((float)(t_rating) < m_skill[t_skilltype]) {
			t_rating = (int)m_skill[t_skilltype];
		}
		return t_rating;
	}
	public final int p_GetPotentialRemaining() {
		int t_potential = 0;
		int t_i = 0;
		while (t_i <= 4) {
			// The call runs before m_skill is read, so any lowering it makes is already in place
			// and the term is never negative.
			t_potential += p_GetPotentialBySkill(t_i) - (int)m_skill[t_i];
			t_i = t_i + 1;
		}
		return t_potential;
	}
	public final int p_GetPotentialRemainingForSkill(int t_s) {
		return p_GetPotentialBySkill(t_s) - (int)m_skill[t_s];
	}
	public final int p_GetRandomSkillToAddTo(int t_amount) {
		int t_skill = (int)bb_random.g_Rnd2(0.0f, 4.0f);
		int t_limit = 0;
		// Tries each skill once, wrapping past 4. It returns the first skill that stays within
		// 2..20 after the change, or -1 if none does.
		while (t_limit < 5) {
			int t_try = (int)(m_skill[t_skill] + (float)(t_amount));
			if (t_try <= 20 && t_try >= 2) {
				return t_skill;
			}
			t_skill += 1;
			if (t_skill == 5) {
				t_skill = 0;
			}
			t_limit += 1;
		}
		return -1;
	}
	public final float p_GetRemainingPotentialEffectOnTraining() {
		// The result runs from about 0.113 (1 remaining) up to 0.5 (30 remaining).
		int t_rem = bb_various.g_ValidateMinMax(p_GetPotentialRemaining(), 1, 30);
		float t_dbl = 0.5f;
		float t_rem2 = (float)(t_rem) * t_dbl;
		float t_y = t_rem2 * (0.16f / 6.0f) + 0.1f;
		return t_y;
	}
	public final String p_GetScandalTag(int t_howserious) {
		int t_type = p_GetIssueType();
		String t_tag = "";
		if (t_type == 1) {
			t_tag = "DRUGS";
		} else {
			if (t_type == 2) {
				t_tag = "DOPING";
			} else {
				if (t_type == 3) {
					t_tag = "ALCOHOL";
				} else {
					if (t_type == 4) {
						t_tag = "GAMBLING";
					} else {
						if (t_type == 5) {
							t_tag = "SEXADDICT";
						} else {
							if (t_type == 6) {
								t_tag = "VIOLENT";
							} else {
								t_tag = "";
							}
						}
					}
				}
			}
		}
		String l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_";
		if (t_howserious == 5) {
			// Any roll not matched below leaves the bare MINOR_ prefix.
			if (bb_various.g_MyRand(3) == 1 && p_HasPet()) {
				l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "DAYOFF_PET";
			} else {
				int t_2 = bb_various.g_MyRand(2);
				if (t_2 == 1) {
					l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "DAYOFF_HOBBY";
				} else {
					if (t_2 == 2) {
						l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "DAYOFF_MUSIC";
					}
				}
			}
		} else {
			if (t_howserious == 4) {
				if (bb_various.g_MyRand(3) == 1 && p_HasPet()) {
					l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "LATE_PET";
				} else {
					int t_3 = bb_various.g_MyRand(4);
					if (t_3 == 1) {
						l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "LATE_FAMILY";
					} else {
						if (t_3 == 2) {
							l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "LATE_HOBBY";
						} else {
							if (t_3 == 3) {
								l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "LATE_MUSIC";
							} else {
								if (t_3 == 4) {
									l_str = "MSGINSTANT_PERSON_INCIDENT_MINOR_" + "LATE_GENERAL";
								}
							}
						}
					}
				}
			} else {
				// Severities 1..3 append the issue tag. With issue type 0 the tag is empty.
				if (t_howserious == 3) {
					l_str = "MSGINSTANT_PERSON_INCIDENT_MAJOR_" + t_tag;
				} else {
					if (t_howserious == 2) {
						l_str = "MSGINSTANT_REPORTER_SCANDAL_MINOR_" + t_tag;
					} else {
						if (t_howserious == 1) {
							l_str = "MSGINSTANT_REPORTER_SCANDAL_MAJOR_" + t_tag;
						} else {
							// Severities outside 1..5 return an empty key.
							l_str = "";
						}
					}
				}
			}
		}
		return l_str;
	}
	public final int p_GetSelectionRating(boolean t_checkrookie) {
		float l_current = p_GetStarRating2(false, true, false, -1, -1);
		if (t_checkrookie) {
			if (p_IsRaw()) {
				l_current *= 0.35f;
			} else {
				if (p_IsRookie()) {
					l_current *= 0.75f;
				}
			}
		}
		// Prospects always rate 0.
		if (m_prospect != 0) {
			l_current = 0.0f;
		}
		// Below 75 energy the rating scales with energy. Example: 60 energy keeps 60 percent.
		if (m_energy < 75.0f) {
			l_current *= m_energy * 0.01f;
		}
		return (int)l_current;
	}
	public final int p_GetSkill(int t_skilltype, boolean t_checkposition, boolean t_applyenergy, boolean t_checkgeneral, int t_overridePosition, int t_overrideSide) {
		float t_rating = m_skill[t_skilltype];
		// Skills 3 and 4 become skill*(10+energy)/100. Example: skill 15 at energy 50 gives 9.
		// This branch excludes the position penalty.
		if (t_applyenergy && m_energy < 90.0f && (t_skilltype == 3 || t_skilltype == 4)) {
			t_rating = m_skill[t_skilltype] / 100.0f * 10.0f + m_skill[t_skilltype] / 100.0f * m_energy;
		} else {
			// Skills 3 and 4 take the position penalty only when selection number or position is
			// 0.
			if (t_checkposition && (t_skilltype < 3 || m_selno == 0 || m_position == 0)) {
				t_rating = m_skill[t_skilltype];
				float t_perc = 0.7f;
				if (p_GetTrait(true) == 6) {
					t_perc = 0.9f;
				}
				int t_w = 0;
				if (t_overridePosition >= 0 && t_overrideSide >= 0) {
					t_w = p_GetPositionWarning(t_overridePosition, t_overrideSide);
				} else {
					t_w = p_GetPositionWarning2();
				}
				if (t_w != 0) {
					if (t_w == 1 || t_w == 2) {
						// Base penalty 0.7, or 0.9 with trait 6. Warning 3 squares it (0.49).
						t_rating *= t_perc;
					} else {
						if (t_w == 3) {
							t_rating *= t_perc * t_perc;
						} else {
							if (t_w == 4) {
								// Warning 4 cuts skills 0..2 to a tenth and squares the penalty
								// for the rest.
								if (t_skilltype <= 2) {
									t_perc = 0.1f;
								} else {
									t_perc = t_perc * t_perc;
								}
								t_rating *= t_perc;
							}
						}
					}
				}
			}
		}
		if (t_checkgeneral) {
			if (t_skilltype == 0) {
				if (p_MidfieldGeneralInTeam() != null) {
					t_rating += 1.0f;
				}
				if (p_CommanderInTeam() != null) {
					t_rating += 1.0f;
				}
			}
		}
		return bb_various.g_ValidateMinMax((int)t_rating, 1, 20);
	}
	public final float p_GetStamina() {
		int t_age = p_GetAge();
		int t_start = 17;
		int t_retage = p_GetRetirementAge();
		// Stamina falls linearly from 100 at age 17 to 30 at retirement age.
		float t_1 = (float)(t_age - t_start) / (float)(t_retage - t_start);
		t_1 = bb_math2.g_Clamp2(t_1, 0.0f, 1.0f);
		float t_result = bb_functions.g_Lerp(100.0f, 30.0f, t_1);
		return t_result;
	}
	public final int p_GetStarRating2(boolean t_checkposition, boolean t_applyenergy, boolean t_checkgeneral, int t_overridePosition, int t_overrideSide) {
		float t_value = 0.0f;
		int t_i = 0;
		while (t_i <= 4) {
			t_value += (float)p_GetSkill(t_i, t_checkposition, t_applyenergy, t_checkgeneral, t_overridePosition, t_overrideSide);
			t_i = t_i + 1;
		}
		// Five skills of 1..20 each sum to at most 100.
		return bb_various.g_ValidateMinMax((int)t_value, 1, 100);
	}
	public final int p_GetStartingPrice() {
		// For prospect 3 the price is the 40-match demand alone. Others pay value plus the
		// reluctance percentage plus that demand.
		if (m_prospect == 3) {
			return p_GetContractDemands(40);
		}
		float l_val = (float)(p_GetValue());
		l_val += l_val / 100.0f * (float)(p_GetClubReluctancePriceAdjustment());
		l_val += (float)(p_GetContractDemands(40));
		return (int)l_val;
	}
	public static int m_sortby;
}
