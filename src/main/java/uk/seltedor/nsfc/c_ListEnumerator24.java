/*
 * Steps through a c_IList34 of c_Person items one index at a time, after confirming that the
 * list's modification count still matches the value saved by m_ListEnumerator_new.
 */
package uk.seltedor.nsfc;

class c_ListEnumerator24 extends c_IDepEnumerator22{
	c_IList34 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public c_ListEnumerator24(){
	}
	/**
	 * Keep this snapshot and the list's count in step, because CheckConcurrency compares the two
	 * on every call.
	 */
	public final c_ListEnumerator24 m_ListEnumerator_new(final c_IList34 t_l){
		super.m_IDepEnumerator_new();
		this.m_lst=t_l;
		this.m_expectedModCount=t_l.m_modCount;
		return this;
	}
	public final c_ListEnumerator24 m_ListEnumerator_new2(){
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
		// The size is read again on each call, so the check uses the list's current length.
		return this.m_index<this.m_lst.p_Size();
	}
	@Override
	public c_Person p_NextObject(){
		this.p_CheckConcurrency();
		// With m_index at 2, the call returns Get6(2) and leaves m_index at 3.
		final int t_temp=this.m_index;
		this.m_lastIndex=t_temp;
		this.m_index+=1;
		return this.m_lst.p_Get6(t_temp);
	}
}
