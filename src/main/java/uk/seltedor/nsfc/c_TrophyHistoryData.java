/*
 * Records a trophy's name, prestige and the calendar years it was won, turning stored seasons into
 * years and reporting the win count and the last entry.
 */
package uk.seltedor.nsfc;

class c_TrophyHistoryData
{
	String m_name;
	int m_prestige;
	c_Stack15 m_wins;
	
	public final c_TrophyHistoryData m_TrophyHistoryData_new(String _name, int _prestige)
	{
		m_name = _name;
		m_prestige = _prestige;
		return this;
	}
	
	public final c_TrophyHistoryData m_TrophyHistoryData_new2()
	{
		return this;
	}
	
	public c_TrophyHistoryData()
	{
		m_name = bb_empty.g_emptyString;
		m_prestige = 0;
		m_wins = (new c_Stack15()).m_Stack_new();
	}
	
	public final void p_AddWin(int gameSeason)
	{
		// Stores the calendar year, not the season: with STARTING_YEAR 2000, season 3 pushes 2003.
		m_wins.p_Push45(bb_gamestate.g_player.m_STARTING_YEAR + gameSeason);
	}
	
	public int p_GetWinCount()
	{
		return m_wins.p_Length2();
	}
	
	// Most recent winning year, or an empty string when there are no wins
	public String p_GetWinString()
	{
		int n = p_GetWinCount();
		if ( n == 0 ) return bb_empty.g_emptyString;
		return c_TextLTR.m_LTR2(m_wins.p_Get6(n-1));
	}
}
