/*
 * Walks a doubly linked list of c_TScreen values, starting at the node after the head and ending
 * when the walk returns to the head; call p_HasNext before each p_NextObject.
 */
package uk.seltedor.nsfc;

class c_Enumerator10
{
	c_List17 m__list = null;
	c_Node43 m__curr = null;
	
	public final c_Enumerator10 m_Enumerator_new(c_List17 t_list)
	{
		m__list = t_list;
		m__curr = t_list.m__head.m__succ;
		return this;
	}
	
	public final c_Enumerator10 m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		// A node whose successor no longer links back to it has been unlinked, so the walk moves
		// past it.
		while(m__curr.m__succ.m__pred != m__curr)
		{
			m__curr = m__curr.m__succ;
		}
		return m__curr != m__list.m__head;
	}
	
	public final c_TScreen p_NextObject()
	{
		c_TScreen t = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return t;
	}
}
