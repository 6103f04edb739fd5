/*
 * Holds one match between two teams of a competition group, from schedule data through score,
 * penalties and optional match details such as scorers, assists, cards, players of the match,
 * formations, half-time scores and attendance. m_CreateFromSplitString rebuilds a fixture from a
 * record, and p_GetWriteData writes one in the same field order, followed by the extra block that
 * loadDataExtra reads. playFixture simulates the match: it fills unset scores from the shared
 * weight table, settles draws by match type, then updates table rows and club form. hometeam and
 * awayteam are table ids within the group's pool, and p_GetHomeTeamId and p_GetAwayTeamId map them
 * to real ids through the competition. The statics data, weight and totalWeight are shared by
 * every instance and must be set before parsing or random goals.
 */
package uk.seltedor.nsfc;

// -------------------------
// Game result
class c_TFixture implements c_IDepComparable {
	/**
	 * 0 means unplayed. playFixture sets it to 1, and the score and result methods treat any
	 * non-zero value as played.
	 */
	int m_result;
	int m_compid;
	/**
	 * A table id within the pool of group groupno, not a club id. When no table row exists it is
	 * shown as "Team" plus its absolute value.
	 */
	int hometeam;
	/**
	 * Counts from 1. Pools are read at index groupno - 1, so every pool lookup needs it to be at
	 * least 1.
	 */
	int groupno;
	int awayteam;
	int m_round;
	/**
	 * -1 means no score yet. playFixture draws random scores for any negative value.
	 */
	int m_score1, m_score2; // team1 and team2 scores
	/**
	 * A day number passed to c_TMyDate.m_Create. It is also the first sort key.
	 */
	int m_sdate;
	/**
	 * Chooses how a draw is settled in playFixture and getWinningTeamTableId. 2 creates a replay,
	 * 3 goes to extra time and then penalties, and 5 settles a second leg on aggregate and away
	 * goals.
	 */
	int m_matchtype;
	int m_penscore1;
	int m_penscore2; // score if penalties used in cup
	/**
	 * 2 marks a second leg, whose first leg is found by p_GetFirstLegScore.
	 */
	int m_leg;
	/**
	 * Values set by playFixture: 1 normal, 2 extra time, 3 penalties, 4 away goals, 5 a second leg
	 * settled on aggregate. getStringScore decorates 2, 3 and 4.
	 */
	int m_resulttype; // normal, extra time, penalties etc.
	/**
	 * Compared in reverse in p_Compare8, so a higher level sorts first.
	 */
	int level;
	/**
	 * Only its first character is used, as the last sort tie-break.
	 */
	String name1;

	// extra, optional data
	int m_extraDataValid; // 0 = no extra data, 1 = extra data present
	/**
	 * A formation preset taken from the team's cached formation. It stays 1 when no team is given.
	 */
	int formation1;
	int formation2;
	/**
	 * The minute part of an entry is left out when the minute is negative (see p_GoalScored).
	 */
	String scorers1; // <scorer id + time separator + minute + separator> entries
	String assists1; // <assist id + time separator + minute + separator> entries
	/**
	 * The number of this side's goals at minute 45 or earlier.
	 */
	int halfTimeScore1;
	String scorers2;
	String assists2;
	int halfTimeScore2;
	/**
	 * Entries use the same id and minute format as scorers. The minute is left out when it is
	 * negative.
	 */
	String yellows1, reds1, yellows2, reds2; // ids of players who received cards
	/**
	 * Young player of the match: player id, star rating and club id, all -1 until set.
	 */
	int yotmId, yotmVal, yotmTeam;
	int motmId, motmVal, motmTeam;
	/**
	 * Set by p_GenerateAttendance. When loading, -999 stands for a record without extra data.
	 */
	int m_attendance;

	/**
	 * A parse buffer shared by every m_CreateFromSplitString call, so one parse must finish before
	 * the next begins.
	 */
	static c_SplitString data;
	/**
	 * Relative weights for goal counts 0 to 10. m_GetRandomGoal reads indices 0 to 10, so the
	 * array needs at least 11 entries, and totalWeight bounds the random draw.
	 */
	static int[] weight;
	static int totalWeight; // used to generate random goal counts

	/**
	 * The defaults mark the fixture as unplayed with no score (-1), with no man or young player of
	 * the match, and with empty detail strings.
	 */
	public c_TFixture() {
		m_result = 0;
		m_compid = 0;
		hometeam = 0;
		groupno = 0;
		awayteam = 0;
		m_round = 0;
		m_score1 = -1;
		m_score2 = -1;
		m_sdate = 0;
		m_matchtype = 0;
		m_penscore1 = 0;
		m_penscore2 = 0;
		m_leg = 0;
		m_extraDataValid = 1;
		formation1 = 1;
		formation2 = 1;
		scorers1 = bb_empty.g_emptyString;
		assists1 = bb_empty.g_emptyString;
		halfTimeScore1 = 0;
		scorers2 = bb_empty.g_emptyString;
		assists2 = bb_empty.g_emptyString;
		halfTimeScore2 = 0;
		yellows1 = bb_empty.g_emptyString;
		reds1 = bb_empty.g_emptyString;
		yellows2 = bb_empty.g_emptyString;
		reds2 = bb_empty.g_emptyString;
		yotmId = -1;
		yotmVal = -1;
		yotmTeam = -1;
		motmId = -1;
		motmVal = -1;
		motmTeam = -1;
		m_attendance = 0;
		m_resulttype = 0;
		level = 0;
		name1 = bb_empty.g_emptyString;
	}

	/**
	 * The new fixture keeps m_result 0 and scores of -1, so playFixture will generate its result.
	 */
	public static c_TFixture createFixture(int sdate, int matchtype, int round, int groupno, int leg, int hteam, int ateam, int level,
	        int compid) {
		c_TFixture f = new c_TFixture().init();
		f.m_sdate = sdate;
		f.m_matchtype = matchtype;
		f.m_round = round;
		f.groupno = groupno;
		f.m_leg = leg;
		f.hometeam = hteam;
		f.awayteam = ateam;
		f.level = level;
		f.m_compid = compid;

		return f;
	}

	/**
	 * Fields are popped in the exact order p_GetWriteData writes them, each defaulting to 0 when
	 * absent. The two methods must change together.
	 */
	public static c_TFixture m_CreateFromSplitString(c_SplitString data) {
		c_TFixture.data.p_Split3(data);
		c_TFixture f = new c_TFixture().init();

		f.m_sdate = c_TFixture.data.p_PopInt(0);
		f.m_matchtype = c_TFixture.data.p_PopInt(0);
		f.m_round = c_TFixture.data.p_PopInt(0);
		f.groupno = c_TFixture.data.p_PopInt(0);
		f.m_leg = c_TFixture.data.p_PopInt(0);
		f.hometeam = c_TFixture.data.p_PopInt(0);
		f.awayteam = c_TFixture.data.p_PopInt(0);
		f.m_result = c_TFixture.data.p_PopInt(0);
		f.m_resulttype = c_TFixture.data.p_PopInt(0);
		f.m_score1 = c_TFixture.data.p_PopInt(0);
		f.m_score2 = c_TFixture.data.p_PopInt(0);
		f.m_penscore1 = c_TFixture.data.p_PopInt(0);
		f.m_penscore2 = c_TFixture.data.p_PopInt(0);
		f.level = c_TFixture.data.p_PopInt(0);
		f.m_compid = c_TFixture.data.p_PopInt(0);

		// The extra block is read only when tokens remain. A record without it keeps the
		// constructor defaults.
		if (c_TFixture.data.p_More()) {
			f.loadDataExtra(c_TFixture.data);
		}

		// an unplayed fixture stored as 0-0 is marked as having no score
		if (f.m_result == 0 && f.m_score1 == 0 && f.m_score2 == 0) {
			// Restoring -1 makes playFixture treat the scores as unset and draw random ones.
			f.m_score1 = -1;
			f.m_score2 = -1;
		}

		return f;
	}

	/**
	 * With hasTime false, the minute parts are stripped first, so the array holds only player ids.
	 */
	public static String[] m_GetPlayerIds(String src, String sep, boolean hasTime) {

		String[] a;

		if (hasTime == false) {
			src = stripTimeIds(src, sep);
		}

		a = bb_std_lang.split(src, sep);
		return a;
	}

