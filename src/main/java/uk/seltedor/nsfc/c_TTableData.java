/*
 * One league-table row per team: identity, strength, played/won/drawn/lost, goals, points and
 * previous/new positions, plus a random number and a coordinate held only for sorting. Rows are
 * built empty by m_Create, or rebuilt from text by m_LoadTableData and m_LoadTableData2, which
 * read the same thirteen fields in the order p_GetWriteData writes them. p_GetWriteData separates
 * fields with '/' and ends the row with '?'. m_randno and m_longlat are never written out.
 * p_Compare8 orders rows by the static m_sortby, which is shared by every row, so it must be set
 * before a sort; c_TTeamPool.p_SortTableBy does this.
 */
package uk.seltedor.nsfc;

class c_TTableData implements c_IDepComparable {
	int m_id = 0;
	int m_teamid = 0;
	String m_teamname = bb_empty.g_emptyString;
	int m_teamstrength = 0;
	int m_played = 0;// played
	int m_won = 0;// won
	int m_drawn = 0;// drawn
	int m_lost = 0;// lost
	int m_goalsf = 0;// goals for
	int m_goalsa = 0;// goals against
	int m_points = 0;// points
	/**
	 * Drawn fresh on every construction, including inside p_Clone, which then overwrites it; used
	 * only by sort mode 4.
	 */
	int m_randno = 0;// random number
	/**
	 * Holds a stadium latitude or longitude copied in by c_TTeamPool.p_SortTableBy for modes 15
	 * and 16.
	 */
	float m_longlat = 0;
	/**
	 * -1 means no position has been recorded yet; c_TTeamPool fills unset positions on its first
	 * position update.
	 */
	int m_previousPosition = -1;
	int m_newPosition = -1;
	/**
	 * Selects the ordering p_Compare8 applies to every row at once; any value other than 1, 2, 4,
	 * 8, 12, 15, 16 or 21 makes all rows compare equal.
	 */
	static int m_sortby;
	static c_SplitString m_data;

	public static c_TTableData m_Create(int _id, int _teamId, String _name, int _strength) {
		c_TTableData td = new c_TTableData().m_TTableData_new();
		td.m_id = _id;
		td.m_teamid = _teamId;
		td.m_teamname = _name;
		td.m_teamstrength = _strength;
		return td;
	}

	public static c_TTableData m_LoadTableData(c_SplitString data) {

		// Reuses the shared static splitter, so the row must be fully popped before the next call.
		// Each pop gets a fallback (0 or the empty string) for a field that is absent.
		m_data.p_Split3(data);

		c_TTableData td = new c_TTableData().m_TTableData_new();

		td.m_id = m_data.p_PopInt(0);
		td.m_teamid = m_data.p_PopInt(0);
		td.m_teamname = m_data.p_PopString(bb_empty.g_emptyString);
		td.m_teamstrength = m_data.p_PopInt(0);
		td.m_played = m_data.p_PopInt(0);
		td.m_won = m_data.p_PopInt(0);
		td.m_drawn = m_data.p_PopInt(0);
		td.m_lost = m_data.p_PopInt(0);
		td.m_goalsf = m_data.p_PopInt(0);
		td.m_goalsa = m_data.p_PopInt(0);
		td.m_points = m_data.p_PopInt(0);
		td.m_previousPosition = m_data.p_PopInt(0);
		td.m_newPosition = m_data.p_PopInt(0);

		return td;
	}

	public static c_TTableData m_LoadTableData2(String data) {
		// Expects at least thirteen '/'-separated chunks in p_GetWriteData order; a short or
		// non-numeric row throws instead of defaulting. Only the name is left untrimmed.
		String[] chunks = bb_std_lang.split(data, "/");

		c_TTableData td = new c_TTableData().m_TTableData_new();

		td.m_id = Integer.parseInt(chunks[0].trim());
		td.m_teamid = Integer.parseInt(chunks[1].trim());
		td.m_teamname = chunks[2];
		td.m_teamstrength = Integer.parseInt(chunks[3].trim());
		td.m_played = Integer.parseInt(chunks[4].trim());
		td.m_won = Integer.parseInt(chunks[5].trim());
		td.m_drawn = Integer.parseInt(chunks[6].trim());
		td.m_lost = Integer.parseInt(chunks[7].trim());
		td.m_goalsf = Integer.parseInt(chunks[8].trim());
		td.m_goalsa = Integer.parseInt(chunks[9].trim());
		td.m_points = Integer.parseInt(chunks[10].trim());
		td.m_previousPosition = Integer.parseInt(chunks[11].trim());
		td.m_newPosition = Integer.parseInt(chunks[12].trim());

		return td;
	}

