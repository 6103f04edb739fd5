/*
 * Walks a doubly linked list of String values from the node after the head until the head comes
 * round again; call p_HasNext before every p_NextObject.
 */
package uk.seltedor.nsfc;

class c_Enumerator16
{
	c_List8 m__list = null;
	c_Node18 m__curr = null;
	
	public final c_Enumerator16 m_Enumerator_new(c_List8 t_list)
	{
		m__list = t_list;
		m__curr = t_list.m__head.m__succ;
		return this;
	}
	
	public final c_Enumerator16 m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		// If the successor's back link differs from this node, the node was unlinked and the walk
		// skips it.
		while(m__curr.m__succ.m__pred != m__curr)
		{
			m__curr = m__curr.m__succ;
		}
		return m__curr != m__list.m__head;
	}
	
	public final String p_NextObject()
	{
		String t = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return t;
	}
}
