/*
 * Enumerates a c_Stack40's c_AssistantComment entries in slot order from 0; the length is read
 * afresh on each p_HasNext.
 */
package uk.seltedor.nsfc;

class c_Enumerator18
{
	c_Stack40 m_stack;
	int m_index;
	
	c_Enumerator18()
	{
		m_stack=null;
		m_index=0;
	}

	public final c_Enumerator18 m_Enumerator_new(c_Stack40 t_stack)
	{
		m_stack=t_stack;
		return this;
	}

	public final c_Enumerator18 m_Enumerator_new2()
	{
		return this;
	}

	public final boolean p_HasNext()
	{
		return m_index<m_stack.p_Length2();
	}

	public final c_AssistantComment p_NextObject()
	{
		// The index is incremented before the read, so the first call returns slot 0 and the call
		// with index n returns slot n-1.
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
