package uk.seltedor.nsfc;

class c_ArrayList14 extends c_IList14{
	Object[] m_elements=new Object[0];
	int m_size=0;
	public c_ArrayList14(){
	}
	public final c_ArrayList14 m_ArrayList_new(){
		super.m_IList_new();
		this.m_elements=new Object[10];
		return this;
	}
	/**
	 * Grows the storage by half plus one, or to t_minCapacity when that is more.
	 */
	public final void p_EnsureCapacity(int t_minCapacity){
		int t_oldCapacity=bb_std_lang.length(this.m_elements);
		if(t_minCapacity>t_oldCapacity){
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
	@Override
	public final int p_Size(){
		return this.m_size;
	}
	public final boolean p_IsEmpty(){
		return this.m_size==0;
	}
	public final void p_Clear(){
		for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
			this.m_elements[t_i]=null;
		}
		this.m_size=0;
		this.m_modCount+=1;
	}
	@Override
	public final c_TFixture p_Get6(int t_index){
		this.p_RangeCheck(t_index);
		return (c_TFixture)this.m_elements[t_index];
	}
	public final boolean p_AddLast22(c_TFixture t_o){
		if(this.m_size+1>bb_std_lang.length(this.m_elements)){
			this.p_EnsureCapacity(this.m_size+1);
		}
		this.m_elements[this.m_size]=t_o;
		this.m_size+=1;
		this.m_modCount+=1;
		return true;
	}
	/**
	 * The first index holding t_o itself, or -1.
	 */
	public final int p_IndexOf3(c_TFixture t_o){
		for(int t_i=0;t_i<this.m_size;t_i=t_i+1){
			if(this.m_elements[t_i]==t_o){
				return t_i;
			}
		}
		return -1;
	}
	/**
	 * Sorts in place: by t_comp, else by the list's own comparator, else by the default one.
	 * Elements that are c_IDepComparable compare themselves.
	 */
	public final void p_Sort2(boolean t_reverse,c_IDepComparator t_comp){
		if(this.m_size<=1){
			return;
		}
		if(t_comp==null){
			t_comp=this.m_comparator;
		}
		if(t_comp==null){
			t_comp=bb_collections.g_DEFAULT_COMPARATOR;
		}
		bb_collections.g_DepQuickSort(this.m_elements,0,this.m_size-1,t_comp,t_reverse);
		this.m_modCount+=1;
	}
	@Override
	public c_IDepEnumerator9 p_Enumerator(){
		return (new c_ArrayListEnumerator11()).m_ArrayListEnumerator_new(this);
	}
	public final void p_Insert(int t_index,c_TFixture t_o){
		if(t_index<0 || t_index>this.m_size){
			throw (new c_IndexOutOfBoundsException()).m_IndexOutOfBoundsException_new("ArrayList.Insert: Index out of bounds: "+String.valueOf(t_index)+" is not 0<=index<="+String.valueOf(this.m_size),null);
		}
		if(this.m_size+1>bb_std_lang.length(this.m_elements)){
			this.p_EnsureCapacity(this.m_size+1);
		}
		for(int t_i=this.m_size;t_i>t_index;t_i=t_i-1){
			this.m_elements[t_i]=this.m_elements[t_i-1];
		}
		this.m_elements[t_index]=t_o;
		this.m_size+=1;
		this.m_modCount+=1;
	}
	public final boolean p_AddFirst(c_TFixture t_o){
		this.p_Insert(0,t_o);
		return true;
	}
	/**
	 * Takes out the element at t_index and moves the later ones down one.
	 */
	public final c_TFixture p_RemoveAt(int t_index){
		this.p_RangeCheck(t_index);
		c_TFixture t_old=(c_TFixture)this.m_elements[t_index];
		for(int t_i=t_index;t_i<this.m_size-1;t_i=t_i+1){
			this.m_elements[t_i]=this.m_elements[t_i+1];
		}
		this.m_size-=1;
		this.m_elements[this.m_size]=null;
		this.m_modCount+=1;
		return t_old;
	}
	/**
	 * Takes out the first occurrence of t_o; false when it is not in the list.
	 */
	public final boolean p_Remove8(c_TFixture t_o){
		int t_index=this.p_IndexOf3(t_o);
		if(t_index<0){
			return false;
		}
		this.p_RemoveAt(t_index);
		return true;
	}
}
