/*
 * Holds one career in memory as 16 string parts and reads and writes them through the app's state
 * store, with one entry per part per slot and a fallback to a legacy single entry that joins the
 * parts with "]-P-[". m_opSaveSlot chooses the slot used by m_LoadCurrentCareer, which fills
 * m_currentCareerData, and by m_SaveCurrentCareer, which writes it back. m_savestamps must hold at
 * least 16 entries before any part is loaded or saved, because both paths write into it. Queued
 * save flags are turned into player saves by m_CheckQueue.
 */
package uk.seltedor.nsfc;

class c_GameSave {
	static int m_opSaveSlot;
	static String m_snapshotToLoad;
	static int m_timesSaved = 0;
	static String[] m_savestamps;
	static String[] m_currentCareerData;
	static boolean m_queueSaveCareer = false;
	static boolean m_queueQuickSave = false;

	static int m_timestamp;

	/**
	 * Runs at most one queued save per call, and a career save wins over a quick save. The
	 * quick-save flag is cleared after either save, so a pending quick save is dropped when a
	 * career save runs.
	 */
	public static void m_CheckQueue() {
		if (m_queueSaveCareer) {
			bb_gamestate.g_player.p_SaveCareer();
			m_queueSaveCareer = false;
		} else if (m_queueQuickSave) {
			bb_gamestate.g_player.p_QuickSave(false);
		} else {
			return;
		}
		m_queueQuickSave = false;
	}

	/**
	 * Writes every part followed by the delimiter to an external file. An empty first part marks a
	 * legacy save, so the single stored string is exported instead.
	 */
	public static void m_ClipboardCareer(int t_slt) {
		String l_data = bb_empty.g_emptyString;
		for (int i = 0; i < 16; i++) {
			l_data = l_data + m_LoadCareerDataFile(t_slt, i, false, false) + "]-P-[";
		}
		if (l_data.startsWith("]-P-[")) {	// an empty first part means no split save, as in m_LoadCurrentCareer
			l_data = m_LoadCareerData(t_slt);
		}
		diddy.saveStringToExternalFile(l_data, "CareerCopy.txt");

	}

	/**
	 * Blanks the legacy entry, the slot's unopened pack and all 16 parts. Each blank part also
	 * gets a timestamp appended in m_savestamps.
	 */
	public static void m_DeleteSlotCareer(int t_slot) {
		if (!m_HasSlotCareer(t_slot)) {
			return;
		}
		m_SaveCareerData(t_slot, bb_empty.g_emptyString);
		c_PendingPackSave.m_DeleteSlotUnopenedPack(t_slot);
		for (int i = 0; i < 16; i++) {
			m_SaveCareerDataFile(t_slot, i, bb_empty.g_emptyString);
		}
	}

	public static int m_GetActiveCareer() {
		return m_opSaveSlot;
	}

	public static String m_GetCareerSlotData(int t_index) {
		return m_currentCareerData[t_index];
	}

	/**
	 * The slot counts as used when part 0, with the legacy fallback allowed, or the legacy entry
	 * is non-empty.
	 */
	public static boolean m_HasSlotCareer(int t_slot) {
		if (m_LoadCareerDataFile(t_slot, 0, true, false).length() > 0) {
			return true;
		}
		if (m_LoadCareerData(t_slot).compareTo(bb_empty.g_emptyString) != 0) {
			return true;
		}
		return false;
	}

	public static String m_LoadCareerData(int t_slot) {
		return bb_app.g_LoadState2("career" + String.valueOf(t_slot) + ".monkeystate");
	}

	/**
	 * Keys look like "career2_5.monkeystate", and a snapshot inserts m_snapshotToLoad before the
	 * extension. The timestamp entry is read without the snapshot suffix. On fallback, part 3 of
	 * "a]-P-[b]-P-[c]-P-[d" is "d".
	 */
	public static String m_LoadCareerDataFile(int t_slot, int t_file, boolean t_tryLegacy, boolean t_usingSnapshot) {
		String l_career = "";
		if (t_usingSnapshot) {
			l_career = bb_app.g_LoadState2("career" + String.valueOf(t_slot) + "_" + String.valueOf(t_file) + m_snapshotToLoad + ".monkeystate");
		} else {
			l_career = bb_app.g_LoadState2("career" + String.valueOf(t_slot) + "_" + String.valueOf(t_file) + ".monkeystate");
		}

		m_savestamps[t_file] = bb_app.g_LoadState2("career" + String.valueOf(t_slot) + "_" + String.valueOf(t_file) + "_TS.monkeystate");
		if (l_career.length() == 0 && t_tryLegacy) {
			//path doesn't exist, try the non-split-files version
			m_savestamps[t_file] = bb_empty.g_emptyString;
			bb_std_lang.print("Splitting from legacy single-file save...");
			l_career = bb_std_lang.split(bb_app.g_LoadState2("career" + String.valueOf(t_slot) + ".monkeystate"), "]-P-[")[t_file];
		}
		return l_career;
	}

	/**
	 * Always returns an empty string; the loaded parts end up in m_currentCareerData, with a
	 * legacy split resized to 16 entries.
	 */
	public static String m_LoadCurrentCareer(boolean t_usingSnapshot) {
		m_currentCareerData = bb_std_lang.stringArray(16);
		for (int i = 0; i < 16; i++) {
			m_currentCareerData[i] = m_LoadCareerDataFile(m_opSaveSlot, i, false, t_usingSnapshot);
		}
		//try to detect a single file save! (first part will be empty)
		if (m_currentCareerData[0].length() == 0) {
			bb_std_lang.print("Loading legacy single-file save.");
			String l_tryload = m_LoadCareerData(m_opSaveSlot);
			m_currentCareerData = bb_std_lang.resize(bb_std_lang.split(l_tryload, "]-P-["), 16);
		}
		return "";
	}

	public static String m_LoadGlobalData() {
		return bb_app.g_LoadState2("global.monkeystate");
	}

	public static void m_SaveCareerData(int t_slot, String t_data) {
		bb_app.g_SaveState2("career" + String.valueOf(t_slot) + ".monkeystate", t_data);
	}

	public static void m_SaveCareerDataFile(int t_slot, int t_file, String t_data) {
		bb_app.g_SaveState2("career" + String.valueOf(t_slot) + "_" + String.valueOf(t_file) + ".monkeystate", t_data);
		// Each save appends "|" and the current m_timestamp, so the stamp history grows in memory.
		// It is not written to the store here.
		m_savestamps[t_file] = m_savestamps[t_file] + "|" + String.valueOf(m_timestamp);
	}

	public static void m_SaveCurrentCareer() {
		// The stamp is set once before the loop, so all 16 parts share it.
		m_timestamp = bb_app.g_Millisecs();
		// A negative count is left unchanged, so the counter advances only from zero or above.
		if (m_timesSaved >= 0) {
			m_timesSaved += 1;
		}
		for (int i = 0; i < 16; i++) {
			m_SaveCareerDataFile(m_opSaveSlot, i, m_currentCareerData[i]);
		}
	}

	public static void m_SaveGlobalData(String t_data) {
		bb_app.g_SaveState2("global.monkeystate", t_data);
	}

	c_GameSave() { }
}
