package uk.seltedor.nsfc;

class BaseTweenDequeEnumerator
{
	c_Deque deque;
	int index;
	
	BaseTweenDequeEnumerator()
	{
		deque=null;
		// Starts at -1 because p_NextObject increments before reading, so the first read is item
		// 0.
		index=-1;
	}

	public final BaseTweenDequeEnumerator m_Enumerator_new(c_Deque t_deque)
	{
		deque=t_deque;
		return this;
	}

	public final boolean p_HasNext()
	{
		return index<deque.p_Length2()-1;
	}

	public final c_BaseTween p_NextObject()
	{
		index+=1;
		return deque.p_Get6(index);
	}

	public final BaseTweenDequeEnumerator m_Enumerator_new2()
	{
		return this;
	}
}
