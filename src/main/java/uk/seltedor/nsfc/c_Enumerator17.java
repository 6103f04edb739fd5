/*
 * Iterates a doubly linked list of c_TFixture values, starting at the node after the head and
 * stopping when the walk comes back to the head.
 */
package uk.seltedor.nsfc;

class c_Enumerator17
{
	c_List33 m__list;
	c_Node62 m__curr;
	
	c_Enumerator17()
	{
		m__list=null;
		m__curr=null;
	}

	public final c_Enumerator17 m_Enumerator_new(c_List33 t_list)
	{
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}

	public final c_Enumerator17 m_Enumerator_new2()
	{
		return this;
	}

	public final boolean p_HasNext()
	{
		// skip nodes that have been unlinked from the list
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}

	/**
	 * Skips no unlinked nodes itself, so p_HasNext must come first or a removed node's data, or
	 * the head's, can be returned.
	 */
	public final c_TFixture p_NextObject()
	{
		c_TFixture t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
