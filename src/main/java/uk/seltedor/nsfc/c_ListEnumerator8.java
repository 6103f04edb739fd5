/*
 * Enumerates a c_IList10 of c_Person_Player items in index order, and throws when the list's
 * modification count no longer matches the value saved when the enumerator was created.
 */
package uk.seltedor.nsfc;

class c_ListEnumerator8 extends c_IDepEnumerator6{
	c_IList10 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public c_ListEnumerator8(){
	}
	public final c_ListEnumerator8 m_ListEnumerator_new(final c_IList10 t_l){
		super.m_IDepEnumerator_new();
		this.m_lst=t_l;
		this.m_expectedModCount=t_l.m_modCount;
		return this;
	}
	public final c_ListEnumerator8 m_ListEnumerator_new2(){
		super.m_IDepEnumerator_new();
		return this;
	}
	/**
	 * Both HasNext and NextObject call this check before touching the list.
	 */
	public final void p_CheckConcurrency(){
		if(this.m_lst.m_modCount!=this.m_expectedModCount){
			throw (new c_ConcurrentModificationException()).m_ConcurrentModificationException_new("ListEnumerator.CheckConcurrency: Concurrent list modification",null);
		}
	}
	@Override
	public boolean p_HasNext(){
		this.p_CheckConcurrency();
		// The list's size is re-read on each call, and iteration stops once m_index reaches it.
		return this.m_index<this.m_lst.p_Size();
	}
	@Override
	public c_Person_Player p_NextObject(){
		this.p_CheckConcurrency();
		// Post-increment order: the first call returns element 0 and the next call returns element
		// 1.
		final int t_temp=this.m_index;
		this.m_lastIndex=t_temp;
		this.m_index+=1;
		return this.m_lst.p_Get6(t_temp);
	}
}
