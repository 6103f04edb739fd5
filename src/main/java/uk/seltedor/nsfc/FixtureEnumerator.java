package uk.seltedor.nsfc;

class FixtureEnumerator
{
	FixtureList list;
	FixtureNode curr;
	
	FixtureEnumerator()
	{
		list=null;
		curr=null;
	}

	public final FixtureEnumerator m_Enumerator_new(FixtureList t_list)
	{
		list=t_list;
		// Starts after the head node; for an empty list that is the head itself, so p_HasNext is
		// false at once.
		curr=t_list.m__head.m__succ;
		return this;
	}

	public final FixtureEnumerator m_Enumerator_new2()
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

	public final TFixture p_NextObject()
	{
		TFixture t_data=curr.m__data;
		curr=curr.m__succ;
		return t_data;
	}
}
