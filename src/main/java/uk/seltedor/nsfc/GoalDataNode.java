package uk.seltedor.nsfc;

/**
 * One link of a GoalDataList. The list's head is a node too, linked to itself when the list is
 * empty; it holds no data and ends a walk (nextNode gives null there).
 */
class GoalDataNode
{
	GoalDataNode m__succ = null;
	GoalDataNode m__pred = null;
	c_GoalData m__data = null;
	boolean m__isHead = false;

	/**
	 * Links the new node between t_pred and t_succ, which must both be non-null.
	 */
	public final GoalDataNode init(GoalDataNode t_succ, GoalDataNode t_pred, c_GoalData t_data)
	{
		m__succ = t_succ;
		m__pred = t_pred;
		m__succ.m__pred = this;
		m__pred.m__succ = this;
		m__data = t_data;
		return this;
	}

	public final GoalDataNode initHead()
	{
		m__succ = this;
		m__pred = this;
		m__isHead = true;
		return this;
	}

	public final c_GoalData value()
	{
		return m__data;
	}

	public final GoalDataNode nextNode()
	{
		if (m__succ.m__isHead)
		{
			return null;
		}
		return m__succ;
	}
}
