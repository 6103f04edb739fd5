/*
 * Walks a doubly linked list of c_TrophyLog values from the node after the head until the walk
 * returns to the head; p_HasNext has to run before each p_NextObject.
 */
package uk.seltedor.nsfc;

class c_Enumerator15
{
	c_List32 m__list = null;
	c_Node61 m__curr = null;
	
	public final c_Enumerator15 m_Enumerator_new(c_List32 t_list)
	{
		m__list = t_list;
		m__curr = t_list.m__head.m__succ;
		return this;
	}
	
	public final c_Enumerator15 m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		// A node whose successor no longer points back to it has been taken out of the list and is
		// passed over.
		while(m__curr.m__succ.m__pred != m__curr)
		{
			m__curr = m__curr.m__succ;
		}
		return m__curr != m__list.m__head;
	}
	
	public final c_TrophyLog p_NextObject()
	{
		c_TrophyLog t = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return t;
	}
}
