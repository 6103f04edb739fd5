/*
 * Holds one club's identity, kit colours, stadium data and generated squad, and derives match
 * values from them: formations, goal events, squad averages, kit choices and display colours. The
 * squad in m_list_squad is built lazily by p_GenerateSquad, and most squad methods assume it is
 * already non-null. For the human player's club (bb_gamestate.g_player.m_clubid), several methods
 * hand off to the global player object instead. p_GetFormation picks a formation and line-up and
 * stores it in m_cachedFormation, which p_GenerateRandomGoalData reads. Sorting uses the shared
 * static key m_sortby, and the kit getters follow m_awaykit and m_keeperawaykit as set by
 * m_SetUpLabelColoursForMatch.
 */
package uk.seltedor.nsfc;

abstract class c_TBase_Team implements c_IDepComparable {
	int m_id;
	/**
	 * Random tiebreak key, set by m_TBase_Team_new and used when m_sortby is 4.
	 */
	int m_randno;
	String m_name;
	String m_shortname;
	String m_tla;
	int m_strength;
	float m_stadiumlongitude;
	float m_stadiumlatitude;
	int m_kitstylehome;
	String m_colshirthome1;
	String m_colshirthome2;
	String m_colshortshome;
	String m_colshirtaway1;
	String m_colshirtaway2;
	String m_colshortsaway;
	int m_kitstyleaway;
	String m_keepercolshirthome1;
	String m_keepercolshirthome2;
	String m_keepercolshortshome;
	int m_keeperkitstylehome;
	String m_keepercolshirtaway1;
	String m_keepercolshirtaway2;
	String m_keepercolshortsaway;
	int m_keeperkitstyleaway;
	String m_stadiumname;
	int m_keeperawaykit;
	/**
	 * Last formation chosen by p_GetFormation or copied from the human player; it is null until
	 * one of those paths runs.
	 */
	c_TFormation m_cachedFormation;
	c_ArrayList10 m_list_squad;
	/**
	 * Kit selector read by the no-argument getters: 0 means home and 1 means away.
	 * m_SetUpLabelColoursForMatch sets it per match.
	 */
	int m_awaykit;
	c_GColour m_main_colour;
	c_GColour m_sec_colour;
	/**
	 * Shirt colours used to label each side in a match. m_SetUpLabelColoursForMatch fills these
	 * and may swap them.
	 */
	String m_labelcolour;
	String m_labelcolour2;
	/**
	 * Sets every field to a neutral value only; the random sort key is assigned separately by
	 * m_TBase_Team_new.
	 */
	c_TBase_Team() {
		this.m_id = 0;
		this.m_randno = 0;
		this.m_name = bb_empty.g_emptyString;
		this.m_shortname = bb_empty.g_emptyString;
		this.m_tla = bb_empty.g_emptyString;
		this.m_strength = 0;
		this.m_stadiumlongitude = 0.0f;
		this.m_stadiumlatitude = 0.0f;
		this.m_kitstylehome = 0;
		this.m_colshirthome1 = bb_empty.g_emptyString;
		this.m_colshirthome2 = bb_empty.g_emptyString;
		this.m_colshortshome = bb_empty.g_emptyString;
		this.m_colshirtaway1 = bb_empty.g_emptyString;
		this.m_colshirtaway2 = bb_empty.g_emptyString;
		this.m_colshortsaway = bb_empty.g_emptyString;
		this.m_kitstyleaway = 0;
		this.m_keepercolshirthome1 = bb_empty.g_emptyString;
		this.m_keepercolshirthome2 = bb_empty.g_emptyString;
		this.m_keepercolshortshome = bb_empty.g_emptyString;
		this.m_keeperkitstylehome = 0;
		this.m_keepercolshirtaway1 = bb_empty.g_emptyString;
		this.m_keepercolshirtaway2 = bb_empty.g_emptyString;
		this.m_keepercolshortsaway = bb_empty.g_emptyString;
		this.m_keeperkitstyleaway = 0;
		this.m_stadiumname = bb_empty.g_emptyString;
		this.m_keeperawaykit = 0;
		this.m_cachedFormation = null;
		this.m_list_squad = null;
		this.m_awaykit = 0;
		this.m_main_colour = null;
		this.m_sec_colour = null;
		this.m_labelcolour = "";
		this.m_labelcolour2 = "";
	}
	/**
	 * Shared sort key for every team: 1 sorts by id, 2 by m_tla, 9 by strength and 4 by m_randno.
	 * Any other value sorts by id alone.
	 */
	static int m_sortby;
	/**
	 * Orders ascending by the field that m_sortby selects. Ties, and unknown keys, fall back to
	 * ascending id, so two distinct teams compare equal only when their ids match. The argument
	 * must be a c_TBase_Team.
	 */
	@Override public int p_Compare8(Object a) {
		if (a == this) {
			return 0;
		}
		if (c_TBase_Team.m_sortby == 1) {
			if (this.m_id > bb_std_lang.as(c_TBase_Team.class, a).m_id) {
				return 1;
			} else if (this.m_id < bb_std_lang.as(c_TBase_Team.class, a).m_id) {
				return -1;
			}
		} else if (c_TBase_Team.m_sortby == 2) {
			if (bb_std_lang.as(c_TBase_Team.class, a).m_tla.compareTo(this.m_tla) < 0) {
				return 1;
			} else if (bb_std_lang.as(c_TBase_Team.class, a).m_tla.compareTo(this.m_tla) > 0) {
				return -1;
			}
		} else if (c_TBase_Team.m_sortby == 9) {
			if (bb_std_lang.as(c_TBase_Team.class, a).m_strength < this.m_strength) {
				return 1;
			} else if (bb_std_lang.as(c_TBase_Team.class, a).m_strength > this.m_strength) {
				return -1;
			}
		} else if (c_TBase_Team.m_sortby == 4) {
			if (bb_std_lang.as(c_TBase_Team.class, a).m_randno < this.m_randno) {
				return 1;
			} else if (bb_std_lang.as(c_TBase_Team.class, a).m_randno > this.m_randno) {
				return -1;
			}
		}
		if (this.m_id > bb_std_lang.as(c_TBase_Team.class, a).m_id) {
			return 1;
		} else if (this.m_id < bb_std_lang.as(c_TBase_Team.class, a).m_id) {
			return -1;
		}
		return 0;
	}
	/**
	 * Gives the team a random sort key from Rnd3(9999), truncated to int, and returns this so
	 * calls can be chained.
	 */
	public final c_TBase_Team m_TBase_Team_new() {
		this.m_randno = (int)bb_random.g_Rnd3((float)9999);
		return this;
	}
	/**
	 * Picks a goalkeeper shirt colour from a 12-entry table indexed by id mod 12, shifting the
	 * index by one for the away kit. For example, id 23 with b true gives kid 24 % 12 = 0. If the
	 * chosen entry equals either shirt colour of the matching outfield kit, the fixed fallback
	 * colour is returned instead.
	 */
	public final String p_CalculateKeeperShirtColour(boolean b) {
		int kid = 0;
		if (b == true) {
			kid = this.m_id + 1;
		} else {
			kid = this.m_id;
		}
		kid = (kid % 12);
		String col = "EFEEF4";
		if (kid == 0) {
			col = "005F5B";
		} else if (kid == 1) {
			col = "8AC551";
		} else if (kid == 2) {
			col = "97979F";
		} else if (kid == 3) {
			col = "24242C";
		} else if (kid == 4) {
			col = "FF7101";
		} else if (kid == 5) {
			col = "ECDD42";
		} else if (kid == 6) {
			col = "E1BD99";
		} else if (kid == 7) {
			col = "EFEEF4";
		} else if (kid == 8) {
			col = "86343A";
		} else if (kid == 9) {
			col = "EFEEF4";
		} else if (kid == 10) {
			col = "274DE0";
		} else if (kid == 11) {
			col = "7C6EBB";
		} else {
			col = "";
		}
		boolean g = false;
		if (b == true) {
			if (col.compareTo(this.m_colshirtaway1) == 0) {
				g = true;
			} else if (col.compareTo(this.m_colshirtaway2) == 0) {
				g = true;
			}
		} else {
			if (col.compareTo(this.m_colshirthome1) == 0) {
				g = true;
			} else if (col.compareTo(this.m_colshirthome2) == 0) {
				g = true;
			}
		}
		if (g == true) {
			col = "3FCEF8";
		}
		return col;
	}
	public final c_TFormation p_ChooseFormation() {
		// With no squad to rate, the formation comes from a seeded random draw passing 3 and 9,
		// seeded with id plus the current year. The same club therefore gets the same formation
		// all season. The seed is then reset from the clock so later random calls vary again.
		if (!((this.m_list_squad != null)) || this.m_list_squad.p_IsEmpty()) {
			bb_random.g_Seed = this.m_id + bb_gamestate.g_player.m_date.p_GetYear();
			int fn = bb_various.g_MyRand2(3, 9);
			c_TFormation f = c_TFormation.m_Create(fn);
			bb_random.g_Seed = bb_app.g_Millisecs();
			return f;
		}
		// Tries formations 1 to 9 in turn. Each one picks its team from the squad, and the star
		// ratings of the non-prospect players whose m_selno is below 11 are summed at the position
		// and side that formation gives them. The selection numbers read here are the ones left by
		// the PickTeam call just before.
		c_TFormation[] flist = new c_TFormation[9];
		float[] frating = new float[9];
		int count;
		for (count = 1; count <= 9; count = count + 1) {
			flist[count - 1] = c_TFormation.m_Create(count);
			flist[count - 1].p_PickTeam(this.m_list_squad);
			c_IDepEnumerator6 enumerator = this.m_list_squad.p_ObjectEnumerator();
			while (enumerator.p_HasNext()) {
				c_Person_Player p = enumerator.p_NextObject();
				if (p.m_prospect > 0) {
					continue;
				}
				if (p.m_selno < 11) {
					int pos = flist[count - 1].p_GetPosFromSelectionNo(p.m_selno, true);
					int side = flist[count - 1].p_GetSideFromSelectionNo(p.m_selno);
					frating[count - 1] += (float)(p.p_GetStarRating2(true, true, true, pos, side));
				}
			}
		}
		float fbest = 0.0f;
		c_TFormation fbestobj = null;
		// The comparison is strict, so on a tie the lower-numbered formation wins. A formation
		// whose total is not above 0 is never chosen.
		for (int i = 0; i <= 8; i = i + 1) {
			if (frating[i] > fbest) {
				fbest = frating[i];
				fbestobj = flist[i];
			}
		}
		// Every total was zero or less, so the method falls back to the same seeded draw used for
		// an empty squad.
		if (!((fbestobj != null))) {
			bb_random.g_Seed = this.m_id + bb_gamestate.g_player.m_date.p_GetYear();
			int fn = bb_various.g_MyRand2(3, 9);
			c_TFormation f = c_TFormation.m_Create(fn);
			bb_random.g_Seed = bb_app.g_Millisecs();
			return f;
		}
		return fbestobj;
	}
	/**
	 * Maps the training-mode defender count from c_TMatch to a fixed formation number; counts
	 * outside 1 to 10 use formation 8. When the training mode is 33, the formation's width is set
	 * to zero.
	 */
	public final c_TFormation p_ChooseTrainingFormation() {
		c_TFormation f;
		int numDefenders = c_TMatch.m_training_num_defenders;
		if (numDefenders == 1) {
			f = c_TFormation.m_Create(7);
		} else if (numDefenders == 2) {
			f = c_TFormation.m_Create(4);
		} else if (numDefenders == 3) {
			f = c_TFormation.m_Create(7);
		} else if (numDefenders == 4) {
			f = c_TFormation.m_Create(4);
		} else if (numDefenders == 5) {
			f = c_TFormation.m_Create(4);
		} else if (numDefenders == 6) {
			f = c_TFormation.m_Create(3);
		} else if (numDefenders == 7) {
			f = c_TFormation.m_Create(4);
		} else if (numDefenders == 8) {
			f = c_TFormation.m_Create(5);
		} else if (numDefenders == 9) {
			f = c_TFormation.m_Create(5);
		} else if (numDefenders == 10) {
			f = c_TFormation.m_Create(3);
		} else {
			f = c_TFormation.m_Create(8);
		}
		if (c_TMatch.m_IsTraining() == 33) {
			f.p_SetWidthByPercentage(0.0f);
		}
		return f;
	}
	/**
	 * Converts to HSL and caps saturation at 0.8. Luminance is capped at 0.8 only when saturation
	 * had to be capped. The result is written back into the same c_GColour.
	 */
	public final c_GColour p_DesaturateColour(String s) {
		c_GColour c = new c_GColour().m_GColour_new(s);
		c_HSLColour hslc = new c_HSLColour().m_HSLColour_new2(c);
		if (hslc.m_saturation > 0.8f) {
			hslc.m_saturation = 0.8f;
			if (hslc.m_luminance > 0.8f) {
				hslc.m_luminance = 0.8f;
			}
		}
		hslc.p_ToColour(c);
		return c;
	}
	/**
	 * Builds one goal event from weighted random rolls over the squad. It needs m_list_squad and
	 * m_cachedFormation to be set, and it reorders the squad through p_GetStarPlayer. Scorer and
	 * assister are the first and last entries of a shuffled candidate list, and each player is
	 * added at most once, so they are always different players.
	 */
	public final c_GoalData p_GenerateRandomGoalData() {
		c_List16 list_goalscorers = new c_List16().m_List_new();
		c_Person_Player starplayer = this.p_GetStarPlayer();
		c_IDepEnumerator6 enumerator = this.m_list_squad.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) {
			c_Person_Player p = enumerator.p_NextObject();
			if (p.m_position == 0) {
				continue;
			}
			if (p.m_selno == 0) {
				continue;
			}
			// Substitutes (selno 11 to 17) stay in only when MyRand(6) returns 1, with a second
			// chance when MyRand(18) returns 1. Players with selno 18 or more get only the
			// MyRand(18) chance.
			if (p.m_selno >= 11) {
				if (p.m_selno < 18 && bb_various.g_MyRand(6) == 1) {
				} else {
					if (bb_various.g_MyRand(18) == 1) {
					} else {
						continue;
					}
				}
			}
			int pos = this.m_cachedFormation.p_GetPosFromSelectionNo(p.m_selno, true);
			// Position 3 on side 1 has the highest inclusion odds. The star player rolls against
			// 95 first and, if that fails, also gets the ordinary roll against 92. Position 3 on
			// other sides rolls against 80, position 2 against 70 or 65, position 1 against 25,
			// and all other positions never score.
			if (pos == 3) {
				int side = this.m_cachedFormation.p_GetSideFromSelectionNo(p.m_selno);
				if (side == 1) {
					if (p == starplayer && bb_random.g_Rnd3(100.0f) < 95.0f) {
						list_goalscorers.p_AddLast19(p);
					} else if (bb_random.g_Rnd3(100.0f) < 92.0f) {
						list_goalscorers.p_AddLast19(p);
					}
				} else {
					if (bb_random.g_Rnd3(100.0f) < 80.0f) {
						list_goalscorers.p_AddLast19(p);
					}
				}
			} else if (pos == 2) {
				if (p == starplayer && bb_random.g_Rnd3(100.0f) < 70.0f) {
					list_goalscorers.p_AddLast19(p);
				} else if (bb_random.g_Rnd3(100.0f) < 65.0f) {
					list_goalscorers.p_AddLast19(p);
				}
			} else {
				if (pos == 1) {
					if (bb_random.g_Rnd3(100.0f) < 25.0f) {
						list_goalscorers.p_AddLast19(p);
					}
				}
			}
		}
		// Ensures the list is never empty by forcing the star player in, so p_First below always
		// has an entry.
		if (list_goalscorers.p_IsEmpty()) {
			list_goalscorers.p_AddLast19(starplayer);
			bb_std_lang.print(">Empty: " + this.m_tla);
		}
		list_goalscorers.p_Shuffle();
		c_GoalData g = new c_GoalData().m_GoalData_new();
		g.m_scorer = list_goalscorers.p_First().m_id;
		list_goalscorers.p_First().m_goals += 1;
		list_goalscorers.p_First().m_careergoals += 1;
		// An assist is added only when there are at least two candidates and MyRand(4) returns
		// less than 4. The scorer's and assister's season and career counters are updated in
		// place.
		if (list_goalscorers.p_Count() > 1 && bb_various.g_MyRand(4) < 4) {
			g.m_assist = list_goalscorers.p_Last().m_id;
			list_goalscorers.p_Last().m_assists += 1;
			list_goalscorers.p_Last().m_careerassists += 1;
		}
		return g;
	}
	public abstract c_ArrayList14 p_GetFixtureList(int type, int year);
	/**
	 * Builds the squad when none exists, or whenever update is true. Other clubs get a generated
	 * squad, while the human club shares the player's own squad. With cacheFormation set, it also
	 * refreshes m_cachedFormation. The return value is always 0.
	 */
	public final int p_GenerateSquad(boolean update, boolean cacheFormation) {
		if (!((this.m_list_squad != null)) || update == true) {
			if (this.m_id != bb_gamestate.g_player.m_clubid) {
				this.m_list_squad = c_Person_Player.m_GenerateSquadByClubId(this, 21, 25, 17, 35, -1, 0, 0, -1);
			} else {
				this.m_list_squad = bb_gamestate.g_player.p_GetSquad(false);
			}
		}
		if (cacheFormation == true) {
			if (this.m_id != bb_gamestate.g_player.m_clubid) {
				this.m_cachedFormation = this.p_GetFormation();
			} else {
				this.m_cachedFormation = bb_gamestate.g_player.m_formation;
			}
		}
		return 0;
	}
	/**
	 * An a of 1 selects the away keeper style; any other value, including 2, selects home.
	 */
	public final int p_GetKeeperKitStyle(int a) {
		if (a == 1) {
			return this.m_keeperkitstyleaway;
		} else {
			return this.m_keeperkitstylehome;
		}
	}
	/**
	 * Takes the first character of each space-separated word of m_tla and uppercases it for the
	 * current language, so "north town" gives "NT".
	 */
	public final String p_GetInitials() {
		String s = bb_empty.g_emptyString;
		String[] t = bb_std_lang.split(this.m_tla, " ");
		int t1 = bb_std_lang.length(t);
		for (int i = 0; i < t1; i = i + 1) {
			s += c_TLocale.m_ToUpper(String.valueOf(t[i].charAt(0)), c_TPlayer.m_opLanguage);
		}
		return s;
	}
	/**
	 * Averages p_GetValue over non-prospect players, using integer division. For example, values
	 * 100, 200 and 250 give 550 / 3 = 183. It returns 0 when there is no squad or no counted
	 * player.
	 */
	public final int p_GetAveragePlayerValue() {
		if ((bb_gamestate.g_player != null) && this.m_id == bb_gamestate.g_player.m_clubid) {
			return (int)(bb_gamestate.g_player.p_GetAveragePlayerValue());
		}
		if (!((this.m_list_squad != null))) {
			this.p_GenerateSquad(false, false);
		}
		if (!((this.m_list_squad != null))) {
			return 0;
		}
		int squadsize = this.m_list_squad.p_Size();
		int value = 0;
		int players = 0;
		for (int count = 0; count < squadsize; count = count + 1) {
			c_Person_Player p = this.m_list_squad.p_Get6(count);
			if (p.m_prospect != 0) {
				continue;
			}
			value += p.p_GetValue();
			players = players + 1;
		}
		if (players == 0) {
			return 0;
		}
		return value / players;
	}
	/**
	 * Returns the stored formation, recomputing it only when none exists or ForceRefresh is true.
	 */
	public final c_TFormation p_GetCachedFormation(boolean ForceRefresh) {
		if (!((this.m_cachedFormation != null)) || ForceRefresh == true) {
			if (this.m_id != bb_gamestate.g_player.m_clubid) {
				this.m_cachedFormation = this.p_GetFormation();
			} else {
				this.m_cachedFormation = bb_gamestate.g_player.m_formation;
			}
		}
		return this.m_cachedFormation;
	}
	/**
	 * Chooses the training formation whenever any training mode is active, otherwise the
	 * best-rated one. It then re-picks the team into that formation, so player selection numbers
	 * match the formation returned.
	 */
	public final c_TFormation p_GetFormation() {
		c_TFormation f;
		if (c_TMatch.m_IsTraining() != 0) {
			f = this.p_ChooseTrainingFormation();
		} else {
			f = this.p_ChooseFormation();
		}
		f.p_PickTeam(this.m_list_squad);
		this.m_cachedFormation = f;
		return f;
	}
	/**
	 * The keeper getters treat any non-zero a as away, while the outfield getters below accept
	 * only 0 or 1 and return an empty string otherwise.
	 */
	public final String p_GetKeeperShirtColour1(int a) {
		if (a != 0) {
			return this.m_keepercolshirtaway1;
		} else {
			return this.m_keepercolshirthome1;
		}
	}
	public final String p_GetKeeperShirtColour2(int a) {
		if (a != 0) {
			return this.m_keepercolshirtaway2;
		} else {
			return this.m_keepercolshirthome2;
		}
	}
	public final String p_GetKeeperShortsColour(int a) {
		if (a != 0) {
			return this.m_keepercolshortsaway;
		} else {
			return this.m_keepercolshortshome;
		}
	}
	public final String p_GetShirtColour1(int a) {
		if (a == 0) {
			return this.m_colshirthome1;
		} else if (a == 1) {
			return this.m_colshirtaway1;
		}
		return "";
	}
	public final String p_GetShirtColour2(int a) {
		if (a == 0) {
			return this.m_colshirthome2;
		} else if (a == 1) {
			return this.m_colshirtaway2;
		}
		return "";
	}
	public final String p_GetShortsColour(int a) {
		if (a == 0) {
			return this.m_colshortshome;
		} else if (a == 1) {
			return this.m_colshortsaway;
		}
		return "";
	}
	public final int p_GetKitStyle(int a) {
		if (a == 1) {
			return this.m_kitstyleaway;
		} else {
			return this.m_kitstylehome;
		}
	}
	/**
	 * Regenerates the squad first because update is true, so another club gets a fresh squad on
	 * every call. Prospects are left out of the match stack.
	 */
	public final c_TMatchPlayerStack p_GetMatchSquad(c_TMatchTeam matchTeam) {
		this.p_GenerateSquad(true, false);
		c_TMatchPlayerStack squad = new c_TMatchPlayerStack().m_TMatchPlayerStack_new();
		c_IDepEnumerator6 enumerator = this.m_list_squad.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) {
			c_Person_Player p = enumerator.p_NextObject();
			if (p.m_prospect > 0) {
				continue;
			}
			squad.p_Push105(c_TMatchPlayer.m_CreatePlayer(matchTeam, p));
		}
		return squad;
	}
	/**
	 * Averages star ratings over available matchday players: it skips prospects, banned or injured
	 * players and selno above 17, and with a1stTeamOnly it also skips selno 11 and up. count grows
	 * by 100 per player, so rating / count * 100 is the plain mean. For example, ratings 3, 4 and
	 * 5 give 12 / 300 * 100 = 4.
	 */
	public final float p_GetSquadRating2(boolean a1stTeamOnly, boolean checkPosition, boolean doEnergyCheck, boolean checkGeneral, boolean forceGenerate) {
		if ((bb_gamestate.g_player != null) && this.m_id == bb_gamestate.g_player.m_clubid) {
			return bb_gamestate.g_player.p_GetSquadRating(a1stTeamOnly, checkPosition, doEnergyCheck, checkGeneral);
		}
		// p_GenerateSquad is called with update false, so it builds a squad only when m_list_squad
		// is null.
		if (forceGenerate == true || !((this.m_list_squad != null))) {
			this.p_GenerateSquad(false, false);
		}
		c_IDepEnumerator6 enumerator = this.m_list_squad.p_ObjectEnumerator();
		float rating = 0.0f;
		float count = 0.0f;
		while (enumerator.p_HasNext()) {
			c_Person_Player p = enumerator.p_NextObject();
			if (p.m_prospect != 0) {
				continue;
			}
			if (p.m_ban > 0 || p.m_injured > 0) {
				continue;
			}
			if (p.m_selno > 17) {
				continue;
			}
			if (a1stTeamOnly == true && p.m_selno >= 11) {
				continue;
			}
			count += 100.0f;
			rating += (float)(p.p_GetStarRating2(checkPosition, doEnergyCheck, checkGeneral, -1, -1));
		}
		rating = (rating / count) * 100.0f;
		return rating;
	}
	/**
	 * Compares against the absolute value of each player's selection number, so a player stored
	 * with a negative number still matches. It returns null when nobody matches.
	 */
	public final c_Person_Player p_GetPersonPlayerBySelNo(int selno) {
		c_IDepEnumerator6 enumerator = this.m_list_squad.p_ObjectEnumerator();
		while (enumerator.p_HasNext()) {
			c_Person_Player p = enumerator.p_NextObject();
			if (bb_math2.g_Abs(p.m_selno) == selno) {
				return p;
			}
		}
		return null;
	}
	/**
	 * Maps strength to a rating with a power curve. For example, strength 0 gives 10, and strength
	 * 100 gives about 3311 * 0.02846 + 10 ≈ 104.2.
	 */
	public final float p_GetGeneralPlayerRatingForClub() {
		return (((float)(Math.pow((float)m_strength,1.76f))) * 0.02846f) + 10.0f;
	}
	/**
	 * Uses the same mean-by-hundreds pattern as p_GetSquadRating2, over non-prospects and
	 * optionally only selno below 11. Unlike that method it never generates the squad, so
	 * m_list_squad must already exist for other clubs.
	 */
	public final float p_GetSquadHappiness(boolean first11only) {
		if ((bb_gamestate.g_player != null) && this.m_id == bb_gamestate.g_player.m_clubid) {
			return bb_gamestate.g_player.p_GetSquadHappiness(first11only);
		}
		c_IDepEnumerator6 enumerator = this.m_list_squad.p_ObjectEnumerator();
		float hap = 0.0f;
		float count = 0.0f;
		while (enumerator.p_HasNext()) {
			c_Person_Player p = enumerator.p_NextObject();
			if (p.m_prospect != 0) {
				continue;
			}
			if (first11only == true && p.m_selno >= 11) {
				continue;
			}
			count += 100.0f;
			hap += p.p_GetHappiness();
		}
		return ((hap / count) * 100.0f);
	}
	/**
	 * Averages m_energy the same way as p_GetSquadHappiness and has the same non-null squad
	 * precondition.
	 */
	public final float p_GetSquadEnergy(boolean first11only) {
		if ((bb_gamestate.g_player != null) && this.m_id == bb_gamestate.g_player.m_clubid) {
			return bb_gamestate.g_player.p_GetSquadEnergy(first11only);
		}
		c_IDepEnumerator6 enumerator = this.m_list_squad.p_ObjectEnumerator();
		float energy = 0.0f;
		float count = 0.0f;
		while (enumerator.p_HasNext()) {
			c_Person_Player p = enumerator.p_NextObject();
			if (p.m_prospect != 0) {
				continue;
			}
			if (first11only == true && p.m_selno >= 11) {
				continue;
			}
			count += 100.0f;
			energy += p.m_energy;
		}
		return ((energy / count) * 100.0f);
	}
	/**
	 * Picks a colour for stadium kit type 1, 2 or 3 from the home kit, with a fallback when both
	 * home shirt colours are equal. For example, with shirt colours "A" and "A", type 2 gives the
	 * home shorts and type 3 gives away shirt 1. Any other kit type returns an empty string.
	 */
	public final String p_GetStadiumColour(int kittype) {
		String c = "";
		if (kittype == 1) {
			c = this.m_colshirthome1;
		} else if (kittype == 2) {
			if (this.m_colshirthome1.compareTo(this.m_colshirthome2) == 0) {
				c = this.m_colshortshome;
			} else {
				c = this.m_colshirthome2;
			}
		} else if (kittype == 3) {
			if (this.m_colshirthome1.compareTo(this.m_colshirthome2) == 0) {
				c = this.m_colshirtaway1;
			} else {
				c = this.m_colshortshome;
			}
		}
		return c;
	}
	/**
	 * Sets the shared c_Person_Player sort key to 10 and sorts the squad in place, then returns
	 * the first entry. Both the squad order and that global key remain changed afterwards, and the
	 * squad must not be empty.
	 */
	public final c_Person_Player p_GetStarPlayer() {
		c_Person_Player.m_sortby = 10;
		this.m_list_squad.p_Sort2(true, null);
		return this.m_list_squad.p_Get6(0);
	}
	/**
	 * These no-argument getters apply the team's current m_awaykit or m_keeperawaykit to the
	 * indexed getters above.
	 */
	public final String p_GetShirtColour12() {
		return this.p_GetShirtColour1(this.m_awaykit);
	}
	public final String p_GetShirtColour22() {
		return this.p_GetShirtColour2(this.m_awaykit);
	}
	public final String p_GetShortsColour2() {
		return this.p_GetShortsColour(this.m_awaykit);
	}
	public final int p_GetKitStyle2() {
		return this.p_GetKitStyle(this.m_awaykit);
	}
	public final String p_GetKeeperShirtColour12() {
		return this.p_GetKeeperShirtColour1(this.m_keeperawaykit);
	}
	public final String p_GetKeeperShirtColour22() {
		return this.p_GetKeeperShirtColour2(this.m_keeperawaykit);
	}
	public final String p_GetKeeperShortsColour2() {
		return this.p_GetKeeperShortsColour(this.m_keeperawaykit);
	}
	public final int p_GetKeeperKitStyle2() {
		return this.p_GetKeeperKitStyle(this.m_keeperawaykit);
	}
	/**
	 * Returns the first fixture in list order that has result 0 and both team ids positive, or
	 * null if there is none.
	 */
	public final c_TFixture p_GetNextFixture2(int year) {
		c_IDepEnumerator9 enumerator = this.p_GetFixtureList(-1, year).p_ObjectEnumerator();
		while (enumerator.p_HasNext()) {
			c_TFixture f = enumerator.p_NextObject();
			if (f.m_result == 0 && f.p_GetHomeTeamId(null) > 0 && f.p_GetAwayTeamId(null) > 0) {
				return f;
			}
		}
		return null;
	}
	/**
	 * Walks fixtures in list order and keeps the last one with a positive result. It stops at the
	 * first unplayed fixture with both teams set, so only results before that point count.
	 */
	public final c_TFixture p_GetPrevFixture2(int year) {
		c_TFixture lastf = null;
		c_IDepEnumerator9 enumerator = this.p_GetFixtureList(-1, year).p_ObjectEnumerator();
		while (enumerator.p_HasNext()) {
			c_TFixture f = enumerator.p_NextObject();
			if (f.m_result == 0 && f.p_GetHomeTeamId(null) > 0 && f.p_GetAwayTeamId(null) > 0) {
				break;
			}
			if (f.m_result > 0 && f.p_GetHomeTeamId(null) > 0 && f.p_GetAwayTeamId(null) > 0) {
				lastf = f;
			}
		}
		return lastf;
	}
	/**
	 * Flags two specific brightness differences as special cases, printing a label for each. Every
	 * other difference returns false.
	 */
	public static boolean m_ColourException(int diff) {
		if (diff == 47) {
			bb_std_lang.print("ColourException: Red_v_Blue");
			return true;
		} else if (diff == 1) {
			bb_std_lang.print("ColourException: Red_v_DGreen");
			return true;
		}
		return false;
	}
	/**
	 * Resets both teams to home outfit, then decides which side changes kit so the two sides can
	 * be told apart. Brightness differences are taken before any kit changes, comparing home
	 * against the away side's home and away shirts. The method always returns an empty string.
	 */
	public static String m_SetUpLabelColoursForMatch(c_TBase_Team hometeam, c_TBase_Team awayteam, boolean setAwayKit) {
		hometeam.m_awaykit = 0;
		awayteam.m_awaykit = 0;
		hometeam.m_keeperawaykit = 0;
		awayteam.m_keeperawaykit = 0;
		hometeam.m_labelcolour = hometeam.p_GetShirtColour1(hometeam.m_awaykit);
		hometeam.m_labelcolour2 = hometeam.p_GetShirtColour2(hometeam.m_awaykit);
		awayteam.m_labelcolour = awayteam.p_GetShirtColour1(awayteam.m_awaykit);
		awayteam.m_labelcolour2 = awayteam.p_GetShirtColour2(awayteam.m_awaykit);
		if (setAwayKit == false) {
			return "";
		}
		c_GColour c1 = new c_GColour().m_GColour_new(hometeam.m_labelcolour);
		c_GColour c2 = new c_GColour().m_GColour_new(awayteam.m_labelcolour);
		c_GColour c3 = new c_GColour().m_GColour_new(awayteam.p_GetShirtColour1(1));
		// Both differences are truncated to int, so m_ColourException matches whole values only.
		int brightnessHvH = (int)(bb_math2.g_Abs2(c1.brightness() - c2.brightness()));
		int brightnessHvA = (int)(bb_math2.g_Abs2(c1.brightness() - c3.brightness()));
		bb_std_lang.print(">>>> SetUpLabelColoursForMatch");
		if (hometeam.m_labelcolour.compareTo(hometeam.m_labelcolour2) == 0) {
			bb_std_lang.print("Kit1=PLAIN");
			bb_std_lang.print("HomeTeam_Kit1=" + hometeam.m_labelcolour);
			bb_std_lang.print("AwayTeam_Kit1=" + awayteam.m_labelcolour);
			bb_std_lang.print("BrightnessHvH=" + String.valueOf(brightnessHvH));
			bb_std_lang.print(" ");
			bb_std_lang.print("AwayTeam_Kit2=" + awayteam.p_GetShirtColour2(1));
			bb_std_lang.print("BrightnessHvA=" + String.valueOf(brightnessHvA));
			// For a flagged home-versus-home difference, both teams keep their home kits.
			if (m_ColourException(brightnessHvH) == true) {
				return "";
			}
			// Because && binds tighter than ||, this is a clash when the home shirt equals either
			// away shirt colour, or when the difference is below 60 and either beats the away-kit
			// difference or that difference is flagged. For example, HvH 40 and HvA 90 is a clash.
			if (hometeam.m_labelcolour.compareTo(awayteam.m_labelcolour) == 0 || hometeam.m_labelcolour.compareTo(awayteam.m_labelcolour2) == 0 || brightnessHvH < 60 && (brightnessHvH < brightnessHvA || m_ColourException(brightnessHvA) == true)) {
				bb_std_lang.print("KitCheck");
				// The home side changes only when its shirt matches both away-kit shirt colours of
				// the other team; otherwise the away side changes.
				if ((hometeam.m_labelcolour.compareTo(awayteam.p_GetShirtColour1(1)) == 0 && hometeam.m_labelcolour.compareTo(awayteam.p_GetShirtColour2(1)) == 0)) {
					hometeam.m_awaykit = 1;
				} else {
					awayteam.m_awaykit = 1;
				}
			}
		} else {
			bb_std_lang.print("Kit1=STRIPES");
			// With a two-colour home shirt, only an exact match against the away side's main
			// colour forces the away side to change.
			if (hometeam.m_labelcolour.compareTo(awayteam.m_labelcolour) == 0 || hometeam.m_labelcolour2.compareTo(awayteam.m_labelcolour) == 0) {
				awayteam.m_awaykit = 1;
			}
		}
		if (awayteam.m_awaykit != 0) {
			bb_std_lang.print("Team 2 in away kit");
			awayteam.m_labelcolour = awayteam.p_GetShirtColour1(awayteam.m_awaykit);
			awayteam.m_labelcolour2 = awayteam.p_GetShirtColour2(awayteam.m_awaykit);
		} else {
			if (hometeam.m_awaykit != 0) {
				bb_std_lang.print("Team 1 in away kit");
				hometeam.m_labelcolour = hometeam.p_GetShirtColour1(hometeam.m_awaykit);
				hometeam.m_labelcolour2 = hometeam.p_GetShirtColour2(hometeam.m_awaykit);
			}
		}
		// If the main label colours still match, the away side's two label colours are swapped so
		// the labels differ.
		if (hometeam.m_labelcolour.compareTo(awayteam.m_labelcolour) == 0) {
			String temp = awayteam.m_labelcolour;
			awayteam.m_labelcolour = awayteam.m_labelcolour2;
			awayteam.m_labelcolour2 = temp;
		}
		// Keepers start in the same kit choice as their outfield team. A keeper switches to away
		// kit when its shirt matches the opposing outfield shirt, and the away keeper switches
		// whenever both keeper shirts are equal.
		hometeam.m_keeperawaykit = hometeam.m_awaykit;
		awayteam.m_keeperawaykit = awayteam.m_awaykit;
		if (hometeam.p_GetKeeperShirtColour12().compareTo(awayteam.p_GetKeeperShirtColour12()) != 0) {
			if (hometeam.p_GetKeeperShirtColour12().compareTo(awayteam.p_GetShirtColour12()) == 0) {
				hometeam.m_keeperawaykit = 1;
			} else if (awayteam.p_GetKeeperShirtColour12().compareTo(hometeam.p_GetShirtColour12()) == 0) {
				awayteam.m_keeperawaykit = 1;
			}
		} else {
			awayteam.m_keeperawaykit = 1;
		}
		return "";
	}
	/**
	 * Replaces the single value "000000" with "333333" and returns every other string unchanged.
	 */
	public static String m_ValidateKitColour(String c) {
		if (c.compareTo("000000") == 0) {
			c = "333333";
		}
		return c;
	}
	/**
	 * Computed once and cached, so later changes to m_colshirthome1 have no effect unless
	 * m_main_colour is reset to null.
	 */
	public final String p_GetMainColour() {
		if (this.m_main_colour == null) {
			this.m_main_colour = this.p_DesaturateColour(this.m_colshirthome1);
		}
		return this.m_main_colour.p_ToString2();
	}
	/**
	 * Uses the first kit colour that differs from home shirt 1, checking home shirt 2, home
	 * shorts, away shirt 1 and away shirt 2 in that order. If all are equal it uses "333333", and
	 * the result is cached like the main colour.
	 */
	public final String p_GetSecondaryColour() {
		if (this.m_sec_colour == null) {
			String cc;
			if (this.m_colshirthome1.compareTo(this.m_colshirthome2) != 0) {
				cc = this.m_colshirthome2;
			} else {
				if (this.m_colshirthome1.compareTo(this.m_colshortshome) != 0) {
					cc = this.m_colshortshome;
				} else {
					if (this.m_colshirthome1.compareTo(this.m_colshirtaway1) != 0) {
						cc = this.m_colshirtaway1;
					} else {
						if (this.m_colshirthome1.compareTo(this.m_colshirtaway2) != 0) {
							cc = this.m_colshirtaway2;
						} else {
							cc = "333333";
						}
					}
				}
			}
			this.m_sec_colour = this.p_DesaturateColour(cc);
		}
		return this.m_sec_colour.p_ToString2();
	}
	/**
	 * Returns the first string when the home shirt's brightness is below 100, otherwise the
	 * second.
	 */
	public final String p_GetTextColour() {
		c_GColour c1 = new c_GColour().m_GColour_new(this.m_colshirthome1);
		if (c1.brightness() < 100.0f) {
			return "FFFFFFFF";
		}
		return "252525FF";
	}
	public final String p_GetTwitterHandle() {
		if (c_TextLTR.m_invertText == true) {
			return bb_std_lang.replace(bb_std_lang.replace(this.m_tla, " ", "_"), "'", bb_empty.g_emptyString) + "@";
		} else {
			return "@" + bb_std_lang.replace(bb_std_lang.replace(this.m_tla, " ", "_"), "'", bb_empty.g_emptyString);
		}
	}
}
