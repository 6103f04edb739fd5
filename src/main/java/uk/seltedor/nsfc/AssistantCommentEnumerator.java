package uk.seltedor.nsfc;

class AssistantCommentEnumerator
{
	AssistantCommentStack stack;
	int index;
	
	AssistantCommentEnumerator()
	{
		stack=null;
		index=0;
	}

	public final AssistantCommentEnumerator m_Enumerator_new(AssistantCommentStack t_stack)
	{
		stack=t_stack;
		return this;
	}

	public final AssistantCommentEnumerator m_Enumerator_new2()
	{
		return this;
	}

	public final boolean p_HasNext()
	{
		// The length is read on every call, so entries pushed during the walk are also visited.
		return index<stack.p_Length2();
	}

	public final c_AssistantComment p_NextObject()
	{
		index+=1;
		return stack.m_data[index-1];
	}
}
