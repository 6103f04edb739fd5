/*
 * Iterates a doubly linked list of c_FinanceRecord values from the node after the head, stopping
 * when the walk returns to the head.
 */
package uk.seltedor.nsfc;

class c_Enumerator9
{
	c_List20 m__list;
	c_Node47 m__curr;
	
	c_Enumerator9()
	{
		m__list=null;
		m__curr=null;
	}

	public final c_Enumerator9 m_Enumerator_new(c_List20 t_list)
	{
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}

	public final c_Enumerator9 m_Enumerator_new2()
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
	 * Only p_HasNext skips unlinked nodes, so each call here should come after a call to it.
	 */
	public final c_FinanceRecord p_NextObject()
	{
		c_FinanceRecord t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
