/*
 * A growable array list of c_TPromotionPlace values, stored in slots 0 to m_size-1 of m_elements.
 * It appends, reads by index, tests for empty, clears, sorts in place and hands out an enumerator.
 * Each change to contents or order bumps the inherited m_modCount.
 */
package uk.seltedor.nsfc;

class c_ArrayList20 extends c_IList20{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public c_ArrayList20(){
	}
	public final c_ArrayList20 m_ArrayList_new(){
		super.m_IList_new();
		this.m_elements=new Object[10];
		return this;
	}
	@Override
	public final int p_Size(){
		return this.m_size;
	}
	public final boolean p_IsEmpty(){
		return this.m_size==0;
	}
	public final void p_Clear(){
		// Clearing nulls the used slots and keeps the array's capacity.
		for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
			this.m_elements[t_i]=null;
		}
		this.m_size=0;
		this.m_modCount+=1;
	}
	@Override
	public final c_TPromotionPlace p_Get6(int t_index){
		this.p_RangeCheck(t_index);
		return (c_TPromotionPlace)this.m_elements[t_index];
	}
	/**
	 * Sorts in place: by t_comp, else by the list's own comparator, else by the default one.
	 * Elements that are c_IDepComparable compare themselves.
	 */
	public final void p_Sort2(boolean t_reverse,c_IDepComparator t_comp){
		// Zero or one element returns at once, leaving m_modCount unchanged.
		if(this.m_size<=1){
			return;
		}
		if(t_comp==null){
			t_comp=this.m_comparator;
		}
		if(t_comp==null){
			t_comp=bb_collections.g_DEFAULT_COMPARATOR;
		}
		// Only slots 0 to m_size-1 are sorted, so the spare null slots are left out.
		bb_collections.g_DepQuickSort(this.m_elements,0,this.m_size-1,t_comp,t_reverse);
		this.m_modCount+=1;
	}
	@Override
	public c_IDepEnumerator12 p_Enumerator(){
		return (new c_ArrayListEnumerator14()).m_ArrayListEnumerator_new(this);
	}
	/**
	 * Grows the storage by half plus one, or to t_minCapacity when that is more.
	 */
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(this.m_elements);
		if(t_minCapacity>t_oldCapacity){
			// As an example, 10 slots grow to 16, and 16 grow to 25. Only the used slots are
			// copied.
			int t_newCapacity=t_oldCapacity*3/2+1;
			if(t_newCapacity<t_minCapacity){
				t_newCapacity=t_minCapacity;
			}
			Object[] t_newElements=new Object[t_newCapacity];
			for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
				t_newElements[t_i]=this.m_elements[t_i];
			}
			this.m_elements=t_newElements;
		}
	}
	public final boolean p_AddLast34(c_TPromotionPlace t_o){
		// The grow call is skipped while a free slot remains.
		if(this.m_size+1>bb_std_lang.length(this.m_elements)){
			this.p_EnsureCapacity(this.m_size+1);
		}
		this.m_elements[this.m_size]=t_o;
		this.m_size+=1;
		this.m_modCount+=1;
		return true;
	}
}
