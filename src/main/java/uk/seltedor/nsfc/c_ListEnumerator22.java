/*
 * Enumerates a c_IList19 of c_PackCounter items in index order, failing fast when the list's
 * modification count no longer matches the snapshot taken at construction.
 */
package uk.seltedor.nsfc;

class c_ListEnumerator22 extends c_IDepEnumerator24{
	c_IList19 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public c_ListEnumerator22(){
	}
	/**
	 * Records the list's current modification count, and every later call is compared against that
	 * snapshot.
	 */
	public final c_ListEnumerator22 m_ListEnumerator_new(final c_IList19 t_l){
		super.m_IDepEnumerator_new();
		this.m_lst=t_l;
		this.m_expectedModCount=t_l.m_modCount;
		return this;
	}
	/**
	 * Binds no list, so m_lst stays null until it is assigned elsewhere.
	 */
	public final c_ListEnumerator22 m_ListEnumerator_new2(){
		super.m_IDepEnumerator_new();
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
	@Override
	public c_PackCounter p_NextObject(){
		this.p_CheckConcurrency();
		// Post-increment: the index is kept before m_index grows, so the first call returns
		// element 0.
		final int t_temp=this.m_index;
		this.m_lastIndex=t_temp;
		this.m_index+=1;
		return this.m_lst.p_Get6(t_temp);
	}
}
