/*
 * Iterates a doubly linked list of c_TTrainingObject values from the node after the head until the
 * head is reached again; each p_NextObject should follow a p_HasNext.
 */
package uk.seltedor.nsfc;

class c_Enumerator20
{
	c_List36 m__list;
	c_Node69 m__curr;
	
	c_Enumerator20()
	{
		m__list=null;
		m__curr=null;
	}

	public final c_Enumerator20 m_Enumerator_new(c_List36 t_list)
	{
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}

	public final c_Enumerator20 m_Enumerator_new2()
	{
		return this;
	}

	public final boolean p_HasNext()
	{
		// skip nodes that have been unlinked from the list
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		// Reaching the head means every remaining node has been visited, since the list's links
		// lead back to it.
		return m__curr!=m__list.m__head;
	}

	public final c_TTrainingObject p_NextObject()
	{
		c_TTrainingObject t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
