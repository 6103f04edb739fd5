/*
 * Plain holder of three ints for scorer, assist and time, all starting at zero.
 */
package uk.seltedor.nsfc;

class c_GoalData
{
	c_GoalData()
	{
	}

	public final c_GoalData	m_GoalData_new()
	{
		return this;
	}

	int m_scorer = 0;
	int m_assist = 0;
	int m_time = 0;
}
