/*
 * Walks a c_IList29 by index, from 0 up to its current Size, one c_Messages per NextObject call.
 * Both HasNext and NextObject first throw if the list's mod count moved since construction.
 */
package uk.seltedor.nsfc;

class c_ListEnumerator19 extends c_IDepEnumerator20{
	c_IList29 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public c_ListEnumerator19(){
	}
	public final c_ListEnumerator19 m_ListEnumerator_new(final c_IList29 t_l){
		super.m_IDepEnumerator_new();
		this.m_lst=t_l;
		// The list's mod count when the walk starts; once the list changes, HasNext and NextObject throw.
		this.m_expectedModCount=t_l.m_modCount;
		return this;
	}
	public final void p_CheckConcurrency(){
		if(this.m_lst.m_modCount!=this.m_expectedModCount){
			throw (new c_ConcurrentModificationException()).m_ConcurrentModificationException_new("ListEnumerator.CheckConcurrency: Concurrent list modification",null);
		}
	}
	@Override
	public boolean p_HasNext(){
		this.p_CheckConcurrency();
		return this.m_index<this.m_lst.p_Size();
	}
	/**
	 * Fetches at the old index, so the first call returns element 0 and leaves m_index at 1.
	 */
	@Override
	public c_Messages p_NextObject(){
		this.p_CheckConcurrency();
		final int t_temp=this.m_index;
		this.m_lastIndex=t_temp;
		this.m_index+=1;
		return this.m_lst.p_Get6(t_temp);
	}
}
