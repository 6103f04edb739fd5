package uk.seltedor.nsfc;

class StringEnumerator
{
	StringList m__list = null;
	StringNode m__curr = null;
	
	public final StringEnumerator m_Enumerator_new(StringList t_list)
	{
		m__list = t_list;
		m__curr = t_list.m__head.m__succ;
		return this;
	}
	
	public final StringEnumerator m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		// Skips nodes that were unlinked while iterating, found when the successor's back link
		// differs. The head ends the walk.
		while(m__curr.m__succ.m__pred != m__curr)
		{
			m__curr = m__curr.m__succ;
		}
		return m__curr != m__list.m__head;
	}
	
	public final String p_NextObject()
	{
		String t = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return t;
	}
}
