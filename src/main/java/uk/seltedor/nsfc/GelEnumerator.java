package uk.seltedor.nsfc;

class GelEnumerator
{
	GelList list;
	GelNode curr;
	
	GelEnumerator()
	{
		list=null;
		curr=null;
	}

	public final GelEnumerator m_Enumerator_new(GelList t_list)
	{
		list=t_list;
		curr=t_list.m__head.m__succ;
		return this;
	}

	public final GelEnumerator m_Enumerator_new2()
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

	public final c_Gel p_NextObject()
	{
		// No end check here: call p_HasNext first, which also steps past nodes unlinked since the
		// last call.
		c_Gel t_data=curr.m__data;
		curr=curr.m__succ;
		return t_data;
	}
}
