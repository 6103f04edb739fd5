package uk.seltedor.nsfc;

class PreMatchEventEnumerator
{
	PreMatchEventList list;
	PreMatchEventNode curr;
	
	PreMatchEventEnumerator()
	{
		list=null;
		curr=null;
	}

	public final PreMatchEventEnumerator m_Enumerator_new(PreMatchEventList t_list)
	{
		list=t_list;
		// Starts after the head node; for an empty list that is the head itself, so p_HasNext is
		// false immediately.
		curr=t_list.m__head.m__succ;
		return this;
	}

	public final PreMatchEventEnumerator m_Enumerator_new2()
	{
		return this;
	}

	public final boolean p_HasNext()
	{
		// skip nodes that have been unlinked from the list
		while(curr.m__succ.m__pred!=curr){
			curr=curr.m__succ;
		}
		return curr!=list.m__head;
	}

	public final PreMatchEvent p_NextObject()
	{
		PreMatchEvent t_data=curr.m__data;
		curr=curr.m__succ;
		return t_data;
	}
}
