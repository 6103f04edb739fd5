/*
 * Walks a BaseTweenStack's backing array in order, from index zero up to the stack's current
 * length.
 */
package uk.seltedor.nsfc;

class BaseTweenEnumerator
{
	BaseTweenStack m_stack = null;
	int m_index = 0;
	
	public final BaseTweenEnumerator m_Enumerator_new(BaseTweenStack t_stack)
	{
		m_stack = t_stack;
		return this;
	}
	
	public final BaseTweenEnumerator m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		return m_index < m_stack.p_Length2();
	}
	
	public final BaseTween p_NextObject()
	{
		// The index moves first, so the slot returned is the one just passed.
		m_index += 1;
		return m_stack.m_data[m_index - 1];
	}
}
