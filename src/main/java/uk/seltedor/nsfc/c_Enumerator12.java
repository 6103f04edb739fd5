/*
 * Steps an index through a c_Stack36's data array from slot 0 upwards; p_HasNext rereads p_Length2
 * on every call.
 */
package uk.seltedor.nsfc;

class c_Enumerator12
{
	c_Stack36 m_stack = null;
	int m_index = 0;
	
	public final c_Enumerator12 m_Enumerator_new(c_Stack36 t_stack)
	{
		m_stack = t_stack;
		return this;
	}
	
	public final c_Enumerator12 m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		return m_index < m_stack.p_Length2();
	}
	
	public final c_DataBuffer p_NextObject()
	{
		// The index is bumped first, so with length 2 the calls return slots 0 and 1, then
		// p_HasNext is false.
		m_index += 1;
		return m_stack.m_data[m_index - 1];
	}
}