	/**
	 * Weighted pick of a goal count. r is drawn up to totalWeight, and each weight in turn is
	 * either strictly greater than what remains of r, which selects its index, or is subtracted
	 * from r. Example with weights starting 5, 3: r = 6 fails 5 > 6, r becomes 1, then 3 > 1
	 * returns 1. If no index is chosen, the result is 0.
	 */
	public static int m_GetRandomGoal() {
		int r = (int) bb_random.g_Rnd2(1, totalWeight);
		for (int i = 0; i <= 10; i++) {
			if (weight[i] > r) {
				return i;
			} else {
				r -= weight[i];
			}
		}
		return 0;
	}

	/**
	 * Removes the minute part from each entry. Writing T for the time separator and S for sep,
	 * "12T34S7T80S" becomes "12S7": each copy runs from the current entry start up to its T, and
	 * the next start is the following S, which is included. Text with no T is returned unchanged.
	 */
	public static String stripTimeIds(String src, String sep) {
		String ds = bb_empty.g_emptyString;

		int positionS = 0;
		int positionE = src.indexOf(bb_data_fixture.g_CSCORERS_TIME_SEP, positionS);

		if (positionE >= 0) {
			while (positionE >= 0) {
				ds += bb_std_lang.slice(src, positionS, positionE);

				positionS = src.indexOf(sep, positionE);
				positionE = src.indexOf(bb_data_fixture.g_CSCORERS_TIME_SEP, positionS);

			}

			src = ds;

		}

		return src;
	}

	/**
	 * Returns this so that construction can be chained.
	 */
	public final c_TFixture init() {
		return this;
	}

	/**
	 * Appends "id", then T and the minute when the minute is non-negative, then the entry
	 * separator, to the list chosen by team and card colour.
	 */
	public final void p_CardAwarded(boolean isHomeTeam, int playerId, boolean isRedCard, int minuteAwarded) {
		String dest = String.valueOf(playerId);
		if (minuteAwarded >= 0) {
			dest += bb_data_fixture.g_CSCORERS_TIME_SEP + String.valueOf(minuteAwarded);
		}
		dest = dest + bb_data_fixture.g_CSCORERS_SEP;

		if (isHomeTeam == true) {
			if (isRedCard == true) {
				reds1 += dest;
			} else {
				yellows1 += dest;
			}
		} else {
			if (isRedCard == true) {
				reds2 += dest;
			} else {
				yellows2 += dest;
			}
		}
	}

	/**
	 * Orders by earlier date, higher level, lower round, lower group, played before unplayed, then
	 * first letter of name1. Example: on the same date, level 2 against level 1 returns -1, so the
	 * level-2 fixture comes first.
	 */
	@Override
	public final int p_Compare8(Object other) {
		if (other == this) {
			return 0;
		}

		if (this.m_sdate > bb_std_lang.as(c_TFixture.class, other).m_sdate) {
			return 1;
		} else if (this.m_sdate < bb_std_lang.as(c_TFixture.class, other).m_sdate) {
			return -1;
		}

		if (this.level < bb_std_lang.as(c_TFixture.class, other).level) {
			return 1;
		} else if (this.level > bb_std_lang.as(c_TFixture.class, other).level) {
			return -1;
		}

		if (this.m_round > bb_std_lang.as(c_TFixture.class, other).m_round) {
			return 1;
		} else if (this.m_round < bb_std_lang.as(c_TFixture.class, other).m_round) {
			return -1;
		}

		if (this.groupno > bb_std_lang.as(c_TFixture.class, other).groupno) {
			return 1;
		} else if (this.groupno < bb_std_lang.as(c_TFixture.class, other).groupno) {
			return -1;
		}

		// Reversed on purpose: a larger m_result, meaning played, sorts first.
		if (this.m_result < bb_std_lang.as(c_TFixture.class, other).m_result) {
			return 1;
		} else if (this.m_result > bb_std_lang.as(c_TFixture.class, other).m_result) {
			return -1;
		}

		// Names are compared only when both are non-empty. Otherwise the fixtures count as equal.
		if (this.name1.length() > 0 && bb_std_lang.as(c_TFixture.class, other).name1.length() > 0) {
			if (this.name1.charAt(0) > bb_std_lang.as(c_TFixture.class, other).name1.charAt(0)) {
				return 1;
			} else if (this.name1.charAt(0) < bb_std_lang.as(c_TFixture.class, other).name1.charAt(0)) {
				return -1;
			}
		}

		return 0;
	}

	/**
	 * Schedules a replay on the first day after this fixture on which the competition reports no
	 * clash. The loop keeps adding days until it finds one.
	 */
	public final int p_CreateReplayFixture() {
		c_TCompetition comp = c_TCompetition.m_SelectById(m_compid);

		// find the first free day after this fixture
		c_TMyDate date = c_TMyDate.m_Create(this.m_sdate + 1, 1, 1);
		while (true) {
			if (comp.checkFixtureClash(date) == 0) {
				break;
			} else {
				date.addDays(1);
			}
		}
		// Match type 3 with round 2 is what isReplay checks, and it makes a drawn replay go to
		// extra time and penalties. Home and away are swapped and leg is 0.
		c_TFixture match = createFixture(date.m_sdate, 3, 2, this.groupno, 0, this.awayteam, this.hometeam, this.level, this.m_compid);

		bb_various.g_Applog("CreateReplayFixture: " + comp.m_tla);

		comp.newReplayFixture(match);
		return 0;
	}

	/**
	 * Maps home-club strength through a logistic curve. Strength 70 gives 7 - 9 = -2, then
	 * e^-2/(e^-2+1) ≈ 0.119, times 135000 plus 500 ≈ 16590. The clamp to [-8, 1] keeps attendance
	 * between about 545 and about 99200.
	 */
	public final void p_GenerateAttendance() {
		int homeId = p_GetHomeTeamId(null);
		c_TClub club = c_TClub.m_SelectById(homeId, false);

		boolean cupFinal = p_IsCupFinal(false);

		float str = club.m_strength;

		// A cup final scales strength by 1.5, capped at 100. Strength 60 becomes 90, then 0 on the
		// curve, giving 0.5 × 135000 + 500 = 68000, which is then capped at 40000.
		if (cupFinal == true) {
			str *= 1.5f;
			if (str > 100) {
				str = 100;
			}
		}

		// to turn into readable ranges, to fit function (below)

		str /= 10;
		str -= 9;
		str = bb_various.g_ValidateMinMaxFloat(str, -8, 1);

		m_attendance = (int) ((float) Math.pow(2.71828f, str) / ((float) Math.pow(2.71828f, str) + 1.0f) * 135000.0f + 500.0f);
		if (cupFinal == true && m_attendance > 40000) {
			m_attendance = 40000;
		}

		bb_generated.g_tCrowd_Attendance.m_value = 7.0f;
	}

	/**
	 * A null team leaves that side's formation unchanged. It always returns 0.
	 */
	public final int p_GenerateFormations(c_TBase_Team company, c_TBase_Team player) {
		if (company != null) {
			formation1 = company.p_GetCachedFormation(false).m_t_formationpreset;
		}

		if (player != null) {
			formation2 = player.p_GetCachedFormation(false).m_t_formationpreset;
		}

		return 0;
	}

	/**
	 * Builds goal data only for a side with a positive score and a non-null club. A side with no
	 * goals keeps its existing strings and half-time count.
	 */
	public final int p_GenerateGoals(c_TClub hteam, c_TClub ateam) {
		GoalDataList gdlist;

		if (m_score1 > 0 && hteam != null) {
			gdlist = generateGoalsData(m_score1, hteam);
			scorers1 = getScorers(gdlist);
			assists1 = getAssists(gdlist);
			halfTimeScore1 = getHalfTimeScore(gdlist);
		}

		if (m_score2 > 0 && ateam != null) {
			gdlist = generateGoalsData(m_score2, ateam);
			scorers2 = getScorers(gdlist);
			assists2 = getAssists(gdlist);
			halfTimeScore2 = getHalfTimeScore(gdlist);
		}
		return 0;
	}

	/**
	 * Goal minutes never go down: each is drawn between the previous goal's minute and an upper
	 * bound that starts at 80 and rises by 1 per goal, up to 90. Example for three goals: 30 from
	 * [1,80], then 81 from [30,81], then a draw from [81,82].
	 */
	public final GoalDataList generateGoalsData(int numGoals, c_TClub team) {
		GoalDataList list = new GoalDataList().init();

		if (numGoals > 0 && team != null) {
			int lastMinute = 80, minute = 1;
			for (int i = 0; i < numGoals; i++) {
				c_GoalData gd = team.p_GenerateRandomGoalData();
				gd.m_time = bb_various.g_MyRand2(minute, lastMinute);
				minute = gd.m_time;
				lastMinute = bb_math2.g_Min(90, lastMinute + 1);
				list.addLast(gd);
			}
		}

		return list;
	}

