/*
 * Steps through a c_IList42 of c_TContinent items by index, and throws once the list's
 * modification count differs from the count recorded by m_ListEnumerator_new.
 */
package uk.seltedor.nsfc;

class c_ListEnumerator21 extends c_IDepEnumerator21{
	c_IList42 m_lst=null;
	int m_expectedModCount=0;
	int m_index=0;
	int m_lastIndex=0;
	public c_ListEnumerator21(){
	}
	public final c_ListEnumerator21 m_ListEnumerator_new(final c_IList42 t_l){
		super.m_IDepEnumerator_new();
		this.m_lst=t_l;
		this.m_expectedModCount=t_l.m_modCount;
		return this;
	}
	public final c_ListEnumerator21 m_ListEnumerator_new2(){
		super.m_IDepEnumerator_new();
		return this;
	}
	/**
	 * The check runs before HasNext and before NextObject, so a change made between two calls is
	 * caught on the next call.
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
	/**
	 * NextObject has no bounds check of its own and relies on HasNext having returned true.
	 */
	@Override
	public c_TContinent p_NextObject(){
		this.p_CheckConcurrency();
		// Reads the item at the old index and then advances it, so three calls give indexes 0, 1
		// and 2.
		final int t_temp=this.m_index;
		this.m_lastIndex=t_temp;
		this.m_index+=1;
		return this.m_lst.p_Get6(t_temp);
	}
}
