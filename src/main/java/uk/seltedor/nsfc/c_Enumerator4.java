/*
 * Iterates a doubly linked list of c_GScreen values from the node after the head until the walk
 * returns to the head.
 */
package uk.seltedor.nsfc;

class c_Enumerator4
{
	c_List6 m__list;
	c_Node16 m__curr;
	
	c_Enumerator4()
	{
		m__list=null;
		m__curr=null;
	}

	public final c_Enumerator4 m_Enumerator_new(c_List6 t_list)
	{
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}

	public final c_Enumerator4 m_Enumerator_new2()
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
	 * p_HasNext must run first, since only it steps past nodes that were unlinked from the list.
	 */
	public final c_GScreen p_NextObject()
	{
		c_GScreen t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
