package uk.seltedor.nsfc;

class MatchPlayerEnumerator
{
	MatchPlayerStack stack;
	int index;
	
	MatchPlayerEnumerator()
	{
		stack=null;
		index=0;
	}

	public final MatchPlayerEnumerator m_Enumerator_new(MatchPlayerStack t_stack)
	{
		stack=t_stack;
		return this;
	}

	public final MatchPlayerEnumerator m_Enumerator_new2()
	{
		return this;
	}

	public final boolean p_HasNext()
	{
		// Length is reread on each call, so entries pushed mid-walk are still returned.
		return index<stack.p_Length2();
	}

	public final c_TMatchPlayer p_NextObject()
	{
		index+=1;
		return stack.m_data[index-1];
	}
}
