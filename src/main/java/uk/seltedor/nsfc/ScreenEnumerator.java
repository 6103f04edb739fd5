/*
 * Steps an index through a GScreenStack's m_data array, yielding screens while the index stays
 * below p_Length2(); m_Enumerator_new must set the stack first.
 */
package uk.seltedor.nsfc;

class ScreenEnumerator
{
	GScreenStack stack;
	int index;
	
	ScreenEnumerator()
	{
		stack=null;
		index=0;
	}

	public final ScreenEnumerator m_Enumerator_new(GScreenStack t_stack)
	{
		stack=t_stack;
		return this;
	}

	public final ScreenEnumerator m_Enumerator_new2()
	{
		return this;
	}

	public final boolean p_HasNext()
	{
		return index<stack.p_Length2();
	}

	public final c_GScreen p_NextObject()
	{
		index+=1;
		return stack.m_data[index-1];
	}
}
