package uk.seltedor.nsfc;

class DataBufferEnumerator
{
	DataBufferStack m_stack = null;
	int m_index = 0;
	
	public final DataBufferEnumerator m_Enumerator_new(DataBufferStack t_stack)
	{
		m_stack = t_stack;
		return this;
	}
	
	public final DataBufferEnumerator m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		// The stack length is re-read each time, so items pushed during iteration are included.
		return m_index < m_stack.p_Length2();
	}
	
	public final DataBuffer p_NextObject()
	{
		m_index += 1;
		return m_stack.m_data[m_index - 1];
	}
}
