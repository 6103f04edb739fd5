/*
 * Enumerates a c_Deque's BaseTween entries by position, from 0 upwards through p_Get6.
 */
package uk.seltedor.nsfc;

class c_Enumerator3
{
	c_Deque m_deque;
	int m_index;
	
	c_Enumerator3()
	{
		m_deque=null;
		// Starting at -1 lets the first p_NextObject read position 0; on an empty deque -1 < -1 is
		// false at once.
		m_index=-1;
	}

	public final c_Enumerator3 m_Enumerator_new(c_Deque t_deque)
	{
		m_deque=t_deque;
		return this;
	}

	public final boolean p_HasNext()
	{
		// With length 3, positions 0, 1 and 2 are returned, then index 2 < 2 ends the walk.
		return m_index<m_deque.p_Length2()-1;
	}

	public final BaseTween p_NextObject()
	{
		m_index+=1;
		return m_deque.p_Get6(m_index);
	}

	public final c_Enumerator3 m_Enumerator_new2()
	{
		return this;
	}
}
