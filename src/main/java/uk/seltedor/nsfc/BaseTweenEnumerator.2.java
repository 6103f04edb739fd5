/*
 * Walks a circular c_List of BaseTween nodes from the node after its head sentinel until it
 * returns to the head; call m_Enumerator_new first, and p_HasNext before each p_NextObject.
 */
package uk.seltedor.nsfc;

class BaseTweenEnumerator
{
	c_List list;
	BaseTweenNode curr;
	
	BaseTweenEnumerator()
	{
		list=null;
		curr=null;
	}

	public final BaseTweenEnumerator m_Enumerator_new(c_List t_list)
	{
		list=t_list;
		curr=t_list.m__head.m__succ;
		return this;
	}

	public final BaseTweenEnumerator m_Enumerator_new2()
	{
		return this;
	}

	public final boolean p_HasNext()
	{
		// skip nodes that have been unlinked from the list
		while(curr.m__succ.m__pred!=curr){
			curr=curr.m__succ;
		}
		// Reaching the head again means every live node has been visited.
		return curr!=list.m__head;
	}

	public final BaseTween p_NextObject()
	{
		BaseTween t_data=curr.m__data;
		curr=curr.m__succ;
		return t_data;
	}
}
