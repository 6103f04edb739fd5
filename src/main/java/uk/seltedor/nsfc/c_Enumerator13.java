/*
 * Walks a doubly linked list of c_TBid values from the node after the head until the head is
 * reached again; call p_HasNext before each p_NextObject.
 */
package uk.seltedor.nsfc;

class c_Enumerator13
{
	c_List28 m__list = null;
	c_Node57 m__curr = null;
	
	public final c_Enumerator13 m_Enumerator_new(c_List28 t_list)
	{
		m__list = t_list;
		m__curr = t_list.m__head.m__succ;
		return this;
	}
	
	public final c_Enumerator13 m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		// A successor whose back link is not this node means this node was unlinked, so move on to
		// the next one.
		while(m__curr.m__succ.m__pred != m__curr)
		{
			m__curr = m__curr.m__succ;
		}
		return m__curr != m__list.m__head;
	}
	
	public final c_TBid p_NextObject()
	{
		c_TBid t = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return t;
	}
}
