/*
 * Iterates a c_IList33 of c_Person_Staff items by position, using the list's modification count as
 * a guard so that any change after binding makes later calls throw.
 */
package uk.seltedor.nsfc;

class c_ListEnumerator23 extends c_IDepEnumerator23{
	c_IList33 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public c_ListEnumerator23(){
	}
	public final c_ListEnumerator23 m_ListEnumerator_new(final c_IList33 t_l){
		super.m_IDepEnumerator_new();
		this.m_lst=t_l;
		this.m_expectedModCount=t_l.m_modCount;
		return this;
	}
	public final c_ListEnumerator23 m_ListEnumerator_new2(){
		super.m_IDepEnumerator_new();
		return this;
	}
	/**
	 * If the snapshot was 7 and the list's count now reads 8, the call throws a
	 * c_ConcurrentModificationException.
	 */
	public final void p_CheckConcurrency(){
		if(this.m_lst.m_modCount!=this.m_expectedModCount){
			throw (new c_ConcurrentModificationException()).m_ConcurrentModificationException_new("ListEnumerator.CheckConcurrency: Concurrent list modification",null);
		}
	}
	@Override
	public boolean p_HasNext(){
		this.p_CheckConcurrency();
		// Iteration ends once m_index reaches the size that p_Size reports, so an empty list gives
		// false at once.
		return this.m_index<this.m_lst.p_Size();
	}
	@Override
	public c_Person_Staff p_NextObject(){
		this.p_CheckConcurrency();
		// Fetches Get6 at the old index and then moves the index on by one.
		final int t_temp=this.m_index;
		this.m_lastIndex=t_temp;
		this.m_index+=1;
		return this.m_lst.p_Get6(t_temp);
	}
}
