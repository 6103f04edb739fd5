/*
 * Iterates a doubly linked list of c_TRow values, starting after the head and ending when the walk
 * returns to the head.
 */
package uk.seltedor.nsfc;

class c_Enumerator29
{
	c_List46 m__list;
	c_Node92 m__curr;
	
	c_Enumerator29()
	{
		m__list=null;
		m__curr=null;
	}

	public final c_Enumerator29 m_Enumerator_new(c_List46 t_list)
	{
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}

	public final c_Enumerator29 m_Enumerator_new2()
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
	 * Unlinked nodes are skipped only in p_HasNext, so each call here should follow a call to it.
	 */
	public final c_TRow p_NextObject()
	{
		c_TRow t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
