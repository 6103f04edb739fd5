/*
 * Clock-time cooldown of type 1. Its expiry is compared against the game state's current
 * date-time, its save string starts with m_KEY, and it does not require internet.
 */
package uk.seltedor.nsfc;

//This cooldown uses the device's time
class c_Cooldown_LocalTime extends c_Cooldown_ClockTime {
	public c_Cooldown_LocalTime() {
	}

	public final c_Cooldown_LocalTime m_Cooldown_LocalTime_new(String t_catName, String t_twkName, String t_saveCatName, String t_twkSave_Name) {
		super.m_Cooldown_ClockTime_new(t_catName, t_twkName, t_saveCatName, t_twkSave_Name);
		return this;
	}

	public final c_Cooldown_LocalTime m_Cooldown_LocalTime_new2() {
		super.m_Cooldown_ClockTime_new2();
		return this;
	}
	
	/**
	 * Prefix that m_Load matches against the saved string to pick this type.
	 */
	static String m_KEY;
	
	@Override
	public final String p_GetKey() {
		return m_KEY;
	}

	@Override
	public final DateTime p_GetTimeToCompare() {
		return bb_gamestate.g_currentDateTime;
	}

	@Override
	public final int p_GetType() {
		return 1;
	}

	@Override
	public final boolean p_RequiresInternet() {
		return false;
	}
}
