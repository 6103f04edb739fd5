/*
 * Keeps the rows of one league table in a list and answers position questions by sorting that list
 * in place. Every lookup by position calls p_SortTableBy(8) first and counts from 1, so reading a
 * position also reorders the pool. p_SortTableBy refreshes the per-row sort inputs that the chosen
 * mode needs, then sets the static c_TTableData.m_sortby that p_Compare8 reads. The two
 * position-update methods stamp each row's rank so that old and new positions can be compared.
 */
package uk.seltedor.nsfc;

class c_TTeamPool {
	c_ArrayList15 m_pool = null;

	public final c_TTeamPool m_TTeamPool_new() {
		m_pool = new c_ArrayList15().m_ArrayList_new();
		return this;
	}

	public final int p_AddItem(int id, String name, int strength) {
		// Row ids follow insertion order, 1 to n, as long as rows are only added; m_id is a row
		// number and is separate from the team id.
		m_pool.p_AddLast23(c_TTableData.m_Create(m_pool.p_Size() + 1, id, name, strength));
		return 0;
	}

	public final int p_AddItemLeagueContinuation(c_TTableData td) {
		// Cloning leaves the source row untouched while renumbering the copy to the next row id.
		c_TTableData td2 = td.p_Clone();
		td2.m_id = m_pool.p_Size() + 1;
		m_pool.p_AddLast23(td2);
		return 0;
	}

	public final int p_AddTableDataItem(c_TTableData newItem) {
		// Adds the row as given, keeping its existing id and the same object.
		m_pool.p_AddLast23(newItem);

		return 0;
	}

	public final int p_Clear() {
		m_pool.p_Clear();
		return 0;
	}

