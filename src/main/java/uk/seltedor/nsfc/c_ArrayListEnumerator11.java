/*
 * Forward enumerator over a c_ArrayList14 of c_TFixture values. It records the list's m_modCount
 * when built, calls p_CheckConcurrency on each step, and reads the live backing array at m_index.
 */
package uk.seltedor.nsfc;

class c_ArrayListEnumerator11 extends c_ListEnumerator11{
	c_ArrayList14 m_list=null;
	public c_ArrayListEnumerator11(){
	}
	public final c_ArrayListEnumerator11 m_ArrayListEnumerator_new(c_ArrayList14 t_list){
		super.m_ListEnumerator_new(t_list);
		this.m_list=t_list;
		// Held for p_CheckConcurrency to compare on every later call.
		this.m_expectedModCount=t_list.m_modCount;
		return this;
	}
	@Override
	public final boolean p_HasNext(){
		this.p_CheckConcurrency();
		// False once m_index reaches the list's current size.
		return this.m_index<this.m_list.m_size;
	}
	@Override
	public final c_TFixture p_NextObject(){
		this.p_CheckConcurrency();
		// Records the slot being read before m_index moves past it.
		this.m_lastIndex=this.m_index;
		this.m_index+=1;
		// The index is not checked against the size here; callers check p_HasNext first.
		return (c_TFixture)this.m_list.m_elements[this.m_lastIndex];
	}
}