	/**
	 * Picks the man of the match first and then the young player. A null pick leaves that slot at
	 * -1.
	 */
	public final void p_GenerateManOfTheMatch() {
		c_ManOfTheMatch motm = new c_ManOfTheMatch().m_ManOfTheMatch_new();

		// man of the match
		c_Person_Player pp = motm.p_GenerateFromFixture(false, this);
		if (pp != null) {
			p_SetManOfTheMatch(pp, false);
		}

		// young player of the match
		pp = motm.p_GenerateFromFixture(true, this);
		if (pp != null) {
			p_SetManOfTheMatch(pp, true);
		}

		return;
	}

	/**
	 * Skips goals whose assist id is 0 and uses the same id and minute format as getScorers.
	 */
	public final String getAssists(GoalDataList list) {
		String r = "";
		GoalDataEnumerator it = list.objectEnumerator();
		c_GoalData gd;
		while (it.p_HasNext()) {
			gd = it.p_NextObject();
			if (gd.m_assist != 0) {
				r += String.valueOf(gd.m_assist) + bb_data_fixture.g_CSCORERS_TIME_SEP + String.valueOf(gd.m_time) + bb_data_fixture.g_CSCORERS_SEP;
			}
		}
		return r;
	}

	/**
	 * Converts the away table id into a real id through the competition's pool. A null comp is
	 * looked up by m_compid, and the result is 0 if no competition is found.
	 */
	public final int p_GetAwayTeamId(c_TCompetition comp) {
		int r = 0;

		if (comp == null) {
			comp = c_TCompetition.m_SelectById(this.m_compid);
		}

		if (comp != null) {
			r = comp.getIdFromPool(this.awayteam, this.groupno);
		}

		return r;
	}

	public final c_TMyDate getDate() {
		return c_TMyDate.m_Create(this.m_sdate, 1, 1);
	}

