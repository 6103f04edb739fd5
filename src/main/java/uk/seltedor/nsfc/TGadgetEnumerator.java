package uk.seltedor.nsfc;

class TGadgetEnumerator
{
	TGadgetList m__list = null;
	TGadgetNode m__curr = null;
	
	public final TGadgetEnumerator m_Enumerator_new(TGadgetList t_list)
	{
		m__list = t_list;
		m__curr = t_list.m__head.m__succ;
		return this;
	}
	
	public final TGadgetEnumerator m_Enumerator_new2()
	{
		return this;
	}
	
	public final boolean p_HasNext()
	{
		// Skips nodes unlinked since the last step, detected by a successor that no longer points
		// back. Reaching the head ends the walk.
		while(m__curr.m__succ.m__pred != m__curr)
		{
			m__curr = m__curr.m__succ;
		}
		return m__curr != m__list.m__head;
	}
	
	public final c_TGadget p_NextObject()
	{
		c_TGadget t = m__curr.m__data;
		m__curr = m__curr.m__succ;
		return t;
	}
}
