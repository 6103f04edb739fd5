package uk.seltedor.nsfc;

/**
 * Linked list of the goals of one side of a fixture, in the order they were added.
 */
class GoalDataList
{
	GoalDataNode m__head = new GoalDataNode().initHead();

	public final GoalDataList init()
	{
		return this;
	}

	public final GoalDataNode addLast(c_GoalData t_data)
	{
		return new GoalDataNode().init(m__head, m__head.m__pred, t_data);
	}

	/**
	 * Null for an empty list.
	 */
	public final GoalDataNode firstNode()
	{
		if (m__head.m__succ != m__head)
		{
			return m__head.m__succ;
		}
		return null;
	}

	public final GoalDataEnumerator objectEnumerator()
	{
		return new GoalDataEnumerator().m_Enumerator_new(this);
	}
}
