/*
 * Iterates a GoalDataList from the node after its head until it comes back round to the head.
 */
package uk.seltedor.nsfc;

class GoalDataEnumerator
{
	GoalDataList m__list = null;
	GoalDataNode m__curr = null;
	
	public final GoalDataEnumerator m_Enumerator_new(GoalDataList t_list)
	{
		m__list = t_list;
		m__curr = t_list.m__head.m__succ;
		return this;
	}
	
	public final GoalDataEnumerator m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		// A node whose successor does not point back to it is stepped past, so unlinked nodes are
		// skipped.
		while(m__curr.m__succ.m__pred != m__curr)
		{
			m__curr = m__curr.m__succ;
		}
		return m__curr != m__list.m__head;
	}
	
	public final c_GoalData p_NextObject()
	{
		c_GoalData t = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return t;
	}
}