	public final c_TTableData m_TTableData_new() {
		// Gives every new row its own tiebreak value for the random ordering.
		m_randno = (int) bb_random.g_Rnd3(9999);
		return this;
	}

	public final c_TTableData p_Clone() {
		c_TTableData td = new c_TTableData().m_TTableData_new();

		td.m_id = this.m_id;
		td.m_teamid = this.m_teamid;
		// Copies the name reference and every numeric field, including m_randno, so a clone keeps
		// its random ordering until the pool redraws it.
		td.m_teamname = this.m_teamname;
		td.m_teamstrength = this.m_teamstrength;
		td.m_played = this.m_played;
		td.m_won = this.m_won;
		td.m_drawn = this.m_drawn;
		td.m_lost = this.m_lost;
		td.m_goalsf = this.m_goalsf;
		td.m_goalsa = this.m_goalsa;
		td.m_points = this.m_points;
		td.m_randno = this.m_randno;
		td.m_longlat = this.m_longlat;
		td.m_previousPosition = this.m_previousPosition;
		td.m_newPosition = this.m_newPosition;

		return td;
	}

	@Override
	public final int p_Compare8(Object arg_o) {
		String lstring = "";
		int lpoints = 0;
		int lgoalsFor = 0;
		int lgoalsAgainst = 0;
		int lwon = 0;

		String string = "";
		int points = 0;
		int goalsFor = 0;
		int goalsAgainst = 0;
		int won = 0;
		float lifTmp = 0.0f;
		int lpointsTmp = 0;
		int lgoalsTmp = 0;
		float lplayed = 0.0f;
		float ifTmp = 0.0f;
		float played = 0.0f;
		// A negative result means this row sorts before arg_o and a positive one after it;
		// comparing a row with itself is always equal.
		if (arg_o == this) {
			return 0;
		}
		if (c_TTableData.m_sortby == 1) {
			if (this.m_id > bb_std_lang.as(c_TTableData.class, arg_o).m_id) {
				return 1;
			}
			if (this.m_id < bb_std_lang.as(c_TTableData.class, arg_o).m_id) {
				return -1;
			}
			return 0;
		}
		if (c_TTableData.m_sortby == 2) {
			// Mode 2 orders rows alphabetically by team name.
			if (bb_std_lang.as(c_TTableData.class, arg_o).m_teamname.compareTo(this.m_teamname) < 0) {
				return 1;
			}
			if (bb_std_lang.as(c_TTableData.class, arg_o).m_teamname.compareTo(this.m_teamname) > 0) {
				return -1;
			}
			return 0;
		}
		if (c_TTableData.m_sortby == 4) {
			if (this.m_randno > bb_std_lang.as(c_TTableData.class, arg_o).m_randno) {
				return 1;
			}
			if (this.m_randno < bb_std_lang.as(c_TTableData.class, arg_o).m_randno) {
				return -1;
			}
			return 0;
		}
		if (c_TTableData.m_sortby == 8) {
			string = bb_std_lang.as(c_TTableData.class, arg_o).m_teamname;
			points = bb_std_lang.as(c_TTableData.class, arg_o).m_points;
			goalsFor = bb_std_lang.as(c_TTableData.class, arg_o).m_goalsf;
			goalsAgainst = bb_std_lang.as(c_TTableData.class, arg_o).m_goalsa;
			won = bb_std_lang.as(c_TTableData.class, arg_o).m_won;
			lstring = this.m_teamname;
			lpoints = this.m_points;
			lgoalsFor = this.m_goalsf;
			lgoalsAgainst = this.m_goalsa;
			lwon = this.m_won;

			// Mode 8 ranks a team ahead when the other has fewer points. Ties then go to goal
			// difference, goals scored and wins, then the lower row id; the name is reached only
			// when ids match. For example, 10 points against 12 returns 1, so this row sorts after
			// the other.
			if (points > lpoints) {
				return 1;
			}
			if (points < lpoints) {
				return -1;
			}
			// Despite its name, lpointsTmp holds the other team's goal difference. Example: 5 for
			// and 2 against gives +3, which beats 4 for and 3 against at +1.
			lpointsTmp = goalsFor - goalsAgainst;
			lgoalsTmp = lgoalsFor - lgoalsAgainst;
			if (lpointsTmp > lgoalsTmp) {
				return 1;
			}
			if (lpointsTmp < lgoalsTmp) {
				return -1;
			}
			if (goalsFor > lgoalsFor) {
				return 1;
			}
			if (goalsFor < lgoalsFor) {
				return -1;
			}
			if (won > lwon) {
				return 1;
			}
			if (won < lwon) {
				return -1;
			}
			if (this.m_id > bb_std_lang.as(c_TTableData.class, arg_o).m_id) {
				return 1;
			}
			if (this.m_id < bb_std_lang.as(c_TTableData.class, arg_o).m_id) {
				return -1;
			}
			if (string.compareTo(lstring) < 0) {
				return 1;
			}
			if (string.compareTo(lstring) > 0) {
				return -1;
			}
			return 0;
		}
		if (c_TTableData.m_sortby == 21) {
			// Played counts are held as floats, so mode 21 compares per-game averages in floating
			// point. Example: 7 points from 3 games is about 2.33 per game, which loses to 6
			// points from 2 games at 3.0.
			played = bb_std_lang.as(c_TTableData.class, arg_o).m_played;
			points = bb_std_lang.as(c_TTableData.class, arg_o).m_points;
			goalsFor = bb_std_lang.as(c_TTableData.class, arg_o).m_goalsf;
			goalsAgainst = bb_std_lang.as(c_TTableData.class, arg_o).m_goalsa;
			string = bb_std_lang.as(c_TTableData.class, arg_o).m_teamname;
			lplayed = this.m_played;
			lpoints = this.m_points;
			lgoalsFor = this.m_goalsf;
			lgoalsAgainst = this.m_goalsa;
			lstring = this.m_teamname;
			ifTmp = points / played;
			lifTmp = lpoints / lplayed;
			if (ifTmp > lifTmp) {
				return 1;
			}
			if (ifTmp < lifTmp) {
				return -1;
			}
			// The second key is goal difference per game; raw goals scored, then name, settle any
			// remaining tie.
			ifTmp = (goalsFor - goalsAgainst) / played;
			lifTmp = (lgoalsFor - lgoalsAgainst) / lplayed;
			if (ifTmp > lifTmp) {
				return 1;
			}
			if (ifTmp < lifTmp) {
				return -1;
			}
			if (goalsFor > lgoalsFor) {
				return 1;
			}
			if (goalsFor < lgoalsFor) {
				return -1;
			}
			if (string.compareTo(lstring) < 0) {
				return 1;
			}
			if (string.compareTo(lstring) > 0) {
				return -1;
			}
			return 0;
		}
		if (c_TTableData.m_sortby == 15) {
			// Mode 15 puts the larger coordinate first; mode 16 below uses the opposite order.
			if (this.m_longlat > bb_std_lang.as(c_TTableData.class, arg_o).m_longlat) {
				return -1;
			}
			if (this.m_longlat < bb_std_lang.as(c_TTableData.class, arg_o).m_longlat) {
				return 1;
			}
			return 0;
		}
		if (c_TTableData.m_sortby == 16) {
			if (this.m_longlat > bb_std_lang.as(c_TTableData.class, arg_o).m_longlat) {
				return 1;
			}
			if (this.m_longlat < bb_std_lang.as(c_TTableData.class, arg_o).m_longlat) {
				return -1;
			}
			return 0;
		}
		if (c_TTableData.m_sortby == 12) {
			// Mode 12 restores the order of the last recorded previous positions, lowest first.
			if (this.m_previousPosition > bb_std_lang.as(c_TTableData.class, arg_o).m_previousPosition) {
				return 1;
			}
			if (this.m_previousPosition < bb_std_lang.as(c_TTableData.class, arg_o).m_previousPosition) {
				return -1;
			}
			return 0;
		}
		return 0;
	}

	public final int p_GetWriteData(c_StringBuilder sb) {
		sb.p_Append(this.m_id);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_teamid);
		sb.p_AppendChar(47);
		sb.p_Append2(this.m_teamname);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_teamstrength);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_played);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_won);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_drawn);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_lost);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_goalsf);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_goalsa);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_points);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_previousPosition);
		sb.p_AppendChar(47);
		sb.p_Append(this.m_newPosition);
		// The row ends with '?' rather than '/', so several rows can be appended to one builder
		// and still split apart.
		sb.p_AppendChar(63);
		return 0;
	}
}
