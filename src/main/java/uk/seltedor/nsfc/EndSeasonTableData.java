/*
 * Carries one end-of-season table row: its data, index, position change, previous place, a step
 * delay and the new position as text.
 */
package uk.seltedor.nsfc;

class EndSeasonTableData
{
	c_TTableData m_tableData = null;
	int m_index = 0;
	int m_positionChange = 0;
	int m_prevPlace = 0;
	int m_stepDelay = 0;
	String m_newPosition = bb_empty.g_emptyString;
	
	public final EndSeasonTableData m_EndSeasonTableData_new(c_TTableData t_td, int t_i, int t_posChange, int t_prevPlace, int t_stepDelay, String t_newPosition)
	{
		m_tableData = t_td;
		m_index = t_i;
		m_positionChange = t_posChange;
		m_prevPlace = t_prevPlace;
		m_stepDelay = t_stepDelay;
		m_newPosition = t_newPosition;
		return this;
	}
	
	public final EndSeasonTableData m_EndSeasonTableData_new2()
	{
		return this;
	}
}
