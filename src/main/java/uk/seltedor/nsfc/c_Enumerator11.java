/*
 * Walks a doubly linked list of c_TGadget values from the node after the head until it comes back
 * round to the head; p_HasNext must precede each p_NextObject.
 */
package uk.seltedor.nsfc;

class c_Enumerator11
{
	c_List19 m__list = null;
	c_Node45 m__curr = null;
	
	public final c_Enumerator11 m_Enumerator_new(c_List19 t_list)
	{
		m__list = t_list;
		m__curr = t_list.m__head.m__succ;
		return this;
	}
	
	public final c_Enumerator11 m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		// If the successor's back link is not this node, the node was removed from the list and is
		// skipped.
		while(m__curr.m__succ.m__pred != m__curr)
		{
			m__curr = m__curr.m__succ;
		}
		return m__curr != m__list.m__head;
	}
	
	public final c_TGadget p_NextObject()
	{
		c_TGadget t = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return t;
	}
}