	/**
	 * Only for second legs. The method finds the leg-1 fixture of the same round with the teams
	 * reversed. isHomeScore = true returns that first leg's home score, which is this fixture's
	 * away team's goals. If no such fixture is found, the result is 0.
	 */
	public final int p_GetFirstLegScore(boolean isHomeScore) {
		if (this.m_leg != 2) {
			return 0;
		}
		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);
		c_IDepEnumerator9 it = comp.m_lfixturelist.p_ObjectEnumerator();
		c_TFixture f;
		while (it.p_HasNext()) {
			f = it.p_NextObject();
			if (f.m_round != this.m_round || f.m_leg != 1) {
				continue;
			}
			if (f.hometeam == this.awayteam && f.awayteam == this.hometeam) {
				if (isHomeScore) {
					return f.m_score1;
				} else {
					return f.m_score2;
				}
			}
		}
		return 0;
	}

	/**
	 * Counts goals scored at minute 45 or earlier.
	 */
	public final int getHalfTimeScore(GoalDataList list) {
		int count = 0;
		GoalDataNode node = list.firstNode();
		while (node != null) {
			if (node.value().m_time <= 45) {
				count++;
			}
			node = node.nextNode();
		}
		return count;
	}

	public final int p_GetHomeTeamId(c_TCompetition comp) {
		int r = 0;

		if (comp == null) {
			comp = c_TCompetition.m_SelectById(this.m_compid);
		}

		if (comp != null) {
			r = comp.getIdFromPool(this.hometeam, this.groupno);
		}

		return r;
	}

	/**
	 * Maps the losing table id to a real id. When no winner is decided, the result is 0.
	 */
	public final int p_GetLosingTeamId() {
		int losing = this.getLosingTeamTableId();
		if (losing == this.hometeam) {
			return this.p_GetHomeTeamId(null);
		} else if (losing == this.awayteam) {
			return this.p_GetAwayTeamId(null);
		}
		return 0;
	}

	public final int getLosingTeamTableId() {

		int winner = this.getWinningTeamTableId();

		if (winner == this.hometeam) {
			return this.awayteam;
		} else if (winner == this.awayteam) {
			return this.hometeam;
		} else {
			return 0;
		}
	}

	/**
	 * Any teamId that is not the home id, including an id from neither side, gets the home id
	 * back.
	 */
	public final int p_GetOpponentId(int teamId) {
		if (this.p_GetHomeTeamId(null) == teamId) {
			return this.p_GetAwayTeamId(null);
		} else {
			return this.p_GetHomeTeamId(null);
		}
	}

	/**
	 * Returns the competition's getPrizeMoney(0), or 0 when the competition is missing.
	 */
	public final int getPrizeMoney2() {
		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);
		if (comp != null) {
			return comp.getPrizeMoney(0);
		}
		return 0;
	}

	// 1 = win, 2 = draw, 3 = loss for the given team, 0 if not played
	public final int getResultForTeamId(int teamId) {

		if (this.m_result == 0) {
			return 0;
		}

		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);

		// Only the home table row decides which side teamId is on. If it does not match, teamId is
		// treated as the away team. Example: at 2-1, the home team gets 1 and the away team 3.
		// Penalties are ignored, so a level cup tie returns 2.
		c_TTableData tdHome = comp.m_teampool[this.groupno - 1].getItemById(this.hometeam);

		if (tdHome != null && tdHome.m_teamid == teamId) {
			if (this.m_score1 > this.m_score2) {
				return 1;
			} else if (this.m_score1 < this.m_score2) {
				return 3;
			} else {
				return 2;
			}
		}

		if (this.m_score1 > this.m_score2) {
			return 3;
		} else if (this.m_score1 < this.m_score2) {
			return 1;
		} else {
			return 2;
		}

	}

	/**
	 * One entry per goal: scorer id, time separator, minute, entry separator.
	 */
	public final String getScorers(GoalDataList list) {
		String r = "";
		GoalDataEnumerator it = list.objectEnumerator();
		c_GoalData gd;
		while (it.p_HasNext()) {
			gd = it.p_NextObject();
			r += String.valueOf(gd.m_scorer) + bb_data_fixture.g_CSCORERS_TIME_SEP + String.valueOf(gd.m_time) + bb_data_fixture.g_CSCORERS_SEP;
		}

		return r;
	}

	/**
	 * A second leg adds first-leg goals crosswise. Example: first leg A 2-1 B, second leg B 1-0 A.
	 * Here s1 = 2 and s2 = 1, so the home total is 1 + 1 and the away total is 0 + 2, shown as
	 * "(Agg 2 - 2)". An unplayed second leg shows only the first-leg totals.
	 */
	public final String p_GetStringAggregateScore() {
		if (this.m_leg == 2) {
			int s1 = p_GetFirstLegScore(true), s2 = p_GetFirstLegScore(false);
			if (m_score1 >= 0 && m_score2 >= 0) {
				return c_TextLTR.m_LTR_Symbols("(") + bb_class_locale.g_LText("fixture_Agg_tla", false, bb_class_locale.g_LLCODE_NONE) + " "
				        + c_TextLTR.m_LTR(String.valueOf((m_score1 + s2)) + " - " + String.valueOf((m_score2 + s1))) + c_TextLTR.m_LTR_Symbols(")");
			} else {
				return c_TextLTR.m_LTR_Symbols("(") + bb_class_locale.g_LText("fixture_Agg_tla", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(String.valueOf(s2) + " - " + String.valueOf(s1)) + c_TextLTR.m_LTR_Symbols(")");
			}
		} else {
			return c_TextLTR.m_LTR_Symbols("(") + bb_class_locale.g_LText("fixture_Agg_tla", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(String.valueOf(m_score1) + " - " + String.valueOf(m_score2)) + c_TextLTR.m_LTR_Symbols(")");
		}

	}

	/**
	 * Builds five cells: [0] home position, or for cups the tla of the club's league; [1] home
	 * name; [2] versus, score or bye text; [3] away name; [4] the same as [0] for the away side.
	 * It also updates stored previous league positions, so calling it has side effects.
	 */
	public final String[] getStringArrayForLeague(boolean showPositionChange, boolean useAggregate) {
		String[] dest;

		dest = bb_std_lang.stringArray(5);
		String versus = bb_class_locale.g_LText("sla_versus", false, bb_class_locale.g_LLCODE_NONE);

		// The "Team N" label stays only when the competition or pool is missing. A missing table
		// row instead empties the name, which later marks a bye.
		dest[1] = bb_class_locale.g_LText("Team", false, bb_class_locale.g_LLCODE_NONE) + " " + String.valueOf(bb_math2.g_Abs(hometeam));

		c_TCompetition league = c_TCompetition.m_SelectById(this.m_compid);

		if (league != null) {

			if (league.isFriendly()) {
				showPositionChange = false;
			}

			c_TTeamPool pool = league.m_teampool[this.groupno - 1];
			if (pool != null) {
				c_TTableData td = pool.getItemById(hometeam);
				if (td != null) {

					if (league.compType == 1) {
						c_TClub club = c_TClub.m_SelectById(td.m_teamid, false);
						c_TCompetition eComp = null;
						if (club != null) {
							eComp = c_TCompetition.m_SelectById(club.m_leagueid);
						}

						if (eComp != null) {
							dest[0] = c_TextLTR.m_LTR(eComp.m_tla);
						}

					} else {
						dest[0] = pool.p_GetStringTeamPosition(td.m_teamid);
						c_TClub club = c_TClub.m_SelectById(td.m_teamid, false);

						// show the position change once more than one game has been played,
						// otherwise just store the current position as the previous one
						if (showPositionChange == true && td.m_played > 1 && club != null) {
							int newPos = pool.p_GetTeamPosition(td.m_teamid);

							// A previous position number smaller than the new one gives "-", a
							// larger one "+", and an equal one ">". Example: previously 3, now 5,
							// gives a "-" prefix.
							if (club.m_prev_leagueposition < newPos) {
								dest[0] = "-" + dest[0];
							} else if (club.m_prev_leagueposition > newPos) {
								dest[0] = "+" + dest[0];
							} else {
								dest[0] = ">" + dest[0];
							}

						} else {
							// Until a team has played more than once, or when changes are hidden,
							// the current position is stored as the previous one for later
							// comparison.
							if (club != null) {
								club.p_UpdatePreviousLeaguePosition(pool.p_GetTeamPosition(td.m_teamid));
							}
						}
					}

					dest[1] = c_TextLTR.m_LTR(td.m_teamname);
				} else {
					dest[1] = bb_empty.g_emptyString;
				}
			}
		}

		dest[3] = bb_class_locale.g_LText("Team", false, bb_class_locale.g_LLCODE_NONE) + " " + String.valueOf(bb_math2.g_Abs(awayteam));

		if (league != null) {
			dest[4] = league.p_GetStringTeamPosition(awayteam);

			c_TTeamPool pool = league.m_teampool[this.groupno - 1];
			if (pool != null) {
				c_TTableData td = pool.getItemById(this.awayteam);
				if (td != null) {

					if (league.compType == 1) {
						c_TClub club = c_TClub.m_SelectById(td.m_teamid, false);
						c_TCompetition eComp = null;
						if (club != null) {
							eComp = c_TCompetition.m_SelectById(club.m_leagueid);
						}

						if (eComp != null) {
							dest[4] = c_TextLTR.m_LTR(eComp.m_tla);
						}
					} else {

					// Same position logic as the home side, for the away cell.
					dest[4] = pool.p_GetStringTeamPosition(td.m_teamid);
					c_TClub club = c_TClub.m_SelectById(td.m_teamid, false);

					if (showPositionChange == true && td.m_played > 1 && club != null) {
						int newPos = pool.p_GetTeamPosition(td.m_teamid);

						if (club.m_prev_leagueposition < newPos) {
							dest[4] = "-" + dest[4];
						} else if (club.m_prev_leagueposition > newPos) {
							dest[4] = "+" + dest[4];
						} else {
							dest[4] = ">" + dest[4];
						}

					} else {
						if (club != null) {
							club.p_UpdatePreviousLeaguePosition(pool.p_GetTeamPosition(td.m_teamid));
						}
					}

					}

					dest[3] = c_TextLTR.m_LTR(td.m_teamname);
				} else {
					dest[3] = bb_empty.g_emptyString;
				}
			}

		}

		// An empty team name shows the bye text. Otherwise a played fixture shows its score, or
		// for a second leg with useAggregate, the aggregate.
		if (dest[1].compareTo(bb_empty.g_emptyString) == 0 || dest[3].compareTo(bb_empty.g_emptyString) == 0) {
			versus = bb_class_locale.g_LText("fixture_Bye", false, bb_class_locale.g_LLCODE_NONE);
		} else {

			if (this.m_result != 0) {
				versus = this.getStringScore();

				if (useAggregate == true && this.m_leg == 2) {
					versus = this.p_GetStringAggregateScore();
				}
			}
		}

		dest[2] = versus;

		return dest;
	}

	/**
	 * Falls back to "Team" plus the absolute table id when no table row gives a name.
	 */
	public final String getStringAwayTeam() {
		String dest = c_TextLTR.m_LTR(bb_class_locale.g_LText("Team", false, bb_class_locale.g_LLCODE_NONE) + " " + String.valueOf(bb_math2.g_Abs(this.awayteam)));
		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);
		if (comp != null) {
			c_TTeamPool pool = comp.m_teampool[this.groupno - 1];
			if (pool != null) {
				c_TTableData td = pool.getItemById(this.awayteam);
				if (td != null) {
					dest = c_TextLTR.m_LTR(td.m_teamname);
				}
			}
		}
		return dest;
	}

	/**
	 * Returns "?" when the competition is missing.
	 */
	public final String getStringCompetition() {
		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);
		if (comp != null) {
			return comp.m_tla;
		} else {
			return "?";
		}
	}

	public final String getStringHomeTeam() {

		String dest = c_TextLTR.m_LTR(bb_class_locale.g_LText("Team", false, bb_class_locale.g_LLCODE_NONE) + " " + String.valueOf(bb_math2.g_Abs(this.hometeam)));

		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);
		if (comp != null) {
			c_TTeamPool pool = comp.m_teampool[this.groupno - 1];
			if (pool != null) {
				c_TTableData td = pool.getItemById(this.hometeam);
				if (td != null) {
					dest = c_TextLTR.m_LTR(td.m_teamname);
				}
			}
		}
		return dest;
	}

	public final String p_GetStringPenaltyScore() {

		return c_TextLTR.m_LTR_Symbols("(") + bb_class_locale.g_LText("match_Penalties", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(String.valueOf(m_penscore1) + " - " + String.valueOf(m_penscore2)) + c_TextLTR.m_LTR_Symbols(")");

	}

	/**
	 * Labels the score by result type. The label goes before the score when the home side won that
	 * way and after it otherwise. Type 2 compares scores, type 3 compares penalties, and type 4
	 * compares away-goal-weighted totals.
	 */
	public final String getStringScore() {
		int s1 = p_GetFirstLegScore(true), s2 = p_GetFirstLegScore(false);
		String dest = bb_class_locale.g_LText("sla_versus", false, bb_class_locale.g_LLCODE_NONE);

		if (this.m_result != 0) {
			dest = c_TextLTR.m_LTR(String.valueOf(m_score1) + " - " + String.valueOf(m_score2));

			if (this.m_resulttype == 2) {
				if (this.m_score1 > this.m_score2) {
					dest = bb_class_locale.g_LText("sla_extratime", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(String.valueOf(m_score1) + " - " + String.valueOf(m_score2));
				} else {
					dest = c_TextLTR.m_LTR(String.valueOf(m_score1) + " - " + String.valueOf(m_score2)) + " " + bb_class_locale.g_LText("sla_extratime", false, bb_class_locale.g_LLCODE_NONE);
				}

			} else if (this.m_resulttype == 3) {
				if (this.m_penscore1 > this.m_penscore2) {
					dest = bb_class_locale.g_LText("sla_penalty", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(String.valueOf(m_score1) + " - " + String.valueOf(m_score2));
				} else {
					dest = c_TextLTR.m_LTR(String.valueOf(m_score1) + " - " + String.valueOf(m_score2)) + " " + bb_class_locale.g_LText("sla_penalty", false, bb_class_locale.g_LLCODE_NONE);
				}
			}

			else if (this.m_resulttype == 4) {
				// Example: first leg B 2-1 A, second leg A 1-0 B, so s1 = 2 and s2 = 1. The home
				// total is 1×2 + 1 = 3 and the away total is 2 + 0×2 = 2, so the label goes first.
				if ((s2 * 2 + m_score1) > (s1 + m_score2 * 2)) {
					dest = bb_class_locale.g_LText("sla_awaygoals", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR(String.valueOf(m_score1) + " - " + String.valueOf(m_score2));
				} else {
					dest = c_TextLTR.m_LTR(String.valueOf(m_score1) + " - " + String.valueOf(m_score2)) + " " + bb_class_locale.g_LText("sla_awaygoals", false, bb_class_locale.g_LLCODE_NONE);
				}
			}

		}

		return dest;
	}

	/**
	 * Returns a tier from 0 to 3, and 0 for a missing or friendly competition. Level-0
	 * competitions use cup or league rules by locale, strength, table position and a weekly
	 * rotation. Level-1 competitions look up nations by the resolved ids. Any other level gives 0.
	 */
	public final int p_GetTelevised() {
		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);

		if (comp == null) {
			return 0;
		}

		if (comp.isFriendly()) {
			return 0;
		}

		c_TMyDate date = c_TMyDate.m_Create(this.m_sdate, 1, 1);

		if (comp.level == 0) {

			boolean cup = comp.compType == 1;
			c_TClub home = c_TClub.m_SelectById(this.p_GetHomeTeamId(null), false);
			c_TClub away = c_TClub.m_SelectById(this.p_GetAwayTeamId(null), false);
			boolean cupFinal = comp.isCupFinal(false);

			// Cups: locale 0 gives 2 when either club is stronger than 80, otherwise 2 for a final
			// and 1 for other ties. Locale 1 gives 3 for a final or a strong team and 2 otherwise.
			// Locale 2 always gives 3.
			if (cup == true) {
				if (comp.locale == 0) {
					if (home.m_strength > 80 || away.m_strength > 80) {
						return 2;
					}
				} else if (comp.locale == 1) {

					if (cupFinal == true) {
						return 3;
					}

					if (home.m_strength > 80 || away.m_strength > 80) {
						return 3;
					} else {
						return 2;
					}
				} else if (comp.locale == 2) {
					return 3;
				}
				if (cupFinal == true) {
					return 2;
				} else {
					return 1;
				}
			} else {
				// Leagues outside locale 0 start at 2 and rise to 3 with several groups, a strong
				// team or a final.
				if (comp.locale != 0) {

					int r = 2;
					if (comp.groups > 1) {
						r = 3;
					}

					if (home.m_strength > 80 || away.m_strength > 80) {
						r = 3;
					}

					if (cupFinal == true) {
						r = 3;
					}

					return r;

				}

				else if (comp.isTopDivision() == 0) {

					// Where isTopDivision returns 0: the fixture gets 1 if the home team is in the
					// top 4, or if both the away team is in the top 4 and (home id + week) % 4 is
					// 0. Example: home 7th, away 2nd, id 10 in week 2, 12 % 4 = 0, gives 1.
					int homeLeagPos = comp.p_GetTeamPosition(home.m_id);

					if (homeLeagPos >= 5 && (comp.p_GetTeamPosition(away.m_id) >= 5 || (home.m_id + date.p_GetWeek()) % 4 != 0)) {
						return 0;
					} else {
						return 1;
					}
				} else if (comp.p_GetTeamPosition(home.m_id) < 5 && comp.p_GetTeamPosition(away.m_id) < 5 && home.m_strength > 85 && away.m_strength > 85 && (home.m_id + date.p_GetWeek()) % 4 == 0) {
					return 3;
				} else if ((home.m_id + date.p_GetWeek()) % 8 != 0) {
					return 0;
				} else {
					return 2;
				}

			}

		} else if (comp.level == 1) {
			c_TNation nhome = c_TNation.m_SelectById(this.p_GetHomeTeamId(null));
			c_TNation naway = c_TNation.m_SelectById(this.p_GetAwayTeamId(null));

			if (comp.isCupFinal(false)) {
				return 3;
			}

			if (comp.locale == 2) {
				return 3;
			}

			if (nhome.m_strength > 80 || naway.m_strength > 80) {
				return 3;
			}

			return 2;
		}

		return 0;
	}

	public final int p_GetWinningTeamId() {

		int winner = this.getWinningTeamTableId();

		if (winner == this.hometeam) {
			return this.p_GetHomeTeamId(null);
		} else if (winner == this.awayteam) {
			return this.p_GetAwayTeamId(null);
		} else {
			return 0;
		}
	}

	/**
	 * Returns the winning table id, or 0 for no winner. Types 1, 2 and 4 give 0 on a draw, and
	 * type 0 always gives 0. Type 3 settles a draw on penalties, and equal penalties go to the
	 * away side.
	 */
	public final int getWinningTeamTableId() {
		if (this.m_matchtype == 1) {
			if (this.m_score1 > this.m_score2) {
				return this.hometeam;
			} else if (this.m_score1 < this.m_score2) {
				return this.awayteam;
			}
		} else if (this.m_matchtype == 2) {
			if (this.m_score1 > this.m_score2) {
				return this.hometeam;
			} else if (this.m_score1 < this.m_score2) {
				return this.awayteam;
			}
		} else if (this.m_matchtype == 3) {
			if (this.m_score1 > this.m_score2) {
				return this.hometeam;
			} else if (this.m_score1 < this.m_score2) {
				return this.awayteam;
			} else {
				if (this.m_penscore1 > this.m_penscore2) {
					return this.hometeam;
				} else {
					return this.awayteam;
				}
			}
		} else if (this.m_matchtype == 4) {
			if (this.m_score1 > this.m_score2) {
				return this.hometeam;
			} else if (this.m_score1 < this.m_score2) {
				return this.awayteam;
			}
		} else if (this.m_matchtype == 5) {
			// Type 5 checks penalties first, then aggregate, then away goals counted double, and a
			// full tie goes to the home side. Example: first leg B 3-1 A, second leg A 2-0 B, so
			// s1 = 3 and s2 = 1. The aggregate is level at 3-3, then the weighted totals are 3 for
			// away against 4 for home, so home wins.
			if (this.m_penscore1 > this.m_penscore2) {
				return this.hometeam;
			} else if (this.m_penscore1 < this.m_penscore2) {
				return this.awayteam;
			} else {
				int s1 = this.p_GetFirstLegScore(true), s2 = this.p_GetFirstLegScore(false);

				if ((s1 + this.m_score2) > (s2 + this.m_score1)) {
					return this.awayteam;
				} else if ((s1 + this.m_score2) < (s2 + this.m_score1)) {
					return this.hometeam;
				} else {
					// away goals count double
					if ((s1 + this.m_score2 * 2) > (s2 * 2 + this.m_score1)) {
						return this.awayteam;
					} else if ((s1 + this.m_score2 * 2) < (s2 * 2 + this.m_score1)) {
						return this.hometeam;
					} else {
						return this.hometeam;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Writes 15 core fields, each followed by '/', then the extra block. The output goes into buf,
	 * and the returned string is always empty.
	 */
	public final String p_GetWriteData(c_StringBuilder buf) {
		buf.p_Append(m_sdate);
		buf.p_AppendChar('/');
		buf.p_Append(m_matchtype);
		buf.p_AppendChar('/');
		buf.p_Append(m_round);
		buf.p_AppendChar('/');
		buf.p_Append(groupno);
		buf.p_AppendChar('/');
		buf.p_Append(m_leg);
		buf.p_AppendChar('/');
		buf.p_Append(hometeam);
		buf.p_AppendChar('/');
		buf.p_Append(awayteam);
		buf.p_AppendChar('/');
		buf.p_Append(m_result);
		buf.p_AppendChar('/');
		buf.p_Append(m_resulttype);
		buf.p_AppendChar('/');
		buf.p_Append(m_score1);
		buf.p_AppendChar('/');
		buf.p_Append(m_score2);
		buf.p_AppendChar('/');
		buf.p_Append(m_penscore1);
		buf.p_AppendChar('/');
		buf.p_Append(m_penscore2);
		buf.p_AppendChar('/');
		buf.p_Append(level);
		buf.p_AppendChar('/');
		buf.p_Append(m_compid);
		buf.p_AppendChar('/');

		p_GetWriteDataExtra(buf);

		return "";
	}

	/**
	 * Writes 20 fields in the order loadDataExtra pops them, ending with the validity flag and
	 * '?'.
	 */
	public final int p_GetWriteDataExtra(c_StringBuilder buf) {
		buf.p_Append2(scorers1);
		buf.p_AppendChar('/');
		buf.p_Append2(scorers2);
		buf.p_AppendChar('/');
		buf.p_Append2(assists1);
		buf.p_AppendChar('/');
		buf.p_Append2(assists2);
		buf.p_AppendChar('/');
		buf.p_Append(motmTeam);
		buf.p_AppendChar('/');
		buf.p_Append(motmId);
		buf.p_AppendChar('/');
		buf.p_Append(motmVal);
		buf.p_AppendChar('/');
		buf.p_Append(yotmTeam);
		buf.p_AppendChar('/');
		buf.p_Append(yotmId);
		buf.p_AppendChar('/');
		buf.p_Append(yotmVal);
		buf.p_AppendChar('/');
		buf.p_Append(formation1);
		buf.p_AppendChar('/');
		buf.p_Append(formation2);
		buf.p_AppendChar('/');
		buf.p_Append(halfTimeScore1);
		buf.p_AppendChar('/');
		buf.p_Append(halfTimeScore2);
		buf.p_AppendChar('/');
		buf.p_Append2(yellows1);
		buf.p_AppendChar('/');
		buf.p_Append2(yellows2);
		buf.p_AppendChar('/');
		buf.p_Append2(reds1);
		buf.p_AppendChar('/');
		buf.p_Append2(reds2);
		buf.p_AppendChar('/');
		buf.p_Append(m_attendance);
		buf.p_AppendChar('/');
		buf.p_Append(m_extraDataValid);
		buf.p_AppendChar('?');

		return 0;
	}

	/**
	 * Records a live goal. The half-time count rises only for minutes 0 to 45, and the minute is
	 * written into the scorer and assist entries only when it is non-negative.
	 */
	public final int p_GoalScored(boolean isHomeTeam, boolean isScorer, int personId, boolean isAssist, int assistId,
	        int minuteScored) {

		bb_std_lang.print("---------------SCORED!------------");

		if (isHomeTeam == true) {
			m_score1++;
			if (minuteScored >= 0 && minuteScored <= 45) {
				halfTimeScore1++;
			}

			if (isScorer == true) {
				scorers1 += String.valueOf(personId);
				if (minuteScored >= 0) {
					scorers1 += bb_data_fixture.g_CSCORERS_TIME_SEP + String.valueOf(minuteScored);
				}
				scorers1 += bb_data_fixture.g_CSCORERS_SEP;
			}

			if (isAssist == true) {
				assists1 += String.valueOf(assistId);
				if (minuteScored >= 0) {
					assists1 += bb_data_fixture.g_CSCORERS_TIME_SEP + String.valueOf(minuteScored);
				}
				assists1 += bb_data_fixture.g_CSCORERS_SEP;
			}

		} else {
			m_score2++;

			if (minuteScored >= 0 && minuteScored <= 45) {
				halfTimeScore2++;
			}

			if (isScorer == true) {
				scorers2 += String.valueOf(personId);
				if (minuteScored >= 0) {
					scorers2 += bb_data_fixture.g_CSCORERS_TIME_SEP + String.valueOf(minuteScored);
				}
				scorers2 += bb_data_fixture.g_CSCORERS_SEP;
			}

			if (isAssist == true) {
				assists2 += String.valueOf(assistId);
				if (minuteScored >= 0) {
					assists2 += bb_data_fixture.g_CSCORERS_TIME_SEP + String.valueOf(minuteScored);
				}
				assists2 += bb_data_fixture.g_CSCORERS_SEP;
			}

		}
		return 0;
	}

	/**
	 * Counts as a bye unless both table rows exist. A missing competition or pool also returns
	 * true.
	 */
	public final boolean isBye() {
		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);
		if (comp != null) {
			c_TTeamPool pool = comp.m_teampool[this.groupno - 1];
			if (pool != null) {
				c_TTableData td1 = pool.getItemById(hometeam);
				c_TTableData td2 = pool.getItemById(awayteam);
				if (td1 != null && td2 != null) {
					return false;
				}
			}
		}
		return true;
	}

	public final boolean p_IsCup(boolean allowFriendlies) {
		return c_TCompetition.m_SelectById(this.m_compid).p_IsCup(allowFriendlies);
	}

	public final boolean p_IsCupFinal(boolean includeKnockOutPlay) {
		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);
		return comp.isCupFinal(includeKnockOutPlay);
	}

	public final boolean p_IsFriendly() {

		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);
		return comp.isFriendly();

	}

	public final boolean isPlayOffFinal() {

		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);
		return comp.isPlayOffFinal();

	}

	/**
	 * Matches the type and round that p_CreateReplayFixture gives a replay.
	 */
	public final boolean isReplay() {
		if (this.m_matchtype == 3 && this.m_round == 2) {
			return true;
		}

		return false;
	}

	/**
	 * Attendance is popped with a -999 default. When that default comes back, the record is taken
	 * as having no extra data, the flag is set to 0 and the flag token is not read. Otherwise the
	 * flag defaults to 1.
	 */
	public final void loadDataExtra(c_SplitString data) {
		// assumes data contains rest as extra data, ignores any superfluous data

		this.scorers1 = data.p_PopString(bb_empty.g_emptyString);
		this.scorers2 = data.p_PopString(bb_empty.g_emptyString);
		this.assists1 = data.p_PopString(bb_empty.g_emptyString);
		this.assists2 = data.p_PopString(bb_empty.g_emptyString);
		this.motmTeam = data.p_PopInt(0);
		this.motmId = data.p_PopInt(0);
		this.motmVal = data.p_PopInt(0);
		this.yotmTeam = data.p_PopInt(0);
		this.yotmId = data.p_PopInt(0);
		this.yotmVal = data.p_PopInt(0);
		this.formation1 = data.p_PopInt(0);
		this.formation2 = data.p_PopInt(0);
		this.halfTimeScore1 = data.p_PopInt(0);
		this.halfTimeScore2 = data.p_PopInt(0);
		this.yellows1 = data.p_PopString(bb_empty.g_emptyString);
		this.yellows2 = data.p_PopString(bb_empty.g_emptyString);
		this.reds1 = data.p_PopString(bb_empty.g_emptyString);
		this.reds2 = data.p_PopString(bb_empty.g_emptyString);

		this.m_attendance = data.p_PopInt(-999);

		if (this.m_attendance == -999) {
			this.m_extraDataValid = 0;
			return;
		}

		this.m_extraDataValid = data.p_PopInt(1);

	}

	// reads the extra data from an already split array, starting at index
	public final void loadDataExtra2(String[] data, int index) {
		// Same field order as loadDataExtra. Each field is read only while index is in range, so a
		// short array leaves the rest at their current values.
		int count = bb_std_lang.length(data);

		if (index < count) {
			scorers1 = data[index];
			index++;
		}
		if (index < count) {
			scorers2 = data[index];
			index++;
		}

		if (index < count) {
			assists1 = data[index];
			index++;
		}
		if (index < count) {
			assists2 = data[index];
			index++;
		}

		if (index < count) {
			this.motmTeam = bb_numberparser.g_TryStrToInt(data[index]);
			index++;
		}
		if (index < count) {
			this.motmId = bb_numberparser.g_TryStrToInt(data[index]);
			index++;
		}
		if (index < count) {
			this.motmVal = bb_numberparser.g_TryStrToInt(data[index]);
			index++;
		}

		if (index < count) {
			this.yotmTeam = bb_numberparser.g_TryStrToInt(data[index]);
			index++;
		}
		if (index < count) {
			this.yotmId = bb_numberparser.g_TryStrToInt(data[index]);
			index++;
		}
		if (index < count) {
			this.yotmVal = bb_numberparser.g_TryStrToInt(data[index]);
			index++;
		}

		if (index < count) {
			this.formation1 = bb_numberparser.g_TryStrToInt(data[index]);
			index++;
		}
		if (index < count) {
			this.formation2 = bb_numberparser.g_TryStrToInt(data[index]);
			index++;
		}

		if (index < count) {
			this.halfTimeScore1 = bb_numberparser.g_TryStrToInt(data[index]);
			index++;
		}
		if (index < count) {
			this.halfTimeScore2 = bb_numberparser.g_TryStrToInt(data[index]);
			index++;
		}

		if (index < count) {
			yellows1 = data[index];
			index++;
		}
		if (index < count) {
			yellows2 = data[index];
			index++;
		}
		if (index < count) {
			this.reds1 = data[index];
			index++;
		}
		if (index < count) {
			this.reds2 = data[index];
			index++;
		}

		String extraDataVal = bb_empty.g_emptyString;

		if (index < count) {
			extraDataVal = data[index];
			this.m_attendance = bb_numberparser.g_TryStrToInt(extraDataVal);
			index++;
		}

		// Integer.parseInt throws NumberFormatException on non-numeric text, unlike g_TryStrToInt.
		// With no attendance token the flag is left unchanged, and with attendance but no flag it
		// becomes 1.
		if (index < count) {
			this.m_extraDataValid = Integer.parseInt(data[index].trim());
		} else if (extraDataVal.compareTo(bb_empty.g_emptyString) == 0) {
			return;
		} else {
			this.m_extraDataValid = 1;
		}

		return;
	}

	/**
	 * Tallies how often each id appears and skips empty tokens. Example: "5S7S5S" adds 5→2 and 7→1
	 * to im. Integer.parseInt throws on a non-numeric token.
	 */
	public final IntMap14 parse2(IntMap14 im, String src, String splitTxt) {
		String[] data = bb_std_lang.split(src, splitTxt);

		String r;
		int id;

		for (int i = 0; i < bb_std_lang.length(data); i++) {
			r = data[i].trim();
			if (r.length() > 0) {
				id = Integer.parseInt(r.trim());
				if (im.p_Contains2(id) == true) {
					im.p_Set13(id, im.p_Get6(id) + 1);
				} else {
					im.p_Set13(id, 1);
				}
			}
		}

		return im;
	}

	public final IntMap14 p_ParseAssists(IntMap14 im, int teamId) {
		String dest = bb_empty.g_emptyString;
		// A negative teamId selects both sides. A side is included only when its score is
		// non-zero, and a separator is appended so the two sides' ids don't merge.
		if (m_score1 != 0 && (teamId < 0 || this.p_GetHomeTeamId(null) == teamId)) {

			dest += stripTimeIds(this.assists1, bb_data_fixture.g_CSCORERS_SEP) + bb_data_fixture.g_CSCORERS_SEP;
		}

		if (m_score2 != 0 && (teamId < 0 || this.p_GetAwayTeamId(null) == teamId)) {
			dest += stripTimeIds(this.assists2, bb_data_fixture.g_CSCORERS_SEP) + bb_data_fixture.g_CSCORERS_SEP;
		}

		if (dest.compareTo(bb_empty.g_emptyString) == 0) {
			return im;
		} else {
			return parse2(im, dest, bb_data_fixture.g_CSCORERS_SEP);
		}
	}

	public final IntMap14 p_ParseScorers(IntMap14 im, int teamId) {
		String dest = bb_empty.g_emptyString;
		// Same selection rules as p_ParseAssists, applied to scorer ids.
		if (m_score1 != 0 && (teamId < 0 || this.p_GetHomeTeamId(null) == teamId)) {
			dest += stripTimeIds(this.scorers1, bb_data_fixture.g_CSCORERS_SEP) + bb_data_fixture.g_CSCORERS_SEP;
		}

		if (m_score2 != 0 && (teamId < 0 || this.p_GetAwayTeamId(null) == teamId)) {
			dest += stripTimeIds(this.scorers2, bb_data_fixture.g_CSCORERS_SEP) + bb_data_fixture.g_CSCORERS_SEP;
		}

		if (dest.compareTo(bb_empty.g_emptyString) == 0) {
			return im;
		} else {
			return parse2(im, dest, bb_data_fixture.g_CSCORERS_SEP);
		}
	}

	// returns 1 if a replay fixture was created, else 0
	public final int playFixture() {
		c_TTableData tdhome, tdaway;
		int replayCreated = 0;
		// The fixture is marked played before anything else, so the early-removal path below also
		// leaves m_result at 1.
		this.m_result = 1;
		this.m_extraDataValid = 1; // fixtures being played here will ALL have extra data set

		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);

		c_TTeamPool tp = comp.m_teampool[this.groupno - 1];

		// With no pool for the group, the fixture is removed from the competition's list and
		// nothing else is updated.
		if (tp == null) {
			comp.m_lfixturelist.p_Remove8(this);
			return 0;
		}

		tdhome = tp.getItemById(this.hometeam);
		tdaway = tp.getItemById(this.awayteam);

		c_TClub companyTeam = null, playerTeam = null;
		boolean reloadScoreInd = false;
		boolean scoresValid = true;

		// Negative scores mean none was set, so random scores are drawn below.
		if (this.m_score1 >= 0 && this.m_score2 >= 0) {
			scoresValid = true;
		} else {
			scoresValid = false;
		}

		// A missing table row gives the other side a 1-0 win and skips random scoring and detail
		// generation. If both rows are missing, the later assignment wins, so the result is 1-0 to
		// the home side.
		if (tdhome == null) {
			tdhome = new c_TTableData().m_TTableData_new();
			this.m_score1 = 0;
			this.m_score2 = 1;
			reloadScoreInd = true;
		} else {
			companyTeam = c_TClub.m_SelectById(tdhome.m_teamid, false);
		}

		if (tdaway == null) {
			tdaway = new c_TTableData().m_TTableData_new();
			this.m_score1 = 1;
			this.m_score2 = 0;
			reloadScoreInd = true;
		} else {
			playerTeam = c_TClub.m_SelectById(tdaway.m_teamid, false);
		}

		if (reloadScoreInd == false) {
			if (scoresValid == false) {
				int g1 = c_TFixture.m_GetRandomGoal();
				int g2 = c_TFixture.m_GetRandomGoal();

				// Strengths within 20 of each other cap the margin at 4. Example: g1 = 7 and g2 =
				// 1 become 5 and 1.
				if (bb_math2.g_Abs(tdhome.m_teamstrength - tdaway.m_teamstrength) < 20) {
					if (g1 > g2 + 4) {
						g1 = g2 + 4;
					}
					if (g2 > g1 + 4) {
						g2 = g1 + 4;
					}
				}

				// The upset flag is set when the g_Rnd3(6) draw is not above 1, and cleared when
				// the goal gap is more than 2.
				boolean dodgyResult = false;

				if (bb_random.g_Rnd3(6f) > 1) {
					dodgyResult = false;
				} else {
					dodgyResult = true;
				}

				if (bb_math2.g_Abs(g1 - g2) > 2) {
					dodgyResult = false;
				}

				// The stronger side, or the home side on equal strength, gets the larger count
				// unless it is an upset. Example: home stronger, g1 = 1, g2 = 3, no upset: the
				// else branch gives 3-1. With an upset, the same counts give 1-3.
				if (tdhome.m_teamstrength >= tdaway.m_teamstrength) {
					if (g1 > g2 && dodgyResult == false) {
						this.m_score1 = g1;
						this.m_score2 = g2;
					} else if (g2 > g1 && dodgyResult == true) {
						this.m_score1 = g1;
						this.m_score2 = g2;
					} else {
						this.m_score1 = g2;
						this.m_score2 = g1;
					}
				} else {
					if (g1 < g2 && dodgyResult == false) {
						this.m_score1 = g1;
						this.m_score2 = g2;
					} else if (g2 < g1 && dodgyResult == true) {
						this.m_score2 = g2;
						this.m_score1 = g1;
					} else {
						this.m_score1 = g2;
						this.m_score2 = g1;
					}
				}

				// debug key: the player's club wins
				if (bb_input.g_KeyDown(83) != 0x0) {
					if (tdhome.m_teamid == bb_gamestate.g_player.m_myclub.m_id) {
						this.m_score1 = this.m_score2 + 1;
					} else if (tdaway.m_teamid == bb_gamestate.g_player.m_myclub.m_id) {
						this.m_score2 = this.m_score1 + 1;
					}
				}

			}

			// Squads, goals, man of the match and attendance are generated only when both clubs
			// exist. This also runs when scores were set before the call.
			if (companyTeam != null && playerTeam != null) {
				refreshTeamData(companyTeam, playerTeam);
			}

		}

		if (m_matchtype == 0 || m_matchtype == 1) {
			this.m_resulttype = 1;
		} else if (m_matchtype == 2) {
			// A level result in type 2 creates a replay and returns 1, while the draw still goes
			// into the table.
			this.m_resulttype = 1;
			if (this.m_score1 == this.m_score2) {
				this.p_CreateReplayFixture();
				replayCreated = 1;
			}
		} else if (m_matchtype == 3) {
			m_resulttype = 1;
			if (this.m_score1 == this.m_score2) {
				// Compound assignment truncates the float draw. Each side gains that many
				// extra-time goals, which may be none.
				this.m_score1 += bb_random.g_Rnd2(0, 2f);
				this.m_score2 += bb_random.g_Rnd2(0, 2f);
				m_resulttype = 2;
			}
			if (this.m_score1 == this.m_score2) {
				// Penalty counts come from g_Rnd2(2, 7) truncated to int. An equal pair is then
				// broken by adding one to the side chosen by g_Rnd3(2).
				this.m_penscore1 = (int) bb_random.g_Rnd2(2f, 7f);
				this.m_penscore2 = (int) bb_random.g_Rnd2(2f, 7f);
				this.m_resulttype = 3;

				// break a tie in the penalty scores
				if (this.m_penscore1 == this.m_penscore2) {
					float r = bb_random.g_Rnd3(2f);
					if (r == 1.0f) {
						this.m_penscore1++;
					} else if (r == 2.0f) {
						this.m_penscore2++;
					}
				}

			}
		} else if (m_matchtype == 4) {
			this.m_resulttype = 1;
		} else if (m_matchtype == 5) {
			this.m_resulttype = 5;
			int s1 = this.p_GetFirstLegScore(true), s2 = this.p_GetFirstLegScore(false);
			// Extra time runs only when the aggregate and the away-goal-weighted totals are both
			// level. Example: first leg 1-1, second leg 1-1: the aggregate is 2-2 and the weighted
			// totals are 3-3, so extra time follows and penalties too if it stays level.
			if ((this.m_score1 + s2) == (s1 + this.m_score2)) {
				if ((s2 * 2 + this.m_score1) != (s1 + this.m_score2 * 2)) {// away goals rule
					this.m_resulttype = 4;
				} else {
					// extra time
					this.m_score1 += bb_random.g_Rnd2(0, 2);
					this.m_score2 += bb_random.g_Rnd2(0, 2);
					this.m_resulttype = 2;

					// penalties next
					if ((s2 + this.m_score1) == (s1 + this.m_score2)) {
						this.m_penscore1 = (int) bb_random.g_Rnd2(2, 7);
						this.m_penscore2 = (int) bb_random.g_Rnd2(2, 7);
						this.m_resulttype = 3;

						// break a tie in the penalty scores
						if (this.m_penscore1 == this.m_penscore2) {
							float r = bb_random.g_Rnd3(2);
							if (r == 1.0f) {
								this.m_penscore1++;

							} else if (r == 2.0f) {
								this.m_penscore2++;
							}
						}
					}
				}

			}
		}

		// The table update uses the final scores and penalty counts set above.
		this.p_UpdatePoints(tdhome, tdaway);

		p_UpdateClubLeagueForm2(companyTeam, playerTeam);

		return replayCreated;

	}

	/**
	 * The order keeps squad generation and team picks ahead of goal, man-of-the-match and
	 * attendance generation.
	 */
	public final void refreshTeamData(c_TClub companyTeam, c_TClub playerTeam) {

		companyTeam.p_GenerateSquad(false, false);
		playerTeam.p_GenerateSquad(false, false);

		this.p_GenerateFormations(companyTeam, playerTeam);
		companyTeam.p_GetCachedFormation(false).p_PickTeam(companyTeam.m_list_squad);
		playerTeam.p_GetCachedFormation(false).p_PickTeam(playerTeam.m_list_squad);

		this.p_GenerateGoals(companyTeam, playerTeam);
		this.p_GenerateManOfTheMatch();
		this.p_GenerateAttendance();

	}

	/**
	 * Both kinds record id, star rating and club. Only the senior award also raises the player's
	 * season and career man-of-the-match counts.
	 */
	public final void p_SetManOfTheMatch(c_Person_Player pp, boolean young) {
		if (young == true) {
			this.yotmId = pp.m_id;
			this.yotmVal = pp.p_GetStarRating2(false, false, false, -1, -1);
			this.yotmTeam = pp.m_clubid;
		} else {
			this.motmId = pp.m_id;
			this.motmVal = pp.p_GetStarRating2(false, false, false, -1, -1);
			this.motmTeam = pp.m_clubid;
			pp.m_motm++;
			pp.m_careermotm++;
		}
		return;
	}

	/**
	 * Reverses a decided result in the table. The scores are swapped, 3 points and the win move
	 * from the old winner to the old loser, and goals are rewritten. Example: 3-1 becomes 1-3, and
	 * the home row's goals for change by -3 + 1.
	 */
	public final void swapScores() {
		c_TClub homeClub = c_TClub.m_SelectById(this.p_GetHomeTeamId(null), false);
		c_TClub awayClub = c_TClub.m_SelectById(this.p_GetAwayTeamId(null), false);

		if (homeClub == null || awayClub == null) {
			return;
		}

		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);

		int s1 = this.m_score1, s2 = this.m_score2;

		c_TTeamPool tp = comp.m_teampool[this.groupno - 1];
		c_TTableData loser = null, winner = null;
		if (this.m_score1 > this.m_score2) {
			this.m_score1 = s2;
			this.m_score2 = s1;
			winner = tp.getItemById(this.awayteam);
			loser = tp.getItemById(this.hometeam);
		} else {
			this.m_score2 = s1;
			this.m_score1 = s2;
			winner = tp.getItemById(this.hometeam);
			loser = tp.getItemById(this.awayteam);
		}

		// Despite the names, loser2 is always the home row and winner2 always the away row, and
		// goals are corrected per side.
		c_TTableData loser2 = tp.getItemById(this.hometeam);
		c_TTableData winner2 = tp.getItemById(this.awayteam);

		loser.m_won--;
		loser.m_lost++;
		loser.m_points = loser.m_points - 3;

		winner.m_won++;
		winner.m_lost--;
		winner.m_points += 3;

		loser2.m_goalsf -= s1;
		loser2.m_goalsa -= s2;
		loser2.m_goalsf += this.m_score1;
		loser2.m_goalsa += this.m_score2;

		winner2.m_goalsf -= s2;
		winner2.m_goalsa -= s1;
		winner2.m_goalsf += this.m_score2;
		winner2.m_goalsa += this.m_score1;
	}

	public final void p_UpdateClubLeagueForm2(c_TClub home, c_TClub away) {
		c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);

		// Form is updated only in non-cup, locale-0 competitions, and only for a club whose actual
		// league is this competition.
		if (comp.compType == 1) {
			return;
		}

		if (comp.locale != 0) {
			return;
		}

		if (home != null && home.p_GetActualLeague(false).id == this.m_compid) {
			home.p_UpdateFormForFixture2(this);
		}

		if (away != null && away.p_GetActualLeague(false).id == this.m_compid) {
			away.p_UpdateFormForFixture2(this);
		}

		return;
	}

	/**
	 * Gives 3 points for a win, including a level score won on penalties, and 1 for a draw.
	 * Missing rows are first looked up from the pool. Example: 2-1 gives home won +1 and points
	 * +3, and away lost +1.
	 */
	public final int p_UpdatePoints(c_TTableData tdhome, c_TTableData tdaway) {
		if (tdhome == null || tdaway == null) {
			c_TCompetition comp = c_TCompetition.m_SelectById(this.m_compid);
			c_TTeamPool tp = comp.m_teampool[this.groupno - 1];
			tdhome = tp.getItemById(this.hometeam);
			tdaway = tp.getItemById(this.awayteam);
		}

		if (tdhome != null) {
			tdhome.m_played++;
			// Without an away row, the home side still gains a game played but no goals or points.
			if (tdaway == null) {
				return 0;
			} else {
				tdhome.m_goalsf += m_score1;
				tdhome.m_goalsa += m_score2;

				if (this.m_score1 > this.m_score2 || (this.m_score1 == this.m_score2 && this.m_penscore1 > this.m_penscore2)) {
					tdhome.m_won++;
					tdhome.m_points = tdhome.m_points + 3;
				} else if (this.m_score1 == this.m_score2) {
					tdhome.m_drawn++;
					tdhome.m_points = tdhome.m_points + 1;
				} else {
					tdhome.m_lost++;
				}
			}
		}

		if (tdaway != null) {
			tdaway.m_played++;
			if (tdhome == null) {
				return 0;
			} else {
				tdaway.m_goalsf += m_score2;
				tdaway.m_goalsa += m_score1;
				if (this.m_score1 < this.m_score2 || (this.m_score1 == this.m_score2 && this.m_penscore1 < this.m_penscore2)) {
					tdaway.m_won++;
					tdaway.m_points = tdaway.m_points + 3;
				} else if (this.m_score1 == this.m_score2) {
					tdaway.m_drawn++;
					tdaway.m_points = tdaway.m_points + 1;
				} else {
					tdaway.m_lost++;
				}
			}
		}

		return 0;
	}

}