	public final boolean p_ContainsTeam(int id) {
		int i = 0;
		for (i = 0; i < m_pool.p_Size(); i = i + 1) {
			// Matches on team id, not row id; the first hit wins.
			if (m_pool.p_Get6(i).m_teamid == id) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Looks up by row id (m_id), not team id, and returns null when no row matches.
	 */
	public final c_TTableData getItemById(int id) {
		if (m_pool == null) {
			bb_std_lang.print("NO POOL!");
		}

		c_IDepEnumerator10 it = m_pool.p_ObjectEnumerator();

		while (it.p_HasNext()) {
			c_TTableData item = it.p_NextObject();
			if (item.m_id == id) {
				return item;
			}
		}
		return null;
	}

	public final int p_GetPointsByPosition(int position) {
		// Returns 0 when the position is beyond the table size.
		p_SortTableBy(8);
		int ix = 1;
		c_IDepEnumerator10 it = m_pool.p_ObjectEnumerator();

		while (it.p_HasNext()) {
			c_TTableData item = it.p_NextObject();
			if (ix == position) {
				return item.m_points;
			}
			ix = ix + 1;
		}
		return 0;
	}

	public final String p_GetStringTeamPosition(int teamId) {
		boolean gameStarted = false;
		p_SortTableBy(8);
		int ix = 1;
		c_IDepEnumerator10 it = m_pool.p_ObjectEnumerator();

		while (it.p_HasNext()) {
			c_TTableData item = it.p_NextObject();
			// If no team has played yet, no position is shown and the empty string is returned.
			if (item.m_played > 0) {
				gameStarted = true;
			}
		}

		if (gameStarted == false) {
			return bb_empty.g_emptyString;
		}

		ix = 1;
		it = m_pool.p_ObjectEnumerator();

		while (it.p_HasNext()) {

			c_TTableData item = it.p_NextObject();
			if (item.m_teamid == teamId) {
				// Positions 1 to 32 use localised ordinal text keyed "position_N"; from 33 on, the
				// plain number is returned in left-to-right form.
				if (ix < 33) {
					return bb_class_locale.g_LText("position_" + String.valueOf(ix), false, bb_class_locale.g_LLCODE_NONE);
				} else {
					String str = c_TextLTR.m_LTR(String.valueOf(ix));
					return str;
				}
			}

			++ix;
		}
		// team not in the table
		return "-";
	}

	public final c_TClub p_GetTeamByPosition(int position) {
		p_SortTableBy(8);
		int ix = 1;
		c_IDepEnumerator10 it = m_pool.p_ObjectEnumerator();

		while (it.p_HasNext()) {
			c_TTableData item = it.p_NextObject();
			if (ix == position) {
				return c_TClub.m_SelectById(item.m_teamid, false);
			}
			ix = ix + 1;
		}
		return null;
	}

	public final int p_GetTeamPosition(int teamId) {
		p_SortTableBy(8);
		int ix = 1;
		c_IDepEnumerator10 it = m_pool.p_ObjectEnumerator();

		while (it.p_HasNext()) {
			c_TTableData item = it.p_NextObject();
			if (item.m_teamid == teamId) {
				// A team that has not played reports 0, the same value returned when the team is
				// absent.
				if (item.m_played == 0) {
					return 0;
				}

				return ix;
			}
			ix = ix + 1;
		}
		return 0;
	}

	public final int p_GetWriteData(c_StringBuilder sb) {

		int m = m_pool.p_Size();

		for (int t = 0; t < m; t++) {
			c_TTableData item = m_pool.p_Get6(t);
			if (item != null) {
				item.p_GetWriteData(sb);
			}
		}
		return 0;
	}

	public final int p_ShuffleIds() {
		bb_various.g_Applog("ShuffleIds");
		int ix = 1;
		// Mode 4 redraws every random number, so each call yields a new order. Ids 1 to n are
		// handed out in that order, then the list is re-sorted by id so list order matches the new
		// ids.
		p_SortTableBy(4);
		c_IDepEnumerator10 it = m_pool.p_ObjectEnumerator();

		while (it.p_HasNext()) {
			c_TTableData item = it.p_NextObject();
			item.m_id = ix;
			ix = ix + 1;
		}

		p_SortTableBy(1);

		return 0;

	}

	public final int p_SortTableBy(int srt) {
		c_IDepEnumerator10 it;
		if (srt == 4) {
			it = m_pool.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_TTableData item = it.p_NextObject();
				item.m_randno = (int) bb_random.g_Rnd3(9999);
			}
		} else if (srt == 15) {
			it = m_pool.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_TTableData item = it.p_NextObject();
				// Coordinates are copied from the club record before sorting because p_Compare8
				// reads only the row.
				item.m_longlat = c_TClub.m_SelectById(item.m_teamid, false).m_stadiumlatitude;
			}
		} else if (srt == 16) {
			it = m_pool.p_ObjectEnumerator();
			while (it.p_HasNext()) {
				c_TTableData item = it.p_NextObject();
				item.m_longlat = c_TClub.m_SelectById(item.m_teamid, false).m_stadiumlongitude;
			}
		}

		// The mode is set on the static field just before sorting, since the comparator reads it
		// during the sort.
		c_TTableData.m_sortby = srt;
		m_pool.p_Sort2(false, null);

		return 0;
	}

	public final void p_UpdateTableDataNewPosition(int sortBy) {
		c_TTableData item;
		// A negative sortBy keeps the current order and only stamps positions.
		if (sortBy >= 0) {
			p_SortTableBy(sortBy);
		}
		int size = m_pool.p_Size() - 1;
		int position = 1;
		for (int ix = 0; ix <= size; ix = ix + 1) {
			item = m_pool.p_Get6(ix);
			item.m_newPosition = position;
			if (item.m_previousPosition < 0) {
				// A row with no previous position gets its new one, so its first update shows no
				// movement. For example, a fresh row ranked 3rd ends with previous 3 and new 3.
				item.m_previousPosition = position;
			}
			position = position + 1;
		}
	}

	public final void p_UpdateTableDataPrevPosition(int sortBy) {
		c_TTableData item;

		if (sortBy >= 0) {
			p_SortTableBy(sortBy);
		}

		int size = m_pool.p_Size() - 1;
		int position = 1;
		for (int ix = 0; ix <= size; ix = ix + 1) {
			item = m_pool.p_Get6(ix);
			item.m_previousPosition = position;
			if (item.m_newPosition < 0) {
				item.m_newPosition = position;
			}
			position = position + 1;
		}
	}
}
