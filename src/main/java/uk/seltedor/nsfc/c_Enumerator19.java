/*
 * Enumerates a c_Stack35's c_TMatchPlayer entries from slot 0 upwards, checking p_Length2 again on
 * every p_HasNext.
 */
package uk.seltedor.nsfc;

class c_Enumerator19
{
	c_Stack35 m_stack;
	int m_index;
	
	c_Enumerator19()
	{
		m_stack=null;
		m_index=0;
	}

	public final c_Enumerator19 m_Enumerator_new(c_Stack35 t_stack)
	{
		m_stack=t_stack;
		return this;
	}

	public final c_Enumerator19 m_Enumerator_new2()
	{
		return this;
	}

	public final boolean p_HasNext()
	{
		return m_index<m_stack.p_Length2();
	}

	public final c_TMatchPlayer p_NextObject()
	{
		// The index is incremented first: for a stack of 3 the calls return slots 0, 1 and 2.
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
