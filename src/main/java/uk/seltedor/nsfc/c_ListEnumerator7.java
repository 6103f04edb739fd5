/*
 * Steps through a c_IList9 of c_TCompetition items by position, failing fast through the
 * modification count check whenever the list's count has moved since binding.
 */
package uk.seltedor.nsfc;

class c_ListEnumerator7 extends c_IDepEnumerator17{
	c_IList9 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public c_ListEnumerator7(){
	}
	/**
	 * The enumerator captures the list's count here, and later calls compare against this stored
	 * value.
	 */
	public final c_ListEnumerator7 m_ListEnumerator_new(final c_IList9 t_l){
		super.m_IDepEnumerator_new();
		this.m_lst=t_l;
		this.m_expectedModCount=t_l.m_modCount;
		return this;
	}
	public final c_ListEnumerator7 m_ListEnumerator_new2(){
		super.m_IDepEnumerator_new();
		return this;
	}
	/**
	 * A saved count of 2 against a current count of 3 throws a c_ConcurrentModificationException.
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
	public c_TCompetition p_NextObject(){
		this.p_CheckConcurrency();
		// Fetches element m_index and then bumps m_index, so index 4 returns Get6(4) and leaves
		// the index at 5.
		final int t_temp=this.m_index;
		this.m_lastIndex=t_temp;
		this.m_index+=1;
		return this.m_lst.p_Get6(t_temp);
	}
}
