/*
 * Walks a c_IList12 of c_TNation items one index at a time, guarded by a comparison between the
 * list's live modification count and the count saved at binding.
 */
package uk.seltedor.nsfc;

class c_ListEnumerator9 extends c_IDepEnumerator7{
	c_IList12 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public c_ListEnumerator9(){
	}
	/**
	 * Snapshots the count that CheckConcurrency later compares against.
	 */
	public final c_ListEnumerator9 m_ListEnumerator_new(final c_IList12 t_l){
		super.m_IDepEnumerator_new();
		this.m_lst=t_l;
		this.m_expectedModCount=t_l.m_modCount;
		return this;
	}
	public final c_ListEnumerator9 m_ListEnumerator_new2(){
		super.m_IDepEnumerator_new();
		return this;
	}
	/**
	 * Throws whenever the counts differ, for example a saved 10 against a current 11.
	 */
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
	@Override
	public c_TNation p_NextObject(){
		this.p_CheckConcurrency();
		// Returns Get6 at the old index and advances by one, with no bounds check of its own.
		final int t_temp=this.m_index;
		this.m_lastIndex=t_temp;
		this.m_index+=1;
		return this.m_lst.p_Get6(t_temp);
	}
}
